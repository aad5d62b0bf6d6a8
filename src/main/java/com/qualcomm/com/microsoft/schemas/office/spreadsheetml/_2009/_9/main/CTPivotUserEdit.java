/*
 * Holds one user edit of a pivot table. attachChild copies the character data of a namespace 48
 * child into f and stores an edit value handler from namespace 60 in editValue.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

@SuppressWarnings("all")
public class CTPivotUserEdit extends ElementHandlerDefault {
    public CTPivotEditValue editValue;
    public String f;

    public CTPivotUserEdit(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setEditValue(CTPivotEditValue val) {
        editValue = val;
    }

    public void setF(String val) {
        f = val;
    }

    @Override
	public void attachChild(IElementHandler eh) {
        // The namespace 48 child is not kept as a handler. Only its collected character data is
        // copied into f, and a later child with the same ordinal overwrites it.
        if (((ElementHandlerDefault)eh).namespaceId == 48) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case 1182:
                setF(((ElementHandlerDefault)eh).getCDATA());
                return;
            default:
                break;
            }
        }
        // The two namespaces are checked in turn, so a child that matches neither the 48 case nor
        // the 60 case falls through to the superclass.
        if (((ElementHandlerDefault)eh).namespaceId == 60) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case 1107:
                setEditValue((CTPivotEditValue)eh);
                return;
            default:
                break;
            }
        }
		super.attachChild(eh);
    }
}
