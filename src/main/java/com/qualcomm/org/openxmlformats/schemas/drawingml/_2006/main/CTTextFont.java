package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <pre>
 *   			Text Font
 *             ##########
 *     This complex type specifies a set of typefaces to be used in displaying run-level text. 
 *     The choice of which typeface to use in a given situation depends on the Unicode subrange of the characters 
 *     being displayed.
 * 
 *     Attributes:
 *       charset: (type: Byte)
 *         Character Set
 *         Bounds: minInclusive(0) maxInclusive(255)
 *         Specifies the character set that is supported by this font in this script
 *       panose: (type: byte[])
 *         Panose-1 Classification
 *         Bounds: minLength(20) maxLength(20)
 *         Specifies the Panose-1 font classification value of this font in this script.
 *       pitchFamily: (type: Byte)
 *         Pitch and Family
 *         Bounds: minInclusive(0) maxInclusive(255)
 *         Specifies the pitch and family values that specify the generic family and the pitch of this font in this script
 *       typeface: (type: java.lang.String)
 *         Preferred Font Name
 *         Bounds: minLength(1)
 *         Specifies a font to use when displaying text of the Unicode subrange corresponding to this element. This shall be specified as the font face name (such as Arial) and should have a corresponding font defined in the EmbeddedFontList element or should correspond to a font installed on the system.
 * </pre>
 * 
 */

public class CTTextFont extends ElementHandlerDefault {

    /**
     * Handlers of this kind are built with the namespace and element id they are parsed under,
     * which the parent's attachChild later reads to decide which field the handler fills.
     */
    public CTTextFont(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Boxed types stay null when the attribute is absent, so a null here means not given rather
     * than zero.
     */
    public Byte charset;
    public byte[] panose;
    public Byte pitchFamily;
    public String typeface;

    /** 
     * @see #charset
     * @param val new attribute value 
     * 
     * <pre>
     *                       Character Set
     *                       #############
     *     Specifies the character set that is supported by this font in this script
     * </pre>
     * 
     */
    public void setCharset(Byte val) {
        charset = val;
    }

    /** 
     * @see #panose
     * @param val new attribute value 
     * 
     * <pre>
     *                      Panose-1 Classification
     *                      #######################
     *     Specifies the Panose-1 font classification value of this font in this script.
     * </pre>
     * 
     */
    public void setPanose(byte[] val) {
        panose = val;
    }

    /** 
     * @see #pitchFamily
     * @param val new attribute value 
     * 
     * <pre>
     *                       Pitch and Family
     *                       ################
     *     Specifies the pitch and family values that specify the generic family and the pitch of this font in this script
     * </pre>
     * 
     */
    public void setPitchFamily(Byte val) {
        pitchFamily = val;
    }

    /** 
     * @see #typeface
     * @param val new attribute value 
     * 
     * <pre>
     *                     Preferred Font Name
     *                     ###################
     *     Specifies a font to use when displaying text of the Unicode subrange corresponding to this element. This shall be specified as the font face name (such as Arial) and should have a corresponding font defined in the EmbeddedFontList element or should correspond to a font installed on the system.
     * </pre>
     * 
     */
    public void setTypeface(String val) {
        typeface = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
throws SAXException  {

// Each attribute is read only when present; an absent attribute leaves the field as it was, so the
// handler keeps whatever an earlier set call stored.
String attrVal;
attrVal = getValue(atts, "charset");
if (attrVal != null)
{ setCharset(getByte(attrVal)); }
attrVal = getValue(atts, "panose");
// The hex text is decoded to bytes by the base class; the 20-byte length from the schema is not
// checked here.
if (attrVal != null)
{ setPanose(getHexBinary(attrVal)); }
attrVal = getValue(atts, "pitchFamily");
if (attrVal != null)
{ setPitchFamily(getByte(attrVal)); }
attrVal = getValue(atts, "typeface");
if (attrVal != null)
{ setTypeface(attrVal); }

    // Attributes are read before the base class runs, so the fields are filled by the time the
    // base startElement sees the element.
    super.startElement(uri, localName, qName, atts);
  }


}
