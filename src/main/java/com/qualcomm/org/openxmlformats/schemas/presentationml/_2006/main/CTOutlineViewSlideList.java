/*
 * Collects the sld entries of an outline view slide list: createChild makes a
 * CTOutlineViewSlideEntry for each presentationml sld element, and attachChild appends it to the
 * sld list, so entries end up in the order they are attached.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTOutlineViewSlideList extends ElementHandlerDefault {
	public List<CTOutlineViewSlideEntry> sld;

	public CTOutlineViewSlideList(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	/**
	 * Appends rather than replaces; the list is created lazily, so sld stays null rather than
	 * empty when no entry arrives, and repeated entries are all kept.
	 */
	public void setSld(CTOutlineViewSlideEntry sld) {
		if (null == this.sld) {
			this.sld = new ArrayList<CTOutlineViewSlideEntry>();
		}
		this.sld.add(sld);
	}

	@Override
	public void attachChild(IElementHandler child) {
		final int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		final ElementNames elementId = ((ElementHandlerDefault)child).elementId;
		// 24 is the presentationml namespace; cases are element ordinals
		if (namespaceId == 24) {
			switch (elementId.ordinal()) {
				case 2305: // sld
					setSld((CTOutlineViewSlideEntry)child);
					return;
			}
		}
		super.attachChild(child);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames name) {
		if (namespaceId == 24) {
			switch (name.ordinal()) {
				case 2305: // sld
					return new CTOutlineViewSlideEntry(namespaceId, name);
			}
		}
		return super.createChild(namespaceId, name);
	}
}
