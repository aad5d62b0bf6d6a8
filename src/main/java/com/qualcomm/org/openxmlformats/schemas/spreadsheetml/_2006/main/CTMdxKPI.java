/*
 * Reads the n, np and p attributes of one KPI element into fields, then hands the element to the
 * base handler; it does no child routing of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A_CT_MdxKPI-CT_MdxKPI
 *  KPI
 */
public class CTMdxKPI extends ElementHandlerDefault {

    // Attributes

    /**
     * A_CT_MdxKPI-n
     *  KPI Index
     */
    public long n;

    /**
     * A_CT_MdxKPI-np
     *  KPI Property Parent Reference
     */
    public long np;

    /**
     * A_CT_MdxKPI-p
     *  KPI Property Reference
     */
    public STMdxKPIProperty p;

    public CTMdxKPI(final int ns, final ElementNames el) { super(ns, el); }

    // Attribute access

    public void setN(final long index) { this.n = index; }

    public void setNp(final long parentIndex) {
        this.np = parentIndex;
    }

    public void setP(final STMdxKPIProperty property) {
        this.p = property;
    }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String name,
                             final Attributes atts) throws SAXException {
        // n and np are primitive longs, so a missing attribute leaves the field at 0, which cannot
        // be told apart from an explicit 0. p stays null when absent. Each value is stored before
        // super.startElement runs.
        final String n = getValue(atts, "n");
        if (null != n) setN(getlong(n));
        final String np = getValue(atts, "np");
        if (null != np) setNp(getlong(np));
        final String p = getValue(atts, "p");
        if (null != p) setP(STMdxKPIProperty.fromValue(p));
        super.startElement(uri, localName, name, atts);
    }
}
