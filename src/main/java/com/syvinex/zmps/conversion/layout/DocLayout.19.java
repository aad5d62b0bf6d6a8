package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.textwarp.TextWarp;
import java.util.Hashtable;
import java.util.Vector;

public class DocLayout implements IDocLayout
{

  // Obstructions to the current position
  
  LayoutBox horObstruction = null;     // closest obstruction to left or right, null else
  LayoutBox vertObstruction = null;    // closest obstruction above or below, null else
  
  // Current content state

  public short state;

  // The page layout
  public PageLayout page;
  
  // The text adds characters to the text list
  public Vector textList;
  
  public DocumentState docState;
  
  // Active object list is a stack
  Vector objectList;
  
  // Text appended to this paragraph
  public ParagraphProperties paragraph;
  
  // Text changes affect these default properties
  public TextProperties textProps;
  
  public static IEmitter emitter;
  
  public Vector tableList;
  
  public Vector equationList;

  // Text boxes that are not behind the text
  public Vector nonBehindTextBoxList; 
  
  // Text boxes that go behind the text
  public Vector behindTextBoxList;
  
  private Vector<DrawingBox> inlineBoxRefs;
  
  PageContent replayRequesterContent;
  
  int forcePgBreakContentID = -1;
  
  // Word art being drawn
  Wordart wa;
  
  // Text layout of the last word art text
  TextLayout tl;
  
  //Multi-pass emitter: we use this flag for conditional triggers
  public boolean multiPass = true;
  
  //Multi-pass contentID lookup table
  public Hashtable pageContentTable; 
  
  private PageContent pageBreakContent = null;   // For restoring current state
  
  private PageContent processTextState = null; 
  
  private PageContent columnProcessTextState = null;
  
  public boolean discardTextInProgress = false;
  
  PageContent tablePageBreakContent = null;   // For restoring current state
  
  boolean mirrorMargins = false;
  
  boolean useHTMLParagraphAutoSpacing = true;
  
  boolean breakWrappedTableAcrossPage = true;
  
  boolean underlineTrailingSpaces = false;
  
  boolean expandShiftEnter = true;
  
  private boolean balanceSingleByteAndDoubleByteWidth = false;
  
  private boolean pageBreakPending;
  
  private int textWrapBreak = -1;
  
  private Coords textWrapStartPoint;  
  
  //Hold the reference to currently processed text state.
  public void setProcessTextState(TextLayout lastOneToMove, PageContent pageBreakContent)
  {
    if(lastOneToMove != null)
    {
      // State is captured only when the text to move starts partway into its string and no state
      // is held yet. The first split text wins until the state is cleared with null arguments.
      if(lastOneToMove.textProps.stringStartIndex != 0 &&
          processTextState == null) 
      { 
        processTextState = new PageContent(lastOneToMove.textProps.contentID, state, 
            pageContentTable.size(), paragraph, textProps, currentLayoutBox());
        processTextState.saveState(lastOneToMove);
      }
    }
    else if(pageBreakContent != null)
    {
      // Builds the saved state from the page-break snapshot, except for the text properties, which
      // are taken from the current textProps.
      processTextState = new PageContent(pageBreakContent.contentID, pageBreakContent.type, 
          pageBreakContent.listIndex, pageBreakContent.para, textProps, pageBreakContent.lBox);
      processTextState.saveState(pageBreakContent.content);
    }
    else 
    { 
      processTextState = null;
    }
  } 
  
  public void setColumnProcessTextState(TextLayout lastOneToMove)
  {
    // Same capture rule as setProcessTextState, kept separately for column breaks. It is never
    // cleared here.
    if(lastOneToMove.textProps.stringStartIndex != 0 &&
        columnProcessTextState == null) {
      columnProcessTextState = new PageContent(lastOneToMove.textProps.contentID, state, 
          pageContentTable.size(), paragraph, textProps, currentLayoutBox());
      columnProcessTextState.saveState(lastOneToMove);
    }
  }
  
