/*
 * Captures the optional quartileMethod attribute as an STQuartileMethod when the start tag is
 * parsed, then passes control to the base class's startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStatistics extends ElementHandlerDefault {
	public CTStatistics(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    public STQuartileMethod quartileMethod;
    public void setQuartileMethod( STQuartileMethod val ){
        this.quartileMethod=val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // When the attribute is absent, quartileMethod stays null and fromValue is never called.
        String attValue = getValue(atts, "quartileMethod");
        if (attValue != null)
            setQuartileMethod(STQuartileMethod.fromValue(attValue));
        super.startElement(uri, localName, qName, atts);
    }
}
