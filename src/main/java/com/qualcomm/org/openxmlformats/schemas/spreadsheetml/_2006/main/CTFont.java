/*
 * Keeps every font property child of a font element, such as name, charset, family and color, in
 * one shared list in the order the children are attached. attachChild accepts fifteen element ids
 * in namespace 28 and appends the child handler without casting it to a specific class. Any other
 * child is passed to the base class. Consumers must inspect each entry's element id to know which
 * property it carries, and a property that appears twice is kept twice.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler for the CT_Font element; all font property children are
 * collected in one list in document order.
 */
public class CTFont extends ElementHandlerDefault {

    /**
     * The list is created on the first matching child, so null means the font element had none of
     * the listed children.
     */
    public List<ElementHandlerDefault> nameOrCharsetOrFamily; 

    
    public CTFont(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    /**
     * Despite its set prefix, this method appends to the list rather than replacing a value.
     */
    public void setNameOrCharsetOrFamily(ElementHandlerDefault element) {
        if (nameOrCharsetOrFamily == null)
            nameOrCharsetOrFamily = new ArrayList<ElementHandlerDefault>();
        nameOrCharsetOrFamily.add(element);
    }

    @Override
    public void attachChild(IElementHandler element) 
    {
        ElementHandlerDefault elementDefault = (ElementHandlerDefault) element;
        
        boolean handled = false;

        if (elementDefault.namespaceId == 28)
        {
            handled = true;
            
           // All fifteen cases do the same thing. Only ids not listed here reach the default
           // branch, which clears handled.
           switch (elementDefault.elementId.ordinal())
            {
                // The child is stored as its base type, so no cast to a property-specific class
                // happens here.
                case ElementNames.ID_b : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_charset : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_color : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_condense : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_extend : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_family : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_i : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_name : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_outline : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_scheme : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_shadow : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_strike : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_sz : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_u : setNameOrCharsetOrFamily(elementDefault); break;
                case ElementNames.ID_vertAlign : setNameOrCharsetOrFamily(elementDefault); break;
                default: handled = false;
            }
        }
        
        if (!handled)
            super.attachChild(element);
    }

}
