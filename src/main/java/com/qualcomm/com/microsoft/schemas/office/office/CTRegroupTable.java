/*
 * Holds one parsed element: startElement stores its ext attribute, and attachChild collects
 * matching child handlers into the entry list, passing any other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRegroupTable extends ElementHandlerDefault{
	public List<CTEntry> entry;
	public STExt ext;

	public CTRegroupTable(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}		
	
	
	/**
	 * Creates the list lazily, so entry stays null rather than empty when no child matched; each
	 * call appends, keeping attach order and duplicates.
	 */
	public void setEntry(CTEntry val) {
		if ( entry == null )
			entry = new ArrayList<CTEntry>();
		entry.add(val);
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
		// The cast requires every child to be an ElementHandlerDefault; a child matching namespace
		// 30 and ordinal 1151 is stored, and the return keeps it from also reaching
		// super.attachChild.
		if(((ElementHandlerDefault)eh).namespaceId == 30){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
			case 1151:
				setEntry((CTEntry)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
