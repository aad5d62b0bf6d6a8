/*
 * Handles an element whose val attribute is kept as raw text: startElement reads the attribute and
 * stores it unchanged in val, then passes the event on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTString extends ElementHandlerDefault
{
    /**
     * Remains null unless a val attribute has been read.
     */
    public String val;
    
    public CTString(int namespaceId, ElementNames elementId)
    {
        super( namespaceId, elementId );
    }
    
    public void setVal( String _val )
    {
        val = _val;
    }
    
    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException
    {
        String val = getValue( atts, "val" );
        if ( val != null )
            setVal( val );
        super.startElement( uri, localName, qName, atts );
    }
}
