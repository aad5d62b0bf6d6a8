package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * 
 * <p>
 * Java class for CT_Marker complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CT_Marker">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="col" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="colOff" type="{http://schemas.openxmlformats.org/drawingml/2006/main}ST_Coordinate"/>
 *         &lt;element name="row" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="rowOff" type="{http://schemas.openxmlformats.org/drawingml/2006/main}ST_Coordinate"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class CTMarker extends ElementHandlerDefault {

	public int col;
	/**
	 * The offsets stay as unparsed strings and are null until set.
	 */
	public String colOff;
	public int row;
	public String rowOff;

	/**
	 * Constructor. Note that all required elements MUST be set by calling their
	 * setters.
	 */
	public CTMarker(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	/**
	 * Sets the value of the col property.
	 * 
	 */
	public void setCol(int val) {
		col = val;
	}

	/**
	 * Sets the value of the colOff property.
	 * 
	 * @param val
	 *            allowed object is {@link String }
	 * 
	 */
	public void setColOff(String val) {
		colOff = val;
	}

	/**
	 * Sets the value of the row property.
	 * 
	 */
	public void setRow(int val) {
		row = val;
	}

	/**
	 * Sets the value of the rowOff property.
	 * 
	 * @param val
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRowOff(String val) {
		rowOff = val;
	}

	/**
	 * Each matched child overwrites its field, so a repeated element keeps the last value. A
	 * marker with no child for col or row leaves that int at 0.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children are matched by the ordinal of their ElementNames id
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				case 759:
					// The col and row values are read as ints from the child's text. The offsets
					// are kept as raw character data with no parsing.
					setCol(((ElementHandlerDefault) eh).getInt());
					return;
				case 767:
					setColOff(((ElementHandlerDefault) eh).getCDATA());
					return;
				case 2141:
					setRow(((ElementHandlerDefault) eh).getInt());
					return;
				case 2149:
					setRowOff(((ElementHandlerDefault) eh).getCDATA());
					return;
			}

		// Unmatched children and children in other namespaces go to the base handler.
		super.attachChild(eh);
	}
}
