/*
 * Reads the val attribute of a bar-direction element into an STBarDir as the element starts;
 * CTBarChart.attachChild later keeps this handler as its barDir.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  specifies the direction of the bar chart.
 *
 */
public class CTBarDir
    extends ElementHandlerDefault
{


    /**
     *  defines the direction of the bars for the chart.
     * 
     */
    public STBarDir val;

    public CTBarDir(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(STBarDir val) {
        this.val = val;
    }

    @Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
        throws SAXException
    {
        // If getValue yields null, fromValue is never called and val keeps its prior value, which
        // is null on a new handler; the base startElement runs either way.
        String _val_sTBarDir = getValue(atts, "val");
        if (_val_sTBarDir!= null) {
            setVal(STBarDir.fromValue(_val_sTBarDir));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
