package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * OLAP Group Member.
 * 
 * 
 */
public class CTGroupMember extends ElementHandlerDefault
{
    /**
     * 
     * Group Member Type
     * 
     */
    public Boolean group;

    /**
     * 
     * Unique Name
     * 
     */
    public String uniqueName;

    /**
     * Has no child elements of its own, so attachChild is not overridden.
     */
    public CTGroupMember(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }


    /**
     * 
     * Sets the "group" attribute
     *         
     *
     * @param    value        the "group" attribute
     */
    public void setGroup(Boolean value)
    {
        this.group = value;
    }


    /**
     * 
     * Sets the "uniqueName" attribute
     *         
     *
     * @param    value        the "uniqueName" attribute
     */
    public void setUniqueName(String value)
    {
        this.uniqueName = value;
    }

	@Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        String value;

        // read XML attribute fields
        value = this.getValue(attributes,"group");
        // group is a boxed Boolean. An absent attribute leaves it null, which differs from false.
        if (value != null)
        {
            this.setGroup(this.getBoolean(value));
        }

        value = this.getValue(attributes,"uniqueName");
        if (value != null)
        {
            // Stores the attribute text unchanged.
            this.setUniqueName(value);
        }


        // enable sub field processing
        super.startElement(uri, localName, name, attributes);
        return;
    }


}
