/*
 * Parses one common time node element of a presentation timing tree during SAX parsing and keeps
 * its content in public fields. When the element opens, startElement reads up to 23 named
 * attributes into typed fields and then hands the event to the base handler. attachChild receives
 * child handlers and stores them in one of six child fields by element id. Any attribute or child
 * that never arrives leaves its field null.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Relies on ElementHandlerDefault for the getValue, getBoolean, getInteger and getLong helpers and
 * for the startElement and attachChild fallbacks.
 */
public class CTTLCommonTimeNodeData extends ElementHandlerDefault {
	
	// Child elements
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeConditionList stCondLst;
	/**
	 * endCondLst has the same type as stCondLst, so only the element id checked in attachChild
	 * decides which of the two a list lands in.
	 */
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeConditionList endCondLst;
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeCondition endSync;
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateData iterate;
	/**
	 * childTnLst and subTnLst also share CTTimeNodeList, so swapping their case labels would swap
	 * the lists with no cast failure to reveal it.
	 */
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTimeNodeList childTnLst;
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTimeNodeList subTnLst;
	
	// Attributes
	public String accel;
	/**
	 * Every attribute field is a reference type, so null marks an attribute that was absent and
	 * stays distinct from false or zero.
	 */
	public Boolean afterEffect;
	public Boolean autoRev;
	public Integer bldLvl;
	public String decel;
	public Boolean display;
	/**
	 * dur, accel, decel, spd, repeatCount and repeatDur are kept as the raw attribute text; no
	 * parsing or range check happens in this class.
	 */
	public String dur;
	public String evtFilter;
	/**
	 * Enum-typed attributes are converted with their type's fromValue in startElement, so any
	 * string outside the enum is handled by fromValue, not here.
	 */
	public STTLTimeNodeFillType fill;
	public Long grpId;
	public Long id;
	public STTLTimeNodeMasterRelation masterRel;
	public Boolean nodePh;
	public STTLTimeNodeType nodeType;
	public STTLTimeNodePresetClassType presetClass;
	public Integer presetID;
	public Integer presetSubtype;
	public String repeatCount;
	public String repeatDur;
	public STTLTimeNodeRestartType restart;
	public String spd;
	public STTLTimeNodeSyncType syncBehavior;
	public String tmFilter;
	
