/*
 * Builds and reshapes lists of 3D polygons for extruded and bevelled drawing surfaces. Each poly
 * keeps two parallel point lists in poly3: working points that get moved and projected, and "orig"
 * points that are carried along unchanged or used as markers. Most static methods read an input
 * list and return a new list with the fill, line, flags and per-point colors copied over.
 * createSidePolyList joins two equally sized lists into side faces, and mergePolyLists packs a
 * list into one path using the Drawing3D MOVE, CLOSE and END markers. compressPoly reads the z of
 * orig points as split markers, writes each slice's minimum point spacing into its last orig point
 * for getMinDist, and updates the static area fields in Drawing3D.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.Matrix;
import com.syvinex.java.util.Point3D;
import com.syvinex.java.util.Poly3D;
import com.syvinex.zmps.conversion.Log;

import java.util.Vector;

/** Lists of 3D polygons used for 3D transformations.
 */
public class DrawingPolyList3D {

	/**
	 * Polys in drawing order. The field is public and getOpenSplitPoly removes entries from it
	 * directly.
	 */
	public Vector<DrawingPoly3D> plist3 = new Vector<DrawingPoly3D>();
	/**
	 * Copied onto the output by the copy, shift, transform and projection methods. The side, merge
	 * and compress builders leave it false.
	 */
	boolean keepTogether = false;

	DrawingPolyList3D() {
	}

	void add(DrawingPoly3D poly) {
		plist3.add(poly);
	}

	int size() {
		return plist3.size();
	}

	/**
	 * Returns null for an index at or past the end. A negative index still throws from Vector.
	 * Every loop in this file stays within 0..size-1, so none of them sees null.
	 */
	DrawingPoly3D get(int i) {
		if (i < plist3.size()) {
			return plist3.get(i);
		}
		return null;
	}

	/** Copy complete poly list with specified z-coordinate
	 */
	public static DrawingPolyList3D copyPolyList(DrawingPolyList3D in, double extrusion) {
		// Flattens the list onto the plane z = extrusion while keeping x and y. The input's fill,
		// line and normal objects are handed to each new poly.
		int listSize = in.size();
		DrawingPolyList3D out = new DrawingPolyList3D();
		out.keepTogether = in.keepTogether;
		for (int i = 0; i < listSize; i++) {
			DrawingPoly3D indp = in.get(i);
			DrawingPoly3D outdp = new DrawingPoly3D(indp.fill, indp.line, indp.normal);
			outdp.closed = indp.closed;
			outdp.index = indp.index;
			outdp.singular = indp.singular;
			outdp.surfaceType = indp.surfaceType;
			outdp.outermost = indp.outermost;
			Point3D inp, outp;
			int size = indp.poly3.getNumPoints();
			if (indp.polyColor != null) {
				// The color array is made only when the input has one, and it has one slot per
				// point.
				outdp.polyColor = new int[size];
			}
			for (int j = 0; j < size; j++) {
				inp = indp.poly3.getPoint(j);
				outp = new Point3D(inp.x, inp.y, extrusion);
				outdp.poly3.add(outp);
				// The same Point3D goes into both the working and the orig list, so here the orig
				// z also becomes the extrusion value.
				outdp.poly3.addOrig(outp);
				if (indp.polyColor != null) {
					outdp.polyColor[j] = indp.polyColor[j];
				}
			}
			out.add(outdp);
		}
		return out;
	}

	/** Copy of complete poly list moved along X,Y,Z axes
	 */
	public static DrawingPolyList3D shiftPolyList(DrawingPolyList3D in, double shiftX, double shiftY, double shiftZ) {
		int listSize = in.size();
		DrawingPolyList3D out = new DrawingPolyList3D();
		out.keepTogether = in.keepTogether;
		for (int i = 0; i < listSize; i++) {
			DrawingPoly3D indp = in.get(i);
			DrawingPoly3D outdp = new DrawingPoly3D(indp.fill, indp.line, indp.normal);
			outdp.closed = indp.closed;
			outdp.index = indp.index;
			outdp.singular = indp.singular;
			outdp.surfaceType = indp.surfaceType;
			outdp.outermost = indp.outermost;
			Point3D inp, outp;
			int size = indp.poly3.getNumPoints();
			if (indp.polyColor != null) {
				outdp.polyColor = new int[size];
			}
			for (int j = 0; j < size; j++) {
				inp = indp.poly3.getPoint(j);
				// Unlike copyPolyList, the orig list keeps the unshifted input point object. Later
				// code therefore still sees the pre-shift position and its orig markers.
				outp = new Point3D(inp.x + shiftX, inp.y + shiftY, inp.z + shiftZ);
				outdp.poly3.add(outp);
				outdp.poly3.addOrig(inp);
				if (indp.polyColor != null) {
					outdp.polyColor[j] = indp.polyColor[j];
				}
			}
			out.add(outdp);
		}
		return out;
	}

