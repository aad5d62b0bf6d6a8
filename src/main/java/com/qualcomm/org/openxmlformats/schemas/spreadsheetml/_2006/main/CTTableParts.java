/*
 * Gathers the table part references of a container element. startElement stores the count
 * attribute, and attachChild appends each child with namespace id 28 and ordinal 2499 to
 * tablePart, handing all others to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableParts extends ElementHandlerDefault
{
    public CTTableParts(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);
    } 

    /**
     * Null until the first matching child arrives, so an element with no parts leaves it null
     * rather than empty. Appends keep the order in which children arrive.
     */
    public List<CTTablePart> tablePart;
    /**
     * Kept as parsed, and never compared here with the length of the list.
     */
    public Long count;

    public void setTablePart(CTTablePart val)
    {
        if(null == tablePart)
        {
            tablePart = new ArrayList<>();
        }
        this.tablePart.add(val);
    } 
    public void setCount(Long val)
    {
        this.count = val;
    } 

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "count");
        if(attrVal != null)
        {
            setCount(getLong(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and ElementNames ordinal
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
            // Each matching child is appended, so repeated entries are all kept rather than
            // replacing one another.
            case 2499:
                setTablePart((CTTablePart) eh);
                break;
            default:
                super.attachChild(eh);
                break;
            }
        }
        else
        {
            super.attachChild(eh);
        }
    }
}
