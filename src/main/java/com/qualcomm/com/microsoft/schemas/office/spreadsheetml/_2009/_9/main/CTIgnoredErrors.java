/*
 * Gathers the ignoredError children of its element into a list and keeps a single extension-list
 * child. It reads no attributes of its own, and any other child goes to
 * ElementHandlerDefault.attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTIgnoredErrors extends ElementHandlerDefault {
    public List<CTIgnoredError> ignoredError;
    public CTExtensionList extLst;

    public CTIgnoredErrors(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The field holds only one value, so a second extension-list child replaces the first.
     */
    public void setExtLst(CTExtensionList val) {
        this.extLst = val;
    }

    /**
     * Allocates the list on the first ignoredError and appends afterward, so three such children
     * give three entries in attach order. The field stays null if none appear.
     */
    public void setIgnoredError(CTIgnoredError val) {
        if(ignoredError == null){
            ignoredError = new ArrayList<CTIgnoredError>();
        }
        this.ignoredError.add(val);
    }

    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 60) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {        // Initialize the correct variable depending on the child
                case 1170: // extLst
                    setExtLst((CTExtensionList) eh);
                    return;
                case 1445: // ignoredError
                    setIgnoredError((CTIgnoredError) eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
