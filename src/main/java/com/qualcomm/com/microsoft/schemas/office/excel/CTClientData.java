package com.qualcomm.com.microsoft.schemas.office.excel;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the VML x:ClientData element (CT_ClientData, namespace 32): the ObjectType attribute
 * and the list of its children (Anchor, AutoFill, Checked, ...) in document order. Every child is
 * a simple-typed element whose text callers read with getCDATA().
 */
public class CTClientData extends ElementHandlerDefault {

	/**
	 * Set only when the ObjectType attribute is present; otherwise stays null.
	 */
	public STObjectType objectType;
	/**
	 * Null rather than empty when the element had no namespace-32 children.
	 */
	public List<ElementHandlerDefault> moveWithCellsOrSizeWithCellsOrAnchor;

	public CTClientData(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setObjectType(STObjectType val) {
		objectType = val;
	}

	public void setMoveWithCellsOrSizeWithCellsOrAnchor(ElementHandlerDefault val) {
		// The list stays null until the first child arrives.
		if (moveWithCellsOrSizeWithCellsOrAnchor == null)
			moveWithCellsOrSizeWithCellsOrAnchor = new ArrayList<ElementHandlerDefault>();
		moveWithCellsOrSizeWithCellsOrAnchor.add(val);
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {
		String value;
		// Parsed before super.startElement. An unrecognised value throws IllegalArgumentException,
		// which is unchecked and leaves startElement before super runs.
		value = getValue(atts, "ObjectType");
		if (value != null) {
			setObjectType(STObjectType.fromValue(value));
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// The cast assumes every attached handler is an ElementHandlerDefault; anything else
		// throws ClassCastException.
		if (((ElementHandlerDefault) eh).namespaceId == 32) {
			setMoveWithCellsOrSizeWithCellsOrAnchor((ElementHandlerDefault) eh);
			return;
		}
		super.attachChild(eh);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		// Each namespace-32 child gets a plain handler, and attachChild routes the same namespace
		// into the list.
		if (namespaceId == 32)
			return new ElementHandlerDefault(namespaceId, elementId);
		return super.createChild(namespaceId, elementId);
	}
}
