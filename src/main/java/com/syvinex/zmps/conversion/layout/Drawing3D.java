/*
 * Renders extruded, pointed or flat 3D versions of drawing shapes, rectangles, lines, planes and
 * glyph outlines through an emitter. Each public draw method builds a Shape3D made of front, back,
 * side, bevel and original-face polygon lists and passes it to draw3DObject. draw3DObject rotates,
 * lights, projects, merges, depth-orders and filters the surfaces; emit3DObject then fills and
 * strokes them, and drawContour traces an outline. Polygons carry the CLOSE, END and MOVE sentinel
 * points, which drawPath turns into path operators. The projection scale and the saved rotation
 * center are instance fields shared by shape building, projection and fill placement, so
 * consecutive calls on one instance see each other's values until they are overwritten.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Matrix;
import com.syvinex.java.util.Point3D;
import com.syvinex.java.util.Poly3D;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the bevel helper, the only per-instance data is the projection scale and the saved
 * rotation center, and both are rewritten by the draw calls.
 */
public class Drawing3D {

  static final boolean WIREFRAMEONLY = false;

  // TWIPS larger that math internal sizes
  static final double X = 45 * 60960;
  static final double E = 60 * 60960;
  static final double M = 30 * 60960;
  static final double EPS = 0.01;
  static final double EPSN = 0.6;

  /**
   * Scale factors written back by the perspective projection calls through one-element arrays.
   * draw3DObject resets them to 1 before projecting, and emit3DObject multiplies the fill rotation
   * matrix by them so fills follow the projected size.
   */
  public double projScaleX = 1, projScaleY = 1;
  /**
   * Rotation center read and updated by the Shape3D builders through one-element arrays.
   * draw3DObject copies it into the effect's rotation center and uses it to shift rotated chart
   * items.
   */
  int saveRotationCenterX, saveRotationCenterY;
  /**
   * Sentinel points with all three coordinates equal to X, E or M. drawPath and drawContour
   * compare polygon points against them with equal, so a real vertex at one of these values would
   * be read as a marker. CLOSE closes the current subpath, END stops the path without a final
   * close, and MOVE makes the next real point start a new subpath.
   */
  static final Point3D CLOSE = new Point3D(X, X, X);
  static final Point3D END = new Point3D(E, E, E);
  static final Point3D MOVE = new Point3D(M, M, M);
  
  // Surface types
  public static final int FRONT = 0;
  public static final int BACK = 1;
  public static final int SIDE = 2;
  /**
   * draw3DObject looks for the first BEVELT or BEVELB surface in its depth order to decide where
   * original faces are spliced in. drawContour treats SIDE and both bevel types as side surfaces.
   */
  public static final int BEVELT = 3;
  public static final int BEVELB = 4;
  /**
   * ORIGFRONT and ORIGBACK tag the separate copies of the front and back faces. emit3DObject
   * places their fill origin at the projected depth of their first original point.
   */
  public static final int ORIGFRONT = 5;
  public static final int ORIGBACK = 6;
  /**
   * MISC also serves as the starting value of whatAdded in draw3DObject, meaning that no original
   * faces were inserted.
   */
  public static final int MISC = 7;
  
  /**
   * Multiplier for the extrusion depth under perspective projection once the depth exceeds the
   * viewpoint distance. For example, a depth of 1000 with a viewpoint z of 800 becomes 923.
   */
  static final double infiniteContraction = 0.923;
  
  /**
   * Adds bevel surfaces to the shapes built in draw3DGlyphPath.
   */
  private BevelProcessing bevelProc = new BevelProcessing();

  static double currAreaSize;
  static double lastAreaSize;

  /**
   * Simple experience based heuristics to get average color for polygon fill in printouts
   */
  public static int getPolySegmentColorAverage(DrawingProperties dProps, Point3D p1, Point3D p2) {
    // Only the five listed fill types are averaged. Any other type answers -1, so the caller can
    // tell that no average exists.
    if (dProps.fillProps.fillType != 4
     && dProps.fillProps.fillType != 5
     && dProps.fillProps.fillType != 8
     && dProps.fillProps.fillType != 7
     && dProps.fillProps.fillType != 6)
      return -1; // no real fill type

    // Without an explicit color list, the average is taken over just the foreground and background
    // colors; otherwise it is taken over the fillColors entries.
    if (dProps.fillProps.nFillColors == 0) { // no special colors
      int[] colors = new int[]{dProps.fillProps.foregroundColor, dProps.fillProps.backgroundColor};
      return dProps.effect.getAverageColor(colors);
    } else
      return dProps.effect.getAverageColor(dProps.fillProps.fillColors);
  }

  /**
   * Builds the 3D body for a shape's own geometry and draws it. Depth and viewpoint distance are
   * divided by 635 into the twip units the builders use. When the 3D point is zero in all three
   * coordinates, the geometry is extruded backwards, with the base offset plus the bevel
   * thickness. Otherwise it becomes a pointed shape towards that point, using the base offset
   * alone.
   */
  public void draw3DShape(DocLayout layout, DrawingProperties dProps) {
    DrawingEffects eff = dProps.effect;
    double extrudeTwips = eff.c3DExtrudeBackward/635.0;
    double projDistZ = eff.c3DViewpointZ/635.0;

    if (!eff.is3DProjParallel && extrudeTwips > projDistZ) extrudeTwips *= infiniteContraction;

    // calculate 3D Shape
    Shape3D shape3;
    if ((eff.c3DpointX == 0) && (eff.c3DpointY == 0) && (eff.c3DpointZ == 0)) {
      // The rotation center is passed as one-element arrays so the builder can hand back updated
      // values. They are copied into the fields that draw3DObject reads later for chart items.
      int[] saveRotationCenter_X = new int[]{saveRotationCenterX};
      int[] saveRotationCenter_Y = new int[]{saveRotationCenterY};
      shape3 = Shape3D.create3DExtrudedShape(dProps, eff.c3DBase + eff.bevelTh/635.0, extrudeTwips, saveRotationCenter_X, saveRotationCenter_Y);
      saveRotationCenterX = saveRotationCenter_X[0];
      saveRotationCenterY = saveRotationCenter_Y[0];
    } else {
      int[] saveRotationCenter_X = new int[]{saveRotationCenterX};
      int[] saveRotationCenter_Y = new int[]{saveRotationCenterY};
      shape3 = Shape3D.create3DPointedShape(dProps, eff.c3DBase, new Point3D(eff.c3DpointX, eff.c3DpointY, eff.c3DpointZ), saveRotationCenter_X, saveRotationCenter_Y);
      saveRotationCenterX = saveRotationCenter_X[0];
      saveRotationCenterY = saveRotationCenter_Y[0];
    }

    // draw 3D Object
    if (shape3 != null) draw3DObject(shape3, dProps);
  }


  //*****************************************************************************
  // Draws a 3D rectangle built from a generated path
  public void draw3DRect(DocLayout layout, Coords r, double rot, DrawingProperties dProps) {
    // Overwrites any earlier path in dProps.geo with a fixed four-command path and extrudes it.
    // Unlike draw3DShape, the base handed to the builder is the bevel thickness alone, without
    // c3DBase, and no pointed variant exists.
    DrawingEffects eff = dProps.effect;
    double extrudeTwips = eff.c3DExtrudeBackward/635.0;
    double projDistZ = eff.c3DViewpointZ/635.0;
    GeometryProperties mygeo = dProps.geo;

    if (!eff.is3DProjParallel && extrudeTwips > projDistZ) extrudeTwips *= infiniteContraction;

    if (dProps.isXML) {
      mygeo.xLimo = (int)dProps.nonRotatedScaledWidth();
      mygeo.yLimo = (int)dProps.nonRotatedScaledHeight();
    }
    // The eight parameters form four coordinate pairs. For XML input they come from the scaled,
    // unrotated width and height, also kept in xLimo/yLimo; otherwise they come from the 21600
    // box. For a 1000 by 500 XML shape they read (0,0), (0,500), (1000,0), (0,-500).
    mygeo.pathCommands = new short[4];
    mygeo.pathSteps = new short[4];
    mygeo.pathParams = new int[8];
    mygeo.nPathCommands = 4;
    mygeo.pathCommands[0] = 2;
    mygeo.pathSteps[0] = 1;
    mygeo.pathCommands[1] = 10;
    mygeo.pathSteps[1] = 3;
    mygeo.pathCommands[2] = 3;
    mygeo.pathSteps[2] = 0;
    mygeo.pathCommands[3] = 4;
    mygeo.pathSteps[3] = 0;

    mygeo.pathParams[0] = 0;
    mygeo.pathParams[1] = 0;
    mygeo.pathParams[2] = 0;
    mygeo.pathParams[3] = (dProps.isXML ? mygeo.yLimo : 21600);
    mygeo.pathParams[4] = (dProps.isXML ? mygeo.xLimo : 21600);
    mygeo.pathParams[5] = 0;
    mygeo.pathParams[6] = 0;
    mygeo.pathParams[7] = (dProps.isXML ? -mygeo.yLimo : -21600);
    mygeo.nPathParams = 8;

    int[] saveRotationCenter_X = new int[]{saveRotationCenterX};
    int[] saveRotationCenter_Y = new int[]{saveRotationCenterY};
    Shape3D shape3 = Shape3D.create3DExtrudedShape(dProps, eff.bevelTh/635.0, extrudeTwips, saveRotationCenter_X, saveRotationCenter_Y);
    saveRotationCenterX = saveRotationCenter_X[0];
    saveRotationCenterY = saveRotationCenter_Y[0];

    // draw 3D Object
    if (shape3 != null) draw3DObject(shape3, dProps);
  }


