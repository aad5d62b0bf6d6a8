package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies The Properties For A Footnote/Endnote Reference In The Document.
 */
public class CTFtnEdnRef extends ElementHandlerDefault {

    /**
     * Null when the attribute is absent; this class defines no default.
     */
    public ST_OnOff customMarkFollows;
    public BigInteger id;

    /**
     * CTFtnEdnRef constructor.
     */
    public CTFtnEdnRef(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Sets CustomMarkFollows.
     */
    public void setCustomMarkFollows(ST_OnOff val) {
        customMarkFollows = val;
    }

    /**
     * Sets Id.
     */
    public void setId(BigInteger val) {
        id = val;
    }

    /**
     * Method is used to set attribute data.
     * 
     * @param uri Namespace of element
     * @param localName Local name of element
     * @param qName Qualified name of element
     * @param atts attributes of the element
     * @throws SAXException When value of attribute is not correct
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Both attributes are optional and are applied independently.
        String attrVal;

        attrVal = getValue(atts, "customMarkFollows");
        if (attrVal != null) {
            // Parsing of the on/off value, including invalid text, is left to ST_OnOff.fromValue.
            setCustomMarkFollows(ST_OnOff.fromValue(attrVal));
        }

        attrVal = getValue(atts, "id");
        if (attrVal != null) {
            // getBigInteger handles a malformed id; arbitrary-size ids are kept.
            setId(getBigInteger(attrVal));
        }

        // Fields are set before the superclass sees the element.
        super.startElement(uri, localName, qName, atts);
    }
}
