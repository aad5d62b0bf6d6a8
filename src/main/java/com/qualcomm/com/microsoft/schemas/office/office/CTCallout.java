/*
 * Reads the fourteen optional attributes of a callout element at its start tag and keeps them in
 * public fields. Flag attributes are parsed through STTrueFalse.fromValue, angle through
 * STAngle.fromValue and ext through STExt.fromValue. distance, drop, gap, length and type are kept
 * as raw strings. attachChild is not overridden, so nested elements get the inherited handling.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCallout extends ElementHandlerDefault
{
	public CTCallout(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}
    /**
     * Each field stays null unless its attribute appears on the start tag; nothing here supplies a
     * default.
     */
    public STTrueFalse accentbar;
    public STAngle angle;
    /**
     * distance, drop, gap and length are stored unparsed, so any units or number format in the
     * text are left for the code that reads them.
     */
    public String distance;
    public String drop;
    public STTrueFalse dropauto;
    public STExt ext;
    public String gap;
    public String length;
    public STTrueFalse lengthspecified;
    public STTrueFalse minusx;
    public STTrueFalse minusy;
    public STTrueFalse on;
    public STTrueFalse textborder;
    public String type;
    
	public void setAccentbar(STTrueFalse val)
	{
		accentbar = val;
	}

	public void setAngle(STAngle val)
	{
		angle = val;
	}

	public void setDistance(String val)
	{
		distance = val;
	}

	public void setDrop(String val)
	{
		drop = val;
	}

	public void setDropauto(STTrueFalse val)
	{
		dropauto = val;
	}

	public void setExt(STExt val)
	{
		ext = val;
	}

	public void setGap(String val)
	{
		gap = val;
	}

	public void setLength(String val)
	{
		length = val;
	}

	public void setLengthspecified(STTrueFalse val)
	{
		lengthspecified = val;
	}
	
	public void setMinusx(STTrueFalse val)
	{
		minusx = val;
	}
	
	public void setMinusy(STTrueFalse val)
	{
		minusy = val;
	}

	public void setOn(STTrueFalse val)
	{
		on = val;
	}
	
	public void setTextborder(STTrueFalse val)
	{
		textborder = val;
	}

	public void setType(String val)
	{
		type = val;
	}
	
    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		// The attribute checks do not depend on each other, so a missing attribute skips only its
		// own setter and the rest are still read.
		String attrVal = null;

		attrVal = getValue(atts, "accentbar" );
		if( attrVal != null )
		{
			// Converted through STTrueFalse.fromValue, so that method decides how text outside its
			// known values is treated.
			setAccentbar( STTrueFalse.fromValue(attrVal));
		}
		
		attrVal = getValue(atts, "angle" );
		if( attrVal != null )
		{
			setAngle( STAngle.fromValue(attrVal));
		}
		
		attrVal = getValue(atts, "distance" );
		if( attrVal != null )
		{
			setDistance( attrVal);
		}
		
		attrVal = getValue(atts, "drop" );
		if( attrVal != null )
		{
			setDrop( attrVal);
		}
		
		attrVal = getValue(atts, "dropauto" );
		if( attrVal != null )
		{
			setDropauto( STTrueFalse.fromValue(attrVal));
		}
		
		attrVal = getValue(atts, "ext" );
		if( attrVal != null )
		{
			setExt( STExt.fromValue(attrVal));
		}
		
		attrVal = getValue(atts, "gap" );
		if( attrVal != null )
		{
			setGap( attrVal);
		}
		
		attrVal = getValue(atts, "length" );
		if( attrVal != null )
		{
			setLength( attrVal);
		}
		
		attrVal = getValue(atts, "lengthspecified" );
		if( attrVal != null )
		{
			setLengthspecified( STTrueFalse.fromValue(attrVal));
		}
		
		attrVal = getValue(atts, "minusx" );
		if( attrVal != null )
		{
			setMinusx( STTrueFalse.fromValue(attrVal));
		}
		
		attrVal = getValue(atts, "minusy" );
		if( attrVal != null )
		{
			setMinusy( STTrueFalse.fromValue(attrVal));
		}
		
		attrVal = getValue(atts, "on" );
		if( attrVal != null )
		{
			setOn( STTrueFalse.fromValue(attrVal));
		}
		
		attrVal = getValue(atts, "textborder" );
		if( attrVal != null )
		{
			setTextborder( STTrueFalse.fromValue(attrVal));
		}
		
		attrVal = getValue(atts, "type" );
		if( attrVal != null )
		{
			setType( attrVal);
		}

        // Runs after every field is set, so this element's attributes are already stored when the
        // base class sees the event.
        super.startElement(uri, localName, qName, atts);
	}
}
