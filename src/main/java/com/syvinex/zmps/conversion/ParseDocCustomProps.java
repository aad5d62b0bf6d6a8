/*
 * Logs the custom document properties of an OPC package as SAX end-element events arrive. When the
 * custom properties root element closes, each property's name and string value are written to the
 * log. Any other element produces an unknown-element message, and start events are ignored.
 */
package com.syvinex.zmps.conversion;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.custom_properties.CTProperties;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.custom_properties.CTProperty;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

public class ParseDocCustomProps implements ISAXEventListener 
{

    @Override
    public void endElement(SAXContentHandler sch) 
    {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) 
        {
            case 211: // custom properties root element
                CTProperties eh = (CTProperties)ehTracker.elementHandler;
                
                // A null property list logs nothing. A null entry still logs the header and the
                // newline, with no name or value between them.
                if (eh.property != null)
                {
                    for (int i = 0; i < eh.property.size(); i++) 
                    {
                        CTProperty prop = eh.property.get(i);
                        Log.logPrintf(1, "Custom property:");
                        
                        if (prop!=null && prop.name != null)
                            Log.logPrintf(1," "+prop.name +":");
                        
                        if (prop!=null && prop.lpwstr != null)
                            Log.logPrintf(1," "+prop.lpwstr);

                        Log.logPrintf(1,"\n");                    
                    }
                }
                break;
            default:
                Log.logPrintf(1,"DocProps: Unknown Element\n");
        }
    }

    @Override
    public void startElement(SAXContentHandler sch) 
    {
    }
    
}
