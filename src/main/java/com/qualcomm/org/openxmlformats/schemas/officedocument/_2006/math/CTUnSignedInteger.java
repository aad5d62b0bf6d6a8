/*
 * Handles an element whose val attribute is an integer: startElement converts the text with the
 * inherited getlong and stores the result in val before delegating to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTUnSignedInteger extends ElementHandlerDefault
{
    /**
     * Primitive, so an element without a val attribute leaves it at 0, which a reader cannot tell
     * apart from an explicit 0.
     */
    public long val;
    
    public CTUnSignedInteger(int namespaceId, ElementNames elementId)
    {
        super( namespaceId, elementId );
    }
    
    public void setVal( long _val )
    {
        val = _val;
    }
    
    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException
    {
        String val = getValue( atts, "val" );
        if ( val != null )
            setVal(getlong( val ));
        super.startElement( uri, localName, qName, atts );
    }
}
