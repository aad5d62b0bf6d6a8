/*
 * Collects the children of a relative-size anchor. attachChild routes each parsed child in
 * namespace id 2 by its ElementNames ordinal into a typed field. This gives two markers, from and
 * to, plus one field for each kind of drawable. The drawable ordinals match those in the
 * absolute-size anchor, which keeps an extent where this class keeps a to marker.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/*
 * Localname: CT_RelSizeAnchor
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTRelSizeAnchor extends ElementHandlerDefault {

	public CTMarker from;
	public CTMarker to;
	public CTGraphicFrame graphicFrame;
	public CTShape sp;
	public CTGroupShape grpSp;
	public CTConnector cxnSp;
	public CTPicture pic;
	
    public CTRelSizeAnchor(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setCxnSp(CTConnector val) {
      this.cxnSp = val;
    }
    
    public void setFrom(CTMarker val) {
      this.from = val;
    }
    
    public void setGraphicFrame(CTGraphicFrame val) {
      this.graphicFrame = val;
    }
    
    public void setGrpSp(CTGroupShape val) {
      this.grpSp = val;
    }
    
    public void setPic(CTPicture val) {
      this.pic = val;
    }
    
    public void setSp(CTShape val) {
      this.sp = val;
    }
    
    public void setTo(CTMarker val) {
      this.to = val;
    }
    
    public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 901:
				setCxnSp((CTConnector) eh);
				return;
				
			case 1307:
				setFrom((CTMarker) eh);
				return;
				
			case 1332:
				setGraphicFrame((CTGraphicFrame) eh);
				return;
				
			case 1359:
				setGrpSp((CTGroupShape) eh);
				return;
				
			case 1913:
				setPic((CTPicture) eh);
				return;
				
			case 2363:
				setSp((CTShape) eh);
				return;
				
			// Both from and to are CTMarker handlers and differ only by ordinal. The cases depend
			// on enum order, the last child of each kind wins, and unmatched children are sent to
			// the base class.
			case 2651:
				setTo((CTMarker) eh);
				return;
				
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
    
}
