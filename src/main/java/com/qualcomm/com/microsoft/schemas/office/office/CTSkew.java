/*
 * Reads the attributes of one element at its start tag into six fields; on is converted through
 * STTrueFalse.fromValue and ext through STExt.fromValue, while id, matrix, offset and origin stay
 * raw strings, and no child handling is added beyond the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSkew extends ElementHandlerDefault{
	public String id;
	public STTrueFalse on;
	public String offset;
	public String origin;
	/**
	 * Stored exactly as written in the attribute; nothing here splits it into numbers.
	 */
	public String matrix;
	public STExt ext;

	public CTSkew(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}		
	
	
	public void setExt(STExt val) {
		ext = val;
	}
	public void setId(String val) {
		id = val;
	}
	public void setMatrix(String val) {
		matrix = val;
	}
	public void setOffset(String val) {
		offset = val;
	}
	public void setOn(STTrueFalse val) {
		on = val;
	}
	public void setOrigin(String val) {
		origin = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		// A null from getValue skips that setter and leaves the field as it was, and all six
		// fields are set before super.startElement runs.
		attrVal = getValue(atts, "ext");
		if ( attrVal != null)
			setExt(STExt.fromValue(attrVal));
		attrVal = getValue(atts, "id");
		if ( attrVal != null)
			setId(attrVal);
		attrVal = getValue(atts, "matrix");
		if ( attrVal != null)
			setMatrix(attrVal);
		attrVal = getValue(atts, "offset");
		if ( attrVal != null)
			setOffset(attrVal);
		attrVal = getValue(atts, "on");
		if ( attrVal != null)
			setOn(STTrueFalse.fromValue(attrVal));
		attrVal = getValue(atts, "origin");
		if ( attrVal != null)
			setOrigin(attrVal);
		super.startElement(uri, localName, qName, atts);
	}
		
}
