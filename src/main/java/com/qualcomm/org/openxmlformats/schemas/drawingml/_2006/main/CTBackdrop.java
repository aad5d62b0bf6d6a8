/*
 * Gathers four child handlers, one CTPoint3D and three others, into public fields as the parser
 * finishes them. attachChild dispatches on the child's namespace index and its ElementNames
 * ordinal. norm and up are both CTVector3D and are told apart only by their ordinal.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTBackdrop extends ElementHandlerDefault 
{
    public CTPoint3D anchor;
    public CTVector3D norm;
    public CTVector3D up;
    public CTOfficeArtExtensionList extLst;

    public CTBackdrop(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setAnchor(CTPoint3D val)
    {
        this.anchor=val;
    }

    public void setExtLst(CTOfficeArtExtensionList val)
    {
        this.extLst=val;
    }

    public void setNorm(CTVector3D val)
    {
        this.norm=val;
    }

    public void setUp(CTVector3D val)
    {
        this.up=val;
    }

    @Override
    public void attachChild (IElementHandler eh)
    {
        // The cast to ElementHandlerDefault happens before any check, so a handler of another
        // IElementHandler type throws ClassCastException here. Namespaces or ordinals that no case
        // matches go to super.attachChild.
        if (((ElementHandlerDefault)eh).namespaceId==0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 408:
                    this.setAnchor((CTPoint3D)eh);
                    return;
                case 1170:
                    this.setExtLst((CTOfficeArtExtensionList)eh);
                    return;
                case 1762:
                    this.setNorm((CTVector3D)eh);
                    return;
                case 2722:
                    this.setUp((CTVector3D)eh);
                    return;
            };
        }
        super.attachChild(eh);
    }
}
