/*
 * Collects the parts of a stock chart element: its line series and axis ids go into lists, and the
 * other recognized children each go into a single field. createChild builds a CTLineSer for each
 * ser element with namespace id 1, and attachChild later receives that handler and appends it, so
 * the cast there holds for series built here. Other children with namespace id 1 are matched by
 * element id, and all remaining children go to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTStockChart extends ElementHandlerDefault
{
    /**
     * ser and axId stay null until their first element is attached, then keep every occurrence in
     * arrival order, including duplicates.
     */
    public List<CTLineSer> ser;
    public CTDLbls dLbls;
    public CTChartLines dropLines;
    public CTChartLines hiLowLines;
    public CTUpDownBars upDownBars;
    public List<CTUnsignedInt> axId;
    public CTExtensionList extLst;

    public CTStockChart(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Creates the list on first use; two axId children with ids 10 and 20 leave axId holding the
     * handler for 10 and then the handler for 20.
     */
    public void setAxId(CTUnsignedInt val)
    {
        if (this.axId == null) this.axId = new ArrayList<CTUnsignedInt>();
        this.axId.add(val);
    }

    public void setDLbls(CTDLbls val)
    {
        this.dLbls = val;
    }

    public void setDropLines(CTChartLines val)
    {
        this.dropLines = val;
    }

    public void setExtLst(CTExtensionList val)
    {
        this.extLst = val;
    }

    public void setHiLowLines(CTChartLines val)
    {
        this.hiLowLines = val;
    }

    /**
     * Appends rather than replaces, so a chart with three ser elements ends with a ser list of
     * size 3.
     */
    public void setSer(CTLineSer val)
    {
        if (this.ser == null) this.ser = new ArrayList<CTLineSer>();
        this.ser.add(val);
    }

    public void setUpDownBars(CTUpDownBars val)
    {
        this.upDownBars = val;
    }

    public void attachChild(IElementHandler child)
    {
        if (((ElementHandlerDefault) child).namespaceId == 1)
        {
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
                case ElementNames.ID_axId:
                    setAxId((CTUnsignedInt) child);
                    return;
                case ElementNames.ID_dLbls:
                    setDLbls((CTDLbls) child);
                    return;
                case ElementNames.ID_dropLines:
                    setDropLines((CTChartLines) child);
                    return;
                case ElementNames.ID_extLst:
                    setExtLst((CTExtensionList) child);
                    return;
                case ElementNames.ID_hiLowLines:
                    setHiLowLines((CTChartLines) child);
                    return;
                case ElementNames.ID_ser:
                    setSer((CTLineSer) child);
                    return;
                case ElementNames.ID_upDownBars:
                    setUpDownBars((CTUpDownBars) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(child);
    }

    /**
     * Called to make the handler for a child element; returning CTLineSer for ser fixes the class
     * that attachChild later casts to.
     */
    public IElementHandler createChild(int namespaceId, ElementNames elementId)
    {
        if (namespaceId == 1)
        {
            switch (elementId.ordinal())
            {
                case ElementNames.ID_ser:
                    return new CTLineSer(
                            1,
                            elementId);
            }
        }
        // Every other element, including those with other namespace ids, gets its handler from the
        // superclass.
        return super.createChild(namespaceId, elementId);
    }

}
