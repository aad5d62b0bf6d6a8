/*
 * Builds Java source tables for preset auto shapes from the DrawingML file
 * PresetShapeDefinitions.xml. main first fills the static name table. The constructor then parses
 * the XML with SAXContentHandler, and the end event of each shape definition reaches endElement.
 * endElement turns the definition's adjustments, guide formulas, paths and text rectangle into a
 * GeometryProperties slot indexed by shape number, using addGuideVar and getArgs to encode
 * formulas and adding preset guides such as hc or ss only when they are first used. generateShapes
 * and generateNames then write the collected shapes as constructor calls, data arrays and a name
 * table. The guide state (guidesName, guideInd) belongs to the instance and is reset for each
 * shape.
 */
package com.syvinex.zmps.conversion.autoshapes;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAdjPoint2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuide;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomRect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DArcTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DClose;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DCubicBezierTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DLineTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DMoveTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DQuadBezierTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetShapeDefinition;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPathFillMode;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Parses PresetShapeDefinitions.xml through SAXContentHandler and generates the
 * AutoShapesX*, AutoShapesX*Data and ShapeNamesX source files from the preset shape geometries.
 */
public class ShapeGeneratorX implements ISAXEventListener {

    /**
     * Upper bound on shape numbers: predef and shapes are sized by it, so the fixed numbers 0 to
     * 202 and the new numbers handed out from 203 must all stay below 255.
     */
    static final int MAXSHAPES = 255;
    /**
     * Capacity of guidesName and of every per-shape guide array. Each guide stored by getArgs
     * takes one slot, and that includes preset guides added on demand while operands are resolved.
     */
    static final int MAXGUIDES = 500;
    /**
     * Capacity of pathCommands and pathSteps. pathParams is given four times as many slots,
     * because one command slot can hold several merged steps, each with up to six parameters.
     */
    static final int MAXCMDS = 500;
    /**
     * Split point of the generated geometry tables. Shapes 0 to 92 are written to AutoShapesX1 and
     * shapes 93 to 202 to AutoShapesX2. The same value is also emitted into AutoShapesX as a
     * public constant, so readers of the tables can locate a shape.
     */
    static final int X1SIZE = 93;
    /**
     * Sentinel (1048575) that getVariable and getPresetVar return for a name they cannot resolve.
     * Callers compare against it before trying preset guides, and they fall back to 0 when the
     * preset lookup fails as well.
     */
    static final int UNDEF = 0xFFFFF;

    /**
     * Running counter advanced once for every data array that generateShape emits, and handed to
     * varStart.
     */
    int varIx;
    /**
     * Next free number for shape names that typeNames does not know. The fixed numbering ends at
     * 202, so XML-only shapes get 203, 204 and so on, in the order their end events arrive. After
     * parsing, this is one past the last new shape, and it bounds every emitted table.
     */
    int newShapeInd = 203;
    /**
     * Number of the shape whose end event is being processed; endElement sets it before filling
     * the slot.
     */
    int shapeInd;

    // This array says whether the given shape is defined.
    boolean predef[] = new boolean[MAXSHAPES];

    // This array shall have an element for each defined shape.
    GeometryProperties[] shapes = new GeometryProperties[MAXSHAPES];

    // This array has the allocated guides in the shape sequence
    String[] guidesName;

    // Number of guides allocated for the current shape
    int guideInd = 0;

    /**
     * Map from lower-case shape name to shape number, filled by initShapeNames. It is static, so
     * it must be filled before any instance parses; getShapeType and getShapeName both read it.
     */
    private static Hashtable typeNames;

    /**
     * Package of this class. It supplies the package line of every generated file and, through
     * getDirName, the default directory used for input and output.
     */
    String packageName = this.getClass().getPackage().getName();
    /**
     * Sibling package named layout: com.syvinex.zmps.conversion.autoshapes becomes
     * com.syvinex.zmps.conversion.layout. Generated files import DrawTypes and GeometryProperties
     * from it.
     */
    String layoutPackageName = packageName.substring(0, packageName.lastIndexOf('.')) + ".layout";

    /**
     * Class names of the generated data classes that hold the per-shape arrays. generateShape
     * qualifies every array reference with one of them, so each name must match the class declared
     * in the file of the same name.
     */
    final static String AutoShapesX1Data = "AutoShapesX1Data";
    final static String AutoShapesX2Data = "AutoShapesX2Data";
    final static String AutoShapesX3Data = "AutoShapesX3Data";
    /**
     * Newline followed by seven tabs, printed every 16 entries (every 8 for guides) to wrap long
     * array initializers in the data files.
     */
    final static String SPLIT_LINE = "\n\t\t\t\t\t\t\t";

    // Preset guide names; each entry corresponds to the formula with the same index in presetFmla.
    static final String[] presetName = {
        "ls ", "ss ", "hc ", "hd2 ", "hd3 ", "hd4 ", "hd5 ", "hd6 ", "hd8 ", "ssd2 ", "ssd4 ", "ssd6 ", "ssd8 ",
        "ssd16 ", "ssd32 ", "vc ", "wd2 ", "wd3 ", "wd4 ", "wd5 ", "wd6 ", "wd8 ", "wd10 ", "wd12 ", "wd32 "
    };

    static final String[] presetFmla = {
        // for ls, ss, hc
        "max width height", "min width height", "*/ width 1 2",
        // for h...
        "*/ height 1 2", "*/ height 1 3", "*/ height 1 4", "*/ height 1 5", "*/ height 1 6", "*/ height 1 8",
        // for ssd...
        "*/ ss 1 2",
        "*/ ss 1 4", "*/ ss 1 6", "*/ ss 1 8", "*/ ss 1 16", "*/ ss 1 32",
        // for vc and wd...
        "*/ height 1 2",
        "*/ width 1 2", "*/ width 1 3", "*/ width 1 4", "*/ width 1 5", "*/ width 1 6", "*/ width 1 8", "*/ width 1 10", "*/ width 1 12", "*/ width 1 32"
    };

    /**
     * Number of preset guides (25); presetName and presetFmla must keep this same length.
     * getPresetVar scans indices 0 to presetLength-1 and returns UNDEF when it runs past the end.
     */
    static final int presetLength = presetName.length;


    /**
     * Parses PresetShapeDefinitions.xml from inDirName, or from getDirName() when inDirName is
     * null, and fills shapes through the SAX callbacks. typeNames must already be filled by
     * initShapeNames, because endElement and the undefined-shape report look names up in it; main
     * does this first. Afterwards it prints which fixed numbers (0 to 202) received no definition
     * and which new numbers were assigned.
     */
    public ShapeGeneratorX(String inDirName) throws IOException {

        // Marks every shape slot as not yet defined, so the duplicate check in endElement and the
        // reports below start with no shape recorded.
        for (int i = 0; i < MAXSHAPES; i++) {
            predef[i] = false;
        }

        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        // Registers this object for start events only. Shape definitions are collected once
        // startElement has switched the registration to the children of the element it recognises.
        saxHandler.setListenerStartElement(this);

        // Parsing PresetShapeDefinitions.xml file
        InputStream is = null;

        try {
            // inDirName is used as a plain prefix, so it must end with a file separator; main
            // appends one, and getDirName returns its path with one.
            String presetShapesFileName = (inDirName != null ? inDirName : getDirName()) + "PresetShapeDefinitions.xml";

            is = new FileInputStream(presetShapesFileName);
            // All shape processing happens inside the callbacks during this call, so shapes,
            // predef and newShapeInd are complete when the reports below read them.
            saxHandler.parse(is);
        } catch (Exception e) {
            // Any exception raised while opening or parsing is reported as one ConversionException
            // carrying its text, including exceptions thrown out of the callbacks such as a
            // NumberFormatException from processAvLst.
            throw new ConversionException("Missing or incorrect PresetShapeDefinitions.xml: " + e.toString() + '\n');
        }

        System.out.printf("Undefined shapes:\n");
        // Only the fixed range 0 to 202 is checked here. getShapeName returns .notdef for numbers
        // that have no entry in typeNames, and that covers 0, 75, 100, 201 and 202.
        for (int i = 0; i < 203; i++) {
            if (!predef[i]) {
                System.out.printf("SID=%d (\"%s\") undefined\n", new Integer(i), getShapeName(i));
            }
        }

        System.out.printf("New shapes:\n");
        // Every number from 203 up to newShapeInd-1 is defined, because endElement hands out such
        // a number only on a path that also sets predef and creates the slot, so shapes[i].name is
        // present.
        for (int i = 203; i < newShapeInd; i++) {
            System.out.printf("SID=%d is new shape \"%s\"\n", new Integer(i), shapes[i].name);
        }
    }


    /**
     * Start events serve only to find the element whose id ordinal is 1985. For that element the
     * generator stops receiving start events and registers for the element's children instead;
     * every other start element is ignored.
     */
    @Override
    public void startElement(SAXContentHandler sch) {

        // Tracker at depth 0 as returned by getAncestor; its element id selects the action.
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

        switch (ehTracker.elementId.ordinal()) {
        case 1985:         // switch to listening to the children of this element
            // Unsetting first means no further start events reach this object, so a deeper element
            // can never trigger the switch a second time.
            sch.unsetListener(this);
            sch.setChildListener(this);
            break;
        default:
            break;
        }
    }


    /**
     * Handles the end of each child delivered through the child listener. The element handler must
     * be a CTPresetShapeDefinition, and the element id's string form is used as the shape name.
     * The name is mapped to a shape number, and a new name takes the next number from 203. A
     * number that is already defined is reported and left unchanged; otherwise a fresh
     * GeometryProperties is filled from the definition's children in document order.
     */
    @Override
    public void endElement(SAXContentHandler sch) {

        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

        // The cast comes before the switch, so every end event reaching this listener must carry a
        // CTPresetShapeDefinition; anything else throws ClassCastException, which ends the parse.
        CTPresetShapeDefinition psd = (CTPresetShapeDefinition) ehTracker.elementHandler;

        switch (ehTracker.elementId.ordinal()) {
        default:           // All names
            // The element id's string form is the shape name. getShapeType lower-cases it, so
            // differences in case do not matter, and the name is stored unchanged in the slot.
            String shapeName = ehTracker.elementId.toString();

            System.out.printf("Received end element event for shape definition \"" + shapeName + "\"\n");

            shapeInd = getShapeType(shapeName);

            // getShapeType returns -1 for unknown names. Such shapes take the next free number, so
            // the first unknown name becomes 203 and the second 204.
            if (shapeInd < 1) {
                System.out.printf("Unknown Preset Shape \"%s\" will be recorded ", shapeName);
                System.out.printf(" as %d.\n", new Integer(newShapeInd));
                shapeInd = newShapeInd;
                newShapeInd++;
            }

            // One number can be reached twice when two XML names map to it; for example star4 and
            // seal4 both give 187. Only the first definition is kept, and the second is reported.
            if (predef[shapeInd]) {
                System.out.printf(
                    "Redefining shape %d (\"%s\") with \"%s\" is not allowed!\n",
                    new Integer(shapeInd), shapes[shapeInd].name, shapeName);
            } else {
                predef[shapeInd] = true;
                // A new GeometryProperties per shape, so the arrays allocated below belong to this
                // shape alone.
                shapes[shapeInd] = new GeometryProperties();
                shapes[shapeInd].name = shapeName;

                // Fill style and joins are not read from the XML. For fixed shapes that AutoShapes
                // marks as defined, they are copied from the existing tables: AutoShapes1 for
                // numbers 0 to 100, and AutoShapes2 at index minus 101 for numbers 101 to 202. New
                // shapes keep the GeometryProperties defaults.
                if ((shapeInd < 203) && (AutoShapes.predef[shapeInd] == 1)) {

                    if (shapeInd < 101) {
                        shapes[shapeInd].shapeGradFill = AutoShapes1.shapes1[shapeInd].shapeGradFill;
                    } else {
                        shapes[shapeInd].shapeGradFill = AutoShapes2.shapes2[shapeInd - 101].shapeGradFill;
                    }
                }

                // Same range split and predef test as above, this time copying the line join
                // setting.
                if ((shapeInd < 203) && (AutoShapes.predef[shapeInd] == 1)) {

                    if (shapeInd < 101) {
                        shapes[shapeInd].joins = AutoShapes1.shapes1[shapeInd].joins;
                    } else {
                        shapes[shapeInd].joins = AutoShapes2.shapes2[shapeInd - 101].joins;
                    }
                }

                // Allocate the auxiliary storage
                guidesName = new String[MAXGUIDES];
                // Guide arrays are allocated at full MAXGUIDES capacity. nGuides, set after the
                // loop, records how many entries are real, and generateShape emits only that many.
                shapes[shapeInd].guidesSG = new int[MAXGUIDES];
                shapes[shapeInd].guidesValue = new int[MAXGUIDES];
                shapes[shapeInd].guidesPar1 = new int[MAXGUIDES];
                shapes[shapeInd].guidesPar2 = new int[MAXGUIDES];
                // Resetting the counter, together with the new guidesName array, makes getGuideVar
                // search only this shape's guides, so names defined for earlier shapes cannot leak
                // in.
                guideInd = 0;

                // Children of the definition in document order. A guide lookup sees only the
                // guides stored so far, so a path or rect that names a guide finds it only if the
                // avLst or gdLst defining it came earlier in this list.
                List custGeomLst = psd.any;

                for (int k = 0; k < custGeomLst.size(); k++) {
                    Object item = custGeomLst.get(k);
                    ElementHandlerDefault eht = (ElementHandlerDefault) item;

                    // Both avLst and gdLst arrive as CTGeomGuideList. The element id ordinal tells
                    // them apart: 480 for the adjustment list and 1321 for the guide list.
                    if ((item != null) && (item instanceof CTGeomGuideList)) {

                        // avLst element
                        if (eht.elementId.ordinal() == 480) {

                            CTGeomGuideList avLst = (CTGeomGuideList) item;
                            // And process all adjustments
                            processAvLst(avLst, shapes[shapeInd]);
                        }

                        // gdLst element
                        if (eht.elementId.ordinal() == 1321) {
                            CTGeomGuideList gdLst = (CTGeomGuideList) item;
                            processGdLst(gdLst, shapes[shapeInd]);
                        }
                    }

                    // processPathLst allocates new command arrays on every call, so a second
                    // pathLst child would replace the first one's commands.
                    if ((item != null) && (item instanceof CTPath2DList)) {
                        CTPath2DList pathLst = (CTPath2DList) item;
                        processPathLst(pathLst, shapes[shapeInd]);
                    }

                    // processRect likewise allocates new inscribe arrays for every rect child it
                    // receives.
                    if ((item != null) && (item instanceof CTGeomRect)) {
                        CTGeomRect rect = (CTGeomRect) item;
                        processRect(rect, shapes[shapeInd]);
                    }
                }

                // Store real number of guides in the shape
                shapes[shapeInd].nGuides = guideInd;
            }
        }
    }


