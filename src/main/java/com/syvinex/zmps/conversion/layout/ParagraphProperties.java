package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.ArrayList;
import java.util.Vector;
import com.syvinex.java.util.Format;
import com.syvinex.java.util.UnicodeList;
import java.util.Collections;
import com.syvinex.zmps.conversion.fontspec.TargetFontSpec;
import java.util.Comparator;

@SuppressWarnings("rawtypes")
public class ParagraphProperties {
  public int contentID;

  /**
   * <p>
   * Default tab stop measured from left margin, in twips.
   * 
   * <p>
   * 720 is default value used by Word.
   */
  private static final int defaultTabStop = 720;
  /* Justification constants. */
  public static final int JUSTIFY_LEFT = 0;
  public static final int JUSTIFY_CENTER = 1;
  public static final int JUSTIFY_RIGHT = 2;
  public static final int JUSTIFY_JUSTIFY = 3;
  public static final int JUSTIFY_DISTR = 4;
  public static final int JUSTIFY_THAI = 5;
  public static final int JUSTIFY_LOW = 6;
  public static final int JUSTIFY_ILLEGAL = 7;

  /* line spacing types */
  public static final int SPACING_SINGLE = 0;
  public static final int SPACING_MULTIPLE = 1;
  public static final int SPACING_AT_LEAST = 2;
  public static final int SPACING_EXACTLY = 3;

  /* constants for advancing by intra-paragraph vertical space */
  public static final short PARASPACE_BEFORE = 0;
  public static final short PARASPACE_AFTER = 1;

  /**
   * 14 points in twips. If autoBefore or autoAfter is set then use these as default space before and after respectively. Note
   * that other converters use real values based on number of lines etc. We use these so that we approximate other converter behaviour.
   */
  public static final short autoSpace = 14 * 10;

  public boolean variableLineHeight;
  public boolean autoBefore;
  public boolean autoAfter;
  public boolean extraVerticalLineGap = false;
  public boolean verticalTab = false;
  public boolean lineHeightIncludesSpaces = false;
  public int lineSpacing;
  public boolean lineSpacingPct = false;
  /**
   * A negative height means an exact line height of its absolute value; a positive height is a
   * minimum. With multiple spacing it is read in 240ths of a line.
   */
  public int height; // negative number means absolute value, else minimum
  public int frameHeight;
  public int spaceBefore;
  public int spaceAfter;
  private int leftIndent;
  private int leftIndent1;
  public boolean leftIndent1explicit;
  private int rightIndent;
  public boolean inTable; // this property is not copied
  public int dxaAbs = 0;
  public int dyaAbs = 0;
  public int dxaWidth = 0;
  public int dxaFromText;
  public int dyaFromText;
  public int verticalPosition;
  public int horizontalPosition;
  public int justification;
  public int listJustification;
  public int currentTabJust = -1; // justification of the current tab
  public int currentTabLdr; // leader for the current tab
  public TabArrayList tabList = new TabArrayList();
  public double tabPos = -1;
  private double tabBeginPos;

  private boolean manualTabs = false;
  private ArrayList tabStartPosList = null;
  public int autoTab = defaultTabStop;

  /** When true no page/column break within paragraph. */
  public boolean keep;

  /** when true keep with next paragraph */
  public boolean keepFollow;

  /** when true start on new page */
  public boolean pageBreakBefore;

  public int borderLineStyle; // borderStyles.BorderStyleCode
  public int rectangleBorderCode; // shape coordinate border
  public boolean widowControl = true;
  public boolean overflowPunct;
  public boolean topLinePunct;
  public int totalPTabs = -1;
  public boolean listInfo = false;
  public int listNumID = 0;
  public boolean listFmtOnly;
  public boolean listMultiLevel = false;
  public double listIndent;
  public boolean useRelativeTabs = false;

  /** Set if paragraph is shaded. */
  public boolean isParaShaded;

  /** Set if paragraph has drop cap. */
  public int dropCapSpecifier;
  public int dxcRight;
  public int dxcLeft;
  public int dxcLeft1;
  public int spaceBeforeChars;
  public int spaceAfterChars;
  public boolean contextualSpacing;

  /** Paragraph foreground color. */
  public int foregroundColor = -1;

  /** Set if paragraph forces auto foreground color. */
  public boolean autoForegroundColor = false;

  /** Set if paragraph forces auto background color. */
  public boolean autoBackgroundColor = false;

  /** Background (texture) color. */
  public int backgroundColor = -1;

  /** Background shading pattern. */
  public int shadingPattern;

  public Coords startPoint; // in drawing units, not twips
  Coords paraOrigin; // left side of paragraph, not moved for first lines
  Coords endPoint;

  // line storage members
  public BorderList borders = new BorderList();
  public int text2top = 0;
  public int text2left = 0;
  public int text2bottom = 0;
  public int text2right = 0;
  public short multiLineSpace;
  public boolean firstAfterBorder = true;
  public AsianTypography asianTypo;

  protected TabArrayList originalTabList;
  int saveAutoTab;

  short numLines;
  int lineWidth;
  int charSpacing;
  @SuppressWarnings("unused")
  boolean onePage;
  boolean newPage;
  boolean lineNumbering;
  int lineCount;
  int maxHeight;
  float lastLineHeight;
  double lastLineBottom;
  boolean emptyLineAdvance;
  
  // used to determine right start point when tabs occur on a line
  Coords lastPoint = null;
  DocLayout docLayout;
  TextLayout firstWordTextLayout = null;
  public boolean paraBreakIgnoreSpaceBefore = false;
  public boolean inProgress = false;

  DropCap dropCapHandler;

  public String style = null;

  public boolean AutoSpaceDE = true;
  public boolean AutoSpaceDN = true;
  public boolean suppressLineNumbers;
  public boolean countSpace = false;
  boolean paraFirstWord;

  // used for section fields
  boolean paraSpansColBreak = false;
  boolean paraSpansPage = false;

  boolean ignoreFirstLineIndent;

  boolean hasHardPageBreak;

  public boolean ignorePageBreakBefore;
  boolean drawsBorder = true;
  double prevParaSpaceAfter = 0;
  boolean lastBeforeBorder = true;

  // differentiate between drawing the top or the bottom border
  boolean drawsTopBorder = true;
  boolean drawsBottomBorder = true;
  FlowState flowState = null;

  public boolean splitPgBreakAndParaMark = true;

  // These are needed so we don't end up with phantom paras
  public boolean endsWithSecBreak = false;
  public int secBreakCode = -1;
  public LineMetrics lastLineMetrics;

  private TextProperties exactSpacing = null;

  public int effectiveSpaceBefore = 0;

  /**
   * Used to track section number for associating fields with headers and footers.
   */
  public int sectionNum = -1;

  /** Hidden flag of the paragraph. */
  public boolean isHidden = true;

  public boolean snapToGrid = true;
  boolean rightMarginRelease = false;

  public boolean spacingAuto = false;

  public boolean spacingAtLeast = false;

  public boolean spacingExact = false;

  /*
   * Page layout description that the paragraph layout used to do its computations. This is initially set to be the same as the section layout
   * that the paragraph is a part of. It can get temporarily changed by text in custom size columns, footnotes, headers/footers, and sidebars.
   */
  public PageLayout section;

  private int anchoredFrameID = -1;

  /** True if paragraph dir attribute is set to rtl (and not ltr). */
  private boolean rtl;

  private static int nextParagraphNum = 0;
  private final int paraNum;
  private static final int WORD_LINE_HEIGHT = 240;

  /**
   * Whether this paragraph was the result of conversion of a SmartArt Shape to paragraphs.
   */
  private boolean smartArt;
  
  /**
   * <p>This is the position adjustment for text displayed in a Box shape.
   * 
   * <p>When this is a value other than 0, this paragraph was probably 
   * the result of a conversion of Box shape to paragraphs.
   */
  private int vertBoxPositionAdjustment = 0;

  public ParagraphProperties() {
    super();
    // Paragraph numbers come from a static, unsynchronized counter, so they are unique only within
    // one thread.
    this.paraNum = ++nextParagraphNum;
    this.tabList = new TabArrayList();
    this.originalTabList = null;
    this.lastPoint = null;
    this.asianTypo = new AsianTypography();
  }

  /**
   * Copy constructor. It gets a new paraNum, and tabList, points, borders, tab-start positions and
   * Asian typography are copied. docLayout, section, flowState, lastLineMetrics and
   * firstWordTextLayout are shared with the source. inTable, manualTabs, tabBeginPos and several
   * layout flags keep their defaults.
   */
  public ParagraphProperties(ParagraphProperties copy) {
    this.paraNum = ++nextParagraphNum;
    this.variableLineHeight = copy.variableLineHeight;
    this.autoBefore = copy.autoBefore;
    this.autoAfter = copy.autoAfter;
    this.lineSpacing = copy.lineSpacing;
    this.lineSpacingPct = copy.lineSpacingPct;
    this.height = copy.height;
    this.spaceBefore = copy.spaceBefore;
    this.spaceAfter = copy.spaceAfter;
    this.setLeftIndent(copy.getLeftIndent());
    this.setLeftIndent1(copy.getLeftIndent1());
    this.setRightIndent(copy.getRightIndent());
    this.dxaAbs = copy.dxaAbs;
    this.dyaAbs = copy.dyaAbs;
    this.dxaWidth = copy.dxaWidth;
    this.dxaFromText = copy.dxaFromText;
    this.dyaFromText = copy.dyaFromText;
    this.horizontalPosition = copy.horizontalPosition;
    this.verticalPosition = copy.verticalPosition;
    this.justification = copy.justification;
    this.listJustification = copy.listJustification;
    this.snapToGrid = copy.snapToGrid;
    this.spacingAuto = copy.spacingAuto;
    this.spacingAtLeast = copy.spacingAtLeast;
    this.spacingExact = copy.spacingExact;
    this.style = copy.style;
    this.firstWordTextLayout = copy.firstWordTextLayout;
    this.rtl = copy.rtl;
    this.setSmartArt(copy.isSmartArt());
    if (copy.tabList == null) {
      this.tabList = null;
    } else {
      this.tabList = new TabArrayList(copy.tabList);
    }
    this.autoTab = copy.autoTab;
    this.keep = copy.keep;
    this.keepFollow = copy.keepFollow;
    this.pageBreakBefore = copy.pageBreakBefore;
    this.borderLineStyle = copy.borderLineStyle;
    this.rectangleBorderCode = copy.rectangleBorderCode;
    this.widowControl = copy.widowControl;
    this.overflowPunct = copy.overflowPunct;
    this.topLinePunct = copy.topLinePunct;
    this.dropCapSpecifier = copy.dropCapSpecifier;
    this.dxcRight = copy.dxcRight;
    this.dxcLeft = copy.dxcLeft;
    this.dxcLeft1 = copy.dxcLeft1;
    this.spaceBeforeChars = copy.spaceBeforeChars;
    this.spaceAfterChars = copy.spaceAfterChars;
    this.contextualSpacing = copy.contextualSpacing;
    this.foregroundColor = copy.foregroundColor;
    this.backgroundColor = copy.backgroundColor;
    this.autoForegroundColor = copy.autoForegroundColor;
    this.autoBackgroundColor = copy.autoBackgroundColor;
    this.shadingPattern = copy.shadingPattern;
    this.isParaShaded = copy.isParaShaded;
    if (copy.startPoint == null) {
      this.startPoint = null;
    } else {
      this.startPoint = copy.startPoint.copy();
    }
    if (copy.endPoint == null) {
      this.endPoint = null;
    } else {
      this.endPoint = copy.endPoint.copy();
    }
    this.borders = copy.borders.copy();
    this.text2top = copy.text2top;
    this.text2left = copy.text2left;
    this.text2bottom = copy.text2bottom;
    this.text2right = copy.text2right;
    this.multiLineSpace = copy.multiLineSpace;
    // The saved tab list is copied only when the source also has a non-empty current tab list;
    // otherwise the copy gets none.
    if (copy.originalTabList == null || copy.tabList == null || copy.tabList.tabCount() <= 0) {
      this.originalTabList = null;
    } else {
      this.originalTabList = new TabArrayList(copy.originalTabList);
    }
    if (copy.tabStartPosList == null) {
      this.tabStartPosList = null;
    } else {
      this.tabStartPosList = new ArrayList();
      PageLayout.copyList(copy.tabStartPosList, this.tabStartPosList);
    }
    this.saveAutoTab = copy.saveAutoTab;
    this.numLines = copy.numLines;
    this.lineWidth = copy.lineWidth;
    this.charSpacing = copy.charSpacing;
    this.onePage = copy.onePage;
    this.newPage = copy.newPage;
    this.lineNumbering = copy.lineNumbering;
    this.lineCount = copy.lineCount;
    this.maxHeight = copy.maxHeight;
    this.lastLineHeight = copy.lastLineHeight;
    this.extraVerticalLineGap = copy.extraVerticalLineGap;
    this.lineHeightIncludesSpaces = copy.lineHeightIncludesSpaces;
    if (copy.lastPoint == null) {
      this.lastPoint = null;
    } else {
      this.lastPoint = copy.lastPoint.copy();
    }
    this.docLayout = copy.docLayout;
    this.countSpace = copy.countSpace;
    this.drawsBorder = copy.drawsBorder;
    this.asianTypo = new AsianTypography(copy.asianTypo);
    this.isHidden = copy.isHidden;
    this.drawsBottomBorder = copy.drawsBottomBorder;
    this.drawsTopBorder = copy.drawsTopBorder;
    this.paraSpansPage = copy.paraSpansPage;
    this.useRelativeTabs = copy.useRelativeTabs;
    this.contentID = copy.contentID;
    this.section = copy.section;
    this.totalPTabs = copy.totalPTabs;
    this.lastLineMetrics = copy.lastLineMetrics;
    this.flowState = copy.flowState;

  }

  public ParagraphProperties copy() {
    return new ParagraphProperties(this);
  }

  public String toString() {
    return "p #" + paraNum;
  }

  /**
   * @return true if a line count is set and all lines have been laid out.
   */
  boolean atEnd() {
    boolean End = false;
    if (numLines > 0) {
      End = lineCount == numLines;
    }
    return End;
  }
  
  
  /**
   * Converts manual tab positions to layout coordinates, then appends auto tab stops every autoTab
   * units up to the right margin. Every call changes tabList in place; resetTabs restores the
   * saved copy before calling this again.
   */
  void setTabStops(DocLayout layout, boolean reset, TextFlow textFlow) {
    
    boolean pageBodyVerticalFlow = false;
    double maxX = layout.page.currentRightMargin(layout); 
    double rightMargin = maxX;
    double margin = layout.page.currentLeftMargin(layout);
    LayoutBox lBox = layout.currentLayoutBox();
    
    if (lBox !=null && lBox.isStoryBox() && layout.activeSize()==1
          && layout.page.grid==0 && textFlow.isVertical() && 
          textFlow.equals(TextFlow.BT_LTR)){
      pageBodyVerticalFlow=true;
    }
    
    // A null tabList is treated as a fatal conversion error rather than silently producing no tab
    // stops.
    if (this.tabList == null) {
      throw new ConversionException("Bad tabList");
    }
    // manual tab stops need to be adjusted for margin
    if (tabList.tabCount() > 0) {
      Log.logPrintf(3, "  Paragraph has %d manual tab stops\n", tabList.tabCount());
    }
    // With relative tabs the positions are already measured in layout space and are used as they
    // stand.
    if (!useRelativeTabs) {
      for (int i = 0; i < tabList.tabCount(); i++) {
        TabInfo ti = tabList.get(i);
        
        // tab at zero is moved just right of the margin,
        // only the first one since the rest are relative to it
        if (i == 0 && ti != null && ti.getPosition() == 0)
          tabList.setPosition(i, margin + 1);
        else {
          double newPos=0;
          // In a vertical bottom-to-top story box, tabs are offset horizontally from the right
          // margin instead of along the text flow from the left margin.
          if (!pageBodyVerticalFlow)
            newPos= Coords.advanceInTxtAxis(margin,tabList.getPosition(i),textFlow);
          else{
            TextFlow tFlow=TextFlow.HOR_LTR;
            newPos= Coords.advanceInTxtAxis(rightMargin ,tabList.getPosition(i),tFlow);
          }
          tabList.setPosition(i,newPos );
        }
      }
    }
    
    double pos, lastManual = margin;
    boolean posGreaterThanEqualToMargin, posLessThanEqualToMaxX;
    // With reset, or with no tab stops, lastManual stays at the margin, so auto stops begin one
    // autoTab past the margin.
    if (!reset && tabList.size() > 0) { 
      // get last manual tab
      lastManual = tabList.getPosition(tabList.size() - 1);
    }
    
    if (autoTab > 0) {
      // skip auto tab positions up to the last manual tab
      for (pos = margin; pos == lastManual || Coords.isAfterInTxtAxis(lastManual,pos,textFlow); 
              pos = Coords.advanceInTxtAxis(pos,autoTab,textFlow)) {
      }

      // After skipping, pos is the first auto stop strictly past the last manual tab; stops are
      // added only while pos stays between the margin and maxX, inclusive at both ends.
      posGreaterThanEqualToMargin = pos == margin|| Coords.isAfterInTxtAxis(pos, margin, textFlow); 
      posLessThanEqualToMaxX = pos == maxX || Coords.isAfterInTxtAxis(maxX, pos, textFlow);
      while (posGreaterThanEqualToMargin && posLessThanEqualToMaxX) {
        // Not sure whether tabs should continue to the end of the
        // writablelayoutbox or stop at the maxX
        TabInfo ati = new TabInfo(pos, 0, 0);
        ati.setIsAutoTab(true);
        tabList.add(ati);
        
        pos = Coords.advanceInTxtAxis(pos,autoTab,textFlow);
        posGreaterThanEqualToMargin = pos == margin|| Coords.isAfterInTxtAxis(pos, margin, textFlow); 
        posLessThanEqualToMaxX = pos == maxX || Coords.isAfterInTxtAxis(maxX, pos, textFlow);

        // certain autoTab's can cause two billions tabs to be
        // added because pos is always less than maxX, so never
        // exiting the loop.
        // check size of the tab list so don't get this
        if (tabList.size() >= 1000) {
          Log.logPrintf(1, "Warning: oversize tab list; truncating\n");
          return;
        }
      }
    }
  }
  
  public void saveTabSettings(DocLayout layout) {
    this.originalTabList = new TabArrayList(tabList);
    saveAutoTab = autoTab;
  }
  
  public void resetTabs(DocLayout layout, boolean setTabs, TextFlow textFlow, boolean resetCurrentTabState) {
    // Requires saveTabSettings to have run first so that originalTabList is set; tabList becomes a
    // fresh copy, so later setTabStops calls leave the saved list unchanged.
    this.tabList = new TabArrayList(originalTabList);
    if (setTabs) {
      // Passes reset=false, so auto stops continue after the last manual tab instead of starting
      // from the margin.
      setTabStops(layout, false,textFlow);
    }
    if (resetCurrentTabState) {
      this.autoTab = saveAutoTab;
      this.tabPos = -1;
      this.currentTabJust = -1;
    }
  }
  
  public int firstLineIndent(boolean useGrid) {
    // leftIndent1 is an offset from leftIndent; for example, left 1440 and leftIndent1 -360 give a
    // first-line indent of 1080.
    int firstLineIndent = leftIndent + leftIndent1;
    // When the char grid applies, the combined indent is converted to a grid width; a zero indent
    // skips the grid lookup.
    if (useGrid && firstLineIndent != 0 && docLayout != null && 
          docLayout.page.snapToGrid(docLayout.currentLayoutBox(), docLayout.paragraph, docLayout.textProps)) {
      firstLineIndent =
            (int) docLayout.page.getCharGridWidth(leftIndent + leftIndent1, docLayout.currentLayoutBox(), true);
    }
    // A vertical-tab paragraph uses the plain left indent; ignoring the first-line indent also
    // falls back to the left indent.
    if (!ignoreFirstLineIndent) {
      return this.verticalTab ? getLeftIndent() : firstLineIndent;
    } else if (useGrid) {
      return getLeftIndent();
    } else {
      return leftIndent;
    }
  }
  
  public void firstLineIndent(TextFlow textFlow, Coords inPoint, boolean useGrid) {
    // Moves inPoint in place along the text flow by the first-line indent.
    Coords advancedPt= Coords.advance(inPoint,firstLineIndent(useGrid), 0, textFlow);
    inPoint.x = advancedPt.x ;
    inPoint.y = advancedPt.y;
  }

  /**
   * Return spacing before paragraph, taking autoBefore and the previous paragraph into account.
   * 
   * @param layout current document layout.
   * @param currentY current vertical position.
   * @return space before the paragraph.
   */
  public int currentSpaceBefore(DocLayout layout, double currentY) {
    int space = spaceBefore;
    int proportionalSpace = 0;
   
    // negative spacing is proportional to the line height
    if (space < 0 && ApplicationInfo.isWord() && this.docLayout != null) {
      double lineHt;
      if ((docLayout.page.grid == 2 || docLayout.page.grid == 1) &&
            (this.docLayout.currentActiveStory() == null)) {
        lineHt = docLayout.page.linePitch;
              
      } else {
        lineHt = WORD_LINE_HEIGHT;
      }

      if (layout.currentLayoutBox() != null && layout.currentLayoutBox().useProprtionalSpacing()) {
        lineHt = 0;
      }
      
           
      proportionalSpace = (int) proportionalSpacing(docLayout, PARASPACE_BEFORE, lineHt);
      space = proportionalSpace;
    }

    int lCount=0;
    LayoutBox lBox = layout.currentLayoutBox();
    if (lBox != null)
      lCount = lBox.linesOfText();
    
    boolean prevParaAfterBreak = false;
    ParagraphProperties prevPara = layout.prevParagraph;
    // True on the first line of any column after the first.
    boolean columnFirstLine = layout.page.columnLineCount == 0 && layout.page.currentColumn > 1;
    // At the top of a page, section or column outside a box, the previous paragraph is the page's
    // last paragraph, and it is marked as coming across a break.
    if ((layout.page.lineCount == 0 || layout.page.getSectionLineCount() == 0 || columnFirstLine) && lBox == null) {
      prevPara = layout.page.getLastPara();
      prevParaAfterBreak = true;
    }

    // no spacing between paragraph before and after Table
    if (layout.isTableBetweenPara(prevPara, this))
      prevPara = null;

    // potential space calculations
    boolean applyAutoAfterBreak = lBox == null && layout.page.getSectionLineCount() == 0
        && layout.page.breakCode == 2 && layout.page.pageCount > 0;
    if (!applyAutoAfterBreak)
      applyAutoAfterBreak = lBox == null && layout.page.getPageBodyLineCount() == 0 && !paraBreakIgnoreSpaceBefore
          && layout.page.pageCount > 0 && layout.page.getLastPara() != null;

    // disable autoAfter for previous paragraph
    if (applyAutoAfterBreak && autoBefore && prevPara != null && prevPara.autoAfter)
      applyAutoAfterBreak = false;

    // vertical tab,  no spacing before
    if (verticalTab)
      return 0;

    // no spacing if style is the same and contextual spacing is set
    if (prevPara != null && this.sameStyle(prevPara) && this.contextualSpacing)
      return 0;

    // negative spacing is absolute, no before required
    if (space < 0) {
      return 0;
    }

    // 'Note' headers in tables are really <P> elements with autoBefore set
    if (layout.page.lineCount == 0 && autoBefore && !applyAutoAfterBreak)
      return 0;

    if (lBox != null && (lBox instanceof DrawItemBox) && lCount <= 0 && autoBefore)
      return 0;

    if (lBox != null && (lBox instanceof DrawItemBox) && lCount <= 0 && extraVerticalLineGap)
      return 0;

    if (lBox != null && (lBox instanceof TableCellBox) && lCount <= 0 && autoBefore)
      return 0;

    // no space before when the paragraph break ignores it at the top of a page or box
    if (paraBreakIgnoreSpaceBefore && (layout.page.lineCount == 0 || lBox != null && lCount <= 0))
      return 0;

    if (columnFirstLine && layout.page.getLastPara() == null)
      return 0;

    // autoBefore
    if (autoBefore && !layout.useHTMLParagraphAutoSpacing)
      return 100;

    if (autoBefore) {
      space = autoSpace * 2;
    } else if (prevPara != null && !prevParaAfterBreak) {
      space = spaceBefore;
      // negative spacing is absolute, no before required
      if (space < 0 && proportionalSpace > 0)
        space = proportionalSpace;
      if (layout.useHTMLParagraphAutoSpacing && prevPara.autoAfter
          && (!listInfo || listInfo && !prevPara.listInfo))
        space = autoSpace * 2;
    } 

    // subtract the space after of the previous paragraph
    if (prevPara != null && layout.useHTMLParagraphAutoSpacing && !ApplicationInfo.isPowerPoint()) {
      int after = prevPara.currentSpaceAfter(false);
      if (space >= after)
        space -= after;
      else
        space = 0;
    }

    // ease list spacing
    if (autoBefore && listInfo) {
      boolean ignoreListSpace =true;
      if (prevPara ==null){
        ignoreListSpace=false;
      }
      if (prevPara !=null){
        if (prevPara.listInfo){
          ignoreListSpace = (prevPara.listNumID == this.listNumID);
        }
        else {
          ignoreListSpace=false;
        }
      }
      
      if (layout.page.listLineCount > 0 && ignoreListSpace)
        space = 0;
    }

    return space;
  }

