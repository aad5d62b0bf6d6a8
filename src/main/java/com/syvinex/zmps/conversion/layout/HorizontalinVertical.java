/*
 * Handles a run of text laid out as one unit inside a parent box, and checks that box's text flow
 * when moving on. The copy constructor snapshots the DocLayout's line metrics, compression
 * settings and paragraph line state. advance dumps the box text, moves the page's current point
 * past the run along the parent's flow axis, and then writes that snapshot back. calculateSpan and
 * draw size and render the run, createTextLayout adds a placeholder layout that stands for it, and
 * alignmentTextX and shift move text that is already placed.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

public class HorizontalinVertical {

   /**
    * Starts at -1 in the no-arg constructor until calculateSpan or the copy constructor sets it.
    */
   double span;
   private double height;
   public int contentID;
   

   /**
    * This object's own layouts, used by advance, draw, shift and createTextLayout; calculateSpan
    * reads the box's list instead.
    */
   Vector textList;
   int glyphCount = 0;
   boolean inProgress = false;
   
   /**
    * Snapshot taken by the copy constructor and written back by restoreState.
    */
   private double saveCompression;
   private boolean saveUndoCompression;
   public float saveMaxDescender;
   private float saveMaxLineGap;
   private float lastLineHeight;
   boolean wrapText = false;

   private double lastLineBottom;
   private Coords lastPoint = null;
   private LineMetrics lastLineMetrics;
   private int lineCount;
   private double txtAxisSpan;

   Coords origin;

   public HorizontalinVertical() {
      span = -1;
      wrapText = false;
      textList = new Vector();
   }

   /**
    * Paragraph state is captured only when a paragraph exists. Otherwise those fields keep their
    * defaults, and restoreState writes the defaults back if a paragraph is present later.
    */
   public HorizontalinVertical(HorizontalinVertical init, DocLayout dLayout) {
      contentID = init.contentID;
      wrapText = false;
      origin = init.origin.copy();
      saveMaxDescender = dLayout.getPrevMaxDescender();
      saveMaxLineGap = dLayout.prevMaxLineGap;
      saveCompression = dLayout.getAsianCompressionAdjust();
      saveUndoCompression = dLayout.undoCompression;
      if (dLayout.paragraph != null) {
         lastLineHeight = dLayout.paragraph.lastLineHeight;
         lastLineBottom = dLayout.paragraph.lastLineBottom;
         lastPoint = dLayout.paragraph.lastPoint;
         lastLineMetrics = dLayout.paragraph.lastLineMetrics;
         lineCount = dLayout.paragraph.lineCount;
      }
      textList = new Vector();
      span = init.span;
      wrapText = init.wrapText;

      // These are the list and box that are current at construction: advance empties the list when
      // text is discarded and reads the box's flow direction.
      parentTextList = dLayout.currentTextList();
      height = init.height;
      parentBox = dLayout.currentLayoutBox();
   }

   public Vector parentTextList = null;

   /**
    * A null or empty list gives 0; widths 10.5 and 4 give 14.5.
    */
   void calculateSpan(HorizontalInVerticalBox hvBox) {
      // get total width.

      Vector layoutList = hvBox.textList();
      int lSize = 0;
      if (layoutList != null) {
         lSize = layoutList.size();
      }
      // sum the widths of all text layouts in the box.
      TextLayout txtLayout;
      double tlTextSpan = 0;
      for (int ind = 0; ind < lSize; ind++) {
         txtLayout = (TextLayout) layoutList.elementAt(ind);

         tlTextSpan += txtLayout.textWidth;
      }
      span = tlTextSpan;

   }

   private double line1Width = 0;
   private double line2Width = 0;

   /**
    * A null box does nothing. Otherwise height is read from maxLineHeight after the box text is
    * dumped.
    */
   void advance(HorizontalInVerticalBox hvBox) {

      if (hvBox != null) {

         Coords point = hvBox.dLayout.page.getCurrentPoint();
         Coords origPoint = point.copy();
         Vector txtList = hvBox.textList();
         hvBox.dLayout.dumpText(txtList, false);

         double lHeight = hvBox.dLayout.maxLineHeight;
         height = lHeight;

         txtAxisSpan = 0;
         // Discard path: contentID comes from the parent's first layout, then all of its elements
         // are removed from the front. This method does not set the current point or restore the
         // snapshot here, and txtAxisSpan stays 0.
         if (hvBox.dLayout.discardTextInProgress) {
            if (parentTextList != null && parentTextList.size() > 0) {
               TextLayout tl = (TextLayout) parentTextList.elementAt(0);
               contentID = tl.textProps.contentID;
               int size = parentTextList.size();
               for (int i = 0; i < size; i++) {
                  parentTextList.removeElementAt(0);
               }
            }
            hvBox.dLayout.activeRemove();
         } else {

            // A top-to-bottom parent flow advances y and resets x to origin.x; any other flow, or
            // no parentBox, advances x and resets y.
            if (parentBox != null
                  && parentBox.getTextFlow().isTxtFlowTopToBot(false)) {
               if (textList != null && textList.size() > 0) {
                  TextLayout tl = (TextLayout) textList.elementAt(0);
                  // Moves past the first layout's point by the maximum descender plus the line
                  // gap.
                  point.y = tl.point.y + hvBox.dLayout.maxLineDescender
                        + hvBox.dLayout.maxLineGap;
                  txtAxisSpan = Math.abs(origPoint.y - point.y);

               } else {
                  // With no layouts the run advances by its line height: origin.y 100 and height
                  // 12 give y 112, and txtAxisSpan is 12 if the current point was at y 100.
                  point.y = origin.y + lHeight;
                  txtAxisSpan = Math.abs(origPoint.y - point.y);
               }
               point.x = origin.x;

            } else {

               if (textList != null && textList.size() > 0) {
                  TextLayout tl = (TextLayout) textList.elementAt(0);
                  point.x = tl.point.x + hvBox.dLayout.maxLineDescender
                        + hvBox.dLayout.maxLineGap;
                  txtAxisSpan = Math.abs(origPoint.x - point.x);

               } else {
                  point.x = origin.x + lHeight;
                  txtAxisSpan = Math.abs(origPoint.x - point.x);
               }
               point.y = origin.y;
            }
            hvBox.dLayout.page.setCurrentPoint(hvBox.dLayout, point);

            restoreState(hvBox.dLayout);
            hvBox.dLayout.prevMaxDescender = saveMaxDescender;
         }
      }
   }

   /**
    * A null list draws nothing and leaves wrapText unchanged.
    */
   void draw(HorizontalInVerticalBox hvBox) {
      if (textList != null) {

         hvBox.dLayout.dumpFittedText(textList, -1, true, false, false, 0,
               origin, span, height, null);

         wrapText = true;
      }
   }

   /**
    * Text properties come from the first layout's textProps, or else from its inline object's
    * properties, and are copied before use. The new layout has empty text and is appended to the
    * current text layout list.
    */
   TextLayout createTextLayout(HorizontalInVerticalBox hvBox) {
      // make a text layout for this horizontal in vertical box. //
      TextLayout hvLayout = new TextLayout(hvBox.horinVert.origin.x,
            hvBox.horinVert.origin.y, hvBox.dLayout.paragraph);
      if (textList != null && textList.size() != 0) {
         // take the text properties from the first layout in the box.

         TextProperties newProps = null;
         firstLayout = (TextLayout) textList.firstElement();
         if (firstLayout.textProps != null)
            newProps = (TextProperties) firstLayout.textProps.copy();
         else if (firstLayout.inlineProps != null)
            newProps = firstLayout.inlineProps.getInlineTextProps();

         if (newProps != null) {
            hvLayout.textProps = (TextProperties) newProps.copy();
         }
      }
      hvLayout.lBox = hvBox;
      hvLayout.text = "";
      Vector layoutList = hvBox.dLayout.currentTextLayout();
      layoutList.addElement(hvLayout);
      return hvLayout;
   }

   private TextLayout firstLayout;

   /**
    * Moves every layout in the owning box by adjust along the current flow and not across it;
    * layout.lBox must be a HorizontalInVerticalBox or the cast fails.
    */
   void alignmentTextX(DocLayout doc, TextLayout layout, double adjust) {
      LayoutBox lBox = layout.lBox;
      HorizontalInVerticalBox hvBox = ((HorizontalInVerticalBox) lBox);
      // for every textlayout inside the box, adjust over point.
      int size = hvBox.textList().size();
      for (int i = 0; i < size; i++) {
         TextLayout tl = ((TextLayout) hvBox.textList().get(i));
         tl.point = Coords.advance(tl.point, adjust, 0,
               doc.currentTextFlow(false));
      }
   }

   private void restoreState(DocLayout dLayout) {
      dLayout.prevMaxDescender = saveMaxDescender;
      dLayout.prevMaxLineGap = saveMaxLineGap;
      dLayout.setAsianCompressionAdjust(saveCompression);
      dLayout.undoCompression = saveUndoCompression;
      if (dLayout.paragraph != null) {
         dLayout.paragraph.lastLineHeight = lastLineHeight;
         dLayout.paragraph.lastLineBottom = lastLineBottom;
         dLayout.paragraph.lastPoint = lastPoint;
         dLayout.paragraph.lastLineMetrics = lastLineMetrics;
         dLayout.paragraph.lineCount = lineCount;

      }
   }

   public void shift(DocLayout layout, double x, double y) {
      layout.page.adjustText(textList, x, y, -1, true);
   }

   public double getHeight() {
      return this.height;
   }

   LayoutBox parentBox;

   /**
    * Distance moved along the flow axis by the last advance; 0 after a discard.
    */
   double getTxtAxisSpan() {
      return txtAxisSpan;
   }

}
