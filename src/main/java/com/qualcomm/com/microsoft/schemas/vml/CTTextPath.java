package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Java content class for CT_TextPath complex type.
 * 
 */
public class CTTextPath extends ElementHandlerDefault {
    public STTrueFalse fitpath;
    public STTrueFalse fitshape;
    public String id;
    public STTrueFalse on;
    public String string;
    public String style;
    public STTrueFalse trim;
    public STTrueFalse xscale;

    public CTTextPath(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Sets the value of the fitpath property.
     * 
     */
    public void setFitpath(STTrueFalse val) {
        this.fitpath = val;
    }

    /**
     * Sets the value of the fitshape property.
     * 
     */
    public void setFitshape(STTrueFalse val) {
        this.fitshape = val;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(String val) {
        this.id = val;
    }

    /**
     * Sets the value of the on property.
     * 
     */
    public void setOn(STTrueFalse val) {
        this.on = val;
    }

    /**
     * Sets the value of the string property.
     * 
     */
    public void setString(String val) {
        this.string = val;
    }

    /**
     * Sets the value of the style property.
     * 
     */
    public void setStyle(String val) {
        this.style = val;
    }

    /**
     * Sets the value of the trim property.
     * 
     */
    public void setTrim(STTrueFalse val) {
        this.trim = val;
    }

    /**
     * Sets the value of the xscale property.
     * 
     */
    public void setXscale(STTrueFalse val) {
        this.xscale = val;
    }

    /**
     * Reads the text path attributes before delegating to the superclass. Boolean attributes go
     * through STTrueFalse.fromValue, so an unrecognised value throws and stops processing of the
     * element.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException {
        String attrVal;
        if ((attrVal = getValue(atts, "fitpath")) != null)
            setFitpath(STTrueFalse.fromValue(attrVal));
        if ((attrVal = getValue(atts, "fitshape")) != null)
            setFitshape(STTrueFalse.fromValue(attrVal));
        // Unlike CTStroke, this looks up id without a namespace, so nothing here keeps a
        // relationships id apart from a plain one.
        if ((attrVal = getValue(atts, "id")) != null)
            setId(attrVal);
        if ((attrVal = getValue(atts, "on")) != null)
            setOn(STTrueFalse.fromValue(attrVal));
        // The text to lay along the path is kept exactly as written, with no trimming or parsing.
        if ((attrVal = getValue(atts, "string")) != null)
            setString(attrVal);
        if ((attrVal = getValue(atts, "style")) != null)
            setStyle(attrVal);
        if ((attrVal = getValue(atts, "trim")) != null)
            setTrim(STTrueFalse.fromValue(attrVal));
        if ((attrVal = getValue(atts, "xscale")) != null)
            setXscale(STTrueFalse.fromValue(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

}
