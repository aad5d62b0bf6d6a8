/*
 * Converts parsed DrawingML and chart XML objects (shape, line, effect, colour, title and legend
 * elements) into the GO* objects the chart layer uses, resolving colours through the theme data or
 * a GOColorStyle. The area, line and title/legend methods call the colour helpers, which return
 * packed RGB ints with -1 for "not found" or Color objects. Colour transforms are first turned
 * into ColorVariation lists and then applied to a base colour. The methods fill caller-supplied
 * targets in place and keep no state of their own between calls.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTStyleColor;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTChartTitle;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTLegend;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.STPosAlign;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.STSidePos;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAngle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorScheme;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTComplementTransform;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFixedPercentage;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGammaTransform;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGlowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStopList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGrayscaleTransform;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTInverseGammaTransform;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTInverseTransform;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPercentage;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedAngle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedPercentage;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositivePercentage;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSolidColorFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSystemColor;
import com.syvinex.java.util.Color;
import com.syvinex.java.util.ColorVariation;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOColorStyle;
import com.syvinex.zmps.conversion.excelchart.GODefaultStyle;
import com.syvinex.zmps.conversion.excelchart.GOEffects;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOGelFrame;
import com.syvinex.zmps.conversion.excelchart.GOLegend;
import com.syvinex.zmps.conversion.excelchart.GOLegend.LegendPlacement;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.image.GlowProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.TransparentRGB;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants.ChartLabelPos;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.util.ArrayList;
import java.util.List;

/**
 * A static utility: every converter is static and reads only its arguments, so calls need no
 * set-up and may come in any order.
 */
public class Ct2Go {


    Ct2Go() { // use only static methods
    }


    /**
     * Fills goArea from spPr and returns true when a fill kind was recognised; a null spPr counts
     * as success and marks the area automatic. Fill kinds are checked in a fixed order (none,
     * solid, gradient or theme default, picture, pattern), and each one found overwrites fls, so
     * the last kind present decides it: fls 0 means no fill, 1 solid, and 2 gradient, picture or
     * pattern.
     */
    static public boolean CTShapeProps2GOArea(final 
                                              CTShapeProperties spPr, GOFrame goFrame, Color placeholderColor,
                                              GOArea goArea,
                                              ThemeParserData themeData,
                                              GOColorStyle goColorStyle
            ) {
        boolean fsetfill = false;
        if(spPr == null) {
            goArea.isAuto = true;
            return true;
        }
        // No fill also zeroes the transparency, so an area that is set to no fill later shows no
        // leftover alpha.
        if(spPr.noFill != null) {
            goArea.fls = 0;
            goArea.transparency = 0;
            goArea.isAuto = false;
            fsetfill = true;
        }
        if(spPr.solidFill != null) {
            goArea.fls = 1;
            Color c = CTSolidColorFillProperties2RGB(spPr.solidFill, themeData, placeholderColor, goColorStyle);
            // The alpha comes back scaled so that 65536 is fully opaque; for example a 50% alpha
            // gives 32768, stored in transparency and turned back into 0.5 for the foreground
            // colour.
            int alpha16bit = CTSolidAlphaFillProperties2RGB(spPr.solidFill);
            goArea.rgbB = goArea.icvB = c.getColor();
            goArea.rgbF = goArea.icvF = c.getColor();
            goArea.transparency = alpha16bit;
            goArea.setForegroundSolidFill(new Color(c.getColor(), alpha16bit / 65536.0));
            goArea.isAuto = false;
            goArea.fillEnabled = true;
            fsetfill = true;
        }
        if(spPr.gradFill != null) {
            goArea.fls = 2;
            goArea.gradFill = spPr.gradFill;
            goArea.isAuto = false;
            goArea.fillEnabled = true;
            fsetfill = true;

        }
        else if(spPr.noFill == null && spPr.solidFill == null && themeData.theme != null && themeData.theme.themeElements != null && themeData.theme.themeElements.fmtScheme != null &&
                themeData.theme.themeElements.fmtScheme.fillStyleLst != null && themeData.theme.objectDefaults != null && themeData.theme.objectDefaults.spDef != null && themeData.theme.objectDefaults.spDef.style !=null ) {
            // fillRef idx is one-based, so idx 2 selects list entry 1; idx 0 gives -1 and is
            // rejected by the range check below.
            int schemeIndex = (int) themeData.theme.objectDefaults.spDef.style.fillRef.idx - 1;
            if(schemeIndex >= 0 && schemeIndex < themeData.theme.themeElements.fmtScheme.fillStyleLst.egFillProperties.size()) {
                Object fillObj = themeData.theme.themeElements.fmtScheme.fillStyleLst.egFillProperties.get(schemeIndex);
                if(fillObj != null) {
                    // Only a gradient theme fill is applied here; solid, pattern or other theme
                    // fill entries leave the area untouched and fsetfill false.
                    if(fillObj instanceof CTGradientFillProperties) {
                        // The theme gradient is written back into spPr as well, so later readers
                        // of this same spPr see it as if it had been given directly.
                        spPr.gradFill = (CTGradientFillProperties) fillObj;
                        goArea.fls = 2;
                        goArea.gradFill = spPr.gradFill;
                        goArea.isAuto = false;
                        goArea.fillEnabled = true;

                        Log.logPrintf(2, "adding gradient fill based on theme default\n");

                        fsetfill = true;
                    }
                }
            }
        }
        // A picture fill also marks the frame's fill frame as a picture, but only when a frame was
        // passed; callers with no frame still get the area updated.
        if(spPr.blipFill != null) {
            goArea.fls = 2;
            if(goFrame != null) {
                goFrame.fillFrame = new GOGelFrame();
                goFrame.fillFrame.isPic = true;
            }
            goArea.blipFill = spPr.blipFill;
            goArea.isAuto = false;
            goArea.fillEnabled = true;
            fsetfill = true;
        }
        if(spPr.pattFill != null) {
            goArea.fls = 2;

            goArea.patternFill = spPr.pattFill;
            goArea.isAuto = false;
            goArea.fillEnabled = true;
            // A pattern fill clears any gradient or picture set earlier in this call, so the area
            // carries a single fill source when several were present.
            goArea.gradFill = null;
            goArea.blipFill = null;

            fsetfill = true;
        }
        return fsetfill;
    }

