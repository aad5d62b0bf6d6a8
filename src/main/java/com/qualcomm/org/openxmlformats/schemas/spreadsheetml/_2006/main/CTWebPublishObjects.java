/*
 * Handles a container element. An optional count attribute is read through getLong into a nullable
 * Long. attachChild appends each child with namespaceId 28 and ElementNames ordinal 2797 to
 * webPublishObject in arrival order, and passes other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWebPublishObjects extends ElementHandlerDefault
{
    // data
    public Long count;

    // sub-handlers definitions
    public List<CTWebPublishObject> webPublishObject;

    // constructor
    public CTWebPublishObjects(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    // sub-handlers handling
    public void setWebPublishObject(CTWebPublishObject val)
    {
        // The list is created lazily, so it is null, not empty, if no matching child arrives.
        if(this.webPublishObject == null)
            this.webPublishObject = new ArrayList<CTWebPublishObject>();
        this.webPublishObject.add(val);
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
            // count is kept as written and is not checked against the size of webPublishObject.
            setCount(getLong(attrValString));
        }

        super.startElement(uri, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        // Any attached handler must extend ElementHandlerDefault, or this cast throws
        // ClassCastException.
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            // cases are ordinals of ElementNames
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2797:
                    this.setWebPublishObject((CTWebPublishObject) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