	/** Generate side splines connecting front and back poly lists
	 * (used for extrusions)
	 */
	public static DrawingPolyList3D createSidePolyList(
			DrawingPolyList3D front, DrawingPolyList3D back, int matType, int color) {
		// Pairs front and back polys by index. Each pair yields one side face per edge, or a
		// single face for a point-to-point pair.
		DrawingPolyList3D out = new DrawingPolyList3D();
		if (front.size() != back.size()) {
			throw new ConversionException("frontSize != backSize!");
		}
		// When matType is 1, faces are outlined and unfilled with join style 0. Any other value
		// gives filled faces with no outline and join style 2.
		boolean wireFrame = (matType != 1);
		int size = front.size();
		for (int i = 0; i < size; i++) {
			DrawingPoly3D fdp = front.get(i);
			DrawingPoly3D bdp = back.get(i);
			// Create new poly
			DrawingPoly3D sdp = new DrawingPoly3D(new FillProperties(), new LineProperties(), null);
			sdp.line.lineWidth = 0;
			sdp.line.lineColor = fdp.line.lineColor;
			sdp.line.noLine = wireFrame;
			sdp.line.lineJoinStyle = (wireFrame? (byte) 2 : (byte) 0);
			sdp.fill.fillEnabled = sdp.line.noLine;
			sdp.fill.fillType = 0;
			// A color of -1 means the face color is taken from the front poly's per-point colors,
			// so polyColor must then be present.
			sdp.fill.foregroundColor = ((color != -1)? color : fdp.polyColor[0]);
			sdp.fill.rotWithShape = false;
			Point3D p0, p1, p2;
			int frontPolySize = fdp.poly3.getNumPoints();
			int backPolySize = bdp.poly3.getNumPoints();
			if (frontPolySize == 1 && backPolySize == 1) {
				// Slightly different for open (single-point) polygons
				sdp.poly3.add(fdp.poly3.getPoint(0));
				sdp.poly3.add(bdp.poly3.getPoint(0));
				sdp.poly3.addOrig(fdp.poly3.getPoint(0));
				sdp.poly3.addOrig(bdp.poly3.getPoint(0));
				sdp.fill.foregroundColor = color;
				sdp.closed = true;
				p0 = fdp.poly3.getPoint(0);
				p1 = bdp.poly3.getPoint(0);
				sdp.normal = p1.sub(p0).norm();
				sdp.surfaceType = 2;
				sdp.polyColor = null;
				out.add(sdp);
			} else if (frontPolySize == 1) {
				// Front is a single point and back is a polygon
				p0 = fdp.poly3.getPoint(0);
				// A fan from the front point p0 to each back edge j to j+1. Each face lists p0,
				// b[j], b[j+1], p0, and its normal is (b[j]-p0) x (b[j+1]-p0). The normal is
				// flipped when the back poly's index is -1.
				for (int j = 0; j < backPolySize - 1; j++) {
					sdp.poly3.add(p0);
					sdp.poly3.add(bdp.poly3.getPoint(j));
					sdp.poly3.add(bdp.poly3.getPoint(j + 1));
					sdp.poly3.add(p0);
					sdp.poly3.addOrig(p0);
					sdp.poly3.addOrig(bdp.poly3.getPoint(j));
					sdp.poly3.addOrig(bdp.poly3.getPoint(j + 1));
					sdp.poly3.addOrig(p0);
					sdp.closed = true;
					sdp.outermost = bdp.outermost;
					p1 = bdp.poly3.getPoint(j);
					p2 = bdp.poly3.getPoint(j + 1);
					sdp.normal = p1.sub(p0).cross(p2.sub(p0)).norm();
					if (bdp.index == -1) {
						sdp.normal.invert();
					}
					sdp.surfaceType = 2;
					sdp.polyColor = null;
					out.add(sdp);
					// Create new poly
					sdp = new DrawingPoly3D(new FillProperties(), new LineProperties(), null);
					sdp.line.lineWidth = 0;
					sdp.line.lineColor = bdp.line.lineColor;
					sdp.line.noLine = wireFrame;
					sdp.line.lineJoinStyle = (wireFrame? (byte) 2 : (byte) 0);
					sdp.fill.fillEnabled = sdp.line.noLine;
					sdp.fill.foregroundColor = ((color != -1)? color : bdp.polyColor[j]);
					sdp.fill.fillType = 0;
					sdp.fill.rotWithShape = false;
				}
				// Wrap-around face from the last back point to point 0, which completes the fan.
				// It is built only if closed is already set on the poly left by the loop.
				if (sdp.closed) {
					sdp.poly3.add(p0);
					sdp.poly3.add(bdp.poly3.getPoint(backPolySize - 1));
					sdp.poly3.add(bdp.poly3.getPoint(0));
					sdp.poly3.add(p0);
					sdp.poly3.addOrig(p0);
					sdp.poly3.addOrig(bdp.poly3.getPoint(backPolySize - 1));
					sdp.poly3.addOrig(bdp.poly3.getPoint(0));
					sdp.poly3.addOrig(p0);
					sdp.closed = true;
					sdp.outermost = bdp.outermost;
					sdp.fill.foregroundColor = ((color != -1)? color : bdp.polyColor[backPolySize - 1]);
					p1 = bdp.poly3.getPoint(backPolySize - 1);
					p2 = bdp.poly3.getPoint(0);
					sdp.normal = p1.sub(p0).cross(p2.sub(p0)).norm();
					if (bdp.index == -1) {
						sdp.normal.invert();
					}
					sdp.surfaceType = 2;
					sdp.polyColor = null;
					out.add(sdp);
				}
			} else if (backPolySize == 1) {
				// Back is a single point and front is a polygon
				p0 = bdp.poly3.getPoint(0);
				// Mirror of the branch above with the front poly as the fan rim. Points are taken
				// j+1 then j, which reverses the winding used there.
				for (int j = 0; j < frontPolySize - 1; j++) {
					sdp.poly3.add(p0);
					sdp.poly3.add(fdp.poly3.getPoint(j + 1));
					sdp.poly3.add(fdp.poly3.getPoint(j));
					sdp.poly3.add(p0);
					sdp.poly3.addOrig(p0);
					sdp.poly3.addOrig(fdp.poly3.getPoint(j + 1));
					sdp.poly3.addOrig(fdp.poly3.getPoint(j));
					sdp.poly3.addOrig(p0);
					sdp.closed = true;
					sdp.outermost = fdp.outermost;
					p1 = fdp.poly3.getPoint(j + 1);
					p2 = fdp.poly3.getPoint(j);
					sdp.normal = p1.sub(p0).cross(p2.sub(p0)).norm();
					if (fdp.index == -1) {
						sdp.normal.invert();
					}
					sdp.surfaceType = 2;
					sdp.polyColor = null;
					out.add(sdp);
					// Create new poly
					sdp = new DrawingPoly3D(new FillProperties(), new LineProperties(), null);
					sdp.line.lineWidth = 0;
					sdp.line.lineColor = fdp.line.lineColor;
					sdp.line.noLine = wireFrame;
					sdp.line.lineJoinStyle = (wireFrame? (byte) 2 : (byte) 0);
					sdp.fill.fillEnabled = sdp.line.noLine;
					sdp.fill.foregroundColor = ((color != -1)? color : fdp.polyColor[j]);
					sdp.fill.fillType = 0;
					sdp.fill.rotWithShape = false;
				}
				// add last spline (connecting ends of front and back polygons)
				if (sdp.closed) {
					sdp.poly3.add(p0);
					sdp.poly3.add(fdp.poly3.getPoint(0));
					sdp.poly3.add(fdp.poly3.getPoint(frontPolySize - 1));
					sdp.poly3.add(p0);
					sdp.poly3.addOrig(p0);
					sdp.poly3.addOrig(fdp.poly3.getPoint(0));
					sdp.poly3.addOrig(fdp.poly3.getPoint(frontPolySize - 1));
					sdp.poly3.addOrig(p0);
					sdp.closed = true;
					sdp.outermost = fdp.outermost;
					sdp.fill.foregroundColor = ((color != -1)? color : fdp.polyColor[frontPolySize - 1]);
					p1 = fdp.poly3.getPoint(0);
					p2 = fdp.poly3.getPoint(frontPolySize - 1);
					sdp.normal = p1.sub(p0).cross(p2.sub(p0)).norm();
					if (fdp.index == -1) {
						sdp.normal.invert();
					}
					sdp.surfaceType = 2;
					sdp.polyColor = null;
					out.add(sdp);
				}
			} else {
				// Generic polygon
				if (frontPolySize != backPolySize) {
					throw new ConversionException("frontPolySize != backPolySize!");
				}
				int polySize = frontPolySize;
				// For n points this builds n-1 quads plus the wrap-around one. Each quad is f[j],
				// b[j], b[j+1], f[j+1], and f[j] is repeated to close it. The normal is
				// (b[j]-f[j]) x (f[j+1]-f[j]). Example: with f0=(0,0,0), b0=(0,0,10) and
				// f1=(1,0,0), the cross product is (0,10,0), which normalizes to (0,1,0).
				for (int j = 0; j < polySize - 1; j++) {
					sdp.poly3.add(fdp.poly3.getPoint(j));
					sdp.poly3.add(bdp.poly3.getPoint(j));
					sdp.poly3.add(bdp.poly3.getPoint(j + 1));
					sdp.poly3.add(fdp.poly3.getPoint(j + 1));
					sdp.poly3.add(fdp.poly3.getPoint(j));
					sdp.poly3.addOrig(fdp.poly3.getPoint(j));
					sdp.poly3.addOrig(bdp.poly3.getPoint(j));
					sdp.poly3.addOrig(bdp.poly3.getPoint(j + 1));
					sdp.poly3.addOrig(fdp.poly3.getPoint(j + 1));
					sdp.poly3.addOrig(fdp.poly3.getPoint(j));
					sdp.closed = true;
					sdp.outermost = fdp.outermost;
					p0 = fdp.poly3.getPoint(j);
					p1 = bdp.poly3.getPoint(j);
					p2 = fdp.poly3.getPoint(j + 1);
					sdp.normal = p1.sub(p0).cross(p2.sub(p0)).norm();
					if (fdp.index == -1) {
						sdp.normal.invert();
					}
					sdp.surfaceType = 2;
					sdp.polyColor = null;
					out.add(sdp);
					// Create new poly
					sdp = new DrawingPoly3D(new FillProperties(), new LineProperties(), null);
					sdp.line.lineWidth = 0;
					sdp.line.lineColor = fdp.line.lineColor;
					sdp.line.noLine = wireFrame;
					sdp.line.lineJoinStyle = (wireFrame? (byte) 2 : (byte) 0);
					sdp.fill.fillEnabled = sdp.line.noLine;
					sdp.fill.foregroundColor = ((color != -1)? color : fdp.polyColor[j]);
					sdp.fill.fillType = 0;
					sdp.fill.rotWithShape = false;
				}
				// add last spline (connecting ends of front and back polygons)
				if (sdp.closed) {
					// Closing quad from point n-1 back to point 0, built in the same order as the
					// loop's quads.
					sdp.poly3.add(fdp.poly3.getPoint(polySize - 1));
					sdp.poly3.add(bdp.poly3.getPoint(polySize - 1));
					sdp.poly3.add(bdp.poly3.getPoint(0));
					sdp.poly3.add(fdp.poly3.getPoint(0));
					sdp.poly3.add(fdp.poly3.getPoint(polySize - 1));
					sdp.poly3.addOrig(fdp.poly3.getPoint(polySize - 1));
					sdp.poly3.addOrig(bdp.poly3.getPoint(polySize - 1));
					sdp.poly3.addOrig(bdp.poly3.getPoint(0));
					sdp.poly3.addOrig(fdp.poly3.getPoint(0));
					sdp.poly3.addOrig(fdp.poly3.getPoint(polySize - 1));
					sdp.closed = true;
					sdp.outermost = fdp.outermost;
					sdp.fill.foregroundColor = ((color != -1)? color : fdp.polyColor[polySize - 1]);
					p0 = fdp.poly3.getPoint(polySize - 1);
					p1 = bdp.poly3.getPoint(polySize - 1);
					p2 = fdp.poly3.getPoint(0);
					sdp.normal = p1.sub(p0).cross(p2.sub(p0)).norm();
					if (fdp.index == -1) {
						sdp.normal.invert();
					}
					sdp.surfaceType = 2;
					sdp.polyColor = null;
					out.add(sdp);
				}
			}
		}
		return out;
	}

