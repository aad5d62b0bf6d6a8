/*
 * Reads the optional showScrollbar attribute of a browse-style show element into a boxed Boolean,
 * then passes control to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("unused")
public class CTShowInfoBrowse extends ElementHandlerDefault
{

    /**
     * Remains null unless the attribute is present.
     */
    public Boolean showScrollbar;

    public CTShowInfoBrowse( int nsId, ElementNames elementId )
    {
        super( nsId, elementId );
    }

    public void setShowScrollbar(Boolean showScrollbar) {
        this.showScrollbar = showScrollbar;
    }

    @Override
    public void startElement( String namespaceURI, String sName, String qName, Attributes attrs ) throws SAXException {
        String propValue;

        propValue = getValue(attrs, "showScrollbar");
        if (propValue != null) {
            setShowScrollbar(getBoolean(propValue));
        }
        // Called after showScrollbar is set, so base processing sees the stored value.
        super.startElement( namespaceURI,sName, qName, attrs);
    }
}