  void setTablePageBreakContent(TableProperties table)
  {
    if(table != null) 
    { 
      // The saved copy drops the row in progress, so a restore resumes the table without that row.
      TableProperties newTable = table.copy();
      newTable.rowList.remove(table.row);
      tablePageBreakContent = new PageContent(table.contentID, state, pageContentTable.size(), 
          paragraph, null, currentLayoutBox());
      tablePageBreakContent.saveState(newTable);
    }
    else tablePageBreakContent = null;
  }
  
  public void setPageBreakContent(int contentID, boolean clearToOldState)
  {
    ParagraphProperties para = paragraph;
    // When clearToOldState is set, the snapshot stores no paragraph.
    if(clearToOldState)
    {
      para = null; 
    }
    // A contentID of -1 clears the snapshot instead of recording one.
    if(contentID != -1) { 
      PageContent pgContent = new PageContent(contentID, state, pageContentTable.size(), para, textProps, currentLayoutBox());
      pageBreakContent = pgContent;
    }
    else pageBreakContent = null;
  }
  
  public PageContent getPageBreakContent()
  {
    return pageBreakContent;
  }
  
  public PageContent getProcessTextState()
  {
    TableProperties table = currentTable();
    if(table != null)
    { 
      // Inside a table, a nonzero result means a cell spans the break, and that cell's saved state
      // takes precedence over the document-level one.
      int cellSpansBreak = table.continuedCellUseSavedState(this);
      if(cellSpansBreak != 0) return table.getProcessTextState(cellSpansBreak);
      else return processTextState;
    }
    return processTextState;
  }
  
  public void setMirrorMargins(boolean mirrorMargins)
  {
    this.mirrorMargins = mirrorMargins;
  }
  
  public IPageLayout getPage()
  {
    return page;
  }
  
  public boolean isMultiPass()
  {
    return multiPass;
  }
  
  public void setUseHTMLParagraphAutoSpacing(boolean htmlAutoSpacing)
  {
    useHTMLParagraphAutoSpacing = htmlAutoSpacing;
  }
  
  public void setBreakWrappedTableAcrossPage(boolean breakTable)
  {
    breakWrappedTableAcrossPage = breakTable;
  }

  public void setUnderlineTrailingSpaces(boolean underline)
  {
    this.underlineTrailingSpaces = underline;
  }
  
  public void setExpandShiftEnter(boolean expand)
  {
    this.expandShiftEnter = expand;
  }
  
  public void setBalanceSingleByteAndDoubleByteWidth(
      boolean balanceSingleByteAndDoubleByteWidth) {
    this.balanceSingleByteAndDoubleByteWidth = balanceSingleByteAndDoubleByteWidth;
  }

  public boolean isTableBetweenPara(ParagraphProperties para1, ParagraphProperties para2)
  {
    if(para1 == null || para2 == null)
      return false;
    int para1ID = para1.contentID;
    int para2ID = para2.contentID;
    if(tableList != null)
    {
      for(int i=0; i < tableList.size(); i++)
      {
        TableProperties table = (TableProperties)tableList.elementAt(i);
        // IDs are compared strictly, so a table whose contentID equals either paragraph's ID does
        // not count as between them.
        if(table.contentID > para1ID && table.contentID < para2ID)
          return true;
      }
    }
    return false;
  }

  public boolean isXLS()
  {
    boolean xlsTable = false;
    TableProperties table = null;
    // Reports XLS only when the document holds exactly one table and that table is flagged
    // xlsTable.
    if(tableList != null && tableList.size()==1)
      table = (TableProperties) tableList.elementAt(0);
    if(table != null)
    {
      if(table.xlsTable)
        xlsTable = true;
    }
    
    return xlsTable;
  }

