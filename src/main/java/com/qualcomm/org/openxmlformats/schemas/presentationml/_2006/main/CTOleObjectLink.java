/*
 * Handles an OLE link element: startElement reads the optional updateAutomatic attribute as a
 * Boolean before the base handler runs, and attachChild keeps a presentationml extLst child,
 * sending every other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOleObjectLink extends ElementHandlerDefault {
	public CTExtensionList extLst;
	public Boolean updateAutomatic;

	public CTOleObjectLink(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	public void setUpdateAutomatic(Boolean updateAutomatic) {
		this.updateAutomatic = updateAutomatic;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attr;
		//updateAutomatic
		attr = getValue(atts, "updateAutomatic");
		if (null != attr) {
			setUpdateAutomatic(getBoolean(attr));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		final int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		final ElementNames elementId = ((ElementHandlerDefault)child).elementId;
		// 24 is the presentationml namespace; cases are element ordinals
		if (namespaceId == 24) {
			// Child dispatch compares ordinals, so extLst must stay at ordinal 1170 in
			// ElementNames for this branch to match.
			switch (elementId.ordinal()) {
				case 1170: // extLst
					setExtLst((CTExtensionList)child);
					return;
			}
		}
		super.attachChild(child);
	}
}
