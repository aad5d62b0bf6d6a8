/*
 * Holds one element's r attribute as an unparsed string and gathers its CTCellSmartTag children,
 * each of which in turn gathers CTCellSmartTagPr entries, giving a three-level tree. startElement
 * must run before r is read, and attachChild receives each child handler one at a time.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCellSmartTags extends ElementHandlerDefault {
    public List<CTCellSmartTag> cellSmartTag;

    public String r;

    public CTCellSmartTags(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The list is created lazily, so cellSmartTag stays null when no matching child arrives, while
     * an element with three such children ends with a list of size 3.
     */
    public void setCellSmartTag(CTCellSmartTag val) { if(cellSmartTag==null) cellSmartTag=new ArrayList<>(); cellSmartTag.add(val); }

    public void setR(String val) { r=val; }

    public void startElement(String uri, String lName, String qName, Attributes attrs) throws SAXException {
        String attrValue;
        // set the attributes values
        attrValue = getValue(attrs,"r");
        if( attrValue != null ) setR(attrValue);

        super.startElement(uri,lName,qName,attrs);
    }

    public void attachChild(IElementHandler eh) {

        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 686 : {
                    this.setCellSmartTag((CTCellSmartTag)eh);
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
