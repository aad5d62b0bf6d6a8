/*
 * Records the id attribute of a table part element as a raw string with no conversion.
 * CTTableParts gathers these objects into a list.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTablePart extends ElementHandlerDefault
{
    public CTTablePart(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);
    } 

    public String id;

    public void setId(String val)
    {
        this.id = val;
    } 

    /**
     * There is no attachChild override here, so every child goes to ElementHandlerDefault.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "id");
        if(attrVal != null)
        {
            setId(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

}
