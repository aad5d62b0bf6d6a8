/*
 * Holds the recoloring settings for one picture and applies them to single pixels and to whole
 * image buffers. The setters turn binary or percent inputs into -100..100 brightness and contrast
 * values, and store duotone colors as packed HSB; once both duotone colors are set, a 256-entry
 * lookup table is built. recolorPixel loads a pixel into the shared r, g, b fields, then applies
 * the duotone table, then contrast and brightness, then gray or bi-level, and packs the result
 * back; recolorImage and doScanLine run it over buffers. changeColors and addTransp work on
 * DOImage separately, matching colors with colorsCloseEnough to replace colors and set alpha.
 * Static helpers convert between packed RGB and HSB, blend colors and interpolate.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.image.DOImage;
import com.syvinex.zmps.conversion.image.ImageProperties;

import java.util.ArrayList;

/**
 * Two packed color layouts are used: the static helpers keep red in the low byte and blue in bits
 * 16-23, while recolorPixel and the buffer loops put the first color byte, read as red, in bits
 * 16-23. Packed HSB puts brightness in bits 16-23, saturation in 8-15 and hue in 0-7, each 0-255.
 */
public class RecolorProperties
{
   // Recolored properties: Picture
   public static final int PIC_TRANSPARENTCOLOR_DEFAULT = -1;
   /**
    * -1 means no transparent color; the value is kept in the byte order the setter received, and
    * getPictureTransparent swaps it on the way out.
    */
   private int pictureTransparent = PIC_TRANSPARENTCOLOR_DEFAULT;
   private static final int PIC_CONTRAST_MINIMUM = 0;
   /**
    * The neutral binary contrast: setContrastBinary maps 65536 to 0 percent, because log2(65537) /
    * 32 is about 0.5, the center of its tanh curve.
    */
   private static final int PIC_CONTRAST_DEFAULT = 1 << 16;
   private static final int PIC_CONTRAST_MAXIMUM = 0x7FFFFFFF;
   /**
    * Kept as a -100..100 percentage; the initial 0 means no contrast change.
    */
   private int pictureContrast = PIC_CONTRAST_MINIMUM;
   /**
    * Binary brightness runs from -32768 to 32768, which setBrightnessBinary scales to -100..100.
    */
   private static final int PIC_BRIGHTNESS_MINIMUM = -1 << 15;
   private static final int PIC_BRIGHTNESS_DEFAULT = 0;
   private static final int PIC_BRIGHTNESS_MAXIMUM = 1 << 15;
   private int pictureBrightness = PIC_BRIGHTNESS_DEFAULT;
   private boolean pictureBiLevel = false;
   private boolean pictureGray = false;

   private static final int YUV_MIN_Y = 16;
   private static final int YUV_MAX_Y = 235;
   /**
    * Threshold on luma: when gray and bi-level are both on, a luma of 125 or less becomes black
    * and anything higher becomes white.
    */
   private static final int YUV_MID = 125;
   private static final int MAX_RGB_BRIGHTNESS = 255 * 3;
   
   
   /**
    * Curve ids that choose the formula in makeSigmoid.
    */
   private static final int SIGMOID_ID_0 = 0;
   private static final int SIGMOID_ID_1 = 1;
   private static final int SIGMOID_ID_2 = 2;
   private static final int SIGMOID_ID_3 = 3;
   public static final int PIC_DUOTONECOLOR_DEFAULT = -1;
   /**
    * Packed HSB values, or -1 while unset. A converted color is never -1, because the packed HSB
    * form is at most 0xFFFFFF, so -1 works as a safe marker.
    */
   private int duotoneColor1HSB = PIC_DUOTONECOLOR_DEFAULT;
   private int duotoneColor2HSB = PIC_DUOTONECOLOR_DEFAULT;

   private static final int RGBCOMP_R = 1;
   private static final int RGBCOMP_G = 2;
   private static final int RGBCOMP_B = 3;

   /**
    * null means no pairs; addColorChangePair creates the list on first use, and changed() counts
    * any non-null list as a change.
    */
   public ArrayList<ColorChangeProperties> colorChangePairs = null;

   // Interpolation only
   private int r, g, b, rDuotoneColor1, gDuotoneColor1, bDuotoneColor1, rDuotoneColor2, gDuotoneColor2, bDuotoneColor2;
   /**
    * Index 0-255 is the average of r, g and b, and each entry is packed with bits 16-23 going to
    * r. It stays null until both duotone colors are set, and the copy constructor leaves it null.
    */
   private int[] duotoneLUT;
   
   public RecolorProperties()
   {
      // No need for any default initialization
   }

   /**
    * Copies the settings and deep-copies each color-change pair with copy(), so edits to one
    * instance's pairs don't reach the other. The duotone table and the per-pixel scratch fields
    * are not copied: interpolateDuotone rebuilds the table on the copy's first recolorPixel.
    */
   public RecolorProperties(RecolorProperties copy)
   {
      pictureTransparent = copy.pictureTransparent;
      pictureContrast = copy.pictureContrast;
      pictureBrightness = copy.pictureBrightness;
      pictureBiLevel = copy.pictureBiLevel;
      pictureGray = copy.pictureGray;
      duotoneColor1HSB = copy.duotoneColor1HSB;
      duotoneColor2HSB = copy.duotoneColor2HSB;

      if (copy.colorChangePairs != null)
      {
         // The new list must exist before addColorChangePair is called; the copied pairs then keep
         // their order, which changeColors relies on when it stops at the first match.
         colorChangePairs = new ArrayList<ColorChangeProperties>();
         for (int i = 0; i < copy.colorChangePairs.size(); i++)
         {
            ColorChangeProperties copyColorInstance = copy.colorChangePairs.get(i);
            addColorChangePair(copyColorInstance.copy());
         }
      }
      else 
      {
         colorChangePairs = null;
      }
   }

   public RecolorProperties copy()
   {
      return new RecolorProperties(this);
   }