  /**
   * Return spacing after paragraph, taking autoAfter into account.
   * 
   * @param lastParaInCell true if this is the last paragraph in a table cell.
   * @return space after the paragraph.
   */
  public int currentSpaceAfter(boolean lastParaInCell) {
    int space = spaceAfter;
    // negative spacing is proportional to the line height
    if (space < 0 && ApplicationInfo.isWord() && this.docLayout != null) {

      double lineHt;
      if ((docLayout.page.grid == 2 || docLayout.page.grid == 1) &&
            (this.docLayout.currentActiveStory() == null)) {
        lineHt = docLayout.page.linePitch;
      } else {
        lineHt = WORD_LINE_HEIGHT;
      }

      if (docLayout.currentLayoutBox() != null && docLayout.currentLayoutBox().useProprtionalSpacing())
        lineHt = 0;
      
      
      space = (int) proportionalSpacing(docLayout, PARASPACE_AFTER, lineHt);
    }

    // vertical tab, no spacing after
    if (verticalTab) {
      return 0;
    }

    // Without HTML auto spacing, autoAfter yields a fixed 100. A null docLayout skips this and
    // falls through to the HTML-style values.
    if (this.autoAfter && docLayout != null && !docLayout.useHTMLParagraphAutoSpacing) {
      return 100;
    }

    if (this.autoAfter) {
      space = autoSpace;

      // In the last paragraph of a table cell, auto space after is doubled for list items and
      // dropped otherwise; list items elsewhere get none.
      if (lastParaInCell) {
        if (this.listInfo)
          space = autoSpace * 2;
        else
          space = 0;
      } else if (this.listInfo) {
        space = 0;
      }
    }

    return space;
  }

  /**
   * Computes spacing for a line, handling variable spacing lines.
   * 
   * @return spacing to use for line.
   */
  public float computeSpacing(float lineHeight, float maxLineAsc, float maxLineDesc, float lgap, float maxLineTxtEffects) {

    boolean ignoreMultiSpacing = false;
    float spacing = lineHeight;

    int spacingType = this.lineSpacingType();
    // Requires docLayout to be set; otherwise this throws a NullPointerException.
    LayoutBox lBox = this.docLayout.currentLayoutBox();
    if (lBox != null && lBox.isEquationBox() && multiLineSpace > 0) {
      EquationProperties eq = lBox.equationRef();
      if (eq.ignoreMultipleSpacing()) {
        ignoreMultiSpacing = true;
      }
    }

    if (lBox != null && lBox.isEquationBox()) {
      EquationProperties eq = lBox.equationRef();
      if (eq.isPhonetic()) {
        ignoreMultiSpacing = true;
      }
    }

    // two lines box spacing is handled elsewhere
    if (lBox != null && lBox.isTwoLinesBox() && multiLineSpace > 0) {
      return lineHeight; 
    }

    if (multiLineSpace > 0 && !ignoreMultiSpacing) {
      // height is read in 240ths of a line, so 360 gives a factor of 1.5. A negative height is
      // treated by its magnitude, and 0 keeps the plain line height.
      float factor = (float) ((double) height / 240);
      
      if (factor != 0) {
        if (factor < 0) factor = -factor;
        spacing = lineHeight * factor;
      }

    } else if (height < 0) {
      // A negative height means an exact line height of |height|.
      spacing = -height; // use actual value

    } else if (variableLineHeight && height > 0 && !extraVerticalLineGap) {
      // Variable height with a positive minimum takes the larger of the measured ascent, descent,
      // gap and effects and that minimum.
      spacing = Math.max(maxLineAsc + maxLineDesc + lgap + maxLineTxtEffects, height);
    } else if (variableLineHeight) {
      spacing = Math.max(lineHeight, height);
    } else {
      spacing = Math.max(lineSpacing, height);
    }

    // special case for the 'Subtitle Cover' style
    if (!extraVerticalLineGap && spacingType == SPACING_EXACTLY && spaceAfter > 0 && spaceBefore == 0 && height < 0 && this.style !=null 
    		&& this.style.equals("Subtitle Cover")) {
      return lineHeight;
    }

    return spacing;
  }

  /**
   * @return TRUE if we have default spacing and a positive line spacing.
   */
  public boolean applyLineSpacing() {

    // True only when nothing overrides line height: no explicit height, no multiple spacing and no
    // variable height.
    if (this.height == 0 && this.multiLineSpace == 0 && !variableLineHeight && this.lineSpacing > 0) {
      return true;
    } else {
      return false;
    }
  }


	/**
	 * Extra space is only added after a multi-line-spaced paragraph that produced lines, and only
	 * when the factor height/240 differs from 1. For example, height 480 gives a factor of 2.
	 * Returns the amount by which the previous last line was taller, or 0.
	 */
	public double multiSpaceAdjust(double lineHeight, ParagraphProperties prevPara) {
		double spacing = 0.0;
		if (prevPara != null && prevPara.multiLineSpace > 0 && prevPara.lineCount > 0) {
			float factor = (float) (prevPara.height / 240.0);
			// a taller last line of a multi-line-spaced previous paragraph pushes this line down
			if (lineHeight < prevPara.lastLineHeight && factor != 1.0F) {
				spacing = prevPara.lastLineHeight - lineHeight;
			}
		}
		return spacing;
	}

	/**
	 * Returns the advance from the previous baseline to this line's baseline. The order of checks
	 * matters: text effects or vertical Word text, then multiple spacing, then exact spacing
	 * (height < 0), then first line, first line of paragraph, and subsequent lines. lastLineHeight
	 * is only updated when lineBreak is true, and the next paragraph reads it through prevPara.
	 */
	public float currentLineSpacing(DocLayout layout, float lineHeight,
			float maxLineAscender, float maxLineDescender, float maxLineGap,
			float lineTxtEffectHt, boolean lineBreak) {
		this.docLayout = layout;
		ParagraphProperties prevPara;
		LayoutBox object;

		float spacing = lineHeight;
		float paraSpace = computeSpacing(lineHeight, maxLineAscender,
				maxLineDescender, maxLineGap, lineTxtEffectHt);
		int maxPDelta = layout.prevMaxPointSize - layout.maxPointSize;
		int multiLine;
		int txtBoxLineCount = -1;
		int spacingType;
		boolean ignore = false;

		spacingType = layout.paragraph.lineSpacingType();
		prevPara = layout.prevParagraph;
		object = layout.currentLayoutBox();

		docLayout.setTopToBaseLineDistance(maxLineAscender);

		// A drop cap suppresses the text-effects path even when lineTxtEffectHt is nonzero.
		if ((lineTxtEffectHt != 0 && (dropCapHandler == null))
				|| (ApplicationInfo.isWord()
						&& layout.currentTextFlow(false).isVertical())) {
			return lineSpacingWithTextEffets(maxLineAscender, maxLineDescender, maxLineGap, lineTxtEffectHt,
					lineBreak, layout);
		}

		if (!extraVerticalLineGap) {
			if (spacingType == 1) {
				if (object != null) {
					// Equation boxes keep the plain line height instead of multiple spacing.
					if (object.isEquationBox()) {
						ignore = true;
					}
				}
				if (ignore == false) {
					return multiLineSpacing(layout, maxLineAscender, maxLineDescender, maxLineGap, lineBreak);
				} else {
					return lineHeight;
				}
			}
		}

		multiLine = multiLineSpace;
		// Spacing type 0 ignores any stored multiLineSpace value.
		if (spacingType == 0)
			multiLine = 0;

		if (object != null && object.isTextBox()) {
			txtBoxLineCount = object.linesOfText();
		}

		boolean firstLine = treatAsFirstLine(layout);
		if (height < 0) // exact spacing
		{
			spacing = exactLineSpacing(layout, paraSpace, maxLineDescender, firstLine);
		} else if (firstLine) {
			float lHeight = maxLineAscender;
			float advance = lHeight;

			if (multiLine > 0) {
				advance = maxLineAscender + maxLineDescender + maxLineGap;
			}
			if (extraVerticalLineGap && multiLine > 0) {
				lHeight = paraSpace;
				if ((object != null) && object.isTableCellBox()) {
				}
			} else {

				if ((object != null)
						&& (layout.page.lineHasVerticalWriting(layout.currentTextList(),
								object))) {
					lHeight += maxLineGap;
					lHeight = verticalLineAdvance(lHeight);
					paraSpace = lHeight;
				} else {
					paraSpace = computeSpacing(advance, maxLineAscender, maxLineDescender, maxLineGap, lineTxtEffectHt);
				}
			}
			if (multiLine <= 0) {
				boolean xtraLineGap = extraLineGap();
				if (xtraLineGap) {
					lHeight += maxLineGap;
				}
				if (!xtraLineGap && spacingType == 2 && !extraVerticalLineGap) {
					// The previous line's descender replaces this line's descender in the advance.
					// For example, with paraSpace 20, a descender of 4 and a previous descender of
					// 6, the result is 22.
					lHeight = paraSpace - maxLineDescender + layout.prevMaxDescender;
				}
			}
			spacing = lHeight;
		} else if (lineCount < 1 && (txtBoxLineCount < 1 || !ApplicationInfo.isPowerPoint())
				|| layout.page.lineCount <= 0) {
			if (prevPara != null && layout.page.lineCount > 0) {
				if ((prevPara.lineSpacingType() == 1) && prevPara.lineCount > 0) {
					if (lineSpacingType() != 0) {
						if (lineHeight < prevPara.lastLineHeight
								&& !(object != null && object.isEquationBox())) {
							spacing += multiSpaceAdjust(lineHeight, prevPara);
						}
						if (maxPDelta < 0) {
							if (multiLine > 0) {
								if ((paraSpace < spacing)) {
									spacing = paraSpace;
								} else {
									spacing += -maxPDelta;
								}
							} else {
								spacing += -maxPDelta;
							}
						}
					} else {
						// Spacing type 0 here means the baseline sits one ascender below the
						// previous paragraph's adjusted last line.
						spacing = maxLineAscender + prevPara.lastLineSpacingAdjustment(false, false);
					}
				} else if (prevPara.lastLineMetrics != null
						&& (prevPara.lastLineMetrics.lineTextEffectsHt != 0
								|| (layout.page.useLineGrid(layout.currentLayoutBox(), prevPara)
								      && !layout.page.useLineGrid(layout.currentLayoutBox(), this)))) {
					// previous(Prev) paragraph line might have text effects
					spacing = maxLineAscender + prevPara.lastLineSpacingAdjustment(false, false);
					float singleLineHt = maxLineAscender + maxLineDescender + maxLineGap + lineTxtEffectHt;
					paraSpace = computeSpacing(singleLineHt, maxLineAscender, maxLineDescender, maxLineGap, lineTxtEffectHt);
				} else if (multiLine <= 0) {
					spacing = paraSpace;
				} else {
					if ((paraSpace < spacing)) {
						spacing = paraSpace;
					}
				}
			}
		} else {
			spacing = paraSpace;
			if (lastLineMetrics != null && lastLineMetrics.lineTextEffectsHt != 0) {
				spacing = maxLineAscender + lastLineSpacingAdjustment(false, false);
				float singleLineHt = maxLineAscender + maxLineDescender + maxLineGap + lineTxtEffectHt;
				paraSpace = computeSpacing(singleLineHt, maxLineAscender, maxLineDescender, maxLineGap, lineTxtEffectHt);
			} else if (maxPDelta > 0 && multiLine > 0) {
				; // nothing really, line height is computed
				// as previous paragraphs paragraph spacing
			} else if ((paraSpace < layout.prevMaxPointSize) || (spacingType == 2)) {
				// PowerPoint skips this descender correction.
				if (lineHeight < height && !ApplicationInfo.isPowerPoint()) {
					spacing += layout.prevMaxDescender - maxLineDescender;
				}
			}
		}
		if (lineBreak)
			lastLineHeight = paraSpace;
		return spacing;

	}

	/**
	 * Reports whether the line starts a page, column or empty box, so that only the ascender is
	 * advanced. For an equation box, the enclosing text box or cell decides (activeGet(1)), and
	 * only when more than one box is active.
	 */
	boolean treatAsFirstLine(DocLayout layout) {
		boolean firstLine = false;
		boolean columnFirstLine;
		boolean firstLineOnPage;

		firstLineOnPage = (layout.page.getPageBodyLineCount() <= 0)
				&& (layout.currentLayoutBox() == null);
		int txtBoxLineCount = -1;
		LayoutBox object = layout.currentLayoutBox();
		if (object != null && object.isEquationBox()) {
			boolean txtBoxOrCell = false;
			int lineCount = object.linesOfText();
			if (layout.activeSize() > 1) {
				object = layout.activeGet(1);
				if (object.isTextBox() || object.isTableCellBox()) {
					txtBoxOrCell = true;
					txtBoxLineCount = object.linesOfText();
				}
			}
			if ((!txtBoxOrCell || lineCount != 0 || txtBoxLineCount > 0) && !firstLineOnPage)
				firstLine = false;
			else
				firstLine = true;
			return firstLine;
		}
		if (object != null && object.isTextBox()) {
			txtBoxLineCount = object.linesOfText();
		}

		columnFirstLine = ((layout.page.currentColumn > 1)
				&& (layout.page.columnLineCount == 0));

		if ((layout.page.lineCount <= 0) || (txtBoxLineCount == 0)
				|| firstLineOnPage
				|| columnFirstLine) {
			firstLine = true;
		} else {
			if (ApplicationInfo.isPowerPoint() && object != null
					&& object.isTableCellBox() && object.linesOfText() <= 0)
				firstLine = true;
			else
				firstLine = false;
		}
		return firstLine;
	}

	/**
	 * Baseline advance for spacing type 1. The stored lastLineHeight is the full computed line
	 * height, which is not the value returned. Subsequent lines use lastLineHeight minus the last
	 * ascender plus the current ascender.
	 */
	private float multiLineSpacing(DocLayout layout, float maxLineAscender, float maxLineDescender, float maxLineGap,
			boolean lineBreak) {

		LayoutBox object;
		float lineHt = 0;
		Vector textList = null;
		boolean verticalWriting = false;
		float baseLineSpacing;

		object = layout.currentLayoutBox();
		textList = layout.currentTextList();
		verticalWriting = layout.page.lineHasVerticalWriting(textList, object);
		baseLineSpacing = maxLineAscender;
		if (verticalWriting) {
			baseLineSpacing = verticalLineAdvance(baseLineSpacing);
		}

		lineHt = computeSpacing(maxLineAscender + maxLineDescender + maxLineGap,
				          maxLineAscender, maxLineDescender, maxLineGap, 0);

		if (verticalWriting) {
			lineHt = verticalLineAdvance(lineHt);
		}

		docLayout.setTopToBaseLineDistance(maxLineAscender);

		int boxLineCount = -1;
		TextLayout last = null;
		ParagraphProperties prevPara = layout.prevParagraph;
		if (object != null && object.isTextBox()) {
			boxLineCount = object.linesOfText();
		}
		if (object != null && object instanceof TableCellBox) {
			boxLineCount = object.linesOfText();
		}
		boolean firstLine;
		boolean columnFirstLine;
		firstLine = ((layout.page.getPageBodyLineCount() <= 0) && (layout.currentLayoutBox() == null));
		columnFirstLine = ((layout.page.currentColumn > 1) && (layout.page.columnLineCount == 0));
		if ((layout.page.lineCount <= 0) || (boxLineCount == 0) || firstLine || columnFirstLine) {
			baseLineSpacing = maxLineAscender;
			if(verticalWriting)
				baseLineSpacing = verticalLineAdvance(baseLineSpacing);
		} else if (lineCount >= 1 && ((layout.page.lineCount > 0))) {
			float lmAscender = 0;
			float maxAscender = maxLineAscender;
			if (lastLineMetrics != null) {
				lmAscender = lastLineMetrics.maxLineAscender;
			}
			if (verticalWriting) {
				lmAscender = verticalLineAdvance(lmAscender);
				maxAscender = verticalLineAdvance(maxAscender);
			}
			if (lastLineMetrics != null) {
				baseLineSpacing = lastLineHeight - lmAscender + maxAscender;
			}
			lineHt = computeSpacing(maxLineAscender + maxLineDescender + maxLineGap,
					          maxLineAscender, maxLineDescender, maxLineGap, 0);
			if (verticalWriting) {
				lineHt = verticalLineAdvance(lineHt);
			}

		} else if (prevPara != null && ((layout.page.lineCount > 0))) {
			if ((prevPara.lineSpacingType() == 1) && prevPara.lineCount > 0) {

				baseLineSpacing = maxLineAscender;
				if (verticalWriting) {
					baseLineSpacing = verticalLineAdvance(baseLineSpacing);
				}

				float factor = (float) (prevPara.height / 240.0);

				last = prevPara.lastTextLayout(docLayout.currentTextList());

				// The previous paragraph's last-line adjustment is added only when its factor
				// differs from 1 and a last layout exists.
				if (factor != 1.0 && last != null) {
					float lastLineAdj = prevPara.lastLineSpacingAdjustment(false, false);
					baseLineSpacing += lastLineAdj;
				}
			} else {

				last = prevPara.lastTextLayout(docLayout.currentTextList());

				if (last != null) {
					if (object != null && object.isTwoLinesBox()
							&& object.linesOfText() == 0)
						baseLineSpacing = maxLineAscender+ layout
						.prevMaxDescender;
					else
						baseLineSpacing = maxLineAscender+ last.maxLineDescender;
					if (verticalWriting) {
						baseLineSpacing = verticalLineAdvance(baseLineSpacing);
					}
				}
			}
		} else {
			baseLineSpacing = maxLineAscender;
			if (verticalWriting) {
				baseLineSpacing = verticalLineAdvance(baseLineSpacing);
			}
		}
		if (lineBreak)
			lastLineHeight = lineHt;
		return baseLineSpacing;
	}

	/**
	 * With text effects, the advance is measured from the previous line's bottom. The baseline
	 * distance is taken as an absolute value so the result does not depend on axis direction.
	 * Exact spacing (height < 0) places the baseline at lineHt minus the descender.
	 */
	private float lineSpacingWithTextEffets(float lineAsc, float lineDesc, float lineGap, float txtEffHt,
			                      boolean lineBreak, DocLayout layout) {
		ParagraphProperties prevPara;
		LayoutBox object;
		float lineHt = 0;
		Vector textList = null;
		boolean verticalWriting = false;
		float baseLineSpacing;
		float topToBaseDist = lineAsc;
		baseLineSpacing = lineAsc;

		lineHt = computeSpacing(lineAsc + lineDesc + lineGap + txtEffHt, lineAsc, lineDesc, lineGap, txtEffHt);

		if (height < 0) // exact spacing
		{
			baseLineSpacing = lineHt - lineDesc;
			topToBaseDist = baseLineSpacing;
		}

		textList = layout.currentTextList();
		object = layout.currentLayoutBox();
		verticalWriting = layout.page.lineHasVerticalWriting(textList, object);
		if (verticalWriting) {
			baseLineSpacing = verticalLineAdvance(baseLineSpacing);
			topToBaseDist = verticalLineAdvance(topToBaseDist);
			lineHt = verticalLineAdvance(lineHt);
		}

		int boxLineCount = -1;
		boolean firstLine;
		boolean columnFirstLine;
		prevPara = layout.prevParagraph;
		if (object != null && object.isTextBox()) {
			boxLineCount = object.linesOfText();
		}
		if (object != null && object instanceof TableCellBox) {
			boxLineCount = object.linesOfText();
		}

		firstLine = ((layout.page.getPageBodyLineCount() <= 0) && (layout.currentLayoutBox() == null));
		columnFirstLine = ((layout.page.currentColumn > 1) && (layout.page.columnLineCount == 0));
		if ((layout.page.lineCount <= 0) || (boxLineCount == 0) || firstLine || columnFirstLine) {
			baseLineSpacing = topToBaseDist;
		} else {
			if (lineCount >= 1 && ((layout.page.lineCount > 0))) {
				if (lastLineMetrics != null) {
					baseLineSpacing = Math.abs(lastLineMetrics.getLineBottom()
					  - lastLineMetrics.getBaselinePos())+ topToBaseDist;
				}
			} else if (prevPara != null && ((layout.page.lineCount > 0))
					&& prevPara.lastLineMetrics != null) {
				baseLineSpacing = Math
						.abs(prevPara.lastLineMetrics.getLineBottom()
								- prevPara.lastLineMetrics.getBaselinePos())
						+ topToBaseDist;
			}
		}
		if (lineBreak) {
			lastLineHeight = lineHt;
			docLayout.setTopToBaseLineDistance(topToBaseDist);
		}
		return baseLineSpacing;
	}

	/**
	 * Returns the offset added to the line start. The offset is 0 for left-aligned left-to-right
	 * text and for right-aligned right-to-left text. A first-line indent overrides the left
	 * indent, but only when lineCount <= 0. Centring uses half of either indent.
	 */
	public double alignment(double span, double width, double whiteSpace) {
		int alignVal = justifyMode();
		double adjust = 0.0;
		double indentAdj = 0.0;
		// Right-to-left Word XML text that is not SmartArt swaps the left (0) and right (2)
		// alignment codes.
		if (isRtl() && ApplicationInfo.isXml
				&& ApplicationInfo.isWord() && !isSmartArt()) {
			if (alignVal == 0)
				alignVal = 2;
			else if (alignVal == 2)
				alignVal = 0;
		}
		// padding for the case when widths exceed alloted
		if (countSpace)
			width += whiteSpace;
		else
			width -= whiteSpace;


		switch (alignVal) {

		case 0: /* left align */
			if (isRtl()) {
				adjust = span - Math.abs(width);
				if (getLeftIndent() != 0) { // check if left indent present
					indentAdj = getLeftIndent(); // apply a negative adjust
				}

				if (getLeftIndent1() != 0 && lineCount <= 0) {
					indentAdj = firstLineIndent(true);
				}
				adjust = adjust - indentAdj;
			} else
				adjust = 0.0;
			break;

		case 1: /* center align */
			adjust = (span / 2) - (width / 2);
			if (getLeftIndent() != 0) { // check if left indent present
				indentAdj = getLeftIndent() / 2.0; // apply half neg
			}
			if (getLeftIndent1() != 0 && lineCount <= 0) {
				indentAdj = firstLineIndent(true) / 2.0;
			}
			adjust = adjust - indentAdj;
			break;

		case 2: /* right align */
			if (isRtl()) {
				adjust = 0.0;
			} else {
				adjust = span - width;
				if (getLeftIndent() != 0) { // check if left indent present
					indentAdj = getLeftIndent(); // apply a negative adjust
				}

				if (getLeftIndent1() != 0 && lineCount <= 0) {
					indentAdj = firstLineIndent(true);
				}
				adjust = adjust - indentAdj;
			}
		}
		return adjust;
	}

	/**
	 * Same as the full form, with no bullet-only mode and maxX 0, so right-margin release never
	 * triggers.
	 */
	double nextTabStop(DocLayout layout, Coords point, TextFlow textFlow, boolean hebrewNumber) {
		return nextTabStop(layout, point, textFlow, false, 0, hebrewNumber);
	}

