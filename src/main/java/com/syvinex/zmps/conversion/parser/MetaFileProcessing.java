/*
 * Converts parsed WMF, EMF and EMF+ drawing records into DrawingItem shapes, text boxes and
 * images, and writes them into a ContentBuffer. Each draw helper reads coordinates either from a
 * WBFStream or from EMF+ path objects and maps them through MetaFile's boxX/boxY. It then fills a
 * DrawingProperties with a path: command codes, a step count per command, and flat x/y parameter
 * arrays. Clipping is a bracket around each shape: a clip item built by setClipDP goes out first,
 * then the shape, then an unclip item from setunClipDP. All state comes from the MetaFile passed
 * in. outputEnable gates drawing; the current pen, brush, ROP and device context supply styling;
 * an active path diverts points into a path object instead of drawing them.
 */
package com.syvinex.zmps.conversion.parser;

import static com.syvinex.zmps.conversion.Log.logPrintf;
import static com.syvinex.zmps.conversion.Log.shiftIndent;
import static com.syvinex.zmps.conversion.parser.Blip.debug;
import static com.syvinex.zmps.conversion.parser.Blip.setFont;

import com.seisw.util.geom.PolyBase;
import com.seisw.util.geom.PolyDefault;
import com.seisw.util.geom.PolySimple;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.Arabic;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawTypes;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.RecolorProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.emfp.EMFplus;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusARGB;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusArc;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusBrush;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusHatchBrushData;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusLinearGradientBrushData;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusPath;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusPathGradientBrushData;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusPen;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusSolidBrushData;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusTextureBrushData;
import com.syvinex.zmps.conversion.parser.emfp.EmfPlusTypedPoint;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;

import java.util.ArrayList;

/**
 * Holds only static helpers; every method receives the MetaFile (and sometimes a ContentBuffer)
 * that carries the drawing state, so the class keeps no fields of its own.
 */
@SuppressWarnings("unused")
class MetaFileProcessing {

  /**
   * Builds a clip item covering the whole box whose path traces every simple polygon of clipPoly,
   * at most one compound level deep. The first pass counts points and subpaths to size the arrays;
   * the second writes a move, then lines, then a close for each polygon. Example: two simple
   * polygons of 4 and 3 points give 7 + 2 = 9 commands and 14 parameters. A null clipPoly leaves
   * the geometry untouched but still marks the item filled with fill type 12.
   */
  static void setClipDP(DrawingProperties clipDp, PolyBase clipPoly, int boxWidth, int boxHeight) {

    clipDp.setLeft(0);
    clipDp.setTop(0);
    clipDp.setRight(boxWidth);
    clipDp.setBottom(boxHeight);
    clipDp.geo.geoBottom = boxHeight;
    clipDp.geo.geoRight = boxWidth;
    clipDp.shapeType = 0;

    // These counters are shared by both passes; comInd and parInd are the write cursors into
    // pathCommands/pathSteps and pathParams during the second pass.
    int numSubPath = 0;
    int numPoint = 0;
    int numInnerPoly = 0;
    int numSubPoly = 0;
    int numSubPoint = 0;
    int comInd = 0;
    int parInd = 0;

    if (clipPoly != null) {
      numSubPoly = clipPoly.getNumInnerPoly();
      // Each top-level entry is first assumed to be one subpath; a compound entry later replaces
      // that assumption with the number of simple polygons it holds.
      numSubPath += numSubPoly;
      for (int i = 0; i < numSubPoly; i++) {

        Object innerPoly = clipPoly.getInnerPoly(i);
        if ((innerPoly instanceof PolyDefault)) {
          PolyBase myPoly = (PolyBase) innerPoly;
          numInnerPoly = myPoly.getNumInnerPoly();
          // Cancels the assumption made above for this compound entry, because its simple children
          // are counted one by one in the loop below.
          numSubPath--;

          for (int j = 0; j < numInnerPoly; j++) {
            innerPoly = myPoly.getInnerPoly(j);
            // Only two levels are accepted: a compound polygon nested inside a compound polygon
            // aborts the conversion with ConversionException. Children that are neither kind are
            // skipped in both passes.
            if ((innerPoly instanceof PolyDefault))
              throw new ConversionException(
                  "SubPolygon can have only points!");

            if ((innerPoly instanceof PolySimple)) {
              myPoly = (PolyBase) innerPoly;
              numPoint += myPoly.getNumPoints();
              numSubPath++;
            }
          }

        } else if ((innerPoly instanceof PolySimple)) {
          PolyBase myPoly = (PolyBase) innerPoly;
          numPoint += myPoly.getNumPoints();
        }
      }

      // Each point needs one command and two parameters, and each subpath needs one extra command
      // for its close, so the arrays fit the second pass exactly.
      if (numSubPath + numPoint > 0) {
        clipDp.geo.nPathCommands = numPoint + numSubPath;
        clipDp.geo.pathCommands = new short[clipDp.geo.nPathCommands];
        clipDp.geo.pathSteps = new short[clipDp.geo.nPathCommands];
        clipDp.geo.pathParams = new int[2 * numPoint];
        clipDp.geo.nPathParams = 2 * numPoint;
      } else {
        // With nothing to trace, a fixed four-command path is used: move and line to the origin,
        // then close and end, all with zero coordinates. This way the clip item still carries a
        // well-formed path.
        clipDp.geo.nPathCommands = 4;
        short pc[] = { 2, 0, 3, 4 };
        clipDp.geo.pathCommands = pc;
        short ps[] = { 1, 1, 0, 0 };
        clipDp.geo.pathSteps = ps;
        clipDp.geo.nPathParams = 4;
        int pp[] = { 0, 0, 0, 0 };
        clipDp.geo.pathParams = pp;
      }

      // The second pass walks the polygons in the same order as the counting pass; the arrays
      // sized above are only large enough because both passes see the same structure.
      for (int i = 0; i < numSubPoly; i++) {
        Object innerPoly = clipPoly.getInnerPoly(i);
        if ((innerPoly instanceof PolyDefault)) {
          PolyBase myPoly = (PolyBase) innerPoly;
          numInnerPoly = myPoly.getNumInnerPoly();
          for (int j = 0; j < numInnerPoly; j++) {
            innerPoly = myPoly.getInnerPoly(j);
            if ((innerPoly instanceof PolyDefault))
              throw new ConversionException(
                  "SubPolygon can have only points!");

            if ((innerPoly instanceof PolySimple)) {
              myPoly = (PolyBase) innerPoly;
              numSubPoint = myPoly.getNumPoints();

              for (int k = 0; k < numSubPoint; k++) {
                clipDp.geo.pathSteps[comInd] = 1;
                // The first point of each polygon starts a new subpath with command 2; every later
                // point uses command 0 and joins that subpath.
                if (k == 0)
                  clipDp.geo.pathCommands[comInd] = 2;
                else
                  clipDp.geo.pathCommands[comInd] = 0;
                comInd++;
                // Coordinates are truncated to int; pathParams holds x then y for each point, in
                // the same order as the commands.
                clipDp.geo.pathParams[parInd] = (int) myPoly.getX(k);
                parInd++;
                clipDp.geo.pathParams[parInd] = (int) myPoly.getY(k);
                parInd++;
              }

              // Each simple polygon ends with command 3, so its outline is closed before the next
              // subpath begins.
              clipDp.geo.pathSteps[comInd] = 1;
              clipDp.geo.pathCommands[comInd] = 3;
              comInd++;
            }

          }

        } else if ((innerPoly instanceof PolySimple)) {
          PolyBase myPoly = (PolyBase) innerPoly;
          numSubPoint = myPoly.getNumPoints();
          numPoint += numSubPoint;
          for (int k = 0; k < numSubPoint; k++) {
            clipDp.geo.pathSteps[comInd] = 1;
            if (k == 0)
              clipDp.geo.pathCommands[comInd] = 2;
            else
              clipDp.geo.pathCommands[comInd] = 0;
            comInd++;
            clipDp.geo.pathParams[parInd] = (int) myPoly.getX(k);
            parInd++;
            clipDp.geo.pathParams[parInd] = (int) myPoly.getY(k);
            parInd++;
          }
          clipDp.geo.pathSteps[comInd] = 1;
          clipDp.geo.pathCommands[comInd] = 3;
          comInd++;
        }
      }

    }

    // Marks the item as a filled shape of fill type 12 with no outline; the path built above is
    // what the layout receives as the clip shape.
    clipDp.fillProps.fillEnabled = true;
    clipDp.fillProps.fillType = 12;
    clipDp.line.noLine = true;

  }

  /**
   * Put a full window block for clip region to drawitem vector.
   * 
   */
  static void setunClipDP(DrawingProperties unclipDp, MetaFile mf) {

    // The unclip item spans the whole box with fill type 13 and no line, and is sent to mf.cb at
    // once as an empty start/end pair. Callers set fillProps.foregroundColor (and sometimes
    // opacity) beforehand; those values survive because this method writes only other fields.
    unclipDp.setLeft(0);
    unclipDp.setTop(0);
    unclipDp.setRight(mf.boxWidth);
    unclipDp.setBottom(mf.boxHeight);
    unclipDp.geo.geoBottom = mf.boxHeight;
    unclipDp.geo.geoRight = mf.boxWidth;
    unclipDp.shapeType = 0;
    unclipDp.fillProps.fillEnabled = true;
    unclipDp.fillProps.fillType = 13;
    unclipDp.line.noLine = true;
    DrawingItem unclipItem = new DrawingItem(unclipDp);
    mf.cb.drawingItemStart(unclipItem);
    mf.cb.drawingItemEnd();

  }

  /**
   * drawDrawingItem - send a drawing item to layout
   * 
   */
  static void drawDrawingItem(DrawingProperties dProps, MetaFile mf) {
    // A null properties object is ignored, and nothing is emitted for it, not even a clip item.
    if (dProps == null)
      return;
    DrawingItem item = new DrawingItem(dProps);

    // With an active clipping path the shape is bracketed: first a clip item built from that path,
    // then the shape, then a full-box unclip item. Without a clipping path only the shape is
    // emitted.
    if (mf.currentClippingPath != null) {
      DrawingProperties tmpDP = new DrawingProperties();
      setClipDP(tmpDP, mf.currentClippingPath, mf.boxWidth, mf.boxHeight);
      mf.cb.drawingItemStart(new DrawingItem(tmpDP));
      mf.cb.drawingItemEnd();
    }

    mf.cb.drawingItemStart(item);
    mf.cb.drawingItemEnd();

    if (mf.currentClippingPath != null) {
      DrawingProperties unClipDp = new DrawingProperties();
      // Foreground color -1 is set before setunClipDP, which leaves that field alone, so the
      // unclip item carries -1.
      unClipDp.fillProps.foregroundColor = -1;
      setunClipDP(unClipDp, mf);
    }
  }

  /**
   * drawRectangle - draws a rectangle
   * 
   */
  static void drawRectangle(int left, int top, int right, int bottom,
      boolean fill, boolean line, MetaFile mf) {
    if (!mf.outputEnable)
      return;

    logPrintf(debug(1),
        "drawRectangle: initial L=%d, T=%d, R=%d, B=%d\n", left, top,
        right, bottom);
    // clip the rectangle to the current clip rect
    if ((mf.currentContext != null) && (mf.currentContext.clipRectLeftTop != null)
        && (mf.currentContext.clipRectRightBot != null)) {
      // Each edge is pulled inside the current clip rectangle on its own. Example: left 50 against
      // a clip left of 100 becomes 100; if right was 80, the rectangle is now inverted and is
      // dropped further down.
      boolean clippedIt = false;
      if (left < mf.currentContext.clipRectLeftTop.x) {
        left = (int) mf.currentContext.clipRectLeftTop.x;
        clippedIt = true;
      }
      if (right > mf.currentContext.clipRectRightBot.x) {
        right = (int) mf.currentContext.clipRectRightBot.x;
        clippedIt = true;
      }
      if (top < mf.currentContext.clipRectLeftTop.y) {
        top = (int) mf.currentContext.clipRectLeftTop.y;
        clippedIt = true;
      }
      if (bottom > mf.currentContext.clipRectRightBot.y) {
        bottom = (int) mf.currentContext.clipRectRightBot.y;
        clippedIt = true;
      }
      if (clippedIt)
        logPrintf(
            debug(1),
            "drawRectangle: clipped L=%d, T=%d, R=%d, B=%d\n",
            left, top, right, bottom);
    }

    // Shape code 1 goes to setDPforShapes together with the current fill opacity, brush, pen and
    // raster operation, so all styling comes from the MetaFile state.
    DrawingProperties dp = mf.setDPforShapes(left, top, right, bottom,
        1, fill, line,
        mf.fillOpacity, mf.currentBrush, mf.currentPen, mf.currentROP);

    logPrintf(2, ">DrawingItem rectangle [EMF]\n");
    // Only rectangles with left ≤ right and top ≤ bottom reach the layout; a zero-width or
    // zero-height one still passes this test.
    if ((left <= right) && (top <= bottom))
      drawDrawingItem(dp, mf);
    else
      logPrintf(debug(1),
          "rectangle - bad geometry, not sending it to layout\n");

  }

