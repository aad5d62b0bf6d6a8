/*
 * Stores diagram points in insertion order and doubles as a single forward cursor: next returns
 * the point at current and advances it, and reset rewinds it. The cursor is shared, so one
 * traversal runs at a time.
 */
package com.syvinex.zmps.conversion.diagram;

import java.util.ArrayList;
import java.util.List;

public class PointList
{
	private List<DiagramPoint> list;
	
	public PointList()
	{
		list = new ArrayList<DiagramPoint>();
                current = 0;
	}

	void add(DiagramPoint dpoint)
	{
		list.add(dpoint);
	}

	DiagramPoint get(int i)
	{
		return list.get(i);
	}
	
	int size()
	{
		return list.size();
	}
        int current;
        
	/**
	 * Calling this past the end throws IndexOutOfBoundsException from List.get.
	 */
	public DiagramPoint next() 
        {
            DiagramPoint ans = list.get(current);
            current ++;
            return ans;
         }

        public boolean hasNext() 
        {
            return (current < list.size());
        }

        public void reset() 
        {
            current = 0;
        }

        public void remove() 
        {
            throw new UnsupportedOperationException();
        }
   
}
