/*
 * Handles a comment element on top of CTTrackChange. startElement records the initials attribute
 * before delegating, and createChild builds dedicated handlers for two child kinds. attachChild
 * collects block-level child handlers into one ordered list. Both createChild and attachChild key
 * on namespace id and element ordinal. The two ordinals that createChild handles under namespace
 * 35 are also among those attachChild accepts, so the handlers it builds join egBlockLevelElts
 * when they are attached.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTComment extends CTTrackChange {
	/**
	 * Holds every accepted child in attachment order under the base handler type, so users must
	 * check each entry's real type; the list is null until the first child is added.
	 */
	public List<ElementHandlerDefault> egBlockLevelElts;
	public String initials;

	public CTComment(int inId, ElementNames inElementId) {
		super(inId, inElementId);
	}

	public void setEgBlockLevelElts(ElementHandlerDefault val) {
		if (this.egBlockLevelElts == null) {
			this.egBlockLevelElts = new ArrayList();
		}
		this.egBlockLevelElts.add(val);
	}

	public void setInitials(String val) {
		this.initials = val;
	}

	public void startElement(String inNamespace, String inName,
			String inRawName, Attributes inAttrs) throws SAXException {
		// Stored as the raw attribute string with no conversion; when the attribute is absent,
		// initials keeps its previous value, which is null for a fresh handler.
		String attrVal = getValue(inAttrs, "initials");
		if (attrVal != null) {
			setInitials(attrVal);
		}
		super.startElement(inNamespace, inName, inRawName, inAttrs);
	}

	public void attachChild(IElementHandler pChild) {
		// Two namespaces are checked in turn: ordinals 1805 and 1806 under namespace 16, then a
		// longer set under namespace 35. Every match goes to the same list and returns early, so
		// it never reaches the superclass.
		if (((ElementHandlerDefault) pChild).namespaceId == 16)
			switch (((ElementHandlerDefault) pChild).elementId.ordinal()) {
			case 1805:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1806:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			}
		// A namespace-16 child with any other ordinal also arrives at this check, but because its
		// id is not 35 it falls through to super.attachChild.
		if (((ElementHandlerDefault) pChild).namespaceId == 35)
			switch (((ElementHandlerDefault) pChild).elementId.ordinal()) {
			case 402:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 574:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 575:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 796:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 797:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 883:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 888:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 889:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 890:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 891:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 892:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 893:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 894:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 895:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 976:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1461:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1708:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1709:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1710:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1711:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1712:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1713:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1856:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1896:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 1897:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 2001:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 2206:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			case 2517:
				setEgBlockLevelElts((ElementHandlerDefault) pChild);
				return;
			}
		// Reached for any child not matched above, including children from every other namespace
		// id.
		super.attachChild(pChild);
	}

	public IElementHandler createChild(int inNamespaceId,
			ElementNames inElementId) {

		if (inNamespaceId == 35)
			switch (inElementId.ordinal()) {
			case 883:
				return new CTCustomXmlBlock(35, inElementId);
			case 2206:
				return new CTSdtBlock(35, inElementId);
			}
		return super.createChild(inNamespaceId, inElementId);
	}
}
