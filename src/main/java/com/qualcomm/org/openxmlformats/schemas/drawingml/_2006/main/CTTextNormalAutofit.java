package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <pre>
 *     							Normal AutoFit
 * ######################
 *     This element specifies that the text within the text body of the shape shall be scaled down when displayed.
 *     Element:  normAutofit  Parent: bodyPr
 *     This element specifies that text within a text body can linewrap within any shape boundaries and 
 *     that the normal font sizes can be scaled according to the given attributes. That brings about the text being 
 *     reformatted when it is overflowing, as well as any normal font can be reduced based on font scale and linespace 
 *     reductions. The amounts of font scaling and linespace reduction can be specified. 
 * </pre>
 * 
 */

public class CTTextNormalAutofit extends ElementHandlerDefault {

    public CTTextNormalAutofit(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Both values stay as raw text in 1000ths of a percent; 85000 means 85%.
     */
    public String fontScale;
    public String lnSpcReduction;

    /** 
     * @see #fontScale
     * @param val new attribute value 
     * 
     * <pre>
     *                    Font Scale Percentage
     *                    #####################
     *     Specifies the size to which the text can be scaled. The scale percentage is specified using 1000ths of a percent. 
     *     So a value of 85000 represents 85% (i.e. 0.85 scale factor) for instance.
     * </pre>
     * 
     */
    public void setFontScale(String val) {
        fontScale = val;
    }

    /** 
     * @see #lnSpcReduction
     * @param val new attribute value 
     * 
     * <pre>
     *                   Line Spacing Reduction
     *                   ######################
     *     Specifies the space that is reduced between the lines. The space reduction is specified using 1000ths of a percent. 
     *     So a value of 85000 represents 85% (i.e. 0.85 spacing factor) for instance.
     * </pre>
     * 
     */
    public void setLnSpcReduction(String val) {
        lnSpcReduction = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
throws SAXException  {

String attrVal;
// Absent attributes leave the fields null.
attrVal = getValue(atts, "fontScale");
if (attrVal != null)
{ setFontScale(attrVal); }
attrVal = getValue(atts, "lnSpcReduction");
if (attrVal != null)
{ setLnSpcReduction(attrVal); }

    // Attributes are stored before the base class handles the element.
    super.startElement(uri, localName, qName, atts);
  }


}
