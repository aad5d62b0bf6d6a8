/*
 * Works out the text, size and position of chart data labels and hands each finished label to the
 * GraphicObject `go` through GOAddText, together with optional legend-key icons and leader lines.
 * Callers enter through drawLabelsPieVariantsNCircular (pie, doughnut, radar, sunburst),
 * drawDataLabelsRects (bars of a bar-of-pie chart) or drawDataLabels (column, bar, line, scatter,
 * bubble, area, stock and similar). Each path builds a GOText with initialLabelText, composes its
 * string with buildLabelString, measures it into dataLabelWidth and dataLabelHeight with
 * setLabelPara, and then runs a placement routine for the chart type. The current label, template,
 * drawing bounds and measured size live in fields that every call overwrites, so label calls must
 * run one after another. Pie and bar-of-pie placement also need initLabelArrays first, because
 * overlap checks and leader-line flags index rectsInCharts, isMobile and autoLeaderLineOn at
 * numAdditionalLabels plus the label index.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Array;
import com.syvinex.java.util.DORect;
import com.syvinex.java.util.Ellipse;
import com.syvinex.java.util.LineSegment;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.excelchart.GOType.ChartType;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants.ChartLabelPos;

import java.util.ArrayList;
import java.util.List;

/* 
 * Java class for drawing data labels in charts.
 */

public class DrawDataLabels {

    /**
     * Target of all output (GOAddText, GOAddLabelIcon, drawingObjectList), and the source of text
     * measurement (cc), chart and plot frames, and overall width and height used to scale manual
     * offsets.
     */
    GraphicObject go;
    /**
     * Chart whose type, series list, xUnit, stacking flags and 3D settings choose the branch taken
     * in almost every method here.
     */
    private GOChart goChart;
    /**
     * Data marker drawn beside the legend-key icon of line-family labels in calcLCDataLabels; null
     * means no marker is added.
     */
    private GODataMarker dMarker = null;
    
    /**
     * labelText is the caller's template for the current drawDataLabels call, and the non-pie
     * branches of buildLabelString read it, so it must be set before those branches run; dataLabel
     * is the fresh label being built by whichever entry point ran last.
     */
    GOText labelText, dataLabel;
    /**
     * Bounds of the current data point's shape; drawDataLabels placement derives every anchor from
     * its left, top, right and bottom.
     */
    DrawingProperties dp;
    
    /**
     * When true, column labels anchor to the point's bottom edge instead of its top, and BAR
     * values are read from the mirrored index of the value array.
     */
    boolean reverseVal = false;
    /**
     * When zero or more, values go through go.cc.getBuiltInUnit with this code before formatting;
     * -1 leaves them unscaled.
     */
    int builtInUnit = -1;
    
    /**
     * Measured label height; setLabelPara resets it from the text, and placement routines then add
     * margins or swap it with the width for 90-degree text.
     */
    private int dataLabelHeight = 0;
    /**
     * Measured label width, handled the same way as dataLabelHeight.
     */
    private int dataLabelWidth = 0;
    /**
     * Line count of the current label text from setLabelPara; refitstring only wraps single-line
     * labels, and icon placement centers on the label only when this is 1.
     */
    private int tempLineCount = 1;
    /**
     * Set by initialLabelText when the template has no position but a manual position;
     * calcCCDataLabels then places the label at the manual anchor. Each entry point clears it per
     * label.
     */
    private boolean useManual=false;
    /**
     * Legend-key icon for the current drawDataLabels label; set only when the template asks for a
     * legend key, positioned by the placement routine and added to go at the end of
     * drawDataLabels.
     */
    private DrawingProperties dpicon=null;

    /**
     * Pie outline used by removeOverlap to reject candidate positions that fall inside the pie;
     * callers must set it before overlap resolution runs.
     */
    public Ellipse pieEllipse;
    /**
     * Boundary that pie labels are kept inside and the frame whose width and height scale manual
     * positions; must be set before pie or circular placement.
     */
    public DORect chartLimits;
    /**
     * One rectangle per label slot, at index numAdditionalLabels plus label index; every overlap
     * test in this class compares against this list.
     */
    ArrayList<DORect> rectsInCharts = new ArrayList();
    ArrayList<ChartLabelPos> dataLabelPosition = new ArrayList();
    /**
     * Label objects stored by index for pie variants and bar-of-pie bars; created empty-filled by
     * initLabelArrays.
     */
    public ArrayList<GOText> dataLabels;
    /**
     * Point on the chart each label refers to, stored by label index; leader lines for radar
     * labels run from the label center to this point.
     */
    public ArrayList<Coords> labelsPtOfContact2Chart = new ArrayList();
    /**
     * Whether the label in each slot may still be moved by the overlap resolver; manual positions
     * and bar-of-pie labels are marked false.
     */
    public boolean isMobile[] = null;
    /**
     * Whether each slot needs a leader line because its label was moved away from its natural spot
     * or placed manually.
     */
    public boolean autoLeaderLineOn[] = null;
    /**
     * Count of slots reserved at the front of rectsInCharts and the flag arrays for rectangles
     * that are not data labels of this series; label index i uses slot numAdditionalLabels + i.
     */
    public int numAdditionalLabels = 0;
    /**
     * Center angle of each label, indexed by label index; removeOverlap only accepts a pie move
     * that still hits a label if the new angle lies between the neighbors' angles.
     */
    public double[] labelCenterAngles = null;
    /**
     * Counts outward retries in calPieVariantsLabelPosition; capped at 20 and reset to 0 after
     * each label.
     */
    private int recursionCounter = 0;
    /**
     * Side length of the square legend-key icon and its offset from the label text.
     */
    private int legendwidth = 100;

    public GODataMarker getDMarker() {
        return dMarker;
    }

    public void setDMarker(GODataMarker dmarker) {
        dMarker = dmarker;
    }

    /**
     * Stores the target object and chart only; no per-label arrays exist until initLabelArrays
     * runs.
     */
    public DrawDataLabels(GraphicObject go, GOChart goChart) {
        super();
        this.go = go;
        this.goChart = goChart;
    }

    /**
     * Sizes the flag arrays to numAdditionalLabels + size so slot numAdditionalLabels + i is valid
     * for every label i, which means numAdditionalLabels must be set first. Example:
     * numAdditionalLabels 2 and size 5 give flag arrays of length 7, while rectsInCharts gains 5
     * entries after any added earlier through addRectsInCharts.
     */
    public void initLabelArrays(int size) {
        autoLeaderLineOn = new boolean[numAdditionalLabels + size];
        isMobile = new boolean[numAdditionalLabels + size];
        // Every slot starts movable; placement clears the flag for labels that must stay put.
        for (int idx = 0; idx < isMobile.length; idx++) {
            isMobile[idx] = true;
        }
        dataLabels = new ArrayList();
        // Fills the lists with placeholders so later set(index, …) calls replace entries instead
        // of failing on an empty list.
        for (int idx = 0; idx < size; idx++) {
            dataLabels.add(new GOText());
            rectsInCharts.add(new DORect());
            labelsPtOfContact2Chart.add(new Coords(0, 0));
        }
        // Holds one angle per label only, without the additional slots; removeOverlap wraps
        // neighbor indices into this length.
        labelCenterAngles = new double[size];
    }

    public void addRectsInCharts(DORect r) {
        rectsInCharts.add(r);
    }

    private GOText initialLabelText(GOText labelTextIn, int xIndIn,GOSeries currentSeriesIn) {

        // Returns a new GOText seeded from the template: default insets of 144 left and right and
        // 72 top and bottom, wrapping on, a new frame and position, and the template's frame fill
        // and line. Returns null for a template marked deleted at this index. It also fills in the
        // template's missing frame and text properties and copies the series number format into
        // it, so the template itself changes.
        GOText rvalue = new GOText();

        rvalue.tf = new GOFrame();
        rvalue.tf.dxTextLeft = 144;
        rvalue.tf.dxTextRight = 144;
        rvalue.tf.dyTextTop = 72;
        rvalue.tf.dyTextBottom = 72;
        rvalue.tf.wrapText = true;
        rvalue.tf.pos = new GOPos();
        rvalue.textProps = new TextProperties(go.dl);
        rvalue.vat = labelTextIn.vat;
        // Horizontal alignment is fixed at 1; vertical alignment becomes 1 unless the template's
        // value is -1, which is kept.
        rvalue.at = 1;
        if (rvalue.vat != -1) {
            rvalue.vat = 1;
        }
        // Checked after the new object is built; every caller returns at once on null, so a
        // deleted label gets no text, icon or leader line.
        if (labelTextIn.deleteMe && labelTextIn.idx == xIndIn) {
            return null; //  Deleted label
        }
        if (labelTextIn.tf == null) {
            labelTextIn.tf = new GOFrame();
        }


        // Templates without text properties get Arial with halfPoints 20 and the template's own
        // text color.
        if (labelTextIn.textProps == null) {
            labelTextIn.textProps = new TextProperties(go.dl);
            labelTextIn.textProps.setRequestedTargetFontName("Arial");
            labelTextIn.textProps.halfPoints = 20;
            labelTextIn.textProps.rgb = labelTextIn.rgbText;

        }
        // Shares the template's TextProperties object instead of the one built above, so later
        // changes such as setRtl in setLabelPara also change the template.
        rvalue.textProps = labelTextIn.textProps;

        rvalue.tf.area = labelTextIn.tf.area;
        rvalue.tf.line = labelTextIn.tf.line;
        rvalue.tf.noLine = labelTextIn.tf.noLine;
        // buildLabelString and valueWithFormat read this number format from the template;
        // valueWithFormat resets it to -1 after one use, and this line restores it for the next
        // label.
        labelTextIn.imft=currentSeriesIn.imft;
        
        // Files that are not xlsx get a newline separator when none was given.
        if (!go.xlsx && labelTextIn.separator == null) {
            labelTextIn.separator = "\n";
        }
        // Custom text is carried over except for box-and-whisker charts, where buildLabelString
        // reads the template text itself.
        if (labelTextIn.textString != null && labelTextIn.textString.length() > 0 && goChart.gocType.chartType != ChartType.BOX_WHISKER) {
            rvalue.textString = labelTextIn.textString;
        }
        // Insets are only overridden by positive template values, so zero keeps the defaults
        // above.
        if (labelTextIn.tf.dxTextLeft > 0) {
            rvalue.tf.dxTextLeft = labelTextIn.tf.dxTextLeft;
        }
        if (labelTextIn.tf.dxTextRight > 0) {
            rvalue.tf.dxTextRight = labelTextIn.tf.dxTextRight;
        }
        if (labelTextIn.tf.dyTextTop > 0) {
            rvalue.tf.dyTextTop = labelTextIn.tf.dyTextTop;
        }
        if (labelTextIn.tf.dyTextBottom > 0) {
            rvalue.tf.dyTextBottom = labelTextIn.tf.dyTextBottom;
        }
        rvalue.dataLabelPos = labelTextIn.dataLabelPos;

        // drawDataLabels and drawDataLabelsRects clear useManual before calling here, so this
        // setting survives for them; drawLabelsPieVariantsNCircular clears it again right after
        // this call.
        if (labelTextIn.dataLabelPos == ChartLabelPos.UNKNOWN && labelTextIn.manualPos != null) {
            useManual = true;
        }
        return rvalue;
    }

