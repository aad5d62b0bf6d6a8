/*
 * Parses a VML drawing part with a SAX handler and turns each finished shape element either into a
 * VMLData record returned to the caller or into drawing work done through the shared
 * ParseDrawingsX object. convertShapeData stores its arguments in fields and then drives the
 * parse. endElement handles each shape and hands its stroke, fill, recolor, client data, image and
 * textbox children to the set and parse helpers. Those helpers mostly write into
 * pdx.myShape.drawing, the shape state shared with ParseDrawingsX, so pdx and its myShape must
 * exist before a shape reaches them. The pptx, parse and processHeaderFooter settings choose among
 * three outcomes: collecting records, rendering images and check box or radio controls, or
 * queueing control client data in pdx.legacyObjects.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.excel.CTClientData;
import com.qualcomm.com.microsoft.schemas.office.powerpoint.CTRecolorInfo;
import com.qualcomm.com.microsoft.schemas.office.powerpoint.CTRecolorInfoEntry;
import com.qualcomm.com.microsoft.schemas.vml.CTFill;
import com.qualcomm.com.microsoft.schemas.vml.CTImageData;
import com.qualcomm.com.microsoft.schemas.vml.CTShape;
import com.qualcomm.com.microsoft.schemas.vml.CTStroke;
import com.qualcomm.com.microsoft.schemas.vml.CTTextbox;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STThemeColor;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.docx.VmlStyle;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.FixedPoint;
import com.syvinex.zmps.conversion.layout.LineProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.syvinex.zmps.conversion.pptx.Pptx2PS;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Parses the VML Drawing Objects.
 */
public class ParseVMLDrawingsX implements ISAXEventListener {

   /**
    * When non-null, each shape that reaches the end of endElement becomes a VMLData record.
    * setRecolorProperties also reads its theme, color map and scheme override to resolve scheme
    * color names.
    */
   private Pptx2PS pptx;
   /**
    * Raw list of records collected across parses and returned by convertShapeData. It is never
    * cleared, so a second call on the same instance returns records from both calls. The field
    * shares its name with the nested class; in expressions such as VMLData.add Java resolves the
    * name to this field.
    */
   private List VMLData = new ArrayList();
   /**
    * The part being parsed. setImageData resolves imagedata relationship ids against it.
    */
   private IOpcPart vmlDrawing;
   /**
    * Related image part of the current shape. endElement resets it before the shape's children are
    * read, so one shape's picture is not carried into the next record.
    */
   private IOpcPart image = null;
   /**
    * Style string of the most recent shape, overwritten for each shape.
    */
   private String style = null;
   /**
    * When true, image bytes are read and pictures and controls are drawn. When false, check box
    * and radio client data is only queued.
    */
   private boolean parse;
   /**
    * Bytes of the last image read by setImageData. endElement clears it for each shape and builds
    * a Blip only when it is non-null.
    */
   private byte[] imageData;
   /**
    * Static, so it is shared by all instances. It is registered once, lazily, on the first
    * malformed drawing, and its badVMLDrawing slot counts failures.
    */
   private static int[] missingCounts = null;
   private static final int badVMLDrawing = 0;
   /**
    * Messages registered with MissingFeatures. Position 0 pairs with badVMLDrawing, which indexes
    * the returned counts.
    */
   private static final String noFeatures[] = {"Ignoring malformed VML Drawing element",};
   private XParseSheet sheet;
   /**
    * Caller-owned array that needs at least four slots. setClientData raises slot 2 to the largest
    * anchor value[6] and slot 3 to the largest value[4] it sees.
    */
   private int rowColInfo[];
   /**
    * In header/footer mode the first null slot is filled with the shape id. In parse mode, a shape
    * whose spid contains an entry is sized from its style.
    */
   private String oleSpids[];
   /**
    * Content buffer handed to every Blip that converts an image.
    */
   private ContentBuffer cb;
   /**
    * Shared drawing state: endElement reads processedImageIds, myShape and the legacy control
    * counters from it, so it must be non-null before parsing.
    */
   private ParseDrawingsX pdx;
   /**
    * Set only by the boolean constructor. It switches endElement to the record-only header/footer
    * path.
    */
   private boolean processHeaderFooter=false;


   public ParseVMLDrawingsX(){}
   
   /**
    * Passing false behaves the same as the no-argument constructor.
    */
   public ParseVMLDrawingsX(boolean isHeaderFooter){
        if(isHeaderFooter){
            this.processHeaderFooter = true;
        } 
   }
   /**
    * Per-shape record returned by convertShapeData. Its crop values default to zero when no
    * DrawingProperties is given.
    */
   public static class VMLData {
        public String shapeId;
        public String type;
        public String style;
        public IOpcPart image;
        public LineProperties lineProps;
        public FillProperties fillProps;
        public HashMap recolorTable;
        public String shapeSpId;
        public FixedPoint cropFromTop = new FixedPoint(0,0);
        public FixedPoint cropFromBottom = new FixedPoint(0,0);
        public FixedPoint cropFromLeft = new FixedPoint(0,0);
        public FixedPoint cropFromRight = new FixedPoint(0,0);
        /**
         * drawing may be null, as on the header/footer path, and the crops then stay zero.
         * Otherwise the record holds the same FixedPoint objects as drawing, because only the
         * references are assigned, not copied.
         */
        public VMLData(String shapeId, String type, String style, IOpcPart image, FillProperties fProps, LineProperties lProps, HashMap recolorTable, String shapeSpId, DrawingProperties drawing) {
            this.shapeId = shapeId;
            this.type = type;
            this.style = style;
            this.image = image;
            this.fillProps = fProps;
            this.lineProps = lProps;
            this.recolorTable = recolorTable;
            this.shapeSpId = shapeSpId;
            if (drawing != null) {
              this.cropFromTop = drawing.cropFromTop;
              this.cropFromBottom = drawing.cropFromBottom;
              this.cropFromLeft = drawing.cropFromLeft;
              this.cropFromRight = drawing.cropFromRight;
            }
        }
    }

