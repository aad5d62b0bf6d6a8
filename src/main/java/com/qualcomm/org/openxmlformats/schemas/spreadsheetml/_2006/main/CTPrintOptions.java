/*
 * Holds the five print option flags of one element. startElement copies each attribute that is
 * present into its Boolean field through getBoolean, then calls the base startElement with the
 * same arguments. Absent attributes leave their fields null, so an omitted flag can be told from
 * an explicit false. Children go to the base handler's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPrintOptions extends ElementHandlerDefault {       	
	public Boolean gridLines; //Boolean - in: @gridLines
	/**
	 * Kept separate from gridLines: each field is filled only from its own attribute, and neither
	 * setter touches the other.
	 */
	public Boolean gridLinesSet; //Boolean - in: @gridLinesSet
	public Boolean headings; //Boolean - in: @headings
	public Boolean horizontalCentered; //Boolean - in: @horizontalCentered
	public Boolean verticalCentered; //Boolean - in: @verticalCentered
	
	public CTPrintOptions(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setGridLines(Boolean val) {
		this.gridLines = val;
	}

	public void setGridLinesSet(Boolean val) {
		this.gridLinesSet = val;
	}

	public void setHeadings(Boolean val) {
		this.headings = val;
	}

	public void setHorizontalCentered(Boolean val) {
		this.horizontalCentered = val;
	}

	public void setVerticalCentered(Boolean val) {
		this.verticalCentered = val;
	}

	/**
	 * Each check is independent, so any subset of the attributes may appear. A second call
	 * overwrites only the fields whose attributes are present, and the rest keep their earlier
	 * values.
	 */
	@Override
	public void startElement(String nsUri, String ln, String qn, Attributes atts) throws SAXException {
		//attribute: @gridLines
		String attVal = getValue(atts, "gridLines");
		if (attVal != null) {
			this.setGridLines(getBoolean(attVal));
		}

		//attribute: @gridLinesSet
		attVal = getValue(atts, "gridLinesSet");
		if (attVal != null) {
			this.setGridLinesSet(getBoolean(attVal));
		}

		//attribute: @headings
		attVal = getValue(atts, "headings");
		if (attVal != null) {
			this.setHeadings(getBoolean(attVal));
		}

		//attribute: @horizontalCentered
		attVal = getValue(atts, "horizontalCentered");
		if (attVal != null) {
			this.setHorizontalCentered(getBoolean(attVal));
		}

		//attribute: @verticalCentered
		attVal = getValue(atts, "verticalCentered");
		if (attVal != null) {
			this.setVerticalCentered(getBoolean(attVal));
		}
	
		super.startElement(nsUri, ln, qn, atts);
	}
}
