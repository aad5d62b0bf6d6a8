package com.syvinex.zmps.conversion.emitterapi;

/**Interface for bezier or line segment path construction. */
public interface IPathConstruct {
  
  /**
   * Receives outline segments, for example from getGlyphPath; end marks the end of the whole path,
   * while close shuts only the current subpath.
   */
  void moveTo(double x, double y);
  void lineTo(double x, double y);
  void bezierTo(double xa, double ya, double xb, double yb, double x, double y);
  void close();
  void end();
}
