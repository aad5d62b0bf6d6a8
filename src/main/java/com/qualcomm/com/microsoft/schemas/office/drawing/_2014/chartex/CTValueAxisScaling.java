/*
 * Copies four optional attributes into String fields when the start tag is parsed, then calls the
 * base class's startElement. No value is converted: each is kept exactly as written. Turning them
 * into numbers, and dealing with text that is not numeric, is left to whatever reads these fields.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTValueAxisScaling extends ElementHandlerDefault {
	public CTValueAxisScaling(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    public String majorUnit;
    public void setMajorUnit( String val ){
        this.majorUnit=val;
    }

    public String max;
    public void setMax( String val ){
        this.max=val;
    }

    public String min;
    public void setMin( String val ){
        this.min=val;
    }

    public String minorUnit;
    public void setMinorUnit( String val ){
        this.minorUnit=val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // An absent attribute leaves its field null, so null means unspecified rather than zero.
        String attValue = getValue(atts, "majorUnit");
        if (attValue != null)
            setMajorUnit(attValue);
        attValue = getValue(atts, "max");
        if (attValue != null)
            setMax(attValue);
        attValue = getValue(atts, "min");
        if (attValue != null)
            setMin(attValue);
        attValue = getValue(atts, "minorUnit");
        if (attValue != null)
            setMinorUnit(attValue);
        super.startElement(uri, localName, qName, atts);
    }
}
