package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     						Tab Stop List
 *     ########################
 *     This element represents all of the tab stop elements which exist in the
 *  			current text paragraph. A tab is an area of whitespace at the end of which there exists a tab stop.
 *              Element:  tabLst  Parent: pPr
 *              This element specifies the list of custom tab stops which shall be observed for this paragraph. If this 
 * list is not defined the tab stops shall fall back to the default tab size.
 * </pre>
 * 
 */

public class CTTextTabStopList extends ElementHandlerDefault {

    public CTTextTabStopList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Tab stops are kept in document order; the list stays null until the first tab is attached.
     */
    public List<CTTextTabStop> tab;

    /** 
     * @see #tab
     * @param val new attribute value 
     * 
     * <pre>
     *                      Tab Stop
     *                     ###########
     *      This element represents a single tab stop contained within the text paragraph on which this element is defined.
     * </pre>
     * 
     */
    public void setTab(CTTextTabStop val) {
    	// The list is created lazily, so an empty tab list element leaves it null.
    	if (tab == null) {
    		tab = new ArrayList<CTTextTabStop>();
    	}
        tab.add(val);
    }

    public void attachChild(IElementHandler eh) {
    // Only namespace 0 children are matched by ordinal.
    if (((ElementHandlerDefault)eh).namespaceId == 0) {
       switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          
        // Each tab child is appended in order, and duplicates are kept.
        case 2491:
            setTab((CTTextTabStop) eh);
        return;       }
     }
    // Other children go to the base class.
    super.attachChild(eh);
  }

}
