/*
 * Keeps one shape's drawing state (bounds, scaled geometry, fills, lines, effects, text layouts,
 * columns, crop and wrap data) and turns it into emitter output. draw() runs the main sequence. It
 * checks the watermark page rule and builds the path. It may turn WordArt into a text-only
 * rectangle. It then emits shadow passes, a clip-and-background pass, a reflected copy or the
 * plain shape through drawProcess, and restores swapped state at the end. The text and geometry
 * helpers read the nonRotatedScaled box, which must first be set by setZeroDegreeScaledGeometry,
 * updatePosition or a copy. strokeShape edits geo.pathParams to make room for arrowheads and
 * restores them after stroking.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.Array;
import com.syvinex.java.util.DORect;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.parser.DrawingHost;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Color;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.autoshapes.AutoShapes;
import com.syvinex.zmps.conversion.autoshapes.AutoShapes1;
import com.syvinex.zmps.conversion.autoshapes.AutoShapes2;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX1;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX2;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX3;
import com.syvinex.zmps.conversion.textwarp.TextWarpNames;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.emitterapi.IFillProperties;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;

/*
 * Holds the state of a drawing shape: its geometry, fills, lines, text
 * settings, wrapping, columns, cropping and related flags.
 */
public class DrawingProperties implements IDrawingProperties {
  /**
   * Read only by debug(), which turns a flag bit into a log level. With the value 1, debug(1)
   * yields level 5 and debug(2) yields 0, because 2 & 1 is 0.
   */
  private int debugFlags = 0x01;

  public int         	  contentID;
  public boolean      	  isChart = false;
  public int              shapeType;
  /**
   * Bit 0x0040 forces a horizontal flip and bit 0x0080 a vertical flip in isFlippedH, isFlippedV
   * and drawRectangle, in addition to flipH and flipV.
   */
  public int              flags;
  
  // Geometry

  private int left, top, right, bottom;
  /**
   * Created lazily by setExtent, which copies the first value it gets and later overwrites x and y
   * in place. A Coords returned earlier by getExtent therefore sees later updates.
   */
  private Coords extent;    
  private int        effectExtentLeft;
  private int        effectExtentTop;
  private int        effectExtentRight;
  private int        effectExtentBottom;
  /**
   * When true, textAlignmentRotation keeps its vertical shift even if the text is taller than the
   * shape. draw sets it when it converts WordArt. setAutoShapeGeometry reads it for shape type
   * 230.
   */
  public  boolean    enableTextOverflow = false;
  /**
   * When true and the text block is taller than the alignment height, textAlignmentRotation
   * cancels the vertical shift entirely.
   */
  public  boolean    disableTextAlignmentOnOverflow = false;
  // Fill
  private boolean 		  filled;
  /**
   * Rotation in 16.16 fixed point, so callers divide by 65536.0 to get degrees: 90 degrees is
   * 5898240. getRotation may add 270 degrees for a TB_RTL root shape.
   */
  public int              rotation = 0;
  public double           rotationDeg = 0.0;
  public boolean          flipV = false;
  public boolean          flipH = false;
  public boolean          fBackground = false;
  /**
   * Text margins in EMUs. textStart and textAlignmentRotation divide them by 635 to get twips, so
   * 91440 becomes 144 and 45720 becomes 72. The one-argument constructor scales these defaults.
   */
  public int              dxTextLeft = 91440;
  public int              dyTextTop = 45720;
  public int              dxTextRight = 91440;
  public int              dyTextBottom = 45720;
  /**
   * processWordArt clears this before it lays out WordArt paragraphs.
   */
  public boolean          wrapText = true;            // Wrap text
  /**
   * Holds one of the TEXTALIGN_* codes. processWordArt forces 1 (middle). textAlignmentRotation
   * does nothing for 0 and splits other values into vertical and centered parts.
   */
  public int              textAlign = 0;              // Anchor point of text
  public int              hrAlign = 0;                // Horizontal rule alignment (HR_*)
  /**
   * Added to the move of every layout that textAlignmentRotation rotates, after the rotation
   * itself is computed.
   */
  public double           textAlignShiftX = 0;
  public double           textAlignShiftY = 0;
  
  public boolean  horizontalRule = false;
  public int      hrPct = -1;
  
  public int 		      textDir = 0;
  /**
   * getTextFlow turns this code into a TextFlow through TextProperties. draw overwrites it with 5
   * or 0 from the WordArt vertical flag.
   */
  private int 		      textVerticalType;
  /**
   * Starting value for ignoreInscribed, which may override it from the parent box's diagram name.
   */
  public  boolean         ignoreInscribedGeometry = false;
  public int              connectorStyle;
  public int              dxWrapDistLeft = 184;
  public int              dyWrapDistTop = 0;
  public int              dxWrapDistRight = 184;
  public int              dyWrapDistBottom = 0;
  public int              posh;
  /**
   * -1 means unset. getPosRelh and getPosRelv then report 2, while setSize tests posrelv directly
   * and keeps the parent box top when it is -1.
   */
  public int              posrelh = -1;
  public int              posv;
  public int              posrelv = -1;
  public int              dhgt;

  /**
   * Binary WordArt settings. A non-null value together with a WordArt shape type makes isWordArt
   * true. draw reads its alignment and vertical flag, and processWordArt reads its font, size and
   * text.
   */
  public BinWordart bwart = null;
  public boolean keepTextFlat = false;
  
  // Columns
  public   int            	numCol;   
  public   double         	spaceCol;
  private  boolean        	rtlCol;
  public   boolean        	multiColumnTB = false;
  public   int            	currentColumn = 1;
  double                  	columnMaxY = 0;
  /**
   * Static, so every DrawingProperties instance shares one value, unlike the per-shape columnMaxY
   * and columnMaxX.
   */
  static double 		  	columnStartY = 0;
  double                  	columnMaxX = 0;
  public   boolean        	vertWritingMuliColTB = false;
  /**
   * Also static and shared across instances, while the vertColumn fields below are per shape.
   */
  public 	 static double 	vertColumnStartX = 0;
  public    double        	vertColumnMinX = 0;
  public    double        	vertColumnMaxY = 0;
  public    double        	vertColumnBottomX = 0;
  
  
  //Cropping
  public boolean bg = false;
  /**
   * Each side is a FixedPoint whose fraction over 65536 gives the share cropped. getCropParams
   * reads an intValue of 65535 as a negative crop. The copy constructor duplicates these objects,
   * while copyDrawingProperties hands over the same references.
   */
  public FixedPoint cropFromTop = new FixedPoint(0,0);
  public FixedPoint cropFromBottom = new FixedPoint(0,0);
  public FixedPoint cropFromLeft = new FixedPoint(0,0);
  public FixedPoint cropFromRight = new FixedPoint(0,0);

  //Recoloring
  public RecolorProperties recolor = new RecolorProperties();
  
  public RasterOp ropCode = new RasterOp();
  public int              blipNum;
  
  public int              nWrapPoints = 0;
  public int[] 	wrapPointsX;      // Wrap Shape around this set of points to
  public int[] 	wrapPointsY;      // define where to wrap text around

  // Flags indicating how the shape is a part of a group, 
  // or is itself, a group
  public int              groupFlags = 0;
  public boolean          isDiagram = false;
  public int              diagramFlags = 0;
  
  //Different Groups
  public IEmitter emitter;
  /**
   * drawRectangle replaces this with a new DrawingPrimitives on the current emitter and gives the
   * same instance to line and fillProps, so all three build one path.
   */
  public DrawingPrimitives drp;
  /**
   * setSize and ignoreInscribed dereference this without a null check, so it must be set before
   * either is called.
   */
  public BoxProperties parentBox;
  /**
   * Path commands, parameters, limits (xLimo, yLimo), inscribed box and adjust values.
   * setAutoShapeGeometry may replace it with a copy of a canned table entry.
   */
  public GeometryProperties geo = new GeometryProperties();
  public FillProperties fillProps = new FillProperties();
  /**
   * fillShape draws this fill first, under the same clip, before the main fill.
   */
  public FillProperties overlayFill = null;
  /**
   * draw clears this on the reflected copy so that only the original keeps it.
   */
  public boolean blipSecondaryFill = false;
  public LineProperties line = new LineProperties();
  
  /**
   * The per-side and column lines stay null until the getLineX(true) accessor or the setter
   * creates one.
   */
  private LineProperties lineLeft = null;
  private LineProperties lineTop = null;
  private LineProperties lineRight = null;
  private LineProperties lineBottom = null;
  private LineProperties lineColumn = null;
  
  /**
   * Null means no shadow, reflection, glow, bevel or 3D work. getEffect(true) creates an empty
   * DrawingEffects on demand.
   */
  public DrawingEffects effect = null;
  /**
   * Created by the first setBorder. getBorderWidthTwips prefers it over the line width whenever it
   * exists.
   */
  BorderList bordersList = null;
  public ImageProperties iProps;
  /**
   * Both copy paths duplicate this buffer only when animatedImageSize is non-zero. If Array.copy
   * throws, they log the failure and leave buffer and size cleared.
   */
  public byte[] animatedImageBuf = null;
  public int animatedImageSize = 0;

  // Text
  public Vector textList;
  public int    textLineCount = 0;
  /**
   * Selects the DrawingML path: getCoordX, getCoordY and getAngle rescale values, and the textLeft
   * family divides by xLimo or yLimo. isAutoShape may switch it to false as a side effect.
   */
  public boolean isXML = false;
  public boolean onSlide = true;

  /**
   * Values 0 to 5 combine a vertical position (value mod 3: top, middle, bottom) with horizontal
   * centering for 3 to 5. textAlignmentRotation maps 6, 7, 8 and 9 onto 0, 2, 3 and 5.
   */
  public static final int TEXTALIGN_TOP       = 0;
  public static final int TEXTALIGN_MIDDLE    = 1;
  public static final int TEXTALIGN_BOTTOM    = 2;
  public static final int TEXTALIGN_TOP_CENTERED    = 3;
  public static final int TEXTALIGN_MIDDLE_CENTERED = 4;
  public static final int TEXTALIGN_BOTTOM_CENTERED = 5;
  public static final int TEXTALIGN_TOPBASE   		= 6;
  public static final int TEXTALIGN_BOTTOMBASE  	= 7;
  public static final int TEXTALIGN_TOPBASE_CENTERED   	  = 8;
  public static final int TEXTALIGN_BOTTOMBASE_CENTERED   = 9;
  
  /**
   * Values expected in hrAlign, listed in the order left, centered, right.
   */
  public static final int HR_LEFT_ALIGNED  	  = 0;
  public static final int HR_CENTERED_ALIGNED = 1;
  public static final int HR_RIGHT_ALIGNED  	= 2;

//Watermark properties
  public static final int ALL_PAGES_WATERMARK  	  		  = 0;
  /**
   * The watermark codes match the cases in drawWaterMark, which reads them from
   * applyWatermarkToPages as set through setApplyToPages.
   */
  public static final int FIRST_PAGE_WATERMARK 	  		  = 1;
  public static final int ODD_PAGES_WATERMARK     		  = 2;
  public static final int EVEN_PAGES_WATERMARK    		  = 3;
  public static final int ODD_BUT_FIRST_PAGE_WATERMARK 	  = 4;
  public static final int ALL_BUT_FIRST_PAGE_WATERMARK  = 5;


  /**
   * removeOutPut resets and drops tables whose origin lies at or below a cut line.
   */
  public Vector tableList;
  public Vector equationList;

  // Scratch points
  private Coords                 point = new Coords(0.0, 0.0);
  /**
   * setPoint, setRotatedPoint and updatePosition update point and rotatedPoint in place, so
   * references returned by getPoint and getRotatedPoint follow those changes.
   */
  private Coords                 rotatedPoint = new Coords(0.0, 0.0);
  /**
   * textStart adds the margins only while this is true and then clears it. resetState and
   * textAlignmentRotation set it again.
   */
  public boolean                 firstPara = true;
  /**
   * -1 means no colour reference. evaluateDrawingColors records recoloured values here and
   * resolves them again. processWordArt uses valueFGC as the WordArt text colour.
   */
  public int                     valueFGC = -1;
  public int                     valueBGC = -1;
  public int					 valueLNC = -1;
  /**
   * Maps an original colour to its replacement. evaluateDrawingColors applies it to the line
   * colour and to both fill colours.
   */
  public HashMap<Integer,Integer> recolorTable = null;
  /**
   * Multiplies the raw left, top, right and bottom in setZeroDegreeScaledGeometry and
   * centerPoint(false).
   */
  public double scaleX = 1.0;
  public double scaleY = 1.0;
  
  /**
   * Factors between path units and emitted units. drawRectangle and drawSimpleText reset them to
   * 1.0. A path-size command in repeatShape rescales them, and strokeShape multiplies path
   * coordinates by them when placing arrowheads.
   */
  public double geoScaleX, geoScaleY;
  
  /**
   * Range of path commands and the first parameter index that repeatShape redraws. A subCommandEnd
   * of 0 makes repeatShape draw a plain rectangle instead.
   */
  public int 	subCommandStart;
  public int 	subCommandEnd;
  public int 	subParamStart;

  /**
   * setZOrder keeps only the low 24 bits of what it is given.
   */
  private long   z_order;
  public boolean isZOrderChild = true;
  
  public DocLayout dLayout;
  
  public DrawingHost dh = null;
  
  public boolean swap = false;
  
  /**
   * Counters returned when the noFeatures names are registered. colorRef2rgb bumps index 1, the
   * position of noSystemColor and of the second name.
   */
  static int[] missingCounts = null;
  
  /**
   * Index constants into missingCounts, in the same order as the names in noFeatures.
   */
  final static int noTBoverflow = 0;
  private final static int noSystemColor = 1;

  private static final String[] noFeatures = {"TextBoxOverflow", "System Color"};

  /**
   * setSize switches on the same numbers, written as literals in its cases.
   */
  private static final int MSO_WIDTH_RELATIVE_MARGIN            = 0;
  private static final int MSO_WIDTH_RELATIVE_PAGE              = 1;
  private static final int MSO_WIDTH_RELATIVE_LEFTMARGINAREA    = 2;
  private static final int MSO_WIDTH_RELATIVE_RIGHTMARGINAREA   = 3;
  private static final int MSO_WIDTH_RELATIVE_INNERMARGINAREA   = 4;
  private static final int MSO_WIDTH_RELATIVE_OUTERMARGINAREA   = 5;
  private static final int MSO_HEIGHT_RELATIVE_MARGIN           = 0;
  private static final int MSO_HEIGHT_RELATIVE_PAGE             = 1;
  private static final int MSO_HEIGHT_RELATIVE_TOPMARGINAREA    = 2;
  private static final int MSO_HEIGHT_RELATIVE_BOTTOMMARGINAREA = 3;
  private static final int MSO_HEIGHT_RELATIVE_INNERMARGINAREA  = 4;
  private static final int MSO_HEIGHT_RELATIVE_OUTERMARGINAREA  = 5;

  /**
   * Percentages in thousandths, as setSize divides the product by 1000. Zero or less leaves the
   * matching size or offset alone.
   */
  private int topPercent;
  private int heightPercent;
  /**
   * -1 means no relative base, so setSize uses its default page measure.
   */
  private int heightRelative = -1;
  private int widthPercent;
  private int widthRelative = -1;

  /**
   * Indices into geo.pathCommands and geo.pathParams that strokeShape uses to place the start and
   * end arrowheads. lastParam is also the default end parameter index.
   */
  int     startArrowInd;
  int     endArrowInd;
  int     firstParam;
  int     lastParam;
  /**
   * strokeShape sets this after its first run, so later strokes of the same object skip arrowhead
   * work.
   */
  boolean arrowsPrinted = false;
  /**
   * Current point in path units. strokeShape reads it to place end arrows that follow relative
   * commands or a trailing arc.
   */
  Coords  lastPos = new Coords(0.0, 0.0);

  /**
   * Added to the shape rotation in calcRotatedShapeBounds, rotatedTextLeft and rotatedTextTop, in
   * the same 16.16 format.
   */
  public int     parentGroupRotation;
  public boolean groupFlipV = false;
  public boolean groupFlipH = false;

  public ContentBuffer cb = null;

  /**
   * The shape box in scaled page units before rotation. Width and height come from these fields,
   * and rotatedScaledWidth and rotatedScaledHeight swap them when isRotatedCoords is true.
   */
  double nonRotatedScaledLeft;
  double nonRotatedScaledTop;
  double nonRotatedScaledRight;
  double nonRotatedScaledBottom;
  /**
   * Set only by setAutoShapeGeometry for shape types 61, 62, 63 and 106, as the share of an adjust
   * value that lies outside its unit range.
   */
  public double extendedFillX = 0.0;
  public double extendedFillY = 0.0;

  /**
   * Set while a shadow, reflection or 3D pass is drawn. drawSimpleText and fillShape read them to
   * choose offsets, transforms and fill style.
   */
  boolean inShadow = false;
  boolean inReflection = false;
  boolean in3D = false;

  /**
   * hasNextShape compares spID and nextSpID without regard to case.
   */
  private String  spID = null;
  private String  nextSpID = null;
  private String  txbxID = null;
  private String  linkHeadTxBxID = null;
  private String  linkedSeq = null;
  private boolean spAutoFit = false;
  private boolean vmlFlipAfterRotate;
  /**
   * Set directly by setWordArt, and makes isWordArt true even without bwart.
   */
  private boolean wordArt = false;

  public long   animationSpid = -1L;
  public int    animationGroupId = -1;
  public Vector paragraphList;
  public List   txBoxBArray = null;
  public int    slideNumber = 0;

  /**
   * When true, textStart and textAlignmentRotation leave the line width out of margins and
   * alignment height.
   */
  boolean         ignoreLineWidth = false;
  /**
   * For a TB_RTL page, getRotation adds 270 degrees to a root parent shape.
   */
  private boolean rootParentShape = false;
  /**
   * When true and the shape is rotated into swapped dimensions, text is placed from rotatedPoint
   * and laid out with width and height exchanged.
   */
  boolean         textFlowsInRotatedDims = false;
  private boolean textUpright = false;
  /**
   * When true, getLeft returns top, getTop returns left, getRight returns bottom and getBottom
   * returns right. The setters always write the raw fields.
   */
  private boolean swapShapeSz = false;
  /**
   * Cleared by resetState along with firstPara and textLineCount.
   */
  boolean         printed = false;
  /**
   * strokeShape returns at once for a reflected copy, so reflections are never stroked.
   */
  public boolean  isReflection = false;
  public double   maxHeight2DRotatedImgScale = 1.0;
  private boolean useDocumnetGrid = true;
  private boolean useSBDBAdjustRules = true;
  /**
   * Each instance owns its own DrawingProcessing. draw passes this object to it, and passes
   * separate copies to their own instances.
   */
  private DrawingProcessing drawProcess = new DrawingProcessing();

  /**
   * Both copy paths duplicate these only when they are non-null.
   */
  public Coords fillCenter = null;
  public Coords fillPieCenter = null;
  public DORect pieSliceBoundingBox = null;

  /**
   * Defaults to true. Copied by both copy paths and changed through setExcelDrawingNeedsShift.
   */
  private boolean excelDrawingNeedsShifting = true;
  private boolean wordProprtionalSpacing = false;
  public int      grpLevel = 0;
  /**
   * -1 means no watermark page rule, so drawWaterMark always returns true.
   */
  private int     applyWatermarkToPages = -1;
  
  /**
   * Registers the unimplemented-feature names only when the static array is still null, so every
   * later instance shares the same counters.
   */
  public DrawingProperties() {
    if(missingCounts == null)
      missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
  }
  
  /**
   * The same registration happens here.
   */
  public DrawingProperties(double defaultScale) { 
	  if(missingCounts == null)
	      missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
	  
	  // Scales the default margins and truncates them to int: with defaultScale 0.5, dxTextLeft
	  // becomes 45720 and dyTextTop becomes 22860.
	  dxTextLeft = (int)(dxTextLeft * defaultScale);
	  dxTextRight = (int)(dxTextRight * defaultScale);
	  dyTextTop = ( int)(dyTextTop * defaultScale);
	  dyTextBottom = (int)(dyTextBottom * defaultScale);
	  
  }
  
  /**
   * Field-by-field copy. Child objects with copy() are duplicated, while emitter, drp, parentBox,
   * textList, recolor, dh and cb are shared. Fields not assigned here, such as dLayout, tableList,
   * equationList, the wrap-point arrays and grpLevel, keep their starting values in the new
   * object.
   */
  public DrawingProperties(DrawingProperties copy) {
    filled = copy.filled;
    shapeType = copy.shapeType;
    flags = copy.flags;
    isChart = copy.isChart;
    isDiagram = copy.isDiagram;
    
    left = copy.left;
    top = copy.top;
    right = copy.right;
    bottom = copy.bottom;
    
    // extent is duplicated only when present. Otherwise it stays null in the copy.
    if(copy.extent != null)
      extent = copy.extent.copy();
    
    effectExtentLeft = copy.effectExtentLeft;
    effectExtentTop = copy.effectExtentTop;
    effectExtentRight = copy.effectExtentRight;
    effectExtentBottom =  copy.effectExtentBottom;
    
    enableTextOverflow = copy.enableTextOverflow;
    rotation = copy.rotation;
    rotationDeg = copy.rotationDeg;
    flipV = copy.flipV;
    flipH = copy.flipH;
    groupFlipV = copy.groupFlipV;
    groupFlipH = copy.groupFlipH;
    parentGroupRotation = copy.parentGroupRotation;
    dxTextLeft = copy.dxTextLeft;
    dyTextTop = copy.dyTextTop;
    dxTextRight = copy.dxTextRight;
    dyTextBottom = copy.dyTextBottom;
    textAlign = copy.textAlign;
    textAlignShiftX = copy.textAlignShiftX;
    textAlignShiftY = copy.textAlignShiftY;
    textDir = copy.textDir;
    textVerticalType = copy.textVerticalType;
    wrapText = copy.wrapText;
    
    dxWrapDistLeft = copy.dxWrapDistLeft;
    dyWrapDistTop = copy.dyWrapDistTop;
    dxWrapDistRight = copy.dxWrapDistRight;
    dyWrapDistBottom = copy.dyWrapDistBottom;
    nWrapPoints = copy.nWrapPoints;
    
    ignoreInscribedGeometry = copy.ignoreInscribedGeometry;
    connectorStyle = copy.connectorStyle;
    inReflection = copy.inReflection;
    posh = copy.posh;
    posrelh = copy.posrelh;
    posv = copy.posv;
    posrelv = copy.posrelv;
    dhgt = copy.dhgt;
    numCol = copy.numCol;
    rtlCol = copy.rtlCol;
    spaceCol = copy.spaceCol;
    multiColumnTB = copy.multiColumnTB;
    nonRotatedScaledLeft = copy.nonRotatedScaledLeft;
    nonRotatedScaledRight =copy.nonRotatedScaledRight;
    nonRotatedScaledTop =copy.nonRotatedScaledTop;
    nonRotatedScaledBottom =copy.nonRotatedScaledBottom;
    extendedFillX = copy.extendedFillX;
    extendedFillY = copy.extendedFillY;
    
    // RecolorProperties is shared, not duplicated, so changes through either object show in both.
    recolor = copy.recolor;
    blipNum = copy.blipNum;
    
    onSlide = copy.onSlide;
    bg = copy.bg;
    wordArt = copy.wordArt;
    keepTextFlat = copy.keepTextFlat;
    emitter = copy.emitter; 
    drp = copy.drp;
    z_order = copy.z_order; 
    isZOrderChild = copy.isZOrderChild;
    excelDrawingNeedsShifting = copy.excelDrawingNeedsShifting;
    
    // Builds a new map with the same entries, so later remapping in one object does not touch the
    // other.
    if(copy.recolorTable == null)
      recolorTable = null;
    else {
      recolorTable = new HashMap<Integer,Integer>();
      recolorTable.putAll(copy.recolorTable);
    }
    
    // Each child object is duplicated with copy() only when present, and a null stays null.
    geo = copy.geo == null ? null : copy.geo.copy();
    fillProps = copy.fillProps == null ? null : copy.fillProps.copy();
    overlayFill = copy.overlayFill == null ? null : copy.overlayFill.copy();
    blipSecondaryFill = copy.blipSecondaryFill; 
    bwart = copy.bwart == null ? null : copy.bwart.copy();
    
    line = copy.line == null ? null : copy.line.copy();
    lineLeft = copy.lineLeft == null ? null : copy.lineLeft.copy();
    lineTop = copy.lineTop == null ? null : copy.lineTop.copy();
    lineRight = copy.lineRight == null ? null : copy.lineRight.copy();
    lineBottom = copy.lineBottom == null ? null : copy.lineBottom.copy();
    lineColumn = copy.lineColumn == null ? null : copy.lineColumn.copy();
    
    effect = copy.effect == null ? null : copy.effect.copy();
    // The text layout list is shared, so alignment or rotation applied through the copy moves the
    // source's layouts too.
    textList = copy.textList;
    point = copy.point == null ? null : copy.point.copy();
    rotatedPoint = copy.rotatedPoint == null ? null : copy.rotatedPoint.copy();
    firstPara = copy.firstPara;
    
    if(copy.bordersList != null) {
      bordersList = copy.bordersList.copy();
    }
    
    scaleX = copy.scaleX;
    scaleY = copy.scaleY;
    dh = copy.dh;
    valueFGC = copy.valueFGC;
    valueBGC = copy.valueBGC;
    valueLNC = copy.valueLNC;
    
    // Builds a new ImageProperties, so draw can change the reflected copy's decoder type without
    // touching the original. copyDrawingProperties shares it instead.
    if(copy.iProps != null)
      iProps = new ImageProperties(copy.iProps);
    
    parentBox = copy.parentBox;
    isXML = copy.isXML;
    inShadow = copy.inShadow;
    in3D = copy.in3D;
    
    // An empty size or a missing buffer both give a copy with no animation data.
    if(copy.animatedImageSize == 0 || copy.animatedImageBuf == null) {
      animatedImageBuf = null;
      animatedImageSize = 0;
    } else try {
      animatedImageSize = copy.animatedImageSize;
      animatedImageBuf = Array.copy(copy.animatedImageBuf);
    } catch (Exception e) {
      Log.logPrintf(1, "!!! no memory to copy animatedImageBuf\n");
      animatedImageBuf = null;
      animatedImageSize = 0;
    }

    cb = copy.cb;
	if (copy.pieSliceBoundingBox != null)
		pieSliceBoundingBox = copy.pieSliceBoundingBox.copy();

    if (copy.fillCenter != null)
		fillCenter = copy.fillCenter.copy();

    if (copy.fillPieCenter != null)
		fillPieCenter = copy.fillPieCenter.copy();
    
    // The crop points always exist from the field initialisers, so they are duplicated without
    // null checks.
    cropFromLeft = copy.cropFromLeft.copy();
    cropFromRight = copy.cropFromRight.copy();
    cropFromTop = copy.cropFromTop.copy();
    cropFromBottom = copy.cropFromBottom.copy();
    
  }


