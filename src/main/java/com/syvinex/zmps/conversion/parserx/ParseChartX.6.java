package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxPos;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxisUnit;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBoolean;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTChartLines;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTCrosses;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbl;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLblPos;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbls;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDouble;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExtension;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLblOffset;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumFmt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScaling;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSkip;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTickLblPos;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTickMark;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTitle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Color;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOAxis;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.excelchart.GOStyle;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOType;

public class ParseChartX extends ParseChart
{
    public int m_iMinorGridLineColor = 12040119; //0xB7B7B7;
    private String tickLblPos;
    
    public void formatDataLabels(CTShapeProperties spPr, GOFrame goFrame)
    {
        // No shape properties means a transparent area and a hidden line for the label frame.
        if (spPr == null)
        {
            goFrame.area = new GOArea();
            goFrame.area.transparency = 0; 
            goFrame.line = new GOLine(true); 
            goFrame.line.noLine = true;
            goFrame.noLine = true;
            return;
        }
        
        goFrame.area = new GOArea();
        CTShapeProperties2GOArea(spPr, goFrame.area, -1, false, goFrame);
        
        // Without a line element, goFrame.line and goFrame.noLine keep whatever values they had
        // before.
        if (spPr.ln == null)
            return;
        
        goFrame.line = new GOLine(true);
        CTShapeProperties2GOLine(spPr, goFrame.line, -1, false);
        goFrame.noLine = goFrame.line.noLine;
    }

    /**
     * A ", " separator is set only for PIE3D charts in PowerPoint 2007 mode.
     */
    private void setDefaultSeparator(GOText dataLabelLocal, GOType.ChartType chartType)
    {
        if (ApplicationInfo.isPowerPoint() && chartType == GOType.ChartType.PIE3D)
            if (ApplicationInfo.is2007())
                dataLabelLocal.separator = ", ";
    }

    private void parseLabelComponents(CTDLblPos dLblPos, CTBoolean showSerName, CTBoolean showCatName, CTBoolean showLegendKey, CTBoolean showPercent, CTBoolean showBubbleSize,
                               CTBoolean showVal, String separator, GOText dataLabelLocal)
    {
        
        // Every component is optional. Only the elements present overwrite the values inherited
        // into dataLabelLocal, so a series label keeps the chart-level defaults it was copied
        // from.
        if (dLblPos != null)
            dataLabelLocal.dataLabelPos = getPos(dLblPos.val.value());
        
        if (showSerName != null)
            dataLabelLocal.fShowSerName = showSerName.val;
        
        if (showCatName != null)
            dataLabelLocal.fShowCatName = showCatName.val;
        
        if (showLegendKey != null)
            dataLabelLocal.fShowLegendKey = showLegendKey.val;
        
        if (showPercent != null)
            dataLabelLocal.fShowPercent = showPercent.val;
        
        if (showBubbleSize != null)
            dataLabelLocal.fShowBubbleSize = showBubbleSize.val;
        
        if (showVal != null)
            dataLabelLocal.fShowValue = showVal.val;

        // Pie-family charts always get a separator. Without an explicit one, LAYOUT4 uses ", " and
        // every other layout uses a line break. Other chart types change the separator only when
        // the XML supplies one.
        if (currentchart.gocType.chartType == GOType.ChartType.PIE || currentchart.gocType.chartType == GOType.ChartType.PIE3D
                || currentchart.gocType.chartType == GOType.ChartType.PIEOFPIE || currentchart.gocType.chartType == GOType.ChartType.BAROFPIE)
        {
            if (separator != null)
                dataLabelLocal.separator = separator;
            else
            {
                GOType.ChartLayout layoutId = go.getLayoutId();
                if (layoutId == GOType.ChartLayout.LAYOUT4)
                    dataLabelLocal.separator = ", ";
                else
                    dataLabelLocal.separator = "\n";
            }
        }
        else
        {
            if (separator != null)
            {
                dataLabelLocal.separator = separator;
                if (dataLabelLocal.separator == null)
                    dataLabelLocal.separator = ",";
            }
        }
    }

