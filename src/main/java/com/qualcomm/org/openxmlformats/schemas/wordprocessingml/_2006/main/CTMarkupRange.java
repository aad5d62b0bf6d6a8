package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies the start of a range of runs in the document that shall be linked to associated custom XML markup. The
 * mechanism by which these invisible markup elements can be specified is not specified in this Office Open XML
 * Standard.
 * 
 * [Note: These invisible markup elements can be specified via the customXmlInsRangeStart, customXmlDelRangeStart,
 * customXmlInsRangeEnd, and customXmlDelRangeEnd elements. The exact mechanism by which associated custom XML markup
 * can be specified go beyond the scope of this International Standard. end note]
 * 
 * [Note: This information is provided to preserve the document markup which was present when the document was parsed;
 * this in no way indicates the elements displacement after future edits in various applications. end note]
 */
public class CTMarkupRange extends CTMarkup {
	/**
	 * displacedByCustomXml
	 * 
	 * default: none
	 */
	public STDisplacedByCustomXml displacedByCustomXml;

	/**
	 * Adds displacedByCustomXml to the id already handled by CTMarkup. Both attributes are read
	 * from the same start tag.
	 */
	public CTMarkupRange(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * displacedByCustomXml
	 * 
	 * default: none
	 */
	public void setDisplacedByCustomXml(STDisplacedByCustomXml val) {
		displacedByCustomXml = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "displacedByCustomXml");
		if(attrVal != null) {
			setDisplacedByCustomXml(STDisplacedByCustomXml.fromValue(attrVal));
		}
		// This call must stay: it runs CTMarkup.startElement, which reads id. Without it, id would
		// stay null for every range element.
		super.startElement(uri, localName, qName, atts);
	}
}
