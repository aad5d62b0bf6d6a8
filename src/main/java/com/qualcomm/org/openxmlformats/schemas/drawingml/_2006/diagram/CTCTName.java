/*
 * Stores a name element's lang and val attributes as raw strings at element start. The structure
 * matches the description handler, so the two can be read the same way.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCTName extends ElementHandlerDefault 
{
    public CTCTName(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public String lang;

    public String val;

    public void setLang(String val) {
        this.lang = val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException 
{
		// A missing lang or val leaves the matching field null. Both checks run before
		// super.startElement.
		String attrVal = getValue(atts, "lang");
		if (attrVal != null)
		{
			setLang(attrVal);
		}   
		attrVal = getValue(atts, "val");
		if (attrVal != null)
		{
			setVal(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}
}
