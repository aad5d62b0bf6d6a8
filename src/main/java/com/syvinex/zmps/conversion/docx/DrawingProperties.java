/*
 * Turns Word drawing content (VML shapes, DrawingML anchors and inlines, Word groups, canvases,
 * pictures, charts, diagrams and page backgrounds) into drawing properties and sends them to
 * docx2PS.contentBuffer as drawing items inside nested drawing groups. The static layout entry
 * points route each element through layoutBoxed, where BoxProperties may box it and a fresh
 * instance runs layout. There, set reads the element's attributes through setDispatch, and
 * layoutChildren then emits text boxes, paragraphs and WordArt inside the item. Static fields
 * carry group depth, box depth, inherited group effects and text-warp state across the instances
 * made for nested elements, and jobEnd clears some of them.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.com.microsoft.schemas.office.office.CTExtrusion;
import com.qualcomm.com.microsoft.schemas.office.office.CTStrokeChild;
import com.qualcomm.com.microsoft.schemas.office.office.STColorMode;
import com.qualcomm.com.microsoft.schemas.office.office.STConnectorType;
import com.qualcomm.com.microsoft.schemas.office.office.STExtrusionRender;
import com.qualcomm.com.microsoft.schemas.office.office.STExtrusionType;
import com.qualcomm.com.microsoft.schemas.office.office.STInsetMode;
import com.qualcomm.com.microsoft.schemas.office.word.CTBorder;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingcanvas.CTWordprocessingCanvas;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing.CTSizeRelH;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing.CTSizeRelV;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessinggroup.CTGraphicFrame;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessinggroup.CTWordprocessingGroup;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingshape.CTLinkedTextboxInformation;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingshape.CTTextboxInfo;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingshape.CTWordprocessingShape;
import com.qualcomm.com.microsoft.schemas.vml.CTF;
import com.qualcomm.com.microsoft.schemas.vml.CTFill;
import com.qualcomm.com.microsoft.schemas.vml.CTFormulas;
import com.qualcomm.com.microsoft.schemas.vml.CTGroup;
import com.qualcomm.com.microsoft.schemas.vml.CTImageData;
import com.qualcomm.com.microsoft.schemas.vml.CTLine;
import com.qualcomm.com.microsoft.schemas.vml.CTOval;
import com.qualcomm.com.microsoft.schemas.vml.CTPath;
import com.qualcomm.com.microsoft.schemas.vml.CTPolyLine;
import com.qualcomm.com.microsoft.schemas.vml.CTRect;
import com.qualcomm.com.microsoft.schemas.vml.CTRoundRect;
import com.qualcomm.com.microsoft.schemas.vml.CTShadow;
import com.qualcomm.com.microsoft.schemas.vml.CTShape;
import com.qualcomm.com.microsoft.schemas.vml.CTShapetype;
import com.qualcomm.com.microsoft.schemas.vml.CTStroke;
import com.qualcomm.com.microsoft.schemas.vml.CTTextPath;
import com.qualcomm.com.microsoft.schemas.vml.CTTextbox;
import com.qualcomm.com.microsoft.schemas.vml.STFillType;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeLineStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRelId;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTRelIds;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBiLevelEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorChangeEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTDuotoneEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObject;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObjectData;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGrayscaleEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlGroupShape;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlPicture;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlShape;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlTextShape;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLuminanceEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtension;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetTextShape;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBodyProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextAnchoringType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextHorzOverflowType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextVertOverflowType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextVerticalType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextWrappingType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTAnchor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTEffectExtent;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTInline;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTWrapPath;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBackground;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTControl;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDrawing;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTObject;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTP;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPicture;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTxbxContent;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationship;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.diagram.Diagram;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.ColorChangeProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawTypes;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.LineProperties;
import com.syvinex.zmps.conversion.layout.LinkedTextBoxes;
import com.syvinex.zmps.conversion.layout.StoryBox;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.ImageDataReaderImagePart;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;
import com.syvinex.zmps.conversion.parserx.PresetColorsX;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

// Process Drawings and set DrawingProperties
//This class encapsulates vml drawing (shape) (border) properties and sets the dependent
//values in the dependent DrawingProperties
public class DrawingProperties extends com.syvinex.zmps.conversion.layout.DrawingProperties
{
    /**
     * Leaves docx2PS and sch null, so an instance made this way can only carry values. createGroup
     * uses it as the copy target for copyDrawingProperties before wrapping it in GroupProperties;
     * calling set or layout on it would need the converter and handler it lacks.
     */
    public DrawingProperties()
    {
        super();
    }

    /**
     * Builds the working instance for one element. Every set and layout method below reads the
     * content buffer, dispatcher, theme and settings through docx2PS, and resolves relationship
     * ids against sch.getPart().
     */
    public DrawingProperties(Docx2PS docx2PS, SAXContentHandler sch)
    {
        super();
        this.docx2PS = docx2PS;
        this.sch = sch;
        // flags begins as 2 when the dispatcher reports that a group is open and as 0 otherwise;
        // the set methods later OR further bits such as 0xa00 or 0x100 into it as shapes,
        // connectors and flips are read.
        flags = docx2PS.dispatcher.inGroup() ? 2 : 0;

        keepTextFlat = true;

        // groupLevel is a static counter raised and lowered around DrawingML groups, canvases and
        // Word groups, so the depth current at construction is copied into the inherited group
        // level here. set(CTTransform2D) and set(CTRelIds) also read the static to choose between
        // raw and scaled coordinates.
        setGroupLevel(groupLevel); // be sure we have the latest group level
    }

    /**
     * Copies the superclass state through its copy constructor and reuses the same converter and
     * SAX handler. The fields declared in this class other than docx2PS and sch start from their
     * declared initial values rather than from original.
     */
    public DrawingProperties(DrawingProperties original) {
        super(original);
        this.docx2PS = original.docx2PS;
        this.sch = original.sch;

        setGroupLevel(groupLevel); // be sure we have the latest group level
    }

    private Docx2PS docx2PS;
    private SAXContentHandler sch;
    /**
     * Element currently being dispatched by setDispatch. A second dispatch of the same object
     * while it is still recorded returns false, which stops a handler that passes its own element
     * back in from recursing; set(IElementHandler) clears it after each dispatch.
     */
    private IElementHandler lastElement;
    /**
     * Image to be sent alongside the shape or as the shape. set(CTImageData) takes it from the
     * Blip cache or builds it from freshly read bytes, set(CTPicture) builds it from iProps, and
     * layout decides from it whether to start a group and whether to emit a drawing item.
     */
    private Blip blip = null;
    /**
     * Set by set(List) when a child list contains a VML imagedata; set(CTShape) then turns off the
     * default line and fill for shapes outside the 136 to 175 range, unless
     * disableDefaultStrokeAndFill applies.
     */
    private boolean isVmlImage = false;    
    /**
     * Record the fitpath, fitshape, on, trim and xscale attributes of a VML textpath.
     * set(CTTextPath) only overwrites a flag when its attribute is present, so an absent attribute
     * keeps false.
     */
    private boolean textPath_fitpath = false;
    private boolean textPath_fitshape = false;
    private boolean textPath_on = false;
    private boolean textPath_trim = false;
    private boolean textPath_xscale = false;
    /**
     * All VML style strings applied to this instance so far, joined with semicolons. setVmlStyle
     * reparses the whole string each time, so styles from the shapetype, the shape and its
     * children are read together.
     */
    private String cascadedVmlStyle = null;
    private static boolean groupInProgress = false;
    /**
     * Nesting depth of DrawingML groups, canvases, gvml groups and Word groups, shared by all
     * instances. Each of those set methods increments it before laying out children and decrements
     * it afterwards, and jobEnd resets it to zero.
     */
    private static int groupLevel = 0;
    /**
     * Nesting depth of boxed elements in layoutBoxed. Only the outermost box, at level 1, switches
     * the font stack index to -1 on entry and back to 0 on exit.
     */
    private static int boxLevel = 0;

    /**
     * Font colour taken from a Word shape's style by set(CTShapeStyle) and passed to convertTxBody
     * as the default colour for the shape's text. layout resets it to -1 after each drawing item,
     * so the colour does not carry into the next shape.
     */
    static int defaultFontColorFromStyle = -1;
    /**
     * Preset text warp name and adjustment list from the current text body properties, set by
     * set(CTPresetTextShape) and cleared by layout after each drawing item. Being static and
     * package-visible, they can be read from other classes in the package while the item is
     * emitted.
     */
    static String prstTxWarpType;
    static CTGeomGuideList prstTxWarpAvLst;

    /**
     * Effects of the innermost Word group being laid out. set(CTWordprocessingGroup) replaces it
     * with a copy of the group's effect and restores the previous value afterwards, and the static
     * layout(List) gives each child that has no effect of its own a copy of it.
     */
    private static DrawingEffects dEffects;
    // Vector of formula commands
    private static class FormulaCommand
    {
        String name;
        short drawType;
        FormulaCommand(String name, short type)
        {
            this.name = name;
            this.drawType = type;
        }
        /**
         * Linear, case-insensitive search of formulaCommands. Returns the draw type, or -1 when
         * the name is not in the table, which set(CTF) treats as an unsupported formula.
         */
        static short getDrawType(String name)
        {
            for(int fIndex = 0; fIndex < formulaCommands.length; fIndex++)
                if(formulaCommands[fIndex].name.equalsIgnoreCase(name))
                    return formulaCommands[fIndex].drawType;
            return -1;
        }
    }
    /**
     * Maps VML formula operation names to the operation codes stored in geo.guidesSG. Both prod
     * and product map to 1.
     */
    private static final FormulaCommand formulaCommands[] = {
        new FormulaCommand("val" , (short) 17),
        new FormulaCommand("sum" , (short) 0),
        new FormulaCommand("prod" , (short) 1),
        new FormulaCommand("product", (short) 1),
        new FormulaCommand("mid" , (short) 2),
        new FormulaCommand("abs" , (short) 3),
        new FormulaCommand("min" , (short) 4),
        new FormulaCommand("max" , (short) 5),
        new FormulaCommand("if" , (short) 6),
        new FormulaCommand("mod" , (short) 7),
        new FormulaCommand("atan2" , (short) 8),
        new FormulaCommand("sin" , (short) 9),
        new FormulaCommand("cos" , (short) 10),
        new FormulaCommand("cosatan2" , (short) 11), 
        new FormulaCommand("sinatan2" , (short) 12),
        new FormulaCommand("sqrt" , (short) 13),
        new FormulaCommand("sumangle" , (short) 14),
        new FormulaCommand("ellipse" , (short) 15),
        new FormulaCommand("tan" , (short) 16),
    };
    private static class FormulaValue
    {
        String name;
        int drawType;//also used to return parameter as value
        FormulaValue(String name, int type)
        {
            this.name = name;
            this.drawType = type;
        }
        static int getDrawType(String name)
        {
            // name must be non-empty, because charAt(0) throws otherwise. A leading minus sign is
            // not '@', '#' or a digit, so a negative literal is looked up as a name and yields -1.
            char ch = name.charAt(0);
            if(ch == '@')//formula reference
                return 0x10000000 | Short.parseShort(name.substring(1));
            else if(ch == '#')//adjustment reference
                return 0x10000000 | (327 + Short.parseShort(name.substring(1)));
            else if(Character.isDigit(ch))//if a value passed in parameter position
                return Integer.parseInt(name)&0xFFFF;
            for(int fIndex = 0; fIndex < formulaValues.length; fIndex++)
                if(formulaValues[fIndex].name.equalsIgnoreCase(name))
                    return formulaValues[fIndex].drawType;
            return -1;
        }
    }
    /**
     * set(CTF) splits each of these values into its low 16 bits, stored as the argument, and bit
     * 0x10000000, which flags the argument as a reference in guidesSG. The three pixel entries
     * share one value.
     */
    private static final FormulaValue formulaValues[] = {
        new FormulaValue("width" , 268435778),
        new FormulaValue("height" , 268435779),
        new FormulaValue("xcenter" , 268435776),
        new FormulaValue("ycenter" , 268435777),
        new FormulaValue("xlimo" , 268435795),
        new FormulaValue("ylimo" , 268435796),
        new FormulaValue("pixellinewidth" , 268435457),
        new FormulaValue("pixelwidth" , 268435457),
        new FormulaValue("pixelheight" , 268435457),
    };

    // Vector of path commands
    private static class PathCommand
    {
        String name;
        short drawType;
        int parameters;
        PathCommand(String name, short type, int params)
        {
            this.name = name;
            this.drawType = type;
            this.parameters = params;
        }
    }
    /**
     * Maps VML path command letters to the geometry command codes stored in geo.pathCommands,
     * together with the number of parameters one repetition of the command consumes. The
     * h-prefixed commands all share code 7 and take no parameters. getPathCommand returns the
     * first entry whose name prefixes the text, so table order decides between names that share a
     * prefix.
     */
    private static final PathCommand pathCommands[] = {
        new PathCommand("m" , (short) 2 , 2),
        new PathCommand("l" , (short) 0 , 2),
        new PathCommand("c" , (short) 1 , 6),
        new PathCommand("x" , (short) 3 , 0),
        new PathCommand("e" , (short) 4 , 0),
        new PathCommand("t" , (short) 12 , 2),
        new PathCommand("r" , (short) 10 , 2),
        new PathCommand("v" , (short) 11 , 6),
        new PathCommand("nf" , (short) 30 , 0),
        new PathCommand("ns" , (short) 31 , 0),
        new PathCommand("ae" , (short) 21 , 6),
        new PathCommand("al" , (short) 22 , 6),
        new PathCommand("at" , (short) 23 , 8),
        new PathCommand("ar" , (short) 24 , 8),
        new PathCommand("wa" , (short) 25 , 8),
        new PathCommand("wr" , (short) 26 , 8),
        new PathCommand("qx" , (short) 27 , 2),
        new PathCommand("qy" , (short) 28 , 2),
        new PathCommand("qb" , (short) 127 , 2),
        new PathCommand("ha" , (short) 7 , 0),
        new PathCommand("hb" , (short) 7 , 0),
        new PathCommand("hc" , (short) 7 , 0),
        new PathCommand("hd" , (short) 7 , 0),
        new PathCommand("he" , (short) 7 , 0),
        new PathCommand("hf" , (short) 7 , 0),
        new PathCommand("hg" , (short) 7 , 0),
        new PathCommand("hh" , (short) 7 , 0),
        new PathCommand("hi" , (short) 7 , 0),
    };
    // Utility for counting commands and parameters in the path to create std strings of target items
    private static class PathString
    {
        int commands, parameters;
        String path;
        /**
         * Pre-counts commands and parameters in a VML path so setPath(String) can size
         * geo.pathCommands, geo.pathSteps and geo.pathParams before filling them, which means its
         * counting rules must match setPathParameters. For "m0,0l10,20e" it finds the commands m,
         * l and e and the parameters 0,0 and 10,20, giving commands 3 and parameters 4.
         */
        PathString(String p)
        {
            path = p;
            commands = 0;
            parameters = 0;
            char lastParsed = '?';  // sign for "we missed a number"
            for(int pIndex = 0; pIndex < path.length();)
            {
                // numberLength accepts digits, '.', '-' and '+', so "-10.5" counts as one number
                // of length 5.
                int numlen = numberLength(path.substring(pIndex));
                if(numlen > 0)
                {
                    pIndex += numlen;
                    if(lastParsed != ',')   // zeroth parameters are provided automatically when needed
                        parameters++;
                    lastParsed = '0';       // sign for "we just parsed a number"
                    continue;
                }
                char ch = path.charAt(pIndex++);
                if(Character.isWhitespace(ch))
                    continue;
                else if(ch == ',')
                {
                    // Commas reserve parameter slots. A comma with no number before it counts one
                    // implicit zero before it as well as the slot after it, and a number directly
                    // following a comma fills that slot instead of adding another, so ",,8600"
                    // counts 3 parameters.
                    if(lastParsed == '?')
                        parameters++;    // number before comma
                    parameters++;        // number after comma
                    lastParsed = ch;
                    continue;
                }
                lastParsed = '?';
                if(ch == '@' || ch == '#')  // "@n" and "#n" are parameters
                    continue;
                // Any other character is tried as the start of a command name. On a match, pIndex
                // skips the remaining letters of that name; unknown letters are skipped one at a
                // time without being counted.
                PathCommand pCmd = getPathCommand(path.substring(pIndex - 1));
                if(pCmd != null)
                {
                    commands++;
                    pIndex += pCmd.name.length() - 1;
                }
            }
        }
    }
    /**
     * Returns the first pathCommands entry whose name is a prefix of path, or null. The table
     * order decides between names that share a prefix.
     */
    private static PathCommand getPathCommand(String path)
    {
        for(int cmdIndex = 0; cmdIndex < pathCommands.length; cmdIndex++)
        {
            PathCommand pCmd = pathCommands[cmdIndex];
            if(path.startsWith(pCmd.name))
                return pCmd;
        }
        return null;
    }

    /**
     * layout for CT Drawing Element
     * @param docx2PS
     * @param sch
     * @param eh
     * @throws ParseException 
     */
    public static boolean layout(Docx2PS docx2PS, SAXContentHandler sch, IElementHandler eh) throws ParseException
    {
        // Entry point for a run-level drawing element. CTDrawing, CTObject, CTPicture and
        // CTBackground each go to their own overload, and any other element returns false so the
        // caller can handle it elsewhere.
        if(eh instanceof CTDrawing)
            return layout(docx2PS, sch, (CTDrawing)eh);
        if(eh instanceof CTObject)
            return layout(docx2PS, sch, (CTObject)eh);
        if(eh instanceof CTPicture)
            return layout(docx2PS, sch, (CTPicture)eh);
        if(eh instanceof CTBackground)
            return layout(docx2PS, sch, (CTBackground)eh);
        return false;
    }

    private static boolean layout(Docx2PS docx2PS, SAXContentHandler sch, CTDrawing ctDrawing) throws ParseException
    {
        // Anchored and inline drawings both sit in anchorOrInline and go through layoutBoxed,
        // which lets BoxProperties decide whether each one gets a box.
        layoutBoxed(docx2PS, sch, ctDrawing.anchorOrInline);
        return true;
    }

    private static CTControl currentControl = null;

    private static boolean layout(Docx2PS docx2PS, SAXContentHandler sch, CTObject ctObject) throws ParseException
    {
        // The object's control is kept in a static field until the next object replaces it.
        // set(CTShape) checks it to recognise a VML shape without children as an ActiveX control
        // and skip its children.
        currentControl = ctObject.control;
        layoutBoxed(docx2PS, sch, ctObject.anyAndAny);
        // A DrawingML drawing embedded in the object is laid out after the VML content, through
        // the CTDrawing overload.
        if(ctObject.drawing != null)
            layout(docx2PS, sch, ctObject.drawing);
        return true;
    }

    private static boolean layout(Docx2PS docx2PS, SAXContentHandler sch, CTPicture ctPicture) throws ParseException
    {
        // The VML content of a legacy picture is boxed the same way as object content.
        layoutBoxed(docx2PS, sch, ctPicture.anyAndAny);
        return true;
    }

    private static boolean layout(Docx2PS docx2PS, SAXContentHandler sch, CTBackground ctBackground) throws ParseException
    {
        // The page background becomes a DrawingProperties stored as docLayout.bgPage rather than a
        // drawing item in the content buffer.
        DrawingProperties dp = new DrawingProperties(docx2PS, sch);
        if(ctBackground.themeColor != null) { //fill colored background
            // A theme colour is resolved through the document theme and the settings' colour
            // scheme mapping.
            dp.fillProps.foregroundColor = ParseThemeX.getClrScheme(ctBackground.themeColor, docx2PS.theme, docx2PS.settingsListener.clrSchemeMapping, -1.0d, -1.0d, null, null);
            dp.fillProps.setFillEnabled(true);
        }
        // The explicit colour is applied after the theme colour, so when both are present the
        // explicit one wins. Only this branch also turns the outline off.
        if(ctBackground.color != null) { //fill colored background
            dp.fillProps.foregroundColor = ctBackground.color.getInt();
            dp.fillProps.setFillEnabled(true);
            dp.line.noLine = true;
        }
        // The VML children are applied afterwards, through the VML CTBackground overload, and can
        // replace the fill colour set above.
        dp.set(ctBackground.anyAndAny);
        docx2PS.docLayout.bgPage = dp;
        return true;
    }

    /**
     * Lays out each element of a group's child list with its own new DrawingProperties; entries
     * that are not element handlers are skipped.
     */
    private static void layout(Docx2PS docx2PS, SAXContentHandler sch, List<? extends Object> objList) throws ParseException {
        if (objList != null) {
            for (int objIndex = 0; objIndex < objList.size(); objIndex++) {
                Object obj = objList.get(objIndex);
                if (obj instanceof IElementHandler) {
                    DrawingProperties drawProps = new DrawingProperties(docx2PS, sch);
                    // A child with no effect of its own inherits a copy of the enclosing Word
                    // group's effects from dEffects, so changes made for one child do not reach
                    // its siblings.
                    if (drawProps.effect == null && dEffects != null) {
                        drawProps.effect = dEffects.copy();
                    }
                    drawProps.layout((IElementHandler) obj);
                }
            }
        }
    }

    /**
     * layout DrawingProperties (elements, shapes)
     * @param eh IElementHandler, type of com... vml family
     * @return true or false
     * @throws ParseException
     */
    public boolean layout(IElementHandler eh) throws ParseException {
        // VML groups take a separate path that sets the group properties and lays out each child.
        // Every other element first has its properties read by set, and nothing is emitted unless
        // set succeeds.
        if (eh instanceof CTGroup) {
            return layout((CTGroup) eh);
        }
        if (set(eh)) {
            // Fill types 1, 2 and 3 count as picture fills here; set(CTPicture), set(CTFill) and
            // setPath use 3 for a shape filled by a picture.
            boolean picFill = fillProps != null
                    && (fillProps.fillType == 3
                    || fillProps.fillType == 2 || fillProps.fillType == 1);
            boolean groupStarted = false;
            // When the picture fill comes from a blip that cannot stand alone, the shape and its
            // picture are wrapped in a group built by createGroup, which also clears the shape's
            // own rotation.
            if (picFill && blip != null && !blip.isStandAloneBlip()) {
                // only start a group if the picture wouldn't otherwise inline
                docx2PS.contentBuffer.drawingGroupStart(createGroup());
                groupStarted = true;
            }
            boolean sendingMultipleItems = false;
            // A blip that is not a picture fill, or one that cannot stand alone, is converted
            // immediately; this records that more than one item may be sent for the element.
            if (blip != null && (!picFill || !blip.isStandAloneBlip())) {
                blip.convert(this, null, null);// may be set from file or from hex VML
                sendingMultipleItems = true;
            } else if (blip == null && iProps != null && iProps.data != null && picFill) {
                // no blip -- maybe we got a direct image instead?
                // the image data was read, but no blip was created for it
                blip = new Blip(iProps.data, docx2PS.contentBuffer);
                if (blip != null && !blip.isStandAloneBlip()) {
                    if (!groupStarted
                            && ((eh instanceof CTRoundRect && shapeHasTextBox((CTRoundRect) eh)) || (eh instanceof CTShape && shapeIsWordArt((CTShape) eh)))) {
                        docx2PS.contentBuffer.drawingGroupStart(createGroup());
                        groupStarted = true;
                    }
                    blip.convert(this, null, null);
                }
            }
            // A drawing item is emitted for the shape itself when there is no blip, or when the
            // blip only fills the shape; a standalone picture blip converted above gets no
            // separate item.
            if (blip == null || (blip != null && picFill)) {
                if (sendingMultipleItems && !groupStarted)
                    Log.logPrintf(2, ">Must Create a group to hold multiple shapes\n");
                if (picFill && blip != null && !blip.isStandAloneBlip() && fillProps != null) {
                    fillProps.fillEnabled = false; // blip was a text fill and has been sent to back-end
                }
                // WordArt shapes, those with a textpath child, are marked as XML WordArt with text
                // overflow enabled before the item is created, because DrawingItem is built from
                // this instance.
                if (eh instanceof CTShape && shapeIsWordArt((CTShape) eh)) {
                    isXML = true;
                    enableTextOverflow = true;
                    setWordArt(true);
                }
                // Upright text is forced on unless ApplicationInfo reports the 2010 or 2016 mode.
                if (! ApplicationInfo.is2010() &&  ! ApplicationInfo.is2016())
                    setTextUpright(true);
                // The item is opened before layoutChildren, so text boxes, paragraphs and WordArt
                // lines land inside it, and it is closed only after any pending frame has been
                // ended.
                DrawingItem drawItem = new DrawingItem(this);
                docx2PS.contentBuffer.drawingItemStart(drawItem);
                if (eh instanceof ElementHandlerDefault) { // layoutChildren depends on eh.elementId
                    layoutChildren((ElementHandlerDefault) eh); // check for children (i.e. texboxes)
                } else {
                    throw new ConversionException(
                            "API error; dependent on field elementId in ElementHandlerDefault");
                }
                // Ends an open paragraph frame before the item closes, unless
                // isFrameChildInProgress reports that a frame child is still being laid out.
                if (!ParagraphProperties.isFrameChildInProgress(docx2PS, true))
                    ParagraphProperties.endFrame(docx2PS);
                docx2PS.contentBuffer.drawingItemEnd();
                // Static text state taken from this shape's style and body properties is cleared
                // here, so the next shape starts from the defaults.
                defaultFontColorFromStyle = -1;
                prstTxWarpAvLst = null;
                prstTxWarpType = null;
            }
            if (groupStarted) {
                docx2PS.contentBuffer.drawingGroupEnd();
            }
            return true;
        }
        return false; // failed set
    }

    /**
     * A VML group emits no drawing item of its own. set reads its style, GroupProperties reads the
     * group attributes, and the children are laid out between matching group starts and ends on
     * both the content buffer and the dispatcher. A hidden group returns false and emits nothing.
     * groupLevel is not changed here.
     */
    private boolean layout(CTGroup ctGroup) throws ParseException {
        if (!set(ctGroup))
            return false;

        GroupProperties groupProps = new GroupProperties(this);
        groupProps.set(ctGroup);

        docx2PS.contentBuffer.drawingGroupStart(groupProps);
        docx2PS.dispatcher.groupStart();

        layout(docx2PS, sch, ctGroup.pathOrFormulasOrHandles);

        docx2PS.contentBuffer.drawingGroupEnd();
        docx2PS.dispatcher.groupEnd();
        return true;
    }

    /**
     * Lays out each element inside a box when the box properties accept it
     * @param docx2PS
     * @param sch
     * @param objList
     * @throws ParseException
     */
    private static void layoutBoxed(Docx2PS docx2PS, SAXContentHandler sch, List<? extends Object> objList) throws ParseException
    {
        // Each element is first offered to a BoxProperties. When it accepts, the box level rises,
        // a fresh DrawingProperties lays the element out and the box is closed. Shapetypes that
        // are not boxed go to the dispatcher, which set(CTShape) later asks for shapetypes by
        // name; other rejected elements are dropped.
        if(objList != null)
        {
            BoxProperties boxProps = null;
            for(int objIndex = 0; objIndex < objList.size(); objIndex++)
            {
                Object obj = objList.get(objIndex);
                if(obj instanceof IElementHandler)
                {
                    IElementHandler eh = (IElementHandler)obj;
                    if(boxProps == null)
                        boxProps = new BoxProperties(docx2PS, sch);
                    boolean boxed = boxProps.layout(eh);
                    if(boxed)
                    {
                        // The outermost box switches FontProperties to stack index -1 while its
                        // content is laid out and back to 0 afterwards; nested boxes see boxLevel
                        // above 1 and leave the index alone.
                        boxLevel++;
                        if(boxLevel == 1)
                            FontProperties.setStackUseIndex(-1);
                        {
                            DrawingProperties dp = new DrawingProperties(docx2PS, sch);
                            dp.layout(eh);
                            docx2PS.contentBuffer.boxEnd();
                        }
                        // Reset useFontIndex
                        if(boxLevel == 1)
                        {
                            FontProperties.setStackUseIndex(0);
                        }
                        boxLevel--;
                        // Clearing boxProps makes the next element get a new BoxProperties rather
                        // than the one this box already used.
                        boxProps = null;
                    }
                    else if(eh instanceof CTShapetype)
                        docx2PS.dispatcher.layout((CTShapetype)eh);
                }
            }
        }
    }

    /**
     * Chooses how the children of an element are emitted, first by element id and then by Java
     * type; the casts assume the id matches the class. Anything unmatched is passed to the
     * dispatcher, and its result is returned.
     */
    private boolean layoutChildren(ElementHandlerDefault eh) throws ParseException {
        switch(eh.elementId.ordinal()) {
            case ElementNames.ID_anchor: return layoutChildren((CTAnchor)eh);
            case ElementNames.ID_oval: return layoutChildren((CTOval)eh);
            case ElementNames.ID_polyline: return layoutChildren((CTPolyLine)eh);
            case ElementNames.ID_rect: return layoutChildren((CTRect)eh);
            case ElementNames.ID_roundrect: return layoutChildren((CTRoundRect)eh);
            case ElementNames.ID_shape: return layoutChildren((CTShape)eh);
            case ElementNames.ID_textbox: return layoutChildren((CTTextbox)eh);
            case ElementNames.ID_textpath: return layoutChildren((CTTextPath)eh);
            default:
                if(eh instanceof CTWordprocessingShape)
                    return layoutChildren((CTWordprocessingShape)eh);
                else if(eh instanceof CTGraphicFrame)
                    return layoutChildren((CTGraphicFrame)eh);
                else if(eh instanceof CTInline)
                    return layoutChildren((CTInline)eh);
                else if(eh instanceof CTGraphicalObject)
                    return layoutChildren((CTGraphicalObject)eh);
                else if(eh instanceof CTGvmlShape)
                    return layoutChildren((CTGvmlShape)eh);
                else if(eh instanceof CTP)
                    return layoutChildren((CTP)eh);
                return docx2PS.dispatcher.layout(sch, eh);
        }
    }

    /**
     * Walks a child list and handles each element through layoutChildren(ElementHandlerDefault).
     * Every IElementHandler in the list must be an ElementHandlerDefault, or the cast throws
     * ClassCastException.
     */
    private void layoutChildren(List<? extends Object> objList) throws ParseException {
        if(objList != null) {
            for (int objIndex = 0; objIndex < objList.size(); objIndex++) {
                Object obj = objList.get(objIndex);
                if (obj instanceof IElementHandler)
                    layoutChildren((ElementHandlerDefault) obj);
            }
        }
    }

    private boolean layoutChildren(CTAnchor ctAnchor) throws ParseException {
        // An anchor's content is reached through graphic.graphicData, so graphic must be present
        // or this throws NullPointerException.
        layoutChildren(ctAnchor.graphic.graphicData);
        return true;
    }

    private boolean layoutChildren(CTOval ctOval) throws ParseException {
        layoutChildren(ctOval.pathOrFormulasOrHandles);
        return true;
    }

    private boolean layoutChildren(CTPolyLine ctPolyLine) throws ParseException {
        layoutChildren(ctPolyLine.pathOrFormulasOrHandles);
        return true;
    }

    private boolean layoutChildren(CTRect ctRect) throws ParseException {
        layoutChildren(ctRect.pathOrFormulasOrHandles);
        return true;
    }

    private boolean layoutChildren(CTRoundRect ctRoundRect) throws ParseException {
        layoutChildren(ctRoundRect.pathOrFormulasOrHandles);
        return true;
    }

    boolean layoutChildren(CTShape ctShape) throws ParseException {
        // Children of the referenced shapetype are emitted before the shape's own children, so a
        // text path or text box defined on the shapetype is laid out too.
        CTShapetype ctShapetype = docx2PS.dispatcher.getShapetype(ctShape.type);
        if (ctShapetype != null)
            layoutChildren(ctShapetype.egShapeElements);
        layoutChildren(ctShape.pathOrFormulasOrHandles);
        return true;
    }

    private boolean layoutChildren(CTGvmlShape gvmlSp) throws ParseException {
        layoutChildren(gvmlSp.txSp);
        return true;
    }

    private boolean layoutChildren(CTP p) throws ParseException{
        // A paragraph inside a shape is laid out through ParagraphProperties, and its result is
        // returned unchanged.
        return ParagraphProperties.layout(docx2PS, sch, p);
    }

    private boolean layoutChildren(CTWordprocessingShape wpShape) throws ParseException {
        // A Word shape's text lives in txbx; when txbx is null, the CTTextboxInfo overload returns
        // false and nothing is emitted.
        layoutChildren(wpShape.txbx);
        return true;
    }

    private boolean layoutChildren(CTGvmlTextShape gvmlTxSp) throws ParseException {
        layoutChildren(gvmlTxSp.txBody);
        return true;
    }

    private boolean layoutChildren(CTGraphicFrame gFrame) throws ParseException {
        layoutChildren(gFrame.graphic);
        return true;
    }

    private boolean layoutChildren(CTInline ctIn) throws ParseException {
        layoutChildren(ctIn.graphic);
        return true;
    }

    private boolean layoutChildren(CTGraphicalObject gOb) throws ParseException {
        // Only the any list of graphicData is walked, so graphicData must be non-null.
        layoutChildren(gOb.graphicData.any);
        return true;
    }

    private boolean layoutChildren(CTGraphicalObjectData gdata) throws ParseException {
        layoutChildren(gdata.any);
        return true;
    }

    private boolean layoutChildren(CTTextbox ctTextbox) throws ParseException {
        // Nothing is emitted for a VML textbox that has no content.
        if(ctTextbox.txbxContent != null) {
            boolean linkedText = false;
            if(ctTextbox.style != null) {   // check for linked text
                // The mso-next-textbox entry of the style names the next box in a linked chain.
                // For the style "mso-next-textbox:#shape2;mso-fit-shape-to-text:t" the two splits
                // yield "shape2", which becomes the next shape id.
                String [] fStrings = ctTextbox.style.split("mso-next-textbox:#");
                if(fStrings.length > 1) {
                    String [] fStr = fStrings[1].split(";");    //if there is a ; then get string from before the ; for the shape id
                    setNextSpID(fStr[0]);          //shape id of the next shape
                }
                // Content is bracketed as linked box content only when this shape has an id and
                // the next id differs from it ignoring case, so a box linked to itself is laid out
                // as a plain box.
                if(getSpID() != null && getNextSpID() != null && !getSpID().equalsIgnoreCase(getNextSpID())){
                    docx2PS.contentBuffer.linkedBoxContentStart(getSpID());
                    linkedText = true;
                }
            }
            layoutChildren( ctTextbox.txbxContent.egBlockLevelElts);
            if(linkedText) {
                docx2PS.contentBuffer.linkedBoxContentEnd();
            }
        }
        return true;
    }

    private boolean layoutChildren(CTTxbxContent ctTxbxContent) throws ParseException {
        if(ctTxbxContent == null) return false;
        // link this box when it heads a linked chain (and we are not scanning) or belongs to one
        if(!DOSettings.isScanning() && LinkedTextBoxes.isLinkedBoxHead(getTxbxID()) || getLinkedSeq()!= null)  {    
            // && binds tighter than ||, so content is bracketed when the box heads a chain outside
            // a scanning pass, or, in any pass, when it has a linked sequence from
            // set(CTLinkedTextboxInformation). The same test is repeated after the content so that
            // the end call matches the start call.
            docx2PS.contentBuffer.linkedBoxContentStart(getSpID());
        }
        layoutChildren( ctTxbxContent.egBlockLevelElts);
        if((!DOSettings.isScanning() && LinkedTextBoxes.isLinkedBoxHead(getTxbxID()) || getLinkedSeq()!= null)) 
            docx2PS.contentBuffer.linkedBoxContentEnd();        
        return true;
    }

    private boolean layoutChildren(CTTextBody ctTxtBody) throws ParseException {
        if(ctTxtBody == null) return false;

        // DrawingML text bodies are converted by ParseDrawingsX into a new DrawingItem built from
        // this instance, with the style font colour from set(CTShapeStyle) passed as the default
        // text colour.
        ParseDrawingsX pdx = new ParseDrawingsX(docx2PS.contentBuffer);
        pdx.use(sch.getPart(), this, docx2PS.theme, null, null, false, docx2PS.settingsListener.clrSchemeMapping);
        pdx.convertTxBody(null, ctTxtBody, new DrawingItem(this), ctTxtBody.lstStyle,
               null, false, null, -1, null, false,
               -1, null, null, defaultFontColorFromStyle, null, null, null, false, false);
        return true;
    }

    private boolean layoutChildren(CTTextboxInfo ctTextboxInfo) throws ParseException {
        if(ctTextboxInfo == null) return false;
        layoutChildren(ctTextboxInfo.txbxContent);
        return true;
    }

    private boolean layoutChildren(CTTextPath ctTextPath) {
        if(ctTextPath.string != null) {
            // We have a wordart string to place in this box
            TextProperties waTextProps = new TextProperties(dLayout);
            // split with limit -1 keeps trailing empty strings, so "A\n" gives two lines, the
            // second empty, and the box height is shared between both.
            String[] lines = ctTextPath.string.split("\n", -1);    // Don't throw away empty lines
            // The starting size comes from the box height, read as twips at 20 per point and
            // doubled for half-points, then scaled by 10/13 per line. A box 1440 tall with two
            // lines gives 2*1440/20 = 144, then 144*10/26 = 55 half-points. An explicit font-size
            // in the textpath style replaces this value.
            int halfPoints = 2 * (getBottom() - getTop()) / 20;
            halfPoints = halfPoints * 10 / (13 * lines.length);
            VmlStyle vmlStyle = new VmlStyle(ctTextPath.style);
            if(vmlStyle.fontSize != null)
                halfPoints = 2 * (int)vmlStyle.fontSize.getPT();
            if(vmlStyle.fontWeight != null)// "bold" or "normal"
            {
                if(vmlStyle.fontWeight.equalsIgnoreCase("bold"))
                    waTextProps.bold = true;
            }
            if(vmlStyle.fontStyle != null)// "italic" or "normal"
            {
                if(vmlStyle.fontStyle.equalsIgnoreCase("italic"))
                    waTextProps.italic = true;
            }    
            for(int lineNum = 0; lineNum < lines.length; lineNum++) {
                // The font name and size are set again for each line because processWordArt
                // receives the same TextProperties object every time. Text with complex-script
                // glyphs switches to the surrounding layout's requested font instead of the
                // style's family.
                waTextProps.setRequestedTargetFontName(vmlStyle.fontFamily);
                waTextProps.halfPoints = halfPoints;
                if(TextProperties.containsCSGlyph(ctTextPath.string))
                    waTextProps.setRequestedTargetFontName( dLayout.textProps.getRequestedTargetFontName()); 
                    
                // Each character below a space, including tab and carriage return, is replaced by
                // a space before the line is sent.
                int len = lines[lineNum].length();
                StringBuffer sb = new StringBuffer(lines[lineNum].substring(0, len));
                // Replace control characters with spaces
                while(--len >= 0)
                {
                    char ch = sb.charAt(len);
                    if(ch < ' ')
                        sb.setCharAt(len, ' ');
                }
                waTextProps.wordArtCompatibility = true;
                //if wordArt underlined
                if(dLayout != null && dLayout.textProps != null && dLayout.textProps.underlineWA != -1) { 
                     waTextProps.underlineWA = dLayout.textProps.underline;
                     waTextProps.BoxPointSizeWA = dLayout.textProps.halfPoints;
                     waTextProps.rgbUnderlineWA = dLayout.textProps.rgbUnderline;
                    // Underlining is cleared when the parent box's own parent is a StoryBox, even
                    // when the surrounding layout asked for it.
                    if(parentBox.parentLayoutBox != null && parentBox.parentLayoutBox instanceof StoryBox)
                        waTextProps.underlineWA = 0;
                }

                String text = sb.toString();
                //check if has Asian and set text vertical type
                boolean containsAsian = false;
                for (int i = 0; i < text.length(); i++) {
                    if (TextProperties.isEastAsian(text.charAt(i)))
                        containsAsian = true;
                }   
                // Vertical type 5 is chosen when the style rotates letters and the line contains
                // East Asian text, or is not reversed, or is rotated by 90 degrees and contains
                // complex-script glyphs. getRotation keeps whole degrees above bit 16, so 90
                // degrees is 90 << 16.
                if(vmlStyle.vRotateLetters && (containsAsian || !vmlStyle.vTextReverse || (((getRotation(TextFlow.HOR_LTR)>>16) == 90) && TextProperties.containsCSGlyph(text)))) {
                    setTextVerticalType(5);
                }
                // Complex-script lines are drawn right to left only when the vertical type is not
                // 5.
                if(TextProperties.containsCSGlyph(text) && getTextVerticalType() != 5)
                    waTextProps.setRtl(true);
                processWordArt(docx2PS.contentBuffer, text, waTextProps);
            }
        // Returns true once every line has been sent; a textpath without a string returns false
        // and emits nothing.
        return true;
        }
        return false;
    }

    /**
     * Counts leading characters that can belong to a number: digits, '.', '-' and '+'. "12.5,3"
     * gives 4 and "l10" gives 0. Signs are accepted anywhere in the run, so the caller's number
     * parser decides whether the run is valid.
     */
    private static int numberLength( String str) {
        int len = 0;
        if (str != null)
            for (; len < str.length(); len++) {
                final char ch = str.charAt(len);
                if (!Character.isDigit(ch) && ch != '.' && ch != '-' && ch != '+')
                    break;
            }
        return len;
    }

    /**
     * Parses a VML fixed-point value. A trailing f means the number is in 1/65536 units, so
     * "32768f" and "0.5" both give 0.5; other text goes straight to Double.parseDouble, which
     * throws NumberFormatException when it is not a number.
     */
    private double parseFixed(String str)
    {
        double divisor = 1.0d;
        if(str.endsWith("f"))
        {
            divisor = 65536.0d;
            str = str.substring(0, str.length() - 1);
        }
        return Double.parseDouble(str)/divisor;
    }
    /* image reading/retrieval */
    private void readImage(OpcRelationshipId rid) {
        // Keeps the current iProps when no image could be read, so a failed lookup does not erase
        // earlier image data.
        ImageProperties newProps = readImage(rid, iProps);
        if (newProps != null) {
            iProps = newProps;
        }
    }

    // with optional target image object (if null, will create a new one)
    private ImageProperties readImage(OpcRelationshipId rid, ImageProperties iProps) {
        // Reads the related part named by rid into a byte array sized by the part's reported
        // length, then fills the given ImageProperties, or a new one, with the data, the shape's
        // current width and height and a reader for the part. Returns null when the id is null or
        // the current or related part cannot be found; read failures are rethrown as
        // ConversionException.
        if (rid == null)
            return null;
        IOpcPart part = sch.getPart();
        if (part == null)
            return null;
        IOpcPart imagePart = part.getRelatedPart(rid);
        if (imagePart == null)
            return null;

        ImageDataReaderImagePart dataReader = new ImageDataReaderImagePart(imagePart);

        InputStream imageInputStream = imagePart.getPartInputStream();
        // The buffer is sized from getSize, so a stream that delivers fewer bytes leaves the rest
        // zero, and one that delivers more is cut off at that length.
        int imageSize = (int) imagePart.getSize();
        byte[] imageData = new byte[imageSize];
        if (imageInputStream != null) {
            try {
                int totalRead = 0;
                int readCnt;
                // read is called until it returns 0 or -1 or the buffer is full, because a single
                // read may return fewer bytes than requested.
                while ((readCnt = imageInputStream.read(imageData, totalRead, imageSize - totalRead)) > 0)
                    totalRead += readCnt;
            } catch (IOException ex) {
                if (imageInputStream != null) {
                    try {
                        imageInputStream.close();
                        imageInputStream = null;
                    } catch (Exception ioex) {
                    }
                }
                throw new ConversionException(ex.getMessage(), ex);
            } catch (Exception ex) {
                if (imageInputStream != null) {
                    try {
                        imageInputStream.close();
                        imageInputStream = null;
                    } catch (Exception ioex) {
                    }
                }
                throw new ConversionException(ex.getMessage(), ex);
            }
            try {
                imageInputStream.close();
                imageInputStream = null;
            } catch (Exception ioex) {
            }
        }

        // When the caller passes an existing ImageProperties, as set(CTStroke) does with
        // fillProps.iProps, that object is updated in place and shared.
        if (iProps == null)
            iProps = new ImageProperties(this);
        // Runs only when the close above threw before the stream reference was cleared, giving the
        // close a second try.
        if (imageInputStream != null) {
            try {
                imageInputStream.close();
                imageInputStream = null;
            } catch (IOException e) {
                //close on null fine, ignore
            }
        }
        iProps.data = imageData;
        // Width and height are copied from the bounds current at read time; later changes to the
        // bounds are not reflected here.
        iProps.Height = getBottom() - getTop();
        iProps.Width = getRight() - getLeft();
        iProps.dataReader = dataReader;
        return iProps;
    }
    private void readImage(URI uri) { 
        // Loads an externally addressed image by opening the URI as a URL and copying it in
        // 1024-byte chunks. Any failure is logged at level 1 and leaves iProps.data as it was,
        // which set(CTBlipFillProperties) then checks.
        if(iProps == null)
            iProps = new ImageProperties(this);
        iProps.Height = getBottom() - getTop();
        iProps.Width = getRight() - getLeft();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InputStream inStream = null;
        try {
            inStream = uri.toURL().openStream();
            byte[] copyBuff = new byte[1024];
            for (;;) {
                int read = inStream.read(copyBuff);
                if (read < 0)
                    break;
                baos.write(copyBuff, 0, read);
            }
            baos.flush();
            iProps.data = baos.toByteArray();
        } catch (Exception e) {
            Log.logPrintf(1,e.getMessage());
        }
        // Both streams are closed whether or not the copy succeeded, and errors while closing are
        // ignored.
        try {
            baos.close();
        } catch (IOException e) {}
        if (inStream != null)
            try {
                inStream.close();
            } catch (IOException e) {}
    }

    /* end image reading/retrieval */
