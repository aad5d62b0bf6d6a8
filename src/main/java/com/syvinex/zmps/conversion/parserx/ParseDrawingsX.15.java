package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTProps3D;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTShadow;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOuterShadowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedPercentage;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetShadowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShape3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSystemColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STRectAlignment;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTMarker;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import java.util.List;

/**
 * Maps DrawingML 3D, shadow, reflection and alpha settings onto DrawingEffects, and tracks the
 * cell range covered by drawing anchors.
 */
public class ParseDrawingsX implements ISAXEventListener {
	CTOfficeStyleSheet theme;
	CTColorMapping clrMap;
	CTBaseStylesOverride clrSchemeOverride;
	XParseSheet sheet;
	boolean override = false;
	private CTColorSchemeMapping colorMap;
	
	/**
	 * Leaves effect untouched when sp3D is null. Otherwise it resets the extrusion depth to 0, so
	 * a missing extrusionH always clears any earlier depth.
	 */
	public void setSP3D(CTShape3D sp3D, DrawingEffects effect, boolean isText) {
		CTColor ec;
		CTColor cc;
		if(sp3D != null) {
			effect.c3DExtrudeBackward = 0;
			if(sp3D.extrusionH != null) {
				effect.c3DExtrudeBackward = sp3D.extrusionH.intValue();
				effect.use3DExtrusionColor = false;
				if(sp3D.extrusionClr != null) {
					ec = sp3D.extrusionClr;
					// Passing -1 and null for the trailing arguments makes parseColors resolve
					// from the given color elements only, using this object's override state.
					effect.c3DExtrusionColor = parseColors(ec.srgbClr, ec.scrgbClr, ec.prstClr, ec.sysClr, ec.schemeClr, null, -1, true, override, clrSchemeOverride, null, null).getRgb();
					effect.use3DExtrusionColor = true;
				}
			}
			if (sp3D.contourW != null) {
				effect.c3DContourW = sp3D.contourW.intValue();
				if (sp3D.contourClr != null) {
					cc = sp3D.contourClr;
					effect.c3DContourColor = parseColors(cc.srgbClr, cc.scrgbClr, cc.prstClr, cc.sysClr, cc.schemeClr, null, -1, true, override, clrSchemeOverride, null, null).getRgb();
				}
			}
			// Bevels turn on is3D only for shapes; text bevels are handled by setProps3D instead.
			if ((sp3D.bevelT != null || sp3D.bevelB != null) && (!isText)) {
				effect.is3D = true;
				setBevel(sp3D, effect, null);
			}
			if (sp3D.prstMaterial != null)
				setPrstMaterial(sp3D.prstMaterial, effect);
		}
	}
	/**
	 * Acts only for text that has a top or bottom bevel. Without a bevel, even a contour width is
	 * ignored.
	 */
	public void setProps3D(CTProps3D props3D, DrawingEffects effect, boolean isText) {
		if ((props3D != null) && (isText)) {
			if ((props3D.bevelT != null || props3D.bevelB != null)) {
				effect.c3DExtrudeBackward = 0;
				if (props3D.contourW != null) {
					effect.c3DContourW = props3D.contourW.intValue();
					if (props3D.contourClr != null) {
						com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTColor cc = props3D.contourClr;
						effect.c3DContourColor = parseColors(null, null, null, null, null, null, -1, true, override, clrSchemeOverride, cc.srgbClr, cc.schemeClr).getRgb();
						// isTextBevel is set only when a contour color exists, not merely because
						// a bevel is present.
						effect.isTextBevel = true;
					}
				}
				if (props3D.bevelT != null) {
					if (props3D.bevelT.h != null)
						effect.bevelTh = props3D.bevelT.h.intValue();
					if (props3D.bevelT.w != null)
						effect.bevelTw = props3D.bevelT.w.intValue();
				}
				if (props3D.bevelB != null) {
					if (props3D.bevelB.h != null)
						effect.bevelBh = props3D.bevelB.h.intValue();
					if (props3D.bevelB.w != null)
						effect.bevelBw = props3D.bevelB.w.intValue();
				}
			}
		}
	}
	public void setShadowEffect(CTShadow shadow, CTPresetShadowEffect prstShadow, CTOuterShadowEffect outerShdw, 
			DrawingEffects dpShadowEffects) {
		CTSRgbColor srgbClr = null;
		CTScRgbColor scrgbClr = null;
		CTPresetColor prstClr = null;
		CTSystemColor sysClr = null;
		CTSchemeColor schemeClr = null;
		Integer dir = null;
		Long dist = null;
		long distShadow2 = 0;
		String algn = null;
		String sx = null;
		String sy = null;
		Integer kx = null;
		Integer ky = null;
		long blurRad = 0;
		double r;
		double g;
		double b;
		PresetShadowsX psx;
		double value;

		// The preset is applied first, so the explicit values below can overwrite what
		// PresetShadowsX set.
		if (prstShadow != null) {
			psx = new PresetShadowsX(prstShadow, dpShadowEffects);
			psx.setPresetShadowProps();
		}
		// Priority of sources is shadow, then outerShdw, then prstShadow; only the first non-null
		// one supplies dir, dist and scale.
		if (shadow != null) {
			dir = shadow.dir;
			dist = shadow.dist;
			sx = shadow.sx;
			sy = shadow.sy;
			kx = shadow.kx;
			ky = shadow.ky;
			if (shadow.blurRad != null)
				blurRad = shadow.blurRad.longValue();
		}
		else if (outerShdw != null) {
			srgbClr = outerShdw.srgbClr;
			scrgbClr = outerShdw.scrgbClr;
			prstClr = outerShdw.prstClr;
			sysClr = outerShdw.sysClr;
			schemeClr = outerShdw.schemeClr;
			dir = outerShdw.dir;
			dist = outerShdw.dist;
			sx = outerShdw.sx;
			sy = outerShdw.sy;
			kx = outerShdw.kx;
			ky = outerShdw.ky;
			if (outerShdw.algn != null)
				algn = outerShdw.algn.value();
			if (outerShdw.blurRad != null)
				blurRad = outerShdw.blurRad.longValue();
		}
		else if (prstShadow != null) {
			srgbClr = prstShadow.srgbClr;
			scrgbClr = prstShadow.scrgbClr;
			prstClr = prstShadow.prstClr;
			sysClr = prstShadow.sysClr;
			schemeClr = prstShadow.schemeClr;
			dir = prstShadow.dir;
			dist = prstShadow.dist;
		}
		if (shadow != null) {
			if (shadow.srgbClr != null) {
				dpShadowEffects.shadowColor = shadow.srgbClr.val.getInt();
				if (shadow.srgbClr.egColorTransform != null) {
					dpShadowEffects.shadowOpacity = getOpacityValue(shadow.srgbClr.egColorTransform);
				}												
			}
			if (shadow.schemeClr != null) {
				// The local schemeClr is still null on this path because the shadow branch never
				// fills it; the shadow's own scheme color goes in as the last argument.
				dpShadowEffects.shadowColor = ParseThemeX.getSchemeClr(schemeClr, theme, clrMap, clrSchemeOverride, true,colorMap,shadow.schemeClr).getRgb();
				if (shadow.schemeClr.egColorTransform != null) {
					dpShadowEffects.shadowOpacity = getOpacityValue(shadow.schemeClr.egColorTransform);
				}
			}
			if (shadow.algn != null)
				algn = shadow.algn.value();
		}
		else
			dpShadowEffects.shadowColor = parseColors(srgbClr, scrgbClr, prstClr, sysClr, schemeClr, null, -1, false, override, clrSchemeOverride, null, null).getRgb();
		
		dpShadowEffects.isShadow = true;
		// Opacity is applied in the order srgb, scheme, preset, so the last non-null transform
		// list wins.
		if (srgbClr != null) {
			if (srgbClr.egColorTransform != null) {
				dpShadowEffects.shadowOpacity = getOpacityValue(srgbClr.egColorTransform);
			}
		}
		if (schemeClr != null) {
			if (schemeClr.egColorTransform != null) {
				dpShadowEffects.shadowOpacity = getOpacityValue(schemeClr.egColorTransform);
			}
		}
		if (prstClr != null) {
			if (prstClr.egColorTransform != null) {
				dpShadowEffects.shadowOpacity = getOpacityValue(prstClr.egColorTransform);
			}
		}
		double dirRadShadow2 = 0.;
		double dirRad = 0.;
		// Angles are in 60000ths of a degree. Example: 2700000 is 45 degrees.
		dirRad = dir == null? 0: Math.toRadians(dir.doubleValue() / 60000);
		if (dist == null || dist == 0) {
			// The Y setter's return value is passed to the X setter, so both offsets become 0 in
			// one statement.
			dpShadowEffects.setShadowOffsetX(dpShadowEffects.setShadowOffsetY(0));
		}
		else {
			dpShadowEffects.setShadowOffsetX((int)(dist * Math.cos(dirRad)));
			dpShadowEffects.setShadowOffsetY((int)(dist * Math.sin(dirRad)));
			dpShadowEffects.shadowOffsetDefined = true;
		}
		if (prstShadow != null && prstShadow.prst != null) {
			if (prstShadow.prst.value().equalsIgnoreCase("shdw13") || 
					prstShadow.prst.value().equalsIgnoreCase("shdw17") ||
					prstShadow.prst.value().equalsIgnoreCase("shdw18")) {
				dpShadowEffects.shadowType = 1;
				// Second shadow color: the shadow color lightened by 40%
				r = ((dpShadowEffects.getShadowColor()) & 0x00ff);
				g = ((dpShadowEffects.getShadowColor() >> 8) & 0x00ff);
				b = ((dpShadowEffects.getShadowColor() >> 16) & 0x00ff);
				r = Math.min(0xff, r + 0xff * 0.4);
				g = Math.min(0xff, g + 0xff * 0.4);
				b = Math.min(0xff, b + 0xff * 0.4);
				dpShadowEffects.shadowSecondColor = rgb2i((int)r, (int)g, (int)b);
			}
			// Only shdw13 gets a second offset distance, twice dist. For shdw17/18 distShadow2
			// stays 0, so their second offset is never set below.
			if (prstShadow.prst.value().equalsIgnoreCase("shdw13") && dist != null) {
				distShadow2 = 2 * dist;
			}
			if (prstShadow.prst.value().equalsIgnoreCase("shdw17") || 
					prstShadow.prst.value().equalsIgnoreCase("shdw18")) {
				// dirRad is in radians, so adding 180.0 here adds 180 radians rather than half a
				// turn; the second shadow's direction follows from that sum as written.
				dirRadShadow2 = dirRad + 180.0;
			}
			if (distShadow2 != 0) {
				dpShadowEffects.setShadowSecondOffsetX((int)(distShadow2 * Math.cos(dirRadShadow2)));
				dpShadowEffects.setShadowSecondOffsetY((int)(distShadow2 * Math.sin(dirRadShadow2)));
			}
		}
		final double EPS = 0.001;

		// Scale is in thousandths of a percent, where 100000 means 1.0. Any value other than
		// 100000 switches to shadowType 2, even a near-zero one that skips the setter.
		if (sx != null) {
			// parseFloat throws NumberFormatException when sx is not numeric.
			value = Float.parseFloat(sx);
			if (Math.abs(value) > EPS)
				dpShadowEffects.setShadowScaleXToX(value / 100000);
			if (Double.compare(value, 100000) != 0)
				dpShadowEffects.shadowType = 2;
		}
		if (kx != null) {
			value = kx;
			if (Math.abs(value) > EPS) {
				// Skew is stored as the tangent of the angle. Example: 2700000 is 45 degrees,
				// which gives 1.0.
				dpShadowEffects.setShadowScaleYToX(Math.tan(Math.toRadians(value / 60000)));
				dpShadowEffects.shadowType = 2;
			}
		}
		if (sy != null) {
			value = Float.parseFloat(sy);
			if (Math.abs(value) > EPS)
				dpShadowEffects.setShadowScaleYToY(value / 100000);
			if (Double.compare(value, 100000) != 0)
				dpShadowEffects.shadowType = 2;
		}
		if (ky != null) {
			value = ky;
			if (Math.abs(value) > EPS) {
				dpShadowEffects.setShadowScaleXToY(Math.tan(Math.toRadians(value / 60000)));
				dpShadowEffects.shadowType = 2;
			}
		}
		if (algn != null) {
			// Origins are offsets from the center in units of half the size. With no alignment the
			// origin defaults to bottom-center (0, 0.5).
			if (algn.equalsIgnoreCase(STRectAlignment.TL.value())) {
				dpShadowEffects.setShadowOriginX(-0.5);
				dpShadowEffects.setShadowOriginY(-0.5);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.T.value())) {
				dpShadowEffects.setShadowOriginX(0);
				dpShadowEffects.setShadowOriginY(-0.5);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.TR.value())) {
				dpShadowEffects.setShadowOriginX(0.5);
				dpShadowEffects.setShadowOriginY(-0.5);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.L.value())) {
				dpShadowEffects.setShadowOriginX(-0.5);
				dpShadowEffects.setShadowOriginY(0);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.CTR.value())) {
				dpShadowEffects.setShadowOriginX(0);
				dpShadowEffects.setShadowOriginY(0);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.R.value())) {
				dpShadowEffects.setShadowOriginX(0.5);
				dpShadowEffects.setShadowOriginY(0);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.BL.value())) {
				dpShadowEffects.setShadowOriginX(-0.5);
				dpShadowEffects.setShadowOriginY(0.5);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.B.value())) {
				dpShadowEffects.setShadowOriginX(0);
				dpShadowEffects.setShadowOriginY(0.5);
			}
			if (algn.equalsIgnoreCase(STRectAlignment.BR.value())) {
				dpShadowEffects.setShadowOriginX(0.5);
				dpShadowEffects.setShadowOriginY(0.5);
			}
		}
		else {
			dpShadowEffects.setShadowOriginX(0);
			dpShadowEffects.setShadowOriginY(0.5);
		}
		// blurRad stays 0 when only a preset shadow is given.
		dpShadowEffects.shadowBlurRad = blurRad;
		
	}
	public int getOpacityValue(List egColorTransform){
		// 65536 means fully opaque. It is returned when the list holds no alpha element.
		int alphaValue = 65536;
		ElementHandlerDefault handler;
		
		for (int index = 0; index < egColorTransform.size(); index++) {
			handler = (ElementHandlerDefault) egColorTransform.get(index);
			if (handler instanceof CTPositiveFixedPercentage) {
				CTPositiveFixedPercentage alpha = (CTPositiveFixedPercentage) egColorTransform.get(index);
				// Only the element with id 392 is used as alpha; other percentage transforms in
				// the list are skipped. If several match, the last one wins.
				if (alpha.elementId == ElementNames.fromInt(392))
					alphaValue = getAlphaValue(alpha.val);
			}
			else if (handler instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) {
				com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage alpha = (com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) egColorTransform.get(index);
				if (alpha.elementId == ElementNames.fromInt(392))
					alphaValue = getAlphaValue(alpha.val);
			}
		}		
		return alphaValue;
	}
	/**
	 * Turns a reflection into a shadow drawn in the font color. It does nothing unless isRefl is
	 * set.
	 */
	public void setTextReflection(DrawingEffects drawEffects, int fontRGB) {
		
		if (drawEffects.isRefl) {
			// set shadow properties for text reflections
			drawEffects.shadowColor = fontRGB;
			drawEffects.shadowOpacity = drawEffects.reflStartOpacity;
			drawEffects.reflColor = fontRGB;
			
			double dirRad = Math.toRadians((double)drawEffects.reflDir / 60000);
			if (drawEffects.reflProps.distance == 0) {
				drawEffects.setShadowOffsetX(drawEffects.setShadowOffsetY(0));
			}
			else {
				drawEffects.setShadowOffsetX(0);
				// The distance is multiplied by 635, which matches the EMUs in one point (635 * 20
				// = 12700). Only the vertical offset is used, so reflections shift straight down
				// or up.
				drawEffects.setShadowOffsetY((int)(drawEffects.reflProps.distance * 635 * Math.sin(dirRad)));
				drawEffects.shadowOffsetDefined = true;
			}
			final double EPS = 0.001;
			double value;
	
			// A zero field means the attribute is unset, so an explicit 0 scale is treated the
			// same as absent.
			if (drawEffects.reflHorScale != 0) {
				value = drawEffects.reflHorScale;
				if (Math.abs(value) > EPS)
					drawEffects.setShadowScaleXToX(value / 100000);
				if (Double.compare(value, 100000) != 0)
					drawEffects.shadowType = 2;
			}
			if (drawEffects.reflHorSkew != 0) {
				value = drawEffects.reflHorSkew;
				if (Math.abs(value) > EPS) {
					drawEffects.setShadowScaleYToX(Math.tan(Math.toRadians(value / 60000)));
					drawEffects.shadowType = 2;
				}
			}
			if (drawEffects.reflVertScale != 0) {
				value = drawEffects.reflVertScale;
				if (Math.abs(value) > EPS)
					drawEffects.setShadowScaleYToY(value / 100000);
				if (Double.compare(value, 100000) != 0)
					drawEffects.shadowType = 2;
			}
			if (drawEffects.reflVertSkew != 0) {
				value = drawEffects.reflVertSkew;
				if (Math.abs(value) > EPS) {
					drawEffects.setShadowScaleXToY(Math.tan(Math.toRadians(value / 60000)));
					drawEffects.shadowType = 2;
				}
			}
			if (drawEffects.reflAlgn != null) {
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.TL.value())) {
					drawEffects.setShadowOriginX(-0.5);
					drawEffects.setShadowOriginY(-0.5);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.T.value())) {
					drawEffects.setShadowOriginX(0);
					drawEffects.setShadowOriginY(-0.5);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.TR.value())) {
					drawEffects.setShadowOriginX(0.5);
					drawEffects.setShadowOriginY(-0.5);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.L.value())) {
					drawEffects.setShadowOriginX(-0.5);
					drawEffects.setShadowOriginY(0);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.CTR.value())) {
					drawEffects.setShadowOriginX(0);
					drawEffects.setShadowOriginY(0);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.R.value())) {
					drawEffects.setShadowOriginX(0.5);
					drawEffects.setShadowOriginY(0);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.BL.value())) {
					drawEffects.setShadowOriginX(-0.5);
					drawEffects.setShadowOriginY(0.5);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.B.value())) {
					drawEffects.setShadowOriginX(0);
					drawEffects.setShadowOriginY(0.5);
				}
				if (drawEffects.reflAlgn.equalsIgnoreCase(STRectAlignment.BR.value())) {
					drawEffects.setShadowOriginX(0.5);
					drawEffects.setShadowOriginY(0.5);
				}
			}
			else {
				drawEffects.setShadowOriginX(0);
				drawEffects.setShadowOriginY(0.5);
			}
			drawEffects.shadowBlurRad = drawEffects.reflProps.blur;
			drawEffects.isShadow = true;
			// Reflections always end as shadowType 2, whatever the scale and skew checks above
			// decided.
			drawEffects.shadowType = 2;
		}
	}
	private int getAlphaValue(String alpha) {
		int alphaValue;
		// Converts a value in thousandths of a percent to a 16.16 fraction. Example: "50000" gives
		// 0.5 * 65536 = 32768.
		alphaValue = (int)(Float.parseFloat(alpha) / 100000F * 65536F);
		return alphaValue;
	}
	
	/**
	 * These bounds start at 0, so the lowest-row and lowest-column values can never go below 0 or
	 * rise above it.
	 */
	private int lowestFromRow = 0;
	private int highestToRow = 0;
	private int lowestFromCol = 0;
	private int highestToCol = 0;
	private final int rowColInfo[] = new int[4];
	
	/**
	 * Prefixes addString with a check-box or radio-button glyph. When the control type is neither
	 * 1 nor 2, the prefix is empty and addString comes back unchanged.
	 */
	String addControlObjects(String addString) {
		String objectUni = "";

		switch (getCheckBoxOrRadioButton()) {
			case 1:
				switch (getCheckedBox()) {
					case 1:
						objectUni = "\u2611 ";
						break;
					case 2:
						// This value takes two trailing spaces where the others take one.
						objectUni = "\u25a8  ";
						break;
					default:
						objectUni = "\u2610 ";
						break;
				}
				break;
			case 2:
				switch (getCheckedBox()) {
					case 1:
						objectUni = "\u2609 ";
						break;
					default:
						objectUni = "\u25ef ";
						break;
				}
				break;
		}
		return objectUni + addString;
	}
	/**
	 * Widens the tracked anchor range and copies it into rowColInfo in the order from-row,
	 * from-col, to-row, to-col. It returns early when either marker is null.
	 */
	private void scanDrawingDimensions(CTMarker from, CTMarker to){
		if (from == null || to == null)
			return;
		
		if (from.row < lowestFromRow)
			lowestFromRow = from.row;
		if (to.row > highestToRow)
			highestToRow = to.row;
		if (from.col < lowestFromCol)
			lowestFromCol = from.col;
		if (to.col > highestToCol)
			highestToCol = to.col;
		
		rowColInfo[0] = lowestFromRow;
		rowColInfo[1] = lowestFromCol;
		rowColInfo[2] = highestToRow;
		rowColInfo[3] = highestToCol;
		
		// The sheet receives this anchor's rows, not the accumulated bounds.
		sheet.setMinDrawingRow(from.row, to.row);
		
	}

}
