package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Describes the bottom page border of a section. Also includes the possible relationship
 * references which can be attached to the border.
 */
public class CTBottomPageBorder  extends CTPageBorder  {


	public String	bottomLeft;
	public String	bottomRight;

	public CTBottomPageBorder(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}



	/**
	 * @param bottomLeft the bottomLeft to set
	 */
	public void setBottomLeft(String bottomLeft) {
		this.bottomLeft = bottomLeft;
	}



	/**
	 * @param bottomRight the bottomRight to set
	 */
	public void setBottomRight(String bottomRight) {
		this.bottomRight = bottomRight;
	}

	/**
	 * Reads the two corner attributes as plain strings, then hands off to CTPageBorder so the
	 * inherited attributes are parsed as well.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal=null;
		if((attrVal=getValue(atts, "bottomLeft"))!=null){
			setBottomLeft(attrVal);
		}
		if((attrVal=getValue(atts, "bottomRight"))!=null){
			setBottomRight(attrVal);
		}
		// Calling super is what parses the attributes shared with CTPageBorder; without it those
		// fields stay null.
		super.startElement(uri, localName, qName, atts);
	}

}
