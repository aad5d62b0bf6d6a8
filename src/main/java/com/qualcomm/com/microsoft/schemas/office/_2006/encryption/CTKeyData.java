/*
 * Reads the attributes of one start tag into public fields: four sizes through getlong, three
 * algorithm names unchanged, and the salt wrapped in Base64Binary. startElement fills the fields
 * first and calls the superclass last.
 */
package com.qualcomm.com.microsoft.schemas.office._2006.encryption;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for CT_KeyData (agile encryption keyData): the cipher and hash of the package key and
 * its salt. The unsignedInt attributes are read as long, 0 when absent.
 */
public class CTKeyData extends ElementHandlerDefault {

	/**
	 * Held as long, so any unsignedInt value up to 4294967295 stays positive, which an int could
	 * not hold.
	 */
	public long saltSize;
	public long blockSize;
	public long keyBits;
	public long hashSize;
	/**
	 * The algorithm names are stored as given; nothing here checks them against a known set, and
	 * each stays null when its attribute is missing.
	 */
	public String cipherAlgorithm;
	public String cipherChaining;
	public String hashAlgorithm;
	public Base64Binary saltValue;

	public CTKeyData(int namespaceId, ElementNames elementId) {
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

	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {
		// Each attribute is fetched through getValue and null-checked, so a missing one skips its
		// setter and leaves the field at its earlier value.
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
		// Runs after every field is set.
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
