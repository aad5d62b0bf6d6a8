/*
 * Holds one element's media settings and two child handlers. startElement converts mute and
 * showWhenStopped with getBoolean and numSld with getLong, keeps vol as text, then calls the
 * superclass. attachChild routes children by namespace id and ordinal into cTn and tgtEl. These
 * child ordinals, 641 and 2608, are the same ones CTTLCommonBehaviorData uses for its cTn and
 * tgtEl fields, so both classes hold the same handler types there.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLCommonMediaNodeData extends ElementHandlerDefault {
	public CTTLCommonTimeNodeData cTn;
	public CTTLTimeTargetElement tgtEl;
	public Boolean mute;
	/**
	 * Boxed, so a missing numSld stays null rather than 0.
	 */
	public Long numSld;
	public Boolean showWhenStopped;
	public String vol;

	public CTTLCommonMediaNodeData(int nsId, ElementNames eId) {
		super(nsId, eId);
	}

	public void setCTn(CTTLCommonTimeNodeData val) {
		this.cTn = val;
	}

	public void setTgtEl(CTTLTimeTargetElement val) {
		this.tgtEl = val;
	}

	public void setMute(Boolean val) {
		this.mute = val;
	}

	public void setNumSld(Long val) {
		this.numSld = val;
	}

	public void setShowWhenStopped(Boolean val) {
		this.showWhenStopped = val;
	}

	public void setVol(String val) {
		this.vol = val;
	}

	@Override
	public void startElement(String uri, String localname, String name, Attributes attributes) throws SAXException {
		// Only present attributes are applied; every field here is a reference type, so missing
		// ones read as null.
		String value = getValue(attributes, "mute");
		if (value != null) {
			this.setMute(getBoolean(value));
		}
		value = getValue(attributes, "numSld");
		if (value != null) {
			this.setNumSld(getLong(value));
		}
		value = getValue(attributes, "showWhenStopped");
		if (value != null) {
			this.setShowWhenStopped(getBoolean(value));
		}
		value = getValue(attributes, "vol");
		if (value != null) {
			this.setVol(value);
		}
		super.startElement(uri, localname, name, attributes);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 24) {

			// Children outside these two cases, including those in other namespaces, go to
			// super.attachChild.
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 641:
				setCTn((CTTLCommonTimeNodeData) eh);
				return;
			case 2608:
				setTgtEl((CTTLTimeTargetElement) eh);
				return;
			}
		}
		super.attachChild(eh);
	}
}