/********************************************************************************************************
 * parsing dispatch & set*() methods
 * @return true if the element was handled
 * @throws ParseException
 */
    private boolean setDispatch(IElementHandler eh) throws ParseException
    {
        // Routes one element to its typed set overload, testing types in a fixed order and
        // returning that overload's result. The element already being dispatched, or null, returns
        // false at once; set(IElementHandler) clears lastElement afterwards, so only direct
        // re-entry with the same object is blocked.
        if(eh == lastElement || eh == null)//avoid recursive element in case we dont advance
            return false;
        lastElement = eh;
        //complex shapes (passed elements instead of style)
        if(eh instanceof CTFill)  // fill
            return set((CTFill)eh);
        if (eh instanceof CTFormulas)
            return set((CTFormulas)eh);
        if (eh instanceof CTImageData)  // imagedata
            return set((CTImageData)eh);
        if (eh instanceof CTLine)//line
            return set((CTLine)eh);
        if (eh instanceof CTOval)//oval shape
            return set((CTOval)eh);
        if (eh instanceof CTPath)//path
            return set((CTPath)eh);
        if (eh instanceof CTPolyLine)//polyline
            return set((CTPolyLine)eh);
        if (eh instanceof CTRect)//rect shape
            return set((CTRect)eh);
        if (eh instanceof CTRelId)//component id  
            return set((CTRelId)eh);
        if (eh instanceof CTRoundRect)//round rect shape
            return set((CTRoundRect)eh);
        if(eh instanceof CTShape)// generic shape
            return set((CTShape)eh);
        //children
        if (eh instanceof CTShadow)
            return set((CTShadow)eh);
        if (eh instanceof CTExtrusion)
            return set((CTExtrusion)eh);
        if (eh instanceof CTStroke)
            return set((CTStroke)eh);
        if (eh instanceof CTTextbox)
            return set((CTTextbox)eh);
        if(eh instanceof CTTextPath)  // text path
            return set((CTTextPath)eh);    
        if(eh instanceof com.qualcomm.com.microsoft.schemas.vml.CTBackground)  // background
            return set((com.qualcomm.com.microsoft.schemas.vml.CTBackground)eh);
        //drawingML Version
        if (eh instanceof CTAnchor)//wrapping content, group inside
        {
            CTAnchor anchor = (CTAnchor)eh;
            // An anchor whose docPr marks it hidden is not set, so layout emits nothing for it.
            if(anchor.docPr != null && anchor.docPr.hidden != null && anchor.docPr.hidden)
                return false;
            return set((CTAnchor)eh);
        }
        if (eh instanceof CTInline)//in line content, group inside
            return set((CTInline)eh);  // in-line
        if (eh instanceof CTRelIds)  // diagram
            return set((CTRelIds)eh);
        if (eh instanceof com.qualcomm.org.openxmlformats.schemas.drawingml._2006.picture.CTPicture)
            return set((com.qualcomm.org.openxmlformats.schemas.drawingml._2006.picture.CTPicture)eh);

        if(eh instanceof CTLineProperties) { //line properties
            return set((CTLineProperties)eh);
            }

        if(eh instanceof CTWordprocessingGroup) { //start Autoshape/word group
            return set((CTWordprocessingGroup)eh);
            }

        if(eh instanceof CTWordprocessingShape) { //start Autoshape/word shape
            return set((CTWordprocessingShape)eh);
            }

        if(eh instanceof CTTextboxInfo) { //text box content
            return set((CTTextboxInfo)eh);
            }

        if(eh instanceof CTGraphicFrame) { //graphic frame
            return set((CTGraphicFrame)eh);
            }

        if(eh instanceof CTWordprocessingCanvas) { //drawing canvas
            return set((CTWordprocessingCanvas)eh);
            }

        if(eh instanceof CTGvmlGroupShape) { //gvml shape group
            return set((CTGvmlGroupShape)eh);
            }

        if(eh instanceof CTGvmlPicture) { //gvml shape picture
            return set((CTGvmlPicture)eh);
            }

        if(eh instanceof CTGvmlShape) { //gvml shape shape
            return set((CTGvmlShape)eh);
            }
            
        if(eh instanceof CTBorder) { //vml border
            return set((CTBorder)eh);
            }
        
        // Elements not handled above are still offered to the dispatcher for layout, but false is
        // returned, so set and therefore layout report the element as not handled.
        docx2PS.dispatcher.layout(sch, eh);//this should layout any missed page-able items
        return false;
    }

    /**
     * The frame's transform sets the bounds before the graphic is read, so a chart or diagram
     * inside sees the frame's position and size.
     */
    public boolean set(CTGraphicFrame gFrame) throws ParseException {
        set(gFrame.xfrm);//get bounding coords from xfrm
        set(gFrame.graphic);//may be any data, diagram, lock content, etc.
        return true;
    }

    private boolean set(CTWordprocessingCanvas canvas) throws ParseException {

        // A canvas is emitted as a drawing group whose origin is the canvas bounds multiplied by
        // 635, turning twips back into EMU, while its children are laid out one level deeper,
        // where transforms are kept as raw EMU.
        if(canvas.wspOrPicOrContentPart != null){
            // this is the equivalent of a drawing group start and end
            GroupProperties group = new GroupProperties(this);

            group.groupOriginLeft = getLeft() * 635;
            group.groupOriginTop = getTop() * 635;
            group.groupOriginRight = getRight() * 635;
            group.groupOriginBottom = getBottom() * 635;

            docx2PS.contentBuffer.drawingGroupStart(group);

            // groupLevel is raised before the children are created, because their constructors
            // copy it and set(CTTransform2D) tests it; it is lowered again after the group is
            // closed.
            groupLevel++;
            setGroupLevel(groupLevel);

            layout(docx2PS, sch, canvas.wspOrPicOrContentPart);    //recur through the elements in this group tag

            docx2PS.contentBuffer.drawingGroupEnd();

            //decrement group level and set drawing properties group level
            groupLevel--;
            setGroupLevel(groupLevel);          
        }
        return true;
    }

    public boolean set(CTGvmlGroupShape gvmlShape) throws ParseException {
        if(gvmlShape == null)
            return false;

        // Group shape properties (picture fill, transform and 3-D scene) are read into this
        // instance first. The group's origin then comes from the group transform when there is
        // one, and otherwise from the bounds just read.
        set ( gvmlShape.grpSpPr );

        GroupProperties group = new GroupProperties(this);

        if(gvmlShape.grpSpPr != null && gvmlShape.grpSpPr.xfrm != null)
        {
            CTGroupTransform2D xfrm = gvmlShape.grpSpPr.xfrm;
            group.set(xfrm);
        }
        else
        {
            group.groupOriginLeft = getLeft();
            group.groupOriginRight = getRight();
            group.groupOriginTop = getTop();
            group.groupOriginBottom = getBottom();
        }

        docx2PS.contentBuffer.drawingGroupStart(group);

        groupLevel++;
        setGroupLevel(groupLevel);

        layout(docx2PS, sch, gvmlShape.txSpOrSpOrCxnSp);    //recur through the elements in this group tag

        docx2PS.contentBuffer.drawingGroupEnd();

        //decrement group level and set drawing properties group level
        groupLevel--;
        setGroupLevel(groupLevel);      
    
        return true;
    }

    public boolean set(CTGvmlPicture gvmlPic) throws ParseException {

        // A gvml picture has no outline unless its shape properties give one. The shape type is
        // forced to 75 after spPr, so the picture type wins over any geometry read there.
        line.noLine = true;

        set(gvmlPic.blipFill);

        set(gvmlPic.spPr);  // overwrites shape type

        shapeType = 75;     //set to picture

        return true;
    }

    public boolean set(CTGvmlShape gvmlSp) throws ParseException {
        // A gvml shape starts without an outline; its shape properties may turn one on.
        line.noLine = true;

        set(gvmlSp.spPr);

        return true;
    }
    
    public boolean set(CTBorder cborder) throws ParseException {
        if(cborder != null) {
          int type = -1;
          // Maps the border element to the side index also used by the setBorder*Color helpers:
          // top 0, left 1, bottom 2, right 3. Any other element gives -1.
          switch(cborder.elementId.ordinal()){
                case ElementNames.ID_borderbottom:  type = 2; break;
                case ElementNames.ID_borderleft:  type = 1; break;
                case ElementNames.ID_borderright:  type = 3; break;
                case ElementNames.ID_bordertop:  type = 0; break;
                default: type = -1;
            }
            BorderProperties border =  new BorderProperties(cborder);
            setBorder(border, type);
        }
        return true;
    }
