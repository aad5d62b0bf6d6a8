package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Footnote Position.
 */
public class CTFtnPos extends ElementHandlerDefault {

    /**
     * Null when val is absent; this class applies no default position.
     */
    public STFtnPos val;

    /**
     * CTFtnPos constructor.
     */
    public CTFtnPos(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Sets Val.
     */
    public void setVal(STFtnPos val) {
        this.val = val;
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

        attrVal = getValue(atts, "val");
        if (attrVal != null) {
            // Mapping and rejection of unknown values is up to STFtnPos.fromValue.
            setVal(STFtnPos.fromValue(attrVal));
        }

        // Attribute parsing runs first so the field is set before default processing.
        super.startElement(uri, localName, qName, atts);
    }
}
