/*
 * Holds a validation formula as a plain string. When a child in namespace 48 with ordinal 1182 is
 * attached, its text replaces f, and the child handler itself is not kept.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDataValidationFormula extends ElementHandlerDefault
{
    /**
     * Null until a matching child arrives; with several such children, the last one's text wins.
     */
    public String f;

    public CTDataValidationFormula(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setF(String val)
    {
        this.f = val;
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        switch(((ElementHandlerDefault)eh).namespaceId)
        {
            case 48:
                switch(((ElementHandlerDefault)eh).elementId.ordinal())
                {
                    case 1182:
                        // the formula is taken from the child's text content
                        setF(((ElementHandlerDefault)eh).getCDATA());
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }
}
