/*
 * Builds one element's content from its children: data labels, an extension list, a first-slice
 * angle, a vary-colors flag and a list of CTPieSer series. createChild makes a CTPieSer for
 * ordinal 2227 in namespace 1 and leaves every other child to the base class. attachChild then
 * routes each completed child by ordinal to its setter.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPieChart
    extends ElementHandlerDefault
{
    public CTDLbls dLbls; // element
    public CTExtensionList extLst; // element
    public CTFirstSliceAng firstSliceAng; // element
    public List<CTPieSer> ser; // element
    public CTBoolean varyColors; // element

    public CTPieChart (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    public void setDLbls (CTDLbls val) {
        dLbls = val;
    }

    public void setExtLst (CTExtensionList val) {
        extLst = val;
    }

    public void setFirstSliceAng (CTFirstSliceAng val) {
        firstSliceAng = val;
    }

    /**
     * Creates the list on first use and then appends, so three series children give a three-entry
     * list in the order they were attached.
     */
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
     * Single-valued setters overwrite, so a repeated child keeps only the last one attached.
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
                case 1227: {
                    setFirstSliceAng ((CTFirstSliceAng) eh);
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

        // Also reached for namespace-1 children whose ordinal is not listed above.
        super.attachChild (eh);
    }

    public IElementHandler createChild (int namespaceId, ElementNames elementId) {
        if (namespaceId == 1) {
            switch (elementId.ordinal ()) {
                case 2227: {
                    return new CTPieSer (1, elementId);
                }
            }
        }

        return super.createChild (namespaceId, elementId);
    }
}
