/*
 * Holds one range set entry parsed from attributes. startElement stores four numeric index
 * attributes as Long values and keeps four text attributes exactly as given, and the element has
 * no child handling of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRangeSet extends ElementHandlerDefault {

	public String id;
	public String name;
	public String ref;
	public String sheet;
	/**
	 * The four index fields are independent wrappers, so any of them may be null while the others
	 * are set.
	 */
	public Long i1;
	public Long i2;
	public Long i3;
	public Long i4;

	public CTRangeSet(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}


	public void setI1(Long val) {
		i1 = val;
	}

	public void setI2(Long val) {
		i2 = val;
	}

	public void setI3(Long val) {
		i3 = val;
	}

	public void setI4(Long val) {
		i4 = val;
	}

	public void setId(String val) {
		id = val;
	}

	public void setName(String val) {
		name = val;
	}

	public void setRef(String val) {
		ref = val;
	}

	public void setSheet(String val) {
		sheet = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String val;

		val = getValue(atts, "i1");
		if (val != null) {
			setI1(getLong(val));
		}

		val = getValue(atts, "i2");
		if (val != null) {
			setI2(getLong(val));
		}

		val = getValue(atts, "i3");
		if (val != null) {
			setI3(getLong(val));
		}

		val = getValue(atts, "i4");
		if (val != null) {
			setI4(getLong(val));
		}

		// Unlike in CTQueryTableField, id here is kept as raw text and is never parsed as a
		// number.
		val = getValue(atts, "id");
		if (val != null) {
			setId(val);
		}

		val = getValue(atts, "name");
		if (val != null) {
			setName(val);
		}

		val = getValue(atts, "ref");
		if (val != null) {
			setRef(val);
		}

		val = getValue(atts, "sheet");
		if (val != null) {
			setSheet(val);
		}

		super.startElement(uri, localName, qName, atts);
	}
}
