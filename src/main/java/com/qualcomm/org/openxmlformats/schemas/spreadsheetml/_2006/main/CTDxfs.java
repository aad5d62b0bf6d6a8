/*
 * Collects CTDxf children of a namespace-28 element into a list, in the order attachChild receives
 * them, and records the count attribute parsed in startElement. Children with an ordinal other
 * than 1100, or from another namespace, go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDxfs
    extends ElementHandlerDefault
{

    /**
     * Created lazily by setDxf. Null means no CTDxf child was attached.
     */
    public List<CTDxf> dxf;
    public Long count;

    public CTDxfs(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setDxf(CTDxf val) {
        if (dxf == null) {
            dxf = new ArrayList<CTDxf>();
        }
        dxf.add(val);
    }

    public void setCount(Long val) {
        count = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "count");
        if (attrVal!= null) {
            // The parsed count is stored as is: a count of 3 with two dxf entries is kept
            // unchanged.
            setCount(getLong(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 1100:
                    setDxf((CTDxf) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }

}
