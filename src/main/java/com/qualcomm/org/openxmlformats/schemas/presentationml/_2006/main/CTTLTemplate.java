/*
 * Captures one template element: an optional numeric lvl attribute and a tnLst child holding a
 * time node list. startElement converts lvl through the base class getLong before delegating.
 * attachChild keeps a namespace-24 tnLst handler and sends any other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLTemplate extends ElementHandlerDefault {

	public CTTimeNodeList tnLst;
	/**
	 * Boxed, so null means the lvl attribute was absent rather than zero.
	 */
	public Long lvl;

    public CTTLTemplate(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setTnLst(CTTimeNodeList val)
    {
        tnLst = val;
    }
    public void setLvl(Long val)
    {
        lvl = val;
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "lvl");
        if (attrVal != null)
        {
            setLvl(getLong(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }


    /**
     * A second tnLst child replaces the first, so only the last one is kept.
     */
    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_tnLst:
                    setTnLst((CTTimeNodeList)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }




}
