/*
 * Reads a diagram colors part with SAX, keeps its color-transform element, and hands out per-node
 * effect, fill, line and text-fill colors from that element's style labels. The constructor clears
 * the shared style table and parses the part, and endElement stores the transform through
 * processColors. getCTStyle and getDefCTStyle find a style label and cache a StyleAtom for it in a
 * static table keyed by name; addStyle resolves the first two scheme colors of each list to RGB.
 * Each color getter advances its list's index: REPEAT returns the listed scheme color, while SPAN
 * and CYCLE write a computed RGB into the atom and return null. The style table is static, so
 * every instance shares it, and constructing a new one empties it.
 */
package com.syvinex.zmps.conversion.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTCTStyleLabel;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTColorTransform;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STClrAppMethod;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.layout.RecolorProperties;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Registered with the SAX handler as an end-element listener; colors is null until endElement has
 * stored the transform, and the lookup methods dereference it.
 */
public class DiagramColors implements ISAXEventListener {
  private Diagram                 diag;
  private CTColorTransform        colors;

  /**
   * Per-style-label progress state: for each of the four lists, Ind is the next node position, Num
   * the count of listed colors, Clr0 and Clr1 the RGB of the first and second (or only) listed
   * color, and the bare field the last computed RGB, or -1 after a REPEAT step.
   */
  public class StyleAtom {
    String        name;
    CTCTStyleLabel  style;
    /**
     * Node count that SPAN and CYCLE spread the two colors over.
     */
    int           nodes;
    int           effectClrInd, fillClrInd, linClrInd, txFillClrInd;
    int           effectClrNum, fillClrNum, linClrNum, txFillClrNum;
    int           effectClr0, effectClr1;
    int           fillClr0, fillClr1;
    int           linClr0, linClr1;
    int           txFillClr0, txFillClr1;
    int           effectClr, fillClr, linClr, txFillClr;
  }

  /**
   * Kept equal to styleTable.size(); the loops in initStyleClrInds and getStyle run up to it, so
   * addStyle and the constructor change both together.
   */
  private static int              numStyles = 0;
  private static Vector styleTable = new Vector ();

  private RecolorProperties recolor = new RecolorProperties ();

  /**
   * Rewinds each cached style's four indexes to zero so the next round of requests starts at the
   * first color again; names and resolved colors are kept.
   */
  public static void initStyleClrInds () {
    int i;

    if (styleTable.isEmpty ())
      return;
    for (i=0; i<numStyles; i++) {
      StyleAtom sa = (StyleAtom) styleTable.elementAt (i);
      sa.txFillClrInd = 0;
      sa.linClrInd = 0;
      sa.fillClrInd = 0;
      sa.effectClrInd = 0;
    }
  }

