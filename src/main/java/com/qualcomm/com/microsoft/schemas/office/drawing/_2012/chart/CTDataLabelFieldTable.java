/*
 * Adds each namespace-44 child with ordinal 1021 to a list of entries, in the order the parser
 * attaches them. Other children go to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDataLabelFieldTable extends ElementHandlerDefault {

    /**
     * Null rather than empty when no entry child has been attached.
     */
    public List<CTDataLabelFieldTableEntry> dlblFTEntry;

    public CTDataLabelFieldTable(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setDlblFTEntry(final CTDataLabelFieldTableEntry value) {
        // The first entry creates the list. Each later entry is appended, even a repeat of the
        // same element, with no check for duplicates.
        if (dlblFTEntry == null) {
            dlblFTEntry = new ArrayList<CTDataLabelFieldTableEntry>();
        }

        dlblFTEntry.add(value);
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1021:
                    setDlblFTEntry((CTDataLabelFieldTableEntry)eh);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
