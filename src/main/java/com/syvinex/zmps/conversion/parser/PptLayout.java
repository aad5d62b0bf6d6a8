package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.Conversions;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.image.ImageStream;
import com.syvinex.zmps.conversion.layout.AsianTypography;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TabInfo;
import com.syvinex.zmps.conversion.layout.TextProperties;

import java.io.IOException;
import java.util.Vector;

public class PptLayout {
	int debugFlags = 1;

	boolean pageStarted = false;
	/* Slide types */
	public static final int SLIDETYPE_DOCSLIDELIST = 0;
	public static final int SLIDETYPE_DOCMASTERLIST = 1;
	public static final int SLIDETYPE_DOCNOTESLIST = 2;
	public static final int SLIDETYPE_DOCILLEGAL = 3;
	public static final int SLIDETYPE_PRTHANDOUTS = 224;
	public static final int SLIDETYPE_PRTOUTLINE = 240;
	public static final String[] slideTypeNames = { "Collection of Slides",
			"Collection of Master Slides", "Collection of Notes Slides" };
	public int currentSlideType;
	/* Slide size types */
	public static final int SLIDESIZETYPE_ONSCREEN = 0;
	public static final int SLIDESIZETYPE_LETTER = 1;
	public static final int SLIDESIZETYPE_A4 = 2;
	public static final int SLIDESIZETYPE_35MM = 3;
	public static final int SLIDESIZETYPE_OVERHEAD = 4;
	public static final int SLIDESIZETYPE_BANNER = 5;
	public static final int SLIDESIZETYPE_CUSTOM = 6;
	public static final int SLIDESIZETYPE_ILLEGAL = 7;
	public static final String[] slideSizeTypeNames = { "On screen",
			"Letter sized paper", "A4 paper", "35mm", "Overhead", "Banner",
			"Custom" };
	/* Default color scheme names & indexes */
	public static final int COLORSCHEME_BACKGROUND = 0;
	public static final int COLORSCHEME_TEXTANDLINES = 1;
	public static final int COLORSCHEME_SHADOWS = 2;
	public static final int COLORSCHEME_TITLETEXT = 3;
	public static final int COLORSCHEME_FILLS = 4;
	public static final int COLORSCHEME_ACCENT1 = 5;
	public static final int COLORSCHEME_ACCENT2 = 6;
	public static final int COLORSCHEME_ACCENT3 = 7;
	public static final int COLORSCHEME_ILLEGAL = 8;
	public static final String[] colorSchemeNames = { "Background",
			"Text and Lines", "Shadows", "Title Text", "Fills", "Accent",
			"Accent and Hyperlink", "Accent and Followed Hyperlink" };
	/* Internal color scheme structure */
	class ColorScheme {
		int colorRefs[] = new int[8];
	}
	/* Our color scheme collections */
	public int[] currentColorSchemeRGB = new int[8];
	public int[] colorSchemeRGB = new int[8];
	public int[] masterColorSchemeRGB = new int[8];
	public int colorSchemeIndex;
	/* Text types */
	public static final int TXTYPE_TITLE = 0;
	public static final int TXTYPE_BODY = 1;
	public static final int TXTYPE_NOTES = 2;
	public static final int TXTYPE_OUTLINE = 3;
	public static final int TXTYPE_OTHER = 4;
	public static final int TXTYPE_CENTERBODY = 5;
	public static final int TXTYPE_CENTERTITLE = 6;
	public static final int TXTYPE_HALFBODY = 7;
	public static final int TXTYPE_QUARTERBODY = 8;
	public static final int TXTYPE_ILLEGAL = 9;
	public static final String[] txTypeNames = { "Title", "Body", "Notes",
			"Outline", "Other (text in a shape)",
			"Center body (subtitle in title slide)",
			"Center title (title in title slide)",
			"Half body (body in two-column slide)",
			"Quarter body (body in four-body slide)" };
	/* Current text type on parsing */
	public int currentTextType;

	/* props styles names */
	public static final int CFSTYLEFLAG_BOLD = 0;
	public static final int CFSTYLEFLAG_ITALIC = 1;
	public static final int CFSTYLEFLAG_UNDERLINE = 2;
	public static final int CFSTYLEFLAG_SHADOW = 4;
	public static final int CFSTYLEFLAG_KUMI = 7;
	public static final int CFSTYLEFLAG_EMBOSSED = 9;

	public ContentBuffer cb;
	public static DocLayout dl;
	public WBFStream stream;
	private byte[] buf;

	public boolean useMasterColors = false;
	boolean printedPageBG = false;

	public static void jobEnd() {
		dl = null;
	}

