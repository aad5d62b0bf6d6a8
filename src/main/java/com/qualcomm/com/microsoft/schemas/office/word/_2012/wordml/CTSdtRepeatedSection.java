/*
 * Receives two kinds of child handler from a SAX parse, sorting those of namespace id 58 by
 * ElementNames ordinal into a CTOnOff field and a CTString field. It reads no attributes of its
 * own, and unmatched children reach the base class's attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2012.wordml;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTOnOff;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTString;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSdtRepeatedSection extends ElementHandlerDefault {

	public CTSdtRepeatedSection(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTOnOff doNotAllowInsertDeleteSection;
	public CTString sectionTitle;

	public void setDoNotAllowInsertDeleteSection(CTOnOff val) {
		doNotAllowInsertDeleteSection = val;
	}

	public void setSectionTitle(CTString val) {
		sectionTitle = val;
	}

	/**
	 * Both fields stay null until their child arrives; a repeated child with the same ordinal
	 * replaces the earlier one.
	 */
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 58) {

			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1025:
				setDoNotAllowInsertDeleteSection((CTOnOff) eh);
				return;
			case 2217:
				setSectionTitle((CTString) eh);
				return;
			default:
				break;
			}

		}
		super.attachChild(eh);
	}

}
