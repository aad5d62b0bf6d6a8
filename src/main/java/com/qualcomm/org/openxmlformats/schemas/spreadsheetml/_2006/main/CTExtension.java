/*
 * Keeps the uri attribute of its element and the last child handler it receives, from any
 * namespace or element. attachChild does not call the base class, so every child lands in any, and
 * a later child overwrites an earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExtension
    extends ElementHandlerDefault
{

    public String uri;
    public ElementHandlerDefault any;

    public CTExtension(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setAny(ElementHandlerDefault val) {
        this.any = val;
    }

    public void setUri(String val) {
        uri = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "uri");
        if (attrVal!= null) {
            setUri(attrVal);
        }
        // The uri parameter here is the element's namespace URI, passed on to the base class. The
        // attribute value has already gone into the field this.uri through setUri.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        setAny((ElementHandlerDefault) eh);

    }

}
