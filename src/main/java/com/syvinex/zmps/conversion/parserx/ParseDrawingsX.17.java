package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTReflectionEffect;
import com.syvinex.zmps.conversion.image.ReflectionProperties;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;
import java.util.Vector;

public class ParseDrawingsX implements ISAXEventListener {
	private int checkBoxOrRadioButton = 0;
	private int checkedBox = 0;
	public final Vector legacyObjects = new Vector();
	private int controlBoxNo = 0;

    /**
     * Copies a DrawingML reflection effect onto drawEffects, converting percentages to fractions;
     * null arguments leave drawEffects unchanged, and a non-numeric string makes parseDouble
     * throw.
     */
    private void parseReflection(DrawingEffects drawEffects,
            CTReflectionEffect ctReflEff) {
        if (ctReflEff == null) return;
        if (drawEffects == null) return;
        double reflTransparency = 1;
        double reflSize = 1;
        int reflBlur = 0;
        double reflDist = 0;
        if (ctReflEff.stPos != null) {
            // This writes into the existing reflProps, which must already be non-null when stPos
            // is present.
            drawEffects.reflProps.start = Double.parseDouble(ctReflEff.stPos) / 100000;
        }

        // endPos is in thousandths of a percent, so 90000 gives a size of 0.9; without it the size
        // stays 1.
        if (ctReflEff.endPos != null) {
            reflSize = Double.parseDouble(ctReflEff.endPos) / 100000;
            drawEffects.reflEndPos = Double.parseDouble(ctReflEff.endPos) / 100000;
        }

        // An endPos of "0" leaves isRefl untouched, so no reflection is built.
        if (reflSize != 0) drawEffects.isRefl = true;

        if (ctReflEff.dist != null) {
            reflDist = ctReflEff.dist.doubleValue();

        }
        // translucency level of the leading edge.
        if (ctReflEff.stA != null) {
            reflTransparency = Double.parseDouble(ctReflEff.stA)
                    / (double) 100000;
            drawEffects.reflStartOpacity = getAlphaValue(ctReflEff.stA);
        }
        // turn the start opacity into a transparency
        reflTransparency = 1 - reflTransparency;

        // translucency level of the trailing edge.
        if (ctReflEff.endA != null) {
            drawEffects.reflEndOpacity = getAlphaValue(ctReflEff.endA);
        }

        // blur radius stays 0 when not given
        if (ctReflEff.blurRad != null) {
            reflBlur = ctReflEff.blurRad.intValue();
        }
        // alignment of reflection
        if (ctReflEff.algn != null) {
            drawEffects.reflAlgn = ctReflEff.algn.value();
        }
        // direction of reflection
        if (ctReflEff.dir != null) {
            drawEffects.reflDir = ctReflEff.dir.doubleValue();
        }
        // direction the reflection fades with respect to the transparency level
        if (ctReflEff.fadeDir != null) {
            drawEffects.reflFadeDir = ctReflEff.fadeDir.doubleValue();
        }
        // horizontal skew angle
        if (ctReflEff.kx != null) {
            drawEffects.reflHorSkew = ctReflEff.kx.doubleValue();
        }
        // vertical skew angle
        if (ctReflEff.ky != null) {
            drawEffects.reflVertSkew = ctReflEff.ky.doubleValue();
        }
        // horizontal scaling
        if (ctReflEff.sx != null) {
            // sx and sy are stored as parsed, unlike the positions and alphas, which are divided
            // by 100000.
            drawEffects.reflHorScale = Double.parseDouble(ctReflEff.sx);
        }
        // vertical scaling
        if (ctReflEff.sy != null) {
            drawEffects.reflVertScale = Double.parseDouble(ctReflEff.sy);
        }
        if (drawEffects.isRefl) {
            // The reflection is built only when isRefl is set, i.e. endPos was absent or nonzero;
            // it replaces any reflProps object whose start was set earlier in this method. Alpha
            // becomes 0-255 and EMU distances become whole units of 635 EMU, so dist 6350 gives 10
            // and a blur of 634 gives 0.
            drawEffects.reflProps = new ReflectionProperties(
                    (int) (reflTransparency * 255), reflSize, (int) (reflDist / 635),
                    (reflBlur) / 635);
        }
    }

    public int getLegacyObjectsSize() {
        return legacyObjects.size();
    }

    public int getControlBoxNo() {
        return controlBoxNo;
    }

    public void setCheckedBox(int b) {
        checkedBox = b;
    }

    public int getCheckBoxOrRadioButton() {
        return checkBoxOrRadioButton;
    }

