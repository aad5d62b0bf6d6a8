/*
 * Captures the val attribute of a CT_HpsMeasure element as raw text before the base class handles
 * the start tag.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// element CT_HpsMeasure
public class CTHpsMeasure extends ElementHandlerDefault {
    /**
     * Kept as the unparsed attribute string, so any numeric conversion is left to whoever reads
     * it; null when val is absent.
     */
    public String val;

	public CTHpsMeasure(int namespaceId, ElementNames elementId) {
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
