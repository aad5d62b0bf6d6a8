/*
 * Converts one diagram into drawing callbacks on the converter's output, given the diagram's data,
 * layout, style and colour parts and its frame position. The constructor parses the four parts in
 * a fixed order with a SAX handler that calls back endElement, which dispatches each part's root
 * element to a parse method. The layout part builds a LayoutNodeList, and the data part, parsed
 * last, looks up its nodes by presentation name. With diagrams disabled only the data is used, as
 * one shape carrying each point's text. Otherwise a group is opened and the points become text
 * shapes and centred shapes, sized and placed by setPositions.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTColorTransform;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTDataModel;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTDiagramDefinition;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTElemPropSet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTStyleDefinition;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTStyleLabel;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STPtType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRegularTextRun;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.autoshapes.ShapeNamesX;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ParseDiagramData implements ISAXEventListener {
    private Pptx2PS pptx;
    ParseSlide slide;
    private PlaceholderProperties ph;
    /**
     * Diagram frame offset and extent as passed in; each is divided by 635 before use as a drawing
     * coordinate.
     */
    private int x, y, cx, cy;
    /**
     * Group coordinate extent, set in parseDataModel from cx and cy; setPositions and the SP case
     * use it to size and centre shapes.
     */
    private int originWidth, originHeight;
    /**
     * Set from algType2 of the most recent LIN or CYCLE layout node. The value "fromT" makes
     * setPositions stack shapes vertically; any other value, including null, lays them out
     * horizontally.
     */
    private String useThis;
    /**
     * Number of texts collected by the first pass of parsePts. It sizes xs and ys, and
     * setPositions divides the available space by it.
     */
    private int textCt = 0;
    /**
     * Top-left corner for each collected text, indexed the same way as texts and addressed by
     * presStyleIdx in the TX case.
     */
    private int xs[], ys[];
    private int shapeW = 0, shapeH = 0;
    private LayoutNodeList lnl;
    private ArrayList<String> texts = new ArrayList<String>();
    /**
     * Becomes true after any setPositions call, so a TX node can reuse positions computed earlier
     * instead of computing them again.
     */
    private boolean positionsSet = false;

    /**
     * Shared by all instances. It is registered with MissingFeatures on the first construction,
     * and slot missingDiagram is then incremented for every diagram converted.
     */
    private static int missingCounts[] = null;
    private static final int missingDiagram = 0;
    private static final String[] unsupportedFeatures = { "Diagram" };

    ParseDiagramData(Pptx2PS pptx, ParseSlide slide, IOpcPart dataPart,
            IOpcPart layoutPart, IOpcPart stylePart, IOpcPart colorsPart,
            PlaceholderProperties ph, int x, int y, int cx, int cy, boolean group) {
        this.pptx = pptx;
        this.slide = slide;
        this.ph = ph;
        this.x = x;
        this.y = y;
        this.cx = cx;
        this.cy = cy;

        if (missingCounts == null) {
            missingCounts = MissingFeatures
                    .registerUnimplemented(unsupportedFeatures);
        }
        missingCounts[missingDiagram]++;

        Log.logPrintf(11, "))Diagram data %s\n", dataPart.getName());
        Log.shiftIndent(11, 4);

        // The data part is parsed last. When diagrams are enabled, this ensures lnl has already
        // been built from the layout part before parsePts looks up presentation nodes.
        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        saxHandler.setListenerEndElement(this, 4,
                ElementNames.fromInt(785));
        saxHandler.parse(colorsPart);

        saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        saxHandler.setListenerEndElement(this, 4,
                ElementNames.fromInt(2440));
        saxHandler.parse(stylePart);

        saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        saxHandler.setListenerEndElement(this, 4,
                ElementNames.fromInt(1521));
        saxHandler.parse(layoutPart);

        saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        saxHandler.setListenerEndElement(this, 4,
                ElementNames.fromInt(924));
        saxHandler.parse(dataPart);

        Log.shiftIndent(11, -4);
    }

    @Override
    public void startElement(SAXContentHandler sch) {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        // The switch has no cases, so every call takes the default branch and logs the element as
        // unknown.
        switch (ehTracker.elementId.ordinal()) {
        default:
            Log.logPrintf(11, "ParseDiagram: Unknown Element\n");
        }
    }

    @Override
    public void endElement(SAXContentHandler sch) {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        // Each case casts the parsed element handler to its schema type. Style, layout and colour
        // handling run only when diagrams are enabled, while the data model is always converted. A
        // ParseException from the data model is logged and not rethrown.
        switch (ehTracker.elementId.ordinal()) {
        case ElementNames.ID_dataModel: // dgm:dataModel
            try {
                parseDataModel((CTDataModel) ehTracker.elementHandler);
            } catch (ParseException ex) {
                Logger.getLogger(ParseDiagramData.class.getName()).log(
                        Level.SEVERE, null, ex);
            }
            break;
        case ElementNames.ID_colorsDef: // dgm:colorsDef
            if (DOSettings.enableDiagrams) {
                parseColorTransform((CTColorTransform) ehTracker.elementHandler);
            }
            break;
        case ElementNames.ID_layoutDef: // dgm:layoutDef
            if (DOSettings.enableDiagrams) {
                parseLayoutDef((CTDiagramDefinition) ehTracker.elementHandler);
            }
            break;
        case ElementNames.ID_styleDef: // dgm:styleDef
            if (DOSettings.enableDiagrams) {
                parseStyleDef((CTStyleDefinition) ehTracker.elementHandler);
            }
            break;
        default:
            Log.logPrintf(11, "ParseDiagram: Unknown Element\n");
            break;
        }
    }

    private void parseLayoutDef(CTDiagramDefinition layoutDef) {
        lnl = new LayoutNodeList(layoutDef);
    }

    private void parseStyleDef(CTStyleDefinition styleDef) {
        // Logs the name of each style label whose element id matches the given id; nothing else is
        // kept.
        List<CTStyleLabel> styleLblList = styleDef.styleLbl;
        for (Iterator i = styleLblList.iterator(); i.hasNext();) {
            CTStyleLabel eh = (CTStyleLabel) i.next();
            if (eh.elementId == ElementNames
                    .fromInt(2443)) {
                String nm = eh.name;
                Log.logPrintf(11, "Diagram style: %s\n", nm);
            }
        }
    }

    private void parseColorTransform(CTColorTransform colorTransform) {
    }

    private void parseDataModel(CTDataModel dataModel)
            throws ParseException {

        // The frame is divided by 635 to get drawing coordinates: x = 1270000 with cx = 6350000
        // gives left 2000 and right 12000.
        DrawingProperties dp = new DrawingProperties();
        dp.setLeft(x / 635);
        dp.setRight(dp.getLeft() + cx / 635);
        dp.setTop(y / 635);
        dp.setBottom(dp.getTop() + cy / 635);

        // With diagrams disabled, all the points' text goes into one shape covering the frame, and
        // no group, layout or positions are produced.
        if (!DOSettings.enableDiagrams) {
            if (dataModel.ptLst.pt != null) {
                ArrayList pts = (ArrayList) dataModel.ptLst.pt;
                sendPoints(pts, dp);
            }
            return;
        }

        // The group's coordinate space starts at 0,0 and spans the frame extent, so positions from
        // setPositions are relative to the frame's top-left corner.
        GroupProperties group = new GroupProperties(dp);
        Log.logPrintf(11, ">Group for Diagram\n");
        group.groupOriginLeft = 0;
        group.groupOriginTop = 0;
        originWidth = cx / 635;
        group.groupOriginRight = originWidth;
        originHeight = cy / 635;
        group.groupOriginBottom = originHeight;
        pptx.cb.drawingGroupStart(group);

        if (dataModel.ptLst.pt != null) {
            parsePts(dataModel.ptLst.pt);
        }

        pptx.cb.drawingGroupEnd();
    }

    /**
     * Works in two passes over the points. The first pass collects the text of the first run of
     * the first paragraph of each point into texts. The second pass walks the presentation points,
     * looks each one up in lnl by presName and emits shapes according to the node's algorithm.
     * parsePrSet only logs, so calling it in both passes keeps no state.
     */
    private void parsePts(List<CTPt> pts) {
        for (CTPt pt : pts) {
            if (pt.prSet != null) {
                parsePrSet(pt.prSet);
            }
            if (pt.t != null) {
                String t = null;
                // Null or empty p and egTextRun lists are skipped.
                if (pt.t.p != null && !pt.t.p.isEmpty() && pt.t.p.get(0) != null) {
                    CTTextParagraph tp = pt.t.p.get(0);
                    if (tp != null && tp.egTextRun != null
                            && !tp.egTextRun.isEmpty()
                            && tp.egTextRun.get(0) != null) {
                        CTRegularTextRun tr = (CTRegularTextRun) tp.egTextRun
                                .get(0);
                        if (tr != null) {
                            t = tr.t;
                            Log.logPrintf(11, "Data text: %s\n",
                                    t);
                            texts.add(t);
                            textCt++;
                        }
                    }
                }
            }
        }

        // Without any text there is nothing to lay out. Returning here also keeps setPositions
        // from dividing by a zero textCt.
        if (textCt == 0) {
            return;
        }

        xs = new int[textCt];
        ys = new int[textCt];

        for (CTPt pt : pts) {
            if (pt.prSet != null) {
                parsePrSet(pt.prSet);
            }
            if (pt.type == STPtType.PRES) {
                if (pt.prSet == null) {
                    continue;
                }
                String presName = pt.prSet.presName;
                LayoutNodeProperties lnp = lnl.get(presName);
                if (lnp == null) {
                    continue;
                }
                Log.logPrintf(11, "Data presentation node name="
                        + presName + " alg=%s\n", lnp.algType1
                        .toString());

                // LIN and CYCLE nodes record the stacking direction and recompute positions. TX
                // nodes draw one text shape, and SP nodes draw one empty shape centred in the
                // group. Other algorithm types draw nothing.
                switch (lnp.algType1) {
                case LIN:
                    useThis = lnp.algType2;
                    setPositions();
                    break;
                case CYCLE:
                    useThis = lnp.algType2;
                    setPositions();
                    break;
                case TX:
                    if (!positionsSet) {
                        setPositions();
                    }

                    // presStyleIdx picks both the text and its slot in xs and ys. An index beyond
                    // the collected texts draws nothing for this node.
                    int i = pt.prSet.presStyleIdx;

                    Log.logPrintf(11, "Data text: presStyleIdx=%d\n", i);
                    if (i >= texts.size()) {
                        break;
                    }
                    String t = texts.get(i);

                    DrawingProperties dp = new DrawingProperties();
                    dp.shapeType = ShapeNamesX.getTypeX(lnp.shapeType);
                    dp.textAlign = 4;
                    dp.enableTextOverflow = true;
                    dp.setLeft(xs[i]);
                    dp.setRight(dp.getLeft() + shapeW);
                    dp.setTop(ys[i]);
                    dp.setBottom(dp.getTop() + shapeH);
                    dp.dxTextLeft = 0;
                    dp.dxTextRight = 0;
                    dp.dyTextTop = 0;
                    dp.dyTextBottom = 0;
                    // A non-positive width or height aborts the conversion with a
                    // ConversionException.
                    if (dp.getRight() <= dp.getLeft()
                            || dp.getBottom() <= dp.getTop()) {
                        throw new ConversionException(
                                "Bogus Diagram logic");
                    }
                    DrawingItem item = new DrawingItem(dp);
                    Log.logPrintf(
                            11,
                            ">DrawingItem [Diagram TX] type=%s\n",
                            lnp.shapeType);
                    pptx.cb.drawingItemStart(item);
                    Log.shiftIndent(11, 4);
                    {
                        ParagraphProperties pp = new ParagraphProperties();

                        Log.logPrintf(11, ">Para [Diagram]\n");
                        pptx.cb.paragraphStart(pp);
                        Log.shiftIndent(11, 4);

                        TextProperties textProps = new TextProperties(
                                pptx.dl);
                        textProps.halfPoints = 36;

                        // The theme's minor font is requested, falling back to Times New Roman
                        // when the theme gives an empty name.
                        textProps
                                .setRequestedTargetFontName(ParseTheme
                                        .getMinorFontTypeFace(null));
                        if (textProps.getRequestedTargetFontName()
                                .equals("")) {
                            textProps
                                    .setRequestedTargetFontName("Times New Roman");
                        }
                        Log.logPrintf(11, ">[%s]\n", t);
                        pptx.cb.processText(t, textProps);
                        Log.shiftIndent(11, -4);
                        pptx.cb.paragraphEnd();
                    }
                    pptx.cb.drawingItemEnd();
                    Log.shiftIndent(11, -4);
                    break;

                case SP:
                    if (lnp.shapeType == null) {
                        break;
                    }

                    // Called here only to get shapeW and shapeH; the shape is then centred. For
                    // example, originWidth 10000 and shapeW 3013 give left = 3493.
                    setPositions();

                    dp = new DrawingProperties();
                    dp.shapeType = ShapeNamesX.getTypeX(lnp.shapeType);
                    dp.textAlign = 4;
                    dp.enableTextOverflow = true;
                    dp.setLeft((originWidth - shapeW) / 2);
                    dp.setRight(dp.getLeft() + shapeW);
                    dp.setTop((originHeight - shapeH) / 2);
                    dp.setBottom(dp.getTop() + shapeH);
                    dp.dxTextLeft = 0;
                    dp.dxTextRight = 0;
                    dp.dyTextTop = 0;
                    dp.dyTextBottom = 0;
                    if (dp.getRight() <= dp.getLeft()
                            || dp.getBottom() <= dp.getTop()) {
                        throw new ConversionException(
                                "Bogus Diagram logic");
                    }
                    item = new DrawingItem(dp);

                    Log.logPrintf(11,
                            ">DrawingItem [Diagram SP] type=%s\n",
                            lnp.shapeType);
                    pptx.cb.drawingItemStart(item);
                    pptx.cb.drawingItemEnd();
                    break;
                }
            }
        }
    }

    /**
     * Splits the group extent into textCt equal squares. With more than one text, the squares are
     * separated by 240 and there is a 240 margin at each end; with a single text there is no gap
     * and the square spans the full extent. Vertical example: originHeight 5000 and textCt 3 give
     * gap 960, shapeH = shapeW = 1346 and ys 240, 1826, 3412, all centred horizontally.
     */
    private void setPositions() {
        if (useThis != null && useThis.equals("fromT")) { // Vertical

            final int spcC = 240;
            final int spcB = 240;
            final int spcT = 240;
            int gap = 0;
            if (textCt > 1) {
                gap = spcT + spcB + (textCt - 1) * spcC;
            }
            // Adjust h and w
            shapeH = (originHeight - gap) / textCt;
            shapeW = shapeH;

            Log.logPrintf(11,
                    "Laying out %d shapes with height=%d\n", textCt,
                    shapeH);
            // A square of zero or negative size, as when the gaps exceed the extent, aborts with a
            // ConversionException.
            if (shapeH <= 0) {
                throw new ConversionException("Bogus Diagram logic");
            }

            // In vertical mode, shapes are centred horizontally in the group. Horizontal mode
            // centres them vertically.
            int myX = (originWidth - shapeW) / 2;
            int myY = spcT;
            for (int i = 0; i < textCt; i++) {
                xs[i] = myX;
                ys[i] = myY;
                myY += shapeH + spcC;
            }

        } else { // Horizontal

            final int spcC = 240;
            final int spcR = 240;
            final int spcL = 240;
            int gap = 0;
            if (textCt > 1) {
                gap = spcL + spcR + (textCt - 1) * spcC;
            }
            // Adjust h and w
            shapeW = (originWidth - gap) / textCt;
            shapeH = shapeW;

            Log.logPrintf(11,
                    "Laying out %d shapes with width=%d\n", textCt,
                    shapeW);
            if (shapeW <= 0) {
                throw new ConversionException("Bogus Diagram logic");
            }

            // Horizontal example: originWidth 10000 and textCt 3 give shapeW = shapeH = 3013 and
            // xs 240, 3493, 6746, each centred vertically.
            int myX = spcL;
            int myY = (originHeight - shapeH) / 2;
            for (int i = 0; i < textCt; i++) {
                xs[i] = myX;
                ys[i] = myY;
                myX += shapeW + spcC;
            }
        }

        positionsSet = true;
    }

    /**
     * Only logs the custom neighbour factors when they are present; it stores nothing.
     */
    private void parsePrSet(CTElemPropSet eh) {
        Log.shiftIndent(11, 4);
        if (eh.custLinFactNeighborX != null) {
            Log.logPrintf(11, "custLinFactNeighborX: %d\n",
                    eh.custLinFactNeighborX.intValue());
        }
        if (eh.custLinFactNeighborY != null) {
            Log.logPrintf(11, "custLinFactNeighborY: %d\n",
                    eh.custLinFactNeighborY.intValue());
        }

        Log.shiftIndent(11, -4);
    }

    /**
     * Emits one item with the frame's bounds and converts each point's text body into it through
     * ParseDrawingsX, all between a single drawingItemStart and drawingItemEnd.
     */
    private void sendPoints(ArrayList pts, DrawingProperties dp)
            throws ParseException {

        dp.shapeType = 1;
        final DrawingItem item = new DrawingItem(dp);

        pptx.cb.drawingItemStart(item);

        Log.shiftIndent(11, 4);
        for (Iterator i = pts.iterator(); i.hasNext();) {
            ElementHandlerDefault eh = (ElementHandlerDefault) i.next();
            switch (eh.elementId.ordinal()) {
            case ElementNames.ID_pt: // dgm:pt
                CTPt pt = (CTPt) eh;
                if (pt.prSet != null) {
                    parsePrSet(pt.prSet);
                }
                if (pt.t != null) {
                    ParseDrawingsX pdx = new ParseDrawingsX(pptx.cb);
                    pdx.use(null, dp, pptx.theme, pptx.clrMap,
                            pptx.clrSchemeOverride, false, null);

                    // Replaces the shared placeholder's paragraph list with this point's
                    // paragraphs before conversion. Afterwards ph carries the last converted
                    // point's paragraphs.
                    ph.paragraphList = pt.t.p;

                    pdx.convertTxBody(pptx, null, item, pt.t.lstStyle, ph,
                            false, pptx.cb, -1, null, false, -1, null,
                            null, -1, null, null, null, true, false);
                }
                break;
            // Any list entry that is not a point aborts the conversion.
            default:
                throw new ConversionException("Unknown element in diagram");
            }
        }
        Log.shiftIndent(11, -4);

        pptx.cb.drawingItemEnd();
    }
}
