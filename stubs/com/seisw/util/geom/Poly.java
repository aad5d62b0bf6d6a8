/*
 * Stand-in for com.seisw.util.geom.Poly, the polygon interface of the vendored polygon-clipping
 * library (a package-renamed General Polygon Clipper for Java), whose sources are not in the tree.
 * PolyBase implements it; callers use polygons only through PolyBase.
 */
package com.seisw.util.geom;

/**
 * Empty here; the library's Poly declares the polygon methods.
 */
public interface Poly {
}
