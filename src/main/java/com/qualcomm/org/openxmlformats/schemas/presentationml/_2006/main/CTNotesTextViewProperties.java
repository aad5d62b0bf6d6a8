/*
 * Holds the parsed children of a notes text view properties element: when a child handler is
 * attached, attachChild routes a presentationml cViewPr or extLst child into the matching public
 * field and hands any other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNotesTextViewProperties extends ElementHandlerDefault {
	public CTCommonViewProperties cViewPr;
	public CTExtensionList extLst;

	public CTNotesTextViewProperties(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setCViewPr(CTCommonViewProperties cViewPr) {
		this.cViewPr = cViewPr;
	}

	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	@Override
	public void attachChild(IElementHandler child) {
		// The cast requires every attached child to be an ElementHandlerDefault, otherwise a
		// ClassCastException is thrown; a repeated cViewPr or extLst replaces the earlier one
		// because the setters only assign.
		final int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		final ElementNames elementId = ((ElementHandlerDefault)child).elementId;
		// 24 is the presentationml namespace; cases are element ordinals
		if (namespaceId == 24) {
			switch (elementId.ordinal()) {
				case 642: // cViewPr
					setCViewPr((CTCommonViewProperties)child);
					return;
				case 1170: // extLst
					setExtLst((CTExtensionList)child);
					return;
			}
		}
		super.attachChild(child);
	}
}
