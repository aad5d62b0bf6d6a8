/*
 * Collects the CTDdeItem child handlers of one element into a list, in the order attachChild
 * receives them. It reads no attributes and relies on the inherited startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDdeItems extends ElementHandlerDefault
{
    /**
     * The list stays null until the first matching child arrives, so callers must treat null as an
     * empty collection.
     */
    public List<CTDdeItem> ddeItem;

    public CTDdeItems(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setDdeItem(CTDdeItem data)
    {
        if (ddeItem == null)
        {
            ddeItem = new ArrayList();
        }
        ddeItem.add(data);
    }

    public void attachChild(IElementHandler eh)
    {
        // Only namespace 28 with ordinal 958 is appended. Any other child falls through to the
        // base attachChild.
        switch (((ElementHandlerDefault)eh).namespaceId)
        {
        case 28:
            switch (((ElementHandlerDefault)eh).elementId.ordinal())
            {
            case 958:
                setDdeItem((CTDdeItem)eh);
                return;
            }
        }
        super.attachChild(eh);
    }
}
