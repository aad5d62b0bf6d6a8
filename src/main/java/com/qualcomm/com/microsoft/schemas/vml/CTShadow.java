/*
 * Turns the start-tag attributes of one VML element into public fields and then passes the start
 * event to the base class. Two attributes, obscured and on, are converted through
 * STTrueFalse.fromValue, and type through STShadowType.fromValue. All other attributes are stored
 * as their raw text. The class does not override attachChild, so child elements receive only the
 * base class's handling.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A XML complex type.
 */
@SuppressWarnings("all")
public class CTShadow extends ElementHandlerDefault
{
    /**
     * Attribute color
     */
    public String color;
    public void setColor(String val)
    {
        color = val;
    }

    /**
     * Attribute color2
     */
    public String color2;
    public void setColor2(String val)
    {
        color2 = val;
    }

    /**
     * Attribute id
     */
    public String id;
    public void setId(String val)
    {
        id = val;
    }

    /**
     * Attribute matrix
     */
    public String matrix;
    public void setMatrix(String val)
    {
        matrix = val;
    }

    /**
     * Attribute obscured
     */
    public STTrueFalse obscured;
    public void setObscured(STTrueFalse val)
    {
        obscured = val;
    }

    /**
     * Attribute offset
     */
    public String offset;
    /**
     * offset, offset2, matrix and origin are kept as raw text; any coordinate or number inside
     * them is not parsed here.
     */
    public void setOffset(String val)
    {
        offset = val;
    }

    /**
     * Attribute offset2
     */
    public String offset2;
    public void setOffset2(String val)
    {
        offset2 = val;
    }

    /**
     * Attribute on
     */
    public STTrueFalse on;
    public void setOn(STTrueFalse val)
    {
        on = val;
    }

    /**
     * Attribute opacity
     */
    public String opacity;
    public void setOpacity(String val)
    {
        opacity = val;
    }

    /**
     * Attribute origin
     */
    public String origin;
    public void setOrigin(String val)
    {
        origin = val;
    }

    /**
     * Attribute type
     */
    public STShadowType type;
    public void setType(STShadowType val)
    {
        type = val;
    }

    /**
     * Both values are passed unchanged to the base constructor, which a parent uses to recognise
     * this handler.
     */
    public CTShadow(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Start element dispatcher.
     *
     * @param uri       document namespace URI
     * @param localName document element
     * @param qName     document prefixed element name
     * @param atts      stored element attributes
     * @throws SAXException passed exception
     */
    @Override
    public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
    {
        // Each block stores an attribute only when the lookup returns non-null. Missing attributes
        // leave their fields as they were: null on a fresh instance.
        String attrVal;

        attrVal = getValue(atts, "color");
        if (attrVal != null) {
            setColor(attrVal);
        }

        attrVal = getValue(atts, "color2");
        if (attrVal != null) {
            setColor2(attrVal);
        }

        attrVal = getValue(atts, "id");
        if (attrVal != null) {
            setId(attrVal);
        }

        attrVal = getValue(atts, "matrix");
        if (attrVal != null) {
            setMatrix(attrVal);
        }

        attrVal = getValue(atts, "obscured");
        if (attrVal != null) {
            // If fromValue throws on unrecognised text, the later attributes and
            // super.startElement are skipped.
            setObscured(STTrueFalse.fromValue(attrVal));
        }

        attrVal = getValue(atts, "offset");
        if (attrVal != null) {
            setOffset(attrVal);
        }

        attrVal = getValue(atts, "offset2");
        if (attrVal != null) {
            setOffset2(attrVal);
        }

        attrVal = getValue(atts, "on");
        if (attrVal != null) {
            setOn(STTrueFalse.fromValue(attrVal));
        }

        attrVal = getValue(atts, "opacity");
        if (attrVal != null) {
            setOpacity(attrVal);
        }

        attrVal = getValue(atts, "origin");
        if (attrVal != null) {
            setOrigin(attrVal);
        }

        attrVal = getValue(atts, "type");
        if (attrVal != null) {
            // STShadowType is used from this package without an import. Its fromValue decides
            // which type literals are accepted.
            setType(STShadowType.fromValue(attrVal));
        }

        // Called last, so the base class runs after all fields are set.
        super.startElement(uri, localName, qName, atts);
    }
}