  /**
   * drawEllipse - draw an ellipse
   * 
   */
  static void drawEllipse(int leftRect, int topRect, int rightRect,
      int bottomRect, boolean fill, boolean line, MetaFile mf) {
    if (!mf.outputEnable)
      return;

    // The ellipse uses shape code 3 and, unlike drawRectangle, is not clamped to the clip
    // rectangle; only the clipping-path bracket in drawDrawingItem applies.
    DrawingProperties dp = mf.setDPforShapes(leftRect, topRect,
        rightRect, bottomRect, 3, fill,
        line, mf.fillOpacity, mf.currentBrush, mf.currentPen, mf.currentROP);

    logPrintf(2, ">DrawingItem ellipse [EMF]\n");
    // Inverted bounds are logged and dropped; the log text says rectangle even though this is the
    // ellipse path.
    if ((leftRect <= rightRect) && (topRect <= bottomRect))
      drawDrawingItem(dp, mf);
    else
      logPrintf(debug(1),
          "rectangle - bad geometry, not sending it to layout\n");

  }

  /**
   * drawRoundedRectangle - draws a rectangle with rounded corners
   * 
   */
  static void drawRoundedRectangle(int left, int top, int right,
      int bottom, boolean fill, boolean line, MetaFile mf) {
    if (!mf.outputEnable)
      return;

    // Shape code 2 takes the same styling inputs as drawRectangle, again with no clip-rectangle
    // clamping.
    DrawingProperties dp = mf.setDPforShapes(left, top, right, bottom,
        2, fill, line,
        mf.fillOpacity, mf.currentBrush, mf.currentPen, mf.currentROP);
    logPrintf(2, ">DrawingItem roundedrectangle [EMF]\n");
    if ((left <= right) && (top <= bottom))
      drawDrawingItem(dp, mf);
    else
      logPrintf(debug(1),
          "rounded rectangle - bad geometry, not sending it to layout\n");

  }

  /** drawPieWedge - draw a standalone pie slice */
  static void drawPieWedge(int leftPi, int topPi, int rightPi,
      int bottomPi, int xRad1, int yRad1, int xRad2, int yRad2,
      int fillColor, int edgeColor, boolean fill, MetaFile mf) {
    if (!mf.outputEnable)
      return;
    // arc command, plus close and end path commands when filled
    int cmdct = 1;
    // There are eight parameters: the bounding rectangle's left, top, right and bottom, then the
    // two radial end points. All are in the caller's coordinates because the geometry spans the
    // full box.
    int numParams = 8 /* points */;
    // The close and end commands are added only when filling with a brush whose style is not 1;
    // their step counts stay at the array default of zero.
    if (fill && (mf.currentBrush.getBrushStyle() != 1))
      cmdct += 2;

    DrawingProperties new_dp = new DrawingProperties();
    new_dp.setLeft(0);
    new_dp.setTop(0);
    new_dp.setRight(mf.boxWidth);
    new_dp.setBottom(mf.boxHeight);
    new_dp.shapeType = 0;
    GeometryProperties geo = new_dp.geo;
    geo.pathCommands = new short[cmdct];
    geo.nPathCommands = cmdct;
    geo.pathSteps = new short[cmdct];
    geo.pathParams = new int[numParams];
    geo.nPathParams = numParams;
    geo.geoRight = mf.boxWidth;
    geo.geoBottom = mf.boxHeight;

    int commandI = 0;
    int paramI = 0;

    geo.pathParams[paramI++] = leftPi;
    geo.pathParams[paramI++] = topPi;
    geo.pathParams[paramI++] = rightPi;
    geo.pathParams[paramI++] = bottomPi;
    geo.pathParams[paramI++] = xRad1;
    geo.pathParams[paramI++] = yRad1;
    geo.pathParams[paramI++] = xRad2;
    geo.pathParams[paramI++] = yRad2;

    // The whole wedge is a single command 24 that consumes all eight parameters.
    geo.pathCommands[0] = 24; // draw it counterclockwise
    geo.pathSteps[0] = 1;
    commandI++;

    if (fill && (mf.currentBrush.getBrushStyle() != 1)) {
      new_dp.fillProps.foregroundColor = fillColor;
      new_dp.fillProps.foregroundOpacity = mf.fillOpacity;
      new_dp.fillProps.setFillEnabled(true);
      geo.pathCommands[commandI++] = 3;
      geo.pathCommands[commandI++] = 4;
    } else
      new_dp.fillProps.setFillEnabled(false);

    // Pen style 5 suppresses the outline; otherwise edgeColor becomes the line color.
    if (mf.currentPen.penStyle == 5)
      new_dp.line.noLine = true;
    else {
      new_dp.line.noLine = false;
      new_dp.line.lineColor = edgeColor;
    }

    drawDrawingItem(new_dp, mf); // send layout our drawing item representing the arc

  }

  /** drawPie - draw a standalone pie slice */
  static void drawPie(int rectL, int rectT, int rectR, int rectB,
      int xRad1, int yRad1, int xRad2, int yRad2, int fillColor,
      int edgeColor, boolean fill, MetaFile mf) {

    if (!mf.outputEnable)
      return;

    // Two base commands are needed, a move to the centre and the arc, with ten parameters: two for
    // the move and eight for the arc. Filling adds a close and an end.
    int cmdct = 2;
    int numParams = 10 /* points, plus LTRB outer rect for arc */;
    if (fill && (mf.currentBrush.getBrushStyle() != 1))
      cmdct += 2;

    DrawingProperties new_dp = new DrawingProperties();
    // Unlike drawPieWedge, the item is placed at the pie rectangle and the geometry is local to
    // it, so every parameter below is an offset from (rectL, rectT). Example: a rect from 100,200
    // to 300,400 gives a 200×200 local box.
    new_dp.setLeft(rectL);
    new_dp.setTop(rectT);
    new_dp.setRight(rectR);
    new_dp.setBottom(rectB);
    new_dp.shapeType = 0;
    GeometryProperties geo = new_dp.geo;
    geo.pathCommands = new short[cmdct];
    geo.nPathCommands = cmdct;
    geo.pathSteps = new short[cmdct];
    geo.pathParams = new int[numParams];
    geo.nPathParams = numParams;
    geo.geoLeft = 0;
    geo.geoTop = 0;
    geo.geoRight = (rectR - rectL);
    geo.geoBottom = (rectB - rectT);

    // Each ++commandI both advances the cursor and indexes pathCommands, and pathSteps is then
    // written at that same index.
    int commandI = -1; // must pre-increment!!  see next line
    int paramI = 0;
    short pathCommands[] = geo.pathCommands;
    pathCommands[++commandI] = 2;
    geo.pathSteps[commandI] = 1;
    // The move goes to the centre of the local box; in the 200×200 example that is (100,100).
    geo.pathParams[paramI++] = geo.geoRight / 2; // CX; // parms for drawn line (MoveTo)
    geo.pathParams[paramI++] = geo.geoBottom / 2; // CY;
    // Command 23 reads eight parameters: the local bounding box corners, then the two radial end
    // points.
    pathCommands[++commandI] = 23;
    geo.pathSteps[commandI] = 1;
    geo.pathParams[paramI++] = 0; // params for arc, translated as arcinscribed bounding box UL
    geo.pathParams[paramI++] = 0; // as above
    geo.pathParams[paramI++] = rectR - rectL; // bottom rt
    geo.pathParams[paramI++] = rectB - rectT;
    // Radial end points are shifted into local space; with rectL 100, an xRad1 of 300 becomes 200.
    geo.pathParams[paramI++] = xRad1 - rectL; // vector end points for PI line segment
    geo.pathParams[paramI++] = yRad1 - rectT;
    geo.pathParams[paramI++] = xRad2 - rectL;
    geo.pathParams[paramI++] = yRad2 - rectT;

    if (fill && (mf.currentBrush.getBrushStyle() != 1)) {
      new_dp.fillProps.foregroundColor = fillColor;
      new_dp.fillProps.foregroundOpacity = mf.fillOpacity;
      new_dp.fillProps.setFillEnabled(true);
      pathCommands[++commandI] = 3;
      pathCommands[++commandI] = 4;
    } else
      new_dp.fillProps.setFillEnabled(false);

    if (mf.currentPen.penStyle == 5)
      new_dp.line.noLine = true;
    else {
      new_dp.line.noLine = false;
      new_dp.line.lineColor = edgeColor;
    }

    drawDrawingItem(new_dp, mf); // pass to layout
  }