    /**
     * Copies line colour, fill, width, dash, cap and join from lp into goLine; a null lp or goLine
     * leaves everything as it was. Later fill kinds override earlier ones, so a solid fill after a
     * no-fill turns the line back on.
     */
    static public void CTLineProps2GOLine(final CTLineProperties lp,
                                          Color placeholderColor,
                                          GOLine goLine,
                                          ContentBuffer cb,
                                          ThemeParserData themeData,
                                          GOColorStyle goColorStyle) {
        if(lp == null)
            return;
        if(goLine == null)
            return;
        if(lp.noFill != null) {
            goLine.noLine = true;
        }
        if(lp.solidFill != null) {
            goLine.noLine = false;
            Color c = CTSolidColorFillProperties2RGB(lp.solidFill, themeData, placeholderColor, goColorStyle);
            // The alpha helper returns 0..65536, so dividing by 65536.0 gives the 0..1 alpha the
            // Color keeps; the raw scaled value also goes into transparency below.
            c.setAlpha(CTSolidAlphaFillProperties2RGB(lp.solidFill) / 65536.0);
            goLine.setSolidFillByHeirarchy(c);
            goLine.rgb = c.getColor();
            goLine.transparency = CTSolidAlphaFillProperties2RGB(lp.solidFill);
        }
        if(lp.gradFill != null)
        {
            goLine.noLine = false;
            // This call has to come first: when the gradient has a stop list it makes sure
            // lineFillProps exists, and the parse below writes into that object.
            goLine.rgb = CTGradientFillProperties2RGB(goLine, lp.gradFill, themeData);
            goLine.gradLineFill = lp.gradFill;

            // A fresh drawings parser is set up with the theme, colour map and scheme colours so
            // the gradient stops resolve the same way as for other drawings, and the result goes
            // into the line's fill properties.
            ParseDrawingsX pdx = new ParseDrawingsX(cb);
            pdx.use(null, null, themeData.theme, themeData.clrMap, null, false, themeData.colorMap);
            pdx.checkParseGradFill(lp.gradFill, false, null, null, -1, goLine.lineFillProps, null);

        }
        if(lp.pattFill != null) {
            goLine.noLine = false;
            goLine.patternFill = lp.pattFill;

            //todo add pattern

            if(lp.pattFill.fgClr != null) {
                // The pattern foreground tries srgb, then scheme, then system colour; -1 marks
                // "not found yet", so the first source that resolves wins and a total miss keeps
                // the earlier rgb.
                int rgb = -1;
                if(rgb == -1 && lp.pattFill.fgClr.srgbClr != null)
                    rgb = Ct2Go.CTSRgbColor2RGB(lp.pattFill.fgClr.srgbClr);
                if(rgb == -1 && lp.pattFill.fgClr.schemeClr != null)
                    rgb = Ct2Go.CTSchemeColor2RGB(lp.pattFill.fgClr.schemeClr);
                if(rgb == -1 && lp.pattFill.fgClr.sysClr != null)
                    rgb = Ct2Go.CTSystemColor2RGB(lp.pattFill.fgClr.sysClr);

                if(rgb != -1)
                    goLine.rgb = rgb;
            }
        }

        if(lp.w != null)
            goLine.lineWidth = lp.w;
        // Compound, dash and cap styles are stored as enum ordinals, so the target codes depend on
        // the order of the enum constants.
        if(lp.cmpd != null)
            goLine.iLineCompType = lp.cmpd.ordinal();
        if(lp.prstDash != null)
            goLine.iLineDashType = lp.prstDash.val.ordinal();
        if(lp.cap != null)
            goLine.lineEndCapStyle = (byte) lp.cap.ordinal();
        // Join styles map round to 2, bevel to 0 and miter to 1; if more than one is present the
        // last check wins, so miter takes priority.
        if(lp.round != null)
            goLine.lineJoinStyle = 2;
        if(lp.bevel != null)
            goLine.lineJoinStyle = 0;
        if(lp.miter != null)
            goLine.lineJoinStyle = 1;

    }


