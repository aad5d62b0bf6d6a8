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
 * OLAP Group Member collection.
 * 
 * 
 */
public class CTGroupMembers extends ElementHandlerDefault
{
    /**
     * 
     * OLAP Group Member.
     * 
     */
    public List<CTGroupMember> groupMember;

    /**
     * 
     * Group Members Collection Count
     * 
     */
    public Long count;

    /**
     * groupMember and count start null.
     */
    public CTGroupMembers(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }


    /**
     * 
     * Sets the "groupMember" element
     *         
     *
     * @param    value        the "groupMember" element
     */
    public void setGroupMember(CTGroupMember value)
    {
        // Created lazily, so an element with no groupMember children leaves the list null.
        if (this.groupMember == null)
        {
            this.groupMember = new ArrayList<CTGroupMember>();
        }
        // Keeps document order. count is independent of the list size.
        this.groupMember.add(value);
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
            // Parsed with getLong. The field stays null when the attribute is missing.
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
            // Ordinal 1352 in namespace 28 is appended. Every other child goes to the superclass.
            case 1352: // groupMember
                this.setGroupMember((CTGroupMember)child);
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
