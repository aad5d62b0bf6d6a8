package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellAlignment;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFill;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGradientFill;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGradientStop;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STPatternType;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import java.util.List;

public class XParseSheet extends ExcelCommon implements ISAXEventListener {

    protected Xlsx2PS xlsx;
    private int cellType = 0;
    private CTDxf currentDxf = null;// current DXF for condition formatting
    private CTXf masterStyle = null;// current cellMasterStyle override with attr

    private int headerRowCellStyleXfId = -1;
    private boolean usePresetTableStylesFromTableParts;

    private ParsePresetTableStyles currentPresetTableStyles = null;
    private double cRightM = 0;
    private double cLeftM = 0;
    protected boolean colorScale = false;
    private boolean fillCells = true;

    private void applyCellTextMode(CTXf style, CellProperties cellp, int ir, int ic) {
        boolean cellCAS = false;
        boolean wrapT = false;
        int indent = 0;
        cellp.leftMargin = 30;
        cellp.rightMargin = 30;
        TextProperties textProps = getCurrentFont(style);

        // Default margins are half a space glyph of the cell font, in twips. This overwrites the
        // 30-twip defaults above.
        double halfSpaceWidth = textProps.glyphWidthTwips(' ') / 2.; // half of width of glyphWidthTwips (' ')

        cellp.leftMargin = halfSpaceWidth;
        cellp.rightMargin = halfSpaceWidth;
        cellp.vertAlign = 2;
        // The c-margins are capped at 20 twips. With an indent, they become 3 space widths per
        // indent level, e.g. a 100-twip space and indent 2 give 600.
        cLeftM = cRightM = Math.min(halfSpaceWidth, 20);
        double mmargin = 0;
        double indentspace = halfSpaceWidth * 2;
        indentspace *= 3;
        // A nonzero cellType without bit 0x10 gets zero left margin and keeps its right margin, so
        // it aligns right. Other cells get the reverse, so they align left.
        if ((cellType != 0) && ((cellType & 0x10) <= 0)) {
            cellp.leftMargin = mmargin;
        } else {
            cellp.rightMargin = mmargin;
        }
        CTCellAlignment ctcalign = null;
        // The style's alignment counts only when applyAlignment is true. A DXF alignment overrides
        // it, and masterStyle is used only when neither supplied one.
        if ((style != null) && (style.applyAlignment != null) && (style.applyAlignment)) {
            if (style.alignment != null) {
                ctcalign = style.alignment;
            }
        }
        if (currentDxf != null) {
            if (currentDxf.alignment != null) {
                ctcalign = currentDxf.alignment;
            }
        }
        if (ctcalign == null) {
            if ((masterStyle != null) && (masterStyle.alignment != null)) {
                ctcalign = masterStyle.alignment;
            }
        }

        if (ctcalign != null) {
            if (ctcalign.indent != null) {
                indent = ctcalign.indent.intValue();
                cellp.setIndentvalue(indent);
            }
            // indentspace is multiplied even when indent is 0. In that case it becomes 0, but it
            // is used only under indent != 0.
            indentspace *= indent;

            if (ctcalign.horizontal != null) {
                switch (ctcalign.horizontal) {
                    case CENTER:
                        cellp.leftMargin = mmargin;
                        cellp.rightMargin = mmargin;
                        cLeftM = mmargin;
                        cRightM = mmargin;
                        break;
                    case RIGHT:
                        cellp.rightMargin = halfSpaceWidth;
                        if (indent != 0) {
                            cRightM = indentspace;
                        }
                        cellp.leftMargin = mmargin;
                        break;
                    case LEFT:
                        cellp.leftMargin = halfSpaceWidth;
                        if (indent != 0) {
                            cLeftM = indentspace;
                        }
                        cellp.rightMargin = mmargin;
                        break;
                    case GENERAL:
                        if ((cellType != 0) && ((cellType & 0x10) <= 0)) {
                            cellp.rightMargin = halfSpaceWidth;
                            if (indent != 0) {
                                cRightM = indentspace;
                            }
                            cellp.leftMargin = mmargin;
                        } else {
                            cellp.leftMargin = halfSpaceWidth;
                            if (indent != 0) {
                                cLeftM = indentspace;
                            }
                            cellp.rightMargin = mmargin;
                        }
                        break;
                    case CENTER_CONTINUOUS:
                        // Center across selection sets bit 0x40 and marks cellCAS, which skips the
                        // number-format clip handling below.
                        cellp.textMode |= 0x40; // center across selection
                        cellCAS = true;
                        cellp.leftMargin = mmargin;
                        cellp.rightMargin = halfSpaceWidth;
                        break;
                    case FILL:
                        cellp.textMode |= 0x80;
                        if (indent != 0) {
                            cLeftM = indentspace;
                        }
                        break;
                    default:
                        Log.logPrintf(debug(1), "cell alignment not supportted. Use left alignment as default.\n");
                        cellp.leftMargin = halfSpaceWidth;
                        if (indent != 0) {
                            cLeftM = indentspace;
                        }
                        cellp.rightMargin = mmargin;
                        break;
                }

            }
            if (ctcalign.vertical != null) {
                switch (ctcalign.vertical) {
                    case TOP:
                        cellp.vertAlign = 0;
                        break;
                    case CENTER:
                        cellp.vertAlign = 1;
                        break;
                    case BOTTOM:
                        cellp.vertAlign = 2;
                        break;
                    default:
                        cellp.vertAlign = 2;
                        break;
                }
            }
            if (ctcalign.wrapText != null) {
                wrapT = ctcalign.wrapText;
            }

            if (ctcalign.textRotation != null) {
                cellp.rotation = ctcalign.textRotation.doubleValue();
            }
            if (ctcalign.shrinkToFit != null) {
                boolean shrink = ctcalign.shrinkToFit.booleanValue();
                if (shrink) {
                    cellp.textMode |= 0x10; // set shrinktofit mode
                }
            }
        }

        if (wrapT) {
            cellp.textMode |= 1; // set wordwarp mode
        } else {
            // The style's own wrapText is honored even without applyAlignment. Note that textMode
            // is assigned here rather than OR-ed, so earlier bits such as 0x40 or 0x10 are
            // cleared.
            if ((style != null) && (style.alignment != null) && (style.alignment.wrapText != null) && (style.alignment.wrapText)) {
                cellp.textMode = 1; // set wordwarp mode
            } else {
                // default
                cellp.textMode |= 2; // set no clip mode
            }
        }
        if (!cellCAS) {
            if (cellType != 0) {
                cellp.textMode |= 8;
                
                // numFmt 0 is the default. The style's numFmtId replaces it, and a DXF format code
                // or id takes precedence over both.
                String fmt = getPifmt().get(0);
                if (style != null && style.numFmtId != null) {
                    fmt = getPifmt().get(style.numFmtId.intValue());
                }
                if (currentDxf != null && currentDxf.numFmt != null) {
                    if (currentDxf.numFmt.formatCode != null) {
                        fmt = currentDxf.numFmt.formatCode;
                    } else {
                        fmt = getPifmt().get((int) currentDxf.numFmt.numFmtId);
                    }
                }
                // For General or text ("@") formats, 0xd7 clears bits 0x20 and 0x08 when nothing
                // blocks the cell to its right, so the text may overflow. Otherwise bit 0x20 is
                // set.
                if (fmt != null && (fmt.indexOf("General") >= 0) || (fmt != null && fmt.equalsIgnoreCase("@"))) {
                    if (!hasRightCellOrBorder(ic, ir, style)) {
                        cellp.textMode &= 0xd7;
                    } else {
                        cellp.textMode |= 0x20;
                    }
                }
            }
        }

        // When cellType bit 4 is set, the cellType is copied to the cell and both margins become a
        // full space width, overriding the alignment margins above.
        if ((cellType & 4) > 0) {
            cellp.cellType = cellType;
            cellp.rightMargin = halfSpaceWidth * 2;
            cellp.leftMargin = halfSpaceWidth * 2;
        }

    }

