/*
 * Records one query. startElement stores the mdx attribute text before calling the base
 * startElement. attachChild keeps a tpls child in namespace id 28 as a CTTuples and passes any
 * other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTQuery  extends ElementHandlerDefault {		
	public CTTuples tpls; //CTTuples - element
	public String mdx; //String - in: @mdx
	
	
	
	public CTQuery(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Holds a single value, so a second tpls child replaces the first rather than being added.
	 */
	public void setTpls(CTTuples val) {
		this.tpls = val;
	}

	/**
	 * Stores the mdx text exactly as read, with no parsing or validation.
	 */
	public void setMdx(String val) {
		this.mdx = val;
	}

	@Override
	public void startElement(String nsUri, String ln, String qn, Attributes atts) throws SAXException {
		//attribute: @mdx
		String attVal = getValue(atts, "mdx");
		if (attVal != null) {
			this.setMdx(attVal);
		}
		super.startElement(nsUri, ln, qn, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2658: //element: tpls
				this.setTpls((CTTuples)eh);
				return;
			}
		}
		super.attachChild(eh);
	}
}
