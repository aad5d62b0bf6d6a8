/*
 * Collects document-wide settings from the settings part into fields, each starting from a default
 * that stays in force when the matching element is absent. startElement reacts only to the
 * settings root, registering this listener as child listener so that the end events of its
 * children also reach endElement. endElement looks at the element just closed, casts the tracker's
 * element handler to the schema type for that element and copies its value into a field. The
 * fields are shared state that other code can read directly once parsing has run.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTMathPr;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.STJc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCharacterSpacing;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCompat;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTCompatSetting;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDecimalNumber;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEdnDocProps;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEdnPos;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTKinsoku;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLanguage;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTOnOff;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTString;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTwipsMeasure;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STEdnPos;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

/**
 * Fields without an access modifier are package-private; the rest are public and read directly.
 */
public class SettingsListener extends BaseListener {
	
	/**
	 * Kept as the parsed object itself, assigned when clrSchemeMapping closes; null until then.
	 */
	public CTColorSchemeMapping clrSchemeMapping;
	boolean printTwoOnOnePage;  //w:printTwoOnOnePage
	public boolean alignBordersAndEdges = false; //w:alignBordersAndEdges
	public boolean autoHyphenation = false;  //w:autoHyphenation
	public boolean bordersDoNotSurroundFooter = false; //w:bordersDoNotSurroundFooter
	public boolean bordersDoNotSurroundHeader = false;  //w:bordersDoNotSurroundHeader
	public int consecutiveHyphenLimit = 1;  //w:consecutiveHyphenLimit
	public String defaultTableStyle = null;  //w:defaultTableStyle
	/**
	 * Measured in twips; 720 is half an inch at 1440 twips per inch, used when the document names
	 * no default tab stop.
	 */
	public int defaultTabStop = 720;  //w:defaultTabStop
	boolean displayBackgroundShape = false;  //w:displayBackgroundShape
	public boolean doNotHyphenateCaps = false;  //w:doNotHyphenateCaps
	public boolean evenAndOddHeaders = false;  //w:evenAndOddHeaders
	public boolean gutterAtTop = false;  //w:gutterAtTop
	/**
	 * Twips as well, so 360 is a quarter inch; replaced by the value of hyphenationZone when
	 * present.
	 */
	public int hyphenationZone = 360;  //w:hyphenationZone
	public CTLanguage themeFontLang = null;  //w:themeFontLang
	public boolean noPunctuationKerning = false;  //w:noPunctuationKerning
	/**
	 * Holds whatever ST_Parsers.getValue returns for the element's val; stays 0 when the element
	 * is absent.
	 */
	public int characterSpacingControl = 0;  //-- w:characterSpacingControl
	public boolean strictFirstAndLastChars = false;  //w:strictFirstAndLastChars
	public CTKinsoku noLineBreaksBefore = null;  //w:noLineBreaksBefore
	public CTKinsoku noLineBreaksAfter = null;   //w:noLineBreaksAfter
	public boolean splitPgBreakAndParaMark = false; //--- w:splitPgBreakAndParaMark
	public boolean mirrorMargins = false;   //w:mirrorMargins
	public boolean useFELayout = false;   //w:useFELayout
	public boolean doNotUseHTMLParagraphAutoSpacing = false;   //w:doNotUseHTMLParagraphAutoSpacing
	public boolean doNotBreakWrappedTableAcrossPage = false;   //w:doNotBreakWrappedTables
	public boolean doNotUseEastAsianBreakingRules = false;   //w:doNotUseEastAsianBreakRules
	public boolean underlineTrailingSpaces = false;   //w:ulTrailSpace
	public boolean doNotExpandShiftReturn = false;   //w:doNotExpandShiftReturn
	public boolean balanceSingleByteAndDoubleByteWidth = false;  //w:balanceSingleByteDoubleByteWidth
	/**
	 * Endnotes go to the document end unless endnotePr carries a pos child.
	 */
	public STEdnPos endNotePos = com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STEdnPos.DOC_END;
	/**
	 * Left-justified math unless mathPr carries defJc.
	 */
	public STJc mathJustification = com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.STJc.LEFT;
	boolean autofitToFirstFixedWidthCell = false;
	boolean adjustLineHtInTable = false;
	boolean allowSpaceOfSameStyleInTable;
	/**
	 * Overwritten by a compatibilityMode entry inside compat; stays 12 when there is none.
	 */
	int compatMode = 12;
	boolean doNotSuppressIndentation;
	boolean ulTrailSpace;
	/**
	 * Set only when compatibilityMode is 14 or 15, and never set back to false by this code.
	 */
	boolean compatIgnoreHangingPunct;

