/*
 * Gathers the revision records nested in a SpreadsheetML revisions element. The class declares no
 * startElement, so it reads no attributes of its own. Its attachChild routes twelve ordinals in
 * namespace 28 into one list typed as ElementHandlerDefault, and unmatched children go to the base
 * handler. Consumers must check each entry's elementId or class to tell record kinds apart.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRevisions extends ElementHandlerDefault {

	/**
	 * Holds records in the order attachChild receives them. It stays null until the first one, so
	 * a revisions element with no matched children leaves it null rather than empty.
	 */
	public List <ElementHandlerDefault> rrcOrRmOrRcv;
	
	public void setRrcOrRmOrRcv(ElementHandlerDefault rrcOrRmOrRcv){
		if (this.rrcOrRmOrRcv == null)
			this.rrcOrRmOrRcv = new ArrayList<ElementHandlerDefault>();
		this.rrcOrRmOrRcv.add(rrcOrRmOrRcv);
	}

	public CTRevisions(int thisNamespaceId, ElementNames thisElementId) {
		super(thisNamespaceId, thisElementId);
	}

	@Override
	public void attachChild(IElementHandler child) {
		// Every listed case performs the same append, and handled becomes true only there. Other
		// ordinals and namespaces are left for super.attachChild.
		boolean handled = false;

		// cases are ElementNames ordinals
		switch (((ElementHandlerDefault) child).namespaceId) {
			case 28:
				switch (((ElementHandlerDefault) child).elementId.ordinal()) {

					case 2060:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2069:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2070:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2071:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2072:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2073:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2114:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2129:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2130:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2151:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2152:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2156:
						setRrcOrRmOrRcv((ElementHandlerDefault)child);
						handled = true;
						break;
	
					default: break; } } // namespace switch & inner switch
		if (handled == false)
			super.attachChild(child);
	}
};
