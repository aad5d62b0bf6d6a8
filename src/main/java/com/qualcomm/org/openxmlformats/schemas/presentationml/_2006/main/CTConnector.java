/*
 * Builds one connector element from SAX callbacks: createChild chooses the handler class for a
 * child, and attachChild later stores the finished child in a field picked by its ordinal. Four
 * child kinds in namespace id 24 are kept, one per field, and a later duplicate replaces an
 * earlier one. Anything else goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTConnector extends ElementHandlerDefault {

	public CTConnector(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTConnectorNonVisual nvCxnSpPr;
	public CTShapeProperties spPr;
	public CTShapeStyle style;
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionListModify extLst;
	public void setExtLst(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionListModify val) { extLst = val; }
	public void setNvCxnSpPr(CTConnectorNonVisual val) { nvCxnSpPr = val; }
	public void setSpPr(CTShapeProperties val) { spPr = val; }
	public void setStyle(CTShapeStyle val) { style = val; }
	
	public void attachChild(IElementHandler eh) {

		if (((ElementHandlerDefault)eh).namespaceId==24 ) {
			// Each case casts to the type its field needs, so the handler made for that ordinal
			// must be of that class or a ClassCastException follows.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2437: {
				setStyle((CTShapeStyle) eh);
				return;
			}
			case 2368: {
				setSpPr((CTShapeProperties) eh);
				return;
			}
			case 1170: {
				setExtLst((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionListModify) eh);
				return;
			}
			case 1798: {
				setNvCxnSpPr((CTConnectorNonVisual) eh);
				return;
			}
			}
		}
		super.attachChild(eh);
	}
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {

		if (namespaceId==24 ) {
			// Only ordinal 1170 gets a CTExtensionListModify here, which matches the cast in
			// attachChild; other children are created by the base class.
			switch(elementId.ordinal()) {
			case 1170: {
				return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionListModify(24, elementId);
			}
			}
		}
		return super.createChild(namespaceId, elementId);
	}
}