    /**
     * Moves the glow of an effect list into goEffects; a null list does nothing.
     */
    public static void CTEffectsList2GOEffects(CTEffectList ctEffectsList, GOEffects goEffects,
                                               ThemeParserData themeData, GOColorStyle goColorStyle) {
        if(ctEffectsList == null)
            return;
        if(goEffects == null)
            goEffects = new GOEffects();

        // only the glow effect is handled
        goEffects.setGlowProps(CTGlowEffect2GlowProps(ctEffectsList.glow, goColorStyle));
    }


    /**
     * Builds glow settings from a glow element, or returns null when there is no element or no
     * scheme colour. The radius is in EMUs and 635 EMUs make a twip, so a radius of 63500 gives
     * 100 twips; a missing radius gives 0.
     */
    public static GlowProperties CTGlowEffect2GlowProps(CTGlowEffect ctGlowEffects, GOColorStyle goColorStyle) {
        if(ctGlowEffects == null)
            return null;

        int glowSizeTwips = 0;
        if(ctGlowEffects.rad != null)
            glowSizeTwips = (int) ctGlowEffects.rad.longValue() / 635;
        Color c = CTSchemeColor2Color(ctGlowEffects.schemeClr, goColorStyle);
        if(c == null)
            return null;
        // Colour alpha is turned into an inverted 0..255 value; an alpha of 0.75 gives (1.0 -
        // 0.75) * 255 = 63.75, cut to 63.
        return new GlowProperties(c.getColor(), glowSizeTwips, (int) ((1.0 - c.getAlpha()) * 255));  //todo fix transparency
    }


    /**
     * Returns the packed RGB of the first gradient stop and also stores it as the line colour; -1
     * comes back when there is no gradient, stop list or stops. When stops exist the line's fill
     * properties are created if absent, which the gradient parse in CTLineProps2GOLine relies on.
     */
    public static int CTGradientFillProperties2RGB(GOLine theLine, CTGradientFillProperties o_CTgfp, ThemeParserData themeData) {
        int rgb = -1;

        if(o_CTgfp != null) {
            CTGradientStopList gsLst = o_CTgfp.gsLst;
            if(gsLst != null) {
                List<CTGradientStop> gradStops = gsLst.gs;
                if(gradStops != null) {
                    if(theLine.lineFillProps == null) {
                        theLine.lineFillProps = new FillProperties();
                    }
                    // the line takes the color of the first gradient stop
                    CTGradientStop gradStop = gradStops.get(0);
                    rgb = CTGradientStop2RGB(gradStop, themeData);

                    theLine.lineColor = rgb;

                }
            }
        }

        return rgb;
    }

    /**
     * Colour sources are tried in order, preset then scheme then srgb then system, and the first one that
     * yields a value other than -1 stays. HSL and scRGB stops give -1.
     */
    public static int CTGradientStop2RGB(CTGradientStop o_CTgs, ThemeParserData themeData) {
        int rgb = -1;
        if(o_CTgs != null) {
            if(o_CTgs.hslClr != null && rgb == -1) {
            }

            if(o_CTgs.prstClr != null && rgb == -1) {
                // Preset colours are looked up by their name and then adjusted by any transforms
                // listed under the preset element.
                rgb = PresetColorsX.getColor(o_CTgs.prstClr.val.value());
                if(o_CTgs.prstClr.egColorTransform != null)
                    rgb = changeColorByVariation(rgb, o_CTgs.prstClr.egColorTransform);
            }

            if(o_CTgs.schemeClr != null && rgb == -1) {
                // Scheme colours are resolved against the theme, colour map and any scheme
                // override held in themeData.
                TransparentRGB c = ParseThemeX.getSchemeClr(o_CTgs.schemeClr,
                        themeData.theme, themeData.clrMap, themeData.clrSchemeOverride, themeData.overrideFlag, themeData.colorMap, null);
                rgb = c.getRgb();
            }

            if(o_CTgs.scrgbClr != null && rgb == -1) {
            }

            if(o_CTgs.srgbClr != null && rgb == -1) {
                rgb = Ct2Go.CTSRgbColor2RGB(o_CTgs.srgbClr);
            }

            if(o_CTgs.sysClr != null && rgb == -1) {
                rgb = Ct2Go.CTSystemColor2RGB(o_CTgs.sysClr);
            }
        }
        return rgb;
    }

