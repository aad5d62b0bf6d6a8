/*
 * Collects the field entries of a query table. The count attribute is read when the element opens,
 * and each matching child handler is appended to queryTableField as it is attached.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTQueryTableFields extends ElementHandlerDefault {

	/**
	 * Created lazily, so it is null rather than empty when no field child arrived. Entries keep
	 * document order, and duplicates are all kept.
	 */
	public List<CTQueryTableField> queryTableField;
	/**
	 * Stored as written; nothing checks it against the size of the list.
	 */
	public Long count;

	public CTQueryTableFields(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setQueryTableField(CTQueryTableField val)  {
		if (this.queryTableField == null) {
			this.queryTableField = new ArrayList<CTQueryTableField>();
		}
		this.queryTableField.add(val);
	}

	public void setCount(Long val) {
		count = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String val = getValue(atts, "count");
		if (val != null) {
			setCount(getLong(val));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {

		// cases are ElementNames ordinals
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2033:
				 setQueryTableField((CTQueryTableField)eh);
				 return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
