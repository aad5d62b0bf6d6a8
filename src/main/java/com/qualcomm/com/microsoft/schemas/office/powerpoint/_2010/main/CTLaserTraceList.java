/*
 * Handler that collects trace child handlers into a list. attachChild appends each child whose
 * namespace id and element ordinal match, and passes all others to the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTLaserTraceList extends ElementHandlerDefault{

    /**
     * Stays null when no trace children arrive, so callers must check for null before iterating.
     */
    public List<CTLaserTrace> tracePtLst;

    /**
     * Each call appends one trace, creating the list on first use, so the list keeps attachment
     * order and repeated children.
     */
    public void setTracePtLst(CTLaserTrace tracePtLst){
        if (this.tracePtLst == null){
            this.tracePtLst = new ArrayList<CTLaserTrace>();
        }
        this.tracePtLst.add(tracePtLst);
    }

    public CTLaserTraceList(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }


    @Override
    public void attachChild(IElementHandler eh) {

        if (((ElementHandlerDefault)eh).namespaceId==50){
            switch (((ElementHandlerDefault)eh).elementId.ordinal()){
                // Only namespace 50 with ordinal 2665 is collected. Other ordinals, and any other
                // namespace, fall through to the superclass.
                case 2665:
                    setTracePtLst((CTLaserTrace)eh);
                    break;
                default:
                    super.attachChild(eh);
                    break;
            }
        }else {
            super.attachChild(eh);
        }
    }

}
