/*
 * Holds the numeric codes of EMF+ record types and enumerations, turns record, object and unit
 * codes into names for logging, and maps EMF+ geometry into the output box. boxX and boxY place
 * one coordinate using the map mode, extents and origins of the MetaFile's current device context;
 * while output is disabled they only widen the source bounds stored on that MetaFile.
 * emfpPathToPSPath passes each path point through an optional transform and then boxX/boxY,
 * emitting move, line, curve and close steps into a PSPath. updateEmfpCurrentClippingPath merges a
 * new clip polygon into the current one, and scaleEMFPlusTextSize scales a text height by the same
 * context. Instances carry a 64-slot object table, a byte buffer and a read counter that the
 * static methods here never touch.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.seisw.util.geom.Clip;
import com.seisw.util.geom.PolyBase;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.MetaDeviceContext;
import com.syvinex.zmps.conversion.parser.MetaFile;
import com.syvinex.zmps.conversion.parser.PSPath;
import com.syvinex.zmps.conversion.parser.TransFormMatrix;
import com.syvinex.zmps.conversion.parser.WMF;

/**
 * An EMF Plus record happens to be GDI+ call.
 *
 */
public class EMFplus {

	/**
	 * Magic numbers for EMF+
	 */
	public static final int EmfPlusHeader = 0x00004001,
			EmfPlusEndOfFile = 0x00004002,
			EmfPlusComment = 0x00004003,
			EmfPlusGetDC = 0x00004004,
			EmfPlusMultiFormatStart = 0x00004005,
			EmfPlusMultiFormatSection = 0x00004006,
			EmfPlusMultiFormatEnd = 0x00004007,
			EmfPlusObject = 0x00004008,
			EmfPlusClear = 0x00004009,
			EmfPlusFillRects = 0x0000400A,
			EmfPlusDrawRects = 0x0000400B,
			EmfPlusFillPolygon = 0x0000400C,
			EmfPlusDrawLines = 0x0000400D,
			EmfPlusFillEllipse = 0x0000400E,
			EmfPlusDrawEllipse = 0x0000400F,
			EmfPlusFillPie = 0x00004010,
			EmfPlusDrawPie = 0x00004011,
			EmfPlusDrawArc = 0x00004012,
			EmfPlusFillRegion = 0x00004013,
			EmfPlusFillPath = 0x00004014,
			EmfPlusDrawPath = 0x00004015,
			EmfPlusFillClosedCurve = 0x00004016,
			EmfPlusDrawClosedCurve = 0x00004017,
			EmfPlusDrawCurve = 0x00004018,
			EmfPlusDrawBeziers = 0x00004019,
			EmfPlusDrawImage = 0x0000401A,
			EmfPlusDrawImagePoints = 0x0000401B,
			EmfPlusDrawString = 0x0000401C,
			EmfPlusSetRenderingOrigin = 0x0000401D,
			EmfPlusSetAntiAliasMode = 0x0000401E,
			EmfPlusSetTextRenderingHint = 0x0000401F,
			EmfPlusSetTextContrast = 0x00004020,
			EmfPlusSetInterpolationMode = 0x00004021,
			EmfPlusSetPixelOffsetMode = 0x00004022,
			EmfPlusSetCompositingMode = 0x00004023,
			EmfPlusSetCompositingQuality = 0x00004024,
			EmfPlusSave = 0x00004025,
			EmfPlusRestore = 0x00004026,
			EmfPlusBeginContainer = 0x00004027,
			EmfPlusBeginContainerNoParams = 0x00004028,
			EmfPlusEndContainer = 0x00004029,
			EmfPlusSetWorldTransform = 0x0000402A,
			EmfPlusResetWorldTransform = 0x0000402B,
			EmfPlusMultiplyWorldTransform = 0x0000402C,
			EmfPlusTranslateWorldTransform = 0x0000402D,
			EmfPlusScaleWorldTransform = 0x0000402E,
			EmfPlusRotateWorldTransform = 0x0000402F,
			EmfPlusSetPageTransform = 0x00004030,
			EmfPlusResetClip = 0x00004031,
			EmfPlusSetClipRect = 0x00004032,
			EmfPlusSetClipPath = 0x00004033,
			EmfPlusSetClipRegion = 0x00004034,
			EmfPlusOffsetClip = 0x00004035,
			EmfPlusDrawDriverstring = 0x00004036,
			EmfPlusStrokeFillPath = 0x00004037,
			EmfPlusSerializableObject = 0x00004038,
			EmfPlusSetTSGraphics = 0x00004039,
			EmfPlusSetTSClip = 0x0000403A;

