/*
 * Collects four child handlers into public fields: a color scheme, a font scheme, a style matrix
 * and an extension list. attachChild dispatches on namespace index 0 and the child's ElementNames
 * ordinal. Each setter overwrites its field, so only the last child of each kind is kept.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTBaseStyles extends ElementHandlerDefault 
{
    public CTColorScheme clrScheme;
    public CTFontScheme fontScheme;
    public CTStyleMatrix fmtScheme;
    public CTOfficeArtExtensionList extLst;

    public CTBaseStyles(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setClrScheme(CTColorScheme val)
    {
        this.clrScheme=val;
    }

    public void setExtLst(CTOfficeArtExtensionList val)
    {
        this.extLst=val;
    }

    public void setFmtScheme(CTStyleMatrix val)
    {
        this.fmtScheme=val;
    }

    public void setFontScheme(CTFontScheme val)
    {
        this.fontScheme=val;
    }

    @Override
    public void attachChild (IElementHandler eh)
    {
        if (((ElementHandlerDefault)eh).namespaceId==0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // fmtScheme holds a CTStyleMatrix, while fontScheme holds a CTFontScheme. Ordinals
                // 1270 and 1275 are close together but map to these different classes.
                case 747:
                    this.setClrScheme((CTColorScheme)eh);
                    return;
                case 1170:
                    this.setExtLst((CTOfficeArtExtensionList)eh);
                    return;
                case 1270:
                    this.setFmtScheme((CTStyleMatrix)eh);
                    return;
                case 1275:
                    this.setFontScheme((CTFontScheme)eh);
                    return;
            };
        }
        super.attachChild(eh);
    }
}
