/*
 * Gathers the slicer cache children of a slicerCaches element into a list, in attach order. Any
 * child that is not the slicer cache ordinal in namespace id 60 goes to the inherited attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * slicerCaches 
 * SlicerCaches
 */
public class CTSlicerCaches extends ElementHandlerDefault 
{
    /**
     * Stays null until the first slicer cache is attached, so readers must treat null as no
     * entries.
     */
    public List<CTSlicerCache> slicerCache;


    public CTSlicerCaches(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }

    public void setSlicerCache(CTSlicerCache val)
    {
        if(slicerCache == null)
                slicerCache = new ArrayList<>();
        
        slicerCache.add(val);
    }    

    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault)eh).namespaceId == 60)
        {
            switch(((ElementHandlerDefault)eh).elementId.ordinal())
            {
                // Duplicates are kept, because every matching child is appended.
                case 2322 : setSlicerCache((CTSlicerCache)eh);return;
                default:break;
            }
        }
        super.attachChild(eh);
    } 
}
