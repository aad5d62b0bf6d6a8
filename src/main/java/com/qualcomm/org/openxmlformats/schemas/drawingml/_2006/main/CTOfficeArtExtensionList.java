/*
 * Builds an ordered list of extension children. createChild makes a CTOfficeArtExtension for
 * ordinal 1169 in namespace 0, and attachChild appends that same object to ext once it is
 * finished. Other children are created and attached by the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTOfficeArtExtensionList extends ElementHandlerDefault {
	
	public List<CTOfficeArtExtension> ext;
	
	public CTOfficeArtExtensionList(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	/**
	 * The list is created on the first append, so ext stays null when the element has no extension
	 * children. Duplicates are kept, in document order.
	 */
	public void setExt(CTOfficeArtExtension val) {
		if (this.ext == null) {
			this.ext = new ArrayList<CTOfficeArtExtension>();
		}
		this.ext.add(val);
	}
	
	@Override
    public void attachChild(IElementHandler eh) {
		if ( ((ElementHandlerDefault) eh).namespaceId == 0 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			
				case 1169:
					this.setExt((CTOfficeArtExtension)eh);
					return;
			
				default:
					break;
			}
		}
		super.attachChild(eh);
    }
	
	@Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {

		// The new child is always given namespace 0. That matches the namespace test in
		// attachChild, so the object created here is routed back to setExt.
		if ( namespaceId == 0 ) {
			switch (elementId.ordinal()) {
			
				case 1169:
					return new CTOfficeArtExtension(0, elementId);
			
				default:
					break;
			}
		}
		return super.createChild(namespaceId, elementId);
    }
}
