package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Defines a numbering definition instance associated with this numbering definitions part. This element, and its
 * contents, exist to abstractly define the visual representation of the numIS mapped to this element's start. There can
 * be a maximum of 32767 num definitions within a WordprocessingML document.
 */
public class CTNum extends ElementHandlerDefault {
	/**
	 * abstractNumId
	 */
	public CTDecimalNumber abstractNumId;
	/**
	 * lvlOverride
	 */
	public List<CTNumLvl> lvlOverride;
	/**
	 * numId
	 */
	public BigInteger numId;

	public CTNum(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * abstractNumId
	 */
	public void setAbstractNumId(CTDecimalNumber val) {
		abstractNumId = val;
	}
	/**
	 * lvlOverride
	 */
	public void setLvlOverride(CTNumLvl val) {
		// The list is created on the first override, so it is null, not empty, when the element
		// has none. Each call appends, and earlier overrides are kept in attachment order.
		if(lvlOverride == null) {
			lvlOverride = new ArrayList<CTNumLvl>();
		}
		lvlOverride.add(val);
	}
	/**
	 * numId
	 */
	public void setNumId(BigInteger val) {
		numId = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "numId");
		// numId comes from an attribute, while abstractNumId arrives as a child element through
		// attachChild.
		if(attrVal != null) {
			setNumId(getBigInteger(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		// Only children with namespace id 35 and a matching element id are kept here; all others
		// go to the base handler. Every child must be an ElementHandlerDefault or the cast fails.
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_abstractNumId:
					setAbstractNumId((CTDecimalNumber) eh);
					return;
				case ElementNames.ID_lvlOverride:
					setLvlOverride((CTNumLvl) eh);
					return;
			}
		}
		super.attachChild(eh);
	}
}