    /**
     * Resolves a solid fill to a Color; when nothing resolves, the default new Color is returned.
     * Unlike the gradient stop lookup, each source found here overwrites the previous one, so with
     * several present the system colour beats srgb, which beats scheme, which beats preset.
     */
    public static Color CTSolidColorFillProperties2RGB(CTSolidColorFillProperties oCTscfp,
                                                       ThemeParserData themeData, Color placeholderColor, GOColorStyle goColorStyle) {
        Color c = new Color();
        if(oCTscfp != null) {
            if(oCTscfp.hslClr != null) {
            }

            if(oCTscfp.prstClr != null) {
                int rgb = PresetColorsX.getColor(oCTscfp.prstClr.val.value());
                if(oCTscfp.prstClr.egColorTransform != null)
                    rgb = changeColorByVariation(rgb, oCTscfp.prstClr.egColorTransform);
                c.setColor(rgb);
            }
            if(oCTscfp.schemeClr != null) {
                // Charts in the 2016 style take scheme colours from the colour style, which may
                // substitute the placeholder colour, and then apply the transforms; other charts
                // resolve through the theme, and transforms there are left to the theme lookup.
                if(goColorStyle != null && goColorStyle.isChart2016()) {
                    c = goColorStyle.getThemeColor(oCTscfp.schemeClr, placeholderColor);
                    if(oCTscfp.schemeClr.egColorTransform != null) {
                        List<ColorVariation> lcv = new ArrayList<ColorVariation>();
                        listOf_ElementHandlerDefault2ColorVariation(oCTscfp.schemeClr.egColorTransform, lcv);
                        c = c.changeColorByVariation(lcv);
                    }
                }
                else {
                    TransparentRGB colorx = ParseThemeX.getSchemeClr(oCTscfp.schemeClr, themeData.theme, themeData.clrMap, themeData.clrSchemeOverride, themeData.overrideFlag, themeData.colorMap, null);
                    int rgb = colorx.getRgb();
                    c.setColor(rgb);
                }
            }

            if(oCTscfp.scrgbClr != null) {
            }

            if(oCTscfp.srgbClr != null) {
                int rgb = Ct2Go.CTSRgbColor2RGB(oCTscfp.srgbClr);
                c.setColor(rgb);
            }

            if(oCTscfp.sysClr != null) {
                int rgb = Ct2Go.CTSystemColor2RGB(oCTscfp.sysClr);
                c.setColor(rgb);
            }
        }
        return c;
    }

    /**
     * Returns the fill's alpha scaled to 0..65536, with 65536 (100%) when no alpha transform is
     * found. Scheme, srgb and system colours are checked in that order, and a later one is read
     * only while the alpha is still 100, so the first non-default alpha stays.
     */
    public static int CTSolidAlphaFillProperties2RGB(CTSolidColorFillProperties o_CTscfp) {
        int alpha = 100;
        ArrayList transforms = null;

        if(o_CTscfp != null) {
            if(o_CTscfp.schemeClr != null && o_CTscfp.schemeClr.egColorTransform != null && alpha == 100) {
                transforms = (ArrayList) o_CTscfp.schemeClr.egColorTransform;
                alpha = getAlpha(transforms);
            }

            if(o_CTscfp.srgbClr != null && o_CTscfp.srgbClr.egColorTransform != null && alpha == 100) {
                transforms = (ArrayList) o_CTscfp.srgbClr.egColorTransform;
                alpha = getAlpha(transforms);
            }

            if(o_CTscfp.sysClr != null && o_CTscfp.sysClr.egColorTransform != null && alpha == 100) {
                transforms = (ArrayList) o_CTscfp.sysClr.egColorTransform;
                alpha = getAlpha(transforms);
            }
        }

        // Percent to 16-bit scale: an alpha of 40 gives 0.4 * 65536 = 26214 after truncation.
        alpha = (int) (((double) alpha / (double) 100) * 65536);

        return alpha;
    }

    /**
     * Scans a transform list for alpha and returns it as a whole percent, 100 when none is found;
     * when several alpha entries appear the last one wins. Both the DrawingML and the Word 2010
     * fixed-percentage element types are accepted.
     */
    public static int getAlpha(ArrayList transforms)
    {
        int alpha = 100;
        for(int i = 0; i < transforms.size(); i++) {
            ElementHandlerDefault transform = (ElementHandlerDefault) transforms.get(i);
            if(transform instanceof CTPositiveFixedPercentage || transform instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) {
                String sRatio = transform instanceof CTPositiveFixedPercentage ? ((CTPositiveFixedPercentage) transform).val : ((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) transform).val;
                int elementID = transform instanceof CTPositiveFixedPercentage ? ((CTPositiveFixedPercentage) transform).elementId.ordinal() : ((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) transform).elementId.ordinal();

                // Values are stored in thousandths of a percent, so "60000" becomes 60.0 and then
                // alpha 60; any fraction is dropped by the int cast.
                double ratio = Integer.parseInt(sRatio) / 1000.0;
                switch(elementID) {
                    // Other fixed-percentage transforms in the list, such as tint or shade, are
                    // passed over here.
                    case ElementNames.ID_alpha:   //ALPHA
                        alpha = (int) ratio;
                        break;
                }
            }
        }
        return alpha;
    }

