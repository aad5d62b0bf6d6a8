package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies the Cell Merging Setting for Table Cell.
 */
public class CTHMerge extends ElementHandlerDefault {

    /**
     * Null when the val attribute is missing; no default merge state is applied here.
     */
    public STMerge val;

    /**
     * CTHMerge constructor.
     */
    public CTHMerge(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Sets Val.
     */
    public void setVal(STMerge val) {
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
            // Unknown values are left to STMerge.fromValue to map or reject.
            setVal(STMerge.fromValue(attrVal));
        }

        // Attribute parsing comes first so the field is ready for default processing.
        super.startElement(uri, localName, qName, atts);
    }
}
