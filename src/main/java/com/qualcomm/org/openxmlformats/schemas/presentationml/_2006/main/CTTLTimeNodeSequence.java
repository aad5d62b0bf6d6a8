/*
 * Parses a sequence time node: three optional attributes in startElement and three kinds of
 * namespace-24 children in attachChild. concurrent goes through the base class getBoolean, and
 * nextAc and prevAc go through their enum types' fromValue. The cTn, nextCondLst and prevCondLst
 * handlers are kept in their fields, and everything else is left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLTimeNodeSequence extends ElementHandlerDefault {

	public CTTLCommonTimeNodeData cTn;
	public CTTLTimeConditionList nextCondLst;
	public CTTLTimeConditionList prevCondLst;
	/**
	 * Boxed wrapper, so null records an absent attribute, distinct from false.
	 */
	public Boolean concurrent;
	public STTLNextActionType nextAc;
	public STTLPreviousActionType prevAc;

    public CTTLTimeNodeSequence(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCTn(CTTLCommonTimeNodeData val)
    {
        cTn = val;
    }
    public void setNextCondLst(CTTLTimeConditionList val)
    {
        nextCondLst = val;
    }
    public void setPrevCondLst(CTTLTimeConditionList val)
    {
        prevCondLst = val;
    }
    public void setConcurrent(Boolean val)
    {
        concurrent = val;
    }
    public void setNextAc(STTLNextActionType val)
    {
        nextAc = val;
    }
    public void setPrevAc(STTLPreviousActionType val)
    {
        prevAc = val;
    }


    /**
     * The three attributes are read independently, and a missing one leaves its field null. All
     * three are set before super.startElement runs.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "concurrent");
        if (attrVal != null)
        {
            setConcurrent(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "nextAc");
        if (attrVal != null)
        {
            setNextAc(STTLNextActionType.fromValue(attrVal));
        }
        attrVal = getValue(atts, "prevAc");
        if (attrVal != null)
        {
            setPrevAc(STTLPreviousActionType.fromValue(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_cTn:
                    setCTn((CTTLCommonTimeNodeData)eh);
                    return;

                // nextCondLst and prevCondLst share the CTTLTimeConditionList type and are told
                // apart only by element id, so each list kind needs its own case here.
                case ElementNames.ID_nextCondLst:
                    setNextCondLst((CTTLTimeConditionList)eh);
                    return;

                case ElementNames.ID_prevCondLst:
                    setPrevCondLst((CTTLTimeConditionList)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }




}
