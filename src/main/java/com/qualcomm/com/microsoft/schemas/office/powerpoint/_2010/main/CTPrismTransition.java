/*
 * Reads the attributes of a prism transition element when it starts: dir is mapped to a
 * side-direction enum through fromValue, and isContent and isInverted are parsed with getBoolean.
 * All three fields are set before the base handler's startElement runs.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTransitionSideDirectionType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PrismTransition
**/
public class CTPrismTransition extends ElementHandlerDefault {

	public STTransitionSideDirectionType dir;
	/**
	 * Boxed Boolean, so an absent attribute leaves null, which stays distinct from an explicit
	 * false; the same holds for isInverted.
	 */
	public Boolean isContent;
	public Boolean isInverted;

	public CTPrismTransition(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setDir(STTransitionSideDirectionType val ){
		this.dir = val;
	}
	public void setIsContent(Boolean val ){
		this.isContent = val;
	}
	public void setIsInverted(Boolean val ){
		this.isInverted = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "dir");
		if(attrVal != null){
			// fromValue is only reached when dir exists, so it is never handed a null string from
			// this method.
			this.setDir(STTransitionSideDirectionType.fromValue(attrVal));
		}
		attrVal = getValue(atts, "isContent");
		if(attrVal != null){
			this.setIsContent(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "isInverted");
		if(attrVal != null){
			this.setIsInverted(getBoolean(attrVal));
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
