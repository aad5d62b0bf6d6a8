/*
 * Keeps at most one handler per effect kind for an effect-list element, with one typed field for
 * each of eight child ordinals. attachChild casts a namespace-0 child to the class that matches
 * its ordinal and stores it in that field. Everything else goes to the base class. The same eight
 * ordinals are among those CTEffectContainer collects into its list.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTEffectList extends ElementHandlerDefault {
    /**
     * Each of these fields stays null if its child is absent; a second child with the same ordinal
     * overwrites the earlier one.
     */
    public CTBlurEffect blur;
    public CTFillOverlayEffect fillOverlay;
    public CTGlowEffect glow;
    public CTInnerShadowEffect innerShdw;
    public CTOuterShadowEffect outerShdw;
    public CTPresetShadowEffect prstShdw;
    public CTReflectionEffect reflection;
    public CTSoftEdgesEffect softEdge;

    public CTEffectList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBlur(CTBlurEffect val) {
        this.blur = val;
    }

    public void setFillOverlay(CTFillOverlayEffect val) {
        this.fillOverlay = val;
    }

    public void setGlow(CTGlowEffect val) {
        this.glow = val;
    }

    public void setInnerShdw(CTInnerShadowEffect val) {
        this.innerShdw = val;
    }

    public void setOuterShdw(CTOuterShadowEffect val) {
        this.outerShdw = val;
    }

    public void setPrstShdw(CTPresetShadowEffect val) {
        this.prstShdw = val;
    }

    public void setReflection(CTReflectionEffect val) {
        this.reflection = val;
    }

    public void setSoftEdge(CTSoftEdgesEffect val) {
        this.softEdge = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // The handler attached under each ordinal must be an instance of the cast class,
                // or the cast throws ClassCastException; e.g. a handler with ordinal 560 must be a
                // CTBlurEffect.
                case 560:
                    setBlur((CTBlurEffect) eh);
                    return;
                case 1204:
                    setFillOverlay((CTFillOverlayEffect) eh);
                    return;
                case 1326:
                    setGlow((CTGlowEffect) eh);
                    return;
                case 1459:
                    setInnerShdw((CTInnerShadowEffect) eh);
                    return;
                case 1846:
                    setOuterShdw((CTOuterShadowEffect) eh);
                    return;
                case 2013:
                    setPrstShdw((CTPresetShadowEffect) eh);
                    return;
                case 2087:
                    setReflection((CTReflectionEffect) eh);
                    return;
                case 2352:
                    setSoftEdge((CTSoftEdgesEffect) eh);
                    return;
            }
        }
        // Reached for other namespaces and unlisted ordinals.
        super.attachChild(eh);
    }
}
