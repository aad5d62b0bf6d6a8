/*
 * Parses the val attribute of a character spacing element into an STCharacterSpacing when the
 * element starts, then passes the start event to the ElementHandlerDefault base.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * Character Spacing Adjustment
 * 
 * The val attribute is mapped to an STCharacterSpacing value.
 * 
 */
public class CTCharacterSpacing  extends ElementHandlerDefault {


	/**
	 * Remains null when the element carries no val attribute, since startElement only sets it on a
	 * non-null value.
	 */
	public STCharacterSpacing	val;

	public CTCharacterSpacing(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	/**
	 * @param val the val to set
	 */
	public void setVal(STCharacterSpacing val) {
		this.val = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,Attributes atts) throws SAXException {
		String attrVal=null;
		if((attrVal=getValue(atts, "val"))!=null){
			setVal(STCharacterSpacing.fromValue(attrVal));
		}
		// Runs after val is parsed, so base processing sees the field already set.
		super.startElement(uri, localName, qName, atts);
	}

}
