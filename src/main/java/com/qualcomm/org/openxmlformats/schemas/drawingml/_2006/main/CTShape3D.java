/*
 * Parses a 3D shape description from two sources. startElement reads numeric, enum and string
 * attributes, and attachChild stores five kinds of child handler according to namespace and
 * ElementNames ordinal. Attribute fields are set before the base handler's start processing. Child
 * fields are set as each child finishes, with a later duplicate replacing the earlier one and
 * unmatched children passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShape3D extends ElementHandlerDefault {

	public CTBevel bevelT;
	public CTBevel bevelB;
	/**
	 * Boxed Long, so an absent attribute stays null instead of reading as 0.
	 */
	public Long extrusionH;
	public Long contourW;
	public STPresetMaterialType prstMaterial;
	/**
	 * Kept as the raw attribute string, unlike the two Long fields.
	 */
	public String z;
	public CTColor extrusionClr;
	public CTColor contourClr;
	public CTOfficeArtExtensionList extLst;

	public CTShape3D(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setBevelB(CTBevel val) {
		this.bevelB = val;
	}

	public void setBevelT(CTBevel val) {
		this.bevelT = val;
	}

	public void setContourClr(CTColor val) {
		this.contourClr = val;
	}

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}

	public void setExtrusionClr(CTColor val) {
		this.extrusionClr = val;
	}

	public void setContourW(Long val) {
		this.contourW = val;
	}

	public void setExtrusionH(Long val) {
		this.extrusionH = val;
	}

	public void setPrstMaterial(STPresetMaterialType val) {
		this.prstMaterial = val;
	}

	public void setZ(String val) {
		this.z = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		// contourW and extrusionH go through getLong, prstMaterial through
		// STPresetMaterialType.fromValue, and z is stored unchanged; any attribute that is absent
		// leaves its field null.
		attrVal = getValue(atts, "contourW");
		if (attrVal != null) {
			setContourW(this.getLong(attrVal));
		}
		attrVal = getValue(atts, "extrusionH");
		if (attrVal != null) {
			setExtrusionH(this.getLong(attrVal));
		}
		attrVal = getValue(atts, "prstMaterial");
		if (attrVal != null) {
			setPrstMaterial(STPresetMaterialType.fromValue(attrVal));
		}
		attrVal = getValue(atts, "z");
		if (attrVal != null) {
			setZ(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 0) {
			// child elements are matched by their ElementNames ordinal
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Two ordinals fill separate CTBevel fields, and 830 and 1181 fill separate CTColor
			// fields, so the ordinal, not the handler type, decides which field is set.
			case 525:
				setBevelB((CTBevel) eh);
				return;
			case 526:
				setBevelT((CTBevel) eh);
				return;
			case 830:
				setContourClr((CTColor) eh);
				return;
			case 1170:
				setExtLst((CTOfficeArtExtensionList) eh);
				return;
			case 1181:
				setExtrusionClr((CTColor) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