  /**
   * Each list needs at least one item, and its items must be scheme colors, because they are read
   * by index and cast; a list with no choices leaves Num, Clr0 and Clr1 at 0.
   */
  private StyleAtom addStyle (String sn, CTCTStyleLabel stl, int n) {
    StyleAtom   sa = new StyleAtom ();
    sa.name = sn;
    sa.style = stl;
    sa.nodes = n;
    // If a list's meth is not specified, it defaults to SPAN
    // Effect color list
    sa.effectClrInd = 0;
    sa.effectClrNum = 0;
    Log.logPrintf (11, "Adding color style %s\n", stl.name);

    // The default is written back into the style label itself, so the getters later read SPAN from
    // it instead of a null method.
    if (stl.effectClrLst.meth == null)
      stl.effectClrLst.meth = STClrAppMethod.SPAN;
    if (stl.effectClrLst.egColorChoice != null) {
      List<ElementHandlerDefault> al = stl.effectClrLst.egColorChoice;
      sa.effectClrNum = al.size();
      STClrAppMethod meth = stl.effectClrLst.meth;
      // REPEAT uses every listed color, but SPAN and CYCLE only use the first two, so any other
      // count is only logged.
      if ((sa.effectClrNum != 2) && (!meth.equals (STClrAppMethod.REPEAT)))
        Log.logPrintf (11, "Effect color method is SPAN or CYCLE with other than two colors!\n");
      CTSchemeColor colA = (CTSchemeColor) al.get (0);
      // With one color, colB is the same element as colA, so Clr0 equals Clr1 and spanning yields
      // a constant color.
      CTSchemeColor colB = (CTSchemeColor) al.get ((sa.effectClrNum == 1) ? 0 : 1);
      // Scheme color resolved to RGB through the diagram's theme and color maps.
      sa.effectClr0 = ParseThemeX.getSchemeClr (colA, diag.theme, diag.clrMap, null, false, diag.colorMap, null).getRgb ();
      sa.effectClr1 = ParseThemeX.getSchemeClr (colB, diag.theme, diag.clrMap, null, false, diag.colorMap, null).getRgb ();
      Log.logPrintf (11, "EFFECT num=%d meth=" + meth.value() + " colA=" + colA.val.value() + " colB=" + colB.val.value() + "\n", sa.effectClrNum);
      ParseThemeX.printTransforms ((ArrayList)colA.egColorTransform);
    }

    // Fill color list
    sa.fillClrInd = 0;
    sa.fillClrNum = 0;

    if (stl.fillClrLst.meth == null)
      stl.fillClrLst.meth = STClrAppMethod.SPAN;
    if (stl.fillClrLst.egColorChoice != null) {
      List<ElementHandlerDefault> al = stl.fillClrLst.egColorChoice;
      sa.fillClrNum = al.size();
      STClrAppMethod meth = stl.fillClrLst.meth;
      if ((sa.fillClrNum != 2) && (!meth.equals (STClrAppMethod.REPEAT)))
        Log.logPrintf (11, "Fill color method is SPAN or CYCLE with other than 2 colors!\n");
      CTSchemeColor colA = (CTSchemeColor) al.get (0);
      CTSchemeColor colB = (CTSchemeColor) al.get ((sa.fillClrNum == 1) ? 0 : 1);
      sa.fillClr0 = ParseThemeX.getSchemeClr (colA, diag.theme, diag.clrMap, null, false, diag.colorMap, null).getRgb ();
      sa.fillClr1 = ParseThemeX.getSchemeClr (colB, diag.theme, diag.clrMap, null, false, diag.colorMap, null).getRgb ();
      Log.logPrintf (11, "FILL num=%d meth=" + meth.value() + " colA=" + colA.val.value() + " colB=" + colB.val.value() + "\n", sa.fillClrNum);
      ParseThemeX.printTransforms ((ArrayList)colA.egColorTransform);
    }

    // Line color list
    sa.linClrInd = 0;
    sa.linClrNum = 0;

    if (stl.linClrLst.meth == null) {
      stl.linClrLst.meth = STClrAppMethod.SPAN;
    }
    if (stl.linClrLst.egColorChoice != null) {
      List<ElementHandlerDefault> al = stl.linClrLst.egColorChoice;
      sa.linClrNum = al.size();
      STClrAppMethod meth = stl.linClrLst.meth;
      if ((sa.linClrNum != 2) && (!meth.equals (STClrAppMethod.REPEAT)))
        Log.logPrintf (11, "Line color method is SPAN or CYCLE with othern than 2 colors!\n");
      CTSchemeColor colA = (CTSchemeColor) al.get (0);
      CTSchemeColor colB = (CTSchemeColor) al.get ((sa.linClrNum == 1) ? 0 : 1);
      sa.linClr0 = ParseThemeX.getSchemeClr (colA, diag.theme, diag.clrMap, null, false, diag.colorMap, null).getRgb ();
      sa.linClr1 = ParseThemeX.getSchemeClr (colB, diag.theme, diag.clrMap, null, false, diag.colorMap, null).getRgb ();
      Log.logPrintf (11, "LIN num=%d meth=" + meth.value() + " colA=" + colA.val.value() + " colB=" + colB.val.value() + "\n", sa.linClrNum);
      ParseThemeX.printTransforms ((ArrayList)colA.egColorTransform);
    }

    // Text fill color list
    sa.txFillClrInd = 0;
    sa.txFillClrNum = 0;

    if (stl.txFillClrLst.meth == null) {
      stl.txFillClrLst.meth = STClrAppMethod.SPAN;
    }
    if (stl.txFillClrLst.egColorChoice != null) {
      List<ElementHandlerDefault> al = stl.txFillClrLst.egColorChoice;
      sa.txFillClrNum = al.size ();
      STClrAppMethod meth = stl.txFillClrLst.meth;
      if ((sa.txFillClrNum != 2) && (!meth.equals (STClrAppMethod.REPEAT)))
        Log.logPrintf (11, "Text fill color method is SPAN or CYCLE with other than 2 colors!\n");
      CTSchemeColor colA = (CTSchemeColor) al.get (0);
      CTSchemeColor colB = (CTSchemeColor) al.get ((sa.txFillClrNum == 1) ? 0 : 1);
      sa.txFillClr0 = ParseThemeX.getSchemeClr (colA, diag.theme, diag.clrMap, null, false, diag.colorMap, null).getRgb ();
      sa.txFillClr1 = ParseThemeX.getSchemeClr (colB, diag.theme, diag.clrMap, null, false, diag.colorMap, null).getRgb ();
      Log.logPrintf (11, "TXFILL num=%d meth=" + meth.value() + " colA=" + colA.val.value() + " colB=" + colB.val.value() + "\n", sa.txFillClrNum);
      ParseThemeX.printTransforms ((ArrayList)colA.egColorTransform);
    }
    // Appended without a name check; getStyle does the lookup before calling here.
    styleTable.add (sa);
    numStyles++;
    return sa;
  }

