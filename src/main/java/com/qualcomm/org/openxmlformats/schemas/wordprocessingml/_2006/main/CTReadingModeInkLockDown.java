package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTReadingModeInkLockDown extends ElementHandlerDefault {

   /*

      Attributes handled by this class:

     actualPg ST_OnOff
     fontSz String
     h BigInteger
     w BigInteger

   */

    public ST_OnOff actualPg;
    public String fontSz;
    public BigInteger h;
    public BigInteger w;

    public CTReadingModeInkLockDown(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);

    }

    public void setActualPg(ST_OnOff val) {
        actualPg = val;
    }

    public void setFontSz(String val) {
        fontSz = val;
    }

    public void setH(BigInteger val) {
        h = val;
    }

    public void setW(BigInteger val) {
        w = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // A null from getValue is treated as an absent attribute. Each check skips its setter, so
        // a missing attribute never overwrites a field.
        String attrVal = getValue(atts, "actualPg");
        if (attrVal != null) {
            setActualPg(ST_OnOff.fromValue(attrVal));
        }
        attrVal = getValue(atts, "fontSz");
        if (attrVal != null) {
            setFontSz(attrVal);
        }
        attrVal = getValue(atts, "h");
        if (attrVal != null) {
            // BigInteger has no fixed size limit, so a large h or w value is stored without
            // overflowing a primitive.
            setH(getBigInteger(attrVal));
        }
        attrVal = getValue(atts, "w");
        if (attrVal != null) {
            setW(getBigInteger(attrVal));
        }
        // Runs after the attributes are read, so superclass processing sees the fields already
        // set.
        super.startElement(uri, localName, qName, atts);
    }
}
