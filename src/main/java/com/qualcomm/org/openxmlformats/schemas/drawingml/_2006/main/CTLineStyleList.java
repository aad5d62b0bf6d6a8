/*
 * Handler that gathers every namespace-0 ln child into a list in the order attachChild receives
 * them, passing other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTLineStyleList extends ElementHandlerDefault {


	public CTLineStyleList(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}


	public List<CTLineProperties> ln;
	
	/**
	 * The list is created on the first ln child, so ln is null, not empty, when no ln child
	 * arrived; duplicates are all kept, in arrival order.
	 */
	public void setLn(CTLineProperties val) {
		if (ln == null) {
			ln = new ArrayList<CTLineProperties>();
		}
		ln.add((CTLineProperties)val);
	}
	
	
	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 0) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_ln:
				setLn((CTLineProperties)eh);
				return;
			default:
			}
		}
		super.attachChild(eh);
	}


}
