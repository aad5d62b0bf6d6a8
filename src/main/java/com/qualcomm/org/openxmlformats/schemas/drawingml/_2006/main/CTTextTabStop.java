package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <pre>
 *     							Tab Stop Properties
 *     ################################
 *     Element:  tab  Parent: tabLst 
 *     This element specifies a single tab stop which shall exist within a pararaph.  A tab stop 
 *      specifies a physical offset from the text start margin of the given text in which the located,
 *      at which point a tab character will cause skipping of text up to this point. Additionally, this tab stop can then be formatted in
 *      the style according to the algn attribute
 * </pre>
 * 
 */

public class CTTextTabStop extends ElementHandlerDefault {

    public CTTextTabStop(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Both stay null when their attribute is absent.
     */
    public STTextTabAlignType algn;
    /**
     * The position is kept as raw text; nothing is converted here.
     */
    public String pos;

    /** 
     * @see #algn
     * @param val new attribute value 
     * 
     * <pre>
     *   						Alignment Specification
     *     				######################
     *     This attribute specifies how the text shall be aligned within a tab stop location once a
     *      physical horizontal position is located for the tab stop (i.e. the pos attribute has been evaluated and
     *      the tab stop has been located within the paragraph during rendering).
     * </pre>
     * 
     */
    public void setAlgn(STTextTabAlignType val) {
        algn = val;
    }

    /** 
     * @see #pos
     * @param val new attribute value 
     * 
     * <pre>
     *                  Tab Stop Position
     *                  ####################
     *     Specifies the physical absoloute position of the tab stop within reference to the start
     *          margin in the current paragraph.
     * </pre>
     * 
     */
    public void setPos(String val) {
        pos = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
throws SAXException  {

String attrVal;
attrVal = getValue(atts, "algn");
// The alignment text is parsed by the enum's fromValue.
if (attrVal != null)
{ setAlgn(STTextTabAlignType.fromValue(attrVal)); }
attrVal = getValue(atts, "pos");
if (attrVal != null)
{ setPos(attrVal); }

    // Attributes are stored before the base class handles the element.
    super.startElement(uri, localName, qName, atts);
  }


}
