/*
 * Records the script and typeface attributes of a start tag as plain strings, with no parsing or
 * checks, then lets the base handler process the same event; it stores no child elements of its
 * own.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CTSupplementalFont extends ElementHandlerDefault
{
    public String script; 
    public String typeface; 

    public CTSupplementalFont(int namespaceID, ElementNames name)
    {
        super(namespaceID, name);
    }

//========================================================================
//  METHOD:   setScript
//
//  Purpose:  This method sets the value of the script member variable.
//========================================================================

    public void setScript(String script)
    {
        this.script = script;
    }

//========================================================================
//  METHOD:   setTypeface
//
//  Purpose:  This method sets the value of the typeface member variable.
//========================================================================

    public void setTypeface(String typeface)
    {
        this.typeface = typeface;
    }

    public void startElement(final String uri, final String localName,
        final String qName, final Attributes attributes) throws SAXException
    {
        // Each attribute is read on its own, so either may be absent, and an absent one leaves its
        // field null on a new object; for example, a tag carrying only typeface yields script null
        // and typeface set.
        String value = getValue (attributes, "script");
        if (value != null)
        {
            setScript(value);
        }

        value = getValue (attributes, "typeface");
        if (value != null)
        {
            setTypeface(value);
        }


        // Base handling runs only after both fields have been filled.
        super.startElement(uri, localName, qName, attributes);
    }




}
