/*
 * Converts the val attribute of a CT_Jc element into an STJc through fromValue and stores it
 * before the base class handles the start tag.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// element CT_Jc
public class CTJc extends ElementHandlerDefault {
    /**
     * Null when the start tag has no val attribute, so callers must treat null as not given.
     */
    public STJc val;

	public CTJc(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // attribute val
    public void setVal(STJc val) {
        this.val = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		if ( attrVal != null) {
			setVal(STJc.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
    }

}
