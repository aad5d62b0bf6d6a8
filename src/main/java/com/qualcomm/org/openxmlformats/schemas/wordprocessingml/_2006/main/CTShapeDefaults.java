package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * CT_ShapeDefaults
 *  This complex type allows specification of a shape to be used in a 
 *  document as a default shape, as well as specification of the default 
 *  position of both the start and end of text on a line for this 
 *  document.
 */
public class CTShapeDefaults extends ElementHandlerDefault
{
    /** 
     * Element any-element
     * <br>minoccurs 0
     * <br>maxoccurs unbounded
     * <br>schema type CT_Any
     */
    public List<ElementHandlerDefault> any;
    /**
     * Constructor for CTShapeDefaults
     * Parameters:
     *     namespaceId - the namespace id
     *     elementId - the element id
     */
    public CTShapeDefaults(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /** 
     * Add an element to the list of sub-element values for <b>any</b>
     */
    public void setAny(ElementHandlerDefault val)
    {
        // The list is created only on the first child, so any stays null for an element with no
        // children; readers must treat null as empty. Repeated children are all kept in arrival
        // order.
        if (null == any)
            any = new ArrayList<>();
        any.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // Every child is kept in any, whatever its namespace or element; a child that does not
        // extend ElementHandlerDefault makes this cast throw ClassCastException.
        setAny((ElementHandlerDefault)eh);
    }
}
