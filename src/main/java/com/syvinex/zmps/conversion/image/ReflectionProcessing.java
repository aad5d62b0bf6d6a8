package com.syvinex.zmps.conversion.image;

import com.syvinex.java.util.Array;
import com.syvinex.java.util.DORect;
import com.syvinex.java.util.Matrix;
import com.syvinex.java.util.RotatedRect;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.Coords;

class ReflectionProcessing 
{
   private ReflectionProperties reflProps; // properties of the reflection effect
   private int[] reflLUT; // reflection interpolated values for transparency
   private DORect reflROIPixels; // ROI in pixels, with probable internal cropping
   private boolean hasGlow = false;
   private double rotAngle2D;
   private double lutLengthScale = 1; // adjusts LUT length to aspect ratio of the reflected image
   private Matrix rot2DTx; // rotate by 2D angle (deg)
   private Coords srcCenter; // original source center pt for translation before rotation
   private Coords topPt2DRotatedImg; // topmost pt after rotation of the 2D image

   /**
    * Builds the transparency LUT immediately; when refl is null the LUT, rotation matrix and top
    * point stay null.
    */
   ReflectionProcessing(ReflectionProperties refl, int width, int height, double rotation, double lutlengthscale, DORect cropROIPixels, boolean glowPresent)
   {
      reflProps = refl;
      rotAngle2D = rotation;
      lutLengthScale = lutlengthscale;
      reflROIPixels = cropROIPixels;
      hasGlow = glowPresent;
      calcReflTransparencyLUT(width, height);

   }
   /**
    * Copies properties, ROI and LUT, and shares rot2DTx, srcCenter and topPt2DRotatedImg, which
    * are only read after construction.
    */
   ReflectionProcessing(ReflectionProcessing copy)
   {
      if (copy.reflProps != null)
         reflProps = new ReflectionProperties(copy.reflProps);
      else
         reflProps = null;
      rotAngle2D = copy.rotAngle2D;
      lutLengthScale = copy.lutLengthScale;
      hasGlow = copy.hasGlow;

      if (copy.reflROIPixels != null)
         reflROIPixels = copy.reflROIPixels.copy();
      else
         reflROIPixels = null;

      if (copy.reflLUT != null)
         reflLUT = Array.copy(copy.reflLUT);
      else
         reflLUT = null;

      rot2DTx = copy.rot2DTx;
      srcCenter = copy.srcCenter;
      topPt2DRotatedImg = copy.topPt2DRotatedImg;
   }

   public double getRotAngle2D()
   {
      return rotAngle2D;
   }

   public void setRotAngle2D(double rotAngle2D)
   {
      this.rotAngle2D = rotAngle2D;
   }

   /**
    * Maps a pixel to its distance along the rotated y axis from the topmost rotated ROI corner,
    * e.g. a pixel 10 units below that corner gives index 10.
    */
   private int findLUTIndexForRotation(int x, int y)
   {
      // removal of origin requires that the translation be added not subtracted
      x += srcCenter.x;
      y += srcCenter.y;

      int index = 0;
      // index should increase as off the the top of image moving from image right to left and vice versa
      // the current alpha will always be higher than the reflected alpha at an origin on the left
      // of the image. The gradient of the LUT is increasing from image left to right, increasing the index
      // with the direction to the left, percentage will need calculation so find difference of count from topmost
      // point in the axis the gradient is applied to

      // don't need X when comparing to line at topmost point in the y axis
      double yTx = rot2DTx.getData(1, 0) * x + rot2DTx.getData(1, 1) * y;
      // abs makes the index non-negative, but it can still reach or pass the LUT length, so
      // callers must bounds-check.
      index = (int) Math.abs(yTx - topPt2DRotatedImg.y);
      return index;
   }