   /**
    * Reshapes a -100..100 value; the int cast truncates toward zero. Curve 2 turns 100 into
    * 27*sinh(2) = 97.9, giving 97, and 50 into 27*sinh(1) = 31.7, giving 31. Curve 0 turns 50 into
    * 100*tanh(1) = 76. An unknown id returns the value unchanged.
    */
   private int makeSigmoid(int val, int curve)
   {
      int result = 0;

      switch (curve)
      {
         case SIGMOID_ID_0:
            result = (int) (100 * Math.tanh(val / 50.0));
            break;
         case SIGMOID_ID_1:
            result = (int) (110 * Math.tanh(val / 70.0));
            break;
         case SIGMOID_ID_2:
            result = (int) (27 * Math.sinh(val / 50.0));
            break;
         case SIGMOID_ID_3:
            result = (int) (7 * Math.sinh(val / 30.0));
            break;
         default:
            result = val;
            break;
      }
      return result;
   }

   // (24-bit) color code input
   public void setPictureTransparent(int val)
   {
      pictureTransparent = val;
   }

   /**
    * Stored 0x0000FF comes back as 0xFF0000, and -1 stays -1. The swap moves the setter's
    * red-in-low-byte color into the red-in-bits-16-23 order that addTransp uses when it packs
    * pixels.
    */
   public int getPictureTransparent()
   {
      // Swaps the low and high bytes of the 24-bit color (b-g-r to r-g-b)
      return (pictureTransparent == -1) ? -1 : ((pictureTransparent << 16) & 0xFF0000) | (pictureTransparent & 0xFF00) | ((pictureTransparent >> 16) & 0xFF);
   }

   // -32768 to 32768 (0) 
   public void setBrightnessBinary(int val)
   {
      // Out-of-range input is logged and clamped to the percent limits rather than rejected.
      if (val < PIC_BRIGHTNESS_MINIMUM)
      {
         Log.logPrintf(1, "pictureBrightness below minimum!\n");
         pictureBrightness = -100;
      }
      else if (val > PIC_BRIGHTNESS_MAXIMUM)
      {
         Log.logPrintf(1, "pictureBrightness above maximum!\n");
         pictureBrightness = 100;
      }
      else
      {
         // Integer division truncates toward zero: 16384 gives 50, 327 gives 0 and -32768 gives
         // -100.
         pictureBrightness = ((val - PIC_BRIGHTNESS_DEFAULT) * 100) / PIC_BRIGHTNESS_MAXIMUM;  // (-32768-32768)/32768 * 100 = -100-100%
      }
   }

   // -100-100 (0) percent
   public void setBrightnessPercent(int val)
   {
      // Same clamping as the binary setter, but with no scaling.
      if (val < -100)
      {
         Log.logPrintf(1, "pictureBrightness below minimum!\n");
         pictureBrightness = -100;
      }
      else if (val > 100)
      {
         Log.logPrintf(1, "pictureBrightness above maximum!\n");
         pictureBrightness = 100;
      }
      else
      {
         pictureBrightness = val;
      }
   }

   // 0-2147483647 (65536) 
   public void setContrastBinary(int val)
   {
      // A negative input becomes -100, and the sigmoid at the end still runs, so the stored value
      // is -97.
      if (val < PIC_CONTRAST_MINIMUM)
      {
         Log.logPrintf(1, "pictureContrast below minimum!\n");
         pictureContrast = -100;
      }
      else if ((val & ~0L) > PIC_CONTRAST_MAXIMUM)
      {
         Log.logPrintf(1, "pictureContrast above maximum!\n");
         pictureContrast = 100;
      }
         
      else
      {
         // temp is log2(val + 1) / 32, mapping 0..2^31 onto about 0..0.97; 65536 lands at 0.5.
         double temp = (Math.log1p(val) / (32 * Math.log(2)));

         // tanh centered at temp 0.5 with slope 15: 65536 gives 0, 0 gives -99 and 0x7FFFFFFF
         // gives 99.
         pictureContrast = (int) (100 * Math.tanh(15 * (temp - 0.5)));

         if (pictureContrast < -100) pictureContrast = -100;
         else if (pictureContrast > 100) pictureContrast = 100;
      }
      // Runs after every branch, so the stored contrast never reaches ±100; the clamped 100
      // becomes 97.
      pictureContrast = makeSigmoid(pictureContrast, SIGMOID_ID_2);
   }

   // -100-100 (0) percent
   public void setContrastPercent(int val)
   {
      // Unlike setContrastBinary, no sigmoid is applied: 100 stays 100.
      if (val < -100)
      {
         Log.logPrintf(1, "pictureContrast below minimum!\n");
         pictureContrast = -100;
      }
      else if (val > 100)
      {
         Log.logPrintf(1, "pictureContrast above maximum!\n");
         pictureContrast = 100;
      }
      else
      {
         pictureContrast = val;
      }
   }

   // Boolean
   public void setBiLevel(boolean val)
   {
      pictureBiLevel = val;
   }

   // pct is the weight of the first color
   public static int blendColors(int rgbColor1, int rgbColor2, float pct)
   {
      // pct is color1's weight; the blend is per RGB channel, not in HSB.
      return (blendColorsRGB(rgbColor1, rgbColor2, pct));
   }

