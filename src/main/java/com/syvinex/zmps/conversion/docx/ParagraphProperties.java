package com.syvinex.zmps.conversion.docx;

import com.qualcomm.com.microsoft.schemas.vml.CTImageData;
import com.qualcomm.com.microsoft.schemas.vml.CTShape;
import com.qualcomm.com.microsoft.schemas.vml.CTShapetype;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMath;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMathPara;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.STJc;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STYAlign;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBookmark;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFitText;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFramePr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHyperlink;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTInd;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTJc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLvl;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMarkup;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNumPicBullet;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNumPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTP;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPBdr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPrBase;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPTab;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTR;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRunTrackChange;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtRun;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSectPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSectType;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTShd;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSimpleField;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSmartTagRun;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSpacing;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyle;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTabStop;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTabs;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTText;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STHeightRule;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STLineSpacingRule;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STRubyAlign;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTabJc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTabTlc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STVAnchor;
import com.syvinex.java.text.DateFormat;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.layout.AsianTypography;
import com.syvinex.zmps.conversion.layout.EquationElement;
import com.syvinex.zmps.conversion.layout.EquationItemProperties;
import com.syvinex.zmps.conversion.layout.EquationOverlay;
import com.syvinex.zmps.conversion.layout.EquationProperties;
import com.syvinex.zmps.conversion.layout.EquationTextRun;
import com.syvinex.zmps.conversion.layout.HorizontalinVertical;
import com.syvinex.zmps.conversion.layout.LayoutBox;
import com.syvinex.zmps.conversion.layout.TabArrayList;
import com.syvinex.zmps.conversion.layout.TabInfo;
import com.syvinex.zmps.conversion.layout.TextLayout;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderImagePart;
import com.syvinex.zmps.conversion.parserx.EquationPropertiesX;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.Vector;

/**
 * This class represents the effective paragraph properties.
 *
 */

public class ParagraphProperties extends com.syvinex.zmps.conversion.layout.ParagraphProperties {

    private Docx2PS docx2PS;
    protected int numId = 0;
    private int numLevel = 0;
    protected static int prevParaNumId = 0;
    private int rPrCount = 0;
    private SAXContentHandler sch;
    protected int textElements = 0;
    protected boolean gotPgBreak = false;
    protected boolean endsWithPgBreak = false;
    protected boolean gotLnBreak = false;
    protected boolean endsWithLnBreak = false;
    protected int depthStarted;
    protected static int fieldDepth = 0;
    protected static int instrCount = 0;
    protected boolean gotPageNum = false;
    protected String pageNumDesc = null;
    protected boolean gotPageRef = false;
    protected boolean gotNumPages = false;
    protected boolean gotCheckbox = false;
    protected boolean isChecked = false;
    protected boolean isDeleted = false;
    protected static boolean gotFldTOC = false;
    protected boolean gotFldFileName = false;
    protected boolean gotStyleRef = false;
    protected String fldInStrText = null;
    protected ArrayList<String> fldInStrTextArray = null;
    protected ArrayList<FontProperties> fldArgsfPropsList = null;
    protected boolean fldProcessed = false;
    private static Stack<Word_Field> fieldStack = null;
    private static Stack<CTPPrBase> pPrStack = null;
    private CTFramePr framePr = null;
    boolean hardBreakPending;
    String bookMarkName = null;
    String styleRef = null;
    private static int frameStartStackIndex = -1;
    private static CTFramePr framePrInProgress = null;
    private static boolean sectionContainsMultiplePara = false;
    int lastPTab = -1;
    private CTPPr pPr = null;
    private Vector deferredTextHorizontalInVertical = null;
    private static final int POINTS_PER_LINE = 12;
    private boolean applyTabStop;
    private String fitTextString = null;
    private CTFitText currentFitTextE = null;
    int processedFitTextLen = 0;
    private boolean fldLock = false;
    private String hyperlinkTarget = null;
    boolean lastRenderedPageBreak;

    private static boolean containsWord(String str, String word) {
        boolean found = false;
        int start_x = 0;
        while (!found) {
            int str_x = str.indexOf(word, start_x);
            if (str_x < 0) {
                break;
            }
            start_x = str_x + word.length();
            if (str_x > 0) {
                int ch = str.charAt(str_x - 1);
                if (Character.isLetterOrDigit(ch) || ch == '_') {
                    continue;
                }
            }
            if (start_x < str.length()) {
                int ch = str.charAt(start_x);
                if (Character.isLetterOrDigit(ch) || ch == '_') {
                    continue;
                }
            }
            found = true;
        }
        return found;
    }

    // Used to determine if we are processing a field.
    public boolean isFldLock() {
        return fldLock;
    }

    public void setFldLock(boolean fldLock) {
        this.fldLock = fldLock;
    }

    /*
     * The primary purpose of this class is to act as a buffer for Text occurring while in "horizontal in vertical" mode.
     */
    private class DeferredText {
        FontProperties textProps;
        String text;

        private DeferredText(FontProperties txtProps, String txtStr) {
            this.textProps = txtProps;
            this.text = txtStr;
        }
    }

    // Tracks whether a field's instruction string is currently being parsed.
    private class Word_Field {

        private boolean parsingInstructionString = true;

        public void setParsingInstructionFieldFlag(boolean b) {
            parsingInstructionString = b;
        }

        public boolean isParsingFieldInstrString() {
            return parsingInstructionString;
        }
    }

    private ParagraphProperties(){}

    /* paragraph constructor */
    protected ParagraphProperties(Docx2PS docx2PS, SAXContentHandler sch, boolean useDefaultStyle) {
        this.docx2PS = docx2PS;
        this.sch = sch;
        this.autoTab = docx2PS.settingsListener.defaultTabStop;
        this.inTable = (docx2PS.dispatcher.tablePeek() != null);
        this.variableLineHeight = true; /* Assume auto spacing */
        this.multiLineSpace = 0;
        if (asianTypo != null) {
            if (docx2PS.settingsListener.noPunctuationKerning) {
                asianTypo.kerning = 1;
            } else {
                asianTypo.kerning = 2;
            }

            AsianTypography.charSpacingType = docx2PS.settingsListener.characterSpacingControl;

            if (docx2PS.settingsListener.strictFirstAndLastChars)
                asianTypo.firstLastChar = 2;
            if (docx2PS.settingsListener.noLineBreaksBefore != null) {
                asianTypo.firstLastChar = 4;
                asianTypo.startLine = docx2PS.settingsListener.noLineBreaksBefore.val;
            }
            if (docx2PS.settingsListener.noLineBreaksAfter != null) {
                asianTypo.firstLastChar = 4;
                asianTypo.endLine = docx2PS.settingsListener.noLineBreaksAfter.val;
            }
        }
        set(docx2PS.getPPr(), true);
        CTStyle pStyle = docx2PS.getStyle("paragraph");
        if (pStyle != null && useDefaultStyle)
            set(pStyle.pPr, true);
        if (pPrStack != null)
            for (int pPrIndex = 0; pPrIndex < pPrStack.size(); pPrIndex++) {
                set(pPrStack.get(pPrIndex), true);
            }

    }

    protected void fieldBegin() {
        fieldDepth++;

        if (fieldStack == null) {
            fieldStack = new Stack<Word_Field>();
        }

        Word_Field wField = new Word_Field();
        fieldStack.push(wField);
        instrCount = 0;
    }

    protected void fieldEnd() {
        fieldDepth--;
        if (fieldStack != null && fieldStack.size() > 0) {
            fieldStack.pop();
        }

        fldProcessed = false;

        if (fieldDepth == 0) {
            gotPageNum = false;
            gotPageRef = false;
            gotNumPages = false;
            gotFldFileName = false;
            gotCheckbox = false;
            isChecked = false;
            fldInStrText = null;
            fldInStrTextArray = null;
            fldArgsfPropsList = null;
            gotFldTOC = false;
        }
    }

    /* This is the paragraph entry point ... */
    public static boolean layout(Docx2PS docx2PS, SAXContentHandler sch, IElementHandler eh) throws ParseException {
        boolean result = false;

        if (eh instanceof CTP) {
            boolean useDefaultParaStyle = false;
            CTP para = (CTP) eh;
            if (!isStyleDefined(para.pPr, docx2PS))
                useDefaultParaStyle = true;

            ParagraphProperties pp = new ParagraphProperties(docx2PS, sch, useDefaultParaStyle);
            docx2PS.dispatcher.paragraphPush(pp);
            result = pp.layout((CTP) eh, useDefaultParaStyle);

            /* Pop the character properties for the paragraph */
            FontProperties.rPrPop(pp.rPrCount);

            docx2PS.dispatcher.paragraphPop();
        }
        return result;
    }

    static boolean isStyleDefined(CTPPr paraPr, Docx2PS docx) {
        return ((paraPr != null) && (paraPr.pStyle != null) && (paraPr.pStyle.val != null) && (docx.getStyle("paragraph", paraPr.pStyle.val) != null));
    }

    /*
    * Set properties for a w:p element or its component runs, styles, etc.
    */
    private boolean layout(IElementHandler eh) throws ParseException {
        if (!(eh instanceof CTR))
            processNumbering();

        if (eh instanceof CTMarkup) {
            ElementNames en = ((CTMarkup) eh).getElementId();
            if (en.name() == "commentRangeEnd") {
                docx2PS.commentsListener.incrNoOfComment();
            }
        }

        if (eh instanceof CTHyperlink)
            return layout((CTHyperlink) eh);

        if (eh instanceof CTR)
            return layout((CTR) eh);

        if (eh instanceof CTSimpleField)
            return set((CTSimpleField) eh);

        if (eh instanceof CTSmartTagRun)
            return layout((CTSmartTagRun) eh);

        if (eh instanceof CTRunTrackChange)
            return layout((CTRunTrackChange) eh);

        if (eh instanceof CTP)
            return layout((CTP) eh, false);

        if (eh instanceof CTSdtRun) {
            return layout((CTSdtRun) eh);
        } else if ((eh instanceof CTOMathPara) || (eh instanceof CTOMath)) {
            return setupMath(eh);
        } else
            return docx2PS.dispatcher.layout(sch, eh);
    }


    /*
     *Determine if Word uses the last rendered page break to break the page.
     */

