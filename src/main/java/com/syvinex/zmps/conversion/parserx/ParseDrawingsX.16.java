package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGlow;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTRelIds;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBevel;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGlowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLightRig;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShape3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STBevelPresetType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STLightRigDirection;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STLightRigType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPresetMaterialType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTGraphicalObjectFrame;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTMarker;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTOneCellAnchor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTTwoCellAnchor;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.diagram.Diagram;
import com.syvinex.zmps.conversion.image.GlowProperties;
import com.syvinex.zmps.conversion.image.SoftEdgeProperties;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.TransparentRGB;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderResource;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import java.util.ArrayList;
import java.util.List;

public class ParseDrawingsX implements ISAXEventListener {

	CTOfficeStyleSheet theme;
	CTColorMapping clrMap;
	ContentBuffer cb;
	public ShapePropertiesX myShape;
	CTBaseStylesOverride clrSchemeOverride;
	XParseSheet sheet;
	boolean override = false;
	private CTColorSchemeMapping colorMap;
	private boolean isChart = false;

	/** Sort a gradient-stop list (from the DrawingML or 2010 namespace) by
	 * ascending stop position */
	private List<Object> sortGSList(List<Object> gss) {
		ArrayList<Object> sortedGSSList = new ArrayList<Object>();
		ArrayList<Object> unsortedGSSList = new ArrayList<Object>();
		// addAll runs before the null check below, so a null list throws here rather than
		// returning an empty list.
		unsortedGSSList.addAll(gss);
		Object smallestStop = null;
		int smallestPos = 100000;
		if (gss != null) {
			// Selection sort: each pass removes the stop with the lowest position and appends it,
			// so equal positions keep their input order.
			while (unsortedGSSList.size() > 0) {
				smallestPos = 100001;
				int smallestInd = 0;
				smallestStop = null;
				// These are reset per pass, not per element, so a stop whose pos is null takes the
				// position and type of the last stop of its type already seen in this pass.
				CTGradientStop gradStop = null;
				com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop gradStopWord2010 = null;
				for (int i = 0; i < unsortedGSSList.size(); i++) {

					if (unsortedGSSList.get(i) instanceof CTGradientStop) {
						gradStop = (CTGradientStop) unsortedGSSList.get(i);
					} else {
						if (unsortedGSSList.get(i) instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop) {
							gradStopWord2010 = (com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop) unsortedGSSList
									.get(i);
						}
					}
					// A stop of either type with no pos is treated as position 0 and sorts before
					// every positioned stop.
					int pos = 0;
					if ((gradStop != null) && (gradStop.pos != null)) {
						pos = Integer.parseInt(gradStop.pos);
					} else {
						if ((gradStopWord2010 != null) && (gradStopWord2010.pos != null)) {
							pos = Integer.parseInt(gradStopWord2010.pos);
						}
					}
					if (pos < smallestPos) {
						smallestPos = pos;
						smallestInd = i;
						if (gradStop != null) {
							smallestStop = gradStop;
						} else {
							if (gradStopWord2010 != null) {
								smallestStop = gradStopWord2010;
							}
						}
					}

				}
				// If no element is a gradient stop of either type, null is appended here, so the
				// result always has the same size as the input.
				sortedGSSList.add(smallestStop);
				unsortedGSSList.remove(smallestInd);
			}
		}
		return sortedGSSList;
	}

