/*
 * Holds the parts of an external link element as child handlers attach. An external book, a DDE
 * link, an OLE link and an extension list each go into their own single slot. Matching needs
 * namespace 28 and a known ordinal; anything else is handed to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTExternalLink extends ElementHandlerDefault {

	public CTExternalBook externalBook;
	public CTDdeLink ddeLink;
	public CTOleLink oleLink;
	public CTExtensionList extLst;

	public CTExternalLink(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setDdeLink(CTDdeLink val) {
		ddeLink = val;
	}

	public void setExternalBook(CTExternalBook val) {
		externalBook = val;
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setOleLink(CTOleLink val) {
		oleLink = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// A second child of the same kind replaces the first, since each slot keeps only one
		// handler.
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_ddeLink:
					setDdeLink((CTDdeLink)eh);
					return;
				case ElementNames.ID_extLst:
					setExtLst((CTExtensionList)eh);
					return;
				case ElementNames.ID_externalBook:
					setExternalBook((CTExternalBook)eh);
					return;
				case ElementNames.ID_oleLink:
					setOleLink((CTOleLink)eh);
					return;
				default:
					break;
			}
		  }
		super.attachChild(eh);
	}
}
