/*
 * Captures a colour given by a named scheme value and its transform children. When the element
 * opens, startElement converts the val attribute with STSchemeColorVal.fromValue before handing
 * off to the base handler. Later, attachChild receives each completed child and appends it to
 * egColorTransform when it is in namespace 0 and its ElementNames ordinal is one of 28 listed
 * values. Everything else goes to the base class. The case list matches the one in CTSRgbColor and
 * CTScRgbColor exactly.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSchemeColor extends ElementHandlerDefault {

	/**
	 * Null when val is absent; the conversion happens in startElement, not when the field is read.
	 */
	public STSchemeColorVal val;
	/**
	 * Shared target of all 28 transform cases; stays null, not empty, when no transform child
	 * appears.
	 */
	public List<ElementHandlerDefault> egColorTransform;
	
	public CTSchemeColor(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	/**
	 * Appends in call order, so the list mirrors the order in which the parser finishes child
	 * elements.
	 */
	public void setEgColorTransform(ElementHandlerDefault val) {
		if (egColorTransform == null) {
			egColorTransform = new ArrayList<ElementHandlerDefault>();
		}
		egColorTransform.add(val);
	}

	public void setVal(STSchemeColorVal val) {
		this.val = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		// A missing attribute yields null and skips the conversion entirely.
		attrVal = getValue(atts, "val");
		if (attrVal != null) {
			setVal(STSchemeColorVal.fromValue( attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
	

	@Override
	public void attachChild(IElementHandler eh) {
		// The namespace test runs first, so an identical ordinal in another namespace never
		// reaches the list.
		if (((ElementHandlerDefault) eh).namespaceId == 0) {
			// child elements are matched by their ElementNames ordinal
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// These ordinal-based cases stop matching the intended elements if ElementNames
			// constants are inserted or reordered.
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
			// Unlisted children are delegated, not discarded.
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
