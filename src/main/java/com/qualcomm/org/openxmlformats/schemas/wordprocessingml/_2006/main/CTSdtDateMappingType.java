/*
 * Reads the val attribute of an element into an STSdtDateMappingType, using that enum's fromValue,
 * and leaves the rest to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSdtDateMappingType extends ElementHandlerDefault {
    public STSdtDateMappingType val;
    public CTSdtDateMappingType(int elNs, ElementNames elId) {
        super(elNs, elId);
    }

    public void setVal(STSdtDateMappingType val) {this.val=val;}

    /**
     * A missing val attribute leaves val null. When it is present, the string is converted by
     * STSdtDateMappingType.fromValue before super.startElement runs.
     */
    @Override public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {String attrVal;
        if((attrVal=getValue(atts,"val"))!=null)
        {
            setVal(STSdtDateMappingType.fromValue(attrVal));
        }
        super.startElement(uri,localName,qName,atts);}
}
