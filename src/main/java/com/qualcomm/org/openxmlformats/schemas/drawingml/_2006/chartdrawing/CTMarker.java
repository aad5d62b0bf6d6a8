/*
 * Records a marker position. attachChild reads a double from each x or y child handler in
 * namespace id 2 via getdouble, keeping the number rather than the child handler. Any other child
 * is passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/*
 * Localname: CT_Marker
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTMarker extends ElementHandlerDefault {

    /**
     * These fields are primitives, so a marker with no x or y child reports 0.0 for the missing
     * coordinate.
     */
    public double x;
	public double y;
	
    public CTMarker(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setX(double val) {
      this.x = val;
    }
    
    public void setY(double val) {
      this.y = val;
    }
    
    public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2838:
				setX(((ElementHandlerDefault)eh).getdouble());
				return;
				
			case 2847:
				setY(((ElementHandlerDefault)eh).getdouble());
				return;
				
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
