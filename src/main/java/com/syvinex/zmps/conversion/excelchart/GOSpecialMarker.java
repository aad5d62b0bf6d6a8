/*
 * Builds the shapes for special chart markers from a marker icon's bounds. The constructor fixes
 * one marker box, and every later call reads that same box. DrawBox returns a copy of the given
 * drawing properties as a rectangle with no outline over that box. Draw returns a copy whose
 * geometry is a stroked path (an X, a star or a plus) inside the box, with its frame stretched to
 * the whole chart or legend. Each path builder fills three parallel arrays: commands, steps, and
 * parameters, with two parameter slots per command.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;

public class GOSpecialMarker
{
    /**
     * Marker box in chart coordinates; DrawBox and all three path builders read it, and nothing
     * changes it after construction.
     */
    private GOPos aPos = null;

    /**
     * With exactBounds the icon's bounds are used as they are; otherwise a 100-unit square is
     * centred on the icon, e.g. left 1000, right 1200, top 500, bottom 700 gives centre (1100,
     * 600) and box 1050..1150 by 550..650.
     */
    GOSpecialMarker(DrawingProperties iconPos, boolean exactBounds)
    {
        aPos = new GOPos();
        int left = iconPos.getLeft();
        int right = iconPos.getRight();
        int top = iconPos.getTop();
        int bottom = iconPos.getBottom();
        if (exactBounds)
        {
            aPos.x1 = left;
            aPos.x2 = right;
            aPos.y1 = top;
            aPos.y2 = bottom;
        }
        else
        {
            // Centre is computed as left plus half the width rather than (left + right) / 2, so
            // that a large sum cannot overflow int.
            int cx = left + (right - left)/2;
            int cy = top + (bottom - top)/2;
            aPos.x1 = cx - 50;
            aPos.x2 = cx + 50;
            aPos.y1 = cy - 50;
            aPos.y2 = cy + 50;
        }
    }

    public DrawingProperties DrawBox(DrawingProperties dp)
    {
        DrawingProperties adp = new DrawingProperties(dp);
        adp.setLeft(aPos.x1);
        adp.setRight(aPos.x2);
        adp.setTop(aPos.y1);
        adp.setBottom(aPos.y2);
        adp.line.noLine = true;
        adp.shapeType = GOType.drawTypeRECT;

        return adp;
    }


    /**
     * Chooses the path builder from dp.shapeType. Any other type leaves the geometry untouched,
     * but the bounds and shape type are still reset below.
     */
    public DrawingProperties Draw(GraphicObject graphicObject, DrawingProperties dp, boolean isLegend)
    {
        DrawingProperties adp = new DrawingProperties(dp);

        //We do NOT support 3D markers for now for xlsx
        if (graphicObject.xlsx && graphicObject.currentChart.gocType.is3D)
            return adp;


        //otherwise, we implement our own compensation for the setting of chart boundaries
        int chartRight = graphicObject.goRight;
        int chartBottom = graphicObject.goBottom;
        // Legend markers are laid out in the legend's own space, so the frame size comes from the
        // legend instead of the chart.
        if (isLegend)
        {
            chartRight = graphicObject.goLegend.getLegendWidth();
            chartBottom = graphicObject.goLegend.getLegendHeight();
        }
        
        switch (dp.shapeType)
        {
            case GOType.drawTypeX:
                adp.geo = new GeometryProperties(drawX(adp, chartRight, chartBottom));
                break;

            case GOType.drawTypeStar:
                adp.geo = new GeometryProperties(drawStar(adp, chartRight, chartBottom));
                break;

            case GOType.drawTypePlus:
                adp.geo = new GeometryProperties(drawPlus(adp, chartRight, chartBottom));
                break;


            default:
                break;
        
        
        }
        // The frame spans from the origin to the same right and bottom that the builders store in
        // geoRight/geoBottom, so path coordinates (absolute marker positions) land on the chart or
        // legend unscaled.
        adp.setLeft(0);
        adp.setTop(0);
        adp.setRight(chartRight);
        adp.setBottom(chartBottom);
        adp.shapeType = 0;

        return adp;
    }


    /**
     * Two diagonals: top-left to bottom-right, then top-right to bottom-left. Six command slots:
     * move, line, move, line, stroke (0x03), and 0x04 last; only the first 8 of the 12 parameter
     * slots are filled, one x,y pair per move or line.
     */
    private GeometryProperties drawX(DrawingProperties adp, int rright, int bbottom)
    {
        int paramI = 0; // index into pathParams
        int commandI = 0; // index into pathCommands

        GeometryProperties geo = adp.geo;
        geo.nPathCommands = 6;
        geo.pathCommands = new short[geo.nPathCommands];
        geo.pathSteps = new short[geo.nPathCommands];
        geo.pathParams = new int[2 * geo.nPathCommands];
        geo.nPathParams = 2 * geo.nPathCommands;


        // Copied into locals only for readability; the builder never changes aPos.
        int left    = aPos.x1;
        int right   = aPos.x2;
        int top     = aPos.y1;
        int bottom  = aPos.y2;

        // The geometry extent is the whole chart or legend rather than the marker box, because the
        // path points are absolute positions within that area.
        geo.geoRight = rright;
        geo.geoBottom = bbottom;
        // moveto
        geo.pathCommands[commandI++] = 0x02; // = 2
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = left;
        geo.pathParams[paramI++] = top;

        // lineTo
        geo.pathCommands[commandI++] = 0x00; // = 0
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = right;
        geo.pathParams[paramI++] = bottom;

        // moveto
        geo.pathCommands[commandI++] = 0x02; // = 2
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = right;
        geo.pathParams[paramI++] = top;

        // lineTo
        geo.pathCommands[commandI++] = 0x00; // = 0
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = left;
        geo.pathParams[paramI++] = bottom;

        // After this increment commandI is 5, the last slot, so the closing 0x04 is written there
        // without advancing.
        geo.pathCommands[commandI++] = 0x03; // = 3  strokepath

        geo.pathSteps[commandI] = 0x01;
        geo.pathCommands[commandI] = 0x04;
        geo.pathSteps[commandI] = 0x01;
        return geo;
    }

    /**
     * An X plus a vertical stroke through the middle, giving three crossing lines. The eight
     * command slots hold three move/line pairs, then 0x03 and 0x04; 12 of the 16 parameter slots
     * are used.
     */
    private GeometryProperties drawStar(DrawingProperties adp, int rright, int bbottom)
    {
        int paramI = 0; // index into pathParams
        int commandI = 0; // index into pathCommands
        
        GeometryProperties geo = adp.geo;
        geo.nPathCommands = 8;
        geo.pathCommands = new short[geo.nPathCommands];
        geo.pathSteps = new short[geo.nPathCommands];
        geo.pathParams = new int[2 * geo.nPathCommands];
        geo.nPathParams = 2 * geo.nPathCommands;


        int left    = aPos.x1;
        int right   = aPos.x2;
        int top     = aPos.y1;
        int bottom  = aPos.y2;

        geo.geoRight = rright;
        geo.geoBottom = bbottom;
        
        // moveto top left corner
        geo.pathCommands[commandI++] = 0x02; // = 2
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = left;
        geo.pathParams[paramI++] = top;

        // lineTo bottom right corner
        geo.pathCommands[commandI++] = 0x00; // = 0
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = right;
        geo.pathParams[paramI++] = bottom;
        
        // moveto top middle
        geo.pathCommands[commandI++] = 0x02; // = 2
        geo.pathSteps[commandI] = 0x01;
        // Horizontal midpoint of the box, e.g. left 1050 and right 1150 give 1100; the vertical
        // stroke uses the same x at top and bottom.
        geo.pathParams[paramI++] = left + (right - left)/2;
        geo.pathParams[paramI++] = top;
        
        // lineTo bottom middle
        geo.pathCommands[commandI++] = 0x00; // = 0
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = left + (right - left)/2;
        geo.pathParams[paramI++] = bottom;
        
        // moveto top right corner
        geo.pathCommands[commandI++] = 0x02; // = 2
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = right;
        geo.pathParams[paramI++] = top;

        // lineTo bottom left corner
        geo.pathCommands[commandI++] = 0x00; // = 0
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = left;
        geo.pathParams[paramI++] = bottom;
        
        geo.pathCommands[commandI++] = 0x03; // = 3  strokepath

        geo.pathSteps[commandI] = 0x01;
        // commandI is 7 here, the last of the eight slots.
        geo.pathCommands[commandI] = 0x04;
        geo.pathSteps[commandI] = 0x01;
        
        
        return geo;
    }

    /**
     * Vertical and horizontal strokes through the box centre. The slot layout is the same as
     * drawX: two move/line pairs, 0x03 and 0x04 in six slots, with 8 of 12 parameters used.
     */
    private GeometryProperties drawPlus(DrawingProperties adp, int rright, int bbottom)
    {
        int paramI = 0; // index into pathParams
        int commandI = 0; // index into pathCommands

        GeometryProperties geo = adp.geo;
        geo.nPathCommands = 6;
        geo.pathCommands = new short[geo.nPathCommands];
        geo.pathSteps = new short[geo.nPathCommands];
        geo.pathParams = new int[2 * geo.nPathCommands];
        geo.nPathParams = 2 * geo.nPathCommands;


        int left    = aPos.x1;
        int right   = aPos.x2;
        int top     = aPos.y1;
        int bottom  = aPos.y2;

        geo.geoRight = rright;
        geo.geoBottom = bbottom;
        // moveto mid top
        geo.pathCommands[commandI++] = 0x02; // = 2
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = left + (right - left)/2;
        geo.pathParams[paramI++] = top;

        // lineTo mid bottom
        geo.pathCommands[commandI++] = 0x00; // = 0
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = left + (right - left)/2;
        geo.pathParams[paramI++] = bottom;

        // moveto mid left
        geo.pathCommands[commandI++] = 0x02; // = 2
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = left;
        // Vertical midpoint, e.g. top 550 and bottom 650 give 600, shared by both ends of the
        // horizontal stroke.
        geo.pathParams[paramI++] = top + (bottom - top) /2;

        // lineTo mid right
        geo.pathCommands[commandI++] = 0x00; // = 0
        geo.pathSteps[commandI] = 0x01;
        geo.pathParams[paramI++] = right;
        geo.pathParams[paramI++] = top + (bottom - top) /2;

        geo.pathCommands[commandI++] = 0x03; // = 3  strokepath

        geo.pathSteps[commandI] = 0x01;
        geo.pathCommands[commandI] = 0x04;
        geo.pathSteps[commandI] = 0x01;
        return geo;
    }
}
