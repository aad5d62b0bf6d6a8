/*
 * Parses the val attribute of an animate-one element into an STAnimOneStr at element start.
 * Children are left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAnimOne extends ElementHandlerDefault  
{
    public CTAnimOne(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public STAnimOneStr val;

    public void setVal(STAnimOneStr val) {
        this.val = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		// The enum conversion happens only for a present attribute; otherwise the field stays
		// null. Parsing finishes before super.startElement is called.
		String attrVal = getValue(atts, "val");
        if (attrVal != null) {
            setVal(STAnimOneStr.fromValue(attrVal));
        }
	
		super.startElement(uri, localName, qName, atts);
	}

}
