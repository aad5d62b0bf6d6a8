package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.MultiMaster;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;

/**
 * These text properties are associated with a RunInfo. At the run layout stage,
 * the properties are used to store both layout information such as the text height,
 * and font properties such as ascender and descender.
 *
 * Its also available to other objects for the current graphic running text
 * layout properties, specifically the pointSize and the scale factors
 *
 */
public class TextProperties implements ITextProperties
{
	/**
	 * Point size in half points
	 */
	public int halfPoints;
	/**
	 * extra characer pitch, in twips, to add between each pair of
	 * characters
	 */
	public double charPitchDelta;

	/**
	 * Scale for word width expansion algorithm in vertical writing
	 * mode
	 */
	public double scaleX = 1.0;

	public int strike;

	/**
	 * Ratio for superscript/subscript, eg = 0.5
	 */
	public double sizeRatio;
	  
	/**
	 * Hold the exact position (super/sub script) in half point
	 * increments. Rasing the text we leave a positive value, lowering the
	 * text we set a negative integer value.
	 */
	private int position;

	/**
	 * MS Word uses as a value of about 0.646 when reducing character sizes for sub and superscript
	 */
	public double currentScriptRatio = 0.646;

	public boolean strikeThrough;
	public boolean doubleStrikethrough;
	public int spaceAfter;         // extra spacing after each character

	public int pointSizeTwips;

	public double emboldeningFactor;
	  
	/**
	 * A multiMaster record for the font, null when the font has none
	 */ 
	public MultiMaster multiMaster = null;

	public DocLayout doc;

	private double fuScaleFactor;
	private double fuScaleFactorNoScript; // ignoring super/sub script

	float maxAscender;
	float maxDescender;
	int boxHeight;
	float lineGap;
	private float noFudgeMaxDesc;
	private float noFudgeMaxAsc;

	private ITargetFontFamily targetFontFamily = null;
	private ITargetFontStyle targetFontStyle = null;

	/**
	 * Normalise the requested font name, download the font and load its
	 * metrics, then set the strike mode and the font units scaling.
	 */
	public void initFontProperties()
	{
		// With an empty name, nothing is loaded and the strike and scale fields keep their
		// previous values.
		if ( getRequestedTargetFontName().length() == 0)
		{
			Log.logPrintf( 1, "Error: null font name \n");
			return;
		}
		if ( getRequestedTargetFontName().compareTo( "<default>") == 0)
		{
			setRequestedTargetFontName( "Times-New-Roman");
		}
		setRequestedTargetFontName( getRequestedTargetFontName().replace(' ', '-'));

		// One half point is 10 twips, so 24 half points (12 pt) gives 240 twips.
		pointSizeTwips = halfPoints * 10;
// special adjustment for three arial TypeFaces to make lines and para as tall as Arial
// arialTextProps is only non-null if doing heights from Arial and Loaded.
		if (( getRequestedTargetFontName().equals( "Arial-Black") ||
			  getRequestedTargetFontName().equals( "Arial-Narrow") ||
			  getRequestedTargetFontName().equals( "Arial-Unicode-MS"))
				  && doc.arialTextProps == null && doc.paragraph.extraVerticalLineGap)
		{
			// This is created at most once per document, because of the null check above. Later
			// runs in the Arial variants reuse it.
			doc.arialTextProps = new TextProperties( doc);
			doc.arialTextProps.setRequestedTargetFontName( "Arial");
			ITargetFontFamily arialFontFamily = doc.arialTextProps.getTargetFontFamily();
			if ( arialFontFamily != null
					&& doc.arialTextProps.targetFontFamily != null
					&& doc.arialTextProps.targetFontStyle != null
				)
			{
				getFontMetricsCodings( arialFontFamily, doc.arialTextProps);
			}
		}
		ITargetFontFamily fontFamily = this.getTargetFontFamily();
		multiMaster = family_getMultiMaster();
		DocLayout.emitter.downLoadFont( fontFamily);
		getFontMetricsCodings( fontFamily);
		
// Only use double/single horizontal line through characters
// vertical is handled outside even character layout
		if ( strikeThrough )
		{
			// strike values: 1 is a single line, 2 is a double line, and 0 is none. Single
			// strikethrough takes precedence if both flags are set.
			strike = 1;
		}
		else if ( doubleStrikethrough )
		{
			strike = 2;
		}
		else
		{
			strike = 0;
		}
		setFontUnitsScaleFactor();
	}