	/** Transform complete poly list using 3D-transformation matrix
	 */
	public static DrawingPolyList3D transformPolyList(DrawingPolyList3D in, Matrix trans) {
		// Runs every working point and the normal through trans. Orig points are re-added from the
		// input unchanged.
		DrawingPolyList3D out = new DrawingPolyList3D();
		out.keepTogether = in.keepTogether;
		int listSize = in.size();
		for (int i = 0; i < listSize; i++) {
			DrawingPoly3D indp = in.get(i);
			// The normal is left null here and set from the transformed input normal once the
			// points are done.
			DrawingPoly3D outdp = new DrawingPoly3D(indp.fill, indp.line, null);
			// Do transformation
			Point3D inp;
			Poly3D inPoly = indp.poly3;
			Poly3D outPoly = new Poly3D();
			int pointSize = inPoly.getNumPoints();
			if (indp.polyColor != null) {
				outdp.polyColor = new int[pointSize];
			}
			for (int j = 0; j < pointSize; j++) {
				inp = inPoly.getPoint(j);
				outPoly.add(trans.transform(inp));
				outPoly.addOrig(inPoly.getOrigPoint(j));
				if (indp.polyColor != null) {
					outdp.polyColor[j] = indp.polyColor[j];
				}
			}
			outdp.poly3 = outPoly;
			outdp.closed = indp.closed;
			outdp.singular = indp.singular;
			outdp.surfaceType = indp.surfaceType;
			outdp.outermost = indp.outermost;
			outdp.index = indp.index;
			outdp.normal = trans.transform(indp.normal);
			// add to out list
			out.add(outdp);
		}
		return out;
	}

