/*
 * Builds a graphic frame from its parsed element. startElement copies the optional fPublished and
 * macro attributes. attachChild then files the parsed children: the graphic object comes from
 * namespace id 0, while the transform and the non-visual properties come from namespace id 2. A
 * child that matches neither namespace check falls through to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObject;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * Localname: CT_GraphicFrame
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTGraphicFrame extends ElementHandlerDefault {

    public CTGraphicFrameNonVisual nvGraphicFramePr;
	public CTTransform2D xfrm;
	public CTGraphicalObject graphic;
	public String macro;
	public Boolean fPublished;
	
    public CTGraphicFrame(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setGraphic(CTGraphicalObject val) {
      this.graphic = val;
    }
    
    public void setNvGraphicFramePr(CTGraphicFrameNonVisual val) {
      this.nvGraphicFramePr = val;
    }
    
    public void setXfrm(CTTransform2D val) {
      this.xfrm = val;
    }
    
    public void setFPublished(Boolean val) {
      this.fPublished = val;
    }
    
    public void setMacro(String val) {
      this.macro = val;
    }
    
    public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		
		// Attributes are stored before super.startElement runs. An absent attribute leaves its
		// field null on a fresh instance.
		attrVal = getValue(atts, "fPublished");
		if (attrVal != null)
			setFPublished((Boolean) getBoolean(attrVal));

		attrVal = getValue(atts, "macro");
		if (attrVal != null)
			setMacro(attrVal);

		super.startElement(uri, localName, qName, atts);
	}
    
	public void attachChild(IElementHandler eh) {
		// For any other ordinal, this switch breaks and the namespace-2 test then fails for the
		// same child, so the child reaches super.attachChild. Ordinal 1329 is matched only under
		// namespace id 0.
		if (((ElementHandlerDefault)eh).namespaceId==0) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1329:
				setGraphic((CTGraphicalObject) eh);
				return;
				
			default:
				break;
			}
		}
		// Both switches depend on the ordinal order of ElementNames. A repeated child overwrites
		// the earlier value.
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2843:
				setXfrm((CTTransform2D) eh);
				return;
				
			case 1799:
				setNvGraphicFramePr((CTGraphicFrameNonVisual) eh);
				return;
				
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
    
}
