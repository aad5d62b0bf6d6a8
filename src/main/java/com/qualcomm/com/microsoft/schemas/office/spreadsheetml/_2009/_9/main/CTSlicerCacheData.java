/*
 * Stores the CTOlapSlicerCache and CTTabularSlicerCache children of a slicer cache data element,
 * each in its own field, as the parser attaches them. attachChild routes children from namespace
 * id 60 by element ordinal, and everything else goes to the inherited attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * slicerCacheData 
 * SlicerCache Data 
 */
public class CTSlicerCacheData extends ElementHandlerDefault 
{
    /**
     * Stays null until an OLAP child is attached. A second one replaces the first.
     */
    public CTOlapSlicerCache olap;
    public CTTabularSlicerCache tabular;


    public CTSlicerCacheData(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }

    public void setOlap(CTOlapSlicerCache val)
    {
        olap= val;
    }

    public void setTabular(CTTabularSlicerCache val)
    {
        tabular= val;
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault)eh).namespaceId == 60)
        {
            switch(((ElementHandlerDefault)eh).elementId.ordinal())
            {
                // The cast requires the handler for this ordinal to be a CTOlapSlicerCache; any
                // other type throws ClassCastException.
                case 1824 : setOlap((CTOlapSlicerCache)eh);return;
                case 2509 : setTabular((CTTabularSlicerCache)eh);return;
                default:break;
            }
        }
        super.attachChild(eh);
    } 
}
