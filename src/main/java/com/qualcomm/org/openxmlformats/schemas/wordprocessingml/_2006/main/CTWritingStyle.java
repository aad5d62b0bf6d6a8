package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWritingStyle extends ElementHandlerDefault{
	public String appName;
    public ST_OnOff checkStyle;
    public String dllVersion;
    public String lang;
    public ST_OnOff nlCheck;
    public String vendorID;
    
    public CTWritingStyle(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setCheckStyle(ST_OnOff checkStyle) {
		this.checkStyle = checkStyle;
	}
	public void setDllVersion(String dllVersion) {
		this.dllVersion = dllVersion;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public void setNlCheck(ST_OnOff nlCheck) {
		this.nlCheck = nlCheck;
	}
	public void setVendorID(String vendorID) {
		this.vendorID = vendorID;
	}
	
	/**
	 * An attribute for which getValue returns null leaves its field unchanged, which is null on a
	 * fresh handler. A conversion that throws stops the method before the remaining attributes and
	 * the superclass call.
	 */
	public void startElement(String namespaceURI, String localName,
			String qualifiedName, Attributes atts) throws SAXException {
		
		String value;
		value = getValue(atts, "appName");
		if (value != null) {
			setAppName(value);
		}
		value = getValue(atts, "checkStyle");
		if (value != null) {
			setCheckStyle(ST_OnOff.fromValue(value));
		}
		value = getValue(atts, "dllVersion");
		if (value != null) {
			setDllVersion(value);
		}
		value = getValue(atts, "lang");
		if (value != null) {
			setLang(value);
		}
		value = getValue(atts, "nlCheck");
		if (value != null) {
			setNlCheck(ST_OnOff.fromValue(value));
		}
		value = getValue(atts, "vendorID");
		if (value != null) {
			setVendorID(value);
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
