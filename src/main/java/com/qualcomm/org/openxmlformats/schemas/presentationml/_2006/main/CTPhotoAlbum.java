/*
 * Parses a photo album element: startElement turns its four attributes into two Booleans and two
 * enum values, the enums through their fromValue methods, then calls the base handler. attachChild
 * keeps a presentationml extLst child and passes every other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPhotoAlbum extends ElementHandlerDefault {
	//extLst
	public CTExtensionList extLst;
	public Boolean bw;
	public STPhotoAlbumFrameShape frame;
	public STPhotoAlbumLayout layout;
	public Boolean showCaptions;

	public CTPhotoAlbum(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	public void setBw(Boolean bw) {
		this.bw = bw;
	}

	public void setFrame(STPhotoAlbumFrameShape frame) {
		this.frame = frame;
	}

	public void setLayout(STPhotoAlbumLayout layout) {
		this.layout = layout;
	}

	public void setShowCaptions(Boolean showCaptions) {
		this.showCaptions = showCaptions;
	}


	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attr;
		//bw
		attr = getValue(atts, "bw");
		if (null != attr) {
			setBw(getBoolean(attr));
		}
		//frame
		attr = getValue(atts, "frame");
		// The frame and layout strings go to fromValue unchanged; how an unrecognised value comes
		// out depends on those enum types.
		if (null != attr) {
			setFrame(STPhotoAlbumFrameShape.fromValue(attr));
		}
		//layout
		attr = getValue(atts, "layout");
		if (null != attr) {
			setLayout(STPhotoAlbumLayout.fromValue(attr));
		}
		//showCaptions
		attr = getValue(atts, "showCaptions");
		if (null != attr) {
			setShowCaptions(getBoolean(attr));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		final int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		final ElementNames elementId = ((ElementHandlerDefault)child).elementId;
		// 24 is the presentationml namespace; cases are element ordinals
		if (namespaceId == 24) {
			// An extLst child from another namespace does not match and falls through to the base
			// handler.
			switch (elementId.ordinal()) {
				case 1170: // extLst
					setExtLst((CTExtensionList)child);
					return;
			}
		}
		super.attachChild(child);
	}
}
