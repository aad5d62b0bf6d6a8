/*
 * Holds a soft-edge size in pixels and in twips; the copy constructor duplicates both values.
 */
package com.syvinex.zmps.conversion.image;

public class SoftEdgeProperties 
{

   int sizePixels;
   public int sizeTwips; // for painting twips units are required

   public SoftEdgeProperties(int sizePixels, int size)
   {
      this.sizePixels = sizePixels;
      this.sizeTwips = size;
   }

   public SoftEdgeProperties(SoftEdgeProperties copy)
   {
      sizePixels = copy.sizePixels;
      sizeTwips = copy.sizeTwips;
   }

}
