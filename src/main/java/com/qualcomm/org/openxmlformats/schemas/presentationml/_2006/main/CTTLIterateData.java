/*
 * Parses iterate data for a time node. startElement reads the backwards flag and the iteration
 * type, and attachChild keeps a tmAbs child as a CTTLIterateIntervalTime and a tmPct child as a
 * CTTLIterateIntervalPercentage.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLIterateData extends ElementHandlerDefault {
	
	// Child elements
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateIntervalTime tmAbs;
	/**
	 * tmAbs and tmPct are filled independently; if both elements occur, both fields end up holding
	 * handlers.
	 */
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateIntervalPercentage tmPct;
	
	// Attributes
	public Boolean backwards;
	public STIterateType type;
	
	public CTTLIterateData(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setTmAbs(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateIntervalTime val) {
		this.tmAbs = val;
	}

	public void setTmPct(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateIntervalPercentage val) {
		this.tmPct = val;
	}

	public void setBackwards(Boolean val) {
		this.backwards = val;
	}

	public void setType(STIterateType val) {
		this.type = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		attrVal = getValue(atts, "backwards");
		if (attrVal != null)
			setBackwards(getBoolean(attrVal));
		// backwards goes through getBoolean and type through STIterateType.fromValue; either field
		// stays null when its attribute is missing.
		attrVal = getValue(atts, "type");
		if (attrVal != null)
			setType(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STIterateType.fromValue(attrVal));

		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		ElementHandlerDefault el = (ElementHandlerDefault) eh;
		// Children outside namespace 0x18, or with any other element id, are left to
		// super.attachChild.
		if (el.namespaceId == 0x18)
			switch (el.elementId.ordinal()) {
				case ElementNames.ID_tmAbs:
					setTmAbs((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateIntervalTime) eh);
					return;
				case ElementNames.ID_tmPct:
					setTmPct((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateIntervalPercentage) eh);
					return;
			}
		super.attachChild(eh);
	}

}
