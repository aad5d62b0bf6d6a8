/*
 * Reads the name attribute of a source connection when the element starts and keeps it in a public
 * field.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * sourceConnection 
 * Source Connection
 */
public class CTSourceConnection extends ElementHandlerDefault 
{
    public String name;

    public CTSourceConnection(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }

    public void setName(String val)
    {
      name= val;
    }
    
     
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        
        attrVal= getValue(atts, "name");
        // Only a non-null value is stored, so on a new instance name otherwise stays null. The
        // inherited startElement runs afterwards.
        if(attrVal != null)
            setName(attrVal);
        
        super.startElement(uri, localName, qName, atts);
    }
    
}
