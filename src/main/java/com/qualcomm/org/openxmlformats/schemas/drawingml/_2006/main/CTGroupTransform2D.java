/*
 * Captures a group transform. startElement reads flipH and flipV as booleans and rot as an
 * integer, each only when present, then delegates to the base startElement. attachChild stores
 * four namespace-0 children by ordinal: two CTPoint2D offsets and two CTPositiveSize2D extents,
 * with any other child going to the base class. CTGroupShapeProperties.createChild builds this
 * handler for its ordinal-2843 child.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// Purpose: This element contains the transform information for a group of shapes
//          describing its overall position, size, and rotation.
public class CTGroupTransform2D extends ElementHandlerDefault {

    /**
     * off and chOff share CTPoint2D, and ext and chExt share CTPositiveSize2D, so only the ordinal
     * in attachChild decides which field a child fills; swapping case 700 with 1823, or 698 with
     * 1169, would still compile.
     */
    public CTPoint2D off;
    public CTPositiveSize2D ext;
    public CTPoint2D chOff;
    public CTPositiveSize2D chExt;
    
    public Boolean flipH;
    public Boolean flipV;
    /**
     * Stays null when rot is absent; otherwise holds what getInteger returns for the raw text,
     * with no unit conversion in this class.
     */
    public Integer rot;
    
    public CTGroupTransform2D(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setChExt(CTPositiveSize2D val) {
        chExt = val;
    }

    public void setChOff(CTPoint2D val) {
        chOff = val;
    }

    public void setExt(CTPositiveSize2D val) {
        ext = val;
    }

    public void setOff(CTPoint2D val) {
        off = val;
    }
    
    public void setFlipH(Boolean val) {
        flipH = val;
    }

    public void setFlipV(Boolean val) {
        flipV = val;
    }

    public void setRot(Integer val) {
        rot = val;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "flipH");
        if (attrVal != null) {
            setFlipH(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "flipV");
        if (attrVal != null) {
            setFlipV(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "rot");
        if (attrVal != null) {
            setRot(getInteger(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }
    
    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 698: setChExt((CTPositiveSize2D)eh); return;
                case 700: setChOff((CTPoint2D)eh); return;
                case 1169: setExt((CTPositiveSize2D)eh); return;
                case 1823: setOff((CTPoint2D)eh); return;
                default: break;
            }
        }
        super.attachChild(eh);
    }
    
}
