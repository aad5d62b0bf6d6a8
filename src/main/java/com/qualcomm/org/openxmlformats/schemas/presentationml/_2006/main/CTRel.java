/*
 * Holds a slide relationship id: startElement copies the optional id attribute verbatim into the
 * id field and then lets ElementHandlerDefault continue. No child handling is overridden.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Slide Relationship Id.
 *
 */
@SuppressWarnings("unused")
public class CTRel extends ElementHandlerDefault
{
    /**
     * Raw attribute text; it stays null when the element has no id attribute.
     */
    public String id;

    public CTRel( int nsId, ElementNames elementId )
    {
        super( nsId, elementId );
    }

    public void setId(String val) {
        id = val;
    }

    @Override
    public void startElement( String namespaceURI, String sName, String qName, Attributes attrs ) throws SAXException {
        String propValue;

        propValue = getValue(attrs,"id");
        if( propValue != null ) {
            setId(propValue);
        }
        // Runs after id is stored, so the base logic can read it.
        super.startElement( namespaceURI,sName, qName, attrs);
    }
}