    private GOText setDLbl(CTDLbl lbl, GOText gdata)
    {
        GOText dataLabels;

        // The per-point label starts as a copy of the series-level label gdata, so fields not
        // given here keep the series values.
        dataLabels = new GOText(gdata);

        if (lbl.tx != null)
        {
            GOStyle gostyle = null;
            if (go.goChartStyle != null)
                gostyle = go.goChartStyle.getGoDataLabel();

            // A rich-text label replaces the copy only when setTitleTXRich returns a result. A
            // null result keeps the inherited label.
            GOText newLabels = setTitleTXRich(lbl.tx.rich, 0, 0, null, gostyle, gdata, false);

            if (newLabels != null)
                dataLabels = newLabels;
        }

        // In 2016 mode the frame starts from the chart style's data label area and line, and spPr
        // is applied on top of them. In other modes a frame is created only when spPr exists.
        if (ApplicationInfo.is2016())
        {
            dataLabels.tf = new GOFrame();
            
            if (go.goChartStyle != null)
            {
                dataLabels.tf.area = go.goChartStyle.getGoDataLabel().goArea;
                dataLabels.tf.line = go.goChartStyle.getGoDataLabel().goLine;
            }
            
            if (lbl.spPr != null)
            {
                Ct2Go.CTShapeProps2GOArea(lbl.spPr, null, null, dataLabels.tf.area, themeData, go.goColorStyle);
                Ct2Go.CTLineProps2GOLine(lbl.spPr.ln, null, dataLabels.tf.line, contentBuf, themeData, go.goColorStyle);
            }
        }
        else
        {
            if (lbl.spPr != null)                                                    //If dlbl sp exist
            {
                dataLabels.tf = new GOFrame();
                formatDataLabels(lbl.spPr, dataLabels.tf);         //Format
            }
        }
        
        if (lbl.layout != null && lbl.layout.manualLayout != null)
            dataLabels.manualPos = new GOPos(setPos(lbl.layout.manualLayout, 0.0, 0.0, 5, 0, 0));

        if (lbl.txPr != null)
            if (lbl.txPr.p != null)
            {
                // Only the first paragraph's default run properties set the label font.
                CTTextParagraph p = lbl.txPr.p.get(0);
                dataLabels.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            }

        parseLabelComponents(lbl.dLblPos, lbl.showSerName, lbl.showCatName, lbl.showLegendKey, lbl.showPercent, lbl.showBubbleSize, lbl.showVal, lbl.separator, dataLabels);
        
        if (lbl.extLst != null)
            dataLabels = setExtListFlag(lbl.extLst, dataLabels);
        
        return dataLabels;
    }

    private GOText setExtListFlag(CTExtensionList extlist, GOText datalabel)
    {
        GOText templabel = new GOText(datalabel);
        CTExtension ctext;
        
        if (extlist.ext != null && extlist.ext.size() > 0)
        {
            for (int i = 0; i < extlist.ext.size(); i ++)
            {
                ctext = extlist.ext.get(i);
                if (ctext.any != null)
                {
                    // Extension element ids for "value from cells" and "leader lines" flags
                    if (ctext.any.elementId.ordinal() == 2271)
                        templabel.fShowValFromCell = ctext.any.getboolean();
                    if (ctext.any.elementId.ordinal() == 2277)
                        templabel.fShowLeaderLines = ctext.any.getboolean();
                }
            }
        }
        
        return templabel;
    }
    
    private GOText setDLbls(CTDLbls lbl)
    {
        GOText dataLabels;

        dataLabels = new GOText();

        // Data label text takes majorGridLinesColor unless it is -1, which means not set.
        if (majorGridLinesColor != -1)
            dataLabels.rgbText = majorGridLinesColor;

        dataLabels.tf = new GOFrame();
        
        // A frame is always created. A missing spPr gives a transparent area with no line rather
        // than no frame.
        if (lbl.spPr != null)                                                //If dlbls sp exist
            formatDataLabels(lbl.spPr, dataLabels.tf);      //Format
        else
            formatDataLabels(null, dataLabels.tf);      //Format

        if (lbl.txPr != null)
        {
            if (lbl.txPr.p != null)
            {
                CTTextParagraph p = lbl.txPr.p.get(0);
                dataLabels.setFont(setCTText(p.pPr.defRPr, null, 0, true, false));
            }

            if (lbl.txPr != null && lbl.txPr.bodyPr != null)
            {
                if (lbl.txPr.bodyPr.rot != null)
                {
                    dataLabels.textRotation = setTrot(lbl.txPr.bodyPr.rot);
                    // The sentinel -60000000 from setTrot combined with vert="horz" means plain
                    // horizontal text, so the rotation is reset to 0.
                    if (dataLabels.textRotation == -60000000 && lbl.txPr.bodyPr.vert != null && lbl.txPr.bodyPr.vert.value().equalsIgnoreCase("horz"))
                        dataLabels.textRotation = 0;
                }
                
                // eaVert is checked after rot, so vertical East Asian text always ends up at 90
                // and overrides any rotation set above.
                if (lbl.txPr.bodyPr.vert != null)
                    if (lbl.txPr.bodyPr.vert.value().equalsIgnoreCase("eaVert"))
                        dataLabels.textRotation = 90;
            }
        }
        else
            dataLabels.setFont(setCTText(null, null, 0, true, false));

        parseLabelComponents(lbl.dLblPos, lbl.showSerName, lbl.showCatName, lbl.showLegendKey,
                             lbl.showPercent, lbl.showBubbleSize, lbl.showVal, lbl.separator, dataLabels);

        if (lbl.numFmt != null && lbl.numFmt.formatCode != null)
            dataLabels.valueFormatCode = lbl.numFmt.formatCode;
        
        if (lbl.extLst != null && lbl.extLst.ext != null)
            dataLabels = setExtListFlag(lbl.extLst, dataLabels);

        return dataLabels;
    }

