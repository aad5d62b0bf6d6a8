/*
 * Describes a chart's type and drawing flags. It holds enums for radar variants, layouts and chart
 * types, and codes for bar shapes and draw types, including the special marker types handled by
 * GOSpecialMarker. setChartType keeps chartDrawType in step with chartType through getDrawType.
 * The query methods report draw type, support and z-order needs for a given chart type without
 * changing any state.
 */
package com.syvinex.zmps.conversion.excelchart;

public class GOType
{
    public static enum RadarChartType
    {
        RADAR,
        MARKERS,
        FILLED
    }

    /**
     * Maps 1 to MARKERS and 2 to FILLED; any other value, including 0 and negatives, gives RADAR.
     */
    public static RadarChartType getRadarChartType(int value)
    {
        if (value == 1)
        {
            return RadarChartType.MARKERS;
        }
        else if (value == 2)
        {
            return RadarChartType.FILLED;
        }
        return RadarChartType.RADAR;
    }

    public static enum ChartLayout
    {
        DEFAULT,
        LAYOUT1,
        LAYOUT2,
        LAYOUT3,
        LAYOUT4,
        LAYOUT5,
        LAYOUT6,
        LAYOUT7
    }

    public static enum ChartType
    {
        UNKNOWN("unknown"),
        COLUMN("Column"),
        BAR("Bar"),
        LINE("Line"),
        SCATTER("Scatter"),
        AREA("Area"),
        DOUGHNUT("Doughnut"),
        RADAR("Radar"),
        FILLEDRADAR("Filled Radar"),
        SURFACE("Surface"),
        BUBBLE("Bubble"),
        STOCK("Stock"),
        PIE("Pie"),
        BAROFPIE("Bar of Pie"),
        PIEOFPIE("Pie of Pie"),
        COLUMN3D("Column 3D"),
        BAR3D("Bar 3D"),
        LINE3D("Line 3D"),
        PIE3D("Pie 3D"),
        SCATTER3D("Scatter 3D"),
        AREA3D("Area 3D"),
        SURFACE3D("Surface 3D"),
        BUBBLE3D("Bubble 3D"),
        BOX_WHISKER("Box & Whisker"),
        HISTOGRAM("Histogram"),
        PARETO("Pareto"), /*Sorted bars and cumulative percentage line*/
        SUNBURST("Sunburst"), /*Hierarchical/ring charts*/
        TREEMAP("Treemap"), /*Hierarchical/box charts*/
        WATERFALL("Waterfall"),
        PARETO_COLUMN("Pareto Column"), /* column part of a pareto chart */
        FUNNEL("Funnel");

        private final String typeName;
        
        ChartType(String name)
        {
            this.typeName = name;
        }
        
        /**
         * Compares against the display name, case-sensitively, e.g. "Bar 3D" matches BAR3D but
         * "BAR3D" does not; null never matches.
         */
        public boolean equalsName(String otherName)
        {
            return (otherName == null) ? false : typeName.equals(otherName);
        }

        /**
         * Returns the display name, so PIEOFPIE prints as "Pie of Pie" rather than its constant
         * name.
         */
        @Override
        public String toString()
        {
            return this.typeName;
        }
    }

    /**
     * Codes stored in indBarShape through setIndBarShape; the default 0 equals chartBarShapeBar.
     */
    public static final int chartBarShapeCylinder = 0x4;
    public static final int chartBarShapeCone = 0x1;
    public static final int chartBarShapePyramid = 0x5;
    public static final int chartBarShapeBar = 0;
    public static final int chartBarShapePyramidToMax = 0x6;
    public static final int chartBarShapeBox = 0x3;
    public static final int chartBarShapeConeToMax = 0x2;
    int indBarShape = 0;

    public final static int drawTypeRECT = 0x01;
    public final static int drawTypePIE = 0x13;
    public final static int drawTypeLINE = 0x14;
    // These are markers (points)
    public final static int drawTypeDIAMOND = 0x04;
    public final static int msosptIsocelesTriangle = 0x05;
    public final static int drawTypeCross = 20;
    public final static int drawTypeCircle = 0x03;
    public final static int drawTypeLine = 0x14;

