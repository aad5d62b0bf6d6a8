/*
 * Gathers the pivot-area children of a pivot-areas element. The optional count attribute is parsed
 * in startElement, and attachChild appends each child whose ordinal is 1925 in namespace 28 to
 * pivotArea, passing any other child to the base class. Creating the child handlers is left to the
 * inherited createChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotAreas extends ElementHandlerDefault {
    
    public List<CTPivotArea> pivotArea;
    public Long count;

    public CTPivotAreas(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    /**
     * Appends in arrival order. The list is allocated on first use, so it stays null rather than
     * empty when there are no children.
     */
    public void setPivotArea(CTPivotArea val) {
        if (this.pivotArea == null) {
            this.pivotArea = new ArrayList<CTPivotArea>();
        }
        this.pivotArea.add(val);
    }
    
    public void setCount(Long val) {
        this.count = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        attrVal = getValue(atts, "count"); 
        if (attrVal != null) { 
            setCount(getLong(attrVal)); 
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 1925:
                setPivotArea((CTPivotArea)eh);
                return;
                
            default: break;
            }
        }
        super.attachChild(eh);
    }

}
