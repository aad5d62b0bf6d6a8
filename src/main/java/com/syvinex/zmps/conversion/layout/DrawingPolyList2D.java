/*
 * Turns a shape's drawing path into flat polygons and then into 3D polygons at one depth.
 * createDrawingPolyList3D chains the two steps. createDrawingPolyList2D builds the list through
 * Path2Poly and may set a 3D rotation centre on the shape's effect from the list's bounding box,
 * then rebuilds the list. convertDrawingPolyList2Dto3D then moves each point through rotations and
 * flips, and gives each polygon a winding sign and segment colours. Both steps read and write the
 * shared DrawingEffects of the properties, so the order of calls matters.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Point3D;
import com.syvinex.java.util.Poly3D;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Path2Poly.DrawingPoly2D;

import java.util.Vector;

public class DrawingPolyList2D {
	
	  /**
	   * Polygons in the order Path2Poly produced them; the conversion treats only the first as the
	   * outermost outline.
	   */
	  Vector<DrawingPoly2D> drawingList2;
	  /**
	   * Filled only by boundingBox(); stays at zero, or at earlier values, when the list or its
	   * first polygon has no points.
	   */
	  double xmin = 0, xmax = 0, ymin = 0, ymax = 0;
	  
	  DrawingPolyList2D(){
	  	drawingList2 = new Vector<DrawingPoly2D>();
	  }
	  
	  void add(DrawingPoly2D poly2) {
		drawingList2.add(poly2);
	  }
	  
	  int size() {
		return drawingList2.size();
	  }
	  	
	  /**
	   * Returns null for an index past the end; a negative index still reaches Vector.get and
	   * throws.
	   */
	  DrawingPoly2D get(int i) {
		if (i < drawingList2.size()) return drawingList2.get(i);
		else return null;
	  }
	  
	  /**
	   * Seeds the box from the first point of the first polygon, then widens it with every other
	   * point, e.g. points (5,2) and (-3,7) give x -3..5 and y 2..7.
	   */
	  void boundingBox() {
			int i, j;
			DrawingPoly2D p;
			int listSize = size(), polySize = 0;
			double x, y;
			
			if (listSize > 0) {
				p = get(0);
				polySize = p.poly2.getNumPoints();
				if (polySize > 0) {
					xmin = xmax = p.poly2.getX(0);
					ymin = ymax = p.poly2.getY(0);
				}
			}
			for (i=0; i<listSize; i++) {
				p = get(i);
				polySize = p.poly2.getNumPoints();
				// the first point of the first polygon already initialised the box
				for (j=(i == 0 ? 1 : 0); j<polySize; j++) {
					x = p.poly2.getX(j);
					if (x > xmax) xmax = x;
					if (x < xmin) xmin = x;
					y = p.poly2.getY(j);
					if (y > ymax) ymax = y;
					if (y < ymin) ymin = y;
				}
			}
		}
		
		
	  /**
	   * When an item rotation angle is set, element 0 of each array receives the effect's old
	   * rotation centre and the effect's centre is cleared; otherwise both receive 0. Each array
	   * needs at least one element.
	   */
	  public static DrawingPolyList2D createDrawingPolyList2D(DrawingProperties dProps, double z, boolean bevelPresent, int[] saveRotationCenter_X, int[] saveRotationCenter_Y) {
		DrawingEffects eff = dProps.effect;
		DrawingPolyList2D dplist2D;
		double centerX, centerY;
		
		saveRotationCenter_X[0] = saveRotationCenter_Y[0] = 0;
		if (eff.c3DChartItemRotationAngleX != 0 || eff.c3DChartItemRotationAngleY != 0) {
			saveRotationCenter_X[0] = eff.c3DRotationCenterX;
			saveRotationCenter_Y[0] = eff.c3DRotationCenterY;
			eff.c3DRotationCenterX = eff.c3DRotationCenterY = 0;
		}
		
		Path2Poly ptp = new Path2Poly();	//path to polygon
		dplist2D = ptp.createDrawingPolyList2D(dProps, bevelPresent);
		dplist2D.boundingBox();
		centerX = (dplist2D.xmin+dplist2D.xmax)/2;
		centerY = (dplist2D.ymin+dplist2D.ymax)/2;
		
		boolean freeStyle = (dProps.shapeType == 100 || dProps.shapeType == 0);//freestyle, curve and other
		// E.g. a box of x 0..100, y 0..40 has centre (50,20); since 50 exceeds 10, a 3D-rotated
		// shape with no centre gets the shape point plus (50,20) as its centre, and the list is
		// rebuilt afterwards. Shape types 100 and 0 never get a centre here.
		if (!freeStyle &&
			(Math.abs(centerX) > 10 || Math.abs(centerY) > 10) &&
			eff.c3DRotationCenterX == 0 && eff.c3DRotationCenterY == 0) {
			
			if (eff.is3DRotation()) {
				eff.c3DRotationCenterX = (int)(dProps.getPoint().x + centerX);
				eff.c3DRotationCenterY = (int)(dProps.getPoint().y + centerY);
				dplist2D = ptp.createDrawingPolyList2D(dProps, bevelPresent);
			}
		}
		
		return dplist2D;
	}
	
	
		
		public static DrawingPolyList3D convertDrawingPolyList2Dto3D(DrawingPolyList2D dplist2D, DrawingProperties dProps, double z){
			DrawingPolyList3D dplist3D = new DrawingPolyList3D();
			DrawingPoly2D dpoly2D;
			DrawingPoly3D dpoly3D;
			int polySize, i, j;
			double x, y, rotcx, rotcy;
			Point3D pcurr, pnext;
			boolean iflipH, iflipV, gflipH, gflipV, invert = false;
			DrawingEffects eff = dProps.effect;
			
			double irot;
			double grot;
			
			for (i=0; i<dplist2D.size(); i++) {
				dpoly2D = dplist2D.get(i);
				polySize = dpoly2D.poly2.getNumPoints();
				dpoly3D = new DrawingPoly3D(dProps.fillProps, dProps.line,
					new Point3D(0,0,-1));		//surface normal
				
				// Polygons whose line properties are null are left out of the result.
				if (dpoly3D != null && dpoly3D.line != null) {
					dpoly3D.closed = dpoly2D.closed;
					dpoly3D.singular = dpoly2D.singular;
					dpoly3D.surfaceType = 0;
					dpoly3D.polyColor = new int[polySize];
					
					if (i > 0) dpoly3D.outermost = false;
					// -1 keeps the line setting from the properties; 0 turns the line off and any
					// other value turns it on.
					if (dpoly2D.line != -1 && dpoly3D.line != null)
						dpoly3D.line.noLine = dpoly2D.line == 0;
					
				// Render mode 1 forces a zero-width line and join style 2, whatever the polygon
				// asked for.
				if (dProps.effect.c3DRenderMode == 1) {
					dpoly3D.line.noLine = false;
					dpoly3D.line.lineWidth = 0;
				}
				dpoly3D.line.lineJoinStyle = dProps.effect.c3DRenderMode == 1 ? (byte) 2 : dProps.geo.joins;
				// As with lines, -1 keeps the fill setting; only 1 enables the fill.
				if (dpoly3D.fill != null) {
					if (dpoly2D.fill != -1) dpoly3D.fill.fillEnabled     = dpoly2D.fill == 1;
					dpoly3D.fill.accent = dpoly2D.accent;
				}
				// invert is still false for the first polygon. E.g. a clockwise first outline gets
				// -1 and sets invert, so a later clockwise polygon gets 1 and a counter-clockwise
				// one gets -1.
				dpoly3D.index = (dpoly2D.cw == 1) ^ invert ? -1 : 1;	//negative for clockwise, unless inverted by the first outline
				// these shape types ignore the inversion taken from the first outline
				if (dProps.shapeType == 93 || dProps.shapeType == 183) dpoly3D.index = dpoly2D.cw == 1 ? -1 : 1;
					
				if (i == 0) invert = dpoly2D.cw == 1;
				
				Log.logPrintf(13,"Shape 3D invert=%d\n", dpoly3D.index == -1 ? 1 : 0);
				dpoly3D.poly3 = new Poly3D();
					
					rotcx = eff.c3DRotationCenterX;
					rotcy = eff.c3DRotationCenterY;
					// Rotations are stored in 1/65536 degree, e.g. 5898240 becomes 90 degrees.
					irot = (double) dProps.rotation / 65536; //rotation of object in group
					grot = (double) dProps.parentGroupRotation / 65536;
					iflipH  = dProps.flipH || (dProps.flags & 0x40) != 0;
					iflipV  = dProps.flipV || (dProps.flags & 0x80) != 0;
					gflipH = dProps.groupFlipH;		//if object in group, group should be rotated/flipped
					gflipV = dProps.groupFlipV;
					Log.logPrintf(13,"Shape origin (%d,%d), rotation origin (%d,%d)\n",
						(int)dProps.getPoint().x,(int)dProps.getPoint().y,
						rotcx != 0 ? (int)rotcx  : (int)dProps.getPoint().x,
						rotcy != 0 ? (int)rotcy  : (int)dProps.getPoint().y);

					for (j=0; j<polySize; j++) {
						x = dpoly2D.poly2.getX(j);
						y = dpoly2D.poly2.getY(j);
						
						//relative display of entire object
						if (eff.c3DRotationCenterX != 0 || eff.c3DRotationCenterY != 0) {
							x -= dProps.getPoint().x - rotcx;
							y -= dProps.getPoint().y - rotcy;
						}
						
						// non-XML formats rotate the object before flipping, XML formats after
						if (!ApplicationInfo.isXml && irot != 0){
							double xtemp = x, ytemp = y;
							double cosfi = Math.cos(Math.toRadians(irot));
							double sinfi = Math.sin(Math.toRadians(irot));
							// E.g. with irot 90, the point (10,0) becomes about (0,10).
							x = xtemp * cosfi - ytemp * sinfi;
							y = xtemp * sinfi + ytemp * cosfi;
						}
						
						// now include flips
						if (iflipH) x = -x;
						if (iflipV) y = -y;
						
						if (ApplicationInfo.isXml && irot != 0){
							double xtemp = x, ytemp = y;
							double cosfi = Math.cos(Math.toRadians(irot));
							double sinfi = Math.sin(Math.toRadians(irot));
							x = xtemp * cosfi - ytemp * sinfi;
							y = xtemp * sinfi + ytemp * cosfi;
						}
						
						// In XML formats the order is item flip, item rotation, group rotation,
						// group flip; otherwise it is item rotation, item flip, group flip, group
						// rotation.
						if (ApplicationInfo.isXml && grot != 0){
							double xtemp = x, ytemp = y;
							double cosfi = Math.cos(Math.toRadians(grot));
							double sinfi = Math.sin(Math.toRadians(grot));
							x = xtemp * cosfi - ytemp * sinfi;
							y = xtemp * sinfi + ytemp * cosfi;
						}
						if (gflipH) x = -x;
						if (gflipV) y = -y;
						
						if (!ApplicationInfo.isXml && grot != 0){
							double xtemp = x, ytemp = y;
							double cosfi = Math.cos(Math.toRadians(grot));
							double sinfi = Math.sin(Math.toRadians(grot));
							x = xtemp * cosfi - ytemp * sinfi;
							y = xtemp * sinfi + ytemp * cosfi;
						}
						
						if (eff.c3DRotationCenterX != 0 || eff.c3DRotationCenterY != 0) {
							x += dProps.getPoint().x - rotcx;
							y += dProps.getPoint().y - rotcy;
						}
						// Every point gets the same z, so each polygon lies flat at that depth.
						dpoly3D.poly3.add(x,y,z);
						dpoly3D.poly3.addOrig(x,y,z);
					}
					// Segment colours are taken from the points built above from this polygon's
					// coordinates.
					for (j=0; j<polySize; j++) {
						pcurr = dpoly3D.poly3.getPoint(j);
						// The last segment wraps back to point 0, so there is one colour per
						// point.
						pnext = j!=polySize-1 ? dpoly3D.poly3.getPoint(j+1) : dpoly3D.poly3.getPoint(0);
						// Fill type 0 uses the foreground colour for every segment; other fill
						// types average the colour along the segment.
						dpoly3D.polyColor[j] =
							dProps.fillProps.fillType == 0 ? dProps.fillProps.foregroundColor :
							Drawing3D.getPolySegmentColorAverage(dProps, pcurr, pnext);
					}
					dplist3D.add(dpoly3D);
				}
			}
			return dplist3D;
		}	

		
	
	/**
	 * Builds the 2D list, including any rotation-centre change to the effect, before converting it
	 * with the same properties and depth.
	 */
	public static DrawingPolyList3D createDrawingPolyList3D(DrawingProperties dProps, double z, boolean bevelPresent, int[] saveRotationCenter_X, int[] saveRotationCenter_Y) {

		DrawingPolyList2D dplist2D = createDrawingPolyList2D(dProps, z, bevelPresent, saveRotationCenter_X, saveRotationCenter_Y);
		return convertDrawingPolyList2Dto3D(dplist2D, dProps, z);
	
	}
}
