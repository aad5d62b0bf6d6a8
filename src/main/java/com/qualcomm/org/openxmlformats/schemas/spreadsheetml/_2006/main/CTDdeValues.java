/*
 * Parses one element whose cols and rows attributes are both converted to Long, and collects its
 * CTDdeValue children. Unlike its neighbours it overrides createChild as well as attachChild.
 * createChild builds a CTDdeValue for namespace 28 with ordinal 2755, and attachChild casts and
 * appends children that match that same pair, so the two switches must stay in step.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDdeValues extends ElementHandlerDefault
{
    /**
     * This list is created lazily by setValue, and null means no matching child was attached.
     * Nothing here checks the number of entries against rows or cols.
     */
    public List<CTDdeValue> _value;
    public Long cols;
    public Long rows;

    public CTDdeValues(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setValue(CTDdeValue data)
    {
        if (_value == null)
        {
            _value = new ArrayList();
        }
        _value.add(data);
    }

    public void setCols(Long data)
    {
        cols = data;
    }

    public void setRows(Long data)
    {
        rows = data;
    }

    public void startElement(String uri, String lName, String qName, Attributes attr) throws SAXException
    {
        String attStr = getValue(attr, "cols");
        if (attStr != null)
        {
            setCols(getLong(attStr));
        }
        attStr = getValue(attr, "rows");
        if (attStr != null)
        {
            setRows(getLong(attStr));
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
            case 2755:
                setValue((CTDdeValue)eh);
                return;
            }
        }
        super.attachChild(eh);
    }

    public IElementHandler createChild(int uri, ElementNames tagKey)
    {
        switch (uri)
        {
        case 28:
            switch (tagKey.ordinal())
            {
            case 2755:
                // The handler is built with namespace 28 and the caller's tagKey, the same pair
                // attachChild tests for. Every other pair goes to the base createChild.
                return new CTDdeValue(28, tagKey);
            }
        }
        return super.createChild(uri, tagKey);
    }
}