	double nextTabStop(DocLayout layout, Coords point, TextFlow textFlow,
			boolean bulletTabOnly, double maxX, boolean hebrewNumber) {
		int size;
		double leftMargin;
		double leftIndent2;
		double ans;
		boolean done;
		double autoMinimum;
		boolean indentPrecedence;
		int t;
		double candidatePos;
		final double TABTOLERANCE = 1.66;
		double beginPos;
		TextLayout lastLayout;

		leftMargin = layout.page.currentLeftMargin(layout);
		leftMargin += leftMarginShift(true, docLayout.getStartPoint());
		beginPos = point.x;
		if (textFlow.isVertical()) {
			beginPos = point.y;
		}
		setTabBeginPos(beginPos);
		// A centre, right or decimal tab that is still pending (justification 1 to 3) pushes the
		// start point past the previous tab position. It also moves it past the end of the last
		// unemitted run, so the next stop is searched from there. This must happen before
		// currentTabJust is reset to 0 below.
		if (layout.tabCount > 0 && (currentTabJust == 3
				|| currentTabJust == 2
				|| currentTabJust == 1)) {
			if (Coords.isAfterInTxtAxis(tabPos, beginPos, textFlow)) {
				if (textFlow.isHorizontal()) {
					point.x = tabPos;
					layout.getStartPoint().x = point.x;
					beginPos = point.x;
				} else {
					point.y = tabPos;
					layout.getStartPoint().y = point.y;
					beginPos = point.y;
				}
			}
			size = docLayout.currentTextList().size();
			if (size == 0)
				;
			else {
				lastLayout = (TextLayout) (docLayout.currentTextList()
						.elementAt(size - 1));
				if (textFlow.isHorizontal() && !lastLayout.emitted) {
					if (lastLayout.point.x + lastLayout.textWidth > point.x) {
						point.x = lastLayout.point.x + lastLayout.textWidth;
						layout.getStartPoint().x = point.x;
						beginPos = point.x;
					}
				}
			}
		}
		leftIndent2 = 0;
		leftIndent2 = getLeftIndent();
		if (listInfo == true && leftIndent2 == 0 && listIndent > 0)
			leftIndent2 = listIndent;

		if (lineCount <= 0) {
			if (getLeftIndent1() > 0) {
				leftIndent2 += getLeftIndent1();
			}
		}

		// In right-to-left or bottom-to-top flow, positions decrease along the text axis, so the
		// indent is subtracted from the margin instead of added.
		if (textFlow.isTxtFlowBotToTop(true)
				|| textFlow.isTxtFlowRightToLeft()) {
			leftIndent2 = -leftIndent2;
		}
		leftIndent2 += leftMargin;

		currentTabLdr = 0;
		currentTabJust = 0;
		ans = beginPos;
		// Bullet mode ignores the tab list entirely. It still counts as a tab hit and records
		// tabPos, as the normal path does.
		if (bulletTabOnly) {
			if (Coords.isAfterInTxtAxis(leftIndent2, beginPos, textFlow)) {
				ans = leftIndent2;
			} else if (textFlow.isTxtFlowBotToTop(true) || textFlow.isTxtFlowRightToLeft()) {
				if (beginPos < leftIndent2 && getLeftIndent1() > 0) {
					ans = beginPos - getLeftIndent1();
				}
			} else {
				if (beginPos > leftIndent2 && getLeftIndent1() > 0) {
					ans = beginPos + getLeftIndent1();
				}
			}
			layout.tabCount++;
			tabPos = ans;
			return ans;
		}

		done = false;
		autoMinimum = beginPos;

		indentPrecedence = true;
		if (listInfo == true && listMultiLevel == true) {
			indentPrecedence = false;
		}
		// tabList is scanned in order, and the first stop after beginPos wins. autoMinimum then
		// holds the last stop that was passed over. The auto tab search starts from that value, so
		// auto stops never fall before an explicit stop.
		for (t = 0; t < tabList.tabCount(); t++) {
			candidatePos = tabList.getPosition(t);
			if (useRelativeTabs) {
				candidatePos += leftMargin;
			}
			// A pending indent between beginPos and the next explicit stop takes precedence over
			// that stop. Multi-level lists turn this off, so their explicit stops win.
			if (indentPrecedence) {
				if (Coords.isAfterInTxtAxis(leftIndent2, beginPos, textFlow)
						&& Coords.isAfterInTxtAxis(candidatePos, leftIndent2, textFlow)) {
					ans = leftIndent2;
					done = true;
					break;
				}
			}

			if (Coords.isAfterInTxtAxis(candidatePos, beginPos, textFlow) && !(isRtlAutoTab(textFlow, hebrewNumber))) {
				currentTabLdr = tabList.getLeader(t);
				currentTabJust = tabList.getJustification(t);
				ans = candidatePos;
				// A stop landing on or beyond maxX sets rightMarginRelease so the line wraps at
				// the margin. A maxX of 0 disables this check.
				boolean tabPastRightMargin = (ans == maxX) || Coords.isAfterInTxtAxis(ans, maxX, textFlow);
				if (maxX > 0.0 && tabPastRightMargin) {
					// current tab is past right margin. Wrap at margin.
					rightMarginRelease = true;
				}
				done = true;
				break;
			}
			autoMinimum = candidatePos;
		}
		if (!done && (!(isRtlAutoTab(textFlow, hebrewNumber)) && indentPrecedence)) {
			if (Coords.isAfterInTxtAxis(leftIndent2, beginPos, textFlow)) {
				ans = leftIndent2;
				done = true;
			}
		}

		// Auto tab stops are generated only when no explicit stop or indent was chosen. They are
		// spaced autoTab apart and anchored on leftMargin, not on beginPos. With leftMargin 1440,
		// autoTab 720 and autoMinimum 2000, the forward walk stops at 2160. An autoTab of zero or
		// less skips this block, so ans stays at beginPos.
		if (!done && autoTab > 0) {
			candidatePos = leftMargin;
			// if leftMargin after autoMinimum rewind to before leftMargin
			if (Coords.isAfterInTxtAxis(candidatePos, autoMinimum, textFlow)) {
				if (textFlow.isTxtFlowBotToTop(true) || textFlow.isTxtFlowRightToLeft()) {
					// for the rtl case or vertical case (90 rotation)
					while (candidatePos - autoTab < autoMinimum)
						candidatePos = candidatePos + autoTab;
				} else {
					while (candidatePos - autoTab > autoMinimum)
						candidatePos = candidatePos - autoTab;
				}
			} else { // if leftMargin before autoMinimum go forward to after autoMinimum
				if (textFlow.isTxtFlowBotToTop(true) || textFlow.isTxtFlowRightToLeft()) {
					// for the rtl case or vertical case (90 rotation)
					while (candidatePos > autoMinimum)
						candidatePos -= autoTab;
					if (isRtlAutoTab(textFlow, hebrewNumber)) {
						candidatePos = beginPos - autoTab;
					}
				} else {
					while (candidatePos < autoMinimum)
						candidatePos = candidatePos + autoTab;
				}
			}

			// This loop ends only through a break. Each pass moves candidatePos one autoTab
			// further in the flow direction, so it relies on autoTab being positive, which the
			// enclosing check guarantees.
			while (!done) {
				if (Coords.isAfterInTxtAxis(leftIndent2, beginPos, textFlow)
						&& Coords.isAfterInTxtAxis(candidatePos, leftIndent2, textFlow)
						&& !(isRtlAutoTab(textFlow, hebrewNumber))) {
					ans = leftIndent2;
					done = true;
					break;
				}

				// a begin position falling just short of the tab stop is moved past it
				if (ApplicationInfo.isPowerPoint()) {
					if (candidatePos - beginPos > 0
							&& candidatePos - beginPos < TABTOLERANCE) {
						beginPos += TABTOLERANCE;
					}
				}
				if (Coords.isAfterInTxtAxis(candidatePos, beginPos,	textFlow)) {
					ans = candidatePos;
					done = true;
					break;
				}
				if (textFlow.isTxtFlowBotToTop(true) || textFlow.isTxtFlowRightToLeft()) {
					candidatePos -= autoTab; // for the rtl case
				} else {
					candidatePos += autoTab;
				}
			}
		}
		// tabCount and tabPos are updated on every path. The next call uses them to detect a
		// pending justified tab on this line.
		layout.tabCount++;
		tabPos = ans;
		return ans;
	}

	private double leftMarginShift(boolean lineProcessingInProgress, Coords startPos) { /* compute left margin shift caused by a horizontal obstruction */
		double shift = 0;
		TextLayout firstOnLine = null;
		Vector layoutList = docLayout.currentTextList();
		int indFirstLayout = -1;
        LayoutBox obsBox = null;
		if (lineProcessingInProgress) {
			indFirstLayout = docLayout.page.firstNonEmittedLayoutAtY(layoutList, docLayout.page.CurrentY);
		}
		else { 
			indFirstLayout = docLayout.page.firstLayoutAtY(layoutList, docLayout.page.getCurrentPoint(), TextFlow.HOR_LTR);
		}
		if (indFirstLayout != -1)
			firstOnLine = (TextLayout) layoutList.elementAt(indFirstLayout);
		if (firstOnLine != null && firstOnLine.getHorObstruction() != null) { /* compute shift for part of paragraph where obstruction present */
			obsBox = firstOnLine.getHorObstruction();
			double posX = firstOnLine.point.x;
           if (firstOnLine.tabStop && firstOnLine.tabStartPosList != null)
                posX = ((Double)firstOnLine.tabStartPosList.get(0)).doubleValue();
			if (firstOnLine.point.x >= firstOnLine.getHorObstruction().
				rightMargin(firstOnLine.getHorObstruction().getTextFlow()))
					shift = posX - docLayout.page.
					currentLeftMargin(docLayout);
		}
		if (lineProcessingInProgress && indFirstLayout == -1 && shift == 0 && startPos != null) {
			obsBox = docLayout.getHorObstruction();
			if (obsBox != null && startPos.x >= obsBox.rightMargin(obsBox.getTextFlow()))
					shift = startPos.x - docLayout.page.
					currentLeftMargin(docLayout);
		}
		if (shift > 0 && !(obsBox instanceof TableBox))
			shift -= indentAfterObstruction(false); /* so wrap does not shift paragraph */
		return shift;
	}

    public void justify(Vector layoutList, double span, int last_layoutInd) {
        int nSpaces = 0, nInlineLayouts = 0, count = 0, nNonBreakable = 0, nBreakable = 0,
        	fromInd = 0, toInd = 0, prevL = -1, lastInd = -1, newCount = 0, i;
        double extraSpace = 0, textWidth = 0, totalShift = 0;
		boolean lineBreakPending = false, afterSpace = false, moveTo, noShift, setTextID;
		boolean symbol = false;
		boolean asianAdjustApplied = false;
		boolean ltrParaHasRTLContent = false;
		String word, aString = "";
		Format format = new Format();
		Coords point = new Coords(0D, 0D), c;
		TextLayout textLayout, txtlay, prevLayout = null;
		LayoutBox lBox = docLayout.currentLayoutBox();
    	double trailingSpaceAdjust = 0;
		boolean hasTwoLines = false;
		
		
		if (layoutList.size() == 0)
			return;
        txtlay = (TextLayout)layoutList.firstElement(); 
        TextProperties ttp = null;  
        if (txtlay != null && txtlay.textProps != null){ 
            ttp = txtlay.textProps;
         }
  
        /* find number of breakable and non-breakable glyphs in line; count words */
        short state = docLayout.state; 
        DocumentState docState = docLayout.docState;      
         if(state == 7 && (ttp == null || ttp.phoneticGuide == false)){ 
             return;
         } 
		for (i = 0; i < layoutList.size(); i++) {
			TextLayout txtLayout = (TextLayout) layoutList.elementAt(i);
            if (txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox() || ((txtLayout.textProps != null) && txtLayout.textProps.phoneticGuide) ||(txtLayout.ignore(docLayout.getStartPoint().y, docLayout.getStartPoint().x, docLayout.currentTextFlow(false), txtLayout) == false)) {
			if (last_layoutInd >= 0 && i > last_layoutInd) /* past the last layout to justify */
				break;
			if (txtLayout.textProps != null && !ltrParaHasRTLContent) {
				ltrParaHasRTLContent = txtLayout.textProps.isRtl();
			}
			if (count == 0 // leave spaces before text flow
					&& txtLayout.text != null && txtLayout.text.trim().length() == 0)
				continue;
			else
				count++;
			if (count == 1)
				fromInd = i;
			if (!lineBreakPending) { /* until line break encountered */
				lastInd = i; /* update last text layout index for line to be justified */
				aString = aString + txtLayout.text + "";
			}
			toInd = i; /* update last text layout index for current line */
			char ch = (txtLayout.text != null && txtLayout.text.length() > 0) ? txtLayout.text.charAt(0) : 0;
			if (txtLayout.textProps != null && (!TextProperties.glyphIsBreakable(docLayout, ch) || txtLayout.textProps.phoneticGuide))
				{
				if (txtLayout.text != null)
                    nNonBreakable += txtLayout.text.length();
				}
			else if (count > 1)
				nBreakable++;
           if (txtLayout.inlineProps != null) // check for inline
               nInlineLayouts++;
			if (txtLayout.lineBreak)
				lineBreakPending = true;
			int tLength = 0;
			double newWidth = 0;
			if (txtLayout.textProps == null && lineBreakPending == false) {
				if (txtLayout.inlineProps != null && txtLayout.inlineProps instanceof EquationProperties && txtLayout.inlineProps.isPhonetic())
                    textWidth += txtLayout.inlineProps.width();
				else if (txtLayout.textWidth > 0)
					textWidth += txtLayout.textWidth;
				else if (txtLayout.inlineProps != null)
					textWidth += txtLayout.inlineProps.width();
			} else if (txtLayout.textProps != null) {
				if (txtLayout.text != null) {
					tLength = txtLayout.text.length();
					newWidth = txtLayout.textProps.textWidth(txtLayout.text, false);
					if (txtLayout.textProps.twoLinesInOne && tLength == 0 && ((lBox == null) ||(lBox.isTwoLinesBox() == false))) {
					TwoLinesBox tlBox = (TwoLinesBox)txtLayout.lBox; // take the maximum width of the lines in the box
						if(tlBox != null){
							newWidth = tlBox.twoLines.maxWidth();
							hasTwoLines = true;
						}
					}
					textWidth += newWidth;
				}
				if (newWidth == 0 && txtLayout.tabPos > 0)
					textWidth += Math.abs(txtLayout.tabPos - txtLayout.point.x);
				// ASIAN
				if (txtLayout.moveTo && prevLayout != null && txtLayout.paragraph != null && txtLayout.paragraph.asianTypo != null) {
					int prevChar = prevLayout.lastChar(); // fetch last char of previous text layout
					int curChar = txtLayout.firstChar(); // fetch first char of current text layout
					int secondLastChar = 0;						
					if (curChar != (int) ' ') trailingSpaceAdjust = 0;	
					if(prevLayout.text != null && prevLayout.text.length() > 1){
						int prevTxtIndx = prevLayout.text.length() -2;
						secondLastChar = prevLayout.text.charAt(prevTxtIndx);
					}else{	
						secondLastChar = this.getSecondLastChar(layoutList, i-2);
					}
					double adjust = txtLayout.paragraph.asianCharSpacingAdjust(0, prevChar, curChar, prevLayout.textProps, txtLayout.textProps, false, false);
					if (docLayout.isBalanceSingleByteAndDoubleByteWidth(prevLayout.lBox) && prevLayout != null){															
						adjust = txtLayout.paragraph.asianCharSpacingAdjust(secondLastChar, prevChar, curChar, prevLayout.textProps, txtLayout.textProps, false, false);															
					}
					if (adjust != 0) { // make adjustment
						textWidth += adjust;
						asianAdjustApplied = true;
						if (curChar == (int) ' ') { // remember adjustment applied to spaces
							trailingSpaceAdjust += adjust;
						}
					}
				}
			}
			if (txtLayout.lineBreak) // stop when line break encountered
				break;
			prevLayout = txtLayout;
            	}
		}
		if (lastInd < 0) // no justification
			return;
		/* find number of spaces in line; subtract spaces at end of line */
		lineBreakPending = false;// reset line break at begininning
		extraSpace = span - textWidth;
		textLayout = (TextLayout) layoutList.elementAt(lastInd);
		for (i = 0; i < aString.length();) {
			word = format.parseWord(aString.substring(i)); /* parse into words */
			i += word.length();
			if (word.length() > 0) {
				char firstChar = word.charAt(0);
				if (firstChar == '\u000B' || firstChar == ' ') // space	
					{
					String trimmed = word.trim();
					if (trimmed.length() == 0 && i == aString.length()) { // subtract end spaces
						if (textLayout.textProps != null) {
							textWidth -= textLayout.textProps.textWidth(word, false);
						}
						if (nNonBreakable > 0 && ApplicationInfo.isXml && ApplicationInfo.isWord())
							nBreakable = nBreakable - (word.length()); 
						continue;
						}
					nSpaces++;
					}
				textWidth -= trailingSpaceAdjust; // ASIAN
				} // word length > 0
			} // while
		// sanity check
		if (nSpaces == 0 && nNonBreakable == 0 && nInlineLayouts == 0)
			{
			return;
			}
		Vector newList = new Vector(); /* order layouts in line */
		double add = span - textWidth; 
		newCount = 0;
		if (ApplicationInfo.isXml && ApplicationInfo.isWord())
			extraSpace = span - textWidth;
		if (nSpaces > 0)
			add = (span - textWidth) / nSpaces;
		else if (nInlineLayouts > 1)
			add = (span - textWidth) / (nInlineLayouts - 1);
		if (nNonBreakable > 0)
			add = extraSpace / (nNonBreakable + nBreakable);
		count = 0;
        Vector sortedList = null;
        int size = layoutList.size();
		if(this.isRtl() || ltrParaHasRTLContent){
            sortedList = new Vector();
    		for ( i = 0; i < (last_layoutInd >= 0 ? last_layoutInd + 1 : layoutList.size()); i++) {
               TextLayout temp = (TextLayout)layoutList.get(i);
               sortedList.add(temp);
            }
            docLayout.getSortedList(sortedList, docLayout.currentTextFlow(false), true, false);
            size = sortedList.size();
        }
        afterSpace = false;
        for (i = 0; i < size; i++) {
			moveTo = false;
			setTextID = true;
			noShift = false;
			aString = "";
			TextLayout txtLayout = (TextLayout) layoutList.elementAt(i);
            if((this.isRtl() || ltrParaHasRTLContent) && sortedList != null) {
                txtLayout = (TextLayout) sortedList.elementAt(i);
                }
            if (txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox() || ((txtLayout.textProps != null ) && txtLayout.textProps.phoneticGuide) ||(txtLayout.ignore(docLayout.getStartPoint().y, docLayout.getStartPoint().x, docLayout.currentTextFlow(false), txtLayout) == false)) { 
				if (count == 0)
					point = txtLayout.point.copy();
				if (txtLayout.lineBreak) // line break encountered
					lineBreakPending = true;
				if (last_layoutInd >= 0 && i > last_layoutInd)
					break;
				if (count == 0 // leave spaces before text flow
						&& txtLayout.text != null && txtLayout.text.trim().length() == 0)
					continue;
				int j = 0;
				int txtLID = txtLayout.textLayoutID;

				if(hasTwoLines && (txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox())){
					point = Coords.advance(point, add, 0, docLayout.currentTextFlow(false));
					TextLayout newLayout = new TextLayout(txtLayout, point, null, true); /* put layout in its position */
					newLayout.text = "";
					double shiftv = newLayout.point.x - txtLayout.point.x;
					TwoLinesInOne tl = newLayout.lBox.twoLinesRef();
					if (docLayout.currentTextFlow(false).isHorizontal())
						tl.shift(docLayout, shiftv, 0);
					else {
						shiftv = newLayout.point.y - txtLayout.point.y;
						tl.shift(docLayout, 0, shiftv);
					}
					newList.addElement(newLayout);
					totalShift += add;
					TwoLinesBox tlBox = (TwoLinesBox)txtLayout.lBox;
					point = Coords.advance(point, tlBox.twoLines.maxWidth(), 0, docLayout.currentTextFlow(false)); 
				}
				if (txtLayout.lBox != null && txtLayout.lBox.isHorInVertBox()) {
					TextLayout newLayout = new TextLayout(txtLayout, point, null, true); /* put layout in its position */
					point = Coords.advance(point, add, 0, docLayout.currentTextFlow(false));
					newLayout.text = "";
					double shiftv = newLayout.point.x - txtLayout.point.x;
					HorizontalInVerticalBox hvBox = (HorizontalInVerticalBox)txtLayout.lBox;
					if (docLayout.currentTextFlow(false).isHorizontal())
						hvBox.horinVert.shift(docLayout, shiftv, 0);
					else {
						shiftv = newLayout.point.y - txtLayout.point.y;
						hvBox.horinVert.shift(docLayout, 0, shiftv);
					}
					point = Coords.advance(point, hvBox.horinVert.getHeight(), 0, docLayout.currentTextFlow(false));
					newList.addElement(newLayout);
					totalShift += add;
				}
				if (txtLayout.text != null) {
					boolean tabStop = txtLayout.tabStop;
					while (j < txtLayout.text.length()) {
						aString = parseWord(format, txtLayout.text.substring(j), txtLayout.textProps); // parse into words
						j += aString.length();			
						if ((count == newCount) && (prevL == 1) && aString.charAt(0) == ' ' && symbol) {
							noShift = true;
							if (totalShift == 0) {
								add = span - textWidth;
								if (nSpaces - 1 > 0 )
									add = (span - textWidth)/ (nSpaces - 1);
							}
						}
						prevL = j;
						if (j == txtLayout.text.length() && i == layoutList.size() - 1 && aString.trim().length() == 0)
							continue;
						if (lineBreakPending) /* do not generate spans for line-break */{
							String nextWord = format.parseWord(txtLayout.text.substring(j));
							String nextWordCopy = nextWord.toString();
							nextWord = nextWord.trim();
							if(nextWord.length() == 0){ // white spaces
								aString = aString + nextWordCopy.toString() + "";
								j += nextWordCopy.length();
							}
						}
						double tWidth = txtLayout.textProps.textWidth(aString, false); /* compute LayoutWidth */
						double val = add;
						if (aString.charAt(0) == ' ') /* blank moved */ {
							moveTo = true;
							if (afterSpace && nNonBreakable == 0) {
								noShift = true;
							}
						} else {
							if (TextProperties.glyphIsBreakable(docLayout, aString.charAt(0)) == false // justify every first char
									&& (count != 0 || txtLayout.textProps.asianFontName())) { // unless at line start
								moveTo = true;
							}
							if (txtLayout.textProps.phoneticGuide) {
								moveTo = true;
								if (j == 1)
									val = val / 2;
							}
							if (txtLayout.textProps.isSymbolicFontName()) {
								noShift = true;
								symbol = true;
								}
						}
						if (moveTo && !noShift) {
							point = Coords.advance(point, val, 0, docLayout.currentTextFlow(false));
							totalShift += val;
							}
						TextLayout newLayout = new TextLayout(txtLayout, point, aString, true); /* put layout in its position */
						if (txtLayout.moveTo && j == aString.length() && asianAdjustApplied) {
							// ASIAN - adjustment has been applied to the whole layout, defer text comit
							// until here
							Coords newPoint = Coords.advance(txtLayout.point, totalShift, 0, docLayout.currentTextFlow(false));
							newLayout = new TextLayout(txtLayout, new Coords(newPoint.x, newPoint.y), aString, true);
							point = newLayout.point.copy(); // remember current offset
						}
						if (txtLayout.moveTo && j == aString.length() && (this.isRtl() || ltrParaHasRTLContent))// RTL: place relative to the original layout position
                        {    
							Coords newPoint = Coords.advance(txtLayout.point, totalShift, 0, docLayout.currentTextFlow(false));
							newLayout = new TextLayout(txtLayout, new Coords(newPoint.x, newPoint.y), aString, true);
							point = newLayout.point.copy(); // remember current offset
					}
						if (tabStop) {// handle text after tabStop
							newLayout = new TextLayout(txtLayout, new Coords(txtLayout.point.x + totalShift, txtLayout.point.y), aString, true);
							point.x = newLayout.point.x;
						}
						if (setTextID) // first layout corresponding to this line
						{
							newLayout.textLayoutID = txtLayout.textLayoutID;
							setTextID = false;
						}
						newLayout.lineBreak = false;
						newLayout.lastWithTextBorder = false;
						if (j >= txtLayout.text.length()) { // make flags true only for last layout
							if (lineBreakPending) { // in case was reset by spaces
								newLayout.lineBreak = true;
								lineBreakPending = false;
							}
							if (txtLayout.lastWithTextBorder)
								newLayout.lastWithTextBorder = true;
						}
						newLayout.textLayoutID = txtLID;
						if (newLayout.spacesOnly()) {
							afterSpace = true;
						} else
							afterSpace = false;
						Log.logPrintf(3, "newlayout %s\n", newLayout.text);
						Log.logPrintf(3, "newlayout %d\n", (int) newLayout.point.x);
						newList.addElement(newLayout);
						newCount++;
						moveTo = false;
						noShift = false;
						if(!this.isRtl())
                        point = Coords.advance(point, tWidth, 0, docLayout.currentTextFlow(false));
						tabStop = false;
					} // each word
				} else if (txtLayout.inlineProps != null) {
					if (newCount > 0) { /* shift subsequent glyphs */
						point = Coords.advance(point, add, 0, docLayout.currentTextFlow(false));
                        totalShift += add;
					}
					TextLayout newLayout = new TextLayout(txtLayout, point, null, true); /* put layout in its position */

                    newLayout.inlineProps.shift(new Coords(point.x - txtLayout.point.x, point.y - txtLayout.point.y));
					newList.addElement(newLayout);
					point = Coords.advance(point, txtLayout.width(), 0, docLayout.currentTextFlow(false));
                    newCount++;
				}
				count++;
				if (txtLayout.lineBreak) // line break encountered
					break;
			    }
			}
        // keep skipped layouts on the same line as the justified layouts positioned after them
		if(last_layoutInd != -1 && toInd < layoutList.size() && layoutList.size() > last_layoutInd + 1) { 
			int index = 0;
			int totalSkippedIndexes = layoutList.size() - last_layoutInd - 1;
			int nextIndex = last_layoutInd + 1;
			int lastIndex = newList.size() - 1;
			while(index < totalSkippedIndexes){
				TextLayout lastLayout = (TextLayout)layoutList.elementAt(nextIndex + index);
				TextLayout lastNewLayout;
				if(index == 0)
					lastNewLayout = (TextLayout)newList.elementAt(lastIndex);
				else
					lastNewLayout = (TextLayout)layoutList.elementAt(lastIndex);
				if (DocLayout.sameLineTxtLayouts(lastLayout,lastNewLayout)==true){
					double beginX = lastNewLayout.point.txtAdvanceAxis(docLayout.currentTextFlow(false)); // start of text at the end of last new layout
					double lastX = beginX + lastNewLayout.width(); // end of inline or last non-breakable char of last new layout
					if (lastNewLayout.textProps != null) {
						double w = lastNewLayout.textProps.textWidth(lastNewLayout.text, false);
						c = Coords.advance(new Coords(beginX, beginX), w, 0, docLayout.currentTextFlow(false)); // both coordinates set to the start position
						lastX = c.txtAdvanceAxis(docLayout.currentTextFlow(false));
						}
					if (lastNewLayout.lineBreak == false) { // do not move last char if it is line break
						double saveX = lastLayout.point.x;
						if (docLayout.currentTextFlow(false).isVertical())
							lastLayout.point.y = lastX;
						else
							lastLayout.point.x = lastX;
						if (lastX > saveX && lastNewLayout.textProps != null && lastNewLayout.textProps.underline != lastLayout.textProps.underline)
							lastLayout.textProps.underline = 0;
					}
				}
				index ++;
				lastIndex = nextIndex;
			}
	}
		for (count = toInd - fromInd + 1; count > 0; count--)
			layoutList.remove(fromInd); /* remove elements from current layout */
		for ( i = newList.size(); i > 0; i--) { /* put them back in sorted order */
			textLayout = (TextLayout) newList.elementAt(i - 1);
			layoutList.insertElementAt(textLayout, fromInd);
        	}
    	}

