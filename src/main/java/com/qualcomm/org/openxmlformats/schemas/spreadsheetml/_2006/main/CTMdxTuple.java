/*
 * Holds one MDX tuple. startElement copies up to ten optional attributes into fields. createChild
 * builds CTMetadataStringIndex handlers for namespace 28 and ordinal 1726, and attachChild appends
 * those same handlers to the n list. Every attribute field is an object or array type, so null
 * marks an attribute that was absent rather than a default value. The string references are
 * collected only through attachChild, while the attributes are read only in startElement.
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
 * CT_MdxTuple-CT_MdxTuple
 *  Tuple
 */
public class CTMdxTuple extends ElementHandlerDefault {

    // Child elements

    /**
     * A_CT_MdxTuple-CT_MetadataStringIndex
     *  String Reference
     */
    public List<CTMetadataStringIndex> n = null;

    // Attributes

    /**
     * A_CT_MdxTuple-b
     */
    public Boolean b;

    /**
     * A_CT_MdxTuple-bc
     *  Background Color
     */
    public byte[] bc;

    /**
     * A_CT_MdxTuple-c
     *  Member Count
     */
    public Long c;

    /**
     * A_CT_MdxTuple-ct
     */
    public String ct;

    /**
     * A_CT_MdxTuple-fc
     *  Foreground Color
     */
    public byte[] fc;

    /**
     * A_CT_MdxTuple-fi
     */
    public Long fi;

    /**
     * A_CT_MdxTuple-i
     *  Italic
     */
    public Boolean i;

    /**
     * A_CT_MdxTuple-si
     *  String Table Index
     */
    public Long si;

    /**
     * A_CT_MdxTuple-st
     *  Strikethrough
     */
    public Boolean st;

    /**
     * A_CT_MdxTuple-u
     *  Underline
     */
    public Boolean u;

    public CTMdxTuple(final int ns, final ElementNames el) { super(ns, el); }

    // Child access

    public void setN(final CTMetadataStringIndex stringIndex) {
        // Because the list is created lazily, n is null, not an empty list, for a tuple with no
        // string references. The order of the attachChild calls is kept.
        if (this.n == null) {
            this.n = new ArrayList<>();
        }
        this.n.add(stringIndex);
    }

    // Attribute access

    public void setB(final Boolean b) {
        this.b = b;
    }

    public void setBc(final byte[] backColor) {
        this.bc = backColor;
    }

    public void setC(final Long count) { this.c = count; }

    public void setCt(final String ct) {
        this.ct = ct;
    }

    public void setFc(final byte[] foreColor) {
        this.fc = foreColor;
    }

    public void setFi(final Long fi) {
        this.fi = fi;
    }

    public void setI(final Boolean italic) { this.i = italic; }

    public void setSi(final Long index) { this.si = index; }

    public void setSt(final Boolean strikethrough) {
        this.st = strikethrough;
    }

    public void setU(final Boolean underline) {
        this.u = underline;
    }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String name,
                             final Attributes atts) throws SAXException {
        // One local val is reused for every attribute. Each value is checked for null before its
        // setter runs, so a missing attribute leaves its field null. For instance, an element
        // carrying only i sets i through getBoolean and leaves b, st and u null.
        String val = getValue(atts, "b");
        if (null != val) setB(getBoolean(val));
        // bc and fc go through getHexBinary and are stored as byte arrays. ct is the only
        // attribute kept as the raw string.
        val = getValue(atts, "bc");
        if (null != val) setBc(getHexBinary(val));
        val = getValue(atts, "c");
        if (null != val) setC(getLong(val));
        val = getValue(atts, "ct");
        if (null != val) setCt(val);
        val = getValue(atts, "fc");
        if (null != val) setFc(getHexBinary(val));
        val = getValue(atts, "fi");
        if (null != val) setFi(getLong(val));
        val = getValue(atts, "i");
        if (null != val) setI(getBoolean(val));
        val = getValue(atts, "si");
        if (null != val) setSi(getLong(val));
        val = getValue(atts, "st");
        if (null != val) setSt(getBoolean(val));
        val = getValue(atts, "u");
        if (null != val) setU(getBoolean(val));
        super.startElement(uri, localName, name, atts);
    }

    @Override
    public void attachChild(final IElementHandler child) {
        // Ordinal 1726 in namespace 28 is the only child kept here; anything else falls through to
        // default and on to the base class.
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
        case 28: {
          switch (elementId.ordinal()) {
          // This case pairs with attachChild: the handler built here for ordinal 1726 is the type
          // attachChild casts to CTMetadataStringIndex. Changing one case without the other either
          // breaks the cast or sends the child to the base class.
          case 1726:
            return new CTMetadataStringIndex(28, elementId );
          }
        }
        default:
            return super.createChild(namespaceId, elementId);
        }
    }
}