  /**
   * Reads a poly-polygon record starting at p: numPolys point counts (4 bytes each for EMF, 2 for
   * WMF), followed by all point lists. Each point is either two signed 16-bit values or two 32-bit
   * values. The points either feed the path being recorded or become one shape with several
   * subpaths, and the method returns the stream offset reached.
   */
  public static int drawPolyPoly(WBFStream s_meta, int p, int numPolys, int totalNumPoints, boolean useData16, boolean isEMF, boolean fill, MetaFile mf) {

    int dataSz = 4; // sizeof(int), because EMF is n as first param to each poly, while WMF uses short
    if (!isEMF)
      dataSz = 2; // sizeof(short)

    int p2 = p; // variable for adding to mPointer
    // p2 walks the count table and p3 walks the point data; for example, an EMF record with 3
    // polygons has its first point 12 bytes after p.
    int p3 = p2 + (dataSz * numPolys); // pointer to first pointlist
    int numPoints = 0;

    // While output is disabled, EMF points are still read and passed through boxX/boxY, stepping
    // over the point data. The WMF branch reads nothing and returns the offset of the first point
    // list.
    if (!mf.outputEnable) {
      if (isEMF) {
        for (int i = 0; i < totalNumPoints; i++) {
          if (useData16) {
            mf.boxX(mf.signMe(s_meta.getShort(p3)));
            mf.boxY(mf.signMe(s_meta.getShort(p3 + 2)));
            p3 += 4;
          } else {
            mf.boxX(s_meta.getInt(p3));
            mf.boxY(s_meta.getInt(p3 + 4));
            p3 += 8;
          }
        }
      }
      return p3;
    } else {

      // An empty record returns before anything is allocated or emitted.
      if (totalNumPoints == 0) {
        return p3;
      }

      // Bounds totalNumPoints so that 2 * totalNumPoints and totalNumPoints + 2 still fit in an
      // int when the arrays are sized below; a negative count is rejected here as well.
      if ((totalNumPoints < 0) || (totalNumPoints > (Integer.MAX_VALUE - 2) / 2)) {
        throw new ConversionException("Invalid point count!");
      }

      // While a path is being recorded, points go into mf.path instead: command 2 for the first
      // point of each polygon and 0 for the rest. No item is emitted.
      if ((mf.path != null) && mf.pathInProgress) {
        p2 = p;
        for (int j = 0; j < numPolys; j++) {
          if (isEMF) {
            numPoints = s_meta.getInt(p2);
          } else {
            numPoints = s_meta.getShort(p2);
          }
          // A zero count stops reading and returns the offset of the current point list, so any
          // later polygons in the record are skipped.
          if (numPoints == 0) {
            return p3;
          }
          int k = p3;
          for (int i = 0; i < numPoints; i++) {
            int x, y;
            if (useData16) {
              x = mf.boxX(mf.signMe(s_meta.getShort(k)));
              y = mf.boxY(mf.signMe(s_meta.getShort(k + 2)));
              k += 4;
            } else {
              x = mf.boxX(s_meta.getInt(k));
              y = mf.boxY(s_meta.getInt(k + 4));
              k += 8;
            }
            int params[] = { x, y };
            if (i == 0)
              mf.path.addToPath(params, (short) 2);
            else
              mf.path.addToPath(params, (short) 0);
          }
          p2 += dataSz;
          p3 = k;
        }
        return p3;
      }

      DrawingProperties new_dp = new DrawingProperties();

      int commandI = 0, paramI = 0;
      // One command per point, plus close and end when filling.
      int cmdct = totalNumPoints;

      if (fill && (mf.currentBrush.getBrushStyle() != 1)) {
        cmdct += 2;
      }

      new_dp.setLeft(0);
      new_dp.setTop(0);
      new_dp.setRight(mf.boxWidth);
      new_dp.setBottom(mf.boxHeight);
      new_dp.shapeType = 0;
      new_dp.line.noLine = false;

      // The outline color comes from the current pen; setLineStyle further down fills in the
      // remaining line attributes.
      new_dp.line.lineColor = mf.currentPen.penColor;

      GeometryProperties geo = new_dp.geo;
      geo.pathCommands = new short[cmdct];
      geo.nPathCommands = cmdct;

      geo.pathSteps = new short[cmdct];

      geo.pathParams = new int[2 * totalNumPoints];
      geo.nPathParams = 2 * totalNumPoints;

      geo.geoRight = mf.boxWidth;
      geo.geoBottom = mf.boxHeight;

      for (int j = 0; j < numPolys; j++) {
        if (isEMF) {
          numPoints = s_meta.getInt(p2);
        } else {
          numPoints = s_meta.getShort(p2);
        }

        if (numPoints == 0) {
          return p3;
        }

        // commandI equals the number of points written so far, so this check keeps the arrays from
        // overflowing. Example: with a total of 7 and a first polygon of 4, a second polygon
        // claiming 5 points throws, because only 3 slots remain.
        if ((numPoints < 0) || (numPoints > totalNumPoints - commandI)) {
          throw new ConversionException("Polygon point count exceeds total point count!");
        }

        int k = p3;

        for (int i = 0; i < numPoints; i++) {
          int x, y;
          if (useData16) {
            x = mf.boxX(mf.signMe(s_meta.getShort(k)));
            y = mf.boxY(mf.signMe(s_meta.getShort(k + 2)));
            k += 4;
          } else {
            x = mf.boxX(s_meta.getInt(k));
            y = mf.boxY(s_meta.getInt(k + 4));
            k += 8;
          }
          if (i == 0) {
            geo.pathCommands[commandI] = 2;
            logPrintf(debug(1), "Move to %d/%d\n", x, y);
          } else {
            geo.pathCommands[commandI] = 0;
            logPrintf(debug(1), "Line to %d/%d\n", x, y);
          }

          geo.pathSteps[commandI] = 1;
          commandI++;
          geo.pathParams[paramI++] = x;
          geo.pathParams[paramI++] = y;
        }
        p2 += dataSz;
        // The point pointer advances by the bytes just read: 4 per point for 16-bit data, 8 for
        // 32-bit.
        if (useData16) {
          p3 += (numPoints * 4);
        } else {
          p3 += (numPoints * 8);
        }
      }

      // Filling uses the brush color, the fill opacity and the context's polygon fill mode; the
      // close and end commands take the two extra slots reserved above.
      if (fill && (mf.currentBrush.getBrushStyle() != 1)) {
        new_dp.fillProps.foregroundColor = mf.currentBrush.getBrushColor();
        new_dp.fillProps.foregroundOpacity = mf.fillOpacity;
        new_dp.fillProps.fillMode = mf.currentContext.polyFillMode;
        new_dp.fillProps.setFillEnabled(true);
        new_dp.geo.pathCommands[commandI++] = 3;
        new_dp.geo.pathCommands[commandI++] = 4;
        logPrintf(debug(1), "Close\n");
        // A pattern brush switches to fill type 1, uses the pen color as foreground, and attaches
        // the pattern bytes as image data sized by the brush's source height and width.
        if (mf.currentBrush.patternBuf != null) {
          new_dp.fillProps.fillType = 1;

          new_dp.fillProps.foregroundColor = mf.currentPen.penColor;
          MetaFile.setImageProperties(new_dp, mf.currentBrush.getSrcH(), mf.currentBrush.getSrcW(), mf.currentBrush.patternBuf.length, mf.currentBrush.patternBuf);
        }

        // Brush style 2 overrides the fill type with 10 and carries the brush hatch; because this
        // check comes after the pattern one, it wins when both apply.
        if (mf.currentBrush.getBrushStyle() == 2) {
          new_dp.fillProps.fillType = 10;
          new_dp.fillProps.metaHatchType = mf.currentBrush.brushHatch;
        }

        logPrintf(debug(1), "drawPolyPoly filltype=%d, color=0x%x\n", new_dp.fillProps.fillType, new_dp.fillProps.foregroundColor);

      } else
        new_dp.fillProps.setFillEnabled(false);

      // Line attributes come from the current pen, and the raster operation is taken from
      // mf.currentROP through copy().
      mf.currentPen.setLineStyle(new_dp.line);
      new_dp.ropCode = mf.currentROP.copy();
      drawDrawingItem(new_dp, mf);

    }
    return p3;
  }

  /**
   * Reads numPoints points at p for a poly-Bézier record. When startsWithMove is set, the first
   * point is a move target and the remaining points come in groups of three, one group per cubic
   * segment. The result is either appended to the given path or emitted as one open, unfilled
   * curve item.
   */
  static void drawPolyBezierCurve(WBFStream s_meta, int p, int numPoints, boolean useData16, int edgeColor, boolean isEMF, boolean startsWithMove, PSPath path, boolean pathInProgress,
      MetaFile mf) {

    int nump = numPoints;
    // Same skipping as in drawPolyPoly: EMF points pass through boxX/boxY while nothing is drawn.
    if (!mf.outputEnable) {
      if (isEMF) {
        for (int i = 0; i < numPoints; i++) {
          if (useData16) {
            mf.boxX(mf.signMe(s_meta.getShort(p)));
            mf.boxY(mf.signMe(s_meta.getShort(p + 2)));
            p += 4;
          } else {
            mf.boxX(s_meta.getInt(p));
            mf.boxY(s_meta.getInt(p + 4));
            p += 8;
          }
        }
      }
      return;
    } else {

      if (numPoints == 0) {
        return;
      }

      // Keeps numPoints * 2, which sizes pathParams below, inside int range.
      if ((numPoints < 0) || (numPoints > Integer.MAX_VALUE / 2)) {
        throw new ConversionException("Invalid point count!");
      }

      // Recording mode uses the path and flag passed in as arguments, not mf.path and
      // mf.pathInProgress.
      if ((path != null) && pathInProgress) {

        if (startsWithMove) {
          int x;
          int y;
          if (useData16) {
            x = mf.boxX(mf.signMe(s_meta.getShort(p)));
            y = mf.boxY(mf.signMe(s_meta.getShort(p + 2)));
            p += 4;
          } else {
            x = mf.boxX(s_meta.getInt(p));
            y = mf.boxY(s_meta.getInt(p + 4));
            p += 8;
          }
          int params[] = { x, y };
          path.addToPath(params, (short) 2);
          // The move used up one point, so only the remaining points are grouped into curves.
          nump = nump - 1;
        }

        // Each iteration reads three points and appends one curve command 1 with six parameters.
        // Points left over when the count is not a multiple of three are not read. Example: 7
        // points with a move give one move and two curves.
        for (int i = 0; i < (nump / 3); i++) {

          int x1, y1, x2, y2, x3, y3;

          if (useData16) {
            x1 = mf.boxX(mf.signMe(s_meta.getShort(p)));
            y1 = mf.boxY(mf.signMe(s_meta.getShort(p + 2)));
            x2 = mf.boxX(mf.signMe(s_meta.getShort(p + 4)));
            y2 = mf.boxY(mf.signMe(s_meta.getShort(p + 6)));
            x3 = mf.boxX(mf.signMe(s_meta.getShort(p + 8)));
            y3 = mf.boxY(mf.signMe(s_meta.getShort(p + 10)));
            p += 12;
          } else {
            x1 = mf.boxX(s_meta.getInt(p));
            y1 = mf.boxY(s_meta.getInt(p + 4));
            x2 = mf.boxX(s_meta.getInt(p + 8));
            y2 = mf.boxY(s_meta.getInt(p + 12));
            x3 = mf.boxX(s_meta.getInt(p + 16));
            y3 = mf.boxY(s_meta.getInt(p + 20));
            p += 24;
          }
          int params[] = { x1, y1, x2, y2, x3, y3 };

          path.addToPath(params, (short) 1);
        }
        return;
      }

      DrawingProperties new_dp = new DrawingProperties();
      new_dp.setLeft(0);
      new_dp.setTop(0);
      new_dp.setRight(mf.boxWidth);
      new_dp.setBottom(mf.boxHeight);
      new_dp.shapeType = 0;
      new_dp.line.noLine = false;
      new_dp.line.lineColor = edgeColor;
      GeometryProperties geo = new_dp.geo;
      // The direct path uses at most two commands: an optional move, then a single curve command
      // whose step count says how many three-point segments follow.
      if (startsWithMove == false)
        geo.nPathCommands = 1;
      else
        geo.nPathCommands = 2; // move to first point, then curves
      geo.nPathParams = numPoints * 2;
      geo.pathParams = new int[geo.nPathParams];
      geo.pathCommands = new short[geo.nPathCommands];
      geo.pathSteps = new short[geo.nPathCommands];

      geo.geoRight = mf.boxWidth;
      geo.geoBottom = mf.boxHeight;

      int commandI = 0, paramI = 0;
      nump = numPoints;
      for (int i = 0; i < numPoints; i++) {
        int x, y;
        if (useData16) {
          x = mf.boxX(mf.signMe(s_meta.getShort(p)));
          y = mf.boxY(mf.signMe(s_meta.getShort(p + 2)));
          p += 4;
        } else {
          x = mf.boxX(s_meta.getInt(p));
          y = mf.boxY(s_meta.getInt(p + 4));
          p += 8;
        }

        // Commands are written only at the first point, but every point, including the move
        // target, adds its x/y to pathParams. Example: 7 points with a move give command 2 (step
        // 1), then command 1 with step (7-1)/3 = 2, and 14 parameters.
        if (i == 0) {
          if (startsWithMove == true) {
            geo.pathCommands[commandI] = 2;
            geo.pathSteps[commandI] = 1;
            commandI++;
            nump--; // adjust for current pnt already covered in move
          }
          geo.pathCommands[commandI] = 1;
          geo.pathSteps[commandI] = (short) (nump / 3); // for subsequent pnt sets of bezier curve
          commandI++;
        }
        geo.pathParams[paramI++] = x;
        geo.pathParams[paramI++] = y;
      }
      // Curves are never filled here; pen style 5 still removes the outline, and the line width
      // comes from the current pen.
      new_dp.fillProps.setFillEnabled(false);

      if (mf.currentPen.penStyle == 5)
        new_dp.line.noLine = true;

      new_dp.line.lineWidth = mf.currentPen.penWidth;

      drawDrawingItem(new_dp, mf);
    }
  }

