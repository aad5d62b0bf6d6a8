/*
 * Reads a count attribute and collects CTServerFormat children, a type from the 2006 spreadsheetml
 * package, into a list. startElement stores count before the base class sees the tag. attachChild
 * appends each child in namespace 61 with ordinal 2233 and passes the rest on. count is kept as
 * declared and not reconciled with the list: count=3 with two children leaves count at 3 and a
 * list of size 2.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTServerFormat;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PivotTableServerFormats
 */
public class CTPivotTableServerFormats extends ElementHandlerDefault
{
    /**
     * Created lazily, so it is null if no matching child arrived.
     */
    public List<CTServerFormat> serverFormat;
    /**
     * Left at 0 when the attribute is absent.
     */
    public long count;

    public CTPivotTableServerFormats(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setServerFormat(CTServerFormat val)
    {
        if (serverFormat == null)
        {
            serverFormat = new ArrayList<CTServerFormat>();
        }
        serverFormat.add(val);
    }

    public void setCount(long val)
    {
        count = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "count");
        if (attrVal != null)
            setCount(getlong(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 61)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 2233:
                    setServerFormat((CTServerFormat) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
