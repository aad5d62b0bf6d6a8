/*
 * Captures one cell of an external sheet's cached data. startElement supplies its r, t and vm
 * attributes, and its v value comes from the text of the v child when that child is attached.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExternalCell extends ElementHandlerDefault {

	public String v;
	public String r;
	/**
	 * Stays null when the t attribute is absent; otherwise it holds whatever STCellType.fromValue
	 * returns for the attribute text.
	 */
	public STCellType t;
	public Long vm;

	public CTExternalCell(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setV(String val) {
		v = val;
	}

	public void setR(String val) {
		r = val;
	}

	public void setT(STCellType val) {
		t = val;
	}

	public void setVm(Long val) {
		vm = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts,"r");
		if(attrVal!=null){
			setR(attrVal);
		 }
		attrVal = getValue(atts,"t");
		if(attrVal!=null){
			setT(STCellType.fromValue(attrVal));
		 }
		attrVal = getValue(atts,"vm");
		if(attrVal!=null){
			setVm(getLong(attrVal));
		 }
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_v:
					// The child handler itself is not kept: only the text it gathered through
					// getCDATA is stored, and a second v child overwrites the first.
					setV(((ElementHandlerDefault)eh).getCDATA());
					return;
				default:
					break;
			}
		  }
		  super.attachChild(eh);
	}
}
