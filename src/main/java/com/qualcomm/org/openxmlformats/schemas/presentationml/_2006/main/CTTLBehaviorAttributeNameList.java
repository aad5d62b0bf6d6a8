/*
 * Collects the text of matching child elements into an ordered list: attachChild passes each child
 * with namespace id 24 and element ordinal 457 to setAttrName, which appends its CDATA, and hands
 * every other child to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTLBehaviorAttributeNameList extends ElementHandlerDefault {
	/**
	 * Stays null until the first matching child arrives, so readers must handle null; duplicates
	 * are kept in arrival order.
	 */
	public List<String> attrName;

	public CTTLBehaviorAttributeNameList(int nsId, ElementNames eId) {
		super(nsId, eId);
	}

	public void setAttrName(String val) {
		if (this.attrName == null)
			this.attrName = new ArrayList<String>();
		this.attrName.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 24) {

			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 457:
				setAttrName(((ElementHandlerDefault) eh).getCDATA());
				return;
			}
		}
		super.attachChild(eh);
	}
}
