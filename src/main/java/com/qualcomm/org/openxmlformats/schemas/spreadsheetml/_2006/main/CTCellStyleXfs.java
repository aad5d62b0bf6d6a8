/*
 * Collects the CTXf children of one element into a list and records its count attribute as a
 * nullable Long. Nothing here compares the stored count with the list length, so the two can
 * differ.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCellStyleXfs extends ElementHandlerDefault {
    public List<CTXf> xf;

    public Long count;

    public CTCellStyleXfs(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Appends in arrival order and allocates the list on first use; with no matching child, xf
     * stays null rather than empty.
     */
    public void setXf(CTXf val) { if(xf==null) xf=new ArrayList<>(); xf.add(val); }

    public void setCount(Long val) { count=val; }

    public void startElement(String uri, String lName, String qName, Attributes attrs) throws SAXException {
        String attrValue;
        // set the attributes values
        attrValue = getValue(attrs,"count");
        if( attrValue != null ) setCount(getLong(attrValue));

        super.startElement(uri,lName,qName,attrs);
    }

    public void attachChild(IElementHandler eh) {

        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // Children are matched by the ordinal of their ElementNames constant, so
                // reordering that enum would change which children land here.
                case 2842 : {
                    this.setXf((CTXf)eh);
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
