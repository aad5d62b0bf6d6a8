/*
 * Sorts the children of one element into typed fields. Each child in namespace 44 is routed to a
 * setter by its element ordinal, and any child that is unmatched or in another namespace goes to
 * the base attachChild. Most children are kept as their handler objects. The ordinal 2388 child is
 * reduced to its character data and stored as the sqref string. Each field stays null until its
 * matching child is attached.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBoolean;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbl;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMarker;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUnsignedInt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTCategoryFilterException extends ElementHandlerDefault {

    /**
     * Each of these fields holds one value, so if the same child element appears twice, the later
     * one overwrites the earlier.
     */
    public CTUnsignedInt explosion;
    public CTDLbl dLbl;
    /**
     * invertIfNegative and bubble3D share the CTBoolean type, so only the ordinal tells them
     * apart: 1474 sets invertIfNegative and 617 sets bubble3D.
     */
    public CTBoolean invertIfNegative;
    public CTMarker marker;
    public CTBoolean bubble3D;
    public CTShapeProperties spPr;
    public String sqref;

    public CTCategoryFilterException(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setBubble3D(final CTBoolean value) {
        bubble3D = value;
    }

    public void setDLbl(final CTDLbl value) {
        dLbl = value;
    }

    public void setExplosion(final CTUnsignedInt value) {
        explosion = value;
    }

    public void setInvertIfNegative(final CTBoolean value) {
        invertIfNegative = value;
    }

    public void setMarker(final CTMarker value) {
        marker = value;
    }

    public void setSpPr(final CTShapeProperties value) {
        spPr = value;
    }

    public void setSqref(final String value) {
        sqref = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // Every attached child is cast to ElementHandlerDefault. Within namespace 44 each case
        // also casts to its field's type, so a child whose ordinal matches but whose handler type
        // differs throws ClassCastException.
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 617:
                    setBubble3D((CTBoolean)eh);
                    return;
                case 905:
                    setDLbl((CTDLbl)eh);
                    return;
                case 1168:
                    setExplosion((CTUnsignedInt)eh);
                    return;
                case 1474:
                    setInvertIfNegative((CTBoolean)eh);
                    return;
                case 1650:
                    setMarker((CTMarker)eh);
                    return;
                case 2368:
                    setSpPr((CTShapeProperties)eh);
                    return;
                case 2388:
                    // Only the text is kept; the child handler is not retained after getCDATA
                    // returns.
                    setSqref(((ElementHandlerDefault) eh).getCDATA());
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