    /**
     * Returns the srgb value as a packed int with its transforms applied, or -1 for a null
     * element.
     */
    public static int CTSRgbColor2RGB(CTSRgbColor srgbClr) {
        int rgb = -1;
        if(srgbClr != null) {
            rgb = srgbClr.val.getInt();
            if(srgbClr.egColorTransform != null) {
                rgb = changeColorByVariation(rgb, srgbClr.egColorTransform);
            }
        }
        return rgb;
    }  

    /**
     * Returns the theme colour, with any transforms applied. goColorStyle
     * must be non-null whenever schClr is.
     */
    public static Color CTSchemeColor2Color(CTSchemeColor schClr, GOColorStyle goColorStyle) {
        if(schClr != null) {
            Color c = goColorStyle.getThemeColor(schClr, null);
            if(schClr.egColorTransform != null) {
                return changeColorByVariation(c, schClr.egColorTransform);
            }
            return c;
        }
        return null;
    }    

    public static int CTSchemeColor2RGB(CTSchemeColor schClr) {
        int rgb = -1;

        if(schClr != null) {
            if(schClr.egColorTransform != null) {
                rgb = changeColorByVariation(rgb, schClr.egColorTransform);
            }
        }
        return rgb;
    }

    /**
     * Turns the transform elements into ColorVariations and returns the colour that
     * Color.changeColorByVariation builds from them.
     */
    public static Color changeColorByVariation(Color c, List<ElementHandlerDefault> lehd) {
        List<ColorVariation> lcv = new ArrayList<ColorVariation>();
        listOf_ElementHandlerDefault2ColorVariation(lehd, lcv);
        c = c.changeColorByVariation(lcv);
        return c;
    }

    /**
     * Same conversion for a packed RGB int: the int is wrapped in a Color, varied, and read back
     * as an int.
     */
    public static int changeColorByVariation(int rgb, List<ElementHandlerDefault> lehd) {
        Color c = new Color(rgb); //todo transparency
        List<ColorVariation> lcv = new ArrayList<ColorVariation>();
        listOf_ElementHandlerDefault2ColorVariation(lehd, lcv);
        c = c.changeColorByVariation(lcv);
        return c.getColor();
    }


    /**
     * Uses the system colour's last known RGB, packing each channel into one byte; r=0x12, g=0x34,
     * b=0x56 give 0x123456. Without lastClr the value stays -1 before any transforms run.
     */
    public static int CTSystemColor2RGB(CTSystemColor sysClr) {
        int rgb = -1;

        if(sysClr != null) {
            if(sysClr.lastClr != null) {
                rgb = ((0xFF & sysClr.lastClr.r) << 16) + ((0xFF & sysClr.lastClr.g) << 8) + (0xFF & sysClr.lastClr.b);
            }
            if(sysClr.egColorTransform != null) {
                rgb = changeColorByVariation(rgb, sysClr.egColorTransform);
            }
        }
        return rgb;
    }

    /**
     * Resolves a chart-style colour: the value "auto" gives an automatic colour; otherwise the
     * numeric value and the next number up are passed to the colour style to pick a colour.
     */
    public static Color CTStyleColor2RGB(CTStyleColor styleClr, GOColorStyle goColorStyle) {
        Color c = new Color();
        if(styleClr != null) {
            String s = styleClr.val.toString();
            if(s.equals("auto")) {
                c.setColorState(Color.ColorState.AUTO);
            }
            else {
                c = goColorStyle.getColor(styleClr.getInt(),  styleClr.getInt() + 1);
            }
            // Transforms are attached to the colour as a variation list rather than applied here,
            // so whoever reads the colour has to apply them.
            if(styleClr.egColorTransform != null) {
                List<ColorVariation> lcv = new ArrayList<ColorVariation>();
                listOf_ElementHandlerDefault2ColorVariation(styleClr.egColorTransform, lcv);
                c.setlColorVariation(lcv);
            }
        }
        return c;
    }


    /**
     * Fills a chart title's text object from the chart title element; nothing happens if either is
     * null. The frame is always marked auto-positioned and auto-sized, and its no-line flag always
     * mirrors its line.
     */
    public static void CTChartTitle2GOText(CTChartTitle ctChTitle, GOText goText,
                                           ContentBuffer cb,
                                           ThemeParserData themeData,
                                           GOColorStyle goColorStyle) {

        if((ctChTitle == null) || (goText == null))
            return;

        // An empty or missing title string gets the default text, so a title element with no text
        // still draws something.
        if((goText.textString == null) || (goText.textString.length() <= 0))
            goText.textString = "Chart Title";

        if(ctChTitle.pos != null)
            goText.dataLabelPos = STSidePos2ExcelConstants(ctChTitle.pos);
        if(ctChTitle.align != null)
            goText.at = STPosAlign2ExcelConstants(ctChTitle.align);
        if(ctChTitle.overlay != null)
            ;
        // The frame is created when absent, but the steps below also read tf.area and tf.line, so
        // an existing frame is expected to carry both.
        if(goText.tf == null)
            goText.tf = new GOFrame();
        if(ctChTitle.spPr != null) {
            Ct2Go.CTShapeProps2GOArea(ctChTitle.spPr, goText.tf, null, goText.tf.area, themeData, goColorStyle);
            Ct2Go.CTLineProps2GOLine(ctChTitle.spPr.ln, null, goText.tf.line, cb, themeData, goColorStyle);
            goText.tf.noLine = goText.tf.line.noLine;
        }

        goText.tf.noLine = goText.tf.line.noLine;
        goText.tf.fAutoPosition = true;
        goText.tf.fAutoSize = true;

    }