	/**
	 * Returns the record name in upper case without the EmfPlus prefix; the switch has no default,
	 * so any code outside 0x4001 to 0x403A keeps the initial "UNKNOWN".
	 */
	public static String getEMFPlusRecordName(int val) {
		int sval = val; // copy so we don't change the incoming arg

		String s = "UNKNOWN";
		switch (sval) {
			case EmfPlusHeader:
				s = "HEADER";
				break;
			case EmfPlusEndOfFile:
				s = "ENDOFFILE";
				break;
			case EmfPlusComment:
				s = "COMMENT";
				break;
			case EmfPlusGetDC:
				s = "GETDC";
				break;
			case EmfPlusMultiFormatStart:
				s = "MULTIFORMATSTART";
				break;
			case EmfPlusMultiFormatSection:
				s = "MULTIFORMATSECTION";
				break;
			case EmfPlusMultiFormatEnd:
				s = "MULTIFORMATEND";
				break;
			case EmfPlusObject:
				s = "OBJECT";
				break;
			case EmfPlusClear:
				s = "CLEAR";
				break;
			case EmfPlusFillRects:
				s = "FILLRECTS";
				break;
			case EmfPlusDrawRects:
				s = "DRAWRECTS";
				break;
			case EmfPlusFillPolygon:
				s = "FILLPOLYGON";
				break;
			case EmfPlusDrawLines:
				s = "DRAWLINES";
				break;
			case EmfPlusFillEllipse:
				s = "FILLELLIPSE";
				break;
			case EmfPlusDrawEllipse:
				s = "DRAWELLIPSE";
				break;
			case EmfPlusFillPie:
				s = "FILLPIE";
				break;
			case EmfPlusDrawPie:
				s = "DRAWPIE";
				break;
			case EmfPlusDrawArc:
				s = "DRAWARC";
				break;
			case EmfPlusFillRegion:
				s = "FILLREGION";
				break;
			case EmfPlusFillPath:
				s = "FILLPATH";
				break;
			case EmfPlusDrawPath:
				s = "DRAWPATH";
				break;
			case EmfPlusFillClosedCurve:
				s = "FILLCLOSEDCURVE";
				break;
			case EmfPlusDrawClosedCurve:
				s = "DRAWCLOSEDCURVE";
				break;
			case EmfPlusDrawCurve:
				s = "DRAWCURVE";
				break;
			case EmfPlusDrawBeziers:
				s = "DRAWBEZIERS";
				break;
			case EmfPlusDrawImage:
				s = "DRAWIMAGE";
				break;
			case EmfPlusDrawImagePoints:
				s = "DRAWIMAGEPOINTS";
				break;
			case EmfPlusDrawString:
				s = "DRAWSTRING";
				break;
			case EmfPlusSetRenderingOrigin:
				s = "SETRENDERINGORIGIN";
				break;
			case EmfPlusSetAntiAliasMode:
				s = "SETANTIALIASMODE";
				break;
			case EmfPlusSetTextRenderingHint:
				s = "SETRENDERINGHINT";
				break;
			case EmfPlusSetTextContrast:
				s = "SETTEXTCONTRAST";
				break;
			case EmfPlusSetInterpolationMode:
				s = "SETINTERPOLATIONMODE";
				break;
			case EmfPlusSetPixelOffsetMode:
				s = "SETPIXELOFFSETMODE";
				break;
			case EmfPlusSetCompositingMode:
				s = "SETCOMPOSITINGMODE";
				break;
			case EmfPlusSetCompositingQuality:
				s = "SETCOMPOSITINGQUALITY";
				break;
			case EmfPlusSave:
				s = "SAVE";
				break;
			case EmfPlusRestore:
				s = "RESTORE";
				break;
			case EmfPlusBeginContainer:
				s = "BEGINCONTAINER";
				break;
			case EmfPlusBeginContainerNoParams:
				s = "BEGINCONTAINERNOPARAMS";
				break;
			case EmfPlusEndContainer:
				s = "ENDCONTAINER";
				break;
			case EmfPlusSetWorldTransform:
				s = "SETWORLDTRANSFORM";
				break;
			case EmfPlusResetWorldTransform:
				s = "RESETWORLDTRANSFORM";
				break;
			case EmfPlusMultiplyWorldTransform:
				s = "MULTIPLYWORLDTRANSFORM";
				break;
			case EmfPlusTranslateWorldTransform:
				s = "TRANSLATEWORLDTRANSFORM";
				break;
			case EmfPlusScaleWorldTransform:
				s = "SCALEWORLDTRANSFORM";
				break;
			case EmfPlusRotateWorldTransform:
				s = "ROTATEWORLDTRANSFORM";
				break;
			case EmfPlusSetPageTransform:
				s = "SETPAGETRANSFORM";
				break;
			case EmfPlusResetClip:
				s = "RESETCLIP";
				break;
			case EmfPlusSetClipRect:
				s = "SETCLIPRECT";
				break;
			case EmfPlusSetClipPath:
				s = "SETCLIPPATH";
				break;
			case EmfPlusSetClipRegion:
				s = "SETCLIPREGION";
				break;
			case EmfPlusOffsetClip:
				s = "OFFSETCLIP";
				break;
			case EmfPlusDrawDriverstring:
				s = "DRAWDRIVERSTRING";
				break;
			case EmfPlusStrokeFillPath:
				s = "STROKEFILLPATH";
				break;
			case EmfPlusSerializableObject:
				s = "SERIALIZABLEOBJECT";
				break;
			case EmfPlusSetTSGraphics:
				s = "SETTSGRAPHICS";
				break;
			case EmfPlusSetTSClip:
				s = "SETTSCLIP";
				break;
		}
		return s;
	}

//ObjectType
	public static final int ObjectTypeInvalid = 0x00,
			ObjectTypeBrush = 0x01,
			ObjectTypePen = 0x02,
			ObjectTypePath = 0x03,
			ObjectTypeRegion = 0x04,
			ObjectTypeImage = 0x05,
			ObjectTypeFont = 0x06,
			ObjectTypeStringFormat = 0x07,
			ObjectTypeImageAttributes = 0x08;

//BrushType
	public static final int BrushTypeSolidColor = 0x00,
			BrushTypeHatchFill = 0x01,
			BrushTypeTextureFill = 0x02,
			BrushTypePathGradient = 0x03,
			BrushTypeLinearGradient = 0x04;

//Brush data flags
	public static final int BrushDataPath = 0x0001,
			BrushDataTransform = 0x0002,
			BrushDataPresetColors = 0x0004,
			BrushDataBlendFactorsH = 0x0008,
			BrushDataBlendFactorsV = 0x0010,
			BrushDataFocusScales = 0x0040,
			BrushDataIsGammaCorrected = 0x0080,
			BrushDataDoNoTransform = 0x0100;

//DriverStringOptions Flags
	public static final int DriverStringOptionsCmapLookup = 0x0001,
			DriverStringOptionsVertical = 0x0002,
			DriverStringOptionsRealizedAdvance = 0x0004,
			DriverStringOptionsLimitSubpixel = 0x0008;

//UnitType
	public static final int UnitTypeWorld = 0x00,
			UnitTypeDisplay = 0x01,
			UnitTypePixel = 0x02,
			UnitTypePoint = 0x03,
			UnitTypeInch = 0x04,
			UnitTypeDocument = 0x05,
			UnitTypeMillimeter = 0x06;

//FontStyleFlags
	public static final int FontStyleBold = 0x0001,
			FontStyleItalic = 0x0002,
			FontStyleUnderline = 0x0004,
			FontStyleStrikeout = 0x0008;

//LineCapType
	public static final int LineCapTypeFlat = 0x00,
			LineCapTypeSquare = 0x01,
			LineCapTypeRound = 0x02,
			LineCapTypeTriangle = 0x03,
			LineCapTypeNoAnchor = 0x10,
			LineCapTypeSquareAnchor = 0x11,
			LineCapTypeRoundAnchor = 0x12,
			LineCapTypeDiamondAnchor = 0x13,
			LineCapTypeArrowAnchor = 0x14,
			LineCapTypeAnchorMask = 0xF0,
			LineCapTypeCustom = 0xFF;

//PathPointType
	public static final int PathPointTypeStart = 0x00,
			PathPointTypeLine = 0x01,
			PathPointTypeBezier = 0x03,
			PathPointTypeArc = 's';
//flags
	public static final int PathPointTypeDashMode = 0x01,
			PathPointTypePathMarker = 0x02,
			PathPointTypeCloseSubpath = 0x08;

//Region Node types
	public static final int RegionNodeDataTypeAnd = 0x00000001,
			RegionNodeDataTypeOr = 0x00000002,
			RegionNodeDataTypeXor = 0x00000003,
			RegionNodeDataTypeExclude = 0x00000004,
			RegionNodeDataTypeComplement = 0x00000005,
			RegionNodeDataTypeRect = 0x10000000,
			RegionNodeDataTypePath = 0x10000001,
			RegionNodeDataTypeEmpty = 0x10000002,
			RegionNodeDataTypeInfinite = 0x10000003;

//WrapMode
	public static final int WrapModeTile = 0x00,
			WrapModeTileFlipX = 0x01,
			WrapModeTileFlipY = 0x02,
			WrapModeTileFlipXY = 0x03,
			WrapModeClamp = 0x04;

//MetafileDataType
	public static final int MetafileDataTypeWmf = 0x01,
			MetafileDataTypeWmfPlaceable = 0x02,
			MetafileDataTypeEmf = 0x03,
			MetafileDataTypeEmfPlusOnly = 0x04,
			MetafileDataTypeEmfPlusDual = 0x05;

//Combine Mode
	public static final int CombineModeReplace = 0x00,
			CombineModeIntersect = 0x01,
			CombineModeUnion = 0x02,
			CombineModeXOR = 0x03,
			CombineModeExclude = 0x04,
			CombineModeComplement = 0x05;

//CustomLineCapDataType
	public static final int CustomLineCapDataFillPath = 0x00000001,
			CustomLineCapDataLinePath = 0x00000002;