	PptLayout(ContentBuffer cb, DocLayout dl, WBFStream s_stream) {
		this.cb = cb;
		PptLayout.dl = dl;
		stream = s_stream;
		dl.exchangeRotatedOffsets = true;

		// /// First: reset the font name list
		fontNameList = new Vector(0);
		fontNameList.addElement("Arial");

		//
		// Initialize the properties arrays
		//
		// /// Reset slide type
		currentSlideType = SLIDETYPE_DOCILLEGAL;
		// /// Reset current text type
		currentTextType = TXTYPE_BODY;
		int i;
		// /// Reset paragraph properties as well...
		for (i = 0; i < masterPFProps.length; i++) {
			masterPFProps[i] = new PptPFProps();
		}
		for (i = 0; i < masterFontProps.length; i++) {
			masterFontProps[i] = new PptFontProps();
		}
		for (i = 0; i < masterPFProps.length; i++) {
			for (int j = 0; j < masterPFProps[i].pfProperties.length; j++) {
				masterPFProps[i].pfProperties[j] = new PFProperties();
				masterPFProps[i].pfProperties[j].paraProps.justification = 1;
				masterPFProps[i].pfProperties[j].indentLevel = j;
			}
		}
		currentPFProps = new PFProperties();
		currentPFProps.runLength = 0;
		currentPFProps.paraProps = new ParagraphProperties();
		// Create a vector for storing the paragraph properties for every run
		PFPropsList = new Vector(0);
		PFListElementCounter = 0;

		// /// Reset current properties as well...
		for (i = 0; i < masterFontProps.length; i++) {
			for (int j = 0; j < masterFontProps[i].textPropsList.length; j++) {
				masterFontProps[i].textPropsList[j]
						= (TextProperties) dl.textProps.copy();
				masterFontProps[i].textPropsList[j]
						.setRequestedTargetFontName((String) fontNameList
								.firstElement());
				if (masterFontProps[i].textPropsList[j].halfPoints == 0) {
					masterFontProps[i].textPropsList[j].halfPoints = 32;
				}
			}
		}
		currentCFProps = new CFProperties();
		currentCFProps.runLength = 0;
		currentCFProps.textProps
				= masterFontProps[currentTextType].textPropsList[currentPFProps.indentLevel];
		currentCFProps.textProps = (TextProperties) currentCFProps.textProps
				.copy();

		CFPropsList = new Vector(0);

		// /// Color scheme no. with init 0
		for (i = 0; i < colorSchemeRGB.length; i++) {
			colorSchemeRGB[i] = 0;
		}
	}

	ColorScheme newColorScheme() {
		return (new ColorScheme());
	}

	boolean pagePrintable(int slideType) {
		return slideType == SLIDETYPE_DOCSLIDELIST
				|| slideType == SLIDETYPE_DOCNOTESLIST;
	}

	void pageStart() {
		pageStarted = true;
		printedPageBG = false;

		PageLayout pl = new PageLayout();
		pl.Width = dl.page.Width;
		pl.Height = dl.page.Height;
		pl.paperSizeName = dl.page.paperSizeName;
		pl.setParsedPageWidth(pl.Width);
		pl.setParsedPageHeight(pl.Height);
		pl.setLeftMargin(pl.setRightMargin(dl.page
				.getLeftMargin(TextFlow.HOR_LTR)));
		pl.setTopMargin(pl.setBottomMargin(dl.page
				.getTopMargin(TextFlow.HOR_LTR)));

		Log.logPrintf(debug(1), ">Section\n");
		cb.sectionStart(pl, 0, 0, null, false);
		shiftLog(4);

		BoxProperties bp = new BoxProperties();
		bp.setLeftOffset(0);
		bp.setRightOffset(pl.Width);
		bp.setTopOffset(0);
		bp.setBottomOffset(pl.Height);
		bp.xRelativeTo = 1;
		bp.yRelativeTo = 1;
		bp.getPoint().x = 720;
		bp.getPoint().y = 720;
		bp.topMargin = pl.getTopMargin(TextFlow.HOR_LTR);
		bp.bottomMargin = pl.getBottomMargin(TextFlow.HOR_LTR);
		bp.leftMargin = pl.getLeftMargin(TextFlow.HOR_LTR);
		bp.rightMargin = pl.getRightMargin(TextFlow.HOR_LTR);

		Log.logPrintf(debug(1), ">Box [pageStart()] x=%d/%d y=%d/%d\n", bp
				.getLeftOffset()
				+ bp.leftMargin, bp.getRightOffset() - bp.rightMargin, bp
				.getTopOffset()
				+ bp.topMargin, bp.getBottomOffset() - bp.bottomMargin);
		cb.boxStart(bp);
		shiftLog(4);

		DrawingProperties dp = new DrawingProperties();
		dp.scaleY = 1.0;
		dp.scaleX = 1.0;
		dp.setLeft(0);
		dp.setTop(0);
		dp.setRight(pl.Width);
		dp.setBottom(pl.Height);
		GroupProperties group = new GroupProperties(dp);
		group.groupOriginLeft = 0;
		group.groupOriginTop = 0;
		group.groupOriginRight = pl.Width;
		group.groupOriginBottom = pl.Height;
		Log.logPrintf(debug(1), ">Group [pageStart()]\n");
		cb.drawingGroupStart(group);
		shiftLog(4);

	}