  /**
   * drawTextBox - draws a text box
   * 
   */
  static void drawTextBoxEmfp(int x, int y, String data, Coords clipLeftTop, Coords clipRightBot, boolean fill, int r1, int r2, int r3, int r4, int textColor, MetaFile mf,
      ContentBuffer cb) {
    if (!mf.outputEnable)
      return;

    // The clip item for the clipping path goes out before any text is measured; every later exit,
    // including the early return for fully clipped text, emits an unclip when that path is set.
    DrawingProperties clipDp = new DrawingProperties();
    if (mf.currentClippingPath != null) {
      setClipDP(clipDp, mf.currentClippingPath, mf.boxWidth, mf.boxHeight);
      cb.drawingItemStart(new DrawingItem(clipDp));
      cb.drawingItemEnd();
    }

    TextProperties textProps = new TextProperties(cb.dl);
    // The current device context's font supplies the text properties. A missing font name is
    // replaced with "Arial" on that shared font object itself, so the default stays in place for
    // later text.
    Font localFont = mf.currentContext.font;
    textProps.doc = cb.dl;
    if (localFont.fontName == null)
      localFont.fontName = "Arial";
    textProps.setRequestedTargetFontName(localFont.fontName);
    // The absolute value of the font size is used, so negative sizes count by magnitude; the color
    // keeps only its low 24 bits.
    textProps.halfPoints = (int) Math.abs(localFont.textSize);
    textProps.rgb = textColor & 0xFFFFFF;
    textProps.bold = localFont.bold;
    textProps.italic = localFont.italic;
    textProps.strikeThrough = localFont.strikeOut;
    textProps.glyphIndString = mf.glyphIndString;

    if (localFont.underline)
      textProps.underline = 1;
    cb.setFont(textProps);

    DrawingProperties dp = new DrawingProperties();
    // Shape type 1 is used with no line, a fill only when requested, and the document grid and the
    // SBDB adjustment rules switched off.
    dp.shapeType = 1;
    dp.enableTextOverflow = true;
    dp.line.noLine = true;
    dp.fillProps.setFillEnabled(false);
    dp.setUseDocumnetGrid( false );
    dp.setUseSBDBAdjustRules( false );

    // A filled box uses the context's background color with the current fill opacity.
    if (fill) {
      dp.fillProps.foregroundColor = mf.currentContext.backgroundColor;
      dp.fillProps.foregroundOpacity = mf.fillOpacity;
      dp.fillProps.setFillEnabled(true);
    }

    setFont(textProps, cb);
    // The width and height of the whole string in the chosen font size the box before alignment.
    int textw = ZMath.round(textProps.textWidth(data, false));
    int texth = ZMath.round(textProps.height());

    double m11 = mf.currentContext.getxForm().m11;
    double m12 = mf.currentContext.getxForm().m12;
    double m21 = mf.currentContext.getxForm().m21;
    double m22 = mf.currentContext.getxForm().m22;
    boolean fixed = false;
    double EPS = 1.0E-8;
    logPrintf(debug(1), "xForm=%s\n", mf.currentContext.getxForm().toString());
    // Tests for the transform with m11 = m22 = 0, m12 = -1 and m21 = 1, each within 1e-8. In that
    // case the position is rebuilt from r1 and r4, scaled from frame device units to box units,
    // and 90 is added to the font orientation. Example: r1 = 100, boxWidth 2000 and frameWidthDev
    // 1000 give x = 200.
    if (Math.abs(m11) < EPS && Math.abs(m22) < EPS //
        && Math.abs(m12 + 1.0) < EPS && Math.abs(m21 - 1.0) < EPS) {
      fixed = true;
      x = (int)(r1 * mf.boxWidth  / mf.frameWidthDev );
      y = (int)(r4 * mf.boxHeight / mf.frameHeightDev );
    }

    // A non-zero rotation is stored as 360 - rot in the upper 16 bits; for example, rot 90 becomes
    // 270 << 16.
    int rot = fixed ? localFont.orientation + 90 : localFont.orientation;
    if (rot != 0)
      dp.setRotation((360 - rot) << 16);

    dp.wrapText = false;
    dp.setLeft(x);
    // Rotated text gets a 1×1 box anchored at (x, y); alignment for it is expressed through
    // textAlignShiftX/Y rather than by moving the box edges.
    if (rot == 0)
      dp.setRight(x + textw);
    else
      dp.setRight(x + 1);
    dp.setTop(y);
    if (rot == 0)
      dp.setBottom(y + texth);
    else
      dp.setBottom(y + 1);

    // textAlignMode is XORed with 1 before masking: mode 2 gives 3 & 6 = 2 (this case), and mode 6
    // gives 7 & 6 = 6 (the centring case below).
    if (((mf.textAlignMode ^ 1) & 6) == 2) { // right aligned
      if (rot == 0) {
        dp.setRight(x);
        dp.setLeft(x - textw);
      } else if (!fixed) {
        // For rotated text not under the fixed transform, the anchor moves back along the text
        // direction by the full width; at rot 90 the shift is (0, textw).
        dp.textAlignShiftX = -textw * Math.cos(Math.toRadians(-rot));
        dp.textAlignShiftY = -textw * Math.sin(Math.toRadians(-rot));
      }
    }

    if (((mf.textAlignMode ^ 1) & 6) == 6) { // this usually matches the horizontal center - but vertical is still not centered
      if (rot == 0) {
        int med = (dp.getLeft() + dp.getRight()) / 2;
        int left = ZMath.round(med - textw / 2.0);
        dp.setLeft(left);
        dp.setRight(ZMath.round(med + textw / 2.0));
      } else if (!fixed) {
        dp.textAlignShiftX = -textw * Math.cos(Math.toRadians(-rot)) / 2.0;
        dp.textAlignShiftY = -textw * Math.sin(Math.toRadians(-rot)) / 2.0;
      }
    }

    // This case matches when (mode ^ 1) & 0x18 is 8, for example mode 8, and the box then ends at
    // y; a result of 24 selects baseline alignment below.
    if (((mf.textAlignMode ^ 1) & 0x18) == 8) { // bottom aligned
      if (rot == 0) {
        dp.setBottom(y);
        dp.setTop(y - texth);
      } else if (!fixed) {
        dp.textAlignShiftX = -texth * Math.sin(Math.toRadians(rot));
        dp.textAlignShiftY = -texth * Math.cos(Math.toRadians(rot));
      }
    }

    if (((mf.textAlignMode ^ 1) & 0x18) == 24) { // baseline aligned
      // The ascender is divided by the group's y scale when one is set, and the box top sits that
      // far above y. Example: an ascender of 200 with y scale 2.0 puts the top 100 above y.
      int asc = ZMath.round(textProps.getMaxAscender(true));
      if (mf.groupScaleFactor != null && mf.groupScaleFactor.y != 0.0)
          asc = (int)(asc / mf.groupScaleFactor.y);
      int top = y - asc;
      if (rot == 0) {
        dp.setTop(top);
        dp.setBottom(top + texth);
      } else if (!fixed && mf.groupScaleFactor != null) {
        if ((mf.emfGroupRot == 90)) {
          dp.textAlignShiftX = mf.invboxX(asc * Math.cos(Math.toRadians(-rot)), mf.groupScaleFactor.x);
          dp.textAlignShiftY = mf.invboxY(asc * Math.sin(Math.toRadians(-rot)), mf.groupScaleFactor.y);
        } else {
          dp.textAlignShiftX = -mf.invboxX(asc * Math.sin(Math.toRadians(rot)), mf.groupScaleFactor.x);
          dp.textAlignShiftY = -mf.invboxY(asc * Math.cos(Math.toRadians(rot)), mf.groupScaleFactor.y);
        }
      }
    }

    logPrintf(debug(1), "text='%s'", data);
    logPrintf(debug(1), " align=%d x=%d,y=%d rot=%d\n", mf.textAlignMode, x, y, localFont.orientation);
    logPrintf(debug(1), "  textAlignShift=(%f,%f)\n", dp.textAlignShiftX, dp.textAlignShiftY);

    // An empty string with a fill still needs a box, so the r1..r4 rectangle from the record
    // replaces the measured one.
    if ((textw == 0) && fill) {
      dp.setLeft(r1);
      dp.setTop(r2);
      dp.setRight(r3);
      dp.setBottom(r4);
    }

    if (clipLeftTop != null) {

      // Unrotated text that has any negative edge and lies wholly outside the clip rectangle is
      // dropped: an unclip is emitted when a clipping path is set, and the method returns. This
      // code reads clipRightBot whenever clipLeftTop is non-null.
      if ((rot == 0) && ((dp.getLeft() < 0) || (dp.getRight() < 0) || (dp.getTop() < 0) || (dp.getBottom() < 0))
          && ((dp.getLeft() + (dp.getRight() - dp.getLeft()) < clipLeftTop.x) || (dp.getLeft() > clipLeftTop.x + (clipRightBot.x - clipLeftTop.x))
              || (dp.getTop() + (dp.getBottom() - dp.getTop()) < clipLeftTop.y) || (dp.getTop() > clipLeftTop.y + (clipRightBot.y - clipLeftTop.y)))) {

        DrawingProperties unClipDp = new DrawingProperties();
        unClipDp.fillProps.foregroundColor = -1;
        if (mf.currentClippingPath != null)
          setunClipDP(unClipDp, mf);
        return;
      }

      // Each clamp pulls an edge into the clip rectangle and turns off text overflow; the top is
      // raised only when both it and the clip top are positive.
      if ((dp.getTop() > 0) && (clipLeftTop.y > 0) && (dp.getTop() < clipLeftTop.y)) {
        dp.setTop((int) clipLeftTop.y);
        dp.enableTextOverflow = false;
      }
      if (dp.getTop() > clipRightBot.y) {
        dp.setTop((int) clipRightBot.y);
        dp.enableTextOverflow = false;
      }
      if (dp.getLeft() < clipLeftTop.x) {
        dp.setLeft((int) clipLeftTop.x);
        dp.enableTextOverflow = false;
      }
      if (dp.getLeft() > clipRightBot.x) {
        dp.setLeft((int) clipRightBot.x);
        dp.enableTextOverflow = false;
      }
      // After top and left may have moved, right and bottom are rebuilt from the measured text
      // size and then clamped to the clip rectangle's right and bottom.
      dp.setRight( ZMath.round( dp.getLeft() + textProps.textWidth(data, false)));
      dp.setBottom( ZMath.round( dp.getTop() + textProps.height()) );

      if (dp.getBottom() > clipRightBot.y) {
        dp.setBottom((int) clipRightBot.y);
        dp.enableTextOverflow = false;
      }
      if (dp.getRight() > clipRightBot.x) {
        dp.setRight((int) clipRightBot.x);
        dp.enableTextOverflow = false;
      }
    }

    // Zeroing the inner margins keeps the text flush with the box edges computed above.
    dp.dxTextLeft = dp.dxTextRight = dp.dyTextTop = dp.dyTextBottom = 0;

    DrawingItem item = new DrawingItem(dp);
    logPrintf(2, ">DrawingItem textbox [EMF]\n");
    cb.drawingItemStart(item);
    // The item, paragraph and text are emitted in nested start/end order; shiftIndent only changes
    // log indentation.
    shiftIndent(2, 4);
    ParagraphProperties pp = new ParagraphProperties();
    pp.variableLineHeight = true;
    logPrintf(2, ">Para [EMF]\n");
    cb.paragraphStart(pp);
    shiftIndent(2, 4);
    logPrintf(2, "[%s]\n", data);
    // Without per-character spacing, the string goes out as one run. With it, each character
    // becomes its own run whose space-after is the scaled recorded advance minus the glyph's
    // width; for example, an advance of 300 and a glyph width of 240 give 60.
    if (localFont.charSpacing == null)
      cb.processText(data, textProps);
    else {
      for (int i = 0; i < data.length(); i++) {
        char c[] = new char[1];
        c[0] = data.charAt(i);
        double charWidth = textProps.glyphWidthTwips(c[0]);
        String str = new String(c);
        // The group's x scale multiplies the recorded advance; without a group scale factor it is
        // 1.0.
        double scale = mf.groupScaleFactor != null?mf.groupScaleFactor.x:1.0;
        textProps.setParsedSpaceAfter((int)( scale * mf.scaleCharWidth( localFont.charSpacing[i], rot ) - charWidth ));
        cb.processText(str, textProps);
      }
    }
    shiftIndent(2, -4);
    cb.paragraphEnd();
    shiftIndent(2, -4);
    cb.drawingItemEnd();

    DrawingProperties unClipDp = new DrawingProperties();
    // For non-empty text the unclip item carries the text color and opacity -1; empty text keeps
    // the defaults.
    if (data.length() > 0) {
      unClipDp.fillProps.foregroundColor = textProps.rgb;
      unClipDp.fillProps.foregroundOpacity = -1;
    }
    if (mf.currentClippingPath != null)
      setunClipDP(unClipDp, mf);
  }