	/**
	 * Instance method that writes only into the to argument. draw uses it to clone the page
	 * background into a fresh object. Unlike the copy constructor, it carries dLayout over, shares
	 * the crop points and iProps, and does not copy filled or bordersList.
	 */
	public void copyDrawingProperties(final DrawingProperties from,
			final DrawingProperties to) {
		to.dLayout = from.dLayout;
		to.shapeType = from.shapeType;
		to.flags = from.flags;
		to.isChart = from.isChart;
		to.isDiagram = from.isDiagram;
		to.wordArt = from.wordArt;

		to.left = from.left;
		to.top = from.top;
		to.right = from.right;
		to.bottom = from.bottom;

		if (from.extent != null) {
			to.extent = from.extent.copy();
		}
		to.effectExtentLeft = from.effectExtentLeft;
		to.effectExtentTop = from.effectExtentTop;
		to.effectExtentRight = from.effectExtentRight;
		to.effectExtentBottom = from.effectExtentBottom;
		to.enableTextOverflow = from.enableTextOverflow;
		to.rotation = from.rotation;
		to.rotationDeg = from.rotationDeg;
		to.flipV = from.flipV;
		to.flipH = from.flipH;
		to.groupFlipV = from.groupFlipV;
		to.groupFlipH = from.groupFlipH;
		to.parentGroupRotation = from.parentGroupRotation;

		to.dxTextLeft = from.dxTextLeft;
		to.dyTextTop = from.dyTextTop;
		to.dxTextRight = from.dxTextRight;
		to.dyTextBottom = from.dyTextBottom;
		to.textAlign = from.textAlign;
		to.textAlignShiftX = from.textAlignShiftX;
		to.textAlignShiftY = from.textAlignShiftY;
		to.textDir = from.textDir;
		to.textVerticalType = from.textVerticalType;

		to.wrapText = from.wrapText;
		to.dxWrapDistLeft = from.dxWrapDistLeft;
		to.dyWrapDistTop = from.dyWrapDistTop;
		to.dxWrapDistRight = from.dxWrapDistRight;
		to.dyWrapDistBottom = from.dyWrapDistBottom;
		to.nWrapPoints = from.nWrapPoints;
		to.ignoreInscribedGeometry = from.ignoreInscribedGeometry;
		to.connectorStyle = from.connectorStyle;

		to.posh = from.posh;
		to.posrelh = from.posrelh;
		to.posv = from.posv;
		to.posrelv = from.posrelv;
		to.dhgt = from.dhgt;

		to.numCol = from.numCol;
		// Goes through the accessors because rtlCol is private.
		to.setRtlCol(from.isRtlCol());
		to.spaceCol = from.spaceCol;
		to.multiColumnTB = from.multiColumnTB;

		to.nonRotatedScaledLeft = from.nonRotatedScaledLeft;
		to.nonRotatedScaledRight = from.nonRotatedScaledRight;
		to.nonRotatedScaledTop = from.nonRotatedScaledTop;
		to.nonRotatedScaledBottom = from.nonRotatedScaledBottom;
		to.extendedFillX = from.extendedFillX;
		to.extendedFillY = from.extendedFillY;
		// The crop FixedPoint objects are handed over by reference here, so both objects hold the
		// same four instances.
		to.cropFromLeft = from.cropFromLeft;
		to.cropFromRight = from.cropFromRight;
		to.cropFromTop = from.cropFromTop;
		to.cropFromBottom = from.cropFromBottom;
		to.recolor = from.recolor;
		to.blipNum = from.blipNum;
		to.onSlide = from.onSlide;
		to.bg = from.bg;
		to.emitter = from.emitter;
		to.keepTextFlat = from.keepTextFlat;
		to.drp = from.drp;
		to.z_order = from.z_order;

		to.isZOrderChild = from.isZOrderChild;
		if (from.recolorTable == null)
			to.recolorTable = null;
		else {
			to.recolorTable = new HashMap<Integer, Integer>();
			to.recolorTable.putAll(from.recolorTable);
		}
		to.geo = from.geo == null ? null : from.geo.copy();
		to.fillProps = from.fillProps == null ? null : from.fillProps.copy();
		to.overlayFill = from.overlayFill == null ? null : from.overlayFill
				.copy();
		to.blipSecondaryFill = from.blipSecondaryFill;
		to.bwart = from.bwart == null ? null : from.bwart.copy();
		to.line = from.line == null ? null : from.line.copy();
		to.lineLeft = from.lineLeft == null ? null : from.lineLeft.copy();
		to.lineTop = from.lineTop == null ? null : from.lineTop.copy();
		to.lineRight = from.lineRight == null ? null : from.lineRight.copy();
		to.lineBottom = from.lineBottom == null ? null : from.lineBottom.copy();
		to.lineColumn = from.lineColumn == null ? null : from.lineColumn.copy();
		to.effect = from.effect == null ? null : from.effect.copy();
		to.textList = from.textList;
		to.point = from.point == null ? null : from.point.copy();
		to.rotatedPoint = from.rotatedPoint == null ? null
				: from.rotatedPoint.copy();
		to.firstPara = from.firstPara;
		to.scaleX = from.scaleX;
		to.scaleY = from.scaleY;
		to.dh = from.dh;
		to.valueFGC = from.valueFGC;
		to.valueBGC = from.valueBGC;
		to.valueLNC = from.valueLNC;
		// iProps is shared here, while the copy constructor builds a new ImageProperties.
		to.iProps = from.iProps;
		to.parentBox = from.parentBox;
		to.isXML = from.isXML;
		to.inShadow = from.inShadow;
		to.inReflection = from.inReflection;
		to.in3D = from.in3D;
		to.excelDrawingNeedsShifting = from.excelDrawingNeedsShifting;
		// Same rule as the constructor: duplicate only when size and buffer are both present, and
		// clear both on failure.
		if (from.animatedImageSize != 0 && from.animatedImageBuf != null) {
			try {
				to.animatedImageSize = from.animatedImageSize;
				to.animatedImageBuf = Array.copy(from.animatedImageBuf);
			} catch (Exception ex) {
				Log.logPrintf(1, "!!! no memory to copy animatedImageBuf\n");
				to.animatedImageBuf = null;
				to.animatedImageSize = 0;
			}
		} else {
			to.animatedImageBuf = null;
			to.animatedImageSize = 0;
		}
		// The content buffer is shared, not copied.
		to.cb = from.cb;
	}

	/**
	 * Goes through the copy constructor, so dLayout and the other fields that constructor skips
	 * start unset in the result.
	 */
	public DrawingProperties copy() {

		return new DrawingProperties(this);
	}

	public void setGroupLevel(int level) {
		grpLevel = level;
	}

	public int getGroupLevel() {
		return grpLevel;
	}

	/**
	 * Non-static inner class, so each instance holds a reference to the DrawingProperties that
	 * created it. The private constructors mean instances come only from newWA or copy.
	 */
	public class BinWordart {
		public String text;
		/**
		 * draw maps 2 to justification 0, 3 to justification 2 and anything else to 1.
		 */
		public int align = 1;
		/**
		 * processWordArt passes this value on as the text halfPoints.
		 */
		public int size = 72;
		public String font;
		public String replacementSymbolFontName;
		public boolean bold;
		public boolean italic;
		public int underlineWA;
		public int rgbUnderlineWA;
		public int BoxPointSizeWA;
		public boolean shrink;
		public boolean stretch;
		public boolean vertical;
		public boolean normalize;

		private BinWordart(String str) {
			text = str;
		}

		private BinWordart(BinWordart copy) {
			text = copy.text == null ? null : copy.text;
			font = copy.font == null ? null : copy.font;
			size = copy.size;
			bold = copy.bold;
			italic = copy.italic;
			align = copy.align;
			shrink = copy.shrink;
			stretch = copy.stretch;
			vertical = copy.vertical;
			normalize = copy.normalize;
			underlineWA = copy.underlineWA;
			rgbUnderlineWA = copy.rgbUnderlineWA;
			BoxPointSizeWA = copy.BoxPointSizeWA;
		}

		public BinWordart copy() {
			return new BinWordart(this);
		}

		public boolean isVertical() {
			return vertical;
		}
	}

	/**
	 * Starts with empty text and the default alignment 1 and size 72.
	 */
	public BinWordart newWA() {
		return new BinWordart("");
	}

	/**
	 * Uses the getters, so swapShapeSz makes width() return bottom minus top.
	 */
	public int width() {
		return getRight() - getLeft();
	}

	public int height() {
		return getBottom() - getTop();
	}

	public boolean isFilled() {
		return filled;
	}

	/**
	 * @param filled
	 *            the filled to set
	 */
	public void setFilled(boolean filled) {
		this.filled = filled;
	}

	/**
	 * For a box 200 wide and 100 high at 90 degrees, isRotatedCoords is true and the result is
	 * 100.
	 */
	public double rotatedScaledWidth() {

		double scaledWidth = nonRotatedScaledRight - nonRotatedScaledLeft;

		if (isRotatedCoords()) {
			scaledWidth = nonRotatedScaledBottom - nonRotatedScaledTop;
		}
		return scaledWidth;

	}

	public double rotatedScaledHeight() {

		double scaledHeight = nonRotatedScaledBottom - nonRotatedScaledTop;

		if (isRotatedCoords()) {
			scaledHeight = nonRotatedScaledRight - nonRotatedScaledLeft;
		}
		return scaledHeight;

	}

	public boolean isTextUpright() {
		return textUpright;
	}

	public boolean isUseDocumnetGrid() {
		return useDocumnetGrid;
	}

	public void setUseDocumnetGrid(boolean useDocumnetGrid) {
		this.useDocumnetGrid = useDocumnetGrid;
	}

	public boolean isSwapShapeSz() {
		return swapShapeSz;
	}

	void setSwapShapeSz(boolean swapShapeSz) {
		this.swapShapeSz = swapShapeSz;
	}

	public void setTextUpright(boolean textUpright) {
		this.textUpright = textUpright;
	}

	void setparentGroupRotation(int groupRotation) {
		parentGroupRotation = groupRotation;
	}

	/**
	 * Offset of the inscribed text box's left edge inside the shape. The divisor is geo.xLimo for
	 * XML and 21600 otherwise, and a zero divisor returns 0. The multiplier is the shape width, or
	 * the shorter side for binary shapes that binaryInscribeIsometric selects. For example, a
	 * binary width of 2000 with boxLeft 2160 gives 2000 * 2160 / 21600 = 200.
	 */
	public double textLeft(boolean doRotate) {
		double uom = isXML ? geo.xLimo : 21600;

		// ss is used only for binary shapes whose inscribed box keeps its proportions. Every other
		// case takes the full side below.
		double ss = Math.min(nonRotatedScaledWidth(), nonRotatedScaledHeight());
		double ns = ss;
		if (isXML || !DrawTypes.ShapeType.binaryInscribeIsometric(shapeType)) {
			ns = nonRotatedScaledWidth();
		}
		// The rotated form measures against the swapped dimensions and reads boxTop in place of
		// boxLeft.
		if (doRotate) {

			ss = Math.min(rotatedScaledWidth(), rotatedScaledHeight());
			ns = ss;
			if (isXML
					|| !DrawTypes.ShapeType.binaryInscribeIsometric(shapeType)) {
				ns = rotatedScaledWidth();
			}

			if (uom == 0) {
				return 0;
			}
			return ns * (geo.boxTop) / uom;
		} else {
			if (uom == 0) {
				return 0;
			}
			return (ns * (geo.boxLeft) / uom);
		}
	}

	/**
	 * Same scaling as textLeft, but it returns the position of the inscribed right edge (boxRight,
	 * or boxBottom when rotated), not a margin.
	 */
	public double textRight(boolean doRotate) {
		double uom = isXML ? geo.xLimo : 21600;

		double ss = Math.min(nonRotatedScaledWidth(), nonRotatedScaledHeight());
		double ns = ss;
		if (isXML || !DrawTypes.ShapeType.binaryInscribeIsometric(shapeType)) {
			ns = nonRotatedScaledWidth();
		}
		if (doRotate) {
			ss = Math.min(rotatedScaledWidth(), rotatedScaledHeight());
			ns = ss;
			if (isXML
					|| !DrawTypes.ShapeType.binaryInscribeIsometric(shapeType)) {
				ns = rotatedScaledWidth();
			}

			if (uom == 0) {
				return 0;
			}
			return (ns * (geo.boxBottom) / uom);
		} else {
			if (uom == 0) {
				return 0;
			}
			return (ns * (geo.boxRight) / uom);
		}
	}

	/**
	 * The divisor is geo.yLimo for XML and the multiplier is the height. The rotated form reads
	 * boxLeft.
	 */
	public double textTop(boolean doRotate) {
		double duom = isXML ? geo.yLimo : 21600;

		double ss = Math.min(nonRotatedScaledWidth(), nonRotatedScaledHeight());
		double ns = ss;
		if (isXML || !DrawTypes.ShapeType.binaryInscribeIsometric(shapeType)) {
			ns = nonRotatedScaledHeight();
		}
		if (doRotate) {
			ss = Math.min(rotatedScaledWidth(), rotatedScaledHeight());
			ns = ss;
			if (isXML
					|| !DrawTypes.ShapeType.binaryInscribeIsometric(shapeType)) {
				ns = rotatedScaledHeight();
			}

			if (duom == 0) {
				return 0;
			}
			return (ns * (geo.boxLeft) / duom);
		} else {
			if (duom == 0) {
				return 0;
			}
			return (ns * (geo.boxTop) / duom);
		}
	}

	/**
	 * Full width minus the part outside the inscribed box. With xLimo 1000, boxLeft 100, boxRight
	 * 900 and width 500, the result is 500 - 500 * (1000 - 900 + 100) / 1000 = 400.
	 */
	public double textWidth(boolean doRotate) {
		double duom = isXML ? geo.xLimo : 21600;
		double ss = Math.min(nonRotatedScaledWidth(), nonRotatedScaledHeight());
		double ns = ss;
		if (isXML || !DrawTypes.ShapeType.binaryInscribeIsometric(shapeType)) {
			ns = nonRotatedScaledWidth();
		}
		if (doRotate) {
			ss = Math.min(rotatedScaledWidth(), rotatedScaledHeight());
			ns = ss;
			if (isXML
					|| !DrawTypes.ShapeType.binaryInscribeIsometric(shapeType)) {
				ns = rotatedScaledWidth();
			}

			if (duom == 0) {
				return 0;
			}
			return (rotatedScaledWidth() - (ns
					* (duom - geo.boxBottom + geo.boxTop) / duom));
		} else {
			if (duom == 0) {
				return 0;
			}
			return (nonRotatedScaledWidth() - (ns
					* (duom - geo.boxRight + geo.boxLeft) / duom));
		}

	}

	/**
	 * Only Word documents take the stored flag. Every other application always answers true.
	 */
	boolean useProprtionalSpacing()
	{
		if (ApplicationInfo.isWord())
			return wordProprtionalSpacing;
		else
			return true;
	}

	public void setUseProportionalSpacing(boolean b) {
		wordProprtionalSpacing = b;
	}

	/**
	 * Full height minus the part outside the inscribed box, computed like textWidth but with yLimo
	 * and the top and bottom box values (left and right when rotated).
	 */
	public double textHeight(boolean doRotate) {
		double duom = isXML ? geo.yLimo : 21600;

		double ss = Math.min(nonRotatedScaledWidth(), nonRotatedScaledHeight());
		double ns = ss;
		if (isXML || !DrawTypes.ShapeType.binaryInscribeIsometric(shapeType)) {
			ns = nonRotatedScaledHeight();
		}
		if (doRotate) {
			ss = Math.min(rotatedScaledWidth(), rotatedScaledHeight());
			ns = ss;
			if (isXML
					|| !DrawTypes.ShapeType.binaryInscribeIsometric(shapeType)) {
				ns = rotatedScaledHeight();
			}

			if (duom == 0) {
				return 0;
			}
			return rotatedScaledHeight()
					- (ns * (duom - geo.boxRight + geo.boxLeft) / duom);
		} else {
			if (duom == 0) {
				return 0;
			}
			return nonRotatedScaledHeight()
					- (ns * (duom - geo.boxBottom + geo.boxTop) / duom);
		}

	}

	// Resolves a colour reference; flagged references take this shape's fill,
	// line or shadow colour and may then darken, lighten or add/subtract it.
	int colorRef2rgb(int colorRef) {
		// A value with a zero top byte is returned unchanged as an RGB colour.
		int resultRgb = colorRef;
		if ((colorRef & 0xff000000) != 0) {
			// Only flag 0x10000000 is understood. Any other top-byte value is logged and resolves
			// to -1.
			if ((colorRef & 0x10000000) != 0) {
				// A low word below 0xf0 is counted as a missing system colour and the reference is
				// returned unchanged. For example, 0x108002F0 has low byte 0xF0, which takes the
				// fill foreground colour, and modifier 0x0200 with level 0x80, which lightens it
				// by 0x80.
				int low = (colorRef & 0xffff);
				if (low < 0x00f0) {
					(missingCounts[1])++;
				} else {
					// When the needed property object is null, the raw reference remains the base
					// for the modifier step.
					switch (low & 0x00ff) {
					case 0x00f0:
						if (fillProps != null)
							resultRgb = fillProps.foregroundColor;
						break;
					case 0x00f1:
						// line colour, or fill colour when there is no line
						if (line != null && fillProps != null)
							resultRgb = line.noLine ? fillProps.foregroundColor
									: line.lineColor;
						break;
					case 0x00f2:
						if (line != null)
							resultRgb = line.lineColor;
						break;
					case 0x00f3:
						if (effect != null)
							resultRgb = effect.shadowColor;
						break;
					case 0x00f5:
						if (fillProps != null)
							resultRgb = fillProps.backgroundColor;
						break;
					case 0x00f7:
						if (fillProps != null && line != null)
							resultRgb = fillProps.isFillEnabled() ? fillProps.foregroundColor
									: line.lineColor;
						break;
					default:
						resultRgb = -1;
						Log.logPrintf(debug(1),
								"Ignoring background instruction 0x%x\n",
								low & 0x00ff);
						break;
					}

					// The level byte is repeated into three channels, so level 0x40 gives an
					// increment of 0x404040 for the add and subtract modifiers.
					int level = (colorRef >> 16) & 0x00ff;
					int increment = ((level) << 8) + (level);
					increment = (increment << 8) + (level);

					// The modifier step runs even when the source switch set -1. An unknown
					// modifier is logged and leaves the colour unchanged.
					switch (low & 0xff00) {
					case 0x0100:
						resultRgb = Color.darken(level, resultRgb);
						break;
					case 0x0200:
						resultRgb = Color.lighten(
								(colorRef >> 16) & 0x00ff, resultRgb);
						break;
					case 0x0300:
						resultRgb = Color.addsubColor(
								resultRgb, increment, true);
						break;
					case 0x0400:
						resultRgb = Color.addsubColor(
								resultRgb, increment, false);
						break;
					case 0x0500:
						resultRgb = Color.addsubColor(
								increment, resultRgb, false);
						break;
					default:
						Log.logPrintf(debug(1),
								"Ignoring background modification 0x%x\n",
								(low & 0xff00));

						break;
					}
				}
			} else {
				Log.logPrintf(debug(1),
						"Unrecognized Fill Flag = 0x%x\n", resultRgb);
				resultRgb = -1;
			}
		}
		return resultRgb;
	}

  /**
   * Runs three stages in order. First recolorTable remaps the line and fill colours and records
   * the new values. Then the recorded values are resolved through dh.getDrawingColor and
   * colorRef2rgb. Finally, for PowerPoint text, it decides whether the text sits on a dark fill
   * and which colour to use for embossing.
   */
  void evaluateDrawingColors() {

        // A hit both updates the colour and stores it in valueLNC, valueFGC or valueBGC, so the
        // next stage resolves it again.
        if( recolorTable != null ) {
      if ( line != null && recolorTable.get( new Integer( line.lineColor ) ) != null )
			valueLNC = line.lineColor = recolorTable.get( new Integer( line.lineColor ) ).intValue();
        if ( fillProps != null && recolorTable.get( new Integer( fillProps.foregroundColor ) ) != null ) 
			valueFGC = fillProps.foregroundColor = recolorTable.get( new Integer(fillProps.foregroundColor ) ).intValue();
        if ( fillProps != null && recolorTable.get( new Integer( fillProps.backgroundColor ) ) != null ) 
			valueBGC = fillProps.backgroundColor = recolorTable.get( new Integer( fillProps.backgroundColor ) ).intValue();
      }

		// A value of -1 means the colour was never recorded, so it is left alone.
		if( dh != null ) {
			if( valueLNC != -1 && line != null  )
				line.lineColor = colorRef2rgb( dh.getDrawingColor( valueLNC ) );
			if( valueFGC != -1 && fillProps != null  )
				fillProps.foregroundColor= colorRef2rgb( dh.getDrawingColor( valueFGC ) );
			if( valueBGC != -1 && fillProps != null  )
				fillProps.backgroundColor = colorRef2rgb( dh.getDrawingColor( valueBGC ) );
		}

  	// Runs only for PowerPoint shapes that have text layouts.
  	if ( ApplicationInfo.isPowerPoint() && textList != null && textList.size() > 0 ) {
			
  		// Get fill color of background 
  		// check colors
  			
  		boolean modify;
  		boolean bgFill;
  			
  		modify = false;
			
			// bgFill starts true only when dh is set. Fill types 0, 4 to 7 and all others except 9
			// clear it, so only type 9 or no active fill falls through to the page background.
			bgFill = ( dh != null ) ? true : false;
				
			int fgr, fgg, fgb;
			int embossColor = -1;
			
				// The colours seem to keep their first channel in the low byte. modify becomes
				// true when any channel is below 240: 0xF0F0F0 stays unmarked, while a low byte of
				// 0xEF marks it.
				if( fillProps != null && fillProps.fillEnabled ) {
				embossColor = fillProps.foregroundColor;
				switch( fillProps.fillType  ) {
					case 0:
						fgr = fillProps.foregroundColor & 0xFF; 
						fgg = (fillProps.foregroundColor >> 8) & 0xFF;
						fgb = (fillProps.foregroundColor >> 16) & 0xFF;
						if( fgr < 240 || fgg < 240 || fgb < 240 )
							modify = true;
						bgFill = false;
						break;
					case 4:
					case 5:
					case 6:
					case 7:
						// The colour test runs only when nFillColors is 0. With a colour list,
						// modify stays false here.
						if( fillProps.nFillColors == 0 ) {
							fgr = fillProps.foregroundColor & 0xFF; 
							fgg = (fillProps.foregroundColor >> 8) & 0xFF;
							fgb = (fillProps.foregroundColor >> 16) & 0xFF;
							int bgr = fillProps.backgroundColor & 0xFF; 
							int bgg = (fillProps.backgroundColor >> 8) & 0xFF;
							int bgb = (fillProps.backgroundColor >> 16) & 0xFF;
							if( fgr < 240 || fgg < 240 || fgb < 240 || bgr < 240 || bgg < 240 || bgb < 240 )
								modify = true;
						}
						bgFill = false;
						break;
					case 9:
					// bgFill remains true
						break;
					default:
						bgFill = false;
						break;
				}
			}
				
			// The local bg here hides the field of the same name.
			if( bgFill ) {
				// Page background types 1, 2 and 3 always count as dark. Type 3 also takes the
				// shape's background colour for embossing when the shape has a fill object.
				DrawingProperties bg = dh.getPageBG();
				embossColor = bg.fillProps.foregroundColor;
				if( bg.fillProps.fillType == 3 
						|| bg.fillProps.fillType == 1 
						|| bg.fillProps.fillType == 2 
				) {
					modify = true;
					if( bg.fillProps.fillType == 3 )
						if( fillProps != null )
							embossColor = fillProps.backgroundColor;
				}
				else {
		  		int bgc = bg.fillProps.foregroundColor;
					int bgr = bgc & 0xFF; 
					int bgg = (bgc >> 8) & 0xFF;
					int bgb = (bgc >> 16) & 0xFF;
					if( bgr < 240 || bgg < 240 || bgb < 240 )
							modify = true;
				}
				
			}

			// Every layout with text properties gets the same emboss colour, which is -1 when
			// neither the shape fill nor the page background supplied one. bgDark is only ever set
			// to true here, never cleared.
			for( int i = 0; i < textList.size(); i++ ) {
				
				TextLayout tl = (TextLayout) textList.get( i );
				
				if( tl != null && tl.textProps != null ) {
					if( modify ) {
						tl.textProps.bgDark = true;
						if( this.fillProps != null ) this.fillProps.bgDark = true;
					}
					tl.textProps.embossColor = embossColor;
				}
			}

  	}
  }


  
  /**
   * True for a binary WordArt record with a WordArt shape type, or whenever the wordArt flag is
   * set.
   */
  public boolean isWordArt() {
    return ( bwart != null && DrawTypes.ShapeType.isWordArt( shapeType ) ) || getWordArt();
  }

