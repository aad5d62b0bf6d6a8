/* Copyright (c) 2014-2021 Example Corp */
/* NOTE: This code is machine-generated; editing not recommended. */
package com.syvinex.zmps.conversion.xmlCommon;

import com.syvinex.zmps.conversion.xmlCommon.XMLNamespaces; // For DO Native translation.

public class ElementHandlerFactory
{
    private ElementHandlerFactory() {}          // Disallow instantiation of this class

    // Private methods to help avoid Java "code too large" error when any
    // single method is greater than 64KB in size.

    private static IElementHandler DRAWINGML_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/drawingml/2006/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_cpLocks:
        case ElementNames.ID_header:
        case ElementNames.ID_t:
        case ElementNames.ID_tableStyleId:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_pos:
        case ElementNames.ID_pt:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAdjPoint2D(namespaceId, elementId);
        case ElementNames.ID_ahLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAdjustHandleList(namespaceId, elementId);
        case ElementNames.ID_alphaBiLevel:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAlphaBiLevelEffect(namespaceId, elementId);
        case ElementNames.ID_alphaCeiling:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAlphaCeilingEffect(namespaceId, elementId);
        case ElementNames.ID_alphaFloor:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAlphaFloorEffect(namespaceId, elementId);
        case ElementNames.ID_alphaInv:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAlphaInverseEffect(namespaceId, elementId);
        case ElementNames.ID_alphaModFix:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAlphaModulateFixedEffect(namespaceId, elementId);
        case ElementNames.ID_alphaOutset:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAlphaOutsetEffect(namespaceId, elementId);
        case ElementNames.ID_alphaRepl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAlphaReplaceEffect(namespaceId, elementId);
        case ElementNames.ID_hueOff:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAngle(namespaceId, elementId);
        case ElementNames.ID_bldChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAnimationChartBuildProperties(namespaceId, elementId);
        case ElementNames.ID_chart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAnimationChartElement(namespaceId, elementId);
        case ElementNames.ID_bldDgm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAnimationDgmBuildProperties(namespaceId, elementId);
        case ElementNames.ID_dgm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAnimationDgmElement(namespaceId, elementId);
        case ElementNames.ID_audioCd:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAudioCD(namespaceId, elementId);
        case ElementNames.ID_end:
        case ElementNames.ID_st:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAudioCDTime(namespaceId, elementId);
        case ElementNames.ID_audioFile:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAudioFile(namespaceId, elementId);
        case ElementNames.ID_backdrop:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBackdrop(namespaceId, elementId);
        case ElementNames.ID_bgFillStyleLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBackgroundFillStyleList(namespaceId, elementId);
        case ElementNames.ID_themeElements:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStyles(namespaceId, elementId);
        case ElementNames.ID_themeOverride:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride(namespaceId, elementId);
        case ElementNames.ID_bevel:
        case ElementNames.ID_bevelB:
        case ElementNames.ID_bevelT:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBevel(namespaceId, elementId);
        case ElementNames.ID_biLevel:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBiLevelEffect(namespaceId, elementId);
        case ElementNames.ID_blend:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlendEffect(namespaceId, elementId);
        case ElementNames.ID_blip:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlip(namespaceId, elementId);
        case ElementNames.ID_blipFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties(namespaceId, elementId);
        case ElementNames.ID_blur:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlurEffect(namespaceId, elementId);
        case ElementNames.ID_rtl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBoolean(namespaceId, elementId);
        case ElementNames.ID_camera:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTCamera(namespaceId, elementId);
        case ElementNames.ID_cell3D:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTCell3D(namespaceId, elementId);
        case ElementNames.ID_accent1:
        case ElementNames.ID_accent2:
        case ElementNames.ID_accent3:
        case ElementNames.ID_accent4:
        case ElementNames.ID_accent5:
        case ElementNames.ID_accent6:
        case ElementNames.ID_bgClr:
        case ElementNames.ID_buClr:
        case ElementNames.ID_clrFrom:
        case ElementNames.ID_clrTo:
        case ElementNames.ID_contourClr:
        case ElementNames.ID_dk1:
        case ElementNames.ID_dk2:
        case ElementNames.ID_extrusionClr:
        case ElementNames.ID_fgClr:
        case ElementNames.ID_folHlink:
        case ElementNames.ID_highlight:
        case ElementNames.ID_hlink:
        case ElementNames.ID_lt1:
        case ElementNames.ID_lt2:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor(namespaceId, elementId);
        case ElementNames.ID_clrChange:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorChangeEffect(namespaceId, elementId);
        case ElementNames.ID_clrMap:
        case ElementNames.ID_overrideClrMapping:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping(namespaceId, elementId);
        case ElementNames.ID_clrRepl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorReplaceEffect(namespaceId, elementId);
        case ElementNames.ID_clrScheme:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorScheme(namespaceId, elementId);
        case ElementNames.ID_extraClrScheme:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorSchemeAndMapping(namespaceId, elementId);
        case ElementNames.ID_extraClrSchemeLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorSchemeList(namespaceId, elementId);
        case ElementNames.ID_comp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTComplementTransform(namespaceId, elementId);
        case ElementNames.ID_endCxn:
        case ElementNames.ID_stCxn:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTConnection(namespaceId, elementId);
        case ElementNames.ID_cxn:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTConnectionSite(namespaceId, elementId);
        case ElementNames.ID_cxnLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTConnectionSiteList(namespaceId, elementId);
        case ElementNames.ID_cxnSpLocks:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTConnectorLocking(namespaceId, elementId);
        case ElementNames.ID_custClr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTCustomColor(namespaceId, elementId);
        case ElementNames.ID_custClrLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTCustomColorList(namespaceId, elementId);
        case ElementNames.ID_custGeom:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTCustomGeometry2D(namespaceId, elementId);
        case ElementNames.ID_ds:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTDashStop(namespaceId, elementId);
        case ElementNames.ID_custDash:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTDashStopList(namespaceId, elementId);
        case ElementNames.ID_lnDef:
        case ElementNames.ID_spDef:
        case ElementNames.ID_txDef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTDefaultShapeDefinition(namespaceId, elementId);
        case ElementNames.ID_duotone:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTDuotoneEffect(namespaceId, elementId);
        case ElementNames.ID_cont:
        case ElementNames.ID_effectDag:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectContainer(namespaceId, elementId);
        case ElementNames.ID_effectLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList(namespaceId, elementId);
        case ElementNames.ID_effect:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectReference(namespaceId, elementId);
        case ElementNames.ID_effectStyle:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectStyleItem(namespaceId, elementId);
        case ElementNames.ID_effectStyleLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectStyleList(namespaceId, elementId);
        case ElementNames.ID_snd:
        case ElementNames.ID_wavAudioFile:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEmbeddedWAVAudioFile(namespaceId, elementId);
        case ElementNames.ID_masterClrMapping:
        case ElementNames.ID_themeManager:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEmptyElement(namespaceId, elementId);
        case ElementNames.ID_fill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFillEffect(namespaceId, elementId);
        case ElementNames.ID_fillOverlay:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFillOverlayEffect(namespaceId, elementId);
        case ElementNames.ID_fillStyleLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFillStyleList(namespaceId, elementId);
        case ElementNames.ID_alphaOff:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFixedPercentage(namespaceId, elementId);
        case ElementNames.ID_flatTx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFlatText(namespaceId, elementId);
        case ElementNames.ID_majorFont:
        case ElementNames.ID_minorFont:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFontCollection(namespaceId, elementId);
        case ElementNames.ID_fontRef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFontReference(namespaceId, elementId);
        case ElementNames.ID_fontScheme:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFontScheme(namespaceId, elementId);
        case ElementNames.ID_gamma:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGammaTransform(namespaceId, elementId);
        case ElementNames.ID_gd:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuide(namespaceId, elementId);
        case ElementNames.ID_avLst:
        case ElementNames.ID_gdLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList(namespaceId, elementId);
        case ElementNames.ID_rect:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomRect(namespaceId, elementId);
        case ElementNames.ID_glow:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGlowEffect(namespaceId, elementId);
        case ElementNames.ID_gradFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties(namespaceId, elementId);
        case ElementNames.ID_gs:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStop(namespaceId, elementId);
        case ElementNames.ID_gsLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStopList(namespaceId, elementId);
        case ElementNames.ID_graphic:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObject(namespaceId, elementId);
        case ElementNames.ID_graphicData:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObjectData(namespaceId, elementId);
        case ElementNames.ID_graphicFrameLocks:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObjectFrameLocking(namespaceId, elementId);
        case ElementNames.ID_grayscl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGrayscaleEffect(namespaceId, elementId);
        case ElementNames.ID_gray:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGrayscaleTransform(namespaceId, elementId);
        case ElementNames.ID_grpFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupFillProperties(namespaceId, elementId);
        case ElementNames.ID_grpSpLocks:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupLocking(namespaceId, elementId);
        case ElementNames.ID_grpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties(namespaceId, elementId);
        case ElementNames.ID_cxnSp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlConnector(namespaceId, elementId);
        case ElementNames.ID_nvCxnSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlConnectorNonVisual(namespaceId, elementId);
        case ElementNames.ID_nvGraphicFramePr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlGraphicFrameNonVisual(namespaceId, elementId);
        case ElementNames.ID_graphicFrame:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlGraphicalObjectFrame(namespaceId, elementId);
        case ElementNames.ID_grpSp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlGroupShape(namespaceId, elementId);
        case ElementNames.ID_nvGrpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlGroupShapeNonVisual(namespaceId, elementId);
        case ElementNames.ID_pic:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlPicture(namespaceId, elementId);
        case ElementNames.ID_nvPicPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlPictureNonVisual(namespaceId, elementId);
        case ElementNames.ID_sp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlShape(namespaceId, elementId);
        case ElementNames.ID_nvSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlShapeNonVisual(namespaceId, elementId);
        case ElementNames.ID_txSp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlTextShape(namespaceId, elementId);
        case ElementNames.ID_useSpRect:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGvmlUseShapeRectangle(namespaceId, elementId);
        case ElementNames.ID_hsl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTHSLEffect(namespaceId, elementId);
        case ElementNames.ID_headers:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTHeaders(namespaceId, elementId);
        case ElementNames.ID_hslClr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTHslColor(namespaceId, elementId);
        case ElementNames.ID_hlinkClick:
        case ElementNames.ID_hlinkHover:
        case ElementNames.ID_hlinkMouseOver:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTHyperlink(namespaceId, elementId);
        case ElementNames.ID_innerShdw:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTInnerShadowEffect(namespaceId, elementId);
        case ElementNames.ID_invGamma:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTInverseGammaTransform(namespaceId, elementId);
        case ElementNames.ID_inv:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTInverseTransform(namespaceId, elementId);
        case ElementNames.ID_lightRig:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLightRig(namespaceId, elementId);
        case ElementNames.ID_headEnd:
        case ElementNames.ID_tailEnd:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineEndProperties(namespaceId, elementId);
        case ElementNames.ID_miter:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineJoinMiterProperties(namespaceId, elementId);
        case ElementNames.ID_round:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineJoinRound(namespaceId, elementId);
        case ElementNames.ID_ln:
        case ElementNames.ID_lnB:
        case ElementNames.ID_lnBlToTr:
        case ElementNames.ID_lnL:
        case ElementNames.ID_lnR:
        case ElementNames.ID_lnT:
        case ElementNames.ID_lnTlToBr:
        case ElementNames.ID_uLn:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties(namespaceId, elementId);
        case ElementNames.ID_lnStyleLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineStyleList(namespaceId, elementId);
        case ElementNames.ID_lin:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLinearShadeProperties(namespaceId, elementId);
        case ElementNames.ID_noFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNoFillProperties(namespaceId, elementId);
        case ElementNames.ID_cNvCxnSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualConnectorProperties(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_cNvSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_cNvGraphicFramePr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties(namespaceId, elementId);
        case ElementNames.ID_cNvGrpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_cNvPicPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualPictureProperties(namespaceId, elementId);
        case ElementNames.ID_objectDefaults:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTObjectStyleDefaults(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_theme:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet(namespaceId, elementId);
        case ElementNames.ID_outerShdw:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOuterShadowEffect(namespaceId, elementId);
        case ElementNames.ID_arcTo:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DArcTo(namespaceId, elementId);
        case ElementNames.ID_close:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DClose(namespaceId, elementId);
        case ElementNames.ID_cubicBezTo:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DCubicBezierTo(namespaceId, elementId);
        case ElementNames.ID_lnTo:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DLineTo(namespaceId, elementId);
        case ElementNames.ID_pathLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DList(namespaceId, elementId);
        case ElementNames.ID_moveTo:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DMoveTo(namespaceId, elementId);
        case ElementNames.ID_quadBezTo:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DQuadBezierTo(namespaceId, elementId);
        case ElementNames.ID_path:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPathShadeProperties(namespaceId, elementId);
        case ElementNames.ID_pattFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPatternFillProperties(namespaceId, elementId);
        case ElementNames.ID_blue:
        case ElementNames.ID_blueMod:
        case ElementNames.ID_blueOff:
        case ElementNames.ID_green:
        case ElementNames.ID_greenMod:
        case ElementNames.ID_greenOff:
        case ElementNames.ID_lum:
        case ElementNames.ID_lumMod:
        case ElementNames.ID_lumOff:
        case ElementNames.ID_red:
        case ElementNames.ID_redMod:
        case ElementNames.ID_redOff:
        case ElementNames.ID_sat:
        case ElementNames.ID_satMod:
        case ElementNames.ID_satOff:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPercentage(namespaceId, elementId);
        case ElementNames.ID_picLocks:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPictureLocking(namespaceId, elementId);
        case ElementNames.ID_chOff:
        case ElementNames.ID_off:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D(namespaceId, elementId);
        case ElementNames.ID_anchor:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint3D(namespaceId, elementId);
        case ElementNames.ID_ahPolar:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPolarAdjustHandle(namespaceId, elementId);
        case ElementNames.ID_hue:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedAngle(namespaceId, elementId);
        case ElementNames.ID_alpha:
        case ElementNames.ID_shade:
        case ElementNames.ID_tint:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedPercentage(namespaceId, elementId);
        case ElementNames.ID_alphaMod:
        case ElementNames.ID_hueMod:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositivePercentage(namespaceId, elementId);
        case ElementNames.ID_chExt:
        case ElementNames.ID_ext:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D(namespaceId, elementId);
        case ElementNames.ID_prstClr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetColor(namespaceId, elementId);
        case ElementNames.ID_prstGeom:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetGeometry2D(namespaceId, elementId);
        case ElementNames.ID_prstDash:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetLineDashProperties(namespaceId, elementId);
        case ElementNames.ID_prstShdw:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetShadowEffect(namespaceId, elementId);
        case ElementNames.ID_accentBorderCallout1:
        case ElementNames.ID_accentBorderCallout2:
        case ElementNames.ID_accentBorderCallout3:
        case ElementNames.ID_accentCallout1:
        case ElementNames.ID_accentCallout2:
        case ElementNames.ID_accentCallout3:
        case ElementNames.ID_actionButtonBackPrevious:
        case ElementNames.ID_actionButtonBeginning:
        case ElementNames.ID_actionButtonBlank:
        case ElementNames.ID_actionButtonDocument:
        case ElementNames.ID_actionButtonEnd:
        case ElementNames.ID_actionButtonForwardNext:
        case ElementNames.ID_actionButtonHelp:
        case ElementNames.ID_actionButtonHome:
        case ElementNames.ID_actionButtonInformation:
        case ElementNames.ID_actionButtonMovie:
        case ElementNames.ID_actionButtonReturn:
        case ElementNames.ID_actionButtonSound:
        case ElementNames.ID_arc:
        case ElementNames.ID_bentArrow:
        case ElementNames.ID_bentConnector2:
        case ElementNames.ID_bentConnector3:
        case ElementNames.ID_bentConnector4:
        case ElementNames.ID_bentConnector5:
        case ElementNames.ID_bentUpArrow:
        case ElementNames.ID_blockArc:
        case ElementNames.ID_borderCallout1:
        case ElementNames.ID_borderCallout2:
        case ElementNames.ID_borderCallout3:
        case ElementNames.ID_bracePair:
        case ElementNames.ID_bracketPair:
        case ElementNames.ID_callout1:
        case ElementNames.ID_callout2:
        case ElementNames.ID_callout3:
        case ElementNames.ID_can:
        case ElementNames.ID_chartPlus:
        case ElementNames.ID_chartStar:
        case ElementNames.ID_chartX:
        case ElementNames.ID_chevron:
        case ElementNames.ID_chord:
        case ElementNames.ID_circularArrow:
        case ElementNames.ID_cloud:
        case ElementNames.ID_cloudCallout:
        case ElementNames.ID_corner:
        case ElementNames.ID_cornerTabs:
        case ElementNames.ID_cube:
        case ElementNames.ID_curvedConnector2:
        case ElementNames.ID_curvedConnector3:
        case ElementNames.ID_curvedConnector4:
        case ElementNames.ID_curvedConnector5:
        case ElementNames.ID_curvedDownArrow:
        case ElementNames.ID_curvedLeftArrow:
        case ElementNames.ID_curvedRightArrow:
        case ElementNames.ID_curvedUpArrow:
        case ElementNames.ID_decagon:
        case ElementNames.ID_diagStripe:
        case ElementNames.ID_diamond:
        case ElementNames.ID_dodecagon:
        case ElementNames.ID_donut:
        case ElementNames.ID_doubleWave:
        case ElementNames.ID_downArrow:
        case ElementNames.ID_downArrowCallout:
        case ElementNames.ID_ellipse:
        case ElementNames.ID_ellipseRibbon:
        case ElementNames.ID_ellipseRibbon2:
        case ElementNames.ID_flowChartAlternateProcess:
        case ElementNames.ID_flowChartCollate:
        case ElementNames.ID_flowChartConnector:
        case ElementNames.ID_flowChartDecision:
        case ElementNames.ID_flowChartDelay:
        case ElementNames.ID_flowChartDisplay:
        case ElementNames.ID_flowChartDocument:
        case ElementNames.ID_flowChartExtract:
        case ElementNames.ID_flowChartInputOutput:
        case ElementNames.ID_flowChartInternalStorage:
        case ElementNames.ID_flowChartMagneticDisk:
        case ElementNames.ID_flowChartMagneticDrum:
        case ElementNames.ID_flowChartMagneticTape:
        case ElementNames.ID_flowChartManualInput:
        case ElementNames.ID_flowChartManualOperation:
        case ElementNames.ID_flowChartMerge:
        case ElementNames.ID_flowChartMultidocument:
        case ElementNames.ID_flowChartOfflineStorage:
        case ElementNames.ID_flowChartOffpageConnector:
        case ElementNames.ID_flowChartOnlineStorage:
        case ElementNames.ID_flowChartOr:
        case ElementNames.ID_flowChartPredefinedProcess:
        case ElementNames.ID_flowChartPreparation:
        case ElementNames.ID_flowChartProcess:
        case ElementNames.ID_flowChartPunchedCard:
        case ElementNames.ID_flowChartPunchedTape:
        case ElementNames.ID_flowChartSort:
        case ElementNames.ID_flowChartSummingJunction:
        case ElementNames.ID_flowChartTerminator:
        case ElementNames.ID_foldedCorner:
        case ElementNames.ID_frame:
        case ElementNames.ID_funnel:
        case ElementNames.ID_gear6:
        case ElementNames.ID_gear9:
        case ElementNames.ID_halfFrame:
        case ElementNames.ID_heart:
        case ElementNames.ID_heptagon:
        case ElementNames.ID_hexagon:
        case ElementNames.ID_homePlate:
        case ElementNames.ID_horizontalScroll:
        case ElementNames.ID_irregularSeal1:
        case ElementNames.ID_irregularSeal2:
        case ElementNames.ID_leftArrow:
        case ElementNames.ID_leftArrowCallout:
        case ElementNames.ID_leftBrace:
        case ElementNames.ID_leftBracket:
        case ElementNames.ID_leftCircularArrow:
        case ElementNames.ID_leftRightArrow:
        case ElementNames.ID_leftRightArrowCallout:
        case ElementNames.ID_leftRightCircularArrow:
        case ElementNames.ID_leftRightRibbon:
        case ElementNames.ID_leftRightUpArrow:
        case ElementNames.ID_leftUpArrow:
        case ElementNames.ID_lightningBolt:
        case ElementNames.ID_line:
        case ElementNames.ID_lineInv:
        case ElementNames.ID_mathDivide:
        case ElementNames.ID_mathEqual:
        case ElementNames.ID_mathMinus:
        case ElementNames.ID_mathMultiply:
        case ElementNames.ID_mathNotEqual:
        case ElementNames.ID_mathPlus:
        case ElementNames.ID_moon:
        case ElementNames.ID_noSmoking:
        case ElementNames.ID_nonIsoscelesTrapezoid:
        case ElementNames.ID_notchedRightArrow:
        case ElementNames.ID_octagon:
        case ElementNames.ID_parallelogram:
        case ElementNames.ID_pentagon:
        case ElementNames.ID_pie:
        case ElementNames.ID_pieWedge:
        case ElementNames.ID_plaque:
        case ElementNames.ID_plaqueTabs:
        case ElementNames.ID_plus:
        case ElementNames.ID_quadArrow:
        case ElementNames.ID_quadArrowCallout:
        case ElementNames.ID_ribbon:
        case ElementNames.ID_ribbon2:
        case ElementNames.ID_rightArrow:
        case ElementNames.ID_rightArrowCallout:
        case ElementNames.ID_rightBrace:
        case ElementNames.ID_rightBracket:
        case ElementNames.ID_round1Rect:
        case ElementNames.ID_round2DiagRect:
        case ElementNames.ID_round2SameRect:
        case ElementNames.ID_roundRect:
        case ElementNames.ID_rtTriangle:
        case ElementNames.ID_smileyFace:
        case ElementNames.ID_snip1Rect:
        case ElementNames.ID_snip2DiagRect:
        case ElementNames.ID_snip2SameRect:
        case ElementNames.ID_snipRoundRect:
        case ElementNames.ID_squareTabs:
        case ElementNames.ID_star10:
        case ElementNames.ID_star12:
        case ElementNames.ID_star16:
        case ElementNames.ID_star24:
        case ElementNames.ID_star32:
        case ElementNames.ID_star4:
        case ElementNames.ID_star5:
        case ElementNames.ID_star6:
        case ElementNames.ID_star7:
        case ElementNames.ID_star8:
        case ElementNames.ID_straightConnector1:
        case ElementNames.ID_stripedRightArrow:
        case ElementNames.ID_sun:
        case ElementNames.ID_swooshArrow:
        case ElementNames.ID_teardrop:
        case ElementNames.ID_trapezoid:
        case ElementNames.ID_triangle:
        case ElementNames.ID_upArrow:
        case ElementNames.ID_upArrowCallout:
        case ElementNames.ID_upDownArrow:
        case ElementNames.ID_upDownArrowCallout:
        case ElementNames.ID_uturnArrow:
        case ElementNames.ID_verticalScroll:
        case ElementNames.ID_wave:
        case ElementNames.ID_wedgeEllipseCallout:
        case ElementNames.ID_wedgeRectCallout:
        case ElementNames.ID_wedgeRoundRectCallout:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetShapeDefinition(namespaceId, elementId);
        case ElementNames.ID_presetShapeDefinitions:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetShapeDefinitions(namespaceId, elementId);
        case ElementNames.ID_prstTxWarp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetTextShape(namespaceId, elementId);
        case ElementNames.ID_textArchDown:
        case ElementNames.ID_textArchDownPour:
        case ElementNames.ID_textArchUp:
        case ElementNames.ID_textArchUpPour:
        case ElementNames.ID_textButton:
        case ElementNames.ID_textButtonPour:
        case ElementNames.ID_textCanDown:
        case ElementNames.ID_textCanUp:
        case ElementNames.ID_textCascadeDown:
        case ElementNames.ID_textCascadeUp:
        case ElementNames.ID_textChevron:
        case ElementNames.ID_textChevronInverted:
        case ElementNames.ID_textCircle:
        case ElementNames.ID_textCirclePour:
        case ElementNames.ID_textCurveDown:
        case ElementNames.ID_textCurveUp:
        case ElementNames.ID_textDeflate:
        case ElementNames.ID_textDeflateBottom:
        case ElementNames.ID_textDeflateInflate:
        case ElementNames.ID_textDeflateInflateDeflate:
        case ElementNames.ID_textDeflateTop:
        case ElementNames.ID_textDoubleWave1:
        case ElementNames.ID_textFadeDown:
        case ElementNames.ID_textFadeLeft:
        case ElementNames.ID_textFadeRight:
        case ElementNames.ID_textFadeUp:
        case ElementNames.ID_textInflate:
        case ElementNames.ID_textInflateBottom:
        case ElementNames.ID_textInflateTop:
        case ElementNames.ID_textPlain:
        case ElementNames.ID_textRingInside:
        case ElementNames.ID_textRingOutside:
        case ElementNames.ID_textSlantDown:
        case ElementNames.ID_textSlantUp:
        case ElementNames.ID_textStop:
        case ElementNames.ID_textTriangle:
        case ElementNames.ID_textTriangleInverted:
        case ElementNames.ID_textWave1:
        case ElementNames.ID_textWave2:
        case ElementNames.ID_textWave4:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetTextWarpDefinition(namespaceId, elementId);
        case ElementNames.ID_presetTextWarpDefinitions:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetTextWarpDefinitions(namespaceId, elementId);
        case ElementNames.ID_quickTimeFile:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTQuickTimeFile(namespaceId, elementId);
        case ElementNames.ID_sx:
        case ElementNames.ID_sy:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRatio(namespaceId, elementId);
        case ElementNames.ID_reflection:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTReflectionEffect(namespaceId, elementId);
        case ElementNames.ID_r:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRegularTextRun(namespaceId, elementId);
        case ElementNames.ID_relOff:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRelativeOffsetEffect(namespaceId, elementId);
        case ElementNames.ID_fillRect:
        case ElementNames.ID_fillToRect:
        case ElementNames.ID_srcRect:
        case ElementNames.ID_tileRect:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRelativeRect(namespaceId, elementId);
        case ElementNames.ID_srgbClr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor(namespaceId, elementId);
        case ElementNames.ID_scrgbClr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScRgbColor(namespaceId, elementId);
        case ElementNames.ID_scene3d:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D(namespaceId, elementId);
        case ElementNames.ID_schemeClr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor(namespaceId, elementId);
        case ElementNames.ID_sp3d:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShape3D(namespaceId, elementId);
        case ElementNames.ID_spLocks:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeLocking(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_style:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle(namespaceId, elementId);
        case ElementNames.ID_softEdge:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSoftEdgesEffect(namespaceId, elementId);
        case ElementNames.ID_solidFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSolidColorFillProperties(namespaceId, elementId);
        case ElementNames.ID_rot:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSphereCoords(namespaceId, elementId);
        case ElementNames.ID_stretch:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTStretchInfoProperties(namespaceId, elementId);
        case ElementNames.ID_fmtScheme:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTStyleMatrix(namespaceId, elementId);
        case ElementNames.ID_effectRef:
        case ElementNames.ID_fillRef:
        case ElementNames.ID_lnRef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTStyleMatrixReference(namespaceId, elementId);
        case ElementNames.ID_font:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSupplementalFont(namespaceId, elementId);
        case ElementNames.ID_sysClr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSystemColor(namespaceId, elementId);
        case ElementNames.ID_tbl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTable(namespaceId, elementId);
        case ElementNames.ID_tblBg:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableBackgroundStyle(namespaceId, elementId);
        case ElementNames.ID_tc:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableCell(namespaceId, elementId);
        case ElementNames.ID_tcBdr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableCellBorderStyle(namespaceId, elementId);
        case ElementNames.ID_tcPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableCellProperties(namespaceId, elementId);
        case ElementNames.ID_gridCol:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableCol(namespaceId, elementId);
        case ElementNames.ID_tblGrid:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableGrid(namespaceId, elementId);
        case ElementNames.ID_band1H:
        case ElementNames.ID_band1V:
        case ElementNames.ID_band2H:
        case ElementNames.ID_band2V:
        case ElementNames.ID_firstCol:
        case ElementNames.ID_firstRow:
        case ElementNames.ID_lastCol:
        case ElementNames.ID_lastRow:
        case ElementNames.ID_neCell:
        case ElementNames.ID_nwCell:
        case ElementNames.ID_seCell:
        case ElementNames.ID_swCell:
        case ElementNames.ID_wholeTbl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTablePartStyle(namespaceId, elementId);
        case ElementNames.ID_tblPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableProperties(namespaceId, elementId);
        case ElementNames.ID_tr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableRow(namespaceId, elementId);
        case ElementNames.ID_tableStyle:
        case ElementNames.ID_tblStyle:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyle(namespaceId, elementId);
        case ElementNames.ID_tcStyle:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyleCellStyle(namespaceId, elementId);
        case ElementNames.ID_tblStyleLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyleList(namespaceId, elementId);
        case ElementNames.ID_tcTxStyle:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyleTextStyle(namespaceId, elementId);
        case ElementNames.ID_buAutoNum:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextAutonumberBullet(namespaceId, elementId);
        case ElementNames.ID_buBlip:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBlipBullet(namespaceId, elementId);
        case ElementNames.ID_txBody:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody(namespaceId, elementId);
        case ElementNames.ID_bodyPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBodyProperties(namespaceId, elementId);
        case ElementNames.ID_buClrTx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBulletColorFollowText(namespaceId, elementId);
        case ElementNames.ID_buSzTx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBulletSizeFollowText(namespaceId, elementId);
        case ElementNames.ID_buSzPct:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBulletSizePercent(namespaceId, elementId);
        case ElementNames.ID_buSzPts:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBulletSizePoint(namespaceId, elementId);
        case ElementNames.ID_buFontTx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBulletTypefaceFollowText(namespaceId, elementId);
        case ElementNames.ID_buChar:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharBullet(namespaceId, elementId);
        case ElementNames.ID_defRPr:
        case ElementNames.ID_endParaRPr:
        case ElementNames.ID_rPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties(namespaceId, elementId);
        case ElementNames.ID_fld:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextField(namespaceId, elementId);
        case ElementNames.ID_buFont:
        case ElementNames.ID_cs:
        case ElementNames.ID_ea:
        case ElementNames.ID_latin:
        case ElementNames.ID_sym:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextFont(namespaceId, elementId);
        case ElementNames.ID_br:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextLineBreak(namespaceId, elementId);
        case ElementNames.ID_lstStyle:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle(namespaceId, elementId);
        case ElementNames.ID_noAutofit:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextNoAutofit(namespaceId, elementId);
        case ElementNames.ID_buNone:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextNoBullet(namespaceId, elementId);
        case ElementNames.ID_normAutofit:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextNormalAutofit(namespaceId, elementId);
        case ElementNames.ID_p:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph(namespaceId, elementId);
        case ElementNames.ID_defPPr:
        case ElementNames.ID_lvl1pPr:
        case ElementNames.ID_lvl2pPr:
        case ElementNames.ID_lvl3pPr:
        case ElementNames.ID_lvl4pPr:
        case ElementNames.ID_lvl5pPr:
        case ElementNames.ID_lvl6pPr:
        case ElementNames.ID_lvl7pPr:
        case ElementNames.ID_lvl8pPr:
        case ElementNames.ID_lvl9pPr:
        case ElementNames.ID_pPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraphProperties(namespaceId, elementId);
        case ElementNames.ID_spAutoFit:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextShapeAutofit(namespaceId, elementId);
        case ElementNames.ID_lnSpc:
        case ElementNames.ID_spcAft:
        case ElementNames.ID_spcBef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextSpacing(namespaceId, elementId);
        case ElementNames.ID_spcPct:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextSpacingPercent(namespaceId, elementId);
        case ElementNames.ID_spcPts:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextSpacingPoint(namespaceId, elementId);
        case ElementNames.ID_tab:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextTabStop(namespaceId, elementId);
        case ElementNames.ID_tabLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextTabStopList(namespaceId, elementId);
        case ElementNames.ID_uFillTx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextUnderlineFillFollowText(namespaceId, elementId);
        case ElementNames.ID_uFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextUnderlineFillGroupWrapper(namespaceId, elementId);
        case ElementNames.ID_uLnTx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextUnderlineLineFollowText(namespaceId, elementId);
        case ElementNames.ID_bottom:
        case ElementNames.ID_insideH:
        case ElementNames.ID_insideV:
        case ElementNames.ID_left:
        case ElementNames.ID_right:
        case ElementNames.ID_tl2br:
        case ElementNames.ID_top:
        case ElementNames.ID_tr2bl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTThemeableLineStyle(namespaceId, elementId);
        case ElementNames.ID_tile:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTileInfoProperties(namespaceId, elementId);
        case ElementNames.ID_xfrm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransformEffect(namespaceId, elementId);
        case ElementNames.ID_norm:
        case ElementNames.ID_up:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTVector3D(namespaceId, elementId);
        case ElementNames.ID_videoFile:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTVideoFile(namespaceId, elementId);
        case ElementNames.ID_ahXY:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTXYAdjustHandle(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler DRAWINGML_CHARTGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/drawingml/2006/chart */
       switch (elementId.ordinal()) {
        case ElementNames.ID_evenFooter:
        case ElementNames.ID_evenHeader:
        case ElementNames.ID_f:
        case ElementNames.ID_firstFooter:
        case ElementNames.ID_firstHeader:
        case ElementNames.ID_formatCode:
        case ElementNames.ID_name:
        case ElementNames.ID_oddFooter:
        case ElementNames.ID_oddHeader:
        case ElementNames.ID_separator:
        case ElementNames.ID_v:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_area3DChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTArea3DChart(namespaceId, elementId);
        case ElementNames.ID_areaChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAreaChart(namespaceId, elementId);
        case ElementNames.ID_ser:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAreaSer(namespaceId, elementId);
        case ElementNames.ID_cat:
        case ElementNames.ID_xVal:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxDataSource(namespaceId, elementId);
        case ElementNames.ID_axPos:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxPos(namespaceId, elementId);
        case ElementNames.ID_majorUnit:
        case ElementNames.ID_minorUnit:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxisUnit(namespaceId, elementId);
        case ElementNames.ID_bandFmt:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBandFmt(namespaceId, elementId);
        case ElementNames.ID_bandFmts:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBandFmts(namespaceId, elementId);
        case ElementNames.ID_bar3DChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBar3DChart(namespaceId, elementId);
        case ElementNames.ID_barChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBarChart(namespaceId, elementId);
        case ElementNames.ID_barDir:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBarDir(namespaceId, elementId);
        case ElementNames.ID_applyToEnd:
        case ElementNames.ID_applyToFront:
        case ElementNames.ID_applyToSides:
        case ElementNames.ID_auto:
        case ElementNames.ID_autoTitleDeleted:
        case ElementNames.ID_autoUpdate:
        case ElementNames.ID_bubble3D:
        case ElementNames.ID_chartObject:
        case ElementNames.ID_data:
        case ElementNames.ID_date1904:
        case ElementNames.ID_delete:
        case ElementNames.ID_dispEq:
        case ElementNames.ID_dispRSqr:
        case ElementNames.ID_formatting:
        case ElementNames.ID_invertIfNegative:
        case ElementNames.ID_noEndCap:
        case ElementNames.ID_noMultiLvlLbl:
        case ElementNames.ID_overlay:
        case ElementNames.ID_plotVisOnly:
        case ElementNames.ID_rAngAx:
        case ElementNames.ID_roundedCorners:
        case ElementNames.ID_selection:
        case ElementNames.ID_showBubbleSize:
        case ElementNames.ID_showCatName:
        case ElementNames.ID_showDLblsOverMax:
        case ElementNames.ID_showHorzBorder:
        case ElementNames.ID_showKeys:
        case ElementNames.ID_showLeaderLines:
        case ElementNames.ID_showLegendKey:
        case ElementNames.ID_showNegBubbles:
        case ElementNames.ID_showOutline:
        case ElementNames.ID_showPercent:
        case ElementNames.ID_showSerName:
        case ElementNames.ID_showVal:
        case ElementNames.ID_showVertBorder:
        case ElementNames.ID_smooth:
        case ElementNames.ID_userInterface:
        case ElementNames.ID_varyColors:
        case ElementNames.ID_wireframe:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBoolean(namespaceId, elementId);
        case ElementNames.ID_bubbleChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBubbleChart(namespaceId, elementId);
        case ElementNames.ID_bubbleScale:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBubbleScale(namespaceId, elementId);
        case ElementNames.ID_builtInUnit:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBuiltInUnit(namespaceId, elementId);
        case ElementNames.ID_catAx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTCatAx(namespaceId, elementId);
        case ElementNames.ID_dropLines:
        case ElementNames.ID_hiLowLines:
        case ElementNames.ID_leaderLines:
        case ElementNames.ID_majorGridlines:
        case ElementNames.ID_minorGridlines:
        case ElementNames.ID_serLines:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTChartLines(namespaceId, elementId);
        case ElementNames.ID_chartSpace:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTChartSpace(namespaceId, elementId);
        case ElementNames.ID_crossBetween:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTCrossBetween(namespaceId, elementId);
        case ElementNames.ID_crosses:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTCrosses(namespaceId, elementId);
        case ElementNames.ID_custSplit:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTCustSplit(namespaceId, elementId);
        case ElementNames.ID_dLbl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbl(namespaceId, elementId);
        case ElementNames.ID_dLblPos:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLblPos(namespaceId, elementId);
        case ElementNames.ID_dLbls:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbls(namespaceId, elementId);
        case ElementNames.ID_dPt:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDPt(namespaceId, elementId);
        case ElementNames.ID_dTable:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDTable(namespaceId, elementId);
        case ElementNames.ID_dateAx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDateAx(namespaceId, elementId);
        case ElementNames.ID_depthPercent:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDepthPercent(namespaceId, elementId);
        case ElementNames.ID_dispBlanksAs:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDispBlanksAs(namespaceId, elementId);
        case ElementNames.ID_dispUnits:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDispUnits(namespaceId, elementId);
        case ElementNames.ID_dispUnitsLbl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDispUnitsLbl(namespaceId, elementId);
        case ElementNames.ID_backward:
        case ElementNames.ID_crossesAt:
        case ElementNames.ID_custUnit:
        case ElementNames.ID_forward:
        case ElementNames.ID_h:
        case ElementNames.ID_intercept:
        case ElementNames.ID_max:
        case ElementNames.ID_min:
        case ElementNames.ID_splitPos:
        case ElementNames.ID_w:
        case ElementNames.ID_x:
        case ElementNames.ID_y:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDouble(namespaceId, elementId);
        case ElementNames.ID_doughnutChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDoughnutChart(namespaceId, elementId);
        case ElementNames.ID_errBarType:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTErrBarType(namespaceId, elementId);
        case ElementNames.ID_errBars:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTErrBars(namespaceId, elementId);
        case ElementNames.ID_errDir:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTErrDir(namespaceId, elementId);
        case ElementNames.ID_errValType:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTErrValType(namespaceId, elementId);
        case ElementNames.ID_ext:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExtension(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExtensionList(namespaceId, elementId);
        case ElementNames.ID_externalData:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExternalData(namespaceId, elementId);
        case ElementNames.ID_firstSliceAng:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTFirstSliceAng(namespaceId, elementId);
        case ElementNames.ID_gapDepth:
        case ElementNames.ID_gapWidth:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTGapAmount(namespaceId, elementId);
        case ElementNames.ID_grouping:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTGrouping(namespaceId, elementId);
        case ElementNames.ID_hPercent:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTHPercent(namespaceId, elementId);
        case ElementNames.ID_headerFooter:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTHeaderFooter(namespaceId, elementId);
        case ElementNames.ID_holeSize:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTHoleSize(namespaceId, elementId);
        case ElementNames.ID_layout:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLayout(namespaceId, elementId);
        case ElementNames.ID_hMode:
        case ElementNames.ID_wMode:
        case ElementNames.ID_xMode:
        case ElementNames.ID_yMode:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLayoutMode(namespaceId, elementId);
        case ElementNames.ID_layoutTarget:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLayoutTarget(namespaceId, elementId);
        case ElementNames.ID_lblAlgn:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLblAlgn(namespaceId, elementId);
        case ElementNames.ID_lblOffset:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLblOffset(namespaceId, elementId);
        case ElementNames.ID_legend:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLegend(namespaceId, elementId);
        case ElementNames.ID_legendEntry:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLegendEntry(namespaceId, elementId);
        case ElementNames.ID_legendPos:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLegendPos(namespaceId, elementId);
        case ElementNames.ID_line3DChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLine3DChart(namespaceId, elementId);
        case ElementNames.ID_lineChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLineChart(namespaceId, elementId);
        case ElementNames.ID_logBase:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLogBase(namespaceId, elementId);
        case ElementNames.ID_lvl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLvl(namespaceId, elementId);
        case ElementNames.ID_manualLayout:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTManualLayout(namespaceId, elementId);
        case ElementNames.ID_marker:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMarker(namespaceId, elementId);
        case ElementNames.ID_size:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMarkerSize(namespaceId, elementId);
        case ElementNames.ID_symbol:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMarkerStyle(namespaceId, elementId);
        case ElementNames.ID_multiLvlStrCache:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMultiLvlStrData(namespaceId, elementId);
        case ElementNames.ID_multiLvlStrRef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMultiLvlStrRef(namespaceId, elementId);
        case ElementNames.ID_numCache:
        case ElementNames.ID_numLit:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumData(namespaceId, elementId);
        case ElementNames.ID_bubbleSize:
        case ElementNames.ID_minus:
        case ElementNames.ID_plus:
        case ElementNames.ID_val:
        case ElementNames.ID_yVal:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumDataSource(namespaceId, elementId);
        case ElementNames.ID_numFmt:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumFmt(namespaceId, elementId);
        case ElementNames.ID_numRef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumRef(namespaceId, elementId);
        case ElementNames.ID_ofPieChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTOfPieChart(namespaceId, elementId);
        case ElementNames.ID_ofPieType:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTOfPieType(namespaceId, elementId);
        case ElementNames.ID_orientation:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTOrientation(namespaceId, elementId);
        case ElementNames.ID_overlap:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTOverlap(namespaceId, elementId);
        case ElementNames.ID_pageMargins:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPageMargins(namespaceId, elementId);
        case ElementNames.ID_pageSetup:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPageSetup(namespaceId, elementId);
        case ElementNames.ID_period:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPeriod(namespaceId, elementId);
        case ElementNames.ID_perspective:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPerspective(namespaceId, elementId);
        case ElementNames.ID_pictureFormat:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPictureFormat(namespaceId, elementId);
        case ElementNames.ID_pictureOptions:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPictureOptions(namespaceId, elementId);
        case ElementNames.ID_pictureStackUnit:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPictureStackUnit(namespaceId, elementId);
        case ElementNames.ID_pie3DChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPie3DChart(namespaceId, elementId);
        case ElementNames.ID_pieChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPieChart(namespaceId, elementId);
        case ElementNames.ID_pivotFmt:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPivotFmt(namespaceId, elementId);
        case ElementNames.ID_pivotFmts:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPivotFmts(namespaceId, elementId);
        case ElementNames.ID_pivotSource:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPivotSource(namespaceId, elementId);
        case ElementNames.ID_plotArea:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPlotArea(namespaceId, elementId);
        case ElementNames.ID_printSettings:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPrintSettings(namespaceId, elementId);
        case ElementNames.ID_protection:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTProtection(namespaceId, elementId);
        case ElementNames.ID_radarChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRadarChart(namespaceId, elementId);
        case ElementNames.ID_radarStyle:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRadarStyle(namespaceId, elementId);
        case ElementNames.ID_chart:
        case ElementNames.ID_legacyDrawingHF:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRelId(namespaceId, elementId);
        case ElementNames.ID_rotX:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRotX(namespaceId, elementId);
        case ElementNames.ID_rotY:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRotY(namespaceId, elementId);
        case ElementNames.ID_scaling:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScaling(namespaceId, elementId);
        case ElementNames.ID_scatterChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScatterChart(namespaceId, elementId);
        case ElementNames.ID_scatterStyle:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTScatterStyle(namespaceId, elementId);
        case ElementNames.ID_secondPieSize:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSecondPieSize(namespaceId, elementId);
        case ElementNames.ID_serAx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSerAx(namespaceId, elementId);
        case ElementNames.ID_tx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSerTx(namespaceId, elementId);
        case ElementNames.ID_shape:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTShape(namespaceId, elementId);
        case ElementNames.ID_sizeRepresents:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSizeRepresents(namespaceId, elementId);
        case ElementNames.ID_tickLblSkip:
        case ElementNames.ID_tickMarkSkip:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSkip(namespaceId, elementId);
        case ElementNames.ID_splitType:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSplitType(namespaceId, elementId);
        case ElementNames.ID_stockChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStockChart(namespaceId, elementId);
        case ElementNames.ID_strCache:
        case ElementNames.ID_strLit:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrData(namespaceId, elementId);
        case ElementNames.ID_strRef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrRef(namespaceId, elementId);
        case ElementNames.ID_pt:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrVal(namespaceId, elementId);
        case ElementNames.ID_style:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStyle(namespaceId, elementId);
        case ElementNames.ID_backWall:
        case ElementNames.ID_floor:
        case ElementNames.ID_sideWall:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurface(namespaceId, elementId);
        case ElementNames.ID_surface3DChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurface3DChart(namespaceId, elementId);
        case ElementNames.ID_surfaceChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSurfaceChart(namespaceId, elementId);
        case ElementNames.ID_lang:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTextLanguageID(namespaceId, elementId);
        case ElementNames.ID_tickLblPos:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTickLblPos(namespaceId, elementId);
        case ElementNames.ID_majorTickMark:
        case ElementNames.ID_minorTickMark:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTickMark(namespaceId, elementId);
        case ElementNames.ID_baseTimeUnit:
        case ElementNames.ID_majorTimeUnit:
        case ElementNames.ID_minorTimeUnit:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTimeUnit(namespaceId, elementId);
        case ElementNames.ID_title:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTitle(namespaceId, elementId);
        case ElementNames.ID_trendline:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTrendline(namespaceId, elementId);
        case ElementNames.ID_trendlineLbl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTrendlineLbl(namespaceId, elementId);
        case ElementNames.ID_trendlineType:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTrendlineType(namespaceId, elementId);
        case ElementNames.ID_axId:
        case ElementNames.ID_crossAx:
        case ElementNames.ID_explosion:
        case ElementNames.ID_fmtId:
        case ElementNames.ID_idx:
        case ElementNames.ID_order:
        case ElementNames.ID_ptCount:
        case ElementNames.ID_secondPiePt:
        case ElementNames.ID_thickness:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUnsignedInt(namespaceId, elementId);
        case ElementNames.ID_downBars:
        case ElementNames.ID_upBars:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUpDownBar(namespaceId, elementId);
        case ElementNames.ID_upDownBars:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUpDownBars(namespaceId, elementId);
        case ElementNames.ID_valAx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTValAx(namespaceId, elementId);
        case ElementNames.ID_view3D:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTView3D(namespaceId, elementId);
        case ElementNames.ID_userShapes:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTDrawing(namespaceId, elementId);
        case ElementNames.ID_clrMapOvr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_rich:
        case ElementNames.ID_txPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler DRAWINGML_CHARTDRAWINGGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/drawingml/2006/chartDrawing */
       switch (elementId.ordinal()) {
        case ElementNames.ID_x:
        case ElementNames.ID_y:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_absSizeAnchor:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTAbsSizeAnchor(namespaceId, elementId);
        case ElementNames.ID_cxnSp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTConnector(namespaceId, elementId);
        case ElementNames.ID_nvCxnSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTConnectorNonVisual(namespaceId, elementId);
        case ElementNames.ID_graphicFrame:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTGraphicFrame(namespaceId, elementId);
        case ElementNames.ID_nvGraphicFramePr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTGraphicFrameNonVisual(namespaceId, elementId);
        case ElementNames.ID_grpSp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTGroupShape(namespaceId, elementId);
        case ElementNames.ID_nvGrpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTGroupShapeNonVisual(namespaceId, elementId);
        case ElementNames.ID_from:
        case ElementNames.ID_to:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTMarker(namespaceId, elementId);
        case ElementNames.ID_pic:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTPicture(namespaceId, elementId);
        case ElementNames.ID_nvPicPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTPictureNonVisual(namespaceId, elementId);
        case ElementNames.ID_relSizeAnchor:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTRelSizeAnchor(namespaceId, elementId);
        case ElementNames.ID_sp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTShape(namespaceId, elementId);
        case ElementNames.ID_nvSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTShapeNonVisual(namespaceId, elementId);
        case ElementNames.ID_blipFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties(namespaceId, elementId);
        case ElementNames.ID_grpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties(namespaceId, elementId);
        case ElementNames.ID_cNvCxnSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualConnectorProperties(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_cNvSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_cNvGraphicFramePr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties(namespaceId, elementId);
        case ElementNames.ID_cNvGrpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_cNvPicPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualPictureProperties(namespaceId, elementId);
        case ElementNames.ID_ext:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_style:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle(namespaceId, elementId);
        case ElementNames.ID_txBody:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody(namespaceId, elementId);
        case ElementNames.ID_xfrm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler DRAWINGML_COMPATIBILITYGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/drawingml/2006/compatibility */
       switch (elementId.ordinal()) {
        case ElementNames.ID_legacyDrawing:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.compatibility.CTCompat(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler DRAWINGML_DIAGRAMGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/drawingml/2006/diagram */
       switch (elementId.ordinal()) {
        case ElementNames.ID_adj:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTAdj(namespaceId, elementId);
        case ElementNames.ID_adjLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTAdjLst(namespaceId, elementId);
        case ElementNames.ID_alg:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTAlgorithm(namespaceId, elementId);
        case ElementNames.ID_animLvl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTAnimLvl(namespaceId, elementId);
        case ElementNames.ID_animOne:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTAnimOne(namespaceId, elementId);
        case ElementNames.ID_bulletEnabled:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTBulletEnabled(namespaceId, elementId);
        case ElementNames.ID_catLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTCTCategories(namespaceId, elementId);
        case ElementNames.ID_cat:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTCTCategory(namespaceId, elementId);
        case ElementNames.ID_desc:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTCTDescription(namespaceId, elementId);
        case ElementNames.ID_title:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTCTName(namespaceId, elementId);
        case ElementNames.ID_styleLbl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTCTStyleLabel(namespaceId, elementId);
        case ElementNames.ID_chMax:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTChildMax(namespaceId, elementId);
        case ElementNames.ID_chPref:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTChildPref(namespaceId, elementId);
        case ElementNames.ID_choose:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTChoose(namespaceId, elementId);
        case ElementNames.ID_colorsDef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTColorTransform(namespaceId, elementId);
        case ElementNames.ID_colorsDefHdr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTColorTransformHeader(namespaceId, elementId);
        case ElementNames.ID_colorsDefHdrLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTColorTransformHeaderLst(namespaceId, elementId);
        case ElementNames.ID_effectClrLst:
        case ElementNames.ID_fillClrLst:
        case ElementNames.ID_linClrLst:
        case ElementNames.ID_txEffectClrLst:
        case ElementNames.ID_txFillClrLst:
        case ElementNames.ID_txLinClrLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTColors(namespaceId, elementId);
        case ElementNames.ID_constr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTConstraint(namespaceId, elementId);
        case ElementNames.ID_constrLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTConstraints(namespaceId, elementId);
        case ElementNames.ID_cxn:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTCxn(namespaceId, elementId);
        case ElementNames.ID_cxnLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTCxnList(namespaceId, elementId);
        case ElementNames.ID_dataModel:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTDataModel(namespaceId, elementId);
        case ElementNames.ID_layoutDef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTDiagramDefinition(namespaceId, elementId);
        case ElementNames.ID_layoutDefHdr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTDiagramDefinitionHeader(namespaceId, elementId);
        case ElementNames.ID_layoutDefHdrLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTDiagramDefinitionHeaderLst(namespaceId, elementId);
        case ElementNames.ID_dir:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTDirection(namespaceId, elementId);
        case ElementNames.ID_prSet:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTElemPropSet(namespaceId, elementId);
        case ElementNames.ID_forEach:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTForEach(namespaceId, elementId);
        case ElementNames.ID_hierBranch:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTHierBranchStyle(namespaceId, elementId);
        case ElementNames.ID_layoutNode:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTLayoutNode(namespaceId, elementId);
        case ElementNames.ID_presLayoutVars:
        case ElementNames.ID_varLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTLayoutVariablePropertySet(namespaceId, elementId);
        case ElementNames.ID_rule:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTNumericRule(namespaceId, elementId);
        case ElementNames.ID_orgChart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTOrgChart(namespaceId, elementId);
        case ElementNames.ID_else:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTOtherwise(namespaceId, elementId);
        case ElementNames.ID_param:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTParameter(namespaceId, elementId);
        case ElementNames.ID_presOf:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPresentationOf(namespaceId, elementId);
        case ElementNames.ID_pt:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPt(namespaceId, elementId);
        case ElementNames.ID_ptLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPtList(namespaceId, elementId);
        case ElementNames.ID_relIds:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTRelIds(namespaceId, elementId);
        case ElementNames.ID_resizeHandles:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTResizeHandles(namespaceId, elementId);
        case ElementNames.ID_ruleLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTRules(namespaceId, elementId);
        case ElementNames.ID_clrData:
        case ElementNames.ID_sampData:
        case ElementNames.ID_styleData:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTSampleData(namespaceId, elementId);
        case ElementNames.ID_shape:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTShape(namespaceId, elementId);
        case ElementNames.ID_styleDef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTStyleDefinition(namespaceId, elementId);
        case ElementNames.ID_styleDefHdr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTStyleDefinitionHeader(namespaceId, elementId);
        case ElementNames.ID_styleDefHdrLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTStyleDefinitionHeaderLst(namespaceId, elementId);
        case ElementNames.ID_txPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTTextProps(namespaceId, elementId);
        case ElementNames.ID_if:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTWhen(namespaceId, elementId);
        case ElementNames.ID_bg:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBackgroundFormatting(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_scene3d:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D(namespaceId, elementId);
        case ElementNames.ID_sp3d:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShape3D(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_style:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle(namespaceId, elementId);
        case ElementNames.ID_t:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody(namespaceId, elementId);
        case ElementNames.ID_whole:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTWholeE2OFormatting(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler DRAWINGML_PICTUREGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/drawingml/2006/picture */
       switch (elementId.ordinal()) {
        case ElementNames.ID_nvPicPr:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_blipFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_cNvPicPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualPictureProperties(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_pic:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.picture.CTPicture(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler DRAWINGML_SPREADSHEETDRAWINGGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing */
       switch (elementId.ordinal()) {
        case ElementNames.ID_col:
        case ElementNames.ID_colOff:
        case ElementNames.ID_nvCxnSpPr:
        case ElementNames.ID_nvGraphicFramePr:
        case ElementNames.ID_row:
        case ElementNames.ID_rowOff:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_blipFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties(namespaceId, elementId);
        case ElementNames.ID_grpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties(namespaceId, elementId);
        case ElementNames.ID_cNvCxnSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualConnectorProperties(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_cNvSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_cNvGraphicFramePr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties(namespaceId, elementId);
        case ElementNames.ID_cNvGrpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_cNvPicPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualPictureProperties(namespaceId, elementId);
        case ElementNames.ID_pos:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D(namespaceId, elementId);
        case ElementNames.ID_ext:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_style:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle(namespaceId, elementId);
        case ElementNames.ID_txBody:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody(namespaceId, elementId);
        case ElementNames.ID_xfrm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D(namespaceId, elementId);
        case ElementNames.ID_absoluteAnchor:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTAbsoluteAnchor(namespaceId, elementId);
        case ElementNames.ID_clientData:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTAnchorClientData(namespaceId, elementId);
        case ElementNames.ID_cxnSp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTConnector(namespaceId, elementId);
        case ElementNames.ID_wsDr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTDrawing(namespaceId, elementId);
        case ElementNames.ID_graphicFrame:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTGraphicalObjectFrame(namespaceId, elementId);
        case ElementNames.ID_grpSp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTGroupShape(namespaceId, elementId);
        case ElementNames.ID_nvGrpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTGroupShapeNonVisual(namespaceId, elementId);
        case ElementNames.ID_from:
        case ElementNames.ID_to:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTMarker(namespaceId, elementId);
        case ElementNames.ID_oneCellAnchor:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTOneCellAnchor(namespaceId, elementId);
        case ElementNames.ID_pic:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTPicture(namespaceId, elementId);
        case ElementNames.ID_nvPicPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTPictureNonVisual(namespaceId, elementId);
        case ElementNames.ID_contentPart:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTRel(namespaceId, elementId);
        case ElementNames.ID_sp:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTShape(namespaceId, elementId);
        case ElementNames.ID_nvSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTShapeNonVisual(namespaceId, elementId);
        case ElementNames.ID_twoCellAnchor:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTTwoCellAnchor(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler DRAWINGML_WORDPROCESSINGDRAWINGGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing */
       switch (elementId.ordinal()) {
        case ElementNames.ID_align:
        case ElementNames.ID_posOffset:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_docPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_cNvGraphicFramePr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties(namespaceId, elementId);
        case ElementNames.ID_lineTo:
        case ElementNames.ID_simplePos:
        case ElementNames.ID_start:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D(namespaceId, elementId);
        case ElementNames.ID_extent:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D(namespaceId, elementId);
        case ElementNames.ID_anchor:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTAnchor(namespaceId, elementId);
        case ElementNames.ID_effectExtent:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTEffectExtent(namespaceId, elementId);
        case ElementNames.ID_inline:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTInline(namespaceId, elementId);
        case ElementNames.ID_positionH:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTPosH(namespaceId, elementId);
        case ElementNames.ID_positionV:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTPosV(namespaceId, elementId);
        case ElementNames.ID_wrapNone:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTWrapNone(namespaceId, elementId);
        case ElementNames.ID_wrapPolygon:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTWrapPath(namespaceId, elementId);
        case ElementNames.ID_wrapSquare:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTWrapSquare(namespaceId, elementId);
        case ElementNames.ID_wrapThrough:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTWrapThrough(namespaceId, elementId);
        case ElementNames.ID_wrapTight:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTWrapTight(namespaceId, elementId);
        case ElementNames.ID_wrapTopAndBottom:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.CTWrapTopBottom(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler OFFICEDOCUMENT_BIBLIOGRAPHYGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/officeDocument/2006/bibliography */
       switch (elementId.ordinal()) {
        case ElementNames.ID_AbbreviatedCaseNumber:
        case ElementNames.ID_AlbumTitle:
        case ElementNames.ID_BookTitle:
        case ElementNames.ID_BroadcastTitle:
        case ElementNames.ID_Broadcaster:
        case ElementNames.ID_CaseNumber:
        case ElementNames.ID_ChapterNumber:
        case ElementNames.ID_City:
        case ElementNames.ID_Comments:
        case ElementNames.ID_ConferenceName:
        case ElementNames.ID_Corporate:
        case ElementNames.ID_CountryRegion:
        case ElementNames.ID_Court:
        case ElementNames.ID_Day:
        case ElementNames.ID_DayAccessed:
        case ElementNames.ID_Department:
        case ElementNames.ID_Distributor:
        case ElementNames.ID_Edition:
        case ElementNames.ID_First:
        case ElementNames.ID_Guid:
        case ElementNames.ID_Institution:
        case ElementNames.ID_InternetSiteTitle:
        case ElementNames.ID_Issue:
        case ElementNames.ID_JournalName:
        case ElementNames.ID_LCID:
        case ElementNames.ID_Last:
        case ElementNames.ID_Medium:
        case ElementNames.ID_Middle:
        case ElementNames.ID_Month:
        case ElementNames.ID_MonthAccessed:
        case ElementNames.ID_NumberVolumes:
        case ElementNames.ID_Pages:
        case ElementNames.ID_PatentNumber:
        case ElementNames.ID_PeriodicalTitle:
        case ElementNames.ID_ProductionCompany:
        case ElementNames.ID_PublicationTitle:
        case ElementNames.ID_Publisher:
        case ElementNames.ID_RecordingNumber:
        case ElementNames.ID_RefOrder:
        case ElementNames.ID_Reporter:
        case ElementNames.ID_ShortTitle:
        case ElementNames.ID_SourceType:
        case ElementNames.ID_StandardNumber:
        case ElementNames.ID_StateProvince:
        case ElementNames.ID_Station:
        case ElementNames.ID_Tag:
        case ElementNames.ID_Theater:
        case ElementNames.ID_ThesisType:
        case ElementNames.ID_Title:
        case ElementNames.ID_Type:
        case ElementNames.ID_URL:
        case ElementNames.ID_Version:
        case ElementNames.ID_Volume:
        case ElementNames.ID_Year:
        case ElementNames.ID_YearAccessed:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_Author:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography.CTAuthorType(namespaceId, elementId);
        case ElementNames.ID_NameList:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography.CTNameListType(namespaceId, elementId);
        case ElementNames.ID_Performer:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography.CTNameOrCorporateType(namespaceId, elementId);
        case ElementNames.ID_Artist:
        case ElementNames.ID_BookAuthor:
        case ElementNames.ID_Compiler:
        case ElementNames.ID_Composer:
        case ElementNames.ID_Conductor:
        case ElementNames.ID_Counsel:
        case ElementNames.ID_Director:
        case ElementNames.ID_Editor:
        case ElementNames.ID_Interviewee:
        case ElementNames.ID_Interviewer:
        case ElementNames.ID_Inventor:
        case ElementNames.ID_ProducerName:
        case ElementNames.ID_Translator:
        case ElementNames.ID_Writer:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography.CTNameType(namespaceId, elementId);
        case ElementNames.ID_Person:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography.CTPersonType(namespaceId, elementId);
        case ElementNames.ID_Source:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography.CTSourceType(namespaceId, elementId);
        case ElementNames.ID_Sources:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography.CTSources(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler OFFICEDOCUMENT_CHARACTERISTICSGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/officeDocument/2006/characteristics */
       switch (elementId.ordinal()) {
        case ElementNames.ID_additionalCharacteristics:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.characteristics.CTAdditionalCharacteristics(namespaceId, elementId);
        case ElementNames.ID_characteristic:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.characteristics.CTCharacteristic(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler OFFICEDOCUMENT_CUSTOM_PROPERTIESGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/officeDocument/2006/custom-properties */
       switch (elementId.ordinal()) {
        case ElementNames.ID_Properties:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.custom_properties.CTProperties(namespaceId, elementId);
        case ElementNames.ID_property:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.custom_properties.CTProperty(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler OFFICEDOCUMENT_CUSTOMXMLGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/officeDocument/2006/customXml */
       switch (elementId.ordinal()) {
        case ElementNames.ID_datastoreItem:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.customxml.CTDatastoreItem(namespaceId, elementId);
        case ElementNames.ID_schemaRef:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.customxml.CTDatastoreSchemaRef(namespaceId, elementId);
        case ElementNames.ID_schemaRefs:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.customxml.CTDatastoreSchemaRefs(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler OFFICEDOCUMENT_EXTENDED_PROPERTIESGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/officeDocument/2006/extended-properties */
       switch (elementId.ordinal()) {
        case ElementNames.ID_AppVersion:
        case ElementNames.ID_Application:
        case ElementNames.ID_Characters:
        case ElementNames.ID_CharactersWithSpaces:
        case ElementNames.ID_Company:
        case ElementNames.ID_DocSecurity:
        case ElementNames.ID_HiddenSlides:
        case ElementNames.ID_HyperlinkBase:
        case ElementNames.ID_HyperlinksChanged:
        case ElementNames.ID_Lines:
        case ElementNames.ID_LinksUpToDate:
        case ElementNames.ID_MMClips:
        case ElementNames.ID_Manager:
        case ElementNames.ID_Notes:
        case ElementNames.ID_Pages:
        case ElementNames.ID_Paragraphs:
        case ElementNames.ID_PresentationFormat:
        case ElementNames.ID_ScaleCrop:
        case ElementNames.ID_SharedDoc:
        case ElementNames.ID_Slides:
        case ElementNames.ID_Template:
        case ElementNames.ID_TotalTime:
        case ElementNames.ID_Words:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_DigSig:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.extended_properties.CTDigSigBlob(namespaceId, elementId);
        case ElementNames.ID_Properties:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.extended_properties.CTProperties(namespaceId, elementId);
        case ElementNames.ID_TitlesOfParts:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.extended_properties.CTVectorLpstr(namespaceId, elementId);
        case ElementNames.ID_HLinks:
        case ElementNames.ID_HeadingPairs:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.extended_properties.CTVectorVariant(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler OFFICEDOCUMENT_MATHGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/officeDocument/2006/math */
       switch (elementId.ordinal()) {
        case ElementNames.ID_value:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_acc:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTAcc(namespaceId, elementId);
        case ElementNames.ID_accPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTAccPr(namespaceId, elementId);
        case ElementNames.ID_bar:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBar(namespaceId, elementId);
        case ElementNames.ID_barPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBarPr(namespaceId, elementId);
        case ElementNames.ID_borderBox:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBorderBox(namespaceId, elementId);
        case ElementNames.ID_borderBoxPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBorderBoxPr(namespaceId, elementId);
        case ElementNames.ID_box:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBox(namespaceId, elementId);
        case ElementNames.ID_boxPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBoxPr(namespaceId, elementId);
        case ElementNames.ID_brkBin:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBreakBin(namespaceId, elementId);
        case ElementNames.ID_brkBinSub:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBreakBinSub(namespaceId, elementId);
        case ElementNames.ID_begChr:
        case ElementNames.ID_chr:
        case ElementNames.ID_endChr:
        case ElementNames.ID_sepChr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTChar(namespaceId, elementId);
        case ElementNames.ID_ctrlPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTCtrlPr(namespaceId, elementId);
        case ElementNames.ID_d:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTD(namespaceId, elementId);
        case ElementNames.ID_dPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTDPr(namespaceId, elementId);
        case ElementNames.ID_eqArr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTEqArr(namespaceId, elementId);
        case ElementNames.ID_eqArrPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTEqArrPr(namespaceId, elementId);
        case ElementNames.ID_f:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTF(namespaceId, elementId);
        case ElementNames.ID_fPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTFPr(namespaceId, elementId);
        case ElementNames.ID_type:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTFType(namespaceId, elementId);
        case ElementNames.ID_func:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTFunc(namespaceId, elementId);
        case ElementNames.ID_funcPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTFuncPr(namespaceId, elementId);
        case ElementNames.ID_groupChr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTGroupChr(namespaceId, elementId);
        case ElementNames.ID_groupChrPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTGroupChrPr(namespaceId, elementId);
        case ElementNames.ID_argSz:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTInteger2(namespaceId, elementId);
        case ElementNames.ID_count:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTInteger255(namespaceId, elementId);
        case ElementNames.ID_intLim:
        case ElementNames.ID_limLoc:
        case ElementNames.ID_naryLim:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTLimLoc(namespaceId, elementId);
        case ElementNames.ID_limLow:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTLimLow(namespaceId, elementId);
        case ElementNames.ID_limLowPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTLimLowPr(namespaceId, elementId);
        case ElementNames.ID_limUpp:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTLimUpp(namespaceId, elementId);
        case ElementNames.ID_limUppPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTLimUppPr(namespaceId, elementId);
        case ElementNames.ID_m:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTM(namespaceId, elementId);
        case ElementNames.ID_mc:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTMC(namespaceId, elementId);
        case ElementNames.ID_mcPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTMCPr(namespaceId, elementId);
        case ElementNames.ID_mcs:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTMCS(namespaceId, elementId);
        case ElementNames.ID_mPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTMPr(namespaceId, elementId);
        case ElementNames.ID_mr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTMR(namespaceId, elementId);
        case ElementNames.ID_brk:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTManualBreak(namespaceId, elementId);
        case ElementNames.ID_mathPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTMathPr(namespaceId, elementId);
        case ElementNames.ID_nary:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTNary(namespaceId, elementId);
        case ElementNames.ID_naryPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTNaryPr(namespaceId, elementId);
        case ElementNames.ID_oMath:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMath(namespaceId, elementId);
        case ElementNames.ID_deg:
        case ElementNames.ID_den:
        case ElementNames.ID_e:
        case ElementNames.ID_fName:
        case ElementNames.ID_lim:
        case ElementNames.ID_num:
        case ElementNames.ID_sub:
        case ElementNames.ID_sup:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMathArg(namespaceId, elementId);
        case ElementNames.ID_argPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMathArgPr(namespaceId, elementId);
        case ElementNames.ID_defJc:
        case ElementNames.ID_jc:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMathJc(namespaceId, elementId);
        case ElementNames.ID_oMathPara:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMathPara(namespaceId, elementId);
        case ElementNames.ID_oMathParaPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMathParaPr(namespaceId, elementId);
        case ElementNames.ID_aln:
        case ElementNames.ID_alnScr:
        case ElementNames.ID_degHide:
        case ElementNames.ID_diff:
        case ElementNames.ID_dispDef:
        case ElementNames.ID_grow:
        case ElementNames.ID_hideBot:
        case ElementNames.ID_hideLeft:
        case ElementNames.ID_hideRight:
        case ElementNames.ID_hideTop:
        case ElementNames.ID_lit:
        case ElementNames.ID_maxDist:
        case ElementNames.ID_noBreak:
        case ElementNames.ID_nor:
        case ElementNames.ID_objDist:
        case ElementNames.ID_opEmu:
        case ElementNames.ID_plcHide:
        case ElementNames.ID_show:
        case ElementNames.ID_smallFrac:
        case ElementNames.ID_strikeBLTR:
        case ElementNames.ID_strikeH:
        case ElementNames.ID_strikeTLBR:
        case ElementNames.ID_strikeV:
        case ElementNames.ID_subHide:
        case ElementNames.ID_supHide:
        case ElementNames.ID_transp:
        case ElementNames.ID_wrapRight:
        case ElementNames.ID_zeroAsc:
        case ElementNames.ID_zeroDesc:
        case ElementNames.ID_zeroWid:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOnOff(namespaceId, elementId);
        case ElementNames.ID_phant:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTPhant(namespaceId, elementId);
        case ElementNames.ID_phantPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTPhantPr(namespaceId, elementId);
        case ElementNames.ID_r:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTR(namespaceId, elementId);
        case ElementNames.ID_rPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTRPR(namespaceId, elementId);
        case ElementNames.ID_rad:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTRad(namespaceId, elementId);
        case ElementNames.ID_radPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTRadPr(namespaceId, elementId);
        case ElementNames.ID_sPre:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSPre(namespaceId, elementId);
        case ElementNames.ID_sPrePr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSPrePr(namespaceId, elementId);
        case ElementNames.ID_sSub:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSub(namespaceId, elementId);
        case ElementNames.ID_sSubPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSubPr(namespaceId, elementId);
        case ElementNames.ID_sSubSup:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSubSup(namespaceId, elementId);
        case ElementNames.ID_sSubSupPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSubSupPr(namespaceId, elementId);
        case ElementNames.ID_sSup:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSup(namespaceId, elementId);
        case ElementNames.ID_sSupPr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSupPr(namespaceId, elementId);
        case ElementNames.ID_scr:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTScript(namespaceId, elementId);
        case ElementNames.ID_shp:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTShp(namespaceId, elementId);
        case ElementNames.ID_cGpRule:
        case ElementNames.ID_rSpRule:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSpacingRule(namespaceId, elementId);
        case ElementNames.ID_mathFont:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTString(namespaceId, elementId);
        case ElementNames.ID_sty:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTStyle(namespaceId, elementId);
        case ElementNames.ID_t:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTText(namespaceId, elementId);
        case ElementNames.ID_pos:
        case ElementNames.ID_vertJc:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTTopBot(namespaceId, elementId);
        case ElementNames.ID_interSp:
        case ElementNames.ID_intraSp:
        case ElementNames.ID_lMargin:
        case ElementNames.ID_postSp:
        case ElementNames.ID_preSp:
        case ElementNames.ID_rMargin:
        case ElementNames.ID_wrapIndent:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTTwipsMeasure(namespaceId, elementId);
        case ElementNames.ID_cGp:
        case ElementNames.ID_cSp:
        case ElementNames.ID_rSp:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTUnSignedInteger(namespaceId, elementId);
        case ElementNames.ID_mcJc:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTXAlign(namespaceId, elementId);
        case ElementNames.ID_baseJc:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTYAlign(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler OFFICEDOCUMENT_DOCPROPSVTYPESGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes */
       switch (elementId.ordinal()) {
        case ElementNames.ID_bool:
        case ElementNames.ID_bstr:
        case ElementNames.ID_clsid:
        case ElementNames.ID_cy:
        case ElementNames.ID_decimal:
        case ElementNames.ID_error:
        case ElementNames.ID_i1:
        case ElementNames.ID_i2:
        case ElementNames.ID_i4:
        case ElementNames.ID_i8:
        case ElementNames.ID_int:
        case ElementNames.ID_lpstr:
        case ElementNames.ID_lpwstr:
        case ElementNames.ID_r4:
        case ElementNames.ID_r8:
        case ElementNames.ID_ui1:
        case ElementNames.ID_ui2:
        case ElementNames.ID_ui4:
        case ElementNames.ID_ui8:
        case ElementNames.ID_uint:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_array:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTAray(namespaceId, elementId);
        case ElementNames.ID_empty:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTEmpty(namespaceId, elementId);
        case ElementNames.ID_null:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTNull(namespaceId, elementId);
        case ElementNames.ID_variant:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTVariant(namespaceId, elementId);
        case ElementNames.ID_vector:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTVector(namespaceId, elementId);
        case ElementNames.ID_vstream:
            return new com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTVstream(namespaceId, elementId);
        case ElementNames.ID_blob:
        case ElementNames.ID_oblob:
        case ElementNames.ID_ostorage:
        case ElementNames.ID_ostream:
        case ElementNames.ID_storage:
        case ElementNames.ID_stream:
        case ElementNames.ID_value:
            return new com.syvinex.zmps.conversion.xmlCommon.Base64Binary(namespaceId, elementId);
        case ElementNames.ID_date:
        case ElementNames.ID_filetime:
            return new com.syvinex.zmps.conversion.xmlCommon.DateTime(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler PACKAGE_CONTENT_TYPESGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/package/2006/content-types */
       switch (elementId.ordinal()) {
        case ElementNames.ID_Default:
        case ElementNames.ID_Override:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_Types:
            return new com.qualcomm.org.openxmlformats.schemas._package._2006.content_types.CTTypes(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler PACKAGE_CORE_PROPERTIESGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/package/2006/metadata/core-properties */
       switch (elementId.ordinal()) {
        case ElementNames.ID_category:
        case ElementNames.ID_contentStatus:
        case ElementNames.ID_lastModifiedBy:
        case ElementNames.ID_revision:
        case ElementNames.ID_version:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_coreProperties:
            return new com.qualcomm.org.openxmlformats.schemas._package._2006.metadata.core_properties.CTCoreProperties(namespaceId, elementId);
        case ElementNames.ID_keywords:
            return new com.qualcomm.org.openxmlformats.schemas._package._2006.metadata.core_properties.CTKeywords(namespaceId, elementId);
        case ElementNames.ID_lastPrinted:
            return new com.syvinex.zmps.conversion.xmlCommon.DateTime(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler PACKAGE_DIGITAL_SIGNATUREGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/package/2006/digital-signature */
       switch (elementId.ordinal()) {
        case ElementNames.ID_Format:
        case ElementNames.ID_Value:
        case ElementNames.ID_value:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_RelationshipReference:
            return new com.qualcomm.org.openxmlformats.schemas._package._2006.digital_signature.CTRelationshipReference(namespaceId, elementId);
        case ElementNames.ID_RelationshipsGroupReference:
            return new com.qualcomm.org.openxmlformats.schemas._package._2006.digital_signature.CTRelationshipsGroupReference(namespaceId, elementId);
        case ElementNames.ID_SignatureTime:
            return new com.qualcomm.org.openxmlformats.schemas._package._2006.digital_signature.CTSignatureTime(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler PACKAGE_RELATIONSHIPSGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/package/2006/relationships */
       switch (elementId.ordinal()) {
        case ElementNames.ID_Relationship:
            return new com.qualcomm.org.openxmlformats.schemas._package._2006.relationships.CTRelationship(namespaceId, elementId);
        case ElementNames.ID_Relationships:
            return new com.qualcomm.org.openxmlformats.schemas._package._2006.relationships.CTRelationships(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler PRESENTATIONML_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/presentationml/2006/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_attrName:
        case ElementNames.ID_text:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_graphicEl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAnimationElementChoice(namespaceId, elementId);
        case ElementNames.ID_bldSub:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAnimationGraphicalObjectBuildProperties(namespaceId, elementId);
        case ElementNames.ID_blipFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties(namespaceId, elementId);
        case ElementNames.ID_clrVal:
        case ElementNames.ID_from:
        case ElementNames.ID_penClr:
        case ElementNames.ID_to:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor(namespaceId, elementId);
        case ElementNames.ID_clrMru:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMRU(namespaceId, elementId);
        case ElementNames.ID_clrMap:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping(namespaceId, elementId);
        case ElementNames.ID_clrMapOvr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMappingOverride(namespaceId, elementId);
        case ElementNames.ID_snd:
        case ElementNames.ID_sndTgt:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEmbeddedWAVAudioFile(namespaceId, elementId);
        case ElementNames.ID_grpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties(namespaceId, elementId);
        case ElementNames.ID_cNvCxnSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualConnectorProperties(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_cNvSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_cNvGraphicFramePr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties(namespaceId, elementId);
        case ElementNames.ID_cNvGrpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_cNvPicPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualPictureProperties(namespaceId, elementId);
        case ElementNames.ID_origin:
        case ElementNames.ID_pos:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D(namespaceId, elementId);
        case ElementNames.ID_gridSpacing:
        case ElementNames.ID_notesSz:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D(namespaceId, elementId);
        case ElementNames.ID_scale:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScale2D(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_style:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle(namespaceId, elementId);
        case ElementNames.ID_bgRef:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTStyleMatrixReference(namespaceId, elementId);
        case ElementNames.ID_txBody:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody(namespaceId, elementId);
        case ElementNames.ID_font:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextFont(namespaceId, elementId);
        case ElementNames.ID_bodyStyle:
        case ElementNames.ID_defaultTextStyle:
        case ElementNames.ID_notesStyle:
        case ElementNames.ID_otherStyle:
        case ElementNames.ID_titleStyle:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle(namespaceId, elementId);
        case ElementNames.ID_xfrm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D(namespaceId, elementId);
        case ElementNames.ID_nvPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTApplicationNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_bg:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTBackground(namespaceId, elementId);
        case ElementNames.ID_bgPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTBackgroundProperties(namespaceId, elementId);
        case ElementNames.ID_bldLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTBuildList(namespaceId, elementId);
        case ElementNames.ID_cm:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTComment(namespaceId, elementId);
        case ElementNames.ID_cmAuthor:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCommentAuthor(namespaceId, elementId);
        case ElementNames.ID_cmAuthorLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCommentAuthorList(namespaceId, elementId);
        case ElementNames.ID_cmLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCommentList(namespaceId, elementId);
        case ElementNames.ID_cSld:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCommonSlideData(namespaceId, elementId);
        case ElementNames.ID_cSldViewPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCommonSlideViewProperties(namespaceId, elementId);
        case ElementNames.ID_cViewPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCommonViewProperties(namespaceId, elementId);
        case ElementNames.ID_cxnSp:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTConnector(namespaceId, elementId);
        case ElementNames.ID_nvCxnSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTConnectorNonVisual(namespaceId, elementId);
        case ElementNames.ID_control:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTControl(namespaceId, elementId);
        case ElementNames.ID_controls:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTControlList(namespaceId, elementId);
        case ElementNames.ID_strips:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCornerDirectionTransition(namespaceId, elementId);
        case ElementNames.ID_custShow:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCustomShow(namespaceId, elementId);
        case ElementNames.ID_custShowLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCustomShowList(namespaceId, elementId);
        case ElementNames.ID_custData:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCustomerData(namespaceId, elementId);
        case ElementNames.ID_custDataLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCustomerDataList(namespaceId, elementId);
        case ElementNames.ID_cover:
        case ElementNames.ID_pull:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTEightDirectionTransition(namespaceId, elementId);
        case ElementNames.ID_bold:
        case ElementNames.ID_boldItalic:
        case ElementNames.ID_italic:
        case ElementNames.ID_regular:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTEmbeddedFontDataId(namespaceId, elementId);
        case ElementNames.ID_embeddedFontLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTEmbeddedFontList(namespaceId, elementId);
        case ElementNames.ID_embeddedFont:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTEmbeddedFontListEntry(namespaceId, elementId);
        case ElementNames.ID_bldAsOne:
        case ElementNames.ID_circle:
        case ElementNames.ID_diamond:
        case ElementNames.ID_dissolve:
        case ElementNames.ID_endSnd:
        case ElementNames.ID_newsflash:
        case ElementNames.ID_plus:
        case ElementNames.ID_present:
        case ElementNames.ID_random:
        case ElementNames.ID_sldAll:
        case ElementNames.ID_sldTgt:
        case ElementNames.ID_wedge:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTEmpty(namespaceId, elementId);
        case ElementNames.ID_ext:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtension(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionList(namespaceId, elementId);
        case ElementNames.ID_graphicFrame:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGraphicalObjectFrame(namespaceId, elementId);
        case ElementNames.ID_nvGraphicFramePr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGraphicalObjectFrameNonVisual(namespaceId, elementId);
        case ElementNames.ID_grpSp:
        case ElementNames.ID_spTree:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGroupShape(namespaceId, elementId);
        case ElementNames.ID_nvGrpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGroupShapeNonVisual(namespaceId, elementId);
        case ElementNames.ID_guide:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGuide(namespaceId, elementId);
        case ElementNames.ID_guideLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGuideList(namespaceId, elementId);
        case ElementNames.ID_handoutMaster:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTHandoutMaster(namespaceId, elementId);
        case ElementNames.ID_handoutMasterIdLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTHandoutMasterIdList(namespaceId, elementId);
        case ElementNames.ID_handoutMasterId:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTHandoutMasterIdListEntry(namespaceId, elementId);
        case ElementNames.ID_hf:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTHeaderFooter(namespaceId, elementId);
        case ElementNames.ID_htmlPubPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTHtmlPublishProperties(namespaceId, elementId);
        case ElementNames.ID_zoom:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTInOutTransition(namespaceId, elementId);
        case ElementNames.ID_charRg:
        case ElementNames.ID_pRg:
        case ElementNames.ID_sldRg:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTIndexRange(namespaceId, elementId);
        case ElementNames.ID_kinsoku:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTKinsoku(namespaceId, elementId);
        case ElementNames.ID_modifyVerifier:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTModifyVerifier(namespaceId, elementId);
        case ElementNames.ID_restoredLeft:
        case ElementNames.ID_restoredTop:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTNormalViewPortion(namespaceId, elementId);
        case ElementNames.ID_normalViewPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTNormalViewProperties(namespaceId, elementId);
        case ElementNames.ID_notesMaster:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTNotesMaster(namespaceId, elementId);
        case ElementNames.ID_notesMasterIdLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTNotesMasterIdList(namespaceId, elementId);
        case ElementNames.ID_notesMasterId:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTNotesMasterIdListEntry(namespaceId, elementId);
        case ElementNames.ID_notes:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTNotesSlide(namespaceId, elementId);
        case ElementNames.ID_notesTextViewPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTNotesTextViewProperties(namespaceId, elementId);
        case ElementNames.ID_notesViewPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTNotesViewProperties(namespaceId, elementId);
        case ElementNames.ID_oleObj:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTOleObject(namespaceId, elementId);
        case ElementNames.ID_embed:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTOleObjectEmbed(namespaceId, elementId);
        case ElementNames.ID_link:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTOleObjectLink(namespaceId, elementId);
        case ElementNames.ID_cut:
        case ElementNames.ID_fade:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTOptionalBlackTransition(namespaceId, elementId);
        case ElementNames.ID_blinds:
        case ElementNames.ID_checker:
        case ElementNames.ID_comb:
        case ElementNames.ID_randomBar:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTOrientationTransition(namespaceId, elementId);
        case ElementNames.ID_outlineViewPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTOutlineViewProperties(namespaceId, elementId);
        case ElementNames.ID_photoAlbum:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTPhotoAlbum(namespaceId, elementId);
        case ElementNames.ID_pic:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTPicture(namespaceId, elementId);
        case ElementNames.ID_nvPicPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTPictureNonVisual(namespaceId, elementId);
        case ElementNames.ID_ph:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTPlaceholder(namespaceId, elementId);
        case ElementNames.ID_presentation:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTPresentation(namespaceId, elementId);
        case ElementNames.ID_presentationPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTPresentationProperties(namespaceId, elementId);
        case ElementNames.ID_prnPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTPrintProperties(namespaceId, elementId);
        case ElementNames.ID_contentPart:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTRel(namespaceId, elementId);
        case ElementNames.ID_sp:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTShape(namespaceId, elementId);
        case ElementNames.ID_nvSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTShapeNonVisual(namespaceId, elementId);
        case ElementNames.ID_browse:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTShowInfoBrowse(namespaceId, elementId);
        case ElementNames.ID_kiosk:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTShowInfoKiosk(namespaceId, elementId);
        case ElementNames.ID_showPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTShowProperties(namespaceId, elementId);
        case ElementNames.ID_push:
        case ElementNames.ID_wipe:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSideDirectionTransition(namespaceId, elementId);
        case ElementNames.ID_sld:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlide(namespaceId, elementId);
        case ElementNames.ID_sldIdLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideIdList(namespaceId, elementId);
        case ElementNames.ID_sldId:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideIdListEntry(namespaceId, elementId);
        case ElementNames.ID_sldLayout:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideLayout(namespaceId, elementId);
        case ElementNames.ID_sldLayoutIdLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideLayoutIdList(namespaceId, elementId);
        case ElementNames.ID_sldLayoutId:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideLayoutIdListEntry(namespaceId, elementId);
        case ElementNames.ID_sldMaster:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideMaster(namespaceId, elementId);
        case ElementNames.ID_sldMasterIdLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideMasterIdList(namespaceId, elementId);
        case ElementNames.ID_sldMasterId:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideMasterIdListEntry(namespaceId, elementId);
        case ElementNames.ID_txStyles:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideMasterTextStyles(namespaceId, elementId);
        case ElementNames.ID_sldLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideRelationshipList(namespaceId, elementId);
        case ElementNames.ID_sldSz:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideSize(namespaceId, elementId);
        case ElementNames.ID_sorterViewPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideSorterViewProperties(namespaceId, elementId);
        case ElementNames.ID_sldSyncPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideSyncProperties(namespaceId, elementId);
        case ElementNames.ID_timing:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideTiming(namespaceId, elementId);
        case ElementNames.ID_transition:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideTransition(namespaceId, elementId);
        case ElementNames.ID_slideViewPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideViewProperties(namespaceId, elementId);
        case ElementNames.ID_smartTags:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSmartTags(namespaceId, elementId);
        case ElementNames.ID_split:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSplitTransition(namespaceId, elementId);
        case ElementNames.ID_tag:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTStringTag(namespaceId, elementId);
        case ElementNames.ID_progress:
        case ElementNames.ID_val:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimVariant(namespaceId, elementId);
        case ElementNames.ID_boolVal:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimVariantBooleanVal(namespaceId, elementId);
        case ElementNames.ID_fltVal:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimVariantFloatVal(namespaceId, elementId);
        case ElementNames.ID_intVal:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimVariantIntegerVal(namespaceId, elementId);
        case ElementNames.ID_strVal:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimVariantStringVal(namespaceId, elementId);
        case ElementNames.ID_anim:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimateBehavior(namespaceId, elementId);
        case ElementNames.ID_animClr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimateColorBehavior(namespaceId, elementId);
        case ElementNames.ID_animEffect:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimateEffectBehavior(namespaceId, elementId);
        case ElementNames.ID_animMotion:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimateMotionBehavior(namespaceId, elementId);
        case ElementNames.ID_animRot:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimateRotationBehavior(namespaceId, elementId);
        case ElementNames.ID_animScale:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimateScaleBehavior(namespaceId, elementId);
        case ElementNames.ID_attrNameLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLBehaviorAttributeNameList(namespaceId, elementId);
        case ElementNames.ID_bldDgm:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLBuildDiagram(namespaceId, elementId);
        case ElementNames.ID_bldP:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLBuildParagraph(namespaceId, elementId);
        case ElementNames.ID_by:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLByAnimateColorTransform(namespaceId, elementId);
        case ElementNames.ID_hsl:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLByHslColorTransform(namespaceId, elementId);
        case ElementNames.ID_rgb:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLByRgbColorTransform(namespaceId, elementId);
        case ElementNames.ID_cmd:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLCommandBehavior(namespaceId, elementId);
        case ElementNames.ID_cBhvr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLCommonBehaviorData(namespaceId, elementId);
        case ElementNames.ID_cMediaNode:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLCommonMediaNodeData(namespaceId, elementId);
        case ElementNames.ID_cTn:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLCommonTimeNodeData(namespaceId, elementId);
        case ElementNames.ID_bldGraphic:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLGraphicalObjectBuild(namespaceId, elementId);
        case ElementNames.ID_iterate:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateData(namespaceId, elementId);
        case ElementNames.ID_tmPct:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateIntervalPercentage(namespaceId, elementId);
        case ElementNames.ID_tmAbs:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLIterateIntervalTime(namespaceId, elementId);
        case ElementNames.ID_audio:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLMediaNodeAudio(namespaceId, elementId);
        case ElementNames.ID_video:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLMediaNodeVideo(namespaceId, elementId);
        case ElementNames.ID_bldOleChart:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLOleBuildChart(namespaceId, elementId);
        case ElementNames.ID_oleChartEl:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLOleChartTargetElement(namespaceId, elementId);
        case ElementNames.ID_rCtr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLPoint(namespaceId, elementId);
        case ElementNames.ID_set:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLSetBehavior(namespaceId, elementId);
        case ElementNames.ID_spTgt:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLShapeTargetElement(namespaceId, elementId);
        case ElementNames.ID_inkTgt:
        case ElementNames.ID_subSp:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLSubShapeId(namespaceId, elementId);
        case ElementNames.ID_tmpl:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTemplate(namespaceId, elementId);
        case ElementNames.ID_tmplLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTemplateList(namespaceId, elementId);
        case ElementNames.ID_txEl:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTextTargetElement(namespaceId, elementId);
        case ElementNames.ID_tav:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeAnimateValue(namespaceId, elementId);
        case ElementNames.ID_tavLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeAnimateValueList(namespaceId, elementId);
        case ElementNames.ID_cond:
        case ElementNames.ID_endSync:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeCondition(namespaceId, elementId);
        case ElementNames.ID_endCondLst:
        case ElementNames.ID_nextCondLst:
        case ElementNames.ID_prevCondLst:
        case ElementNames.ID_stCondLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeConditionList(namespaceId, elementId);
        case ElementNames.ID_excl:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeNodeExclusive(namespaceId, elementId);
        case ElementNames.ID_par:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeNodeParallel(namespaceId, elementId);
        case ElementNames.ID_seq:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeNodeSequence(namespaceId, elementId);
        case ElementNames.ID_tgtEl:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeTargetElement(namespaceId, elementId);
        case ElementNames.ID_rtn:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTriggerRuntimeNode(namespaceId, elementId);
        case ElementNames.ID_tn:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTriggerTimeNodeID(namespaceId, elementId);
        case ElementNames.ID_tagLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTagList(namespaceId, elementId);
        case ElementNames.ID_tags:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTagsData(namespaceId, elementId);
        case ElementNames.ID_childTnLst:
        case ElementNames.ID_subTnLst:
        case ElementNames.ID_tnLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTimeNodeList(namespaceId, elementId);
        case ElementNames.ID_sndAc:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTransitionSoundAction(namespaceId, elementId);
        case ElementNames.ID_stSnd:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTransitionStartSoundAction(namespaceId, elementId);
        case ElementNames.ID_viewPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTViewProperties(namespaceId, elementId);
        case ElementNames.ID_webPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTWebProperties(namespaceId, elementId);
        case ElementNames.ID_wheel:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTWheelTransition(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler DC_ELEMENTSGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://purl.org/dc/elements/1.1/ */
       switch (elementId.ordinal()) {
        case ElementNames.ID_content:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_any:
        case ElementNames.ID_creator:
        case ElementNames.ID_description:
        case ElementNames.ID_identifier:
        case ElementNames.ID_language:
        case ElementNames.ID_subject:
        case ElementNames.ID_title:
            return new com.qualcomm.org.purl.dc.elements._1.SimpleLiteral(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler DC_TERMSGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://purl.org/dc/terms/ */
       switch (elementId.ordinal()) {
        case ElementNames.ID_created:
        case ElementNames.ID_modified:
            return new com.qualcomm.org.purl.dc.elements._1.SimpleLiteral(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler SCHEMALIBRARY_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/schemaLibrary/2006/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_schema:
            return new com.qualcomm.org.openxmlformats.schemas.schemalibrary._2006.main.CTSchema(namespaceId, elementId);
        case ElementNames.ID_schemaLibrary:
            return new com.qualcomm.org.openxmlformats.schemas.schemalibrary._2006.main.CTSchemaLibrary(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler SPREADSHEETML_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/spreadsheetml/2006/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_author:
        case ElementNames.ID_evenFooter:
        case ElementNames.ID_evenHeader:
        case ElementNames.ID_firstFooter:
        case ElementNames.ID_firstHeader:
        case ElementNames.ID_formula:
        case ElementNames.ID_formula1:
        case ElementNames.ID_formula2:
        case ElementNames.ID_oddFooter:
        case ElementNames.ID_oddHeader:
        case ElementNames.ID_oldFormula:
        case ElementNames.ID_securityDescriptor:
        case ElementNames.ID_stp:
        case ElementNames.ID_v:
        case ElementNames.ID_val:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_authors:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAuthors(namespaceId, elementId);
        case ElementNames.ID_autoFilter:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAutoFilter(namespaceId, elementId);
        case ElementNames.ID_autoSortScope:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAutoSortScope(namespaceId, elementId);
        case ElementNames.ID_workbookView:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBookView(namespaceId, elementId);
        case ElementNames.ID_bookViews:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBookViews(namespaceId, elementId);
        case ElementNames.ID_b:
        case ElementNames.ID_condense:
        case ElementNames.ID_extend:
        case ElementNames.ID_i:
        case ElementNames.ID_outline:
        case ElementNames.ID_shadow:
        case ElementNames.ID_strike:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBooleanProperty(namespaceId, elementId);
        case ElementNames.ID_border:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorder(namespaceId, elementId);
        case ElementNames.ID_bottom:
        case ElementNames.ID_diagonal:
        case ElementNames.ID_end:
        case ElementNames.ID_horizontal:
        case ElementNames.ID_left:
        case ElementNames.ID_right:
        case ElementNames.ID_start:
        case ElementNames.ID_top:
        case ElementNames.ID_vertical:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorderPr(namespaceId, elementId);
        case ElementNames.ID_borders:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorders(namespaceId, elementId);
        case ElementNames.ID_brk:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBreak(namespaceId, elementId);
        case ElementNames.ID_cacheField:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCacheField(namespaceId, elementId);
        case ElementNames.ID_cacheFields:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCacheFields(namespaceId, elementId);
        case ElementNames.ID_cacheHierarchies:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCacheHierarchies(namespaceId, elementId);
        case ElementNames.ID_cacheHierarchy:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCacheHierarchy(namespaceId, elementId);
        case ElementNames.ID_cacheSource:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCacheSource(namespaceId, elementId);
        case ElementNames.ID_c:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCalcCell(namespaceId, elementId);
        case ElementNames.ID_calcChain:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCalcChain(namespaceId, elementId);
        case ElementNames.ID_calcPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCalcPr(namespaceId, elementId);
        case ElementNames.ID_calculatedItem:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCalculatedItem(namespaceId, elementId);
        case ElementNames.ID_calculatedItems:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCalculatedItems(namespaceId, elementId);
        case ElementNames.ID_calculatedMember:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCalculatedMember(namespaceId, elementId);
        case ElementNames.ID_calculatedMembers:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCalculatedMembers(namespaceId, elementId);
        case ElementNames.ID_nc:
        case ElementNames.ID_oc:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell(namespaceId, elementId);
        case ElementNames.ID_alignment:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellAlignment(namespaceId, elementId);
        case ElementNames.ID_f:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellFormula(namespaceId, elementId);
        case ElementNames.ID_protection:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellProtection(namespaceId, elementId);
        case ElementNames.ID_cellSmartTag:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellSmartTag(namespaceId, elementId);
        case ElementNames.ID_cellSmartTagPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellSmartTagPr(namespaceId, elementId);
        case ElementNames.ID_cellSmartTags:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellSmartTags(namespaceId, elementId);
        case ElementNames.ID_cellStyle:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellStyle(namespaceId, elementId);
        case ElementNames.ID_cellStyleXfs:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellStyleXfs(namespaceId, elementId);
        case ElementNames.ID_cellStyles:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellStyles(namespaceId, elementId);
        case ElementNames.ID_cellWatch:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellWatch(namespaceId, elementId);
        case ElementNames.ID_cellWatches:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellWatches(namespaceId, elementId);
        case ElementNames.ID_cellXfs:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellXfs(namespaceId, elementId);
        case ElementNames.ID_cfRule:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfRule(namespaceId, elementId);
        case ElementNames.ID_cfvo:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfvo(namespaceId, elementId);
        case ElementNames.ID_chartFormat:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartFormat(namespaceId, elementId);
        case ElementNames.ID_chartFormats:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartFormats(namespaceId, elementId);
        case ElementNames.ID_chartsheet:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheet(namespaceId, elementId);
        case ElementNames.ID_sheetPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheetPr(namespaceId, elementId);
        case ElementNames.ID_sheetProtection:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheetProtection(namespaceId, elementId);
        case ElementNames.ID_sheetView:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheetView(namespaceId, elementId);
        case ElementNames.ID_sheetViews:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheetViews(namespaceId, elementId);
        case ElementNames.ID_col:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCol(namespaceId, elementId);
        case ElementNames.ID_colFields:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColFields(namespaceId, elementId);
        case ElementNames.ID_colHierarchiesUsage:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColHierarchiesUsage(namespaceId, elementId);
        case ElementNames.ID_colItems:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColItems(namespaceId, elementId);
        case ElementNames.ID_bgColor:
        case ElementNames.ID_color:
        case ElementNames.ID_fgColor:
        case ElementNames.ID_tabColor:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor(namespaceId, elementId);
        case ElementNames.ID_colorFilter:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColorFilter(namespaceId, elementId);
        case ElementNames.ID_colorScale:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColorScale(namespaceId, elementId);
        case ElementNames.ID_colors:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColors(namespaceId, elementId);
        case ElementNames.ID_cols:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCols(namespaceId, elementId);
        case ElementNames.ID_comment:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTComment(namespaceId, elementId);
        case ElementNames.ID_commentList:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCommentList(namespaceId, elementId);
        case ElementNames.ID_commentPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCommentPr(namespaceId, elementId);
        case ElementNames.ID_comments:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTComments(namespaceId, elementId);
        case ElementNames.ID_conditionalFormat:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTConditionalFormat(namespaceId, elementId);
        case ElementNames.ID_conditionalFormats:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTConditionalFormats(namespaceId, elementId);
        case ElementNames.ID_conditionalFormatting:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTConditionalFormatting(namespaceId, elementId);
        case ElementNames.ID_connection:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTConnection(namespaceId, elementId);
        case ElementNames.ID_connections:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTConnections(namespaceId, elementId);
        case ElementNames.ID_consolidation:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTConsolidation(namespaceId, elementId);
        case ElementNames.ID_control:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTControl(namespaceId, elementId);
        case ElementNames.ID_controlPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTControlPr(namespaceId, elementId);
        case ElementNames.ID_controls:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTControls(namespaceId, elementId);
        case ElementNames.ID_pageSetup:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCsPageSetup(namespaceId, elementId);
        case ElementNames.ID_customSheetView:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomChartsheetView(namespaceId, elementId);
        case ElementNames.ID_customSheetViews:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomChartsheetViews(namespaceId, elementId);
        case ElementNames.ID_customFilter:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomFilter(namespaceId, elementId);
        case ElementNames.ID_customFilters:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomFilters(namespaceId, elementId);
        case ElementNames.ID_customProperties:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomProperties(namespaceId, elementId);
        case ElementNames.ID_customPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomProperty(namespaceId, elementId);
        case ElementNames.ID_customWorkbookView:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomWorkbookView(namespaceId, elementId);
        case ElementNames.ID_customWorkbookViews:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomWorkbookViews(namespaceId, elementId);
        case ElementNames.ID_dataBar:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataBar(namespaceId, elementId);
        case ElementNames.ID_DataBinding:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataBinding(namespaceId, elementId);
        case ElementNames.ID_dataConsolidate:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataConsolidate(namespaceId, elementId);
        case ElementNames.ID_dataField:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataField(namespaceId, elementId);
        case ElementNames.ID_dataFields:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataFields(namespaceId, elementId);
        case ElementNames.ID_dataRef:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataRef(namespaceId, elementId);
        case ElementNames.ID_dataRefs:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataRefs(namespaceId, elementId);
        case ElementNames.ID_dataValidation:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataValidation(namespaceId, elementId);
        case ElementNames.ID_dataValidations:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataValidations(namespaceId, elementId);
        case ElementNames.ID_dateGroupItem:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDateGroupItem(namespaceId, elementId);
        case ElementNames.ID_d:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDateTime(namespaceId, elementId);
        case ElementNames.ID_dbPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDbPr(namespaceId, elementId);
        case ElementNames.ID_ddeItem:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDdeItem(namespaceId, elementId);
        case ElementNames.ID_ddeItems:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDdeItems(namespaceId, elementId);
        case ElementNames.ID_ddeLink:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDdeLink(namespaceId, elementId);
        case ElementNames.ID_value:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDdeValue(namespaceId, elementId);
        case ElementNames.ID_values:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDdeValues(namespaceId, elementId);
        case ElementNames.ID_definedName:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDefinedName(namespaceId, elementId);
        case ElementNames.ID_deletedField:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDeletedField(namespaceId, elementId);
        case ElementNames.ID_dialogsheet:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDialogsheet(namespaceId, elementId);
        case ElementNames.ID_dimensions:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDimensions(namespaceId, elementId);
        case ElementNames.ID_discretePr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDiscretePr(namespaceId, elementId);
        case ElementNames.ID_drawing:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDrawing(namespaceId, elementId);
        case ElementNames.ID_drawingHF:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDrawingHF(namespaceId, elementId);
        case ElementNames.ID_dxf:
        case ElementNames.ID_ndxf:
        case ElementNames.ID_odxf:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf(namespaceId, elementId);
        case ElementNames.ID_dxfs:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxfs(namespaceId, elementId);
        case ElementNames.ID_dynamicFilter:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDynamicFilter(namespaceId, elementId);
        case ElementNames.ID_e:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTError(namespaceId, elementId);
        case ElementNames.ID_ext:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtension(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList(namespaceId, elementId);
        case ElementNames.ID_externalBook:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalBook(namespaceId, elementId);
        case ElementNames.ID_cell:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalCell(namespaceId, elementId);
        case ElementNames.ID_definedNames:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalDefinedNames(namespaceId, elementId);
        case ElementNames.ID_externalLink:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalLink(namespaceId, elementId);
        case ElementNames.ID_externalReference:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalReference(namespaceId, elementId);
        case ElementNames.ID_externalReferences:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalReferences(namespaceId, elementId);
        case ElementNames.ID_row:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalRow(namespaceId, elementId);
        case ElementNames.ID_sheetData:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalSheetData(namespaceId, elementId);
        case ElementNames.ID_sheetDataSet:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalSheetDataSet(namespaceId, elementId);
        case ElementNames.ID_sheetName:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalSheetName(namespaceId, elementId);
        case ElementNames.ID_sheetNames:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalSheetNames(namespaceId, elementId);
        case ElementNames.ID_field:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTField(namespaceId, elementId);
        case ElementNames.ID_fieldGroup:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFieldGroup(namespaceId, elementId);
        case ElementNames.ID_fieldUsage:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFieldUsage(namespaceId, elementId);
        case ElementNames.ID_fieldsUsage:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFieldsUsage(namespaceId, elementId);
        case ElementNames.ID_fileRecoveryPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFileRecoveryPr(namespaceId, elementId);
        case ElementNames.ID_fileSharing:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFileSharing(namespaceId, elementId);
        case ElementNames.ID_fileVersion:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFileVersion(namespaceId, elementId);
        case ElementNames.ID_fill:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFill(namespaceId, elementId);
        case ElementNames.ID_fills:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFills(namespaceId, elementId);
        case ElementNames.ID_filter:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFilter(namespaceId, elementId);
        case ElementNames.ID_filterColumn:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFilterColumn(namespaceId, elementId);
        case ElementNames.ID_filters:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFilters(namespaceId, elementId);
        case ElementNames.ID_font:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont(namespaceId, elementId);
        case ElementNames.ID_name:
        case ElementNames.ID_rFont:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontName(namespaceId, elementId);
        case ElementNames.ID_scheme:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontScheme(namespaceId, elementId);
        case ElementNames.ID_sz:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontSize(namespaceId, elementId);
        case ElementNames.ID_fonts:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFonts(namespaceId, elementId);
        case ElementNames.ID_format:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFormat(namespaceId, elementId);
        case ElementNames.ID_formats:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFormats(namespaceId, elementId);
        case ElementNames.ID_functionGroup:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFunctionGroup(namespaceId, elementId);
        case ElementNames.ID_functionGroups:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFunctionGroups(namespaceId, elementId);
        case ElementNames.ID_futureMetadata:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFutureMetadata(namespaceId, elementId);
        case ElementNames.ID_bk:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFutureMetadataBlock(namespaceId, elementId);
        case ElementNames.ID_gradientFill:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGradientFill(namespaceId, elementId);
        case ElementNames.ID_stop:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGradientStop(namespaceId, elementId);
        case ElementNames.ID_groupItems:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGroupItems(namespaceId, elementId);
        case ElementNames.ID_groupLevel:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGroupLevel(namespaceId, elementId);
        case ElementNames.ID_groupLevels:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGroupLevels(namespaceId, elementId);
        case ElementNames.ID_groupMember:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGroupMember(namespaceId, elementId);
        case ElementNames.ID_groupMembers:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGroupMembers(namespaceId, elementId);
        case ElementNames.ID_groups:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTGroups(namespaceId, elementId);
        case ElementNames.ID_headerFooter:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTHeaderFooter(namespaceId, elementId);
        case ElementNames.ID_colHierarchyUsage:
        case ElementNames.ID_rowHierarchyUsage:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTHierarchyUsage(namespaceId, elementId);
        case ElementNames.ID_hyperlink:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTHyperlink(namespaceId, elementId);
        case ElementNames.ID_hyperlinks:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTHyperlinks(namespaceId, elementId);
        case ElementNames.ID_iconFilter:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTIconFilter(namespaceId, elementId);
        case ElementNames.ID_iconSet:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTIconSet(namespaceId, elementId);
        case ElementNames.ID_ignoredError:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTIgnoredError(namespaceId, elementId);
        case ElementNames.ID_ignoredErrors:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTIgnoredErrors(namespaceId, elementId);
        case ElementNames.ID_indexedColors:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTIndexedColors(namespaceId, elementId);
        case ElementNames.ID_inputCells:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTInputCells(namespaceId, elementId);
        case ElementNames.ID_charset:
        case ElementNames.ID_family:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTIntProperty(namespaceId, elementId);
        case ElementNames.ID_item:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTItem(namespaceId, elementId);
        case ElementNames.ID_items:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTItems(namespaceId, elementId);
        case ElementNames.ID_legacyDrawing:
        case ElementNames.ID_legacyDrawingHF:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTLegacyDrawing(namespaceId, elementId);
        case ElementNames.ID_group:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTLevelGroup(namespaceId, elementId);
        case ElementNames.ID_location:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTLocation(namespaceId, elementId);
        case ElementNames.ID_mruColors:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMRUColors(namespaceId, elementId);
        case ElementNames.ID_Map:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMap(namespaceId, elementId);
        case ElementNames.ID_MapInfo:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMapInfo(namespaceId, elementId);
        case ElementNames.ID_mdx:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMdx(namespaceId, elementId);
        case ElementNames.ID_k:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMdxKPI(namespaceId, elementId);
        case ElementNames.ID_p:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMdxMemeberProp(namespaceId, elementId);
        case ElementNames.ID_mdxMetadata:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMdxMetadata(namespaceId, elementId);
        case ElementNames.ID_ms:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMdxSet(namespaceId, elementId);
        case ElementNames.ID_t:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMdxTuple(namespaceId, elementId);
        case ElementNames.ID_map:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMeasureDimensionMap(namespaceId, elementId);
        case ElementNames.ID_maps:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMeasureDimensionMaps(namespaceId, elementId);
        case ElementNames.ID_measureGroup:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMeasureGroup(namespaceId, elementId);
        case ElementNames.ID_measureGroups:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMeasureGroups(namespaceId, elementId);
        case ElementNames.ID_member:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMember(namespaceId, elementId);
        case ElementNames.ID_mps:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMemberProperties(namespaceId, elementId);
        case ElementNames.ID_mp:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMemberProperty(namespaceId, elementId);
        case ElementNames.ID_members:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMembers(namespaceId, elementId);
        case ElementNames.ID_mergeCell:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMergeCell(namespaceId, elementId);
        case ElementNames.ID_mergeCells:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMergeCells(namespaceId, elementId);
        case ElementNames.ID_metadata:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMetadata(namespaceId, elementId);
        case ElementNames.ID_cellMetadata:
        case ElementNames.ID_valueMetadata:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMetadataBlocks(namespaceId, elementId);
        case ElementNames.ID_rc:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMetadataRecord(namespaceId, elementId);
        case ElementNames.ID_metadataStrings:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMetadataStrings(namespaceId, elementId);
        case ElementNames.ID_metadataType:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMetadataType(namespaceId, elementId);
        case ElementNames.ID_metadataTypes:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMetadataTypes(namespaceId, elementId);
        case ElementNames.ID_m:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTMissing(namespaceId, elementId);
        case ElementNames.ID_numFmt:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTNumFmt(namespaceId, elementId);
        case ElementNames.ID_numFmts:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTNumFmts(namespaceId, elementId);
        case ElementNames.ID_n:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTNumber(namespaceId, elementId);
        case ElementNames.ID_anchor:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTObjectAnchor(namespaceId, elementId);
        case ElementNames.ID_objectPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTObjectPr(namespaceId, elementId);
        case ElementNames.ID_olapPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOlapPr(namespaceId, elementId);
        case ElementNames.ID_oleItem:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleItem(namespaceId, elementId);
        case ElementNames.ID_oleItems:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleItems(namespaceId, elementId);
        case ElementNames.ID_oleLink:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleLink(namespaceId, elementId);
        case ElementNames.ID_oleObject:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleObject(namespaceId, elementId);
        case ElementNames.ID_oleObjects:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleObjects(namespaceId, elementId);
        case ElementNames.ID_oleSize:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleSize(namespaceId, elementId);
        case ElementNames.ID_outlinePr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOutlinePr(namespaceId, elementId);
        case ElementNames.ID_kpi:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPCDKPI(namespaceId, elementId);
        case ElementNames.ID_kpis:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPCDKPIs(namespaceId, elementId);
        case ElementNames.ID_page:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPCDSCPage(namespaceId, elementId);
        case ElementNames.ID_entries:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPCDSDTCEntries(namespaceId, elementId);
        case ElementNames.ID_colBreaks:
        case ElementNames.ID_rowBreaks:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageBreak(namespaceId, elementId);
        case ElementNames.ID_pageField:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageField(namespaceId, elementId);
        case ElementNames.ID_pageFields:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageFields(namespaceId, elementId);
        case ElementNames.ID_pageItem:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageItem(namespaceId, elementId);
        case ElementNames.ID_pageMargins:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageMargins(namespaceId, elementId);
        case ElementNames.ID_pageSetUpPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageSetUpPr(namespaceId, elementId);
        case ElementNames.ID_pages:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPages(namespaceId, elementId);
        case ElementNames.ID_pane:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPane(namespaceId, elementId);
        case ElementNames.ID_parameter:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTParameter(namespaceId, elementId);
        case ElementNames.ID_parameters:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTParameters(namespaceId, elementId);
        case ElementNames.ID_patternFill:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPatternFill(namespaceId, elementId);
        case ElementNames.ID_phoneticPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPhoneticPr(namespaceId, elementId);
        case ElementNames.ID_rPh:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPhoneticRun(namespaceId, elementId);
        case ElementNames.ID_pivotArea:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotArea(namespaceId, elementId);
        case ElementNames.ID_reference:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotAreaReference(namespaceId, elementId);
        case ElementNames.ID_references:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotAreaReferences(namespaceId, elementId);
        case ElementNames.ID_pivotAreas:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotAreas(namespaceId, elementId);
        case ElementNames.ID_pivotCache:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotCache(namespaceId, elementId);
        case ElementNames.ID_pivotCacheDefinition:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotCacheDefinition(namespaceId, elementId);
        case ElementNames.ID_pivotCacheRecords:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotCacheRecords(namespaceId, elementId);
        case ElementNames.ID_pivotCaches:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotCaches(namespaceId, elementId);
        case ElementNames.ID_dimension:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotDimension(namespaceId, elementId);
        case ElementNames.ID_pivotField:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotField(namespaceId, elementId);
        case ElementNames.ID_pivotFields:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotFields(namespaceId, elementId);
        case ElementNames.ID_pivotHierarchies:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotHierarchies(namespaceId, elementId);
        case ElementNames.ID_pivotHierarchy:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotHierarchy(namespaceId, elementId);
        case ElementNames.ID_pivotSelection:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotSelection(namespaceId, elementId);
        case ElementNames.ID_pivotTableDefinition:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotTableDefinition(namespaceId, elementId);
        case ElementNames.ID_pivotTableStyleInfo:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotTableStyle(namespaceId, elementId);
        case ElementNames.ID_PivotStyleDark1:
        case ElementNames.ID_PivotStyleDark10:
        case ElementNames.ID_PivotStyleDark11:
        case ElementNames.ID_PivotStyleDark12:
        case ElementNames.ID_PivotStyleDark13:
        case ElementNames.ID_PivotStyleDark14:
        case ElementNames.ID_PivotStyleDark15:
        case ElementNames.ID_PivotStyleDark16:
        case ElementNames.ID_PivotStyleDark17:
        case ElementNames.ID_PivotStyleDark18:
        case ElementNames.ID_PivotStyleDark19:
        case ElementNames.ID_PivotStyleDark2:
        case ElementNames.ID_PivotStyleDark20:
        case ElementNames.ID_PivotStyleDark21:
        case ElementNames.ID_PivotStyleDark22:
        case ElementNames.ID_PivotStyleDark23:
        case ElementNames.ID_PivotStyleDark24:
        case ElementNames.ID_PivotStyleDark25:
        case ElementNames.ID_PivotStyleDark26:
        case ElementNames.ID_PivotStyleDark27:
        case ElementNames.ID_PivotStyleDark28:
        case ElementNames.ID_PivotStyleDark3:
        case ElementNames.ID_PivotStyleDark4:
        case ElementNames.ID_PivotStyleDark5:
        case ElementNames.ID_PivotStyleDark6:
        case ElementNames.ID_PivotStyleDark7:
        case ElementNames.ID_PivotStyleDark8:
        case ElementNames.ID_PivotStyleDark9:
        case ElementNames.ID_PivotStyleLight1:
        case ElementNames.ID_PivotStyleLight10:
        case ElementNames.ID_PivotStyleLight11:
        case ElementNames.ID_PivotStyleLight12:
        case ElementNames.ID_PivotStyleLight13:
        case ElementNames.ID_PivotStyleLight14:
        case ElementNames.ID_PivotStyleLight15:
        case ElementNames.ID_PivotStyleLight16:
        case ElementNames.ID_PivotStyleLight17:
        case ElementNames.ID_PivotStyleLight18:
        case ElementNames.ID_PivotStyleLight19:
        case ElementNames.ID_PivotStyleLight2:
        case ElementNames.ID_PivotStyleLight20:
        case ElementNames.ID_PivotStyleLight21:
        case ElementNames.ID_PivotStyleLight22:
        case ElementNames.ID_PivotStyleLight23:
        case ElementNames.ID_PivotStyleLight24:
        case ElementNames.ID_PivotStyleLight25:
        case ElementNames.ID_PivotStyleLight26:
        case ElementNames.ID_PivotStyleLight27:
        case ElementNames.ID_PivotStyleLight28:
        case ElementNames.ID_PivotStyleLight3:
        case ElementNames.ID_PivotStyleLight4:
        case ElementNames.ID_PivotStyleLight5:
        case ElementNames.ID_PivotStyleLight6:
        case ElementNames.ID_PivotStyleLight7:
        case ElementNames.ID_PivotStyleLight8:
        case ElementNames.ID_PivotStyleLight9:
        case ElementNames.ID_PivotStyleMedium1:
        case ElementNames.ID_PivotStyleMedium10:
        case ElementNames.ID_PivotStyleMedium11:
        case ElementNames.ID_PivotStyleMedium12:
        case ElementNames.ID_PivotStyleMedium13:
        case ElementNames.ID_PivotStyleMedium14:
        case ElementNames.ID_PivotStyleMedium15:
        case ElementNames.ID_PivotStyleMedium16:
        case ElementNames.ID_PivotStyleMedium17:
        case ElementNames.ID_PivotStyleMedium18:
        case ElementNames.ID_PivotStyleMedium19:
        case ElementNames.ID_PivotStyleMedium2:
        case ElementNames.ID_PivotStyleMedium20:
        case ElementNames.ID_PivotStyleMedium21:
        case ElementNames.ID_PivotStyleMedium22:
        case ElementNames.ID_PivotStyleMedium23:
        case ElementNames.ID_PivotStyleMedium24:
        case ElementNames.ID_PivotStyleMedium25:
        case ElementNames.ID_PivotStyleMedium26:
        case ElementNames.ID_PivotStyleMedium27:
        case ElementNames.ID_PivotStyleMedium28:
        case ElementNames.ID_PivotStyleMedium3:
        case ElementNames.ID_PivotStyleMedium4:
        case ElementNames.ID_PivotStyleMedium5:
        case ElementNames.ID_PivotStyleMedium6:
        case ElementNames.ID_PivotStyleMedium7:
        case ElementNames.ID_PivotStyleMedium8:
        case ElementNames.ID_PivotStyleMedium9:
        case ElementNames.ID_TableStyleDark1:
        case ElementNames.ID_TableStyleDark10:
        case ElementNames.ID_TableStyleDark11:
        case ElementNames.ID_TableStyleDark2:
        case ElementNames.ID_TableStyleDark3:
        case ElementNames.ID_TableStyleDark4:
        case ElementNames.ID_TableStyleDark5:
        case ElementNames.ID_TableStyleDark6:
        case ElementNames.ID_TableStyleDark7:
        case ElementNames.ID_TableStyleDark8:
        case ElementNames.ID_TableStyleDark9:
        case ElementNames.ID_TableStyleLight1:
        case ElementNames.ID_TableStyleLight10:
        case ElementNames.ID_TableStyleLight11:
        case ElementNames.ID_TableStyleLight12:
        case ElementNames.ID_TableStyleLight13:
        case ElementNames.ID_TableStyleLight14:
        case ElementNames.ID_TableStyleLight15:
        case ElementNames.ID_TableStyleLight16:
        case ElementNames.ID_TableStyleLight17:
        case ElementNames.ID_TableStyleLight18:
        case ElementNames.ID_TableStyleLight19:
        case ElementNames.ID_TableStyleLight2:
        case ElementNames.ID_TableStyleLight20:
        case ElementNames.ID_TableStyleLight21:
        case ElementNames.ID_TableStyleLight3:
        case ElementNames.ID_TableStyleLight4:
        case ElementNames.ID_TableStyleLight5:
        case ElementNames.ID_TableStyleLight6:
        case ElementNames.ID_TableStyleLight7:
        case ElementNames.ID_TableStyleLight8:
        case ElementNames.ID_TableStyleLight9:
        case ElementNames.ID_TableStyleMedium1:
        case ElementNames.ID_TableStyleMedium10:
        case ElementNames.ID_TableStyleMedium11:
        case ElementNames.ID_TableStyleMedium12:
        case ElementNames.ID_TableStyleMedium13:
        case ElementNames.ID_TableStyleMedium14:
        case ElementNames.ID_TableStyleMedium15:
        case ElementNames.ID_TableStyleMedium16:
        case ElementNames.ID_TableStyleMedium17:
        case ElementNames.ID_TableStyleMedium18:
        case ElementNames.ID_TableStyleMedium19:
        case ElementNames.ID_TableStyleMedium2:
        case ElementNames.ID_TableStyleMedium20:
        case ElementNames.ID_TableStyleMedium21:
        case ElementNames.ID_TableStyleMedium22:
        case ElementNames.ID_TableStyleMedium23:
        case ElementNames.ID_TableStyleMedium24:
        case ElementNames.ID_TableStyleMedium25:
        case ElementNames.ID_TableStyleMedium26:
        case ElementNames.ID_TableStyleMedium27:
        case ElementNames.ID_TableStyleMedium28:
        case ElementNames.ID_TableStyleMedium3:
        case ElementNames.ID_TableStyleMedium4:
        case ElementNames.ID_TableStyleMedium5:
        case ElementNames.ID_TableStyleMedium6:
        case ElementNames.ID_TableStyleMedium7:
        case ElementNames.ID_TableStyleMedium8:
        case ElementNames.ID_TableStyleMedium9:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPresetTableStyle(namespaceId, elementId);
        case ElementNames.ID_presetTableStyles:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPresetTableStyles(namespaceId, elementId);
        case ElementNames.ID_printOptions:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPrintOptions(namespaceId, elementId);
        case ElementNames.ID_protectedRange:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTProtectedRange(namespaceId, elementId);
        case ElementNames.ID_protectedRanges:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTProtectedRanges(namespaceId, elementId);
        case ElementNames.ID_query:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTQuery(namespaceId, elementId);
        case ElementNames.ID_queryCache:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTQueryCache(namespaceId, elementId);
        case ElementNames.ID_queryTable:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTQueryTable(namespaceId, elementId);
        case ElementNames.ID_queryTableDeletedFields:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTQueryTableDeletedFields(namespaceId, elementId);
        case ElementNames.ID_queryTableField:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTQueryTableField(namespaceId, elementId);
        case ElementNames.ID_queryTableFields:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTQueryTableFields(namespaceId, elementId);
        case ElementNames.ID_queryTableRefresh:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTQueryTableRefresh(namespaceId, elementId);
        case ElementNames.ID_rPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRPrElt(namespaceId, elementId);
        case ElementNames.ID_rangePr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRangePr(namespaceId, elementId);
        case ElementNames.ID_rangeSet:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRangeSet(namespaceId, elementId);
        case ElementNames.ID_rangeSets:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRangeSets(namespaceId, elementId);
        case ElementNames.ID_r:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRecord(namespaceId, elementId);
        case ElementNames.ID_reviewed:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTReviewed(namespaceId, elementId);
        case ElementNames.ID_reviewedList:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTReviewedRevisions(namespaceId, elementId);
        case ElementNames.ID_raf:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionAutoFormatting(namespaceId, elementId);
        case ElementNames.ID_rcc:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionCellChange(namespaceId, elementId);
        case ElementNames.ID_rcmt:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionComment(namespaceId, elementId);
        case ElementNames.ID_rcft:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionConflict(namespaceId, elementId);
        case ElementNames.ID_rcv:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionCustomView(namespaceId, elementId);
        case ElementNames.ID_rdn:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionDefinedName(namespaceId, elementId);
        case ElementNames.ID_rfmt:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionFormatting(namespaceId, elementId);
        case ElementNames.ID_header:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionHeader(namespaceId, elementId);
        case ElementNames.ID_headers:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionHeaders(namespaceId, elementId);
        case ElementNames.ID_ris:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionInsertSheet(namespaceId, elementId);
        case ElementNames.ID_rm:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionMove(namespaceId, elementId);
        case ElementNames.ID_rqt:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionQueryTableField(namespaceId, elementId);
        case ElementNames.ID_rrc:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionRowColumn(namespaceId, elementId);
        case ElementNames.ID_rsnm:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisionSheetRename(namespaceId, elementId);
        case ElementNames.ID_revisions:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRevisions(namespaceId, elementId);
        case ElementNames.ID_rgbColor:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRgbColor(namespaceId, elementId);
        case ElementNames.ID_rowFields:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRowFields(namespaceId, elementId);
        case ElementNames.ID_rowHierarchiesUsage:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRowHierarchiesUsage(namespaceId, elementId);
        case ElementNames.ID_rowItems:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRowItems(namespaceId, elementId);
        case ElementNames.ID_is:
        case ElementNames.ID_si:
        case ElementNames.ID_text:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRst(namespaceId, elementId);
        case ElementNames.ID_scenario:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTScenario(namespaceId, elementId);
        case ElementNames.ID_scenarios:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTScenarios(namespaceId, elementId);
        case ElementNames.ID_Schema:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSchema(namespaceId, elementId);
        case ElementNames.ID_selection:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSelection(namespaceId, elementId);
        case ElementNames.ID_serverFormat:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTServerFormat(namespaceId, elementId);
        case ElementNames.ID_serverFormats:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTServerFormats(namespaceId, elementId);
        case ElementNames.ID_set:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSet(namespaceId, elementId);
        case ElementNames.ID_sets:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSets(namespaceId, elementId);
        case ElementNames.ID_sharedItems:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSharedItems(namespaceId, elementId);
        case ElementNames.ID_userInfo:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSharedUser(namespaceId, elementId);
        case ElementNames.ID_sheet:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheet(namespaceId, elementId);
        case ElementNames.ID_picture:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetBackgroundPicture(namespaceId, elementId);
        case ElementNames.ID_sheetCalcPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetCalcPr(namespaceId, elementId);
        case ElementNames.ID_sheetFormatPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetFormatPr(namespaceId, elementId);
        case ElementNames.ID_sheetId:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetId(namespaceId, elementId);
        case ElementNames.ID_sheetIdMap:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetIdMap(namespaceId, elementId);
        case ElementNames.ID_sheets:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheets(namespaceId, elementId);
        case ElementNames.ID_singleXmlCell:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSingleXmlCell(namespaceId, elementId);
        case ElementNames.ID_singleXmlCells:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSingleXmlCells(namespaceId, elementId);
        case ElementNames.ID_smartTagPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSmartTagPr(namespaceId, elementId);
        case ElementNames.ID_smartTagType:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSmartTagType(namespaceId, elementId);
        case ElementNames.ID_smartTagTypes:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSmartTagTypes(namespaceId, elementId);
        case ElementNames.ID_smartTags:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSmartTags(namespaceId, elementId);
        case ElementNames.ID_sortCondition:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSortCondition(namespaceId, elementId);
        case ElementNames.ID_sortState:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSortState(namespaceId, elementId);
        case ElementNames.ID_sst:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSst(namespaceId, elementId);
        case ElementNames.ID_s:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTString(namespaceId, elementId);
        case ElementNames.ID_styleSheet:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTStylesheet(namespaceId, elementId);
        case ElementNames.ID_table:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTable(namespaceId, elementId);
        case ElementNames.ID_tableColumn:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableColumn(namespaceId, elementId);
        case ElementNames.ID_tableColumns:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableColumns(namespaceId, elementId);
        case ElementNames.ID_calculatedColumnFormula:
        case ElementNames.ID_totalsRowFormula:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableFormula(namespaceId, elementId);
        case ElementNames.ID_tablePart:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTablePart(namespaceId, elementId);
        case ElementNames.ID_tableParts:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableParts(namespaceId, elementId);
        case ElementNames.ID_tableStyle:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyle(namespaceId, elementId);
        case ElementNames.ID_tableStyleElement:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyleElement(namespaceId, elementId);
        case ElementNames.ID_tableStyleInfo:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyleInfo(namespaceId, elementId);
        case ElementNames.ID_tableStyles:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyles(namespaceId, elementId);
        case ElementNames.ID_tables:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTables(namespaceId, elementId);
        case ElementNames.ID_textField:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTextField(namespaceId, elementId);
        case ElementNames.ID_textFields:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTextFields(namespaceId, elementId);
        case ElementNames.ID_textPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTextPr(namespaceId, elementId);
        case ElementNames.ID_top10:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTop10(namespaceId, elementId);
        case ElementNames.ID_tpl:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTuple(namespaceId, elementId);
        case ElementNames.ID_tupleCache:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTupleCache(namespaceId, elementId);
        case ElementNames.ID_sortByTuple:
        case ElementNames.ID_tpls:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTuples(namespaceId, elementId);
        case ElementNames.ID_u:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTUnderlineProperty(namespaceId, elementId);
        case ElementNames.ID_undo:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTUndoInfo(namespaceId, elementId);
        case ElementNames.ID_users:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTUsers(namespaceId, elementId);
        case ElementNames.ID_vertAlign:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTVerticalAlignFontProperty(namespaceId, elementId);
        case ElementNames.ID_main:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTVolMain(namespaceId, elementId);
        case ElementNames.ID_tp:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTVolTopic(namespaceId, elementId);
        case ElementNames.ID_tr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTVolTopicRef(namespaceId, elementId);
        case ElementNames.ID_volType:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTVolType(namespaceId, elementId);
        case ElementNames.ID_volTypes:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTVolTypes(namespaceId, elementId);
        case ElementNames.ID_webPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWebPr(namespaceId, elementId);
        case ElementNames.ID_webPublishItem:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWebPublishItem(namespaceId, elementId);
        case ElementNames.ID_webPublishItems:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWebPublishItems(namespaceId, elementId);
        case ElementNames.ID_webPublishObject:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWebPublishObject(namespaceId, elementId);
        case ElementNames.ID_webPublishObjects:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWebPublishObjects(namespaceId, elementId);
        case ElementNames.ID_webPublishing:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWebPublishing(namespaceId, elementId);
        case ElementNames.ID_workbook:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorkbook(namespaceId, elementId);
        case ElementNames.ID_workbookPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorkbookPr(namespaceId, elementId);
        case ElementNames.ID_workbookProtection:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorkbookProtection(namespaceId, elementId);
        case ElementNames.ID_worksheet:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheet(namespaceId, elementId);
        case ElementNames.ID_worksheetSource:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheetSource(namespaceId, elementId);
        case ElementNames.ID_mpMap:
        case ElementNames.ID_x:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTX(namespaceId, elementId);
        case ElementNames.ID_xf:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf(namespaceId, elementId);
        case ElementNames.ID_xmlCellPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXmlCellPr(namespaceId, elementId);
        case ElementNames.ID_xmlColumnPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXmlColumnPr(namespaceId, elementId);
        case ElementNames.ID_xmlPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXmlPr(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler VMLGetClass( int namespaceId, ElementNames elementId )
    {
       /* urn:schemas-microsoft-com:vml */
       switch (elementId.ordinal()) {
        case ElementNames.ID_arc:
            return new com.qualcomm.com.microsoft.schemas.vml.CTArc(namespaceId, elementId);
        case ElementNames.ID_background:
            return new com.qualcomm.com.microsoft.schemas.vml.CTBackground(namespaceId, elementId);
        case ElementNames.ID_curve:
            return new com.qualcomm.com.microsoft.schemas.vml.CTCurve(namespaceId, elementId);
        case ElementNames.ID_f:
            return new com.qualcomm.com.microsoft.schemas.vml.CTF(namespaceId, elementId);
        case ElementNames.ID_fill:
            return new com.qualcomm.com.microsoft.schemas.vml.CTFill(namespaceId, elementId);
        case ElementNames.ID_formulas:
            return new com.qualcomm.com.microsoft.schemas.vml.CTFormulas(namespaceId, elementId);
        case ElementNames.ID_group:
            return new com.qualcomm.com.microsoft.schemas.vml.CTGroup(namespaceId, elementId);
        case ElementNames.ID_h:
            return new com.qualcomm.com.microsoft.schemas.vml.CTH(namespaceId, elementId);
        case ElementNames.ID_handles:
            return new com.qualcomm.com.microsoft.schemas.vml.CTHandles(namespaceId, elementId);
        case ElementNames.ID_image:
            return new com.qualcomm.com.microsoft.schemas.vml.CTImage(namespaceId, elementId);
        case ElementNames.ID_imagedata:
            return new com.qualcomm.com.microsoft.schemas.vml.CTImageData(namespaceId, elementId);
        case ElementNames.ID_line:
            return new com.qualcomm.com.microsoft.schemas.vml.CTLine(namespaceId, elementId);
        case ElementNames.ID_oval:
            return new com.qualcomm.com.microsoft.schemas.vml.CTOval(namespaceId, elementId);
        case ElementNames.ID_path:
            return new com.qualcomm.com.microsoft.schemas.vml.CTPath(namespaceId, elementId);
        case ElementNames.ID_polyline:
            return new com.qualcomm.com.microsoft.schemas.vml.CTPolyLine(namespaceId, elementId);
        case ElementNames.ID_rect:
            return new com.qualcomm.com.microsoft.schemas.vml.CTRect(namespaceId, elementId);
        case ElementNames.ID_roundrect:
            return new com.qualcomm.com.microsoft.schemas.vml.CTRoundRect(namespaceId, elementId);
        case ElementNames.ID_shadow:
            return new com.qualcomm.com.microsoft.schemas.vml.CTShadow(namespaceId, elementId);
        case ElementNames.ID_shape:
            return new com.qualcomm.com.microsoft.schemas.vml.CTShape(namespaceId, elementId);
        case ElementNames.ID_shapetype:
            return new com.qualcomm.com.microsoft.schemas.vml.CTShapetype(namespaceId, elementId);
        case ElementNames.ID_stroke:
            return new com.qualcomm.com.microsoft.schemas.vml.CTStroke(namespaceId, elementId);
        case ElementNames.ID_textpath:
            return new com.qualcomm.com.microsoft.schemas.vml.CTTextPath(namespaceId, elementId);
        case ElementNames.ID_textbox:
            return new com.qualcomm.com.microsoft.schemas.vml.CTTextbox(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler VML_OFFICEGetClass( int namespaceId, ElementNames elementId )
    {
       /* urn:schemas-microsoft-com:office:office */
       switch (elementId.ordinal()) {
        case ElementNames.ID_FieldCodes:
        case ElementNames.ID_LinkType:
        case ElementNames.ID_LockedField:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_callout:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTCallout(namespaceId, elementId);
        case ElementNames.ID_clippath:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTClipPath(namespaceId, elementId);
        case ElementNames.ID_colormenu:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTColorMenu(namespaceId, elementId);
        case ElementNames.ID_colormru:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTColorMru(namespaceId, elementId);
        case ElementNames.ID_complex:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTComplex(namespaceId, elementId);
        case ElementNames.ID_diagram:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTDiagram(namespaceId, elementId);
        case ElementNames.ID_entry:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTEntry(namespaceId, elementId);
        case ElementNames.ID_equationxml:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTEquationXml(namespaceId, elementId);
        case ElementNames.ID_extrusion:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTExtrusion(namespaceId, elementId);
        case ElementNames.ID_fill:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTFill(namespaceId, elementId);
        case ElementNames.ID_idmap:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTIdMap(namespaceId, elementId);
        case ElementNames.ID_ink:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTInk(namespaceId, elementId);
        case ElementNames.ID_lock:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTLock(namespaceId, elementId);
        case ElementNames.ID_OLEObject:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTOLEObject(namespaceId, elementId);
        case ElementNames.ID_proxy:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTProxy(namespaceId, elementId);
        case ElementNames.ID_r:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTR(namespaceId, elementId);
        case ElementNames.ID_regrouptable:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTRegroupTable(namespaceId, elementId);
        case ElementNames.ID_rel:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTRelation(namespaceId, elementId);
        case ElementNames.ID_relationtable:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTRelationTable(namespaceId, elementId);
        case ElementNames.ID_rules:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTRules(namespaceId, elementId);
        case ElementNames.ID_shapedefaults:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTShapeDefaults(namespaceId, elementId);
        case ElementNames.ID_shapelayout:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTShapeLayout(namespaceId, elementId);
        case ElementNames.ID_signatureline:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTSignatureLine(namespaceId, elementId);
        case ElementNames.ID_skew:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTSkew(namespaceId, elementId);
        case ElementNames.ID_bottom:
        case ElementNames.ID_column:
        case ElementNames.ID_left:
        case ElementNames.ID_right:
        case ElementNames.ID_top:
            return new com.qualcomm.com.microsoft.schemas.office.office.CTStrokeChild(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler VML_POWERPOINTGetClass( int namespaceId, ElementNames elementId )
    {
       /* urn:schemas-microsoft-com:office:powerpoint */
       switch (elementId.ordinal()) {
        case ElementNames.ID_iscomment:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint.CTEmpty(namespaceId, elementId);
        case ElementNames.ID_textdata:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint.CTRel(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler VML_EXCELGetClass( int namespaceId, ElementNames elementId )
    {
       /* urn:schemas-microsoft-com:office:excel */
       switch (elementId.ordinal()) {
        case ElementNames.ID_Accel:
        case ElementNames.ID_Accel2:
        case ElementNames.ID_Anchor:
        case ElementNames.ID_AutoFill:
        case ElementNames.ID_AutoLine:
        case ElementNames.ID_AutoPict:
        case ElementNames.ID_AutoScale:
        case ElementNames.ID_CF:
        case ElementNames.ID_Camera:
        case ElementNames.ID_Cancel:
        case ElementNames.ID_Checked:
        case ElementNames.ID_ColHidden:
        case ElementNames.ID_Colored:
        case ElementNames.ID_Column:
        case ElementNames.ID_DDE:
        case ElementNames.ID_Default:
        case ElementNames.ID_DefaultSize:
        case ElementNames.ID_Disabled:
        case ElementNames.ID_Dismiss:
        case ElementNames.ID_DropLines:
        case ElementNames.ID_DropStyle:
        case ElementNames.ID_Dx:
        case ElementNames.ID_FirstButton:
        case ElementNames.ID_FmlaGroup:
        case ElementNames.ID_FmlaLink:
        case ElementNames.ID_FmlaMacro:
        case ElementNames.ID_FmlaPict:
        case ElementNames.ID_FmlaRange:
        case ElementNames.ID_FmlaTxbx:
        case ElementNames.ID_Help:
        case ElementNames.ID_Horiz:
        case ElementNames.ID_Inc:
        case ElementNames.ID_JustLastX:
        case ElementNames.ID_LCT:
        case ElementNames.ID_ListItem:
        case ElementNames.ID_LockText:
        case ElementNames.ID_Locked:
        case ElementNames.ID_MapOCX:
        case ElementNames.ID_Max:
        case ElementNames.ID_Min:
        case ElementNames.ID_MoveWithCells:
        case ElementNames.ID_MultiLine:
        case ElementNames.ID_MultiSel:
        case ElementNames.ID_NoThreeD:
        case ElementNames.ID_NoThreeD2:
        case ElementNames.ID_Page:
        case ElementNames.ID_PrintObject:
        case ElementNames.ID_RecalcAlways:
        case ElementNames.ID_Row:
        case ElementNames.ID_RowHidden:
        case ElementNames.ID_ScriptExtended:
        case ElementNames.ID_ScriptLanguage:
        case ElementNames.ID_ScriptLocation:
        case ElementNames.ID_ScriptText:
        case ElementNames.ID_SecretEdit:
        case ElementNames.ID_Sel:
        case ElementNames.ID_SelType:
        case ElementNames.ID_SizeWithCells:
        case ElementNames.ID_TextHAlign:
        case ElementNames.ID_TextVAlign:
        case ElementNames.ID_UIObj:
        case ElementNames.ID_VScroll:
        case ElementNames.ID_VTEdit:
        case ElementNames.ID_Val:
        case ElementNames.ID_ValidIds:
        case ElementNames.ID_Visible:
        case ElementNames.ID_WidthMin:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_ClientData:
            return new com.qualcomm.com.microsoft.schemas.office.excel.CTClientData(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler VML_WORDGetClass( int namespaceId, ElementNames elementId )
    {
       /* urn:schemas-microsoft-com:office:word */
       switch (elementId.ordinal()) {
        case ElementNames.ID_anchorlock:
            return new com.qualcomm.com.microsoft.schemas.office.word.CTAnchorLock(namespaceId, elementId);
        case ElementNames.ID_borderbottom:
        case ElementNames.ID_borderleft:
        case ElementNames.ID_borderright:
        case ElementNames.ID_bordertop:
            return new com.qualcomm.com.microsoft.schemas.office.word.CTBorder(namespaceId, elementId);
        case ElementNames.ID_wrap:
            return new com.qualcomm.com.microsoft.schemas.office.word.CTWrap(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler WORDPROCESSINGML_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.openxmlformats.org/wordprocessingml/2006/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_value:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_abstractNum:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTAbstractNum(namespaceId, elementId);
        case ElementNames.ID_altChunk:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTAltChunk(namespaceId, elementId);
        case ElementNames.ID_altChunkPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTAltChunkPr(namespaceId, elementId);
        case ElementNames.ID_attr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTAttr(namespaceId, elementId);
        case ElementNames.ID_autoCaption:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTAutoCaption(namespaceId, elementId);
        case ElementNames.ID_autoCaptions:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTAutoCaptions(namespaceId, elementId);
        case ElementNames.ID_background:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBackground(namespaceId, elementId);
        case ElementNames.ID_bdo:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBdoContentRun(namespaceId, elementId);
        case ElementNames.ID_body:
        case ElementNames.ID_docPartBody:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBody(namespaceId, elementId);
        case ElementNames.ID_bookmarkStart:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBookmark(namespaceId, elementId);
        case ElementNames.ID_bar:
        case ElementNames.ID_bdr:
        case ElementNames.ID_between:
        case ElementNames.ID_bottom:
        case ElementNames.ID_end:
        case ElementNames.ID_insideH:
        case ElementNames.ID_insideV:
        case ElementNames.ID_left:
        case ElementNames.ID_right:
        case ElementNames.ID_tl2br:
        case ElementNames.ID_top:
        case ElementNames.ID_tr2bl:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBorder(namespaceId, elementId);
        case ElementNames.ID_br:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBr(namespaceId, elementId);
        case ElementNames.ID_calendar:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCalendarType(namespaceId, elementId);
        case ElementNames.ID_caption:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCaption(namespaceId, elementId);
        case ElementNames.ID_captions:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCaptions(namespaceId, elementId);
        case ElementNames.ID_cellMerge:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCellMergeTrackChange(namespaceId, elementId);
        case ElementNames.ID_characterSpacingControl:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCharacterSpacing(namespaceId, elementId);
        case ElementNames.ID_charset:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCharset(namespaceId, elementId);
        case ElementNames.ID_cnfStyle:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCnf(namespaceId, elementId);
        case ElementNames.ID_color:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColor(namespaceId, elementId);
        case ElementNames.ID_clrSchemeMapping:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping(namespaceId, elementId);
        case ElementNames.ID_col:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColumn(namespaceId, elementId);
        case ElementNames.ID_cols:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColumns(namespaceId, elementId);
        case ElementNames.ID_comment:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTComment(namespaceId, elementId);
        case ElementNames.ID_comments:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTComments(namespaceId, elementId);
        case ElementNames.ID_compat:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCompat(namespaceId, elementId);
        case ElementNames.ID_compatSetting:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCompatSetting(namespaceId, elementId);
        case ElementNames.ID_control:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTControl(namespaceId, elementId);
        case ElementNames.ID_customXmlPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCustomXmlPr(namespaceId, elementId);
        case ElementNames.ID_customXml:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCustomXmlRun(namespaceId, elementId);
        case ElementNames.ID_dataBinding:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDataBinding(namespaceId, elementId);
        case ElementNames.ID_abstractNumId:
        case ElementNames.ID_activeRecord:
        case ElementNames.ID_bookFoldPrintingSheets:
        case ElementNames.ID_checkErrors:
        case ElementNames.ID_colDelim:
        case ElementNames.ID_column:
        case ElementNames.ID_consecutiveHyphenLimit:
        case ElementNames.ID_displayHorizontalDrawingGridEvery:
        case ElementNames.ID_displayVerticalDrawingGridEvery:
        case ElementNames.ID_divId:
        case ElementNames.ID_gridAfter:
        case ElementNames.ID_gridBefore:
        case ElementNames.ID_gridSpan:
        case ElementNames.ID_id:
        case ElementNames.ID_ilvl:
        case ElementNames.ID_label:
        case ElementNames.ID_lvlPicBulletId:
        case ElementNames.ID_lvlRestart:
        case ElementNames.ID_maxLength:
        case ElementNames.ID_numId:
        case ElementNames.ID_numIdMacAtCleanup:
        case ElementNames.ID_numStart:
        case ElementNames.ID_outlineLvl:
        case ElementNames.ID_pixelsPerInch:
        case ElementNames.ID_result:
        case ElementNames.ID_start:
        case ElementNames.ID_startOverride:
        case ElementNames.ID_tblStyleColBandSize:
        case ElementNames.ID_tblStyleRowBandSize:
        case ElementNames.ID_uiPriority:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDecimalNumber(namespaceId, elementId);
        case ElementNames.ID_summaryLength:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDecimalNumberOrPrecent(namespaceId, elementId);
        case ElementNames.ID_dir:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDirContentRun(namespaceId, elementId);
        case ElementNames.ID_div:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDiv(namespaceId, elementId);
        case ElementNames.ID_divBdr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDivBdr(namespaceId, elementId);
        case ElementNames.ID_divs:
        case ElementNames.ID_divsChild:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDivs(namespaceId, elementId);
        case ElementNames.ID_docDefaults:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocDefaults(namespaceId, elementId);
        case ElementNames.ID_docGrid:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocGrid(namespaceId, elementId);
        case ElementNames.ID_docPart:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocPart(namespaceId, elementId);
        case ElementNames.ID_behavior:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocPartBehavior(namespaceId, elementId);
        case ElementNames.ID_behaviors:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocPartBehaviors(namespaceId, elementId);
        case ElementNames.ID_category:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocPartCategory(namespaceId, elementId);
        case ElementNames.ID_gallery:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocPartGallery(namespaceId, elementId);
        case ElementNames.ID_docPartPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocPartPr(namespaceId, elementId);
        case ElementNames.ID_type:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocPartType(namespaceId, elementId);
        case ElementNames.ID_types:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocPartTypes(namespaceId, elementId);
        case ElementNames.ID_docParts:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocParts(namespaceId, elementId);
        case ElementNames.ID_documentProtection:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocProtect(namespaceId, elementId);
        case ElementNames.ID_rsids:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocRsids(namespaceId, elementId);
        case ElementNames.ID_documentType:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocType(namespaceId, elementId);
        case ElementNames.ID_docVar:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocVar(namespaceId, elementId);
        case ElementNames.ID_docVars:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocVars(namespaceId, elementId);
        case ElementNames.ID_document:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocument(namespaceId, elementId);
        case ElementNames.ID_drawing:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDrawing(namespaceId, elementId);
        case ElementNames.ID_eastAsianLayout:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEastAsianLayout(namespaceId, elementId);
        case ElementNames.ID_pos:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEdnPos(namespaceId, elementId);
        case ElementNames.ID_endnotePr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEdnProps(namespaceId, elementId);
        case ElementNames.ID_em:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEm(namespaceId, elementId);
        case ElementNames.ID_annotationRef:
        case ElementNames.ID_bibliography:
        case ElementNames.ID_citation:
        case ElementNames.ID_continuationSeparator:
        case ElementNames.ID_cr:
        case ElementNames.ID_dayLong:
        case ElementNames.ID_dayShort:
        case ElementNames.ID_endnoteRef:
        case ElementNames.ID_equation:
        case ElementNames.ID_footnoteRef:
        case ElementNames.ID_forceUpgrade:
        case ElementNames.ID_group:
        case ElementNames.ID_lastRenderedPageBreak:
        case ElementNames.ID_monthLong:
        case ElementNames.ID_monthShort:
        case ElementNames.ID_noBreakHyphen:
        case ElementNames.ID_pgNum:
        case ElementNames.ID_picture:
        case ElementNames.ID_richText:
        case ElementNames.ID_separator:
        case ElementNames.ID_softHyphen:
        case ElementNames.ID_tab:
        case ElementNames.ID_yearLong:
        case ElementNames.ID_yearShort:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEmpty(namespaceId, elementId);
        case ElementNames.ID_endnotes:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEndnotes(namespaceId, elementId);
        case ElementNames.ID_checkBox:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFFCheckBox(namespaceId, elementId);
        case ElementNames.ID_ddList:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFFDDList(namespaceId, elementId);
        case ElementNames.ID_ffData:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFFData(namespaceId, elementId);
        case ElementNames.ID_helpText:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFFHelpText(namespaceId, elementId);
        case ElementNames.ID_name:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFFName(namespaceId, elementId);
        case ElementNames.ID_statusText:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFFStatusText(namespaceId, elementId);
        case ElementNames.ID_textInput:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFFTextInput(namespaceId, elementId);
        case ElementNames.ID_fitText:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFitText(namespaceId, elementId);
        case ElementNames.ID_fldChar:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFldChar(namespaceId, elementId);
        case ElementNames.ID_font:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFont(namespaceId, elementId);
        case ElementNames.ID_family:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFontFamily(namespaceId, elementId);
        case ElementNames.ID_embedBold:
        case ElementNames.ID_embedBoldItalic:
        case ElementNames.ID_embedItalic:
        case ElementNames.ID_embedRegular:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFontRel(namespaceId, elementId);
        case ElementNames.ID_sig:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFontSig(namespaceId, elementId);
        case ElementNames.ID_rFonts:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFonts(namespaceId, elementId);
        case ElementNames.ID_fonts:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFontsList(namespaceId, elementId);
        case ElementNames.ID_footnotes:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFootnotes(namespaceId, elementId);
        case ElementNames.ID_frame:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFrame(namespaceId, elementId);
        case ElementNames.ID_frameLayout:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFrameLayout(namespaceId, elementId);
        case ElementNames.ID_framePr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFramePr(namespaceId, elementId);
        case ElementNames.ID_scrollbar:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFrameScrollbar(namespaceId, elementId);
        case ElementNames.ID_frameset:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFrameset(namespaceId, elementId);
        case ElementNames.ID_framesetSplitbar:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFramesetSplitbar(namespaceId, elementId);
        case ElementNames.ID_footnote:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFtnEdn(namespaceId, elementId);
        case ElementNames.ID_endnoteReference:
        case ElementNames.ID_footnoteReference:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFtnEdnRef(namespaceId, elementId);
        case ElementNames.ID_endnote:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFtnEdnSepRef(namespaceId, elementId);
        case ElementNames.ID_footnotePr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFtnProps(namespaceId, elementId);
        case ElementNames.ID_glossaryDocument:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTGlossaryDocument(namespaceId, elementId);
        case ElementNames.ID_guid:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTGuid(namespaceId, elementId);
        case ElementNames.ID_hMerge:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHMerge(namespaceId, elementId);
        case ElementNames.ID_ftr:
        case ElementNames.ID_hdr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHdrFtr(namespaceId, elementId);
        case ElementNames.ID_footerReference:
        case ElementNames.ID_headerReference:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHdrFtrRef(namespaceId, elementId);
        case ElementNames.ID_headers:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHeaders(namespaceId, elementId);
        case ElementNames.ID_trHeight:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHeight(namespaceId, elementId);
        case ElementNames.ID_highlight:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHighlight(namespaceId, elementId);
        case ElementNames.ID_hps:
        case ElementNames.ID_hpsBaseText:
        case ElementNames.ID_hpsRaise:
        case ElementNames.ID_kern:
        case ElementNames.ID_size:
        case ElementNames.ID_sz:
        case ElementNames.ID_szCs:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHpsMeasure(namespaceId, elementId);
        case ElementNames.ID_hyperlink:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHyperlink(namespaceId, elementId);
        case ElementNames.ID_ind:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTInd(namespaceId, elementId);
        case ElementNames.ID_lvlJc:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTJc(namespaceId, elementId);
        case ElementNames.ID_jc:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTJcTable(namespaceId, elementId);
        case ElementNames.ID_noLineBreaksAfter:
        case ElementNames.ID_noLineBreaksBefore:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTKinsoku(namespaceId, elementId);
        case ElementNames.ID_lid:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLang(namespaceId, elementId);
        case ElementNames.ID_lang:
        case ElementNames.ID_themeFontLang:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLanguage(namespaceId, elementId);
        case ElementNames.ID_latentStyles:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLatentStyles(namespaceId, elementId);
        case ElementNames.ID_suff:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLevelSuffix(namespaceId, elementId);
        case ElementNames.ID_lvlText:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLevelText(namespaceId, elementId);
        case ElementNames.ID_lnNumType:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLineNumber(namespaceId, elementId);
        case ElementNames.ID_lock:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLock(namespaceId, elementId);
        case ElementNames.ID_nsid:
        case ElementNames.ID_rsid:
        case ElementNames.ID_rsidRoot:
        case ElementNames.ID_tmpl:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLongHexNumber(namespaceId, elementId);
        case ElementNames.ID_lsdException:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLsdException(namespaceId, elementId);
        case ElementNames.ID_lvl:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLvl(namespaceId, elementId);
        case ElementNames.ID_legacy:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLvlLegacy(namespaceId, elementId);
        case ElementNames.ID_entryMacro:
        case ElementNames.ID_exitMacro:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMacroName(namespaceId, elementId);
        case ElementNames.ID_mailMerge:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMailMerge(namespaceId, elementId);
        case ElementNames.ID_dataType:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMailMergeDataType(namespaceId, elementId);
        case ElementNames.ID_destination:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMailMergeDest(namespaceId, elementId);
        case ElementNames.ID_mainDocumentType:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMailMergeDocType(namespaceId, elementId);
        case ElementNames.ID_commentReference:
        case ElementNames.ID_customXmlDelRangeEnd:
        case ElementNames.ID_customXmlInsRangeEnd:
        case ElementNames.ID_customXmlMoveFromRangeEnd:
        case ElementNames.ID_customXmlMoveToRangeEnd:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMarkup(namespaceId, elementId);
        case ElementNames.ID_bookmarkEnd:
        case ElementNames.ID_commentRangeEnd:
        case ElementNames.ID_commentRangeStart:
        case ElementNames.ID_moveFromRangeEnd:
        case ElementNames.ID_moveToRangeEnd:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMarkupRange(namespaceId, elementId);
        case ElementNames.ID_moveFromRangeStart:
        case ElementNames.ID_moveToRangeStart:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMoveBookmark(namespaceId, elementId);
        case ElementNames.ID_multiLevelType:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMultiLevelType(namespaceId, elementId);
        case ElementNames.ID_num:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNum(namespaceId, elementId);
        case ElementNames.ID_numFmt:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNumFmt(namespaceId, elementId);
        case ElementNames.ID_lvlOverride:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNumLvl(namespaceId, elementId);
        case ElementNames.ID_numPicBullet:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNumPicBullet(namespaceId, elementId);
        case ElementNames.ID_numPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNumPr(namespaceId, elementId);
        case ElementNames.ID_numRestart:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNumRestart(namespaceId, elementId);
        case ElementNames.ID_numbering:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNumbering(namespaceId, elementId);
        case ElementNames.ID_object:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTObject(namespaceId, elementId);
        case ElementNames.ID_objectEmbed:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTObjectEmbed(namespaceId, elementId);
        case ElementNames.ID_objectLink:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTObjectLink(namespaceId, elementId);
        case ElementNames.ID_odso:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTOdso(namespaceId, elementId);
        case ElementNames.ID_fieldMapData:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTOdsoFieldMapData(namespaceId, elementId);
        case ElementNames.ID_active:
        case ElementNames.ID_adjustLineHeightInTable:
        case ElementNames.ID_adjustRightInd:
        case ElementNames.ID_alignBordersAndEdges:
        case ElementNames.ID_alignTablesRowByRow:
        case ElementNames.ID_allowPNG:
        case ElementNames.ID_allowSpaceOfSameStyleInTable:
        case ElementNames.ID_alwaysMergeEmptyNamespace:
        case ElementNames.ID_alwaysShowPlaceholderText:
        case ElementNames.ID_applyBreakingRules:
        case ElementNames.ID_autoFormatOverride:
        case ElementNames.ID_autoHyphenation:
        case ElementNames.ID_autoRedefine:
        case ElementNames.ID_autoSpaceDE:
        case ElementNames.ID_autoSpaceDN:
        case ElementNames.ID_autoSpaceLikeWord95:
        case ElementNames.ID_autofitToFirstFixedWidthCell:
        case ElementNames.ID_b:
        case ElementNames.ID_bCs:
        case ElementNames.ID_balanceSingleByteDoubleByteWidth:
        case ElementNames.ID_bidi:
        case ElementNames.ID_bidiVisual:
        case ElementNames.ID_blockQuote:
        case ElementNames.ID_bodyDiv:
        case ElementNames.ID_bookFoldPrinting:
        case ElementNames.ID_bookFoldRevPrinting:
        case ElementNames.ID_bordersDoNotSurroundFooter:
        case ElementNames.ID_bordersDoNotSurroundHeader:
        case ElementNames.ID_cachedColBalance:
        case ElementNames.ID_calcOnExit:
        case ElementNames.ID_cantSplit:
        case ElementNames.ID_caps:
        case ElementNames.ID_checked:
        case ElementNames.ID_contextualSpacing:
        case ElementNames.ID_convMailMergeEsc:
        case ElementNames.ID_cs:
        case ElementNames.ID_default:
        case ElementNames.ID_dirty:
        case ElementNames.ID_displayBackgroundShape:
        case ElementNames.ID_displayHangulFixedWidth:
        case ElementNames.ID_doNotAutoCompressPictures:
        case ElementNames.ID_doNotAutofitConstrainedTables:
        case ElementNames.ID_doNotBreakConstrainedForcedTable:
        case ElementNames.ID_doNotBreakWrappedTables:
        case ElementNames.ID_doNotDemarcateInvalidXml:
        case ElementNames.ID_doNotDisplayPageBoundaries:
        case ElementNames.ID_doNotEmbedSmartTags:
        case ElementNames.ID_doNotExpandShiftReturn:
        case ElementNames.ID_doNotHyphenateCaps:
        case ElementNames.ID_doNotIncludeSubdocsInStats:
        case ElementNames.ID_doNotLeaveBackslashAlone:
        case ElementNames.ID_doNotOrganizeInFolder:
        case ElementNames.ID_doNotRelyOnCSS:
        case ElementNames.ID_doNotSaveAsSingleFile:
        case ElementNames.ID_doNotShadeFormData:
        case ElementNames.ID_doNotSnapToGridInCell:
        case ElementNames.ID_doNotSuppressBlankLines:
        case ElementNames.ID_doNotSuppressIndentation:
        case ElementNames.ID_doNotSuppressParagraphBorders:
        case ElementNames.ID_doNotTrackFormatting:
        case ElementNames.ID_doNotTrackMoves:
        case ElementNames.ID_doNotUseEastAsianBreakRules:
        case ElementNames.ID_doNotUseHTMLParagraphAutoSpacing:
        case ElementNames.ID_doNotUseIndentAsNumberingTabStop:
        case ElementNames.ID_doNotUseLongFileNames:
        case ElementNames.ID_doNotUseMarginsForDrawingGridOrigin:
        case ElementNames.ID_doNotValidateAgainstSchema:
        case ElementNames.ID_doNotVertAlignCellWithSp:
        case ElementNames.ID_doNotVertAlignInTxbx:
        case ElementNames.ID_doNotWrapTextWithPunct:
        case ElementNames.ID_docPartUnique:
        case ElementNames.ID_dstrike:
        case ElementNames.ID_dynamicAddress:
        case ElementNames.ID_embedSystemFonts:
        case ElementNames.ID_embedTrueTypeFonts:
        case ElementNames.ID_emboss:
        case ElementNames.ID_enabled:
        case ElementNames.ID_evenAndOddHeaders:
        case ElementNames.ID_fHdr:
        case ElementNames.ID_flatBorders:
        case ElementNames.ID_footnoteLayoutLikeWW8:
        case ElementNames.ID_forgetLastTabAlignment:
        case ElementNames.ID_formProt:
        case ElementNames.ID_formsDesign:
        case ElementNames.ID_growAutofit:
        case ElementNames.ID_gutterAtTop:
        case ElementNames.ID_hidden:
        case ElementNames.ID_hideGrammaticalErrors:
        case ElementNames.ID_hideMark:
        case ElementNames.ID_hideSpellingErrors:
        case ElementNames.ID_i:
        case ElementNames.ID_iCs:
        case ElementNames.ID_ignoreMixedContent:
        case ElementNames.ID_imprint:
        case ElementNames.ID_isLgl:
        case ElementNames.ID_keepLines:
        case ElementNames.ID_keepNext:
        case ElementNames.ID_kinsoku:
        case ElementNames.ID_layoutRawTableWidth:
        case ElementNames.ID_layoutTableRowsApart:
        case ElementNames.ID_lineWrapLikeWord6:
        case ElementNames.ID_linkStyles:
        case ElementNames.ID_linkToQuery:
        case ElementNames.ID_linkedToFile:
        case ElementNames.ID_locked:
        case ElementNames.ID_mailAsAttachment:
        case ElementNames.ID_matchSrc:
        case ElementNames.ID_mirrorIndents:
        case ElementNames.ID_mirrorMargins:
        case ElementNames.ID_mwSmallCaps:
        case ElementNames.ID_noBorder:
        case ElementNames.ID_noColumnBalance:
        case ElementNames.ID_noEndnote:
        case ElementNames.ID_noExtraLineSpacing:
        case ElementNames.ID_noLeading:
        case ElementNames.ID_noProof:
        case ElementNames.ID_noPunctuationKerning:
        case ElementNames.ID_noResizeAllowed:
        case ElementNames.ID_noSpaceRaiseLower:
        case ElementNames.ID_noTabHangInd:
        case ElementNames.ID_noWrap:
        case ElementNames.ID_notTrueType:
        case ElementNames.ID_oMath:
        case ElementNames.ID_outline:
        case ElementNames.ID_overflowPunct:
        case ElementNames.ID_pageBreakBefore:
        case ElementNames.ID_personal:
        case ElementNames.ID_personalCompose:
        case ElementNames.ID_personalReply:
        case ElementNames.ID_printBodyTextBeforeHeader:
        case ElementNames.ID_printColBlack:
        case ElementNames.ID_printFormsData:
        case ElementNames.ID_printFractionalCharacterWidth:
        case ElementNames.ID_printPostScriptOverText:
        case ElementNames.ID_printTwoOnOne:
        case ElementNames.ID_qFormat:
        case ElementNames.ID_relyOnVML:
        case ElementNames.ID_removeDateAndTime:
        case ElementNames.ID_removePersonalInformation:
        case ElementNames.ID_rtl:
        case ElementNames.ID_rtlGutter:
        case ElementNames.ID_saveFormsData:
        case ElementNames.ID_saveInvalidXml:
        case ElementNames.ID_savePreviewPicture:
        case ElementNames.ID_saveSmartTagsAsXml:
        case ElementNames.ID_saveSubsetFonts:
        case ElementNames.ID_saveXmlDataOnly:
        case ElementNames.ID_selectFldWithFirstOrLastChar:
        case ElementNames.ID_semiHidden:
        case ElementNames.ID_shadow:
        case ElementNames.ID_shapeLayoutLikeWW8:
        case ElementNames.ID_showBreaksInFrames:
        case ElementNames.ID_showEnvelope:
        case ElementNames.ID_showXMLTags:
        case ElementNames.ID_showingPlcHdr:
        case ElementNames.ID_sizeAuto:
        case ElementNames.ID_smallCaps:
        case ElementNames.ID_snapToGrid:
        case ElementNames.ID_spaceForUL:
        case ElementNames.ID_spacingInWholePoints:
        case ElementNames.ID_specVanish:
        case ElementNames.ID_splitPgBreakAndParaMark:
        case ElementNames.ID_strictFirstAndLastChars:
        case ElementNames.ID_strike:
        case ElementNames.ID_styleLockQFSet:
        case ElementNames.ID_styleLockTheme:
        case ElementNames.ID_subFontBySize:
        case ElementNames.ID_suppressAutoHyphens:
        case ElementNames.ID_suppressBottomSpacing:
        case ElementNames.ID_suppressLineNumbers:
        case ElementNames.ID_suppressOverlap:
        case ElementNames.ID_suppressSpBfAfterPgBrk:
        case ElementNames.ID_suppressSpacingAtTopOfPage:
        case ElementNames.ID_suppressTopSpacing:
        case ElementNames.ID_suppressTopSpacingWP:
        case ElementNames.ID_swapBordersFacingPages:
        case ElementNames.ID_tblHeader:
        case ElementNames.ID_tcFitText:
        case ElementNames.ID_temporary:
        case ElementNames.ID_titlePg:
        case ElementNames.ID_topLinePunct:
        case ElementNames.ID_trackRevisions:
        case ElementNames.ID_truncateFontHeightsLikeWP6:
        case ElementNames.ID_ulTrailSpace:
        case ElementNames.ID_underlineTabInNumList:
        case ElementNames.ID_unhideWhenUsed:
        case ElementNames.ID_updateFields:
        case ElementNames.ID_useAltKinsokuLineBreakRules:
        case ElementNames.ID_useAnsiKerningPairs:
        case ElementNames.ID_useFELayout:
        case ElementNames.ID_useNormalStyleForList:
        case ElementNames.ID_usePrinterMetrics:
        case ElementNames.ID_useSingleBorderforContiguousCells:
        case ElementNames.ID_useWord2002TableStyleRules:
        case ElementNames.ID_useWord97LineBreakRules:
        case ElementNames.ID_useXSLTWhenSaving:
        case ElementNames.ID_vanish:
        case ElementNames.ID_viewMergedData:
        case ElementNames.ID_webHidden:
        case ElementNames.ID_widowControl:
        case ElementNames.ID_wordWrap:
        case ElementNames.ID_wpJustification:
        case ElementNames.ID_wpSpaceWidth:
        case ElementNames.ID_wrapTrailSpaces:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTOnOff(namespaceId, elementId);
        case ElementNames.ID_optimizeForBrowser:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTOptimizeForBrowser(namespaceId, elementId);
        case ElementNames.ID_p:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTP(namespaceId, elementId);
        case ElementNames.ID_pBdr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPBdr(namespaceId, elementId);
        case ElementNames.ID_pPrChange:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPrChange(namespaceId, elementId);
        case ElementNames.ID_pPrDefault:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPrDefault(namespaceId, elementId);
        case ElementNames.ID_pPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPrGeneral(namespaceId, elementId);
        case ElementNames.ID_ptab:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPTab(namespaceId, elementId);
        case ElementNames.ID_pgBorders:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPageBorders(namespaceId, elementId);
        case ElementNames.ID_pgMar:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPageMar(namespaceId, elementId);
        case ElementNames.ID_pgNumType:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPageNumber(namespaceId, elementId);
        case ElementNames.ID_pgSz:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPageSz(namespaceId, elementId);
        case ElementNames.ID_panose1:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPanose(namespaceId, elementId);
        case ElementNames.ID_paperSrc:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPaperSource(namespaceId, elementId);
        case ElementNames.ID_rPrChange:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTParaRPrChange(namespaceId, elementId);
        case ElementNames.ID_permEnd:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPerm(namespaceId, elementId);
        case ElementNames.ID_permStart:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPermStart(namespaceId, elementId);
        case ElementNames.ID_pict:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPicture(namespaceId, elementId);
        case ElementNames.ID_pitch:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPitch(namespaceId, elementId);
        case ElementNames.ID_marH:
        case ElementNames.ID_marW:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPixelsMeasure(namespaceId, elementId);
        case ElementNames.ID_placeholder:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPlaceholder(namespaceId, elementId);
        case ElementNames.ID_proofState:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTProof(namespaceId, elementId);
        case ElementNames.ID_proofErr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTProofErr(namespaceId, elementId);
        case ElementNames.ID_r:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTR(namespaceId, elementId);
        case ElementNames.ID_rPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPr(namespaceId, elementId);
        case ElementNames.ID_rPrDefault:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPrDefault(namespaceId, elementId);
        case ElementNames.ID_readModeInkLockDown:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTReadingModeInkLockDown(namespaceId, elementId);
        case ElementNames.ID_recipients:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRecipients(namespaceId, elementId);
        case ElementNames.ID_attachedTemplate:
        case ElementNames.ID_contentPart:
        case ElementNames.ID_dataSource:
        case ElementNames.ID_headerSource:
        case ElementNames.ID_longDesc:
        case ElementNames.ID_movie:
        case ElementNames.ID_printerSettings:
        case ElementNames.ID_recipientData:
        case ElementNames.ID_sourceFileName:
        case ElementNames.ID_src:
        case ElementNames.ID_subDoc:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRel(namespaceId, elementId);
        case ElementNames.ID_tr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRow(namespaceId, elementId);
        case ElementNames.ID_ruby:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRuby(namespaceId, elementId);
        case ElementNames.ID_rubyAlign:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRubyAlign(namespaceId, elementId);
        case ElementNames.ID_rt:
        case ElementNames.ID_rubyBase:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRubyContent(namespaceId, elementId);
        case ElementNames.ID_rubyPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRubyPr(namespaceId, elementId);
        case ElementNames.ID_del:
        case ElementNames.ID_ins:
        case ElementNames.ID_moveFrom:
        case ElementNames.ID_moveTo:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRunTrackChange(namespaceId, elementId);
        case ElementNames.ID_saveThroughXslt:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSaveThroughXslt(namespaceId, elementId);
        case ElementNames.ID_comboBox:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtComboBox(namespaceId, elementId);
        case ElementNames.ID_sdtContent:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtContentBlock(namespaceId, elementId);
        case ElementNames.ID_date:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtDate(namespaceId, elementId);
        case ElementNames.ID_storeMappedDataAs:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtDateMappingType(namespaceId, elementId);
        case ElementNames.ID_docPartList:
        case ElementNames.ID_docPartObj:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtDocPart(namespaceId, elementId);
        case ElementNames.ID_dropDownList:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtDropDownList(namespaceId, elementId);
        case ElementNames.ID_sdtEndPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtEndPr(namespaceId, elementId);
        case ElementNames.ID_listItem:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtListItem(namespaceId, elementId);
        case ElementNames.ID_sdtPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtPr(namespaceId, elementId);
        case ElementNames.ID_sdt:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtRun(namespaceId, elementId);
        case ElementNames.ID_text:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtText(namespaceId, elementId);
        case ElementNames.ID_sectPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSectPr(namespaceId, elementId);
        case ElementNames.ID_sectPrChange:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSectPrChange(namespaceId, elementId);
        case ElementNames.ID_settings:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSettings(namespaceId, elementId);
        case ElementNames.ID_hdrShapeDefaults:
        case ElementNames.ID_shapeDefaults:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTShapeDefaults(namespaceId, elementId);
        case ElementNames.ID_shd:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTShd(namespaceId, elementId);
        case ElementNames.ID_position:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSignedHpsMeasure(namespaceId, elementId);
        case ElementNames.ID_marBottom:
        case ElementNames.ID_marLeft:
        case ElementNames.ID_marRight:
        case ElementNames.ID_marTop:
        case ElementNames.ID_spacing:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSignedTwipsMeasure(namespaceId, elementId);
        case ElementNames.ID_fldSimple:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSimpleField(namespaceId, elementId);
        case ElementNames.ID_smartTagPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSmartTagPr(namespaceId, elementId);
        case ElementNames.ID_smartTag:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSmartTagRun(namespaceId, elementId);
        case ElementNames.ID_smartTagType:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSmartTagType(namespaceId, elementId);
        case ElementNames.ID_addressFieldName:
        case ElementNames.ID_alias:
        case ElementNames.ID_aliases:
        case ElementNames.ID_altName:
        case ElementNames.ID_attachedSchema:
        case ElementNames.ID_basedOn:
        case ElementNames.ID_clickAndTypeStyle:
        case ElementNames.ID_connectString:
        case ElementNames.ID_dateFormat:
        case ElementNames.ID_decimalSymbol:
        case ElementNames.ID_defaultTableStyle:
        case ElementNames.ID_description:
        case ElementNames.ID_docPartCategory:
        case ElementNames.ID_docPartGallery:
        case ElementNames.ID_encoding:
        case ElementNames.ID_format:
        case ElementNames.ID_header:
        case ElementNames.ID_link:
        case ElementNames.ID_listEntry:
        case ElementNames.ID_listSeparator:
        case ElementNames.ID_mailSubject:
        case ElementNames.ID_mappedName:
        case ElementNames.ID_next:
        case ElementNames.ID_numStyleLink:
        case ElementNames.ID_pStyle:
        case ElementNames.ID_query:
        case ElementNames.ID_rStyle:
        case ElementNames.ID_style:
        case ElementNames.ID_styleLink:
        case ElementNames.ID_table:
        case ElementNames.ID_tag:
        case ElementNames.ID_tblCaption:
        case ElementNames.ID_tblDescription:
        case ElementNames.ID_tblStyle:
        case ElementNames.ID_title:
        case ElementNames.ID_udl:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTString(namespaceId, elementId);
        case ElementNames.ID_stylePaneFormatFilter:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStylePaneFilter(namespaceId, elementId);
        case ElementNames.ID_stylePaneSortMethod:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyleSort(namespaceId, elementId);
        case ElementNames.ID_styles:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyles(namespaceId, elementId);
        case ElementNames.ID_sym:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSym(namespaceId, elementId);
        case ElementNames.ID_tabs:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTabs(namespaceId, elementId);
        case ElementNames.ID_targetScreenSz:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTargetScreenSz(namespaceId, elementId);
        case ElementNames.ID_tbl:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTbl(namespaceId, elementId);
        case ElementNames.ID_tblBorders:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblBorders(namespaceId, elementId);
        case ElementNames.ID_tblCellMar:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblCellMar(namespaceId, elementId);
        case ElementNames.ID_tblGrid:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblGrid(namespaceId, elementId);
        case ElementNames.ID_tblGridChange:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblGridChange(namespaceId, elementId);
        case ElementNames.ID_gridCol:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblGridCol(namespaceId, elementId);
        case ElementNames.ID_tblLayout:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblLayoutType(namespaceId, elementId);
        case ElementNames.ID_tblLook:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblLook(namespaceId, elementId);
        case ElementNames.ID_tblOverlap:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblOverlap(namespaceId, elementId);
        case ElementNames.ID_tblpPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPPr(namespaceId, elementId);
        case ElementNames.ID_tblPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPrBase(namespaceId, elementId);
        case ElementNames.ID_tblPrChange:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPrChange(namespaceId, elementId);
        case ElementNames.ID_tblPrEx:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPrEx(namespaceId, elementId);
        case ElementNames.ID_tblPrExChange:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblPrExChange(namespaceId, elementId);
        case ElementNames.ID_tblStylePr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblStylePr(namespaceId, elementId);
        case ElementNames.ID_tblCellSpacing:
        case ElementNames.ID_tblInd:
        case ElementNames.ID_tblW:
        case ElementNames.ID_tcW:
        case ElementNames.ID_wAfter:
        case ElementNames.ID_wBefore:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblWidth(namespaceId, elementId);
        case ElementNames.ID_tc:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTc(namespaceId, elementId);
        case ElementNames.ID_tcBorders:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTcBorders(namespaceId, elementId);
        case ElementNames.ID_tcMar:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTcMar(namespaceId, elementId);
        case ElementNames.ID_tcPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTcPr(namespaceId, elementId);
        case ElementNames.ID_tcPrChange:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTcPrChange(namespaceId, elementId);
        case ElementNames.ID_delInstrText:
        case ElementNames.ID_delText:
        case ElementNames.ID_fldData:
        case ElementNames.ID_instrText:
        case ElementNames.ID_t:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTText(namespaceId, elementId);
        case ElementNames.ID_textAlignment:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTextAlignment(namespaceId, elementId);
        case ElementNames.ID_textDirection:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTextDirection(namespaceId, elementId);
        case ElementNames.ID_effect:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTextEffect(namespaceId, elementId);
        case ElementNames.ID_w:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTextScale(namespaceId, elementId);
        case ElementNames.ID_textboxTightWrap:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTextboxTightWrap(namespaceId, elementId);
        case ElementNames.ID_trPr:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTrPr(namespaceId, elementId);
        case ElementNames.ID_trPrChange:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTrPrChange(namespaceId, elementId);
        case ElementNames.ID_cellDel:
        case ElementNames.ID_cellIns:
        case ElementNames.ID_customXmlDelRangeStart:
        case ElementNames.ID_customXmlInsRangeStart:
        case ElementNames.ID_customXmlMoveFromRangeStart:
        case ElementNames.ID_customXmlMoveToRangeStart:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTrackChange(namespaceId, elementId);
        case ElementNames.ID_numberingChange:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTrackChangeNumbering(namespaceId, elementId);
        case ElementNames.ID_revisionView:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTrackChangesView(namespaceId, elementId);
        case ElementNames.ID_defaultTabStop:
        case ElementNames.ID_drawingGridHorizontalOrigin:
        case ElementNames.ID_drawingGridHorizontalSpacing:
        case ElementNames.ID_drawingGridVerticalOrigin:
        case ElementNames.ID_drawingGridVerticalSpacing:
        case ElementNames.ID_hyphenationZone:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTwipsMeasure(namespaceId, elementId);
        case ElementNames.ID_txbxContent:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTxbxContent(namespaceId, elementId);
        case ElementNames.ID_u:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTUnderline(namespaceId, elementId);
        case ElementNames.ID_tabIndex:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTUnsignedDecimalNumber(namespaceId, elementId);
        case ElementNames.ID_vMerge:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTVMerge(namespaceId, elementId);
        case ElementNames.ID_vertAlign:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTVerticalAlignRun(namespaceId, elementId);
        case ElementNames.ID_vAlign:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTVerticalJc(namespaceId, elementId);
        case ElementNames.ID_view:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTView(namespaceId, elementId);
        case ElementNames.ID_webSettings:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTWebSettings(namespaceId, elementId);
        case ElementNames.ID_writeProtection:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTWriteProtection(namespaceId, elementId);
        case ElementNames.ID_activeWritingStyle:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTWritingStyle(namespaceId, elementId);
        case ElementNames.ID_zoom:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTZoom(namespaceId, elementId);
        case ElementNames.ID_uniqueTag:
            return new com.syvinex.zmps.conversion.xmlCommon.Base64Binary(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2008_DIAGRAMGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2008/diagram */
       switch (elementId.ordinal()) {
        case ElementNames.ID_dataModelExt:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram.CTDataModelExtBlock(namespaceId, elementId);
        case ElementNames.ID_drawing:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram.CTDrawing(namespaceId, elementId);
        case ElementNames.ID_grpSp:
        case ElementNames.ID_spTree:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram.CTGroupShape(namespaceId, elementId);
        case ElementNames.ID_nvGrpSpPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram.CTGroupShapeNonVisual(namespaceId, elementId);
        case ElementNames.ID_sp:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram.CTShape(namespaceId, elementId);
        case ElementNames.ID_nvSpPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram.CTShapeNonVisual(namespaceId, elementId);
        case ElementNames.ID_grpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_cNvSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_cNvGrpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_style:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle(namespaceId, elementId);
        case ElementNames.ID_txBody:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody(namespaceId, elementId);
        case ElementNames.ID_txXfrm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2007_8_2_CHARTGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2007/8/2/chart */
       switch (elementId.ordinal()) {
        case ElementNames.ID_dropZoneCategories:
        case ElementNames.ID_dropZoneData:
        case ElementNames.ID_dropZoneFilter:
        case ElementNames.ID_dropZoneSeries:
        case ElementNames.ID_dropZonesVisible:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2007._8._2.chart.CTBooleanFalse(namespaceId, elementId);
        case ElementNames.ID_invertSolidFillFmt:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2007._8._2.chart.CTInvertSolidFillFmt(namespaceId, elementId);
        case ElementNames.ID_pivotOptions:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2007._8._2.chart.CTPivotOptions(namespaceId, elementId);
        case ElementNames.ID_style:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2007._8._2.chart.CTStyle(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_INK_2010_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/ink/2010/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_value:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_destinationLink:
        case ElementNames.ID_sourceLink:
            return new com.qualcomm.com.microsoft.schemas.ink._2010.main.CTCtxLink(namespaceId, elementId);
        case ElementNames.ID_property:
            return new com.qualcomm.com.microsoft.schemas.ink._2010.main.CTProperty(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2010_CHARTDRAWINGGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2010/chartDrawing */
       switch (elementId.ordinal()) {
        case ElementNames.ID_nvPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.chartdrawing.CTApplicationNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_contentPart:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.chartdrawing.CTContentPart(namespaceId, elementId);
        case ElementNames.ID_nvContentPartPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.chartdrawing.CTContentPartNonVisual(namespaceId, elementId);
        case ElementNames.ID_cNvContentPartPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTNonVisualInkContentPartProperties(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_xfrm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2010_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2010/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_cameraTool:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTCameraTool(namespaceId, elementId);
        case ElementNames.ID_compatExt:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTCompatExt(namespaceId, elementId);
        case ElementNames.ID_cpLocks:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTContentPartLocking(namespaceId, elementId);
        case ElementNames.ID_nvContentPartPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTGvmlContentPartNonVisual(namespaceId, elementId);
        case ElementNames.ID_cNvContentPartPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTNonVisualInkContentPartProperties(namespaceId, elementId);
        case ElementNames.ID_imgEffect:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffect(namespaceId, elementId);
        case ElementNames.ID_backgroundRemoval:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectBackgroundRemoval(namespaceId, elementId);
        case ElementNames.ID_backgroundMark:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectBackgroundRemovalBackgroundMark(namespaceId, elementId);
        case ElementNames.ID_foregroundMark:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectBackgroundRemovalForegroundMark(namespaceId, elementId);
        case ElementNames.ID_artisticBlur:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectBlur(namespaceId, elementId);
        case ElementNames.ID_brightnessContrast:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectBrightnessContrast(namespaceId, elementId);
        case ElementNames.ID_artisticCement:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectCement(namespaceId, elementId);
        case ElementNames.ID_artisticChalkSketch:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectChalkSketch(namespaceId, elementId);
        case ElementNames.ID_colorTemperature:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectColorTemperature(namespaceId, elementId);
        case ElementNames.ID_artisticCrisscrossEtching:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectCrisscrossEtching(namespaceId, elementId);
        case ElementNames.ID_artisticCutout:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectCutout(namespaceId, elementId);
        case ElementNames.ID_artisticFilmGrain:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectFilmGrain(namespaceId, elementId);
        case ElementNames.ID_artisticGlass:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectGlass(namespaceId, elementId);
        case ElementNames.ID_artisticGlowDiffused:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectGlowDiffused(namespaceId, elementId);
        case ElementNames.ID_artisticGlowEdges:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectGlowEdges(namespaceId, elementId);
        case ElementNames.ID_artisticLightScreen:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectLightScreen(namespaceId, elementId);
        case ElementNames.ID_artisticLineDrawing:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectLineDrawing(namespaceId, elementId);
        case ElementNames.ID_artisticMarker:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectMarker(namespaceId, elementId);
        case ElementNames.ID_artisticMosiaicBubbles:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectMosiaicBubbles(namespaceId, elementId);
        case ElementNames.ID_artisticPaintBrush:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectPaintBrush(namespaceId, elementId);
        case ElementNames.ID_artisticPaintStrokes:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectPaintStrokes(namespaceId, elementId);
        case ElementNames.ID_artisticPastelsSmooth:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectPastelsSmooth(namespaceId, elementId);
        case ElementNames.ID_artisticPencilGrayscale:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectPencilGrayscale(namespaceId, elementId);
        case ElementNames.ID_artisticPencilSketch:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectPencilSketch(namespaceId, elementId);
        case ElementNames.ID_artisticPhotocopy:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectPhotocopy(namespaceId, elementId);
        case ElementNames.ID_artisticPlasticWrap:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectPlasticWrap(namespaceId, elementId);
        case ElementNames.ID_saturation:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectSaturation(namespaceId, elementId);
        case ElementNames.ID_sharpenSoften:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectSharpenSoften(namespaceId, elementId);
        case ElementNames.ID_artisticTexturizer:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectTexturizer(namespaceId, elementId);
        case ElementNames.ID_artisticWatercolorSponge:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureEffectWatercolorSponge(namespaceId, elementId);
        case ElementNames.ID_imgLayer:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTPictureLayer(namespaceId, elementId);
        case ElementNames.ID_shadowObscured:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTShadowObscured(namespaceId, elementId);
        case ElementNames.ID_useLocalDpi:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTUseLocalDpi(namespaceId, elementId);
        case ElementNames.ID_hiddenEffects:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectProperties(namespaceId, elementId);
        case ElementNames.ID_hiddenFill:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFillProperties(namespaceId, elementId);
        case ElementNames.ID_hiddenLine:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_hiddenScene3d:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D(namespaceId, elementId);
        case ElementNames.ID_hiddenSp3d:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShape3D(namespaceId, elementId);
        case ElementNames.ID_xfrm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2010_SLICERGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2010/slicer */
       switch (elementId.ordinal()) {
        case ElementNames.ID_slicer:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.slicer.CTSlicer(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2012_CHARTGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2012/chart */
       switch (elementId.ordinal()) {
        case ElementNames.ID_f:
        case ElementNames.ID_sqref:
        case ElementNames.ID_txfldGUID:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_categoryFilterException:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTCategoryFilterException(namespaceId, elementId);
        case ElementNames.ID_categoryFilterExceptions:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTCategoryFilterExceptions(namespaceId, elementId);
        case ElementNames.ID_dlblFieldTable:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTDataLabelFieldTable(namespaceId, elementId);
        case ElementNames.ID_dlblFTEntry:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTDataLabelFieldTableEntry(namespaceId, elementId);
        case ElementNames.ID_filteredAreaSeries:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFilteredAreaSer(namespaceId, elementId);
        case ElementNames.ID_filteredBarSeries:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFilteredBarSer(namespaceId, elementId);
        case ElementNames.ID_filteredBubbleSeries:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFilteredBubbleSer(namespaceId, elementId);
        case ElementNames.ID_filteredCategoryTitle:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFilteredCategoryTitle(namespaceId, elementId);
        case ElementNames.ID_filteredLineSeries:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFilteredLineSer(namespaceId, elementId);
        case ElementNames.ID_filteredPieSeries:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFilteredPieSer(namespaceId, elementId);
        case ElementNames.ID_filteredRadarSeries:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFilteredRadarSer(namespaceId, elementId);
        case ElementNames.ID_filteredScatterSeries:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFilteredScatterSer(namespaceId, elementId);
        case ElementNames.ID_filteredSeriesTitle:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFilteredSeriesTitle(namespaceId, elementId);
        case ElementNames.ID_filteredSurfaceSeries:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFilteredSurfaceSer(namespaceId, elementId);
        case ElementNames.ID_formulaRef:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFormulaRef(namespaceId, elementId);
        case ElementNames.ID_fullRef:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTFullRef(namespaceId, elementId);
        case ElementNames.ID_levelRef:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTLevelRef(namespaceId, elementId);
        case ElementNames.ID_datalabelsRange:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTSeriesDataLabelsRange(namespaceId, elementId);
        case ElementNames.ID_ser:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAreaSer(namespaceId, elementId);
        case ElementNames.ID_cat:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxDataSource(namespaceId, elementId);
        case ElementNames.ID_autoCat:
        case ElementNames.ID_bubble3D:
        case ElementNames.ID_invertIfNegative:
        case ElementNames.ID_showDataLabelsRange:
        case ElementNames.ID_showLeaderLines:
        case ElementNames.ID_xForSave:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBoolean(namespaceId, elementId);
        case ElementNames.ID_leaderLines:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTChartLines(namespaceId, elementId);
        case ElementNames.ID_dLbl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbl(namespaceId, elementId);
        case ElementNames.ID_layout:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLayout(namespaceId, elementId);
        case ElementNames.ID_marker:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMarker(namespaceId, elementId);
        case ElementNames.ID_numFmt:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumFmt(namespaceId, elementId);
        case ElementNames.ID_pivotSource:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPivotSource(namespaceId, elementId);
        case ElementNames.ID_dlblFieldTableCache:
        case ElementNames.ID_dlblRangeCache:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrData(namespaceId, elementId);
        case ElementNames.ID_tx:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTx(namespaceId, elementId);
        case ElementNames.ID_explosion:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUnsignedInt(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2012_CHARTSTYLEGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2012/chartStyle */
       switch (elementId.ordinal()) {
        case ElementNames.ID_lineWidthScale:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_chartStyle:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTChartStyle(namespaceId, elementId);
        case ElementNames.ID_colorStyle:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTColorStyle(namespaceId, elementId);
        case ElementNames.ID_variation:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTColorStyleVariation(namespaceId, elementId);
        case ElementNames.ID_fontRef:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTFontReference(namespaceId, elementId);
        case ElementNames.ID_dataPointMarkerLayout:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTMarkerLayout(namespaceId, elementId);
        case ElementNames.ID_styleClr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTStyleColor(namespaceId, elementId);
        case ElementNames.ID_axisTitle:
        case ElementNames.ID_categoryAxis:
        case ElementNames.ID_chartArea:
        case ElementNames.ID_dataLabel:
        case ElementNames.ID_dataLabelCallout:
        case ElementNames.ID_dataPoint:
        case ElementNames.ID_dataPoint3D:
        case ElementNames.ID_dataPointLine:
        case ElementNames.ID_dataPointMarker:
        case ElementNames.ID_dataPointWireframe:
        case ElementNames.ID_dataTable:
        case ElementNames.ID_downBar:
        case ElementNames.ID_dropLine:
        case ElementNames.ID_errorBar:
        case ElementNames.ID_floor:
        case ElementNames.ID_gridlineMajor:
        case ElementNames.ID_gridlineMinor:
        case ElementNames.ID_hiLoLine:
        case ElementNames.ID_leaderLine:
        case ElementNames.ID_legend:
        case ElementNames.ID_plotArea:
        case ElementNames.ID_plotArea3D:
        case ElementNames.ID_seriesAxis:
        case ElementNames.ID_seriesLine:
        case ElementNames.ID_title:
        case ElementNames.ID_trendline:
        case ElementNames.ID_trendlineLabel:
        case ElementNames.ID_upBar:
        case ElementNames.ID_valueAxis:
        case ElementNames.ID_wall:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTStyleEntry(namespaceId, elementId);
        case ElementNames.ID_effectRef:
        case ElementNames.ID_fillRef:
        case ElementNames.ID_lnRef:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTStyleReference(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_bodyPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBodyProperties(namespaceId, elementId);
        case ElementNames.ID_defRPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2012_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2012/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_backgroundPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.main.CTBackgroundPr(namespaceId, elementId);
        case ElementNames.ID_nonVisualGroupProps:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.main.CTNonVisualGroupProps(namespaceId, elementId);
        case ElementNames.ID_objectPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.main.CTObjectPr(namespaceId, elementId);
        case ElementNames.ID_signatureLine:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.main.CTSignatureLine(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2012_TIMESLICERGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2012/timeslicer */
       switch (elementId.ordinal()) {
        case ElementNames.ID_timeline:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2012.timeslicer.CTTimeline(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_EXCEL_2006_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/excel/2006/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_f:
        case ElementNames.ID_value:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_ref:
            return new com.qualcomm.com.microsoft.schemas.office.excel._2006.main.CTRef(namespaceId, elementId);
        case ElementNames.ID_sqref:
            return new com.qualcomm.com.microsoft.schemas.office.excel._2006.main.CTSqref(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_EXCEL_2010_SPREADSHEETDRAWINGGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/excel/2010/spreadsheetDrawing */
       switch (elementId.ordinal()) {
        case ElementNames.ID_cNvContentPartPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTNonVisualInkContentPartProperties(namespaceId, elementId);
        case ElementNames.ID_nvPr:
            return new com.qualcomm.com.microsoft.schemas.office.excel._2010.spreadsheetdrawing.CTApplicationNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_contentPart:
            return new com.qualcomm.com.microsoft.schemas.office.excel._2010.spreadsheetdrawing.CTContentPart(namespaceId, elementId);
        case ElementNames.ID_nvContentPartPr:
            return new com.qualcomm.com.microsoft.schemas.office.excel._2010.spreadsheetdrawing.CTContentPartNonVisual(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_xfrm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_POWERPOINT_2010_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/powerpoint/2010/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_nullEvt:
        case ElementNames.ID_pauseEvt:
        case ElementNames.ID_playEvt:
        case ElementNames.ID_resumeEvt:
        case ElementNames.ID_seekEvt:
        case ElementNames.ID_stopEvt:
        case ElementNames.ID_triggerEvt:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_cNvContentPartPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTNonVisualInkContentPartProperties(namespaceId, elementId);
        case ElementNames.ID_browseMode:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTBrowseMode(namespaceId, elementId);
        case ElementNames.ID_defaultImageDpi:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTDefaultImageDpi(namespaceId, elementId);
        case ElementNames.ID_discardImageEditData:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTDiscardImageEditData(namespaceId, elementId);
        case ElementNames.ID_tracePtLst:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTLaserTrace(namespaceId, elementId);
        case ElementNames.ID_tracePt:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTLaserTracePoint(namespaceId, elementId);
        case ElementNames.ID_media:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTMedia(namespaceId, elementId);
        case ElementNames.ID_bmk:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTMediaBookmark(namespaceId, elementId);
        case ElementNames.ID_bmkLst:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTMediaBookmarkList(namespaceId, elementId);
        case ElementNames.ID_fade:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTMediaFade(namespaceId, elementId);
        case ElementNames.ID_trim:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTMediaTrim(namespaceId, elementId);
        case ElementNames.ID_section:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTSection(namespaceId, elementId);
        case ElementNames.ID_sldIdLst:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTSectionSlideIdList(namespaceId, elementId);
        case ElementNames.ID_sldId:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main.CTSectionSlideIdListEntry(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_nvPr:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTApplicationNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionList(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_POWERPOINT_2012_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/powerpoint/2012/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_chartTrackingRefBased:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main.CTChartTrackingRefBased(namespaceId, elementId);
        case ElementNames.ID_guide:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main.CTExtendedGuide(namespaceId, elementId);
        case ElementNames.ID_parentCm:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main.CTParentCommentIdentifier(namespaceId, elementId);
        case ElementNames.ID_presenceInfo:
            return new com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main.CTPresenceInfo(namespaceId, elementId);
        case ElementNames.ID_clr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionList(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_WORD_2010_WORDMLGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/word/2010/wordml */
       switch (elementId.ordinal()) {
        case ElementNames.ID_cNvContentPartPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTNonVisualInkContentPartProperties(namespaceId, elementId);
        case ElementNames.ID_bevelB:
        case ElementNames.ID_bevelT:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTBevel(namespaceId, elementId);
        case ElementNames.ID_camera:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTCamera(namespaceId, elementId);
        case ElementNames.ID_contourClr:
        case ElementNames.ID_extrusionClr:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTColor(namespaceId, elementId);
        case ElementNames.ID_defaultImageDpi:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTDefaultImageDpi(namespaceId, elementId);
        case ElementNames.ID_textFill:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTFillTextEffect(namespaceId, elementId);
        case ElementNames.ID_glow:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGlow(namespaceId, elementId);
        case ElementNames.ID_gradFill:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientFillProperties(namespaceId, elementId);
        case ElementNames.ID_gs:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop(namespaceId, elementId);
        case ElementNames.ID_gsLst:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStopList(namespaceId, elementId);
        case ElementNames.ID_ligatures:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTLigatures(namespaceId, elementId);
        case ElementNames.ID_lightRig:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTLightRig(namespaceId, elementId);
        case ElementNames.ID_miter:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTLineJoinMiterProperties(namespaceId, elementId);
        case ElementNames.ID_lin:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTLinearShadeProperties(namespaceId, elementId);
        case ElementNames.ID_docId:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTLongHexNumber(namespaceId, elementId);
        case ElementNames.ID_numForm:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTNumForm(namespaceId, elementId);
        case ElementNames.ID_numSpacing:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTNumSpacing(namespaceId, elementId);
        case ElementNames.ID_checked:
        case ElementNames.ID_cntxtAlts:
        case ElementNames.ID_conflictMode:
        case ElementNames.ID_discardImageEditingData:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTOnOff(namespaceId, elementId);
        case ElementNames.ID_path:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPathShadeProperties(namespaceId, elementId);
        case ElementNames.ID_lum:
        case ElementNames.ID_lumMod:
        case ElementNames.ID_lumOff:
        case ElementNames.ID_sat:
        case ElementNames.ID_satMod:
        case ElementNames.ID_satOff:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPercentage(namespaceId, elementId);
        case ElementNames.ID_alpha:
        case ElementNames.ID_shade:
        case ElementNames.ID_tint:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage(namespaceId, elementId);
        case ElementNames.ID_hueMod:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositivePercentage(namespaceId, elementId);
        case ElementNames.ID_prstDash:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPresetLineDashProperties(namespaceId, elementId);
        case ElementNames.ID_props3d:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTProps3D(namespaceId, elementId);
        case ElementNames.ID_reflection:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTReflection(namespaceId, elementId);
        case ElementNames.ID_fillToRect:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTRelativeRect(namespaceId, elementId);
        case ElementNames.ID_srgbClr:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSRgbColor(namespaceId, elementId);
        case ElementNames.ID_scene3d:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTScene3D(namespaceId, elementId);
        case ElementNames.ID_schemeClr:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSchemeColor(namespaceId, elementId);
        case ElementNames.ID_checkbox:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSdtCheckbox(namespaceId, elementId);
        case ElementNames.ID_checkedState:
        case ElementNames.ID_uncheckedState:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSdtCheckboxSymbol(namespaceId, elementId);
        case ElementNames.ID_shadow:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTShadow(namespaceId, elementId);
        case ElementNames.ID_solidFill:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSolidColorFillProperties(namespaceId, elementId);
        case ElementNames.ID_rot:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSphereCoords(namespaceId, elementId);
        case ElementNames.ID_styleSet:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTStyleSet(namespaceId, elementId);
        case ElementNames.ID_stylisticSets:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTStylisticSets(namespaceId, elementId);
        case ElementNames.ID_textOutline:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTTextOutlineEffect(namespaceId, elementId);
        case ElementNames.ID_contentPart:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTWordContentPart(namespaceId, elementId);
        case ElementNames.ID_nvContentPartPr:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTWordContentPartNonVisual(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_xfrm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D(namespaceId, elementId);
        case ElementNames.ID_bevel:
        case ElementNames.ID_noFill:
        case ElementNames.ID_round:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEmpty(namespaceId, elementId);
        case ElementNames.ID_conflictDel:
        case ElementNames.ID_conflictIns:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRunTrackChange(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_THEMEML_2012_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/thememl/2012/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_themeFamily:
            return new com.qualcomm.com.microsoft.schemas.office.thememl._2012.main.CTThemeFamily(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_WORD_2010_WORDPROCESSINGSHAPEGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/word/2010/wordprocessingShape */
       switch (elementId.ordinal()) {
        case ElementNames.ID_linkedTxbx:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingshape.CTLinkedTextboxInformation(namespaceId, elementId);
        case ElementNames.ID_txbx:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingshape.CTTextboxInfo(namespaceId, elementId);
        case ElementNames.ID_wsp:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingshape.CTWordprocessingShape(namespaceId, elementId);
        case ElementNames.ID_cNvCnPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualConnectorProperties(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_cNvSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_style:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle(namespaceId, elementId);
        case ElementNames.ID_bodyPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBodyProperties(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_WORD_2010_WORDPROCESSINGDRAWINGGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing */
       switch (elementId.ordinal()) {
        case ElementNames.ID_pctHeight:
        case ElementNames.ID_pctWidth:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_sizeRelH:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing.CTSizeRelH(namespaceId, elementId);
        case ElementNames.ID_sizeRelV:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing.CTSizeRelV(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_WORD_2012_WORDMLGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/word/2012/wordml */
       switch (elementId.ordinal()) {
        case ElementNames.ID_commentEx:
            return new com.qualcomm.com.microsoft.schemas.office.word._2012.wordml.CTCommentEx(namespaceId, elementId);
        case ElementNames.ID_commentsEx:
            return new com.qualcomm.com.microsoft.schemas.office.word._2012.wordml.CTCommentsEx(namespaceId, elementId);
        case ElementNames.ID_docId:
            return new com.qualcomm.com.microsoft.schemas.office.word._2012.wordml.CTGuid(namespaceId, elementId);
        case ElementNames.ID_people:
            return new com.qualcomm.com.microsoft.schemas.office.word._2012.wordml.CTPeople(namespaceId, elementId);
        case ElementNames.ID_person:
            return new com.qualcomm.com.microsoft.schemas.office.word._2012.wordml.CTPerson(namespaceId, elementId);
        case ElementNames.ID_presenceInfo:
            return new com.qualcomm.com.microsoft.schemas.office.word._2012.wordml.CTPresenceInfo(namespaceId, elementId);
        case ElementNames.ID_appearance:
            return new com.qualcomm.com.microsoft.schemas.office.word._2012.wordml.CTSdtAppearance(namespaceId, elementId);
        case ElementNames.ID_repeatingSection:
            return new com.qualcomm.com.microsoft.schemas.office.word._2012.wordml.CTSdtRepeatedSection(namespaceId, elementId);
        case ElementNames.ID_color:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColor(namespaceId, elementId);
        case ElementNames.ID_dataBinding:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDataBinding(namespaceId, elementId);
        case ElementNames.ID_footnoteColumns:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDecimalNumber(namespaceId, elementId);
        case ElementNames.ID_repeatingSectionItem:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEmpty(namespaceId, elementId);
        case ElementNames.ID_chartTrackingRefBased:
        case ElementNames.ID_collapsed:
        case ElementNames.ID_doNotAllowInsertDeleteSection:
        case ElementNames.ID_webExtensionCreated:
        case ElementNames.ID_webExtensionLinked:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTOnOff(namespaceId, elementId);
        case ElementNames.ID_sectionTitle:
            return new com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTString(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_SPREADSHEETML_2009_9_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/spreadsheetml/2009/9/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_id:
        case ElementNames.ID_tupleItem:
        case ElementNames.ID_value:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_cacheField:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCacheField(namespaceId, elementId);
        case ElementNames.ID_cacheHierarchy:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCacheHierarchy(namespaceId, elementId);
        case ElementNames.ID_calculatedMember:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCalculatedMember(namespaceId, elementId);
        case ElementNames.ID_cfIcon:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfIcon(namespaceId, elementId);
        case ElementNames.ID_cfRule:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfRule(namespaceId, elementId);
        case ElementNames.ID_cfvo:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfvo(namespaceId, elementId);
        case ElementNames.ID_colorScale:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTColorScale(namespaceId, elementId);
        case ElementNames.ID_conditionalFormat:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormat(namespaceId, elementId);
        case ElementNames.ID_conditionalFormats:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormats(namespaceId, elementId);
        case ElementNames.ID_conditionalFormatting:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormatting(namespaceId, elementId);
        case ElementNames.ID_conditionalFormattings:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormattings(namespaceId, elementId);
        case ElementNames.ID_connection:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConnection(namespaceId, elementId);
        case ElementNames.ID_customFilter:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCustomFilter(namespaceId, elementId);
        case ElementNames.ID_customFilters:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCustomFilters(namespaceId, elementId);
        case ElementNames.ID_dataBar:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTDataBar(namespaceId, elementId);
        case ElementNames.ID_dataField:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTDataField(namespaceId, elementId);
        case ElementNames.ID_dataValidation:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTDataValidation(namespaceId, elementId);
        case ElementNames.ID_formula1:
        case ElementNames.ID_formula2:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTDataValidationFormula(namespaceId, elementId);
        case ElementNames.ID_dataValidations:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTDataValidations(namespaceId, elementId);
        case ElementNames.ID_datastoreItem:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTDatastoreItem(namespaceId, elementId);
        case ElementNames.ID_filter:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTFilter(namespaceId, elementId);
        case ElementNames.ID_formControlPr:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTFormControlPr(namespaceId, elementId);
        case ElementNames.ID_iconFilter:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTIconFilter(namespaceId, elementId);
        case ElementNames.ID_iconSet:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTIconSet(namespaceId, elementId);
        case ElementNames.ID_ignoredError:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTIgnoredError(namespaceId, elementId);
        case ElementNames.ID_ignoredErrors:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTIgnoredErrors(namespaceId, elementId);
        case ElementNames.ID_item:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTListItem(namespaceId, elementId);
        case ElementNames.ID_itemLst:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTListItems(namespaceId, elementId);
        case ElementNames.ID_olap:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCache(namespaceId, elementId);
        case ElementNames.ID_i:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheItem(namespaceId, elementId);
        case ElementNames.ID_p:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheItemParent(namespaceId, elementId);
        case ElementNames.ID_level:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheLevelData(namespaceId, elementId);
        case ElementNames.ID_levels:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheLevelsData(namespaceId, elementId);
        case ElementNames.ID_range:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheRange(namespaceId, elementId);
        case ElementNames.ID_ranges:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheRanges(namespaceId, elementId);
        case ElementNames.ID_selection:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheSelection(namespaceId, elementId);
        case ElementNames.ID_selections:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheSelections(namespaceId, elementId);
        case ElementNames.ID_oleItem:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOleItem(namespaceId, elementId);
        case ElementNames.ID_pivotCacheDefinition:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotCacheDefinition(namespaceId, elementId);
        case ElementNames.ID_pivotChange:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotChange(namespaceId, elementId);
        case ElementNames.ID_pivotChanges:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotChanges(namespaceId, elementId);
        case ElementNames.ID_pivotEdit:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotEdit(namespaceId, elementId);
        case ElementNames.ID_editValue:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotEditValue(namespaceId, elementId);
        case ElementNames.ID_pivotEdits:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotEdits(namespaceId, elementId);
        case ElementNames.ID_pivotField:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotField(namespaceId, elementId);
        case ElementNames.ID_pivotHierarchy:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotHierarchy(namespaceId, elementId);
        case ElementNames.ID_pivotTableDefinition:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotTableDefinition(namespaceId, elementId);
        case ElementNames.ID_userEdit:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotUserEdit(namespaceId, elementId);
        case ElementNames.ID_protectedRange:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTProtectedRange(namespaceId, elementId);
        case ElementNames.ID_protectedRanges:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTProtectedRanges(namespaceId, elementId);
        case ElementNames.ID_setLevel:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSetLevel(namespaceId, elementId);
        case ElementNames.ID_setLevels:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSetLevels(namespaceId, elementId);
        case ElementNames.ID_slicerCache:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerCache(namespaceId, elementId);
        case ElementNames.ID_data:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerCacheData(namespaceId, elementId);
        case ElementNames.ID_slicerCacheDefinition:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerCacheDefinition(namespaceId, elementId);
        case ElementNames.ID_pivotTable:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerCachePivotTable(namespaceId, elementId);
        case ElementNames.ID_pivotTables:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerCachePivotTables(namespaceId, elementId);
        case ElementNames.ID_slicerCaches:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerCaches(namespaceId, elementId);
        case ElementNames.ID_slicer:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerRef(namespaceId, elementId);
        case ElementNames.ID_slicerStyle:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerStyle(namespaceId, elementId);
        case ElementNames.ID_slicerStyleElement:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerStyleElement(namespaceId, elementId);
        case ElementNames.ID_slicerStyleElements:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerStyleElements(namespaceId, elementId);
        case ElementNames.ID_slicerStyles:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicerStyles(namespaceId, elementId);
        case ElementNames.ID_slicers:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSlicers(namespaceId, elementId);
        case ElementNames.ID_sortCondition:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSortCondition(namespaceId, elementId);
        case ElementNames.ID_sourceConnection:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSourceConnection(namespaceId, elementId);
        case ElementNames.ID_sparkline:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparkline(namespaceId, elementId);
        case ElementNames.ID_sparklineGroup:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparklineGroup(namespaceId, elementId);
        case ElementNames.ID_sparklineGroups:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparklineGroups(namespaceId, elementId);
        case ElementNames.ID_sparklines:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparklines(namespaceId, elementId);
        case ElementNames.ID_table:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTable(namespaceId, elementId);
        case ElementNames.ID_tabular:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTabularSlicerCache(namespaceId, elementId);
        case ElementNames.ID_items:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTabularSlicerCacheItems(namespaceId, elementId);
        case ElementNames.ID_tupleItems:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTupleItems(namespaceId, elementId);
        case ElementNames.ID_tupleSet:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTupleSet(namespaceId, elementId);
        case ElementNames.ID_header:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTupleSetHeader(namespaceId, elementId);
        case ElementNames.ID_headers:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTupleSetHeaders(namespaceId, elementId);
        case ElementNames.ID_row:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTupleSetRow(namespaceId, elementId);
        case ElementNames.ID_rowItem:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTupleSetRowItem(namespaceId, elementId);
        case ElementNames.ID_rows:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTupleSetRows(namespaceId, elementId);
        case ElementNames.ID_workbookPr:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTWorkbookPr(namespaceId, elementId);
        case ElementNames.ID_calculatedMembers:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCalculatedMembers(namespaceId, elementId);
        case ElementNames.ID_axisColor:
        case ElementNames.ID_borderColor:
        case ElementNames.ID_color:
        case ElementNames.ID_colorAxis:
        case ElementNames.ID_colorFirst:
        case ElementNames.ID_colorHigh:
        case ElementNames.ID_colorLast:
        case ElementNames.ID_colorLow:
        case ElementNames.ID_colorMarkers:
        case ElementNames.ID_colorNegative:
        case ElementNames.ID_colorSeries:
        case ElementNames.ID_fillColor:
        case ElementNames.ID_negativeBorderColor:
        case ElementNames.ID_negativeFillColor:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor(namespaceId, elementId);
        case ElementNames.ID_values:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDdeValues(namespaceId, elementId);
        case ElementNames.ID_dxf:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList(namespaceId, elementId);
        case ElementNames.ID_pivotArea:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotArea(namespaceId, elementId);
        case ElementNames.ID_pivotAreas:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotAreas(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_SPREADSHEETML_2010_11_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/spreadsheetml/2010/11/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_v:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_cacheHierarchy:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTCacheHierarchy(namespaceId, elementId);
        case ElementNames.ID_cachedUniqueName:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTCachedUniqueName(namespaceId, elementId);
        case ElementNames.ID_cachedUniqueNames:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTCachedUniqueNames(namespaceId, elementId);
        case ElementNames.ID_calculatedMember:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTCalculatedMember(namespaceId, elementId);
        case ElementNames.ID_connection:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTConnection(namespaceId, elementId);
        case ElementNames.ID_dataFeedPr:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTDataFeedPr(namespaceId, elementId);
        case ElementNames.ID_dataField:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTDataField(namespaceId, elementId);
        case ElementNames.ID_dataModel:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTDataModel(namespaceId, elementId);
        case ElementNames.ID_dbCommand:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTDbCommand(namespaceId, elementId);
        case ElementNames.ID_dbTable:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTDbTable(namespaceId, elementId);
        case ElementNames.ID_dbTables:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTDbTables(namespaceId, elementId);
        case ElementNames.ID_activeTabTopLevelEntity:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTFieldListActiveTabTopLevelEntity(namespaceId, elementId);
        case ElementNames.ID_modelRelationship:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTModelRelationship(namespaceId, elementId);
        case ElementNames.ID_modelRelationships:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTModelRelationships(namespaceId, elementId);
        case ElementNames.ID_modelTable:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTModelTable(namespaceId, elementId);
        case ElementNames.ID_modelTables:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTModelTables(namespaceId, elementId);
        case ElementNames.ID_modelTextPr:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTModelTextPr(namespaceId, elementId);
        case ElementNames.ID_oledbPr:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTOledbPr(namespaceId, elementId);
        case ElementNames.ID_pivotCacheDecoupled:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTPivotCacheDecoupled(namespaceId, elementId);
        case ElementNames.ID_pivotCacheIdVersion:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTPivotCacheIdVersion(namespaceId, elementId);
        case ElementNames.ID_pivotFilter:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTPivotFilter(namespaceId, elementId);
        case ElementNames.ID_pivotRow:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTPivotRow(namespaceId, elementId);
        case ElementNames.ID_pivotTableData:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTPivotTableData(namespaceId, elementId);
        case ElementNames.ID_pivotTableReference:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTPivotTableReference(namespaceId, elementId);
        case ElementNames.ID_pivotTableReferences:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTPivotTableReferences(namespaceId, elementId);
        case ElementNames.ID_pivotTableUISettings:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTPivotTableUISettings(namespaceId, elementId);
        case ElementNames.ID_c:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTPivotValueCell(namespaceId, elementId);
        case ElementNames.ID_x:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTPivotValueCellExtra(namespaceId, elementId);
        case ElementNames.ID_queryTable:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTQueryTable(namespaceId, elementId);
        case ElementNames.ID_rangePr:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTRangePr(namespaceId, elementId);
        case ElementNames.ID_slicerCacheOlapLevelName:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTSlicerCacheOlapLevelName(namespaceId, elementId);
        case ElementNames.ID_survey:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTSurvey(namespaceId, elementId);
        case ElementNames.ID_descriptionPr:
        case ElementNames.ID_questionPr:
        case ElementNames.ID_questionsPr:
        case ElementNames.ID_surveyPr:
        case ElementNames.ID_titlePr:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTSurveyElementPr(namespaceId, elementId);
        case ElementNames.ID_question:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTSurveyQuestion(namespaceId, elementId);
        case ElementNames.ID_questions:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTSurveyQuestions(namespaceId, elementId);
        case ElementNames.ID_tableSlicerCache:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTableSlicerCache(namespaceId, elementId);
        case ElementNames.ID_timeline:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimeline(namespaceId, elementId);
        case ElementNames.ID_timelineCacheDefinition:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineCacheDefinition(namespaceId, elementId);
        case ElementNames.ID_pivotTable:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineCachePivotTable(namespaceId, elementId);
        case ElementNames.ID_pivotTables:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineCachePivotTables(namespaceId, elementId);
        case ElementNames.ID_timelineCacheRef:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineCacheRef(namespaceId, elementId);
        case ElementNames.ID_timelineCacheRefs:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineCacheRefs(namespaceId, elementId);
        case ElementNames.ID_timelinePivotCacheDefinition:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelinePivotCacheDefinition(namespaceId, elementId);
        case ElementNames.ID_timelinePivotFilter:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelinePivotFilter(namespaceId, elementId);
        case ElementNames.ID_bounds:
        case ElementNames.ID_selection:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineRange(namespaceId, elementId);
        case ElementNames.ID_timelineRef:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineRef(namespaceId, elementId);
        case ElementNames.ID_timelineRefs:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineRefs(namespaceId, elementId);
        case ElementNames.ID_state:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineState(namespaceId, elementId);
        case ElementNames.ID_timelineStyle:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineStyle(namespaceId, elementId);
        case ElementNames.ID_timelineStyleElement:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineStyleElement(namespaceId, elementId);
        case ElementNames.ID_timelineStyleElements:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineStyleElements(namespaceId, elementId);
        case ElementNames.ID_timelineStyles:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelineStyles(namespaceId, elementId);
        case ElementNames.ID_timelines:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTTimelines(namespaceId, elementId);
        case ElementNames.ID_webExtension:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTWebExtension(namespaceId, elementId);
        case ElementNames.ID_webExtensions:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTWebExtensions(namespaceId, elementId);
        case ElementNames.ID_workbookPr:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main.CTWorkbookPr(namespaceId, elementId);
        case ElementNames.ID_autoFilter:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAutoFilter(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList(namespaceId, elementId);
        case ElementNames.ID_serverFormat:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTServerFormat(namespaceId, elementId);
        case ElementNames.ID_textPr:
            return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTextPr(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_WORD_2010_WORDPROCESSINGCANVASGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas */
       switch (elementId.ordinal()) {
        case ElementNames.ID_wpc:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingcanvas.CTWordprocessingCanvas(namespaceId, elementId);
        case ElementNames.ID_graphicFrame:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessinggroup.CTGraphicFrame(namespaceId, elementId);
        case ElementNames.ID_bg:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBackgroundFormatting(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_whole:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTWholeE2OFormatting(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_WORD_2010_WORDPROCESSINGGROUPGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/word/2010/wordprocessingGroup */
       switch (elementId.ordinal()) {
        case ElementNames.ID_graphicFrame:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessinggroup.CTGraphicFrame(namespaceId, elementId);
        case ElementNames.ID_grpSp:
        case ElementNames.ID_wgp:
            return new com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessinggroup.CTWordprocessingGroup(namespaceId, elementId);
        case ElementNames.ID_grpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties(namespaceId, elementId);
        case ElementNames.ID_cNvPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps(namespaceId, elementId);
        case ElementNames.ID_cNvFrPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties(namespaceId, elementId);
        case ElementNames.ID_cNvGrpSpPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList(namespaceId, elementId);
        case ElementNames.ID_xfrm:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_ENCRYPTIONGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/2006/encryption */
       switch (elementId.ordinal()) {
        case ElementNames.ID_encryption:
        case ElementNames.ID_keyEncryptors:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_dataIntegrity:
            return new com.qualcomm.com.microsoft.schemas.office._2006.encryption.CTDataIntegrity(namespaceId, elementId);
        case ElementNames.ID_keyData:
            return new com.qualcomm.com.microsoft.schemas.office._2006.encryption.CTKeyData(namespaceId, elementId);
        case ElementNames.ID_keyEncryptor:
            return new com.qualcomm.com.microsoft.schemas.office._2006.encryption.CTKeyEncryptor(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_KEYENCRYPTOR_PASSWORDGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/2006/keyEncryptor/password */
       switch (elementId.ordinal()) {
        case ElementNames.ID_encryptedKey:
            return new com.qualcomm.com.microsoft.schemas.office._2006.keyencryptor.password.CTPasswordKeyEncryptor(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2014_CHARTGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2014/chart */
       switch (elementId.ordinal()) {
        case ElementNames.ID_ptidx:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_showExpandCollapseFieldButtons:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart.CTBooleanFalse(namespaceId, elementId);
        case ElementNames.ID_categoryFilterException:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart.CTCategoryFilterException(namespaceId, elementId);
        case ElementNames.ID_categoryFilterExceptions:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart.CTCategoryFilterExceptions(namespaceId, elementId);
        case ElementNames.ID_ptentry:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart.CTChartDataPointUniqueIDMapEntry(namespaceId, elementId);
        case ElementNames.ID_uniqueID:
        case ElementNames.ID_uniqueId:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart.CTChartUniqueID(namespaceId, elementId);
        case ElementNames.ID_pivotOptions16:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart.CTPivotOptions16(namespaceId, elementId);
        case ElementNames.ID_bubble3D:
        case ElementNames.ID_invertIfNegative:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBoolean(namespaceId, elementId);
        case ElementNames.ID_dLbl:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbl(namespaceId, elementId);
        case ElementNames.ID_marker:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMarker(namespaceId, elementId);
        case ElementNames.ID_multiLvlStrCache:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMultiLvlStrData(namespaceId, elementId);
        case ElementNames.ID_numCache:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumData(namespaceId, elementId);
        case ElementNames.ID_strCache:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrData(namespaceId, elementId);
        case ElementNames.ID_explosion:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUnsignedInt(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_WORD_2012_WORDPROCESSINGDRAWINGGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/word/2012/wordprocessingDrawing */
       switch (elementId.ordinal()) {
        case ElementNames.ID_webVideoPr:
            return new com.qualcomm.com.microsoft.schemas.office.word._2012.wordprocessingdrawing.CTWebVideoPr(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_DRAWING_2014_CHARTEXGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/drawing/2014/chartex */
       switch (elementId.ordinal()) {
        case ElementNames.ID_axisId:
        case ElementNames.ID_binCount:
        case ElementNames.ID_binSize:
        case ElementNames.ID_evenFooter:
        case ElementNames.ID_evenHeader:
        case ElementNames.ID_firstFooter:
        case ElementNames.ID_firstHeader:
        case ElementNames.ID_idx:
        case ElementNames.ID_max:
        case ElementNames.ID_min:
        case ElementNames.ID_oddFooter:
        case ElementNames.ID_oddHeader:
        case ElementNames.ID_separator:
        case ElementNames.ID_v:
        case ElementNames.ID_value:
            return new ElementHandlerDefault(namespaceId, elementId);
        case ElementNames.ID_aggregation:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTAggregation(namespaceId, elementId);
        case ElementNames.ID_axis:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTAxis(namespaceId, elementId);
        case ElementNames.ID_title:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTAxisTitle(namespaceId, elementId);
        case ElementNames.ID_units:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTAxisUnits(namespaceId, elementId);
        case ElementNames.ID_unitsLabel:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTAxisUnitsLabel(namespaceId, elementId);
        case ElementNames.ID_binning:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTBinning(namespaceId, elementId);
        case ElementNames.ID_catScaling:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTCategoryAxisScaling(namespaceId, elementId);
        case ElementNames.ID_chart:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTChart(namespaceId, elementId);
        case ElementNames.ID_chartData:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTChartData(namespaceId, elementId);
        case ElementNames.ID_chartSpace:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTChartSpace(namespaceId, elementId);
        case ElementNames.ID_data:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTData(namespaceId, elementId);
        case ElementNames.ID_dataId:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTDataId(namespaceId, elementId);
        case ElementNames.ID_dataLabel:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTDataLabel(namespaceId, elementId);
        case ElementNames.ID_dataLabelHidden:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTDataLabelHidden(namespaceId, elementId);
        case ElementNames.ID_visibility:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTDataLabelVisibilities(namespaceId, elementId);
        case ElementNames.ID_dataLabels:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTDataLabels(namespaceId, elementId);
        case ElementNames.ID_dataPt:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTDataPoint(namespaceId, elementId);
        case ElementNames.ID_ext:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTExtension(namespaceId, elementId);
        case ElementNames.ID_extLst:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTExtensionList(namespaceId, elementId);
        case ElementNames.ID_externalData:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTExternalData(namespaceId, elementId);
        case ElementNames.ID_f:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTFormula(namespaceId, elementId);
        case ElementNames.ID_majorGridlines:
        case ElementNames.ID_minorGridlines:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTGridlines(namespaceId, elementId);
        case ElementNames.ID_headerFooter:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTHeaderFooter(namespaceId, elementId);
        case ElementNames.ID_legend:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTLegend(namespaceId, elementId);
        case ElementNames.ID_numFmt:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTNumberFormat(namespaceId, elementId);
        case ElementNames.ID_numDim:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTNumericDimension(namespaceId, elementId);
        case ElementNames.ID_pt:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTNumericValue(namespaceId, elementId);
        case ElementNames.ID_pageMargins:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTPageMargins(namespaceId, elementId);
        case ElementNames.ID_pageSetup:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTPageSetup(namespaceId, elementId);
        case ElementNames.ID_parentLabelLayout:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTParentLabelLayout(namespaceId, elementId);
        case ElementNames.ID_plotArea:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTPlotArea(namespaceId, elementId);
        case ElementNames.ID_plotAreaRegion:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTPlotAreaRegion(namespaceId, elementId);
        case ElementNames.ID_plotSurface:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTPlotSurface(namespaceId, elementId);
        case ElementNames.ID_printSettings:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTPrintSettings(namespaceId, elementId);
        case ElementNames.ID_series:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTSeries(namespaceId, elementId);
        case ElementNames.ID_layoutPr:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTSeriesLayoutProperties(namespaceId, elementId);
        case ElementNames.ID_statistics:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTStatistics(namespaceId, elementId);
        case ElementNames.ID_strDim:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTStringDimension(namespaceId, elementId);
        case ElementNames.ID_lvl:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTStringLevel(namespaceId, elementId);
        case ElementNames.ID_subtotals:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTSubtotals(namespaceId, elementId);
        case ElementNames.ID_tx:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTText(namespaceId, elementId);
        case ElementNames.ID_txData:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTTextData(namespaceId, elementId);
        case ElementNames.ID_tickLabels:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTTickLabels(namespaceId, elementId);
        case ElementNames.ID_majorTickMarks:
        case ElementNames.ID_minorTickMarks:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTTickMarks(namespaceId, elementId);
        case ElementNames.ID_valScaling:
            return new com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTValueAxisScaling(namespaceId, elementId);
        case ElementNames.ID_clrMapOvr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping(namespaceId, elementId);
        case ElementNames.ID_spPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties(namespaceId, elementId);
        case ElementNames.ID_rich:
        case ElementNames.ID_txPr:
            return new com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_WORD_2015_WORDML_SYMEXGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/word/2015/wordml/symex */
       switch (elementId.ordinal()) {
        case ElementNames.ID_symEx:
            return new com.qualcomm.com.microsoft.schemas.office.word._2015.wordml.symex.CTSymEx(namespaceId, elementId);
        }
        return null;
    }

    private static IElementHandler MS_SPREADSHEETML_2014_11_MAINGetClass( int namespaceId, ElementNames elementId )
    {
       /* http://schemas.microsoft.com/office/spreadsheetml/2014/11/main */
       switch (elementId.ordinal()) {
        case ElementNames.ID_calculatedTimeColumn:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2014._11.main.CTCalculatedTimeColumn(namespaceId, elementId);
        case ElementNames.ID_modelTimeGrouping:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2014._11.main.CTModelTimeGrouping(namespaceId, elementId);
        case ElementNames.ID_modelTimeGroupings:
            return new com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2014._11.main.CTModelTimeGroupings(namespaceId, elementId);
        }
        return null;
    }

    /**
      * Return the IElementHandler for a given namespace and element name. 
      * @param namespaceId
      * @param elementId
      * @return Element handler or null if not found
      */
    public static IElementHandler getClass( int namespaceId, ElementNames elementId )
    {
        switch ( namespaceId )
        {
        /* http://schemas.openxmlformats.org/drawingml/2006/main */
        case 0:
            return DRAWINGML_MAINGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/drawingml/2006/chart */
        case 1:
            return DRAWINGML_CHARTGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/drawingml/2006/chartDrawing */
        case 2:
            return DRAWINGML_CHARTDRAWINGGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/drawingml/2006/compatibility */
        case 3:
            return DRAWINGML_COMPATIBILITYGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/drawingml/2006/diagram */
        case 4:
            return DRAWINGML_DIAGRAMGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/drawingml/2006/picture */
        case 6:
            return DRAWINGML_PICTUREGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing */
        case 7:
            return DRAWINGML_SPREADSHEETDRAWINGGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing */
        case 8:
            return DRAWINGML_WORDPROCESSINGDRAWINGGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/officeDocument/2006/bibliography */
        case 10:
            return OFFICEDOCUMENT_BIBLIOGRAPHYGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/officeDocument/2006/characteristics */
        case 11:
            return OFFICEDOCUMENT_CHARACTERISTICSGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/officeDocument/2006/custom-properties */
        case 12:
            return OFFICEDOCUMENT_CUSTOM_PROPERTIESGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/officeDocument/2006/customXml */
        case 13:
            return OFFICEDOCUMENT_CUSTOMXMLGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/officeDocument/2006/extended-properties */
        case 14:
            return OFFICEDOCUMENT_EXTENDED_PROPERTIESGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/officeDocument/2006/math */
        case 16:
            return OFFICEDOCUMENT_MATHGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes */
        case 19:
            return OFFICEDOCUMENT_DOCPROPSVTYPESGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/package/2006/content-types */
        case 20:
            return PACKAGE_CONTENT_TYPESGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/package/2006/metadata/core-properties */
        case 21:
            return PACKAGE_CORE_PROPERTIESGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/package/2006/digital-signature */
        case 22:
            return PACKAGE_DIGITAL_SIGNATUREGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/package/2006/relationships */
        case 23:
            return PACKAGE_RELATIONSHIPSGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/presentationml/2006/main */
        case 24:
            return PRESENTATIONML_MAINGetClass(namespaceId, elementId);
        /* http://purl.org/dc/elements/1.1/ */
        case 25:
            return DC_ELEMENTSGetClass(namespaceId, elementId);
        /* http://purl.org/dc/terms/ */
        case 26:
            return DC_TERMSGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/schemaLibrary/2006/main */
        case 27:
            return SCHEMALIBRARY_MAINGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/spreadsheetml/2006/main */
        case 28:
            return SPREADSHEETML_MAINGetClass(namespaceId, elementId);
        /* urn:schemas-microsoft-com:vml */
        case 29:
            return VMLGetClass(namespaceId, elementId);
        /* urn:schemas-microsoft-com:office:office */
        case 30:
            return VML_OFFICEGetClass(namespaceId, elementId);
        /* urn:schemas-microsoft-com:office:powerpoint */
        case 31:
            return VML_POWERPOINTGetClass(namespaceId, elementId);
        /* urn:schemas-microsoft-com:office:excel */
        case 32:
            return VML_EXCELGetClass(namespaceId, elementId);
        /* urn:schemas-microsoft-com:office:word */
        case 33:
            return VML_WORDGetClass(namespaceId, elementId);
        /* http://schemas.openxmlformats.org/wordprocessingml/2006/main */
        case 35:
            return WORDPROCESSINGML_MAINGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2008/diagram */
        case 36:
            return MS_DRAWING_2008_DIAGRAMGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2007/8/2/chart */
        case 37:
            return MS_DRAWING_2007_8_2_CHARTGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/ink/2010/main */
        case 38:
            return MS_INK_2010_MAINGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2010/chartDrawing */
        case 39:
            return MS_DRAWING_2010_CHARTDRAWINGGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2010/main */
        case 41:
            return MS_DRAWING_2010_MAINGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2010/slicer */
        case 43:
            return MS_DRAWING_2010_SLICERGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2012/chart */
        case 44:
            return MS_DRAWING_2012_CHARTGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2012/chartStyle */
        case 45:
            return MS_DRAWING_2012_CHARTSTYLEGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2012/main */
        case 46:
            return MS_DRAWING_2012_MAINGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2012/timeslicer */
        case 47:
            return MS_DRAWING_2012_TIMESLICERGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/excel/2006/main */
        case 48:
            return MS_EXCEL_2006_MAINGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/excel/2010/spreadsheetDrawing */
        case 49:
            return MS_EXCEL_2010_SPREADSHEETDRAWINGGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/powerpoint/2010/main */
        case 50:
            return MS_POWERPOINT_2010_MAINGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/powerpoint/2012/main */
        case 51:
            return MS_POWERPOINT_2012_MAINGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/word/2010/wordml */
        case 53:
            return MS_WORD_2010_WORDMLGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/thememl/2012/main */
        case 54:
            return MS_THEMEML_2012_MAINGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/word/2010/wordprocessingShape */
        case 56:
            return MS_WORD_2010_WORDPROCESSINGSHAPEGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing */
        case 57:
            return MS_WORD_2010_WORDPROCESSINGDRAWINGGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/word/2012/wordml */
        case 58:
            return MS_WORD_2012_WORDMLGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/spreadsheetml/2009/9/main */
        case 60:
            return MS_SPREADSHEETML_2009_9_MAINGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/spreadsheetml/2010/11/main */
        case 61:
            return MS_SPREADSHEETML_2010_11_MAINGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas */
        case 62:
            return MS_WORD_2010_WORDPROCESSINGCANVASGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/word/2010/wordprocessingGroup */
        case 63:
            return MS_WORD_2010_WORDPROCESSINGGROUPGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/2006/encryption */
        case 64:
            return MS_ENCRYPTIONGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/2006/keyEncryptor/password */
        case 65:
            return MS_KEYENCRYPTOR_PASSWORDGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2014/chart */
        case 67:
            return MS_DRAWING_2014_CHARTGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/word/2012/wordprocessingDrawing */
        case 68:
            return MS_WORD_2012_WORDPROCESSINGDRAWINGGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/drawing/2014/chartex */
        case 69:
            return MS_DRAWING_2014_CHARTEXGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/word/2015/wordml/symex */
        case 70:
            return MS_WORD_2015_WORDML_SYMEXGetClass(namespaceId, elementId);
        /* http://schemas.microsoft.com/office/spreadsheetml/2014/11/main */
        case 73:
            return MS_SPREADSHEETML_2014_11_MAINGetClass(namespaceId, elementId);
        }

        return null;
    }
}
