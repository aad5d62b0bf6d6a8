/*
 * Handles an element whose val attribute is an alignment keyword: startElement maps the text
 * through STXAlign.fromValue to an enum constant kept in val, then delegates to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STXAlign;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTXAlign extends ElementHandlerDefault
{
    public STXAlign val;
    
    public CTXAlign(int namespaceId, ElementNames elementId)
    {
        super( namespaceId, elementId );
    }
    
    public void setVal( STXAlign _val )
    {
        val = _val;
    }
    
    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException
    {
        String val = getValue( atts, "val" );
        // fromValue accepts only exact, case-sensitive matches of its five keywords and throws
        // IllegalArgumentException otherwise, before the base startElement runs.
        if ( val != null )
            setVal( STXAlign.fromValue( val ) );
        super.startElement( uri, localName, qName, atts );
    }
}
