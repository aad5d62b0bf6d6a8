/*
 * Gathers data field entries. startElement reads the count attribute, and attachChild appends each
 * CTDataField child in the order it arrives, passing other children to the inherited method.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataFields extends ElementHandlerDefault
{

    /**
     * Stays null until the first CTDataField child is attached.
     */
    public List<CTDataField> dataField;
    /**
     * Kept as read from the attribute. Nothing here compares it with the number of entries in
     * dataField, so the two can differ.
     */
    public Long count;

    public CTDataFields(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setDataField(CTDataField val)
    {
        if (this.dataField == null)
            this.dataField = new ArrayList<CTDataField>();
        this.dataField.add(val);
    }

    public void setCount(Long val)
    {
        this.count = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "count"); //$NON-NLS-1$
        if (attrVal != null)
            setCount(getLong(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 28)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                // Only ordinal 916 in namespace 28 is treated as a data field and cast to
                // CTDataField.
                case 916:
                    setDataField((CTDataField) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
