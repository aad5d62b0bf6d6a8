/*
 * Gathers child CTPivotTableReference handlers into a list. attachChild checks for namespace 61
 * and element ordinal 1952, appends each match, and forwards every other child to the base class.
 * No attributes of the element itself are read here.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * CT_PivotTableReferences
 */
public class CTPivotTableReferences extends ElementHandlerDefault
{
    /**
     * Null when no matching child was attached, so readers must check before iterating; each match
     * is appended in arrival order.
     */
    public List<CTPivotTableReference> pivotTableReference;

    public CTPivotTableReferences(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setPivotTableReference(CTPivotTableReference val)
    {
        if (pivotTableReference == null)
        {
            pivotTableReference = new ArrayList<CTPivotTableReference>();
        }
        pivotTableReference.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 61)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 1952:
                    setPivotTableReference((CTPivotTableReference) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
