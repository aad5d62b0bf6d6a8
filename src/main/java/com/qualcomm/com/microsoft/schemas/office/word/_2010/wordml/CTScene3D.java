/*
 * Keeps the two known children of a scene element, routed by namespace 53 and element ordinal:
 * ordinal 665 becomes camera and 1557 becomes lightRig. Every other child goes to the inherited
 * attachChild, and the element's attributes are not read here.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTScene3D extends ElementHandlerDefault {

    public CTCamera  camera;
    public CTLightRig lightRig;

    public CTScene3D(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setCamera(CTCamera camera) {
        this.camera = camera;
    }

    public void  setLightRig(CTLightRig lightRig) {
        this.lightRig = lightRig;
    }


    @Override
    public void  attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 53) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // A repeated child overwrites the earlier one, so the last occurrence wins. The
                // cast assumes the handler built for this ordinal is a CTCamera.
                case 665:{
                    setCamera((CTCamera) eh);
                    return;
                }
                case 1557:{
                    setLightRig((CTLightRig) eh);
                    return;
                }
            }
        }
        super.attachChild(eh);
    }
}
