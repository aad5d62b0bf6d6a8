/*
 * Captures one element's cmd and type attributes at start-tag time and keeps its behavior-data
 * child handler once parsing reaches it. startElement must run for the attributes to be read,
 * while cBhvr is set only when attachChild later receives a matching child. All three fields may
 * therefore be null until both steps have happened.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLCommandBehavior extends ElementHandlerDefault {
	public CTTLCommonBehaviorData cBhvr;
	public String cmd;
	public STTLCommandType type;

	public CTTLCommandBehavior(int nsId, ElementNames eId) {
		super(nsId, eId);
	}

	public void setCBhvr(CTTLCommonBehaviorData val) {
		this.cBhvr = val;
	}

	public void setCmd(String val) {
		this.cmd = val;
	}

	public void setType(STTLCommandType val) {
		this.type = val;
	}

	@Override
	public void startElement(String uri, String localname, String name, Attributes attributes) throws SAXException {
		String value = getValue(attributes, "cmd");
		if (value != null) {
			this.setCmd(value);
		}
		value = getValue(attributes, "type");
		if (value != null) {
			// type goes through STTLCommandType.fromValue, while cmd above is stored verbatim.
			this.setType(STTLCommandType.fromValue(value));
		}
		super.startElement(uri, localname, name, attributes);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 24) {

			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Ordinal 625 in namespace 24 is cast to CTTLCommonBehaviorData, so the handler
			// created for that element must be of that class or a ClassCastException follows.
			case 625:
				setCBhvr((CTTLCommonBehaviorData) eh);
				return;
			}
		}
		super.attachChild(eh);
	}
}
