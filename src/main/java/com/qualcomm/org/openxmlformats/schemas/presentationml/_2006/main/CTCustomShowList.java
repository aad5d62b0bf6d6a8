/*
 * Collects custom show children, those in namespace id 24 with ordinal 871, into a list in attach
 * order; other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCustomShowList extends ElementHandlerDefault {

	public CTCustomShowList(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public List<CTCustomShow> custShow;
	/**
	 * custShow stays null until the first custom show arrives, then grows by one per attached
	 * child, duplicates included.
	 */
	public void setCustShow(CTCustomShow val) { 
		if(custShow == null) {
			custShow = new ArrayList<CTCustomShow>();
		}
		custShow.add(val);
	}
	
	public void attachChild(IElementHandler eh) {

		if (((ElementHandlerDefault)eh).namespaceId==24 ) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 871: {
				setCustShow((CTCustomShow) eh);
				return;
			}
			}
		}
		super.attachChild(eh);
	}

}
