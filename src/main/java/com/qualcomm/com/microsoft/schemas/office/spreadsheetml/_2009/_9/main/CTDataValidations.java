/*
 * Collects the list of data validation rules plus four container attributes. startElement parses
 * count, xWindow and yWindow with getLong and disablePrompts with getBoolean. attachChild appends
 * each child with namespace id 60 and ordinal 938 to the dataValidation list in document order and
 * hands any other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataValidations extends ElementHandlerDefault
{
    /**
     * Null until the first rule arrives; entries stay in document order.
     */
    public List<CTDataValidation> dataValidation;

    /**
     * count is stored as read and is never compared with the list size, so the two can differ.
     */
    public Long count;
    public Boolean disablePrompts;
    /**
     * Boxed so that a missing window coordinate stays null instead of 0.
     */
    public Long xWindow;
    public Long yWindow;

    public CTDataValidations(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setDataValidation(CTDataValidation val)
    {
        if(this.dataValidation == null)
        {
            this.dataValidation = new ArrayList<CTDataValidation>();
        }
        this.dataValidation.add(val);
    }
    public void setCount(Long val)
    {
        this.count = val;
    }
    public void setDisablePrompts(Boolean val)
    {
        this.disablePrompts = val;
    }
    public void setXWindow(Long val)
    {
        this.xWindow = val;
    }
    public void setYWindow(Long val)
    {
        this.yWindow = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "count");
        if(attrVal != null) setCount(getLong(attrVal));
        attrVal = getValue(atts, "disablePrompts");
        if(attrVal != null) setDisablePrompts(getBoolean(attrVal));
        attrVal = getValue(atts, "xWindow");
        if(attrVal != null) setXWindow(getLong(attrVal));
        attrVal = getValue(atts, "yWindow");
        if(attrVal != null) setYWindow(getLong(attrVal));
        // The base class receives the element only after all four attributes are stored.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        switch(((ElementHandlerDefault)eh).namespaceId)
        {
            case 60:
                switch(((ElementHandlerDefault)eh).elementId.ordinal())
                {
                    // A child with ordinal 938 under any namespace other than 60 is not appended;
                    // it goes to super.attachChild.
                    case 938:
                        setDataValidation((CTDataValidation)eh);
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }
}
