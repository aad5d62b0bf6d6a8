package com.syvinex.zmps.conversion.emitter;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import java.util.Locale;
import java.util.Stack;

public class PDFEmitter extends PDLEmitter
{
    private int absDebugFlags = 0;

    private boolean beginText = false;
    private boolean textRotation = false;

    private StringBuffer scaledPath = new StringBuffer();

    private int currentPositionX;
    private int currentPositionY;
    private int scaledCurrentPositionX;
    private int scaledCurrentPositionY;

    private double translateMatrixX = 0;
    private double translateMatrixY = 0;
    
    private boolean doInternalMatrixCal = false;
    private static int internalMatrixCal_counter = 0;
    private boolean doClip = false;
    private boolean pictureFill = false;
    private boolean doneShapeFill = false;
    
    private double[] currentMatrix = new double [6];
    private double[] textMatrix = new double [6];
    private double[] currentTM = new double [6];  
    private double[] scaledCTM = new double [6];
    private double[] loopCTM = new double [6];
    private double[] textEffectsCTM = new double [6];

    private Stack<double[]> matrixStack;
    
    private ITextProperties currentPrinterTextProps;
    private boolean useWarpText = false;
    private boolean wordArtText = false;
    private boolean wordArtInProgress = false;
    private boolean imageInProgress = false;
    private boolean deferTextEffects = false;
    
    private double S_radius;                /* internal state for bezarc subpathing */
    private double S_xcent, S_ycent;
    private double S_x, S_y;

    private int gSaveCount = 0;
    @Override
    public void arcn(double xcent, double ycent, double r,
                     double ang_st, double ang_en)
    {
        Coords pt[] = new Coords[3];
        
        /*
         * Rotate counterclockwise enough times to get ang_en less than ang_st
         */
        while ( ang_st < ang_en )
            ang_st += 360.0;
        
        /*
         * Save the arc state for the bezier helpers.
         */
        S_radius = r;
        S_xcent = xcent;
        // The arc state is kept with y negated; every point handed back to lineTo and curveTo is
        // negated again, so callers always see their own y direction.
        S_ycent = -ycent;
        
        pt[0] = new Coords(0,0);
        pt[1] = new Coords(0,0);
        pt[2] = new Coords(0,0);
        
        /*
         * Compute the starting point of the arc.
         */
        double rad_st = Math.toRadians(ang_st);
        S_x = Math.cos(rad_st) * S_radius;
        S_y = Math.sin(rad_st) * S_radius;
        Coords pt_st = new Coords(S_xcent+S_x, S_ycent+S_y);

        /*
         * Connect the current point to the start of the arc.
         */
        if ( (currentPositionX != pt_st.x) || (currentPositionY != pt_st.y) )
        {
           // Comparing the int current point with the double start point only skips the line on an
           // exact match, so a start point with a fractional part always adds a connecting line.
           lineTo(pt_st.x, -pt_st.y );
        }

        /*
         * Find the multiple of 90 degrees at or below the start angle.
         */
        int cnt90 = (int)(ang_st/90.0);
        // cnt90*90 truncates toward zero, so for a negative start angle it can land above ang_st;
        // the step below brings it back to the multiple at or below. For example ang_st = -30
        // gives cnt90 = 0 and nxt90 = 0, which becomes -90 and cnt90 = -1.
        double nxt90 = cnt90*90.0;
        if (nxt90 > ang_st) {
            nxt90 -= 90.0;
            cnt90--;
            }
    
        /* If the start is not on a multiple of 90 degrees, draw up to it first */
        if (ang_st > nxt90) {
            // This branch is for a start off a 90 degree multiple. If the end lies above the next
            // lower multiple, one partial curve covers the whole arc and the method returns right
            // after it; otherwise the curve runs to the multiple and the loop below continues from
            // there.
            if (ang_en > nxt90)
                BezArc(ang_st, ang_en, pt);
            else
                BezArc(ang_st, nxt90, pt);
            curveTo (ZMath.round(pt[0].x), ZMath.round(-pt[0].y),
                ZMath.round(pt[1].x), ZMath.round(-pt[1].y),
                ZMath.round(pt[2].x), ZMath.round(-pt[2].y) );
            if (ang_en >= nxt90)
                return;
            ang_st = nxt90;

            // The remainder keeps the sign of cnt90, so negative start angles give -3..-1;
            // BezArc90Setup maps each negative value to the same axis as its positive counterpart
            // (for example -1 and 3 both mean 270 degrees).
            int axis = cnt90 % 4;
            // BezArc90Setup snaps S_x/S_y to the exact axis point, so the quarter steps that
            // follow start from a clean multiple of 90 rather than from rounded endpoint values.
            BezArc90Setup(axis, pt_st);
            }
            
         /*
         * Now, bezier curves are only "good" for 90 degrees, so we step around
         * the circle if we need to find something more exact to represent.
         */
        while (ang_st > ang_en) {
            // Whole 90 degree steps use the fixed kappa constant. Only the last partial step uses
            // the general tangent formula, so the step count is ceil((ang_st - ang_en) / 90).
            if ((ang_st - 90.0) >= ang_en)
                BezArcN90(pt);
            else
                BezArc(ang_st, ang_en, pt);
            curveTo (ZMath.round(pt[0].x), ZMath.round(-pt[0].y),
                ZMath.round(pt[1].x), ZMath.round(-pt[1].y),
                ZMath.round(pt[2].x), ZMath.round(-pt[2].y) );
            ang_st -= 90.0;
            }
    }

