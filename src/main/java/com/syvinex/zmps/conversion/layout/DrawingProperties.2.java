package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Array;
import com.syvinex.java.util.Color;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.parser.DrawingHost;

import java.util.HashMap;
import java.util.Vector;

public class DrawingProperties implements IDrawingProperties {

	public boolean isChart = false;
	public int shapeType;
	public int flags;
	private int left;
	private int top;
	private int right;
	private int bottom;
	private Coords extent;
	private int effectExtentLeft;
	private int effectExtentTop;
	private int effectExtentRight;
	private int effectExtentBottom;
	public boolean enableTextOverflow = false;
	public DrawingPrimitives drp;
	private long z_order;
	public boolean isZOrderChild = true;
	public double scaleX = 1;
	public double scaleY = 1;
	boolean inShadow = false;
	boolean inReflection = false;
	boolean in3D = false;
	public DocLayout dLayout;
	public int parentGroupRotation;
	public boolean groupFlipV = false;
	public boolean groupFlipH = false;
	public ContentBuffer cb = null;
	double nonRotatedScaledLeft;
	double nonRotatedScaledTop;
	double nonRotatedScaledRight;
	double nonRotatedScaledBottom;
	public double extendedFillX = 0;
	public double extendedFillY = 0;
	private boolean textUpright = false;
	private boolean swapShapeSz = false;
	private boolean useDocumnetGrid = true;
	private boolean excelDrawingNeedsShifting = true;

	/**
	 * Every field of from is written into to. Mutable parts such as geometry, fill, lines,
	 * effects, points, extent and the recolor table get fresh copies, so edits to one object do
	 * not reach the other. Text list, image properties, emitter, host, parent box, recolor
	 * properties and primitives are shared by reference.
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

		// With a null source extent the target keeps whatever extent it had before.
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
		to.setRtlCol(from.isRtlCol());
		to.spaceCol = from.spaceCol;
		to.multiColumnTB = from.multiColumnTB;

		to.nonRotatedScaledLeft = from.nonRotatedScaledLeft;
		to.nonRotatedScaledRight = from.nonRotatedScaledRight;
		to.nonRotatedScaledTop = from.nonRotatedScaledTop;
		to.nonRotatedScaledBottom = from.nonRotatedScaledBottom;
		to.extendedFillX = from.extendedFillX;
		to.extendedFillY = from.extendedFillY;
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
		// A new map is built so later recolor edits on either object stay separate.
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
		to.iProps = from.iProps;
		to.parentBox = from.parentBox;
		to.isXML = from.isXML;
		to.inShadow = from.inShadow;
		to.inReflection = from.inReflection;
		to.in3D = from.in3D;
		to.excelDrawingNeedsShifting = from.excelDrawingNeedsShifting;
		// The buffer is copied only when both a size and a buffer are present; otherwise both are
		// cleared so size and buffer never disagree.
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

	public DrawingProperties copy() {

		return new DrawingProperties(this);
	}

	/**
	 * The group level is stored in grpLevel, which copyDrawingProperties does not carry over.
	 */
	public void setGroupLevel(int level) {
		grpLevel = level;
	}

	public int getGroupLevel() {
		return grpLevel;
	}

	/**
	 * Binary WordArt text settings, alignment, size, font, style and layout flags; new instances
	 * start with empty text from newWA.
	 */
	public class BinWordart {
		public String text;
		public int align = 1;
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

		/**
		 * Strings are immutable, so sharing them between the copy and the source is enough.
		 */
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

	public BinWordart newWA() {
		return new BinWordart("");
	}

	/**
	 * No ordering of left and right is enforced, so the result can be negative.
	 */
	public int width() {
		return getRight() - getLeft();
	}

	public int height() {
		return getBottom() - getTop();
	}

	private boolean filled;
	private boolean wordArt = false;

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

	public int rotation = 0;
	public double rotationDeg = 0;
	public boolean flipV = false;
	public boolean flipH = false;

	/**
	 * A rotated shape has its width and height swapped, so the rotated width is the unrotated
	 * height.
	 */
	public double rotatedScaledWidth() {

		double scaledWidth = nonRotatedScaledRight - nonRotatedScaledLeft;

		if (isRotatedCoords()) {
			scaledWidth = nonRotatedScaledBottom - nonRotatedScaledTop;
		}
		return scaledWidth;

	}

	/**
	 * Mirror of rotatedScaledWidth: the rotated height is the unrotated width.
	 */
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

	public int dxTextLeft = 91440; // 0.1 inch in EMU
	public int dyTextTop = 45720; // 0.05 inch in EMU
	public int dxTextRight = 91440;
	public int dyTextBottom = 45720;

	public boolean wrapText = true;
	public int textAlign = 0;
	public double textAlignShiftX = 0;
	public double textAlignShiftY = 0;
	public int textDir = 0;

	private int textVerticalType;

	public boolean ignoreInscribedGeometry = false;
	public int connectorStyle;

	// offsets from the text box for text wrapping
	public int dxWrapDistLeft = 184;
	public int dyWrapDistTop = 0;
	public int dxWrapDistRight = 184;
	public int dyWrapDistBottom = 0;

