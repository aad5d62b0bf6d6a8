package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  specifies a built-in unit that can be used to display values on a chart.
 *
 */
public class CTBuiltInUnit
    extends ElementHandlerDefault
{


    /**
     *  defines a built in display unit for a value axis.
     * 
     */
    public STBuiltInUnit val;

    public CTBuiltInUnit(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(STBuiltInUnit val) {
        this.val = val;
    }

    @Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
        throws SAXException
    {
        // When the val attribute is missing, val stays null and no unit is chosen.
        String _val_sTBuiltInUnit = getValue(atts, "val");
        if (_val_sTBuiltInUnit!= null) {
            setVal(STBuiltInUnit.fromValue(_val_sTBuiltInUnit));
        }
        // The attribute is read before the superclass processes the element start.
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
