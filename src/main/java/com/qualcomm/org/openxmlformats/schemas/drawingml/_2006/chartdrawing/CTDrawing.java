/*
 * Gathers the anchors of a chart drawing in document order. attachChild appends each child in
 * namespace id 2 that has either of two ordinals to egAnchor, and passes all other children to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/*
 * Localname: CT_Drawing
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTDrawing extends ElementHandlerDefault {

	/**
	 * Created when the first anchor arrives, so it stays null, not empty, when the drawing has no
	 * anchors.
	 */
	public List<ElementHandlerDefault> egAnchor; 

    public CTDrawing(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setEgAnchor(ElementHandlerDefault val) {
		if (egAnchor == null)
			egAnchor = new ArrayList<ElementHandlerDefault>();
		egAnchor.add(val);
	}
	
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 332:
			case 2093:
				setEgAnchor((ElementHandlerDefault)eh);
				return;
				
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