    private void applyCellFill(int r, int c, CTXf style, CellProperties cellp, int cellColorTopPriority) {
        CTFill fill = null;
        if ((style != null) && (cellp != null)) {
            // fillId indexes the stylesheet fills list. A DXF fill, when present, replaces it.
            long fillId = style.fillId;
            fill = xlsx.stylesheet.fills.fill.get((int) fillId);
        }
        if (currentDxf != null) {
            if (currentDxf.fill != null) {
                fill = currentDxf.fill;
            }
        }

        // Table and pivot styles are consulted only when the cell has no fill, or a pattern fill
        // with neither color set. An explicit cell or DXF color always wins.
        if ((fill == null) || (fill != null && fill.patternFill != null && fill.patternFill.bgColor == null && fill.patternFill.fgColor == null)) {
            CTDxf dxfHeaderRowStyle = null;
            CTDxf dxFFromTableStyles = null;
            String tableStyleName = null;
            boolean rowStriping = false;
            ParsePivotTable pivotTableStyle = getPivotTableByCell(r, c);
            if (pivotTableStyle != null) {
                if (!isHiddenRow(r)) {
                    // Pivot fill is applied only for visible rows. A pivot table at this cell also
                    // skips the preset table style logic below.
                    fill = pivotTableStyle.getPivotTableFill(this,r, c);
                }
            } else if (currentPresetTableStyles != null) {
                dxfHeaderRowStyle = currentPresetTableStyles.getHeaderRowStyleDxf();
                dxFFromTableStyles = currentPresetTableStyles.getdxF();
                tableStyleName = currentPresetTableStyles.getTableStyleName();
                rowStriping = currentPresetTableStyles.isShowRowStripes();
            }
            if (pivotTableStyle == null) {
                if ((usePresetTableStylesFromTableParts && (dxFFromTableStyles != null) && (dxFFromTableStyles.fill != null))) {
                    fill = dxFFromTableStyles.fill;
                }
                // In a header row, a header cellStyleXf with applyFill overrides the table DXF
                // fill. Without a header xf id, the preset header DXF is used instead.
                if (rowIsHeader(r)) {
                    if (headerRowCellStyleXfId != -1) {
                        CTXf hdrStyle = xlsx.stylesheet.cellStyleXfs.xf.get(headerRowCellStyleXfId);
                        if (hdrStyle.applyFill != null && hdrStyle.applyFill == true) {
                            long fillId = hdrStyle.fillId;
                            fill = xlsx.stylesheet.fills.fill.get((int) fillId);
                        }
                    } else {
                        if (usePresetTableStylesFromTableParts && ((dxfHeaderRowStyle != null) && (dxfHeaderRowStyle.fill != null))) {
                            fill = dxfHeaderRowStyle.fill;
                        }
                    }
                } else if (usePresetTableStylesFromTableParts && rowStriping && ((r % 2) == 0)) {
                    if (tableStyleName != null) {

                        if (tableStyleName.contains("Light")) {
                            fill = null;
                        }
                        if (tableStyleName.contains("Medium")) {
                            if (!tableStyleName.contains("22")
                                    && !tableStyleName.contains("23")
                                    && !tableStyleName.contains("24")
                                    && !tableStyleName.contains("25")
                                    && !tableStyleName.contains("26")
                                    && !tableStyleName.contains("27")
                                    && !tableStyleName.contains("28")) {
                                fill = null;
                            }
                        }
                    }
                }
            }
        }

        if ((fill != null) && (!fillCells)) {
            fill = null;
        }

        if ((fill != null) && (cellp != null)) {

            if (fill.gradientFill != null) {
                Log.logPrintf(debug(1), "gradient fill\n");
                parseGradientFill(fill.gradientFill, cellp.fillProps);
            }
            // A null patternType is set to NONE on the shared fill object itself, so every later
            // cell that uses this fill sees NONE.
            if (fill.patternFill != null && fill.patternFill.patternType == null) {
                fill.patternFill.setPatternType(STPatternType.NONE);
            }

            // When colorScale is set, pattern colors are skipped, but a gradient fill is still
            // parsed.
            if (fill.patternFill != null && fill.patternFill.patternType != null && !colorScale) {
                parsePatternFill(fill, r, c, cellp);
            }
        }

        // A top-priority cell color (not -1) overrides everything, both fg and bg.
        if (cellColorTopPriority != -1) {
            if (cellp != null) {
                cellp.fillProps.backgroundColor = cellColorTopPriority;
                cellp.fillProps.foregroundColor = cellColorTopPriority;
            }
        }
    }

