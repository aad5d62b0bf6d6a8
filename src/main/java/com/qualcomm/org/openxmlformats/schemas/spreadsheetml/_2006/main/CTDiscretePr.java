/*
 * Builds a list of CTIndex children and stores the count attribute of a namespace-28 element.
 * createChild creates a CTIndex for ordinal 2838, and attachChild casts a child with that same
 * ordinal back and appends it, so the two switches must stay in step. All other children go to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDiscretePr
    extends ElementHandlerDefault
{

    /**
     * Created on the first append and stays null when no child with ordinal 2838 was attached.
     * Duplicates are kept, in the order they are attached.
     */
    public List<CTIndex> x;
    public Long count;

    public CTDiscretePr(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setX(CTIndex val) {
        if (x == null) {
            x = new ArrayList<CTIndex>();
        }
        x.add(val);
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
            // When count is absent the field stays null. The value is not checked against
            // x.size().
            setCount(getLong(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 2838:
                    setX((CTIndex) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 28) {
            switch (elementId.ordinal()) {
                case 2838:
                    return new CTIndex(28, elementId);
            }
        }
        return super.createChild(namespaceId, elementId);
    }

}
