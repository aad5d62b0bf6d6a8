/*
 * Handles an element that carries a string first attribute and repeated CTVolTopic children.
 * startElement records first and then defers to the inherited start handling. attachChild routes
 * each attached child handler: those with namespaceId 28 and ElementNames ordinal 2656 are
 * appended to tp in arrival order, and all others go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTVolMain extends ElementHandlerDefault
{
    // data
    public String first;

    // sub-handlers definitions
    public List<CTVolTopic> tp;

    // constructor
    public CTVolMain(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    // sub-handlers handling
    public void setTp(CTVolTopic val)
    {
        // tp stays null until the first matching child arrives, so null means no topics were
        // attached.
        if(this.tp == null)
            this.tp = new ArrayList<CTVolTopic>();
        this.tp.add(val);
    }

    public void setFirst(String val)
    {
        this.first = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrValString;

        attrValString = getValue(atts, "first");

        if(attrValString != null)
        {
            setFirst(attrValString);
        }

        super.startElement(uri, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        // Every attached handler is cast to ElementHandlerDefault, so any other IElementHandler
        // would throw ClassCastException here.
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            // cases are ordinals of ElementNames
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2656:
                    this.setTp((CTVolTopic) eh);
                    // Returning here keeps the base class from also receiving a child already
                    // stored in tp.
                    return;
            }
        }
        super.attachChild(eh);
    }
}
