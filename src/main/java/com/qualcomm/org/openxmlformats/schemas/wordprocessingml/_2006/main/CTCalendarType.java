package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STCalendarType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * Calendar Type
 * 
 * The val attribute is mapped to an STCalendarType value.
 * [Example:
 * <w:calendarType w:val="gregorian"/>
 * end example]
 * 
 */
public class CTCalendarType  extends ElementHandlerDefault {

	public STCalendarType	val;

	public CTCalendarType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	/**
	 * @param val the val to set
	 */
	public void setVal(STCalendarType val) {
		this.val = val;
	}
	
	/**
	 * Reads val through STCalendarType.fromValue; when the attribute is absent, val stays null.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,Attributes atts) throws SAXException {
		String attrVal=null;
		if((attrVal=getValue(atts, "val"))!=null){
			setVal(STCalendarType.fromValue(attrVal));
		}
		// Base processing follows once val has been assigned.
		super.startElement(uri, localName, qName, atts);
	}

}
