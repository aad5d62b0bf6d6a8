/*
 * Holds one MDX metadata record. startElement copies the f and n attributes into fields.
 * attachChild sends child handlers into one of four single-valued slots, t, ms, p or k, chosen by
 * namespace id and element ordinal, and passes unmatched children to the base class. Each slot
 * keeps only the last child of its type, because the setters overwrite rather than append.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A_CT_Mdx-CT_Mdx
 *  Metadata Dimension Expression
 */
public class CTMdx extends ElementHandlerDefault {

    // Child elements

    /**
     * A_CT_Mdx-CT_MdxTuple
     *  Tuple
     */
    public CTMdxTuple t;

    /**
     * A_CT_Mdx-CT_MdxSet
     *  Set
     */
    public CTMdxSet ms;

    /**
     * A_CT_Mdx-CT_MdxMeasureProperty
     *  Member Property
     */
    public CTMdxMemeberProp p;

    /**
     * A_CT_Mdx-CT_MdxKPI
     *  KPI
     */
    public CTMdxKPI k;


    // Attributes

    /**
     * A_CT_Mdx-f
     *  Metadata Function
     */
    public STMdxFunctionType f;

    /**
     * A_CT_Mdx-n
     *  Index to MDX Metadata Record
     */
    public long n;

    public CTMdx(final int ns, final ElementNames el) { super(ns, el); }

    // Child access

    public void setK(final CTMdxKPI kpi) { this.k = kpi; }

    public void setMs(final CTMdxSet set) { this.ms = set; }

    public void setP(final CTMdxMemeberProp memberProp) {
        this.p = memberProp;
    }

    public void setT(final CTMdxTuple tuple) { this.t = tuple; }

    // Attribute access

    public void setF(final STMdxFunctionType function) {
        this.f = function;
    }

    public void setN(final long index) { this.n = index; }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String name,
                             final Attributes atts) throws SAXException {
        // The locals f and n hide the fields of the same names, and the setters write the fields.
        // A missing attribute leaves its field unchanged, so on a fresh handler f stays null and n
        // stays 0.
        final String f = getValue(atts, "f");
        if (null != f) setF(STMdxFunctionType.fromValue(f));
        final String n = getValue(atts, "n");
        if (null != n) setN(getlong(n));
        super.startElement(uri, localName, name, atts);
    }

    @Override
    public void attachChild(final IElementHandler child) {
        // The cast requires every child handler to extend ElementHandlerDefault, because
        // namespaceId and elementId are read from it.
        final ElementHandlerDefault node = (ElementHandlerDefault) child;
        switch (node.namespaceId) {
            // Case 28 has no break. A matched ordinal returns at once, and any other ordinal falls
            // through to default and reaches super.attachChild. For example, ordinal 1720 ends in
            // setMs, while an unlisted ordinal goes to the base class.
            case 28: {
                // element ids are matched by their ElementNames ordinal
                switch (node.elementId.ordinal()) {
                    case 2490:
                        setT((CTMdxTuple) child);
                        return;
                    case 1495:
                        setK((CTMdxKPI) child);
                        return;
                    case 1720:
                        setMs((CTMdxSet) child);
                        return;
                    case 1856:
                        setP((CTMdxMemeberProp) child);
                        return;
                }
            }
            default:
                break;
        }
        super.attachChild(child);
    }
}