    /*
     * Puts the subpath state on the axis given by the quadrant index.
     */
    private void BezArc90Setup(int axis, Coords pt_st)
    {

        /* Be sure to set both main, and temporary internal values */
        switch (axis) {
        
            case -3:
            case 1:
                S_x = 0.0;
                S_y = S_radius;
                break;
                
            case -2:
            case 2:
                S_x = -S_radius;
                S_y = 0.0;
                break;
                
            case -1:
            case 3:
                S_x = 0.0;
                S_y = -S_radius;
                break;

            case 0:
                S_x = S_radius;
                S_y = 0.0;
                break;
                
            }   /* end of switch */
            
        pt_st.x = S_xcent+S_x;
        pt_st.y = S_ycent+S_y;
        }

    /*
     * Set up a bezier curve for 90 degrees CC rotation only.
     * The S_ state must be set up before calling this.
     * constant is 4/3*tan(PI/8)
     */
    private void BezArc90(Coords[] pt)
    {
        // 4/3 * tan(PI/8) is about 0.5523. With it a cubic bezier stays within about 0.03% of the
        // radius over a quarter circle.
        final double kappa = 0.5522847498308;
        
        pt[0].x = S_xcent + S_x - S_y * kappa;
        pt[0].y = S_ycent + S_y + S_x * kappa;

        // The end point is the start rotated +90 degrees about the centre, (x, y) -> (-y, x), and
        // is kept relative to the centre until the centre is added below.
        pt[2].x = -S_y;     /* mid pt */
        pt[2].y = S_x;
        // The relative end point becomes the start of the next step, so consecutive calls chain
        // quarter arcs without recomputing sine or cosine.
        S_x = pt[2].x;      /* set for subpathing */
        S_y = pt[2].y;
        
        pt[1].x = S_xcent + pt[2].x + pt[2].y * kappa;
        pt[1].y = S_ycent + pt[2].y - pt[2].x * kappa;

        pt[2].x += S_xcent;
        pt[2].y += S_ycent;
        
        }


     /*
     * This one is the 90 degree -90, "rotate clockwise" from tangent
     */
    private void BezArcN90(Coords[] pt)
    {
        final double kappa = 0.5522847498308;

        pt[0].x = S_xcent + S_x + S_y * kappa;
        pt[0].y = S_ycent + S_y - S_x * kappa;

        // Clockwise rotation by 90 degrees, (x, y) -> (y, -x), is the mirror of BezArc90. arcn
        // uses only this clockwise variant.
        pt[2].x = S_y;      /* mid pt */
        pt[2].y = -S_x;
        S_x = pt[2].x;      /* set for subpathing */
        S_y = pt[2].y;
        
        pt[1].x = S_xcent + pt[2].x - pt[2].y * kappa;
        pt[1].y = S_ycent + pt[2].y + pt[2].x * kappa;

        pt[2].x += S_xcent;
        pt[2].y += S_ycent;
        
        }


