/*
 * Parses a named table style definition. startElement reads its count, name, pivot and table
 * attributes into fields, and attachChild appends each child with ordinal 2503 in namespace 28 to
 * tableStyleElement. Unlike the single-child setters in CTTable, setTableStyleElement adds to a
 * list, so every style element child is kept in the order it is attached.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableStyle extends ElementHandlerDefault
{
    public CTTableStyle(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);
    } 

    /**
     * Created on first use, so null means no style element children were attached.
     */
    public List<CTTableStyleElement> tableStyleElement;
    /**
     * Stored as read and not checked against the size of the list.
     */
    public Long count;
    public String name;
    /**
     * pivot and table are boxed Booleans, so null tells an absent flag apart from an explicit
     * false.
     */
    public Boolean pivot;
    public Boolean table;

    public void setTableStyleElement(CTTableStyleElement val)
    {
        if(null == tableStyleElement)
        {
            tableStyleElement = new ArrayList<>();
        }
        this.tableStyleElement.add(val);
    } 
    public void setCount(Long val)
    {
        this.count = val;
    } 
    public void setName(String val)
    {
        this.name = val;
    } 
    public void setPivot(Boolean val)
    {
        this.pivot = val;
    } 
    public void setTable(Boolean val)
    {
        this.table = val;
    } 

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "count");
        if(attrVal != null)
        {
            setCount(getLong(attrVal));
        }

        attrVal = getValue(atts, "name");
        if(attrVal != null)
        {
            setName(attrVal);
        }

        attrVal = getValue(atts, "pivot");
        if(attrVal != null)
        {
            setPivot(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "table");
        if(attrVal != null)
        {
            setTable(getBoolean(attrVal));
        }
        // Called last, once all four attributes have been stored.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and ElementNames ordinal
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
            case 2503:
                setTableStyleElement((CTTableStyleElement) eh);
                break;
            default:
                super.attachChild(eh);
                break;
            }
        }
        else
        {
            super.attachChild(eh);
        }
    }
}
