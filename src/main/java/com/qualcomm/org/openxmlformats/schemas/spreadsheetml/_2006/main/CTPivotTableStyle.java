/*
 * Captures the attributes of one pivot table style element during the SAX parse. startElement
 * copies each of the six attributes that is present into a public field, converting the five flags
 * through getBoolean, and then hands the same arguments to the base startElement. Child elements
 * go to the base handler's attachChild, because this class does not override it.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotTableStyle extends ElementHandlerDefault {       	
	/**
	 * Null until startElement sees a name attribute. Each Boolean below likewise stays null when
	 * its attribute is absent, so callers can tell "not given" from an explicit false.
	 */
	public String name; //String - in: @name
	public Boolean showColHeaders; //Boolean - in: @showColHeaders
	public Boolean showColStripes; //Boolean - in: @showColStripes
	public Boolean showLastColumn; //Boolean - in: @showLastColumn
	public Boolean showRowHeaders; //Boolean - in: @showRowHeaders
	public Boolean showRowStripes; //Boolean - in: @showRowStripes
	
	public CTPivotTableStyle(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setName(String val) {
		this.name = val;
	}

	public void setShowColHeaders(Boolean val) {
		this.showColHeaders = val;
	}

	public void setShowColStripes(Boolean val) {
		this.showColStripes = val;
	}

	public void setShowLastColumn(Boolean val) {
		this.showLastColumn = val;
	}

	public void setShowRowHeaders(Boolean val) {
		this.showRowHeaders = val;
	}

	public void setShowRowStripes(Boolean val) {
		this.showRowStripes = val;
	}

	/**
	 * Reads the attributes in a fixed order, and each read is guarded by its own null check, so
	 * any subset may appear and a missing one leaves its field untouched. The base startElement is
	 * called last, after all fields are set.
	 */
	@Override
	public void startElement(String nsUri, String ln, String qn, Attributes atts) throws SAXException {
		//attribute: @name
		String attVal = getValue(atts, "name");
		if (attVal != null) {
			this.setName(attVal);
		}

		//attribute: @showColHeaders
		attVal = getValue(atts, "showColHeaders");
		if (attVal != null) {
			this.setShowColHeaders(getBoolean(attVal));
		}

		//attribute: @showColStripes
		attVal = getValue(atts, "showColStripes");
		if (attVal != null) {
			this.setShowColStripes(getBoolean(attVal));
		}

		//attribute: @showLastColumn
		attVal = getValue(atts, "showLastColumn");
		if (attVal != null) {
			this.setShowLastColumn(getBoolean(attVal));
		}

		//attribute: @showRowHeaders
		attVal = getValue(atts, "showRowHeaders");
		if (attVal != null) {
			this.setShowRowHeaders(getBoolean(attVal));
		}

		//attribute: @showRowStripes
		attVal = getValue(atts, "showRowStripes");
		if (attVal != null) {
			this.setShowRowStripes(getBoolean(attVal));
		}
	
		super.startElement(nsUri, ln, qn, atts);
	}
}