/*********************************************************************************/
// Complex types
    private boolean set(IElementHandler eh) throws ParseException
    {
        // Every direct set of an element goes through here, so lastElement is cleared after
        // dispatch; otherwise a later set of the same element object would be refused.
        boolean result = setDispatch(eh);
        lastElement = null;
        return result;
    }
    /**
     * Applies every element of a child list through set. A VML imagedata anywhere in the list also
     * marks the shape as a VML image for set(CTShape).
     */
    private void set(List<? extends Object> objList) throws ParseException {
        if (objList != null) {
            for (int objIndex = 0; objIndex < objList.size(); objIndex++) {
                Object obj = objList.get(objIndex);
                if (obj instanceof IElementHandler)
                    set((IElementHandler) obj);
                if(obj instanceof CTImageData)
                    isVmlImage = true;
            }
        }
    }
    private boolean set(CTAnchor ctAnchor) throws ParseException {
        // The anchor's relativeHeight becomes the z-order. allowOverlap, behindDoc and
        // layoutInCell each add fixed bits to groupFlags, and bit 0x80000000 is added whether
        // layoutInCell is true or false.
        setZOrder(ctAnchor.relativeHeight);
        if (ctAnchor.allowOverlap)
            groupFlags |= 0x2000200;
        if (ctAnchor.behindDoc)
            groupFlags |= 0x200020;
        
        if (ctAnchor.layoutInCell)
            groupFlags |= 0x80008000;
        else groupFlags |= 0x80000000;
         
        // The anchor's dist attributes are divided by 635 to turn EMU into twips (914400 EMU and
        // 1440 twips per inch), so distT 114300 becomes 180.
        if (ctAnchor.distB != null)
            dyWrapDistBottom = (int) (ctAnchor.distB / 635);
        if (ctAnchor.distL != null)
            dxWrapDistLeft = (int) (ctAnchor.distL / 635);
        if (ctAnchor.distR != null)
            dxWrapDistRight = (int) (ctAnchor.distR / 635);
        if (ctAnchor.distT != null)
            dyWrapDistTop = (int) (ctAnchor.distT / 635);
        if (ctAnchor.effectExtent != null)
            setEffectExtent(ctAnchor.effectExtent);
        // simplePos sets left and top first; a positionH or positionV offset read below replaces
        // them.
        if (ctAnchor.simplePos != null) { //set simple coords
            if ( ctAnchor.simplePos.x != null) {
                Measurement x = new Measurement(ctAnchor.simplePos.x);
                setLeft((int) x.getTWIP());             
            }
            if (ctAnchor.simplePos.y != null) {
                Measurement y = new Measurement(ctAnchor.simplePos.y);
                setTop ((int) y.getTWIP());
            }
        }
        // Distances from the wrap element fill the text distances. When several wrap elements are
        // present, later ones in the order square, tight, through, top-and-bottom overwrite
        // earlier ones, and tight and through also supply the wrap polygon.
        Long distB = null, distL = null, distR = null, distT = null;
        //word processing
        if (ctAnchor.wrapSquare != null) {
            distB = ctAnchor.wrapSquare.distB;
            distL = ctAnchor.wrapSquare.distL;
            distR = ctAnchor.wrapSquare.distR;
            distT = ctAnchor.wrapSquare.distT;
        }//tight, poly
        if (ctAnchor.wrapTight != null) {
            distL = ctAnchor.wrapTight.distL;
            distR = ctAnchor.wrapTight.distR;
            set(ctAnchor.wrapTight.wrapPolygon);
        }
        if (ctAnchor.wrapThrough != null) {
            distL = ctAnchor.wrapThrough.distL;
            distR = ctAnchor.wrapThrough.distR;
            set(ctAnchor.wrapThrough.wrapPolygon);
        }
        if (ctAnchor.wrapTopAndBottom != null) {
            distB = ctAnchor.wrapTopAndBottom.distB;
            distT = ctAnchor.wrapTopAndBottom.distT;
        }//set from possible src locations
        if (distB != null)
            dyTextBottom = distB.intValue() / 635;
        if (distL != null)
            dxTextLeft = distL.intValue() / 635;
        if (distR != null)
            dxTextRight = distR.intValue() / 635;
        if (distT != null)
            dyTextTop = distT.intValue() / 635;

        // The offset, alignment and relative-from value are each read only when present, so an
        // anchor with only an alignment keeps the left set from simplePos.
        if (ctAnchor.positionH != null) {
            if (ctAnchor.positionH.posOffset != null)
                setLeft(ctAnchor.positionH.posOffset.intValue() / 635);
            if(ctAnchor.positionH.align != null)
                posh = ST_Parsers.getValue(ctAnchor.positionH.align);
            if(ctAnchor.positionH.relativeFrom != null)
                posrelh = ST_Parsers.getValue(ctAnchor.positionH.relativeFrom);
        }
        if (ctAnchor.positionV != null){
            if (ctAnchor.positionV.posOffset != null)
                setTop(ctAnchor.positionV.posOffset.intValue() / 635);
            if(ctAnchor.positionV.align != null)
                posv = ST_Parsers.getValue(ctAnchor.positionV.align);
            if(ctAnchor.positionV.relativeFrom != null)
                posrelv = ST_Parsers.getValue(ctAnchor.positionV.relativeFrom);
        }

        // The extent is applied after left and top are final, so right and bottom become the final
        // corner plus the size; cx 914400 adds 1440 to left.
        if (ctAnchor.extent != null) {
            setBottom((int) (getTop() + (ctAnchor.extent.cy / 635)));
            setRight((int) (getLeft() + (ctAnchor.extent.cx / 635)));
        }
        
        // docPr's numeric id becomes the shape id that linked text boxes compare against.
        if (ctAnchor.docPr != null)  // set SpID
            setSpID(Integer.toString((int)ctAnchor.docPr.id));
        
        if(ctAnchor.oel != null && ctAnchor.oel.size() > 0) {
            parseOel(ctAnchor.oel);
        }
    
        set(ctAnchor.graphic);
        // Runs after the graphic, so the autofit and upright flags read from the shape's body
        // properties can clear the relative size set by parseOel. Autofit clears both width and
        // height; upright text clears only the width.
        resetRelativeHeightWidth(isSpAutoFit(), isTextUpright());
        return true;
    }

    /**
     * Reads the relative-size extensions. The percentage strings are divided by 100 with integer
     * division, so pctWidth "40000" gives 400, and a non-numeric string makes Integer.parseInt
     * throw.
     */
    private void parseOel(ArrayList<ElementHandlerDefault> oel) {
        for(int i=0;i<oel.size();i++) {
            IElementHandler get = oel.get(i);
            if(get != null && get instanceof CTSizeRelH) {
                CTSizeRelH ctSzRelH = (CTSizeRelH) get;
                setWidthPercent(Integer.parseInt(ctSzRelH.pctWidth)/100);
                setWidthRelative(ST_Parsers.getValue(ctSzRelH.relativeFrom));
            }
            if(get != null && get instanceof CTSizeRelV) {
                CTSizeRelV ctSzRelV = (CTSizeRelV) get;
                setHeightPercent(Integer.parseInt(ctSzRelV.pctHeight)/100);
                setHeightRelative(ST_Parsers.getValue(ctSzRelV.relativeFrom));
            }
        }
    }
    
    //reset relative width and height when autofit, else only the width when text is upright
    private void resetRelativeHeightWidth(boolean autoFit, boolean textUpright) {
        if (autoFit) {
            setWidthPercent(0);
            setWidthRelative(-1);
            setHeightPercent(0);
            setHeightRelative(-1);
        }else if (textUpright) {
            setWidthPercent(0);
            setWidthRelative(-1);
        }
    }

    /**
     * Reads a DrawingML picture fill: crop rectangle, rotate-with-shape, recolouring effects, then
     * the image itself. Returns true when an image was loaded from an internal link or an embed id
     * was found, and false when there is no blip or no image reference.
     */
    private boolean set(CTBlipFillProperties ctBlipFill) {
        if (ctBlipFill != null && ctBlipFill.blip != null) {
            boolean isVML = false;
            // srcRect crops are parsed with isVML false, whereas set(CTImageData) passes true for
            // its VML crop attributes.
            if (ctBlipFill.srcRect != null) {
                setCropFromBottom(ctBlipFill.srcRect.b, isVML);
                setCropFromLeft(ctBlipFill.srcRect.l, isVML);
                setCropFromRight(ctBlipFill.srcRect.r, isVML);
                setCropFromTop(ctBlipFill.srcRect.t, isVML);
            }
            // rotWithShape defaults to true when the attribute is absent.
            boolean rotateWithShape = true;
            if (ctBlipFill.rotWithShape != null) {
                rotateWithShape = (ctBlipFill.rotWithShape).booleanValue();
            }
            fillProps.rotWithShape = rotateWithShape;

            if ((ctBlipFill.blip != null) && (ctBlipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor != null)) {
                int size = ctBlipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor.size();
                for (int i = 0; i < size; i++) {
                    Object ob = ctBlipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor.get(i);
                    if (ob instanceof CTLuminanceEffect) {
                        CTLuminanceEffect luminanceEff = (CTLuminanceEffect) ob;
                        // Brightness and contrast are divided by 1000 with integer division, so
                        // bright "40000" gives 40.
                        if (luminanceEff.bright != null)
                            recolor.setBrightnessPercent((Integer.parseInt(luminanceEff.bright)) / 1000);
                        if (luminanceEff.contrast != null)
                            recolor.setContrastPercent((Integer.parseInt(luminanceEff.contrast)) / 1000);
                    }
                    if (ob instanceof CTGrayscaleEffect)
                        recolor.setGray(true);
                    // A bi-level effect also turns on grayscale.
                    if (ob instanceof CTBiLevelEffect) {
                        recolor.setBiLevel(true);
                        recolor.setGray(true);
                    }

                    if (ob instanceof CTColorChangeEffect) {
                        CTColorChangeEffect colorChangeEff = (CTColorChangeEffect) ob;
                        setColorChangeEffect(colorChangeEff);
                    }

                    if (ob instanceof CTDuotoneEffect) {
                        CTDuotoneEffect duotone = (CTDuotoneEffect) ob;
                        // Each of the first two colour choices of a duotone may be a scheme,
                        // preset or sRGB colour; choices after the second are ignored.
                        if (duotone.egColorChoice != null) {
                            CTSchemeColor schemeColor1 = null, schemeColor2 = null;
                            int presetColor1 = -1, presetColor2 = -1;
                            int srgbColor1 = -1, srgbColor2 = -1;
                            for (int ec = 0; ec < duotone.egColorChoice.size(); ec++) {
                                if (duotone.egColorChoice.get(ec) instanceof CTSchemeColor) {
                                    if (ec == 0)
                                        schemeColor1 = (CTSchemeColor) duotone.egColorChoice.get(ec);
                                    if (ec == 1)
                                        schemeColor2 = (CTSchemeColor) duotone.egColorChoice.get(ec);
                                }
                                if (duotone.egColorChoice.get(ec) instanceof CTPresetColor) {
                                    if (ec == 0) {
                                        CTPresetColor presetCol1 = (CTPresetColor) duotone.egColorChoice.get(ec);
                                        if (presetCol1.val != null)
                                            presetColor1 = PresetColorsX.getColor(presetCol1.val.value());
                                        if (presetCol1.egColorTransform != null)
                                            presetColor1 = ParseThemeX.transform((ArrayList) presetCol1.egColorTransform, presetColor1, null).getRgb();
                                    }
                                    if (ec == 1) {
                                        CTPresetColor presetCol2 = (CTPresetColor) duotone.egColorChoice.get(ec);
                                        if (presetCol2.val != null)
                                            presetColor2 = PresetColorsX.getColor(presetCol2.val.value());
                                        if (presetCol2.egColorTransform != null)
                                            presetColor2 = ParseThemeX.transform((ArrayList) presetCol2.egColorTransform, presetColor2, null).getRgb();
                                    }
                                }
                                if (duotone.egColorChoice.get(ec) instanceof CTSRgbColor) {
                                    if (ec == 0) {
                                        CTSRgbColor srgbCol1 = (CTSRgbColor) duotone.egColorChoice.get(ec);
                                        if (srgbCol1.val != null)
                                            srgbColor1 = srgbCol1.val.getInt();
                                        if (srgbCol1.egColorTransform != null)
                                            srgbColor1 = ParseThemeX.transform((ArrayList) srgbCol1.egColorTransform, srgbColor1, null).getRgb();
                                    }
                                    if (ec == 1) {
                                        CTSRgbColor srgbCol2 = (CTSRgbColor) duotone.egColorChoice.get(ec);
                                        if (srgbCol2.val != null)
                                            srgbColor2 = srgbCol2.val.getInt();
                                        if (srgbCol2.egColorTransform != null)
                                            srgbColor2 = ParseThemeX.transform((ArrayList) srgbCol2.egColorTransform, srgbColor2, null).getRgb();
                                    }
                                }
                            }
                            int color1 = -1, color2 = -1;
                            if (schemeColor1 != null) {
                                color1 = ParseThemeX.getSchemeClr(schemeColor1, docx2PS.theme, null, null, false, docx2PS.settingsListener.clrSchemeMapping, null).getRgb();
                                // Swaps the low and high bytes of the 24-bit colour, so 0x112233
                                // becomes 0x332211. Scheme and sRGB colours pass through this
                                // swap; preset colours go to the recolour settings without it.
                                color1 = (color1 << 16) & 0x00FF0000 | (color1) & 0x0000FF00 | (color1 >> 16) & 0x000000FF;
                                recolor.setDuotoneColor1 ( color1 );
                            }
                            if (schemeColor2 != null) {
                                color2 = ParseThemeX.getSchemeClr(schemeColor2, docx2PS.theme, null, null, false, docx2PS.settingsListener.clrSchemeMapping, null).getRgb();
                                color2 = (color2 << 16) & 0x00FF0000 | (color2) & 0x0000FF00 | (color2 >> 16) & 0x000000FF;
                                recolor.setDuotoneColor2 ( color2 );
                            }

                            if (presetColor1 != -1)
                                recolor.setDuotoneColor1 ( presetColor1 );

                            if (presetColor2 != -1)
                                recolor.setDuotoneColor2 (  presetColor2 );

                            if (srgbColor1 != -1) {
                                color1 = (srgbColor1 << 16) & 0x00FF0000 | (srgbColor1) & 0x0000FF00 | (srgbColor1 >> 16) & 0x000000FF;
                                recolor.setDuotoneColor1( color1 );
                            }
                            if (srgbColor2 != -1) {
                                color2 = (srgbColor2 << 16) & 0x00FF0000 | (srgbColor2) & 0x0000FF00 | (srgbColor2 >> 16) & 0x000000FF;
                                recolor.setDuotoneColor2 ( color2  );
                            }
                        }
                    }

                }
            }

            // A linked image is tried first. An external target only counts missing feature 6; an
            // internal one is read through its URI and returns true when data arrived. Any
            // exception from the lookup falls through to the embedded image.
            if (ctBlipFill.blip.link != null) {
                try {
                    OpcRelationshipId opcRid = new OpcRelationshipId(ctBlipFill.blip.link);
                    OpcRelationship opcRel = sch.getPart().getRelationship(opcRid);
                    if (opcRel != null) {
                        if(!opcRel.isInternal())
                            Docx2PS.countMissingFeature(6);
                        else {
                            URI uri = opcRel.getTarget();
                            readImage(uri);
                            if(iProps.data != null)
                                return true;
                        }
                    } 
                } catch (Exception e) {
                    // intentionally ignored, fall thru and do file reference load
                }
            }
            
            // The embedded image is read through its relationship id. true is returned even when
            // readImage finds no part, so callers check iProps.data themselves.
            if (ctBlipFill.blip.embed != null) {
                readImage(new OpcRelationshipId(ctBlipFill.blip.embed));
                return true;
            }
        }
        return false;
    }
    /**
     * Builds a colour change pair only when the source colour is present; the target colour is
     * optional and stays at the ColorChangeProperties defaults when absent.
     */
    private void setColorChangeEffect(CTColorChangeEffect colorChangeEff) {
        ColorChangeProperties colorChangeInstance = new ColorChangeProperties();
        if(colorChangeEff.clrFrom != null) {
        CTColor colorFrom ;
            colorFrom = colorChangeEff.clrFrom;
            colorChangeInstance.setApplyColorChange (true); 
            colorChangeInstance.setRgbFrom (  ST_Parsers.getColorValue(colorFrom) ); 
            colorChangeInstance.setAlphaFrom ( ST_Parsers.getAlpha(colorFrom)); 

            if(colorChangeEff.clrTo != null) {
                CTColor colorTo ;
                colorTo = colorChangeEff.clrTo;
                colorChangeInstance.setRgbTo ( ST_Parsers.getColorValue(colorTo) ); 
                colorChangeInstance.setAlphaTo ( ST_Parsers.getAlpha(colorTo) ); 
            }
           recolor.addColorChangePair(colorChangeInstance) ; 
        }
    
    }

    private boolean set(CTGraphicalObject ctGraphicalObject) throws ParseException {
        set(ctGraphicalObject.graphicData.any);
        return true;
    }

    /*
     * Parses one VML formula into the next guide of this shape
     */
    private boolean set(CTF ctF) {
        // The equation is split on commas with optional spaces or on runs of whitespace, so "sum
        // @0 #1 10" gives sum, @0, #1 and 10. The operation goes into guidesSG, and the arguments'
        // low 16 bits go into guidesValue, guidesPar1 and guidesPar2, with bits 0x10000000,
        // 0x20000000 and 0x40000000 of guidesSG marking references. That example ends with
        // guidesSG 0x30000000, value 0, par1 328 and par2 10.
        String [] tkn = ctF.eqn.split(",\\s*|\\s+");
        if (tkn == null || tkn.length < 2)
            return false;
        // An unsupported operation stores -1 and returns without advancing nGuides, so the next
        // formula reuses this slot.
        geo.guidesSG[geo.nGuides] = FormulaCommand.getDrawType(tkn[0]);
        if (geo.guidesSG[geo.nGuides] < 0)
            return false;     // No supported command
        geo.guidesPar1[geo.nGuides] = 0;
        geo.guidesPar2[geo.nGuides] = 0;

        int val = FormulaValue.getDrawType(tkn[1]);
        if (val != -1) {
            geo.guidesValue[geo.nGuides] = val & 0xFFFF;
            if ((val & 0x10000000) != 0)
                geo.guidesSG[geo.nGuides] |= 0x10000000;
        }

        // Absent or unknown arguments leave par1 and par2 at the 0 set above, because -1 lookups
        // are skipped.
        if (tkn.length > 2) {
            val = FormulaValue.getDrawType(tkn[2]);
            if (val != -1) {
                geo.guidesPar1[geo.nGuides] = val & 0xFFFF;
                if ((val & 0x10000000) != 0)
                    geo.guidesSG[geo.nGuides] |= 0x20000000;
            }
            if (tkn.length > 3) {
                val = FormulaValue.getDrawType(tkn[ 3]);
                if (val != -1) {
                    geo.guidesPar2[geo.nGuides] = val & 0xFFFF;
                    if ((val & 0x10000000) != 0)
                        geo.guidesSG[geo.nGuides] |= 0x40000000;
                }
            }
        }
        geo.nGuides++;
        return true;
    }

    /**
     * Reads a VML fill element; attributes that are absent keep the values already set by the
     * shape or shapetype.
     */
    private boolean set(CTFill ctFill) {
        if(ctFill.angle != null)
            fillProps.fillAngle = (int)(ctFill.angle.doubleValue() * 65536.0d);
        if(ctFill.colors != null)
            setFillColors(ctFill.colors);
        // The foreground colour is set before color2, because setFillBackgroundColor evaluates
        // color2 relative to the current foreground colour.
        setFillColor(ctFill.color);
        setFillOpacity(ctFill.opacity);
        
        setFillBackgroundColor(ctFill.color2);
        setFillBackgroundOpacity(ctFill.opacity2);
        setFillFocus(ctFill.focus);
        setFillFocusPosition(ctFill.focusposition);
        if(ctFill.rotate != null)
            fillProps.rotWithShape = ST_Parsers.getValue(ctFill.rotate); 
        if(ctFill.on != null)
            fillProps.setFillEnabled(ST_Parsers.getValue(ctFill.on));
        // A fill with both a relationship id and a type reads the referenced image into iProps and
        // marks the fill as a picture fill.
        if (ctFill.relId != null && ctFill.type != null) { // Must be image pattern fill
            readImage(new OpcRelationshipId(ctFill.relId));
            fillProps.fillType = 3;
        }
        setFillType(ctFill.type);
        return true;
    }
    /**
     * Allocates the guide arrays for exactly as many formulas as are listed and restarts nGuides,
     * then parses each formula in order; formulas that fail to parse leave unused slots at the
     * end.
     */
    private boolean set(CTFormulas ctFormulas) {
        if(ctFormulas.f != null) {
            int guides = ctFormulas.f.size();
            geo.guidesPar1 = new int[guides];
            geo.guidesPar2 = new int[guides];
            geo.guidesResult = new double[guides];
            geo.guidesSG = new int[guides];
            geo.guidesValue = new int[guides];
            geo.nGuides = 0;
            for(int fIndex = 0; fIndex < guides; fIndex++) {
                CTF ctf = ctFormulas.f.get(fIndex);
                set(ctf);
            }
        }
        return true;
    }
    /**
     * A hidden style makes the group return false so it is skipped. Otherwise the wrap polygon,
     * fill and border colours are read, and groupFlags is reset so that bit 0x8000 follows
     * allowincell and bit 0x200 follows allowoverlap, which stays set unless allowoverlap is
     * false.
     */
    private boolean set(CTGroup ctGroup) {
        if (!setVmlStyle(ctGroup.style)) {
            //means visibility set to hidden originally, skip the shape
            return false;
        }
        setWrapCoordinates(ctGroup.wrapcoords);
        setFillColor(ctGroup.fillcolor);
        setFilled(ctGroup.filled);
        groupFlags &= ~0x8000;
        groupFlags |= 0x200;
        if (ctGroup.allowincell != null && ST_Parsers.getValue(ctGroup.allowincell))
            groupFlags |= 0x8000;
        if (ctGroup.allowoverlap != null && ! ST_Parsers.getValue(ctGroup.allowoverlap) )
            groupFlags &= ~0x200;
    
        flags |= 0x201;
        setBorderBottomColor(ctGroup.borderbottomcolor);
        setBorderLeftColor(ctGroup.borderleftcolor);
        setBorderRightColor(ctGroup.borderrightcolor);
        setBorderTopColor(ctGroup.bordertopcolor);
        return true;
    }

    /**
     * The imagedata relationship id is the cache key: a cached blip is reused; otherwise the part
     * is read and the new blip is cached under the same id for later shapes that reference it. The
     * VML crop, black level, gain and grayscale attributes then adjust the picture.
     */
    private boolean set(CTImageData ctImageData) {
        boolean isVml = true;
        blip = Blip.copyFromCache(ctImageData.imageDataRelId);
        if (blip == null) {
            readImage(new OpcRelationshipId(ctImageData.imageDataRelId));
            if (iProps != null && iProps.data != null) {
                blip = new Blip(iProps.data, docx2PS.contentBuffer);
                Blip.addToCache(ctImageData.imageDataRelId, blip);
            }
        }

        setCropFromBottom(ctImageData.cropbottom, isVml); 
        setCropFromLeft(ctImageData.cropleft, isVml);
        setCropFromRight(ctImageData.cropright, isVml);
        setCropFromTop(ctImageData.croptop, isVml);

        setBrightness(ctImageData.blacklevel);// vml
        setContrast  (ctImageData.gain);// vml
        setGrayscale (ctImageData.grayscale);// vml

        flags |= 0xa00;

        // shapeType here is the value read from the enclosing shape or shapetype before its
        // children, so whether the image replaces the shape depends on that order.
        boolean disableDefaultStrokeAndFill = DrawTypes.ShapeType.disableDefaultStrokeAndFill(shapeType);

        // outside the 136..175 range the image becomes a picture shape
        if((shapeType < 136 || shapeType > 175) && ! disableDefaultStrokeAndFill )
            shapeType = 75;
        return true;
    }

    /**
     * VML gain is converted by ST_Parsers into the binary contrast value of the recolour settings;
     * an absent gain leaves contrast unchanged.
     */
    private void setContrast(String gain)
    {
        if(gain != null)
            recolor.setContrastBinary ( ST_Parsers.getGainValue(gain) ); 
    }

    /**
     * VML blacklevel is converted by ST_Parsers into the binary brightness value; an absent
     * blacklevel leaves brightness unchanged.
     */
    private void setBrightness(String blacklevel)
    {
        if(blacklevel != null)
            recolor.setBrightnessBinary ( ST_Parsers.getBlackLevelValue(blacklevel) ); 
    }

    /**
     * Only the true forms T and _TRUE_ turn grayscale on; false or absent never turns it off.
     */
    private void setGrayscale(STTrueFalse isGrayscale)
    {
        if(isGrayscale == STTrueFalse.T || isGrayscale == STTrueFalse._TRUE_)
            recolor.setGray ( true );
    }

    /**
     * The inline extent is divided by 635 into twips and added to the current left and top; an
     * inline carries no position of its own, so those stay as they were before this call.
     */
    private boolean set(CTInline ctInline) throws ParseException {
        if (ctInline.extent != null) {
            setExtent(new Coords(ctInline.extent.cx/635, ctInline.extent.cy/635));
            setBottom( (int)(getTop() + ctInline.extent.cy/635) );
            setRight ( (int)(getLeft() + ctInline.extent.cx/635) );
        }
        if (ctInline.effectExtent != null)
            setEffectExtent(ctInline.effectExtent);
        set(ctInline.graphic);
        if (ctInline.docPr != null)
            setSpID(Integer.toString((int)ctInline.docPr.id));
        return true;
    }

    /**
     * Effect extents may use the fixed-point f suffix and are divided by 635 into twips. Each of
     * l, t, r and b must be present, since parseFixed cannot take null.
     */
    private void setEffectExtent(CTEffectExtent effExtent)
    {
        setEffectExtentLeft((int) (parseFixed(effExtent.l)/635.0d) );
        setEffectExtentTop((int) (parseFixed(effExtent.t)/635.0d) );
        setEffectExtentRight((int) (parseFixed(effExtent.r)/635.0d) );
        setEffectExtentBottom((int) (parseFixed(effExtent.b)/635.0d) );
    }

    /**
     * Resolves the colours, data, layout and style parts of a diagram from the current part. When
     * diagrams are enabled they are drawn by Diagram inside a group spanning the shape's bounds;
     * otherwise nothing is emitted, but true is still returned.
     */
    private boolean set(CTRelIds ctRelIds)
    {
        IOpcPart dataPart = null, layoutPart = null, colorsPart = null, stylePart = null;
        OpcRelationshipId rid;
        if(ctRelIds.cs != null)
        {
            rid = new OpcRelationshipId(ctRelIds.cs);
            colorsPart = sch.getPart().getRelatedPart(rid);
        }
        if(ctRelIds.dm != null)
        {
            rid = new OpcRelationshipId(ctRelIds.dm);
            dataPart = sch.getPart().getRelatedPart(rid);
        }
        if(ctRelIds.lo != null)
        {
            rid = new OpcRelationshipId(ctRelIds.lo);
            layoutPart = sch.getPart().getRelatedPart(rid);
        }
        if(ctRelIds.qs != null)
        {
            rid = new OpcRelationshipId(ctRelIds.qs);
            stylePart = sch.getPart().getRelatedPart(rid);
        }
        if(DOSettings.enableDiagrams)
        {
            // the diagram is sent inside its own drawing group
            line.noLine = true;
            GroupProperties group = new GroupProperties(this);
            group.groupOriginLeft = getLeft();
            group.groupOriginTop = getTop();
            group.groupOriginRight = getRight();
            group.groupOriginBottom = getBottom();
            docx2PS.contentBuffer.drawingGroupStart(group);
            // At top level the bounds are multiplied by 635 into EMU; inside a group they are
            // passed unscaled, matching the raw group coordinates set(CTTransform2D) keeps when
            // groupLevel is above 0.
            boolean insideGroup = groupLevel > 0;
            int diagLeft = getLeft() * 635;
            int diagTop = getTop() * 635;
            int diagWidth = (getRight() - getLeft()) * 635;
            int diagHt = (getBottom() - getTop()) * 635;
            if (insideGroup) {//if inside group..
                diagLeft = getLeft();
                diagTop = getTop();
                diagWidth = getRight() - getLeft();
                diagHt = getBottom() - getTop();
            }   
            new Diagram(sch.getPart(), docx2PS.contentBuffer, 
                    docx2PS.theme, null, docx2PS.settingsListener.clrSchemeMapping, dataPart, layoutPart, stylePart, colorsPart, null, 
                    diagLeft, diagTop, diagWidth, diagHt, insideGroup, null, false, docx2PS.defaultAsciiFont);
            docx2PS.contentBuffer.drawingGroupEnd();
        }
        return true;
    }
    /**
     * A VML line takes its bounds from the from and to points, both needed and converted to twips.
     * Stroke colour and weight come from attributes here and may be replaced by a stroke child
     * read afterwards.
     */
    private boolean set(CTLine ctLine) throws ParseException {
        setVmlStyle(ctLine.style);
        // Coordinates
        Measurement[] from = Measurement.parseMeasurements(ctLine.from);
        Measurement[] to = Measurement.parseMeasurements(ctLine.to);
        if (to != null && from != null) {
            setLeft((int) from[0].getTWIP());
            setTop((int) from[1].getTWIP());
            setRight((int) to[0].getTWIP());
            setBottom((int) to[1].getTWIP());
        }
        connectorStyle = ST_Parsers.getValue(ctLine.connectortype);
        if(ctLine.strokecolor != null)
            line.lineColor = ST_HexColor.parseColor(ctLine.strokecolor);

        if(ctLine.strokeweight != null)
        {
            Measurement  m = new Measurement(ctLine.strokeweight);
            line.lineWidth = (int) m.getEMU();
        }

        set(ctLine.egShapeElements);
        flags |= 0xa00;
        // shapeType is fixed at 20 after the children are read, so a child cannot change it.
        shapeType = 20;
        return true;
    }
    /**
     * Applies each Office Art extension in turn; only line and fill property extensions have an
     * effect.
     */
    private boolean set(CTOfficeArtExtensionList extList)
    {
        if(extList.ext != null)
        for(int i = 0; i < extList.ext.size(); i++)
        {
            CTOfficeArtExtension artExt = extList.ext.get(i);
            set(artExt);
        }
        return true;
    }
    private boolean set(CTOfficeArtExtension artExt)
    {
        if(artExt != null && artExt.any != null)
        {
            if(artExt.any instanceof CTLineProperties)
                set((CTLineProperties)artExt.any);
            if(artExt.any instanceof CTFillProperties)
                set((CTFillProperties)artExt.any);
            return true;
        }

        return true;
    }
    /**
     * Only the element name matters here: a hiddenFill element turns the fill off.
     */
    private boolean set(CTFillProperties ctFillProperties) {
        if (ctFillProperties == null)
            return true;
        ParseDrawingsX pdx = new ParseDrawingsX(docx2PS.contentBuffer);

        pdx.use(sch.getPart(), this, docx2PS.theme, null, null, false, docx2PS.settingsListener.clrSchemeMapping);
        if (ctFillProperties.elementId.name().equalsIgnoreCase("hiddenFill"))
            fillProps.setFillEnabled(false);
        return true;
    }
    /**
     * ParseDrawingsX reads the DrawingML line into line; a hiddenLine element then turns the
     * outline off whatever was parsed.
     */
    private boolean set(CTLineProperties ctLineProperties)
    {
        if(ctLineProperties == null)
            return true;
        ParseDrawingsX pdx = new ParseDrawingsX(docx2PS.contentBuffer);
        pdx.use(sch.getPart(),this, docx2PS.theme, null, null, false, docx2PS.settingsListener.clrSchemeMapping);
        pdx.checkParseLine(ctLineProperties, false, false, null, -1, line);

        if(ctLineProperties.elementId.name().equalsIgnoreCase("hiddenLine"))
            line.noLine = true;
        return true;
    }
    // Shadow
    private boolean set(CTEffectList ctEffects) {
        // Only preset and outer shadows are taken from the effect list; getEffect(true) supplies
        // the effect object they are written into.
        if (ctEffects == null)
            return true;
        ParseDrawingsX pdx = new ParseDrawingsX(docx2PS.contentBuffer);

        pdx.use(sch.getPart(), this, docx2PS.theme, null, null, false, docx2PS.settingsListener.clrSchemeMapping);
        if (ctEffects.prstShdw != null || ctEffects.outerShdw != null)
            pdx.setShadowEffect(null, ctEffects.prstShdw, ctEffects.outerShdw, getEffect(true));
        return true;
    }
    /** vml oval*/
    private boolean set(CTOval ctOval) throws ParseException {
        // The style is read before the children, so fill and stroke children apply after it; the
        // oval's own fill and stroke attributes come after the children and replace them.
        setVmlStyle(ctOval.style);
        set(ctOval.pathOrFormulasOrHandles);
        setConnectorType(ctOval.connectortype);
        setFilled(ctOval.filled);//attr
        setFillOpacity(ctOval.opacity);//attr
        // An unfilled oval gets zero foreground opacity, replacing any opacity attribute read just
        // above.
        if (fillProps.fillEnabled == false)
            fillProps.foregroundOpacity = 0;
        setFillColor(ctOval.fillcolor);//attr
        setStroked(ctOval.stroked);//attr
        setStrokeColor(ctOval.strokecolor);//attr
        setStrokeWeight(ctOval.strokeweight);//attr
        flags |= 0xa00;
        shapeType = 3;

        setBorderBottomColor(ctOval.borderbottomcolor);
        setBorderLeftColor(ctOval.borderleftcolor);
        setBorderRightColor(ctOval.borderrightcolor);
        setBorderTopColor(ctOval.bordertopcolor);

        return true;
    }
    /**
     * arrowok set to false removes both arrowheads; the path string v is then parsed into the
     * geometry.
     */
    private boolean set(CTPath ctPath) {
        if(ctPath.arrowok != null && ! ST_Parsers.getValue(ctPath.arrowok))
        {
            line.lineEndArrowhead = 0;
            line.lineStartArrowhead = 0;
        }
        setPath(ctPath.v);
        return true;
    }

