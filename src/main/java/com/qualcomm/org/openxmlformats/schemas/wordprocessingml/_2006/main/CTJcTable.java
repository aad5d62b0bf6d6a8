/*
 * Follows the same pattern as CTJc but with the STJcTable value set. If present, the val attribute
 * is converted through STJcTable.fromValue before the base class sees the start tag.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// element CT_JcTable
public class CTJcTable extends ElementHandlerDefault {
    /**
     * A distinct type from CTJc.val, so values from the two elements cannot be mixed without
     * conversion.
     */
    public STJcTable val;

	public CTJcTable(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // attribute val
    public void setVal(STJcTable val) {
        this.val = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		if ( attrVal != null) {
			setVal(STJcTable.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
    }

}
