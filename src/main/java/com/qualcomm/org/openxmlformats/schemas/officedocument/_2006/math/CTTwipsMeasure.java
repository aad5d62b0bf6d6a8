/*
 * Handles an element whose val attribute is parsed into a Measurement: startElement builds a new
 * Measurement from the text and stores it in val, then passes the event on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTwipsMeasure extends ElementHandlerDefault
{
    public Measurement val;
    
    public CTTwipsMeasure(int namespaceId, ElementNames elementId)
    {
        super( namespaceId, elementId );
    }
    
    public void setVal( Measurement val )
    {
        this.val = val;
    }
    
    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException
    {
        String val = getValue( atts, "val" );
        // Without the attribute no Measurement is built and val keeps its earlier value, null at
        // first.
        if ( val != null )
            setVal( new Measurement( val ) );
        super.startElement( uri, localName, qName, atts );
    }
}
