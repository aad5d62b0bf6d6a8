/*
 * Accumulates slide layout id entries: each child with namespace id 24 and ordinal 2311 is
 * appended to sldLayoutId in arrival order. Every other child goes to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <complexType name="CT_SlideLayoutIdList">
 *   <sequence>
 *     <element name="sldLayoutId" type="CT_SlideLayoutIdListEntry" minOccurs="0" maxOccurs="unbounded"/>
 *   </sequence>
 * </complexType>
 */
public class CTSlideLayoutIdList extends ElementHandlerDefault {

	/**
	 * Created lazily by setSldLayoutId, so it stays null when no entry is attached. Duplicate
	 * entries are kept.
	 */
	public List<CTSlideLayoutIdListEntry> sldLayoutId;

	public CTSlideLayoutIdList(int namespace, ElementNames id) {
		super(namespace, id);
	}

	public void setSldLayoutId(CTSlideLayoutIdListEntry sldLayoutId) {
		if(this.sldLayoutId == null) {
			this.sldLayoutId = new ArrayList<>();
		}
		this.sldLayoutId.add(sldLayoutId);
	}

	@Override
	public void attachChild(IElementHandler child) {
		if(((ElementHandlerDefault) child).namespaceId == 24) {
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 2311:
					setSldLayoutId((CTSlideLayoutIdListEntry) child);
					return;
				default:
					super.attachChild(child);
			}
		} else {
			super.attachChild(child);
		}
	}

}
