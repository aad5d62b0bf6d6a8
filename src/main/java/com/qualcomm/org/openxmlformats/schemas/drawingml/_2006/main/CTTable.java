package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a table's properties, grid and rows.
 */
public  class CTTable extends ElementHandlerDefault
{
    public CTTableProperties tblPr;
    public CTTableGrid tblGrid;
    /**
     * Null until the first row is attached. Rows are appended in the order attachChild receives
     * them, so every row is kept.
     */
    public List<CTTableRow> tr;

    public CTTable(int namespaceID, ElementNames name)
    {
        super(namespaceID, name);
    }

//========================================================================
//  METHOD:   setTblGrid
//
//  Purpose:  This method sets the value of the tblGrid member variable.
//========================================================================

    public void setTblGrid(CTTableGrid val)
    {
        this.tblGrid = val;
    }

//========================================================================
//  METHOD:   setTblPr
//
//  Purpose:  This method sets the value of the tblPr member variable.
//========================================================================

    public void setTblPr(CTTableProperties val)
    {
        this.tblPr = val;
    }

    // Appends a table row, creating the list on first use.
    public void setTr(CTTableRow val)
    {
        if (tr == null)
        {
            tr = new ArrayList<CTTableRow>();
        }
        tr.add(val);
    }





    public void attachChild(IElementHandler child)
    {
        int namespace = ((ElementHandlerDefault)child).namespaceId;
        ElementNames name = ((ElementHandlerDefault)child).elementId;
        if (namespace == 0)
        {
            // case labels are ElementNames ordinals
            switch (name.ordinal())
            {
                // A second tblGrid or tblPr replaces the first, whereas every tr is appended.
                case 2524:
                    setTblGrid((CTTableGrid)child);
                    return;
                case 2531:
                    setTblPr((CTTableProperties)child);
                    return;
                case 2659:
                    setTr((CTTableRow)child);
                    return;
            }
        }
        super.attachChild(child);
    }



}
