/*
 * Parses a collection of custom sheet views: createChild builds a CTCustomSheetView for each
 * namespace 28 child with the ordinal marked customSheetView, and attachChild appends that same
 * kind of child to the customSheetView list once it is finished, so both methods must agree on the
 * ordinal for the cast in attachChild to succeed.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCustomSheetViews
    extends ElementHandlerDefault
{
    public List<CTCustomSheetView> customSheetView;

    public CTCustomSheetViews(int namespaceId, ElementNames elementId) { super(namespaceId, elementId); }

    /**
     * The list is created on first use, so it is null when the element held no sheet views; views
     * are kept in attach order.
     */
    public void setCustomSheetView(CTCustomSheetView val){
        if(customSheetView == null){
            customSheetView = new ArrayList<CTCustomSheetView>();
        }
        customSheetView.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {

        switch(((ElementHandlerDefault) eh).namespaceId)
        {
            case 28 :
                switch (((ElementHandlerDefault) eh).elementId.ordinal())
                {
                    case 879: // customSheetView
                        setCustomSheetView((CTCustomSheetView)(eh));
                        return;
                }
        }
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        switch (namespaceId) {
            case 28: {
                switch (elementId.ordinal()) {
                    case 879: { // customSheetView
                        CTCustomSheetView ctObject = new CTCustomSheetView(namespaceId, elementId);
                        return ctObject;
                    }

                }
            }
        }
            // Any other child type is left to the base class to create.
            return super.createChild(namespaceId, elementId);
    }
}
