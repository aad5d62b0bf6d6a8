/*
 * Reads the how, id, idref and type attributes of its element and gathers proxy child handlers
 * into a list in the order they are attached. A child in namespace 30 with element ordinal 2009 is
 * kept as a CTProxy; all other children go to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTR extends ElementHandlerDefault {
	public List<CTProxy> proxy;
	public STHow how;
	public String id;
	public String idref;
	public STRType type;
	public CTR(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * The list is created on the first proxy, so proxy stays null, not empty, when none were
	 * attached. Repeated proxies are all kept.
	 */
	public void setProxy(CTProxy val){ if(proxy == null){ proxy = new ArrayList<CTProxy>(); } proxy.add(val); }
	public void setHow(STHow val){ this.how = val; }
	public void setId(String val){ this.id = val; }
	public void setIdref(String val){ this.idref = val; }
	public void setType(STRType val){ this.type = val; }
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException { 
		String attrVal;
		attrVal = getValue(atts, "how");
		if(attrVal != null){
			setHow(STHow.fromValue(attrVal));
		}
		attrVal = getValue(atts, "id");
		if(attrVal != null){
			setId(attrVal);
		}
		attrVal = getValue(atts, "idref");
		if(attrVal != null){
			setIdref(attrVal);
		}
		attrVal = getValue(atts, "type");
		if(attrVal != null){
			setType(STRType.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
	public void attachChild(IElementHandler elementHandler) { 
			switch(((ElementHandlerDefault)elementHandler).namespaceId){
				case 30:
					switch(((ElementHandlerDefault)elementHandler).elementId.ordinal()){
						// The cast assumes every child with this namespace and ordinal is a
						// CTProxy. Any other handler type would throw ClassCastException.
						case 2009: this.setProxy((CTProxy)elementHandler); return;
					}
			}
		 super.attachChild(elementHandler); 
		 } 
	}