	private int countLeadingSpaces(String str1) {
		int len = str1.length();
		int i, spaceCount;
		char ch;

		spaceCount = 0;
		for (i = 0; i < len; i++) {
			ch = str1.charAt(i);
			if (ch == ' ')
				spaceCount++;
			else
				return (spaceCount);
		}
		return 0; // a string of spaces only counts as none
	}

	public void distributeText(Vector layoutList, double span) {
		int tSize = layoutList.size();
		TextLayout distTextLayout = null;
		TextLayout lastDistTextLayout = null;
		Coords nextPoint = new Coords(0, 0);
		double whiteSpace = 0;
		double addSpace = 0;
		double currentDistTextWidth = 0;
		double totalDistTextWidth = 0;
		double removeSpan = 0;
		int currentDistTextLength = 0;
		int totalDistTextLength = 0;
		int count = -1;
		int nextCount = -1;
		boolean ideographicSpace = false;
		boolean paraIndentApplied = false;
		boolean applyIndent = false;
		double spanDiff = span;
		boolean leadingSpaces = true;
		boolean ignoreIndent = false;
		if (docLayout != null && docLayout.dropCapPara != null && docLayout.dropCapPara.dropCapHandler != null) {
			DropCap dcHandler = docLayout.dropCapPara.dropCapHandler;
			if (dcHandler.dropThisLine() && 
					Coords.isAfterInTxtAxis(docLayout.page.currentLeftMargin(docLayout), 
							docLayout.page.getLeftMargin(), docLayout.currentTextFlow(false))) 
				ignoreIndent = true;
		}
		// The usable span is reduced by the first-line indent on the first line and by the left
		// indent afterwards, unless a drop cap is being applied to this line.
		if (!ignoreIndent) {			
			if (lineCount == 0) {
				spanDiff -= this.firstLineIndent(true);
			} else {
				spanDiff -= this.getLeftIndent();
			}
		}

		if (tSize > 0) {
			//
			// All the text in the line is collected together for a horizontal or vertical distribution
			//
			for (int p = 0; p < tSize; p++) {
				distTextLayout = (TextLayout) layoutList.elementAt(p);
				if (distTextLayout.paragraph.justification == 4 
						&& !distTextLayout.distTextApplied
						&& distTextLayout.textWidth > 0) {
					if (distTextLayout.text == null)
						leadingSpaces = false;
					if (distTextLayout.text != null  && distTextLayout.text.length() > 0) {
						// A leading tab restarts distribution from the tab position: everything
						// collected before it is marked applied and all totals are reset.
						if (distTextLayout.tabStop && distTextLayout.point.x >= distTextLayout.tabPos) { // Handle Leading Tabs
							spanDiff = distTextLayout.paragraph.endPoint.x - distTextLayout.point.x;
							TextLayout prevDistTextLayout = null;
							if (count >= 0) {
								for (int p1 = 0; p1 < p; p1++) {
									prevDistTextLayout = (TextLayout) layoutList.elementAt(p1);
									if (prevDistTextLayout.paragraph.justification == 4)
										prevDistTextLayout.distTextApplied = true;
								}
								totalDistTextWidth = 0;
								totalDistTextLength = 0;
								removeSpan = 0;
								count = -1;
							}
						}
						// Runs made only of U+0020 or U+3000 at the line start add to the width
						// but are marked applied and are never counted as characters; the first
						// run with other content ends this phase for the rest of the line.
						if (leadingSpaces && distTextLayout.text.length() > 0) {  // Handle leading spaces to line
							boolean allSpaces = true;
							UnicodeList uList = new UnicodeList(distTextLayout.text);
							for (int i = 0; i < uList.length(); i++) {
								int uniCode = uList.unicodeAt(i);
								if (uniCode != 32 && uniCode != 12288) {
									allSpaces = false;
									if (i > 0)
										Log.logPrintf(1, "Can't mix leading space with text during distribution\n");
									break;
								}
							}
							if (allSpaces) {
								totalDistTextWidth += distTextLayout.textWidth;
								distTextLayout.distTextApplied = true;
								continue;
							} else {
								leadingSpaces = false;
							}
						}
						// applyIndent is set only by a tab run seen before any counted text, so
						// the left indent is added once, to the first counted element after it.
						if (count < 0 && applyIndent)  {
							if (distTextLayout.tabPos < this.getLeftIndent()) {  // Only for the first element on the line							
								distTextLayout.point.x +=  distTextLayout.paragraph.getLeftIndent();
								spanDiff = distTextLayout.paragraph.endPoint.x - distTextLayout.point.x;
								if (distTextLayout.paragraph.getRightIndent() < removeSpan)
									removeSpan -= distTextLayout.paragraph.getRightIndent();
								else
									removeSpan = 0;
								applyIndent = false;
							}
						} 
						totalDistTextWidth += distTextLayout.textWidth;
						totalDistTextLength += distTextLayout.text.length();
						count++;
						if (!paraIndentApplied) {
							if (distTextLayout.paragraph.docLayout.state == 6 && 
								distTextLayout.point.x != distTextLayout.paragraph.paraOrigin.x) {
								spanDiff = distTextLayout.paragraph.endPoint.x - distTextLayout.point.x;
								paraIndentApplied = true;
							}
						}
						if (!paraIndentApplied) {
							if (distTextLayout.paragraph.docLayout.state == 6) {
								paraIndentApplied = true;
							}
						}
					} else if (distTextLayout.inlineProps != null) {  // Add space for pictures
						totalDistTextWidth += distTextLayout.textWidth;
						totalDistTextLength++;
					}
					// A run with neither text nor inline props is a tab; its width is kept aside
					// to be removed from the span, and it is not distributed.
					if (distTextLayout.text == null && distTextLayout.inlineProps == null) { // Handle trailing tabs
						removeSpan += distTextLayout.textWidth;
						distTextLayout.distTextApplied = true;
						if (count < 0)
							applyIndent = true;
					}
				} else if (distTextLayout.lBox != null &&
						distTextLayout.lBox.isTwoLinesBox() &&
						distTextLayout.emitted == false &&
						distTextLayout.textWidth <= 0) {
					TwoLinesBox tempb = (TwoLinesBox)distTextLayout.lBox;
					totalDistTextWidth += tempb.twoLines.maxWidth();
					totalDistTextLength++;
					count++;
				}
			}
			// Uses whichever layout the collection loop ended on, so with tSize > 0 this reads the
			// paragraph of the last element in the list.
			if ((int)(distTextLayout.paragraph.tabPos - distTextLayout.paragraph.startPoint.x) == distTextLayout.paragraph.getLeftIndent()) {
				spanDiff = distTextLayout.paragraph.endPoint.x - distTextLayout.paragraph.getLeftIndent();
			}
			int currentTextLength = -1;
			if (distTextLayout.text != null) {
				currentTextLength = distTextLayout.text.length();
				// A trailing single space (one character, positive width) is taken back out of the
				// totals so it receives no share of the distributed white space.
				if (distTextLayout.textWidth > 0 && distTextLayout.text.charAt(0) == ' ' && currentTextLength == 1) {
					totalDistTextWidth -= distTextLayout.textWidth;
					totalDistTextLength -= distTextLayout.text.length();
					count--;
				}

			}
			// Trailing tab widths gathered in removeSpan are subtracted so that only the remaining
			// span is spread across the characters.
			spanDiff -= removeSpan;
			span = spanDiff;
			// Example: span 9000, collected text width 6000 over 10 characters gives whiteSpace
			// 3000 and addSpace 300 per character.
			whiteSpace = span - totalDistTextWidth;
			// Divides by totalDistTextLength with no zero check; when nothing was collected the
			// result is an infinity or NaN in double arithmetic, not an exception, and it flows
			// into the positions below.
			addSpace = whiteSpace / totalDistTextLength;
			double saveAddSpace = addSpace;
			double lastAddSpace = addSpace;
			double lastTextWidth = 0;
			int lastUni = 0;
			int uniCode = 0;
			int lastUniCode = 0;
			int secondLastUni = 0;
			double asianCharSpacingWidth;
			double advanceBy = 0;
			// Second pass: widens each collected run by addSpace per character and moves it to
			// follow the previous run.
			for (int i = 0; i < tSize; i++) {
				distTextLayout = (TextLayout) layoutList.elementAt(i);
				// A picture that is not yet emitted takes no width change here; it sets advanceBy
				// so the next distributed run is shifted by one addSpace.
				if (!distTextLayout.emitted && distTextLayout.inlineProps != null) {
					advanceBy = addSpace;
					distTextLayout.distTextApplied = true;
				} else {
					if (distTextLayout.paragraph.justification == 4
							&& distTextLayout.text != null
							&& distTextLayout.text.length() > 0 
							&& !distTextLayout.distTextApplied
							&& distTextLayout.textWidth > 0) {
						asianCharSpacingWidth = 0;
						ideographicSpace = distTextLayout.text.charAt(0) == '\u3000';
						UnicodeList uList = new UnicodeList(distTextLayout.text);
						currentDistTextWidth = distTextLayout.textWidth;
						currentDistTextLength = distTextLayout.text.length();
						double currentSpaceAfter = distTextLayout.textProps.spaceAfter;
						double textWidthWithAddedSpace = 0;
						for (int currentIndex = 0; currentIndex < currentDistTextLength; currentIndex++) {
							lastUniCode = uniCode;
							uniCode = uList.unicodeAt(currentIndex);
							double w = docLayout.advanceWidth(uniCode);
							textWidthWithAddedSpace += w + addSpace;
							// The CJK spacing between the previous run's last characters and this
							// run's first character is computed once per run, only after a
							// previous run exists.
							if (lastDistTextLayout != null && lastUni > 0 &&  asianCharSpacingWidth == 0)
								asianCharSpacingWidth = asianCharSpacingAdjust(
									secondLastUni, lastUni, uList.unicodeAt(0),	// 0 == first unicode in string of current curTextLayout 
									lastDistTextLayout.textProps, distTextLayout.textProps, false, false);
						}
						// When a CJK adjustment applies, the previous run's width is rebuilt from
						// its saved width, and a negative addSpace is clamped to zero for this run
						// only; addSpace is restored from saveAddSpace at the end of the run.
						if (lastDistTextLayout != null && asianCharSpacingWidth > 0) {  
							lastDistTextLayout.textWidth = lastTextWidth + lastAddSpace * lastDistTextLayout.text.length();
							if (addSpace < 0)
								addSpace = 0;
						}
						// Per-character advance widths can sum differently from textWidth; the
						// larger result is kept.
						if (textWidthWithAddedSpace > currentDistTextWidth)
							distTextLayout.textWidth = textWidthWithAddedSpace;
						else
							distTextLayout.textWidth += addSpace * currentDistTextLength;
						// Compensate for differences in advance width calc. by adding to spaceAfter to absorb gap
						double widthSpace = distTextLayout.textWidth - currentDistTextWidth;
						widthSpace = widthSpace/currentDistTextLength;
						widthSpace = widthSpace/totalDistTextLength;
						if (currentDistTextLength > 1)
							widthSpace += widthSpace/currentDistTextLength;
						// With more than two counted elements spaceAfter is just addSpace, or one
						// and a half times it for a single ideographic space; otherwise the width
						// rounding residue is added as well.
						if (count > 1) {
							if (currentDistTextLength == 1 && ideographicSpace)
								distTextLayout.textProps.spaceAfter = (int)(addSpace + addSpace / 2);
							else
								distTextLayout.textProps.spaceAfter = (int)addSpace;
						}
						else
							distTextLayout.textProps.spaceAfter = (int)(addSpace + widthSpace);
						// If the run's original spaceAfter is larger than the new value it is
						// added back on top, so that gap is kept.
						if (currentSpaceAfter > distTextLayout.textProps.spaceAfter)
							distTextLayout.textProps.spaceAfter += currentSpaceAfter;
						distTextLayout.distTextApplied = true;
						nextCount++;
						if (lastDistTextLayout != null) {
							// Advance point in line by current made up width + addSpace
							if (currentDistTextLength > 1)
								 nextPoint.x = lastDistTextLayout.point.x + lastDistTextLayout.textWidth + addSpace/currentDistTextLength;
							else
								nextPoint.x = lastDistTextLayout.point.x + lastDistTextLayout.textWidth + addSpace/totalDistTextLength;
						}

						if (advanceBy != 0)
							 distTextLayout.point.x += advanceBy;
						// A run is only ever pushed right to follow the previous run, never pulled
						// left.
						if (distTextLayout.point.x < nextPoint.x)
							distTextLayout.point.x = nextPoint.x; 
						if (!(distTextLayout.lBox instanceof TableCellBox))
							distTextLayout.point.x += asianCharSpacingWidth; // Add asian char adjust to this distTextlayout
						lastTextWidth = currentDistTextWidth;
						secondLastUni = lastUniCode;
						lastUni = uniCode;
						lastAddSpace = addSpace;
						addSpace = saveAddSpace;
						lastDistTextLayout = distTextLayout;
					}
					advanceBy = 0;
				} 
			}
		}
	}

	/**
	 * Walks back from the end of the list until it reaches an emitted layout and counts trailing
	 * U+0020/U+3000 characters. Index 0 of each run is never examined. The result is {count, total
	 * width in twips}.
	 */
	private double[] endLineSpaceWidth(Vector layoutList) {
		int i = layoutList.size();
		TextLayout layout;
		double spaceWidth = 0;
		int spaceCount = 0;
		double endLineSpaces[] = new double[2];
		endLineSpaces[0] = 0;
		endLineSpaces[1] = 0;
		while (i > 0) {
			i--;
			layout = (TextLayout)layoutList.get(i);
			if (layout.emitted)
				break;
			if (layout.text != null) {
				UnicodeList ul2 = new UnicodeList(layout.text);
				for (int j = ul2.length() - 1; j > 0; j--) {
					int c = ul2.unicodeAt(j);
					if (c != 32 && c != 12288)
						break;
					spaceWidth += layout.textProps.glyphWidthTwips(c);
					spaceCount++;
				}
			}
		}
		endLineSpaces[0] = spaceCount;
		endLineSpaces[1] = spaceWidth;
		return endLineSpaces;
	}
	
	public String parseWord(Format fmt, String inStr, TextProperties textProps) {
		String aString = null;
		char glyph = (char)0;
		if (inStr.length() > 0)
			glyph = inStr.charAt(0);
		// A leading glyph that cannot break, or phonetic-guide text, is taken one character at a
		// time; otherwise the word is parsed by the format. An empty input gives glyph 0.
		if (!TextProperties.glyphIsBreakable(docLayout, glyph) ||
			textProps.phoneticGuide)
			aString = inStr.substring(0, 1);
		else
			aString = fmt.parseWord(inStr);
		return aString;
	}

	public int getAnchoredFrameID() {
		return anchoredFrameID;
	}
	
	
	/**
	 * Sets startPoint and endPoint outward by half the left and right border widths plus the text
	 * padding. Returns the top border width plus text2top as the vertical shift, or 0 when only
	 * the start x is being reset.
	 */
	public double markStart(Coords curPos, DocLayout layout, boolean colBrk, boolean resetStartX) {
		double shiftX = 0;
		double shiftY = 0;
		TextFlow textFlow = layout.currentTextFlow(false);
		int indent = 0;
		LayoutBox lBox = layout.currentLayoutBox();
		// A negative left indent is replaced by the first-line indent as the start offset.
		if (getLeftIndent1() < 0)
			indent = firstLineIndent(true);
		else
			indent = getLeftIndent();
		Coords posWithIndent = Coords.advance(curPos, indent, 0, textFlow);
		if (borders.getWidth(0) != -1) {
			shiftY = borders.getPatternWidthTwips(0);
		}
		if (borders.getWidth(1) != -1) {
			shiftX = borders.getPatternWidthTwips(1);
		}
		startPoint = new Coords(posWithIndent.x - shiftX/2 - text2left, 0);
		if (resetStartX)
			return 0;
		if (colBrk)
			startPoint.y = posWithIndent.y;
		if (borders.getWidth(3) != -1) {
			shiftX = borders.getPatternWidthTwips(3);
		}
		endPoint = new Coords(layout.page.currentRightMargin(layout) + shiftX/2 + text2right, 0);
		boolean inHeaderVerticalTxtFlow = lBox != null && lBox.isStoryBox() && layout.page.getTextFlow().isVertical();
		// When the text runs vertically on a horizontal page, or in a story box on a vertical
		// page, the right margin goes into endPoint.y instead of x.
		if (textFlow.isVertical() && layout.page.getTextFlow().isHorizontal()
				|| inHeaderVerticalTxtFlow) {
			endPoint = new Coords(0, layout.page.currentRightMargin(layout) + shiftX/2 + text2right);
			startPoint.y = posWithIndent.y;
		}
		return shiftY + text2top;
	}

	/**
	 * Dereferences para, startPoint and endPoint, so all three must be set before this is called.
	 */
	public boolean same(ParagraphProperties para) {
		return para.borders.same(0, borders, 0) &&
			para.borders.same(1, borders, 1) &&
			para.borders.same(2, borders, 2) &&
			para.borders.same(3, borders, 3) &&
			para.startPoint.x == startPoint.x &&
			para.endPoint.x == endPoint.x;
	}

	public double drawParaBorder(DocLayout layout) {
		boolean suppress = DocLayout.emitter.outputDisabled();
		double shiftY = 0;
		int topBorderType = borders.getBorderProperties(0).type;
		int bottomBorderType = borders.getBorderProperties(2).type;
		// The top and bottom types are cleared only for this drawing; the saved values are written
		// back afterwards, whether or not anything was drawn.
		if (!drawsTopBorder)
			borders.getBorderProperties(0).type = 0;
		if (!drawsBottomBorder)
			borders.getBorderProperties(2).type = 0;
		if (borders.drawable(0) || borders.drawable(1) ||
			borders.drawable(2) || borders.drawable(3)) {
			FillProperties fProps = new FillProperties();
			fProps.foregroundColor = -1;
			fProps.backgroundColor = -1;
			if (!suppress)
				borders.drawBorderBox(startPoint.x, startPoint.y, 
					endPoint.x - startPoint.x, endPoint.y - startPoint.y, 0, 
					DocLayout.emitter, fProps, null, layout, 0, null);
			Log.logPrintf(3, "Draw Par Border x=%d y=%d w=%d h=%d\n",
				startPoint.roundToIntX(), startPoint.roundToIntY(), 
				endPoint.roundToIntX() - startPoint.roundToIntX(),
				endPoint.roundToIntY() - startPoint.roundToIntY());
			// Returns the bottom border width so the caller can advance past it, or 0 when no side
			// is drawable.
			if  (borders.getWidth(2) != -1)
				shiftY = borders.getPatternWidthTwips(2);
		}
		borders.getBorderProperties(0).type = topBorderType;
		borders.getBorderProperties(2).type = bottomBorderType;
		return shiftY;
	}

	/**
	 * Runs only for the first word after paraFirstWord is set; it copies that word's position and
	 * obstructions into firstWordTextLayout. When the line is blocked horizontally, only the start
	 * x is recomputed.
	 */
	public void setFirstWordPosition(TextLayout textLayout) {
		if (paraFirstWord) {
			firstWordTextLayout.point = textLayout.point.copy();
			if (textLayout.tabStop && textLayout.tabStartPosList != null) 
				firstWordTextLayout.point.x = (Double)textLayout.tabStartPosList.get(0);
			firstWordTextLayout.textLayoutID = textLayout.textLayoutID;
			firstWordTextLayout.setHorObstruction(textLayout.getHorObstruction());
			firstWordTextLayout.setVertObstruction(textLayout.getVertObstruction());
			paraFirstWord = false;
			if (firstWordTextLayout.getHorObstruction() != null) 
				markStart(firstWordTextLayout.point, docLayout, false, true);
		}
	}
	
