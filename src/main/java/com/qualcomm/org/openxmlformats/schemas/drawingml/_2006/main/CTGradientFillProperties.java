/*
 * Gathers a gradient fill. startElement converts "flip" through STTileFlipMode.fromValue and
 * "rotWithShape" through getBoolean, then attachChild stores the lin, path, gsLst and tileRect
 * children in their own fields. The stop list arrives as a CTGradientStopList handler, which keeps
 * the individual stops itself. Anything else is handed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGradientFillProperties extends ElementHandlerDefault{

    public STTileFlipMode flip;
    /**
     * The type is boxed, so the field stays null when the attribute is missing, which is distinct
     * from false.
     */
    public Boolean rotWithShape;
    public CTGradientStopList gsLst;
    public CTLinearShadeProperties lin;
    public CTPathShadeProperties path;
    public CTRelativeRect tileRect;

    public CTGradientFillProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setGsLst(CTGradientStopList val) {
        this.gsLst = val;
    }

    public void setLin(CTLinearShadeProperties val) {
        this.lin = val;
    }

    public void setPath(CTPathShadeProperties val) {
        this.path = val;
    }

    public void setTileRect(CTRelativeRect val) {
        this.tileRect = val;
    }

    public void setFlip(STTileFlipMode val) {
        this.flip = val;
    }

    public void setRotWithShape(Boolean val) {
        this.rotWithShape = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attVal;
        // The two attributes are independent, and each is applied only when present. How
        // unexpected text converts is left to fromValue and getBoolean.
        if ((attVal = getValue(atts, "flip")) != null) {
            setFlip(STTileFlipMode.fromValue(attVal));
        }
        if ((attVal = getValue(atts, "rotWithShape")) != null) {
            setRotWithShape(getBoolean(attVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 0x0)
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            // lin and path are separate fields, so both are kept if both appear. A repeated child
            // of one kind replaces the earlier handler.
            case ElementNames.ID_lin:
                setLin((CTLinearShadeProperties)eh);
                return;
            case ElementNames.ID_path:
                setPath((CTPathShadeProperties)eh);
                return;
            case ElementNames.ID_gsLst:
                setGsLst((CTGradientStopList)eh);
                return;
            case ElementNames.ID_tileRect:
                setTileRect((CTRelativeRect)eh);
                return;
            }
        super.attachChild(eh);
    }
}
