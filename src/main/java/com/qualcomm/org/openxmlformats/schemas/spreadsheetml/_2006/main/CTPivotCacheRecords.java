/*
 * Collects the record children of a pivot cache records element. startElement reads the optional
 * count attribute. attachChild appends each child with ordinal 2041 in namespace 28 to r, stores
 * the child with ordinal 1170 as extLst, and passes any other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotCacheRecords extends ElementHandlerDefault {
    
    public CTExtensionList extLst;
    /**
     * Null until the first record arrives, then grows by one per record in arrival order. The
     * count attribute is kept as read and does not depend on the size of this list.
     */
    public List<CTRecord> r;
    public Long count;

    public CTPivotCacheRecords(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    /**
     * Replaces any earlier value, so only the last extension list child is kept.
     */
    public void setExtLst(CTExtensionList val) {
        this.extLst = val;
    }
    
    public void setR(CTRecord val) {
        if (this.r == null) {
            this.r = new ArrayList<CTRecord>();
        }
        this.r.add(val);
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
            case 1170:
                setExtLst((CTExtensionList)eh);
                return;
                
            case 2041:
                setR((CTRecord)eh);
                return;
                
            default: break;
            }
        }
        super.attachChild(eh);
    }

}
