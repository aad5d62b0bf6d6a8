/*
 * Gathers custom property children: attachChild keeps each child handler in namespace 28 with the
 * ordinal marked customPr in the customPr list and hands anything else, including children from
 * other namespaces, to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCustomProperties
    extends ElementHandlerDefault
{
    public List<CTCustomProperty> customPr;

    public CTCustomProperties(int namespaceId, ElementNames elementId) { super(namespaceId, elementId);}

    /**
     * customPr stays null until the first property arrives; each later one, duplicates included,
     * is appended in attach order.
     */
    public void setCustomPr(CTCustomProperty val){
        if (customPr == null) {
            customPr = new ArrayList<CTCustomProperty>();
        }
        customPr.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        switch(((ElementHandlerDefault) eh).namespaceId)
        {

            case 28:
                switch(((ElementHandlerDefault) eh).elementId.ordinal()){

                    case 877: // customPr
                        setCustomPr((CTCustomProperty)(eh));
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }

}
