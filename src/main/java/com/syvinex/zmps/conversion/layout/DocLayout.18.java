package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.image.ImageProperties;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class DocLayout implements IDocLayout {

  float prevMaxDescender;
  float prevMaxLineGap;
  int tabCount;
  public double lastTabStop;
  boolean sectionHasHardColBrk;
  public boolean tabPending;
  boolean tabProcessing;
  boolean hyphenPending;
  public PageLayout page;
  public boolean exchangeRotatedOffsets = false;

  public ParagraphProperties paragraph;
  public static IEmitter emitter;
  public TextProperties textProps;
  public Vector textList;
  public Hashtable blipTable;
  public DocumentState docState;
  public Vector tableList;
  public Vector equationList;
  public Vector nonBehindTextBoxList;
  public Vector behindTextBoxList;
  Vector objectList;
  LayoutBox horObstruction = null; /* horizontal obstruction */
  LayoutBox vertObstruction = null; /* vertical obstruction */
  public ParagraphProperties prevParagraph; /* previous paragraph properties */
  public ParagraphProperties dropCapPara;
  public Vector footnotesList;
  Vector docEndNotes; // Document end notes
  private boolean pageOpen;
  int forcePgBreakContentID = -1; // cause a pending page break when != -1
  private Vector<DrawingBox> inlineBoxRefs;

  // Object state used to restore page content during job re-layout
  public Hashtable pageContentTable; // Object state dict contains PageContent
  // objects for each textLayoutID for current
  // page
  public Vector pageContentList;
  public short passCount;
  public boolean replayInProgress = false;
  int pageBreakTextLayoutID = 0; // 0 no page break content ID, otherwise page
  // break encountered at this content id

  boolean sectionPageBreak; /* true if section starts new page */
  int textLayoutID = 1;
  PageContent sectionPageBreakContent = null; /* page content at start of section */

  private static int docPass = 1;

  int textStringPrevChar;
  private boolean pageBreakPending;

  public boolean undoCompression = false;

  /*
   * Store layout state for content having id equal to id parameter. This state
   * is maintained as document layout progresses and is used to restore state
   * during re-layout if required.
   */
  public void storePageContent(Object object, int id, short state) {

    // Content inside an active story is not stored, except for Excel
    if (currentActiveStory() != null && !ApplicationInfo.isExcel()) return;

    ParagraphProperties paraRef = null;
    PageContent contentID = null;
    LayoutBox lBox = null;
    TableProperties table = null;

    // State 4 means the object is a TableProperties; any other state leaves table null when it is
    // passed to clearOutput.
    if (state == 4) {
      table = (TableProperties) object;
    }

    // The replay flag lasts only until the first content is stored after a seek. Cached output is
    // cleared only when that content is the page's first stored entry, or when nothing is stored
    // yet.
    if (replayInProgress) {
      // Only clear the cached output when replay starts at the first stored
      // content of the page
      if (pageContentList.size() > 0)
        contentID = (PageContent) pageContentList.elementAt(0);
      if (contentID == null || contentID.contentID == id) {
        // Clear cache text lists before reloading text cache from content
        // buffer
        clearOutput(table, state);
      }
      // The flag is cleared even when the output was not cleared, so later stores do not clear the
      // output again.
      replayInProgress = false;
    }

    // Layouts with state 6, 2 or 15 are stored with no paragraph reference.
    if (state != 6
        && state != 2
        && state != 15) {
      paraRef = paragraph;
    }

    // A table stored as the first content of the page keeps no paragraph reference.
    if (state == 4 && pageContentTable.size() == 0) {
      paraRef = null;
    }

    lBox = currentLayoutBox();

    // Maintain a PageContent object for each content object
    // These objects store state to restore the state of the object when a
    // re-layout or
    // incremental printing requires stored state to be restored.
    contentID = new PageContent(id, state, pageContentTable.size(), paraRef,
        textProps, lBox);
    // For state 2, any column height saved earlier for the same id is carried into the new entry,
    // truncated to a whole number (for example 1234.7 becomes 1234.0). A saved value that is not a
    // Double is ignored.
    if (state == 2) {
      Double savedColumnHeight = null;
      Object saveState = getContentState(id);
      if (saveState != null && (saveState instanceof Double))
        savedColumnHeight = (Double) saveState;
      if (savedColumnHeight != null) {
        contentID.saveState(new Double(savedColumnHeight.intValue()));
      }
    }

    // A repeated id replaces the table entry but still adds a second element to the list, so the
    // two can differ in size.
    pageContentTable.put(new Integer(id), contentID);
    pageContentList.addElement(contentID);
  }

  /**
   * Searches the active stack from the innermost entry outward, so the nearest enclosing story is
   * returned.
   */
  StoryBox currentActiveStory() {
    int i = activeSize();
    while (i-- > 0) {
      LayoutBox lBox = activeGet(i);
      if (lBox instanceof StoryBox) {
        return (StoryBox) lBox;
      }
    }
    return null;
  }

  // Remove cached drawing and text lists of the current page where replay
  // begins to
  // free memory and jvm garbage collection
  private void clearOutput(TableProperties table, int state) {
    textList.removeAllElements();
    clearDocEndNotes();
    // Boxes that belong to a story survive the clear; all other boxes are dropped.
    behindTextBoxList = removeAllButStoryBoxes(behindTextBoxList);
    nonBehindTextBoxList = removeAllButStoryBoxes(nonBehindTextBoxList);

    clearTableList();
    clearEquationList();

  }

  private void clearDocEndNotes() {
    if (docEndNotes == null)
      return;
    for (int i = 0; i < docEndNotes.size(); i++) {
      EndNotes endNts = (EndNotes) docEndNotes.get(i);
      endNts.reset();
    }
  }

  void resetStories(Vector storyList) {
    int size = 0;
    if (storyList != null)
      size = storyList.size();

    for (int i = 0; i < size; i++) {
      StoryProperties story = (StoryProperties) storyList.elementAt(i);
      if (story != null)
        story.resetState(this);
    }
  }

  public void removePrintedResources() {
    // Copies unprinted items to new lists and discards the old ones
    removePrintedLayouts(textList);
    // The box lists are reassigned because removePrintedBoxes returns a new vector and empties the
    // one passed in. The text list is filtered in place.
    objectList = removePrintedBoxes(objectList);
    behindTextBoxList = removePrintedBoxes(behindTextBoxList);
    nonBehindTextBoxList = removePrintedBoxes(nonBehindTextBoxList);
    removePrintedTables(tableList);
    removePrintedEquations(equationList);
    inlineBoxRefs = null;
  }

  /*
   * Replay content having contentID equal to id parameter. For a negative id,
   * replay starts at the first stored content of the page, or at the stored
   * page break content if there is one, and the page state is restored from it.
   */
  public void replayContent(int id) {

    int replayID = id;
    PageContent start = null;

    // A negative id means a whole-page replay. The page state is restored from the chosen start
    // entry; start stays null when nothing is stored and no page break is pending.
    if (id < 0) {
      int size = pageContentList.size();
      if (size > 0) {
        // Start at the first content stored for the page
        start = (PageContent) pageContentList.elementAt(0);
        replayID = start.contentID;
      }
      // If a page break is pending, use the stored page break content
      if (getPageBreakContent() != null) {
        // Seek to the content id indicated by the page break that broke
        // the page, to replay the content on the new page
        replayID = getPageBreakContent().contentID;
        // Add the break content to the list so it can be found during the
        // replay
        pageContentList.insertElementAt(getPageBreakContent(), 0);
        pageContentTable.put(new Integer(replayID), getPageBreakContent());
        start = getPageBreakContent();
      }

      page.restoreState(this, start);
    }

    // This must follow restoreState: the next storePageContent call keys its output clearing on
    // this flag.
    replayInProgress = true; // set after restoring state data

    ContentBuffer.seek(replayID);

    Log.logPrintf(3, "Replay content ID: %d\n", replayID);
  }

  /*
   * replace passed layout vector with list of unprinted TextLayouts
   */
  public void removePrintedLayouts(Vector layoutList) {
    int count = 0;
    Vector newList = null;
    // An empty list is left untouched. Otherwise the list keeps its identity and holds only
    // unprinted layouts, in their original order.
    if (layoutList.size() == 0)
      return;

    // copy unprinted layouts to new vector...this is faster than resizing the
    // original vector remove printed TextLayouts from textlist which are now in
    // the outputcache
    newList = new Vector();
    for (int i = 0; i < layoutList.size(); i++) {
      TextLayout layout = (TextLayout) (TextLayout) layoutList.elementAt(i);
      if (layout.printed == false) {
        newList.addElement(layout);
      } else
        count++;
    }
    layoutList.removeAllElements();
    if (newList.size() > 0) {
      for (int i = 0; i < newList.size(); i++) {
        TextLayout layout = (TextLayout) newList.elementAt(i);
        layoutList.addElement(layout);
      }
    }

  }

  public void removeLayoutsAtY(Vector layoutList, double y) {

    if (layoutList.size() == 0)
      return;

    // After a removal the recursive call rescans from index 0. When it returns, this loop
    // continues with the shifted indices; those elements were already checked by the recursive
    // pass.
    for (int i = 0; i < layoutList.size(); i++) {
      TextLayout layout = (TextLayout) layoutList.elementAt(i);
      // Matching is exact floating point equality on the y coordinate.
      if (layout.point.y == y) {
        layoutList.removeElementAt(i);
        // recurse since remove shifts all elements up a place
        removeLayoutsAtY(layoutList, y);
      }
    }
  }

  /*
   * Copy the unprinted DrawingBox items without a story to a new list and
   * erase the old list.
   */

  public Vector removePrintedBoxes(Vector list) {
    // An empty input is returned as is. Otherwise a new list is returned and the input is emptied,
    // so callers must use the return value.
    Vector newList = new Vector();
    DrawingBox thisBox = null;
    if (list.size() == 0)
      return list;

    for (int i = 0; i < list.size(); i++) {
      Object ob = list.elementAt(i);
      if (ob instanceof DrawingBox) {
        thisBox = (DrawingBox) ob;
      }
      // if printed or story, discard box
      if (thisBox != null && thisBox.box.printed == false
          && thisBox.box.story == null) {
        newList.addElement(ob);
      }
    }
    list.removeAllElements(); // discard old list
    return newList; // list with unprinted items
  }

  public void removePrintedEquations(Vector eqList) {

    int size = 0;
    if (eqList != null)
      size = eqList.size();
    EquationProperties equation = null;
    for (int i = 0; i < size; i++) {
      equation = (EquationProperties) eqList.elementAt(i);
      // Only the inner equation list of a printed equation is emptied; the equation stays in
      // eqList.
      if (equation != null && equation.printed == true) {
        equation.equationList.removeAllElements();
        equation = null;
      }

    }
  }

  /*
   * Remove printed tables and all printed table cell contents or unprinted
   * table row items
   */
  public void removePrintedTables(Vector tList) {
    TableProperties table;
    int size = 0;
    Vector newList = null;
    if (tList == null)
      return;

    for (int i = 0; i < tList.size(); i++) {
      table = (TableProperties) tList.elementAt(i);

      // removePrintedRows runs on each table before the incremental check. So tables visited
      // before an early return are already trimmed, while the list itself stays unchanged.
      int nRows = table.removePrintedRows(this);
      if (table.incrementalPrinting && !table.contentComplete) {
        // Table rows being incrementally replayed, keep the table list as it
        // is
        return;
      }
      // Tables with no rows left are dropped. The list keeps its identity and is refilled with the
      // remaining tables in order.
      if (nRows > 0) {
        // store table for next page, lazy construct new list and add unprinted
        // table object
        if (newList == null)
          newList = new Vector();
        newList.addElement(table);
      }
    }
    tList.removeAllElements(); // delete old table list

    if (newList != null)
      size = newList.size();
    for (int i = 0; i < size; i++) {
      table = (TableProperties) newList.elementAt(i);
      tList.addElement(table);
    }
  }

  /*
   * Print table list
   */
  public void printTables(Vector list, boolean resetPrintStatus) {
    TableProperties table;
    int size = 0;

    if (list != null)
      size = list.size();

    for (int i = 0; i < size; i++) {
      table = (TableProperties) list.elementAt(i);
      // Only tables placed against the page body are rotated; tables whose parent does not use
      // page margins are drawn unrotated.
      boolean pageBodyParent = table.parent == null
          || (table.parent != null && table.parent.usePageMargins());
      if (!emitter.outputDisabled()
          && page.getTextFlow().isVertical()
          && pageBodyParent) {

        emitter.gsave();

        // tables in vertical text flow are drawn rotated
        emitter.translate(table.origin.x, table.origin.y + table.width());

        // adjust tabel renderer in absolute coordinates so it draws vertically
        table.adjustTablePosition(new Coords(0.0, 0.0), this);
        emitter.rotate(-90.0);

      }
      table.print(this, resetPrintStatus);
      // This condition must match the gsave condition exactly, so that every gsave is paired with
      // one grestore.
      if (!emitter.outputDisabled()
          && page.getTextFlow().isVertical()
          && pageBodyParent) {
        emitter.grestore();
      }
    }
  }

  public void addBlip(int blipNum, ImageProperties iProps) {

    this.blipTable.put(new Integer(blipNum), iProps);

  }

  public void printDrawingBoxes(Vector inBoxList, boolean printOnlyStoryBoxes,
      boolean drawWaterMarkOnly, int watermarkOrder) {
    // When all boxes are printed, boxList is the caller's vector, and the sort below reorders it
    // in place.
    Vector boxList = new Vector();
    if (printOnlyStoryBoxes && inBoxList != null) {
      for (int k = 0; k < inBoxList.size(); k++) {
        DrawingBox dBox = (DrawingBox) inBoxList.elementAt(k);
        if (dBox.box.story != null)
          boxList.addElement(dBox);
      }
    } else
      boxList = inBoxList;

    if (boxList != null) {

      // Boxes are sorted by z-order so later boxes draw over earlier ones.
      Collections.sort(boxList, new ZOrderComparator()); // sort by z-order

      int size = boxList.size();

      DrawingBox dBox;
      BoxProperties thisBox = null;
      boolean suppress = this.emitter.outputDisabled();

      for (int i = 0; i < size; i++) {

        dBox = (DrawingBox) boxList.elementAt(i);
        Coords boxPoint;
        thisBox = dBox.box;

        // Skip printed boxes without a story, and story boxes unless only
        // story boxes are printed
        if ((thisBox.printed == true && thisBox.story == null)
            || (thisBox.story != null && !printOnlyStoryBoxes)) {
          continue;
        }

        // Only print boxes past an incremental pageBreakTextLayoutID
        boolean printBox = (thisBox.textlayoutID < pageBreakTextLayoutID && pageBreakTextLayoutID > 0)
            || pageBreakTextLayoutID == 0
            || (thisBox.isCommentBox() && thisBox.textlayoutID == pageBreakTextLayoutID);
        if (thisBox.story != null && printOnlyStoryBoxes) {
          printBox = true;
        }

        // A box that will not print but was marked to move with inline text keeps that request in
        // moveWithInlineIsSet. This is needed because moveWithInline itself is cleared after every
        // box.
        if (printBox)
          thisBox.moveWithInline = false;
        else if (thisBox.moveWithInline) {
          thisBox.moveWithInlineIsSet = true;
        }

        // A pending move is applied on a later pass, once moveWithInline is false. The box is
        // placed at the page's top-left margin and printed there.
        if (printBox == false && thisBox.moveWithInlineIsSet == true) {
          if (!thisBox.moveWithInline) {
            // move the box to the page top left margin and print it
            boxPoint = new Coords(page.pageLeftMargin(page.getTextFlow()),
                page.pageTopMargin(this));
            thisBox.updateObjectPosition(boxPoint, this);
            printBox = true;
            thisBox.moveWithInlineIsSet = false;
          }
        }

        if (printBox == true
            && (thisBox.story == null || (thisBox.story != null && thisBox.story
                .isCurrentPageContent(page.sectionPageNum, this)))) {

          // With output disabled nothing is drawn, but the box is still marked printed so that it
          // is discarded on the next page.
          if (suppress == false) {
            // In watermark mode only watermarks matching the requested order draw; otherwise
            // watermarks are skipped.
            if (drawWaterMarkOnly) {

              if (thisBox.isWaterMark()
                  && thisBox.checkOrder(watermarkOrder)) {
                thisBox.draw(this, false);
              }
            } else if (!thisBox.isWaterMark())
              thisBox.draw(this, false);

            Log.logPrintf(3,
                "Printing Box Position %.3f,%.3f\n",
                thisBox.getPoint().x, thisBox.getPoint().y);
            thisBox.moveWithInline = false;
          }
          thisBox.printed = true;
        }
        thisBox.moveWithInline = false; // done set moving false so it does not
                                        // affect next box
      }

    }
  }

  /**
   * Returns the innermost active box that is not a drawing box, or null when none exists.
   */
  public LayoutBox currentLayoutBox() {
    LayoutBox layoutBox;
    int size = activeSize();
    for (int i = size - 1; i >= 0; i--) {
      layoutBox = activeGet(i);
      if (!layoutBox.isDrawingBox())
        return layoutBox;
    }
    return null;
  }

  public LayoutBox currentDrawingItemBox() {
    LayoutBox lBox;
    int size = activeSize();

    for (int i = size - 1; i >= 0; i--) {
      lBox = activeGet(i);
      if (lBox instanceof DrawItemBox) {
        return lBox;
      }
    }
    return null;
  }

  public TableCellBox currentTableCellBox() {
    LayoutBox lBox;
    int size = activeSize();

    for (int i = size - 1; i >= 0; i--) {
      lBox = activeGet(i);
      if (lBox instanceof TableCellBox) {
        return (TableCellBox) lBox;
      }
    }
    return null;
  }

  /*
   * Apply paragraph properties to all DrawingBox and TextLayout items for the
   * current paragraph layout. If parameter is true, forcePageBreak has
   * occured...move word box to next page by applying y delta
   */
  public int processAnchoredBoxes(boolean pgBreak, double offsetYBtVertObs) {

    // The first-word offsets that move anchored boxes clear of the anchor text are applied only to
    // left-to-right paragraphs.
    if (paragraph.isRtl() == false) {
      // call anchored boxes align routines which offset left and right, top and
      // bottom of boxes to keep them from overlapping anchor text
      paragraph.applyFirstWordOffsetToBoxes(this,
          currentBehindTextBoxList(), pgBreak, offsetYBtVertObs);
      paragraph.applyFirstWordOffsetToBoxes(this,
          currentNonBehindTextBoxList(), pgBreak, offsetYBtVertObs);
    }

    paragraph.updateTextLayoutBoxes(this, currentTextList(), pgBreak);
    paragraph.fitBoxesOnPage(this, pgBreak);
    // The non-behind-text boxes are added to the object list before the behind-text boxes.
    paragraph.addParagraphBoxestoObjectList(this, currentNonBehindTextBoxList(),
        pgBreak);
    paragraph.addParagraphBoxestoObjectList(this, currentBehindTextBoxList(),
        pgBreak);

    return setLayoutBoxesReferenceType(pgBreak);

  }

  public static void jobEnd() {
    if (emitter != null)
      emitter.jobEnd();
    EndNotes.jobEnd();
    // docPass is static, so it is reset here for the next job; comment flags in PageLayout are
    // likewise static.
    docPass = 1;
    PageLayout.setcommentsPending(false);
    PageLayout.commentsPresent = false;
  }


  /* The following main method is for test purposes only */

  public static void main(String[] args) {
    try {
      PageLayout Page = new PageLayout(15840, 12240);

      String outName = System.getProperty("user.dir")
          + System.getProperty("file.separator") + "sample.ps";
      OutputStream out = new FileOutputStream(outName);
      IEmitter emitter = DOSettings.getEmitter(out, Page);

      DocLayout Document = new DocLayout("Test.doc", emitter);

      TextProperties myTextProps = new TextProperties(Document);

      Page.setLeftMargin(1440);
      Page.setRightMargin(1440);
      Page.setTopMargin(1440);
      Page.setBottomMargin(1440);
      /* Set defaults */
      myTextProps.halfPoints = 14;
      myTextProps.setRequestedTargetFontName("Times");
      myTextProps.bold = false;
      myTextProps.italic = false;
      Document.paragraph.lineWidth = 11520;
      Document.paragraph.lineSpacing = 320;
      Document.paragraph.spaceBefore = 1440;
      Document.paragraph.spaceAfter = 1440;

      try {
        Document.sectionStart(Page, 1, 0, null, false);
        /* First paragraph */
        Document.paragraphStart(Document.paragraph, false);
        String Text = "First line of a paragraph...";
        Document.processText(Text, myTextProps);
        Text = "Second line of a paragraph...";
        Document.processText(Text, myTextProps);
        Text = "Third line of a paragraph. With many words of nonsense to test if we can successfully wrap to the next line in a visually pleasing manner...";
        Document.processText(Text, myTextProps);
        Document.paragraphEnd(false, null);
        /* Second Paragraph */
        Document.paragraphStart(Document.paragraph, false);
        myTextProps.bold = true;
        Text = "First line of the second paragraph emboldend...";
        Document.processText(Text, myTextProps);
      } catch (ConversionException e) {
      }
      Document.sectionEnd(1, 0, 0);

    } catch (IOException e) {
    }
  }

  public void resetState(boolean setPageOpen) {
    // Open the page when requested or when the section starts a new page;
    // otherwise close it if no page has been counted yet

    if (setPageOpen == true || this.sectionPageBreak) {
      pageOpen = true;
    } else {
      if (page.pageCount < 1)
        pageOpen = false;
    }

    activeDelete();

    dropCapPara = null;
    resetTextWrapBreak();

    prevMaxDescender = 0.0f; // for space following images
    tabPending = false;
    tabProcessing = false;

    prevParagraph = null;
    // previous Para state should not be followed into next section of a doc

    // Restart counting text layouts for consistent byte offset replay
    // First layout ID for page is 1
    textLayoutID = 1;

    hyphenPending = false;
    horObstruction = null; /* horizontal obstruction */
    vertObstruction = null; /* vertical obstruction */
    setAsianCompressionAdjust(0.0);
    undoCompression = false;
    textStringPrevChar = 0;
    // Footnotes are not carried from one reset to the next; a new empty list is created.
    footnotesList = new Vector();
    this.setExchangeRotatedOffsets();
  }

  private void setExchangeRotatedOffsets() {
    // Rotated offsets are exchanged for every input except XML.
    if (ApplicationInfo.isXml)
      this.exchangeRotatedOffsets = false;
    else {
      this.exchangeRotatedOffsets = true;
    }
  }

  /*
   * Reset the layout state that should not carry over into a new layout
   * context.
   */
  public void resetContextSwitchState() {

    dropCapPara = null;
    resetTextWrapBreak();

    prevMaxDescender = 0.0f; // for space following images
    prevMaxLineGap = 0.0f;
    tabPending = false;
    tabProcessing = false;

    prevParagraph = null;

    hyphenPending = false;
    horObstruction = null; /* horizontal obstruction */
    vertObstruction = null; /* vertical obstruction */
    setAsianCompressionAdjust(0.0);
    undoCompression = false;
    textStringPrevChar = 0;


  }


  /**
   * Returns the entry just below the top of the active stack, or null when fewer than two entries
   * exist.
   */
  public LayoutBox getParentObject() {

    LayoutBox object = null;
    int size = activeSize();
    if (size > 1) {
      object = activeGet(size - 2);
    }
    return object;

  }

  /*
   * Reset current DocLayout state and allow subsequent text or tables to fill a
   * new page.
   */
  public void resetLayoutForNextPage() {

    // All page-break markers (-1 and 0) are cleared so the new page starts with no pending break
    // and no replay.
    passCount = 1; // pass over document vars for incremental layout
    replayInProgress = false;
    textLayoutID = 1;
    pageBreakTextLayoutID = 0;
    setPageBreakContent(-1, false);

    // Reset text properties state
    setProcessTextState(null, null);
    sectionPageBreakContent = null;
    sectionHasHardColBrk = false;

    dropCapPara = null;
    resetTextWrapBreak();
    prevParagraph = null;
    tabPending = false;
    tabProcessing = false;
    lastTabStop = 0;
    tabCount = 0;


    forcePgBreakContentID = -1;
    sectionPageBreak = false;
    pageBreakPending = false;
    page.columnPageBreakSection = page.currentSection;
    setSectionPageBreakContent(page);
    setTablePageBreakContent(null);

    if (paragraph != null)
      paragraph.rightMarginRelease = false;
    // A paragraph continued from the previous page draws no top border on the new page.
    if (paragraph != null && paragraph.paraSpansPage == true) {
      // paragraph spans page: no top border on the new page, bottom border is
      // drawn
      paragraph.drawsTopBorder = false;
      paragraph.drawsBottomBorder = true;
    }
    EndNotes.resetPageHasEndNoeRef();

    // Prepare document end notes for the next page
    if (docEndNotes != null) {
      EndNotes.prepForNextPage(docEndNotes, this);
    }

    setAsianCompressionAdjust(0.0);
    undoCompression = false;
    textStringPrevChar = 0;

  }

  /*
   * Remove all DrawingBox items except those belonging to a story.
   */
  public Vector removeAllButStoryBoxes(Vector list) {
    // This is the inverse of removePrintedBoxes: only story boxes are kept, printed or not. The
    // same return rule applies.
    Vector newList = new Vector();
    DrawingBox thisBox = null;
    if (list.size() == 0)
      return list;

    for (int i = 0; i < list.size(); i++) {
      Object ob = list.elementAt(i);
      if (ob instanceof DrawingBox) {
        thisBox = (DrawingBox) ob;
      }
      // delete non Story boxes
      if (thisBox != null && thisBox.box.story != null) {
        newList.addElement(ob);
      }
    }
    list.removeAllElements(); // discard old list
    return newList; // list with story boxes
  }

  public void setBoxToMoveWithInline(DocLayout layout, Vector list,
      int textLayoutID) {
    DrawingBox thisBox = null;
    if (list.size() == 0)
      return;

    for (int i = 0; i < list.size(); i++) {
      Object ob = list.elementAt(i);
      if (ob instanceof DrawingBox) {
        thisBox = (DrawingBox) ob;
      }
      // mark in-front-of-text boxes without a story at this text layout
      if (thisBox != null && thisBox.box.textlayoutID == textLayoutID
          && thisBox.box.boxLayoutType == BoxLayoutType.INFRONTOFTEXT
          && thisBox.box.story == null) {
        thisBox.box.moveWithInline = true;
      }
    }
    return;
  }

  /*
   * Process soft hyphen (0x1F) characters. In text layouts not yet emitted the
   * characters are removed; at a line break or in the last layout a trailing
   * soft hyphen becomes a visible hyphen. Following layouts are shifted left by
   * the width of the removed characters.
   */
  private void processSoftHyphen(Vector layoutList) {

    double adjust = 0.0;
    int size = layoutList != null ? layoutList.size() : 0;
    int newSz = 0;
    int oldSz = 0;
    char last;
    for (int i = 0; i < size; i++) {
      TextLayout tLayout = (TextLayout) layoutList.elementAt(i);
      // Each layout is shifted left by the total width of the soft hyphens removed from earlier
      // layouts. For example, two removed hyphens of 60 twips each move later layouts left by 120.
      tLayout.point.x -= adjust;
      if (tLayout.text == null)
        continue;

      oldSz = tLayout.text.length();
      // Layouts already emitted keep their text, so they add nothing to the shift.
      if (tLayout.emitted == false) {
        if (tLayout.lineBreak || (i == size - 1)) {
          last = tLayout.lastChar();
          // A trailing soft hyphen at a line break or at the list end becomes '-' before the
          // removal, so it is kept and not counted in the width shift.
          if (last == 0x1f)
            tLayout.text = TextLayout.setChar(tLayout.text,
                tLayout.text.length() - 1, '-');
          tLayout.text = tLayout.removeChar(tLayout.text, (char) 0x1f);
        } else
          tLayout.text = tLayout.removeChar(tLayout.text, (char) 0x1f);
      }

      newSz = tLayout.text.length();
      if (tLayout.textProps != null) {
        adjust += (oldSz - newSz) * tLayout.textProps.glyphWidthTwips(0x1f);
      }
    }
  }

  public BoxProperties currentRootDrawingBox() {
    LayoutBox object = null;
    BoxProperties returnBox = null;
    int aSize = activeSize();

    // Drawing box could be from a Group shape
    for (int i = 0; i < aSize; i++) {
      object = activeGet(i);
      if (object instanceof DrawingBox) {
        returnBox = ((DrawingBox) object).box;
        break;
      }
    }
    return returnBox;
  }

}
