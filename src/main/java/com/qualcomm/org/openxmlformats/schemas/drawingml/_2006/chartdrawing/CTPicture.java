/*
 * Builds a picture from its parsed element. startElement copies the optional fPublished and macro
 * attributes. attachChild then stores the blip fill, non-visual properties, shape properties and
 * style children in typed fields. It shares this attribute logic with the connector handler, and
 * also two ordinals, those for shape properties and style. Unmatched children go to the base
 * class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * Localname: CT_Picture
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTPicture extends ElementHandlerDefault {

	public CTPictureNonVisual nvPicPr;
	public CTBlipFillProperties blipFill;
	public CTShapeProperties spPr;
	public CTShapeStyle style;
	public String macro;
	/**
	 * Null until an fPublished attribute is seen, so an absent attribute differs from false.
	 */
	public Boolean fPublished;
	
    public CTPicture(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setBlipFill(CTBlipFillProperties val) {
      this.blipFill = val;
    }
    
    public void setNvPicPr(CTPictureNonVisual val) {
      this.nvPicPr = val;
    }
    
    public void setSpPr(CTShapeProperties val) {
      this.spPr = val;
    }
    
    public void setStyle(CTShapeStyle val) {
      this.style = val;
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
		
		// Attributes are set before super.startElement runs. The result of getBoolean is cast to
		// Boolean, and a missing attribute leaves its field null on a new instance.
		attrVal = getValue(atts, "fPublished");
		if (attrVal != null)
			setFPublished((Boolean) getBoolean(attrVal));

		attrVal = getValue(atts, "macro");
		if (attrVal != null)
			setMacro(attrVal);

		super.startElement(uri, localName, qName, atts);
	}

	
    public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId==2) {
			// The cases are ElementNames ordinals and shift if that enum is reordered. A second
			// child of the same kind overwrites the first.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 553:
				setBlipFill((CTBlipFillProperties) eh);
				return;
				
			case 1801:
				setNvPicPr((CTPictureNonVisual) eh);
				return;
				
			case 2368:
				setSpPr((CTShapeProperties) eh);
				return;
				
			case 2437:
				setStyle((CTShapeStyle) eh);
				return;
				
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
    
}