/**
 * set drawing properties to picture properties
 * @param ctPicture
 * @return
 */
    private boolean set(com.qualcomm.org.openxmlformats.schemas.drawingml._2006.picture.CTPicture ctPicture) { 
    
        fillProps.setFillEnabled (false);       // no opaque fill in front of the image unless boolean says so
        line.noLine = true;
        set(ctPicture.spPr);  // could change fillProps.fillEnabled to true for opaque background
        // When the picture fill is read, a shape of type 0 or 1 becomes a picture shape and any
        // other geometry is filled with the picture. A blip is built from iProps, and true
        // returned, only when image bytes were actually read.
        if (set(ctPicture.blipFill)) {
            flags |= 0xa00;
            if(shapeType == 0 || shapeType == 1) // plain shape: the image is the picture itself
                shapeType = 75;
            else {//else the image fills the shape
                fillProps.fillType = 3;
                fillProps.fillEnabled = true;
            }
            if(iProps != null && iProps.data != null) {
                blip = new Blip(iProps.data, docx2PS.contentBuffer);
                return true;
            }
        }
        return false;
    }
    private boolean set(CTPolyLine ctPolyLine) throws ParseException {

        // Polylines start filled and stroked with shape type 0; coordorigin must be read before
        // coordsize, because the size is added to the origin.
        fillProps.setFillEnabled(true);// polyline defaults true
        line.noLine = false;
        shapeType = 0;
        setVmlStyle(ctPolyLine.style);
        setGeoFromCoordOrigin(ctPolyLine.coordorigin);
        setFromCoordSize(ctPolyLine.coordsize);
        // The points attribute becomes a move, line-to, end path; an explicit spt replaces type 0
        // afterwards.
        Measurement [] points = Measurement.parseMeasurements(ctPolyLine.points);
        setPath(points);
        setFilled(ctPolyLine.filled);
        setStroked(ctPolyLine.stroked);
        if(ctPolyLine.spt != null)
            shapeType = ctPolyLine.spt.intValue(); //reset non-primitive default
        setConnectorType(ctPolyLine.connectortype);
        setFillColor(ctPolyLine.fillcolor);
        setStrokeColor(ctPolyLine.strokecolor);
        setStrokeWeight(ctPolyLine.strokeweight);
        set(ctPolyLine.pathOrFormulasOrHandles);
        flags |= 0xa00;
        
        setBorderBottomColor(ctPolyLine.borderbottomcolor);
        setBorderLeftColor(ctPolyLine.borderleftcolor);
        setBorderRightColor(ctPolyLine.borderrightcolor);
        setBorderTopColor(ctPolyLine.bordertopcolor);

        return true;
   }
   private boolean set(CTRect ctRect) throws ParseException {
        setVmlStyle(ctRect.style);
        // Horizontal rule attributes may widen the rectangle before its fill and stroke are read.
        setHorizontalRule(ctRect);
        setFilled(ctRect.filled);
        setStroked(ctRect.stroked);
        setConnectorType(ctRect.connectortype);
        setFillColor(ctRect.fillcolor);
        setStrokeColor(ctRect.strokecolor);
        setStrokeWeight(ctRect.strokeweight);
        set(ctRect.pathOrFormulasOrHandles);
        flags |= 0xa00;
        // A rectangle becomes type 1 unless a picture already set type 75 and image properties
        // exist.
        if(iProps == null || shapeType != 75)
            shapeType = 1;
        if (ctRect.id != null)
            setSpID(ctRect.id);
        // allowincell adds bit 0x80000000 whatever its value, plus bit 0x8000 when true, as
        // set(CTAnchor) does with layoutInCell.
        if(ctRect.allowincell != null) {
            if (ST_Parsers.getValue(ctRect.allowincell) )
                groupFlags |= 0x80008000;
            else groupFlags |= 0x80000000;
        }
        setBorderBottomColor(ctRect.borderbottomcolor);
        setBorderLeftColor(ctRect.borderleftcolor);
        setBorderRightColor(ctRect.borderrightcolor);
        setBorderTopColor(ctRect.bordertopcolor);
        return true;
    }

    /**
     * A rule with hr set to t gets a width of hrpct tenths of a percent of the printable page
     * width, or the full width when hrpct is absent; hrpct 500 gives half the page.
     */
    private void setHorizontalRule(CTRect ctRect) {
        float percentW = 0f;
        if(ctRect.hr != null) {
            horizontalRule = true;
            if(ctRect.hr.value().equalsIgnoreCase("t")) {
                if(ctRect.hrpct == null) {
                    percentW = 100f;
                } else {
                    percentW = ctRect.hrpct/10.0f;
                }
                int hRuleWidth = (int)((percentW * docx2PS.printablePageSize())/100);
                setRight(getLeft() + hRuleWidth);
            }
        }
    }

    private String getLastElementID(CTRect lastRect) throws ParseException {
        return lastRect.id;
    }

   /**
    * A chart referenced by relationship id is parsed from its part inside a group spanning the
    * shape's bounds; an element without an id is ignored.
    */
   private boolean set(CTRelId ctRelId) throws ParseException
    {
        if(ctRelId.id == null)
            return false;
        OpcRelationshipId rid = new OpcRelationshipId(ctRelId.id);
        IOpcPart chartPart = sch.getPart().getRelatedPart(rid);
        ParseDrawingsX pdx = new ParseDrawingsX(docx2PS.contentBuffer);
        pdx.use(sch.getPart(), this, docx2PS.theme, null, null, false, docx2PS.settingsListener.clrSchemeMapping);

        GroupProperties group = new GroupProperties(this);
        group.groupOriginLeft = getLeft();
        group.groupOriginTop = getTop();
        group.groupOriginRight = getRight();
        group.groupOriginBottom = getBottom();
        docx2PS.contentBuffer.drawingGroupStart(group);

        pdx.checkParseGraphicalObjectFrameXLSX(chartPart, false, null, docx2PS);

        docx2PS.contentBuffer.drawingGroupEnd();

        return true;
    }

    /**
     * A rounded rectangle reads its style, fill and stroke attributes before its children, so fill
     * and stroke children replace them; type 2 is set after the children.
     */
    private boolean set(CTRoundRect ctRoundRect) throws ParseException {
        setVmlStyle(ctRoundRect.style);
        setFilled(ctRoundRect.filled);
        setStroked(ctRoundRect.stroked);
        setConnectorType(ctRoundRect.connectortype);
        setFillColor(ctRoundRect.fillcolor);
        setStrokeColor(ctRoundRect.strokecolor);
        setStrokeWeight(ctRoundRect.strokeweight);
        set(ctRoundRect.pathOrFormulasOrHandles);
        if(ctRoundRect.id != null)
            setSpID(ctRoundRect.id);
        flags |= 0xa00;
        shapeType = 2;

        setBorderBottomColor(ctRoundRect.borderbottomcolor);
        setBorderLeftColor(ctRoundRect.borderleftcolor);
        setBorderRightColor(ctRoundRect.borderrightcolor);
        setBorderTopColor(ctRoundRect.bordertopcolor);

        return true;
    }
    /**
     * Set all the shape properties, starting from the shape's defaults and its shapetype
     */
    private boolean set(CTShape ctShape) throws ParseException {
        // A VML shape starts stroked, filled and of type 0. The shapetype named by type supplies
        // defaults, and then the shape's own attributes, style and spt replace them.
        line.noLine = false;
        fillProps.setFillEnabled (true);// shape defaults true
        shapeType = 0;
        if (ctShape.allowincell != null)
            groupFlags |= 0x80000000;
        if (ctShape.allowincell != null && ST_Parsers.getValue(ctShape.allowincell))
            groupFlags |= 0x8000;
        if (ctShape.allowoverlap != null && ! ST_Parsers.getValue(ctShape.allowoverlap) )
            groupFlags &= ~0x200;

        CTShapetype ctShapetype = docx2PS.dispatcher.getShapetype(ctShape.type);
        if(ctShapetype != null && ctShapetype.spt != null)
        {
            shapeType = ctShapetype.spt.intValue();
            // For shapetypes flagged by binaryInscribeIsometric, the shapetype's children and path
            // are cleared in place, so every later shape using the same shapetype sees them empty.
            if(DrawTypes.ShapeType.binaryInscribeIsometric(shapeType))
            {
                if(ctShapetype.egShapeElements != null)
                    ctShapetype.egShapeElements.clear();
                ctShapetype.path = "";
            }
        }
        else if(ctShape.type != null) {
            // Without a usable shapetype, the number after "_t" in the type name is taken when it
            // lies in 136..175, so "#_x0000_t136" gives 136. A non-numeric suffix makes
            // Integer.parseInt throw NumberFormatException.
            int indx = ctShape.type.indexOf("_t");
            if(indx > 0) {
                String newType = ctShape.type.substring(indx + 2);
                int sType = Integer.parseInt(newType);
                if(sType >= 136 && sType <= 175)
                    shapeType = sType;
            }
        }
        // The shapetype is applied first, so everything read from the shape below replaces its
        // values.
        if(ctShapetype != null)
            set(ctShapetype);        //recurse with base
        setStrokeColor(ctShape.strokecolor);
        // A VML shape with no children while an object control is current is treated as an ActiveX
        // control. Its children are not read, and only shapes whose id contains control_shape are
        // logged.
        if (ctShape.pathOrFormulasOrHandles == null && currentControl != null) {
            //ActiveX control
            if (ctShape.id != null && ctShape.id.contains("control_shape"))
                Log.logPrintf(1, "!!!  Unsupported ActiveX control.\n");
        } else
            set(ctShape.pathOrFormulasOrHandles);
        boolean disableDefaultStrokeAndFill = DrawTypes.ShapeType.disableDefaultStrokeAndFill(shapeType);

        // Images get no default outline or fill unless their type is in 136..175 or
        // disableDefaultStrokeAndFill applies; explicit attributes read next can turn them back
        // on.
        if (isVmlImage && (shapeType<136||shapeType>175)
                && ! disableDefaultStrokeAndFill) {// no line for image unless specified otherwise
            line.noLine = true;
            fillProps.setFillEnabled(false);
        }
        setVmlStyle(ctShape.style);
        setAdjustValues(ctShape.adj);
        setConnectorType(ctShape.connectortype);
        setFillColor(ctShape.fillcolor);
        setFillOpacity(ctShape.opacity);
        setStrokeWeight(ctShape.strokeweight);
        setFilled(ctShape.filled);
        setStroked(ctShape.stroked);
        setWrapCoordinates(ctShape.wrapcoords);
        setGeoFromCoordOrigin(ctShape.coordorigin);
        setFromCoordSize(ctShape.coordsize);
        setBorderBottomColor(ctShape.borderbottomcolor);
        setBorderLeftColor(ctShape.borderleftcolor);
        setBorderRightColor(ctShape.borderrightcolor);
        setBorderTopColor(ctShape.bordertopcolor);
        setPath(ctShape.path);
        if(ctShape.spt != null)
            shapeType = ctShape.spt.intValue(); // reset non-primitive default
        if(ctShape.id != null)
            setSpID(ctShape.id);
        flags |= 0xa00;
        return true;
    }
