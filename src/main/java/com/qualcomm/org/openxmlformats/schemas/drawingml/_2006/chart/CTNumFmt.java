/*
 * Reads a number-format element from its attributes. startElement copies formatCode as text and
 * converts sourceLinked through getBoolean, then lets the base class continue.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNumFmt extends ElementHandlerDefault{

	public String formatCode;
	/**
	 * A Boolean wrapper, so a missing sourceLinked attribute leaves null rather than false.
	 */
	public Boolean sourceLinked;

	public CTNumFmt(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	

	public void setFormatCode(String val)
	{ 	formatCode = val ;
	}

	public void setSourceLinked(Boolean val)
	{ 	sourceLinked = val ;
	}
	
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		String value;
		value = getValue(attributes, "formatCode");
		if(value != null)
		{
			this.setFormatCode(value);
		}
		value = getValue(attributes, "sourceLinked");
		if(value != null)
		{
			this.setSourceLinked(getBoolean(value));
		}
		// Attributes are read before the base call; one for which getValue yields null leaves its
		// field untouched.
		super.startElement(uri, localName, qName, attributes);
	}
}
