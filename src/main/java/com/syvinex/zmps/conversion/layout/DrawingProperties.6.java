package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class DrawingProperties implements IDrawingProperties
{
    public boolean isChart = false;

    public int  shapeType;

    /* Flags which select alternate interpretations of the text attributes
     * for AutoShape text blocks.
     */
    public boolean enableTextOverflow = false;
    public boolean disableTextAlignmentOnOverflow = false;

    // text insets in EMUs
    public int  dxTextLeft       = 91440;
    public int  dyTextTop        = 45720;
    public int  dxTextRight      = 91440;
    public int  dyTextBottom     = 45720;
    public boolean wrapText      = true;
    public int  textAlign        = 0;
    public double  textAlignShiftX = 0;
    public double  textAlignShiftY = 0;

    public BinWordart bwart = null;

    public GeometryProperties   geo  = new GeometryProperties();
    public LineProperties       line = new LineProperties();
    public DrawingEffects       effect = null;   // 3-D effects

    public Vector textList;
    public boolean isXML = false;

    private Coords point = new Coords(0,0);
    private Coords rotatedPoint = new Coords(0,0);
    public boolean firstPara = true;
    public int     valueFGC = -1;
    public DocLayout dLayout; // supplies the background color used for WordArt text


    double nonRotatedScaledLeft;
    double nonRotatedScaledTop;
    double nonRotatedScaledRight;
    double nonRotatedScaledBottom;

    boolean ignoreLineWidth = false; // special case; see usage.

    public void processWordArt(ContentBuffer cb, String text, TextProperties waTextProps)
    {
        wrapText = false;

        textAlign = 1;

        if (waTextProps == null)
        {
            // use defaults
            waTextProps = new TextProperties(cb.dl);
            waTextProps.setRequestedTargetFontName(bwart.font);
            waTextProps.replacementSymbolFontName = bwart.replacementSymbolFontName;
            waTextProps.halfPoints = bwart.size;
            waTextProps.bold       = bwart.bold;
            waTextProps.italic     = bwart.italic;
            waTextProps.underlineWA = bwart.underlineWA;
            waTextProps.BoxPointSizeWA = bwart.BoxPointSizeWA;
            waTextProps.rgbUnderline = bwart.rgbUnderlineWA;

            // the foreground color is not set here
    }

        // foreground color of the drawing
        waTextProps.rgb = waTextProps.valueC = valueFGC;
        // set the WordArt background color only if there is a layout
        if(this.dLayout != null)
            waTextProps.waBackgroundColor = this.dLayout.textProps.backgroundColor;

        if (waTextProps.getRequestedTargetFontName() == null)
        {
            // Checked after defaults are filled in, so a null font is an error both for passed-in
            // properties and for a missing WordArt font.
            throw new ConversionException("Can't determine font for WordArt");
        }

        // In XML mode the stored WordArt text is not used, so a null text produces no paragraphs.
        if (text == null && !ApplicationInfo.isXml)
        {
            text = bwart.text;
        }

        String paraText = "";
        char lastc = ' ';

        if (text != null)
        {
            for (int i = 0; i < text.length(); ++i)
            {
                char c = text.charAt(i);

                // Printable characters are collected; CR, LF and CRLF each end one paragraph, and
                // other control characters are dropped.
                if (c >= 32)
                {
                    paraText += c;
                }
                else if (c == '\n' || c == '\r')
                {
                    // The LF of a CRLF pair is skipped so the pair yields only one paragraph.
                    if (c == '\n' && lastc == '\r')
                    {
                        lastc = c;
                        continue;
                    }

                    Log.logPrintf(2, ">Para [WordArt]\n");
                    ParagraphProperties pp = new ParagraphProperties();
                    pp.variableLineHeight = true;
                    pp.justification = 1;
                    cb.paragraphStart(pp);
                    Log.shiftIndent(2, 4);
                    Log.logPrintf(2, "[%s]\n", paraText);
                    cb.processText(paraText, waTextProps);
                    Log.shiftIndent(2, -4);
                    cb.paragraphEnd();

                    // Empty lines still emit an empty paragraph, keeping blank lines in the
                    // WordArt.
                    paraText = "";
                }

                lastc = c;

                // other control characters ( < 32 ) are dropped
            }
        }

        // Trailing text without a line break becomes the last paragraph; only this one gets the
        // PowerPoint extra line gap.
        if (paraText.length() > 0)
        {
            Log.logPrintf(2, ">Para [WordArt]\n");
            ParagraphProperties pp = new ParagraphProperties();
            pp.variableLineHeight = true;
            pp.justification = 1;
            if ((!ApplicationInfo.isXml) && ApplicationInfo.isPowerPoint())
                pp.extraVerticalLineGap = true; // PowerPoint only: extra vertical line gap

            cb.paragraphStart(pp);
            Log.shiftIndent(2, 4);
            Log.logPrintf(2, "[%s]\n", paraText);
            cb.processText(paraText, waTextProps);
            Log.shiftIndent(2, -4);
            cb.paragraphEnd();
        }
    }

    public void updatePosition(Coords newBoxPoint, Coords oldBoxPoint,
        DocLayout layout, boolean updateText)
    {
        /* Keep the old shape point so the delta between the old and new
         * shape point can be applied to all the fitted text entries.
         */
        Coords adjust = new Coords(this.getPoint().x, this.getPoint().y);
        // The offset of the shape from the old box point is kept and reapplied at the new box
        // point, so the shape moves with its box.
        this.point.x = newBoxPoint.x + (this.getPoint().x - oldBoxPoint.x);
        this.point.y = newBoxPoint.y + (this.getPoint().y - oldBoxPoint.y);
        this.rotatedPoint.x = newBoxPoint.x + (this.getRotatedPoint().x - oldBoxPoint.x);
        this.rotatedPoint.y = newBoxPoint.y + (this.getRotatedPoint().y - oldBoxPoint.y);

        // Adjust 3D Rotation Center if needed
        if (this.effect != null && this.isChart) {
            // The 3-D rotation center is moved only for charts, and the result is truncated to
            // int.
            this.effect.c3DRotationCenterX = (int) (newBoxPoint.x + (this.effect.c3DRotationCenterX - oldBoxPoint.x));
            this.effect.c3DRotationCenterY = (int) (newBoxPoint.y + (this.effect.c3DRotationCenterY - oldBoxPoint.y));
        }

        // Width and height are read before the edges are rewritten, since they may derive from the
        // current edges.
        double width = this.nonRotatedScaledWidth();
        double ht = this.nonRotatedScaledHeight();
        this.nonRotatedScaledLeft = this.getPoint().x;
        this.nonRotatedScaledTop = this.getPoint().y;
        this.nonRotatedScaledRight = this.getPoint().x + width;
        this.nonRotatedScaledBottom = this.getPoint().y + ht;

        if (this.textList != null && updateText)
        {
            // The adjust holds the shape's move, which is then applied to every fitted text entry.
            adjust.x = this.getPoint().x - adjust.x;
            adjust.y = this.getPoint().y - adjust.y;
            layout.page.updateFittedTextList(this.textList, adjust);
        }

    }

    public void rotateText(DocLayout layout, Vector txtList)
    {
        // Rotation is stored in 1/65536 degree units; exactly 0 or 360 degrees means no rotation
        // pass is run.
        double rot = this.getRotation(layout.page.getTextFlow()) / 65536.0;

        Coords topLeft =new Coords(this.nonRotatedScaledLeft, this.nonRotatedScaledTop);
        Coords bottomRight = new Coords(this.nonRotatedScaledRight, this.nonRotatedScaledBottom);
        // This is half the box size, not an absolute point; textAlignmentRotation adds it to the
        // shape point to get the pivot.
        Coords center = new Coords((bottomRight.x - topLeft.x) / 2.0, (bottomRight.y - topLeft.y) / 2.0);

        if (Double.compare(rot, 0) != 0 && Double.compare(rot,360) != 0)
        {
         // The angle is truncated to whole degrees before the text is rotated.
         textAlignmentRotation(layout, txtList, (int) rot, center);
        }
    }
    // Vertical/horizontal text alignment and rotation within the shape
    void textAlignmentRotation(DocLayout layout, Vector txtList, double rotate, Coords rPoint)
    {
        Coords startPoint;
        double alignHeight;
        double txtHeight;
        double adjust;
        double hWidth;
        int size = 0;

        txtHeight = layout.page.layoutHeight(this.textList, this.getTextFlow()); // hgt of the text block
        // Margins are converted from EMUs to twips by integer division by 635, per side, so each
        // inset is truncated before the two are added; the defaults give 45720/635 = 72 twips
        // each, 144 vertically.
        int vMarginsTwips = (this.dyTextTop / 635)
                + (this.dyTextBottom / 635);

        int hMarginsTwips = (this.dxTextLeft / 635)
                + (this.dxTextRight / 635);

        alignHeight = this.nonRotatedScaledHeight() - vMarginsTwips;
        adjust = alignHeight - txtHeight;
        hWidth = this.nonRotatedScaledWidth();

        startPoint = this.getPoint().copy(); // for horiz. centering.
        // make top, left position determined by the drawing.
        Coords textOrigin = new Coords(-1, -1);  // lowest value in text block.

        Log.logPrintf(this.debug(1), "Align/rotate text in shape: width = %d height = %d\n", this.width(), this.height());

        this.firstPara = true;

        startPoint = this.textStart(this.getPoint());

        if (txtList != null)
        {
            size = txtList.size();

            if (size > 0) // top of the first text layout
            {
                TextLayout txtLayout;

                txtLayout = (TextLayout)txtList.elementAt(0);
                textOrigin = txtLayout.point.copy();
                textOrigin.y -= txtLayout.maxLineAscender;
            }

            if (size > 0) // remember the untransformed position of each text layout.
            {
                for (int j = 0; j < size; j++)
                {
                    TextLayout txtLayout;

                    txtLayout = (TextLayout)txtList.elementAt(j);
                    txtLayout.nonTransformedPoint = txtLayout.point.copy();
                }
            }
        }

        if (size == 0)
            return;

        // Swap width/height for text flowing in rotated dims.
        if (this.isTextFlowsInRotatedDims() && this.isRotatedCoords()) {
            hWidth = this.nonRotatedScaledHeight() - vMarginsTwips;
            // In rotated dims the width is reduced by the vertical margins, not the horizontal
            // ones; keep this pairing in step with the inscribed branch below.
            alignHeight = this.nonRotatedScaledWidth() - vMarginsTwips;
            adjust = alignHeight - txtHeight;
        }

        if (this.textAlign != 0)
        {
            int vertAlign;

            int hMargins = hMarginsTwips;

            if(this.getTextFlow().isVertical())
            {
                alignHeight = this.nonRotatedScaledWidth();
                adjust = alignHeight - txtHeight;
            }

            // subtract the line width from the alignment height
            if (!this.ignoreLineWidth)
                alignHeight = alignHeight - (this.line.lineWidth/635 * 2);

            if (this.isInscribedAutoShape() && !ignoreInscribed())
            {
                hWidth = this.textWidth(false);
                if(this.getTextFlow().isHorizontal())
                {
                    alignHeight = this.textHeight(false) - vMarginsTwips;
                    // swap dims for text flowing in rotated dims
                    if (this.isTextFlowsInRotatedDims() && this.isRotatedCoords()) {
                        hWidth = this.textHeight(false) - vMarginsTwips;
                        alignHeight = this.textWidth(false) - vMarginsTwips;
                    }
                    // subtract the line width from the alignment height
                    if (!this.ignoreLineWidth)
                        alignHeight = alignHeight - (this.line.lineWidth/635 * 2);
                    adjust = alignHeight - txtHeight;
                }
                else
                {
                    alignHeight = this.textWidth(false) - hMargins;
                    adjust = alignHeight - txtHeight;
                }
            }

            Log.logPrintf(3, "Text alignment height: %.2f\n", alignHeight);

            // map the alternate alignment codes onto the base ones
            int horizAlign = this.textAlign;
            switch (this.textAlign)
            {
            case 6:
                horizAlign = 0;
                break;
            case 7:
                horizAlign = 2;
                break;
            case 8:
                horizAlign = 3;
                break;
            case 9:
                horizAlign = 5;
                break;
            default:
                break;
            }

            vertAlign = horizAlign;

            // reduce the combined alignment to its vertical component (0..2)
            while (vertAlign > 2)
                vertAlign -= 3;

            // keep an overflowing text block from starting above the shape.
            if (this.enableTextOverflow || txtHeight <= alignHeight ||
                (ApplicationInfo.isExcel() && txtHeight > alignHeight)) // Excel comments
            {
                // text will fit in shape
            }
            else
            {
                 // Only here can a negative adjust be zeroed, and only when the shifted first line
                 // would rise above the text start point.
                 double newY = textOrigin.y + adjust;

                 if ((newY < startPoint.y) && !ApplicationInfo.isExcel()) // special case for Excel comments
                     adjust = 0.0;
            }

            TextLayout lastLayout = (TextLayout)this.textList.lastElement();

            // when line spacing applies, keep the last line inside the bottom margin
            int spacingType = lastLayout.paragraph.lineSpacingType();
            // The bottom-margin check applies to bottom alignment (1) always, and to centered (2)
            // only when the text fits and is moved down.
            if ( (spacingType == 3  || lastLayout.paragraph.applyLineSpacing() ) && ( ( ( txtHeight < alignHeight ) && (adjust > 0) && (this.textAlign == 2) ) || (this.textAlign == 1) ) )
            {
                // compare the shifted last line with the box bottomMargin
                double bMargin = lastLayout.lBox.bottomMargin();
                double lastY = lastLayout.point.y + lastLayout.maxLineDescender;
                lastY += adjust;
                if(lastY > bMargin)
                {
                    double overage = lastY - bMargin;

                    /* Reduce adjust (if possible) to bring bottom of last layout up to bMargin */
                    if (overage < adjust)
                    {
                        adjust -= overage;
                    }
                    else if (adjust > 0)
                    {
                        adjust = - overage;
                    }
                }
            }

            // no alignment when the text overflows
            if (txtHeight > alignHeight && this.disableTextAlignmentOnOverflow)
            {
                adjust = 0.0;
            }

            layout.page.verticalAlignLayouts(txtList,  vertAlign, this.getTextFlow(), adjust);
            // the horizontal alignment span depends on the text flow
            double span = hWidth - hMargins;
            // For vertical text the horizontal span is the height minus vertical margins, not the
            // width.
            if(this.getTextFlow().isVertical())
                span = this.nonRotatedScaledHeight() - vMarginsTwips;

            // Horizontal centering is done only for combined codes 3..5; lower codes leave the
            // horizontal position as laid out.
            if(horizAlign >= 3 && horizAlign <= 5)
                layout.page.horizontallyCenterLayouts(txtList, startPoint, horizAlign, span, this.getTextFlow());
        }

        if (rotate == 0 || size == 0)
            return;

        double x1 = 0;
        double y1 = 0;

        Coords rNewPoint;
        Coords center = Coords.add(this.getPoint(), rPoint); // box point plus half the box size

        Log.logPrintf(this.debug(1), "Rotate text: angle = %d\n", (int)rotate);

        for (int i = 0; i < size; i++)
        {
            TextLayout tLayout = (TextLayout)txtList.elementAt(i);

            x1 = (center.x - tLayout.point.x);
            y1 = (center.y - tLayout.point.y);

            // Zero offsets are replaced by 1 to avoid division by zero in h/w and a degenerate
            // angle; this moves the point by at most one unit.
            if (x1 == 0) x1 = 1;
            if (y1 == 0) y1 = 1;

            double w = Math.abs(x1);
            double h = Math.abs(y1);

            x1 *= x1;
            y1 *= y1;

            // The radius is truncated to an int, so each rotated point can drift inward by up to
            // one unit.
            double radius =  (int)Math.sqrt(x1 + y1);
            double factor = h/w;

            double angle = 0;

            // The angle is built from a quadrant base and the arctangent of |dy|/|dx|; the
            // comparisons use the unrotated positions from before this loop changes them.
            if (tLayout.point.x < center.x)
            {
                // point is left of center
                angle -= 90;

                if (tLayout.point.y < center.y)
                {
                    // point is above of center
                    angle -= 90;
                }

                double atan = Math.atan(factor);

                atan = Math.toDegrees(atan);

                if (tLayout.point.y > center.y)
                {
                    atan = 90 - atan;
                }

                angle = angle - atan;
            }
            else
            {
                if (tLayout.point.y < center.y)
                {
                    // point is above of center
                    angle -= 270;
                }

                double atan = Math.atan(factor);

                atan = Math.toDegrees(atan);

                if (tLayout.point.y < center.y)
                {
                    atan = 90 - atan;
                }

                angle = angle - atan;
            }

            // A zero factor cannot occur after the adjustments above unless h is zero, which the
            // y1 check already prevents.
            if (factor == 0)
                angle = angle - 90;

            if (tLayout.textProps != null)
            {
                // Vertical text ignores its own run rotation; horizontal text adds it to the shape
                // rotation.
                if (tLayout.textProps.getTextFlow().isVertical())
                    angle = angle - rotate;
                else
                    angle = angle - (rotate + tLayout.textProps.getRotation());
            }

            Log.logPrintf(this.debug(1), "Rotate text- %s\n", tLayout.text);
            Log.logPrintf(this.debug(1), "  @ %d,%d - radius=%d,angle = %d\n", (int)tLayout.point.x, (int)tLayout.point.y, (int)radius, (int)angle);

            rNewPoint = center.rotate(center, -angle, radius);

            Log.logPrintf(this.debug(1), "  new point @ %d,%d\n", (int)rNewPoint.x, (int)rNewPoint.y);
            double adjustX = rNewPoint.x - tLayout.point.x;
            double adjustY = rNewPoint.y - tLayout.point.y;

            adjustX += this.textAlignShiftX;
            adjustY += this.textAlignShiftY;

            // inline boxes apply the parent rotation themselves
            if (tLayout.inlineProps != null && tLayout.inlineProps instanceof BoxProperties)
                tLayout.inlineProps.adjustForParentRotation(rotate);
            else
            {
                // do the adjust instead:
                tLayout.point.x += adjustX;
                tLayout.point.y += adjustY;
            }

            // Every layout is marked, including inline boxes, so each one is redrawn at its
            // position.
            tLayout.moveTo = true;  // this causes the layout to draw at the new location.
        }
    }

    // Rotates a point about the pivot by the given angle in degrees.
    public static Coords calcRotatedPos(double rot, Coords pivot, Coords s_pointToRotate, DocLayout layout)
    {
        // pt will be rotated around the midpoint pivot
        Coords center = pivot.copy();
        double x1 = s_pointToRotate.x - center.x;
        double y1 = s_pointToRotate.y - center.y;
        double xSq = x1 * x1;
        double ySq = y1 * y1;
        double radius = (int)Math.sqrt(xSq + ySq);
        // When x1 is zero, atan of ±Infinity gives ±90 degrees; NaN only arises when the point
        // equals the pivot (0/0), and the point is then returned unchanged.
        double theta = Math.atan(y1/x1);
        theta = Math.toDegrees(theta);
        if( Double.isNaN( theta ))
           return (s_pointToRotate);
        double qAngle = DrawingProperties.quadSpaceAngle(x1, y1, theta);
        double angle = qAngle + rot;
        // The angle is normalized into [0, 360) before rotating; for example 350 + 20 gives 10.
        for (; angle < 0;)
            angle += 360;
        for (; angle >= 360;)
            angle -= 360;
        Coords newPoint = center.rotate(center, angle, radius);
        return new Coords(newPoint.x, newPoint.y);
    }

    /*
     * quadSpaceAngle()
     *
     * Maps the arc-tangent angle theta into the full circle according to
     * the quadrant given by the signs of x1 and y1.
     */
    private static double quadSpaceAngle(double x1, double y1, double theta)
    {
        if (x1 >= 0 && y1 >= 0)
            return theta;

        // The second and third quadrants both add 180 because atan already has the right sign
        // there; the fourth quadrant adds 360 to turn a negative theta positive.
        if (x1 < 0 && y1 >= 0)
            return 180 + theta;

        if (x1 < 0 && y1 < 0)
            return 180 + theta;

        return 360 + theta;
    }

    public Coords getRotatedPoint() {
        return this.rotatedPoint;
    }

    public int nonRotatedWidth()
    {
        int rWidth;
        double rot;
        TextFlow textFlow = TextFlow.HOR_LTR;
        if(this.dLayout != null)
            textFlow = this.dLayout.page.getTextFlow();

        // Rotation is stored in 1/65536 degree units; for example 5898240 / 65536 = 90 degrees, so
        // width and height are swapped.
        rot = Math.abs(this.getRotation(textFlow) / 65536.0);
        rWidth = this.width();

        // Only ranges near 90 and 270 degrees swap; because of abs(), negative rotations are
        // treated like their positive counterparts.
        if (rot >= 45 && rot < 135)
            rWidth = this.height();
        else if (rot >= 225 && rot < 315)
            rWidth = this.height();

        return rWidth;
    }

    public int nonRotatedHeight()
    {
        int rHeight;
        double rot;
        TextFlow textFlow = TextFlow.HOR_LTR;
        if(this.dLayout != null)
            textFlow = this.dLayout.page.getTextFlow();

        rot = Math.abs(this.getRotation(textFlow) / 65536.0);
        rHeight = this.height();

        if (rot >= 45 && rot < 135)
            rHeight = this.width();
        else if (rot >= 225 && rot < 315)
            rHeight = this.width();

        return rHeight;
    }

    public void defaultInscribe()
    {
        // Set Coords based on inscribed rectangular AutoShape
        // if there is no inscribe info associated.
        if (isAutoShape()) {
            if (geo.nInscribe == 0) {
                //Create an inscribed rectangle below
                geo.nInscribe = 2;
                geo.inscribeX = new int[2];
                geo.inscribeY = new int[2];
                geo.inscribeX[0] = geo.inscribeY[0] = 0;
                // XML shapes use xLimo/yLimo, the others geoRight/geoBottom.
                if (this.isXML)
                {
                    geo.inscribeX[1] = geo.xLimo;
                    // Limits under 635 are multiplied by 21600 here and divided again below, so
                    // the box ends up in the original limit units.
                    if (geo.xLimo < 635) // small limits are scaled by 21600
                        geo.inscribeX[1] *= 21600;
                    geo.inscribeY[1] = geo.yLimo;
                    if (geo.yLimo < 635) // small limits are scaled by 21600
                        geo.inscribeY[1] *= 21600;
                }
                else
                {
                    geo.inscribeX[1] = geo.geoRight;
                    geo.inscribeY[1] = geo.geoBottom;
                }
            }

            // box taken from the inscribed rectangle
            geo.boxLeft   = geo.inscribeX[0];
            geo.boxTop    = geo.inscribeY[0];
            geo.boxRight  = geo.inscribeX[1];
            geo.boxBottom = geo.inscribeY[1];

            if (isXML && (geo.xLimo < 635))
            {
                // The box fields take a double division by 21600, undoing the scaling above; for
                // example 1 * 21600 / 21600.0 = 1.
                geo.boxLeft /= 21600.0;
                geo.boxRight /= 21600.0;
            }

            if (isXML && (geo.yLimo < 635))
            {
                geo.boxTop /= 21600.0;
                geo.boxBottom /= 21600.0;
            }
        }
    }

    public boolean isInscribedAutoShape()
    {
        boolean inscribed = false;

        if (isAutoShape()) {
            this.defaultInscribe();

            if(geo.nInscribe > 0)
                inscribed = true;
        }
        else if (this.shapeType == 100) //regular shape
        {
            if(geo.nInscribe > 0)
                inscribed = true;
        }
        return inscribed;
    }
}
