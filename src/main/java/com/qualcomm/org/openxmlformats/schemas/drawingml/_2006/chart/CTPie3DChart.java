/*
 * Gathers the children of one element into data labels, an extension list, a vary-colors flag and
 * any number of CTPieSer series. The parser asks createChild for a handler, and for the series
 * ordinal 2227 in namespace 1 this class builds the CTPieSer itself. When that child ends,
 * attachChild receives it and appends it to ser in document order.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPie3DChart
    extends ElementHandlerDefault
{
    public CTDLbls dLbls; // element
    public CTExtensionList extLst; // element
    /**
     * Stays null until the first series is attached, so callers must treat null as meaning no
     * series.
     */
    public List<CTPieSer> ser; // element
    public CTBoolean varyColors; // element

    public CTPie3DChart (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    public void setDLbls (CTDLbls val) {
        dLbls = val;
    }

    public void setExtLst (CTExtensionList val) {
        extLst = val;
    }

    public void setSer (CTPieSer val) {
        if (ser == null) {
            ser = new ArrayList<> ();
        }
        ser.add (val);
    }

    public void setVaryColors (CTBoolean val) {
        varyColors = val;
    }

    /**
     * Single-valued setters overwrite, so a repeated child keeps only the last one attached;
     * unmatched namespaces or ordinals fall through to the base attachChild.
     */
    public void attachChild (IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 1) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal ()) {
                case 907: {
                    setDLbls ((CTDLbls) eh);
                    return;
                }
                case 1170: {
                    setExtLst ((CTExtensionList) eh);
                    return;
                }
                case 2227: {
                    setSer ((CTPieSer) eh);
                    return;
                }
                case 2763: {
                    setVaryColors ((CTBoolean) eh);
                    return;
                }
            }
        }

        super.attachChild (eh);
    }

    public IElementHandler createChild (int namespaceId, ElementNames elementId) {
        if (namespaceId == 1) {
            switch (elementId.ordinal ()) {
                case 2227: {
                    // The namespace id is fixed at 1, so the new handler passes the namespace
                    // check in attachChild and lands in ser.
                    return new CTPieSer (1, elementId);
                }
            }
        }

        return super.createChild (namespaceId, elementId);
    }
}
