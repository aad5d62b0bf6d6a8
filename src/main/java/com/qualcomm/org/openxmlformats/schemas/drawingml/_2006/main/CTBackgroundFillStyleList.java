/*
 * Accumulates fill child handlers in one list, in the order the parser attaches them. The six
 * ordinals accepted here are the same six that CTBackgroundFormatting sends to its separate fill
 * fields. In this class, repeated or mixed fill kinds are all kept rather than replacing one
 * another.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTBackgroundFillStyleList extends ElementHandlerDefault 
{
    /**
     * Stays null until the first matching child arrives, so callers have to treat null as an empty
     * list.
     */
    public List<ElementHandlerDefault> egFillProperties;

    public CTBackgroundFillStyleList(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setEgFillProperties(ElementHandlerDefault val)
    {
        // The list is created on the first add. For example, children with ordinals 2354 and then
        // 553 give a two-element list in that order.
        if (egFillProperties == null)
            egFillProperties = new ArrayList<ElementHandlerDefault>();

        egFillProperties.add(val);
    }

    @Override
    public void attachChild (IElementHandler eh)
    {
        if (((ElementHandlerDefault)eh).namespaceId==0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 553:
                    this.setEgFillProperties((ElementHandlerDefault)eh);
                    return;
                case 1327:
                    this.setEgFillProperties((ElementHandlerDefault)eh);
                    return;
                case 1358:
                    this.setEgFillProperties((ElementHandlerDefault)eh);
                    return;
                case 1747:
                    this.setEgFillProperties((ElementHandlerDefault)eh);
                    return;
                case 1885:
                    this.setEgFillProperties((ElementHandlerDefault)eh);
                    return;
                case 2354:
                    this.setEgFillProperties((ElementHandlerDefault)eh);
                    return;
            };
        }
        super.attachChild(eh);
    }
}
