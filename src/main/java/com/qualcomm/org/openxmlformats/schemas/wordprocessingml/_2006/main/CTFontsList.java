/*
 * Gathers the font children of a font list into one list, in the order they are attached; any
 * other child goes to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTFontsList extends ElementHandlerDefault {
    public List<CTFont> font;

    public CTFontsList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The list is created on the first font, so font is null rather than empty when no font child
     * was seen. Identical fonts are kept as separate entries.
     */
    public void setFont(CTFont val) {
        if (this.font==null) this.font=new ArrayList<CTFont>();
        this.font.add(val);
    }

    public void attachChild(IElementHandler eh)
    {if (
     ((ElementHandlerDefault)eh).namespaceId==35)
     {switch((((ElementHandlerDefault)eh).elementId).ordinal())
     {
  case ElementNames.ID_font: setFont((CTFont)eh); return;
    default:
     }
  }

 super.attachChild(eh);
}
}
