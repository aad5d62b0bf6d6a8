/*
 * Reads the attributes of a workbook-protection element into typed fields. The attributes form two
 * parallel groups, one for the workbook and one for revisions. Each group has a password, an
 * algorithm name, a hash, a salt, a spin count and a password character set, and three lock flags
 * sit alongside them. startElement converts each present attribute by its kind, stores it, and
 * then calls the base class. Hex text goes through getHexBinary, base64 text is wrapped in
 * Base64Binary, counts go through getLong, flags go through getBoolean, and names are kept as
 * strings.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWorkbookProtection extends ElementHandlerDefault {
	/**
	 * Holds the result of getHexBinary, unlike the hash and salt fields, which keep their base64
	 * form inside a Base64Binary.
	 */
	public byte[] workbookPassword; 
	public byte[] revisionsPassword; 
	/**
	 * Null when the attribute is absent, which is distinct from an explicit false.
	 */
	public Boolean lockStructure; 
	public Boolean lockWindows; 
	public Boolean lockRevision; 
	/**
	 * Stored as the raw attribute text; the revisions group has a matching field.
	 */
	public String workbookAlgorithmName; 
	public Base64Binary workbookHashValue; 
	public Base64Binary workbookSaltValue; 
	/**
	 * Held as a Long through getLong; it is null when the attribute is absent.
	 */
	public Long workbookSpinCount; 
	public String revisionsAlgorithmName; 
	public Base64Binary revisionsHashValue; 
	public Base64Binary revisionsSaltValue; 
	public Long revisionsSpinCount; 
	/**
	 * Kept as plain text, in the same way as the algorithm names.
	 */
	public String workbookPasswordCharacterSet; 
	public String revisionsPasswordCharacterSet; 

	public CTWorkbookProtection(int ns,ElementNames id) {
		super(ns,id);
 	} 
	public void setWorkbookPassword(byte[] val) { 
		workbookPassword = val; 
	} 
	 
	public void setRevisionsPassword(byte[] val) { 
		revisionsPassword = val; 
	} 
	 
	public void setLockStructure(Boolean val) { 
		lockStructure = val; 
	} 
	 
	public void setLockWindows(Boolean val) { 
		lockWindows = val; 
	} 
	 
	public void setLockRevision(Boolean val) { 
		lockRevision = val; 
	} 
	 
	public void setWorkbookAlgorithmName(String val) { 
		workbookAlgorithmName = val; 
	} 
	 
	public void setWorkbookHashValue(Base64Binary val) { 
		workbookHashValue = val; 
	} 
	 
	public void setWorkbookSaltValue(Base64Binary val) { 
		workbookSaltValue = val; 
	} 
	 
	public void setWorkbookSpinCount(Long val) { 
		workbookSpinCount = val; 
	} 
	 
	public void setRevisionsAlgorithmName(String val) { 
		revisionsAlgorithmName = val; 
	} 
	 
	public void setRevisionsHashValue(Base64Binary val) { 
		revisionsHashValue = val; 
	} 
	 
	public void setRevisionsSaltValue(Base64Binary val) { 
		revisionsSaltValue = val; 
	} 
	 
	public void setRevisionsSpinCount(Long val) { 
		revisionsSpinCount = val; 
	} 
	 
	public void setWorkbookPasswordCharacterSet(String val) { 
		workbookPasswordCharacterSet = val; 
	} 
	 
	public void setRevisionsPasswordCharacterSet(String val) { 
		revisionsPasswordCharacterSet = val; 
	} 
	 
	public void startElement(String uri, String localName, 
			String name, Attributes atts) throws SAXException { 
		// Each attribute is read independently, so the order of these blocks does not change the
		// result, and a missing attribute only leaves its field untouched.
		String val = getValue(atts,"workbookPassword");
		if (val!=null) 
			setWorkbookPassword(getHexBinary(val));
		val = getValue(atts,"revisionsPassword");
		if (val!=null) 
			setRevisionsPassword(getHexBinary(val));
		val = getValue(atts,"lockStructure");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setLockStructure(o);
			} 
		val = getValue(atts,"lockWindows");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setLockWindows(o);
			} 
		val = getValue(atts,"lockRevision");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setLockRevision(o);
			} 
		val = getValue(atts,"workbookAlgorithmName");
		if (val!=null) 
			setWorkbookAlgorithmName(val);
		val = getValue(atts,"workbookHashValue");
		// A new Base64Binary is built from the raw attribute text for each hash and salt value.
		if (val!=null) 
			setWorkbookHashValue(new Base64Binary(val));
		val = getValue(atts,"workbookSaltValue");
		if (val!=null) 
			setWorkbookSaltValue(new Base64Binary(val));
		val = getValue(atts,"workbookSpinCount");
		// The spin counts are the only values converted with getLong in this method.
		if (val!=null) 
			setWorkbookSpinCount(getLong(val));
		val = getValue(atts,"revisionsAlgorithmName");
		if (val!=null) 
			setRevisionsAlgorithmName(val);
		val = getValue(atts,"revisionsHashValue");
		if (val!=null) 
			setRevisionsHashValue(new Base64Binary(val));
		val = getValue(atts,"revisionsSaltValue");
		if (val!=null) 
			setRevisionsSaltValue(new Base64Binary(val));
		val = getValue(atts,"revisionsSpinCount");
		if (val!=null) 
			setRevisionsSpinCount(getLong(val));
		val = getValue(atts,"workbookPasswordCharacterSet");
		if (val!=null) 
			setWorkbookPasswordCharacterSet(val);
		val = getValue(atts,"revisionsPasswordCharacterSet");
		if (val!=null) 
			setRevisionsPasswordCharacterSet(val);
 
		// Runs after all the protection fields have been assigned.
		super.startElement(uri,localName,name,atts);
	} 
	 
}