	/**
	 * Names object type codes 0 to 8; any other value falls through the switch and returns
	 * "UNKNOWN".
	 */
	public static String getEMFPobjectTypeName(int otype) {
		String s = "UNKNOWN";
		switch (otype) {
			case ObjectTypeInvalid:
				s = "Invalid";
				break;
			case ObjectTypeBrush:
				s = "Brush";
				break;
			case ObjectTypePen:
				s = "Pen";
				break;
			case ObjectTypePath:
				s = "Path";
				break;
			case ObjectTypeRegion:
				s = "Region";
				break;
			case ObjectTypeImage:
				s = "Image";
				break;
			case ObjectTypeFont:
				s = "Font";
				break;
			case ObjectTypeStringFormat:
				s = "StringFormat";
				break;
			case ObjectTypeImageAttributes:
				s = "ImageAttributes";
				break;
		}
		return s;
	}

	/**
	 * Names unit types 0 to 6; unlike the other two lookups, the fallback here is the mixed-case
	 * "Unknown".
	 */
	public static String getEMFPUnitTypeName(int unitType) {
		String result;
		switch (unitType) {
			case UnitTypeWorld:
				result = "World";
				break;
			case UnitTypeDisplay:
				result = "Display";
				break;
			case UnitTypePixel:
				result = "Pixel";
				break;
			case UnitTypePoint:
				result = "Point";
				break;
			case UnitTypeInch:
				result = "Inch";
				break;
			case UnitTypeDocument:
				result = "Document";
				break;
			case UnitTypeMillimeter:
				result = "Millimeter";
				break;
			default:
				result = "Unknown";
		}
		return result;
	}
    
