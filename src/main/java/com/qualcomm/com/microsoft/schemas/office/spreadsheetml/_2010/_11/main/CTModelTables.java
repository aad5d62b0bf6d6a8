/*
 * Collects child element handlers into a list while an XML element is read through SAX callbacks.
 * attachChild looks at each child handler it receives: one with namespaceId 61 and element ordinal
 * 1697 is appended to modelTable as a CTModelTable, and every other child is passed to the base
 * class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * CT_ModelTables
 */
public class CTModelTables extends ElementHandlerDefault
{
    /**
     * Null until the first matching child is attached, so readers must check for null before
     * iterating.
     */
    public List<CTModelTable> modelTable;

    public CTModelTables(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Appends rather than replaces, so two matching children give a list of size two, kept in
     * arrival order.
     */
    public void setModelTable(CTModelTable val)
    {
        if (modelTable == null)
        {
            modelTable = new ArrayList<CTModelTable>();
        }
        modelTable.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 61)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 1697:
                    setModelTable((CTModelTable) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
