/*
 * Reads three optional attributes of a data field in startElement (the show-as mode, the source
 * field number and the unique name) and stores them; children get only the base class handling.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataField extends ElementHandlerDefault
{
    public STPivotShowAs pivotShowAs;
    /**
     * Parsed with getLong; null when the sourceField attribute is absent.
     */
    public Long sourceField;
    public String uniqueName;

    public CTDataField(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setPivotShowAs(STPivotShowAs val)
    {
        this.pivotShowAs = val;
    }
    public void setSourceField(Long val)
    {
        this.sourceField = val;
    }
    public void setUniqueName(String val)
    {
        this.uniqueName = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "pivotShowAs");
        // The enum value comes from STPivotShowAs.fromValue on the raw text, and that call is
        // skipped when the attribute is missing.
        if(attrVal != null) setPivotShowAs(STPivotShowAs.fromValue(attrVal));
        attrVal = getValue(atts, "sourceField");
        if(attrVal != null) setSourceField(getLong(attrVal));
        attrVal = getValue(atts, "uniqueName");
        if(attrVal != null) setUniqueName(attrVal);
        super.startElement(uri, localName, qName, atts);
    }

}
