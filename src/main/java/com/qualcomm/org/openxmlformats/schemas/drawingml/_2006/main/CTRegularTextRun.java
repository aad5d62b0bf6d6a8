/*
 * Collects one text run from its child elements. attachChild keeps a namespace-0 child with
 * ordinal 2050 as the run properties rPr. It takes the character data of a child with ordinal 2490
 * as the text t, and other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRegularTextRun extends ElementHandlerDefault
{
    public CTTextCharacterProperties rPr ;
    public String t ;


    public CTRegularTextRun(int namespaceId, ElementNames elementId)
    {
         super(namespaceId, elementId);
    }


    public void setRPr(CTTextCharacterProperties val)
    {
        rPr = val ;
    }

    public void setT(String val)
    {
        t = val ;
    }


    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 0)
        {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
            case 2050:
                setRPr((CTTextCharacterProperties) eh) ;
                return ;
            case 2490:
                // Only the child's CDATA string is kept, not the child handler itself, so a second
                // such child replaces t.
                setT(((ElementHandlerDefault) eh).getCDATA()) ;
                return ;
            }
        }
        super.attachChild(eh) ;
    }
}