	/** Create single point poly list
	 */
	public static DrawingPolyList3D createDrawingPoint3D(Point3D p) {
		// One singular poly holding a single point, with surface type 7 and no fill or line
		// properties.
		DrawingPolyList3D outdpl = new DrawingPolyList3D();
		// Create drawing poly
		DrawingPoly3D dp = new DrawingPoly3D(null, null, null);
		dp.singular = true;
		dp.surfaceType = 7;
		dp.poly3.add(p);
		dp.poly3.addOrig(p);
		// Add to out list
		outdpl.add(dp);
		return outdpl;
	}

	/** Create single line poly list
	 */
	public static DrawingPolyList3D createDrawingLine3D(LineProperties lProps, Point3D p1, Point3D p2) {
		// An open two-point poly using only line properties, so it is not marked singular.
		DrawingPolyList3D outdpl = new DrawingPolyList3D();
		// Create drawing poly
		DrawingPoly3D dp = new DrawingPoly3D(null, lProps, null);
		dp.singular = false;
		dp.surfaceType = 7;
		dp.closed = false;
		dp.poly3.add(p1);
		dp.poly3.addOrig(p1);
		dp.poly3.add(p2);
		dp.poly3.addOrig(p2);
		// Add to out list
		outdpl.add(dp);
		return outdpl;
	}

	/** Create single 3D plane poly list
	 */
	public static DrawingPolyList3D createDrawingPlane3D(DrawingProperties dProps, Point3D p1, Point3D p2, Point3D p3) {
		DrawingPolyList3D outdpl = new DrawingPolyList3D();
		// Create drawing poly
		DrawingPoly3D dp = new DrawingPoly3D(dProps.fillProps, dProps.line, null);
		dp.singular = false;
		dp.surfaceType = 7;
		dp.closed = true;
		dp.poly3.add(p1);
		dp.poly3.addOrig(p1);
		dp.poly3.add(p2);
		dp.poly3.addOrig(p2);
		dp.poly3.add(p3);
		dp.poly3.addOrig(p3);
		// The normal is (p2-p1) x (p3-p1), normalized. For p1=(0,0,0), p2=(0,0,1) and p3=(1,0,0)
		// that gives (0,1,0).
		dp.normal = (p2.sub(p1)).cross(p3.sub(p1)).norm();
		Point3D upNormal = new Point3D(0, -1.0, 0);
		double upDirect = dp.normal.cosfi(upNormal);
		// A negative cosfi against (0,-1,0) flips the normal, so it never leans toward +y. In the
		// example above (0,1,0) becomes (0,-1,0).
		if (upDirect < 0) {
			dp.normal.invert();
		}
		// Add to out list
		outdpl.add(dp);
		return outdpl;
	}

