package com.syvinex.zmps.conversion.image;

import com.syvinex.java.util.DORect;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.Coords;

class SoftEdgeProcessing 
{

   private SoftEdgeProperties softEdgeProps;
   private int[] softEdgeLUT; // soft edge interpolated values for transparency
   private int srcWidth, srcHeight;	 // size of the image the soft edge is being applied to, as opposed to the screen size
   private DORect applyWithin; // cropped portion of original image that is displayed
   int displayWidth, displayHeight; // size of the screen

   SoftEdgeProcessing(SoftEdgeProperties softEdge, int width, int height, DORect loc)
   {
      softEdgeProps = softEdge;
      srcWidth = width;
      srcHeight = height;
      applyWithin = loc;
   }

   /**
    * applyWithin and the display size are not copied, so a copy must have them set before applying
    * a soft edge.
    */
   SoftEdgeProcessing(SoftEdgeProcessing copy)
   {
      if (copy.softEdgeProps != null)
         softEdgeProps = new SoftEdgeProperties(copy.softEdgeProps);
      else
         softEdgeProps = null;
      srcWidth = copy.srcWidth;
      srcHeight = copy.srcHeight;
   }


   /**
    * Calculate the distance to top,bottom,left or right edge of the image
    */
   private int calcSoftEdgeTransparency(Coords pt)
   {

      int newTransparency = 0;
      double distHorz = 0.0, distVert = 0.0;

      double distLeft = pt.x - applyWithin.x;
      // The +1 makes the last column inside the area have distance 1 from the right edge.
      double distRight = (applyWithin.x + applyWithin.w + 1.0 - pt.x);
      double distTop = pt.y - applyWithin.y;
      double distBottom = (applyWithin.y + applyWithin.h + 1.0 - pt.y);

      // point is outside of the image bitmap size
      if (distLeft < 0 || distRight < 0)
         return 255;
      if ((distLeft >= 0) && (distRight >= 0))
         distHorz = Math.min(distLeft, distRight);

      // point is outside of the image bitmap size
      if (distTop < 0 || distBottom < 0)
         return 255;
      if ((distTop >= 0) && (distBottom >= 0))
         distVert = Math.min(distTop, distBottom);

      /*
       * Flag for rounding of the soft edge distorts the rounded part into a square,
       * as the distance changes from directly horizontally along the x-axis to some
       * angle along a radius from the center of the image, the transition should go
       * as follows: 0 to 45 degrees rising from horizontal axis, angular distance is
       * rx 45 to 90 degrees decelerating to vertical axis, distance is hypotenuse
       * length This could be done with trig functions, but there is another simpler
       * way The complex part is the diagonal radius, but we know the coordinate
       * where the diagonal radius passes through the corner of the smallest side of
       * the picture The corner square drawn with radius sx around this pixel will
       * define the diagonal
       */
      int distance = 0;
      Coords midPtOfCroppedImg = new Coords( (applyWithin.x + (applyWithin.w / 2.0)), (applyWithin.y
             + (applyWithin.h / 2.0)) );
      // displayWidth and displayHeight default to 0, which makes minSide 0 and disables corner
      // rounding until they are set.
      int minSide = Math.min(displayWidth, displayHeight);
      // Corner circles use 1.4 times the soft edge size, e.g. size 10 gives a radius of 14 pixels.
      double roundedEdge = 1.4; // distance to point on square inscribed the same as circular cross-section on the radius depends also on softEdgeProps->size
      // if soft edge size is big enough and an edge pixel is within radius from the corner point, recalculate distance using circle
      // should only be a corner size rounding of the edge if soft edge prop size is combined with a small picture size
      if (((5 * softEdgeProps.sizeTwips < minSide)) && (distHorz < (roundedEdge * softEdgeProps.sizePixels))
             && (distVert < (roundedEdge * softEdgeProps.sizePixels)))
      {
         // find out which corner
         Coords roundEdgeCenter = new Coords(0, 0);
         if (pt.x > midPtOfCroppedImg.x)
            roundEdgeCenter.x = (applyWithin.x + applyWithin.w) - roundedEdge * softEdgeProps.sizePixels;
         else
            roundEdgeCenter.x = applyWithin.x + roundedEdge * softEdgeProps.sizePixels;
         if (pt.y > midPtOfCroppedImg.y)
            roundEdgeCenter.y = applyWithin.y + applyWithin.h - roundedEdge * softEdgeProps.sizePixels;
         else
            roundEdgeCenter.y = applyWithin.y + roundedEdge * softEdgeProps.sizePixels;
         // Distance to the corner circle centre is turned into depth inside the circle; points
         // beyond the radius become negative and are fully transparent.
         distance = (int) (pt.distance(roundEdgeCenter) + 0.5);
         // need to reverse the direction distance, nearest will actually be smaller values
         distance = (int) ((roundedEdge * softEdgeProps.sizePixels) - distance);
      }
      else
      {
         distance = (int) Math.min(distHorz, distVert);
      }

      // look up
      if (distance > -1 && distance < roundedEdge * softEdgeProps.sizePixels)
         newTransparency = softEdgeLUT[distance];
      else
         newTransparency = 0;

      if (distance < 0)
         newTransparency = 255;

      return newTransparency;
   }

   /**
    * Rebuilds the LUT on every call; a null softEdgeProps leaves the LUT null and the lookup
    * fails.
    */
   void addSoftEdgeTransparency(DOImage image, boolean hasGradientFill)
   {
      // assumes that softEdgeProps.size has been set
      calcSoftEdgeTransparencyLUT();
      for (int r = 0 ; r < image.height ; r++)
      {
         for (int c = 0 ; c < image.width ; c++)
         {
            int transparency = 0;
            int idx = r * image.width * image.channels + c * image.channels;
            // get current transparency
            if (image.alphaChannel == null)
               transparency = ZMath.byte2uint(image.rgbChannels[idx]);
            else
               transparency = ZMath.byte2uint(image.alphaChannel[r * srcWidth + c]);
            // currently always uint
            int effectTransparency = calcSoftEdgeTransparency(new Coords(c, r));

            // combine existing transparency with new data
            if (effectTransparency > transparency)
               transparency = effectTransparency;

            // apply transparency to the image
            if (image.alphaChannel == null)
               image.rgbChannels[idx] = (byte) transparency;
            else
               image.alphaChannel[r * srcWidth + c] = (byte) transparency;
         }
         // column
      }
   }

   /**
    * assumes that softEdgeProps.size has been set
    */
   private void calcSoftEdgeTransparencyLUT()
   {
      if (softEdgeProps == null) return;
      // assume that the size = (sx + sy) / 2
      int halfSE = (softEdgeProps.sizePixels / 2) + 1;
      // allocate LUT, twice the soft edge size to deal with diagonal angles
      softEdgeLUT = new int[2 * softEdgeProps.sizePixels];
      // fill full opaque until half of soft edge - one
      for (int i = 0 ; i < halfSE ; i++)
         softEdgeLUT[i] = 255;

      // calculate scale gradient to cover remaining soft edge distance
      double alphaStep = 255.0 / halfSE;
      int step = 1;
      for (int i = halfSE ; i < softEdgeProps.sizePixels ; i++) // linear gradient over the remaining soft edge
      {
         softEdgeLUT[i] = (int) (255.0 - step * alphaStep + 0.5);
         step++;
      }
      // put in zeros as minimum alpha beyond the soft edge size
      for (int i = softEdgeProps.sizePixels ; i < 2 * softEdgeProps.sizePixels ; i++) softEdgeLUT[i] = 0;
   }
}
