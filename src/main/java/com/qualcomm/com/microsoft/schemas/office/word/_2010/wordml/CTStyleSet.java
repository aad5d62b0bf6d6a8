/*
 * Parses one style-set entry: "id" becomes a BigInteger through getBigInteger and "val" an
 * ST_OnOff through fromValue, each only when present, before the base startElement runs.
 * CTStylisticSets collects these instances.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStyleSet extends ElementHandlerDefault {

    /**
     * The BigInteger field type puts no fixed upper bound on id, unlike an int or long field.
     */
    public BigInteger id;
    public ST_OnOff  val;

    public CTStyleSet(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setId(BigInteger id) {
        this.id = id;
    }

    public void  setVal(ST_OnOff val) {
        this.val = val;
    }


    @Override
    public void  startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String value;
        if ((value = getValue(atts, "id")) != null) {
            setId(getBigInteger(value));
        }
        if ((value = getValue(atts, "val")) != null) {
            setVal(ST_OnOff.fromValue(value));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