	/**
	 * namespaceId and elementId go straight to the base constructor; a parent's attachChild
	 * dispatches on the namespaceId and elementId fields of ElementHandlerDefault.
	 */
	public CTTLCommonTimeNodeData(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	/**
	 * Each setter replaces its field outright, so if the same child or attribute is delivered
	 * twice, the later value wins.
	 */
	public void setChildTnLst(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTimeNodeList val) {
		this.childTnLst = val;
	}

	public void setEndCondLst(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeConditionList val) {
		this.endCondLst = val;
	}

	public void setEndSync(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeCondition val) {
		this.endSync = val;
	}

	public void setIterate(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateData val) {
		this.iterate = val;
	}

	public void setStCondLst(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeConditionList val) {
		this.stCondLst = val;
	}

	public void setSubTnLst(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTimeNodeList val) {
		this.subTnLst = val;
	}

	public void setAccel(String val) {
		this.accel = val;
	}

	public void setAfterEffect(Boolean val) {
		this.afterEffect = val;
	}

	public void setAutoRev(Boolean val) {
		this.autoRev = val;
	}

	public void setBldLvl(Integer val) {
		this.bldLvl = val;
	}

	public void setDecel(String val) {
		this.decel = val;
	}

	public void setDisplay(Boolean val) {
		this.display = val;
	}

	public void setDur(String val) {
		this.dur = val;
	}

	public void setEvtFilter(String val) {
		this.evtFilter = val;
	}

	public void setFill(STTLTimeNodeFillType val) {
		this.fill = val;
	}

	public void setGrpId(Long val) {
		this.grpId = val;
	}

	public void setId(Long val) {
		this.id = val;
	}

	public void setMasterRel(STTLTimeNodeMasterRelation val) {
		this.masterRel = val;
	}

	public void setNodePh(Boolean val) {
		this.nodePh = val;
	}

	public void setNodeType(STTLTimeNodeType val) {
		this.nodeType = val;
	}

	public void setPresetClass(STTLTimeNodePresetClassType val) {
		this.presetClass = val;
	}

	public void setPresetID(Integer val) {
		this.presetID = val;
	}

	public void setPresetSubtype(Integer val) {
		this.presetSubtype = val;
	}

	public void setRepeatCount(String val) {
		this.repeatCount = val;
	}

	public void setRepeatDur(String val) {
		this.repeatDur = val;
	}

	public void setRestart(STTLTimeNodeRestartType val) {
		this.restart = val;
	}

	public void setSpd(String val) {
		this.spd = val;
	}

	public void setSyncBehavior(STTLTimeNodeSyncType val) {
		this.syncBehavior = val;
	}

	public void setTmFilter(String val) {
		this.tmFilter = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// A null from getValue means the attribute is absent, and the setter is skipped. For an
		// element carrying only id="5" and dur="500", id gets getLong("5"), dur gets the string
		// "500" unchanged, and the other 21 fields stay null.
		String attrVal;
		
		attrVal = getValue(atts, "accel");
		if (attrVal != null)
			setAccel(attrVal);
		attrVal = getValue(atts, "afterEffect");
		if (attrVal != null)
			setAfterEffect(getBoolean(attrVal));
		attrVal = getValue(atts, "autoRev");
		if (attrVal != null)
			setAutoRev(getBoolean(attrVal));
		attrVal = getValue(atts, "bldLvl");
		if (attrVal != null)
			setBldLvl(getInteger(attrVal));
		attrVal = getValue(atts, "decel");
		if (attrVal != null)
			setDecel(attrVal);
		attrVal = getValue(atts, "display");
		if (attrVal != null)
			setDisplay(getBoolean(attrVal));
		attrVal = getValue(atts, "dur");
		if (attrVal != null)
			setDur(attrVal);
		attrVal = getValue(atts, "evtFilter");
		if (attrVal != null)
			setEvtFilter(attrVal);
		attrVal = getValue(atts, "fill");
		if (attrVal != null)
			setFill(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTLTimeNodeFillType.fromValue(attrVal));
		attrVal = getValue(atts, "grpId");
		if (attrVal != null)
			setGrpId(getLong(attrVal));
		attrVal = getValue(atts, "id");
		if (attrVal != null)
			setId(getLong(attrVal));
		attrVal = getValue(atts, "masterRel");
		if (attrVal != null)
			setMasterRel(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTLTimeNodeMasterRelation.fromValue(attrVal));
		attrVal = getValue(atts, "nodePh");
		if (attrVal != null)
			setNodePh(getBoolean(attrVal));
		attrVal = getValue(atts, "nodeType");
		if (attrVal != null)
			setNodeType(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTLTimeNodeType.fromValue(attrVal));
		attrVal = getValue(atts, "presetClass");
		if (attrVal != null)
			setPresetClass(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTLTimeNodePresetClassType.fromValue(attrVal));
		attrVal = getValue(atts, "presetID");
		if (attrVal != null)
			setPresetID(getInteger(attrVal));
		attrVal = getValue(atts, "presetSubtype");
		if (attrVal != null)
			setPresetSubtype(getInteger(attrVal));
		attrVal = getValue(atts, "repeatCount");
		if (attrVal != null)
			setRepeatCount(attrVal);
		attrVal = getValue(atts, "repeatDur");
		if (attrVal != null)
			setRepeatDur(attrVal);
		attrVal = getValue(atts, "restart");
		if (attrVal != null)
			setRestart(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTLTimeNodeRestartType.fromValue(attrVal));
		attrVal = getValue(atts, "spd");
		if (attrVal != null)
			setSpd(attrVal);
		attrVal = getValue(atts, "syncBehavior");
		if (attrVal != null)
			setSyncBehavior(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTLTimeNodeSyncType.fromValue(attrVal));
		attrVal = getValue(atts, "tmFilter");
		if (attrVal != null)
			setTmFilter(attrVal);

		// The base startElement runs only after every attribute is stored, so any logic it
		// performs can already read these fields. If a conversion helper throws, this call is
		// never reached.
		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		// The cast assumes every child handler derives from ElementHandlerDefault; any other
		// IElementHandler throws ClassCastException here.
		ElementHandlerDefault el = (ElementHandlerDefault) eh;
		// Only children in namespace 0x18 are matched. A child from another namespace, or one in
		// this namespace with an id not listed below, falls through to super.attachChild.
		if (el.namespaceId == 0x18)
			switch (el.elementId.ordinal()) {
				case ElementNames.ID_stCondLst:
					// Each case casts to the field's type and returns at once, so a matched child
					// is never also passed to the base handler.
					setStCondLst((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeConditionList) eh);
					return;
				case ElementNames.ID_endCondLst:
					setEndCondLst((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeConditionList) eh);
					return;
				case ElementNames.ID_endSync:
					setEndSync((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeCondition) eh);
					return;
				case ElementNames.ID_iterate:
					setIterate((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateData) eh);
					return;
				case ElementNames.ID_childTnLst:
					setChildTnLst((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTimeNodeList) eh);
					return;
				case ElementNames.ID_subTnLst:
					setSubTnLst((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTimeNodeList) eh);
					return;
			}
		super.attachChild(eh);
	}

}
