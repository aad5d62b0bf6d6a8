/*
 * Holds one diagram category: a priority parsed as a long and a type kept as a string, both taken
 * from attributes when the element starts. CTCategories creates these handlers and collects them.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCategory extends ElementHandlerDefault 
{
    public CTCategory(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Primitive, so a missing pri leaves 0 and cannot be told apart from an explicit 0. The type
	 * field stays null when its attribute is absent.
	 */
	public long pri;

    public String type;

    public void setPri(long val) {
        this.pri = val;
    }

    public void setType(String val) {
        this.type = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal = getValue(atts, "pri");
        if (attrVal != null) {
            setPri(getlong(attrVal));
        }
		attrVal = getValue(atts, "type");
        if (attrVal != null) {
            setType(attrVal);
        }
	
		super.startElement(uri, localName, qName, atts);
	}

}