  //*****************************************************************************
  // Draws a 3D line
  public void draw3DLine(DrawingProperties dProps, Point3D p1, Point3D p2) {
    // calculate 3D Shape
    DrawingPolyList3D dpl = DrawingPolyList3D.createDrawingLine3D(dProps.line, p1, p2);
    // Only the first list is given and the other two stay null. With back and side null,
    // draw3DObject takes its flat path: it emits the merged front and, without a bevel, its
    // contour.
    Shape3D lineShape = new Shape3D(dpl, null, null);

    // draw 3D Object
    draw3DObject(lineShape, dProps);
  }

  // make 3D plane from 3 points
  public void draw3DPlane(DrawingProperties dProps, Point3D p1, Point3D p2, Point3D p3) {
    // calculate 3D Shape
    if (!p1.equal(p2) && !p2.equal(p3) && !p3.equal(p1)) {
      // A plane needs three pairwise distinct points; if any two coincide, nothing is logged or
      // drawn. The single resulting polygon is tagged SIDE, so color3DShape lights it as a side
      // face and drawContour collects its edges as side edges.
      Log.logPrintf(13, "p1(%.2f,%.2f,%.2f)", p1.x, p1.y, p1.z);
      Log.logPrintf(13, " p2(%.2f,%.2f,%.2f)", p2.x, p2.y, p2.z);
      Log.logPrintf(13, " p3(%.2f,%.2f,%.2f)\n", p3.x, p3.y, p3.z);

      DrawingPolyList3D dpp = DrawingPolyList3D.createDrawingPlane3D(dProps, p1, p2, p3);
      dpp.get(0).surfaceType = SIDE;
      Shape3D planeShape = new Shape3D(dpp, null, null);

      // draw 3D Object
      draw3DObject(planeShape, dProps);
    }
  }

  //*****************************************************************************
  // Draw glyph outline with 3D effect
  public void draw3DGlyphPath(DrawingPolyList2D dplist2d, DrawingProperties dProps)
  { DrawingEffects eff = dProps.effect;

    // Builds the glyph body directly instead of through a Shape3D factory. The 2D outline becomes
    // the front at z 0, and a copy made with the extrusion depth becomes the back. Separate copies
    // tagged ORIGFRONT and ORIGBACK are kept for the bevel correction in draw3DObject.
    double extrudeTwips = eff.c3DExtrudeBackward/635.0;
    double projDistZ = eff.c3DViewpointZ/635.0;

    // correct extrude width due to apparent shortening caused by perspective projection
    if (!eff.is3DProjParallel && extrudeTwips > projDistZ) extrudeTwips *= infiniteContraction;

    // Make 3D shape from 2D GlyphPath structure
    Shape3D shape3 = new Shape3D();
    // shape front
    shape3.front = DrawingPolyList2D.convertDrawingPolyList2Dto3D(dplist2d, dProps, 0.0);
    // shape side & back
    shape3.back = DrawingPolyList3D.copyPolyList(shape3.front, extrudeTwips);
    shape3.origFront = DrawingPolyList3D.copyPolyList(shape3.front, 0);

    for (int k = 0; k < shape3.origFront.size(); ++k) {
      DrawingPoly3D tmpPoly = shape3.origFront.get(k);
      tmpPoly.surfaceType = ORIGFRONT;
    }

    // origBack is copied only after this loop, so it is taken from the back list whose normals
    // already have z negated and whose type is BACK.
    for (int i = 0; i < shape3.back.size(); ++i) {
      DrawingPoly3D dpoly3D = shape3.back.get(i);
      // reverse normals on the back side
      dpoly3D.normal.z *= -1;
      dpoly3D.surfaceType = BACK;
    }

    shape3.origBack = DrawingPolyList3D.copyPolyList(shape3.back, 0);

    for (int k = 0; k < shape3.origBack.size(); ++k) {
      DrawingPoly3D tmpPoly = shape3.origBack.get(k);
      tmpPoly.surfaceType = ORIGBACK;
    }

    // For the side color without an extrusion color, the average over fillColors is used, or the
    // plain foreground color when there are none. Otherwise the extrusion color is converted to
    // RGB, going through dProps.dh.getDrawingColor when dh exists. The render mode is passed to
    // the side builder as its material.
    int color, material = dProps.effect.c3DRenderMode;
    if (!eff.use3DExtrusionColor && !eff.got3DExtrusionColor) {
      if (dProps.fillProps.nFillColors != 0) {
         // fill type with more colors, calculate average color
        color = eff.getAverageColor(dProps.fillProps.fillColors);
      } else {
        color = dProps.fillProps.foregroundColor;
      }
    } else {
      color = (dProps.dh == null)? dProps.colorRef2rgb(eff.c3DExtrusionColor) :
              dProps.colorRef2rgb(dProps.dh.getDrawingColor(eff.c3DExtrusionColor));
    }

    // Side faces are generated between front and back, so both lists must be complete first.
    // Bevels are added only after front, back and side all exist.
    shape3.side = DrawingPolyList3D.createSidePolyList(shape3.front, shape3.back, material, color);

    // add bevels for bevel effect
    bevelProc.addBevels(shape3, dProps);

    draw3DObject(shape3, dProps);
  }

  // Transforms 2D point to 3D and transform it with ZMPS technology,
  // Transformed 2D point is returned
  public Coords transformPoint(Coords in, DrawingEffects eff, double groupWidth, double groupHeight) {
    // Calculate 3D Point
    DrawingPolyList3D inpl = DrawingPolyList3D.createDrawingPoint3D(new Point3D(in.x, in.y, 0.0));

    // Get Rotation Matrix
    Matrix rotationMat = eff.getRotationMat(false);

    // Rotate 3D point
    DrawingPolyList3D routpl = DrawingPolyList3D.transformPolyList(inpl, rotationMat);

    // Calculate projection
    DrawingPolyList3D poutpl = routpl;
    // Places the point at z 0, turns it by the effect's main rotation matrix and projects it the
    // same way draw3DObject projects a shape. Only x and y of the single projected point are
    // returned. In perspective mode the projection rewrites projScaleX/projScaleY, and
    // emit3DObject reads those right after calling this method.
    if (eff.is3DProjParallel) {
      poutpl = DrawingPolyList3D.parallelTransformPolyList(routpl, eff, false);
    } else {
      double[] projScale_X = new double[]{projScaleX};
      double[] projScale_Y = new double[]{projScaleY};
      poutpl = DrawingPolyList3D.perspectiveTransformPolyList(routpl, eff, projScale_X, projScale_Y, groupWidth, groupHeight, false, false);
      projScaleX = projScale_X[0];
      projScaleY = projScale_Y[0];
    }

    // The transformed list holds one polygon with one point, so index 0 at both levels is the
    // result.
    Point3D pout = poutpl.get(0).poly3.getPoint(0);

    // Return transformed 2D point
    return new Coords(pout.x, pout.y);
  }


  // Transforms 3D point with ZMPS technology,
  // Transformed 2D point is returned
  public Coords transform3DPoint(Point3D in, DrawingEffects eff, double groupWidth, double groupHeight) {
    // Calculate 3D Point
    DrawingPolyList3D inpl = DrawingPolyList3D.createDrawingPoint3D(new Point3D(in.x, in.y, in.z));

    // Get Rotation Matrix
    Matrix rotationMat = eff.getRotationMat(false);

    // Rotate 3D point
    DrawingPolyList3D routpl = DrawingPolyList3D.transformPolyList(inpl, rotationMat);

    // Calculate projection
    DrawingPolyList3D poutpl = routpl;
    // Same steps as transformPoint but keeps the caller's z. emit3DObject uses this to find the
    // origin of an original front or back face at that face's own depth.
    if (eff.is3DProjParallel) {
      poutpl = DrawingPolyList3D.parallelTransformPolyList(routpl, eff, false);
    } else {
      double[] projScale_X = new double[]{projScaleX};
      double[] projScale_Y = new double[]{projScaleY};
      poutpl = DrawingPolyList3D.perspectiveTransformPolyList(routpl, eff, projScale_X, projScale_Y, groupWidth, groupHeight, false, false);
      projScaleX = projScale_X[0];
      projScaleY = projScale_Y[0];
    }

    Point3D pout = poutpl.get(0).poly3.getPoint(0);

    // Return transformed 2D point
    return new Coords(pout.x, pout.y);
  }


