/*
 * Reads the default sizing and outline attributes of a sheet-format-properties element.
 * startElement checks ten attributes, converts each with the matching base helper for long,
 * boolean, double or short, and stores it in a field. It then calls the base handler. No child
 * handling is overridden.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSheetFormatPr extends ElementHandlerDefault {
	public Double dyDescent;
	/**
	 * baseColWidth is a whole-number Long, while defaultColWidth is a fractional Double, so values
	 * like 8 and 8.43 land in different types.
	 */
	public Long baseColWidth;
	public Double defaultColWidth;
	/**
	 * Only defaultRowHeight is a primitive double, so when its attribute is missing it keeps 0.0
	 * while every other field stays null.
	 */
	public double defaultRowHeight;
	public Boolean customHeight;
	public Short outlineLevelCol;
	public Short outlineLevelRow;
	public Boolean thickTop;
	public Boolean thickBottom;
	public Boolean zeroHeight;
	
	public CTSheetFormatPr (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	public void setBaseColWidth (Long val) { baseColWidth = val; }
	public void setCustomHeight (Boolean val) { customHeight = val; }
	public void setDefaultColWidth (Double val) { defaultColWidth = val; }
	public void setDefaultRowHeight (double val) { defaultRowHeight = val; }
	public void setDyDescent (Double val) { dyDescent = val; }
	public void setOutlineLevelCol (Short val) { outlineLevelCol = val; }
	public void setOutlineLevelRow (Short val) { outlineLevelRow = val; }
	public void setThickBottom (Boolean val) { thickBottom = val; }
	public void setThickTop (Boolean val) { thickTop = val; }
	public void setZeroHeight (Boolean val) { zeroHeight = val; }
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		attrVal = getValue(atts,"baseColWidth");
		if (attrVal!=null) 
			setBaseColWidth(getLong(attrVal));
		attrVal = getValue(atts,"customHeight");
		if (attrVal!=null) 
			setCustomHeight(getBoolean(attrVal));
		attrVal = getValue(atts,"defaultColWidth");
		if (attrVal!=null) 
			setDefaultColWidth(getDouble(attrVal));
		attrVal = getValue(atts,"defaultRowHeight");
		// Uses getdouble for the primitive field, whereas defaultColWidth and dyDescent use
		// getDouble for boxed values.
		if (attrVal!=null) 
			setDefaultRowHeight(getdouble(attrVal));
		attrVal = getValue(atts,"dyDescent");
		if (attrVal!=null) 
			setDyDescent(getDouble(attrVal));
		attrVal = getValue(atts,"outlineLevelCol");
		if (attrVal!=null) 
			setOutlineLevelCol(getShort(attrVal));
		attrVal = getValue(atts,"outlineLevelRow");
		if (attrVal!=null) 
			setOutlineLevelRow(getShort(attrVal));
		attrVal = getValue(atts,"thickBottom");
		if (attrVal!=null) 
			setThickBottom(getBoolean(attrVal));
		attrVal = getValue(atts,"thickTop");
		if (attrVal!=null) 
			setThickTop(getBoolean(attrVal));
		attrVal = getValue(atts,"zeroHeight");
		if (attrVal!=null) 
			setZeroHeight(getBoolean(attrVal));
		// The super call comes after all ten attributes are stored, so the fields are already
		// filled when base processing of the element starts.
		super.startElement(uri, localName, qName, atts);
	}
	
}
