/*
 * Assembles one shape from its start tag and its finished children. startElement copies the
 * modelId attribute before the base class runs. attachChild later routes six namespace-36 child
 * ordinals into their typed fields and leaves the rest to the base attachChild. The order of the
 * children in the input does not matter here, since each one lands in its own field, and a
 * repeated child replaces the earlier one.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShape extends ElementHandlerDefault {
    public CTShapeNonVisual nvSpPr;

    public void setNvSpPr(CTShapeNonVisual val) {
        this.nvSpPr = val;
    }

    public CTShapeProperties spPr;

    public void setSpPr(CTShapeProperties val) {
        this.spPr = val;
    }

    public CTTransform2D txXfrm;

    public void setTxXfrm(CTTransform2D val) {
        this.txXfrm = val;
    }

    public CTShapeStyle style;

    public void setStyle(CTShapeStyle val) {
        this.style = val;
    }

    public CTTextBody txBody;

    public void setTxBody(CTTextBody val) {
        this.txBody = val;
    }

    public CTOfficeArtExtensionList extLst;

    public void setExtLst(CTOfficeArtExtensionList val) {
        this.extLst = val;
    }

    /**
     * Holds the raw attribute text; it stays null if getValue returned null, and no format check
     * is done here.
     */
    public String modelId;

    public void setModelId(String val) {
        this.modelId = val;
    }

    public CTShape(int namespaceId,ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void startElement(String nsURI, String lName,
                             String qname, Attributes attr) throws SAXException {
        String value;
        value=getValue(attr,"modelId");
        if(value!=null)setModelId(value);
        super.startElement(nsURI, lName, qname, attr);
    }

    public void attachChild(IElementHandler eh) {
        // children of namespace 36 are dispatched by their ElementNames ordinal
        if (((ElementHandlerDefault)eh).namespaceId == 36) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Ordinal 2368 is also cast to CTShapeProperties in CTInvertSolidFillFmt, and 1170
                // to CTOfficeArtExtensionList in CTGroupShape. The handler built for each of these
                // ordinals must therefore have that type in every namespace that uses it.
                case 1803:
                    setNvSpPr((CTShapeNonVisual) eh);
                    return;
                case 2368:
                    setSpPr((CTShapeProperties) eh);
                    return;
                case 2694:
                    setTxXfrm((CTTransform2D) eh);
                    return;
                case 2437:
                    setStyle((CTShapeStyle) eh);
                    return;
                case 2684:
                    setTxBody((CTTextBody) eh);
                    return;
                case 1170:
                    setExtLst((CTOfficeArtExtensionList) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
