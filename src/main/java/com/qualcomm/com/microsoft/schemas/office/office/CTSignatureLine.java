/*
 * Reads the attributes of one element at its start tag into thirteen fields and adds no child
 * handling of its own. issignatureline, signinginstructionsset, showsigndate and allowcomments are
 * converted through STTrueFalse.fromValue, ext through STExt.fromValue, and the other eight
 * attributes are kept as raw strings. When getValue returns null for an attribute, its field keeps
 * its previous value, which is null on a fresh handler, so readers must check for null.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSignatureLine extends ElementHandlerDefault{
	public String id;
	public STTrueFalse issignatureline;
	public String provid;
	/**
	 * Parsed as a true/false value, separate from the signinginstructions text field.
	 */
	public STTrueFalse signinginstructionsset;
	public String suggestedsigner;
	public String suggestedsigner2;
	public String suggestedsigneremail;
	public String signinginstructions;
	public STTrueFalse showsigndate;
	public String sigprovurl;
	public STTrueFalse allowcomments;
	/**
	 * Kept as the unparsed attribute string; nothing here reads or checks its content.
	 */
	public String addlxml;
	public STExt ext;

	public CTSignatureLine(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}		
	
	
	/**
	 * Setters only assign, so calling one again overwrites the earlier value.
	 */
	public void setId(String val) {
		id = val;
	}
	public void setIssignatureline(STTrueFalse val) {
		issignatureline = val;
	}
	public void setProvid(String val) {
		provid = val;
	}
	public void setSigninginstructionsset(STTrueFalse val) {
		signinginstructionsset = val;
	}
	public void setSuggestedsigner(String val) {
		suggestedsigner = val;
	}
	public void setSuggestedsigner2(String val) {
		suggestedsigner2 = val;
	}
	public void setSuggestedsigneremail(String val) {
		suggestedsigneremail = val;
	}
	public void setSigninginstructions(String val) {
		signinginstructions = val;
	}
	public void setShowsigndate(STTrueFalse val) {
		showsigndate = val;
	}
	public void setSigprovurl(String val) {
		sigprovurl = val;
	}
	public void setAllowcomments(STTrueFalse val) {
		allowcomments = val;
	}
	public void setAddlxml(String val) {
		addlxml = val;
	}

	public void setExt(STExt val) {
		ext = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		// Each lookup reuses attrVal, and the null check guards every setter, so only attributes
		// that getValue finds are converted or stored.
		attrVal = getValue(atts, "id");
		if ( attrVal != null)
			setId(attrVal);
		attrVal = getValue(atts, "issignatureline");
		if ( attrVal != null)
			setIssignatureline(STTrueFalse.fromValue(attrVal));
		attrVal = getValue(atts, "provid");
		if ( attrVal != null)
			setProvid(attrVal);
		attrVal = getValue(atts, "signinginstructionsset");
		if ( attrVal != null)
			setSigninginstructionsset(STTrueFalse.fromValue(attrVal));
		attrVal = getValue(atts, "suggestedsigner");
		if ( attrVal != null)
			setSuggestedsigner(attrVal);
		attrVal = getValue(atts, "suggestedsigner2");
		if ( attrVal != null)
			setSuggestedsigner2(attrVal);
		attrVal = getValue(atts, "suggestedsigneremail");
		if ( attrVal != null)
			setSuggestedsigneremail(attrVal);
		attrVal = getValue(atts, "signinginstructions");
		if ( attrVal != null)
			setSigninginstructions(attrVal);
		attrVal = getValue(atts, "showsigndate");
		if ( attrVal != null)
			setShowsigndate(STTrueFalse.fromValue(attrVal));
		attrVal = getValue(atts, "sigprovurl");
		if ( attrVal != null)
			setSigprovurl(attrVal);
		attrVal = getValue(atts, "allowcomments");
		if ( attrVal != null)
			setAllowcomments(STTrueFalse.fromValue(attrVal));
		attrVal = getValue(atts, "addlxml");
		if ( attrVal != null)
			setAddlxml(attrVal);

		// ext is read last, after the signature attributes, and like them is set before
		// super.startElement runs.
		attrVal = getValue(atts, "ext");
		if ( attrVal != null)
			setExt(STExt.fromValue(attrVal));
		super.startElement(uri, localName, qName, atts);
	}
		
}