	/**
	 * Passes the converter instance on to BaseListener; no settings are read here.
	 */
	public SettingsListener(Docx2PS instance) {
		super(instance);
	}

	@Override
	public void startElement(SAXContentHandler handler) {
		Log.logPrintf(2, "Start event received in " + this.getClass().getName() + "\n");
		// Ancestor 0 is the element that has just started.
		SAXContentHandler.EHTracker tracker = handler.getAncestor(0);
		// The switch compares the element id's ordinal with the ElementNames constants, so those
		// constants must match the enum order.
		switch(tracker.elementId.ordinal()) {
			case ElementNames.ID_settings:
				// receive the events of this element's children as well
				handler.setChildListener(this);
				break;
			default:
				break;
		}

	}

	@Override
	public void endElement(SAXContentHandler handler) {
		Log.logPrintf(2, "End event received in " + this.getClass().getName() + "\n");
		// Ancestor 0 here is the element just closed; its elementHandler holds the parsed object
		// whose type each case assumes.
		SAXContentHandler.EHTracker tracker = handler.getAncestor(0);
		// Elements without a case leave every field unchanged, and a repeated element overwrites
		// the value from its earlier occurrence.
		switch (tracker.elementId.ordinal()) {
			case ElementNames.ID_clrSchemeMapping:
				clrSchemeMapping = (CTColorSchemeMapping)tracker.elementHandler;
				break;
			case ElementNames.ID_printTwoOnOne:
				// A bare element counts as on; an explicit off turns it off. The same holds for
				// evenAndOddHeaders below.
				printTwoOnOnePage = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;
			case ElementNames.ID_alignBordersAndEdges:
				alignBordersAndEdges = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;
			case ElementNames.ID_autoHyphenation:
				autoHyphenation = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;
			case ElementNames.ID_bordersDoNotSurroundFooter:
				bordersDoNotSurroundFooter = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;
			case ElementNames.ID_bordersDoNotSurroundHeader:
				bordersDoNotSurroundHeader = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;
			case ElementNames.ID_consecutiveHyphenLimit:
				// intValue narrows the parsed number; a val of 2 gives a limit of 2.
				consecutiveHyphenLimit = ((CTDecimalNumber)tracker.elementHandler).val.intValue();
				break;
			case ElementNames.ID_defaultTableStyle:
				// Keeps the style id string as given; it stays null when the element is absent.
				defaultTableStyle = ((CTString)tracker.elementHandler).val;
				break;
			case ElementNames.ID_defaultTabStop:
				// The value from getTWIP is truncated to int, so a tab stop of 708 stays 708.
				defaultTabStop = (int)((CTTwipsMeasure)tracker.elementHandler).val.getTWIP();
				break;
			case ElementNames.ID_displayBackgroundShape:
				displayBackgroundShape = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;	
			case ElementNames.ID_doNotHyphenateCaps:
				doNotHyphenateCaps = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;
			case ElementNames.ID_evenAndOddHeaders:
				evenAndOddHeaders = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;
			case ElementNames.ID_gutterAtTop:
				gutterAtTop = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;
			case ElementNames.ID_hyphenationZone:
				hyphenationZone = (int)((CTTwipsMeasure)tracker.elementHandler).val.getTWIP();
				break;
			case ElementNames.ID_themeFontLang:
				themeFontLang = (CTLanguage) tracker.elementHandler;
				break;
			case ElementNames.ID_noPunctuationKerning:
				noPunctuationKerning = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;
			case ElementNames.ID_characterSpacingControl:
				characterSpacingControl = ST_Parsers.getValue(((CTCharacterSpacing)tracker.elementHandler).val);
				break;
			case ElementNames.ID_strictFirstAndLastChars:
				strictFirstAndLastChars = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);
				break;
			case ElementNames.ID_noLineBreaksBefore:
				// The parsed kinsoku object is kept whole rather than reduced to a single value;
				// the same goes for noLineBreaksAfter.
				noLineBreaksBefore = (CTKinsoku)tracker.elementHandler;				
				break;
			case ElementNames.ID_noLineBreaksAfter:
				noLineBreaksAfter = (CTKinsoku)tracker.elementHandler;				
				break;
			case ElementNames.ID_mirrorMargins:
				mirrorMargins = ST_OnOff.booleanValue(((CTOnOff)tracker.elementHandler).val, true);				
				break;
			case ElementNames.ID_endnotePr:
				// Without a pos child endNotePos keeps its earlier value, DOC_END by default.
				CTEdnPos pos = ((CTEdnDocProps)tracker.elementHandler).pos;
				if (pos != null) {
					endNotePos = pos.val;
				}
				break;
			case ElementNames.ID_mathPr:
				CTMathPr mathPr = (CTMathPr) tracker.elementHandler;
				// Same pattern: an absent defJc leaves mathJustification as it was.
				if (mathPr.defJc  != null) {
					mathJustification = mathPr.defJc.val;
				}
				break;
			case ElementNames.ID_compat:
				// Each compat child is optional, so every field is guarded by a null check and
				// keeps its previous value when its child is missing.
				CTCompat compat = (CTCompat) tracker.elementHandler;
				if (compat.splitPgBreakAndParaMark != null) {
					splitPgBreakAndParaMark = ST_OnOff.booleanValue(compat.splitPgBreakAndParaMark.val, true);
				}
				if (compat.ulTrailSpace != null) {
					ulTrailSpace = ST_OnOff.booleanValue(compat.ulTrailSpace.val, true);
				}
				if (compat.useFELayout != null) {
					useFELayout = ST_OnOff.booleanValue(compat.useFELayout.val, true);
				}
				if (compat.doNotUseHTMLParagraphAutoSpacing != null) {
					doNotUseHTMLParagraphAutoSpacing = ST_OnOff.booleanValue(compat.doNotUseHTMLParagraphAutoSpacing.val, true);
				}
				if (compat.doNotBreakWrappedTables != null) {
					doNotBreakWrappedTableAcrossPage = ST_OnOff.booleanValue(compat.doNotBreakWrappedTables.val, true);
				}
				if (compat.doNotUseEastAsianBreakRules != null) {
					doNotUseEastAsianBreakingRules = ST_OnOff.booleanValue(compat.doNotUseEastAsianBreakRules.val, true);
				}
				// ulTrailSpace feeds two fields: ulTrailSpace above takes its on/off value, while
				// underlineTrailingSpaces becomes true whenever the element is present, even with
				// an explicit off.
				if (compat.ulTrailSpace != null) {
					underlineTrailingSpaces = true;
				}
				if (compat.doNotExpandShiftReturn != null) {
					doNotExpandShiftReturn = ST_OnOff.booleanValue(compat.doNotExpandShiftReturn.val, true);
				}
				if (compat.autofitToFirstFixedWidthCell != null) {
					autofitToFirstFixedWidthCell = ST_OnOff.booleanValue(compat.autofitToFirstFixedWidthCell.val, true);
				}
				if (compat.adjustLineHeightInTable != null) {
					adjustLineHtInTable = ST_OnOff.booleanValue(compat.adjustLineHeightInTable.val, true);
				}
				if (compat.allowSpaceOfSameStyleInTable != null) {
					allowSpaceOfSameStyleInTable = ST_OnOff.booleanValue(compat.allowSpaceOfSameStyleInTable.val, true);
				}
				if (compat.compatSetting != null) {
					// Scans the compatSetting list for a compatibilityMode entry, matched
					// case-insensitively and only when its val is non-null.
					for (int i = 0; i < compat.compatSetting.size(); i++) {
						CTCompatSetting compatVal = compat.compatSetting.get(i);
						if (compatVal.name != null && compatVal.name.equalsIgnoreCase("compatibilityMode") && compatVal.val != null) {
							// Each matching entry overwrites compatMode, so with two entries the
							// later one wins unless the loop has already stopped.
							compatMode = compatVal.getInt(compatVal.val);
							// The test is on the raw string: "14" or "15" sets the flag and ends
							// the loop, while "12" leaves the flag false and the scan goes on; a
							// value such as "15.0" matches neither.
							if (compatVal.val.equals("15") || compatVal.val.equals("14")) {
								compatIgnoreHangingPunct = true;
								break;
							}
						}
					}						
				}
				if (compat.balanceSingleByteDoubleByteWidth != null) {
					balanceSingleByteAndDoubleByteWidth = ST_OnOff.booleanValue(compat.balanceSingleByteDoubleByteWidth.val, true);
				}
				if (compat.doNotSuppressIndentation != null) {
					doNotSuppressIndentation = ST_OnOff.booleanValue(compat.doNotSuppressIndentation.val, true);
				}
				if (compat.usePrinterMetrics != null) {
					// usePrinterMetrics is only reported at log level 1; no field records it.
					Log.logPrintf(1, "Compatability option 'Use Printer Metrics' is turned On");
				}
				break;
		
		}
	}

}
