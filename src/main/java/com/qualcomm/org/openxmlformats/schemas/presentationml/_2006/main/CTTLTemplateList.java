/*
 * Gathers the template children of a list element into the tmpl list, in the order their handlers
 * are attached; any child that is not a namespace-24 tmpl goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTLTemplateList extends ElementHandlerDefault {

	/**
	 * Null until the first tmpl child arrives, so an element with no templates leaves it null
	 * rather than empty.
	 */
	public List<CTTLTemplate> tmpl;

    public CTTLTemplateList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Creates the list on the first call. Nothing removes duplicates, so two tmpl children give a
     * list of size 2.
     */
    public void setTmpl(CTTLTemplate val)
    {
        if (tmpl == null)
        {
            tmpl = new ArrayList<CTTLTemplate>();
        }
        tmpl.add(val);
    }



    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_tmpl:
                    setTmpl((CTTLTemplate)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }




}
