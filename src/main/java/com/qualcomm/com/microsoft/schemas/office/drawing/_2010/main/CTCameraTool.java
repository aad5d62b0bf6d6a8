/*
 * Captures the cellRange and spid attributes of an element as raw strings in startElement, then
 * passes the element on to the superclass. Neither value is converted or checked.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCameraTool extends ElementHandlerDefault
{
    public String cellRange = null;
    public String spid = null;

    public CTCameraTool(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setCellRange(String cellRange)
    {
        this.cellRange = cellRange;
    }

    public void setSpid(String spid)
    {
        this.spid = spid;
    }

    /**
     * Each attribute is copied only when getValue returns non-null, so a missing one leaves its
     * field null.
     */
    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException
    {
        String cellRange = this.getValue(attrs, "cellRange");
        if (cellRange != null)
            this.setCellRange(cellRange);
        String spid = this.getValue(attrs, "spid");
        if (spid != null)
            this.setSpid(spid);
        super.startElement(uri, localName, name, attrs);
    }

}
