/*
 * Extends CTTrackChange with one nested part. For ordinal 2213 in namespace 35, createChild builds
 * a CTSectPrBase and attachChild stores it in sectPr. All other children, including those
 * CTTrackChange handles, go to the superclass. Because the created handler is cast back, both
 * ordinals must match, and a second 2213 child overwrites the first.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSectPrChange extends CTTrackChange {
	public CTSectPrChange(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public CTSectPrBase sectPr;

	public void setSectPr(CTSectPrBase val) {
		sectPr = val;
	}

	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2213:
				setSectPr((CTSectPrBase) eh);
				break;
			default:
				super.attachChild(eh);
			}
		} else {
			super.attachChild(eh);
		}
	}

	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 35) {
			switch(elementId.ordinal()) {
			case 2213:
				return new CTSectPrBase(35, elementId);
			default:
				return super.createChild(namespaceId, elementId);
			}
		} else {
			return super.createChild(namespaceId, elementId);
		}
	}
}