  /**
   * XML shape types below 247 are checked in AutoShapesX.predefX first. A miss there falls back to
   * the binary table, and a hit in the binary table switches isXML to false. XML types of 247 and
   * above always return false.
   */
  public boolean isAutoShape() {
	boolean fallback = false;
    if ( isXML && shapeType < 247  ) {
		if (AutoShapesX.predefX[shapeType] == 1) return true;
		fallback = true;
	}
    // Reached for binary shapes, and for XML shapes that missed the XML table. Only types below
    // 203 have an entry.
    if ( !(isXML && !fallback) && shapeType < 203 ) {
      if (AutoShapes.predef[shapeType] == 1) {
	      	isXML = false;
	      	return true;
      }
    }
    return false;
  }

	/**
	 * Type 202 always counts as a text box. Any other type counts only when it has at least one
	 * text layout.
	 */
	public boolean isTextBox() {
		if( shapeType == 202 )
			return true;
		if( textList != null )
			return !textList.isEmpty();
		return false;
	}  

  /**
   * Returns a copy of a canned geometry from the shape tables and does not assign geo itself, so
   * callers decide whether to replace it. g first refers to the current geo, so the limit reset
   * below writes into the current geometry before g is replaced.
   */
  private GeometryProperties setAutoShape(int type) {
    GeometryProperties g = geo;
    
    // Types 101 to 202 are always treated as XML autoshapes with the limits reset, so they fill
    // the shape box below: the legacy table AutoShapes2 holds the DrawingML preset geometry of
    // these shapes (189 to 200 never had any other).
    if ( type > 100 && type < 203 ) {
      isXML = true;
      g.yLimo = 0;
      g.xLimo = 0;
      if ( fillProps != null ) fillProps.delayedStroke = false;  // No delayed stroke for autoshapes
    }

    // Type 18 is drawn with the type 59 table entry. The -1 adjust is written to the current geo
    // object.
    if ( type == 18 ) {
    	type = 59;
    	geo.adjust1 = -1;
    }
    
    // XML index ranges: below 93 uses shapesX1[type], below 203 uses shapesX2[type - 93] and
    // anything higher uses shapesX3[type - 203]. Type 120, for example, reads shapesX2[27].
    if( isXML ) {
    	if( type < 93 )
    		g = ( AutoShapesX1.shapesX1[type] ).copy();
    	else if( type < 203 )
    		g = ( AutoShapesX2.shapesX2[type - 93] ).copy();
    	else 
    		g = ( AutoShapesX3.shapesX3[type - 203] ).copy();
    	
    	// Zero limits take the current shape width or height, so the copied path is measured in
    	// shape units.
    	if ( g.xLimo == 0 ) g.xLimo = width();
    	if ( g.yLimo == 0 ) g.yLimo = height();
    	g.propHeight = 1.0;
    	g.propWidth = 1.0;
    }
    else {
      // Binary types below 101 read shapes1[type]. The rest read shapes2[type - 101].
      if ( type < 101 )
        g = ( AutoShapes1.shapes1[type] ).copy();
      else
        g = ( AutoShapes2.shapes2[type - 101] ).copy();

      // Proportions relative to the shorter side: a 400 by 200 box gives propWidth 2.0 and
      // propHeight 1.0. Geometries with both limits zero keep 1.0.
      double ss = Math.min( nonRotatedScaledWidth(), nonRotatedScaledHeight() );
  
      if ( g.xLimo==0 && g.yLimo == 0 ) {
      	g.propHeight = 1.0;
        g.propWidth = 1.0;
      } else {
      	g.propHeight = nonRotatedScaledHeight() / ss;
      	g.propWidth = nonRotatedScaledWidth() / ss;
      }
    }
    
    return g;
  }
  
  /**
   * With suppress set, WordArt conversion, shadows and the log comment for a plain shape are
   * skipped, but the shape is still passed to drawProcess.
   */
  void draw( DocLayout layout, boolean suppress ) {

    // A watermark not meant for this page draws nothing at all.
    if ( !drawWaterMark( layout ) ) {
      return;
    }

    // The emitter always comes from the static DocLayout.emitter, whatever was stored here before.
    emitter = DocLayout.emitter;

    // The path has to exist before any of the drawItem passes below.
    PathCreation.createPath( this, layout );

    // savedConvertible marks a WordArt shape that is temporarily drawn as a plain rectangle. Its
    // type, fill, line and effect are put back at the end.
    boolean savedConvertible = false;
    int saveType = shapeType;
    FillProperties fPropsTemp = null;
    LineProperties lPropsTemp = null;
    DrawingEffects ePropsTemp = null;
    
    if ( shapeType == 202 && geo != null && line != null ) {
      // Text boxes use the line's join style
      geo.joins = line.lineJoinStyle;
    }
    
    // Fill types 13 and 15 mark clip passes. They skip the shadow block, and an empty WordArt
    // resets the stored clip before returning.
    boolean isClip = false;
    if ( fillProps != null	) {
			isClip = fillProps.fillType == 13 || fillProps.fillType == 15;
    }
    
 		// WordArt with no text layouts draws nothing.
 		if ( !suppress && DrawTypes.ShapeType.isWordArt( shapeType ) ) {
      if ( textList == null || textList.size() <= 0 ) {
      	if( isClip ) drawProcess.resetEMFClipDprops();	// Reset emfClipProperties
	      return;
      }
      savedConvertible = true;
      // Copies are taken before the fill, line and effect are blanked further down.
      if( fillProps != null ) fPropsTemp = fillProps.copy();
      if( line != null ) lPropsTemp = line.copy();
      if( effect != null ) ePropsTemp = effect.copy();
      
      // A binary WordArt shadow loses its perspective before the effect is copied into each text
      // layout.
      if( bwart != null && effect != null ) {
	      effect.setShadowPerspectiveX( 0 );
	      effect.setShadowPerspectiveY( 0 ); 
      }
      
      // Colours are resolved before they are copied into the text properties below.
      evaluateDrawingColors();

      Log.logPrintf( 5, "Printing converted wart %d\n", shapeType );
			for ( int j = 0; j < textList.size(); j++ ) {
				
				TextLayout tLayout = (TextLayout) textList.elementAt( j );
				
        // The warp type comes from the shape type through TextWarpNames and is also kept in wt for
        // the adjust-value scaling.
        int wt = tLayout.textProps.prstTextWarpType = TextWarpNames.warpIndexXML[shapeType];
        
        tLayout.textProps.textFillProps = ( fillProps != null ? fillProps.copy() : null );
        tLayout.textProps.textLineProps = ( line != null ? line.copy() : null );
        tLayout.textProps.textEffectsProps = ( effect != null ? effect.copy() : null );
        tLayout.textProps.textFillImageProps = ( iProps != null ? iProps : null );
	      if( bwart != null ) {
	      	tLayout.textProps.wordArtCompatibility = true;
	      	// This overwrites textVerticalType, which the restore step at the end does not undo.
	      	textVerticalType = ( bwart.vertical ? 5 : 0 );
	      	if ( bwart.align == 2 ) {
	      		tLayout.paragraph.justification = 0;
	      	} else if ( bwart.align == 3 ) {
	      		tLayout.paragraph.justification = 2;
	      	} else {
	      		tLayout.paragraph.justification = 1;
	      	}
	        // Adjust values are copied only once per layout. -1 marks an unused slot. Slots are
	        // scaled by 1000/216, so 10800 becomes 50000, and the assignment truncates to int. For
	        // slot 0 of warp types below 6 or 12 and 13, negative values are first raised by 45 *
	        // 65536 * 8 and scaled by 60000/65536 instead.
	        if ( tLayout.textProps.prstTextWarpAdjustValues == null ) {
		        tLayout.textProps.prstTextWarpAdjustValues = new int[10];
				    tLayout.textProps.prstTextWarpAdjustValues[0] = geo.adjust1;
		        tLayout.textProps.prstTextWarpAdjustValues[1] = geo.adjust2;
		        tLayout.textProps.prstTextWarpAdjustValues[2] = geo.adjust3;
		        tLayout.textProps.prstTextWarpAdjustValues[3] = geo.adjust4;
		        tLayout.textProps.prstTextWarpAdjustValues[4] = geo.adjust5;
		        tLayout.textProps.prstTextWarpAdjustValues[5] = geo.adjust6;
		        tLayout.textProps.prstTextWarpAdjustValues[6] = geo.adjust7;
		        tLayout.textProps.prstTextWarpAdjustValues[7] = geo.adjust8;
		        tLayout.textProps.prstTextWarpAdjustValues[8] = geo.adjust9;
		        tLayout.textProps.prstTextWarpAdjustValues[9] = geo.adjust10;
			      for( int i = 0; i < 10; i++ ) {
			      	if( tLayout.textProps.prstTextWarpAdjustValues[i] != -1 ) {
			        	double scale = 1000.0/216.0;
			      		if( i == 0 ) {
			      			if( wt < 6 || wt == 12 || wt == 13  ) {
			      				if( tLayout.textProps.prstTextWarpAdjustValues[i] < 0 ) 
			      					tLayout.textProps.prstTextWarpAdjustValues[i] += 45 * 65536 * 8;
 			      				scale = 60000.0/65536.0;
			            }
			      		}
			    			tLayout.textProps.prstTextWarpAdjustValues[i] *= scale;
			      	}
			      }
		    	}
	      }
      }
				// After the loop the shape itself draws no fill, line or effect, so only the text
				// remains visible. Its type becomes 1 with canned geometry. geo and
				// enableTextOverflow are not restored at the end.
				if( fillProps != null ) fillProps.fillEnabled = false;
				if( line != null ) line.noLine = true;
				effect = null;
				this.enableTextOverflow = true;

			shapeType = 1;
      geo = setAutoShape( shapeType );

    }

    // Shadows are drawn only for unsuppressed, non-clip shapes. The second shadow comes first,
    // then the first one. Each pass is followed by restoreAfterShadow so the next pass starts from
    // the unshifted shape.
    if ( effect != null && effect.isShadow && !isClip && !suppress ) {
      inShadow = true;
      evaluateDrawingColors();
      // The boolean argument picks which shadow offset is applied. The draw happens only when the
      // shift reports that something is to be drawn.
      if ( effect.shiftForShadow(this, false) ) {
        Log.logPrintf( 5, "Printing second shadow\n" );
        emitter.comment( "2nd shadow" );
        drawProcess.drawItem(this, layout, suppress);
				effect.restoreAfterShadow(this);
      }
      if ( effect.shiftForShadow(this, true) || effect.otherShadow() ) {
        Log.logPrintf( 5, "Printing first shadow\n" );
        emitter.comment( "1st shadow" );
        drawProcess.drawItem(this, layout, suppress);
        effect.restoreAfterShadow(this);
      }
      inShadow = false;
    }

	// A type 9 fill on a page that uses the master background, except for pictures (type 75), is
	// drawn in three passes. First a clip with type 12, then a copy of the page background, then
	// an unclip with type 13 while bg is true. The fill type is left at 13 afterwards.
	if ( fillProps != null && fillProps.isFillEnabled() && fillProps.fillType == 9 && dh != null && dh.useMasterBG() && shapeType != 75) { 
		fillProps.fillType = 12;
		// clip
		Log.logPrintf( 5, "Printing clip\n" );
		emitter.comment( "clip BG" );
		drawProcess.drawItem(this, layout, suppress);
		// The background is drawn from a fresh object through its own drawProcess, so this shape's
		// state stays untouched.
		DrawingProperties bgdp = new DrawingProperties();
		copyDrawingProperties( dh.getPageBG(), bgdp );
		Log.logPrintf( 5, "Printing BG\n" );
		emitter.comment( "BG" );
		bgdp.drawProcess.drawItem(bgdp, layout, suppress);
		
		bg = true;
		fillProps.fillType = 13;
		// unclip
		Log.logPrintf( 5, "Printing unclip\n" );
		emitter.comment( "unclip BG" );
		drawProcess.drawItem(this, layout, suppress);
		bg = false;
	}
    else if ( effect != null && effect.isRefl && ( shapeType == 75 ||
            (fillProps != null && fillProps.fillType == 3) ||
            (fillProps != null && fillProps.fillType == 2) ||
            (fillProps != null && fillProps.fillType == 1) ) ) {
      // Reflections apply to pictures (type 75) or fill types 1, 2 and 3. The original is drawn
      // first, then a full copy with flipV inverted and its own effect copy's shadow turned off.
      DrawingProperties refldp = new DrawingProperties( this );
      refldp.isReflection = true;
      refldp.blipSecondaryFill = false;

      refldp.flipV = !refldp.flipV; //reflection is vertical flip
      refldp.effect.isShadow = false;

      Log.logPrintf( 5, "Printing shape before reflection\n" );
      emitter.comment( "shape before reflection" );
      drawProcess.drawItem(this, layout, suppress);

      // The copy owns its own ImageProperties from the copy constructor, so the decoder change
      // does not reach the original.
      if ( refldp != null && refldp.iProps != null )
        refldp.iProps.decoderType = ImageProperties.DECODER_TYPE.IMAGEHANDLER;

      Log.logPrintf( 5, "Printing reflection\n" );
      emitter.comment( "reflection" );
      refldp.drawProcess.drawItem(refldp, layout, suppress);

    } else {
        // Everything else is a single pass. The log comment is skipped when suppressed.
        if ( !suppress ) {
          Log.logPrintf( 5, "Printing simple shape\n" );
          emitter.comment( "simple shape" );
        }
        drawProcess.drawItem(this, layout, suppress);

    }
    
    // Restored from copies, so later edits to the saved objects cannot reach the shape.
    if ( savedConvertible ) {
    	shapeType = saveType;
    	if( fPropsTemp != null ) fillProps = fPropsTemp.copy();
    	if( lPropsTemp != null ) line = lPropsTemp.copy();
    	if( ePropsTemp != null ) effect = ePropsTemp.copy();
    }
  }
  
  public boolean isSpAutoFit() {
	return spAutoFit;
}

public void setSpAutoFit(boolean spAutoFit) {
	this.spAutoFit = spAutoFit;
}

  /**
   * Draws a rectangle of half-extents rx and ry centred on ox, oy, after the given rotation and
   * the flips. line, fillProps and geo must all be non-null, since they are dereferenced without
   * checks.
   */
  public void drawRectangle( int ox, int oy, int rx, int ry, double rot, DocLayout layout, double nonRotatedScaledWidth, double nonRotatedScaledHeight ) {
    // The flag bits force a flip even when flipH and flipV are false.
    boolean fhor = flipH || ( flags & 0x0040 ) != 0;
    boolean fver = flipV || ( flags & 0x0080 ) != 0;

    // The line width in EMUs is turned into twips, so a 12700 line adds 20 to each half-extent.
    if (  shapeType == 75 && iProps != null && iProps.inputImageType != null && iProps.inputImageTypeIsMetaFile() ) {
      // metafile pictures are enlarged by the line width
      rx += line.lineWidth / 635;
      ry += line.lineWidth / 635;
    }

    Log.logPrintf( debug( 1 ), "Rectangle from origin=(%d,%d)\n", ox, oy );

    // The line and fill get the same emitter and a new DrawingPrimitives, so their drawing goes
    // into one path.
    emitter = DocLayout.emitter;

    line.emitter = emitter;
    fillProps.emitter = emitter;
    drp = new DrawingPrimitives(emitter);
    line.drp = drp;
    fillProps.drp = drp;

    // Geometry is reset to a box at the origin of the scaled size with unit scaling, so later fill
    // and stroke code sees a plain rectangle.
    geo.geoLeft = 0;
    geo.geoTop = 0;
    geo.geoRight = ZMath.round( nonRotatedScaledWidth );
    geo.geoBottom = ZMath.round( nonRotatedScaledHeight );
    geo.boxLeft = geo.geoLeft;
    geo.boxTop = geo.geoTop;
    geo.boxRight = geo.geoRight;
    geo.boxBottom = geo.geoBottom;
    geoScaleX = 1.0;
    geoScaleY = 1.0;
    
    // Everything between gsave and grestore, including translation, rotation and flips, is undone
    // at the end.
    emitter.gsave();

    emitter.translate( ox, oy );
	// When both flip flags are set, the angle is negated before the two mirror matrices are
	// applied.
	if ( rot != 0 ) {
		if( fhor && fver ) emitter.rotate( -rot );
		else emitter.rotate( rot );
	}

		if ( fhor ) {
			emitter.concat( -1,0,0,1,0,0 );
			if ( effect != null ) effect.flip3DIncHor();
		}
		if ( fver ) {
			emitter.concat( 1,0,0,-1,0,0 );
			if ( effect != null ) effect.flip3DIncVer();
		}
		
      // The matrix saved as UnscaledCTM is what strokeShape and drawBorder later restore to place
      // arrowheads and borders, so it must be saved before the stroke.
      emitter.matrixSaveRestoreOn(true);
			emitter.saveMatrix( "UnscaledCTM" );

    // Shadow and 3D transforms are applied after the matrix is saved, so they do not affect
    // UnscaledCTM.
    if ( effect != null ) {
      effect.transformShadow(this);
      effect.transform3D(this);
    }

    // The path is built only if a fill or a line will use it. It starts at the top-left corner and
    // runs three sides before closing.
    if ( fillProps.isFillEnabled() || !line.noLine ) {
      // create the rectangle shape
      drp.moveTo( -rx, -ry );
      drp.rLineTo( 0, 2 * ry );
      drp.rLineTo( 2 * rx, 0 );
      drp.rLineTo( 0, -2 * ry );
      emitter.closePath();
    }

    // fillShape clips to this path inside its own gsave, so the path survives for the stroke.
    if ( fillProps.isFillEnabled() ) {
      fillShape( -rx, -ry, 2 * rx, 2 * ry, emitter );
    }

    if ( !line.noLine ) {

      // A plain solid line whose fill has colours on a rectangle, or fill type 1, takes the line
      // colour as its fill foreground.
      if ( line.lineFillProps != null &&
          ( (line.lineFillProps.fillColors != null && line.lineFillProps.fillColors.length > 0 &&
          shapeType == 1) || line.lineFillProps.fillType == 1 ) &&
          line.lineStyle == 0 && line.lineDashing == 0) {
        line.lineFillProps.foregroundColor = line.lineColor;
      }

      strokeShape();
    }
    emitter.matrixSaveRestoreOn(false);
	emitter.grestore();
  }

  /**
   * True when the needed parameters fit inside nPathParams. With 10 parameters and paramInd 6, 4
   * fit (10 <= 10) but 6 do not.
   */
  boolean haveParams( int paramInd, int required ) {
    return (paramInd + required) <= geo.nPathParams;
  }       // set to true if XML file
    /**
     * Strokes the text outline inside its own gsave/grestore. The flag picks the repeat form used
     * for patterned line styles.
     */
    private void strokeText(boolean isRepeat)
    {
        Log.logPrintf(debug(1),"Stroking Text\n");
        emitter.gsave();
        if (isRepeat) {
            line.textOutlineStroke(emitter,true);
        } else {
            line.textOutlineStroke(emitter,false);
        }
        emitter.grestore();
    }
    
    /**
     * Reworks clockwise start and swing angles, in degrees, for an ellipse whose aspect is yLimo /
     * xLimo. It turns them counter-clockwise, maps the ellipse points onto a unit circle and
     * converts back, keeping the sign of each input. The result holds start in x and swing in y.
     * With equal limits, a start of 90 and a swing of 90 come back as 90 and 90.
     */
    Coords modifyAngles(double startAngleScaled,double swingAngleScaled) {        
        // Convert to Counter Clockwise and correct quadrants
        boolean startClockwise = (startAngleScaled > 0);
        boolean swingClockwise = (swingAngleScaled > 0);
        // The two checks fold values just outside plus or minus 360 back inside. Larger values are
        // not reduced further.
        double startAngle = 360-startAngleScaled;
        if (startAngle>360) startAngle -= 360;
        if (startAngle<-360) startAngle += 360;// angle swing counter clockwise
        double endAngle = 360-(startAngleScaled + swingAngleScaled);
        if (endAngle>360) endAngle -= 360;
        if (endAngle<-360) endAngle += 360;
        double swingAngle = endAngle - startAngle;
        Log.logPrintf(debug(1),"XA angles before startin=%d swingin %d, startCC=%d endCC=%d",(int)startAngleScaled,(int)swingAngleScaled,(int)startAngle,(int)endAngle);
        Log.logPrintf(debug(1)," swingCC=%d\n", (int)swingAngle);
                
        // needed in math angle, math will get them in the right quadrant
        double sar = Math.toRadians(startAngle); // start angle radians CC
        double ear = Math.toRadians(endAngle);

        // arc start and end points
        double sax = Math.cos(sar), say = Math.sin(sar);
        double eax = Math.cos(ear), eay = Math.sin(ear);

        // scale is dependent on the ellipse height to width
        double scaleHeight = (geo.xLimo == 0 ? 1 : (double) geo.yLimo / (double) geo.xLimo);
        double says = say / scaleHeight; // make arc point an ellipse point on circle
        double eays = eay / scaleHeight;

        // now adjust to unit from a circle radius side to squares side
        double sdiag = Math.sqrt(sax * sax + says * says);
        double saxs = sax / sdiag;
        says = says * (1 / sdiag);
        double ediag = Math.sqrt(eax * eax + eays * eays);
        double eaxs = eax / ediag;           // square corner as origin vector length
        eays = eays * (1 / ediag);             // square corner as origin vector height

        // Convert to Counter Clockwise and correct quadrants
        double sars = Math.atan2(says, saxs);  // shifted start angle radians
        double ears = Math.atan2(eays, eaxs);  // shifted end angle radians
        double iars = ears - sars;      // inc angles are angle swing

        swingAngle = Math.toDegrees(iars);               // width of swing

        startAngle = Math.toDegrees(sars);
        endAngle = Math.toDegrees(ears);
        
        
        // The start is folded back to the sign of the input: positive for a clockwise start,
        // negative otherwise.
        startAngleScaled = 360-startAngle;
        if (startAngleScaled>360) startAngleScaled -= 360;
        if (startAngleScaled<-360) startAngleScaled += 360;// angle swing counter clockwise
        if (startClockwise&&startAngleScaled<0) startAngleScaled += 360;// move into CW swing
        if (!startClockwise&&startAngleScaled>0) startAngleScaled -= 360;// move into CW swing
        // The swing is first put into 0 to 360. Only the counter-clockwise case can then move it
        // below zero.
        swingAngleScaled = (360-Math.toDegrees(iars));               // width of swing
        if (swingAngleScaled>360) swingAngleScaled -= 360;
        if (swingAngleScaled< 0) swingAngleScaled += 360;
        if (swingClockwise&&swingAngleScaled<0&&swingAngleScaled>-360) swingAngleScaled += 360;// move into CW swing
        if (!swingClockwise&&swingAngleScaled>0&&swingAngleScaled<360) swingAngleScaled -= 360;// move into CW swing
        Log.logPrintf(debug(1),"XA angles after startout=%d swingout %d, startCC=%d endCC=%d",(int)startAngleScaled,(int)swingAngleScaled,(int)startAngle,(int)endAngle);
        Log.logPrintf(debug(1)," swingCC=%d\n", (int)swingAngle);
        
        return new Coords(startAngleScaled,swingAngleScaled);
    }
    /**
     * Finds the centre of an elliptical arc from its known start point. Parameters at paramInd
     * hold the x radius, y radius, start and swing. The angles are converted with getAngle and
     * divided by 65536 into degrees, then adjusted by modifyAngles. arcEndPoint repeats the same
     * work and returns the end point instead.
     */
    private Coords arcOrigin(Coords arcStartPoint, int paramInd) {
        Coords o = new Coords(0,0);
        Coords e = new Coords(0,0);
        double startAngleScaled = getAngle(geo.pathParams[paramInd + 2])/65536.0;
        double swingAngleScaled = getAngle(geo.pathParams[paramInd + 3])/65536.0;
        // adjust angles to right hand quadrant
        Coords modAngle = modifyAngles(startAngleScaled,swingAngleScaled);
        
        // convert to PostScript by 360 - Angle
        double as = 360-modAngle.x;
        // The angles are turned back to the clockwise sense and folded once into plus or minus
        // 360.
        double ae = 360-(modAngle.x + modAngle.y);
        if (as<-360) as += 360;
        if (as>360) as -= 360;
        if (ae<-360) ae += 360;
        if (ae>360) ae -= 360;
        
        double asRad = Math.toRadians(as); // start angle in radians CW
        double aeRad = Math.toRadians(ae); // end angle in radians CW

        // arc start and end points
        double asx = Math.cos(asRad), asy = Math.sin(asRad);
        double aex = Math.cos(aeRad), aey = Math.sin(aeRad);

        // scale is dependent on the ellipse height to width
        double w = getCoordX(geo.pathParams[paramInd]);
        // The ratio h / w stretches circle points vertically, so the y radius used below works out
        // to h.
        double h = getCoordY(geo.pathParams[paramInd+1]);
        double scaleY = (h / w);
        double asyScaled = asy / scaleY; // make arc point an ellipse point on circle
        double aeyScaled = aey / scaleY;

        double asScaledRad = Math.atan2(asyScaled, asx);
        double aeScaledRad = Math.atan2(aeyScaled, aex);
        double asxScaled = Math.cos(asScaledRad);
        asyScaled = Math.sin(asScaledRad);
        double aexScaled = Math.cos(aeScaledRad);
        aeyScaled = Math.sin(aeScaledRad);
        
        // Offsets from the centre on a circle of radius w. The y parts are scaled by scaleY when
        // applied.
        double dsx = w * asxScaled;
        double dsy = w * asyScaled;
        double dex = w * aexScaled;
        double dey = w * aeyScaled;

        // Subtracting the start offset from the known start point gives the centre. Adding the end
        // offset to the centre gives the end point.
        o.x = arcStartPoint.x - dsx;
        o.y = arcStartPoint.y + dsy*(scaleY);
        e.x = o.x + dex;
        e.y = o.y - dey*(scaleY);
        
        return o;
    }
    /**
     * Same computation as arcOrigin, but it returns the arc's end point.
     */
    private Coords arcEndPoint(Coords arcStartPoint, int paramInd) {
        Coords o = new Coords(0,0);
        Coords e = new Coords(0,0);
        double startAngleScaled = getAngle(geo.pathParams[paramInd + 2])/65536.0;
        double swingAngleScaled = getAngle(geo.pathParams[paramInd + 3])/65536.0;
        // adjust angles to right hand quadrant
        Coords modAngle = modifyAngles(startAngleScaled,swingAngleScaled);
        
        // convert to PostScript by 360 - Angle
        double as = 360-modAngle.x;
        double ae = 360-(modAngle.x + modAngle.y);
        if (as<-360) as += 360;
        if (as>360) as -= 360;
        if (ae<-360) ae += 360;
        if (ae>360) ae -= 360;
        
        double asRad = Math.toRadians(as); // start angle in radians CW
        double aeRad = Math.toRadians(ae); // end angle in radians CW

        // arc start and end points
        double asx = Math.cos(asRad), asy = Math.sin(asRad);
        double aex = Math.cos(aeRad), aey = Math.sin(aeRad);

        // scale is dependent on the ellipse height to width
        double w = getCoordX(geo.pathParams[paramInd]);
        double h = getCoordY(geo.pathParams[paramInd+1]);
        double scaleY = (h / w);
        double asyScaled = asy / scaleY; // make arc point an ellipse point on circle
        double aeyScaled = aey / scaleY;

        double asScaledRad = Math.atan2(asyScaled, asx);
        double aeScaledRad = Math.atan2(aeyScaled, aex);
        double asxScaled = Math.cos(asScaledRad);
        asyScaled = Math.sin(asScaledRad);
        double aexScaled = Math.cos(aeScaledRad);
        aeyScaled = Math.sin(aeScaledRad);
        
        double dsx = w * asxScaled;
        double dsy = w * asyScaled;
        double dex = w * aexScaled;
        double dey = w * aeyScaled;

        o.x = arcStartPoint.x - dsx;
        o.y = arcStartPoint.y + dsy*(scaleY);
        e.x = o.x + dex;
        e.y = o.y - dey*(scaleY);
        
        return e;
    }
    
