/*
 * Holds one colour taken from a buffer's first four bytes, stored as blue, green, red, alpha, and
 * paints it into every pixel of a DOImage.
 */
package com.syvinex.zmps.conversion.image;

class SinglePixelHandler 
{
   private byte alpha = 0;
   private byte red = 0;
   private byte green = 0;
   private byte blue = 0;

   SinglePixelHandler(byte[] data)
   {
      // A null or shorter buffer leaves all four components at zero.
      if (data != null && data.length >= 4)
      {
         alpha = data[3];
         red = data[2];
         green = data[1];
         blue = data[0];
      }
   }

   /** fills every pixel of the image with the single stored colour */
   void getRGB(DOImage image, boolean hasAlpha, boolean needsAlpha)
   {
      if (image.rgbChannels == null) return;
      int outIdx = 0;
      int alphaIdx = 0;
      for (int row = 0 ; row < image.height ; row++)
      {
         for (int col = 0 ; col < image.width ; col++)
         {
            // With a separate alpha plane each pixel takes 3 rgb bytes; otherwise hasAlpha or
            // needsAlpha makes it 4 bytes A,R,G,B, else 3. A 2x1 image with interleaved alpha
            // writes 8 bytes.
            if ((image.alphaChannel != null))
               image.alphaChannel[alphaIdx++] = alpha;
            else
               if ((hasAlpha || needsAlpha))
                  image.rgbChannels[outIdx++] = alpha;
            image.rgbChannels[outIdx++] = red;
            image.rgbChannels[outIdx++] = green;
            image.rgbChannels[outIdx++] = blue;
         } // column
      } // row
   }
}
