/*
 * Handles an external-data element. The id attribute is read from the start tag, and an autoUpdate
 * child in namespace 1 is kept as a CTBoolean handler. Every other child is left to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExternalData extends ElementHandlerDefault {
	
	public CTBoolean autoUpdate;
	public String id;


	public CTExternalData(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "autoUpdate" element
	 */
	public void setAutoUpdate (CTBoolean val) {
		this.autoUpdate = val;
	}

	/**
	 * Sets the "id" attribute
	 */
	public void setId (String val) {
		this.id = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		// Without an id attribute the field stays null; when present, the value is stored as
		// given, with no parsing.
		String idA = getValue(atts, "id");
		if (idA != null) {
			setId(idA);
		}
		
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 1) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_autoUpdate:
				// A second autoUpdate child would overwrite the first.
				setAutoUpdate((CTBoolean)eh);
				return;
			}
		}
		super.attachChild(eh);
	}


}