	/* track EMF+ objects in an array */
	public Object[] emfPlusObjectTable = new Object[64];
	/**
	 * Null until assigned from outside; no method in this class reads or fills it.
	 */
	public byte[] emfpObjectInFlight = null;
	/**
	 * Starts at zero and, like the buffer above, is only changed from outside this class.
	 */
	public int totalObjectSizeRead = 0;

	/**
	 * Converts a text height y into output units using the same three map-mode branches as boxY,
	 * but without origins or frame offsets, since a height is a size rather than a position.
	 */
	public static float scaleEMFPlusTextSize(float y, MetaDeviceContext currentContext,
											 int boxWidth, int boxHeight, float frameWidthDev, float frameHeightDev,
											 int srcTop, int srcHeight, Coords groupScaleFactor) {
		float result;
		int mapMode = currentContext.getMapMode();
		int windowExtY_l = (int) currentContext.getWindowsExt().y;
		int viewportExtY_l = (int) currentContext.getViewPortExt().y;
		// Euclidean length of (m12, m22) from the context's transform; a pure rotation gives 1 and
		// a uniform scale by 2 gives 2, so the height follows the transform's scale but not its
		// rotation.
		double mabs = Math.sqrt(currentContext.getxForm().m12 * currentContext.getxForm().m12 + currentContext.getxForm().m22 * currentContext.getxForm().m22);
        double tmp;
		
		// map mode 8: scale by viewport/window extents
		if (windowExtY_l != 0 && viewportExtY_l != 0 && mapMode == WMF.MM_ANISOTROPIC) {
            // Anisotropic mode with both extents non-zero (a zero would make the division
            // meaningless): window-to-viewport ratio times the transform scale, e.g. y=12,
            // viewport 1000, window 500, mabs 1 gives 24.
            tmp = y * viewportExtY_l / windowExtY_l * mabs;
			// Device units to box units; the int cast truncates, so with boxHeight 600 and
			// frameHeightDev 1200 the 24 above becomes 12, and 25 would also become 12.
			result = (int) (tmp * ((double) boxHeight) / frameHeightDev);
		} else if (mapMode == WMF.MM_TEXT) {
            // Text mode uses no extents, only the transform scale.
            tmp = y * mabs;
            // A null group factor, or one whose y is exactly 1, leaves the value unchanged; unlike
            // the anisotropic branch, this result is not truncated.
            if (groupScaleFactor != null) {
                if (groupScaleFactor.y != 1) {
                    tmp *= groupScaleFactor.y;
                }
            }
            result = (float) tmp;
		} else {
			// Any other mode, or anisotropic with a zero extent: y equal to srcTop gives 0, while
			// every other y is scaled by boxHeight/srcHeight without subtracting srcTop, e.g.
			// y=10, boxHeight 300, srcHeight 600 gives 5.
			if (y - srcTop == 0) {
				result = 0;
			} else {
				result = ((float) boxHeight) * y / ((float) srcHeight);
			}
		}
		return result;
	}

