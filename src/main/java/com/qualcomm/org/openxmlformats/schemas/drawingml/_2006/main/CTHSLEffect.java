/*
 * Reads the hue, lum and sat attributes of an HSL effect element when the element starts, storing
 * each one only if present. It then lets the base handler continue with the element.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHSLEffect extends ElementHandlerDefault {

	public CTHSLEffect(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	//Properties
	
	public Integer hue;
	public String lum;
	public String sat;

	public void setHue(Integer val)
	{
		this.hue = val;
	}
	public void setLum(String val)
	{
		this.lum = val;
	}
	public void setSat(String val)
	{
		this.sat = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException 
	{
		//Assign properties
		String attrVal;
		// hue is a boxed Integer, so an absent attribute leaves it null rather than 0; lum and sat
		// are kept as raw strings with no conversion.
		attrVal = getValue(atts, "hue");
		if (attrVal != null) {
			setHue(getInteger(attrVal));
		}
		attrVal = getValue(atts, "lum");
		if (attrVal != null) {
			setLum(attrVal);
		}
		attrVal = getValue(atts, "sat");
		if (attrVal != null) {
			setSat(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}

}
