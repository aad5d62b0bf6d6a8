/*
 * Turns the attributes of a single metadata type element into public fields when the element
 * starts. The string name and the long minSupportedVersion are the two exceptions; every other
 * attribute is a flag parsed by getBoolean into a nullable Boolean. For those flags, null means
 * the attribute was absent, so whatever reads the field has to apply any default. Only
 * startElement is overridden: it fills the fields and then defers to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMetadataType extends ElementHandlerDefault{
 	/**
 	 * Taken as is from the name attribute; null when the attribute is absent.
 	 */
 	public String	name;
	public void setName(String v) {this.name = v; }
	public Boolean	edit;
	public void setEdit(Boolean v) {this.edit = v; }
	/**
	 * Holds the delete attribute; startElement reads the XML name delete and stores it here
	 * through setDelete.
	 */
	public Boolean	_delete;
	public void setDelete(Boolean v) {this._delete = v; }
	public Boolean	copy;
	public void setCopy(Boolean v) {this.copy = v; }
	/**
	 * The paste flags from pasteAll through pasteNumberFormats are each read from the attribute of
	 * the same name.
	 */
	public Boolean	pasteAll;
	public void setPasteAll(Boolean v) {this.pasteAll = v; }
	public Boolean	pasteFormulas;
	public void setPasteFormulas(Boolean v) {this.pasteFormulas = v; }
	public Boolean	pasteValues;
	public void setPasteValues(Boolean v) {this.pasteValues = v; }
	public Boolean	pasteFormats;
	public void setPasteFormats(Boolean v) {this.pasteFormats = v; }
	public Boolean	pasteComments;
	public void setPasteComments(Boolean v) {this.pasteComments = v; }
	public Boolean	pasteDataValidation;
	public void setPasteDataValidation(Boolean v) {this.pasteDataValidation = v; }
	public Boolean	pasteBorders;
	public void setPasteBorders(Boolean v) {this.pasteBorders = v; }
	public Boolean	pasteColWidths;
	public void setPasteColWidths(Boolean v) {this.pasteColWidths = v; }
	public Boolean	pasteNumberFormats;
	public void setPasteNumberFormats(Boolean v) {this.pasteNumberFormats = v; }
	/**
	 * merge, splitFirst, splitAll and rowColShift are independent flags; none is derived from
	 * another here.
	 */
	public Boolean	merge;
	public void setMerge(Boolean v) {this.merge = v; }
	public Boolean	splitFirst;
	public void setSplitFirst(Boolean v) {this.splitFirst = v; }
	public Boolean	splitAll;
	public void setSplitAll(Boolean v) {this.splitAll = v; }
	public Boolean	rowColShift;
	public void setRowColShift(Boolean v) {this.rowColShift = v; }
	/**
	 * The clear flags are also read one per attribute, and no relation is enforced between
	 * clearAll and the narrower clear flags.
	 */
	public Boolean	clearAll;
	public void setClearAll(Boolean v) {this.clearAll = v; }
	public Boolean	clearFormats;
	public void setClearFormats(Boolean v) {this.clearFormats = v; }
	public Boolean	clearContents;
	public void setClearContents(Boolean v) {this.clearContents = v; }
	public Boolean	clearComments;
	public void setClearComments(Boolean v) {this.clearComments = v; }
	public Boolean	assign;
	public void setAssign(Boolean v) {this.assign = v; }
	public Boolean	coerce;
	public void setCoerce(Boolean v) {this.coerce = v; }
	public Boolean	cellMeta;
	public void setCellMeta(Boolean v) {this.cellMeta = v; }
	/**
	 * A primitive long, so an absent minSupportedVersion leaves 0, which cannot be told apart from
	 * an explicit 0. It is the only numeric attribute and is parsed with getlong, not getBoolean.
	 */
	public long	minSupportedVersion;
	public void setMinSupportedVersion(long v) {this.minSupportedVersion = v; }
	public Boolean	adjust;
	public void setAdjust(Boolean v) {this.adjust = v; }
	/**
	 * adjust, ghostRow and ghostCol end the list of flags and follow the same null-when-absent
	 * rule.
	 */
	public Boolean	ghostRow;
	public void setGhostRow(Boolean v) {this.ghostRow = v; }
	public Boolean	ghostCol;
	public void setGhostCol(Boolean v) {this.ghostCol = v; }
	public CTMetadataType(int namespaceId,ElementNames elementId)
	{super(namespaceId,elementId);}
	@Override
    public void startElement(String uri,String localName, String qName, Attributes atts) throws SAXException
    {
		// Each attribute is looked up once and str is reused. A lookup that returns null skips the
		// setter, which leaves that field at its default.
		String str=null;
		str = getValue(atts,"name"); 
		if(str != null) setName(str);
		str = getValue(atts,"edit"); 
		if(str != null) setEdit(getBoolean(str));
		str = getValue(atts,"delete"); 
		if(str != null) setDelete(getBoolean(str));
		str = getValue(atts,"copy"); 
		if(str != null) setCopy(getBoolean(str));
		str = getValue(atts,"pasteAll"); 
		if(str != null) setPasteAll(getBoolean(str));
		str = getValue(atts,"pasteFormulas"); 
		if(str != null) setPasteFormulas(getBoolean(str));
		str = getValue(atts,"pasteValues"); 
		if(str != null) setPasteValues(getBoolean(str));
		str = getValue(atts,"pasteFormats"); 
		if(str != null) setPasteFormats(getBoolean(str));
		str = getValue(atts,"pasteComments"); 
		if(str != null) setPasteComments(getBoolean(str));
		str = getValue(atts,"pasteDataValidation"); 
		if(str != null) setPasteDataValidation(getBoolean(str));
		str = getValue(atts,"pasteBorders"); 
		if(str != null) setPasteBorders(getBoolean(str));
		str = getValue(atts,"pasteColWidths"); 
		if(str != null) setPasteColWidths(getBoolean(str));
		str = getValue(atts,"pasteNumberFormats"); 
		if(str != null) setPasteNumberFormats(getBoolean(str));
		str = getValue(atts,"merge"); 
		if(str != null) setMerge(getBoolean(str));
		str = getValue(atts,"splitFirst"); 
		if(str != null) setSplitFirst(getBoolean(str));
		str = getValue(atts,"splitAll"); 
		if(str != null) setSplitAll(getBoolean(str));
		str = getValue(atts,"rowColShift"); 
		if(str != null) setRowColShift(getBoolean(str));
		str = getValue(atts,"clearAll"); 
		if(str != null) setClearAll(getBoolean(str));
		str = getValue(atts,"clearFormats"); 
		if(str != null) setClearFormats(getBoolean(str));
		str = getValue(atts,"clearContents"); 
		if(str != null) setClearContents(getBoolean(str));
		str = getValue(atts,"clearComments"); 
		if(str != null) setClearComments(getBoolean(str));
		str = getValue(atts,"assign"); 
		if(str != null) setAssign(getBoolean(str));
		str = getValue(atts,"coerce"); 
		if(str != null) setCoerce(getBoolean(str));
		str = getValue(atts,"cellMeta"); 
		if(str != null) setCellMeta(getBoolean(str));
		str = getValue(atts,"minSupportedVersion"); 
		if(str != null) setMinSupportedVersion(getlong(str));
		str = getValue(atts,"adjust"); 
		if(str != null) setAdjust(getBoolean(str));
		str = getValue(atts,"ghostRow"); 
		if(str != null) setGhostRow(getBoolean(str));
		str = getValue(atts,"ghostCol"); 
		if(str != null) setGhostCol(getBoolean(str));
		// All fields are set before the base startElement runs with the same arguments, and each
		// read is independent, so the order of the reads among themselves does not matter.
		super.startElement(uri, localName, qName, atts);
    }
}//CTMetadataType