    /**
     * Side positions go through the shared name-to-ChartLabelPos lookup, so titles and legends map
     * positions the same way.
     */
    private static ChartLabelPos STSidePos2ExcelConstants(STSidePos sidePos) {
        return String2ExcelConstants(sidePos.toString());
    }

    /**
     * Maps an alignment name, ignoring case: min and max both give 0, ctr gives 3, and any other
     * value gives -1.
     */
    private static int STPosAlign2ExcelConstants(STPosAlign posAlign) {
        String str = posAlign.toString();
        if(str.equalsIgnoreCase("min")) {
            return 0;   //todo this is a place holder
        } else if(str.equalsIgnoreCase("max")) {
            return 0;
        } else if(str.equalsIgnoreCase("ctr")) {
            return 3;
        }
        else
            return -1; //not found
    }

    /**
     * Matches the name against each known side or label position, ignoring case; unmatched names
     * give UNKNOWN. For example "t" gives ABOVE and "outEnd" gives OUTSIDEEND.
     */
    private static ChartLabelPos String2ExcelConstants(String inString) {
        ChartLabelPos rvalue = ChartLabelPos.UNKNOWN;

        if(inString.equalsIgnoreCase("inBase"))
            rvalue = ChartLabelPos.INBASE;
        if(inString.equalsIgnoreCase("ctr"))
            rvalue = ChartLabelPos.CENTER;
        if(inString.equalsIgnoreCase("inEnd"))
            rvalue = ChartLabelPos.INEND;
        if(inString.equalsIgnoreCase("r"))
            rvalue = ChartLabelPos.RIGHT;
        if(inString.equalsIgnoreCase("l"))
            rvalue = ChartLabelPos.LEFT;
        if(inString.equalsIgnoreCase("t"))
            rvalue = ChartLabelPos.ABOVE;
        if(inString.equalsIgnoreCase("b"))
            rvalue = ChartLabelPos.BELOW;

        if(inString.equalsIgnoreCase("bestfit"))
            rvalue = ChartLabelPos.BESTFIT;
        if(inString.equalsIgnoreCase("outEnd"))
            rvalue = ChartLabelPos.OUTSIDEEND;

        return rvalue;
    }

    /**
     * Builds a new vertical legend from a legend element, starting from the area, line and font of
     * the chart style's default legend and then applying the element's shape, position, alignment
     * and overlay. A null element returns null; chartStyle must be non-null otherwise.
     */
    public static GOLegend CTLegend2GOLegend(CTLegend ctLegend, ContentBuffer cb,
                                             ThemeParserData themeData,
                                             GODefaultStyle chartStyle,
                                             GOColorStyle goColorStyle) {

        if(ctLegend == null)
            return null;

        GOLegend goLegend = new GOLegend();
        // todo handle other properties
        goLegend.fVert = true;

        // todo: handle single case where fVert is not
        // the default

        if(goLegend.lf == null)
            goLegend.lf = new
                    GOFrame();
        // The default style's area, line and font objects are assigned to the legend directly, and
        // the shape conversion below writes into these same objects.
        goLegend.lf.area = chartStyle.getGoLegend().goArea;
        goLegend.lf.line = chartStyle.getGoLegend().goLine;
        if(goLegend.lt == null)
            goLegend.lt = new GOText();
        goLegend.lt.textProps = chartStyle.getGoLegend().goFont;

        if(ctLegend.spPr != null) {
            CTShapeProps2GOArea(ctLegend.spPr, goLegend.lf, null, goLegend.lf.area, themeData, goColorStyle);
            CTLineProps2GOLine(ctLegend.spPr.ln, null, goLegend.lf.line, cb, themeData, goColorStyle);
        }
        goLegend.lf.noLine = goLegend.lf.line.noLine; //todo check noLine is correct here?

        if(ctLegend.txPr != null) {
        }

        if(ctLegend.pos != null) {
            ChartLabelPos legendPos = STSidePos2ExcelConstants(ctLegend.pos);
            // Legend placement keeps only left, top and bottom; right, unknown and every other
            // position fall to RIGHT. For example a position of "t" resolves to ABOVE and so to
            // TOP.
            switch(legendPos) {
                case LEFT:
                    goLegend.placement = LegendPlacement.LEFT;
                    break;
                case ABOVE:
                    goLegend.placement = LegendPlacement.TOP;
                    break;
                case BELOW:
                    goLegend.placement = LegendPlacement.BOTTOM;
                    break;

                default: //including case ChartLabelPos RIGHT
                    goLegend.placement = LegendPlacement.RIGHT;
                    break;
            }
        }
        if(ctLegend.align != null) {
            goLegend.lgAlign = STPosAlign2ExcelConstants(ctLegend.align);
        }
        if(ctLegend.overlay != null) {
            goLegend.fOverlay = ctLegend.overlay;
        }

        if(ctLegend.spPr != null) {
            if(goLegend.lf == null)
                goLegend.lf = new
                        GOFrame();
            CTShapeProps2GOArea(ctLegend.spPr, goLegend.lf, null, goLegend.lf.area, themeData, goColorStyle);
            CTLineProps2GOLine(ctLegend.spPr.ln, null, goLegend.lf.line, cb, themeData, goColorStyle);
            goLegend.lf.noLine = goLegend.lf.line.noLine; //todo check noLine is correct here?
            goLegend.lf.noLine = goLegend.lf.line.noLine; //todo check noLine is correct here?
            // Auto position and size are set only when the legend has shape properties; otherwise
            // those frame flags keep their defaults.
            goLegend.lf.fAutoPosition = true;
            goLegend.lf.fAutoSize = true;


        }

        return goLegend;
    }

