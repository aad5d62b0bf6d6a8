/*
 * Handles a container element. startElement reads an optional count attribute through getLong.
 * attachChild appends each child with namespaceId 28 and ElementNames ordinal 2795 to
 * webPublishItem in arrival order, and passes all other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWebPublishItems extends ElementHandlerDefault
{
    // data
    public Long count;

    // sub-handlers definitions
    public List<CTWebPublishItem> webPublishItem;

    // constructor
    public CTWebPublishItems(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    // sub-handlers handling
    public void setWebPublishItem(CTWebPublishItem val)
    {
        // webPublishItem is null until the first matching child is attached.
        if(this.webPublishItem == null)
            this.webPublishItem = new ArrayList<CTWebPublishItem>();
        this.webPublishItem.add(val);
    }

    public void setCount(Long val)
    {
        this.count = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrValString;

        attrValString = getValue(atts, "count");

        if(attrValString != null)
        {
            // count is stored as given; nothing here compares it with the number of collected
            // items.
            setCount(getLong(attrValString));
        }

        super.startElement(uri, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        // Every attached handler must be an ElementHandlerDefault for this cast to succeed.
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            // cases are ordinals of ElementNames
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2795:
                    this.setWebPublishItem((CTWebPublishItem) eh);
                    // Returning here keeps the base class from also receiving this child.
                    return;
            }
        }
        super.attachChild(eh);
    }
}
