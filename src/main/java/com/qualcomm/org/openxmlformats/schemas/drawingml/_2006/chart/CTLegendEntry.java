/*
 * Collects the children of one legend entry. attachChild matches namespace-1 children by element
 * ordinal and stores each through its setter, so a later child of the same kind overwrites an
 * earlier one; everything else is passed to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTLegendEntry extends ElementHandlerDefault {
	public CTUnsignedInt idx;
	public CTBoolean _delete;
	public CTTextBody txPr;
	public CTExtensionList extLst;
	
	public CTLegendEntry(int nse, ElementNames en) {
		super(nse, en);
	}
	
	public void setDelete(CTBoolean delete) {
		_delete = delete;
	}

	
	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	
	public void setIdx(CTUnsignedInt idx) {
		this.idx = idx;
	}

	
	public void setTxPr(CTTextBody txPr) {
		this.txPr = txPr;
	}

	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#attachChild(com.syvinex.zmps.conversion.xmlCommon.IElementHandler)
	 */
	@Override
	public void attachChild(IElementHandler object) {
		// Each case casts the child to its field's type, so the handler built for that ordinal
		// must be of that class or a ClassCastException is thrown.
		if ( ((ElementHandlerDefault)object).namespaceId == 1) {
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault)object).elementId.ordinal()) {
			case 979:
				setDelete((CTBoolean)object);
				return;
			case 1170:
				setExtLst((CTExtensionList)object);
				return;
			case 1442:
				setIdx((CTUnsignedInt)object);
				return;
			case 2691:
				setTxPr((CTTextBody)object);
				return;				
			}
		}
		super.attachChild(object);
	}
	
	
	
	
}
