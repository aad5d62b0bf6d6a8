/*
 * Stand-in for com.seisw.util.geom.Rectangle2D of the vendored polygon-clipping library (not in
 * the tree): the bounds type of PolyBase.getBounds, here java.awt.geom.Rectangle2D.Double.
 */
package com.seisw.util.geom;

public class Rectangle2D extends java.awt.geom.Rectangle2D.Double {
}
