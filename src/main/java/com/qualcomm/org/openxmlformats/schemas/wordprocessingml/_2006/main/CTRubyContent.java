package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRubyContent extends ElementHandlerDefault {

    /*

        Collects the ruby content child elements in egRubyContent.

    */

    public List<ElementHandlerDefault> egRubyContent;

    public CTRubyContent(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);

    }

    /**
     * The list is created on the first matching child and stays null if none arrives. Duplicates
     * are kept in arrival order.
     */
    public void setEgRubyContent(ElementHandlerDefault val) {
        if (egRubyContent == null)
            egRubyContent = new ArrayList<ElementHandlerDefault>();

        egRubyContent.add(val);
    }


    @Override
    public void attachChild(IElementHandler eh) {
        // Namespace 16 children are matched first and return early, so they never reach the
        // namespace 35 switch or the superclass call at the end.
        if (((ElementHandlerDefault) eh).namespaceId == 16) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1805:
                    setEgRubyContent((ElementHandlerDefault) eh);
                    break;
                case 1806:
                    setEgRubyContent((ElementHandlerDefault) eh);
                    break;
                default:
                    super.attachChild(eh);
            }

            return;
        }
        // The namespace 35 list matches the cell content ordinals used for rows, minus 883 and
        // 2206 and plus 2041.
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 574:
                case 575:
                case 796:
                case 797:
                case 888:
                case 889:
                case 890:
                case 891:
                case 892:
                case 893:
                case 894:
                case 895:
                case 976:
                case 1461:
                case 1708:
                case 1709:
                case 1710:
                case 1711:
                case 1712:
                case 1713:
                case 1896:
                case 1897:
                case 2001:
                // Ordinal 2041 is the one element createChild builds specially here, so its CTR
                // handler lands in the same list as the other content.
                case 2041:
                    setEgRubyContent((ElementHandlerDefault) eh);
                    break;
                default:
                    super.attachChild(eh);
            }
            return;
        }
        super.attachChild(eh);
    }

    /**
     * createChild runs before the child element is parsed, and attachChild receives the same
     * handler afterwards.
     */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        IElementHandler ih;
        if (namespaceId == 35) {
            switch (elementId.ordinal()) {
                case 2041:
                    // The handler is tagged with namespace 35, so the namespace check in
                    // attachChild sends it to setEgRubyContent through ordinal 2041.
                    ih = new CTR(35, elementId);
                    break;
                default:
                    ih = super.createChild(namespaceId, elementId);
            }
        } else {
            // Elements outside namespace 35 always get the superclass handler.
            ih = super.createChild(namespaceId, elementId);
        }
        return ih;
    }
}
