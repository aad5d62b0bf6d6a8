/*
 * Builds a path as three parallel lists (command codes, repeat counts, integer params) alongside a
 * polygon of closed subpaths that getClippingPath exposes. Codes are 0 lineto, 1 Bezier, 2 moveto,
 * 3 close and 4 end. The single-command addToPath updates both the lists and the polygons, while
 * the array form touches only the lists. draw copies the lists into GeometryProperties, emits one
 * DrawingItem and then drops the lists. getPathFromRegion replays stored geometry to rebuild the
 * polygons.
 */
package com.syvinex.zmps.conversion.parser;

import com.seisw.util.geom.PolyBase;
import com.seisw.util.geom.PolyDefault;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;

import java.util.Vector;

public class PSPath {
	/**
	 * getPathFromRegion reads pathParams as 2 ints per moveto or lineto step and 6 per Bezier
	 * step, with one pathSteps count per command.
	 */
	Vector pathCommands = new Vector();
	Vector pathParams = new Vector();
	Vector pathSteps = new Vector();
	PolyBase pathPoly = new PolyDefault();
	private PolyBase currentPoly = new PolyDefault();
	int subPathStartX, subPathStartY;
	/**
	 * Set false by each moveto and true by command 3. Command 4 closes an open subpath without
	 * changing it.
	 */
	private boolean polyClosed = true;

	public void draw(Brush currentBrush, Pen currentPen, boolean strokepath,
			boolean fill, ContentBuffer cb, int boxWidth, int boxHeight,
			MetaDeviceContext context) {
		DrawingProperties dProperties = new DrawingProperties();
		GeometryProperties geo = null;
		dProperties.setLeft(0);
		dProperties.setTop(0);
		dProperties.setRight(boxWidth);
		dProperties.setBottom(boxHeight);
		dProperties.shapeType = 0;

		if (strokepath) {
			dProperties.line.noLine = false;
		} else {
			dProperties.line.noLine = true;
		}
		dProperties.line.lineColor = currentPen.penColor;
		geo = dProperties.geo;
		geo.geoRight = boxWidth;
		geo.geoBottom = boxHeight;
		int cmdsize = pathCommands.size();
		// The two spare slots leave room for the close command appended when filling, and that
		// slot's step stays 0.
		geo.pathCommands = new short[cmdsize + 2];
		geo.pathSteps = new short[cmdsize + 2];
		geo.pathParams = new int[pathParams.size()];
		geo.nPathParams = pathParams.size();
		for (int i = 0; i < cmdsize; i++) {
			geo.pathCommands[i] = ((Short) pathCommands.elementAt(i)).shortValue();
			geo.pathSteps[i] = ((Short) pathSteps.elementAt(i)).shortValue();
		}

		for (int i = 0; i < pathParams.size(); i++) {
			geo.pathParams[i] = ((Integer) pathParams.elementAt(i)).intValue();
		}

		// Brush style 1 counts as a null brush. Other styles enable fill with the context's
		// polygon fill mode, and a pattern buffer adds fill type 1 with its image.
		if (fill && currentBrush.getBrushStyle() != 1) { // not a null brush
			if (currentBrush.patternBuf != null) {
				dProperties.fillProps.fillType = 1;
				MetaFile.setImageProperties(dProperties, currentBrush
						.getSrcH(), currentBrush.getSrcW(),
						currentBrush.patternBuf.length, currentBrush.patternBuf);
			}
			dProperties.fillProps.foregroundColor = currentBrush
					.getBrushColor();
			dProperties.fillProps.setFillEnabled(true);
			dProperties.fillProps.fillMode = context.polyFillMode;
			geo.pathCommands[cmdsize++] = 4; // close the filled path
			Log
					.logPrintf(2, "drawPath filltype=%d, color=0x%x\n",
							dProperties.fillProps.fillType,
							dProperties.fillProps.foregroundColor);
		} else
			dProperties.fillProps.setFillEnabled(false);
		// Checked last, so a pen with style 5 turns the line off even when strokepath asked for
		// it.
		if (currentPen.penStyle == 5) { // null pen
			dProperties.line.noLine = true;
		}
		DrawingItem item = new DrawingItem(dProperties);
		cb.drawingItemStart(item);
		cb.drawingItemEnd();
		geo.nPathCommands = cmdsize;
		// After this the getters return null and any addToPath throws NullPointerException, so
		// each path is drawn once.
		pathCommands = null;
		pathSteps = null;
		pathParams = null;

	}

	/**
	 * Appends to the lists only and leaves the polygons alone. Steps are read only when commands
	 * is non-null, one per command, so steps must be at least as long as commands.
	 */
	public void addToPath(int params[], short commands[], short steps[]) {
		if (commands != null) {
			for (int i = 0; i < commands.length; i++)
				pathCommands.addElement(new Short(commands[i]));
		}
		if (steps != null && commands != null) {
			for (int i = 0; i < commands.length; i++)
				pathSteps.addElement(new Short(steps[i]));
		}
		if (params != null) {
			for (int i = 0; i < params.length; i++)
				pathParams.addElement(new Integer(params[i]));
		}
	}

