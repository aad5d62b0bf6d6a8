package com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Java content class for CT_SizeRelH element declaration.
 */
public class CTSizeRelH extends ElementHandlerDefault {
    /**
     * Element 'pctWidth'. Value of property type of ComplexType type <code>String</code>.
     */
    public String pctWidth;
    /**
     * Attribute 'CTSizeRelH.relativeFrom'. Value of property type of ComplexType type <code>STSizeRelFromH</code>.
     */
    public STSizeRelFromH relativeFrom;

    public CTSizeRelH(int nsId, ElementNames id) {
        super(nsId, id);
    }

    /**
     * Setter method for value to element of property 'pctWidth'.
     *
     * @param val
     *            property of ComplexType type <code>String</code>.
     */
    public void setPctWidth(String val) {
        pctWidth = val;
    }

    /**
     * Setter method for value to attribute 'relativeFrom'.
     *
     * @param val
     *            property of ComplexType type <code>STSizeRelFromH</code>.
     */
    public void setRelativeFrom(STSizeRelFromH val) {
        relativeFrom = val;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes a) throws SAXException {
        String attrValue;
        // The attribute is read before the superclass call so relativeFrom is set before any child
        // is attached.
        attrValue = getValue(a, "relativeFrom");
        // A missing attribute leaves relativeFrom null; the value is only converted when present.
        if (attrValue != null)
            setRelativeFrom(STSizeRelFromH.fromValue(attrValue));
        super.startElement(namespaceURI, localName, qName, a);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // children are dispatched by namespace id and element ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 57) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // Only the text content of this child is kept, not the handler itself; a repeated
            // child overwrites the earlier text.
            case 1891:
                setPctWidth(((ElementHandlerDefault) eh).getCDATA());
                return;
            default:
                break;
            }
        }
        // Any other child, including this ordinal under a different namespace id, goes to the
        // default handling.
        super.attachChild(eh);
    }
}
