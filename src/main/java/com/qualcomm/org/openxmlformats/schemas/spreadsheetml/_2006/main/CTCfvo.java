/*
 * Reads gte as a Boolean, type through STCfvoType.fromValue, and val as an unconverted string,
 * then accepts one CTExtensionList child. val is kept as text, with no parsing done here.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCfvo extends ElementHandlerDefault {
    public CTExtensionList extLst;

    public Boolean gte;

    public STCfvoType type;

    /**
     * Set only from the attribute, so a missing val attribute leaves this field null.
     */
    public String val;

    public CTCfvo(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTExtensionList val) { extLst=val; }

    public void setGte(Boolean val) { gte=val; }

    public void setType(STCfvoType val) { type=val; }

    /**
     * The parameter shadows the field, which is why the assignment needs the explicit this.val.
     */
    public void setVal(String val) { this.val=val; }

    public void startElement(String uri, String lName, String qName, Attributes attrs) throws SAXException {
        String attrValue;
        // set the attributes values
        attrValue = getValue(attrs,"gte");
        if( attrValue != null ) setGte(getBoolean(attrValue));

        attrValue = getValue(attrs,"type");
        // The raw attribute string goes straight to STCfvoType.fromValue, unlike gte, which goes
        // through the base class's getBoolean.
        if( attrValue != null ) setType(STCfvoType.fromValue(attrValue));

        attrValue = getValue(attrs,"val");
        if( attrValue != null ) setVal(attrValue);

        super.startElement(uri,lName,qName,attrs);
    }

    public void attachChild(IElementHandler eh) {

        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // A repeated extLst child overwrites the earlier one, because extLst is a single
                // field.
                case 1170 : {
                    this.setExtLst((CTExtensionList)eh);
                    break;
                }
                default : {
                    super.attachChild(eh);
                    break;
                }
            }
        } else {
            super.attachChild(eh);
        }
    }
}
