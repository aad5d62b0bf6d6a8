package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <pre>
 *     						Spacing Percentage
 *     #############################
 *     This element defines the spacing percentage.
 *      The spacing is expressed in terms of 1/1,000th of a percent.
 *      So a spacing of 100000 is single spacing and a spacing of 150000 is one and a half lines.
 * </pre>
 * 
 */

public class CTTextSpacingPercent extends ElementHandlerDefault {

    public CTTextSpacingPercent(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Kept as raw text in 1000ths of a percent; 100000 is single spacing and 150000 is one and a
     * half lines.
     */
    public String val;

    /** 
     * @see #val
     * @param val new attribute value 
     * 
     * <pre>
     *                         Value
     *                       ######
     *     Percent
     * </pre>
     * 
     */
    public void setVal(String val) {
        this.val = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
throws SAXException  {

String attrVal;
// An absent val leaves the field null.
attrVal = getValue(atts, "val");
if (attrVal != null)
{ setVal(attrVal); }

    super.startElement(uri, localName, qName, atts);
  }


}
