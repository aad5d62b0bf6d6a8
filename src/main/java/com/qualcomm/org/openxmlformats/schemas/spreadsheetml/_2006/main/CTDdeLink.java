/*
 * Stores the ddeService and ddeTopic attributes as strings when the element opens, then defers to
 * the base handler. It also keeps the one CTDdeItems child that attachChild recognises. The result
 * is a small tree: this object holds the item collection, and the collection holds the individual
 * CTDdeItem handlers.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDdeLink extends ElementHandlerDefault
{
    /**
     * A second matching child replaces the first rather than being added. The field stays null
     * when no such child is attached.
     */
    public CTDdeItems ddeItems;
    public String ddeService;
    public String ddeTopic;

    public CTDdeLink(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setDdeItems(CTDdeItems data)
    {
        ddeItems = data;
    }

    public void setDdeService(String data)
    {
        ddeService = data;
    }

    public void setDdeTopic(String data)
    {
        ddeTopic = data;
    }

    public void startElement(String uri, String lName, String qName, Attributes attr) throws SAXException
    {
        String attStr = getValue(attr, "ddeService");
        if (attStr != null)
        {
            setDdeService(attStr);
        }
        attStr = getValue(attr, "ddeTopic");
        if (attStr != null)
        {
            setDdeTopic(attStr);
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
            // Ordinal 959 in namespace 28 is the pair claimed here. The return stops the base
            // attachChild from also seeing this child.
            case 959:
                setDdeItems((CTDdeItems)eh);
                return;
            }
        }
        super.attachChild(eh);
    }
}
