/*
 * Reads a width from two attributes of one element. type is converted through
 * STTblWidth.fromValue, while w is kept as the raw attribute string with no numeric parsing. It
 * does not override child routing.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTblWidth extends ElementHandlerDefault
{
    public STTblWidth type;
    public String w;

    public CTTblWidth(int namespaceID, ElementNames eltName)
    {
        super(namespaceID, eltName);
    }

    public void setType(STTblWidth val) {
        this.type = val;
    }

    public void setW(String val) {
        this.w = val;
    }

    @Override
    public void startElement(String uri, String localName, String eltName, Attributes attList) throws SAXException {
        String val = getValue(attList, "type");
        if (val != null) {
            setType(STTblWidth.fromValue(val));
        }

        // The same local is reused for the second attribute, and a missing w leaves the field as
        // it was.
        val = getValue(attList, "w");
        if (val != null) {
            setW(val);
        }
        super.startElement(uri, localName, eltName, attList);
    }
}
