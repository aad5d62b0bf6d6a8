/*
 * Replaces a thick straight line shape that carries a gradient line fill with an equivalent filled
 * outline. The static entry point checks the shape and only then builds a PathCreation instance,
 * which holds the shape, layout and scaled line width for the path helpers. The conversion moves
 * the line's fill to the shape fill and turns off its outline. It resizes the box to the line's
 * length plus arrowhead room, rotates it to the line's angle, and writes a closed path of stem and
 * arrowheads into the shape's geometry arrays.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;

public class PathCreation
{
   private DrawingProperties dProps;
   private DocLayout layout;
   /**
    * Line width divided by 635; it scales the arrow extras and the new box height.
    */
   private int lineWidth;

   private int debug_flags = 0;
   /**
    * Returns 1 when flag is set in debug_flags and 0 otherwise; the result is passed as the
    * Log.logPrintf level.
    */
   private int debug(int flag)
   {
      if ((flag & debug_flags) != 0)
         return 1;
      else
         return 0;
   }

   /**
    * Acts only when shapeType is 20, the width divided by 635 is at least 20, and lineFillProps
    * has at least one fill color; otherwise dProps is left unchanged.
    */
   static void createPath(DrawingProperties p_dProps, DocLayout p_layout)
   {
      boolean convertGradient = false;
      if (p_dProps.shapeType == 20)
      {
         int lw = p_dProps.line.lineWidth / 635;

         if (lw >= 20 && p_dProps.line.lineFillProps != null
               && p_dProps.line.lineFillProps.fillColors != null
               && p_dProps.line.lineFillProps.fillColors.length > 0)
         {
            convertGradient = true;
         }
      }

      if (convertGradient)
      {
         PathCreation pc = new PathCreation();
         pc.createPath2(p_dProps, p_layout);
      }
   }

   /**
    * Only shape type 20 has a conversion; any other type passes through without change.
    */
   private void createPath2(DrawingProperties p_dProps, DocLayout pLayout)
   {
      dProps = p_dProps;
      layout = pLayout;

      lineWidth = dProps.line.lineWidth / 635;

      switch (dProps.shapeType)
      {
         case 20:
            convertGradientLine(dProps);
            break;

         default:
      }
   }

   private void convertGradientLine(DrawingProperties dProps)
   {
      // The original box bounds and centre are captured first, because the steps below overwrite
      // the shape's position.
      double outsideLeft1 = dProps.getNonRotatedScaledLeft();
      double outsideRight1 = dProps.getNonRotatedScaledRight();
      double outsideWidth1 = outsideRight1 - outsideLeft1;
      double outsideCenterX1 = (outsideLeft1 + outsideRight1) / 2.0;
      double outsideTop1 = dProps.getNonRotatedScaledTop();
      double outsideBottom1 = dProps.getNonRotatedScaledBottom();
      double outsideHeight1 = outsideBottom1 - outsideTop1;
      double outsideCenterY1 = (outsideTop1 + outsideBottom1) / 2.0;

      Log.logPrintf(debug(1), "Initial dProps LTRB: %d, %d, %d, %d\n",
                            dProps.getLeft(), dProps.getTop(),
                            dProps.getRight(), dProps.getBottom());

      // Loading the type-1 auto-shape geometry and then setting the type to 0 gives a geometry
      // whose path arrays can be rewritten below.
      dProps.shapeType = 1;
      dProps.setAutoShapeGeometry();
      dProps.shapeType = 0;
      dProps.fillProps = dProps.line.lineFillProps;
      dProps.line.noLine = true;

      if (dProps.effect != null && dProps.effect.is3D)
         dProps.effect.is3D = false;

      boolean enableArrows = true;
      if (dProps.line.lineStartArrowhead == 0
            && dProps.line.lineEndArrowhead == 0)
      {
         enableArrows = false;
      }

      // The new box length is the diagonal of the old box; for example, a 300 by 400 box gives
      // 500, centred on the old centre X.
      double outsideWidth2doub = outsideWidth1 * outsideWidth1 + outsideHeight1 * outsideHeight1;
      int outsideWidth2 = 0;
      if (outsideWidth2doub >= 0)
      {
         outsideWidth2doub = Math.sqrt(outsideWidth2doub);
         if (!Double.isNaN(outsideWidth2doub))
            outsideWidth2 = (int)outsideWidth2doub;

      }
      double outsideLeft2 = outsideCenterX1 - (outsideWidth2 / 2);
      // Only arrowhead type 4 reaches past the line end, by 1.5 line widths; with a line width of
      // 20 that adds 30 on that side.
      double extraLeftRatio = getExtraX(dProps.line.lineStartArrowhead);
      double extraLeft = extraLeftRatio * lineWidth;
      double extraRightRatio = getExtraX(dProps.line.lineEndArrowhead);
      double extraRight = extraRightRatio * lineWidth;
      outsideLeft2 -= extraLeft;
      outsideWidth2 += extraLeft + extraRight;

      // The box is five line widths tall if either end has an arrowhead, and one line width tall
      // if neither does.
      double heightRatio = getHeightRatio(dProps.line.lineStartArrowhead);
      double h2 = getHeightRatio(dProps.line.lineEndArrowhead);
      if (h2 > heightRatio)
         heightRatio = h2;

      double outsideHeight2 = lineWidth * heightRatio;
      double outsideTop2 = outsideCenterY1 - outsideHeight2 / 2.0;

      Coords oldTL = new Coords(outsideLeft1, outsideTop1);
      Coords newTL = new Coords(outsideLeft2, outsideTop2);

      // The right and bottom are set from the current left and top before updatePosition moves the
      // box to newTL.
      dProps.nonRotatedScaledRight   = dProps.nonRotatedScaledLeft + outsideWidth2;
      dProps.nonRotatedScaledBottom  = dProps.nonRotatedScaledTop + outsideHeight2;

      dProps.updatePosition(newTL, oldTL, layout, false);

      dProps.setLeft((int)outsideLeft2);
      dProps.setTop((int)outsideTop2);
      dProps.setRight((int)(outsideLeft2 + outsideWidth2));
      dProps.setBottom((int)(outsideTop2 + outsideHeight2));
      // The angle comes from the old box's height-to-width ratio, so 300 by 400 gives
      // round(53.13)=53 degrees; the sign flips when exactly one of flipH and flipV is set.
      double outsideRotationRadians = Math.atan(outsideHeight1
            / outsideWidth1);
      int outsideRotationDegrees = (int)Math.round(Math
            .toDegrees(outsideRotationRadians));

      if ((dProps.flipH && dProps.flipV) ||
	   (!dProps.flipH && !dProps.flipV))

      {
         // no change
      }
      else
         outsideRotationDegrees = -outsideRotationDegrees;

      // The degrees are shifted into the upper 16 bits before being added to the existing
      // rotation.
      dProps.rotation += outsideRotationDegrees << 16;

      if(dProps.isXML)
      {
        dProps.geo.xLimo = dProps.geo.width();
        dProps.geo.yLimo = dProps.geo.height();
      }

      // The inner coordinate height stays geoBottom, and the width is scaled to the new box's
      // aspect; for example, 530 by 100 with geoBottom 21600 gives 114480.
      int boxInsideHeight = dProps.geo.geoBottom;

      double aspectRatio = (double)outsideWidth2 / outsideHeight2;
      int boxInsideWidth = (int)(aspectRatio * (double)boxInsideHeight);
      dProps.geo.geoRight = boxInsideWidth;

      // The path coordinates below assume the geometry origin is at 0,0.
      if ((dProps.geo.geoLeft != 0) || (dProps.geo.geoTop != 0))
      {
         throw new ConversionException("Can't convert geometry with offset");
      }

      if(dProps.isXML)
      {
        dProps.geo.xLimo = dProps.geo.width();
        dProps.geo.yLimo = dProps.geo.height();
      }


      Log.logPrintf(debug(1), "Updated dProps LTRB: %d, %d, %d, %d\n",
                            dProps.getLeft(), dProps.getTop(),
                            dProps.getRight(), dProps.getBottom());

      dProps.geo.nPathCommands = 0;
      dProps.geo.nPathParams = 0;
      // Each of the three path arrays holds 50 entries; an elliptical arc uses 8 parameters, and a
      // move or line uses 2.
      int max_path_info = 50;
      dProps.geo.pathCommands = new short[max_path_info];
      dProps.geo.pathSteps    = new short[max_path_info];
      dProps.geo.pathParams   = new int[max_path_info];
      dProps.geo.name = "FilledLine";

      // The stem is centred vertically; for example, a ratio of 5 and a height of 21600 give a
      // stem of 4320, a top of 8640 and a bottom of 12960, whose middle is 10800.
      int stemHeight = (int)((double)boxInsideHeight / heightRatio);
      int stemT      = (int)(((heightRatio - 1) / 2.0) * (double)stemHeight);
      int stemB      = stemT + stemHeight;
      int startXi = 0;
      int startXf = 0;
      int endXi = 0;
      int endXf = 0;

      // The stem is inset at each end by the arrowhead's baseline length in stem heights: 0 for no
      // arrow, 5 for type 4, 2.5 otherwise; each arrowhead reaches one stem height above and below
      // the stem.
      startXi = (int)(getBaselineRatio(dProps.line.lineStartArrowhead) * stemHeight);
      startXf = stemHeight;
      endXi   = (int)(getBaselineRatio(dProps.line.lineEndArrowhead) * stemHeight);
      endXf   = stemHeight;


      int stemL = startXi;
      int stemR = boxInsideWidth - endXi;

      // The outline runs top-left, top-right, then through the end arrowhead to bottom-right and
      // bottom-left, so the end arrow is part of the same closed figure.
      addM(stemL,stemT);

      addL(stemR,stemT);
      if (enableArrows
            && dProps.line.lineEndArrowhead != 0)
      {
         Log.logPrintf(debug(1), "\nEnd arrow:\n");
         addArrow(false, stemR, stemHeight, stemT, stemB, boxInsideWidth, endXf, dProps);
      }
      addL(stemR,stemB);
      addL(stemL,stemB);

      // The start arrowhead is drawn as its own subpath, from the stem's top-left around to its
      // bottom-left.
      if (enableArrows
            && dProps.line.lineStartArrowhead != 0)
      {
         Log.logPrintf(debug(1), "\nStart arrow:\n");
         addM(stemL,stemT);
         addArrow(true, stemL, stemHeight, stemT, stemB, 0, startXf, dProps);
         addL(stemL,stemB);

      }

      // The path is closed with X and then terminated with E.
      addX();

      addE();

      Log.logPrintf(debug(1), "\n");
   }

   private double getExtraX(int arrowType)
   {
      switch(arrowType)
      {
         case 4:
            return 1.5;

         default:
            return 0.0;
      }
   }

   private double getHeightRatio(int arrowType)
   {
      switch(arrowType)
      {
         case 0:
            return 1.0;

         default:
            return 5.0;
      }
   }

   private double getBaselineRatio(int arrowType)
   {
      switch(arrowType)
      {
         case 0:
            return 0.0;

         case 4:
            return 5.0;

         default:
            return 2.5;
      }
   }

   /**
    * Appends the arrowhead points between the stem's top and bottom corners at arrowBaseX;
    * arrowTipX is the box edge at that end.
    */
   private void addArrow(boolean isStart, int arrowBaseX,
         int stemH, int stemT, int stemB, int arrowTipX, int arrowStep,
         DrawingProperties dProps)
   {
      int delta = 0;
      int deltaX = 0;

      int style = isStart ? dProps.line.lineStartArrowhead : dProps.line.lineEndArrowhead;
      switch (style)
      {
         // Types 1 and 5 draw a plain triangle: out above the stem, to the tip at mid-height, then
         // out below it.
         case 1:
         {
            addL(arrowBaseX,stemT - arrowStep);
            addL(arrowTipX,stemT+ stemH/2);
            addL(arrowBaseX,stemB  + arrowStep);
            break;
         }
         case 2:
         {
            // Type 2 first steps one sixth of arrowStep along the stem toward the tip, which gives
            // the head a notched back; for example, 4320 gives 720.
            delta = (arrowStep / 6) * (isStart ? -1 : 1);
            addL(arrowBaseX + delta,stemT);
            addL(arrowBaseX,stemT - arrowStep);
            addL(arrowTipX,stemT+ stemH/2);
            addL(arrowBaseX,stemB  + arrowStep);
            addL(arrowBaseX + delta,stemB);
            addL(arrowBaseX,stemB);

            break;
         }

         case 4:
         {
            deltaX = Math.abs(arrowBaseX - arrowTipX)
                  * (isStart ? -1 : 1);
            delta = ZMath.round(deltaX / 2.0);

            // Type 4 is an arc inside a 3×stemH square that is centred on the stem and touches the
            // tip edge; it starts and ends where the stem meets the square's far side.
            int width = stemH * 3;
            int vCenter = ((stemB + stemT) / 2);
            if (isStart)
            {
               arrowBaseX = arrowTipX + width;
               addElipticalArc(true, arrowTipX, vCenter - width/2, arrowBaseX, vCenter + width/2,
                    arrowBaseX, stemT , arrowBaseX, stemB);
            }
            else
            {
               arrowBaseX = arrowTipX - width;
               addElipticalArc(false, arrowBaseX, vCenter - width/2, arrowTipX , vCenter + width/2,
                     arrowBaseX, stemT , arrowBaseX, stemB);
            }

            break;
         }

         case 5:
            {
               addL(arrowBaseX,stemT - arrowStep);
               addL(arrowTipX,stemT+ stemH/2);
               addL(arrowBaseX,stemB  + arrowStep);
               break;
            }

         case 3:
         {
            // Type 3 moves base and tip back by the distance between them, so the widest points
            // sit where the head starts and the point lands at the original tip; the back corners
            // sit halfway along the head.
            deltaX = Math.abs(arrowBaseX - arrowTipX)
                  * (isStart ? -1 : 1);
            delta = ZMath.round(deltaX / 2.0);
            arrowBaseX -= deltaX;
            arrowTipX -= deltaX;

            addL(arrowBaseX + delta,stemT);
            addL(arrowTipX,stemT - arrowStep);
            addL(arrowTipX + deltaX,stemT+ stemH/2);
            addL(arrowTipX,stemB  + arrowStep);
            addL(arrowBaseX + delta,stemB);
            addL(arrowBaseX,stemB);

            break;
         }

         default:
            break;
      }

      Log.logPrintf(debug(1), "\n");
   }

   /**
    * Each helper writes one command code and step 1, and appends its coordinates to pathParams;
    * the codes are 2 for M, 0 for L, 3 for X and 4 for E.
    */
   private void addM(int x, int y)
   {
      dProps.geo.pathCommands[dProps.geo.nPathCommands] = 2;
      Log.logPrintf(debug(1), "M:(" + x + "," + y + ")");
      dProps.geo.pathSteps[dProps.geo.nPathCommands++] = 1;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = x;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = y;
   }

   private void addL(int x1, int y1)
   {
      dProps.geo.pathCommands[dProps.geo.nPathCommands] = 0;
      Log.logPrintf(debug(1), "L:(" + x1 + "," + y1 + ")");
      dProps.geo.pathSteps[dProps.geo.nPathCommands++] = 1;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = x1;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = y1;
   }


   /**
    * Clockwise arcs use code 23, logged as AT, and the others use code 25, logged as WA; the
    * parameters are the bounding box followed by the start and end points.
    */
   private void addElipticalArc(boolean isCW, int l, int t, int r, int b, int sx, int sy, int ex, int ey)
   {
      dProps.geo.pathCommands[dProps.geo.nPathCommands] = isCW ? (short)23 : (short)25;
      Log.logPrintf(debug(1), (isCW ? "AT:[(" : "WA:[(") + l + "," + t + "," + r + "," +b +")" + ",("
            + sx + "," + sy + "),"+ "(" + ex + "," + ey + ")]");
      dProps.geo.pathSteps[dProps.geo.nPathCommands++] = 1;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = l;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = t;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = r;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = b;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = sx;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = sy;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = ex;
      dProps.geo.pathParams[dProps.geo.nPathParams++] = ey;
   }


   private void addX()
   {
      dProps.geo.pathCommands[dProps.geo.nPathCommands] = 3;
      Log.logPrintf(debug(1), "X");
      dProps.geo.pathSteps[dProps.geo.nPathCommands++] = 1;
   }

   private void addE()
   {
      Log.logPrintf(debug(1), "E\n");
      dProps.geo.pathCommands[dProps.geo.nPathCommands] = 4;
      dProps.geo.pathSteps[dProps.geo.nPathCommands++] = 1;
   }
}
