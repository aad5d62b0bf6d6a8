/*
 * Captures the attributes of a write-protection element into public fields as SAX parsing reaches
 * its start tag, converting each attribute string to its field type. Those types are hex-decoded
 * byte arrays, BigIntegers, Base64Binary wrappers, or enum constants from their fromValue lookups.
 * startElement reads every attribute, stores each one that is present through its matching setter,
 * and then hands the event to the superclass. Fields whose attribute is absent are left untouched,
 * so on a fresh handler they stay null. The setters are plain assignments and can also be called
 * directly.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STAlgClass;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STAlgType;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STCryptProv;
import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWriteProtection extends ElementHandlerDefault{
	
	/**
	 * This byte array and cryptProviderTypeExt are filled from getHexBinary, while the two Source
	 * fields keep their attribute text exactly as given.
	 */
	public byte[] algIdExt;
	public String algIdExtSource;
	public String algorithmName;
	public STAlgClass cryptAlgorithmClass;
	public BigInteger cryptAlgorithmSid;
	public STAlgType cryptAlgorithmType;
	public String cryptProvider;
	public STCryptProv cryptProviderType;
	public byte[] cryptProviderTypeExt;
	public String cryptProviderTypeExtSource;
	public BigInteger cryptSpinCount;
	/**
	 * hash and hashValue, salt and saltValue, and spinCount and cryptSpinCount are read from
	 * separate attributes and filled independently; nothing here falls back from one member of a
	 * pair to the other.
	 */
	public Base64Binary hash;
	public Base64Binary hashValue;
	public ST_OnOff recommended;
	public Base64Binary salt;
	public Base64Binary saltValue;
	public BigInteger spinCount;
	
	/**
	 * Both identifiers go straight to ElementHandlerDefault; this class adds no state beyond the
	 * attribute fields.
	 */
	public CTWriteProtection(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setAlgIdExt(byte[] algIdExt) {
		this.algIdExt = algIdExt;
	}
	public void setAlgIdExtSource(String algIdExtSource) {
		this.algIdExtSource = algIdExtSource;
	}
	public void setAlgorithmName(String algorithmName) {
		this.algorithmName = algorithmName;
	}
	public void setCryptAlgorithmClass(STAlgClass cryptAlgorithmClass) {
		this.cryptAlgorithmClass = cryptAlgorithmClass;
	}
	public void setCryptAlgorithmSid(BigInteger cryptAlgorithmSid) {
		this.cryptAlgorithmSid = cryptAlgorithmSid;
	}
	public void setCryptAlgorithmType(STAlgType cryptAlgorithmType) {
		this.cryptAlgorithmType = cryptAlgorithmType;
	}
	public void setCryptProvider(String cryptProvider) {
		this.cryptProvider = cryptProvider;
	}
	public void setCryptProviderType(STCryptProv cryptProviderType) {
		this.cryptProviderType = cryptProviderType;
	}
	public void setCryptProviderTypeExt(byte[] cryptProviderTypeExt) {
		this.cryptProviderTypeExt = cryptProviderTypeExt;
	}
	public void setCryptProviderTypeExtSource(String cryptProviderTypeExtSource) {
		this.cryptProviderTypeExtSource = cryptProviderTypeExtSource;
	}
	public void setCryptSpinCount(BigInteger cryptSpinCount) {
		this.cryptSpinCount = cryptSpinCount;
	}
	public void setHash(Base64Binary hash) {
		this.hash = hash;
	}
	public void setHashValue(Base64Binary hashValue) {
		this.hashValue = hashValue;
	}
	public void setRecommended(ST_OnOff recommended) {
		this.recommended = recommended;
	}
	public void setSalt(Base64Binary salt) {
		this.salt = salt;
	}
	public void setSaltValue(Base64Binary saltValue) {
		this.saltValue = saltValue;
	}
	public void setSpinCount(BigInteger spinCount) {
		this.spinCount = spinCount;
	}
	/**
	 * Each attribute is checked separately, and a null from getValue skips its setter. For
	 * example, an element carrying only spinCount="100000" sets spinCount from
	 * getBigInteger("100000") and leaves the other sixteen fields as they were.
	 */
	public void startElement(String namespaceURI, String localName,
			String qualifiedName, Attributes atts) throws SAXException {
		String value;
		value = getValue(atts, "algIdExt");
		if (value != null) {
			setAlgIdExt(getHexBinary(value));
		}
		value = getValue(atts, "algIdExtSource");
		if (value != null) {
			setAlgIdExtSource(value);
		}
		value = getValue(atts, "algorithmName");
		if (value != null) {
			setAlgorithmName(value);
		}
		value = getValue(atts, "cryptAlgorithmClass");
		if (value != null) {
			// If any conversion in this sequence throws, the attributes after it are not stored
			// and the superclass call is not reached, leaving the object partly filled.
			setCryptAlgorithmClass(STAlgClass.fromValue(value));
		}
		value = getValue(atts, "cryptAlgorithmSid");
		if (value != null) {
			setCryptAlgorithmSid(getBigInteger(value));
		}
		value = getValue(atts, "cryptAlgorithmType");
		if (value != null) {
			setCryptAlgorithmType(STAlgType.fromValue(value));
		}
		value = getValue(atts, "cryptProvider");
		if (value != null) {
			setCryptProvider(value);
		}
		value = getValue(atts, "cryptProviderType");
		if (value != null) {
			setCryptProviderType(STCryptProv.fromValue(value));
		}
		value = getValue(atts, "cryptProviderTypeExt");
		if (value != null) {
			setCryptProviderTypeExt(getHexBinary(value));
		}
		value = getValue(atts, "cryptProviderTypeExtSource");
		if (value != null) {
			setCryptProviderTypeExtSource(value);
		}
		value = getValue(atts, "cryptSpinCount");
		if (value != null) {
			setCryptSpinCount(getBigInteger(value));
		}
		value = getValue(atts, "hash");
		if (value != null) {
			setHash(new Base64Binary(value));
		}
		value = getValue(atts, "hashValue");
		if (value != null) {
			setHashValue(new Base64Binary(value));
		}
		value = getValue(atts, "recommended");
		if (value != null) {
			setRecommended(ST_OnOff.fromValue(value));
		}
		value = getValue(atts, "salt");
		if (value != null) {
			setSalt(new Base64Binary(value));
		}
		value = getValue(atts, "saltValue");
		if (value != null) {
			setSaltValue(new Base64Binary(value));
		}
		value = getValue(atts, "spinCount");
		if (value != null) {
			setSpinCount(getBigInteger(value));
		}
		// The superclass call comes last, after every present attribute is stored, and runs only
		// if no conversion above threw.
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