	/** Join all poly in the list into a single poly.
	 * <br> If <b>keepSingular</b> parameter is true then singular (one-line) poly's are kept separate.
	 */
	public static DrawingPolyList3D mergePolyLists(DrawingPolyList3D in, boolean keepSingular) {
		// Null or empty input yields null rather than an empty list.
		DrawingPolyList3D out = new DrawingPolyList3D();
		if (in == null) {
			return null;
		}
		int lsize = in.size();
		if (lsize <= 0) {
			return null;
		}
		// The merged poly takes fill, line and normal from the first input it absorbs. Its
		// surfaceType and outermost come from the last input added, and its per-point colors are
		// dropped.
		DrawingPoly3D outp = null;
		boolean addMove = false;
		for (int i = 0; i < lsize; i++) {
			DrawingPoly3D inp = in.get(i);
			if (outp == null) {
				outp = new DrawingPoly3D(inp.fill, inp.line, inp.normal);
			}
			outp.surfaceType = inp.surfaceType;
			outp.outermost = inp.outermost;
			int psize = inp.poly3.getNumPoints();
			outp.polyColor = null;
			// A MOVE marker goes before the points of any input that follows an open, unsplit
			// poly. For inputs A open, B closed and C open the path is A, MOVE, B, CLOSE, C, END.
			if (addMove) {
				outp.poly3.add(Drawing3D.MOVE);
				outp.poly3.addOrig(Drawing3D.MOVE);
			}
			for (int j = 0; j < psize; j++) {
				outp.poly3.add(inp.poly3.getPoint(j));
				outp.poly3.addOrig(inp.poly3.getOrigPoint(j));
			}
			if (inp.closed) {
				outp.poly3.add(Drawing3D.CLOSE);
				outp.poly3.addOrig(Drawing3D.CLOSE);
				addMove = false;
			}
			// With keepSingular, a singular input ends the current merged poly with END. The next
			// input then starts a new poly with its own fill and line.
			if (inp.singular && keepSingular) {
				// close this poly and start another
				outp.poly3.add(Drawing3D.END);
				outp.poly3.addOrig(Drawing3D.END);
				out.add(outp);
				outp = null;
				addMove = false;
			} else if (!inp.closed) {
				addMove = true;
			}
		}
		// Close last poly
		if (outp != null) {
			outp.poly3.add(Drawing3D.END);
			outp.poly3.addOrig(Drawing3D.END);
			out.add(outp);
		}
		return out;
	}

	/** Do 3D transformation of orthogonal projection (e.g. 3D Skew)
	 * @param projectNormal True - project normals
	 */
	public static DrawingPolyList3D parallelTransformPolyList(DrawingPolyList3D in, DrawingEffects eff, boolean projectNormal) {
		// Check if projection matrix would be just identity matrix
		if (eff.c3DSkewAmount == 0) {
			// With zero skew the input list itself is returned, not a copy, so callers changing
			// the result change the input.
			return in;
		}
		Matrix pointProjMat = new Matrix(3, Matrix.MatType.DOUBLE);
		// Init projection matrix
		double projCos = Math.cos(Math.toRadians(180.0 + ((double)eff.c3DSkewAngle) / 65536.0));
		double projSin = Math.sin(Math.toRadians(180.0 + ((double)eff.c3DSkewAngle) / 65536.0));
		pointProjMat.setData(projCos * (double)eff.c3DSkewAmount / 100.0, 0, 2);
		pointProjMat.setData(-projSin * (double)eff.c3DSkewAmount / 100.0, 1, 2);
		DrawingPolyList3D out = new DrawingPolyList3D();
		out.keepTogether = in.keepTogether;
		int listSize = in.size();
		for (int i = 0; i < listSize; i++) {
			DrawingPoly3D indp = in.get(i);
			DrawingPoly3D outdp = new DrawingPoly3D(indp.fill, indp.line, null);
			// Do transformation of polyline's points
			Poly3D inPoly = indp.poly3;
			Poly3D outPoly = new Poly3D();
			int pointSize = inPoly.getNumPoints();
			if (indp.polyColor != null) {
				outdp.polyColor = new int[pointSize];
			}
			for (int j = 0; j < pointSize; j++) {
				outPoly.add(pointProjMat.transform(inPoly.getPoint(j)));
				Point3D pinOrig = inPoly.getOrigPoint(j);
				// Null orig points are skipped, so the orig list can end up shorter than the
				// working list.
				if (pinOrig != null) {
					Point3D poutOrig = new Point3D(pinOrig);
					outPoly.addOrig(poutOrig);
				}
				if (indp.polyColor != null) {
					outdp.polyColor[j] = indp.polyColor[j];
				}
			}
			outdp.poly3 = outPoly;
			outdp.closed = indp.closed;
			outdp.singular = indp.singular;
			outdp.surfaceType = indp.surfaceType;
			outdp.outermost = indp.outermost;
			outdp.index = indp.index;
			// Do projection of normal vectors as well
			outdp.normal = ((indp.normal == null) ? null : new Point3D(indp.normal));
			// The z of the normal is lowered by its cosine against the skew direction (cos, -sin,
			// 0), then the normal is renormalized. A normal already aligned with the skew loses a
			// full unit of z.
			if (projectNormal && indp.normal != null) {
				// Create copy for projection
				Point3D projNorm = new Point3D(projCos, -projSin, 0);
				// Reduce normal z-coord by cos of angle between normal and projNorm
				double cosProjNorm = projNorm.cosfi(indp.normal);
				outdp.normal.z -= cosProjNorm;
				outdp.normal = outdp.normal.norm();
				Log.logPrintf(13, "%d. surface {[", i);
				Log.logPrintf(13, " inNormal=(%.2f, %.2f, %.2f),", indp.normal.x, indp.normal.y, indp.normal.z);
				Log.logPrintf(13, " projNormal=(%.2f, %.2f, %.2f)\n", outdp.normal.x, outdp.normal.y, outdp.normal.z);
			}
			// add to out list
			out.add(outdp);
		}
		return out;
	}