    public boolean useLastRenderedPageBreak() {
        boolean noPrevBreak = false;
        TextLayout tLayout = null;

        if (docx2PS.docLayout.prevParagraph != null) {
            noPrevBreak = !docx2PS.docLayout.prevParagraph.ignorePageBreakBefore && !docx2PS.docLayout.prevParagraph.keepFollow;
        }

        int sizeT = -1;
        if (docx2PS.docLayout.textList != null) {
            sizeT = docx2PS.docLayout.textList.size();
        }

        if (sizeT >= 1)
            tLayout = (TextLayout) docx2PS.docLayout.textList.elementAt(sizeT - 1);

        if ((tLayout != null) && ((tLayout.emitted && lastLineMetrics == null && tLayout.lineNo > 0) || (!tLayout.emitted && lastLineMetrics != null)) && (this.pPr != null) && (this.pPr.pStyle != null) && (this.pPr.pStyle.val.equals("BodyText")))
            if ((this.pPr.tabs == null) && (docx2PS.docLayout.textProps != null) && !(docx2PS.docLayout.textProps.isBullet) && noPrevBreak && (dropCapSpecifier == 0))
                return true;

        return false;
    }

    private void layout(List<? extends Object> objList) throws ParseException {
        if (objList == null) {
            return;
        }
        while (!objList.isEmpty()) {

            Object obj = objList.get(0);
            boolean lastParaInDoc = docx2PS.sectionListener.isLastPara();
            if (hardBreakPending) {
                /*
                 * A pending page break is emitted here when the remaining elements contain an
                 * "anchor holder" (or a page break), or when this is the last paragraph in the document.
                 */
                if ((lookAheadForAnchorHolder(objList, 0)) ||
                        (!lookAheadForAnchorHolder(objList, 0) && lastParaInDoc)) {
                    if (!docx2PS.settingsListener.splitPgBreakAndParaMark) {
                        FontProperties.layout(docx2PS, sch, (char) 0x0c);
                        hardBreakPending = false;
                    }
                }
            }
            if (obj instanceof IElementHandler) {
                IElementHandler eh = (IElementHandler) obj;
                appendFitTextString(objList);
                layout(eh);
            }

            // Bookmark is the immediate element at position zero in TOC case.
            if (obj instanceof CTBookmark)
                setBookMarkName((CTBookmark) obj);

            boolean myBreak = false;

            if (gotPgBreak) {
                if (objList.size() == 1)
                    myBreak = true;
                else if (objList.size() == 2)
                    if (objList.get(1) instanceof CTBookmark)
                        myBreak = true;
            }

            if (myBreak) {
                endsWithPgBreak = true;
            }
            else {
                gotPgBreak = false;
            }

            if (gotLnBreak && objList.size() == 1) {
                endsWithLnBreak = true;
            }
            else {
                gotLnBreak = false;
            }

            objList.remove(0);
        }
    }

    private boolean appendFitTextString(List<? extends Object> objList) {
        boolean foundID = false;
        BigInteger runID = null;
        for (int objIndex = 0; objIndex < objList.size(); objIndex++) {
            CTR r = null;
            try {
                r = (CTR) objList.get(objIndex);
            } catch (ClassCastException ex) {
                r = null;
            }
            if (r == null) {
                // text parts must begin a section
                if (objIndex == 0)
                    break;
            } else if (r.rPr != null && r.rPr.fitText != null) {
                if (runID == null) {
                    runID = r.rPr.fitText.id;
                    if (currentFitTextE != null && currentFitTextE.id.equals(runID))
                        return true;
                }
                if (r.egRunInnerContent == null || r.egRunInnerContent.size() < 1)
                    break;
                CTText ctTxt = null;
                try {
                    ctTxt = (CTText) r.egRunInnerContent.get(0);
                } catch (ClassCastException ex) {
                    ctTxt = null;
                }
                if (ctTxt != null) {
                    if (currentFitTextE == null || (runID != null && !currentFitTextE.id.equals(runID)))
                        currentFitTextE = r.rPr.fitText;
                    if (!r.rPr.fitText.id.equals(currentFitTextE.id))
                        break;
                    if (fitTextString == null) {
                        fitTextString = ctTxt.getCDATA();
                    } else {
                        fitTextString += ctTxt.getCDATA();
                    }
                    foundID = true;
                }
            }
        }
        if (!foundID) {
            currentFitTextE = null;
            fitTextString = null;
        }
        return false;
    }

    private void setBookMarkName(CTBookmark bookM) {
        if ((bookM != null) && ((bookM.name.contains("TOC")) || (bookM.name.contains("Toc"))))
            this.bookMarkName = bookM.name;
    }

    /**
     * Layout all children of a w:hyperlink element.
     */
    private boolean layout(CTHyperlink ctHyperlink) throws ParseException {
        setHyperlinkTarget(ctHyperlink);
        layout(ctHyperlink.egpContent);
        resetHyperlinkTarget();
        return true;
    }

    private void resetHyperlinkTarget() {
        hyperlinkTarget = null;
    }

    private void setHyperlinkTarget(CTHyperlink ctHyperlink) {
        if (ctHyperlink.id != null) {
            OpcRelationshipId rid = new OpcRelationshipId(ctHyperlink.id);
            if (this.sch.getPart().isRelatedTargetExternal(rid)) {
                /* Only external relationships provide a hyperlink target */
                hyperlinkTarget = this.sch.getPart().getRelatedTargetName(rid);
            }
        }
    }

    private boolean layout(CTP p, boolean useDefaultStyle) throws ParseException {
        boolean forceColumnBalancing = false;
        boolean hasSectPr;
        boolean hasRun;

        LayoutBox lBox = docx2PS.contentBuffer.dl.currentLayoutBox();

        if (lBox == null)
            docx2PS.sectionListener.incrCurSectBodyParaCount();

        hasSectPr = (p.pPr != null) && (p.pPr.sectPr != null);
        boolean doParagraph = true;
        if (hasSectPr) {
            /* Paragraph that ends a section. If it has no runs AND is not the first paragraph in the
            * section, it's dropped. (If it's the first paragraph, then it's processed as it could possibly
            * have some useful section info - page geometry, columns, etc.)
            */
            hasRun = false;
            if (p.egpContent != null)
                for (int i = 0; i < p.egpContent.size(); i++) {
                    IElementHandler eh = p.egpContent.get(i);
                    if (eh instanceof CTR) {
                        hasRun = true;
                        break;
                    }
                }
            doParagraph = hasRun || !sectionContainsMultiplePara;
        }

        if (doParagraph) {
            sectionContainsMultiplePara = true;
            set(p.pPr);

            CTStyle pStyle = docx2PS.getStyle("paragraph");
            if (pStyle != null && !isStyleDefined(pPr, docx2PS) && pStyle.rPr != null) {
                FontProperties.rPrPush(pStyle.rPr);
                rPrCount++;
            }

            scanContents(p.egpContent);

            if (framePrInProgress != null && doEndFrame()) {
                TableProperties curTable = docx2PS.dispatcher.tablePeek();
                if (curTable != null && !curTable.isFrame) {
                    Log.logPrintf(2," WARNING - Frame Emulation " +
                            "might be Incorrect." +
                            "There are different type of framePr between table Start and End Element");
                } else {
                    this.setAnchoredFrameID(docx2PS.contentBuffer.getActiveTableContentID());
                    endFrame(docx2PS);
                }
            }

            // start frame if framePr is present and we weren't in a frame to begin with.
            if ((framePr != null) && (framePrInProgress == null)) {
                frameStartStackIndex = docx2PS.dispatcher.paragraphStack.size() - 1;
                if (startFrame(false))
                    framePrInProgress = framePr;
            }

            prevParaNumId = numId;
            listNumID = numId;

            docx2PS.dispatcher.paragraphStart(this);
            layout(p.egpContent);

            /* page break only paragraph? */
            if ((textElements == 0) || (endsWithPgBreak && docx2PS.settingsListener.splitPgBreakAndParaMark) || endsWithLnBreak) {
                FontProperties.layout(docx2PS, sch, p, pPr);
            }

            if (endsWithPgBreak && !docx2PS.settingsListener.splitPgBreakAndParaMark) {
                splitPgBreakAndParaMark = false;
            }

            if ((this.pPr != null) && (this.pPr.sectPr != null)) { /* section properties specified for the paragraph */
                List<? extends Object> objList = docx2PS.sectionListener.getSectPrList();
                CTSectPr sectPr = (CTSectPr) objList.get(sectionNum + 1);

                if (sectPr != null) {
                    if (sectPr.type != null) {
                        endsWithSecBreak = true;
                        secBreakCode = ST_Parsers.getValue(sectPr.type.val);
                    } else
                        if (sectionNum > 0) {
                            endsWithSecBreak = true;
                            secBreakCode = 2;
                        }
                }
            }

            if (endsWithPgBreak && !hasSectPr && hardBreakPending && docx2PS.sectionListener.getSectPrList().size() > 1 && docx2PS.docLayout.paragraph.sectionNum >= 0) {
                List<? extends Object> objList = docx2PS.sectionListener.getSectPrList();
                int secSize = objList.size();
                if (!docx2PS.docLayout.paragraph.section.sectionMark && docx2PS.docLayout.paragraph.sectionNum < secSize && docx2PS.docLayout.paragraph.section.getSectionLineCount() <= 1) {

                    CTSectPr sectPr = (CTSectPr) objList.get(docx2PS.docLayout.paragraph.sectionNum);

                    if (sectPr != null && sectPr.type == null) {
                        if (sectPr.egHdrFtrReferences == null) {
                            hardBreakPending = false;
                        }
                        else if (sectPr.egHdrFtrReferences != null && (docx2PS.docLayout.paragraph.sectionNum + 1) < secSize) {
                            sectPr = null;
                            sectPr = (CTSectPr) objList.get(docx2PS.docLayout.paragraph.sectionNum + 1);
                            if (sectPr != null && sectPr.type == null && sectPr.egHdrFtrReferences == null)
                                hardBreakPending = false;
                        }
                    }


                }
            }

            if (endsWithPgBreak && !docx2PS.settingsListener.splitPgBreakAndParaMark && hasSectPr && hardBreakPending) {
                if (this.pPr != null && this.pPr.sectPr != null) { /* section properties specified for the paragraph */
                    List<? extends Object> objList = docx2PS.sectionListener.getSectPrList();
                    CTSectPr sectPr = (CTSectPr) objList.get(sectionNum + 1);

                    if (sectPr != null) {
                        if (sectPr.type == null) {
                            sectPr.type = new CTSectType(35, ElementNames.enumByName("sectPr"));
                        }
                        forceColumnBalancing = true;
                    }
                }
                hardBreakPending = false;
            }
            else if (!docx2PS.settingsListener.splitPgBreakAndParaMark && hardBreakPending) {
                FontProperties.layout(docx2PS, sch, (char) 0x0c);
                hardBreakPending = false;
                splitPgBreakAndParaMark = false;
            }

            FontProperties endChar = FontProperties.layoutParaEndChar(docx2PS, sch, p.pPr, this);

            /* Compatibility hack ... Is this really correct? */
            if (textElements == 0) {
                endChar.setLastRenderedPageBreak(lastRenderedPageBreak);
            }

            docx2PS.dispatcher.paragraphEnd(this, endChar);

        }

        /* if p ends a section, close any open frame and start the next section */
        if (hasSectPr && framePrInProgress != null) {
            endFrame(docx2PS);
        }
        if (hasSectPr) {
            docx2PS.sectionListener.sectionStart(sch, forceColumnBalancing);
            sectionContainsMultiplePara = false;
            prevParaNumId = 0;
            forceColumnBalancing = false;
        }

        return true;
    }