  /**
   * Linear search by name. A found atom is returned as is, so its indexes keep advancing across
   * calls and the style and num arguments are ignored; e.g. getCTStyle("x", 5) then
   * getCTStyle("x", 8) both give an atom with nodes 5.
   */
  private StyleAtom getStyle (String name, CTCTStyleLabel style, int num) {
    if (styleTable.isEmpty ())
      return addStyle (name, style, num);
    StyleAtom   sa = (StyleAtom) styleTable.elementAt (0);
    int         i;

    for (i=0; i<numStyles; i++) {
      sa = (StyleAtom) styleTable.elementAt (i);
      if (sa.name.equals (name)) {
        Log.logPrintf (11, "Retrieving color style %s\n", style.name);
        break;
      }
    }
    // i reaches numStyles only when the loop ended without a break, meaning no cached name
    // matched.
    if (i == numStyles)
      sa = addStyle (name, style, num);
    return sa;
  }

  /**
   * Clearing the static table here drops atoms cached for any earlier diagram.
   */
  DiagramColors (Diagram diag, IOpcPart layoutPart) {
    this.diag = diag;
    styleTable.removeAllElements ();
    numStyles = 0;
    SAXContentHandler saxHandler = new SAXContentHandler ();
    saxHandler.enableUnsupportedIgnore ();
    // Only element 785 triggers endElement, which is the element processColors expects as a
    // CTColorTransform.
    saxHandler.setListenerEndElement (this, 4, ElementNames.fromInt (785));
    saxHandler.parse (layoutPart);
  }

  /**
   * No element has a case here, so every start event is only logged.
   */
  public void startElement (SAXContentHandler sch) {
    SAXContentHandler.EHTracker ehTracker = sch.getAncestor (0);

    switch (ehTracker.elementId.ordinal()) {

    default:            Log.logPrintf (11, "DiagramData: Unknown Element\n");
    }
  }

  public void endElement (SAXContentHandler sch) {

    SAXContentHandler.EHTracker ehTracker = sch.getAncestor (0);

    switch (ehTracker.elementId.ordinal ()) {
    case 785:                               processColors ((CTColorTransform) ehTracker.elementHandler);
                                             break;
    default:                                Log.logPrintf (11, "DiagramData: Unknown Element\n");
    }
  }

  private void processColors (CTColorTransform colors) {
    Log.logPrintf (11, "Processing ColorTransform\n");
    this.colors = colors;
  }

  /**
   * Case-insensitive name match. The outer loop does not stop, so the last matching label wins;
   * within it, the first scheme-color item of its text-fill list is taken. Returns null when
   * nothing matches.
   */
  CTSchemeColor getTxFillSchemeClr (String name) {
    List<ElementHandlerDefault> colorList;
    CTSchemeColor color = null;

    for (int ind = 0; ind < colors.styleLbl.size(); ind++) {
      CTCTStyleLabel get = colors.styleLbl.get (ind);
      if ((name.equalsIgnoreCase (get.name))
           && (get.txFillClrLst != null)
           && (get.txFillClrLst.egColorChoice != null)) {
        colorList = get.txFillClrLst.egColorChoice;
        for (int ind1 = 0; ind1 < colorList.size (); ind1++) {
          ElementHandlerDefault colorIns = colorList.get (ind1);
          if (colorIns instanceof CTSchemeColor) {
            color = (CTSchemeColor) colorIns;
            break;
          }
        }
      }
    }
    return (color);
  }

