/*
 * Reads one adjust value of a diagram element. When the element starts, its index and numeric
 * value are parsed from attributes. CTAdjLst gathers these handlers into its adj list.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAdj extends ElementHandlerDefault 
{
    public CTAdj(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Primitive, so a missing idx attribute leaves 0, which cannot be told apart from an explicit
	 * 0. The val field below behaves the same way with 0.0.
	 */
	public long idx;

    public double val;

    public void setIdx(long val) {
        this.idx = val;
    }

    public void setVal(double val) {
        this.val = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		// Each attribute is converted through the base-class helpers getlong and getdouble only
		// when it is present.
		String attrVal = getValue(atts, "idx");
        if (attrVal != null) {
            setIdx(getlong(attrVal));
        }     
		attrVal = getValue(atts, "val");
        if (attrVal != null) {
            setVal(getdouble(attrVal));
        }   
	
		super.startElement(uri, localName, qName, atts);
	}
}
