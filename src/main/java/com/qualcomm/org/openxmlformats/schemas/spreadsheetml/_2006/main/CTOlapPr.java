/*
 * Reads nine optional attributes of one element into boxed fields and then delegates the start
 * event to the base handler. Seven of the attributes become Booleans, localConnection is kept as a
 * string, and rowDrillCount is converted with getLong. No attachChild override exists, so every
 * child element is handled entirely by the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_OlapPr complex type.</p>
 *
 */
public class CTOlapPr extends ElementHandlerDefault {

    /**
     * Each field starts null and is set only when its attribute is present, so null means absent
     * rather than false or zero.
     */
    public Boolean local;
    public String localConnection;
    public Boolean localRefresh;
    /**
     * Boxed Long from getLong; it stays null when rowDrillCount is missing, so callers must check
     * before unboxing.
     */
    public Long rowDrillCount;
    public Boolean sendLocale;
    public Boolean serverFill;
    public Boolean serverFont;
    public Boolean serverFontColor;
    public Boolean serverNumberFormat;

    public CTOlapPr( int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    public void setLocal( Boolean val ) {
        this.local = val;
    }

    public void setLocalConnection( String val ) {
        this.localConnection = val;
    }

    public void setLocalRefresh( Boolean val ) {
        this.localRefresh = val;
    }

    public void setRowDrillCount( Long val ) {
        this.rowDrillCount = val;
    }

    public void setSendLocale( Boolean val ) {
        this.sendLocale = val;
    }

    public void setServerFill( Boolean val ) {
        this.serverFill = val;
    }

    public void setServerFont( Boolean val ) {
        this.serverFont = val;
    }

    public void setServerFontColor( Boolean val ) {
        this.serverFontColor = val;
    }

    public void setServerNumberFormat( Boolean val ) {
        this.serverNumberFormat = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // These lookups are independent, so their order does not matter. An absent attribute
        // leaves its field as it was.
        attrVal = getValue(atts, "local");
        if ( attrVal != null ) {
            setLocal( getBoolean(attrVal) );
        }

        // The localConnection text is stored unchanged.
        attrVal = getValue(atts, "localConnection");
        if ( attrVal != null ) {
            setLocalConnection( attrVal );
        }

        attrVal = getValue(atts, "localRefresh");
        if ( attrVal != null ) {
            setLocalRefresh( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "rowDrillCount");
        if ( attrVal != null ) {
            setRowDrillCount( getLong(attrVal) );
        }

        attrVal = getValue(atts, "sendLocale");
        if ( attrVal != null ) {
            setSendLocale( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "serverFill");
        if ( attrVal != null ) {
            setServerFill( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "serverFont");
        if ( attrVal != null ) {
            setServerFont( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "serverFontColor");
        if ( attrVal != null ) {
            setServerFontColor( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "serverNumberFormat");
        if ( attrVal != null ) {
            setServerNumberFormat( getBoolean(attrVal) );
        }

        // Delegation comes after all nine fields are set. Because attachChild is not overridden,
        // children are routed by the base class alone.
        super.startElement(uri, localName, qName, atts);
    }

}
