/*
 * Records the spid attribute of an element as an unconverted string when startElement runs, then
 * defers to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCompatExt extends ElementHandlerDefault
{
    /**
     * Null until startElement finds a spid attribute; the text is stored exactly as getValue
     * returns it.
     */
    public String spid = null;

    public CTCompatExt(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setSpid(String spid)
    {
        this.spid = spid;
    }

    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException
    {
        String spid = this.getValue(attrs, "spid");
        if (spid != null)
            this.setSpid(spid);
        super.startElement(uri, localName, name, attrs);
    }

}
