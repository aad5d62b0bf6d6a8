/*
 * Parses five attributes of the start tag into typed fields before the base handler sees the tag:
 * combine, vert and vertCompress through ST_OnOff.fromValue, combineBrackets through
 * STCombineBrackets.fromValue, and id through getBigInteger. A null from getValue skips that
 * setter, so the field keeps its previous value, which is null on a fresh handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTEastAsianLayout extends ElementHandlerDefault {
	/**
	 * BigInteger rather than int, so an id with any number of digits is kept.
	 */
	public BigInteger id;
	public ST_OnOff combine;
	public STCombineBrackets combineBrackets;
	public ST_OnOff vert;
	public ST_OnOff vertCompress;

  public CTEastAsianLayout(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setCombine(ST_OnOff val) {
    this.combine = val;
  }
  public void setCombineBrackets(STCombineBrackets val) {
    this.combineBrackets = val;
  }
  public void setId(BigInteger val) {
    this.id = val;
  }
  public void setVert(ST_OnOff val) {
    this.vert = val;
  }
  public void setVertCompress(ST_OnOff val) {
    this.vertCompress = val;
  }
  public void startElement(String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String val;
		val = getValue( atts, "combine" );
		if(val != null) setCombine(ST_OnOff.fromValue(val));
		val = getValue( atts, "combineBrackets" );
		if(val != null) setCombineBrackets(STCombineBrackets.fromValue(val));
		val = getValue( atts, "id" );
		if(val != null) setId(getBigInteger(val));
		val = getValue( atts, "vert" );
		if(val != null) setVert(ST_OnOff.fromValue(val));
		val = getValue( atts, "vertCompress" );
		if(val != null) setVertCompress(ST_OnOff.fromValue(val));
		// Runs after all five setters, so the fields are filled before the base class handles the
		// tag.
		super.startElement(uri, localName, qName, atts);
	}

}
