/*
 * Handles a SpreadsheetML row/column revision element. startElement maps the action attribute
 * through STRwColActionType.fromValue and the other attributes into Boolean, long and String
 * fields. attachChild collects nested handlers with three ordinals into one list and sends all
 * other children to the base handler. The accepted ordinals are the same three CTRevisionMove
 * accepts, so both classes fill their undoOrRccOrRfmt lists alike.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRevisionRowColumn extends ElementHandlerDefault {
	
	/**
	 * Stays null when the action attribute is absent; the result for an unrecognized string
	 * depends on STRwColActionType.fromValue.
	 */
	public STRwColActionType action;
	public Boolean edge;
	public Boolean eol;
	public Boolean ra;
	public String ref;
	/**
	 * rId and sId are primitive, so an omitted attribute and an explicit 0 both read as 0.
	 */
	public long rId;
	public long sId;
	public Boolean ua;
	public List <ElementHandlerDefault> undoOrRccOrRfmt;
	
	/**
	 * Creates the list on the first child and appends after that. The list remains null for an
	 * element with no matched children.
	 */
	public void setUndoOrRccOrRfmt(ElementHandlerDefault undoOrRccOrRfmt){
		if (this.undoOrRccOrRfmt == null)
			this.undoOrRccOrRfmt = new ArrayList<ElementHandlerDefault>();
		this.undoOrRccOrRfmt.add(undoOrRccOrRfmt);
	}

	public void setAction(STRwColActionType action) {
		this.action = action;
	}

	public void setEdge(Boolean edge) {
		this.edge = edge;
	}

	public void setEol(Boolean eol) {
		this.eol = eol;
	}

	public void setRa(Boolean ra) {
		this.ra = ra;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public void setRId(long rId) {
		this.rId = rId;
	}

	public void setSId(long sId) {
		this.sId = sId;
	}

	public void setUa(Boolean ua) {
		this.ua = ua;
	}	

	public CTRevisionRowColumn(int thisNamespaceId, ElementNames thisElementId) {
		super(thisNamespaceId, thisElementId);
	}

  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {

		String value = getValue(atts, "action");
		if (value != null)
			setAction(STRwColActionType.fromValue(value) );
		value = getValue(atts, "edge");
		if (value != null)
			setEdge(getBoolean(value));
		value = getValue(atts, "eol");
		if (value != null)
			setEol(getBoolean(value));
		value = getValue(atts, "ra");
		if (value != null)
			setRa(getBoolean(value));
		value = getValue(atts, "ref");
		if (value != null)
			setRef(value);
		value = getValue(atts, "rId");
		if (value != null)
			setRId(getlong(value));
		value = getValue(atts, "sId");
		if (value != null)
			setSId(getlong(value));
		value = getValue(atts, "ua");
		if (value != null)
			setUa(getBoolean(value));
		
		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler child) {
		// Dispatches on namespace, then on the elementId ordinal. All three accepted cases store
		// the child in the same list. handled stays false for anything else, so the base class
		// receives it.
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
		if (handled == false)
			super.attachChild(child);
	}
};