/******************************* 3-D extrusion *******************************/

    private boolean set(CTExtrusion ct3D)   //see drawingEffects
    {
        // The on attribute sets or clears the 3-D effect, and whenever it is present the outline
        // of any shape that is not a line connector is removed.
        if(ct3D.on != null)
        {
            getEffect(true).is3D = ST_Parsers.getValue(ct3D.on);
            if(!DrawTypes.ShapeType.isLineConnector( shapeType ) )
                line.noLine = true;
        }

        if(ct3D.render == STExtrusionRender.WIRE_FRAME)
                getEffect(true).c3DRenderMode = 1;
        // backdepth goes through parseDist, so "36pt" gives 457200 EMU.
        if(ct3D.backdepth != null)
            getEffect(true).c3DExtrudeBackward = parseDist(ct3D.backdepth, 0, ct3D.backdepth.length());

        if(ct3D.colormode == STColorMode.CUSTOM)
            getEffect(true).use3DExtrusionColor = true;
        if(ct3D.color != null) {
                getEffect(true).c3DExtrusionColor = ST_HexColor.parseColor(ct3D.color);
                getEffect(true).got3DExtrusionColor = true;
            }

        if(ct3D.lightface != null)
            getEffect(true).use3DLightFace = ct3D.lightface == STTrueFalse.T;

        // rotationangle is "x,y". Each part may use the f suffix and is stored in 16.16 fixed
        // point, so "-10,20" gives -655360 and 1310720; a missing y leaves the Y angle unchanged.
        if(ct3D.rotationangle != null)
        {
            String strra =  ct3D.rotationangle;
            int len = strra.length();
            int start = 0;
            int end = strra.indexOf(',');
            if(end == -1)
            {
                end = len;
            }
            if(start < end)
                getEffect(true).c3DRotationAngleX = (int) (parseFixed(strra.substring(start, end)) * 65536.0d);
            start = end + 1;
            if(start < len)
                getEffect(true).c3DRotationAngleY = (int) (parseFixed(strra.substring(start, len)) * 65536.0d);
        }

        // viewpoint holds up to three comma-separated distances, each parsed with parseDist; empty
        // parts are skipped.
        if(ct3D.viewpoint != null)
        {
            String strvp =  ct3D.viewpoint;
            int len = strvp.length();
            int start = 0;
            int end = strvp.indexOf(',');
            if(end == -1)
            {
                end = len;
            }
            if(start < end)
                getEffect(true).c3DViewpointX =  parseDist(strvp, start, end);
            start = end + 1;
            if(start < len)
            {
                end = strvp.indexOf(',',start);
                if(end == -1)
                {
                    end = len;
                }
                if(start < end)
                    getEffect(true).c3DViewpointY = parseDist(strvp, start, end);
                start = end + 1;
                if(start < len)
                    getEffect(true).c3DViewpointZ = parseDist(strvp, start, len);
            }
        }

        // viewpointorigin holds two fixed-point fractions, kept as doubles.
        if(ct3D.viewpointorigin != null)
        {
            String strvpo =  ct3D.viewpointorigin;
            int len = strvpo.length();
            int start = 0;
            int end = strvpo.indexOf(',');
            if(end == -1)
            {
                end = len;
            }
            if(start < end)
                getEffect(true).c3DOriginX = parseFixed(strvpo.substring(start, end));
            start = end + 1;
            if(start < len)
                getEffect(true).c3DOriginY = parseFixed(strvpo.substring(start, len));
        }

        // The skew angle is stored in 16.16 fixed point, while the skew amount is truncated to an
        // int.
        if(ct3D.skewangle != null)
            getEffect(true).c3DSkewAngle = (int) (ct3D.skewangle * 65536.0f);
        if(ct3D.skewamt != null)
            getEffect(true).c3DSkewAmount = (int) parseFixed(ct3D.skewamt);

        if(ct3D.type == STExtrusionType.PARALLEL)
            getEffect(true).is3DProjParallel = true;
        if(ct3D.type == STExtrusionType.PERSPECTIVE)
            getEffect(true).is3DProjParallel = false;

        // Light positions are comma-separated fixed-point values truncated to int; the secondary
        // light below is parsed the same way.
        if(ct3D.lightposition != null)
        {
            String strlp =  ct3D.lightposition;
            int len = strlp.length();
            int start = 0;
            int end = strlp.indexOf(',');
            if(end == -1)
            {
                end = len;
            }
            if(start < end)
                getEffect(true).c3DPrimaryX = (int) parseFixed(strlp.substring(start, end));
            start = end + 1;
            if(start < len)
            {
                end = strlp.indexOf(',',start);
                if(end == -1)
                {
                    end = len;
                }
                if(start < end)
                    getEffect(true).c3DPrimaryY = (int) parseFixed(strlp.substring(start, end));
                start = end + 1;
                if(start < len)
                    getEffect(true).c3DPrimaryZ = (int) parseFixed(strlp.substring(start, len));
            }
        }
        if(ct3D.lightposition2 != null)
        {
            String strlp2 = ct3D.lightposition2;
            int len = strlp2.length();
            int start = 0;
            int end = strlp2.indexOf(',');
            if(end == -1)
            {
                end = len;
            }
            if(start < end)
                getEffect(true).c3DSecondaryX = (int) parseFixed(strlp2.substring(start, end));
            start = end + 1;
            if(start < len)
            {
                end = strlp2.indexOf(',',start);
                if(end == -1)
                {
                    end = len;
                }
                if(start < end)
                    getEffect(true).c3DSecondaryY = (int) parseFixed(strlp2.substring(start, end));
                start = end + 1;
                if(start < len)
                    getEffect(true).c3DSecondaryZ = (int) parseFixed(strlp2.substring(start, len));
            }
        }

        // Brightness and light levels are stored in 16.16 fixed point, so "0.5" and "32768f" both
        // give 32768.
        if(ct3D.brightness != null)
            getEffect(true).c3DAmbientIntensity = (int) (parseFixed(ct3D.brightness) * 65536.0f);
        if(ct3D.lightlevel != null)
            getEffect(true).c3DPrimaryIntensity = (int) (parseFixed(ct3D.lightlevel) * 65536.0f);
        if(ct3D.lightlevel2 != null)
            getEffect(true).c3DSecondaryIntensity = (int) (parseFixed(ct3D.lightlevel2) * 65536.0f);


        return true;
    }
    /**
     * Converts one distance in parstr[start,end) to EMU by its suffix: pt times 12700, in times
     * 914400, mm times 36000, so "2pt" gives 25400 and "3mm" gives 108000. An emu suffix or no
     * suffix multiplies by 635 and by width(), and an empty part gives -1.
     */
    private int parseDist(String parstr, int start, int end)
    {
        int ans = -1;
        String str = parstr.substring(start, end);
        if(str.length() != 0)
        {
            if(str.endsWith("pt"))
            {   str = parstr.substring(start, end - 2);
                ans = (int) (Double.parseDouble(str) * 12700.0d);
            }
            else if(str.endsWith("in"))
            {   str = parstr.substring(start, end - 2);
                ans = (int) (Double.parseDouble(str) * 914400.0d);
            }
            else if(str.endsWith("mm"))
            {   str = parstr.substring(start, end - 2);
                ans = (int) (Double.parseDouble(str) * 36000.0d);
            }
            else if(str.endsWith("emu"))
            {   str = parstr.substring(start, end - 3);
                ans = (int) (Double.parseDouble(str) * 635.0d * width());
            }
            else
            {
                ans = (int) (Double.parseDouble(str) * 635.0d * width());
            }
        }
        return ans;
    }