  /**
   * drawBitMap - draws a bitmap
   */
  static void drawBitMap(int srcH, int srcW,
                         int destHeight, int destWidth, int x, int y, RecolorProperties recolor,
                         boolean hasAlpha, int type, int sz, int p, MetaFile mf, ContentBuffer cb, byte[] buf, IImageDataReader dataReader) {
    if (!mf.outputEnable)
      return;

    // Shape type 75 holds the image; its box is the destination rectangle at (x, y), with no line
    // and no fill.
    DrawingProperties dp = new DrawingProperties();
    dp.shapeType = 75;
    dp.enableTextOverflow = true;
    dp.line.noLine = true;
    dp.fillProps.setFillEnabled(false);

    dp.setLeft(x);
    dp.setRight(dp.getLeft() + destWidth);
    dp.setTop(y);
    dp.setBottom(dp.getTop() + destHeight);

    // clip to the current clip rect; skip the image if nothing is left
    if ((mf.currentContext != null) && (mf.currentContext.clipRectLeftTop != null) && (mf.currentContext.clipRectRightBot != null)) {
      // A clip edge is applied only when it is positive, so a clip edge at 0 or below never moves
      // the image. Example: an image right edge of 500 with a clip right of 300 becomes 300.
      if( dp.getLeft() < mf.currentContext.clipRectLeftTop.x && mf.currentContext.clipRectLeftTop.x > 0)
          dp.setLeft( (int) mf.currentContext.clipRectLeftTop.x );
      if( dp.getRight() > mf.currentContext.clipRectRightBot.x && mf.currentContext.clipRectRightBot.x > 0)
          dp.setRight( (int) mf.currentContext.clipRectRightBot.x );
      if( dp.getTop() < mf.currentContext.clipRectLeftTop.y && mf.currentContext.clipRectLeftTop.y > 0)
          dp.setTop( (int) mf.currentContext.clipRectLeftTop.y );
      if( dp.getBottom() > mf.currentContext.clipRectRightBot.y && mf.currentContext.clipRectRightBot.y > 0)
          dp.setBottom( (int) mf.currentContext.clipRectRightBot.y );
      // Inverted bounds after clamping mean the image and the clip rectangle do not meet; the
      // method returns before emitting anything, so no clip item is left open.
      if( dp.getRight() < dp.getLeft() || dp.getBottom() < dp.getTop() )
          // clip rect does not intersect image rect
          return;
    }

    // The clip item uses the clipping path when one is set, otherwise mf.clipPoly, so at most one
    // of them brackets the image on the way in.
    DrawingProperties clipDp = new DrawingProperties();
    if (mf.currentClippingPath != null) {
      setClipDP( clipDp, mf.currentClippingPath, mf.boxWidth, mf.boxHeight );
      cb.drawingItemStart( new DrawingItem( clipDp ) );
      cb.drawingItemEnd();
    } else if (mf.clipPoly != null) {
      setClipDP( clipDp, mf.clipPoly, mf.boxWidth, mf.boxHeight );
      cb.drawingItemStart( new DrawingItem( clipDp ) );
      cb.drawingItemEnd();
    }

    // Recolor settings and the raster operation reach the item through copy(); recolor must be
    // non-null because copy() is called on it directly.
    dp.recolor = recolor.copy();
    dp.ropCode = mf.currentROP.copy();

    // The image properties wrap the item's drawing properties, and a supplied buf becomes the
    // image data.
    ImageProperties iProps = new ImageProperties(dp);
    if (buf != null)
        iProps.data = buf;
    // check for xml case with bitmap extraction enabled
    if (ApplicationInfo.isXml && mf.emfBitMap){
      // Decoding is deferred in this case. The reader, stream offset p, brush, a
      // MetaDeviceContext.copy of the context and the ROP are stored, and inline data is dropped
      // whenever a reader is supplied.
      iProps.dataReader = dataReader;
      if (dataReader != null){
        iProps.data = null;
      }
      iProps.parseEmfBitMap = true;
      iProps.emf_p = p;
      iProps.emf_currentBrush = mf.currentBrush;
      if (mf.currentContext != null)
        iProps.emf_currentContext = MetaDeviceContext.copy( mf.currentContext );
      iProps.emf_currentROP = mf.currentROP;
      buf = null;
    }
    // The source pixel size goes to doImage and the destination size to Height/Width; three
    // channels and the metafile DIB format are the defaults.
    iProps.doImage.height = srcH;
    iProps.doImage.width = srcW;
    iProps.Height = destHeight; iProps.Width = destWidth;
    iProps.doImage.channels = 3;
    iProps.outputImageType = IImageProperties.IMAGE_FORMAT_MetafileDIB;
    // hasAlpha switches to the alpha DIB format and marks the image as carrying alpha.
    if (hasAlpha) {
      iProps.outputImageType = IImageProperties.IMAGE_FORMAT_MetafileAlphaDIB;
      iProps.hasAlpha = true;
    }
    dp.iProps = iProps;
    DrawingItem item = new DrawingItem(dp);

    logPrintf(2, ">Shape [Blip.convert()] type=%d ", dp.shapeType );
    logPrintf(2, "LTRB=%d/%d/%d/%d\n", dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom());

    cb.drawingItemStart(item);
    cb.drawingItemEnd();

    // Each of the clipping path and mf.clipPoly that is set produces its own unclip item, both
    // with foreground color -1.
    DrawingProperties unClipDp = new DrawingProperties();
    unClipDp.fillProps.foregroundColor = -1;
    if (mf.currentClippingPath != null)
        setunClipDP(unClipDp, mf);
    if (mf.clipPoly != null)
        setunClipDP(unClipDp, mf);

  }

