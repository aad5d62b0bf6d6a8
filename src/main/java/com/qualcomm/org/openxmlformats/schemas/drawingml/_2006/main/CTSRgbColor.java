/*
 * Collects one element's colour data. startElement converts the val attribute to an ST_HexColor.
 * attachChild then receives each finished child handler: those whose ElementNames ordinal is in a
 * fixed set of 28 are appended to egColorTransform, and every other child goes to the base class.
 * Attributes are read when the element opens and children arrive afterwards through attachChild.
 * Results stay in public fields that callers read directly.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSRgbColor extends ElementHandlerDefault {

	/**
	 * Stays null when the element carries no val attribute; no default colour is substituted.
	 */
	public ST_HexColor val;
	/**
	 * Null until the first matching child is attached, so readers must check for null rather than
	 * for an empty list. Transform order follows attach order.
	 */
	public List<ElementHandlerDefault> egColorTransform;
	
	public CTSRgbColor(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	/**
	 * Appends rather than replaces, so repeated transforms of the same kind are all kept. The list
	 * is created lazily on the first call.
	 */
	public void setEgColorTransform(ElementHandlerDefault val) {
		if (egColorTransform == null) {
			egColorTransform = new ArrayList<ElementHandlerDefault>();
		}
		egColorTransform.add(val);
	}

	public void setVal(ST_HexColor val) {
		this.val = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		// An absent attribute yields null, which leaves val untouched.
		attrVal = getValue(atts, "val");
		if (attrVal != null) {
			setVal(ST_HexColor.fromValue( attrVal));
		}
		// The base handler runs only after val is set, so its start processing sees the parsed
		// value.
		super.startElement(uri, localName, qName, atts);
	}
	

	@Override
	public void attachChild(IElementHandler eh) {
		// Children outside namespace 0 skip the switch and go straight to the base attachChild,
		// whatever their ordinal. The cast requires every handler passed in to be an
		// ElementHandlerDefault.
		if (((ElementHandlerDefault) eh).namespaceId == 0) {
			// child elements are matched by their ElementNames ordinal
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// All 28 cases route to the same list. Because these are enum ordinals, inserting or
			// reordering ElementNames constants shifts the numbers and silently redirects
			// children.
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
			// Unmatched ordinals fall through to the base class instead of being dropped.
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
