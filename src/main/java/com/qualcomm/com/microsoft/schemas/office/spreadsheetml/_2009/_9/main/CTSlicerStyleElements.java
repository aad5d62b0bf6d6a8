/*
 * Collects the style element children of a slicerStyleElements element into a list, in attach
 * order. Children with other ordinals, or from outside namespace id 60, go to the inherited
 * attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * slicerStyleElements 
 * 
 * Formatting Information for One or More Slicer Style Elements
 */
public class CTSlicerStyleElements extends ElementHandlerDefault 
{
    /**
     * Created on the first attached style element, so it is null for an element with none.
     */
    public List<CTSlicerStyleElement> slicerStyleElement;


    public CTSlicerStyleElements(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }

    public void setSlicerStyleElement(CTSlicerStyleElement val)
    {
        if(slicerStyleElement == null)
                slicerStyleElement = new ArrayList<>();
        
        slicerStyleElement.add(val);
    }    

    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault)eh).namespaceId == 60)
        {
            switch(((ElementHandlerDefault)eh).elementId.ordinal())
            {
                // Each match is appended, so repeated style elements all remain in the list.
                case 2330 : setSlicerStyleElement((CTSlicerStyleElement)eh);return;
                default:break;
            }
        }
        super.attachChild(eh);
    } 
}
