/*
 * Reads the formatCode and numFmtId attributes of one element into fields, then lets the base
 * handler process the start event.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_NumFmt complex type.</p>
 *
 */
public class CTNumFmt extends ElementHandlerDefault {

    public String formatCode;
    /**
     * This field is a primitive, so it stays 0 when numFmtId is absent and cannot be told apart
     * from an explicit 0. formatCode, by contrast, stays null.
     */
    public long numFmtId;

    public CTNumFmt( int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    public void setFormatCode( String val ) {
        this.formatCode = val;
    }

    public void setNumFmtId( long val ) {
        this.numFmtId = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        attrVal = getValue(atts, "formatCode");
        if ( attrVal != null ) {
            setFormatCode( attrVal );
        }

        attrVal = getValue(atts, "numFmtId");
        if ( attrVal != null ) {
            // Converted with getlong, whose result feeds the primitive long setter rather than a
            // boxed Long.
            setNumFmtId( getlong(attrVal) );
        }

        super.startElement(uri, localName, qName, atts);
    }

}
