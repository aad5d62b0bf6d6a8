/*
 * Collects the children of an absolute-size anchor element as they are parsed. For each finished
 * child handler, attachChild checks its namespace id and enum ordinal and stores it in one typed
 * field. After parsing, the fields hold the start marker, the extent and whichever drawable object
 * was present. Children that match no case are passed to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/*
 * Localname: CT_AbsSizeAnchor
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTAbsSizeAnchor extends ElementHandlerDefault {

    public CTMarker from;
	public CTPositiveSize2D ext;
	public CTGraphicFrame graphicFrame;
	public CTShape sp;
	public CTGroupShape grpSp;
	public CTConnector cxnSp;
	public CTPicture pic;
	
    public CTAbsSizeAnchor(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setCxnSp(CTConnector val) {
      this.cxnSp = val;
    }
    
    public void setExt(CTPositiveSize2D val) {
      this.ext = val;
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
    
    /**
     * The cases match ElementNames ordinal positions, so inserting or reordering constants in that
     * enum changes the numbers and breaks every case. Each case casts the child to its setter's
     * type, and a repeated child overwrites the earlier one.
     */
    public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 901:
				setCxnSp((CTConnector) eh);
				return;
				
			case 1169:
				setExt((CTPositiveSize2D) eh);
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
				
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
    
}
