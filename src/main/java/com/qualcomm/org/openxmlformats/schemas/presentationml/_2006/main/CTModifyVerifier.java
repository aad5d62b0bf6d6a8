package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STAlgClass;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STAlgType;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STCryptProv;
import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p style="white-space:normal">
 * ECMA 376 - Office Open XML File Formats DRAFT 
 * </p>
 *  
 * <pre class="schema-annotation">&lt;xsd:complexType name="CT_ModifyVerifier" xmlns:xsd="www.w3.org/2001/XMLSchema"&gt;
 *     &lt;xsd:annotation id="1"&gt;
 *         &lt;xsd:documentation xml:lang="EN" id="1"&gt;
 *             This element represents the values of a password modification hash for the modify password on the presentation. The password modification hash attribute corresponds to the ISO 4873 method for hashing passwords for compatability purposes. The spin count is the number of times the hash algorithm has been run iteratively on the password.
 *         &lt;/xsd:documentation&gt;
 *     &lt;/xsd:annotation&gt;
 *     &lt;xsd:attribute name="algIdExt" type="ShortHexNumber" use="optional"/&gt;
 *     &lt;xsd:attribute name="algIdExtSource" type="xsd:string" use="optional"/&gt;
 *     &lt;xsd:attribute name="algorithmName" type="xsd:string" use="optional"/&gt;
 *     &lt;xsd:attribute name="cryptAlgorithmClass" type="gts:ST_AlgClass" use="optional"/&gt;
 *     &lt;xsd:attribute name="cryptAlgorithmSid" type="xsd:unsignedInt" use="optional"/&gt;
 *     &lt;xsd:attribute name="cryptAlgorithmType" type="gts:ST_AlgType" use="optional"/&gt;
 *     &lt;xsd:attribute name="cryptProvider" type="s:ST_Xstring"/&gt;
 *     &lt;xsd:attribute name="cryptProviderType" type="gts:ST_CryptProv" use="required"/&gt;
 *     &lt;xsd:attribute name="cryptProviderTypeExt" type="ShortHexNumber" use="optional"/&gt;
 *     &lt;xsd:attribute name="cryptProviderTypeExtSource" type="xsd:string" use="optional"/&gt;
 *     &lt;xsd:attribute name="hashData" type="xsd:base64Binary"/&gt;
 *     &lt;xsd:attribute name="hashValue" type="xsd:base64Binary"/&gt;
 *     &lt;xsd:attribute name="saltData" type="xsd:base64Binary"/&gt;
 *     &lt;xsd:attribute name="saltValue" type="xsd:base64Binary"/&gt;
 *     &lt;xsd:attribute name="spinCount" type="ST_Spin" default="0"/&gt;
 *     &lt;xsd:attribute name="spinValue" type="ShortHexNumber" use="optional"/&gt;
 * &lt;/xsd:complexType&gt;</pre>
 *  <p> Java class for CT_ModifyVerifier complex type.
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>{@code
 * &lt;complexType name="CT_ModifyVerifier">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;attribute name="algIdExt" type="{schemas.openxmlformats.org.../officeDocument/2006/sharedTypes}ShortHexNumber" />
 * &lt;attribute name="algIdExtSource" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;attribute name="algorithmName" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;attribute name="cryptAlgorithmClass" type="{schemas.openxmlformats.org.../officeDocument/2006/sharedTypes}ST_AlgClass" />
 * &lt;attribute name="cryptAlgorithmSid" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 * &lt;attribute name="cryptAlgorithmType" type="{schemas.openxmlformats.org.../officeDocument/2006/sharedTypes}ST_AlgType" />
 * &lt;attribute name="cryptProvider" type="{schemas.openxmlformats.org.../officeDocument/2006/sharedTypes}ST_Xstring" />
 * &lt;attribute name="cryptProviderType" use="required" type="{schemas.openxmlformats.org.../officeDocument/2006/sharedTypes}ST_CryptProv" />
 * &lt;attribute name="cryptProviderTypeExt" type="{schemas.openxmlformats.org.../officeDocument/2006/sharedTypes}ShortHexNumber" />
 * &lt;attribute name="cryptProviderTypeExtSource" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;attribute name="hashData" type="{http://www.w3.org/2001/XMLSchema}base64Binary" />
 * &lt;attribute name="hashValue" type="{http://www.w3.org/2001/XMLSchema}base64Binary" />
 * &lt;attribute name="saltData" type="{http://www.w3.org/2001/XMLSchema}base64Binary" />
 * &lt;attribute name="saltValue" type="{http://www.w3.org/2001/XMLSchema}base64Binary" />
 * &lt;attribute name="spinCount" type="{schemas.openxmlformats.org.../presentationml/2006/main}ST_Spin" default="0" />
 * &lt;attribute name="spinValue" type="{schemas.openxmlformats.org.../officeDocument/2006/sharedTypes}ShortHexNumber" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * }</pre>
 * 
 */
