/*
 * Parses one protected range element. startElement converts its attributes into typed fields:
 * Base64Binary for hash and salt, a byte array through getHexBinary for password, a Long for
 * spinCount, and a list of references split out of sqref. attachChild then collects the text of
 * securityDescriptor child elements. The attribute and the child element of that same name land in
 * different fields, securityDescriptorAttribute and the securityDescriptor list. Other children,
 * and any child outside namespace id 28, go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTProtectedRange extends ElementHandlerDefault {       	
	/**
	 * Gets one entry per securityDescriptor child element, in document order. The entry is the
	 * child's CDATA text, not the handler itself, and the field stays null if no such child
	 * appears.
	 */
	public List<String> securityDescriptor; //String - element
	public String algorithmName; //String - in: @algorithmName
	public Base64Binary hashValue; //Base64Binary - in: @hashValue
	public String name; //String - in: @name
	public byte[] password; //byte[] - in: @password
	public Base64Binary saltValue; //Base64Binary - in: @saltValue
	public String securityDescriptorAttribute; //String - in: @securityDescriptor
	public Long spinCount; //Long - in: @spinCount
	/**
	 * Filled by setManySqref, one entry per reference token in the attribute.
	 */
	public List<String> sqref; //String List - in: @sqref
	
	public CTProtectedRange(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setSecurityDescriptor(String val) {
		if (this.securityDescriptor == null) {
			this.securityDescriptor = new ArrayList<String>(); 		
		}
		this.securityDescriptor.add(val);
	}

	public void setAlgorithmName(String val) {
		this.algorithmName = val;
	}

	public void setHashValue(Base64Binary val) {
		this.hashValue = val;
	}

	public void setName(String val) {
		this.name = val;
	}

	public void setPassword(byte[] val) {
		this.password = val;
	}

	public void setSaltValue(Base64Binary val) {
		this.saltValue = val;
	}

	public void setSecurityDescriptorAttribute(String val) {
		this.securityDescriptorAttribute = val;
	}

	public void setSpinCount(Long val) {
		this.spinCount = val;
	}

	public void setSqref(String val) {
		if (this.sqref == null) {
			this.sqref = new ArrayList<String>(); 		
		}
		this.sqref.add(val);
	}
	/**
	 * Splits on any run of commas and whitespace, so "A1:B2, C3 D4" yields A1:B2, C3 and D4. A
	 * leading separator produces an empty first token, which is added as well. val must be
	 * non-null, and startElement ensures this.
	 */
	public void setManySqref(String val) {
		String tokens[] = val.split("([,]|\\s)+");
		for(int i=0; i<tokens.length; i++)
			this.setSqref(tokens[i]);
	}
	@Override
	public void startElement(String nsUri, String ln, String qn, Attributes atts) throws SAXException {
		//attribute: @algorithmName
		String attVal = getValue(atts, "algorithmName");
		if (attVal != null) {
			this.setAlgorithmName(attVal);
		}

		//attribute: @hashValue
		attVal = getValue(atts, "hashValue");
		if (attVal != null) {
			this.setHashValue(new Base64Binary(attVal));
		}

		//attribute: @name
		attVal = getValue(atts, "name");
		if (attVal != null) {
			this.setName(attVal);
		}

		//attribute: @password
		attVal = getValue(atts, "password");
		if (attVal != null) {
			this.setPassword(getHexBinary(attVal));
		}

		//attribute: @saltValue
		attVal = getValue(atts, "saltValue");
		if (attVal != null) {
			this.setSaltValue(new Base64Binary(attVal));
		}

		//attribute: @securityDescriptor
		attVal = getValue(atts, "securityDescriptor");
		if (attVal != null) {
			this.setSecurityDescriptorAttribute(attVal);
		}

		//attribute: @spinCount
		attVal = getValue(atts, "spinCount");
		if (attVal != null) {
			this.setSpinCount(getLong(attVal));
		}

		//attribute: @sqref
		attVal = getValue(atts, "sqref");
		if (attVal != null) {
			this.setManySqref(attVal);
		}
		super.startElement(nsUri, ln, qn, atts);
	}
	/**
	 * Matches a child by namespace id and the ordinal of its element id. Only the
	 * securityDescriptor case returns early; every other child falls through to the base
	 * attachChild.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2218: //element: securityDescriptor
				{
				this.setSecurityDescriptor(((ElementHandlerDefault)eh).getCDATA());
				return;
				} 
			} 
		} 
		super.attachChild(eh);
	}

}
