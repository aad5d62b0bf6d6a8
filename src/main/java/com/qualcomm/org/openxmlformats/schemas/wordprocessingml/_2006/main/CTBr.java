package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents a break. Different types of breaks can be specified using the w:type attribute
 * on the w:br element; the w:clear attribute gives the text wrapping restart location.
 */
public class CTBr  extends ElementHandlerDefault {


	public STBrClear	clear;
	public STBrType	type;

	public CTBr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	


	/**
	 * @param clear the clear to set
	 */
	public void setClear(STBrClear clear) {
		this.clear = clear;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(STBrType type) {
		this.type = type;
	}

	/**
	 * Absent clear or type attributes leave the fields null, and the code does not substitute a
	 * default.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,Attributes atts) throws SAXException {
		String attrVal=null;
		if((attrVal=getValue(atts, "clear"))!=null){
			// STBrClear.fromValue and STBrType.fromValue map the attribute text onto their enum
			// types.
			setClear(STBrClear.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "type"))!=null){
			setType(STBrType.fromValue(attrVal));
		}
		// The base handler runs after both fields are set.
		super.startElement(uri, localName, qName, atts);
	}

}