	/**
	 * Records the command with step count 1 and updates the polygon. For example, moveto 10,20,
	 * lineto 30,20, lineto 30,40, then close gives commands 2,0,0,3 and params 10,20,30,20,30,40,
	 * and adds the subpath (10,20),(30,20),(30,40),(10,20) to pathPoly.
	 */
	public void addToPath(int params[], short command) {
		pathCommands.addElement(new Short(command));
		pathSteps.addElement(new Short((short) 1));
		// An end with an open subpath of two or more points closes it back to its start point and
		// keeps it.
		if (command == 4 && !currentPoly.isEmpty()
				&& currentPoly.getNumPoints() > 1 && !polyClosed) {
			currentPoly.add(subPathStartX, subPathStartY);
			pathPoly.add(currentPoly);
			Log.logPrintf(2, "Default Close on End ");
		}
		if (command == 3) { // close path
			if(!(currentPoly.isEmpty()) && (currentPoly.getNumPoints() != 0)) {
				polyClosed = true;
				currentPoly.add(subPathStartX, subPathStartY);
				pathPoly.add(currentPoly);
				Log.logPrintf(2, "currentPath ");
			}
			Log.logPrintf(2, "closeto %d,%d\n", subPathStartX, subPathStartY);
		}
		if (params != null) {
			// Needs six params (two control points, then the end point) and a non-empty current
			// subpath, whose last point is the curve's start. The end point is added and all six
			// params are stored, and the method returns before the two-param handling below.
			if (command == 1) { // Bezier curve
				int size = currentPoly.getNumPoints();
				double currentX = currentPoly.getX(size - 1);
				double currentY = currentPoly.getY(size - 1);
				Log.logPrintf(2, "Bezier curve from %d,%d to %d,%d\n",
						(int) currentX, (int) currentY, params[4], params[5]);
				Bezier2Poly b2p = new Bezier2Poly(currentX, currentY, params[0],
						params[1], params[2], params[3], params[4], params[5],
						currentPoly, true);
				currentPoly.add(params[4], params[5]);
				Log.logPrintf(2,
						" is converted to %d polylines in %d recursive levels\n",
						b2p.numBezierPolyLines + 1, b2p.numRecursiveBezierLevels);
				for (int i = 0; i < params.length; i++)
					pathParams.addElement(new Integer(params[i]));
				return;
			}
			// Any other command that has params, including 3 or 4, stores its first two values and
			// adds them as a point.
			pathParams.addElement(new Integer(params[0]));
			pathParams.addElement(new Integer(params[1]));
			// First closes and keeps a previous open subpath of two or more points, then starts a
			// fresh one at this point.
			if (command == 2) { // moveto
				if (!currentPoly.isEmpty() && currentPoly.getNumPoints() > 1
						&& !polyClosed) {
					currentPoly.add(subPathStartX, subPathStartY);
					pathPoly.add(currentPoly);
					Log.logPrintf(2, "Default Close and ");
				}
				Log.logPrintf(2, "Open new currentPath\n");
				currentPoly = new PolyDefault();
				subPathStartX = params[0];
				subPathStartY = params[1];
				polyClosed = false;
			}
			currentPoly.add(params[0], params[1]);
			Log.logPrintf(2, "%s", command == 2 ? "moveto"
					: "lineto");
			Log.logPrintf(2, " %d,%d\n", params[0], params[1]); 
		}
	}

	/**
	 * Replays each command pathSteps[i] times through addToPath, using 6 params per curve, 2 per
	 * moveto or lineto and none for close. For example, a lineto with 3 steps uses 6 params as
	 * three points. Other codes are skipped, the rebuilt subpaths land in this path's own lists
	 * and pathPoly, and a null dp does nothing.
	 */
	public PolyBase getPathFromRegion(DrawingProperties dp) {
		PolyBase ans = new PolyDefault();
		int pi = 0;
		if (dp != null) {
			GeometryProperties geo = dp.geo;
			int ncom = geo.nPathCommands;
			for (int i = 0; i < ncom; i++) {
				short com1 = geo.pathCommands[i];

				for (int j = 0; j < geo.pathSteps[i]; j++) {
					if (com1 == 1) {// Curve
						int[] param = { geo.pathParams[pi],
								geo.pathParams[pi + 1], geo.pathParams[pi + 2],
								geo.pathParams[pi + 3], geo.pathParams[pi + 4],
								geo.pathParams[pi + 5] };
						pi += 6;
						addToPath(param, com1);
					}
					if (com1 == 2
							|| com1 == 0) {// Moveto or Lineto
						int[] param = { geo.pathParams[pi],
								geo.pathParams[pi + 1] };
						addToPath(param, com1);
						pi += 2;
					}
					if (com1 == 3) {// Close Path
						addToPath(null, com1);
					}
				}

			}
		}
		return ans;
	}

	public PolyBase getClippingPath() {
		return pathPoly;
	}

	public Vector getPathCommands() {
		return pathCommands;
	}
	public Vector getPathParams() {
		return pathParams;
	}
	public Vector getPathSteps() {
		return pathSteps;
	}
	/**
	 * True when params are null, empty or all zero. The first nonzero value returns false, so
	 * 0,0,5 gives false.
	 */
	public boolean isZeroParamPath() {
		if (pathParams != null && pathParams.size() > 0 ) {
			for (int i = 0; i < pathParams.size(); i++) {
				Integer param = (Integer)pathParams.get(i);
				if(param.intValue() != 0) {
					return false;
				}
			}
		} else {
			return true;
		}
		return true;
	}
}