    // Parse the avLst
    void processAvLst(CTGeomGuideList avLst, GeometryProperties shape) {
        // Walks the adjustment list. Entries whose name contains adj and whose formula contains
        // val set adjust1 to adjust9; other entries become ordinary guides through addGuideVar.
        // The digit after adj selects the slot, and a bare adj means 1, so name adj2 with fmla
        // 'val 25000' sets adjust2 = 25000. A non-digit after adj, or the digit 0, is reported and
        // skipped, and an adj formula without val is reported and leaves the slot unset.
        int pos;

        // Process all adjustments
        for (int j = 0; j < avLst.gd.size(); j++) {
            CTGeomGuide guide = avLst.gd.get(j);
            // indexOf, not startsWith, so any name containing adj anywhere counts as an
            // adjustment.
            pos = guide.name.indexOf("adj");

            if (pos >= 0) {
                char ch = '1';

                // Only the single character right after adj is read.
                if (guide.name.length() > 3) {
                    ch = guide.name.charAt(pos + 3);

                    if (!Character.isDigit(ch)) {
                        System.out.printf("Wrong adjustment number=%s!\n", new Character(guide.name.charAt(pos + 3)));
                        continue;
                    }
                }

                // Character.digit with radix 10 turns the digit character into 1 to 9 for the
                // switch below; 0 falls through to the default branch.
                int adj = Character.digit(ch, 10);

                pos = guide.fmla.indexOf("val");

                if (pos < 0) {
                    System.out.printf("Adjustment is not a value, we have fmla=%s!\n", guide.fmla);
                } else {
                    // The number starts four characters after val, which skips 'val ' with one
                    // space: 'val 50000' gives 50000. A non-numeric tail throws
                    // NumberFormatException, which propagates out of the callback.
                    int val = Integer.parseInt(guide.fmla.substring(pos + 4));

                    switch (adj) {
                    case 1:
                        shape.adjust1 = val;
                        break;

                    case 2:
                        shape.adjust2 = val;
                        break;

                    case 3:
                        shape.adjust3 = val;
                        break;

                    case 4:
                        shape.adjust4 = val;
                        break;

                    case 5:
                        shape.adjust5 = val;
                        break;

                    case 6:
                        shape.adjust6 = val;
                        break;

                    case 7:
                        shape.adjust7 = val;
                        break;

                    case 8:
                        shape.adjust8 = val;
                        break;

                    case 9:
                        shape.adjust9 = val;
                        break;

                    default:
                        System.out.printf("Incorrect value=%d!\n", new Integer(val));
                        break;
                    }
                }
            } else {
                // Entries without adj are stored as guides, so later formulas can refer to them by
                // name.
                addGuideVar(guide.name, guide.fmla, shape);
            }
        }
    }

    /**
     * Parse the gdLst Guideline List
     * <p>
     * This element specifies a list of guide formulas used for this custom geometry
     * 
     * @param gdLst
     *        the guide list
     * @param shape
     *        GeometryProperties instance to store results
     */
    void processGdLst(CTGeomGuideList gdLst, GeometryProperties shape) {
        // Guides are added in list order. Because a lookup sees only guides stored so far, a
        // formula can refer to guides defined before it, to built-in names, or to preset guides,
        // which are added on demand.
        int guideNum = gdLst.gd.size();

        for (int k = 0; k < guideNum; k++) {
            CTGeomGuide gd = gdLst.gd.get(k);

            addGuideVar(gd.name, gd.fmla, shape);
        }
    }


    /**
     * Parse the pathLst.
     * <p>
     * Each path is a combination of move, line, arc, curve and close commands; the commands are stored
     * into the shape together with their parameters, followed by fill, stroke and end path commands.
     * <p>
     * 
     * @param pathLst
     *        the path list
     * @param shape
     *        GeometryProperties instance to store results
     */
    void processPathLst(CTPath2DList pathLst, GeometryProperties shape) {

        // Encodes all paths as one run-length command stream. Consecutive commands of the same
        // kind share one pathCommands slot, whose pathSteps entry counts them, and their operands
        // go in order into pathParams. For example moveTo, lnTo, lnTo, close with no fill or
        // stroke attributes gives commands M,L,X,E with steps 1,2,1,1 and six parameters. Each
        // path ends with optional fill and no-stroke commands and an end command.
        int comNum = MAXCMDS;
        int parNum = 4 * MAXCMDS;
        // 127 means no command yet
        short currop = 127;
        // 127 in currop and lastop means no command has been recorded yet; it is not one of the
        // command codes used below.
        short lastop = 127;

        // opInd is the index of the slot in use, not a count; it starts at 0, and the first
        // command fills slot 0 without advancing.
        short opInd = 0;
        short parInd = 0;
        int size = 0;
        int lstSize = 0;

        // Allocate the path commands and parameters
        shape.pathCommands = new short[comNum];
        // pathSteps starts at zero because every count is built by incrementing.
        shape.pathSteps = new short[comNum];
        for (int j = 0; j < comNum; j++) {
            shape.pathSteps[j] = 0;
        }

        shape.pathParams = new int[parNum];
        // Limos stay 0 when the first path has no w and h attributes.
        shape.yLimo = 0;
        shape.xLimo = 0;

        for (int k = 0; k < pathLst.path.size(); k++) {
            // Mixed list of move, line, curve, arc and close commands in document order; each
            // entry's class decides how it is encoded.
            List comLst = pathLst.path.get(k).closeOrMoveToOrLnTo;
            STPathFillMode fill = pathLst.path.get(k).fill;
            // stroke is typed as Object here and later cast to Boolean when it is present.
            Object stroke = pathLst.path.get(k).stroke;

            // The w/h of the first path become the limos, later ones are stored as a new path (PC.NP) command
            if ((pathLst.path.get(k).w != null) && (pathLst.path.get(k).h != null)) {
                int pathWidth = pathLst.path.get(k).w.intValue();
                int pathHeight = pathLst.path.get(k).h.intValue();

                // lastop is still 127 only while no command has been recorded. In that case the
                // path's size becomes the shape's limos. Once any command exists, a sized path
                // emits new-path command 101 (PC.NP) with width and height as its two parameters.
                if (lastop == 127) {
                    shape.xLimo = pathWidth;
                    shape.yLimo = pathHeight;
                } else {
                    currop = 101;
                    // The pre-increment puts the new-path command in the slot after the previous
                    // path's end command.
                    shape.pathCommands[++opInd] = currop;
                    shape.pathParams[parInd++] = pathWidth;
                    shape.pathParams[parInd++] = pathHeight;
                    shape.pathSteps[opInd]++;
                    lastop = currop;
                }
            }

            // Process each command in the list
            for (int l = 0; l < comLst.size(); l++) {
                Object command = comLst.get(l);

                // A null entry is reported and skipped, and it does not change lastop.
                if (command == null) {
                    System.out.printf("Null command in list!\n");
                } else {
                    // Move, line, curve, arc and close all follow one pattern: pick the command
                    // code, advance opInd only when the code differs from the previous command so
                    // that repeats merge, store the code, count a step and append the operands.
                    if (command instanceof CTPath2DMoveTo) {
                        currop = 2;

                        // For the very first command (lastop 127) slot 0 is used without
                        // advancing.
                        if ((lastop != 127) && (currop != lastop)) {
                            opInd++;
                        }

                        shape.pathCommands[opInd] = currop;

                        // Coordinates are read as lists of name strings, one per axis, and each is
                        // resolved through the guide lookup below.
                        List xLst = ((CTPath2DMoveTo) command).pt.x;
                        List yLst = ((CTPath2DMoveTo) command).pt.y;

                        if ((xLst != null) && (yLst != null)) {
                            shape.pathSteps[opInd]++;

                            // And add the parameters
                            size = xLst.size();

                            // The x and y lists are expected to hold one entry each. Any other
                            // count is reported, and only the first entry is used.
                            if (size != 1) {
                                System.out.printf("Bad %d points in MoveTo list!\n", new Integer(size));
                                size = 1;
                            }

                            for (int m = 0; m < size; m++) {
                                String varName = (String) xLst.get(m);
                                // Each operand is resolved first as a guide, constant or built-in
                                // name, then as a preset guide added on demand; a name that still
                                // cannot be resolved is reported and encoded as 0. References keep
                                // the 0x8000000 flag, so a reference to guide 7 is stored as
                                // 0x8000007.
                                int paramValue = getGuideVar(varName);
                                if (paramValue == UNDEF) {
                                    int presetInd = getPresetVar(varName);
                                    if (presetInd == UNDEF) {
                                        System.out.printf("Bad x param value %s in MoveTo!\n", varName);
                                        paramValue = 0;
                                    } else {
                                        paramValue = addPresetVar(varName, presetInd, shape);
                                    }
                                }
                                // x is stored before y, giving two parameters per point in
                                // pathParams.
                                shape.pathParams[parInd++] = paramValue;

                                varName = (String) yLst.get(m);
                                paramValue = getGuideVar(varName);
                                if (paramValue == UNDEF) {
                                    int presetInd = getPresetVar(varName);
                                    if (presetInd == UNDEF) {
                                        System.out.printf("Bad y param value %s in MoveTo!\n", varName);
                                        paramValue = 0;
                                    } else {
                                        paramValue = addPresetVar(varName, presetInd, shape);
                                    }
                                }
                                shape.pathParams[parInd++] = paramValue;
                            }
                        } else {
                            System.out.printf("Empy x/y list in MoveTo!\n");
                            continue;
                        }
                    } else if (command instanceof CTPath2DLineTo) {
                        // LineTo has code 0 (PC.L) and, like MoveTo, stores two parameters per
                        // step.
                        currop = 0;

                        if ((lastop != 127) && (currop != lastop)) {
                            opInd++;
                        }

                        shape.pathCommands[opInd] = currop;

                        List xLst = ((CTPath2DLineTo) command).pt.x;
                        List yLst = ((CTPath2DLineTo) command).pt.y;

                        if ((xLst != null) && (yLst != null)) {
                            shape.pathSteps[opInd]++;

                            // And add the parameters
                            size = xLst.size();

                            if (size != 1) {
                                System.out.printf("Bad %d points in LineTo list!\n", new Integer(size));
                                size = 1;
                            }

                            for (int m = 0; m < size; m++) {
                                String varName = (String) xLst.get(m);
                                int paramValue = getGuideVar(varName);
                                if (paramValue == UNDEF) {
                                    int presetInd = getPresetVar(varName);
                                    if (presetInd == UNDEF) {
                                        System.out.printf("Bad x param value %s in LineTo!\n", varName);
                                        paramValue = 0;
                                    } else {
                                        paramValue = addPresetVar(varName, presetInd, shape);
                                    }
                                }
                                shape.pathParams[parInd++] = paramValue;

                                varName = (String) yLst.get(m);
                                paramValue = getGuideVar(varName);
                                if (paramValue == UNDEF) {
                                    int presetInd = getPresetVar(varName);
                                    if (presetInd == UNDEF) {
                                        System.out.printf("Bad y param value %s in LineTo!\n", varName);
                                        paramValue = 0;
                                    } else {
                                        paramValue = addPresetVar(varName, presetInd, shape);
                                    }
                                }
                                shape.pathParams[parInd++] = paramValue;
                            }
                        } else {
                            System.out.printf("Empy x/y list in LineTo!\n");
                            continue;
                        }
                    } else if (command instanceof CTPath2DCubicBezierTo) {
                        // CubicBezierTo has code 1 (PC.C): three points per step, giving six
                        // parameters in list order.
                        currop = 1;

                        if ((lastop != 127) && (currop != lastop)) {
                            opInd++;
                        }
                        shape.pathCommands[opInd] = currop;

                        List ptLst = ((CTPath2DCubicBezierTo) command).pt;

                        if (ptLst != null) {
                            shape.pathSteps[opInd]++;

                            lstSize = ptLst.size();

                            // A point count other than three is reported, and only the first point
                            // is kept, so that step contributes two parameters instead of six.
                            if (3 != lstSize) {
                                System.out.printf("Bad %d points in CubicBezierTo!\n", new Integer(lstSize));
                                lstSize = 1;
                            }

                            for (int m = 0; m < lstSize; m++) {
                                List xLst = ((CTAdjPoint2D) ptLst.get(m)).x;
                                List yLst = ((CTAdjPoint2D) ptLst.get(m)).y;

                                // A point whose x or y list is absent is reported and contributes
                                // no parameters, but the step has already been counted above.
                                if ((xLst != null) && (yLst != null)) {
                                    size = xLst.size();

                                    if (size != 1) {
                                        System.out.printf("Bad %d points in CubicBezierTo list!\n", new Integer(size));
                                        size = 1;
                                    }

                                    for (int n = 0; n < size; n++) {
                                        String varName = (String) xLst.get(n);
                                        int paramValue = getGuideVar(varName);
                                        if (paramValue == UNDEF) {
                                            int presetInd = getPresetVar(varName);
                                            if (presetInd == UNDEF) {
                                                System.out.printf("Bad x param value %s in CubicBezierTo!\n", varName);
                                                paramValue = 0;
                                            } else {
                                                paramValue = addPresetVar(varName, presetInd, shape);
                                            }
                                        }
                                        shape.pathParams[parInd++] = paramValue;

                                        varName = (String) yLst.get(n);
                                        paramValue = getGuideVar(varName);
                                        if (paramValue == UNDEF) {
                                            int presetInd = getPresetVar(varName);
                                            if (presetInd == UNDEF) {
                                                System.out.printf("Bad y param value %s in CubicBezierTo!\n", varName);
                                                paramValue = 0;
                                            } else {
                                                paramValue = addPresetVar(varName, presetInd, shape);
                                            }
                                        }
                                        shape.pathParams[parInd++] = paramValue;
                                    }
                                } else {
                                    System.out.printf("Empy x/y list in CubicBezierTo!\n");
                                }
                            }
                        } else {
                            System.out.printf("Empy pt list in CubicBezierTo!\n");
                            continue;
                        }
                    } else if (command instanceof CTPath2DQuadBezierTo) {
                        // QuadBezierTo has code 29 (PC.QB): two points per step, giving four
                        // parameters in list order.
                        currop = 29;

                        if ((lastop != 127) && (currop != lastop)) {
                            opInd++;
                        }

                        shape.pathCommands[opInd] = currop;

                        List ptLst = ((CTPath2DQuadBezierTo) command).pt;

                        if (ptLst != null) {
                            shape.pathSteps[opInd]++;

                            lstSize = ptLst.size();

                            // A point count other than two is reported, and only the first point
                            // is kept, so that step contributes two parameters.
                            if (2 != lstSize) {
                                System.out.printf("Bad %d points in QuadBezierTo!\n", new Integer(lstSize));
                                lstSize = 1;
                            }

                            for (int m = 0; m < lstSize; m++) {
                                List xLst = ((CTAdjPoint2D) ptLst.get(m)).x;
                                List yLst = ((CTAdjPoint2D) ptLst.get(m)).y;

                                if ((xLst != null) && (yLst != null)) {
                                    size = xLst.size();

                                    if (size != 1) {
                                        System.out.printf("Bad %d points in QuadBezierTo list!\n", new Integer(size));
                                        size = 1;
                                    }

                                    for (int n = 0; n < size; n++) {
                                        String varName = (String) xLst.get(n);
                                        int paramValue = getGuideVar(varName);
                                        if (paramValue == UNDEF) {
                                            int presetInd = getPresetVar(varName);
                                            if (presetInd == UNDEF) {
                                                System.out.printf("Bad x param value %s in QuadBezierTo!\n", varName);
                                                paramValue = 0;
                                            } else {
                                                paramValue = addPresetVar(varName, presetInd, shape);
                                            }
                                        }
                                        shape.pathParams[parInd++] = paramValue;

                                        varName = (String) yLst.get(n);
                                        paramValue = getGuideVar(varName);
                                        if (paramValue == UNDEF) {
                                            int presetInd = getPresetVar(varName);
                                            if (presetInd == UNDEF) {
                                                System.out.printf("Bad y param value %s in QuadBezierTo!\n", varName);
                                                paramValue = 0;
                                            } else {
                                                paramValue = addPresetVar(varName, presetInd, shape);
                                            }
                                        }
                                        shape.pathParams[parInd++] = paramValue;
                                    }
                                } else {
                                    System.out.printf("Empy x/y list in QuadBezierTo!\n");
                                }
                            }
                        } else {
                            System.out.printf("Empy pt list in QuadBezierTo!\n");
                            continue;
                        }
                    } else if (command instanceof CTPath2DArcTo) {
                        // ArcTo has code 100 (PC.XA) and four parameters per step, in the order
                        // wR, hR, stAng, swAng. Angle constants such as cd4 resolve in getVariable
                        // to 60000ths of a degree.
                        currop = 100;

                        if ((lastop != 127) && (currop != lastop)) {
                            opInd++;
                        }

                        shape.pathCommands[opInd] = currop;

                        List hrLst = ((CTPath2DArcTo) command).hr;
                        List wrLst = ((CTPath2DArcTo) command).wr;
                        String stAng = ((CTPath2DArcTo) command).stAng;
                        String swAng = ((CTPath2DArcTo) command).swAng;

                        if ((hrLst != null) && (wrLst != null) && (stAng != null) && (swAng != null)) {
                            shape.pathSteps[opInd]++;

                            // Add the radiuses
                            if ((hrLst.size() == 1) && (wrLst.size() == 1)) {
                                // Each radius list should hold exactly one entry; if not, this is
                                // reported and only the first entry is used.
                                size = 1;
                            } else {
                                System.out.printf(
                                    "Bad hr=%d wr=%d points in ArcTo list!\n",
                                    new Integer(hrLst.size()), new Integer(wrLst.size()));
                                size = 1;
                            }

                            for (int m = 0; m < size; m++) {
                                String varName = (String) wrLst.get(m);

                                int paramValue = getGuideVar(varName);
                                if (paramValue == UNDEF) {
                                    int presetInd = getPresetVar(varName);
                                    if (presetInd == UNDEF) {
                                        System.out.printf("Bad wr param value %s in ArcTo!\n", varName);
                                        paramValue = 0;
                                    } else {
                                        paramValue = addPresetVar(varName, presetInd, shape);
                                    }
                                }
                                shape.pathParams[parInd++] = paramValue;

                                varName = (String) hrLst.get(m);
                                paramValue = getGuideVar(varName);
                                if (paramValue == UNDEF) {
                                    int presetInd = getPresetVar(varName);
                                    if (presetInd == UNDEF) {
                                        System.out.printf("Bad hr param value %s in ArcTo!\n", varName);
                                        paramValue = 0;
                                    } else {
                                        paramValue = addPresetVar(varName, presetInd, shape);
                                    }
                                }
                                shape.pathParams[parInd++] = paramValue;
                            }

                            // The angles are single attribute strings rather than lists, and they
                            // are resolved the same way as the radii.
                            String varName = stAng;
                            int paramValue = getGuideVar(varName);
                            if (paramValue == UNDEF) {
                                int presetInd = getPresetVar(varName);
                                if (presetInd == UNDEF) {
                                    System.out.printf("Bad stAng param value %s in ArcTo!\n", varName);
                                    paramValue = 0;
                                } else {
                                    paramValue = addPresetVar(varName, presetInd, shape);
                                }
                            }
                            shape.pathParams[parInd++] = paramValue;

                            varName = swAng;
                            paramValue = getGuideVar(varName);
                            if (paramValue == UNDEF) {
                                int presetInd = getPresetVar(varName);
                                if (presetInd == UNDEF) {
                                    System.out.printf("Bad swAng param value %s in ArcTo!\n", varName);
                                    paramValue = 0;
                                } else {
                                    paramValue = addPresetVar(varName, presetInd, shape);
                                }
                            }
                            shape.pathParams[parInd++] = paramValue;
                        } else {
                            System.out.printf("Empy wr/hr/stAng/swAng list in ArcTo!\n");
                            continue;
                        }
                    } else {
                        // Close of path
                        if (command instanceof CTPath2DClose) {
                            // Close has code 3 (PC.X) and takes no parameters; consecutive closes
                            // merge into one slot with a higher step count.
                            currop = 3;

                            if ((lastop != 127) && (currop != lastop)) {
                                opInd++;
                            }

                            shape.pathCommands[opInd] = currop;
                            shape.pathSteps[opInd]++;
                        }
                    }

                    // Remembering the last command lets the next one decide whether to merge into
                    // the current slot or open a new one.
                    lastop = currop;
                }
            }

            // Here we append commands for stroke and fill
            if (fill != null) {
                // A fill attribute gets its own slot after the path's commands: none gives 30
                // (PC.NF), lighten 52, lightenLess 53, darken 54 and darkenLess 55.
                opInd++;
                String fv = fill.value();

                if (fv.equals("none")) {
                    shape.pathCommands[opInd] = 30;
                } else if (fv.equals("lighten")) {
                    shape.pathCommands[opInd] = 52;
                } else if (fv.equals("lightenLess")) {
                    shape.pathCommands[opInd] = 53;
                } else if (fv.equals("darken")) {
                    shape.pathCommands[opInd] = 54;
                } else if (fv.equals("darkenLess")) {
                    shape.pathCommands[opInd] = 55;
                }
                // The fill slot always counts one step, whichever mode was chosen.
                shape.pathSteps[opInd]++;
            }

            // An explicit false adds the no-stroke command 31 (PC.NS). An absent attribute or true
            // adds nothing.
            if ((stroke != null) && (!(Boolean) stroke)) {
                opInd++;
                shape.pathCommands[opInd] = 31;
                shape.pathSteps[opInd]++;
            }

            // Here we add end path command
            opInd++;
            // Every path, even one without commands, gets code 4 (PC.E) in a slot of its own with
            // one step.
            shape.pathCommands[opInd] = 4;
            shape.pathSteps[opInd]++;
        }

        // Store the number of commands and parameters
        shape.nPathCommands = opInd + 1;
        shape.nPathParams = parInd;
    }


