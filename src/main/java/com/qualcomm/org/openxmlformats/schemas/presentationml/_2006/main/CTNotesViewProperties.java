/*
 * Collects the children of a notes view properties element, storing a presentationml cSldViewPr or
 * extLst child handler in its public field when attachChild receives it and leaving every other
 * child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNotesViewProperties extends ElementHandlerDefault {
	//cSldViewPr
	//extLst
	public CTCommonSlideViewProperties cSldViewPr;
	public CTExtensionList extLst;

	public CTNotesViewProperties(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setCSldViewPr(CTCommonSlideViewProperties cSldViewPr) {
		this.cSldViewPr = cSldViewPr;
	}

	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	@Override
	public void attachChild(IElementHandler child) {
		final int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		final ElementNames elementId = ((ElementHandlerDefault)child).elementId;
		// 24 is the presentationml namespace; cases are element ordinals
		if (namespaceId == 24) {
			// Switching on ordinal() ties these case numbers to the declaration order of
			// ElementNames; inserting or reordering enum constants would shift the ordinals and
			// send children such as cSldViewPr down the wrong branch or to the base handler.
			switch (elementId.ordinal()) {
				case 639: // cSldViewPr
					setCSldViewPr((CTCommonSlideViewProperties)child);
					return;
				case 1170: // extLst
					setExtLst((CTExtensionList)child);
					return;
			}
		}
		super.attachChild(child);
	}
}