	void pageEnd( int pageNumber, boolean finalPage) {
		int nSections = -1;
		if (finalPage) {
			nSections = pageNumber + 1;
		}
		for (int i = 0; i < masterPFProps.length; i++) {
			for (int j = 0; j < masterPFProps[i].pfProperties.length; j++) {
				masterPFProps[i].pfProperties[j].bulletBlipIndex = -1;
			}
		}

		if (pageStarted) {
			shiftLog(-4);
			cb.drawingGroupEnd();
			shiftLog(-4);
			cb.boxEnd();
			shiftLog(-4);
			cb.sectionEnd(nSections, pageNumber);
			pageStarted = false;
		}
	}

	void processLine(String text) {
		Log.logPrintf(debug(1), "[%s]\n", text);

		int[] currentNumbers = new int[PPT_INDENTLEVELS];

		currentNumbers[0] = -1;
		currentNumbers[1] = -1;
		currentNumbers[2] = -1;
		currentNumbers[3] = -1;
		currentNumbers[4] = -1;

		if (PFPropsList == null || PFPropsList.isEmpty()) {
			// Well, no props, so go with the current ones...
			Log.logPrintf(debug(1), "No PFProps - going with a master...\n");
			currentPFProps
					= masterPFProps[currentTextType].pfProperties[INDENTLEVEL_DONTCARE]
							.copy();
			currentPFProps.runLength = text.length();
		} else {
			currentPFProps = (PFProperties) PFPropsList.firstElement();
		}
		if (CFPropsList == null || CFPropsList.isEmpty()) {
			// Well, no props, so go with the current ones...
			Log.logPrintf(debug(1), "No CFProps - going with a master...\n");
			currentCFProps = new CFProperties();
			currentCFProps.runLength = text.length();
			currentCFProps.textProps
					= masterFontProps[currentTextType].textPropsList[INDENTLEVEL_DONTCARE];
			currentCFProps.textProps = (TextProperties) currentCFProps.textProps
					.copy();
		} else {
			currentCFProps = (CFProperties) CFPropsList.firstElement();
		}

		ParagraphProperties pp = currentPFProps.paraProps;
		if (ruler != null) {
			addRuler(currentPFProps);
		}

		int usedPFchars = 0;
		int usedCFchars = 0;
		int startLink = 0;
		int endLink = 0;
		boolean isLink = false;
		Hlink hlink = null;

		if (hlinkList == null || hlinkList.isEmpty()) {
			// well, we're not in a link at the moment. So it goes on.
		} else {
			isLink = true;
			hlink = (Hlink) hlinkList.firstElement();
			startLink = hlink.startLink;
			endLink = hlink.endLink;
		}

		int startChunk = 0;
		boolean inParagraph = false;

		boolean lastCR = false; // last scanned character was a CR
		boolean prevCR = false; // character scanned before that was a CR
		boolean lastVT = false;
		while (true) {
			// with a single character run, stretch it over the whole text
			if (CFPropsList != null && CFPropsList.size() == 1) {
				if (text.length() > currentCFProps.runLength) {
					currentCFProps.runLength = text.length();
				}
			}

			if (currentPFProps.numberingSchema != -1) {
				Log.logPrintf(debug(1), "current schema=%d level=%d, " +
						"start=%d\n", currentPFProps.numberingSchema,
						currentPFProps.indentLevel,
						currentPFProps.numberingStart);
				if (currentNumbers[currentPFProps.indentLevel] == -1) {
					currentNumbers[currentPFProps.indentLevel]
							= currentPFProps.numberingStart - 1;
				}
				for (int i = currentPFProps.indentLevel + 1; i < PPT_INDENTLEVELS; i++) {
					currentNumbers[i] = -1;
				}
			}

			int coveredChars = currentCFProps.runLength - usedCFchars;
			String coveredText;
			if (coveredChars < text.length()) {
				coveredText = text.substring(0, coveredChars);
			} else {
				coveredText = text;
				coveredChars = text.length();
			}
			// Text made only of Arabic letters (ignoring blanks, breaks and
			// punctuation) is set right-to-left.
			boolean allArabicChars = false;
			for (int i = 0; i < text.length(); i++) {
				char currentChar = text.charAt(i);
				if (currentChar == ' ' || currentChar == 11 || currentChar == 13
						|| AsianTypography.isPunctuation(currentChar)) {
					continue;
				}
				if (!isArabic(currentChar)) {
					allArabicChars = false;
					break;
				} else {
					allArabicChars = true;
				}
			}
			if (allArabicChars) {
				currentCFProps.textProps.setRtl(true);
				if (currentPFProps.paraProps.justification == 2) {
					currentPFProps.paraProps.setRtl(true);
				}
			} // if (allArabicChars)

			// searching for VT or CR
			int base = 0;
			int baseChar = 0;
			while (true) {
				for ( ; base < coveredChars; base++) {
					baseChar = coveredText.charAt(base);
					// as soon as we discover a VT or CR, we
					// actually send out the result.
					prevCR = lastCR;
					lastCR = baseChar == 13;
					lastVT = baseChar == 11;
					if (baseChar == 11 || baseChar == 13)// first char is VT or
					// CR
					{
						if (inParagraph) {
							if (baseChar == 11) {
								Log.logPrintf(debug(1), ">Sending VT\n");
								cb.processText("\u000b", currentCFProps.textProps);
							}
							if (baseChar == 13) {
								Log
										.logPrintf(debug(1),
												">EndPara with leading CR\n");
								cb.paragraphEnd();
								shiftLog(-4); // just ended paragraph
								inParagraph = false;
							}
						} else {
							currentPFProps.paraProps.verticalTab
									= (baseChar == 11);
							pp = modifyParaIndentTabs(currentPFProps.paraProps);
							shiftLog(4);
							cb.paragraphStart(pp);
							if (baseChar == 11) {
								if (prevCR) {
									printBullet(pp, currentNumbers);
								}
								Log.logPrintf(debug(1), ">Sending leading VT\n");
								cb.processText("\u000b", currentCFProps.textProps);
								inParagraph = true;
							}
							if (baseChar == 13) {
								Log.logPrintf(debug(1),
										">EmptyPara with leading CR\n");
								cb.processText("", currentCFProps.textProps);
								cb.paragraphEnd();
								shiftLog(-4); // just ended paragraph
							}
						}
					} else {
						break;
					}
				}

				if (base < coveredChars) {
					boolean paragraphBreak = false;
					int lim = coveredChars;
					int breakPos = coveredText.indexOf(11, base);
					if (breakPos > 0) {
						lim = breakPos;
					}
					breakPos = coveredText.indexOf(13, base);
					if (breakPos > 0 && breakPos < lim) {
						lim = breakPos;// CR before VT
						paragraphBreak = true;
					}

					// If not already in paragraph then start paragraph.
					if (!inParagraph) {
						pp = modifyParaIndentTabs(currentPFProps.paraProps);
						// / Send out the paragraph start properties
						Log.logPrintf(debug(1), ">StartPara\n");
						shiftLog(4);
						cb.paragraphStart(pp);
						printBullet(pp, currentNumbers);
						inParagraph = true;
					}
					// Now send out the text.
					String s = coveredText.substring(base, lim);

					Log.logPrintf(debug(1), "[%s]\n", s);

					currentCFProps.textProps.valueC = currentCFProps.textProps.rgb;

					// / Hyperlinks
					if (isLink) {
						if (startChunk + base >= endLink) {
							hlinkList.removeElementAt(0);
							// Check for no more links.
							if (hlinkList.isEmpty()) {
								// close the link
								isLink = false;
							} else {
								hlink = (Hlink) hlinkList.firstElement();
								startLink = hlink.startLink;
								endLink = hlink.endLink;
							}
						}
					}
					int startBase = startChunk + base;
					int relStart = 0;
					while (isLink && endLink > startBase
							&& startLink < startChunk + lim) {
						int afterChunk = endLink - (startChunk + lim);
						int beforeLink = Math.max(0, startLink - startBase);
						int inLink = (startChunk + lim) - (startBase + beforeLink);
						if (afterChunk < 0) {
							inLink = endLink - (startBase + beforeLink);
						}
						if (beforeLink == 0 && inLink == 0) {
							break;
						}

						Log.logPrintf(debug(1), "Link start=%d end=%d", startLink,
								endLink);
						Log.logPrintf(debug(1), " before=%d in=%d\n", beforeLink,
								inLink);

						// / Send paragraph run text
						int currentUL = currentCFProps.textProps.underline;
						int textColor = currentCFProps.textProps.rgb;
						int textValue = currentCFProps.textProps.valueC;
						// Before link
						if (beforeLink > 0) {
							String subs = s
									.substring(relStart, relStart + beforeLink);
							cb.processText(subs, currentCFProps.textProps);
						}
						// In link
						if (inLink > 0) {
							currentCFProps.textProps.underline = 1;
							int linkColor = getLinkColor();
							currentCFProps.textProps.valueC
									= currentCFProps.textProps.rgbUnderline
											= currentCFProps.textProps.rgb
													= linkColor;
							String subs = s.substring(relStart + beforeLink,
									relStart + beforeLink + inLink);
							cb.processText(subs, currentCFProps.textProps);

							// restore underline and colors after the link
							currentCFProps.textProps.underline = currentUL;

							currentCFProps.textProps.rgbUnderline
									= currentCFProps.textProps.rgb = textColor;
							currentCFProps.textProps.valueC = textValue;
						}
						if (afterChunk <= 0) {
							hlinkList.removeElementAt(0);
							// Check for no more links.
							if (hlinkList.isEmpty()) {
								isLink = false;
							} else {
								hlink = (Hlink) hlinkList.firstElement();
								startLink = hlink.startLink;
								endLink = hlink.endLink;
							}
						}
						startBase += beforeLink + inLink;
						relStart += beforeLink + inLink;
					}
					// Text after the link
					if (relStart < lim - base) {
						String subs = s.substring(relStart);
						cb.processText(subs, currentCFProps.textProps);
					}

					if (paragraphBreak) {
						Log.logPrintf(debug(1), ">EndPara with CR\n");
						cb.paragraphEnd();
						shiftLog(-4); // just ended paragraph
						inParagraph = false;
						lim++;
					}
					base = lim;
				} else {
					// the covered chunk is done
					usedCFchars += coveredChars;
					usedPFchars += coveredChars;
					startChunk += coveredChars;

					// Check for more PARAGRAPH property runs.
					if (usedPFchars >= currentPFProps.runLength
							&& PFPropsList != null && PFPropsList.size() > 1) {
						// Discard the last property set.
						PFPropsList.removeElementAt(0);

						// Get a new set of paragraph properties.
						currentPFProps = (PFProperties) PFPropsList.firstElement();
						pp = currentPFProps.paraProps;
						usedPFchars = 0;
						// Apply the ruler to the new properties.
						if (ruler != null) {
							addRuler(currentPFProps);
						}
					}
					// Check for new character etc. properties
					if (usedCFchars >= currentCFProps.runLength
							&& CFPropsList != null && CFPropsList.size() > 1) {
						// Discard the last property set.
						CFPropsList.removeElementAt(0);
						// Get a new set of font properties.
						currentCFProps
								= (CFProperties) CFPropsList.firstElement();
						usedCFchars = 0;
					}
					// Termination of the whole text:
					if (text.length() <= coveredChars) {
						if (lastCR) {
							Log.logPrintf(debug(1), ">EmptyPara after lastCR\n");
							shiftLog(4);
							cb.paragraphStart(currentPFProps.paraProps);
							cb.processText("", currentCFProps.textProps);
							cb.paragraphEnd();
							shiftLog(-4);
							lastCR = false;
						}
						// close a paragraph that is still open
						if (inParagraph) {
							// a trailing VT is followed by an empty line
							if (lastVT && usedCFchars == 0) {
								Log.logPrintf(debug(1), ">Sending empty line\n");
								cb.processText("", currentCFProps.textProps);
							}
							Log.logPrintf(debug(1), ">EndPara at the end\n");
							cb.paragraphEnd();
							shiftLog(-4); // just ended paragraph
						}

						// Clear out the paragraph runs
						if (PFPropsList != null) {
							PFPropsList.clear();
						}
						// Clear out the character runs as well
						if (CFPropsList != null) {
							CFPropsList.clear();
						}
						return;
					}

					text = text.substring(coveredChars);
					break;
				}
			}
		}
	}

