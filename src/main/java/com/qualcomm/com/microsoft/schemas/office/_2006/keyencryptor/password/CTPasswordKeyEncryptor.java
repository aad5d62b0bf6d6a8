/*
 * Reads twelve optional attributes of one start tag into public fields: five counts, the four
 * sizes and spinCount, through getlong; three algorithm names as plain strings; and four binary
 * values wrapped in Base64Binary. The attributes are handled first and the superclass startElement
 * runs last. CTKeyEncryptor stores an instance of this handler as its encryptedKey when
 * attachChild receives it.
 */
package com.qualcomm.com.microsoft.schemas.office._2006.keyencryptor.password;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for CT_PasswordKeyEncryptor (p:encryptedKey): how the package key is derived from the
 * password and the encrypted verifier and key. The unsignedInt attributes are read as long, 0 when
 * absent.
 */
public class CTPasswordKeyEncryptor extends ElementHandlerDefault {

	/**
	 * The first eight fields match CTKeyData by name and type; the last four belong only to the
	 * password encryptor.
	 */
	public long saltSize;
	public long blockSize;
	public long keyBits;
	public long hashSize;
	public String cipherAlgorithm;
	public String cipherChaining;
	public String hashAlgorithm;
	public Base64Binary saltValue;
	/**
	 * Because absence gives 0, a consumer cannot tell a missing spinCount from an explicit 0.
	 */
	public long spinCount;
	/**
	 * The three encrypted values stay null when absent, unlike the numeric fields, which default
	 * to 0.
	 */
	public Base64Binary encryptedVerifierHashInput;
	public Base64Binary encryptedVerifierHashValue;
	public Base64Binary encryptedKeyValue;

	public CTPasswordKeyEncryptor(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setSaltSize(long val) {
		saltSize = val;
	}

	public void setBlockSize(long val) {
		blockSize = val;
	}

	public void setKeyBits(long val) {
		keyBits = val;
	}

	public void setHashSize(long val) {
		hashSize = val;
	}

	public void setCipherAlgorithm(String val) {
		cipherAlgorithm = val;
	}

	public void setCipherChaining(String val) {
		cipherChaining = val;
	}

	public void setHashAlgorithm(String val) {
		hashAlgorithm = val;
	}

	public void setSaltValue(Base64Binary val) {
		saltValue = val;
	}

	public void setSpinCount(long val) {
		spinCount = val;
	}

	public void setEncryptedVerifierHashInput(Base64Binary val) {
		encryptedVerifierHashInput = val;
	}

	public void setEncryptedVerifierHashValue(Base64Binary val) {
		encryptedVerifierHashValue = val;
	}

	public void setEncryptedKeyValue(Base64Binary val) {
		encryptedKeyValue = val;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {
		// Attributes are read in a fixed order, each behind a null check, so a tag that lacks some
		// of them leaves those fields as they were rather than resetting them.
		String value;
		value = getValue(atts, "saltSize");
		if (value != null) {
			setSaltSize(getlong(value));
		}
		value = getValue(atts, "blockSize");
		if (value != null) {
			setBlockSize(getlong(value));
		}
		value = getValue(atts, "keyBits");
		if (value != null) {
			setKeyBits(getlong(value));
		}
		value = getValue(atts, "hashSize");
		if (value != null) {
			setHashSize(getlong(value));
		}
		value = getValue(atts, "cipherAlgorithm");
		if (value != null) {
			setCipherAlgorithm(value);
		}
		value = getValue(atts, "cipherChaining");
		if (value != null) {
			setCipherChaining(value);
		}
		value = getValue(atts, "hashAlgorithm");
		if (value != null) {
			setHashAlgorithm(value);
		}
		value = getValue(atts, "saltValue");
		if (value != null) {
			setSaltValue(new Base64Binary(value));
		}
		value = getValue(atts, "spinCount");
		if (value != null) {
			setSpinCount(getlong(value));
		}
		value = getValue(atts, "encryptedVerifierHashInput");
		if (value != null) {
			setEncryptedVerifierHashInput(new Base64Binary(value));
		}
		value = getValue(atts, "encryptedVerifierHashValue");
		if (value != null) {
			setEncryptedVerifierHashValue(new Base64Binary(value));
		}
		value = getValue(atts, "encryptedKeyValue");
		if (value != null) {
			setEncryptedKeyValue(new Base64Binary(value));
		}
		// The superclass call comes after every field is filled.
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
