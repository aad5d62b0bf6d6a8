/*
 * Collects MDX metadata records. startElement stores the optional count attribute. attachChild
 * appends each child with namespace id 28 and element ordinal 1668 to the mdx list as a CTMdx, and
 * sends any other child to the base class. count is stored as read and is never checked against
 * the size of the list.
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
 * A_CT_MdxMetadata-CT_MdxMetadata
 MDX formulas or KPIs on a worksheet
 */
public class CTMdxMetadata extends ElementHandlerDefault {

    // Child elements

    /**
     * A_CT_MdxMetadata-CT_Mdx
     Mdx Metadata Record
     */
    public List<CTMdx> mdx = null;

    // Attributes

    /**
     * A_CT_MdxMetadata-count
     Metadata Types Count
     */
    public Long count = null;

    public CTMdxMetadata(final int ns, final ElementNames el) { super(ns, el); }

    // Child access

    public void setMdx(final CTMdx val) {
        // The list is created with the first record, so mdx stays null, not empty, when no record
        // was attached, and readers must check for null. Records keep the order of the attachChild
        // calls, and duplicates are kept.
        if (mdx == null) {
            mdx = new ArrayList<>();
        }
        mdx.add(val);
    }

    public void setCount(final Long val) {
        count = val;
    }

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
          // Only ordinal 1668 is claimed; any other ordinal in namespace 28 falls through to
          // default and on to super.attachChild.
          case 1668:
                    setMdx((CTMdx) child);
                    return;
          }
        }
        default:
                break;
        }
        super.attachChild(child);
    }
}