// VML shadow
   private boolean set(CTShadow ctShadow)
   {
        // on sets the shadow and marks it as not inherited; colours that parse to -1 are ignored.
        if(ctShadow.on != null)
        {
            getEffect(true).isShadow = ST_Parsers.getValue(ctShadow.on);
            getEffect(true).shadowInheritable = false;
        }
        if(ctShadow.color != null)
        {
            int color = ST_HexColor.parseColor(ctShadow.color);
            if(color != -1)
                getEffect(true).shadowColor = color;
        }
        if(ctShadow.color2 != null)
        {
            int color2 = ST_HexColor.parseColor(ctShadow.color2);
            if(color2 != -1)
                getEffect(true).shadowSecondColor = color2;
        }
        // offset is "x,y" in parseDist units, so "2pt,3pt" gives 25400 and 38100 EMU.
        if(ctShadow.offset != null)
        {   getEffect(true).shadowOffsetDefined = true;
            String str = ctShadow.offset;
            int len = str.length();
            int start = 0;
            int end = str.indexOf(',');
            if(end == -1)
                end = len;
            if(start < end)
                getEffect(true).setShadowOffsetX( parseDist(ctShadow.offset, start, end));
            start = end + 1;
            if(start < len)
                getEffect(true).setShadowOffsetY( parseDist(ctShadow.offset, start, len));
        }
        if(ctShadow.offset2 != null)
        {
            String str = ctShadow.offset2;
            int len = str.length();
            int start = 0;
            int end = str.indexOf(',');
            if(end == -1)
                end = len;
            if(start < end)
                getEffect(true).setShadowSecondOffsetX(parseDist(ctShadow.offset2, start, end));
            start = end + 1;
            if(start < len)
                getEffect(true).setShadowSecondOffsetX(parseDist(ctShadow.offset2, start, len));
        }
        // Shadow opacity is stored in 16.16 fixed point, so "0.5" gives 32768.
        if(ctShadow.opacity != null)
            getEffect(true).shadowOpacity = (int) (parseFixed(ctShadow.opacity) * 65536.0d);
        if(ctShadow.origin != null)
        {
            String stro =  ctShadow.origin;
            int len = stro.length();
            int start = 0;
            int end = stro.indexOf(',');
            if(end == -1)
                end = len;
            if(start < end)
                getEffect(true).setShadowOriginX(parseFixed(stro.substring(start, end)));
            start = end + 1;
            if(start < len)
                getEffect(true).setShadowOriginY(parseFixed(stro.substring(start, len)));
        }
        // matrix holds up to six comma-separated fixed-point values, read in order as x-to-x
        // scale, y-to-x scale, x-to-y scale, y-to-y scale and two perspective terms. Parsing stops
        // at the first value that is not there, and empty parts are skipped.
        if(ctShadow.matrix != null)
        {
            String strm =  ctShadow.matrix;
            int len = strm.length();
            int start = 0;
            int end = strm.indexOf(',');
            if(end == -1)
            {
                end = len;
            }
            if(start < end)
                getEffect(true).setShadowScaleXToX(parseFixed(strm.substring(start, end)));
            start = end + 1;
            if(start < len)
            {
                end = strm.indexOf(',',start);
                if(end == -1)
                {
                    end = len;
                }
                if(start < end)
                    getEffect(true).setShadowScaleYToX(parseFixed(strm.substring(start, end)));
                start = end + 1;
                if(start < len)
                {
                    end = strm.indexOf(',',start);
                    if(end == -1)
                    {
                        end = len;
                    }
                    if(start < end)
                        getEffect(true).setShadowScaleXToY(parseFixed(strm.substring(start, end)));
                    start = end + 1;
                    if(start < len)
                    {
                        end = strm.indexOf(',',start);
                        if(end == -1)
                        {
                            end = len;
                        }
                        if(start < end)
                            getEffect(true).setShadowScaleYToY(parseFixed(strm.substring(start, end)));
                        start = end + 1;
                        if(start < len)
                        {
                            end = strm.indexOf(',',start);
                            if(end == -1)
                            {
                                end = len;
                            }
                            if(start < end)
                                getEffect(true).setShadowPerspectiveX(parseFixed(strm.substring(start, end)));
                            start = end + 1;
                            if(start < len)
                            {
                                end = strm.indexOf(',',start);
                                if(end == -1)
                                {
                                    end = len;
                                }
                                if(start < end)
                                    getEffect(true).setShadowPerspectiveY(parseFixed(strm.substring(start, end)));
                            }
                        }
                    }
                }
            }
        }
        // Shadow type 2 from ST_Parsers is the one marked as a perspective shadow.
        if(ctShadow.type != null) {
            getEffect(true).shadowType = ST_Parsers.getValue(ctShadow.type);
            if(getEffect(true).shadowType == 2)
                getEffect(true).shadowIsPerspective = true;
        }

        return true;
    }

    /**
     * Returns false only for null. Otherwise ParseDrawingsX parses the shape properties into this
     * instance, then the transform sets the bounds and the effect list supplies any shadow.
     */
    private boolean set(CTShapeProperties spPr) {
        if (spPr == null)
            return false;

        ParseDrawingsX pdx = new ParseDrawingsX(docx2PS.contentBuffer);
        pdx.use(sch.getPart(), this, docx2PS.theme, null, null, false, docx2PS.settingsListener.clrSchemeMapping);
        pdx.checkParseSpPr(spPr, sch.getPart(), null, false, null, null, null, false, false, false, null);
        set(spPr.xfrm); //sets geometries from xfrm
        if(spPr.effectLst != null) {
            set(spPr.effectLst);
        }

        return true;
    }
    /**
     * Applies a shapetype's attributes, children and path in the same order as set(CTShape), which
     * runs this first and then replaces these values with its own attributes.
     */
    private boolean set(CTShapetype ctShapetype) throws ParseException {
        setVmlStyle(ctShapetype.style);
        setAdjustValues(ctShapetype.adj);
        setConnectorType(ctShapetype.connectortype);
        setFillColor(ctShapetype.fillcolor);
        setFillOpacity(ctShapetype.opacity);
        setStrokeColor(ctShapetype.strokecolor);
        setStrokeWeight(ctShapetype.strokeweight);
        setFilled(ctShapetype.filled);
        setStroked(ctShapetype.stroked);
        set(ctShapetype.egShapeElements);
        setWrapCoordinates(ctShapetype.wrapcoords);
        setGeoFromCoordOrigin(ctShapetype.coordorigin);
        setFromCoordSize(ctShapetype.coordsize);
        setPath(ctShapetype.path);
        if(ctShapetype.spt != null)
            shapeType = ctShapetype.spt.intValue();

        setBorderBottomColor(ctShapetype.borderbottomcolor);
        setBorderLeftColor(ctShapetype.borderleftcolor);
        setBorderRightColor(ctShapetype.borderrightcolor);
        setBorderTopColor(ctShapetype.bordertopcolor);

        return true;
    }
