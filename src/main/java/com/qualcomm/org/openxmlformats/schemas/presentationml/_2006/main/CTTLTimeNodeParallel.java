/*
 * Wraps a time node by keeping its namespace-24 cTn child, parsed as common time node data, in the
 * cTn field. Any other child goes to the base class. No attributes are read here. cTn is null
 * until that child is attached, and a second cTn overwrites the first.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTLTimeNodeParallel extends ElementHandlerDefault {

	public CTTLCommonTimeNodeData cTn;

    public CTTLTimeNodeParallel(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCTn(CTTLCommonTimeNodeData val)
    {
        cTn = val;
    }
    

    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_cTn:
                    setCTn((CTTLCommonTimeNodeData)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }




}
