/*
 * Collects the settings of a data bar element during SAX parsing. startElement converts nine
 * optional attributes: five booleans through getBoolean, the two lengths through getLong and the
 * two enumerations through their fromValue methods. Each field stays null when its attribute is
 * missing. attachChild then receives finished child handlers under namespace id 60, routes five
 * color children into separate CTColor fields and cfvo children into a list, and sends anything
 * else to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataBar extends ElementHandlerDefault
{
    /**
     * All five color fields share the CTColor type, so only the element ordinal checked in
     * attachChild decides which field a color child lands in.
     */
    public CTColor axisColor;
    public CTColor borderColor;
    /**
     * Created on the first cfvo child and filled in document order; null when no such child
     * arrived.
     */
    public List<CTCfvo> cfvo;
    public CTColor fillColor;
    public CTColor negativeBorderColor;
    public CTColor negativeFillColor;
    public STDataBarAxisPosition axisPosition;
    public Boolean border;
    public STDataBarDirection direction;
    public Boolean gradient;
    /**
     * Long rather than long, so an absent attribute stays null instead of becoming 0.
     */
    public Long maxLength;
    public Long minLength;
    public Boolean negativeBarBorderColorSameAsPositive;
    public Boolean negativeBarColorSameAsPositive;
    public Boolean showValue;

    public CTDataBar(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setAxisColor(CTColor val)
    {
        this.axisColor = val;
    }
    public void setBorderColor(CTColor val)
    {
        this.borderColor = val;
    }
    public void setCfvo(CTCfvo val)
    {
        if(this.cfvo == null)
        {
            this.cfvo = new ArrayList<CTCfvo>();
        }
        this.cfvo.add(val);
    }
    public void setFillColor(CTColor val)
    {
        this.fillColor = val;
    }
    public void setNegativeBorderColor(CTColor val)
    {
        this.negativeBorderColor = val;
    }
    public void setNegativeFillColor(CTColor val)
    {
        this.negativeFillColor = val;
    }
    public void setAxisPosition(STDataBarAxisPosition val)
    {
        this.axisPosition = val;
    }
    public void setBorder(Boolean val)
    {
        this.border = val;
    }
    public void setDirection(STDataBarDirection val)
    {
        this.direction = val;
    }
    public void setGradient(Boolean val)
    {
        this.gradient = val;
    }
    public void setMaxLength(Long val)
    {
        this.maxLength = val;
    }
    public void setMinLength(Long val)
    {
        this.minLength = val;
    }
    public void setNegativeBarBorderColorSameAsPositive(Boolean val)
    {
        this.negativeBarBorderColorSameAsPositive = val;
    }
    public void setNegativeBarColorSameAsPositive(Boolean val)
    {
        this.negativeBarColorSameAsPositive = val;
    }
    public void setShowValue(Boolean val)
    {
        this.showValue = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // Each attribute is checked on its own, and no setter reads another field, so the order of
        // these reads does not change the result.
        String attrVal;
        attrVal = getValue(atts, "axisPosition");
        if(attrVal != null) setAxisPosition(STDataBarAxisPosition.fromValue(attrVal));
        attrVal = getValue(atts, "border");
        if(attrVal != null) setBorder(getBoolean(attrVal));
        attrVal = getValue(atts, "direction");
        if(attrVal != null) setDirection(STDataBarDirection.fromValue(attrVal));
        attrVal = getValue(atts, "gradient");
        if(attrVal != null) setGradient(getBoolean(attrVal));
        attrVal = getValue(atts, "maxLength");
        if(attrVal != null) setMaxLength(getLong(attrVal));
        attrVal = getValue(atts, "minLength");
        if(attrVal != null) setMinLength(getLong(attrVal));
        attrVal = getValue(atts, "negativeBarBorderColorSameAsPositive");
        if(attrVal != null) setNegativeBarBorderColorSameAsPositive(getBoolean(attrVal));
        attrVal = getValue(atts, "negativeBarColorSameAsPositive");
        if(attrVal != null) setNegativeBarColorSameAsPositive(getBoolean(attrVal));
        attrVal = getValue(atts, "showValue");
        if(attrVal != null) setShowValue(getBoolean(attrVal));
        // The base class runs only after all nine attributes are stored.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        switch(((ElementHandlerDefault)eh).namespaceId)
        {
            case 60:
                // Ordinals 1734 and 1735 sit next to each other but feed different fields, so a
                // shift in the ElementNames order would swap the negative border and fill colors
                // without any compile error. Example: ordinal 697 appends to cfvo, while a
                // repeated ordinal 485 overwrites axisColor with the later child.
                switch(((ElementHandlerDefault)eh).elementId.ordinal())
                {
                    case 485:
                        setAxisColor((CTColor)eh);
                        return;
                    case 584:
                        setBorderColor((CTColor)eh);
                        return;
                    case 697:
                        setCfvo((CTCfvo)eh);
                        return;
                    case 1203:
                        setFillColor((CTColor)eh);
                        return;
                    case 1734:
                        setNegativeBorderColor((CTColor)eh);
                        return;
                    case 1735:
                        setNegativeFillColor((CTColor)eh);
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }
}
