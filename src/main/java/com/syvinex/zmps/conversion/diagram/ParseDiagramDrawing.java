/*
 * Renders a diagram's drawing part. The constructor SAX-parses the part, and when the element that
 * the code casts to CTDrawing ends, its shape tree is walked. Output goes to diag.cb as one
 * drawing group: drawingGroupStart, then optional background and outline items spanning the group,
 * then items for each shape (plus a separate text item when the text box differs from the shape),
 * then drawingGroupEnd. Theme, colour maps, styles, colours and the data point list are read from
 * the shared Diagram, and diag.eff and diag.drawingPart are written back to it.
 */
package com.syvinex.zmps.conversion.diagram;

import com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram.CTDrawing;
import com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram.CTGroupShape;
import com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram.CTShape;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBackgroundFormatting;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSolidColorFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTWholeE2OFormatting;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextVerticalType;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ParseDiagramDrawing implements ISAXEventListener {

    /**
     * The part being parsed; it is also passed to each ParseDrawingsX.use call and to
     * checkParseSpPr.
     */
    private IOpcPart diagDrawing;
    private Diagram diag;
    /**
     * Background and outline formatting are taken from diag at construction; either may be null,
     * and then parseSpTree skips that item.
     */
    private CTBackgroundFormatting bg;
    private CTWholeE2OFormatting whole;

    /**
     * All work happens here, because parsing runs inside the constructor, so diag must already
     * carry cb, theme, styles, colours and data before construction.
     */
    public ParseDiagramDrawing(Diagram diag, IOpcPart diagDrawing) {

        this.diag = diag;
        this.diagDrawing = diagDrawing;
        bg = diag.bg;
        whole = diag.whole;

        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();

        // Only end-of-element events for id 1083 are requested. That element is the CTDrawing
        // handled in endElement, and at its end the whole subtree, including spTree, has been
        // read.
        saxHandler.setListenerEndElement(this, 36, ElementNames.fromInt(1083));
        saxHandler.parse(diagDrawing);
    }

    @Override
    public void startElement(SAXContentHandler sch) {

        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

        // No element id is handled on start; every start event just logs at level 11.
        switch (ehTracker.elementId.ordinal()) {

            default:
                Log.logPrintf(11, "DiagramData: Unknown Element\n");
                break;
        }
    }

    @Override
    public void endElement(SAXContentHandler sch) {

        // getAncestor(0) gives the tracker for the element being closed, which holds its id and
        // the handler built for it.
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        ElementHandlerDefault eh;

        switch (ehTracker.elementId.ordinal()) {

            case 1083:
                eh = (CTDrawing) ehTracker.elementHandler;
                // A drawing without spTree produces no group at all. A ParseException from any
                // shape is logged and abandons the remaining shapes, and drawingGroupEnd is then
                // not reached.
                if ((eh != null) && (((CTDrawing) eh).spTree != null)) {
                    try {
                        parseSpTree(((CTDrawing) eh).spTree);
                    } catch (ParseException ex) {
                        Logger.getLogger(ParseDiagramDrawing.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                break;

            default:
                Log.logPrintf(11, "DiagramData: Unknown Element\n");
                break;
        }
    }

    private void parseSpTree(CTGroupShape spTree) throws java.text.ParseException {
        DrawingProperties dpGroup = new DrawingProperties();

        // When diag.group is set, the offsets and size are used as they stand. Otherwise each is
        // divided by 635 with truncation: offsetx 1270000 and gwidth 3175000 give left 2000 and
        // right 2000 + 5000 = 7000.
        if (diag.group) {
            dpGroup.setLeft((int) (diag.offsetx));
            dpGroup.setTop((int) (diag.offsety));
            dpGroup.setRight((int) (dpGroup.getLeft() + diag.gwidth));
            dpGroup.setBottom((int) (dpGroup.getTop() + diag.gheight));
        } else {
            dpGroup.setLeft((int) diag.offsetx / 635);
            dpGroup.setTop((int) diag.offsety / 635);
            dpGroup.setRight((dpGroup.getLeft() + ((int) diag.gwidth / 635)));
            dpGroup.setBottom(dpGroup.getTop() + ((int) diag.gheight / 635));
        }
        // pdx is bound to dpGroup before getDiag3DScene reads through it. The resulting effect is
        // stored in diag.eff, for every shape to start from, and on the group.
        ParseDrawingsX pdx = new ParseDrawingsX(diag.cb);
        pdx.use(this.diagDrawing, dpGroup, diag.theme, diag.clrMap, diag.clrSchemeOverride, diag.override, diag.colorMap);
        DrawingEffects eff = diag.styles.getDiag3DScene(pdx);
        diag.eff = eff;
        dpGroup.effect = eff;
        GroupProperties group = new GroupProperties(dpGroup);
        // The group origin first matches the group's page bounds; these values are logged and
        // handed to drawingGroupStart.
        group.groupOriginLeft = dpGroup.getLeft();
        group.groupOriginTop = dpGroup.getTop();

        group.groupOriginRight = dpGroup.getRight();
        group.groupOriginBottom = dpGroup.getBottom();

        Log.logPrintf(2, ">Group [ParseDiagramDrawing] ");
        Log.logPrintf(2, "LTRB=%d/%d/%d/%d ", dpGroup.getLeft(), dpGroup.getTop(), dpGroup.getRight(), dpGroup.getBottom());
        Log.logPrintf(2, "origin=%d/%d/%d/%d\n", group.groupOriginLeft, group.groupOriginTop, group.groupOriginRight, group.groupOriginBottom);

        diag.cb.drawingGroupStart(group);

        // After the group has started, child coordinates switch to a local frame with origin 0,0
        // and the fake group's width and height. For example, fake coords 100,50,600,350 give
        // right 500 and bottom 300.
        double[] fakeGroupCoords = group.getFakeGroupPageCoords();

        group.groupOriginLeft = 0;
        group.groupOriginTop = 0;
        group.groupOriginRight = (int) fakeGroupCoords[2] - (int) fakeGroupCoords[0];
        group.groupOriginBottom = (int) fakeGroupCoords[3] - (int) fakeGroupCoords[1];

        //children coordinates are determined within the fake group paper size, unscaled
        group.setChildScaleX(1.0);
        group.setChildScaleY(1.0);

        // With those example coords the rotation centre becomes 100 + 500/2 = 350 and 50 + 300/2 =
        // 200, in page coordinates. The same values go to both the Org and current centre fields.
        if (diag.eff.is3D) {
            //center the 3D rotation on the fake group area

            diag.eff.c3DRotationCenterXOrg = (int) (fakeGroupCoords[0] + ((group.groupOriginRight) / 2));
            diag.eff.c3DRotationCenterYOrg = (int) (fakeGroupCoords[1] + ((group.groupOriginBottom) / 2));
            dpGroup.effect.c3DRotationCenterX = (dpGroup.effect.c3DRotationCenterXOrg = diag.eff.c3DRotationCenterXOrg);
            dpGroup.effect.c3DRotationCenterY = (dpGroup.effect.c3DRotationCenterYOrg = diag.eff.c3DRotationCenterYOrg);

        }
        group.resetChart3DRotationCenter();

        //send background and outline
        if (bg != null || whole != null) {
            // Background and outline share one DrawingProperties spanning the whole local frame,
            // from 0,0 to the fake group's width and height. pdx.use rebinds pdx to it before
            // fills and lines are parsed into it.
            DrawingProperties dp = new DrawingProperties();
            pdx.use(this.diagDrawing, dp, diag.theme, diag.clrMap, diag.clrSchemeOverride, diag.override, diag.colorMap);

            dp.setLeft(group.groupOriginLeft);
            dp.setTop(group.groupOriginTop);
            dp.setRight(group.groupOriginRight);
            dp.setBottom(group.groupOriginBottom);

            if (bg != null) {
                sendBackground(pdx, dp, bg);
            }
            if (whole != null) {
                sendOutline(pdx, dp, whole);
            }
        }

        if (spTree.grpSpPr != null) {

        }
        if (spTree.nvGrpSpPr != null) {

        }
        if (spTree.extLst != null) {

        }
        // Each child is dispatched by element id. Without children, a log entry is written and
        // diag.drawingPart is cleared, but the group is still closed below.
        if (spTree.spOrGrpSp != null) {
            ArrayList frameList = (ArrayList) spTree.spOrGrpSp;
            sendFrameList(frameList, group);
        } else if (spTree.spOrGrpSp == null) {
            //workaround
            Log.logPrintf(1, "Approximately rendering SmartArt data," + "Drawing XML missing.");
            diag.drawingPart = null;
        }

        diag.cb.drawingGroupEnd();
    }

    /**
     * Items whose id is neither 1359 (cast to CTGroupShape) nor 2363 (cast to CTShape) are logged
     * and skipped. A ParseException from sendShape propagates to parseSpTree.
     */
    private void sendFrameList(ArrayList frameList, GroupProperties group) throws java.text.ParseException {
        Iterator it = frameList.iterator();

        while (it.hasNext()) {
            ElementHandlerDefault frame = (ElementHandlerDefault) it.next();

            switch (frame.elementId.ordinal()) {

                case 1359:
                    sendGroup((CTGroupShape) frame);
                    break;


                case 2363:
                    sendShape((CTShape) frame, group);
                    break;

                default:
                    Log.logPrintf(2, "ParseSlideMaster: Unknown Element\n");
                    break;
            }
        }
    }

    private void sendGroup(CTGroupShape grpShape) {
    }

    /**
     * Each shape gets its own ParseDrawingsX and DrawingProperties. The geometry is moved into the
     * group's local frame and the shape is sent. Text either goes into the shape item when its box
     * equals the shape, or is sent as a second, fill-less item placed at the text box.
     */
    private void sendShape(CTShape shape, GroupProperties group) throws java.text.ParseException {
        ParseDrawingsX pdx = new ParseDrawingsX(diag.cb);
        DrawingProperties dp = new DrawingProperties();

        dp.setUseDocumnetGrid(false);
        dp.setUseSBDBAdjustRules(false);
        dp.setUseProportionalSpacing(true);

        pdx.use(this.diagDrawing, dp, diag.theme, diag.clrMap, diag.clrSchemeOverride, diag.override, diag.colorMap);
        DrawingItem item = null;

        int shapeL = 0;
        int shapeT = 0;
        int shapeW = 0;
        int shapeH = 0;
        boolean fill = false;
        boolean line = false;
        CTSchemeColor txFillSchemeClr = null;

        if (shape.nvSpPr != null) {
            //ignored
        }

        // lnRef and fillRef only set flags that checkParseSpPr receives; the style itself is
        // parsed into dp through pdx first.
        if (shape.style != null) {
            pdx.checkParseStyle(shape.style);
            if (shape.style.lnRef != null) {
                line = true;
            }
            if (shape.style.fillRef != null) {
                fill = true;
            }
        }

        if (shape.spPr != null) {
            // The shape's effect starts from the diagram-wide effect when one exists.
            if (diag.eff != null) {
                dp.effect = diag.eff.copy();
            }

            pdx.checkParseSpPr(shape.spPr, this.diagDrawing, diag.sheet, false, null, null, null, line, true, fill, null);

            // The raw bounds are read back from dp after checkParseSpPr and kept unscaled, because
            // the text box is compared with them later in the same units.
            shapeL = dp.getLeft();
            shapeT = dp.getTop();
            shapeW = dp.getRight() - dp.getLeft();
            shapeH = dp.getBottom() - dp.getTop();

            // Picture-filled shapes keep the bounds from checkParseSpPr. Otherwise each edge is
            // divided by 635 and offset by the group origin: shapeL 635000 and shapeW 1270000 give
            // left 1000 and right (635000 + 1270000) / 635 = 3000.
            if (shape.spPr.blipFill == null) {
                dp.setLeft(group.groupOriginLeft + (shapeL / 635));
                dp.setTop(group.groupOriginTop + (shapeT / 635));
                dp.setRight(group.groupOriginLeft + ((shapeL + shapeW) / 635));
                dp.setBottom(group.groupOriginTop + ((shapeT + shapeH) / 635));

                if (dp.geo != null && dp.geo.pathParams != null) {
                    dp.isXML = true;
                    dp.geo.xLimo = shapeW / 635;
                    dp.geo.yLimo = shapeH / 635;

                    // Path parameters are divided like the bounds. The entries at the indices held
                    // in pdx.startAngleCount and pdx.swingAngleCount are left as they are.
                    for (int ind = 0; ind < dp.geo.pathParams.length; ind++) {
                        if (ind != pdx.startAngleCount && ind != pdx.swingAngleCount) {
                            dp.geo.pathParams[ind] /= 635; //startAngle and swingAngle values are not scaled
                        }
                    }
                }
            }
            dp.enableTextOverflow = true;//ZONE_MODE smartart

            diag.cb.dl.exchangeRotatedOffsets = false; //to prevent swap in dl ZONE MODE

            item = new DrawingItem(dp);

            // A shape with neither text nor picture fill is sent here as an empty item. With text,
            // the branches below decide how item is sent.
            if (shape.txBody == null && shape.spPr.blipFill == null) {
                diag.cb.drawingItemStart(item);
                diag.cb.drawingItemEnd();
            }
            // A shape with txBody but no txXfrm gets nothing further from this method.
            if (shape.txBody != null && shape.txXfrm != null) {

                //take the text fill color from the style label of the matching text point
                if (diag.data.modelPtLst.pt != null) {

                    // This finds the data point whose modelId matches the shape's, ignoring case.
                    // It then searches all points sharing that point's presAssocID whose presName
                    // contains the first two characters of the found point's presName and also
                    // contains Tx or Text. For example, a point named nodeText matches a found
                    // point named node. That point's presStyleLbl picks the text colour.
                    for (int ind = 0; ind < diag.data.modelPtLst.pt.size(); ind++) {
                        CTPt get = diag.data.modelPtLst.pt.get(ind);

                        if (shape.modelId.equalsIgnoreCase(get.modelId)) {

                            String assocId = get.prSet.presAssocID;
                            String presName = get.prSet.presName;

                            for (int in = 0; in < diag.data.modelPtLst.pt.size(); in++) {
                                CTPt getAgain = diag.data.modelPtLst.pt.get(in);

                                if (getAgain.prSet != null && getAgain.prSet.presAssocID != null) {
                                    if (getAgain.prSet.presAssocID.equalsIgnoreCase(assocId)) {

                                        if (getAgain.prSet.presName != null && getAgain.prSet.presName.contains(presName.substring(0, 2))) {
                                            if (getAgain.prSet.presName.contains("Tx") || getAgain.prSet.presName.contains("Text")) {
                                                String styleId = getAgain.prSet.presStyleLbl;

                                                if (styleId != null) {
                                                    txFillSchemeClr = diag.colors.getTxFillSchemeClr(styleId);
                                                }
                                                // The inner break stops at the first such point,
                                                // even when its presStyleLbl is null.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // If no text point supplied a colour, the found point's own style
                            // label is used.
                            if (txFillSchemeClr == null) {
                                String styleId = get.prSet.presStyleLbl;
                                txFillSchemeClr = diag.colors.getTxFillSchemeClr(styleId);
                            }
                            break;
                        }
                    }
                }
                // The text offsets are strings and are parsed with Integer.parseInt, which throws
                // NumberFormatException on non-numeric input.
                int textL = Integer.parseInt(shape.txXfrm.off.x);
                int textT = Integer.parseInt(shape.txXfrm.off.y);
                int textW = (int) shape.txXfrm.ext.cx;
                int textH = (int) shape.txXfrm.ext.cy;

                // The comparison is in raw units, against the shape bounds read before the
                // division by 635.
                if (shapeL == textL && shapeT == textT && shapeW == textW && shapeH == textH) {

                    // Text is kept upright for shapes whose shapeType is not 1, whose rotation is
                    // a whole multiple of 90 degrees, and which are not flipped. Rotation holds
                    // degrees shifted left by 16, so 90 degrees is 5898240 and 5898240 >> 16 = 90.
                    // Upright is dropped again when the text rotation equals the shape's and the
                    // body is EA_VERT.
                    if (dp.shapeType != 1 && ((dp.rotation >> 16) % 90) == 0 && !dp.flipH && !dp.flipV) {
                        dp.setTextUpright(true);
                        if (shape.txXfrm.rot != null && dp.rotation != 0) {
                            // txXfrm.rot divided by 60000 gives degrees (5400000 becomes 90),
                            // which are then shifted into the same format as dp.rotation.
                            int degrees = ZMath.roundFirstDigit(shape.txXfrm.rot.doubleValue() / 60000.0);
                            int txtRot = degrees << 16;
                            if (dp.rotation == txtRot && shape.txBody != null && shape.txBody.bodyPr != null && shape.txBody.bodyPr.vert != null) {

                                STTextVerticalType vert = shape.txBody.bodyPr.vert;
                                STTextVerticalType vert1 = shape.txBody.bodyPr.vert;

                                if (vert.equals(STTextVerticalType.EA_VERT)) {
                                    dp.setTextUpright(false);
                                }
                            }
                        }
                    }

                    // Here the text is converted into the shape's own item rather than a separate
                    // one.
                    dp.setIgnoreLineWidth(true);
                    pdx.convertTxBody(null, shape.txBody, item, null, null, true, diag.cb, -1, null, false, -1, null, null, -1, diag.defaultAsciiFont, txFillSchemeClr, null, true, true);
                } else {

                    // The shape item is sent before the text item, except for picture-filled
                    // shapes.
                    if (shape.spPr.blipFill == null) {
                        diag.cb.drawingItemStart(item);
                        diag.cb.drawingItemEnd();
                    }

                    DrawingProperties drawProps = new DrawingProperties();
                    drawProps.setUseDocumnetGrid(false);
                    drawProps.setUseProportionalSpacing(true);

                    // With a sheet, the raw text box is scaled by its iscale before the same
                    // divide-by-635 and origin offset used for shapes.
                    if (diag.sheet != null) {
                        textL = (int) (textL * diag.sheet.iscale);
                        textT = (int) (textT * diag.sheet.iscale);
                        textW = (int) (textW * diag.sheet.iscale);
                        textH = (int) (textH * diag.sheet.iscale);
                    }

                    drawProps.setLeft(group.groupOriginLeft + (textL / 635));
                    drawProps.setTop(group.groupOriginTop + (textT / 635));
                    drawProps.setRight(group.groupOriginLeft + ((textL + textW) / 635));
                    drawProps.setBottom(group.groupOriginTop + ((textT + textH) / 635));

                    if (shape.txXfrm.rot != null) {

                        // Equal rotations that are not a multiple of 90 are applied once;
                        // otherwise the text rotation is added to the shape's. A shape at 30 with
                        // text at 30 stays 30, while a shape at 30 with text at 60 gives 90.
                        if (dp.rotation != 0) {
                            int degrees = ZMath.roundFirstDigit(shape.txXfrm.rot.doubleValue() / 60000.0);
                            int txtRot = degrees << 16;
                            if (dp.rotation == txtRot && (((dp.rotation >> 16) % 90) != 0)) {
                                drawProps.rotation = dp.rotation;

                            } else {
                                drawProps.rotation = dp.rotation + txtRot;
                            }

                            //Fix for default SBDB Rotation 90 and 270 to avoid double rotation
                            if (dp.shapeType != 1 && ((drawProps.rotation >> 16) % 90) == 0 && !dp.flipH && !dp.flipV && dp.rotation == txtRot && dp.isRotatedCoords()) {
                                drawProps.setTextUpright(true);
                                drawProps.rotation = dp.rotation;
                            }
                        } else {
                            // Without shape rotation only the text rotation applies, and integer
                            // division truncates: 2730000 gives 45 degrees.
                            drawProps.rotation = (shape.txXfrm.rot.intValue() / 60000) << 16;
                        }
                    } else if (ApplicationInfo.is2010()) {
                        drawProps.rotation = dp.rotation;
                    }

                    if (shape.txXfrm.flipH != null) {
                        drawProps.flipH = shape.txXfrm.flipH;
                    }

                    if (shape.txXfrm.flipV != null) {
                        drawProps.flipV = shape.txXfrm.flipV;
                    }

                    drawProps.shapeType = dp.shapeType;
                    //effect
                    drawProps.effect = dp.effect.copy();//create new
                    // The text item keeps the shape's effect, apart from extrusion depth and
                    // contour width, which are zeroed.
                    drawProps.effect.c3DExtrudeBackward = 0;
                    drawProps.effect.c3DContourW = 0;

                    // The geometry object and its scale are shared with the shape item by
                    // reference.
                    drawProps.geo = dp.geo;
                    drawProps.geoScaleX = dp.geoScaleX;
                    drawProps.geoScaleY = dp.geoScaleY;
                    drawProps.isXML = true;

                    diag.cb.dl.exchangeRotatedOffsets = false; //to prevent swap in dl
                    drawProps.ignoreInscribedGeometry = true;

                    DrawingItem itemForText = new DrawingItem(drawProps);

                    // pdx is rebound to drawProps so the style is parsed into the text item. Fill,
                    // line and shadow are cleared afterwards so that nothing the style sets makes
                    // the text item's shape visible.
                    pdx.use(this.diagDrawing, drawProps, diag.theme, diag.clrMap, diag.clrSchemeOverride, diag.override, diag.colorMap);
                    if (shape.style != null) {
                        pdx.checkParseStyle(shape.style);
                    }
                    drawProps.fillProps.foregroundOpacity = 0;
                    drawProps.fillProps.setFillEnabled(false);
                    drawProps.line.noLine = true;
                    if (drawProps.effect != null) {
                        drawProps.effect.isShadow = false;
                    }

                    drawProps.enableTextOverflow = true;//ZONE MODE
                    drawProps.setIgnoreLineWidth(true);

                    pdx.convertTxBody(null, shape.txBody, itemForText, null, null, true, diag.cb, -1, null, false, -1, null, null, -1, diag.defaultAsciiFont, txFillSchemeClr, null, true, true);
                }
            }
        }
    }

    /**
     * Fills are parsed into dp.fillProps in the order gradient, picture, solid. A picture fill is
     * converted at once through Blip; otherwise one item with shapeType 1 is sent when a solid or
     * gradient fill exists. A pattFill alone sends nothing.
     */
    private void sendBackground(ParseDrawingsX pdx, DrawingProperties dp, CTBackgroundFormatting bg) {

        // fill
        if (bg.gradFill != null) {
            CTGradientFillProperties gradFill = bg.gradFill;
            pdx.checkParseGradFill(gradFill, diag.override, diag.clrSchemeOverride, null, -1, dp.fillProps, null);
        }
        if (bg.blipFill != null) {
            dp.shapeType = 1;
            CTBlipFillProperties blipFill = bg.blipFill;
            IImageDataReader dataReader = pdx.checkParseBlipFill(blipFill, diag.dataPart, true, false, false, null, dp.fillProps, dp);

            Blip myBlip = new Blip(dataReader, diag.cb);
            myBlip.convert(dp, null, null);

        }

        if (bg.solidFill != null) {
            CTSolidColorFillProperties solidFill = bg.solidFill;
            pdx.checkParseSolidFill(solidFill, diag.override, diag.clrSchemeOverride, null, -1, dp.fillProps, null);

        }

        // noLine is set before the fill item is sent, so the background item has no border.
        dp.line.noLine = true;
        if (bg.blipFill == null && (bg.solidFill != null || bg.gradFill != null)) {
            dp.shapeType = 1;
            DrawingItem item = new DrawingItem(dp);
            diag.cb.drawingItemStart(item);
            diag.cb.drawingItemEnd();
        }

        //no fill
        if (bg.solidFill == null && bg.blipFill == null && bg.gradFill == null && bg.pattFill == null) {
            dp.fillProps.setFillEnabled(false);
        }
    }

    /**
     * dp is the same object sendBackground worked on, so any background fill set there is still on
     * it. An item is sent only when the parsed line does not have noLine set.
     */
    private void sendOutline(ParseDrawingsX pdx, DrawingProperties dp, CTWholeE2OFormatting whole) {

        if (whole.ln != null) {
            pdx.checkParseLine(whole.ln, false, true, null, -1, dp.line);

            if (!dp.line.noLine) {
                dp.shapeType = 1;
                DrawingItem item = new DrawingItem(dp);
                diag.cb.drawingItemStart(item);
                diag.cb.drawingItemEnd();
            }
        }
    }
}
