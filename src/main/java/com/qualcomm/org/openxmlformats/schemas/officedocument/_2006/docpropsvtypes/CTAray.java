/*
 * Holds the parsed content of an array element: startElement reads the baseType, lBounds and
 * uBounds attributes and then hands the element to the superclass. attachChild collects each
 * recognised child from namespace 19 into one shared list, in the order the children arrive.
 * Children from any other namespace, or with an element ordinal not listed, fall through to the
 * superclass attachChild. baseType is only recorded and is never checked against the kinds of
 * children that get collected.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Array
 */

public class CTAray extends ElementHandlerDefault {
	/**
	 * Created on the first accepted child, so it stays null for an array with no recognised
	 * children. It holds variant handlers and scalar handlers mixed together, in attach order.
	 */
	public List<ElementHandlerDefault> variantOrI1OrI2;
	public STArrayBaseType baseType;
	/**
	 * Both bounds stay 0 when their attribute is absent, because startElement sets them only when
	 * getValue returns non-null.
	 */
	public int lBounds;
	public int uBounds;

	public CTAray(int ns, ElementNames eId) {
		super(ns, eId);
	}

	/**
	 * Appends rather than replaces, despite the set prefix, so each accepted child adds one entry
	 * and duplicates are kept.
	 */
	public void setVariantOrI1OrI2(ElementHandlerDefault val) {
		if (this.variantOrI1OrI2 == null)
			this.variantOrI1OrI2 = new ArrayList<ElementHandlerDefault>();
		this.variantOrI1OrI2.add(val);
	}

	public void setBaseType(STArrayBaseType val) {
		this.baseType = val;
	}

	public void setLBounds(int val) {
		this.lBounds = val;
	}

	public void setUBounds(int val) {
		this.uBounds = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String var;
		var = getValue(atts, "baseType");
		if (var != null) {
			// fromValue throws IllegalArgumentException for any string that is not one of the
			// enum's values. That exception leaves startElement before the bounds are read and
			// before the superclass call.
			setBaseType(STArrayBaseType.fromValue(var));
		}
		var = getValue(atts, "lBounds");
		if (var != null) {
			setLBounds(getInt(var));
		}
		var = getValue(atts, "uBounds");
		if (var != null) {
			setUBounds(getInt(var));
		}
		// Reached only after all three attributes have been parsed without throwing.
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {
		// The cast assumes every handler passed in is an ElementHandlerDefault; any other
		// IElementHandler raises ClassCastException here.
		if (((ElementHandlerDefault) eh).namespaceId == 19) {
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Every listed case stores the child handler itself, unconverted, so a reader of the
			// list must check each entry's elementId to learn its kind.
			case 2761: // variant
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 1432: // i1
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 1433: // i2
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 1434: // i4
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 1466: // int
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 2706: // ui1
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 2707: // ui2
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 2708: // ui4
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 2711: // uint
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 2042: // r4
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 2043: // r8
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 962: // decimal
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 605: // bstr
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 943: // date
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 576: // bool
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 903: // cy
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 1161: // error
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			default:
				break;
			}
		}

		// Children that are not recognised get the default handling and never enter the list.
		super.attachChild(eh);
	}

}
