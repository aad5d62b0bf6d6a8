/*
 * Handles an element with an optional t attribute, read as an STVolValueType, and three kinds of
 * children. For children with namespaceId 28, attachChild picks by ElementNames ordinal: 2418
 * appends the child's text to stp, 2748 stores it in v, and 2659 appends the CTVolTopicRef handler
 * to tr. Other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTVolTopic extends ElementHandlerDefault
{
    // data
    public STVolValueType t;
    /**
     * Holds the texts of repeated children in attach order, and stays null until the first one
     * arrives.
     */
    public List<String> stp;
    /**
     * Holds one text only, because each matching child overwrites the previous value.
     */
    public String v;

    // sub-handlers definitions
    public List<CTVolTopicRef> tr;

    // constructor
    public CTVolTopic(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    // sub-handlers handling
    public void setStp(String val)
    {
        if(this.stp == null)
            this.stp = new ArrayList<String>();
        this.stp.add(val);
    }

    public void setTr(CTVolTopicRef val)
    {
        if(this.tr == null)
            this.tr = new ArrayList<CTVolTopicRef>();
        this.tr.add(val);
    }

    public void setV(String val)
    {
        this.v = val;
    }

    public void setT(STVolValueType val)
    {
        this.t = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrValString;

        attrValString = getValue(atts, "t");

        if(attrValString != null)
        {
            setT(STVolValueType.fromValue(attrValString));
        }

        super.startElement(uri, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            // cases are ordinals of ElementNames
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2418:
                    // Only the child's text from getCDATA is kept, not the handler, so for stp and
                    // v the child handler itself is not retained here.
                    this.setStp(((ElementHandlerDefault) eh).getCDATA());
                    return;
                case 2748:
                    this.setV(((ElementHandlerDefault) eh).getCDATA());
                    return;
                case 2659:
                    this.setTr((CTVolTopicRef) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
