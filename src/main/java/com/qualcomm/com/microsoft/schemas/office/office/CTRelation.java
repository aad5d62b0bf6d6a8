/*
 * Captures four attributes of one element when its start tag is parsed, storing ext through
 * STExt.fromValue and idcntr, iddest and idsrc as raw strings; with no attachChild override,
 * children are left to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRelation extends ElementHandlerDefault{
	public STExt ext;
	public String idcntr;
	public String iddest;
	public String idsrc;

	public CTRelation(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}		
	
	
	public void setExt(STExt val) {
		ext = val;
	}
	public void setIdcntr(String val) {
		idcntr = val;
	}
	public void setIddest(String val) {
		iddest = val;
	}
	public void setIdsrc(String val) {
		idsrc = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		// A null from getValue skips that setter, so the field keeps its previous value, which is
		// null on a fresh handler; all four fields are set before super.startElement runs.
		attrVal = getValue(atts, "ext");
		if ( attrVal != null)
			setExt(STExt.fromValue(attrVal));
		attrVal = getValue(atts, "idcntr");
		if ( attrVal != null)
			setIdcntr(attrVal);
		attrVal = getValue(atts, "iddest");
		if ( attrVal != null)
			setIddest(attrVal);
		attrVal = getValue(atts, "idsrc");
		if ( attrVal != null)
			setIdsrc(attrVal);
		super.startElement(uri, localName, qName, atts);
	}

}
