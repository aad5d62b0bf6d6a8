/*
 * Holds the vertical measurements of one text line and derives them from the layout.
 * setLineMetrics takes the largest ascender, descender, gap and text-effect extent from the active
 * text properties and from the trailing unemitted TextLayouts on the given y. It then calls
 * getLineHeight, setLineTopBot and setBaselinePos in that order, because top, bottom and baseline
 * all depend on the computed height. getMax and getBaselineToBottomDist read the stored values
 * afterwards.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

/**
 * Class LineMetrics keeps information used in determining metrics for a single
 * line in the layout document.
 */
public class LineMetrics
    {
	float   maxLineAscender ;
	float   maxLineDescender;
	float   lineGap;
	/**
	 * Largest text-effect extent on the line. A nonzero value makes getBaselineToBottomDist
	 * measure from the line bottom.
	 */
	float   lineTextEffectsHt;
	 private float   lineTop;
	 private  float   lineBottom;
	 float   topBottomHt; // distance between lineTop and lineBottom
	float   gridLineHeight;
	/**
	 * Baseline coordinate on the line-advance axis, set at the end of setLineMetrics.
	 */
	private float   baseLinePos;
    private double vertWMaxLineWidth ;
    /**
     * Top-to-baseline distance passed to the paragraph's lineTop and lineBottom. The full
     * constructor seeds it with the ascender, while the page-only constructor leaves it 0 until
     * setTopToBaseDistance is called.
     */
    private float   topToBaseHt;
    /**
     * Page whose grid setting getBaselineToBottomDist checks, and whose saveX, saveY, CurrentX and
     * CurrentY setLineMetrics uses.
     */
    PageLayout      page;

    //Metaequation parameter for line vertical adjustment
    private int     metaEqLineHeightAdjust = 0;

    public LineMetrics(float asc, float desc, float gap, float txtExtent, PageLayout page)
        {
        maxLineAscender     = asc;
        maxLineDescender    = desc;
        lineGap             = gap;
        lineTextEffectsHt   = txtExtent;
        topToBaseHt         = maxLineAscender;
        this.page           = page;
        }

     /**
      * Leaves every metric at 0 until setLineMetrics or the setters fill it in.
      */
     public LineMetrics(PageLayout page)
        {
        this.page           = page;
        }

    
    /**
     * dLayout.page and dLayout.paragraph must be set, and every element of layoutList must be a
     * TextLayout.
     */
    public  void setLineMetrics(Vector layoutList, double y, TextProperties activeTextProps, DocLayout dLayout)
        {
        
        float descender = 0;
        float ascender  = 0;
        float linegap   = 0;
        float lineTxtEffect = 0;
        
        TextLayout temp;
        
        //Text effect extent is added to the current line metrics.
        
        boolean inlineImage = false;
        
        // The active text properties give the starting maxima, so a line is at least as tall as
        // the current font. Their text-effect extent is measured on an empty temporary TextLayout
        // that carries them.
        if (activeTextProps != null)
            {
            descender = activeTextProps.maxDescender;
            ascender  = activeTextProps.maxAscender;
            linegap   = activeTextProps.lineGap;
            temp      = new TextLayout(page.saveX, page.saveY, "", 0.0,
                               null, dLayout.paragraph,null,null,
                               false, false, dLayout.currentLayoutBox());
                               
            temp.textProps = activeTextProps;
            
            lineTxtEffect = (float) dLayout.calcTxtEffectExtent(temp);
            }

        // With no list the method returns before storing anything, so the fields keep their
        // previous values and top, bottom and baseline are not recomputed.
        if (layoutList == null)
            return;

		int size = layoutList.size();
        // Scanning from the end and stopping at the first emitted item limits the pass to the
        // trailing run of items not yet emitted.
        for (int i=(size - 1); i>=0; i--)
        		{
                TextLayout text = (TextLayout) layoutList.elementAt(i);
                // Stop at the first already emitted TextLayout
                if(text.emitted)
                    break;

                // Only items exactly on y count. On a multi-column page, items left of the
                // column's left margin are ignored.
                if (text.point.y==y && !(dLayout.page.numColumns>1 && dLayout.page.columnleftMargin()>text.point.x))
                    {
                    if (text.textProps!=null)
                        {
                        // Whitespace-only runs are skipped, so a blank run in a large font does
                        // not enlarge the line.
                        if ((text.text!=null)&&(text.text.trim().length() > 0))
                            {
                            descender = Math.max(descender, text.textProps.maxDescender);
                            ascender  = Math.max(ascender,  text.textProps.maxAscender);
                            linegap   = Math.max(linegap,   text.textProps.lineGap);
                            
                            //Text effects...
                            lineTxtEffect = Math.max(lineTxtEffect, text.getTxtEffectExtent());
                            }
                        }
                    else
                        if (text.inlineProps!=null)
                            {
                            // An inline object raises the ascender to its height, and the flag
                            // later zeroes the descender. Example: active ascender 10 and
                            // descender 3 plus an inline image 15 high give ascender 15 and
                            // descender 0.
                            inlineImage = true;
                            ascender    = Math.max(ascender, text.inlineProps.height());
                            }
                    }
                
                }
		
		maxLineAscender     = ascender;
		maxLineDescender    = descender;
		lineTextEffectsHt   = lineTxtEffect;
		
		if(inlineImage)
		    {
		    maxLineDescender = 0;
		    }
		lineGap             = linegap;

        // The height must come first because setLineTopBot and the baseline both take it as input.
        // The previous line's descender and gap come from dLayout.
        float lineHeight = getLineHeight(dLayout);
        
        setLineTopBot(dLayout, new Coords(dLayout.page.CurrentX,dLayout.page.CurrentY),
                      lineHeight, dLayout.getPrevMaxDescender(), 
                      dLayout.prevMaxLineGap, 0);

        // The baseline lies lineHeight along the advance direction from the current point, and
        // only its coordinate on the line-advance axis is kept.
        Coords baseLineCoord = Coords.advance  ( new Coords(page.CurrentX, page.CurrentY),
                                                 0.0,
                                                 lineHeight,
                                                 dLayout.currentTextFlow(false));
        
        setBaselinePos((float) ( baseLineCoord.lineAdvanceAxis ( dLayout.currentTextFlow(false) ) ));
        }



    /**
     * The raw height is the previous line's descender plus this line's ascender and gap. The
     * paragraph's spacing rule then adjusts it, and when page.grid is 1 or 2 the page's grid pitch
     * replaces it. Example: previous descender 3, ascender 12 and gap 2 give 17 before spacing.
     */
    public  float   getLineHeight(DocLayout dLayout)
        {
        float lineHeight = dLayout.prevMaxDescender + maxLineAscender + lineGap;

        lineHeight = dLayout.paragraph.currentLineSpacing(dLayout, lineHeight, maxLineAscender, maxLineDescender, lineGap, lineTextEffectsHt, false);

        String fontName = null;
        
        if (dLayout.textProps != null)
            fontName = dLayout.textProps.requestedTargetFontName;

        if (dLayout.page.grid==2 || dLayout.page.grid==1 )
            {
            lineHeight = dLayout.page.gridLinePitch(lineHeight,
                                                    maxLineAscender,
                                                    maxLineDescender,
                                                    lineGap,
                                                    false,
                                                    false,
                                                    fontName);
            }

        return lineHeight;
        }
    
    public void setLineTopBot( DocLayout docLayout, Coords pt, float lineHeight, 
                               float prevMaxDescender, float prevMaxLineGap, int metaEqVertAdjustment) 
        {
        // Each call replaces the stored meta-equation adjustment, and this method does not
        // otherwise use it.
        metaEqLineHeightAdjust = metaEqVertAdjustment;
        
        //This routine determines LineTop and LineBottom dependent on line spacing
        lineTop     = (float) docLayout.paragraph.lineTop   (pt, lineHeight, this, prevMaxDescender, 
                                                             prevMaxLineGap, topToBaseHt);
        lineBottom  = (float) docLayout.paragraph.lineBottom(pt, lineHeight, this, prevMaxDescender, topToBaseHt);
        // abs keeps topBottomHt positive whichever way the line-advance axis runs.
        topBottomHt = Math.abs(lineBottom - lineTop);
        }
    
    public float getLineTop()
        {
        return lineTop;
        }
    
    public float getLineBottom()
        {
        return lineBottom;
        }
    
    public void setGridLineHeight(float val)
        {
        gridLineHeight = val;
        }

    /**
     * Compares the total heights ascender + descender + gap and returns null if either argument is
     * null. A tie goes to the second argument. Example: 10+3+1 and 12+2+0 both give 14, so
     * lMatrix2 is returned.
     */
    public static LineMetrics getMax(LineMetrics lMatrix1, LineMetrics lMatrix2)
        {
        if ((lMatrix1 == null) || (lMatrix2 == null))
            return null;

        double ht1 = lMatrix1.maxLineAscender + lMatrix1.maxLineDescender + lMatrix1.lineGap;
        double ht2 = lMatrix2.maxLineAscender + lMatrix2.maxLineDescender + lMatrix2.lineGap;
        if (ht1 > ht2) return lMatrix1;
        return lMatrix2;
        }

    //get the base line offset from bottom line of a baseline..
    public float getBaselineToBottomDist()
        {
        //With a line grid or text effects the distance comes from the line bottom
        if(page.grid==1 ||
           page.grid==2  || lineTextEffectsHt != 0)
            {
            return (lineBottom - getBaselinePos());
            }
        
        // Otherwise the distance is the plain descender, which setLineMetrics sets to 0 when an
        // inline object is on the line.
        return maxLineDescender;
        }

    //get the base line position
    float getBaselinePos()
        {
        return baseLinePos;
        }
    void setBaselinePos(float basePos)
        {
        baseLinePos = basePos;
        }

    /**
     * Set only through setMaxLineWidth; this class never computes it.
     */
    public double getMaxLineWidth()
       {
       return vertWMaxLineWidth;
       }

    public void setMaxLineWidth(double maxLineWidth)
        {
        this.vertWMaxLineWidth = maxLineWidth;
        }

    //Meta equation parameter for line adjustment
    public int getMetaEqVertAdjust()
        {
        return metaEqLineHeightAdjust;
        }

    public void setTopToBaseDistance(float dist) 
        {
        topToBaseHt = dist;
        }
    }