/******************************       Line      **********************/
    private boolean set(CTStroke ctStroke)
    {
        // Stroke attributes replace the shape's line settings one by one; absent attributes keep
        // what the shape set.
        if(ctStroke.color != null)
            line.lineColor = ST_HexColor.parseColor(ctStroke.color);
        if(ctStroke.color2 != null) {
            if(line.lineFillProps==null)
                line.lineFillProps = new FillProperties();
            line.lineFillProps.backgroundColor = ST_HexColor.parseColor(ctStroke.color2);
        }
        if(ctStroke.dashstyle != null)
            line.lineDashing = (byte)ST_Parsers.getDashStyle(ctStroke.dashstyle);
        if(ctStroke.endarrow != null)
            line.lineEndArrowhead = (byte) ST_Parsers.getValue(ctStroke.endarrow);
        if(ctStroke.endarrowlength != null)
            line.lineEndArrowLength = (byte) ST_Parsers.getValue(ctStroke.endarrowlength);
        if(ctStroke.endarrowwidth != null)
            line.lineEndArrowWidth = (byte) ST_Parsers.getValue(ctStroke.endarrowwidth);
        if(ctStroke.endcap != null)
            line.lineEndCapStyle = (byte) ST_Parsers.getValue(ctStroke.endcap);
        if(ctStroke.filltype != null)
        {
            if(line.lineFillProps == null)
                line.lineFillProps = new FillProperties();
            line.lineFillProps.fillType = ST_Parsers.getValue(ctStroke.filltype);
            // A stroke with a parsed filltype of 1 and a relationship id reads its image; when
            // fillProps already has ImageProperties, that object is reused, so the line fill and
            // the shape fill share it.
            if(ctStroke.relId != null && line.lineFillProps.fillType == 1)
            { // Must be image pattern fill
                line.lineFillProps.foregroundColor = line.lineColor;
                line.lineFillProps.iProps = readImage(new OpcRelationshipId(ctStroke.relId), fillProps.iProps);
            }
        }

        // Start-arrow settings are followed by the line style and the per-side children bottom,
        // column, left, right and top, each applied to its own LineProperties created on demand by
        // getLine*(true).
        if(ctStroke.startarrow != null)
            line.lineStartArrowhead = (byte) ST_Parsers.getValue(ctStroke.startarrow);
        if(ctStroke.startarrowlength != null)
            line.lineStartArrowLength = (byte) ST_Parsers.getValue(ctStroke.startarrowlength);
        if(ctStroke.startarrowwidth != null)
            line.lineStartArrowWidth = (byte) ST_Parsers.getValue(ctStroke.startarrowwidth);
        set(ctStroke.linestyle);
        set(getLineBottom(true), ctStroke.bottom);
        set(getLineColumn(true), ctStroke.column);
        set(getLineLeft  (true), ctStroke.left  );
        set(getLineRight (true), ctStroke.right );
        set(getLineTop   (true), ctStroke.top);//child
        return true;
    }
    private boolean set(STStrokeLineStyle lineStyle) {
        if(lineStyle != null) {
            line.lineStyle = (byte)ST_Parsers.getValue( lineStyle );
        }
        return true;
    }
    private boolean set(CTTextbox ctTextbox) {
        // Insets are read only when insetmode is absent or custom. With four or more values each
        // becomes EMU, and a zero whose Measurement type is 0 falls back to 91440 EMU (0.1 inch)
        // left and right or 45720 (0.05 inch) top and bottom. With fewer values only those given
        // are read, and an empty list throws ConversionException.
        setVmlStyle(ctTextbox.style);
        Measurement [] insets = Measurement.parseMeasurements(ctTextbox.inset);
        if(insets != null && (ctTextbox.insetmode == null || ctTextbox.insetmode == STInsetMode.CUSTOM))
        {
        if(insets.length >= 4) {
                dxTextLeft = (int) insets[0].getEMU();
                dyTextTop = (int) insets[1].getEMU();
                dxTextRight = (int) insets[2].getEMU();
                dyTextBottom = (int) insets[3].getEMU();
                if (insets[0].getType() == 0 && dxTextLeft == 0)
                    dxTextLeft = 91440; // default inset
                if (insets[1].getType() == 0 && dyTextTop == 0)
                    dyTextTop = 45720;
                if (insets[2].getType() == 0 && dxTextRight == 0)
                    dxTextRight = 91440;
                if (insets[3].getType() == 0 && dyTextBottom == 0)
                    dyTextBottom = 45720;
            }else {
                if(insets.length < 1)
                    throw new ConversionException("Can't parse drawing measurements");
                for (int i = 0; i < insets.length; i++) {
                    if (insets[i] == null)
                        continue;
                    switch (i) {
                        case 0:
                            dxTextLeft = (int) insets[i].getEMU();
                            if (insets[i].getType() == 0 && dxTextLeft == 0)
                                dxTextLeft = 91440; // default inset
                            break;
                        case 1:
                            dyTextTop = (int) insets[i].getEMU();
                            if (insets[1].getType() == 0 && dyTextTop == 0)
                                dyTextTop = 45720;
                            break;
                        case 2:
                            dxTextRight = (int) insets[i].getEMU();
                            if (insets[2].getType() == 0 && dxTextRight == 0)
                                dxTextRight = 91440;
                            break;
                        case 3:
                            dyTextBottom = (int) insets[i].getEMU();
                            if (insets[3].getType() == 0 && dyTextBottom == 0)
                                dyTextBottom = 45720;
                            break;
                    }
                }
            }
        }
        flags |= 0xa00;
        return true;
    }
    private boolean set(CTTextPath ctTextPath)
    {
        // Reading a textpath turns text overflow and wrapping off for the shape.
        setVmlStyle(ctTextPath.style);
        if(ctTextPath.fitshape != null)
            textPath_fitshape = ST_Parsers.getValue(ctTextPath.fitshape);
        if(ctTextPath.fitpath != null)
            textPath_fitpath = ST_Parsers.getValue(ctTextPath.fitpath);
        if(ctTextPath.on != null)
            textPath_on = ST_Parsers.getValue(ctTextPath.on);
        if(ctTextPath.trim != null)
            textPath_trim = ST_Parsers.getValue(ctTextPath.trim);
        if(ctTextPath.xscale != null)
            textPath_xscale = ST_Parsers.getValue(ctTextPath.xscale);
        enableTextOverflow = false;
        wrapText = false;
        return true;
    }

    /**
     * Group shape properties supply a picture fill, the group transform and a 3-D scene, each
     * ignored when null.
     */
    private boolean set(CTGroupShapeProperties ctGroupShapeProperties) throws ParseException {
        if(ctGroupShapeProperties != null) {
            set(ctGroupShapeProperties.blipFill);
            set(ctGroupShapeProperties.xfrm);
            set(ctGroupShapeProperties.scene3D);
        }
        return true;
    }
    /**
     * At top level (groupLevel 0) offsets and extents are converted to twips, so an extent cx of
     * 914400 adds 1440 to left; inside a group they stay raw EMU and add 914400. Rotation is given
     * in 60000ths of a degree and stored as whole degrees in 16.16 fixed point: 5400000 becomes 90
     * << 16 = 5898240.
     */
    private boolean set(CTTransform2D ctTransform2D)
    {
        if(ctTransform2D != null)
        {
            if(ctTransform2D.off != null)
            {
                if(ctTransform2D.off.x != null)
                {
                    Measurement  x = new Measurement(ctTransform2D.off.x, 1L);
                    if(groupLevel > 0)
                        setLeft( (int)x.getValue());
                    else
                        setLeft( (int)x.getTWIP());
                }
                if(ctTransform2D.off.y != null)
                {
                    Measurement  y = new Measurement(ctTransform2D.off.y, 1L);
                    if(groupLevel > 0)
                        setTop( (int)y.getValue());
                    else
                        setTop( (int)y.getTWIP());

                }
            }
            if(ctTransform2D.ext != null)
            {
                if(groupLevel > 0)
                {
                    setRight( getLeft() + (int)ctTransform2D.ext.cx);
                    setBottom ( getTop() + (int)ctTransform2D.ext.cy);
                }
                else
                {
                    setRight( getLeft() + (int)(ctTransform2D.ext.cx)/635);
                    setBottom ( getTop() + (int)(ctTransform2D.ext.cy)/635);
                }
            }
            if(ctTransform2D.rot != null)
            {
                int rot = (ctTransform2D.rot.intValue()/60000);
                rot *= 65536;
                setRotation(rot);
            }
            if(ctTransform2D.flipH != null)
                flipH = ctTransform2D.flipH;
            if(ctTransform2D.flipV != null)
                flipV = ctTransform2D.flipV;
        }
        return true;
    }
    /**
     * Applies the same conversions as set(CTTransform2D) to a group transform; when off is
     * present, both its x and y must be present.
     */
    private boolean set(CTGroupTransform2D xfm) throws ParseException {
        if(xfm.off != null)
        {   Measurement  x = new Measurement(xfm.off.x, 1L);
            if(groupLevel > 0)
                setLeft( (int)x.getValue());
            else
                setLeft( (int)x.getTWIP());
            Measurement  y = new Measurement(xfm.off.y, 1L);
            if(groupLevel > 0)
                setTop( (int)y.getValue());
            else
                setTop( (int)y.getTWIP());
        }
        if(xfm.ext != null)
        {
            if(groupLevel > 0)
            {
                setRight( getLeft() + (int)xfm.ext.cx);
                setBottom ( getTop() + (int)xfm.ext.cy);
            }
            else
            {
                setRight( getLeft() + (int)(xfm.ext.cx)/635);
                setBottom ( getTop() + (int)(xfm.ext.cy)/635);
            }
        }

        if(xfm.flipH != null)
            flipH = xfm.flipH;
        if(xfm.flipV != null)
            flipV = xfm.flipV;
        if(xfm.rot != null)
        {
            int rot = (xfm.rot.intValue()/60000);
            rot *= 65536;
            setRotation(rot);
        }
        return true;
    }
    
    /**
     * Only a scene with a camera is applied, and an effect object is created on demand to receive
     * the 3-D settings.
     */
    private boolean set(CTScene3D scene3D) throws ParseException
    {
        if(scene3D != null && scene3D.camera != null)
        {
            if(effect == null)
                effect = new DrawingEffects();
            ParseDrawingsX pdx = new ParseDrawingsX(docx2PS.contentBuffer);
            pdx.set3DEffect(scene3D, effect, false, false);
        }
        return true;
    }

    ///  Set Text Controls

    private boolean set(STTextAnchoringType anchorType)
    {
        // Maps DrawingML anchoring to textAlign: top 0, centre 1, bottom 2, with absent or other
        // values giving top; setVmlStyle fills the same range from the VML v-text-anchor.
        textAlign = 0;

        if(anchorType != null)
            switch (anchorType) {
                case T:
                    textAlign = 0;
                    break;
                case CTR:
                    textAlign = 1;
                    break;
                case B:
                    textAlign = 2;
                    break;
                default:
                    textAlign = 0;
                    break;
            }
        return true;
    }

    private boolean set(STTextHorzOverflowType horzOverflowType)
    {
        // horizontal overflow is not handled
        return true;
    }

    /**
     * Maps DrawingML text direction to vertical type codes: horz 0, eaVert 1, vert270 2, vert 3,
     * wordArtVertRtl 4, wordArtVert 5, and 0 when absent or unknown. setVmlStyle and
     * layoutChildren(CTTextPath) use the same codes.
     */
    private boolean set(STTextVerticalType verticalType)
    {
        setTextVerticalType(0);
        if(verticalType != null) {
            if(verticalType.value().equalsIgnoreCase("horz")) {
                setTextVerticalType(0);
            }
            if(verticalType.value().equalsIgnoreCase("eaVert")) {
                setTextVerticalType(1);
            }
            if(verticalType.value().equalsIgnoreCase("vert")) {
                setTextVerticalType(3);
            }
            if(verticalType.value().equalsIgnoreCase("vert270")) {
                setTextVerticalType(2);
            }
            if(verticalType.value().equalsIgnoreCase("wordArtVert")) {
                setTextVerticalType(5);
            }
            if(verticalType.value().equalsIgnoreCase("wordArtVertRtl")) {
                setTextVerticalType(4);
            }
        }
        return true;
    }
    /**
     * Text overflow is on by default and for overflow; clip and ellipsis turn it off.
     */
    private boolean set(STTextVertOverflowType vertOverflowType)
    {
        enableTextOverflow = true;
        if(vertOverflowType != null) {
            if(vertOverflowType.value().equalsIgnoreCase("clip")) {
                enableTextOverflow = false;
            }
            if(vertOverflowType.value().equalsIgnoreCase("overflow")) {
                enableTextOverflow = true;
            }
            if(vertOverflowType.value().equalsIgnoreCase("ellipsis")) {
            enableTextOverflow = false;
            }
        }
        return true;
    }

    /**
     * A null warp clears both static warp fields; a present warp sets only the parts it carries.
     */
    private boolean set(CTPresetTextShape presetTextWarpType) {
        if(presetTextWarpType != null) {
            if(presetTextWarpType.prst != null) {
                prstTxWarpType = presetTextWarpType.prst.value();
            }
            if(presetTextWarpType.avLst != null) {
                prstTxWarpAvLst = presetTextWarpType.avLst;
            }
        }else {
            prstTxWarpType = null;
            prstTxWarpAvLst = null;
        }
        return true;
    }

    /**
     * Wrapping is on unless wrap is none.
     */
    private boolean set(STTextWrappingType wrapType)
    {
        wrapText = true;
        if(wrapType != null) {
            if(wrapType.value().equals("none"))
                wrapText = false;
            else if(wrapType.value().equals("square")) // square
                wrapText = true;
        }
        return true;
    }

    /**
     * Stores the linked chain's head id and sequence; a non-null sequence makes
     * layoutChildren(CTTxbxContent) bracket this box's content as linked.
     */
    private boolean set(CTLinkedTextboxInformation ctLinkedTextBoxInfo) throws ParseException {
    
        if(ctLinkedTextBoxInfo == null)
            return false;
        setLinkHeadTxBxID( Integer.toString(ctLinkedTextBoxInfo.id) );
        setLinkedSeq( Integer.toString ( ctLinkedTextBoxInfo.seq ) );
        return true;
    }

    /**
     * Anchoring, overflow, direction, wrap and warp are read first. Upright is reset to false and
     * then taken from the attribute, and a present spAutoFit turns autofit on, which set(CTAnchor)
     * later uses to clear the relative size. Insets are taken as plain integers from the
     * attributes.
     */
    private boolean set(CTTextBodyProperties ctTextBodyProperties) throws ParseException {
        if(ctTextBodyProperties == null) return false;
        set(ctTextBodyProperties.anchor);
        set(ctTextBodyProperties.horzOverflow);
        set(ctTextBodyProperties.vert);
        set(ctTextBodyProperties.wrap);
        set(ctTextBodyProperties.prstTxWarp);
        setTextUpright(false);
        if(ctTextBodyProperties.upright != null)
            setTextUpright(ctTextBodyProperties.upright);
        if(ctTextBodyProperties.spAutoFit != null)
            setSpAutoFit(true);
        if(ctTextBodyProperties.lIns != null)
            dxTextLeft = Integer.parseInt(ctTextBodyProperties.lIns);
        if(ctTextBodyProperties.rIns != null)
            dxTextRight = Integer.parseInt(ctTextBodyProperties.rIns);
        if(ctTextBodyProperties.bIns != null)
            dyTextBottom = Integer.parseInt(ctTextBodyProperties.bIns);
        if(ctTextBodyProperties.tIns != null)
            dyTextTop = Integer.parseInt(ctTextBodyProperties.tIns);
        if(ctTextBodyProperties.upright != null)
            setTextUpright(ctTextBodyProperties.upright);
        return true;
    }

    private boolean set(CTTxbxContent ctTxbxContent) throws ParseException
    {
        if(ctTxbxContent == null)
            return false;
        return true;
    }

    /**
     * Records the text box id as a string, so LinkedTextBoxes can tell whether this box heads a
     * linked chain.
     */
    private boolean set(CTTextboxInfo ctTextboxInfo) throws ParseException {
        if(ctTextboxInfo == null)
            return false;
        if(ctTextboxInfo.id != null)
            setTxbxID( Integer.toString( ctTextboxInfo.id.intValue()));
        set(ctTextboxInfo.txbxContent);
        return true;
    }

    /**
     * A Word group reads its own properties, then lays out its children one level deeper inside a
     * drawing group whose origin comes from the group transform or, without one, from the bounds
     * just read. The enclosing dEffects is saved in a local and restored after the children, so
     * nested groups give back their parent's effects.
     */
    private boolean set(CTWordprocessingGroup ctWordprocessingGroup) throws ParseException {
        if(ctWordprocessingGroup == null)
            return false;
        set(ctWordprocessingGroup.grpSpPr);
    // Set up the current effect list if needed
        DrawingEffects outerEffects = dEffects;
        if(effect != null)
        {
            dEffects = effect.copy();
        }
        GroupProperties group = new GroupProperties(this);

        if (ctWordprocessingGroup.grpSpPr != null && ctWordprocessingGroup.grpSpPr.xfrm != null)
        {
            CTGroupTransform2D xfrm = ctWordprocessingGroup.grpSpPr.xfrm;
            group.set(xfrm);
        }
        else
        {
            group.groupOriginLeft = getLeft();
            group.groupOriginRight = getRight();
            group.groupOriginTop = getTop();
            group.groupOriginBottom = getBottom();
        }

        docx2PS.contentBuffer.drawingGroupStart(group);
    // Set the group level to 1 greater than the current level
        groupLevel++;
        setGroupLevel(groupLevel);

        layout(docx2PS, sch, ctWordprocessingGroup.wspOrGrpSpOrGraphicFrame);    //recur through the elements in this group tag

        docx2PS.contentBuffer.drawingGroupEnd();
        dEffects = outerEffects;

    // Decrement group level and set drawing properties group level
        groupLevel--;
        setGroupLevel(groupLevel);

        return true;
    }

    /**
     * Word shapes start without outline or fill. Linked text box information, body properties,
     * style, shape properties and text box information are read in that order, so spPr is read
     * after the style.
     */
    private boolean set(CTWordprocessingShape ctWordprocessingShape) throws ParseException {
        if(ctWordprocessingShape == null)
            return false;

        line.noLine = true;
        fillProps.setFillEnabled (false);

        set(ctWordprocessingShape.linkedTxbx);
        set(ctWordprocessingShape.bodyPr);
        set(ctWordprocessingShape.style);
        set(ctWordprocessingShape.spPr);
        set(ctWordprocessingShape.txbx);
        return true;
    }

    private boolean set(CTShapeStyle spStyle)
    {
        if(spStyle == null)
            return true; //ignore
        ParseDrawingsX pdx = new ParseDrawingsX(docx2PS.contentBuffer);

        // Besides the properties parsed from the style, the font colour it names is kept
        // statically for the shape's text body.
        pdx.use(sch.getPart(), this, docx2PS.theme, null, null, false, docx2PS.settingsListener.clrSchemeMapping);
        pdx.checkParseStyle(spStyle);
        defaultFontColorFromStyle = pdx.getFontColorFromStyle();
        return true;
    }

    //set drawing properties to background properties
    private boolean set(com.qualcomm.com.microsoft.schemas.vml.CTBackground ctBackground) {
        // The fill colour is read when present; filled decides the fill state when present, and
        // otherwise the fill is turned on. The background then covers the page from 0,0 to the
        // parsed page width and height, with its geometry scaled around its centre.
        if (ctBackground.fillcolor != null) {
            setFillColor(ctBackground.fillcolor);//attr
        } if(ctBackground.filled != null)
            fillProps.setFillEnabled(ST_Parsers.getValue(ctBackground.filled));
        else fillProps.setFillEnabled(true);

        boolean isBinary = docx2PS.docLayout.exchangeRotatedOffsets; 
        setLeft(0);
        setRight(docx2PS.docLayout.page.getParsedPageWidth());
        setTop(0);
        setBottom(docx2PS.docLayout.page.getParsedPageHeight());
        Coords center = DrawingProperties.centerPoint(getLeft(), getTop(), getRight(), getBottom(), getPoint());
        this.setZeroDegreeScaledGeometry (isBinary, center);
        if (ctBackground.fill != null) {
            set(ctBackground.fill);
        }
        return true;
    }

    /**
     * Builds the wrap polygon from start and each lineTo point, in twips. Without start or lineTo
     * it does nothing, and with an empty lineTo it keeps any existing polygon.
     */
    private boolean set(CTWrapPath ctWrapPath)
    {
        if(ctWrapPath == null || ctWrapPath.start == null || ctWrapPath.lineTo == null)
            return true;
        int len = ctWrapPath.lineTo.size() + 1;
        if(len < 2)
            return true;
        wrapPointsX = new int[len];
        wrapPointsY = new int[len];
        Measurement mX = new Measurement(ctWrapPath.start.x);
        Measurement mY = new Measurement(ctWrapPath.start.y);
        wrapPointsX[0] = (int)mX.getTWIP();
        wrapPointsY[0] = (int)mY.getTWIP();
        for(int i = 0; i < ctWrapPath.lineTo.size(); i++)
        {
            CTPoint2D ctPoint2D = ctWrapPath.lineTo.get( i);
            mX = new Measurement(ctPoint2D.x);
            mY = new Measurement(ctPoint2D.y);
            wrapPointsX[i + 1] = (int)mX.getTWIP();
            wrapPointsY[i + 1] = (int)mY.getTWIP();
        }
        return true;
    }

    /**
     * Applies one VML stroke side element to the given LineProperties, replacing each value only
     * when its attribute is present. filltype sets lineStyle and flag 2, forcedash sets flag 1 and
     * insetpen flag 0x40, whatever their values.
     */
    private boolean set(LineProperties lineProps, CTStrokeChild strokeChild)
    {
        if(strokeChild == null)
            return true;

        if(strokeChild.color != null)
            lineProps.lineColor = ST_HexColor.parseColor(strokeChild.color);
        if(strokeChild.dashstyle != null)
            lineProps.lineDashing = (byte)ST_Parsers.getDashStyle(strokeChild.dashstyle);
        if(strokeChild.endarrow != null)
            lineProps.lineEndArrowhead = (byte) ST_Parsers.getValue(strokeChild.endarrow);
        if(strokeChild.endarrowlength != null)
            lineProps.lineEndArrowLength = (byte) ST_Parsers.getValue(strokeChild.endarrowlength);
        if(strokeChild.endarrowwidth != null)
            lineProps.lineEndArrowWidth = (byte) ST_Parsers.getValue(strokeChild.endarrowwidth);
        if(strokeChild.endcap != null)
            lineProps.lineEndCapStyle = (byte) ST_Parsers.getValue(strokeChild.endcap);
        if(strokeChild.filltype != null)
        {
            lineProps.lineStyle = (byte)ST_Parsers.getValue(strokeChild.filltype);
            lineProps.lineFlags |= 2;
        }
        if(strokeChild.forcedash != null)
        {
            lineProps.lineFlags |= 1;
        }
        if(strokeChild.insetpen != null)
        {
            lineProps.lineFlags |= 0x40;
        }
        if(strokeChild.joinstyle != null)
            lineProps.lineJoinStyle = (byte) ST_Parsers.getValue(strokeChild.joinstyle);
        if(strokeChild.linestyle != null)
            lineProps.lineStyle = (byte)ST_Parsers.getValue(strokeChild.linestyle);
        if(strokeChild.miterlimit != null)
            lineProps.lineMiterLimit = ((strokeChild.miterlimit)).intValue();
        if(strokeChild.on != null)
        {
            lineProps.noLine = ST_Parsers.getValue(strokeChild.on);
        }
        if(strokeChild.startarrow != null)
            lineProps.lineStartArrowhead = (byte) ST_Parsers.getValue(strokeChild.startarrow);
        if(strokeChild.startarrowlength != null)
            lineProps.lineStartArrowLength = (byte) ST_Parsers.getValue(strokeChild.startarrowlength);
        if(strokeChild.startarrowwidth != null)
            lineProps.lineStartArrowWidth = (byte) ST_Parsers.getValue(strokeChild.startarrowwidth);
        if(strokeChild.weight != null)
        {
            Measurement  weight = new Measurement(strokeChild.weight);
            lineProps.lineWidth = (int) (weight.getEMU());
        }

        return true;
    }
    /**
     * Appends style to everything seen so far and reparses the whole, after taking back the
     * margins the previous parse added so they are not applied twice. Returns false only when the
     * accumulated style is hidden. For a shapetype style with margin-left 10pt, left first gains
     * 10pt, loses it before the shape's style is appended, then gains the margin found in the
     * joined style once.
     */
    private boolean setVmlStyle(String style) {
        if (cascadedVmlStyle != null) {//append to the styles already seen
            VmlStyle seenVmlStyle = new VmlStyle(cascadedVmlStyle);//take back the margins its parse added
            // Margins are taken back only when the earlier style was not hidden, because a hidden
            // style returns before its margins are applied.
            if (seenVmlStyle.mVisibility != 0) {
                if(seenVmlStyle.marginLeft != null)
                    setLeft(getLeft() - (int)seenVmlStyle.marginLeft.getTWIP());
                if(seenVmlStyle.marginTop != null)
                    setTop(getTop() - (int)seenVmlStyle.marginTop.getTWIP());
                if(seenVmlStyle.marginRight != null)
                    setRight(getRight() + (int)seenVmlStyle.marginRight.getTWIP());
                if(seenVmlStyle.marginBottom != null)
                    setBottom(getBottom() + (int)seenVmlStyle.marginBottom.getTWIP());
            }
            cascadedVmlStyle += ";";
            cascadedVmlStyle+=style;
        }else {
            cascadedVmlStyle = style;
        }
        VmlStyle vmlStyle = new VmlStyle(cascadedVmlStyle);//(re)parse the accumulated style
        if(vmlStyle != null)
        {
            if(vmlStyle.mVisibility == 0)// hidden, not passed to renderer
                return false;

            flipH = vmlStyle.xFlip;
            flipV = vmlStyle.yFlip;
            if(flipH) // set flipH/V
                flags |= 0x40;
            if(flipV)
                flags |= 0x80;
            setVMLFlipAfterRotate(true);
            
            // With a horizontal flip, a negative rotation is stored as its absolute value;
            // otherwise the rotation is stored as given.
            if (vmlStyle.rotation != null) {
                if (flipH && vmlStyle.rotation<0) //if negative
                    setRotation((int) -vmlStyle.rotation);
                else
                    setRotation(vmlStyle.rotation.intValue());
            }

            // Absolute left and top are applied before the margins, which are added to left and
            // top and subtracted from right and bottom; width and height then set right and bottom
            // from the final left and top.
            if(vmlStyle.left != null)
                setLeft((int)vmlStyle.left.getTWIP());
            if(vmlStyle.top != null)
                setTop((int)vmlStyle.top.getTWIP());

            if(vmlStyle.marginLeft != null)
                setLeft(getLeft() + (int)vmlStyle.marginLeft.getTWIP());
            if(vmlStyle.marginTop != null)
                setTop(getTop() + (int)vmlStyle.marginTop.getTWIP());
            if(vmlStyle.marginRight != null)
                setRight(getRight() -(int)vmlStyle.marginRight.getTWIP());
            if(vmlStyle.marginBottom != null)
                setBottom(getBottom() - (int)vmlStyle.marginBottom.getTWIP());

            if(vmlStyle.msoWidthPercent > 0)
                setWidthPercent(vmlStyle.msoWidthPercent);
            if(vmlStyle.msoHeightPercent > 0)
                setHeightPercent(vmlStyle.msoHeightPercent);
            if(vmlStyle.msoTopPercent > 0)
                setTopPercent(vmlStyle.msoTopPercent);
            if(vmlStyle.mMsoHeightRelative != -1)
                setHeightRelative(vmlStyle.mMsoHeightRelative);
            if(vmlStyle.mMsoWidthRelative != -1)
                setWidthRelative(vmlStyle.mMsoWidthRelative);

            if(vmlStyle.width != null)
            {
                long width = vmlStyle.width.getTWIP();
                setRight((int) (getLeft() + width) );
            }

            if(vmlStyle.height != null)
            {
                long height = vmlStyle.height.getTWIP();
                setBottom( (int)(getTop() + height) );
            }

            if(vmlStyle.msoWrapDistanceLeft != null)
                dxWrapDistLeft = (int)vmlStyle.msoWrapDistanceLeft.getTWIP();
            if(vmlStyle.msoWrapDistanceRight != null)
                dxWrapDistRight = (int)vmlStyle.msoWrapDistanceRight.getTWIP();
            if(vmlStyle.msoWrapDistanceTop != null)
                dyWrapDistTop = (int)vmlStyle.msoWrapDistanceTop.getTWIP();
            if(vmlStyle.msoWrapDistanceBottom != null)
                dyWrapDistBottom = (int)vmlStyle.msoWrapDistanceBottom.getTWIP();
        
            // Position alignment and relative-from values are copied unconditionally, so each
            // style parse replaces what set(CTAnchor) or an earlier parse left.
            posh = vmlStyle.mMsoPositionHorizontal;
            posv = vmlStyle.mMsoPositionVertical;
            posrelh = vmlStyle.mMsoPositionHorizontalRelative;
            posrelv = vmlStyle.mMsoPositionVerticalRelative;

            if(vmlStyle.zOrder != null)
            {
                long zIndex = vmlStyle.zOrder.longValue();
                setZOrder(zIndex);
                if(zIndex < 0)
                    groupFlags |= 0x200020; // negative z-index: behind text
            }
            // v-text-anchor codes start at 1, so 1 becomes textAlign 0.
            if(vmlStyle.mVTextAnchor > 0)
                textAlign = vmlStyle.mVTextAnchor - 1;
            
            // layout-flow 1 gives vertical type 3, 2 gives 1 and 3 gives 0; the bottom-to-top
            // alternative replaces any of these with 2.
            if(vmlStyle.mLayoutFlow > 0)
            {
                if(vmlStyle.mLayoutFlow == 1)
                    setTextVerticalType(3);
                if(vmlStyle.mLayoutFlow == 2)
                    setTextVerticalType(1);
                if(vmlStyle.mLayoutFlow == 3)
                    setTextVerticalType(0);
                if(vmlStyle.msoLayoutFlowAltBottomToTop)
                    setTextVerticalType(2);
            }

            // A next-textbox link in the style only counts missing feature 2 here; the link itself
            // is followed in layoutChildren(CTTextbox).
            if (vmlStyle.msoNextTextbox != null) {
                Docx2PS.countMissingFeature(2);
            }
        }
        return true;
    }

    /**
     * Fills adjust1 to adjust10 from a comma-separated list in order; values after the tenth are
     * ignored.
     */
    private void setAdjustValues(String vals)
    {
        if(vals != null)
        {  
            int [] adjVals = ST_Parsers.getIntegers(vals, -1);
            for(int i = 0; i < adjVals.length; i++)
            {
                switch(i){
                    case 0: geo.adjust1 = adjVals[i]; break;
                    case 1: geo.adjust2 = adjVals[i]; break;
                    case 2: geo.adjust3 = adjVals[i]; break;
                    case 3: geo.adjust4 = adjVals[i]; break;
                    case 4: geo.adjust5 = adjVals[i]; break;
                    case 5: geo.adjust6 = adjVals[i]; break;
                    case 6: geo.adjust7 = adjVals[i]; break;
                    case 7: geo.adjust8 = adjVals[i]; break;
                    case 8: geo.adjust9 = adjVals[i]; break;
                    case 9: geo.adjust10 = adjVals[i]; break;
                 }
            }
        }
    }

    /**
     * Each side colour updates that side's LineProperties and the border colour for side index 2
     * (bottom), 1 (left), 3 (right) or 0 (top), matching set(CTBorder).
     */
    private void setBorderBottomColor(String color)  //bottom line color
    {
        if(color != null)
        {
            getLineBottom(true).lineColor = ST_HexColor.parseColor(color);
            setBorderColor(ST_HexColor.parseColor(color), 2);
        }
    }

    private void setBorderLeftColor(String color)    //left color
    {
        if (color != null) {
            getLineLeft(true).lineColor = ST_HexColor.parseColor(color);
            setBorderColor(ST_HexColor.parseColor(color), 1);
        }
    }

    private void setBorderRightColor(String color)   //right color
    {
        if(color != null)
        {
            getLineRight(true).lineColor = ST_HexColor.parseColor(color);
            setBorderColor(ST_HexColor.parseColor(color), 3);
        }
    }

    private void setBorderTopColor(String color)     //top color
    {
        if (color != null) {
            getLineTop(true).lineColor = ST_HexColor.parseColor(color);
            setBorderColor( ST_HexColor.parseColor( color ), 0 );
        }
    }

    /**
     * A connector type sets the connector style and flag 0x100; an absent type leaves both
     * unchanged.
     */
    private void setConnectorType(STConnectorType connectorType) {
        if(connectorType != null)
        {
            connectorStyle =  ST_Parsers.getValue(connectorType);
            flags |= 0x100;
        }
    }

    private void setCropFromBottom(String cropAmount, boolean isVml) {
        if (cropAmount != null) {
            cropFromBottom.setFraction(ST_Parsers.getCropValue(cropAmount, isVml));
        }
    }

    private void setCropFromLeft(String cropAmount, boolean isVML) {
        if (cropAmount != null)
            cropFromLeft.setFraction( ST_Parsers.getCropValue(cropAmount, isVML) );
    }

    private void setCropFromRight(String cropAmount, boolean isVML) {
        if (cropAmount != null)
            cropFromRight.setFraction(ST_Parsers.getCropValue(cropAmount, isVML));
    }

    private void setCropFromTop(String cropAmount, boolean isVml) {
        if (cropAmount != null)
            cropFromTop.setFraction(ST_Parsers.getCropValue(cropAmount, isVml));
    }

    /**
     * color2 may be written relative to the foreground colour, so the foreground must already be
     * set, as set(CTFill) does by reading color first.
     */
    private void setFillBackgroundColor(String color) {
        if (color != null) {
            //color may be relative to the foreground color
            ST_HexColor hexColor = new ST_HexColor(color, fillProps.foregroundColor);
            fillProps.backgroundColor = hexColor.getInt();
        }
    }

    /**
     * Background opacity is stored in 16.16 fixed point, so "0.5" gives 32768.
     */
    private void setFillBackgroundOpacity(String opacity) {
        if (opacity != null)
            fillProps.backgroundOpacity = (int) (65536.0d * parseFixed(opacity));
    }

    private void setFillColor(String color) {
        if (color != null)
            fillProps.foregroundColor = ST_HexColor.parseColor(color);
    }

    /**
     * Parses a gradient stop list of "position colour" pairs separated by semicolons, with
     * fixed-point positions; "0 #ff0000;32768f #0000ff" gives stops at 0 and 32768, each fully
     * opaque. At most 50 stops fit, and each entry needs a space between position and colour.
     */
    private void setFillColors(String colors)
    {
        int nColors = 0;
        int [] pos = new int [50];
        int [] col = new int [50];
        int len = colors.length();
        int ind = 0;
        while(ind < len)
        {
            
            // Leading spaces are skipped before each entry; after the last stop ind equals len,
            // which ends the loop.
            for(; colors.charAt (ind) == ' '; ind++);
            int last = colors.indexOf(' ', ind);
            String str = colors.substring(ind,last).trim(); // Position
            pos[nColors] = (int) (65536.0d * parseFixed(str));
            ind = last + 1;
            last = colors.indexOf(';', ind); // Color
            if(last == -1)
            {   str = colors.substring(ind).trim();
                ind = len;
            }
            else
            {   str = colors.substring(ind, last).trim();
                ind = last + 1;
            }
            col[nColors] = ST_HexColor.parseColor(str);
            
            nColors++;
        }
        fillProps.nFillColors = nColors;
        fillProps.fillPositions = new int[nColors];
        fillProps.fillColors = new int[nColors];
        fillProps.fillOpacities = new int[nColors];
        for(int i = 0; i < nColors; i++)
        {
            fillProps.fillPositions[i] = pos[i];
            fillProps.fillColors[i] = col[i];
            fillProps.fillOpacities[i] = 65536;
        }
    }

    private void setFilled(STTrueFalse filled) {
        if (filled != null)
            fillProps.setFillEnabled(ST_Parsers.getValue(filled));
    }

    /**
     * Reads focus through Measurement with a scale of 1 and keeps its integer value.
     */
    private void setFillFocus(String focus)
    {
        if (focus != null) {
            Measurement f = new Measurement(focus, 1L);
            fillProps.fillFocus = (int) f.getValue();
        }
    }

    /**
     * focusposition "x,y" sets left and right from x and top and bottom from y in 16.16 fixed
     * point, so ".5,.5" gives 32768 for all four. A value without a comma is ignored, and an empty
     * part leaves its pair unchanged.
     */
    private void setFillFocusPosition(String focusposition)
    {
        if(focusposition != null && focusposition.contains(",")) {
            String splitFocus [] = focusposition.split(",");
            if(!"".equals(splitFocus[0])) {
                fillProps.fillToLeft = (int) (Float.parseFloat(splitFocus[0]) * 65536);
                fillProps.fillToRight = fillProps.fillToLeft;
            }
            if(splitFocus.length > 1 && !"".equals(splitFocus[1])) {
                fillProps.fillToTop = (int) (Float.parseFloat(splitFocus[1]) * 65536);
                fillProps.fillToBottom = fillProps.fillToTop;
            }
        }
    }

    /**
     * Opacity is stored in 16.16 fixed point: "0.5" or "32768f" gives 32768 and "1" gives 65536.
     */
    private void setFillOpacity(String opacity) {
        if (opacity != null) {
            fillProps.foregroundOpacity = (int) (65536.0d * parseFixed(opacity));
        }
    }
    private void setFillType(STFillType type) {
        if (type != null)
            fillProps.fillType = ST_Parsers.getValue(type);
    }

    /**
     * The origin is reset to 0,0 first, so a shape without coordorigin does not keep an origin
     * from its shapetype; setFromCoordSize adds the size to this origin.
     */
    private void setGeoFromCoordOrigin(String coordOrigin) //sets left/top
    {
        Measurement cOrigin [] = Measurement.parseMeasurements( coordOrigin );
        geo.geoLeft = 0;
        geo.geoTop = 0;
        if(cOrigin != null && cOrigin.length > 1)
        {
            geo.geoLeft = (int)cOrigin[0].getTWIP();
            geo.geoTop = (int)cOrigin[1].getTWIP();
        }
    }

    //set bottom/right from width and height
    private void setFromCoordSize(String coordSize)//call after coord origin
    {
        // Needs at least two values; with fewer, the right and bottom already set are kept.
        Measurement [] cSize = Measurement.parseMeasurements( coordSize );
        if(cSize != null && cSize.length > 1) {
            geo.geoRight = geo.geoLeft + (int)cSize[0].getTWIP();
            geo.geoBottom = geo.geoTop + (int)cSize[1].getTWIP();
        }
    }


    // Builds a move-to / line-to / end path from a polyline's points
    private void setPath(Measurement [] points)
    {
        // Needs at least two values. The parameters are the point coordinates in twips, and the
        // commands are m (code 2), l (code 0) and e (code 4) from pathCommands, with the line-to
        // repeated points.length / 2 - 1 times, so four values (two points) give one line-to step.
        if(points == null)
            return;
        if(points.length < 2)
            return;
        geo.pathParams = new int[2*points.length];
        geo.pathCommands = new short[3];
        geo.pathSteps = new short[3];
        geo.nPathCommands = 3;
        geo.nPathParams = points.length;
        geo.pathCommands[0] = 2;
        geo.pathSteps[0] = 1;
        geo.pathCommands[1] = 0;
        geo.pathSteps[1] = (short)(points.length / 2 - 1);
        geo.pathCommands[2] = 4;
        geo.pathSteps[2] = 1;
        for(int i = 0; i < points.length; i++)
            geo.pathParams[i] = (int) points[i].getTWIP();
    }
        
