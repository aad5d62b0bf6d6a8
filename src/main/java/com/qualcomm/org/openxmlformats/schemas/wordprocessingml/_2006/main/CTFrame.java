/*
 * Stores the properties of one frame element, all of which arrive as child element handlers rather
 * than attributes. createChild builds plain CTString handlers for the name and sz children, and
 * the base handler builds every other child. When a built child is attached, attachChild routes it
 * by namespace id and element id into its field. A repeated child replaces the earlier one, and
 * fields with no matching child stay null.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFrame extends ElementHandlerDefault {
    public CTOnOff linkedToFile;
    public CTRel longDesc;
    public CTPixelsMeasure marH;
    public CTPixelsMeasure marW;
    public CTString name;
    public CTOnOff noResizeAllowed;
    public CTFrameScrollbar scrollbar;
    public CTRel sourceFileName;
    public CTString sz;
    public CTString title;

    public CTFrame(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setLinkedToFile(CTOnOff val) {
        this.linkedToFile = val;
    }

    public void setLongDesc(CTRel val) {
        this.longDesc = val;
    }

    public void setMarH(CTPixelsMeasure val) {
        this.marH = val;
    }

    public void setMarW(CTPixelsMeasure val) {
        this.marW = val;
    }

    public void setName(CTString val) {
        this.name = val;
    }

    public void setNoResizeAllowed(CTOnOff val) {
        this.noResizeAllowed = val;
    }

    public void setScrollbar(CTFrameScrollbar val) {
        this.scrollbar = val;
    }

    public void setSourceFileName(CTRel val) {
        this.sourceFileName = val;
    }

    public void setSz(CTString val) {
        this.sz = val;
    }

    public void setTitle(CTString val) {
        this.title = val;
    }

    /**
     * The cast to ElementHandlerDefault happens before the namespace check. Each case then casts
     * to its field's type, so a child with the marH id, for example, must be a CTPixelsMeasure.
     */
    public void attachChild(IElementHandler eh)
    {if (
     ((ElementHandlerDefault)eh).namespaceId==35)
     {switch((((ElementHandlerDefault)eh).elementId).ordinal())
     {
  case ElementNames.ID_linkedToFile: setLinkedToFile((CTOnOff)eh); return;
  case ElementNames.ID_longDesc: setLongDesc((CTRel)eh); return;
  case ElementNames.ID_marH: setMarH((CTPixelsMeasure)eh); return;
  case ElementNames.ID_marW: setMarW((CTPixelsMeasure)eh); return;
  case ElementNames.ID_name: setName((CTString)eh); return;
  case ElementNames.ID_noResizeAllowed: setNoResizeAllowed((CTOnOff)eh); return;
  case ElementNames.ID_scrollbar: setScrollbar((CTFrameScrollbar)eh); return;
  case ElementNames.ID_sourceFileName: setSourceFileName((CTRel)eh); return;
  case ElementNames.ID_sz: setSz((CTString)eh); return;
  case ElementNames.ID_title: setTitle((CTString)eh); return;
    default:
     }
  }

 super.attachChild(eh);
}
/**
 * Only namespace 35 with the name or sz id is built here, in both cases as a CTString tagged with
 * namespace 35 and the given element id. The title child, which is also stored as a CTString, is
 * left to super.createChild like every other child.
 */
public IElementHandler createChild(int namespaceId, ElementNames elementId)
{
 if(namespaceId == 35)
  {
   switch(elementId.ordinal())
    {
    case ElementNames.ID_name: return new CTString(35, elementId);
    case ElementNames.ID_sz: return new CTString(35, elementId);
    }
    }

 return super.createChild(namespaceId, elementId);
}
}