	private int getLinkColor() {
		int linkColor;

		int[] scheme;
		if (useMasterColors) {
			scheme = masterColorSchemeRGB;
		} else {
			scheme = colorSchemeRGB;
		}
		linkColor = scheme[COLORSCHEME_ACCENT2];

		return linkColor;
	}

	/**
	 * Returns a copy of the given paragraph properties with the first line
	 * indent made relative to the left indent. With an active bullet a
	 * positive first line offset is turned into an implicit tab stop.
	 *
	 * @param pp
	 * @return
	 */
	private ParagraphProperties modifyParaIndentTabs(ParagraphProperties pp) {
		ParagraphProperties retpp = pp.copy();
		// ...tweak offset values to be the actual non-indent offset
		retpp.setLeftIndent1(retpp.getLeftIndent1() - retpp.getLeftIndent());
		int implicitTab = 0;
		if (isBulletActive()) {
			if (retpp.getLeftIndent1() > 0) {
				implicitTab = retpp.getLeftIndent() +
						retpp.getLeftIndent1();
				retpp.setLeftIndent1(0);
			}
		}
		if (implicitTab > 0) {
			int insertIndex;
			for (insertIndex = 0; insertIndex < retpp.tabList.tabCount();
					insertIndex++) {
				if (retpp.tabList.getPosition(insertIndex) >= implicitTab) {
					break;
				}
			}
			if (retpp.tabList.getPosition(insertIndex) != implicitTab) {
				TabInfo ti = new TabInfo(implicitTab, 0, 0);
				if (insertIndex >= retpp.tabList.size()) {
					retpp.tabList.add(ti);
				} else {
					retpp.tabList.add(insertIndex, ti);
				}
			}
		}
		return retpp;
	}