    //  Build the data label string in one place
    private String buildLabelString(GOText labelTextIn, GOSeries currentSeriesIn, int labelIndex, int valueIndex, boolean fnonpietype) {
        // Collects up to five parts (cell text, series name, category, value, percent), joins them
        // with connectlabel, then applies placeholders in the template's custom text. The pie path
        // passes fnonpietype false and takes the category from labelIndex; drawDataLabels passes
        // true and takes it from valueIndex. May return an empty string, which the pie path treats
        // as "draw nothing".
        String rvalue = null;
        String strValFromcell = null, strSeriesName = null, strCategoryName = null, strValue = null, strPercent = null;
        // Pie labels default to a comma separator; non-pie labels start with none and settle on
        // one below; a template separator overrides both.
        String strSeparator = ",";
       
        if(fnonpietype){
            strSeparator = null;
        }

        if (labelTextIn.separator != null) {
            strSeparator = labelTextIn.separator;
        }

        // Cell-sourced text is used only when the template has text.
        if (labelTextIn.fShowValFromCell && labelTextIn.textString != null) {
            strValFromcell = labelTextIn.textString;
        }

        if (labelTextIn.fShowSerName) {
            if(fnonpietype){
                // A single-series non-pie chart that shows only the series name gets no label when
                // there is no custom text or when the series has fewer labels than values; the
                // legend key is also switched off. Example: 5 values, cValx 4 and 3 entries in
                // dataLabelList give min(5, 4) = 4 > 3, so the result is "".
                if (labelText.fShowCatName == false && labelText.fShowPercent == false && labelText.fShowValue == false && labelText.fShowValFromCell == false && goChart.gocSeriesVector.size() == 1) {
                    if (dataLabel.textString == null || dataLabel.textString.length() <= 0 || Math.min(currentSeriesIn.valueArray.length, currentSeriesIn.cValx) > currentSeriesIn.dataLabelList.size()) {
                        labelText.fShowLegendKey = false;
                        return "";
                    }
                    
                }else{
                    //  Place the series name in if available
                    if (currentSeriesIn.seriesName != null) {
                        strSeriesName = currentSeriesIn.seriesName;
                    }

                    //  Put a default name in if necessary
                    if (strSeriesName != null) {
                        // An empty series name becomes "Series1"; a null name stays null, and
                        // connectlabel skips it.
                        if (strSeriesName.equals("")) {
                            strSeriesName = "Series1";
                        }
                    }
                }
            }else{
            //  Place the series name in if available
            if (currentSeriesIn.seriesName != null) {
                strSeriesName = currentSeriesIn.seriesName;
            }

            //  Put a default name in if necessary
            if (strSeriesName != null) {
                if (strSeriesName.equals("")) {
                    strSeriesName = "Series1";
                }
            }
            }
        }

        if (labelTextIn.fShowCatName) {
            if(fnonpietype){
                // Non-pie category: the text at valueIndex in labelArray; if it parses as a number
                // it is reformatted with the value format, otherwise the raw text is kept and the
                // parse failure is only logged.
                String labelts="";
                if (currentSeriesIn.labelArray!= null) {
                    if (labelts.length() <= 0) {
                        labelts=currentSeriesIn.labelArray[valueIndex];
                        try {
                             double temeval = Double.parseDouble(labelts);
                            labelts = valueWithFormat(temeval, currentSeriesIn, labelTextIn);
                        }catch(NumberFormatException nfe){
                            Log.logPrintf(2, "Not a valid local id, skip\n");
                        }
                    }
                    // Pie charts showing the series name with no template separator switch to a
                    // newline; non-xlsx files in that case switch back to a comma, and this later
                    // check wins.
                    if (goChart.gocType.chartType == ChartType.PIE && labelText.separator == null && labelText.fShowSerName) {
                        strSeparator = "\n";
                    }
                    if (!go.xlsx && labelText.fShowSerName && labelText.separator == null) {
                        strSeparator = ",";
                    }
                    
                } else {
                    // Without category labels the 1-based point number is used, so valueIndex 0
                    // shows "1".
                    labelts = Integer.toString(valueIndex + 1);
                    strSeparator = ",";
                }
                // Reached only when neither the template nor the branches above chose a separator.
                if (labelTextIn.separator == null && strSeparator == null) {
                    strSeparator = ", ";
                }
                strCategoryName = labelts;
            }else{
                
                // Pie category: the text at labelIndex when in range; non-xlsx radar charts drop
                // it; otherwise the 1-based label number with ", ".
                if (currentSeriesIn.labelArray!= null && labelIndex < currentSeriesIn.labelArray.length) {
                    strCategoryName = currentSeriesIn.labelArray[labelIndex];
                    if (!go.xlsx && goChart.gocType.chartType == ChartType.RADAR) {
                        strCategoryName = null;
                    }
                    
                } else {
                    strCategoryName = Integer.toString(labelIndex + 1);
                    strSeparator = ", ";
                }
                // In pie-of-pie and bar-of-pie charts an index past the end of labelArray is
                // labeled "Other".
                if (currentSeriesIn.labelArray!= null && labelIndex >= currentSeriesIn.labelArray.length && (goChart.gocType.chartType == GOType.ChartType.PIEOFPIE
                            || goChart.gocType.chartType == GOType.ChartType.BAROFPIE)) {
                    if (currentSeriesIn.labelArray!= null) {
                        strCategoryName = "Other";
                    } else {
                        strCategoryName = Integer.toString(labelIndex+1);
                        strSeparator = ", ";
                    }
            }
        }
        }
        //  Place the value in if available
        if (labelTextIn.fShowValue && valueIndex < currentSeriesIn.valueArray.length) {
            strValue = getValueString(currentSeriesIn, valueIndex,labelTextIn);
            
        }
        // Box-and-whisker labels take the value from the template text, and the template text is
        // cleared so the placeholder step below does not run; this changes the template for later
        // calls.
        if (goChart.gocType.chartType == GOType.ChartType.BOX_WHISKER) {
            if (labelText.fShowValue && labelTextIn.textString != null && labelTextIn.textString.length() > 0) {
                strValue = labelTextIn.textString;
            }
            labelTextIn.textString = null;
        }
        //  Calculate a percent value if necessary
        if (labelTextIn.fShowPercent && valueIndex < currentSeriesIn.valueArray.length) {
            // Non-pie: the percent is this value over the sum of all values, rounded to a whole
            // number. Example: values 1, 1, 1 at index 0 give 1/3*100 = 33.3, rounded to 33.
            double dbValueTotal = 0.0;
            double   percentage = 0.0;
            if (fnonpietype) {
                for (int i = 0; i < currentSeriesIn.valueArray.length; i++) {
                    dbValueTotal += currentSeriesIn.valueArray[i];
                }

                percentage = Math.round(currentSeriesIn.valueArray[valueIndex] / dbValueTotal * 100);
                String value=String.valueOf(ZMath.roundFirstDigit(percentage))+ "%";
                // When value, category and series name are all shown with a separator other than a
                // newline, the percent goes on its own line.
                if (labelText.fShowValue && labelText.fShowCatName && labelText.fShowSerName && labelText.separator!=null&& !labelText.separator.equalsIgnoreCase("\n")) {
                    strPercent = "\n"+value;
                }else{
                    strPercent = value;
                }
            } else {
                if (goChart.gocType.chartType == GOType.ChartType.PIEOFPIE
                        || goChart.gocType.chartType == GOType.ChartType.BAROFPIE) {
                    // Pie-of-pie and bar-of-pie sum every value except the last one.
                    for (int i = 0; i < currentSeriesIn.valueArray.length - 1; i++) {
                        dbValueTotal += currentSeriesIn.valueArray[i];
                    }
                } else {
                    for (int i = 0; i < currentSeriesIn.valueArray.length; i++) {
                        dbValueTotal += currentSeriesIn.valueArray[i];
                    }
                }
                // Pie-family charts use the series' precomputed percentValue when it exists
                // instead of dividing here.
                if (currentSeriesIn.percentValue != null && (goChart.gocType.chartType == GOType.ChartType.PIE
                        || goChart.gocType.chartType == GOType.ChartType.PIE3D
                        || goChart.gocType.chartType == GOType.ChartType.PIEOFPIE
                        || goChart.gocType.chartType == GOType.ChartType.BAROFPIE
                        || goChart.gocType.chartType == GOType.ChartType.DOUGHNUT)) {
                    percentage = currentSeriesIn.percentValue[valueIndex];
                } else {
                    percentage = Math.round(currentSeriesIn.valueArray[valueIndex] / dbValueTotal * 100);
                }
                // Whole percentages print without a decimal part: 25.0 gives "25%", 12.5 gives
                // "12.5%".
                if (ZMath.compareDouble((double) Math.round(percentage), percentage)) {
                    strPercent = String.valueOf((int) percentage) + "%";
                } else {
                    strPercent = String.valueOf(percentage) + "%";
                }
            }
        }

        // Pie labels put a space after each separator; non-pie labels put none. connectlabel also
        // drops these spaces when the separator is a newline or a space.
        String strDelimiter1 = " ";
        String strDelimiter2 = " ";
        String strDelimiter3 = " ";
        if (fnonpietype) {
            strDelimiter1 = "";
            strDelimiter2 = "";
            strDelimiter3 = "";
        }
        // Guarantees connectlabel gets a non-null separator.
        if (strSeparator == null) {
            strSeparator = ", ";
        }
        rvalue=connectlabel(strValFromcell, strSeriesName, strCategoryName, strValue, strPercent, strSeparator, strDelimiter1, strDelimiter2, strDelimiter3);
        
        if (labelTextIn.textString != null) {
            if (labelTextIn.textString.length() > 0) {
                if (!labelTextIn.fShowValFromCell) {
                    // Placeholders are only recognised after the first character (index > 0). The
                    // bracket lengths used below are 9 for "[Y VALUE]", 7 for "[VALUE]" and 15 for
                    // "[CATEGORY NAME]".
                    int indvalue = labelTextIn.textString.indexOf("[Y VALUE]");
                    int indvalue2 = labelTextIn.textString.indexOf("[VALUE]");
                    int indvalue3 = labelTextIn.textString.indexOf("[CATEGORY NAME]");
                    if (indvalue > 0) {
                        if (strValue != null) {
                            // The placeholder is replaced by the whole composed label. Example:
                            // custom text "Total [VALUE] units" with value part "42" gives "Total
                            // 42 units".
                            if (indvalue + 9 < labelTextIn.textString.length()) {
                                rvalue = labelTextIn.textString.substring(0, indvalue) + rvalue + labelTextIn.textString.substring(indvalue + 9);
                            } else {
                                rvalue = labelTextIn.textString.substring(0, indvalue) + rvalue;
                            }
                        } else {
                            // When the value is not shown, the placeholder gets the formatted
                            // value and the composed label is appended after the text.
                            strValue = getValueString(currentSeriesIn, valueIndex, labelTextIn);
                            rvalue = labelTextIn.textString.replace("[Y VALUE]", strValue) + rvalue;
                        }
                        // Marks the template as cell-sourced, so later calls with the same
                        // template use its text as cell text and skip this substitution.
                        labelTextIn.fShowValFromCell = true;
                    } else {
                        if (indvalue2 > 0) {
                            if (strValue != null) {
                                if (indvalue2 + 7 < labelTextIn.textString.length()) {
                                    rvalue = labelTextIn.textString.substring(0, indvalue2) + rvalue + labelTextIn.textString.substring(indvalue2 + 7);
                                } else {
                                    rvalue = labelTextIn.textString.substring(0, indvalue2) + rvalue;
                                }
                            } else {
                                strValue = getValueString(currentSeriesIn, valueIndex, labelTextIn);
                                rvalue = labelTextIn.textString.replace("[VALUE]", strValue) + rvalue;
                            }
                            labelTextIn.fShowValFromCell = true;
                        }
                    }

                    // The category placeholder wraps the current result between the custom text
                    // before and after it, so it builds on whatever the value substitution
                    // produced.
                    if (indvalue3 > 0) {

                        if (indvalue3 + 15 < labelTextIn.textString.length()) {
                            rvalue = labelTextIn.textString.substring(0, indvalue3) + rvalue + labelTextIn.textString.substring(indvalue3 + 15);
                        } else {
                            rvalue = labelTextIn.textString.substring(0, indvalue3) + rvalue;
                        }
                        labelTextIn.fShowValFromCell = true;
                    }
                    // Custom text without any recognised placeholder replaces the composed label
                    // entirely.
                    if (indvalue < 0 && indvalue2 < 0 && indvalue3 < 0) {
                        rvalue = labelTextIn.textString;
                    }
                }
                // Category without series name and a newline separator: the first space becomes a
                // line break. Example: "East 42" splits into "East" and "42" and becomes "East\n
                // 42".
                if (!labelTextIn.fShowSerName && labelTextIn.fShowCatName && rvalue.contains(" ")&&"\n".equals(labelTextIn.separator)) {
                    String[] split = rvalue.split(" ");
                    for (int i = 0; i < split.length; i++) {
                        if (i == 0) {
                            rvalue = split[0] + "\n";
                        } else {
                            rvalue += " " + split[i];
                        }

                    }
                }
            } else if (labelTextIn.fParserSetString && valueIndex < currentSeriesIn.valueArray.length) {
                // An empty custom string set by the parser hides zero values when the chart has
                // more than one series.
                if (currentSeriesIn.valueArray[valueIndex] == 0 && goChart.gocSeriesVector.size()> 1) {
                    rvalue = "";
                }
            }
        }
        return rvalue;
    }

    private String getValueString(GOSeries seriesIn,int index,GOText textIn) {
        // Formats the value at index for the value part; returns null for box-and-whisker charts,
        // where the value comes from the template text instead. With reverseVal on a BAR chart the
        // mirrored element is read: with 4 values, index 0 reads element 3.
        String rvalue=null;
        
        double valuea = seriesIn.valueArray[index];
        
        if (goChart.gocType.chartType != ChartType.BOX_WHISKER) {
            
            if (reverseVal == true && goChart.gocType.chartType == GOType.ChartType.BAR) {
                valuea = seriesIn.valueArray[(seriesIn.valueArray.length - index) - 1];
            }
            if (builtInUnit >= 0) {
                valuea = go.cc.getBuiltInUnit(valuea, builtInUnit);
            }
            
            rvalue=valueWithFormat(valuea, seriesIn, textIn);
        }
        
        return rvalue;
    }

    private String connectlabel(String strValFromCell,String strSeriesName,String strCategoryName,String strValue,String strPercent,String strSeparator,String strDelimiter1,String strDelimiter2,String strDelimiter3) {
        // Joins the non-empty parts in a fixed order (cell text, series, category, value,
        // percent), putting the separator plus a delimiter only between parts. Example: series
        // "S", category "A", value "5", separator "," and delimiters " " give "S, A, 5".
        String label = "";
        
        if(strSeparator.equals("\n")|| strSeparator.equals(" ")){
            strDelimiter1="";
            strDelimiter2="";
            strDelimiter3="";
        }
        if (strValFromCell != null) {
            if (strValFromCell.length() > 0) {
                label += strValFromCell;

            }
        }
        if (strSeriesName != null) {
            if (strSeriesName.length() > 0) {
                if (label.length() > 0) {
                    label = label + strSeparator + strDelimiter1;
                }
                label += strSeriesName;
            }
        }
        if (strCategoryName != null) {
            if (strCategoryName.length() > 0) {
                if (label.length() > 0) {
                    label = label + strSeparator + strDelimiter1;
                }
                label += strCategoryName;
            }
        }
        if (strValue != null) {
            if (strValue.length() > 0) {
                if (label.length() > 0) {
                    label = label + strSeparator + strDelimiter2;
                }
                label += strValue;
            }
        }
        if (strPercent != null) {
            if (strPercent.length() > 0) {
                // A label that would consist only of "0%" returns empty, so a zero-percent slice
                // shown by percent alone gets no label.
                if(label.length()==0&&strPercent.contentEquals("0%")){
                    return label;
                }
                if (label.length() > 0) {
                    label = label + strSeparator + strDelimiter3;
                }
                label += strPercent;
            }
        }
        return label;
    }

    //  Draw data labels for pie variants and circular charts
    public void drawLabelsPieVariantsNCircular(GOSeries currentSeriesIn, GOText labelTextIn, int labelIndex, int valueIndex, Ellipse pieEllipse, double labelRadius, double angle, double startAngle, double sectorAngle, double extrusionDepth) {
        // Pie-path entry point. After building and measuring the label, pie variants hand it to
        // calPieVariantsLabelPosition, which records its rectangle in rectsInCharts for overlap
        // handling instead of adding text here; doughnut, radar and sunburst place and add it at
        // once through calcCircularDataLabels. An infinite angle skips placement but still allows
        // the legend key and radar leader line.
        dataLabel = initialLabelText(labelTextIn, labelIndex, currentSeriesIn);
        if(dataLabel==null)
            return;
        // Clears any manual flag initialLabelText just set, because pie placement takes the manual
        // position as a parameter instead.
        useManual = false;
        if (labelTextIn.dataLabelPos == ChartLabelPos.UNKNOWN) {
            // Pie labels without a stored position use best fit.
            dataLabel.dataLabelPos = ChartLabelPos.BESTFIT;
        }
        
//          Build the label string
        dataLabel.textString = buildLabelString(labelTextIn, currentSeriesIn, labelIndex, valueIndex, false);
        
        // Deleted or empty labels stop here, so no legend key or leader line is drawn for them.
        if (dataLabel.textString == null || dataLabel.textString.length() <= 0) {
            return;
        }
        
//          Calculate required number of lines and height of label text
        setLabelPara();

//          Provide for margin
        dataLabelHeight += 72.0;
        // A 72 margin is added to both measured sides before placement.
        dataLabelWidth += 72.0;

        if (angle != Double.POSITIVE_INFINITY && angle != Double.NEGATIVE_INFINITY) {
            switch (goChart.gocType.chartType) {
                case PIE:
                case PIE3D:
                case BAROFPIE:
                case PIEOFPIE:  // Only pie varients
                //  Calculate the label position
                    dataLabels.set(labelIndex, dataLabel);
                    dataLabel.dataLabelPos =calPieVariantsLabelPosition(labelIndex, pieEllipse, labelRadius, angle, startAngle, sectorAngle, dataLabelWidth, dataLabelHeight,extrusionDepth, dataLabel.dataLabelPos, labelTextIn.manualPos);
                    // Resets the retry counter for the next label.
                    recursionCounter = 0;
                    break;
                    //  Calculate data label position for doughnut varients
                case DOUGHNUT:
                    calcCircularDataLabels(pieEllipse.getCenter(), labelRadius, angle, dataLabelWidth, dataLabelHeight, ChartType.DOUGHNUT, labelTextIn.manualPos);
                    break;
                case RADAR:
                    calcCircularDataLabels(pieEllipse.getCenter(), labelRadius, angle, dataLabelWidth, dataLabelHeight, ChartType.RADAR, labelTextIn.manualPos);
                    break;
                case SUNBURST:
                    // Sunburst labels sit on the major axis instead of labelRadius and are rotated
                    // in calcCircularDataLabels.
                    calcCircularDataLabels(pieEllipse.getCenter(), pieEllipse.getMajorAxis(), angle, dataLabelWidth, dataLabelHeight, ChartType.SUNBURST, labelTextIn.manualPos);
                    break;
                default:
                    Log.logPrintf(2, "Data Labels other than for pie charts not supported.\n");
                    break;
            }
        }
//          If set, show Legend key
        if (labelTextIn.fShowLegendKey) {
            drawLegendKey(labelIndex, currentSeriesIn, dataLabel, null);
        }
        if (goChart.gocType.chartType == ChartType.RADAR) {
            // Radar leader lines run from the label center to the stored contact point for this
            // label index.
            drawLeaderlines(currentSeriesIn, dataLabel, labelsPtOfContact2Chart.get(labelIndex));
        }
    }
    public void drawDataLabelsRects(GOSeries currentSeriesIn, GOText labelTextIn, int labelIndex, int valueIndex, DORect dataPointRect) {
        // Bar-of-pie bar entry point: builds and measures the label, stores it in dataLabels, and
        // places it only when it has a position. dataLabels.set needs the slot to exist, so
        // initLabelArrays must have run.
        useManual = false;
        
        dataLabel = initialLabelText(labelTextIn, labelIndex, currentSeriesIn);
        if(dataLabel==null)
            return;
        if(goChart.gocType.chartType == ChartType.BAROFPIE){
            useManual = false;
            if (labelTextIn.dataLabelPos == ChartLabelPos.UNKNOWN) {
                dataLabel.dataLabelPos = ChartLabelPos.BESTFIT;
                }
        }
        //  Build the label string
        dataLabel.textString = buildLabelString(labelTextIn, currentSeriesIn, labelIndex, valueIndex, false);
        
        //  Calculate required number of lines and height of label text
        setLabelPara();
        
        if (dataLabels == null) {
            dataLabels = new ArrayList();
        }
        // Stored before placement even when the position is UNKNOWN and the label will not be
        // placed.
        dataLabels.set(labelIndex, dataLabel);

        //  position only if we need to draw the label
        if (dataLabel.dataLabelPos != ChartLabelPos.UNKNOWN) {

            //  Provide for margin
            dataLabelHeight += 144.0;
            // Bar labels get a 144 margin on each side.
            dataLabelWidth += 144.0;
            switch (goChart.gocType.chartType) {
                case BAROFPIE:
                    calRectDataLabels(labelIndex, dataPointRect, dataLabelWidth, dataLabelHeight);
                    break;
                default:
                    Log.logPrintf(2, "Data Labels other than for bar in bar of pie not supported.\n");
                    break;
            }

        }
    }
    public void drawDataLabels(GOSeries currentSeriesIn, GOText labelTextIn, int xIndIn, int yIndIn, DrawingProperties dpIn, double sectorAngleIn, double r, int cX, int cY) {
        // Entry point for column, bar, line, scatter, bubble, area, stock and similar charts. Sets
        // the template and point bounds, picks a default position when the template has none,
        // optionally prepares a legend-key icon, and calls the placement routine for the chart
        // type, which adds the text itself. Leader lines are drawn here after placement, and the
        // icon is added last.
        labelText = labelTextIn;
        dp = dpIn;
        // A missing bounds object is replaced by an empty one so the placement routines can read
        // it.
        if (dp == null) {
            dp = new DrawingProperties();
        }
        useManual = false;
        // Cleared per call so an icon from the previous label is not placed again.
        dpicon = null;
        dataLabel = initialLabelText(labelTextIn, xIndIn,currentSeriesIn);
        if(dataLabel==null)
            return;

//          Build the label string
        dataLabel.textString = buildLabelString(labelTextIn, currentSeriesIn, yIndIn, xIndIn, true);
        
        if (labelText.dataLabelPos == ChartLabelPos.UNKNOWN) {
            switch (goChart.gocType.chartType) {
                // Columns default to outside the end; multi-series stacked or 100% columns default
                // to the center. Single-series columns keep the outside end.
                case COLUMN:
                case COLUMN3D:
                case WATERFALL:
                case HISTOGRAM:
                case PARETO:
                case PARETO_COLUMN:
                    dataLabel.dataLabelPos = ChartLabelPos.OUTSIDEEND;
                    if (goChart.gocSeriesVector.size() == 1) {
                        useManual = false;
                        break;
                    }
                    if (goChart.gocType.isStacked==true ||goChart.gocType.f100==true) {
                        dataLabel.dataLabelPos = ChartLabelPos.CENTER;
                        
                    }
                    break;
                case FUNNEL:
                    // Funnel labels default to the center.
                    dataLabel.dataLabelPos = ChartLabelPos.CENTER;
                    if (goChart.gocSeriesVector.size() == 1) {
                        useManual = false;
                    }
                    break;
                case BAR:
                case BAR3D:
                    dataLabel.dataLabelPos = ChartLabelPos.OUTSIDEEND;
                    if (goChart.gocType.isStacked==true ||goChart.gocType.f100==true) {
                        dataLabel.dataLabelPos = ChartLabelPos.CENTER;
                    }
                    break;
                case LINE:
                case LINE3D:
                case SCATTER:
                case SCATTER3D:
                case BUBBLE:
                case BUBBLE3D:
                    // Line, scatter and bubble labels default to the right of the point.
                    dataLabel.dataLabelPos = ChartLabelPos.RIGHT;
                    break;
                case AREA:
                case AREA3D:
                    dataLabel.dataLabelPos = ChartLabelPos.CENTER;
                    break;
                default:
                    dataLabel.dataLabelPos = ChartLabelPos.OUTSIDEEND;
                    break;
            }
            
        }
//          If set, show Legend key with drawing properties
        if (labelText.fShowLegendKey) {
            // The point bounds are widened to leave room for the icon: 400 on the right for LINE,
            // 100 on the left otherwise. dp is the caller's object, so the caller sees this
            // change.
            dpicon=ChartCommon.setIcon(yIndIn,goChart,currentSeriesIn,go);
            if(goChart.gocType.chartType==ChartType.LINE){
                dp.setRight(dp.getRight()+400);
            }else{
                dp.setLeft(dp.getLeft()+100);
            }
        }
        
        // valuea is only used by calcCCDataLabels, where a negative waterfall value moves the
        // label below the bar; it stays 0 when xIndIn is outside valueArray.
        double valuea = 0.0;
        if (xIndIn < currentSeriesIn.valueArray.length) {
            valuea = currentSeriesIn.valueArray[xIndIn];
        }
        // Mirroring and unit scaling only apply when the value is shown; box-and-whisker values
        // are left as read.
        if (labelText.fShowValue && goChart.gocType.chartType != ChartType.BOX_WHISKER ) {
            if (reverseVal == true && goChart.gocType.chartType == ChartType.BAR) {
                valuea = currentSeriesIn.valueArray[(currentSeriesIn.valueArray.length - xIndIn) - 1];
            }
            
            if (builtInUnit >= 0) {
                valuea = go.cc.getBuiltInUnit(valuea, builtInUnit);
            }
        }

        if (labelTextIn.textRotation != 0) {
            dataLabel.textRotation = labelTextIn.textRotation;
            
        }

        // Measured after the string and rotation are final, and before placement adds margins.
        setLabelPara();

        switch (goChart.gocType.chartType) {
            case COLUMN:
            case WATERFALL:
            case HISTOGRAM:
            case PARETO:
            case PARETO_COLUMN:
            case FUNNEL:
            case TREEMAP:
                    calcCCDataLabels(valuea, yIndIn);
                    // Column leader line from the bottom center of the label to the top center of
                    // the point, or to the bottom when values are reversed.
                    int textcenterX = ( dataLabel.tf.pos.x1 + dataLabel.tf.pos.x2)/2,
                        drawingcenterX = (dp.getLeft() + dp.getRight())/2;
                    if (labelText.fShowLeaderLines) {
                        GOPos apos = new GOPos();
                            apos.x1=textcenterX;
                            apos.x2=drawingcenterX;
                            apos.y1 =  dataLabel.tf.pos.y2;
                            apos.y2 = dp.getTop();
                        if (reverseVal == true)  apos.y2 = dp.getBottom();
                        drawLeaderLine(apos);
                    }
                break;
            case COLUMN3D:
                // COLUMN3D uses the 3D placement only when ApplicationInfo.is2016() holds,
                // otherwise the flat column placement.
                if (ApplicationInfo.is2016()) {
                    calcC3DCDataLabels(valuea,yIndIn);
                } else {
                    calcCCDataLabels(valuea,yIndIn);
                }
                    textcenterX = (dataLabel.tf.pos.x1 + dataLabel.tf.pos.x2)/2;
                    drawingcenterX = (dp.getLeft() + dp.getRight())/2;
                    if (labelText.fShowLeaderLines) {
                        GOPos apos = new GOPos();
                            apos.x1=textcenterX;
                            apos.x2=drawingcenterX;
                            apos.y1 =  dataLabel.tf.pos.y2;
                            apos.y2 = dp.getTop();
                        if (reverseVal == true)  apos.y2 = dp.getBottom();
                        drawLeaderLine(apos);
                    }
                break;
            case BAR:
            case BAR3D:
                    calcBCDataLabels(yIndIn);
                    // Bar leader line from the middle of the label's left edge to the bar's right
                    // end.
                    int textCenterY = (dataLabel.tf.pos.y1 + dataLabel.tf.pos.y2)/2,
                        drawingcenterY = (dp.getTop() + dp.getBottom())/2;
                    if (labelText.fShowLeaderLines) {
                        GOPos apos = new GOPos();
                            apos.x1 =  dataLabel.tf.pos.x1;
                            apos.y1=textCenterY;
                            apos.x2=dp.getRight();
                            apos.y2=drawingcenterY;
                            if (reverseVal == true) apos.y2 =dp.getBottom();
                        drawLeaderLine(apos);
                    }
                break;
            case LINE:
            case LINE3D:
            case SCATTER:
            case SCATTER3D:
            case BOX_WHISKER:
                    calcLCDataLabels(yIndIn);
                    // Line-family leader line end: a zero-width point uses its center, a
                    // zero-height point its top, a flipped point its top, otherwise its bottom;
                    // reversed values force the bottom.
                    if (labelText.fShowLeaderLines) {
                        int drawingcenterx = (dp.getLeft() + dp.getRight()) / 2;
                        textCenterY = (dataLabel.tf.pos.y1 + dataLabel.tf.pos.y2)/2;
                        GOPos apos = new GOPos();
                        if(dp.getRight()==dp.getLeft()){
                            apos.x2=drawingcenterx;
                        }else{
                        apos.x2=dp.getRight();
                        }
                        if(dp.getTop()==dp.getBottom()){
                            apos.y2=dp.getTop();
                        }else if(dp.flipV){
                            apos.y2 =  dp.getTop();
                        }else{
                            apos.y2 =dp.getBottom();
                        }
                        if (reverseVal == true) apos.y2 =dp.getBottom();
                        apos.x1 =  dataLabel.tf.pos.x1;
                        apos.y1=textCenterY;
                        drawLeaderLine(apos);
                    }
                break;
            case BUBBLE:
            case BUBBLE3D:
                    calcBubbleCDataLabels();
                break;
            case AREA:
            case AREA3D:
                    calcACDataLabels();
                break;
            case STOCK:
                // Stock labels take the bounds as an argument and read the value at xIndIn
                // directly.
                calcSCDataLabels(dp, currentSeriesIn.valueArray[xIndIn], xIndIn);
                break;
            default:
                Log.logPrintf(2, "Data Labels not supported for this chart yet!\n");
                break;
        }
        // dpicon is set only when this label requests a legend key, and its icon is added here.
        if (dpicon != null) {
            go.GOAddLabelIcon(dpicon, null);
        }
    }

