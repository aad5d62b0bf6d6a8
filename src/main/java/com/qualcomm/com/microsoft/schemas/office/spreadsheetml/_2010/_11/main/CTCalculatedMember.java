/*
 * Parses three attributes at element start and stores each in a public field before the base
 * handler's startElement runs: measure through getBoolean, measureGroup as raw text, and
 * numberFormat through STCalcMemNumberFormat.fromValue.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCalculatedMember extends ElementHandlerDefault {

		// attributes data
	public Boolean measure;
	public String measureGroup;
	public STCalcMemNumberFormat numberFormat;

	public CTCalculatedMember(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	 public void setMeasure (Boolean val) {
		 measure = val;
	 }

	 public void setMeasureGroup (String val) {
		 measureGroup = val;
	 }

	 public void setNumberFormat (STCalcMemNumberFormat val) {
		 numberFormat = val;
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		// measure is a Boolean wrapper, so it stays null when the attribute is absent, which keeps
		// absent distinct from false.
		val = getValue(atts, "measure");
		if (val != null) {
			setMeasure(getBoolean(val) ); 
		}


		val = getValue(atts, "measureGroup");
		if (val != null) {
			setMeasureGroup(val); 
		}


		// fromValue is called only when the attribute exists, so numberFormat stays null
		// otherwise.
		val = getValue(atts, "numberFormat");
		if (val != null) {
			setNumberFormat(STCalcMemNumberFormat.fromValue(val) ); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}
}
