/*
 * Maps category indexes to names; indexes need not be contiguous. Putting an index that already
 * exists replaces its name, and get returns null for an absent index.
 */
package com.syvinex.zmps.conversion.excelchart;

import java.util.HashMap;

public class IndexedCategories
{

    private HashMap<Integer, String> catList;


    public IndexedCategories()
    {
        catList = new HashMap<Integer, String>();
    }
    
    public IndexedCategories(int size)
    {
        catList = new HashMap<Integer, String>(size);
    }
    
    public int size()
    {
        return catList.size();
    }

    public void put(Integer idx, String catagory)
    {
        catList.put(idx, catagory);
    }

    /**
     * The empty check returns null early, the same result HashMap.get gives for any missing key.
     */
    public String get(Integer idx)
    {
        if (catList.isEmpty())
            return null;

        return catList.get(idx);
    }
}