    private Coords getLabelDimensions(String labelStr, TextProperties labelProps) {
        // Returns the width of the widest line and the height of one line times the line count,
        // using the given properties. Example: "North\nSouth" measuring 300 and 320 at a line
        // height of 200 gives (320, 400).
        Coords labelDimensions = new Coords(0.0, 0.0);
        int lineCount = labelStr.split("\n").length;
        // Splitting "\n" alone yields no parts, so the count is raised to 1.
        if (lineCount <= 0) {
            lineCount = 1;
        }

        String[] labelsplit = labelStr.split("\n");
        int tmpLabelWidth = 0;
        labelDimensions.x = 0.0;

        // Text with complex-script glyphs switches the properties to right-to-left before
        // measuring; this changes the object passed in.
        if (TextProperties.containsCSGlyph(labelStr)) {
            labelProps.setRtl(true);
        }

        for (int j = 0; j < labelsplit.length; j++) {
            String tts = labelsplit[j];
            double ttw = go.cc.getStringWidth(labelProps, tts);
            labelDimensions.x += ttw;
            if (ttw > tmpLabelWidth) {
                tmpLabelWidth = (int) ttw;
            }
        }
        // When no line measured wider than 0 the whole string is measured instead.
        if (tmpLabelWidth <= 0) {
            tmpLabelWidth = (int) go.cc.getStringWidth(labelProps, labelStr);
        }
        labelDimensions.x = tmpLabelWidth;
        double textStringHeight = go.cc.getStringHeight(labelProps);
        labelDimensions.y = (int) (textStringHeight * lineCount);

        return labelDimensions;
    }

    //  Calculate required number of lines and height of label text
    private void setLabelPara() {

        // Same measurement as getLabelDimensions, but on dataLabel, and the results go into
        // tempLineCount, dataLabelWidth and dataLabelHeight. Both width branches end at the widest
        // line's width; the running sum is overwritten. Must run after textString is set, since a
        // null string would fail on split.
        tempLineCount = dataLabel.textString.split("\n").length;
        if (tempLineCount <= 0) {
            tempLineCount = 1;
        }

        String[] labelsplit = dataLabel.textString.split("\n");
        int tmpLabelWidth = 0;
        dataLabelWidth = 0;

        if (TextProperties.containsCSGlyph(dataLabel.textString)) {
            dataLabel.textProps.setRtl(true);
        }
        int maxlinewidth=0;
        for (int j = 0; j < labelsplit.length; j++) {
            String tts = labelsplit[j];
            double ttw = go.cc.getStringWidth(dataLabel.textProps, tts);
            if(ttw> maxlinewidth){
                maxlinewidth=(int) ttw;
            }
            dataLabelWidth += ttw;
            if (ttw > tmpLabelWidth) {
                tmpLabelWidth = (int) ttw;
            }
        }
        //  Set label dimensions, as if no wrapping occurred

        if (tmpLabelWidth <= 0) {
            // When no line measured wider than 0 (for example text of only line breaks) the whole
            // string is measured.
            tmpLabelWidth = (int) go.cc.getStringWidth(dataLabel.textProps, dataLabel.textString);
        }
        dataLabelWidth = tmpLabelWidth;
        if(tempLineCount >= 2){
            dataLabelWidth = maxlinewidth;
        }

        double textStringHeight = go.cc.getStringHeight(dataLabel.textProps);
        // The height is truncated to an int after multiplying the line height by the line count.
        dataLabelHeight = (int) (textStringHeight * tempLineCount);
    }

    private void calcCCDataLabels(double valuea,int yIndIn) {
        // Places a column-family label. The anchor starts at the point's top-left, or bottom when
        // reversed, or a manual offset from it; margins are added; wide cell text may turn 90
        // degrees; the position type then fixes the box. 3D charts are rotated and projected, most
        // types are recentered horizontally on the point, the icon is placed, and the text is
        // added.
        int tleft = dp.getLeft(), ttop = dp.getTop();
        
        // For COLUMN3D a positive orgPos.y2 on the template replaces the point's top as the
        // anchor.
        if (goChart.gocType.chartType == ChartType.COLUMN3D&& labelText.tf!=null &&labelText.tf.orgPos!=null && labelText.tf.orgPos.y2 > 0) {
            ttop=labelText.tf.orgPos.y2;
        }
        int marginc = 1;
        if (reverseVal == true) ttop = dp.getBottom();
        //  Check to see if the user set a manual position
        if (labelText.manualPos != null && !goChart.gocType.is3D) {
            // Manual offsets are fractions of the whole object size. Example: xMultiple 0.1 with
            // goWidth 5000 moves the anchor 500 to the right.
            tleft = dp.getLeft() + (int) (labelText.manualPos.xMultiple * go.goWidth);
            ttop = dp.getTop() + (int) (labelText.manualPos.yMultiple * go.goHeight);
            if (reverseVal == true) ttop = dp.getBottom() + (int) (labelText.manualPos.yMultiple * go.goHeight);
            // A position taken from the template gets the normal 72/144 margin; a defaulted
            // position gets double and tells refitstring to reserve two margins.
            if (dataLabel.dataLabelPos == labelText.dataLabelPos) {
                dataLabelHeight += 72.0;
                dataLabelWidth += 144.0;
            } else {
                dataLabelHeight += 144.0;
                dataLabelWidth += 288.0;
                marginc = 2;
            }
        } else {
            //  Provide for margin
            dataLabelHeight += 72.0;
            dataLabelWidth += 144.0;
        }
        if (labelText.fShowValFromCell == true) {
            // Cell-sourced text wider than xUnit turns 90 degrees, except in stacked charts that
            // countSeriesLabels reports as labeling two or more series.
            if (dataLabelWidth > goChart.xUnit) {
                if (goChart.gocType.isStacked) {
                    int count = ChartCommon.countSeriesLabels(goChart);
                    if (count < 2) {
                        dataLabel.textRotation = 90;
                    }
                } else {
                    dataLabel.textRotation = 90;
                }
            }
        }
        // A 90-degree label swaps width and height so the box matches the turned text.
        if (dataLabel.textRotation == 90) {
            int tt = dataLabelHeight;
            dataLabelHeight = dataLabelWidth;
            dataLabelWidth = tt;
        }
        double pointZ = 0.0;
        if (goChart.chart3d != null) {
            // 3D labels are projected at half the wall depth, except outside-end labels, which
            // reset this to 0.
            pointZ = goChart.chart3d.walldepth / 2;
        }

        if (dataLabel.dataLabelPos != ChartLabelPos.UNKNOWN) {
            if (dataLabel.dataLabelPos == ChartLabelPos.OUTSIDEEND) {
                // Outside end: the box sits just above the anchor, or just below it when reversed.
                dataLabel.tf.pos.x1 = tleft;
                dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 + dataLabelWidth;
                dataLabel.tf.pos.y1 = (ttop) - dataLabelHeight;
                dataLabel.tf.pos.y2= ttop;
                if (reverseVal == true) {
                    dataLabel.tf.pos.y1= ttop;
                    dataLabel.tf.pos.y2 = ttop + dataLabelHeight;
                }
                if (goChart.gocType.chartType == GOType.ChartType.WATERFALL) {
                    // Negative waterfall values put the box under the bar's bottom edge instead.
                    if (valuea < 0) {
                            dataLabel.tf.pos.y1 = dp.getBottom();
                            dataLabel.tf.pos.y2 = dataLabel.tf.pos.y1 + dataLabelHeight;
                    }                    
                }
                pointZ = 0.0;
            } else {
                if (dataLabel.dataLabelPos == ChartLabelPos.INBASE) {
                    // Inside base: the box rests on the point's bottom and spans it widened by
                    // half the label width on each side.
                    dataLabel.tf.pos.x1 = dp.getLeft() - dataLabelWidth / 2;
                    dataLabel.tf.pos.x2 = dp.getRight() + dataLabelWidth / 2;
                    dataLabel.tf.pos.y2 = dp.getBottom();
                    dataLabel.tf.pos.y1 = dataLabel.tf.pos.y2 - dataLabelHeight;
                } else {
                    if (dataLabel.dataLabelPos == ChartLabelPos.CENTER) {
                        if(goChart.gocType.chartType!=ChartType.FUNNEL){
                            // Centered labels may wrap to fit the point first; funnel labels are
                            // never rewrapped.
                            refitstring(marginc);
                        }
                        // The center uses the anchor plus half the point size, so a manual offset
                        // moves the center too.
                        int centerX = tleft + (dp.getRight() - dp.getLeft()) / 2;
                        int centerY = ttop + (dp.getBottom() - dp.getTop()) / 2;
                        if (reverseVal == true) centerY = ttop - (dp.getBottom() - dp.getTop()) / 2;
                        dataLabel.tf.pos.x1 = centerX - dataLabelWidth / 2;
                        dataLabel.tf.pos.x2 = centerX + dataLabelWidth / 2;
                        dataLabel.tf.pos.y1 = centerY - dataLabelHeight/2;
                        dataLabel.tf.pos.y2 = centerY + dataLabelHeight/2;
                    } else {
                        if (dataLabel.dataLabelPos == ChartLabelPos.INEND) {
                            dataLabel.tf.pos.x1 = tleft;
                            dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 + dataLabelWidth;
                            dataLabel.tf.pos.y1 = ttop;
                            dataLabel.tf.pos.y2= dataLabel.tf.pos.y1 + dataLabelHeight;
                            // Negative waterfall values put an inside-end label at the bar's
                            // bottom instead.
                            if (goChart.gocType.chartType == GOType.ChartType.WATERFALL) {
                                if (valuea < 0) {
                                    
                                        dataLabel.tf.pos.y1 = dp.getBottom() - dataLabelHeight;
                                        dataLabel.tf.pos.y2 = dp.getBottom();
                                }
                                
                            }
                            if (goChart.gocType.chartType == GOType.ChartType.TREEMAP) {
                                // Treemap labels fill their tile with fixed insets and switch to
                                // alignments 0 and 2 instead of the label size.
                                dataLabel.tf.pos.x1 = dp.getLeft() +50;
                                dataLabel.tf.pos.x2 = dp.getRight();
                                dataLabel.tf.pos.y1 = dp.getTop() + 100;//horizontal space for tree map
                                dataLabel.tf.pos.y2 = dp.getBottom() - 50;
                                dataLabel.at = 0;
                                dataLabel.vat = 2;
                            }

                        }
                    }
                }
            }
        } else {
            // With no position but a manual one, the box starts at the manual anchor; a multi-line
            // label moved upward (negative yMultiple) is raised one more line height.
            if (useManual && !goChart.gocType.is3D) {
                if(labelText.manualPos!=null){
                    dataLabel.manualPos = labelText.manualPos;
                }
                dataLabel.tf.pos.x1 = tleft;
                dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 + dataLabelWidth;
                dataLabel.tf.pos.y1 = ttop;
                if(dataLabel.manualPos!=null &&dataLabel.manualPos.yMultiple < 0 && tempLineCount >1){
                dataLabel.tf.pos.y1-=go.cc.getStringHeight(dataLabel.textProps);
                }
                dataLabel.tf.pos.y2 = dataLabel.tf.pos.y1 + dataLabelHeight;
            }
        }
        // 3D labels are rotated first and then projected to their depth.
        if (goChart.gocType.is3D) {
            adjustRotationLabels();
            dataLabel.tf.pos = ChartCommon.transTo3DTextPos(go, dataLabel.tf.pos, pointZ);
        }
        // Recenters the box horizontally on the point, replacing the horizontal placement above
        // for every type but treemap.
        if(goChart.gocType.chartType != ChartType.TREEMAP)
            adjustCenter(true,false);
        if (dpicon != null) {
            // The icon sits legendwidth left of the label; 90- or 270-degree text puts it 144
            // below the label top, single-line text centers it vertically, and it is kept 36 below
            // the chart frame top.
            dpicon.setLeft(dataLabel.tf.pos.x1-legendwidth);
            dpicon.setTop(dataLabel.tf.pos.y1+legendwidth);
            if(dataLabel.textRotation% 90 == 0 && dataLabel.textRotation%180!=0){
                dpicon.setTop(dataLabel.tf.pos.y1+ 144);
            }else{
                if(tempLineCount==1){
                    dpicon.setTop((dataLabel.tf.pos.y1+dataLabel.tf.pos.y2)/2-legendwidth/2);
                }
            }
            if(dpicon.getTop()<go.chartFrame.pos.y1){
                dpicon.setTop(go.chartFrame.pos.y1+36);
            }
            
            dpicon.setRight(dpicon.getLeft()+legendwidth);
            dpicon.setBottom(dpicon.getTop()+legendwidth);
            
            
        }
        go.GOAddText(dataLabel);
    }

