/*
 * Orders DrawingItem and DrawingBox objects by z-order for sorting. An object's key is its z-order
 * only when its own flag is set: useZOrder on the box, or isZOrderChild on items whose drawProps
 * has an effect. Otherwise, and for any other type, the key is 0. compare returns the sign of the
 * key difference, so lower keys sort first.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Comparator;

public class ZOrderComparator implements Comparator
{	
	
	private static long getZOrder(DrawingBox drawingBox) 
	{
		long zOrder = 0;
		
		// A DrawingBox without a box gets key 0.
		if (drawingBox.box != null)
		{
			zOrder = drawingBox.box.z_order;
		}
		
		return zOrder;
	}
	
	
	private static long getZOrder(DrawingItem drawingItem) 
	{
		long zOrder = 0;
		
		// The key is read only when drawProps and its effect are both present; otherwise it is 0.
		if (drawingItem.drawProps != null && drawingItem.drawProps.effect != null)
		{
			zOrder = drawingItem.drawProps.getZOrder();
		}
		
		return zOrder;
	}
	
	private static long getZOrder(Object obj) 
	{
		if (obj instanceof DrawingItem)
		{
			return getZOrder((DrawingItem)obj);
		}
		else if (obj instanceof DrawingBox)
		{
			return getZOrder((DrawingBox)obj);
		}
		return 0;
	}
	
	private static boolean hasZOrder(DrawingBox drawingBox) 
	{
		if (drawingBox.box != null)
		{
			return drawingBox.box.useZOrder;
		}
		
		return false;
	}
	
	
	private static boolean hasZOrder(DrawingItem drawingItem) 
	{
		if (drawingItem.drawProps != null && drawingItem.drawProps.effect != null)
		{
			return drawingItem.drawProps.isZOrderChild;
		}
		
		return false;
	}
	
	private static boolean hasZOrder(Object obj) 
	{
		if (obj instanceof DrawingItem)
		{
			return hasZOrder((DrawingItem)obj);
		}
		else if (obj instanceof DrawingBox)
		{
			return hasZOrder((DrawingBox)obj);
		}
		return false;
	}
	
	public int compare(Object o1, Object o2) 
	{
		// An object without the z-order flag sorts with z-order 0, so mixed input keeps the
		// transitivity that sorting relies on.
		long result = 0;
		long zOrder1 = hasZOrder(o1) ? getZOrder(o1) : 0;
		long zOrder2 = hasZOrder(o2) ? getZOrder(o2) : 0;
	
		result = zOrder1 - zOrder2;
    
		// Only the sign is returned; for example keys 5 and 2 differ by 3, which is reported as 1.
		if (result < 0)
		{
			return -1;
		}
		else if (result > 0)
		{
			return 1;
		}
		return 0;
  }
}
