/*
 * Collects one parsed element in two separate steps. startElement reads the fov, prst and zoom
 * attributes. attachChild stores a namespace-0 child with the matching ordinal as the
 * CTSphereCoords rot handler. The two methods write disjoint fields, so neither overwrites what
 * the other stored.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCamera extends ElementHandlerDefault {

    public CTSphereCoords rot;
    public java.lang.Integer fov;
    public STPresetCameraType prst;
    /**
     * Kept as the raw attribute text; unlike fov and prst, startElement applies no conversion to
     * it.
     */
    public java.lang.String zoom;


    public CTCamera(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setRot(CTSphereCoords val) {
        this.rot = val;
    }

    public void setFov(java.lang.Integer val) {
        this.fov = val;
    }

    public void setPrst(STPresetCameraType val) {
        this.prst = val;
    }

    public void setZoom(java.lang.String val) {
        this.zoom = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String v = getValue(atts, "fov");
        if (v != null) {
            setFov(getInteger(v));
        }
        v = getValue(atts, "prst");
        if (v != null) {
            setPrst(STPresetCameraType.fromValue(v));
        }
        v = getValue(atts, "zoom");
        if (v != null) {
            setZoom(v);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Only ordinal 2131 in namespace 0 is claimed, and only that child is cast to
        // CTSphereCoords; every other child goes to the base class's attachChild.
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 2131:
                    setRot((CTSphereCoords) eh);
                    return;

            }
        }
        super.attachChild(eh);
    }
}