    private void parsePatternFill(CTFill fill, int r, int c, CellProperties cellp) {
        // Patterned fills keep separate fg and bg colors. SOLID and NONE are resolved in the
        // switch below, where bg is made equal to fg.
        if (fill.patternFill.patternType != STPatternType.SOLID && fill.patternFill.patternType != STPatternType.NONE) {
            cellp.fillProps.foregroundColor = getFilledColor(fill.patternFill.fgColor, r, c);
            cellp.fillProps.backgroundColor = getFilledColor(fill.patternFill.bgColor, r, c);
        }
        switch (fill.patternFill.patternType) {

            case SOLID:
            case NONE: {// For pattern type == SOLID, set only foregroundColor is set. So that backgroundColor going to set same as foregroundColor.
                if (fill.patternFill.bgColor != null) {
                    cellp.fillProps.backgroundColor = getFilledColor(fill.patternFill.bgColor, r, c);
                }
                if (fill.patternFill.fgColor != null) {
                    cellp.fillProps.foregroundColor = getFilledColor(fill.patternFill.fgColor, r, c);
                    if (cellp.fillProps.foregroundColor != -1) {
                        // A resolved indexed or rgb fg color, or any tint, overrides bg, because a
                        // solid fill uses only the fg color.
                        if ((fill.patternFill.fgColor.indexed != null) || (fill.patternFill.fgColor.rgb != null)) {
                            cellp.fillProps.backgroundColor = cellp.fillProps.foregroundColor;
                        }
                        if (fill.patternFill.fgColor.tint != null) {
                            cellp.fillProps.backgroundColor = cellp.fillProps.foregroundColor;
                        }

                        if (fill.patternFill.bgColor != null && fill.patternFill.bgColor.indexed != null
                                && fill.patternFill.bgColor.indexed.intValue() >= 0) {

                            // bg index 64 paired with fg theme 0 is also treated as solid fg.
                            if (fill.patternFill.bgColor.indexed.intValue() == 64 && fill.patternFill.fgColor.theme != null
                                    && fill.patternFill.fgColor.theme.intValue() == 0) {
                                cellp.fillProps.backgroundColor = cellp.fillProps.foregroundColor;
                            }

                        }
                    }
                }

                // if no foreground color is specified, use the background color
                if (fill.patternFill.fgColor == null || cellp.fillProps.foregroundColor == -1) {
                    cellp.fillProps.foregroundColor = cellp.fillProps.backgroundColor;
                }

                break;
            }

            case GRAY_0625: {
                if (!setShadingAsTiledPatternFill("pct5", fill, r, c, cellp)) {
                    setShadingPatternIndex(fill, cellp, 34);

                }

                break;
            }
            case GRAY_125: {
                if (!setShadingAsTiledPatternFill("pct10", fill, r, c, cellp)) {
                    setShadingPatternIndex(fill, cellp, 37);
                }

                break;
            }
            case DARK_GRAY: {
                if (!setShadingAsTiledPatternFill("pct75", fill, r, c, cellp)) {
                    setShadingPatternIndex(fill, cellp, 11);
                }

                break;
            }
            case DARK_TRELLIS: {
                setShadingPatternIndex(fill, cellp, 19);
                break;
            }
            case DARK_VERTICAL: {
                setShadingPatternIndex(fill, cellp, 15);
                break;
            }
            case LIGHT_TRELLIS: {
                setShadingPatternIndex(fill, cellp, 25);
                break;
            }
            case LIGHT_GRAY: {
                if (!setShadingAsTiledPatternFill("pct25", fill, r, c, cellp)) {
                    setShadingPatternIndex(fill, cellp, 5);
                }

                break;
            }
            case LIGHT_HORIZONTAL: {
                setShadingPatternIndex(fill, cellp, 20);
                break;
            }
            case MEDIUM_GRAY: {
                setShadingPatternIndex(fill, cellp, 8);
                break;
            }
            case DARK_HORIZONTAL: {
                setShadingPatternIndex(fill, cellp, 14);
                break;
            }
            case DARK_DOWN: {
                setShadingPatternIndex(fill, cellp, 16);
                break;
            }
            case DARK_UP: {
                setShadingPatternIndex(fill, cellp, 17);
                break;
            }
            case DARK_GRID: {
                setShadingPatternIndex(fill, cellp, 18);
                break;
            }
            case LIGHT_GRID: {
                setShadingPatternIndex(fill, cellp, 24);
                break;
            }
            case LIGHT_DOWN: {
                setShadingPatternIndex(fill, cellp, 22);
                break;
            }
            case LIGHT_UP: {
                setShadingPatternIndex(fill, cellp, 23);
                break;
            }
            case LIGHT_VERTICAL: {
                setShadingPatternIndex(fill, cellp, 21);
                break;
            }
            default:

                Log.logPrintf(1, "pattern " + fill.patternFill.patternType);

                cellp.fillProps.foregroundColor = getFilledColor(fill.patternFill.fgColor, r, c);
                cellp.fillProps.backgroundColor = getFilledColor(fill.patternFill.bgColor, r, c);

                // For an unhandled pattern the cell becomes a single color: fg is overwritten with
                // bg, so both are the resolved bg color, or -1 when bg is absent.
                cellp.fillProps.foregroundColor = cellp.fillProps.backgroundColor;
                if (fill.patternFill.bgColor == null) {
                    cellp.fillProps.backgroundColor = cellp.fillProps.foregroundColor;
                }
                break;
        }
    }