    /**
     * Re-emits the stored path for the command range subCommandStart..subCommandEnd, centred on
     * the geometry centre. strokeShape calls it after changing arrow endpoints so the stroke uses
     * the new path.
     */
    public void repeatShape() {
        // For a 1000 by 500 geometry at the origin, the centre is (500, 250) and absolute points
        // are shifted by (-500, -250).
        int centerX = (geo.geoLeft + geo.geoRight) / 2;
        int centerY = (geo.geoTop + geo.geoBottom) / 2;
        int offsetX = geo.geoLeft - centerX;
        int offsetY = geo.geoTop - centerY;
        int width = geo.width();
        int height = geo.height();
        int paramInd = subParamStart;
        // 4 stands for an ended path, so a leading quadrant arc first starts a new path.
        int prevCommand = 4; // end
        
        Log.logPrintf(debug(1),"Redrawing shape from origin=(%d,%d)\n",centerX,centerY);
        // subCommandEnd 0 draws the full geometry box as a closed rectangle.
        if (subCommandEnd == 0) { // rectangle
            emitter.moveTo(offsetX, offsetY);
            emitter.rLineTo(0, height);
            emitter.rLineTo(width, 0);
            emitter.rLineTo(0, -height);
            emitter.closePath();
        } else {
            for (int ci = subCommandStart; ci < subCommandEnd; ci++) {
                int command = geo.pathCommands[ci];
                int steps = geo.pathSteps[ci];
                // pathSteps says how many times the command repeats with fresh parameters. 0 is
                // treated as 1.
                if (steps==0) steps=1; // WMF is just a single step
                if (prevCommand == 4 && (command == 23 || command == 25)) emitter.newPath();
                // Once something has been drawn and the path is not closed, the standalone ellipse
                // and arc forms (22, 24, 26) become their continuing forms (21, 23, 25).
                if (prevCommand != 4 && prevCommand != 3 && command == 22) command = 21;
                if (prevCommand != 4 && prevCommand != 3 && command == 24) command = 23;
                if (prevCommand != 4 && prevCommand != 3 && command == 26) command = 25;
                for (int j = 0; j < steps; j++) {
                    switch (command) {
                        case 0:  // lineto
                            if (haveParams(paramInd, 2)) {
                                // Absolute commands add the centring offset. Relative ones (10,
                                // 11, 12) use the converted values as they are.
                                drp.lineTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY);
                                paramInd += 2;
                            }
                            break;
                        case 1: // curveto Bezier
                            if (haveParams(paramInd, 6)) {
                                drp.curveTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 4]) + offsetX, getCoordY(geo.pathParams[paramInd + 5]) + offsetY);
                                paramInd += 6;
                            }
                            break;
                        case 2: // moveto
                            if (haveParams(paramInd, 2)) {
                                drp.moveTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY);
                                paramInd += 2;
                            }
                            break;
                        case 3: // closepath
                            emitter.closePath();
                            break;
                        case 10: // rlineto
                            if (haveParams(paramInd, 2)) {
                                drp.rLineTo(getCoordX(geo.pathParams[paramInd]), getCoordY(geo.pathParams[paramInd + 1]));
                                paramInd += 2;
                            }
                            break;
                        case 11: // rcurveto Bezier
                            if (haveParams(paramInd, 6)) {
                                drp.rCurveTo(getCoordX(geo.pathParams[paramInd]), getCoordY(geo.pathParams[paramInd + 1]),
                                        getCoordX(geo.pathParams[paramInd + 2]), getCoordY(geo.pathParams[paramInd + 3]),
                                        getCoordX(geo.pathParams[paramInd + 4]), getCoordY(geo.pathParams[paramInd + 5]));
                                paramInd += 6;
                            }
                            break;
                        case 12: // rmoveto
                            if (haveParams(paramInd, 2)) {
                                drp.rMoveTo(getCoordX(geo.pathParams[paramInd]), getCoordY(geo.pathParams[paramInd + 1]));
                                paramInd += 2;
                            }
                            break;
                        case 21: // EllipseTo
                            if (haveParams(paramInd, 6)) {
                                drp.angleEllipseTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]), getCoordY(geo.pathParams[paramInd + 3]),
                                        getAngle(geo.pathParams[paramInd + 4]), getAngle(geo.pathParams[paramInd + 5]));
                                paramInd += 6;
                            }
                            break;
                        case 22: // Ellipse (angle to angle)
                            if (haveParams(paramInd, 6)) {
                                drp.angleEllipse(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]), getCoordY(geo.pathParams[paramInd + 3]),
                                        getAngle(geo.pathParams[paramInd + 4]), getAngle(geo.pathParams[paramInd + 5]));
                                paramInd += 6;
                                // The first step draws a standalone ellipse. Later steps of the
                                // same command continue from the current point.
                                command = 21; // after first change to CT
                            }
                            break;
                        case 23: // Arc Quadrant
                            if (haveParams(paramInd, 8)) {
                                drp.arcTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 4]) + offsetX, getCoordY(geo.pathParams[paramInd + 5]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 6]) + offsetX, getCoordY(geo.pathParams[paramInd + 7]) + offsetY);
                                paramInd += 8;
                            }
                            break;
                        case 24: // Arc to angle to angle
                            if (haveParams(paramInd, 8)) {
                                drp.arc(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 4]) + offsetX, getCoordY(geo.pathParams[paramInd + 5]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 6]) + offsetX, getCoordY(geo.pathParams[paramInd + 7]) + offsetY);
                                paramInd += 8;
                                command = 23; // after first change to CT
                            }
                            break;
                        case 25: // Clockwise Arc Quadrant
                            if (haveParams(paramInd, 8)) {
                                drp.clockwiseArcTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 4]) + offsetX, getCoordY(geo.pathParams[paramInd + 5]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 6]) + offsetX, getCoordY(geo.pathParams[paramInd + 7]) + offsetY);
                                paramInd += 8;
                            }
                            break;
                        case 26: // Clockwise Arc to angle to angle
                            if (haveParams(paramInd, 8)) {
                                drp.clockwiseArc(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 4]) + offsetX, getCoordY(geo.pathParams[paramInd + 5]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 6]) + offsetX, getCoordY(geo.pathParams[paramInd + 7]) + offsetY);
                                paramInd += 8;
                                command = 25; // after first change to CT
                            }
                            break;
                        case 27: // ellipseQuadrant Y-X
                            if (haveParams(paramInd, 2)) {
                                drp.ellipticalQuadrantX(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY);
                                paramInd += 2;
                                // Quadrant commands alternate between 27 and 28 on each step, so
                                // the curve turns through consecutive quadrants.
                                command = 28; // next y-x
                            }
                            break;
                        case 28: // ellipseQuadrant X-Y
                            if (haveParams(paramInd, 2)) {
                                drp.ellipticalQuadrantY(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY);
                                paramInd += 2;
                                command = 27; // next x-y
                            }
                            break;
                        case 29: // Quadratic Bezier move to end point 1 lineofslope
                            if (haveParams(paramInd, 4)) {
                                drp.quadBezierTo(getCoordX(geo.pathParams[paramInd]) + offsetX, getCoordY(geo.pathParams[paramInd + 1]) + offsetY,
                                        getCoordX(geo.pathParams[paramInd + 2]) + offsetX, getCoordY(geo.pathParams[paramInd + 3]) + offsetY);
                                paramInd += 4;
                            }
                            break;
                        // Reads radii and angles from four parameters. The angles are passed
                        // through getAngle to drp.angleXArcTo.
                        case 100: // arcTo Clockwise
                            {
                                double startAngleScaled = geo.pathParams[paramInd + 2]/60000.0;
                                double swingAngleScaled = geo.pathParams[paramInd + 3]/60000.0;
                                
                                // adjust angles from XML quadrants, to counter clockwise in math
                                Coords modAngle = modifyAngles(startAngleScaled,swingAngleScaled);
                                
                                // correct start angle with new swing angle
                                startAngleScaled = modAngle.x;
                                swingAngleScaled = modAngle.y;
                                
                                if (haveParams(paramInd, 4)) {
                                    drp.angleXArcTo(getCoordX(geo.pathParams[paramInd]), getCoordY(geo.pathParams[paramInd + 1]),
                                            getAngle(geo.pathParams[paramInd + 2]), getAngle(geo.pathParams[paramInd + 3]));
                                    paramInd += 4;
                                }
                            }
                            break;
                        // A path-size command replaces the limits. When both change and both are
                        // non-zero, the geometry scale is multiplied by new over old: going from
                        // 1000 to 500 halves geoScaleX.
                        case 101: // path size
                            {
                                double oldScaleX = geo.xLimo;
                                double oldScaleY = geo.yLimo;
                                geo.xLimo = geo.pathParams[paramInd];
                                geo.yLimo = geo.pathParams[paramInd + 1];
                                if (oldScaleX != geo.xLimo && oldScaleY != geo.yLimo && geo.xLimo != 0 && geo.yLimo != 0) {
                                    double reScaleX = (oldScaleX / geo.xLimo);
                                    double reScaleY = (oldScaleY / geo.yLimo);
                                    geoScaleX /= (reScaleX);
                                    geoScaleY /= (reScaleY);
                                }
                                paramInd += 2;
                            }
                            break;
                    }
                }
                // The rewritten command is kept, so the checks at the top of the loop see the
                // continuing form.
                prevCommand = command;
            }
        }
    }
    
    /**
     * XML values are scaled from limit units to geometry width and truncated: width 5000, xLimo
     * 100000 and par 50000 give 2500. A zero limit gives 0. Binary values pass through unchanged.
     */
    public int getCoordX(int par)
    {
        if (isXML) {
            return geo.xLimo == 0 ? 0 : (int) ((double) par * ((double) geo.width() / (double) geo.xLimo));
        } else {
            return par;
        }
    }

    /**
     * Inverse of getCoordX, used to write moved arrow endpoints back into pathParams. Truncation
     * can leave a round trip one unit off.
     */
    private int putCoordX(int par)
    {
        if (isXML) {
            return geo.xLimo == 0 ? 0 : (int) ((double) par / ((double) geo.width() / (double) geo.xLimo));
        } else {
            return par;
        }
    }

    public int getCoordY(int par)
    {
        if (isXML) {
            return geo.yLimo == 0 ? 0 : (int) ((double) par * ((double) geo.height() / (double) geo.yLimo));
        } else {
            return par;
        }
    }

    private int putCoordY(int par)
    {
        if (isXML) {
            return geo.yLimo == 0 ? 0 : (int) ((double) par / ((double) geo.height() / (double) geo.yLimo));
        } else {
            return par;
        }
    }

    /**
     * 5400000, which is 90 degrees in 60000ths, becomes 5898240, which is 90 * 65536.
     */
    int getAngle(int par)
    {
        if (isXML) {
            // XML angles in 60000ths of a degree to 65536ths of a degree
            return (int) ((double) (par) * 1.0922666666666667);
        } else {
            return par;
        }
    }

    /*
     * Description:   Fill Shape
     */
    void fillShape(int x, int y, int w, int h, IEmitter emitter)
    {
        // Fills the current path. The clip stays inside this gsave, so the path and the clip are
        // discarded at grestore.
        Log.logPrintf(debug(1),"Filling Shape\n");
        emitter.gsave();
        // Shape type 0 closes the path first so the clip covers a closed area.
        if (shapeType == 0) emitter.closePath();    // close shape on filling removed in clip
        emitter.clip();
        // The overlay fill is painted before the main fill, inside the same clip.
        if (overlayFill != null) {
            overlayFill.shapeFill(this,x, y, w, h, emitter);
        }
        // A reflection outside 3D uses the reflection fill with only the size. Everything else
        // gets the full placement.
        if (inReflection && !in3D) {
            fillProps.reflectionFill(this,w, h, emitter);
        } else {
            fillProps.shapeFill(this,x, y, w, h, emitter);
        }
        emitter.grestore();
    }

    //-----------------------------------------------------------------------------------
    //FUNCTION:
    //    strokeShape
    //DESCRIPTION:
    //    Stroke the shape with its line properties and arrowheads.
    //    The path ends are temporarily moved to make room for the
    //    arrowheads and restored after stroking.
    //-----------------------------------------------------------------------------------
    void strokeShape() {


        // Reflected copies are never stroked, so their outlines do not double up.
        if (isReflection) {
            Log.logPrintf(debug(1),"Skipping Reflection Shape Stroking\n");
            return;
        }

        Log.logPrintf(debug(1), "Stroking Shape\n");

        boolean adjusted = false;

        // Uses the same centre offset as repeatShape, so arrow positions line up with the rebuilt
        // path.
        int cx = (geo.geoLeft + geo.geoRight ) /2;
        int cy = (geo.geoTop + geo.geoBottom) /2;
        int ox = (geo.geoLeft - cx);
        int oy = (geo.geoTop - cy);

        // startPoint and endPoint are in emitted units (path value times geoScale). startPos and
        // endPos are in centred path units.
        Coords startPoint = new Coords(0.0,0.0);  // scaled coords of the start point
        Coords endPoint	  = new Coords(0.0,0.0);  // scaled coords of the end point
        double sang = 0.0; //    starting angle of the first line
        double eang = 0.0; //    ending angle of the last line
        double sangEmu = 0.0;
        double eangEmu = 0.0;
        int startParInd = 0;
        // startParInd and endParInd say where moved endpoints are written back and later restored.
        int endParInd   = lastParam;
        Coords  startPos = new Coords(0.0,0.0);
        Coords  endPos = new Coords(0.0,0.0);
        // original coords of the points to be changed
        int[] oldParams = {-1,-1,-1,-1};
        // Set when the first or last segment is too short to give a direction. The neighbouring
        // point is then used and moved along with the endpoint.
        boolean secParSame = false;
        boolean secLastParSame = false;

        // a border is drawn instead of stroking if and only if:
        //     a) there are no arrows
        //     b) the line has a fill (colors on a rectangle or a single fill on an AutoShape)
        //     c) the line has the default style
        //     d) there is no dashing
        if((line.lineStartArrowhead != 0 || line.lineEndArrowhead != 0) ||  // a) is not met
                (line.lineFillProps == null) ||                     // b) is not met
                (!((line.lineFillProps.fillColors != null &&
                        line.lineFillProps.fillColors.length > 0 && shapeType == 1) ||
                        (line.lineFillProps.fillType == 1 &&
                                isAutoShape())))	||
                line.lineStyle != 0	||	    // c) is not met
                line.lineDashing != 0) {   // d) is not met
        }
        else { // we fulfill all conditions
            // print a border around the shape
            drawBorder();
            // The border route returns here, before gsave, without touching arrowsPrinted.
            return;
        }  // end of we fulfill all conditions

        // Restored after the stroke, so matrix changes made for arrows do not leak.
        emitter.gsave();
        // draw the head and the tail here

        // start of drawing the ends

        // start arrow, if exists
        if(!arrowsPrinted) {  // if arrows are not printed yet
            if (line.lineStartArrowhead != 0) { // if have the start arrow
                // Only commands 0, 1, 10, 11, 26 and 100 can carry a start arrow. Their parameters
                // start at firstParam.
                int fc = geo.pathCommands[startArrowInd];
                int fi = firstParam;
                // position of the first param; parIndex below is relative to it
                boolean c = fc==0 ||  // moveTo
                        fc==10 || // relMoveTo
                        fc==1 ||  // lineTo
                        fc==11 || // relLineTo
                        fc==26 || // arcTo which implicitly starts with a lineTo
                        fc==100;  // offloaded metafile record

                // Arrows are drawn in the unscaled matrix saved by drawRectangle, with coordinates
                // scaled by geoScale here. The current matrix is stored under CTM and restored
                // afterwards.
                if(c) {
                    emitter.saveMatrix("CTM");
                    emitter.restoreMatrix("UnscaledCTM");
                    Log.logPrintf(debug(1), "Adding start arrow comm=%d parIndex=0\n",fc);

                    // at first, need to recalculate sang, startPoint and parInd

                    if(fc == 100) {
                        // For command 100 the tangent comes from the radius direction at the start
                        // point, turned 90 degrees in the swing's direction.
                        startPos.x = getCoordX(geo.pathParams[fi]) + ox;
                        startPos.y = getCoordY(geo.pathParams[fi+1]) + oy;

                        Coords origPos = arcOrigin(startPos, fi + 2);

                        sang = Math.atan2((startPos.y - origPos.y) * geoScaleY, (startPos.x - origPos.x) * geoScaleX);
                        sangEmu = Math.toDegrees(sang);
                        sangEmu += (geo.pathParams[fi + 3] < 0) ? -90 : 90;
                        sang = Math.toRadians(sangEmu);

                        startParInd = fi; // use the old par index
                    }
                    // Command 26 takes the midpoint of its first two points as the arc centre. The
                    // start tangent is turned by plus or minus 90 depending on whether the end
                    // angle lies below the start angle.
                    if(fc == 26) {
                        int xc=(getCoordX(geo.pathParams[fi]) + getCoordX(geo.pathParams[fi + 2])) / 2;
                        int yc=(getCoordY(geo.pathParams[fi+1]) + getCoordY(geo.pathParams[fi + 3])) / 2;
                        sang=Math.atan2((getCoordY(geo.pathParams[fi+5])-yc) * geoScaleY,(getCoordX(geo.pathParams[fi+4])-xc) * geoScaleX);
                        sangEmu = Math.toDegrees(sang);
                        eang=Math.atan2((getCoordY(geo.pathParams[fi+7])-yc) * geoScaleY,(getCoordX(geo.pathParams[fi+6])-xc) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        sangEmu += (eangEmu < sangEmu) ? -90 : 90;
                        sang = Math.toRadians(sangEmu);
                        startPos.x=getCoordX(geo.pathParams[fi+4])+ox;
                        startPos.y=getCoordY(geo.pathParams[fi+5])+oy;
                        startParInd=fi+4;
                    }
                    // The direction runs from the first point to the second. If that step is
                    // shorter than the arrow contraction along a single axis, for example 30
                    // against 40, and more steps follow, the third point gives the direction
                    // instead.
                    if(fc==0 ||  // moveTo
                            fc==1   // lineTo
                    ) {

                        double lenY=(getCoordY(geo.pathParams[fi+3])-getCoordY(geo.pathParams[fi+1]));
                        double lenX=(getCoordX(geo.pathParams[fi+2])-getCoordX(geo.pathParams[fi]));
                        // check whether the points are really close
                        double al = line.arrowedLineContraction(true);
                        boolean offXorY = (lenX == 0 && (Math.abs(lenY) < al/geoScaleY)) ||
                                (lenY == 0 && (Math.abs(lenX) < al/geoScaleX));
                        if (offXorY && geo.pathSteps[startArrowInd] > 1) {
                            lenY=(getCoordY(geo.pathParams[fi+5])-getCoordY(geo.pathParams[fi+1]));
                            lenX=(getCoordX(geo.pathParams[fi+4])-getCoordX(geo.pathParams[fi]));
                            secParSame = true;
                        }
                        sang=Math.atan2(lenY * geoScaleY, lenX * geoScaleX);
                        sangEmu = Math.toDegrees(sang);
                        startPos.x=getCoordX(geo.pathParams[fi])+ox;
                        startPos.y=getCoordY(geo.pathParams[fi+1])+oy;
                        startParInd=fi;
                    }
                    // Relative commands take the direction straight from the second parameter
                    // pair.
                    if(fc==10 ||   // relMoveTo
                            fc==11 // relLineTo
                    ) {
                        sang=Math.atan2(getCoordY(geo.pathParams[fi+3]) * geoScaleY,
                                getCoordX(geo.pathParams[fi+2]) * geoScaleX);
                        sangEmu = Math.toDegrees(sang);
                        startPos.x=getCoordX(geo.pathParams[fi])+ox;
                        startPos.y=getCoordY(geo.pathParams[fi+1])+oy;
                        startParInd=fi;
                    }

                    //startPos relative to the shape before stroking
                    startPoint.x = startPos.x * geoScaleX;
                    startPoint.y = startPos.y * geoScaleY;
                    line.drawShapeArrow(startPoint, sangEmu, true);
                    double adjust = line.arrowedLineContraction(true);
                    if (adjust != 0 && fc != 100) {  // not for offloaded metafile
                        startPoint.x = startPoint.x + adjust * Math.cos(sang);
                        startPoint.y = startPoint.y + adjust * Math.sin(sang);
                        // Converted back to path units by dividing by geoScale, removing the
                        // centring offset and undoing getCoordX and getCoordY.
                        int adjStartX = (int) (Math.round(startPoint.x/geoScaleX));
                        int adjStartY = (int) (Math.round(startPoint.y/geoScaleY));
                        // change the start point to the modified values
                        Log.logPrintf(debug(1), "Start point modified from (%d,%d) to (%d,%d)\n",geo.pathParams[startParInd],geo.pathParams[startParInd+1],
                                putCoordX(adjStartX-ox), putCoordY(adjStartY-oy));
                        // The original values are kept for the restore after stroking. Command 100
                        // never changes its parameters.
                        oldParams[0] = geo.pathParams[startParInd];
                        oldParams[1] = geo.pathParams[startParInd + 1];
                        geo.pathParams[startParInd] =  putCoordX(adjStartX-ox);
                        geo.pathParams[startParInd + 1] = putCoordY(adjStartY-oy);
                        if (secParSame) {
                            geo.pathParams[startParInd + 2] = putCoordX(adjStartX-ox);
                            geo.pathParams[startParInd + 3] = putCoordY(adjStartY-oy);
                        }
                        adjusted = true;
                    }
                    // The matrix saved before the arrow work is put back, so the stroke uses the
                    // scaled transform.
                    emitter.restoreMatrix("CTM");
                }
            }  // if have the start arrow
        }  // if arrows are not printed yet

        // end arrow, if exists
        if(!arrowsPrinted) {  // if arrows are not printed yet
            if (line.lineEndArrowhead != 0      &&  // if have the end arrow
                    geo.pathCommands!=null    ) {  // and we have path commands
                // An end arrow needs a command after the one at endArrowInd, and that command must
                // not be 3.
                int lc = geo.pathCommands[endArrowInd];
                int li = lastParam;
                // position of the last param; the parIndex is relative to it
                boolean c = lc==0   ||  // moveTo
                        lc==10  ||  // relMoveTo
                        lc==1   ||  // lineTo
                        lc==11  ||  // relLineTo
                        lc==26  ||  // arcTo which implicitly starts with a lineTo
                        lc==100 ;   // offloaded metafile record
                // additional condition: there are drawing commands after arrow ones
                c = c && endArrowInd+1 < geo.nPathCommands && geo.pathCommands[endArrowInd+1] != 3; // not EndPath
                // Same matrix switch as for the start arrow.
                if(c) {
                    emitter.saveMatrix("CTM");
                    emitter.restoreMatrix("UnscaledCTM");
                    Log.logPrintf(debug(1), "Adding end arrow comm=%d at parIndex=%d\n", lc, li);

                    // at first, need to recalculate eang, endPoint and parInd
                    if(lc==100)             //Metafile record
                    {
                        // Command 100 finds its centre and end from lastPos, the current point
                        // before the arc.
                        Coords origPos = arcOrigin(lastPos, li);
                        endPos = arcEndPoint(lastPos, li);

                        eang=Math.atan2((endPos.y-origPos.y) * geoScaleY,(endPos.x-origPos.x) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        eangEmu += (geo.pathParams[li + 3] < 0) ? -90 : 90;
                        eang = Math.toRadians(eangEmu);
                        endParInd = li + 3;
                    }
                    if(lc==26)              //ARCTO
                    {
                        int xc=(getCoordX(geo.pathParams[li]) + getCoordX(geo.pathParams[li + 2])) / 2;
                        int yc=(getCoordY(geo.pathParams[li+1]) + getCoordY(geo.pathParams[li + 3])) / 2;
                        eang=Math.atan2((getCoordY(geo.pathParams[li+7])-yc) * geoScaleY,(getCoordX(geo.pathParams[li+6])-xc) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        // sangEmu is the value left by the start-arrow block, or 0 when that block
                        // did not run.
                        eangEmu += (eangEmu < sangEmu) ? -90 : 90;   // turn the end angle by Pi/2
                        eang = Math.toRadians(eangEmu);
                        endPos.x=getCoordX(geo.pathParams[li+6])+ox;
                        endPos.y=getCoordY(geo.pathParams[li+7])+oy;
                        endParInd=li+6;
                    }
                    // A moveTo end takes its direction from lastPos to the final point.
                    if(lc==0                                       ) { // moveto
                        double lenY=getCoordY(geo.pathParams[li+1]) + oy -lastPos.y;
                        double lenX=getCoordX(geo.pathParams[li]) + ox - lastPos.x;
                        // check if the path points are really close
                        double al = line.arrowedLineContraction(false);
                        // A too-short last step along one axis switches to the previous segment
                        // and marks that point to move with the end.
                        boolean offXorY = (lenX == 0 && (Math.abs(lenY) < al/geoScaleY)) ||
                                (lenY == 0 && (Math.abs(lenX) < al/geoScaleX));
                        if (offXorY && geo.pathSteps[endArrowInd] > 1) {
                            lenY=getCoordY(geo.pathParams[li-1]) - getCoordY(geo.pathParams[li-3]);
                            lenX=getCoordX(geo.pathParams[li-2]) - getCoordX(geo.pathParams[li-4]);
                            secLastParSame = true;
                        }

                        eang=Math.atan2(lenY * geoScaleY,lenX * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        endPos.x=getCoordX(geo.pathParams[li]) + ox;
                        endPos.y=getCoordY(geo.pathParams[li+1]) + oy;
                        endParInd=li;
                    }
                    // With three points, a last segment shorter than the contraction along one
                    // axis takes its direction from the first point to the last.
                    if(lc==1) {
                        Coords middlePos = new Coords(0.0,0.0);
                        middlePos.x = getCoordX(geo.pathParams[li + 2]) + ox;
                        middlePos.y = getCoordY(geo.pathParams[li + 3]) + oy;
                        startPos.x = getCoordX(geo.pathParams[li]) + ox;
                        startPos.y = getCoordY(geo.pathParams[li + 1]) + oy;
                        endPos.x = getCoordX(geo.pathParams[li + 4]) + ox;
                        endPos.y = getCoordY(geo.pathParams[li + 5]) + oy;


                        double ale = line.arrowedLineContraction(false);
                        if( (endPos.y == middlePos.y && Math.abs(endPos.x - middlePos.x) < ale/geoScaleX) ||
                                (endPos.x == middlePos.x && Math.abs(endPos.y - middlePos.y) < ale/geoScaleY)) {
                            eang = Math.atan2((endPos.y - startPos.y) * geoScaleY,
                                    (endPos.x - startPos.x) * geoScaleX);
                        }
                        else
                            eang = Math.atan2((endPos.y - middlePos.y) * geoScaleY,
                                    (endPos.x - middlePos.x) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        endParInd = li + 4;
                    }
                    // A relative end point is lastPos plus the offset.
                    if(lc==10) {    // relMoveTo
                        // the end position is relative to the previous one
                        eang=Math.atan2(getCoordY(geo.pathParams[li+1]) *geoScaleY,
                                getCoordX(geo.pathParams[li]) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        endPos.x=lastPos.x+getCoordX(geo.pathParams[li]);
                        endPos.y=lastPos.y+getCoordY(geo.pathParams[li+1]);
                        endParInd=li;
                    }
                    // Three relative offsets are summed from lastPos. The third gives the
                    // direction.
                    if(lc==11                                   ) { // relLineTo
                        eang=Math.atan2(getCoordY(geo.pathParams[li+5]) *geoScaleY,
                                getCoordX(geo.pathParams[li+4]) * geoScaleX);
                        eangEmu = Math.toDegrees(eang);
                        endPos.x=lastPos.x+getCoordX(geo.pathParams[li]) +
                                getCoordX(geo.pathParams[li+2]) + getCoordX(geo.pathParams[li+4]);
                        endPos.y=lastPos.y+getCoordY(geo.pathParams[li+1]) +
                                getCoordY(geo.pathParams[li+3])+getCoordY(geo.pathParams[li+5]);
                        endParInd=li+4;
                    }

                    //endPos relative to the shape before stroking
                    endPoint.x = endPos.x * geoScaleX;
                    endPoint.y = endPos.y * geoScaleY;
                    line.drawShapeArrow(endPoint, eangEmu, false);
                    double adjust = line.arrowedLineContraction(false);
                    if(adjust != 0 && lc != 100) { // not for offloaded metafile
                        endPoint.x -= adjust * Math.cos(eang);
                        endPoint.y -= adjust * Math.sin(eang);
                        int adjEndX = (int) (Math.round(endPoint.x/geoScaleX));
                        int adjEndY = (int) (Math.round(endPoint.y/geoScaleY));
                        // change the end point to the modified values
                        Log.logPrintf(debug(1), "End point modified from (%d,%d) to (%d,%d)\n",geo.pathParams[endParInd],geo.pathParams[endParInd+1],
                                putCoordX(adjEndX-ox), putCoordY(adjEndY-oy));
                        oldParams[2] = geo.pathParams[endParInd];
                        oldParams[3] = geo.pathParams[endParInd + 1];
                        geo.pathParams[endParInd] = putCoordX( adjEndX-ox);
                        geo.pathParams[endParInd + 1] = putCoordY(adjEndY-oy);
                        if (secLastParSame) {
                            geo.pathParams[endParInd-2] = putCoordX(adjEndX-ox);
                            geo.pathParams[endParInd - 1] = putCoordY(adjEndY-oy);
                        }
                        adjusted = true;
                    }
                    emitter.restoreMatrix("CTM");
                }
            }  // if have the end arrow
        }  // if arrows are not printed yet
        // end of drawing the ends

        // regardless of the result, the arrows are already printed
        arrowsPrinted = true;

        // Only a changed endpoint requires rebuilding the path from pathParams before the stroke.
        if (adjusted) {  // if we adjusted something
            emitter.newPath();
            repeatShape();
        }
        // stroke the path using the line properties
        line.shapeStroke(this, emitter);
        // restore the old start and end params if necessary
        if(oldParams[0] != -1) {
            // The saved originals go back so the next draw starts from unchanged geometry. The
            // neighbour point takes the same original value when it was moved too.
            geo.pathParams[startParInd] = oldParams[0];
            if (secParSame) {
                geo.pathParams[startParInd + 2] = oldParams[0];
            }
        }
        if(oldParams[1] != -1) {
            geo.pathParams[startParInd + 1] = oldParams[1];
            if (secParSame) {
                geo.pathParams[startParInd + 3] = oldParams[1];
            }
        }
        if(oldParams[2] != -1) {
            geo.pathParams[endParInd] = oldParams[2];
            if (secLastParSame) {
                geo.pathParams[endParInd-2] = oldParams[2];
            }
        }
        if(oldParams[3] != -1) {
            geo.pathParams[endParInd + 1] = oldParams[3];
            if (secLastParSame) {
                geo.pathParams[endParInd -1] = oldParams[3];
            }
        }

        // Pairs with the gsave before the arrow work.
        emitter.grestore();
    }




    
  /**
     * Convert word art shape along with text but without shape
     * @param dProps object with information about the word art drawing.
     */
    public void convertWordArt(DrawingProperties dProps, ContentBuffer cb) {
        // Uses only dProps and the given buffer. It wraps one drawing item around processWordArt
        // with no text and no properties, so the bwart defaults apply.
        DrawingItem item = new DrawingItem(dProps);
        Log.logPrintf(2, ">Shape [drawWordArt] type=%d", dProps.shapeType);
        Log.logPrintf(2, "LTRB=%d/%d/%d/%d\n", dProps.getLeft(), dProps.getTop(),
            dProps.getRight(), dProps.getBottom());
            
        cb.drawingItemStart(item);

        dProps.processWordArt(cb, null, null);
    
        cb.drawingItemEnd();
    }



    // Draw a border of the shape
    private void drawBorder() {
        // create the drawing properties like for drawShape
        DrawingProperties dpLine = copy();

        // The border copy is filled with the line's fill, so the ring between the two contours
        // takes the line's look.
        dpLine.fillProps = (line.lineFillProps == null) ? null : line.lineFillProps.copy();

        // Process line properties of the drawing modifying position and size if it is already scaled and rotated
        double lwTwips = line.lineWidth / 635.0; // Convert EMUs to twips
        // The copy's box grows by half the line width on every side. 12700 EMUs gives 20 twips, so
        // each side moves out by 10.
        dpLine.nonRotatedScaledLeft = nonRotatedScaledLeft - (lwTwips / 2);
        dpLine.setLeft((int)dpLine.nonRotatedScaledLeft);
        dpLine.nonRotatedScaledRight = nonRotatedScaledRight + (lwTwips / 2);
        dpLine.setRight((int)dpLine.nonRotatedScaledRight);
        dpLine.nonRotatedScaledTop = nonRotatedScaledTop - (lwTwips / 2);
        dpLine.setTop((int)dpLine.nonRotatedScaledTop);
        dpLine.nonRotatedScaledBottom = nonRotatedScaledBottom + (lwTwips / 2);
        dpLine.setBottom((int)dpLine.nonRotatedScaledBottom);

        double width = nonRotatedScaledWidth();
        double height = nonRotatedScaledHeight();
        double newWidth = dpLine.nonRotatedScaledWidth();
        double newHeight = dpLine.nonRotatedScaledHeight();

        // Restored at the end, which also ends the scaling applied to each contour.
        emitter.gsave();    //store the current CTM

        // init a class to use Path2Poly
        emitter.matrixSaveRestoreOn(true);
        // Polygons come from this shape's path. Both contours are drawn from the same point lists
        // at different scales.
        Path2Poly ptp = new Path2Poly();
        DrawingPolyList2D dplist2D = ptp.createDrawingPolyList2D( this,false);
        emitter.newPath();
        emitter.restoreMatrix("UnscaledCTM");
        // The outer contour is scaled up by the line width: a 1000-wide shape with a 20-twip line
        // uses 1.02.
        emitter.scale((width+lwTwips)/width,(height+lwTwips)/height);
        // outer contour, points in reverse order
        int numPolys = dplist2D.size();
        for(int i=0;i<numPolys;i++) {
            Path2Poly.DrawingPoly2D dpoly = dplist2D.get(i);
            Path2Poly.Poly2D poly = dpoly.poly2;
            int numPoints = poly.getNumPoints();
            // The outer contour is traced in reverse point order and the inner one in forward
            // order, so the two run in opposite directions.
            for(int j=numPoints;j>0;j--) {
                Coords p = poly.getPoint(j-1);
                if(j==numPoints)
                    emitter.moveTo(p.x,p.y);
                else
                    emitter.lineTo(p.x,p.y);
            }
            if(dpoly.closed)
                emitter.closePath();
        }
        // Each contour starts from the unscaled matrix, so the scales do not add up.
        emitter.restoreMatrix("UnscaledCTM");
        // now inner contour
        emitter.scale((width-lwTwips)/width,(height-lwTwips)/height);
        for(int i=0;i<numPolys;i++) {
            Path2Poly.DrawingPoly2D dpoly = dplist2D.get(i);
            Path2Poly.Poly2D poly = dpoly.poly2;
            int numPoints = poly.getNumPoints();
            for(int j=0;j<numPoints;j++) {
                Coords p = poly.getPoint(j);
                // Line connectors start the inner contour with lineTo and always close it, which
                // joins it to the outer contour.
                if(j == 0 && !DrawTypes.ShapeType.isLineConnector(shapeType))
                    emitter.moveTo(p.x,p.y);
                else
                    emitter.lineTo(p.x,p.y);
            }
            if(dpoly.closed || DrawTypes.ShapeType.isLineConnector(shapeType))
                emitter.closePath();
        }

        emitter.restoreMatrix("UnscaledCTM");

        emitter.matrixSaveRestoreOn(false);

        // The fill rectangle is centred on the origin with the enlarged copy's size.
        int offsetX = -(int)(newWidth/2);
        int offsetY = -(int)(newHeight/2);
        int fillWidth = (int)(newWidth);
        int fillHeight = (int)(newHeight);
        // actually draw the background
        if(dpLine.fillProps != null && dpLine.fillProps.isFillEnabled()) {
            // take the image of the line fill
            if(dpLine.line.lineFillProps != null && dpLine.line.lineFillProps.iProps != null)
                dpLine.iProps = dpLine.line.lineFillProps.iProps;
            // fill the shape and image
            dpLine.fillShape(offsetX,offsetY,fillWidth,fillHeight, emitter);
        }


        emitter.grestore();  //restore the previous CTM
    } // special case; see usage.

    public void processWordArt(ContentBuffer cb, String text, TextProperties waTextProps)
    {
        // WordArt is laid out unwrapped and vertically centred.
        wrapText = false;

        textAlign = 1;

        // Without given properties, font, size, weight, slant and underline all come from bwart,
        // which must then be non-null.
        if (waTextProps == null)
        {
            // use defaults
            waTextProps = new TextProperties(cb.dl);
            waTextProps.setRequestedTargetFontName(bwart.font);
            waTextProps.replacementSymbolFontName = bwart.replacementSymbolFontName;
            waTextProps.halfPoints = bwart.size;
            waTextProps.bold       = bwart.bold;
            waTextProps.italic     = bwart.italic;
            waTextProps.underlineWA = bwart.underlineWA;
            waTextProps.BoxPointSizeWA = bwart.BoxPointSizeWA;
            waTextProps.rgbUnderline = bwart.rgbUnderlineWA;

            // the foreground color is not set here
    }

        // foreground color of the drawing
        waTextProps.rgb = waTextProps.valueC = valueFGC;
        // set the WordArt background color only if there is a layout
        if(this.dLayout != null)
            waTextProps.waBackgroundColor = this.dLayout.textProps.backgroundColor;

        // A WordArt with no font cannot be laid out, so conversion stops here.
        if (waTextProps.getRequestedTargetFontName() == null)
        {
            throw new ConversionException("Can't determine font for WordArt");
        }

        // Binary documents fall back to the text stored in bwart. XML documents keep a null text,
        // which emits nothing.
        if (text == null && !ApplicationInfo.isXml)
        {
            text = bwart.text;
        }

        String paraText = "";
        char lastc = ' ';

        if (text != null)
        {
            // Text is split into paragraphs at CR or LF, and CR followed by LF counts as one
            // break. "AB\r\nC" gives "AB" and "C", and "A\n\nB" gives "A", an empty paragraph,
            // then "B".
            for (int i = 0; i < text.length(); ++i)
            {
                char c = text.charAt(i);

                if (c >= 32)
                {
                    paraText += c;
                }
                else if (c == '\n' || c == '\r')
                {
                    if (c == '\n' && lastc == '\r')
                    {
                        lastc = c;
                        continue;
                    }

                    Log.logPrintf(2, ">Para [WordArt]\n");
                    ParagraphProperties pp = new ParagraphProperties();
                    pp.variableLineHeight = true;
                    pp.justification = 1;
                    cb.paragraphStart(pp);
                    Log.shiftIndent(2, 4);
                    Log.logPrintf(2, "[%s]\n", paraText);
                    cb.processText(paraText, waTextProps);
                    Log.shiftIndent(2, -4);
                    cb.paragraphEnd();

                    paraText = "";
                }

                lastc = c;

                // other control characters ( < 32 ) are dropped
            }
        }

        // Text after the last break becomes a final paragraph. Binary PowerPoint adds an extra
        // vertical gap only here.
        if (paraText.length() > 0)
        {
            Log.logPrintf(2, ">Para [WordArt]\n");
            ParagraphProperties pp = new ParagraphProperties();
            pp.variableLineHeight = true;
            pp.justification = 1;
            if ((!ApplicationInfo.isXml) && ApplicationInfo.isPowerPoint())
                pp.extraVerticalLineGap = true; // PowerPoint only: extra vertical line gap

            cb.paragraphStart(pp);
            Log.shiftIndent(2, 4);
            Log.logPrintf(2, "[%s]\n", paraText);
            cb.processText(paraText, waTextProps);
            Log.shiftIndent(2, -4);
            cb.paragraphEnd();
        }
    }

    public void updatePosition(Coords newBoxPoint, Coords oldBoxPoint,
        DocLayout layout, boolean updateText)
    {
        /* Keep the old shape point so the delta between the old and new
         * shape point can be applied to all the fitted text entries.
         */
        Coords adjust = new Coords(this.getPoint().x, this.getPoint().y);
        // Point and rotated point keep their offset from the box: old box (100,100), new box
        // (150,120) and point (110,130) give (160,150).
        this.point.x = newBoxPoint.x + (this.getPoint().x - oldBoxPoint.x);
        this.point.y = newBoxPoint.y + (this.getPoint().y - oldBoxPoint.y);
        this.rotatedPoint.x = newBoxPoint.x + (this.getRotatedPoint().x - oldBoxPoint.x);
        this.rotatedPoint.y = newBoxPoint.y + (this.getRotatedPoint().y - oldBoxPoint.y);

        // Adjust 3D Rotation Center if needed
        if (this.effect != null && this.isChart) {
            // Only charts move their 3D rotation centre with the box.
            this.effect.c3DRotationCenterX = (int) (newBoxPoint.x + (this.effect.c3DRotationCenterX - oldBoxPoint.x));
            this.effect.c3DRotationCenterY = (int) (newBoxPoint.y + (this.effect.c3DRotationCenterY - oldBoxPoint.y));
        }

        // The scaled box moves to the new point and keeps its size.
        double width = this.nonRotatedScaledWidth();
        double ht = this.nonRotatedScaledHeight();
        this.nonRotatedScaledLeft = this.getPoint().x;
        this.nonRotatedScaledTop = this.getPoint().y;
        this.nonRotatedScaledRight = this.getPoint().x + width;
        this.nonRotatedScaledBottom = this.getPoint().y + ht;

        // Text layouts move by the same delta as the point, (50, 20) in the example above.
        if (this.textList != null && updateText)
        {
            adjust.x = this.getPoint().x - adjust.x;
            adjust.y = this.getPoint().y - adjust.y;
            layout.page.updateFittedTextList(this.textList, adjust);
        }

    }

    public void rotateText(DocLayout layout, Vector txtList)
    {
        // The angle is in degrees and passed on as an int, so 45.7 becomes 45.
        double rot = this.getRotation(layout.page.getTextFlow()) / 65536.0;

        Coords topLeft =new Coords(this.nonRotatedScaledLeft, this.nonRotatedScaledTop);
        Coords bottomRight = new Coords(this.nonRotatedScaledRight, this.nonRotatedScaledBottom);
        // This is half the box size, not a position. textAlignmentRotation adds it to the point to
        // find the centre.
        Coords center = new Coords((bottomRight.x - topLeft.x) / 2.0, (bottomRight.y - topLeft.y) / 2.0);

        // No rotation is applied at exactly 0 or 360 degrees.
        if (Double.compare(rot, 0) != 0 && Double.compare(rot,360) != 0)
        {
         textAlignmentRotation(layout, txtList, (int) rot, center);
        }
    }
    // Vertical/horizontal text alignment and rotation within the shape
    void textAlignmentRotation(DocLayout layout, Vector txtList, double rotate, Coords rPoint)
    {
        // Shifts the text layouts vertically for the shape's alignment, centres them horizontally
        // for the centered codes, then rotates each layout about the box centre when rotate is
        // non-zero.
        Coords startPoint;
        double alignHeight;
        double txtHeight;
        double adjust;
        double hWidth;
        int size = 0;

        txtHeight = layout.page.layoutHeight(this.textList, this.getTextFlow()); // hgt of the text block
        // Each margin is divided separately with integer division, so two 45720 margins give 72 +
        // 72 = 144 twips.
        int vMarginsTwips = (this.dyTextTop / 635)
                + (this.dyTextBottom / 635);

        int hMarginsTwips = (this.dxTextLeft / 635)
                + (this.dxTextRight / 635);

        alignHeight = this.nonRotatedScaledHeight() - vMarginsTwips;
        adjust = alignHeight - txtHeight;
        hWidth = this.nonRotatedScaledWidth();

        startPoint = this.getPoint().copy(); // for horiz. centering.
        // make top, left position determined by the drawing.
        Coords textOrigin = new Coords(-1, -1);  // lowest value in text block.

        Log.logPrintf(this.debug(1), "Align/rotate text in shape: width = %d height = %d\n", this.width(), this.height());

        // textStart adds margins only on a first call, so it is re-armed here before the start
        // point is computed.
        this.firstPara = true;

        startPoint = this.textStart(this.getPoint());

        if (txtList != null)
        {
            size = txtList.size();

            if (size > 0) // top of the first text layout
            {
                TextLayout txtLayout;

                // The top of the first line is the first layout's baseline minus its ascender.
                txtLayout = (TextLayout)txtList.elementAt(0);
                textOrigin = txtLayout.point.copy();
                textOrigin.y -= txtLayout.maxLineAscender;
            }

            if (size > 0) // remember the untransformed position of each text layout.
            {
                for (int j = 0; j < size; j++)
                {
                    TextLayout txtLayout;

                    txtLayout = (TextLayout)txtList.elementAt(j);
                    // Positions before any shift are kept in nonTransformedPoint.
                    txtLayout.nonTransformedPoint = txtLayout.point.copy();
                }
            }
        }

        // No layouts means nothing to align or rotate.
        if (size == 0)
            return;

        // Swap width/height for text flowing in rotated dims.
        if (this.isTextFlowsInRotatedDims() && this.isRotatedCoords()) {
            // Width and height trade places when text flows in the rotated dimensions.
            hWidth = this.nonRotatedScaledHeight() - vMarginsTwips;
            alignHeight = this.nonRotatedScaledWidth() - vMarginsTwips;
            adjust = alignHeight - txtHeight;
        }

        // Top alignment (0) needs no shift, so only rotation can follow.
        if (this.textAlign != 0)
        {
            int vertAlign;

            int hMargins = hMarginsTwips;

            // Vertical text aligns across the shape's width.
            if(this.getTextFlow().isVertical())
            {
                alignHeight = this.nonRotatedScaledWidth();
                adjust = alignHeight - txtHeight;
            }

            // subtract the line width from the alignment height
            if (!this.ignoreLineWidth)
                alignHeight = alignHeight - (this.line.lineWidth/635 * 2);

            // Inscribed autoshapes align within the inscribed text box, less margins and line
            // width.
            if (this.isInscribedAutoShape() && !ignoreInscribed())
            {
                hWidth = this.textWidth(false);
                if(this.getTextFlow().isHorizontal())
                {
                    alignHeight = this.textHeight(false) - vMarginsTwips;
                    // swap dims for text flowing in rotated dims
                    if (this.isTextFlowsInRotatedDims() && this.isRotatedCoords()) {
                        hWidth = this.textHeight(false) - vMarginsTwips;
                        alignHeight = this.textWidth(false) - vMarginsTwips;
                    }
                    // subtract the line width from the alignment height
                    if (!this.ignoreLineWidth)
                        alignHeight = alignHeight - (this.line.lineWidth/635 * 2);
                    adjust = alignHeight - txtHeight;
                }
                else
                {
                    alignHeight = this.textWidth(false) - hMargins;
                    adjust = alignHeight - txtHeight;
                }
            }

            Log.logPrintf(3, "Text alignment height: %.2f\n", alignHeight);

            // map the alternate alignment codes onto the base ones
            int horizAlign = this.textAlign;
            // Codes 6 to 9 are mapped onto the base codes 0, 2, 3 and 5.
            switch (this.textAlign)
            {
            case 6:
                horizAlign = 0;
                break;
            case 7:
                horizAlign = 2;
                break;
            case 8:
                horizAlign = 3;
                break;
            case 9:
                horizAlign = 5;
                break;
            default:
                break;
            }

            // For example, code 4 gives vertical 1 (middle), and code 9, mapped to 5, gives
            // vertical 2 (bottom).
            vertAlign = horizAlign;

            // reduce the combined alignment to its vertical component (0..2)
            while (vertAlign > 2)
                vertAlign -= 3;

            // keep an overflowing text block from starting above the shape.
            if (this.enableTextOverflow || txtHeight <= alignHeight ||
                (ApplicationInfo.isExcel() && txtHeight > alignHeight)) // Excel comments
            {
                // text will fit in shape
            }
            else
            {
                 // Outside Excel, an overflowing block whose shifted top would rise above the
                 // start point is not shifted.
                 double newY = textOrigin.y + adjust;

                 if ((newY < startPoint.y) && !ApplicationInfo.isExcel()) // special case for Excel comments
                     adjust = 0.0;
            }

            // The last layout of the shape's own textList sets the bottom limit.
            TextLayout lastLayout = (TextLayout)this.textList.lastElement();

            // when line spacing applies, keep the last line inside the bottom margin
            int spacingType = lastLayout.paragraph.lineSpacingType();
            // When line spacing applies and the text is middle-aligned, or bottom-aligned with
            // room to spare, the shift is reduced so the last line stays above the box's bottom
            // margin.
            if ( (spacingType == 3  || lastLayout.paragraph.applyLineSpacing() ) && ( ( ( txtHeight < alignHeight ) && (adjust > 0) && (this.textAlign == 2) ) || (this.textAlign == 1) ) )
            {
                // compare the shifted last line with the box bottomMargin
                double bMargin = lastLayout.lBox.bottomMargin();
                double lastY = lastLayout.point.y + lastLayout.maxLineDescender;
                lastY += adjust;
                if(lastY > bMargin)
                {
                    // With shift 100 and overage 30, the shift becomes 70. With overage 150, which
                    // is more than the shift, it becomes -150.
                    double overage = lastY - bMargin;

                    /* Reduce adjust (if possible) to bring bottom of last layout up to bMargin */
                    if (overage < adjust)
                    {
                        adjust -= overage;
                    }
                    else if (adjust > 0)
                    {
                        adjust = - overage;
                    }
                }
            }

            // no alignment when the text overflows
            if (txtHeight > alignHeight && this.disableTextAlignmentOnOverflow)
            {
                adjust = 0.0;
            }

            // The vertical shift is applied to all layouts before horizontal centering.
            layout.page.verticalAlignLayouts(txtList,  vertAlign, this.getTextFlow(), adjust);
            // the horizontal alignment span depends on the text flow
            double span = hWidth - hMargins;
            // The centering span uses the height for vertical text and the width less margins
            // otherwise.
            if(this.getTextFlow().isVertical())
                span = this.nonRotatedScaledHeight() - vMarginsTwips;

            // Only the centered codes 3, 4 and 5 are centred horizontally.
            if(horizAlign >= 3 && horizAlign <= 5)
                layout.page.horizontallyCenterLayouts(txtList, startPoint, horizAlign, span, this.getTextFlow());
        }

        // The rest of the method rotates layouts, so zero rotation stops here.
        if (rotate == 0 || size == 0)
            return;

        double x1 = 0;
        double y1 = 0;

        Coords rNewPoint;
        // The rotation centre is the box point plus half the box size.
        Coords center = Coords.add(this.getPoint(), rPoint); // box point plus half the box size

        Log.logPrintf(this.debug(1), "Rotate text: angle = %d\n", (int)rotate);

        for (int i = 0; i < size; i++)
        {
            TextLayout tLayout = (TextLayout)txtList.elementAt(i);

            // Each layout is put into polar form around the centre. A zero offset is replaced by 1
            // so the arctangent ratio never divides by zero.
            x1 = (center.x - tLayout.point.x);
            y1 = (center.y - tLayout.point.y);

            if (x1 == 0) x1 = 1;
            if (y1 == 0) y1 = 1;

            double w = Math.abs(x1);
            double h = Math.abs(y1);

            x1 *= x1;
            y1 *= y1;

            // The radius is truncated to whole units.
            double radius =  (int)Math.sqrt(x1 + y1);
            double factor = h/w;

            double angle = 0;

            // The starting angle comes from the quadrant, then the arctangent of |dy| / |dx| is
            // subtracted.
            if (tLayout.point.x < center.x)
            {
                // point is left of center
                angle -= 90;

                if (tLayout.point.y < center.y)
                {
                    // point is above of center
                    angle -= 90;
                }

                double atan = Math.atan(factor);

                atan = Math.toDegrees(atan);

                if (tLayout.point.y > center.y)
                {
                    atan = 90 - atan;
                }

                angle = angle - atan;
            }
            else
            {
                if (tLayout.point.y < center.y)
                {
                    // point is above of center
                    angle -= 270;
                }

                double atan = Math.atan(factor);

                atan = Math.toDegrees(atan);

                if (tLayout.point.y < center.y)
                {
                    atan = 90 - atan;
                }

                angle = angle - atan;
            }

            if (factor == 0)
                angle = angle - 90;

            // Vertical text subtracts only the shape rotation. Horizontal text also subtracts its
            // own rotation.
            if (tLayout.textProps != null)
            {
                if (tLayout.textProps.getTextFlow().isVertical())
                    angle = angle - rotate;
                else
                    angle = angle - (rotate + tLayout.textProps.getRotation());
            }

            Log.logPrintf(this.debug(1), "Rotate text- %s\n", tLayout.text);
            Log.logPrintf(this.debug(1), "  @ %d,%d - radius=%d,angle = %d\n", (int)tLayout.point.x, (int)tLayout.point.y, (int)radius, (int)angle);

            // The centre is rotated by the negated angle at the computed radius to get the new
            // position.
            rNewPoint = center.rotate(center, -angle, radius);

            Log.logPrintf(this.debug(1), "  new point @ %d,%d\n", (int)rNewPoint.x, (int)rNewPoint.y);
            // The move to the new position is combined with textAlignShiftX and textAlignShiftY.
            double adjustX = rNewPoint.x - tLayout.point.x;
            double adjustY = rNewPoint.y - tLayout.point.y;

            adjustX += this.textAlignShiftX;
            adjustY += this.textAlignShiftY;

            // inline boxes apply the parent rotation themselves
            if (tLayout.inlineProps != null && tLayout.inlineProps instanceof BoxProperties)
                tLayout.inlineProps.adjustForParentRotation(rotate);
            else
            {
                // do the adjust instead:
                tLayout.point.x += adjustX;
                // Inline boxes rotate themselves through adjustForParentRotation and are not moved
                // here.
                tLayout.point.y += adjustY;
            }

            // The layout is marked to draw at its new point.
            tLayout.moveTo = true;  // this causes the layout to draw at the new location.
        }
    }

    // Rotates a point about the pivot by the given angle in degrees.
    public static Coords calcRotatedPos(double rot, Coords pivot, Coords s_pointToRotate, DocLayout layout)
    {
        // pt will be rotated around the midpoint pivot
        Coords center = pivot.copy();
        // The radius is truncated to an int. The arctangent of y / x is then placed in the right
        // quadrant by quadSpaceAngle.
        double x1 = s_pointToRotate.x - center.x;
        double y1 = s_pointToRotate.y - center.y;
        double xSq = x1 * x1;
        double ySq = y1 * y1;
        double radius = (int)Math.sqrt(xSq + ySq);
        double theta = Math.atan(y1/x1);
        theta = Math.toDegrees(theta);
        // Only 0/0, meaning the point sits on the pivot, gives NaN. The same input object is then
        // returned, not a copy.
        if( Double.isNaN( theta ))
           return (s_pointToRotate);
        double qAngle = DrawingProperties.quadSpaceAngle(x1, y1, theta);
        double angle = qAngle + rot;
        // The angle is brought into the range 0 to 360 before rotating.
        for (; angle < 0;)
            angle += 360;
        for (; angle >= 360;)
            angle -= 360;
        Coords newPoint = center.rotate(center, angle, radius);
        return new Coords(newPoint.x, newPoint.y);
    }

    /*
     * quadSpaceAngle()
     *
     * Maps the arc-tangent angle theta into the full circle according to
     * the quadrant given by the signs of x1 and y1.
     */
    private static double quadSpaceAngle(double x1, double y1, double theta)
    {
        // For x1 = -1 and y1 = 1, the arctangent -45 becomes 135. For x1 = 1 and y1 = -1 it
        // becomes 315.
        if (x1 >= 0 && y1 >= 0)
            return theta;

        if (x1 < 0 && y1 >= 0)
            return 180 + theta;

        if (x1 < 0 && y1 < 0)
            return 180 + theta;

        return 360 + theta;
    }

    public Coords getRotatedPoint() {
        return this.rotatedPoint;
    }

    /**
     * Returns the height when the absolute rotation falls within 45 to 135 or 225 to 315 degrees,
     * so -90 and 300 both return the height.
     */
    public int nonRotatedWidth()
    {
        int rWidth;
        double rot;
        TextFlow textFlow = TextFlow.HOR_LTR;
        if(this.dLayout != null)
            textFlow = this.dLayout.page.getTextFlow();

        rot = Math.abs(this.getRotation(textFlow) / 65536.0);
        rWidth = this.width();

        if (rot >= 45 && rot < 135)
            rWidth = this.height();
        else if (rot >= 225 && rot < 315)
            rWidth = this.height();

        return rWidth;
    }

    public int nonRotatedHeight()
    {
        int rHeight;
        double rot;
        TextFlow textFlow = TextFlow.HOR_LTR;
        if(this.dLayout != null)
            textFlow = this.dLayout.page.getTextFlow();

        rot = Math.abs(this.getRotation(textFlow) / 65536.0);
        rHeight = this.height();

        if (rot >= 45 && rot < 135)
            rHeight = this.width();
        else if (rot >= 225 && rot < 315)
            rHeight = this.width();

        return rHeight;
    }

    /**
     * Gives an autoshape without inscribe data a two-point inscribed rectangle covering the whole
     * geometry, then copies it into the box fields.
     */
    public void defaultInscribe()
    {
        // Set Coords based on inscribed rectangular AutoShape
        // if there is no inscribe info associated.
        if (isAutoShape()) {
            if (geo.nInscribe == 0) {
                //Create an inscribed rectangle below
                geo.nInscribe = 2;
                // XML limits below 635 are multiplied by 21600 here and divided back when the box
                // is set: xLimo 100 gives 2160000 and then boxRight 100.
                geo.inscribeX = new int[2];
                geo.inscribeY = new int[2];
                geo.inscribeX[0] = geo.inscribeY[0] = 0;
                // XML shapes use xLimo/yLimo, the others geoRight/geoBottom.
                if (this.isXML)
                {
                    geo.inscribeX[1] = geo.xLimo;
                    if (geo.xLimo < 635) // small limits are scaled by 21600
                        geo.inscribeX[1] *= 21600;
                    geo.inscribeY[1] = geo.yLimo;
                    if (geo.yLimo < 635) // small limits are scaled by 21600
                        geo.inscribeY[1] *= 21600;
                }
                else
                {
                    geo.inscribeX[1] = geo.geoRight;
                    geo.inscribeY[1] = geo.geoBottom;
                }
            }

            // box taken from the inscribed rectangle
            geo.boxLeft   = geo.inscribeX[0];
            // The division runs whenever a limit is below 635, including when the inscribe points
            // came with the shape.
            geo.boxTop    = geo.inscribeY[0];
            geo.boxRight  = geo.inscribeX[1];
            geo.boxBottom = geo.inscribeY[1];

            if (isXML && (geo.xLimo < 635))
            {
                geo.boxLeft /= 21600.0;
                geo.boxRight /= 21600.0;
            }

            if (isXML && (geo.yLimo < 635))
            {
                geo.boxTop /= 21600.0;
                geo.boxBottom /= 21600.0;
            }
        }
    }

    /**
     * Every autoshape ends up with at least two inscribe points after defaultInscribe, so
     * autoshapes always return true and their box fields are reset on each call. Type 100 answers
     * from its own inscribe count.
     */
    public boolean isInscribedAutoShape()
    {
        boolean inscribed = false;

        if (isAutoShape()) {
            this.defaultInscribe();

            if(geo.nInscribe > 0)
                inscribed = true;
        }
        else if (this.shapeType == 100) //regular shape
        {
            if(geo.nInscribe > 0)
                inscribed = true;
        }
        return inscribed;
    }
	
	public void setAutoShapeGeometry() {

		// Only autoshapes get canned geometry. Freeform type 100 only evaluates guides in XML
		// documents.
		if (isAutoShape()) {
			geo
			.saveDefinedGeometry(); // If it's a "real" autoshape, save all
									// native geometry information for rotation
									// calculations
			if (geo.nGuides == 0) { // guides for
				// autoshape
				// missing?
				geo = setAutoShape(shapeType); // Get canned geometry
				// With no guides, the whole geometry becomes the canned one. The native values
				// saved just before are then put back for rotation calculations.
				geo.restoreDefinedGeometry(); // Restore native geometry information
							// for rotation calculations
			} else {
				// Set the propWidth and propHeight variables
				// to the default values (1.0)
				// in case the data required from guide definitions is
				// missing.
				geo.propWidth = 1; // Initialize values for the width
				// and height of the shape
				geo.propHeight = 1; // to be 1.0 by default.
				// With guides, only gradient fill, missing inscribe data, joins and caps come from
				// the canned copy. For types 101 to 202 this call also zeroes the current limits
				// and sets isXML, because setAutoShape writes them before switching to a table
				// copy.
				GeometryProperties g = setAutoShape(shapeType); // Canned geometry
				// to use in case info is missing.
				geo.shapeGradFill = g.shapeGradFill;
				if (geo.nInscribe == 0) {
					geo.nInscribe = g.nInscribe;
					geo.inscribeX = g.inscribeX;
					geo.inscribeY = g.inscribeY;
				}
				
				geo.joins = g.joins;
				geo.caps = g.caps;
			}
			
			// A rotated XML type 104 narrower than tall scales its adjust values by the aspect.
			// With aspect 0.5, adjust1 10000 becomes 5000 and adjust3 10000 becomes 20000.
			if (isXML && shapeType == 104) {
				boolean isRot = isRotatedCoords();
				double aspectRatio = (double) Math.abs(right - left)
						/ Math.abs(bottom - top);
				if (aspectRatio < 1 && isRot) {
					geo.adjust1 *= aspectRatio;
					geo.adjust2 *= aspectRatio;
					geo.adjust3 /= aspectRatio;
				}
			}

			// Same scaling for XML type 91, which also scales adjust4.
			if (isXML && shapeType == 91) {
				boolean isRot = isRotatedCoords();
				double aspectRatio = (double) Math.abs(right - left)
						/ Math.abs(bottom - top);
				if (aspectRatio < 1 && isRot) {
					// testing for aspect ratio less than one and rotation
					geo.adjust1 *= aspectRatio;
					geo.adjust2 *= aspectRatio;
					geo.adjust3 /= aspectRatio;
					geo.adjust4 *= aspectRatio;
				}
			}
			// Guides are evaluated based on the shape dimensions (width and
			// height), passed guide values and the formulas as defined for
			// the particular autoshape.
			geo.evaluateGuides(isXML);
			// Type 230 moves its inscribed left edge by 2 when there is no effect, or when the
			// effect is not 3D and overflow is enabled.
			if (shapeType == 230
					&& (effect == null || !effect.is3D && enableTextOverflow))
				geo.inscribeX[0] -= 2;
			// Guides are evaluated first and then resolved, both with the same XML flag.
			geo.resolveGuides(isXML);

			// The adjust values are turned into the fraction lying beyond the unit range. In XML,
			// adjust1 80000 gives 130000, minus 100000, so 0.3. adjust1 -70000 gives -20000, so
			// -0.2. Values inside the range give 0.
			if (shapeType == 61
					|| shapeType == 62
					|| shapeType == 63
					|| shapeType == 106) {
				double xadj, yadj, uom;

				if (isXML) {
					xadj = geo.adjust1 + 50000;
					yadj = geo.adjust2 + 50000;
					uom = 100000;
				} else {
					xadj = geo.adjust1;
					yadj = geo.adjust2;
					uom = 21600;
				}
				if (xadj >= 0 && xadj <= uom)
					xadj = 0;
				// on the second half
				if (xadj > uom)
					xadj -= uom;

				if (yadj >= 0 && yadj <= uom)
					yadj = 0;
				// on the second half
				if (yadj > uom)
					yadj -= uom;

				extendedFillX = xadj / uom;
				extendedFillY = yadj / uom;
			}

		} else {
			if (shapeType == 100) {
				geo.propWidth = 1; // Initialize values for the width
				// and height of the shape
				geo.propHeight = 1;
				if (ApplicationInfo.isXml) {
					geo.evaluateGuides(isXML); // the freeform shape may have some path commands with 
											//operands as expressions and hence needs to be traversed
					geo.resolveGuides(isXML);
				}
			}
		}
	}
	
	/**
	 * Starts from the shape point, or from the rotated point when text flows in the rotated
	 * dimensions of a rotated shape.
	 */
	public Coords textStartPoint() {
		Coords start = new Coords(getPoint().x, getPoint().y);
		if(isTextFlowsInRotatedDims() && isRotatedCoords()){
			start = new Coords(getRotatedPoint().x, getRotatedPoint().y);
		}

		// The call has effects even though its block is empty: for an autoshape it runs
		// defaultInscribe, which resets the box fields.
		if (isInscribedAutoShape()) {
		}

		return start;
	}

	public void setZeroDegreeScaledGeometry(boolean binary, Coords sp_center) {
		// Spans are the raw sizes times the scale factors, truncated.
		int xSpan = (int) ((getRight() - getLeft()) * scaleX); // Scale the coordinates
		int ySpan = (int) ((getBottom() - getTop()) * scaleY);
		int w = xSpan;
		int h = ySpan;
		// For a rotated shape, binary files swap width and height and the point is re-centred on
		// sp_center. Spans 400 by 200 at centre (500,500) give point (400,300) and a box from 400
		// to 600 by 300 to 700.
		if (isRotatedCoords()) {
			// width and height are swapped for binary files
			if (binary) {
				h = xSpan;
				w = ySpan;
			}

			point.x = (int) (sp_center.x - w / 2.0);
			point.y = (int) (sp_center.y - h / 2.0);

		}

		// Unrotated shapes keep the existing point, and the box extends from it by the spans.
		nonRotatedScaledLeft = getPoint().x;
		nonRotatedScaledTop = getPoint().y;
		nonRotatedScaledRight = getPoint().x + w;
		nonRotatedScaledBottom = getPoint().y + h;
	}
	
	public double nonRotatedScaledHeight() {
		return nonRotatedScaledBottom - nonRotatedScaledTop;
	}

	public double nonRotatedScaledWidth() {
		return nonRotatedScaledRight - nonRotatedScaledLeft;
	}

	/**
	 * Without the group system the centre is the point plus half the scaled span. With it, it is
	 * the raw left and top plus half the raw span. Integer division gives l 100, r 301 a centre
	 * offset of 100.
	 */
	public Coords centerPoint(boolean groupCoordSys) {
		Coords center = null;
		if (!groupCoordSys) {
			int l = (int) (getLeft() * scaleX); // Scale the coordinates
			int t = (int) (getTop() * scaleY);
			int r = (int) (getRight() * scaleX);
			int b = (int) (getBottom() * scaleY);
			Coords tl = new Coords(l, t);
				Coords origin = new Coords((l + r) / 2, (t + b) / 2);
				Coords centerOff = Coords.sub(origin, tl);
				center = new Coords(getPoint().x + centerOff.x, getPoint().y
						+ centerOff.y);
	 	} else {
			Coords tl = new Coords(getLeft(), getTop());
			Coords origin = new Coords(
					(getLeft() + getRight()) / 2,
					(getTop() + getBottom()) / 2);
			Coords centerOff = Coords.sub(origin, tl);
			center = new Coords(getLeft() + centerOff.x, getTop()
					+ centerOff.y);
		}
		return center;
	}
	
	public int getParentGroupRotation() {
		return parentGroupRotation;	
	}
	
	/**
	 * Uses the page text flow when a layout is attached, and HOR_LTR otherwise.
	 */
	public boolean isRotatedCoords() {
		// default direction when there is no layout
		TextFlow textFlow = TextFlow.HOR_LTR;
		
		if (dLayout != null)
			textFlow = dLayout.page.getTextFlow();
		boolean result = false;
		// normalize rotation
		double rot = getRotation(textFlow) / 65536.0;
		// Rotation 100 gives true, 180 false and -90, normalised to 270, true.
		rot = DrawingProperties.normalizeRotation(rot);
		result = DrawingProperties.binarySwapDimsAngles(rot);
		return result;
		
	}
	
	/**
	 * Normalize a rotation to a range of (0 - 360), positive direction
	 */
	public static double normalizeRotation(double rot)
	{
		// Any finite angle ends in [0, 360): -30 becomes 330 and 725 becomes 5.
		while(rot < 0)
			rot += 360;
		while(rot >= 360)
			rot -= 360;
		
		return rot;
	}
	
	/**
	 * True when the dimensions swap: from 45 inclusive to 135 exclusive and from 225 to 315.
	 */
	public static boolean binarySwapDimsAngles(double rot) {
		boolean result = false;

		if (rot>=45 &&rot<135)
				result = true;
		else if (rot>=225 && rot<315)
			result = true;

		return result;
	}

	/**
	 * The centre offset is computed from the given box and added to pt rather than to the box's
	 * own corner.
	 */
	public static Coords centerPoint(double left, double top, double right,
			double bottom, Coords pt){
		Coords center = null;
		Coords tl = new Coords(left, top);
		Coords origin = new Coords((left + right) / 2, (top + bottom) / 2);
		Coords centerOff = Coords.sub(origin, tl);
		center = new Coords(pt.x + centerOff.x, pt.y + centerOff.y);
		return center;
	}
	
	public void setGroupFlipH(boolean flip)
	{
		this.groupFlipH = flip;
	}
	
	public void setGroupFlipV(boolean flip)
	{
		this.groupFlipV = flip;
	}
	public boolean getGroupFlipH(){
		return groupFlipH ;
	}
	
		
	public boolean getGroupFlipV(){
		return groupFlipV;
	}

	/**
	 * Adds margins and half the line width to the point only while firstPara is true, then clears
	 * it. Later calls return an unchanged copy. With a 144-twip left margin and a 20-twip line, x
	 * moves by 154.
	 */
	public Coords textStart(Coords inPoint) {			
		Coords newPoint = inPoint.copy();

		double leftInternalMargin = 0;
		double iMargin = 0;
		// Half the line width, dropped when ignoreLineWidth is set.
		double lineWidth = line.getLineWidthTwips()/2.0;

		leftInternalMargin = dxTextLeft / 635.0;
		if(ignoreLineWidth)
			lineWidth = 0;

		if (firstPara) {

			switch (getTextFlow()) {
			case HOR_LTR:
			case TB_LTR:
				// For inscribed autoshapes the inscribed left offset is added to the margin, and
				// the half line width is dropped when it fits within that offset.
				if (isInscribedAutoShape()){					
					// unrotated dimensions, so scaleX and scaleY do not apply
					iMargin =  textLeft(false);					
					if (iMargin != 0)
						leftInternalMargin += iMargin;
					// line width already covered by the inscribed margin
					if(lineWidth <= iMargin)
						lineWidth = 0;
				}
				newPoint.x += leftInternalMargin + lineWidth;
				break;
				
			// Right-to-left vertical text starts from the right edge less the right margin, the
			// half line width and any inscribed left offset.
			case TB_RTL:
				double w = nonRotatedScaledWidth();
				newPoint.x += w - (dxTextRight/635.0 + lineWidth);
				if(isInscribedAutoShape()){
					newPoint.x -= textLeft(false);
				}
				break;	
			case BT_LTR:
				if (isInscribedAutoShape()){
					leftInternalMargin += textLeft(false);					
				}
				newPoint.x += leftInternalMargin + lineWidth;
				break;

			default:
				break;
			}

			// Horizontal and top-to-bottom flows add the top margin plus the inscribed top.
			// Bottom-to-top text starts from the bottom edge.
			if (getTextFlow().isHorizontal() || getTextFlow() == TextFlow.TB_RTL
					|| getTextFlow() == TextFlow.TB_LTR) {
				leftInternalMargin = dyTextTop / 635.0;
				if (isInscribedAutoShape()){
					iMargin = textTop(false);
					if (iMargin != 0)
						leftInternalMargin += iMargin;					
				}					
				newPoint.y += leftInternalMargin + lineWidth;				
			} else if (getTextFlow() == TextFlow.BT_LTR) {
				double h = nonRotatedScaledHeight();
				newPoint.y +=  h - (dyTextBottom/635.0 + lineWidth);
			}		
			
			firstPara = false;
		}
		return newPoint;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	/**
	 * With swapShapeSz set, each getter returns the opposite field, while the setters always write
	 * their own field.
	 */
	public int getLeft() {
		if (swapShapeSz) {
			return top;
		}
		return left;
	}

	public void setTop(int top) {
		this.top = top; 
	}

	public int getTop() {
		if (swapShapeSz) {
			return left;
		}
		return top;
	}

	/**
	 * Returns the stored value so callers can chain it.
	 */
	public int setRight(int right) {
		this.right = right;
		return right;
	}

	public int getRight() {
		if (swapShapeSz) {
			return bottom;
		}
		return right;
	}

	public int setBottom(int bottom) {
		this.bottom = bottom;
		return bottom;
	}

	public int getHeightPercent() {
		return heightPercent;
	}

	public void setHeightPercent(int heightPercent) {
		this.heightPercent = heightPercent;
	}

	public void setTopPercent(int topPercent) {
		this.topPercent = topPercent;
	}

	public int getHeightRelative() {
		return heightRelative;
	}

	public void setHeightRelative(int heightRelative) {
		this.heightRelative = heightRelative;
	}

	public int getWidthPercent() {
		return widthPercent;
	}

	public void setWidthPercent(int widthPercent) {
		this.widthPercent = widthPercent;
	}

	public int getWidthRelative() {
		return widthRelative;
	}

	public void setWidthRelative(int widthRelative) {
		this.widthRelative = widthRelative;
	}

	public int getBottom() {
		if (swapShapeSz) {
			return right;
		}
		return bottom;
	}

	/**
	 * For a TB_RTL page a root parent shape gets 270 degrees added. Other cases return rotation
	 * unchanged.
	 */
	public int getRotation(TextFlow textFlow) {
		if (textFlow == TextFlow.TB_RTL && rootParentShape) {
			return rotation + 270 * 65536; // 270 degrees in 16.16 fixed point
		}
		return rotation;
	}

	public double getNonRotatedScaledLeft() {
		return nonRotatedScaledLeft;
	}

	public double getNonRotatedScaledTop() {
		return nonRotatedScaledTop;
	}

	public double getNonRotatedScaledRight() {
		return nonRotatedScaledRight;
	}

	public double getNonRotatedScaledBottom() {
		return nonRotatedScaledBottom;
	}	
	
	public TextFlow getTextFlow()
	{
		return TextProperties.textVerticalType2textFlow(textVerticalType);	
	}
	
	/**
	 * Passing true creates a default LineProperties when none exists. setLineLeft turns the null
	 * it is given into a new object.
	 */
	public LineProperties getLineLeft(boolean setIfNull) {
		if(lineLeft == null && setIfNull) {
			setLineLeft(lineLeft);
		}
		return lineLeft;
	}

	/**
	 * A null argument installs a new default instead of clearing the field, so these setters never
	 * leave the line null.
	 */
	public void setLineLeft(LineProperties lineLeft) {
		if(lineLeft == null) {
			this.lineLeft = new LineProperties();

		}else {
			this.lineLeft = lineLeft;
		}
	}

	public LineProperties getLineTop(boolean setIfNull) {
		if(lineTop == null && setIfNull) {
			setLineTop(lineTop);
		}
		
		return lineTop;
	}

	public void setLineTop(LineProperties lineTop) {
		if(lineTop == null) {
			this.lineTop = new LineProperties();
		}else {
			this.lineTop = lineTop;
		}
	}

	public LineProperties getLineRight(boolean setIfNull) {
		if(lineRight == null && setIfNull) {
			setLineRight(lineRight);
		}
		return lineRight;
	}

	public void setLineRight(LineProperties lineRight) {
		if(lineRight == null) {
			this.lineRight = new LineProperties();
		}else {
			this.lineRight = lineRight;
		}
	}

	public LineProperties getLineBottom(boolean setIfNull) {
		
		if(lineBottom == null && setIfNull) {
			setLineBottom(lineBottom);
		}
		
		return lineBottom;
	}

	public void setLineBottom(LineProperties lineBottom) {
		if(lineBottom == null) {
			this.lineBottom = new LineProperties();
		}else {
			this.lineBottom = lineBottom;
		}
	}
	
	public LineProperties getLineColumn(boolean setIfNull) {
		if(lineColumn == null && setIfNull) {
			setLineColumn(lineColumn);
		}
		return lineColumn;
	}

	public void setLineColumn(LineProperties lineColumn) {
		if(lineColumn == null) {
			this.lineColumn = new LineProperties();
		}else {
			this.lineColumn = lineColumn;
		}
	}
	
	/**
	 * Same rule as the line accessors: true creates an empty DrawingEffects when none exists.
	 */
	public DrawingEffects getEffect(boolean setIfNull) {
		if(effect == null && setIfNull) {
			setEffect(effect);
		}
		return effect;
	}
	
	public void setEffect(DrawingEffects effect) {
		if(effect == null) {
			this.effect = new DrawingEffects();
		}else {
			this.effect = effect;
		}
	}
	
	public void setRootParentShape(boolean rootParent) {
		this.rootParentShape = rootParent;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}	
	
	/**
	 * Returns 5 when f shares the low bit with debugFlags, and 0 otherwise.
	 */
	int debug(int f) {
		return ((f & debugFlags) == 1 ? 5 : 0);
	}
	


	/**
	 * Writes the corners of the box that bounds the rotated shape into the two given Coords and
	 * returns its width and height. Angles of exactly 0 or 180 keep the box. Exactly 90 or 270
	 * swap its sides. Any other angle rotates all four corners about the centre.
	 */
	public Coords calcRotatedShapeBounds(Coords boundRectLeftTop, Coords boundRectRightBot, boolean absoluteCoordsSys, boolean useRotBasedOnPgTextFlow) {

		// The rotation uses the page flow only when asked and when a page exists. The parent group
		// rotation is added.
		double rot = getRotation(TextFlow.HOR_LTR) / 65536.0; // degrees
		if(useRotBasedOnPgTextFlow && dLayout != null && dLayout.page != null)
			rot = getRotation(dLayout.page.getTextFlow()) / 65536.0; // degrees
		
		double grot = parentGroupRotation / 65536.0; // need to consider group rotation as well
		rot += grot;
		// The total is reduced by ZMath.getMod against 360 and made non-negative.
		rot = Math.abs(ZMath.getMod(rot, 360.0));

		
		Coords lt = new Coords(nonRotatedScaledLeft, nonRotatedScaledTop);
		Coords rb = new Coords(nonRotatedScaledRight, nonRotatedScaledBottom);
		Coords rt = new Coords(nonRotatedScaledRight, nonRotatedScaledTop);
		Coords lb = new Coords(nonRotatedScaledLeft, nonRotatedScaledBottom);

		Coords sp_center = centerPoint(nonRotatedScaledLeft,
				nonRotatedScaledTop, nonRotatedScaledRight,
				nonRotatedScaledBottom, lt);
	
		// The non-absolute system uses raw LTRB and requires dLayout, which is dereferenced below
		// without a check.
		if (!absoluteCoordsSys) {
			
			lt = new Coords(getLeft(), getTop());
			rb = new Coords(getRight(), getBottom());
			rt = new Coords(getRight(), getTop());
			lb = new Coords(getLeft(), getBottom());
			
			Coords centerOff = new Coords(width()/2,height()/2);
			
			sp_center = new Coords(lt.x + centerOff.x, lt.y + centerOff.y);
			
			// When the layout exchanges rotated offsets, a rotated shape's corners are rebuilt
			// around the centre with width and height swapped.
			if(dLayout.exchangeRotatedOffsets && isRotatedCoords()) {
				lt.x = sp_center.x - height() / 2.0;
				lt.y = sp_center.y - width() / 2.0;
				rb = new Coords(lt.x + height(), lt.y + width());
				rt = new Coords(lt.x + height(), lt.y);
				lb = new Coords(lt.x, lt.y + width());
				
			}
		}
		if (Double.compare(rot, 0)!=0 && Double.compare(rot, 180) != 0){

		} else {
			
			// The unrotated box is returned as it is.
			boundRectLeftTop.x = lt.x;
			boundRectLeftTop.y = lt.y;
			boundRectRightBot.x = rb.x;
			boundRectRightBot.y = rb.y;	
			
			return new Coords(rb.x-lt.x, rb.y-lt.y);
		}
		
		if (Double.compare(rot, 90)!=0 && Double.compare(rot, 270)!=0) {

			// Each corner is rotated about the centre with calcRotatedPos.
			Coords rlt = calcRotatedPos(rot, sp_center, lt, dLayout);
			Coords rbr = calcRotatedPos(rot, sp_center, rb, dLayout); 
			Coords rrt = calcRotatedPos(rot, sp_center, rt, dLayout); 
			Coords rbl = calcRotatedPos(rot, sp_center, lb, dLayout);

			// Find the extremes of the rotated corners; they give the
			// rectangle that bounds the rotated shape. The returned
			// Coords hold its horizontal and vertical spans.
			double maxXM, minXM, maxYM, minYM;
			maxXM = 0;
			maxXM = Math.max(maxXM, minXM = rlt.x);
			maxXM = Math.max(maxXM, rbr.x);
			maxXM = Math.max(maxXM, rrt.x);
			maxXM = Math.max(maxXM, rbl.x);

			minXM = Math.min(minXM, rbr.x);
			minXM = Math.min(minXM, rrt.x);
			minXM = Math.min(minXM, rbl.x);

			maxYM = 0;
			maxYM = Math.max(maxYM, minYM = rlt.y);
			maxYM = Math.max(maxYM, rbr.y);
			maxYM = Math.max(maxYM, rrt.y);
			maxYM = Math.max(maxYM, rbl.y);

			minYM = Math.min(minYM, rbr.y);
			minYM = Math.min(minYM, rrt.y);
			minYM = Math.min(minYM, rbl.y);
			
			boundRectLeftTop.x = minXM;
			boundRectLeftTop.y = minYM;
			boundRectRightBot.x = maxXM;
			boundRectRightBot.y = maxYM;
			
			double rotW = maxXM - minXM;
			double rotHt = maxYM - minYM;
			
			return new Coords(rotW, rotHt);
		}
		else {
		
			if(absoluteCoordsSys) {
			
				// At 90 or 270 degrees in the absolute system, the box starts at the rotated point
				// with the rotated scaled sizes.
				boundRectLeftTop.x = this.getRotatedPoint().x;
				boundRectLeftTop.y = this.getRotatedPoint().y;
				boundRectRightBot.x = this.getRotatedPoint().x + rotatedScaledWidth();
				boundRectRightBot.y = this.getRotatedPoint().y + rotatedScaledHeight();
								
				return new Coords(rotatedScaledWidth(), rotatedScaledHeight());
			}
			else {
				
				// In the relative system the sides are swapped around the centre. Corners (0,0),
				// (400,0) and (400,200) with centre (200,100) give top-left (100,-100) and size
				// 200 by 400.
				boundRectLeftTop.x = sp_center.x - (rb.y - rt.y) / 2;
				boundRectLeftTop.y = sp_center.y - (rt.x - lt.x) / 2;
				boundRectRightBot.x = boundRectLeftTop.x + (rb.y - rt.y);
				boundRectRightBot.y = boundRectLeftTop.y + (rt.x - lt.x);
				
				return new Coords(rb.y - rt.y, rt.x - lt.x);
			}
		}
	}

	/**
	 * Gives the horizontal and vertical cropped lengths in units of the full picture, and the top
	 * and bottom crop fractions clamped into 0 to 0.9999.
	 */
	public void getCropParams(int width, int height, Coords cropSpanLeftTop,
			Coords cropSpanRightBot, Coords cropStartEndRatio,
			boolean flipCropParams) {
		double cropLeft = 0;
		double cropRight = 0;
		double cropTop = 0;
		double cropBottom = 0;
		
		// A flip swaps which crop field each local reads; the fields themselves are left as they are.
		FixedPoint leftCrop =cropFromLeft, topCrop = cropFromTop, rightCrop = cropFromRight, bottomCrop = cropFromBottom;

		// The flip swaps which field each side reads. The fields themselves are not changed.
		if(isFlippedH() && flipCropParams) {
			leftCrop = cropFromRight;
			rightCrop = cropFromLeft;
		}
		
		if(isFlippedV() && flipCropParams) {
			topCrop = cropFromBottom;
			bottomCrop = cropFromTop;
		}
		
		/* an integer part of 65535 marks a negative crop fraction */
		if (leftCrop.intValue == 65535)
			cropLeft = -((65535 - leftCrop.fraction) / 65536.0);
		else
			cropLeft = leftCrop.fraction / 65536.0;

		// Decoding, as for the left side: fraction 16384 gives 0.25, while intValue 65535 with
		// fraction 32767 gives -(65535 - 32767) / 65536 = -0.5.
		if (rightCrop.intValue == 65535)
			cropRight = -((65535 - rightCrop.fraction) / 65536.0);
		else
			cropRight = rightCrop.fraction / 65536.0;

		if (topCrop.intValue == 65535)
			cropTop = -((65535 - topCrop.fraction) / 65536.0);
		else
			cropTop = topCrop.fraction / 65536.0;

		if (bottomCrop.intValue == 65535)
			cropBottom = -((65535 - bottomCrop.fraction) / 65536.0);
		else
			cropBottom = bottomCrop.fraction / 65536.0;

		// Crops below 0 are clamped to 0 and crops above 1 to 0.9999.
		if (cropTop < 0.0)
			cropStartEndRatio.x = 0.0;
		else if (cropTop > 1.0)
			cropStartEndRatio.x = 0.9999;
		else
			cropStartEndRatio.x = cropTop;

		if (cropBottom < 0.0)
			cropStartEndRatio.y = 0.0;
		else if (cropBottom > 1.0)
			cropStartEndRatio.y = 0.9999;
		else
			cropStartEndRatio.y = cropBottom;

		// get the picture extent after cropping, shrink cropped amount to 0
		double addFrac = cropLeft + cropRight;
		// When ZMath.compareDouble reports the sum as matching 1.0, it is nudged to 1.0001 or
		// 0.9999 before the division.
		if (ZMath.compareDouble(addFrac,1.0))
			if (addFrac > 1.0)
				addFrac = 1.0001;
			else
				addFrac = 0.9999;
		// Each crop is divided by the share that remains. Width 1000 with left and right of 0.25
		// gives 250 / 0.5 = 500 per side.
		cropSpanLeftTop.x = (int) ((width * cropLeft) / (1.0 - addFrac));
		cropSpanRightBot.x = (int) ((width * cropRight) / (1.0 - addFrac));

		addFrac = cropTop + cropBottom;
		cropSpanLeftTop.y = (int) ((height * cropTop) / (1.0 - addFrac));
		cropSpanRightBot.y = (int) (height * cropBottom / (1.0 - addFrac));

	}

	/**
	 * Returns the part of the image kept after cropping, as fractions of the whole: x and y are
	 * the left and top cuts, w and h the remaining share. Negative crops can make w or h greater
	 * than 1. As in the other overload, flipCropParams swaps the sides read, not the fields.
	 */
	public DORect getCropParams(boolean binaryZeroDeg,
			boolean flipCropParams) {
		// Decodes the four crop sides exactly as the other overload does.
		double cropLeft = 0;
		double cropRight = 0;
		double cropTop = 0;
		double cropBottom = 0;
		
		FixedPoint leftCrop =cropFromLeft, topCrop = cropFromTop, rightCrop = cropFromRight, bottomCrop = cropFromBottom;

		if(isFlippedH() && flipCropParams) {
			leftCrop = cropFromRight;
			rightCrop = cropFromLeft;
		}

		if(isFlippedV() && flipCropParams) {
			topCrop = cropFromBottom;
			bottomCrop = cropFromTop;
		}

		if (leftCrop.intValue == 65535)
			cropLeft = -((65535 - leftCrop.fraction) / 65536.0);
		else
			cropLeft = leftCrop.fraction / 65536.0;

		if (rightCrop.intValue == 65535)
			cropRight = -((65535 - rightCrop.fraction) / 65536.0);
		else
			cropRight = rightCrop.fraction / 65536.0;

		if (topCrop.intValue == 65535)
			cropTop = -((65535 - topCrop.fraction) / 65536.0);
		else
			cropTop = topCrop.fraction / 65536.0;

		if (bottomCrop.intValue == 65535)
			cropBottom = -((65535 - bottomCrop.fraction) / 65536.0);
		else
			cropBottom = bottomCrop.fraction / 65536.0;

		// Left 0.1 and right 0.2 give x 0.1 and w 0.7. A negative crop of -0.5 on one side gives w
		// = 1.5 when the other side is 0.
		DORect cropImageRatio = new DORect();
		cropImageRatio.x = cropLeft;
		cropImageRatio.w = 1.0 - (cropLeft + cropRight);
		cropImageRatio.y = cropTop;
		cropImageRatio.h = 1.0 - (cropTop + cropBottom);
		return cropImageRatio;
	}

	/**
	 * A group flip inverts the shape's own flip, and flag 0x0040 forces true. flipH and groupFlipH
	 * both true give false unless the flag is set.
	 */
	public boolean isFlippedH() {
		boolean spFlipH = flipH;
		if (groupFlipH)
			spFlipH = !spFlipH;
		return spFlipH || ((flags & 0x0040) != 0);
	}

	public boolean isFlippedV() {
		boolean spFlipV = flipV;
		if (groupFlipV)
			spFlipV = !spFlipV;

		return (spFlipV || ((flags & 0x0080) != 0));
	}
	
	/**
	 * Only the fraction parts are tested. A side whose fraction is 0 counts as uncropped whatever
	 * its intValue.
	 */
	public boolean isCropped() {
		if ((cropFromLeft.fraction == 0) && (cropFromRight.fraction == 0) 
				&& (cropFromBottom.fraction == 0) && (cropFromTop.fraction == 0))
			return false;
		return true;
	}

	/**
	 * The unset value -1 is reported as 2.
	 */
	public int getPosRelv() {
		if (posrelv == -1)
			return 2;
		return posrelv;
	}

	public int getPosRelh() {
		if (posrelh == -1)
			return 2;
		return posrelh;
	}

	public DrawingEffects getEffect() {
		return effect;
	}

	public Coords getExtent() {
		return extent;
	}

	/**
	 * The first call stores a copy of e. Later calls overwrite that object's x and y in place.
	 */
	public void setExtent(Coords e) {
		if (extent == null)
			extent = e.copy();
		else {
			extent.x = e.x;
			extent.y = e.y;
		}
	}

	public int getEffectExtentLeft() {
		return effectExtentLeft;
	}

	public void setEffectExtentLeft(int eel) {
		effectExtentLeft = eel;
	}

	public int getEffectExtentTop() {
		return effectExtentTop;
	}

	public void setEffectExtentTop(int eel) {
		effectExtentTop = eel;
	}

	public int getEffectExtentRight() {
		return effectExtentRight;
	}

	public void setEffectExtentRight(int eer) {
		effectExtentRight = eer;
	}

	public int getEffectExtentBottom() {
		return effectExtentBottom;
	}

	public void setEffectExtentBottom(int eeb) {
		effectExtentBottom = eeb;
	}

	@Override
	public IFillProperties getFill() {
		return fillProps;
	}

	@Override
	public boolean getIgnoreLineWidth() {
		return ignoreLineWidth ;
	}

	@Override
	public void setIgnoreLineWidth(boolean ilw) {
		ignoreLineWidth = ilw;
	}

	@Override
	public boolean getBlipSecondaryFill() {
		return blipSecondaryFill;
	}

	/* Ad-hoc method of aligning points (via translate, not other transforms)
	 * not thought out for all transformed shapes
	 */
	public double rotatedTextLeft(TextFlow textFlow){
		
		// Rotation plus group rotation is truncated to whole degrees, so only angles that truncate
		// to exactly 90, 180 or 270 pick a case.
		double leftOffset = 0;
		double rotate = getRotation(textFlow)/65536.0;
		double grot =  parentGroupRotation/65536.0;
		rotate += grot;
		double rLeft = textLeft(true);
		
		// Only shape types 13, 67, 68 and 231 have offsets. Others return 0.
		switch (shapeType) {
		case 13:
			switch ((int)rotate){
			case 90:
			case 180:
				leftOffset = 3* rLeft;
				break;
			case 270:

				break;
			default:
				/* 0  and others */
			break;
			}
			break;
		case 67:{
			switch ((int)rotate){
			case 90:
			case 180:
				leftOffset = geo.inscribeX[0];
				break;
			case 270:
				leftOffset = geo.inscribeY[0];
				break;
			default:
				/* 0  and others */
			break;
			}
			} break;
		case 231:
		case 68:{
			switch ((int)rotate){
			case 270:
				leftOffset = geo.inscribeY[0];
				break;
			case 90:
			case 180:
				leftOffset = 0.0;
				break;
			default:
				/* 0  and others */
			break;
			}
			} break;
		default:
			break;
		}  
		
		return leftOffset;
	}
	
	public double rotatedTextTop(TextFlow textFlow){
		
		// -1 is returned for any shape type or angle without a case.
		double topOffset = -1;
		double rotate = getRotation(textFlow)/65536.0;
		double grot =  parentGroupRotation/65536.0;

		rotate += grot;
		
		double top = textTop(false);
		
		switch (shapeType) {
		case 5:
		case 8:
		case 231:{
			switch ((int)rotate){
			case 270:
			case 180:
				topOffset = 0;
				break;
			case 90:
				topOffset = geo.inscribeY[0];
				break;
			default:
				/* 0  and others */
			break;
			}
			} break;		
		case 13:{
			switch ((int)rotate){
			case 90:
				topOffset = 0;
				break;
			case 270:
				topOffset = top;
				break;
			case 180:{
				topOffset = top;
				} break;  
			default:
				/* 0  and others */
			break;
			}
			} break;
		default:
			break;
		}
		
		
		return topOffset;
	}
	
	/* swap shape coords when rotated */
	public boolean rotatedShapeVariantWidth(int sType){
		// A negative sType means this shape's own type is tested. Types 231 and 67 are treated as
		// variant.
		boolean  variant = false;
		if(sType < 0) sType = shapeType;
		
		switch(sType){
			case 231:
			case 67:

				variant= true;
				break;
			default:
				variant= false;
				break;
		}
		 
		return variant;
	}

	public void setSize() {

		// Sets right, bottom and the parent box offsets from percentages of page measures.
		// dLayout, its page and parentBox must all be set.
		PageLayout curPage = dLayout.page;

		/* odd/even page selects inside/outside margins */
		boolean oddPage = ((curPage.pageCount + 1)%2) !=0 ;
		
		// Percentages are in thousandths: 500 of a 12240 page width gives 6,120,000 / 1000 = 6120,
		// less the line width in twips.
		if(widthPercent > 0){
			int width = widthPercent * dLayout.page.getParsedPageWidth();
			// The printable width is the page width minus the left and right margins.
			int printablePageWidth = curPage.getParsedPageWidth() - (curPage.getLeftMargin(TextFlow.HOR_LTR) + curPage.getRightMargin(TextFlow.HOR_LTR));

			if (widthRelative != -1){
				switch (widthRelative) {
				case 0:
					  width =  widthPercent * printablePageWidth;
					break;
				case 1:
					width =  widthPercent * curPage.getParsedPageWidth();
					break;
				case 2:
					width =  widthPercent * curPage.getLeftMargin(TextFlow.HOR_LTR);
					break;
				case 3:
					width =  widthPercent * curPage.getRightMargin();
					break;
				// Inside and outside margins depend on the page count: pageCount 0, the first
				// page, counts as odd.
				case 4:{
					/* inside margin : right for DSC even positions; otherwise left */
					int innerMargin = (oddPage)? curPage.getRightMargin(TextFlow.HOR_LTR): curPage.getLeftMargin();
					width = widthPercent * innerMargin;
				}  break;
				case 5:{
					/* outside margin : left for DSC even positions; otherwise right */
					int outerMargin = (oddPage)? curPage.getLeftMargin(TextFlow.HOR_LTR): curPage.getRightMargin();
					width = widthPercent * outerMargin;
				}break;
				default:
					width =  widthPercent * curPage.getParsedPageWidth();
					break;
				}
			}
			/* widthPercent is x/1000 of 100 percent */
			width /= 1000;
			width -= line.getLineWidthTwips();
			
			// Only the right edge moves. The parent box's right offset follows by the same width.
			setRight (getLeft() + width);
			parentBox.setRightOffset (parentBox.getLeftOffset() + width);
		}
		
		if (heightPercent > 0){
			int height = heightPercent * curPage.getParsedPageHeight();
			// The printable height runs from the page's top margin to its maximum y, or is taken
			// from the margins when the page text is vertical.
			int printablePageHt = curPage.getPageMaxY() - curPage.pageTopMargin(dLayout);
			
			if(dLayout.page.getTextFlow().isVertical())
				printablePageHt = curPage.getParsedPageHeight() - curPage.getTopMargin(TextFlow.HOR_LTR) - curPage.getBottomMargin(TextFlow.HOR_LTR);

			if (heightRelative != -1){
				switch (heightRelative) {
					case 0:
						height =  heightPercent * printablePageHt;
						break;
					case 1:
						height =  heightPercent * curPage.getParsedPageHeight();
						break;
					case 2:
						height =  heightPercent * curPage.getTopMargin(TextFlow.HOR_LTR);
						break;
					case 3:
						height =  heightPercent * curPage.getBottomMargin(TextFlow.HOR_LTR);
						break;
					case 4:{
						/* inside margin : bottom for DSC even positions; otherwise top margin */
						int innerMargin = (oddPage)? curPage.getBottomMargin(TextFlow.HOR_LTR): curPage.getTopMargin(TextFlow.HOR_LTR);
						height = heightPercent * innerMargin;
					}  break;
					case 5:{
						/* outside margin : top for DSC even positions; otherwise bottom margin */
						int outerMargin = (oddPage)? curPage.getTopMargin(TextFlow.HOR_LTR): curPage.getBottomMargin(TextFlow.HOR_LTR);
						height = heightPercent * outerMargin;
					}break;
					default:
						height =  heightPercent * curPage.getHeight();
						break;
				}
			}
			// Unlike the width, the height is not reduced by the line width.
			height /= 1000;
			setBottom(getTop() + height);
			parentBox.setBottomOffset(parentBox.getTopOffset() + height);

		}
		
		/* the top coord is only moved down, never up */
		if (topPercent > 0){
			
			int printablePageHt = curPage.getPageMaxY() - curPage.pageTopMargin(dLayout);
			
			if(dLayout.page.getTextFlow().isVertical())
				printablePageHt = curPage.getParsedPageHeight() - curPage.getTopMargin(TextFlow.HOR_LTR) - curPage.getBottomMargin(TextFlow.HOR_LTR);

			// Without a relative base, the parent box's current top offset is kept.
			int setTop = parentBox.getTopOffset();
			
			if (posrelv != -1){
				switch (posrelv) {
					case 0:
					setTop =  topPercent * printablePageHt;
						break;
					case 1:
						setTop =  topPercent * curPage.getParsedPageHeight();
						break;
					case 4:
						setTop =  topPercent * curPage.getTopMargin(TextFlow.HOR_LTR);
						break;
					case 5:
						setTop =  topPercent * curPage.getBottomMargin(TextFlow.HOR_LTR);
						break;
					case 6:{
						/* inside margin : bottom for DSC even positions; otherwise top margin */
						int innerMargin = (oddPage)? curPage.getBottomMargin(TextFlow.HOR_LTR): curPage.getTopMargin(TextFlow.HOR_LTR);
						setTop = topPercent * innerMargin;
					}  break;
					case 7:{
						/* outside margin : top for DSC even positions; otherwise bottom margin */
						int outerMargin = (oddPage)? curPage.getTopMargin(TextFlow.HOR_LTR): curPage.getBottomMargin(TextFlow.HOR_LTR);
						setTop = topPercent * outerMargin;
					}break;
					default:
						setTop =  topPercent * curPage.getHeight();
						break;
				}
			}
			// Also in thousandths, like the width and height.
			setTop /= 1000;
			
			if(parentBox.getTopOffset() <setTop ) parentBox.setTopOffset(setTop );
		}
	}

	public void drawTextWithProperties(TextLayout textLayout, Coords boxPoint, Coords r, DocLayout layout) {	
		
		// Draws a shadow or reflection pass first when the effect asks for one, then the main
		// text. The layout point is restored after each pass.
		IEmitter emitter = DocLayout.emitter;
		Coords savePos = Coords.copy(textLayout.point);
		
		emitter.newPath();
		
		// Shadow blur sets text opacity before the pass. Reflection sets inReflection, which this
		// method never clears.
		if (effect != null && (effect.isShadow || effect.isRefl)) {
			if (effect.isShadow && effect.shadowBlurRad != 0)
				effect.setOpacityForTextShadowBlur(textLayout);
			if (effect.isRefl)
				inReflection = true;
			
			inShadow = true;
			
			if ((effect.shiftForShadow(this, true))
					|| (effect.otherShadow())) {
				Log.logPrintf(5, "Printing text shadow\n");
				emitter.comment("Text shadow");
				boolean drawn3D = false;

				// A 3D effect draws through draw3DText. When it reports nothing drawn, the plain
				// path takes over.
				if (effect.is3D) {
					in3D = true;
					drawn3D = effect.draw3DText(layout, textLayout, this);
					textLayout.textProps.setDoneShading(true);
				}

				if (!drawn3D) {
					drawSimpleText(layout, textLayout, boxPoint, r);
					textLayout.textProps.setDoneShading(true);
				}
				in3D = false;

				effect.restoreAfterShadow(this);
				// After the shadow the emitter colour goes back to the shape's fill foreground.
				emitter.setRGBColor(fillProps.foregroundColor);
			}
			textLayout.point = Coords.copy(savePos);
			inShadow = false;
		}
		
		Log.logPrintf(5, "Printing main text\n");
		emitter.comment("Main Text");
		
		// The main pass repeats the same 3D-or-plain choice without a shadow shift.
		boolean drawn3D = false;
		
		if (effect != null && effect.is3D) {
			in3D = true;
			drawn3D = effect.draw3DText(layout, textLayout, this);
			textLayout.textProps.setDoneShading(true);
		}

		if (!drawn3D) {
			drawSimpleText(layout, textLayout, boxPoint, r);
			textLayout.textProps.setDoneShading(true);
		}
		in3D = false;
		
		// The shading mark is cleared once both passes are done.
		textLayout.textProps.setDoneShading(false);
		textLayout.point = Coords.copy(savePos);
	}

	private void drawSimpleText(DocLayout top, TextLayout textLayout, Coords boxPoint, Coords r) {
		IEmitter emitter = DocLayout.emitter;

		// Places the text relative to the drawn box centre (boxPoint plus half-size r), draws it
		// through emitSimpleText, then fills and strokes the glyph outlines with the shape's fill
		// and line.
		Coords translation = null;
		Coords drawnBoxCenter = Coords.add(boxPoint, r);
		double textPointX = textLayout.point.x;
		double textPointY = textLayout.point.y;
		Coords reflOffset = new Coords(0.0, 0.0);

		// Shadows with blurring only get a lighter, wider outline from addFakeBlurring.
		if (inShadow) {
			if (effect != null && effect.blurringOnly)
				addFakeBlurring();
		}

		// Outside 3D and reflection, the text point is made relative to the box centre after
		// translating there. Shadows add their offset.
		if (!in3D && !inReflection) {
			emitter.gsave();
			emitter.translate(drawnBoxCenter.x, drawnBoxCenter.y);
			Coords offset;
			if (effect != null && inShadow)
				offset = effect.getShadowOffset();
			else
				offset = new Coords(0.0, 0.0);
			textPointX += offset.x - drawnBoxCenter.x;
			textPointY += offset.y - drawnBoxCenter.y;
			translation = new Coords(offset.x - drawnBoxCenter.x, offset.y - drawnBoxCenter.y);
		}
		/*
		 * Save the matrix for future reference, as future transformations will compromise ours.
		 * Later, when we're finished drawing, we'll restore it.
		 */
		emitter.saveMatrix("UnscaledCTM");
		// The 3D transform is applied after UnscaledCTM is saved, so the saved matrix stays
		// untransformed.
		if (effect != null) {
			effect.transform3D(this);
		}
		emitter.newPath();
		// Reflection moves the text down by the reflection distance plus a twentieth of the point
		// size in twips. A 240-twip font adds 12.
		if (inReflection && effect != null) {
			// Gap between the text and its reflection, derived from the font size
			int spaceBeforeReflection = textLayout.textProps.pointSizeTwips / 20;
			double reflectionOffsetY = effect.reflProps.distance;
			/* Make sure bounding box includes reflection. */
			emitter.moveTo(textPointX, textPointY + reflectionOffsetY + spaceBeforeReflection);
			effect.reflPoint.y = textPointY + reflectionOffsetY + spaceBeforeReflection;
			translation = new Coords(0.0, reflectionOffsetY + spaceBeforeReflection);

		} else {
			emitter.moveTo(textPointX, textPointY);
		}

		if (effect != null) {
			emitter.flushWordArtText(true, 1, null);
			// A reflection outside 3D is as tall as ascender plus descender, times the reflection
			// size, and is drawn from reflPoint.
			if (inReflection && !in3D) {
				/*
				 * I'm making the assumption that a line height is the max height for descenders +
				 * ascenders.
				 */
				effect.reflHeight = (textLayout.maxLineAscender + textLayout.maxLineDescender)
						* effect.reflProps.size;
				effect.reflPoint.x = textLayout.point.x;
				reflOffset = effect.reflPoint;

				emitter.gsave();
				emitter.translate(reflOffset.x, reflOffset.y);
				effect.reflColor = textLayout.textProps.rgb;
				if (textLayout.textProps.getRotation() != 0.0) {
					emitter.rotate(260.0 - textLayout.textProps.getRotation());
				}
				effect.transformReflecton(this);
			} else
				effect.transformShadow(this);

		}

		// The translation is handed to the text properties for effects and cleared at the end.
		textLayout.textProps.setTranslationForEffects(translation);
		emitter.moveTo(ZMath.round(textLayout.point.x), ZMath.round(textLayout.point.y), 1);
		// The returned colour replaces a solid fill's foreground in fill(). -1 means no
		// replacement.
		int modifiedFontColor = top.emitSimpleText(textLayout, false);
		/*
		 * Now we have to make the adjustments so that we can treat this as a rectangular box: put
		 * the geometry at the origin with the inscribed dimensions and no scaling, then put the
		 * text rotation back.
		 */

		geo.geoLeft = 0;
		// The geometry is reset to an unscaled box at the origin, as in drawRectangle, so the fill
		// treats the text as a rectangle.
		geo.geoTop = 0;
		geo.geoRight = (int) (nonRotatedScaledRight - nonRotatedScaledLeft);
		geo.geoBottom = (int) (nonRotatedScaledBottom - nonRotatedScaledTop);

		geoScaleX = 1.0;
		geoScaleY = 1.0;

		if (textLayout.textProps.getRotation() != 0.0) {
			emitter.rotate(textLayout.textProps.getRotation());
		}

		int rx = r.roundToIntX();
		int ry = r.roundToIntY();

		emitter.flushWordArtText(false, 0, null);
		// Glow is stroked before the fill, so the glyph fill covers the inner half of the glow.
		if (!inShadow && effect != null && effect.isGlow) {
			drawFakeGlow();
		}

		// Shadows and reflections use the shape fill colour. Normal text uses the text fill's
		// colour or the modified font colour.
		if ((inShadow || inReflection)) {
			/*
			 * Shadow and reflection text is filled with the shape fill color.
			 */
			fill(fillProps.foregroundColor, rx, ry);
		} else {

			/*
			 * Check to see if the text is filled by a drawing rather than by a color:
			 */
			if (textLayout.textProps.textFillProps == null) {
				fill(modifiedFontColor, rx, ry);
			} else {
				fill(textLayout.textProps.textFillProps.foregroundColor, rx, ry);
			}
		}
		// Bevelled text only adds a contour stroke when the contour width is positive.
		if (effect != null && effect.isTextBevel && effect.c3DContourW > 0) {
			/*
			 * Bevel for text is limited to being a contour of the outside, and the proportions
			 * are different.
			 */
			strokeBevelContourText();
		}
		stroke();
		/*
		 * unscaledCTM has been reset prematurely because wordart is asynchronous. Draw with it
		 * before setting it back to the original.
		 */
		emitter.flushWordArtText(true, 0, null);
		// The effect flush runs only when an effect exists, matching the flush before the text was
		// drawn.
		if (effect != null)
			emitter.flushWordArtText(false, 1, null);
		emitter.grestore();
		textLayout.textProps.setTranslationForEffects(null);
	}

	/**
	 * Draw a glow around the word-art text. Requires drawing outside of the wordart framework.
	 */
	private void drawFakeGlow() {
		// The line settings are saved so the glow stroke can borrow the line and put it back.
		int lineColor = line.lineColor;
		int lineWidth = line.lineWidth;
		boolean noLine = line.noLine;
		byte lineJoinStyle = line.lineJoinStyle;

		// convert color to odd format
		double[] glow = ParseThemeX.i2rgb(ParseThemeX.orgb2obgr(effect.glowProps.color));
		// invert transparency and apply tint to glow color
		double[] lightGlow = ParseThemeX.rgbAddTint((255 - effect.glowProps.transparency) / 255., glow[0],
				glow[1], glow[2], false);
		// The tint is the inverted transparency over 255, so transparency 0 gives a full-strength
		// glow colour.
		int glowColor = ParseThemeX.rgb2i((int) lightGlow[0], (int) lightGlow[1], (int) lightGlow[2]);

		// Glow width is the size in twips times 635, so 60 twips gives 38100. Without a line it is
		// a third of that, 12700.
		line.lineColor = glowColor;
		/*
		 * Without a line, the glow stroke is narrower so that the font still draws over the inside
		 * of the stroke.
		 */
		if (noLine)
			line.lineWidth = effect.glowProps.sizeTwips * 635 / 3;
		else
			line.lineWidth = effect.glowProps.sizeTwips * 635;

		line.noLine = false;
		line.lineJoinStyle = 2;
		stroke();

		// The saved settings are written back after the single glow stroke.
		line.lineColor = lineColor;
		line.lineWidth = lineWidth;
		line.noLine = noLine;
		line.lineJoinStyle = lineJoinStyle;

	}

	private void addFakeBlurring() {
		// Blends the shadow colour towards white by its opacity and turns it into a wider line.
		// The line settings are not restored here.
		int color = effect.shadowColor;
		// Opacity is measured against 0x10000, so 32768 gives 0.5 and a red channel of 0 becomes
		// 127.5, stored as 127.
		double interpolator = effect.shadowOpacity / (double) (0x10000);
		if (interpolator < 1) {
			double red = effect.shadowColor & 255;
			double green = (effect.shadowColor >> 8) & 255;
			double blue = (effect.shadowColor >> 16) & 255;
			double addend = (1 - interpolator) * 255;
			red = interpolator * red + addend;
			green = interpolator * green + addend;
			blue = interpolator * blue + addend;
			// The channels are put back together with the first one in the low byte, as they were
			// taken apart.
			color = ((0xff & (int) blue) << 16) + ((0xff & (int) green) << 8) + (0xff & (int) red);
		}
		line.lineColor = color;
		// 6350 EMUs, 10 twips at 635 per twip, are added to the existing line width.
		line.lineWidth += 6350;
		line.noLine = false;
	}

	/**
	 * Clears the per-draw state so the shape can be laid out again.
	 */
	public void resetState() {
		firstPara = true;
		printed = false;
		textLineCount = 0;
	}

	/**
	 * Return true if there are more drawings in this shape. There can be more than one drawing in a
	 * shape, but this is not supported
	 * 
	 * @return true if there are more drawings in this shape
	 */
	public boolean hasNextShape() {
		// getSpID must be non-null whenever nextSpID is set, since it is dereferenced here.
		if (getNextSpID() != null && !getSpID().equalsIgnoreCase(getNextSpID()))
			return true;
		else
			return false;
	}

	/**
	 * Remove everthing below y
	 * 
	 * @param y
	 */
	public void removeOutPut(double y, DocLayout dl) {
		// Text layouts at or below y are dropped. When none remain, textList is left unchanged.
		if (textList != null) {
			Vector newList = new Vector();
			for (int i = 0; i < textList.size(); i++) {
				TextLayout tLayout = (TextLayout) textList.elementAt(i);
				if (!(tLayout.point.y >= y)) {
					newList.add(tLayout);
				}
			}
			if (newList.size() > 0) {
				textList.removeAllElements();
				PageLayout.copyList(newList, textList);
			}
		}

		// Tables at or below y are reset and removed. The list is rebuilt only when something was
		// removed.
		if (tableList != null && tableList.size() > 0) {
			Vector<TableProperties> newTableList = new Vector<TableProperties>();
			for (int i = 0; i < tableList.size(); i++) {
				TableProperties table = (TableProperties) tableList.elementAt(i);
				if (table.origin.y >= y) {
					table.resetState();
				} else {
					newTableList.addElement(table);
				}
			}

			if (newTableList.size() < tableList.size()) {
				tableList.removeAllElements();
				PageLayout.copyList(newTableList, tableList);
			}
		}

	}

	/**
	 * The raw top field is used, not getTop, and the unscaled height is added to the scaled top.
	 */
	public void updateBottom(int b) {
		setBottom(b);
		int ht = bottom - top;
		nonRotatedScaledBottom = nonRotatedScaledTop + ht;
	}

	public void updateRight(int r) {
		setRight(r);
		// Same for the width, using the raw left field.
		int w = right - left;
		nonRotatedScaledRight = nonRotatedScaledLeft + w;
	}

	public boolean isVMLFlipAfterRotate() {
		return vmlFlipAfterRotate;
	}

	public void setVMLFlipAfterRotate(boolean isVML) {
		this.vmlFlipAfterRotate = isVML;
	}

	public String getSpID() {
		return spID;
	}

	public void setSpID(String spID) {
		this.spID = spID;
	}

	public String getNextSpID() {
		return nextSpID;
	}

	public String getTxbxID() {
		return txbxID;
	}

	public void setTxbxID(String txbxID) {
		this.txbxID = txbxID;
	}

	/**
	 * Return the txbxID for the head of this text box's linked list.
	 * 
	 * @return
	 */
	public String getLinkHeadTxBxID() {
		return linkHeadTxBxID;
	}

	/**
	 * Set the txbxID for the head of this text box's linked list.
	 * 
	 * @param linkedTxBxID
	 */
	public void setLinkHeadTxBxID(String linkedTxBxID) {
		linkHeadTxBxID = linkedTxBxID;
	}

	public String getLinkedSeq() {
		return linkedSeq;
	}

	public void setLinkedSeq(String linkedSeq) {
		this.linkedSeq = linkedSeq;
	}

	public void setNextSpID(String spID) {
		nextSpID = spID;
	}

	public boolean isWPS2010DataAvailable() {
		// True when either a text box ID or a linked sequence exists.
		if (getTxbxID() == null && getLinkedSeq() == null)
			return false;
		else
			return true;
	}

	/**
	 * This returns true if the inscribed geometry algorithm does NOT apply to nonRotated (=false)
	 * and/or rotated (=true) shapes.
	 * 
	 * @param useRotatedDims
	 *            should leave this false for now.
	 * @return true if it's an exception.
	 */
	public boolean inscribedException(boolean useRotatedDims) {
		// Shape type 8 is the only exception, applied everywhere except binary PowerPoint.
		boolean exception = false;

		/*
		 * The following will always apply to the inscribed case, so for now, if this is true, we
		 * just return false to save time/
		 */
		if (useRotatedDims)
			return false;

		switch (shapeType) {
		case 8:
			/*
			 * Only PowerPoint binary documents apply the inscribed algorithm to this shape type.
			 */
			if (!ApplicationInfo.isPowerPoint() || ApplicationInfo.isXml)
				exception = true;
			break;
		}

		return exception;
	}

	/** some drawing in some frames there, ignore the inscribed algorithm */
	public boolean ignoreInscribed() {
		// parentBox must be set, since its diagram name is read without a null check.
		boolean ignore = ignoreInscribedGeometry;

		if (parentBox.diagramName == null) {
			return ignore;
		}
		if (parentBox.diagramName.equals("Diagram 59")) {
			// Basic Block Diagram in Word always uses the inscribed algorithm
			ignore = false;
		}

		return ignore;
	}

	public void setTextVerticalType(int textFlow) {
		this.textVerticalType = textFlow;
	}

	public int getTextVerticalType() {
		return this.textVerticalType;
	}

	public boolean isTextFlowsInRotatedDims() {
		return textFlowsInRotatedDims;
	}

	public void setTextFlowsInRotatedDims(boolean textFlowsInRotatedDims) {
		this.textFlowsInRotatedDims = textFlowsInRotatedDims;
	}

	/**
	 * Function defines if the rotated coords are changed or not
	 * 
	 * @param rotAngle
	 *            Rotation in fix point format
	 * @return true if rotated angle is changed
	 */
	public boolean isRotatedCoords(int rotAngle) {
		// Same test as binarySwapDimsAngles, starting from a 16.16 value: 5898240 gives 90 degrees
		// and true, and 11796480 gives 180 and false.
		boolean result = false;
		double rot;

		rot = rotAngle / (double) (0xffff + 1);

		while (rot < 0.0) {
			rot += 360.0;
		}

		while (rot >= 360.0) {
			rot -= 360.0;
		}

		if ((rot >= 45.0) && (rot < 135.0)) {
			result = true;
		} else if ((rot >= 225.0) && (rot < 315.0)) {
			result = true;
		}

		return result;
	}

	/**
	 * Stroke the outline of the text with the current line properties
	 */
	private void stroke() {
		// Text is stroked only when a line is present. Line styles above 0 get a second, repeat
		// pass.
		if (line != null && !line.noLine) {
			line.setLineType(this);
			strokeText(false);
			if (line.lineStyle > 0) {
				/*
				 * Not draw white around contour of texts for double, triple..patterns
				 */
				strokeText(true);
			}
		}
	}

	public boolean isUseSBDBAdjustRules() {
		return useSBDBAdjustRules;
	}

	public void setUseSBDBAdjustRules(boolean useSBDBAdjustRules) {
		this.useSBDBAdjustRules = useSBDBAdjustRules;
	}

	/**
	 * Stroke the outer contour of the text for a bevel effect, mirroring the code in 'stroke'.
	 */
	private void strokeBevelContourText() {
		if (line != null) {
			// The contour width is divided by the larger bevel dimension over the smaller, or by
			// 2.2 when they are equal. Bevel 6 by 3 turns a 12700 contour into 6350.
			double bevelH = effect.bevelTh;
			double bevelW = effect.bevelTw;

			/*
			 * The contour width is divided by the ratio of the larger bevel dimension to the
			 * smaller one, or by a default when they are equal.
			 */
			double contourRatio = 2.2;
			if (bevelH > bevelW)
				contourRatio = bevelH / bevelW;
			else if (bevelW > bevelH)
				contourRatio = bevelW / bevelH;

			// The line width and colour are overwritten and not restored.
			line.lineWidth = (int) (effect.c3DContourW / contourRatio);
			line.lineColor = effect.c3DContourColor;
			emitter.setLineJoin(0);
			strokeText(false);
		}
	}

	/**
	 * Fill the shape<br>
	 * 
	 * 
	 * @param rx
	 *            x coord of shape center (in twips)
	 * @param ry
	 *            y coord of shape center (in twips)
	 */
	private void fill(int modifiedFontColor, int rx, int ry) {
		// Fills only when the fill is enabled or a reflection is drawn. A solid fill (type 0)
		// first takes the given colour unless it is -1, and that change stays in fillProps.
		if (fillProps != null && (fillProps.isFillEnabled() || inReflection)) {
			if (modifiedFontColor != -1 && fillProps.fillType == 0)
				fillProps.foregroundColor = modifiedFontColor;
			fillShape(-rx, -ry, 2 * rx, 2 * ry, emitter);
		}
	}

	public boolean getWordArt() {
		return wordArt;

	}

	public void setWordArt(boolean wordart) {
		this.wordArt = wordart;
	}

	public Coords getPoint() {
		return point;
	}

	public void setPoint(Coords point) {
		this.point.x = point.x;
		this.point.y = point.y;
	}

	public void setRotatedPoint(Coords rotatedPoint) {
		this.rotatedPoint.x = rotatedPoint.x;
		this.rotatedPoint.y = rotatedPoint.y;
	}

	public boolean isRtlCol() {
		return rtlCol;
	}

	public void setRtlCol(boolean rtlCol) {
		this.rtlCol = rtlCol;
	}

	/**
	 * set the border according to border order position
	 * 
	 * @param border
	 * @param index
	 */
	public void setBorder(BorderProperties border, int index) {
		if (bordersList == null)
			bordersList = new BorderList();
		bordersList.set(index, border);

	}

	public boolean setBorderColor(int color, int index) {
		if (bordersList != null) {
			bordersList.setRgb(index, color);
			return true;
		} else
			return false;
	}

	public boolean hasBorderList() {
		if (bordersList != null) {
			return true;
		} else
			return false;
	}

	/**
	 * check if we have border list, if yes, return the border width with top position. if no,
	 * return the border width according to the line width
	 * 
	 * @return
	 */
	double getBorderWidthTwips() {
		if (bordersList != null) {
			return bordersList.getPatternWidthTwips(0);
		} else {
			if (!line.noLine)

				return line.lineWidth / 635;
			else
				return 0;
		}
	}

	public DORect getPieSliceBoundingBox() {
		return pieSliceBoundingBox;
	}

	public void setPieSliceBoundingBox(DORect pieSliceBoundingBox) {
		this.pieSliceBoundingBox = pieSliceBoundingBox;
	}

	public void setExcelDrawingNeedsShift(boolean shift) {
		this.excelDrawingNeedsShifting = shift;

	}

	/**
	 * get z_order for a shape
	 * 
	 * @return
	 */
	public long getZOrder() {
		return z_order;
	}

	/**
	 * set z_order for a shape, keeping only its low 24 bits
	 * 
	 * @param z_order
	 */
	public void setZOrder(long z_order) {
		// Shifting up 40 and arithmetically back down keeps the low 24 bits and copies bit 23
		// upward: 0x123456 stays, while 0xFFFFFF becomes -1.
		this.z_order = z_order << 40;
		this.z_order >>= 40;

	}

	public boolean doesExcelDrawingNeedsShifting() {
		return excelDrawingNeedsShifting;
	}

	/**
	 * Return the pages  vertical writing text orientation. Returns two values:
	 * <li>the basic rotation amount (same as 'vert'),</li>
	 * <li>a bit-flag OR'ed with the basic rotation amount ('vertical'), that keeps
	 * 	       'vert' from eliminating visual rotation. This feature is used in
	 *         enc emitter to make East Asian charaaters
	 *         roatated 90 degrees but not rotated by the Latin transform rotation (normally applied to
	 *         EFTXT_VERTICAL flow).
	 * because text in EFTXT_ROTATED_VERTICAL flow is output specially.</li>
	 * @return
	 */
	public int pageVertWritingTextRotation() {
		// Returns 0 unless the page text is vertical. Shapes flowing in rotated dimensions add a
		// fixed offset to their rotation. dLayout must be set.
		if (isTextFlowsInRotatedDims()) {
			if (dLayout.page.getTextFlow().isVertical()) {
				return getRotation(dLayout.page.getTextFlow()) + 17694720;
			}

		} else {
			if (dLayout.page.getTextFlow().isVertical()) {
				return getRotation(dLayout.page.getTextFlow());
			}
		}
		return 0;
	}

	/**
	 * Tests only the shape's own rotation, with the page flow taken as HOR_LTR.
	 */
	boolean hasOrthogonalRot() {
		return (ZMath.isOrthogonal(getRotation(TextFlow.HOR_LTR)));
	}
	

	/**
	 * Whether the watermark is drawn on the current page.
	 * 
	 * @param layout
	 * @return
	 */
	public boolean drawWaterMark(DocLayout layout) {
		// -1 draws on every page.
		if (applyWatermarkToPages == -1)
			return true;

		// page count start at 0 in layout.page.pageCount
		int nPage = layout.page.pageCount + 1; // 1-based
		// Page numbers here start at 1. boolDraw 1 means draw, 2 means skip, and an unknown code
		// leaves 0, which also skips.
		int boolDraw = 0;
		boolean useEven = (nPage % 2 == 0) ? true : false;
		// On page 3, code 2 (odd) draws, code 3 (even) skips and code 5 draws. On page 1, codes 4
		// and 5 skip.
		switch (applyWatermarkToPages) {
		case 0: // All
			boolDraw = 1;
			break;
		case 1: // first page only
			boolDraw = nPage == 1 ? 1 : 2;
			break;
		case 2: // odd
			boolDraw = !useEven ? 1 : 2;
			break;
		case 3: // even
			boolDraw = useEven ? 1 : 2;
			break;
		case 4: // odd except first
			boolDraw = !useEven ? 1 : 2;
			if (nPage == 1)
				boolDraw = 2;
			break;
		case 5: // all except first
			boolDraw = 1;
			if (nPage == 1)
				boolDraw = 2; // skip watermark for the 1st page
			break;
		}

		return boolDraw == 1;
	}

	/**
	 * Takes one of the watermark codes, or -1 to draw on every page.
	 */
	public void setApplyToPages(int printOnPages) {
		this.applyWatermarkToPages = printOnPages;

	}
}
