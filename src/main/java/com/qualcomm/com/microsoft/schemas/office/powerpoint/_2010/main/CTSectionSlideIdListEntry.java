/*
 * Reads an entry's id attribute as a long when the element starts; id keeps 0 when the attribute
 * is absent, the same as an explicit 0.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SectionSlideIdListEntry
**/
public class CTSectionSlideIdListEntry extends ElementHandlerDefault {

	public long id;

	public CTSectionSlideIdListEntry(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setId(long val ){
		this.id = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "id");
		if(attrVal != null){
			// Conversion is skipped entirely for a missing attribute, so getlong only ever sees a
			// non-null string.
			this.setId(getlong(attrVal));
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
