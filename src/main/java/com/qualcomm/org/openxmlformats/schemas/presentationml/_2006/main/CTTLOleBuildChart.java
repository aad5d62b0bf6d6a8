/*
 * Parses an OLE chart build element and handles no child elements itself. startElement converts
 * animBg and uiExpand with getBoolean, bld with STTLOleChartBuildType.fromValue and grpId with
 * getlong, keeps spid as text, then calls the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLOleBuildChart extends ElementHandlerDefault {
	
	
	// Attributes
	public Boolean animBg;
	public STTLOleChartBuildType bld;
	/**
	 * grpId is a primitive long, so it reads 0 both when the attribute is absent and when it
	 * parses to 0, unlike the boxed fields beside it, which stay null.
	 */
	public long grpId;
	public String spid;
	public Boolean uiExpand;
	
	public CTTLOleBuildChart(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setAnimBg(Boolean val) {
		this.animBg = val;
	}

	public void setBld(STTLOleChartBuildType val) {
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
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		attrVal = getValue(atts, "animBg");
		if (attrVal != null)
			setAnimBg(getBoolean(attrVal));
		attrVal = getValue(atts, "bld");
		if (attrVal != null)
			setBld(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTLOleChartBuildType.fromValue(attrVal));
		attrVal = getValue(atts, "grpId");
		if (attrVal != null)
			setGrpId(getlong(attrVal));
		attrVal = getValue(atts, "spid");
		if (attrVal != null)
			setSpid(attrVal);
		attrVal = getValue(atts, "uiExpand");
		if (attrVal != null)
			setUiExpand(getBoolean(attrVal));

		super.startElement(uri, localName, qName, atts);
	}
	
}