    private void calcC3DCDataLabels(double valuea,int yIndIn) {
        // 3D column placement, used for COLUMN3D when ApplicationInfo.is2016() holds; returns
        // without adding any text when the chart has no 3D data. Like calcCCDataLabels but without
        // manual positions or waterfall cases, turning the text only when it has no rotation yet,
        // and projecting either per series (real 3D) or at a fixed depth.
        if(goChart.chart3d==null)
            return;
        // The drawing effects supply the backward extrusion that sets the vertical center of a
        // centered label.
        DrawingEffects de = new DrawingEffects(go.getDE());
        int tleft = dp.getLeft(), ttop = dp.getTop();       
        if (goChart.gocType.chartType == ChartType.COLUMN3D && labelText.tf!=null &&labelText.tf.orgPos!=null && labelText.tf.orgPos.y2 > 0) {
            ttop=labelText.tf.orgPos.y2;
        }
            //  Provide for margin
            dataLabelHeight+=72.0;
            dataLabelWidth+=144.0;

        if (labelText.fShowValFromCell == true && dataLabel.textRotation == 0) {
            if (dataLabelWidth > goChart.xUnit) {
                if (goChart.gocType.isStacked) {
                    int count = ChartCommon.countSeriesLabels(goChart);
                    if (count < 2) {
                        dataLabel.textRotation = 90;
                    }
                } else {
                    dataLabel.textRotation = 90;
                }
            }
        }

        double pointZ = 0.0;
        if (goChart.chart3d != null) {
            pointZ = goChart.chart3d.walldepth / 2;
        }

        if (dataLabel.dataLabelPos != ChartLabelPos.UNKNOWN) {
            if (dataLabel.dataLabelPos == ChartLabelPos.OUTSIDEEND) {
                dataLabel.tf.pos.x1 = tleft;
                dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 + dataLabelWidth;
                dataLabel.tf.pos.y1 = (ttop) - dataLabelHeight;
                dataLabel.tf.pos.y2= ttop;
                if (reverseVal == true) {
                    dataLabel.tf.pos.y1= ttop;
                    dataLabel.tf.pos.y2 = ttop + dataLabelHeight;
                }
                pointZ=0.0;
            } else {
                if (dataLabel.dataLabelPos == ChartLabelPos.INBASE) {
                    dataLabel.tf.pos.x1 = dp.getLeft() - dataLabelWidth / 2;
                    dataLabel.tf.pos.x2 = dp.getRight() + dataLabelWidth / 2;
                    dataLabel.tf.pos.y2 = dp.getBottom();
                    dataLabel.tf.pos.y1 = dataLabel.tf.pos.y2 - dataLabelHeight;
                } else {
                    if (dataLabel.dataLabelPos == ChartLabelPos.CENTER) {
                        refitstring(1);
                        int centerX = tleft + (dp.getRight() - dp.getLeft()) / 2;
                        // The vertical center is the anchor plus a fraction of the backward
                        // extrusion, not the point's height, and the label depth moves to the
                        // front half of the wall.
                        int centerY = ttop + de.c3DExtrudeBackward / 635/2;
                        dataLabel.tf.pos.x1 = centerX - dataLabelWidth / 2;
                        dataLabel.tf.pos.x2 = centerX + dataLabelWidth / 2;
                        dataLabel.tf.pos.y1 = centerY - dataLabelHeight/2;
                        dataLabel.tf.pos.y2 = centerY + dataLabelHeight/2;
                        pointZ=(-goChart.chart3d.walldepth / 2);
                    } else {
                        if (dataLabel.dataLabelPos == ChartLabelPos.INEND) {
                            dataLabel.tf.pos.x1 = tleft;
                            dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 + dataLabelWidth;
                            dataLabel.tf.pos.y1 = ttop;
                            dataLabel.tf.pos.y2= dataLabel.tf.pos.y1 + dataLabelHeight;
                        }
                    }
                }
            }
        }
        adjustRotationLabels();
        // Real-3D charts project each series at its own depth slot; others at the fixed depth
        // chosen above.
        if(goChart.chart3d.fReal3D)
        adjust3DLabels(yIndIn);
        else
            dataLabel.tf.pos = ChartCommon.transTo3DTextPos(go, dataLabel.tf.pos, pointZ);
        
        adjustCenter(true,false);

        if (dpicon != null) {
            // The icon here sits half an icon width left of the label and is not centered on
            // single-line text.
            dpicon.setLeft(dataLabel.tf.pos.x1-legendwidth/2);
            dpicon.setTop(dataLabel.tf.pos.y1+legendwidth);
            if(dataLabel.textRotation% 90 == 0 && dataLabel.textRotation%180!=0){
                dpicon.setTop(dataLabel.tf.pos.y1+ 144);
            }
            if(dpicon.getTop()<go.chartFrame.pos.y1){
                dpicon.setTop(go.chartFrame.pos.y1+36);
            }
            
            dpicon.setRight(dpicon.getLeft()+legendwidth);
            dpicon.setBottom(dpicon.getTop()+legendwidth);
        }
        go.GOAddText(dataLabel);
    }
      
    private void refitstring(int margincount){
        // Wraps a single-line label into more lines when it is wider than the point. It only wraps
        // when every word plus the margin fits the point's width. Example: label 1200 wide in a
        // point 500 wide: 1200/2 = 600 is still too wide, 1200/3 = 400 fits, and the loop ends
        // with newlc at 4, so the width becomes 400 and the height 4 lines. If the lines outgrow
        // the point height minus the margins, newlc becomes 0 and the size is left alone.
        boolean needrefit=true;
        String[] labelsplit = dataLabel.textString.split(" ");
        int marginwidth=  margincount * 144,
                    itemwidth=dp.getRight()-dp.getLeft()-marginwidth;
        for (int j = 0; j < labelsplit.length; j++) {
            String tts = labelsplit[j];
            double ttw = go.cc.getStringWidth(dataLabel.textProps, tts)+ marginwidth;
            // A single word wider than the point makes wrapping pointless, so the label keeps its
            // size.
            if (ttw > itemwidth) {
                needrefit=false;
                break;
            }
        }
        if(tempLineCount==1&&needrefit){
            int newlc=2,
                neww=dataLabelWidth,
                marginheight= margincount * 72;
             double textStringHeight = go.cc.getStringHeight(dataLabel.textProps),
                    newlh = textStringHeight *newlc;
            while(neww >= itemwidth){
                   neww=dataLabelWidth/newlc;
                   newlh = textStringHeight *newlc;
                   if(newlh >= dp.getBottom() - dp.getTop() -marginheight){
                       newlc=0;
                       break;
                   }
                newlc ++ ;
            }
            if(newlc>=2){
                dataLabelWidth=neww;
                dataLabelHeight = (int) textStringHeight * newlc;
            }
        }
    }
    
    private void adjustCenter(boolean adjustx,boolean adjusty){
        // Centers the box on the point along the chosen axes. With an icon the box grows by 100
        // and shifts right by 100 to leave room for it. Example: point from 1000 to 2000, label
        // 400 wide with icon: half width 250 gives x1 = 1500 - 250 + 100 = 1350 and x2 = 1850.
        int legendwidth=0;
        if (dpicon != null) {
            legendwidth=100;
        }
        int centerX = dp.getLeft() + (dp.getRight() - dp.getLeft()) / 2,
            centerY = dp.getTop() + (dp.getBottom() - dp.getTop()) / 2,
            halfwidth=(dataLabel.tf.pos.x2 - dataLabel.tf.pos.x1+legendwidth)/2,
            halfheight=(dataLabel.tf.pos.y2 - dataLabel.tf.pos.y1)/2;
            if(adjustx){
            dataLabel.tf.pos.x1 = centerX - halfwidth+legendwidth;
            dataLabel.tf.pos.x2= centerX + halfwidth+legendwidth;
            }  
            if(adjusty){
            dataLabel.tf.pos.y1 = centerY - halfheight;
            dataLabel.tf.pos.y2= centerY + halfheight;
            } 
    }
    
    private void calcBCDataLabels(int yIndIn) {
        // Places a bar label horizontally: margins of 144 and 288, then a box beside, inside or
        // centered on the bar for each position, followed by rotation and, with a legend key, an
        // icon left of the text with the text pushed right by legendwidth. Labels with position
        // UNKNOWN keep the frame position from initialLabelText.
        if (dataLabel.dataLabelPos != ChartLabelPos.UNKNOWN) {
            //  Provide for margin
            dataLabelHeight += 144.0;
            dataLabelWidth += 288.0;
            if (dataLabel.dataLabelPos == ChartLabelPos.OUTSIDEEND) {
                if(goChart.chart3d!=null){
                    // 3D outside end: the box starts at the bar's right and is raised by a sixth
                    // of the wall depth before projection.
                    dataLabel.tf.pos.x1 = dp.getRight();
                    dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 + dataLabelWidth;
                    dataLabel.tf.pos.y1=  dp.getTop()-goChart.chart3d.walldepth/6;
                    dataLabel.tf.pos.y2=  dp.getBottom()-goChart.chart3d.walldepth/6;
                    adjust3DLabels(yIndIn);
                    // tw and th are the text size without margins; text over five times wider than
                    // tall is limited to five heights plus a margin and given extra height to wrap
                    // into. Example: 1200 by 200 has ratio 6, so x2 = x1 + 1000 + 144.
                    double tw=dataLabelWidth-288,th=dataLabelHeight-144;
                    if(tw/th>5){
                        dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 +(int)th*5+144;
                        dataLabel.tf.pos.y1 -= dataLabelHeight/2;
                        dataLabel.tf.pos.y2 += dataLabelHeight/2;
                    }
                }else{
                    dataLabel.tf.pos.x1 = dp.getRight();
                    dataLabel.tf.pos.x2 = dp.getRight() +  dataLabelWidth;
                    // A flat outside label that would pass the chart frame's right edge is slid
                    // left to end on it, keeping its width.
                    if(dataLabel.tf.pos.x2 > go.chartFrame.pos.x2){
                        dataLabel.tf.pos.x2 = go.chartFrame.pos.x2;
                        dataLabel.tf.pos.x1= dataLabel.tf.pos.x2 - dataLabelWidth;
                    }
                    dataLabel.tf.pos.y1 = dp.getTop();
                    dataLabel.tf.pos.y2= dataLabel.tf.pos.y1 + dataLabelHeight;
                    adjustCenter(false,true);
                }
            } else {
                if (dataLabel.dataLabelPos == ChartLabelPos.INBASE) {
                    dataLabel.tf.pos.x1 = dp.getLeft() ;
                    dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1+dataLabelWidth;
                    // An inside-base box is kept from starting left of the plot frame; only x1
                    // moves, so it narrows.
                    if(dataLabel.tf.pos.x1<go.plotFrame.pos.x1)
                    {
                        dataLabel.tf.pos.x1=go.plotFrame.pos.x1;
                    }
                    dataLabel.tf.pos.y1 = dp.getTop() + (dp.getBottom() - dp.getTop()) / 2; 
                    dataLabel.tf.pos.y2= dataLabel.tf.pos.y1 + dataLabelHeight;  
                    adjustCenter(false,true);                 
                } else {
                    if (dataLabel.dataLabelPos == ChartLabelPos.CENTER) {
                        if(goChart.chart3d!=null){
                            dataLabel.tf.pos.x1 = dp.getLeft()+goChart.chart3d.walldepth / 6;
                            dataLabel.tf.pos.x2 = dp.getRight()+goChart.chart3d.walldepth / 6;
                            dataLabel.tf.pos.y1=  dp.getTop()-goChart.chart3d.walldepth / 8;
                            dataLabel.tf.pos.y2=  dp.getBottom()-goChart.chart3d.walldepth / 8;
                            adjust3DLabels(yIndIn);
                            if(dataLabelWidth > (dataLabel.tf.pos.x2  - dataLabel.tf.pos.x1)){
                                dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 +dataLabelWidth;
                                dataLabel.at = 0;  
                            }
                        }else{
                        dataLabel.tf.pos.x1 = dp.getLeft() + (dp.getRight() - dp.getLeft()) / 2;
                        dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1+dataLabelWidth;
                        dataLabel.tf.pos.y1 = dp.getTop() + (dp.getBottom() - dp.getTop()) / 2; 
                        dataLabel.tf.pos.y2 = dataLabel.tf.pos.y1+dataLabelHeight;  
                        adjustCenter(true,true);
                        }
                    } else {
                        if (dataLabel.dataLabelPos == ChartLabelPos.INEND) {
                            dataLabel.tf.pos.x2 = dp.getRight();
                            dataLabel.tf.pos.x1 = dataLabel.tf.pos.x2-dataLabelWidth;
                            // An inside-end box is kept from starting left of the chart frame;
                            // only x1 moves.
                            if(dataLabel.tf.pos.x1 < go.chartFrame.pos.x1){
                                dataLabel.tf.pos.x1 = go.chartFrame.pos.x1;
                            }
                            dataLabel.tf.pos.y1 = dp.getTop() + (dp.getBottom() - dp.getTop()) / 2; 
                            dataLabel.tf.pos.y2= dataLabel.tf.pos.y1 + dataLabelHeight;
                            adjustCenter(false,true);
                        }
                    }
                }
            }
        }
        adjustRotationLabels();

        if (dpicon != null) {
            // The icon is centered on the bar vertically and sits legendwidth right of the label's
            // left edge; the text then moves right by the same amount.
            int centerY = (dp.getBottom() + dp.getTop())/ 2;
            dpicon.setLeft(dataLabel.tf.pos.x1+legendwidth);
            dpicon.setRight(dpicon.getLeft()+legendwidth);   
            dpicon.setTop(centerY-legendwidth/2);      
            dpicon.setBottom(centerY+legendwidth/2);     
            dataLabel.tf.pos.x1+=legendwidth;
            dataLabel.tf.pos.x2+=legendwidth;
        }
        go.GOAddText(dataLabel);
    }

    private void adjustRotationLabels() {
        // Turns the box for rotated text: passes the rotation, the top-left corner and the box
        // center to ChartCommon.calcRotatedPos and centers a new box on the returned point. Angles
        // with |tan| above 1 (steeper than 45 degrees, such as 90) swap width and height; 45
        // degrees does not. Uses the measured dataLabelWidth and dataLabelHeight, not the current
        // box size.
        if (dataLabel.textRotation == 0) {
            return;
        }
        double textw = dataLabelWidth/2,
                texth = dataLabelHeight/2,
                cx = dataLabel.tf.pos.x1+(dataLabel.tf.pos.x2-dataLabel.tf.pos.x1)/2,
                cy = dataLabel.tf.pos.y1+(dataLabel.tf.pos.y2-dataLabel.tf.pos.y1)/2,
                npx=dataLabel.tf.pos.x1,
                npy=dataLabel.tf.pos.y1;
                
        Coords ncc=new Coords(cx,cy),
                        occ=new Coords(cx,cy),
                        pp=new Coords(npx,npy);
                ncc=ChartCommon.calcRotatedPos(dataLabel.textRotation, pp, occ);
        if(Math.abs(Math.tan(Math.toRadians(dataLabel.textRotation)))<=1){
            dataLabel.tf.pos.x1 = (int) (ncc.x-textw);
            dataLabel.tf.pos.x2= (int) (ncc.x+textw);
            dataLabel.tf.pos.y1 = (int) (ncc.y-texth);
            dataLabel.tf.pos.y2= (int) (ncc.y+texth);
        }else{
            dataLabel.tf.pos.x1 = (int) (ncc.x-texth);
            dataLabel.tf.pos.x2= (int) (ncc.x+texth);
            dataLabel.tf.pos.y1 = (int) (ncc.y-textw);
            dataLabel.tf.pos.y2= (int) (ncc.y+textw);
        }
    }

