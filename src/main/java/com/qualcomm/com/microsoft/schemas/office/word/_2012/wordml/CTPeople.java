/*
 * Gathers every CTPerson child handler of namespace id 58 into a list during SAX parsing; anything
 * else goes to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2012.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPeople extends ElementHandlerDefault {

	public CTPeople(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public List<CTPerson> person;

	/**
	 * Creates the list lazily, so person is null when no such child was seen. Duplicates are
	 * appended rather than replacing earlier entries.
	 */
	public void setPerson(CTPerson val) {
		if (person == null) {
			person = new ArrayList<CTPerson>();
		}
		person.add(val);
	}

	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 58) {

			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1898:
				setPerson((CTPerson) eh);
				return;
			default:
				break;
			}

		}
		super.attachChild(eh);
	}

}