   /**
    * Blends in HSB space with colors packed red in the low byte, and returns the same layout.
    * Saturation and brightness are weighted averages, while hue moves along the shorter arc of a
    * 255-step circle.
    */
   public static int blendColorsHSB(int rgbColor1, int rgbColor2, float pct)
   {
      int result = rgbColor1;

      int hsbColor1 = convertPixelRGBtoHSB(rgbColor1);
      int hsbColor2 = convertPixelRGBtoHSB(rgbColor2);

      int h1, h2, h, s1, s2, s, b1, b2, b, distCW, distCCW;

      h1 = hsbColor1 & 0xFF;
      s1 = (hsbColor1 & 0xFF00) >> 8;
      b1 = (hsbColor1 & 0xFF0000) >> 16;

      h2 = hsbColor2 & 0xFF;
      s2 = (hsbColor2 & 0xFF00) >> 8;
      b2 = (hsbColor2 & 0xFF0000) >> 16;

      // With h1 10 and h2 250, the counterclockwise distance is 15 and the clockwise one 240, so
      // hue moves down; at pct 0 it reaches -5 and wraps to 250, which is h2.
      distCCW = (h1 >= h2) ? (h1 - h2) : (255 + h1 - h2);
      distCW = (h1 >= h2) ? (255 + h2 - h1) : (h2 - h1);

      // Hue steps from h1 toward h2 by 1 - pct of the shorter way round a 255-step circle, so pct 1
      // keeps h1's hue, matching the weight saturation and brightness below give color1.
      h = (distCW <= distCCW) ? (ZMath.round(h1 + (distCW * (1 - pct)))) : (ZMath.round(h1 - (distCCW * (1 - pct))));

      // Wraps the hue back into 0..255 after stepping past either end.
      if (h < 0) h = 255 + h;
      if (h > 255) h = h - 255;

      s = ZMath.round(pct * s1 + (1 - pct) * s2);
      b = ZMath.round(pct * b1 + (1 - pct) * b2);

      // Diagnostic output only; the 360/255 factor is also applied to saturation and brightness.
      Log.logPrintf(1, "  blendColors: RGB color1: %06x, color2: %06x\n", rgbColor1 & 0xFFFFFF, rgbColor2 & 0xFFFFFF);
      Log.logPrintf(1, "    HSB color1 h: %f, s: %f b: %f\n", (float) (h1 * 360.0 / 255), (float) (s1 * 360.0 / 255), (float) (b1 * 360.0 / 255));
      Log.logPrintf(1, "    HSB color2 h: %f, s: %f b: %f\n", (float) (h2 * 360.0 / 255), (float) (s2 * 360.0 / 255), (float) (b2 * 360.0 / 255));
      Log.logPrintf(1, "    HSB result h: %f, s: %f b: %f (%f)\n", (float) (h * 360.0 / 255), (float) (s * 360.0 / 255), (float) (b * 360.0 / 255), pct);

      // hsbColor1 is reused to pack the blended HSB.
      hsbColor1 = (b << 16) | (s << 8) | h;
      result = convertPixelHSBtoRGB(hsbColor1);

      return result;
   }

   /**
    * Per-channel linear blend with red in the low byte, where pct is color1's weight. Each channel
    * is scaled by one million so the integer interpolation keeps six decimals; 255 million still
    * fits in an int.
    */
   static public int blendColorsRGB(int rgbColor1, int rgbColor2, float pct)
   {
      int result = 0;

      int r1, g1, b1, r2, g2, b2, i, r, g, b, accuracy;

      r1 = rgbColor1 & 0xFF;
      g1 = (rgbColor1 & 0xFF00) >> 8;
      b1 = (rgbColor1 & 0xFF0000) >> 16;

      r2 = rgbColor2 & 0xFF;
      g2 = (rgbColor2 & 0xFF00) >> 8;
      b2 = (rgbColor2 & 0xFF0000) >> 16;

      accuracy = 1000000;
      
      // Linear interpolating
      i = ZMath.round((1.0 - pct) * 255.0 * accuracy);
      r = ZMath.round((float) linearInterpolate(i, 0, r1 * accuracy, 255 * accuracy, r2 * accuracy) / accuracy);
      g = ZMath.round((float) linearInterpolate(i, 0, g1 * accuracy, 255 * accuracy, g2 * accuracy) / accuracy);
      b = ZMath.round((float) linearInterpolate(i, 0, b1 * accuracy, 255 * accuracy, b2 * accuracy) / accuracy);

      result = (b << 16) | (g << 8) | r;

      return result;
   }

   /**
    * Reads red from bits 16-23 but writes it to the low byte, so the byte order flips. The weights
    * are not normalized, and each channel is truncated and then masked to 8 bits, so a weighted
    * sum of 300 becomes 44.
    */
   public static int blend2RGBColors(int color1, int color2, double colorPct1, double colorPct2)
   {
      // Weighted sum of each channel of the two colors; the result has red in the low byte
      int r1, g1, b1, r2, g2, b2, ans;

      r1 = (color1 & 0xFF0000) >> 16;
      g1 = (color1 & 0xFF00) >> 8;
      b1 = color1 & 0xFF;

      r2 = (color2 & 0xFF0000) >> 16;
      g2 = (color2 & 0xFF00) >> 8;
      b2 = color2 & 0xFF;

      r1 = (int) (r1 * colorPct1 + r2 * colorPct2);
      g1 = (int) (g1 * colorPct1 + g2 * colorPct2);
      b1 = (int) (b1 * colorPct1 + b2 * colorPct2);

      ans = (b1 & 0xFF);
      ans = (ans << 8) + (g1 & 0xFF);
      ans = (ans << 8) + (r1 & 0xFF);

      return ans;
   }


   /**
    * Input has red in the low byte. On ties, the later channel in the order G, B wins for the
    * maximum, as the comparisons are strict. Pure blue, 0xFF0000, has maximum B and minimum G, so
    * H = 4/6 and the result is hue 170, saturation 255 and brightness 255, which is 0xFFFFAA.
    */
   public static int convertPixelRGBtoHSB(int rgb)
   {
      double H = 0.0;
      double S = 0.0;
      double Br = 0.0;

      double B = ((rgb >> 16) & 0xFF) / 255.0;
      double G = ((rgb >> 8) & 0xFF) / 255.0;
      double R = (rgb & 0xFF) / 255.0;

      int InMaxIs;
      double InMax;

      if (Double.compare(G, B) > 0)
      {
         if (Double.compare(R, G) > 0)
         {
            InMaxIs = 1;
            InMax = R;
         }
         else
         {
            InMaxIs = 2;
            InMax = G;
         }
      }
      else
      {
         if (Double.compare(R, B) > 0)
         {
            InMaxIs = 1;
            InMax = R;
         }
         else
         {
            InMaxIs = 3;
            InMax = B;
         }
      }

      int InMinIs;
      double InMin;

      if (Double.compare(G, B) < 0)
      {
         if (Double.compare(R, G) < 0)
         {
            InMinIs = 1;
            InMin = R;
         }
         else
         {
            InMinIs = 2;
            InMin = G;
         }
      }
      else
      {
         if (Double.compare(R, B) < 0)
         {
            InMinIs = 1;
            InMin = R;
         }
         else
         {
            InMinIs = 3;
            InMin = B;
         }
      }

      Br = InMax;

      double Diff = InMax - InMin;

      // Near-equal channels have no defined hue, so hue and saturation are set to 0 and only
      // brightness carries information.
      if (Diff < 0.0001) // If gray. 0.0001 is arbitrary.
      {
         H = 0;
         S = 0;
      }
      else
      {
         S = Diff / InMax;

         // Each branch places the hue in one sixth of the circle, picked by which channels are
         // maximum and minimum; pure red has maximum R and minimum B, giving (1 - 1) / 6 = 0.
         if (InMaxIs == 1)
         {
            if (InMinIs == 2)
            {
               H = (5 + ((InMax - B) / Diff)) / 6;
            }
            else //InMinIs==3
            {
               H = (1 - ((InMax - G) / Diff)) / 6;
            }
         }
         else if (InMaxIs == 2)
         {
            if (InMinIs == 3)
            {
               H = (1 + ((InMax - R) / Diff)) / 6;
            }
            else //InMinIs==1
            {
               H = (3 - ((InMax - B) / Diff)) / 6;
            }
         }
         else //InMaxIs==3
         {
            if (InMinIs == 1)
            {
               H = (3 + ((InMax - G) / Diff)) / 6;
            }
            else //InMinIs==2
            {
               H = (5 - ((InMax - R) / Diff)) / 6;
            }
         }
      }

      // Truncates the 0..1 values to 0..255; the clamps only guard the edges.
      int h = (int) (H * 255);
      if (h < 0) h = 0;
      else if (h > 255) h = 255;

      int s = (int) (S * 255);
      if (s < 0) s = 0;
      else if (s > 255) s = 255;

      int br = (int) (Br * 255);
      if (br < 0) br = 0;
      else if (br > 255) br = 255;

      return ((br << 16) & 0xFF0000) | ((s << 8) & 0xFF00) | (h & 0xFF);
   }