  // Draws (or emits) 3D Object
  private void draw3DObject(Shape3D shape3, DrawingProperties dProps)
  { DrawingEffects eff = dProps.effect;

    // Flips are combined by XOR with the group flips, so a flip set on both the shape and its
    // group cancels. The parity flipH ^ flipV is what isVisible receives when deciding which faces
    // point at the viewer.
    boolean flipH = dProps.flipH ^ dProps.groupFlipH;
    boolean flipV = dProps.flipV ^ dProps.groupFlipV;

    // The projection scale starts at 1 for every object, so a perspective scale left from an
    // earlier shape does not enter this one's projection.
    projScaleX = 1; projScaleY = 1;

    // Rotate chart item
    Shape3D rotatedShape3;
    // When either chart-item angle is set, the shape is first rotated with the chart-item matrix,
    // getRotationMat(true), before the main rotation further down.
    if (eff.c3DChartItemRotationAngleX != 0 || eff.c3DChartItemRotationAngleY != 0) {
      // Get Rotation Matrix for a chart item
      Matrix rotationMat = dProps.effect.getRotationMat(true);
      // Rotate 3D shape for a chart item
      rotatedShape3 = Shape3D.rotate3DShape(shape3, dProps, rotationMat);
    } else {
      rotatedShape3 = shape3;
    }

    // Shift chart item
    if (eff.c3DChartItemRotationAngleX != 0 || eff.c3DChartItemRotationAngleY != 0) {
      // The effect's rotation center is set to the center saved by the shape builder. The shift
      // offsets combine the item's point minus that center with the chart-item shift: the Y shift
      // is used when the X angle is non-zero, and the X shift otherwise.
      eff.c3DRotationCenterX = saveRotationCenterX;
      eff.c3DRotationCenterY = saveRotationCenterY;
    
      if (eff.c3DChartItemRotationAngleX != 0)
        rotatedShape3 = Shape3D.shift3DShape(rotatedShape3, dProps.getPoint().x - saveRotationCenterX,  
                                             eff.c3DChartItemShiftY, dProps.getPoint().y - saveRotationCenterY - eff.c3DChartItemShiftY);
      else
        rotatedShape3 = Shape3D.shift3DShape(rotatedShape3, eff.c3DChartItemShiftX,
                                             dProps.getPoint().y - saveRotationCenterY, dProps.getPoint().x - saveRotationCenterX - eff.c3DChartItemShiftX);
    }
    // The z shift applies whether or not a chart angle is set.
    if (eff.c3DChartItemShiftZ != 0) {
      rotatedShape3 = Shape3D.shift3DShape(rotatedShape3, 0, 0, eff.c3DChartItemShiftZ);
    }

    // Rotate 3D shape
    if (eff.is3DRotation()) {
      // Get Rotation Matrix
      Matrix rotationMat = dProps.effect.getRotationMat(false);
      // Rotate 3D shape
      rotatedShape3 = Shape3D.rotate3DShape(rotatedShape3, dProps, rotationMat);
    }

    // The side color is read before color3DShape replaces fill colors with lit ones, so
    // sideBaseColor keeps the unlit extrusion color. 0xffffffff remains the no-side marker tested
    // when outline colors are chosen.
    int sideBaseColor = 0xffffffff;
    if (rotatedShape3.side != null && rotatedShape3.side.size() > 0) {
      sideBaseColor = rotatedShape3.side.get(0).fill.foregroundColor;
    }

    // Color 3D shape
    color3DShape(rotatedShape3, dProps);

    // Projection follows lighting, so colors are computed from rotated but unprojected normals.
    Shape3D projectedShape3;
    // Project 3D shape
    if (eff.is3DProjParallel) {
      // make parallel projection
      projectedShape3 = Shape3D.parallelProj3DShape(rotatedShape3, dProps);
    } else {
      // make perspective projection
      double[] projScale_X = new double[]{1};
      double[] projScale_Y = new double[]{1};
      projScale_X[0] = projScaleX;
      projScale_Y[0] = projScaleY;
      projectedShape3 = Shape3D.perspectiveProj3DShape(rotatedShape3, dProps, projScale_X, projScale_Y);
      projScaleX = projScale_X[0];
      projScaleY = projScale_Y[0];
    }

    // Set mergeable surfaces as nonmergeable
    DrawingPolyList3D fullFront = (shape3.front == null) ? null : DrawingPolyList3D.mergePolyLists(projectedShape3.front, !shape3.front.keepTogether);
    DrawingPolyList3D fullBack = (shape3.back == null) ? null : DrawingPolyList3D.mergePolyLists(projectedShape3.back, !shape3.back.keepTogether);

    // Merge 3D shape
    projectedShape3.front = (shape3.front == null) ? null : DrawingPolyList3D.mergePolyLists(projectedShape3.front, false);
    projectedShape3.back = (shape3.back == null) ? null : DrawingPolyList3D.mergePolyLists(projectedShape3.back, false);
    projectedShape3.origFront = (shape3.origFront == null) ? null : DrawingPolyList3D.mergePolyLists(projectedShape3.origFront, true);
    projectedShape3.origBack = (shape3.origBack == null) ? null : DrawingPolyList3D.mergePolyLists(projectedShape3.origBack, true);

    // faceMaxZ and faceMinZ are stored in the effect from the first merged front polygon, after
    // getBoundingBox has been called on the list. A shape without a front leaves both at 0.
    if (fullFront == null) {
      eff.faceMaxZ = 0;
      eff.faceMinZ = 0;
    } else {
      fullFront.getBoundingBox();
      eff.faceMaxZ = fullFront.get(0).zmax;
      eff.faceMinZ = fullFront.get(0).zmin;
    }

    // With emit3D off, the method stops after recording the face depth, so a caller can obtain
    // faceMaxZ/faceMinZ without producing output.
    if (!eff.emit3D)  return;

    // A shape with neither back nor side skips ordering and visibility filtering and emits its
    // merged front as it is.
    if (shape3.back == null && shape3.side == null) {
      // Z Plane
      emit3DObject(fullFront, dProps);
      if (!dProps.effect.isBevel()) drawContour(fullFront, dProps);
      return;
    }

    // Side surfaces are insertion-sorted, with keys compared as truncated ints: zmax descending,
    // then projDistMax descending, then zmin descending. A surface whose keys all equal an
    // existing one lands before it. Example: with zmax 500 and 300 already listed, a surface with
    // zmax 400 walks back from 300, stops at 500 and is inserted between them. Surfaces are
    // emitted in this order.
    List<DrawingPoly3D> orderedSurfaceList = new ArrayList<DrawingPoly3D>();
    int ordSize = 0;  // number of elements in scratch array

    // order surfaces of the object
    if (projectedShape3 != null && projectedShape3.side != null) {
      int surSize = projectedShape3.side.size();
      for (int i = 0; i < surSize; ++i)
      { DrawingPoly3D surface = projectedShape3.side.get(i);
        surface.index = i;
        // boundingBox receives the CLOSE and END sentinels. projDistance compares each point's z
        // with zmin, so it must run after this call has set the bounds.
        surface.boundingBox(CLOSE, END);
        int surZmax = (int)surface.zmax;
        int surZmin = (int)surface.zmin;
        surface.projDistMax = projDistance(surface, dProps);
        int surProjMax = (int)surface.projDistMax;
        if (ordSize != 0) {
          for (int j = ordSize-1; j >= 0; --j) {
            DrawingPoly3D ordered = orderedSurfaceList.get(j);
            int ordZmax = (int)ordered.zmax;
            int ordZmin = (int)ordered.zmin;
            int ordProjMax = (int)ordered.projDistMax;
            // sort by zmax
            if (ordZmax > surZmax) {
              orderedSurfaceList.add(j+1, surface);
              ordSize++;
              break;
            } else if (ordZmax == surZmax && ordProjMax > surProjMax) {   // compare projDistMax
              orderedSurfaceList.add(j+1, surface);
              ordSize++;
              break;
            } // for surfaces in the same plane sort by minz
            else if (ordZmax == surZmax && ordProjMax == surProjMax && ordZmin > surZmin) {
              orderedSurfaceList.add(j+1, surface);
              ordSize++;
              break;
            }
            else if (j == 0) {
              orderedSurfaceList.add(j, surface);
              ordSize++;
              break;
            }
          }
        } else {
          orderedSurfaceList.add(surface);
          ordSize++;
        }
      }
    }

    // what is visible, Front, back or both?
    int whatVisible = 2;
    // whatVisible starts at 2, meaning neither face is visible. Any visible front of a non-pointed
    // shape sets it to 0, and any visible back then sets it to 1, so a visible back overrides a
    // visible front.
    if (fullFront != null) {
      for (int i = 0; i < fullFront.size(); ++i) {
        DrawingPoly3D surface = fullFront.get(i);
        boolean surfaceVisible = surface.isVisible(flipH ^ flipV);
        if (surfaceVisible && !shape3.pointed) {
          whatVisible = 0;
        }
      }
    }

    if (fullBack != null) {
      for (int i = 0; i < fullBack.size(); ++i) {
        DrawingPoly3D surface = fullBack.get(i);
        boolean surfaceVisible = surface.isVisible(flipH ^ flipV);
        if (surfaceVisible) {
          whatVisible = 1;
        }
      }
    }

    // whatAdded stays MISC unless original faces are spliced in below. Only in the MISC case are
    // the merged front and back appended after the sides.
    int whatAdded = 7;

    // if we have only rotation by Z axis
    if (!eff.is3DRotationXY()) {
      // if some bevel surfaces are visible
      if (dProps.fillProps.fillType == 3
          || dProps.fillProps.fillType == 1
          || dProps.fillProps.fillType == 2
          || dProps.fillProps.fillType == 4
          || dProps.fillProps.fillType == 5
          || dProps.fillProps.fillType == 6
          || dProps.fillProps.fillType == 7
          || dProps.fillProps.fillType == 8) {
        // This runs only for rotation about Z alone and one of the listed fill types. At the first
        // BEVELT with the front visible, every original front face is inserted at the bevel's
        // position. At the first BEVELB with the back visible, the original back faces are
        // inserted, if any exist. The loop then ends. Front faces land in reverse list order,
        // because each is inserted at index i and pushes the earlier ones after it. Back faces
        // keep list order because they are walked from the end. ordSize grows with each insert.
        for (int i = 0; i < ordSize; ++i) {
          DrawingPoly3D surface = orderedSurfaceList.get(i);
          if (surface.surfaceType == BEVELT && whatVisible == 0 && projectedShape3.origFront != null) {
            // correct 3D projected bevel to follow shape surface
            projectedShape3.origFront.getBoundingBox();

            for (int j = 0; j < projectedShape3.origFront.size(); j++) {
              DrawingPoly3D tempSurface = projectedShape3.origFront.get(j);
              orderedSurfaceList.add(i, tempSurface);
              ++ordSize;
            }

            whatAdded = ORIGFRONT;
            break;
          } else if (surface.surfaceType == BEVELB && whatVisible == 1) {
            if (projectedShape3.origBack != null) {
              // correct 3D projected bevel to follow shape surface
              projectedShape3.origBack.getBoundingBox();

              for (int j = projectedShape3.origBack.size() - 1; j >= 0; j--) {
                DrawingPoly3D tempSurface = projectedShape3.origBack.get(j);
                orderedSurfaceList.add(i, tempSurface);
                ++ordSize;
              }
            }
           
            whatAdded = ORIGBACK;
            break;
          }
        }
      }
    }

    DrawingPolyList3D surfaces = new DrawingPolyList3D();
    // Remove invisible surfaces
    for (int i = 0; i < ordSize; ++i) {
      DrawingPoly3D surface = orderedSurfaceList.get(i);
      boolean visible = false;
      // In wire-frame mode (render mode 1) every surface is kept. Otherwise a surface is kept when
      // it faces the viewer under the combined flip, or when the projected shape does not mark its
      // front as covered. Every surface is logged with its index, type, z range and normal,
      // whether kept or not.
      if (eff.c3DRenderMode == 1) {
        visible = true; // show all surfaces for wire-frame mode
      } else {
        visible = surface.isVisible(flipH ^ flipV) || !projectedShape3.frontCovered;
      }
      Log.logPrintf(13, "%5d. surface visible=%d", surface.index, (visible ? 1 : 0));
      switch (surface.surfaceType) {
        case FRONT: Log.logPrintf(13, " FRONT "); break;
        case BACK: Log.logPrintf(13, " BACK "); break;
        case SIDE: Log.logPrintf(13, " SIDE "); break;
        case BEVELT: Log.logPrintf(13, " BEVELT "); break;
        case BEVELB: Log.logPrintf(13, " BEVELB "); break;
        case ORIGFRONT: Log.logPrintf(13, " ORIGFRONT "); break;
        case ORIGBACK: Log.logPrintf(13, " ORIGBACK "); break;
        case MISC: Log.logPrintf(13, " MISC "); break;
        default: Log.logPrintf(13, " TROUBLE! "); break;
      }

      Log.logPrintf(13, " minz=%d maxz=%d maxProjDist=%d", (int)surface.zmin, (int)surface.zmax, (int)surface.projDistMax);
      Log.logPrintf(13, " norm=(%.2f, %.2f, %.2f)\n", surface.normal.x, surface.normal.y, surface.normal.z);
      if (visible) {
        surfaces.add(surface);
      }
    }

    // When no original faces were inserted, the visible merged front and back polygons of
    // non-pointed shapes are appended last, so they are emitted over the sides. Visibility here is
    // tested without flips.
    if (whatAdded == MISC) {
      if (fullFront != null && fullFront.size() > 0) {
        fullFront.getBoundingBox();

        for (int i = 0; i < fullFront.size(); ++i) {
          DrawingPoly3D surface = fullFront.get(i);
          boolean surfaceVisible = surface.isVisible(false);
          if (surfaceVisible && !shape3.pointed) {
            // A front outline gets a new color only when it has no line of its own, outside
            // wire-frame mode, and for shapes that are not line connectors. A nearly white fill
            // takes the unlit side color when one exists; any other fill takes a slightly
            // lightened fill color. The back loop below applies the same choice without the noLine
            // condition.
            if (eff.c3DRenderMode != 1 && surface.line.noLine && !DrawTypes.ShapeType.isLineConnector(dProps.shapeType)) {
              // Looks better if we choose lighter line color to display printed white shapes better
              if (isTooLight(surface.fill.foregroundColor) && sideBaseColor != 0xffffffff) {
                surface.line.lineColor = sideBaseColor;
              } else {
                surface.line.lineColor = lightenColor(surface.fill.foregroundColor);
              }
            }

            surfaces.add(surface);
            Log.logPrintf(13, "Front norm=(%.2f, %.2f, %.2f)\n", surface.normal.x,  surface.normal.y,  surface.normal.z);
          }
        }
      }

      if (fullBack != null && fullBack.size() > 0) {
        fullBack.getBoundingBox();

        for (int i = 0; i < fullBack.size(); ++i) {
          DrawingPoly3D surface = fullBack.get(i);
          boolean surfaceVisible = surface.isVisible(false);
          if (surfaceVisible && !shape3.pointed) {
            if (eff.c3DRenderMode != 1 && !DrawTypes.ShapeType.isLineConnector(dProps.shapeType)) {
              // Looks better if we choose lighter line color to display printed white shapes better
              if (isTooLight(surface.fill.foregroundColor) && sideBaseColor != 0xffffffff) {
                surface.line.lineColor = sideBaseColor;
              } else {
                surface.line.lineColor = lightenColor(surface.fill.foregroundColor);
              }
            }

            surfaces.add(surface);
            Log.logPrintf(13, "Back norm=(%.2f, %.2f, %.2f)\n", surface.normal.x, surface.normal.y, surface.normal.z);
          }
        }
      }
    }

      // Do the 3D shape & 3D contour emitting
        emit3DObject(surfaces, dProps);
        // The contour is traced only without a bevel, as in the flat case. It is drawn after the
        // surfaces, so it lies on top of them.
        if (!dProps.effect.isBevel()) drawContour(surfaces, dProps);
  }


