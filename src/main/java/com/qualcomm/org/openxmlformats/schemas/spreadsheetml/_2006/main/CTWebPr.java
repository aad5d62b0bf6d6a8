/*
 * Reads thirteen optional attributes of its element as the SAX parse enters it, and keeps one
 * CTTables child. Nine attributes become Boolean flags through getBoolean, htmlFormat becomes an
 * STHtmlFmt, and editPage, post and url stay raw strings. Each is written only when present, so
 * absent ones remain null. attachChild keeps the child with namespaceId 28 and ElementNames
 * ordinal 2507 as tables and hands every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWebPr extends ElementHandlerDefault
{
    // data
    public Boolean consecutive;
    public String editPage;
    /**
     * Like consecutive, every Boolean field uses the wrapper type, so null marks an absent
     * attribute as distinct from an explicit false.
     */
    public Boolean firstRow;
    /**
     * Set from the htmlFormat attribute through STHtmlFmt.fromValue, and null when that attribute
     * is absent.
     */
    public STHtmlFmt htmlFormat;
    public Boolean htmlTables;
    public Boolean parsePre;
    public String post;
    public Boolean sourceData;
    public Boolean textDates;
    public String url;
    public Boolean xl2000;
    public Boolean xl97;
    public Boolean xml;

    // sub-handlers definitions
    public CTTables tables;

    // constructor
    public CTWebPr(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    // sub-handlers handling
    public void setTables(CTTables val)
    {
        // This is a single slot, so a later tables child overwrites an earlier one.
        this.tables = val;
    }

    public void setConsecutive(Boolean val)
    {
        this.consecutive = val;
    }

    public void setEditPage(String val)
    {
        this.editPage = val;
    }

    public void setFirstRow(Boolean val)
    {
        this.firstRow = val;
    }

    public void setHtmlFormat(STHtmlFmt val)
    {
        this.htmlFormat = val;
    }

    public void setHtmlTables(Boolean val)
    {
        this.htmlTables = val;
    }

    public void setParsePre(Boolean val)
    {
        this.parsePre = val;
    }

    public void setPost(String val)
    {
        this.post = val;
    }

    public void setSourceData(Boolean val)
    {
        this.sourceData = val;
    }

    public void setTextDates(Boolean val)
    {
        this.textDates = val;
    }

    public void setUrl(String val)
    {
        this.url = val;
    }

    public void setXl2000(Boolean val)
    {
        this.xl2000 = val;
    }

    public void setXl97(Boolean val)
    {
        this.xl97 = val;
    }

    public void setXml(Boolean val)
    {
        this.xml = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrValString;

        // Each check writes only its own field, so the checks are independent and their order has
        // no effect on the result.
        attrValString = getValue(atts, "consecutive");

        if(attrValString != null)
        {
            setConsecutive(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "editPage");

        if(attrValString != null)
        {
            setEditPage(attrValString);
        }
        attrValString = getValue(atts, "firstRow");

        if(attrValString != null)
        {
            setFirstRow(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "htmlFormat");

        if(attrValString != null)
        {
            // htmlFormat is the only enumerated attribute here; the mapping from text to constant
            // belongs to STHtmlFmt.fromValue.
            setHtmlFormat(STHtmlFmt.fromValue(attrValString));
        }
        attrValString = getValue(atts, "htmlTables");

        if(attrValString != null)
        {
            setHtmlTables(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "parsePre");

        if(attrValString != null)
        {
            setParsePre(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "post");

        if(attrValString != null)
        {
            setPost(attrValString);
        }
        attrValString = getValue(atts, "sourceData");

        if(attrValString != null)
        {
            setSourceData(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "textDates");

        if(attrValString != null)
        {
            setTextDates(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "url");

        if(attrValString != null)
        {
            // url, like editPage and post, is kept exactly as written.
            setUrl(attrValString);
        }
        attrValString = getValue(atts, "xl2000");

        if(attrValString != null)
        {
            setXl2000(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "xl97");

        if(attrValString != null)
        {
            setXl97(getBoolean(attrValString));
        }
        attrValString = getValue(atts, "xml");

        if(attrValString != null)
        {
            setXml(getBoolean(attrValString));
        }

        // All attributes are stored before delegating, so the fields are already populated when
        // the inherited start logic runs.
        super.startElement(uri, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        // The cast to ElementHandlerDefault assumes every attached handler extends it; any other
        // IElementHandler type would throw ClassCastException.
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            // cases are ordinals of ElementNames
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2507:
                    this.setTables((CTTables) eh);
                    // Returning here prevents the base class from also receiving the tables child.
                    return;
            }
        }
        super.attachChild(eh);
    }
}
