package com.syvinex.zmps.conversion.parserx;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTChart;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRelId;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTAbsSizeAnchor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTRelSizeAnchor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTGraphicalObjectFrame;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.docx.Docx2PS;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLegend;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.syvinex.zmps.conversion.pptx.Pptx2PS;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.text.ParseException;
import java.util.ArrayList;

public class ParseDrawingsX  implements ISAXEventListener
{
    private IOpcPart part;
    CTOfficeStyleSheet theme;
    CTColorMapping clrMap;
    ContentBuffer cb;
    public ShapePropertiesX myShape;
    XParseSheet sheet;
    boolean onlyDrawings = false;

    private CTColorSchemeMapping colorMap;

    /*
     * If true, indicates that we're in the middle of parsing a chart.
     */
    private boolean isChart = false;

    /**
     * Parses a graphical object frame holding a chart.
     *
     * @param frame  graphicalObjectFrame (pptx or xlsx) or chart part (docx) to parse
     * @param pptxGroup whether the graphicalObjectFrame is in group or not
     * @param pptx Pptx2PS init, NULL if it is in Excel
     * @param docx Docx2PS init, NULL if it is not in Word
     * @throws ParseException
     */
    public void checkParseGraphicalObjectFrameXLSX(Object frame, boolean pptxGroup, Pptx2PS pptx, Docx2PS docx)
            throws ParseException
    {

        if (frame == null)
            return;   // null input

        // PowerPoint and Excel frames have different types;
        // Word passes the chart part itself.
        com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGraphicalObjectFrame frameFromPPTX = null;
        CTGraphicalObjectFrame frameFromXLSX = null;
        IOpcPart frameFromDOCX = null;
        if(frame instanceof com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGraphicalObjectFrame)
        {
            frameFromPPTX = (com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGraphicalObjectFrame) frame;
        }
        if(frame instanceof CTGraphicalObjectFrame)
        {
            frameFromXLSX = (CTGraphicalObjectFrame) frame;
        }
        if(frame instanceof IOpcPart)
        {
            frameFromDOCX = (IOpcPart) frame;
        }

        // No recognised frame type means there is no chart to draw, so the chart flag is cleared
        // before returning.
        if (frameFromPPTX == null && frameFromXLSX == null && frameFromDOCX == null)
        {
            isChart = false;
            return;  // completely lost input frame
        }

        // A frame matching both the PowerPoint and Excel types takes its graphicData from the
        // Excel branch, since that branch runs second.
        ArrayList any = null;

        if (frameFromPPTX != null
                && frameFromPPTX.graphic != null
                && frameFromPPTX.graphic.graphicData != null)
        {
            any = (ArrayList) frameFromPPTX.graphic.graphicData.any;
        }

        if (frameFromXLSX != null
                && frameFromXLSX.graphic != null
                && frameFromXLSX.graphic.graphicData != null)
        {
            any = (ArrayList) frameFromXLSX.graphic.graphicData.any;
        }

        DrawingProperties dp = new DrawingProperties();
        dp.shapeType = 1;

        // When a shape was set up by the caller, its rectangle is the starting position and
        // rotated offsets are exchanged until the end of this method.
        if (this.myShape != null)
        {
            dp.setLeft(myShape.drawing.getLeft());
            dp.setTop(myShape.drawing.getTop());
            dp.setRight(myShape.drawing.getRight());
            dp.setBottom(myShape.drawing.getBottom());
            // This flag is reset to false at the end of the method, but the early returns below
            // leave it set.
            cb.dl.exchangeRotatedOffsets = true;
        }

        CTBaseStylesOverride chartSchemeOverride = null;
        IOpcPart chartPart = null;

        boolean is2016chart = false;

        // Every CTRelId or CTChart child is processed; when there are several, the last one's
        // chartPart, theme override and 2016 flag win.
        if (any != null)
            for (int i = 0; i < any.size(); i++)
            {
                Object child = any.get(i);
                if (child instanceof CTRelId || child instanceof CTChart)
                {

                    ElementNames tempname = null;
                    String tempid = null;

                    if (child instanceof CTRelId)
                    {
                        CTRelId rId = (CTRelId) child;
                        tempname = rId.elementId;
                        tempid = rId.id; // id="rId2"

                        if(frameFromXLSX != null)
                        {
                            // An Excel c:chart reference whose graphicData uri is the 2014 chartex
                            // namespace is parsed with the 2016 chart parser, as a CTChart child
                            // already is.
                            if(frameFromXLSX.graphic != null
                                    && frameFromXLSX.graphic.graphicData != null
                                    && frameFromXLSX.graphic.graphicData.uri.equals("http://schemas.microsoft.com/office/drawing/2014/chartex"))
                            {
                                is2016chart = true;
                            }
                        }
                    }
                    else if (child instanceof CTChart)
                    {
                        CTChart rId = (CTChart) child;
                        is2016chart = true;
                        tempname = rId.elementId;
                        tempid = rId.id; // id="rId2"
                    }
                    else
                        continue;

                    // Only element 706 has its transform applied; any other element name still
                    // resolves its relationship below with whatever position dp already holds.
                    if (tempname == ElementNames.fromInt(706))
                    {
                            CTTransform2D	xfrm = null;

                            if( frameFromPPTX != null && frameFromPPTX.xfrm != null )
                            {
                                xfrm = frameFromPPTX.xfrm;
                            }
                            if( frameFromXLSX != null && frameFromXLSX.xfrm != null )
                            {
                                xfrm = frameFromXLSX.xfrm;
                            }

                            // A zero offset or extent leaves the earlier value in place, whether
                            // that is the one copied from myShape or the default; only nonzero
                            // values overwrite it. Right and bottom are offset plus extent, scaled
                            // by sheet.iscale when a sheet is present, e.g. x=1000, cx=2000 and
                            // iscale 0.5 give right 1500.
                            if( xfrm != null )
                            {
                                if( xfrm.off !=  null )
                                {
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // offset string, and that exception escapes this method.
                                if (Integer.parseInt(xfrm.off.x) != 0)
                                {
                                    if (sheet != null)
                                        dp.setLeft((int) (Integer.parseInt(xfrm.off.x) * sheet.iscale));
                                    else
                                        dp.setLeft(Integer.parseInt(xfrm.off.x) * 1);
                                }
                                if (Integer.parseInt(xfrm.off.y) != 0)
                                {
                                    if (sheet != null)
                                        dp.setTop((int) (Integer.parseInt(xfrm.off.y) * sheet.iscale));
                                    else
                                        dp.setTop(Integer.parseInt(xfrm.off.y) * 1);
                                }
                                }
                            if( xfrm.ext != null ) {
                                if( xfrm.off != null ) {
                                    if (xfrm.ext.cx != 0) {
                                        if (sheet != null)
                                            dp.setRight((int) ((Integer.parseInt(xfrm.off.x) + (int) xfrm.ext.cx) * sheet.iscale));
                                        else
                                            dp.setRight((Integer.parseInt(xfrm.off.x) + (int) xfrm.ext.cx) * 1);
                                    }
                                    // The right and bottom edges are only set when an offset
                                    // exists, because they are computed as offset plus extent.
                                    if (xfrm.off != null && xfrm.ext.cy != 0) {
                                        if (sheet != null)
                                            dp.setBottom((int) ((Integer.parseInt(xfrm.off.y) + (int) xfrm.ext.cy) * sheet.iscale));
                                        else
                                            dp.setBottom((Integer.parseInt(xfrm.off.y) + (int) xfrm.ext.cy) * 1);
                                    }

                                }
                                }
                            }
                        }

                        // The margin shift happens after the xfrm offsets are applied, so a chart
                        // whose offsets were zero or absent still sits inside the printable area
                        // when only drawings are rendered.
                        if (frameFromXLSX != null && onlyDrawings && dp.getLeft() == 0 && dp.getTop() == 0 && sheet != null)
                        {
                            // if only drawings are parsed and position is '0,0',
                            // this chart should be drawn at beginning of each page.
                            // so it needs to apply page margin.
                            dp.setLeft(dp.getLeft() + sheet.pl.getLeftMargin(TextFlow.HOR_LTR));
                            dp.setTop(dp.getTop() + sheet.pl.getTopMargin(TextFlow.HOR_LTR));
                            dp.setRight(dp.getRight() + sheet.pl.getRightMargin(TextFlow.HOR_LTR));
                            dp.setBottom(dp.getBottom() + sheet.pl.getBottomMargin(TextFlow.HOR_LTR));
                        }

                        // Only PowerPoint frames outside a group are divided by 635; grouped
                        // frames are already in group units, and Excel and Word frames skip this
                        // step. For example an offset of 635000 becomes 1000.
                        if (frameFromPPTX != null && pptxGroup == false)
                        {
                            // outside a group, every coordinate needs to be divided by 635
                            dp.setLeft(dp.getLeft() / 635);
                            dp.setTop(dp.getTop() / 635);
                            dp.setRight(dp.getRight() / 635);
                            dp.setBottom(dp.getBottom() / 635);
                        }

                        Log.logPrintf(2, ">Group [Chart] ");
                        Log.logPrintf(2, "LTRB=%d/%d/%d/%d ", dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom());
                        Log.shiftIndent(2, 4);

                        // Excel and PowerPoint frames resolve the chart through a relationship id
                        // on this part; a Word chart part is handled after the loop.
                        if (frameFromPPTX != null || frameFromXLSX != null)
                        {
                            OpcRelationshipId rid = new OpcRelationshipId(tempid);
                            chartPart = this.part.getRelatedPart(rid);
                            if (chartPart != null)
                            {
                                // charts can have their own theme
                                IOpcPart themePart = chartPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
                                IOpcPart themeOverridePart = chartPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
                                // The chart's own theme is parsed only when a theme override part
                                // exists and the matching host converter is present; otherwise
                                // chartSchemeOverride stays null.
                                if (themeOverridePart != null && pptx != null)
                                {
                                    new ParseTheme(pptx, themePart, themeOverridePart);
                                    chartSchemeOverride = pptx.getClrSchemeOverride();
                                }
                            }
                        }
                    }
                }

        if(frameFromDOCX != null)
        {
            chartPart = frameFromDOCX;
            if (chartPart != null)
            {
                IOpcPart themePart = chartPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
                IOpcPart themeOverridePart = chartPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
                if (themeOverridePart != null && docx != null)
                {
                    new ParseTheme(docx, themePart, themeOverridePart);
                    chartSchemeOverride = docx.getClrSchemeOverride();
                }
            }
        }
        // Without a resolved chart part nothing is drawn and no group is opened, so the log indent
        // and group stack stay balanced.
        if(chartPart == null)
        {
            Log.logPrintf(1,"!!! ParseDrawingsX can't get chart data...skipping\n");
            isChart = false;
            return;
        }

        ParseChart chartParserX = ParseChartFactory.getChartParser(is2016chart);
        chartParserX.init(sheet, cb, theme, clrMap, colorMap, chartSchemeOverride);

        isChart = true;

        if(frameFromDOCX != null)
        {
            chartPart = frameFromDOCX;
        }

        GroupProperties group = new GroupProperties(dp);
        // A small fake group containing the chart, with origin (0,0),
        // gives the scale needed when the chart is inside scaled groups.
        group.groupOriginLeft = 0;
        group.groupOriginTop = 0;
        group.groupOriginRight = dp.getRight() - dp.getLeft();
        group.groupOriginBottom = dp.getBottom() - dp.getTop();

        group.appScale = 1;


        cb.drawingGroupStart(group);
        {

            // Now we make a group pretending it to be correct size that the chart will provide,
            // and inside this group, let every item render at the chart location.
            double[] fakeGroupCoords = group.getFakeGroupPageCoords();

            group.groupOriginLeft = 0;
            group.groupOriginTop = 0;
            group.groupOriginRight = (int) fakeGroupCoords[2] - (int) fakeGroupCoords[0];
            group.groupOriginBottom = (int) fakeGroupCoords[3] - (int) fakeGroupCoords[1];

            // sheet scale when drawing from Excel, otherwise 1.0
            double tscale = 1.0;
            if (sheet != null)
                tscale = sheet.iscale;

            group.setChildScaleX(tscale);
            group.setChildScaleY(tscale);

            chartParserX.go.goGroup = group;
            // These early returns inside the group skip drawingGroupEnd, the indent reset and the
            // rotated-offset reset below.
            if (chartParserX.go.goGroup == null)
            {
                isChart = false;
                return;
            }
            // Nothing is drawn when setLocation returns false, but the outer group is still closed
            // below.
            if (chartParserX.go.setLocation((int) fakeGroupCoords[0],
                    (int) fakeGroupCoords[2],
                    (int) fakeGroupCoords[1],
                    (int) fakeGroupCoords[3],
                    true, false, tscale))
            {
                // The chart frame is a copy of the location from setLocation; user shapes below
                // are placed relative to its top-left corner.
                GOFrame theframe = new GOFrame();
                theframe.pos = new GOPos();
                theframe.pos.x1 = chartParserX.go.goLeft;
                theframe.pos.x2 = chartParserX.go.goRight;
                theframe.pos.y1 = chartParserX.go.goTop;
                theframe.pos.y2 = chartParserX.go.goBottom;
                chartParserX.go.chartFrame = new GOFrame(theframe);

                // --------------------------
                // Read in chart.
                // --------------------------
                chartParserX.convert(chartPart);


                // The legend's widest character is measured after convert has read the legend text
                // properties and before go.convert builds the renderer items.
                if (chartParserX.go.goLegend != null && chartParserX.go.goLegend.lt != null && chartParserX.go.goLegend.lt.textProps != null)
                {
                    chartParserX.go.goLegend.maxCharWidth = chartParserX.go.cc.getMaxCharWidth(chartParserX.go.goLegend.lt.textProps);
                }

                // *******************************************
                //   Build renderer items and draw chart.
                // **********************************************
                chartParserX.go.convert(chartPart);


                // An unsupported chart with a positive size gets only its bounding rectangle; a
                // zero or negative size draws nothing.
                if (chartParserX.go.notSupported && chartPart != null)
                {
                    // Chart is not supported:
                    // only the outside rectangle is drawn.
                    if (chartParserX.go.goWidth > 0 && chartParserX.go.goHeight > 0)
                    {
                        Log.logPrintf(2, "Chart not supportted. \n");

                        drawBoundingRectangle(chartParserX.go, chartPart, null, true);
                    }
                }
                else
                {
                    // -------------------------------------------------------
                    // Fake group for the chart's drawing objects.
                    // It should not have location of its own since the
                    // location is in GOItem.
                    // -------------------------------------------------------
                    GroupProperties chartgroup = group.createFakeChartGroup(chartParserX.go.fNeedZorder);
                    cb.drawingGroupStart(chartgroup);

                    // rendering chart drawObjects
                    drawGOItem(chartParserX, chartParserX.go.drawingObjectList, dp, chartPart, false);

                    cb.drawingGroupEnd();    // Pop out the pretend fake chart
                    // group.

                    // render text;
                    drawGOText(chartParserX, chartParserX.go.textList, dp);

                    if (chartParserX.go.goLegend != null)
                    {
                        GOLegend legend = chartParserX.go.goLegend;
                        // The legend group's app scale is forced to 1.0 before the group is
                        // started.
                        legend.legendGroup.appScale = 1.0;

                        Log.logPrintf(2, "[chart legend group]\n");
                        cb.drawingGroupStart(legend.legendGroup);

                        // rendering chart drawObjects
                        drawGOItem(chartParserX, legend.itemList, dp, chartPart, true);

                        // render text;
                        drawGOText(chartParserX, legend.textList, dp);
                        cb.drawingGroupEnd();
                    }

                    if (chartParserX.go.goTable != null)
                    {
                        // The table item copies dp and then takes its rectangle from the table
                        // offset, with no line, no fill and no effect, so only the drawn table
                        // shows.
                        DrawingProperties dptable = new DrawingProperties(dp);

                        dptable.setLeft(chartParserX.go.goTable.offset1Pos.x1);
                        dptable.setRight(chartParserX.go.goTable.offset1Pos.x2);
                        dptable.setTop(chartParserX.go.goTable.offset1Pos.y1);
                        dptable.setBottom(chartParserX.go.goTable.offset1Pos.y2);

                        dptable.shapeType = 202;
                        dptable.line.noLine = true;
                        dptable.fillProps.fillEnabled = false;

                        dptable.setEffect(null);

                        Log.logPrintf(debug(2), "drawGOTable: draw text, left = %d, top = %d, right = %d, bottom = %d\n",
                                dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom());

                        cb.drawingItemStart(new DrawingItem(dptable));
                        Log.logPrintf(2, "Drawing Item Start\n");

                        chartParserX.go.goTable.drawTable(tscale);

                        cb.drawingItemEnd();
                        Log.logPrintf(2, "Drawing Item End\n");
                    }

                    if (chartParserX.go.userShapeEH != null)
                    {
                        // Each user-shape anchor replaces myShape, so after this loop myShape
                        // holds the last anchor's shape.
                        for (int i = 0; i < chartParserX.go.userShapeEH.egAnchor.size(); i++)
                        {
                            ElementHandlerDefault get = chartParserX.go.userShapeEH.egAnchor.get(i);

                            if (get instanceof CTRelSizeAnchor)
                            {
                                this.myShape = new ShapePropertiesX();
                                CTRelSizeAnchor ctr = (CTRelSizeAnchor) get;

                                GOPos temppos = new GOPos();
                                // Relative anchors are fractions of the chart size added to the
                                // frame's top-left; e.g. width 400, from.x 0.25 and frame x1 100
                                // give x1 200. A zero fraction leaves the coordinate at GOPos's
                                // initial value rather than at the frame edge.
                                if (ctr.from != null)
                                {
                                    if (ctr.from.x != 0)
                                        temppos.x1 = chartParserX.go.chartFrame.pos.x1 + (int) (chartParserX.go.goWidth * (double) ctr.from.x);
                                    if (ctr.from.y != 0)
                                        temppos.y1 = chartParserX.go.chartFrame.pos.y1 + (int) (chartParserX.go.goHeight * (double) ctr.from.y);
                                }
                                if (ctr.to != null)
                                {
                                    if (ctr.to.x != 0)
                                        temppos.x2 = chartParserX.go.chartFrame.pos.x1 + (int) (chartParserX.go.goWidth * (double) ctr.to.x);
                                    if (ctr.to.y != 0)
                                        temppos.y2 = chartParserX.go.chartFrame.pos.y1 + (int) (chartParserX.go.goHeight * (double) ctr.to.y);
                                }
                                this.myShape.drawing.setLeft(temppos.x1);
                                this.myShape.drawing.setTop(temppos.y1);
                                this.myShape.drawing.setRight(temppos.x2);
                                this.myShape.drawing.setBottom(temppos.y2);

                                if (ctr.pic != null)
                                    drawUserShape(ctr.pic.style, ctr.pic.spPr, chartParserX.go.userShapeOpc, ctr.pic, null);
                                if (ctr.sp != null)
                                {
                                    if (ctr.sp.nvSpPr != null && ctr.sp.nvSpPr.cNvPr != null)
                                        this.myShape.name = ctr.sp.nvSpPr.cNvPr.name;
                                    // Shapes on a relative anchor receive the user-shape part,
                                    // unlike the same shapes on an absolute anchor below.
                                    drawUserShape(ctr.sp.style, ctr.sp.spPr, chartParserX.go.userShapeOpc, null, ctr.sp.txBody);
                                }
                                if (ctr.cxnSp != null && ctr.cxnSp.spPr != null)
                                    drawUserShape(ctr.cxnSp.style, ctr.cxnSp.spPr, null, null, null); // Connector
                            }
                            if (get instanceof CTAbsSizeAnchor)
                            {
                                this.myShape = new ShapePropertiesX();
                                CTAbsSizeAnchor ctr = (CTAbsSizeAnchor) get;

                                GOPos temppos = new GOPos();
                                if (ctr.from != null)
                                {
                                    if (ctr.from.x != 0)
                                        temppos.x1 = chartParserX.go.chartFrame.pos.x1 + (int) (chartParserX.go.goWidth * (double) ctr.from.x);
                                    if (ctr.from.y != 0)
                                        temppos.y1 = chartParserX.go.chartFrame.pos.y1 + (int) (chartParserX.go.goHeight * (double) ctr.from.y);
                                }
                                if (ctr.ext != null)
                                {
                                    // Absolute extents are divided by 635 and added to the start
                                    // point; e.g. cx 63500 gives a width of 100.
                                    if (ctr.ext.cx != 0)
                                        temppos.x2 = temppos.x1 + (int) (ctr.ext.cx / 635);
                                    if (ctr.ext.cy != 0)
                                        temppos.y2 = temppos.y1 + (int) (ctr.ext.cy / 635);
                                }
                                this.myShape.drawing.setLeft(temppos.x1);
                                this.myShape.drawing.setTop(temppos.y1);
                                this.myShape.drawing.setRight(temppos.x2);
                                this.myShape.drawing.setBottom(temppos.y2);

                                if (ctr.pic != null)
                                    drawUserShape(ctr.pic.style, ctr.pic.spPr, chartParserX.go.userShapeOpc, ctr.pic, null);
                                if (ctr.sp != null)
                                {
                                    if (ctr.sp.nvSpPr != null && ctr.sp.nvSpPr.cNvPr != null)
                                        this.myShape.name = ctr.sp.nvSpPr.cNvPr.name;
                                    drawUserShape(ctr.sp.style, ctr.sp.spPr, null, null, ctr.sp.txBody);
                                }
                                if (ctr.cxnSp != null && ctr.cxnSp.spPr != null)
                                    drawUserShape(ctr.cxnSp.style, ctr.cxnSp.spPr, null, null, null); // Connector
                            }
                        }
                    }
                }
            }
        }
        // This closes the outer group from drawingGroupStart(group) on both the supported and
        // unsupported paths.
        cb.drawingGroupEnd();
        cb.dl.exchangeRotatedOffsets = false;
        Log.shiftIndent(2, -4);
        isChart = false;
    }


}
