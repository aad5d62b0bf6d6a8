/*
 * Gathers footnote children, each a CTFtnEdn, into a list in attach order, and passes any other
 * child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTFootnotes extends ElementHandlerDefault {
    public List<CTFtnEdn> footnote;

    public CTFootnotes(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The list is created lazily, so a footnotes element with no footnote children leaves footnote
     * null. Footnotes with the same content are each appended.
     */
    public void setFootnote(CTFtnEdn val) {
        if (this.footnote==null) this.footnote=new ArrayList<CTFtnEdn>();
        this.footnote.add(val);
    }

    public void attachChild(IElementHandler eh)
    {if (
     ((ElementHandlerDefault)eh).namespaceId==35)
     {switch((((ElementHandlerDefault)eh).elementId).ordinal())
     {
  // A namespace-35 child with the footnote id must be a CTFtnEdn, or the cast throws.
  case ElementNames.ID_footnote: setFootnote((CTFtnEdn)eh); return;
    default:
     }
  }

 super.attachChild(eh);
}
}
