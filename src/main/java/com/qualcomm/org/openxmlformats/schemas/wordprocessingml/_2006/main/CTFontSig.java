/*
 * Keeps six attributes of a font-signature element as byte arrays, each converted from text by
 * getHexBinary when the element opens. The six are read independently, so any subset may be
 * present and the rest stay null.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFontSig extends ElementHandlerDefault {
    public byte[] csb0;
    public byte[] csb1;
    public byte[] usb0;
    public byte[] usb1;
    public byte[] usb2;
    public byte[] usb3;

    public CTFontSig(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCsb0(byte[] val) {
        this.csb0 = val;
    }

    public void setCsb1(byte[] val) {
        this.csb1 = val;
    }

    public void setUsb0(byte[] val) {
        this.usb0 = val;
    }

    public void setUsb1(byte[] val) {
        this.usb1 = val;
    }

    public void setUsb2(byte[] val) {
        this.usb2 = val;
    }

    public void setUsb3(byte[] val) {
        this.usb3 = val;
    }

    /**
     * Reads csb0, csb1 and then usb0 through usb3 in that order, converting only those that are
     * present, and then hands the element to the base handler. Nothing here catches an exception
     * from getHexBinary, so a failure on one attribute stops the later ones from being read while
     * the earlier fields stay set.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "csb0");
        if(attrVal != null)
            setCsb0(getHexBinary(attrVal));
        attrVal = getValue(atts, "csb1");
        if(attrVal != null)
            setCsb1(getHexBinary(attrVal));
        attrVal = getValue(atts, "usb0");
        if(attrVal != null)
            setUsb0(getHexBinary(attrVal));
        attrVal = getValue(atts, "usb1");
        if(attrVal != null)
            setUsb1(getHexBinary(attrVal));
        attrVal = getValue(atts, "usb2");
        if(attrVal != null)
            setUsb2(getHexBinary(attrVal));
        attrVal = getValue(atts, "usb3");
        if(attrVal != null)
            setUsb3(getHexBinary(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

}