    /**
     * Parse the Rectangle, the object with left, top, right and bottom definitions to shape
     * <p>
     * This element specifies a rectangular text bounding box for a custom shape. A shape renderer must use this information when
     * rendering text for a custom shape.
     * <p>
     * 
     * @param rect
     *        the text rectangle
     * @param shape
     *        GeometryProperties instance to store results
     */
    void processRect(CTGeomRect rect, GeometryProperties shape) {
        // One text box per entry of the l list; r, t and b are read at the same positions. Box k
        // stores left and right at inscribeX[2k] and [2k+1], and top and bottom at inscribeY[2k]
        // and [2k+1]. With l=x1, t=y1, r=x2, b=y2 and guides x1 to y2 at indices 4 to 7, this
        // gives inscribeX {0x8000004, 0x8000006} and inscribeY {0x8000005, 0x8000007}.
        int boxNum = rect.l.size();
        int paramValue;

        // nInscribe is the number of entries per axis array, two per box, and generateShape prints
        // exactly that many.
        shape.nInscribe = 2 * boxNum;
        shape.inscribeX = new int[boxNum * 2];
        shape.inscribeY = new int[boxNum * 2];

        List lLst = rect.l;
        List rLst = rect.r;
        List tLst = rect.t;
        List bLst = rect.b;

        // Process all rectangles
        for (int k = 0; k < boxNum; k++) {
            // Same resolution order as path operands: guide or built-in name, then preset guide,
            // otherwise reported and set to 0. The built-ins l and t resolve to 0, r to the width
            // reference and b to the height reference.
            String varName = (String) lLst.get(k);
            paramValue = getGuideVar(varName);
            if (paramValue == UNDEF) {
                int presetInd = getPresetVar(varName);
                if (presetInd == UNDEF) {
                    System.out.printf("Bad l param value %s in Inscribe!\n", varName);
                    paramValue = 0;
                } else {
                    paramValue = addPresetVar(varName, presetInd, shape);
                }
            }
            shape.inscribeX[2 * k] = paramValue;
            
            varName = (String) rLst.get(k);
            paramValue = getGuideVar(varName);
            if (paramValue == UNDEF) {
                int presetInd = getPresetVar(varName);
                if (presetInd == UNDEF) {
                    System.out.printf("Bad r param value %s in Inscribe!\n", varName);
                    paramValue = 0;
                } else {
                    paramValue = addPresetVar(varName, presetInd, shape);
                }
            }
            shape.inscribeX[2 * k + 1] = paramValue;
            
            varName = (String) tLst.get(k);
            paramValue = getGuideVar(varName);
            if (paramValue == UNDEF) {
                int presetInd = getPresetVar(varName);
                if (presetInd == UNDEF) {
                    System.out.printf("Bad t param value %s in Inscribe!\n", varName);
                    paramValue = 0;
                } else {
                    paramValue = addPresetVar(varName, presetInd, shape);
                }
            }
            shape.inscribeY[2 * k] = paramValue;

            varName = (String) bLst.get(k);
            paramValue = getGuideVar(varName);
            if (paramValue == UNDEF) {
                int presetInd = getPresetVar(varName);
                if (presetInd == UNDEF) {
                    System.out.printf("Bad b param value %s in Inscribe!\n", varName);
                    paramValue = 0;
                } else {
                    paramValue = addPresetVar(varName, presetInd, shape);
                }
            }
            shape.inscribeY[2 * k + 1] = paramValue;
        }
    }


    /* Returns the directory name that the files shall be generated in */
    private String getDirName() {
        // Builds the package's source directory from a project root plus the package path. The
        // root is DOSettings.DO_PROJECT, or the working directory when that is null. If the
        // package path does not exist under the working directory, the parent directory is used
        // instead, so /work/proj/tools becomes /work/proj. The result ends with a separator
        // because callers append file names directly.
        String fileSeparator = System.getProperty("file.separator");
        String dirPackage = packageName.replace('.', fileSeparator.charAt(0));
        String dirProject = DOSettings.DO_PROJECT;

        if (dirProject == null) {
            // Use the working directory, or its parent if the package directory is not found under it
            dirProject = System.getProperty("user.dir");

            // Only one level up is tried, and the parent directory is used without checking it.
            if (!new File(dirProject + fileSeparator + dirPackage).isDirectory()) {
                int lastFS = dirProject.lastIndexOf(fileSeparator, dirProject.length() - 1);

                // lastFS > 0 leaves a root-level path such as /proj unchanged, rather than cutting
                // it down to an empty root.
                if (lastFS > 0) {
                    dirProject = dirProject.substring(0, lastFS);
                }
            }
        }

        return (dirProject + fileSeparator + dirPackage + fileSeparator);
    }


