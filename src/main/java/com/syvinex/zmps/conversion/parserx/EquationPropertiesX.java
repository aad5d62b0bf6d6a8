/*
 * Walks an OOXML math tree (a math paragraph, a math zone, or a DrawingML text-math wrapper) and
 * replays it into a ContentBuffer as nested equation items and text runs. The constructor drives
 * all of it: it sets up default text properties, runs a scan pass that reads only the settings
 * needed before equationStart, and then places a full recursive parse between equationStart and
 * equationEnd. Most structure handlers open a layout item, parse their parts in display order and
 * close the item. Shared mutable state (the current TextProperties, fontSize, the script level
 * iss, and flags such as changeFontSize or functionInProgress) tells the leaf method
 * sendText(String) how to style each run. bytesDispatched counts the characters sent since a
 * handler last reset it, so sendPlaceHolder can put a dotted square into a part that produced
 * nothing.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTTextMath;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTAcc;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTAccPr;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBar;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBorderBox;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTBox;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTCtrlPr;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTD;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTEqArr;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTF;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTFunc;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTGroupChr;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTGroupChrPr;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTLimLow;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTLimUpp;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTM;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTMC;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTMR;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTNary;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTNaryPr;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMath;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMathArg;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMathArgPr;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMathPara;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTOMathParaPr;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTR;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTRPR;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTRad;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSPre;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSub;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSubPr;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSubSup;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSup;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTSSupPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPrChange;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTText;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.EquationAccent;
import com.syvinex.zmps.conversion.layout.EquationArrays;
import com.syvinex.zmps.conversion.layout.EquationDelimiter;
import com.syvinex.zmps.conversion.layout.EquationElement;
import com.syvinex.zmps.conversion.layout.EquationFraction;
import com.syvinex.zmps.conversion.layout.EquationFunction;
import com.syvinex.zmps.conversion.layout.EquationGroupChar;
import com.syvinex.zmps.conversion.layout.EquationItemProperties;
import com.syvinex.zmps.conversion.layout.EquationLimit;
import com.syvinex.zmps.conversion.layout.EquationMatrix;
import com.syvinex.zmps.conversion.layout.EquationMatrixRow;
import com.syvinex.zmps.conversion.layout.EquationNaryOperator;
import com.syvinex.zmps.conversion.layout.EquationProperties;
import com.syvinex.zmps.conversion.layout.EquationRadical;
import com.syvinex.zmps.conversion.layout.EquationTextRun;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.util.ArrayList;
import java.util.List;

public class EquationPropertiesX
{
    /**
     * Receives every equation item and text run; its dl field also supplies the layout object used
     * for new TextProperties and for the placeholder checks.
     */
    private final ContentBuffer    cb;

    private CTTextMath       textMath;
    private CTOMathPara      oMathPara;
    private EquationProperties ep;
    /**
     * Script level copied into every text run: parseSup sets it to 1 and parseSub sets it to 2,
     * and both set it back to 0 when they finish.
     */
    private int iss;
    /**
     * Size that setDefaultTextProps applies, in the same units as TextProperties.halfPoints; 0
     * makes it fall back to a per-application default. Scaled parts (radical degrees, limits,
     * numerators, group content) shrink it for a while and then restore the saved value.
     */
    private int fontSize;
    /**
     * Colour given to a run by parseCTR when the run has no solid fill.
     */
    private int fontColor;
    /**
     * Characters sent by sendText(String) since the last reset; handlers zero it before parsing a
     * part, and sendPlaceHolder only emits while it is still 0.
     */
    private int bytesDispatched = 0;
    private IOpcPart part;
    private DrawingProperties dp;
    private CTOfficeStyleSheet theme;
    private CTColorMapping clrMap;
    private CTBaseStylesOverride clrSchemeOverride;
    private boolean override;
    private boolean isAccent;
    /**
     * While true, sizes read from run properties in parseRPR and parseCTR are replaced by
     * fontSize, so a scaled part keeps its reduced size even when its runs name a size of their
     * own.
     */
    private boolean changeFontSize = false;
    /**
     * While verticalScale is set, each run's scaleY is set to vScale for the processText call and
     * then put back to 0.
     */
    boolean verticalScale = false;
    double vScale = 0.0;
    /**
     * When false, parseCTR ignores a run's italic setting; setCTSRad clears it around the
     * radical's control properties and degree.
     */
    private boolean parseItalics = true;
    /**
     * Set during the scan when a math paragraph is met and ApplicationInfo.isWord() is false;
     * parseNaryMembers allows under/over limit placement only when it is true.
     */
    private boolean mathPara = false;
    /**
     * Marks the next run as a matrix column gap; setCTM sets it only around an empty sendText
     * call.
     */
    private boolean emitMatrixColumnGap = false;
    /**
     * True while a function name is parsed: runs are flagged as function names and forced upright,
     * and superscripts are marked the same way.
     */
    private boolean functionInProgress = false;
    /**
     * True while an equation-array element is parsed, which makes sendText remove '&' marks.
     */
    private boolean elementInProgress = false;
    /**
     * While true, sendText(String,int) stops splitting operators into runs of their own.
     */
    private boolean boxInProgress = false;
    /**
     * Starting decision in sendPlaceHolder; the constructor sets it only when
     * ApplicationInfo.isExcel() is true.
     */
    private boolean showPlaceHolders = false;
    private boolean bulleted;
    private CTColorSchemeMapping colorMap;
    /**
     * Current run properties, shared and changed by every handler; null until the first
     * newTextProperties, parseCTR or sendText call, and replaced as a whole by each parseCTR call.
     */
    private TextProperties textProps;

	/**
	 * Builds and emits the whole equation during construction. tProps becomes the equation's
	 * default text properties and is changed in place by setDefaultTextProps. justification is the
	 * starting value, which a math paragraph's jc setting may override.
	 */
	public EquationPropertiesX(ContentBuffer appCb, IElementHandler math, TextProperties tProps, int justification, IOpcPart part, DrawingProperties drawing, CTOfficeStyleSheet theme, CTColorMapping clrMap, CTBaseStylesOverride clrSchemeOverride, boolean bBullet, CTColorSchemeMapping colorMap) {
		cb = appCb;
	    this.clrMap = clrMap;
	    this.clrSchemeOverride = clrSchemeOverride;
	    this.colorMap = colorMap;
	    this.dp = drawing;
	    this.part = part;
	    this.theme = theme;
	    this.bulleted = bBullet;
	    if (ApplicationInfo.isExcel()) {
	      this.showPlaceHolders = true;
	    }

	    this.ep = new EquationProperties();
	    this.ep.justification = justification;
	    this.ep.defTextProps = tProps;

	    // fontSize starts from the default run size; if that is 0, setDefaultTextProps writes the
	    // per-application default into the defaults, but fontSize itself stays 0.
	    this.fontSize = tProps.halfPoints;
	    this.fontColor = tProps.rgb;
	    setDefaultTextProps(this.ep.defTextProps);
	    this.ep.defTextProps.getFontMetricsCodings(ep.defTextProps.getTargetFontFamily());

	    // A math paragraph marks the equation as display (not inline) before equationStart, so the
	    // consumer, scaleFractions and setNary see display mode.
	    if ((math instanceof CTOMathPara)) {
	      this.oMathPara = ((CTOMathPara)math);
	      this.ep.inLine = false;

	      if (this.oMathPara.oMathParaPr != null) {
	        parseOMathParaPr(this.oMathPara.oMathParaPr);
	      }
	    }
	    // The constructor passes 0 as type to every parse call.
	    int type = 0;
	    // Scan pass: it emits nothing and only records settings that must be on ep before
	    // equationStart, namely ep.boxedFormula from border boxes, plus justification and mathPara
	    // from nested math paragraphs.
	    if ((math instanceof CTOMath)) {
	      scanParseCTOMath((CTOMath)math,type);
	    }
	    else if ((math instanceof CTTextMath)) {
	      this.textMath = ((CTTextMath)math);
	      scanParseTextMath(this.textMath,type);
	    }
	    // Full pass: every item and run the handlers emit is nested inside this start/end pair.
	    this.cb.equationStart(this.ep);
	    Log.logPrintf(2, "Equation Start\n");
	    if ((math instanceof CTTextMath)) {
	      this.textMath = ((CTTextMath)math);
	      parseTextMath(this.textMath,type);
	    }
	    else if ((math instanceof CTOMathPara)) {
	      this.oMathPara = ((CTOMathPara)math);
	      parseOMathPara(this.oMathPara,type);
	    }
	    else if ((math instanceof CTOMath)) {
	      parseCTOMath((CTOMath)math,type);
	    }

	    this.cb.equationEnd();
	    Log.logPrintf(2, "Equation End\n");
  }

  /**
   * Applies the paragraph's justification again, then parses each math zone in list order; it is
   * reached from the constructor and from nested oel lists.
   */
  private void parseOMathPara(CTOMathPara ctOMathPara, int type) {
	    if (ctOMathPara != null) {
	      if (ctOMathPara.oMathParaPr != null) {
	        parseOMathParaPr(ctOMathPara.oMathParaPr);
	      }

	      if (ctOMathPara.oMath != null)  {
	        parseOMath(ctOMathPara.oMath,type);
	      }
	    }
	  }

	  /**
	   * Full-pass entry for a text-math wrapper; only its oel list carries content.
	   */
	  private void parseTextMath(CTTextMath textMath, int type) {
	    if ((textMath != null) && (textMath.oel != null))
	      parseOel(textMath.oel,type);
	  }

	  /**
	   * Scan-pass entry for a text-math wrapper; it looks only at its oel list.
	   */
	  private void scanParseTextMath(CTTextMath textMath, int type) {
		    if ((textMath != null) && (textMath.oel != null))
		      scanParseOel(textMath.oel,type);
		  }

	  /**
	   * Maps jc case-insensitively: center and centerGroup give 1, left gives 0, right gives 2;
	   * any other value leaves ep.justification unchanged.
	   */
	  private void parseOMathParaPr(CTOMathParaPr oMathParaPr)
	  {
	    if ((oMathParaPr != null) && 
	      (oMathParaPr.jc != null) && (oMathParaPr.jc.val != null)) {
	      String alignment = oMathParaPr.jc.val.value();
	      if ((alignment.equalsIgnoreCase("center")) || (alignment.equalsIgnoreCase("centerGroup")))
	      {
	        this.ep.justification = 1;
	      } else {
	        if (alignment.equalsIgnoreCase("left"))
	        {
	          this.ep.justification = 0;
	        } else if (alignment.equalsIgnoreCase("right"))
	        {
	          this.ep.justification = 2;
	        }
	      }
	    }
	  }

	  /**
	   * Sets boxInProgress for the box content so sendText(String,int) keeps operators in the same
	   * run as the text around them; the flag is cleared after the content. No layout item of its
	   * own is opened.
	   */
	  private void setBox(CTBox box, int type) {
	    this.boxInProgress = true;
	    if ((box.boxPr != null) && (box.boxPr.ctrlPr != null)) {
	      CTCtrlPr cPr = box.boxPr.ctrlPr;

	      if ((cPr.rPr != null) && 
	        (cPr.rPr.i != null))
	      {
	      }
	    }

	    parseOMathArg(box.e,type);
	    this.boxInProgress = false;
	  }

	  /**
	   * In scan mode it only sets ep.boxedFormula, before equationStart. In the full pass it
	   * applies the italic setting from the control properties and parses the content, without an
	   * item of its own.
	   */
	  private void setBorderBox(CTBorderBox bBox, int type, boolean scan) {
	    boolean italic = false;
	    this.ep.boxedFormula = true;

	    if ((bBox.borderBoxPr != null) && (!scan) && (bBox.borderBoxPr.ctrlPr != null)) {
	      newTextProperties();

	      CTCtrlPr cPr = bBox.borderBoxPr.ctrlPr;
	      // An i element without val means italic on; when val is present, its boolean decides.
	      if ((cPr.rPr != null) && 
	        (cPr.rPr.i != null)) {
	        italic = true;
	        if (cPr.rPr.i.val != null) {
	          italic = cPr.rPr.i.getBoolean();
	        }

	      }
	      setItalicFlag(italic);
	    }

	    if (!scan) {
		    parseOMathArg(bBox.e,type);
	    }
	  }

	  /**
	   * Hands each math element, in document order, to its handler; element types not tested here
	   * are skipped without output.
	   */
	  private void parseEgoMathElements(List<ElementHandlerDefault> egoMathElements,int type) {
	    for (int i = 0; i < egoMathElements.size(); i++) {
	      ElementHandlerDefault get = egoMathElements.get(i);
	      if ((get instanceof CTBar)) {
	        setCTBar((CTBar)get,type);
	      }
	      if ((get instanceof CTSSup)) {
	        setCTSSup((CTSSup)get,type);
	      }
	      if ((get instanceof CTR)) {
	        setCTR((CTR)get,type);
	      }
	      if ((get instanceof CTEqArr)) {
	        setCTEqArr((CTEqArr)get,type);
	      }
	      if ((get instanceof CTF)) {
	        setCTF((CTF)get,type);
	      }
	      if ((get instanceof CTSSub)) {
	        setCTSSub((CTSSub)get,type);
	      }
	      if ((get instanceof CTD)) {
	        setCTD((CTD)get,type);
	      }
	      if ((get instanceof CTM)) {
	        setCTM((CTM)get,type);
	      }
	      if ((get instanceof CTNary)) {
	        setNary((CTNary)get,type);
	      }

	      if ((get instanceof CTFunc)) {
	        setFunc((CTFunc)get,type);
	      }
	      if ((get instanceof CTSSubSup)) {
	        setSSubSup((CTSSubSup)get,type);
	      }
	      if ((get instanceof CTAcc)) {
	        setCTAcc((CTAcc)get,type);
	      }
	      if ((get instanceof CTGroupChr)) {
	        setCTGroupChr((CTGroupChr)get,type);
	      }
	      if ((get instanceof CTBox)) {
	        setBox((CTBox)get,type);
	      }
	      if ((get instanceof CTBorderBox)) {
	        setBorderBox((CTBorderBox)get,type,false);
	      }
	      if ((get instanceof CTSPre)) {
	        setCTSPre((CTSPre)get,type);
	      }
	      if ((get instanceof CTRad)) {
	        setCTSRad((CTRad)get,type);
	      }
	      if ((get instanceof CTLimLow)) {
	        setCTSLimLow((CTLimLow)get,type);
	      }
	      if ((get instanceof CTLimUpp))
	        setCTSLimUpp((CTLimUpp)get,type);
	    }
	  }

	  /**
	   * Bar: an accent item holding the bar character, sent with isAccent set, followed by the
	   * base.
	   */
	  private void setCTBar(CTBar ctBar, int type)
	  {
	    char overbar = '\u0305';
	    char underBar = '\u0332';
	    String pos = "";

	    EquationAccent eqAccent =  new EquationAccent();
	    if (ctBar.barPr != null) {
	      if (ctBar.barPr.ctrlPr != null)
	        parseCtrlPr(ctBar.barPr.ctrlPr,type);
	      // pos stays "" when absent, which falls through to the under-bar branch below.
	      if (ctBar.barPr.pos != null) {
	        String vertPos = ctBar.barPr.pos.getCDATA();
	        if (vertPos != null) {
	          pos = new String(vertPos);
	        }
	      }
	    }

	    String operatorChar = null;

	    // Only "top" (any case) gives the over-bar; a missing or any other position gives the
	    // under-bar.
	    if (pos.equalsIgnoreCase("top")) {
	      char[] defChar = { overbar };
	      operatorChar = new String(defChar);
	    } else {
	      char[] defChar = { underBar };
	      operatorChar = new String(defChar);
	    }

	    // Without a base nothing is emitted, although the control properties above were already
	    // applied to textProps.
	    if (ctBar.e != null) {
	      this.cb.equationItemStart( eqAccent );
	      this.isAccent = true;
	      sendText(operatorChar);
	      this.isAccent = false;
	      parseE(ctBar.e,type);
	      this.cb.equationItemEnd( eqAccent );
	    }
	  }

	  /**
	   * Matrix: column groups are registered first, then a matrix item holds one row item per row,
	   * with column-gap runs between cells.
	   */
	  private void setCTM(CTM matrix, int type)
	  {
	    EquationMatrix eqMatrix =  new EquationMatrix();

	    if ((matrix.mPr != null) && (matrix.mPr.ctrlPr != null)) {
	      parseCtrlPr(matrix.mPr.ctrlPr,type);
	    }

	    // One newColumn call for each column group that has properties. The size passed is the
	    // number of groups; count defaults to 0 and justification to 1, with "top" giving 0 and
	    // "bottom" giving 2.
	    if ((matrix.mPr != null) && (matrix.mPr.mcs != null) && 
	      (matrix.mPr.mcs.mc != null)) {
	      int size = matrix.mPr.mcs.mc.size();
	      for (int i = 0; i < size; i++) {
	        CTMC ctm = matrix.mPr.mcs.mc.get(i);
	        if (ctm.mcPr != null) {
	          int nColumns = 0; int justification = 1; // default justification is center
	          if (ctm.mcPr.count != null) {
	            nColumns = ctm.mcPr.count.val;
	          }
	          if (ctm.mcPr.mcJc != null) {
	            String sVal = ctm.mcPr.mcJc.getCDATA();
	            if (sVal.equalsIgnoreCase("top")) {
	              justification = 0;
	            }

	            if (sVal.equalsIgnoreCase("bottom")) {
	              justification = 2;
	            }
	          }

	          eqMatrix.newColumn(size, nColumns, justification);
	        }
	      }
	    }

	    // A matrix with no row list emits nothing at all.
	    if (matrix.mr != null) {
	      eqMatrix.nRows = matrix.mr.size();
	      this.cb.equationItemStart( eqMatrix );

	      for (int i = 0; i < matrix.mr.size(); i++) {
	        EquationMatrixRow eqRow =  new EquationMatrixRow();
	        // Row numbers start at 1.
	        eqRow.rowNum = (i + 1);
	        this.cb.equationItemStart( eqRow );

	        CTMR ctmr = matrix.mr.get(i);
	        for (int j = 0; j < ctmr.e.size(); j++) {
	          // parseOMathArg returns true for an empty cell; cells are always parsed with type 0.
	          boolean emitGap = parseOMathArg(ctmr.e.get(j),0);
	          // When placeholders are on, an empty cell gets a dotted square. bytesDispatched is
	          // zeroed so that sendPlaceHolder's check passes; type 15 falls to the default case
	          // and shows because showPlaceHolders is true. emitGap is then cleared so the cell
	          // gets no extra gap.
	          if ((this.showPlaceHolders) && (emitGap)) {
	            this.bytesDispatched = 0;
	            sendPlaceHolder(15);
	            emitGap = false;
	            this.bytesDispatched = 0;
	          }if (emitGap)
	          {
	            // Otherwise an empty cell is marked by an empty run flagged as a column gap.
	            this.emitMatrixColumnGap = true;
	            sendText("", 0);
	            this.emitMatrixColumnGap = false;
	          }if (j < ctmr.e.size() - 1) {
	            // A gap run follows every cell but the last, so a row of three filled cells gets
	            // two gap runs; each empty cell adds one more when placeholders are off.
	            this.emitMatrixColumnGap = true;
	            sendText("", 0);
	            this.emitMatrixColumnGap = false;
	          }
	        }

	        this.cb.equationItemEnd( eqRow );
	      }

	      this.cb.equationItemEnd( eqMatrix );
	    }
	  }

	  /**
	   * Scan pass: only border boxes at this level are looked at, and nested structures are not
	   * entered.
	   */
	  private void scanParseEgoMathElements(List<ElementHandlerDefault> egoMathElements,int type) {
	    for (int i = 0; i < egoMathElements.size(); i++) {
	      ElementHandlerDefault get = egoMathElements.get(i);
	      if ((get instanceof CTBorderBox))
	        setBorderBox((CTBorderBox)get,type,true);
	    }
	  }

	  /**
	   * Without radPr the radical sign is still drawn, and the degree shows when it has content.
	   */
	  private void setCTSRad(CTRad ctsRad, int type) {
	    EquationRadical eqRadical = null;

	      char squareRootChar = '\u221a';
	      char horizLine = '\u2500';

	      eqRadical =  new EquationRadical();
	      // Radical items are type 9.
	      eqRadical.type = 9;

	        // degHide sets the hidden flag, and an empty degree forces it to hidden.
	        if ((ctsRad.radPr != null) && (ctsRad.radPr.degHide != null)) {
	          boolean hide = false;
	          hide = ctsRad.radPr.degHide.getboolean();
	          eqRadical.setDegreeHide(hide);
	          if ((ctsRad.deg != null) && (mathArgIsEmpty(ctsRad.deg))) {
	            eqRadical.setDegreeHide(true);
	          }
	        }

	        // Italic settings in DrawingML run properties reached through the control properties
	        // are ignored here (see parseItalics).
	        this.parseItalics = false;
	        if ((ctsRad.radPr != null) && (ctsRad.radPr.ctrlPr != null)) {
	          parseCtrlPr(ctsRad.radPr.ctrlPr,type);
	        }

	        // A degree with content is shown even when degHide asked to hide it.
	        if ((eqRadical.hideDegree()) && (ctsRad.deg != null) && (!mathArgIsEmpty(ctsRad.deg))) {
	          eqRadical.setDegreeHide(false);
	        }

	        Log.logPrintf(2, "Radical Item Start\n");
	        this.cb.equationItemStart( eqRadical );

	        // Makes sure textProps exists before its italic flag is read.
	        newTextProperties();
	        boolean saveItalic = this.textProps.italic;

	        boolean disable = false;
	        if (!disable) {
	          // The degree is emitted before the radical sign, upright and at half the current
	          // size: fontSize 24 gives 12. If fontSize is 0, the current run size is halved
	          // instead. Italic and size are restored afterwards.
	          if ((ctsRad.deg != null) && (!mathArgIsEmpty(ctsRad.deg))) {
	            int savePoints = this.fontSize;

	            if (this.textProps.italic) {
	              setItalicFlag(false);
	            }

	            this.changeFontSize = true;

	            if (this.fontSize == 0)
	              this.fontSize = this.textProps.halfPoints;
	            this.fontSize /= 2;

	            setDefaultTextProps(this.textProps);
	            this.parseItalics = false;
	            parseE(ctsRad.deg,type);

	            setItalicFlag(saveItalic);

	            this.fontSize = savePoints;
	            setDefaultTextProps(this.textProps);

	            this.changeFontSize = false;
	          }

	        }

	        // The radical sign and a horizontal line are sent as two upright runs, after the
	        // degree and before the base.
	        char[] radChar = { squareRootChar };
	        String txtStr = new String(radChar);

	        if (this.textProps.italic)
	        {
	          setItalicFlag(false);
	        }
	        sendText(txtStr,type);

	        char[] lineChar = { horizLine };
	        txtStr = new String(lineChar);
	        sendText(txtStr,type);

	        setItalicFlag(saveItalic);

	        // parseItalics is turned back on before the base, so runs in the base keep their own
	        // italic setting.
	        this.parseItalics = true;

	    if (ctsRad.e != null) {
	      parseE(ctsRad.e,type);
	    }
	    if (eqRadical != null) {
	      this.cb.equationItemEnd( eqRadical );
	      Log.logPrintf(2, "Radical Item End");
	    }
	  }

	  /**
	   * Lower limit: the base is parsed at the current size, then the limit's elements at 75%,
	   * with the result truncated: 28 gives 21 and 30 gives 22. Only the limit's egoMathElements
	   * are visited, not its oel list.
	   */
	  private void setCTSLimLow(CTLimLow ctsLim, int type) {
	    EquationLimit limit =  new EquationLimit();
	    limit.isUpper = false;
	    limit.type = 10;
	    this.cb.equationItemStart( limit );

	    if ((ctsLim.limLowPr != null) && (ctsLim.limLowPr.ctrlPr != null)) {
	      parseCtrlPr(ctsLim.limLowPr.ctrlPr,type);
	    }
	    if (ctsLim.e != null) {
	      parseE(ctsLim.e,type);
	    }
	    if ((ctsLim.lim != null) && (ctsLim.lim.egoMathElements != null)) {
	      int saveFontSize = this.fontSize;
	      if (this.fontSize == 0) {
	        this.fontSize = this.textProps.halfPoints;
	      }
	      // If fontSize was 0, the current run size is scaled instead; the saved value, possibly
	      // 0, is restored afterwards.
	      this.fontSize = (int)(this.fontSize * 0.75F);
	      this.changeFontSize = true;
	      setDefaultTextProps(this.textProps);
	      parseEgoMathElements(ctsLim.lim.egoMathElements,type);
	      this.fontSize = saveFontSize;
	      setDefaultTextProps(this.textProps);
	      this.changeFontSize = false;
	    }

	    this.cb.equationItemEnd( limit );
	  }

	  /**
	   * Upper limit: same scaling and order as setCTSLimLow, with isUpper set.
	   */
	  private void setCTSLimUpp(CTLimUpp ctsLimUpp, int type) {
	    EquationLimit limit = new EquationLimit();
	    limit.isUpper = true;
	    limit.type = 10;
	    this.cb.equationItemStart( limit );

	    if ((ctsLimUpp.limUppPr != null) && (ctsLimUpp.limUppPr.ctrlPr != null)) {
	      parseCtrlPr(ctsLimUpp.limUppPr.ctrlPr,type);
	    }
	    if (ctsLimUpp.e != null) {
	      parseE(ctsLimUpp.e,type);
	    }
	    if ((ctsLimUpp.lim != null) && (ctsLimUpp.lim.egoMathElements != null)) {
	      int saveFontSize = this.fontSize;
	      if (this.fontSize == 0) {
	        this.fontSize = this.textProps.halfPoints;
	      }
	      this.fontSize = (int)(this.fontSize * 0.75F);
	      this.changeFontSize = true;
	      setDefaultTextProps(this.textProps);
	      parseEgoMathElements(ctsLimUpp.lim.egoMathElements,type);
	      this.fontSize = saveFontSize;
	      setDefaultTextProps(this.textProps);
	      this.changeFontSize = false;
	    }

	    this.cb.equationItemEnd( limit );
	  }

	  /**
	   * Pre-scripts: subscript, then superscript, then base, with no item of their own. hide and
	   * subSup are false, so either script may get a placeholder when empty.
	   */
	  private void setCTSPre(CTSPre ctsPre, int type) {
	    if (ctsPre.sPrePr != null) {
	      if ((ctsPre.sPrePr != null) && (ctsPre.sPrePr.ctrlPr != null)) {
	        parseCtrlPr(ctsPre.sPrePr.ctrlPr,type);
	      }

	    }

	    if (ctsPre.sub != null) {
	      parseSub(false, false,ctsPre.sub,type);
	    }
	    if (ctsPre.sup != null) {
	      parseSup(false, false,ctsPre.sup,type);
	    }

	    if (ctsPre.e != null)
	      parseE(ctsPre.e,type);
	  }

	  /**
	   * Superscript: properties, then the base at normal level, then the superscript item, then
	   * any extra oel list.
	   */
	  private void setCTSSup(CTSSup ctsSup, int type) {
	    if (ctsSup.sSupPr != null) {
	      parseSSupPr(ctsSup.sSupPr,type);
	    }
	    if (ctsSup.e != null) {
	      parseE(ctsSup.e,type);
	    }
	    if (ctsSup.sup != null) {
	      parseSup(false, false,ctsSup.sup,type);
	    }
	    if (ctsSup.oel != null)
	      parseOel(ctsSup.oel,type);
	  }

	  private void parseSSupPr(CTSSupPr sSupPr, int type)
	  {
	    if ((sSupPr != null) && (sSupPr.ctrlPr != null))
	      parseCtrlPr(sSupPr.ctrlPr,type);
	  }

	  /**
	   * Applies WordprocessingML run properties to textProps, creating textProps first if needed.
	   */
	  private void parseRPR(CTRPr rPr, int type)
	  {
	    if (rPr != null) {
	      newTextProperties();

	      // An i element without val means italic on.
	      if (rPr.i != null) {
	        boolean iFlag = true;
	        if (rPr.i.val != null) {
	          iFlag = rPr.i.val.booleanValue();
	        }
	        setItalicFlag(iFlag);
	      }
	      if ((rPr.rFonts != null) && (rPr.rFonts.ascii != null)) {
	        this.textProps.setRequestedTargetFontName(rPr.rFonts.ascii);
	      }

	      // szCs takes priority over sz. Under changeFontSize the parsed size is replaced by
	      // fontSize, so sz "24" inside a limit scaled to 21 yields 21.
	      if (rPr.szCs != null) {
	        this.textProps.halfPoints = Integer.parseInt(rPr.szCs.val);
	        if (this.changeFontSize)
	          this.textProps.halfPoints = this.fontSize;
	      }
	      else if (rPr.sz != null) {
	        this.textProps.halfPoints = Integer.parseInt(rPr.sz.val);
	        if (this.changeFontSize)
	          this.textProps.halfPoints = this.fontSize;
	      }
	      // The highlight value is converted by ST_Parsers.getValue.
	      if (rPr.highlight != null)
	        this.textProps.highlightColor = ST_Parsers.getValue(rPr.highlight.val);
	    }
	  }

	  private void parseRPRChange(CTRPrChange del) {
	    throw new UnsupportedOperationException("Not supported yet.");
	  }

	  /**
	   * Handles nested extension lists. DrawingML character properties go to parseCTR, which
	   * replaces textProps; entries of any other type are ignored.
	   */
	  private void parseOel(ArrayList<ElementHandlerDefault> oel,int type) {
	    for (int i = 0; i < oel.size(); i++) {
	      IElementHandler get = (IElementHandler)oel.get(i);
	      if ((get instanceof CTOMathPara))
	        parseOMathPara((CTOMathPara)get,type);
	      else if ((get instanceof CTTextMath))
	        parseTextMath((CTTextMath)get,type);
	      else if ((get instanceof CTTextCharacterProperties))
	        parseCTR((CTTextCharacterProperties)get);
	      else
	        if ((get instanceof CTOMath))
	          parseCTOMath((CTOMath)get,type);
	    }
	  }

	  /**
	   * Scan pass over an extension list: it enters nested math zones looking for border boxes and
	   * reads math-paragraph settings.
	   */
	  private void scanParseOel(ArrayList<ElementHandlerDefault> oel,int type)
	  {
	    for (int i = 0; i < oel.size(); i++) {
	      IElementHandler get = (IElementHandler)oel.get(i);
	      if ((get instanceof CTOMath))
	        scanParseCTOMath((CTOMath)get,type);
	      if ((get instanceof CTOMathPara)) {
	        if (((CTOMathPara)get).oMathParaPr != null) {
	          parseOMathParaPr(((CTOMathPara)get).oMathParaPr);
	        }
	        // mathPara is set only when ApplicationInfo.isWord() is false.
	        if (!ApplicationInfo.isWord())
	          this.mathPara = true;
	      }
	    }
	  }

	  /**
	   * Starts a fresh TextProperties, so nothing from earlier runs (italic, size, scaleY) carries
	   * over. Fields not set here keep TextProperties' own defaults, even when the properties
	   * argument is null.
	   */
	  private void parseCTR(CTTextCharacterProperties ctTextCharacterProperties)
	  {
	    boolean reloadMetrics = false;
	    this.textProps = new TextProperties( this.cb.dl );
	    ParseDrawingsX pdx = new ParseDrawingsX( this.cb );
	    // ParseDrawingsX gets the part, drawing, theme and colour mappings so it can resolve fill
	    // colours and sizes.
	    pdx.use(this.part, this.dp, this.theme, this.clrMap, this.clrSchemeOverride, this.override, this.colorMap);

	    if (ctTextCharacterProperties != null) {
	      // Italic is taken only while parseItalics is true.
	      if ((this.parseItalics) && (ctTextCharacterProperties.i != null)) {
	        this.textProps.italic = ctTextCharacterProperties.i;
	      }
	      if ((ctTextCharacterProperties.latin != null) && (ctTextCharacterProperties.latin.typeface != null)) {
	        this.textProps.setRequestedTargetFontName(ctTextCharacterProperties.latin.typeface);
	      }
	      if (ctTextCharacterProperties.b != null) {
	        this.textProps.bold = ctTextCharacterProperties.b;
	      }
	      // A solid fill is resolved to RGB through ParseDrawingsX; without one the run gets
	      // fontColor.
	      if (ctTextCharacterProperties.solidFill != null) {
	        this.textProps.rgb = 
	          pdx.parseColors(ctTextCharacterProperties.solidFill.srgbClr, 
	          ctTextCharacterProperties.solidFill.scrgbClr, 
	          ctTextCharacterProperties.solidFill.prstClr, 
	          ctTextCharacterProperties.solidFill.sysClr, 
	          ctTextCharacterProperties.solidFill.schemeClr, 
	          null, 
	          -1, false, this.override, this.clrSchemeOverride, null, null).getRgb();
	      } else {
	        this.textProps.rgb = this.fontColor;
	      }

	      // Outside scaled parts the size is recorded as fontSize, so later scaling starts from
	      // it. Inside them (changeFontSize) a differing size is forced back to fontSize and the
	      // font metrics are reloaded.
	      if (ctTextCharacterProperties.sz != null) {
	        this.textProps.halfPoints = pdx.pointSize(ctTextCharacterProperties.sz);
	        if ((this.changeFontSize) && (this.textProps.halfPoints != this.fontSize)) {
	          this.textProps.halfPoints = this.fontSize;
	          reloadMetrics = true;
	        } else
	        {
	          this.fontSize = this.textProps.halfPoints;
	        }
	      }
	      if (ctTextCharacterProperties.kern != null) {
	        // kern is multiplied by 2/100 and truncated: 150 gives 3, 40 gives 0.
	        this.textProps.kern = (int)(2.0F * (ctTextCharacterProperties.kern.intValue()/100.0F));
	      }
	    }
	    if (reloadMetrics) this.textProps.getFontMetricsCodings(this.textProps.getTargetFontFamily());
	  }

	  /**
	   * Returns true only when argPr, ctrlPr, egoMathElements and oel are all absent; a list that
	   * is present but empty still counts as content. The parts are parsed in that order.
	   */
	  private boolean parseOMathArg(CTOMathArg e,int type)
	  {
	    boolean empty = true;
	    if (e.argPr != null) {
	      empty = false;
	      parseArgPr(e.argPr,type);
	    }
	    if (e.ctrlPr != null) {
	      empty = false;
	      parseCtrlPr(e.ctrlPr,type);
	    }
	    if (e.egoMathElements != null) {
	      empty = false;
	      parseEgoMathElements(e.egoMathElements,type);
	    }
	    if (e.oel != null) {
	      empty = false;
	      parseOel(e.oel,type);
	    }
	    return empty;
	  }

	  /**
	   * Same emptiness test as parseOMathArg but parses nothing; it lets radicals and n-ary
	   * operators decide layout before they emit.
	   */
	  private boolean mathArgIsEmpty(CTOMathArg e) {
	    boolean empty = true;
	    if (e.argPr != null) {
	      empty = false;
	    }
	    if (e.ctrlPr != null) {
	      empty = false;
	    }
	    if (e.egoMathElements != null) {
	      empty = false;
	    }
	    if (e.oel != null) {
	      empty = false;
	    }
	    return empty;
	  }

	  /**
	   * rPr is applied first, so its italic and size settings affect the runs that follow; then
	   * the nested oel list is parsed.
	   */
	  private void parseCtrlPr(CTCtrlPr ctrlPr, int type) {
	    if (ctrlPr.rPr != null) {
	      parseRPR(ctrlPr.rPr,type);
	    }

	    if (ctrlPr.oel != null) {
	      parseOel(ctrlPr.oel,type);
	    }

	    if (ctrlPr.del != null) {
	      parseRPRChange(ctrlPr.del);
	    }

	    if (ctrlPr.ins != null)
	      parseRPRChange(ctrlPr.ins);
	  }

	  /**
	   * Only the nested oel list is parsed.
	   */
	  private void parseArgPr(CTOMathArgPr argPr,int type)
	  {
	    if (argPr != null) {
	      if (argPr.argSz != null)
	      {
	      }
	      if (argPr.oel != null)
	        parseOel(argPr.oel,type);
	    }
	  }

	  /**
	   * Extensions and run properties are applied before the text, so textProps already carries
	   * this run's formatting when the text is sent.
	   */
	  private void setCTR(CTR ctr, int type)
	  {
	    if (ctr.oel != null) {
	      parseOel(ctr.oel,type);
	    }
	    if (ctr.rPr != null) {
	      parseRPR(ctr.rPr,type);
	    }

	    if (ctr.smRPr != null) {
	      parseSmRPR(ctr.smRPr,type);
	    }
	    if (ctr.brOrTOrContentPart != null)
	      parseBrOrTOrContentPart(ctr.brOrTOrContentPart,type);
	  }

	  /**
	   * Only the nested oel list has an effect.
	   */
	  private void parseSmRPR(CTRPR smRPr, int type)
	  {
	    if (smRPr.aln != null)
	    {
	    }
	    if (smRPr.brk != null)
	    {
	    }
	    if (smRPr.lit != null)
	    {
	    }
	    if (smRPr.nor != null)
	    {
	    }
	    if (smRPr.oel != null)
	      parseOel(smRPr.oel,type);
	    if (smRPr.scr != null)
	    {
	    }
	    if (smRPr.sty != null)
	    {
	    }
	  }

	  /**
	   * Both the WordprocessingML and the math text element go through parseCTText; other entries
	   * are skipped.
	   */
	  private void parseBrOrTOrContentPart(List<ElementHandlerDefault> brOrTOrContentPart,int type)
	  {
	    for (int i = 0; i < brOrTOrContentPart.size(); i++) {
	      ElementHandlerDefault get = brOrTOrContentPart.get(i);
	      if ((get instanceof CTText)) {
	        parseCTText((CTText)get,type);
	      }
	      else if ((get instanceof com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTText)) {
	        parseCTText((com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTText)get,type);
	      }
	    }
	  }

	  /**
	   * Nested extensions first, then the element's text; null text makes sendText return without
	   * output.
	   */
	  private void parseCTText(CTText ctText, int type) {
	    if (ctText.oel != null) {
	      parseOel(ctText.oel,type);
	    }
	    String text = ctText.getCDATA();
	    sendText(text,type);
	  }

	  /**
	   * Math-namespace twin of the method above, with the same order and null handling.
	   */
	  private void parseCTText(com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTText ctText,int type)
	  {
	    if (ctText.oel != null) {
	      parseOel(ctText.oel,type);
	    }
	    String text = ctText.getCDATA();
	    sendText(text,type);
	  }

	  /**
	   * Fraction: a fraction item containing numerator and denominator items, with optional size
	   * and vertical scaling.
	   */
	  private void setCTF(CTF ctf, int type) {
	    int saveSize = this.fontSize;
	    String typeStr = "";
	    EquationFraction fraction =  new EquationFraction();
	    // Fraction items are type 1; typeStr is "" when no fPr type is given, and setFractionType
	    // receives it either way.
	    fraction.type = 1;
	    if ((ctf.fPr != null) && (ctf.fPr.type != null)) {
	      typeStr = ctf.fPr.type.val.toString();
	    }
	    fraction.setFractionType(typeStr);

	    // reducedScale follows scaleFractions: inline, and either ApplicationInfo.isWord() or a
	    // bulleted paragraph.
	    if (scaleFractions())
	      fraction.reducedScale = true;
	    this.cb.equationItemStart( fraction );

	    Log.logPrintf(2, "Fraction Item Start");
	      if ((ctf.fPr != null) && (ctf.fPr.ctrlPr != null)) {
	        parseCtrlPr(ctf.fPr.ctrlPr,type);
	      }
	      if (ctf.oel != null) {
	        parseOel(ctf.oel,type);
	      }
	      if (ctf.num != null) {
	        EquationItemProperties numerator =  new EquationItemProperties();
	        // Numerator items are type 2.
	        numerator.type = 2;
	        this.cb.equationItemStart( numerator );

	        Log.logPrintf(2, "Numerator Item Start\n");

	        // Only bar, no_bar or unspecified fractions scale: fontSize drops to 85% (24 gives 20,
	        // from 20.4 truncated) and runs are drawn at vertical scale 0.75. saveSize is read
	        // again after the 0 fallback, so afterwards fontSize holds the fallback size rather
	        // than 0.
	        if ((typeStr.equalsIgnoreCase("bar")) || (typeStr.equalsIgnoreCase("no_bar")) || (typeStr.length() == 0))
	        {
	          if (scaleFractions()) {
	            this.changeFontSize = true;
	            newTextProperties();
	            if (this.fontSize == 0) {
	              this.fontSize = this.textProps.halfPoints;
	            }
	            saveSize = this.fontSize;
	            this.fontSize = (int)(this.fontSize * 0.85);
	            setDefaultTextProps(this.textProps);
	          }

	          if (scaleFractions()) {
	            this.verticalScale = true;
	            this.vScale = 0.75;
	          }
	        }

	        parseOMathArg(ctf.num,type);

	        this.cb.equationItemEnd( numerator );
	        Log.logPrintf(2, "Numerator Item End\n");

	        // Skewed and linear fractions get an upright division-slash run between numerator and
	        // denominator.
	        if ((fraction.isSkewed()) || (fraction.isLinear())) {
	          boolean saveItalic = this.textProps.italic;
	          char divide = '\u2215';
	          String txtStr = String.valueOf(divide);
	          if (this.textProps.italic) {
	            this.textProps.italic = false;
	          }

	          sendText(txtStr, 0);
	          this.textProps.italic = saveItalic;
	        }
	      }

	      if (ctf.den != null) {
	        EquationItemProperties denominator =  new EquationItemProperties();
	        // Denominator items are type 3. The reduced size and vertical scale are still active
	        // here; they are undone only after the denominator.
	        denominator.type = 3;
	        this.cb.equationItemStart( denominator );

	        Log.logPrintf(2, "Denominator Item Start\n");
	        parseOMathArg(ctf.den,type);
	        this.cb.equationItemEnd( denominator );
	        Log.logPrintf(2, "Denominator Item End\n");
	      }

	      // Restores the size and clears the scaling flags once both parts are done.
	      if (this.changeFontSize) {
	        this.fontSize = saveSize;
	        setDefaultTextProps(this.textProps);
	        this.changeFontSize = false;
	      }

	      if (this.verticalScale) {
	        this.vScale = 0.0D;
	        this.verticalScale = false;
	      }
	    this.cb.equationItemEnd( fraction );
	    Log.logPrintf(2, "Fraction Item End");
	  }

	  /**
	   * Parses a math zone's elements, then its extension list.
	   */
	  private void parseCTOMath(CTOMath ctoMath, int type) {
	    if (ctoMath.egoMathElements != null) {
	      parseEgoMathElements(ctoMath.egoMathElements,type);
	    }
	    if (ctoMath.oel != null)
	      parseOel(ctoMath.oel,type);
	  }

	  /**
	   * Scan pass over a math zone: only its direct elements are checked, for border boxes.
	   */
	  private void scanParseCTOMath(CTOMath ctoMath, int type) {
		    if (ctoMath.egoMathElements != null) {
		      scanParseEgoMathElements(ctoMath.egoMathElements,type);
		    }
		  }

	  /**
	   * Subscript: properties, then the base, then the subscript item (with a placeholder when
	   * empty), then any extra oel list; a null argument emits nothing.
	   */
	  private void setCTSSub(CTSSub ctsSub, int type) {
	    if (ctsSub != null) {
	      if (ctsSub.sSubPr != null) {
	        parseSSubPr(ctsSub.sSubPr,type);
	      }
	      if (ctsSub.e != null) {
	        parseE(ctsSub.e,type);
	      }
	      if (ctsSub.sub != null) {
	        parseSub(false, false,ctsSub.sub,type);
	      }
	      if (ctsSub.oel != null)
	        parseOel(ctsSub.oel,type);
	    }
	  }

	  /**
	   * Control properties first, then the properties' extension list.
	   */
	  private void parseSSubPr(CTSSubPr sSubPr, int type)
	  {
	    if ((sSubPr != null) && (sSubPr.ctrlPr != null))
	      parseCtrlPr(sSubPr.ctrlPr,type);
	    if ((sSubPr != null) && (sSubPr.oel != null))
	      parseOel(sSubPr.oel,type);
	  }

	  /**
	   * Equation array: control properties are applied before the array item opens. Each element
	   * gets its own element item numbered from 0 and is parsed with type 0 and elementInProgress
	   * set, so '&' alignment marks are dropped.
	   */
	  private void setCTEqArr(CTEqArr ctsEqArr, int type) {
	    EquationArrays eqArray = new EquationArrays();

	    if (ctsEqArr != null) {
	      if ((ctsEqArr.eqArrPr != null) && 
	        (ctsEqArr.eqArrPr.ctrlPr != null)) {
	        parseCtrlPr(ctsEqArr.eqArrPr.ctrlPr,type);
	      }

	      this.cb.equationItemStart( eqArray );

	      if (ctsEqArr.e != null) {
	        for (int i = 0; i < ctsEqArr.e.size(); i++) {
	          EquationElement eqElement =  new EquationElement();
	          eqElement.elementNum = i;

	          this.elementInProgress = true;
	          this.cb.equationItemStart( eqElement );
	          parseOMathArg(ctsEqArr.e.get(i),0);
	          this.elementInProgress = false;
	          this.cb.equationItemEnd( eqElement );
	        }

	      }

	      if (ctsEqArr.oel != null) {
	        parseOel(ctsEqArr.oel,type);
	      }

	      this.cb.equationItemEnd( eqArray );
	    }
	  }

	  private void setCTD(CTD ctd, int type) {
	    EquationDelimiter delimiter =  new EquationDelimiter();
	    // Delimiter items are type 4.
	    delimiter.type = 4;

	    this.cb.equationItemStart( delimiter );
	    Log.logPrintf(2, "Delimiter Item Start \n");

	    if (ctd != null) {
	      // Defaults used when dPr or a character setting is absent.
	      String beginChar = "(";
	      String endChar = ")";
	      String sepChar = "|";

	      if (ctd.dPr != null) {
	        if (ctd.dPr.ctrlPr != null) {
	          parseCtrlPr(ctd.dPr.ctrlPr,type);
	        }

	        // A given value replaces the default; an empty string suppresses that character, since
	        // only non-empty begin and end strings are sent.
	        if (ctd.dPr.begChr != null) {
	          beginChar = ctd.dPr.begChr.val;
	        }
	        if (ctd.dPr.endChr != null) {
	          endChar = ctd.dPr.endChr.val;
	        }
	        if (ctd.dPr.grow != null) {
	        }
	        if (ctd.dPr.sepChr != null) {
	          sepChar = ctd.dPr.sepChr.val;
	        }
	        if (ctd.dPr.shp != null) {
	        }
	      }
	      // Makes sure textProps exists before its italic flag is saved.
	      newTextProperties();

	      if (ctd.e != null)
	      {
	        // For three elements the order is begin, e0, sep, e1, sep, e2, end; one element gets
	        // no separator. Delimiter characters are sent upright and italic is restored after
	        // each. Without elements only the empty delimiter item is emitted.
	        for (int i = 0; i < ctd.e.size(); i++) {
	          if ((beginChar != null) && (i == 0)) {
	            boolean saveItalic = this.textProps.italic;
	            if (this.textProps.italic) {
	              this.textProps.italic = false;
	            }
	            if (beginChar.length() != 0) {
	              sendText(beginChar, type);
	            }
	            this.textProps.italic = saveItalic;
	          }

	          // An element that sent nothing gets placeholder type 4, which is suppressed when the
	          // open item already has more than one child.
	          this.bytesDispatched = 0;
	          parseOMathArg(ctd.e.get(i),0);
	          if (this.bytesDispatched == 0) {
	            sendPlaceHolder(4);
	          }

	          if ((ctd.e.size() > 1) && (i != ctd.e.size() - 1)) {
	            boolean saveItalic = this.textProps.italic;
	            if (this.textProps.italic) {
	              this.textProps.italic = false;
	            }
	            // The separator goes straight to sendText(String), so it is never split.
	            sendText(sepChar);
	            this.textProps.italic = saveItalic;
	          }

	          if ((endChar != null) && (i == ctd.e.size() - 1)) {
	            boolean saveItalic = this.textProps.italic;
	            if (this.textProps.italic) {
	              this.textProps.italic = false;
	            }
	            if (endChar.length() != 0) {
	              sendText(endChar, type);
	            }
	            this.textProps.italic = saveItalic;
	          }
	        }
	      }

	    }

	    this.cb.equationItemEnd( delimiter );
	    Log.logPrintf(2, "Delimiter Item End\n");
	  }

	  /**
	   * Splits text into runs that alternate between constant characters (digits, operators and
	   * the symbols accepted by constantString) and other characters, so the two kinds can be
	   * styled differently. Text of zero or one character is sent unchanged.
	   */
	  private void sendText(String text, int type)
	  {
	    String sendString = "";
	    if (text == null)
	      return;
	    if (text.length() <= 1)
	      sendText(text);
	    else {
	      int cIndex = 0;
	      for (boolean done = false; !done; ) {
	        char[] glyph = new char[1];
	        glyph[0] = text.charAt(cIndex);
	        String newString = new String(glyph);

	        // Gathers constant characters. An operator at index 0 is sent alone; a later operator
	        // first flushes the constants before it, then starts a run that continues with the
	        // constants after it. "2+3" gives "2", "+3"; "+3" gives "+", "3". With boxInProgress
	        // set, operators cause no split.
	        for (; (constantString(newString)) && (cIndex < text.length()); ) {
	          sendString = sendString + newString;
	          if (++cIndex == 1) {
	            if ((isOperator(glyph[0])) && (this.boxInProgress == false)) {
	              sendText(sendString);
	              sendString = "";
	            }
	          }
	          if (cIndex < text.length()) {
	            glyph[0] = text.charAt(cIndex);
	            newString = new String(glyph);

	            if ((isOperator(glyph[0])) && (this.boxInProgress == false) && (sendString.length() > 0)) {
	              sendText(sendString);
	              sendString = "";
	            }
	          }
	          else {
	            done = true;
	          }
	        }

	        if (sendString.length() > 0) {
	          sendText(sendString);
	          sendString = "";
	        }

	        // Gathers non-constant characters up to the next constant one: "x+1" gives "x", then
	        // "+1" from the next round.
	        while ((!constantString(newString)) && (cIndex < text.length()))
	        {
	          sendString = sendString + newString;
	          cIndex++;
	          if (cIndex < text.length()) {
	            glyph[0] = text.charAt(cIndex);
	            newString = new String(glyph);
	          }
	          else {
	            done = true;
	          }
	        }
	        if (sendString.length() > 0) {
	          sendText(sendString);
	          sendString = "";
	        }
	      }
	    }
	  }

	  /**
	   * Emits one text-run item per call, with the current style state applied to textProps and
	   * undone afterwards where it was temporary.
	   */
	  private void sendText(String text)
	  {
	    boolean glyphPadding = false;
	    // Glyph padding is requested only for a single-character operator.
	    if (text.length() == 1) {
	      char glyph = text.charAt(0);

	      if (isOperator(glyph)) {
	        glyphPadding = true;
	      }
	    }
	    EquationTextRun textItem =  new EquationTextRun();
	    textItem.type = 0;
	    textItem.glyphPadding = glyphPadding;

	    // With no run properties yet, the equation defaults are used and refreshed.
	    if (this.textProps == null) {
	      this.textProps = this.ep.defTextProps;
	      setDefaultTextProps(this.textProps);
	    }

	    this.textProps.iss = this.iss;
	    this.textProps.accentChar = this.isAccent;

	    // A run size of 0 takes fontSize.
	    if (this.textProps.halfPoints == 0) {
	      this.textProps.halfPoints = this.fontSize;
	    }
	    if (this.emitMatrixColumnGap) {
	      textItem.emitMatrixColumnGap = this.emitMatrixColumnGap;
	    }

	    if (this.functionInProgress) {
	      textItem.functionName = true;
	    }
	    this.cb.equationItemStart( textItem );
	    Log.logPrintf(2, "Text Item Start\n ");

	    if (text.length() > 0) {
	      // Non-ASCII text may be remapped through GlyphMappingUTF16 (see checkAndMapGlyphs).
	      text = checkAndMapGlyphs(text);
	    }

	    // Italic constant strings and function names are sent upright for this run only; other
	    // italic text gets extended Unicode width, which stays set on textProps.
	    boolean iFlag = this.textProps.italic;
	    if (iFlag) {
	      boolean constStr = constantString(text);

	      if ((constStr) || (this.functionInProgress)) {
	        setItalicFlag(false);
	      } else {
	        this.textProps.setExtendedUnicodeWidth(true);
	      }
	    }
	    if (this.verticalScale) {
	      this.textProps.scaleY = this.vScale;
	    }
	    //remove & alignment marks from equation array elements
	    if (this.elementInProgress) {
	      text = removeFormatMarks(text);
	    }
	    this.cb.processText(text, this.textProps);
	    // Counts characters after mapping and '&' removal, so an element holding only "&" adds 0.
	    this.bytesDispatched += text.length();
	    if (this.verticalScale) {
	      this.textProps.scaleY = 0.0D;
	    }
	    // Puts back the italic state that was in force before this run.
	    setItalicFlag(iFlag);
	    Log.logPrintf(2, "        Process Text: %s\n ", text);
	    this.cb.equationItemEnd( textItem );
	    Log.logPrintf(2, "Text Item End\n");
	  }

	  private String removeFormatMarks(String textIn) {
		   return textIn.replace("&", "");
	}

  /**
   * N-ary operator: an operator item with the operator run, optional limits and the operand,
   * followed by a placeholder when the operand is empty.
   */
  private void setNary(CTNary ctNary, int type) {
    boolean saveItalic = false;
    EquationNaryOperator nary =  new EquationNaryOperator();
    // N-ary items are type 7.
    nary.type = 7;

    // Inline: limits go beside the operator, and the operator grows when ApplicationInfo.isExcel()
    // is true, or when ApplicationInfo.isPowerPoint() is true and is2016() is false. Display
    // equations always grow.
    if (this.ep.inLine) {
      nary.underOver = false;
      if ((ApplicationInfo.isPowerPoint()) && (!ApplicationInfo.is2016())) {
        nary.grow = true;
      }
      if (ApplicationInfo.isExcel()) {
        nary.grow = true;
      }
      
    }
    else {
      nary.grow = true;
    }
    if (this.textProps != null) {
      saveItalic = this.textProps.italic;
    }
    if (ctNary != null) {
      // Layout flags come from the properties before the item is opened.
      parseNaryMembers(nary, ctNary);
    }
    this.cb.equationItemStart( nary );
    Log.logPrintf(2, "Nary Item Start\n");

    if (ctNary != null) {
      // The integral sign is the default when no chr is given.
      char integral = '\u222b';
      char[] defChar = { integral };
      String operatorChar = new String(defChar);

      if ((ctNary.naryPr != null) && (ctNary.naryPr.chr != null)) {
        operatorChar = ctNary.naryPr.chr.val;
      }

      // The operator is drawn upright; the italic state saved on entry is restored at the end.
      if (this.textProps != null) {
        this.textProps.italic = false;
      }

      boolean ctrlPrParsed = false;
      // Control properties are applied before the operator so that their run properties style it.
      if ((ctNary.naryPr != null) && (ctNary.naryPr.ctrlPr != null)) {
        parseCtrlPr(ctNary.naryPr.ctrlPr,type);
        ctrlPrParsed = true;
      }

      sendText(operatorChar,type);

      if ((!ctrlPrParsed) && (ctNary.naryPr != null) && (ctNary.naryPr.ctrlPr != null))
        parseCtrlPr(ctNary.naryPr.ctrlPr,type);
    }
    if (ctNary != null) {
      if (ctNary.sub != null) {
        // A hidden limit gets no placeholder.
        parseSub(nary.subHide, false,ctNary.sub,type);
      }
      if (ctNary.sup != null) {
        parseSup(nary.supHide, false,ctNary.sup,type);
      }
      if (ctNary.e != null)
      {
        // bytesDispatched is zeroed first, so the placeholder appears only when the operand sent
        // nothing; type 7 is also hidden when the open item already has more than three children.
        this.bytesDispatched = 0;
        parseE(ctNary.e,type);
        sendPlaceHolder(7);
        this.bytesDispatched = 0;
      }
    }
    if (this.textProps != null) {
      this.textProps.italic = saveItalic;
    }
    this.cb.equationItemEnd( nary );
    Log.logPrintf(2, "Nary Item End");
  }

  /**
   * Fills in limit placement (underOver, limLoc), growth and limit-hiding flags from the
   * properties.
   */
  private void parseNaryMembers(EquationNaryOperator naryItem, CTNary ctNary) {
    if ((ctNary.naryPr != null) && (ctNary.naryPr.chr != null)) {
      String operatorChar = ctNary.naryPr.chr.val;
      // In an inline equation whose operator character has code 8721, under/over placement follows
      // mathPara.
      int unicode = operatorChar.charAt(0);
      if ((unicode == 8721) && 
        (this.ep.inLine)) {
        if ((false == this.mathPara))
          naryItem.underOver = false;
        else
          naryItem.underOver = true;
      }
    }
    else {
      // Without chr, a display equation gets side limits.
      if (!this.ep.inLine) {
        naryItem.underOver = false;
      }
    }
    // grow, supHide and subHide become true for "ON", "1" or "true" (any case); any other value
    // leaves the flag as it was.
    if ((ctNary.naryPr != null) && (ctNary.naryPr.grow != null)) {
      if (ctNary.naryPr.grow.val != null) {
        String typeStr = ctNary.naryPr.grow.getCDATA();
        if (typeStr.equalsIgnoreCase("ON"))
          naryItem.grow = true;
        else if (typeStr.equalsIgnoreCase("1"))
          naryItem.grow = true;
        else if (typeStr.equalsIgnoreCase("true")) {
          naryItem.grow = true;
        }
      }
    }
    if ((ctNary.naryPr != null) && (ctNary.naryPr.supHide != null)) {
      String typeStr = ctNary.naryPr.supHide.getCDATA();
      if (typeStr.equalsIgnoreCase("ON"))
        naryItem.supHide = true;
      else if (typeStr.equalsIgnoreCase("1"))
        naryItem.supHide = true;
      else if (typeStr.equalsIgnoreCase("true")) {
        naryItem.supHide = true;
      }
    }
    if ((ctNary.naryPr != null) && (ctNary.naryPr.subHide != null)) {
      String typeStr = ctNary.naryPr.subHide.getCDATA();
      if (typeStr.equalsIgnoreCase("ON"))
        naryItem.subHide = true;
      else if (typeStr.equalsIgnoreCase("1"))
        naryItem.subHide = true;
      else if (typeStr.equalsIgnoreCase("true")) {
        naryItem.subHide = true;
      }
    }
    if ((ctNary.naryPr != null) && (ctNary.naryPr.limLoc != null)) {
      CTNaryPr naryPr = ctNary.naryPr;
      // An empty superscript clears under/over placement and skips limLoc; an empty subscript also
      // skips limLoc but keeps the flags set so far.
      if (mathArgIsEmpty(ctNary.sup)) {
        if (naryItem.underOver) {
          naryItem.underOver = false;
        }
        return;
      }if (mathArgIsEmpty(ctNary.sub))
        return;
      if (naryPr.chr != null)
      {
      }

      if (naryPr.limLoc.val != null) {
        String lim = naryPr.limLoc.getCDATA();
        naryItem.limLoc = lim;

        // "subSup" puts limits beside the operator; "undOvr" puts them above and below only when
        // mathPara is true.
        if (lim.equalsIgnoreCase("subSup")) {
          naryItem.underOver = false;
        }
        else if (lim.equalsIgnoreCase("undOvr")) {
          naryItem.underOver = true;
          if ((false == this.mathPara))
            naryItem.underOver = false;
        }
      }
    }
  }

  /**
   * Parses a base argument in the same way as any other argument.
   */
  private void parseE(CTOMathArg e, int type) {
    parseOMathArg(e,type);
  }

  /**
   * Superscript item (type 6) with iss at 1 while its content is sent. A placeholder is sent
   * unless the script is hidden or belongs to a sub-superscript pair. bytesDispatched is zeroed on
   * exit, so an enclosing count restarts after the script.
   */
  private void parseSup(boolean hide, boolean subSup, CTOMathArg sup, int type) {
    EquationItemProperties superscript =  new EquationItemProperties();
    superscript.type = 6;

    this.iss = 1;

    if (this.functionInProgress) {
      superscript.functionName = true;
    }
    this.cb.equationItemStart( superscript );
    Log.logPrintf(2, "Superscript Item Start\n");
    this.bytesDispatched = 0;
    parseOMathArg(sup,type);
    if (!hide) {
      if (!subSup) {
        sendPlaceHolder(6);
      }
    }
    this.bytesDispatched = 0;
    this.cb.equationItemEnd( superscript );
    this.iss = 0;
    Log.logPrintf(2, "Superscript Item End\n");
  }

  /**
   * Subscript item (type 5) with iss at 2; placeholder and counter rules are the same as parseSup.
   */
  private void parseSub(boolean hide, boolean subSup, CTOMathArg sub, int type) {
    EquationItemProperties subscript =  new EquationItemProperties();
    subscript.type = 5;

    this.iss = 2;

    this.cb.equationItemStart( subscript );
    Log.logPrintf(2, "Subscript Item Start\n");
    this.bytesDispatched = 0;
    parseOMathArg(sub,type);
    if (!hide) {
      if ((this.bytesDispatched == 0) && (!subSup)) {
        sendPlaceHolder(5);
      }
    }
    this.bytesDispatched = 0;
    this.cb.equationItemEnd( subscript );
    this.iss = 0;
    Log.logPrintf(2, "Subscript Item End\n");
  }

  /**
   * Function: control properties are applied before any item opens. A function item is opened only
   * when a name is present, and the argument is parsed inside it.
   */
  private void setFunc(CTFunc ctFunc, int type) {
    EquationFunction eqFunction = null;
      if ((ctFunc.funcPr != null) && (ctFunc.funcPr.ctrlPr != null)) {
        parseCtrlPr(ctFunc.funcPr.ctrlPr,type);
      }

      if (ctFunc.fName != null) {
        // The name's parts are parsed with functionInProgress set, so they come out upright and
        // flagged as function-name runs; the name's oel list is not visited.
        this.functionInProgress = true;
        eqFunction =  new EquationFunction();
        this.cb.equationItemStart( eqFunction );

        if (ctFunc.fName.argPr != null) {
          parseArgPr(ctFunc.fName.argPr,type);
        }
        if (ctFunc.fName.ctrlPr != null) {
          parseCtrlPr(ctFunc.fName.ctrlPr,type);
        }
        if (ctFunc.fName.egoMathElements != null) {
          parseEgoMathElements(ctFunc.fName.egoMathElements,type);
        }
        this.functionInProgress = false;
      }
      if (ctFunc.e != null) {
        // An argument that sent nothing gets placeholder type 16, which hits the default case and
        // shows only when showPlaceHolders is true.
        this.bytesDispatched = 0;
        parseE(ctFunc.e,type);

        if (this.bytesDispatched == 0) {
          sendPlaceHolder(16);
        }
        this.bytesDispatched = 0;
      }

      if (eqFunction != null)
        this.cb.equationItemEnd( eqFunction );
  }

  /**
   * Parses each math zone of a paragraph in list order.
   */
  private void parseOMath(List<CTOMath> oMath, int type)
  {
    for (int i = 0; i < oMath.size(); i++) {
      CTOMath get = oMath.get(i);
      parseCTOMath(get,type);
    }
  }

  /**
   * Sets the fixed math font name and a size: fontSize when non-zero, otherwise 22 for isWord() or
   * isExcel() and 36 for isPowerPoint(). pointSizeTwips is always ten times halfPoints, so 24
   * gives 240.
   */
  private void setDefaultTextProps(TextProperties textProps) {
    //Equation text is always requested in the Cambria-Math font.
    textProps.setRequestedTargetFontName("Cambria-Math");
    if ((ApplicationInfo.isWord()) && (this.fontSize == 0))
      textProps.halfPoints = 22;
    else if ((ApplicationInfo.isPowerPoint()) && (this.fontSize == 0))
      textProps.halfPoints = 36;
    else if ((ApplicationInfo.isExcel()) && (this.fontSize == 0))
      textProps.halfPoints = 22;
    else {
      textProps.halfPoints = this.fontSize;
    }
    textProps.pointSizeTwips = (10 * textProps.halfPoints);
  }

  /**
   * Sub-superscript: base, then subscript, then superscript. subSup is true for both scripts, so
   * neither gets a placeholder; alnScr has no effect.
   */
  private void setSSubSup(CTSSubSup ctsSubSup, int type)
  {
    if (ctsSubSup.sSubSupPr != null) {
      if (ctsSubSup.sSubSupPr.alnScr != null)
      {
      }
      if (ctsSubSup.sSubSupPr.ctrlPr != null) {
        parseCtrlPr(ctsSubSup.sSubSupPr.ctrlPr,type);
      }
    }
    if (ctsSubSup.e != null) {
      parseE(ctsSubSup.e,type);
    }
    if (ctsSubSup.sub != null) {
      parseSub(false, true,ctsSubSup.sub,type);
    }
    if (ctsSubSup.sup != null)
      parseSup(false, true,ctsSubSup.sup,type);
  }

  /**
   * Accent: inside an accent item, the extension list, then the accent character from parseAccPr,
   * then the base. An empty base gets a placeholder only when showPlaceHolders is true.
   */
  private void setCTAcc(CTAcc ctAcc, int type) {
    EquationAccent eqAccent =  new EquationAccent();
    this.cb.equationItemStart( eqAccent );

    if (ctAcc.oel != null) {
      parseOel(ctAcc.oel,type);
    }
    parseAccPr(ctAcc.accPr,type);
    if (ctAcc.e != null) {
      this.bytesDispatched = 0;
      parseE(ctAcc.e,type);
      if ((this.showPlaceHolders) && (this.bytesDispatched == 0)) {
        sendPlaceHolder(11);
      }
      this.bytesDispatched = 0;
    }

    this.cb.equationItemEnd( eqAccent );
  }

  /**
   * Sends the accent character as an accent-flagged run; a circumflex combining mark is used when
   * accPr or its chr is absent, including when accPr is null.
   */
  private void parseAccPr(CTAccPr accPr, int type) {
    if ((accPr != null) && (accPr.oel != null))
      parseOel(accPr.oel,type);
    if ((accPr != null) && (accPr.ctrlPr != null)) {
      parseCtrlPr(accPr.ctrlPr,type);
    }
    this.isAccent = true;
    if ((accPr != null) && (accPr.chr != null)) {
      sendText(accPr.chr.val,type);
    } else {
      char circumflex = '\u0302';
      char[] defChar = { circumflex };
      String operatorChar = new String(defChar);
      sendText(operatorChar,type);
    }
    this.isAccent = false;
  }

  /**
   * Group character: an item holding the group character and the base, with the base optionally
   * shrunk.
   */
  private void setCTGroupChr(CTGroupChr ctGroup,int type) {
    boolean rescale = false;
    EquationGroupChar eqGroup =  new EquationGroupChar();

    // The first call, in scan mode, only reads pos into eqGroup before the item is opened.
    parseGroupPr(true, eqGroup, ctGroup.groupChrPr,type);
    this.cb.equationItemStart( eqGroup );

    if (ctGroup.oel != null) {
      parseOel(ctGroup.oel,type);
    }

    // The second call applies control properties, sends the group character and reports whether
    // the base should shrink.
    rescale = parseGroupPr(false, eqGroup, ctGroup.groupChrPr,type);

    if (ctGroup.e != null) {
      int saveSize = this.fontSize;

      // Shrinking uses textProps.currentScriptRatio when isWord() is true and 75% otherwise, so 32
      // gives 24; size and flag are restored after the base.
      if (rescale) {
        if (this.fontSize == 0) {
          this.fontSize = this.textProps.halfPoints;
        }
        this.changeFontSize = true;
        if (!ApplicationInfo.isWord())
        {
          this.fontSize = (int)(this.fontSize * 0.75F);
        }
        else {
          this.fontSize = (int)(this.fontSize * this.textProps.currentScriptRatio);
        }
        setDefaultTextProps(this.textProps);
      }

      this.bytesDispatched = 0;
      parseE(ctGroup.e,type);
      // An empty base gets placeholder type 12, suppressed when the open item already has more
      // than one child, which the group character's run can make true.
      if (this.bytesDispatched == 0) {
        sendPlaceHolder(12);
      }
      this.bytesDispatched = 0;
      if (rescale) {
        this.fontSize = saveSize;
        setDefaultTextProps(this.textProps);

        this.changeFontSize = false;
      }
    }
    this.cb.equationItemEnd( eqGroup );
  }

  /**
   * Returns whether the base should be shrunk: true unless one of the two bracket characters
   * tested below is used.
   */
  private boolean parseGroupPr(boolean scan, EquationGroupChar eqGroup,
                               CTGroupChrPr groupPr,int type) {
    boolean reduceScale = true;

    if ((!scan) && (groupPr != null)) {
      if (groupPr.oel != null) {
        parseOel(groupPr.oel,type);
      }
      if (groupPr.ctrlPr != null) {
        parseCtrlPr(groupPr.ctrlPr,type);
      }
    }
    if ((groupPr != null) && (groupPr.pos != null)) {
      String vertPos = groupPr.pos.getCDATA();
      if (vertPos != null) {
        eqGroup.pos = new String(vertPos);
      }
    }
    if ((groupPr != null) && (groupPr.chr != null)) {
      if (!scan) {
        // With chr given, the string is sent as it stands; only its first character decides the
        // scaling.
        char ch = groupPr.chr.val.charAt(0);
        if ((ch == '\u23de')  || (ch == '\u23df'))
          reduceScale = false;
        sendText(groupPr.chr.val,type);
      }
    } else if (!eqGroup.pos.equalsIgnoreCase("top")) {
      char glyph = '\u23df';
      char[] bracketChar = { glyph };
      String txtStr = new String(bracketChar);

      if (!scan) {
        reduceScale = false;
        sendText(txtStr,type);
      }
    }

    return reduceScale;
  }

  /**
   * Acts only when the first character is above 127. Text of even length greater than 2 is mapped
   * pair by pair and joined (length 4 means two lookups); other lengths map the whole text. The
   * result is used only when its first character is non-zero; otherwise the input is returned.
   */
  private String checkAndMapGlyphs(String text)
  {
    String returnVal = text;
    char c = text.charAt(0);
    if (c > 127) {
      GlyphMappingUTF16 gm =  new GlyphMappingUTF16();
      String glyph = "";
      String tempChar = "";

      for (int temp = 0; temp < text.length(); 
        temp += 2)
      {
        int textLength = text.length();
        if ((textLength > 2) && (textLength % 2 == 0)) {
          tempChar = text.substring(temp, temp + 2);
          glyph = glyph + String.valueOf(gm.mapUTF16ToGlyph( tempChar ));
        }
        else {
          glyph = glyph + String.valueOf(gm.mapUTF16ToGlyph( text ));
        }
      }

      if (glyph.charAt(0) != 0)
        text = glyph;
      returnVal = text;
    }

    return returnVal;
  }

  /**
   * Adds up codePointAt for every index: "ab" gives 97 + 98 = 195.
   */
  private int calculateIntValueOfUTF16(String text) {
    int intVal = 0;

    for (int i = 0; i < text.length(); i++) {
      intVal += text.codePointAt(i);
    }
    return intVal;
  }

  /**
   * Does nothing when the flag is unchanged; turning italic off also clears slanting. textProps
   * must be non-null.
   */
  private void setItalicFlag(boolean flag)
  {
    if (flag != this.textProps.italic) {
      this.textProps.italic = flag;
      if ((!this.textProps.italic) && (this.textProps.isSlanted()))
        this.textProps.setSlanted(false);
    }
  }

  /**
   * Returns false for null or empty text. It returns true only when every character is a digit,
   * one of + - = / . ! ( ), or has code 177, 247 or 11034 (the dotted square sendPlaceHolder
   * sends), or falls in 768–879, 8192–8303, 8400–8447, 8592–8959 or 10752–11007. "12.5" gives
   * true; "2x" gives false.
   */
  private boolean constantString(String textIn)
  {
    int i = 0;
    int strLen = 0;
    boolean isConstant = true;

    if ((textIn == null) || (textIn.isEmpty()))
      isConstant = false;
    else {
      strLen = textIn.length();
    }

    while ((isConstant) && (i < strLen)) {
      char glyph = textIn.charAt(i++);

      if ((Character.isDigit(glyph)) || (glyph == '+') || (glyph == '-') || (glyph == '=') || (glyph == '/') || (glyph == '.') || (glyph == '!') || (glyph == '(') || (glyph == ')'))
      {
        continue;
      }int unicode = glyph;
      if ((unicode != 177) && (unicode != 43) && (unicode != 47) && (unicode != 247) && (unicode != 11034) && 
        ((unicode < 8592) || (unicode > 8703)) &&
        ((unicode < 8192) || (unicode > 8303)) &&
        ((unicode < 8400) || (unicode > 8447)) &&
        ((unicode < 8704) || (unicode > 8959)) &&
        ((unicode < 10752) || (unicode > 11007)) &&
        ((unicode < 768) || (unicode > 879)))
      {
        isConstant = false;
      }
    }
    return isConstant;
  }

  /**
   * Creates run properties with the equation defaults only when none exist; existing properties
   * are never replaced.
   */
  private void newTextProperties() {
    if (this.textProps == null) {
      this.textProps = new TextProperties( this.cb.dl );
      setDefaultTextProps(this.textProps);
    }
  }

  /**
   * Sends a dotted square into the open item when the caller's part produced no characters.
   * Whether it shows starts from showPlaceHolders and is adjusted by the caller-given type.
   */
  private void sendPlaceHolder(int type) {
    int nChildren = 0;
    boolean show = this.showPlaceHolders;
    char dottedSquare = '\u2b1a';
    char[] defChar = { dottedSquare };
    String sendString = new String(defChar);

    // Looks at the item currently open in the buffer's current equation; with none, the child
    // count stays 0.
    EquationProperties eq = this.cb.dl.currentEquation();
    EquationItemProperties activeItem = eq != null ? eq.elementInProgress() : null;

    if (activeItem != null) {
      nChildren = activeItem.childCount();
    }

    switch (type) {
    // Hidden when the equation holds more than one item and its first is type 10, the type the
    // limit handlers use.
    case -1:
      if ((eq != null) && (eq.equationList != null) && (eq.equationList.size() > 1)) {
        EquationItemProperties eItem = (EquationItemProperties)eq.equationList.firstElement();
        if ((eItem.type == 10) && (eq.equationList.size() > 1)) {
          show = false; //limit
        }
      }
      break;
    case 4:
      if (nChildren > 1) {
        show = false;
      }
      break;
    case 5:
    case 6:
      if (nChildren > 0) {
        show = false;
      }
      break;
    case 7:
      if (nChildren > 3) {
        show = false;
      }
      break;
    // Shown when the open item has at most one child, for example only the accent character's run.
    case 11:
      if (nChildren <= 1) {
        show = true;
      }
      break;
    case 12:
      if (nChildren > 1) {
        show = false;
      }
      break;
    default:
      break;
    }
    // Emits only if nothing was sent since the caller's reset; the emitted run itself adds 1 to
    // bytesDispatched.
    if ((show) && (this.bytesDispatched == 0)) {
      sendText(sendString);
    }
  }

  /**
   * Fractions shrink only in inline equations, and then only when isWord() is true or the
   * paragraph is bulleted.
   */
  private boolean scaleFractions() {
    boolean scale = false;

    if ((this.ep.inLine) && (ApplicationInfo.isWord()))
      scale = true;
    else
    if ((this.ep.inLine) && (this.bulleted == true)) {
      scale = true;
    }
    return scale;
  }

  /**
   * Operators for run splitting and glyph padding: + - = / and the codes 177, 247 and 8723.
   */
  private boolean isOperator(char glyph) {
    boolean hasOp = false;
    if ((glyph == '+') || (glyph == '-') || (glyph == '=') || (glyph == '/')) {
        hasOp = true;
      }
    int unicode = glyph;
    if ((unicode == 177) || (unicode == 43) || (unicode == 47) || (unicode == 247)) {
      hasOp = true;
    }
    if (unicode == 8723) {
      hasOp = true;
    }
    return hasOp;
  }
}
