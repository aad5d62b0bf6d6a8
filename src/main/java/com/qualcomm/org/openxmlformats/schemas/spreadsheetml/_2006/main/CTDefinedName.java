/*
 * Turns one element into a flat record of sixteen values. Fifteen come from attributes read in
 * startElement and one is the text of a child element read in attachChild. Strings are stored as
 * given, flags go through getBoolean and the two numeric ids through getLong. Every field is
 * therefore a nullable object, and an absent attribute just leaves null. The child's text is
 * copied out of its handler, and the handler itself is not kept.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDefinedName extends ElementHandlerDefault
{
    /**
     * This is set only from a child's CDATA, never from an attribute. A later matching child
     * overwrites an earlier one.
     */
    public String _value;
    public String comment;
    public String customMenu;
    public String description;
    public Boolean function;
    public Long functionGroupId;
    public String help;
    public Boolean hidden;
    /**
     * It stays null when the attribute is absent, so a caller can tell a missing id from an
     * explicit 0.
     */
    public Long localSheetId;
    public String name;
    public Boolean publishToServer;
    public String shortcutKey;
    public String statusBar;
    public Boolean vbProcedure;
    public Boolean workbookParameter;
    public Boolean xlm;

    public CTDefinedName(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setValue(String data)
    {
        _value = data;
    }

    public void setComment(String data)
    {
        comment = data;
    }

    public void setCustomMenu(String data)
    {
        customMenu = data;
    }

    public void setDescription(String data)
    {
        description = data;
    }

    public void setFunction(Boolean data)
    {
        function = data;
    }

    public void setFunctionGroupId(Long data)
    {
        functionGroupId = data;
    }

    public void setHelp(String data)
    {
        help = data;
    }

    public void setHidden(Boolean data)
    {
        hidden = data;
    }

    public void setLocalSheetId(Long data)
    {
        localSheetId = data;
    }

    public void setName(String data)
    {
        name = data;
    }

    public void setPublishToServer(Boolean data)
    {
        publishToServer = data;
    }

    public void setShortcutKey(String data)
    {
        shortcutKey = data;
    }

    public void setStatusBar(String data)
    {
        statusBar = data;
    }

    public void setVbProcedure(Boolean data)
    {
        vbProcedure = data;
    }

    public void setWorkbookParameter(Boolean data)
    {
        workbookParameter = data;
    }

    public void setXlm(Boolean data)
    {
        xlm = data;
    }

    public void startElement(String uri, String lName, String qName, Attributes attr) throws SAXException
    {
        String attStr = getValue(attr, "comment");
        if (attStr != null)
        {
            setComment(attStr);
        }
        attStr = getValue(attr, "customMenu");
        if (attStr != null)
        {
            setCustomMenu(attStr);
        }
        attStr = getValue(attr, "description");
        if (attStr != null)
        {
            setDescription(attStr);
        }
        attStr = getValue(attr, "function");
        if (attStr != null)
        {
            // function, hidden, publishToServer, vbProcedure, workbookParameter and xlm all go
            // through getBoolean. How their attribute text is read as true or false is decided
            // there, not here.
            setFunction(getBoolean(attStr));
        }
        attStr = getValue(attr, "functionGroupId");
        if (attStr != null)
        {
            // functionGroupId and localSheetId are the only values widened to Long. All other
            // non-flag attributes stay as the raw strings from getValue.
            setFunctionGroupId(getLong(attStr));
        }
        attStr = getValue(attr, "help");
        if (attStr != null)
        {
            setHelp(attStr);
        }
        attStr = getValue(attr, "hidden");
        if (attStr != null)
        {
            setHidden(getBoolean(attStr));
        }
        attStr = getValue(attr, "localSheetId");
        if (attStr != null)
        {
            setLocalSheetId(getLong(attStr));
        }
        attStr = getValue(attr, "name");
        if (attStr != null)
        {
            setName(attStr);
        }
        attStr = getValue(attr, "publishToServer");
        if (attStr != null)
        {
            setPublishToServer(getBoolean(attStr));
        }
        attStr = getValue(attr, "shortcutKey");
        if (attStr != null)
        {
            setShortcutKey(attStr);
        }
        attStr = getValue(attr, "statusBar");
        if (attStr != null)
        {
            setStatusBar(attStr);
        }
        attStr = getValue(attr, "vbProcedure");
        if (attStr != null)
        {
            setVbProcedure(getBoolean(attStr));
        }
        attStr = getValue(attr, "workbookParameter");
        if (attStr != null)
        {
            setWorkbookParameter(getBoolean(attStr));
        }
        attStr = getValue(attr, "xlm");
        if (attStr != null)
        {
            setXlm(getBoolean(attStr));
        }
        // This is called last, so all fifteen attribute fields are already filled when the base
        // startElement runs.
        super.startElement(uri, lName, qName, attr);
    }

    public void attachChild(IElementHandler eh)
    {
        switch (((ElementHandlerDefault)eh).namespaceId)
        {
        case 28:
            switch (((ElementHandlerDefault)eh).elementId.ordinal())
            {
            // Namespace 28 with ordinal 2755 is the one child whose text is kept. Its handler is
            // read once through getCDATA and not stored, and the return keeps it away from the
            // base attachChild.
            case 2755:
                setValue(((ElementHandlerDefault)eh).getCDATA());
                return;
            }
        }
        super.attachChild(eh);
    }
}