   /**
    * Integer version of convertPixelRGBtoHSB with the same layouts and hue formulas multiplied
    * through by 255; the divisions truncate. R == G > B reaches hue 42 through a different branch,
    * with the same result as the double version.
    */
   public static int convertPixelRGBtoHSB2fast(int rgb)
   {
      int r, g, b;
      int maxColor, minColor;
      int h, s, br, diff;

      b = ((rgb >> 16) & 0xFF);
      g = ((rgb >> 8) & 0xFF);
      r = (rgb & 0xFF);

      maxColor = Math.max(Math.max(r, g), b);
      minColor = Math.min(Math.min(r, g), b);

      br = maxColor;

      diff = maxColor - minColor;

      if (diff == 0) // If gray
      {
         h = 0;
         s = 0;
      }
      else
      {
         // A zero maxColor cannot reach this line, because diff would then be 0 and take the gray
         // branch.
         s = (diff * 255 / maxColor);

         if (r == maxColor)
         {
            if (g == minColor)
            {
               h = ((5 * diff + maxColor - b) * 255) / (diff * 6);
            }
            else
            {
               h = ((diff - maxColor + g) * 255) / (diff * 6);
            }
         }
         else if (g == maxColor)
         {
            if (b == minColor)
            {
               h = ((diff + maxColor - r) * 255) / (diff * 6);
            }
            else
            {
               h = ((3 * diff - maxColor + b) * 255) / (diff * 6);
            }
         }
         else // b is the maximum
         {
            if (r == minColor)
            {
               h = ((3 * diff + maxColor - g) * 255) / (diff * 6);
            }
            else
            {
               h = ((5 * diff - maxColor + r) * 255) / (diff * 6);
            }
         }

         if (h < 0) h = 0;
         else if (h > 255) h = 255;

         if (s < 0) s = 0;
         else if (s > 255) s = 255;

         if (br < 0) br = 0;
         else if (br > 255) br = 255;
      }

      return ((br << 16) & 0xFF0000) | ((s << 8) & 0xFF00) | (h & 0xFF);
   }


   /**
    * Input is packed HSB, output has red in the low byte. The hue picks one of six sectors and HB
    * is the position inside it. Hue 255 gives HA = 6, which falls to the default, the same as
    * sector 0, so the circle wraps to red. Example: 0xFFFF00, with hue 0 and full saturation and
    * brightness, gives 0x0000FF.
    */
   public static int convertPixelHSBtoRGB(int hsb)
   {
      double R = 0.0;
      double G = 0.0;
      double B = 0.0;

      double Br = ((hsb >> 16) & 0xFF) / 255.0;
      double S = ((hsb >> 8) & 0xFF) / 255.0;
      double H = (hsb & 0xFF) / 255.0;

      double HA = H * 6;

      if (HA > 6) HA = 6;

      int iHA = (int) HA;

      if (iHA < 0) iHA = 0;

      double HB = HA - iHA;
      // MA is the smallest channel, NA falls and KA rises across the sector, and Br is the
      // largest.
      double MA = (1 - S) * Br;
      double NA = (1 - HB * S) * Br;
      double KA = (1 - (1 - HB) * S) * Br;

      switch (iHA)
      {
         case 0:
            R = Br;
            G = KA;
            B = MA;
            break;
         case 1:
            R = NA;
            G = Br;
            B = MA;
            break;
         case 2:
            R = MA;
            G = Br;
            B = KA;
            break;
         case 3:
            R = MA;
            G = NA;
            B = Br;
            break;
         case 4:
            R = KA;
            G = MA;
            B = Br;
            break;
         case 5:
            R = Br;
            G = MA;
            B = NA;
            break;
         default:
            R = Br;
            G = KA;
            B = MA;
            break;
      }

      // The int cast truncates, so a round trip through the HSB converters can lose a step per
      // channel.
      int r = (int) (R * 255);
      if (r < 0) r = 0;
      else if (r > 255) r = 255;

      int g = (int) (G * 255);
      if (g < 0) g = 0;
      else if (g > 255) g = 255;

      int b = (int) (B * 255);
      if (b < 0) b = 0;
      else if (b > 255) b = 255;

      return ((b << 16) & 0xFF0000) | ((g << 8) & 0xFF00) | (r & 0xFF);
   }


