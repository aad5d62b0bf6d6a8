/*
 * Reads an element's authorId and idx attributes into boxed Long fields through getLong, then
 * hands the tag to the base startElement. Either field stays null when its attribute is absent.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTParentCommentIdentifier extends ElementHandlerDefault {


	// attributes
	public Long authorId;
	public Long idx;


	public CTParentCommentIdentifier(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	} // constructor

	
	
	public void setAuthorId(Long val) {
		this.authorId = val;
	}



	public void setIdx(Long val) {
		this.idx = val;
	}



	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		// The two attributes are independent, so one can be set while the other stays null.
		attrVal = getValue(atts, "authorId");
		if (attrVal != null) {
			this.setAuthorId(getLong(attrVal));
		}
				
		attrVal = getValue(atts, "idx");
		if (attrVal != null) {
			this.setIdx(getLong(attrVal));
		}
				

		super.startElement(uri, localName, qName, atts);
	} // startElement
	
} // class
