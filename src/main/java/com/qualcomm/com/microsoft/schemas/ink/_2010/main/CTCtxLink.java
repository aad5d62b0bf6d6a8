/*
 * SAX element handler that, when its element starts, copies the direction and ref attributes into
 * public fields and then passes the event on to ElementHandlerDefault. CTCtxNode collects these
 * handlers in its source and destination link lists through attachChild.
 */
package com.qualcomm.com.microsoft.schemas.ink._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

//
// Element handler class for CTCtxLink:
// handles its specific members and attributes
//
public class CTCtxLink extends ElementHandlerDefault
{
    public STDir direction;
    public String ref;

    public CTCtxLink(int namespaceId,
                      ElementNames elementId)
    {
        super(namespaceId, elementId);
    }
    //
    // property accessor methods
    //
    public void setDirection(STDir val)
    {
        this.direction = val;
    }
    public void setRef(String val)
    {
        this.ref = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        // An absent attribute leaves its field unchanged, so direction or ref stays null when the
        // element lacks it; direction goes through STDir.fromValue while ref is kept as raw text.
        String attrVal = getValue(atts,"direction");
        if(attrVal != null)
        {
            this.setDirection(STDir.fromValue(attrVal));
        }
        attrVal = getValue(atts,"ref");
        if(attrVal != null)
        {
            this.setRef(attrVal);
        }
        super.startElement( uri, localName, qName, atts);
    }
}
