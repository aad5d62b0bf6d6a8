/*
 * Gathers repeated CTPivotDimension children of a namespace-28 element into a list and records the
 * element's count attribute. startElement parses count before calling the base class. attachChild
 * appends each child with ordinal 996 in the order it arrives, and other children go to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDimensions
    extends ElementHandlerDefault
{

    /**
     * Null until the first matching child arrives, so callers must treat a null list as zero
     * entries.
     */
    public List<CTPivotDimension> dimension;
    public Long count;

    public CTDimensions(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setDimension(CTPivotDimension val) {
        if (dimension == null) {
            dimension = new ArrayList<CTPivotDimension>();
        }
        dimension.add(val);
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
            // count is kept as getLong returns it and is not compared with the list size.
            setCount(getLong(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 996:
                    setDimension((CTPivotDimension) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }

}
