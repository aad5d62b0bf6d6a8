package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds lat, lon and rev as plain ints parsed with getInt. Each defaults to 0, so an absent
 * attribute is indistinguishable from an explicit 0.
 */
public  class CTSphereCoords extends ElementHandlerDefault
{
    public int lat; 
    public int lon; 
    public int rev; 

    public CTSphereCoords(int namespaceID, ElementNames name)
    {
        super(namespaceID, name);
    }

//========================================================================
//  METHOD:   setLat
//
//  Purpose:  This method sets the value of the lat member variable.
//========================================================================

    public void setLat(int lat)
    {
        this.lat = lat;
    }

//========================================================================
//  METHOD:   setLon
//
//  Purpose:  This method sets the value of the lon member variable.
//========================================================================

    public void setLon(int lon)
    {
        this.lon = lon;
    }

//========================================================================
//  METHOD:   setRev
//
//  Purpose:  This method sets the value of the rev member variable.
//========================================================================

    public void setRev(int rev)
    {
        this.rev = rev;
    }

    public void startElement(final String uri, final String localName,
        final String qName, final Attributes attributes) throws SAXException
    {
        // The three attributes are read independently, and any subset may be present. An absent
        // one leaves its field untouched.
        String value = getValue (attributes, "lat");
        if (value != null)
        {
            setLat(getInt(value));
        }

        value = getValue (attributes, "lon");
        if (value != null)
        {
            setLon(getInt(value));
        }

        value = getValue (attributes, "rev");
        if (value != null)
        {
            setRev(getInt(value));
        }


        // All three attributes are applied before the base handler runs.
        super.startElement(uri, localName, qName, attributes);
    }




}