	private boolean isBulletActive() {
		if ((currentPFProps.bulletFlags & 1) != 0
				&& (currentPFProps.bulletChar != -1
						|| currentPFProps.numberingSchema != -1
						|| currentPFProps.bulletBlipIndex != -1)) {
			return true;
		}
		return false;
	}

	private void addRuler(PFProperties pfp) {
		ParagraphProperties pProps = pfp.paraProps;
		if (ruler.autoTab != -1) {
			pProps.autoTab = ruler.autoTab;
		}
		if (ruler.tabCount != -1) {
			pProps.tabList.reset();
			for (int i = 0; i < ruler.tabCount; i++) {
				TabInfo ti = new TabInfo(ruler.tabList[i], ruler.tabJust[i], 0);
				pProps.tabList.add(ti);
			}
		}
		int limit = 1440 * 14;
		int li = ruler.indent[pfp.indentLevel];
		int lm = ruler.leftMargin[pfp.indentLevel];
		if (li > limit || lm > limit) {
			// implausibly large values are ignored
		} else {
			if (li != -1) {
				pProps.setLeftIndent1(li);
			}
			if (lm != -1) {
				pProps.setLeftIndent(lm);
			}
		}
	}

	private boolean isArabic(int c) {
		if (c >= 0x600 && c <= 0x6ff) {
			return true;
		}

		if (c >= 0xfe70 && c <= 0xfeff) {
			return true;
		}

		return false;
	}