/**
 * Parses a VML path string into path commands and parameters
 * @param path
 */
    private void setPath(String path)
    {
        // Sizes the arrays from a PathString count, then walks the string. Each recognised command
        // consumes its name and the parameters after it, and its step count is the parameters read
        // divided by the parameters per repetition, or 1 for commands without parameters. For
        // "l10,20,30,40" the l command reads four values and gets 2 steps.
        if(path == null)
            return;
        /*m,0l,5400,8600l5400,0,,8600e*/
        PathString pathStr = new PathString(path);
        geo.pathParams = new int[pathStr.parameters];
        geo.pathCommands = new short[pathStr.commands];
        geo.pathSteps = new short[pathStr.commands];

        geo.nPathCommands = 0;
        geo.nPathParams = 0;
        for(int pathIndex = 0; pathIndex < path.length(); )
        {
            PathCommand pCmd = getPathCommand(path.substring(pathIndex));
            if(pCmd != null)
            {
                int paramsStart = geo.nPathParams;
                pathIndex += pCmd.name.length();
                pathIndex += setPathParameters(path.substring(pathIndex));
                geo.pathCommands[geo.nPathCommands] = pCmd.drawType;
                if(pCmd.parameters == 0)
                    geo.pathSteps[geo.nPathCommands] = 1;
                else
                    geo.pathSteps[geo.nPathCommands] =  (short) ((geo.nPathParams - paramsStart)/pCmd.parameters);
                geo.nPathCommands++;
                continue;
            }
            else pathIndex++;
        }
        // Paths with more than four commands and more than eight parameters switch the shape to
        // type 100; a picture shape (type 75) is first turned into a picture fill.
        if (geo.nPathCommands > 4 && geo.nPathParams > 8) {
            if (shapeType == 75) {//if picture fill
                fillProps.setFillEnabled(true);
                fillProps.fillType = 3;//set fillType to picture so that blip will render fill
            }
            shapeType = 100;
        }
    }
    private int setPathParameters(String path)
    {
        char lastParsed = '?';  // sign for "we missed a number"
        int pathIndex = 0;
        for( ; pathIndex < path.length(); )
        {
            int numlen = numberLength(path.substring(pathIndex));
            if(numlen > 0)
            {
                // Numbers are parsed as doubles and truncated toward zero, so 10.7 is stored as
                // 10.
                Double d = new Double(path.substring( pathIndex,pathIndex + numlen ));
                int val = d.intValue();
                pathIndex += numlen;
                if(lastParsed == ',')
                    geo.nPathParams--;//reset the parameter site
                geo.pathParams[geo.nPathParams++] = val;
                lastParsed = '0';   //tag to indicate nums
                continue;
            }
            char ch = path.charAt(pathIndex);
            // A letter ends the parameter run without being consumed, so the caller reads the next
            // command from here.
            if(Character.isLetter(ch))
                break; // If we encounter a letter, we're done (the command letters are special)
            pathIndex++;
            if(Character.isWhitespace( ch ))
                continue;
            else if(ch == ',')
            {
                if(lastParsed == '?')
                    geo.pathParams[geo.nPathParams++] = 0;    // number before comma
                geo.pathParams[geo.nPathParams++] = 0;        // number after comma
                lastParsed = ch;
                continue;
            }
            else if(ch == '#' || ch == '@')
            {
                numlen = numberLength( path.substring(pathIndex) );
                if(numlen > 0)
                {
                    int index = Integer.parseInt( path.substring( pathIndex,pathIndex + numlen ) );
                    pathIndex += numlen;
                    int val = 0;
                    if(index >= 0)
                    {
                        if(ch == '#')
                            switch(index) {
                            case 0: val = geo.adjust1; break;
                            case 1: val = geo.adjust2; break;
                            case 2: val = geo.adjust3; break;
                            case 3: val = geo.adjust4; break;
                            case 4: val = geo.adjust5; break;
                            case 5: val = geo.adjust6; break;
                            case 6: val = geo.adjust7; break;
                            case 7: val = geo.adjust8; break;
                            case 8: val = geo.adjust9; break;
                            case 9: val = geo.adjust10; break;
                            }
                        else if(ch == '@')
                            val = 0x8000000 | index; // formula reference
                    }
                    if(lastParsed == ',')
                        geo.nPathParams--;    // reset the parameter site
                    geo.pathParams[geo.nPathParams++] = val;
                    lastParsed = '0';       // sign for "we just parsed a number"
                    continue;
                }
            }
            // Any other character resets the comma state, so a following comma again reserves a
            // slot for the number before it.
            lastParsed = '?';
        }
        return pathIndex;
    }

    private void setStrokeColor(String color) {
        if (color != null)
            line.lineColor = ST_HexColor.parseColor(color);
    }

    private void setStroked(STTrueFalse stroked) {
        if (stroked != null) //inverse enabled = line
            line.noLine = !(ST_Parsers.getValue(stroked));
    }
    /**
     * The stroke weight is stored in EMU.
     */
    private void setStrokeWeight(String weight) {
        if (weight != null) {
            Measurement m = new Measurement(weight);
            line.lineWidth = (int) m.getEMU();
        }
    }

    /**
     * Reads "x1,y1,x2,y2,..." into the wrap polygon. At least two complete points are needed, and
     * an odd trailing value is dropped, so "0,0,100,0,100,100" gives three points.
     */
    private void setWrapCoordinates( String wrap ) {
        int [] coords = ST_Parsers.getIntegers( wrap, 0 );
        if (coords == null) return;
        int len = coords.length / 2; // x,y pairs
        if ( len <= 1)//need at least 2 points
            return;
        wrapPointsX = new int[len];
        wrapPointsY = new int[len];
        for(int i = 0, coordIndex = 0; i < len; i++)
        {
            wrapPointsX[i] = coords[coordIndex++];
            wrapPointsY[i] = coords[coordIndex++];
        }
    }
    // group holding the shape together with its picture; the shape itself is reset to no rotation
    private GroupProperties createGroup()
    {
        // The group is built from a copy made before this shape's rotation is cleared, so the copy
        // keeps whatever rotation copyDrawingProperties carries over while this shape itself is
        // drawn unrotated inside it. The group origin is the shape's bounds.
        DrawingProperties dProps = new DrawingProperties();
        copyDrawingProperties(this, dProps);
        setRotation(0);
        GroupProperties group = new GroupProperties(dProps);
        Log.logPrintf(2, ">Created a group to hold multiple shapes\n");
        group.groupOriginLeft = getLeft();
        group.groupOriginTop = getTop();
        group.groupOriginRight = getRight();
        group.groupOriginBottom = getBottom();
        return group;
    }

    // Returns true when shape has a text path (WordArt)
    private boolean shapeIsWordArt(CTShape ctShape)
    {
        // A shape counts as WordArt when any of its direct children is a textpath; the children of
        // its shapetype are not checked.
        if(ctShape.pathOrFormulasOrHandles != null)
        {
            for(int i = 0; i < ctShape.pathOrFormulasOrHandles.size(); i++)
            {
                if(ctShape.pathOrFormulasOrHandles.get(i) instanceof CTTextPath)
                    return true;
            }
        }
        return false;
    }

    // Returns true when shape has a textbox
    private boolean shapeHasTextBox(CTRoundRect ctRoundRect)
    {
        // Only the rounded rectangle's direct children are checked for a VML textbox.
        if(ctRoundRect.pathOrFormulasOrHandles != null)
        {
            for(int i = 0; i < ctRoundRect.pathOrFormulasOrHandles.size(); i++)
            {
                if(ctRoundRect.pathOrFormulasOrHandles.get(i) instanceof CTTextbox)
                    return true;
            }
        }
        return false;
    }

    /**
     * Resets the group depth, box depth and style font colour between jobs; the other static
     * fields keep their values.
     */
    public static void jobEnd()
    {
        groupLevel = 0;
        defaultFontColorFromStyle = -1;
        boxLevel = 0;
    }
}
