/*
 * Reads four attributes of one element into public fields when its start tag is parsed, then lets
 * the superclass finish the start-tag handling; child elements go to the inherited attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLBuildDiagram extends ElementHandlerDefault {
	public STTLDiagramBuildType bld;
	/**
	 * Primitive, so when grpId is absent it stays 0 and cannot be told apart from an explicit 0,
	 * unlike the boxed fields, which stay null.
	 */
	public long grpId;
	public String spid;
	public Boolean uiExpand;

	public CTTLBuildDiagram(int nsId, ElementNames eId) {
		super(nsId, eId);
	}

	public void setBld(STTLDiagramBuildType val) {
		this.bld = val;
	}

	public void setGrpId(long val) {
		this.grpId = val;
	}

	public void setSpid(String val) {
		this.spid = val;
	}

	public void setUiExpand(Boolean val) {
		this.uiExpand = val;
	}

	@Override
	public void startElement(String uri, String localname, String name, Attributes attributes) throws SAXException {
		// Each attribute is set only when getValue returns non-null, so a missing attribute leaves
		// its field untouched; all fields are filled before super.startElement runs.
		String value = getValue(attributes, "bld");
		if (value != null) {
			this.setBld(STTLDiagramBuildType.fromValue(value));
		}
		value = getValue(attributes, "grpId");
		if (value != null) {
			this.setGrpId(getlong(value));
		}
		value = getValue(attributes, "spid");
		if (value != null) {
			this.setSpid(value);
		}
		value = getValue(attributes, "uiExpand");
		if (value != null) {
			this.setUiExpand(getBoolean(value));
		}
		super.startElement(uri, localname, name, attributes);
	}

}
