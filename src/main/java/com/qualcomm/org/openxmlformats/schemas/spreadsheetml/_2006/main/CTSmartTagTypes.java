/*
 * Collects child handlers into a list. attachChild routes a child whose namespace id is 28 and
 * whose element ordinal is 2339 into smartTagType, cast to CTSmartTagType, and passes every other
 * child to the base attachChild. The list is created on first use, so it stays null when no
 * matching child arrives.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSmartTagTypes extends ElementHandlerDefault {
	public CTSmartTagTypes( int namespaceId, ElementNames elementId) {
		super( namespaceId, elementId);
	}

	public List<CTSmartTagType> smartTagType;

	public void setSmartTagType( CTSmartTagType val) {
		if( smartTagType == null)
			smartTagType = new ArrayList<CTSmartTagType>();
		smartTagType.add( val);
	}

	@Override
			public void attachChild( IElementHandler eh) {
		switch( ((ElementHandlerDefault) eh).namespaceId) {
		case 28:
			// Matching uses ElementNames ordinals, which follow the enum's declaration order, so
			// reordering that enum changes which children land here.
			switch( ((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2339:
				setSmartTagType(  (CTSmartTagType) eh);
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
