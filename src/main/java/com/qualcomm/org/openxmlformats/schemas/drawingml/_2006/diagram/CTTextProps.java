/*
 * Turns one text properties element into two fields: attachChild stores a flat text child and a 3D
 * shape child. Children with any other id go to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFlatText;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShape3D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTextProps extends ElementHandlerDefault {
    public CTFlatText flatTx;
    public CTShape3D sp3D;

    public CTTextProps(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Single-valued: a second flat text child overwrites the first.
     */
    public void setFlatTx(CTFlatText val) {
        flatTx = val;
    }

    public void setSp3D(CTShape3D val) {
        sp3D = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        switch (((ElementHandlerDefault) eh).namespaceId) {
            // Unlike the other handlers in this package, this switch matches namespace 0, not 4; a
            // namespace 4 child with these ordinals goes to the superclass.
            case 0:
                // cases are ElementNames ordinals
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case 1231:
                        setFlatTx((CTFlatText) eh);
                        return;
                    case 2364:
                        setSp3D((CTShape3D) eh);
                        return;
                }
                break;
        }
        // Reached for every child not matched above.
        super.attachChild(eh);
    }
}