	public void initInternal()
	{
		if ( getRequestedTargetFontName().compareTo( "<default>") == 0)
		{
			setRequestedTargetFontName( "Times-New-Roman");
		}
		setRequestedTargetFontName( getRequestedTargetFontName().replace(' ', '-'));

		pointSizeTwips = halfPoints * 10;
// special adjustment for three arial TypeFaces to make lines and para as tall as Arial
// arialTextProps is only non-null if doing heights from Arial and Loaded.
		if (( getRequestedTargetFontName().equals( "Arial-Black") ||
			  getRequestedTargetFontName().equals( "Arial-Narrow") ||
			  getRequestedTargetFontName().equals( "Arial-Unicode-MS"))
				  && doc.arialTextProps == null && doc.paragraph.extraVerticalLineGap)
		{
			doc.arialTextProps = new TextProperties( doc);
			doc.arialTextProps.setRequestedTargetFontName( "Arial");
			ITargetFontFamily arialFontFamily = doc.arialTextProps.getTargetFontFamily();
			if ( arialFontFamily != null
					&& doc.arialTextProps.targetFontFamily != null
					&& doc.arialTextProps.targetFontStyle != null
				)
			{
				getFontMetricsCodings( arialFontFamily, doc.arialTextProps);
			}
		}
		ITargetFontFamily fontFamily = this.getTargetFontFamily();
		multiMaster = family_getMultiMaster();
		DocLayout.emitter.downLoadFont( fontFamily);
		getFontMetricsCodings( fontFamily, this);

// Only use double/single horizontal line through characters
// vertical is handled outside even character layout
		if ( strikeThrough )
		{
			strike = 1;
		}
		else if ( doubleStrikethrough )
		{
			strike = 2;
		}
		else
		{
			strike = 0;
		}
		pointSizeTwips = halfPoints * 10;
		setFontUnitsScaleFactor();
	}
	/**
	 * Copy the four items from TextMetrics
	 * @deprecated
	 * Renamed
	 */
	@Deprecated
	public void getFontMetricsCodings( ITargetFontFamily ifontFamily, TextProperties textProps)
	{
		textProps.getFontMetricsCodings( ifontFamily);
	}
	@Override
	public void getFontMetricsCodings( ITargetFontFamily ifontFamily)
	{
		if (DocLayout.emitter != null)
		{
// Call the PS layout methods that interrogate the ps object and fill in the above
			loadFontProperties( ifontFamily, this);
		}
		setFontUnitsScaleFactor();

		emboldeningFactor = family_getEmboldeningFactor();

		boxHeight = (int) toTwips( getYMax());

// For the Arial variants use the Arial metrics, so that line heights
// of like sizes are equal for these fonts.
		if (doc.arialTextProps != null
				&& (getRequestedTargetFontName().equals( "Arial-Black") ||
					getRequestedTargetFontName().equals( "Arial-Narrow") ||
					getRequestedTargetFontName().equals( "Arial") ||
					getRequestedTargetFontName().equals( "Arial-Unicode-MS")))
		{
			// copy arialTextProps properties to this text properties
			copyVerticalMetrics( this, doc.arialTextProps);
		}

		// These are read after the Arial metrics are copied, so the Arial variants share Arial
		// line heights.
		maxAscender = toTwipsNoScript( style_getMaxAscender( true));
		maxDescender = toTwipsNoScript( style_getMaxDescender( true));
		lineGap = toTwipsNoScript( getLineGap());

		// These keep the raw (unadjusted) extents and the script-scaled conversion, unlike
		// maxAscender and maxDescender above.
		noFudgeMaxDesc = toTwips( style_getMaxDescender( false));
		noFudgeMaxAsc = toTwips( style_getMaxAscender( false));

		if ( ApplicationInfo.isPowerPoint() && isInScript())
		{
// Scale the vertical metrics by the script ratio, except for SmartArt and equations
			boolean adjust = true;
			// SmartArt and equation boxes keep full-size vertical metrics even for script text.
			if ( doc.paragraph.isSmartArt())
			{
				adjust = false;
			}
			LayoutBox lBox = doc.currentLayoutBox();

			if ( lBox != null && lBox.isEquationBox())
			{
				adjust = false;
			}
			if ( adjust)
			{
				maxAscender *= currentScriptRatio;
				maxDescender *= currentScriptRatio;
				lineGap *= currentScriptRatio;
			}
		}
	}

	public void setFontUnitsScaleFactor()
	{
		double unitsPerEm = getUPerEm();
		// This gives twips per font unit. For example, a 12 pt font is 240 twips; with 2048 units
		// per em the factor is 240 / 2048, about 0.117. The NoScript copy stays unscaled for
		// metrics that ignore super/subscript.
		fuScaleFactorNoScript = ((double)pointSizeTwips)/unitsPerEm;
		fuScaleFactor = fuScaleFactorNoScript;
		if ( isInScript())
		{
			// Super/subscript glyphs are shrunk by currentScriptRatio, which defaults to 0.646.
			fuScaleFactor *= currentScriptRatio;
		}
		// A zero scaleX would collapse every width, so it is reset to the neutral 1.0.
		if ( scaleX == 0.0)
		{
			scaleX = 1.0;
		}
		sizeRatio = 1.0;
		if ( isInScript())
		{
			sizeRatio = currentScriptRatio;
		}
	}
	private void loadFontProperties( ITargetFontFamily ifontFamily,
			TextProperties textProps)
	{
		DocLayout.emitter.loadFontProperties( ifontFamily, textProps);
	}

