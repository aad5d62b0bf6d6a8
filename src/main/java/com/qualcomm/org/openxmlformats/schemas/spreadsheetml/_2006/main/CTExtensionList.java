/*
 * Gathers the ext child handlers of an extension list as the parser attaches them, keeping them in
 * arrival order.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTExtensionList extends ElementHandlerDefault {

	/**
	 * Null until the first ext child arrives; an element with no ext children leaves it null, not
	 * empty.
	 */
	public List<CTExtension> ext = null;

	public CTExtensionList(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExt(CTExtension val) {
		if (ext == null) {
			ext = new ArrayList<CTExtension>();
		}
		ext.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Children outside namespace 28, or with another ordinal, fall through to the superclass
		// handling.
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_ext:
					setExt((CTExtension)eh);
					return;
				default:
					break;
			}
		  }
		super.attachChild(eh);
	}
}