    /**
     * Fixed percentages are in hundred-thousandths, so 50000 gives a ColorVariation of 0.5 for the
     * transform named by the element id; with no element id the result is null.
     */
    public static ColorVariation CTPositiveFixedPercentage2ColorVariation(CTPositiveFixedPercentage in) {
        if(in.elementId != null) {
            return new ColorVariation(ColorVariation.ColorTransforms.getTransform(in.elementId.name()), in.getdouble() / 100000.0);
        }
        return null;
    }

    /**
     * This and the other converters that throw reject every transform of their kind that has an
     * element id; only positive fixed percentage, positive fixed angle and percentage turn into
     * variations.
     */
    public static ColorVariation CTComplementTransform2ColorVariation(CTComplementTransform in) {
        if(in.elementId != null) {
            throw new IllegalArgumentException("CTComplementTransform");
        }
        return null;
    }

    public static ColorVariation CTInverseTransform2ColorVariation(CTInverseTransform in) {
        if(in.elementId != null) {
            throw new IllegalArgumentException("CTInverseTransform");
        }
        return null;
    }

    public static ColorVariation CTGrayscaleTransform2ColorVariation(CTGrayscaleTransform in) {
        if(in.elementId != null) {
            throw new IllegalArgumentException("CTGrayscaleTransform");
        }
        return null;
    }

    public static ColorVariation CTFixedPercentage2ColorVariation(CTFixedPercentage in) {
        if(in.elementId != null) {
            throw new IllegalArgumentException("CTFixedPercentage");
        }
        return null;
    }

    public static ColorVariation CTPositivePercentage2ColorVariation(CTPositivePercentage in) {
        if(in.elementId != null) {
            throw new IllegalArgumentException("CTPositivePercentage");
        }
        return null;
    }

    /**
     * The angle value is divided by 2.16E07 and then by 360; for example 10800000 gives 0.5 and
     * then about 0.00139.
     */
    public static ColorVariation CTPositiveFixedAngle2ColorVariation(CTPositiveFixedAngle in) {
        if(in.elementId != null) {
            return new ColorVariation(ColorVariation.ColorTransforms.getTransform(in.elementId.name()), in.getdouble() / 2.16E07 / 360.0);
        }
        return null;
    }

    public static ColorVariation CTAngle2ColorVariation(CTAngle in) {
        if(in.elementId != null) {
            throw new IllegalArgumentException("CTAngle");
        }
        return null;
    }

    /**
     * Same scaling as the positive fixed percentage: 25000 gives 0.25 for the named transform.
     */
    public static ColorVariation CTPercentage2ColorVariation(CTPercentage in) {
        if(in.elementId != null) {
            return new ColorVariation(ColorVariation.ColorTransforms.getTransform(in.elementId.name()), in.getdouble() / 100000.0);
        }
        return null;
    }

    public static ColorVariation CTGammaTransform2ColorVariation(CTGammaTransform in) {
        if(in.elementId != null) {
            throw new IllegalArgumentException("CTGammaTransform");
        }
        return null;
    }

    public static ColorVariation CTInverseGammaTransform2ColorVariation(CTInverseGammaTransform in) {
        if(in.elementId != null) {
            throw new IllegalArgumentException("CTInverseGammaTransform");
        }
        return null;
    }

    /**
     * Writes an srgb or, failing that, a system colour into c; HSL, preset, scheme and scRGB
     * entries are not read, so a colour given only in those forms leaves c set to -1.
     */
    public static void CTColor2Color(CTColor ctColor, Color c) {
        int rgb = -1;
        if(ctColor != null) {
            if(ctColor.hslClr != null && rgb == -1) {
            }

            if(ctColor.prstClr != null && rgb == -1) {
            }

            if(ctColor.schemeClr != null && rgb == -1) {
            }

            if(ctColor.scrgbClr != null && rgb == -1) {
            }

            if(ctColor.srgbClr != null && rgb == -1) {
                rgb = Ct2Go.CTSRgbColor2RGB(ctColor.srgbClr);
            }

            if(ctColor.sysClr != null && rgb == -1) {
                rgb = Ct2Go.CTSystemColor2RGB(ctColor.sysClr);
            }
        }
        c.setColor(rgb);

    }

