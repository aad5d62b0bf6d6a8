/*
 * Builds a field group from its start tag and its children. startElement reads base and par as
 * Long values, and attachChild places the range, discrete and group item handlers into one slot
 * each. Unmatched children, and any child outside namespace 28, go to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFieldGroup extends ElementHandlerDefault {

	/**
	 * par and base are boxed, so each stays null when its attribute is missing.
	 */
	public Long par;
	public Long base;
	public CTRangePr rangePr;
	public CTDiscretePr discretePr;
	public CTGroupItems groupItems;

	public CTFieldGroup(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setDiscretePr(CTDiscretePr val) {
		discretePr = val;
	}

	public void setGroupItems(CTGroupItems val) {
		groupItems = val;
	}

	public void setRangePr(CTRangePr val) {
		rangePr = val;
	}

	public void setBase(Long val) {
		base = val;
	}

	public void setPar(Long val) {
		par = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts,"base");
		if(attrVal!=null){
			setBase(getLong(attrVal));
		 }
		attrVal = getValue(atts,"par");
		if(attrVal!=null){
			setPar(getLong(attrVal));
		 }
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Each slot holds one handler, so a repeated rangePr, discretePr or groupItems child
		// replaces the one before it.
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_discretePr:
					setDiscretePr((CTDiscretePr)eh);
					return;
				case ElementNames.ID_groupItems:
					setGroupItems((CTGroupItems)eh);
					return;
				case ElementNames.ID_rangePr:
					setRangePr((CTRangePr)eh);
					return;
				default:
					break;
			}
		  }
		super.attachChild(eh);
	}
	  
}
