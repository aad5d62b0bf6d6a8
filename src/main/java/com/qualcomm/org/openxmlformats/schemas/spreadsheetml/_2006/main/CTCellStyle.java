/*
 * Reads six attributes of one element into typed fields during startElement and keeps one
 * CTExtensionList child from attachChild. Numeric attributes go through getLong into nullable Long
 * fields, except xfId, which goes through getlong into a primitive long. Boolean attributes go
 * through getBoolean, and name is stored as the raw string.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCellStyle extends ElementHandlerDefault {
    public CTExtensionList extLst;

    public Long builtinId;

    public Boolean customBuiltin;

    public Boolean hidden;

    public Long iLevel;

    public String name;

    /**
     * Defaults to 0 when the attribute is absent, unlike builtinId and iLevel, which stay null, so
     * a caller cannot tell a missing xfId from 0.
     */
    public long xfId;

    public CTCellStyle(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * A second CTExtensionList child replaces the first, because this is a plain assignment rather
     * than a list add.
     */
    public void setExtLst(CTExtensionList val) { extLst=val; }

    public void setBuiltinId(Long val) { builtinId=val; }

    public void setCustomBuiltin(Boolean val) { customBuiltin=val; }

    public void setHidden(Boolean val) { hidden=val; }

    public void setILevel(Long val) { iLevel=val; }

    public void setName(String val) { name=val; }

    public void setXfId(long val) { xfId=val; }

    public void startElement(String uri, String lName, String qName, Attributes attrs) throws SAXException {
        String attrValue;
        // set the attributes values
        attrValue = getValue(attrs,"builtinId");
        if( attrValue != null ) setBuiltinId(getLong(attrValue));

        attrValue = getValue(attrs,"customBuiltin");
        if( attrValue != null ) setCustomBuiltin(getBoolean(attrValue));

        attrValue = getValue(attrs,"hidden");
        if( attrValue != null ) setHidden(getBoolean(attrValue));

        attrValue = getValue(attrs,"iLevel");
        if( attrValue != null ) setILevel(getLong(attrValue));

        attrValue = getValue(attrs,"name");
        if( attrValue != null ) setName(attrValue);

        attrValue = getValue(attrs,"xfId");
        if( attrValue != null ) setXfId(getlong(attrValue));

        // Runs after all six attributes are stored, so the fields are already set when the base
        // startElement is called.
        super.startElement(uri,lName,qName,attrs);
    }

    public void attachChild(IElementHandler eh) {

        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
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
