/*
 * Reads a single val attribute in startElement, converts it through
 * STTLTriggerRuntimeNode.fromValue and stores it before the base class handles the element. val
 * stays null when the attribute is absent, and child elements are left entirely to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLTriggerRuntimeNode extends ElementHandlerDefault {

	public STTLTriggerRuntimeNode val;

    public CTTLTriggerRuntimeNode(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(STTLTriggerRuntimeNode val)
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
            setVal(STTLTriggerRuntimeNode.fromValue(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }






}
