/*
 * Records a changed table grid as a nested CTTblGridBase. createChild builds a CTTblGridBase for
 * ordinal 2524 in namespace 35, and attachChild casts the child with that ordinal back to that
 * class and stores it; other children go to CTMarkup. The nested grid is the base type, so it
 * collects columns but has no tblGridChange slot of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTblGridChange extends CTMarkup {

	public CTTblGridBase tblGrid;
	
	public void setTblGrid(CTTblGridBase val) {
		tblGrid = val;
	}
	
	public CTTblGridChange(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
		switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2524: setTblGrid((CTTblGridBase)eh); return;
		}
		}
		super.attachChild(eh);
		}
	
	public IElementHandler createChild(int namespaceId, ElementNames localName) {
		if (namespaceId == 35) {
			switch (localName.ordinal()) {
				case 2524: return new CTTblGridBase(35, localName);
			}
		}
		return super.createChild(namespaceId, localName);
	}

}