  // Calculates max distance from surface point to others in the Drawing space
  // Used for sorting of surfaces
  private double projDistance(DrawingPoly3D dpoly, DrawingProperties dProps)
  { DrawingEffects eff = dProps.effect;
    // Sort key for side surfaces. A projection point is placed along the direction of the
    // polygon's first edge, at distance viewd from the origin, and the method returns the largest
    // distance from it to any vertex lying exactly at zmin. For parallel projection, viewd is the
    // extrusion depth scaled by the skew percentage; for perspective, it is the length of the
    // viewpoint's x,y offset. Example: a viewpoint of (3175, 0) gives viewd 5, and a first edge
    // along +x puts the point at (5, 0).
    double projx = 0, projy = 0;
    double maxDist = 0, dist, distx, disty;
    Point3D p;
    double viewa, viewd = 0;

    Poly3D poly = dpoly.poly3;
    viewa = Math.atan2(poly.getY(1) - poly.getY(0), poly.getX(1) - poly.getX(0));
    if (eff.is3DProjParallel) {
      viewd = eff.c3DExtrudeBackward / 635 * eff.c3DSkewAmount / 100;
      projx = Math.cos(viewa) * viewd;
      projy = Math.sin(viewa) * viewd;
    } else {
      double viewx, viewy;
      viewx = eff.c3DViewpointX / 635.0;
      viewy = eff.c3DViewpointY / 635.0;
      viewd = Math.sqrt(viewx*viewx + viewy*viewy);
      projx = Math.cos(viewa) * viewd;
      projy = Math.sin(viewa) * viewd;
    }

    Log.logPrintf(13, "viewa=%d viewd=%d projx=%d projy=%d\n", (int)Math.toDegrees(viewa), (int)viewd, (int)projx, (int)projy);
    int size = dpoly.poly3.getNumPoints();
    for (int i = 0; i < size; ++i) {
      p = dpoly.poly3.getPoint(i);
      distx = Math.abs(p.x - projx);
      disty = Math.abs(p.y - projy);
      dist = Math.sqrt(distx*distx + disty*disty);

      // Only vertices exactly at zmin count, so zmin must already hold the bounding box value. If
      // no vertex matches, or viewd is 0, the result is 0.
      if (p.z == dpoly.zmin && dist > maxDist) {
        maxDist = dist;
      }
    }

    if (viewd == 0) {
      maxDist = 0;
    }

    return maxDist;
  }