    /*
     * General procedure to set up a bezier curve for page arcs.
     */
    private void BezArc(double deg_st, double deg_en, Coords[] pt)
    {
        double len, len_tan;
        double rad_st = Math.toRadians(deg_st);
        double rad_en = Math.toRadians(deg_en);
        // The control distance is 4/3 * tan(sweep/4) times the radius. For a 90 degree sweep
        // tan(22.5 degrees) = 0.4142, which gives 0.5523, the same as kappa. The sweep is negative
        // for clockwise arcs, which flips the tangent direction.
        len_tan = Math.tan((rad_en - rad_st)/4);
        len = (4.0/3.0) * len_tan;

        pt[0].x = S_xcent + S_x  - S_y * len;
        pt[0].y = S_ycent + S_y  + S_x * len;

        // Unlike the 90 degree helpers, S_x/S_y are not advanced here, so a BezArc call has to be
        // followed by BezArc90Setup or end the arc.
        pt[2].x = Math.cos(rad_en) * S_radius;
        pt[2].y = Math.sin(rad_en) * S_radius;
        
        pt[1].x = S_xcent + pt[2].x + pt[2].y * len;
        pt[1].y = S_ycent + pt[2].y - pt[2].x * len;

        pt[2].x += S_xcent;
        pt[2].y += S_ycent;
        
        }


