/*
 * Collects the attributes and child handlers of one SAX element into public fields. startElement
 * copies the count, defaultPivotStyle and defaultTableStyle attributes. attachChild appends each
 * child whose namespace id is 28 and element ordinal is 2502 to the tableStyle list, and hands
 * every other child to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableStyles extends ElementHandlerDefault
{
	/**
	 * Created lazily by setTableStyle, so it stays null when no matching child was attached;
	 * entries keep attach order.
	 */
	public List<CTTableStyle> tableStyle;//CT_TableStyle
	public Long count;//UI32
	public String defaultPivotStyle;//STXstring
	public String defaultTableStyle;//STXstring

	public CTTableStyles(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setTableStyle(CTTableStyle val){
		// Despite the setter name, each call appends rather than replaces; for example, three
		// matching children give a list of three.
		if (tableStyle == null) tableStyle = new ArrayList<CTTableStyle>(); tableStyle.add(val);
	}

	public void setCount(Long val){
		count = val;
	}

	public void setDefaultPivotStyle(String val){
		defaultPivotStyle = val;
	}

	public void setDefaultTableStyle(String val){
		defaultTableStyle = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
		String attrVal;
		attrVal = getValue(atts, "count");
		if (attrVal != null){
			setCount(getLong(attrVal));
		}

		attrVal = getValue(atts, "defaultPivotStyle");
		if (attrVal != null){
			setDefaultPivotStyle(attrVal);
		}

		attrVal = getValue(atts, "defaultTableStyle");
		if (attrVal != null){
			setDefaultTableStyle(attrVal);
		}

		// The attributes are stored before the superclass call; an absent attribute leaves its
		// field as it was, which is null on a fresh handler.
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh){
		if (((ElementHandlerDefault) eh).namespaceId != 28){
			super.attachChild(eh);
			return;
		}

		// Matching is by enum ordinal, so these case labels depend on the declaration order of
		// ElementNames.
		switch(((ElementHandlerDefault) eh).elementId.ordinal()){
			case 2502: setTableStyle((CTTableStyle)eh); break;
			default: super.attachChild(eh); break;
		}
	}

}
