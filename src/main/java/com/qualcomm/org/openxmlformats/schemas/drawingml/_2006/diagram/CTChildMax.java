/*
 * Reads the val attribute of a maximum-child-count element into an Integer when the element
 * starts. Children are left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChildMax extends ElementHandlerDefault 
{
    public CTChildMax(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Boxed, so null marks an absent attribute. getInteger converts a present one before the base
	 * class is called.
	 */
	public Integer val;

    public void setVal(Integer val) {
        this.val = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal = getValue(atts, "val");
        if (attrVal != null) {
            setVal(getInteger(attrVal));
        } 		
		super.startElement(uri, localName, qName, atts);
	}
}
