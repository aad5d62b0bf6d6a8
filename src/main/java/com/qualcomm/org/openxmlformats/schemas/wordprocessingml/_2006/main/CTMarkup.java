package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Stores generic markup and the associated ID for a WordprocessingML item. The attribute ID stores the key that
 * identifies this markup in the parent item's internal ID storage. The body of this item stores all the markup itself
 * as child elements.
 */
public class CTMarkup extends ElementHandlerDefault {
	/**
	 * id
	 */
	public BigInteger id;

	public CTMarkup(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * id
	 */
	public void setId(BigInteger val) {
		id = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		// The id is held as a BigInteger, so values beyond the int or long range still fit. When
		// id is absent, the field stays null on a new handler.
		attrVal = getValue(atts, "id");
		if(attrVal != null) {
			setId(getBigInteger(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
