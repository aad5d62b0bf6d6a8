/*
 * Collects the tav children of a value list into the tav list, in attach order; a child that is
 * not a namespace-24 tav is left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTLTimeAnimateValueList extends ElementHandlerDefault {

	/**
	 * Null, not empty, when no tav child was attached. The list is created on the first append,
	 * and every later call appends, so duplicates are all kept.
	 */
	public List<CTTLTimeAnimateValue> tav;

    public CTTLTimeAnimateValueList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setTav(CTTLTimeAnimateValue val)
    {
        if (tav == null)
        {
            tav = new ArrayList<CTTLTimeAnimateValue>();
        }
        tav.add(val);
    }



    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_tav:
                    setTav((CTTLTimeAnimateValue)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }




}
