package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * 
 * Future Metadata Block
 * 
 * 
 */
public class CTFutureMetadataBlock extends ElementHandlerDefault
{
    /**
     * 
     * Extension List
     * 
     */
    public CTExtensionList extLst;

    /**
     * Has no attributes of its own, so there is no startElement override.
     */
    public CTFutureMetadataBlock(int namespaceId, ElementNames elementId)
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
	 * Only an extLst child in namespace 28 is kept here. Anything else is handed to the
	 * superclass.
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
                // The field holds one value, so a later extLst replaces an earlier one.
                this.setExtLst((CTExtensionList)child);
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
