/*
 * Collects twelve optional attributes of a signature-line element into public fields as its start
 * tag is parsed. The four flags allowComments, isSignatureLine, showSignDate and
 * signingInstructionsSet go through the base class's getBoolean. The other eight, including
 * addlXml, id and the three suggested-signer values, are kept as raw attribute text. No attribute
 * depends on another, and all are read before the base startElement receives the same arguments.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSignatureLine extends ElementHandlerDefault {

	public CTSignatureLine(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// attributes
	public String addlXml;
	public void setAddlXml(String val) {
		this.addlXml = val;
	}
	public Boolean allowComments;
	public void setAllowComments(Boolean val) {
		this.allowComments = val;
	}
	public String id;
	public void setId(String val) {
		this.id = val;
	}
	public Boolean isSignatureLine;
	public void setIsSignatureLine(Boolean val) {
		this.isSignatureLine = val;
	}
	public String provId;
	public void setProvId(String val) {
		this.provId = val;
	}
	public Boolean showSignDate;
	public void setShowSignDate(Boolean val) {
		this.showSignDate = val;
	}
	public String signingInstructions;
	public void setSigningInstructions(String val) {
		this.signingInstructions = val;
	}
	/**
	 * This flag is filled separately from signingInstructions, so a tag can carry either one
	 * without the other.
	 */
	public Boolean signingInstructionsSet;
	public void setSigningInstructionsSet(Boolean val) {
		this.signingInstructionsSet = val;
	}
	public String sigProvUrl;
	public void setSigProvUrl(String val) {
		this.sigProvUrl = val;
	}
	public String suggestedSigner;
	public void setSuggestedSigner(String val) {
		this.suggestedSigner = val;
	}
	public String suggestedSigner2;
	public void setSuggestedSigner2(String val) {
		this.suggestedSigner2 = val;
	}
	public String suggestedSignerEmail;
	public void setSuggestedSignerEmail(String val) {
		this.suggestedSignerEmail = val;
	}

	/**
	 * Attributes are checked in a fixed order, each with its own null test, so a missing attribute
	 * leaves only its own field untouched, which is null on a new handler. If one handler is
	 * reused for a second tag, values from the first tag remain wherever the second omits them.
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		
		String attrVal;
		
		// read attributes
		if (null != ( attrVal = getValue(atts,"addlXml" ) ) ) {
			setAddlXml(attrVal); // simple
		}
		if (null != ( attrVal = getValue(atts,"allowComments" ) ) ) {
			setAllowComments(super.getBoolean(attrVal)); // simple
		}
		if (null != ( attrVal = getValue(atts,"id" ) ) ) {
			setId(attrVal); // simple
		}
		if (null != ( attrVal = getValue(atts,"isSignatureLine" ) ) ) {
			setIsSignatureLine(super.getBoolean(attrVal)); // simple
		}
		if (null != ( attrVal = getValue(atts,"provId" ) ) ) {
			setProvId(attrVal); // simple
		}
		if (null != ( attrVal = getValue(atts,"showSignDate" ) ) ) {
			setShowSignDate(super.getBoolean(attrVal)); // simple
		}
		if (null != ( attrVal = getValue(atts,"signingInstructions" ) ) ) {
			setSigningInstructions(attrVal); // simple
		}
		if (null != ( attrVal = getValue(atts,"signingInstructionsSet" ) ) ) {
			setSigningInstructionsSet(super.getBoolean(attrVal)); // simple
		}
		if (null != ( attrVal = getValue(atts,"sigProvUrl" ) ) ) {
			setSigProvUrl(attrVal); // simple
		}
		if (null != ( attrVal = getValue(atts,"suggestedSigner" ) ) ) {
			setSuggestedSigner(attrVal); // simple
		}
		if (null != ( attrVal = getValue(atts,"suggestedSigner2" ) ) ) {
			setSuggestedSigner2(attrVal); // simple
		}
		if (null != ( attrVal = getValue(atts,"suggestedSignerEmail" ) ) ) {
			setSuggestedSignerEmail(attrVal); // simple
		}
		
		// The base processing runs last, after every present attribute has been stored in its
		// field.
		super.startElement(uri, localName, qName, atts);
	}

}
