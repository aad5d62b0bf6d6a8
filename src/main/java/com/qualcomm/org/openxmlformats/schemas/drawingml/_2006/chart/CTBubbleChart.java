package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 *  is used if this group of data is rendered as a bubble chart.
 *
 */
public class CTBubbleChart
    extends ElementHandlerDefault
{


    /**
     *  specifies how the values displayed in the bubble chart are visually scaled for the bubble chart.
     * 
     */
    public CTBubbleScale bubbleScale;
    /**
     *  specifies whether each of the data points in the series is to be distinctly colored.
     * 
     */
    public CTBoolean varyColors;
    /**
     *  specifies the bubble series.
     * 
     */
    public List<CTBubbleSer> ser;
    /**
     *  specifies whether data labels are displayed for the chart.
     * 
     */
    public CTDLbls dLbls;
    /**
     *  specifies whether the bubble has shading. If TRUE, bubbles are bordered with a shaded color. Otherwise, the
bubbles are of a solid color.
     * 
     */
    public CTBoolean bubble3D;
    /**
     *  specifies the ids of the axes used by this chart.
     * 
     */
    public List<CTUnsignedInt> axId;
    /**
     *  specifies whether negative sized bubbles are shown.
     * 
     */
    public CTBoolean showNegBubbles;
    /**
     *  specifies how the bubble size of the bubble chart is represented.
     * 
     */
    public CTSizeRepresents sizeRepresents;
    /**
     *  specifies future extension elements for this element.
     * 
     */
    public CTExtensionList extLst;

    public CTBubbleChart(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Axis ids are appended in document order; the list stays null until the first one is
     * attached.
     */
    public void setAxId(CTUnsignedInt val) {
        if (axId == null) {
            axId = new ArrayList<CTUnsignedInt>();
        }
          axId.add(val);
    }

    public void setBubble3D(CTBoolean val) {
        this.bubble3D = val;
    }

    public void setBubbleScale(CTBubbleScale val) {
        this.bubbleScale = val;
    }

    public void setDLbls(CTDLbls val) {
        this.dLbls = val;
    }

    public void setExtLst(CTExtensionList val) {
        this.extLst = val;
    }

    /**
     * Bubble series are appended in attachment order; with no series the list is null.
     */
    public void setSer(CTBubbleSer val) {
        if (ser == null) {
            ser = new ArrayList<CTBubbleSer>();
        }
          ser.add(val);
    }

    public void setShowNegBubbles(CTBoolean val) {
        this.showNegBubbles = val;
    }

    public void setSizeRepresents(CTSizeRepresents val) {
        this.sizeRepresents = val;
    }

    public void setVaryColors(CTBoolean val) {
        this.varyColors = val;
    }

    @Override
	public void attachChild(IElementHandler child){
        // Only namespace 1 children are dispatched; unmatched ones go to the superclass. bubble3D,
        // showNegBubbles and varyColors all use CTBoolean and are distinguished only by ordinal.
        if (((ElementHandlerDefault) child).namespaceId == 1){
            switch (((ElementHandlerDefault) child).elementId.ordinal()){
                 case 482:
                     setAxId(((CTUnsignedInt) child));
                     return;
                 case 617:
                     setBubble3D(((CTBoolean) child));
                     return;
                 case 619:
                     setBubbleScale(((CTBubbleScale) child));
                     return;
                 case 907:
                     setDLbls(((CTDLbls) child));
                     return;
                 case 1170:
                     setExtLst(((CTExtensionList) child));
                     return;
                 case 2227:
                     setSer(((CTBubbleSer) child));
                     return;
                 case 2280:
                     setShowNegBubbles(((CTBoolean) child));
                     return;
                 case 2303:
                     setSizeRepresents(((CTSizeRepresents) child));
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
        // Only ser gets a dedicated CTBubbleSer handler; the other children come from the default
        // factory and must match the casts in attachChild.
        if (namespaceId == 1){
            switch (elementId.ordinal()){
                 case 2227:
                     return new CTBubbleSer(1, elementId);
            }
        }
        return super.createChild(namespaceId, elementId);
    }

}
