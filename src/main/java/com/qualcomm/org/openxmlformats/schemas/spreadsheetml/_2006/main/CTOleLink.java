/*
 * Reads the id and progId attributes of one element and keeps its single oleItems child. Together
 * with CTOleItems and CTOleItem, this forms a three-level chain: link, then item list, then items.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_OleLink complex type.</p>
 *
 */
public class CTOleLink extends ElementHandlerDefault {

    /**
     * Single-valued, so a second oleItems child would replace the first. It stays null if none
     * arrives.
     */
    public CTOleItems oleItems;
    public String id;
    public String progId;

    public CTOleLink( int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    public void setOleItems( CTOleItems val ) {
        this.oleItems = val;
    }

    public void setId( String val ) {
        this.id = val;
    }

    public void setProgId( String val ) {
        this.progId = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // Both attributes are stored as raw strings, and each is left null when absent.
        attrVal = getValue(atts, "id");
        if ( attrVal != null ) {
            setId( attrVal );
        }

        attrVal = getValue(atts, "progId");
        if ( attrVal != null ) {
            setProgId( attrVal );
        }

        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // The cast throws ClassCastException for any child handler that is not an
        // ElementHandlerDefault.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // This is an ElementNames ordinal, so reordering that enum changes which child is
                // captured here.
                case 1829: // oleItems
                    setOleItems((CTOleItems) eh);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
