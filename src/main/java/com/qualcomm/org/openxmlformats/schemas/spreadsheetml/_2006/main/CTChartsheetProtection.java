/*
 * Reads the protection settings of a chartsheet from the attributes of its start tag and keeps
 * them in public fields, with no child handling of its own. Each attribute is optional and is
 * converted by kind. The flags go through getBoolean and spinCount through getLong. hashValue and
 * saltValue are wrapped as Base64Binary, and password goes through getHexBinary into a byte array.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChartsheetProtection extends ElementHandlerDefault {
	public String algorithmName;
	public Boolean content;
	public Base64Binary hashValue;
	public Boolean objects;
	/**
	 * password holds the byte array from getHexBinary, while hashValue and saltValue are wrapped
	 * in Base64Binary objects instead.
	 */
	public byte[] password;
	public Base64Binary saltValue;
	public Long spinCount;

	public CTChartsheetProtection(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setAlgorithmName(String val) {
		algorithmName = val;
	}

	public void setContent(Boolean val) {
		content = val;
	}

	public void setHashValue(Base64Binary val) {
		hashValue = val;
	}

	public void setObjects(Boolean val) {
		objects = val;
	}

	public void setPassword(byte[] val) {
		password = val;
	}

	public void setSaltValue(Base64Binary val) {
		saltValue = val;
	}

	public void setSpinCount(Long val) {
		spinCount = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "algorithmName");
		if (attrVal != null) {
			setAlgorithmName(attrVal);
		}
		attrVal = getValue(atts, "content");
		if (attrVal != null) {
			setContent(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "hashValue");
		if (attrVal != null) {
			setHashValue(new Base64Binary(attrVal));
		}
		attrVal = getValue(atts, "objects");
		if (attrVal != null) {
			setObjects(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "password");
		if (attrVal != null) {
			setPassword(getHexBinary(attrVal));
		}
		attrVal = getValue(atts, "saltValue");
		if (attrVal != null) {
			setSaltValue(new Base64Binary(attrVal));
		}
		attrVal = getValue(atts, "spinCount");
		if (attrVal != null) {
			setSpinCount(getLong(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}

}
