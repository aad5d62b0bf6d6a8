/*
 * Holds one table style element's dxfId, size and type attributes, parsed in startElement. It has
 * no attachChild override, so children go to the base class. CTTableStyle collects these objects
 * into its list.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableStyleElement extends ElementHandlerDefault
{
    public CTTableStyleElement(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);
    } 

    /**
     * dxfId and size are boxed, so null means the attribute was missing.
     */
    public Long dxfId;
    public Long size;
    /**
     * Converted from the attribute text with STTableStyleType.fromValue, and null if the attribute
     * is absent.
     */
    public STTableStyleType type;

    public void setDxfId(Long val)
    {
        this.dxfId = val;
    } 
    public void setSize(Long val)
    {
        this.size = val;
    } 
    public void setType(STTableStyleType val)
    {
        this.type = val;
    } 

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "dxfId");
        if(attrVal != null)
        {
            setDxfId(getLong(attrVal));
        }

        attrVal = getValue(atts, "size");
        if(attrVal != null)
        {
            setSize(getLong(attrVal));
        }

        attrVal = getValue(atts, "type");
        if(attrVal != null)
        {
            setType(STTableStyleType.fromValue(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

}