  /**
   * String.matches treats name as a regular expression that must match the whole label name, and
   * the first matching label is used. The atom is cached under the pattern string, not the label's
   * own name.
   */
  StyleAtom getCTStyle (String name, int num) {
    for (int i = 0; i < colors.styleLbl.size(); i++) {
      CTCTStyleLabel style = colors.styleLbl.get (i);
      if (style.name.matches (name))
        return getStyle (name, style, num);
    }
    return null;
  }

  /**
   * Uses the first label with one node; with num below 2, SPAN and CYCLE both return Clr0, so this
   * style always yields its first color.
   */
  StyleAtom getDefCTStyle () {
    CTCTStyleLabel style = colors.styleLbl.get (0);
    return getStyle (style.name, style, 1);
  }

  /**
   * For REPEAT, the result is the list item at the current index, which wraps after Num; e.g.
   * three colors give items 0,1,2,0. For SPAN and CYCLE, null is returned and the caller must read
   * effectClr; those indexes never wrap, only initStyleClrInds resets them. An unknown method
   * changes nothing.
   */
  public CTSchemeColor getEffectSchemeClr (StyleAtom sa) {
    CTSchemeColor clr = null;
    STClrAppMethod meth = sa.style.effectClrLst.meth;

    if (meth.equals (STClrAppMethod.REPEAT)) {
      List<ElementHandlerDefault> al=sa.style.effectClrLst.egColorChoice;
      clr = (CTSchemeColor) al.get (sa.effectClrInd);
      sa.effectClr = -1;
      sa.effectClrInd++;
      if (sa.effectClrInd == sa.effectClrNum)
        sa.effectClrInd = 0;
    }
    else if (meth.equals (STClrAppMethod.SPAN)) {
      sa.effectClr = getSpannedClr (sa.effectClr0, sa.effectClr1, sa.effectClrInd, sa.nodes);
      sa.effectClrInd++;
    }
    else if (meth.equals (STClrAppMethod.CYCLE)) {
      sa.effectClr = getCycledClr (sa.effectClr0, sa.effectClr1, sa.effectClrInd, sa.nodes);
      sa.effectClrInd++;
    }
    return (clr);
  }

  /**
   * Same stepping as getEffectSchemeClr, applied to the fill list and the fill fields.
   */
  public CTSchemeColor getFillSchemeClr (StyleAtom sa) {
    CTSchemeColor clr = null;
    STClrAppMethod meth = sa.style.fillClrLst.meth;

    if (meth.equals (STClrAppMethod.REPEAT)) {
      List<ElementHandlerDefault> al = sa.style.fillClrLst.egColorChoice;
      clr = (CTSchemeColor) al.get (sa.fillClrInd);
      sa.fillClr = -1;
      sa.fillClrInd++;
      if (sa.fillClrInd == sa.fillClrNum)
        sa.fillClrInd = 0;
    }
    else if (meth.equals (STClrAppMethod.SPAN)) {
      sa.fillClr = getSpannedClr (sa.fillClr0, sa.fillClr1, sa.fillClrInd, sa.nodes);
      sa.fillClrInd++;
    }
    else if (meth.equals (STClrAppMethod.CYCLE)) {
      sa.fillClr = getCycledClr (sa.fillClr0, sa.fillClr1, sa.fillClrInd, sa.nodes);
      sa.fillClrInd++;
    }
    return (clr);
  }

  /**
   * Same stepping as getEffectSchemeClr, applied to the text-fill list; unrelated to the
   * name-based overload above, which keeps no state.
   */
  public CTSchemeColor getTxFillSchemeClr (StyleAtom sa) {
    CTSchemeColor clr = null;
    STClrAppMethod meth = sa.style.txFillClrLst.meth;

    if (meth.equals (STClrAppMethod.REPEAT)) {
      List<ElementHandlerDefault> al = sa.style.txFillClrLst.egColorChoice;
      clr = (CTSchemeColor) al.get (sa.txFillClrInd);
      sa.txFillClr = -1;
      sa.txFillClrInd++;
      if (sa.txFillClrInd == sa.txFillClrNum)
        sa.txFillClrInd = 0;
    }
    else if (meth.equals (STClrAppMethod.SPAN)) {
      sa.txFillClr = getSpannedClr (sa.txFillClr0, sa.txFillClr1, sa.txFillClrInd, sa.nodes);
      sa.txFillClrInd++;
    }
    else if (meth.equals (STClrAppMethod.CYCLE)) {
      sa.txFillClr = getCycledClr (sa.txFillClr0, sa.txFillClr1, sa.txFillClrInd, sa.nodes);
      sa.txFillClrInd++;
    }
    return (clr);
  }