    /**
     * The fields must be set before parsing because endElement and the helpers read them during
     * callbacks. On a ConversionException the error is logged and counted, and the records
     * gathered before the failure are still returned.
     */
    public List convertShapeData(IOpcPart vmlDrawing, Pptx2PS pptx, boolean parse, XParseSheet sheet, int rowColInfo[], String oleSpids[], ContentBuffer cb, ParseDrawingsX pdx) {
        this.vmlDrawing = vmlDrawing;
        this.pptx = pptx;
        this.parse = parse;
        this.sheet = sheet;
        this.rowColInfo = rowColInfo;
        this.oleSpids = oleSpids;
        this.cb = cb;
        this.pdx = pdx;

        SAXContentHandler saxHandler = new SAXContentHandler();
        // Unsupported elements are ignored rather than failing the parse. Only the registered
        // element's end events reach this listener.
        saxHandler.enableUnsupportedIgnore();
        saxHandler.setListenerEndElement(this, 29, ElementNames.fromInt(2243));
        try {
            saxHandler.parse(vmlDrawing);
        } catch(ConversionException cex) {
            Log.logPrintf(1,"!!! Ignoring malformed VML Drawing element: " + cex.getMessage() + "\n");

            // Registration happens once per class; later failures only increment the shared
            // counter.
            if (missingCounts == null) {
              missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
            }
            missingCounts[badVMLDrawing]++;
        }
        return this.VMLData;
    }
    @Override
    public void startElement(SAXContentHandler sch) {

        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

        // No element is handled on start, so every start event reaches the default branch and is
        // logged.
        switch (ehTracker.elementId.ordinal()) {
            default :
                Log.logPrintf(2,"ParseSlide: Unknown Element\n");
                break;
        }
    }
    @Override
    public void endElement(SAXContentHandler sch) {

        // Builds a shape's record or drawing once its children have all been parsed, so the child
        // lists on the CTShape are complete when read here.
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        String shapeSpId = null;
        String shapeId = null;
        String type = null;

        HashMap recolorTable = null;
        
        // Only shape elements are handled; other ids fall through with no effect.
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_shape:
                List<ElementHandlerDefault> shapeList = null;
                CTShape shape = (CTShape)ehTracker.elementHandler;//has type,style, {path},spid(1)
                // Clears the image state before this shape's children run setImageData, so a shape
                // without imagedata has no picture.
                image = null;
                imageData = null;
                // In parse mode, a shape whose spid matches an already processed image id
                // (case-insensitive) is skipped entirely, with no record and no drawing.
                if (pdx.processedImageIds != null) {
                    if(parse && shape != null) {
                        ArrayList<String> imageList = pdx.processedImageIds;
                        for (String processedImageId: imageList) {
                            if (shape.spid != null && shape.spid.equalsIgnoreCase(processedImageId))
                                return;
                        }
                    }
                }
                if (shape != null) {
                    // Header/footer mode keeps the spid and the id separately. The id goes into
                    // shapeSpId on the record.
                    if ( processHeaderFooter) {
                        if (shape.spid != null)
                            shapeId = shape.spid;
                        if(shape.id != null) {
                            shapeSpId = (shape.id);
                        }
                        // Fills the first null slot with shapeId and stops, or stops early when an
                        // equal id is already present. Example: ["a", null] with shapeId "b"
                        // becomes ["a", "b"]. This requires oleSpids to be non-null in this mode.
                        for (int idx=0; idx< oleSpids.length; idx++) {
                            if(oleSpids[idx] == null) 
                                oleSpids[idx]= shapeId;
                            else if(oleSpids[idx].equals(shapeId)) {
                                break;
                            }
                            else
                                continue;
                            break;
                        }
                    } else {
                        // Outside header/footer mode the spid is preferred and the id is the
                        // fallback.
                        if (shape.spid != null)
                            shapeId = shape.spid;
                        else
                            shapeId = shape.id;
                    }
                    type = shape.type;
                    style = shape.style;
                    shapeList = shape.pathOrFormulasOrHandles;
                    // if processHeaderFooter is true we will use VMLData 
                    if (!processHeaderFooter) {
                        // A fresh ShapePropertiesX is made only when the shape has path or formula
                        // children. Otherwise the stroke and fill below write into whatever
                        // myShape pdx already holds.
                        if((shapeList != null))
                            pdx.myShape = new ShapePropertiesX();
                        
                        // Only stroked="t" with a strokecolor creates a new line, and a weight is
                        // applied only when a line exists. A missing stroked attribute is treated
                        // like "f", which gives no line.
                        if (shape.stroked != null && shape.stroked.value().equalsIgnoreCase("t")) {
                            if(shape.strokecolor != null) {
                                pdx.myShape.drawing.line = new LineProperties();
                                pdx.myShape.drawing.line.noLine = false;
                                parseStrokeColor(shape.strokecolor,pdx.myShape.drawing.line);
                            }
                            if (shape.strokeweight != null) {
                                if(pdx.myShape.drawing.line != null) {
                                    parseLineWidth(shape.strokeweight, pdx.myShape.drawing.line);
                                }
                            }
                        }else if ((shape.stroked != null && shape.stroked.value().equalsIgnoreCase("f")) || shape.stroked == null){
                                pdx.myShape.drawing.line = new LineProperties();
                                pdx.myShape.drawing.line.noLine = true;
                            }
                            
                        // fillType 0 is the same code parseFillColor uses for solid fills. As with
                        // stroke, a missing filled attribute disables the fill.
                        if (shape.filled != null && shape.filled.value().equalsIgnoreCase("t")) {
                            if(shape.fillcolor != null) {
                                pdx.myShape.drawing.fillProps = new FillProperties();
                                pdx.myShape.drawing.fillProps.fillEnabled = true;
                                pdx.myShape.drawing.fillProps.fillType = 0;
                                pdx.myShape.drawing.fillProps.foregroundColor = PresetColorsX.getColor(shape.fillcolor);
                            }
                        } else if((shape.filled != null && shape.filled.value().equalsIgnoreCase("f")) || shape.filled == null) {
                            pdx.myShape.drawing.fillProps = new FillProperties();
                            pdx.myShape.drawing.fillProps.fillEnabled = false;
                        }
                        
                        // recolor info
                        ElementHandlerDefault get;
                        // Each recolor info child whose recolorstate is true replaces the table,
                        // so the last such child wins.
                        if(shape.oel != null) {
                            for (int oelIndex = 0; oelIndex < shape.oel.size(); oelIndex++) {
                                get = shape.oel.get(oelIndex);
                                if (get instanceof CTRecolorInfo) {
                                  ArrayList<ElementHandlerDefault> recolorInfoEntryList = null;
                                    if(get.oel != null)
                                        recolorInfoEntryList = get.oel;
                                    CTRecolorInfo recolorInfo = (CTRecolorInfo)get;
                                    if(recolorInfo.recolorstate) {
                                        recolorTable = new HashMap<>();
                                        setRecolorProperties(recolorTable, recolorInfoEntryList );
                                    }
                                }
                            }
                        }
                    }
                    // Children are read in document order. A fill or stroke child replaces what
                    // the shape attributes set, and setFillData returns null for a fill child
                    // without a usable color, which clears the fill.
                    if (shapeList != null) {
                        ElementHandlerDefault get;
                        for (int i=0; i<shapeList.size(); i++){
                            get = shapeList.get(i);
                            if (get instanceof CTClientData) {
                                setClientData(get, false);
                            }
                            if (get instanceof CTImageData) {
                                setImageData(get);
                            }
                            if (get instanceof CTFill) {
                                pdx.myShape.drawing.fillProps = setFillData(get);
                            }
                            if (get instanceof CTStroke) {
                                pdx.myShape.drawing.line = setLineData(get);
                            }
                        }
                    }
                }
                // pptx mode records every shape. It reads pdx.myShape.drawing, so myShape must be
                // non-null here even when the shape itself was null.
                if ( pptx != null) {
                  VMLData vid = new VMLData(shapeId, type, style, image, pdx.myShape.drawing.fillProps, pdx.myShape.drawing.line, recolorTable, shapeSpId, pdx.myShape.drawing);
                  VMLData.add(vid);
              } else {
                // Tracks whether this shape's image has been drawn, so the fallback further down
                // does not draw it a second time.
                boolean blipProcessed = false; //to check image is processed are not.
                if(parse) {
                    if (shape != null && shape.spid != null) {
                        // for ole and image objects have style element and for imagedata have client data
                        if (oleSpids != null) {
                            for (int i=0; i<oleSpids.length; i++) {
                                if (oleSpids[i]!=null && shape.spid.contains(oleSpids[i]) && shape.style != null) {
                                    VmlStyle metrics = new VmlStyle(shape.style);
                                    pdx.myShape.drawing.iProps.Height = (int)(metrics.height.getTWIP() * sheet.iscale);
                                    pdx.myShape.drawing.iProps.Width = (int)(metrics.width.getTWIP() * sheet.iscale);
                                    if (imageData != null)  {
                                      Blip blip = new Blip(imageData, cb);
                                        blip.convert(pdx.myShape.drawing, null, null);
                                        blipProcessed = true;
                                    }
                                }
                            }
                        }
                    } else if (shape != null && shape.id != null && shapeList != null) {
                         if ( pdx.myShape != null && imageData != null) {
                              Blip blip = new Blip(imageData, cb);
                                blip.convert(pdx.myShape.drawing, null, null); 
                                blipProcessed = true;
                        } else if (pdx.getLegacyObjectsSize() > 0 && !blipProcessed && (pdx.getControlBoxNo() < pdx.getLegacyObjectsSize())) {
                            boolean sendControl = false;
                            String objectText = "";
                            int controlLeftMargin = 0;
                            int controlTopMargin = 0;
                            pdx.myShape = new ShapePropertiesX();
                            VmlStyle vmlControl = new VmlStyle(shape.style);
                            // Style margins are converted to twips. An absent margin counts as 0.
                            controlLeftMargin = (vmlControl.marginLeft == null ? 0 : (int)vmlControl.marginLeft.getTWIP());
                            controlTopMargin = (vmlControl.marginTop == null ? 0 : (int)vmlControl.marginTop.getTWIP());
                            for (int index = 0; index < shapeList.size(); index++){
                                ElementHandlerDefault get = shapeList.get(index);
                                if (get instanceof CTClientData) {
                                    Log.logPrintf(2, "Excel: Legacy Form Controls");
                                    CTClientData cd = (CTClientData)get;
                                    // Passing true lets check box and radio client data qualify.
                                    // The call also records the control kind on pdx before
                                    // setClientData reads the anchor and checked state.
                                    if(isCheckBoxOrRadioButton(cd, true)) {
                                        setClientData(get, true);
                                        sendControl = true;
                                    }
                                }
                                if (get instanceof CTTextbox) {
                                    objectText = setCTTextbox(get);
                                }
                            }
                            // A control is drawn only when a check box or radio client data was
                            // found. myShape is then cleared so later shapes do not reuse the
                            // control's properties.
                            if (sendControl) {
                              pdx.drawControl(pdx.addControlObjects(objectText), controlLeftMargin, controlTopMargin, pdx.myShape);
                            }
                             pdx.myShape = null;
                        }
                    }
                    // Last chance to draw the image of a shape with an id when no branch above
                    // converted it, as long as myShape and image bytes exist.
                    if (shape != null && shape.id != null ) {
                        if( parse && (blipProcessed == false)) {
                            if ( pdx.myShape != null) {
                                if (imageData != null) {
                                  Blip blip = new Blip(imageData, cb);
                                    blip.convert(pdx.myShape.drawing, null, null); 
                                }
                            }
                        }
                    }
                } else if (shapeList != null){
                    // Outside parse mode, the header/footer path keeps only ids, type, style and
                    // image, with no fill, line or crop. Otherwise check box and radio client data
                    // is queued in pdx.legacyObjects for a later parse pass.
                    if(processHeaderFooter) {
                        VMLData vid = new VMLData(shapeId, type, style, image, null, null, null, shapeSpId, null);
                        VMLData.add(vid);
                    }else {
                        for (int index = 0; index < shapeList.size(); index++){
                            ElementHandlerDefault get = shapeList.get(index);
                            if (get instanceof CTClientData) {
                                Log.logPrintf(2, "Excel: Legacy Form Controls");
                                CTClientData cd = (CTClientData)get;
                                if(isCheckBoxOrRadioButton(cd, true)) {
                                    pdx.legacyObjects.add(cd);
                                }
                            }
                        }
                    }
                } else {
                        // A non-parse shape without children still gets a record, built from
                        // whatever fill and line myShape currently holds.
                        VMLData vid = new VMLData(shapeId, type, style, image, pdx.myShape.drawing.fillProps, pdx.myShape.drawing.line, recolorTable, shapeSpId, pdx.myShape.drawing);
                        VMLData.add(vid);
                }
            }
        }
    }

    /**
     * Returns null unless the fill has a color and its on attribute is absent or "t".
     */
    private FillProperties setFillData(ElementHandlerDefault get) {
        FillProperties fProps = null;
        CTFill fill = (CTFill)get;
        if(fill.color != null && (fill.on == null || fill.on.value().equalsIgnoreCase("t"))) {
            fProps = new FillProperties();
            parseFillColor(fill, fProps);
        }
        return fProps;
    }


    /**
     * Converts VML fill attributes into FillProperties codes: solid gives type 0, and a linear
     * gradient gives type 7, which rotates with the shape unless rotate="f".
     */
    private void parseFillColor(CTFill fill, FillProperties fProps) {
        fProps.fillEnabled = true;
        if (fill.on != null && fill.on.value().equalsIgnoreCase("F")) {
            fProps.fillEnabled = false;
        }
        if (fill.type != null) {
            if (fill.type.value().equalsIgnoreCase("solid")) {
                fProps.fillType = 0;
            }
            if (fill.type.value().equalsIgnoreCase("gradient")) {
                // a linear method is converted to a linear gradient fill
                if (fill.method != null && fill.method.value().contains("linear")) {
                    fProps.fillType = 7;
                    fProps.rotWithShape = true;
                    if (fill.rotate != null && fill.rotate.value().equalsIgnoreCase("f")) {
                        fProps.rotWithShape = false; //do not rotate the shape
                    }
                }
                // focus is given as a percentage, e.g. "50%"
                if (fill.focus != null) {
                    // A focus of "50%" splits to "50" and stores 50. A value without a % sign is
                    // parsed whole.
                    String[] split = fill.focus.split("%");
                    fProps.fillFocus = Integer.parseInt(split[0]);
                }
                if (fill.angle != null) {
                    fProps.fillAngle = fill.angle.intValue();
                }
            }
        } 
        //has color, color2,
        int rgb = PresetColorsX.getColor(fill.color);
        if (rgb == -1) {
            rgb = PresetColorsX.getColor(fill.color.substring(0, fill.color.length() - 3).trim());
            if (rgb == -1) {
                String split[] = fill.color.split(" ");
                // As the last resort, the three characters after "#" in the first token are each
                // doubled. Example: "#f00" gives "ff0000", which is 0xFF0000.
                if((split != null) && (split[0].contains("#"))) {
                    String hexcolor = split[0].substring(1, 4);
                    StringBuilder newHexColor = new StringBuilder();
                    for (int i = 0; i < hexcolor.length(); i++) {
                        newHexColor.append(hexcolor.charAt(i));
                        newHexColor.append(hexcolor.charAt(i));
                    }
                    rgb = Integer.parseInt(newHexColor.toString(), 16);
                    // Swaps the low and high bytes, so 0xFF0000 becomes 0x0000FF. The stored value
                    // therefore keeps the red byte lowest.
                    rgb = ((rgb << 16) & 0xFF0000) | (rgb & 0xFF00) | ((rgb >> 16) & 0xFF);
                }
            }
        }
        if(rgb != -1) {
            fProps.foregroundColor = rgb;
        }

        // color2 produces a two-stop gradient: stop 0 at position 0 and stop 1 at 65536, both at
        // opacity 65536, with no fill-to insets.
        if (fill.color2 != null) { //set the fillColors array
            fProps.fillColors = new int[2];
            fProps.nFillColors = 2;
            fProps.fillPositions = new int[2];
            fProps.fillOpacities = new int[2];
            if(rgb != -1) {
                fProps.fillColors[0] = rgb;
            }
            String[] splitColor = fill.color2.split("#");
            int rgb1;
            if (splitColor.length > 1) {
                // Takes the hex after "#" up to whitespace or "[" and byte-swaps it the same way.
                // Example: "#0000ff" gives 0x0000FF, which is stored as 0xFF0000.
                rgb1 = Integer.parseInt(splitColor[1].trim().split("[\\s\\[]")[0],16);
                rgb1 = ((rgb1 << 16) & 0xFF0000) | (rgb1 & 0xFF00) | ((rgb1 >> 16) & 0xFF);
            } else {
                // A value without "#" is looked up as a preset name taken from the text before any
                // "[". An unknown name leaves stop 1 at 0.
                rgb1 = PresetColorsX.getColor(fill.color2.split("\\[")[0].trim());
            }
            if (rgb1 != -1) {
                fProps.fillColors[1] = rgb1;
            }
            fProps.fillPositions[0] = 0;
            fProps.fillPositions[1] = 65536;
            fProps.fillOpacities[0] = 65536;
            fProps.fillOpacities[1] = 65536;
            fProps.fillToLeft = 0;
            fProps.fillToRight = 0;
            fProps.fillToTop = 0;
            fProps.fillToBottom = 0;
        }
    }
    /**
     * Edits pdx.myShape.drawing.line in place, creating it first if absent. It returns that same
     * object, so the caller's assignment does not change which line the shape holds.
     */
    private LineProperties setLineData(ElementHandlerDefault get) {
        if (pdx.myShape.drawing.line == null) {
            pdx.myShape.drawing.line = new LineProperties(); 
        } 
        CTStroke line = (CTStroke)get;
        if(line.color != null) {
            parseStrokeColor(line.color,pdx.myShape.drawing.line);
        }
        // on="t" turns the line on and on="f" turns it off. Any other value keeps the current
        // noLine.
        if (line.on != null && line.on.value().equalsIgnoreCase("T") && pdx.myShape.drawing.line != null) {
            pdx.myShape.drawing.line.noLine = false;
        } else if (line.on != null && line.on.value().equalsIgnoreCase("F") && pdx.myShape.drawing.line != null){
                pdx.myShape.drawing.line.noLine = true;
        } 
        
        if(line.weight != null && pdx.myShape.drawing.line != null) {
            parseLineWidth(line.weight, pdx.myShape.drawing.line);
        }
        if(line.opacity != null && pdx.myShape.drawing.line != null) {
            parseLineOpacity(line.opacity, pdx.myShape.drawing.line);
        }
        // Maps the VML dash names to codes 0 through 10. A custom pattern containing "1 1" is
        // checked last, so it ends as code 1 even when a name also matched.
        if (line.dashstyle != null) {
            if(line.dashstyle.equalsIgnoreCase("solid")) {
                pdx.myShape.drawing.line.lineDashing = 0;
            }
            if(line.dashstyle.equalsIgnoreCase("shortdash")) {
                pdx.myShape.drawing.line.lineDashing = 1;
            }
            if(line.dashstyle.equalsIgnoreCase("shortdot")) {
                pdx.myShape.drawing.line.lineDashing = 2;
            }
            if(line.dashstyle.equalsIgnoreCase("shortdashdot")) {
                pdx.myShape.drawing.line.lineDashing = 3;
            }
            if(line.dashstyle.equalsIgnoreCase("shortdashdotdot")) {
                pdx.myShape.drawing.line.lineDashing = 4;
            }
            if(line.dashstyle.equalsIgnoreCase("dot")) {
                pdx.myShape.drawing.line.lineDashing = 5;
            }
            if(line.dashstyle.equalsIgnoreCase("dash")) {
                pdx.myShape.drawing.line.lineDashing = 6;
            }
            if(line.dashstyle.equalsIgnoreCase("longdash")) {
                pdx.myShape.drawing.line.lineDashing = 7;
            }
            if(line.dashstyle.equalsIgnoreCase("dashdot")) {
                pdx.myShape.drawing.line.lineDashing = 8;
            }
            if(line.dashstyle.equalsIgnoreCase("longdashdot")) {
                pdx.myShape.drawing.line.lineDashing = 9;
            }
            if(line.dashstyle.equalsIgnoreCase("longdashdotdot")) {
                pdx.myShape.drawing.line.lineDashing = 10;
            }
            if (line.dashstyle.contains("1 1")) {
                pdx.myShape.drawing.line.lineDashing = 1;
            }
        }
        // Maps the compound line styles single, double, thickthin, thinthick and triple to codes 0
        // through 4. Unknown values leave lineStyle unchanged.
        if (line.linestyle != null) {
            if(line.linestyle.value().equalsIgnoreCase("single")) {
                pdx.myShape.drawing.line.lineStyle = 0;
            }
            if(line.linestyle.value().equalsIgnoreCase("double")) {
                pdx.myShape.drawing.line.lineStyle = 1;
            }
            if(line.linestyle.value().equalsIgnoreCase("thickthin")) {
                pdx.myShape.drawing.line.lineStyle = 2;
            }
            if(line.linestyle.value().equalsIgnoreCase("thinthick")) {
                pdx.myShape.drawing.line.lineStyle = 3;
            }
            if(line.linestyle.value().equalsIgnoreCase("triple")) {
                pdx.myShape.drawing.line.lineStyle = 4;
            }
        }
            return pdx.myShape.drawing.line;
    }

    /**
     * Tries the preset name, then the name without its last three characters, then a hex parse. If
     * all three return -1, lineColor keeps its previous value.
     */
    private void parseStrokeColor(String color, LineProperties lineProps) {
        int rgb = PresetColorsX.getColor(color);
        if (rgb == -1) {
            rgb = PresetColorsX.getColor(color.substring(0, color.length() - 3).trim());
        }
        if (rgb == -1) {
            rgb = ST_HexColor.parseColor(color);
        }
        if (rgb != -1) {
            lineProps.lineColor = rgb;
        }
    }

    /**
     * In parse mode, reads the related image part into imageData, marks the drawing as a picture
     * and applies the crops. In header/footer mode it only resolves the part.
     */
    private void setImageData(ElementHandlerDefault get) {
        InputStream is;
        if(parse) {
            CTImageData cid = (CTImageData)get;
            is = null;
            if ((cid != null) && (cid.relid != null)) {
                OpcRelationshipId r = new OpcRelationshipId(cid.relid);
                image = vmlDrawing.getRelatedPart(r);
                if (image != null) {
                    is = image.getPartInputStream();
                    int sz = (int)image.getSize();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    int rdsz = 0;
                    int rdtotal = 0;
                    try {
                        if (is != null) {
                            // Reads at most the part's reported size in 8192-byte chunks and stops
                            // early at end of stream. Example: a 20000-byte part is read as 8192,
                            // 8192 and 3616 bytes.
                            while ((rdtotal < sz) && ((rdsz = is.read(chunk, 0, Math.min(chunk.length, sz - rdtotal))) >= 0)) {
                                bos.write(chunk, 0, rdsz);
                                rdtotal += rdsz;
                            }
                        }

                        if(is != null)
                          is.close();
                    } catch (IOException ex) {
                        if (is != null) {
                            try {
                              is.close();
                            }
                            catch (IOException ex2) {
                            }
                        }
                        // A read failure closes the stream and rethrows as a ConversionException,
                        // which leaves endElement and is handled by convertShapeData's catch.
                        throw new ConversionException(ex.toString(),ex);
                    }
                    byte[] buf = bos.toByteArray();
                    imageData = buf;
                    // ImageProperties is created lazily because the OLE branch of endElement
                    // writes iProps width and height after the children have run.
                    if (pdx.myShape.drawing.iProps == null) {
                        pdx.myShape.drawing.iProps = new ImageProperties(pdx.myShape.drawing);
                    }
                    pdx.myShape.drawing.shapeType = 75;  //Picture
                    imageData = buf;

                    // Each crop side is set only when its attribute is present, so absent sides
                    // keep their current fraction.
                    if (cid.croptop != null)
                        pdx.myShape.drawing.cropFromTop.setFraction(ST_Parsers.getCropValue(cid.croptop, true));

                    if (cid.cropbottom != null)
                        pdx.myShape.drawing.cropFromBottom.setFraction(ST_Parsers.getCropValue(cid.cropbottom, true));

                    if (cid.cropleft != null)
                        pdx.myShape.drawing.cropFromLeft.setFraction(ST_Parsers.getCropValue(cid.cropleft, true));

                    if (cid.cropright != null)
                        pdx.myShape.drawing.cropFromRight.setFraction(ST_Parsers.getCropValue(cid.cropright, true));
                }
            }
        }
        // Header/footer records need only the part reference, so no bytes are read on this path.
        if (processHeaderFooter) {
            CTImageData cid = (CTImageData)get;
            if ((cid != null) && (cid.relid != null)) {
                OpcRelationshipId r = new OpcRelationshipId(cid.relid);
                image = vmlDrawing.getRelatedPart(r);
            }
        
        } 
    }

    /**
     * Example: "1.5pt" gives 1.5 × 20 × 635 = 19050 EMU, since one point is 12700 EMU. A value
     * without "pt" is parsed whole.
     */
    private void parseLineWidth(String weight, LineProperties lineProps) {
        String split[] = weight.split("pt");
        if (split[0] != null) {
            lineProps.lineWidth = (int)(Double.parseDouble(split[0]) * 20.0 *635.0);// in Emu
        }
    }

    private void parseLineOpacity(String opacity, LineProperties lineProps) {
        int opacityValue;
        try {
            opacityValue = (int)Double.parseDouble(opacity);
        } catch (NumberFormatException ex) {
            return;
        }
        if (opacityValue == 1) {
        }
    }

    /**
     * Builds a map from source color to target color for one recolor info element. Each entry's
     * fromcolor is expected in the form "rgb(r,g,b)".
     */
    private void setRecolorProperties(HashMap recolorTable, ArrayList<ElementHandlerDefault> recolorInfoEntryList) {
        if(recolorInfoEntryList != null) {
            ElementHandlerDefault get;
            for (int i = 0; i < recolorInfoEntryList.size(); i++) {
                get = recolorInfoEntryList.get(i);
                CTRecolorInfoEntry recolorInfoEntry = (CTRecolorInfoEntry)get;
                if(recolorInfoEntry != null) {
                    String fromColor = recolorInfoEntry.fromcolor;
                    String toColor = recolorInfoEntry.tocolor;
                    int rgbFrom = -1;
                    int rgbTo = -1;
                    if(fromColor != null) {
                        // substring(4, length-1) strips the "rgb(" prefix and the ")" suffix.
                        // Example: "rgb(255,0,0)" becomes "255,0,0", which is split and packed by
                        // rgb2i.
                        String subString = fromColor.substring(4,fromColor.length()-1);
                        String split[] = subString.split(",");
                        int r = Integer.parseInt(split[0]);
                        int g = Integer.parseInt(split[1]);
                        int b = Integer.parseInt(split[2]);
                        rgbFrom = ParseThemeX.rgb2i(r,g,b);
                    }
                    if (toColor != null) {
                        // scheme colors are resolved through the theme
                        if(toColor.equalsIgnoreCase("schemeHyperlink")) {
                            rgbTo = ParseThemeX.getClrScheme(STThemeColor.HYPERLINK,pptx.theme, null, -1.0, -1.0, pptx.clrMap, pptx.clrSchemeOverride);
                        }
                        if(toColor.equalsIgnoreCase("schemeFollowed")) {
                            rgbTo = ParseThemeX.getClrScheme(STThemeColor.FOLLOWED_HYPERLINK,pptx.theme, null, -1.0, -1.0, pptx.clrMap, pptx.clrSchemeOverride);
                        }
                        if(toColor.equalsIgnoreCase("schemeFill")) {
                            rgbTo = ParseThemeX.getSchemeClr(ParseTheme.shapeDefaultSolidFillColor,pptx.theme, pptx.clrMap, pptx.clrSchemeOverride,false,null,null).getRgb();
                        }                        
                        if(toColor.contains("rgb")) {
                            String subString = toColor.substring(4,toColor.length()-1);
                            String split[] = subString.split(",");
                            int r = Integer.parseInt(split[0]);
                            int g = Integer.parseInt(split[1]);
                            int b = Integer.parseInt(split[2]);
                            rgbTo = ParseThemeX.rgb2i(r,g,b);
                        }
                    } 
                    // A missing fromcolor is stored under key -1. A repeated source color replaces
                    // the earlier entry.
                    recolorTable.put(new Integer(rgbFrom),new Integer(rgbTo));
                }
            }
        }
    }

    /**
     * Reads the anchor and the fill and line flags from client data of type Pict or Shape, or of a
     * check box or radio type when checkLegacyCtrl is true. It updates the sheet extent in
     * rowColInfo and, in parse mode, places the shape.
     */
    void setClientData(ElementHandlerDefault get, boolean checkLegacyCtrl) {
        CTClientData cd = (CTClientData)get;
        String cdata;
        boolean autoFill = false;
        boolean autoLine = false;
        ElementHandlerDefault eh;
        List<ElementHandlerDefault> list = null;
        int values[] = null;
        int maxVMLDrawingRow = 0;
        int maxVMLDrawingCol = 0;
        // isCheckBoxOrRadioButton runs here before the children are read. This matters because it
        // resets the checked state, which a Checked child then sets.
        if ((cd.objectType.value().equalsIgnoreCase("Pict") ||cd.objectType.value().equalsIgnoreCase("Shape")) || (isCheckBoxOrRadioButton(cd, checkLegacyCtrl))) {
            if (sheet != null && !cd.objectType.value().equalsIgnoreCase("Shape")) {
                sheet.setFromVMLDrawings(true);
            }
            if(cd.moveWithCellsOrSizeWithCellsOrAnchor != null)
                list = cd.moveWithCellsOrSizeWithCellsOrAnchor;
            if(list != null) {
                for(int tmp=0; tmp<list.size(); tmp++) {
                    eh = list.get(tmp);
                    // Only children in namespace 32 are inspected. Others are skipped.
                    if(eh.namespaceId == 32){
                        cdata = eh.getCDATA();
                        switch (eh.elementId.ordinal()) {
                            case ElementNames.ID_Anchor:
                                values = ST_Parsers.getIntegers(cdata, 0);
                                // An anchor needs eight integers. A shorter list is dropped,
                                // leaving the position and extent unchanged.
                                if (values != null && values.length < 8) {
                                    values = null;
                                }
                                break;
                            case ElementNames.ID_AutoFill:
                                // An empty AutoFill or AutoLine element counts as true; otherwise
                                // its boolean value is used.
                                autoFill = (cdata == null) || eh.getboolean() ;
                                break;
                            case ElementNames.ID_AutoLine:
                                autoLine = (cdata == null) || eh.getboolean() ;
                                break;
                            case ElementNames.ID_Checked: 
                                pdx.setCheckedBox(Integer.parseInt(cdata));
                                break;
                            default:
                                break;
                        }
                    }
                }
                // values[6] feeds the bottom edge and values[4] the right edge. rowColInfo slots 2
                // and 3 only ever grow.
                if (values != null && values[6] > maxVMLDrawingRow) {
                    maxVMLDrawingRow = values[6];
                }
                if(maxVMLDrawingRow > rowColInfo[2]) {
                    rowColInfo[2] = maxVMLDrawingRow;
                }
                if (values != null && values[4] > maxVMLDrawingCol) {
                    maxVMLDrawingCol = values[4];
                }
                if (maxVMLDrawingCol > rowColInfo[3]) {
                    rowColInfo[3] = maxVMLDrawingCol;
                }
                if (parse) {
                    if(values != null && pdx.myShape != null && sheet != null) {
                        // Pairs 0–1, 2–3, 4–5 and 6–7 become left, top, right and bottom in twips
                        // through the sheet's scaling.
                        pdx.myShape.drawing.setLeft(sheet.scaleWInTwip(values[0],values[1],true));
                        pdx.myShape.drawing.setTop(sheet.scaleHInTwip(values[2],values[3],true));
                        pdx.myShape.drawing.setRight(sheet.scaleWInTwip(values[4],values[5],true));
                        pdx.myShape.drawing.setBottom(sheet.scaleHInTwip(values[6],values[7],true));
                            if (pdx.myShape.drawing.fillProps == null) {
                                pdx.myShape.drawing.fillProps = new FillProperties();
                            }
                            pdx.myShape.drawing.fillProps.fillEnabled=autoFill;
                            if ((pdx.myShape.drawing.line != null) && pdx.myShape.drawing.line.noLine && autoLine)
                                pdx.myShape.drawing.line.noLine = autoLine;
                    }
                }
            }
        }
    }
    /**
     * Returns false at once when checkLegacyCtrl is false. Otherwise it resets pdx's checked state
     * to 0 and records the kind, 1 for CheckBox, 2 for Radio and 0 for anything else, so each call
     * overwrites earlier control state.
     */
    private boolean isCheckBoxOrRadioButton(CTClientData cd, boolean checkLegacyCtrl) {
        if(!checkLegacyCtrl)
            return false;
       
        pdx.setCheckedBox(0);
      
        if(cd.objectType.value().equalsIgnoreCase("CheckBox"))
            pdx.setCheckBoxOrRadioButton(1);
        else if(cd.objectType.value().equalsIgnoreCase("Radio"))
            pdx.setCheckBoxOrRadioButton(2);
        else 
            pdx.setCheckBoxOrRadioButton(0);
        
        if(pdx.getCheckBoxOrRadioButton() > 0)
            return true;
        return false;
    }
    
    /**
     * Flattens the text of a namespace-29 textbox. Its text is split on "\n", keeping trailing
     * empty lines, and the pieces are joined without separators.
     */
    private String setCTTextbox(ElementHandlerDefault get) {
        CTTextbox cd = (CTTextbox)get;
        String ObjectText = "";
        String ctrlText[];
        StringBuffer sb1;
        StringBuffer sb;
        ElementHandlerDefault eh;
        
        sb1 = new StringBuffer();
        eh = cd;
        if((eh.elementId.name() != null) && (eh.namespaceId == 29)) {
            ctrlText = eh.getCDATA().split("\n" , -1);
            for(int lineNum=0; lineNum<ctrlText.length; lineNum++) {
                char ch1;
                char ch2;
                int len = ctrlText[lineNum].length();
                sb = new StringBuffer(ctrlText[lineNum].substring(0, len));
                // Until some text has been collected, every space in a line is removed. After
                // that, a line starting with two spaces loses one. Example: " a b" and "  c" give
                // "ab c".
                if(sb1.length() == 0) {
                    // strip all spaces until some text has been collected
                    len--;
                    while(len >= 0) {
                        ch1 = sb.charAt(len);
                        if(ch1 == ' ') {
                            sb.replace(len,len+1,"");
                        }
                        len--;
                    }
                } else {
                    if(sb.length() > 1) {
                        ch1 = sb.charAt(0);
                        ch2 = sb.charAt(1);
                        if((ch1 == ' ') && (ch2 == ' ')) {
                            sb.replace(0,1,"");
                        }
                    }
                }
                sb1.append(sb);
            }
            ObjectText = sb1.toString();
        }
        return ObjectText;
    }
}
