/*
 * Records a colour given as three separate component attributes plus an ordered list of transform
 * children. startElement copies b, g and r as raw strings, with no parsing or range checking, then
 * hands off to the base handler. attachChild sorts each finished child by namespace and
 * ElementNames ordinal. It appends the same 28 ordinals used by CTSRgbColor and CTSchemeColor to
 * egColorTransform and passes the rest to the base class. Callers read the public fields directly
 * once the element has been parsed.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTScRgbColor extends ElementHandlerDefault {

	/**
	 * Kept exactly as written in the XML; any numeric interpretation is left to the code that
	 * reads these fields. Each stays null when its attribute is absent.
	 */
	public String r;
	public String g;
	public String b;
	/**
	 * Null until the first transform child arrives; it then holds children in the order
	 * attachChild receives them.
	 */
	public List<ElementHandlerDefault> egColorTransform;
	
	public CTScRgbColor(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	/**
	 * Lazily creates the list, then appends, so duplicates accumulate rather than overwrite.
	 */
	public void setEgColorTransform(ElementHandlerDefault val) {
		if (egColorTransform == null) {
			egColorTransform = new ArrayList<ElementHandlerDefault>();
		}
		egColorTransform.add(val);
	}

	public void setB(String val) {
		this.b = val;
	}

	public void setG(String val) {
		this.g = val;
	}

	public void setR(String val) {
		this.r = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		// Each attribute is checked independently, so a missing one leaves only its own field
		// null. For example, an element with just r and g set leaves b null.
		attrVal = getValue(atts, "b");
		if (attrVal != null) {
			setB(attrVal);
		}
		attrVal = getValue(atts, "g");
		if (attrVal != null) {
			setG(attrVal);
		}
		attrVal = getValue(atts, "r");
		if (attrVal != null) {
			setR(attrVal);
		}
		// All three components are filled before control passes to the base handler.
		super.startElement(uri, localName, qName, atts);
	}
	

	@Override
	public void attachChild(IElementHandler eh) {
		// Only namespace 0 children are matched; a child in any other namespace goes to the base
		// attachChild even if its ordinal is listed below.
		if (((ElementHandlerDefault) eh).namespaceId == 0) {
			// child elements are matched by their ElementNames ordinal
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// The case values are ElementNames ordinals, so they stay correct only while that
			// enum's constant order is unchanged.
			case 392:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 397:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 399:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 557:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 558:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 559:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 801:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1317:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1334:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1336:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1337:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1338:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1425:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1426:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1427:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1472:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1473:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1609:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1610:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 1611:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 2081:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 2082:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 2083:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 2179:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 2180:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 2181:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 2240:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			case 2639:
				setEgColorTransform((ElementHandlerDefault) eh);
				return;
			// Anything not listed is delegated to the base class rather than ignored.
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
