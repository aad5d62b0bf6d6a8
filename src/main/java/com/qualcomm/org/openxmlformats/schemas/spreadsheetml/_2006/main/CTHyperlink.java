/*
 * Captures a hyperlink element's five string attributes as raw text during the SAX start event,
 * with no conversion or checks; each field stays null when its attribute is missing. The base
 * handler's startElement runs after all five are read. CTHyperlinks collects instances of this
 * handler when they are attached to it as children.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHyperlink extends ElementHandlerDefault  {

    public String display;
    public String id;
    public String location;
    public String ref;
    public String tooltip;
    
    public CTHyperlink(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    public void setDisplay( String val) {
        display = val;
    }

    public void setId( String val) {
        id = val;
    }

    public void setLocation( String val) {
        location = val;
    }

    public void setRef( String val) {
        ref = val;
    }

    public void setTooltip( String val) {
        tooltip = val;
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {

        // Values are stored exactly as getValue returns them, unlike the typed attributes in
        // sibling handlers that go through getBoolean or getLong.
        String attrVal = getValue( atts, "display" );
        if ( attrVal != null ) setDisplay(attrVal );

        attrVal = getValue( atts, "id" );
        if ( attrVal != null ) setId(attrVal );

        attrVal = getValue( atts, "location" );
        if ( attrVal != null ) setLocation(attrVal );

        attrVal = getValue( atts, "ref" );
        if ( attrVal != null ) setRef(attrVal );

        attrVal = getValue( atts, "tooltip" );
        if ( attrVal != null ) setTooltip(attrVal );

        super.startElement( uri, localName, qName, atts );
    }
}