    public void setCheckBoxOrRadioButton(int b) {
        checkBoxOrRadioButton = b;
    }

	public int getCheckedBox() {
		return checkedBox;
	}

	/**
	 * Resolves the requested font for a run: an explicit run font wins, then the cascaded font,
	 * then the minor Latin theme face. Theme tokens such as +mj-lt and +mn-ea are matched ignoring
	 * case.
	 */
	private void setFontName(String rPrLatinFontName, TextProperties textProps,
            String minorFontTypeFace, String majorFontTypeFace,
            String cascadedLatinFontName, String altMinorFontTypeface,
            String altMajorFontTypeface, String majorLatinFontTypeFace,
            String minorLatinFontTypeFace, String majorEATypeFace,
            String minorEATypeface) {

        if (rPrLatinFontName != null) {
            textProps.setRequestedTargetFontName(rPrLatinFontName);

            // The major or minor Latin face replaces the token only when it is non-null; an empty
            // face falls back to the general major or minor face.
            if (majorLatinFontTypeFace != null
                    && rPrLatinFontName.equalsIgnoreCase("+mj-lt")) {
                textProps.setRequestedTargetFontName(majorLatinFontTypeFace);
                if ((majorLatinFontTypeFace == null || (majorLatinFontTypeFace != null && majorLatinFontTypeFace
                        .equals("")))
                        && majorFontTypeFace != null) {
                    textProps.setRequestedTargetFontName(majorFontTypeFace);
                }
            }
            if (minorLatinFontTypeFace != null
                    && rPrLatinFontName.equalsIgnoreCase("+mn-lt")) {
                textProps.setRequestedTargetFontName(minorLatinFontTypeFace);
                if (minorLatinFontTypeFace == null || (minorLatinFontTypeFace != null
                        && minorLatinFontTypeFace.equals("") && minorFontTypeFace != null)) {
                    textProps.setRequestedTargetFontName(minorFontTypeFace);
                }

            }

            // Unlike the other tokens, +mj-ea takes its face from ParseTheme rather than from the
            // majorEATypeFace argument, which only decides the fallback.
            if (rPrLatinFontName.equalsIgnoreCase("+mj-ea")) {
                // Major EA font

                textProps.setRequestedTargetFontName(ParseTheme
                        .getMajorEAFontTypeFace());
                if ((majorEATypeFace == null || (majorEATypeFace != null && majorEATypeFace
                        .equals("")))
                        && majorFontTypeFace != null) {

                    textProps.setRequestedTargetFontName(majorFontTypeFace);

                }
                // For an East Asian alternate language the alternate face overrides whatever was
                // chosen above.
                if (ST_Parsers.isEastAsianLang(textProps.altLangEastAsia)
                        && altMajorFontTypeface != null) {

                    textProps.setRequestedTargetFontName(altMajorFontTypeface);
                }

            }
            if (minorEATypeface != null
                    && rPrLatinFontName.equalsIgnoreCase("+mn-ea")) {
                // Minor EA font
                textProps.setRequestedTargetFontName(minorEATypeface);
                if ((minorEATypeface == null || (minorEATypeface != null && minorEATypeface
                        .equals("")))
                        && minorFontTypeFace != null) {
                    textProps.setRequestedTargetFontName(minorFontTypeFace);
                }
                if (ST_Parsers.isEastAsianLang(textProps.altLangEastAsia)
                        && altMinorFontTypeface != null) {
                    textProps.setRequestedTargetFontName(altMinorFontTypeface);
                }

            }
        } else if (cascadedLatinFontName != null) {
            textProps.setRequestedTargetFontName(cascadedLatinFontName);
            // Here the theme faces are set without a null check, so the requested name can become
            // null.
            if (cascadedLatinFontName.equalsIgnoreCase("+mj-lt")) {
                // majorFontTypeFace
                textProps.setRequestedTargetFontName(majorFontTypeFace);
            }
            if (cascadedLatinFontName.equalsIgnoreCase("+mn-lt")) {
                // minorFontTypeFace

                textProps.setRequestedTargetFontName(minorFontTypeFace);
            }
        } else if (minorLatinFontTypeFace != null) {

            textProps.setRequestedTargetFontName(minorLatinFontTypeFace);
            // The requested name was just set to a non-null face, so only an empty minor Latin
            // face triggers the fallback.
            if ((textProps.getRequestedTargetFontName() == null
                    || "".equals(minorLatinFontTypeFace))
                    && minorFontTypeFace != null) {
                textProps.setRequestedTargetFontName(minorFontTypeFace);
            }
        }

    }

}
