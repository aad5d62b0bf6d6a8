/*
 * Parses the single val attribute of a CT_Highlight element into an STHighlightColor via
 * fromValue, then hands the start tag to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// element CT_Highlight
public class CTHighlight extends ElementHandlerDefault {
    /**
     * Null when the start tag carries no val attribute.
     */
    public STHighlightColor val;

	public CTHighlight(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // attribute val
    public void setVal(STHighlightColor val) {
        this.val = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		// The null check keeps fromValue from being called on a missing attribute; how text
		// outside the enum is treated is up to STHighlightColor.
		if ( attrVal != null) {
			setVal(STHighlightColor.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
    }

}
