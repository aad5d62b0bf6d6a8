package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 *  specifies a bubble series.
 *
 */
public class CTBubbleSer
    extends ElementHandlerDefault
{


    public CTSerTx tx;
    public CTShapeProperties spPr;
    /**
     *  specifies how the part will be invert itself, fill and/or border if the value of the part is negative.
     * 
     */
    public CTBoolean invertIfNegative;
    /**
     *  specifies the common data label properties used for all data labels on a chart.
     * 
     */
    public CTDLbls dLbls;
    /**
     *  specifies the data point on the chart.
     * 
     */
    public List<CTDPt> dPt;
    /**
     *  specifies the error bars that are used for every data point of the series.
     * 
     */
    public List<CTErrBars> errBars;
    /**
     *  specifies the trend line.
     * 
     */
    public List<CTTrendline> trendline;
    /**
     *  specifies the values on the X axis for every data point in the series.
     * 
     */
    public CTAxDataSource xVal;
    /**
     *  specifies the values on the Y axis for every data point in the series.
     * 
     */
    public CTNumDataSource yVal;
    /**
     *  specifies the size of the bubble for each data point.
     * 
     */
    public CTNumDataSource bubbleSize;
    /**
     *  specifies whether the bubble has shading. If TRUE, bubbles are bordered with a shaded color. Otherwise, the
bubbles are of a solid color.
     * 
     */
    public CTBoolean bubble3D;
    /**
     *  specifies future extension elements for this element.
     * 
     */
    public CTExtensionList extLst;
    public CTUnsignedInt idx;
    /**
     *  specifies the order of this series.
     * 
     */
    public CTUnsignedInt order;

    public CTBubbleSer(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBubble3D(CTBoolean val) {
        this.bubble3D = val;
    }

    public void setBubbleSize(CTNumDataSource val) {
        this.bubbleSize = val;
    }

    public void setDLbls(CTDLbls val) {
        this.dLbls = val;
    }

    public void setDPt(CTDPt val) {
        if (dPt == null) {
            dPt = new ArrayList<CTDPt>();
        }
          dPt.add(val);
    }

    /**
     * Unlike CTBarSer, error bars here are kept as a list, so each attached one is appended rather
     * than replacing the previous.
     */
    public void setErrBars(CTErrBars val) {
        if (errBars == null) {
            errBars = new ArrayList<CTErrBars>();
        }
          errBars.add(val);
    }

    public void setExtLst(CTExtensionList val) {
        this.extLst = val;
    }

    public void setIdx(CTUnsignedInt val) {
        this.idx = val;
    }

    public void setInvertIfNegative(CTBoolean val) {
        this.invertIfNegative = val;
    }

    public void setOrder(CTUnsignedInt val) {
        this.order = val;
    }

    public void setSpPr(CTShapeProperties val) {
        this.spPr = val;
    }

    public void setTrendline(CTTrendline val) {
        if (trendline == null) {
            trendline = new ArrayList<CTTrendline>();
        }
          trendline.add(val);
    }

    public void setTx(CTSerTx val) {
        this.tx = val;
    }

    public void setXVal(CTAxDataSource val) {
        this.xVal = val;
    }

    public void setYVal(CTNumDataSource val) {
        this.yVal = val;
    }

    @Override
	public void attachChild(IElementHandler child){
        // Only namespace 1 children are routed to fields; others fall back to the superclass. xVal
        // uses a CTAxDataSource, while yVal and bubbleSize both use CTNumDataSource and are told
        // apart only by ordinal.
        if (((ElementHandlerDefault) child).namespaceId == 1){
            // The case values are ElementNames ordinals shared with the other chart classes, for
            // example 907 for dLbls and 2227 for ser, so they must change together with that enum.
            switch (((ElementHandlerDefault) child).elementId.ordinal()){
                 case 617:
                     setBubble3D(((CTBoolean) child));
                     return;
                 case 620:
                     setBubbleSize(((CTNumDataSource) child));
                     return;
                 case 907:
                     setDLbls(((CTDLbls) child));
                     return;
                 case 909:
                     setDPt(((CTDPt) child));
                     return;
                 case 1158:
                     setErrBars(((CTErrBars) child));
                     return;
                 case 1170:
                     setExtLst(((CTExtensionList) child));
                     return;
                 case 1442:
                     setIdx(((CTUnsignedInt) child));
                     return;
                 case 1474:
                     setInvertIfNegative(((CTBoolean) child));
                     return;
                 case 1839:
                     setOrder(((CTUnsignedInt) child));
                     return;
                 case 2368:
                     setSpPr(((CTShapeProperties) child));
                     return;
                 case 2670:
                     setTrendline(((CTTrendline) child));
                     return;
                 case 2683:
                     setTx(((CTSerTx) child));
                     return;
                 case 2841:
                     setXVal(((CTAxDataSource) child));
                     return;
                 case 2849:
                     setYVal(((CTNumDataSource) child));
                     return;
            }
        }
        super.attachChild(child);
    }

}
