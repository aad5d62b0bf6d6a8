/*
 * Collects the contents of one element into layout, shape properties, a data table, an extension
 * list, and two ordered lists: one for chart-type children and one for axis children. attachChild
 * checks namespace id 1, then switches on the ordinal of the child's element id. Sixteen ordinals
 * feed the chart list, four feed the axis list, four go to single fields, and anything else
 * reaches the base class. Both lists hold entries as ElementHandlerDefault, so readers must
 * inspect each entry's elementId or type to know what it is.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPlotArea
    extends ElementHandlerDefault
{
    /**
     * Mixed list of chart handlers in the order they were attached; null until the first one
     * arrives.
     */
    public List<ElementHandlerDefault> areaChartOrArea3DChartOrLineChart; // element
    public CTDTable dTable; // element
    public CTExtensionList extLst; // element
    public CTLayout layout; // element
    public CTShapeProperties spPr; // element
    /**
     * Axis handlers from ordinals 673, 946, 2228 and 2752, kept in attach order and null until the
     * first one arrives.
     */
    public List<ElementHandlerDefault> valAxOrCatAxOrDateAx; // element

    public CTPlotArea (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    /**
     * Creates the list on first use and then appends; repeated calls never replace earlier
     * entries.
     */
    public void setAreaChartOrArea3DChartOrLineChart (ElementHandlerDefault val) {
        if (areaChartOrArea3DChartOrLineChart == null) {
            areaChartOrArea3DChartOrLineChart = new ArrayList<> ();
        }
        areaChartOrArea3DChartOrLineChart.add (val);
    }

    public void setDTable (CTDTable val) {
        dTable = val;
    }

    public void setExtLst (CTExtensionList val) {
        extLst = val;
    }

    public void setLayout (CTLayout val) {
        layout = val;
    }

    public void setSpPr (CTShapeProperties val) {
        spPr = val;
    }

    /**
     * Uses the same create-and-append pattern as the chart list, but keeps a separate list so axes
     * and charts never mix.
     */
    public void setValAxOrCatAxOrDateAx (ElementHandlerDefault val) {
        if (valAxOrCatAxOrDateAx == null) {
            valAxOrCatAxOrDateAx = new ArrayList<> ();
        }
        valAxOrCatAxOrDateAx.add (val);
    }

    /**
     * Worked example: children with ordinals 1520, 1078, 2752 and 673, in that order, set layout
     * and give the chart list [1078 handler] and the axis list [2752 handler, 673 handler]. The
     * cases are sorted by ordinal rather than grouped by list, so a new chart ordinal needs its
     * own case calling the chart setter.
     */
    public void attachChild (IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 1) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal ()) {
                case 427: {
                    // List entries need only the cast to ElementHandlerDefault, so any handler
                    // type is accepted for these ordinals.
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 428: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 505: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 506: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 618: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 673: {
                    setValAxOrCatAxOrDateAx ((ElementHandlerDefault) eh);
                    return;
                }
                case 910: {
                    // Single-valued cases such as this one overwrite, so a second data table
                    // replaces the first.
                    setDTable ((CTDTable) eh);
                    return;
                }
                case 946: {
                    setValAxOrCatAxOrDateAx ((ElementHandlerDefault) eh);
                    return;
                }
                case 1078: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 1170: {
                    setExtLst ((CTExtensionList) eh);
                    return;
                }
                case 1520: {
                    setLayout ((CTLayout) eh);
                    return;
                }
                case 1568: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 1569: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 1821: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 1921: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 1922: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 2058: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 2192: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 2228: {
                    setValAxOrCatAxOrDateAx ((ElementHandlerDefault) eh);
                    return;
                }
                case 2368: {
                    setSpPr ((CTShapeProperties) eh);
                    return;
                }
                case 2413: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 2474: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 2475: {
                    setAreaChartOrArea3DChartOrLineChart ((ElementHandlerDefault) eh);
                    return;
                }
                case 2752: {
                    setValAxOrCatAxOrDateAx ((ElementHandlerDefault) eh);
                    return;
                }
            }
        }

        // Also reached when the namespace id is not 1, even if the ordinal matches a case above.
        super.attachChild (eh);
    }
}
