/*
 * Holds one parsed element: startElement keeps its ext attribute, and attachChild places namespace
 * 30 child handlers into idmap, regrouptable or rules by element ordinal, leaving other children
 * to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShapeLayout extends ElementHandlerDefault{
	public CTIdMap idmap;
	/**
	 * Single-valued, unlike the lists kept inside the child handlers; a second matching child
	 * replaces the first.
	 */
	public CTRegroupTable regrouptable;
	public CTRules rules;
	public STExt ext;

	public CTShapeLayout(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}		
	
	
	public void setIdmap(CTIdMap val) {
		idmap = val;
	}
	public void setRegrouptable(CTRegroupTable val) {
		regrouptable = val;
	}
	public void setRules(CTRules val) {
		rules = val;
	}

	public void setExt(STExt val) {
		ext = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "ext");
		if ( attrVal != null)
			setExt(STExt.fromValue(attrVal));
		super.startElement(uri, localName, qName, atts);
	}
		
	@Override
	public void attachChild(IElementHandler eh) {
		// Ordinal 1441 goes to idmap, 2088 to regrouptable and 2168 to rules; each match returns,
		// so the base class never sees it.
		if(((ElementHandlerDefault)eh).namespaceId == 30){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
			case 1441:
				setIdmap((CTIdMap)eh);
				return;
			case 2088:
				setRegrouptable((CTRegroupTable)eh);
				return;
			case 2168:
				setRules((CTRules)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
