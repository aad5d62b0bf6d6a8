/*
 * Holds one element's connection attribute and up to two child handlers, a CTDbCommand and a
 * CTDbTables. startElement copies the attribute before delegating to the base class. attachChild
 * routes children in namespace 61 by element ordinal, 953 to dbCommand and 956 to dbTables, and
 * hands every other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_OledbPr
 */
public class CTOledbPr extends ElementHandlerDefault
{
    /**
     * Holds a single value: a second matching child replaces the first.
     */
    public CTDbCommand dbCommand;
    public CTDbTables dbTables;
    /**
     * Stored as the raw attribute text; null if the attribute was missing.
     */
    public String connection;

    public CTOledbPr(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setDbCommand(CTDbCommand val)
    {
        dbCommand = val;
    }

    public void setDbTables(CTDbTables val)
    {
        dbTables = val;
    }

    public void setConnection(String val)
    {
        connection = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "connection");
        if (attrVal != null)
            setConnection(attrVal);
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // The cast requires every child handler to extend ElementHandlerDefault, or a
        // ClassCastException results.
        if (((ElementHandlerDefault) eh).namespaceId == 61)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 953:
                    setDbCommand((CTDbCommand) eh);
                    return;
                case 956:
                    setDbTables((CTDbTables) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
