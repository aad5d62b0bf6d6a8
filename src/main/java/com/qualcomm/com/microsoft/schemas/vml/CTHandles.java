/*
 * Collects child handlers into an ordered list. attachChild sends children with namespaceId 29 and
 * elementId ordinal 1368 into h, cast to CTH, and passes every other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTHandles extends ElementHandlerDefault {
    public List<CTH> h;

    public CTHandles(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Creates the list on first use, so h stays null until a matching child arrives; repeats are
     * kept in arrival order.
     */
    public void setH(CTH val) {
        if (h == null)
            h = new ArrayList<CTH>();
        h.add(val);
    }


    @Override
    public void attachChild(IElementHandler eh) {
        switch(((ElementHandlerDefault)eh).namespaceId) {
            case 29:
                switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    case 1368:
                        setH((CTH)eh);
                        return;
                }
        }
        super.attachChild(eh);
    }
}
