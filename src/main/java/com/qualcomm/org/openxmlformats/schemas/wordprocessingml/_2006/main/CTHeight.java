/*
 * Reads the hRule and val attributes of a CT_Height start tag, storing hRule as an STHeightRule
 * and val as a Measurement, before the base class processes the tag.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// element CT_Height
public class CTHeight extends ElementHandlerDefault {
    /**
     * Null when the tag has no hRule attribute.
     */
    public STHeightRule hRule;
    /**
     * Built by passing the raw attribute text to the Measurement constructor; null when val is
     * absent.
     */
    public Measurement val;

	public CTHeight(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // attribute hRule
    public void setHRule(STHeightRule val) {
         hRule = val;
    }

    // attribute val
    public void setVal(Measurement val) {
        this.val = val;
    }

    /**
     * Each attribute is converted only when present, so a missing one leaves its field null rather
     * than a default.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "hRule");
		if ( attrVal != null) {
			setHRule(STHeightRule.fromValue(attrVal));
		}
		attrVal = getValue(atts, "val");
		if ( attrVal != null) {
			setVal(new Measurement(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
    }

}