	/**
	 * Only posrelh and posrelv start at -1; posh and posv start at 0.
	 */
	public int posh, posrelh = -1;
	public int posv, posrelv = -1;
	public int dhgt;

	public BinWordart bwart = null;

	public boolean keepTextFlat = false;
	public int numCol;
	public double spaceCol;

	public boolean multiColumnTB = false;

	public boolean bg = false;

	public FixedPoint cropFromTop = new FixedPoint(0, 0);
	public FixedPoint cropFromBottom = new FixedPoint(0, 0);
	public FixedPoint cropFromLeft = new FixedPoint(0, 0);
	public FixedPoint cropFromRight = new FixedPoint(0, 0);

	public RecolorProperties recolor = new RecolorProperties();

	public int blipNum;
	public int nWrapPoints = 0;
	public boolean isDiagram = false;
	public IEmitter emitter;
	public BoxProperties parentBox;

	public GeometryProperties geo = new GeometryProperties();
	public FillProperties fillProps = new FillProperties();

	public FillProperties overlayFill = null;
	public boolean blipSecondaryFill = false;
	public LineProperties line = new LineProperties();

	private LineProperties lineLeft = null;
	private LineProperties lineTop = null;
	private LineProperties lineRight = null;
	private LineProperties lineBottom = null;
	private LineProperties lineColumn = null;

	public DrawingEffects effect = null;

	public ImageProperties iProps;

	public byte animatedImageBuf[] = null;

	public int animatedImageSize = 0;

	public Vector textList;
	public boolean isXML = false;
	public boolean onSlide = true;
	private Coords point = new Coords(0, 0);
	private Coords rotatedPoint = new Coords(0, 0);

	public boolean firstPara = true;
	
	public int valueFGC = -1;
	public int valueBGC = -1;
	public int valueLNC = -1;
	
	public HashMap<Integer,Integer >recolorTable = null;

	private boolean wordProprtionalSpacing = false;

	public int grpLevel = 0;

	public double textLeft(boolean doRotate) {
		// XML geometry gives inset positions in its own coordinate range (xLimo); binary shapes
		// always use a fixed range of 21600.
		double uom = isXML ? geo.xLimo : 21600;

		// In binary shapes marked isometric the inset scale is the shorter side, so a 200 x 100
		// shape scales its text insets by 100 on both axes; XML shapes and other binary shapes
		// scale by the side matching the axis.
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

			// A zero range would make the division below give an infinite or undefined result, so
			// no inset is reported instead.
			if (uom == 0) {
				return 0;
			}
			// When rotated, width and height trade places, so the left inset comes from the
			// geometry's top box edge.
			return ns * (geo.boxTop) / uom;
		} else {
			if (uom == 0) {
				return 0;
			}
			return (ns * (geo.boxLeft) / uom);
		}
	}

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
			// When rotated, the right inset is read from the bottom box edge because the axes are
			// swapped.
			return (ns * (geo.boxBottom) / uom);
		} else {
			if (uom == 0) {
				return 0;
			}
			return (ns * (geo.boxRight) / uom);
		}
	}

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
			// When rotated, the top inset is read from the left box edge.
			return (ns * (geo.boxLeft) / duom);
		} else {
			if (duom == 0) {
				return 0;
			}
			return (ns * (geo.boxTop) / duom);
		}
	}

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
			// Text width is the shape side minus the part outside the text box. With a range of
			// 21600, boxTop 0 and boxBottom 21600 nothing is removed; with boxTop 2160 and
			// boxBottom 19440 on a width of 1000, 200 is removed and 800 remains.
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
	 * Only in Word is the stored flag consulted; every other application always uses proportional
	 * spacing.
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
			// When rotated, the height uses the left and right box edges, the mirror of the
			// rotated width.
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

	public DrawingHost dh = null;
	static int[] missingCounts = null;

	// Resolves a colour reference; flagged references take this shape's fill,
	// line or shadow colour and may then darken, lighten or add/subtract it.
	int colorRef2rgb(int colorRef) {
		int resultRgb = colorRef;
		// A zero high byte marks a plain RGB value, which is returned unchanged.
		if ((colorRef & 0xff000000) != 0) {
			// Only references carrying this flag are resolved; any other non-zero high byte yields
			// -1.
			if ((colorRef & 0x10000000) != 0) {
				int low = (colorRef & 0xffff);
				// Low values below 0x00f0 are not resolved and the reference is returned as given.
				if (low < 0x00f0) {
					(missingCounts[1])++;
				} else {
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
					// An unknown source leaves -1, and the modification step below still runs on
					// that -1.
					default:
						resultRgb = -1;
						Log.logPrintf(debug(1),
								"Ignoring background instruction 0x%x\n",
								low & 0x00ff);
						break;
					}

					// Bits 16 to 23 hold the modification level.
					int level = (colorRef >> 16) & 0x00ff;
					// The level is copied into all three colour bytes, so a level of 0x20 gives an
					// increment of 0x202020.
					int increment = ((level) << 8) + (level);
					increment = (increment << 8) + (level);

					// The modification is in the second byte of the low word; a zero there matches
					// no case and leaves the resolved colour as it is.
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
						// The operands are reversed here, so the increment is the first argument
						// and the resolved colour the second.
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
}
