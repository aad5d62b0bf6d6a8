/*
 * Parses the val attribute of a bubble-scale element into a Long as the element starts;
 * CTBubbleChart.attachChild keeps this handler as its bubbleScale.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  specifies how the values displayed in the bubble chart are visually scaled for the bubble chart.
 *
 */
public class CTBubbleScale
    extends ElementHandlerDefault
{


    /**
     * A Long rather than long, so it can stay null when no val string is found.
     */
    public Long val;

    public CTBubbleScale(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(Long val) {
        this.val = val;
    }

    @Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
        throws SAXException
    {
        // The inherited getLong converts the string only when it is present; the base startElement
        // then runs regardless.
        String _val_sTBubbleScalePercent = getValue(atts, "val");
        if (_val_sTBubbleScalePercent!= null) {
            setVal(getLong(_val_sTBubbleScalePercent));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
