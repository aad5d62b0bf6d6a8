/*
 * Stores the twelve optional attributes of one element and its single anchor child. Three of the
 * attributes are kept as raw strings and nine are converted with getBoolean. startElement fills
 * every attribute field before delegating, and attachChild keeps only the anchor child from
 * namespace 28. Any field whose attribute or child did not appear stays null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_ObjectPr complex type.</p>
 *
 */
public class CTObjectPr extends ElementHandlerDefault {

    /**
     * Holds one anchor only; if a second anchor child arrives, it replaces the first.
     */
    public CTObjectAnchor anchor;
    /**
     * altText, id and macro are stored verbatim, with no conversion or trimming applied here.
     */
    public String altText;
    public Boolean autoFill;
    public Boolean autoLine;
    public Boolean autoPict;
    public Boolean dde;
    public Boolean defaultSize;
    public Boolean disabled;
    public String id;
    public Boolean locked;
    public String macro;
    public Boolean print;
    public Boolean uiObject;

    public CTObjectPr( int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    public void setAnchor( CTObjectAnchor val ) {
        this.anchor = val;
    }

    public void setAltText( String val ) {
        this.altText = val;
    }

    public void setAutoFill( Boolean val ) {
        this.autoFill = val;
    }

    public void setAutoLine( Boolean val ) {
        this.autoLine = val;
    }

    public void setAutoPict( Boolean val ) {
        this.autoPict = val;
    }

    public void setDde( Boolean val ) {
        this.dde = val;
    }

    public void setDefaultSize( Boolean val ) {
        this.defaultSize = val;
    }

    public void setDisabled( Boolean val ) {
        this.disabled = val;
    }

    public void setId( String val ) {
        this.id = val;
    }

    public void setLocked( Boolean val ) {
        this.locked = val;
    }

    public void setMacro( String val ) {
        this.macro = val;
    }

    public void setPrint( Boolean val ) {
        this.print = val;
    }

    public void setUiObject( Boolean val ) {
        this.uiObject = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // The lookups do not depend on each other's results. Reordering them is harmless, and a
        // missing attribute leaves its field untouched.
        attrVal = getValue(atts, "altText");
        if ( attrVal != null ) {
            setAltText( attrVal );
        }

        attrVal = getValue(atts, "autoFill");
        if ( attrVal != null ) {
            setAutoFill( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "autoLine");
        if ( attrVal != null ) {
            setAutoLine( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "autoPict");
        if ( attrVal != null ) {
            setAutoPict( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "dde");
        if ( attrVal != null ) {
            setDde( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "defaultSize");
        if ( attrVal != null ) {
            setDefaultSize( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "disabled");
        if ( attrVal != null ) {
            setDisabled( getBoolean(attrVal) );
        }

        // Looked up under the bare name id, the same key CTOleLink uses for its own id field.
        attrVal = getValue(atts, "id");
        if ( attrVal != null ) {
            setId( attrVal );
        }

        attrVal = getValue(atts, "locked");
        if ( attrVal != null ) {
            setLocked( getBoolean(attrVal) );
        }

        // macro is stored as text only; nothing here interprets or runs it.
        attrVal = getValue(atts, "macro");
        if ( attrVal != null ) {
            setMacro( attrVal );
        }

        attrVal = getValue(atts, "print");
        if ( attrVal != null ) {
            setPrint( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "uiObject");
        if ( attrVal != null ) {
            setUiObject( getBoolean(attrVal) );
        }

        // The base handler receives the event only after all twelve attributes are stored.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // The cast throws ClassCastException for a child that is not an ElementHandlerDefault. The
        // case number is an ElementNames ordinal, so it shifts if that enum is reordered.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 408: // anchor
                    setAnchor((CTObjectAnchor) eh);
                    return;
                // Any child other than the anchor goes to the base attachChild.
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }

}
