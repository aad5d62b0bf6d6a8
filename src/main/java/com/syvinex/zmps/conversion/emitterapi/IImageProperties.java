/*
 * Describes an image handed to an emitter. It covers pixel and source size, resolution, and crop
 * and rotation geometry with four rotated corner points. It also carries flip, fill, tiling and
 * animation flags, format and colour-space codes, bits per component, a transform matrix and
 * effect data.
 */
package com.syvinex.zmps.conversion.emitterapi;

import com.syvinex.java.util.Matrix;
import com.syvinex.zmps.conversion.image.EmitterData;
import com.syvinex.zmps.conversion.layout.Coords;

public interface IImageProperties {
  
  /** Attributes of the pixel array. */
  int getWidth();
  int getHeight();
  
  int getRotation();
  int getUnCroppedImgX();
  int getUnCroppedImgWidth();
  int getUnCroppedImgY();
  int getUnCroppedImgHeight();
  
  boolean isFlippedHorizontally();
  boolean isFlippedVertically();
  
  boolean isFillShape();
  boolean isTiled();
  boolean isAnimated();
  Coords getRotPointTL();
  Coords getRotPointTR();
  Coords getRotPointBR();
  Coords getRotPointBL();
  
  Coords getUnCroppedRotTL();

  int getSrcWidth();
  int getSrcHeight();
  
  int getImageFormat();
  int getColorSpace();
  short getBitsPerComp();
  
  int getDpiX();
  int getDpiY();
  
  /** Image formats */
  public static final int IMAGE_FORMAT_RGB                        = 0;
  public static final int IMAGE_FORMAT_RGB_Flate                  = 1;
  public static final int IMAGE_FORMAT_ScreenedRGB_Flate          = 3;
  public static final int IMAGE_FORMAT_AlphaRGB                   = 5;
  public static final int IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha = 7;
  public static final int IMAGE_FORMAT_JPEG = 8;

  /**
   * Codes from 100 up form a block apart from the stream format codes 0 to 8 above.
   */
  public static final int IMAGE_FORMAT_INVALID = 100;
  public static final int IMAGE_FORMAT_MetafileDIB = 101;
  /**Metafile DIB with potential transparency*/
  public static final int IMAGE_FORMAT_MetafileAlphaDIB   = 102;
  public static final int IMAGE_FORMAT_SinglePixel        = 103;
  /**Raw metafile data*/
  public static final int IMAGE_FORMAT_MetafileRaw        = 104;

  int getImageBytesType();
  Matrix getTransform();
  
  EmitterData getEffProps();
  
  /**
   * A class nested in an interface is implicitly public and static. Its codes 101, 102 and 103
   * equal IMAGE_FORMAT_MetafileDIB, MetafileAlphaDIB and SinglePixel, so a bare int cannot tell a
   * colour space from an image format.
   */
  class eColorSpace{
    public static  final  int  RGB         = 101;
    public static  final  int  CMYK        = 102;
    public static  final  int  Gray        = 103;
    public static  final  int  Alpha       = 108;
  
  }
}
