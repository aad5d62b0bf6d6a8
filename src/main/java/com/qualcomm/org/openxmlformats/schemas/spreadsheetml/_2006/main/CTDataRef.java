/*
 * Records one data reference element as four string attributes taken as-is in startElement. It has
 * no attachChild override, so its children go to the inherited handling.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataRef extends ElementHandlerDefault
{

    /**
     * Each of the four fields stays null when its attribute is absent, and present values are
     * stored unparsed.
     */
    public String id;
    public String name;
    public String ref;
    public String sheet;

    public CTDataRef(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setId(String val)
    {
        this.id = val;
    }

    public void setName(String val)
    {
        this.name = val;
    }

    public void setRef(String val)
    {
        this.ref = val;
    }

    public void setSheet(String val)
    {
        this.sheet = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        // No conversion is applied here, unlike the numeric and enum attributes in the other
        // handlers; each present value is stored as the string getValue returns.
        attrVal = getValue(atts, "id"); //$NON-NLS-1$
        if (attrVal != null)
            setId(attrVal);
        attrVal = getValue(atts, "name"); //$NON-NLS-1$
        if (attrVal != null)
            setName(attrVal);
        attrVal = getValue(atts, "ref"); //$NON-NLS-1$
        if (attrVal != null)
            setRef(attrVal);
        attrVal = getValue(atts, "sheet"); //$NON-NLS-1$
        if (attrVal != null)
            setSheet(attrVal);
        super.startElement(uri, localName, qName, atts);
    }
}
