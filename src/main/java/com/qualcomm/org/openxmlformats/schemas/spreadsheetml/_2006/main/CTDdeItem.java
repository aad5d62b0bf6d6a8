/*
 * Reads one element's four attributes into fields when it opens: advise, ole and preferPic as
 * Booleans and name as a string. It also keeps a single CTDdeValues child handler. startElement
 * fills the attributes and then calls the base handler. attachChild recognises the values child by
 * its namespace and element ordinal and passes anything else to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDdeItem extends ElementHandlerDefault
{
    /**
     * This is a single reference, not a list, so each later matching child replaces the earlier
     * one. It stays null when no such child is attached.
     */
    public CTDdeValues values;
    public Boolean advise;
    public String name;
    public Boolean ole;
    public Boolean preferPic;

    public CTDdeItem(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setValues(CTDdeValues data)
    {
        values = data;
    }

    public void setAdvise(Boolean data)
    {
        advise = data;
    }

    public void setName(String data)
    {
        name = data;
    }

    public void setOle(Boolean data)
    {
        ole = data;
    }

    public void setPreferPic(Boolean data)
    {
        preferPic = data;
    }

    public void startElement(String uri, String lName, String qName, Attributes attr) throws SAXException
    {
        String attStr = getValue(attr, "advise");
        if (attStr != null)
        {
            setAdvise(getBoolean(attStr));
        }
        attStr = getValue(attr, "name");
        if (attStr != null)
        {
            setName(attStr);
        }
        attStr = getValue(attr, "ole");
        if (attStr != null)
        {
            setOle(getBoolean(attStr));
        }
        attStr = getValue(attr, "preferPic");
        if (attStr != null)
        {
            setPreferPic(getBoolean(attStr));
        }
        super.startElement(uri, lName, qName, attr);
    }

    public void attachChild(IElementHandler eh)
    {
        switch (((ElementHandlerDefault)eh).namespaceId)
        {
        case 28:
            switch (((ElementHandlerDefault)eh).elementId.ordinal())
            {
            // Only namespace 28 with element ordinal 2758 is claimed. The handler is cast
            // directly, so the framework must build a CTDdeValues for that pair.
            case 2758:
                setValues((CTDdeValues)eh);
                return;
            }
        }
        super.attachChild(eh);
    }
}