	private void printBullet(ParagraphProperties pp, int[] currentNumbers) {
		if (isBulletActive()) {
			CFProperties cProps = currentCFProps;
			PFProperties pProps = currentPFProps;
			TextProperties saveTextProps
					= (TextProperties) cProps.textProps.copy();

			int startx = ZMath.round(dl.page.getCurrentPoint().x);
			if (pProps.bulletBlipIndex != -1
					&& pProps.bulletBlipIndex < buPicList.size()) {
				double buHeight = 0;
				double buWidth = 0;
				double picHeight = 1;
				double picWidth = 1;
				ImageProperties iProps = null;
				ShapeProperties sp = new ShapeProperties();
				BuPic buPic = (BuPic) buPicList.get(pProps.bulletBlipIndex);
				if (buPic.ip != null) {
					iProps = buPic.ip;
				} else {
					iProps = new ImageProperties(sp.drawing);

					iProps.dataReader = new ImageDataReaderStream(stream,
							buPic.startPic, buPic.lenPic);
					buf = iProps.dataReader.get();
					// add the data
					iProps.data = buf;
					// We have some data - works out our file type
					ImageStream input = null;
					boolean imageOkay = true;
					try {
						input = new ImageStream(buf, null);
					} catch (IOException e) {
						Log.logPrintf(1,
								"Error decoding bullet data: " + e.getMessage());
						imageOkay = false;
					}
					if (imageOkay) {
						// get the image handler and extract info for the
						// current type
						if (iProps.setupImageHandler(input)) {
							// we now have detailed information about the
							// image
							picHeight = iProps.getSrcHeight();
							picWidth = iProps.getSrcWidth();
						}
						buPic.ip = iProps;
					} else {
						iProps = null;
					}
				}

				buHeight = cProps.textProps.halfPoints;
				if (pProps.bulletSize != 0) {
					if (pProps.bulletSize > 0) {
						buHeight = (int) ((buHeight * pProps.bulletSize) / 100.0);
					} else {
						buHeight = -pProps.bulletSize;
					}
				}
				buHeight *= (100.0 / 15);
				buWidth = buHeight * picWidth / picHeight;

				sp.drawing.setLeft(0);
				sp.drawing.setTop(0);
				sp.drawing.setRight((int) buWidth);
				sp.drawing.setBottom((int) buHeight);
				sp.drawing.iProps = iProps;
				sp.drawing.shapeType = 75;
				sp.drawing.line.noLine = true;
				sp.drawing.fillProps.fillEnabled = false;

				BoxProperties db = new BoxProperties();
				db.inlineBox = true;
				db.setRightOffset((int) buWidth);
				db.setBottomOffset((int) buHeight);
				cb.boxStart(db);

				Log.logPrintf(2, ">Shape [buPic] buInd=%d ",
						pProps.bulletBlipIndex);
				DrawingItem item = new DrawingItem(sp.drawing);
				cb.drawingItemStart(item);

				cb.drawingItemEnd();
				cb.boxEnd();
			} else {
				String fname = (String) fontNameList
						.elementAt(currentPFProps.bulletFont);
				if (currentPFProps.bulletFlags == 5
						&& !fname.equals("Wingdings")
						&& currentPFProps.indentLevel > 1) {
					/// Deep indent levels wouldn't be allowed to blow up a
					/// font or bullet size
					if (currentPFProps.bulletFont > 0
							&& currentPFProps.buHasTypeface) {
						currentPFProps.bulletFont = 0;
					}
					if (currentPFProps.bulletSize > 0
							&& currentPFProps.buHasSize) {
						currentPFProps.bulletSize = 0;
					}
				}

				cProps.textProps.setRequestedTargetFontName((String) fontNameList
						.elementAt(pProps.bulletFont));
				cProps.textProps.getFontMetricsCodings(cProps.textProps
						.getTargetFontFamily(), cProps.textProps);
				boolean useParaBullet = false;
				if (cProps.textProps.getEncoding() != 0) {
					useParaBullet = true;
				}

				if (pProps.numberingSchema == -1) {
					if (!pProps.bulletFontInherited) {
						useParaBullet = true;
					}
					if (pProps.bulletChar < 256) {
						useParaBullet = true;
					}
					if (pProps.bulletChar == 0xf0a7) {
						useParaBullet = true;
					}
					if (pProps.buHasTypeface && pProps.bulletChar == '-') {
						useParaBullet = false;
					}
				}

				if (useParaBullet) {
					cProps.textProps.bold = false;
					cProps.textProps.italic = false;
					cProps.textProps.outline = false;
					cProps.textProps.shadow = false;
					cProps.textProps.emboss = false;
					cProps.textProps.imprint = false;
					cProps.textProps.smallCaps = false;
					cProps.textProps.caps = false;
					cProps.textProps.lowerCase = false;
					cProps.textProps.strikeThrough = false;
					if (pProps.bulletSize != 0) {
						if (pProps.bulletSize > 0) { // percentage of text size
							cProps.textProps.halfPoints = (int) (((double) cProps.textProps.halfPoints * pProps.bulletSize) / 100.0);
						} else {
							cProps.textProps.halfPoints
									= -pProps.bulletSize;
						}
					}
				} else {
					cProps.textProps = (TextProperties) saveTextProps.copy();
				}
				if (pProps.bulletColor != -1) {
					cProps.textProps.rgb = pProps.bulletColor;
				}
				cProps.textProps.underline = 0;

				String s;
				if (pProps.numberingSchema == -1) {
					s = Character.toString((char) pProps.bulletChar);
					Log.logPrintf(debug(1), "[0x%x] bullet in ",
							pProps.bulletChar);
					Log.logPrintf(debug(1), "%s ", cProps.textProps
							.getRequestedTargetFontName());
					Log.logPrintf(debug(1), "%dhpt. color=0x%X\n",
							cProps.textProps.halfPoints,
							cProps.textProps.rgb);
					Log.logPrintf(debug(1),
							"leftIndent1=%d leftIndent=%d\n",
							pp.getLeftIndent1(), pp.getLeftIndent());
					ITargetFontStyle targetFontStyle = currentCFProps.textProps
							.getTargetFontStyle();
					int buChar = pProps.bulletChar;
					if (!targetFontStyle.hasTargetGlyph((char) buChar)) {
						if (buChar >= 0x80 && buChar < 0xa0) {
							s = " ";
						}
					}
				} else {
					currentNumbers[currentPFProps.indentLevel]++;
					s = getNumberingString(pProps,
							currentNumbers[currentPFProps.indentLevel]);
					Log
							.logPrintf(debug(1), "[%s] numbering in ",
									s);
					Log.logPrintf(debug(1), "%s ", cProps.textProps
							.getRequestedTargetFontName());
					Log
							.logPrintf(debug(1), "%dpt. color=0x%X\n",
									cProps.textProps.halfPoints,
									cProps.textProps.rgb);
					Log.logPrintf(debug(1),
							"leftIndent1=%d leftIndent=%d\n", pp
									.getLeftIndent1(), pp.getLeftIndent());
				}
				this.currentCFProps.textProps.valueC
						= this.currentCFProps.textProps.rgb;
				cProps.textProps.excludeLineSpacing = true;
				cb.processText(s, cProps.textProps);
				cProps.textProps = saveTextProps;
			}
			Coords pos = dl.page.getCurrentPoint();
			int bulletWidth = ZMath.round(pos.x - startx);
			int indent = Math.abs(currentPFProps.paraProps.getLeftIndent1()
					- currentPFProps.paraProps.getLeftIndent());
			if (bulletWidth < indent) {
				int saveUnderline = cProps.textProps.underline;
				cProps.textProps.underline = 0;
				cb.processText("\t", cProps.textProps);
				cProps.textProps.underline = saveUnderline;
			}
			cProps.textProps.excludeLineSpacing = false;
		}
	}

