/*
 * Collects the child handlers of a single element into three public fields. attachChild checks
 * each finished child's namespace index and its ElementNames ordinal, casts the child to the
 * matching type and stores it through a setter. Two of the ordinals both carry CTAudioCDTime
 * handlers, and only the ordinal decides whether a child is kept as st or as end.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTAudioCD extends ElementHandlerDefault 
{
    public CTAudioCDTime st;
    public CTAudioCDTime end;
    public CTOfficeArtExtensionList extLst;

    public CTAudioCD(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setEnd(CTAudioCDTime val)
    {
        this.end=val;
    }

    public void setExtLst(CTOfficeArtExtensionList val)
    {
        this.extLst=val;
    }

    public void setSt(CTAudioCDTime val)
    {
        this.st=val;
    }

    @Override
    public void attachChild (IElementHandler eh)
    {
        // Only children in namespace index 0 are matched. A child from any other namespace, or
        // with an ordinal that no case lists, falls through to the base class.
        if (((ElementHandlerDefault)eh).namespaceId==0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 1137:
                    this.setEnd((CTAudioCDTime)eh);
                    return;
                case 1170:
                    this.setExtLst((CTOfficeArtExtensionList)eh);
                    return;
                case 2394:
                    this.setSt((CTAudioCDTime)eh);
                    return;
            };
        }
        super.attachChild(eh);
    }
}
