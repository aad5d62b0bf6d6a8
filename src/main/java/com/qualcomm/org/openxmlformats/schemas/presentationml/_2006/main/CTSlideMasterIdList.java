/*
 * Accumulates slide master id entries: each child with namespace id 24 and ordinal 2315 is
 * appended to sldMasterId in arrival order. Every other child goes to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <complexType name="CT_SlideMasterIdList">
 *   <sequence>
 *     <element name="sldMasterId" type="CT_SlideMasterIdListEntry" minOccurs="0" maxOccurs="unbounded"/>
 *   </sequence>
 * </complexType>
 */
public class CTSlideMasterIdList extends ElementHandlerDefault {
	/**
	 * Null until setSldMasterId adds the first entry, so an empty list element leaves null.
	 * Duplicate entries are kept in the order received.
	 */
	public List<CTSlideMasterIdListEntry> sldMasterId;

	public CTSlideMasterIdList(int namespace, ElementNames id) {
		super(namespace, id);
	}

	public void setSldMasterId(CTSlideMasterIdListEntry sldMasterId) {
		if(this.sldMasterId == null) {
			this.sldMasterId = new ArrayList<>();
		}
		this.sldMasterId.add(sldMasterId);
	}

	@Override
	public void attachChild(IElementHandler child) {
		if(((ElementHandlerDefault) child).namespaceId == 24) {
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 2315:
					setSldMasterId((CTSlideMasterIdListEntry) child);
					return;
				default:
					super.attachChild(child);
			}
		} else {
			super.attachChild(child);
		}
	}
}