    // slots 4..11: accents and hyperlinks; 12..15: dk1, dk2, lt1, lt2, mirrored into slots 1, 3, 0, 2
    public static void CTColorScheme2ColorArray(CTColorScheme ctColorScheme, Color[] colorArray) {
        if(ctColorScheme == null)
            return;
        if(ctColorScheme.accent1 != null) {
            colorArray[4] = new Color();
            CTColor2Color(ctColorScheme.accent1, colorArray[4]);
        }
        if(ctColorScheme.accent2 != null) {
            colorArray[5] = new Color();
            CTColor2Color(ctColorScheme.accent2, colorArray[5]);
        }
        if(ctColorScheme.accent3 != null) {
            colorArray[6] = new Color();
            CTColor2Color(ctColorScheme.accent3, colorArray[6]);
        }
        if(ctColorScheme.accent4 != null) {
            colorArray[7] = new Color();
            CTColor2Color(ctColorScheme.accent4, colorArray[7]);
        }
        if(ctColorScheme.accent5 != null) {
            colorArray[8] = new Color();
            CTColor2Color(ctColorScheme.accent5, colorArray[8]);
        }
        if(ctColorScheme.accent6 != null) {
            colorArray[9] = new Color();
            CTColor2Color(ctColorScheme.accent6, colorArray[9]);
        }
        if(ctColorScheme.hlink != null) {
            colorArray[10] = new Color();
            CTColor2Color(ctColorScheme.hlink, colorArray[10]);
        }
        if(ctColorScheme.folHlink != null) {
            colorArray[11] = new Color();
            CTColor2Color(ctColorScheme.folHlink, colorArray[11]);
        }

        if(ctColorScheme.dk1 != null) {
            colorArray[12] = new Color();
            CTColor2Color(ctColorScheme.dk1, colorArray[12]);
            colorArray[1] = new Color(colorArray[12].getColor());
        }
        if(ctColorScheme.dk2 != null) {
            colorArray[13] = new Color();
            CTColor2Color(ctColorScheme.dk2, colorArray[13]);
            colorArray[3] = new Color(colorArray[13].getColor());
        }
        if(ctColorScheme.lt1 != null) {
            colorArray[14] = new Color();
            CTColor2Color(ctColorScheme.lt1, colorArray[14]);
            colorArray[0] = new Color(colorArray[14].getColor());
        }
        if(ctColorScheme.lt2 != null) {
            colorArray[15] = new Color();
            CTColor2Color(ctColorScheme.lt2, colorArray[15]);
            colorArray[2] = new Color(colorArray[15].getColor());
        }

    }

    /**
     * Appends one entry to lcv for each transform, in list order; transforms with no element id
     * and element types not matched below add null, so callers receive nulls in the list. A null
     * input list adds nothing.
     */
    public static void listOf_ElementHandlerDefault2ColorVariation(List<ElementHandlerDefault> lehd, List<ColorVariation> lcv) {
        if(lehd == null) return;
        if(lcv == null) lcv = new ArrayList<ColorVariation>();
        for(int j = 0; j < lehd.size(); j++) {
            ElementHandlerDefault ehd = lehd.get(j);
            ColorVariation cv = null;
            // The checks are not chained with else, so if an element matches more than one type
            // the last matching check sets cv.
            if(ehd instanceof CTPositiveFixedPercentage)
                cv = CTPositiveFixedPercentage2ColorVariation((CTPositiveFixedPercentage) ehd);
            if(ehd instanceof CTComplementTransform)
                cv = CTComplementTransform2ColorVariation((CTComplementTransform) ehd);
            if(ehd instanceof CTInverseTransform)
                cv = CTInverseTransform2ColorVariation((CTInverseTransform) ehd);
            if(ehd instanceof CTGrayscaleTransform)
                cv = CTGrayscaleTransform2ColorVariation((CTGrayscaleTransform) ehd);
            if(ehd instanceof CTFixedPercentage)
                cv = CTFixedPercentage2ColorVariation((CTFixedPercentage) ehd);
            if(ehd instanceof CTPositivePercentage)
                cv = CTPositivePercentage2ColorVariation((CTPositivePercentage) ehd);
            if(ehd instanceof CTPositiveFixedAngle)
                cv = CTPositiveFixedAngle2ColorVariation((CTPositiveFixedAngle) ehd);
            if(ehd instanceof CTAngle)
                cv = CTAngle2ColorVariation((CTAngle) ehd);
            if(ehd instanceof CTPercentage)
                cv = CTPercentage2ColorVariation((CTPercentage) ehd);
            if(ehd instanceof CTGammaTransform)
                cv = CTGammaTransform2ColorVariation((CTGammaTransform) ehd);
            if(ehd instanceof CTInverseGammaTransform)
                cv = CTInverseGammaTransform2ColorVariation((CTInverseGammaTransform) ehd);

            lcv.add(cv);
        }


    }
}
