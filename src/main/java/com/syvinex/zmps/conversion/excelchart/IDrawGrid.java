/*
 * Contract for drawing grid lines for a given graphic object.
 */
package com.syvinex.zmps.conversion.excelchart;

public interface IDrawGrid
{
    public abstract void drawGridLine( GraphicObject graphicObject );
}