    /* Generates the X files */
    private void generateShapes(String dirName) {
        // Writes seven files into dirName. First comes AutoShapesX with the table of defined
        // flags, then for each of three number ranges a geometry class and its data class.
        // Undefined shapes appear as null, so each array position equals the shape number minus
        // the start of its range. If a file cannot be opened, the error is printed and the
        // remaining files are skipped.
        PrintWriter emitFile;
        PrintWriter emitDataFile;

        // Generate AutoShapesX.java file
        String outFileName = dirName + "AutoShapesX.java";
        File outFile;
        FileOutputStream outStream;

        try {
            outFile = new File(outFileName);
            outStream = new FileOutputStream(outFile);
            emitFile = new PrintWriter(outStream);
        } catch (Exception e) {
            System.err.println("Error writing to file " + outFileName + '\n' + e);
            return;
        }

        // Each generated file starts with the same header lines and a package line taken from this
        // class's package, so all outputs belong to one package.
        emitFile.println("/* Copyright (c) 2013 Example Systems Ltd.  All rights reserved. */");
        emitFile.println("// Do not change this file, automatically generated by ShapeGeneratorX.java.");
        emitFile.println("package\t" + packageName + ";\n");

        emitFile.println("public class AutoShapesX {");

        emitFile.printf("\tpublic static final int X1SIZE = %d;\n", new Integer(X1SIZE));

        // Store the list of predefined shapes
        emitFile.println("\t// This array says whether the given shape is defined.");
        // predefX holds one 0 or 1 per shape number below newShapeInd, 32 per line, and it covers
        // the new shapes as well.
        emitFile.print("\tpublic static final byte predefX[] = {");
        int i;

        for (i = 0; i < newShapeInd; i++) {
            if (i % 32 == 0) {
                emitFile.print("\n\t\t");
            }

            emitFile.printf("%1d,", new Integer(predef[i] ? 1 : 0));
        }
        emitFile.println("\n\t};");
        emitFile.println("}");

        // Closing flushes the PrintWriter; without it, buffered output may not reach the file.
        emitFile.close();

        // Here we start generation of AutoShapesX1.java + AutoShapesX1Data.java
        outFileName = dirName + "AutoShapesX1.java";

        String outDataFileName = dirName + AutoShapesX1Data + ".java";

        try {
            outFile = new File(outFileName);
            outStream = new FileOutputStream(outFile);
            emitFile = new PrintWriter(outStream);
            // Each geometry class is paired with a data class. generateShape writes the
            // constructor call into emitFile and the arrays it references into emitDataFile.
            emitDataFile = new PrintWriter(new FileOutputStream(outDataFileName));
        } catch (Exception e) {
            System.err.println("Error writing to file " + outFileName + '\n' + e);
            return;
        }

        emitFile.println("/* Copyright (c) 2013 Example Systems Ltd.  All rights reserved. */");
        emitFile.println("// Do not change this file, automatically generated by ShapeGeneratorX.java.");
        emitFile.println("package\t" + packageName + ";\n");

        // The geometry class needs GeometryProperties for its array type, and DrawTypes for the
        // symbolic constants (ShapeFill, LineJoin, LineCap) used in constructor arguments.
        emitFile.println("import\t" + layoutPackageName + ".DrawTypes.*;");
        emitFile.println("import\t" + layoutPackageName + ".GeometryProperties;\n");

        emitFile.println("public class AutoShapesX1 {");

        emitFile.println("\t// This is the array with the precompiled geometries");
        emitFile.println("\tpublic static final GeometryProperties shapesX1[] = {");

        emitDataFile.println("/* Copyright (c) 2013 Example Systems Ltd.  All rights reserved. */");
        emitDataFile.println("// Do not change this file, automatically generated by ShapeGeneratorX.java.");
        emitDataFile.println("package\t" + packageName + ";\n");

        // The data class needs only DrawTypes, for the PC, VT, GF and GV names in its
        // initializers.
        emitDataFile.println("import\t" + layoutPackageName + ".DrawTypes.*;\n");

        emitDataFile.println("public class " + AutoShapesX1Data);
        emitDataFile.println("{");

        // Range 0 to 92. Undefined slots become null so array positions stay aligned with shape
        // numbers.
        for (i = 0; i < X1SIZE; i++) {
            if (!predef[i]) {
                emitFile.println("\t\tnull,");
            } else {
                emitFile.printf("\t\t// SID=%d\n", new Integer(i));
                generateShape(shapes[i], i, AutoShapesX1Data, emitFile, emitDataFile);
            }
        }

        emitFile.println("\t};");
        emitFile.println("}");

        emitFile.close();

        // The data class's closing brace is written only after every shape in the range has added
        // its arrays.
        emitDataFile.println("}");
        emitDataFile.close();

        // Here we start generation of AutoShapesX2.java + AutoShapesX2Data.java
        outFileName = dirName + "AutoShapesX2.java";

        outDataFileName = dirName + AutoShapesX2Data + ".java";

        try {
            outFile = new File(outFileName);
            outStream = new FileOutputStream(outFile);
            emitFile = new PrintWriter(outStream);
            emitDataFile = new PrintWriter(new FileOutputStream(outDataFileName));
        } catch (Exception e) {
            System.err.println("Error writing to file " + outFileName + '\n' + e);
            return;
        }

        emitFile.println("/* Copyright (c) 2013 Example Systems Ltd.  All rights reserved. */");
        emitFile.println("// Do not change this file, automatically generated by ShapeGeneratorX.java.");
        emitFile.println("package\t" + packageName + ";\n");

        emitFile.println("import\t" + layoutPackageName + ".DrawTypes.*;");
        emitFile.println("import\t" + layoutPackageName + ".GeometryProperties;\n");

        emitFile.println("public class AutoShapesX2 {");

        emitFile.println("\t// This is the array with the precompiled geometries");
        emitFile.println("\tpublic static final GeometryProperties shapesX2[] = {");

        emitDataFile.println("/* Copyright (c) 2013 Example Systems Ltd.  All rights reserved. */");
        emitDataFile.println("// Do not change this file, automatically generated by ShapeGeneratorX.java.");
        emitDataFile.println("package\t" + packageName + ";\n");

        emitDataFile.println("import\t" + layoutPackageName + ".DrawTypes.*;\n");

        emitDataFile.println("public class " + AutoShapesX2Data);
        emitDataFile.println("{");

        // Range 93 to 202; the generated array index is the shape number minus 93.
        for (i = X1SIZE; i < 203; i++) {
            if (!predef[i]) {
                emitFile.println("\t\tnull,");
            } else {
                emitFile.printf("\t\t// SID=%d\n", new Integer(i));
                generateShape(shapes[i], i, AutoShapesX2Data, emitFile, emitDataFile);
            }
        }

        emitFile.println("\t};");
        emitFile.println("}");

        emitFile.close();

        emitDataFile.println("}");
        emitDataFile.close();

        // Here we start generation of AutoShapesX3.java + AutoShapesX3Data.java
        outFileName = dirName + "AutoShapesX3.java";

        outDataFileName = dirName + AutoShapesX3Data + ".java";

        try {
            outFile = new File(outFileName);
            outStream = new FileOutputStream(outFile);
            emitFile = new PrintWriter(outStream);
            emitDataFile = new PrintWriter(new FileOutputStream(outDataFileName));
        } catch (Exception e) {
            System.err.println("Error writing to file " + outFileName + '\n' + e);
            return;
        }

        emitFile.println("/* Copyright (c) 2013 Example Systems Ltd.  All rights reserved. */");
        emitFile.println("// Do not change this file, automatically generated by ShapeGeneratorX.java.");
        emitFile.println("package\t" + packageName + ";\n");

        emitFile.println("import\t" + layoutPackageName + ".DrawTypes.*;");
        emitFile.println("import\t" + layoutPackageName + ".GeometryProperties;\n");

        emitFile.println("public class AutoShapesX3 {");

        emitFile.println("\t// This is the array with the precompiled geometries");
        emitFile.println("\tpublic static final GeometryProperties shapesX3[] = {");

        emitDataFile.println("/* Copyright (c) 2013 Example Systems Ltd.  All rights reserved. */");
        emitDataFile.println("// Do not change this file, automatically generated by ShapeGeneratorX.java.");
        emitDataFile.println("package\t" + packageName + ";\n");

        emitDataFile.println("import\t" + layoutPackageName + ".DrawTypes.*;\n");

        emitDataFile.println("public class " + AutoShapesX3Data);
        emitDataFile.println("{");

        // Range 203 to newShapeInd-1, for shapes defined only in the XML; the array index is the
        // shape number minus 203. endElement defines every number in this range, so no null is
        // written here.
        for (i = 203; i < newShapeInd; i++) {
            if (!predef[i]) {
                emitFile.println("\t\tnull,");
            } else {
                emitFile.printf("\t\t// SID=%d\n", new Integer(i));
                generateShape(shapes[i], i, AutoShapesX3Data, emitFile, emitDataFile);
            }
        }

        emitFile.println("\t};");
        emitFile.println("}");
        emitFile.close();

        emitDataFile.println("}");

        emitDataFile.close();

    }


