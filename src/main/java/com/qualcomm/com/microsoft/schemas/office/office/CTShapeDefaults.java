/*
 * Stores the attributes and child handlers of one element while it is parsed. startElement
 * converts eight attributes: the true/false ones through STTrueFalse.fromValue, ext through
 * STExt.fromValue, spidmax through getBigInteger, and fillcolor, strokecolor and style as given.
 * attachChild then routes each child handler to a single field by namespace id and element
 * ordinal, so a repeated child replaces the earlier one. Anything unmatched goes to the base
 * class.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.CTShadow;
import com.qualcomm.com.microsoft.schemas.vml.CTStroke;
import com.qualcomm.com.microsoft.schemas.vml.CTTextbox;
import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShapeDefaults extends ElementHandlerDefault{
	public BigInteger spidmax;
	/**
	 * Set from the fill attribute, not from the fill child element, which lands in the separate
	 * fill field.
	 */
	public STTrueFalse fillToggle;
	/**
	 * Set from the stroke attribute; the stroke child element is stored in the stroke field
	 * instead.
	 */
	public STTrueFalse strokeToggle;
	public String fillcolor;
	public String strokecolor;
	public String style;
	public STTrueFalse allowincell;
	public STExt ext;
	public CTSkew skew;
	public CTExtrusion extrusion;
	public CTCallout callout;
	public CTLock lock;
	public CTColorMru colormru;
	public CTColorMenu colormenu;
	/**
	 * Fully qualified to pick the vml CTFill type; it is filled from a namespace 29 child with
	 * ordinal 1201.
	 */
	public com.qualcomm.com.microsoft.schemas.vml.CTFill fill;
	public CTStroke stroke;
	public CTShadow shadow;
	public CTTextbox textbox;

	public CTShapeDefaults(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}		
	
	
	public void setCallout(CTCallout val) {
		callout = val;
	}
	public void setColormenu(CTColorMenu val) {
		colormenu = val;
	}
	public void setColormru(CTColorMru val) {
		colormru = val;
	}
	public void setExtrusion(CTExtrusion val) {
		extrusion = val;
	}
	public void setFill(com.qualcomm.com.microsoft.schemas.vml.CTFill val) {
		fill = val;
	}
	public void setLock(CTLock val) {
		lock = val;
	}
	public void setShadow(CTShadow val) {
		shadow = val;
	}
	public void setSkew(CTSkew val) {
		skew = val;
	}
	public void setStroke(CTStroke val) {
		stroke = val;
	}
	public void setTextbox(CTTextbox val) {
		textbox = val;
	}
	
	public void setAllowincell(STTrueFalse val) {
		allowincell = val;
	}
	public void setExt(STExt val) {
		ext = val;
	}
	public void setFillToggle(STTrueFalse val) {
		fillToggle = val;
	}
	public void setFillcolor(String val) {
		fillcolor = val;
	}
	public void setSpidmax(BigInteger val) {
		spidmax = val;
	}
	public void setStrokeToggle(STTrueFalse val) {
		strokeToggle = val;
	}
	public void setStrokecolor(String val) {
		strokecolor = val;
	}
	public void setStyle(String val) {
		style = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		attrVal = getValue(atts, "allowincell");
		if ( attrVal != null)
			setAllowincell(STTrueFalse.fromValue(attrVal));
		attrVal = getValue(atts, "ext");
		if ( attrVal != null)
			setExt(STExt.fromValue(attrVal));
		attrVal = getValue(atts, "fill");
		if ( attrVal != null)
			setFillToggle(STTrueFalse.fromValue(attrVal));
		attrVal = getValue(atts, "fillcolor");
		if ( attrVal != null)
			setFillcolor(attrVal);
		attrVal = getValue(atts, "spidmax");
		// Converted by getBigInteger into a BigInteger, so the stored value is not limited to the
		// range of int or long.
		if ( attrVal != null)
			setSpidmax(getBigInteger(attrVal));
		attrVal = getValue(atts, "stroke");
		if ( attrVal != null)
			setStrokeToggle(STTrueFalse.fromValue(attrVal));
		attrVal = getValue(atts, "strokecolor");
		if ( attrVal != null)
			setStrokecolor(attrVal);
		attrVal = getValue(atts, "style");
		if ( attrVal != null)
			setStyle(attrVal);
		// Runs after all eight attributes are stored, so those fields are already set when the
		// base class handles the start tag.
		super.startElement(uri, localName, qName, atts);
	}
		
	@Override
	public void attachChild(IElementHandler eh) {
		// The namespace 29 and 30 checks are independent, and each matched case returns at once; a
		// child matching neither set of ordinals falls through to super.attachChild.
		if(((ElementHandlerDefault)eh).namespaceId == 29){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
			case 1201:
				setFill((com.qualcomm.com.microsoft.schemas.vml.CTFill)eh);
				return;
			case 2241:
				setShadow((CTShadow)eh);
				return;
			case 2435:
				setStroke((CTStroke)eh);
				return;
			case 2604:
				setTextbox((CTTextbox)eh);
				return;
			}
		}
		// Six ordinals here map to callout, colormenu, colormru, extrusion, lock and skew; each
		// cast requires the handler to be of the matching class.
		if(((ElementHandlerDefault)eh).namespaceId == 30){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
			case 661:
				setCallout((CTCallout)eh);
				return;
			case 782:
				setColormenu((CTColorMenu)eh);
				return;
			case 783:
				setColormru((CTColorMru)eh);
				return;
			case 1180:
				setExtrusion((CTExtrusion)eh);
				return;
			case 1598:
				setLock((CTLock)eh);
				return;
			case 2304:
				setSkew((CTSkew)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
