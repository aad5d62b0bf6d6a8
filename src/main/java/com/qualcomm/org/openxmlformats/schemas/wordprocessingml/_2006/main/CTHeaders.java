/*
 * Gathers children with ordinal 1383 in namespace 35 into the header list as CTString handlers
 * while parsing; any other child goes to the base class. There is no createChild override, so the
 * base class decides which handler type is built for each child.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

// element CT_Headers
public class CTHeaders extends ElementHandlerDefault {
    /**
     * Null until the first matching child arrives; after that, entries are ordered by arrival and
     * duplicates are kept.
     */
    public List<CTString> header;

	public CTHeaders(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // element header
    public void setHeader(CTString val) { // element header
        if (header == null) {
            header = new ArrayList<CTString>();
        }
        header.add(val);
    }

    // children are matched by namespace id and ElementNames ordinal
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1383:
                    // The cast assumes the handler for ordinal 1383 is a CTString; any other type
                    // throws a ClassCastException here.
                    setHeader((CTString) eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }

}
