/*
 * Handles an arc-segment element and reads four attributes. hR and wR may hold several values and
 * are split into lists of strings, while stAng and swAng are kept as single strings. No numbers
 * are parsed, and there is no attachChild override, so children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPath2DArcTo extends ElementHandlerDefault {
	
	/**
	 * hr and wr grow by one entry for each token appended and stay null if their attribute is
	 * absent.
	 */
	public List<String> hr;
	public String stAng;
	public String swAng;
	public List<String> wr;
		
	public CTPath2DArcTo(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setHr(String val) {
		if (this.hr == null) {
			this.hr = new ArrayList<String>();
		}
		this.hr.add(val);
	}
	
	/**
	 * The regex splits on any run of commas and whitespace. For example, "10, 20  30" gives the
	 * tokens 10, 20 and 30. A separator at the very start produces an empty first token, because
	 * Java's split keeps a leading empty string when the match has width. An empty value gives one
	 * empty token.
	 */
	public void setManyHr(String val) {
		String[] tokens = val.split("([,]|\\s)+");
		for ( int i=0; i<tokens.length; i++ ) {
			this.setHr(tokens[i]);
		}
	}
	
	public void setStAng(String val) {
		this.stAng = val;
	}
	
	public void setSwAng(String val) {
		this.swAng = val;
	}
	
	public void setWr(String val) {
		if (this.wr == null) {
			this.wr = new ArrayList<String>();
		}
		this.wr.add(val);
	}
	
	public void setManyWr(String val) {
		String[] tokens = val.split("([,]|\\s)+");
		for ( int i=0; i<tokens.length; i++ ) {
			this.setWr(tokens[i]);
		}
	}
	
	@Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		
		// The attribute names use a capital R (hR, wR), while the fields and setters use hr and
		// wr.
		attrVal = this.getValue(atts, "hR");
		if ( attrVal != null ) {
			this.setManyHr(attrVal);
		}
		
		attrVal = this.getValue(atts, "stAng");
		if ( attrVal != null ) {
			this.setStAng(attrVal);
		}
		
		attrVal = this.getValue(atts, "swAng");
		if ( attrVal != null ) {
			this.setSwAng(attrVal);
		}
		
		attrVal = this.getValue(atts, "wR");
		if ( attrVal != null ) {
			this.setManyWr(attrVal);
		}
		
		super.startElement(uri, localName, qName, atts);
    }
}
