/*
 * Collects field usage handlers. startElement reads count from the start tag, and attachChild
 * appends each matching fieldUsage child to the list.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFieldsUsage extends ElementHandlerDefault {

	/**
	 * Nothing here compares count with the number of fieldUsage entries attached; it holds the
	 * attribute as written, or null when the attribute is absent.
	 */
	public Long count;
	/**
	 * Null until the first fieldUsage child is attached; entries keep their arrival order and
	 * duplicates are kept.
	 */
	public List<CTFieldUsage> fieldUsage = null;

	public CTFieldsUsage(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setFieldUsage(CTFieldUsage val) {
		if (fieldUsage == null) {
			fieldUsage = new ArrayList<CTFieldUsage>();
		}
		fieldUsage.add(val);
	}

	public void setCount(Long val) {
		count = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts,"count");
		if(attrVal!=null){
			setCount(getLong(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Children not in namespace 28, or with another ordinal, go to the superclass.
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_fieldUsage:
					setFieldUsage((CTFieldUsage)eh);
					return;
				default:
					break;
			}
		  }
		super.attachChild(eh);
	}
}