   /**
    * Alpha here is a transparency value: 255 is fully transparent and 0 opaque, and the larger of
    * existing and effect values is kept.
    */
   void addReflTransparency(DOImage image, boolean hasSoftEdge, boolean hasGlow)
   {

      int rotationAngleCategory = -1;

      // Only exact multiples of 90 pick a fast path; any other angle leaves the category at -1 and
      // uses the rotated lookup.
      if (rotationAngleCategory < 0 && ZMath.compareDouble(rotAngle2D, 0))
         rotationAngleCategory = 0;
      if (rotationAngleCategory < 0 && ZMath.compareDouble(rotAngle2D, 90))
         rotationAngleCategory = 1;
      if (rotationAngleCategory < 0 && ZMath.compareDouble(rotAngle2D, 180))
         rotationAngleCategory = 2;
      if (rotationAngleCategory < 0 && ZMath.compareDouble(rotAngle2D, 270))
         rotationAngleCategory = 3;

      for (int r = 0 ; r < image.height ; r++)
      {
         for (int c = 0 ; c < image.width ; c++)
         {
            int transparency = 0;
            // With no separate alpha plane, transparency is the first byte of each interleaved
            // pixel.
            int idx = r * image.width * image.channels + c * image.channels;

            // get current transparency
            if (image.alphaChannel == null)
               transparency = ZMath.byte2uint(image.rgbChannels[idx]);
            else
               transparency = ZMath.byte2uint(image.alphaChannel[r * image.width + c]);

            // which area are we dealing with, what exists in the roi as an area and what needs to be created for the reflection effect
            // reflections are effected by the image crop (rectangle should be axis aligned)
            if (r >= reflROIPixels.y && r < reflROIPixels.y + reflROIPixels.h &&
                c >= reflROIPixels.x && c < reflROIPixels.x + reflROIPixels.w)
            {
               int effectTransparency = -1;
               switch (rotationAngleCategory)
               {
                  // top of the image should be fully opaque gradient to 100% transparency at bottom, gradient finishes at the same row as roi
                  case 0:
                     // Row offset inside the ROI indexes the LUT, so the LUT length (ROI height)
                     // must cover every ROI row.
                     effectTransparency = reflLUT[(int) (r - reflROIPixels.y)]; // index into array based on roi height
                     break;

                  // 10% at right of image to 100% at left - gradient continues on left side of image past the roi
                  case 1:
                     // Uses the column offset inside the ROI, so the LUT length (ROI width)
                     // covers every ROI column.
                     effectTransparency = reflLUT[(int) (c - reflROIPixels.x)]; // index over whole of array based on column
                     break;

                  // bottom of image 100% transparent fading to 10% transparent at top, gradient continues on upper side of image past the roi
                  case 2:
                     // index should count back to the LUT
                     effectTransparency = reflLUT[reflLUT.length - 1 - (int) (r - reflROIPixels.y)];
                     break;

                  // top of image should be fully opaque gradient to 100% transparency at right - gradient continues off roi to right of image
                  case 3:
                     // Counts the column offset inside the ROI backwards from the ROI width.
                     effectTransparency = reflLUT[(int) ((reflROIPixels.w - 1.0 - (c - reflROIPixels.x)))];
                     break;
               }

               // -1 marks the arbitrary-angle case, since no LUT entry can be -1.
               if (effectTransparency == -1)
               {
                  int index = findLUTIndexForRotation(c, r);
                  // Out-of-range indices fall back to fully transparent rather than throwing.
                  if (index >= 0 && index < reflLUT.length)
                     effectTransparency = reflLUT[findLUTIndexForRotation(c, r)];
                  else
                     effectTransparency = 255;
               }

               // combine existing transparency with new data
               // not very confident with this theory -
               // alpha is top, reflection is bottom, bottom has no alpha - can only make the bottom more alpha
               // the gradient is applied to the bottom. What happens if the top of the image is rotated by 180 degrees?
               if (effectTransparency > transparency)
                  transparency = effectTransparency;
            }
            else
            {
               // the exterior reflection area has to have everything fully transparent, only 255 legal int
               transparency = 255;
            }

            // apply transparency to the image
            if (image.alphaChannel == null)
               image.rgbChannels[idx] = (byte) transparency;
            else
               image.alphaChannel[r * image.width + c] = (byte) transparency;
         }
      }
   }

   /**
    * Builds the 2x2 matrix for a rotation by -angle degrees; row 1 gives the rotated y used for
    * LUT indexing.
    */
   private void rotation2DTx(double angle)
   {
      double cosAng, sinAng;

      rot2DTx = new Matrix(2, 2, Matrix.MatType.DOUBLE); // rotate in the XY plane
      double angRads = Math.toRadians(-angle); // CCW rotation
      cosAng = Math.cos(angRads);
      sinAng = Math.sin(angRads);
      rot2DTx.setData(cosAng, 0, 0);
      rot2DTx.setData(sinAng, 0, 1);
      rot2DTx.setData(-sinAng, 1, 0);
      rot2DTx.setData(cosAng, 1, 1);
   }

