/*
 * Assembles one series from its child elements: category and value data sources, labels, per-point
 * entries, explosion, index, order, picture options, shape properties, series text and an
 * extension list. attachChild is the only entry point for children. It matches namespace id 1 and
 * the ordinal of the child's element id, casts the child to the field's type and stores it. Only
 * dPt can hold several children; every other field keeps the last child attached.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPieSer
    extends ElementHandlerDefault
{
    public CTAxDataSource cat; // element
    public CTDLbls dLbls; // element
    public List<CTDPt> dPt; // element
    /**
     * explosion, idx and order share the CTUnsignedInt type and are told apart only by their
     * ordinals (1168, 1442 and 1839).
     */
    public CTUnsignedInt explosion; // element
    public CTExtensionList extLst; // element
    public CTUnsignedInt idx; // element
    public CTUnsignedInt order; // element
    public CTPictureOptions pictureOptions; // element
    public CTShapeProperties spPr; // element
    public CTSerTx tx; // element
    /**
     * Named val like the attribute fields of other handlers, but here it holds a child element
     * handler, not a parsed attribute.
     */
    public CTNumDataSource val; // element

    public CTPieSer (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    public void setCat (CTAxDataSource val) {
        cat = val;
    }

    public void setDLbls (CTDLbls val) {
        dLbls = val;
    }

    /**
     * Creates dPt on first use and grows it by one per call; with no dPt children the field stays
     * null rather than empty.
     */
    public void setDPt (CTDPt val) {
        if (dPt == null) {
            dPt = new ArrayList<> ();
        }
        dPt.add (val);
    }

    public void setExplosion (CTUnsignedInt val) {
        explosion = val;
    }

    public void setExtLst (CTExtensionList val) {
        extLst = val;
    }

    public void setIdx (CTUnsignedInt val) {
        idx = val;
    }

    public void setOrder (CTUnsignedInt val) {
        order = val;
    }

    public void setPictureOptions (CTPictureOptions val) {
        pictureOptions = val;
    }

    public void setSpPr (CTShapeProperties val) {
        spPr = val;
    }

    public void setTx (CTSerTx val) {
        tx = val;
    }

    public void setVal (CTNumDataSource val) {
        this.val = val;
    }

    /**
     * A child whose actual type differs from the cast for its ordinal raises ClassCastException
     * here instead of reaching the base class.
     */
    public void attachChild (IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 1) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal ()) {
                case 672: {
                    setCat ((CTAxDataSource) eh);
                    return;
                }
                case 907: {
                    setDLbls ((CTDLbls) eh);
                    return;
                }
                case 909: {
                    setDPt ((CTDPt) eh);
                    return;
                }
                case 1168: {
                    setExplosion ((CTUnsignedInt) eh);
                    return;
                }
                case 1170: {
                    setExtLst ((CTExtensionList) eh);
                    return;
                }
                case 1442: {
                    setIdx ((CTUnsignedInt) eh);
                    return;
                }
                case 1839: {
                    setOrder ((CTUnsignedInt) eh);
                    return;
                }
                case 1918: {
                    setPictureOptions ((CTPictureOptions) eh);
                    return;
                }
                case 2368: {
                    setSpPr ((CTShapeProperties) eh);
                    return;
                }
                case 2683: {
                    setTx ((CTSerTx) eh);
                    return;
                }
                case 2751: {
                    setVal ((CTNumDataSource) eh);
                    return;
                }
            }
        }

        // Unmatched children, including those from other namespaces, go to the base attachChild.
        super.attachChild (eh);
    }
}
