/*
 * Uses the same dispatch as CTBaseStyles for the color scheme, font scheme and style matrix
 * children, with the same ordinals 747, 1270 and 1275. There is no extension list case, so a child
 * with ordinal 1170 falls through to the base class here instead of being stored.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTBaseStylesOverride extends ElementHandlerDefault 
{
    public CTColorScheme clrScheme;
    public CTFontScheme fontScheme;
    public CTStyleMatrix fmtScheme;

    public CTBaseStylesOverride(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setClrScheme(CTColorScheme val)
    {
        this.clrScheme=val;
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
        // Fields that are never set stay null, which shows which of the three parts the element
        // actually supplied.
        if (((ElementHandlerDefault)eh).namespaceId==0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 747:
                    this.setClrScheme((CTColorScheme)eh);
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
