/*
 * Collects selected child handlers of a CT_HdrFtr element into one ordered list during SAX
 * parsing. createChild builds dedicated handlers for two child kinds, and attachChild then files
 * each finished child into egBlockLevelElts when its namespace id and ElementNames ordinal are in
 * the accepted sets. Children outside those sets are passed to the base class. Creation requests
 * without a dedicated handler also go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

// element CT_HdrFtr
public class CTHdrFtr extends ElementHandlerDefault {
    /**
     * Null until the first accepted child arrives. It then holds children in attach order and
     * mixes handler types, so readers must null-check it and test each entry's type.
     */
    public List<ElementHandlerDefault> egBlockLevelElts;

	public CTHdrFtr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // element egBlockLevelElts
    public void setEgBlockLevelElts(ElementHandlerDefault val) { // element egBlockLevelElts
        if (egBlockLevelElts == null) {
            egBlockLevelElts = new ArrayList<ElementHandlerDefault>();
        }
        egBlockLevelElts.add(val);
    }

    // children are matched by namespace id and ElementNames ordinal
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 16) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1805:
                case 1806:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 402:
                case 574:
                case 575:
                case 796:
                case 797:
                case 883:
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
                case 1856:
                case 1896:
                case 1897:
                case 2001:
                case 2206:
                case 2517:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }

    /**
     * Only ordinals 883 and 2206 in namespace 35 get dedicated handlers here, CTCustomXmlBlock and
     * CTSdtBlock. Both ordinals are also in attachChild's list, so these children end up in
     * egBlockLevelElts. For example, namespace 35 with ordinal 883 yields a CTCustomXmlBlock,
     * which attachChild then appends. Every other element is built by the base class.
     */
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 35) {
            switch (elementId.ordinal()) {
                case 883:
                    return new CTCustomXmlBlock(35, elementId);
                case 2206:
                    return new CTSdtBlock(35, elementId);
                default:
                    break;
            }
        }
       return super.createChild(namespaceId, elementId);
    }
}
