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

/*
 * Holds the state of a drawing shape: its geometry, fills, lines, text
 * settings, wrapping, columns, cropping and related flags.
 */
public class DrawingProperties implements IDrawingProperties {
  private int debugFlags = 0x01;

  public int         	  contentID;
  public boolean      	  isChart = false;
  public int              shapeType;
  public int              flags;
  
  // Geometry

  private int left, top, right, bottom;
  private Coords extent;    
  private int        effectExtentLeft;
  private int        effectExtentTop;
  private int        effectExtentRight;
  private int        effectExtentBottom;
  public  boolean    enableTextOverflow = false;
  public  boolean    disableTextAlignmentOnOverflow = false;
  // Fill
  private boolean 		  filled;
  public int              rotation = 0;
  public double           rotationDeg = 0.0;
  public boolean          flipV = false;
  public boolean          flipH = false;
  public boolean          fBackground = false;
  /**
   * Default text insets, in the units used by the shape geometry. The one-argument constructor
   * scales these four values.
   */
  public int              dxTextLeft = 91440;
  public int              dyTextTop = 45720;
  public int              dxTextRight = 91440;
  public int              dyTextBottom = 45720;
  public boolean          wrapText = true;            // Wrap text
  public int              textAlign = 0;              // Anchor point of text
  public int              hrAlign = 0;                // Horizontal rule alignment (HR_*)
  public double           textAlignShiftX = 0;
  public double           textAlignShiftY = 0;
  
  public boolean  horizontalRule = false;
  /**
   * Starts at -1, which is below any real percentage.
   */
  public int      hrPct = -1;
  
  public int 		      textDir = 0;
  private int 		      textVerticalType;
  public  boolean         ignoreInscribedGeometry = false;
  public int              connectorStyle;
  public int              dxWrapDistLeft = 184;
  public int              dyWrapDistTop = 0;
  public int              dxWrapDistRight = 184;
  public int              dyWrapDistBottom = 0;
  public int              posh;
  /**
   * Starts at -1, outside the range of the relative-position constants below, which begin at 0.
   */
  public int              posrelh = -1;
  public int              posv;
  public int              posrelv = -1;
  public int              dhgt;

  public BinWordart bwart = null;
  public boolean keepTextFlat = false;
  
  // Columns
  public   int            	numCol;   
  public   double         	spaceCol;
  private  boolean        	rtlCol;
  public   boolean        	multiColumnTB = false;
  /**
   * Column numbering starts at 1, not 0.
   */
  public   int            	currentColumn = 1;
  double                  	columnMaxY = 0;
  /**
   * Static, so the value is shared by every DrawingProperties instance rather than kept per shape.
   */
  static double 		  	columnStartY = 0;
  double                  	columnMaxX = 0;
  public   boolean        	vertWritingMuliColTB = false;
  /**
   * Static and shared across all instances, like columnStartY.
   */
  public 	 static double 	vertColumnStartX = 0;
  public    double        	vertColumnMinX = 0;
  public    double        	vertColumnMaxY = 0;
  public    double        	vertColumnBottomX = 0;
  
  
  //Cropping
  public boolean bg = false;
  public FixedPoint cropFromTop = new FixedPoint(0,0);
  public FixedPoint cropFromBottom = new FixedPoint(0,0);
  public FixedPoint cropFromLeft = new FixedPoint(0,0);
  public FixedPoint cropFromRight = new FixedPoint(0,0);

  //Recoloring
  public RecolorProperties recolor = new RecolorProperties();
  
  public RasterOp ropCode = new RasterOp();
  public int              blipNum;
  
  /**
   * Count of wrap points. The copy constructor copies only this count, not the coordinate arrays.
   */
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
  public DrawingPrimitives drp;
  public BoxProperties parentBox;
  public GeometryProperties geo = new GeometryProperties();
  public FillProperties fillProps = new FillProperties();
  /**
   * null means there is no overlay fill. The copy constructor keeps it null in that case.
   */
  public FillProperties overlayFill = null;
  public boolean blipSecondaryFill = false;
  public LineProperties line = new LineProperties();
  
