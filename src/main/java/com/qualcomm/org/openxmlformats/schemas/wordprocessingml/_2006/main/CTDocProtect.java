/*
 * Captures the attributes of this element's start tag into typed public fields, then lets the base
 * handler process the tag. Each attribute is looked up by name with getValue, and a null result
 * skips its setter, so that field stays null. Non-null text is converted by kind: getHexBinary for
 * algIdExt and cryptProviderTypeExt, getBigInteger for the spin counts and cryptAlgorithmSid, a
 * Base64Binary built from the string for the hash and salt fields, the matching fromValue for
 * enumerated types, and plain strings for the rest. Children are left to the inherited methods.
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

public class CTDocProtect extends ElementHandlerDefault {
	public STDocProtect edit;
	public ST_OnOff formatting;
	/**
	 * hash and salt, and hashValue and saltValue, are separate pairs that each read only their own
	 * attribute, so one start tag may fill one pair, both pairs or neither.
	 */
	public Base64Binary hash;
	public Base64Binary salt;
	/**
	 * spinCount and cryptSpinCount come from different attributes and are never merged; BigInteger
	 * keeps any number of digits without overflow.
	 */
	public BigInteger spinCount;
	public String algorithmName;
	public Base64Binary hashValue;
	public Base64Binary saltValue;
	public ST_OnOff enforcement;
	/**
	 * Holds bytes produced by getHexBinary, unlike the hash and salt fields, which hold
	 * Base64Binary objects built from the attribute string.
	 */
	public byte[] algIdExt;
	public String algIdExtSource;
	public STCryptProv cryptProviderType;
	public byte[] cryptProviderTypeExt;
	public String cryptProviderTypeExtSource;
	public BigInteger cryptAlgorithmSid;
	public BigInteger cryptSpinCount;
	public String cryptProvider;
	public STAlgClass cryptAlgorithmClass;
	public STAlgType cryptAlgorithmType;

  public CTDocProtect(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setAlgIdExt(byte[] val) {
    this.algIdExt = val;
  }
  public void setAlgIdExtSource(String val) {
    this.algIdExtSource = val;
  }
  public void setAlgorithmName(String val) {
    this.algorithmName = val;
  }
  public void setCryptAlgorithmClass(STAlgClass val) {
    this.cryptAlgorithmClass = val;
  }
  public void setCryptAlgorithmSid(BigInteger val) {
    this.cryptAlgorithmSid = val;
  }
  public void setCryptAlgorithmType(STAlgType val) {
    this.cryptAlgorithmType = val;
  }
  public void setCryptProvider(String val) {
    this.cryptProvider = val;
  }
  public void setCryptProviderType(STCryptProv val) {
    this.cryptProviderType = val;
  }
  public void setCryptProviderTypeExt(byte[] val) {
    this.cryptProviderTypeExt = val;
  }
  public void setCryptProviderTypeExtSource(String val) {
    this.cryptProviderTypeExtSource = val;
  }
  public void setCryptSpinCount(BigInteger val) {
    this.cryptSpinCount = val;
  }
  public void setEdit(STDocProtect val) {
    this.edit = val;
  }
  public void setEnforcement(ST_OnOff val) {
    this.enforcement = val;
  }
  public void setFormatting(ST_OnOff val) {
    this.formatting = val;
  }
  public void setHash(Base64Binary val) {
    this.hash = val;
  }
  public void setHashValue(Base64Binary val) {
    this.hashValue = val;
  }
  public void setSalt(Base64Binary val) {
    this.salt = val;
  }
  public void setSaltValue(Base64Binary val) {
    this.saltValue = val;
  }
  public void setSpinCount(BigInteger val) {
    this.spinCount = val;
  }
  /**
   * Each lookup reuses the local val. The reads are independent, so their order matters only if a
   * conversion throws: fields read after that point stay unset, and super.startElement is not
   * reached.
   */
  public void startElement(String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String val;
		val = getValue( atts, "algIdExt" );
		if(val != null) setAlgIdExt(getHexBinary(val));
		val = getValue( atts, "algIdExtSource" );
		if(val != null) setAlgIdExtSource(val);
		val = getValue( atts, "algorithmName" );
		if(val != null) setAlgorithmName(val);
		val = getValue( atts, "cryptAlgorithmClass" );
		// fromValue maps the attribute text to an STAlgClass constant; the same pattern serves
		// STAlgType, STCryptProv, STDocProtect and ST_OnOff below.
		if(val != null) setCryptAlgorithmClass(STAlgClass.fromValue(val));
		val = getValue( atts, "cryptAlgorithmSid" );
		if(val != null) setCryptAlgorithmSid(getBigInteger(val));
		val = getValue( atts, "cryptAlgorithmType" );
		if(val != null) setCryptAlgorithmType(STAlgType.fromValue(val));
		val = getValue( atts, "cryptProvider" );
		if(val != null) setCryptProvider(val);
		val = getValue( atts, "cryptProviderType" );
		if(val != null) setCryptProviderType(STCryptProv.fromValue(val));
		val = getValue( atts, "cryptProviderTypeExt" );
		if(val != null) setCryptProviderTypeExt(getHexBinary(val));
		val = getValue( atts, "cryptProviderTypeExtSource" );
		if(val != null) setCryptProviderTypeExtSource(val);
		val = getValue( atts, "cryptSpinCount" );
		if(val != null) setCryptSpinCount(getBigInteger(val));
		val = getValue( atts, "edit" );
		if(val != null) setEdit(STDocProtect.fromValue(val));
		val = getValue( atts, "enforcement" );
		if(val != null) setEnforcement(ST_OnOff.fromValue(val));
		val = getValue( atts, "formatting" );
		if(val != null) setFormatting(ST_OnOff.fromValue(val));
		val = getValue( atts, "hash" );
		if(val != null) setHash(new Base64Binary(val));
		val = getValue( atts, "hashValue" );
		if(val != null) setHashValue(new Base64Binary(val));
		val = getValue( atts, "salt" );
		if(val != null) setSalt(new Base64Binary(val));
		val = getValue( atts, "saltValue" );
		if(val != null) setSaltValue(new Base64Binary(val));
		val = getValue( atts, "spinCount" );
		if(val != null) setSpinCount(getBigInteger(val));
		// Called last, so every field above is already set when the base class handles the tag.
		super.startElement(uri, localName, qName, atts);
	}

}
