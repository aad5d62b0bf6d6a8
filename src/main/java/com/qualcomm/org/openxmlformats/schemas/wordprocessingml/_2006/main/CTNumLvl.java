package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies the properties of a numbering level within a given numbering instance. The contents of this element shall
 * be limited to the formatting properties allowed by a paragraphs run properties and the start override property.
 */
public class CTNumLvl extends ElementHandlerDefault {
	/**
	 * lvl
	 */
	public CTLvl lvl;
	/**
	 * startOverride
	 */
	public CTDecimalNumber startOverride;
	/**
	 * ilvl
	 */
	public BigInteger ilvl;

	public CTNumLvl(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * lvl
	 */
	public void setLvl(CTLvl val) {
		lvl = val;
	}
	/**
	 * startOverride
	 */
	public void setStartOverride(CTDecimalNumber val) {
		startOverride = val;
	}
	/**
	 * ilvl
	 */
	public void setIlvl(BigInteger val) {
		ilvl = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		// ilvl is the only attribute read here. lvl and startOverride arrive later as child
		// elements.
		attrVal = getValue(atts, "ilvl");
		if(attrVal != null) {
			setIlvl(getBigInteger(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		// Both children are single-valued, so a second lvl or startOverride replaces the first.
		// Children outside namespace id 35, or with other names, go to the base handler.
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_lvl:
					setLvl((CTLvl) eh);
					return;
				case ElementNames.ID_startOverride:
					setStartOverride((CTDecimalNumber) eh);
					return;
			}
		}
		super.attachChild(eh);
	}
}
