package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <pre>
 *     						Spacing Point Value
 *     ##########################
 *     This element represents the spacing in a text object in
 *      internal units of measure, that is to say, 1/100th of a point.
 * </pre>
 * 
 */

public class CTTextSpacingPoint extends ElementHandlerDefault {

    public CTTextSpacingPoint(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * A primitive int, so an absent attribute reads as 0, and 0 cannot be told apart from an
     * explicit zero.
     */
    public int val;

    /** 
     * @see #val
     * @param val new attribute value 
     * 
     * <pre>
     *                              Value
     *                         ##########
     *       This element specifies the spacing in internal units of measure.
     * </pre>
     * 
     */
    public void setVal(int val) {
        // In 1/100 of a point, so 1200 means 12 points.
        this.val = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
throws SAXException  {

String attrVal;
attrVal = getValue(atts, "val");
// getInt from the base class parses the text; bad input is handled there.
if (attrVal != null)
{ setVal(getInt(attrVal)); }

    super.startElement(uri, localName, qName, atts);
  }


}
