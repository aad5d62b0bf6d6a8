/*
 * Collects namespace-24 cond children into the cond list in the order they are attached, and
 * passes any other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTLTimeConditionList extends ElementHandlerDefault {

	/**
	 * Null until the first cond arrives, so a list element with no conditions leaves it null. Each
	 * call appends without checking for duplicates, so two cond children give a list of size 2 in
	 * attach order.
	 */
	public List<CTTLTimeCondition> cond;

    public CTTLTimeConditionList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCond(CTTLTimeCondition val)
    {
        if (cond == null)
        {
            cond = new ArrayList<CTTLTimeCondition>();
        }
        cond.add(val);
    }



    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_cond:
                    setCond((CTTLTimeCondition)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }




}
