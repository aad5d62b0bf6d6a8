/*
 * Holds the text range a target refers to. attachChild stores a namespace-24 charRg or pRg child,
 * both parsed as CTIndexRange, in its own field and leaves every other child to the base class.
 * Either field can stay null, and both are set when both children appear.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTLTextTargetElement extends ElementHandlerDefault {

	public CTIndexRange charRg;
	public CTIndexRange pRg;

    public CTTLTextTargetElement(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCharRg(CTIndexRange val)
    {
        charRg = val;
    }
    public void setPRg(CTIndexRange val)
    {
        pRg = val;
    }





    /**
     * Repeating the same child keeps only the last one, since each setter simply overwrites its
     * field.
     */
    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_charRg:
                    setCharRg((CTIndexRange)eh);
                    return;

                case ElementNames.ID_pRg:
                    setPRg((CTIndexRange)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }




}