   // If one of the duotone colors is (nearly) unsaturated, give it the hue of the other one,
   //   then build the lookup table between the two colors
   private void matchDuotoneColors()
   {
      // Only one color is adjusted, because of the else-if: if both are below the saturation
      // limit, color1 takes color2's hue and color2 is left as it is.
      if (((duotoneColor1HSB >> 8) & 0xFF) <= DOSettings.RECOLOR_DUOTONE_MIN_SATURATION)
         duotoneColor1HSB = (duotoneColor1HSB & 0xFFFF00) | (duotoneColor2HSB & 0xFF);
      else if (((duotoneColor2HSB >> 8) & 0xFF) <= DOSettings.RECOLOR_DUOTONE_MIN_SATURATION)
         duotoneColor2HSB = (duotoneColor2HSB & 0xFFFF00) | (duotoneColor1HSB & 0xFF);

      // Each call replaces the whole table, so the table always matches the latest pair of colors.
      duotoneLUT = new int[256];

      // The lookup table maps 0-255 onto the RGB difference between the two duotones
      int rgbColor1 = convertPixelHSBtoRGB(duotoneColor1HSB);
      // These fields take the bytes at positions 16-23, 8-15 and 0-7 of convertPixelHSBtoRGB's
      // output, and the table keeps those positions, so r ends up with the byte from bits 16-23.
      rDuotoneColor1 = ((rgbColor1 >> 16) & 0xFF);
      gDuotoneColor1 = ((rgbColor1 >> 8) & 0xFF);
      bDuotoneColor1 = (rgbColor1 & 0xFF);
      int rgbColor2 = convertPixelHSBtoRGB(duotoneColor2HSB);
      rDuotoneColor2 = ((rgbColor2 >> 16) & 0xFF);
      gDuotoneColor2 = ((rgbColor2 >> 8) & 0xFF);
      bDuotoneColor2 = (rgbColor2 & 0xFF);

      // Now check to see if they're exactly equal
      boolean useLuminanceOnly = rgbColor1 == rgbColor2;

      // Equal colors would give a flat table that maps every pixel to one color, so a brightness
      // ramp is built instead.
      if (!useLuminanceOnly)
      {
         // For values from 0-255 interpolate the color, not doing any color correction at this stage
         int rDuo, gDuo, bDuo;

         for (int i = 0; i < 256; i++)
         {
            // i = 0 gives color1 and 255 gives color2; channels 0 and 200 give 100 at i = 128, as
            // 200 * 128 / 255 = 100.4 is truncated.
            rDuo = linearInterpolate(i, 0, rDuotoneColor1, 255, rDuotoneColor2);
            gDuo = linearInterpolate(i, 0, gDuotoneColor1, 255, gDuotoneColor2);
            bDuo = linearInterpolate(i, 0, bDuotoneColor1, 255, bDuotoneColor2);

            duotoneLUT[i] = (((rDuo << 16) & 0xFF0000) | ((gDuo << 8) & 0xFF00) | (bDuo & 0xFF));
         }
      }
      else
         // Equal means we're using luminance only
      {
         // Brightness ramp keeping the hue and saturation of duotoneColor1
         int baseHueSat = (duotoneColor1HSB & 0xFFFF);
         // Base brightness 200 gives entry 64 a brightness of 200 * 64 / 127 = 100, and entry 192
         // a brightness of 200 + 55 * 64 / 127 = 227, so mid-gray keeps the chosen color and the
         // ends go to black and full brightness.
         int baseBrightness = ((duotoneColor1HSB & 0xFF0000) >> 16) & 0xFF;

         int bDuo;
         int newHSB;
         for (int i = 0; i < 128; i++)
         {
            // 0 to 127, brightness ranges from 0 to the base brightness
            bDuo = linearInterpolate(i, 0, 0, 127, baseBrightness);
            newHSB = baseHueSat + (bDuo << 16);
            duotoneLUT[i] = convertPixelHSBtoRGB(newHSB);
         }
         for (int i = 128; i < 256; i++)
         {
            // 128 to 255, brightness ranges from the base brightness to 255
            bDuo = linearInterpolate(i, 128, baseBrightness, 255, 255);
            newHSB = baseHueSat + (bDuo << 16);
            duotoneLUT[i] = convertPixelHSBtoRGB(newHSB);
         }
      }
   }

   /**
    * The color is expected with red in the low byte, as convertPixelRGBtoHSB reads it. The table
    * is built only once both colors are set, so the two setters can be called in either order.
    */
   public void setDuotoneColor1(int color)
   {
      duotoneColor1HSB = convertPixelRGBtoHSB(color);
      if (duotoneColor2HSB != PIC_DUOTONECOLOR_DEFAULT)
      { 
         matchDuotoneColors();
      }
   }

   public void setDuotoneColor2(int color)
   {
      duotoneColor2HSB = convertPixelRGBtoHSB(color);
      if (duotoneColor1HSB != PIC_DUOTONECOLOR_DEFAULT)
      {
         matchDuotoneColors();
      }
   }

   /**
    * True only for bi-level with no transparent color, brightness or contrast change; gray,
    * duotone and color-change pairs are not part of the test.
    */
   public boolean toBlackAndWhiteOnly()
   {
      return ((pictureBiLevel) && (pictureTransparent == -1) &&
              (pictureBrightness == 0) && (pictureContrast == 0));
   }

   public void setGray(boolean val)
   {
      pictureGray = val;
   }

   /**
    * Requires gray without bi-level, since bi-level with gray turns pixels black or white instead
    * of gray.
    */
   public boolean toGrayscaleOnly()
   {
      return ((pictureGray) && (pictureTransparent == -1) &&
              (!pictureBiLevel) && (pictureBrightness == 0) && (pictureContrast == 0));
   }

   /**
    * bi-level alone is not counted, because recolorPixel uses it only together with gray; duotone
    * counts only when both colors are set.
    */
   public boolean changed()
   {
      if ((pictureTransparent == -1) && (pictureBrightness == 0) && (pictureContrast == 0) &&
              (!pictureGray) && ((duotoneColor1HSB == -1) || (duotoneColor2HSB == -1)) && (colorChangePairs == null))
      {
         return false;
      }
      return true;
   }

   public boolean changedPictureTransparent()
   {
      if (pictureTransparent != -1)
         return true;
      return false;
   }

   public boolean changedColorChangePairs() {
      if (colorChangePairs != null)
         return true;
      return false;
   }
   
   /**
    * Both colors must be set; that is the same condition under which the setters build the table.
    */
   public boolean changedDuotoneColors()
   {
      if ((duotoneColor1HSB != -1) && (duotoneColor2HSB != -1))
         return true;
      return false;
   }

