/*
 * Records the spid attribute of a compatibility element as a string. attachChild is not
 * overridden, so any child is handled by the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.compatibility;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCompat extends ElementHandlerDefault 
{
    public CTCompat(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public String spid;

    public void setSpid(String val) {
        this.spid = val;
    }
    
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		// The value is stored as given, with no parsing. If spid is absent, the field keeps its
		// previous value, which is null on a fresh handler.
		String attrVal = getValue(atts, "spid");
        if (attrVal != null) {
            setSpid( attrVal);
        }
        
	
		super.startElement(uri, localName, qName, atts);
	}

}
