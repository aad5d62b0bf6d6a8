/*
 * Turns one style label element into fields: startElement stores the name attribute, and
 * attachChild places each of five namespace 4 child handlers into its own single-valued field. A
 * later child with the same ordinal replaces the earlier one. No createChild override exists, so
 * every child handler is built by the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShape3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStyleLabel extends ElementHandlerDefault {
    public CTOfficeArtExtensionList extLst;
    public CTScene3D scene3D;
    public CTShape3D sp3D;
    public CTShapeStyle style;
    public CTTextProps txPr;
    /**
     * Raw name attribute text, null when absent.
     */
    public String name;

    public CTStyleLabel(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setScene3D(CTScene3D val) {
        scene3D = val;
    }

    public void setSp3D(CTShape3D val) {
        sp3D = val;
    }

    public void setStyle(CTShapeStyle val) {
        style = val;
    }

    public void setTxPr(CTTextProps val) {
        txPr = val;
    }

    public void setName(String val) {
        name = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException {
        // name is set before super.startElement runs and only when the attribute is present.
        String attrVal;
        if ((attrVal = getValue(atts, "name")) != null) {
            setName(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Casts the child to ElementHandlerDefault to read its namespace id and element ordinal;
        // the cases then cast it again to the field's type, so the superclass must build matching
        // types for these ordinals.
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 4:
                // cases are ElementNames ordinals
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case 1170:
                        setExtLst((CTOfficeArtExtensionList) eh);
                        return;
                    case 2196:
                        setScene3D((CTScene3D) eh);
                        return;
                    case 2364:
                        setSp3D((CTShape3D) eh);
                        return;
                    case 2437:
                        setStyle((CTShapeStyle) eh);
                        return;
                    case 2691:
                        setTxPr((CTTextProps) eh);
                        return;
                }
                break;
        }
        // Children in other namespaces, or with unmatched ordinals, are left to the superclass.
        super.attachChild(eh);
    }
}
