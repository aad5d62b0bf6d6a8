package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * OLAP Group collection.
 * 
 * 
 */
public class CTGroups extends ElementHandlerDefault
{
    /**
     * 
     * OLAP Group
     * 
     */
    public List<CTLevelGroup> group;

    /**
     * 
     * Group Collection Count
     * 
     */
    public Long count;

    /**
     * group and count start null.
     */
    public CTGroups(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }


    /**
     * 
     * Sets the "group" element
     *         
     *
     * @param    value        the "group" element
     */
    public void setGroup(CTLevelGroup value)
    {
        // Created on the first group child, so a collection with no groups leaves group null.
        if (this.group == null)
        {
            this.group = new ArrayList<CTLevelGroup>();
        }
        // The list holds CTLevelGroup objects in document order. count is never checked against
        // its size.
        this.group.add(value);
    }


    /**
     * 
     * Sets the "count" attribute
     *         
     *
     * @param    value        the "count" attribute
     */
    public void setCount(Long value)
    {
        this.count = value;
    }

	@Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        String value;

        // read XML attribute fields
        value = this.getValue(attributes,"count");
        if (value != null)
        {
            // count is a boxed Long, so null means the attribute was absent.
            this.setCount(this.getLong(value));
        }


        // enable sub field processing
        super.startElement(uri, localName, name, attributes);
        return;
    }

	@Override
    public void attachChild(IElementHandler child) {
        switch (((ElementHandlerDefault) child).namespaceId)
        {
        case 28:
            // qualified element
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
            // The cast to CTLevelGroup relies on createChild having built that type for ordinal
            // 1346.
            case 1346: // group
                this.setGroup((CTLevelGroup)child);
                return;
            default:
                break;
            }
        default:
            // Unqualified fields
            break;
        }

        // get the parent class to process this child
        super.attachChild(child);
	}



}
