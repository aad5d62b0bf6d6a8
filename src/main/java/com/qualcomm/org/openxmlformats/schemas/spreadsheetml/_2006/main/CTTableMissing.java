/*
 * Element handler with no fields or overrides of its own; all its parsing behaviour comes from
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTTableMissing extends ElementHandlerDefault
{
    public CTTableMissing(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);
    } 

}