   /**
    * Centres the ROI on the origin, rotates it and keeps the corner with the smallest y; srcCenter
    * holds the negated centre for translating pixels later.
    */
   private void getTopPt2DRotatedImg()
   {
      RotatedRect reflROIPixelsRotatedRect = new RotatedRect(new Coords(reflROIPixels.x, reflROIPixels.y), new Coords(reflROIPixels.x + reflROIPixels.w, reflROIPixels.y), new Coords(reflROIPixels.x, reflROIPixels.y + reflROIPixels.h), new Coords(reflROIPixels.x + reflROIPixels.w, reflROIPixels.y + reflROIPixels.h) );
      srcCenter = reflROIPixelsRotatedRect.getCenter();
      srcCenter.negative();
      reflROIPixelsRotatedRect.translate(srcCenter);
      reflROIPixelsRotatedRect.rotateCoords(rotAngle2D, new Coords(0, 0));
      topPt2DRotatedImg = reflROIPixelsRotatedRect.TL;
      if (reflROIPixelsRotatedRect.TR.y < topPt2DRotatedImg.y)
         topPt2DRotatedImg = reflROIPixelsRotatedRect.TR;
      if (reflROIPixelsRotatedRect.BL.y < topPt2DRotatedImg.y)
         topPt2DRotatedImg = reflROIPixelsRotatedRect.BL;
      if (reflROIPixelsRotatedRect.BR.y < topPt2DRotatedImg.y)
         topPt2DRotatedImg = reflROIPixelsRotatedRect.BR;
   }

   /**
    * The order matters: the ROI is replaced first when glow is present, then the top point and
    * matrix are derived from it.
    */
   private void calcReflTransparencyLUT(int width, int height)
   {
      if (reflProps == null) return;

      if (hasGlow)
         reflROIPixels = new DORect(0, 0, width, height);

      getTopPt2DRotatedImg();
      rotation2DTx(rotAngle2D);

      // reflection is in a rectangular "plane" in the axis of the rotated image
      int reflSize = -1;

      // Same tolerant comparison as in addReflTransparency, so the LUT matches the fast path
      // chosen there.
      if (ZMath.compareDouble(rotAngle2D, 0) || ZMath.compareDouble(rotAngle2D, 180))
         reflSize = (int) reflROIPixels.h;
      if (ZMath.compareDouble(rotAngle2D, 90) || ZMath.compareDouble(rotAngle2D, 270))
         reflSize = (int) reflROIPixels.w;
      if (reflSize == -1)
      {
         reflSize = (int) reflROIPixels.h;
         // Rounds to nearest, e.g. scale 1.5 on height 100 gives 150.
         reflSize = (int) ((lutLengthScale * reflSize) + .5);
      }

      // Number of graded entries, e.g. size 0.5 on length 100 gives 50; the remaining upper
      // entries stay 255.
      int lutExtent = (int) (reflSize * reflProps.size + .5);
      // generate the LUT from multiplier, ROI size and transparency
      reflLUT = new int[reflSize]; // range may change with rotation
      // Every entry starts fully transparent so only the bottom lutExtent entries receive the
      // gradient.
      Array.set(reflLUT, 255);

      // distribute the levels over the distance
      double gradStep = (255 - reflProps.transparency) / (double) lutExtent;

      // apply reflection size to ROI multiplier and end index of the LUT, which should be limited to the reflection size
      int step = 0;
      // Runs from the last entry upward lutExtent times, starting at the base transparency and
      // rising toward 255; an extent above reflSize would index below 0.
      for (int i = reflSize - 1 ; i > reflSize - lutExtent - 1; i--)  // apply from the bottom of the array
      {
         int gradValue = (int) (reflProps.transparency + step * gradStep + 0.5);
         // Entries that would round past 255 keep the 255 preset.
         if (gradValue < 256)
            reflLUT[i] = gradValue;
         step++;
      }
   }
}
