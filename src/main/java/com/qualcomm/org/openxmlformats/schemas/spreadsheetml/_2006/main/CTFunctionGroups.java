package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * A set of function groups.
 * 
 * 
 */
public class CTFunctionGroups extends ElementHandlerDefault {
	/**
	 * 
	 * A description of the function group.
	 * 
	 */
	public List<CTFunctionGroup> functionGroup;

	/**
	 * 
	 * Number of built in groups provided.
	 * 
	 */
	public Long builtInGroupCount;

	/**
	 * The list and builtInGroupCount both stay null until the XML supplies them.
	 */
	public CTFunctionGroups(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * 
	 * Sets the "functionGroup" element
	 * 
	 * 
	 * @param value
	 *            the "functionGroup" element
	 */
	public void setFunctionGroup(CTFunctionGroup value) {
		// A null list means no functionGroup child was seen, so callers must check for null before
		// iterating.
		if (this.functionGroup == null) {
			this.functionGroup = new ArrayList<CTFunctionGroup>();
		}
		// Keeps document order. builtInGroupCount is independent of how many groups are added
		// here.
		this.functionGroup.add(value);
	}

	/**
	 * 
	 * Sets the "builtInGroupCount" attribute
	 * 
	 * 
	 * @param value
	 *            the "builtInGroupCount" attribute
	 */
	public void setBuiltInGroupCount(Long value) {
		this.builtInGroupCount = value;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		String value;

		// read XML attribute fields
		value = this.getValue(attributes, "builtInGroupCount");
		if (value != null) {
			// Parsed with getLong. The field remains null when the attribute is missing.
			this.setBuiltInGroupCount(this.getLong(value));
		}

		// enable sub field processing
		super.startElement(uri, localName, name, attributes);
	}

	@Override
	public void attachChild(IElementHandler child) {
		switch (((ElementHandlerDefault) child).namespaceId) {
		case 28:
			// qualified element
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
			// Ordinal 1312 in namespace 28 is the only child kept. Other children reach the
			// superclass.
			case 1312: // functionGroup
				this.setFunctionGroup((CTFunctionGroup) child);
				return;
			default:
				break;
			}
		default:
			// Unqualified fields
			break;
		}

		// get the parent class to process this child
		super.attachChild(child);
	}

}
