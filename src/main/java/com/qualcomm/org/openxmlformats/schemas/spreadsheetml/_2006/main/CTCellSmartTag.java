/*
 * Builds an in-memory record from one SAX element. startElement copies the deleted, type and
 * xmlBased attributes into public fields, and attachChild collects child handlers of type
 * CTCellSmartTagPr into a list. The parser calls startElement when the element opens and
 * attachChild once for each child, and any child not recognized here goes to
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCellSmartTag extends ElementHandlerDefault {
    /**
     * Null until the first matching child arrives; after that it holds every such child in arrival
     * order, duplicates included.
     */
    public List<CTCellSmartTagPr> cellSmartTagPr;

    public Boolean deleted;

    /**
     * This field is a primitive, so it reads 0 when the attribute is absent, and an explicit 0
     * looks the same.
     */
    public long type;

    public Boolean xmlBased;

    public CTCellSmartTag(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCellSmartTagPr(CTCellSmartTagPr val) { if(cellSmartTagPr==null) cellSmartTagPr=new ArrayList<>(); cellSmartTagPr.add(val); }

    public void setDeleted(Boolean val) { deleted=val; }

    public void setType(long val) { type=val; }

    public void setXmlBased(Boolean val) { xmlBased=val; }

    public void startElement(String uri, String lName, String qName, Attributes attrs) throws SAXException {
        String attrValue;
        // set the attributes values
        attrValue = getValue(attrs,"deleted");
        if( attrValue != null ) setDeleted(getBoolean(attrValue));

        attrValue = getValue(attrs,"type");
        if( attrValue != null ) setType(getlong(attrValue));

        attrValue = getValue(attrs,"xmlBased");
        if( attrValue != null ) setXmlBased(getBoolean(attrValue));

        super.startElement(uri,lName,qName,attrs);
    }

    public void attachChild(IElementHandler eh) {

        // Only children with namespaceId 28 and ElementNames ordinal 687 are kept here, so the
        // match depends on the declaration order of that enum.
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 687 : {
                    this.setCellSmartTagPr((CTCellSmartTagPr)eh);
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
