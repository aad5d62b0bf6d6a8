package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.ArrayList;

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
    double maxX = (double) layout.page.currentRightMargin(layout); 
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
        TabInfo ti = (TabInfo) tabList.get(i);
        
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


}