	private void checkParseDiagram(CTGraphicalObjectFrame graphicFrame, IOpcPart part) {
		int x = 0;
		int y = 0;
		int cx = 0;
		int cy = 0;
		// Get it from the custom xlsx drawing if available
		if (myShape != null) {
			// The custom drawing bounds are multiplied by 635, and glow and soft-edge radii are
			// divided by 635, so the drawing bounds and twips convert to EMU at this factor.
			x = myShape.drawing.getLeft() * 635;
			y = myShape.drawing.getTop() * 635;
			cx = (myShape.drawing.getRight() - myShape.drawing.getLeft()) * 635;
			cy = (myShape.drawing.getBottom() - myShape.drawing.getTop()) * 635;
			// Only a frame with a custom drawing turns on exchangeRotatedOffsets; the xfrm
			// override below leaves it as set here.
			cb.dl.exchangeRotatedOffsets = true;
		}

		// The official xlsx data will override the custom xlsx drawing data
		if (graphicFrame.xfrm != null) {
			if (graphicFrame.xfrm.off != null) {
				CTPoint2D off = graphicFrame.xfrm.off;
				// A zero or absent offset or extent leaves the custom drawing value in place, so
				// an explicit 0 in xfrm cannot reset it. The zero check parses without trim, so a
				// padded value throws here.
				if ((off.x != null) && (Integer.parseInt(off.x) != 0)) {
					x = (int) ((Integer.parseInt(off.x.trim())) * sheet.iscale);
				}
				if ((off.y != null) && (Integer.parseInt(off.y) != 0)) {
					y = (int) ((Integer.parseInt(off.y.trim())) * sheet.iscale);
				}
			}
			if (graphicFrame.xfrm.ext != null) {
				if ((int) (graphicFrame.xfrm.ext.cx) != 0) {
					cx = (int) (graphicFrame.xfrm.ext.cx * sheet.iscale);
				}
				if ((int) (graphicFrame.xfrm.ext.cy) != 0) {
					cy = (int) (graphicFrame.xfrm.ext.cy * sheet.iscale);
				}
			}
		}
		// Draw the Diagram drawing
		List<Object> any = graphicFrame.graphic.graphicData.any;
		if (any != null && any.size() > 0) {
			Object any0 = any.get(0);
			if (any0 != null && any0 instanceof CTRelIds) {
				String dm = ((CTRelIds) any0).dm;
				String lo = ((CTRelIds) any0).lo;
				String qs = ((CTRelIds) any0).qs;
				String cs = ((CTRelIds) any0).cs;
				// Only the data relationship is required; null layout, style or colour ids still
				// go through to getRelatedPart.
				if (dm != null)
					sendDiagram(part, dm, lo, qs, cs, x, y, cx, cy, false);
			}
		}

	}

	void sendDiagram(IOpcPart part, String dataRelId, String layoutRelId, String styleRelId, String colorsRelId,
			int x, int y, int cx, int cy, boolean group) {
		// diagrams/data1.xml
		OpcRelationshipId rid = new OpcRelationshipId(dataRelId);
		IOpcPart dataPart = part.getRelatedPart(rid);
		// diagrams/layout1.xml
		rid = new OpcRelationshipId(layoutRelId);
		IOpcPart layoutPart = part.getRelatedPart(rid);
		// diagrams/quickStyle1.xml
		rid = new OpcRelationshipId(styleRelId);
		IOpcPart stylePart = part.getRelatedPart(rid);

		// diagrams/colors1.xml
		rid = new OpcRelationshipId(colorsRelId);
		IOpcPart colorsPart = part.getRelatedPart(rid);

		// Do Diagram
		if (DOSettings.enableDiagrams) {
			new Diagram(part, cb, theme, clrMap, colorMap, dataPart, layoutPart, stylePart, colorsPart, sheet, x, y, cx,
					cy, group, clrSchemeOverride, override, null);
		}
	}

	public int pointSize(int size) {
		int pSize = 0;
		float fSize = size;
		float factor = fSize / 100;
		// Truncating the cast first keeps the whole part: 1250 gives factor 12.5, pSize 24, then
		// 24 + 2*0.5 = 25, so the result is twice the value divided by 100.
		pSize = (int) (factor) * 2;
		pSize += 2 * (factor - (int) (factor));
		return pSize;
	}

	public static IImageDataReader getPatternFillImageDataReader(String pattName) {
		int imageSize = 0;

		if (pattName == null) {
			return null;
		}
		ImageDataReaderResource dataReader = new ImageDataReaderResource("images/pattFill/" + pattName);

		imageSize = dataReader.getLength();
		// A pattern name with no bundled image, or an empty one, yields null, the same as a null
		// name.
		if (imageSize <= 0) {
			return null;
		}
		return dataReader;

	}

	/**
	 * Only exact tags match, so "ja" or "zh-TW" are not Asian here; a null lang throws.
	 */
	boolean languageIsAsian(String lang) {
		boolean isAsian = false;
		if (lang.equals("ja-JP"))
			isAsian = true;
		if (lang.equals("ko-KR"))
			isAsian = true;
		if (lang.equals("zh-CN"))
			isAsian = true;
		return isAsian;
	}

