/*
 * Reads an element's v attribute as a primitive long through the base class's getlong helper, then
 * passes the start event on.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTIndex extends ElementHandlerDefault  {

    /**
     * Primitive, so it holds 0 both when v is absent and when v is 0.
     */
    public long v;
    
    public CTIndex(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    public void setV( long val) {
        v = val;
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {

        String attrVal = getValue( atts, "v" );
        if ( attrVal != null ) setV(getlong( attrVal ) );

        super.startElement( uri, localName, qName, atts );
    }
}
