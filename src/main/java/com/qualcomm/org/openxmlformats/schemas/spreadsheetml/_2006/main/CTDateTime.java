/*
 * Parses one element into five attribute fields plus a list of child handlers. startElement keeps
 * c as text, converts cp to a Long and f and u to Booleans, and wraps v in a DateTime, then defers
 * to the base handler. attachChild picks out one kind of child and appends it to x. Every other
 * child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDateTime extends ElementHandlerDefault
{
    /**
     * The list is created lazily on the first setX call, so it stays null when no matching child
     * is attached. Its order follows the order of the attachChild calls.
     */
    public List<CTX> x;
    public String c;
    public Long cp;
    public Boolean f;
    public Boolean u;
    public DateTime v;

    public CTDateTime(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setX(CTX data)
    {
        if (x == null)
        {
            x = new ArrayList();
        }
        x.add(data);
    }

    public void setC(String data)
    {
        c = data;
    }

    public void setCp(Long data)
    {
        cp = data;
    }

    public void setF(Boolean data)
    {
        f = data;
    }

    public void setU(Boolean data)
    {
        u = data;
    }

    public void setV(DateTime data)
    {
        v = data;
    }

    public void startElement(String uri, String lName, String qName, Attributes attr) throws SAXException
    {
        String attStr = getValue(attr, "c");
        if (attStr != null)
        {
            setC(attStr);
        }
        attStr = getValue(attr, "cp");
        if (attStr != null)
        {
            setCp(getLong(attStr));
        }
        attStr = getValue(attr, "f");
        if (attStr != null)
        {
            setF(getBoolean(attStr));
        }
        attStr = getValue(attr, "u");
        if (attStr != null)
        {
            setU(getBoolean(attStr));
        }
        attStr = getValue(attr, "v");
        if (attStr != null)
        {
            // The raw attribute text is passed straight to the DateTime constructor. How that text
            // is converted is left entirely to that constructor.
            setV(new DateTime(attStr));
        }
        super.startElement(uri, lName, qName, attr);
    }

    public void attachChild(IElementHandler eh)
    {
        // A child is claimed only when its namespace id is 28 and its element ordinal is 2838. Any
        // other ordinal falls out of the inner switch, and any other namespace misses the outer
        // case, so every unmatched child reaches the base attachChild.
        switch (((ElementHandlerDefault)eh).namespaceId)
        {
        case 28:
            switch (((ElementHandlerDefault)eh).elementId.ordinal())
            {
            case 2838:
                setX((CTX)eh);
                // Returning here skips the base attachChild, so a claimed child is not also given
                // the default handling.
                return;
            }
        }
        super.attachChild(eh);
    }
}
