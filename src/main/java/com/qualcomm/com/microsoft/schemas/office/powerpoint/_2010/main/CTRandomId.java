/*
 * Reads the single val attribute as a long when the element starts, leaving val at 0 when the
 * attribute is absent.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_RandomId
**/
public class CTRandomId extends ElementHandlerDefault {

	public long val;

	public CTRandomId(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setVal(long val ){
		this.val = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "val");
		if(attrVal != null){
			// getlong receives only a non-null string because of the check above.
			this.setVal(getlong(attrVal));
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
