/*
 * Reads three attributes, connectionId, id and r, into public fields, then calls the base handler.
 * attachChild keeps an extension-list child and a cell-properties child when they come from
 * namespace 28 with a matching ordinal.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSingleXmlCell extends ElementHandlerDefault
{

/**
 * connectionId and id are primitive longs, so when either attribute is absent the field stays 0,
 * the same as an explicit 0.
 */
public	long	connectionId;
public	long	id;
public	String	r;

public	CTExtensionList	extLst;
public	CTXmlCellPr	xmlCellPr;

public CTSingleXmlCell(int namespaceId, ElementNames elementId)
{
	super(namespaceId,elementId);
}

public void setExtLst(CTExtensionList value)
{
	extLst	=	value;
}

public void setXmlCellPr(CTXmlCellPr value)
{
	xmlCellPr	=	value;
}

public void setConnectionId(long value)
{
	connectionId	=	value;
}

public void setId(long value)
{
	id	=	value;
}

public void setR(String value)
{
	r	=	value;
}

@Override
public void startElement(String namespaceURI,String localName,String qName,Attributes atts) throws SAXException
{
	String strValue	=	getValue(atts,"connectionId");
	if(strValue!=null)
	{
		// getlong matches the primitive setter, while r below is kept as the raw attribute string.
		setConnectionId(getlong(strValue));
	}
	strValue	=	getValue(atts,"id");
	if(strValue!=null)
	{
		setId(getlong(strValue));
	}
	strValue	=	getValue(atts,"r");
	if(strValue!=null)
	{
		setR(strValue);
	}

	super.startElement(namespaceURI,localName,qName,atts);
}

@Override
public void attachChild(IElementHandler eh)
{
	if(((ElementHandlerDefault)eh).namespaceId==28)
	{
		switch(((ElementHandlerDefault)eh).elementId.ordinal())
		{
			case	1170:
				setExtLst((CTExtensionList)eh);
				break;
			case	2844:
					// These fields hold one value each, so a second child of either kind
					// overwrites the first.
					setXmlCellPr((CTXmlCellPr)eh);
				break;
			default:
				super.attachChild(eh);
		}
	}
	else
	{
		super.attachChild(eh);
	}
}


}