    private boolean scanContents(List<? extends Object> objList) {
        if (objList == null) {
            return false;
        }
        for (int i = 0; i < objList.size(); i++) {
            IElementHandler eh = (IElementHandler) objList.get(i);
            if (eh instanceof CTR) {
                List<? extends Object> objListR = ((CTR) eh).egRunInnerContent;
                if (objListR != null) {
                    for (int j = 0; j < objListR.size(); j++) {
                        IElementHandler _eh = (IElementHandler) objListR.get(j);
                        if (_eh instanceof CTPTab) {
                            set((CTPTab) _eh);
                        }
                        switch (_eh.getElementId().ordinal()) {
                            case ElementNames.ID_tab:
                                    lastPTab++;
                                    totalPTabs = lastPTab;
                                    break;
                            default:
                                    break;
                        }
                    }
                }
            }
        }
        return true;
    }

    private void removeTab(int pos) {
        int i;
        if (lastPTab == -1)
            i = 0;
        else
            i = lastPTab + 1;

        while (i < tabList.tabCount()) {
            if (tabList.getPosition(i) < pos) {
                tabStopRemove(i);
            }
            else
                break;
        }
    }

    /**
     * Set absolute tab position properties. The relative PTABs are mapped to their absolute equivalent and
     * inserted into the TabArrayList.
     * The tabStopInsert functon inserts the current tab after the previous tab, if any.
     * Any outstanding previous tab having a tab stop less than the current tab position
     * is removed.
     */

    private void set(CTPTab ctPTab) {
        CTTabStop tabStop = null;
        int retVal = 0;
        if (ctPTab.alignment != null) {
            switch (ctPTab.alignment) {
                case LEFT:
                    int left = 0;
                    tabStop = new CTTabStop(35, ElementNames.fromInt(2491));
                    tabStop.pos = new Measurement(left * 635);
                    tabStop.val = STTabJc.LEFT;
                    removeTab(left);
                    break;
                case CENTER:
                    int center = docx2PS.docLayout.page.getPrintablePageWidth() / 2;
                    tabStop = new CTTabStop(35, ElementNames.fromInt(2491));
                    tabStop.pos = new Measurement(center * 635);
                    tabStop.val = STTabJc.CENTER;
                    removeTab(center);
                    break;
                case RIGHT:
                    int right = docx2PS.docLayout.page.getPrintablePageWidth();
                    tabStop = new CTTabStop(35, ElementNames.fromInt(2491));
                    tabStop.pos = new Measurement(right * 635);
                    tabStop.val = STTabJc.RIGHT;
                    removeTab(right);
                    break;
                default:
                    retVal = -1;
                    break;
            }
            if (retVal != -1) {

                switch (ctPTab.leader) {
                    case DOT:
                        tabStop.leader = STTabTlc.DOT;
                        break;
                    case HYPHEN:
                        tabStop.leader = STTabTlc.HYPHEN;
                        break;
                    case MIDDLE_DOT:
                        tabStop.leader = STTabTlc.MIDDLE_DOT;
                        break;
                    case UNDERSCORE:
                        tabStop.leader = STTabTlc.UNDERSCORE;
                        break;
                    case NONE:
                        tabStop.leader = STTabTlc.NONE;
                        break;
                    default:
                        retVal = -1;
                        break;
                }
            }
            if (retVal != -1) {

                retVal = tabStopInsert(tabStop, tabList);
                if (retVal != -1)
                    lastPTab = retVal;
            }
        }
    }

    private boolean doEndFrame() {
        boolean isChild = isFrameChildInProgress(docx2PS, false);
        if (!isChild && (framePr == null || !isFramePrEqual(framePr, framePrInProgress)))
            return true;

        return false;
    }

    public static boolean isFrameChildInProgress(Docx2PS docx, boolean table) {
        ParagraphProperties frameStartPara = null;
        if (docx.dispatcher.paragraphStack != null && frameStartStackIndex < docx.dispatcher.paragraphStack.size() && frameStartStackIndex >= 0)
            frameStartPara = docx.dispatcher.paragraphStack.elementAt(frameStartStackIndex);
        if (frameStartPara != null && frameStartPara.framePr != null && (frameStartPara == null || frameStartPara.framePr == null || isFramePrEqual(frameStartPara.framePr, framePrInProgress)))
            return true;

        return false;
    }

    private static boolean isFramePrEqual(CTFramePr current, CTFramePr prev) {
        if (current == null || prev == null)
            return false;

        boolean equal = false;
        if (current.w != null) {
            if (prev.w != null && ((int) current.w.getTWIP() == (int) prev.w.getTWIP()))
                equal = true;
            else return false;
        }
        if (current.h != null) {
            if (prev.h != null && ((int) current.h.getTWIP() == (int) prev.h.getTWIP()))
                equal = true;
            else return false;
        }

        if (current.hSpace != null) {
            if (prev.hSpace != null && ((int) current.hSpace.getTWIP() == (int) prev.hSpace.getTWIP()))
                equal = true;
            else return false;
        }

        if (current.wrap != null) {
            if (prev.wrap != null && (ST_Parsers.getValue(current.wrap) == ST_Parsers.getValue(prev.wrap)))
                equal = true;
            else return false;
        }

        if (current.hAnchor != null) {
            if (prev.hAnchor != null && (ST_Parsers.getValue(current.hAnchor) == ST_Parsers.getValue(prev.hAnchor)))
                equal = true;
            else return false;
        }

        if (current.vAnchor != null) {
            if (prev.vAnchor != null && (ST_Parsers.getValue(current.vAnchor) == ST_Parsers.getValue(prev.vAnchor)))

                equal = true;
            else return false;
        }

        if (current.x != null) {
            if (prev.x != null && ((int) current.x.getTWIP() == (int) prev.x.getTWIP()))
                equal = true;
            else return false;
        }

        if (current.y != null) {
            if (prev.y != null && ((int) current.y.getTWIP() == (int) prev.y.getTWIP()))
                equal = true;
            else return false;
        }

        if (current.hRule != null) {
            if (prev.hRule != null && (current.hRule.value().equalsIgnoreCase(prev.hRule.value())))
                equal = true;
            else return false;
        }

        return equal;
    }

    /**
     * Preprocess (as needed) and layout a single w:r element and its children
     * and set the appropriate current properties
     */
    private boolean layout(CTR r) throws ParseException {
        return FontProperties.layout(docx2PS, sch, r, pPr);
    }

    /**
     * Layout a <w:fldSimple> field. This is a "simple" representation of
     * a real OOXML field. In this case there is no seperate w:instrText,
     * w:fldChar and accompanying w:r elements. Ignored various subleties
     * such as zoom fields, etc. at the moment ...
     */
    private boolean set(CTSimpleField ctSimpleField) throws ParseException {

        int startDepth = fieldDepth;
        if (ctSimpleField.instr != null) {
            appendFldInStrText(ctSimpleField.instr, null);
            if (containsWord(ctSimpleField.instr, "PAGE")) {
                gotPageNum = true;
                // The page number format is the first word after the "\*" switch.
                String[] s1 = ctSimpleField.instr.split("\\*");
                if (s1.length >= 2) {
                    String s2 = s1[1];
                    int ind;
                    for (ind = 0;
                         ind < s2.length() &&
                                 s2.charAt(ind) == ' ';
                         ind++)
                        ;
                    if (ind > 0)
                        s2 = s2.substring(ind);
                    ind = s2.indexOf(" ");
                    if (ind > 0)
                        s2 = s2.substring(0, ind);
                    pageNumDesc = s2;
                }
                fieldDepth++;
            } else if (containsWord(ctSimpleField.instr, "FILENAME")) {
                gotFldFileName = true;
                fieldDepth++;
            } else if (containsWord(ctSimpleField.instr, "NUMPAGES")) {
                gotNumPages = true;
                fieldDepth++;
            } else if (containsWord(ctSimpleField.instr, "STYLEREF") || containsWord(ctSimpleField.instr, "styleref")) {
                gotStyleRef = true;
                styleRef = ST_Parsers.getField(ctSimpleField.instr, 1);
                fieldDepth++;
            }
        }

        layout(ctSimpleField.egpContent);
        if (fieldDepth != startDepth) {
            gotPageNum = false;
            gotFldFileName = false;
            gotNumPages = false;
            fldInStrText = null;
            fieldDepth--;
        } else if (fieldDepth == 0) {
            fldInStrText = null;
        }

        return true;
    }

    /**
     * Layout a <w:smartTagRun> field. This is basically just a run (maybe tagged with specific attributes)
     * and no specific processing is required.
     */
    private boolean layout(CTSmartTagRun ctSmartTagRun) throws ParseException {
        layout(ctSmartTagRun.egpContent);
        return true;
    }

    private boolean layout(CTSdtRun ctSdtRun) throws ParseException {
        layout(ctSdtRun.sdtContent.egpContent);
        return true;
    }