   /**
    * Works on the r, g, b fields set by recolorPixel, so it must run only after they are loaded.
    */
   private void interpolateDuotone()
   {
      // Reached after the copy constructor, which copies the duotone colors but not the table.
      if (duotoneLUT == null && changedDuotoneColors())
      {
         Log.logPrintf(1, "Unexpectedly missing the duotoneLUT. Oops?\n");
         matchDuotoneColors();
      }

      if (duotoneLUT != null)
      {
         // The integer average is always 0..255: (255 + 0 + 0) / 3 = 85.
         int lutIndex = (r + g + b) / 3;
         r = (duotoneLUT[lutIndex] & 0xFF0000) >> 16;
         g = (duotoneLUT[lutIndex] & 0xFF00) >> 8;
         b = (duotoneLUT[lutIndex] & 0xFF);
      }
   }

   public static int linearInterpolate(int x, int xZero, int yZero, int xOne, int yOne)
   {
      // The fraction is computed in double and the product truncated toward zero before yZero is
      // added, so the example below yields 65, not 65.476. An x outside xZero..xOne extrapolates
      // without clamping, and equal endpoints return 0.
      int result = 0;

      /* y = a + (b-a)*(x-xZero)/(xOne-xZero)
         y = yZero + (yOne-yZero)*(x-xZero)/(xOne-xZero)
         
         So interpolate val: 13 btw 0-42 to 50-100,
         y = 50 + (100-50)*(13-0)/(42-0)
         y = 50 + (50)*(13)/(42)
         y = 50 + 15.476
         y = 65.476
         */
      if (xOne - xZero != 0)
         result = yZero + (int) ((yOne - yZero) * ((x - xZero) / (double) (xOne - xZero)));
      else
         result = 0;

      return (result);
   }

   // Takes brightness and contrast as -100 to 100
   private void changeRGBContrastAndBrightness(int brightness, int contrast)
   {
      // If there are no adjustments return
      if (brightness == 0 && contrast == 0)
         return;

      double normalizedBrightness = 0.0;
      // Maps contrast -100..100 to a factor of 0..2, with 1.0 meaning unchanged.
      double normalizedContrast = (contrast + 100) / 100.0;

      // Only when there's a brightness change, do the brightness related operations
      if (brightness != 0)
      {
         // The brightness offset is scaled by where the current contrast curve sends 255. With
         // contrast 0 the factor is 1, so brightness 50 adds 127.5 to each channel; with contrast
         // -100 the factor is 0, 255 maps to 127.5 and brightness 50 adds 63.75.
         normalizedBrightness = brightness / 100.0;  // now it's -1.0-1.0
         double scaledContrast = (normalizedContrast - 1.0) * 255.0;  // -255-255
         double tweakedContrast = 259 * (scaledContrast + 255) / (255 * (259 - scaledContrast));
         double maxComponent = calcContrast(255, tweakedContrast);
         normalizedBrightness = 255 * calcBrightness(maxComponent / 255, normalizedBrightness); // So we do this to max out the brightness
      }

      // If there's a brightness change we've already reset the normalizedBrightness
      // Otherwise the normalized brightness will be the default 0.0
      computeBrightnessContrast(normalizedBrightness, normalizedContrast);
   }

   /**
    * Scales the distance from the midpoint 127.5: factor 1 leaves the value unchanged and factor 0
    * sends every value to 127.5. The result is not clamped here.
    */
   private double calcContrast(double component, double contrast)
   {
      double result = component;
      result = (contrast) * (component - 127.5) + 127.5;

      return result;
   }

   /**
    * Tan-based contrast curve: an input factor of 1 gives tan(π/4) = 1, leaving the value
    * unchanged. 0.5 is added when the factor is at least 1.
    */
   private double calcContrastGIMP(double component, double contrast)
   {
      double result = component;

      contrast -= 1.0;

      result = ((component / 255.0 - 0.5) *
              Math.tan((contrast + 1.0) * (Math.PI / 4.0)) +
              0.5) * 255.0;

      if (contrast >= 0.0)
         result += 0.5;

      return result;
   }

   // Pass it brightness defined as a fraction (percent)
   private double calcBrightness(double component, double brightness)
   {
      brightness = component * brightness;
      return brightness;
   }

   /**
    * Reads and writes the shared r, g, b fields; contrast is the 0..2 factor and brightness an
    * offset in channel units.
    */
   private void computeBrightnessContrast(double brightness, double contrast)
   {
      /* If there's nothing to do, don't do it */
      if (contrast == 1.0 && brightness == 0.0)
         return;

      double R, B, G, contrastPercent;
      double scaledContrast = (contrast - 1.0) * 255;  // Scales 0.0-1.0 to 0-255

      // Calculates an alternative method to adjust the contrast
      contrastPercent = 259 * (scaledContrast + 255) / (255 * (259 - scaledContrast));

      R = (double) r;
      G = (double) g;
      B = (double) b;

      // A factor of exactly 1.0 only comes from a contrast of 0, so only the offset is applied.
      if (contrast == 1.0)
      {
         R += brightness;
         G += brightness;
         B += brightness;
      }
      else
      {
         R = calcContrast(R, contrastPercent);
         R += brightness;

         G = calcContrast(G, contrastPercent);
         G += brightness;

         B = calcContrast(B, contrastPercent);
         B += brightness;
      }

      // Rounds before clamping, so out-of-range results saturate at 0 or 255.
      r = ZMath.round(R);
      g = ZMath.round(G);
      b = ZMath.round(B);

      r = Math.max(0, Math.min(0xFF, r));
      g = Math.max(0, Math.min(0xFF, g));
      b = Math.max(0, Math.min(0xFF, b));
   }

   /**
    * Takes the first color byte from bits 16-23 and keeps any bits above 24, such as alpha. The
    * order matters: duotone maps the color first, contrast and brightness then act on the mapped
    * color, and gray is computed last. The transparent color and color-change pairs are not
    * applied here.
    */
   public int recolorPixel(int rgb)
   {
      r = (rgb >> 16) & 0xFF;
      g = (rgb >> 8) & 0xFF;
      b = rgb & 0xFF;

      if (changedDuotoneColors()) // Just check the state of them
         interpolateDuotone();

      changeRGBContrastAndBrightness(pictureBrightness, pictureContrast);

      if (pictureGray)
      {
         // Make grayscale luminance of the image & overwrite r g b
         int Br = (int) (0.299 * r + 0.587 * g + 0.114 * b);

         if (pictureBiLevel)
            r = g = b = Br <= YUV_MID ? 0 : 0xFF;
         else
            r = g = b = Br;
      }

      rgb = rgb & ~0xffffff | ((r << 16) & 0xFF0000) | ((g << 8) & 0xFF00) | (b & 0xFF);

      return rgb;
   }

