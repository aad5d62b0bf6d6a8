/*
 * Reads the optional restart attribute of a kiosk-style show element through getLong into a Long
 * field, then hands over to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("unused")
public class CTShowInfoKiosk extends ElementHandlerDefault
{
    /**
     * Remains null when restart is absent, which keeps an absent value separate from any parsed
     * number.
     */
    public Long restart;

    public CTShowInfoKiosk( int nsId, ElementNames elementId )
    {
        super( nsId, elementId );
    }

    public void setRestart(Long restart) {
        this.restart = restart;
    }
    @Override
    public void startElement( String namespaceURI, String sName, String qName, Attributes attrs ) throws SAXException {
        String propValue;

        propValue = getValue(attrs, "restart");
        if (propValue != null) {
            setRestart(getLong(propValue));
        }
        // Runs after restart is stored.
        super.startElement( namespaceURI,sName, qName, attrs);
    }
}
