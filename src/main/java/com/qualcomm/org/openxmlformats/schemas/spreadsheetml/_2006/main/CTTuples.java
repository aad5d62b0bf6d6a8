/*
 * Reads the c attribute and collects CTTuple children into the tpl list. attachChild appends each
 * handler with namespace id 28 and ordinal 2657, keeping arrival order, and passes the rest to the
 * superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTuples extends ElementHandlerDefault
{
	/**
	 * Null until the first tuple is attached; each setTpl call adds one entry.
	 */
	public List<CTTuple> tpl;//CT_Tuple
	/**
	 * Stored as read from the c attribute; nothing here compares it with the size of tpl.
	 */
	public Long c;//UI32

	public CTTuples(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setTpl(CTTuple val){
		if (tpl == null) tpl = new ArrayList<CTTuple>(); tpl.add(val);
	}

	public void setC(Long val){
		c = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
		String attrVal;
		attrVal = getValue(atts, "c");
		if (attrVal != null){
			setC(getLong(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh){
		if (((ElementHandlerDefault) eh).namespaceId != 28){
			super.attachChild(eh);
			return;
		}

		switch(((ElementHandlerDefault) eh).elementId.ordinal()){
			case 2657: setTpl((CTTuple)eh); break;
			default: super.attachChild(eh); break;
		}
	}

}
