/*
 * Parses one condition element: delay as raw text, evt converted through
 * STTLTriggerEvent.fromValue, and the rtn, tgtEl and tn children kept by attachChild. Attributes
 * are read in startElement before the base class handles the element. Children are stored as their
 * handlers are attached. Each field stays null when its attribute or child is missing.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLTimeCondition extends ElementHandlerDefault {

	public CTTLTriggerRuntimeNode rtn;
	public CTTLTimeTargetElement tgtEl;
	public CTTLTriggerTimeNodeID tn;
	/**
	 * Stored unparsed, exactly as written in the attribute.
	 */
	public String delay;
	public STTLTriggerEvent evt;

    public CTTLTimeCondition(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setRtn(CTTLTriggerRuntimeNode val)
    {
        rtn = val;
    }
    public void setTgtEl(CTTLTimeTargetElement val)
    {
        tgtEl = val;
    }
    public void setTn(CTTLTriggerTimeNodeID val)
    {
        tn = val;
    }
    public void setDelay(String val)
    {
        delay = val;
    }
    public void setEvt(STTLTriggerEvent val)
    {
        evt = val;
    }


    /**
     * Each attribute is checked on its own, so either can be present without the other; a missing
     * one leaves its field untouched.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "delay");
        if (attrVal != null)
        {
            setDelay(attrVal);
        }
        attrVal = getValue(atts, "evt");
        if (attrVal != null)
        {
            setEvt(STTLTriggerEvent.fromValue(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }


    /**
     * Routing is by element id within namespace 24 only. A tgtEl child arrives as a
     * CTTLTimeTargetElement and a tn child as a CTTLTriggerTimeNodeID. A repeat of the same child
     * overwrites the earlier one, and any other child falls through to the base class.
     */
    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_rtn:
                    setRtn((CTTLTriggerRuntimeNode)eh);
                    return;

                case ElementNames.ID_tgtEl:
                    setTgtEl((CTTLTimeTargetElement)eh);
                    return;

                case ElementNames.ID_tn:
                    setTn((CTTLTriggerTimeNodeID)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }




}
