/*
 * Reads a color-menu start tag into five public fields. ext is converted through STExt.fromValue,
 * and the extrusion, fill, shadow and stroke colors are kept as unparsed strings. No children are
 * handled here before the base startElement runs.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColorMenu extends ElementHandlerDefault
{
	public CTColorMenu(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}

    public STExt ext;
    /**
     * Color values are stored exactly as written in the attribute, so any color syntax is left for
     * whoever reads these fields.
     */
    public String extrusioncolor;
    public String fillcolor;
    public String shadowcolor;
    public String strokecolor;
	
	public void setExt(STExt val)
	{
		ext = val;
	}
	
	public void setExtrusioncolor(String val)
	{
		extrusioncolor = val;
	}
	
	public void setFillcolor(String val)
	{
		fillcolor = val;
	}
	
	public void setShadowcolor(String val)
	{
		shadowcolor = val;
	}
	
	public void setStrokecolor(String val)
	{
		strokecolor = val;
	}
	
    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		String attrVal = null;
		// Each attribute is optional; a missing one leaves only its own field null while the
		// others are still read.
		attrVal = getValue(atts, "ext" );
		if( attrVal != null )
		{
			setExt( STExt.fromValue(attrVal));
		}
		attrVal = getValue(atts, "extrusioncolor" );
		if( attrVal != null )
		{
			setExtrusioncolor( attrVal);
		}
		attrVal = getValue(atts, "fillcolor" );
		if( attrVal != null )
		{
			setFillcolor( attrVal);
		}
		attrVal = getValue(atts, "shadowcolor" );
		if( attrVal != null )
		{
			setShadowcolor( attrVal);
		}
		attrVal = getValue(atts, "strokecolor" );
		if( attrVal != null )
		{
			setStrokecolor( attrVal);
		}
		
        super.startElement(uri, localName, qName, atts);
	}
}
