/*
 * Collects a text element's content and its space attribute. startElement records space, and
 * attachChild takes the character data of one specific child element as the text, leaving every
 * other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTText extends ElementHandlerDefault
{
    /**
     * Set only through attachChild; stays null if the matching child never attaches.
     */
    public String _value;
    public String space;
    
    public CTText(int namespaceId, ElementNames elementId)
    {
        super( namespaceId, elementId );
    }
    
    public void setValue( String _value )
    {
        this._value = _value;
    }
    
    public void setSpace( String space )
    {
        this.space = space;
    }
    
    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException
    {
        String space = getValue( atts, "space" );
        if ( space != null )
            setSpace( space );
        super.startElement( uri, localName, qName, atts );
    }

    @Override
    public void attachChild( IElementHandler eh )
    {
        // take the character data of the matching child as this element's text
        if ( ((ElementHandlerDefault)eh).namespaceId == 16 )
        {
            // The cast assumes each attached handler is an ElementHandlerDefault, and matching
            // relies on the ElementNames declaration order, so reordering that enum changes which
            // child is taken.
            switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
            {
                case 2755:
                    setValue(((ElementHandlerDefault)eh).getCDATA());
                    // Returning skips super.attachChild, so the matched child only supplies text.
                    return;
                default:
                    break;
            }
        }
        super.attachChild( eh );
    }
}
