/*
 * Reads a single val attribute as a primitive long through the base class getlong in startElement,
 * then lets the base class handle the element.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLTriggerTimeNodeID extends ElementHandlerDefault {

	/**
	 * Primitive, so an absent val attribute leaves 0, which cannot be told apart from an explicit
	 * val of 0.
	 */
	public long val;

    public CTTLTriggerTimeNodeID(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(long val)
    {
        this.val = val;
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "val");
        if (attrVal != null)
        {
            setVal(getlong(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }






}
