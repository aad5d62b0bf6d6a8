/*
 * Reads a table's look settings from attributes when its element starts. Six attributes are
 * converted with ST_OnOff.fromValue into separate fields, and the val attribute is turned into raw
 * bytes by getHexBinary. Each attribute is optional and checked on its own, so any subset may be
 * present, and absent ones leave their field null.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTblLook extends ElementHandlerDefault {

	public ST_OnOff firstColumn;
	
	public void setFirstColumn(ST_OnOff val) {
		firstColumn = val;
	}
	
	public ST_OnOff firstRow;
	
	public void setFirstRow(ST_OnOff val) {
		firstRow = val;
	}
	
	public ST_OnOff lastColumn;
	
	public void setLastColumn(ST_OnOff val) {
		lastColumn = val;
	}
	
	public ST_OnOff lastRow;
	
	public void setLastRow(ST_OnOff val) {
		lastRow = val;
	}
	
	public ST_OnOff noHBand;
	
	public void setNoHBand(ST_OnOff val) {
		noHBand = val;
	}
	
	public ST_OnOff noVBand;
	
	public void setNoVBand(ST_OnOff val) {
		noVBand = val;
	}
	
	/**
	 * Raw bytes from the val attribute, stored alongside the six ST_OnOff fields. This class does
	 * not derive either form from the other.
	 */
	public byte[] val;
	
	public void setVal(byte[] val) {
		this.val = val;
	}
	
	public CTTblLook(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void startElement(String nsURI, String elName, String qName,
			Attributes atts) throws SAXException {
		String attrVal = getValue(atts, "firstColumn");
		if (attrVal != null) {
		setFirstColumn(ST_OnOff.fromValue(attrVal));
		}
		attrVal = getValue(atts, "firstRow");
		if (attrVal != null) {
		setFirstRow(ST_OnOff.fromValue(attrVal));
		}
		attrVal = getValue(atts, "lastColumn");
		if (attrVal != null) {
		setLastColumn(ST_OnOff.fromValue(attrVal));
		}
		attrVal = getValue(atts, "lastRow");
		if (attrVal != null) {
		setLastRow(ST_OnOff.fromValue(attrVal));
		}
		attrVal = getValue(atts, "noHBand");
		if (attrVal != null) {
		setNoHBand(ST_OnOff.fromValue(attrVal));
		}
		attrVal = getValue(atts, "noVBand");
		if (attrVal != null) {
		setNoVBand(ST_OnOff.fromValue(attrVal));
		}
		attrVal = getValue(atts, "val");
		if (attrVal != null) {
		// getHexBinary comes from the base class, and its result is stored exactly as returned.
		setVal(getHexBinary(attrVal));
		}
		super.startElement(nsURI, elName, qName, atts);
	}
}
