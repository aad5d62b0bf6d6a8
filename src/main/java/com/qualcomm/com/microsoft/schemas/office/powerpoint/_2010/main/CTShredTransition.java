/*
 * Reads a shred transition's dir into an in/out direction enum and its pattern into a shred
 * pattern enum when the element starts. Both conversions go through fromValue, and the base
 * handler runs afterward.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTransitionInOutDirectionType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_ShredTransition
**/
public class CTShredTransition extends ElementHandlerDefault {

	public STTransitionInOutDirectionType dir;
	/**
	 * The type has no import, so it resolves from this package; the field stays null when pattern
	 * is absent.
	 */
	public STTransitionShredPattern pattern;

	public CTShredTransition(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setDir(STTransitionInOutDirectionType val ){
		this.dir = val;
	}
	public void setPattern(STTransitionShredPattern val ){
		this.pattern = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "dir");
		if(attrVal != null){
			// Each fromValue call is guarded by its own null check, so one missing attribute does
			// not block the other.
			this.setDir(STTransitionInOutDirectionType.fromValue(attrVal));
		}
		attrVal = getValue(atts, "pattern");
		if(attrVal != null){
			this.setPattern(STTransitionShredPattern.fromValue(attrVal));
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
