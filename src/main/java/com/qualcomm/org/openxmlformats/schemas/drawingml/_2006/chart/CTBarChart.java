package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 *  is used if this group of data is rendered as a bar chart.
 *
 */
public class CTBarChart
    extends ElementHandlerDefault
{


    /**
     *  specifies the direction of the bar chart.
     * 
     */
    public CTBarDir barDir;
    /**
     *  specifies the grouping of the bar chart.
     * 
     */
    public CTBarGrouping grouping;
    /**
     *  specifies whether each of the data points in the series is to be distinctly colored.
     * 
     */
    public CTBoolean varyColors;
    /**
     *  specifies the bar series.
     * 
     */
    public List<CTBarSer> ser;
    /**
     *  specifies whether data labels are displayed for the chart.
     * 
     */
    public CTDLbls dLbls;
    /**
     *  specifies the spacing between bar or column groups as a percentage of the bar width.
     * 
     */
    public CTGapAmount gapWidth;
    /**
     *  specifies the amount of overlap between adjacent bars in a bar chart.
     * 
     */
    public CTOverlap overlap;
    /**
     *  specifies the ids of the axes used by this chart.
     * 
     */
    public List<CTUnsignedInt> axId;
    /**
     *  specifies the series lines of this chart.
     * 
     */
    public List<CTChartLines> serLines;
    /**
     *  specifies future extension elements for this element.
     * 
     */
    public CTExtensionList extLst;

    /**
     * The namespace id and element name passed here are what attachChild on the parent switches
     * on, so a handler built with other values would not be stored in any field.
     */
    public CTBarChart(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Repeated axId children are appended in document order, so the list keeps every axis id
     * rather than only the last; it stays null until the first one arrives.
     */
    public void setAxId(CTUnsignedInt val) {
        if (axId == null) {
            axId = new ArrayList<CTUnsignedInt>();
        }
          axId.add(val);
    }

    public void setBarDir(CTBarDir val) {
        this.barDir = val;
    }

    public void setDLbls(CTDLbls val) {
        this.dLbls = val;
    }

    public void setExtLst(CTExtensionList val) {
        this.extLst = val;
    }

    public void setGapWidth(CTGapAmount val) {
        this.gapWidth = val;
    }

    public void setGrouping(CTBarGrouping val) {
        this.grouping = val;
    }

    public void setOverlap(CTOverlap val) {
        this.overlap = val;
    }

    /**
     * Each bar series is appended in the order it is attached; the list is null, not empty, when
     * the chart has no series.
     */
    public void setSer(CTBarSer val) {
        if (ser == null) {
            ser = new ArrayList<CTBarSer>();
        }
          ser.add(val);
    }

    /**
     * Series lines accumulate like ser and axId; the list remains null when none are attached.
     */
    public void setSerLines(CTChartLines val) {
        if (serLines == null) {
            serLines = new ArrayList<CTChartLines>();
        }
          serLines.add(val);
    }

    public void setVaryColors(CTBoolean val) {
        this.varyColors = val;
    }

    @Override
	public void attachChild(IElementHandler child){
        // Only children in namespace 1 are routed to fields; anything else, or an unlisted element
        // ordinal, falls through to the default handling. The casts assume every child extends
        // ElementHandlerDefault.
        if (((ElementHandlerDefault) child).namespaceId == 1){
            // Dispatch is by enum ordinal, so reordering ElementNames would silently send children
            // to the wrong setter or to the default path.
            switch (((ElementHandlerDefault) child).elementId.ordinal()){
                 case 482:
                     setAxId(((CTUnsignedInt) child));
                     return;
                 case 507:
                     setBarDir(((CTBarDir) child));
                     return;
                 case 907:
                     setDLbls(((CTDLbls) child));
                     return;
                 case 1170:
                     setExtLst(((CTExtensionList) child));
                     return;
                 case 1319:
                     setGapWidth(((CTGapAmount) child));
                     return;
                 case 1354:
                     setGrouping(((CTBarGrouping) child));
                     return;
                 case 1853:
                     setOverlap(((CTOverlap) child));
                     return;
                 case 2227:
                     setSer(((CTBarSer) child));
                     return;
                 case 2229:
                     setSerLines(((CTChartLines) child));
                     return;
                 case 2763:
                     setVaryColors(((CTBoolean) child));
                     return;
            }
        }
        super.attachChild(child);
    }

    @Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId){
        // Only ser and grouping get a dedicated handler here; every other child, including barDir
        // and axId, is built by the default factory, and attachChild then casts it to the type its
        // setter expects.
        if (namespaceId == 1){
            switch (elementId.ordinal()){
                 case 2227:
                     return new CTBarSer(1, elementId);
                 case 1354:
                     return new CTBarGrouping(1, elementId);
            }
        }
        return super.createChild(namespaceId, elementId);
    }

}