	/** Do 3D transformation of perspective projection
	 * @param projectNormal True - project normals
	 */
	public static DrawingPolyList3D perspectiveTransformPolyList(
			DrawingPolyList3D in, DrawingEffects eff, double[] projScaleX,
			double[] projScaleY, double width, double height, boolean projectNormal, boolean front) {
		Point3D pin, pout;
		// Viewpoint values are divided by 635. dux and duy place the vanishing point as an origin
		// fraction of the width or height plus the scaled viewpoint, and duz is its depth.
		double ld_2s = 635;
		// Proiection distance determens parallel lines convergentce on vanishing point
		// (dux & duy once projected over axiis origin)
		double dux = eff.c3DOriginX * width + eff.c3DViewpointX / ld_2s;
		double duy = eff.c3DOriginY * height + eff.c3DViewpointY / ld_2s;
		double duz = eff.c3DViewpointZ / ld_2s;
		DrawingPolyList3D out = new DrawingPolyList3D();
		out.keepTogether = in.keepTogether;
		int listSize = in.size();
		for (int i = 0; i < listSize; i++) {
			DrawingPoly3D indp = in.get(i);
			DrawingPoly3D outdp = new DrawingPoly3D(indp.fill, indp.line, null);
			Poly3D inPoly = indp.poly3;
			Poly3D outPoly = new Poly3D();
			int pointSize = inPoly.getNumPoints();
			if (indp.polyColor != null) {
				outdp.polyColor = new int[pointSize];
			}
			for (int j = 0; j < pointSize; j++) {
				pin = inPoly.getPoint(j);
				pout = new Point3D();
				// Use simplified projection model
				double zout = Math.min(pin.z, duz * 0.923);
				pout.x = pin.x + dux / duz * zout - pin.x * zout / duz;
				pout.y = pin.y + duy / duz * zout - pin.y * zout / duz;
				pout.z = zout;
				outPoly.add(pout);
				Point3D pinOrig = inPoly.getOrigPoint(j);
				if (pinOrig != null) {
					Point3D poutOrig = new Point3D(pinOrig);
					outPoly.addOrig(poutOrig);
				}
				if (indp.polyColor != null) {
					outdp.polyColor[j] = indp.polyColor[j];
				}
				// Calculate projScaleX, projScaleY
				if (front && i == 0) {
					double currentProjScaleX = (pin.x == 0) ? 1.0 : pout.x / pin.x;
					double currentProjScaleY = (pin.y == 0) ? 1.0 : pout.y / pin.y;
					currentProjScaleX = Math.min(1.5d, currentProjScaleX);
					currentProjScaleY = Math.min(1.5d, currentProjScaleY);
					if (currentProjScaleX > projScaleX[0]) {
						projScaleX[0] = currentProjScaleX;
					}
					if (currentProjScaleY > projScaleY[0]) {
						projScaleY[0] = currentProjScaleY;
					}
				}
			}
			outdp.poly3 = outPoly;
			outdp.closed = indp.closed;
			outdp.singular = indp.singular;
			outdp.surfaceType = indp.surfaceType;
			outdp.outermost = indp.outermost;
			outdp.index = indp.index;
			// Do projection of normal vectors as well
			outdp.normal = ((indp.normal == null) ? null : new Point3D(indp.normal));
			if (projectNormal && indp.normal != null) {
				// Create copy for projection
				Point3D projNorm = new Point3D(
					outPoly.getX(1) - outPoly.getX(0),
					outPoly.getY(1) - outPoly.getY(0), 0);
				// Reduce normal z-coord by cos of angle between normal and projNorm
				double cosProjNorm = projNorm.cosfi(indp.normal);
				// The z reduction is applied only when the vanishing point is off the axis origin.
				// Renormalizing still happens either way.
				if (dux != 0 || duy != 0) {
					outdp.normal.z -= cosProjNorm;
				}
				outdp.normal = outdp.normal.norm();
				Log.logPrintf(13, "%d. surface", i);
				Log.logPrintf(13, " inNormal=(%.2f, %.2f, %.2f),", indp.normal.x, indp.normal.y, indp.normal.z);
				Log.logPrintf(13, " projNormal=(%.2f, %.2f, %.2f)\n", outdp.normal.x, outdp.normal.y, outdp.normal.z);
			}
			// add to out list
			out.add(outdp);
		}
		return out;
	}

