package com.syvinex.zmps.conversion.image;

public class ReflectionProperties 
{
   /**
    * Base transparency at the reflection's nearest edge; LUT values climb from here to 255.
    */
   int transparency; //  0 to 255
   /**
    * Fraction of the LUT length that is graded; values above 1 overrun the LUT.
    */
   public double size; // % of whole image height 1 - 0
   public double start; // % of image height 0 - 1
   double end; // % of image height (eg start + size)
   public int distance; // distance between reflection and Image
   public int blur; // measured in twips

   public ReflectionProperties(int transparency, double size, int distance, int blur)
   {
      this.transparency = transparency;
      this.size = size;
      this.distance = distance;
      this.blur = blur;
   }

   public ReflectionProperties(ReflectionProperties copy)
   {
      this.transparency = copy.transparency;
      this.size = copy.size;
      this.start = copy.start;
      this.end = copy.end;
      this.distance = copy.distance;
      this.blur = copy.blur;
   }

}
