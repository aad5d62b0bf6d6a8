/*
 * Holds the grouping of a bar chart, parsed from the element's val attribute into an STBarGrouping
 * as the element starts; CTBarChart creates this handler in createChild and keeps it through
 * attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  specifies the grouping of the bar chart.
 *
 */
public class CTBarGrouping
    extends ElementHandlerDefault
{


    /**
     *  defines the grouping of the bar series within the bar chart.
     * 
     */
    public STBarGrouping val;

    public CTBarGrouping(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(STBarGrouping val) {
        this.val = val;
    }

    @Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
        throws SAXException
    {
        // Without a val string no conversion runs and the field stays null; the base startElement
        // is still called afterwards.
        String _val_sTBarGrouping = getValue(atts, "val");
        if (_val_sTBarGrouping!= null) {
            setVal(STBarGrouping.fromValue(_val_sTBarGrouping));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
