package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.UnicodeList;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.layout.Arabic;
import com.syvinex.zmps.conversion.layout.TextProperties;
import java.io.OutputStream;
import java.util.Vector;

public class PDFEmitter extends PDLEmitter {
	private boolean textRotation = false;
	private StringBuffer pageStream = new StringBuffer();
	private StringBuffer wordArtTextImageFillPath = new StringBuffer();
	// matrix operators for 3D picture fills
	private StringBuffer threeDPictureFillMatrixOp = new StringBuffer();
	private boolean clipColorState = false;
	private int currentPositionX;
	private int currentPositionY;
	private int currentPrinterColor;
	private static PDFFontsList PDFFontGlyphList;
	private boolean wordArtText = false;
	private boolean emitStrokeColor = true;
	
	private Vector<PDFUtilities.Annotation> annotationList = null;
	
	/**
	 * Does nothing while emitting is suppressed, so the buffer keeps its contents through a
	 * suppressed pass.
	 */
	private void emptyWordArtTextImageFillPath() {
		if (emitSuppress)
			return;
		wordArtTextImageFillPath.setLength(0);
	}
	
	private boolean checkWordArtTextImageFillPath() {
		if (wordArtTextImageFillPath.length() != 0)
			return true;
		else
			return false;
	}
	
	// 3D picture counterparts of the above methods:
	private boolean check3DPictureFillMatrixOp() {
		if (threeDPictureFillMatrixOp.length() != 0)
			return true;
		else
			return false;
	}
	/**
	 * Like the other 3D buffer helpers, this is a no-op while emitting is suppressed.
	 */
	private void add3DPictureFillMatrixOp(String s) {
		if (emitSuppress)
			return;
		threeDPictureFillMatrixOp.append(s);
	}
	private void dump3DPictureFillMatrixOp() {
		if (emitSuppress)
			return;
		// Writes the buffer without clearing it; empty3DPictureFillMatrixOp must be called to
		// discard it.
		emitPDFStreamString(threeDPictureFillMatrixOp.toString());
	}
	private void empty3DPictureFillMatrixOp() {
		if (emitSuppress)
			return;
		threeDPictureFillMatrixOp.setLength(0);
	}

	public PDFEmitter(String PDLName, OutputStream out,
			IPageLayout page) {
		super(PDLName, out, page);
	}
	
	@Override
	public void jobEnd() {
		// Local state is reset before the superclass finishes the job.
		init();
		super.jobEnd();
	}

	private void appendN3(double val, StringBuffer sb) {
		int val1 = (int) val;
		// Fraction rounded half-up to thousandths, e.g. 0.5 gives val1 0 and val2 500, written
		// "0.500". Assumes val is non-negative and below 1 in practice; a fraction that rounds to
		// 1000 would give a first digit past '9'.
		int val2 = (int) ( (val - val1) * 1000 + 0.5);
		sb.append(val1);
		sb.append('.');
		// Three digits are written one by one so leading zeros survive: val2 of 45 is written as
		// "045".
		int digit = val2 / 100;
		sb.append((char) ('0' + digit));
		val2 -= digit * 100;
		digit = val2 / 10;
		sb.append((char) ('0' + digit));
		val2 -= digit * 10;
		sb.append((char) ('0' + val2));
	}

	/**
	 * Sets the fill color, and the stroke color too when emitStrokeColor is set;
	 * components are written with 3 decimal places.
	 */
	@Override
	public void setRGBColor( int rgb ) {
		if( !emitSuppress && rgb != -1 ) {	// -1: no color, emit nothing
			// The low byte is written first as the red component, so rgb is read with red in bits
			// 0-7, green in 8-15 and blue in 16-23.
			appendN3( ( rgb & 0xff ) / 255.0, pageStream );
			pageStream.append( ' ' );
			appendN3( ( ( rgb & 0xff00 ) >> 8 ) / 255.0, pageStream );
			pageStream.append( ' ' );
			appendN3( ( ( rgb & 0xff0000 ) >> 16 ) / 255.0, pageStream );
			pageStream.append( " rg\n" );
			if (emitStrokeColor) {
				appendN3( ( rgb & 0xff ) / 255.0, pageStream );
				pageStream.append( ' ' );
				appendN3( ( ( rgb & 0xff00 ) >> 8 ) / 255.0, pageStream );
				pageStream.append( ' ' );
				appendN3( ( ( rgb & 0xff0000 ) >> 16 ) / 255.0, pageStream );
				pageStream.append( " RG\n" );
			}
		}
		// The current color is recorded even when emitting is suppressed or rgb is -1, so the
		// tracked state follows every call.
		currentPrinterColor = rgb;
		// Any color change ends the clip color state.
		if (clipColorState)
			clipColorState = false;
	}

