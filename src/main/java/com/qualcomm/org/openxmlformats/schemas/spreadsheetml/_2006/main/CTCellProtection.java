/*
 * Reads the hidden and locked attributes of one element as Booleans when it starts, and then
 * delegates to the base handler. A missing attribute leaves its field null, so null means "not
 * given" rather than false.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCellProtection extends ElementHandlerDefault {
    public Boolean hidden;
    public Boolean locked;
    public CTCellProtection( int namespaceId, ElementNames elementId) { super( namespaceId, elementId); }
    public void setHidden(Boolean val) {hidden = val;}
    public void setLocked(Boolean val) {locked = val;}


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;
            attrVal = getValue(atts, "hidden");
            if(attrVal != null ){
                setHidden( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "locked");
            if(attrVal != null ){
                setLocked( getBoolean(attrVal) );
            }
        // Both fields are set before the base handler runs.
        super.startElement(uri, localName, qName, atts);
    }

}
