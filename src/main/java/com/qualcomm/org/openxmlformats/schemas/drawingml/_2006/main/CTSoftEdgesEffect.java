/*
 * Reads one rad value from a start tag's attribute of that name and stores it as a long via
 * getlong; this handler records no child elements of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CTSoftEdgesEffect extends ElementHandlerDefault
{
    public long rad; 

    public CTSoftEdgesEffect(int namespaceID, ElementNames name)
    {
        super(namespaceID, name);
    }

//========================================================================
//  METHOD:   setRad
//
//  Purpose:  This method sets the value of the rad member variable.
//========================================================================

    public void setRad(long rad)
    {
        this.rad = rad;
    }

    public void startElement(final String uri, final String localName,
        final String qName, final Attributes attributes) throws SAXException
    {
        String value = getValue (attributes, "rad");
        // When rad is absent the field keeps its Java default of 0, so after parsing a missing
        // attribute looks the same as an explicit rad of 0.
        if (value != null)
        {
            setRad(getlong(value));
        }


        super.startElement(uri, localName, qName, attributes);
    }



}
