/*
 * Wraps one optional Boolean read from a val attribute; CTBarChart, CTBarSer, CTBubbleChart and
 * CTBubbleSer keep these for flags such as varyColors, invertIfNegative and bubble3D.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  specifies that the specific chart element shall be shown or hidden.
 *
 */
public class CTBoolean
    extends ElementHandlerDefault
{


    /**
     * Stays null unless startElement finds a val string, so readers must handle null as well as
     * true and false.
     */
    public Boolean val;

    public CTBoolean(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(Boolean val) {
        this.val = val;
    }

    @Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
        throws SAXException
    {
        String _val_sTBoolean = getValue(atts, "val");
        if (_val_sTBoolean!= null) {
            setVal(getBoolean(_val_sTBoolean));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