   /**
    * Each pixel takes step bytes, with its color in the last three. A stride of 4 is used only
    * when there is no separate alpha array and skipAlpha is set, which skips the leading alpha
    * byte.
    */
   public void recolorImage(DOImage doImage, boolean skipAlpha)
   {
      int step = 3;
      if ((doImage.alphaChannel == null) && skipAlpha)
         step = 4;

      // Verify
      if (doImage.rgbChannels.length != doImage.width * doImage.height * step)
         Log.logPrintf(1, "Mismatch between image buffer and dimensions\n");

      int rgb;
      for (int i = 0; i < doImage.rgbChannels.length; i += step)
      {
         rgb = ((doImage.rgbChannels[i + step - 3] << 16) & 0xFF0000) | ((doImage.rgbChannels[i + step - 2] << 8) & 0xFF00) | (doImage.rgbChannels[i + step - 1] & 0xFF);
         rgb = recolorPixel(rgb);
         doImage.rgbChannels[i + step - 3] = (byte) ((rgb >> 16) & 0xFF);
         doImage.rgbChannels[i + step - 2] = (byte) ((rgb >> 8) & 0xFF);
         doImage.rgbChannels[i + step - 1] = (byte) (rgb & 0xFF);
      }
   }

   /**
    * Same walk over a raw buffer; here skipAlpha alone selects the 4-byte stride.
    */
   public void recolorImage(byte[] src, int srcWidth, int srcHeight, boolean skipAlpha)
   {
      int step = 3;
      if (skipAlpha)
         step = 4;

      // Verify enclosed
      if (src.length != srcWidth * srcHeight * step)
         Log.logPrintf(1, "Mismatch between image buffer and dimensions\n");

      int rgb;
      for (int i = 0; i < src.length; i += step)
      {
         rgb = ((src[i + step - 3] << 16) & 0xFF0000)
                 | ((src[i + step - 2] << 8) & 0xFF00)
                 | (src[i + step - 1] & 0xFF);

         rgb = recolorPixel(rgb);

         src[i + step - 3] = (byte) ((rgb >> 16) & 0xFF);
         src[i + step - 2] = (byte) ((rgb >> 8) & 0xFF);
         src[i + step - 1] = (byte) (rgb & 0xFF);
      }
   }

   /**
    * t is a running byte offset: with skipAlpha it is bumped before each read to skip the leading
    * alpha byte, and the three writes advance it past the color bytes.
    */
   public void doScanLine(byte[] aLine, int srcWidth, boolean skipAlpha)
   {
      String errorMessage = "Recoloring buffer size mismatches srcWidth!\n";

      // A short line lowers the pixel count so that reads stay inside aLine: 30 bytes with
      // srcWidth 10 and skipAlpha gives 30 / 4 = 7 pixels.
      int numPix = srcWidth, t = 0;
      if (skipAlpha)
      {
         // Verify
         if (aLine.length < srcWidth * 4)
         {
            // Log mismatch
            numPix = aLine.length / 4;
            Log.logPrintf(1, errorMessage);
         }
      }
      else
      {
         // Verify images are same size
         if (aLine.length < srcWidth * 3)
         {
            // Log mismatch
            numPix = aLine.length / 3;
            Log.logPrintf(1, errorMessage);
         }
      }

      int rgb;
      for (int i = 0; i < numPix; i++)
      {
         if (skipAlpha) t++;

         rgb = ((aLine[t] << 16) & 0xFF0000) | ((aLine[t + 1] << 8) & 0xFF00) | (aLine[t + 2] & 0xFF);
         rgb = recolorPixel(rgb);

         aLine[t++] = (byte) ((rgb >> 16) & 0xFF);
         aLine[t++] = (byte) ((rgb >> 8) & 0xFF);
         aLine[t++] = (byte) (rgb & 0xFF);
      }
   }

   /**
    * Appends in call order; changeColors uses that order and stops at the first match.
    */
   public void addColorChangePair(ColorChangeProperties colorChange)
   {
      if (colorChangePairs == null)
      {
         colorChangePairs = new ArrayList<ColorChangeProperties>();
         colorChangePairs.add(colorChange);
      }
      else
         colorChangePairs.add(colorChange);
   }


   // The image type is needed since non-JPEG white is matched almost exactly
   public boolean colorsCloseEnough(int transparentTargetColor, int sampleColor, ImageProperties.INPUT_IMAGE_TYPE inputImageType)
   {
      // Compares the three low bytes one by one, so byte order doesn't matter as long as both
      // colors use the same layout; bits above 24 are ignored. A pixel matches only when every
      // channel is within the threshold.
      int recolorThreshold = DOSettings.RECOLOR_SUBSTITUTION_THRESHOLD;

      // For a white target (0xFFFFFF) in a non-JPEG image, the tolerance is 1 instead of the
      // configured threshold.
      if ((inputImageType != ImageProperties.INPUT_IMAGE_TYPE.JPEG) && ((transparentTargetColor & 0xFFFFFF) == 16777215))
         recolorThreshold = 1;

      if ((Math.abs(((transparentTargetColor >> 16) & 0xFF) - ((sampleColor >> 16) & 0xFF)) > recolorThreshold) ||
              (Math.abs(((transparentTargetColor >> 8) & 0xFF) - ((sampleColor >> 8) & 0xFF)) > recolorThreshold) ||
              (Math.abs((transparentTargetColor & 0xFF) - (sampleColor & 0xFF)) > recolorThreshold)
              )
      {
         return false;
      }
      else
      {
         return true;
      }
   }

   // If you've got two colors to change
   public boolean changeColors(DOImage doImage, ImageProperties.INPUT_IMAGE_TYPE inputImageType, boolean needsAlpha, int foregroundColor, int backgroundColor)
   {
      // Builds a two-pair list: white becomes foregroundColor and black becomes backgroundColor,
      // with white tested first. The instance's own colorChangePairs are not used.
      ColorChangeProperties colorChangePair = null;
      ArrayList<ColorChangeProperties> colorChangePairs = new ArrayList<ColorChangeProperties>();

      // We only need two
      colorChangePair = new ColorChangeProperties();
      colorChangePair.setRgbFrom(0xffffff);
      colorChangePair.setRgbTo(foregroundColor);
      colorChangePair.setApplyColorChange(true);
      colorChangePairs.add(colorChangePair);

      colorChangePair = new ColorChangeProperties();
      colorChangePair.setRgbFrom(0x000000);
      colorChangePair.setRgbTo(backgroundColor);
      colorChangePair.setApplyColorChange(true);
      colorChangePairs.add(colorChangePair);

      return changeColors(doImage, colorChangePairs, inputImageType, needsAlpha);
   }

