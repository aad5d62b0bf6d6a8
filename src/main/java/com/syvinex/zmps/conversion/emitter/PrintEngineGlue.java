/*
 * Adapts PDLEmitter drawing calls to a PrintEngineEmitter by converting abstract coordinates to
 * engine units. It starts at emitter units per inch over 1440, then keeps an offset and scale that
 * scale, translate, gsave and grestore modify. It tracks the current point so that relative moves
 * and lines can be sent as absolute positions. A path opened by newPath is closed off with
 * finishPath before the next path, a shading, or a grestore. While emitSuppress is set, drawing
 * commands are dropped, but the current point and transform are still updated.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.printengine.PrintEngineEmitter;

import java.io.OutputStream;
import java.util.Vector;

public class PrintEngineGlue extends PDLEmitter {
  
  /**
   * Receives all output.
   */
  private PrintEngineEmitter pe;
  /**
   * Holds the transform used by getPageX/getPageY; gsave replaces it with a copy so the saved
   * object is never changed afterwards.
   */
  private EngineGState currentState;
  private Vector<EngineGState> stateStack;
  private int stackSize;

  /**
   * Set by newPath and cleared by finishActivePath, so pe.finishPath is sent at most once per
   * opened path.
   */
  private boolean pathActive = false;

  /**
   * Current point in engine units, updated even while suppressed so relative moves stay correct
   * afterwards.
   */
  private int currentX, currentY;

  private class EngineGState {

    // the current transformation matrix (CTM) determine the conversion from
    // abstract units to current units
    // (called printer units or user units)
    double scaleX; // currentUnits = scaleX*abstractUnits
    double scaleY; // scaleY*abstractUnits
    int offsetX; // origo in currentUnits
    int offsetY; // origo in currentUnits as seen from abstract units

    EngineGState() {
    }

    /**
     * Copies all four fields so the new state starts identical to the one being saved.
     */
    EngineGState(EngineGState current) {
      scaleX = current.scaleX;
      scaleY = current.scaleY;
      offsetX = current.offsetX;
      offsetY = current.offsetY;
    }
  }

  public PrintEngineGlue(String PDLName, OutputStream out,
                         int height, int width) {
    pe = new PrintEngineEmitter(PDLName, out);
    // mandatory part of construct:
    currentState = new EngineGState();
    stateStack = new Vector<EngineGState>();
    stackSize = 0;
    
    currentState.offsetX = 0;
    currentState.offsetY = 0;
    final double emitterUnitsPerInch = pe.getEmitterUnits();
    // Gives a scale of emitter units per 1440 abstract units. For example, 720 units per inch
    // gives 0.5, so x = 1000 maps to 500.
    currentState.scaleX = emitterUnitsPerInch/1440;
    currentState.scaleY = currentState.scaleX;
    initFontTable();
  }
  
  /**
   * Sets the inherited emitSuppress flag that the emitting methods check.
   */
  public void suppress(boolean mode) {
    emitSuppress = mode;
  }

  public void gsave() {
    // Pushes the live state and continues with a fresh copy, so later scale or translate calls
    // leave the saved state untouched.
    stateStack.add(stackSize, currentState);
    stackSize++;
    currentState = new EngineGState(currentState); // derived from previous
  }

  /**
   * Must follow a matching gsave; with nothing saved, stackSize becomes -1 and the get throws.
   */
  public void grestore() {
    stackSize--;
    currentState = stateStack.get(stackSize);
    finishActivePath();
  }
  
  public void moveTo(int x, int y, boolean suppress) {
    currentX = getPageX(x);
    currentY = getPageY(y);
    if (!emitSuppress && !suppress) {
      pe.moveTo(currentX, currentY);
    }
  }
  
  public void moveTo(int x, int y) {
    moveTo(x, y, false);
  }

  /**
   * Adds the scaled offset to the current point without the origin offset. The compound assignment
   * truncates the sum to int.
   */
  public void rMoveTo(int x, int y) {
    // relative move - no absolute translation is taking place
    currentX += x * currentState.scaleX;
    currentY += y * currentState.scaleY;
    if (!emitSuppress) {
      pe.moveTo(currentX, currentY);
    }
  }
  
  /**
   * Puts the current point at the translated origin (offsetX, offsetY) without sending a move to
   * the engine.
   */
  public void moveToOrigo() {
    // absolute move to origo of current user space, without emitting it
    moveTo(0,0,true);
  }
  
  public void lineTo(int x, int y) {
    currentX = getPageX(x);
    currentY = getPageY(y);
    if (!emitSuppress) {
      pe.lineTo(currentX, currentY);
    }
  }
  
  public void rLineTo(int x, int y) {
    currentX += x * currentState.scaleX;
    currentY += y * currentState.scaleY;
    if (!emitSuppress) {
      pe.lineTo(currentX, currentY);
    }
  }
  
  // absolute coordinates with the y axis flipped
  public void moveToCent(int x, int y) {
    moveTo(x,-y,false);
  }

  public void lineToCent(int x, int y) {
    lineTo(x,-y);
  }

  public void setRGBColor(int rgb) {
    if (emitSuppress) {
      return;
    }
    pe.setRGBColor(rgb);
  }
    
  public void setLineWidth(double width) {
    if (emitSuppress) {
      return;
    }
    // Scales by the x factor only and truncates, so a width that maps below 1 becomes 0.
    pe.setLineWidth((int) (width * currentState.scaleX));
  }

  public void setNoDash() {
    if (emitSuppress) {
      return;
    }
    pe.setNoDash();
  }

  public void comment(String s) {
    if (emitSuppress) {
      return;
    }
    pe.comment(s);
  }

  public void scale(double x, double y) {
    // save scale to current state
    currentState.scaleX *= x;
    currentState.scaleY *= y;
  }
  
  /**
   * The offset is applied in current units, so with scale 0.5, translate(200, 0) adds 100 to
   * offsetX, truncated to int.
   */
  public void translate(double x, double y) {
    // save translation to current state
    currentState.offsetX += currentState.scaleX * x;
    currentState.offsetY += currentState.scaleY * y;
  }
  
  public void pageStart(IDocLayout layout, double height, double width) {
    if (emitSuppress) {
      return;
    }
    // The dimensions are cast to int before scaling and then mapped like coordinates, so a
    // translated origin also shifts the page size passed.
    pe.pageStart(getPageX((int) width), getPageY((int) height));
  }
  
  public void pageEnd(IDocLayout layout) {
    if (emitSuppress) {
      return;
    }
    pe.pageEnd();
  }

  public void docStart() {
    docStartCommon();
    resetInternalFontCache();
  }

  public ITargetFontFamily lookupFont(String fontName) {
    return super.lookupFont(fontName);
  }

  public void setFontProperties(ITextProperties textProps) {
    if (emitSuppress) {
      return;
    }
    // pass on the request. Text itself is transferred by textOut()
    pe.setFontProperties(textProps);
  }

  /**
   * Maps an abstract x to engine units as offset plus the truncated scaled value. getPageY does
   * the same for y.
   */
  private int getPageX(int inX) {
    int outX =  currentState.offsetX + (int)(inX * currentState.scaleX);
    return (outX);
  }

  private int getPageY(int inY) {
    int outY =  currentState.offsetY + (int)(inY * currentState.scaleY);
    return (outY);
  }
  
  /**
   * Sends the text at the engine's current point, with one width per UTF-16 char, each scaled by
   * the x factor and truncated. The rotation and outline arguments are not passed on; empty text
   * sends an empty width array.
   */
  public void textOut(String text, ITextProperties textProps, boolean outline,
                      double rotation) {
    if (emitSuppress) {
      return;
    }
    // The engine receives only the text and the widths, at the current point.
    int ct = text.length();
    int[] widths = new int[ct];
    for (int i=0; i<ct; i++) {
      char charCode = text.charAt(i);
      float charWidth = textProps.glyphWidthTwips(charCode);
      int w = (int)(charWidth * currentState.scaleX);
      widths[i] = w;
      
    }
    pe.textOut(text,widths);
  }
  
  public void newPath() {
    if (emitSuppress) {
      return;
    }
    // Closes off any previous path first so the engine never receives a new path while another is
    // still open.
    finishActivePath();
    pe.newPath();
    pathActive = true;
  }
  
  public void closePath() {
    if (emitSuppress) {
      return;
    }
    // The path is finished right after closing, so drawing more segments into it needs a new
    // newPath.
    pe.closePath();
    finishActivePath();
  }
  
  public void initClip() {
    if (emitSuppress) {
      return;
    }
    pe.initClip();
  }
  
  public void clip() {
    if (emitSuppress) {
      return;
    }
    pe.clip();
  }
  
  public void setLineCap(int cap) {
    if (emitSuppress) {
      return;
    }
    pe.setLineCap(cap);
  }
  
  public void setLineJoin(int join) {
    if (emitSuppress) {
      return;
    }
    pe.setLineJoin(join);
  }
  
  public void stroke() {
    if (emitSuppress) {
      return;
    }
    pe.stroke();
  }

public void shadeGeoAxial(Coords start, Coords end, int color0, int color1, boolean extend) {
  if (emitSuppress) {
    return;
  }
  // Coordinates are rounded before the page transform, and the extend flag is not passed to the
  // engine.
  int x0 = getPageX(ZMath.round(start.x));
  int y0 = getPageY(ZMath.round(start.y));
  int x1 = getPageX(ZMath.round(end.x));
  int y1 = getPageY(ZMath.round(end.y));
  // Ends any open path so the shading is not issued inside it.
  finishActivePath();
  pe.shadeGeoAxial(x0, y0, x1, y1, color0, color1);
}

  // ------------ internal helpers --------------------

  private void finishActivePath() {
    if (pathActive) {
      pe.finishPath();
      pathActive = false;
    }
  }

}
