/*
 * Gathers the reference children of one element. startElement reads the optional count attribute,
 * and attachChild appends each child with ordinal 2085 in namespace 28 to a list. Any other child
 * goes to the base class, and creating the child handlers is left to the inherited createChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotAreaReferences extends ElementHandlerDefault {
    
    public List<CTPivotAreaReference> reference;
    /**
     * Null when the count attribute is absent. The value is stored as read and is not compared
     * with the list size.
     */
    public Long count;
  
    public CTPivotAreaReferences(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    /**
     * Creates the list lazily, so reference is null when no child arrived. Each call appends,
     * keeping the arrival order.
     */
    public void setReference(CTPivotAreaReference val) {
        if (this.reference == null) {
            this.reference = new ArrayList<CTPivotAreaReference>();
        }
        this.reference.add(val);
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
            case 2085:
                setReference((CTPivotAreaReference)eh);
                return;
                
            default: break;
            }
        }
        super.attachChild(eh);
    }

}
