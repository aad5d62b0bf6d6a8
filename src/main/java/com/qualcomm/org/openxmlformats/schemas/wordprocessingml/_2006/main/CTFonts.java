/*
 * Reads the font choices of one fonts element from its attributes only. There are four slots,
 * ascii, cs, eastAsia and hAnsi, and each holds a font name as plain text plus a matching theme
 * value converted by STTheme.fromValue. A hint is also read and converted by STHint.fromValue.
 * Everything is read in startElement, and no child elements are attached here.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFonts extends ElementHandlerDefault {
    public String ascii;
    public STTheme asciiTheme;
    public String cs;
    public STTheme cstheme;
    public String eastAsia;
    public STTheme eastAsiaTheme;
    public String hAnsi;
    public STTheme hAnsiTheme;
    public STHint hint;

    public CTFonts(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setAscii(String val) {
        this.ascii = val;
    }

    public void setAsciiTheme(STTheme val) {
        this.asciiTheme = val;
    }

    public void setCs(String val) {
        this.cs = val;
    }

    public void setCstheme(STTheme val) {
        this.cstheme = val;
    }

    public void setEastAsia(String val) {
        this.eastAsia = val;
    }

    public void setEastAsiaTheme(STTheme val) {
        this.eastAsiaTheme = val;
    }

    public void setHAnsi(String val) {
        this.hAnsi = val;
    }

    public void setHAnsiTheme(STTheme val) {
        this.hAnsiTheme = val;
    }

    public void setHint(STHint val) {
        this.hint = val;
    }

    /**
     * The nine attributes are looked up independently. A name and a theme for the same slot can
     * both be present and are stored side by side, because no precedence is chosen here. The theme
     * for the cs slot is looked up under the name cstheme, all in lower case.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "ascii");
        if(attrVal != null)
            setAscii(attrVal);
        attrVal = getValue(atts, "asciiTheme");
        if(attrVal != null)
            setAsciiTheme(STTheme.fromValue(attrVal));
        attrVal = getValue(atts, "cs");
        if(attrVal != null)
            setCs(attrVal);
        attrVal = getValue(atts, "cstheme");
        if(attrVal != null)
            setCstheme(STTheme.fromValue(attrVal));
        attrVal = getValue(atts, "eastAsia");
        if(attrVal != null)
            setEastAsia(attrVal);
        attrVal = getValue(atts, "eastAsiaTheme");
        if(attrVal != null)
            setEastAsiaTheme(STTheme.fromValue(attrVal));
        attrVal = getValue(atts, "hAnsi");
        if(attrVal != null)
            setHAnsi(attrVal);
        attrVal = getValue(atts, "hAnsiTheme");
        if(attrVal != null)
            setHAnsiTheme(STTheme.fromValue(attrVal));
        attrVal = getValue(atts, "hint");
        if(attrVal != null)
            setHint(STHint.fromValue(attrVal));
        // The base handler is called last, after all nine fields have been set.
        super.startElement(uri, localName, qName, atts);
    }

}
