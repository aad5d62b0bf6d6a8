/*
 * Gathers the count attribute and the CTTextField children of one element. startElement stores
 * count, and attachChild appends each child with namespace id 28 and ordinal 2584 to textField.
 * count is kept as read and is not checked against the list's size.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextFields extends ElementHandlerDefault
{
	public List<CTTextField> textField;//CT_TextField
	public Long count;//UI32

	public CTTextFields(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setTextField(CTTextField val){
		// Appends on every call and creates the list on the first, so textField is null when no
		// field was attached.
		if (textField == null) textField = new ArrayList<CTTextField>(); textField.add(val);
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
		if (((ElementHandlerDefault) eh).namespaceId != 28){
			super.attachChild(eh);
			return;
		}

		// The cast requires the handler at ordinal 2584 to be a CTTextField.
		switch(((ElementHandlerDefault) eh).elementId.ordinal()){
			case 2584: setTextField((CTTextField)eh); break;
			default: super.attachChild(eh); break;
		}
	}

}
