/*
 * Holds the two non-visual parts of a connector. attachChild receives each parsed child handler
 * and checks it against two ordinals in namespace id 2. On a match it casts the child and stores
 * it as either the drawing properties or the connector properties. Any other child is handed to
 * the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualConnectorProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/*
 * Localname: CT_ConnectorNonVisual
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTConnectorNonVisual extends ElementHandlerDefault {

	public CTNonVisualDrawingProps cNvPr;
	public CTNonVisualConnectorProperties cNvCxnSpPr;
	
    public CTConnectorNonVisual(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setCNvCxnSpPr(CTNonVisualConnectorProperties val) {
      this.cNvCxnSpPr = val;
    }
    
    public void setCNvPr(CTNonVisualDrawingProps val) {
      this.cNvPr = val;
    }
    
    public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			// The ordinals are positions in ElementNames, so these cases break if that enum is
			// reordered. The last matching child of each kind wins.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 631:
				setCNvCxnSpPr((CTNonVisualConnectorProperties) eh);
				return;
				
			case 636:
				setCNvPr((CTNonVisualDrawingProps) eh);
				return;
				
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
    
}
