package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reference to a footnote or endnote by id.
 */
public class CTFtnEdnSepRef extends ElementHandlerDefault {

    /**
     * Null when the id attribute is missing; the element has no other content handled here.
     */
    public BigInteger id;

    /**
     * CTFtnEdnSepRef constructor.
     */
    public CTFtnEdnSepRef(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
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
        String attrVal;

        attrVal = getValue(atts, "id");
        if (attrVal != null) {
            // A malformed number is left to getBigInteger, which may raise the declared
            // SAXException.
            setId(getBigInteger(attrVal));
        }

        // Called after attribute parsing so the default handling sees a populated id.
        super.startElement(uri, localName, qName, atts);
    }
}