  /**
   * The per-side and column lines stay null until they are set. The copy constructor copies each
   * one only if it is non-null.
   */
  private LineProperties lineLeft = null;
  private LineProperties lineTop = null;
  private LineProperties lineRight = null;
  private LineProperties lineBottom = null;
  private LineProperties lineColumn = null;
  
  public DrawingEffects effect = null;
  BorderList bordersList = null;
  public ImageProperties iProps;
  public byte[] animatedImageBuf = null;
  public int animatedImageSize = 0;

  // Text
  public Vector textList;
  public int    textLineCount = 0;
  public boolean isXML = false;
  public boolean onSlide = true;

  /**
   * Values for textAlign, which defaults to TEXTALIGN_TOP (0).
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
   * Values for hrAlign, which defaults to HR_LEFT_ALIGNED (0).
   */
  public static final int HR_LEFT_ALIGNED  	  = 0;
  public static final int HR_CENTERED_ALIGNED = 1;
  public static final int HR_RIGHT_ALIGNED  	= 2;

//Watermark properties
  public static final int ALL_PAGES_WATERMARK  	  		  = 0;
  public static final int FIRST_PAGE_WATERMARK 	  		  = 1;
  public static final int ODD_PAGES_WATERMARK     		  = 2;
  public static final int EVEN_PAGES_WATERMARK    		  = 3;
  public static final int ODD_BUT_FIRST_PAGE_WATERMARK 	  = 4;
  public static final int ALL_BUT_FIRST_PAGE_WATERMARK  = 5;


  public Vector tableList;
  public Vector equationList;

  // Scratch points
  private Coords                 point = new Coords(0.0, 0.0);
  private Coords                 rotatedPoint = new Coords(0.0, 0.0);
  public boolean                 firstPara = true;
  /**
   * The three color values start at -1, which is not a value the copy constructor ever changes on
   * its own. They are copied as plain ints.
   */
  public int                     valueFGC = -1;
  public int                     valueBGC = -1;
  public int					 valueLNC = -1;
  /**
   * When null, no recolor table is in use. The copy constructor keeps null as null instead of
   * creating an empty map.
   */
  public HashMap<Integer,Integer> recolorTable = null;
  public double scaleX = 1.0;
  public double scaleY = 1.0;
  
  public double geoScaleX, geoScaleY;
  
  public int 	subCommandStart;
  public int 	subCommandEnd;
  public int 	subParamStart;

  private long   z_order;
  public boolean isZOrderChild = true;
  
  public DocLayout dLayout;
  
  public DrawingHost dh = null;
  
  public boolean swap = false;
  
  static int[] missingCounts = null;
  
  /**
   * Index into noFeatures and the counters registered from it. Each index must match the position
   * of its name in noFeatures, so reordering that array changes which counter each index refers
   * to.
   */
  final static int noTBoverflow = 0;
  private final static int noSystemColor = 1;

  /**
   * The order here defines the indices noTBoverflow (0) and noSystemColor (1).
   */
  private static final String[] noFeatures = {"TextBoxOverflow", "System Color"};