    /*
     * Appends an arc of radius ir tangent to the line from the current point
     * to (ix1, iy1) and to the line from (ix1, iy1) to (ix2, iy2).
     */
    @Override
    public void arct(int ix1, int iy1, int ix2, int iy2, int ir)
    {
        double P0x, P0y, P1x, P1y, P2x, P2y, P3x, P3y;
        double x0, y0, x1, y1, x2, y2, dx1, dy1, dx2, dy2, LengthOne, LengthTwo, LengthProduct, CosIncAng, SinIncAng, Length, TempLength, SinSweptAngOverTwo, CosSweptAngOverTwo, TanSweptAngOverFour;
        double TanAngOverTwo, CosSweptAng;
        double radius;

        /* Get the authoritative current point */
        x0 = currentPositionX;
        y0 = currentPositionY;

        /* Get the three points which construct the angle */
        x1 = ix1;
        y1 = -iy1;
        x2 = ix2;
        y2 = -iy2;

        /* Now do some math to find the points on the two sides of the angle */
        /* that are radius points from vertex P1. */
        dx1 = x0 - x1;              /* Compute dx and dy for first side. */
        dy1 = y0 - y1;
        dx2 = x2 - x1;              /* And for second side. */
        dy2 = y2 - y1;
        LengthOne = Math.sqrt(dx1 * dx1 + dy1 * dy1);
        LengthTwo = Math.sqrt(dx2 * dx2 + dy2 * dy2);
        LengthProduct = LengthOne * LengthTwo;
        CosIncAng = (dx1 * dx2 + dy1 * dy2) / LengthProduct;
        // The sign of this cross product carries the turn direction; TanAngOverTwo inherits it,
        // and only its absolute value is used for the tangent distance.
        SinIncAng = (dx2 * dy1 - dx1 * dy2) / LengthProduct;

        /* Test for values somewhat beyond the range of 1 to -1 and clamp */
        /* the value to 1 or -1 to avoid possible problems from rounding. */
        if (SinIncAng > 1.0) SinIncAng = 1.0;
        else if (SinIncAng < -1.0) SinIncAng = -1.0;
        if (CosIncAng > 1.0) CosIncAng = 1.0;
        else if (CosIncAng < -1.0) CosIncAng = -1.0;

        /* If the SinIncAng is exactly zero, or very very small, it */
        /* probably means that the two segments P0-P1 & P1-P2 are parallel. */
        /* If the value is 1.00000 or -1.00000, then one of the two segments */
        /* is zero length. */
        /* If this kind of a problem exists, we have to do something about */
        /* it because we cannot divide by the value calculated, which is */
        /* zero or near zero. */
        if (Math.abs(SinIncAng) < .00000001 || 1 - Math.abs(CosIncAng) < .00000001)
        {
           /* If the two sides are parallel, in type one (two zero length */
           /* arms) or in the other type, then just put in a line. */
           lineTo(x1, -y1);
           return;
        }

        /* Compute the distance from the vertex of the angle that the tangents */
        /* of the corner fillet touch them.  This will be negative if the */
        /* angle is negative and goes outside the corner. */
        TanAngOverTwo = (1 - CosIncAng) / SinIncAng;

        radius = ir;
        // Length is the distance from the vertex to each tangent point. For a 90 degree corner,
        // tan(45 degrees) = 1, so Length equals the radius.
        Length = radius / Math.abs(TanAngOverTwo);
        dx1 /= LengthOne;                   /* Normalize the dx1 & dy1 values */
        dy1 /= LengthOne;
        dx2 /= LengthTwo;                   /* & the dx2 & dy2 values. */
        dy2 /= LengthTwo;
        P0x = x1 + dx1 * Length;
        P0y = y1 + dy1 * Length;
        P3x = x1 + dx2 * Length;
        P3y = y1 + dy2 * Length;

        /* Now compute two of the tangent control points. */
        CosSweptAng = -CosIncAng;
        CosSweptAngOverTwo = Math.sqrt((1 + CosSweptAng) / 2);
        SinSweptAngOverTwo = Math.sqrt((1 - CosSweptAng) / 2);      /* Not zero here: CosIncAng is kept away from 1 above */
        TanSweptAngOverFour = (1 - CosSweptAngOverTwo) / SinSweptAngOverTwo;
        TempLength = (4.0 / 3.0) * radius * TanSweptAngOverFour;

        // P1 and P2 lie on the arms, pulled back toward the vertex from the tangent points by the
        // bezier control distance for the swept angle.
        Length -= TempLength;
        P1x = x1 + dx1 * Length;
        P1y = y1 + dy1 * Length;
        P2x = x1 + dx2 * Length;
        P2y = y1 + dy2 * Length;

        /* If the current point is not at P0, add a line connecting it. */
        /* Then emit the bezier curve. */
        if (Math.abs(x0 - P0x) >= .00000001 || Math.abs(y0 - P0y) >= .00000001)
        {
           lineTo(P0x, -P0y);
        }
        curveTo(ZMath.round(P1x), ZMath.round(-P1y),
                ZMath.round(P2x), ZMath.round(-P2y),
                ZMath.round(P3x), ZMath.round(-P3y));
    }
    private void invertMatrix(double[] dst, double[] src)
    {
        // This uses the 2x2 part only; the translation terms are solved from the inverted 2x2
        // part. A zero determinant is only logged, and the divisions below then give infinity or
        // NaN.
        double determinant = src[0] * src[3] - src[1] * src[2];

        if (determinant == 0.0)
            Log.logPrintf(1,"Non invertible matrix detected !\n");

    
        dst[0] = src[3] / determinant;
        dst[1] = - src[1] / determinant;

        dst[2] = - src[2] / determinant;
        dst[3] = src[0] / determinant;

        dst[4] = -(dst[0] * src[4] + dst[2] * src[5]);
        dst[5] = -(dst[1] * src[4] + dst[3] * src[5]);
    }
    
    private boolean isInvertible(double[] matrix)
    {
      double determinant = matrix[0] * matrix[3] - matrix[1] * matrix[2];
      if ( determinant == 0.0 )
      {
        return false;
      }
      else
        return true;
    }


    /**
     * The matrices are in the [a b c d tx ty] row-vector form, so the result applies dst first and
     * then src. With visualOnly set, finalDst[4..5] are left untouched.
     */
    private void multiplyMatrix(double[] finalDst, double[] dst, double[] src, boolean visualOnly)
    {
        finalDst[0] = dst[0] * src[0] + dst[1] * src[2];
        finalDst[1] = dst[0] * src[1] + dst[1] * src[3];

        finalDst[2] = dst[2] * src[0] + dst[3] * src[2];
        finalDst[3] = dst[2] * src[1] + dst[3] * src[3];

        if (visualOnly)
            return;

        finalDst[4] = dst[4] * src[0] + dst[5] * src[2] + src[4];
        finalDst[5] = dst[4] * src[1] + dst[5] * src[3] + src[5];
    }

