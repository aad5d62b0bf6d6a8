package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * CT_SmartTagPr
 */
public class CTSmartTagPr extends ElementHandlerDefault
{
    /** 
     * Element attr
     * <br>minoccurs 0
     * <br>maxoccurs unbounded
     * <br>schema type CT_Attr
     */
    public List<CTAttr> attr;
    /**
     * Constructor for CTSmartTagPr
     * Parameters:
     *     namespaceId - the namespace id
     *     elementId - the element id
     */
    public CTSmartTagPr(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /** 
     * Add an element to the list of sub-element values for <b>attr</b>
     */
    public void setAttr(CTAttr val)
    {
        // The list is created on the first attr child, so attr is null when none were seen;
        // repeated attr children are all kept in order.
        if (null == attr)
            attr = new ArrayList<>();
        attr.add(val);
    }

    /** Children are matched by namespace id and ElementNames ordinal; unmatched ones go to the default handler. */
    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault)eh).namespaceId == 35)
        switch (((ElementHandlerDefault)eh).elementId.ordinal())
        {
        // The handler for this ordinal must be a CTAttr or the cast throws; any other child, or
        // any child outside namespace 35, goes to super.attachChild.
        case 456:
            setAttr((CTAttr) eh);
            return;
        default:
            {
                break;
            }
        }
        super.attachChild(eh);
    }
}
