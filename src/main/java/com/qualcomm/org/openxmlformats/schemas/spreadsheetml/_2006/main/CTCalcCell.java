/*
 * Parses six optional attributes of one element into nullable fields: one string, one integer and
 * four booleans. It has no attachChild override, so any child elements go straight to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCalcCell extends ElementHandlerDefault {

    public CTCalcCell(final int nsId, final ElementNames eId) {
        super(nsId, eId);
    }

    public void setA(final Boolean a) {
        this.a = a;
    }

    public void setI(final Integer i) {
        this.i = i;
    }

    public void setL(final Boolean l) {
        this.l = l;
    }

    public void setR(final String r) {
        this.r = r;
    }

    public void setS(final Boolean s) {
        this.s = s;
    }

    public void setT(final Boolean t) {
        this.t = t;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName,
            final Attributes atts) throws SAXException {
        // A missing attribute leaves its field null, so an element carrying only r has a, i, l, s
        // and t all null.
        String val;
        val = getValue(atts, "a");
        if (val != null) {
            setA(getBoolean(val));
        }
        val = getValue(atts, "i");
        if (val != null) {
            setI(getInteger(val));
        }
        val = getValue(atts, "l");
        if (val != null) {
            setL(getBoolean(val));
        }
        val = getValue(atts, "r");
        if (val != null) {
            setR(val);
        }
        val = getValue(atts, "s");
        if (val != null) {
            setS(getBoolean(val));
        }
        val = getValue(atts, "t");
        if (val != null) {
            setT(getBoolean(val));
        }
        // Base handling follows once all six attributes are stored.
        super.startElement(uri, localName, qName, atts);
    }

    public Boolean a;

    public Integer i;

    public Boolean l;

    /**
     * The only attribute kept as raw text; the other five go through the base-class conversion
     * helpers.
     */
    public String r;

    public Boolean s;

    public Boolean t;

}