	/**
	 * Grand scheme to process clipping
	 *
	 * @param currentClippingPath : we need to keep track of this
	 * @param newClippingPath     : new path to impose
	 * @param emfpRegionCombineMode     : how new path is imposed
	 * @return new clipping path
	 */
	public static PolyBase updateEmfpCurrentClippingPath(PolyBase currentClippingPath,
														 PolyBase newClippingPath,
														 int emfpRegionCombineMode) {

		// Only set by the intersect, union and XOR branches.
		PolyBase resultClippingPath = null; 

		// Null and empty paths are both logged as zero points, so getNumPoints is never called on
		// them.
		Log.logPrintf(Blip.debug(4), "currentClippingPath starts with %d points; ", 
							currentClippingPath != null && !currentClippingPath.isEmpty() ? 
							currentClippingPath.getNumPoints() : 0);
		// Exclude, Complement and any unknown mode reach the default, which only logs at level 1,
		// so the current path comes back unchanged.
		switch (emfpRegionCombineMode) {
			case CombineModeReplace:
				// Replace ignores the current path entirely; a null new path yields null.
				currentClippingPath = newClippingPath;
				Log.logPrintf(Blip.debug(4), "COPY POLY; ");
				break;
			case CombineModeIntersect:
				Log.logPrintf(Blip.debug(4), "AND POLY; ");
				// With no current path, intersect, union and XOR each simply adopt the new path.
				if (currentClippingPath != null) {
					resultClippingPath = Clip.intersection(currentClippingPath, newClippingPath);
				} else {
					resultClippingPath = newClippingPath;
				}
				currentClippingPath = resultClippingPath;
				break;
			case CombineModeUnion:
				if (currentClippingPath != null) {
					resultClippingPath = Clip.unionWith(currentClippingPath, newClippingPath);
				} else {
					resultClippingPath = newClippingPath;
				}
				currentClippingPath = resultClippingPath;
				Log.logPrintf(Blip.debug(4), "OR POLY; ");
				break;
			case CombineModeXOR:
				if (currentClippingPath != null) {
					resultClippingPath = Clip.xorWith(currentClippingPath, newClippingPath);
				} else {
					resultClippingPath = newClippingPath;
				}
				currentClippingPath = resultClippingPath;
				Log.logPrintf(Blip.debug(4), "XOR POLY; ");
				break;
			default:
				Log.logPrintf(1, 
								"Unrecognised/unsupported EMF+ clipping operation: 0x%02x;", 
								emfpRegionCombineMode);
		}

		Log.logPrintf(Blip.debug(4), "currentClippingPath ends up with %d points.\n", 
							currentClippingPath != null && !currentClippingPath.isEmpty() ? 
							currentClippingPath.getNumPoints() : 0);
		// Java passes the reference by value, so reassigning currentClippingPath above does not
		// reach the caller; callers must store this return value.
		return (currentClippingPath);
	}
	
