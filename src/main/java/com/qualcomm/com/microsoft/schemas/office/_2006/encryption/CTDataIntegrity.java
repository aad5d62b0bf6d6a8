/*
 * Reads the encryptedHmacKey and encryptedHmacValue attributes of one start tag, wraps each in
 * Base64Binary and stores it in a public field, then passes the tag to the default element
 * handling.
 */
package com.qualcomm.com.microsoft.schemas.office._2006.encryption;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for CT_DataIntegrity (agile encryption dataIntegrity): the encrypted HMAC key and value.
 */
public class CTDataIntegrity extends ElementHandlerDefault {

	/**
	 * Both fields stay null until a start tag carrying that attribute is seen.
	 */
	public Base64Binary encryptedHmacKey;
	public Base64Binary encryptedHmacValue;

	public CTDataIntegrity(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setEncryptedHmacKey(Base64Binary val) {
		encryptedHmacKey = val;
	}

	public void setEncryptedHmacValue(Base64Binary val) {
		encryptedHmacValue = val;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {
		// An absent attribute skips its setter, so its field keeps whatever value it already held.
		String value;
		value = getValue(atts, "encryptedHmacKey");
		if (value != null) {
			setEncryptedHmacKey(new Base64Binary(value));
		}
		value = getValue(atts, "encryptedHmacValue");
		if (value != null) {
			setEncryptedHmacValue(new Base64Binary(value));
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
