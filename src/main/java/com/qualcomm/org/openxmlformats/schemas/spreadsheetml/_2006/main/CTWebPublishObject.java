/*
 * Reads six optional attributes of its element and stores them before the inherited start handling
 * runs; no children are handled here. autoRepublish is converted by getBoolean and id by getlong.
 * destinationFile, divId, sourceObject and title are kept as raw strings.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWebPublishObject extends ElementHandlerDefault
{
    // data
    public Boolean autoRepublish;
    public String destinationFile;
    public String divId;
    /**
     * id is a primitive long, so an absent id leaves 0, which cannot be told apart from an
     * explicit 0.
     */
    public long id;
    public String sourceObject;
    public String title;


    // constructor
    public CTWebPublishObject(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setAutoRepublish(Boolean val)
    {
        this.autoRepublish = val;
    }

    public void setDestinationFile(String val)
    {
        this.destinationFile = val;
    }

    public void setDivId(String val)
    {
        this.divId = val;
    }

    public void setId(long val)
    {
        this.id = val;
    }

    public void setSourceObject(String val)
    {
        this.sourceObject = val;
    }

    public void setTitle(String val)
    {
        this.title = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrValString;

        attrValString = getValue(atts, "autoRepublish");

        if(attrValString != null)
        {
            // This is reached only when the attribute exists, so autoRepublish stays null rather
            // than false when it is missing.
            setAutoRepublish(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "destinationFile");

        if(attrValString != null)
        {
            setDestinationFile(attrValString);
        }
        attrValString = getValue(atts, "divId");

        if(attrValString != null)
        {
            setDivId(attrValString);
        }
        attrValString = getValue(atts, "id");

        if(attrValString != null)
        {
            // getlong feeds the primitive setter, and a missing id skips this call entirely.
            setId(getlong(attrValString));
        }
        attrValString = getValue(atts, "sourceObject");

        if(attrValString != null)
        {
            // sourceObject is stored verbatim, with no check against any other attribute.
            setSourceObject(attrValString);
        }
        attrValString = getValue(atts, "title");

        if(attrValString != null)
        {
            setTitle(attrValString);
        }

        // This runs after every attribute is stored, so the fields are set before the base start
        // logic executes.
        super.startElement(uri, localName, qName, atts);
    }
}
