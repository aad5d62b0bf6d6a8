/*
 * Adds nothing to the default element handler; it only passes the namespace and element ids on to
 * it.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTEmpty extends ElementHandlerDefault{

    
    public CTEmpty(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

}
