/*
 * Handler that gathers repeated child point handlers into an ordered list. attachChild recognises
 * point children by namespace id and element ordinal and appends each one. Other children go to
 * the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTLaserTrace extends ElementHandlerDefault{

    /**
     * Null until the first point is attached, so an element with no points leaves this null rather
     * than an empty list.
     */
    public List<CTLaserTracePoint> tracePt;

    /**
     * Despite its name this appends rather than replaces. Points keep their attachment order, and
     * duplicates are kept.
     */
    public void setTracePt(CTLaserTracePoint tracePt){
        if (this.tracePt == null){
            this.tracePt = new ArrayList<CTLaserTracePoint>();
        }
        this.tracePt.add(tracePt);
    }

    public CTLaserTrace(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }


    @Override
    public void attachChild(IElementHandler eh) {

        if (((ElementHandlerDefault)eh).namespaceId==50){
            switch (((ElementHandlerDefault)eh).elementId.ordinal()){
                // Only namespace 50 with ordinal 2664 is routed here, and the cast assumes a
                // handler with that id is a CTLaserTracePoint.
                case 2664:
                    setTracePt((CTLaserTracePoint)eh);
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
