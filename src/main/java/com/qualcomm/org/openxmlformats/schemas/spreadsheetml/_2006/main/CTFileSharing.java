/*
 * Captures the attributes of a file-sharing element as it starts: one flag, a user name, a
 * reservation password turned into bytes by getHexBinary, an algorithm name, hash and salt values
 * wrapped in Base64Binary, and a spin count. Each attribute is converted by its own helper and
 * stored only if present, so the other fields stay null. The event then continues to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the CT_FileSharing element.
 */
public class CTFileSharing extends ElementHandlerDefault {

    public Boolean readOnlyRecommended;
    public String userName;
    /**
     * Holds the bytes returned by getHexBinary, not the attribute text.
     */
    public byte[] reservationPassword;
    public String algorithmName;
    /**
     * hashValue and saltValue are Base64Binary objects built from the raw attribute text.
     */
    public Base64Binary hashValue;
    public Base64Binary saltValue;
    /**
     * This is a boxed Long, so an absent spinCount stays null instead of becoming 0.
     */
    public Long spinCount;

    public CTFileSharing(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setAlgorithmName(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public void setHashValue(Base64Binary hashValue) {
        this.hashValue = hashValue;
    }

    public void setReadOnlyRecommended(Boolean readOnlyRecommended) {
        this.readOnlyRecommended = readOnlyRecommended;
    }

    public void setReservationPassword(byte[] reservationPassword) {
        this.reservationPassword = reservationPassword;
    }

    public void setSaltValue(Base64Binary saltValue) {
        this.saltValue = saltValue;
    }

    public void setSpinCount(Long spinCount) {
        this.spinCount = spinCount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
    {
        // Attributes are read in alphabetical order. The order has no effect because each
        // attribute writes a different field.
        String val;
        val = getValue(atts,"algorithmName");
        if (val != null)
            setAlgorithmName(val);

        val = getValue(atts,"hashValue");
        if (val != null)
            setHashValue(new Base64Binary(val));

        val = getValue(atts,"readOnlyRecommended");
        if (val != null)
            setReadOnlyRecommended(getBoolean(val));

        val = getValue(atts,"reservationPassword");
        if (val != null)
            setReservationPassword(getHexBinary(val));

        val = getValue(atts,"saltValue");
        if (val != null)
            setSaltValue(new Base64Binary(val));

        val = getValue(atts,"spinCount");
        if (val != null)
            setSpinCount(getLong(val));

        val = getValue(atts,"userName");
        if (val != null)
            setUserName(val);

        super.startElement(namespaceURI, localName, qName, atts);
    }
}
