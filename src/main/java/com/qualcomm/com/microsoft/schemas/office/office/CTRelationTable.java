/*
 * Holds one parsed element: startElement stores its ext attribute, and attachChild gathers child
 * handlers into the rel list, with any unmatched child going to the base class.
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

public class CTRelationTable extends ElementHandlerDefault{
	public List<CTRelation> rel;
	public STExt ext;

	public CTRelationTable(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}		
	
	
	/**
	 * Builds the list on the first call only, so rel is null rather than empty when no child
	 * matched; later calls append in attach order, duplicates included.
	 */
	public void setRel(CTRelation val) {
		if ( rel == null )
			rel = new ArrayList<CTRelation>();
		rel.add(val);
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
		// Only a child in namespace 30 with ordinal 2090 is cast to CTRelation and kept; the early
		// return keeps it from also reaching super.attachChild.
		if(((ElementHandlerDefault)eh).namespaceId == 30){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
			case 2090:
				setRel((CTRelation)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
