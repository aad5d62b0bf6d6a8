/*
 * Gathers measure groups. startElement keeps the optional count attribute. attachChild appends
 * each child with namespace id 28 and element ordinal 1670 to the measureGroup list as a
 * CTMeasureGroup, and sends other children to the base class. count is stored as read and is not
 * checked against the list size.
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
 * A_CT_MeasureGroups-CT_MeasureGroups
 *  MeasureGroups
 */
public class CTMeasureGroups extends ElementHandlerDefault {

    // Child elements

    /**
     * A_CT_MeasureGroups-CT_MeasureGroup
     *  Measure Group
     */
    public List<CTMeasureGroup> measureGroup = null;

    // Attributes

    /**
     * A_CT_MeasureGroups-count
     *  Number of Measure Groups
     */
    public Long count = null;

    public CTMeasureGroups(final int ns, final ElementNames el) { super(ns, el); }

    // Child access

    public void setMeasureGroup(final CTMeasureGroup val) {
        // measureGroup stays null until the first group is attached, so a container with no groups
        // reads as null, not an empty list. Groups keep their arrival order.
        if (measureGroup == null) {
            measureGroup = new ArrayList<>();
        }
        measureGroup.add(val);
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
          // Only ordinal 1670 is claimed; other ordinals in namespace 28 fall through to default
          // and on to super.attachChild.
          case 1670:
                    setMeasureGroup((CTMeasureGroup) child);
                    return;
          }
        }
        default:
                break;
        }
        super.attachChild(child);
    }
}
