/*
 * Reads four optional attributes of one element: three are converted with getBoolean and name is
 * stored as text. It then passes the start event to the base handler. No children are captured
 * here.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_OleItem complex type.</p>
 *
 */
public class CTOleItem extends ElementHandlerDefault {

    public Boolean advise;
    public Boolean icon;
    /**
     * Kept verbatim, and null when the name attribute is absent.
     */
    public String name;
    public Boolean preferPic;

    public CTOleItem( int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    public void setAdvise( Boolean val ) {
        this.advise = val;
    }

    public void setIcon( Boolean val ) {
        this.icon = val;
    }

    public void setName( String val ) {
        this.name = val;
    }

    public void setPreferPic( Boolean val ) {
        this.preferPic = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // A missing attribute skips its setter, so the field keeps null rather than receiving
        // false.
        attrVal = getValue(atts, "advise");
        if ( attrVal != null ) {
            setAdvise( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "icon");
        if ( attrVal != null ) {
            setIcon( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "name");
        if ( attrVal != null ) {
            setName( attrVal );
        }

        attrVal = getValue(atts, "preferPic");
        if ( attrVal != null ) {
            setPreferPic( getBoolean(attrVal) );
        }

        // The base handler runs only after all four attributes are stored.
        super.startElement(uri, localName, qName, atts);
    }

}
