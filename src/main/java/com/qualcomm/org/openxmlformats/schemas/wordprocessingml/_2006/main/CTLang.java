/*
 * Reads the single val attribute of a CT_Lang element as plain text without validating it, then
 * lets the base class process the start tag.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// element CT_Lang
public class CTLang extends ElementHandlerDefault {
    /**
     * Null when the tag has no val attribute; otherwise it holds the string getValue returned.
     */
    public String val;

	public CTLang(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // attribute val
    public void setVal(String val) {
        this.val = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		if ( attrVal != null) {
			setVal(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
    }

}
