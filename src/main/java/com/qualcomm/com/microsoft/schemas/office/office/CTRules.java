/*
 * Holds one parsed element: its ext attribute is stored at the start tag, and children with
 * namespace 30 and ordinal 2041 are appended to r while all others go to the base class.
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

public class CTRules extends ElementHandlerDefault{
	public List<CTR> r;
	public STExt ext;

	public CTRules(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}		
	
	
	/**
	 * r stays null until the first such child arrives, then grows by one entry per call,
	 * duplicates included, in attach order.
	 */
	public void setR(CTR val) {
		if ( r == null )
			r = new ArrayList<CTR>();
		r.add(val);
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
		if(((ElementHandlerDefault)eh).namespaceId == 30){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
			// A child with this namespace and ordinal must be a CTR instance, since it is cast
			// before being stored.
			case 2041:
				setR((CTR)eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
