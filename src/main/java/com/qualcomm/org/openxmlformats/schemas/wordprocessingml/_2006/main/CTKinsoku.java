/*
 * Stores the lang and val attributes of a CT_Kinsoku element as unparsed strings, each only when
 * present, then defers to the base class startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// element CT_Kinsoku
public class CTKinsoku extends ElementHandlerDefault {
    /**
     * Raw lang text, independent of val; null when absent.
     */
    public String lang;
    /**
     * Raw val text with no splitting or validation here; null when absent.
     */
    public String val;

	public CTKinsoku(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // attribute lang
    public void setLang(String val) {
        lang = val;
    }

    // attribute val
    public void setVal(String val) {
        this.val = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "lang");
		if ( attrVal != null) {
			setLang(attrVal);
		}
		attrVal = getValue(atts, "val");
		if ( attrVal != null) {
			setVal(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
    }

}
