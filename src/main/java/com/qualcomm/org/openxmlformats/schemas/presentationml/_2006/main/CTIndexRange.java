package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p style="white-space:normal">
 * ECMA 376 - Office Open XML File Formats DRAFT 
 * </p>
 *  
 * <pre class="schema-annotation">&lt;xsd:complexType name="CT_IndexRange" xmlns:xsd="www.w3.org/2001/XMLSchema"&gt;
 *       &lt;xsd:annotation id="1"&gt;
 *           &lt;xsd:documentation xml:lang="EN" id="1"&gt;
 *               This is an EG_SlideListChoice complex element that specifies for a Slide Range of sequential Slides; the ptr elements composing the Slide Range will be sequential afterwards as well. The ptr elements in this choice begin with a starting point specified via the st attribute and end with the endpoint specified via the end attribute. A given presentation must contain a slide list with this element or a single slide reference, and not both in the slide list. 
 *           &lt;/xsd:documentation&gt;
 *       &lt;/xsd:annotation&gt;
 *       &lt;xsd:attribute name="end" type="xsd:unsignedInt" use="required"/&gt;
 *       &lt;xsd:attribute name="st" type="xsd:unsignedInt" use="required"/&gt;
 * &lt;/xsd:complexType&gt;</pre>
 *  <pre class="schema-annotation">&lt;sldRg st="3" end="5" xmlns="schemas.microsoft.com.../presentationml/2006/main"/&gt;</pre>
 *  <p> Java class for CT_IndexRange complex type.
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>{@code
 * &lt;complexType name="CT_IndexRange">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;attribute name="end" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 * &lt;attribute name="st" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * }</pre>
 * 
 */
public class CTIndexRange extends ElementHandlerDefault {

	public CTIndexRange(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * These are primitive longs, so an absent attribute leaves 0, which cannot be told apart from
	 * an explicit 0. The schema type is unsignedInt, up to 4294967295, which fits a long but not
	 * an int.
	 */
	public long end;
	public long st;
	public void setEnd(long val) {
		this.end = val;
	}
	public void setSt(long val) {
		this.st = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
	// Each read writes only its own field, so the order of the two reads does not matter. Nothing
	// here checks that st is at most end: st=3 end=5 from the schema example is stored exactly as
	// given.
	String attrVal = null;
	attrVal = getValue(atts, "end");
	if(attrVal != null) {
		setEnd(getlong(attrVal));
	}
	attrVal = getValue(atts, "st");
	if(attrVal != null) {
		setSt(getlong(attrVal));
	}
	super.startElement(uri, localName, qName, atts);
	}

}
