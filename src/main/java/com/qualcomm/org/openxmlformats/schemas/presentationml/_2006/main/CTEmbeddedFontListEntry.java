/*
 * Assembles one embedded font entry from its attached children: a font description, plus up to
 * four CTEmbeddedFontDataId handlers for the regular, bold, italic and bold italic fields. Each is
 * chosen by ordinal within namespace id 24. A repeated child replaces the earlier one, and unknown
 * children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextFont;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTEmbeddedFontListEntry extends ElementHandlerDefault {

	public CTEmbeddedFontListEntry(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTTextFont font;
	public CTEmbeddedFontDataId regular;
	public CTEmbeddedFontDataId bold;
	public CTEmbeddedFontDataId italic;
	public CTEmbeddedFontDataId boldItalic;
	public void setBold(CTEmbeddedFontDataId val) { bold = val; }
	public void setBoldItalic(CTEmbeddedFontDataId val) { boldItalic = val; }
	public void setFont(CTTextFont val) { font = val; }
	public void setItalic(CTEmbeddedFontDataId val) { italic = val; }
	public void setRegular(CTEmbeddedFontDataId val) { regular = val; }
	
	public void attachChild(IElementHandler eh) {

		if (((ElementHandlerDefault)eh).namespaceId==24 ) {
			// Ordinals 568, 569, 1489 and 2089 all carry the same handler type and differ only in
			// which field they fill, while 1273 must be a CTTextFont.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 568: {
				setBold((CTEmbeddedFontDataId) eh);
				return;
			}
			case 569: {
				setBoldItalic((CTEmbeddedFontDataId) eh);
				return;
			}
			case 1273: {
				setFont((CTTextFont) eh);
				return;
			}
			case 1489: {
				setItalic((CTEmbeddedFontDataId) eh);
				return;
			}
			case 2089: {
				setRegular((CTEmbeddedFontDataId) eh);
				return;
			}
			}
		}
		super.attachChild(eh);
	}
}