    @Override
    public void translate(double x, double y)
    {
        if (doInternalMatrixCal)
        {
            double[] newMatrix = new double[6];
            // y is negated here and in the emitted operator to match the flipped y axis that this
            // emitter uses for path coordinates.
            setMatrix(newMatrix, 1, 0, 0, 1, x, -y);
            updateCurrentMatrix(newMatrix, currentMatrix);

            double[] tempInverse = new double[6];
            invertMatrix(tempInverse, currentMatrix);

            // The scaled (device) current point is fixed; the user-space current point is
            // recomputed through the new inverse after every matrix change so that later path ops
            // compare against the right position.
            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);

            add3DPictureFillMatrixOp(String.format(Locale.US, "1 0 0 1 %.2f %.2f cm\n", x, -y));
        }
        else if (wordArtText)
        {
            addWordArtTextImageFillPath(String.format(Locale.US, "1 0 0 1 %.2f %.2f cm\n", x, -y));
        }
        else
        {
            emitPDFStreamString(String.format(Locale.US, "1 0 0 1 %.2f %.2f cm\n", x, -y));
            translateMatrixX = x;
            translateMatrixY = y;
        }

        if ((absDebugFlags & 1) != 0)
        {
            absTranslate(x , y);
        }
    }

    @Override
    public void concat(double a, double b, double c, double d, double tx, double ty)
    {
        double[] newMatrix = new double[6];
        // b, c and ty are negated to convert the matrix into the flipped y axis. The same negated
        // values are used whether the matrix is tracked, emitted or deferred.
        setMatrix(newMatrix, a, -b, -c, d, tx, -ty);
        if (doInternalMatrixCal)
        {
            updateCurrentMatrix(newMatrix, currentMatrix);

            double[] tempInverse = new double[6];
            invertMatrix(tempInverse, currentMatrix);

            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);

            useWarpText = true;
            boolean emit = true;

            // While word art is being built and no image is in progress, the matrix is tracked but
            // not written.
            if (wordArtInProgress && !imageInProgress)
                emit = false;

            if (emit)
                add3DPictureFillMatrixOp(String.format(Locale.US, "%f %f %f %f %.2f %.2f cm\n", a, -b, -c, d, tx, -ty));
        }
        else if (wordArtText)
        {
            addWordArtTextImageFillPath(String.format(Locale.US, "%f %f %f %f %.2f %.2f cm\n", a, -b, -c, d, tx, -ty));
        }
        else if (deferTextEffects)
        {
            // A singular accumulated text effects matrix is replaced by this matrix rather than
            // composed with it.
            if ( isInvertible(textEffectsCTM) ) // If last CTM wasn't invertible than we will start from scratch
            {
                double[] ctm = new double[6];
                applyTextEffects(ctm, newMatrix, 0);
                copyMatrix(textEffectsCTM, ctm);
            }
            else
                setMatrix(textEffectsCTM, a, -b, -c, d, tx, -ty);
        }
        else
            emitPDFStreamString(String.format(Locale.US, "%f %f %f %f %.2f %.2f cm\n", a, -b, -c, d, tx, -ty));
    }

    @Override
    public void rotate(double angle)
    {
        // Using 360 - angle negates the rotation, which matches the flipped y axis used elsewhere.
        double sin = Math.sin((360 - angle) * Math.PI / 180);
        double cos = Math.cos((360 - angle) * Math.PI / 180);

        if (textRotation)
        {
            double[] finalMatrix = new double[6];
            double[] scaleMatrix = new double[6];
            double[] rotateMatrix = new double[6];

            // scaleMatrix[1] is forced to zero and [4..5] are left at zero. The text origin comes
            // from the current point through rotateMatrix instead.
            scaleMatrix[0] = textMatrix[0];
            scaleMatrix[1] = 0;
            scaleMatrix[2] = textMatrix[2];
            scaleMatrix[3] = textMatrix[3];

            rotateMatrix[0] = cos;
            rotateMatrix[1] = sin;
            rotateMatrix[2] = -sin;
            rotateMatrix[3] = cos;

            rotateMatrix[4] = currentPositionX;
            rotateMatrix[5] = currentPositionY;

            multiplyMatrix(finalMatrix, scaleMatrix, rotateMatrix, false);
            
            if (wordArtText)
                addWordArtTextPath(String.format(Locale.US, "%.2f %.2f %.2f %.2f %d %d Tm\n", finalMatrix[0], finalMatrix[1], finalMatrix[2], finalMatrix[3], (int)finalMatrix[4], (int)finalMatrix[5]));
            else
                emitPDFStreamString(String.format(Locale.US, "%.2f %.2f %.2f %.2f %d %d Tm\n", finalMatrix[0], finalMatrix[1], finalMatrix[2], finalMatrix[3], (int)finalMatrix[4], (int)finalMatrix[5]));

            copyMatrix(textMatrix, finalMatrix);

        }
        else if (doInternalMatrixCal)
        {
            double[] newMatrix = new double[6];
            setMatrix(newMatrix, cos, sin, -sin, cos, 0, 0);
            updateCurrentMatrix(newMatrix, currentMatrix);

            useWarpText = true;
            double[] tempInverse = new double[6];
            invertMatrix(tempInverse, currentMatrix);

            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);

            add3DPictureFillMatrixOp(String.format(Locale.US, "%.2f %.2f %.2f %.2f 0 0 cm\n", cos, sin, -sin, cos));
        }
        else if (wordArtText)
        {
            addWordArtTextImageFillPath(String.format(Locale.US, "%.2f %.2f %.2f %.2f 0 0 cm\n", cos, sin, -sin, cos));
        }
        else
            emitPDFStreamString(String.format(Locale.US, "%.2f %.2f %.2f %.2f 0 0 cm\n", cos, sin, -sin, cos));
    }

    @Override
    public void scale(double x, double y)
    {
        // A scale with both factors zero is ignored. If only one is zero, that axis is left
        // unscaled, so the matrix never becomes singular from scale alone.
        if (x == 0 && y == 0)
            return;
        else
        {
            if (x == 0)
                x = 1;
            if (y == 0)
                y = 1;
        }

        if (doInternalMatrixCal)
        {
            double[] newMatrix = new double[6];
            setMatrix(newMatrix, x, 0, 0, y, 0, 0);
            updateCurrentMatrix(newMatrix, currentMatrix);

            double[] tempInverse = new double[6];
            invertMatrix(tempInverse, currentMatrix);

            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);

            add3DPictureFillMatrixOp(String.format(Locale.US, "%f 0 0 %f 0 0 cm\n", x, y));
        }
        else if (wordArtText && !beginText)
            addWordArtTextImageFillPath(String.format(Locale.US, "%f 0 0 %f 0 0 cm\n", x, y));
        else if (!beginText)
            emitPDFStreamString(String.format(Locale.US, "%f 0 0 %f 0 0 cm\n", x, y));

        if ((absDebugFlags & 1) != 0)
            absScale(x, y);
    }

    @Override
    public void gsave()
    {
        if (emitSuppress)
        {
            return;
        }
        endText();

        if (wordArtText)
        {
            dumpWordArtTextImageFillPath();
            emptyWordArtTextImageFillPath();
        }

        if (doInternalMatrixCal)
        {
            // With internal matrix tracking, the first gsave writes a real save, but the rest are
            // only pushed on the matrix stack.
            if (matrixStack == null)
                emitGsave();

            matrixPush(currentMatrix);
            scaledPathPush(scaledPath);
        }
        else
        {
            emitGsave();
            double[] currentPosition = new double[2];
            currentPosition[0] = currentPositionX;
            currentPosition[1] = currentPositionY;
            positionPush(currentPosition);
        }
    }

    @Override
    public void grestore()
    {
        if (!emitSuppress)
        {
            endText();
            textRotation = false;

            if (doInternalMatrixCal)
            {
                double[] tempMatrix;
                tempMatrix = currentMatrix;
                // The popped matrix replaces the current one only when it is non-null, so an
                // unmatched grestore keeps the current matrix.
                tempMatrix = matrixPop();

                if (tempMatrix != null)
                    currentMatrix = tempMatrix;

                scaledPath = scaledPathPop();

                // The constructed path is discarded only when exactly two saves are outstanding.
                if (gSaveCount == 2)
                    emptyConstructedPath();

                if (currentMatrix != null)
                {
                    double[] tempInverse = new double[6];
                    invertMatrix(tempInverse, currentMatrix);

                    currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
                    currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);

                    if (matrixStack == null)
                        emitGrestore();
                }
            }
            else 
            {
                emitGrestore();

                double[] currentPosition = new double[2];

                currentPosition = positionPop();

                if (currentPosition != null)
                    updateCurrentPosition((int)currentPosition[0], (int)currentPosition[1]);
            }

            if (wordArtText)
                emptyWordArtTextImageFillPath();
        }
        
        // This runs even when output is suppressed, so text properties are always re-sent after a
        // grestore.
        currentPrinterTextProps = null;
    }

    // saveMatrix() and restoreMatrix() keep named copies ("CTM", "UnscaledCTM", "Loop") of the
    // internally tracked matrix and bring them back later.

    @Override
    public void saveMatrix(String name)
    {
        if (doInternalMatrixCal)
        {
            if (name.compareTo("CTM") == 0)
                copyMatrix(currentTM, currentMatrix);
            else if (name.compareTo("UnscaledCTM") == 0)
                copyMatrix(scaledCTM, currentMatrix);
            else if (name.compareTo("Loop") == 0)
                copyMatrix(loopCTM, currentMatrix);
        }
    }

    @Override
    public void matrixSaveRestoreOn(boolean scale)
    {
        // Nested enable calls are counted across all instances because the counter is static. Only
        // the outermost enable resets the matrix to identity, and tracking stays on until every
        // enable is matched.
        if (scale)
            internalMatrixCal_counter++;
        else
        {
            if (internalMatrixCal_counter > 0)
            {
                internalMatrixCal_counter--;
                
                if (check3DPictureFillMatrixOp())
                    empty3DPictureFillMatrixOp();
            }
        }
        doInternalMatrixCal = (internalMatrixCal_counter > 0);

        // Turning tracking fully off clears the fill, clip and stack state so the next enable
        // starts fresh.
        if (!doInternalMatrixCal)
        {
            pictureFill = false;
            doClip = false;
            doneShapeFill = false;
            matrixStack = null;
        }
        else if (internalMatrixCal_counter == 1)
            setMatrix(currentMatrix, 1, 0, 0, 1, 0, 0);
    }

    @Override
    public void restoreMatrix(String name)
    {
        if (doInternalMatrixCal)
        {
            double[] tempInverse = new double[6];
            double[] tempMatrix = new double[6];

            if (name.compareTo("CTM") == 0)
            {
                // The emitted cm is the inverse of (current * saved inverse), which undoes the
                // transforms made since "CTM" was saved, so the output stream lands back on that
                // matrix.
                invertMatrix(tempInverse, currentTM);
                multiplyMatrix(tempMatrix, currentMatrix, tempInverse, false);
                invertMatrix(tempInverse, tempMatrix);

                add3DPictureFillMatrixOp(String.format(Locale.US,
                        "%f %f %f %f %.2f %.2f cm\n",
                        tempInverse[0], tempInverse[1], tempInverse[2], tempInverse[3], tempInverse[4], tempInverse[5]));
                copyMatrix(currentMatrix, currentTM);
            }
            else if (name.compareTo("UnscaledCTM") == 0)
                copyMatrix(currentMatrix, scaledCTM);
            else if (name.compareTo("Loop") == 0)
                copyMatrix(currentMatrix, loopCTM);

            invertMatrix(tempInverse, currentMatrix);

            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
        }
    }
}
