/*
 * Reads eight optional attributes of its element and stores them, then continues with the
 * inherited start handling; it handles no children itself. autoRepublish goes through getBoolean,
 * id through getlong and sourceType through STWebSourceType.fromValue. The other five are kept as
 * raw strings.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWebPublishItem extends ElementHandlerDefault
{
    // data
    public Boolean autoRepublish;
    public String destinationFile;
    public String divId;
    /**
     * Unlike the other fields, id is a primitive, so an absent id leaves 0, which looks the same
     * as an id given as 0.
     */
    public long id;
    public String sourceObject;
    public String sourceRef;
    /**
     * Null when the sourceType attribute is absent.
     */
    public STWebSourceType sourceType;
    public String title;


    // constructor
    public CTWebPublishItem(int namespaceId, ElementNames elementId)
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

    public void setSourceRef(String val)
    {
        this.sourceRef = val;
    }

    public void setSourceType(STWebSourceType val)
    {
        this.sourceType = val;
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
            // This runs only when the attribute exists, so autoRepublish stays null, not false,
            // when it is missing.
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
            // getlong is used, not getLong, because setId takes a primitive long.
            setId(getlong(attrValString));
        }
        attrValString = getValue(atts, "sourceObject");

        if(attrValString != null)
        {
            setSourceObject(attrValString);
        }
        attrValString = getValue(atts, "sourceRef");

        if(attrValString != null)
        {
            // sourceRef and sourceObject are stored verbatim, and nothing here checks that either
            // one is set.
            setSourceRef(attrValString);
        }
        attrValString = getValue(atts, "sourceType");

        if(attrValString != null)
        {
            setSourceType(STWebSourceType.fromValue(attrValString));
        }
        attrValString = getValue(atts, "title");

        if(attrValString != null)
        {
            setTitle(attrValString);
        }

        // This is called after all eight attributes are read, so the fields are already set when
        // the base start logic runs.
        super.startElement(uri, localName, qName, atts);
    }
}