    /* Quick and dirty scaling */

    public static int boxX(float x, MetaFile mf) {
		double tmp;
        // While mf.outputEnable is false, x is not mapped: it only widens mf.srcLeft/srcRight and
        // comes back truncated, which is how the bounds used by the last branch below get
        // collected.
        if (!mf.outputEnable) {
            if (x < mf.srcLeft) {
                mf.srcLeft = (int) x;
            }
            if (x > mf.srcRight) {
                mf.srcRight = (int) x;
            }
            return (int) x;
        }
        // Extents and origins are truncated to int before use, so fractional values are lost.
        int mapMode = mf.currentContext.getMapMode();
        int windowExtX_l = (int) mf.currentContext.getWindowsExt().x;
        int viewportExtX_l = (int) mf.currentContext.getViewPortExt().x;
        int windowOrgX_l = (int) mf.currentContext.getWindowOrig().x;
        int viewportOrgX_l = (int) mf.currentContext.getViewPortOrig().x;
		
        // Anisotropic mode with non-zero extents maps window to viewport, then viewport to box
        // relative to frameLeftDev; e.g. x=150, window origin 100, viewport extent 2000, window
        // extent 1000, viewport origin 0 gives 100, and with frameLeftDev 0, boxWidth 500,
        // frameWidthDev 1000 the result is 50.
        if (windowExtX_l != 0 && viewportExtX_l != 0 && mapMode == WMF.MM_ANISOTROPIC) {
            tmp = x;
            tmp = (tmp - windowOrgX_l) * viewportExtX_l / windowExtX_l + viewportOrgX_l;
            tmp = mf.boxWidth * (tmp - mf.frameLeftDev) / mf.frameWidthDev;
            return ((int) tmp);

        } else if (mapMode == WMF.MM_TEXT) {
            tmp = x;
            // Text mode treats window units as device units: it subtracts the window origin and
            // frame left, ignores the viewport origin and extents, then scales by
            // boxWidth/frameWidthDev.
            return ((int) ((tmp - windowOrgX_l - mf.frameLeftDev) * mf.boxWidth / mf.frameWidthDev));
        }
        // Any other mode, or an anisotropic context with a zero extent, scales linearly from the
        // source bounds collected while output was off; x at srcLeft maps to 0, and x=srcLeft+300
        // with boxWidth 200 and srcWidth 600 maps to 100.
        if (x - mf.srcLeft == 0) {
            return (0);
        }
        return ((int) (((float) mf.boxWidth) * (x - mf.srcLeft) / ((float) mf.srcWidth)));
    }

    /* Quick and dirty scaling */
    public static int boxY(float y, MetaFile mf) {
		double tmp;
        // Mirror of boxX for the vertical axis: while output is off, y widens mf.srcTop/srcBottom
        // instead of being mapped.
        if (!mf.outputEnable) {
            if (y < mf.srcTop) {
                mf.srcTop = (int) y;
            }
            if (y > mf.srcBottom) {
                mf.srcBottom = (int) y;
            }
            return (int) y;
        }
        int mapMode = mf.currentContext.getMapMode();
        int windowExtY_l = (int) mf.currentContext.getWindowsExt().y;
        int viewportExtY_l = (int) mf.currentContext.getViewPortExt().y;
        int windowOrgY_l = (int) mf.currentContext.getWindowOrig().y;
        int viewportOrgY_l = (int) mf.currentContext.getViewPortOrig().y;

        // Same window-to-viewport-to-box chain as boxX, using the top frame edge and the box
        // height.
        if (windowExtY_l != 0 && viewportExtY_l != 0 && mapMode == WMF.MM_ANISOTROPIC) {
            tmp = y;
            tmp = (tmp - windowOrgY_l) * viewportExtY_l / windowExtY_l + viewportOrgY_l;
            tmp = mf.boxHeight * (tmp - mf.frameTopDev) / mf.frameHeightDev;
            return ((int) tmp);
        } else if (mapMode == WMF.MM_TEXT) {
            tmp = y;
            return ((int) ((tmp - windowOrgY_l - mf.frameTopDev) * mf.boxHeight / mf.frameHeightDev));
        }
        // Fallback mapping from the source bounds, with y at srcTop giving 0.
        if (y - mf.srcTop == 0) {
            return (0);
        }
        return ((int) (((float) mf.boxHeight) * (y - mf.srcTop) / ((float) mf.srcHeight)));
    }

