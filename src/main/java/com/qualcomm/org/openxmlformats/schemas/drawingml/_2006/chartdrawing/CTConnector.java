/*
 * Builds a connector from its parsed element. startElement copies the optional fPublished and
 * macro attributes into fields. attachChild later files the non-visual properties, shape
 * properties and style child handlers into their typed fields. A child outside namespace id 2, or
 * one with an unmatched ordinal, is passed on to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * Localname: CT_Connector
 * Namespace: http://schemas.openxmlformats.org/drawingml/2006/chartDrawing
 */
public class CTConnector extends ElementHandlerDefault {

	public CTConnectorNonVisual nvCxnSpPr;
	public CTShapeProperties spPr;
	public CTShapeStyle style;
	public String macro;
	/**
	 * Stays null when the attribute is absent, so callers can tell "not given" apart from false.
	 */
	public Boolean fPublished;
	
    public CTConnector(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    public void setNvCxnSpPr(CTConnectorNonVisual val) {
      this.nvCxnSpPr = val;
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
		
		// Attributes are read before delegating to super.startElement. A missing attribute leaves
		// its field at the prior value, which is null on a new instance.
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
			// The cases compare ElementNames ordinals, which shift if that enum is reordered. A
			// second child of the same kind replaces the first.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1798:
				setNvCxnSpPr((CTConnectorNonVisual) eh);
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
