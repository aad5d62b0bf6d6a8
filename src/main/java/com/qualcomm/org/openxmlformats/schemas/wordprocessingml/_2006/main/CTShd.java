/*
 * Holds the shading settings of one element during SAX parsing. startElement reads up to nine
 * attributes from the start tag and converts each one: ST_HexColor.fromValue for colors,
 * STThemeColor.fromValue for theme colors, getHexBinary for tints and shades, and STShd.fromValue
 * for val. Each result is stored through its setter into a public field, and then the same event
 * is handed to the base handler. A field stays null when its attribute is absent, and child
 * elements go to the base class because attachChild is not overridden.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_Shd
 */
public class CTShd extends ElementHandlerDefault
{
    /** attribute val STShd */
    public STShd val;

    /** attribute color ST_HexColor */
    public ST_HexColor color;

    /** attribute themeColor STThemeColor */
    public STThemeColor themeColor;

    /** attribute themeTint byte[] */
    public byte[] themeTint;

    /** attribute themeShade byte[] */
    public byte[] themeShade;

    /** attribute fill ST_HexColor */
    public ST_HexColor fill;

    /** attribute themeFill STThemeColor */
    public STThemeColor themeFill;

    /** attribute themeFillTint byte[] */
    public byte[] themeFillTint;

    /** attribute themeFillShade byte[] */
    public byte[] themeFillShade;

    /**
     * Constructor for CTShd
     * Parameters:
     *     namespaceId - the namespace id
     *     elementId - the element id
     */
    public CTShd(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Each setter replaces its field outright, so a later call, or a second startElement on the
     * same object, overwrites the earlier value instead of merging with it.
     */
    public void setVal(STShd val)
    {
        this.val = val;
    }

    public void setColor(ST_HexColor val)
    {
        this.color = val;
    }

    public void setThemeColor(STThemeColor val)
    {
        this.themeColor = val;
    }

    public void setThemeTint(byte[] val)
    {
        this.themeTint = val;
    }

    public void setThemeShade(byte[] val)
    {
        this.themeShade = val;
    }

    public void setFill(ST_HexColor val)
    {
        this.fill = val;
    }

    public void setThemeFill(STThemeColor val)
    {
        this.themeFill = val;
    }

    public void setThemeFillTint(byte[] val)
    {
        this.themeFillTint = val;
    }

    public void setThemeFillShade(byte[] val)
    {
        this.themeFillShade = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
    {
        // Each lookup passes the bare attribute name. A null result skips that attribute and
        // leaves its field as it was rather than clearing it.
        String attrVal = getValue(atts, "color");
        if (null != attrVal)
        {
            setColor(ST_HexColor.fromValue(attrVal));            
        }
        attrVal = getValue(atts, "fill");
        if (null != attrVal)
        {
            setFill(ST_HexColor.fromValue(attrVal));            
        }
        attrVal = getValue(atts, "themeColor");
        if (null != attrVal)
        {
            setThemeColor(STThemeColor.fromValue(attrVal));            
        }
        attrVal = getValue(atts, "themeFill");
        if (null != attrVal)
        {
            setThemeFill(STThemeColor.fromValue(attrVal));            
        }
        // The four tint and shade values are kept as the raw bytes returned by getHexBinary, not
        // turned into numbers. The order of these lookups does not matter because each attribute
        // is independent of the others.
        attrVal = getValue(atts, "themeFillShade");
        if (null != attrVal)
        {
            setThemeFillShade(getHexBinary(attrVal));            
        }
        attrVal = getValue(atts, "themeFillTint");
        if (null != attrVal)
        {
            setThemeFillTint(getHexBinary(attrVal));            
        }
        attrVal = getValue(atts, "themeShade");
        if (null != attrVal)
        {
            setThemeShade(getHexBinary(attrVal));            
        }
        attrVal = getValue(atts, "themeTint");
        if (null != attrVal)
        {
            setThemeTint(getHexBinary(attrVal));            
        }
        attrVal = getValue(atts, "val");
        if (null != attrVal)
        {
            setVal(STShd.fromValue(attrVal));            
        }
        // Base handling runs last, after every attribute present on the tag has been stored in its
        // field.
        super.startElement(uri, localName, qName, atts);
    }
}
