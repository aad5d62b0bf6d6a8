/*
 * Extends CTTrackChange with one ordered list that collects child elements of many kinds.
 * attachChild checks namespace 16 and then namespace 35, and for each ordinal listed in either
 * switch it appends the child to customXmlOrSmartTagOrSdt; unmatched children go to CTTrackChange.
 * createChild overrides handler choice only for ordinal 2041 in namespace 16, where it builds a
 * math CTR. When that CTR is attached it matches case 2041 of the namespace 16 switch, so it too
 * lands in the list.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRunTrackChange extends CTTrackChange {

    /**
     * Null until the first matching child arrives. It holds children of mixed classes in the order
     * they were attached, duplicates included, so readers must test each entry's type or
     * elementId.
     */
    public List<ElementHandlerDefault> customXmlOrSmartTagOrSdt;
    // constructor 
    public CTRunTrackChange(int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    /**
     * Creates the list lazily and then appends; despite the set prefix, it never replaces earlier
     * entries.
     */
    public void setCustomXmlOrSmartTagOrSdt(ElementHandlerDefault customXmlOrSmartTagOrSdt) {
        if (this.customXmlOrSmartTagOrSdt == null)
            this.customXmlOrSmartTagOrSdt = new ArrayList<ElementHandlerDefault>();

        this.customXmlOrSmartTagOrSdt.add(customXmlOrSmartTagOrSdt);
    }

    /**
     * Precondition: child must be an ElementHandlerDefault, because its namespaceId and elementId
     * are read through a cast before any dispatch.
     */
    @Override
    public void attachChild(IElementHandler child) {

        // dispatching based on namespace and element id (ElementNames ordinal)
        if ( ((ElementHandlerDefault)child).namespaceId == 16) {
            // All 22 cases here call the same setter, so the list records only membership;
            // supporting another ordinal means adding one more case that appends.
            switch (((ElementHandlerDefault)child).elementId.ordinal()) {

case 337:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 504:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 579:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 594:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 904:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1153:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1182:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1310:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1347:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1561:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1563:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1627:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1728:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1805:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1806:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1909:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 2041:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 2056:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 2170:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 2172:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 2174:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 2176:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

            }
        }

        // dispatching based on namespace and element id (ElementNames ordinal)
        if ( ((ElementHandlerDefault)child).namespaceId == 35) {
            // Reached only when the namespace 16 switch did not return; the 29 ordinals here also
            // append to the same list. Ordinal 2041 appears in both switches, but each switch is
            // guarded by its own namespace test, so a child is matched by at most one of them.
            switch (((ElementHandlerDefault)child).elementId.ordinal()) {

case 512:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 574:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 575:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 796:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 797:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 883:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 888:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 889:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 890:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 891:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 892:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 893:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 894:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 895:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 976:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 998:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1461:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1708:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1709:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1710:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1711:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1712:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1713:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1896:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 1897:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 2001:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 2041:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 2206:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

case 2337:
 setCustomXmlOrSmartTagOrSdt((ElementHandlerDefault)child); return;

            }
        }

        // let the base class handle the default cases
        super.attachChild(child);

    }

    /**
     * Chooses the handler class for a new child element. Only ordinal 2041 in namespace 16 is
     * decided here; every other pair, including ordinal 2041 in namespace 35, is left to
     * CTTrackChange's createChild.
     */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId ) {

        // choice support for Namespace 16
        if (namespaceId == 16) {
            switch( elementId.ordinal() ) {

// CTR

case 2041 :
// The handler comes from the officedocument math package, not this one, and keeps the namespaceId
// and elementId passed in.
return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTR(namespaceId, elementId);

            }
        }

        // let the base class handle the default cases
        return super.createChild(namespaceId, elementId);

    }

}
