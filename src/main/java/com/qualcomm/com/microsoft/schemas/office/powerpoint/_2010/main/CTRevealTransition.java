/*
 * Reads a reveal transition's dir attribute into a left/right direction enum and thruBlk into a
 * Boolean when the element starts. STTransitionLeftRightDirectionType has no import, so it
 * resolves from this same package.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_RevealTransition
**/
public class CTRevealTransition extends ElementHandlerDefault {

	public STTransitionLeftRightDirectionType dir;
	/**
	 * null means the thruBlk attribute was not present, as opposed to an explicit true or false.
	 */
	public Boolean thruBlk;

	public CTRevealTransition(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setDir(STTransitionLeftRightDirectionType val ){
		this.dir = val;
	}
	public void setThruBlk(Boolean val ){
		this.thruBlk = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "dir");
		if(attrVal != null){
			// The enum is built only when dir is present; otherwise dir stays null.
			this.setDir(STTransitionLeftRightDirectionType.fromValue(attrVal));
		}
		attrVal = getValue(atts, "thruBlk");
		if(attrVal != null){
			this.setThruBlk(getBoolean(attrVal));
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
