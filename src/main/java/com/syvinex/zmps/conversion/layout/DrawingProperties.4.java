package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;

public class DrawingProperties implements IDrawingProperties
{
    public GeometryProperties geo = new GeometryProperties();
    public FillProperties fillProps = new FillProperties();
    /**
     * When non-null, fillShape paints this fill first, before fillProps.
     */
    public FillProperties overlayFill = null; // when set this means turn background into fill and layer on top
    public LineProperties line = new LineProperties();
    public int shapeType;
    /**
     * Switches getCoordX, getCoordY and getAngle between XML scaling and pass-through.
     */
    public boolean isXML = false;       // set to true if XML file
    /**
     * Strokes the text outline inside gsave/grestore, so stroke settings do not leak into later
     * drawing. isRepeat is forwarded unchanged.
     */
    private void strokeText(boolean isRepeat)
    {
        Log.logPrintf(debug(1),"Stroking Text\n");
        emitter.gsave();
        if (isRepeat) {
            line.textOutlineStroke(emitter,true);
        } else {
            line.textOutlineStroke(emitter,false);
        }
        emitter.grestore();
    }
    public IEmitter emitter;
    public DrawingPrimitives drp;     // reference to drawing primitives
    public double geoScaleX, geoScaleY;
    boolean inReflection = false,in3D=false;
    