	private String getNumberingString(PFProperties pProps, int currentNumber) {
		StringBuffer sb = new StringBuffer();
		switch (pProps.numberingSchema) {
		case 0:
			sb.append((char) ('a' + currentNumber - 1));
			sb.append('.');
			return sb.toString().toLowerCase();

		case 1:
			sb.append((char) ('A' + currentNumber - 1));
			sb.append('.');
			return sb.toString();
		case 2:
			sb.append(Integer.toString(currentNumber));
			sb.append(')');
			return sb.toString();
		case 6:
			sb = Conversions.toRoman(currentNumber, sb);
			sb.append('.');
			return sb.toString().toLowerCase();
		case 7:
			sb = Conversions.toRoman(currentNumber, sb);
			sb.append('.');
			return sb.toString();
		case 9:
			sb.append((char) ('a' + currentNumber - 1));
			sb.append(')');
			return sb.toString().toLowerCase();
		case 10:
			sb.append((char) ('A' + currentNumber - 1));
			sb.append(')');
			return sb.toString();
		default:
			sb.append(Integer.toString(currentNumber));
			sb.append('.');
			return sb.toString();
		}
	}

	/* Paragraph properties names & indexes */
	public static final int PPT_INDENTLEVELS = 5;

	public static class PFProperties {
		int runLength;
		int indentLevel;
		ParagraphProperties paraProps;
		int bulletFlags = 0;
		int bulletChar = -1;
		int bulletFont = 0;
		boolean bulletFontInherited = true;
		boolean bulletColorInheritedMaster = false;
		boolean hasBulletOnly = false;
		boolean buHasTypeface = false;
		boolean buHasColor = false;
		boolean buHasSize = false;
		int bulletSize = 0;
		int bulletColor = -1;
		int bulletBlipIndex = -1;
		int numberingSchema = -1;
		int numberingStart = -1;

