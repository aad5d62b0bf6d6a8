/*
 * Parses a protected range element. startElement copies its seven optional attributes: name,
 * algorithmName and securityDescriptor stay text, the hash and salt values are wrapped in
 * Base64Binary, password becomes bytes through getHexBinary, and spinCount becomes a Long.
 * attachChild stores the CTSqref child from namespace 48 in sqref and hands everything else to the
 * superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.com.microsoft.schemas.office.excel._2006.main.CTSqref;
import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class CTProtectedRange extends ElementHandlerDefault {
    public CTSqref sqref;
    public String algorithmName;
    public Base64Binary hashValue;
    public String name;
    public byte[] password;
    public Base64Binary saltValue;
    public String securityDescriptor;
    public Long spinCount;

    public CTProtectedRange(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setSqref(CTSqref val) {
        sqref = val;
    }

    public void setAlgorithmName(String val) {
        algorithmName = val;
    }

    public void setHashValue(Base64Binary val) {
        hashValue = val;
    }

    public void setName(String val) {
        name = val;
    }

    public void setPassword(byte[] val) {
        password = val;
    }

    public void setSaltValue(Base64Binary val) {
        saltValue = val;
    }

    public void setSecurityDescriptor(String val) {
        securityDescriptor = val;
    }

    public void setSpinCount(Long val) {
        spinCount = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "algorithmName");
        if (attrVal != null) setAlgorithmName(attrVal);
        attrVal = getValue(atts, "hashValue");
        // hashValue and saltValue are both built by the Base64Binary constructor from the raw
        // attribute text, so whatever that class does with the text applies equally to both.
        if (attrVal != null) setHashValue(new Base64Binary(attrVal));
        attrVal = getValue(atts, "name");
        if (attrVal != null) setName(attrVal);
        attrVal = getValue(atts, "password");
        // password is handled differently from the other binary fields: getHexBinary reads it into
        // a byte array instead of wrapping it in Base64Binary.
        if (attrVal != null) setPassword(getHexBinary(attrVal));
        attrVal = getValue(atts, "saltValue");
        if (attrVal != null) setSaltValue(new Base64Binary(attrVal));
        attrVal = getValue(atts, "securityDescriptor");
        if (attrVal != null) setSecurityDescriptor(attrVal);
        attrVal = getValue(atts, "spinCount");
        // spinCount is boxed, so it stays null when the attribute is missing instead of reading as
        // 0.
        if (attrVal != null) setSpinCount(getLong(attrVal));
		super.startElement(uri, localName, qName, atts);
    }

    @Override
	public void attachChild(IElementHandler eh) {
        // This handler matches its child only in namespace 48, while CTProtectedRanges, which
        // collects these handlers, matches namespace 60.
        if (((ElementHandlerDefault)eh).namespaceId == 48) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case 2388:
                setSqref((CTSqref)eh);
                return;
            default:
                break;
            }
        }
		super.attachChild(eh);
    }
}
