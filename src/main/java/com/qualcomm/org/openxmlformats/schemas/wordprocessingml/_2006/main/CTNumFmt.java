package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies the paragraph numbering format for the paragraph that is using this numbering instance. The format
 * attribute may contain level values, the character \f, and any other characters. The level values should be referenced
 * in the form %l where l is the level value. The character \f should be displayed only once within the number format. If
 * it is displayed, then it will be replaced by spacing regardless of any following characters in the number format. A
 * format of "%1." will display the number with the number 1 followed by a dot and a tab. Inclusion of the character \f
 * specifies that the tab should be limited to a short tab (a portion of the result of the tab character in the
 * paragraph) as opposed to the full tab.
 */
public class CTNumFmt extends ElementHandlerDefault {
	/**
	 * format
	 */
	public String format;
	/**
	 * val
	 */
	public STNumberFormat val;

	public CTNumFmt(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * format
	 */
	public void setFormat(String val) {
		format = val;
	}
	/**
	 * val
	 */
	public void setVal(STNumberFormat val) {
		this.val = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		// format and val are read independently, and either may be absent, leaving its field null
		// on a new handler. format is kept as raw text, while val goes through
		// STNumberFormat.fromValue.
		attrVal = getValue(atts, "format");
		if(attrVal != null) {
			setFormat(attrVal);
		}
		attrVal = getValue(atts, "val");
		if(attrVal != null) {
			setVal(STNumberFormat.fromValue(attrVal));
		}
		// Delegation happens only after both attributes are handled.
		super.startElement(uri, localName, qName, atts);
	}
}
