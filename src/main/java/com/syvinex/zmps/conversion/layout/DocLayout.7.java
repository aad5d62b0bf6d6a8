package com.syvinex.zmps.conversion.layout;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import java.util.Vector;

public class DocLayout implements IDocLayout
{



	public float maxLineGap;
	public float maxLineAscender;
	public float maxLineDescender;
	public PageLayout page;
	public TextProperties textProps;
	public ParagraphProperties paragraph;


	public ParagraphProperties prevParagraph;

	float prevMaxDescender, prevMaxLineGap;


	boolean highImage;

	private float getBaseLineDistance(float lineHeight, TextLayout txtLayout, boolean highBox)
	{
		float baseLineHeight = lineHeight;
		boolean twoLinesBracket = false;

		if (txtLayout != null && txtLayout.textProps != null &&
				txtLayout.textProps.twoLinesInOne && (txtLayout.lBox == null || !txtLayout.lBox.isTwoLinesBox()))
		{
			twoLinesBracket = true;
		}

		boolean skipLineSpacing = false;
		if (txtLayout != null && txtLayout.lBox != null && txtLayout.lBox.isEquationBox())
		{
			EquationProperties equation = currentEquation();
			if (equation != null)
			{
				if (equation.isPhonetic())
				{
					if (page != null && (page.isVertical() || page.grid > 0))
					{
						skipLineSpacing = true;
					}

					if (equation.getParent() != null && txtLayout.textProps != null && txtLayout.textProps.isVerticalWriting())
					{
						LayoutBox tempox = equation.getParent();
						if (tempox.isTextBox())
						{
							skipLineSpacing = true;
						}
					}
				}
				if (equation.isCombined())
				{
					skipLineSpacing = true;
				}
			}
		}

		String fontName = null;
		if (txtLayout != null && txtLayout.textProps != null)
		{
			fontName = txtLayout.textProps.requestedTargetFontName;
		}

		// page is dereferenced here without the null check used further down.
		if ((highImage || highBox) && page.useLineGrid(currentLayoutBox(), paragraph))
		{
			baseLineHeight = page.gridLinePitch(baseLineHeight, baseLineHeight, maxLineDescender, 0, false, highBox, fontName);
		} else
		{
			if (highImage || highBox)
			{
				if (highBox)
				{
					setTopToBaseLineDistance(baseLineHeight);
				}

				float maxAsc = maxLineAscender;
				float maxDesc = maxLineDescender;
				float lGap = maxLineGap;
				float prevLineAdjust = prevMaxDescender + prevMaxLineGap;
				// On a paragraph's first line after a type-1 paragraph, that paragraph's last-line
				// adjustment replaces the previous descender plus gap.
				if (prevParagraph != null && paragraph.lineCount <= 0 && prevParagraph.lineSpacingType() == 1)
				{
					prevLineAdjust = prevParagraph.lastLineSpacingAdjustment(false, false);
				}
				baseLineHeight += prevLineAdjust;

				paragraph.lastLineHeight = (prevMaxDescender + maxLineAscender);

				// If no ascender is recorded yet, the text property maxima are used so type-1
				// spacing is not computed from zero.
				if (maxLineAscender == 0 && paragraph.lineSpacingType() == 1)
				{
					maxAsc = textProps.maxAscender;
					maxDesc = textProps.maxDescender;
				}
				if (paragraph.lineSpacingType() == 1)
				{
					paragraph.lastLineHeight = paragraph.computeSpacing(maxAsc + maxDesc + lGap + getLineTextEffectExtent(),
							maxAsc, maxDesc, lGap, getLineTextEffectExtent());
				}
				if (paragraph.lineSpacingType() == 3)
				{
					baseLineHeight = paragraph.currentLineSpacing(this, baseLineHeight, maxAsc, maxDesc, lGap,
							getLineTextEffectExtent(), true);
				}
			} else
			{
				baseLineHeight = advanceHeight(prevMaxDescender);
			}
		}

		// Paragraph line spacing runs only when no equation rule skipped it and there is no high
		// image. A high box gets it only when its own paragraph uses spacing type 3, which needs
		// txtLayout.paragraph to be non-null.
		if ((!skipLineSpacing) && (!highImage) && (!highBox || (highBox && txtLayout != null &&
				txtLayout.paragraph.lineSpacingType() == 3)))
		{
			baseLineHeight = paragraph.currentLineSpacing(this, baseLineHeight, maxLineAscender, maxLineDescender, maxLineGap,
					getLineTextEffectExtent(), true);
		}

		// Two-lines-in-one text outside a two-lines box is kept off the grid pitch, as are high
		// images and boxes.
		if ((!highImage) && (!twoLinesBracket) && (!highBox) && page != null)
		{
			baseLineHeight = page.gridLinePitch(baseLineHeight, maxLineAscender, maxLineDescender, maxLineGap, false, highBox, fontName);
		}

		if (txtLayout != null && txtLayout.textProps != null && txtLayout.textProps.phoneticGuide)
		{
			LayoutBox lBox = currentLayoutBox();
			if (!txtLayout.textProps.isRuby && lBox.isEquationBox())
			{
				EquationProperties eqProps = lBox.equationRef();
				double bAdjust = eqProps.adjustBaseline(baseLineHeight, txtLayout);
				if (page.isVertical())
				{
					// On vertical pages, the change in line gap from the previous line is carried
					// into the baseline.
					double lineGapdiff = prevMaxLineGap - maxLineGap;
					baseLineHeight += lineGapdiff;
				}
				baseLineHeight += bAdjust;
			} else
			{
				//In the case of 'widow' for lines, calculation of baseline is reset
				if (!page.isVertical() && paragraph.widowControl)
				{
					// With widow control on a horizontal page, this drops every adjustment above
					// and returns the caller's lineHeight.
					baseLineHeight = lineHeight;
				}
			}
		}
		return baseLineHeight;
	}

