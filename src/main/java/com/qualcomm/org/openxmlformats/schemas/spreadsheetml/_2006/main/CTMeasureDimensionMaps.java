/*
 * Gathers dimension map entries. startElement keeps the optional count attribute. attachChild
 * appends each child with namespace id 28 and element ordinal 1641 to the map list as a
 * CTMeasureDimensionMap, and sends other children to the base class. count is stored without being
 * compared to the number of entries.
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
 * A_CT_MeasureDimensionMaps-CT_MeasureDimensionMaps
 *  List of map elements
 */
public class CTMeasureDimensionMaps extends ElementHandlerDefault {

    // Child elements

    /**
     * A_CT_MeasureDimensionMaps-CT_MeasureDimensionMap
     *  Dimension group
     */
    public List<CTMeasureDimensionMap> map = null;

    // Attributes

    /**
     * A_CT_MeasureDimensionMaps-count
     *  Number of map elements
     */
    public Long count = null;

    public CTMeasureDimensionMaps(final int ns, final ElementNames el) { super(ns, el); }

    // Child access

    public void setMap(final CTMeasureDimensionMap val) {
        // map stays null until the first entry, so code reading it must handle null for an element
        // with no entries. Entries keep the order of the attachChild calls.
        if (map == null) {
            map = new ArrayList<>();
        }
        map.add(val);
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
          // An unmatched ordinal leaves the inner switch, falls through default and reaches
          // super.attachChild.
          case 1641:
                    setMap((CTMeasureDimensionMap) child);
                    return;
          }
        }
        default:
                break;
        }
        super.attachChild(child);
    }
}
