/*
 * DDC adds nothing to SimpleLiteral; parsing, text collection and the lang attribute come entirely
 * from the parent.
 */
package com.qualcomm.org.purl.dc.terms;

import com.qualcomm.org.purl.dc.elements._1.SimpleLiteral;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class DDC extends SimpleLiteral {
    /**
     * Constructor
     */
    public DDC(int namespaceId, ElementNames name) {
        super(namespaceId, name);
    }
}
