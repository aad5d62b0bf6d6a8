/*
 * Collects the fill-property child parsed inside this element into one of six public fields.
 * attachChild receives each child handler, checks its namespace id and element ordinal, and stores
 * it through the matching setter, returning at once. Any child it does not match goes to the base
 * class's attachChild instead.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTextUnderlineFillGroupWrapper extends ElementHandlerDefault {
	/**
	 * Each fill field stays null until a child of that type is attached; nothing here clears the
	 * others, so several may be set at once.
	 */
	public CTSolidColorFillProperties solidFill; 
	public CTGradientFillProperties gradFill; 
	public CTBlipFillProperties blipFill; 
	public CTPatternFillProperties pattFill; 
	public CTGroupFillProperties grpFill; 
	public CTNoFillProperties noFill; 
	
	public CTTextUnderlineFillGroupWrapper(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

	public void setBlipFill(CTBlipFillProperties val) {
		this.blipFill = val;
	}

	public void setGradFill(CTGradientFillProperties val) {
		this.gradFill = val;
	}

	public void setGrpFill(CTGroupFillProperties val) {
		this.grpFill = val;
	}

	public void setNoFill(CTNoFillProperties val) {
		this.noFill = val;
	}

	public void setPattFill(CTPatternFillProperties val) {
		this.pattFill = val;
	}

	public void setSolidFill(CTSolidColorFillProperties val) {
		this.solidFill = val;
	}

	/**
	 * The casts assume every child is an ElementHandlerDefault and that each listed ordinal
	 * arrives as the class its setter expects; otherwise a ClassCastException is thrown.
	 */
	public void attachChild(IElementHandler element) {
		// children in the default namespace, keyed by ElementNames ordinal
		if (((ElementHandlerDefault) element).namespaceId == 0) {
			switch (((ElementHandlerDefault) element).elementId.ordinal()) {
				case 553: {
					setBlipFill((CTBlipFillProperties)element);
					// Returning keeps a matched child from also reaching the base class; a second
					// child with the same ordinal overwrites the first.
					return;
				}
				case 1327: {
					setGradFill((CTGradientFillProperties)element);
					return;
				}
				case 1358: {
					setGrpFill((CTGroupFillProperties)element);
					return;
				}
				case 1747: {
					setNoFill((CTNoFillProperties)element);
					return;
				}
				case 1885: {
					setPattFill((CTPatternFillProperties)element);
					return;
				}
				case 2354: {
					setSolidFill((CTSolidColorFillProperties)element);
					return;
				}
			}
		}
		// Reached for children outside namespace 0 or with an ordinal not listed above.
		super.attachChild(element);
	}
}