  /**
   * The width and height relative codes each run from 0 to 5. widthRelative and heightRelative
   * start at -1, which is outside both ranges.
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

  private int topPercent;
  private int heightPercent;
  private int heightRelative = -1;
  private int widthPercent;
  private int widthRelative = -1;

  int     startArrowInd;
  int     endArrowInd;
  int     firstParam;
  int     lastParam;
  boolean arrowsPrinted = false;
  Coords  lastPos = new Coords(0.0, 0.0);

  public int     parentGroupRotation;
  public boolean groupFlipV = false;
  public boolean groupFlipH = false;

  public ContentBuffer cb = null;

  double nonRotatedScaledLeft;
  double nonRotatedScaledTop;
  double nonRotatedScaledRight;
  double nonRotatedScaledBottom;
  public double extendedFillX = 0.0;
  public double extendedFillY = 0.0;

  boolean inShadow = false;
  boolean inReflection = false;
  boolean in3D = false;

  private String  spID = null;
  private String  nextSpID = null;
  private String  txbxID = null;
  private String  linkHeadTxBxID = null;
  private String  linkedSeq = null;
  private boolean spAutoFit = false;
  private boolean vmlFlipAfterRotate;
  private boolean wordArt = false;

  public long   animationSpid = -1L;
  public int    animationGroupId = -1;
  public Vector paragraphList;
  public List   txBoxBArray = null;
  public int    slideNumber = 0;

  boolean         ignoreLineWidth = false;
  private boolean rootParentShape = false;
  boolean         textFlowsInRotatedDims = false;
  private boolean textUpright = false;
  private boolean swapShapeSz = false;
  boolean         printed = false;
  public boolean  isReflection = false;
  public double   maxHeight2DRotatedImgScale = 1.0;
  private boolean useDocumnetGrid = true;
  private boolean useSBDBAdjustRules = true;
  private DrawingProcessing drawProcess = new DrawingProcessing();

  public Coords fillCenter = null;
  public Coords fillPieCenter = null;
  public DORect pieSliceBoundingBox = null;

  private boolean excelDrawingNeedsShifting = true;
  private boolean wordProprtionalSpacing = false;
  public int      grpLevel = 0;
  private int     applyWatermarkToPages = -1;
  
  public DrawingProperties() {
    // The feature names are registered with MissingFeatures once per class, not per instance.
    // Every later instance reuses the same static counter array.
    if(missingCounts == null)
      missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
  }
  
  /**
   * Scales only the four text insets by defaultScale. For example, 91440 * 0.5 gives 45720. The
   * cast truncates toward zero, so 45720 * 0.3 = 13716.0 becomes 13716. The wrap distances and
   * other defaults are not scaled.
   */
  public DrawingProperties(double defaultScale) { 
	  if(missingCounts == null)
	      missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
	  
	  dxTextLeft = (int)(dxTextLeft * defaultScale);
	  dxTextRight = (int)(dxTextRight * defaultScale);
	  dyTextTop = ( int)(dyTextTop * defaultScale);
	  dyTextBottom = (int)(dyTextBottom * defaultScale);
	  
  }
  
  /**
   * Copy constructor. It mixes deep and shallow copies. Value objects such as geometry, fills,
   * lines, effects, crops, points and the recolor map are duplicated, so changing them on the copy
   * leaves the source alone. recolor, textList, emitter, drp, dh, parentBox and cb are shared
   * references, so changes through them show on both objects. Fields that are not assigned here
   * keep their declared defaults.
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
    
    // extent may be null; in that case the copy keeps a null extent.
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
    
    // Shared, not copied: both objects see the same RecolorProperties instance.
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
    
    // A new map is built so that edits to the copy's recolor table do not change the source's
    // table. The keys and values are immutable Integers.
    if(copy.recolorTable == null)
      recolorTable = null;
    else {
      recolorTable = new HashMap<Integer,Integer>();
      recolorTable.putAll(copy.recolorTable);
    }
    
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
    // Shared list: text added through either object shows in both.
    textList = copy.textList;
    // The scratch points are duplicated so that work on the copy does not overwrite the source's
    // intermediate coordinates.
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
    
    if(copy.iProps != null)
      iProps = new ImageProperties(copy.iProps);
    
    parentBox = copy.parentBox;
    isXML = copy.isXML;
    inShadow = copy.inShadow;
    in3D = copy.in3D;
    
    // The buffer and its size are treated as a pair. If either is empty, both are cleared, so the
    // copy never reports a nonzero size with a null buffer.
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
    
    // No null check here, unlike the fields above, so the source's four crop values must never be
    // null. The field initializers guarantee this unless a caller assigns null.
    cropFromLeft = copy.cropFromLeft.copy();
    cropFromRight = copy.cropFromRight.copy();
    cropFromTop = copy.cropFromTop.copy();
    cropFromBottom = copy.cropFromBottom.copy();
    
  }

}
