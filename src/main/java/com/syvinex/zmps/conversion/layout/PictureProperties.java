/*
 * Holds raw image bytes together with a byte count.
 */
package com.syvinex.zmps.conversion.layout;

public class PictureProperties
{
   public byte[] image_data;
   public int image_nBytes;
}
