/*
 * Forwards path-building commands to an IEmitter and keeps its own copy of the current point in
 * drawX and drawY. Moves, lines and Bézier curves pass through almost unchanged. Elliptical pieces
 * become circular arcs: the arc call is wrapped in saveMatrix, a one-axis scale and restoreMatrix,
 * and centers and points are first divided into that scaled space. The move, line, curve,
 * quadBezierTo, angleXArcTo and elliptical-quadrant methods update the tracked point; the
 * angle-ellipse and box-based arc methods leave it unchanged. Angles arrive either as degrees
 * times 65536 or as start and end points on a bounding box.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;

public class DrawingPrimitives {
        /**
         * Flag passed to debugDraw by every log call in this class.
         */
        private static final int DEBUG = 1;
        /**
         * Receives every drawing command; set once by the constructor.
         */
        private IEmitter emitter;
	/**
	 * Tracked current point in unscaled coordinates, starting at (0,0) by field default; methods
	 * that use it as a start point rely on it matching the emitter's real current point.
	 */
	private int drawX, drawY;
	/**
	 * Static, so it is shared by every instance; nothing in this class assigns it, so with its
	 * value 0 debugDraw yields 0 for every flag.
	 */
	private static int debugDrawFlags = 0;
        // log level for the given debug flag: 5 when enabled, 0 (silent) otherwise
        private static int debugDraw(int f)
        {
	    if ((f&debugDrawFlags) != 1)
		return 0;
	    else
		return 5;
        }
	/**
	 * Returns a new Coords built from the tracked point on each call.
	 */
	public Coords getDrawPosition()
	{
	    return new Coords(drawX, drawY);
	}

	// path primitives
	public void rMoveTo(int dx, int dy) {
	    // The emitter gets the raw delta, and the tracked point advances by the same delta so
	    // later absolute-angle arcs start from the right place.
	    this.emitter.rMoveTo(dx, dy);
	    this.drawX += dx;
	    this.drawY += dy;
	    Log.logPrintf(debugDraw(DEBUG), "%d %d rmoveto, ending at (%d,%d)\n", dx, dy, drawX, drawY);
	}

	public void rLineTo(int dx, int dy) {
	    this.emitter.rLineTo(dx, dy);
	    this.drawX += dx;
	    this.drawY += dy;
	    Log.logPrintf(debugDraw(DEBUG), "%d %d rlineto, ending at (%d,%d)\n", dx, dy, drawX, drawY);
	}

	public void rCurveTo(int dx1, int dy1, int dx2, int dy2, int dx3, int dy3) {
	    // All three deltas are relative to the start point, so only the last pair moves the
	    // tracked point; the log shows the first control delta, not the end.
	    this.emitter.rCurveTo(dx1, dy1, dx2, dy2, dx3, dy3);
	    this.drawX += dx3;
	    this.drawY += dy3;
	    Log.logPrintf(debugDraw(DEBUG), "%d %d .. .. rcurveto, ending at (%d,%d)\n", dx1, dy1, drawX, drawY);
	}

	public void moveTo(int x, int y) {
	    // Reads the suppression state before clearing it, so absolute moves reach the emitter even
	    // while output is disabled, and the old state is put back afterwards; the relative and
	    // curve methods do not do this.
	    boolean disabled = this.emitter.outputDisabled();
	    this.emitter.suppress(false);
	    this.emitter.moveTo(x, y);
	    this.emitter.suppress(disabled);
	    this.drawX = x;
	    this.drawY = y;
	    Log.logPrintf(debugDraw(DEBUG), "%d %d moveto, ending at (%d,%d)\n", x, y, drawX, drawY);
	}

	public void lineTo(int x, int y) {
	    boolean disabled = this.emitter.outputDisabled();
	    // Same suppress, emit, restore order as moveTo, so an absolute line is never swallowed by
	    // suppression.
	    this.emitter.suppress(false);
	    this.emitter.lineTo(x, y);
	    this.emitter.suppress(disabled);
	    this.drawX = x;
	    this.drawY = y;
	    Log.logPrintf(debugDraw(DEBUG), "%d %d lineto, ending at (%d,%d)\n", x, y, drawX, drawY);
	}
	public void curveTo(int x1, int y1, int x2, int y2, int x3, int y3) {
	    this.emitter.curveTo(x1, y1, x2, y2, x3, y3);
	    this.drawX = x3;
	    this.drawY = y3;
	    Log.logPrintf(debugDraw(DEBUG), "%d %d .. .. curveto, ending at (%d,%d)\n", x1, y1, drawX, drawY);
	}
	
	/**
	 * A quadratic curve from the current point through control (x1,y1) to (x2,y2), emitted as the
	 * same cubic curve: its controls lie two thirds of the way from each end to (x1,y1).
	 */
	public void quadBezierTo(int x1, int y1, int x2, int y2) {
	    // Example from (0,0) with control (30,60) and end (90,0): first control is (0+60/3,
	    // 0+120/3) = (20,40) and second is (90+2*(-60)/3, 0+40) = (50,40); integer division
	    // truncates toward zero, so controls can be off by up to one unit.
	    this.emitter.curveTo(drawX + 2 * (x1 - drawX) / 3, drawY + 2 * (y1 - drawY) / 3, x2 + 2 * (x1 - x2) / 3, y2 + 2 * (y1 - y2) / 3, x2, y2);
	    this.drawX = x2;
	    this.drawY = y2;
	    Log.logPrintf(debugDraw(DEBUG), "%d %d .. .. quadbezierto, ending at (%d,%d)\n", x1, y1, drawX, drawY);
	}

	/**
	 * Draws an elliptical arc that starts at the tracked point, with x radius wr and y radius hr,
	 * and sets the tracked point to the arc's end; angles are degrees times 65536.
	 */
	public void angleXArcTo(int wr, int hr, int angStart, int angInc) {
	    double x, y, yScaled, as, ae, ai, asRad, aeRad, asx, asy, aex, aey;
	    double asScaledRad, aeScaledRad;
	    double ox,oy,asxs,asys,sxs,sys,exs,eys,scaleY,asScaled,aeScaled;
	    x = this.drawX;
	    y = this.drawY;
	    as = 360.0 - angStart/65536.0;
	    ae = 360.0 - (angStart + angInc)/65536.0;
	    // The raw sweep is kept before wrapping so a collapsed full turn can be restored later.
	    ai = ae - as;
	    // A single wrap step pulls each angle back inside [-360, 360] but does not fully normalise
	    // larger values.
	    if (as < -360.0) as += 360.0;
	    if (as > 360.0) as -= 360.0;
	    if (ae < -360.0) ae += 360.0;
	    if (ae > 360.0) ae -= 360.0;
	    asRad = Math.toRadians(as);
	    aeRad = Math.toRadians(ae);
	    asx = Math.cos(asRad);
	    asy = Math.sin(asRad);
	    aex = Math.cos(aeRad);
	    aey = Math.sin(aeRad);
	    // Returns before the tracked point changes, so nothing is emitted and the point stays
	    // where it was.
	    if (wr == 0) {
		Log.logPrintf(debugDraw(DEBUG), "width == 0 in XA\n");
		return;
	    }
	    // Squashing y by hr/wr turns the ellipse into a circle of radius wr; each direction (cos,
	    // sin) becomes (cos, sin/scaleY), and atan2 gives its angle in that circle space. Example:
	    // wr=100, hr=50, a 45-degree direction becomes about 63.4 degrees.
	    scaleY = (double)hr/(double)wr;
	    yScaled = y/scaleY;
	    asy = asy/scaleY;
	    aey = aey/scaleY;
	    asScaledRad = Math.atan2(asy,asx);
	    aeScaledRad = Math.atan2(aey,aex);
	    asScaled = Math.toDegrees(asScaledRad);
	    aeScaled = Math.toDegrees(aeScaledRad);
	    // Equal scaled angles mean a full or zero sweep; adding the raw sweep turns it into a
	    // whole circle. Example: angStart 0 and angInc 360*65536 give about 0 for both, so
	    // aeScaled becomes -360.
	    if (Math.abs(aeScaled - asScaled) < 0.01)
		aeScaled += ai;
	    asxs = Math.cos(asScaledRad);
	    asys = Math.sin(asScaledRad);
	    exs = Math.cos(aeScaledRad);
	    eys = Math.sin(aeScaledRad);
	    sxs = (double)wr * asxs;
	    sys = (double)wr * asys;
	    exs = (double)wr * exs;
	    eys = (double)wr * eys;
	    // The center is found by stepping back from the current point along the start direction in
	    // circle space; y uses + because that space has y flipped relative to the angles.
	    ox = x - sxs;
	    oy = yScaled + sys;
	    // The end point is computed from the unquantized center and multiplied back by scaleY, so
	    // the tracked point is in unscaled coordinates.
	    this.drawX = (int)ZMath.quantize2(ox + exs, 16);
	    this.drawY = (int)ZMath.quantize2((oy - eys)*scaleY, 16);
	    // Quantizing happens only after the end point is derived; the emitted values and the
	    // scaleY != 1.0 test use the quantized numbers.
	    ox = ZMath.quantize2(ox, 16);
	    oy = ZMath.quantize2(oy, 16);
	    scaleY = ZMath.quantize2(scaleY, 16);
	    aeScaled = ZMath.quantize2(aeScaled, 16);
	    asScaled = ZMath.quantize2(asScaled, 16);

	    Log.logPrintf(debugDraw(DEBUG), "XA w,h=(%d,%d) ", wr, hr);
	    Log.logPrintf(debugDraw(DEBUG), "r=w=%.1f asScaled=%.1f aeScaled=%.1f ", 
			  (double)wr, asScaled,aeScaled);
	    Log.logPrintf(debugDraw(DEBUG), "as=%.1f ae=%.1f scale=(1,%.4f)\n", as, ae,scaleY);
	    Log.logPrintf(debugDraw(DEBUG), "sp=(%d,%d), ds=(%d,%d) ", (int)x, (int)y, (int)sxs, (int)sys);
	    Log.logPrintf(debugDraw(DEBUG), "o=(%d,%d) ep=(%d,%d)\n", (int)ox, (int)(oy*scaleY), 
			  this.drawX, this.drawY);
	    // The arc is drawn in the scaled space, then the saved matrix is restored so the scale
	    // does not leak into later commands.
	    if (scaleY != 1.0) {
		this.emitter.saveMatrix("CTM");
		this.emitter.scale(1.0, scaleY);
	    }
	    // A negative angInc picks arc and a positive one picks arcn; this is the reverse of
	    // angleEllipseTo because the angles were negated above.
	    if (angInc < 0)
		this.emitter.arc(ox, oy, wr, asScaled, aeScaled);
	    else
		this.emitter.arcn(ox, oy, wr, asScaled, aeScaled);
	    if (scaleY != 1.0) {
		this.emitter.restoreMatrix("CTM");
	    }
	}

	/**
	 * Draws an elliptical arc around the given center without touching the tracked point; angles
	 * are not negated here, so angInc < 0 maps to arcn.
	 */
	public void angleEllipseTo(int ox, int oy, int wr, int hr, int angStart, int angInc) {
	    double asr, aer, as, ae, asx, asy, aex, aey, scaleY, oys;
	    if (wr == 0) {
		Log.logPrintf(debugDraw(DEBUG), "width == 0 in AE\n");
		return;
	    }
	    scaleY = (double)hr/(double)wr;
	    // Only the center's y is moved into the scaled space; x stays as given because the scale
	    // is applied to y alone.
	    oys = oy/scaleY;
	    asr = Math.toRadians((double)angStart/65536.0);
	    aer = asr + Math.toRadians((double)angInc/65536.0);
	    asx = Math.cos(asr);
	    asy = Math.sin(asr)/scaleY;
	    aex = Math.cos(aer);
	    aey = Math.sin(aer)/scaleY;
	    as = Math.toDegrees(Math.atan2(asy,asx));
	    ae = Math.toDegrees(Math.atan2(aey,aex));
	    oys = ZMath.quantize2(oys, 16);
	    ae = ZMath.quantize2(ae, 16);
	    as = ZMath.quantize2(as, 16);
	    scaleY = ZMath.quantize2(scaleY, 16);
	    Log.logPrintf(debugDraw(DEBUG), "AE x,y=(%d,%d) w,h=(%d,%d) ", ox, oy, wr, hr);
	    Log.logPrintf(debugDraw(DEBUG), "as=%.1f ae=%.1f r=w=%.1f ", as, ae, (double)wr);
	    Log.logPrintf(debugDraw(DEBUG), "scale=(1,%.4f)\n", scaleY);
            if (scaleY != 1.0) {
                this.emitter.saveMatrix("CTM");
                this.emitter.scale(1.0, scaleY);
            }
	    if (angInc < 0) 
		this.emitter.arcn(ox, oys, wr, as, ae);
	    else
		this.emitter.arc(ox, oys, wr, as, ae);
            if (scaleY != 1.0) {
                this.emitter.restoreMatrix("CTM");
            }
	}
	
	/**
	 * Like angleEllipseTo, but first starts a new subpath at the arc's start point, and also
	 * leaves the tracked point unchanged.
	 */
	public void angleEllipse(int ox, int oy, int wr, int hr, int angStart, int angInc) {
	    double asr, aer, as, ae, asx, asy, aex, aey, scaleY, oys, sx, sy;
	    if (wr == 0) {
		Log.logPrintf(debugDraw(DEBUG), "width == 0 in AL\n");
		return;
	    }
	    scaleY = (double)hr/(double)wr;
	    oys = oy/scaleY;
	    asr = Math.toRadians((double)angStart/65536.0);
	    aer = asr + Math.toRadians((double)angInc/65536.0);
	    asx = Math.cos(asr);
	    asy = Math.sin(asr)/scaleY;
	    aex = Math.cos(aer);
	    aey = Math.sin(aer)/scaleY;
	    as = Math.toDegrees(Math.atan2(asy,asx));
	    ae = Math.toDegrees(Math.atan2(aey,aex));
	    // The start point is computed in the scaled space, from the scaled center and the
	    // already-converted start angle.
	    sx = ox + (double)wr*Math.cos(Math.toRadians(as));
	    sy = oys - (double)wr*Math.sin(Math.toRadians(as));
	    ae = ZMath.quantize2(ae, 16);
	    as = ZMath.quantize2(as, 16);
	    oys = ZMath.quantize2(oys, 16);
	    sx = ZMath.quantize2(sx, 16);
	    sy = ZMath.quantize2(sy, 16);
	    scaleY = ZMath.quantize2(scaleY, 16);
	    Log.logPrintf(debugDraw(DEBUG), "AL from x,y=(%d,%d) w,h=(%d,%d) ", ox, oy, wr, hr);
	    Log.logPrintf(debugDraw(DEBUG), "as=%.1f ae=%.1f r=w=%.1f ", as, ae, (double)wr);
	    Log.logPrintf(debugDraw(DEBUG), "scale=(1,%.4f)\n", scaleY);
            if (scaleY != 1.0) {
                this.emitter.saveMatrix("CTM");
                this.emitter.scale(1.0, scaleY);
            }
	    // The moveTo is emitted after the scale is set, so its coordinates are in the same scaled
	    // space as the center.
	    this.emitter.moveTo((int)sx, (int)sy);
	    if (angInc < 0) 
		this.emitter.arcn(ox, oys, wr, as, ae);
	    else
		this.emitter.arc(ox, oys, wr, as, ae);
            if (scaleY != 1.0) {
                this.emitter.restoreMatrix("CTM");
            }
	}
	
	/**
	 * Draws a counterclockwise arc on the ellipse inscribed in the box (x1,y1)-(x2,y2), from the
	 * direction of (startx,starty) to the direction of (endx,endy); the tracked point is not
	 * updated.
	 */
	public void arcTo(int x1, int y1, int x2, int y2, int startx, int starty, int endx, int endy) {
	    double ox, oy, as, ae, r, scaleY, oys;
	    // Double division, so x1 == x2 gives Infinity or NaN rather than an exception; the check
	    // further down stops emission before these values are used. Example box 0,0,200,100:
	    // scaleY 0.5, center (100,50), r 100, oys 100.
	    scaleY = (double)(y2 - y1)/(x2 - x1);
	    ox = (x1+x2)/2.0;
	    oy = (y1+y2)/2.0;
	    r = (x2 - x1)/2.0;
	    oys = oy/scaleY;
	    as = Math.toDegrees(Math.atan2(-(starty-oy)/scaleY,startx-ox));
	    ae = Math.toDegrees(Math.atan2(-(endy - oy)/scaleY,endx - ox));
	    ox = ZMath.quantize2(ox, 16);
	    oys = ZMath.quantize2(oys, 16);
	    ae = ZMath.quantize2(ae, 16);
	    as = ZMath.quantize2(as, 16);
	    r = ZMath.quantize2(r, 16);
	    scaleY = ZMath.quantize2(scaleY, 16);
	    Log.logPrintf(debugDraw(DEBUG), "AT ltrb=[%d,%d,%d,%d] ", x1,y1,x2,y2);
	    Log.logPrintf(debugDraw(DEBUG), "start=[%d,%d] end=[%d,%d] ",startx,starty,endx,endy);
	    Log.logPrintf(debugDraw(DEBUG), "as=%.1f ae=%.1f r=%.1f ", as, ae, r);
	    Log.logPrintf(debugDraw(DEBUG), "scale=(1,%.4f)\n", scaleY);
	    // The zero-width guard comes after the logging, so a degenerate box is still logged but
	    // draws nothing.
	    if (x1 == x2) {
		Log.logPrintf(debugDraw(DEBUG), "x1==x2=%d in AT\n",x1);
		return;
	    }
            if (scaleY != 1.0) {
                this.emitter.saveMatrix("CTM");
                this.emitter.scale(1.0, scaleY);
            }
	    this.emitter.arc(ox, oys, r, as, ae);
            if (scaleY != 1.0) {
                this.emitter.restoreMatrix("CTM");
            }
	}

	/**
	 * Same geometry as arcTo, but it first moves to the computed start point so the arc opens its
	 * own subpath instead of joining the current one.
	 */
	public void arc(int x1, int y1, int x2, int y2, int startx, int starty, int endx, int endy) {
	    double ox, oy, as, ae, r, scaleY, oys, sx,sys;
	    scaleY = (double)(y2 - y1)/(x2 - x1);
	    ox = (x1+x2)/2.0;
	    oy = (y1+y2)/2.0;
	    r = (x2 - x1)/2.0;
	    oys = oy/scaleY;
	    as = Math.toDegrees(Math.atan2(-(starty-oy)/scaleY,startx-ox));
	    ae = Math.toDegrees(Math.atan2(-(endy - oy)/scaleY,endx - ox));
	    sx = ox + r*Math.cos(Math.toRadians(as));
	    sys = oys - r*Math.sin(Math.toRadians(as));
	    ae = ZMath.quantize2(ae, 16);
	    as = ZMath.quantize2(as, 16);
	    ox = ZMath.quantize2(ox, 16);
	    oys = ZMath.quantize2(oys, 16);
	    r = ZMath.quantize2(r, 16);
	    sx = ZMath.quantize2(sx, 16);
	    sys = ZMath.quantize2(sys, 16);
	    scaleY = ZMath.quantize2(scaleY, 16);
	    Log.logPrintf(debugDraw(DEBUG), "AR from (%.0f,%.0f) ", sx, sys);
	    Log.logPrintf(debugDraw(DEBUG), "ltrb=[%d,%d,%d,%d] ", x1,y1,x2,y2);
	    Log.logPrintf(debugDraw(DEBUG), "start=[%d,%d] end=[%d,%d] ",startx,starty,endx,endy);
	    Log.logPrintf(debugDraw(DEBUG), "as=%.1f ae=%.1f r=%.1f ", as, ae, r);
	    Log.logPrintf(debugDraw(DEBUG), "scale=(1,%.4f)\n", scaleY);
	    if (x1 == x2) {
		Log.logPrintf(debugDraw(DEBUG), "x1==x2=%d in AR\n",x1);
		return;
	    }
            if (scaleY != 1.0) {
                this.emitter.saveMatrix("CTM");
                this.emitter.scale(1.0, scaleY);
            }
	    // Emitted inside the scale, so sx and sys are in the scaled space used for the center.
	    this.emitter.moveTo((int)sx, (int)sys);
	    this.emitter.arc(ox, oys, r, as, ae);
            if (scaleY != 1.0) {
                this.emitter.restoreMatrix("CTM");
            }
	}
	
	/**
	 * Same setup as arcTo, but ends with arcn, so the sweep from start to end angle runs the other
	 * way.
	 */
	public void clockwiseArcTo(int x1, int y1, int x2, int y2, int startx, int starty, int endx, int endy) {
	    double ox, oy, as, ae, r, scaleY, oys;
	    scaleY = (double)(y2 - y1)/(x2 - x1);
	    ox = (x1+x2)/2.0;
	    oy = (y1+y2)/2.0;
	    r = (x2 - x1)/2.0;
	    oys = oy/scaleY;
	    as = Math.toDegrees(Math.atan2(-(starty-oy)/scaleY,startx-ox));
	    ae = Math.toDegrees(Math.atan2(-(endy - oy)/scaleY,endx - ox));
	    ox = ZMath.quantize2(ox, 16);
	    oys = ZMath.quantize2(oys, 16);
	    ae = ZMath.quantize2(ae, 16);
	    as = ZMath.quantize2(as, 16);
	    r = ZMath.quantize2(r, 16);
	    scaleY = ZMath.quantize2(scaleY, 16);
	    Log.logPrintf(debugDraw(DEBUG), "WA ltrb=[%d,%d,%d,%d] ", x1,y1,x2,y2);
	    Log.logPrintf(debugDraw(DEBUG), "start=[%d,%d] end=[%d,%d] ",startx,starty,endx,endy);
	    Log.logPrintf(debugDraw(DEBUG), "as=%.1f ae=%.1f r=%.1f ", as, ae, r);
	    Log.logPrintf(debugDraw(DEBUG), "scale=(1,%.4f)\n", scaleY);
	    if (x1 == x2) {
		Log.logPrintf(debugDraw(DEBUG), "x1==x2=%d in WA\n",x1);
		return;
	    }
            if (scaleY != 1.0) {
                this.emitter.saveMatrix("CTM");
                this.emitter.scale(1.0, scaleY);
            }
	    this.emitter.arcn(ox, oys, r, as, ae);
            if (scaleY != 1.0) {
                this.emitter.restoreMatrix("CTM");
            }
	}

	/**
	 * Clockwise counterpart of arc: it moves to the start point, then emits arcn.
	 */
	public void clockwiseArc(int x1, int y1, int x2, int y2, int startx, int starty, int endx, int endy) {
	    double ox, oy, as, ae, r, scaleY, oys, sx,sys;
	    scaleY = (double)(y2 - y1)/(x2 - x1);
	    ox = (x1+x2)/2.0;
	    oy = (y1+y2)/2.0;
	    r = (x2 - x1)/2.0;
	    oys = oy/scaleY;
	    as = Math.toDegrees(Math.atan2(-(starty-oy)/scaleY,startx-ox));
	    ae = Math.toDegrees(Math.atan2(-(endy - oy)/scaleY,endx - ox));
	    sx = ox + r*Math.cos(Math.toRadians(as));
	    sys = oys - r*Math.sin(Math.toRadians(as));
	    ox = ZMath.quantize2(ox, 16);
	    oys = ZMath.quantize2(oys, 16);
	    ae = ZMath.quantize2(ae, 16);
	    as = ZMath.quantize2(as, 16);
	    r = ZMath.quantize2(r, 16);
	    sx = ZMath.quantize2(sx, 16);
	    sys = ZMath.quantize2(sys, 16);
	    scaleY = ZMath.quantize2(scaleY, 16);
	    Log.logPrintf(debugDraw(DEBUG), "WR from (%.1f,%.1f) ", sx, sys);
	    Log.logPrintf(debugDraw(DEBUG), "ltrb=[%d,%d,%d,%d] ", x1,y1,x2,y2);
	    Log.logPrintf(debugDraw(DEBUG), "start=[%d,%d] end=[%d,%d] ",startx,starty,endx,endy);
	    Log.logPrintf(debugDraw(DEBUG), "as=%.1f ae=%.1f r=%.1f ", as, ae, r);
	    Log.logPrintf(debugDraw(DEBUG), "scale=(1,%.4f)\n", scaleY);
	    if (x1 == x2) {
		Log.logPrintf(debugDraw(DEBUG), "x1==x2=%d in WR\n",x1);
		return;
	    }
            if (scaleY != 1.0) {
                this.emitter.saveMatrix("CTM");
                this.emitter.scale(1.0, scaleY);
            }
	    this.emitter.moveTo((int)sx, (int)sys);
	    this.emitter.arcn(ox, oys, r, as, ae);
            if (scaleY != 1.0) {
                this.emitter.restoreMatrix("CTM");
            }
	}

	/**
	 * Draws a quarter ellipse from the tracked point to (x,y) that leaves horizontally and arrives
	 * vertically, built with arct in a y-scaled space.
	 */
	public void ellipticalQuadrantX(int x, int y) {
            // A shared x or y means there is no quadrant to draw, so a straight line is used
            // instead; it calls the emitter directly, so there is no suppression toggling and no
            // log.
            if ((x == this.drawX) || (y == this.drawY)) {
                this.emitter.lineTo(x,y);
                this.drawX = x;
                this.drawY = y;
                return;
            }
	    int r;
	    r = Math.abs(x - this.drawX);
	    double scaleY;
	    // Example from (0,0) to (100,50): r = 100 and scaleY = 0.5, so arct gets corner (100,0),
	    // end (100,100) and radius 100, a circular quarter that the scale squashes back to height
	    // 50.
	    scaleY = Math.abs((double)(y - this.drawY)/r);
	    scaleY = ZMath.quantize2(scaleY, 16);
            if (scaleY != 1.0) {
                this.emitter.saveMatrix("CTM");
                this.emitter.scale(1.0, scaleY);
            }
            // The corner shares the target x and the current y, so the first tangent is horizontal
            // and the second is vertical.
            this.emitter.arct(x, (int)ZMath.quantize2((this.drawY)/scaleY, 16), 
			      x, (int)ZMath.quantize2(y/scaleY, 16),
			      r);
            if (scaleY != 1.0) {
                this.emitter.restoreMatrix("CTM");
            }
	    Log.logPrintf(debugDraw(DEBUG), "QX from (%d,%d) ", this.drawX, this.drawY);
	    Log.logPrintf(debugDraw(DEBUG), "/w scale(1,%f), ", scaleY);
	    Log.logPrintf(debugDraw(DEBUG), "%d %d %d %d ", x, 
			  (int)(this.drawY/scaleY), x, (int)(y/scaleY));
	    // The tracked point is set only after the logging, so the log shows the start point.
	    this.drawX = x;
	    this.drawY = y;
	    Log.logPrintf(debugDraw(DEBUG), "r=%d arct, ending at (%d,%d)\n", r, this.drawX, this.drawY);
	}

	/**
	 * Mirror of ellipticalQuadrantX: it leaves vertically and arrives horizontally, with x scaled
	 * by |dx|/|dy| and the radius taken from |dy|.
	 */
	public void ellipticalQuadrantY(int x, int y) {
            if ((x == this.drawX) || (y == this.drawY)) {
                this.emitter.lineTo(x,y);
                this.drawX = x;
                this.drawY = y;
                return;
            }
	    int r;
	    r = Math.abs(y - this.drawY);
	    double scaleX;
	    scaleX = Math.abs((double)(x - this.drawX)/r);
	    scaleX = ZMath.quantize2(scaleX, 16);
            if (scaleX != 1.0) {
                this.emitter.saveMatrix("CTM");
                this.emitter.scale(scaleX, 1.0);
            }
            // The corner shares the target y and the current x, so the first tangent is vertical;
            // only the x values are divided into the scaled space.
            this.emitter.arct((int)ZMath.quantize2((this.drawX)/scaleX, 16), y, 
			      (int)ZMath.quantize2(x/scaleX, 16), y,
			      r);
            if (scaleX != 1.0) {
                this.emitter.restoreMatrix("CTM");
            }
	    Log.logPrintf(debugDraw(DEBUG), "QY from (%d,%d) ", this.drawX, this.drawY);
	    Log.logPrintf(debugDraw(DEBUG), "/w scale(%f,1), ", scaleX);
	    Log.logPrintf(debugDraw(DEBUG), "%d %d %d %d ", 
			  (int)(this.drawX/scaleX), y, (int)(x/scaleX), y);
	    this.drawX = x;
	    this.drawY = y;
	    Log.logPrintf(debugDraw(DEBUG), "r=%d arct, ending at (%d,%d)\n", r, this.drawX, this.drawY);
	}

       /**
        * Tracked point starts at (0,0) and is not synced with the emitter here, so callers need an
        * initial moveTo before relying on it.
        */
       public DrawingPrimitives(
            IEmitter emitter
        ) {
            this.emitter = emitter;
        }
    
    }
