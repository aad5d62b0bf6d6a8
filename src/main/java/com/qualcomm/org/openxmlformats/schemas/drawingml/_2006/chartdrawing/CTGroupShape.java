/*
 * Builds a group shape from its parsed element. attachChild stores the non-visual properties and
 * the group properties in single fields. Every nested shape, group, connector, picture or graphic
 * frame child is appended to one list in the order it is attached. Children in other namespaces,
 * or with unmatched ordinals, go to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/*
 * Localname: CT_GroupShape
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTGroupShape extends ElementHandlerDefault {

	public CTGroupShapeNonVisual nvGrpSpPr;
	public CTGroupShapeProperties grpSpPr;
	/**
	 * Created on first use, so it is null when the group has no members. Nested group children
	 * also land in this list, so groups can nest to any depth.
	 */
	public List<ElementHandlerDefault> spOrGrpSpOrGraphicFrame;

    public CTGroupShape(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setGrpSpPr(CTGroupShapeProperties val) {
      this.grpSpPr = val;
    }
    
    public void setNvGrpSpPr(CTGroupShapeNonVisual val) {
      this.nvGrpSpPr = val;
    }
    
    public void setSpOrGrpSpOrGraphicFrame(ElementHandlerDefault val) {
		if (spOrGrpSpOrGraphicFrame == null)
			spOrGrpSpOrGraphicFrame = new ArrayList<ElementHandlerDefault>();
		spOrGrpSpOrGraphicFrame.add(val);
	}
    
    public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1800:
				setNvGrpSpPr((CTGroupShapeNonVisual) eh);
				return;
				
			case 1361:
				setGrpSpPr((CTGroupShapeProperties) eh);
				return;
				
			// The anchor handlers map these five ordinals to separate drawable fields, but here
			// all five share one list. The list is typed as ElementHandlerDefault, so callers must
			// check each item's type.
			case 1359:
			case 901:
			case 1913:
			case 2363:
			case 1332:
				setSpOrGrpSpOrGraphicFrame((ElementHandlerDefault)eh);
				return;
				
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
    
}