  // Returns true if color is too light
  private boolean isTooLight(int rgb) {
    // Colors hold red in the low byte, green in the next byte and blue in the third. A color
    // counts as too light only when all three channels exceed 240: 0xF5F5F5 does, while 0xF0FFFF
    // does not, because its blue is exactly 240.
    final int LIM = 240;
    int r = rgb & 0xff;
    int g = (rgb >> 8) & 0xff;
    int b = (rgb >> 16) & 0xff;
    return (r > LIM && g > LIM && b > LIM);
  }


  // Calculates colors for shape surfaces which depend on LIghts sources and surface normals
  private void color3DShape(Shape3D shape3, DrawingProperties dProps) {
    // Relights surfaces in place. Each fill foreground color is replaced by eff.extrusionColor,
    // computed from the old color and the cosines between each light vector and the surface
    // normal. The light z components are negated when the vectors are built. Front faces are relit
    // only with use3DLightFace, and count as side only when tagged SIDE. Back faces are always
    // relit as non-side, and side faces always as side. Front and back surfaces without a normal
    // keep their color.
    int i;
    DrawingEffects eff = dProps.effect;

    Point3D lightPrim = new Point3D(eff.c3DPrimaryX, eff.c3DPrimaryY, -eff.c3DPrimaryZ);
    Point3D lightSec = new Point3D(eff.c3DSecondaryX, eff.c3DSecondaryY, -eff.c3DSecondaryZ);

    Log.logPrintf(13, "LightPrim=(%.2f, %.2f, %.2f) vol=%.2f\n",
    		lightPrim.x, lightPrim.y, lightPrim.z, eff.c3DPrimaryIntensity/65536.0);
    Log.logPrintf(13, "LightSec=(%.2f, %.2f, %.2f) vol=%.2f\n", 
    		lightSec.x, lightSec.y, lightSec.z, eff.c3DSecondaryIntensity/65536.0);

    if (shape3.front != null && shape3.front.size() > 0) {
      for (i = 0; i < shape3.front.size(); ++i)
      { DrawingPoly3D surface = shape3.front.get(i);
        if (surface.normal != null) {
          double relLightPrim = lightPrim.cosfi(surface.normal);
          double relLightSec = lightSec.cosfi(surface.normal);

          int oldColor, newColor;

          newColor = oldColor = surface.fill.foregroundColor;
          if (eff.use3DLightFace) {
            newColor = eff.extrusionColor(oldColor, relLightPrim, relLightSec, surface.surfaceType == SIDE);
          }
          surface.fill.foregroundColor = newColor;

          Log.logPrintf(13, "%d. front lightAnglePrim=%d lightAngleSec=%d", i, (int)Math.toDegrees(Math.acos(relLightPrim)), 	(int)Math.toDegrees(Math.acos(relLightSec)));
          Log.logPrintf(13, " relPrim=%.2f relSec=%.2f", relLightPrim, relLightSec);
          Log.logPrintf(13, " oldC=%x newC=%x", oldColor, newColor);
          Log.logPrintf(13, " norm=(%.2f, %.2f, %.2f)\n", surface.normal.x, surface.normal.y, surface.normal.z);
        }
      }
    }

    if (shape3.back != null && shape3.back.size() > 0) {
      for (i = 0; i < shape3.back.size(); ++i) {
        DrawingPoly3D surface = shape3.back.get(i);
        if (surface.normal != null) {
          double relLightPrim = lightPrim.cosfi(surface.normal);
          double relLightSec = lightSec.cosfi(surface.normal);

          int oldColor, newColor;

          oldColor = surface.fill.foregroundColor;
          newColor = eff.extrusionColor(oldColor, relLightPrim, relLightSec, false);
          surface.fill.foregroundColor = newColor;

          Log.logPrintf(13, "%d. back lightAnglePrim=%d lightAngleSec=%d", i, (int)Math.toDegrees(Math.acos(relLightPrim)), 	(int)Math.toDegrees(Math.acos(relLightSec)));
          Log.logPrintf(13, " relPrim=%.2f relSec=%.2f", relLightPrim, relLightSec);
          Log.logPrintf(13, " oldC=%x newC=%x", oldColor, newColor);
          Log.logPrintf(13, " norm=(%.2f, %.2f, %.2f)\n", surface.normal.x, surface.normal.y, surface.normal.z);
        }
      }
    }

    if (shape3.side != null && shape3.side.size() > 0) {
      for (i = 0; i < shape3.side.size(); ++i) {
        DrawingPoly3D surface = shape3.side.get(i);
        double relLightPrim = lightPrim.cosfi(surface.normal);
        double relLightSec = lightSec.cosfi(surface.normal);

        int oldColor, newColor;

        oldColor = surface.fill.foregroundColor;
        newColor = eff.extrusionColor(oldColor, relLightPrim, relLightSec, true);
        surface.fill.foregroundColor = newColor;

        Log.logPrintf(13, "%d. side lightAnglePrim=%d lightAngleSec=%d", i, (int)Math.toDegrees(Math.acos(relLightPrim)), 	(int)Math.toDegrees(Math.acos(relLightSec)));
        Log.logPrintf(13, " relPrim=%.2f relSec=%.2f", relLightPrim, relLightSec);
        Log.logPrintf(13, " oldC=%x newC=%x", oldColor, newColor);
        Log.logPrintf(13, " norm=(%.2f, %.2f, %.2f)\n", surface.normal.x, surface.normal.y, surface.normal.z);
      }
    }
  }


  // Make color lighter
  private int lightenColor(int rgb) {
    // Adds 16 to each channel, clamps at 255 and repacks in the same red-low order; bits above the
    // blue byte are dropped. Example: 0x10F8F0 gives red 0xF0+16, clamped to 0xFF, green 0xF8+16,
    // clamped to 0xFF, and blue 0x10+16 = 0x20, that is 0x20FFFF.
    final int ACCVAL = 16;
    int r = rgb & 0xff;
    int g = (rgb >> 8) & 0xff;
    int b = (rgb >> 16) & 0xff;
    r += ACCVAL; g += ACCVAL; b += ACCVAL;
    if (r > 0xff) r = 0xff; if (g > 0xff) g = 0xff; if (b > 0xff) b = 0xff;
    return (b << 16) + (g << 8) + r;
  }

