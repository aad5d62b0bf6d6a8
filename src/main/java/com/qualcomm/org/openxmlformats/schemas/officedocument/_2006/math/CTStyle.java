/*
 * Handles an element whose val attribute names a style: startElement maps the text through
 * STStyle.fromValue to an enum constant stored in val, then delegates to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStyle extends ElementHandlerDefault
{
    public STStyle val;
    
    public CTStyle(int namespaceId, ElementNames elementId)
    {
        super( namespaceId, elementId );
    }
    
    public void setVal( STStyle _val )
    {
        val = _val;
    }
    
    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException
    {
        String val = getValue( atts, "val" );
        if ( val != null )
            setVal( STStyle.fromValue( val ) );
        super.startElement( uri, localName, qName, atts );
    }
}
