package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 *  specifies an individual data series on the chart.
 *
 */
public class CTBarSer
    extends ElementHandlerDefault
{


    /**
     *  specifies a generic element that conveys information about a series in a chart.
     * 
     */
    public CTSerTx tx;
    public CTShapeProperties spPr;
    /**
     *  specifies how the part will be invert itself, fill and/or border if the value of the part is negative.
     * 
     */
    public CTBoolean invertIfNegative;
    /**
     *  specifies a picture that should be used in a bar or column chart series.
     * 
     */
    public CTPictureOptions pictureOptions;
    /**
     *  specifies the shape of the bars of this series.
     * 
     */
    public CTShape shape;
    /**
     *  specifies the categories associated with each of the series values.
     * 
     */
    public CTAxDataSource cat;
    /**
     *  specifies the values associated with the category of a bar series.
     * 
     */
    public CTNumDataSource val;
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
     *  specifies the error bars that are associated with every data point of this series.
     * 
     */
    public CTErrBars errBars;
    /**
     *  specifies the trend line in a chart.
     * 
     */
    public List<CTTrendline> trendline;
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

    public CTBarSer(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCat(CTAxDataSource val) {
        this.cat = val;
    }

    public void setDLbls(CTDLbls val) {
        this.dLbls = val;
    }

    /**
     * Data points are appended in document order; the list is null until the first one arrives.
     */
    public void setDPt(CTDPt val) {
        if (dPt == null) {
            dPt = new ArrayList<CTDPt>();
        }
          dPt.add(val);
    }

    public void setErrBars(CTErrBars val) {
        this.errBars = val;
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

    public void setPictureOptions(CTPictureOptions val) {
        this.pictureOptions = val;
    }

    public void setShape(CTShape val) {
        this.shape = val;
    }

    public void setSpPr(CTShapeProperties val) {
        this.spPr = val;
    }

    /**
     * Trend lines accumulate in attachment order, while errBars in this class is a single field,
     * so a later error bar replaces an earlier one.
     */
    public void setTrendline(CTTrendline val) {
        if (trendline == null) {
            trendline = new ArrayList<CTTrendline>();
        }
          trendline.add(val);
    }

    public void setTx(CTSerTx val) {
        this.tx = val;
    }

    public void setVal(CTNumDataSource val) {
        this.val = val;
    }

    @Override
	public void attachChild(IElementHandler child){
        // Only namespace 1 children are stored; others and unknown ordinals go to the superclass.
        // idx and order share the CTUnsignedInt type and are told apart only by ordinal.
        if (((ElementHandlerDefault) child).namespaceId == 1){
            // The case values are ElementNames ordinals and must stay aligned with that enum; a
            // shift would misroute or drop children.
            switch (((ElementHandlerDefault) child).elementId.ordinal()){
                 case 672:
                     setCat(((CTAxDataSource) child));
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
                 case 1918:
                     setPictureOptions(((CTPictureOptions) child));
                     return;
                 case 2243:
                     setShape(((CTShape) child));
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
                 case 2751:
                     setVal(((CTNumDataSource) child));
                     return;
            }
        }
        super.attachChild(child);
    }

}
