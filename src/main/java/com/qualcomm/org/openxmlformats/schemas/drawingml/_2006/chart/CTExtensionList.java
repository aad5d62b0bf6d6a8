/*
 * Gathers the ext children of an extension list into a list, in the order they are attached.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTExtensionList extends ElementHandlerDefault {
	
	/**
	 * Stays null until the first ext arrives, so readers must check for null rather than expect an
	 * empty list.
	 */
	public List<CTExtension> ext;


	public CTExtensionList(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExt (CTExtension val) {
		if(ext == null) {
			this.ext = new ArrayList<CTExtension>();
		}
		this.ext.add(val);
	}
	
	public void attachChild(IElementHandler eh) {
		// Children with another id, or from outside namespace 1, go to the base handler.
		if (((ElementHandlerDefault)eh).namespaceId == 1) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_ext:
				setExt((CTExtension)eh);
				return;
			}
		}
		super.attachChild(eh);
	}


}
