/*
 * Collects the column handlers of a table's column list. attachChild appends each child with
 * namespace id 28 and ordinal 2496 to tableColumn, and startElement records the count attribute.
 * CTTable receives the finished object through its own attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableColumns extends ElementHandlerDefault
{
    public CTTableColumns(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);
    } 

    /**
     * Created on the first column, so it stays null for an element with no columns; entries keep
     * the order in which attachChild delivered them.
     */
    public List<CTTableColumn> tableColumn;
    /**
     * Stored as read, and never compared here with tableColumn.size().
     */
    public Long count;

    public void setTableColumn(CTTableColumn val)
    {
        if(null == tableColumn)
        {
            tableColumn = new ArrayList<>();
        }
        this.tableColumn.add(val);
    } 
    public void setCount(Long val)
    {
        this.count = val;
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
            case 2496:
                setTableColumn((CTTableColumn) eh);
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
