/*
 * Reads the n and np attributes of one member-property element into primitive long fields, then
 * defers to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A_CT_MdxMeasureProperty-CT_MdxMeasureProperty
 *  Member Property
 */
public class CTMdxMemeberProp extends ElementHandlerDefault {

    // Attributes

    /**
     * A_CT_MdxMeasureProperty-n
     *  Property Index
     */
    public long n;


    /**
     * A_CT_MdxMeasureProperty-np
     *  Property Parent Reference
     */
    public long np;

    public CTMdxMemeberProp(final int ns, final ElementNames el) { super(ns, el); }

    // Attribute access

    public void setN(final long index) { this.n = index; }

    public void setNp(final long parentIndex) {
        this.np = parentIndex;
    }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String name,
                             final Attributes atts) throws SAXException {
        // A missing attribute leaves n or np at its default of 0, so an absent np looks the same
        // as np="0". Both values pass through getlong before being stored, and the base handler
        // then receives the same attributes.
        final String n = getValue(atts, "n");
        if (null != n) setN(getlong(n));
        final String np = getValue(atts, "np");
        if (null != np) setNp(getlong(np));
        super.startElement(uri, localName, name, atts);
    }
}
