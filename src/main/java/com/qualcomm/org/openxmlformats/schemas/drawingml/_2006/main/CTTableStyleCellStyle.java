/*
 * Holds a table-style cell's 3D, fill, fill reference and border handlers. attachChild assigns
 * namespace-0 children by ordinal to those four fields. createChild supplies a CTFillProperties
 * handler for the same ordinal that attachChild routes to setFill, leaving every other child type
 * to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTableStyleCellStyle extends ElementHandlerDefault {
    public CTCell3D cell3D;
    public CTFillProperties fill;
    public CTStyleMatrixReference fillRef;
    public CTTableCellBorderStyle tcBdr;

    public CTTableStyleCellStyle(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCell3D(CTCell3D val) {
        cell3D = val;
    }

    public void setFill(CTFillProperties val) {
        fill = val;
    }

    public void setFillRef(CTStyleMatrixReference val) {
        fillRef = val;
    }

    public void setTcBdr(CTTableCellBorderStyle val) {
        tcBdr = val;
    }

    @Override
    public void attachChild(IElementHandler child) {
        // Each of the four cases assigns one field and returns, so a repeated child replaces the
        // earlier one.
        if (((ElementHandlerDefault) child).namespaceId == 0) {
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {
            case 681:
                setCell3D((CTCell3D)child);
                return;
            case 1201:
                setFill((CTFillProperties)child);
                return;
            case 1206:
                setFillRef((CTStyleMatrixReference)child);
                return;
            case 2543:
                setTcBdr((CTTableCellBorderStyle)child);
                return;
            }
        }
        super.attachChild(child);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        // Only ordinal 1201 in namespace 0 gets a specific handler here. It is constructed with
        // namespace 0 and the incoming elementId, and its type is exactly what the matching
        // attachChild case casts to.
        if (namespaceId == 0) {
            switch (elementId.ordinal()) {
            case 1201:
                return new CTFillProperties(0, elementId);
            }
        }
        return super.createChild(namespaceId, elementId);
    }
}