    // Generate the ShapeNamesX.java file
    private void generateNames(String dirName) {
        // Writes ShapeNamesX, a name table built on first use that maps lower-case names to
        // numbers. It holds the fixed names 0 to 202, aliases that map XML preset names onto
        // existing numbers, and every XML-only name with the number assigned to it from 203 on.
        // XML_SHAPE_MAX is newShapeInd, one past the last assigned number.
        PrintWriter emitFile;

        String outFileName = dirName + "ShapeNamesX.java";

        try {
            File outFile = new File(outFileName);
            FileOutputStream outStream = new FileOutputStream(outFile);
            emitFile = new PrintWriter(outStream);
        } catch (Exception e) {
            System.err.println("Error writing to file " + outFileName + '\n' + e);
            return;
        }

        emitFile.println("/* Copyright (c) 2013 Example Systems Ltd.  All rights reserved. */");
        emitFile.println("// Do not change this file, automatically generated by ShapeGeneratorX.java.");
        emitFile.println("package\t" + packageName + ";\n");

        emitFile.println("import java.util.*;");
        emitFile.println("import " + layoutPackageName + ".DrawTypes.*;\n");

        emitFile.println("public class ShapeNamesX {\n");

        emitFile.println("\t// This table defines the shape name and number assignments.");
        emitFile.println("\tstatic private Hashtable typeNames;");
        emitFile.println("\tstatic private boolean inited = false;\n");

        emitFile.printf("\tpublic final static int XML_SHAPE_MAX  = %d;\n\n", new Integer(newShapeInd));

        emitFile.println("\tstatic private void init()");
        emitFile.println("\t{");
        emitFile.println("\t\ttypeNames = new Hashtable();\n");

        // The emitted fixed list includes hand_draw, picture_frame, user_def, host_control and
        // text_box, which initShapeNames does not register.
        emitFile.println("\n\t\t// Names defined in DrawTypes.ShapeType");
        emitFile.println("\t\ttypeNames.put(\"hand_draw\", new Integer(0));");
        emitFile.println("\t\ttypeNames.put(\"rect\", new Integer(1));");
        emitFile.println("\t\ttypeNames.put(\"roundrectangle\", new Integer(2));");
        emitFile.println("\t\ttypeNames.put(\"ellipse\", new Integer(3));");
        emitFile.println("\t\ttypeNames.put(\"diamond\", new Integer(4));");
        emitFile.println("\t\ttypeNames.put(\"isocelestriangle\", new Integer(5));");
        emitFile.println("\t\ttypeNames.put(\"righttriangle\", new Integer(6));");
        emitFile.println("\t\ttypeNames.put(\"parallelogram\", new Integer(7));");
        emitFile.println("\t\ttypeNames.put(\"trapezoid\", new Integer(8));");
        emitFile.println("\t\ttypeNames.put(\"hexagon\", new Integer(9));");
        emitFile.println("\t\ttypeNames.put(\"octagon\", new Integer(10));");
        emitFile.println("\t\ttypeNames.put(\"plus\", new Integer(11));");
        emitFile.println("\t\ttypeNames.put(\"star\", new Integer(12));");
        emitFile.println("\t\ttypeNames.put(\"arrow\", new Integer(13));");
        emitFile.println("\t\ttypeNames.put(\"thickarrow\", new Integer(14));");
        emitFile.println("\t\ttypeNames.put(\"homeplate\", new Integer(15));");
        emitFile.println("\t\ttypeNames.put(\"cube\", new Integer(16));");
        emitFile.println("\t\ttypeNames.put(\"balloon\", new Integer(17));");
        emitFile.println("\t\ttypeNames.put(\"seal\", new Integer(18));");
        emitFile.println("\t\ttypeNames.put(\"arc\", new Integer(19));");
        emitFile.println("\t\ttypeNames.put(\"line\", new Integer(20));");
        emitFile.println("\t\ttypeNames.put(\"plaque\", new Integer(21));");
        emitFile.println("\t\ttypeNames.put(\"can\", new Integer(22));");
        emitFile.println("\t\ttypeNames.put(\"donut\", new Integer(23));");
        emitFile.println("\t\ttypeNames.put(\"textsimple\", new Integer(24));");
        emitFile.println("\t\ttypeNames.put(\"textoctagon\", new Integer(25));");
        emitFile.println("\t\ttypeNames.put(\"texthexagon\", new Integer(26));");
        emitFile.println("\t\ttypeNames.put(\"textcurve\", new Integer(27));");
        emitFile.println("\t\ttypeNames.put(\"textwave\", new Integer(28));");
        emitFile.println("\t\ttypeNames.put(\"textring\", new Integer(29));");
        emitFile.println("\t\ttypeNames.put(\"textoncurve\", new Integer(30));");
        emitFile.println("\t\ttypeNames.put(\"textonring\", new Integer(31));");
        emitFile.println("\t\ttypeNames.put(\"straightconnector1\", new Integer(32));");
        emitFile.println("\t\ttypeNames.put(\"bentconnector2\", new Integer(33));");
        emitFile.println("\t\ttypeNames.put(\"bentconnector3\", new Integer(34));");
        emitFile.println("\t\ttypeNames.put(\"bentconnector4\", new Integer(35));");
        emitFile.println("\t\ttypeNames.put(\"bentconnector5\", new Integer(36));");
        emitFile.println("\t\ttypeNames.put(\"curvedconnector2\", new Integer(37));");
        emitFile.println("\t\ttypeNames.put(\"curvedconnector3\", new Integer(38));");
        emitFile.println("\t\ttypeNames.put(\"curvedconnector4\", new Integer(39));");
        emitFile.println("\t\ttypeNames.put(\"curvedconnector5\", new Integer(40));");
        emitFile.println("\t\ttypeNames.put(\"callout1\", new Integer(41));");
        emitFile.println("\t\ttypeNames.put(\"callout2\", new Integer(42));");
        emitFile.println("\t\ttypeNames.put(\"callout3\", new Integer(43));");
        emitFile.println("\t\ttypeNames.put(\"accentcallout1\", new Integer(44));");
        emitFile.println("\t\ttypeNames.put(\"accentcallout2\", new Integer(45));");
        emitFile.println("\t\ttypeNames.put(\"accentcallout3\", new Integer(46));");
        emitFile.println("\t\ttypeNames.put(\"bordercallout1\", new Integer(47));");
        emitFile.println("\t\ttypeNames.put(\"bordercallout2\", new Integer(48));");
        emitFile.println("\t\ttypeNames.put(\"bordercallout3\", new Integer(49));");
        emitFile.println("\t\ttypeNames.put(\"accentbordercallout1\", new Integer(50));");
        emitFile.println("\t\ttypeNames.put(\"accentbordercallout2\", new Integer(51));");
        emitFile.println("\t\ttypeNames.put(\"accentbordercallout3\", new Integer(52));");
        emitFile.println("\t\ttypeNames.put(\"ribbon\", new Integer(53));");
        emitFile.println("\t\ttypeNames.put(\"ribbon2\", new Integer(54));");
        emitFile.println("\t\ttypeNames.put(\"chevron\", new Integer(55));");
        emitFile.println("\t\ttypeNames.put(\"pentagon\", new Integer(56));");
        emitFile.println("\t\ttypeNames.put(\"nosmoking\", new Integer(57));");
        emitFile.println("\t\ttypeNames.put(\"seal8\", new Integer(58));");
        emitFile.println("\t\ttypeNames.put(\"seal16\", new Integer(59));");
        emitFile.println("\t\ttypeNames.put(\"seal32\", new Integer(60));");
        emitFile.println("\t\ttypeNames.put(\"wedgerectcallout\", new Integer(61));");
        emitFile.println("\t\ttypeNames.put(\"wedgerrectcallout\", new Integer(62));");
        emitFile.println("\t\ttypeNames.put(\"wedgeellipsecallout\", new Integer(63));");
        emitFile.println("\t\ttypeNames.put(\"wave\", new Integer(64));");
        emitFile.println("\t\ttypeNames.put(\"foldedcorner\", new Integer(65));");
        emitFile.println("\t\ttypeNames.put(\"leftarrow\", new Integer(66));");
        emitFile.println("\t\ttypeNames.put(\"downarrow\", new Integer(67));");
        emitFile.println("\t\ttypeNames.put(\"uparrow\", new Integer(68));");
        emitFile.println("\t\ttypeNames.put(\"leftrightarrow\", new Integer(69));");
        emitFile.println("\t\ttypeNames.put(\"updownarrow\", new Integer(70));");
        emitFile.println("\t\ttypeNames.put(\"irregularseal1\", new Integer(71));");
        emitFile.println("\t\ttypeNames.put(\"irregularseal2\", new Integer(72));");
        emitFile.println("\t\ttypeNames.put(\"lightningbolt\", new Integer(73));");
        emitFile.println("\t\ttypeNames.put(\"heart\", new Integer(74));");
        emitFile.println("\t\ttypeNames.put(\"picture_frame\", new Integer(75));");
        emitFile.println("\t\ttypeNames.put(\"quadarrow\", new Integer(76));");
        emitFile.println("\t\ttypeNames.put(\"leftarrowcallout\", new Integer(77));");
        emitFile.println("\t\ttypeNames.put(\"rightarrowcallout\", new Integer(78));");
        emitFile.println("\t\ttypeNames.put(\"uparrowcallout\", new Integer(79));");
        emitFile.println("\t\ttypeNames.put(\"downarrowcallout\", new Integer(80));");
        emitFile.println("\t\ttypeNames.put(\"leftrightarrowcallout\", new Integer(81));");
        emitFile.println("\t\ttypeNames.put(\"updownarrowcallout\", new Integer(82));");
        emitFile.println("\t\ttypeNames.put(\"quadarrowcallout\", new Integer(83));");
        emitFile.println("\t\ttypeNames.put(\"bevel\", new Integer(84));");
        emitFile.println("\t\ttypeNames.put(\"leftbracket\", new Integer(85));");
        emitFile.println("\t\ttypeNames.put(\"rightbracket\", new Integer(86));");
        emitFile.println("\t\ttypeNames.put(\"leftbrace\", new Integer(87));");
        emitFile.println("\t\ttypeNames.put(\"rightbrace\", new Integer(88));");
        emitFile.println("\t\ttypeNames.put(\"leftuparrow\", new Integer(89));");
        emitFile.println("\t\ttypeNames.put(\"bentuparrow\", new Integer(90));");
        emitFile.println("\t\ttypeNames.put(\"bentarrow\", new Integer(91));");
        emitFile.println("\t\ttypeNames.put(\"seal24\", new Integer(92));");
        emitFile.println("\t\ttypeNames.put(\"stripedrightarrow\", new Integer(93));");
        emitFile.println("\t\ttypeNames.put(\"notchedrightarrow\", new Integer(94));");
        emitFile.println("\t\ttypeNames.put(\"blockarc\", new Integer(95));");
        emitFile.println("\t\ttypeNames.put(\"smileyface\", new Integer(96));");
        emitFile.println("\t\ttypeNames.put(\"verticalscroll\", new Integer(97));");
        emitFile.println("\t\ttypeNames.put(\"horizontalscroll\", new Integer(98));");
        emitFile.println("\t\ttypeNames.put(\"circulararrow\", new Integer(99));");
        emitFile.println("\t\ttypeNames.put(\"user_def\", new Integer(100));");
        emitFile.println("\t\ttypeNames.put(\"uturnarrow\", new Integer(101));");
        emitFile.println("\t\ttypeNames.put(\"curvedrightarrow\", new Integer(102));");
        emitFile.println("\t\ttypeNames.put(\"curvedleftarrow\", new Integer(103));");
        emitFile.println("\t\ttypeNames.put(\"curveduparrow\", new Integer(104));");
        emitFile.println("\t\ttypeNames.put(\"curveddownarrow\", new Integer(105));");
        emitFile.println("\t\ttypeNames.put(\"cloudcallout\", new Integer(106));");
        emitFile.println("\t\ttypeNames.put(\"ellipseribbon\", new Integer(107));");
        emitFile.println("\t\ttypeNames.put(\"ellipseribbon2\", new Integer(108));");
        emitFile.println("\t\ttypeNames.put(\"flowchartprocess\", new Integer(109));");
        emitFile.println("\t\ttypeNames.put(\"flowchartdecision\", new Integer(110));");
        emitFile.println("\t\ttypeNames.put(\"flowchartinputoutput\", new Integer(111));");
        emitFile.println("\t\ttypeNames.put(\"flowchartpredefinedprocess\", new Integer(112));");
        emitFile.println("\t\ttypeNames.put(\"flowchartinternalstorage\", new Integer(113));");
        emitFile.println("\t\ttypeNames.put(\"flowchartdocument\", new Integer(114));");
        emitFile.println("\t\ttypeNames.put(\"flowchartmultidocument\", new Integer(115));");
        emitFile.println("\t\ttypeNames.put(\"flowchartterminator\", new Integer(116));");
        emitFile.println("\t\ttypeNames.put(\"flowchartpreparation\", new Integer(117));");
        emitFile.println("\t\ttypeNames.put(\"flowchartmanualinput\", new Integer(118));");
        emitFile.println("\t\ttypeNames.put(\"flowchartmanualoperation\", new Integer(119));");
        emitFile.println("\t\ttypeNames.put(\"flowchartconnector\", new Integer(120));");
        emitFile.println("\t\ttypeNames.put(\"flowchartpunchedcard\", new Integer(121));");
        emitFile.println("\t\ttypeNames.put(\"flowchartpunchedtape\", new Integer(122));");
        emitFile.println("\t\ttypeNames.put(\"flowchartsummingjunction\", new Integer(123));");
        emitFile.println("\t\ttypeNames.put(\"flowchartor\", new Integer(124));");
        emitFile.println("\t\ttypeNames.put(\"flowchartcollate\", new Integer(125));");
        emitFile.println("\t\ttypeNames.put(\"flowchartsort\", new Integer(126));");
        emitFile.println("\t\ttypeNames.put(\"flowchartextract\", new Integer(127));");
        emitFile.println("\t\ttypeNames.put(\"flowchartmerge\", new Integer(128));");
        emitFile.println("\t\ttypeNames.put(\"flowchartofflinestorage\", new Integer(129));");
        emitFile.println("\t\ttypeNames.put(\"flowchartonlinestorage\", new Integer(130));");
        emitFile.println("\t\ttypeNames.put(\"flowchartmagnetictape\", new Integer(131));");
        emitFile.println("\t\ttypeNames.put(\"flowchartmagneticdisk\", new Integer(132));");
        emitFile.println("\t\ttypeNames.put(\"flowchartmagneticdrum\", new Integer(133));");
        emitFile.println("\t\ttypeNames.put(\"flowchartdisplay\", new Integer(134));");
        emitFile.println("\t\ttypeNames.put(\"flowchartdelay\", new Integer(135));");
        emitFile.println("\t\ttypeNames.put(\"textplaintext\", new Integer(136));");
        emitFile.println("\t\ttypeNames.put(\"textstop\", new Integer(137));");
        emitFile.println("\t\ttypeNames.put(\"texttriangle\", new Integer(138));");
        emitFile.println("\t\ttypeNames.put(\"texttriangleinverted\", new Integer(139));");
        emitFile.println("\t\ttypeNames.put(\"textchevron\", new Integer(140));");
        emitFile.println("\t\ttypeNames.put(\"textchevroninverted\", new Integer(141));");
        emitFile.println("\t\ttypeNames.put(\"textringinside\", new Integer(142));");
        emitFile.println("\t\ttypeNames.put(\"textringoutside\", new Integer(143));");
        emitFile.println("\t\ttypeNames.put(\"textarchupcurve\", new Integer(144));");
        emitFile.println("\t\ttypeNames.put(\"textarchdowncurve\", new Integer(145));");
        emitFile.println("\t\ttypeNames.put(\"textcirclecurve\", new Integer(146));");
        emitFile.println("\t\ttypeNames.put(\"textbuttoncurve\", new Integer(147));");
        emitFile.println("\t\ttypeNames.put(\"textarchuppour\", new Integer(148));");
        emitFile.println("\t\ttypeNames.put(\"textarchdownpour\", new Integer(149));");
        emitFile.println("\t\ttypeNames.put(\"textcirclepour\", new Integer(150));");
        emitFile.println("\t\ttypeNames.put(\"textbuttonpour\", new Integer(151));");
        emitFile.println("\t\ttypeNames.put(\"textcurveup\", new Integer(152));");
        emitFile.println("\t\ttypeNames.put(\"textcurvedown\", new Integer(153));");
        emitFile.println("\t\ttypeNames.put(\"textcascadeup\", new Integer(154));");
        emitFile.println("\t\ttypeNames.put(\"textcascadedown\", new Integer(155));");
        emitFile.println("\t\ttypeNames.put(\"textwave1\", new Integer(156));");
        emitFile.println("\t\ttypeNames.put(\"textwave2\", new Integer(157));");
        emitFile.println("\t\ttypeNames.put(\"textwave3\", new Integer(158));");
        emitFile.println("\t\ttypeNames.put(\"textwave4\", new Integer(159));");
        emitFile.println("\t\ttypeNames.put(\"textinflate\", new Integer(160));");
        emitFile.println("\t\ttypeNames.put(\"textdeflate\", new Integer(161));");
        emitFile.println("\t\ttypeNames.put(\"textinflatebottom\", new Integer(162));");
        emitFile.println("\t\ttypeNames.put(\"textdeflatebottom\", new Integer(163));");
        emitFile.println("\t\ttypeNames.put(\"textinflatetop\", new Integer(164));");
        emitFile.println("\t\ttypeNames.put(\"textdeflatetop\", new Integer(165));");
        emitFile.println("\t\ttypeNames.put(\"textdeflateinflate\", new Integer(166));");
        emitFile.println("\t\ttypeNames.put(\"textdeflateinflatedeflate\", new Integer(167));");
        emitFile.println("\t\ttypeNames.put(\"textfaderight\", new Integer(168));");
        emitFile.println("\t\ttypeNames.put(\"textfadeleft\", new Integer(169));");
        emitFile.println("\t\ttypeNames.put(\"textfadeup\", new Integer(170));");
        emitFile.println("\t\ttypeNames.put(\"textfadedown\", new Integer(171));");
        emitFile.println("\t\ttypeNames.put(\"textslantup\", new Integer(172));");
        emitFile.println("\t\ttypeNames.put(\"textslantdown\", new Integer(173));");
        emitFile.println("\t\ttypeNames.put(\"textcanup\", new Integer(174));");
        emitFile.println("\t\ttypeNames.put(\"textcandown\", new Integer(175));");
        emitFile.println("\t\ttypeNames.put(\"flowchartalternateprocess\", new Integer(176));");
        emitFile.println("\t\ttypeNames.put(\"flowchartoffpageconnector\", new Integer(177));");
        emitFile.println("\t\ttypeNames.put(\"callout90\", new Integer(178));");
        emitFile.println("\t\ttypeNames.put(\"accentcallout90\", new Integer(179));");
        emitFile.println("\t\ttypeNames.put(\"bordercallout90\", new Integer(180));");
        emitFile.println("\t\ttypeNames.put(\"accentbordercallout90\", new Integer(181));");
        emitFile.println("\t\ttypeNames.put(\"leftrightuparrow\", new Integer(182));");
        emitFile.println("\t\ttypeNames.put(\"sun\", new Integer(183));");
        emitFile.println("\t\ttypeNames.put(\"moon\", new Integer(184));");
        emitFile.println("\t\ttypeNames.put(\"bracketpair\", new Integer(185));");
        emitFile.println("\t\ttypeNames.put(\"bracepair\", new Integer(186));");
        emitFile.println("\t\ttypeNames.put(\"seal4\", new Integer(187));");
        emitFile.println("\t\ttypeNames.put(\"doublewave\", new Integer(188));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttonblank\", new Integer(189));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttonhome\", new Integer(190));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttonhelp\", new Integer(191));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttoninformation\", new Integer(192));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttonforwardnext\", new Integer(193));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttonbackprevious\", new Integer(194));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttonend\", new Integer(195));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttonbeginning\", new Integer(196));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttonreturn\", new Integer(197));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttondocument\", new Integer(198));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttonsound\", new Integer(199));");
        emitFile.println("\t\ttypeNames.put(\"actionbuttonmovie\", new Integer(200));");
        emitFile.println("\t\ttypeNames.put(\"host_control\", new Integer(201));");
        emitFile.println("\t\ttypeNames.put(\"text_box\", new Integer(202));\n");

        emitFile.println("\t\t// Needed names with exact binary matches");
        // Aliases let XML preset names reuse fixed numbers; roundrect and roundrectangle both give
        // 2. initShapeNames registers the same aliases for the parse.
        emitFile.println("\t\ttypeNames.put(\"roundrect\", new Integer(2));        //roundrectangle");
        emitFile.println("\t\ttypeNames.put(\"triangle\", new Integer(5));         //isocelestriangle");
        emitFile.println("\t\ttypeNames.put(\"rttriangle\", new Integer(6));       //righttriangle");
        emitFile.println("\t\ttypeNames.put(\"rightarrow\", new Integer(13));      //arrow");
        emitFile.println("\t\ttypeNames.put(\"wedgeroundrectcallout\", new Integer(62)); //wedgerrectcallout");
        emitFile.println("\t\ttypeNames.put(\"star4\", new Integer(187));          //seal4");
        emitFile.println("\t\ttypeNames.put(\"star5\", new Integer(12));           //seal5");
        emitFile.println("\t\ttypeNames.put(\"star8\", new Integer(58));           //seal8");
        emitFile.println("\t\ttypeNames.put(\"star16\", new Integer(59));          //seal16");
        emitFile.println("\t\ttypeNames.put(\"star24\", new Integer(92));          //seal24");
        emitFile.println("\t\ttypeNames.put(\"star32\", new Integer(60));          //seal32");

        emitFile.println("\n\t\t// New XML-only names from predefShapeDefinitions.xml");
        // New names are lower-cased to match the generated lookups, which lower-case their
        // argument.
        for (int j = 203; j < newShapeInd; j++) {
            emitFile.println(
                "\t\ttypeNames.put(\"" + shapes[j].name.toLowerCase() + "\", new Integer(" + j + "));");
        }

        emitFile.println("\t}\n");

        emitFile.println("\t// Methods to get associated shape numbers");
        // The generated getType returns 1 for unknown names and for numbers at or above
        // ShapeType.MSO_SHAPE_MAX. getTypeX below returns any registered number, including
        // XML-only ones.
        emitFile.println("\tpublic static int getType(String s)");
        emitFile.println("\t{");
        // The generated table is filled on the first lookup, guarded by a plain boolean flag.
        emitFile.println("\t\tif (!inited)");
        emitFile.println("\t\t{");
        emitFile.println("\t\t\tinit();");
        emitFile.println("\t\t\tinited = true;");
        emitFile.println("\t\t}");
        emitFile.println("\t\tObject tn = typeNames.get(s.toLowerCase());");
        emitFile.println("\t\tif (tn == null)");
        emitFile.println("\t\t\treturn 1;");
        emitFile.println("\t\tint num = ((Integer)tn).intValue();");
        emitFile.println("\t\treturn (num < ShapeType.MSO_SHAPE_MAX) ? num : 1;");
        emitFile.println("\t}");

        emitFile.println("\tpublic static int getTypeX(String s)");
        emitFile.println("\t{");
        emitFile.println("\t\tif (!inited)");
        emitFile.println("\t\t{");
        emitFile.println("\t\t\tinit();");
        emitFile.println("\t\t\tinited = true;");
        emitFile.println("\t\t}");
        emitFile.println("\t\tObject tn = typeNames.get(s.toLowerCase());");
        emitFile.println("\t\tif (tn == null)");
        emitFile.println("\t\t\treturn 1;");
        emitFile.println("\t\treturn ((Integer)tn).intValue();");
        emitFile.println("\t}");

        emitFile.println("}");

        emitFile.close();
    }


    private void varStart(PrintWriter emitFile, PrintWriter emitDataFile, String className, String type,
        String varName, int varIx) {
        // Writes the qualified reference into the constructor call and opens the array declaration
        // in the data class. The name carries padding spaces and a tab for alignment; Java accepts
        // this whitespace before the brackets and the comma, so a line like
        // AutoShapesX1Data.sid5Commands followed by padding and a comma still compiles.
        emitFile.println("\t\t\t" + className + "." + varName + ",");
        emitDataFile.print("\tfinal static " + type + " " + varName + " [] = { ");
    }


    private void varEnd(PrintWriter emitFile, PrintWriter emitVarsFile) {
        // Closes the initializer opened by varStart. Every element was printed with a trailing
        // comma, which Java allows in array initializers.
        emitVarsFile.println(" };");
    }


