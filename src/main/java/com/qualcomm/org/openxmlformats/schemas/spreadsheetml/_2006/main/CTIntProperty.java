/*
 * Wraps one integer attribute, val, parsed with getInt during the SAX start event before the base
 * handler's startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTIntProperty extends ElementHandlerDefault  {

    /**
     * Primitive int: stays 0 when the attribute is absent, the same as an explicit 0.
     */
    public int val;

    public CTIntProperty(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    public void setVal( int val) {
        // this is needed because the parameter hides the field of the same name.
        this.val = val;
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {

        String attrVal = getValue( atts, "val" );
        if ( attrVal != null ) setVal(getInt( attrVal ) );

        super.startElement( uri, localName, qName, atts );
    }
}
