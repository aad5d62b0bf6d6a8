/*
 * Reads five attributes of an input cell element: deleted and undone as boxed booleans, numFmtId
 * as a Long, and r and val kept as raw strings with no parsing. A missing attribute leaves its
 * field null. The base handler's startElement runs last.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTInputCells extends ElementHandlerDefault  {

    public Boolean deleted;
    public Long numFmtId;
    public String r;
    public Boolean undone;
    /**
     * Shares its name with setVal's parameter, which is why setVal assigns through this.
     */
    public String val;
    
    public CTInputCells(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    public void setDeleted( Boolean val) {
        deleted = val;
    }

    public void setNumFmtId( Long val) {
        numFmtId = val;
    }

    public void setR( String val) {
        r = val;
    }

    public void setUndone( Boolean val) {
        undone = val;
    }

    public void setVal( String val) {
        // Without this, the assignment would target the parameter and the field would stay null.
        this.val = val;
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {

        String attrVal = getValue( atts, "deleted" );
        if ( attrVal != null ) setDeleted(getBoolean( attrVal ) );

        attrVal = getValue( atts, "numFmtId" );
        if ( attrVal != null ) setNumFmtId(getLong( attrVal ) );

        // r and val are stored as text; any conversion is left to the code that reads the fields.
        attrVal = getValue( atts, "r" );
        if ( attrVal != null ) setR(attrVal );

        attrVal = getValue( atts, "undone" );
        if ( attrVal != null ) setUndone(getBoolean( attrVal ) );

        attrVal = getValue( atts, "val" );
        if ( attrVal != null ) setVal(attrVal );

        super.startElement( uri, localName, qName, atts );
    }
}