    // Renders a shape
    private void generateShape(GeometryProperties s, int sidNum, String className, PrintWriter emitFile,
        PrintWriter emitDataFile) {
        // Opening brace for the shapes array element
        emitFile.println("\t\tnew GeometryProperties (");

        // Emits one new GeometryProperties(...) expression. The arguments come in this order:
        // name, fill, optional join and cap, references to the commands, steps, params, guides,
        // value, parameter1 and parameter2 arrays, ten adjustments, the inscribeX and inscribeY
        // references, and the two limos. The arrays themselves go into the data class named by
        // className, as sid plus the shape number plus a kind.
        emitFile.printf("\t\t\t\"%s\",\n", s.name);

        // shapeGradFill 1 selects the concentric fill and 0 the rectangle fill. Any other value
        // also gets the rectangle fill, marked by a comment in the output.
        if (s.shapeGradFill == 1) {
            emitFile.println("\t\t\tShapeFill.MSO_SHAPE_CONCENTRIC_FILL,");
        } else if (s.shapeGradFill == 0) {
            emitFile.println("\t\t\tShapeFill.MSO_SHAPE_RECT_FILL,");
        } else {
            emitFile.println("\t\t\tShapeFill.MSO_SHAPE_RECT_FILL,");
            emitFile.printf("// Unexpected fill: %d\n", new Byte(s.shapeGradFill));
        }

        // A join argument is written only for joins 1 (miter) and 2 (round), and a cap argument
        // only for caps 0 (round) and 2 (flat). For other values the argument is left out of the
        // emitted call.
        if (s.joins == 1) {
            emitFile.println("\t\t\tLineJoin.MSO_LINE_JOIN_MITER,");
        } else if (s.joins == 2) {
            emitFile.println("\t\t\tLineJoin.MSO_LINE_JOIN_ROUND,");
        }

        if (s.caps == 0) {
            emitFile.println("\t\t\tLineCap.MSO_LINE_END_CAP_ROUND,");
        } else if (s.caps == 2) {
            emitFile.println("\t\t\tLineCap.MSO_LINE_END_CAP_FLAT,");
        }

        // beginning of path command list
        emitDataFile.println();

        // Each array gets its own varStart and varEnd pair, and varIx advances once per array.
        varStart(emitFile, emitDataFile, className, "short", "sid" + sidNum + "Commands   \t", varIx++);

        int j;

        for (j = 0; j < s.nPathCommands; j++) {
            // Wrapping after every 16 entries keeps the data lines short; it never happens before
            // the first entry.
            if ((j != 0) && (j % 16 == 0)) {
                emitDataFile.print(SPLIT_LINE);
            }

            // Maps command codes from processPathLst to PC names, for example 2 to PC.M and 101 to
            // PC.NP. In this class processPathLst produces only 0 to 4, 29 to 31, 52 to 55, 100
            // and 101; the other cases map codes it does not create.
            switch (s.pathCommands[j]) {
            case 0:
                emitDataFile.print("PC.L,");
                break;

            case 1:
                emitDataFile.print("PC.C,");
                break;

            case 2:
                emitDataFile.print("PC.M,");
                break;

            case 3:
                emitDataFile.print("PC.X,");
                break;

            case 4:
                emitDataFile.print("PC.E,");
                break;

            case 10:
                emitDataFile.print("PC.R,");
                break;

            case 11:
                emitDataFile.print("PC.V,");
                break;

            case 12:
                emitDataFile.print("PC.T,");
                break;

            case 21:
                emitDataFile.print("PC.AE,");
                break;

            case 22:
                emitDataFile.print("PC.AL,");
                break;

            case 23:
                emitDataFile.print("PC.AT,");
                break;

            case 24:
                emitDataFile.print("PC.AR,");
                break;

            case 25:
                emitDataFile.print("PC.WA,");
                break;

            case 26:
                emitDataFile.print("PC.WR,");
                break;

            case 27:
                emitDataFile.print("PC.QX,");
                break;

            case 28:
                emitDataFile.print("PC.QY,");
                break;

            case 29:
                emitDataFile.print("PC.QB,");
                break;

            case 30:
                emitDataFile.print("PC.NF,");
                break;

            case 31:
                emitDataFile.print("PC.NS,");
                break;

            case 52:
                emitDataFile.print("PC.FL,");
                break;

            case 53:
                emitDataFile.print("PC.FK,");
                break;

            case 54:
                emitDataFile.print("PC.FD,");
                break;

            case 55:
                emitDataFile.print("PC.FC,");
                break;

            case 100:
                emitDataFile.print("PC.XA,");
                break;

            case 101:
                emitDataFile.print("PC.NP,");
                break;

            default:
                break;
            }
        }

        // End of path command list
        varEnd(emitFile, emitDataFile);

        // beginning of path steps list
        varStart(emitFile, emitDataFile, className, "short", "sid" + sidNum + "Steps      \t", varIx++);

        for (j = 0; j < s.nPathCommands; j++) {
            if ((j != 0) && (j % 16 == 0)) {
                emitDataFile.print(SPLIT_LINE);
            }

            // Steps are printed in the same order as commands, so entry j is the number of
            // repetitions merged into command j.
            emitDataFile.printf("%3d,", new Short(s.pathSteps[j]));
        }

        // End of path steps list
        varEnd(emitFile, emitDataFile);

        // Beginning of path scalars
        varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Params     \t", varIx++);

        for (j = 0; j < s.nPathParams; j++) {
            if ((j != 0) && (j % 16 == 0)) {
                emitDataFile.print(SPLIT_LINE);
            }

            // A positive value with the 0x8000000 flag is a guide or built-in reference, printed
            // as VT.G+ followed by the masked number, so 0x8000142 becomes VT.G+322. Other
            // positive values are constants. Zero and negative constants are printed unchanged, so
            // the high bits of a negative number are never read as a flag.
            int value = s.pathParams[j];
            if (value > 0) {
                if ((value & 0x8000000) != 0) {
                    emitDataFile.print("VT.G+");
                }
                emitDataFile.printf("%d,", new Integer(value & 0x7ffffff));
            } else {
                emitDataFile.printf("%d,", new Integer(value));
            }
        }

        // End of path scalars
        varEnd(emitFile, emitDataFile);

        // Beginning of guides
        varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Guides     \t", varIx++);

        for (j = 0; j < s.nGuides; j++) {
            if ((j != 0) && (j % 8 == 0)) {
                emitDataFile.print(SPLIT_LINE);
            }

            int value = s.guidesSG[j];
            if ((value & 0x8000000) != 0) {
                emitDataFile.print("VT.G+");
            }
            if ((value & 0x10000000) != 0) {
                emitDataFile.print("VT.V+");
            }
            if ((value & 0x20000000) != 0) {
                emitDataFile.print("VT.P1+");
            }
            if ((value & 0x40000000) != 0) {
                emitDataFile.print("VT.P2+");
            }

            value = value & 0x7ffffff;
            switch (value) {
            case 0:
                emitDataFile.print("GF.FSUM,");
                break;

            case 1:
                emitDataFile.print("GF.FPROD,");
                break;

            case 2:
                emitDataFile.print("GF.FMID,");
                break;

            case 3:
                emitDataFile.print("GF.FABS,");
                break;

            case 4:
                emitDataFile.print("GF.FMIN,");
                break;

            case 5:
                emitDataFile.print("GF.FMAX,");
                break;

            case 6:
                emitDataFile.print("GF.FIF,");
                break;

            case 7:
                emitDataFile.print("GF.FMOD,");
                break;

            case 8:
                emitDataFile.print("GF.FATAN2,");
                break;

            case 9:
                emitDataFile.print("GF.FSIN,");
                break;

            case 10:
                emitDataFile.print("GF.FCOS,");
                break;

            case 11:
                emitDataFile.print("GF.FCOSATAN2,");
                break;

            case 12:
                emitDataFile.print("GF.FSINATAN2,");
                break;

            case 13:
                emitDataFile.print("GF.FSQRT,");
                break;

            case 14:
                emitDataFile.print("GF.FSUMANGLE,");
                break;

            case 15:
                emitDataFile.print("GF.FELLIPSE,");
                break;

            case 16:
                emitDataFile.print("GF.FTAN,");
                break;

            case 17:
                emitDataFile.print("GF.FVAL,");
                break;

            case 18:
                emitDataFile.print("GF.FADDDIV,");
                break;

            case 19:
                emitDataFile.print("GF.FPIN,");
                break;

            default:
                break;
            }
        }

        // End of guides
        varEnd(emitFile, emitDataFile);

        // Beginning of value
        varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Value    \t", varIx++);

        for (j = 0; j < s.nGuides; j++) {
            if ((j != 0) && (j % 16 == 0)) {
                emitDataFile.print(SPLIT_LINE);
            }

            int value = s.guidesSG[j];

            // A referenced operand of 320 or more is a built-in value printed by name, for example
            // 322 as GV.WIDTH and 327 as GV.ADJUST0. A referenced operand below 320 is a guide
            // index, printed as a number, like constants. For the x1 example, the value prints as
            // GV.WIDTH.
            if (((value & 0x10000000) != 0) && (s.guidesValue[j] >= 320)) {
                switch (s.guidesValue[j]) {
                case 320:
                    emitDataFile.print("GV.XCENTER,");
                    break;

                case 321:
                    emitDataFile.print("GV.YCENTER,");
                    break;

                case 322:
                    emitDataFile.print("GV.WIDTH,");
                    break;

                case 323:
                    emitDataFile.print("GV.HEIGHT,");
                    break;

                case 327:
                    emitDataFile.print("GV.ADJUST0,");
                    break;

                case 328:
                    emitDataFile.print("GV.ADJUST1,");
                    break;

                case 329:
                    emitDataFile.print("GV.ADJUST2,");
                    break;

                case 330:
                    emitDataFile.print("GV.ADJUST3,");
                    break;

                case 331:
                    emitDataFile.print("GV.ADJUST4,");
                    break;

                case 332:
                    emitDataFile.print("GV.ADJUST5,");
                    break;

                case 333:
                    emitDataFile.print("GV.ADJUST6,");
                    break;

                case 334:
                    emitDataFile.print("GV.ADJUST7,");
                    break;

                case 335:
                    emitDataFile.print("GV.ADJUST8,");
                    break;

                case 336:
                    emitDataFile.print("GV.ADJUST9,");
                    break;

                case 339:
                    emitDataFile.print("GV.XLIMO,");
                    break;

                case 340:
                    emitDataFile.print("GV.YLIMO,");
                    break;

                default:
                    break;
                }
            } else {
                emitDataFile.printf("%d,", new Integer(s.guidesValue[j]));
            }
        }

        // End of value
        varEnd(emitFile, emitDataFile);

        // Beginning of parameter1
        varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Parameter1\t", varIx++);

        for (j = 0; j < s.nGuides; j++) {
            if ((j != 0) && (j % 16 == 0)) {
                emitDataFile.print(SPLIT_LINE);
            }

            int value = s.guidesSG[j];

            // Same mapping for the second operand, chosen by the parameter1 flag 0x20000000. For
            // the x1 example this prints GV.ADJUST0.
            if (((value & 0x20000000) != 0) && (s.guidesPar1[j] >= 320)) {
                switch (s.guidesPar1[j]) {
                case 320:
                    emitDataFile.print("GV.XCENTER,");
                    break;

                case 321:
                    emitDataFile.print("GV.YCENTER,");
                    break;

                case 322:
                    emitDataFile.print("GV.WIDTH,");
                    break;

                case 323:
                    emitDataFile.print("GV.HEIGHT,");
                    break;

                case 327:
                    emitDataFile.print("GV.ADJUST0,");
                    break;

                case 328:
                    emitDataFile.print("GV.ADJUST1,");
                    break;

                case 329:
                    emitDataFile.print("GV.ADJUST2,");
                    break;

                case 330:
                    emitDataFile.print("GV.ADJUST3,");
                    break;

                case 331:
                    emitDataFile.print("GV.ADJUST4,");
                    break;

                case 332:
                    emitDataFile.print("GV.ADJUST5,");
                    break;

                case 333:
                    emitDataFile.print("GV.ADJUST6,");
                    break;

                case 334:
                    emitDataFile.print("GV.ADJUST7,");
                    break;

                case 335:
                    emitDataFile.print("GV.ADJUST8,");
                    break;

                case 336:
                    emitDataFile.print("GV.ADJUST9,");
                    break;

                case 339:
                    emitDataFile.print("GV.XLIMO,");
                    break;

                case 340:
                    emitDataFile.print("GV.YLIMO,");
                    break;

                default:
                    break;
                }
            } else {
                emitDataFile.printf("%d,", new Integer(s.guidesPar1[j]));
            }
        }

        // End of parameter1
        varEnd(emitFile, emitDataFile);

        // Beginning of parameter2
        varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Parameter2\t", varIx++);

        for (j = 0; j < s.nGuides; j++) {
            if ((j != 0) && (j % 16 == 0)) {
                emitDataFile.print(SPLIT_LINE);
            }

            int value = s.guidesSG[j];

            // Same mapping for the third operand, chosen by the parameter2 flag 0x40000000. For
            // the x1 example the constant 100000 is printed as a number.
            if (((value & 0x40000000) != 0) && (s.guidesPar2[j] >= 320)) {
                switch (s.guidesPar2[j]) {
                case 320:
                    emitDataFile.print("GV.XCENTER,");
                    break;

                case 321:
                    emitDataFile.print("GV.YCENTER,");
                    break;

                case 322:
                    emitDataFile.print("GV.WIDTH,");
                    break;

                case 323:
                    emitDataFile.print("GV.HEIGHT,");
                    break;

                case 327:
                    emitDataFile.print("GV.ADJUST0,");
                    break;

                case 328:
                    emitDataFile.print("GV.ADJUST1,");
                    break;

                case 329:
                    emitDataFile.print("GV.ADJUST2,");
                    break;

                case 330:
                    emitDataFile.print("GV.ADJUST3,");
                    break;

                case 331:
                    emitDataFile.print("GV.ADJUST4,");
                    break;

                case 332:
                    emitDataFile.print("GV.ADJUST5,");
                    break;

                case 333:
                    emitDataFile.print("GV.ADJUST6,");
                    break;

                case 334:
                    emitDataFile.print("GV.ADJUST7,");
                    break;

                case 335:
                    emitDataFile.print("GV.ADJUST8,");
                    break;

                case 336:
                    emitDataFile.print("GV.ADJUST9,");
                    break;

                case 339:
                    emitDataFile.print("GV.XLIMO,");
                    break;

                case 340:
                    emitDataFile.print("GV.YLIMO,");
                    break;

                default:
                    break;
                }
            } else {
                emitDataFile.printf("%d,", new Integer(s.guidesPar2[j]));
            }
        }

        // End of parameter2
        varEnd(emitFile, emitDataFile);

        // beginning of adjustments
        emitFile.println("\t\t\t// adjustments");
        // The ten adjustment defaults are written inline as constructor arguments. processAvLst
        // fills adjust1 to adjust9, so adjust10 keeps whatever GeometryProperties starts it with.
        emitFile.printf(
            "\t\t\t%d,%d,%d,%d,%d,", new Integer(s.adjust1), new Integer(s.adjust2), new Integer(s.adjust3),
            new Integer(s.adjust4), new Integer(s.adjust5));
        emitFile.printf(
            "%d,%d,%d,%d,%d,\n", new Integer(s.adjust6), new Integer(s.adjust7), new Integer(s.adjust8),
            new Integer(s.adjust9), new Integer(s.adjust10));

        // beginning of inscribeX
        varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "InscribeX  \t", varIx++);

