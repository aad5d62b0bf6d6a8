/*
 * Captures four attributes of one element when startElement runs. command, connection and
 * serverCommand are kept as raw strings, commandType is converted to a Long, and then the event
 * goes to the base handler. attachChild is not overridden, so all children get the inherited
 * handling.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDbPr extends ElementHandlerDefault
{
    public String command;
    public Long commandType;
    public String connection;
    public String serverCommand;

    public CTDbPr(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setCommand(String data)
    {
        command = data;
    }

    public void setCommandType(Long data)
    {
        commandType = data;
    }

    public void setConnection(String data)
    {
        connection = data;
    }

    public void setServerCommand(String data)
    {
        serverCommand = data;
    }

    public void startElement(String uri, String lName, String qName, Attributes attr) throws SAXException
    {
        String attStr = getValue(attr, "command");
        if (attStr != null)
        {
            setCommand(attStr);
        }
        attStr = getValue(attr, "commandType");
        if (attStr != null)
        {
            // commandType is the only numeric attribute here. When it is absent the field stays
            // null rather than 0.
            setCommandType(getLong(attStr));
        }
        attStr = getValue(attr, "connection");
        if (attStr != null)
        {
            setConnection(attStr);
        }
        attStr = getValue(attr, "serverCommand");
        if (attStr != null)
        {
            setServerCommand(attStr);
        }
        super.startElement(uri, lName, qName, attr);
    }
}