  /**
   * Builds the drawing box for a text layout and, when disPatch is set, also draws it. A
   * rotatedScaledWidth of -1 means the measured text width is used instead.
   */
  private DrawingProperties setTextDrawing(TextLayout layout, double rotatedScaledWidth, double rotatedScaledHeight, double rotatedScaledBottom, double rotatedScaledTop, 
      Coords tempPoint, DrawingProperties shapeDP, boolean disPatch)
  {
    // convert TextLayout to a DrawingProperties and then dispatch it
    DrawingProperties dpText = new DrawingProperties();
    dpText.shapeType = 0;
    dpText.setLeft((int) tempPoint.x);
    dpText.setRight((int) (tempPoint.x + rotatedScaledWidth));
    if(rotatedScaledWidth == -1)
      dpText.setRight(dpText.getLeft() + (int)layout.textWidth);
    dpText.setTop((int)rotatedScaledTop);
    // tempPoint is written back, so the caller sees the top actually used.
    tempPoint.y = rotatedScaledTop;
    dpText.setBottom((int)rotatedScaledBottom);
    if (rotatedScaledWidth > dpText.getRight() - dpText.getLeft())
      dpText.setRight((int) (dpText.getLeft() + rotatedScaledWidth));
    if (rotatedScaledHeight > dpText.getBottom() - dpText.getTop())
      dpText.setBottom((int) (dpText.getTop() + rotatedScaledHeight));
    // Text wider than the box widens it equally on both sides. For example, a width of 100 with
    // text 140 wide moves the left edge 20 back and the right edge 20 on.
    if (layout.textWidth > dpText.getRight() - dpText.getLeft())
    {
      // Text is wider than the container - center it
      double diffInWidth = layout.textWidth - (dpText.getRight() - dpText.getLeft());
      dpText.setLeft((int)(dpText.getLeft() - diffInWidth / 2.0));
      dpText.setRight((int)(dpText.getRight() + diffInWidth / 2.0));
    }

    // For warped text with a known shape, the shape's unrotated bounds and transform replace the
    // bounds computed above.
    if (layout.textProps.prstTextWarpType != -1 && shapeDP != null)
    {
      dpText.isXML = shapeDP.isXML;
      dpText.textList = shapeDP.textList;
      dpText.setLeft((int) shapeDP.nonRotatedScaledLeft);
      dpText.setTop((int) shapeDP.nonRotatedScaledTop);
      dpText.setRight((int) shapeDP.nonRotatedScaledRight);
      dpText.setBottom((int) shapeDP.nonRotatedScaledBottom);
      dpText.flipH = shapeDP.flipH;
      dpText.flipV = shapeDP.flipV;
      dpText.setRotation(shapeDP.getRotation(page.getTextFlow()));
      dpText.parentGroupRotation = shapeDP.parentGroupRotation;
      dpText.setWordArt(shapeDP.getWordArt());
      dpText.dh = shapeDP.dh;
    }

    // find center of gravity
    Coords pivot = DrawingProperties.centerPoint(dpText.getLeft(), dpText.getTop(), dpText.getRight(), dpText.getBottom(),
        new Coords(dpText.getLeft(), dpText.getTop()));

    Coords leftTop = new Coords(dpText.getLeft(), dpText.getTop());
    Coords rightBot = new Coords(dpText.getRight(), dpText.getBottom());
    dpText.setPoint(leftTop);
    dpText.setRotatedPoint(leftTop);
    dpText.setZeroDegreeScaledGeometry(false, pivot);
    Coords r = new Coords((rightBot.x - leftTop.x) / 2.0, (rightBot.y - leftTop.y) / 2.0);
    dpText.emitter = emitter;
    setTextEffectProperties(layout, dpText, false);
    if (dpText.line != null)
      dpText.line.emitter = emitter;
    // Text inherits only the shape's rotation, viewpoint Z, zoom and projection. The origin, skew,
    // extrusion and viewpoint X/Y are zeroed, so the text does not reapply the shape's offset.
    // Shapes with keepTextFlat skip this.
    if (shapeDP!= null && shapeDP.effect != null && shapeDP.effect.is3D && (shapeDP.effect.c3DRotationAngleX != 0 || shapeDP.effect.c3DRotationAngleY != 0 || shapeDP.effect.c3DRotationAngleZ != 0) && 
        !shapeDP.keepTextFlat)
    {
      DrawingEffects shapeDPEffects = shapeDP.effect.copy();
      if (dpText.effect == null)
        dpText.effect = new DrawingEffects();
      dpText.effect.is3D = true;
      dpText.effect.c3DExtrudeBackward = 0;
      dpText.effect.c3DOriginX = 0;
      dpText.effect.c3DOriginY = 0;
      dpText.effect.c3DViewpointX = 0;
      dpText.effect.c3DViewpointY = 0;
      dpText.effect.c3DSkewAmount = 0;
      
      dpText.effect.c3DViewpointZ = shapeDPEffects.c3DViewpointZ;
      dpText.effect.c3DRotationCenterX = shapeDPEffects.c3DRotationCenterX;
      dpText.effect.c3DRotationCenterY = shapeDPEffects.c3DRotationCenterY;
      dpText.effect.c3DRotationAngleX = shapeDPEffects.c3DRotationAngleX;
      dpText.effect.c3DRotationAngleY = shapeDPEffects.c3DRotationAngleY;
      dpText.effect.c3DRotationAngleZ = shapeDPEffects.c3DRotationAngleZ;
      dpText.effect.is3DProjParallel = shapeDPEffects.is3DProjParallel;
      dpText.effect.c3DZoom = shapeDPEffects.c3DZoom;
    } 
    // Word art (text warp) texts
    if (layout.textProps.prstTextWarpType != -1 )
    {
      int prstTxWarpType = layout.textProps.prstTextWarpType;
      // The defined geometry is saved before the warp preset replaces geo and restored into the
      // copy, so the preset keeps the values defined on the box.
      dpText.geo.saveDefinedGeometry();
      dpText.geo = TextWarp.textWarpDefs[prstTxWarpType].copy();
      dpText.geo.restoreDefinedGeometry();

      // Scale and proportion are reset to 1, because the warp geometry is sized directly through
      // geoRight and geoBottom.
      dpText.geoScaleX = 1.0;
      dpText.geoScaleY = 1.0;

      dpText.geo.propHeight = 1.0;
      dpText.geo.propWidth = 1.0;

      if(shapeDP != null)
      {
        dpText.geo.geoRight = (int) shapeDP.nonRotatedScaledWidth();
        dpText.geo.geoBottom = (int) shapeDP.nonRotatedScaledHeight();
      }

      // A limit of zero falls back to the box size.
      if (dpText.geo.xLimo == 0)
        dpText.geo.xLimo = dpText.width();
      if (dpText.geo.yLimo == 0)
        dpText.geo.yLimo = dpText.height();

      // Copy TextWarp adjust value if present
      if(layout.textProps.prstTextWarpAdjustValues != null)
      {
        // An adjust value of -1 keeps the preset's default. The array must hold at least ten
        // entries.
        if(layout.textProps.prstTextWarpAdjustValues[0] != -1) dpText.geo.adjust1 = layout.textProps.prstTextWarpAdjustValues[0];
        if(layout.textProps.prstTextWarpAdjustValues[1] != -1) dpText.geo.adjust2 = layout.textProps.prstTextWarpAdjustValues[1];
        if(layout.textProps.prstTextWarpAdjustValues[2] != -1) dpText.geo.adjust3 = layout.textProps.prstTextWarpAdjustValues[2];
        if(layout.textProps.prstTextWarpAdjustValues[3] != -1) dpText.geo.adjust4 = layout.textProps.prstTextWarpAdjustValues[3];
        if(layout.textProps.prstTextWarpAdjustValues[4] != -1) dpText.geo.adjust5 = layout.textProps.prstTextWarpAdjustValues[4];
        if(layout.textProps.prstTextWarpAdjustValues[5] != -1) dpText.geo.adjust6 = layout.textProps.prstTextWarpAdjustValues[5];
        if(layout.textProps.prstTextWarpAdjustValues[6] != -1) dpText.geo.adjust7 = layout.textProps.prstTextWarpAdjustValues[6];
        if(layout.textProps.prstTextWarpAdjustValues[7] != -1) dpText.geo.adjust8 = layout.textProps.prstTextWarpAdjustValues[7];
        if(layout.textProps.prstTextWarpAdjustValues[8] != -1) dpText.geo.adjust9 = layout.textProps.prstTextWarpAdjustValues[8];
        if(layout.textProps.prstTextWarpAdjustValues[9] != -1) dpText.geo.adjust10 = layout.textProps.prstTextWarpAdjustValues[9];
      }

      // Guides are always evaluated as XML geometry, whatever isXML was set from the shape.
      dpText.isXML = true;
      dpText.geo.evaluateGuides(dpText.isXML);
      dpText.geo.resolveGuides(dpText.isXML);
      // The layout and Wordart are kept in fields, so later calls see the last word art drawn.
      tl = layout;
      if (disPatch)
      {
        // dispatch the text on the shape
        // after creating wordart class
        if(dpText.textList != null)
        {
          int tvt = 0;
          if(shapeDP != null)
            tvt = shapeDP.getTextVerticalType();
          // Right-to-left text is sorted into HOR_RTL order before the Wordart is built.
          boolean isRtl = scanForRTL(dpText.textList);
          if(isRtl)
            getSortedLayoutList(dpText.textList, TextFlow.HOR_RTL);
          Wordart waLocal = new Wordart(dpText.textList, tvt, isRtl, prstTxWarpType);
          wa = waLocal;
          int containingShapeType = -1;
          if(shapeDP != null)
            containingShapeType = shapeDP.shapeType;
          wa.drawWordart(this, containingShapeType,  dpText, pivot.roundToIntX(), pivot.roundToIntY());
        }
      }
    }
    else
    {
      // Explicit shadow offsets are scaled down by the host application. For example, an offset of
      // 18 becomes 10 in Excel, 7 in Word and 7 otherwise, after truncation to int.
      if (dpText.effect != null && dpText.effect.isShadow && !dpText.effect.isShadowInherited)
      {
        if(ApplicationInfo.isExcel())
        {
          dpText.effect.setShadowOffsetX((int) (dpText.effect.getShadowOffsetX() / 1.8));
          dpText.effect.setShadowOffsetY((int) (dpText.effect.getShadowOffsetY() / 1.8));
        }
        else if(ApplicationInfo.isWord())
        {
          dpText.effect.setShadowOffsetX((int) (dpText.effect.getShadowOffsetX() / 2.4));
          dpText.effect.setShadowOffsetY((int) (dpText.effect.getShadowOffsetY() / 2.4));
        }
        else
        {
          dpText.effect.setShadowOffsetX((int) (dpText.effect.getShadowOffsetX() / 2.5));
          dpText.effect.setShadowOffsetY((int) (dpText.effect.getShadowOffsetY() / 2.5));
        }
      }

      if(disPatch)
        dpText.drawTextWithProperties(layout, leftTop, r, this);
    }
    return dpText;
  }
  
