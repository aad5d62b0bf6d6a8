/*
 * Gathers one element's children: any number of customer data entries go into a list in attach
 * order, while a single tags child is kept in its own field. Both are matched by ordinal within
 * namespace id 24, and others go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCustomerDataList extends ElementHandlerDefault {

	public CTCustomerDataList(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public List<CTCustomerData> custData;
	public CTTagsData tags;

	public void setTags(CTTagsData val) { tags = val; }
	/**
	 * The list is created lazily, so custData is null when no entry was attached; a repeated tags
	 * child, by contrast, replaces the previous one.
	 */
	public void setCustData(CTCustomerData val) { 
		if(custData == null) {
			custData = new ArrayList<CTCustomerData>();
		}
		custData.add(val);
	}
	
	public void attachChild(IElementHandler eh) {

		if (((ElementHandlerDefault)eh).namespaceId==24 ) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2512: {
				setTags((CTTagsData) eh);
				return;
			}
			case 868: {
				setCustData((CTCustomerData) eh);
				return;
			}
			}
		}
		super.attachChild(eh);
	}
}
