/*
 * Handles an element with an optional boolean txBox attribute and two recognised kinds of child
 * element, an extension list and a shape-locking element. startElement reads the attribute as the
 * element opens. attachChild then receives each finished child, stores the two recognised kinds in
 * public fields and hands any other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNonVisualDrawingShapeProps extends ElementHandlerDefault {
	
	public CTOfficeArtExtensionList extLst;
	public CTShapeLocking spLocks;
	public Boolean txBox;
		
	public CTNonVisualDrawingShapeProps(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}
	
	public void setSpLocks(CTShapeLocking val) {
		this.spLocks = val;
	}
	
	public void setTxBox(Boolean val) {
		this.txBox = val;
	}
	
	@Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		
		// txBox is left null when getValue returns null, so an absent attribute can be told apart
		// from an explicit false.
		attrVal = this.getValue(atts, "txBox");
		if ( attrVal != null ) {
			this.setTxBox(this.getBoolean(attrVal));
		}
		
		super.startElement(uri, localName, qName, atts);
    }
	
	@Override
    public void attachChild(IElementHandler eh) {
		// Only children in namespace 0 are matched by ordinal, and the cast on each case requires
		// the child to have been built as that class. A second child of the same kind overwrites
		// the first.
		if ( ((ElementHandlerDefault) eh).namespaceId == 0 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			
				case 1170:
					this.setExtLst((CTOfficeArtExtensionList)eh);
					return;
			
				case 2367:
					this.setSpLocks((CTShapeLocking)eh);
					return;
			
				default:
					break;
			}
		}
		super.attachChild(eh);
    }
}