	/** Find all possible splits of bevel into horizontal slices and create polys out of them.
	 * <ul>
	 * <li> <b>minDist</b> - horizontal split (i.e. lowest layer width) of bevel can not be smaller than this.
	 * <li> <b>return</b> - List of splitted polygons.
	 * <br> <i>Currently limitation is that resulting layer shouldn't divide or join by more than 2 splits</i>
	 * </ul>
	 */
	static DrawingPolyList3D compressPoly(DrawingPolyList3D in, double minDist) {
		// Orig z marks point roles: -1 is a plain point, 0 joins an open slice already emitted,
		// and above 0 starts a new slice. A value below -1 stops a run of split points. The input
		// polys must carry per-point colors.
		DrawingPolyList3D out = new DrawingPolyList3D();
		// Convert all non-closed splines to closed
		int insize = in.size();
		// First pass: join all lines sharing the same point
		Drawing3D.lastAreaSize = Drawing3D.currAreaSize;
		for (int i = 0; i < insize; i++) {
			DrawingPoly3D inp = in.get(i);
			DrawingPoly3D outp = new DrawingPoly3D(inp.fill, inp.line, inp.normal);
			outp.surfaceType = inp.surfaceType;
			outp.outermost = inp.outermost;
			outp.closed = false;
			outp.index = inp.index;
			outp.singular = inp.singular;
			int psize = inp.poly3.getNumPoints();
			outp.polyColor = new int[psize];
			Point3D pt, pto, pfirst, plast, polast;
			int nj = 0;
			boolean continued = false;
			for (int j = 0; j < psize; ) {
				pt = inp.poly3.getPoint(j);
				pto = inp.poly3.getOrigPoint(j);
				// When the last input point is reached on an open poly, the point itself is not
				// copied. The first point is appended instead, unless the last copied point
				// already lies within 0.01 of it in XY, and the poly is marked closed.
				if (!outp.closed && nj != 0 && j == (psize - 1)) {
					pfirst = outp.poly3.getPoint(0);
					plast = outp.poly3.getPoint(nj - 1);
					if (Point3D.distanceXY(pfirst, plast) > 0.01) {
						outp.poly3.add(pfirst);
						outp.poly3.addOrig(pto.x, pto.y, -1);
						outp.polyColor[nj] = outp.polyColor[0];
					}
					outp.closed = true;
					j++;
				} else if (pto.z == -1) {
					// Normal point
					outp.poly3.add(pt);
					outp.poly3.origPoly3D.add(pto);
					outp.polyColor[nj] = inp.polyColor[j];
					nj++;
					j++;
				} else {
					// Extends the run across following points that are split points and lie within
					// 0.01 in XY of the point before them. Only the run's last point is kept.
					int end = j + 1;
					while (end < psize) {
						if ((inp.poly3.getOrigPoint(end).z <= -1)
						|| Point3D.distanceXY(inp.poly3.getPoint(end - 1), inp.poly3.getPoint(end)) >= 0.01) {
							break;
						}
						end++;
					}
					// end - 1 .. index of the last point of the run of coincident split points
					plast = inp.poly3.getPoint(end - 1);
					polast = inp.poly3.getOrigPoint(end - 1);
					if (nj != 0 || end < psize - 1) {
						outp.poly3.add(plast);
						outp.poly3.origPoly3D.add(polast);
						outp.polyColor[nj] = inp.polyColor[end - 1];
						nj++;
						j = end;
						pfirst = outp.poly3.getPoint(0);
						// Coming back within 0.01 of the first point closes the current slice. A
						// continued slice is already in the output, so it is not added again.
						if (nj != 1 && Point3D.distanceXY(pfirst, plast) < 0.01) {
							outp.closed = true;
							if (!continued) {
								out.add(outp);
							}
							nj = 0;
							continued = false;
							// new poly
							outp = new DrawingPoly3D(inp.fill, inp.line, inp.normal);
							outp.surfaceType = inp.surfaceType;
							outp.outermost = inp.outermost;
							outp.closed = false;
							outp.index = inp.index;
							outp.singular = inp.singular;
							outp.polyColor = new int[psize];
						}
						if (polast.z > 0) {
							// Start new poly from this point
							if (outp.poly3.getNumPoints() > 0) {
								if (!continued) {
									out.add(outp);
								}
								nj = 0;
								continued = false;
								outp = new DrawingPoly3D(inp.fill, inp.line, inp.normal);
								outp.surfaceType = inp.surfaceType;
								outp.outermost = inp.outermost;
								outp.closed = false;
								outp.index = inp.index;
								outp.singular = inp.singular;
								outp.polyColor = new int[psize];
							}
							outp.poly3.add(plast);
							outp.poly3.origPoly3D.add(polast);
							outp.polyColor[nj] = inp.polyColor[end - 1];
							nj++;
						} else if (polast.z == 0) {
							// Search for open poly with last point equal to one we start this poly
							DrawingPoly3D oldp = getOpenSplitPoly(out, plast);
							// Reopens the most recent open slice ending at this point and appends
							// to it. getOpenSplitPoly also drops any later open slices from the
							// output.
							if (oldp != null) {
								// set outp same as oldp and continue
								outp = oldp;
								nj = outp.poly3.getNumPoints();
								continued = true;
							}
						}
					} else {
						// Nothing collected yet and the run reaches the end: skip it
						j = end + 1;
					}
				}
			}
			if (!continued) {
				if (outp.poly3.getNumPoints() > 0) {
					out.add(outp);
				}
			}
		}
		// Keep only closed polys with more than 3 points
		int size = out.size();
		DrawingPolyList3D newlist = new DrawingPolyList3D();
		for (int i = 0; i < size; i++) {     // add only closed polys to newlst
			DrawingPoly3D dp = out.get(i);
			// Closed polys count their repeated first point, so more than 3 points means at least
			// 3 distinct corners.
			if (dp.closed && dp.poly3.getNumPoints() > 3) {
				newlist.add(dp);
			}
		}
		int newsize = newlist.size();
		out = newlist;
		Point3D p, pi;
		double z = 0;
		int maxps = 0;
		double sumDist = 0, minDist1;
		for (int i = 0; i < newsize; i++) {
			DrawingPoly3D dp = out.get(i);
			int ps = dp.poly3.getNumPoints();
			if (ps > maxps) {
				maxps = ps;
			}
			z = dp.poly3.getZ(0);
			minDist1 = Double.MAX_VALUE;
			Log.logPrintf(13, "level %d part %d poly(%d): ", (int)z, i, ps);
			// Finds the smallest XY distance between any two distinct points, excluding the last
			// point because it repeats the first. The result is stored as the x of the last orig
			// point, and the sum over slices is used for the checks below.
			for (int j = 0; j < ps - 1; j++) {
				p = dp.poly3.getPoint(j);
				for (int k = j + 1; k < ps - 1; k++) {
					pi = dp.poly3.getPoint(k);
					double dist = Point3D.distanceXY(p, pi);
					if (dist < minDist1) {
						minDist1 = dist;
					}
				}
				Log.logPrintf(13, "(%d,%d) ", (int)p.x, (int)p.y);
			}
			// Last orig point of the poly stores the minimum distance between its points as x-coord
			Point3D plast = new Point3D(minDist1, 0, -1);
			dp.poly3.putOrigPoint(ps - 1, plast);
			sumDist += minDist1;
			Log.logPrintf(13, " min=%d\n", (int)minDist1);
		}
		Drawing3D.currAreaSize = newlist.getArea();
		Log.logPrintf(13, "Bevel slice area = %d\n", (int)Drawing3D.currAreaSize);
		// Some rules for checking if slices are valid
		if (newsize == 0) {
			// Invalid bevel
			out = null;
		} else if ((newsize - insize) > 2) {
			// Too much complex bevel contour
			out = null;
		} else if (newsize > insize && sumDist < minDist) {
			// Minimum diameter is too small
			out = null;
		} else if (Drawing3D.currAreaSize <= 0) {
			out = null;
		}
		return out;
	}

