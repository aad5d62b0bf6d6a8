/*
 * Gathers the conditional formatting entries of one container element. attachChild appends each
 * child with namespace id 60 and element ordinal 810 to a list in document order, and passes any
 * other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTConditionalFormattings extends ElementHandlerDefault
{
    /**
     * Null until the first matching child arrives; repeated children are all kept, each as its own
     * entry.
     */
    public List<CTConditionalFormatting> conditionalFormatting;

    public CTConditionalFormattings(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setConditionalFormatting(CTConditionalFormatting val)
    {
        if(this.conditionalFormatting == null)
        {
            this.conditionalFormatting = new ArrayList<CTConditionalFormatting>();
        }
        this.conditionalFormatting.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        switch(((ElementHandlerDefault)eh).namespaceId)
        {
            case 60:
                switch(((ElementHandlerDefault)eh).elementId.ordinal())
                {
                    case 810:
                        setConditionalFormatting((CTConditionalFormatting)eh);
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }
}
