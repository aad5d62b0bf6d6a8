/*
 * Shape drawing properties: fill, a secondary blip fill flag, and a settable ignore-line-width
 * flag.
 */
package com.syvinex.zmps.conversion.emitterapi;

public interface IDrawingProperties {

  public boolean getBlipSecondaryFill();
  
  public boolean getIgnoreLineWidth();
  public void setIgnoreLineWidth(boolean ignore);
  
  /** Shape fill properties. */
  public IFillProperties getFill();
}
