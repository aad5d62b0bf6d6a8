/*
 * Holds a custom filter's operator and comparison value, both read from attributes in
 * startElement; child handling is left entirely to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STFilterOperator;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCustomFilter extends ElementHandlerDefault
{
    /**
     * Null when the operator attribute is absent; otherwise holds what STFilterOperator.fromValue
     * returns for the raw text.
     */
    public STFilterOperator _operator;
    /**
     * Kept as the raw attribute text, with no numeric parsing.
     */
    public String val;

    public CTCustomFilter(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setOperator(STFilterOperator val)
    {
        this._operator = val;
    }
    public void setVal(String val)
    {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "operator");
        if(attrVal != null) setOperator(STFilterOperator.fromValue(attrVal));
        attrVal = getValue(atts, "val");
        if(attrVal != null) setVal(attrVal);
        super.startElement(uri, localName, qName, atts);
    }
}