   // Return to indicate alpha was changed and image therefore for certain needs one
   public boolean changeColors(DOImage doImage, ArrayList<ColorChangeProperties> colorChangePairs, ImageProperties.INPUT_IMAGE_TYPE inputImageType, boolean needsAlpha)
   {
      int rgb;
      boolean changedColor = false;
      boolean changedAlpha = false;

      int alpha;

      for (int i = 0; i < doImage.rgbChannels.length; i += doImage.channels)
      {

         // Build an ARGB int from the byte array
         // & 0xFF is to go from signed to unsigned
         alpha = 0;

         // Alpha comes from the separate array, indexed by pixel (i / channels), or else from the
         // first byte of a 4-channel pixel; otherwise it is 0.
         if (doImage.alphaChannel == null)
         {
            // If there's no alpha channel but 4 channels, the first one IS the alpha
            if (doImage.channels == 4)
               alpha = (doImage.rgbChannels[i + doImage.channels - 4] & 0xFF) << 24;
         }
         else
            alpha = (doImage.alphaChannel[i / doImage.channels] & 0xFF) << 24;

         // Packs alpha in bits 24-31 and the last three bytes of the pixel below it, first byte
         // highest.
         rgb = (alpha) + ((doImage.rgbChannels[i + doImage.channels - 3] & 0xFF) << 16)
                 + ((doImage.rgbChannels[i + doImage.channels - 2] & 0xFF) << 8)
                 + (doImage.rgbChannels[i + doImage.channels - 1] & 0xFF)
                 ;

         // Convert the first matching color to its replacement color
         changedColor = false;
         for (int j = 0; (j < colorChangePairs.size()) && (changedColor == false); j++)
         {
            ColorChangeProperties colorChangePair = colorChangePairs.get(j);

            // An rgbFrom of -1 matches every pixel; otherwise the color must pass
            // colorsCloseEnough.
            if (colorChangePair.isApplyColorChange() && (colorChangePair.getRgbFrom() == -1 ||
                    colorsCloseEnough(colorChangePair.getRgbFrom(), rgb, inputImageType)))
            {
               // Alpha is checked only for pairs that use it, and an alphaFrom of -1 accepts any
               // alpha.
               if (!colorChangePair.isUseAlpha() || (colorChangePair.getAlphaFrom() == -1 || colorChangePair.getAlphaFrom() == ((rgb >> 24) & 0xFF)))
               {
                  // Change the colors
                  if (colorChangePair.getRgbTo() != -1)
                     rgb = colorChangePair.getRgbTo() | (rgb & 0xFF000000);

                  // Change the alpha
                  if (colorChangePair.getAlphaTo() != -1)
                  {
                     rgb = ((colorChangePair.getAlphaTo() << 24) & 0xFF000000) | (rgb & 0xFFFFFF);
                     changedAlpha = true;
                  }
                  else if (needsAlpha)
                  {
                     rgb = (rgb & 0xFFFFFF) | 0xFF000000;  // Alpha of 255, opaque
                     changedAlpha = true;
                  }

                  changedColor = true;
               }
            }
         }

         // Pixels that match no pair are still made fully opaque when alpha is needed.
         if (!changedColor && needsAlpha)
         {
            rgb = (rgb & 0xFFFFFF) | 0xFF000000;  // Alpha of 255, opaque
            changedAlpha = true;
         }


         // Writes the color bytes back in the positions they were read from.
         doImage.rgbChannels[i + doImage.channels - 1] = (byte) (rgb & 0xFF);
         doImage.rgbChannels[i + doImage.channels - 2] = (byte) ((rgb >> 8) & 0xFF);
         doImage.rgbChannels[i + doImage.channels - 3] = (byte) ((rgb >> 16) & 0xFF);

         // With three channels and no alpha array there is nowhere to store alpha, so the alpha in
         // rgb is not written out.
         if (doImage.alphaChannel == null)
         {
            // If there's no alpha channel but 4 channels, the first one is the alpha
            if (doImage.channels == 4)
               doImage.rgbChannels[i + doImage.channels - 4] = (byte) ((rgb >> 24) & 0xFF);
         }
         else
            doImage.alphaChannel[i / doImage.channels] = (byte) ((rgb >> 24) & 0xFF);
      }
      
      return changedAlpha;
   }


   // Sets the alpha of each pixel to 255 where it matches the transparent color, 0 elsewhere
   public void addTransp(DOImage doImage, ImageProperties.INPUT_IMAGE_TYPE inputImageType)
   {
      int transparency = -1;
      
      // Pixels are addressed row by row, channels bytes each, with the color in the last three
      // bytes.
      for (int r = 0; r < doImage.height; r++)
      {
         for (int c = 0; c < doImage.width; c++)
         {
            int idx = r * doImage.width * doImage.channels + c * doImage.channels;

            int srcColor = (doImage.rgbChannels[idx + doImage.channels - 3] << 16) & 0xFF0000 |
                    (doImage.rgbChannels[idx + doImage.channels - 2] << 8) & 0xFF00 |
                    (doImage.rgbChannels[idx + doImage.channels - 1]) & 0xFF;

            // getPictureTransparent's byte swap puts its red in bits 16-23, the same place
            // srcColor has its first color byte, so the channels line up for the comparison.
            if (colorsCloseEnough(getPictureTransparent(), srcColor, inputImageType))
               transparency = 255;
            else transparency = 0;
            
            // The separate alpha array holds one byte per pixel, indexed by row * width + column.
            if (doImage.alphaChannel != null)
               doImage.alphaChannel[r * doImage.width + c] = (byte)transparency;
            else // no separate alpha channel, so the first channel of the pixel holds it
               doImage.rgbChannels[idx] = (byte)transparency;
         }
      }
   }
      
}
