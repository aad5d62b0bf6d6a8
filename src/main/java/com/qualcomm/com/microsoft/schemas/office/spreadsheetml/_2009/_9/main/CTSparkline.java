/*
 * Holds two values of a sparkline, taken from child elements in namespace id 48 as the parser
 * attaches them. The character data of one child is stored as the string f, and another child is
 * kept whole as a CTSqref handler. Children outside namespace id 48, or with other ordinals, go to
 * the inherited attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.com.microsoft.schemas.office.excel._2006.main.CTSqref;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * sparkline 
 */
public class CTSparkline extends ElementHandlerDefault 
{
    public String f;
    public  CTSqref sqref;
    

    
    public CTSparkline(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }
        
    
    public void setF(String val)
    {
        f = val;
    }
    
    public void setSqref(CTSqref val)
    {
        sqref = val;
    }
    
    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault)eh).namespaceId == 48)
        {
            switch(((ElementHandlerDefault)eh).elementId.ordinal())
            {
                // Only the text from getCDATA is kept, not the handler. A later child of either
                // kind replaces the earlier value.
                case 1182: setF(((ElementHandlerDefault)eh).getCDATA());return;
                case 2388 : setSqref((CTSqref)eh);return;                
                default:break;
            }
        }
        super.attachChild(eh);
    } 
}
