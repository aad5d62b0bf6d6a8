/*
 * Records a person's name parts: as First, Middle and Last children finish, attachChild reads each
 * one's text with getCDATA and appends it to the matching list, so repeated parts keep their
 * document order.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPersonType extends ElementHandlerDefault {

    /**
     * Each list stays null until its first part arrives; a person with no middle name has middle
     * == null, not an empty list.
     */
    public List<String> first;
    public List<String> last;
    public List<String> middle;

    public CTPersonType(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setFirst(String val) {
        if (first == null) {
            first = new ArrayList<String>();
        }
        first.add(val);
    }

    public void setLast(String val) {
        if (last == null) {
            last = new ArrayList<String>();
        }
        last.add(val);
    }

    public void setMiddle(String val) {
        if (middle == null) {
            middle = new ArrayList<String>();
        }
        middle.add(val);
    }

    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 10) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Case order does not matter here; the ordinals are distinct and each case
                // returns.
                case 102: // Middle
                    setMiddle(((ElementHandlerDefault) eh).getCDATA());
                    return;
                case 59: // First
                    setFirst(((ElementHandlerDefault) eh).getCDATA());
                    return;
                case 87: // Last
                    setLast(((ElementHandlerDefault) eh).getCDATA());
                    return;
            }
        }

        // Unlisted children, including those from other namespaces, fall through to the base
        // handler.
        super.attachChild(eh);
    }

}
