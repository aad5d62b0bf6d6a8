/*
 * Copies the fld, hier and item attributes of one element into numeric fields before passing the
 * element to the superclass; CTTuples collects these handlers as its children.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTuple extends ElementHandlerDefault
{
	public Long fld;//UI32
	public Long hier;//UI32
	/**
	 * Primitive long, so an absent item attribute leaves 0, while fld and hier stay null.
	 */
	public long item;//UI32

	public CTTuple(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setFld(Long val){
		fld = val;
	}

	public void setHier(Long val){
		hier = val;
	}

	public void setItem(long val){
		item = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
		String attrVal;
		attrVal = getValue(atts, "fld");
		if (attrVal != null){
			setFld(getLong(attrVal));
		}

		attrVal = getValue(atts, "hier");
		if (attrVal != null){
			setHier(getLong(attrVal));
		}

		attrVal = getValue(atts, "item");
		if (attrVal != null){
			// getlong yields a primitive for the long item field; fld and hier use the boxed
			// getLong.
			setItem(getlong(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

}
