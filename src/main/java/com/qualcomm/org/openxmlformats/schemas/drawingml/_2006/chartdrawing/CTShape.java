/*
 * Holds one shape element read from chart-drawing XML. When the element starts, four optional
 * attributes are copied into public fields. As child handlers for the non-visual properties, shape
 * properties, style and text body are attached, each is stored in its own field. The base class
 * ElementHandlerDefault drives both steps: startElement runs when the element opens, and
 * attachChild runs for each child handler passed in.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShape extends ElementHandlerDefault   
{
    public CTShape(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Boxed, so null means the attribute was absent. startElement assigns this field only when the
	 * attribute is present, and the three attribute fields below follow the same rule.
	 */
	public Boolean fLocksText;

    public Boolean fPublished;

    public String macro;

    public String textlink;

    public CTShapeNonVisual nvSpPr;

    public CTShapeProperties spPr;

    public CTShapeStyle style;

    public CTTextBody txBody;

    public void setNvSpPr(CTShapeNonVisual val) {
        this.nvSpPr = val;
    }

    public void setSpPr(CTShapeProperties val) {
        this.spPr = val;
    }

    public void setStyle(CTShapeStyle val) {
        this.style = val;
    }

    public void setTxBody(CTTextBody val) {
        this.txBody = val;
    }
    
    public void setFLocksText(Boolean val) {
        this.fLocksText = val;
    }

    public void setFPublished(Boolean val) {
        this.fPublished = val;
    }

    public void setMacro(String val) {
        this.macro = val;
    }

    public void setTextlink(String val) {
        this.textlink = val;
    }

    /**
     * Copies the recognised attributes before delegating to the base class, so the fields are set
     * before super.startElement runs. A missing attribute leaves its field untouched, which on a
     * fresh handler means null.
     */
    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
                
        String attrVal = getValue(atts, "fLocksText");
        if (attrVal != null) {
            setFLocksText(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "fPublished");
        if (attrVal != null) {
            setFPublished(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "macro");
        if (attrVal != null) {
            setMacro(attrVal);
        }

        attrVal = getValue(atts, "textlink");
        if (attrVal != null) {
            setTextlink(attrVal);
        }
	
		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler eh)
	{
		// The outer switch tests the child's namespace and the inner one tests its element
		// ordinal. A child that matches neither falls out of both switches and reaches the base
		// class. Every child must be an ElementHandlerDefault, or the cast throws
		// ClassCastException.
		switch (((ElementHandlerDefault) eh).namespaceId)
		{
		case 2:  // a
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal())
			{
			// These cases are literal ElementNames ordinals, not named constants, so they match
			// only while the enum keeps its current order. The handler for each matching child
			// must also be of the class it is cast to, or a ClassCastException follows.
			case 1803 :
				this.setNvSpPr((CTShapeNonVisual)eh);
				return ;
			case 2368 :
				this.setSpPr((CTShapeProperties)eh);
				return ;
			case 2437 :
				this.setStyle((CTShapeStyle)eh);
				return ;
			case 2684 :
				this.setTxBody((CTTextBody)eh);
				return ;
			}
		}
		super.attachChild(eh);
	}

}
