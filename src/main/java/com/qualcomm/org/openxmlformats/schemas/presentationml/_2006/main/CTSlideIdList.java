/*
 * Accumulates slide id entries: attachChild appends each child with namespace id 24 and ordinal
 * 2308 to the sldId list and passes every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <element name="sldIdLst" type="CT_SlideIdList"/>
 * <complexType name="CT_SlideIdList">
 *   <sequence>
 *     <element name="sldId" type="CT_SlideIdListEntry" minOccurs="0" maxOccurs="unbounded"/>
 *   </sequence>
 * </complexType>
 */
public class CTSlideIdList extends ElementHandlerDefault {

	/**
	 * Null until setSldId adds the first entry, so an element with no entries leaves null rather
	 * than an empty list. Entries keep the order attachChild receives them, duplicates included.
	 */
	public List<CTSlideIdListEntry> sldId;

	public CTSlideIdList(int namespace, ElementNames id) {
		super(namespace, id);
	}

	public void setSldId(CTSlideIdListEntry sldId) {
		if(this.sldId == null) {
			this.sldId = new ArrayList<>();
		}
		this.sldId.add(sldId);
	}

	@Override
	public void attachChild(IElementHandler child) {
		if(((ElementHandlerDefault) child).namespaceId == 24) {
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 2308:
					setSldId((CTSlideIdListEntry) child);
					return;
				default:
					super.attachChild(child);

			}
		} else {
			super.attachChild(child);
		}
	}

}
