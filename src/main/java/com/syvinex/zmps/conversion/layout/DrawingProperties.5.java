package com.syvinex.zmps.conversion.layout;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.image.ImageProperties;

public class DrawingProperties implements IDrawingProperties
{
    public int  shapeType;

    /* Current emitter */
    public IEmitter    emitter;

    /* Drawing properties */
    public GeometryProperties geo = new GeometryProperties();   // path, vertices, adjustments values

    public FillProperties fillProps=new FillProperties();

    public LineProperties   line=new LineProperties();    // line properties of the shape

    public ImageProperties iProps;  // image properties of the shape

    public double   geoScaleX;  //  Horizontal scale of the shape
    public double   geoScaleY;  //  Vertical scale of the shape

    int startArrowInd;   // item in the pathCommands carrying the start arrow
    int endArrowInd;     // item in the pathCommands carrying the end arrow
    int firstParam;
    int lastParam;
    boolean arrowsPrinted = false;
    Coords    lastPos = new Coords(0.0,0.0);

    double nonRotatedScaledLeft;
    double nonRotatedScaledTop;
    double nonRotatedScaledRight;
    double nonRotatedScaledBottom;

    public boolean isReflection = false;

    //-----------------------------------------------------------------------------------
    //FUNCTION:
    //    strokeShape
    //DESCRIPTION:
    //    Stroke the shape with its line properties and arrowheads.
    //    The path ends are temporarily moved to make room for the
    //    arrowheads and restored after stroking.
    //-----------------------------------------------------------------------------------
    void strokeShape() {


        // Reflection shapes are never stroked, and arrowsPrinted is not set on this path.
        if (isReflection) {
            Log.logPrintf(debug(1),"Skipping Reflection Shape Stroking\n");
            return;
        }

        Log.logPrintf(debug(1), "Stroking Shape\n");

        boolean adjusted = false;

        // cx/cy is the integer centre of the geometry box. ox/oy shift path coordinates so they
        // are relative to that centre, and every point computed below adds this shift. For
        // example, left=0 and right=101 give cx=50 and ox=-50.
        int cx = (geo.geoLeft + geo.geoRight ) /2;
        int cy = (geo.geoTop + geo.geoBottom) /2;
        int ox = (geo.geoLeft - cx);
        int oy = (geo.geoTop - cy);

        Coords startPoint = new Coords(0.0,0.0);  // scaled coords of the start point
        Coords endPoint	  = new Coords(0.0,0.0);  // scaled coords of the end point
        double sang = 0.0; //    starting angle of the first line
        double eang = 0.0; //    ending angle of the last line
        double sangEmu = 0.0;
        double eangEmu = 0.0;
        int startParInd = 0;
        int endParInd   = lastParam;
        Coords  startPos = new Coords(0.0,0.0);
        Coords  endPos = new Coords(0.0,0.0);
        // original coords of the points to be changed
        int[] oldParams = {-1,-1,-1,-1};
        boolean secParSame = false;
        boolean secLastParSame = false;

        // a border is drawn instead of stroking if and only if:
        //     a) there are no arrows
        //     b) the line has a fill (colors on a rectangle or a single fill on an AutoShape)
        //     c) the line has the default style
        //     d) there is no dashing
        if((line.lineStartArrowhead != 0 || line.lineEndArrowhead != 0) ||  // a) is not met
                (line.lineFillProps == null) ||                     // b) is not met
                (!((line.lineFillProps.fillColors != null &&
                        line.lineFillProps.fillColors.length > 0 && shapeType == 1) ||
                        (line.lineFillProps.fillType == 1 &&
                                isAutoShape())))	||
                line.lineStyle != 0	||	    // c) is not met
                line.lineDashing != 0) {   // d) is not met
        }
        else { // we fulfill all conditions
            // print a border around the shape
            drawBorder();
            return;
        }  // end of we fulfill all conditions

        emitter.gsave();
        // draw the head and the tail here

        // start of drawing the ends

        // start arrow, if exists
        if(!arrowsPrinted) {  // if arrows are not printed yet
            if (line.lineStartArrowhead != 0) { // if have the start arrow
                int fc = geo.pathCommands[startArrowInd];
                int fi = firstParam;
                // position of the first param; parIndex below is relative to it
                boolean c = fc==0 ||  // moveTo
                        fc==10 || // relMoveTo
                        fc==1 ||  // lineTo
                        fc==11 || // relLineTo
                        fc==26 || // arcTo which implicitly starts with a lineTo
                        fc==100;  // offloaded metafile record

                if(c) {
                    // Arrows are drawn with the unscaled matrix because their size must not
                    // stretch with geoScaleX/Y. The matrix in effect at this point is saved as
                    // "CTM" and restored once the arrow is drawn.
                    emitter.saveMatrix("CTM");
                    emitter.restoreMatrix("UnscaledCTM");
                    Log.logPrintf(debug(1), "Adding start arrow comm=%d parIndex=0\n",fc);

                    // at first, need to recalculate sang, startPoint and parInd

                    if(fc == 100) {
                        startPos.x = getCoordX(geo.pathParams[fi]) + ox;
                        startPos.y = getCoordY(geo.pathParams[fi+1]) + oy;

                        Coords origPos = arcOrigin(startPos, fi + 2);

                        sang = Math.atan2((startPos.y - origPos.y) * geoScaleY, (startPos.x - origPos.x) * geoScaleX);
                        sangEmu = Math.toDegrees(sang);
                        // For a metafile arc record, the sign of the fourth parameter picks which
                        // way the tangent turns: negative gives -90 degrees, otherwise +90.
                        sangEmu += (geo.pathParams[fi + 3] < 0) ? -90 : 90;
                        sang = Math.toRadians(sangEmu);

                        startParInd = fi; // use the old par index
                    }
                    if(fc == 26) {
                        int xc=(getCoordX(geo.pathParams[fi]) + getCoordX(geo.pathParams[fi + 2])) / 2;
                        int yc=(getCoordY(geo.pathParams[fi+1]) + getCoordY(geo.pathParams[fi + 3])) / 2;
                        sang=Math.atan2((getCoordY(geo.pathParams[fi+5])-yc) * geoScaleY,(getCoordX(geo.pathParams[fi+4])-xc) * geoScaleX);
                        sangEmu = Math.toDegrees(sang);
                        eang=Math.atan2((getCoordY(geo.pathParams[fi+7])-yc) * geoScaleY,(getCoordX(geo.pathParams[fi+6])-xc) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        // An arc's tangent is perpendicular to its radius. The start angle turns
                        // by +90 or -90 degrees depending on whether the end angle is greater or
                        // smaller, which follows the direction the arc sweeps. For example, sang =
                        // 0° and eang = 90° give an arrow angle of 90°.
                        sangEmu += (eangEmu < sangEmu) ? -90 : 90;
                        sang = Math.toRadians(sangEmu);
                        startPos.x=getCoordX(geo.pathParams[fi+4])+ox;
                        startPos.y=getCoordY(geo.pathParams[fi+5])+oy;
                        startParInd=fi+4;
                    }
                    if(fc==0 ||  // moveTo
                            fc==1   // lineTo
                    ) {

                        double lenY=(getCoordY(geo.pathParams[fi+3])-getCoordY(geo.pathParams[fi+1]));
                        double lenX=(getCoordX(geo.pathParams[fi+2])-getCoordX(geo.pathParams[fi]));
                        // check whether the points are really close
                        double al = line.arrowedLineContraction(true);
                        boolean offXorY = (lenX == 0 && (Math.abs(lenY) < al/geoScaleY)) ||
                                (lenY == 0 && (Math.abs(lenX) < al/geoScaleX));
                        // When the first segment is exactly horizontal or vertical and shorter
                        // than the contraction, its direction would be unreliable. The direction
                        // is then taken from the next point instead. secParSame marks that the
                        // second point has to move together with the start point, so no
                        // zero-length stub is left.
                        if (offXorY && geo.pathSteps[startArrowInd] > 1) {
                            lenY=(getCoordY(geo.pathParams[fi+5])-getCoordY(geo.pathParams[fi+1]));
                            lenX=(getCoordX(geo.pathParams[fi+4])-getCoordX(geo.pathParams[fi]));
                            secParSame = true;
                        }
                        sang=Math.atan2(lenY * geoScaleY, lenX * geoScaleX);
                        sangEmu = Math.toDegrees(sang);
                        startPos.x=getCoordX(geo.pathParams[fi])+ox;
                        startPos.y=getCoordY(geo.pathParams[fi+1])+oy;
                        startParInd=fi;
                    }
                    if(fc==10 ||   // relMoveTo
                            fc==11 // relLineTo
                    ) {
                        sang=Math.atan2(getCoordY(geo.pathParams[fi+3]) * geoScaleY,
                                getCoordX(geo.pathParams[fi+2]) * geoScaleX);
                        sangEmu = Math.toDegrees(sang);
                        startPos.x=getCoordX(geo.pathParams[fi])+ox;
                        startPos.y=getCoordY(geo.pathParams[fi+1])+oy;
                        startParInd=fi;
                    }

                    //startPos relative to the shape before stroking
                    startPoint.x = startPos.x * geoScaleX;
                    startPoint.y = startPos.y * geoScaleY;
                    line.drawShapeArrow(startPoint, sangEmu, true);
                    double adjust = line.arrowedLineContraction(true);
                    if (adjust != 0 && fc != 100) {  // not for offloaded metafile
                        // The start point moves forward along the start angle by the arrow
                        // contraction, so the line stops under the arrowhead instead of running
                        // through its tip. Metafile records (100) are never shortened.
                        startPoint.x = startPoint.x + adjust * Math.cos(sang);
                        startPoint.y = startPoint.y + adjust * Math.sin(sang);
                        // The contracted point is in scaled units. Dividing by the scale brings it
                        // back to path units, and subtracting the centre offset ox/oy undoes the
                        // shift added earlier. For example, with geoScaleX = 2, startPoint.x = 110
                        // and ox = -50, adjStartX = 55 and the stored X is putCoordX(105).
                        int adjStartX = (int) (Math.round(startPoint.x/geoScaleX));
                        int adjStartY = (int) (Math.round(startPoint.y/geoScaleY));
                        // change the start point to the modified values
                        Log.logPrintf(debug(1), "Start point modified from (%d,%d) to (%d,%d)\n",geo.pathParams[startParInd],geo.pathParams[startParInd+1],
                                putCoordX(adjStartX-ox), putCoordY(adjStartY-oy));
                        // The old coordinates are saved before they are overwritten. A value of -1
                        // in oldParams means nothing was changed, and the restore code after
                        // stroking checks for that.
                        oldParams[0] = geo.pathParams[startParInd];
                        oldParams[1] = geo.pathParams[startParInd + 1];
                        geo.pathParams[startParInd] =  putCoordX(adjStartX-ox);
                        geo.pathParams[startParInd + 1] = putCoordY(adjStartY-oy);
                        if (secParSame) {
                            geo.pathParams[startParInd + 2] = putCoordX(adjStartX-ox);
                            geo.pathParams[startParInd + 3] = putCoordY(adjStartY-oy);
                        }
                        adjusted = true;
                    }
                    emitter.restoreMatrix("CTM");
                }
            }  // if have the start arrow
        }  // if arrows are not printed yet

        // end arrow, if exists
        if(!arrowsPrinted) {  // if arrows are not printed yet
            if (line.lineEndArrowhead != 0      &&  // if have the end arrow
                    geo.pathCommands!=null    ) {  // and we have path commands
                int lc = geo.pathCommands[endArrowInd];
                int li = lastParam;
                // position of the last param; the parIndex is relative to it
                boolean c = lc==0   ||  // moveTo
                        lc==10  ||  // relMoveTo
                        lc==1   ||  // lineTo
                        lc==11  ||  // relLineTo
                        lc==26  ||  // arcTo which implicitly starts with a lineTo
                        lc==100 ;   // offloaded metafile record
                // additional condition: there are drawing commands after arrow ones
                c = c && endArrowInd+1 < geo.nPathCommands && geo.pathCommands[endArrowInd+1] != 3; // not EndPath
                if(c) {
                    emitter.saveMatrix("CTM");
                    emitter.restoreMatrix("UnscaledCTM");
                    Log.logPrintf(debug(1), "Adding end arrow comm=%d at parIndex=%d\n", lc, li);

                    // at first, need to recalculate eang, endPoint and parInd
                    if(lc==100)             //Metafile record
                    {
                        Coords origPos = arcOrigin(lastPos, li);
                        endPos = arcEndPoint(lastPos, li);

                        eang=Math.atan2((endPos.y-origPos.y) * geoScaleY,(endPos.x-origPos.x) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        eangEmu += (geo.pathParams[li + 3] < 0) ? -90 : 90;
                        eang = Math.toRadians(eangEmu);
                        endParInd = li + 3;
                    }
                    if(lc==26)              //ARCTO
                    {
                        int xc=(getCoordX(geo.pathParams[li]) + getCoordX(geo.pathParams[li + 2])) / 2;
                        int yc=(getCoordY(geo.pathParams[li+1]) + getCoordY(geo.pathParams[li + 3])) / 2;
                        eang=Math.atan2((getCoordY(geo.pathParams[li+7])-yc) * geoScaleY,(getCoordX(geo.pathParams[li+6])-xc) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        // The end angle turns by ±90 degrees relative to sangEmu from the
                        // start-arrow branch. When there is no start arrow, sangEmu is still 0.0.
                        eangEmu += (eangEmu < sangEmu) ? -90 : 90;   // turn the end angle by Pi/2
                        eang = Math.toRadians(eangEmu);
                        endPos.x=getCoordX(geo.pathParams[li+6])+ox;
                        endPos.y=getCoordY(geo.pathParams[li+7])+oy;
                        endParInd=li+6;
                    }
                    if(lc==0                                       ) { // moveto
                        double lenY=getCoordY(geo.pathParams[li+1]) + oy -lastPos.y;
                        double lenX=getCoordX(geo.pathParams[li]) + ox - lastPos.x;
                        // check if the path points are really close
                        double al = line.arrowedLineContraction(false);
                        boolean offXorY = (lenX == 0 && (Math.abs(lenY) < al/geoScaleY)) ||
                                (lenY == 0 && (Math.abs(lenX) < al/geoScaleX));
                        // This is the end-side counterpart of the short-segment case: the
                        // direction is taken from the two points before the end. secLastParSame
                        // makes the preceding point move together with the end point.
                        if (offXorY && geo.pathSteps[endArrowInd] > 1) {
                            lenY=getCoordY(geo.pathParams[li-1]) - getCoordY(geo.pathParams[li-3]);
                            lenX=getCoordX(geo.pathParams[li-2]) - getCoordX(geo.pathParams[li-4]);
                            secLastParSame = true;
                        }

                        eang=Math.atan2(lenY * geoScaleY,lenX * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        endPos.x=getCoordX(geo.pathParams[li]) + ox;
                        endPos.y=getCoordY(geo.pathParams[li+1]) + oy;
                        endParInd=li;
                    }
                    if(lc==1) {
                        Coords middlePos = new Coords(0.0,0.0);
                        middlePos.x = getCoordX(geo.pathParams[li + 2]) + ox;
                        middlePos.y = getCoordY(geo.pathParams[li + 3]) + oy;
                        startPos.x = getCoordX(geo.pathParams[li]) + ox;
                        startPos.y = getCoordY(geo.pathParams[li + 1]) + oy;
                        endPos.x = getCoordX(geo.pathParams[li + 4]) + ox;
                        endPos.y = getCoordY(geo.pathParams[li + 5]) + oy;


                        double ale = line.arrowedLineContraction(false);
                        // When the final segment is exactly axis-aligned and shorter than the
                        // contraction, the end angle is measured from the segment's start point
                        // rather than from the middle point.
                        if( (endPos.y == middlePos.y && Math.abs(endPos.x - middlePos.x) < ale/geoScaleX) ||
                                (endPos.x == middlePos.x && Math.abs(endPos.y - middlePos.y) < ale/geoScaleY)) {
                            eang = Math.atan2((endPos.y - startPos.y) * geoScaleY,
                                    (endPos.x - startPos.x) * geoScaleX);
                        }
                        else
                            eang = Math.atan2((endPos.y - middlePos.y) * geoScaleY,
                                    (endPos.x - middlePos.x) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        endParInd = li + 4;
                    }
                    if(lc==10) {    // relMoveTo
                        // the end position is relative to the previous one
                        eang=Math.atan2(getCoordY(geo.pathParams[li+1]) *geoScaleY,
                                getCoordX(geo.pathParams[li]) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        endPos.x=lastPos.x+getCoordX(geo.pathParams[li]);
                        endPos.y=lastPos.y+getCoordY(geo.pathParams[li+1]);
                        endParInd=li;
                    }
                    if(lc==11                                   ) { // relLineTo
                        eang=Math.atan2(getCoordY(geo.pathParams[li+5]) *geoScaleY,
                                getCoordX(geo.pathParams[li+4]) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        endPos.x=lastPos.x+getCoordX(geo.pathParams[li]) +
                                getCoordX(geo.pathParams[li+2]) + getCoordX(geo.pathParams[li+4]);
                        endPos.y=lastPos.y+getCoordY(geo.pathParams[li+1]) +
                                getCoordY(geo.pathParams[li+3])+getCoordY(geo.pathParams[li+5]);
                        endParInd=li+4;
                    }

                    //endPos relative to the shape before stroking
                    endPoint.x = endPos.x * geoScaleX;
                    endPoint.y = endPos.y * geoScaleY;
                    line.drawShapeArrow(endPoint, eangEmu, false);
                    double adjust = line.arrowedLineContraction(false);
                    if(adjust != 0 && lc != 100) { // not for offloaded metafile
                        // The end point moves backward against the end angle, opposite to the
                        // start contraction, so the line stops short of the end arrowhead.
                        endPoint.x -= adjust * Math.cos(eang);
                        endPoint.y -= adjust * Math.sin(eang);
                        int adjEndX = (int) (Math.round(endPoint.x/geoScaleX));
                        int adjEndY = (int) (Math.round(endPoint.y/geoScaleY));
                        // change the end point to the modified values
                        Log.logPrintf(debug(1), "End point modified from (%d,%d) to (%d,%d)\n",geo.pathParams[endParInd],geo.pathParams[endParInd+1],
                                putCoordX(adjEndX-ox), putCoordY(adjEndY-oy));
                        oldParams[2] = geo.pathParams[endParInd];
                        oldParams[3] = geo.pathParams[endParInd + 1];
                        geo.pathParams[endParInd] = putCoordX( adjEndX-ox);
                        geo.pathParams[endParInd + 1] = putCoordY(adjEndY-oy);
                        if (secLastParSame) {
                            geo.pathParams[endParInd-2] = putCoordX(adjEndX-ox);
                            geo.pathParams[endParInd - 1] = putCoordY(adjEndY-oy);
                        }
                        adjusted = true;
                    }
                    emitter.restoreMatrix("CTM");
                }
            }  // if have the end arrow
        }  // if arrows are not printed yet
        // end of drawing the ends

        // regardless of the result, the arrows are already printed
        arrowsPrinted = true;

        // The path is re-emitted only when its ends were moved, because the path already emitted
        // still holds the original end points.
        if (adjusted) {  // if we adjusted something
            emitter.newPath();
            repeatShape();
        }
        // stroke the path using the line properties
        line.shapeStroke(this, emitter);
        // restore the old start and end params if necessary
        if(oldParams[0] != -1) {
            geo.pathParams[startParInd] = oldParams[0];
            if (secParSame) {
                geo.pathParams[startParInd + 2] = oldParams[0];
            }
        }
        if(oldParams[1] != -1) {
            geo.pathParams[startParInd + 1] = oldParams[1];
            if (secParSame) {
                geo.pathParams[startParInd + 3] = oldParams[1];
            }
        }
        // The end point is restored at endParInd, and with secLastParSame also at endParInd-2.
        // This must happen after shapeStroke so the shortened path is only used for this one
        // stroke, while later draws see the path unchanged.
        if(oldParams[2] != -1) {
            geo.pathParams[endParInd] = oldParams[2];
            if (secLastParSame) {
                geo.pathParams[endParInd-2] = oldParams[2];
            }
        }
        if(oldParams[3] != -1) {
            geo.pathParams[endParInd + 1] = oldParams[3];
            if (secLastParSame) {
                geo.pathParams[endParInd -1] = oldParams[3];
            }
        }

        emitter.grestore();
    }




    
  /**
     * Convert word art shape along with text but without shape
     * @param dProps object with information about the word art drawing.
     */
    public void convertWordArt(DrawingProperties dProps, ContentBuffer cb) {
        DrawingItem item = new DrawingItem(dProps);
        Log.logPrintf(2, ">Shape [drawWordArt] type=%d", dProps.shapeType);
        Log.logPrintf(2, "LTRB=%d/%d/%d/%d\n", dProps.getLeft(), dProps.getTop(),
            dProps.getRight(), dProps.getBottom());
            
        cb.drawingItemStart(item);

        dProps.processWordArt(cb, null, null);
    
        cb.drawingItemEnd();
    }



    // Draw a border of the shape
    private void drawBorder() {
        // create the drawing properties like for drawShape
        DrawingProperties dpLine = copy();

        dpLine.fillProps = (line.lineFillProps == null) ? null : line.lineFillProps.copy();

        // Process line properties of the drawing modifying position and size if it is already scaled and rotated
        double lwTwips = line.lineWidth / 635.0; // Convert EMUs to twips
        dpLine.nonRotatedScaledLeft = nonRotatedScaledLeft - (lwTwips / 2);
        dpLine.setLeft((int)dpLine.nonRotatedScaledLeft);
        dpLine.nonRotatedScaledRight = nonRotatedScaledRight + (lwTwips / 2);
        dpLine.setRight((int)dpLine.nonRotatedScaledRight);
        dpLine.nonRotatedScaledTop = nonRotatedScaledTop - (lwTwips / 2);
        dpLine.setTop((int)dpLine.nonRotatedScaledTop);
        dpLine.nonRotatedScaledBottom = nonRotatedScaledBottom + (lwTwips / 2);
        dpLine.setBottom((int)dpLine.nonRotatedScaledBottom);

        double width = nonRotatedScaledWidth();
        double height = nonRotatedScaledHeight();
        double newWidth = dpLine.nonRotatedScaledWidth();
        double newHeight = dpLine.nonRotatedScaledHeight();

        emitter.gsave();    //store the current CTM

        // init a class to use Path2Poly
        emitter.matrixSaveRestoreOn(true);
        Path2Poly ptp = new Path2Poly();
        DrawingPolyList2D dplist2D = ptp.createDrawingPolyList2D( this,false);
        emitter.newPath();
        emitter.restoreMatrix("UnscaledCTM");
        // The outer contour is scaled up by the full line width and drawn in reverse point order.
        // The inner contour is scaled down and drawn forward, so the fill covers only the band
        // between them. For example, width 1000 with lwTwips 20 gives scales of 1.02 and 0.98.
        emitter.scale((width+lwTwips)/width,(height+lwTwips)/height);
        // outer contour, points in reverse order
        int numPolys = dplist2D.size();
        for(int i=0;i<numPolys;i++) {
            Path2Poly.DrawingPoly2D dpoly = dplist2D.get(i);
            Path2Poly.Poly2D poly = dpoly.poly2;
            int numPoints = poly.getNumPoints();
            for(int j=numPoints;j>0;j--) {
                Coords p = poly.getPoint(j-1);
                if(j==numPoints)
                    emitter.moveTo(p.x,p.y);
                else
                    emitter.lineTo(p.x,p.y);
            }
            if(dpoly.closed)
                emitter.closePath();
        }
        emitter.restoreMatrix("UnscaledCTM");
        // now inner contour
        emitter.scale((width-lwTwips)/width,(height-lwTwips)/height);
        for(int i=0;i<numPolys;i++) {
            Path2Poly.DrawingPoly2D dpoly = dplist2D.get(i);
            Path2Poly.Poly2D poly = dpoly.poly2;
            int numPoints = poly.getNumPoints();
            for(int j=0;j<numPoints;j++) {
                Coords p = poly.getPoint(j);
                // For line connectors the inner contour never starts a new subpath. Its points
                // continue the outer contour and close into a single ring.
                if(j == 0 && !DrawTypes.ShapeType.isLineConnector(shapeType))
                    emitter.moveTo(p.x,p.y);
                else
                    emitter.lineTo(p.x,p.y);
            }
            if(dpoly.closed || DrawTypes.ShapeType.isLineConnector(shapeType))
                emitter.closePath();
        }

        emitter.restoreMatrix("UnscaledCTM");

        emitter.matrixSaveRestoreOn(false);

        // The fill rectangle is centred on the origin of the unscaled matrix and covers the box
        // grown by the line width.
        int offsetX = -(int)(newWidth/2);
        int offsetY = -(int)(newHeight/2);
        int fillWidth = (int)(newWidth);
        int fillHeight = (int)(newHeight);
        // actually draw the background
        if(dpLine.fillProps != null && dpLine.fillProps.isFillEnabled()) {
            // take the image of the line fill
            if(dpLine.line.lineFillProps != null && dpLine.line.lineFillProps.iProps != null)
                dpLine.iProps = dpLine.line.lineFillProps.iProps;
            // fill the shape and image
            dpLine.fillShape(offsetX,offsetY,fillWidth,fillHeight, emitter);
        }


        emitter.grestore();  //restore the previous CTM
    }
}
