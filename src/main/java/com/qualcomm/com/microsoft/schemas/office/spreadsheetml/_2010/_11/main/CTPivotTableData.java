/*
 * Gathers a table's cacheId, columnCount and rowCount attributes and the rows under it. When the
 * start tag is read, the three attributes are parsed into long fields. attachChild then appends
 * each CTPivotRow child (namespace 61, ordinal 1946) to pivotRow, and each CTPivotRow in turn
 * collects its own cells. rowCount and columnCount are stored as read and never checked against
 * the size of pivotRow or the cell count of any row.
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
 * CT_PivotTableData
 */
public class CTPivotTableData extends ElementHandlerDefault
{
    /**
     * Null until the first row child arrives; the order matches the order of attachChild calls.
     */
    public List<CTPivotRow> pivotRow;
    /**
     * All three counts are primitive longs, so a missing attribute reads as 0.
     */
    public long cacheId;
    public long columnCount;
    public long rowCount;

    public CTPivotTableData(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setPivotRow(CTPivotRow val)
    {
        if (pivotRow == null)
        {
            pivotRow = new ArrayList<CTPivotRow>();
        }
        pivotRow.add(val);
    }

    public void setCacheId(long val)
    {
        cacheId = val;
    }

    public void setColumnCount(long val)
    {
        columnCount = val;
    }

    public void setRowCount(long val)
    {
        rowCount = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "cacheId");
        if (attrVal != null)
            setCacheId(getlong(attrVal));
        attrVal = getValue(atts, "columnCount");
        if (attrVal != null)
            setColumnCount(getlong(attrVal));
        attrVal = getValue(atts, "rowCount");
        if (attrVal != null)
            setRowCount(getlong(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 61)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                // Any other ordinal in namespace 61 falls through to super.attachChild.
                case 1946:
                    setPivotRow((CTPivotRow) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