    private boolean setShadingPatternIndex(CTFill fill, CellProperties cellp, int shadeIndex) {
        if (fill != null && cellp != null) {
            // A missing bg defaults to white and a missing fg to black. If both are still -1 after
            // that, both are forced to the same white/black pair.
            if (fill.patternFill.bgColor == null) {
                cellp.fillProps.backgroundColor = 0xffffff;

            }
            if (fill.patternFill.fgColor == null) {
                cellp.fillProps.foregroundColor = 0x0;

            }
            if (cellp.fillProps.backgroundColor == -1 && cellp.fillProps.foregroundColor == -1) {
                cellp.fillProps.backgroundColor = 0xffffff;
                cellp.fillProps.foregroundColor = 0x0;

            }
            cellp.shadingPattern = shadeIndex;
            return true;
        }
        return false;
    }

    private boolean setShadingAsTiledPatternFill(String patternType, CTFill fill, int r, int c, CellProperties cellp) {
        boolean enabled = false;
        // enabled is always false here, so this method always returns false. Its callers therefore
        // always fall back to setShadingPatternIndex.
        if (enabled) {
            IImageDataReader patternReader = ParseDrawingsX.getPatternFillImageDataReader(patternType);
            if (patternReader != null) {
                if (cellp.imageDProps == null) {
                    cellp.imageDProps = new DrawingProperties();
                }
                cellp.imageDProps.shapeType = 1;
                cellp.imageDProps.iProps = new ImageProperties(cellp.imageDProps);
                cellp.imageDProps.iProps.dataReader = patternReader;
                cellp.imageDProps.fillProps.fillType = 1;
                cellp.imageDProps.fillProps.foregroundColor = getFilledColor(fill.patternFill.fgColor, r, c);
                cellp.imageDProps.fillProps.backgroundColor = getFilledColor(fill.patternFill.bgColor, r, c);
                if (cellp.imageDProps.fillProps.backgroundColor == -1) {
                    cellp.imageDProps.fillProps.backgroundColor = 0xffffff;

                }
                if (cellp.imageDProps.fillProps.foregroundColor == -1) {
                    cellp.imageDProps.fillProps.foregroundColor = 0x0;

                }
                return true;
            }
        }
        return false;
    }

