/*
 * Collects the custom chart-sheet view children of one parsed element: attachChild keeps each
 * finished child handler in namespace 28 with the ordinal marked customSheetView in a list, and
 * passes every other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCustomChartsheetViews
    extends ElementHandlerDefault
{
    public List<CTCustomChartsheetView> customSheetView;

    public CTCustomChartsheetViews(int namespaceId, ElementNames elementId) { super(namespaceId, elementId); }

    /**
     * The list is created on the first call, so customSheetView stays null when no such child was
     * attached; entries keep attach order and duplicates are all kept.
     */
    public void setCustomSheetView(CTCustomChartsheetView val) {
        if (customSheetView == null) {
            customSheetView = new ArrayList<CTCustomChartsheetView>();
        }
        customSheetView.add(val);
    }


    @Override
    public void attachChild(IElementHandler eh) {
        switch (((ElementHandlerDefault) eh).namespaceId) {

            case 28:
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                    case 879: // customSheetView
                        setCustomSheetView((CTCustomChartsheetView)(eh));
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }

}