	/**
	 * Copy the subset of TextProperties that are needed for lines of text for
	 * line number rendering. Sets the font unit scale factor.
	 * @param textProps
	 */
	public void textFactorLineNumber( TextProperties textProps)
	{
		halfPoints = textProps.halfPoints;
		pointSizeTwips = textProps.pointSizeTwips;
		setFontUnitsScaleFactor();
	}

	/**
	 * Width of the text in twips, including kerning and character spacing.
	 *
	 * @param text
	 * @param skipSpaces
	 * @return
	 */
	@Override
	public double textWidth( String text, boolean skipSpaces)
	{
		double size = 0;
		UnicodeList uList;
		int prevChar = 0;
		int charCode;

		if ( skipSpaces)
		{
			uList = new UnicodeList( UnicodeList.trim( text));
		}
		else
		{
			uList = new UnicodeList( text);
		}
		for ( short i = 0; i < uList.length(); i++)
		{
			charCode = uList.unicodeAt( i);
			// Because && binds tighter than ||, a space ends the scan only when skipSpaces is set.
			// A tab or 0xf029 always ends it, and nothing after that character is measured.
			if ( skipSpaces && charCode == 32
					|| charCode == 9
					|| charCode == 0xf029)
			{
				// stop at this char, skipping all chars after it
				break;  // The end
			}
			else
			{
				double kernWidth = 0;
				// prevChar is 0 only before the first character, so no kerning is applied ahead of
				// it.
				if ( allowKerning() && prevChar != 0)
				{
					kernWidth = getKernTwips( prevChar, charCode);
				}
				double width = glyphWidthTwips( charCode);
				LayoutBox box = doc.currentLayoutBox();

				if ( isVerticalWriting())
				{
					if ( AsianTypography.isJapSoundMark( charCode))
					{
						width = 0;
					}
					else if ( (box == null) || !box.isHorInVertBox() )
					{
						// In vertical writing each character takes the full ascender plus
						// descender height as its advance. Japanese sound marks take no advance at
						// all. Boxes that are horizontal inside vertical text keep the glyph
						// width.
						width = maxAscender + maxDescender;
					}
				}
				prevChar = charCode;

				size += kernWidth + width;
				boolean ignoreSpaceAfter = false;
				// With a page grid of 1, each character also gets the extra pitch from
				// charPitchDelta.
				if ( doc.page.grid == 1 )
				{ 
					size += charPitchDelta;
				}

				// A non-negative spaceAfter is always added. A negative one is added only when its
				// size is no larger than the glyph width, so a condensed character never adds less
				// than zero overall.
				if ( spaceAfter >= 0 || Math.abs( spaceAfter) <= width)
				{
					if ( !ignoreSpaceAfter ) 
						size += spaceAfter;
				}
				size += getStackedCharSpacingAdjust();
			}
		}

		return size;
	}
	/**
	 * Support for sizing lines of characters, when right alignment and
	 * justify
	 * @param text
	 */
	double wordWidth( String text)
	{
		return textWidth( text, true);
	}
	
	/**
	 * For superscript/subscript
	 */
	public int getPosition()
	{
		// Converts half points to twips (one half point is 10 twips). For example, 6 half points
		// gives 6 * 20 / 2 = 60 twips, which is 3 points. Multiplying before dividing keeps the
		// integer result exact.
		return position * 20 / 2;
	}
	
	/**
	 * For superscript/subscript
	 */
	public void setPosition( int p)
	{
		position = p;
	}

	public double charWidth( int code)
	{
		// A code outside the widths table measures as zero width instead of indexing past the end.
		if ( code >= getWidths().length)
		{
			return 0.0;
		}
		double d = toTwipsScaleX( getWidths()[code]);
		return d;
	}

	public float height()
	{
		float height = maxAscender + maxDescender;
		height += lineGap;  // leading...for os/2 typoLineGap.
		height += getTxtEffectExtent();
		return height;
	}
	/**
	 * Used for double underline
	 * @return
	 */
	public float charHeight()
	{
		// Only half the line gap is counted here, unlike height(), which adds the full gap.
		return (maxAscender + maxDescender + lineGap / 2);
	}

	/**
	 * returns font size in twips, scaled for super/sub script
	 */
	@Override
	public int getFontSizeTwips()
	{
		// The cast truncates the result. For example, 240 twips in script is 240 * 0.646 = 155.04,
		// which becomes 155.
		int twips = (int) (pointSizeTwips * sizeRatio);
		return twips;
	}
}
