/*
 * Handles an element with an optional preferRelativeResize boolean attribute and two recognised
 * children, an extension list and a picture-locking element. The attribute is read in startElement
 * before control passes to the base class. Children arrive later through attachChild, which fills
 * the matching field or defers to the base class for anything it does not recognise.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNonVisualPictureProperties extends ElementHandlerDefault {
	
	public CTOfficeArtExtensionList extLst;
	public CTPictureLocking picLocks;
	public Boolean preferRelativeResize;
		
	public CTNonVisualPictureProperties(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}
	
	public void setPicLocks(CTPictureLocking val) {
		this.picLocks = val;
	}
	
	public void setPreferRelativeResize(Boolean val) {
		this.preferRelativeResize = val;
	}
	
	@Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		
		// When the attribute is absent the field stays null rather than being set to a default, so
		// readers must handle null as well as true and false.
		attrVal = this.getValue(atts, "preferRelativeResize");
		if ( attrVal != null ) {
			this.setPreferRelativeResize(this.getBoolean(attrVal));
		}
		
		super.startElement(uri, localName, qName, atts);
    }
	
	@Override
    public void attachChild(IElementHandler eh) {
		// Ordinal 1170 is stored as extLst and 1914 as picLocks, but only when the child's
		// namespace is 0. For any other namespace or ordinal the switch is skipped and the child
		// falls through to super.attachChild.
		if ( ((ElementHandlerDefault) eh).namespaceId == 0 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			
				case 1170:
					this.setExtLst((CTOfficeArtExtensionList)eh);
					return;
			
				case 1914:
					this.setPicLocks((CTPictureLocking)eh);
					return;
			
				default:
					break;
			}
		}
		super.attachChild(eh);
    }
}
