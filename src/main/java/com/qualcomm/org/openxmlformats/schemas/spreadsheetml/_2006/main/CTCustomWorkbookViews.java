/*
 * Collects custom workbook view children while the element tree is parsed: attachChild keeps each
 * CTCustomWorkbookView child in a list and hands any other child to the inherited handling.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCustomWorkbookViews extends ElementHandlerDefault
{

    /**
     * Null until the first matching child arrives, so an element with no such children leaves it
     * null rather than empty. Items stay in the order they were attached.
     */
    public List<CTCustomWorkbookView> customWorkbookView;

    public CTCustomWorkbookViews(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setCustomWorkbookView(CTCustomWorkbookView val)
    {
        if (this.customWorkbookView == null)
            this.customWorkbookView = new ArrayList<CTCustomWorkbookView>();
        this.customWorkbookView.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 28)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 881:
                    setCustomWorkbookView((CTCustomWorkbookView) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