  public LayoutBox getHorObstruction()
  {
    if(horObstruction != null)
      return horObstruction;
    return null;
  }
  
  public LayoutBox getVertObstruction()
  {
    if(vertObstruction != null)
      return vertObstruction;
    return null;
  }
  
  public void equationStartWarning()
  {
    Log.logPrintf(3, "!!!Warning: Document contains equation or formula!!!\n");
  }
  
  public void equationStart(EquationProperties props)
  {
    String inLine = "";
    if(props.inLine)
      inLine = "inLine";
    
    Log.logPrintf(3, "equationStart - %s\n", inLine);
    
    DocumentState docState = this.docState;
    // The state is set before storing, so the stored page content records this equation state.
    state = 16;
    storePageContent(props, props.contentID, state);
    
    EquationProperties eProps = new EquationProperties(props, this);
    eProps.saveState(this);
    // Only equations that are not inline go on the equation list and are popped in equationEnd.
    // Inline ones stay on the active stack.
    if(!eProps.inLine)
    {
      Vector eList = currentEquationList();
      eList.addElement(eProps);
    }
    
    LayoutBox eBox = new EquationBox(eProps);
    activeAppend(eBox);
  }

  public void equationEnd()
  {
    if(activeSize() > 0)
    {
      EquationProperties equation = currentEquation();
      if(equation != null)
      {
        equation.end();
        equation.restoreState(this);
        if(!equation.inLine)
          activeRemove();
      }
    }
    Log.logPrintf(3, "equationEnd - \n");
  }

