package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * <p>
 * Java class for CT_Rel complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CT_Rel">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute ref="{http://schemas.openxmlformats.org/officeDocument/2006/relationships}id"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class CTRel extends ElementHandlerDefault {

	public String id;

	/**
	 * Constructor. Note that all required elements MUST be set by calling their
	 * setters.
	 */
	public CTRel(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param val
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String val) {
		id = val;
	}

	/**
	 * The attribute is looked up by the local name "id". The relationship namespace is not checked
	 * here.
	 */
	@Override
	public void startElement(String uri, String local, String qName, Attributes attrs) throws SAXException {
		String val;

		val = getValue(attrs, "id");
		// If the attribute is absent, id stays null.
		if (val != null)
			setId(val);

		// This delegates to the base handler after the attribute has been captured.
		super.startElement(uri, local, qName, attrs);
	}
}
