/*
 * Holds one record as an ordered list of value handlers. createChild builds CTBoolean or CTIndex
 * handlers for two child ordinals and leaves the rest to the base class, and attachChild appends
 * any of seven recognised children to mOrNOrB. Building and attaching are separate steps, so a
 * case added to attachChild still gets the base handler type unless createChild is extended too.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRecord extends ElementHandlerDefault {

	/**
	 * Entries keep document order and mix handler types, so a reader checks each entry's elementId
	 * or class. The list is null when the record has no recognised child.
	 */
	public List<ElementHandlerDefault> mOrNOrB;

	public CTRecord(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setMOrNOrB(ElementHandlerDefault val)  {
		if (this.mOrNOrB == null) {
			this.mOrNOrB = new ArrayList<ElementHandlerDefault>();
		}
		this.mOrNOrB.add(val);
	}


	@Override
	public void attachChild(IElementHandler eh) {

		// cases are ElementNames ordinals
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 488:
				 setMOrNOrB((ElementHandlerDefault)eh);
				 return;
			case 904:
				 setMOrNOrB((ElementHandlerDefault)eh);
				 return;
			case 1104:
				 setMOrNOrB((ElementHandlerDefault)eh);
				 return;
			case 1627:
				 setMOrNOrB((ElementHandlerDefault)eh);
				 return;
			case 1726:
				 setMOrNOrB((ElementHandlerDefault)eh);
				 return;
			case 2169:
				 setMOrNOrB((ElementHandlerDefault)eh);
				 return;
			case 2838:
				 setMOrNOrB((ElementHandlerDefault)eh);
				 return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 28) {
			switch (elementId.ordinal()) {
			case 488:
				 ElementHandlerDefault eh = new CTBoolean(namespaceId, elementId);
				 return eh;
			case 2838:
				 ElementHandlerDefault eh2 = new CTIndex(namespaceId, elementId);
				 return eh2;
			default:
				break;
			}
		}
		return super.createChild(namespaceId, elementId);
	}
}
