/*
 * Captures the attributes of one style pane filter element. startElement looks up sixteen named
 * attributes, converts fifteen on/off flags through ST_OnOff.fromValue, decodes val through
 * getHexBinary into a byte array, and stores each result in a public field. The class overrides
 * neither attachChild nor createChild, so child elements are left wholly to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStylePaneFilter extends ElementHandlerDefault {

	/**
	 * Null marks an absent attribute, which is distinct from whatever fromValue returns for a
	 * value that is present.
	 */
	public ST_OnOff allStyles, alternateStyleNames, clearFormatting, customStyles, directFormattingOnNumbering,
	directFormattingOnParagraphs, directFormattingOnRuns, directFormattingOnTables, headingStyles, latentStyles,
	numberingStyles, stylesInUse, tableStyles, top3HeadingStyles, visibleStyles;
	/**
	 * The bytes that getHexBinary decodes from the val attribute text, or null when the attribute
	 * is missing.
	 */
	public byte[] val;

	public void setAllStyles(final ST_OnOff value) {
		allStyles = value;
	}

	public void setAlternateStyleNames(final ST_OnOff value) {
		alternateStyleNames = value;
	}

	public void setClearFormatting(final ST_OnOff value) {
		clearFormatting = value;
	}

	public void setCustomStyles(final ST_OnOff value) {
		customStyles = value;
	}

	public void setDirectFormattingOnNumbering(final ST_OnOff value) {
		directFormattingOnNumbering = value;
	}

	public void setDirectFormattingOnParagraphs(final ST_OnOff value) {
		directFormattingOnParagraphs = value;
	}

	public void setDirectFormattingOnRuns(final ST_OnOff value) {
		directFormattingOnRuns = value;
	}

	public void setDirectFormattingOnTables(final ST_OnOff value) {
		directFormattingOnTables = value;
	}

	public void setHeadingStyles(final ST_OnOff value) {
		headingStyles = value;
	}

	public void setLatentStyles(final ST_OnOff value) {
		latentStyles = value;
	}

	public void setNumberingStyles(final ST_OnOff value) {
		numberingStyles = value;
	}

	public void setStylesInUse(final ST_OnOff value) {
		stylesInUse = value;
	}

	public void setTableStyles(final ST_OnOff value) {
		tableStyles = value;
	}

	public void setTop3HeadingStyles(final ST_OnOff value) {
		top3HeadingStyles = value;
	}

	/**
	 * Stores the given array reference as it is.
	 */
	public void setVal(final byte[] val) {
		this.val = val;
	}

	public void setVisibleStyles(final ST_OnOff value) {
		visibleStyles = value;
	}


	public CTStylePaneFilter(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}


	/**
	 * Each attribute is looked up by name and null-checked before conversion, so fromValue and
	 * getHexBinary only ever see text that is present. The checks are independent, so any subset
	 * of the sixteen attributes may appear. All fields are set before the base startElement runs.
	 */
	@Override
	public void startElement(final String uri, final String localname, final String qname,
			final Attributes attributes) throws SAXException {
		String value;
		value = getValue(attributes, "allStyles");
		if (value != null)
			setAllStyles(ST_OnOff.fromValue(value));
		value = getValue(attributes, "alternateStyleNames");
		if (value != null)
			setAlternateStyleNames(ST_OnOff.fromValue(value));
		value = getValue(attributes, "clearFormatting");
		if (value != null)
			setClearFormatting(ST_OnOff.fromValue(value));
		value = getValue(attributes, "customStyles");
		if (value != null)
			setCustomStyles(ST_OnOff.fromValue(value));
		value = getValue(attributes, "directFormattingOnNumbering");
		if (value != null)
			setDirectFormattingOnNumbering(ST_OnOff.fromValue(value));
		value = getValue(attributes, "directFormattingOnParagraphs");
		if (value != null)
			setDirectFormattingOnParagraphs(ST_OnOff.fromValue(value));
		value = getValue(attributes, "directFormattingOnRuns");
		if (value != null)
			setDirectFormattingOnRuns(ST_OnOff.fromValue(value));
		value = getValue(attributes, "directFormattingOnTables");
		if (value != null)
			setDirectFormattingOnTables(ST_OnOff.fromValue(value));
		value = getValue(attributes, "headingStyles");
		if (value != null)
			setHeadingStyles(ST_OnOff.fromValue(value));
		value = getValue(attributes, "latentStyles");
		if (value != null)
			setLatentStyles(ST_OnOff.fromValue(value));
		value = getValue(attributes, "numberingStyles");
		if (value != null)
			setNumberingStyles(ST_OnOff.fromValue(value));
		value = getValue(attributes, "stylesInUse");
		if (value != null)
			setStylesInUse(ST_OnOff.fromValue(value));
		value = getValue(attributes, "tableStyles");
		if (value != null)
			setTableStyles(ST_OnOff.fromValue(value));
		value = getValue(attributes, "top3HeadingStyles");
		if (value != null)
			setTop3HeadingStyles(ST_OnOff.fromValue(value));
		// val is the only attribute here decoded as hex binary instead of as an on/off value.
		value = getValue(attributes, "val");
		if (value != null)
			setVal(getHexBinary(value));
		value = getValue(attributes, "visibleStyles");
		if (value != null)
			setVisibleStyles(ST_OnOff.fromValue(value));
		super.startElement(uri, localname, qname, attributes);
	}

}