    private GOLine formatLeaderLines(CTChartLines o_CTcl)
    {
        GOLine goLine = null;

        // Returns null when there are no leader lines. Otherwise the leader line starts visible
        // and black, and spPr may override it.
        if (o_CTcl != null)
        {
            if (goLine == null)
                goLine = new GOLine(true);
                
            goLine.noLine = false;
            goLine.rgb = 0; 
                
            if (o_CTcl.spPr != null && o_CTcl.spPr.ln != null)
                CTShapeProperties2GOLine(o_CTcl.spPr, goLine, 0, false);

            
            // If no fill on leader line then noLine should be turned off;
            if (o_CTcl.spPr != null && o_CTcl.spPr.ln != null && o_CTcl.spPr.ln.noFill == null)
                goLine.noLine = false;
        }
        
        return goLine;
    }

    private boolean formatGridLines(CTChartLines o_CTcl, GOAxis goAxis, boolean IsMajorGridLines, int iGridLineColor)
    {
        GOLine goLine = null;
        boolean bFlag = false;
        
        if (o_CTcl != null)
        {
            bFlag = true;
            
            if (IsMajorGridLines)
            {
                goLine = goAxis.majorGridlines;
            }
            else
            {
                goLine = goAxis.minorGridlines;
            }

            // In 2016 mode, a gridline the axis does not already have is seeded from the chart
            // style's major or minor gridline line. An existing gridline is kept and then updated.
            if (ApplicationInfo.is2016() && go.goChartStyle != null)
            {
                if (IsMajorGridLines)
                {
                    if (goAxis.majorGridlines == null)
                        goLine = new GOLine(go.goChartStyle.getGoGridlineMajor().goLine);
                }
                else
                {
                    if (goAxis.minorGridlines == null)
                        goLine = new GOLine(go.goChartStyle.getGoGridlineMinor().goLine);
                }
                
                // Style gridlines without a usable width get 9525 EMU, which is 0.75 pt at 12700
                // EMU per point.
                if (goLine.lineWidth <= 0)
                    goLine.lineWidth = 9525;
            }

            if (goLine == null)
                goLine = new GOLine(true);
            
            // Any gridline element in the XML makes the line visible with the given default color.
            // The shape properties below may then override the color or hide the line.
            goLine.noLine = false;
            goLine.rgb = iGridLineColor;
            
            if (o_CTcl.spPr != null && o_CTcl.spPr.ln != null)
                CTShapeProperties2GOLine(o_CTcl.spPr, goLine, iGridLineColor, false);

            // If no fill then noLine should be turned off;
            if (o_CTcl.spPr != null && o_CTcl.spPr.ln != null && o_CTcl.spPr.ln.noFill == null)
                goLine.noLine = false;
            
            if (IsMajorGridLines)
                goAxis.majorGridlines = goLine;
            else
                goAxis.minorGridlines = goLine;
        }
        
        // Returns true only when a gridline element was present. The caller stores this as
        // majorGridlinesON or minorGridlinesON.
        return bFlag;
    }

