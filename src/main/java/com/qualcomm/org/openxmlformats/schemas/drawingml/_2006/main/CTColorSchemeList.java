/*
 * Gathers color-scheme-and-mapping children into extraClrScheme in the order attachChild receives
 * them. Namespace-0 children with ordinal 1178 are appended, and every other child goes to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTColorSchemeList extends ElementHandlerDefault {

    public CTColorSchemeList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public List<CTColorSchemeAndMapping> extraClrScheme;

    /**
     * The list is created on the first append, so extraClrScheme stays null rather than empty when
     * no matching child arrived. Callers must check for null. Duplicate children are all kept.
     */
    public void setExtraClrScheme(CTColorSchemeAndMapping val) {
        if(extraClrScheme == null)
            extraClrScheme = new ArrayList<CTColorSchemeAndMapping>();
        extraClrScheme.add(val);
    }


    @Override
    public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1178:
                    setExtraClrScheme((CTColorSchemeAndMapping)eh);
                    return;

            }
        }

        super.attachChild(eh);
    }

}
