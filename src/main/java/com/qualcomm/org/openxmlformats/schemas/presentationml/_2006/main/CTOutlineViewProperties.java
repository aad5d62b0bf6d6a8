/*
 * Builds the outline view properties element: createChild supplies a CTOutlineViewSlideList
 * handler for the presentationml sldLst element, and attachChild later stores that handler, a
 * cViewPr and an extLst in public fields. Children outside these three cases, or in another
 * namespace, go to the base handler in both methods.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTOutlineViewProperties extends ElementHandlerDefault {
	//cViewPr
	//extLst
	//sldLst
	public CTCommonViewProperties cViewPr;
	public CTExtensionList extLst;
	public CTOutlineViewSlideList sldLst;

	public CTOutlineViewProperties(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setCViewPr(CTCommonViewProperties cViewPr) {
		this.cViewPr = cViewPr;
	}

	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	public void setSldLst(CTOutlineViewSlideList sldLst) {
		this.sldLst = sldLst;
	}

	@Override
	public void attachChild(IElementHandler child) {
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
				case 2313: // sldLst
					setSldLst((CTOutlineViewSlideList)child);
					return;
			}
		}
		super.attachChild(child);
	}

	/**
	 * Creating sldLst here gives the child the exact class that the 2313 case in attachChild casts
	 * to; cViewPr and extLst handlers come from the base createChild, and their casts depend on
	 * the classes it produces.
	 */
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames name) {
		if (namespaceId == 24) {
			switch (name.ordinal()) {
				case 2313: // sldLst
					return new CTOutlineViewSlideList(namespaceId, name);
			}
		}
		return super.createChild(namespaceId, name);
	}
}
