/*
 * Reads nine optional attributes of its element into nullable fields before continuing with the
 * inherited start handling. allowPng, css, longFileNames, thicket and vml become Boolean through
 * getBoolean, and codePage and dpi become Long through getLong. targetScreenSize becomes an
 * STTargetScreenSize, and characterSet stays a raw string. There is no attachChild override, so
 * any children are left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWebPublishing extends ElementHandlerDefault
{
    // data
    public Boolean allowPng;
    public String characterSet;
    /**
     * codePage uses the Long wrapper rather than a primitive, so null marks an absent attribute;
     * the same holds for dpi.
     */
    public Long codePage;
    public Boolean css;
    public Long dpi;
    public Boolean longFileNames;
    /**
     * Null unless the attribute is present; the mapping from string to constant belongs to
     * STTargetScreenSize.fromValue.
     */
    public STTargetScreenSize targetScreenSize;
    public Boolean thicket;
    public Boolean vml;


    // constructor
    public CTWebPublishing(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setAllowPng(Boolean val)
    {
        this.allowPng = val;
    }

    public void setCharacterSet(String val)
    {
        this.characterSet = val;
    }

    public void setCodePage(Long val)
    {
        this.codePage = val;
    }

    public void setCss(Boolean val)
    {
        this.css = val;
    }

    public void setDpi(Long val)
    {
        this.dpi = val;
    }

    public void setLongFileNames(Boolean val)
    {
        this.longFileNames = val;
    }

    public void setTargetScreenSize(STTargetScreenSize val)
    {
        this.targetScreenSize = val;
    }

    public void setThicket(Boolean val)
    {
        this.thicket = val;
    }

    public void setVml(Boolean val)
    {
        this.vml = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrValString;

        // Each attribute is looked up and stored independently, so a missing one leaves only its
        // own field null.
        attrValString = getValue(atts, "allowPng");

        if(attrValString != null)
        {
            setAllowPng(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "characterSet");

        if(attrValString != null)
        {
            // characterSet is the only attribute kept as unparsed text.
            setCharacterSet(attrValString);
        }
        attrValString = getValue(atts, "codePage");

        if(attrValString != null)
        {
            setCodePage(getLong(attrValString));
        }
        attrValString = getValue(atts, "css");

        if(attrValString != null)
        {
            setCss(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "dpi");

        if(attrValString != null)
        {
            setDpi(getLong(attrValString));
        }
        attrValString = getValue(atts, "longFileNames");

        if(attrValString != null)
        {
            setLongFileNames(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "targetScreenSize");

        if(attrValString != null)
        {
            setTargetScreenSize(STTargetScreenSize.fromValue(attrValString));
        }
        attrValString = getValue(atts, "thicket");

        if(attrValString != null)
        {
            setThicket(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "vml");

        if(attrValString != null)
        {
            setVml(getBoolean(attrValString));
        }

        // This is called after all nine attributes are stored, so the fields are set when the base
        // start logic runs.
        super.startElement(uri, localName, qName, atts);
    }
}
