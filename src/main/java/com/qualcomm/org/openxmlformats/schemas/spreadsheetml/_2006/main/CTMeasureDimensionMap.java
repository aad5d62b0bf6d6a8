/*
 * Reads the dimension and measureGroup attributes of one map element into boxed Long fields, then
 * defers to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A_CT_MeasureDimensionMap-CT_MeasureDimensionMap
 *  Dimension group
 */
public class CTMeasureDimensionMap extends ElementHandlerDefault {

    // Attributes

    /**
     * A_CT_MeasureDimensionMap-dimension
     *
     *         Dimension index
     */
    public Long dimension;

    /**
     * A_CT_MeasureDimensionMap-measureGroup
     *  MeasureGroup index
     */
    public Long measureGroup;

    public CTMeasureDimensionMap(final int ns, final ElementNames el) { super(ns, el); }

    // Attribute access

    public void setDimension(final Long dimension) { this.dimension = dimension; }

    public void setMeasureGroup(final Long measureGroup) {
        this.measureGroup = measureGroup;
    }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String name,
                             final Attributes atts) throws SAXException {
        // A shared local val carries each attribute in turn. Both fields are Long, so a missing
        // attribute leaves null. This differs from the primitive n fields in the Mdx classes,
        // where absence reads as 0.
        String val = getValue(atts, "dimension");
        if (null != val) setDimension(getLong(val));
        val = getValue(atts, "measureGroup");
        if (null != val) setMeasureGroup(getLong(val));
        super.startElement(uri, localName, name, atts);
    }
}