    private void adjust3DLabels(GOPos posIn,int yIndIn) {
        // Computes a depth for the label and hands the position to ChartCommon.transTo3DTextPos.
        // Flat 3D charts use the front half of the wall; real 3D gives each series its own slot.
        // Example: wall depth 600 with 3 series gives slots of 200, and series 1 sits at -300 +
        // 100 + 200 = 0.
        if(goChart.chart3d==null)
            return;
        
        double pointZ = -goChart.chart3d.walldepth / 2.0;
        if (goChart.chart3d.fReal3D) {
            int yy = goChart.chart3d.walldepth / goChart.svCount;
            pointZ = -goChart.chart3d.walldepth / 2.0 + yy / 2.0 + yy * yIndIn;
        }
        posIn = ChartCommon.transTo3DTextPos(go, posIn, pointZ);
    }
    private void adjust3DLabels(int yIndIn) {
        adjust3DLabels(dataLabel.tf.pos, yIndIn);
    }

    private void calcBubbleCDataLabels() {
        // Places a bubble label at the center, left, right, above or below the bubble from its
        // bounds; the anchor follows the bottom-right corner, or the top when flipped, and manual
        // offsets shift it. Cell text wider than twice xUnit turns 90 degrees with width and
        // height swapped. Other positions keep the frame position from initialLabelText. The icon
        // is placed as in calcCCDataLabels.
        int tleft = dp.getRight()  , ttop = dp.getBottom() ;
        if(dp.flipV){
            ttop=dp.getTop()  ;
        }
//          Check to see if the user set a manual position
        if (labelText.manualPos != null && !goChart.gocType.is3D) {
            tleft = dp.getRight()  + (int) (labelText.manualPos.xMultiple * go.goWidth);
            ttop = dp.getBottom()  + (int) (labelText.manualPos.yMultiple * go.goHeight);
            if(dp.flipV){
                ttop=dp.getTop()  + (int) (labelText.manualPos.yMultiple * go.goHeight);
            }
            // Same margin rule as the column placement: a template position gets 72/144, a
            // defaulted one double.
            if (dataLabel.dataLabelPos == labelText.dataLabelPos) {
                dataLabelHeight += 72.0;
                dataLabelWidth += 144.0;
            } else {
                dataLabelHeight += 144.0;
                dataLabelWidth += 288.0;
            }
        } else {
            //  Provide for margin
            dataLabelHeight += 144.0;
            dataLabelWidth += 288.0;
        }

        if (labelText.fShowValFromCell == true) {
            if (dataLabelWidth > goChart.xUnit * 2.0) {
                dataLabel.textRotation = 90;
                int tt = dataLabelHeight;
                dataLabelHeight = dataLabelWidth;
                dataLabelWidth = tt;
            }
        }

        if (dataLabel.dataLabelPos != ChartLabelPos.UNKNOWN) {
            if (dataLabel.dataLabelPos == ChartLabelPos.CENTER) {
                int centerX = (dp.getRight() + dp.getLeft()) / 2;
                int centerY = (dp.getBottom() + dp.getTop()) / 2;
                dataLabel.tf.pos.x1 = centerX - dataLabelWidth / 2;
                dataLabel.tf.pos.x2= centerX + dataLabelWidth / 2;
                dataLabel.tf.pos.y1 = centerY - dataLabelHeight/ 2;
                dataLabel.tf.pos.y2= centerY + dataLabelHeight/ 2;
            } else {
                if (dataLabel.dataLabelPos == ChartLabelPos.LEFT) {
                    tleft = dp.getLeft();
                    int centerY = (dp.getBottom() + dp.getTop()) / 2;
                    dataLabel.tf.pos.x1 = tleft - dataLabelWidth;
                    dataLabel.tf.pos.x2= tleft;
                    dataLabel.tf.pos.y1 = centerY - dataLabelHeight/ 2;
                    dataLabel.tf.pos.y2= centerY + dataLabelHeight/ 2;
                } else {
                    if (dataLabel.dataLabelPos == ChartLabelPos.RIGHT) {
                        tleft = dp.getRight();
                        int centerY = (dp.getBottom() + dp.getTop()) / 2;
                        dataLabel.tf.pos.x1 = tleft;
                        dataLabel.tf.pos.x2= tleft + dataLabelWidth;
                        dataLabel.tf.pos.y1 = centerY - dataLabelHeight/ 2;
                        dataLabel.tf.pos.y2= centerY + dataLabelHeight/ 2;
                    } else {
                        if (dataLabel.dataLabelPos == ChartLabelPos.ABOVE) {
                            int centerX = (dp.getRight() + dp.getLeft()) / 2;
                            ttop = dp.getTop();
                            dataLabel.tf.pos.x1 = centerX - dataLabelWidth / 2;
                            dataLabel.tf.pos.x2= centerX + dataLabelWidth / 2;
                            dataLabel.tf.pos.y1 = ttop - dataLabelHeight;
                            dataLabel.tf.pos.y2= ttop;
                        } else {
                            if (dataLabel.dataLabelPos == ChartLabelPos.BELOW) {
                                int centerX = (dp.getRight() + dp.getLeft()) / 2;
                                ttop = dp.getBottom();
                                dataLabel.tf.pos.x1 = centerX - dataLabelWidth / 2;
                                dataLabel.tf.pos.x2= centerX + dataLabelWidth / 2;
                                dataLabel.tf.pos.y1 = ttop;
                                dataLabel.tf.pos.y2= ttop + dataLabelHeight;
                            }
                        }
                    }
                }
            }
        }
                
        if (dpicon != null) {
            dpicon.setLeft(dataLabel.tf.pos.x1-legendwidth/2);
            dpicon.setTop(dataLabel.tf.pos.y1+legendwidth);
            if(dataLabel.textRotation% 90 == 0 && dataLabel.textRotation%180!=0){
            dpicon.setTop(dataLabel.tf.pos.y1+144);
            }else{
            if(tempLineCount==1){
                    dpicon.setTop((dataLabel.tf.pos.y1+dataLabel.tf.pos.y2)/2-legendwidth/2);
                }
            }
            if(dpicon.getTop()<go.chartFrame.pos.y1){
                dpicon.setTop(go.chartFrame.pos.y1+36);
            }
            dpicon.setRight(dpicon.getLeft()+legendwidth);
            dpicon.setBottom(dpicon.getTop()+legendwidth);
        }
        go.GOAddText(dataLabel);
    }

    private void calcLCDataLabels(int yIndIn) {
        // Places labels for line, scatter and box-and-whisker points around the point's right and
        // bottom edges (top when flipped), with manual offsets, and slides horizontally clipped
        // boxes back inside the chart frame while keeping their width. Box-and-whisker labels
        // instead use the box's edges or middle and change alignment. After projection, LINE
        // labels get a 300-wide flat icon; other types a square icon; a data marker is added on
        // top when one is set.
        int tleft = dp.getRight(), ttop = dp.getBottom() ;
        if(dp.flipV){
            ttop=dp.getTop()  ;
        }
//          Check to see if the user set a manual position
        if (labelText.manualPos != null &&!goChart.gocType.is3D) {
            tleft= dp.getRight() + (int) (labelText.manualPos.xMultiple * go.goWidth);
            ttop= dp.getBottom() + (int) (labelText.manualPos.yMultiple * go.goHeight);
            if(dp.flipV){
                ttop =dp.getTop() + (int) (labelText.manualPos.yMultiple * go.goHeight);
            }
            if (dataLabel.dataLabelPos == labelText.dataLabelPos) {
                dataLabelHeight += 72.0;
                dataLabelWidth += 144.0;
            } else {
                dataLabelHeight += 144.0;
                dataLabelWidth += 288.0;
            }
        } else {
            //  Provide for margin
            dataLabelHeight += 144.0;
            dataLabelWidth += 288.0;
        }

        if (labelText.fShowValFromCell == true && (goChart.gocType.chartType == ChartType.LINE || goChart.gocType.chartType == ChartType.LINE3D)) {
            // Only LINE and LINE3D turn wide cell text 90 degrees, with 72 extra slack compared
            // against twice xUnit.
            if (dataLabelWidth+72 > goChart.xUnit * 2.0) {
                dataLabel.textRotation=90;
            }
        }
        if (dataLabel.textRotation == 90) {
                int tt = dataLabelHeight;
                dataLabelHeight = dataLabelWidth;
                dataLabelWidth = tt;
        }
        if (dataLabel.dataLabelPos != ChartLabelPos.UNKNOWN) {
            if (dataLabel.dataLabelPos == ChartLabelPos.CENTER) {
                dataLabel.tf.pos.x1 = tleft - dataLabelWidth / 2;
                dataLabel.tf.pos.x2= tleft + dataLabelWidth/2;
                    if(dataLabel.tf.pos.x2 > go.chartFrame.pos.x2){
                        dataLabel.tf.pos.x2 = go.chartFrame.pos.x2;
                        dataLabel.tf.pos.x1 = dataLabel.tf.pos.x2 - dataLabelWidth;
                    }
                dataLabel.tf.pos.y1 = ttop - dataLabelHeight/ 2;
                dataLabel.tf.pos.y2 = ttop + dataLabelHeight/ 2;
            } else {
                if (dataLabel.dataLabelPos == ChartLabelPos.LEFT) {
                    
                    // Box-and-whisker left labels anchor to the box's left edge and right-align.
                    if (goChart.gocType.chartType == ChartType.BOX_WHISKER) {
                        tleft = dp.getLeft();
                        dataLabel.at =  2;  
                    }
                    dataLabel.tf.pos.x2 = tleft;
                    dataLabel.tf.pos.x1 = tleft - dataLabelWidth;                
                    // A clipped box is pushed back inside the frame, left edge first then right
                    // edge, keeping its width.
                    if(dataLabel.tf.pos.x1 < go.chartFrame.pos.x1){
                        dataLabel.tf.pos.x1 = go.chartFrame.pos.x1;
                        dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 + dataLabelWidth;
                    }
                    if(dataLabel.tf.pos.x2 > go.chartFrame.pos.x2){
                        dataLabel.tf.pos.x2 = go.chartFrame.pos.x2;
                        dataLabel.tf.pos.x1 = dataLabel.tf.pos.x2 - dataLabelWidth;
                    }
                    dataLabel.tf.pos.y1= ttop -  dataLabelHeight/ 2;
                    dataLabel.tf.pos.y2 = ttop +  dataLabelHeight/ 2;                    
                }else{
                    if (dataLabel.dataLabelPos == ChartLabelPos.RIGHT) {
                        if (goChart.gocType.chartType == ChartType.BOX_WHISKER) {
                           dataLabel.at =  0;  
                        }
                        dataLabel.tf.pos.x1 = tleft;
                        dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 + dataLabelWidth;
                        if(dataLabel.tf.pos.x1 < go.chartFrame.pos.x1){
                            dataLabel.tf.pos.x1 = go.chartFrame.pos.x1;
                            dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 + dataLabelWidth;
                        }
                        if(dataLabel.tf.pos.x2 > go.chartFrame.pos.x2){
                            dataLabel.tf.pos.x2 = go.chartFrame.pos.x2;
                            dataLabel.tf.pos.x1 = dataLabel.tf.pos.x2 - dataLabelWidth;
                        }
                        dataLabel.tf.pos.y1 = ttop - dataLabelHeight/ 2;
                        dataLabel.tf.pos.y2= ttop + dataLabelHeight/ 2;
                    }else{
                        if (dataLabel.dataLabelPos == ChartLabelPos.ABOVE) {
                            if (goChart.gocType.chartType == ChartType.BOX_WHISKER) {
                                tleft=(dp.getLeft() + dp.getRight()) / 2;
                               ttop = dp.getTop();
                            }
                            dataLabel.tf.pos.x1 = tleft - dataLabelWidth / 2;
                            dataLabel.tf.pos.x2= tleft+dataLabelWidth / 2;
                                if(dataLabel.tf.pos.x2 > go.chartFrame.pos.x2){
                                    dataLabel.tf.pos.x2 = go.chartFrame.pos.x2;
                                    dataLabel.tf.pos.x1 = dataLabel.tf.pos.x2 - dataLabelWidth;
                                }
                                dataLabel.tf.pos.y2= ttop ;
                                dataLabel.tf.pos.y1 = dataLabel.tf.pos.y2 - dataLabelHeight;
                        }else{
                            if (dataLabel.dataLabelPos == ChartLabelPos.BELOW) {
                                if (goChart.gocType.chartType == ChartType.BOX_WHISKER) {
                                    tleft=(dp.getLeft() + dp.getRight()) / 2;
                                }
                            dataLabel.tf.pos.x1 = tleft-dataLabelWidth / 2;
                            dataLabel.tf.pos.x2= tleft+dataLabelWidth / 2;
                                if(dataLabel.tf.pos.x2 > go.chartFrame.pos.x2){
                                    dataLabel.tf.pos.x2 = go.chartFrame.pos.x2;
                                    dataLabel.tf.pos.x1 = dataLabel.tf.pos.x2 - dataLabelWidth;
                                }
                            dataLabel.tf.pos.y1 = ttop;
                            dataLabel.tf.pos.y2= dataLabel.tf.pos.y1 + dataLabelHeight;
                            }
                        }
                    }
                }
            }
        }
        // Runs for every label; adjust3DLabels returns at once when the chart has no 3D data.
        adjust3DLabels(yIndIn);
        
        if (dpicon != null) {
            int ymval = (dataLabel.tf.pos.y1+dataLabel.tf.pos.y2)/2;
            if (dataLabel.textRotation % 90 == 0 && dataLabel.textRotation % 180 != 0) {
                ymval = dataLabel.tf.pos.y1 + 144;
            }
            // LINE icons are a 300-wide, zero-height segment through the label's middle, starting
            // 200 left of it, or 300 left of it for 90- or 270-degree text.
            if(goChart.gocType.chartType==ChartType.LINE){
                dpicon.setTop(ymval);
                dpicon.setBottom(ymval);
                dpicon.setLeft(dataLabel.tf.pos.x1-200);
            if (dataLabel.textRotation % 90 == 0 && dataLabel.textRotation % 180 != 0) {
                dpicon.setLeft(dataLabel.tf.pos.x1 - 300);
                }
                dpicon.setRight(dpicon.getLeft() + 300);
            }else{
                    dpicon.setLeft(dataLabel.tf.pos.x1-legendwidth/2);
                    dpicon.setTop(dataLabel.tf.pos.y1+legendwidth);
            if (dataLabel.textRotation % 90 == 0 && dataLabel.textRotation % 180 != 0) {
                dpicon.setTop(dataLabel.tf.pos.y1 + 144);
            } else {
                if (tempLineCount == 1) {
                    dpicon.setTop((dataLabel.tf.pos.y1 + dataLabel.tf.pos.y2) / 2 - legendwidth / 2);
                }
            }
                    if(dpicon.getTop()<go.chartFrame.pos.y1){
                        dpicon.setTop(go.chartFrame.pos.y1+36);
                    }
                    dpicon.setRight(dpicon.getLeft()+legendwidth);
                    dpicon.setBottom(dpicon.getTop()+legendwidth);
            }
            if (dMarker != null) {
                // The marker is built from the icon bounds and narrowed to one icon width around
                // its center; scatter markers move 300 further left and take the icon's height.
                DrawingProperties dm= go.addingDataMarker (yIndIn, dpicon, dMarker, go.plotFrame.area.rgbF, go.plotFrame.area.rgbB);
                int cx=(dpicon.getLeft()+dpicon.getRight())/2;
                dm.setLeft(cx-legendwidth/2);
                dm.setRight(cx+legendwidth/2);
                DrawingProperties marker=ChartCommon.buildSpecialMarker (go, dMarker, dm);
                if(goChart.gocType.chartType==ChartType.SCATTER){
                    marker.setLeft(marker.getLeft()-300);
                    marker.setRight(marker.getLeft()+legendwidth);
                    marker.setTop(dpicon.getTop());
                    marker.setBottom(dpicon.getBottom());
                }
                go.GOAddLabelIcon(marker, null);
            }
            
        }
        go.GOAddText(dataLabel);
    }

