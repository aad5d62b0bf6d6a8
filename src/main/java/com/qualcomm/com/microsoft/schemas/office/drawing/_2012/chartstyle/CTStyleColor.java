/*
 * Collects a style color element: startElement stores the val attribute as text, and attachChild
 * sorts child handlers by namespace and element ordinal. Namespace-0 children whose ordinal is in
 * the listed set are appended in arrival order to one shared transform list. Every other child,
 * including any from another namespace, is passed on to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

//CT_StyleColor
public class CTStyleColor extends ElementHandlerDefault {
	/**
	 * Null until the first matching child arrives, so null means no transform was attached; later
	 * children append rather than replace, which keeps document order.
	 */
	public List<ElementHandlerDefault> egColorTransform; //0-n
	public String val; //string
	
	public CTStyleColor(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}
	
	/**
	 * Despite the set prefix this adds to the list, creating it on first use; the same handler
	 * passed twice is stored twice.
	 */
	public void setEgColorTransform(ElementHandlerDefault val) {
		if(this.egColorTransform == null) {
			this.egColorTransform = new ArrayList<ElementHandlerDefault>();
		}
		this.egColorTransform.add(val); //0-n
	}
	
	public void setVal(String val) {
		this.val = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		// When val is absent the field keeps its previous value, which is null for a fresh
		// handler.
		String attrVal = getValue(atts, "val");
		if(attrVal != null) {
			setVal(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}
	
	/**
	 * Every child must be an ElementHandlerDefault, because both the namespace and the ordinal are
	 * read through that cast; any other IElementHandler implementation raises ClassCastException.
	 */
	@Override
	public void attachChild(IElementHandler ehc) {
		// cases are ElementNames ordinals of the color transform elements
		if(((ElementHandlerDefault) ehc).namespaceId == 0) {
			// Each listed case returns right after appending, so only unmatched ordinals reach the
			// default branch and the base handler; for example, a namespace-0 child with ordinal
			// 557 is added to the list, while ordinal 560 goes to super.attachChild.
			switch (((ElementHandlerDefault) ehc).elementId.ordinal()) {
			case 392:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 397:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 399:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 557:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 558:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 559:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 801:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1317:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1334:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1336:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1337:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1338:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1425:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1426:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1427:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1472:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1473:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1609:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1610:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 1611:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 2081:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 2082:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 2083:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 2179:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 2180:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 2181:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 2240:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			case 2639:
				setEgColorTransform((ElementHandlerDefault) ehc);
				return;
			default:
				super.attachChild(ehc);
			}
		} else {
			super.attachChild(ehc);
		}
	}	
}
