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
 * <pre class="schema-annotation">&lt;xsd:complexType name="CT_NormalViewPortion" xmlns:xsd="www.w3.org/2001/XMLSchema"&gt;
 *       &lt;xsd:annotation id="1"&gt;
 *           &lt;xsd:documentation xml:lang="EN" id="1"&gt;
 *               This element specifies the properties of a CT_NormalViewPortion within Normal View, which is a UI settings-based property.
 *           &lt;/xsd:documentation&gt;
 *       &lt;/xsd:annotation&gt;
 *       &lt;xsd:attribute name="autoAdjust" type="xsd:boolean" use="optional" default="true"/&gt;
 *       &lt;xsd:attribute name="sz" type="ST_PositiveCoordinate32" use="required"/&gt;
 * &lt;/xsd:complexType&gt;</pre>
 *  <p> Java class for CT_NormalViewPortion complex type.
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>{@code
 * &lt;complexType name="CT_NormalViewPortion">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;attribute name="autoAdjust" type="{http://www.w3.org/2001/XMLSchema}boolean" default="1" />
 * &lt;attribute name="sz" use="required" type="{schemas.openxmlformats.org.../presentationml/2006/main}ST_PositiveCoordinate32" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * }</pre>
 * 
 */
public class CTNormalViewPortion extends ElementHandlerDefault {

	public CTNormalViewPortion(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * autoAdjust is null when absent, not the schema default of true.
	 */
	public Boolean autoAdjust;
	/**
	 * sz is kept as the raw attribute text. It is not parsed or checked against
	 * ST_PositiveCoordinate32 here, so callers converting it must handle non-numeric or
	 * out-of-range text.
	 */
	public String sz;
	public void setAutoAdjust(Boolean val) {
		this.autoAdjust = val;
	}
	public void setSz(String val) {
		this.sz = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
		Attributes atts) throws SAXException {
	String attrVal = null;
	attrVal = getValue(atts, "autoAdjust");
	if(attrVal != null) {
		setAutoAdjust(getBoolean(attrVal));
	}
	attrVal = getValue(atts, "sz");
	if(attrVal != null) {
		setSz(attrVal);
	}
	super.startElement(uri, localName, qName, atts);
}
}
