/*
 * Holds a string reference: the formula text from the f child, a CTStrData cache of its values,
 * and an extension list. attachChild routes children with namespace id 1 by element id and passes
 * everything else to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTStrRef extends ElementHandlerDefault
{
    /**
     * Keeps only the character data of the f child, not the child handler, and stays null when no
     * f child is attached.
     */
    public String f;
    public CTStrData strCache;
    public CTExtensionList extLst;

    public CTStrRef(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTExtensionList val)
    {
        this.extLst = val;
    }

    public void setF(String val)
    {
        this.f = val;
    }

    public void setStrCache(CTStrData val)
    {
        this.strCache = val;
    }

    public void attachChild(IElementHandler child)
    {
        if (((ElementHandlerDefault) child).namespaceId == 1)
        {
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
                case ElementNames.ID_extLst:
                    setExtLst((CTExtensionList) child);
                    return;
                case ElementNames.ID_f:
                    // A repeated f child replaces the earlier formula text.
                    setF(((ElementHandlerDefault) child).getCDATA());
                    return;
                case ElementNames.ID_strCache:
                    // The strCache handler is stored as a whole, so its pt list and ptCount are
                    // read through this field.
                    setStrCache((CTStrData) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(child);
    }

}
