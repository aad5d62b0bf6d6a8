/*
 * Holds the attributes and the optional template-list child of one element. startElement copies
 * nine attributes into public fields and then calls the superclass; each value is either converted
 * by a matching helper (getBoolean, getLong, getlong or the STTLParaBuildType.fromValue lookup) or
 * kept as text. Later, attachChild stores a child CTTLTemplateList handler in tmplLst when its
 * namespace id and ordinal match, and passes all other children on.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLBuildParagraph extends ElementHandlerDefault {
	public CTTLTemplateList tmplLst;
	public String advAuto;
	public Boolean animBg;
	public Boolean autoUpdateAnimBg;
	/**
	 * Boxed and filled through getLong, so null means bldLvl was absent; grpId below is a
	 * primitive filled through getlong and reads 0 when absent.
	 */
	public Long bldLvl;
	public STTLParaBuildType build;
	public long grpId;
	public Boolean rev;
	public String spid;
	public Boolean uiExpand;

	public CTTLBuildParagraph(int nsId, ElementNames eId) {
		super(nsId, eId);
	}

	public void setTmplLst(CTTLTemplateList val) {
		this.tmplLst = val;
	}

	public void setAdvAuto(String val) {
		this.advAuto = val;
	}

	public void setAnimBg(Boolean val) {
		this.animBg = val;
	}

	public void setAutoUpdateAnimBg(Boolean val) {
		this.autoUpdateAnimBg = val;
	}

	public void setBldLvl(Long val) {
		this.bldLvl = val;
	}

	public void setBuild(STTLParaBuildType val) {
		this.build = val;
	}

	public void setGrpId(long val) {
		this.grpId = val;
	}

	public void setRev(Boolean val) {
		this.rev = val;
	}

	public void setSpid(String val) {
		this.spid = val;
	}

	public void setUiExpand(Boolean val) {
		this.uiExpand = val;
	}

	@Override
	public void startElement(String uri, String localname, String name, Attributes attributes) throws SAXException {
		// Attributes are read in a fixed order, each guarded by a null check, so an absent one
		// keeps its prior value.
		String value = getValue(attributes, "advAuto");
		if (value != null) {
			this.setAdvAuto(value);
		}
		value = getValue(attributes, "animBg");
		if (value != null) {
			this.setAnimBg(getBoolean(value));
		}
		value = getValue(attributes, "autoUpdateAnimBg");
		if (value != null) {
			this.setAutoUpdateAnimBg(getBoolean(value));
		}
		value = getValue(attributes, "bldLvl");
		if (value != null) {
			this.setBldLvl(getLong(value));
		}
		value = getValue(attributes, "build");
		if (value != null) {
			this.setBuild(STTLParaBuildType.fromValue(value));
		}
		value = getValue(attributes, "grpId");
		if (value != null) {
			this.setGrpId(getlong(value));
		}
		value = getValue(attributes, "rev");
		if (value != null) {
			this.setRev(getBoolean(value));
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

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 24) {

			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// The cast assumes the handler built for ordinal 2648 in namespace 24 is a
			// CTTLTemplateList; any other class there throws ClassCastException. A second such
			// child replaces the first.
			case 2648:
				setTmplLst((CTTLTemplateList) eh);
				return;
			}
		}
		super.attachChild(eh);
	}
}
