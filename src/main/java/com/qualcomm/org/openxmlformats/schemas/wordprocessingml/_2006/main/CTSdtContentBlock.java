/*
 * Collects the mixed block-level content of a structured document tag into one ordered list.
 * attachChild appends a child when its ordinal appears under its namespace, 2 ordinals for
 * namespace 16 and 27 for namespace 35, and defers the rest to ElementHandlerDefault. createChild
 * builds a CTSdtBlock for ordinal 2206 and a CTCustomXmlBlock for ordinal 883 in namespace 35.
 * Both ordinals are also in the attach list, so these handlers end up in the list once they are
 * attached.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSdtContentBlock extends ElementHandlerDefault {

    /**
     * Null until the first accepted child arrives. Entries keep document order and may be of
     * different handler classes, so consumers must check each entry's type or elementId.
     */
    public List<ElementHandlerDefault> egContentBlockContent;

    public CTSdtContentBlock(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Never replaces: each call appends, and the first call creates the list.
     */
    public void setEgContentBlockContent(ElementHandlerDefault ex) {
        if (egContentBlockContent == null)
            egContentBlockContent = new ArrayList<ElementHandlerDefault>();
        egContentBlockContent.add(ex);
    }

    @Override
    public void attachChild(IElementHandler child) {

        // dispatching based on namespace and element id (ElementNames ordinal)
        if ( ((ElementHandlerDefault)child).namespaceId == 16) {
            // Namespace 16 accepts only ordinals 1805 and 1806. A namespace 16 child with any
            // other ordinal fails the namespace 35 guard below and reaches super.attachChild.
            switch (((ElementHandlerDefault)child).elementId.ordinal()) {

case 1805:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1806:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

            }
        }

        // dispatching based on namespace and element id (ElementNames ordinal)
        if ( ((ElementHandlerDefault)child).namespaceId == 35) {
            // The cast here is only to ElementHandlerDefault, so any handler class is accepted for
            // these ordinals. Supporting a new content element needs a case here and, if a custom
            // handler is wanted, another case in createChild.
            switch (((ElementHandlerDefault)child).elementId.ordinal()) {

case 574:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 575:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 796:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 797:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 883:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 888:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 889:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 890:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 891:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 892:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 893:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 894:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 895:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 976:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1461:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1708:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1709:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1710:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1711:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1712:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1713:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1856:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1896:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 1897:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 2001:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 2206:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

case 2517:
 setEgContentBlockContent((ElementHandlerDefault)child); return;

            }
        }

        // let the base class handle the default cases
        super.attachChild(child);

    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId ) {

        // choice support for Namespace 35
        if (namespaceId == 35) {
            switch( elementId.ordinal() ) {

// CTSdtBlock
case 2206:
// CTSdtBlock has a CTSdtContentBlock field, so block content can nest through it.
return new CTSdtBlock(namespaceId, elementId);

// CTCustomXmlBlock
case 883:
return new CTCustomXmlBlock(namespaceId, elementId);

            }
        }

        // let the base class handle the default cases
        return super.createChild(namespaceId, elementId);

    }

}
