/*
 * W3CDTF adds nothing to SimpleLiteral beyond a separate type; text and lang collection are
 * inherited.
 */
package com.qualcomm.org.purl.dc.terms;

import com.qualcomm.org.purl.dc.elements._1.SimpleLiteral;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class W3CDTF extends SimpleLiteral {
    /**
     * Constructor
     */
    public W3CDTF(int namespaceId, ElementNames name) {
        super(namespaceId, name);
    }
}
