package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * A single Format Action. This format action describes which dxf formats to apply
 *     to which PivotAreas.
 * 
 * 
 */
public class CTFormat extends ElementHandlerDefault
{
    /**
     * 
     * Pivot Area
     * 
     */
    public CTPivotArea pivotArea;

    /**
     * 
     * Extension List
     * 
     */
    public CTExtensionList extLst;

    /**
     * 
     * Format Action
     * 
     */
    public STFormatAction action;

    /**
     * 
     * Dxf Id
     * 
     */
    public Long dxfId;

    /**
     * Only records the namespace and element id. The attribute fields stay null until startElement
     * reads them.
     */
    public CTFormat(int namespaceId, ElementNames elementId)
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
     * Sets the "pivotArea" element
     *         
     *
     * @param    value        the "pivotArea" element
     */
    public void setPivotArea(CTPivotArea value)
    {
        this.pivotArea = value;
    }


    /**
     * 
     * Sets the "action" attribute
     *         
     *
     * @param    value        the "action" attribute
     */
    public void setAction(STFormatAction value)
    {
        this.action = value;
    }


    /**
     * 
     * Sets the "dxfId" attribute
     *         
     *
     * @param    value        the "dxfId" attribute
     */
    public void setDxfId(Long value)
    {
        this.dxfId = value;
    }

	/**
	 * Reads the attributes before calling the superclass, so they are set before any child element
	 * is handled. An attribute that is absent leaves its field null.
	 */
	@Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        String value;

        // read XML attribute fields
        value = this.getValue(attributes,"action");
        if (value != null)
        {
            // Converts the raw text into the enum with fromValue. Text that does not match a known
            // value depends on how fromValue handles it.
            this.setAction(STFormatAction.fromValue(value));
        }

        value = this.getValue(attributes,"dxfId");
        if (value != null)
        {
            this.setDxfId(this.getLong(value));
        }


        // enable sub field processing
        super.startElement(uri, localName, name, attributes);
        return;
    }

	/**
	 * Keeps the children this class knows in namespace 28 under their own fields. Any other child,
	 * or an unknown id in namespace 28, passes through to the superclass.
	 */
	@Override
    public void attachChild(IElementHandler child) {
        switch (((ElementHandlerDefault) child).namespaceId)
        {
        case 28:
            // qualified element
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
            // A second extLst replaces the first, because this field holds only one value.
            case 1170: // extLst
                this.setExtLst((CTExtensionList)child);
                return;
            case 1925: // pivotArea
                this.setPivotArea((CTPivotArea)child);
                return;
            // Breaks out of the inner switch into the outer default, which also breaks, so the
            // superclass gets the child.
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
