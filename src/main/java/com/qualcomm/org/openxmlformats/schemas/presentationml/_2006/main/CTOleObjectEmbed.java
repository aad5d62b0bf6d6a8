/*
 * Handles an OLE embed element: startElement maps its followColorScheme attribute to an
 * STOleObjectFollowColorScheme value through fromValue, and attachChild keeps a presentationml
 * extLst child while passing other children on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOleObjectEmbed extends ElementHandlerDefault {
	public CTExtensionList extLst;
	public STOleObjectFollowColorScheme followColorScheme;

	public CTOleObjectEmbed(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	public void setFollowColorScheme(STOleObjectFollowColorScheme followColorScheme) {
		this.followColorScheme = followColorScheme;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attr;
		//followColorScheme
		attr = getValue(atts, "followColorScheme");
		if (null != attr) {
			setFollowColorScheme(STOleObjectFollowColorScheme.fromValue(attr));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		final int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		final ElementNames elementId = ((ElementHandlerDefault)child).elementId;
		// 24 is the presentationml namespace; cases are element ordinals
		if (namespaceId == 24) {
			// A second extLst child replaces the first, since setExtLst assigns rather than
			// accumulates.
			switch (elementId.ordinal()) {
				case 1170: // extLst
					setExtLst((CTExtensionList)child);
					return;
			}
		}
		super.attachChild(child);
	}
}
