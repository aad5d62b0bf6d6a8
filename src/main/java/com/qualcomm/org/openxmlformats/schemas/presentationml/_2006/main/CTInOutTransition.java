package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p style="white-space:normal">
 * ECMA 376 - Office Open XML File Formats DRAFT 
 * </p>
 *  * <pre class="schema-annotation">&lt;xsd:complexType name="CT_InOutTransition" xmlns:xsd="www.w3.org/2001/XMLSchema"&gt;
 * &lt;xsd:attribute name="dir" type="ST_TransitionInOutDirectionType" use="optional" default="in"/&gt;
 * &lt;/xsd:complexType&gt;</pre>
 *  <p> Java class for CT_InOutTransition complex type.
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>{@code
 * &lt;complexType name="CT_InOutTransition">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;attribute name="dir" type="{schemas.microsoft.com.../presentationml/2006/main}ST...InOutDirectionType" default="in" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * }</pre>
 * 
 */
public class CTInOutTransition extends ElementHandlerDefault {

	public CTInOutTransition(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Null when the element has no dir attribute. The schema default of in is not filled in, so
	 * readers must treat null as in.
	 */
	public STTransitionInOutDirectionType dir;
	public void setDir(STTransitionInOutDirectionType val) {
		this.dir = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName,
		Attributes atts) throws SAXException {
	String attrVal = null;
		attrVal = getValue(atts, "dir");
	if(attrVal != null) {
		// fromValue is only reached for a present attribute, so it never receives null here.
		setDir(STTransitionInOutDirectionType.fromValue(attrVal));
	}
	super.startElement(uri, localName, qName, atts);
}

}
