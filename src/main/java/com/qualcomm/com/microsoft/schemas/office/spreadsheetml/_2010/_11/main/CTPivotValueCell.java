/*
 * Models one cell. The attributes i and t come from the start tag, and two kinds of child elements
 * fill v and x. For the child with ordinal 2748 only its getCDATA text is kept, so v is a String
 * rather than a handler. The child with ordinal 2838 is kept whole as a CTPivotValueCellExtra.
 * CTPivotRow collects these cells into its list c.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PivotValueCell
 */
public class CTPivotValueCell extends ElementHandlerDefault
{
    public String v;
    public CTPivotValueCellExtra x;
    /**
     * A Long filled through getLong; it stays null when the attribute is absent.
     */
    public Long i;
    /**
     * Set from STSXVCellType.fromValue applied to the raw attribute text; null when the attribute
     * is absent.
     */
    public STSXVCellType t;

    public CTPivotValueCell(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setV(String val)
    {
        v = val;
    }

    public void setX(CTPivotValueCellExtra val)
    {
        x = val;
    }

    public void setI(Long val)
    {
        i = val;
    }

    public void setT(STSXVCellType val)
    {
        t = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "i");
        if (attrVal != null)
            setI(getLong(attrVal));
        attrVal = getValue(atts, "t");
        if (attrVal != null)
            setT(STSXVCellType.fromValue(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 61)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 2748:
                    // A later matching child overwrites v; the child handler itself is not
                    // retained, only its text.
                    setV(((ElementHandlerDefault) eh).getCDATA());
                    return;
                case 2838:
                    setX((CTPivotValueCellExtra) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
