/*
 * Reads an icon filter element's iconId attribute as a Long via getLong and its iconSet attribute
 * via STIconSetType.fromValue, leaving either field null when its attribute is absent, then passes
 * the start event to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTIconFilter extends ElementHandlerDefault  {

    /**
     * Boxed, so null separates a missing iconId from an explicit 0.
     */
    public Long iconId;
    public STIconSetType iconSet;
    
    public CTIconFilter(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    public void setIconId( Long val) {
        iconId = val;
    }

    public void setIconSet( STIconSetType val) {
        iconSet = val;
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {

        String attrVal = getValue( atts, "iconId" );
        if ( attrVal != null ) setIconId(getLong( attrVal ) );

        attrVal = getValue( atts, "iconSet" );
        if ( attrVal != null ) setIconSet(STIconSetType.fromValue( attrVal ) );

        super.startElement( uri, localName, qName, atts );
    }
}