  /**
   * Builds a text box the same way as drawTextBoxEmfp, adding right-to-left support and an isEmf
   * flag that changes per-character spacing. Clipping is lighter: only a top edge below the clip
   * bottom is handled.
   */
  static void drawTextBox(int x, int y, String data, Coords clipLeftTop, Coords clipRightBot, boolean fill,
      int r1, int r2, int r3, int r4, boolean rtlReading, boolean isEmf, int textColor, MetaFile mf, ContentBuffer cb) {
    if (!mf.outputEnable)
      return;

    DrawingProperties clipDp = new DrawingProperties();
    if (mf.currentClippingPath != null) {
      setClipDP(clipDp, mf.currentClippingPath, mf.boxWidth, mf.boxHeight);
      cb.drawingItemStart(new DrawingItem(clipDp));
      cb.drawingItemEnd();
    }

    TextProperties textProps = new TextProperties(cb.dl);
    Font localFont = mf.currentContext.font;
    textProps.doc = cb.dl;
    if (localFont.fontName == null)
      localFont.fontName = "Arial";
    textProps.setRequestedTargetFontName(localFont.fontName);
    textProps.halfPoints = (int) Math.abs(localFont.textSize);
    textProps.rgb = textColor & 0xFFFFFF;
    textProps.bold = localFont.bold;
    textProps.italic = localFont.italic;
    textProps.strikeThrough = localFont.strikeOut;
    // rtlReading marks the run as right-to-left; once isRtl reports it, the string is later
    // converted by Arabic.applyPresentation.
    if (rtlReading)
      textProps.setRtl(true);
    textProps.glyphIndString = mf.glyphIndString;

    if (localFont.underline)
      textProps.underline = 1;
    cb.setFont(textProps);

    DrawingProperties dp = new DrawingProperties();
    dp.shapeType = 1;
    dp.enableTextOverflow = true;
    dp.line.noLine = true;
    dp.setUseDocumnetGrid( false );
    dp.setUseSBDBAdjustRules( false );
    dp.fillProps.setFillEnabled(false);

    if (fill) {
      dp.fillProps.foregroundColor = mf.currentContext.backgroundColor;
      dp.fillProps.foregroundOpacity = mf.fillOpacity;
      dp.fillProps.setFillEnabled(true);
    }

    setFont(textProps, cb);

    int textw = ZMath.round(textProps.textWidth(data, false));
    int texth = ZMath.round(textProps.height());

    double m11 = mf.currentContext.getxForm().m11;
    double m12 = mf.currentContext.getxForm().m12;
    double m21 = mf.currentContext.getxForm().m21;
    double m22 = mf.currentContext.getxForm().m22;
    // dx and dy are read only for the log line below.
    double dx =  mf.currentContext.getxForm().dx;
    double dy =  mf.currentContext.getxForm().dy;
    boolean fixed = false;
    double EPS = 1.0E-8;
    logPrintf(debug(1), "xForm=(%f, %f, %f, %f)", m11, m12, m21, m22);
    logPrintf(debug(1), " (%f,%f)\n", dx, dy);
    // Same fixed-transform test as in drawTextBoxEmfp; x and y are rebuilt from r1 and r4, and the
    // orientation gains 90.
    if (Math.abs(m11) < EPS && Math.abs(m22) < EPS //
        && Math.abs(m12 + 1.0) < EPS && Math.abs(m21 - 1.0) < EPS) {
      fixed = true;
      x = (int)(r1 * mf.boxWidth  / mf.frameWidthDev );
      y = (int)(r4 * mf.boxHeight / mf.frameHeightDev );
    }

    int rot = fixed ? localFont.orientation + 90 : localFont.orientation;
    if (rot != 0)
      dp.setRotation((360 - rot) << 16);

    dp.wrapText = false;
    dp.setLeft(x);
    if (rot == 0)
      dp.setRight(x + textw);
    else
      dp.setRight(x + 1);
    dp.setTop(y);
    if (rot == 0)
      dp.setBottom(y + texth);
    else
      dp.setBottom(y + 1);

    if (((mf.textAlignMode ^ 1) & 6) == 2) { // right aligned
      if (rot == 0) {
        dp.setRight(x);
        dp.setLeft(x - textw);
      } else if (!fixed) {
        dp.textAlignShiftX = -textw * Math.cos(Math.toRadians(-rot));
        dp.textAlignShiftY = -textw * Math.sin(Math.toRadians(-rot));
      }
    }

    if (((mf.textAlignMode ^ 1) & 6) == 6) { // this usually matches the horizontal center - but vertical is still not centered
      if (rot == 0) {
        int med = (dp.getLeft() + dp.getRight()) / 2;
        int left = ZMath.round(med - textw / 2.0);
        dp.setLeft(left);
        dp.setRight(ZMath.round(med + textw / 2.0));
      } else if (!fixed) {
        dp.textAlignShiftX = -textw * Math.cos(Math.toRadians(-rot)) / 2.0;
        dp.textAlignShiftY = -textw * Math.sin(Math.toRadians(-rot)) / 2.0;
      }
    }

    if (((mf.textAlignMode ^ 1) & 0x18) == 8) { // bottom aligned
      if (rot == 0) {
        dp.setBottom(y);
        dp.setTop(y - texth);
      } else if (!fixed) {
        dp.textAlignShiftX = -texth * Math.sin(Math.toRadians(rot));
        dp.textAlignShiftY = -texth * Math.cos(Math.toRadians(rot));
      }
    }

    if (((mf.textAlignMode ^ 1) & 0x18) == 24) { // baseline aligned
      int asc = ZMath.round(textProps.getMaxAscender(true));
      if (mf.groupScaleFactor != null && mf.groupScaleFactor.y != 0.0)
          asc = (int)(asc / mf.groupScaleFactor.y);
      int top = y - asc;
      // Unlike drawTextBoxEmfp, this tests rot % 360. Under the fixed transform an orientation of
      // 270 gives rot 360, which is laid out like unrotated text.
      if (rot % 360 == 0) {
        dp.setTop(top);
        dp.setBottom(top + texth);
      } else if (!fixed && mf.groupScaleFactor != null) {
        if ((mf.emfGroupRot == 90)) {
          dp.textAlignShiftX = mf.invboxX(asc * Math.cos(Math.toRadians(-rot)), mf.groupScaleFactor.x);
          dp.textAlignShiftY = mf.invboxY(asc * Math.sin(Math.toRadians(-rot)), mf.groupScaleFactor.y);
        } else {
          dp.textAlignShiftX = -mf.invboxX(asc * Math.sin(Math.toRadians(rot)), mf.groupScaleFactor.x);
          dp.textAlignShiftY = -mf.invboxY(asc * Math.cos(Math.toRadians(rot)), mf.groupScaleFactor.y);
        }
      }
    }

    logPrintf(debug(1), "text='%s'", data);
    logPrintf(debug(1), " align=%d x=%d,y=%d rot=%d\n", mf.textAlignMode, x, y, localFont.orientation);
    logPrintf(debug(1), "  textAlignShift=(%f,%f)\n", dp.textAlignShiftX, dp.textAlignShiftY);

    if ((textw == 0) && fill) {
      dp.setLeft(r1);
      dp.setTop(r2);
      dp.setRight(r3);
      dp.setBottom(r4);
    }

    // Clipping here needs both corners; text wholly outside the rectangle is dropped by the same
    // test as in drawTextBoxEmfp.
    if ((clipLeftTop != null) && (clipRightBot != null)) {

      if ((rot == 0) && ((dp.getLeft() < 0) || (dp.getRight() < 0) || (dp.getTop() < 0) || (dp.getBottom() < 0))
          && ((dp.getLeft() + (dp.getRight() - dp.getLeft()) < clipLeftTop.x) || (dp.getLeft() > clipLeftTop.x + (clipRightBot.x - clipLeftTop.x))
              || (dp.getTop() + (dp.getBottom() - dp.getTop()) < clipLeftTop.y) || (dp.getTop() > clipLeftTop.y + (clipRightBot.y - clipLeftTop.y)))) {

        DrawingProperties unClipDp = new DrawingProperties();
        unClipDp.fillProps.foregroundColor = -1;
        if (mf.currentClippingPath != null)
          setunClipDP(unClipDp, mf);
        return;
      }

      // Unrotated text whose top lies below a positive clip bottom is collapsed to a zero-height
      // box at the clip top, with overflow off; no other edge is clamped.
      if( dp.getTop() > 0 && rot == 0 ) {
          if ((clipLeftTop.y > 0 ) && (clipRightBot.y > 0 ) ) {
              if (dp.getTop() > clipRightBot.y) {
                  dp.setTop((int) clipLeftTop.y);
                  dp.setBottom((int) clipLeftTop.y);
                  dp.enableTextOverflow = false;
              }
          }
      }
    }

    dp.dxTextLeft = dp.dxTextRight = dp.dyTextTop = dp.dyTextBottom = 0;

    DrawingItem item = new DrawingItem(dp);
    logPrintf(2, ">DrawingItem textbox [EMF]\n");
    cb.drawingItemStart(item);
    shiftIndent(2, 4);
    ParagraphProperties pp = new ParagraphProperties();
    pp.variableLineHeight = true;
    logPrintf(2, ">Para [EMF]\n");
    cb.paragraphStart(pp);
    shiftIndent(2, 4);
    logPrintf(2, "[%s]\n", data);
    // Presentation shaping happens after the text was logged, so the log shows the string before
    // conversion.
    if ( textProps.isRtl() ) {
      data = Arabic.applyPresentation( data );
    }
    if (localFont.charSpacing == null)
      cb.processText(data, textProps);
    else {
      for (int i = 0; i < data.length(); i++) {
        char c[] = new char[1];
        c[0] = data.charAt(i);
        double charWidth = textProps.glyphWidthTwips(c[0]);
        String str = new String(c);
        double scale = mf.groupScaleFactor != null?mf.groupScaleFactor.x:1.0;
        textProps.setParsedSpaceAfter( (int)( scale * mf.scaleCharWidth( localFont.charSpacing[i], rot ) - charWidth ) );
        // Each character also gets a fixed width equal to its scaled advance. For non-EMF records
        // with rotated text, the space-after is reset to 0, leaving only the fixed width.
        textProps.setFixedWidth( (int)(       scale * mf.scaleCharWidth( localFont.charSpacing[i], rot )));
        if ( isEmf == false && rot != 0 )
            textProps.setParsedSpaceAfter(0);
        cb.processText(str, textProps);
      }
    }
    shiftIndent(2, -4);
    cb.paragraphEnd();
    shiftIndent(2, -4);
    cb.drawingItemEnd();

    DrawingProperties unClipDp = new DrawingProperties();
    if (data.length() > 0) {
      unClipDp.fillProps.foregroundColor = textProps.rgb;
      unClipDp.fillProps.foregroundOpacity = -1;
    }
    if (mf.currentClippingPath != null)
      setunClipDP(unClipDp, mf);
  }
  /**
   * Builds one shape from an EMF+ path, styled by a pen, a brush or a plain color, with each point
   * optionally passed through transform. The shape is emitted with clip and unclip items for both
   * the clipping path and mf.clipPoly.
   */
  static void drawPoly(EmfPlusPath ePath, Object ePenOrBrushOrARGB, TransFormMatrix transform, MetaFile mf, ContentBuffer cb) {

        if (!mf.outputEnable)
            return;

        // The GDI pen color is the default outline color; a brush or color below can replace it.
        int edgeColor = mf.currentPen.penColor;

        DrawingProperties new_dp = new DrawingProperties();
        new_dp.setLeft(0);
        new_dp.setTop(0);
        new_dp.setRight(mf.boxWidth);
        new_dp.setBottom(mf.boxHeight);
        new_dp.shapeType = 0;
        new_dp.line.noLine = false;
        new_dp.line.lineColor = edgeColor;
        // The line width stays 0 unless an EMF+ pen sets it.
        new_dp.line.lineWidth = 0;

        EmfPlusPen myPen = null;
        EmfPlusBrush myBrush = null;

    if (ePenOrBrushOrARGB != null) {
        if (ePenOrBrushOrARGB instanceof EmfPlusPen) {
          myPen = (EmfPlusPen)ePenOrBrushOrARGB;
          // The EMF+ pen width is multiplied by 635 and by the x scale m11 of the current
          // transform, rounded, then passed through scalePenWidth. Example: width 1.0 with m11 1.0
          // gives 635 before scaling.
          int penWidth = ZMath.round( myPen.penData.width * 635.0f * mf.currentContext.getxForm().m11 );
          new_dp.line.lineWidth = mf.scalePenWidth( penWidth );
          // Any dash data switches dashing to style 6; the individual dash lengths are not used.
          if ((myPen.penData.dashedLineData != null) && (myPen.penData.dashedLineData.length > 0))
            new_dp.line.lineDashing = 6;
          // Cap 0x14, or cap 0xFF with custom cap data, becomes arrowhead 1 with width and length
          // 0 at that end.
          if ((myPen.penData.startCap == 0x14) || ((myPen.penData.startCap == 0xFF) && (myPen.penData.customStartCap != null))) {
            new_dp.line.lineStartArrowWidth = 0;
            new_dp.line.lineStartArrowLength = 0;
            new_dp.line.lineStartArrowhead = 0x01;
          }
          if ((myPen.penData.endCap == 0x14) || ((myPen.penData.endCap == 0xFF) && (myPen.penData.customEndCap != null))) {
            new_dp.line.lineEndArrowWidth = 0;
            new_dp.line.lineEndArrowLength = 0;
            new_dp.line.lineEndArrowhead = 0x01;
          }
          if (mf.outputEnable) logPrintf(debug(4), "EMF+ pen width = %d (%1.3f)\n", new_dp.line.lineWidth, myPen.penData.width);
          // The pen's own brush drives the fill styling below, even though the fill is then
          // switched off because a pen is present.
          myBrush = myPen.brush;
        } else if (ePenOrBrushOrARGB instanceof EmfPlusARGB) {
          EmfPlusARGB myColor = (EmfPlusARGB)ePenOrBrushOrARGB;
          // A bare color sets both the line and the fill to its abgr value, with fill type 0.
          new_dp.line.lineColor = myColor.abgr();
          new_dp.fillProps.foregroundColor = myColor.abgr();
          logPrintf(debug(4), "SolidColor fill: 0x%06x\n", new_dp.fillProps.foregroundColor & 0xFFFFFF);
          new_dp.fillProps.fillType = 0;
        } else if (ePenOrBrushOrARGB instanceof EmfPlusBrush) {
            myBrush = (EmfPlusBrush)ePenOrBrushOrARGB;
        } else
          logPrintf(debug(4), "Don't know what to do with %s yet...\n", ePenOrBrushOrARGB.getClass().getSimpleName());
    }
        // Exactly one of outline and fill ends up on: with a pen the outline is drawn and the fill
        // is off; otherwise the outline is off and the fill is on. This overrides the noLine value
        // set at the start.
        new_dp.line.noLine = new_dp.fillProps.fillEnabled = (myPen == null);

        if ((myBrush != null) && (myBrush.brushData != null)) {
          int fillAngleFudge = 0x5A; // MSO fill angle vs. NeoOffice fill angle looks to be ~90 degrees off
          // Brush types outside 0 to 4 are only logged and leave the fill as set so far; the fill
          // angle below is applied whatever the type.
          switch (myBrush.type) {
            case 0x00:           // solid fill
              EmfPlusSolidBrushData myColor = (EmfPlusSolidBrushData)myBrush.brushData;
              new_dp.line.lineColor = myColor.color.abgr();
              new_dp.fillProps.foregroundColor = myColor.color.abgr();
              new_dp.fillProps.foregroundOpacity = mf.fillOpacity;
              logPrintf(debug(5), "Process EMF+ brush type SolidColor 0x%02x (0x%08x)\n", myBrush.type, myColor.color.abgr());
              new_dp.fillProps.fillType = 0;
              break;
            case 0x01:           // hatch fill
              logPrintf(debug(5), "Process EMF+ brush type HatchFill 0x%02x\n", myBrush.type);
              EmfPlusHatchBrushData myHatch = (EmfPlusHatchBrushData)myBrush.brushData;
              // Hatch styles 0 to 5 map straight to the metafile hatch type; any other style is
              // looked up as a pattern fill by its enum name.
              if ((myHatch.hatchStyle >= 0) && (myHatch.hatchStyle <= 5)) {
                new_dp.fillProps.fillType = 10;
                new_dp.fillProps.metaHatchType = myHatch.hatchStyle;
              } else
                ParseDrawingsX.checkParsePattFill( DrawTypes.MetafileHatchTypes.enumToString(myHatch.hatchStyle), new_dp );
              new_dp.fillProps.foregroundColor = myHatch.foreColor.abgr() & 0xFFFFFF; // it looks like the SDK may have a bug with foreColor showing up with an opacity value we don't want
              new_dp.fillProps.foregroundOpacity = mf.fillOpacity;
              new_dp.fillProps.backgroundColor = myHatch.backColor.abgr() & 0xFFFFFF; // as above, not sure if Microsoft is setting this correctly
              break;
            case 0x02:           // texture fill
              logPrintf(debug(5), "Process EMF+ brush type TextureFill 0x%02x\n", myBrush.type);
              EmfPlusTextureBrushData myTexture = (EmfPlusTextureBrushData)myBrush.brushData;
              // Texture fill is type 2 with the image blob as data; ImageProperties are created
              // first when none exist.
              new_dp.fillProps.fillType = 2;
              if (new_dp.iProps == null)
                new_dp.iProps = new ImageProperties(new_dp);
              new_dp.iProps.data = myTexture.image.blob;
              break;
            case 0x03:           // path gradient fill
              logPrintf(debug(5), "Process EMF+ brush type PathGradient 0x%02x\n", myBrush.type);
              EmfPlusPathGradientBrushData myPathGradientBrush = (EmfPlusPathGradientBrushData)myBrush.brushData;
              new_dp.fillProps.fillType = 6;
              new_dp.fillProps.rotWithShape = true;
              int[] fillPositions1616, fillColors;
              if (myPathGradientBrush.blendColors != null) { // discrete colors for edge
                logPrintf(debug(5), "'simple' path gradient brush.\n");

                // Blend colors get one extra leading stop, the center color at position 0,
                // followed by each blend color at its position; 2 blend colors therefore give 3
                // stops, and position 0.5 becomes 32768.
                fillPositions1616 = new int[myPathGradientBrush.blendColors.count+1];
                fillColors = new int[myPathGradientBrush.blendColors.count+1];
                shiftIndent(debug(4), 4);
                fillColors[0] = myPathGradientBrush.centerColor.abgr();
                fillPositions1616[0] = 0;
                for (int i=0; i<myPathGradientBrush.blendColors.count; i++) {
                  float pos0 = myPathGradientBrush.blendColors.position[i];
                  fillPositions1616[i+1] = (int)(pos0 * 65536.0f); // needs to be a 16:16 fixed precision value
                  fillColors[i+1] = myPathGradientBrush.blendColors.color[i].abgr();
                }
                shiftIndent(debug(4), -4);
                new_dp.fillProps.fillColors = fillColors;
                new_dp.fillProps.fillPositions = fillPositions1616;
                new_dp.fillProps.nFillColors = fillColors.length;
              } else {
                EmfPlusARGB colorStart = myPathGradientBrush.centerColor;
                new_dp.fillProps.foregroundColor = colorStart.abgr();
                new_dp.fillProps.foregroundOpacity = mf.fillOpacity;
                // Only a single surrounding color becomes the background. With more than one, the
                // background keeps its default and is still used as the blend end below.
                if (myPathGradientBrush.surroundingColorCount == 1) {
                  ArrayList<EmfPlusARGB> sclist = myPathGradientBrush.surroundingColors;
                  EmfPlusARGB sc = sclist.get(0);
                  new_dp.fillProps.backgroundColor = sc.abgr();
                } else {
                  logPrintf( debug( 4 ), "!!! Currently don't support multiple surrounding colors in path gradient brush\n" );
                }
                new_dp.fillProps.rotWithShape = true; // always add the shape angle to the gradient angle
                // Each horizontal blend factor gives a stop whose color mixes the center and
                // background colors by that factor, at its 16.16 position; for example, position
                // 0.25 becomes 16384.
                if (myPathGradientBrush.blendFactorsH != null) { // intersect discrete colors with horizontal fade (weight)
                  fillPositions1616 = new int[myPathGradientBrush.blendFactorsH.count];
                  fillColors = new int[myPathGradientBrush.blendFactorsH.count];
                  shiftIndent(debug(4), 4);
                  for (int i=0; i<myPathGradientBrush.blendFactorsH.count; i++) {
                    float pos0 = myPathGradientBrush.blendFactorsH.position[i];
                    fillPositions1616[i] = (int)(pos0 * 65536.0f); // needs to be a 16:16 fixed precision value
                    fillColors[i] = RecolorProperties.blendColors( colorStart.abgr(), new_dp.fillProps.backgroundColor, myPathGradientBrush.blendFactorsH.factor[i] );
                  }
                  shiftIndent(debug(4), -4);
                  new_dp.fillProps.fillColors = fillColors;
                  new_dp.fillProps.fillPositions = fillPositions1616;
                  new_dp.fillProps.nFillColors = fillColors.length;
                  // The brush transform is attached only when it is not the identity.
                  if ((myPathGradientBrush.transform != null) && !myPathGradientBrush.transform.isIdentity()) {
                    logPrintf(debug(4), "Brush has non-identity transform matrix: "+myPathGradientBrush.transform.toString()+"\n");
                    new_dp.fillProps.transform = myPathGradientBrush.transform;
                  }
                  logPrintf(debug(4), "Horizontal linear gradient fill, start: 0x%08x, end: 0x%08x\n", new_dp.fillProps.fillColors[0], new_dp.fillProps.fillColors[fillColors.length-1]);
                }
              }
              break;
            case 0x04:           // linear gradient fill
              logPrintf(debug(5), "Process EMF+ brush type LinearGradient 0x%02x\n", myBrush.type);
              EmfPlusLinearGradientBrushData myGradientBrush = (EmfPlusLinearGradientBrushData)myBrush.brushData;
              if (myGradientBrush.blendColors != null) { // discrete colors for edge
                logPrintf(debug(5), "'simple' gradient brush.\n");

                // Linear blend colors map one-to-one to stops, with no extra leading color as in
                // the path gradient case.
                fillPositions1616 = new int[myGradientBrush.blendColors.count];
                fillColors = new int[myGradientBrush.blendColors.count];
                shiftIndent(debug(4), 4);
                for (int i=0; i<myGradientBrush.blendColors.count; i++) {
                  float pos0 = myGradientBrush.blendColors.position[i];
                  fillPositions1616[i] = (int)(pos0 * 65536.0f); // needs to be a 16:16 fixed precision value
                  fillColors[i] = myGradientBrush.blendColors.color[i].abgr();
                }
                shiftIndent(debug(4), -4);
                new_dp.fillProps.fillColors = fillColors;
                new_dp.fillProps.fillPositions = fillPositions1616;
                new_dp.fillProps.nFillColors = fillColors.length;

                new_dp.fillProps.fillType = 7;
              } else {
                // Without blend colors, the start and end colors become the foreground and
                // background of fill type 7; horizontal blend factors then refine them into stops.
                EmfPlusARGB colorStart = myGradientBrush.startColor;
                EmfPlusARGB colorEnd = myGradientBrush.endColor;
                new_dp.fillProps.foregroundColor = colorStart.abgr();
                new_dp.fillProps.foregroundOpacity = mf.fillOpacity;
                new_dp.fillProps.backgroundColor = colorEnd.abgr();
                new_dp.fillProps.fillType = 7;
                new_dp.fillProps.rotWithShape = true;
                // Vertical blend factors are only logged and do not change the fill.
                if (myGradientBrush.blendFactorsV != null) { // intersect discrete colors with vertical fade (weight)
                  logPrintf(debug(4), "!!!Need to add support for vertical linear gradient fill\n");
                }
                if (myGradientBrush.blendFactorsH != null) { // intersect discrete colors with horizontal fade (weight)
                  fillPositions1616 = new int[myGradientBrush.blendFactorsH.count];
                  fillColors = new int[myGradientBrush.blendFactorsH.count];
                  shiftIndent(debug(4), 4);
                  for (int i=0; i<myGradientBrush.blendFactorsH.count; i++) {
                    float factor0 = myGradientBrush.blendFactorsH.factor[i];
                    float pos0 = myGradientBrush.blendFactorsH.position[i];
                    fillPositions1616[i] = (int)(pos0 * 65536.0f); // needs to be a 16:16 fixed precision value
                    fillColors[i] = RecolorProperties.blendColors( colorStart.abgr(), colorEnd.abgr(), factor0 );
                  }
                  shiftIndent(debug(4), -4);
                  new_dp.fillProps.fillColors = fillColors;
                  new_dp.fillProps.fillPositions = fillPositions1616;
                  new_dp.fillProps.nFillColors = fillColors.length;
                  if ((myGradientBrush.transform != null) && !myGradientBrush.transform.isIdentity()) {
                    logPrintf(debug(4), "Brush has non-identity transform matrix: "+myGradientBrush.transform.toString()+"\n");
                    new_dp.fillProps.transform = myGradientBrush.transform;
                  }
                  logPrintf(debug(4), "Horizontal linear gradient fill, start: 0x%08x, end: 0x%08x\n", new_dp.fillProps.fillColors[0], new_dp.fillProps.fillColors[fillColors.length-1]);
                }
              }
              break;
            default:
              logPrintf(debug(5), "Cannot process EMF+ brush type 0x%02x\n", myBrush.type);
          }
          // The fill angle is stored as 16.16 degrees, starting at 90 (0x5A << 16).
          new_dp.fillProps.fillAngle = fillAngleFudge << 16;
          // A non-identity brush transform adds its rotation, atan2(m21, m22) converted to degrees
          // through 180/π. Example: m21 = 1 and m22 = 0 give 90, so the angle becomes 180 << 16.
          if ((myBrush.brushData.transform != null) && !myBrush.brushData.transform.isIdentity()) {
            int rot = 0;
            double rotR = Math.atan2(myBrush.brushData.transform.m21, myBrush.brushData.transform.m22);
            rot = ZMath.round(57.29577951308232 * rotR);
            new_dp.fillProps.fillAngle = (fillAngleFudge+rot) << 16;
          }
        }

        int numPoints = ePath.pointCount;
        int cmdct = numPoints+1; // each point has a command, plus the end path command

        GeometryProperties geo = new_dp.geo;
        geo.pathCommands = new short[cmdct*2]; // a point may also add a close command
        geo.nPathCommands = 0;

        geo.pathSteps = new short[cmdct*2];

        geo.pathParams = new int[numPoints * 6]; // will always have X & Y, sometimes more points
        geo.nPathParams = 0;

        geo.geoRight = mf.boxWidth;
        geo.geoBottom = mf.boxHeight;

        // Extents start inverted (left at boxWidth, right at -boxWidth, and likewise for y), so
        // the first point sets all four.
        int shapeTop = mf.boxHeight, shapeBottom = -mf.boxHeight, shapeLeft = mf.boxWidth, shapeRight = -mf.boxWidth;
        int commandI = 0, paramI = 0;

        for (int i = 0; i < ePath.pointCount; i++) {
          EmfPlusTypedPoint pnt = ePath.getPoint(i);
          // Points without coordinates are skipped entirely and add no command.
          if (pnt.pnt != null) {
            float x = pnt.pnt.getFloatX();
            float y = pnt.pnt.getFloatY();

            if (transform != null) {
              Coords transformedXY = transform.affineTransform(x, y);
              x = (float)transformedXY.x;
              y = (float)transformedXY.y;
            }

            if (pnt.flags != 0) logPrintf(debug(4), "  Flags for point %d are 0x%02x\n", i, pnt.flags);
            switch(pnt.type) {
              // Each branch sets the command, and the common code after the switch writes the
              // point's own x/y. nPathParams is advanced per type rather than derived from paramI.
              case 0: // start
                logPrintf(debug(4), "  EMF+ Move to %d/%d (%f/%f)\n", EMFplus.boxX(x, mf), EMFplus.boxY(y, mf), x, y);
                geo.pathCommands[commandI] = 2;
                geo.nPathParams += 2; // just need one X/Y point for this
                break;
              // A Bézier point starts a curve: this point and the next become control points, and
              // point i+2 is the end point written after the switch. i then advances by 2 more so
              // those points are not revisited, which requires the path to hold them. The later
              // two points are read as integer coordinates.
              case 3: // bezier
                // read next 2 points for Curve
                geo.pathParams[paramI++] = EMFplus.boxX(x, mf);
                geo.pathParams[paramI++] = EMFplus.boxY(y, mf);
                pnt = ePath.getPoint(i+1);
                x = (float)pnt.pnt.getIntX();
                y = (float)pnt.pnt.getIntY();

                if (transform != null) {
                  Coords transformedXY = transform.affineTransform(x, y);
                  x = (float)transformedXY.x;
                  y = (float)transformedXY.y;
                }
                geo.pathParams[paramI++] = EMFplus.boxX(x, mf);
                geo.pathParams[paramI++] = EMFplus.boxY(y, mf);
                pnt = ePath.getPoint(i+2);
                x = pnt.pnt.getIntX();
                y = pnt.pnt.getIntY();

                if (transform != null) {
                  Coords transformedXY = transform.affineTransform(x, y);
                  x = (float)transformedXY.x;
                  y = (float)transformedXY.y;
                }
                geo.nPathParams += 6; // plus add'l 2 points for each curve
                logPrintf(debug(4), "  EMF+ Bezier point %d/%d (%f/%f)\n", EMFplus.boxX(x, mf), EMFplus.boxY(y, mf), x, y);
                geo.pathCommands[commandI] = 1;
                i+=2;
                break;
              // Arc points are EmfPlusArc objects. The point, half the arc rectangle's width and
              // height, and the start and sweep angles negated in 16.16 form come before the
              // common x/y; for example, a start of 90 becomes -(90 × 65536).
              case 115: // arc
                EmfPlusArc theArc = (EmfPlusArc)pnt;
                logPrintf(debug(4), "  EMF+ Arc to %d/%d (%f/%f)\n", EMFplus.boxX(x, mf), EMFplus.boxY(y, mf), x, y);
                geo.pathParams[paramI++] = EMFplus.boxX(x, mf);
                geo.pathParams[paramI++] = EMFplus.boxY(y, mf);
                geo.pathParams[paramI++] = EMFplus.boxX((float)(theArc.arcRect.width / 2.0), mf);
                geo.pathParams[paramI++] = EMFplus.boxY((float)(theArc.arcRect.height / 2.0), mf);
                geo.pathParams[paramI++] = -(int)(theArc.startA * Math.pow(2.0, 16.0));
                geo.pathParams[paramI++] = -(int)(theArc.sweepA * Math.pow(2.0, 16.0));
                geo.pathCommands[commandI] = 21;
                geo.nPathParams += 6; // plus add'l points to define the arc params
                break;
              default:
                logPrintf(debug(4), "  EMF+ Line to %d/%d (%f/%f)\n", EMFplus.boxX(x, mf), EMFplus.boxY(y, mf), x, y);
                geo.pathCommands[commandI] = 0;
                geo.nPathParams += 2; // just need one X/Y point for this
                break;
            }

            geo.pathSteps[commandI] = 1;
            commandI++;
            geo.nPathCommands++;
            // The scaled end point of each command is written last and also feeds the extents.
            int scaledX = EMFplus.boxX(x, mf);
            geo.pathParams[paramI++] = scaledX;
            int scaledY = EMFplus.boxY(y, mf);
            geo.pathParams[paramI++] = scaledY;

            // Point flag 8 closes the subpath right after this point, using one of the doubled
            // command slots.
            if ((pnt.flags & 8) != 0) {
              // we're closing the shape - not sure about the linecap stuff right now, as NeoOffice won't honor it
              geo.pathCommands[commandI] = 3;
              geo.pathSteps[commandI] = 1;
              commandI++;
              geo.nPathCommands++;
            }

            // save the extents of the path
            shapeLeft = Math.min(shapeLeft, scaledX);
            shapeRight = Math.max(shapeRight, scaledX);
            shapeTop = Math.min(shapeTop, scaledY);
            shapeBottom = Math.max(shapeBottom, scaledY);
          }
        }

        // constrain the fill to the extents of the path
        int shapeWidth = Math.abs(shapeRight - shapeLeft), shapeHeight = Math.abs(shapeBottom - shapeTop);
        // The fill is constrained to the path's extents, in 16.16 units, only when their size
        // differs from the box; for example, a left of 10 becomes 655360.
        if ((shapeWidth != mf.boxWidth) || (shapeHeight != mf.boxHeight)) { // only do this if the rendering of the path is different than the metafile size
          new_dp.fillProps.constrainFill = true;
          new_dp.fillProps.fillToLeft = shapeLeft * 65536;
          new_dp.fillProps.fillToRight = shapeRight * 65536;
          new_dp.fillProps.fillToTop = shapeTop * 65536;
          new_dp.fillProps.fillToBottom = shapeBottom * 65536;
        }
        logPrintf(debug(4), "                       final box is (%d,%d): %dw x %dh\n", shapeLeft, shapeTop, mf.boxWidth, mf.boxHeight);

        geo.pathCommands[commandI] = 4; // an end path for good measure?
        geo.nPathCommands++;

        // The clipping region is cleared. An empty clipping path adds neither a clip nor an unclip
        // item, while mf.clipPoly brackets the shape on its own.
        if (mf.outputEnable){
          mf.currentClippingRegion = null;
          DrawingProperties clipDp = new DrawingProperties();
          if (mf.currentClippingPath != null && !mf.currentClippingPath.isEmpty()) {
            setClipDP( clipDp, mf.currentClippingPath, mf.boxWidth, mf.boxHeight );
            cb.drawingItemStart( new DrawingItem( clipDp ) );
            cb.drawingItemEnd();
          } else if (mf.currentClippingPath != null && mf.currentClippingPath.isEmpty()) {
          }
          if( mf.clipPoly != null ) {
            setClipDP( clipDp, mf.clipPoly, mf.boxWidth, mf.boxHeight );
            cb.drawingItemStart( new DrawingItem( clipDp ) );
            cb.drawingItemEnd();
          }
          DrawingItem item = new DrawingItem(new_dp);
          cb.drawingItemStart(item);
          cb.drawingItemEnd();
          DrawingProperties unClipDp = new DrawingProperties();
          unClipDp.fillProps.foregroundColor = -1;
          if ( mf.currentClippingPath != null && !mf.currentClippingPath.isEmpty() )
              setunClipDP(unClipDp, mf);
          if( mf.clipPoly != null )
              setunClipDP( unClipDp, mf );
        }
    }
  /**
   * Reads numPoints points at p for polygon and polyline records. Depending on the flags and the
   * MetaFile state, the points are added to the open path, drawn, or kept as
   * mf.currentClippingRegion. The method returns -1 on every path that reaches its end.
   */
  static int drawPoly(WBFStream s_meta, int p, int numPoints, boolean useData16, int edgeColor, int fillColor, boolean isEMF, boolean close, boolean fill, boolean clip,
      boolean polyLine, boolean startsWithMove, MetaFile mf, ContentBuffer cb, int tinyCounter) {
    // Same skipping as in drawPolyPoly: EMF points pass through boxX/boxY while nothing is drawn.
    if (!mf.outputEnable) {
      if (isEMF) {
        for (int i = 0; i < numPoints; i++) {
          if (useData16) {
            mf.boxX(mf.signMe(s_meta.getShort(p)));
            mf.boxY(mf.signMe(s_meta.getShort(p + 2)));
            p += 4;
          } else {
            mf.boxX(s_meta.getInt(p));
            mf.boxY(s_meta.getInt(p + 4));
            p += 8;
          }
        }
      }
      return -1;
    } else {

      if (numPoints == 0) {
        return -1;
      }

      if ((numPoints < 0) || (numPoints > (Integer.MAX_VALUE - 2) / 2)) {
        throw new ConversionException("Invalid point count!");
      }

      // While a path is being recorded, the first point is a move only when startsWithMove is set,
      // and close appends command 3 with no parameters.
      if ((mf.path != null) && mf.pathInProgress) {
        for (int i = 0; i < numPoints; i++) {
          int x, y;
          if (useData16) {
            x = mf.boxX(mf.signMe(s_meta.getShort(p)));
            y = mf.boxY(mf.signMe(s_meta.getShort(p + 2)));
            p += 4;
          } else {
            x = mf.boxX(s_meta.getInt(p));
            y = mf.boxY(s_meta.getInt(p + 4));
            p += 8;
          }
          int params[] = { x, y };
          if ((i == 0) && (startsWithMove == true))
            mf.path.addToPath(params, (short) 2);
          else
            mf.path.addToPath(params, (short) 0);
        }
        if (close == true)
          mf.path.addToPath(null, (short) 3);
        return -1;
      }

      // Filling reserves the close and end slots and clears close so they are not added twice; an
      // unfilled close reserves the same two slots later.
      int cmdct = numPoints;
      if (fill && (mf.currentBrush.getBrushStyle() != 1)) {
        cmdct += 2; // close command and end path command
        close = false; // don't close again below
      }
      if (close)
        cmdct += 2; // close command and end path command

      DrawingProperties new_dp = new DrawingProperties();
      new_dp.setLeft(0);
      new_dp.setTop(0);
      new_dp.setRight(mf.boxWidth);
      new_dp.setBottom(mf.boxHeight);
      new_dp.shapeType = 0;
      new_dp.line.noLine = false;
      new_dp.line.lineColor = edgeColor;

      GeometryProperties geo = new_dp.geo;
      geo.pathCommands = new short[cmdct];
      geo.nPathCommands = cmdct;

      geo.pathSteps = new short[cmdct];

      geo.pathParams = new int[2 * numPoints];
      geo.nPathParams = 2 * numPoints;

      geo.geoRight = mf.boxWidth;
      geo.geoBottom = mf.boxHeight;

      int commandI = 0, paramI = 0;
      boolean visible = true;

      for (int i = 0; i < numPoints; i++) {
        int x, y;
        if (useData16) {
          x = mf.boxX(mf.signMe(s_meta.getShort(p)));
          y = mf.boxY(mf.signMe(s_meta.getShort(p + 2)));
          p += 4;
        } else {
          x = mf.boxX(s_meta.getInt(p));
          y = mf.boxY(s_meta.getInt(p + 4));
          p += 8;
        }
        // Without startsWithMove the first point also gets command 0.
        if ((i == 0) && (startsWithMove == true)) {
          geo.pathCommands[commandI] = 2;
          logPrintf(debug(1), "Move to %d/%d\n", x, y);
        } else {
          geo.pathCommands[commandI] = 0;
          logPrintf(debug(1), "Line to %d/%d\n", x, y);
        }

        geo.pathSteps[commandI] = 1;
        commandI++;
        geo.pathParams[paramI++] = x;
        geo.pathParams[paramI++] = y;
      }

      if ((startsWithMove == true) && (visible == false)) {
        tinyCounter++;
        return tinyCounter;
      }

      if (fill && (mf.currentBrush.getBrushStyle() != 1)) {

        new_dp.fillProps.foregroundColor = fillColor;
        new_dp.fillProps.foregroundOpacity = mf.fillOpacity;
        new_dp.fillProps.setFillEnabled(true);
        geo.pathCommands[commandI++] = 3;
        geo.pathCommands[commandI++] = 4;
        // A pattern brush uses fill type 1. For non-EMF records that have a clip rectangle and
        // clip region and a point count other than 5, the item bounds become that clip rectangle.
        // The pattern bytes are then attached as image data.
        if (mf.currentBrush.patternBuf != null) {
          new_dp.fillProps.fillType = 1;
          if ((isEMF == false) && (mf.currentContext.clipRectLeftTop != null) && (mf.currentContext.clipRectRightBot != null) && (mf.currentContext.clipRegion != 0)
              && (numPoints != 5)) {
            new_dp.setLeft((int) mf.currentContext.clipRectLeftTop.x);
            new_dp.setTop((int) mf.currentContext.clipRectLeftTop.y);
            new_dp.setRight((int) mf.currentContext.clipRectRightBot.x);
            new_dp.setBottom((int) mf.currentContext.clipRectRightBot.y);
          }
          MetaFile.setImageProperties(new_dp, mf.currentBrush.getSrcH(), mf.currentBrush.getSrcW(), mf.currentBrush.patternBuf.length, mf.currentBrush.patternBuf);
        }

        // Brush style 2 overrides the fill type with 10 and carries the brush hatch, even after a
        // pattern was set.
        if (mf.currentBrush.getBrushStyle() == 2) {
          new_dp.fillProps.fillType = 10;
          new_dp.fillProps.metaHatchType = mf.currentBrush.brushHatch;
        }

        logPrintf(debug(1), "drawPoly filltype=%d, color=0x%x\n", new_dp.fillProps.fillType, new_dp.fillProps.foregroundColor);

      } else
        new_dp.fillProps.setFillEnabled(false);

      if (close) {
        geo.pathCommands[commandI++] = 3;
        geo.pathCommands[commandI++] = 4; // may not need this
      }

      // Pen style 5 drops the outline; the line width and raster operation come from the current
      // pen and ROP.
      if (mf.currentPen.penStyle == 5)
        new_dp.line.noLine = true;

      new_dp.line.lineWidth = mf.currentPen.penWidth;
      new_dp.ropCode = mf.currentROP.copy();
      // The finished shape, as new_dp.copy(), is stored as mf.currentClippingRegion. It is cleared
      // again only when one of the branches below draws the shape, so clip requests, and recorded
      // paths outside the white-brush case, leave it in place.
      mf.currentClippingRegion = new_dp.copy();
      // Polylines are emitted directly with no clip bracket.
      if (polyLine == true) {
        mf.currentClippingRegion = null;
        DrawingItem item = new DrawingItem(new_dp);
        cb.drawingItemStart(item);
        cb.drawingItemEnd();
      } else if (((clip == false) && ((mf.pathInProgress == false) || ((mf.currentBrush.getBrushStyle() != 1) && (mf.currentBrush.getBrushColor() == 0xFFFFFF) && (mf.currentPen.penWidth == 0))))) {
        mf.currentClippingRegion = null;
        DrawingProperties clipDp = new DrawingProperties();
        if (mf.currentClippingPath != null) {
          setClipDP( clipDp, mf.currentClippingPath, mf.boxWidth, mf.boxHeight );
          cb.drawingItemStart( new DrawingItem( clipDp ) );
          cb.drawingItemEnd();
        }
        if( mf.clipPoly != null ) {
          setClipDP( clipDp, mf.clipPoly, mf.boxWidth, mf.boxHeight );
          cb.drawingItemStart( new DrawingItem( clipDp ) );
          cb.drawingItemEnd();
        }
        DrawingItem item = new DrawingItem(new_dp);
        cb.drawingItemStart(item);
        cb.drawingItemEnd();
        DrawingProperties unClipDp = new DrawingProperties();
        unClipDp.fillProps.foregroundColor = -1;
        if (mf.currentClippingPath != null)
            setunClipDP(unClipDp, mf);
        if( mf.clipPoly != null )
            setunClipDP( unClipDp, mf );
      }
    }
    return -1;
  }