        for (j = 0; j < s.nInscribe; j++) {
            // Inscribe coordinates use the same VT.G+ prefix and 27-bit mask as path parameters,
            // with no line wrapping.
            int value = s.inscribeX[j];
            if ((value & 0x8000000) != 0) {
                emitDataFile.print("VT.G+");
            }
            emitDataFile.printf("%d,", new Integer(value & 0x7ffffff));
        }

        // End of inscribeX
        varEnd(emitFile, emitDataFile);

        // beginning of inscribeY
        varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "InscribeY  \t", varIx++);

        for (j = 0; j < s.nInscribe; j++) {
            int value = s.inscribeY[j];
            if ((value & 0x8000000) != 0) {
                emitDataFile.print("VT.G+");
            }
            emitDataFile.printf("%d,", new Integer(value & 0x7ffffff));
        }

        // End of inscribeY
        varEnd(emitFile, emitDataFile);

        // beginning of limos
        emitFile.print("\t\t\t// limos\n\t\t\t");
        // Limos are written inline as the last two constructor arguments. For a first path with w
        // and h of 21600 they print as 21600,21600.
        if ((s.xLimo & 0x8000000) != 0) {
            emitFile.print("VT.G+");
        }
        emitFile.printf("%d,", new Integer(s.xLimo & 0x7ffffff));
        if ((s.yLimo & 0x8000000) != 0) {
            emitFile.print("VT.G+");
        }
        emitFile.printf("%d\n", new Integer(s.yLimo & 0x7ffffff));

        // closing brace
        emitFile.println("\t\t),");
    }


    // Translates the operator of a guide formula to its guide function number
    private short getGuide(String ins) {
        String s = ins.trim().toLowerCase();

        if (s.startsWith("+-")) {
            return 0;
        } else if (s.startsWith("*/")) {
            return 1;
        } else if (s.startsWith("+/")) {
            return 18;
        } else if (s.startsWith("mid")) {
            return 2;
        } else if (s.startsWith("abs")) {
            return 3;
        } else if (s.startsWith("min")) {
            return 4;
        } else if (s.startsWith("max")) {
            return 5;
        } else if (s.startsWith("?:")) {
            return 6;
        } else if (s.startsWith("sqrt")) {
            return 13;
        } else if (s.startsWith("mod")) {
            return 7;
        } else if (s.startsWith("pin")) {
            return 19;
        } else if (s.startsWith("sat2")) {
            return 12;
        } else if (s.startsWith("sin")) {
            return 9;
        } else if (s.startsWith("cat2")) {
            return 11;
        } else if (s.startsWith("cos")) {
            return 10;
        } else if (s.startsWith("tan")) {
            return 16;
        } else if (s.startsWith("at2")) {
            return 8;
        } else if (s.startsWith("val")) {
            return 17;
        } else if (s.startsWith("ellipse")) {
            return 15;
        } else if (s.startsWith("sumangle")) {
            return 14;
        }

        return 20;
    }


    /**
     * Translates a variable name or a number to its value.
     * <p>
     * 
     * @param ins
     *        The variable to be returned
     * @param defNames
     *        Pointer to guidesName array
     * @param defNum
     *        Number of currently allocated guides
     * @return The value, guide references have the 0x8000000 flag set; UNDEF if not found
     */
    private int getVariable(String ins, String[] defNames, int defNum) {
        // Resolves one operand token; only the first space-delimited word is used, so anything
        // after it is ignored. The checks run in this order: angle constants, built-in names, adj
        // names, this shape's guides, then numbers. The first match wins, so a guide named like a
        // built-in (w, l, adj) is never found by its name.
        String s = ins.trim();
        int endp = s.indexOf(' ');
        String token = (endp < 0) ? s : s.substring(0, endp);

        // Angle constants are in 60000ths of a degree, as in DrawingML: cd4 is 90 degrees
        // (5400000), cd2 is 180 and 3cd4 is 270, while cd8, 3cd8, 5cd8 and 7cd8 are 45, 135, 225
        // and 315 degrees.
        if (token.equals("3cd4")) {
            return 16200000;
        }
        if (token.equals("3cd8")) {
            return 8100000;
        }
        if (token.equals("5cd8")) {
            return 13500000;
        }
        if (token.equals("7cd8")) {
            return 18900000;
        }
        if (token.equals("cd2")) {
            return 10800000;
        }
        if (token.equals("cd4")) {
            return 5400000;
        }
        if (token.equals("cd8")) {
            return 2700000;
        }

        // The left and top edges are the origin and resolve to plain 0. Right and bottom resolve
        // to the width and height references.
        if (token.equals("l") || token.equals("t")) {
            return 0;
        }

        // A built-in reference is 0x8000000 plus a code from 320 up, and generateShape prints it
        // by name; 322 becomes GV.WIDTH.
        if (token.equals("width") || token.equals("w") || token.equals("r")) {
            return 0x8000000 + 322;     // width
        }

        if (token.equals("height") || token.equals("h") || token.equals("b")) {
            return 0x8000000 + 323;     // height
        }

        // Both plain adj and adj1 resolve to 327 (GV.ADJUST0), the first adjustment, and adj2
        // gives 328. The code is 327 plus the digit minus one, matching the adjust1-first
        // numbering in processAvLst.
        if (token.equals("adj")) {
            return 0x8000000 + 327;     // first adjustment
        }

        if (token.startsWith("adj") && (token.charAt(3) - '1') >= 0
            && (token.charAt(3) - '1') < 10) {
            int num = token.charAt(3) - '1';
            return 327 + num + 0x8000000;
        }

        // Find it among the guides
        for (int l = defNum - 1; l >= 0; l--) {
            // The search runs backwards, so it returns the latest guide with this name among the
            // defNum guides stored so far. The result is 0x8000000 plus the guide index, for
            // example 0x8000003 for the fourth guide.
            if (token.equals(defNames[l])) {
                return l + 0x8000000;
            }
        }

        // Otherwise it must be a numeric constant
        double val;

        try {
            // Numbers may be written with decimals, but they are truncated to int. Anything that
            // does not parse gives UNDEF, so callers try the preset guides next.
            val = Double.parseDouble(token);
        } catch (Exception e) {
            return UNDEF;
        }

        // 0x7ffffff is the largest value that the 27-bit mask in generateShape keeps intact.
        // Larger values are reported here but still returned.
        if (val > 0x7ffffff) {
            System.out.printf("Too big parameter: %d!\n", new Integer((int) val));
        }

        return (int) val;
    }


    /**
     * A wrapper for getVariable(String ins, String[] defNames, int defNum) where default name array is used.
     * 
     * @param ins
     *        The variable to be returned
     * @return The variable value as returned by getVariable
     */
    private int getGuideVar(String ins) {
        // Searches only the guides of the shape being parsed, because endElement resets guideInd
        // and guidesName for each shape.
        return getVariable(ins, guidesName, guideInd);
    }


    /**
     * Looks up the given name among the preset guide names.
     * 
     * @param ins
     *        The variable name
     * @return Index of the preset guide, or UNDEF if it is not a preset guide
     */
    private int getPresetVar(String ins) {
        // A space is appended because every presetName entry ends in one, so equals needs an exact
        // name: ss becomes 'ss ' and matches index 1. The scan is linear over the 25 entries.
        String s = ins + ' ';

        int n = 0;
        while ((n < presetLength) && !s.equals(presetName[n])) {
            n++;
        }

        if (n == presetLength) {
            return UNDEF;
        }

        return n;
    }

    /**
     * Adds the preset guide with the given index to the shape's guides.
     * 
     * @param varName
     *        The name of the preset guide
     * @param n
     *        Preset guide index
     * @param shape
     *        The shape that shall have the addition
     * @return The guide variable of the added guide
     */
    private int addPresetVar(String varName, int n, GeometryProperties shape) {
        // Adds the preset as a new guide named after it and returns its reference. ls and ss
        // (indices 0 and 1) have two operands and the others three. On first use, hc appends an
        // FPROD guide with value width, parameter1 1 and parameter2 2, and returns 0x8000000 plus
        // its index. Later uses find that guide by name before the preset table is consulted, so
        // each preset is added at most once per shape.
        int currGuide = getGuide(presetFmla[n]);
        int numArgs = (n < 2) ? 2 : 3;

        getArgs(varName, currGuide, presetFmla[n], shape, numArgs);

        // The lookup succeeds because getArgs has just stored the guide under varName as the last
        // guide.
        return getGuideVar(varName);
    }


    /**
     * <p>
     * Store a new guide line expression into the shape
     * <p>
     * 
     * @param guideName
     *        The name of the new guide line
     * @param fmla
     *        The formula to generate the new guide line
     * @param shape
     *        The shape to store the new guide
     */
    private int addGuideVar(String guideName, String fmla, GeometryProperties shape) {

        // Stores one guide: the function code decides how many operands getArgs reads, and
        // afterwards the name must resolve to the guide just stored. The check fails when no guide
        // was stored or when a built-in such as w or adj hides the name. Either way the mismatch
        // is printed and the resolved value is returned.
        int currGuide = getGuide(fmla);

        // Determine the number of arguments
        switch (currGuide) {
        case 0:
        case 1:
        case 6:
        case 7:
        case 11:
        case 12:
        case 14:
        case 15:
        case 18:
        case 19:
            getArgs(guideName, currGuide, fmla, shape, 3);
            break;

        case 2:            // Mid Value
        case 4:            // Min Value
        case 5:            // Max value
        case 8:            // Atan2
        case 9:            // Sine
        case 10:           // Cosine
        case 16:           // Tan
            getArgs(guideName, currGuide, fmla, shape, 2);
            break;

        case 3:            // Absolute value
        case 13:           // Square Root
        case 17:           // Actual Value
            getArgs(guideName, currGuide, fmla, shape, 1);
            break;

        default:
            break;
        }

        int in = getGuideVar(guideName);

        // The guide must resolve to the last allocated one
        if (in != 0x8000000 + guideInd - 1) {
            // in is UNDEF or an older guide's reference when the check fails; the caller in
            // processAvLst and processGdLst ignores the return value.
            System.out.printf("%s guide name redefined:", guideName);
            System.out.printf("%d returned while guideInd=%d!\n", new Integer(in), new Integer(guideInd));
        }

        return in;
    }

    /*
     * Helper function to parse and allocate arguments of a guide's expression,
     * it is called recursively.
     * guideName _ the name of guide to be defined;
     * guideOp _ operator of Guide;
     * fmla _ string representing the expression;
     * numVars _ number of variables in expression.
     * The global variable guideInd is moved from current guide to a new free one.
     */

    private void getArgs(String guideName, int guideOp, String fmla, GeometryProperties shape, int numVars) {
        int param1 = -1;
        int param2 = -1;
        int param3 = -1;
        int spos = fmla.indexOf(' ');
        // trim drops the separating space, so rest starts at the first operand and later words
        // remain for the next steps.
        String rest = fmla.substring(spos).trim();
        int epos = rest.indexOf(' ');
        String varName = (epos < 0) ? rest : rest.substring(0, epos);

        // A recursive addPresetVar here can store guides before this one; this works because
        // guideInd is read again when the guide is finally written.
        param1 = getGuideVar(varName);

        if (param1 == UNDEF) {
            int presetInd = getPresetVar(varName);

            if (presetInd == UNDEF) {
                System.out.printf("Variable %s not found in the predefined array!\n", varName);
                param1 = 0;
            } else {
                param1 = addPresetVar(varName, presetInd, shape);
            }
        }

        // If numArgs=1 only, leave
        if (numVars == 1) {
            // guidesName and the shape arrays must be written at the same index so that later
            // lookups by name return this guide's slot.
            guidesName[guideInd] = guideName;
            shape.guidesSG[guideInd] = guideOp;
            shape.guidesPar2[guideInd] = shape.guidesPar2[guideInd] = 0;

            // param1 >= 0 keeps a negative constant, whose high bits are set, from being taken for
            // a reference. A reference loses its 0x8000000 flag here and gains the operand flag in
            // guidesSG instead.
            if ((param1 >= 0) && ((param1 & 0x8000000) != 0)) {
                shape.guidesSG[guideInd] += 0x10000000;
                param1 = param1 & 0x7ffffff;
            }

            shape.guidesValue[guideInd] = param1;
            // Advancing here makes the new guide visible to getGuideVar, which searches indices
            // below guideInd.
            guideInd++;
            return;
        }

        // Second argument
        spos = rest.indexOf(' ');
        // Skips past the first operand so the next word becomes the second operand.
        rest = rest.substring(spos).trim();
        epos = rest.indexOf(' ');
        varName = (epos < 0) ? rest : rest.substring(0, epos);
        param2 = getGuideVar(varName);

        if (param2 == UNDEF) {
            int presetInd = getPresetVar(varName);

            if (presetInd == UNDEF) {
                System.out.printf("Variable %s not found in the predefined array!\n", varName);
                param2 = 0;
            } else {
                param2 = addPresetVar(varName, presetInd, shape);
            }
        }

        // Two-operand functions such as min, max, at2 or sin put the second operand in guidesPar1
        // and leave guidesPar2 at 0.
        if (numVars == 2) {
            guidesName[guideInd] = guideName;
            shape.guidesSG[guideInd] = guideOp;
            shape.guidesPar2[guideInd] = 0;
            if ((param1 >= 0) && ((param1 & 0x8000000) != 0)) {
                shape.guidesSG[guideInd] += 0x10000000;
                param1 = param1 & 0x7ffffff;
            }
            shape.guidesValue[guideInd] = param1;

            if ((param2 >= 0) && ((param2 & 0x8000000) != 0)) {
                shape.guidesSG[guideInd] += 0x20000000;
                param2 = param2 & 0x7ffffff;
            }
            // E.g. 'min w h' gives SG 4 + 0x30000000, value 322 and parameter1 323.
            shape.guidesPar1[guideInd] = param2;
            guideInd++;
            return;
        }

        // We need 3 arguments, most complex instance
        spos = rest.indexOf(' ');
        // Skips past the second operand so the next word becomes the third.
        rest = rest.substring(spos).trim();
        epos = rest.indexOf(' ');
        varName = (epos < 0) ? rest : rest.substring(0, epos);
        param3 = getGuideVar(varName);

        if (param3 == UNDEF) {
            int presetInd = getPresetVar(varName);

            if (presetInd == UNDEF) {
                System.out.printf("Variable %s not found in the predefined array!\n", varName);
                param3 = 0;
            } else {
                param3 = addPresetVar(varName, presetInd, shape);
            }
        }

        // Three-operand case: the name, the function and all three operand flags are written
        // together for this slot.
        guidesName[guideInd] = guideName;
        shape.guidesSG[guideInd] = guideOp;

        if ((param1 >= 0) && ((param1 & 0x8000000) != 0)) {
            shape.guidesSG[guideInd] += 0x10000000;
            param1 = param1 & 0x7ffffff;
        }
        shape.guidesValue[guideInd] = param1;

        if ((param2 >= 0) && ((param2 & 0x8000000) != 0)) {
            shape.guidesSG[guideInd] += 0x20000000;
            param2 = param2 & 0x7ffffff;
        }
        shape.guidesPar1[guideInd] = param2;

        if ((param3 >= 0) && ((param3 & 0x8000000) != 0)) {
            shape.guidesSG[guideInd] += 0x40000000;
            param3 = param3 & 0x7ffffff;
        }

        shape.guidesPar2[guideInd] = param3;
        // Leaves guideInd at the next free slot, which getGuideVar then includes in its search.
        guideInd++;
    }


    /**
     * Fills the static lookup used while parsing with the fixed numbering 1 to 200 and a set of
     * aliases. Numbers 0, 75, 100, 201 and 202 have no entry, so no XML name can select them, and
     * getShapeName reports them as .notdef. This must run before the constructor, as main ensures.
     */
    public static void initShapeNames() {
        typeNames = new Hashtable<String, Integer>();

        typeNames.put("rect", new Integer(1));
        typeNames.put("roundrectangle", new Integer(2));
        typeNames.put("ellipse", new Integer(3));
        typeNames.put("diamond", new Integer(4));
        typeNames.put("isocelestriangle", new Integer(5));
        typeNames.put("righttriangle", new Integer(6));
        typeNames.put("parallelogram", new Integer(7));
        typeNames.put("trapezoid", new Integer(8));
        typeNames.put("hexagon", new Integer(9));
        typeNames.put("octagon", new Integer(10));
        typeNames.put("plus", new Integer(11));
        typeNames.put("star", new Integer(12));
        typeNames.put("arrow", new Integer(13));
        typeNames.put("thickarrow", new Integer(14));
        typeNames.put("homeplate", new Integer(15));
        typeNames.put("cube", new Integer(16));
        typeNames.put("balloon", new Integer(17));
        typeNames.put("seal", new Integer(18));
        typeNames.put("arc", new Integer(19));
        typeNames.put("line", new Integer(20));
        typeNames.put("plaque", new Integer(21));
        typeNames.put("can", new Integer(22));
        typeNames.put("donut", new Integer(23));
        typeNames.put("textsimple", new Integer(24));
        typeNames.put("textoctagon", new Integer(25));
        typeNames.put("texthexagon", new Integer(26));
        typeNames.put("textcurve", new Integer(27));
        typeNames.put("textwave", new Integer(28));
        typeNames.put("textring", new Integer(29));
        typeNames.put("textoncurve", new Integer(30));
        typeNames.put("textonring", new Integer(31));
        typeNames.put("straightconnector1", new Integer(32));
        typeNames.put("bentconnector2", new Integer(33));
        typeNames.put("bentconnector3", new Integer(34));
        typeNames.put("bentconnector4", new Integer(35));
        typeNames.put("bentconnector5", new Integer(36));
        typeNames.put("curvedconnector2", new Integer(37));
        typeNames.put("curvedconnector3", new Integer(38));
        typeNames.put("curvedconnector4", new Integer(39));
        typeNames.put("curvedconnector5", new Integer(40));
        typeNames.put("callout1", new Integer(41));
        typeNames.put("callout2", new Integer(42));
        typeNames.put("callout3", new Integer(43));
        typeNames.put("accentcallout1", new Integer(44));
        typeNames.put("accentcallout2", new Integer(45));
        typeNames.put("accentcallout3", new Integer(46));
        typeNames.put("bordercallout1", new Integer(47));
        typeNames.put("bordercallout2", new Integer(48));
        typeNames.put("bordercallout3", new Integer(49));
        typeNames.put("accentbordercallout1", new Integer(50));
        typeNames.put("accentbordercallout2", new Integer(51));
        typeNames.put("accentbordercallout3", new Integer(52));
        typeNames.put("ribbon", new Integer(53));
        typeNames.put("ribbon2", new Integer(54));
        typeNames.put("chevron", new Integer(55));
        typeNames.put("pentagon", new Integer(56));
        typeNames.put("nosmoking", new Integer(57));
        typeNames.put("seal8", new Integer(58));
        typeNames.put("seal16", new Integer(59));
        typeNames.put("seal32", new Integer(60));
        typeNames.put("wedgerectcallout", new Integer(61));
        typeNames.put("wedgerrectcallout", new Integer(62));
        typeNames.put("wedgeellipsecallout", new Integer(63));
        typeNames.put("wave", new Integer(64));
        typeNames.put("foldedcorner", new Integer(65));
        typeNames.put("leftarrow", new Integer(66));
        typeNames.put("downarrow", new Integer(67));
        typeNames.put("uparrow", new Integer(68));
        typeNames.put("leftrightarrow", new Integer(69));
        typeNames.put("updownarrow", new Integer(70));
        typeNames.put("irregularseal1", new Integer(71));
        typeNames.put("irregularseal2", new Integer(72));
        typeNames.put("lightningbolt", new Integer(73));
        typeNames.put("heart", new Integer(74));
        typeNames.put("quadarrow", new Integer(76));
        typeNames.put("leftarrowcallout", new Integer(77));
        typeNames.put("rightarrowcallout", new Integer(78));
        typeNames.put("uparrowcallout", new Integer(79));
        typeNames.put("downarrowcallout", new Integer(80));
        typeNames.put("leftrightarrowcallout", new Integer(81));
        typeNames.put("updownarrowcallout", new Integer(82));
        typeNames.put("quadarrowcallout", new Integer(83));
        typeNames.put("bevel", new Integer(84));
        typeNames.put("leftbracket", new Integer(85));
        typeNames.put("rightbracket", new Integer(86));
        typeNames.put("leftbrace", new Integer(87));
        typeNames.put("rightbrace", new Integer(88));
        typeNames.put("leftuparrow", new Integer(89));
        typeNames.put("bentuparrow", new Integer(90));
        typeNames.put("bentarrow", new Integer(91));
        typeNames.put("seal24", new Integer(92));
        typeNames.put("stripedrightarrow", new Integer(93));
        typeNames.put("notchedrightarrow", new Integer(94));
        typeNames.put("blockarc", new Integer(95));
        typeNames.put("smileyface", new Integer(96));
        typeNames.put("verticalscroll", new Integer(97));
        typeNames.put("horizontalscroll", new Integer(98));
        typeNames.put("circulararrow", new Integer(99));
        typeNames.put("uturnarrow", new Integer(101));
        typeNames.put("curvedrightarrow", new Integer(102));
        typeNames.put("curvedleftarrow", new Integer(103));
        typeNames.put("curveduparrow", new Integer(104));
        typeNames.put("curveddownarrow", new Integer(105));
        typeNames.put("cloudcallout", new Integer(106));
        typeNames.put("ellipseribbon", new Integer(107));
        typeNames.put("ellipseribbon2", new Integer(108));
        typeNames.put("flowchartprocess", new Integer(109));
        typeNames.put("flowchartdecision", new Integer(110));
        typeNames.put("flowchartinputoutput", new Integer(111));
        typeNames.put("flowchartpredefinedprocess", new Integer(112));
        typeNames.put("flowchartinternalstorage", new Integer(113));
        typeNames.put("flowchartdocument", new Integer(114));
        typeNames.put("flowchartmultidocument", new Integer(115));
        typeNames.put("flowchartterminator", new Integer(116));
        typeNames.put("flowchartpreparation", new Integer(117));
        typeNames.put("flowchartmanualinput", new Integer(118));
        typeNames.put("flowchartmanualoperation", new Integer(119));
        typeNames.put("flowchartconnector", new Integer(120));
        typeNames.put("flowchartpunchedcard", new Integer(121));
        typeNames.put("flowchartpunchedtape", new Integer(122));
        typeNames.put("flowchartsummingjunction", new Integer(123));
        typeNames.put("flowchartor", new Integer(124));
        typeNames.put("flowchartcollate", new Integer(125));
        typeNames.put("flowchartsort", new Integer(126));
        typeNames.put("flowchartextract", new Integer(127));
        typeNames.put("flowchartmerge", new Integer(128));
        typeNames.put("flowchartofflinestorage", new Integer(129));
        typeNames.put("flowchartonlinestorage", new Integer(130));
        typeNames.put("flowchartmagnetictape", new Integer(131));
        typeNames.put("flowchartmagneticdisk", new Integer(132));
        typeNames.put("flowchartmagneticdrum", new Integer(133));
        typeNames.put("flowchartdisplay", new Integer(134));
        typeNames.put("flowchartdelay", new Integer(135));
        typeNames.put("textplaintext", new Integer(136));
        typeNames.put("textstop", new Integer(137));
        typeNames.put("texttriangle", new Integer(138));
        typeNames.put("texttriangleinverted", new Integer(139));
        typeNames.put("textchevron", new Integer(140));
        typeNames.put("textchevroninverted", new Integer(141));
        typeNames.put("textringinside", new Integer(142));
        typeNames.put("textringoutside", new Integer(143));
        typeNames.put("textarchupcurve", new Integer(144));
        typeNames.put("textarchdowncurve", new Integer(145));
        typeNames.put("textcirclecurve", new Integer(146));
        typeNames.put("textbuttoncurve", new Integer(147));
        typeNames.put("textarchuppour", new Integer(148));
        typeNames.put("textarchdownpour", new Integer(149));
        typeNames.put("textcirclepour", new Integer(150));
        typeNames.put("textbuttonpour", new Integer(151));
        typeNames.put("textcurveup", new Integer(152));
        typeNames.put("textcurvedown", new Integer(153));
        typeNames.put("textcascadeup", new Integer(154));
        typeNames.put("textcascadedown", new Integer(155));
        typeNames.put("textwave1", new Integer(156));
        typeNames.put("textwave2", new Integer(157));
        typeNames.put("textwave3", new Integer(158));
        typeNames.put("textwave4", new Integer(159));
        typeNames.put("textinflate", new Integer(160));
        typeNames.put("textdeflate", new Integer(161));
        typeNames.put("textinflatebottom", new Integer(162));
        typeNames.put("textdeflatebottom", new Integer(163));
        typeNames.put("textinflatetop", new Integer(164));
        typeNames.put("textdeflatetop", new Integer(165));
        typeNames.put("textdeflateinflate", new Integer(166));
        typeNames.put("textdeflateinflatedeflate", new Integer(167));
        typeNames.put("textfaderight", new Integer(168));
        typeNames.put("textfadeleft", new Integer(169));
        typeNames.put("textfadeup", new Integer(170));
        typeNames.put("textfadedown", new Integer(171));
        typeNames.put("textslantup", new Integer(172));
        typeNames.put("textslantdown", new Integer(173));
        typeNames.put("textcanup", new Integer(174));
        typeNames.put("textcandown", new Integer(175));
        typeNames.put("flowchartalternateprocess", new Integer(176));
        typeNames.put("flowchartoffpageconnector", new Integer(177));
        typeNames.put("callout90", new Integer(178));
        typeNames.put("accentcallout90", new Integer(179));
        typeNames.put("bordercallout90", new Integer(180));
        typeNames.put("accentbordercallout90", new Integer(181));
        typeNames.put("leftrightuparrow", new Integer(182));
        typeNames.put("sun", new Integer(183));
        typeNames.put("moon", new Integer(184));
        typeNames.put("bracketpair", new Integer(185));
        typeNames.put("bracepair", new Integer(186));
        typeNames.put("seal4", new Integer(187));
        typeNames.put("doublewave", new Integer(188));
        typeNames.put("actionbuttonblank", new Integer(189));
        typeNames.put("actionbuttonhome", new Integer(190));
        typeNames.put("actionbuttonhelp", new Integer(191));
        typeNames.put("actionbuttoninformation", new Integer(192));
        typeNames.put("actionbuttonforwardnext", new Integer(193));
        typeNames.put("actionbuttonbackprevious", new Integer(194));
        typeNames.put("actionbuttonend", new Integer(195));
        typeNames.put("actionbuttonbeginning", new Integer(196));
        typeNames.put("actionbuttonreturn", new Integer(197));
        typeNames.put("actionbuttondocument", new Integer(198));
        typeNames.put("actionbuttonsound", new Integer(199));
        typeNames.put("actionbuttonmovie", new Integer(200));

        // Needed names with exact binary matches
        typeNames.put("roundrect", new Integer(2));        //roundrectangle
        // Aliases map XML preset names onto fixed numbers, for example star5 to 12 and star4 to
        // 187, so those definitions fill the fixed slots rather than new ones.
        typeNames.put("triangle", new Integer(5));         //isocelestriangle
        typeNames.put("rttriangle", new Integer(6));       //righttriangle
        typeNames.put("rightarrow", new Integer(13));      //arrow
        typeNames.put("wedgeroundrectcallout", new Integer(62)); //wedgerrectcallout
        typeNames.put("star4", new Integer(187));          //seal4
        typeNames.put("star5", new Integer(12));           //seal5
        typeNames.put("star8", new Integer(58));           //seal8
        typeNames.put("star16", new Integer(59));          //seal16
        typeNames.put("star24", new Integer(92));          //seal24
        typeNames.put("star32", new Integer(60));          //seal32
    }


    private int getShapeType(String s) {
        // The name is lower-cased before lookup. The result is -1 when the name is absent, which
        // endElement treats as a new shape.
        Object tn = typeNames.get(s.toLowerCase());

        if (tn == null) {
            return -1;
        }

        return ((Integer) tn).intValue();
    }

    private String getShapeName(int i) {
        // Reverse lookup that scans every key. When a number has several names, as 2 has
        // roundrectangle and roundrect, the name returned depends on Hashtable enumeration order.
        // .notdef is returned when no key matches.
        Enumeration<String> names = typeNames.keys();
        while (names.hasMoreElements()) {
            String s = names.nextElement();
            Object tn = typeNames.get(s);
            if (((Integer)tn).intValue() == i) {
                return s;
            }
        }
        return ".notdef";
    }


    /**
     * Arguments: [input folder holding PresetShapeDefinitions.xml [output folder]]; either one
     * defaults to this package's source folder.
     */
    public static void main(String[] args) throws IOException {
        // initShapeNames must come first because the parse inside the constructor looks names up
        // in typeNames.
        initShapeNames();
        // args[0], when given, is the input directory. A separator is appended because the
        // constructor appends the file name directly.
        ShapeGeneratorX generator = new ShapeGeneratorX(args.length > 0 ? args[0] + File.separator : null);
        // args[1], when given, is the output directory; otherwise output goes to the package
        // source directory found by getDirName.
        String outDirName = args.length > 1 ? args[1] + File.separator : generator.getDirName();
        // Both generators read the shapes, predef and newShapeInd filled during construction;
        // generateShapes runs first.
        generator.generateShapes(outDirName);
        generator.generateNames(outDirName);
    }

}
