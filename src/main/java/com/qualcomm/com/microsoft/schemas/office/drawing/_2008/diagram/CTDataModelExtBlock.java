/*
 * Copies two string attributes, minVer and relId, from the element's start tag into public fields
 * without conversion, then lets the base handler finish startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataModelExtBlock extends ElementHandlerDefault {
    public String minVer;

    public void setMinVer(String val) {
        this.minVer = val;
    }

    public String relId;

    public void setRelId(String val) {
        this.relId = val;
    }

    public CTDataModelExtBlock(int namespaceId,ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void startElement(String nsURI, String lName,
                             String qname, Attributes attr) throws SAXException {
        // Each attribute is checked on its own, so one field can be set while the other stays
        // null. No other attribute is read here.
        String value;
        value=getValue(attr,"minVer");
        if(value!=null)setMinVer(value);
        value=getValue(attr,"relId");
        if(value!=null)setRelId(value);
        super.startElement(nsURI, lName, qname, attr);
    }
}
