/*
 * Builds and gathers the path children of a path list. createChild makes a CTPath2D handler for a
 * path element in the default namespace, and attachChild later receives finished handlers and
 * appends those path elements to the path list in arrival order. Every other element goes to the
 * base handler in both methods.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPath2DList extends ElementHandlerDefault {
    public List<CTPath2D> path;

    public CTPath2DList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setPath(CTPath2D val) {
        if (path == null) {
            path = new ArrayList();
        }
        path.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 0: //Default
                // Switches on the enum ordinal, so a case is hit only when the ID_ constant equals
                // the ordinal of the matching ElementNames entry.
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case ElementNames.ID_path:
                        this.setPath((CTPath2D) eh);
                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        switch (namespaceId) {
            case 0: //Default
                switch (elementId.ordinal()) {
                    case ElementNames.ID_path:
                        return new CTPath2D(0, elementId);
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return super.createChild(namespaceId, elementId);
    }
}