  // Draw contour
  private void drawContour(DrawingPolyList3D surfaces, DrawingProperties dProps) {
    // Traces the contour in c3DContourColor only when the contour width is positive and the shape
    // type is not 20; otherwise nothing is emitted. Every edge of the front-like surfaces is kept.
    // Edges of outermost side and bevel surfaces are toggled: an edge that index finds already
    // listed is removed again, so an edge shared by two side faces drops out. Edges touching a
    // CLOSE or END sentinel are skipped.
    int i, j, c, cw;
    DrawingEffects eff = dProps.effect;
    DrawingPoly3D dp;

      // Output vertices
    VertexList coverVertexList = new VertexList();
    VertexList sideVertexList = new VertexList();
    Poly3D p;
    Point3D p1;
    Point3D p2;
    Vertex v;
    boolean line = dProps.shapeType == 20;
    if (eff.c3DContourW > 0 && !line) {
      // This is integer division, so a contour width of 1270 gives 2 and any width under 635 gives
      // 0.
      cw = eff.c3DContourW/635;
      for (c = 0; c < surfaces.size(); ++c) {
        dp = surfaces.get(c);
        if ((dp.surfaceType != SIDE) && (dp.surfaceType != BEVELT) && (dp.surfaceType != BEVELB)) {
          // Collect cover vertices: the cover vertex is connected to 2 covers if the shape is closed
          p = dp.poly3;
          int size = p.getNumPoints();
          for (j = 0; j < size-1; ++j) {
            p1 = p.getPoint(j);
            p2 = p.getPoint(j+1);
            if ((!p1.equal(CLOSE)) && (!p1.equal(END)) && (!p2.equal(CLOSE)) && (!p2.equal(END))) {
              v = new Vertex(new Coords(p1.x, p1.y), new Coords(p2.x, p2.y), dp.normal);
              coverVertexList.add(v);
            }
          }
        } else if (dp.outermost) {  // list containing in-group counted surfaces should be excluded
          // Collect side vertices: the side vertex is connected to at most 1 cover
          p = dp.poly3;
          int size = p.getNumPoints();
          for (j = 0; j<size-1; ++j) {
            p1 = p.getPoint(j);
            p2 = p.getPoint(j+1);
            if ((!p1.equal(CLOSE)) && (!p1.equal(END))
                && (!p2.equal(CLOSE)) && (!p2.equal(END))) {
              v = new Vertex(new Coords(p1.x, p1.y), new Coords(p2.x, p2.y), dp.normal);
              int ind = sideVertexList.index(v);
              if (ind == -1) { // Vertex was not found, add it
                sideVertexList.add(v);
              } else { // The vertex is duplicated, i.e. remove it
                sideVertexList.remove(ind);
              }
            }
          }
        }
      }


      // Emit vertices
      double lastx = -1, lasty = -1;
      double scalex, scaley, boxw, boxh, lwTwips;
      dProps.emitter.gsave();

      // The origin is the shape's rounded point unless a rotation center is set. emit3DObject uses
      // the same rule, so contour and surfaces share coordinates.
      if ((eff.c3DRotationCenterX == 0) && (eff.c3DRotationCenterY == 0)) {
        dProps.emitter.translate(dProps.getPoint().roundToIntX(), dProps.getPoint().roundToIntY());
      } else {
        dProps.emitter.translate(eff.c3DRotationCenterX, eff.c3DRotationCenterY);
      }
      dProps.emitter.setLineWidth(cw);
      dProps.emitter.setLineJoin(1);

      dProps.emitter.setRGBColor(eff.c3DContourColor);

      // Scale the contour by the line width when a line is drawn and there is no extrusion
      if (!dProps.line.noLine && eff.c3DExtrudeBackward == 0) {
        LineProperties lProps = dProps.line;
        boxw = dProps.nonRotatedScaledWidth();
        boxh = dProps.nonRotatedScaledHeight();
        lwTwips = lProps.lineWidth/635.0;
        // Example: a 1000-twip-wide box with a 20-twip line scales x by 1020/1000 = 1.02.
        scalex = (boxw + lwTwips)/boxw;
        scaley = (boxh + lwTwips)/boxh;
        dProps.emitter.scale(scalex, scaley);
      }

      // lastx and lasty start at -1, so the first edge begins with moveTo unless it starts exactly
      // at (-1,-1). Side edges continue the same path from wherever the last cover edge ended.
      for (i = 0; i < coverVertexList.size(); ++i) {
        v = coverVertexList.get(i);
        if (v != null && v.p1 != null && v.p2 != null) {
          // start a new subpath unless the vertex continues from the last point
          if (Double.compare(v.p1.x, lastx) != 0 || Double.compare(v.p1.y, lasty) != 0) {
            dProps.emitter.moveTo((int)v.p1.x, (int)v.p1.y);
          }
          lastx = v.p2.x;
          lasty = v.p2.y;
          dProps.emitter.lineTo((int)lastx, (int)lasty);
        }
      }
      for (i = 0; i < sideVertexList.size(); ++i) {
        v = sideVertexList.get(i);
        if (v != null && v.p1 != null && v.p2 != null) {
          // start a new subpath unless the vertex continues from the last point
          if (Double.compare(v.p1.x, lastx) != 0 || Double.compare(v.p1.y, lasty) != 0) {
            dProps.emitter.moveTo((int)v.p1.x, (int)v.p1.y);
          }
          lastx = v.p2.x;
          lasty = v.p2.y;
          dProps.emitter.lineTo((int)lastx, (int)lasty);
        }
      }
      // Cover and side edges go out in a single stroke, inside the graphics state saved above.
      dProps.emitter.stroke();
      dProps.emitter.grestore();
    }
  }