    /**
     * Returns the final position of a pie-variant label and records its rectangle and contact
     * point. Without a manual position, best fit first tries inside the slice and falls back to
     * outside; outside labels wider than 3.4 times their height get extra line breaks. Then the
     * label is placed at a radius scaled by position, pushed outward in up to 20 steps while it
     * overlaps, and finally run through the swap resolver if it still overlaps.
     */
    private ChartLabelPos calPieVariantsLabelPosition(int labelIndex, Ellipse pieEllipse, double labelradius, double angle, double startAngle, double sectorAngle, double labelWidth, double labelHeight, double extrusionDepth,ChartLabelPos dataLabelPos, GOPos manualPos) {
        //This function calculates the position of the pie label, only if user has not specified a manual position.
        // While the width/height ratio of an outside label is more than 3.4, break it at one more space per pass.
        if(manualPos==null){
            String labelStr = dataLabel.textString;
            // Spaces next to existing line breaks are removed so they do not count as break
            // points.
            labelStr = labelStr.replace(" \n", "\n");
            labelStr = labelStr.replace("\n ", "\n");
            // The number of space-separated pieces bounds how many break attempts can be made.
            int numOfSpaces = labelStr.split(" ").length;
            for (int i = 0; i < numOfSpaces; i++) {
                boolean fromBestfit2Out = false;
                if (dataLabelPos == ChartLabelPos.BESTFIT) {
                    DORect labelRect = new DORect(0, 0, labelWidth, labelHeight);
                    // Inside only when the label's area minus margins is smaller than the slice
                    // area; if no angle brings the box fully inside, the label goes outside after
                    // all.
                    if (doesRectFitInSector(pieEllipse, angle, startAngle, sectorAngle, labelRect)) {
                        dataLabelPos = ChartLabelPos.INEND;
                        double updatedAngle = updateAngle2FitRectInSector(pieEllipse, labelradius, angle, startAngle, sectorAngle, labelRect.w, labelRect.h);
                        if (ZMath.compare(updatedAngle, 0.0) < 0) {
                            dataLabelPos = ChartLabelPos.OUTSIDEEND;
                        } else {
                            // The label is then aimed along the shifted angle, which is also used
                            // for the contact point.
                            angle = updatedAngle;
                        }
                    } else {
                        dataLabelPos = ChartLabelPos.OUTSIDEEND;
                    }
                    if(dataLabelPos==ChartLabelPos.OUTSIDEEND){
                        fromBestfit2Out=true;
                    }
                } 
                // Only outside labels wider than 3.4 times their height are broken; anything else
                // ends the loop.
                double aspectRatioWbyH = labelWidth / labelHeight;
                if (i < (numOfSpaces + 1) && aspectRatioWbyH > 3.4) { // only for outside labels
                    if (dataLabelPos == ChartLabelPos.OUTSIDEEND) {
                        //  Add a newline
                        String[] labelSplit = labelStr.split(" ");
                        // Turns the last space into a line break. Example: "Sales East 25%"
                        // becomes "Sales East\n25%"; on the next pass that splits into "Sales" and
                        // "East\n25%" and becomes "Sales\nEast\n25%".
                        if (labelSplit.length > 1) {
                            labelStr = "";
                            for (int j = 0; j < labelSplit.length - 2; j++) {
                                labelStr += labelSplit[j] + " ";
                            }
                            for (int j = labelSplit.length - 2; j < labelSplit.length - 1; j++) {
                                labelStr += labelSplit[j] + "\n";
                            }
                            labelStr += labelSplit[labelSplit.length - 1];
                        }
                        Coords labelDim = getLabelDimensions(labelStr, dataLabel.textProps);
                        labelWidth = labelDim.x + 72;
                        labelHeight = labelDim.y + 72;
                        // A label that fell back from best fit returns to best fit so the next
                        // pass retries inside placement with the smaller box.
                        if(fromBestfit2Out)
                            dataLabelPos=ChartLabelPos.BESTFIT;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }

            // Best fit still undecided after the loop means outside.
            if(dataLabelPos == ChartLabelPos.BESTFIT){
                dataLabelPos = ChartLabelPos.OUTSIDEEND;
            }
            dataLabel.textString = labelStr;
            // Remeasures the rewrapped text and adds the 72 margin, replacing the sizes passed in.
            setLabelPara();//dataLabelWidth and dataLabelHeight are set here
            
            dataLabelWidth += 72;
            dataLabelHeight += 72;
            labelWidth = dataLabelWidth;
            labelHeight = dataLabelHeight;
            
        } else {
            // Manual labels use outside placement and are marked immovable, both in the last
            // dataLabels slot and in their own slot.
            if (dataLabelPos == ChartLabelPos.UNKNOWN || dataLabelPos == ChartLabelPos.BESTFIT) {
                    dataLabelPos = ChartLabelPos.OUTSIDEEND;
            }
            if (dataLabels != null && dataLabels.size() > 0) {
                isMobile[dataLabels.size() - 1] = false;
            }
            isMobile[numAdditionalLabels + labelIndex] = false;
        }
        if (dataLabelPos == ChartLabelPos.OUTSIDEEND) {
            // For outside labels with angles strictly between 183 and 357, the center of the
            // ellipse passed in is moved down by the extrusion depth, and the ellipse keeps that
            // center.
            if (angle > 183 && angle < 357) {
                Coords c = pieEllipse.getCenter();
                c.y += extrusionDepth;
                pieEllipse.setCenter(c);
            }
        }

        // Radius factor by position: 1.03 outside, 0.97 inside the end, 0.5 at the center, 1.0
        // otherwise.
        double scale = 1.0;
        if (dataLabelPos == ChartLabelPos.OUTSIDEEND) {
            scale = 1.03;
        }

        if (dataLabelPos == ChartLabelPos.CENTER) {
            scale = 0.50;
        }

        if (dataLabelPos == ChartLabelPos.INEND) {
            scale = 0.97;
        }

        boolean overlap = true;
        double radiusScale = scale;

        // Each overlapping pass moves the label 3% of the radius further out. Example: outside
        // labels try 1.03, 1.06 and so on, up to 1.60 on the twentieth pass. Chart types outside
        // the pie family skip the loop and go straight to the resolver.
        while (overlap && recursionCounter < 20 && (goChart.gocType.getChartType() == ChartType.PIE || goChart.gocType.getChartType() == ChartType.PIE3D || goChart.gocType.getChartType() == ChartType.BAROFPIE || goChart.gocType.getChartType() == ChartType.PIEOFPIE)) {
            overlap = calPieVariantsLabelLocation(labelIndex, pieEllipse, radiusScale * labelradius, angle, startAngle, dataLabelPos, labelWidth, labelHeight, sectorAngle, manualPos, false);
            recursionCounter++;
            radiusScale += 0.03;
            if (recursionCounter == 20) {
                Log.logPrintf(5, "WARNING: Label placement recursion count reached 20\n");
            }
        }
        recursionCounter = 0;

        if (overlap) {
            // Still overlapping: one more placement at the original radius with the swap-based
            // resolver.
            overlap = calPieVariantsLabelLocation(labelIndex, pieEllipse, scale * labelradius, angle, startAngle, dataLabelPos, labelWidth, labelHeight, sectorAngle, manualPos, true);
        }

        // The contact point lies on the label's (possibly shifted) angle at the original scaled
        // radius, not the stepped-out one.
        labelsPtOfContact2Chart.set(labelIndex, ZMath.getCoordinate(pieEllipse.getCenter(), angle, scale * labelradius));
        return dataLabelPos;
    }

    // Find an angle of the radial line such that the label fits inside the sector.  
    private double updateAngle2FitRectInSector(Ellipse pieEllipse, double labelradius, double centerAngle, double startAngle, double sectorAngle, double labelWidth, double labelHeight) {
        // Returns centerAngle when the inside box already lies fully within the slice, a better
        // angle when stepping helps, or -1 when no angle gets the box fully in. It steps one
        // degree at a time toward startAngle while the area outside keeps shrinking; if the first
        // step does not help, it steps toward the other edge (startAngle - sectorAngle). A run
        // that stops improving before reaching zero gives -1; a run that reaches the edge still
        // improving keeps the last angle.
        double updatedAngle = centerAngle;
        double areaOutsideSectorOrg = getAreaOutsideSector(pieEllipse, pieEllipse.getRadius(centerAngle), centerAngle, startAngle, sectorAngle, labelWidth, labelHeight, -72.0);
        if (areaOutsideSectorOrg > 0.0) {
            boolean firstPhase = false;
            updatedAngle = -1;
            double tmpangle, areaOutsideSector;
            double previousAreaOutsideSector = areaOutsideSectorOrg;
            for (int angle = (int) (centerAngle + 1); angle < (int) startAngle; angle++) {
                tmpangle = ZMath.correctAngle(angle);
                areaOutsideSector = getAreaOutsideSector(pieEllipse, pieEllipse.getRadius(tmpangle), tmpangle, startAngle, sectorAngle, labelWidth, labelHeight, -72.0);
                if (areaOutsideSector >= previousAreaOutsideSector) {
                    if (!ZMath.compareDouble(areaOutsideSector, 0.0)) {
                        updatedAngle = -1;
                    }
                    break;
                } else {
                    firstPhase = true;
                    updatedAngle = tmpangle;
                    previousAreaOutsideSector = areaOutsideSector;
                }
            }
            if (!firstPhase) {
                updatedAngle = -1;
                previousAreaOutsideSector = areaOutsideSectorOrg;
                for (int angle = (int) (centerAngle - 1); angle > (int) (startAngle - sectorAngle); angle--) {
                    tmpangle = ZMath.correctAngle(angle);
                    areaOutsideSector = getAreaOutsideSector(pieEllipse, pieEllipse.getRadius(tmpangle), tmpangle, startAngle, sectorAngle, labelWidth, labelHeight, -72.0);
                    if (areaOutsideSector >= previousAreaOutsideSector) {
                        if (!ZMath.compareDouble(areaOutsideSector, 0.0)) {
                            updatedAngle = -1;
                        }
                        break;
                    } else {
                        updatedAngle = tmpangle;
                        previousAreaOutsideSector = areaOutsideSector;
                    }
                }
            }
        }
        return updatedAngle;
    }

    private double getAreaOutsideSector(Ellipse pieEllipse, double labelradius, double centerAngle, double startAngle, double sectorAngle, double labelWidth, double labelHeight, double margin) {
        // Places the box at the inside-end spot for this angle, changes it by the margin through
        // modifyRect, and adds the areas cut off by each radius edge of the slice. The return
        // value reduces to area1 + area2, since both are non-negative.
        DORect updatedLabelPos = setPieLabelLocation(ChartLabelPos.INEND, pieEllipse.getCenter(), labelradius, centerAngle, labelWidth, labelHeight);
        updatedLabelPos = updatedLabelPos.modifyRect(margin);
        LineSegment ls1 = pieEllipse.getRadiusLineSegment(startAngle);
        LineSegment ls2 = pieEllipse.getRadiusLineSegment(startAngle - sectorAngle);
        // Each edge's reference side is the side holding the other edge's end point, that is, the
        // inside of the slice.
        LineSegment.Constraints ls1Constraint = ls1.getConstraints(ls2.p2);
        LineSegment.Constraints ls2Constraint = ls2.getConstraints(ls1.p2);
        double rectArea = updatedLabelPos.getArea();
        double area1 = getLabelAreaOutsideContraint(updatedLabelPos, ls1, ls1Constraint);
        double area2 = getLabelAreaOutsideContraint(updatedLabelPos, ls2, ls2Constraint);
        return Math.abs(rectArea - (rectArea + area1 + area2));
    }

    private double getLabelAreaOutsideContraint(DORect updatedLabelPos, LineSegment ls1, LineSegment.Constraints ls1Constraint) {
        // Builds the polygon of the box beyond one edge: the points where the edge line meets the
        // box sides, plus every corner on the other side from the reference. A box that the edge
        // does not cross yields fewer than 3 points and area 0.
        ArrayList<Coords> polyNotInSector = new ArrayList<Coords>();
        Coords top = ls1.getIntersectionPt(new LineSegment(updatedLabelPos.TL, updatedLabelPos.TR));
        if (top != null) {
            polyNotInSector.add(top);
        }
        Coords left = ls1.getIntersectionPt(new LineSegment(updatedLabelPos.TL, updatedLabelPos.BL));
        if (left != null) {
            polyNotInSector.add(left);
        }
        Coords right = ls1.getIntersectionPt(new LineSegment(updatedLabelPos.BR, updatedLabelPos.TR));
        if (right != null) {
            polyNotInSector.add(right);
        }
        Coords bottom = ls1.getIntersectionPt(new LineSegment(updatedLabelPos.BL, updatedLabelPos.BR));
        if (bottom != null) {
            polyNotInSector.add(bottom);
        }
        if (top != null || left != null || right != null || bottom != null) {

            if (ls1.getConstraints(updatedLabelPos.TL) != ls1Constraint) {
                polyNotInSector.add(updatedLabelPos.TL);
            }
            if (ls1.getConstraints(updatedLabelPos.TR) != ls1Constraint) {
                polyNotInSector.add(updatedLabelPos.TR);
            }
            if (ls1.getConstraints(updatedLabelPos.BR) != ls1Constraint) {
                polyNotInSector.add(updatedLabelPos.BR);
            }
            if (ls1.getConstraints(updatedLabelPos.BL) != ls1Constraint) {
                polyNotInSector.add(updatedLabelPos.BL);
            }
        }
        double area = getPolyArea(polyNotInSector);
        return area;
    }

    private double getPolyArea(ArrayList<Coords> coordsList) {
        // Orders the points by angle around a central point and sums a fan of triangles from the
        // first point; fewer than 3 points give 0. Example: corners of a 2 by 2 square give two
        // triangles of area 2, total 4.
        if (coordsList.size() < 3) {
            return 0.0;
        }
        coordsList = setCoordClockwise(coordsList);
        double area = 0.0;
        for (int i = 1; i < coordsList.size() - 1; i++) {
            area += getTriangleArea(coordsList.get(0), coordsList.get(i), coordsList.get(i + 1));
        }
        return area;
    }

    private double getTriangleArea(Coords p1, Coords p2, Coords p3) {
        // Triangle area from the cross-product form. Example: (0,0), (4,0), (0,3) give |0 + 4*3 +
        // 0| / 2 = 6.
        return Math.abs((p1.x * (p2.y - p3.y) + p2.x * (p3.y - p1.y) + p3.x * (p1.y - p2.y)) / 2.0);
    }

    private ArrayList<Coords> setCoordClockwise(ArrayList<Coords> coordsList) {
        // Returns the list unchanged when null, or when no central point can be found.
        if (coordsList == null) {
            return coordsList;
        }

        Coords center = centroid2D(coordsList);
        return setCoordClockwise(coordsList, center);
    }

    private ArrayList<Coords> sortByIndices(ArrayList<Coords> coordsList, int[] indexArr) {
        // Rebuilds the list in the order given by indexArr; a list of one or no points is returned
        // as is.
        if (coordsList.size() <= 1) {
            return coordsList;
        }

        int arrSize = coordsList.size();
        ArrayList<Coords> tmp = new ArrayList();
        for (int i = 0; i < arrSize; i++) {
            tmp.add(coordsList.get(indexArr[i]));
        }
        return tmp;
    }

    private void getAngleWCenter(ArrayList<Coords> coordsPts, Coords center, double[] angWCenter, int[] angIndex) {
        // Fills the angle of each point around the center in degrees, normalized by
        // ZMath.correctAngle, and the identity index used to carry the sort order.
        int arrLength = coordsPts.size();
        for (int i = 0; i < arrLength; i++) {
            Coords pt = coordsPts.get(i);
            angWCenter[i] = Math.toDegrees(Math.atan2(pt.y - center.y, pt.x - center.x));
            angWCenter[i] = ZMath.correctAngle(angWCenter[i]);
            angIndex[i] = i;
        }
    }

    private Coords centroid2D(ArrayList<Coords> coordsList) {
        // Returns null for a null or empty list. Otherwise adds the coordinates of the non-null
        // points onto a start of (-1, -1) and divides by the list size, nulls included; the result
        // only serves to order points by angle.
        if (coordsList == null) {
            return null;
        }

        int numOfPts = coordsList.size();
        if (numOfPts == 0) {
            return null;
        }

        Coords center = new Coords(-1.0, -1.0);
        Coords pt;
        for (int i = 0; i < coordsList.size(); i++) {
            pt = coordsList.get(i);
            if (pt != null) {
                center.x += pt.x;
                center.y += pt.y;
            }
        }
        center.x /= numOfPts;
        center.y /= numOfPts;
        return center;

    }

    private ArrayList<Coords> setCoordClockwise(ArrayList<Coords> coordsList, Coords center) {
        if (coordsList == null || center == null) {
            return coordsList;
        }

        int arrLength = coordsList.size();
        double[] angWCenter = new double[arrLength];
        int[] angIndex = new int[arrLength];

        // Sorts the angles ascending and carries their indices along, then reorders the points to
        // match.
        getAngleWCenter(coordsList, center, angWCenter, angIndex);
        ZMath.quickSortWIndices(angWCenter, angIndex);
        return sortByIndices(coordsList, angIndex);
    }

    //  Check whether the label area without margin is smaller than the sector area
    private boolean doesRectFitInSector(Ellipse pieEllipse, double centerAngle, double startAngle, double sectorAngle, DORect rectangle) {

        // Compares areas only: the box minus 72 on each side against the slice area, so a long
        // thin label can pass in a narrow slice. Example: a 500 by 272 box counts as 428 * 200 =
        // 85600.
        boolean fits = false;
        double areaOfSector = pieEllipse.getSectorArea(startAngle, sectorAngle);
        double areaOfLabelWOMargin = (rectangle.h - 72.0) * (rectangle.w - 72.0);

        if (areaOfLabelWOMargin < areaOfSector) {
            fits = true;
        }
        return fits;

    }

    private void calcCircularDataLabels(Coords c, double radius, double angle, double labelWidth, double labelHeight, ChartType chartType, GOPos manualPos) {
        // Centers the box on the point at the given radius and angle, applies the manual position
        // against chartLimits, and adds the text. Sunburst labels are also turned along their
        // radius, mapping each quarter so text does not read upside down.
        Coords c2 = ZMath.getCoordinate(c, angle, (int) radius);
        dataLabel.tf.pos.x1 = (int) (c2.x - labelWidth / 2);
        dataLabel.tf.pos.y1 = (int) (c2.y - labelHeight / 2);
        // A zero-size rectangle carries only the top-left corner through setManualPos, which may
        // move it.
        DORect labelPos = new DORect(dataLabel.tf.pos.x1, dataLabel.tf.pos.y1, 0, 0);
        setManualPos(labelPos, manualPos, chartLimits);
        dataLabel.tf.pos.x1 = (int) labelPos.x;
        dataLabel.tf.pos.y1 = (int) labelPos.y;
        dataLabel.tf.pos.x2= (int) (dataLabel.tf.pos.x1 + labelWidth);
        dataLabel.tf.pos.y2= (int) (dataLabel.tf.pos.y1 + labelHeight);
        //  For sunburst, rotate the text along the radial line
        if (chartType == ChartType.SUNBURST) {
            int textRotationAngle = (int) ZMath.correctAngle(angle);
            boolean notCorrected = true;
            if (notCorrected && textRotationAngle > 0 && textRotationAngle <= 90) {
                notCorrected = false;
                // Examples of the mapping: 30 gives |30 - 90| + 270 = 330; 120 gives 60; 200 gives
                // |200 - 270| + 270 = 340; 300 gives 60; exactly 90 gives 270.
                textRotationAngle = Math.abs(textRotationAngle - 90) + 270;
            }
            if (notCorrected && textRotationAngle > 90 && textRotationAngle < 180) {
                notCorrected = false;
                textRotationAngle = Math.abs(textRotationAngle - 180);
            }
            if (notCorrected && textRotationAngle > 180 && textRotationAngle < 270) {
                notCorrected = false;
                textRotationAngle = Math.abs(textRotationAngle - 270) + 270;
            }
            if (notCorrected && textRotationAngle >= 270 && textRotationAngle <= 360) {
                notCorrected = false;
                textRotationAngle = Math.abs(textRotationAngle - 360);
            }
            // Angles that match no range, such as 0 or exactly 180, fall through; 180 is turned
            // into 0.
            if (textRotationAngle == 180) {
                textRotationAngle = 0;
            }
            dataLabel.textRotation = textRotationAngle;
        }

        go.GOAddText(dataLabel);
    }

    private void calRectDataLabels(int labelIndex, DORect dataPointRect, double labelWidth, double labelHeight) {
        // Places a bar-of-pie bar label at the bar's center, inside its top, or to its right for
        // outside end and best fit, then slides it back inside the chart frame. Other positions
        // keep the earlier x1 and y1. The result is recorded in rectsInCharts, marked immovable,
        // and its contact point is the middle of its left edge.
        Coords center = dataPointRect.getCenter();
        if (dataLabel.dataLabelPos == ChartLabelPos.CENTER) {
            dataLabel.tf.pos.x1 =(int) (center.x - labelWidth / 2);
            dataLabel.tf.pos.y1 =(int) (center.y - labelHeight / 2);
        }
        if (dataLabel.dataLabelPos == ChartLabelPos.INEND) {
            dataLabel.tf.pos.x1 = (int) (center.x - labelWidth / 2);
            dataLabel.tf.pos.y1 = (int) (dataPointRect.y);
        }
        if ((dataLabel.dataLabelPos == ChartLabelPos.OUTSIDEEND) || (dataLabel.dataLabelPos == ChartLabelPos.BESTFIT)) {
            dataLabel.tf.pos.x1 = (int) (dataPointRect.x + dataPointRect.w);
            dataLabel.tf.pos.y1 = (int) (center.y - labelHeight / 2);
        }
        dataLabel.tf.pos.x2= (int) (dataLabel.tf.pos.x1 + labelWidth);
        dataLabel.tf.pos.y2= (int) (dataLabel.tf.pos.y1 + labelHeight);
        checkLabelDimensionsWithinChartArea(labelWidth, labelHeight);
        rectsInCharts.set(numAdditionalLabels + labelIndex, ZMath.goPos2Rect(dataLabel.tf.pos));
        isMobile[numAdditionalLabels + labelIndex] = false;
        labelsPtOfContact2Chart.set(labelIndex, new Coords(dataLabel.tf.pos.x1 , dataLabel.tf.pos.y1 + (dataLabelHeight / 2)));
    }

    private void calcSCDataLabels(DrawingProperties dp, double val, double xIndIn) {
        // Places a stock label from plot-frame coordinates instead of the point bounds: the x step
        // per category and the y scale depend on the axis aType, and offset 50 is the gap between
        // point and label. Example: plot from 1000 to 5000 with cValx 4 gives dX 1000, so index 2
        // puts x at 1000 + 2000 + 500 = 3500. aType values other than 0, 1 and 3 leave the step at
        // 0. The text is added even when the position is UNKNOWN.
        if (dataLabel.dataLabelPos != ChartLabelPos.UNKNOWN) {
            // Plot Frame
            double X1 = go.plotFrame.pos.x1;
            double X2 = go.plotFrame.pos.x2;
            double Y1 = go.plotFrame.pos.y1;
            double Y2 = go.plotFrame.pos.y2;
            // x-axis
            double dX = 0;
            if (go.currentChart.gocXAxis.aType == 0 || go.currentChart.gocXAxis.aType == 3) {
                dX = (X2 - X1) / go.currentChart.currentSeries.cValx;
            }
            if (go.currentChart.gocXAxis.aType == 1) {
                dX = (X2 - X1) / (dp.getLeft() - dp.getRight());
            }
            //y-axis
            double dY = 0;
            if (go.currentChart.gocYAxis.aType == 0 || go.currentChart.gocYAxis.aType == 3) {
                dY = (Y2 - Y1) / go.currentChart.currentSeries.cValx;
            }
            if (go.currentChart.gocYAxis.aType == 1) {
                dY = (Y2 - Y1) / (dp.getTop() - dp.getBottom());
            }
            // Get half of dX to find center of the location
            double dXhalf = dX / 2;
            int offset = 50;
            //  Provide for margin
            dataLabelHeight += 144.0;
            dataLabelWidth += 288.0;
            double x = (X1) + (dX * xIndIn) + (dXhalf);
            double y = (Y1 + ((dp.getTop() - val) * dY));
            switch (dataLabel.dataLabelPos) {
                case LEFT:
                    dataLabel.tf.pos.x1 =(int) (x - dataLabelWidth - offset);
                    dataLabel.tf.pos.y1 = (int) (y - dataLabelHeight / 2.0);
                    break;
                case RIGHT:
                    dataLabel.tf.pos.x1 = (int) (x + offset);
                    dataLabel.tf.pos.y1 = (int) (y - dataLabelHeight / 2.0);
                    break;
                case ABOVE:
                    dataLabel.tf.pos.x1 = (int) (x - dataLabelWidth / 2.0);
                    dataLabel.tf.pos.y1 = (int) (y - dataLabelHeight - offset);
                    break;
                case BELOW:
                    dataLabel.tf.pos.x1 =(int) (x - dataLabelWidth / 2.0);
                    dataLabel.tf.pos.y1 = (int) (y + offset);
                    break;
                case CENTER:
                    dataLabel.tf.pos.x1 = (int) (x - dataLabelWidth / 2.0);
                    dataLabel.tf.pos.y1 = (int) (y - dataLabelHeight / 2.0);
                    break;
                default:
                    break;
            }
            dataLabel.tf.pos.x2= (dataLabel.tf.pos.x1 + dataLabelWidth);
            dataLabel.tf.pos.y2= (dataLabel.tf.pos.y1 + dataLabelHeight);
        }
        go.GOAddText(dataLabel);
    }

    private void calcACDataLabels() {
        // Places an area label: margins of 144 and 288, a 90-degree turn for cell text wider than
        // twice xUnit, and for centered labels a second margin with the box centered on the
        // template's orgPos. Positions other than CENTER keep the frame position from
        // initialLabelText. A 100-square icon goes 100 left of the label, or 72 inside it for 90-
        // or 270-degree text.
        if (dataLabel.dataLabelPos != ChartLabelPos.UNKNOWN) {
            //  Provide for margin
            dataLabelHeight += 144.0;
            dataLabelWidth += 288.0;
            if (labelText.fShowValFromCell == true) {
                if (dataLabelWidth > goChart.xUnit * 2.0) {
                    dataLabel.textRotation = 90;
                    int tt = dataLabelHeight;
                    dataLabelHeight = dataLabelWidth;
                    dataLabelWidth = tt;
                }
            }

            if (dataLabel.dataLabelPos == ChartLabelPos.CENTER) {
                dataLabelHeight += 144.0;
                dataLabelWidth += 288.0;
                // Needs labelText.tf.orgPos set: x centers on |orgPos.x2| and y on the midpoint of
                // orgPos.y1 and orgPos.y2.
                dataLabel.tf.pos.x1 = Math.abs(labelText.tf.orgPos.x2) - dataLabelWidth/2;
                dataLabel.tf.pos.x2 = dataLabel.tf.pos.x1 + dataLabelWidth;
                dataLabel.tf.pos.y1 = (labelText.tf.orgPos.y2 + labelText.tf.orgPos.y1) / 2 - dataLabelHeight/2;
                dataLabel.tf.pos.y2 = dataLabel.tf.pos.y1 + dataLabelHeight;
            }
        }
        if (dpicon != null) {
            int ymval = (dataLabel.tf.pos.y1+dataLabel.tf.pos.y2)/2;
            dpicon.setLeft(dataLabel.tf.pos.x1-100);
            if (dataLabel.textRotation % 90 == 0 && dataLabel.textRotation % 180 != 0) {
                dpicon.setLeft(dataLabel.tf.pos.x1 + 72);
            }
            dpicon.setTop(ymval-50);          
            dpicon.setBottom(dpicon.getTop()+ 100);           
            dpicon.setRight(dpicon.getLeft()+ 100);            
        }
        go.GOAddText(dataLabel);
    }
    //Algorithm Step1. Find the position of the tip of the text rectangle which will be at an angle whose value is exactly in the middle of
    //the 45 deg quadrant starting from 0-45, 45-90, 90-135, 135-180, 180-225, 225-270, 270-315, 315-360

    DORect labelTipByDegOut(double x, double y, double angle, double labelWidth, double labelHeight) {
        // Returns the box for an outside label so the anchor point lies on the box edge facing the
        // pie, sliding along that edge with the angle inside its 45-degree band from
        // ZMath.getQuarant45. Example for band 1: a shifted angle of 45 gives 45/90 = 0.5, so the
        // box's left edge meets the point at half its height. Bands other than 1 to 4 are only
        // logged and leave the position at its default.
        DORect rPos = new DORect();
        double deg = angle;
        int q = ZMath.getQuarant45(deg);
        double sPercent = -1.0;
        double side = -1.0;
        switch (q) {
            case 1:
                deg = ZMath.correctAngle(deg + 45.0);
                sPercent = deg / 90.0;
                side = labelHeight * sPercent;
                rPos.x = (int) (x );
                rPos.y = (int) (y  - side );
                break;
            case 2:
                deg = ZMath.correctAngle(deg - 45.0);
                sPercent = deg / 90.0;
                side = labelWidth * sPercent;
                rPos.x = (int) (x - side );
                rPos.y = (int) (y - labelHeight);
                break;
            case 3:
                deg = ZMath.correctAngle(deg - 135.0);
                sPercent = 1 - deg / 90.0;
                side = labelHeight * sPercent;
                rPos.x = (int) (x - labelWidth );
                rPos.y = (int) (y  - side);
                break;
            case 4:
                deg = ZMath.correctAngle(deg - 225.0);
                sPercent = 1 - deg / 90.0;
                side = labelWidth * sPercent;
                rPos.x = (int) (x  - side );
                rPos.y =(int)  y ;
                break;
            default:
                Log.logPrintf(5, Integer.toString(q) + " Invalid 45 deg Quadrant");
        }
        rPos.w=labelWidth;
        rPos.h=labelHeight;
        return rPos;
    }

    private DORect labelTipByDegIn(double x, double y, double angle, double labelWidth, double labelHeight) {
        // Mirror of labelTipByDegOut for inside labels: the box sits on the opposite side of the
        // anchor, so it reaches back toward the pie center, and the slide fraction is inverted.
        DORect rPos = new DORect();
        double deg = angle;
        int q = ZMath.getQuarant45(deg);
        double sPercent = -1.0;
        double side = -1.0;
        switch (q) {
            case 1:
                deg = ZMath.correctAngle(deg + 45.0);
                sPercent = 1 - deg / 90.0;
                side = labelHeight * sPercent;
                rPos.x = (int) (x - labelWidth );
                rPos.y = (int) (y  -side );
                break;
            case 2:
                deg = ZMath.correctAngle(deg - 45.0);
                sPercent = 1 - deg / 90.0;
                side = labelWidth * sPercent;
                rPos.x = (int) (x - side );
                rPos.y = (int) (y );
                break;
            case 3:
                deg = ZMath.correctAngle(deg - 135.0);
                sPercent = deg / 90.0;
                side = labelHeight * sPercent;
                rPos.x = (int) (x);
                rPos.y = (int) (y - side );
                break;
            case 4:
                deg = ZMath.correctAngle(deg - 225.0);
                sPercent = deg / 90.0;
                side = labelWidth * sPercent;
                rPos.x = (int) (x  - side );
                rPos.y =(int)  (y-labelHeight);
                break;
            default:
                Log.logPrintf(5, Integer.toString(q) + " Invalid 45 deg Quadrant");
        }
        rPos.w=labelWidth;
        rPos.h=labelHeight;
        return rPos;
    }

    private DORect setPieLabelLocation(ChartLabelPos dataLabelPos, Coords center, double radius, double angle, double labelWidth, double labelHeight) {
        // Puts the box for the given position at the point on the radius at this angle; INEND and
        // OUTSIDEEND use the edge-anchored boxes, CENTER a box centered on the point, and other
        // positions an empty default. Corners are refreshed because intersection tests read them.
        DORect rPos = new DORect();
        Coords tmp = ZMath.getCoordinate(center, angle, radius);
        if (dataLabelPos == ChartLabelPos.INEND) {
            rPos = labelTipByDegIn(tmp.x, tmp.y, angle, labelWidth, labelHeight);
        }
        if (dataLabelPos == ChartLabelPos.OUTSIDEEND) {
            rPos = labelTipByDegOut(tmp.x, tmp.y, angle, labelWidth, labelHeight);
        }
        if (dataLabelPos == ChartLabelPos.CENTER) {
            rPos.x = tmp.x - labelWidth / 2.0;
            rPos.w = labelWidth;
            rPos.y = tmp.y - labelHeight / 2.0;
            rPos.h = labelHeight;
        }
        rPos.updateCorners();
        return rPos;
    }

    private void setManualPos(DORect labelPos, GOPos manualPos, DORect chartFrameDim) {
        // Applies a manual position in place and then keeps the rectangle inside the frame; does
        // nothing when manualPos is null. With the mode flag set the multiple is an absolute
        // fraction of the frame size, otherwise an offset added to the current value. Example:
        // xMultiple 0.1 on a frame 8000 wide moves x by 800.
        if (manualPos == null) {
            return;
        }
        // If x,y mode are false then the manual multiple values are added to x,y.
        if (manualPos.xMode) {
            labelPos.x = manualPos.xMultiple * chartFrameDim.w;
        } else {
            labelPos.x += manualPos.xMultiple * chartFrameDim.w;
        }
        if (manualPos.yMode) {
            labelPos.y = manualPos.yMultiple * chartFrameDim.h;
        } else {
            labelPos.y += manualPos.yMultiple * chartFrameDim.h;
        }
        labelPos = keepRectWithinBoundary(chartFrameDim, labelPos);
    }

    private boolean calPieVariantsLabelLocation(int labelIndex, Ellipse pieEllipse, double radius, double angle, double startAngle, ChartLabelPos dataLabelPos, double labelWidth, double labelHeight, double sectorAngle, GOPos manualPos, boolean doRecal) {
        // Places one pie label at the given radius, keeps it inside chartLimits, applies any
        // manual position and stores it in its rectsInCharts slot. Only outside labels are checked
        // for overlap: either with the full swap resolver (doRecal) or with a single intersection
        // test. Returns true while an outside label still overlaps another rectangle.
        boolean overlap = false;

        DORect labelPos = setPieLabelLocation(dataLabelPos, pieEllipse.getCenter(), radius, angle, labelWidth, labelHeight);
        labelPos = keepRectWithinBoundary(chartLimits, labelPos);
        setManualPos(labelPos, manualPos, chartLimits);
        rectsInCharts.set(numAdditionalLabels + labelIndex, labelPos);  // populate rectsInCharts for each label rectangle

        // A one-element array so the resolver can pass the slot index through its recursive swap.
        int[] candidateIdx = {-1};
        candidateIdx[0] = numAdditionalLabels + labelIndex;
        if (manualPos != null) {
            autoLeaderLineOn[candidateIdx[0]] = true;
        }
        if (dataLabelPos == ChartLabelPos.OUTSIDEEND) {
            if (doRecal) {
                overlap = recalPieVariantLabelLocation(candidateIdx, isMobile, pieEllipse.getCenter());
            } else {
                int intersectLoc = doRectIntersectFromListNew(candidateIdx[0], rectsInCharts);
                // A label placed on a retry has moved away from its slice and gets a leader line.
                if (recursionCounter > 0) {
                    autoLeaderLineOn[candidateIdx[0]] = true;
                }
                if (intersectLoc > -1) {
                    overlap = true;
                }
            }
        }
        return overlap;
    }

    void drawLegendKey(int labelIndex,GOSeries goSeries,GOText labelText,Coords labelPtOfContact2Chart){
        // Adds a legend-key icon for a pie-path label, 100 square, placed legendwidth + 50 left of
        // the label and legendwidth below its top. For non-radar charts the label's position is
        // first replaced by its rectsInCharts rectangle, which changes the label passed in.
        DrawingProperties legendkeyDP =ChartCommon.setIcon(labelIndex,goChart,goSeries,go);
        
        double x1LL=labelText.tf.pos.x1;
        double y1LL=labelText.tf.pos.y1;
        if (goChart.gocType.chartType != ChartType.RADAR && numAdditionalLabels +labelIndex < rectsInCharts.size()) {
            ZMath.setGOPosByRect(rectsInCharts.get(numAdditionalLabels + labelIndex),labelText.tf.pos);
            x1LL = labelText.tf.pos.x1;
            y1LL = labelText.tf.pos.y1;
        }
        legendkeyDP.setLeft((int) x1LL - legendwidth - 50);
        legendkeyDP.setRight(legendkeyDP.getLeft() + 100);
        legendkeyDP.setTop((int) y1LL + legendwidth);
        legendkeyDP.setBottom(legendkeyDP.getTop() + 100);    

        go.GOAddLabelIcon(legendkeyDP, null);
    }
    void drawLeaderlines(GOSeries goSeries, GOText labelText, Coords labelPtOfContact2Chart){
        // Draws a radar leader line from the label center to its contact point, only for
        // outside-end labels of series that show leader lines. The bounding box is normalized to
        // left ≤ right and top ≤ bottom, and flipH or flipV records which way the line runs.
        if(goSeries.showLeaderLines && labelText.dataLabelPos == ChartLabelPos.OUTSIDEEND){
            double x1LL =labelText.tf.pos.x1+(labelText.tf.pos.x2- labelText.tf.pos.x1)/2.0,
                   y1LL=labelText.tf.pos.y1+(labelText.tf.pos.y2- labelText.tf.pos.y1)/2.0,
                   x2LL=labelPtOfContact2Chart.x,
                   y2LL=labelPtOfContact2Chart.y;
            DrawingProperties leaderLineDP = new DrawingProperties();
            if(x1LL<=x2LL){
                leaderLineDP.setLeft( (int) x1LL);
                leaderLineDP.setRight((int) x2LL);
            }else{
                leaderLineDP.setLeft((int)x2LL);
                leaderLineDP.setRight((int) x1LL);
                leaderLineDP.flipH=true;
            }
            if(y1LL<=y2LL){
                leaderLineDP.setTop((int) y1LL);
                leaderLineDP.setBottom((int) y2LL);
            }else{
                leaderLineDP.setTop((int) y2LL);
                leaderLineDP.setBottom((int) y1LL);
                leaderLineDP.flipV=true;
            }
            leaderLineDP.shapeType = 20;
            // The series' leader-line style is used when present, otherwise a default line of
            // width 15 and color 0 without fill.
            if(goSeries.leaderLine!=null){
                leaderLineDP.line=go.GOSetLine(2, goSeries.leaderLine, 0);
            }else{
                leaderLineDP.line.noLine=false;
                leaderLineDP.line.lineWidth=15;
                leaderLineDP.line.lineColor=0;
                leaderLineDP.fillProps.setFillEnabled(false);
            }
            GODrawingItem item = new GODrawingItem();          
            item.gdp = leaderLineDP;  
            item.gdp.isChart = true;
            go.drawingObjectList.add(item);
        }
        
    }
    private void drawLeaderLine(GOPos apos){
        // Adds a leader line with the fixed default style over the normalized box of apos, plus a
        // 100-long horizontal extension at apos.y1 starting from the larger of the two x values.
        // Does nothing when apos is null.
        if(apos == null)
            return;
        DrawingProperties leaderLineDP = new DrawingProperties();
            leaderLineDP.shapeType = 20;
            leaderLineDP.line.noLine=false;
            leaderLineDP.line.lineWidth=15;
            leaderLineDP.line.lineColor=0;
            leaderLineDP.fillProps.setFillEnabled(false);

            DrawingProperties  extensionDP = leaderLineDP.copy();
            if (apos.x1<=apos.x2) {
                leaderLineDP.setLeft(apos.x1);
                leaderLineDP.setRight(apos.x2);
                extensionDP.setLeft(apos.x2);
                extensionDP.setRight(apos.x2+ 100);
            } else {
                leaderLineDP.setLeft(apos.x2);
                leaderLineDP.setRight(apos.x1);
                leaderLineDP.flipH = true;
                extensionDP.setLeft(apos.x1);
                extensionDP.setRight(apos.x1+ 100);
            }
            if (apos.y1<=apos.y2) {
                leaderLineDP.setTop(apos.y1);
                leaderLineDP.setBottom(apos.y2);
                extensionDP.setTop(apos.y1);
                extensionDP.setBottom(apos.y1);
            } else {
                leaderLineDP.setTop(apos.y2);
                leaderLineDP.setBottom(apos.y1);
                leaderLineDP.flipV = true;
                extensionDP.setTop(apos.y1);
                extensionDP.setBottom(apos.y1);
            }
            
            GODrawingItem item = new GODrawingItem();
            item.gdp = leaderLineDP;   
            item.gdp.isChart = true;
            go.drawingObjectList.add(item);
            
            GODrawingItem itemExtension = new GODrawingItem();
            itemExtension.gdp=extensionDP;
            itemExtension.gdp.isChart = true;
            go.drawingObjectList.add(itemExtension);
    }
    //Algorithm Step2. Check if the two rectangular corners intersect.
    private boolean doRectIntersect(DORect r1, DORect r2) {
        // Strict overlap test on corners: rectangles that only touch edges do not intersect, and a
        // second rectangle without corners never does.
        if (r2.TL != null && r2.BR != null) {
            if (r1.TL.x < r2.BR.x && r1.BR.x > r2.TL.x && r1.TL.y < r2.BR.y && r1.BR.y > r2.TL.y) {
                return true;
            }
        }
        return false;
    }

    private int[] rectIntersectFromList(int rectLocation, DORect r, List<DORect> lr) {
        // Returns every other index whose rectangle overlaps r, or null instead of an empty array
        // when none does.
        int loc = 0;
        int tmp[] = new int[lr.size()];
        for (int i = 0; i < lr.size(); i++) {
            if (i != rectLocation) {
                if (doRectIntersect(r, lr.get(i))) {
                    tmp[loc++] = i;
                }
            }
        }
        int[] intersects = null;
        if (loc > 0) {
            intersects = new int[loc];
            for (int i = 0; i < loc; i++) {
                intersects[i] = tmp[i];
            }
        }
        return intersects;
    }

    private int[] rectIntersectFromList(int rectLocation, List<DORect> lr) {
        DORect r = lr.get(rectLocation);
        return rectIntersectFromList(rectLocation, r, lr);
    }

    private int doRectIntersectFromListNew(int rectLocation, DORect r, List<DORect> lr) {
        // Returns the first other index whose rectangle overlaps r, or -1.
        for (int i = 0; i < lr.size(); i++) {
            if (i != rectLocation) {
                if (doRectIntersect(r, lr.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int doRectIntersectFromListNew(int rectLocation, List<DORect> lr) {
        DORect r = lr.get(rectLocation);
        return doRectIntersectFromListNew(rectLocation, r, lr);

    }
    //Algorithm Step3. Using two conditions x-axis|y-axis|equidistant from both corners, move this rectangles by eight ways (max) and find the move that results
    //into a net distance  (vector sum of x and y translation). 

    private Coords[] move2AvoidOverlap(DORect mobile, DORect immobile) {
        // Returns eight moves for the mobile rectangle: four along the axes that each just clear
        // the immobile rectangle plus a 72 gap (left, right, up, down), then four diagonals
        // combining them at 75%. Example: mobile at x 100 with width 200 against immobile at x 250
        // gives a left move of -(300 - 250 + 72) = -122.
        Coords[] translate = new Coords[8];
        int offset = 72;
        translate[0] = new Coords(-(mobile.x + mobile.w - immobile.x + offset), 0);
        translate[1] = new Coords((immobile.x + immobile.w - mobile.x + offset), 0);
        translate[2] = new Coords(0, -(mobile.y + mobile.h - immobile.y + offset));
        translate[3] = new Coords(0, (immobile.y + immobile.h - mobile.y + offset));
        double scale = .75;
        translate[4] = new Coords(translate[0].x * scale, translate[2].y * scale);
        translate[5] = new Coords(translate[1].x * scale, translate[2].y * scale);
        translate[6] = new Coords(translate[0].x * scale, translate[3].y * scale);
        translate[7] = new Coords(translate[1].x * scale, translate[3].y * scale);

        return translate;
    }

    private DORect removeOverlap(int candidateIdx, DORect candidateRect, Coords center) {
        // For each rectangle the candidate overlaps, tries the eight moves shortest first, keeps
        // each inside chartLimits, and accepts the first that hits no other label (tested 72
        // smaller) and does not fall inside the pie ellipse. Accepted moves build on one another
        // across overlaps. Returns the candidate unchanged when nothing overlaps or no move works.
        int[] intersectLoc = rectIntersectFromList(candidateIdx, rectsInCharts);
        if (intersectLoc == null) {
            return candidateRect;
        }
        // find number of intersects
        for (int idx = 0; idx < intersectLoc.length; idx++) {
            if (intersectLoc[idx] < 0) {
                return candidateRect;
            }
            Coords translateCandidate[] = move2AvoidOverlap(candidateRect, rectsInCharts.get(intersectLoc[idx]));
            double valueArr[];
            int indexArr[];
            int translateCount = translateCandidate.length;
            valueArr = new double[translateCount];
            indexArr = new int[translateCount];
            for (int i = 0; i < translateCount; i++) {
                indexArr[i] = i;
                // Moves are ranked by straight-line length.
                valueArr[i] = Math.sqrt(Math.pow(translateCandidate[i].x, 2) + Math.pow(translateCandidate[i].y, 2));
            }
            ZMath.quickSortWIndices(valueArr, indexArr);
            double labelAngle = -1;
            for (int i = 0; i < translateCount; i++) {
                DORect tmp = candidateRect.translate(translateCandidate[indexArr[i]].x, translateCandidate[indexArr[i]].y);
                tmp = keepRectWithinBoundary(chartLimits, tmp);
                Coords tmpCenter = tmp.getCenter();
                // Angle of the moved label's center around the pie center, measured against a
                // horizontal ray.
                labelAngle = ZMath.angleBetween3Pts(center, tmpCenter, center.move(center.distance(tmpCenter), 0));
                int intersectLocOne = doRectIntersectFromListNew(candidateIdx, tmp.modifyRect(-72.0), rectsInCharts);
                if (goChart.gocType.getChartType() == ChartType.PIE || goChart.gocType.getChartType() == ChartType.PIE3D || goChart.gocType.getChartType() == ChartType.BAROFPIE || goChart.gocType.getChartType() == ChartType.PIEOFPIE) {
                    // Neighbor label indices wrap around: the first label's previous neighbor is
                    // the last label, and the last label's next neighbor is the first.
                    int v1 = (candidateIdx - 1) - numAdditionalLabels;
                    int v2 = (candidateIdx + 1) - numAdditionalLabels;
                    if (v1 < 0) {
                        v1 = labelCenterAngles.length - 1;
                    }
                    if (v2 < 0) {
                        v2 = labelCenterAngles.length - 1;
                    }
                    if (v1 > labelCenterAngles.length - 1) {
                        v1 = 0;
                    }
                    if (v2 > labelCenterAngles.length - 1) {
                        v2 = 0;
                    }
                    // In pie charts a move that still hits a label slot is skipped unless it stays
                    // between the neighbors' center angles.
                    if (intersectLocOne >= numAdditionalLabels && !(labelAngle > labelCenterAngles[v1] && labelAngle < labelCenterAngles[v2])) {
                        continue;
                    }
                }
                boolean inEllipse = pieEllipse.rectInEllipse(tmp.modifyRect(-72.0));
                if (intersectLocOne < 0 && inEllipse == false) {
                    candidateRect = tmp.copy();
                    break;
                }

            }
        }
        return candidateRect;
    }

    private boolean recalPieVariantLabelLocation(int[] candidateIdx, boolean[] isMobile, Coords center) {
        // Resolves overlap for one outside pie label: tries removeOverlap, turns the leader line
        // on when the label moved (off for bar-of-pie), stores the result, and if it still hits a
        // movable label, lets that label move instead by recursing on it with both marked
        // immovable in a copy. Each nested call has two more false entries and only recurses into
        // a true one, so the depth is bounded by the slot count. Returns true when the original
        // label still overlaps afterward.
        boolean overlap = false;
        //  Rectangle which is  a possible source of intersection
        int intersectLoc = -1;
        //  Candidate rectangle copy we are adjusting to avoid overlap when moved as last resort
        DORect candidateRect = rectsInCharts.get(candidateIdx[0]);
        //Temporarily store the candidate rect
        DORect tmpRect = candidateRect.copy();
        // This function tries to resolve overlap for outside labels
        candidateRect = removeOverlap(candidateIdx[0], candidateRect, center);
        if (tmpRect.equal2(candidateRect) == false) {
            if (goChart.gocType.getChartType() == ChartType.BAROFPIE) {
                autoLeaderLineOn[candidateIdx[0]] = false;
            } else {
                autoLeaderLineOn[candidateIdx[0]] = true;
            }
        }
        // Stored before the intersection check so later tests see the moved rectangle.
        rectsInCharts.set(candidateIdx[0], candidateRect); // Populate rectsInCharts array for each label rectangle
        //  Find intersecting label rectangle
        intersectLoc = doRectIntersectFromListNew(candidateIdx[0], rectsInCharts);

        if (intersectLoc >= 0 && isMobile[intersectLoc] == true) {
            //  We couldn't find a good postion with our candidate label
            //  We are going to swap the candidate label with the label it
            //  intersects and try again to find a new location.   This assumes that the
            //  label we are swapping with can be moved into a overlap condition
            //  resolvable position.
            int backUpCandidateIdx = candidateIdx[0];
            // The flags are copied so that marking labels immovable for this attempt does not
            // affect other labels.
            boolean isMobileTmp[] = Array.copy(isMobile);
            if (isMobileTmp != null) {
                isMobileTmp[candidateIdx[0]] = false;       //Prevent ping-pong
                isMobileTmp[intersectLoc] = false;
                candidateIdx[0] = intersectLoc;
                recalPieVariantLabelLocation(candidateIdx, isMobileTmp, center);
            }
            // Restores the original slot so the final check is about the original label, not the
            // one it swapped with.
            candidateIdx[0] = backUpCandidateIdx;
            intersectLoc = doRectIntersectFromListNew(candidateIdx[0], rectsInCharts);
            if (intersectLoc > -1) {
                overlap = true;
            }
        }
        return overlap;
    }

    private void checkLabelDimensionsWithinChartArea(double labelWidth, double labelHeight) {
        // Slides the label back inside the chart frame, keeping its size. Right is checked before
        // left and top before bottom, so for a label larger than the frame the left edge and the
        // bottom edge win.
        if (dataLabel.tf.pos.x2 > go.chartFrame.pos.x2) {
            dataLabel.tf.pos.x2 = go.chartFrame.pos.x2;
            dataLabel.tf.pos.x1 = (int) (dataLabel.tf.pos.x2 - labelWidth);
        }
        if (dataLabel.tf.pos.x1 < go.chartFrame.pos.x1) {
            dataLabel.tf.pos.x1 = go.chartFrame.pos.x1;
            dataLabel.tf.pos.x2 = (int) (dataLabel.tf.pos.x1 + labelWidth);
        }
        if (dataLabel.tf.pos.y1 < go.chartFrame.pos.y1) {
            dataLabel.tf.pos.y1 = go.chartFrame.pos.y1;
            dataLabel.tf.pos.y2= (int) (dataLabel.tf.pos.y1 + labelHeight);
        }
        if (dataLabel.tf.pos.y2> go.chartFrame.pos.y2) {
            dataLabel.tf.pos.y2= go.chartFrame.pos.y2;
            dataLabel.tf.pos.y1 = (int) (dataLabel.tf.pos.y2- labelHeight);
        }
    }

    private DORect keepRectWithinBoundary(DORect boundaryRect, DORect candidateRect) {
        // Changes and returns the same rectangle. The left and top edges are clamped first and the
        // right and bottom after, so a rectangle larger than the boundary ends up aligned to the
        // right and bottom edges. Corners are refreshed for intersection tests.
        if (boundaryRect.x > candidateRect.x) {
            candidateRect.x = boundaryRect.x;
        }
        if (boundaryRect.y > candidateRect.y) {
            candidateRect.y = boundaryRect.y;
        }
        if ((candidateRect.x + candidateRect.w) > (boundaryRect.x + boundaryRect.w)) {
            candidateRect.x = boundaryRect.x + boundaryRect.w - candidateRect.w;
        }
        if ((candidateRect.y + candidateRect.h) > (boundaryRect.y + boundaryRect.h)) {
            candidateRect.y = boundaryRect.y + boundaryRect.h - candidateRect.h;
        }
        candidateRect.updateCorners();
        return candidateRect;
    }
    
    
    private String valueWithFormat(double valuea,GOSeries currentSeriesIn,GOText labeltextin) {
        // Formats a number for a label by priority: the label's format code, else the current
        // series' format code, else the template's number format when it is zero or more; if none
        // applies, the value is truncated to a whole number (12.7 gives "12"). The format code
        // branch runs after the number-format branch and overrides it.
        String     textString=null;
        
        if(labeltextin.imft>=0){
            textString=go.cc.getCellString(valuea, currentSeriesIn.imft,null);
            // Resets the template's number format, so a second call for the same label (a numeric
            // category, then the value) skips this step; initialLabelText copies it back from the
            // series for each label.
            labeltextin.imft=-1;
        }
        if(labeltextin.valueFormatCode!=null){
            textString=go.cc.getCellString(valuea, labeltextin.imft, labeltextin.valueFormatCode);
        }else{
            // Uses goChart.currentSeries rather than the series passed in.
            if(goChart.currentSeries.formatCode!=null){
                textString=go.cc.getCellString(valuea, labeltextin.imft, goChart.currentSeries.formatCode);
            }
        }
        if (textString == null) {
            textString = Long.toString((long) valuea);
        }
        return textString;
    }
}
