/*
 * Reads the val attribute of an element into a primitive boolean through getboolean, then hands
 * the element to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTIsGvmlCanvas extends ElementHandlerDefault
{
    /**
     * Primitive, so it reads false both when val is absent and when it is set to false.
     */
    public boolean val;

    public CTIsGvmlCanvas(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setVal(boolean val)
    {
        this.val = val;
    }

    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException
    {
        String val = this.getValue(attrs, "val");
        if (val != null)
            this.setVal(getboolean(val));
        super.startElement(uri, localName, name, attrs);
    }

}
