/*
 * Reads the caption and name attributes of one measure group as plain strings, then defers to the
 * base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A_CT_MeasureGroup-CT_MeasureGroup
 *  Measure Group
 */
public class CTMeasureGroup extends ElementHandlerDefault {

    // Attributes

    /**
     * A_CT_MeasureGroup-caption
     *  Display Name
     */
    public String caption;

    /**
     * A_CT_MeasureGroup-name
     *  Index Name
     */
    public String name;

    public CTMeasureGroup(final int ns, final ElementNames el) { super(ns, el); }

    // Attribute access

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    public void setName(final String name) { this.name = name; }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String name,
                             final Attributes atts) throws SAXException {
        // The parameter name is the element name passed in by the parser, and it hides the field.
        // setName writes the name attribute into the field, while super.startElement receives the
        // parameter unchanged.
        String val = getValue(atts, "caption");
        if (null != val) setCaption(val);
        val = getValue(atts, "name");
        if (null != val) setName(val);
        super.startElement(uri, localName, name, atts);
    }
}
