/*
 * Holds the text of a series, which comes either as a string reference child or as a literal v
 * child. attachChild routes children with namespace id 1 by element id, storing the strRef handler
 * itself or only the character data of v, and passes all other children to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSerTx extends ElementHandlerDefault
{
    public CTStrRef strRef;
    public String v;

    public CTSerTx(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setStrRef(CTStrRef val)
    {
        this.strRef = val;
    }

    public void setV(String val)
    {
        this.v = val;
    }

    public void attachChild(IElementHandler child)
    {
        if (((ElementHandlerDefault) child).namespaceId == 1)
        {
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
                case ElementNames.ID_strRef:
                    setStrRef((CTStrRef) child);
                    return;
                case ElementNames.ID_v:
                    // Only the v child's text is kept, not its handler, and a repeated v replaces
                    // the earlier text.
                    setV(((ElementHandlerDefault) child).getCDATA());
                    return;
                default:
                    break;
            }
        }
        super.attachChild(child);
    }

}
