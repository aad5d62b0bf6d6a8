/*
 * Collects CTRPr children in arrival order. attachChild catches namespace 35 ordinal 2050 and
 * appends it to rPr, passing every other child to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSdtEndPr extends ElementHandlerDefault {
    /**
     * A list rather than a single field, so repeated children are all kept; it stays null when no
     * matching child is attached.
     */
    public List<CTRPr> rPr;

    public CTSdtEndPr(int elNs, ElementNames elId) {
        super(elNs, elId);
    }

    public void setRPr(CTRPr val) {
        if(rPr==null) rPr=new ArrayList<CTRPr>();
        rPr.add(val);
    }

    /**
     * The cast assumes any child with ordinal 2050 in namespace 35 is a CTRPr; otherwise it throws
     * ClassCastException.
     */
    @Override public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId==35)switch(((ElementHandlerDefault)eh).elementId.ordinal()){
            case 2050 :
                setRPr((CTRPr)eh);
                return;
        }
        super.attachChild(eh);
    }
}
