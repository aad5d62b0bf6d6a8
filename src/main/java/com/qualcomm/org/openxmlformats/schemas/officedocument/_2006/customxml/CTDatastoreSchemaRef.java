/*
 * Records the uri attribute of a schema reference element when the element starts, then continues
 * with the base handler's start processing.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.customxml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDatastoreSchemaRef extends ElementHandlerDefault {

    public String uri;

	public CTDatastoreSchemaRef(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		// The parameter uri is the element's namespace URI and shadows the field: the field gets
		// the attribute value, while super still receives the namespace URI.
		String attrVal = getValue(atts, "uri");
		if (attrVal != null)
			setUri(attrVal);

		super.startElement(uri, localName, qName, atts);
	}


}
