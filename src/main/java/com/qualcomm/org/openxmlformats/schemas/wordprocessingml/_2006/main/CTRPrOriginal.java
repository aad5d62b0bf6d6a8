/*
 * Collects child handlers that arrive during parsing. Those in namespace id 35 whose element
 * ordinal is in a fixed set go into the egrPrBase list in arrival order. Every other child goes to
 * ElementHandlerDefault.attachChild. The list is created lazily, so it stays null until the first
 * matching child arrives, and readers must treat null as empty.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRPrOriginal extends ElementHandlerDefault {

    /*

        Collects the run property child elements in egrPrBase.

    */

    public List<ElementHandlerDefault> egrPrBase;

    public CTRPrOriginal(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);

    }

    /**
     * Appends rather than replaces, so repeated or duplicate children are all kept in order. The
     * list is allocated on the first call only.
     */
    public void setEgrPrBase(ElementHandlerDefault val) {
        if (egrPrBase == null)
            egrPrBase = new ArrayList<ElementHandlerDefault>();

        egrPrBase.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Only namespace id 35 is matched by ordinal; children from any other namespace skip the
        // switch and reach the superclass call at the end.
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            // The switch keys on the enum ordinal, which follows the declaration order of
            // ElementNames, so reordering that enum would change which elements these case numbers
            // select.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 488:
                case 489:
                case 513:
                case 669:
                case 769:
                case 852:
                case 1098:
                case 1106:
                case 1109:
                case 1121:
                case 1131:
                case 1228:
                case 1409:
                case 1431:
                case 1436:
                case 1453:
                case 1498:
                case 1509:
                case 1752:
                case 1805:
                case 1847:
                case 1972:
                case 2047:
                case 2055:
                case 2159:
                case 2241:
                case 2251:
                case 2335:
                case 2344:
                case 2372:
                case 2383:
                case 2428:
                case 2488:
                case 2489:
                case 2700:
                case 2759:
                case 2766:
                case 2781:
                case 2793:
                    setEgrPrBase((ElementHandlerDefault) eh);
                    break;
                default:
                    // Namespace 35 children outside the listed ordinals still get the default
                    // handling instead of being dropped.
                    super.attachChild(eh);
            }

            // Returning here keeps the superclass call below from running a second time, so each
            // child is attached once.
            return;
        }
        super.attachChild(eh);
    }
}
