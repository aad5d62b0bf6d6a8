/*
 * Holds the from and to marker children and three attributes for one anchor element. Children are
 * accepted only when their namespaceId is 7, not the 28 used elsewhere in this package, and the
 * marker type comes from the spreadsheetdrawing package. Attribute fields stay null when their
 * attribute is absent.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTMarker;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_ObjectAnchor complex type.</p>
 *
 */
public class CTObjectAnchor extends ElementHandlerDefault {

    /**
     * Single-valued, so a second from child replaces the first; to behaves the same way.
     */
    public CTMarker from;
    public CTMarker to;
    public Boolean moveWithCells;
    public Boolean sizeWithCells;
    /**
     * Filled from the hyphenated attribute name z-order, so the lookup key must keep the hyphen
     * even though the field name drops it.
     */
    public Long zOrder;

    public CTObjectAnchor( int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    public void setFrom( CTMarker val ) {
        this.from = val;
    }

    public void setTo( CTMarker val ) {
        this.to = val;
    }

    public void setMoveWithCells( Boolean val ) {
        this.moveWithCells = val;
    }

    public void setSizeWithCells( Boolean val ) {
        this.sizeWithCells = val;
    }

    public void setZOrder( Long val ) {
        this.zOrder = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        attrVal = getValue(atts, "moveWithCells");
        if ( attrVal != null ) {
            setMoveWithCells( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "sizeWithCells");
        if ( attrVal != null ) {
            setSizeWithCells( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "z-order");
        if ( attrVal != null ) {
            setZOrder( getLong(attrVal) );
        }

        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Only namespace 7 is checked. A marker arriving under another namespace skips both cases
        // and goes to the base class.
        if (((ElementHandlerDefault) eh).namespaceId == 7) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Both cases cast to CTMarker, so the ordinal alone decides whether a marker
                // becomes from or to. That ordinal follows the declaration order of ElementNames.
                case 1307: // from
                    setFrom((CTMarker) eh);
                    return;
                case 2651: // to
                    setTo((CTMarker) eh);
                    return;
                default:
                    break;
            }
        }

        // Any child not matched above, from any namespace, is handed to the base attachChild.
        super.attachChild(eh);
    }

}
