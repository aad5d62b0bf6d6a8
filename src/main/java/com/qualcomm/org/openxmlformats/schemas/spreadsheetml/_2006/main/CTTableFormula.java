/*
 * Represents a table formula element whose array flag comes from an attribute and whose text comes
 * from a child handler: attachChild takes the getCDATA result of the child with ordinal 2755 and
 * stores it in _value.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableFormula extends ElementHandlerDefault
{
    public CTTableFormula(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);
    } 

    /**
     * Stays null until that child attaches, and a second such child overwrites the first.
     */
    public String _value;
    public Boolean array;

    public void setValue(String val)
    {
        this._value = val;
    } 
    public void setArray(Boolean val)
    {
        this.array = val;
    } 

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "array");
        if(attrVal != null)
        {
            setArray(getBoolean(attrVal));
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
            case 2755:
                // The formula text comes from the child handler's getCDATA, not from this
                // element's own data.
                setValue(((ElementHandlerDefault) eh).getCDATA());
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
