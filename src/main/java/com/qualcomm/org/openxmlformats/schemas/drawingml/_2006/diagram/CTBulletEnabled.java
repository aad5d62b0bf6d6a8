/*
 * Reads the single val attribute of a bullet-enabled element into a Boolean at element start.
 * Children are left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBulletEnabled extends ElementHandlerDefault 
{
    public CTBulletEnabled(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Null means the attribute was not given, which is distinct from an explicit false. getBoolean
	 * does the string conversion when the attribute is present.
	 */
	public Boolean val;

    public void setVal(Boolean val) {
        this.val = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal = getValue(atts, "val");
        if (attrVal != null) {
            setVal(getBoolean(attrVal));
        }
	
		super.startElement(uri, localName, qName, atts);
	}

}