  public void equationItemStart(EquationItemProperties props)
  {
    Log.logPrintf(3, "equationItemStart - %d\n", props.type);
    
    EquationProperties equation = currentEquation();
    if(equation != null) {
      equation.itemStart(props);
    }
    if(props.isEqOverlay())
    {
      EquationOverlay propsEO = new EquationOverlay((EquationOverlay)props);
      {
        // Overlay types 2 and 3 return before the metrics reset below.
        if(propsEO.getoverlayType() == 2 ||
            propsEO.getoverlayType() == 3)
          //linebreak || tab not need reset
          return;
      }
      //Recalculate max ascender and descender for the 
      //rendering to take place from the recent start of the eqn
      paragraph.lastLineMetrics = null;
      resetContextSwitchState();
    }
  }
  
  public void equationItemEnd(EquationItemProperties props)
  {
    Log.logPrintf(3, "equationItemEnd - %d\n", props.type);
    int eqContentID = 0;
    EquationProperties equation = currentEquation();
    if(equation != null)
    {
      eqContentID = equation.contentID;
      equation.itemEnd(props);
      // A pending break discards the last list entry, which duplicates this equation, and ends the
      // equation before breaking.
      if(equation.pageBreakPending)
      {
        int size = 0;
        Vector currentEqList = currentEquationList();
        if(currentEqList != null)
        {
          size = currentEqList.size();
          if(size > 0)
            currentEqList.remove(size - 1); //remove last equation equal to its parent 
          equation.equationList.removeAllElements();
          equation.equationList = null;
        }
        equationEnd();

        // Inside a table cell, the break is deferred to the cell's column page-break state.
        if(currentLayoutBox() != null && currentLayoutBox() instanceof TableCellBox)
        {
          TableCellBox tCell = (TableCellBox)currentLayoutBox();
          tCell.cell.setColPgBreakState(null, this, -1, eqContentID);
        }
        else
        {
          dumpText(textList, false);
          // Stops without breaking or seeking when dumping the text discarded it.
          if(discardTextInProgress)
            return;
          page.columnPageBreak(this, page.Height, null, page.CurrentX, page.CurrentY);
          equation.pageBreakPending = false;
          // Rewinds the content buffer to the equation, so it is read again on the new page.
          ContentBuffer.seek(eqContentID);
        }
      }
    }
  }

    
  private void clearEquationList()
  {
    if(equationList != null)
      equationList.removeAllElements();
  }
  
