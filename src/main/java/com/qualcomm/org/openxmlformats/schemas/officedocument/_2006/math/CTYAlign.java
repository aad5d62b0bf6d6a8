/*
 * Handles an element whose val attribute is an alignment keyword: startElement maps the text
 * through STYAlign.fromValue to an enum constant kept in val, then delegates to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STYAlign;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTYAlign extends ElementHandlerDefault
{
    public STYAlign val;
    
    public CTYAlign(int namespaceId, ElementNames elementId)
    {
        super( namespaceId, elementId );
    }
    
    public void setVal( STYAlign _val )
    {
        val = _val;
    }
    
    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException
    {
        String val = getValue( atts, "val" );
        // fromValue accepts only exact matches of its seven keywords, where "bot" and "bottom"
        // give different constants, and throws IllegalArgumentException on anything else.
        if ( val != null )
            setVal( STYAlign.fromValue( val ) );
        super.startElement( uri, localName, qName, atts );
    }
}