    /**
     * Rescales an arc's start and swing angles, given in degrees, to match the ellipse aspect
     * yLimo/xLimo. Each angle is flipped to counter-clockwise math form with 360 - a. It is mapped
     * to a point on the unit circle, has its y divided by the aspect and is renormalised. atan2
     * then returns the corrected angle, and the result is flipped back. Each wrap step adds or
     * subtracts 360 only once, so inputs are expected within about -720..720. Worked case on a
     * circle (aspect 1): start 90, swing 90 gives CC angles 270 and 180, atan2 angles -90 and 180,
     * and output start 90, swing 90.
     */
    Coords modifyAngles(double startAngleScaled,double swingAngleScaled) {        
        // Convert to Counter Clockwise and correct quadrants
        boolean startClockwise = (startAngleScaled > 0);
        boolean swingClockwise = (swingAngleScaled > 0);
        // One subtraction flips the angle to counter-clockwise. A single +/-360 wrap keeps it
        // within +/-360 only for inputs already near that range.
        double startAngle = 360-startAngleScaled;
        if (startAngle>360) startAngle -= 360;
        if (startAngle<-360) startAngle += 360;// angle swing counter clockwise
        double endAngle = 360-(startAngleScaled + swingAngleScaled);
        if (endAngle>360) endAngle -= 360;
        if (endAngle<-360) endAngle += 360;
        double swingAngle = endAngle - startAngle;
        Log.logPrintf(debug(1),"XA angles before startin=%d swingin %d, startCC=%d endCC=%d",(int)startAngleScaled,(int)swingAngleScaled,(int)startAngle,(int)endAngle);
        Log.logPrintf(debug(1)," swingCC=%d\n", (int)swingAngle);
                
        // needed in math angle, math will get them in the right quadrant
        double sar = Math.toRadians(startAngle); // start angle radians CC
        double ear = Math.toRadians(endAngle);

        // arc start and end points
        double sax = Math.cos(sar), say = Math.sin(sar);
        double eax = Math.cos(ear), eay = Math.sin(ear);

        // scale is dependent on the ellipse height to width
        double scaleHeight = (geo.xLimo == 0 ? 1 : (double) geo.yLimo / (double) geo.xLimo);
        double says = say / scaleHeight; // make arc point an ellipse point on circle
        double eays = eay / scaleHeight;

        // now adjust to unit from a circle radius side to squares side
        double sdiag = Math.sqrt(sax * sax + says * says);
        double saxs = sax / sdiag;
        says = says * (1 / sdiag);
        double ediag = Math.sqrt(eax * eax + eays * eays);
        double eaxs = eax / ediag;           // square corner as origin vector length
        eays = eays * (1 / ediag);             // square corner as origin vector height

        // Convert to Counter Clockwise and correct quadrants
        double sars = Math.atan2(says, saxs);  // shifted start angle radians
        double ears = Math.atan2(eays, eaxs);  // shifted end angle radians
        double iars = ears - sars;      // inc angles are angle swing

        swingAngle = Math.toDegrees(iars);               // width of swing

        startAngle = Math.toDegrees(sars);
        endAngle = Math.toDegrees(ears);
        
        
        // The sign of the incoming start angle is restored at the end. A positive input stays in
        // 0..360 and a non-positive input moves to -360..0, so callers keep their original
        // clockwise sense.
        startAngleScaled = 360-startAngle;
        if (startAngleScaled>360) startAngleScaled -= 360;
        if (startAngleScaled<-360) startAngleScaled += 360;// angle swing counter clockwise
        if (startClockwise&&startAngleScaled<0) startAngleScaled += 360;// move into CW swing
        if (!startClockwise&&startAngleScaled>0) startAngleScaled -= 360;// move into CW swing
        // The swing is recomputed from the atan2 difference, then wrapped into 0..360. The last
        // two lines then restore the sign of the incoming swing.
        swingAngleScaled = (360-Math.toDegrees(iars));               // width of swing
        if (swingAngleScaled>360) swingAngleScaled -= 360;
        if (swingAngleScaled< 0) swingAngleScaled += 360;
        if (swingClockwise&&swingAngleScaled<0&&swingAngleScaled>-360) swingAngleScaled += 360;// move into CW swing
        if (!swingClockwise&&swingAngleScaled>0&&swingAngleScaled<360) swingAngleScaled -= 360;// move into CW swing
        Log.logPrintf(debug(1),"XA angles after startout=%d swingout %d, startCC=%d endCC=%d",(int)startAngleScaled,(int)swingAngleScaled,(int)startAngle,(int)endAngle);
        Log.logPrintf(debug(1)," swingCC=%d\n", (int)swingAngle);
        
        return new Coords(startAngleScaled,swingAngleScaled);
    }
    /**
     * Returns the ellipse centre for an arc that starts at arcStartPoint. pathParams[paramInd..+3]
     * hold the x radius, y radius, start angle and swing, with the angles read through getAngle
     * and divided by 65536 to get degrees. The x radius w is used on both axes, and y offsets are
     * multiplied by h/w to stretch the circle into the ellipse.
     */
    private Coords arcOrigin(Coords arcStartPoint, int paramInd) {
        Coords o = new Coords(0,0);
        Coords e = new Coords(0,0);
        double startAngleScaled = getAngle(geo.pathParams[paramInd + 2])/65536.0;
        double swingAngleScaled = getAngle(geo.pathParams[paramInd + 3])/65536.0;
        // adjust angles to right hand quadrant
        Coords modAngle = modifyAngles(startAngleScaled,swingAngleScaled);
        
        // convert to PostScript by 360 - Angle
        double as = 360-modAngle.x;
        double ae = 360-(modAngle.x + modAngle.y);
        if (as<-360) as += 360;
        if (as>360) as -= 360;
        if (ae<-360) ae += 360;
        if (ae>360) ae -= 360;
        
        double asRad = Math.toRadians(as); // start angle in radians CW
        double aeRad = Math.toRadians(ae); // end angle in radians CW

        // arc start and end points
        double asx = Math.cos(asRad), asy = Math.sin(asRad);
        double aex = Math.cos(aeRad), aey = Math.sin(aeRad);

        // scale is dependent on the ellipse height to width
        double w = getCoordX(geo.pathParams[paramInd]);
        double h = getCoordY(geo.pathParams[paramInd+1]);
        double scaleY = (h / w);
        double asyScaled = asy / scaleY; // make arc point an ellipse point on circle
        double aeyScaled = aey / scaleY;

        double asScaledRad = Math.atan2(asyScaled, asx);
        double aeScaledRad = Math.atan2(aeyScaled, aex);
        double asxScaled = Math.cos(asScaledRad);
        asyScaled = Math.sin(asScaledRad);
        double aexScaled = Math.cos(aeScaledRad);
        aeyScaled = Math.sin(aeScaledRad);
        
        double dsx = w * asxScaled;
        double dsy = w * asyScaled;
        double dex = w * aexScaled;
        double dey = w * aeyScaled;

        // The centre is the start point minus the radius vector at the start angle. y is added
        // because the angles were flipped with 360 - a.
        o.x = arcStartPoint.x - dsx;
        o.y = arcStartPoint.y + dsy*(scaleY);
        e.x = o.x + dex;
        e.y = o.y - dey*(scaleY);
        
        return o;
    }
    /**
     * Uses the same computation as arcOrigin but returns the point at the end angle, measured from
     * the derived centre.
     */
    private Coords arcEndPoint(Coords arcStartPoint, int paramInd) {
        Coords o = new Coords(0,0);
        Coords e = new Coords(0,0);
        double startAngleScaled = getAngle(geo.pathParams[paramInd + 2])/65536.0;
        double swingAngleScaled = getAngle(geo.pathParams[paramInd + 3])/65536.0;
        // adjust angles to right hand quadrant
        Coords modAngle = modifyAngles(startAngleScaled,swingAngleScaled);
        
        // convert to PostScript by 360 - Angle
        double as = 360-modAngle.x;
        double ae = 360-(modAngle.x + modAngle.y);
        if (as<-360) as += 360;
        if (as>360) as -= 360;
        if (ae<-360) ae += 360;
        if (ae>360) ae -= 360;
        
        double asRad = Math.toRadians(as); // start angle in radians CW
        double aeRad = Math.toRadians(ae); // end angle in radians CW

        // arc start and end points
        double asx = Math.cos(asRad), asy = Math.sin(asRad);
        double aex = Math.cos(aeRad), aey = Math.sin(aeRad);

        // scale is dependent on the ellipse height to width
        double w = getCoordX(geo.pathParams[paramInd]);
        double h = getCoordY(geo.pathParams[paramInd+1]);
        double scaleY = (h / w);
        double asyScaled = asy / scaleY; // make arc point an ellipse point on circle
        double aeyScaled = aey / scaleY;

        double asScaledRad = Math.atan2(asyScaled, asx);
        double aeScaledRad = Math.atan2(aeyScaled, aex);
        double asxScaled = Math.cos(asScaledRad);
        asyScaled = Math.sin(asScaledRad);
        double aexScaled = Math.cos(aeScaledRad);
        aeyScaled = Math.sin(aeScaledRad);
        
        double dsx = w * asxScaled;
        double dsy = w * asyScaled;
        double dex = w * aexScaled;
        double dey = w * aeyScaled;

        o.x = arcStartPoint.x - dsx;
        o.y = arcStartPoint.y + dsy*(scaleY);
        e.x = o.x + dex;
        e.y = o.y - dey*(scaleY);
        
        return e;
    }
    public int subCommandStart,subCommandEnd,subParamStart;
    
