/*
 * Gathers the person entries of a name list: each attached child labelled Person is cast to
 * CTPersonType and appended in document order, and other children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTNameListType extends ElementHandlerDefault {

    /**
     * Null until the first person arrives, so it is never an empty list; callers must check for
     * null.
     */
    public List<CTPersonType> person;

    public CTNameListType(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setPerson(CTPersonType val) {
        if (person == null) {
            person = new ArrayList<CTPersonType>();
        }
        person.add(val);
    }

    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 10) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 122: // Person
                    setPerson((CTPersonType) eh);
                    return;
            }
        }

        super.attachChild(eh);
    }

}
