/*
 * LCC gives SimpleLiteral a separate type without changing how text or the lang attribute are
 * gathered.
 */
package com.qualcomm.org.purl.dc.terms;

import com.qualcomm.org.purl.dc.elements._1.SimpleLiteral;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class LCC extends SimpleLiteral {
    /**
     * Constructor
     */
    public LCC(int namespaceId, ElementNames name) {
        super(namespaceId, name);
    }
}
