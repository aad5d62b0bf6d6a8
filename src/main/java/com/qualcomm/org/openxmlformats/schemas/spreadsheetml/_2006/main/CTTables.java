/*
 * Handles an element whose three kinds of children share one mixed list. For namespace id 28,
 * createChild builds a CTTableMissing, CTXStringElement or CTIndex for ordinals 1627, 2169 and
 * 2838. attachChild later appends those same ordinals to mOrSOrX in arrival order. startElement
 * reads the count attribute; everything else falls through to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTables extends ElementHandlerDefault
{
	/**
	 * Holds the three child kinds interleaved in arrival order, so callers must test each entry's
	 * type; it stays null until the first matching child.
	 */
	public List<ElementHandlerDefault> mOrSOrX;//<GROUP>
	public Long count;//UI32

	public CTTables(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setMOrSOrX(ElementHandlerDefault val){
		if (mOrSOrX == null) mOrSOrX = new ArrayList<ElementHandlerDefault>(); mOrSOrX.add(val);
	}

	public void setCount(Long val){
		count = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
		String attrVal;
		attrVal = getValue(atts, "count");
		if (attrVal != null){
			setCount(getLong(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh){
		// Children outside namespace id 28 skip the ordinal switch and go straight to the
		// superclass.
		if (((ElementHandlerDefault) eh).namespaceId != 28){
			super.attachChild(eh);
			return;
		}

		switch(((ElementHandlerDefault) eh).elementId.ordinal()){
			case 1627: setMOrSOrX((ElementHandlerDefault)eh); break;
			case 2169: setMOrSOrX((ElementHandlerDefault)eh); break;
			case 2838: setMOrSOrX((ElementHandlerDefault)eh); break;
			default: super.attachChild(eh); break;
		}
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementName){
		// These ordinals must stay in step with the ones in attachChild; a child built here but
		// not matched there would not reach mOrSOrX.
		if (namespaceId == 28){
			switch (elementName.ordinal()){
				case 1627: return new CTTableMissing(28, elementName);
				case 2169: return new CTXStringElement(28, elementName);
				case 2838: return new CTIndex(28, elementName);
				default: break;
			}
		}
		return super.createChild(namespaceId, elementName);
	}

}