    // Special markers drawn by GOSpecialMarker
    public final static int drawTypeX = 0x0F001;
    public final static int drawTypeStar = 0x0F002;
    public final static int drawTypePlus = 0x0F003;
    public final static int drawTypeLongBar = 0x0E004;
    public final static int drawTypeShortBar = 0x0E005;
    public final static int drawTypeDot = 0x0E006;
    public final static int drawTypeDash = 0x0E007;
    public ChartType chartType;
    /**
     * Set by setChartType through getDrawType; writing chartType directly leaves this out of step.
     */
    public short chartDrawType; // draw type derived from the chart type
    public boolean is3D = false;
    public boolean isStacked = false;
    public boolean f100 = false;
    public boolean fHasShadow = false;
    public boolean ffirstset = false;
    public boolean isBar = false;
    public boolean isColumn = false;
    public RadarChartType radarChartType;

    public void setIndBarShape(int shape)
    {
        indBarShape = shape;
    }

    public int getIndBarShape()
    {
        return indBarShape;
    }

    /**
     * Starts with the RECT draw type. getDrawType(UNKNOWN) returns 0, so calling
     * setChartType(UNKNOWN) later changes chartDrawType from RECT to 0.
     */
    public GOType()
    {
        this.chartType = ChartType.UNKNOWN;
        this.chartDrawType = GOType.drawTypeRECT;
        this.is3D = false;
        this.isStacked = false;
        this.f100 = false;
        this.fHasShadow = false;
        this.isBar = false;
        this.isColumn = false;
        this.ffirstset = false;

    }

    /**
     * With a null source nothing is assigned, so chartType stays null and the flags keep their
     * declared defaults.
     */
    public GOType(GOType copy)
    {
        if (copy == null)
            return;

        this.chartType = copy.chartType;
        this.chartDrawType = copy.chartDrawType;
        this.is3D = copy.is3D;
        this.isStacked = copy.isStacked;
        this.f100 = copy.f100;
        this.fHasShadow = copy.fHasShadow;
        this.isBar = copy.isBar;
        this.isColumn = copy.isColumn;
        this.indBarShape = copy.indBarShape;
        this.ffirstset = copy.ffirstset;

    }

    public ChartType getChartType()
    {
        return this.chartType;
    }

    /**
     * Sets the type and its derived draw type together; a null type throws from the switch in
     * getDrawType.
     */
    public void setChartType(ChartType type)
    {
        this.chartType = type;
        this.chartDrawType = getDrawType(type);
    }

    public void setIsBar(boolean val)
    {
        this.isBar = val;
    }

    public void setIsColumn(boolean val)
    {
        this.isColumn = val;
    }

    /**
     * Derives the draw type for the argument without touching this object's fields.
     */
    public short getChartDrawType(ChartType iType)
    {
        return getDrawType(iType);
    }

    /**
     * Every chart type except UNKNOWN and FILLEDRADAR returns true.
     */
    public boolean isChartSupported(ChartType iType)
    {
        boolean supported = false;
        switch (iType)
        {
            case AREA:
            case AREA3D:
            case COLUMN:
            case COLUMN3D:
            case BAR:
            case BAR3D:
            case LINE:
            case LINE3D:
            case PIE:
            case PIE3D:
            case PIEOFPIE:
            case BAROFPIE:
            case SCATTER:
            case SCATTER3D:
            case BUBBLE:
            case BUBBLE3D:
            case DOUGHNUT:
            case STOCK:
            case RADAR:
            case SURFACE:
            case SURFACE3D:
            case HISTOGRAM:
            case PARETO:
            case PARETO_COLUMN:
            case SUNBURST:
            case WATERFALL:
            case BOX_WHISKER:
            case FUNNEL:
            case TREEMAP:
                supported = true;
                break;
            default:
                break;
        }
        return supported;
    }

    /**
     * Only PIE, PIE3D and DOUGHNUT return true.
     */
    public boolean needZorder(ChartType iType)
    {
        boolean needZorder = false;
        switch (iType)
        {
            case PIE:
            case PIE3D:
            case DOUGHNUT:
                needZorder = true;
                break;
            default:
                break;
        }
        return needZorder;
    }

    /**
     * Area, scatter, doughnut and both pie types map to the PIE draw type; column and bar, 2D or
     * 3D, map to RECT; both line types map to LINE. Every other type gives 0.
     */
    private short getDrawType(ChartType iType)
    {
        short cType = 0;
        switch (iType)
        {
            case AREA:
            case SCATTER:
            case DOUGHNUT:
                cType = GOType.drawTypePIE;
                break;
            case COLUMN:
            case COLUMN3D:
            case BAR:
            case BAR3D:
                cType = GOType.drawTypeRECT;
                break;
            case LINE:
            case LINE3D:
                cType = GOType.drawTypeLINE;
                break;
            case PIE:
            case PIE3D:
                cType = GOType.drawTypePIE;
                break;
            default:
                break;
        }
        return cType;
    }
}
