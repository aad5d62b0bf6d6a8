/*
 * Fills public fields from one parsed element's attributes and its finished child handlers.
 * startElement reads nine named attributes and stores each one that is present through its setter.
 * The boolean attributes go through getBoolean first. It then passes the tag to the base handler.
 * attachChild later receives each child handler. Children in namespace 28 whose element ordinal
 * matches one of three cases are cast and kept, and every other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSheetPr extends ElementHandlerDefault
{
public	String	codeName;
/**
 * These are Boolean wrappers, so a field stays null when its attribute is absent, and absence can
 * be told apart from false.
 */
public	Boolean	enableFormatConditionsCalculation;
public	Boolean	filterMode;
public	Boolean	published;
public	Boolean	syncHorizontal;
public	String	syncRef;
public	Boolean	syncVertical;
public	Boolean	transitionEntry;
public	Boolean	transitionEvaluation;

public	CTColor	tabColor;
public	CTOutlinePr	outlinePr;
public	CTPageSetUpPr	pageSetUpPr;

public CTSheetPr(int namespaceId, ElementNames elementId)
{
	super(namespaceId,elementId);
}

public void setOutlinePr(CTOutlinePr value)
{
	outlinePr	=	value;
}

public void setPageSetUpPr(CTPageSetUpPr value)
{
	pageSetUpPr	=	value;
}

public void setTabColor(CTColor value)
{
	tabColor	=	value;
}

public void setCodeName(String value)
{
	codeName	=	value;
}

public void setEnableFormatConditionsCalculation(Boolean value)
{
	enableFormatConditionsCalculation	=	value;
}

public void setFilterMode(Boolean value)
{
	filterMode	=	value;
}

public void setPublished(Boolean value)
{
	published	=	value;
}

public void setSyncHorizontal(Boolean value)
{
	syncHorizontal	=	value;
}

public void setSyncRef(String value)
{
	syncRef	=	value;
}

public void setSyncVertical(Boolean value)
{
	syncVertical	=	value;
}

public void setTransitionEntry(Boolean value)
{
	transitionEntry	=	value;
}

public void setTransitionEvaluation(Boolean value)
{
	transitionEvaluation	=	value;
}

@Override
public void startElement(String namespaceURI,String localName,String qName,Attributes atts) throws SAXException
{
	String	strValue;
	// Each lookup is null-checked, so a missing attribute leaves its field as it was instead of
	// overwriting it.
	strValue	=	getValue(atts,"codeName");
	if(strValue!=null)
	{
		setCodeName(strValue);
	}
	strValue	=	getValue(atts,"enableFormatConditionsCalculation");
	if(strValue!=null)
	{
		setEnableFormatConditionsCalculation(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"filterMode");
	if(strValue!=null)
	{
		setFilterMode(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"published");
	if(strValue!=null)
	{
		setPublished(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"syncHorizontal");
	if(strValue!=null)
	{
		setSyncHorizontal(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"syncRef");
	if(strValue!=null)
	{
		setSyncRef(strValue);
	}
	strValue	=	getValue(atts,"syncVertical");
	if(strValue!=null)
	{
		setSyncVertical(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"transitionEntry");
	if(strValue!=null)
	{
		setTransitionEntry(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"transitionEvaluation");
	if(strValue!=null)
	{
		setTransitionEvaluation(getBoolean(strValue));
	}
	// The base handler runs only after all present attributes have been stored.
	super.startElement(namespaceURI,localName,qName,atts);
}


@Override
public void attachChild(IElementHandler eh)
{
	// The handler is cast to ElementHandlerDefault to read its namespaceId, so a child of any
	// other class would throw ClassCastException here.
	if(((ElementHandlerDefault)eh).namespaceId==28)
	{
		// The cases compare against ordinal(), so they follow the declaration order of
		// ElementNames. A matching child is cast to the type its setter takes.
		switch(((ElementHandlerDefault)eh).elementId.ordinal())
		{
			// These fields hold one value each, so a repeated child of the same kind replaces the
			// earlier one.
			case	1849:
						setOutlinePr((CTOutlinePr)eh);
						break;
			case	1869:
						setPageSetUpPr((CTPageSetUpPr)eh);
						break;
			case	2492:
						setTabColor((CTColor)eh);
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