  /**
   * Same stepping as getEffectSchemeClr, applied to the line list and the line fields.
   */
  public CTSchemeColor getLinSchemeClr (StyleAtom sa) {
    CTSchemeColor clr = null;
    STClrAppMethod meth = sa.style.linClrLst.meth;

    if (meth.equals (STClrAppMethod.REPEAT)) {
      List<ElementHandlerDefault> al=sa.style.linClrLst.egColorChoice;
      clr = (CTSchemeColor) al.get (sa.linClrInd);
      sa.linClr = -1;
      sa.linClrInd++;
      if (sa.linClrInd == sa.linClrNum)
        sa.linClrInd = 0;
    }
    else if (meth.equals (STClrAppMethod.SPAN)) {
      sa.linClr = getSpannedClr (sa.linClr0, sa.linClr1, sa.linClrInd, sa.nodes);
      sa.linClrInd++;
    }
    else if (meth.equals (STClrAppMethod.CYCLE)) {
      sa.linClr = getCycledClr (sa.linClr0, sa.linClr1, sa.linClrInd, sa.nodes);
      sa.linClrInd++;
    }
    return (clr);
  }

  /**
   * Packed HSB has hue in the low byte, then saturation, then brightness. Each channel moves
   * linearly from the first color at ind 0 to the second at ind num-1; e.g. num 5, h0 0, h1 200,
   * ind 2 gives dh 50 and h 100.
   */
  private int getSpannedClr (int clr0, int clr1, int ind, int num) {
    int         hsb, hsb0, hsb1, h0, s0, br0, h1, s1, br1, h, s, br;
    double     dh, ds, dbr;

    if (num < 2)
      return (clr0);
    hsb0 = recolor.convertPixelRGBtoHSB (clr0);
    hsb1 = recolor.convertPixelRGBtoHSB (clr1);
    h0 = hsb0 & 0x000000FF;
    s0 = (hsb0 >>  8) & 0x000000FF;
    br0 = (hsb0 >> 16) & 0x000000FF;
    h1 = hsb1 & 0x000000FF;
    s1 = (hsb1 >>  8) & 0x000000FF;
    br1 = (hsb1 >> 16) & 0x000000FF;
    dh = (double) (h1 - h0) / (num - 1);
    ds = (double) (s1 - s0) / (num - 1);
    dbr = (double) (br1 - br0) / (num - 1);
    // The int cast truncates toward zero, and the 0xFF masks below keep only the low 8 bits, so an
    // ind past num-1 gives values folded into 0..255.
    h = (int) (h0 + dh * ind);
    s = (int) (s0 + ds * ind);
    br = (int) (br0 + dbr * ind);
    hsb = ((0x000000FF & br) << 16) + ((0x000000FF & s) <<  8) + (0x000000FF & h);
    return (recolor.convertPixelHSBtoRGB (hsb));
  }

  /**
   * Packed RGB has red in the low byte and blue in bits 16-23. Each channel climbs from the first
   * color to the second over num/2 steps, then falls back; e.g. num 4, r0 0, r1 100 gives dr 50
   * and r values 0, 50, 100, 50 for ind 0 to 3.
   */
  private int getCycledClr (int clr0, int clr1, int ind, int num) {
    int        r0, g0, b0, r1, g1, b1, r, g, b;
    double    dr, dg, db;

    r0 = clr0 & 0x000000FF;
    g0 = (clr0 >>  8) & 0x000000FF;
    b0 = (clr0 >> 16) & 0x000000FF;
    r1 = clr1 & 0x000000FF;
    g1 = (clr1 >>  8) & 0x000000FF;
    b1 = (clr1 >> 16) & 0x000000FF;
    // step is zero when num is below 2, which would make the divisions below divide by zero, so
    // the first color is returned instead.
    int step = num/2;
    if (step == 0)
      return clr0;
    dr = (double) (r1 - r0) / step;
    dg = (double) (g1 - g0) / step;
    db = (double) (b1 - b0) / step;
    r = (ind < step) ? (int) (r0 + dr * ind) : (int) (r1 - dr * (ind - step));
    g = (ind < step) ? (int) (g0 + dg * ind) : (int) (g1 - dg * (ind - step));
    b = (ind < step) ? (int) (b0 + db * ind) : (int) (b1 - db * (ind - step));
    return (((0x000000FF & b) << 16) + ((0x000000FF & g) <<  8) + (0x000000FF & r));
  }

}
