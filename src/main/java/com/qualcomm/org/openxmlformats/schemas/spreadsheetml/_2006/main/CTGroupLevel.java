package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * OLAP Group Level.
 * 
 * 
 */
public class CTGroupLevel extends ElementHandlerDefault
{
    /**
     * 
     * Groups
     * 
     */
    public CTGroups groups;

    /**
     * 
     * Extension List
     * 
     */
    public CTExtensionList extLst;

    /**
     * 
     * User defined
     * 
     */
    public Boolean user;

    /**
     * 
     * Custom Roll-Up
     * 
     */
    public Boolean customRollUp;

    /**
     * 
     * Unique Name Reference
     * 
     */
    public String uniqueName;

    /**
     * 
     * Group Level Caption
     * 
     */
    public String caption;

    /**
     * All fields start null. The Boolean attributes stay null when absent, so null is distinct
     * from false.
     */
    public CTGroupLevel(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }


    /**
     * 
     * Sets the "extLst" element
     *         
     *
     * @param    value        the "extLst" element
     */
    public void setExtLst(CTExtensionList value)
    {
        this.extLst = value;
    }


    /**
     * 
     * Sets the "groups" element
     *         
     *
     * @param    value        the "groups" element
     */
    public void setGroups(CTGroups value)
    {
        this.groups = value;
    }


    /**
     * 
     * Sets the "caption" attribute
     *         
     *
     * @param    value        the "caption" attribute
     */
    public void setCaption(String value)
    {
        this.caption = value;
    }


    /**
     * 
     * Sets the "customRollUp" attribute
     *         
     *
     * @param    value        the "customRollUp" attribute
     */
    public void setCustomRollUp(Boolean value)
    {
        this.customRollUp = value;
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


    /**
     * 
     * Sets the "user" attribute
     *         
     *
     * @param    value        the "user" attribute
     */
    public void setUser(Boolean value)
    {
        this.user = value;
    }

	/**
	 * Reads all four attributes before the superclass call, so they are set before groups or
	 * extLst attach.
	 */
	@Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        String value;

        // read XML attribute fields
        value = this.getValue(attributes,"caption");
        if (value != null)
        {
            this.setCaption(value);
        }

        value = this.getValue(attributes,"customRollUp");
        if (value != null)
        {
            // Parsed with getBoolean into a boxed Boolean. A missing attribute leaves customRollUp
            // null rather than false.
            this.setCustomRollUp(this.getBoolean(value));
        }

        value = this.getValue(attributes,"uniqueName");
        if (value != null)
        {
            // Stored as the raw attribute text.
            this.setUniqueName(value);
        }

        value = this.getValue(attributes,"user");
        if (value != null)
        {
            // Same as customRollUp: an absent user attribute stays null.
            this.setUser(this.getBoolean(value));
        }


        // enable sub field processing
        super.startElement(uri, localName, name, attributes);
        return;
    }

	/**
	 * Keeps extLst and groups in single fields. A second occurrence of either replaces the first.
	 */
	@Override
    public void attachChild(IElementHandler child) {
        switch (((ElementHandlerDefault) child).namespaceId)
        {
        case 28:
            // qualified element
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
            case 1170: // extLst
                this.setExtLst((CTExtensionList)child);
                return;
            // Ordinal 1355 is cast to CTGroups. That cast only holds if createChild produced a
            // CTGroups for this id.
            case 1355: // groups
                this.setGroups((CTGroups)child);
                return;
            default:
                break;
            }
        // Unmatched ids in namespace 28 fall through to here and then on to the superclass.
        default:
            // Unqualified fields
            break;
        }

        // get the parent class to process this child
        super.attachChild(child);
	}



}