	@Override
	public void textOut(String textString, ITextProperties textProps,
			boolean redrawOutline, double rotation) {

		UnicodeList text = new UnicodeList(textString);
		PSTargetFontStyle tfs = (PSTargetFontStyle) (textProps
				.getTargetFontStyle());

		if (!emitSuppress && text.length() > 0) {
			// Any non-empty text that will be emitted resets the blank-page watchdog, even if the
			// font turns out to be uninstalled below.
			blankPageWatchdog = 0;
		}

		if (!fontInstalled(textProps)) {
			Log.logPrintf(4, "Uninstalled printer font: %s; skipping text\n",
					tfs.printerFontName);
			return;
		}

		int i = 0;
		int len;
		String newString = "";
		boolean stroking = false;
		boolean redraw = redrawOutline;
		boolean restoreTextRM;
		boolean fontSub;
		textRotation = false;
		ITextProperties finalTextProps = textProps;

		// We have emboldened the glyphs, so fill is all that's necessary.
		if (textProps.isEmboldened() && !textProps.isOutline()
				&& redrawOutline) {
			return;
		}

		// instantiate the class; it will be used later
		if (PDFFontGlyphList == null) {
			PDFFontGlyphList = new PDFFontsList(this);
		}

		// register any annotations
		if (!emitSuppress) {
			// Annotations are gathered only on the emitting pass, at the current position;
			// annotationList must be non-null by then or add will throw.
			PDFUtilities.Annotation annotation = PDFUtilities.getAnnotation(currentPositionX, currentPositionY, textString, textProps);
			if (annotation != null)
				annotationList.add(annotation);			
		}
		
		// deal with exceptional text
		if (textOutExpress(textString, textProps, tfs, redrawOutline, rotation))
			return;

		if (textProps.paintingGlyphs() && redrawOutline) {
			redraw = false;
			stroking = true;
		}

		if (textProps.paintingGlyphs()) {
			wordArtText = true;
		} else {
			wordArtText = false;
		}

		// Apply emboldening.
		restoreTextRM = false;
		if (textProps.isEmboldened() && !textProps.isOutline()
				&& !redraw) {
			double dlw;
			// Stroke width from the emboldening factor (1440 twips per em).
			dlw = 1440.0 * textProps.getEmboldeningFactor();
			dlw /= 4.0;
			setTextRenderingMode(2, ZMath.round(dlw), true);
			restoreTextRM = true;
		}
		fontSub = false;

		updatePrinterFont(textProps);
		if (rotation != 0.0 && (text.length() > 0) && !emitSuppress) {
			textRotation = true;
		}

		// cache widths for later use
		int[] widths = null;

		// widths is always null here, so an array with one slot per code point is always made.
		if (widths == null) {
			widths = new int[text.length()];
		}

		for (i = 0, len = text.length(); i < len; i++) {
			int glind;
			int finalUni;
			int origUni;
			finalUni = text.unicodeAt(i);
			origUni = finalUni;

			// A fresh copy is made per code point so a multiple master check is not affected by
			// changes made to textProps for an earlier glyph.
			TextProperties myTextProps = (TextProperties) textProps.copy();
			PSTargetFontStyle finalTfs = (PSTargetFontStyle)
				(textProps.getTargetFontStyle());
			finalTextProps = textProps;
			
			glind = 0;
			PrinterSubstitutedGlyph sub;
			fontSub = false;
			sub = null;
			String localGlyphName = null;

			if (myTextProps.getMultiMaster() == null) {
				sub = substituteGlyph(textProps, finalUni);
			} else { // multiple master font
				// A multiple master font only falls back to glyph substitution when it has no
				// index of its own for the code point.
				glind = multiMasterGlyphIndex(finalUni, textProps, tfs);
				if (glind == 0) {
					sub = substituteGlyph(textProps, finalUni);
				}
			}
			boolean originalFont = true;

			if (sub != null) {
				originalFont = true;
				fontSub = true; // switched back after the loop

				if (sub.newGlyphName != null) {
					localGlyphName = sub.newGlyphName; // used for multiple
					// master substitution
				}

				finalUni = sub.newUni;
				String fontName = new String(tfs.printerFontName);
	
				if (sub.newTargetFontName != null &&
						!sub.newTargetFontName.equals(finalTextProps.getRequestedTargetFontName())) {
					originalFont = false;
					finalTextProps = textProps.copy();
					finalTextProps.setRequestedTargetFontName(sub.newTargetFontName);
					// the substitute font is not a multiple master font
					finalTextProps.setMultiMaster(null);
					loadFontProperties(finalTextProps.getTargetFontFamily(),
							finalTextProps);
					finalTfs = (PSTargetFontStyle)(finalTextProps.getTargetFontStyle());
					updatePrinterFont(finalTextProps);
					glind = uniOrIndex2glindPrinter(finalTextProps,
							finalTfs, finalUni);
					// If the substitute font lacks newUni, correctNewUni is tried next.
					if (glind == 0 && sub.correctNewUni != 0) {
						glind =
							uniOrIndex2glindPrinter(finalTextProps,
									finalTfs, sub.correctNewUni);
						if (glind == 0 && sub.correctNewUni == 0x3000) {
							/* IDEOGRAPHIC SPACE missing from the substitute font:
							 * revert to original font and glyph */
							originalFont = true;
							fontName = tfs.printerFontName;
							glind = uniOrIndex2glindPrinter(textProps, tfs, finalUni);
						}
					}
				} else {
					/* font is already installed (from a previous substitution); 
					* we just need the glyph
					*/
					if (glind == 0) {
						if (textProps.getMultiMaster() != null &&
								localGlyphName != null) {
							glind = recodeMMGlyph(textProps, localGlyphName, 0);
						}
						if (glind == 0) {
							glind = uniOrIndex2glindPrinter(textProps, tfs,
									finalUni);
						}
					}
				}

				// The width comes from the original code point so spacing matches the requested
				// font; the substitute glyph's width is used only when that is zero.
				widths[i] =
					getEffectiveTargetWidth(textProps, tfs, origUni);
				if (widths[i] == 0) {
					widths[i] =
						glyphWidthTwips(finalTextProps, finalTfs, finalUni);
				}
				if (textProps.isSmallcaps()) {
					// Small caps glyphs are narrowed to 79.5 percent; the int result is truncated,
					// e.g. 1000 becomes 795.
					widths[i] *= 0.795;
				}

				if (originalFont) {
					if (textProps.getMultiMaster() == null) {
						// storeGlyphIndex may give back a different code, which replaces glind in
						// what is written.
						glind =
							PDFFontGlyphList.storeGlyphIndex(fontName, glind,
									    			 finalUni, widths[i],
									    			 textProps, sub);
					} else {
				    	if (sub.newGlyphName != null &&
				    			sub.newGlyphName.equalsIgnoreCase("space")) {
				    		// For a multiple master "space" substitute, code 0 is written.
				    		glind = 0;
				    	}
					}
				} else {
					/*
					 * want glyph from substitute font, not printer's
					 * installed font
					 */
					glind =
						PDFFontGlyphList.storeGlyphIndex(sub.newTargetFontName,
								glind, finalUni, widths[i], finalTextProps, sub);
				}
				// Each glyph is written as a three-digit octal escape, e.g. 65 gives "\101", and
				// is sent as its own string with its cached width.
				newString += "\\" + String.format("%03o", new Integer(glind));
				if (newString.length() > 0) {
					if (originalFont) {
						emitString(textProps, tfs, null, text.substring(i, i + 1), newString, widths[i]);
					} else {
						emitString(finalTextProps, tfs, sub, text.substring(i, i + 1), newString, widths[i]);
					}
				}
				newString = "";
			} else {
				glind = uniOrIndex2glindPrinter(textProps, tfs, finalUni);
				widths[i] = glyphWidthTwips(textProps, tfs, finalUni);
				if (textProps.isSmallcaps()) {
					widths[i] *= 0.795;
				}

				if (myTextProps.getMultiMaster() != null) {
					if (DOSettings.multimasterTrueType) {
						// TrueType multiple master: remap to WinAnsiEncoding
						int winAnsiEncodingCharCode;
						winAnsiEncodingCharCode =
							remapToWinAnsiEncodingCharCode(textProps, finalUni, glind);
						// Only the low byte of the WinAnsi code is written, e.g. 0x141 gives
						// "\101".
						newString+="\\" +String.format("%03o", new Integer(winAnsiEncodingCharCode % 256));
					} else {
						String name = glyphName(textProps, glind);
						glind = recodeMMGlyph(textProps, name, 0);
						newString += "\\" +String.format("%03o", new Integer(glind));
					}
				}
				// CID fonts take two bytes per glyph, high byte first: glyph 300 gives "\001\054".
				if (getFontCodings(myTextProps).isCID) {
					newString += "\\" +String.format("%03o", new Integer(glind / 256));
					newString += "\\" +String.format("%03o", new Integer(glind % 256));
					PDFFontGlyphList.storeGlyphIndex(tfs.printerFontName, glind, finalUni, widths[i], textProps, null);
				} else if (myTextProps.getMultiMaster() == null) {
					glind =
						PDFFontGlyphList.storeGlyphIndex(finalTfs.printerFontName, glind,
							    	 finalUni, widths[i], textProps, null);
					newString += "\\" +String.format("%03o", new Integer(glind));
				}
				if (newString.length() > 0) {
					emitString(textProps, tfs, null, text.substring(i, i + 1), newString, widths[i]);
				}
				newString = "";
			}
		}

		// Switch back to the original font
		if (fontSub) {
			loadFontProperties(textProps.getTargetFontFamily(), textProps);
			updatePrinterFont(textProps);
			fontSub = false;
		}
		if (textProps.isEmboldened() && redraw) {
			// The outline flag is cleared on the caller's properties after an emboldened redraw.
			textProps.setOutline(false);
		}
		if (restoreTextRM) {
			// Undoes the rendering mode set for emboldening.
			restoreTextRenderingMode();
		}
	}
	private boolean textOutExpress(String textString, ITextProperties textProps,
			PSTargetFontStyle tfs, boolean redrawOutline, double rotation) {
		// Always returns false, so textOut never stops here.
		return false;
	}
	/**
	 * Follows textOut but differs in places: Arabic text may be moved to another font, a null
	 * substitute font name becomes the printer font, and the substitute is not passed to
	 * emitString.
	 */
	@Override
	public void textScan(String textString, ITextProperties textProps,
			boolean redrawOutline, double rotation) {

		UnicodeList text = new UnicodeList(textString);
		PSTargetFontStyle tfs = (PSTargetFontStyle) (textProps
				.getTargetFontStyle());

		if (!emitSuppress && text.length() > 0) {
			blankPageWatchdog = 0;
		}

		if (!fontInstalled(textProps)) {
			Log.logPrintf(4, "Uninstalled printer font: %s; skipping text\n",
					tfs.printerFontName);
			return;
		}

		int i = 0;
		int len;
		String newString = "";
		boolean stroking = false;
		boolean redraw = redrawOutline;
		boolean restoreTextRM;
		boolean fontSub;
		textRotation = false;
		ITextProperties finalTextProps = textProps;

		// We have emboldened the glyphs, so fill is all that's necessary.
		if (textProps.isEmboldened() && !textProps.isOutline()
				&& redrawOutline) {
			return;
		}

		// instantiate the class; it will be used later

		if (emitSuppress) {
			// The shared glyph list is created here only while emitting is suppressed.
			if (PDFFontGlyphList == null) {
				PDFFontGlyphList = new PDFFontsList(this);
			}
		}

		if (textProps.paintingGlyphs() && redrawOutline) {
			redraw = false;
			stroking = true;
		}

		if (textProps.paintingGlyphs()) {
			wordArtText = true;
		} else {
			wordArtText = false;
		}

		// Apply emboldening.
		restoreTextRM = false;
		if (textProps.isEmboldened() && !textProps.isOutline()
				&& !redraw) {
			double dlw;
			// Stroke width from the emboldening factor (1440 twips per em).
			dlw = 1440.0 * textProps.getEmboldeningFactor();
			dlw /= 4.0;
			setTextRenderingMode(2, ZMath.round(dlw), true);
			restoreTextRM = true;
		}
		fontSub = false;

		if (DOSettings.arabicTypography) {
			/* Fall back to PMingLiu for Arabic text */
			int c = text.unicodeAt(0);
			if (Arabic.isArabic(c)) {
				Log.logPrintf(1, "Falling back for Arabic\n");
				TextProperties symbolProps = (TextProperties)(TextProperties) textProps.copy();
				symbolProps.setRequestedTargetFontName("PMingLiu");
				symbolProps.getFontMetricsCodings(symbolProps.getTargetFontFamily(),
						symbolProps);
				textProps = symbolProps;
			}
		}


		updatePrinterFont(textProps);
		if (rotation != 0.0 && (text.length() > 0) && !emitSuppress) {
			textRotation = true;
		}

		// cache widths for later use
		boolean useWidths = false;
		int[] widths = null;
		useWidths = true;

		if (useWidths && widths == null) {
			widths = new int[text.length()];
		}

		for (i = 0, len = text.length(); i < len; i++) {
			boolean useSymbol = false;
			int glind;
			int finalUni;
			int origUni;
			finalUni = text.unicodeAt(i);
			origUni = finalUni;

			TextProperties myTextProps = (TextProperties) textProps.copy();
			PSTargetFontStyle finalTfs = (PSTargetFontStyle) (textProps.getTargetFontStyle());
			finalTextProps = textProps;

			glind = 0;
			PrinterSubstitutedGlyph sub;
			fontSub = false;
			sub = null;
			String localGlyphName = null;

			if (myTextProps.getMultiMaster() == null) {
				sub = substituteGlyph(textProps, finalUni);
			} else { // multiple master font
				glind = multiMasterGlyphIndex(finalUni, textProps, tfs);
				if (glind == 0) {
					sub = substituteGlyph(textProps, finalUni);
				}
			}
			boolean originalFont = true;

			if (sub != null) {
				originalFont = true;
				fontSub = true; // switched back after the loop

				if (sub.newGlyphName != null) {
					localGlyphName = sub.newGlyphName; // used for multiple
					// master substitution
				}

				finalUni = sub.newUni;
				if (sub.newTargetFontName == null) {
					// This writes into the substitute record, so later users of sub see the
					// printer font name.
					sub.newTargetFontName = tfs.printerFontName;
				}
				String fontName = new String(sub.newTargetFontName);

				if (!sub.newTargetFontName.equals(finalTextProps
						.getRequestedTargetFontName())) {
					originalFont = false;
					finalTextProps = textProps.copy();
					finalTextProps
							.setRequestedTargetFontName(sub.newTargetFontName);
					// the substitute font is not a multiple master font
					finalTextProps.setMultiMaster(null);
					loadFontProperties(finalTextProps.getTargetFontFamily(),
							finalTextProps);
					finalTfs = (PSTargetFontStyle) (finalTextProps
							.getTargetFontStyle());
					updatePrinterFont(finalTextProps);
					glind = uniOrIndex2glindPrinter(finalTextProps, finalTfs,
							finalUni);
					if (glind == 0 && sub.correctNewUni != 0) {
						glind = uniOrIndex2glindPrinter(finalTextProps,
								finalTfs, sub.correctNewUni);
						if (glind == 0) {
							if (sub.correctNewUni == 0x3000) {
								/*
								 * IDEOGRAPHIC SPACE missing from the substitute
								 * font: revert to original font and glyph
								 */
								originalFont = true;
								fontName = tfs.printerFontName;
								glind = uniOrIndex2glindPrinter(textProps, tfs,
										finalUni);
							} else {
								// When no glyph is found for either code point, the original
								// properties are used with the substitute style and the glyph is
								// treated as coming from the original font.
								glind = uniOrIndex2glindPrinter(textProps,
										finalTfs, finalUni);
								originalFont = true;
							}
						}
					}
				} else {
					/*
					 * font is already installed (from a previous substitution);
					 * we just need the glyph
					 */
					if (glind == 0) {
						if (textProps.getMultiMaster() != null
								&& null != localGlyphName) {
							glind = recodeMMGlyph(textProps, localGlyphName, 0);
						}
						if (glind == 0) {
							glind = uniOrIndex2glindPrinter(textProps, tfs,
									finalUni);
						}
					}
				}
				if (useWidths) {
					// This value is overwritten at once; the effective target width is the one
					// kept.
					widths[i] = glyphWidthTwips(textProps, tfs, origUni);
					widths[i] = getEffectiveTargetWidth(textProps, tfs,
							origUni);
					if (textProps.isSmallcaps()) {
						widths[i] *= 0.795;
					}
				}
				if (originalFont) {
					if (textProps.getMultiMaster() == null) {
						glind = PDFFontGlyphList.storeGlyphIndex(fontName,
								glind, finalUni, widths[i], textProps, null);
					} else {
						if (sub.newGlyphName != null
								&& sub.newGlyphName.equalsIgnoreCase("space")) {
							glind = 0;
						}
					}
				} else {
					/*
					 * want glyph from substitute font, not printer's installed
					 * font
					 */
					glind = PDFFontGlyphList.storeGlyphIndex(
							sub.newTargetFontName, glind, finalUni, widths[i],
							finalTextProps, sub);
				}
				newString += "\\" + String.format("%03o", new Integer(glind));
				if (newString.length() > 0) {
					if (originalFont) {
						emitString(textProps, tfs, null, text.substring(i, i + 1), newString, widths[i]);
					} else {
						emitString(finalTextProps, tfs, null, text.substring(i, i + 1), newString, widths[i]);
					}
				}
				newString = "";
			} else {
				glind = uniOrIndex2glindPrinter(textProps, tfs, finalUni);
				if (useWidths) {
					widths[i] = glyphWidthTwips(textProps, tfs, finalUni);
					if (textProps.isSmallcaps()) {
						widths[i] *= 0.795;
					}
				}

				if (myTextProps.getMultiMaster() != null) {
					String name = glyphName(textProps, glind);
					glind = recodeMMGlyph(textProps, name, 0);
				}
				if (getFontCodings(myTextProps).isCID) {
					newString += "\\" +String.format("%03o", new Integer(glind / 256));
					newString += "\\" +String.format("%03o", new Integer(glind % 256));
					PDFFontGlyphList.storeGlyphIndex(tfs.printerFontName, glind, finalUni, widths[i], textProps, null);
				} else if (myTextProps.getMultiMaster() != null) {
					newString += "\\" +String.format("%03o", new Integer(glind));
				} else {
					glind = PDFFontGlyphList.storeGlyphIndex(
							tfs.printerFontName,
							glind, finalUni, widths[i], textProps, null);
					newString += "\\" +String.format("%03o", new Integer(glind));
				}
				if (newString.length() > 0) {
					emitString(textProps, tfs, null, text.substring(i, i + 1), newString, widths[i]);
				}
				newString = "";
				// useSymbol is never set to true, so this branch is not taken.
				if (useSymbol) {
					sendString(myTextProps, newString, stroking);
					newString = "";
				}
			}
		}

		// Switch back to the original font
		if (fontSub) {
			loadFontProperties(textProps.getTargetFontFamily(), textProps);
			updatePrinterFont(textProps);
			fontSub = false;
		}
		if (textProps.isEmboldened() && redraw) {
			textProps.setOutline(false);
		}
		if (restoreTextRM) {
			restoreTextRenderingMode();
		}
	}
	
	private void sendString(ITextProperties textProps, String stringEmit, boolean stroking) {
		if (emitSuppress)
			return;
		// Empty strings are never emitted.
		if (stringEmit.length() != 0) {// filter out empty strings
			emitString(textProps, null, null, null, stringEmit, 0);
		}
	}
}