    public void setAx(GOAxis goAxis, int axisind, CTScaling scaling,
    CTAxPos axPos, 
    CTTickMark majorTickMark,
    CTTickMark minorTickMark,
    CTTitle title, 
    CTTickLblPos cttickLblPos, 
    CTChartLines majorGridlines,
    CTChartLines minorGridlines,
    CTAxisUnit majorUnit,
    CTAxisUnit minorUnit,
    CTDouble crossesAt,
    CTCrosses crosses,
    CTLblOffset lblOffset,
    CTSkip tickLblSkip,
    CTSkip tickMarkSkip,
    CTNumFmt numFmt,
    int iTitleType,
    CTShapeProperties spPr
    )
    {
        GOText goText;

        if (scaling != null)
        {
            if (scaling.orientation != null)
            {
                String rval = scaling.orientation.val.value();
                if (rval.equalsIgnoreCase("maxmin"))
                    goAxis.fReverse = true;
            }

            if (scaling.max != null)
            {
                goAxis.maximum = scaling.max.val;
                // Masking with 0xFD clears bit 1 (value 2) and any bit above 7, so an explicit
                // maximum replaces the automatic one. For example, flag 0x0F becomes 0x0D.
                goAxis.flag &= 0xFD;
            }

            if (scaling.min != null)
            {
                goAxis.minimum = scaling.min.val;
                // Masking with 0xFE clears bit 0 (value 1) for an explicit minimum. For example,
                // 0x0F becomes 0x0E.
                goAxis.flag &= 0xFE;
            }

            if (scaling.logBase != null)
            {
                goAxis.fLog = true;
                goAxis.logBaseVal = scaling.logBase.val;
            }
            else
                goAxis.fLog = false;
        }

        // Tick marks are always reassigned, even when the element is absent, so the getters decide
        // the default.
        goAxis.tckMajor = getMajorTickMark(majorTickMark); 
        goAxis.tckMinor = getMinorTickMark(minorTickMark);
        
        if (title != null)
        {
            goText = setTitle(title, iTitleType, axisind);
            if (goText != null)
                goAxis.axisTitle = new GOText(goText);
        }
        else
            goAxis.axisTitle = null;

        if (cttickLblPos != null)
        {
            // The raw position string is kept in a field and is overwritten by each axis parsed.
            tickLblPos = cttickLblPos.val.value();

            goAxis.tckLabel = setLblPos(tickLblPos);

            if (goAxis.wType == 1)
                if (ApplicationInfo.is2013())
                {
                    // For axis type 1 in 2013 mode, label positions 1 and 2 are swapped. Any other
                    // value, including -1, passes through unchanged.
                    if (goAxis.tckLabel == 1)
                        goAxis.tckLabel = 2;
                    else if (goAxis.tckLabel == 2)
                        goAxis.tckLabel = 1;
                }

            // setLblPos returns -1 for a position that hides the labels, so noLabel follows it.
            // When no tick label position is given, noLabel keeps its previous value.
            if (goAxis.tckLabel == -1)
                goAxis.noLabel = true;
            else
                goAxis.noLabel = false;
        }

        if (majorGridlines != null)
            goAxis.majorGridlinesON = formatGridLines(majorGridlines, goAxis, true, 0x868686);

        if (minorGridlines != null)
            goAxis.minorGridlinesON = formatGridLines(minorGridlines, goAxis, false, m_iMinorGridLineColor);

        if (majorUnit != null)
        {
            goAxis.majorUnit = majorUnit.val;
            // Masking with 0xFB clears bit 2 (value 4) when the major unit is given explicitly.
            // For example, 0x0F becomes 0x0B.
            goAxis.flag &= 0xFB;
        }

        if (minorUnit != null)
        {
            goAxis.minorUnit = minorUnit.val;
            // Masking with 0xF7 clears bit 3 (value 8) when the minor unit is given explicitly.
            // For example, 0x0F becomes 0x07.
            goAxis.flag &= 0xF7;
        }

        if (spPr != null)
        {
            // An existing axis line is reused and updated in place. Otherwise a new one is
            // created.
            if (goAxis.axisLine == null)
                goAxis.axisLine = new GOLine(true);
            
            goAxis.axisLine.noLine = false;

            int iAreaFillColor = -1;
            goAxis.m_axisArea = new GOArea();
            Ct2Go.CTShapeProps2GOArea(spPr, null, new Color(iAreaFillColor), goAxis.m_axisArea, themeData, go.goColorStyle);

            if (spPr.ln != null)
            {
                CTShapeProperties2GOLine(spPr, goAxis.axisLine, majorGridLinesColor, false);
                // The tick width follows the axis line width only when a line element is present.
                goAxis.tckWidth = goAxis.axisLine.lineWidth;
            }
            else
                goAxis.axisLine.noLine = true;
        }
        else
        {
            if (goAxis.axisLine == null)
                goAxis.axisLine = new GOLine(true);
            
            // Without shape properties the axis gets a visible default gray line and automatic
            // mode.
            goAxis.axisLine.rgb = 0x868686;
            goAxis.axisLine.noLine = false;
            goAxis.fAutoMode = true;
        }
        
        if (crossesAt != null)
        {
            goAxis.xmlCrossesVal = crossesAt.val;
            goAxis.hasCrossVal = true;
        }

        if (crosses != null)
            goAxis.xmlCrosses = crosses.val.ordinal();
        
        if (lblOffset != null)
            goAxis.labelOffset = lblOffset.val;

        if (tickLblSkip != null)
            goAxis.tickLblSkip = tickLblSkip.val;

        if (tickMarkSkip != null)
            goAxis.tickMarkSkip = tickMarkSkip.val;
            
        if (numFmt != null)
            if (numFmt.formatCode != null)
            {
                goAxis.formatCode = numFmt.formatCode;
                // Any format code containing % marks the axis as percentage.
                if (goAxis.formatCode.contains("%"))
                    goAxis.fPercentage = true;
            }
    }
}
