/*
 * Collects the embedded font entries attached to one element into a list in attach order. Only
 * ordinal 1129 in namespace id 24 is kept, and other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTEmbeddedFontList extends ElementHandlerDefault {

	public CTEmbeddedFontList(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public List<CTEmbeddedFontListEntry> embeddedFont;
	/**
	 * Created on first use, so embeddedFont is null for an element with no entries; every attached
	 * entry is appended, duplicates included.
	 */
	public void setEmbeddedFont(CTEmbeddedFontListEntry val) { 
		if(embeddedFont == null) {
			embeddedFont = new ArrayList<CTEmbeddedFontListEntry>();
		}
		embeddedFont.add(val);
	}
	
	public void attachChild(IElementHandler eh) {

		if (((ElementHandlerDefault)eh).namespaceId==24 ) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1129: {
				setEmbeddedFont((CTEmbeddedFontListEntry) eh);
				return;
			}
			}
		}
		super.attachChild(eh);
	}
}
