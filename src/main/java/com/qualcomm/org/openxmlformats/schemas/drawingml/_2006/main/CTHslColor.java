/*
 * Parses an HSL color element: startElement reads the hue, lum and sat attributes, and attachChild
 * collects the color transform child elements into one ordered list. The attributes and the child
 * elements with the same names are separate: a hue attribute sets the int field, while a hue child
 * element is only added to the transform list. Children in other namespaces or with other names go
 * to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHslColor extends ElementHandlerDefault  {

	public CTHslColor(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	
	
	/**
	 * A primitive int, so when the hue attribute is absent it stays 0 and cannot be told apart
	 * from an explicit hue of 0.
	 */
	public int hue;
	public String lum;
	/**
	 * Null until the first transform child is attached. It then holds tint, alpha, hue, sat, lum,
	 * red, green, blue, gamma, invGamma, shade, inv, comp and gray children, plus their Off and
	 * Mod variants, in attach order.
	 */
	public List<ElementHandlerDefault> egColorTransform;
	public String sat;

	public void setEgColorTransform(ElementHandlerDefault val) {
		if(this.egColorTransform == null) {
			this.egColorTransform = new ArrayList<ElementHandlerDefault>();
		}
		this.egColorTransform.add(val);
	}	

	public void setHue(int val) {
		this.hue = val;
	}	

	public void setLum(String val) {
		this.lum = val;
	}	

	public void setSat(String val) {
		this.sat = val;
	}	

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException 
	{
		//Assign properties
		String attrVal;
		attrVal = getValue(atts, "hue");
		if (attrVal != null) {
			// getInt converts the attribute text; lum and sat are stored as the raw attribute
			// strings with no parsing.
			setHue(getInt(attrVal));
		}
		attrVal = getValue(atts, "lum");
		if (attrVal != null) {
			setLum(attrVal);
		}
		attrVal = getValue(atts, "sat");
		if (attrVal != null) {
			setSat(attrVal);
		}
		// The attributes are assigned before the base startElement runs, so the fields are already
		// set when the base handler processes the element.
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 0) {		
			// Every listed case does the same thing: it appends the child handler itself to
			// egColorTransform. The entry's elementId is the only record of which transform it
			// was.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case ElementNames.ID_tint:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_alpha:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_alphaOff:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_alphaMod:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_hue:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_hueOff:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_hueMod:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_sat:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_satOff:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_satMod:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_lum:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_lumMod:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_lumOff:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_red:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_redOff:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_redMod:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_green:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_greenOff:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_greenMod:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_blue:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_blueOff:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_blueMod:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_gamma:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_invGamma:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_shade:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_inv:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_comp:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_gray:
					setEgColorTransform((ElementHandlerDefault)eh);
					break;
				default:
					super.attachChild(eh);
					break;
			}
		}
		else {
			super.attachChild(eh);
		}		
	}
}
