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
 * <pre class="schema-annotation">&lt;xsd:complexType name="CT_Kinsoku" xmlns:xsd="www.w3.org/2001/XMLSchema"&gt;
 *       &lt;xsd:annotation id="1"&gt;
 *           &lt;xsd:documentation xml:lang="EN" id="1"&gt;
 *               This element specifies the Kinsoku characters rules for a given language for a given presentation. The given kinsoku rules should specify a pair of character sets representing characters which should not be placed at the start of the line, or at the end of the line in a larger section of text. The Chinese, Japanese, and Korean languages group their letters together without emphasizing word separation; hence the need for this paragraph level element to dictate the behavior of a set of characters. 
 *           &lt;/xsd:documentation&gt;
 *       &lt;/xsd:annotation&gt;
 *       &lt;xsd:attribute name="invalEndChars" type="xsd:string" use="required"/&gt;
 *       &lt;xsd:attribute name="invalStChars" type="xsd:string" use="required"/&gt;
 *       &lt;xsd:attribute name="lang" type="a:ST_Lang" use="required"/&gt;
 * &lt;/xsd:complexType&gt;</pre>
 *  <p> Java class for CT_Kinsoku complex type.
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>{@code
 * &lt;complexType name="CT_Kinsoku">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;attribute name="invalEndChars" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;attribute name="invalStChars" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;attribute name="lang" use="required" type="{schemas.openxmlformats.org.../main/2006}ST_Lang" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * }</pre>
 * 
 */
public class CTKinsoku extends ElementHandlerDefault {

	public CTKinsoku(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * All three attributes are required by the schema, but each is only stored when present. So
	 * any of them may still be null after parsing.
	 */
	public String invalEndChars;
	public String invalStChars;
	public String lang;
	public void setInvalEndChars(String val) {
		this.invalEndChars = val;
	}
	public void setInvalStChars(String val) {
		this.invalStChars = val;
	}
	public void setLang(String val) {
		this.lang = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
		Attributes atts) throws SAXException {
	// Values are kept verbatim. invalEndChars and invalStChars are held as whole strings, not
	// split into characters, and lang is not checked against ST_Lang here. Each read sets its own
	// field, so their order does not matter.
	String attrVal = null;
	attrVal = getValue(atts, "invalEndChars");
	if(attrVal != null) {
		setInvalEndChars(attrVal);
	}
	attrVal = getValue(atts, "invalStChars");
	if(attrVal != null) {
		setInvalStChars(attrVal);
	}
	attrVal = getValue(atts, "lang");
	if(attrVal != null) {
		setLang(attrVal);
	}
	super.startElement(uri, localName, qName, atts);
}
}