public class CTModifyVerifier extends ElementHandlerDefault {

	public CTModifyVerifier(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Every field is boxed so that an absent attribute stays null, distinguishable from 0 or
	 * false. cryptProviderType is required by the schema yet stays null when missing. spinCount
	 * stays null rather than taking its schema default of 0.
	 */
	public Long algIdExt;
    public String algIdExtSource;
    public String algorithmName;
    public STAlgClass cryptAlgorithmClass;
    public Long cryptAlgorithmSid;
    public STAlgType cryptAlgorithmType;
    public String cryptProvider;
    public STCryptProv cryptProviderType;
    public Long cryptProviderTypeExt;
    public String cryptProviderTypeExtSource;
    public Base64Binary hashData;
    public Base64Binary hashValue;
    public Base64Binary saltData;
    public Base64Binary saltValue;
    public Long spinCount;
    public Long spinValue;
	public void setAlgIdExt(Long val) {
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
	public void setCryptAlgorithmSid(Long val) {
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
	public void setCryptProviderTypeExt(Long val) {
		this.cryptProviderTypeExt = val;
	}
	public void setCryptProviderTypeExtSource(String val) {
		this.cryptProviderTypeExtSource = val;
	}
	public void setHashData(Base64Binary val) {
		this.hashData = val;
	}
	public void setHashValue(Base64Binary val) {
		this.hashValue = val;
	}
	public void setSaltData(Base64Binary val) {
		this.saltData = val;
	}
	public void setSaltValue(Base64Binary val) {
		this.saltValue = val;
	}
	public void setSpinCount(Long val) {
		this.spinCount = val;
	}
	public void setSpinValue(Long val) {
		this.spinValue = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName,
		Attributes atts) throws SAXException {
	// The attributes are independent: each present one sets exactly one field, in any order. A
	// missing one never clears an earlier value.
	String attrVal = null;
	// All five numeric attributes go through the same getLong conversion, so any change to that
	// conversion affects each of them.
	attrVal = getValue(atts, "algIdExt");
	if(attrVal != null) {
		setAlgIdExt(getLong(attrVal));
	}
	attrVal = getValue(atts, "algIdExtSource");
	if(attrVal != null) {
		setAlgIdExtSource(attrVal);
	}
	attrVal = getValue(atts, "algorithmName");
	if(attrVal != null) {
		setAlgorithmName(attrVal);
	}
	// Enum-typed attributes use the fromValue of their own type. It is only called for a present
	// attribute, so it never sees null.
	attrVal = getValue(atts, "cryptAlgorithmClass");
	if(attrVal != null) {
		setCryptAlgorithmClass(STAlgClass.fromValue(attrVal));
	}
	attrVal = getValue(atts, "cryptAlgorithmSid");
	if(attrVal != null) {
		setCryptAlgorithmSid(getLong(attrVal));
	}
	attrVal = getValue(atts, "cryptAlgorithmType");
	if(attrVal != null) {
		setCryptAlgorithmType(STAlgType.fromValue(attrVal));
	}
	attrVal = getValue(atts, "cryptProvider");
	if(attrVal != null) {
		setCryptProvider(attrVal);
	}
	attrVal = getValue(atts, "cryptProviderType");
	if(attrVal != null) {
		setCryptProviderType(STCryptProv.fromValue(attrVal));
	}
	attrVal = getValue(atts, "cryptProviderTypeExt");
	if(attrVal != null) {
		setCryptProviderTypeExt(getLong(attrVal));
	}
	attrVal = getValue(atts, "cryptProviderTypeExtSource");
	if(attrVal != null) {
		setCryptProviderTypeExtSource(attrVal);
	}
	// Hash and salt text is wrapped in a new Base64Binary for each attribute. The four wrappers
	// are separate objects, so hashData, hashValue, saltData and saltValue never share an
	// instance.
	attrVal = getValue(atts, "hashData");
	if(attrVal != null) {
		setHashData(new Base64Binary(attrVal));
	}
	attrVal = getValue(atts, "hashValue");
	if(attrVal != null) {
		setHashValue(new Base64Binary(attrVal));
	}
	attrVal = getValue(atts, "saltData");
	if(attrVal != null) {
		setSaltData(new Base64Binary(attrVal));
	}
	attrVal = getValue(atts, "saltValue");
	if(attrVal != null) {
		setSaltValue(new Base64Binary(attrVal));
	}
	// spinCount is stored as given, with no range check here. Code that iterates that many times
	// takes the value straight from the document.
	attrVal = getValue(atts, "spinCount");
	if(attrVal != null) {
		setSpinCount(getLong(attrVal));
	}
	attrVal = getValue(atts, "spinValue");
	if(attrVal != null) {
		setSpinValue(getLong(attrVal));
	}
	super.startElement(uri, localName, qName, atts);
}

}
