/*
 * Collects the item children of an items element into a list and records the optional count
 * attribute. attachChild keeps each child handler with namespace id 28 and element id item, and
 * defers every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTItems extends ElementHandlerDefault {

    public List<CTItem> item;
    public Long count;

    public CTItems(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * This appends rather than replaces, and it creates the list on the first call, so item stays
     * null when no item child was attached. Three attached items give a list of size 3, in the
     * order attachChild received them.
     */
    public void setItem(CTItem val) {
        if (this.item == null)
            item = new ArrayList<CTItem>();

		this.item.add(val);
    }

    public void setCount(Long val) {
        count = val;
    }


    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // count is stored as read and is not compared with the number of items collected.
        String attrVal = getValue(atts, "count");
        if (attrVal != null) {
            setCount(getLong(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
        return;
    }

    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case ElementNames.ID_item:
                    setItem((CTItem) eh);
                    return;
            }

        }
        super.attachChild(eh);
    }

}
