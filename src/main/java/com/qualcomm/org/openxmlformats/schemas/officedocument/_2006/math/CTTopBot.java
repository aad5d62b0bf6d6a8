/*
 * Handles an element whose val attribute is converted with STTopBot.fromValue and kept in val. The
 * conversion happens before the event reaches the base handler, and an element without the
 * attribute leaves val untouched.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTopBot extends ElementHandlerDefault
{
    /**
     * Null until a val attribute has been read.
     */
    public STTopBot val;
    
    public CTTopBot(int namespaceId, ElementNames elementId)
    {
        super( namespaceId, elementId );
    }
    
    public void setVal( STTopBot _val )
    {
        val = _val;
    }
    
    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException
    {
        String val = getValue( atts, "val" );
        if ( val != null )
            setVal( STTopBot.fromValue( val ) );
        super.startElement( uri, localName, qName, atts );
    }
}
