/*
 * Gathers tab stops. createChild builds a CTTabStop for ordinal 2491 in namespace 35, and
 * attachChild then appends that same handler to the tab list, so tabs keep the order in which they
 * were attached. Any other child is created and attached by the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTabs extends ElementHandlerDefault {

	/**
	 * Null when no tab child was attached; this class never leaves it as an empty list, because it
	 * is created only just before an add.
	 */
	public List<CTTabStop> tab;
	
	public void setTab(final CTTabStop value) {
		if (tab == null)
			tab = new ArrayList<CTTabStop>();
		tab.add(value);
	}
	
	
	public CTTabs(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	
	/**
	 * The cast to CTTabStop matches what createChild returns for ordinal 2491, and anything
	 * unmatched goes to the base attachChild.
	 */
	@Override
	public void attachChild(final IElementHandler child) {
		switch (((ElementHandlerDefault) child).namespaceId) {
		case 35: {
			// cases are ElementNames ordinals of the child element
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
			
			case 2491:
				setTab((CTTabStop)child);
				return;
			default:
				break;
			}
		}
		default:
			break;
		}
		super.attachChild(child);
	}

	@Override
	public IElementHandler createChild(final int namespaceId, final ElementNames elementId) {
		switch (namespaceId) {
		case 35: {
			switch (elementId.ordinal()) {
			
			case 2491:
				return new CTTabStop(35, elementId);

			default:
				break;
			}
		}
		default:
			break;
		}
		return super.createChild(namespaceId, elementId);
	}

}
