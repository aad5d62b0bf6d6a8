/*
 * Gathers every pivot table entry of a slicer cache into one list, in the order the parser
 * attaches them. attachChild recognises the pivot table ordinal in namespace id 60 and appends
 * that handler; other children go to the inherited attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * slicerCachePivotTables 
 * SlicerCache Pivot Table
 */
public class CTSlicerCachePivotTables extends ElementHandlerDefault 
{
    /**
     * Created lazily, so it stays null, not empty, when no pivot table child is attached.
     */
    public List<CTSlicerCachePivotTable> pivotTable;


    public CTSlicerCachePivotTables(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }

    public void setPivotTable(CTSlicerCachePivotTable val)
    {
        if(pivotTable == null)
                pivotTable = new ArrayList<>();
        
        pivotTable.add(val);
    }    

    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault)eh).namespaceId == 60)
        {
            switch(((ElementHandlerDefault)eh).elementId.ordinal())
            {
                case 1949 : setPivotTable((CTSlicerCachePivotTable)eh);return;
                default:break;
            }
        }
        super.attachChild(eh);
    } 
}
