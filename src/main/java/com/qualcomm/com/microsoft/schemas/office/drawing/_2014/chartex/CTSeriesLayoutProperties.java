/*
 * Gathers an element's child handlers into single-valued fields. attachChild stores each finished
 * child in namespace 69 in the field chosen by its element ordinal, and a later duplicate replaces
 * an earlier one. createChild supplies the handler for exactly one of those ordinals, 2776,
 * building a CTSeriesElementVisibilities so that the cast in attachChild's matching case holds.
 * Handlers for the other children come from the base class's createChild, and any child outside
 * these cases passes to the base class's attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSeriesLayoutProperties extends ElementHandlerDefault {
	public CTSeriesLayoutProperties(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    public CTAggregation aggregation;
    public void setAggregation( CTAggregation val ){
        this.aggregation=val;
    }

    public CTBinning binning;
    public void setBinning( CTBinning val ){
        this.binning=val;
    }

    public CTExtensionList extLst;
    public void setExtLst( CTExtensionList val ){
        this.extLst=val;
    }

    public CTParentLabelLayout parentLabelLayout;
    public void setParentLabelLayout( CTParentLabelLayout val ){
        this.parentLabelLayout=val;
    }

    public CTStatistics statistics;
    public void setStatistics( CTStatistics val ){
        this.statistics=val;
    }

    public CTSubtotals subtotals;
    public void setSubtotals( CTSubtotals val ){
        this.subtotals=val;
    }

    /**
     * Its case in attachChild uses the same ordinal for which createChild builds a
     * CTSeriesElementVisibilities, keeping creation and attachment in step.
     */
    public CTSeriesElementVisibilities visibility;
    public void setVisibility( CTSeriesElementVisibilities val ){
        this.visibility=val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 69) {
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() ){
                case 377:
                    setAggregation((CTAggregation)eh);
                    return;
                case 540:
                    setBinning((CTBinning)eh);
                    return;
                case 1170:
                    setExtLst((CTExtensionList)eh);
                    return;
                case 1882:
                    setParentLabelLayout((CTParentLabelLayout)eh);
                    return;
                case 2411:
                    setStatistics((CTStatistics)eh);
                    return;
                case 2460:
                    setSubtotals((CTSubtotals)eh);
                    return;
                case 2776:
                    setVisibility((CTSeriesElementVisibilities)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        // Both the namespace and the ordinal must match. For example, namespace 69 with any
        // ordinal other than 2776 falls out of the switch to the base class's createChild, as does
        // any other namespace.
        if (namespaceId == 69) {
            switch( elementId.ordinal() ){
                case 2776:
                    return new CTSeriesElementVisibilities(69, elementId);
                default:
                    break;
            }
        }
        return super.createChild(namespaceId, elementId);
    }
}
