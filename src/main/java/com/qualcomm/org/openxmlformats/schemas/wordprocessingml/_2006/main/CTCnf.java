package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Conditional formatting flags of a table part.
 */
public class CTCnf  extends ElementHandlerDefault {


	public ST_OnOff	evenHBand;
	public ST_OnOff	evenVBand;
	public ST_OnOff	firstColumn;
	public ST_OnOff	firstRow;
	public ST_OnOff	firstRowFirstColumn;
	public ST_OnOff	firstRowLastColumn;
	public ST_OnOff	lastColumn;
	public ST_OnOff	lastRow;
	public ST_OnOff	lastRowFirstColumn;
	public ST_OnOff	lastRowLastColumn;
	public ST_OnOff	oddHBand;
	public ST_OnOff	oddVBand;
	public String val;

	public CTCnf(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * @param evenHBand the evenHBand to set
	 */
	public void setEvenHBand(ST_OnOff evenHBand) {
		this.evenHBand = evenHBand;
	}

	/**
	 * @param evenVBand the evenVBand to set
	 */
	public void setEvenVBand(ST_OnOff evenVBand) {
		this.evenVBand = evenVBand;
	}

	/**
	 * @param firstColumn the firstColumn to set
	 */
	public void setFirstColumn(ST_OnOff firstColumn) {
		this.firstColumn = firstColumn;
	}

	/**
	 * @param firstRow the firstRow to set
	 */
	public void setFirstRow(ST_OnOff firstRow) {
		this.firstRow = firstRow;
	}

	/**
	 * @param firstRowFirstColumn the firstRowFirstColumn to set
	 */
	public void setFirstRowFirstColumn(ST_OnOff firstRowFirstColumn) {
		this.firstRowFirstColumn = firstRowFirstColumn;
	}

	/**
	 * @param firstRowLastColumn the firstRowLastColumn to set
	 */
	public void setFirstRowLastColumn(ST_OnOff firstRowLastColumn) {
		this.firstRowLastColumn = firstRowLastColumn;
	}

	/**
	 * @param lastColumn the lastColumn to set
	 */
	public void setLastColumn(ST_OnOff lastColumn) {
		this.lastColumn = lastColumn;
	}

	/**
	 * @param lastRow the lastRow to set
	 */
	public void setLastRow(ST_OnOff lastRow) {
		this.lastRow = lastRow;
	}

	/**
	 * @param lastRowFirstColumn the lastRowFirstColumn to set
	 */
	public void setLastRowFirstColumn(ST_OnOff lastRowFirstColumn) {
		this.lastRowFirstColumn = lastRowFirstColumn;
	}

	/**
	 * @param lastRowLastColumn the lastRowLastColumn to set
	 */
	public void setLastRowLastColumn(ST_OnOff lastRowLastColumn) {
		this.lastRowLastColumn = lastRowLastColumn;
	}

	/**
	 * @param oddHBand the oddHBand to set
	 */
	public void setOddHBand(ST_OnOff oddHBand) {
		this.oddHBand = oddHBand;
	}

	/**
	 * @param oddVBand the oddVBand to set
	 */
	public void setOddVBand(ST_OnOff oddVBand) {
		this.oddVBand = oddVBand;
	}

	/**
	 * @param val the val to set
	 */
	public void setVal(String val) {
		this.val = val;
	}


	/**
	 * Each of the twelve ST_OnOff flags is parsed on its own and stays null when its attribute is
	 * absent, so null means the attribute was not given rather than off.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,Attributes atts) throws SAXException {
		String attrVal=null;
		// The flags are independent of one another, so several can be set on the same element.
		if((attrVal=getValue(atts, "evenHBand"))!=null){
			setEvenHBand(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "evenVBand"))!=null){
			setEvenVBand(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "firstColumn"))!=null){
			setFirstColumn(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "firstRow"))!=null){
			setFirstRow(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "firstRowFirstColumn"))!=null){
			setFirstRowFirstColumn(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "firstRowLastColumn"))!=null){
			setFirstRowLastColumn(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "lastColumn"))!=null){
			setLastColumn(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "lastRow"))!=null){
			setLastRow(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "lastRowFirstColumn"))!=null){
			setLastRowFirstColumn(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "lastRowLastColumn"))!=null){
			setLastRowLastColumn(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "oddHBand"))!=null){
			setOddHBand(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "oddVBand"))!=null){
			setOddVBand(ST_OnOff.fromValue(attrVal));
		}
		// val is kept as raw text and is not cross-checked against the individual flags.
		if((attrVal=getValue(atts, "val"))!=null){
			setVal(attrVal);
		}
		// The base handler is called only after every flag and val has been read.
		super.startElement(uri, localName, qName, atts);
	}
}