    private void parseGradientFill(CTGradientFill gradFill, FillProperties fillProps) {
        int rotation = 0;
        int toLeftI = 0;
        int toRightI = 0;
        int toTopI = 0;
        int toBottomI = 0;
        String fillType = "linear";
        int gradFillRotAngle = 0;
        boolean rotateWithShapeFlag = false;
        List<Object> gss = null;
        boolean rotateWithShape = false;
        if (gradFill != null) {
            if (gradFill.degree != null) {
                gradFillRotAngle = gradFill.degree.intValue();
            }
            if (gradFill.stop != null) {
                gss = (List<Object>) (List<?>) gradFill.stop;
            }
            rotation = gradFillRotAngle;
            fillProps.rotWithShape = true;
            if (rotateWithShapeFlag) {
                fillProps.rotWithShape = rotateWithShape;
            }
            if (gradFill.left != null) {
                // Edge fractions 0..1 are scaled to 0..65536, e.g. 0.25 becomes 16384. The (int)
                // cast truncates toward zero.
                toLeftI = (int) (gradFill.left * 65536d);
            }
            if (gradFill.top != null) {
                toTopI = (int) (gradFill.top * 65536d);
            }
            if (gradFill.right != null) {
                toRightI = (int) (gradFill.right * 65536d);
            }
            if (gradFill.bottom != null) {
                toBottomI = (int) (gradFill.bottom * 65536d);
            }

            // fillType is still "linear" at this point because gradFill.type is read only
            // afterwards, so this corner remapping runs for every gradient type, path gradients
            // included.
            if (!fillType.equalsIgnoreCase("circle")) {
                
                 // With left 0, right 1, top 0, bottom 1 (stored as 0, 65536, 0, 65536), all four
                 // become 0 so the fill target collapses to one point. The next three branches do
                 // the same for the other corners, e.g. left 1, top 1 gives all four 65536.
                 if (toLeftI ==0 && toRightI == 65536 && toTopI == 0 && toBottomI == 65536) {
                 toLeftI = 0;
                 toTopI = 0;
                 toRightI = 0;
                 toBottomI = 0;
                 } else if (toLeftI ==65536 && toRightI == 0 && toTopI == 0 && toBottomI == 65536) {
                 toLeftI = 65536;
                 toTopI = 0;
                 toRightI = 65536;
                 toBottomI = 0;
                 } else if (toLeftI ==0 && toRightI == 65536 && toTopI == 65536 && toBottomI == 0) {
                 toLeftI = 0;
                 toTopI = 65536;
                 toRightI = 0;
                 toBottomI = 65536;
                 } else if (toLeftI ==65536 && toRightI == 0 && toTopI == 65536 && toBottomI == 0) {
                 toLeftI = 65536;
                 toTopI = 65536;
                 toRightI = 65536;
                 toBottomI = 65536;
                 }
                
            }

            // fillType stays 0 when the gradient has no stop list. Only a non-null stop list sets
            // 7 for linear or 5 for path and enables the fill.
            fillProps.fillType = 0;
            if (gradFill.type != null) {
                fillType = gradFill.type.value();
            }

            if (gss != null) {
                if (fillType.equalsIgnoreCase("linear")) {
                    fillProps.fillType = 7;
                } else if (fillType.equalsIgnoreCase("path")) {
                    fillProps.fillType = 5;
                }

                fillProps.setFillEnabled(true);
                fillProps.fillFocus = 100;
                fillProps.fillToBottom = toBottomI;
                fillProps.fillToLeft = toLeftI;
                fillProps.fillToRight = toRightI;
                fillProps.fillToTop = toTopI;

                // The angle in degrees is shifted into 16.16 fixed point, e.g. 90 degrees becomes
                // 90 << 16 = 5898240.
                fillProps.fillAngle = rotation << 16;

                Object gs;
                CTGradientStop gsSpreadSheet;
                List<Object> sortedGSList = gss;

                int listSize = sortedGSList.size();

                fillProps.fillColors = new int[listSize];
                fillProps.fillPositions = new int[listSize];
                fillProps.fillOpacities = new int[listSize];
                fillProps.nFillColors = listSize;

                gsSpreadSheet = null;

                // rgb and gsSpreadSheet are declared outside the loop, so a stop without a color,
                // or an entry that is not a CTGradientStop, reuses the previous stop's values.
                // Before any color is read, rgb is -1.
                int rgb = -1;
                int alpha = 65536;

                for (int i = 0; i < listSize; i++) {
                    gs = sortedGSList.get(i);
                    if (gs instanceof CTGradientStop) {
                        gsSpreadSheet = (CTGradientStop) gs;
                    }
                    if (gs != null) {
                        double pos = 0;
                        if (gsSpreadSheet != null) {
                            pos = gsSpreadSheet.position;
                            double tint = -1;
                            if (gsSpreadSheet.color != null && gsSpreadSheet.color.tint != null) {
                                tint = gsSpreadSheet.color.tint;
                            }
                            if (gsSpreadSheet.color != null) {
                                rgb = xlsx.getColor(gsSpreadSheet.color, tint);
                            }
                        }

                        fillProps.fillColors[i] = rgb;
                        // Positions are fractions scaled by 65536, e.g. 0.5 becomes 32768. Opacity
                        // is always 65536.
                        fillProps.fillPositions[i] = (int) (pos * 65536d);
                        fillProps.fillOpacities[i] = alpha;

                        fillProps.setFillEnabled(true);
                        
                        
                    }
                }
            }
        }
    }

}
