/*
 * Collects the child handlers of a time-node list into one mixed list in arrival order. A child is
 * accepted when its namespace id is 24 and its element ordinal is one of thirteen listed values.
 * Everything else goes to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTimeNodeList extends ElementHandlerDefault {
    /**
     * Typed as the base class so that any of the accepted element kinds can be stored here. It is
     * created lazily, so null means no child was accepted.
     */
    public List<ElementHandlerDefault> parOrSeqOrExcl;
    
    public CTTimeNodeList(int namespaceID, ElementNames elementID) {
        super(namespaceID, elementID);
    }

    public void setParOrSeqOrExcl(ElementHandlerDefault val) {
        if (parOrSeqOrExcl == null) parOrSeqOrExcl = new ArrayList<>();
        parOrSeqOrExcl.add(val);
    }

    @Override
    public void attachChild(IElementHandler ch) {
        switch (((ElementHandlerDefault) ch).namespaceId) {
            // Matching on ordinal() ties these labels to the declaration order of ElementNames.
            // Adding or moving a constant before these positions would silently route children to
            // the wrong branch or to the base class.
            case 24: switch (((ElementHandlerDefault) ch).elementId.ordinal()) {
                case 410: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 411: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 412: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 414: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 416: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 417: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 460: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 756: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 1166: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 1876: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 2226: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 2235: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                case 2770: setParOrSeqOrExcl((ElementHandlerDefault) ch);
                    return;
                // An unmatched ordinal breaks out of the inner switch, falls into the outer
                // default and ends at super.attachChild below.
                default:
                    break;
                }
            default:
                break;
        }
        super.attachChild(ch);
    }
}
