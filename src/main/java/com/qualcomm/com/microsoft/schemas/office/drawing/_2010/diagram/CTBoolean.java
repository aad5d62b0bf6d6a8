/*
 * Reads the single val attribute of an element into a nullable Boolean via getBoolean, then lets
 * the superclass handle the element.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBoolean extends ElementHandlerDefault
{
    /**
     * Stays null when no val attribute was seen, so an absent attribute can be told apart from an
     * explicit false.
     */
    public Boolean val = null;

    public CTBoolean(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setVal(Boolean val)
    {
        this.val = val;
    }

    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException
    {
        String val = this.getValue(attrs, "val");
        if (val != null)
            this.setVal(getBoolean(val));
        super.startElement(uri, localName, name, attrs);
    }

}
