/*
 * Gathers the common data of one element. startElement copies eight attributes: four are mapped
 * through the fromValue lookups of their STTLBehavior enum types and four are kept as text.
 * attachChild stores up to three child handlers: an attribute-name list, common time-node data and
 * a target element. CTTLCommandBehavior receives a handler of this class as its cBhvr child, and
 * the attrNameLst child is a CTTLBehaviorAttributeNameList whose attrName list holds the collected
 * names.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLCommonBehaviorData extends ElementHandlerDefault {
	/**
	 * Null until a namespace-24 child with ordinal 458 is attached; its attrName list may itself
	 * still be null.
	 */
	public CTTLBehaviorAttributeNameList attrNameLst;
	public CTTLCommonTimeNodeData cTn;
	public CTTLTimeTargetElement tgtEl;
	public STTLBehaviorAccumulateType accumulate;
	public STTLBehaviorAdditiveType additive;
	/**
	 * by, from, to and rctx stay as raw strings; no parsing or consistency check between them
	 * happens here.
	 */
	public String by;
	public String from;
	public STTLBehaviorOverrideType override;
	public String rctx;
	public String to;
	public STTLBehaviorTransformType xfrmType;

	public CTTLCommonBehaviorData(int nsId, ElementNames eId) {
		super(nsId, eId);
	}

	public void setAttrNameLst(CTTLBehaviorAttributeNameList val) {
		this.attrNameLst = val;
	}

	public void setCTn(CTTLCommonTimeNodeData val) {
		this.cTn = val;
	}

	public void setTgtEl(CTTLTimeTargetElement val) {
		this.tgtEl = val;
	}

	public void setAccumulate(STTLBehaviorAccumulateType val) {
		this.accumulate = val;
	}

	public void setAdditive(STTLBehaviorAdditiveType val) {
		this.additive = val;
	}

	public void setBy(String val) {
		this.by = val;
	}

	public void setFrom(String val) {
		this.from = val;
	}

	public void setOverride(STTLBehaviorOverrideType val) {
		this.override = val;
	}

	public void setRctx(String val) {
		this.rctx = val;
	}

	public void setTo(String val) {
		this.to = val;
	}

	public void setXfrmType(STTLBehaviorTransformType val) {
		this.xfrmType = val;
	}

	@Override
	public void startElement(String uri, String localname, String name, Attributes attributes) throws SAXException {
		// Enum-typed attributes are converted immediately, and string ones are copied as is.
		// Because every field here is a reference type, absent attributes leave their fields null.
		String value = getValue(attributes, "accumulate");
		if (value != null) {
			this.setAccumulate(STTLBehaviorAccumulateType.fromValue(value));
		}
		value = getValue(attributes, "additive");
		if (value != null) {
			this.setAdditive(STTLBehaviorAdditiveType.fromValue(value));
		}
		value = getValue(attributes, "by");
		if (value != null) {
			this.setBy(value);
		}
		value = getValue(attributes, "from");
		if (value != null) {
			this.setFrom(value);
		}
		value = getValue(attributes, "override");
		if (value != null) {
			this.setOverride(STTLBehaviorOverrideType.fromValue(value));
		}
		value = getValue(attributes, "rctx");
		if (value != null) {
			this.setRctx(value);
		}
		value = getValue(attributes, "to");
		if (value != null) {
			this.setTo(value);
		}
		value = getValue(attributes, "xfrmType");
		if (value != null) {
			this.setXfrmType(STTLBehaviorTransformType.fromValue(value));
		}
		super.startElement(uri, localname, name, attributes);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 24) {

			// A repeated child with the same ordinal replaces the earlier handler, and a handler
			// of the wrong class for its ordinal throws ClassCastException at the cast.
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 458:
				setAttrNameLst((CTTLBehaviorAttributeNameList) eh);
				return;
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
