/*
 * Holds the run properties of a rich text run as one mixed list: attachChild accepts fifteen
 * different child element ordinals and appends each handler to rFontOrCharsetOrFamily in arrival
 * order. No attributes are read, and the base createChild decides which handler type is built for
 * each child.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRPrElt extends ElementHandlerDefault {

	/**
	 * Null until the first matching child is attached. Entries can be of different kinds, so a
	 * reader must check each entry's elementId to know which property it carries, and a property
	 * repeated in the document appears twice.
	 */
	public List<ElementHandlerDefault> rFontOrCharsetOrFamily;

	public CTRPrElt(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setRFontOrCharsetOrFamily(ElementHandlerDefault val)  {
		if (this.rFontOrCharsetOrFamily == null) {
			this.rFontOrCharsetOrFamily = new ArrayList<ElementHandlerDefault>();
		}
		this.rFontOrCharsetOrFamily.add(val);
	}


	@Override
	public void attachChild(IElementHandler eh) {

		// cases are ElementNames ordinals
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			// Every listed ordinal takes the same path, so adding a property kind means adding one
			// more case with the same body. An ordinal that is not listed falls through to the
			// base class.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 488:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 705:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 769:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 807:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 1171:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 1187:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 1431:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 1847:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 2046:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 2201:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 2241:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 2428:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 2488:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 2700:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			case 2766:
				 setRFontOrCharsetOrFamily((ElementHandlerDefault)eh);
				 return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}

}
