/*
 * Reads a diagram element. startElement turns its attributes into fields: flags are parsed by
 * STTrueFalse.fromValue, five numeric values by getBigInteger, ext by STExt.fromValue, and
 * constrainbounds is kept as text. attachChild stores one kind of child, matched by namespace id
 * and element ordinal, as the relation table and passes every other child to the base class.
 * Attributes are filled at the start tag, while relationtable stays null until its child has been
 * attached.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDiagram extends ElementHandlerDefault
{
	public CTDiagram(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}

    public CTRelationTable relationtable;
    public STTrueFalse autoformat;
    public STTrueFalse autolayout;
    public String constrainbounds;
    /**
     * BigInteger holds integers of any size, so large attribute values cannot overflow here;
     * getBigInteger decides how malformed text is handled.
     */
    public BigInteger dgmbasetextscale;
    public BigInteger dgmfontsize;
    public BigInteger dgmscalex;
	public BigInteger dgmscaley;
	public BigInteger dgmstyle;
	public STExt ext;
	public STTrueFalse reverse;

	public void setRelationtable(CTRelationTable val)
	{
		relationtable = val;
	}
	
	public void setAutoformat(STTrueFalse val)
	{
		autoformat = val;
	}

	public void setAutolayout(STTrueFalse val)
	{
		autolayout = val;
	}
	
	public void setConstrainbounds(String val)
	{
		constrainbounds = val;
	}
	
	public void setDgmbasetextscale(BigInteger val)
	{
		dgmbasetextscale = val;
	}

	public void setDgmfontsize(BigInteger val)
	{
		dgmfontsize = val;
	}

	public void setDgmscalex(BigInteger val)
	{
		dgmscalex = val;
	}

	public void setDgmscaley(BigInteger val)
	{
		dgmscaley = val;
	}

	public void setDgmstyle(BigInteger val)
	{
		dgmstyle = val;
	}
	
	public void setExt(STExt val)
	{
		ext = val;
	}
	
	public void setReverse(STTrueFalse val)
	{
		reverse = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		// Every attribute is optional and checked on its own; a missing one leaves its field null.
		String attrVal = null;
		attrVal = getValue(atts, "autoformat");
		if( attrVal != null )
		{
			setAutoformat( STTrueFalse.fromValue(attrVal));
		}

		attrVal = getValue(atts, "autolayout");
		if( attrVal != null )
		{
			setAutolayout( STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "constrainbounds");
		if( attrVal != null )
		{
			setConstrainbounds( attrVal);
		}
		attrVal = getValue(atts, "dgmbasetextscale");
		if( attrVal != null )
		{
			setDgmbasetextscale( getBigInteger(attrVal));
		}
		attrVal = getValue(atts, "dgmfontsize");
		if( attrVal != null )
		{
			setDgmfontsize( getBigInteger(attrVal));
		}
		attrVal = getValue(atts, "dgmscalex");
		if( attrVal != null )
		{
			setDgmscalex( getBigInteger(attrVal));
		}
		attrVal = getValue(atts, "dgmscaley");
		if( attrVal != null )
		{
			setDgmscaley( getBigInteger(attrVal));
		}
		attrVal = getValue(atts, "dgmstyle");
		if( attrVal != null )
		{
			setDgmstyle( getBigInteger(attrVal));
		}
		attrVal = getValue(atts, "ext");
		if( attrVal != null )
		{
			setExt( STExt.fromValue(attrVal));
		}

		attrVal = getValue(atts, "reverse");
		if( attrVal != null )
		{
			setReverse( STTrueFalse.fromValue(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild( IElementHandler eh )
	{
		// The child must be an ElementHandlerDefault for this cast, and one at the matched ordinal
		// must be a CTRelationTable; a later match replaces an earlier one.
		if( ((ElementHandlerDefault)eh).namespaceId == 0x1e)
		{
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
				case 0x82f:
		            setRelationtable((CTRelationTable)eh);
					return;
				default:
					break;
			}
		}
		// Reached for any other namespace or ordinal, so unknown children still get the base class
		// handling.
		super.attachChild(eh);
	}
}
