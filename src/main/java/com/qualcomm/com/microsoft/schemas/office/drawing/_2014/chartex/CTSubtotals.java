/*
 * Accumulates numeric values from children. For each namespace-69 child with ordinal 1442,
 * attachChild appends the Long returned by that child's getLong to idx; all other children go to
 * the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSubtotals extends ElementHandlerDefault {
	public CTSubtotals(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    /**
     * Null until the first matching child; repeated values are all kept, in order.
     */
    public List<Long> idx;
    public void setIdx( Long val ){
        if(idx==null) idx=new ArrayList<Long>();
        idx.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 69) {
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() ){
                case 1442:
                    setIdx(((ElementHandlerDefault)eh).getLong());
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
