/*
 * Reads the optional ignore attribute of an element into a Boolean and then hands the start event
 * to the default handler. The field stays null when the attribute is absent.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCacheField extends ElementHandlerDefault {

	public Boolean ignore;


	public CTCacheField(int namespaceId, ElementNames elementId) {

		super(namespaceId, elementId);

	}


	public void setIgnore(Boolean val) {
		ignore = val;
	}


	@Override
 public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {

	 String attrVal = null;
	    	
	    	attrVal = getValue(atts, "ignore");
		    if (attrVal != null){
		    	setIgnore(getBoolean(attrVal));
		    }
		    
		    // The attribute is stored before super.startElement runs, so the field is already set
		    // when the default start handling happens.
		    super.startElement(uri, localName, qName, atts);
		    
		}


}
