/*
 * Holds the two attributes of one custom filter element, read when the parser reports the element
 * start: operator is converted through STFilterOperator.fromValue and val is kept as the raw
 * string.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCustomFilter
    extends ElementHandlerDefault
{
    public STFilterOperator _operator;
    public String val;

    public CTCustomFilter(int namespaceId, ElementNames elementId) { super(namespaceId, elementId); }

    public void setOperator(STFilterOperator val) {
        this._operator = val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // Handle attributes here.

        attrVal = getValue(atts, "operator");
        // getValue returns null for an absent attribute, so the matching setter is skipped and the
        // field stays null on a freshly built handler.
        if (attrVal != null) {
            setOperator(STFilterOperator.fromValue(attrVal));
        }

        attrVal = getValue(atts, "val");
        if (attrVal != null) {
            setVal(attrVal);
        }

        // Both attributes are stored before the base handler sees the element start.
        super.startElement(uri, localName, qName, atts);
    }

}
