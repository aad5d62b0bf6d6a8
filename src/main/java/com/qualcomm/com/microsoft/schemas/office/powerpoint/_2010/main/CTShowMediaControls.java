/*
 * Reads the val attribute of a show-media-controls element into a primitive boolean using
 * getboolean when the element starts.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_ShowMediaControls
**/
public class CTShowMediaControls extends ElementHandlerDefault {

	/**
	 * Primitive, so it defaults to false, and an absent attribute cannot be told apart from an
	 * explicit false.
	 */
	public boolean val;

	public CTShowMediaControls(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setVal(boolean val ){
		this.val = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "val");
		if(attrVal != null){
			// Only a present attribute changes val; otherwise it keeps its current value.
			this.setVal(getboolean(attrVal));
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
