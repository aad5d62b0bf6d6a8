/*
 * Collects the contributor child elements of an author element into one ordered list: createChild
 * builds a CTNameOrCorporateType for one element kind and leaves the rest to the base handler, and
 * attachChild files each finished child whose ordinal is among sixteen listed values into the
 * shared list.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTAuthorType extends ElementHandlerDefault {

    /**
     * Holds mixed handler types in document order; readers must check each entry's elementId to
     * learn its role. Null until the first match.
     */
    public List<ElementHandlerDefault> artistOrAuthorOrBookAuthor;

    public CTAuthorType(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setArtistOrAuthorOrBookAuthor(ElementHandlerDefault val) {
        if (artistOrAuthorOrBookAuthor == null) {
            artistOrAuthorOrBookAuthor = new ArrayList<ElementHandlerDefault>();
        }
        artistOrAuthorOrBookAuthor.add(val);
    }

    public void attachChild(IElementHandler eh) {
        // every contributor role element is collected into the same list
        if (((ElementHandlerDefault) eh).namespaceId == 10) {
            // Only ordinal 8 gets a dedicated handler class here; the other fifteen get whatever
            // the base createChild returns, so entries are typed as ElementHandlerDefault.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 7:
                case 8:
                case 13:
                case 32:
                case 33:
                case 34:
                case 37:
                case 48:
                case 57:
                case 79:
                case 80:
                case 81:
                case 120:
                case 209:
                case 313:
                case 328:
                    setArtistOrAuthorOrBookAuthor((ElementHandlerDefault) eh);
                    return;
            }
        }

        super.attachChild(eh);
    }

    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 10) {
            switch (elementId.ordinal()) {
                case 8:
                    // Passes 10 directly, matching the namespace checked above.
                    return new CTNameOrCorporateType(10, elementId);
            }
        }
        return super.createChild(namespaceId, elementId);
    }

}
