/*
 * Parses a graphical object build element. startElement reads grpId, spid and uiExpand, and
 * attachChild keeps a bldSub or bldAsOne child handler, passing any other child to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLGraphicalObjectBuild extends ElementHandlerDefault {
	
	// Child elements
	public com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAnimationGraphicalObjectBuildProperties bldSub;
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTEmpty bldAsOne;
	
	// Attributes
	public long grpId;
	public String spid;
	public Boolean uiExpand;
	
	public CTTLGraphicalObjectBuild(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setBldAsOne(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTEmpty val) {
		this.bldAsOne = val;
	}

	public void setBldSub(com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAnimationGraphicalObjectBuildProperties val) {
		this.bldSub = val;
	}

	/**
	 * grpId is a primitive long filled through getlong, so an element without grpId leaves it at
	 * 0, indistinguishable from a parsed value of 0.
	 */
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
	
	@Override
	public void attachChild(IElementHandler eh) {
		ElementHandlerDefault el = (ElementHandlerDefault) eh;
		// The bldSub handler type comes from the drawingml package, yet it is matched under the
		// same namespace 0x18 as bldAsOne. Any other namespace or element id goes to
		// super.attachChild.
		if (el.namespaceId == 0x18)
			switch (el.elementId.ordinal()) {
				case ElementNames.ID_bldSub:
					setBldSub((com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAnimationGraphicalObjectBuildProperties) eh);
					return;
				case ElementNames.ID_bldAsOne:
					setBldAsOne((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTEmpty) eh);
					return;
			}
		super.attachChild(eh);
	}

}
