/*
 * Gathers CTCellStyle children into a list and reads a count attribute, giving a collection of
 * style records that are each parsed by their own handler. count is stored as read, and nothing
 * here checks it against cellStyle.size().
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCellStyles extends ElementHandlerDefault {
    public List<CTCellStyle> cellStyle;

    public Long count;

    public CTCellStyles(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The list is created on first add, so it is null for an element with no matching children;
     * for example, two such children give a list of size 2.
     */
    public void setCellStyle(CTCellStyle val) { if(cellStyle==null) cellStyle=new ArrayList<>(); cellStyle.add(val); }

    public void setCount(Long val) { count=val; }

    public void startElement(String uri, String lName, String qName, Attributes attrs) throws SAXException {
        String attrValue;
        // set the attributes values
        attrValue = getValue(attrs,"count");
        if( attrValue != null ) setCount(getLong(attrValue));

        super.startElement(uri,lName,qName,attrs);
    }

    public void attachChild(IElementHandler eh) {

        // A child from any namespaceId other than 28 skips the switch and goes straight to the
        // inherited handling.
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 689 : {
                    this.setCellStyle((CTCellStyle)eh);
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