  /**
   * Emits the surfaces in list order, each inside its own clip save: the path first, then an
   * optional fill clipped to that path, then arrows and stroke. Output suppression is lifted for
   * the whole loop and set back to its earlier state at the end. The translated and zoomed matrix
   * is saved as UnscaledCTM, which strokePath restores before each stroke so its scale calls do
   * not stretch line widths.
   */
  private void emit3DObject(DrawingPolyList3D surfaces, DrawingProperties dProps) {
    // Enable output for the surfaces and restore the previous state at the end
    boolean disable = dProps.emitter.outputDisabled();
    dProps.emitter.suppress(false);

    DrawingEffects eff = dProps.effect;
    dProps.emitter.gsave();

    if ((eff.c3DRotationCenterX == 0) && (eff.c3DRotationCenterY == 0)) {
      dProps.emitter.translate(dProps.getPoint().roundToIntX(), dProps.getPoint().roundToIntY());
    } else {
      dProps.emitter.translate(eff.c3DRotationCenterX, eff.c3DRotationCenterY);
    }
    if (eff.c3DZoom != 1) {
      dProps.emitter.scale(eff.c3DZoom, eff.c3DZoom);
    }

    dProps.emitter.matrixSaveRestoreOn(true);
    dProps.emitter.saveMatrix("UnscaledCTM");

    eff.transformShadow(dProps);

    for (int i = 0; i < surfaces.size(); ++i) {
      DrawingPoly3D dPoly = surfaces.get(i);
      dProps.emitter.clipSave();
      dProps.emitter.newPath();
      Poly3D poly = dPoly.poly3;
      FillProperties myfill = dPoly.fill;
      LineProperties myline = dPoly.line;
      drawPath(poly, dProps.emitter);
      // Fills are skipped in wire-frame mode and for disabled fills. The fill runs inside its own
      // gsave, so its clip and matrix changes do not reach the stroke that follows.
      if (myfill != null && myfill.isFillEnabled() && (eff.c3DRenderMode != 1)) {
        dProps.emitter.gsave();
        // make a closed rectangle because coloring of not complex fills depends to it
        if (dProps.shapeType == 0) dProps.emitter.closePath();
        dProps.emitter.clip();

        // w and h are the polygon's bounding size. They serve as the fill box and as the group
        // size passed to the point transforms.
        double w = dPoly.xmax - dPoly.xmin;
        double h = dPoly.ymax - dPoly.ymin;

        double tx = 0, ty = 0;

        // When the shape rotates about a set center and the fill type is non-zero, the offset of
        // the shape's point from that center is pushed through the 3D transform, and the fill is
        // translated by the result. The same amount is subtracted from xmin and ymin in shapeFill.
        // Example: point (1500, 800) with center (1000, 1000) transforms the offset (500, -200).
        // In perspective mode this call also updates the projection scale read below.
        if (myfill.fillType != 0 && (eff.c3DRotationCenterX != 0 || eff.c3DRotationCenterY != 0)) {
          double rotcx, rotcy;
          rotcx = eff.c3DRotationCenterX; rotcy = eff.c3DRotationCenterY;
          Coords orig = new Coords(dProps.getPoint().x - rotcx, (dProps.getPoint().y - rotcy));
          Log.logPrintf(13, "Center (%d,%d)", (int)orig.x, (int)orig.y);
          orig = transformPoint(orig, eff, w, h);
          Log.logPrintf(13, " 3D transformed to (%d,%d)\n", (int)orig.x, (int)orig.y);
          tx = orig.x; ty = orig.y;
          Log.logPrintf(13, "Shifted from (%d,%d) with (%d,%d)\n", (int)rotcx, (int)rotcy, (int)tx, (int)ty);

          dProps.emitter.translate(tx, ty);
        }

        // Rotations are stored in units of 1/65536 degree, so 5898240 gives 90. Bits 0x40 and 0x80
        // of flags also count as horizontal and vertical flips.
        double irot = dProps.rotation/65536.0;
        double grot = dProps.parentGroupRotation/65536.0;
        boolean iflipH = (dProps.flipH || ((dProps.flags & 0x40) != 0));
        boolean iflipV = (dProps.flipV || ((dProps.flags & 0x80) != 0));
        boolean gflipH = dProps.groupFlipH;
        boolean gflipV = dProps.groupFlipV;

        // For a reflection without 3D rotation whose rotation has 270 in its upper 16 bits, both
        // group flips are inverted.
        if (dProps.isReflection && !dProps.effect.has3DRotation() && (((dProps.rotation >> 16) & 0xffff) == 270)) {
          gflipH = !gflipH;
          gflipV = !gflipV;
        }

        // The fill is rotated with the shape for:
        // 1. gradient fills, except charts outside Excel (old charts have no RotWithShape)
        // 2. solid fills
        // 3. fills with fillProps.rotWithShape set
        
        if ((myfill.fillType == 3 && !(dProps.isChart && !ApplicationInfo.isExcel())) 
          || myfill.fillType == 1
          || myfill.rotWithShape) {

          // Get Rotation Matrix for a fill drawing
          Matrix rotationMat = dProps.effect.getRotationMat(false);

          // Row 0 is scaled by projScaleX and row 1 by projScaleY, so the fill's x and y outputs
          // shrink or grow with the perspective projection.
          rotationMat.setData(rotationMat.getData(0, 0)*projScaleX, 0, 0);
          rotationMat.setData(rotationMat.getData(0, 1)*projScaleX, 0, 1);
          rotationMat.setData(rotationMat.getData(1, 1)*projScaleY, 1, 1);
          rotationMat.setData(rotationMat.getData(1, 0)*projScaleY, 1, 0);
          
          // Original faces are translated to the projected origin at their own depth, the z of
          // their first original point, so their fill sits on that face rather than at z 0.
          if ((dPoly.surfaceType == ORIGFRONT) || (dPoly.surfaceType == ORIGBACK)) {
            Point3D point = poly.origPoly3D.get(0);
            Point3D origin = new Point3D(0, 0, point.z);
            Coords xyorigin = transform3DPoint(origin, eff, w, h);
            
            dProps.emitter.concat(rotationMat.getData(0, 0), rotationMat.getData(1, 0),
                                  rotationMat.getData(0, 1), rotationMat.getData(1, 1),
                                  xyorigin.x, xyorigin.y);
          } else {
            dProps.emitter.concat(rotationMat.getData(0, 0), rotationMat.getData(1, 0),
                                  rotationMat.getData(0, 1), rotationMat.getData(1, 1),
                                  0, 0);
          }
          
          // The order differs by input. For non-XML input, the group rotation comes before the
          // group flips and the shape rotation after the shape flips. For XML input, both
          // rotations come after the group flips and before the shape flips.
          if (!ApplicationInfo.isXml && grot != 0) {
            dProps.emitter.rotate(grot);
          }
          if (gflipH) {
            dProps.emitter.concat(-1, 0, 0, 1, 0, 0);
          }
          if (gflipV) {
            dProps.emitter.concat(1, 0, 0, -1, 0, 0);
          }
          if (ApplicationInfo.isXml && grot != 0) {
            dProps.emitter.rotate(grot);
          }
          if (ApplicationInfo.isXml && irot != 0) {
            dProps.emitter.rotate(irot);
          }
          if (iflipH) {
            dProps.emitter.concat(-1, 0, 0, 1, 0, 0);
          }
          if (iflipV) {
            dProps.emitter.concat(1, 0, 0, -1, 0, 0);
          }
          if (!ApplicationInfo.isXml && irot != 0) {
            dProps.emitter.rotate(irot);
          }
        } else {
          // Fills that do not rotate with the shape are drawn with rotation 0. The previous value
          // is written back from irot right after shapeFill.
          dProps.rotation = 0;
          // correct dPoly gradient, color and gradient depend on polygon dimensions while coloring inside chart
          // i.e. we need to scale for chart
          if (dProps.isChart && !ApplicationInfo.isExcel() && eff.c3DpointZ == 0 && eff.c3DExtrudeBackward == 0) {
            if (myfill.fillType == 3 || myfill.fillType == 2) {
              // Get Rotation Matrix for a fill drawing
              Matrix rotationMat = dProps.effect.getRotationMat(false);
              double dwidth = dProps.getRight() - dProps.getLeft();
              double dheight = dProps.getBottom() - dProps.getTop();

              if (dwidth != 0 && dheight != 0) {
                double chartsw = w/dwidth;
                double chartsh = h/dheight;

                rotationMat.setData(rotationMat.getData(0, 0) * chartsw, 0, 0);
                rotationMat.setData(rotationMat.getData(0, 1) * chartsw, 0, 1);
                rotationMat.setData(rotationMat.getData(1, 1) * chartsh, 1, 1);
                rotationMat.setData(rotationMat.getData(1, 0) * chartsh, 1, 0);

                dProps.emitter.concat(rotationMat.getData(0, 0), rotationMat.getData(1, 0),
                                      rotationMat.getData(0, 1), rotationMat.getData(1, 1),
                                      0, 0);
              }
            }
          }
        }

        myfill.shapeFill(dProps, (int)(dPoly.xmin - tx), (int)(dPoly.ymin - ty), (int)w, (int)h, dProps.emitter);

        dProps.rotation = (int)(irot*65536);

        dProps.emitter.grestore();
      }
      // Reflections get no line. Arrows run first because they may move the polygon's end points
      // and rebuild the path that strokePath then strokes.
      if (!myline.noLine && !dProps.isReflection) {
        dProps.emitter.gsave();
        drawArrows(dPoly, dProps.emitter);
        strokePath(dPoly, dProps, dProps.emitter);
        dProps.emitter.grestore();
      }
      dProps.emitter.clipRestore();
    }
    dProps.emitter.suppress(disable);

    dProps.emitter.matrixSaveRestoreOn(false);
    dProps.emitter.grestore();
  }

  /**
   * Turns a sentinel-marked polygon into emitter path operators, truncating real points to int.
   * Example: A, B, C, CLOSE, MOVE, D, E, END emits moveTo A, lineTo B, lineTo C, closePath, moveTo
   * D, lineTo E, and stops. Without END, a final closePath is added. MOVE and CLOSE both make the
   * next real point a moveTo.
   */
  private void drawPath(Poly3D poly, IEmitter emitter) {
    int coordX, coordY;
    boolean afterClose = true;
    boolean eofill = false; // Ends this path

    // draw poly as closed polygon. If there is a MOVE point, delay moveTo to the next point; if CLOSE, close polygon
    for (int j = 0; j < poly.getNumPoints(); ++j) {
      if (poly.getPoint(j).equal(CLOSE)) {
        emitter.closePath();
        afterClose = true;
      } else if (poly.getPoint(j).equal(END)) {
        eofill = true;
        break;
      } else if (poly.getPoint(j).equal(MOVE)) {
        afterClose = true;
      } else {
        coordX = (int)poly.getX(j);
        coordY = (int)poly.getY(j);
        if (afterClose) {
          emitter.moveTo(coordX, coordY);
        } else {
          emitter.lineTo(coordX, coordY);
        }
        afterClose = false;
      }
    }
    if (!eofill) {
      emitter.closePath();
      afterClose = true;
    }
  }

  // Draws arrows and correct pivot point
  private void drawArrows(DrawingPoly3D dpoly, IEmitter emitter) {
    // Draws one arrowhead at the first point, along the first edge, and one at the last real
    // point, along the last edge, after skipping trailing CLOSE/END markers; both need two points.
    // When the line must contract for an arrowhead, that end point is moved in place in the
    // polygon along its edge. For example, start (0,0) heading to (100,0) with contraction 10
    // becomes (10,0). If any point moved, the current path is replaced by one rebuilt from the
    // altered polygon.
    Poly3D poly = dpoly.poly3;
    LineProperties myline = dpoly.line;

    boolean adjusted = false;
    Coords startPoint = new Coords(0, 0), endPoint = new Coords(0, 0);
    double startAngleRad = 0, startAngleGrad = 0;
    double endAngleRad = 0, endAngleGrad = 0;

    if (myline.lineStartArrowhead != 0) {
      double dy = (poly.getY(1) - poly.getY(0));
      double dx = (poly.getX(1) - poly.getX(0));
      startAngleRad = Math.atan2(dy, dx);
      startAngleGrad = Math.toDegrees(startAngleRad);
      startPoint.x = poly.getX(0);
      startPoint.y = poly.getY(0);
      myline.drawShapeArrow(startPoint, startAngleGrad, true);
      double adjust = myline.arrowedLineContraction(true);
      if (adjust != 0) {
        startPoint.x +=  adjust*Math.cos(startAngleRad);
        startPoint.y +=  adjust*Math.sin(startAngleRad);
        poly.putX(0, startPoint.x);
        poly.putY(0, startPoint.y);
        adjusted = true;
      }
    }

    if (myline.lineEndArrowhead != 0) {
      int lastInd = poly.getNumPoints() - 1;
      while (poly.getPoint(lastInd).equal(CLOSE) || poly.getPoint(lastInd).equal(END))  --lastInd;
      double dy = (poly.getY(lastInd) - poly.getY(lastInd-1));
      double dx = (poly.getX(lastInd) - poly.getX(lastInd-1));
      endAngleRad = Math.atan2(dy, dx);
      endAngleGrad = Math.toDegrees(endAngleRad);
      endPoint.x = poly.getX(lastInd);
      endPoint.y = poly.getY(lastInd);
      myline.drawShapeArrow(endPoint, endAngleGrad, false);
      double adjust = myline.arrowedLineContraction(false);
      if (adjust != 0) {
        endPoint.x -= adjust*Math.cos(endAngleRad);
        endPoint.y -= adjust*Math.sin(endAngleRad);
        poly.putX(lastInd, endPoint.x);
        poly.putY(lastInd, endPoint.y);
        adjusted = true;
      }
    }

    if (adjusted) {
      emitter.newPath();
      drawPath(poly, emitter);
    }
  }