  public void printEquations(Vector list)
  {
    int size = 0;
    if(list != null)
      size = list.size();
    
    for(int i = 0; i < size; i++)
    {
      EquationProperties eq = (EquationProperties)list.elementAt(i);
      eq.draw(this);
    }
  }
  
  public float setPrevMaxDescender(float maxDescenderVal)
  {
    boolean disable = false;
    float newMaxDescender = maxDescenderVal;
    // Compressed spacing may only shrink the descender, never grow it past the value passed in.
    if(!disable && paragraph.extraVerticalLineGap && 
        paragraph.lineSpacingType() == 1 &&
        paragraph.compressDesc())
    {
      newMaxDescender = paragraph.computeSpacing(newMaxDescender, 0, 0, 0, 0);
          
      //go back to the default
      if(newMaxDescender > maxDescenderVal)
        newMaxDescender = maxDescenderVal;
    }
    return newMaxDescender;
  }

  public void setPageBreakPending(boolean b)
  {
    pageBreakPending = true;
  }

  public boolean removeBoxReverseTxtFlow(int pageBreakParaContentID, int textPropsContentID)
  {
    boolean replay = false;
    int replayerParaID = -1;
    int replayerID = -1;
    LayoutBox replayerBox = null;
    if(replayRequesterContent != null)
    {
      replayerID = replayRequesterContent.contentID;
      if(replayRequesterContent.para != null)
        replayerParaID = replayRequesterContent.para.contentID;
      else 
        replayerParaID = replayerID;
      replayerBox = replayRequesterContent.lBox;
    }
    // Replay happens only when a requester box exists and the page break falls at or before the
    // requester's paragraph. Boxes are then removed from the top of the stack down, and each box
    // whose contentID is at or past the requester's is removed.
    if(replayerBox != null && pageBreakParaContentID <=  replayerParaID)
    {
      replay = true;
      for(int i = objectList.size() - 1; i>=0 ; i--)
      {
        LayoutBox lBox = (LayoutBox)objectList.elementAt(i);
        if(lBox.contentID() >= replayerID)
        {
          replay = true;
          lBox.remove(true, this);
          // Records the requester's contentID so that a later pass can force a page break at it.
          forcePgBreakContentID = replayerID;
        }
      }
    }
    // The request is consumed whether or not a replay happened, so the next call starts with no
    // requester.
    if(replayRequesterContent != null)
      replayRequesterContent = null;
    return replay;
  }
  
