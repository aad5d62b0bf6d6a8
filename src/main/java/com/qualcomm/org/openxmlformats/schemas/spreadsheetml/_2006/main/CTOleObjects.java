/*
 * Collects the OLE object handlers nested under one container element: attachChild appends each
 * child with namespace 28 and ordinal 1832 to oleObject in arrival order, and passes any other
 * child to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTOleObjects extends ElementHandlerDefault {
	public List<CTOleObject> oleObject;
	public CTOleObjects(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	/**
	 * The list is created on first use, so it stays null when no child matched; duplicates are
	 * kept.
	 */
	public void setOleObject( CTOleObject val) {
		if( oleObject == null) {
			oleObject = new ArrayList<CTOleObject>();
		}
		oleObject.add( val );
	}
	public void attachChild(IElementHandler eh ) {
		// children are matched by namespace id and ElementNames ordinal
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
			case 28:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 1832:
				setOleObject( (CTOleObject)eh);
				return;
				default:
				break;
			}
			default:
			break;
		}
		super.attachChild(eh);
	}
}
