/*
 * Captures the fourteen attributes of one reflection-effect element into fields, then lets
 * ElementHandlerDefault handle the start event. Each attribute is read on its own. When present it
 * is converted by a base-class helper or by STRectAlignment.fromValue, or kept as raw text; when
 * absent its field is left alone. The class routes no child elements of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTReflectionEffect extends ElementHandlerDefault
{
    /**
     * All fields use boxed or reference types, so null means the attribute was not on the element.
     * This differs from the primitive longs in CTRatio, where absence reads as 0.
     */
    public STRectAlignment algn;
    public Long blurRad;
    public Integer dir;
    public Long dist;
    public String endA;
    public String endPos;
    public Integer fadeDir;
    public Integer kx;
    public Integer ky;
    public Boolean rotWithShape;
    public String stA;
    public String stPos;
    public String sx;
    public String sy;

    public CTReflectionEffect(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setAlgn(STRectAlignment val)
    {
        algn = val;
    }

    public void setBlurRad(Long val)
    {
        blurRad = val;
    }

    public void setDir(Integer val)
    {
        dir = val;
    }

    public void setDist(Long val)
    {
        dist = val;
    }

    public void setEndA(String val)
    {
        endA = val;
    }

    public void setEndPos(String val)
    {
        endPos = val;
    }

    public void setFadeDir(Integer val)
    {
        fadeDir = val;
    }

    public void setKx(Integer val)
    {
        kx = val;
    }

    public void setKy(Integer val)
    {
        ky = val;
    }

    public void setRotWithShape(Boolean val)
    {
        rotWithShape = val;
    }

    public void setStA(String val)
    {
        stA = val;
    }

    public void setStPos(String val)
    {
        stPos = val;
    }

    public void setSx(String val)
    {
        sx = val;
    }

    public void setSy(String val)
    {
        sy = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attVal;

        attVal = getValue(atts, "algn");
        if (attVal != null)
        {
            // The raw text is mapped to an STRectAlignment value, and how unrecognised text is
            // handled depends on fromValue.
            setAlgn(STRectAlignment.fromValue(attVal));
        }

        attVal = getValue(atts, "blurRad");
        if (attVal != null)
        {
            // blurRad and dist go through getLong into Long fields, while dir, fadeDir, kx and ky
            // go through getInteger into Integer fields.
            setBlurRad(getLong(attVal));
        }

        attVal = getValue(atts, "dir");
        if (attVal != null)
        {
            setDir(getInteger(attVal));
        }

        attVal = getValue(atts, "dist");
        if (attVal != null)
        {
            setDist(getLong(attVal));
        }

        attVal = getValue(atts, "endA");
        if (attVal != null)
        {
            // endA, endPos, stA, stPos, sx and sy are stored as the attribute text with no
            // parsing. Any numeric meaning must be worked out by whoever reads these fields.
            setEndA(attVal);
        }

        attVal = getValue(atts, "endPos");
        if (attVal != null)
        {
            setEndPos(attVal);
        }

        attVal = getValue(atts, "fadeDir");
        if (attVal != null)
        {
            setFadeDir(getInteger(attVal));
        }

        attVal = getValue(atts, "kx");
        if (attVal != null)
        {
            setKx(getInteger(attVal));
        }

        attVal = getValue(atts, "ky");
        if (attVal != null)
        {
            setKy(getInteger(attVal));
        }

        attVal = getValue(atts, "rotWithShape");
        if (attVal != null)
        {
            // getBoolean turns the attribute text into the Boolean kept in rotWithShape.
            setRotWithShape(getBoolean(attVal));
        }

        attVal = getValue(atts, "stA");
        if (attVal != null)
        {
            setStA(attVal);
        }

        attVal = getValue(atts, "stPos");
        if (attVal != null)
        {
            setStPos(attVal);
        }

        attVal = getValue(atts, "sx");
        if (attVal != null)
        {
            setSx(attVal);
        }

        attVal = getValue(atts, "sy");
        if (attVal != null)
        {
            setSy(attVal);
        }

        // Called last, after every present attribute has been stored.
        super.startElement(uri, localName, qName, atts);
    }
}
