/*
 * Collects the children of an element without reading any attributes. attachChild keeps the
 * handler with namespaceId 28 and ordinal 1170 as extLst, appends those with ordinal 2777 to
 * volType, and passes everything else to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTVolTypes extends ElementHandlerDefault
{
    // sub-handlers definitions
    public CTExtensionList extLst;
    public List<CTVolType> volType;

    // constructor
    public CTVolTypes(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    // sub-handlers handling
    public void setExtLst(CTExtensionList val)
    {
        // This is a single slot, so a second extension-list child replaces the first.
        this.extLst = val;
    }

    public void setVolType(CTVolType val)
    {
        // volType is null until the first matching child, after which children accumulate in
        // attach order.
        if(this.volType == null)
            this.volType = new ArrayList<CTVolType>();
        this.volType.add(val);
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            // cases are ordinals of ElementNames
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1170:
                    this.setExtLst((CTExtensionList) eh);
                    return;
                case 2777:
                    this.setVolType((CTVolType) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
