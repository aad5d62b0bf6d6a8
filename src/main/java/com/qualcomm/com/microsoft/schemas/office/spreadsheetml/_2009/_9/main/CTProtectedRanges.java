/*
 * Collects each protected range child of a protected ranges element into a list, in the order they
 * are attached, and leaves other children to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class CTProtectedRanges extends ElementHandlerDefault {
    public List<CTProtectedRange> protectedRange;

    public CTProtectedRanges(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setProtectedRange(CTProtectedRange val) {
        // The list is created on the first matching child, so protectedRange is null rather than
        // an empty list when no range was attached. Repeated children are all appended.
        if (protectedRange == null) protectedRange = new ArrayList<CTProtectedRange>();
        protectedRange.add(val);
    }

    @Override
	public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 60) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case 2005:
                setProtectedRange((CTProtectedRange)eh);
                return;
            default:
                break;
            }
        }
		super.attachChild(eh);
    }
}
