/*
 * Holds one chart text element: its string or list of formatted runs, font, frame, manual
 * position, alignment and data-label display flags. A GOStyle constructor takes font, area and
 * line from a style. The copy constructor duplicates all fields, building new frame, position and
 * font objects but sharing the run list. setDLP turns the numeric dlp option into a label position
 * allowed for the chart type and stores it in dataLabelPos.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;

import java.util.Vector;

public class GOText
{
    public GOText()
    {


    }

    /**
     * The font, area and line are taken by reference, not copied, so changing them here also
     * changes the style they came from. A null style leaves every field at its default.
     */
    public GOText(GOStyle goStyle)
    {
        if (goStyle != null)
        {
            textProps = goStyle.goFont;
            if (tf == null)
            {
                tf = new GOFrame();
            }
            tf.area = goStyle.goArea;
            tf.line = goStyle.goLine;
        }
    }
    /**
     * A null source leaves every field at its default. The manual position and font are copied
     * only when present, so a missing one stays null.
     */
    public GOText(GOText copy)
    {
        if (copy == null)
            return;

        this.id = copy.id;
        this.wLinkObj = copy.wLinkObj;
        this.wLinkVar1 = copy.wLinkVar1;
        this.wLinkVar2 = copy.wLinkVar2;
        this.at = copy.at;
        this.vat = copy.vat;
        this.wBkeMode = copy.wBkeMode;
        this.icvText = copy.icvText;
        this.dlp = copy.dlp;
        this.iReadingOrder = copy.iReadingOrder;
        this.textRotation = copy.textRotation;
        this.textFlow = copy.textFlow;
        this.ifnt = copy.ifnt;
        this.noLine = copy.noLine;
        this.fShowValue = copy.fShowValue;
        this.fShowLabelAndPerc = copy.fShowLabelAndPerc;
        this.fShowValFromCell = copy.fShowValFromCell;
        this.fShowPercent = copy.fShowPercent;
        this.fShowCatName = copy.fShowCatName;
        this.fShowLegendKey = copy.fShowLegendKey;
        this.fShowSerName = copy.fShowSerName;
        this.fShowLeaderLines = copy.fShowLeaderLines;
        this.fShowBubbleSize = copy.fShowBubbleSize;
        this.separator = copy.separator;
        this.dataLabelPos = copy.dataLabelPos;
        this.tf = new GOFrame(copy.tf);
        if (copy.manualPos != null)
            this.manualPos = new GOPos(copy.manualPos);
        this.textString = copy.textString;
        this.fParserSetString = copy.fParserSetString;
        this.rgbText = copy.rgbText;
        this.valueFormatCode = copy.valueFormatCode;
        this.imft = copy.imft;

        if (copy.textProps != null)
        {
            TextProperties copyProps = copy.textProps;
            this.textProps = new TextProperties( copyProps );
        }
        // The run list is shared, not copied, so adding runs to either text also changes the
        // other.
        if (copy.multiRun != null)
            this.multiRun = copy.multiRun;
        this.deleteMe = copy.deleteMe;
        this.idx = copy.idx;
    }

    /**
     * A null font is ignored and the current font stays. Otherwise a new TextProperties is stored,
     * so later edits to the argument do not show up here.
     */
    public void setFont(TextProperties theFont)
    {
        if (theFont == null)
        {
            return;
        }
        textProps = new TextProperties(theFont);
    }

    /**
     * Returns the stored object itself, which may be null; edits to it change this text.
     */
    public TextProperties getFont()
    {
        return textProps;
    }

    // Maps the dlp value to a label position valid for the given chart type
    public void setDLP(GOType.ChartType gotype)
    {
        // Preset so that any dlp value or chart type not handled below ends up as OUTSIDEEND; e.g.
        // dlp 4 on a LINE chart stays OUTSIDEEND, while dlp 5 on a LINE chart becomes ABOVE.
        dataLabelPos = ExcelConstants.ChartLabelPos.OUTSIDEEND;
        switch (dlp)
        {
            // For dlp 0 the position depends only on the chart type: RIGHT for line, bubble and
            // scatter, OUTSIDEEND for the rest.
            case 0:
                switch (gotype)
                {
                    case PIE:
                    case PIE3D:
                        dataLabelPos = ExcelConstants.ChartLabelPos.OUTSIDEEND;
                        break;
                    case LINE:
                    case BUBBLE:
                    case SCATTER:
                        dataLabelPos = ExcelConstants.ChartLabelPos.RIGHT;
                        break;
                    default:
                        dataLabelPos = ExcelConstants.ChartLabelPos.OUTSIDEEND;
                        break;
                }
                break;
            // Assigns the same value as the preset, so dlp 1 gives OUTSIDEEND for every chart
            // type.
            case 1:
                if (gotype == GOType.ChartType.BAR || gotype == GOType.ChartType.COLUMN || gotype == GOType.ChartType.PIE)
                {
                    dataLabelPos = ExcelConstants.ChartLabelPos.OUTSIDEEND;
                }
                break;
            case 2:
                if (gotype == GOType.ChartType.BAR || gotype == GOType.ChartType.COLUMN || gotype == GOType.ChartType.PIE)
                {
                    dataLabelPos = ExcelConstants.ChartLabelPos.INEND;
                }
                break;
            case 3:
                // CENTER is the only position shared by both groups of types, the bar, column and
                // pie group and the line, bubble and scatter group.
                if (gotype == GOType.ChartType.BAR || gotype == GOType.ChartType.COLUMN || gotype == GOType.ChartType.PIE
                    || gotype == GOType.ChartType.LINE || gotype == GOType.ChartType.BUBBLE || gotype == GOType.ChartType.SCATTER)
                {
                    dataLabelPos = ExcelConstants.ChartLabelPos.CENTER;
                }
                break;
            case 4:
                if (gotype == GOType.ChartType.BAR || gotype == GOType.ChartType.COLUMN)
                {
                    dataLabelPos = ExcelConstants.ChartLabelPos.INBASE;
                }
                break;
            case 5:
                if (gotype == GOType.ChartType.LINE || gotype == GOType.ChartType.BUBBLE || gotype == GOType.ChartType.SCATTER)
                {
                    dataLabelPos = ExcelConstants.ChartLabelPos.ABOVE;
                }
                break;
            case 6:
                if (gotype == GOType.ChartType.LINE || gotype == GOType.ChartType.BUBBLE || gotype == GOType.ChartType.SCATTER)
                {
                    dataLabelPos = ExcelConstants.ChartLabelPos.BELOW;
                }
                break;
            case 7:
                if (gotype == GOType.ChartType.LINE || gotype == GOType.ChartType.BUBBLE || gotype == GOType.ChartType.SCATTER)
                {
                    dataLabelPos = ExcelConstants.ChartLabelPos.LEFT;
                }
                break;
            case 8:
                if (gotype == GOType.ChartType.LINE || gotype == GOType.ChartType.BUBBLE || gotype == GOType.ChartType.SCATTER)
                {
                    dataLabelPos = ExcelConstants.ChartLabelPos.RIGHT;
                }
                break;
            case 9:
                // Only PIE is checked, so a PIE3D chart with dlp 9 gets OUTSIDEEND.
                if (gotype == GOType.ChartType.PIE)
                {
                    dataLabelPos = ExcelConstants.ChartLabelPos.BESTFIT;
                }
                break;
            default:
                break;
        }
    }

    public int wLinkObj = 0;
    public static final int GOTextEntireChart = 0x1;
    public static final int GOTextValueAxis = 0x2;
    public static final int GOTextCategoryAxis = 0x3;
    public static final int GOTextSeriesDataPoints = 0x4;
    public static final int GOTextSeriesAxis = 0x7;
    public static final int GOTextUnitsLabelsOfAnAxis = 0xc;

    /**
     * Both start at -1 and are copied as they are by the copy constructor.
     */
    public int wLinkVar1 = -1;
    public int wLinkVar2 = -1;

    public boolean deleteMe = false; // set for text boxes that are created automatically
    public int idx;
    public int id;
    public int at = 1; // horiz alignment
    public int vat = 0; // vert alignment
    public int wBkeMode;
    public int icvText = 0;
    /**
     * Read only by setDLP, which handles 0 to 9; other values give OUTSIDEEND.
     */
    public int dlp = 0; // data label position option, see setDLP
    public int iReadingOrder = 0;
    public int textRotation = 0;
    public int textFlow = 0;
    public int ifnt = -1;
    public int imft = -1;
    public boolean noLine = false;
    public boolean fShowValue = false;
    public boolean fShowValFromCell = false; // Use value from cell
    public String  valueFormatCode = null; // format code for text in cell
    public boolean fShowPercent = false;
    public boolean fShowLabelAndPerc = false;
    public boolean fShowLegendKey = false;
    public boolean fShowCatName = false;
    public boolean fShowSerName = false;
    public boolean fShowBubbleSize = false;
    public boolean fShowLeaderLines = false;
    public String separator = null;

    /**
     * Stays UNKNOWN until setDLP runs.
     */
    public ExcelConstants.ChartLabelPos dataLabelPos = ExcelConstants.ChartLabelPos.UNKNOWN;
    public GOFrame tf = null;
    public GOPos manualPos = null;
    /**
     * Starts empty rather than null, so callers can read its length without a null check.
     */
    public String textString = new String();
    public boolean fParserSetString = false;
    public int rgbText;
    public TextProperties textProps = null;
    public Vector<GOTextRun> multiRun = null;

}