	// /////// Effects
	public void parseGlow(CTGlowEffect glow, DrawingEffects eff, CTGlow glowWord2010) {
		long glowSize = 0;
		int glowColor = 0;
		double glowOpacity = 0.0;
		if (glow != null) {
			if (glow.rad != null) {
				glowSize = glow.rad;
			}
			glowColor = parseColors(glow.srgbClr, glow.scrgbClr, glow.prstClr, glow.sysClr, glow.schemeClr, null, -1,
					true, override, clrSchemeOverride, null, null).getRgb();
			// A chart glow whose scheme colour does not resolve is rebuilt from black by applying
			// its colour transforms.
			if (glowColor == -1 && glow.schemeClr != null && glow.schemeClr.egColorTransform != null && isChart) {
				ArrayList<Object> transforms = (ArrayList<Object>) glow.schemeClr.egColorTransform;
				TransparentRGB ans = new TransparentRGB(glowColor);
				if (ans.getRgb() == (-1)) {
					ans.setRgb(0);
				}
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);

				glowColor = ans.getRgb();
			}
			// Later colour kinds overwrite earlier ones, so scheme colour opacity wins when
			// several are present. The value is divided by 65535, so a result of 65535 gives full
			// opacity.
			if (glow.srgbClr != null && glow.srgbClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glow.srgbClr.egColorTransform) / 65535.0;
			}
			if (glow.scrgbClr != null && glow.scrgbClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glow.scrgbClr.egColorTransform) / 65535.0;
			}
			if (glow.prstClr != null && glow.prstClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glow.prstClr.egColorTransform) / 65535.0;
			}
			if (glow.sysClr != null && glow.sysClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glow.sysClr.egColorTransform) / 65535.0;
			}
			if (glow.schemeClr != null && glow.schemeClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glow.schemeClr.egColorTransform) / 65535.0;
			}
		}
		// A 2010 glow, when given, replaces the size and colour from the DrawingML glow.
		if (glowWord2010 != null) {
			if (glowWord2010.rad != null) {
				glowSize = glowWord2010.rad;
			}
			glowColor = parseColors(null, null, null, null, null, null, -1, true, override, clrSchemeOverride,
					glowWord2010.srgbClr, glowWord2010.schemeClr).getRgb();

			if (glowWord2010.srgbClr != null && glowWord2010.srgbClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glowWord2010.srgbClr.egColorTransform) / 65535.0;
			}
			if (glowWord2010.schemeClr != null && glowWord2010.schemeClr.egColorTransform != null) {
				glowOpacity = getOpacityValue(glowWord2010.schemeClr.egColorTransform) / 65535.0;
			}
		}
		// A zero radius records no glow at all, whatever the colour.
		if (glowSize != 0) {
			eff.isGlow = true;
			// Swap RGB to BGR order
			int glowColorTMP = ((glowColor << 16) & 0xff0000) | ((glowColor) & 0xff00) | ((glowColor >> 16) & 0xff);
			eff.glowProps = new GlowProperties(glowColorTMP, (int) glowSize / 635,
					(int) (255.0 * (1.0 - glowOpacity)));
			Log.logPrintf(2, "Glow: size=%d Twips, color=0x%6x (0xBBGGRR), ", eff.glowProps.sizeTwips,
					eff.glowProps.color);
			Log.logPrintf(2, "transparency=%d %%\n", eff.glowProps.transparency);
		}
	}

	public void setLightRig(CTLightRig lightRig, DrawingEffects effect) {
		if (lightRig.rig != null) {
			effect.lightRigType = lightRig.rig;
			Log.logPrintf(13, "prstLightRigType=" + lightRig.rig.value() + "\n");
		}

		if (lightRig.dir != null) {
			effect.lightRigDir = lightRig.dir;
		}

		if (lightRig.rot != null) {
			// Angles arrive in 60000ths of a degree and leave as 16.16 fixed point: 5400000 is 90
			// degrees and becomes 5898240.
			effect.c3DLightRigAngleX = (int) ((lightRig.rot.lon / 60000.0) * 65536.0);
			effect.c3DLightRigAngleY = (int) ((lightRig.rot.lat / 60000.0) * 65536.0);
			effect.c3DLightRigAngleZ = (int) ((lightRig.rot.rev / 60000.0) * 65536.0);
		}

		// The legacy flat rigs map each direction to fixed primary and secondary light positions;
		// a direction not listed leaves the previous values untouched.
		if ((lightRig.rig == STLightRigType.LEGACY_FLAT_1) && (lightRig.dir == STLightRigDirection.T)) {
			effect.c3DPrimaryX = 0;
			effect.c3DPrimaryY = 0;
			effect.c3DSecondaryX = 0;
			effect.c3DSecondaryY = 0;
		}

		if (lightRig.rig == STLightRigType.LEGACY_FLAT_2) {
			if (lightRig.dir == STLightRigDirection.T) {
				effect.c3DPrimaryX = -50000;
				effect.c3DPrimaryY = -50000;
				effect.c3DSecondaryX = 50000;
				effect.c3DSecondaryY = 0;
			}

			if (lightRig.dir == STLightRigDirection.B) {
				effect.c3DPrimaryX = 50000;
				effect.c3DPrimaryY = 50000;
				effect.c3DSecondaryX = -50000;
				effect.c3DSecondaryY = 0;
			}
		}

		if (lightRig.rig == STLightRigType.LEGACY_FLAT_4) {
			if (lightRig.dir == STLightRigDirection.T) {
				effect.c3DPrimaryX = -50000;
				effect.c3DPrimaryY = 50000;
				effect.c3DSecondaryX = 50000;
				effect.c3DSecondaryY = 0;
			}

			if (lightRig.dir == STLightRigDirection.B) {
				effect.c3DPrimaryX = 50000;
				effect.c3DPrimaryY = -50000;
				effect.c3DSecondaryX = -50000;
				effect.c3DSecondaryY = 0;
			}
		}

		if (lightRig.rig == STLightRigType.LEGACY_FLAT_3) {
			if (lightRig.dir == STLightRigDirection.T) {
				effect.c3DPrimaryX = -50000;
				effect.c3DPrimaryY = 0;
				effect.c3DSecondaryX = 50000;
				effect.c3DSecondaryY = 0;
			}

			if (lightRig.dir == STLightRigDirection.B) {
				effect.c3DPrimaryX = 50000;
				effect.c3DPrimaryY = 0;
				effect.c3DSecondaryX = -50000;
				effect.c3DSecondaryY = 0;
			}

			if (lightRig.dir == STLightRigDirection.L) {
				effect.c3DPrimaryX = 0;
				effect.c3DPrimaryY = 50000;
				effect.c3DSecondaryX = 0;
				effect.c3DSecondaryY = 0;
			}

			if (lightRig.dir == STLightRigDirection.R) {
				effect.c3DPrimaryX = 0;
				effect.c3DPrimaryY = -50000;
				effect.c3DSecondaryX = 0;
				effect.c3DSecondaryY = 0;
			}
		}

		double lightAngle = 0;

		// The angle starts at -90 only for a top light and adds the rotation's rev angle, so T
		// with rev 5400000 gives angle 0 and primary (50000, 0).
		if (lightRig.rig == STLightRigType.THREE_PT) {
			if (lightRig.dir == STLightRigDirection.T)
				lightAngle = -90.0;

			if (lightRig.rot != null)
				lightAngle += (lightRig.rot.rev / 60000.0);

			effect.c3DPrimaryX = (int) (50000.0 * java.lang.Math.cos(java.lang.Math
					.toRadians(lightAngle)));
			effect.c3DPrimaryY = (int) (50000.0 * java.lang.Math.sin(java.lang.Math
					.toRadians(lightAngle)));
		}
	}

	public void setPrstMaterial(STPresetMaterialType prstMaterial, DrawingEffects effect) {
		effect.materialType = prstMaterial;
		Log.logPrintf(13, "prstMaterial=" + prstMaterial.value() + "\n");
		// Only the two legacy materials change the render mode; any other material leaves it as it
		// was.
		if (prstMaterial == STPresetMaterialType.LEGACY_WIREFRAME) {
			effect.c3DRenderMode = 1;
		}

		if (prstMaterial == STPresetMaterialType.LEGACY_MATTE) {
			effect.c3DRenderMode = 0;
		}

	}

	public void setBevel(CTShape3D sp3D, DrawingEffects effect, CTBevel cellBevel) {
		// The cell bevel itself is not read; its presence only sets both bevels to circle 76200
		// EMU, which the shape's own bevels below may replace.
		if (cellBevel != null) {
			effect.bevelTh = 76200;
			effect.bevelTw = 76200;
			effect.bevelTprst = STBevelPresetType.CIRCLE;
			effect.bevelBh = 76200;
			effect.bevelBw = 76200;
			effect.bevelBprst = STBevelPresetType.CIRCLE;
		}
		// A present bevel element with missing attributes falls back to circle, 76200 wide and
		// high.
		if (sp3D != null && sp3D.bevelT != null) {
			effect.bevelTh = 76200;
			effect.bevelTw = 76200;
			effect.bevelTprst = STBevelPresetType.CIRCLE;

			if (sp3D.bevelT.h != null)
				effect.bevelTh = sp3D.bevelT.h.intValue();

			if (sp3D.bevelT.w != null)
				effect.bevelTw = sp3D.bevelT.w.intValue();

			if (sp3D.bevelT.prst != null)
				effect.bevelTprst = sp3D.bevelT.prst;

		}

		if (sp3D != null && sp3D.bevelB != null) {
			effect.bevelBh = 76200;
			effect.bevelBw = 76200;
			effect.bevelBprst = STBevelPresetType.CIRCLE;
			if (sp3D.bevelB.h != null)
				effect.bevelBh = sp3D.bevelB.h.intValue();

			if (sp3D.bevelB.w != null)
				effect.bevelBw = sp3D.bevelB.w.intValue();

			if (sp3D.bevelB.prst != null)
				effect.bevelBprst = sp3D.bevelB.prst;

		}

	}

	private void setMinimumRowColumn(Object anchor) {
		CTMarker fromCell = null;
		CTOneCellAnchor oneCellAnchor = null;
		CTTwoCellAnchor twoCellAnchor = null;

		// The origin starts at MAX_VALUE so the first anchor's cell always becomes the minimum.
		// Index 0 holds the column and index 1 holds the row.
		if (sheet.tablep.drawingOrigin == null) {
			sheet.tablep.drawingOrigin = new int[2];
			sheet.tablep.drawingOrigin[0] = Integer.MAX_VALUE;
			sheet.tablep.drawingOrigin[1] = Integer.MAX_VALUE;
		}

		if (anchor instanceof CTOneCellAnchor) {
			oneCellAnchor = (CTOneCellAnchor) anchor;
			if (oneCellAnchor.from != null) {
				fromCell = oneCellAnchor.from;
			}
		}

		// An anchor of any other type, or one without a from marker, leaves the origin unchanged.
		if (anchor instanceof CTTwoCellAnchor) {
			twoCellAnchor = (CTTwoCellAnchor) anchor;
			if (twoCellAnchor.from != null) {
				fromCell = twoCellAnchor.from;
			}
		}

		if (fromCell != null) {
			sheet.tablep.drawingOrigin[0] = Math.min(sheet.tablep.drawingOrigin[0], fromCell.col);
			sheet.tablep.drawingOrigin[1] = Math.min(sheet.tablep.drawingOrigin[1], fromCell.row);
		}

	}

	private void parseEffectLst(CTEffectList effectLst) {
		if (effectLst.fillOverlay != null) {
			if (effectLst.fillOverlay.blend != null) {
				// blend is not handled
			}
			if (effectLst.fillOverlay.gradFill != null) {
				// These effects write into myShape.drawing, so myShape must be set before this is
				// called.
				myShape.drawing.overlayFill = new FillProperties();
				checkParseGradFill(effectLst.fillOverlay.gradFill, override, clrSchemeOverride, null, -1,
						myShape.drawing.overlayFill, null);
			}
		}
		if (effectLst.innerShdw != null) {
			// inner shadow is not handled
		}
		if (effectLst.outerShdw != null || effectLst.prstShdw != null) {
			setShadowEffect(null, effectLst.prstShdw, effectLst.outerShdw, myShape.drawing.getEffect(true));
		}
		if (effectLst.reflection != null) {
			// The effect object is created lazily and shared, so reflection, glow and soft edge
			// add to the same DrawingEffects.
			if (myShape.drawing.effect == null)
				myShape.drawing.effect = new DrawingEffects();
			parseReflection(myShape.drawing.effect, effectLst.reflection);
		}

		if (effectLst.glow != null) {
			if (myShape.drawing.effect == null) {
				myShape.drawing.effect = new DrawingEffects();
			}
			parseGlow(effectLst.glow, myShape.drawing.effect, null);
		}
		if (effectLst.softEdge != null) {
			if (myShape.drawing.effect == null) {
				myShape.drawing.effect = new DrawingEffects();
			}
			// A zero soft-edge radius leaves isSoftEdge unset, although an empty effect object may
			// still have been created above.
			if (effectLst.softEdge.rad != 0) {
				myShape.drawing.effect.softEdgeProps = new SoftEdgeProperties(0,
						(int) effectLst.softEdge.rad / 635);
				myShape.drawing.effect.isSoftEdge = true;
				Log.logPrintf(2, "Soft Edge: size=%d Twips\n", myShape.drawing.effect.softEdgeProps.sizeTwips);
			}
		}
	}
}
