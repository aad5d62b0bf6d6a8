/*
 * Collects a list of conditional format children together with the count attribute read in
 * startElement. Each child handler with the matching namespace and ordinal is appended in order,
 * and the list is created on first use. Other children go to the default attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTConditionalFormats extends ElementHandlerDefault {

	/**
	 * Stored exactly as parsed. Nothing compares it with the number of entries collected in
	 * conditionalFormat, which stays null if none were attached.
	 */
	public Long count;

	public List<CTConditionalFormat> conditionalFormat;


	public CTConditionalFormats(int namespaceId, ElementNames elementId) {

		super(namespaceId, elementId);

	}


	public void setConditionalFormat(CTConditionalFormat val) {
		if(conditionalFormat == null)
			conditionalFormat = new ArrayList<CTConditionalFormat>();
		conditionalFormat.add(val);
	}

	public void setCount(Long val) {
		count = val;
	}


	@Override
 public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {

	 String attrVal = null;
	    	
	    	attrVal = getValue(atts, "count");
		    if (attrVal != null){
		    	setCount(getLong(attrVal));
		    }
		    
		    super.startElement(uri, localName, qName, atts);
		    
		}


	@Override
 public void attachChild(IElementHandler eh) {

		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)eh).namespaceId == 60){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
		case 808:
			setConditionalFormat((CTConditionalFormat) eh);
			return;
		default:
			break;
			}
		}
		super.attachChild(eh);
	 }


}
