/*
 * Reads the single hierarchyUsage attribute of an element into an int field through getInt during
 * the SAX start event, then hands the event on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHierarchyUsage extends ElementHandlerDefault  {

    /**
     * Primitive int, so an absent attribute leaves 0, which reads the same as an explicit 0.
     */
    public int hierarchyUsage;
    
    public CTHierarchyUsage(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    public void setHierarchyUsage( int val) {
        hierarchyUsage = val;
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {

        String attrVal = getValue( atts, "hierarchyUsage" );
        if ( attrVal != null ) setHierarchyUsage(getInt( attrVal ) );

        super.startElement( uri, localName, qName, atts );
    }
}