  /**
   * @param tVertex1
   * @param tVertex2
   * @param tVertex3
   * @param color
   * @param pencolor
   * @param fill
   * @param brushStyle
   */
  public static void drawTriangle(EMF.TriVertex tVertex1, EMF.TriVertex tVertex2, EMF.TriVertex tVertex3, int color, int pencolor, boolean fill, boolean drawLine, int brushStyle, MetaFile mf,
      ContentBuffer cb) {
    if (!mf.outputEnable)
      return;

    int cmdct = 3; // one command per vertex
    if (fill && (brushStyle != 1))
      cmdct += 2; // close + end path

    DrawingProperties new_dp = new DrawingProperties();
    new_dp.setLeft(0);
    new_dp.setTop(0);
    new_dp.setRight(mf.boxWidth);
    new_dp.setBottom(mf.boxHeight);
    new_dp.shapeType = 0;
    new_dp.line.noLine = false;

    // drawLine false removes the outline; pen style 5 below has the same effect.
    if (!drawLine) {
      new_dp.line.noLine = true;
    }

    new_dp.line.lineColor = pencolor;

    GeometryProperties geo = new_dp.geo;
    geo.pathCommands = new short[cmdct];
    geo.nPathCommands = cmdct;

    geo.pathSteps = new short[cmdct];

    geo.pathParams = new int[6];
    geo.nPathParams = 6;

    geo.geoRight = mf.boxWidth;
    geo.geoBottom = mf.boxHeight;

    int commandI = 0, paramI = 0;

    // Vertices are used as given, without boxX/boxY: a move to the first, then lines to the other
    // two.
    geo.pathCommands[commandI] = 2;
    geo.pathSteps[commandI++] = 1;
    geo.pathParams[paramI++] = tVertex1.x;
    geo.pathParams[paramI++] = tVertex1.y;

    geo.pathCommands[commandI] = 0;
    geo.pathSteps[commandI++] = 1;
    geo.pathParams[paramI++] = tVertex2.x;
    geo.pathParams[paramI++] = tVertex2.y;

    geo.pathCommands[commandI] = 0;
    geo.pathSteps[commandI++] = 1;
    geo.pathParams[paramI++] = tVertex3.x;
    geo.pathParams[paramI++] = tVertex3.y;

    // Filling sets the color but no opacity, and adds close and end in the two reserved slots.
    if (fill && (brushStyle != 1)) {
      new_dp.fillProps.foregroundColor = color;
      new_dp.fillProps.setFillEnabled(true);
      geo.pathCommands[commandI++] = 3;
      geo.pathCommands[commandI++] = 4;
      logPrintf(debug(1), "drawTriangle filltype=%d, color=0x%x\n", new_dp.fillProps.fillType, new_dp.fillProps.foregroundColor);
    } else
      new_dp.fillProps.setFillEnabled(false);

    if (mf.currentPen.penStyle == 5)
      new_dp.line.noLine = true;

    new_dp.line.lineWidth = mf.currentPen.penWidth;

    // Same clip bracket as drawDrawingItem, except the clip and shape items go to the cb passed
    // in.
    DrawingItem item = new DrawingItem(new_dp);
    if (mf.currentClippingPath != null) {
      DrawingProperties tmpDP = new DrawingProperties();
      setClipDP(tmpDP, mf.currentClippingPath, mf.boxWidth, mf.boxHeight);
      cb.drawingItemStart(new DrawingItem(tmpDP));
      cb.drawingItemEnd();
    }
    cb.drawingItemStart(item);
    cb.drawingItemEnd();

    if (mf.currentClippingPath != null) {
      DrawingProperties unClipDp = new DrawingProperties();
      unClipDp.fillProps.foregroundColor = -1;
      setunClipDP(unClipDp, mf);
    }
  }
}