    private boolean layout(CTRunTrackChange ctRunTrackChange) throws ParseException {
        return FontProperties.layout(docx2PS, sch, ctRunTrackChange, pPr);
    }

    private boolean setupMath(IElementHandler p) throws ParseException {
        TextProperties textProps;
        textProps = new TextProperties(docx2PS.contentBuffer.dl);
        if (p instanceof CTOMathPara) {
            CTOMathPara oMathPara = (CTOMathPara) p;

            if ((oMathPara.oMathParaPr) == null || (oMathPara.oMathParaPr.jc == null)) {
                STJc defJustification = docx2PS.settingsListener.mathJustification;

                if (defJustification != null) {
                    String jVal = defJustification.value();

                    if (jVal.equalsIgnoreCase("center") || jVal.equalsIgnoreCase("centerGroup")) {
                        justification = 1;
                    } else if (jVal.equalsIgnoreCase("left")) {
                        justification = 0;
                    } else if (jVal.equalsIgnoreCase("right")) {
                        justification = 2;
                    }
                }
            }
        }

        if (textProps.halfPoints == 0) {
            if (pPr != null && pPr.rPr != null && pPr.rPr.sz != null && pPr.rPr.sz.val != null) {
            }
        }

        new EquationPropertiesX(docx2PS.contentBuffer, p, textProps, justification, null, null, docx2PS.theme, null, null, false, null);

        return true;
    }

