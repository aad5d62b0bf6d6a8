/*
 * Gathers three attributes, read at element start, and up to three child handlers, attached
 * afterwards. startElement converts 'dirty' and 'fldLock' through ST_OnOff and 'fldCharType'
 * through STFldCharType. attachChild routes namespace-35 ordinals 1189, 1234 and 1796 to ffData,
 * fldData and numberingChange. Since a SAX start event comes before its children's events, the
 * attribute fields are filled before any child is attached.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFldChar extends ElementHandlerDefault {
    /**
     * Each of these slots holds a single child, so a repeated child with the same ordinal replaces
     * the earlier one.
     */
    public CTFFData ffData;
    public CTText fldData;
    public CTTrackChangeNumbering numberingChange;
    public ST_OnOff dirty;
    public STFldCharType fldCharType;
    public ST_OnOff fldLock;
    
    public CTFldChar(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setFfData(CTFFData val) { ffData = val; }

    public void setFldData(CTText val) { fldData = val; }
    public void setNumberingChange(CTTrackChangeNumbering val) { numberingChange = val; }
 
    public void setDirty(ST_OnOff val) { dirty = val; }

	public void setFldCharType(STFldCharType val) { fldCharType = val; }
    
    public void setFldLock(ST_OnOff val) { fldLock = val; }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    	String tempStr;
        // Each attribute is checked for null separately, so a missing one leaves its field null
        // while the others are still set.
        tempStr = getValue(atts, "dirty"); 
        if (tempStr != null)
        	setDirty(ST_OnOff.fromValue(tempStr));
        tempStr = getValue(atts, "fldCharType");
        if (tempStr != null)
        	setFldCharType(STFldCharType.fromValue(tempStr));
        tempStr = getValue(atts, "fldLock");
        if (tempStr != null)
        	setFldLock(ST_OnOff.fromValue(tempStr));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler handler) {
        switch (((ElementHandlerDefault) handler).namespaceId) {
            case 35:
                switch (((ElementHandlerDefault) handler).elementId.ordinal()) {
                    // ffData receives the whole CTFFData handler, so that handler's mixed child
                    // list is reachable through this field.
                    case 1189:
                        setFfData((CTFFData)handler);
                        break;
                    case 1234:
                        setFldData((CTText)handler);
                        break;
                    case 1796:
                        setNumberingChange((CTTrackChangeNumbering)handler);
                        break;
                    default:
                        super.attachChild(handler);
                        break;
                }
                break;
            default:
                super.attachChild(handler);
                break;
        }
    }
}
