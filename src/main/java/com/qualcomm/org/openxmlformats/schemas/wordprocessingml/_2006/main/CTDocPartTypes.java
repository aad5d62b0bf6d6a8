/*
 * Holds the all flag from the start tag and a list of CTDocPartType children. startElement parses
 * all through ST_OnOff.fromValue before the base handler sees the tag. attachChild collects each
 * namespace-35 child with ordinal 2698 into type and passes anything else to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDocPartTypes extends ElementHandlerDefault {
	public List<CTDocPartType> type;
	public ST_OnOff all;

  public CTDocPartTypes(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setType(CTDocPartType val) {
  	// Lazy creation means type stays null when no matching child arrives; repeated children are
  	// all kept in document order.
  	if(type == null) type = new ArrayList<CTDocPartType>();  	
    type.add(val);
  }
  public void setAll(ST_OnOff val) {
    this.all = val;
  }
  public void startElement(String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String val;
		val = getValue( atts, "all" );
		if(val != null) setAll(ST_OnOff.fromValue(val));
		super.startElement(uri, localName, qName, atts);
	}
  public void attachChild(IElementHandler eh) {
		// children of namespace 35 are matched by element ordinal
		if(((ElementHandlerDefault) eh).namespaceId == 35) {
		 switch( ((ElementHandlerDefault) eh).elementId.ordinal()){
		  // Relies on the handler built for this ordinal being a CTDocPartType, because the cast
		  // throws ClassCastException for any other class.
		  case 2698: setType((CTDocPartType) eh); return;
		  }
		}
		super.attachChild(eh);
	}

}
