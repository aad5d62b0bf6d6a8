/*
 * Captures how a style is applied to a table. startElement copies the name and four display flags
 * from the tag into fields, and CTTable stores the resulting object in its tableStyleInfo field
 * through attachChild. No child elements are handled here beyond what the base class does.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableStyleInfo extends ElementHandlerDefault
{
    public CTTableStyleInfo(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);
    } 

    public String name;
    /**
     * All four flags are boxed Booleans converted by getBoolean, so null stands for an attribute
     * the tag did not carry, and callers must choose the default themselves.
     */
    public Boolean showColumnStripes;
    public Boolean showFirstColumn;
    public Boolean showLastColumn;
    public Boolean showRowStripes;

    public void setName(String val)
    {
        this.name = val;
    } 
    public void setShowColumnStripes(Boolean val)
    {
        this.showColumnStripes = val;
    } 
    public void setShowFirstColumn(Boolean val)
    {
        this.showFirstColumn = val;
    } 
    public void setShowLastColumn(Boolean val)
    {
        this.showLastColumn = val;
    } 
    public void setShowRowStripes(Boolean val)
    {
        this.showRowStripes = val;
    } 

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "name");
        if(attrVal != null)
        {
            setName(attrVal);
        }

        attrVal = getValue(atts, "showColumnStripes");
        if(attrVal != null)
        {
            setShowColumnStripes(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showFirstColumn");
        if(attrVal != null)
        {
            setShowFirstColumn(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showLastColumn");
        if(attrVal != null)
        {
            setShowLastColumn(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showRowStripes");
        if(attrVal != null)
        {
            setShowRowStripes(getBoolean(attrVal));
        }
        // Called last, once all five attributes have been stored.
        super.startElement(uri, localName, qName, atts);
    }

}
