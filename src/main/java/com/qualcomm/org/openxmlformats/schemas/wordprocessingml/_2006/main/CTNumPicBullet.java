package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies the mapping between a numPicBullet definition and a given bullet picture. Each bullet picture is defined as
 * a VML description of the image. Multiple numbering levels in the same list can share the same picture bullet.
 */
public class CTNumPicBullet extends ElementHandlerDefault {
	/**
	 * drawing
	 */
	public CTDrawing drawing;
	/**
	 * pict
	 */
	public CTPicture pict;
	/**
	 * numPicBulletId
	 */
	public BigInteger numPicBulletId;

	public CTNumPicBullet(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * drawing
	 */
	public void setDrawing(CTDrawing val) {
		drawing = val;
	}
	/**
	 * pict
	 */
	public void setPict(CTPicture val) {
		pict = val;
	}
	/**
	 * numPicBulletId
	 */
	public void setNumPicBulletId(BigInteger val) {
		numPicBulletId = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		// numPicBulletId is read from the attribute, while drawing and pict come from child
		// elements.
		attrVal = getValue(atts, "numPicBulletId");
		if(attrVal != null) {
			setNumPicBulletId(getBigInteger(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		// drawing and pict are stored independently, so both may be set. A repeated child of
		// either kind replaces the earlier one, and unmatched children go to the base handler.
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_drawing:
					setDrawing((CTDrawing) eh);
					return;
				case ElementNames.ID_pict:
					setPict((CTPicture) eh);
					return;
			}
		}
		super.attachChild(eh);
	}
}
