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
 * OLAP Group Level collection.
 * 
 * 
 */
public class CTGroupLevels extends ElementHandlerDefault
{
    /**
     * 
     * OLAP Group Level.
     * 
     */
    public List<CTGroupLevel> groupLevel;

    /**
     * 
     * Group Level Collection Count
     * 
     */
    public Long count;

    /**
     * groupLevel and count start null.
     */
    public CTGroupLevels(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }


    /**
     * 
     * Sets the "groupLevel" element
     *         
     *
     * @param    value        the "groupLevel" element
     */
    public void setGroupLevel(CTGroupLevel value)
    {
        // Created on the first groupLevel child, so an empty collection keeps groupLevel null.
        if (this.groupLevel == null)
        {
            this.groupLevel = new ArrayList<CTGroupLevel>();
        }
        // Appends in document order. count is kept as read and is never checked against the list
        // size.
        this.groupLevel.add(value);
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
            // count is a boxed Long, so a missing attribute stays null rather than zero.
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
            // Ordinal 1350 is the only child kept here. Others reach the superclass.
            case 1350: // groupLevel
                this.setGroupLevel((CTGroupLevel)child);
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
