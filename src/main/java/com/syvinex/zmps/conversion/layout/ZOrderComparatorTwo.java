/*
 * Orders drawing items by the lowest z of their faces, and breaks ties by the highest z. Objects
 * that are not DrawingItems, or whose drawProps have no effect, count as 0 for both values.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Comparator;

public class ZOrderComparatorTwo implements Comparator
{	
	public int compare(Object o1, Object o2)
	{
		double faceMax1 = 0;
		double faceMin1 = 0;
		double faceMax2 = 0;
		double faceMin2 = 0;
		
		if (o1 instanceof DrawingItem)
		{
			DrawingItem prop = null;
			prop = (DrawingItem)o1;
			if (prop.drawProps.effect != null)
			{
				faceMax1 = prop.drawProps.effect.faceMaxZ;
				faceMin1 = prop.drawProps.effect.faceMinZ;
			}
		}
		
		if (o2 instanceof DrawingItem)
		{
			DrawingItem prop = null;
			prop = (DrawingItem)o2;
			if (prop.drawProps.effect != null)
			{
				faceMax2 = prop.drawProps.effect.faceMaxZ;
				faceMin2 = prop.drawProps.effect.faceMinZ;
			}
		}
		
		if (faceMin1 < faceMin2)
		{
			return -1;
		}
		else if (faceMin1 > faceMin2)
		{
			return 1;
		}
		else if (faceMax1 < faceMax2)
		{
			return -1;
		}
		else if (faceMax1 > faceMax2)
		{
			return 1;
		}
		else
		{
			return 0;
		}
  }
}