  // strokeing path
  private void strokePath(DrawingPoly3D dpoly, DrawingProperties dProps, IEmitter emitter) {
    // Sets dash pattern, line type and color, then strokes the current path in the single or
    // compound style. The base width is the line width in twips, truncated to int.
    Poly3D poly = dpoly.poly3;
    LineProperties myline = dpoly.line;

    int lwTwips = myline.lineWidth/635;
    int lastInd = poly.getNumPoints() - 1;
    while (poly.getPoint(lastInd).equal(CLOSE) || poly.getPoint(lastInd).equal(END))  --lastInd;

    double w = dProps.nonRotatedScaledWidth();
    double h = dProps.nonRotatedScaledHeight();

    // A styled line of shape type 20 is handed to lineDrawType with its first and last real
    // points, and nothing else is stroked here.
    if (myline.lineStyle != 0 && dProps.shapeType == 20) {
      // draw the styled line between its start and end points
      Coords startPoint = new Coords(0, 0);
      Coords endPoint = new Coords(0, 0);
      startPoint.x = poly.getX(0);
      startPoint.y = poly.getY(0);
      endPoint.x = poly.getX(lastInd);
      endPoint.y = poly.getY(lastInd);
      myline.lineDrawType(startPoint, endPoint, dProps);
      return;
    }

    myline.setLineDashing(lwTwips, emitter);

    myline.setLineType(emitter);

    emitter.setRGBColor(myline.lineColor);
    // With both a contour and an extrusion, the path is rebuilt under a scale that swaps the line
    // width for the contour width. For example, a box 1000 wide with a 20-twip line and a 40-twip
    // contour scales x by (1000-20+40)/1000 = 1.02.
    if (dProps.effect.c3DContourW > 0 && dProps.effect.c3DExtrudeBackward > 0) {
      double boxw, boxh, cwTwips;
      double scalex, scaley;
      boxw = dProps.nonRotatedScaledWidth();
      boxh = dProps.nonRotatedScaledHeight();
      cwTwips = (dProps.effect.c3DContourW/635.0);
      scalex = (boxw - lwTwips + cwTwips)/boxw;
      scaley = (boxh - lwTwips + cwTwips)/boxh;
      emitter.scale(scalex, scaley);
      emitter.newPath();
      drawPath(dpoly.poly3, emitter);
    }

    int sw;
    double scaleX, scaleY;
    // Compound styles build each extra path under a scale of the current matrix. They switch back
    // to UnscaledCTM before setting the width and stroking, so widths stay unscaled, then restore
    // CTM for the next part. Any lineStyle above 4 strokes nothing here.
    switch (myline.lineStyle) {
      case 0:
        emitter.setLineWidth(lwTwips);
        emitter.stroke();
        break;
      case 1:
      {
        // Two strokes of one third of the width: one on a path grown by 2*sw/w, one on a path
        // shrunk by the same amount. A width of 90 with w 1000 gives sw 30 and x scales of 1.06
        // and 0.94.
        sw = lwTwips/3;
        // outer line
        emitter.saveMatrix("CTM");
        scaleX = 1d + 2.0*sw/w;
        scaleY = 1d + 2.0*sw/h;
        emitter.scale(scaleX, scaleY);
        emitter.newPath();
        drawPath(poly, emitter);
        emitter.restoreMatrix("UnscaledCTM");
        emitter.setLineWidth(sw);
        emitter.stroke();
        emitter.restoreMatrix("CTM");
        // inner line
        scaleX = 1d - 2.0*sw/w;
        scaleY = 1d - 2.0*sw/h;
        emitter.scale(scaleX, scaleY);
        emitter.newPath();
        drawPath(poly, emitter);
        emitter.restoreMatrix("UnscaledCTM");
        emitter.setLineWidth(sw);
        emitter.stroke();
        emitter.restoreMatrix("CTM");
        break;
      }
      case 2:
      {
        // sw is one ninth of the width. A 2*sw stroke goes on the path shrunk by 7*sw/w, and a
        // 5*sw stroke on the path grown by 4*sw/w; case 3 swaps growing and shrinking.
        sw = lwTwips/9;
        emitter.saveMatrix("CTM");
        // thin line
        scaleX = 1d - 7.0*sw/w;
        scaleY = 1d - 7.0*sw/h;
        emitter.scale(scaleX, scaleY);
        emitter.newPath();
        drawPath(poly, emitter);
        emitter.restoreMatrix("UnscaledCTM");
        emitter.setLineWidth(2*sw);
        emitter.stroke();
        emitter.restoreMatrix("CTM");
        // thick line
        scaleX = 1d + 4.0*sw/w;
        scaleY = 1d + 4.0*sw/h;
        emitter.scale(scaleX, scaleY);
        emitter.newPath();
        drawPath(poly, emitter);
        emitter.restoreMatrix("UnscaledCTM");
        emitter.setLineWidth(5*sw);
        emitter.stroke();
        emitter.restoreMatrix("CTM");
        break;
      }
      case 3:
      {
        sw = lwTwips/9;
        emitter.saveMatrix("CTM");
        // thin line
        scaleX = 1d + 7.0*sw/w;
        scaleY = 1d + 7.0*sw/h;
        emitter.scale(scaleX, scaleY);
        emitter.newPath();
        drawPath(poly, emitter);
        emitter.restoreMatrix("UnscaledCTM");
        emitter.setLineWidth(2*sw);
        emitter.stroke();
        emitter.restoreMatrix("CTM");
        // thick line
        scaleX = 1d - 4.0*sw/w;
        scaleY = 1d - 4.0*sw/h;
        emitter.scale(scaleX, scaleY);
        emitter.newPath();
        drawPath(poly, emitter);
        emitter.restoreMatrix("UnscaledCTM");
        emitter.setLineWidth(5*sw);
        emitter.stroke();
        emitter.restoreMatrix("CTM");
        break;
      }
      case 4:
      {
        // sw is one twelfth of the width. A 4*sw stroke goes on the path already current, then
        // 2*sw strokes go on paths grown and shrunk by 10*sw/w.
        sw = lwTwips/12;
        emitter.saveMatrix("CTM");
        emitter.restoreMatrix("UnscaledCTM");
        emitter.setLineWidth(4*sw);
        emitter.stroke();
        emitter.restoreMatrix("CTM");
        scaleX = 1d + 10.0*sw/w;
        scaleY = 1d + 10.0*sw/h;
        emitter.scale(scaleX, scaleY);
        emitter.newPath();
        drawPath(poly, emitter);
        emitter.restoreMatrix("UnscaledCTM");
        emitter.setLineWidth(2*sw);
        emitter.stroke();
        emitter.restoreMatrix("CTM");
        scaleX = 1d - 10.0*sw/w;
        scaleY = 1d - 10.0*sw/h;
        emitter.scale(scaleX, scaleY);
        emitter.newPath();
        drawPath(poly, emitter);
        emitter.restoreMatrix("UnscaledCTM");
        emitter.setLineWidth(2*sw);
        emitter.stroke();
        emitter.restoreMatrix("CTM");
        break;
      }
    }
  }

  /**
   * The text layout is drawn through layout.wa only when the shared DocLayout.emitter can supply
   * glyph paths. The result tells the caller whether that happened, so false means nothing was
   * drawn here.
   */
  public boolean draw3DWart(DocLayout layout, DrawingProperties dProps) {
    boolean hasGlyphPath = (DocLayout.emitter.isGlyphPathAvailable());

    if (hasGlyphPath) {
      // If IEmitter.getGlyphPath is implemented then draw wart via 3D algorithms
      layout.wa.drawTextLayout(dProps, layout);
    }

    return hasGlyphPath;
  }

  /**
   * Draws 3D text string using emitter path interface.
   */
  public boolean draw3DText(DocLayout dLayout, TextLayout tLayout, DrawingProperties tdProps) {
    // Glyph outlines come from the shared emitter into a Path2Poly, are converted to 2D polygons
    // with the text properties, and are extruded by draw3DGlyphPath. Without glyph path support,
    // the method returns false and draws nothing.
    boolean hasGlyphPath = DocLayout.emitter.isGlyphPathAvailable();

    if (hasGlyphPath) {
      Path2Poly ptp = new Path2Poly();
      DocLayout.emitter.getGlyphPath(tLayout.text, tLayout.textProps, ptp);
      DrawingPolyList2D glyphPolyList = ptp.convertGlyphPath(tdProps, tLayout.textProps);
      draw3DGlyphPath(glyphPolyList, tdProps);
    }

    return hasGlyphPath;
  }
}
