/*
 * Reads seven optional attributes of one element in a fixed order and stores each in its own field
 * before handing the start tag to the base class. Four fields are Booleans, in is a Long, and bc
 * and fc hold the byte arrays returned by getHexBinary. attachChild is not overridden, so child
 * elements are left entirely to the inherited behaviour.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PivotValueCellExtra
 */
public class CTPivotValueCellExtra extends ElementHandlerDefault
{
    /**
     * Every field uses a wrapper or array type, so each stays null when its attribute is missing.
     */
    public Boolean b;
    /**
     * Holds the array returned by getHexBinary for the attribute text; fc is filled the same way.
     */
    public byte[] bc;
    public byte[] fc;
    public Boolean i;
    public Long in;
    public Boolean st;
    public Boolean un;

    public CTPivotValueCellExtra(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setB(Boolean val)
    {
        b = val;
    }

    public void setBc(byte[] val)
    {
        bc = val;
    }

    public void setFc(byte[] val)
    {
        fc = val;
    }

    public void setI(Boolean val)
    {
        i = val;
    }

    public void setIn(Long val)
    {
        in = val;
    }

    public void setSt(Boolean val)
    {
        st = val;
    }

    public void setUn(Boolean val)
    {
        un = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        // Each attribute is checked independently, and a missing one leaves its field untouched
        // rather than clearing it.
        attrVal = getValue(atts, "b");
        if (attrVal != null)
            setB(getBoolean(attrVal));
        attrVal = getValue(atts, "bc");
        if (attrVal != null)
            setBc(getHexBinary(attrVal));
        attrVal = getValue(atts, "fc");
        if (attrVal != null)
            setFc(getHexBinary(attrVal));
        attrVal = getValue(atts, "i");
        if (attrVal != null)
            setI(getBoolean(attrVal));
        attrVal = getValue(atts, "in");
        if (attrVal != null)
            setIn(getLong(attrVal));
        attrVal = getValue(atts, "st");
        if (attrVal != null)
            setSt(getBoolean(attrVal));
        attrVal = getValue(atts, "un");
        if (attrVal != null)
            setUn(getBoolean(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
}
