package com.syvinex.zmps.conversion.emitterapi;

/**
 * Fill settings for a shape; the colour and type getters matter only when isFillEnabled is true.
 */
public interface IFillProperties{
  /** Is the shape filled at all? */
  boolean isFillEnabled();
  
  int getForegroundOpacity();
  
  int getForegroundColor();
  
  int getFillType();
  
  int getFillDzType();
  
  int getFillTileScaleX();
  int getFillTileScaleY();

  /* Fill rules. */
  int NONZEROWINDINGS = 0;
  /**
   * Fill rule codes: NONZEROWINDINGS is 0 and EVENODD is 1.
   */
  int EVENODD = 1;
}