	private void setTextLineParams(float baseHeight, LineMetrics lMetrics, int iFirstLayout, Vector layoutList)
	{
		for (int i = iFirstLayout; i < layoutList.size(); i++)
		{
			TextLayout tLayout = (TextLayout) layoutList.elementAt(i);
			tLayout.baselineHeight = baseHeight;
			tLayout.topBottomHt = lMetrics.topBottomHt;
			tLayout.lineBottom = lMetrics.getLineBottom();
			tLayout.lineTop = lMetrics.getLineTop();
			tLayout.lineMaxTextWidth = lMetrics.getMaxLineWidth();
			// The layout carrying the line break still gets the metrics; everything after it
			// belongs to the next line.
			if (tLayout.lineBreak) break;
		}
	}

	private Coords scancurrentline(Vector sortedList, int lineno, int starind, TextLayout firstlayout)
	{
		// Start from the first layout's own extents, so a starind past the end still returns a
		// valid range.
		Coords rvalue = new Coords(firstlayout.lineTop, firstlayout.lineBottom);
		if (starind >= sortedList.size()) return rvalue;
		TextLayout layout;
		int paraID = -1;

		for (int i = starind; i < sortedList.size(); i++)
		{
			layout = (TextLayout) sortedList.elementAt(i);
			// Stop at the first layout on a different line; a line-1 layout also stops the scan
			// when its paragraph contentID differs from paraID, which starts at -1.
			if (layout.lineNo != lineno || (layout.lineNo == 1 && paraID != layout.paragraph.contentID)) break;
			// x gathers the smallest lineTop and y the largest lineBottom seen on this line.
			rvalue.x = Math.min(rvalue.x, layout.lineTop);
			rvalue.y = Math.max(rvalue.y, layout.lineBottom);
			paraID = layout.paragraph.contentID;
		}
		return rvalue;
	}
}
