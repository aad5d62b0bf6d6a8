/*
 * Holds one element's t attribute, converted through STDdeValueType.fromValue, and the text of one
 * child element. That text comes from the child's CDATA; the child handler object itself is not
 * kept.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDdeValue extends ElementHandlerDefault
{
    public String val;
    public STDdeValueType t;

    public CTDdeValue(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setVal(String data)
    {
        val = data;
    }

    public void setT(STDdeValueType data)
    {
        t = data;
    }

    public void startElement(String uri, String lName, String qName, Attributes attr) throws SAXException
    {
        // Handling of unrecognised t values is left to fromValue; this method adds no check of its
        // own.
        String attStr = getValue(attr, "t");
        if (attStr != null)
        {
            setT(STDdeValueType.fromValue(attStr));
        }
        super.startElement(uri, lName, qName, attr);
    }

    public void attachChild(IElementHandler eh)
    {
        switch (((ElementHandlerDefault)eh).namespaceId)
        {
        case 28:
            switch (((ElementHandlerDefault)eh).elementId.ordinal())
            {
            case 2751:
                // Only the child's text is copied. If several matching children arrive, only the
                // last one's text remains in val.
                setVal(((ElementHandlerDefault)eh).getCDATA());
                return;
            }
        }
        super.attachChild(eh);
    }
}