	/**
	 * Searches from the end for an open poly whose last point is within 0.01 in XY of p. On a
	 * match, every open poly after it is removed from the list, while closed ones stay. Returns
	 * null when none matches.
	 */
	private static DrawingPoly3D getOpenSplitPoly(DrawingPolyList3D dpl, Point3D p) {
		DrawingPoly3D ans = null;
		int lsize = dpl.size();
		for (int i = lsize - 1; i >= 0; i--) {
			DrawingPoly3D dp = dpl.get(i);
			int psize = dp.poly3.getNumPoints();
			Point3D plast = dp.poly3.getPoint(psize - 1);
			if (!dp.closed && Point3D.distanceXY(plast, p) < 0.01) {
				ans = dp;
				// We found first (i.e. last entered) open poly
				// Remove all open poly's (to the end of the list) from the list
				for (int j = lsize - 1; j > i; j--) {
					dp = dpl.plist3.get(j);
					if (!dp.closed) {
						dpl.plist3.remove(j);
					}
				}
				break;
			}
		}
		return ans;
	}

	/** Get min distance as stored in the x-coord of each poly's last orig point. */
	public double getMinDist() {
		// Only lists produced by compressPoly hold the spacing in that slot. An empty list returns
		// Double.MAX_VALUE.
		double min = Double.MAX_VALUE;
		for (int i = 0; i < size(); i++) {
			DrawingPoly3D dp = get(i);
			int end = dp.poly3.getNumPoints() - 1;
			double dist = dp.poly3.getOrigPoint(end).x;
			if (dist < min) {
				min = dist;
			}
		}
		return min;
	}

	/** Get area of closed polygon in poly list */
	public double getArea() {
		// Applies the shoelace formula to each poly and adds the absolute results, so nested
		// contours add rather than subtract. The edge back to point 0 counts only when the poly
		// repeats its first point at the end. Example: (0,0),(2,0),(2,2),(0,2),(0,0) gives |8-0|/2
		// = 4.
		double area = 0;
		int lsize = size();
		for (int i = 0; i < lsize; i++) {
			double area1 = 0;
			double area2 = 0;
			DrawingPoly3D dp = get(i);
			int psize = dp.poly3.getNumPoints();
			Point3D pcurr;
			Point3D plast = dp.poly3.getPoint(0);
			for (int j = 0; j < psize; j++) {
				pcurr = dp.poly3.getPoint(j);
				area1 += plast.x * pcurr.y;
				area2 += plast.y * pcurr.x;
				plast = pcurr;
			}
			area += Math.abs(area1 - area2) / 2;
		}
		return area;
	}

	/** Calculate bounding box of a poly list and store it in every surface.
	 */
	public void getBoundingBox() {
		// Each surface first computes its own box while ignoring the CLOSE and END markers. The
		// union of all boxes is then written back into every surface, replacing its own extents.
		// An empty list is left unchanged.
		double xmin = 0, xmax = 0, ymin = 0, ymax = 0;
		DrawingPoly3D surface;
		for (int i = 0; i < size(); i++) {
			surface = get(i);
			surface.boundingBox(Drawing3D.CLOSE, Drawing3D.END);
			if (i == 0) {
				xmin = surface.xmin;
				xmax = surface.xmax;
				ymin = surface.ymin;
				ymax = surface.ymax;
			} else {
				if (surface.xmin < xmin) {
					xmin = surface.xmin;
				}
				if (surface.xmax > xmax) {
					xmax = surface.xmax;
				}
				if (surface.ymin < ymin) {
					ymin = surface.ymin;
				}
				if (surface.ymax > ymax) {
					ymax = surface.ymax;
				}
			}
		}
		for (int i = 0; i < size(); i++) {
			surface = get(i);
			surface.xmin = xmin;
			surface.xmax = xmax;
			surface.ymin = ymin;
			surface.ymax = ymax;
		}
	}
}
