/*
 * The parser calls startElement on the open tag and attachChild for each finished child; the uri
 * lands in a field, and a matching child handler is kept by reference in encryptedKey instead of
 * being passed on.
 */
package com.qualcomm.com.microsoft.schemas.office._2006.encryption;

import com.qualcomm.com.microsoft.schemas.office._2006.keyencryptor.password.CTPasswordKeyEncryptor;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for CT_KeyEncryptor (keyEncryptor): the uri attribute names the kind of its encryptedKey
 * child; a password key encryptor (namespace 65) is kept, any other goes to the default attach.
 */
public class CTKeyEncryptor extends ElementHandlerDefault {

	public String uri;
	public CTPasswordKeyEncryptor encryptedKey;

	public CTKeyEncryptor(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setUri(String val) {
		uri = val;
	}

	public void setEncryptedKey(CTPasswordKeyEncryptor val) {
		encryptedKey = val;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {
		String value;
		value = getValue(atts, "uri");
		if (value != null) {
			setUri(value);
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Both casts assume the child extends ElementHandlerDefault and, when it matches, is a
		// CTPasswordKeyEncryptor; otherwise a ClassCastException follows. The early return keeps a
		// matched child from the superclass, and a second match replaces the first.
		if (((ElementHandlerDefault) eh).namespaceId == 65)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				case ElementNames.ID_encryptedKey:
					setEncryptedKey((CTPasswordKeyEncryptor) eh);
					return;
			}
		super.attachChild(eh);
	}
}
