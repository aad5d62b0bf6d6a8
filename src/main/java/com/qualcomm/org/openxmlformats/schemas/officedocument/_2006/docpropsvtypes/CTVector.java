/*
 * Holds the parsed content of a vector element: startElement records the baseType and size
 * attributes, and attachChild gathers each recognised child from namespace 19 into one list, in
 * arrival order. The accepted kinds differ from the array handler's: this list also takes i8, ui8,
 * lpstr, lpwstr, filetime and clsid children, but not int, uint or decimal. All other children go
 * to the superclass.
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
 * Vector
 */

public class CTVector extends ElementHandlerDefault {
	/**
	 * Created on the first accepted child, so it stays null for a vector with no recognised
	 * children; entries are the child handlers themselves.
	 */
	public List<ElementHandlerDefault> variantOrI1OrI2;
	/**
	 * Stays 0 when there is no size attribute; it is stored only and is never compared with the
	 * number of children collected.
	 */
	public long size;
	public STVectorBaseType baseType;

	public CTVector(int ns, ElementNames eId) {
		super(ns, eId);
	}

	/**
	 * Appends rather than replaces, so each accepted child adds one entry and duplicates are kept.
	 */
	public void setVariantOrI1OrI2(ElementHandlerDefault val) {
		if (this.variantOrI1OrI2 == null)
			this.variantOrI1OrI2 = new ArrayList<ElementHandlerDefault>();
		this.variantOrI1OrI2.add(val);
	}

	public void setBaseType(STVectorBaseType val) {
		this.baseType = val;
	}

	public void setSize(long val) {
		this.size = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String var;
		var = getValue(atts, "baseType");
		if (var != null) {
			// An unknown baseType string makes fromValue throw IllegalArgumentException, which
			// skips the size attribute and the superclass call.
			setBaseType(STVectorBaseType.fromValue(var));
		}
		var = getValue(atts, "size");
		if (var != null) {
			setSize(getlong(var));
		}
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 19) {
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Every listed case stores the child handler unconverted, so readers must check each
			// entry's elementId to learn its kind.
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
			case 1435: // i8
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
			case 2709: // ui8
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 2042: // r4
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 2043: // r8
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 1603: // lpstr
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 1604: // lpwstr
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 605: // bstr
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 943: // date
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			case 1200: // filetime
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
			case 751: // clsid
				this.setVariantOrI1OrI2((ElementHandlerDefault) eh);
				return;
			default:
				break;
			}
		}

		// Unrecognised children get the default handling instead of entering the list.
		super.attachChild(eh);
	}

}