		public PFProperties() {
			runLength = 0;
			indentLevel = INDENTLEVEL_DONTCARE;
			paraProps = new ParagraphProperties();
			paraProps.variableLineHeight = true;
			paraProps.extraVerticalLineGap = true;
			paraProps.lineHeightIncludesSpaces = true;
		}

		public PFProperties(PFProperties copy) {
			runLength = copy.runLength;
			indentLevel = copy.indentLevel;
			paraProps = copy.paraProps.copy();
			bulletFlags = copy.bulletFlags;
			bulletChar = copy.bulletChar;
			bulletFont = copy.bulletFont;
			bulletSize = copy.bulletSize;
			bulletColor = copy.bulletColor;
			bulletBlipIndex = copy.bulletBlipIndex;
			numberingSchema = copy.numberingSchema;
			numberingStart = copy.numberingStart;
			this.bulletFontInherited = copy.bulletFontInherited;
			this.bulletColorInheritedMaster = copy.bulletColorInheritedMaster;
			this.hasBulletOnly = copy.hasBulletOnly;
			this.buHasTypeface = copy.buHasTypeface;
			this.buHasColor = copy.buHasColor;
			this.buHasSize = copy.buHasSize;
		}

		public PFProperties copy() {
			return (new PFProperties(this));
		}
	}

	class PptPFProps {
		PFProperties[] pfProperties = new PFProperties[PPT_INDENTLEVELS];
	}

	public static final int INDENTLEVEL_DONTCARE = 0;

	class PptFontProps {
		TextProperties[] textPropsList = new TextProperties[PPT_INDENTLEVELS];
	}

	public PptPFProps[] masterPFProps = new PptPFProps[9];
	public PFProperties currentPFProps;
	public Vector PFPropsList;
	public int PFListElementCounter;
	// / font properties
	public PptFontProps[] masterFontProps = new PptFontProps[9];
	public CFProperties currentCFProps;
	public Vector CFPropsList;
	public Vector fontNameList;

	public static class CFProperties {
		int runLength;
		TextProperties textProps;

		public CFProperties() {
			runLength = 0;
			textProps = new TextProperties(dl);
		}

		public CFProperties(CFProperties copy) {
			runLength = copy.runLength;
			textProps = (TextProperties) copy.textProps.copy();
		}

		public CFProperties copy() {
			return (new CFProperties(this));
		}
	}

	// / hlink properties
	public Vector hlinkList;

	public static class Hlink {
		int startLink;
		int endLink;

		public Hlink(int start, int end) {
			startLink = start;
			endLink = end;
		}

	}

	public static class BuPic {
		int startPic;
		int lenPic;
		ImageProperties ip;

		public BuPic(int start, int lenght) {
			startPic = start;
			lenPic = lenght;
			ip = null;
		}
	}

	public Vector buPicList = new Vector();

	public Ruler ruler;

	public static class Ruler {
		int numLevels;
		int autoTab;
		int tabCount; // length of Tabs array
		int[] tabList;
		int[] tabJust;
		int[] leftMargin;
		int[] indent;

		public Ruler() {
			numLevels = -1;
			autoTab = -1;
			tabCount = -1;
			leftMargin = new int[PPT_INDENTLEVELS];
			leftMargin[0] = leftMargin[1] = leftMargin[2] = leftMargin[3]
					= leftMargin[4] = -1;
			indent = new int[PPT_INDENTLEVELS];
			indent[0] = indent[1] = indent[2] = indent[3] = indent[4] = -1;
		}

		public Ruler(Ruler copy) {
			numLevels = copy.numLevels;
			autoTab = copy.autoTab;
			tabCount = copy.tabCount;
			if (tabCount > 0) {
				tabList = new int[tabCount];
				tabJust = new int[tabCount];
				for (int i = 0; i < tabCount; i++) {
					tabList[i] = copy.tabList[i];
					tabJust[i] = copy.tabJust[i];
				}
			}

			leftMargin = new int[PPT_INDENTLEVELS];
			indent = new int[PPT_INDENTLEVELS];
			for (int i = 0; i < PPT_INDENTLEVELS; i++) {
				leftMargin[i] = copy.leftMargin[i];
				indent[i] = copy.indent[i];
			}
		}

		public Ruler copy() {
			return (new Ruler(this));
		}
	}

	public static final double PPT_SCRIPTRATIO = 0.66;

	private void shiftLog(int x) {
		Log.indent(2, Log.indents[2] + x);
	}

	private int debug(int f) {
		if ((f & debugFlags) != 0) {
			return 2;
		}
		return 0;
	}
}