    /**
     * Redraws the stored path centred on (0,0). offsetX and offsetY are minus half the width and
     * height, so absolute coordinates are shifted by them. Relative moves, lines and curves are
     * not shifted. Integer division truncates the centre, so with left 0 and right 5 the centre is
     * 2 and the offset is -2.
     */
    public void repeatShape() {
        int centerX = (geo.geoLeft + geo.geoRight) / 2;
        int centerY = (geo.geoTop + geo.geoBottom) / 2;
        int offsetX = geo.geoLeft - centerX;
        int offsetY = geo.geoTop - centerY;
        int width = geo.width();
        int height = geo.height();
        int paramInd = subParamStart;
        // Starts as if a path had just ended. This lets the first arc or ellipse open a new
        // subpath and keeps its "start" form.
        int prevCommand = 4; // end
        
        Log.logPrintf(debug(1),"Redrawing shape from origin=(%d,%d)\n",centerX,centerY);
        // A subCommandEnd of 0 means no stored path commands, and the shape is drawn as a plain
        // rectangle from the shifted top-left corner.
        if (subCommandEnd == 0) { // rectangle
            emitter.moveTo(offsetX, offsetY);
            emitter.rLineTo(0, height);
            emitter.rLineTo(width, 0);
            emitter.rLineTo(0, -height);
            emitter.closePath();
        } else {
            for (int ci = subCommandStart; ci < subCommandEnd; ci++) {
                int command = geo.pathCommands[ci];
                int steps = geo.pathSteps[ci];
                // A stored step count of 0 is treated as one step, so every command runs at least
                // once.
                if (steps==0) steps=1; // WMF is just a single step
                // Arc quadrant commands at the start of a figure begin with a fresh path so they
                // do not join an earlier subpath.
                if (prevCommand == 4 && (command == 23 || command == 25)) emitter.newPath();
                // The "start" forms of the ellipse and arc commands (22, 24, 26) are only valid
                // right after an end (4) or close (3). Mid-path they are demoted to their
                // continuing forms 21, 23 and 25.
                if (prevCommand != 4 && prevCommand != 3 && command == 22) command = 21;
                if (prevCommand != 4 && prevCommand != 3 && command == 24) command = 23;
                if (prevCommand != 4 && prevCommand != 3 && command == 26) command = 25;
                for (int j = 0; j < steps; j++) {
                    switch (command) {
                        case 0:  // lineto
                            // Every parameterised command checks haveParams first. When parameters
                            // are short, nothing is drawn and paramInd is not advanced, so later
                            // commands read the same slots.
                            if (haveParams(paramInd, 2)) {
                                drp.lineTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY);
                                paramInd += 2;
                            }
                            break;
                        case 1: // curveto Bezier
                            if (haveParams(paramInd, 6)) {
                                drp.curveTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 4]) + offsetX, getCoordY(geo.pathParams[paramInd + 5]) + offsetY);
                                paramInd += 6;
                            }
                            break;
                        case 2: // moveto
                            if (haveParams(paramInd, 2)) {
                                drp.moveTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY);
                                paramInd += 2;
                            }
                            break;
                        case 3: // closepath
                            emitter.closePath();
                            break;
                        case 10: // rlineto
                            if (haveParams(paramInd, 2)) {
                                drp.rLineTo(getCoordX(geo.pathParams[paramInd]), getCoordY(geo.pathParams[paramInd + 1]));
                                paramInd += 2;
                            }
                            break;
                        case 11: // rcurveto Bezier
                            if (haveParams(paramInd, 6)) {
                                drp.rCurveTo(getCoordX(geo.pathParams[paramInd]), getCoordY(geo.pathParams[paramInd + 1]),
                                        getCoordX(geo.pathParams[paramInd + 2]), getCoordY(geo.pathParams[paramInd + 3]),
                                        getCoordX(geo.pathParams[paramInd + 4]), getCoordY(geo.pathParams[paramInd + 5]));
                                paramInd += 6;
                            }
                            break;
                        case 12: // rmoveto
                            if (haveParams(paramInd, 2)) {
                                drp.rMoveTo(getCoordX(geo.pathParams[paramInd]), getCoordY(geo.pathParams[paramInd + 1]));
                                paramInd += 2;
                            }
                            break;
                        case 21: // EllipseTo
                            if (haveParams(paramInd, 6)) {
                                drp.angleEllipseTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]), getCoordY(geo.pathParams[paramInd + 3]),
                                        getAngle(geo.pathParams[paramInd + 4]), getAngle(geo.pathParams[paramInd + 5]));
                                paramInd += 6;
                            }
                            break;
                        case 22: // Ellipse (angle to angle)
                            if (haveParams(paramInd, 6)) {
                                drp.angleEllipse(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]), getCoordY(geo.pathParams[paramInd + 3]),
                                        getAngle(geo.pathParams[paramInd + 4]), getAngle(geo.pathParams[paramInd + 5]));
                                paramInd += 6;
                                // Later steps of the same command continue from the current point
                                // instead of starting a new ellipse.
                                command = 21; // after first change to CT
                            }
                            break;
                        case 23: // Arc Quadrant
                            if (haveParams(paramInd, 8)) {
                                drp.arcTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 4]) + offsetX, getCoordY(geo.pathParams[paramInd + 5]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 6]) + offsetX, getCoordY(geo.pathParams[paramInd + 7]) + offsetY);
                                paramInd += 8;
                            }
                            break;
                        case 24: // Arc to angle to angle
                            if (haveParams(paramInd, 8)) {
                                drp.arc(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 4]) + offsetX, getCoordY(geo.pathParams[paramInd + 5]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 6]) + offsetX, getCoordY(geo.pathParams[paramInd + 7]) + offsetY);
                                paramInd += 8;
                                command = 23; // after first change to CT
                            }
                            break;
                        case 25: // Clockwise Arc Quadrant
                            if (haveParams(paramInd, 8)) {
                                drp.clockwiseArcTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 4]) + offsetX, getCoordY(geo.pathParams[paramInd + 5]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 6]) + offsetX, getCoordY(geo.pathParams[paramInd + 7]) + offsetY);
                                paramInd += 8;
                            }
                            break;
                        case 26: // Clockwise Arc to angle to angle
                            if (haveParams(paramInd, 8)) {
                                drp.clockwiseArc(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 4]) + offsetX, getCoordY(geo.pathParams[paramInd + 5]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 6]) + offsetX, getCoordY(geo.pathParams[paramInd + 7]) + offsetY);
                                paramInd += 8;
                                command = 25; // after first change to CT
                            }
                            break;
                        // Commands 27 and 28 alternate on each step, so a run of steps traces
                        // consecutive quarter-ellipses that switch between x-first and y-first.
                        case 27: // ellipseQuadrant Y-X
                            if (haveParams(paramInd, 2)) {
                                drp.ellipticalQuadrantX(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY);
                                paramInd += 2;
                                command = 28; // next y-x
                            }
                            break;
                        case 28: // ellipseQuadrant X-Y
                            if (haveParams(paramInd, 2)) {
                                drp.ellipticalQuadrantY(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY);
                                paramInd += 2;
                                command = 27; // next x-y
                            }
                            break;
                        case 29: // Quadratic Bezier move to end point 1 lineofslope
                            if (haveParams(paramInd, 4)) {
                                drp.quadBezierTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY);
                                paramInd += 4;
                            }
                            break;
                        // Reads raw XML angles in 60000ths of a degree, while the draw call passes
                        // them through getAngle.
                        case 100: // arcTo Clockwise
                            {
                                double startAngleScaled = geo.pathParams[paramInd + 2]/60000.0;
                                double swingAngleScaled = geo.pathParams[paramInd + 3]/60000.0;
                                
                                // adjust angles from XML quadrants, to counter clockwise in math
                                Coords modAngle = modifyAngles(startAngleScaled,swingAngleScaled);
                                
                                // correct start angle with new swing angle
                                startAngleScaled = modAngle.x;
                                swingAngleScaled = modAngle.y;
                                
                                if (haveParams(paramInd, 4)) {
                                    drp.angleXArcTo(getCoordX(geo.pathParams[paramInd]), getCoordY(geo.pathParams[paramInd + 1]),
                                            getAngle(geo.pathParams[paramInd + 2]), getAngle(geo.pathParams[paramInd + 3]));
                                    paramInd += 4;
                                }
                            }
                            break;
                        // Sets a new path coordinate space. getCoordX and getCoordY divide by
                        // xLimo and yLimo, so every coordinate after this one uses the new size.
                        // geoScaleX and geoScaleY are rescaled only when both dimensions change
                        // and both new values are nonzero.
                        case 101: // path size
                            {
                                double oldScaleX = geo.xLimo;
                                double oldScaleY = geo.yLimo;
                                geo.xLimo = geo.pathParams[paramInd];
                                geo.yLimo = geo.pathParams[paramInd + 1];
                                if (oldScaleX != geo.xLimo && oldScaleY != geo.yLimo && geo.xLimo != 0 && geo.yLimo != 0) {
                                    double reScaleX = (oldScaleX / geo.xLimo);
                                    double reScaleY = (oldScaleY / geo.yLimo);
                                    geoScaleX /= (reScaleX);
                                    geoScaleX /= (reScaleX);
                                    geoScaleY /= (reScaleY);
                                    geoScaleY /= (reScaleY);
                                }
                                paramInd += 2;
                            }
                            break;
                    }
                }
                // Saves the command after any in-loop switch, such as 22 to 21. The next command
                // therefore sees a continuing form, not a start form.
                prevCommand = command;
            }
        }
    }
    
    /**
     * In XML mode, maps a path coordinate into shape width units as par * width / xLimo,
     * truncated. For example, 10800 with width 1000 and xLimo 21600 gives 500. It returns 0 when
     * xLimo is 0. Other input passes through unchanged.
     */
    public int getCoordX(int par)
    {
        if (isXML) {
            return geo.xLimo == 0 ? 0 : (int) ((double) par * ((double) geo.width() / (double) geo.xLimo));
        } else {
            return par;
        }
    }

    /**
     * The inverse of getCoordX: shape units back to path units. It returns 0 when xLimo is 0.
     */
    private int putCoordX(int par)
    {
        if (isXML) {
            return geo.xLimo == 0 ? 0 : (int) ((double) par / ((double) geo.width() / (double) geo.xLimo));
        } else {
            return par;
        }
    }

    /**
     * Same mapping as getCoordX, using height and yLimo.
     */
    public int getCoordY(int par)
    {
        if (isXML) {
            return geo.yLimo == 0 ? 0 : (int) ((double) par * ((double) geo.height() / (double) geo.yLimo));
        } else {
            return par;
        }
    }

    /**
     * The inverse of getCoordY. It returns 0 when yLimo is 0.
     */
    private int putCoordY(int par)
    {
        if (isXML) {
            return geo.yLimo == 0 ? 0 : (int) ((double) par / ((double) geo.height() / (double) geo.yLimo));
        } else {
            return par;
        }
    }

    /**
     * Converts an angle to 65536ths of a degree. XML input is in 60000ths, so it is scaled by
     * 65536/60000 = 1.0922666... For example, XML 90 degrees = 5400000 becomes 5898240 = 90 *
     * 65536. Any other input is assumed to be in 65536ths already and passes through unchanged.
     */
    int getAngle(int par)
    {
        if (isXML) {
            // XML angles in 60000ths of a degree to 65536ths of a degree
            return (int) ((double) (par) * 1.0922666666666667);
        } else {
            return par;
        }
    }

    /*
     * Description:   Fill Shape
     */
    void fillShape(int x, int y, int w, int h, IEmitter emitter)
    {
        Log.logPrintf(debug(1),"Filling Shape\n");
        emitter.gsave();
        if (shapeType == 0) emitter.closePath();    // close shape on filling removed in clip
        emitter.clip();
        // When an overlay fill is set, it is painted before the main fill.
        if (overlayFill != null) {
            overlayFill.shapeFill(this,x, y, w, h, emitter);
        }
        // A reflection fill is used only when not drawing in 3D. Otherwise the normal shape fill
        // runs.
        if (inReflection && !in3D) {
            fillProps.reflectionFill(this,w, h, emitter);
        } else {
            fillProps.shapeFill(this,x, y, w, h, emitter);
        }
        emitter.grestore();
    }
}
