package com.syvinex.zmps.conversion.parserx;

import com.syvinex.zmps.conversion.Log;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for MSOx2PS's main: logs each element with its attributes, indented by depth, and
 * the text it holds.
 */
public class DocumentHandler extends DefaultHandler
    {
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        {
        Log.logPrintf(Log.MESSAGE, "<%s", qName);
        for (int i = 0; i < atts.getLength(); i++)
            Log.logPrintf(Log.MESSAGE, " %s", atts.getQName(i) + "=\"" + atts.getValue(i) + "\"");
        Log.logPrintf(Log.MESSAGE, ">\n");
        Log.shiftIndent(Log.MESSAGE, 2);
        }

    @Override
    public void endElement(String uri, String localName, String qName)
        {
        Log.shiftIndent(Log.MESSAGE, -2);
        Log.logPrintf(Log.MESSAGE, "</%s>\n", qName);
        }

    @Override
    public void characters(char[] ch, int start, int length)
        {
        String text = new String(ch, start, length).trim();
        if (text.length() > 0)
            Log.logPrintf(Log.MESSAGE, "%s\n", text);
        }
    }    // class DocumentHandler
