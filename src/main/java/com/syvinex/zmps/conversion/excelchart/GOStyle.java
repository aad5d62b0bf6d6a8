/*
 * Groups the colour references and the area, line, effects and font settings used to style a chart
 * element.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Color;
import com.syvinex.zmps.conversion.layout.TextProperties;

public class GOStyle
{
    /**
     * Leaves every reference null; callers must set the parts they need before copying this style.
     */
    public GOStyle()
    {
        lineRef = null;
        fillRef = null;
        fontRef = null;

        goArea = null;
        goLine = null;
        goEffects = null;
        goFont = null;

    }
    /**
     * Builds new colour, area, line and font objects from the source's, so later edits to the copy
     * do not reach those source objects.
     */
    public GOStyle(GOStyle goStyle)
    {
        lineRef = new Color( goStyle.lineRef );
        fillRef = new Color( goStyle.fillRef );
        fontRef = new Color( goStyle.fontRef );

        goArea = new GOArea( goStyle.goArea );
        goLine = new GOLine( goStyle.goLine );
        goFont = new TextProperties( goStyle.goFont);
    }

    /**
     * Builds new objects from each argument; the three colour references stay null.
     */
    public GOStyle(GOArea goArea, GOLine goLine, GOEffects goEffects, TextProperties goFont)
    {
        this.goArea = new GOArea(goArea);
        this.goLine = new GOLine(goLine);
        this.goEffects = new GOEffects(goEffects);
        this.goFont = new TextProperties(goFont);
    }

    public Color lineRef;
    public Color fillRef;
    public Color fontRef;

    public GOArea goArea;
    public GOLine goLine;
    public GOEffects goEffects;
    public TextProperties goFont;
}
