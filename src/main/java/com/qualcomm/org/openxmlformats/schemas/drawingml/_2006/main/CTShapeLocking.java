/*
 * Reads a fixed set of boolean lock flags from the element's attributes and keeps one optional
 * extension-list child. startElement converts each present attribute with getBoolean and stores it
 * in the matching field before handing off to the base handler. attachChild keeps a namespace-0
 * child with the extension-list ordinal and sends every other child to the base class. Callers
 * read the public fields directly after parsing.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShapeLocking extends ElementHandlerDefault {

	/**
	 * Boxed Boolean fields use null for an attribute that never appeared, which differs from an
	 * explicit false, so readers must handle all three states.
	 */
	public Boolean noGrp;
	public Boolean noSelect;
	public Boolean noRot;
	public Boolean noChangeAspect;
	public Boolean noMove;
	public Boolean noResize;
	public Boolean noEditPoints;
	public Boolean noAdjustHandles;
	public Boolean noChangeArrowheads;
	public Boolean noChangeShapeType;
	public Boolean noTextEdit;
	public CTOfficeArtExtensionList extLst;
	
	public CTShapeLocking(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}

	public void setNoAdjustHandles(Boolean val) {
		this.noAdjustHandles = val;
	}

	public void setNoChangeArrowheads(Boolean val) {
		this.noChangeArrowheads = val;
	}

	public void setNoChangeAspect(Boolean val) {
		this.noChangeAspect = val;
	}

	public void setNoChangeShapeType(Boolean val) {
		this.noChangeShapeType = val;
	}

	public void setNoEditPoints(Boolean val) {
		this.noEditPoints = val;
	}

	public void setNoGrp(Boolean val) {
		this.noGrp = val;
	}

	public void setNoMove(Boolean val) {
		this.noMove = val;
	}

	public void setNoResize(Boolean val) {
		this.noResize = val;
	}

	public void setNoRot(Boolean val) {
		this.noRot = val;
	}

	public void setNoSelect(Boolean val) {
		this.noSelect = val;
	}

	public void setNoTextEdit(Boolean val) {
		this.noTextEdit = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		// Attributes are read in alphabetical order of name, but each is independent, so the order
		// has no effect on the result. For example, an element with only noMove sets noMove and
		// leaves the other ten flags null.
		attrVal = getValue(atts, "noAdjustHandles");
		if (attrVal != null) {
			setNoAdjustHandles(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "noChangeArrowheads");
		if (attrVal != null) {
			setNoChangeArrowheads(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "noChangeAspect");
		if (attrVal != null) {
			setNoChangeAspect(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "noChangeShapeType");
		if (attrVal != null) {
			setNoChangeShapeType(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "noEditPoints");
		if (attrVal != null) {
			setNoEditPoints(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "noGrp");
		if (attrVal != null) {
			setNoGrp(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "noMove");
		if (attrVal != null) {
			setNoMove(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "noResize");
		if (attrVal != null) {
			setNoResize(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "noRot");
		if (attrVal != null) {
			setNoRot(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "noSelect");
		if (attrVal != null) {
			setNoSelect(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "noTextEdit");
		if (attrVal != null) {
			setNoTextEdit(getBoolean(attrVal));
		}
		// All flags are set before the base handler processes the start tag.
		super.startElement(uri, localName, qName, atts);
	}
	

	@Override
	public void attachChild(IElementHandler eh) {
		// Children in another namespace go to the base class even when their ordinal is 1170.
		if (((ElementHandlerDefault) eh).namespaceId == 0) {
			// child elements are matched by their ElementNames ordinal
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Ordinal 1170 is also the extension-list case in CTScene3D and CTShape3D; a repeated
			// child overwrites the earlier one.
			case 1170:
				setExtLst((CTOfficeArtExtensionList) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
