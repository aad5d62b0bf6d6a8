/*
 * Collects selected child elements of one parsed element into a single ordered list. attachChild
 * is where finished child handlers are handed back to this parent. A child in namespace 35 whose
 * element ordinal is one of the 23 listed values is appended to rPrOrAliasOrLabel, and every other
 * child goes to the inherited attachChild. No attributes are read and no children are built here,
 * so the inherited createChild constructs every child.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSdtPr extends ElementHandlerDefault {
	public CTSdtPr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Stays null until the first matching child is attached, so readers must check for null rather
	 * than expect an empty list. After that it holds the matched children in attachment order.
	 */
	public List<ElementHandlerDefault> rPrOrAliasOrLabel;

	/**
	 * Appends and never replaces, so two children with the same ordinal both end up in the list.
	 * The list is created lazily on the first call.
	 */
	public void setRPrOrAliasOrLabel(ElementHandlerDefault val) {
		if (rPrOrAliasOrLabel == null) {
			rPrOrAliasOrLabel = new ArrayList<ElementHandlerDefault>();
		}
		rPrOrAliasOrLabel.add(val);
	}

	public void attachChild(IElementHandler eh) {
		// The cast assumes every child is an ElementHandlerDefault. Any other IElementHandler
		// throws ClassCastException here, before any dispatch happens.
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Each listed ordinal runs the same call, so adding or dropping an ordinal only
			// changes which children land in the list rather than in the inherited handling.
			case 382:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 535:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 732:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 791:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 913:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 943:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 1063:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 1064:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 1089:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 1155:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 1346:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 1439:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 1508:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 1598:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 1916:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 1958:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 2050:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 2120:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 2288:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 2493:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 2510:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 2554:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			case 2555:
				setRPrOrAliasOrLabel((ElementHandlerDefault) eh);
				break;
			// An ordinal in namespace 35 that is not listed, such as 383, is passed on instead of
			// being stored.
			default:
				super.attachChild(eh);
			}
		} else {
			super.attachChild(eh);
		}
	}
}
