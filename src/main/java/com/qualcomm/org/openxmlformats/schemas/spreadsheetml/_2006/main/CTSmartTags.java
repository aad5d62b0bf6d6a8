/*
 * Gathers children with namespace id 28 and element ordinal 688 into the cellSmartTags list as
 * CTCellSmartTags, in the order they are attached. All other children fall through to the base
 * attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSmartTags extends ElementHandlerDefault {
	public CTSmartTags( int namespaceId, ElementNames elementId) {
		super( namespaceId, elementId);
	}

	public List<CTCellSmartTags> cellSmartTags;

	/**
	 * The list is created lazily, so a handler that saw no matching child keeps cellSmartTags null
	 * rather than empty. Repeated children are appended, not merged.
	 */
	public void setCellSmartTags( CTCellSmartTags val) {
		if( cellSmartTags == null)
			cellSmartTags = new ArrayList<CTCellSmartTags>();
		cellSmartTags.add( val);
	}

	@Override
			public void attachChild( IElementHandler eh) {
		switch( ((ElementHandlerDefault) eh).namespaceId) {
		case 28:
			switch( ((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 688:
				setCellSmartTags(  (CTCellSmartTags) eh);
				return;

			default:
				break;
			}
			break;

		default:
			break;
		}
		super.attachChild( eh);
	}
}
