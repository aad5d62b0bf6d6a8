/*
 * Accumulates an ordered list of color children for one parsed element. attachChild accepts the
 * same six namespace-0 ordinals that CTColor routes to separate fields. Here, though, every match
 * is appended to egColorChoice in arrival order, typed only as ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTColorMRU extends ElementHandlerDefault {

    /**
     * Holds the matched children in the order attachChild saw them; duplicates are kept, and
     * readers must inspect each entry's elementId to learn which color kind it is.
     */
    public List<ElementHandlerDefault> egColorChoice;


    public CTColorMRU(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Despite the setter name, this appends. The list is created on first use, so egColorChoice
     * stays null, not empty, until the first color child arrives.
     */
    public void setEgColorChoice(ElementHandlerDefault val) {
        if (egColorChoice == null) {
            egColorChoice = new ArrayList<ElementHandlerDefault>();
        }
        egColorChoice.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1423:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;

                case 2010:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;

                case 2202:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;

                case 2204:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;

                case 2392:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;

                case 2487:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;

            }
        }
        super.attachChild(eh);
    }
}