  public DrawingBox getDrawingBox(String txbxID, boolean getCopyOfTextBox)
  {
    // Lookup order is non-behind boxes, then behind boxes, then inline references. The first match
    // wins.
    DrawingBox dBox = getDrawingBox(txbxID, nonBehindTextBoxList, getCopyOfTextBox);
    if(dBox == null)
      dBox = getDrawingBox(txbxID, behindTextBoxList, getCopyOfTextBox);
    if(dBox == null)
      dBox = getDrawingBox(txbxID, inlineBoxRefs, getCopyOfTextBox);
    return dBox;
  }

  public void setTextWrapBreak(Coords textWrapBreakPos)
  {
    // The start point is copied only when a wrapping break is active, so later moves of the
    // caller's Coords do not affect it.
    textWrapBreak = textProps.getTextWrappingBreak();
    if(textWrapBreak != -1)
      textWrapStartPoint = textWrapBreakPos.copy();
  }
  
  public void resetTextWrapBreak()
  {
    textWrapBreak = -1;
    textWrapStartPoint = null;
  }
  
  public boolean applyTextWrapBreak(Coords boxPos)
  {
    // Mode 0 always applies. Modes 1 and 2 apply only when the box lies left or right of the start
    // point. Every other mode, including -1, never applies.
    if(textWrapBreak == 0/*Text wrap breaks - none*/)
    {
      return true;
    }
    if(textWrapBreak == 1/*Text wrap breaks - left*/ &&
        boxPos != null && textWrapStartPoint != null && boxPos.x < textWrapStartPoint.x) 
    {
      return true;
    }
    if(textWrapBreak == 2/*Text wrap breaks - right*/ &&
        boxPos != null && textWrapStartPoint != null && boxPos.x > textWrapStartPoint.x) 
    { 
      return true;
    }
    
    return false;
  }
  
}
