package com.syvinex.zmps.conversion.docx;

import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTFillTextEffect;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGlow;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStopList;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTProps3D;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTShadow;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTTextOutlineEffect;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEm;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEmpty;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFFCheckBox;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFitText;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFldChar;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFtnEdnRef;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMarkup;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTP;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTParaRPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTR;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRuby;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRubyPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRunTrackChange;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSym;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTText;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STBrClear;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STBrType;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STHint;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTheme;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.LineProperties;
import com.syvinex.zmps.conversion.layout.PageNumbering;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.layout.TransparentRGB;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.parserx.ParseLinePropertiesX;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;
import com.syvinex.zmps.conversion.textwarp.TextWarpNames;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FontProperties extends TextProperties {

    private Docx2PS docx2PS;
    private ParagraphProperties pp;
    private SAXContentHandler sch;
    private CTPPr pPr = null;

    private STTheme eaTheme = null;
    private STTheme asciTheme = null;
    private STHint fontHint;
    private static Stack<CTRPr> rPrStack = null;
    private static int stackUseIndex = 0;

    private String bidiScript;

    private String complexScriptFont;
    private STTheme csTheme;
    private int halfPointsCS;
    private boolean boldCS;
    private boolean italicCS;
    private CTFitText fitTextE = null;
    public String combineBracket;

    public static final char COLUMN_BREAK = '\u000e';
    public static final char LINE_BREAK = '\u000b';
    public static final char PAGE_BREAK = '\f';
    public static final char SPACE = ' ';
    public static final char TAB = '\t';
    public static final char SOFT_HYPHEN = '\u001f';

    private FontProperties() {
    }

    public FontProperties(Docx2PS docx2PS, SAXContentHandler sch, CTPPr pPr) {
	super();
	this.docx2PS = docx2PS;
	this.sch = sch;
	this.pp = docx2PS.dispatcher.paragraphPeek();
	doc = docx2PS.docLayout;
	this.pPr = pPr;
	halfPoints = 20;
	setRequestedTargetFontName("Times-New-Roman"); //$NON-NLS-1$
	set(docx2PS.getRPr(), true, false);

	/*
	 * Apply the font color from default style before considering direct
	 * formatting
	 */
	if (DrawingProperties.defaultFontColorFromStyle != -1) {
	    rgb = DrawingProperties.defaultFontColorFromStyle;
	}

	// Might have unprocessed paragraph mark run properties from the style
	// sheet
	if (rPrStack != null) {
	    for (int rPrIndex = stackUseIndex; rPrIndex < rPrStack.size(); rPrIndex++) {
		set(rPrStack.get(rPrIndex), false, true);
	    }
	}
    }

    public FontProperties(FontProperties fp) {
	super(fp);
	this.docx2PS = fp.docx2PS;
	this.sch = fp.sch;
	this.pp = fp.pp;
    }

    public static CTRPr getCTRPr(CTParaRPr rPrPara) {
	CTRPr rPr = null;
	if (rPrPara != null) {
	    rPr = new CTRPr(35, ElementNames.fromInt(2050));
	    rPr.b = rPrPara.b;
	    rPr.bCs = rPrPara.bCs;
	    rPr.caps = rPrPara.caps;
	    rPr.cs = rPrPara.cs;
	    rPr.dstrike = rPrPara.dstrike;
	    rPr.emboss = rPrPara.emboss;
	    rPr.i = rPrPara.i;
	    rPr.iCs = rPrPara.iCs;
	    rPr.imprint = rPrPara.imprint;
	    rPr.kern = rPrPara.kern;
	    rPr.lang = rPrPara.lang;
	    rPr.noProof = rPrPara.noProof;
	    rPr.oMath = rPrPara.oMath;
	    rPr.outline = rPrPara.outline;
	    rPr.rFonts = rPrPara.rFonts;
	    rPr.rStyle = rPrPara.rStyle;
	    rPr.rtl = rPrPara.rtl;
	    rPr.shadow = rPrPara.shadow;
	    rPr.shd = rPrPara.shd;
	    rPr.smallCaps = rPrPara.smallCaps;
	    rPr.snapToGrid = rPrPara.snapToGrid;
	    rPr.spacing = rPrPara.spacing;
	    rPr.specVanish = rPrPara.specVanish;
	    rPr.strike = rPrPara.strike;
	    rPr.sz = rPrPara.sz;
	    rPr.szCs = rPrPara.szCs;
	    rPr.u = rPrPara.u;
	    rPr.vanish = rPrPara.vanish;
	    rPr.vertAlign = rPrPara.vertAlign;
	    rPr.w = rPrPara.w;
	    rPr.webHidden = rPrPara.webHidden;
	    rPr.oel = rPrPara.oel;
	}
	return rPr;
    }

    public static boolean layout(Docx2PS docx2PS, SAXContentHandler sch,
	    IElementHandler eh, CTPPr pPr) throws ParseException {
	if ((eh instanceof CTP) || (eh instanceof CTR)
		|| (eh instanceof CTRunTrackChange)) {
	    FontProperties fp = new FontProperties(docx2PS, sch, pPr);
	    return fp.layout(eh);
	}
	return false;
    }

    // Dispatch on the ordinal of the element id
    private boolean layout(IElementHandler eh) throws ParseException {
	switch (eh.getElementId().ordinal()) {
	case ElementNames.ID_br:
	    return layout((CTBr) eh);
	case ElementNames.ID_commentReference:
	    return layout((CTMarkup) eh);
	case ElementNames.ID_cr:
	    return layout((CTEmpty) eh);
	case ElementNames.ID_endnoteRef:
	    return layout((CTEmpty) eh);
	case ElementNames.ID_endnoteReference:
	    return layout((CTFtnEdnRef) eh, 0);
	case ElementNames.ID_footnoteRef:
	    return layout((CTEmpty) eh);
	case ElementNames.ID_footnoteReference:
	    return layout((CTFtnEdnRef) eh, 1);
	case ElementNames.ID_ins:
	    return layout((CTRunTrackChange) eh);
	case ElementNames.ID_lastRenderedPageBreak:
	    return layout((CTEmpty) eh);
	case ElementNames.ID_p:
	    return layout((CTP) eh);
	case ElementNames.ID_pict:
	    return layout(sch, eh);
	case ElementNames.ID_r:
	    return layout((CTR) eh);
	case ElementNames.ID_ruby:
	    return layout((CTRuby) eh);
	case ElementNames.ID_softHyphen:
	    return layout((CTEmpty) eh);
	case ElementNames.ID_sym:
	    return layout((CTSym) eh);
	case ElementNames.ID_t:
	    return layout((CTText) eh);
	case ElementNames.ID_tab:
	    return layout((CTEmpty) eh);
	default:
	    return docx2PS.dispatcher.layout(sch, eh);
	}
    }

    private boolean layout(List<? extends IElementHandler> ehList)
	    throws ParseException {
	boolean result = false;
	if (ehList != null) {
	    for (int ehIndex = 0; ehIndex < ehList.size(); ehIndex++) {
		IElementHandler eh = ehList.get(ehIndex);
		if (layout(eh)) {
		    result = true;
		}
	    }
	}
	return result;
    }

    private boolean layout(CTBr ctBr) {
	char ch = LINE_BREAK;
	STBrType brType = ctBr.type;
	if (brType != null) {
	    switch (brType) {
	    case COLUMN:
		ch = COLUMN_BREAK;
		break;
	    case PAGE:
		ch = PAGE_BREAK;
		pp.gotPgBreak = true;
		break;
	    case TEXT_WRAPPING:
		ch = LINE_BREAK;
		STBrClear brClear = ctBr.clear;
		if (brClear != null) {
		    switch (ctBr.clear) {
		    case ALL:
			setTextWrappingBreak(0);
			break;
		    case LEFT:
			setTextWrappingBreak(1);
			break;
		    case NONE:
			setTextWrappingBreak(-1);
			break;
		    case RIGHT:
			setTextWrappingBreak(2);
			break;
		    default:
			break;
		    }
		}
		break;
	    default:
		break;
	    }
	}

	if ((ch == LINE_BREAK) && pp.ignoreLineBreak()) {
	    return true;
	}

	if (ch == LINE_BREAK) {
	    pp.gotLnBreak = true;
	}
	if (!docx2PS.settingsListener.splitPgBreakAndParaMark && pp.gotPgBreak) {
	    pp.hardBreakPending = true;
	    return false;
	}
	return layout(ch);
    }

    private boolean layout(CTEmpty eh) {
	switch (eh.getElementId().ordinal()) {
	case ElementNames.ID_cr:
	    if (pp.ignoreLineBreak()) {
		return true;
	    }
	    setCharCarriageReturn(true);
	    return layout(LINE_BREAK);
	case ElementNames.ID_endnoteRef:
	    docx2PS.endNotesListener.incrAutoRefIDCount();
	    // set endnoteRef (s) to the proper label value
	    String txt = docx2PS.endNotesListener.getAutoNumTextString();
	    setEndnoteRefID(txt);
	    return layout(txt);
	case ElementNames.ID_footnoteRef:
	    // Only numbered as a footnote while footNoteRefID is active
	    if (!docx2PS.footNotesListener.footNoteRefID) {
		return layout("1"); //$NON-NLS-1$
	    }
	    docx2PS.footNotesListener.incrAutoRefIDCount();
	    txt = docx2PS.footNotesListener.getAutoNumTextString();
	    footnoteRefID = txt;
	    return layout(txt);
	case ElementNames.ID_tab:
	    return layout(TAB);
	case ElementNames.ID_softHyphen:
	    return layout(SOFT_HYPHEN);
	case ElementNames.ID_lastRenderedPageBreak:
	    setLastRenderedPageBreak(true);
	    pp.lastRenderedPageBreak = true;

	    if (pp.useLastRenderedPageBreak()) {
		layout(PAGE_BREAK);
	    }
	    return false;
	default:
	    return false;
	}
    }

    private boolean layout(CTRuby ctruby) throws ParseException {
	if (ctruby != null) {
	    boolean fskipPG = false;
	    if ((doc != null) && (doc.page != null) && (doc.page.grid > 0)
		    && doc.page.isSnapToChar()) {
		fskipPG = true; // not implemented
	    }
	    if (!fskipPG && (ctruby.rt != null) && (ctruby.rubyBase != null)) {

		phoneticGuide = true;
		twoLinesInOne = false;
		isRuby = true;

		// process Rt fields

		halfPoints = rubyHPS;
		setHalfPointsCS(halfPoints);
		layout(ctruby.rt.egRubyContent);

		// process RubyBase fields

		isRuby = false;
		halfPoints = rubyBaseHalfPoint;
		setHalfPointsCS(halfPoints);
		layout(ctruby.rubyBase.egRubyContent);

		docx2PS.contentBuffer.dispatchPhoneticGuide();

		return true;
	    } else if (ctruby.rubyBase != null) {
		layout(ctruby.rubyBase.egRubyContent);
		return true;
	    } else if (ctruby.rt != null) {
		Log.logPrintf(1, "Unimplemented Phonetic Guide.\n"); //$NON-NLS-1$
	    }
	}
	return false;
    }

    private boolean layout(SAXContentHandler sch, IElementHandler eh)
	    throws ParseException {
	if ((doc != null) && (doc.textProps != null)) {
	    doc.textProps = (TextProperties) this.copy();
	}
	return docx2PS.dispatcher.layout(sch, eh);
    }

    private boolean layout(CTP p) throws ParseException {
	if (p.pPr != null) {
	    set(p.pPr.rPr);
	}
	return layout(""); //$NON-NLS-1$
    }

    private boolean layout(CTR r) throws ParseException {
	boolean rval = false;
	set(r.rPr, false, false /* isStyle */);
	set(r.egRunInnerContent);

	if ((ParagraphProperties.fieldDepth > 0) && pp.gotPageNum) {
	    formatID = 1;
	    formatDesc = pp.pageNumDesc;
	} else if ((ParagraphProperties.fieldDepth > 0) && pp.gotNumPages) {
	    formatID = 2;
	} else if ((ParagraphProperties.fieldDepth > 0) && pp.gotPageRef) {
	    formatID = 3;
	} else if ((ParagraphProperties.fieldDepth > 0) && pp.gotStyleRef) {
	    formatID = 4;
	} else if ((pp.fldInStrText != null) && (pp.fldInStrText.length() > 0)
		&& pp.fldInStrText.contains("SAVEDATE") //$NON-NLS-1$
		&& pp.fldInStrText.contains("MERGEFORMAT") //$NON-NLS-1$
		&& (pp.fldInStrText.length() == 27)) {
	    formatID = 4;
	}

	String emphasisBaseString = ""; //$NON-NLS-1$

	if (emphasisMark) {
	    CTEm em = r.rPr.em;
	    if (em.val.toString().toUpperCase().equals("DOT")) //$NON-NLS-1$
	    {
		emphasisString = "\u02D9"; // dot above //$NON-NLS-1$
	    } else if (em.val.toString().toUpperCase().equals("COMMA")) //$NON-NLS-1$
	    {
		emphasisString = "\uFE45"; // overscored SesameDot //$NON-NLS-1$
	    }

	    if (r.egRunInnerContent != null) {
		IElementHandler eh = r.egRunInnerContent.get(0);
		if (eh instanceof CTText) {
		    CTText ct = (CTText) eh;
		    emphasisBaseString = ct.getCDATA();
		}
	    }

	}

	if ((emphasisMark && horInVert)
		|| (emphasisMark && !pp
			.dispatchEmphasisMark(emphasisBaseString, this))
		|| (!emphasisMark)) {
	    rval = layout(r.egRunInnerContent);
	}
	return rval;
    }

    private boolean layout(CTRunTrackChange rtc) throws ParseException {
	if ((ParagraphProperties.fieldDepth > 0) && pp.gotPageNum) {
	    formatID = 1;
	} else if ((ParagraphProperties.fieldDepth > 0) && pp.gotNumPages) {
	    formatID = 2;
	} else if ((ParagraphProperties.fieldDepth > 0) && pp.gotPageRef) {
	    formatID = 3;
	} else if ((ParagraphProperties.fieldDepth > 0) && pp.gotStyleRef) {
	    formatID = 4;
	}

	return layout(rtc.customXmlOrSmartTagOrSdt);
    }

    private boolean layout(CTSym ctSym) {
	char ch = (char) (((int) (ctSym._char[0]) << 8) | ((int) (ctSym._char[1]) & 0x00FF));
	if (ctSym.font != null) {
	    setRequestedTargetFontName(ctSym.font);
	    if ((ctSym.font.equals("Monotype Sorts")) && (ch == (char) 0xF0F0)) { //$NON-NLS-1$
		// Show the Monotype Sorts box as a white square in Arial
		setRequestedTargetFontName("Arial");
		ch = (char) 0x25a1;
	    }
	}
	return layout(ch);
    }

    private boolean layout(CTFtnEdnRef ctFtnEdnRef, int type)
	    throws ParseException {
	if (ctFtnEdnRef != null) {
	    EndNtFootNtListener listener = docx2PS.endNotesListener;
	    if (type == 1) {
		listener = docx2PS.footNotesListener;
	    }
	    boolean customMark = false;
	    if (ctFtnEdnRef.customMarkFollows != null) {
		customMark = ctFtnEdnRef.customMarkFollows.booleanValue();
	    }

	    docx2PS.footNotesListener.footNoteRefID = true;
	    String txt = null;
	    if (!customMark) {
		listener.incrAutoRefIDCount();
		txt = listener.getAutoNumTextString();
	    }

	    if ((type == 1)
		    && docx2PS.docLayout.footnoteOK(this)) {
		footnoteRefID = txt;
		docx2PS.contentBuffer
			.sectionEndNtFootNtStart(1);

		/*
		 * Layout the CTFtn element immediately preceding the current
		 * point.
		 */

		BigInteger refID = ctFtnEdnRef.id;
		docx2PS.footNotesListener.layout(refID);
		docx2PS.contentBuffer
			.sectionEndNtFootNtEnd(1);
		docx2PS.footNotesListener.footNoteRefID = false;
	    } else // EDNOTE processing
	    {
		// set endnoteRef (s) to the proper label value
		setEndnoteRefID(txt);
		// queue CTEdn element away for processing later.
		listener.addToCurSectRefIDS(ctFtnEdnRef.id, txt);
	    }
	    return layout(txt);
	}
	return false;
    }

    private boolean layout(CTMarkup eh) throws ParseException {
	if (DOSettings.getCommentMode() == 1) {
	    CommentListener listener = docx2PS.commentsListener;
	    boolean ret = false;
	    listener.incrAutoRefIDCount();
	    listener.addToCurSectRefIDs(eh.id);
	    // set commentRef to the proper label value
	    String txt = listener.dispatchInitial();
	    commentPresent = true;
	    /*
	     * draw text box with comment id no of height equal to font height
	     * and width equal txt string width
	     */
	    docx2PS.contentBuffer.setFont(this);
	    int width = ZMath.round(this.textWidth(txt, false)) + 30;
	    int ht = ZMath.round(this.height()) + 10;

	    com.syvinex.zmps.conversion.layout.BoxProperties bp = new com.syvinex.zmps.conversion.layout.BoxProperties();
	    bp.setCommentBox(true);
	    bp.wrap1 = 3;
	    bp.wrap2 = 0;
	    bp.setLeftOffset(0);
	    bp.setRightOffset(width);
	    // stack successive comment boxes
	    bp.setTopOffset((listener.getNoOfComment() - 1) * (ht / 3));
	    bp.setBottomOffset((listener.getNoOfComment() - 1) * (ht / 3) + ht);
	    bp.xRelativeTo = 3;
	    bp.yRelativeTo = 3;

	    docx2PS.contentBuffer.boxStart(bp);

	    DrawingProperties dp = new DrawingProperties();

	    dp.setLeft(0);
	    dp.setRight(width);
	    dp.setTop(0);
	    dp.setBottom(ht);
	    dp.dxTextLeft = 0;
	    dp.dxTextRight = 0;
	    dp.dyTextBottom = 0;
	    dp.dyTextTop = 0;

	    dp.shapeType = 1;
	    dp.line.noLine = false;
	    dp.setZOrder(Integer.MAX_VALUE - 3);
	    dp.fillProps.foregroundColor = 0xCCCCFF;
	    dp.fillProps.foregroundOpacity = 0x10000;
	    dp.fillProps.fillType = 0;
	    dp.fillProps.setFillEnabled(true);
	    dp.enableTextOverflow = true;
	    docx2PS.contentBuffer.drawingItemStart(new DrawingItem(dp));

	    ParagraphProperties ppBox = new ParagraphProperties(docx2PS, sch,
		    true); // Added for comment
	    docx2PS.dispatcher.paragraphStart(ppBox);

	    ret = this.layout(txt);

	    docx2PS.dispatcher.paragraphEnd(ppBox, null);
	    docx2PS.contentBuffer.drawingItemEnd();

	    docx2PS.contentBuffer.boxEnd();
	    return ret;
	}
	return true;
    }

    private boolean layout(CTText ctText) throws ParseException {
	if (docx2PS.commentsListener != null) {
	    docx2PS.commentsListener.resetNoOfComment();
	}
	boolean result = false;

	String text;
	boolean sendText = true;

	pp.processNumbering();
	switch (formatID) {
	case 1:
	    text = "1"; //$NON-NLS-1$
	    break;
	case 4:
	    text = ctText.getCDATA();
	    if ((text != null) && (text.length() > 5)
		    && (text.charAt(2) == '/') && text.charAt(5) == '/') {
		int[] date = ApplicationInfo.getLastSaved();
		if ((date != null) && (date.length > 5)) {
		    text = String.format("%02d/%02d/%d %d:%02d:%02d", new Integer( //$NON-NLS-1$
			    date[2]), new Integer(date[1]), new Integer(
			    date[0]), new Integer(date[3]), new Integer(
			    date[4]), new Integer(date[5]));
		    if (date[3] > 12) {
			text += " PM"; //$NON-NLS-1$
		    } else {
			text += " AM"; //$NON-NLS-1$
		    }
		}
	    }
	    break;
	default:
	    text = ctText.getCDATA();
	    break;
	}

	String lang = null;
	if ((ctText != null) && (ctText.getCDATA() != null)
		&& (ctText.getCDATA().length() > 0)) {
	    if (isEastAsian(ctText.getCDATA().charAt(0))) {
		lang = altLangEastAsia;
	    } else if (docx2PS.settingsListener.themeFontLang != null) {
		lang = docx2PS.settingsListener.themeFontLang.val;
	    }
	}

	String fldTxt = null;
	if ((fldTxt = pp.calculateFieldResult(lang)) != null) {
	    if (!pp.fldProcessed) {
		text = fldTxt;
		pp.fldProcessed = true;
		sendText = true;
	    } else {
		sendText = false;
	    }
	}

	if (pp.bookMarkName != null) {
	    bookMarkName = pp.bookMarkName;
	    pp.bookMarkName = null;
	}
	if (pp.styleRef != null) {
	    styleRef = pp.styleRef;
	}

	if (pp.getHyperlinkTarget() != null) {
	    super.setHyperlinkTarget(pp.getHyperlinkTarget());
	}
	if (text == null) {
	    text = ""; //$NON-NLS-1$
	}
	if (sendText) {
	    result = layout(text);
	} else {
	    result = true;
	}
	return result;
    }

    private boolean layout(char ch) {
	char[] charBuf = new char[1];
	charBuf[0] = ch;
	return layout(new String(charBuf, 0, 1));
    }

    public boolean layout(String text) {
	if ((text != null) && (text.length() > 0) && !isHardBreak(text)) {
	    pp.textElements++;
	}
	boolean hintEastAsia = ((fontHint != null) && fontHint.value()
		.contains("eastAsia") && isAsianLang());
	setHintEastAsia(hintEastAsia);

	/*
	 * Use the East Asian font for East Asian text and, with an eastAsia
	 * hint, for ambiguous characters
	 */
	if ((text != null) && (text.length() > 0)
		&& (isEastAsian(text.charAt(0)) || (hintEastAsia && isAmbiguousChar(text
			.charAt(0)))) && (asianAlternateTargetFontName != null)) {
	    setRequestedTargetFontName(asianAlternateTargetFontName);
	}

	if ((text != null) && (text.length() > 0) && isComplexScript(text)
		&& (getComplexScriptFont() != null)) {
	    setRequestedTargetFontName(getComplexScriptFont());
	    if (getHalfPointsCS() != 0) {
		halfPoints = getHalfPointsCS();
	    }
	    if (getItalicCS()) {
		italic = true;
	    }
	    if (getBoldCS()) {
		bold = true;
	    }
	}

	charPitch = docx2PS.docLayout.page.getCharPitch(null);

	// check prstTxWrap call to getTypes to Fill up
	// prstTextWarp for this textbox if needed
	if ((DrawingProperties.prstTxWarpType != null)
		&& (TextWarpNames.getType(DrawingProperties.prstTxWarpType) != -1)) {
	    prstTextWarpType = TextWarpNames
		    .getType(DrawingProperties.prstTxWarpType);

	    // check for gd values from Av-list to process
	    if ((DrawingProperties.prstTxWarpAvLst != null)
		    && (DrawingProperties.prstTxWarpAvLst.gd != null)) {

		// fill up the text values to warp for this particular
		// textbox/shape
		prstTextWarpAdjustValues = new int[10];
		for (int index = 0; index < prstTextWarpAdjustValues.length; index++) {
		    prstTextWarpAdjustValues[index] = -1;
		}
		ParseDrawingsX pdx = new ParseDrawingsX(docx2PS.contentBuffer);
		pdx.checkParseAvLst(DrawingProperties.prstTxWarpAvLst,
			prstTextWarpAdjustValues);
	    }
	}

	/*
	 * No text effects for a missing text or a single space
	 */
	if ((text == null) || text.equalsIgnoreCase(" ")) //$NON-NLS-1$
	{
	    textEffectsProps = null;
	    textFillProps = null;
	    textLineProps = null;
	}

	if (docx2PS.settingsListener.autoHyphenation) {
	    autoHyphenation = true;
	}
	if (pp.getCurrentFitTextE() != null
		&& ((fitTextE != null)
			&& (pp.getCurrentFitTextE().id.longValue() == (fitTextE.id
				.longValue())) && (pp.getFitTextString() != null))) {
	    int len = pp.getFitTextString().length();
	    docx2PS.contentBuffer.setFont(this);

	    int processedLen = pp.processedFitTextLen;
	    if (text != null)
		processedLen += text.length();

	    setFitTextString(pp.getFitTextString());
	    setFitTextWidth((float) (pp.getCurrentFitTextE().val.getValue()));

	    if (processedLen == len) {
		pp.processedFitTextLen = 0;
		pp.setCurrentFitTextE(null);
	    }
	}

	if ((text != null) && (text.length() > 0) && !isHardBreak(text)
		&& pp.lastRenderedPageBreak) {
	    setLastRenderedPageBreak(true);
	}

	/*
	 * text is always sent to the CurrentPara. lastRenderedPageBreak is
	 * sent with the text and cleared.
	 */
	pp.processText(((text == null) ? "" : text), this); //$NON-NLS-1$

	if ((text != null) && (text.length() > 0)) {
	    pp.lastRenderedPageBreak = false;
	}
	return true;
    }

    private boolean isHardBreak(String text) {
	char ch = text.charAt(0);
	if ((ch == PAGE_BREAK) || (ch == COLUMN_BREAK) || (ch == LINE_BREAK)) {
	    return true;
	}
	return false;
    }

    @SuppressWarnings("unused")
    private Object getNumAsianLatinPair(String fitTextString) {
	return null;
    }

    private boolean isAmbiguousChar(char uniCode) {
	// Characters shared between Latin and East Asian fonts
	return ((uniCode == 0x203B) || (uniCode == 0x25CB)
		|| (uniCode == 0x25A1) || (uniCode == 0x02D9) || (uniCode == 0xFE45));
    }

    public static CTRPr rPrPop() {
	CTRPr rPr = null;
	if (rPrStack != null) {
	    rPr = rPrStack.pop();
	    if (rPrStack.isEmpty()) {
		rPrStack = null;
	    }
	}
	return rPr;
    }

    public static void rPrPop(int cnt) {
	if (rPrStack != null) {
	    int newSize = rPrStack.size() - cnt;
	    if (newSize > 0) {
		rPrStack.setSize(newSize);
	    } else {
		rPrStack = null;
	    }
	}
    }

    public static void rPrPush(CTRPr rPr) {
	if (rPr != null) {
	    if (rPrStack == null) {
		rPrStack = new Stack<CTRPr>();
	    }
	    rPrStack.push(rPr);
	}
    }

    // Dispatch on the ordinal of the element id
    private boolean set(IElementHandler eh) {
	switch (eh.getElementId().ordinal()) {
	case ElementNames.ID_fldChar:
	    return set((CTFldChar) eh);
	case ElementNames.ID_instrText:
	    return set((CTText) eh);
	case ElementNames.ID_p:
	    return set((CTP) eh);
	case ElementNames.ID_ptab:
	    return layout(TAB);
	case ElementNames.ID_r:
	    return set((CTR) eh);
	case ElementNames.ID_ruby:
	    return set((CTRuby) eh);
	default:
	    return false;
	}
    }

    private void set(List<? extends Object> objList) {
	if (objList != null) {
	    for (int objIndex = 0; objIndex < objList.size(); objIndex++) {
		Object obj = objList.get(objIndex);
		if (obj instanceof IElementHandler) {
		    set((IElementHandler) obj);
		}
	    }
	}
    }

    private boolean set(CTFldChar ctFldChar) {
	if (ctFldChar.fldCharType.value() == null) {
	    return true;
	} else if (ctFldChar.fldCharType.value().equalsIgnoreCase("begin")) //$NON-NLS-1$
	{
	    int fSize = 0;
	    CTFFCheckBox ffDataCheckBox = null;

	    if (ctFldChar.ffData != null) {
		fSize = ctFldChar.ffData.nameOrLabelOrTabIndex.size();
	    }

	    if (fSize > 0) {
		for (int i = 0; i < fSize; i++) {
		    ElementHandlerDefault element = ctFldChar.ffData.nameOrLabelOrTabIndex
			    .get(i);
		    if (element instanceof CTFFCheckBox) {
			ffDataCheckBox = (CTFFCheckBox) ctFldChar.ffData.nameOrLabelOrTabIndex
				.get(i);

			pp.isChecked = ffDataCheckBox._default.val
				.booleanValue();
		    }
		}
	    }

	    if (ctFldChar.fldLock != null) {
		pp.setFldLock(ctFldChar.fldLock.val);
	    } else {
		pp.setFldLock(false);
	    }

	    pp.fieldBegin();
	    return true;
	} else if (ctFldChar.fldCharType.value().equalsIgnoreCase("separator") //$NON-NLS-1$
		|| ctFldChar.fldCharType.value().equalsIgnoreCase("separate")) //$NON-NLS-1$
	{
	    pp.setFieldParsingInstructionStringFlag(false);
	}
	if (ctFldChar.fldCharType.value().equalsIgnoreCase("end")) //$NON-NLS-1$
	{
	    // FormField treatment is minimal.
	    if (pp.gotCheckbox) {
		String text = "o"; //$NON-NLS-1$
		if (pp.isChecked) {
		    text = "x"; //$NON-NLS-1$
		}
		setRequestedTargetFontName("Wingdings"); //$NON-NLS-1$
		layout(text);
		pp.gotCheckbox = false;
		pp.isChecked = false;
	    }
	    if ((pp.fldInStrText != null)
		    && pp.fldInStrText.matches(".*(?i)\\beq\\b.*")) //$NON-NLS-1$
	    {
		pp.disPatchFieldEquation();
	    }

	    pp.setFldLock(false);
	    pp.fieldEnd();

	    return true;
	}
	return true;
    }

    public final void set(CTParaRPr paraRPr) {
	set(getCTRPr(paraRPr), false, false /* isStyle */);
    }

    public final void set(CTRPr rPr, boolean docDefault, boolean isStyle) {
	if (rPr == null) {
	    return;
	}

	// Take character styles into account
	if ((rPr.rStyle) != null) {
	    rPr = docx2PS.styleResolve(rPr); // Combine style or structure
	    if ((pPr != null) && (pPr.pStyle != null)) {
		rPr = docx2PS.styleResolveToggles(rPr, pPr);

		if (rPr.b == null) {
		    bold = false;
		}
	    }
	}

	if (rPr.fitText != null) {
	    fitTextE = rPr.fitText; // remember the CTFitText element.
	}
	if (rPr.color != null) {
	    if (rPr.color.themeColor != null) {
		rgb = ParseThemeX.getClrScheme(rPr.color.themeColor,
			docx2PS.theme, docx2PS.settingsListener.clrSchemeMapping,
			-1.0, -1.0, null, null);
	    }
	    if (rPr.color.themeTint != null) {
		rgb = ParseThemeX.applyThemeTint(rgb,
			ST_Parsers.getIntValue(rPr.color.themeTint));
	    }
	    if (rPr.color.themeShade != null) {
		double r = (rgb) & 0xff;
		double g = (rgb >> 8) & 0xff;
		double b = (rgb >> 16) & 0xff;
		double shadePercent = (rPr.color.themeShade[0] & 0xff) / 255.0;
		double[] shadedVals = ParseThemeX.rgbAddShade(r, g, b,
			shadePercent);
		rgb = ParseThemeX.rgb2i((int) shadedVals[0],
			(int) shadedVals[1], (int) shadedVals[2]);
	    }
	    rgb = rPr.color.val.getInt(); // Should be a 24-bit int
	    if (rgb < 0) {
		rgb = 0; // Set undefined color to black
	    }
	    rgbUnderline = rgb;
	}

	if (rPr.highlight != null) // Highlighting is different than background
				   // color shading
	{
	    highlightColor = ST_Parsers.getValue(rPr.highlight.val); // Get
								     // enum
	    backgroundColor = ZMath.getico(highlightColor, 0); // Get RGB
	}
	if (rPr.rtl != null) {
	    setRtl(rPr.rtl.val == null ? true : rPr.rtl.val.booleanValue());
	}

	if (rPr.b != null) {
	    bold = (rPr.b.val == null) ? true : rPr.b.val.booleanValue();
	}
	if (rPr.caps != null) {
	    caps = (rPr.caps.val == null) ? true : rPr.caps.val.booleanValue();
	}
	if (rPr.dstrike != null) {
	    doubleStrikethrough = (rPr.dstrike.val == null) ? true
		    : rPr.dstrike.val.booleanValue();
	}
	if (rPr.emboss != null) {
	    emboss = (rPr.emboss.val == null) ? true : rPr.emboss.val
		    .booleanValue();
	}
	if (rPr.i != null) {
	    italic = (rPr.i.val == null) ? true : rPr.i.val.booleanValue();
	}
	if (rPr.imprint != null) {
	    imprint = (rPr.imprint.val == null) ? true : rPr.imprint.val
		    .booleanValue();
	}
	if (rPr.outline != null) {
	    outline = (rPr.outline.val == null) ? true : rPr.outline.val
		    .booleanValue();
	}
	if (rPr.shadow != null) {
	    shadow = (rPr.shadow.val == null) ? true : rPr.shadow.val
		    .booleanValue();
	}
	if (rPr.smallCaps != null) {
	    smallCaps = (rPr.smallCaps.val == null) ? true
		    : rPr.smallCaps.val.booleanValue();
	}
	if (rPr.strike != null) {
	    strikeThrough = (rPr.strike.val == null) ? true
		    : rPr.strike.val.booleanValue();
	}
	if (rPr.vanish != null) {
	    hidden = (rPr.vanish.val == null) ? true : rPr.vanish.val
		    .booleanValue();
	}

	if (rPr.u != null) {
	    if (rPr.u.val != null) {
		underline = ST_Parsers.getValue(rPr.u.val);
	    }
	    if ((underline > 0) && isStyle) {
		underlineWA = -1; // Don't underline trailing whitespace for
				  // underlined styles
	    }

	    if (rPr.u.color != null) {
		rgbUnderline = rPr.u.color.getInt();
	    }
	}

	if (rPr.fitText != null) {
	    fitText = true;
	}

	if (rPr.kern != null) {
	    Measurement m = new Measurement(rPr.kern.val, 6350L); // half-points
	    kern = (int) m.getTWIP();
	}
	if (rPr.shd != null) {
	    shadingPattern = ST_Parsers.getValue(rPr.shd.val);
	    if ((rPr.shd.color != null) && (shadingPattern > 0)) {
		if (!rPr.shd.color.autoColor) {
		    foregroundColor = rPr.shd.color.getInt();
		} else {
		    foregroundColor = 0x000000;
		}
	    }
	    if ((rPr.shd.fill != null) && !rPr.shd.fill.autoColor) {
		backgroundColor = rPr.shd.fill.getInt();
	    }
	}

	// Keep black or white text visible on a background of the same color
	if (textBackgroundColor() == rgb) {
	    if ((rgb == 0x000000) || (rgb == 0xFFFFFF)) {
		rgb = 0xFFFFFF - textBackgroundColor();
	    }
	}

	if ((rPr.rFonts != null) && (rPr.rFonts.eastAsiaTheme != null)) {
	    eaTheme = rPr.rFonts.eastAsiaTheme;
	}

	if ((rPr.rFonts != null) && (rPr.rFonts.hint != null)) {
	    fontHint = rPr.rFonts.hint;
	}

	if ((rPr.rFonts != null) && (rPr.rFonts.asciiTheme != null)) {
	    asciTheme = rPr.rFonts.asciiTheme;
	}

	if ((rPr.rFonts != null) && (rPr.rFonts.cstheme != null)) {
	    csTheme = rPr.rFonts.cstheme;
	}

	boolean useParentTheme = false;
	if ((rPr.rFonts == null)
		|| ((rPr.rFonts != null) && (rPr.rFonts.eastAsia == null) && (rPr.rFonts.eastAsiaTheme == null))) {
	    if (eaTheme != null) {
		useParentTheme = true;
	    }
	}

	if (((rPr.rFonts != null) && (rPr.rFonts.eastAsiaTheme != null))
		|| useParentTheme) {
	    STTheme th = null;

	    if (useParentTheme) {
		th = eaTheme;
	    } else {
		th = rPr.rFonts.eastAsiaTheme;
	    }

	    String asiaLang = null;
	    String bidiLang = null;

	    if (docx2PS.settingsListener.themeFontLang != null) {
		asiaLang = docx2PS.settingsListener.themeFontLang.eastAsia;
		bidiLang = docx2PS.settingsListener.themeFontLang.bidi;
	    }

	    bidiScript = ST_Parsers.lang2script(bidiLang);

	    if (asiaLang != null) {
		String asiaScript = ST_Parsers.lang2script(asiaLang);
		if (asiaScript != null) {
		    String tmpTFN = ParseThemeX.getFont(th,
			    docx2PS.settingsListener.themeFontLang,
			    docx2PS.theme, asiaScript, bidiScript);
		    if (tmpTFN != null) {
			asianAlternateTargetFontName = tmpTFN;
		    }
		}
	    }
	} else if ((rPr.rFonts != null) && (rPr.rFonts.eastAsia != null)) {
	    asianAlternateTargetFontName = rPr.rFonts.eastAsia;
	    eaTheme = null;
	}

	useParentTheme = false;
	if ((rPr.rFonts == null)
		|| ((rPr.rFonts != null) && (rPr.rFonts.ascii == null) && (rPr.rFonts.asciiTheme == null))) {
	    if (asciTheme != null) {
		useParentTheme = true;
	    }
	}

	if (((rPr.rFonts != null) && (rPr.rFonts.asciiTheme != null))
		|| useParentTheme) {
	    STTheme th = null;
	    String asiaScript = null;

	    if (useParentTheme) {
		th = asciTheme;
	    } else {
		th = rPr.rFonts.asciiTheme;
	    }
	    String asiaLang = null;
	    String bidiLang = null;

	    if (docx2PS.settingsListener.themeFontLang != null) {
		asiaLang = docx2PS.settingsListener.themeFontLang.eastAsia;
		bidiLang = docx2PS.settingsListener.themeFontLang.bidi;
	    }
	    if (asiaLang != null) {
		asiaScript = ST_Parsers.lang2script(asiaLang);
	    }
	    if (bidiLang != null) {
		bidiScript = ST_Parsers.lang2script(bidiLang);
	    }

	    String tmpTFN = ParseThemeX.getFont(th,
		    docx2PS.settingsListener.themeFontLang, docx2PS.theme,
		    asiaScript, bidiScript);
	    if (tmpTFN != null) {
		setRequestedTargetFontName(tmpTFN);
		docx2PS.defaultAsciiFont = tmpTFN;
	    }
	} else if ((rPr.rFonts != null) && (rPr.rFonts.ascii != null)) {
	    setRequestedTargetFontName(rPr.rFonts.ascii);
	    asciTheme = null;
	}

	if (csTheme != null) {
	    setComplexScriptFont(ParseThemeX.getFont(csTheme,
		    docx2PS.settingsListener.themeFontLang, docx2PS.theme,
		    null, bidiScript));
	}

	if ((rPr.rFonts != null) && (rPr.rFonts.cs != null)) {
	    setComplexScriptFont(rPr.rFonts.cs);
	}

	if (rPr.lang != null) {
	    lang = rPr.lang.val;
	}
	if ((rPr.lang != null) && (rPr.lang.eastAsia != null)) {
	    altLangEastAsia = rPr.lang.eastAsia;
	}
	if ((rPr.lang != null) && (rPr.lang.bidi != null)) {
	    this.bidiLang = rPr.lang.bidi;
	}

	if (rPr.spacing != null) {
	    setParsedSpaceAfter((int) rPr.spacing.val.getTWIP());
	}

	if ((rPr.sz != null) && (rPr.sz.val != null)) {
	    Measurement m = new Measurement(rPr.sz.val, 12700L); // half-points
	    halfPoints = (int) m.getPT(); // half-points
	}

	if ((rPr.szCs != null) && (rPr.szCs.val != null)) {
	    Measurement m = new Measurement(rPr.szCs.val, 12700L); // half-points
	    setHalfPointsCS((int) m.getPT()); // half-points
	}

	if ((rPr.bCs != null) && (rPr.bCs.val != null)) {
	    setBoldCS(rPr.bCs.val.booleanValue());
	}

	if ((rPr.iCs != null) && (rPr.iCs.val != null)) {
	    setItalicCS(rPr.iCs.val.booleanValue());
	}

	if ((rPr.position != null) && (rPr.position.val != null)) {
	    Measurement m = new Measurement(rPr.position.val, 12700L); // half-points
	    setPosition((int) m.getPT()); // half-points
	    pp.setVertBoxPositionAdjustment((int) m.getPT());
	}

	if (rPr.w != null) {
	    scaleX = rPr.w.val.intValue() / 100.0;
	}

	iss = ST_Parsers.getValue(((rPr.vertAlign != null)
		&& (rPr.vertAlign.val != null) ? rPr.vertAlign.val : null));

	if (rPr.bdr != null) {
	    charbox = new BorderProperties(rPr.bdr);
	}

	if (rPr.oel != null) {
	    parseOelList(rPr.oel);
	} else if ((textFillProps != null) && (rPr.color != null)) {
	    textFillProps.foregroundColor = rgb;
	}

	if (rPr.eastAsianLayout != null) {
	    int bracketSize = halfPointsCS;
	    twoLinesInOneId = rPr.eastAsianLayout.id;

	    if (rPr.eastAsianLayout.combine != null) {
		if (!phoneticGuide) {
		    setTwoLinesInOne(rPr.eastAsianLayout.combine.val);
		}
		int pSize = halfPointsCS / 2;
		if ((halfPoints > 0) && (halfPointsCS < halfPoints)) {
		    pSize = halfPoints / 2;
		    bracketSize = halfPoints;
		}

		setHalfPointsCS(pSize);
		halfPoints = getHalfPointsCS();
	    }

	    if (rPr.eastAsianLayout.vert != null) {
		setVertInHor(rPr.eastAsianLayout.vert.val);
	    }

	    if (rPr.eastAsianLayout.combineBrackets != null) {
		setCombineBrackets(rPr.eastAsianLayout.combineBrackets
			.toString());
		docx2PS.contentBuffer.setCombineBracket(combineBracket,
			bracketSize);
	    } else {
		docx2PS.contentBuffer.setCombineBracket("none", bracketSize); //$NON-NLS-1$
	    }
	}

	if (rPr.em != null) {
	    emphasisMark = true;
	}

	if (phoneticGuide) {
	    if (isRuby) {
		halfPoints = rubyHPS;
		setHalfPointsCS(halfPoints);

		strikeThrough = false;
		bold = false;
		italic = false;
		underline = 0;
	    } else {
		halfPoints = rubyBaseHalfPoint;
		setHalfPointsCS(halfPoints);
	    }
	}
    }

    // Call only inside Word.FontProperty to avoid duplicated effort of testing
    // for paragraph style
    private int textBackgroundColor() {
	int textBackgroundColor = docx2PS.docLayout.pageBackGroundColor();
	if (textBackgroundColor != -1) {
	    if ((pp.backgroundColor != -1) && (!pp.autoBackgroundColor)) {
		textBackgroundColor = pp.backgroundColor;
	    }
	    if ((pp.foregroundColor != -1) && (pp.shadingPattern != -1)
		    && (!pp.autoForegroundColor)) {
		textBackgroundColor = pp.foregroundColor;
	    }
	}
	if (backgroundColor != -1) {
	    textBackgroundColor = backgroundColor;
	}

	return textBackgroundColor;
    }

    public void setSpaceAfter(long val) {
	this.setParsedSpaceAfter((int) val);
    }

    private boolean set(CTText ctText) {

	String text;

	if (ctText.getElementId().ordinal() != ElementNames.ID_instrText) {
	    return false;
	}

	text = ctText.getCDATA();
	if (text != null) {
	    if (pp.isFldLock()) {
		return true;
	    }
	}
	if (text != null) {
	    if (ParagraphProperties.fieldDepth > 0) {
		pp.appendFldInStrText(text, this);

		text = text.toUpperCase();

		String trimmed = text.trim();
		if (trimmed.length() == 0) {
		    return true;
		}
		// if there is no hyperlink specified check if field is
		// PAGEREF for TOC
		if (pp.gotPageRef) {
		    ctText.elementId = ElementNames.fromInt(2490);
		    pp.gotPageRef = false;
		}
		if (ParagraphProperties.instrCount == 0) {
		    if (text.matches(".*\\bFILENAME\\b.*")) //$NON-NLS-1$
		    {
			if ((DOSettings.getDocumentName() != null)
				&& (!DOSettings.getDocumentName().equals(""))) //$NON-NLS-1$
			{
			    pp.gotFldFileName = true;
			    return true;
			}
		    } else if (text.matches(".*\\bNUMPAGES\\b.*")) //$NON-NLS-1$
		    {
			pp.gotNumPages = true;
			return true;
		    } else if (text.matches(".*\\bFORMCHECKBOX\\b.*")) //$NON-NLS-1$
		    {
			pp.gotCheckbox = true;
			return true;
		    } else if (text.matches(".*\\bEQ\\b.*") //$NON-NLS-1$
			    || ((pp.fldInStrText != null) && pp.fldInStrText
				    .matches(".*\\bEQ\\b.*"))) //$NON-NLS-1$
		    {
			return true; // needed when EQ fields are deeply
				     // nested
		    }
		    boolean hasPageNum = text.matches(".*\\bPAGE\\b.*"); //$NON-NLS-1$
		    if (hasPageNum) {
			pp.gotPageNum = true;

			String[] s1 = text.split("\\*"); //$NON-NLS-1$

			if (s1.length >= 2) {

			    String s2 = s1[1];

			    // trim spaces
			    int ind = 0;

			    while (ind < s2.length() && s2.charAt(ind) == ' ') {
				ind++;
			    }

			    if (ind > 0) {
				s2 = s2.substring(ind);
			    }

			    // cut uneeded part of the field
			    ind = s2.indexOf(" "); //$NON-NLS-1$

			    if (ind > 0) {
				s2 = s2.substring(0, ind);
			    }

			    pp.pageNumDesc = s2;

			}
		    }

		    if (text.contains("PAGEREF _TOC")) //$NON-NLS-1$
		    {
			pp.gotPageRef = true;
			pp.bookMarkName = ST_Parsers.getBookMarkName(text);
			if (pp.bookMarkName != null) {
			    PageNumbering.addElementToTableOfContent(
				    pp.bookMarkName, 0);
			}
		    } else if (text.contains("MACROBUTTON")) //$NON-NLS-1$
		    {
			// pull the string of the macro button
			// mine the string for the [] chars
			String macroName = null;
			int index = text.indexOf('[');
			if (index >= 0) {
			    macroName = text.substring(index);
			} else {
			    /* otherwise use the last space-separated word */
			    String[] strs = text.split(" "); //$NON-NLS-1$
			    int length = strs.length;
			    if (length > 1) {
				macroName = strs[length - 1];
			    }
			}
			if (macroName != null) {
			    layout(macroName);
			}
		    } else {
			ParagraphProperties.gotFldTOC = text.contains("TOC"); //$NON-NLS-1$
		    }
		}
		ParagraphProperties.instrCount++;
	    }
	}
	return true;
    }

    private boolean set(CTRuby ruby) {
	if (ruby != null) {
	    if (ruby.rubyPr != null) {
		set(ruby.rubyPr);
	    }
	    return true;
	}
	return false;
    }

    private boolean set(CTRubyPr rubyPr) {
	if (rubyPr != null) {
	    if (rubyPr.hpsBaseText != null) {
		rubyBaseHalfPoint = Integer
			.parseInt(rubyPr.hpsBaseText.val);

		halfPoints = rubyBaseHalfPoint;
	    }
	    if (rubyPr.hps != null) {
		rubyHPS = Integer.parseInt(rubyPr.hps.val);
	    }
	    if (rubyPr.hpsRaise != null) {
		rubyRaise = Integer.parseInt(rubyPr.hpsRaise.val);
		rubyRaiseHeight = rubyRaise * 10;
	    }
	    if (rubyPr.rubyAlign != null) {
		rubyAlign = rubyPr.rubyAlign.val;
	    }
	    if (rubyPr.lid != null) {
		rubyLang = rubyPr.lid.val;
	    }
	    return true;
	}
	return false;
    }

    public static void layout(Docx2PS docx, SAXContentHandler sch,
	    char pageBreak) {
	FontProperties fp = new FontProperties(docx, sch, null);
	fp.layout(pageBreak);
    }

    public static void setStackUseIndex(int index) {
	if (rPrStack != null) {
	    if (index == -1) {
		stackUseIndex = rPrStack.size();
	    } else {
		stackUseIndex = index;
	    }
	}
    }

    public static void jobEnd() {
	rPrStack = null;
	stackUseIndex = 0;
    }

    public static FontProperties layoutParaEndChar(Docx2PS doc,
	    SAXContentHandler saxch, CTPPr pPr, ParagraphProperties pp)
	    throws ParseException {
	FontProperties paraEndChrProps = new FontProperties(doc, saxch, pPr);
	if ((pPr != null) && (pPr.rPr != null)) {
	    paraEndChrProps.set(pPr.rPr);
	}
	paraEndChrProps.setParaEndChar(true);

	boolean paraEndsWithBreak = (pp.endsWithPgBreak || pp.endsWithSecBreak);

	// Inside a table the paragraph is not treated as ending with a break
	if (doc.dispatcher.tablePeek() != null) {
	    paraEndsWithBreak = false;
	}

	/* Process the numbering if there is no text */
	if ((pp.textElements == 0) && (!paraEndsWithBreak)) {
	    pp.processNumbering();
	}

	paraEndChrProps.layout(""); //$NON-NLS-1$
	return paraEndChrProps;
    }

    void parseOelList(ArrayList<ElementHandlerDefault> oel) {

	for (int i = 0; i < oel.size(); i++) {
	    ParseDrawingsX pdx = new ParseDrawingsX(docx2PS.contentBuffer);
	    pdx.use(sch.getPart(), null, docx2PS.theme, null, null, false,
		    docx2PS.settingsListener.clrSchemeMapping);

	    ElementHandlerDefault element = oel.get(i);

	    if (element instanceof CTShadow) {
		CTShadow shadowTextEffect = (CTShadow) element;

		if (!shadowTextEffect.sx.equalsIgnoreCase("0") //$NON-NLS-1$
			|| !shadowTextEffect.sy.equalsIgnoreCase("0") //$NON-NLS-1$
			|| (shadowTextEffect.kx.intValue() != 0)
			|| (shadowTextEffect.ky.intValue() != 0)) {
		    if (textEffectsProps == null)
			textEffectsProps = new DrawingEffects();
		    pdx.setShadowEffect(shadowTextEffect, null, null,
			    this.textEffectsProps);
		}

	    }

	    if (element instanceof CTTextOutlineEffect) {
		CTTextOutlineEffect outlineTextEffect = (CTTextOutlineEffect) element;
		textLineProps = new LineProperties();
		ParseLinePropertiesX plx = new ParseLinePropertiesX(
			textLineProps);
		plx.setLineProperties(null, outlineTextEffect);
		textLineProps = plx.getLineProperties();

		if (outlineTextEffect.solidFill != null) {
		    TransparentRGB aRgb = pdx.parseColors(null, null, null,
			    null, null, null, -1, new Boolean(false),
			    new Boolean(false), null,
			    outlineTextEffect.solidFill.srgbClr,
			    outlineTextEffect.solidFill.schemeClr);
		    textLineProps.lineColor = aRgb.getRgb();
		    textLineProps.noLine = false;
		    if (aRgb.getOpacity() == 0) {
			textLineProps.noLine = true;
		    } else {
			textLineProps.lineOpacity = aRgb.getOpacity();
		    }
		}

		if (outlineTextEffect.gradFill != null) {
		    CTGradientStopList gsList = outlineTextEffect.gradFill.gsLst; // Gradient
										  // stop
										  // list
		    if (gsList != null) {
			if (textLineProps.lineFillProps == null)
			    textLineProps.lineFillProps = new FillProperties();
			List<CTGradientStop> gradStops = gsList.gs; // Gradient
								    // stop
			TransparentRGB aRgb = new TransparentRGB();

			if (gradStops != null) {
			    CTGradientStop firstGradStop = gradStops.get(0);
			    if (firstGradStop != null) {
				/*
				 * Drop the color transforms before reading the
				 * color of the first stop
				 */
				if (firstGradStop.schemeClr != null) {
				    if (firstGradStop.schemeClr.egColorTransform != null)
					firstGradStop.schemeClr.egColorTransform = null;
				}
				if (firstGradStop.srgbClr != null) {

				    if (firstGradStop.srgbClr.egColorTransform != null)
					firstGradStop.srgbClr.egColorTransform = null;
				}
				aRgb = pdx.parseColors(null, null, null, null,
					null, null, -1, new Boolean(false),
					new Boolean(false), null,
					firstGradStop.srgbClr,
					firstGradStop.schemeClr);

			    }
			    textLineProps.lineColor = aRgb.getRgb();
			    textLineProps.noLine = false;
			    pdx.checkParseGradFill(null, outline, null, null,
				    rgb, textLineProps.lineFillProps,
				    outlineTextEffect.gradFill);
			}
		    }
		}

	    }

	    if (element instanceof CTFillTextEffect) {
		CTFillTextEffect fill = (CTFillTextEffect) element;
		textFillProps = new FillProperties();
		if (fill.solidFill != null) {
		    pdx.checkParseSolidFill(null, outline, null, null, rgb,
			    textFillProps, fill.solidFill);
		}

		if (fill.gradFill != null) {
		    pdx.checkParseGradFill(null, outline, null, null, rgb,
			    textFillProps, fill.gradFill);
		}

	    }

	    if (element instanceof CTGlow) {
		CTGlow glow = (CTGlow) element;
		if (this.textEffectsProps == null)
		    this.textEffectsProps = new DrawingEffects();
		pdx.parseGlow(null, this.textEffectsProps, glow);
		textFillProps = new FillProperties();
		textFillProps.foregroundColor = rgb;
	    }

	    if (element instanceof CTProps3D) {
		CTProps3D bevelText = (CTProps3D) element;
		if (this.textEffectsProps == null)
		    this.textEffectsProps = new DrawingEffects();
		pdx.setProps3D(bevelText, this.textEffectsProps, true);
	    }
	}
    }

    private boolean isComplexScript(String text) {
	// check for whether text string characters is Arabic, Urdu, etc.
	// if any of the characters is complex font then assume and apply
	// complex font properties for all of the string.

	boolean isCSGlyph = false;

	for (int i = 0; i < text.length(); i++) {
	    int c = text.charAt(i);
	    if (TextProperties.isCSGlyph(c)) {
		isCSGlyph = true;
	    }
	}
	return isCSGlyph;
    }

    public int getHalfPointsCS() {
	return halfPointsCS;
    }

    public void setHalfPointsCS(int halfPointsCS) {
	this.halfPointsCS = halfPointsCS;
    }

    public String getComplexScriptFont() {
	return complexScriptFont;
    }

    public void setComplexScriptFont(String complexScriptFont) {
	this.complexScriptFont = complexScriptFont;
    }

    private void setBoldCS(boolean booleanValue) {
	this.boldCS = booleanValue;
    }

    private void setItalicCS(boolean booleanValue) {
	this.italicCS = booleanValue;
    }

    private void setTwoLinesInOne(boolean booleanValue) {
	this.twoLinesInOne = booleanValue;
    }

    private void setVertInHor(boolean booleanValue) {
	this.horInVert = booleanValue;
    }

    private void setCombineBrackets(String style) {
	this.combineBracket = style;
    }

    private boolean getBoldCS() {
	return this.boldCS;
    }

    private boolean getItalicCS() {
	return italicCS;
    }
}