	public void applyFirstWordOffsetToBoxes(DocLayout layout, Vector boxList, boolean pgBreak, double offsetYByVertObs) {
		// These offsets are skipped for version 2013 and later, so the == 2013 check below can
		// never be true here.
		if (ApplicationInfo.version >= 2013)
			return;
		double offsetX = 0;
		double offsetY = 0;
		boolean boxOriginUpdated = false;
		if (boxList == null)
			return;
		if (firstWordTextLayout == null)
			return;
		if (offsetYByVertObs != 0)
			offsetY = offsetYByVertObs;
		int fLineIndent = firstLineIndent(true);
		TextFlow txtFlow = layout.currentTextFlow(false);
		
		if (firstWordTextLayout.getHorObstruction() != null) {
			if (Coords.isAfterInTxtAxis(firstWordTextLayout.point.x, 
					firstWordTextLayout.getHorObstruction().rightMargin(txtFlow), txtFlow))
				fLineIndent = (int)indentAfterObstruction(true);
		}
		Coords firstWordPosition = firstWordTextLayout.point.copy();
		// The horizontal offset is how far the first word sits past where the paragraph would
		// begin with its first-line indent.
		offsetX = firstWordPosition.x - fLineIndent - this.paraOrigin.x ;
		if (ApplicationInfo.version == 2013)
			offsetX = 0;
		LayoutBox vertObs = firstWordTextLayout.getVertObstruction();
		int vertObsParaId = -1;
		if (vertObs != null) {
			if (vertObs instanceof DrawingBox)
				vertObsParaId = ((DrawingBox)vertObs).getParaContentID();
			if (this.paraOrigin.y < vertObs.bottomMargin())
				offsetY = vertObs.bottomMargin() - this.paraOrigin.y;
			if (!vertObs.isTightOrThrough(docLayout)) {
				double width = vertObs.width();
				double currentPrintableSpan = docLayout.page.currentRightMargin(docLayout) - 
						docLayout.page.currentLeftMargin(docLayout);
				// A wrap object that leaves less than 720 twips of line, or that wraps top and
				// bottom, moves the anchored boxes up past the object rather than down.
				if (currentPrintableSpan - width < 720 || vertObs.isTopBottom(docLayout)) {
					if (this.paraOrigin.y < vertObs.bottomMargin()) {
						offsetY = 0;
					} else {
						offsetY = -vertObs.height();
						if (!this.autoBefore)
							offsetY -= this.effectiveSpaceBefore;
						double obsBottom = vertObs.origin().y + Math.abs(offsetY);						
						if (docLayout.prevParagraph == null)
							offsetY = -(obsBottom - docLayout.page.currentTopMargin(docLayout));
						else if (docLayout.prevParagraph != null) 
							offsetY = -(obsBottom - docLayout.prevParagraph.endPoint.y);
					}
				}	
			}
		}
		// A horizontal shift cancels any vertical one.
		if (offsetX > 0)
			offsetY = 0;
		Coords newPoint = null;
		for (int i = 0; i < boxList.size(); i++) {
			double xOffset = offsetX;
			BoxProperties box = ((DrawingBox)boxList.elementAt(i)).box;
			if (firstWordTextLayout.getHorObstruction() != null 
					&& firstWordTextLayout.getHorObstruction().getDrawingShapeType() == 116) {
				if (box.isTightOrThrough(layout) || box.isSquareWrap()) 
					xOffset = 0;
			}
			if (contentID == box.paracontentID && !box.tmpPosLock) { 
				if (!box.isXColumnRelative())
					xOffset = 0;
				// This resets offsetY for every later box in the list as well, not only for the
				// current one.
				if (!box.isYParaRelative())
					offsetY = 0;
				// Only the first box to move triggers an update check; boxOriginUpdated is never
				// set, so in practice every matching box is checked.
				if (!boxOriginUpdated && (xOffset != 0 || offsetY != 0)
					&& (!pgBreak || box.textlayoutID < layout.pageBreakTextLayoutID)
					&& !box.anchoredToNonPrintableChar) {
					newPoint = new Coords(box.getPoint().x + xOffset, box.getPoint().y + offsetY);
					if (box.useBoxNewOrigin(newPoint, box, xOffset, offsetY)) {
						if (box.getboxLayoutType() == BoxLayoutType.INFRONTOFTEXT ||
							box.getboxLayoutType() == BoxLayoutType.BEHINDTEXT) {
							if (!layout.applyVerticalFirstWordOffsets()) {
								if (paraOrigin.y == layout.page.getTopMargin(layout, false) &&
										ApplicationInfo.version == 2007 &&
										vertObsParaId > 0 &&
										vertObsParaId == box.paracontentID)
									newPoint = new Coords(box.getPoint().x + xOffset, box.getPoint().y);
							}
							box.updateObjectPosition(newPoint, layout);
						} else if (box.refType == 4 || box.refType == 2) {
							box.updateObjectPosition(newPoint, layout);
						}
					}
				}
			} 
		}
	}
	
	/** 
	 * Returns the height of a tight or through wrapped drawing box anchored in this
	 * paragraph, or -1 if there is none.
	 */
	private double paraHasTightOrThroughTypeBox()
	{
    	Vector	boxList;
    	
		boxList = docLayout.currentBehindTextBoxList();

		for ( int i = 0; i < boxList.size(); i++ )
		{
			DrawingBox	dBox = (DrawingBox) boxList.elementAt(i);
			if (dBox.box.paracontentID == contentID)
			{
				if (dBox.isTightOrThrough(docLayout))
				{
					return dBox.box.height();
				}
			}
		}

		boxList = docLayout.currentNonBehindTextBoxList();
		for ( int i = 0; i < boxList.size(); i++ )
		{
			DrawingBox	dBox = (DrawingBox) boxList.elementAt(i);
			if (dBox.box.paracontentID == contentID)
			{
				if (dBox.isTightOrThrough(docLayout))
				{
					return dBox.box.height();
				}
			}
		}
		return -1.0;
	}

    /**
     * True when any box anchored in this paragraph has a wrap1 value other than 3; behind-text
     * boxes are checked first.
     */
    boolean paraHasWrappedTypeBox()
    {
    	Vector boxList;
    	
		
		boxList = docLayout.currentBehindTextBoxList();
		for ( int i = 0; i < boxList.size(); i++ )
		{
			DrawingBox	dBox = (DrawingBox) boxList.elementAt(i);
			if (dBox.box.paracontentID == contentID)
			{
				if ( dBox.box.wrap1 != 3 ) 
				{
					return true;
				}
			}
		}

		boxList  = docLayout.currentNonBehindTextBoxList();
		for ( int i = 0; i < boxList.size(); i++ )
		{
			DrawingBox	dBox = (DrawingBox) boxList.elementAt(i);
			if (dBox.box.paracontentID == contentID)
			{
				if ( dBox.box.wrap1 != 3  )
				{
					return true;
				}
			}
		}
		
		return false;
    }

    public double firstWordOffset()
    {
       // The offset is the first word's x minus the first line indent and the paragraph origin;
       // without both references it is 0.
       if ((firstWordTextLayout != null) && (paraOrigin != null))
          return (firstWordTextLayout.point.x - firstLineIndent(true) - paraOrigin.x);
       else
          return 0.0;
    }

    public void   addParagraphBoxestoObjectList( DocLayout layout, Vector boxList, boolean pgBreak )
    {
    	if (boxList == null) return;
    	
        for ( int i = 0; i < boxList.size(); i++ )
        {
        	LayoutBox lbox = (LayoutBox) boxList.elementAt(i);
        	BoxProperties box = ((DrawingBox) lbox).box;
            // With a page break, only boxes laid out before the break text layout are moved.
            if ( !pgBreak || box.textlayoutID < layout.pageBreakTextLayoutID  )
            {
                if ( contentID == box.paracontentID )
                {
                    // Only inline-wrapped boxes with reference type 2 or 4 are moved; front and
                    // behind text boxes stay in their own lists.
                    if ( box.getboxLayoutType() != BoxLayoutType.INFRONTOFTEXT &&
                            box.getboxLayoutType() != BoxLayoutType.BEHINDTEXT  &&
                            ( (box.refType ==  4) || 
                              (box.refType ==  2) ) )
                    {
                        // The box is removed first so that adding it again does not leave a
                        // duplicate entry.
                        box.remove( layout.objectList, false,true );
                        
                        layout.objectList.addElement( lbox );
                    }
                }
            }
        }
        
        // The object list is sorted again after every call, even when no box was moved.
        Collections.sort( layout.objectList, new LayoutBoxComparator() );

    }

	public int tabAlignType( double tabPos, DocLayout dLayout ) 
	{
		int type = -1;

		if ( useRelativeTabs )
		{
			// Relative tabs are stored from the left margin, so the absolute position is shifted
			// before being compared.
			tabPos -= dLayout.page.getLeftMargin();
		}
		
		for ( int i = 0; i < tabList.tabCount(); i++ )
		{
			type = tabList.getJustification(i);
			// Double.compare needs an exact match, so a tab stop at 72.0 does not match a position
			// of 72.0000001; a match breaks out with type still holding that stop's justification.
			if ( Double.compare(tabList.getPosition(i),tabPos) == 0 )
			{
				break;
			}
		
			// Resetting after every miss keeps the last stop's justification from leaking out when
			// no stop matches the position.
			type = -1;
		}
		
		// With exactly one tab stop, its justification is used even when the position does not
		// match it.
		if ( tabList.tabCount() == 1 && type == -1 )
		{
			type = tabList.getJustification(0);
		}
		
		return type;
	}

	public void drawParaStartDbgLine(DocLayout dLayout)
	{
		Coords endPoint = new Coords ( (paraOrigin.x+10000.0), paraOrigin.y );
		DocLayout.emitter.drawLine(paraOrigin, endPoint, true);
	}

	/**
	 * Returns 0 for single or default spacing, 1 for proportional, 2 for variable height and 3 for
	 * exact height; a negative height always means exact, and a positive multiLineSpace is checked
	 * first.
	 */
	public int lineSpacingType()
	{
		int					type = 0;
		float 				factor;

		if ( multiLineSpace > 0 )
		{
			// Height is divided by 240 to get a line multiple, so 480 gives 2.0 and type 1; a
			// factor of exactly 0 or 1 leaves type 0.
			factor = (float)(height/240.0);
			if (factor != 0 && factor != 1)
				type = 1;
		}
		else if ( height < 0 )
		{
			type = 3;
		}
		else if ( variableLineHeight && (height > 0 ))
		{
			if ( ApplicationInfo.isWord() && ApplicationInfo.isXml  )
			{
			}
					
			type = 2;
		}
		
		return type;
	}
	
	/**
	 * Returns the space before (type 1 uses space after) to add around a line.
	 */
	public double proportionalSpacing(DocLayout layout, short type, double lineHeight)
	{
		double newSpaceBefore = spaceBefore;
		int lCount   = 0;
		double val;
        LayoutBox lBox = layout.currentLayoutBox();

        if (lBox != null)
        	lCount = lBox.linesOfText();
		// In PowerPoint, space before is dropped while the current layout box has no lines of text
		// yet.
		if (type == 0 && lCount <= 0 && lBox != null && ApplicationInfo.isPowerPoint())
			return 0.0;
		
		if (type == 1)
			newSpaceBefore = spaceAfter;
			
		// A positive value is an absolute space; zero or a negative value is read as a percentage
		// of the line height.
		if (newSpaceBefore > 0)
			return newSpaceBefore;
	
		// A value of -50 with a line height of 24 gives 0.5 * 24 = 12; zero gives 0.
		double factor = -newSpaceBefore/100.0;
		val = lineHeight * factor;
		return val;

	}
	

	public void defineDropCap(Coords point)
	{
		dropCapHandler = new DropCap(dropCapSpecifier, point, this, docLayout.prevMaxDescender, 
				docLayout.prevParagraph);
		Log.logPrintf( 3, "Define Drop Cap:%.3f,%.3f\n",dropCapHandler.origin.x,dropCapHandler.origin.y) ;
	}
	
	public boolean dropCapPosition(Coords point, DocLayout dLayout)
	{
		short		type;
		Coords		newPoint = null;
		
		if (dropCapHandler == null)
		{
			return false;
		}
		
		// On a vertical page the drop cap is positioned only on its first line.
		if (dropCapHandler.getLineCount() > 0 && dLayout.page.isVertical()) return false;
		
		type = dropCapHandler.type();
		
		switch(type)
		{
		case 1:
		case 2:
			if ( dropCapHandler.dropThisLine() )
			{
				newPoint = dropCapHandler.dropPoint(dLayout);
				point.x = newPoint.x;
				// On a vertical page the y position and the previous-paragraph state are always
				// replaced; on a horizontal page this happens only on the drop cap's first line,
				// and otherwise only x changes.
				if (dLayout.page.isVertical())
				{
					point.y = newPoint.y;
					docLayout.prevMaxDescender =  dropCapHandler.prevMaxDescender;
					docLayout.prevParagraph =  dropCapHandler.prevParagraph;
				}
				else if (dropCapHandler.getLineCount() == 0)
				{
					point.y = newPoint.y;
					docLayout.prevMaxDescender =  dropCapHandler.prevMaxDescender;
					docLayout.prevParagraph =  dropCapHandler.prevParagraph;
				}
				return true;
			}
			else
			{
				return false;
			}
			
		}
		return false;
	}

	/*
	 * lineTop returns the position at which a new line starts
	 */
	public double lineTop(Coords curPoint, float baseLineHeight, LineMetrics lMetrics, float prevMaxDesc, float prevMaxLineGap, float topToBaseHt)
	{
		int		type = lineSpacingType();
        float   asc = lMetrics.maxLineAscender;
       	TextFlow lBoxTFlow =  TextFlow.HOR_LTR; 
		double top;
		double advance;
		Coords updatedPt;
        
		if (docLayout != null && docLayout.currentLayoutBox() != null)
			lBoxTFlow =  docLayout.currentTextFlow( false );

		top = curPoint.lineAdvanceAxis(lBoxTFlow );

		// Grid layout takes precedence over every spacing type below.
		if ( docLayout != null && docLayout.page != null && docLayout.page.useLineGrid(docLayout.currentLayoutBox(), this))
		{
			if (docLayout.getGridLineTopToBaseLineDist() != -1)
			{
				if (docLayout.currentLayoutBox() != null && docLayout.currentLayoutBox().isHorInVertBox())
				{
					top = top + baseLineHeight - docLayout.getGridLineTopToBaseLineDist();
				}
				else
				{
					advance =  Math.abs(baseLineHeight - docLayout.getGridLineTopToBaseLineDist());
	            	updatedPt = Coords.advance (curPoint.copy(), 0, advance, lBoxTFlow);
	            	top = updatedPt.lineAdvanceAxis(lBoxTFlow);
				}
			}
			else
            {
				// The first line of a page or column starts at the current point.
				if ( docLayout.page.lineCount == 0 || docLayout.page.columnLineCount == 0 )
				{
					top = curPoint.y;
				}
				else if (lineCount > 0 && lastLineMetrics != null)
				{
					top = docLayout.paragraph.lastLineMetrics.getLineBottom();
				}
				else if (docLayout.prevParagraph != null && docLayout.prevParagraph.lastLineMetrics != null)
				{
					top = docLayout.prevParagraph.lastLineMetrics.getLineBottom();
					// The larger of the previous paragraph's space after and this one's space
					// before is used, not their sum.
					if (docLayout.prevParagraph.spaceAfter > spaceBefore)
						top += docLayout.prevParagraph.spaceAfter;
					else
						top += spaceBefore;
				}
				else
					top = curPoint.y;
            }
		}	
		else if (docLayout != null && (lBoxTFlow.isVertical() || lMetrics.lineTextEffectsHt != 0))
		{	
			// without a top-to-base height the line ascender is used
			advance = 0;
			if (topToBaseHt == 0)
				topToBaseHt = asc;
			advance =  Math.abs(baseLineHeight - topToBaseHt);
	    	updatedPt = Coords.advance (curPoint.copy(), 0, advance, lBoxTFlow);
	    	top = updatedPt.lineAdvanceAxis(lBoxTFlow);
			
		}
		else
		{
			switch(type)
			{
				case 0: // internal line spacing
							top = top + prevMaxDesc + prevMaxLineGap;
							break;
				case 1: 	// proportional spacing
						if (topToBaseHt == 0)
							topToBaseHt = asc;
						top = top + baseLineHeight - topToBaseHt;
						break;
				case 2: // variable line height
				case 3: // exact line height
						
						// Types 2 and 3 add the previous descender only after a line has been
						// placed on the page; on the first line top stays at the current point.
						if ( docLayout != null  && docLayout.page != null && docLayout.page.lineCount > 0 )
						{
							top += prevMaxDesc;
							
							// An exact-height paragraph with a drop cap and no frame height is
							// moved down by the gap between the line height and the ascender.
							if ( dropCapHandler != null && frameHeight == 0 && type == 3 )
								top += Math.abs(baseLineHeight - asc); //This is done for avoiding the drop cap height accounting for document having drop cap
							}
						break;
			}
		}
		
		return top; 
	}
			
	/*
	 * lineBottom returns the position at which an existing line ends
	 */
	public double lineBottom(Coords curPoint, double baseLineHeight, LineMetrics lMetrics, float prevMaxDesc, float topToBaseHt)
	{
		int		type = lineSpacingType();
        float   asc = lMetrics.maxLineAscender;
        float   desc = lMetrics.maxLineDescender;
        float   lgap = lMetrics.lineGap;
		TextFlow lBoxTFlow =  TextFlow.HOR_LTR;
		double  bottom; 

		if (docLayout != null && docLayout.currentLayoutBox() != null)
			lBoxTFlow =  docLayout.currentTextFlow( false );
		
		
		bottom = curPoint.lineAdvanceAxis(lBoxTFlow );

		// Unlike lineTop, this assumes docLayout.page is not null when docLayout is set.
		if ( docLayout != null && docLayout.page.useLineGrid(docLayout.currentLayoutBox(), this) )
		{
			if (docLayout.currentLayoutBox() != null && docLayout.currentLayoutBox().isHorInVertBox())
					bottom = lMetrics.getLineTop() + docLayout.gridLineHeight;
			else
					bottom = Coords.advanceInLineAxis(lMetrics.getLineTop(),docLayout.gridLineHeight, lBoxTFlow);
				
		}
		else if (docLayout != null && lBoxTFlow.isVertical())
		{
			double ht = lastLineHeight;

			// Word documents keep the stored last line height even for single spacing.
			if (type == 0 && lMetrics.lineTextEffectsHt == 0 && !ApplicationInfo.isWord())  
				ht = asc + desc + lgap;
			bottom = Coords.advanceInLineAxis(lMetrics.getLineTop(),ht, lBoxTFlow);
		}
		else if  ( lMetrics.lineTextEffectsHt != 0 ) 
		{
			bottom = Coords.advanceInLineAxis(lMetrics.getLineTop(),lastLineHeight, lBoxTFlow);
		}
		else
		{
			switch(type)
			{
				case 2: 	bottom = bottom + baseLineHeight + desc;
							break;
				case 3:		bottom = bottom + baseLineHeight + getExactSpacingBaseToBottomDistance(desc, docLayout);
							break;
				case 1:		bottom = bottom + baseLineHeight + 
						computeSpacing(desc+asc+lgap, asc, desc, lgap, lMetrics.lineTextEffectsHt) 
							- asc;
							break; 
				case 0:		bottom = bottom + baseLineHeight + desc + lgap;
							break;
			}
		}		

		// The equation vertical adjustment is added for every spacing type.
		return bottom + lMetrics.getMetaEqVertAdjust(); 

	}
	
	/**
	 * Drops text layouts at or after this paragraph, or with moveFromLineAtY only those at or
	 * below y, and returns the first one dropped.
	 */
	public TextLayout removeOutput(DocLayout layout, Vector removeTextFromList, double y, boolean moveFromLineAtY, boolean ignoreEmittedAtY, boolean removeAnchoredBoxes)
	{
		int i = 0;
		int size = 0;
		TextLayout txtLayout;
		Vector	txtList = removeTextFromList;
		Vector newList = new Vector();
		TextLayout firstAtY = null;
		if (txtList!= null)
		{
			size = txtList.size();
		}
		
		for (i=0; i < size; i++)
		{
			txtLayout = (TextLayout)txtList.elementAt(i);
			if (txtLayout.paragraph.contentID >= contentID && !moveFromLineAtY)
			{
				continue;
			}
			else if (txtLayout.paragraph.contentID >= contentID && moveFromLineAtY && txtLayout.point.y >= y)
			{
				if (!ignoreEmittedAtY)
				{
					if (firstAtY == null)
						firstAtY = txtLayout;
					continue;
				}
				else if (!txtLayout.emitted)
				{
					if (firstAtY == null)
						firstAtY = txtLayout;
					continue;
				}
				
			}
			newList.addElement(txtLayout);
		}
		if (newList!= null && txtList != null)
		{
			// The caller's list is refilled in place so that other holders of the same Vector see
			// the change.
			txtList.removeAllElements();
			PageLayout.copyList(newList, txtList);
		}
		// The anchored frame is removed only for a full removal, not for a move from a line.
		if (!moveFromLineAtY && anchoredFrameID != -1)
		{
			TableProperties.remove(docLayout.tableList, true, anchoredFrameID);
		}
		
		size = 0;
		DrawingBox box;
		if (removeAnchoredBoxes)
		{
			if (newList.size() > 0)
			{
				newList.removeAllElements();
			}
			
			// The non-behind and behind box lists are combined into a copy, so removing from the
			// real lists does not disturb the loop.
			PageLayout.copyList(layout.nonBehindTextBoxList, newList);
			layout.page.appendList(layout.behindTextBoxList, newList);
			size = newList.size();
			for (i=0; i< size; i++)
			{
				box = (DrawingBox) newList.elementAt(i);
				if (box.box.paracontentID >= contentID)
				{
					if (firstAtY != null )
					{
						if (moveFromLineAtY)
						{
							// While moving, only boxes laid out after the first dropped text
							// layout are removed; when nothing was dropped, no box is removed in
							// this mode.
							if (box.box.textlayoutID > firstAtY.textLayoutID)
							{
								// If the box is not in the non-behind list, it is removed from the
								// behind list.
								if ((layout.nonBehindTextBoxList != null && !box.box.remove(layout.nonBehindTextBoxList, true, true)))
									box.box.remove(layout.behindTextBoxList,true, true);
								box.box.remove(layout.objectList,true, true); 
							}
						}
					}
					else if (!moveFromLineAtY)
					{
						if ((layout.nonBehindTextBoxList != null && !box.box.remove(layout.nonBehindTextBoxList, true, true)))
							box.box.remove(layout.behindTextBoxList,true, true);
						box.box.remove(layout.objectList,true, true); 
					}
				}
			}
			
			newList = null;
		}

		return firstAtY;
	}
	
	
	public boolean moveToNextPage( boolean pageBreak, double lineHeight)
	{
		boolean move = false;
		boolean ignore = ignorePagination();
		
		if (ignore)
		{
			return false;
		}
		// A kept paragraph that is still in progress moves as a whole unless a hard column break
		// is pending.
		if ( keep && inProgress)
		{
			if (docLayout.hardColumnBreakIn)
				return false;
			move = true;
		}
		else if (widowControl)
		{
			if (docLayout.hardPageBreakIn)
				return false;
			
			// for paragraphs with only one line
			if ( lineCount == 1 )
			{
				//for multiple column(2 or more) only if page line count is one we don't want 
				//to move the lines to next page
				if ((docLayout.newColumn && docLayout.page.columnLineCount == 1) || docLayout.page.getPageBodyLineCount() == 1)
					return false;
				if (  lastEmittedTextLayout(docLayout.currentTextList()) != null )
				{
					if (lastEmittedTextLayout(docLayout.currentTextList()).topBottomHt +
							lineHeight > docLayout.page.getPageMaxY() && pageBreak)
					   return false;
					if (pageBreak && hasHoriObstWidowCtrl(docLayout))
						return false;
				}
				move = true;
			}
			else
			{
				short state = docLayout.state;
				DocumentState docState = docLayout.docState;
				// Here short paragraphs with one or two lines move only when the page already
				// holds two or more paragraphs.
				if (( state == 7 ) && 
						checkPageHasMultipleParagraphs(docLayout.textList))
				{
					if (lineCount > 0 && lineCount <= 2)
						move = true;
					if ( lastTextLayout(docLayout.currentTextList()) != null && lineCount == 0)
					{
						if (lastTextLayout(docLayout.currentTextList()).point.y + lineHeight > docLayout.page.getPageMaxY())
								move = true;
					}
				}
			}
			
		}
						
		return move;
	}

	/**
	 * Counts changes of paragraph ID in order, so the same paragraph appearing again after another
	 * one counts twice.
	 */
	private boolean checkPageHasMultipleParagraphs(Vector textList)
	{
		int oldParaID  = -1;
		int thisParaID = -1;
		int paraCount = 0;
		TextLayout tLayout;
		for (int i=0; i<textList.size(); i++)
		{
			tLayout = (TextLayout) textList.elementAt(i);
			thisParaID = tLayout.paragraph.contentID;
			if ( thisParaID != oldParaID )
			{
				paraCount++;
			}
			oldParaID = thisParaID;
						
			if ( paraCount >= 2)
			{
				return true;
			}
		}
		
		return false;
	}
	
	private TextLayout lastEmittedTextLayout(Vector currentTextList)
	{
		TextLayout lastEmitted = null;
		
		// When nothing matches, this returns the list's first element rather than null; it returns
		// null only for an empty list.
		for (int i = currentTextList.size()-1; i >= 0; i--)
		{
			lastEmitted = (TextLayout) currentTextList.elementAt(i);
			if ( lastEmitted.paragraph.contentID == contentID && lastEmitted.emitted)
				break;
		}
		
		return lastEmitted;
	}
	
