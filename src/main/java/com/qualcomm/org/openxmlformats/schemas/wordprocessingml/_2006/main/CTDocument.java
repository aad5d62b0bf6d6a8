/*
 * Extends CTDocumentBase with a conformance attribute and a body child. startElement converts
 * conformance with STConformanceClass.fromValue before calling the base class. attachChild claims
 * namespace-35 ordinal 564 as body; other children fall through to CTDocumentBase.attachChild,
 * which handles its own ordinal before reaching ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STConformanceClass;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDocument extends CTDocumentBase {
	public CTBody body;
	public STConformanceClass conformance;

  public CTDocument(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setBody(CTBody val) {
    this.body = val;
  }
  public void setConformance(STConformanceClass val) {
    this.conformance = val;
  }
  public void startElement(String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String val;
		val = getValue( atts, "conformance" );
		if(val != null) setConformance(STConformanceClass.fromValue(val));
		super.startElement(uri, localName, qName, atts);
	}
  public void attachChild(IElementHandler eh) {
		// children of namespace 35 are matched by element ordinal
		if(((ElementHandlerDefault) eh).namespaceId == 35) {
		 switch( ((ElementHandlerDefault) eh).elementId.ordinal()){
		  // This ordinal is checked before delegating to the superclass; body is a single field,
		  // so a repeated body replaces the earlier one.
		  case 564: setBody((CTBody) eh); return;
		  }
		}
		super.attachChild(eh);
	}

}
