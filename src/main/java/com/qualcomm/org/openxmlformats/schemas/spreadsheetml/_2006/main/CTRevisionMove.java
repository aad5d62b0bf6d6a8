/*
 * Captures a SpreadsheetML move revision. startElement fills the source, destination, sheet and
 * flag fields from attributes. attachChild gathers nested handlers with three ordinals into one
 * mixed list, and children that match nothing go to the base handler. The list is typed only as
 * ElementHandlerDefault, so consumers must inspect each entry's elementId or class to know what it
 * holds.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRevisionMove extends ElementHandlerDefault {
	
	public String destination;
	public Boolean ra;
	/**
	 * Primitive fields such as rId and sheetId are 0 when the attribute is missing, whereas
	 * sourceSheetId, a Long, stays null.
	 */
	public long rId;
	public long sheetId;
	public String source;
	public Long sourceSheetId;
	public Boolean ua;
	/**
	 * Keeps matched children in attach order and remains null if none arrive.
	 */
	public List <ElementHandlerDefault> undoOrRccOrRfmt;
	
	/**
	 * Creates the list on first use and then appends, so three attached children yield three
	 * entries.
	 */
	public void setUndoOrRccOrRfmt(ElementHandlerDefault undoOrRccOrRfmt){
		if (this.undoOrRccOrRfmt == null)
			this.undoOrRccOrRfmt = new ArrayList<ElementHandlerDefault>();
		this.undoOrRccOrRfmt.add(undoOrRccOrRfmt);
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setRa(Boolean ra) {
		this.ra = ra;
	}

	public void setRId(long rId) {
		this.rId = rId;
	}

	public void setSheetId(long sheetId) {
		this.sheetId = sheetId;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSourceSheetId(Long sourceSheetId) {
		this.sourceSheetId = sourceSheetId;
	}

	public void setUa(Boolean ua) {
		this.ua = ua;
	}

	public CTRevisionMove(int thisNamespaceId, ElementNames thisElementId) {
		super(thisNamespaceId, thisElementId);
	}

  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {

		String value = getValue(atts, "destination");
		if (value != null)
			setDestination(value);
		value = getValue(atts, "ra");
		if (value != null)
			setRa(getBoolean(value));
		value = getValue(atts, "rId");
		if (value != null)
			setRId(getlong(value));
		value = getValue(atts, "sheetId");
		if (value != null)
			setSheetId(getlong(value));
		value = getValue(atts, "source");
		if (value != null)
			setSource(value);
		value = getValue(atts, "sourceSheetId");
		if (value != null)
			setSourceSheetId(getLong(value));
		value = getValue(atts, "ua");
		if (value != null)
			setUa(getBoolean(value));
		
		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler child) {
		// All three accepted ordinals lead to the same setter; the branches differ only in the
		// case label. Accepting another child kind means adding one more case that calls
		// setUndoOrRccOrRfmt and sets handled.
		boolean handled = false;

		// cases are ElementNames ordinals
		switch (((ElementHandlerDefault) child).namespaceId) {
			case 28:
				switch (((ElementHandlerDefault) child).elementId.ordinal()) {

					case 2069:
						setUndoOrRccOrRfmt((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2114:
						setUndoOrRccOrRfmt((ElementHandlerDefault)child);
						handled = true;
						break;
					case 2715:
						setUndoOrRccOrRfmt((ElementHandlerDefault)child);
						handled = true;
						break;
	
					default: break; } } // namespace switch & inner switch
		// Anything outside namespace 28 or the three ordinals reaches super.attachChild.
		if (handled == false)
			super.attachChild(child);
	}
};
