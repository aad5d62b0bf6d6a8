/*
 * Stores the name attribute of one member element as a string, then defers to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A_CT_Member-CT_Member
 *  Member
 */
public class CTMember extends ElementHandlerDefault {

    // Attributes

    /**
     * A_CT_Member-name
     *  Member Name
     */
    public String name;

    public CTMember(final int ns, final ElementNames el) { super(ns, el); }

    // Attribute access

    public void setName(final String name) { this.name = name; }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String name,
                             final Attributes atts) throws SAXException {
        // The local is called n because the parameter name, the element's own name, hides the
        // field. setName stores the attribute value, and a missing attribute leaves the field
        // null.
        final String n = getValue(atts, "name");
        if (null != n) setName(n);
        super.startElement(uri, localName, name, atts);
    }
}
