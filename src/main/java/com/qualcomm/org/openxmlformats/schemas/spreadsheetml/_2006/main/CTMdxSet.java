/*
 * Holds one MDX set. startElement reads the c, ns and o attributes. createChild builds a
 * CTMetadataStringIndex for namespace 28 and ordinal 1726, and attachChild appends such children
 * to the n list. Both switches test the same namespace and ordinal, so each string reference this
 * class creates is also one it collects. Other children are created and attached by the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A_CT_MdxSet-CT_MdxSet
 *  Set
 */
public class CTMdxSet extends ElementHandlerDefault {

    // Child elements

    /**
     * A_CT_MdxSet-CT_MetadataStringIndex
     *  String Reference
     */
    public List<CTMetadataStringIndex> n = null;

    // Attributes

    /**
     * A_CT_MdxSet-c
     *  Cached Set Member Count
     */
    public Long c = null;

    /**
     * A_CT_MdxSet-ns
     *  String Table Index
     */
    public long ns;

    /**
     * A_CT_MdxSet-o
     *  Set Order
     */
    public STMdxSetOrder o;

    /**
     * The constructor's ns is the namespace id handed to the base class, not the ns attribute
     * field, which only setNs assigns.
     */
    public CTMdxSet(final int ns, final ElementNames el) { super(ns, el); }

    // Child access

    public void setN(final CTMetadataStringIndex stringIndex) {
        // n stays null until the first string reference arrives, so a set with no references reads
        // as null rather than an empty list. References keep their arrival order.
        if (this.n == null) {
            this.n = new ArrayList<>();
        }
        this.n.add(stringIndex);
    }

    // Attribute access

    public void setC(final Long count) { this.c = count; }

    public void setNs(final long namespaceIndex) {
        this.ns = namespaceIndex;
    }

    public void setO(final STMdxSetOrder order) { this.o = order; }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String name,
                             final Attributes atts) throws SAXException {
        final String c = getValue(atts, "c");
        if (null != c) setC(getLong(c));
        // This local ns hides the field. A missing ns leaves the primitive field at 0, while a
        // missing c leaves c null.
        final String ns = getValue(atts, "ns");
        if (null != ns) setNs(getlong(ns));
        final String o = getValue(atts, "o");
        if (null != o) setO(STMdxSetOrder.fromValue(o));
        super.startElement(uri, localName, name, atts);
    }

    @Override
    public void attachChild(final IElementHandler child) {
        final ElementHandlerDefault node = (ElementHandlerDefault) child;
        switch (node.namespaceId) {
        case 28: {
          switch (node.elementId.ordinal()) {
          case 1726:
                    setN((CTMetadataStringIndex) child);
                    return;
          }
        }
        default:
                break;
        }
        super.attachChild(child);
    }

    @Override
    public IElementHandler createChild(final int namespaceId,
                                       final ElementNames elementId) {
        switch (namespaceId) {
        // A matched element returns a new handler tagged with namespace 28 and the same elementId.
        // An unmatched ordinal falls through to default and then to super.createChild.
        case 28: {
          switch (elementId.ordinal()) {
          case 1726:
            return new CTMetadataStringIndex(28, elementId );
          }
        }
        default:
            return super.createChild(namespaceId, elementId);
        }
    }
}