	/**
	 * The extra vertical gap is dropped for the fonts listed below; most names must match exactly,
	 * and the last three ignore case.
	 */
	public boolean extraLineGap()
	{
		boolean extraGap = false;
		if(extraVerticalLineGap)
		{
			extraGap = true;
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("Calibri"))
			{
					extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("Constantia"))
			{
					extraGap = false;
			}

			if(docLayout.textProps.getRequestedTargetFontName().equals("Corbel"))   
			{
					extraGap = false;
			}

			if(docLayout.textProps.getRequestedTargetFontName().equals("Cambria"))
			{
					extraGap = false;
			}
			if(docLayout.textProps.getRequestedTargetFontName().equals("Candara"))
			{
					extraGap = false;
			}
			if(docLayout.textProps.getRequestedTargetFontName().equals("Palatino-Linotype"))
			{
				extraGap = false;
			}
			if(docLayout.textProps.getRequestedTargetFontName().equals("Times-New-Roman"))
			{
				extraGap = false;
			}
			if(docLayout.textProps.getRequestedTargetFontName().equals("Adobe-Heiti-Std-R"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("SimSun"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u5b8b\u4f53"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("SimHei"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u6977\u4f53"))
			{
				extraGap = false;
			}
				
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u9ed1\u4f53"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u65b0\u5b8b\u4f53"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("STXihei"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u534e\u6587\u7ec6\u9ed1"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("STXinwei"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u534e\u6587\u65b0\u9b4f"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u534e\u6587\u65b0\u9b4f"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u65b0\u7d30\u660e\u9ad4"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equals("\u6e38\u30b4\u30b7\u30c3\u30af-Light"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Forte"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Rockwell"))
			{
				extraGap = false;
			}
			
			if(docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Aharoni"))
			{
				extraGap = false;
			}
			
		}
		
		return extraGap;
	
	
	}

	public void fitBoxesOnPage(DocLayout dLayout, boolean	pgBreak)
	{
		// Check all the boxes that are associate with this paragraph
		// Get a list of current columns textBoxList
		Vector		boxList = dLayout.currentNonBehindTextBoxList();
		for(int	i=	0;	i	<	boxList.size();	i++)	{
			// Get a box from list
			LayoutBox		lbox		= (LayoutBox)boxList.elementAt(i);
			BoxProperties	box			= ((DrawingBox)lbox).box;

			//	If pagebreak	ignore boxes	which	have textlayoutID	>= pgBreakTextLayoutID
			//	these	should	NOT be fitted on	page
			if	(!	pgBreak || box.textlayoutID < dLayout.pageBreakTextLayoutID)	{
				// If the boxes paracontentID equals paragraph contentID
				// then it's associated with this paragraph
				if(contentID == box.paracontentID &&
						box.getboxLayoutType() != BoxLayoutType.INFRONTOFTEXT &&
						box.getboxLayoutType() != BoxLayoutType.BEHINDTEXT &&
						(box.refType == 4 || box.refType == 2))
				{

					// fitObjectOnPage is given a copy, so the box's own point stays intact for the
					// comparison that follows. The box is changed only through
					// updateObjectPosition.
					Coords		boxPoint		= box.getPoint().copy();
					boxPoint						= box.fitObjectOnPage(box.getPoint().copy(), dLayout);
					if	(! box.getPoint().isEqual(boxPoint))	{
						box.setFitted(true);

						//	applies	the	boxLayoutPosition	into	List
						box.updateObjectPosition(boxPoint, dLayout);
					}
				}
			}
		}

		boxList					=	dLayout.currentBehindTextBoxList();
		for(int	i=	0;	i	<	boxList.size();	i++)	{
			// Get a box from list
			LayoutBox		lbox		= (LayoutBox)boxList.elementAt(i);
			BoxProperties	box			= ((DrawingBox)lbox).box;

			// If the boxes paracontentID equals paragraph contentID
			// then it's associated with this paragraph
			if(contentID == box.paracontentID &&
					box.getboxLayoutType() != BoxLayoutType.INFRONTOFTEXT &&
					box.getboxLayoutType() != BoxLayoutType.BEHINDTEXT &&
					(box.refType == 4 || box.refType == 2))
			{
				Coords		boxPoint		= null;
				boxPoint	=	box.fitObjectOnPage(box.getPoint().copy(), dLayout);
				if	(! box.getPoint().isEqual(boxPoint))	{
					//	applies	the	boxLayoutPosition	into	List
					box.updateObjectPosition(boxPoint, dLayout);
				}
			}
		}
	}

	public void moveParaPrepBoxesForReplay(DocLayout	layout)	{
		Vector		newList = new Vector();					/*	newList is a copy of BehindTextBoxList and NonBehindTextBoxList	*/
		Vector		currentParaBoxList	= new Vector();;		/*	currentParaBoxList	- holds	the	boxes	of	the current	paragraph:
																refType	== 4 and boxLayoutType !=	InfrontOfText	and behindText*/

		boolean		tmpPosLock						=	false;		//	If any	objects	have negative	tOffset	then	lock all other

		int			size;															//	size of	newList

		// The first word offset is applied to both lists before they are copied, so the lock test
		// below sees the offset positions.
		applyFirstWordOffsetToBoxes(layout,	layout.behindTextBoxList, false,	0);			//	apply the first word offset to the boxes in the	BehindTextBoxList
		applyFirstWordOffsetToBoxes(layout,	layout.nonBehindTextBoxList, false,	0);			//	apply the first word offset to the boxes in the NonBehindTextBoxList

		PageLayout page = layout.page;
		// newList holds non-behind boxes first and behind boxes after them. Only the boxes are
		// shared, so setting tmpPosLock changes the real boxes.
		PageLayout.copyList(layout.nonBehindTextBoxList, newList);						//	copy all the elements	of nonBehindTextBoxList	onto	newList	First

		if	(layout.behindTextBoxList != null)
			layout.page.appendList(layout.behindTextBoxList, newList);						//	append all	the	elements from behindTextBoxList to newList

		size =	newList.size();																	//	size of	the newList

		for(int	i=	0;	i	<	size;	i++)	{														//	iterate	through the	newList
			DrawingBox	dbox			= (DrawingBox)newList.elementAt(i);				//	dbox	points to a	element in newList
			BoxProperties box		=	dbox.box;																//	box	is a reference to	that element
			if ((box.paracontentID == contentID)						&&										//	if the	paracontentID	matches	the contentID
					(box.refType	==	4) &&				//	and the	refType	is 4
					(box.boxLayoutType != BoxLayoutType.INFRONTOFTEXT)			&& 	(box.boxLayoutType != BoxLayoutType.BEHINDTEXT)) {								//	and	the	box	is not InFrontOfText or	(!	InBackOfText)
				currentParaBoxList.add(newList.elementAt(i));															//	add	it to the	currentParaBoxList
				// A box above its anchor (negative top offset) is locked. So is a box whose y lies
				// between the paragraph origin and the printable page height.
				if (box.getTopOffset()	< 0)	{				//	if	the tOff is	less	than 0?
					tmpPosLock						=	true;
					box.tmpPosLock				=	true;
				}	else	if(box.getPoint().y	>=paraOrigin.y	&&	box.getPoint().y <=layout.page.getPrintablePageHeight())	{
					box.tmpPosLock				=	true;
					tmpPosLock						=	true;
				}
			}
		}

		// Once any box of this paragraph is locked, every in-line box of the paragraph is locked,
		// so they move together on replay.
		if	(tmpPosLock)	{																								//	if any box of the current	paragraph	was locked
			for	(int	i=0;	i	<	currentParaBoxList.size();	i++)	{														//	iterate	through the	list	of	boxes	of the current	paragraph
				DrawingBox	dbox			= (DrawingBox)currentParaBoxList.elementAt(i);				//	dbox	is a pointer to	an element in	currentParaBoxList
				BoxProperties box		=	dbox.box;																//	box	is a reference to	that element
				if (box.boxLayoutType != BoxLayoutType.INFRONTOFTEXT)									//	if the	box	is not INFRONTOFTEXT
					if (box.boxLayoutType != BoxLayoutType.BEHINDTEXT)
						box.tmpPosLock				=	true;																//	Lock the box
			}
		}

		newList	=	null;
		currentParaBoxList	= null;
	}


	public boolean removeBoxReverseTxtFlow(int	pageBreakTextID)	{

		boolean					replay = false;
		int						replayerParaID = -1;
		int						replayerID = -1;
		LayoutBox				replayerBox = null;

		if(docLayout != null && docLayout.replayRequesterContent != null)
		{
			replayerID =  docLayout.replayRequesterContent.contentID;
			if(docLayout.replayRequesterContent.para != null)
				replayerParaID = docLayout.replayRequesterContent.para.contentID;
			else
				replayerParaID = replayerID;
			replayerBox = docLayout.replayRequesterContent.lBox;
		}
		if (replayerBox != null)
		{
			// Replay happens only when this paragraph is at or before the requester's paragraph, a
			// page break text ID is positive, and the current text content precedes the requester.
			if (contentID <= replayerParaID && pageBreakTextID > 0 && docLayout != null)
			{
				if(docLayout.textProps.contentID < replayerID)
				{
					replay = true;
					// Remove the objects from the requester onwards
					for(int i = docLayout.objectList.size() - 1; i >= 0; i--)
					{
						LayoutBox lBox = (LayoutBox)docLayout.objectList.elementAt(i);
						if(lBox.contentID() >= replayerID)
						{
							replay = true;
							lBox.remove(true, docLayout);
							// Every removed object records the requester ID, so the next page
							// break is forced at the requester's content.
							docLayout.forcePgBreakContentID = replayerID;
						}
					}
				}
			}
		}

		// Reset the requester
		if (docLayout != null && docLayout.replayRequesterContent != null)
		{
			docLayout.replayRequesterContent = null;
		}
		return replay;
	}
	public boolean moveLineForOrphan(boolean pageBreak, boolean	movePara)
	{
			boolean				move = false;
			// No orphan move while pagination is ignored or the whole paragraph is being moved.
			boolean				ignore = ignorePagination();
			if(ignore)
			return	false;

			if(movePara)
			return	false;

			if(widowControl)
			{
					if(docLayout.hardPageBreakIn)
						return	false;
					// Move the line when the paragraph already has at least three lines
					short			state	=	docLayout.state;
					DocumentState	docState	=	docLayout.docState;
					if (state==7)
					{
						// The line is moved only in state 7, once the paragraph has at least three
						// lines, and while the current column is within the page's column count.
						if(lineCount>=3 && docLayout.page.currentColumn <= docLayout.page.numColumns)
							move = true;
					}
			}
			return move;
	}

	/** Returns true if paragraph should not be paginated for some reason.
	 */
	public boolean ignorePagination() {

		boolean ignore = false;
		LayoutBox boxInProgress = docLayout.currentLayoutBox();

		if(pageBreakBefore ||
			 docLayout.hardPageBreakIn ||
			 docLayout.hardColumnBreakIn)
			ignore = true;
		//Is box in front of text Aware ?
		if (boxInProgress != null)
		if (docLayout.currentLayoutBox().ignorePagination())
		ignore = true;

		// If the only line on the column where to move the text
		if((docLayout.newColumn && docLayout.page.columnLineCount == 1) ||(docLayout.page.getPageBodyLineCount() == 1))
			return true;

		return ignore;
	}

	public boolean hasThisPageContent() {
		boolean hasContent = false;
		int size = docLayout.pageContentList.size();
		// The scan runs backwards and stops at the first entry of an earlier paragraph. This
		// relies on pageContentList being in ascending contentID order. Entries of type 8 do not
		// count as content.
		for(int i = size - 1; i >= 0; i--)
		{
			PageContent pgContent = (PageContent)docLayout.pageContentList.elementAt(i);
			if(pgContent.para != null)
			{
				if(pgContent.para.contentID == contentID
						&& pgContent.type != 8)
				{
					hasContent = true;
					break;
				}
				else if(pgContent.para.contentID < contentID)
					break;
			}
		}
		Vector layoutList = docLayout.textList;
		// The same backward scan covers emitted text layouts. Either non-empty text or inline
		// properties count as content.
		for(int i = layoutList.size() - 1; i >= 0; i--)
		{
			TextLayout layout = (TextLayout)layoutList.get(i);
			if(layout.emitted && layout.paragraph.contentID == contentID)
			{
				if(layout.text != null && layout.text.length() > 0)
				{
					hasContent = true;
					break;				
				}
				else if(layout.inlineProps != null)
				{
					hasContent = true;
					break;
				}
			}
			else if(layout.paragraph.contentID < contentID)
				break;
		}
		return hasContent;
	}
	public void newColPageIgnoreSpaceBefore(DocLayout layout)
	{
		boolean content = hasThisPageContent();
		// Space before is kept after a hard column or page break when nothing of this paragraph
		// is on the page yet, as the page break in PageLayout does.
		if(content == false && (layout.hardColumnBreakIn || layout.hardPageBreakIn))
			paraBreakIgnoreSpaceBefore = false;
	}

			public void pageStartApplyParaFormatting(boolean firstContentParaStart,
					DocLayout layout,
							ParagraphProperties cellBreakPrevPara) {

                // The last line metrics are cleared first, so the spacing adjustment for the new
                // page does not use the previous page's lines.
                resetState();
                LayoutBox lBox = layout.currentLayoutBox();

                // If requested mark pgBrk and paramark separately even if we are on top of the page
				if (!	splitPgBreakAndParaMark) {
						// With splitting off, the paragraph start is handled as the first content:
						// origin, space before, markStart and the start point are all skipped.
						firstContentParaStart			=	true;
		        }
                TextFlow tFlow = layout.currentTextFlow(false);

                if ((paraOrigin != null) && ! firstContentParaStart) {
					paraOrigin.x = layout.page.CurrentX;
					paraOrigin.y = layout.page.CurrentY;
				}
                if (!(lBox instanceof TableBox) && ! firstContentParaStart) {
				 // Space before is skipped inside tables. currentSpaceBefore is called with -1.0.
				 layout.page.setCurrentPoint(layout, new Coords(layout.page.CurrentX, layout.page.CurrentY + currentSpaceBefore(layout, -1.0)));
				}

				// Add auto space before when the previous cell paragraph has no auto space after
				if (cellBreakPrevPara != null && !cellBreakPrevPara.autoAfter && autoBefore)	{
						// When a previous cell paragraph has no auto space after but this one has
						// auto space before, a fixed 280 is added to CurrentY. This comes on top
						// of any space before already applied above.
						layout.page.setCurrentPoint(layout, new Coords(layout.page.CurrentX, layout.page.CurrentY + 280.0));
				}
				if (! firstContentParaStart) {
						markStart(new Coords(layout.page.CurrentX, layout.page.CurrentY), layout, false, false);
	        if (!(lBox instanceof TableBox))
		        {
							int			indent		=	getLeftIndent();
							if(	!ignoreFirstLineIndent)
									indent		=	firstLineIndent(true);
			// Use setCurrentPointTxtAxis so that it will work for vertical text also
						Coords indentedPos = Coords.advance(new Coords(layout.page.CurrentX, layout.page.CurrentY), indent, 0.0, tFlow);
						// setCurrentPointTxtAxis moves only along the text advance axis, so the
						// indent also works for vertical flows.
						layout.page.setCurrentPointTxtAxis(tFlow, indentedPos.txtAdvanceAxis(tFlow));
		        }
				if (!(lBox instanceof TableBox))	{
					// Outside tables the start point is raised above the top margin by the maximum
					// line gap and by the first border pattern width. Inside tables only the top
					// margin is used.
					startPoint.y	=	layout.page.getTopMargin(layout.page.getTextFlow())-layout.maxLineGap- layout.paragraph.borders.getPatternWidthTwips(0);
				}	else {
					startPoint.y	=	layout.page.getTopMargin(layout.page.getTextFlow());
				}
				// Right after a border, the text-to-top distance is subtracted instead of
				// spaceBefore.
				if (firstAfterBorder)
					startPoint.y		-= text2top;
				else {
					startPoint.y	-= spaceBefore;
				}
			}
            // Other code reads firstWordTextLayout, setParaColRelBoxTxtLayoutID among it, to
            // anchor boxes.
            firstWordTextLayout =
					new TextLayout( layout.page.CurrentX,
							layout.page.CurrentY,
							this);
			inProgress = true;
            layout.page.setCurrentPoint(layout, new Coords(layout.page.CurrentX, layout.page.CurrentY));
        }

	public int firstAndLastCharacters(String	text, int charCount, int curIndex, char code, TextProperties textProps)	{
	
		int		value			=	0;

		value	=	asianStartLine(text, charCount,	curIndex,	code,	textProps);
		// The start-of-line rule wins, and the end-of-line rule is checked only when it returned
		// 0.
		if (value==0){
			value = asianEndLine(text,	charCount,	curIndex,	code,	textProps);
		}
		return	value;
	}
	/** Check if line can start with character.
	 *  Returns 1 for hanging punctuation, -1 if the glyph may not start the line, else 0.
	 */

	public int asianStartLine(String	text, int charCount, int curIndex, char code, TextProperties textProps)	{
		
			int		value		=	0;
			
			if (!asianTypo.glyphMayStartLine(code, textProps))	{
				boolean		glyphEndsPara	=	false;
				// The final character of the paragraph's last text never hangs. It gets -1
				// instead, if the conditions below hold.
				if (textProps.lastTextInPara && (text.length()	-	1	==	curIndex))	{
						glyphEndsPara	=	true;
				}
				if (asianTypo.allowHangingPunctuation(code, textProps, docLayout)	&&	!glyphEndsPara)	{
					value	=	1;
				}	else if	(text.length()>1 &&charCount>0)	{
					value	=	-1;
				}
			}
			return	value;
	}
	/** Check if line can end in the character before curIndex.
	 *  Returns -1 if it may not, else 0.
	 */

	public int asianEndLine(String text, int charCount, int curIndex, char code, TextProperties	textProps)	{
		
			int		value	=	0;
					char		prevCode	=	0;
					// At index 0, or for single-character text, prevCode stays 0 and is what gets
					// checked.
					if ((text.length()>1) && (curIndex>0))	{
							prevCode	=	text.charAt(curIndex-1);
					}
					if (asianTypo.useAsianRules(textProps)	&&	!asianTypo.glyphMayEndLine(prevCode, textProps))	{
						value	=	-1;
					}
					return	value;
	}
	/**
	 *Returns paragraph's origin
	 */
        public Coords getParaOrigin(){
        	return paraOrigin;
        }
	/**
	 *Returns End Point of the paragraph
	 */

	public Coords getEndPoint() {
		return endPoint;
	}

        /** Return true if justify or center/right aligned.
         */
        public boolean doAlignment() {

			TextFlow	textFlow		= TextFlow.HOR_LTR;
			boolean		result			= true;
			LayoutBox	lBox			= docLayout.currentLayoutBox();
			if	(lBox !=null) {
					textFlow	= lBox.getTextFlow();
			}
			// Any non-zero justification in a horizontal flow means alignment is needed, whether
			// or not there is a layout box.
			if ((textFlow.isHorizontal()) && (justification !=	0))	{
					return true;
			}
			if (lBox != null) {
				// Without a layout box the result stays true. Flows other than HOR_LTR and TB_RTL
				// also stay true.
				switch (textFlow) {
				case	HOR_LTR:
					result = (justification	!=	0);
					break;
				case	TB_RTL:
						result = true;
						//Set xlsx alignment
						if	( (lBox instanceof	TableCellBox)){
							if ((justification ==	2) )
								result = false;
						}
						break;
				}
	        }
	        return result;
        }
        /*Return the justification mode*/
        public int justifyMode(){
        	LayoutBox lBox = docLayout.currentLayoutBox();
			TextFlow	textFlow		= TextFlow.HOR_LTR;
			int			alignment		= justification; 
        	if	(lBox !=null)
					textFlow			=	lBox.getTextFlow();

            //Set xlsx alignment
            if	(textFlow.isVertical() && (lBox instanceof TableCellBox))	{
            	int vAlign = justification;
				if(lBox != null && lBox.tableRef().xlsTable)
						vAlign	=	lBox.verticalAlignment();

        	switch (vAlign)
        	{
        		case 0:
        			alignment = 0;
        			break;
        		case 1:
        			alignment = 1;
        			break;
        		case 2:
        			alignment = 2;
        			// In bottom-to-top flow, value 2 is mapped to 0.
        			if(textFlow == TextFlow.BT_LTR)
        				alignment = 0;
        			break;
				default:
					break;
					 }
            }
            return alignment;
		}
        public TextLayout lastTextLayout(Vector currentTextList)
        {
            TextLayout last = null;
            if(currentTextList == null)
            return null;
            for(int i = currentTextList.size() - 1; i >= 0; i--)
            {
            	last = (TextLayout)currentTextList.elementAt(i);
            	if(last.paragraph.contentID == contentID)
            	break;
            }
            return last;
        }

		//	Return adjustment that should be taken into	account	for	previous linespacing.
        float lastLineSpacingAdjustment(boolean	singleSpacingIgnorelGap, boolean ignoreGrid)
        {
            // With a line grid or text effects height, the adjustment is the distance from the
            // baseline to the line bottom.
            if((lastLineMetrics != null) && !ignoreGrid && ((docLayout.page.useLineGrid(docLayout.currentLayoutBox(), this))
            || (lastLineMetrics.lineTextEffectsHt != 0)))
            return lastLineMetrics.getLineBottom() - lastLineMetrics.getBaselinePos();
            if(lastLineMetrics != null)
            {
                TextLayout last = lastTextLayout(docLayout.currentTextList());
                if(lineSpacingType() != 1)
				{
					// Types 2 and 3 use only the descender. Other non-1 types also add the line
					// gap unless the caller asks to ignore it.
					if((lineSpacingType() != 3) && (lineSpacingType() != 2))
					{
						if(!singleSpacingIgnorelGap)
						return lastLineMetrics.maxLineDescender + lastLineMetrics.lineGap;
						else
						return lastLineMetrics.maxLineDescender;
					} else
					{
						return lastLineMetrics.maxLineDescender;
					}
				} else
				{
					// Line spacing type 1 scales by height/240. For example, height 360 gives a
					// factor of 1.5. A factor of exactly 1.0, or no text layout for this
					// paragraph, falls through and returns 0.
					float factor = (float)((double)height / 240D);
					if(factor != 1.0F && last != null)
					{
						if(last.maxLineAscender != 0.0F)
						return lastLineHeight - lastLineMetrics.maxLineAscender;
						else
						return lastLineHeight - (lastLineMetrics.maxLineAscender + lastLineMetrics.maxLineDescender + lastLineMetrics.lineGap);
					}
				}
			}
			return 0.0f;
	}

	public LineMetrics getLastLineMetrics()	{
			return lastLineMetrics;
	}
	public void setLastLineMetrics(LineMetrics	lastLineMetrics)	{
			this.lastLineMetrics		=	lastLineMetrics;
	}
		// If current paragraph has relative boxes ( x relative to column and yref is paragraph) without any tweak
		// set the first text contentID
	public void setParaColRelBoxTxtLayoutID(DocLayout layout, Vector boxList) {
	
		for	(int	i=0; i<boxList.size(); i++)	{
			LayoutBox		lBox						= (LayoutBox)boxList.elementAt(i);
				if	(lBox	instanceof DrawingBox)	{
					BoxProperties	box				= ((DrawingBox)lBox).box;
					// Only boxes of this paragraph with no text layout ID yet (-1) are assigned.
					// firstWordTextLayout must already be set.
					if	(box.paracontentID == contentID && box.textlayoutID ==	-1)	{
						if	(box.isXColumnRelative() &&	box.isYParaRelative())	{
							box.textlayoutID			=	firstWordTextLayout.textLayoutID;
						}
					}
				}
		}
    } 

	boolean listSpacing(PageLayout page) {
		boolean listSpacingRequired = false;
		// List spacing applies only before the first line and when the page has no grid.
		if (listInfo && (lineCount <= 0) && (page.grid <= 0)) {
			listSpacingRequired = true;
		}
		return listSpacingRequired;
	}

	// Update the boxes of this paragraph's text layouts, once per text layout ID
	void updateTextLayoutBoxes(DocLayout layout, Vector txtList, boolean pgbrk)
	{
		if(txtList != null)
		{
		    int size = txtList.size();
		    int lastTxtID = -1;
		    for(int i = 0; i < size; i++)
		    {
		        TextLayout tLayout = (TextLayout)txtList.elementAt(i);
		        int txtID = tLayout.textLayoutID;
		        if(tLayout.paragraph.contentID == contentID)
		        {
		            // Boxes are updated once per run of consecutive layouts that share a text
		            // layout ID. Non-adjacent repeats are updated again.
		            if(lastTxtID != txtID)
		            {
		                tLayout.updateTextLayoutBoxes(docLayout, docLayout.currentBehindTextBoxList(), false);
		                tLayout.updateTextLayoutBoxes(docLayout, docLayout.currentNonBehindTextBoxList(), false);
		            }
		            lastTxtID = txtID;
		        }
		    }
		}
	}

	void updateLineNumbers(TextLayout txtList, boolean addLine) {
		if(txtList != null)
		{
				txtList.updateLineNumLayout(txtList, addLine);
		}
	}
	/**
	 *  Adds the x-coordinate of the new tab to the 'tabStartPosList' list
	 */
	public void addPosXToTabStartPosList(double pointX) {
		// The list is created lazily, so it is null until the first tab is added or after a reset.
		if(tabStartPosList == null)
			tabStartPosList = new ArrayList();

		tabStartPosList.add(new Double(pointX));
	}
	/**
	 *  Returns 'tabStartPosList'
	 */
	public ArrayList getTabStartPosList() {
		return tabStartPosList;
	}
	/**
	 * Reset tabStartPosList to null
	 */
	public void resetTabStartPosList() {
		tabStartPosList = null;
	}
	// Checks whether the text within a paragraph is breakable or nonbreakable.
	//  True=nonbreakable  False=breakable
	public boolean nonBreakableTextRun(Vector	layoutList)	{

		int			size							=	0;
		boolean		nonBreakableRun				=	true;

		// A null or empty list yields true, which counts as nonbreakable.
		if	(layoutList	!= null)	{
			size					=	layoutList.size();
		}
		for(int	i=0;	i<	size;	i++)	{
			TextLayout	lText		=	(TextLayout)layoutList.elementAt(i);
			if	(!lText.ignore(docLayout.getStartPoint().y,	docLayout.getStartPoint().x,	docLayout.currentTextFlow(false),	null)	&&	lText.inlineProps == null)	{
				// A hard line break ends the scan and returns what has been found so far.
				if	(lText.hardLineBreak())	{
					return	nonBreakableRun;
				}
				if	((lText.textProps	==	null)	||	!	lText.textProps.isSymbolicFontName())	{										//	don't treat symbol	font names as	regular glyphs
					if	(lText.text	!= null)	{
						for(int	j=0;	j<	lText.text.length();	j++)	{
							char		unicode							=	lText.text.charAt(j);

							if	(unicode != ' ' && lText.textProps	!= null)	{
								TextProperties textProps	=	lText.textProps;
								if	(TextProperties.glyphIsBreakable(docLayout,	unicode))	{						//	Is this glyph	breakable?
									nonBreakableRun	=	false;
									break;
								}
							}
						}
					}
				}
			}
		}
		return nonBreakableRun;
	}
    /**
	 * This function gives the indent to be applied after indent due to the obstruction
	 */
	public double indentAfterObstruction(boolean firstline){
		int Indent=0;
		if(listInfo){
			// For list paragraphs, the first line uses the first-line indent. Later lines use the
			// left indent only when rotated offsets are exchanged.
			if (lineCount <= 0 || firstline)
				Indent += firstLineIndent(true);
			else if (docLayout.exchangeRotatedOffsets)
				Indent += getLeftIndent();
		}
		else if ((lineCount <= 0 || firstline) && getLeftIndent1() > 0)
			Indent += getLeftIndent1();
		return Indent;
	}
	public void restoreParaForReplay(DocLayout layout, int firstContentID, ParagraphProperties cellBreakPrevPara)
	{
		lineCount = 0;
		paraFirstWord = true;
		currentTabJust = -1;
		try
		{
			// The paragraph holding the first content of the replay is not reformatted. Only
			// lineCount, paraFirstWord and the tab justification are reset for it.
			if(contentID != firstContentID)
			{
				pageStartApplyParaFormatting(false, layout, cellBreakPrevPara);
				// State 8 and layout.paragraph are set only after formatting succeeds. Any
				// exception leaves them as they were.
				layout.state = 8;
				layout.paragraph = this;
			}
		}
		catch(Exception exception) { }
	}
	public void resetState() {
		lastLineMetrics = null;
		lastLineHeight = 0;
	}
	public boolean sameStyle(ParagraphProperties props) {
		
		// Styles compare case-insensitively, and two null styles count as the same.
		if ((style != null) && (props.style != null)) {
			if (style.equalsIgnoreCase(props.style)) {
				return true;
			}
			else {
				return false;
			}
		}
		else if ((style == null) && (props.style == null))
			return true;
		else 
			return false;
	}
	private void setExactSpacing(DocLayout dLayout)
	{
		// exactSpacing is computed once per paragraph and reused.
		if(exactSpacing != null)
			return;
		exactSpacing = (TextProperties)dLayout.textProps.copy();
		// The font size comes from the paragraph height with integer division and a negated sign.
		// For example, height 240 gives halfPoints -24. The copy is made only once, so later
		// changes to height are not picked up while exactSpacing stays non-null.
		exactSpacing.halfPoints = -height / 10;
		exactSpacing.initFontProperties();
	}
	private double hObstructionHeight(TextLayout tlist) 
	{
		double boxHeight = 0;
		if (tlist.getHorObstruction() !=  null)
				boxHeight = tlist.getHorObstruction().height();
		return boxHeight;
	}
	private double hObstructionCordY(TextLayout tlist)
	{
		double boxY = 0;
		if (tlist.getHorObstruction() !=  null)
				boxY = tlist.getHorObstruction().origin().y;
		return boxY;
	}

	/*
	 *	Checks if the last line of a page starts a Horizontal Obstruction.
	 */
	private boolean hasHoriObstWidowCtrl(DocLayout dLayout){
		
		boolean hasHorObstruction = false;
		double boxHeight = 0.0, boxMaxY = 0.0;
		TextLayout firstOnLine = null;
		TextLayout lastOnLine = null;

		firstOnLine = docLayout.page.lastEmittedLayout(dLayout.textList);

		lastOnLine = docLayout.page.lastLayoutOfLine(dLayout.textList);

		if(firstOnLine != null && firstOnLine.getHorObstruction() != null) {
			
			boxHeight = hObstructionHeight(firstOnLine);
			if (boxHeight > 0)
				boxMaxY = hObstructionCordY(firstOnLine)+ boxHeight ;
			// An obstruction counts only when the line bottom lies within it and the obstruction
			// ends above the page's maximum y. The first emitted layout is checked before the last
			// layout of the line.
			if ( (firstOnLine.lineBottom <=  boxMaxY) && (boxMaxY <docLayout.page.getPageMaxY()) )
				hasHorObstruction = true;
		}
		else if(lastOnLine != null && lastOnLine.getHorObstruction() != null) {
			
			boxHeight = hObstructionHeight(lastOnLine);
			if (boxHeight > 0)
				boxMaxY = hObstructionCordY(lastOnLine)+ boxHeight ;
			if ( (lastOnLine.lineBottom <=  boxMaxY) && (boxMaxY <docLayout.page.getPageMaxY()) )
				hasHorObstruction = true;
		}
		return hasHorObstruction;
	}
    
    /* computes the spacing of a line with exact line spacing */
    private float exactLineSpacing(DocLayout layout, float paraSpace, float maxLineDescender, boolean firstLine) {
        float spacing = paraSpace;
        boolean firstLineInCell=false;
        ParagraphProperties prevPara = layout.prevParagraph;	    
	Coords curPoint = layout.page.getCurrentPoint();	    
	LayoutBox object = layout.currentLayoutBox();
        // The top-to-baseline distance is recorded before any adjustment, so it always reflects
        // paraSpace minus the descender even when the returned spacing differs.
        docLayout.setTopToBaseLineDistance(paraSpace - maxLineDescender);

        if (object instanceof TableCellBox){
            TableCellBox tCell = (TableCellBox) object;
            firstLineInCell = tCell.linesOfText() <= 0;
        }
	if (dropCapHandler == null) {
            if (firstLine) {
                setExactSpacing(layout);
                spacing -= getExactSpacingBaseToBottomDistance(maxLineDescender, layout);
            } 
	} else {
            // With a drop cap, the handler's height adjustment replaces the first-line descender
            // correction, and setExactSpacing is not called.
            spacing = (float)(spacing + dropCapHandler.adjustHeight(layout));
	}
	/* spacing = paraSpace - first line max descender. 
	*  Descender will be added while advancing to beginning of the line
	*/
	if (spacing < 0)
            spacing = paraSpace;
	else if ( object instanceof TableCellBox && firstLineInCell ){
            // A first line in a table cell drops its descender only when no drop cap paragraph is
            // active or this paragraph has no drop cap specifier.
            if ( docLayout.dropCapPara != null ||  dropCapSpecifier <= 0 )
                spacing = paraSpace - maxLineDescender;
	}
	else if (prevPara != null && lineCount == 0 ) {
            // Type 3 is treated as exact line spacing; only a previous paragraph without it, and
            // with recorded last-line metrics, passes its baseline-to-bottom gap into this
            // paragraph's first line.
            if (prevPara.lineSpacingType() != 3  
                    && prevPara.lastLineMetrics != null ) { // previous paragraph had no exact line spacing
                double adjust = Math.abs(prevPara.lastLineMetrics.getLineBottom() - prevPara.lastLineMetrics.getBaselinePos());
                if (layout.dropCapPara!=null && layout.dropCapPara.dropCapHandler!=null)
                    if (layout.dropCapPara.dropCapHandler.pointSpansHeight(curPoint)) // points overlap drop cap height
                        adjust = 0;
                if (dropCapHandler == null)
                    spacing = (float)(spacing + (adjust - maxLineDescender));
            }
	} else if(!firstLine && prevPara == null && object == null && lineCount  == 0 
             && lineSpacingType() == 3 &&  dropCapHandler == null && layout.dropCapPara == null )
            spacing = paraSpace - maxLineDescender;
	
	return spacing;
    }
    
    private float getExactSpacingBaseToBottomDistance(float maxLineDescender, DocLayout layout) {
        // height appears to hold exact spacing as a negative value, so -height is compared with
        // the font size in twips. For example, 24 half-points gives 240 twips, and a height of
        // -200 takes the saved descender.
        if (-height < layout.textProps.halfPoints * 10 && exactSpacing !=null)
            return exactSpacing.maxDescender;
        else if(layout.highImage && exactSpacing!=null) // LineSpacing is lower than image height. MSWord seems to put bottomBorder = lineSpacing/2.
            return exactSpacing.maxDescender - exactSpacing.lineGap/2;
        else
            return maxLineDescender;
    }

    
    public int countOfTextLayouts(Vector txtList) {
        int numTLayouts=0;
	if (txtList != null) {
            for (int i = 0;  i < txtList.size(); i++) {
                TextLayout tLayout = (TextLayout)txtList.elementAt(i);
                if (tLayout.paragraph != null &&
                    tLayout.paragraph.contentID == contentID) {
                    numTLayouts++;
                }
            }
        }
        return  numTLayouts;
    }
    
    
    /**
     * The result reflects only the last run with text. A spaces-only run counts only while no real
     * text has been seen, and once text is seen the result stays false. Empty runs and runs of
     * other paragraphs are skipped, so a list with none gives false.
     */
    boolean hasSpacesOnly(Vector txtList) {
        boolean spaceOnly = false;
        boolean hasText = false;
        
	if (txtList != null) {
            for (int i = 0;  i < txtList.size(); i++) {
                TextLayout tLayout = (TextLayout) txtList.elementAt(i);
                if (tLayout.paragraph != null && tLayout.paragraph.contentID == contentID) {
                    if (tLayout.text != null && tLayout.text.length() > 0) {
                        if (tLayout.spacesOnly()&& !hasText)
                            spaceOnly = true;
                        else {
                            spaceOnly = false;
                            hasText = true;
                        }
                    }
                }
            }
	}
        return spaceOnly;
    }
   
    public void setAnchoredFrameID(int activeBoxContentID){
        anchoredFrameID = activeBoxContentID;
    }
    
    /* if the paragraph holds only spaces, its text layouts
     * ignore text borders
     */
    void setIgnoreTextBorder(Vector txtList) {
       // Borders are suppressed only when this paragraph's runs hold nothing but spaces; a null
       // list does nothing.
       boolean paraHasSpacesOnly = hasSpacesOnly(txtList);

	 if (txtList != null && paraHasSpacesOnly) {
	     for (int i = 0; i < txtList.size(); i++) {
		TextLayout tLayout = (TextLayout) txtList.elementAt(i);
		if (tLayout.paragraph != null &&
			tLayout.paragraph.contentID == contentID) {
		
		    tLayout.setIgnoreTextBorder(true);
		 }
	     }
	 
	 }
    }


    /**
     * Borders are deep-copied so later edits to this paragraph do not change the source. The left
     * indent is taken over only while no text of this paragraph has been laid out, so lines
     * already placed keep their indent.
     */
    public void combine(ParagraphProperties props) {
        spaceAfter = props.spaceAfter;

        autoAfter = props.autoAfter;
        keepFollow = props.keepFollow;    
        if (props.borders != null) {
            borders = props.borders.copy();
        }
        else
            borders = null;  

        if (countOfTextLayouts(docLayout.currentTextList()) == 0) {
            setLeftIndent(props.getLeftIndent());     
        }
    }
    
    /**
     * The width runs from the start point to the paragraph end point. Half of each drawn border
     * pattern is removed on the right, and half the left pattern is added on the left, so shading
     * stops at the border centre lines.
     */
    public double lineShadingWidth(TextLayout tLayout) {
        double rMargin = tLayout.paragraph.endPoint.x; 
        
        // right border
        if (borders.drawable(3))
            rMargin -=  borders.getPatternWidthTwips(3)/2.0;        
        
        double lMargin = startPoint.x;
        double shiftX = 0; 
        
        // left border
        if (borders.getWidth(1) != -1.0)                
                shiftX += borders.getPatternWidthTwips(1)/2.0;
        
        lMargin += shiftX; 
        
        return rMargin - lMargin;
    }

    /**
     * Only equations that are not overlays, or are combined or emphasis overlays, take part. For
     * phonetic guides in right-to-left flow, width stands in for height because the line runs
     * vertically. Returns null when nothing exceeds zero.
     */
    private TextLayout maxEQCurrentLine(Vector txtLayoutList) {
        TextLayout maxEquation = null;
        double maxHeight = 0;

        for(int i = 0; i < txtLayoutList.size(); i++) {
	     TextLayout txtLayout = (TextLayout)txtLayoutList.elementAt(i);
             TextFlow tf = txtLayout.getContaingLBoxTextFlow();

             // overlay equations are only used for balancing when combined or emphasis marks
             if (txtLayout.inlineProps != null &&
                  txtLayout.inlineProps instanceof EquationProperties &&
    	       (!txtLayout.inlineProps.isOverLay() || txtLayout.inlineProps.isCombined() || txtLayout.inlineProps.isEmphasis())) {// it may be EmphasisMarks or Combined
	        if (txtLayout.inlineProps.isPhonetic() && tf.isLineFlowRightToLeft()) {
                    if (txtLayout.inlineProps.width() > maxHeight) {
                        maxHeight =	txtLayout.inlineProps.width();
                        maxEquation = txtLayout;
                    }
                 }
                 else if (txtLayout.inlineProps.height() > maxHeight) {
                    maxHeight =	txtLayout.inlineProps.height();
                    maxEquation = txtLayout;
                 }
             }
        }
        return maxEquation;
    }
    
    
    private TextLayout maxTextCurrentLine(Vector txtLayoutList) {
        TextLayout maxText = null;
        double maxHeight = 0;
	float txtHeight = 0;
	for (int i = 0; i < txtLayoutList.size(); i++) {
            TextLayout txtLayout = (TextLayout)txtLayoutList.elementAt(i);
            if (txtLayout.inlineProps == null) {
                txtHeight = txtLayout.textHeight(this);
                
                if (txtHeight > maxHeight) {
                    maxHeight = txtHeight;
                    maxText = txtLayout;
                }
            }
        }
        
	return maxText;
    }
    
    private TextLayout maxTLIOCurrentLine(Vector txtLayoutList){
        TextLayout maxTLIO = null;
        double maxHeight = 0;
        double txtHeight = 0;
        
        for (int i = 0; i < txtLayoutList.size(); i++){
            TextLayout txtLayout = (TextLayout)txtLayoutList.elementAt(i);
            if (txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox()){
                TwoLinesBox tlBox = (TwoLinesBox) txtLayout.lBox;
                txtHeight = tlBox.height();
                
                if (txtHeight > maxHeight){
                    maxHeight = txtHeight;
                    maxTLIO = txtLayout;                    
                }
            }
        }
        
       return maxTLIO;
    } 
    
    

    // balances the line against its tallest two-lines-in-one box or equation
    void balanceLine(int eqCount, Vector txtLayoutList) {
	double eqMaxHeight = 0;
	double textBaselineY = 0;
	EquationProperties maxEquation = null;
	if (txtLayoutList == null)
	    return;
        boolean adjx = false;

	TextLayout txtLayout = maxTextCurrentLine(txtLayoutList);
	double textMaxHeight=0D;
	if (txtLayout != null) {
            textMaxHeight = (double)txtLayout.textHeight(this);

            // The baseline is taken from the last plain-text run on the line, scanning from the
            // end.
            for (int i = txtLayoutList.size() - 1; i >= 0; i--) {
                TextLayout txtl = (TextLayout)txtLayoutList.elementAt(i);
                if (txtl.inlineProps == null) {
                    textBaselineY = txtl.point.y;
                    break;
                }
            }
	}
        
        TextLayout tlioLayout = maxTLIOCurrentLine(txtLayoutList);
        double tlioMaxHeight = 0D;
        if (tlioLayout != null){
            TwoLinesBox tlBox = (TwoLinesBox) tlioLayout.lBox;
            tlioMaxHeight = tlBox.height();
        }

        TextLayout eqLayout = maxEQCurrentLine(txtLayoutList);
        
        if (eqLayout != null) {
             maxEquation = (EquationProperties) eqLayout.inlineProps;
             TextFlow tf = eqLayout.getContaingLBoxTextFlow();
             if (maxEquation.isPhonetic() && tf.isLineFlowRightToLeft()) {
                 adjx = true;
                 eqMaxHeight =	eqLayout.inlineProps.width();            
             } else
                 eqMaxHeight =	eqLayout.inlineProps.height();
             
             if (eqMaxHeight < tlioMaxHeight){
                 maxEquation = null;
             } else {
                 tlioLayout = null;
             }
             
             
         }
        
        if (tlioLayout != null){
            TwoLinesBox tlBox = (TwoLinesBox) tlioLayout.lBox;
            tlioMaxHeight = tlBox.height();                    
            textBaselineY = tlioLayout.point.y;
            balanceLine(tlioMaxHeight, textBaselineY, txtLayoutList);
             
        } else if (maxEquation != null) {
            if (adjx) {
		balancePGRTLLine(maxEquation, txtLayoutList);
		// After balancing on the equation, a further pass centres it when it is shorter than the
		// tallest text.
		if (maxEquation.width() < textMaxHeight)
                    eqBalanceLine(textMaxHeight, textBaselineY, txtLayoutList); 
            } else {
                eqbalanceLine(maxEquation, txtLayoutList);
                
        // if eq height < textMaxHeight we need to make
        // further adjustments so the equation is in the middle of the line
		if (maxEquation.height() < textMaxHeight) {
                    eqBalanceLine(textMaxHeight, textBaselineY, txtLayoutList); 
                }

            }                       

        }
    }
        
    private void eqbalanceLine(InlineDrawingObject equation, Vector txtLayoutList) {
        double eqHeight = equation.height();
        double balanceY = equation.balancePoint(null);
        balanceLine(eqHeight, balanceY, txtLayoutList);
    }
    
    /**
     * Only runs on the same y as lineY that are not yet emitted are counted. A run from another
     * paragraph counts only when it is an inline object taller than endCharHt.
     */
    public boolean useLineContentForHtCalc(Vector currentTextList, double endCharHt, double lineY) {
    /* true if the current line holds text of this paragraph, or an inline object
    *   taller than the end character height
    */  
        boolean hasText = false;
        if (currentTextList != null){
            for(int i=0; i<currentTextList.size(); i++) {
                TextLayout tL = (TextLayout)currentTextList.elementAt(i);
                if(tL.point.y == lineY && !tL.emitted) { // text layouts on the current line not emitted yet
                    if (tL.paragraph.contentID == contentID && tL.textProps != null && tL.text.trim().length()>0) {
                        hasText = true;
                    } else {
                        if (tL.inlineProps!= null && tL.inlineProps.height() > endCharHt)
                            hasText = true;
                    }
                }
            }
        }
        return hasText; 
    } 

    public boolean emulateParaEndCharHt(DocLayout doc) {
        Vector layoutList = doc.currentTextList();
        TextProperties endCharTxtProps = doc.textProps;
        TextLayout temp = new TextLayout(doc.page.CurrentX, doc.page.CurrentY, "", 0, endCharTxtProps,
                        doc.paragraph, doc.horObstruction, doc.vertObstruction, 
                        false, false, doc.currentLayoutBox());
        float txtEffectHt = (float)doc.calcTxtEffectExtent(temp);
        boolean lineHasContents = doc.hasPrintableContents(layoutList);
        double endCharHt = computeSpacing(endCharTxtProps.maxAscender + endCharTxtProps.maxDescender + endCharTxtProps.lineGap + txtEffectHt,
                        endCharTxtProps.maxAscender, endCharTxtProps.maxDescender, endCharTxtProps.lineGap, txtEffectHt);
        // The computed spacing is overwritten, so only the ascender is compared against inline
        // objects.
        endCharHt = endCharTxtProps.maxAscender;
        boolean useLineContentForHt = useLineContentForHtCalc(layoutList, endCharHt, doc.page.CurrentY);
        boolean emulateParaCharSz = !useLineContentForHt && lineHasContents;
        // Returns true only for Word documents, when the line has printable content but none of it
        // sets the height, and the end mark is not a section break.
        if (emulateParaCharSz && ApplicationInfo.isWord() && !endCharTxtProps.isSectionBreakChar() )
            return true;
        return false;
    } 

    /**
     * The result is in twips and is added between prevChar and curChar; 0 stands for "no
     * character", and 32 is a space. Snap-to-grid returns 0 before any Asian typography is
     * applied, so the space-width correction computed above is discarded in that case.
     */
    public double asianCharSpacingAdjust(int secondLastChar, int prevChar, int curChar, TextProperties prevTextProps, TextProperties curTextProps, boolean startOflineGlyph, boolean endLine) {
        double space = 0;

        boolean isCurCharLatin   = (curChar == 0) ? false : TextProperties.isLatinGlyph(curChar);
        boolean secondLastLatin  = (secondLastChar == 0) ? false : TextProperties.isLatinGlyph(secondLastChar);

        // 32 is the space character
        boolean latinSpaceLatinPair = (secondLastChar != 0) && (prevChar == 32) && (curChar != 32) && (secondLastChar != 32) && isCurCharLatin && secondLastLatin;
          boolean isSecondLastAsian  = !TextProperties.glyphIsBreakable(docLayout, secondLastChar);
          boolean isCurCharAsian     = !TextProperties.glyphIsBreakable(docLayout, curChar);
          boolean spaceAfterSpace  = (prevChar == 32 && curChar == 32);
          boolean adjustFirstorBeforeTabSpace  = (secondLastChar == 0 && !endLine) && prevChar == 32; // to handle first char in a line if tab space between word

          boolean isTwoLineBox = (docLayout.currentLayoutBox() != null && (docLayout.currentLayoutBox().isTwoLinesBox()));
          boolean isEmphasisMarkBox = (docLayout.currentLayoutBox() != null && (docLayout.currentLayoutBox().isEmphasisMarkEquationBox()));
          boolean adjustSpace = (!latinSpaceLatinPair && prevChar == 32 && (adjustFirstorBeforeTabSpace || isSecondLastAsian || isCurCharAsian || spaceAfterSpace || secondLastChar == 32));

          // A space next to Asian text is widened from the single-byte to the double-byte space
          // width, except at line start. The correction is dropped again when neither the
          // requested font nor the alternate font is Asian and no East Asia hint is set.
          if (docLayout.isBalanceSingleByteAndDoubleByteWidth(docLayout.currentLayoutBox()) && !isTwoLineBox && !isEmphasisMarkBox) {
              if(prevTextProps != null ) {
                  if (adjustSpace) {
                    if (!startOflineGlyph)
                        space = prevTextProps.glyphWidthTwips(32, true) - prevTextProps.glyphWidthTwips(32, false);
                    String reqFont = prevTextProps.requestedTargetFontName;
                    String altFont = prevTextProps.asianAlternateTargetFontName;
                    
                    if (!prevTextProps.isHintEastAsia() && (altFont == null || !isAsianFontName(altFont, prevTextProps)) && !isAsianFontName(reqFont, prevTextProps)) {
                        // font specified is not asian font so no adjustment is needed
                        space = 0;
                    } 
                  }
              } 
          }

        if (docLayout.page.snapToGrid(docLayout.currentLayoutBox(), docLayout.paragraph, docLayout.textProps))
            return 0.0;
        
        if (asianTypo != null) {
            double asianLatinExpansion = 0.0;
            double compression = 0.0;
            double lineStartPunctCompression = 0.0;
            double punctKerning = 0.0;

            String lang = null;
            if (curTextProps != null)
                lang = curTextProps.getAsianLang();
            LayoutBox lBox = docLayout.currentLayoutBox();
            boolean twoLinesBracket = false;
	    if (lBox != null && lBox.isTwoLinesBox()) {
                TwoLinesInOne tl = lBox.twoLinesRef();
                if (tl.hasBrackets && tl.fittedGlyphsCount() == 0)
                    twoLinesBracket = true;
	    } else if (curTextProps != null)
                twoLinesBracket = curTextProps.twoLinesInOneBracket;
            boolean allowTheKerning = (curTextProps != null && curTextProps.allowKerning());
            // Kerning of punctuation is turned off for Traditional Chinese language tags.
            if (lang != null && (lang.contains("TW") || lang.contains("tw")))
                allowTheKerning = false;

            if (!endLine) {
              boolean fitTextIsOn = ( curTextProps != null && curTextProps.getFitTextWidth() > 0);
              
              if (!fitTextIsOn)
                  fitTextIsOn = ( prevTextProps != null && prevTextProps.getFitTextWidth() > 0);
              
              if (!twoLinesBracket && !isEmphasisMarkBox) {
                  asianLatinExpansion = asianTypo.asianLatinAdjust(prevChar, curChar, docLayout, prevTextProps, curTextProps);
                  if (asianLatinExpansion > 0 && fitTextIsOn)
                      asianLatinExpansion = getFitTextAsianLatinPairSpace(curTextProps);
              }

              compression = asianTypo.compressionAdjust(prevChar, curChar, docLayout, curTextProps);

                if (!startOflineGlyph && allowTheKerning && curTextProps != null) {
                    punctKerning = asianTypo.punctuationKernAdjust(prevChar,curChar,
                            docLayout,prevTextProps,curTextProps,style);
                    // Punctuation kerning only adds the amount beyond the compression already
                    // applied, so the two never double-count. For example, a kerning of 30 with a
                    // compression of 20 yields 10.
                    if (punctKerning <= compression)
                        punctKerning = 0;
                    else
                        punctKerning -= compression;
                }
                if (startOflineGlyph)
                    lineStartPunctCompression = asianTypo.startLinePunctAdjust(curChar, curTextProps);
            } else {
                // At line end, compression becomes negative, which adds width back, unless hanging
                // punctuation is allowed.
                if (!asianTypo.allowHangingPunctuation(curChar, curTextProps, docLayout))
                  compression = -asianTypo.endLinePunctAdjust(prevChar, curChar, curTextProps);
            }

            if (asianLatinExpansion != 0 && compression != 0)
                Log.logPrintf(3, "Both asianLatinPair and compression adjustment are being applied");
          // Expansion and the space correction widen the gap, while compression and kerning narrow
          // it; lineStartPunctCompression is added as returned.
          return asianLatinExpansion - compression + lineStartPunctCompression - punctKerning + space;
        }

        return 0.0;
    }

    private boolean isAsianFontName(String fontName, TextProperties prevTextProps) {
        // Aliases are resolved first, so the literal names below are matched against the target
        // font name.
        String fontAlias = TargetFontSpec.alias(fontName);
        if (fontAlias != null)
            fontName = fontAlias;
    
        if (TextProperties.asianFontName(fontName))
             return true;
        
          if (fontName.contains("DFKai"))
          return true;
        if (fontName.contains("MS PGothic")  || fontName.contains("HGP"))
          return true; 
        if (fontName.equals("SimSun")  || fontName.equals("\u5b8b\u4f53"))
          return true; 
        if (fontName.contains("\u5b8b\u4f53"))
          return true; 

        if (fontName.equals("DFKai-SB")  || fontName.equals("\u6a19\u6977\u9ad4"))
          return true; 

        if (fontName.equals("PMingLiU"))
          return true; 
        if (fontName.equals("FangSong"))
          return true; 
        if (fontName.equals("KaiTi"))
          return true; 
        if (fontName.equals("Microsoft-JhengHei"))
          return true; 
        if (fontName.equalsIgnoreCase("Microsoft-YaHei"))
          return true; 
        if (fontName.equalsIgnoreCase("SimHei"))
          return true; 
        if (fontName.equalsIgnoreCase("Gulim"))
          return true;
        if (fontName.equals("STXingkai"))
          return true;

        if (fontName.equalsIgnoreCase("HGPGyoshoTai"))
          return true;
        if (fontName.equalsIgnoreCase("HGPMinchoE"))
          return true;
        if (fontName.equalsIgnoreCase("HGSSoeiKakugothicUB"))
          return true;
        if (fontName.equalsIgnoreCase("HGSSoeiKakupoptai"))
          return true;
        if (fontName.equalsIgnoreCase("HGMaruGothicMPRO"))
          return true;
        if (fontName.equalsIgnoreCase("HGSeikaishotaiPRO"))
          return true;
        if (fontName.equalsIgnoreCase("HGSKyokashotai"))
          return true;
        if (fontName.equalsIgnoreCase("HGPKyokashotai"))
          return true;
        if (fontName.equalsIgnoreCase("HGSGyoshotai"))
          return true;
        if (fontName.equalsIgnoreCase("HGGyoshotai"))
          return true;
        if (fontName.equalsIgnoreCase("HGPSoeiKakuGothicUB") || fontName.equalsIgnoreCase("HGSoeiKakuGothicUB"))
          return true;
        return false;
    }

    /**
     * asianTypo must be non-null here.
     */
    public boolean punctCompress(int prevChar, int curChar) {
        return asianTypo.isPunctuationCompress(prevChar, curChar);
    }

/**
 * Aligns each layout on the line to balanceY. Equations of a different height are shifted to the
 * common balance point. Text no taller than eqHeight is moved vertically onto balanceY.
 */
private void balanceLine(double eqHeight, double balanceY, Vector txtLayoutList) {
		InlineDrawingObject eqFit;
		int lSize=0;
        float txtHeight;
        if (txtLayoutList != null)lSize = txtLayoutList.size();
		for (int i=0; i<lSize; i++) {
	 TextLayout txtLayout = (TextLayout)(txtLayoutList.elementAt(i));
	 if (txtLayout.inlineProps != null && (txtLayout.inlineProps instanceof EquationProperties)) {
		 // Overlay equations are skipped unless they are combined or emphasis, so plain overlays
		 // keep their own position.
		 if (txtLayout.inlineProps.isOverLay() && ! txtLayout.inlineProps.isCombined()
				 && ! txtLayout.inlineProps.isEmphasis()) continue; 
		 eqFit = txtLayout.inlineProps;
		 double eq2Height = eqFit.height();
		 // An exact double comparison; only identical heights skip the shift.
		 if (eq2Height == eqHeight) ; // Both eqs same ht, no change required
		 else {
			 	double fitBalY = eqFit.balancePoint(txtLayout);
			    double shiftY = balanceY - fitBalY;
			    if (Double.compare(shiftY, 0.0) != 0) {
				  Coords shift = new Coords(0.0,shiftY);
			  	  eqFit.shift(shift);
			    }
		 }
	 } else {
		txtHeight = txtLayout.textHeight(this);
		// Text taller than the reference height is left in place, since it cannot be centered
		// against it.
		if (txtHeight > eqHeight ) continue;// too big to be centered
		Vector newList = new Vector();
		newList.addElement(txtLayout);
		docLayout.page.adjustText(newList, 0.0, -(txtLayout.point.y - balanceY), -1.0, false);
		// Only a box in the first slot changes the reference. eqHeight and balanceY are then
		// reused, changed, by every later layout in the same loop.
		if (i == 0 && txtLayout.inlineProps != null) {
			if (txtLayout.inlineProps instanceof BoxProperties) {
				if (txtLayout.inlineProps.height() >  eqHeight) {
						// When the box is taller than the reference, eqHeight becomes the
						// difference of the two heights, not the box height. balanceY is then
						// moved up by half of whichever value eqHeight holds.
						eqHeight = txtLayout.inlineProps.height() - eqHeight ;
				}
				balanceY = balanceY - eqHeight/2;
			}
		}
	 } 
	}
	}

/**
 * Balance the line , if inlineproperties exist for this line 
 * 
 */
 private void balancePGRTLLine(InlineDrawingObject equation, Vector txtLayoutList) {
		InlineDrawingObject eqFit;
		int lSize=0;
		// the equation width is used since this function is only for PGRTL
		double eqHeight = equation.width();
		double balanceX = equation.balancePoint(null);
		float txtHeight;
        if (txtLayoutList != null)lSize = txtLayoutList.size();
		for (int i=0; i<lSize; i++) {
	 TextLayout txtLayout = (TextLayout)(txtLayoutList.elementAt(i));
	 if (txtLayout.inlineProps != null && (txtLayout.inlineProps instanceof EquationProperties)) {
		 eqFit = txtLayout.inlineProps;
		 double eq2Height = eqFit.height();
		 if (eq2Height == eqHeight) ; // Both eqs same ht, no change required
		 else {
			 	double fitBalY = eqFit.balancePoint(txtLayout);
			    double shiftY = balanceX - fitBalY;
			    if (Double.compare(shiftY, 0.0) != 0) {
				  // Although the offset is computed against balanceX, the shift is applied to the
				  // y component of the coordinates.
				  Coords shift = new Coords(0.0,shiftY);
			  	  eqFit.shift(shift);
			    }
		 }
	 } else if (txtLayout.lBox != null && txtLayout.lBox.isTwoLinesBox()) {
		 TwoLinesBox tlBox = (TwoLinesBox)txtLayout.lBox;
		 TwoLinesInOne tl = tlBox.twoLinesRef();
		 if(tl.height < eqHeight) {
			 // A two-lines-in-one block with no saved descender is aligned to the balance
			 // position. Otherwise it is offset by the gap between the layout's topBottomHt and
			 // its own height.
			 if(tl.getSaveMaxDescender()==0) {
				 tl.shift(docLayout, txtLayout.point.x - balanceX, 0);
			 }
			 else {	//balanced vertically against text w/ descenders
				 tl.shift(docLayout, txtLayout.topBottomHt - tl.height, 0);				
			 }
		 }
	 }else {
		txtHeight = txtLayout.textHeight(this);
		// Unlike balanceLine, text of exactly the reference extent is not moved here.
		if (txtHeight < eqHeight) {			
		Vector newList = new Vector();
		newList.addElement(txtLayout);
		docLayout.page.adjustText(newList,-(txtLayout.point.x - balanceX), 0.0, -1.0, false);
		}
	 } 
	}
	  
	}


	/**
	 * Center the equations of the line that are shorter than the maximum text height
	 * on the text baseline.
	 */
	private void eqBalanceLine(double textMaxHeight, double textBaselineY, Vector txtLayoutList) {
         InlineDrawingObject eqFit;
		int lSize=0;
        if (txtLayoutList != null)lSize = txtLayoutList.size();
		 for (int i=0; i<lSize; i++) {
	          TextLayout txtLayout = (TextLayout)(txtLayoutList.elementAt(i));
	          if (txtLayout.inlineProps != null && (txtLayout.inlineProps instanceof EquationProperties)) {
		       if (txtLayout.inlineProps.isOverLay() && 
		    	   ! txtLayout.inlineProps.isCombined()
		    	   && ! txtLayout.inlineProps.isEmphasis()) continue; 
		       eqFit = txtLayout.inlineProps;
		       // Only equations strictly shorter than textMaxHeight are moved; taller or equal
		       // ones set the line height themselves.
		       if (eqFit.height() < textMaxHeight) { // too small to be centered so center it  
			 	  double fitBalY = eqFit.balancePoint(txtLayout);
			       double shiftY = textBaselineY - fitBalY;
			     if (Double.compare(shiftY, 0.0) != 0) {
				  Coords shift = new Coords(0.0,shiftY);
			  	  eqFit.shift(shift);
			     }
		      }
	         } 
	      }
	}
	
	

	
	/**
	 * Spacing adjustment between an Asian and a Latin character, taken from the
	 * Asian typography settings of the paragraph.
	 */
	public double asianLatinAdjust(int prevChar, int uniCode, DocLayout doc, TextProperties prevTextProps, 
			TextProperties curTextProps) {
		
		if (asianTypo != null) {
			return asianTypo.asianLatinAdjust(prevChar, uniCode, doc, prevTextProps, curTextProps);
		}
		return 0.0;
	}

	public double endLinePunctAdjust(int prevChar, int uniCode, TextProperties textProps) {
		
		if (asianTypo != null) {
			return asianTypo.endLinePunctAdjust(prevChar, uniCode, textProps);
		}
		return 0.0;
	}
	
	 /**
	  * Reads asianTypo without a null check, so this may only be called when Asian typography is
	  * set. Bits are interpreted as in the log messages; lineBreak bit 2 is reported when clear,
	  * not set.
	  */
	 public void logAsianFeatures() {
         if ((asianTypo.charSpacing & 2) != 0)
             Log.logPrintf(1, "  Adjust Space Between Asian and Latin is true ");
         //Handle Asian and numbers
         if ((asianTypo.charSpacing & 4) != 0)
	     Log.logPrintf(1, "  Adjust Space Between Asian and number is true ");	
         if ((asianTypo.charSpacing & 1) != 0)
             Log.logPrintf(1, "  punctuation at start of line is compressed ");
         if ((asianTypo.charSpacing & 1) != 0)
             Log.logPrintf(1, "  punctuation at start of line is compressed ");
         if ((asianTypo.lineBreak & 4) != 0) // Allow hanging punctuation
    	     Log.logPrintf(1, "  Allow hanging punctuation ");
         if ((asianTypo.lineBreak & 2) == 0) 
    	     Log.logPrintf(1, "  Allow latin text to wrap in the middle of word ");
         if ((asianTypo.lineBreak & 1) != 0) {
        	 Log.logPrintf(1, "  Use asian rule for start and end line character ");
         }
         // charSpacingType is read as a static field of AsianTypography, not from this paragraph's
         // settings.
         if ((AsianTypography.charSpacingType & 1) != 0) {
        	 Log.logPrintf(1, "  compress punctuation ");
         }
         if ((AsianTypography.charSpacingType & 2) != 0) {
        	 Log.logPrintf(1, "  compress punctuation and Kana ");
         }
         if ((asianTypo.kerning & 2) != 0) {
        	 Log.logPrintf(1, "  Kern text and punctuation ");
         }
	} 
	 public boolean isRtl() {
		 // Stacked text in the current layout box is never reported as right-to-left, whatever rtl
		 // holds.
		 if(docLayout!=null&&docLayout.currentLayoutBox()!=null&&docLayout.currentLayoutBox().isStackedText()){
			 return false;
		 }
	 	 return rtl;
	 }

	 public void setRtl(boolean rtl) {
	 this.rtl = rtl;
	 }
	 
	/**
	 * start position for shading the paragraph, adjusted to the text flow of the layoutbox.
	 * The start point is returned unchanged for HOR_LTR.
	 * @param lboxTxtFlow text flow for the layoutbox containing the para
	 * @return start position for shading
	 */
	public Coords paraShadingStart(TextFlow lboxTxtFlow) {
		Coords shadeStart = startPoint.copy();
		if (lboxTxtFlow == TextFlow.HOR_LTR) return shadeStart; 
		// For top-to-bottom flows the y coordinate stays at startPoint. Bottom-to-top and
		// right-to-left flows take the matching coordinate from endPoint, which must already be
		// set.
		if (DocLayout.isTopToBot(lboxTxtFlow)) shadeStart.y = startPoint.y;
		if (DocLayout.isBotToTop(lboxTxtFlow)) shadeStart.y = endPoint.y;
		if (DocLayout.isRightToLeft(lboxTxtFlow)) shadeStart.x = endPoint.x; 
			
		return shadeStart;
	}
   public int getRightIndent() {
        return rightIndent;
    }

    public void setRightIndent(int rightIndent) {
        this.rightIndent = rightIndent;
    }

    public int getLeftIndent() {
       // When the page snaps to the character grid, a nonzero indent is converted through the grid
       // width and truncated to int. A zero indent, or a missing docLayout, returns the raw value.
       if ((leftIndent != 0) && (docLayout != null)
                              && (docLayout.page.snapToGrid(docLayout.
                              currentLayoutBox(), docLayout.paragraph,   
                      docLayout.textProps)))
                 return (int) docLayout.page.getCharGridWidth(leftIndent,
                                        docLayout.currentLayoutBox(), true);

        return leftIndent;
    }
   public void setLeftIndent(int leftIndent) {
        this.leftIndent = leftIndent;
    }

    public int getLeftIndent1() {
       if ((leftIndent1 != 0) && (docLayout != null)
                               && (docLayout.page.snapToGrid(docLayout.
                                                             currentLayoutBox(),
                                                             docLayout.paragraph,
                               docLayout.textProps)))
                                return (int) docLayout.page.getCharGridWidth(leftIndent1,
                                                       docLayout.currentLayoutBox(),
                                                       true);

       return leftIndent1;
   }

/**
 * @param leftIndent1 The leftIndent1 to set.
 */
    public void setLeftIndent1(int leftIndent1) {
        this.leftIndent1 = leftIndent1;
    }
	 double getTabBeginPos() {
        return tabBeginPos;
    }

   void setTabBeginPos(double tabBeginPos) {
        this.tabBeginPos = tabBeginPos;
    }
   private void getSortedLayoutList(Vector layoutList, TextFlow tFlow) {
	    // Sorts in place by position or text id for the given flow; the list passed in is
	    // reordered.
	    Comparator rotationComp = new PositionOrTxtIDComparator(tFlow, true, false);
	    Collections.sort(layoutList, rotationComp);
	    return;
   }

	public boolean isSmartArt() {
		return smartArt;
	}
	
	public void setSmartArt(boolean smartArt) {
		this.smartArt = smartArt;
	}

    private boolean isRtlAutoTab( TextFlow textFlow, boolean hebrewNumber) {
        boolean returnVal = false;
        
        
        // Applies only to the first line (lineCount <= 0) of a right-to-left list paragraph with a
        // positive autoTab, a Hebrew number and no manual tabs.
        if ((textFlow == TextFlow.HOR_RTL)
                && listInfo
                && lineCount <= 0 && autoTab > 0 && hebrewNumber && !isManualTabs()) {
            returnVal = true;
        }

        return returnVal;
    }
    
    public boolean isManualTabs() {
		return manualTabs;
	}

	public void setManualTabs(boolean manualTabs) {
		this.manualTabs = manualTabs;
	}

	public double getLeftBorderExtent(){
 		double extent = 0.0;
 		// The side indices are 0 = top, 1 = left, 2 = bottom, 3 = right. The extent is the pattern
 		// width in twips plus the text gap, or 0.0 when that side is not drawable.
 		if(borders.drawable(1)) //left
 			extent+=(borders.getPatternWidthTwips(1)+text2left); 			 		
 		return extent;
 	}
	
	public double getRightBorderExtent(){
 		double extent = 0.0;
 		if(borders.drawable(3))//right
 			extent+=(borders.getPatternWidthTwips(3)+text2right); 			 		
 		return extent;
 	}

	public double getTopBorderExtent() {
		double extent = 0.0;
		if (borders.drawable(0)) // top
			extent += (borders.getPatternWidthTwips(0) + text2top);
		return extent;
	}
	
	public double getBottomBorderExtent() {
		double extent = 0.0;
		if (borders.drawable(2)) // bottom
			extent += (borders.getPatternWidthTwips(2) + text2bottom);
		return extent;
	}

	/**
	 * Last character of the nearest layout with text, searching backward from index i
	 * through layouts that are not yet emitted.
	 * @return the character, or 0 if none is found
	 */
	private int getSecondLastChar(Vector layoutList, int i) {
		// An out-of-range index returns 0, the same value used for "no character found".
		if (i>=layoutList.size() || i<0) return 0;
		TextLayout tL = (TextLayout)layoutList.elementAt(i);
		// The loop walks backward only through layouts not yet emitted, and never examines index 0
		// itself. A layout at index 0 with text therefore yields 0.
		while (((i-1) >= 0) && tL != null && !tL.emitted) {
			if (tL != null && tL.text != null && tL.text.length() > 0) {
				return tL.lastChar();
			}
			--i;
			tL = (TextLayout)layoutList.elementAt(i);
		}
		return 0;
	}

	float verticalLineAdvance(float advance) {
		float advanceHeight = advance;
		// Line spacing type 3 and the "header" style keep the advance unchanged. All other lines
		// are scaled by 1.22, so an advance of 100 becomes 122.
		if (lineSpacingType() == 3 || 
				(style != null && style.equalsIgnoreCase("header") )) 
			return advanceHeight;
		advanceHeight = (float)(advanceHeight * 1.22 );
		return advanceHeight;
    }
	/**
	 * Get the width to be adjusted between Kana/Hangul and Latin.
	 */
	private double getFitTextAsianLatinPairSpace(TextProperties curTextProps) {
		double spway = 0.0;
		int countPairs = 0, len=0;
		if (curTextProps.getFitTextString() != null) {
			len = curTextProps.getFitTextString().length();
			boolean asianLatinPair;
			char prevChar, curChar;
			for (int i = 0; i < (curTextProps.getFitTextString().length()); i++) {
				prevChar = curTextProps.getFitTextString().charAt(i);
				// Each adjacent pair is tested once, with the last character having no successor.
				// A pair counts when exactly one of the two glyphs is breakable, in either order.
				if ((i+1) < len) {
					curChar = curTextProps.getFitTextString().charAt(i+1);
					asianLatinPair = !TextProperties.glyphIsBreakable(
							docLayout, prevChar) && TextProperties.glyphIsBreakable(
									docLayout, curChar);
					if (!asianLatinPair) {
						asianLatinPair = !TextProperties.glyphIsBreakable(
								docLayout, curChar) && TextProperties.glyphIsBreakable(
										docLayout, prevChar);
					}
					if (asianLatinPair) ++countPairs;
				}
			}
			// total Width to be justified
			double stringWidth = curTextProps.textWidth(curTextProps.getFitTextString(), false); 
			double remainingSpace = curTextProps.getFitTextWidth() - stringWidth;
			// Divides by the number of Asian/Latin pairs; with no pairs countPairs is 0, so the
			// result is infinite or NaN rather than 0.0. For example, a fit width of 1200 with
			// text 1000 wide and 4 pairs gives 50 per pair.
			spway = remainingSpace / countPairs;
		}
		return spway;
	}
	
	 public boolean compressDesc() {
	    	  boolean compressDesc = false;
	    	  
	    	  // Descenders are compressed only with the extra vertical line gap, and never for the
	    	  // fonts named here. The font name must be non-null.
	    	  if (extraVerticalLineGap) {
	    		  compressDesc = true; 
	    		  if (docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Forte")) compressDesc = false;
	    		  if (docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Rockwell")) compressDesc = false; // Don't compress desc for Rockwell
	    		  if (docLayout.textProps.getRequestedTargetFontName().equalsIgnoreCase("Aharoni")) compressDesc = false; // Don't compress desc for Aharoni
	    	  }
	    	  return compressDesc;
	    }

	 public void setVertBoxPositionAdjustment(int value) {
			this.vertBoxPositionAdjustment = value;
		} 
		public int getVertBoxPositionAdjustment() {
			return this.vertBoxPositionAdjustment;
		}
}
