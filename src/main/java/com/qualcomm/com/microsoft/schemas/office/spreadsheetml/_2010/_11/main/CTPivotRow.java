/*
 * Builds one row object from an element. startElement reads the count and r attributes.
 * attachChild appends each child in namespace 61 with element ordinal 624 to the list c as a
 * CTPivotValueCell and passes children that do not match to the base class. The count value is
 * stored as given and is never compared with the size of c.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PivotRow
 */
public class CTPivotRow extends ElementHandlerDefault
{
    /**
     * Created lazily, so it is null for a row with no matching children; entries stay in the order
     * attachChild received them.
     */
    public List<CTPivotValueCell> c;
    /**
     * Primitive, so it defaults to 0, whereas r is a Long and stays null when its attribute is
     * absent.
     */
    public long count;
    public Long r;

    public CTPivotRow(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Appends, so each call adds one entry.
     */
    public void setC(CTPivotValueCell val)
    {
        if (c == null)
        {
            c = new ArrayList<CTPivotValueCell>();
        }
        c.add(val);
    }

    public void setCount(long val)
    {
        count = val;
    }

    public void setR(Long val)
    {
        r = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "count");
        if (attrVal != null)
            setCount(getlong(attrVal));
        attrVal = getValue(atts, "r");
        if (attrVal != null)
            setR(getLong(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 61)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 624:
                    setC((CTPivotValueCell) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