    protected void processNumbering() throws ParseException {
        CTNumPicBullet pictureBullet = null;
        this.applyTabStop = false;

        if (numId <= 0)
            return;

        FontProperties fp = new FontProperties(docx2PS, sch, pPr);

        CTLvl ctLvl = docx2PS.numberingListener.getEffectiveLvl(numId, numLevel);
        if (ctLvl == null)
            return;

        if ((pPr != null) && (pPr.rPr != null) && (pPr.rPr.spacing != null))
            fp.setSpaceAfter(pPr.rPr.spacing.val.getTWIP());

        fp.set(ctLvl.rPr, false, false);

        String lvlText = null;
        lvlText = ctLvl.lvlText.val;

        if (ctLvl.lvlJc != null)
            setListJustification(ctLvl.lvlJc);

        docx2PS.numberingListener.isBullet = true;

        if (lvlText != null) {

            String[] lvlPrefix = docx2PS.numberingListener.formatLvlText(lvlText, numId, numLevel);

            lvlText = lvlPrefix[0];

            if (lvlText.length() > 1 && isRtl() && !(TextProperties.containsCSGlyph(lvlText))) {
                String temp = lvlText;
                StringBuilder sb = new StringBuilder();
                char c = temp.charAt(temp.length() - 1);
                switch (c) {
                    case '[':
                        c = ']';
                        break;
                    case ']':
                        c = '[';
                        break;
                    case '{':
                        c = '}';
                        break;
                    case '}':
                        c = '{';
                        break;
                    case '(':
                        c = ')';
                        break;
                    case ')':
                        c = '(';
                        break;
                    default:
                        break;
                }
                sb.append(c);

                sb.append(temp.substring(0, temp.length() - 1));

                lvlText = sb.toString();
            }

            pictureBullet = docx2PS.numberingListener.getPictureBullet(numId, numLevel);

            if (pictureBullet != null) {
                lvlText = "";
            }

            if (lvlPrefix[1] != null) {
                lvlText += lvlPrefix[1];
                if (lvlPrefix[1].indexOf('\u0009') >= 0) {
                    tabStop();
                    this.applyTabStop = true;
                }
            }
        }

        if (pPr != null && pPr.rPr != null) {
            if (pPr.rPr.highlight != null && pPr.rPr.highlight.val != null) {
                fp.highlightColor = ST_Parsers.getValue(pPr.rPr.highlight.val);
                fp.backgroundColor = fp.highlightColor;
            }

            boolean overrideSize = true;

            if (ctLvl != null && ctLvl.rPr != null && ctLvl.rPr.sz != null) {
                overrideSize = false;
            }
            if (overrideSize && pPr.rPr.sz != null && pPr.rPr.sz.val != null) {
                Measurement m = new Measurement(pPr.rPr.sz.val, 12700L);
                fp.halfPoints = (int) m.getPT();
            }
            if (pPr.rPr.szCs != null && pPr.rPr.szCs.val != null) {
                Measurement m = new Measurement(pPr.rPr.szCs.val, 12700L);
                fp.setHalfPointsCS((int) m.getPT());
            }

            if (pPr.rPr.color != null && pPr.rPr.color.val != null) {
                int rgb = pPr.rPr.color.val.getInt();
                if (rgb != -1) // ST_HexColor WC_AUTO_VALUE
                    fp.rgb = rgb;
            }
            if (!docx2PS.numberingListener.isBullet) {
                if (pPr.rPr.b != null)
                    fp.bold = (pPr.rPr.b.val == null) ? true : pPr.rPr.b.val.booleanValue();
                if (pPr.rPr.i != null)
                    fp.italic = (pPr.rPr.i.val == null) ? true : pPr.rPr.i.val.booleanValue();
                if (pPr.rPr.rFonts != null) {
                    if (pPr.rPr.rFonts.eastAsia != null)
                        fp.asianAlternateTargetFontName = pPr.rPr.rFonts.eastAsia;
                    if (pPr.rPr.rFonts.ascii != null)
                        fp.setRequestedTargetFontName(pPr.rPr.rFonts.ascii);
                    if (pPr.rPr.rFonts.cs != null)
                        fp.setComplexScriptFont(pPr.rPr.rFonts.cs);
                }

            }
        }

        if ((pPr != null) && (pPr.rPr != null) && (pPr.rPr.oel != null)) {
            fp.parseOelList(pPr.rPr.oel);
            if (fp.textEffectsProps != null) {
                fp.textEffectsProps = null;
            }
        }
        fp.isBullet = true;
        // Render picture bullet.
        if (pictureBullet != null && pictureBullet.pict != null) {

            List<ElementHandlerDefault> listShapes = pictureBullet.pict.anyAndAny;
            // Default bullet property.
            DrawingProperties dp = new DrawingProperties(docx2PS, sch);

            for (int i = 0; i < listShapes.size(); i++) {
                IElementHandler get = listShapes.get(i);
                if (get instanceof CTShapetype) {
                    CTShapetype shapeType = (CTShapetype) get;
                    if (shapeType.stroked != null) {
                        if (shapeType.stroked.value().equalsIgnoreCase("f")) {
                            dp.line.noLine = true;
                        }
                    }
                    if (shapeType.filled != null) {
                        if (shapeType.filled.value().equalsIgnoreCase("f")) {
                            dp.fillProps.setFillEnabled(false);
                        }
                    }
                    if (shapeType.spt != null) {
                        dp.shapeType = shapeType.spt.intValue();
                    }
                }
                if (get instanceof CTShape) {
                    CTShape shape = (CTShape) get;

                    if (shape.bullet.value().equalsIgnoreCase("t")) {
                        VmlStyle vmlStyle = new VmlStyle(shape.style);

                        dp.setLeft(0);
                        dp.setTop(0);
                        dp.setRight((int) vmlStyle.width.getTWIP());
                        dp.setBottom((int) vmlStyle.height.getTWIP());
                        // No Line & no Fill, if we don't have any shape type information.
                        dp.line.noLine = true;
                        dp.fillProps.setFillEnabled(false);
                        dp.shapeType = 75;// Rectangle default

                        if (shape.pathOrFormulasOrHandles != null) {

                            List<ElementHandlerDefault> listofShapes = shape.pathOrFormulasOrHandles;
                            // search for image data.
                            for (int j = 0; j < listofShapes.size(); j++) {
                                ElementHandlerDefault img = listofShapes.get(j);

                                if (img instanceof CTImageData) {
                                    CTImageData imageData = (CTImageData) img;
                                    String rId = imageData.imageDataRelId;

                                    OpcRelationshipId rid = new OpcRelationshipId(rId);
                                    IOpcPart imagePart = Docx2PS.numberingPart.getRelatedPart(rid);

                                    if (imagePart != null) {
                                        IImageDataReader dataReader = new ImageDataReaderImagePart(imagePart);
                                        Blip myBlip = new Blip(dataReader, docx2PS.contentBuffer);

                                        // Setting Image Properties.
                                        double picHeight = 0;
                                        double picWidth = 0;

                                        if (dp.iProps != null) {
                                            picHeight = dp.iProps.getSrcHeight();
                                            picWidth = dp.iProps.getSrcWidth();
                                        }


                                        //Calculating Ideal Bullet Dimension.
                                        double buHeight = fp.halfPoints;

                                        buHeight *= 10;

                                        double buWidth = buHeight;
                                        // To keep image aspect Ratio.
                                        if (picWidth > 0 && picHeight > 0) {
                                            buWidth = buHeight * picWidth / picHeight;
                                        }
                                        dp.setLeft(0);
                                        dp.setTop(0);
                                        dp.setRight((int) buWidth);
                                        dp.setBottom((int) buHeight);

                                        BoxProperties bp = new BoxProperties(docx2PS, sch);
                                        bp.inlineBox = true;
                                        bp.setRightOffset((int) buWidth);
                                        bp.setBottomOffset((int) buHeight);
                                        int bullDim = Math.min((int) buWidth, (int) buHeight);

                                        // Scale the bullet to a square of the smaller dimension.
                                        Log.logPrintf(2, "  Setting bullet dimensions to " + bullDim+"x"+bullDim + "\n");

                                        dp.setRight(Math.min((int) buWidth, (int) buHeight));
                                        dp.setBottom(Math.min((int) buWidth, (int) buHeight));
                                        bp.setRightOffset(Math.min((int) buWidth, (int) buHeight));
                                        bp.setBottomOffset(Math.min((int) buWidth, (int) buHeight));

                                        docx2PS.contentBuffer.boxStart(bp);
                                        myBlip.convert(dp, null, null);
                                        docx2PS.contentBuffer.boxEnd();

                                        if (this.applyTabStop) {
                                            tabStop();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        numId = 0;

        if (lvlText != null)
            fp.layout(lvlText);
    }

    public String getFitTextString() {
        return fitTextString;
    }

    public CTFitText getCurrentFitTextE() {
        return currentFitTextE;
    }

    public void setCurrentFitTextE(CTFitText currentFitTextE) {
        this.currentFitTextE = currentFitTextE;
    }

    public void setFitTextString(String fitTextString) {
        this.fitTextString = fitTextString;
    }

    private void tabStop() {
        CTTabStop tabStop = new CTTabStop(35, ElementNames.fromInt(2491));
        tabStop.leader = STTabTlc.NONE;
        tabStop.pos = new Measurement(getLeftIndent() * 635);

        tabStop.val = STTabJc.LEFT;

        if (originalTabList == null)
            tabStopInsert(tabStop, tabList);
        else
            tabStopInsert(tabStop, originalTabList);

        docx2PS.contentBuffer.requestResetTabList();
    }

    /**
     * Pop the last encountered default pPr.
     */

    public static CTPPrBase pPrPop() {
        CTPPrBase pPr = null;

        if (pPrStack != null) {
            pPr = pPrStack.pop();
            if (pPrStack.isEmpty())
                pPrStack = null;
        }

        return pPr;
    }

    public static void pPrPop(int cnt) {
        if (pPrStack != null) {
            int newSize = pPrStack.size() - cnt;
            if (newSize > 0)
                pPrStack.setSize(newSize);
            else
                pPrStack = null;
        }
    }

    public static void pPrPush(CTPPrBase pPr) {
        if (pPr != null) {
            if (pPrStack == null)
                pPrStack = new Stack<CTPPrBase>();
            pPrStack.push(pPr);
        }
    }

    private boolean startFrame(boolean startFrameInTable) {

        if ((framePr != null) && ((docx2PS.dispatcher.tablePeek() == null) || startFrameInTable)) {
            if (framePr.dropCap != null && !treatDropCapAsNormalFrame(framePr)) {
                int dropCapType = ST_Parsers.getValue(framePr.dropCap);
                int dropLines = 0;

                if (framePr.lines != null)
                    dropLines = framePr.lines.intValue();

                dropCapSpecifier = ((dropCapType & 0x07) | (((dropLines & 0x1f) << 3)));

                // if non-default frame height is specified, store it for subsequent use
                if (framePr.h != null) {
                    double dVal = framePr.h.getValue();
                    if (dVal > 0)
                        frameHeight = (int) dVal;
                }
                if (framePr.hSpace != null) {
                    dxaFromText = (int) framePr.hSpace.getTWIP();
                }
            } else {
                TableProperties tableProps = new TableProperties(docx2PS, sch);
                tableProps.isFrame = true;
                // default values for the bare minimum case
                tableProps.wrapCode = 2; // force anchored frame emulation

                if (tableProps.verticalPosition == -1) {
                    tableProps.verticalPosition = 0;
                }
                if (tableProps.horizontalPosition == -1) {
                    tableProps.horizontalPosition = 0;
                }

                if (framePr.hSpace != null) {
                    tableProps.dxaFromText = (int) framePr.hSpace.getTWIP();
                }

                if (framePr.wrap != null) {
                    tableProps.wrapCode = ST_Parsers.getValue(framePr.wrap);
                    if (tableProps.wrapCode == 0) {
                        /* Auto wrapping is emulated as text around the frame */
                        tableProps.wrapCode = 2;
                    }
                }
                if (framePr.hAnchor != null) {
                    tableProps.horizontalPosition = ST_Parsers.getValue(framePr.hAnchor);
                }
                if (framePr.vAnchor != null) {
                    tableProps.verticalPosition = ST_Parsers.getValue(framePr.vAnchor);
                }
                if (framePr.xAlign != null) {
                    tableProps.setFloatingTableAlignment(0, ST_Parsers.getValue(framePr.xAlign));
                } else if (framePr.x != null) {
                    tableProps.dxaAbs = (int) framePr.x.getTWIP();
                }

                if (framePr.yAlign != null && framePr.vAnchor != STVAnchor.TEXT) {
                    STYAlign yAlign = framePr.yAlign;

                    if (yAlign == STYAlign.INLINE) {
                        tableProps.wrapCode = 0;
                        tableProps.verticalPosition = 2;
                        tableProps.boxInLineWithFrame = true;
                    } else {
                        tableProps.setFloatingTableAlignment(1, ST_Parsers.getValue(framePr.yAlign));
                    }
                } else if (framePr.y != null) {
                    tableProps.dyaAbs = (int) framePr.y.getTWIP();
                }

                RowProperties rowProps = new RowProperties(docx2PS, sch, tableProps);
                rowProps.rowNum = 0;

                if (framePr.h != null) {
                    if (framePr.hRule == STHeightRule.EXACT) {
                        rowProps.height = (int) -framePr.h.getTWIP();
                    } else {
                        rowProps.height = (int) framePr.h.getTWIP();
                    }
                }

                CellProperties cellProps = new CellProperties(docx2PS, sch, rowProps);
                cellProps.height = rowProps.height;

                cellProps.autoWidth = (framePr.w == null);
                if (!cellProps.autoWidth) {
                    cellProps.width = (int) framePr.w.getTWIP();
                }

                /* The frame is emulated as a single-cell table; its TableProperties are popped in endFrame() */
                docx2PS.dispatcher.tablePush(tableProps);

                docx2PS.contentBuffer.tableStart(tableProps);
                docx2PS.contentBuffer.rowStart(rowProps);
                docx2PS.contentBuffer.cellStart(cellProps);
            }
        } else {
            Docx2PS.countMissingFeature(1);
            return false;
        }

        return true;
    }

    public static void endFrame(Docx2PS docx) {

        if (framePrInProgress != null) {
            if (framePrInProgress.dropCap == null || treatDropCapAsNormalFrame(framePrInProgress)) {
                docx.contentBuffer.cellEnd();
                docx.contentBuffer.rowEnd();
                docx.contentBuffer.tableEnd();
                docx.dispatcher.tablePop();
            }
            framePrInProgress = null;
            frameStartStackIndex = -1;
        }
    }

    private void set(CTFramePr ctFramePr) {
        if (ctFramePr == null)
            return;
        if (framePr == null) {
            framePr = new CTFramePr(35, ElementNames.fromInt(1304));
        }
        if (ctFramePr.dropCap != null)
            framePr.dropCap = ctFramePr.dropCap;
        if (ctFramePr.lines != null)
            framePr.lines = ctFramePr.lines;
        if (ctFramePr.hSpace != null)
            framePr.hSpace = ctFramePr.hSpace;
        if (ctFramePr.hSpace != null)
            framePr.hSpace = ctFramePr.hSpace;
        if (ctFramePr.wrap != null)
            framePr.wrap = ctFramePr.wrap;
        if (ctFramePr.hAnchor != null)
            framePr.hAnchor = ctFramePr.hAnchor;
        if (ctFramePr.vAnchor != null)
            framePr.vAnchor = ctFramePr.vAnchor;
        if (ctFramePr.xAlign != null)
            framePr.xAlign = ctFramePr.xAlign;
        if (ctFramePr.yAlign != null)
            framePr.yAlign = ctFramePr.yAlign;
        if (ctFramePr.hRule != null)
            framePr.hRule = ctFramePr.hRule;
        if (ctFramePr.x != null)
            framePr.x = ctFramePr.x;
        if (ctFramePr.y != null)
            framePr.y = ctFramePr.y;
        if (ctFramePr.h != null && (ctFramePr.h.getTWIP() != 0))
            framePr.h = ctFramePr.h;
        if (ctFramePr.w != null && (ctFramePr.w.getTWIP() != 0))
            framePr.w = ctFramePr.w;
        return;
    }

    private void set(CTPPr pPr) {
        /* A full pPr */
        this.pPr = pPr;
        if (pPr != null) {
            isDeleted = (pPr.rPr != null) && (pPr.rPr.del != null);
            set(pPr, true);
        }
    }

    /* A pPrBase */
    private void set(CTPPrBase pPr, boolean useNumber) {

        if (pPr == null)
            return;

        CTNumPr numPr = pPr.numPr;
        CTStyle ctStyle = null;
        if (pPr.pStyle != null) {
            ctStyle = docx2PS.getStyle("paragraph", pPr.pStyle.val);
            if (ctStyle != null && ctStyle.name != null)
                style = ctStyle.name.val;
            else
                style = pPr.pStyle.val;

            if ((ctStyle != null) && (ctStyle.pPr != null) && (ctStyle.pPr.numPr != null)) {

                if (ctStyle.pPr.numPr.ilvl != null)
                    numLevel = ctStyle.pPr.numPr.ilvl.val.intValue();
                if (ctStyle.pPr.numPr.numId != null)
                    numId = ctStyle.pPr.numPr.numId.val.intValue();
            }

            set(ctStyle, useNumber && (numPr == null));
        }
        /* the bidi and contextualSpacing flags shall be set before numbering */
        if (pPr.bidi != null) {
            setRtl(true);
            if (pPr.bidi.val != null)
                setRtl(pPr.bidi.val.val);
        }

        if (pPr.contextualSpacing != null) {
            contextualSpacing = true;
            if (pPr.contextualSpacing.val != null)
                contextualSpacing = pPr.contextualSpacing.val.booleanValue();
        }

        set(pPr.framePr);

        if (useNumber && numPr != null && docx2PS.numberingListener != null) {
            listInfo = true;

            if (numPr.numId != null) {
                numId = numPr.numId.val.intValue();
            }
            if (numPr.ilvl != null) {
                numLevel = numPr.ilvl.val.intValue();
            }
            /* Here we go and move recursively through the list definition */
            CTPPrBase pPrBase = docx2PS.numberingListener.getEffectivePPr(numId, numLevel);
            set(pPrBase, true);
        }
        if (pPr.keepNext != null) {
            keepFollow = ST_OnOff.booleanValue(pPr.keepNext.val, true);
        }
        if (pPr.keepLines != null) {
            keep = ST_OnOff.booleanValue(pPr.keepLines.val, true);
        }
        if (pPr.suppressLineNumbers != null) {
            suppressLineNumbers = ST_OnOff.booleanValue(pPr.suppressLineNumbers.val, true);
        }
        if (pPr.pageBreakBefore != null) {
            pageBreakBefore = ST_OnOff.booleanValue(pPr.pageBreakBefore.val, true);
        }
        if (pPr.widowControl != null) {
            widowControl = ST_OnOff.booleanValue(pPr.widowControl.val, true);
        }
        if (pPr.snapToGrid != null) {
            snapToGrid = ST_OnOff.booleanValue(pPr.snapToGrid.val, true);
        }
        CTShd shd = pPr.shd;
        if (shd != null) {
            if (shd.color != null) {
                foregroundColor = shd.color.getInt();
                if (foregroundColor == -1)  // ST_HexColor WC_AUTO_VALUE
                {
                    foregroundColor = 0x000000;
                    autoForegroundColor = true;
                }
            }
            if (shd.fill != null) {
                backgroundColor = shd.fill.getInt();
                if (backgroundColor == -1) // ST_HexColor WC_AUTO_VALUE
                {
                    backgroundColor = 0xFFFFFF;
                    autoBackgroundColor = true;
                }
            }
            shadingPattern = ST_Parsers.getValue(shd.val);
        }

        CTSpacing spacing = pPr.spacing;
        if (spacing != null) {
            /* Any explicit line value is treated as multiple line spacing */
            if (spacing.line != null) {
                multiLineSpace = 1;
            }

            if (spacing.afterAutospacing != null) {
                autoAfter = spacing.afterAutospacing.booleanValue();
            }
            if (spacing.beforeAutospacing != null) {
                autoBefore = spacing.beforeAutospacing.booleanValue();
            }

            if (spacing.after != null) {
                spaceAfter = (int) spacing.after.getTWIP();
            }
            if (spacing.before != null) {
                spaceBefore = (int) spacing.before.getTWIP();
            }

            if (spacing.afterLines != null) {
                float afterLines = spacing.afterLines.intValue() / (float) 100.0;
                spaceAfter = (int) (afterLines * -100);
            }
            /* afterLines or before Lines trumps afterSpacing or before */
            if (spacing.beforeLines != null) {
                float beforeLines = spacing.beforeLines.intValue() / (float) 100.0;
                spaceBefore = (int) (beforeLines * -100);
            }

            if (spacing.lineRule != null) {
                if (spacing.line != null) {
                    height = (int) spacing.line.getTWIP();
                }

                STLineSpacingRule lineRule = spacing.lineRule;
                switch (lineRule) {
                    case EXACT:
                        multiLineSpace = 0;
                        variableLineHeight = false;
                        height = -height;
                        spacingExact = true;
                        break;
                    case AT_LEAST:
                        multiLineSpace = 0;
                        variableLineHeight = true;
                        spacingAtLeast = true;
                        break;
                    default:
                        spacingAuto = true;
                        break;
                }
                if (!variableLineHeight) { /* Exact height line spacing */
                    lineSpacing = Math.abs(height);
                }
            }
        }

        CTInd ind = pPr.ind;
        if (ind != null) {
            if (ind.left != null) {
                setLeftIndent((int) ind.left.getTWIP());
            }
            if (ind.start != null) {
                setLeftIndent((int) ind.start.getTWIP());
            }
            if (ind.firstLine != null) {
                setLeftIndent1(((int) ind.firstLine.getTWIP()));
            }
            if (ind.hanging != null) {
                setLeftIndent1(((int) -(ind.hanging.getTWIP())));
            }
            if (ind.end != null) {
                setRightIndent((int) ind.end.getTWIP());
            }
            if (ind.right != null) {
                setRightIndent((int) ind.right.getTWIP());
            }
        }
        CTJc jc = pPr.jc;
        if (jc != null && jc.val != null) {
            justification = ST_Parsers.getValue(jc.val);
        }

        CTTabs tabs = pPr.tabs;
        if (tabs != null && tabs.tab != null) {
            setManualTabs(true);
            for (int tabNum = 0; tabNum < tabs.tab.size(); tabNum++) {
                CTTabStop tabStop = tabs.tab.get(tabNum);
                tabStopInsert(tabStop, tabList);
            }
        } else {
            setManualTabs(false);
        }

        CTPBdr pBdr = pPr.pBdr;
        if (pBdr != null) {
            borders.copyBorderProperties(0, new BorderProperties(pBdr.top));
            borders.copyBorderProperties(1, new BorderProperties(pBdr.left));
            borders.copyBorderProperties(2, new BorderProperties(pBdr.bottom));
            borders.copyBorderProperties(3, new BorderProperties(pBdr.right));
            if (pBdr.top != null && pBdr.top.space != null) {
                text2top = pBdr.top.space.intValue() * 20;
            }
            if (pBdr.left != null && pBdr.left.space != null) {
                text2left = pBdr.left.space.intValue() * 20;
            }
            if (pBdr.bottom != null && pBdr.bottom.space != null) {
                text2bottom = pBdr.bottom.space.intValue() * 20;
            }
            if (pBdr.right != null && pBdr.right.space != null) {
                text2right = pBdr.right.space.intValue() * 20;
            }
        }

        if (asianTypo != null) {
            /* paragraph level flags */
            if (pPr.kinsoku != null) {
                if (ST_OnOff.booleanValue(pPr.kinsoku.val, true))
                    asianTypo.lineBreak |= 1;
                else
                    asianTypo.lineBreak &= ~1;
            }
            if (pPr.wordWrap != null) {
                if (ST_OnOff.booleanValue(pPr.wordWrap.val, true))
                    asianTypo.lineBreak |= 2;
                else
                    asianTypo.lineBreak &= ~2;
            }
            if (pPr.overflowPunct != null) {
                if (ST_OnOff.booleanValue(pPr.overflowPunct.val, true))
                    asianTypo.lineBreak |= 4;
                else
                    asianTypo.lineBreak &= ~4;
            }
            if (pPr.autoSpaceDE != null) {
                if (ST_OnOff.booleanValue(pPr.autoSpaceDE.val, true))
                    asianTypo.charSpacing |= 2;
                else
                    asianTypo.charSpacing &= ~2;
            }
            if (pPr.autoSpaceDN != null) {
                if (ST_OnOff.booleanValue(pPr.autoSpaceDN.val, true))
                    asianTypo.charSpacing |= 4;
                else
                    asianTypo.charSpacing &= ~4;
            }
            if (pPr.topLinePunct != null) {
                if (ST_OnOff.booleanValue(pPr.topLinePunct.val, true))
                    asianTypo.charSpacing |= 1;
                else
                    asianTypo.charSpacing &= ~1;
            }
            if (pPr.textAlignment != null)
                asianTypo.textAlign = ST_Parsers.getValue(pPr.textAlignment.val);
        }
    }

    /* A style */
    private void set(CTStyle ctStyle, boolean inheritNumber) {
        if (ctStyle == null)
            return;
        if (ctStyle.basedOn != null) {
            set(docx2PS.getStyle("paragraph", ctStyle.basedOn.val), true);
        }
        set(ctStyle.pPr, inheritNumber);

        set(ctStyle.rPr);
    }

    public void set(CTRPr rPr) {
        if (rPr != null) {
            FontProperties.rPrPush(rPr);
            rPrCount++;
        }
    }

    public int tabStopInsert(CTTabStop tabStop, TabArrayList tabsList) {
        int tabJustification = ST_Parsers.getValue(tabStop.val);
        int tabPosition = (int) tabStop.pos.getTWIP();
        int tabIndex;

        for (tabIndex = 0; tabIndex < tabsList.tabCount(); tabIndex++) {
            if (tabsList.getPosition(tabIndex) > tabPosition) {
                break;
            }
            if (tabsList.getPosition(tabIndex) == tabPosition) {
                if (tabJustification < 0) {
                    tabStopRemove(tabIndex);
                    return -1;
                }
                tabsList.setJustification(tabIndex, tabJustification);
                return tabIndex;
            }
        }

        int tabLeader = 0;

        if (tabStop.leader != null) {
            tabLeader = ST_Parsers.getValue(tabStop.leader);
        }

        if (tabIndex >= tabsList.size()) {
            if (tabJustification == 5)
                tabJustification = 0;
            tabsList.add(new TabInfo(tabPosition, tabJustification, tabLeader));
        } else {
            tabsList.add(tabIndex, new TabInfo(tabPosition, tabJustification, tabLeader));
        }
        return tabIndex;
    }

    public void tabStopRemove(int tabIndex) {
        if (tabList.tabCount() > 0) {
            tabList.remove(tabIndex);
        }
    }

    // Looks for runs containing an anchor holder or a page break.
    private boolean lookAheadForAnchorHolder(List<? extends Object> objList, int objIndex) {

        for (int i = objIndex; i < objList.size(); i++) {
            Object ob = objList.get(i);
            if (ob instanceof IElementHandler) {
                IElementHandler eh = (IElementHandler) ob;
                if (((ElementHandlerDefault) eh).elementId == ElementNames.fromInt(2041)) { /* CTR */
                    CTR run = (CTR) eh;
                    if (run.egRunInnerContent != null)
                        for (int k = 0; k < run.egRunInnerContent.size(); k++) {
                            Object innerOb = run.egRunInnerContent.get(k);
                            if (innerOb instanceof IElementHandler) {
                                IElementHandler innerEh = (IElementHandler) innerOb;

                                ElementNames elementID = ((ElementHandlerDefault) innerEh).elementId;
                                switch (elementID.ordinal()) {
                                    case ElementNames.ID_t: /* anchorHolder */
                                        return true;
                                    case ElementNames.ID_br: /* CTBr */
                                        if (((CTBr) innerEh).type != null)
                                            if ((((CTBr) innerEh).type.value().equalsIgnoreCase("page")))
                                                return true;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                }
            }
        }
        return false;
    }

    public static void jobEnd() {
        prevParaNumId = 0;
        frameStartStackIndex = -1;
        framePrInProgress = null;

        sectionContainsMultiplePara = false;
        pPrStack = null;

        gotFldTOC = false;
        fieldDepth = 0;
    }

    private void setListJustification(CTJc lvlJc) {
        if (lvlJc.val != null) {
            if (lvlJc.val.value().equalsIgnoreCase("center"))
                listJustification = 1;
            else
                if (lvlJc.val.value().equalsIgnoreCase("right"))
                    listJustification = 2;
        }
    }

    public void appendFldInStrText(String text, FontProperties fProps) {

        if (fldInStrTextArray == null) {
            fldInStrTextArray = new ArrayList<String>();
        }

        if (fldInStrText == null)
            fldInStrText = "";

        fldInStrText = fldInStrText.concat(text);

        fldInStrTextArray.add(text);

        int countArgs = getArgsCount(fldInStrText);

        if (fProps != null) {

            if (fldArgsfPropsList == null && countArgs > 0) {
                fldArgsfPropsList = new ArrayList<FontProperties>();
            }

            if (countArgs > 0 && countArgs > fldArgsfPropsList.size()) {
                int numArgs = countArgs - fldArgsfPropsList.size();
                for (int i = 0; i < numArgs; i++) {
                    fldArgsfPropsList.add(fProps);
                }
            }
        }
    }

    private int getArgsCount(String fldStr) {
        if (fldStr.matches(".*(?i)\\beq\\b.*")) {
            String[] formatStrings = fldStr.split("\\\\");
            String[] formatArgs = fldStr.split("\\(");
            boolean overlay = (formatStrings.length > 1 && formatStrings[1] != null && formatStrings[1].equalsIgnoreCase("o"));
            boolean ruby = (formatStrings.length > 4 && formatStrings[3] != null && formatStrings[3].contains("hps"));
            if (fldStr.matches(".*eq \\\\o[(]\\\\s\\\\up \\d+[(].{1,3}.*")) {
                return 2;
            } else if (overlay) {
                if (formatArgs.length > 1) {
                    String[] formatArgs1 = formatArgs[1].split("\\)");
                    if (formatArgs1.length > 0) {
                        String[] params = formatArgs1[0].split(",");
                        return params.length;
                    }
                }
            } else if (ruby) {
                return fldInStrTextArray.size();
            }
        }
        return 0;
    }

    public String calculateFieldResult(String lang) {
        String text = null;
        Locale langTag = new Locale("en", "US");

        if (fldInStrText != null) {
            if (lang != null) {
                String[] langformatStrings = lang.split("-");
                if (langformatStrings.length > 1 && langformatStrings[0] != null && langformatStrings[1] != null) {
                    langTag = new Locale(langformatStrings[0], langformatStrings[1]);
                }
            }
            if (containsWord(fldInStrText, "FILENAME")) {
                if (DOSettings.getDocumentName() != null && !DOSettings.getDocumentName().equals("")) {
                    text = DOSettings.getDocumentName();
                    String[] formatStrings = fldInStrText.split("\\*");
                    if (formatStrings.length > 1 && formatStrings[1] != null) {
                        if (containsWord(formatStrings[1], "Upper")) {
                            text = text.toUpperCase();
                        }
                        if (containsWord(formatStrings[1], "Lower")) {
                            text = text.toLowerCase();
                        }
                        if (containsWord(formatStrings[1], "Caps") || containsWord(formatStrings[1], "FirstCaps")) {
                            int indexOf = text.indexOf('.');
                            if (indexOf < 0)
                                text = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                            else
                                text = text.substring(0, 1).toUpperCase() + text.substring(1, indexOf + 1).toLowerCase() + text.substring(indexOf + 1, indexOf + 2).toUpperCase() + text.substring(indexOf + 2).toLowerCase();
                        }
                    }
                }
            }
            if (containsWord(fldInStrText, "TIME")) {
                String fs = "hh:mm:ss";
                String formatStrings[] = fldInStrText.split("\"");
                if (formatStrings.length > 1 && formatStrings[1] != null) {
                    fs = formatStrings[1];
                }
                DateFormat datefmt = new DateFormat(langTag);
                text = datefmt.getDateByFormatString(fs);
            }
            if (containsWord(fldInStrText, "DATE")) {
                String fs = "MM/dd/yyyy";
                String formatStrings[] = fldInStrText.split("\"");
                if (formatStrings.length > 1 && formatStrings[1] != null) {
                    fs = formatStrings[1];
                }
                DateFormat datefmt = new DateFormat(langTag);
                text = datefmt.getDateByFormatString(fs);
            }
            if (containsWord(fldInStrText, "eq")) {
                String[] formatStrings = fldInStrText.split("\\\\");
                String[] formatArgs = fldInStrText.split("\\(");

                if (formatStrings.length > 1 && formatStrings[1] != null && formatStrings[1].equalsIgnoreCase("o")) {
                    if (formatArgs.length > 1) {
                        String[] formatArgs1 = formatArgs[1].split("\\)");
                        if (formatArgs1.length > 0) {
                            String[] params = formatArgs1[0].split(",");
                            for (int i = params.length - 1; i >= 0; i--) {
                                if (params[i] != null) {
                                    text = params[i].trim();
                                    if (text.length() > 0) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Log.logPrintf(1, "Unsuppported equation field: %s\n", fldInStrText);
                }
            }
            if (containsWord(fldInStrText, "CONTACT")) {
                text = "<<GreetingLine>>";
            }
        }
        return text;
    }

    public void setFieldParsingInstructionStringFlag(boolean b) {
        Word_Field wordField = fieldStack.lastElement();
        wordField.setParsingInstructionFieldFlag(b);
    }

    public boolean isParsingFieldInstrString() {
        if (fieldStack != null && fieldStack.size() > 0) {
            Word_Field wordField = fieldStack.lastElement();
            return wordField.isParsingFieldInstrString();
        } else
            return false;
    }

    public boolean ignoreLineBreak() {
        if (fieldDepth > 0 && fieldStack != null && isParsingFieldInstrString())
            return true;
        return false;
    }

    public void disPatchOverlayEquation() {
        Stack<EquationItemProperties> eqItemStack = new Stack<EquationItemProperties>();

        if (containsWord(fldInStrText, "eq")) {
            String[] formatStrings = fldInStrText.split("\\\\");
            String[] formatArgs = fldInStrText.split("\\(");

            if (formatStrings.length > 1 && formatStrings[1] != null && formatStrings[1].equalsIgnoreCase("o")) {
                EquationProperties eq = new EquationProperties();

                docx2PS.contentBuffer.equationStart(eq);

                if (formatArgs.length > 1) {
                    String[] formatArgs1 = formatArgs[1].split("\\)");
                    if (formatArgs1.length > 0) {
                        String[] params = formatArgs1[0].split(",");

                        EquationOverlay overlay = new EquationOverlay();
                        overlay.type = 8;

                        docx2PS.contentBuffer.equationItemStart(overlay);
                        Log.logPrintf(2, "Overlay Item Start");

                        EquationElement firstChar = new EquationElement();
                        firstChar.type = 18;

                        docx2PS.contentBuffer.equationItemStart(firstChar);
                        Log.logPrintf(2, "First char Item Start\n");
                        EquationTextRun eqtxtItem1 = new EquationTextRun();
                        eqtxtItem1.type = 0;

                        docx2PS.contentBuffer.equationItemStart(eqtxtItem1);
                        eqItemStack.push(overlay);
                        FontProperties fp = fldArgsfPropsList.get(0);
                        fp.layout(params[0].trim());
                        docx2PS.contentBuffer.equationItemEnd(eqtxtItem1);

                        docx2PS.contentBuffer.equationItemEnd(firstChar);

                        EquationElement secondChar = new EquationElement();
                        secondChar.type = 18;

                        docx2PS.contentBuffer.equationItemStart(secondChar);
                        Log.logPrintf(2, "Second char Item Start\n");

                        EquationTextRun eqtxtItem2 = new EquationTextRun();
                        eqtxtItem2.type = 0;

                        docx2PS.contentBuffer.equationItemStart(eqtxtItem2);
                        eqItemStack.push(overlay);
                        if (fldArgsfPropsList.size() > 1) {
                            fp = fldArgsfPropsList.get(1);
                            fp.layout(params[1].trim());
                        }

                        docx2PS.contentBuffer.equationItemEnd(eqtxtItem2);

                        docx2PS.contentBuffer.equationItemEnd(secondChar);

                        docx2PS.contentBuffer.equationItemEnd(overlay);
                        Log.logPrintf(2, "Overlay Item End");
                    }
                }

                docx2PS.contentBuffer.equationEnd();
            } else if (fldInStrText.matches(".*eq \\\\o[(]\\\\s\\\\up \\d+[(].{0,3}[)],\\\\s\\\\do \\d+[(].{0,3}[))].*")) {

                List<String> list = new ArrayList<String>();

                int indexUpStart = fldInStrText.indexOf("up");
                int indexUpEnd = fldInStrText.indexOf(",", indexUpStart);
                int upNum = Integer.valueOf(fldInStrText.substring(indexUpStart + 3, fldInStrText.indexOf("(", indexUpStart)));
                list.add(fldInStrText.substring(fldInStrText.indexOf("(", indexUpStart) + 1, indexUpEnd - 1));

                int indexDoStart = fldInStrText.indexOf("do", indexUpEnd);
                int indexDoEnd = fldInStrText.indexOf(")", indexDoStart);
                int doNum = Integer.valueOf(fldInStrText.substring(indexDoStart + 3, fldInStrText.indexOf("(", indexDoStart)));
                list.add(fldInStrText.substring(fldInStrText.indexOf("(", indexDoStart) + 1, indexDoEnd));

                EquationProperties eq = new EquationProperties();
                docx2PS.contentBuffer.equationStart(eq);

                EquationOverlay combinedChar = new EquationOverlay();

                combinedChar.setoverlayType(2);
                combinedChar.gapHeight = upNum + doNum;
                combinedChar.upNum = upNum;
                combinedChar.type = 8;

                docx2PS.contentBuffer.equationItemStart(combinedChar);
                Log.logPrintf(2, "Combined character Item Start");

                EquationElement firstLine = new EquationElement();
                firstLine.gapHeight = upNum + doNum;
                firstLine.upHeight = upNum;
                firstLine.type = 18;

                docx2PS.contentBuffer.equationItemStart(firstLine);
                Log.logPrintf(2, "First line Item Start\n");

                EquationTextRun eqtxtItem1 = new EquationTextRun();
                eqtxtItem1.type = 0;

                docx2PS.contentBuffer.equationItemStart(eqtxtItem1);
                eqItemStack.push(combinedChar);
                FontProperties fontPropList0 = fldArgsfPropsList.get(0);

                fontPropList0.layout(fldInStrText.substring(fldInStrText.indexOf("(", indexUpStart) + 1, indexUpEnd - 1));
                docx2PS.contentBuffer.equationItemEnd(eqtxtItem1);

                docx2PS.contentBuffer.equationItemEnd(firstLine);

                EquationElement secondLine = new EquationElement();
                secondLine.gapHeight = upNum + doNum;
                secondLine.upHeight = upNum;
                secondLine.type = 18;

                docx2PS.contentBuffer.equationItemStart(secondLine);
                Log.logPrintf(2, "Second line Item Start\n");

                EquationTextRun eqtxtItem2 = new EquationTextRun();
                eqtxtItem2.type = 0;

                docx2PS.contentBuffer.equationItemStart(eqtxtItem2);

                eqItemStack.push(combinedChar);
                FontProperties fontPropList1 = fldArgsfPropsList.get(1);

                fontPropList1.layout(fldInStrText.substring(fldInStrText.indexOf("(", indexDoStart) + 1, indexDoEnd));
                docx2PS.contentBuffer.equationItemEnd(eqtxtItem2);

                docx2PS.contentBuffer.equationItemEnd(secondLine);

                docx2PS.contentBuffer.equationItemEnd(combinedChar);
                Log.logPrintf(2, "Combined character Item End");

                docx2PS.contentBuffer.equationEnd();

            } else {
                Log.logPrintf(1, "Unsuppported equation field: %s\n", fldInStrText);
            }
        }
    }

    public boolean dispatchEmphasisMark(String emphasisBaseString, FontProperties fp) {

        if (fp == null)
            return false;

        String emphasisString = "";
        if (fp.emphasisString != null)
            emphasisString = fp.emphasisString;

        Vector deferredTextHorizontalInVerticalDup = deferredTextHorizontalInVertical;

        if (!emphasisString.equals("") && !emphasisBaseString.equals("")) {
            int baseStringSz = emphasisBaseString.length();
            for (int i = 0; i < baseStringSz; i++) {
                String baseStr = emphasisBaseString.charAt(i) + "";
                if (baseStr.equals(" ")) {
                    fp.layout(baseStr);
                } else {
                    EquationProperties eq = new EquationProperties();

                    docx2PS.contentBuffer.equationStart(eq);
                    EquationOverlay emphasis = new EquationOverlay();

                    emphasis.setoverlayType(3);
                    emphasis.type = 8;
                    docx2PS.contentBuffer.equationItemStart(emphasis);

                    Log.logPrintf(2, "Emphasis Mark Item Start");

                    EquationElement emphasisCharElem = new EquationElement();
                    emphasisCharElem.type = 18;

                    docx2PS.contentBuffer.equationItemStart(emphasisCharElem);
                    Log.logPrintf(2, "Emphasis char Item Start\n");

                    EquationTextRun eqtxtItem1 = new EquationTextRun();
                    eqtxtItem1.type = 0;

                    docx2PS.contentBuffer.equationItemStart(eqtxtItem1);
                    if (fp.asianAlternateTargetFontName != null) {
                        fp.setRequestedTargetFontName(fp.asianAlternateTargetFontName);
                    }
                    deferredTextHorizontalInVertical = null;
                    fp.horInVert = false;
                    fp.layout(emphasisString);

                    docx2PS.contentBuffer.equationItemEnd(eqtxtItem1);
                    docx2PS.contentBuffer.equationItemEnd(emphasisCharElem);

                    EquationElement baseStrElem = new EquationElement();
                    baseStrElem.type = 18;

                    docx2PS.contentBuffer.equationItemStart(baseStrElem);
                    Log.logPrintf(2, "Emphasis base char Item Start\n");

                    EquationTextRun eqtxtItem2 = new EquationTextRun();
                    eqtxtItem2.type = 0;

                    docx2PS.contentBuffer.equationItemStart(eqtxtItem2);
                    fp.layout(baseStr);

                    docx2PS.contentBuffer.equationItemEnd(eqtxtItem2);
                    docx2PS.contentBuffer.equationItemEnd(baseStrElem);

                    docx2PS.contentBuffer.equationItemEnd(emphasis);
                    Log.logPrintf(2, "Emphasis Mark Item End");

                    docx2PS.contentBuffer.equationEnd();
                }
            }
            fp.horInVert = true;
            deferredTextHorizontalInVertical = deferredTextHorizontalInVerticalDup;

            return true;
        }
        return false;
    }

    public void disPatchPhoneticGuideEquation() {
        if (fldInStrText.contains("hps")) {
            int indexHPS = fldInStrText.indexOf("hps");
            String subStr = fldInStrText.substring(indexHPS);
            int indexFont = fldInStrText.indexOf("Font");
            int indexEndQuote = fldInStrText.indexOf("\"", indexFont);
            String defaultFont = "";

            int indexalign = fldInStrText.indexOf("jc");
            STRubyAlign falign = STRubyAlign.CENTER;
            if (indexalign > 0) {
                String alignarg = fldInStrText.substring(indexalign + 2, indexalign + 3);
                int alignind = Integer.parseInt(alignarg);
                switch (alignind) {
                    case 1:
                        falign = STRubyAlign.DISTRIBUTE_LETTER;
                        break;
                    case 2:
                        falign = STRubyAlign.DISTRIBUTE_SPACE;
                        break;
                    case 3:
                        falign = STRubyAlign.LEFT;
                        break;
                    case 4:
                        falign = STRubyAlign.RIGHT;
                        break;
                }
            }

            if (indexFont != -1)
                defaultFont = fldInStrText.substring(indexFont + 5, indexEndQuote);
            String[] formatStrings = subStr.split(" ");
            String in = formatStrings[2];
            String[] formatArgs = in.split("[(,)]");
            int halfPoints = Integer.parseInt(formatStrings[0].substring(3));
            String rubyBase = formatArgs[3];
            String ruby = formatArgs[1];
            int rubyRaise = Integer.parseInt(formatArgs[0]);
            FontProperties rubyBaseFontProps, rubyFontProps;
            rubyBaseFontProps = getFieldFontProps(rubyBase);
            rubyFontProps = getFieldFontProps(ruby);
            if (rubyFontProps == null) {
                rubyFontProps = new FontProperties(rubyBaseFontProps);
            }
            if (rubyBaseFontProps != null) {
                rubyBaseFontProps.phoneticGuide = true;
                rubyBaseFontProps.twoLinesInOne = false;
                rubyBaseFontProps.rubyAlign = falign;

                rubyFontProps.rubyAlign = falign;
                rubyFontProps.phoneticGuide = true;
                rubyFontProps.twoLinesInOne = false;
                rubyFontProps.isRuby = true;

                int rubyRaiseHeight = rubyRaise * 2 * 10;

                rubyFontProps.rubyRaise = rubyRaise * 2;
                rubyFontProps.rubyRaiseHeight = rubyRaiseHeight;

                rubyFontProps.halfPoints = halfPoints;
                rubyFontProps.setHalfPointsCS(halfPoints);

                rubyFontProps.setRequestedTargetFontName(defaultFont);
                rubyFontProps.layout(ruby);

                rubyBaseFontProps.isRuby = false;
                if ("".equals(rubyBaseFontProps.getRequestedTargetFontName())) {
                    rubyBaseFontProps.setRequestedTargetFontName(defaultFont);
                }

                rubyBaseFontProps.rubyRaiseHeight = rubyRaiseHeight;

                rubyBaseFontProps.layout(rubyBase);

                docx2PS.contentBuffer.dispatchPhoneticGuide();
            }
        }
    }

    public void processText(String text, FontProperties textProps) {

        // Horizontal In Vertical
        if (textProps.horInVert) {
            DeferredText defText = new DeferredText(textProps, text);
            if (deferredTextHorizontalInVertical == null)
                deferredTextHorizontalInVertical = new Vector();
            deferredTextHorizontalInVertical.addElement(defText);

        } else {
            if (deferredTextHorizontalInVertical != null)
                dispatchDeferredTextHorInVert(textProps);
            docx2PS.contentBuffer.processText(text, textProps);
        }
    }

    private void dispatchDeferredTextHorInVert(TextProperties textProps) {
        if (deferredTextHorizontalInVertical == null)
            return;
        HorizontalinVertical hvProps = new HorizontalinVertical();
        docx2PS.contentBuffer.horInVertStart(hvProps);
        for (int i = 0; i < deferredTextHorizontalInVertical.size(); i++) {
            DeferredText defText = (DeferredText) deferredTextHorizontalInVertical.elementAt(i);
            if (defText.textProps.emphasisMark) {
                dispatchEmphasisMark(defText.text, defText.textProps);
            } else
                docx2PS.contentBuffer.sendText(defText.text, defText.textProps);
        }
        docx2PS.contentBuffer.horInVertEnd();
        deferredTextHorizontalInVertical = null;
    }

    private FontProperties getFieldFontProps(String rubyBase) {

        if (fldArgsfPropsList == null || fldArgsfPropsList.size() <= 0 || fldInStrTextArray == null || fldInStrTextArray.size() <= 0)
            return null;
        for (int i = 0; i < fldArgsfPropsList.size(); i++) {
            if (fldInStrTextArray.get(i).contains(rubyBase)) {
                return fldArgsfPropsList.get(i);
            }
        }
        return null;
    }

    public static void startTableFrame(Docx2PS docxTops, SAXContentHandler saxC, boolean useDefStyle, CTFramePr inFramePr) {
        ParagraphProperties para = new ParagraphProperties(docxTops, saxC, useDefStyle);
        para.framePr = inFramePr;
        framePrInProgress = inFramePr;
        para.startFrame(true);
    }

    public static void endTableFrame(Docx2PS docxTops, SAXContentHandler saxC, boolean useDefStyle, CTFramePr inFramePr) {
        ParagraphProperties para = new ParagraphProperties(docxTops, saxC, useDefStyle);
        para.framePr = inFramePr;
        endFrame(docxTops);
    }

    private static boolean treatDropCapAsNormalFrame(CTFramePr fPr) {
        int y = 0;
        int x = 0;
        if (fPr.y != null)
            y = (int) fPr.y.getTWIP();
        if (fPr.x != null)
            x = (int) fPr.x.getTWIP();
        if (fPr.dropCap != null && (x < 0 || y < 0)) {
            return true;
        }
        return false;
    }

    public void disPatchFieldEquation() {
        if (fldInStrText.contains("hps"))
            disPatchPhoneticGuideEquation();
        else
            disPatchOverlayEquation();
    }

    String getHyperlinkTarget() {
        return hyperlinkTarget;
    }

}
