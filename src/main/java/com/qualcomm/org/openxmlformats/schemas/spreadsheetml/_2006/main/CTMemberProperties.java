/*
 * Gathers member properties. startElement keeps the optional count attribute. attachChild appends
 * each child with namespace id 28 and element ordinal 1715 to the mp list as a CTMemberProperty,
 * and passes other children to the base class. count is kept as read and is not compared with the
 * number of properties.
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
 * A_CT_MemberProperties-CT_MemberProperties
 *  Member properties
 */
public class CTMemberProperties extends ElementHandlerDefault {

    // Child elements

    /**
     * A_CT_MemberProperties-CT_MemberProperty
     *  Member property
     */
    public List<CTMemberProperty> mp = null;

    // Attributes

    /**
     * A_CT_MemberProperties-count
     *  Count of properties
     */
    public Long count = null;

    public CTMemberProperties(final int ns, final ElementNames el) { super(ns, el); }

    // Child access

    public void setMp(final CTMemberProperty val) {
        // mp is created with the first property, so it is null rather than empty when none was
        // attached. Properties keep the order of the attachChild calls, duplicates included.
        if (mp == null) {
            mp = new ArrayList<>();
        }
        mp.add(val);
    }

    // Attribute access

    public void setCount(final Long count) { this.count = count; }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String name,
                             final Attributes atts) throws SAXException {
        final String count = getValue(atts, "count");
        if (null != count) setCount(getLong(count));
        super.startElement(uri, localName, name, atts);
    }

    @Override
    public void attachChild(final IElementHandler child) {
        final ElementHandlerDefault node = (ElementHandlerDefault) child;
        switch (node.namespaceId) {
        case 28: {
          switch (node.elementId.ordinal()) {
          // Ordinal 1715 is the only match; every other ordinal in namespace 28 falls through to
          // default and to super.attachChild.
          case 1715:
                    setMp((CTMemberProperty) child);
                    return;
          }
        }
        default:
                break;
        }
        super.attachChild(child);
    }
}
