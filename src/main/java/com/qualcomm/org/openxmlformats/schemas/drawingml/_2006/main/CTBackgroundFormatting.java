/*
 * Stores the child handlers of one formatting element in typed fields, one field per child kind.
 * attachChild matches a finished child by namespace index 0 and its ElementNames ordinal. It then
 * casts the child to the class paired with that ordinal and calls the setter, which overwrites any
 * earlier value. Nothing in the code makes the fill fields exclusive, so several of them can be
 * non-null at once if the input carries several fill children.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTBackgroundFormatting extends ElementHandlerDefault 
{
    public CTNoFillProperties noFill;
    public CTSolidColorFillProperties solidFill;
    public CTGradientFillProperties gradFill;
    public CTBlipFillProperties blipFill;
    public CTPatternFillProperties pattFill;
    public CTGroupFillProperties grpFill;
    public CTEffectList effectLst;
    public CTEffectContainer effectDag;

    public CTBackgroundFormatting(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setBlipFill(CTBlipFillProperties val)
    {
        this.blipFill=val;
    }

    public void setEffectDag(CTEffectContainer val)
    {
        this.effectDag=val;
    }

    public void setEffectLst(CTEffectList val)
    {
        this.effectLst=val;
    }

    public void setGradFill(CTGradientFillProperties val)
    {
        this.gradFill=val;
    }

    public void setGrpFill(CTGroupFillProperties val)
    {
        this.grpFill=val;
    }

    public void setNoFill(CTNoFillProperties val)
    {
        this.noFill=val;
    }

    public void setPattFill(CTPatternFillProperties val)
    {
        this.pattFill=val;
    }

    public void setSolidFill(CTSolidColorFillProperties val)
    {
        this.solidFill=val;
    }

    @Override
    public void attachChild (IElementHandler eh)
    {
        if (((ElementHandlerDefault)eh).namespaceId==0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // Each case returns right after its setter, so the base attachChild only sees
                // children whose namespace or ordinal is not listed.
                case 553:
                    this.setBlipFill((CTBlipFillProperties)eh);
                    return;
                // Keep each case paired with its own setter. The cast to the setter's parameter
                // type throws ClassCastException if the child handler is of another class, and
                // neighbouring ordinals such as 1111 and 1113 lead to different types.
                case 1111:
                    this.setEffectDag((CTEffectContainer)eh);
                    return;
                case 1113:
                    this.setEffectLst((CTEffectList)eh);
                    return;
                case 1327:
                    this.setGradFill((CTGradientFillProperties)eh);
                    return;
                case 1358:
                    this.setGrpFill((CTGroupFillProperties)eh);
                    return;
                case 1747:
                    this.setNoFill((CTNoFillProperties)eh);
                    return;
                case 1885:
                    this.setPattFill((CTPatternFillProperties)eh);
                    return;
                case 2354:
                    this.setSolidFill((CTSolidColorFillProperties)eh);
                    return;
            };
        }
        super.attachChild(eh);
    }
}