	/**
	 * Builds a PSPath from an EMF+ path, coding each step by the short passed to addToPath: 2 with
	 * one point for a start, 1 with three points for a Bezier, 0 with one point for a line or any
	 * other type, and 3 with no points after a point flagged to close its subpath. An arc point
	 * has no case of its own, so it becomes a line to its stored point.
	 */
	public static PSPath emfpPathToPSPath(TransFormMatrix mat, 
											EmfPlusPath ePath, 
											MetaFile mf) {
			
		PSPath newpath = new PSPath();
		float x, y;
		Coords newPnt;
		EmfPlusTypedPoint pnt;

		// pointCount bounds the loop, and points whose coordinate is null are skipped before any
		// output, so their close flag is ignored too.
		for (int i = 0; i < ePath.pointCount; i++) {
			pnt = ePath.getPoint(i);
			//Only recognize the actual point types here
			if ( pnt.pnt == null ) continue;

			//user coordinata
			x = pnt.pnt.getFloatX();
			y = pnt.pnt.getFloatY();

			//use scale/translation matrix to get size of visible area
			if ((mat != null) && (!mat.isIdentity())) {
				// The first point goes through mat only when mat is non-null and not the identity;
				// the result then feeds boxX/boxY, which may still rescale it.
				newPnt = mat.affineTransform(x, y); //resulting y is device coord
				x = (float) newPnt.x;
				y = (float) newPnt.y;
			}
			int[] params = new int[2];
			int[] paramsForCurves = new int[6];
			switch (pnt.type) {
				case PathPointTypeStart:
					Log.logPrintf(Blip.debug(4), "  EMF+ Move to %d/%d (%f/%f)\n", boxX(x, mf), boxY(y, mf), x, y);
					params[0] = boxX(x, mf);
					params[1] = boxY(y, mf);
					newpath.addToPath(params, (short) 2);
					break;
				case PathPointTypeBezier:
					//store current location
					paramsForCurves[0] = boxX(x, mf);
					paramsForCurves[1] = boxY(y, mf);
					//get next 2 points coords
					pnt = ePath.getPoint(i + 1);
					x = pnt.pnt.getFloatX();
					y = pnt.pnt.getFloatY();
					// The two extra points are transformed whenever mat is non-null, whether or
					// not it is the identity.
					if (mat != null) {
						newPnt = mat.affineTransform(x, y); //resulting y is device coord
						x = (float) newPnt.x;
						y = (float) newPnt.y;
					}
					paramsForCurves[2] = boxX(x, mf);
					paramsForCurves[3] = boxY(y, mf);
					pnt = ePath.getPoint(i + 2);
					x = pnt.pnt.getFloatX();
					y = pnt.pnt.getFloatY();
					if (mat != null) {
						newPnt = mat.affineTransform(x, y); //resulting y is device coord
						x = (float) newPnt.x;
						y = (float) newPnt.y;
					}
					paramsForCurves[4] = boxX(x, mf);
					paramsForCurves[5] = boxY(y, mf);
					Log.logPrintf(Blip.debug(4), "  EMF+ Bezier point %d/%d (%f/%f)\n", boxX(x, mf), boxY(y, mf), x, y);
					newpath.addToPath(paramsForCurves, (short) 1);
					// Together with the loop's own increment, this skips the two points consumed
					// above, e.g. a Bezier at index 1 moves the loop to 4.
					i += 2;
					break;
				case PathPointTypeLine:
				default:
					Log.logPrintf(Blip.debug(4), "  EMF+ Line to %d/%d (%f/%f)\n", boxX(x, mf), boxY(y, mf), x, y);
					params[0] = boxX(x, mf);
					params[1] = boxY(y, mf);
					newpath.addToPath(params, (short) 0);
					break;
			}
			// pnt is the last point handled, so after a Bezier the close flag is read from the
			// curve's third point, not its first.
			if ( (pnt.flags & EMFplus.PathPointTypeCloseSubpath)  != 0) {
				newpath.addToPath(null, (short) 3);
			}
		}
		return newpath;
	}

}
