/*
 * Lays out and builds a chart legend for conversion, in twips. It produces drawing items for the
 * legend keys in itemList and text boxes for the labels in textList. initLegend must run first: it
 * gathers the label names and measures them, scales the key and spacing metrics, and chooses a
 * box, a column count and a row count from the placement and auto flags. It then resets the
 * relative cursor pos and the gaps. drawLegend then walks every chart and series, calling
 * sendLegend or sendTrendLegend for each label. Those calls build the key through setLegendIcon
 * and the label through setLengedText, which moves the shared cursor through updatePos.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Color;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Holds both the legend settings read from the source (placement, auto flags, text and frame
 * templates) and the mutable layout state (cursor, column counters, measured widths) shared by
 * every drawing step, so an instance is laid out and drawn for one GraphicObject at a time.
 */
public class GOLegend {
    /**
     * Placement codes carried with each constant; getLegendPlacement maps a stored code back, for
     * example 3 gives RIGHT and 0 gives BOTTOM.
     */
    public enum LegendPlacement {
        UNKNOWN(5),
        LEFT(4),
        RIGHT(3),
        TOP(2),
        BOTTOM(0),
        CORNER(1),
        CUSTOMIZE(7)
        ;

        private final int value;

        LegendPlacement(int value){
            this.value =value;
        }
        public int getValue(){
            return value;
        }
        /**
         * Linear scan over all constants; any code not listed, such as 6, yields null rather than
         * UNKNOWN, so callers must handle null.
         */
        public static LegendPlacement getLegendPlacement(int val){
            LegendPlacement[] lp = LegendPlacement.values();
            for(int i = 0;i<lp.length;i++){
                if(lp[i].value == val){
                    return lp[i];
                }
            }
            return null;
        }
    }
    /**
     * Drives which sizing routine initLegend dispatches to and how updatePos wraps items.
     */
    public LegendPlacement placement;
    /**
     * Legend box in chart coordinates; initLegend may scale, clamp, size and center it, and its
     * width and height become the drawing area held in pos.
     */
    public GOPos originPos;
    public GOText lt;
    public GOFrame lf;
    /**
     * Read by centerPosition for side legends: 0 aligns the legend top with the plot top, 2 aligns
     * its bottom with the plot bottom, anything else centers it.
     */
    public int lgAlign;
    public int wSpace;
    public boolean fAutoPosition;
    public boolean fAutoSizing;
    public boolean fAutoPosX, fAutoPosY;
    public boolean fVert;
    public boolean fWasDataTable;
    public boolean fOverlay;

    /**
     * Fallback per-character width used when a label cannot be measured; scaled in initLegend by
     * lScale and fontscale.
     */
    public double maxCharWidth;
    /**
     * Width of the widest measured label, starting at 120 and only ever raised by
     * setMaxStringWidth, then scaled by lScale.
     */
    public double maxStringWidth;
    /**
     * Sum of all measured label widths, used to test whether every entry fits on one row.
     */
    public double tolStringWidth;

    /**
     * Shape settings for a gradient or picture key fill; setLegendIcon clears it on each call and
     * may rebuild it, and sendLegend passes it on with the key item.
     */
    public ShapeProperties sp;
    public boolean useSerialName;
    public GroupProperties legendGroup;
    /**
     * Output list of key and marker drawings, in the order they were added or inserted.
     */
    public Vector<GODrawingItem> itemList;
    /**
     * Output list of label texts, including pivot field names added by drawLegend.
     */
    public Vector<GOText> textList;
    /**
     * Per-entry overrides matched by leIdx; deleted entries drop labels in addLabel, and undeleted
     * ones supply text properties in sendLegend.
     */
    public Vector<GOLegendEntry> legendEntryList;
    /**
     * Width of one legend column, normally the box width divided by colCount; updatePos uses
     * multiples of it to place the next item.
     */
    private double columsWidth;
    /**
     * Drawing cursor relative to the legend box: x1 and y1 are where the next entry starts, x2 and
     * y2 hold the legend width and height used for clipping.
     */
    public GOPos pos;
    private boolean autoSet;
    /**
     * Columns per row; updatePos wraps to a new row when colNumber reaches it.
     */
    private int colCount;
    /**
     * Horizontal scale of the GraphicObject, applied to measured widths, spaces and key sizes.
     */
    private double lScale;
    private int defaultkeyWidth;
    private int keyWidth, keyHeight;
    /**
     * colNumber is the 1-based column the cursor is in and is advanced or reset by updatePos;
     * rowNumber is the row count from layout.
     */
    private int xSpace, ySpace, colNumber, rowNumber;
    public int getRowNumber() {
    	return rowNumber;
    }
    /**
     * spaceS is the width of one space character after scaling, and most gaps are multiples of it;
     * itemHeight is the height of one entry row.
     */
    private int charHeight, spaceS, itemHeight,itemWidth; //twips
    public int getItemHeight(){
    	return itemHeight;
    }
	/**
	 * Set when a manually placed legend is forced onto one row even though the width-based
	 * estimate gave another column count; setwSpaceTwip then splits the spare width as padding on
	 * both sides of each entry.
	 */
	private boolean fColNotE;
    /**
     * Font size relative to 10 points, halfPoints/20; for example a 12-point font has 24
     * half-points, giving 1.2, so keys grow by 20 percent.
     */
    private double fontscale;
	private int legendWidth;
    private int legendHeight;
    /**
     * Entry count copied from initLegend so setwSpaceTwip can fall back to default gaps when
     * nothing is shown.
     */
    private int numCount;
    public ArrayList<String> labelList;
    private GraphicObject go;

    int marginOffset;
    int internalMargin;

	/**
	 * Set when a single-column layout needs more than one text line per label; it keeps charHeight
	 * at one line and switches xSpace handling.
	 */
	private boolean wraped;

	public GOLegend(){
		fAutoPosition = fAutoSizing = false;
		fAutoPosX = fAutoPosY = false;
		fVert = false;
		fWasDataTable = false;
		fOverlay = false;
		useSerialName = true;
		placement = LegendPlacement.UNKNOWN;
		lgAlign = -1;
		maxCharWidth = 120;
		maxStringWidth = 120;
		autoSet = true;

		lScale = 1;
		defaultkeyWidth = 30; //xlsx key width is small
		keyWidth = 100; keyHeight = 100;
		xSpace = 40; ySpace = 40; colNumber = 1; rowNumber = 1;
		charHeight = 200; itemHeight = charHeight; spaceS = 120; //200 for twips, 200/15=13.3 for 20-point charHeight
		fColNotE = false; fontscale = 1;
		legendWidth = 0; legendHeight = 0; numCount = 0;
		marginOffset = 120;
		internalMargin = 100;
		wraped = false;
	}

    /**
     * go and gochart are taken from the graphic object here; the other constructors leave them
     * unset until initLegend assigns them.
     */
    public GOLegend(GraphicObject graphO){
    	this();
    	this.go = graphO;
    	this.gochart = graphO.currentChart;
    }
    /**
     * Deep-copies the position, text, frame and shape templates and the label names.
     * legendEntryList is assigned by reference, so both legends share one list. Layout values such
     * as key size, spaces and column counts come from this() defaults, and go is left unset, so
     * initLegend must run before drawing.
     */
    public GOLegend(GOLegend copy){
    	this();
    	if(copy == null) return ;
    	if(copy.originPos!=null){
    		this.originPos = new GOPos(copy.originPos);
    	}
    	if(copy.lt!=null){
    		this.lt = new GOText(copy.lt);
    	}
    	if(copy.lf!=null){
    		this.lf = new GOFrame(copy.lf);
    	}
    	this.wSpace = copy.wSpace;
    	this.fOverlay = copy.fOverlay;
    	this.placement = copy.placement;
    	this.lgAlign = copy.lgAlign;
    	this.fAutoPosition = copy.fAutoPosition;
    	this.fAutoSizing = copy.fAutoSizing;
    	this.fAutoPosX = copy.fAutoPosX;
    	this.fAutoPosY = copy.fAutoPosY;
    	this.fVert = copy.fVert;
    	this.fWasDataTable = copy.fWasDataTable;
    	this.maxCharWidth = copy.maxCharWidth;
    	this.maxStringWidth = copy.maxStringWidth;
    	this.tolStringWidth = copy.tolStringWidth;
    	if(copy.sp !=null){
    		this.sp = new ShapeProperties(copy.sp);
    	}

    	this.legendWidth = copy.legendWidth;
    	this.legendHeight = copy.legendHeight;
    	this.useSerialName = copy.useSerialName;
    	if(copy.labelList!=null){
    		if(this.labelList==null){
    			this.labelList = new ArrayList<String>(copy.labelList.size());
    		}
    		this.labelList.addAll(copy.labelList);
    	}

    	this.legendEntryList = copy.legendEntryList;

    }

    public int getySpace() {
		return ySpace;
	}
	public void setySpace(int yspace) {
		this.ySpace = yspace;
	}

    /**
     * Derives the gaps from the finished box so the entries spread evenly. With one row, ySpace
     * centers the row: a 1000-twip-high box with itemHeight 400 gives (1000-400)/2 = 300. With
     * three rows of 200 it gives (1000-600)/4 = 100. An empty box or zero entries falls back to a
     * third of charHeight. All divisions are integer, so remainders are dropped.
     */
    private void setwSpaceTwip() {
        if (originPos.y2 - originPos.y1 > 0 && numCount != 0) {
        	if(rowNumber==1){
        		ySpace = (originPos.y2 - originPos.y1 - itemHeight) / 2;
        	}
        	else{
        		ySpace = (originPos.y2 - originPos.y1 - itemHeight * (rowNumber )) / ( rowNumber + 1);
        	}
		} else {
            ySpace = charHeight / 3;
        }
        // In xlsx output a box shorter than its rows would give a negative gap, which is replaced
        // by a fixed 40 twips.
        if(ySpace<0&&go.xlsx){
        	ySpace = 40;
        }
        // For a single row, xSpace is the width left after the texts, two outer spaces and each
        // key plus space, split over colCount+1 gaps. For example width 6000, text 3000, spaceS
        // 60, keyWidth 100 and 3 columns gives (6000-3000-120-480)/4 = 600.
        if (originPos.x2 - originPos.x1 > 0 && numCount != 0) {
        	if(fColNotE){
        		xSpace = (int) ((originPos.x2 - originPos.x1 - tolStringWidth - keyWidth * colCount) / (colCount * 2));
        	}
            else if(rowNumber ==1){
                xSpace = (int) ((originPos.x2 - originPos.x1 - tolStringWidth - spaceS*2 - (keyWidth + spaceS) * colCount) / (colCount + 1));
            } else{
            	// A wrapped single-column legend uses a fixed two-space indent instead of dividing
            	// the leftover width, which would be near zero.
            	if(wraped && colCount==1){
                	xSpace = spaceS*2;
                }
            	else{
                	xSpace = (int) ((originPos.x2 - originPos.x1 - (maxStringWidth + keyWidth ) * colCount) / (colCount + 1));
                }
            } 
        } else {
            xSpace = defaultkeyWidth;
        }
    }

    /**
     * Centering moves the box without changing its width or height, so the relative cursor pos set
     * by updateOriPos stays valid. For TOP and BOTTOM, a chart 6000 wide and a legend 2000 wide
     * give an offset of 2000 from the chart frame's left edge.
     */
    private void centerPosition(){
    	int offset;
    	switch(placement){
	    	case TOP:
	    	case BOTTOM:
	    		if(fAutoPosX){
	    			offset = (go.goWidth - legendWidth)/2;
	    			originPos.x1 = go.chartFrame.pos.x1 + offset;
	    			originPos.x2 = originPos.x1 + legendWidth;
	    		}
	    		break;
	    	case LEFT:
	    	case RIGHT:
	    		if(fAutoPosY){
	    			if(lgAlign==0){
	    				originPos.y1 = go.plotFrame.pos.y1;
	        			originPos.y2 = originPos.y1 + legendHeight;
	    			}
	    			else if(lgAlign==2){
	    				originPos.y2 = go.plotFrame.pos.y2;
	        			originPos.y1 = originPos.y2 - legendHeight;
	    			}
	    			else{
		    			offset = (go.goHeight - legendHeight)/2;
		    			// A legend that already has a positive top keeps it and only has its
		    			// bottom recomputed, so only unplaced side legends are centered
		    			// vertically.
		    			if(originPos.y1<=0){
		    				originPos.y1 = go.chartFrame.pos.y1 + offset;
		    			}
		    			originPos.y2 = originPos.y1 + legendHeight;
	    			}
	    		}
	    		break;
	    	default:
	    		break;
    	}
    }

    /**
     * Moves the cursor after an entry whose text box is gp, so the next key and text start in the
     * right cell. For TOP and BOTTOM with colCount 3 and columsWidth 1000, successive calls give
     * x1 1000 and 2000. The third call, with colNumber equal to colCount, returns x1 to 0, drops
     * y1 to the bottom of the last text, and resets colNumber to 1. A single row simply continues
     * at the previous text's right edge.
     */
    private void updatePos(GOPos gp) {
    	// gp is read through a new GOPos so the caller's box is not the one being compared while
    	// pos changes.
    	GOPos tp = new GOPos(gp);
    	// In this mode the wrap test is width-based: when one more column would pass the box's
    	// right edge, the cursor starts a new row with an extra ySpace.
    	if(!autoSet && columsWidth>0){

	    	if(columsWidth*(colNumber+1)>originPos.x2-originPos.x1){
	    		pos.x1 = 0;
	    		pos.y1 = tp.y2 + ySpace;
	    		colNumber = 1;
	    	}
	    	else{
	    		if(rowNumber==1){
	    			pos.x1 = tp.x2;
	    		}
	    		else{
	    			pos.x1 = 0 + (int)columsWidth*colNumber;
	    		}
	    		colNumber++;
	    	}
    	}
		else
			switch (placement) {
            case TOP:
            case BOTTOM:
                if (rowNumber==1) {
                    pos.x1 = tp.x2;
                } else {
                	if(colNumber == colCount){
                		pos.x1 = 0;
                		pos.y1 = tp.y2;
                		colNumber = 1;
                	}
                	else{
                		pos.x1 = (int)columsWidth*colNumber;
                		colNumber++;
                	}
                }
                break;
            case LEFT:
            case RIGHT:
            	// Multi-column side legends use the same width test as above; a single column
            	// always moves straight down to the bottom of the last text.
            	if(colCount>1){
            		if(columsWidth*(colNumber+1)>originPos.x2-originPos.x1){
	            		pos.x1 = 0;
		        		pos.y1 = tp.y2 + ySpace;
		        		colNumber = 1;
		        	}
		        	else{
		        		if(rowNumber==1){
		        			pos.x1 = tp.x2;
		        		}
		        		else{
		        			pos.x1 = 0 + (int)columsWidth*colNumber;
		        		}
		        		colNumber++;
		        	}

            	}
            	else{
		            pos.x1 = 0;
		            pos.y1 = tp.y2;
            	}
                break;
            default:
                // In this branch the right limit falls back to 50 scaled units inside the
                // graphic's right edge when the box has no right coordinate, and the entry wraps
                // once the next key and widest label would pass it.
                if (!autoSet){
                    int right = originPos.x2;
                    if(right==0){
                        right = go.goRight - (int)(50*go.scaleX);
                    }
                    if (tp.x2 + maxStringWidth + keyWidth > right) {
                        pos.x1 = 0;
                        pos.y1 = tp.y2;
                    } else {
                        pos.x1 = tp.x2;
                    }
                } else {
                    int bottom = originPos.y2;
                    if(bottom==0){
                        bottom = go.goBottom - (int)(50*go.scaleY);
                    }
                    // With autoSet on, CORNER, UNKNOWN and CUSTOMIZE wrap by column count exactly
                    // like TOP and BOTTOM; the bottom value computed above is not used for that
                    // decision.
                    if(colNumber == colCount){
                		pos.y1 = tp.y2;
                		pos.x1 = 0;
                		colNumber = 1;
                	}
                	else{
                		if(rowNumber==1){
                			pos.x1 = tp.x2;
                		}
                		else{
                			pos.x1 = (int)columsWidth*colNumber;
                		}
                		colNumber++;
                	}
                }
                break;
        }

    }

    /**
     * Chart whose series are being drawn; drawLegend reassigns it for each chart, and
     * setLegendIcon and sendLegend read its current series.
     */
    private GOChart gochart;
    /**
     * Set by initLegend when any series has a trend line; tlCount counts those trend lines and
     * their names are appended after the series labels.
     */
    private boolean ftrendline;
    private int tlCount;
    /**
     * Builds the key for entry ind. Fill and line come from the current series data, or, when
     * oneseries is true, from the data item with that index, giving one key per data point.
     * Chart-specific branches then override colors and styles, and the key rectangle is placed at
     * the cursor. As side effects it clears and may rebuild sp, and it adds a separate drawing
     * item for special markers.
     */
    private DrawingProperties setLegendIcon(int ind,boolean oneseries){
        GOArea aArea;
        GOLine aLine;
        GOGelFrame aFill;
        GOData aData;
        GOSeries o_goSeries = gochart.currentSeries;
        DrawingProperties dp =  new DrawingProperties();
        // Cleared so a gradient shape from the previous entry is not attached to this key.
        sp = null;
        aData = o_goSeries.goData;
        aArea = null;
        aLine = null;
        aFill = null;
        if(oneseries)
        	aData = go.dc.getGODataByID(ind);
        if(!go.xlsx){
            // Outside xlsx a series with its own fill takes priority; line charts without one may
            // take the chart's general data, with the series data winning when both exist.
            if(gochart.currentSeries.goData.hadFill==true){
                aArea = gochart.currentSeries.goData.area;
                aFill = gochart.currentSeries.goData.fillData;
                dp.fillProps = go.GOSetFillWithFill(1, aArea, 0, aFill, dp);
            }
            else if((!oneseries)&&(gochart.gocType.chartType ==GOType.ChartType.LINE || gochart.gocType.chartType == GOType.ChartType.LINE3D)){
            	if( gochart.gocGeneralData!=null){
            	    aData = gochart.gocGeneralData;
                }
                if(gochart.currentSeries.goData!=null) {
                    aData = gochart.currentSeries.goData;
                }
            }
        }
        // Whatever data was chosen supplies the default area, line and special fill for the
        // branches below.
        if(aData!=null){
	        if(aData.area!=null)
	            aArea = aData.area;
	        if(aData.line!=null)
	            aLine = aData.line;
	        if(aData.hadFill)
	            aFill = aData.fillData;
        }
        // Waterfall keys take palette color ind from a three-color scheme. The existing fill's
        // alpha is kept when present, otherwise alpha is 1. Any per-series or per-point style then
        // replaces the area and line.
        if (gochart.gocType.chartType == gochart.gocType.chartType.WATERFALL) {
            Color c = go.goColorStyle.getColor(ind,3);
            if(aArea!=null && aArea.getForegroundSolidFill() != null){
                c.setAlpha(aArea.getForegroundSolidFill().getAlpha());
            }
            else{
                c.setAlpha(1);
            }
            if(aArea!=null){
            	aArea.setForegroundSolidFill(c);
            }
            GOStyle goStyle = GraphicObject.check4SeriesNDataPointStyle(ind,
					go.currentChart.currentSeries.dataSeriesStyle,
					go.currentChart.currentSeries.dataPointStyle);
            if(goStyle!=null){
            	if(goStyle.goArea!=null)
            		aArea = new GOArea(goStyle.goArea);
            	if(goStyle.goLine!=null)
            		aLine = new GOLine(goStyle.goLine);
            }
        }
        // Marks that a chart-specific branch has fully built the fill and line, so the generic
        // fill and line setup below is skipped.
        boolean fdataset = false;
        // Funnel keys use the first palette color out of as many colors as there are labels. An
        // AUTO line color takes that fill color while keeping the line's own alpha, and a
        // user-defined data point line replaces it entirely.
        if (gochart.gocType.chartType == GOType.ChartType.FUNNEL) {
        	Color c = go.goColorStyle.getColor(0, go.goLegend.labelList.size());
        	if(aArea!=null && aArea.getForegroundSolidFill() != null){
            	c.setAlpha(aArea.getForegroundSolidFill().getAlpha());
            }
            else{
            	c.setAlpha(1);
            }
        	if(aArea!=null){
        		aArea.setForegroundSolidFill(c);
        	}
        	GOLine goLine = new GOLine(go.goChartStyle.getGoDataPoint().goLine);
        	if(goLine.getSolidFill().getColorState() == Color.ColorState.AUTO){
        		goLine.setSolidFill(new Color(c.getColor(),goLine.getSolidFill().getAlpha()));
        	}
        	GOStyle goStyleUserDef = GraphicObject.check4SeriesNDataPointStyle(0,
   					go.currentChart.currentSeries.dataSeriesStyle,
   					go.currentChart.currentSeries.dataPointStyle);//this one is for data points
   		   if(goStyleUserDef!=null && goStyleUserDef.goLine!=null){
   		       goLine = new GOLine(goStyleUserDef.goLine);
   		   }
   		   dp.fillProps= go.GOSetFillWithFill(2, aArea, 0, null, dp);
   		   if(goLine!=null)
   			   dp = go.GOSetLineFill(goLine, dp);
   		   fdataset = true;
        }
        // These chart types get one palette color per entry, sized to the label count, and the
        // shared 2016-style helper fills in dp.
        if (gochart.gocType.chartType == GOType.ChartType.SUNBURST ||
        		gochart.gocType.chartType == GOType.ChartType.TREEMAP || 
        		gochart.gocType.chartType == GOType.ChartType.BOX_WHISKER) {
        	Color c = go.goColorStyle.getColor(ind,go.goLegend.labelList.size());
        	ChartCommon.set2016ChartDataPoint(go, dp, go.goChartStyle.getGoDataPoint(), c, ind);
        	fdataset = true;
        }
        // Stock keys show the marker's area and line, but only for the parts the series itself
        // defines.
        if (gochart.gocType.chartType == GOType.ChartType.STOCK) {
            if (aData!=null && aData.dMarker != null){
                    if (aData.area != null) {
                       aArea = aData.dMarker.m_goArea;
                    }
                    if (aData.line != null) {
                       aLine = aData.dMarker.m_goLine;
                    }
                }
        }

        if(aData!=null && !fdataset){
        	// Surface bands color both line and area from the color list by band index, and a band
        	// format with its own line replaces it. Wireframe surfaces keep only the outline by
        	// forcing no fill and visible lines.
        	if(gochart.gocType.chartType==GOType.ChartType.SURFACE||gochart.gocType.chartType==GOType.ChartType.SURFACE3D){
        		if(aLine!=null)
        			aLine.rgb = go.dc.colorList[ind];
        		if(gochart.surfaceBandfmtsVector!=null&&ind<gochart.surfaceBandfmtsVector.size()){
	        		GOData tdata = gochart.surfaceBandfmtsVector.get(ind);
	        		if(tdata!=null){
	        			if(tdata.line!=null) {
	        				aLine = tdata.line;
	        			}
	        		}
        		}
        		if(aArea!=null) {
	        		aArea.rgbB = aArea.rgbF = go.dc.colorList[ind];
	        		aArea.icvB = aArea.icvF = go.dc.colorList[ind];
        		}
        		if(gochart.isWireFrame) {
        			aData.noFillFlag = true;
        			aData.noLineFlag = false;
        			if(aLine!=null) {
        				aLine.noLine = false;
        			}
        		}

        	}
        	// A no-fill series keeps its key invisible by zeroing both opacities instead of
        	// dropping the fill properties.
        	if(!aData.noFillFlag){
                dp.fillProps = go.GOSetFillWithFill(1, aArea, 0, aFill, dp);
            }
        	else{
        		dp.fillProps.backgroundOpacity = 0;
        		dp.fillProps.foregroundOpacity = 0;
        	}
        	// Outside xlsx a missing or hidden line leaves dp.line as built; only xlsx marks it
        	// explicitly as having no line.
        	if(!aData.noLineFlag){
        		if(aLine!=null && !aLine.noLine){
        			if(go.xlsx){
        				dp.line = go.GOSetLine(1, aLine, 0);
        			}
        			else{
                        dp.line = go.GOSetLine(2, aLine, 0);
        			}
                    dp.line.noLine = false;
        		}
        		else{
                    if (go.xlsx) {
                        dp.line.noLine = true;
                    }
        		}
        	}
        	else if(go.xlsx) {
				dp.line.noLine = true;
			}
        }

        // Pie-family keys outside xlsx are filled per slice, passing ind so each entry gets its
        // own slice color.
        if(!go.xlsx && (gochart.gocType.chartType == GOType.ChartType.PIE ||
                gochart.gocType.chartType == GOType.ChartType.PIE3D||
						gochart.gocType.chartType == GOType.ChartType.DOUGHNUT ||
						gochart.gocType.chartType == GOType.ChartType.PIEOFPIE ||
						gochart.gocType.chartType == GOType.ChartType.BAROFPIE)){
            dp.shapeType = 1;
            dp.fillProps = go.GOSetFillWithFill(2, aArea, ind, aFill, dp);
        }

        // Stock keys take the chart's draw type, other charts default to shape 1, and bubble
        // charts use shape 3; later steps may still replace this.
        if (gochart.gocType.chartType == GOType.ChartType.STOCK) {
            dp.shapeType = gochart.gocType.chartDrawType;
        } else {
            dp.shapeType = 1;
        }

        if (gochart.gocType.chartType == GOType.ChartType.BUBBLE) {
            dp.shapeType = 3;
        }

        if(!go.xlsx && !fdataset){
            // Outside xlsx, 2D line keys and keys already set to shape 20 get a line colored from
            // the series color index.
            if((gochart.gocType.chartType == GOType.ChartType.LINE && !gochart.gocType.is3D)||(dp.shapeType==20)){
                dp.line = go.GOSetLine(1, aLine, gochart.currentSeries.colorInt);
            }
            // Scatter keys take their shape from the series marker; with no line or no marker the
            // key line borrows the fill color so it stays visible.
            if (gochart.gocType.chartType == GOType.ChartType.SCATTER) {
                if(gochart.currentSeries.goData.dMarker!=null){
                    dp.shapeType = go.GOgetDrawType(gochart.currentSeries.goData.dMarker.imk);
                    if (aLine == null) {
                        dp.line.lineColor = dp.fillProps.foregroundColor;
                    }
                }
                else{
                    dp.shapeType = 20;
                    dp.line.lineColor = dp.fillProps.foregroundColor;
                }
            }
        }

        // The key starts xSpace after the cursor and is keyWidth wide. Normally it is centered in
        // the row: with y1 0, ySpace 40, itemHeight 300 and keyHeight 100, top is 40+100 = 140 and
        // bottom 240. For rows taller than one line plus 144 twips, or labels wider than the
        // legend, it is centered on the first text line instead.
        dp.setLeft(pos.x1+xSpace);
        dp.setRight(dp.getLeft()+keyWidth);
        if(itemHeight<=charHeight+144 && !(maxStringWidth>legendWidth)){
        	dp.setTop(pos.y1+ySpace+ (itemHeight-keyHeight)/2);
        }
        else{
        	dp.setTop(pos.y1+ySpace+ (charHeight-keyHeight)/2);
        }
        dp.setBottom(dp.getTop()+keyHeight);
        // Sunburst and treemap use a smaller square key, 45 percent of charHeight on a side,
        // raised by 45 percent of keyHeight.
        if(gochart.gocType.chartType == GOType.ChartType.SUNBURST ||
        		gochart.gocType.chartType == GOType.ChartType.TREEMAP){
        	dp.setTop((int) (dp.getTop()-(double)keyHeight*0.45));
        	dp.setRight((int) (dp.getLeft()+(double)charHeight*0.45));
        	dp.setBottom((int) (dp.getTop()+(double)charHeight*0.45));
        }
        // Stock charts and marker-style radar charts replace the shape with the series marker type
        // when one exists.
        if ((gochart.gocType.chartType == GOType.ChartType.STOCK ||
        		gochart.gocType.chartType == GOType.ChartType.RADAR && 
        		gochart.gocType.radarChartType == GOType.RadarChartType.MARKERS) && 
        		o_goSeries.goData != null && o_goSeries.goData.dMarker != null){
        	dp.shapeType = go.GOgetDrawType(o_goSeries.goData.dMarker.imk);
        }
        // Line-style keys use shape 20, the flat line form, with top and bottom both set to the
        // middle of the key box; for example top 140 with keyHeight 100 gives 190 for both.
        if((gochart.gocType.chartType == GOType.ChartType.LINE)||(gochart.gocType.chartType == GOType.ChartType.SCATTER)||
                (gochart.gocType.chartType == GOType.ChartType.RADAR && 
                gochart.gocType.radarChartType != GOType.RadarChartType.FILLED)){
            dp.shapeType = 20;
            int newh = dp.getTop()+keyHeight/2;
            dp.setTop(newh);
            dp.setBottom(newh);
            // Line charts, and series drawn with connecting lines and markers, get a longer line.
            // With UNKNOWN placement it grows two key widths to the right. For xlsx line charts
            // whose marker size is 100 it instead spans five key widths starting two to the left.
            // In xlsx, a first-column key within 72 scaled twips of the left edge only grows to
            // the right; every other case grows one key width each side.
            if((gochart.currentSeries.goData.dMarker != null && 
            		(gochart.currentSeries.goData.fScatterLine || gochart.currentSeries.goData.fSmoothedLine)
                    || ((gochart.gocType.chartType == GOType.ChartType.LINE)))){
            	if(placement == LegendPlacement.UNKNOWN) {
            		dp.setRight(dp.getRight()+2*keyWidth);
            		if(go.xlsx && gochart.currentSeries.goData.dMarker!=null && 
    						 (gochart.gocType.chartType == GOType.ChartType.LINE || gochart.gocType.chartType == GOType.ChartType.LINE3D) && 
    						 gochart.currentSeries.goData.dMarker.miSize==100){
    					dp.setLeft(pos.x1+xSpace-2*keyWidth);
    					dp.setRight(dp.getLeft()+5*keyWidth);
        			}
            	}
            	else if(pos.x1 == 0 && dp.getLeft()-keyWidth<=72.*lScale && go.xlsx)
            		dp.setRight(dp.getRight()+2*keyWidth);
            	else {
					dp.setLeft(dp.getLeft() - keyWidth);
					dp.setRight(dp.getRight() + keyWidth);
				}
            }
        }

        // A gradient or picture fill becomes ShapeProperties sized to the final key box, which the
        // caller attaches to the key item; line charts never get one.
        if( aFill!= null && gochart.gocType.chartType!= GOType.ChartType.LINE ){
        	GOPos apos = new GOPos();
        	apos.x1 = dp.getLeft();
        	apos.x2 = dp.getRight();
        	apos.y1 = dp.getTop();
        	apos.y2 = dp.getBottom();
            sp = go.getShapd(aFill, apos,dp.shapeType);
        }

        // Shape codes whose top four bits are all set, 0xF000 to 0xFFFF, are special markers: they
        // are drawn as their own item right away, and the key's shapeType is set to 0.
        if((dp.shapeType&0xf000)>>12==15){
			GOSpecialMarker sMarker = new GOSpecialMarker(dp, true);
			DrawingProperties tempdp = new DrawingProperties(sMarker.Draw(go, dp, true));
			addDrawingItem(tempdp, null);
			dp.shapeType  = 0;
		}
        return dp;
    }

    /**
     * Builds the label for one entry to the right of its key and advances the cursor past it
     * through updatePos, so it must be called once per entry after the key geometry is known.
     */
    private GOText setLengedText(String legendName, DrawingProperties dp,TextProperties tp){
        GOText sText = new GOText();
        sText.textString = legendName;
        sText.tf = new GOFrame();
        sText.tf.pos = new GOPos();
        // A legend placed and sized manually keeps labels on one line; any automatic position or
        // size allows wrapping.
        if(!fAutoPosition && !fAutoSizing) {
			sText.tf.wrapText = false;
		}
        else{

            sText.tf.wrapText = true;
        }
        sText.textProps = tp;

        // Measured width is scaled by lScale; when measuring fails it falls back to characters
        // times maxCharWidth, for example "Sales" at 120 gives 600.
        int tempSeriesNameLength = ZMath.round(go.getStringWidthWithSpace(sText.textProps, legendName)*lScale);
        if(tempSeriesNameLength<=0)
        	tempSeriesNameLength = ZMath.round((double)legendName.length()*maxCharWidth);
        sText.at = 0;
        sText.vat = 1;
        // Rows taller than one line plus 144 twips hold wrapped labels, so vat changes to 0 and
        // wrapping is enabled.
        if(itemHeight>charHeight+144){
        	sText.vat = 0;
        	sText.tf.wrapText = true;
        }

        sText.tf.pos.x1 = dp.getRight()+spaceS;
        // A label is clipped to the legend width pos.x2, except when the legend may drop entries
        // and this entry would not fit, in which case the full width is kept so sendLegend's width
        // test rejects it.
        if(pos.x2 > 0){  //in case the labelist is too long
        	sText.tf.pos.x2 = Math.min(sText.tf.pos.x1 + tempSeriesNameLength,pos.x2);  

			if(fmayremovelegend && tempSeriesNameLength + dp.getRight()>=legendWidth){
				sText.tf.pos.x2 = sText.tf.pos.x1+tempSeriesNameLength;
			}
        }
        else{
        	sText.tf.pos.x2 = sText.tf.pos.x1 + tempSeriesNameLength;
        }
		
		// The text box spans the full entry row starting at the same ySpace offset as the key, so
		// key and label share a row.
		sText.tf.pos.y1 = pos.y1 + ySpace;
        sText.tf.pos.y2 = sText.tf.pos.y1 + itemHeight;
        GOPos tt = new GOPos();
        tt.x1 = sText.tf.pos.x1;
        tt.x2 = sText.tf.pos.x2;
        tt.y1 = sText.tf.pos.y1;
        tt.y2 = sText.tf.pos.y2;
        updatePos(tt);

        return sText;
    }

    /**
     * Adds a trend line entry: a 1-point line key (12700 EMU) followed by its label. Text
     * properties come from the legend text template or its font index, else font 0. The line takes
     * the text color when that color is non-negative. It uses the same vertical placement rules as
     * setLegendIcon.
     */
    private void sendTrendLegend(String legendName){
    	TextProperties tp = null;
    	if(tp==null){
    		int ift = 0;
    		if(lt!=null){
    			if(lt.textProps!=null)
    				tp = lt.textProps;
    			else
    				ift = lt.ifnt;
    		}
    		if(tp==null)
    			tp = go.getFont(ift);
    	}
    	DrawingProperties adp = new DrawingProperties();
    	// In CUSTOMIZE placement an entry at the left edge is pushed right by one space before the
    	// key is placed.
    	if(pos.x1==0 && placement==LegendPlacement.CUSTOMIZE) pos.x1+=spaceS;  //make a gap between left side
    	adp.setLeft(pos.x1+xSpace);
        adp.setRight(adp.getLeft()+keyWidth);
        if(itemHeight<=charHeight+144 && !(maxStringWidth>legendWidth)){
        	adp.setTop(pos.y1+ySpace+ (itemHeight-keyHeight)/2);
        }
        else{
        	adp.setTop(pos.y1+ySpace+ (charHeight-keyHeight)/2);
        }
        int newh = adp.getTop()+keyHeight/2;
    	adp.setTop(newh);
    	adp.setBottom(newh);
    	// For line charts and scatter charts with markers, the trend line key is stretched one key
    	// width to each side, matching the series keys.
    	if ((gochart.gocType.chartType == GOType.ChartType.SCATTER && gochart.currentSeries.goData.dMarker != null) 
    			|| gochart.gocType.chartType == GOType.ChartType.LINE){
            adp.setLeft(adp.getLeft() -keyWidth);
            adp.setRight(adp.getRight() + keyWidth);
		}
    	adp.shapeType = 20;
    	adp.line.lineWidth = 12700;//1pt
    	if(tp.rgb>=0)
    		adp.line.lineColor = tp.rgb;
    	addDrawingItem(adp, sp);
    	GOText sText = setLengedText(legendName, adp, tp);
    	if(textList == null)
          	textList = new Vector<GOText>();
        textList.add(sText);

    }
    /**
     * Emits one series or data point entry. ind selects the label, data and legend-entry override;
     * sind selects the marker in the chart's marker list. The key, an optional marker and the text
     * are built and, subject to fit checks, appended to itemList and textList. The cursor always
     * advances, even when the entry ends up dropped.
     */
    private void sendLegend(String legendName, int ind ,boolean oneseries, int sind) {
    	TextProperties tp = null;
    	if(legendEntryList!=null){
        	int tid = ind;
        	// The first matching entry that is not deleted supplies the text properties; deleted
        	// matches are passed over and the search continues.
        	for(int ii = 0; ii<legendEntryList.size();ii++){
        		GOLegendEntry temp = legendEntryList.get(ii);
        		if(temp !=null){
        			if(temp.leIdx==tid){
        				if(!temp.fDeleted){
        					if(temp.leText!=null){
        						tp =temp.leText.textProps;
        					}
            				break;
        				}
        			}
        		}
        	}
        }
        DrawingProperties adp = new DrawingProperties(setLegendIcon(ind,oneseries));
        boolean added = false;
        boolean fInsert = false;
        // Line, scatter and marker-style radar charts with a marker at index sind draw that marker
        // over the key, colored from the legend frame's fill when one is set.
        if (gochart.markerList != null && sind < gochart.markerList.size() && (
        		gochart.gocType.chartType == GOType.ChartType.LINE 
        		|| gochart.gocType.chartType == GOType.ChartType.SCATTER 
        		|| gochart.gocType.chartType == GOType.ChartType.RADAR 
        		&& gochart.gocType.radarChartType == GOType.RadarChartType.MARKERS)){
            GODataMarker dm = gochart.markerList.get(sind);
            int fc = -1;
            int bc = -1;
            if(lf!=null && lf.area!=null){
            	fc = lf.area.rgbF;
            	bc = lf.area.rgbB;
            }
            DrawingProperties tdp = go.addingDataMarker(ind, adp, dm, fc, bc);
            if(tdp!=null){
	            GOSeries o_goSeries = gochart.currentSeries;
	            DrawingProperties mdp = new DrawingProperties(tdp);
	            GOData aData;
	            GOArea aArea;
	            GOLine aLine;
	            GOGelFrame aFill;
	            aData = o_goSeries.goData;
	            aArea = null;
	            aLine = null;
	            aFill = null;
	            if(oneseries)
	            	aData = go.dc.getGODataByID(ind);
	            // Outside xlsx the key takes the series area fill, or the marker's fill when the
	            // series has none, and a series without a line uses the marker's fill color for
	            // its line.
	            if(aData!=null){
	            	if(aData.area!=null)
		                aArea = aData.area;
		            if(aData.line!=null)
		                aLine = aData.line;
		            else if(!go.xlsx){
		            	if(mdp.fillProps != null)
		            		adp.line.lineColor = mdp.fillProps.foregroundColor;
		            }
		            if(aData.hadFill)
		                aFill = aData.fillData;

					if (!go.xlsx) {
						if (aData.area != null) {
							if (aData.hadFill) {
								aFill = aData.fillData;
							}
							adp.fillProps = go.GOSetFillWithFill(1, aData.area, 0, aFill, adp);
						} else if (mdp.fillProps != null) {
							adp.fillProps = mdp.fillProps;
						}
					} else {

			            // In xlsx the marker's own area and line replace the series ones, but only
			            // where the series defines that part; no-fill markers become fully
			            // transparent and lose their outline.
			            if (aData.dMarker != null) {
			                if (aData.area != null) {
			                    aArea = aData.dMarker.m_goArea;
			                }
			                if (aData.line != null) {
                                aLine = aData.dMarker.m_goLine;
                            }
			            }


		            	if(!aData.noFillFlag){
		                    mdp.fillProps = go.GOSetFillWithFill(1, aArea, 0, aFill, mdp);
		                    if(!(aLine == null || aLine.noLine)){
		                    	mdp.line = go.GOSetLine(1, aLine, 0);
		                    	mdp.line.noLine = false;
		        			}
		        			else{
		                        mdp.line.noLine = true;
		        			}
		            	}
		            	else{
		        			if(mdp.fillProps!=null){
		        				mdp.fillProps.backgroundOpacity = 0;
		            			mdp.fillProps.foregroundOpacity = 0;
		        			}
		           			if(mdp.line!=null){
		           				mdp.line.noLine = true;
		           			}
		            	}
					}

	            }

	            if (o_goSeries.goData != null && o_goSeries.goData.dMarker != null) {
                    mdp.shapeType = go.GOgetDrawType(
                            o_goSeries.goData.dMarker.imk);
                }
	            // Special markers draw a background box only when it is filled and the marker is
	            // not automatic, then the glyph with a 1-point outline. Scatter series without
	            // connecting lines show only the marker, so added skips the plain key.
	            if((mdp.shapeType&0xf000)>>12==15){
        			GOSpecialMarker sMarker = new GOSpecialMarker(adp, false);
        			DrawingProperties tempdp = new DrawingProperties(sMarker.DrawBox(mdp));
        			if(tempdp.fillProps!=null && tempdp.fillProps.fillEnabled && !dm.fAuto){
        				addDrawingItem(tempdp, null);
        			}
        			tempdp = new DrawingProperties(sMarker.Draw(go, mdp, true));
        			if(tempdp.line!=null)
        				tempdp.line.lineWidth = 12700;
        			addDrawingItem(tempdp, null);
        			fInsert = true;
                    if(gochart.gocType.chartType == GOType.ChartType.SCATTER && !gochart.currentSeries.goData.fScatterLine && !gochart.currentSeries.goData.fSmoothedLine){
                    	added = true;
                    }
        		}
	            else{
            		int left = adp.getLeft();
			        int right = adp.getRight();
			        int top = adp.getTop();
			        int bottom = adp.getBottom();
			        int cx, cy;
			        cx =left + (right-left)/2;
			        cy =top + (bottom-top)/2;
            		if(mdp.shapeType == 57349){
                        mdp.setLeft(cx - 20);
                        mdp.setRight(cx + 20);
                        mdp.setTop(cy - 10);
                        mdp.setBottom(cy - 10);
				        mdp.shapeType = 20;
            		}
            		else if(mdp.shapeType == 57348){
                        mdp.setLeft(cx - 50);
                        mdp.setRight(cx + 50);
                        mdp.setTop(cy - 10);
                        mdp.setBottom(cy - 10);
				        mdp.shapeType = 20;
            		}
            		else if(mdp.shapeType == 57350){
                        mdp.setLeft(cx-20);
                        mdp.setRight(cx + 20);
                        mdp.setTop(cy - 10);
                        mdp.setBottom(cy + 10);
				        mdp.shapeType = 1;
            		}
            		else if(mdp.shapeType == 57351){
                        mdp.setLeft(cx-50);
                        mdp.setRight(cx + 50);
                        mdp.setTop(cy - 10);
                        mdp.setBottom(cy + 10);
				        mdp.shapeType = 1;
            		}
            		else{
                        mdp.setLeft(cx - 50);
                        mdp.setRight(cx + 50);
                        mdp.setTop(cy - 50);
                        mdp.setBottom(cy + 50);
            		}
            		mdp.line.lineWidth = 12700;//1pt
            		addDrawingItem(mdp, sp);
            		fInsert = true;
        		}
            }
        }
		// When no legend entry supplied text properties, the legend text template is used, then
		// its font index, then font 0.
		if(tp==null){
    		int ift = 0;
    		if(lt!=null){
    			if(lt.textProps!=null)
    				tp = lt.textProps;
    			else ift = lt.ifnt;
    		}
    		if(tp==null)
    			tp = go.getFont(ift);
    	}
		// Surface band labels set right-to-left from the label text itself, since their text is a
		// numeric range and not a series name.
		if(gochart.gocType.chartType==GOType.ChartType.SURFACE||
				gochart.gocType.chartType==GOType.ChartType.SURFACE3D){
			if(TextProperties.containsCSGlyph(legendName))
				tp.setRtl(true);
			else
				tp.setRtl(false);
		}
		// The text is built before the fit check, so the cursor has already moved when an
		// oversized entry is dropped.
		GOText sText = setLengedText(legendName, adp, tp);
		//if default, including the text, to the prohibited area
		if(fmayremovelegend && sText.tf.pos.x2-sText.tf.pos.x1+adp.getRight()-adp.getLeft()>=legendWidth)
			return;

		if(!added){
			// This condition governs the whole insert-or-add choice below. 2D keys whose bottom
			// falls below the legend height are dropped. When a marker was drawn, the key is
			// inserted ahead of the last marker item so the marker comes after it in the list.
			if(gochart.gocType.is3D||(adp.getBottom()<=pos.y2))
			if(fInsert){
				insertDrawingItem(adp, sp, itemList.size()-1);
			}
			else
				addDrawingItem(adp, sp);

		}
        if (textList == null) {
        	textList = new Vector<>();
        }
        // The same height test drops labels of 2D entries that overflow the legend box.
        if(gochart.gocType.is3D||(adp.getBottom()<=pos.y2))
        textList.add(sText);
    }

	/**
	 * Draws every entry, chart by chart, stopping at the first null chart. stcount is the index in
	 * labelList where the current chart's labels start, advancing by each chart's series count.
	 * Empty or missing labels draw nothing.
	 */
	public void drawLegend() {
		if ((labelList == null) || labelList.isEmpty()) {
			return;
		}
		int stcount = 0;
		// Bounds the forward single-chart loop, where it equals the label count; only the
		// multi-chart loops decrement it.
		int notsendcount = labelList.size();
		for (int chartind = 0; chartind < go.goChartVector.size(); chartind++) {
			gochart = go.goChartVector.get(chartind);
			if (gochart == null) {
				break;
			}

			// Pivot charts with drop-zone series first list their field names at the cursor. Each
			// name adds one text height, from the measurer or 200 twips, to both legendHeight and
			// pos.y2.
			if ((gochart.pivotChart != null) && gochart.pivotChart.dropZoneSeries
					&& (gochart.pivotChart.pivotLegendName != null)
					&& (gochart.pivotChart.pivotLegendName.length > 0)) {
				int pivotcount = gochart.pivotChart.pivotLegendName.length;
				TextProperties tp = go.getDefaultFont();
				int sheight = 200;//ten point
				if(go.cc!=null){
					sheight = (int) go.cc.getStringHeight(tp);
				}
				legendHeight += (pivotcount*sheight);
				pos.y2 += (pivotcount*sheight);
				for(int iname =0;iname<pivotcount;iname++){
					String dname = gochart.pivotChart.pivotLegendName[iname];
					if(dname !=null){
						GOText sText = new GOText();
						sText.at = 0;
						sText.tf = gochart.pivotChart.getPivotFrame(go);
						sText.textString = dname;
						sText.tf.pos = new GOPos(pos);
						sText.tf.pos.y2 = sText.tf.pos.y1 + sheight;
						if (textList == null) {
						    textList = new Vector<GOText>();
						}
						textList.add(sText);
						GOPos tt = new GOPos(sText.tf.pos);
					    updatePos(tt);
					}
				}
			}
			// Stacked column or line charts, non-stacked bar charts in side or corner legends,
			// area charts and surface charts list entries last to first, following the visual
			// stacking order.
			boolean drawReverse = false;
			if((gochart.gocType.chartType == GOType.ChartType.COLUMN ||
					gochart.gocType.chartType == GOType.ChartType.COLUMN3D ||
					gochart.gocType.chartType == GOType.ChartType.LINE3D ||
					gochart.gocType.chartType == GOType.ChartType.LINE) &&
					gochart.gocType.isStacked &&
					placement != LegendPlacement.TOP && placement != LegendPlacement.BOTTOM){
				drawReverse = true;
			}
			if ((gochart.gocType.chartType == GOType.ChartType.BAR ||
					gochart.gocType.chartType == GOType.ChartType.BAR3D) &&
					!gochart.gocType.isStacked){

				if (placement == LegendPlacement.LEFT ||
						placement == LegendPlacement.RIGHT ||
						placement == LegendPlacement.CORNER) {
					drawReverse = true;
				}
				else if(go.xlsx &&
						placement != LegendPlacement.UNKNOWN &&
						!gochart.gocXAxis.fReverse){
					drawReverse = true;
				}
			}

			if ((gochart.gocType.chartType == GOType.ChartType.AREA
					|| gochart.gocType.chartType == GOType.ChartType.AREA3D)) {
				if (go.xlsx && gochart.gocType.isStacked) {
					if(placement == LegendPlacement.LEFT
							|| placement == LegendPlacement.RIGHT 
							|| placement == LegendPlacement.CORNER 
							|| placement == LegendPlacement.UNKNOWN) {
						drawReverse = true;
					}
				} else if (!go.xlsx) {
					drawReverse = true;
				}
			}

			if (gochart.gocType.chartType == GOType.ChartType.SURFACE ||
					gochart.gocType.chartType == GOType.ChartType.SURFACE3D) {
				if (placement == LegendPlacement.LEFT || placement == LegendPlacement.RIGHT
						|| placement == LegendPlacement.CORNER || placement == LegendPlacement.UNKNOWN) {
					drawReverse = true;
				}
			}
			int lsize = 0;
			if(gochart.gocSeriesVector!=null&&gochart.gocSeriesVector.size()>0){
				lsize = gochart.gocSeriesVector.size();
			}
			int star = stcount;
			if(star < 0)
				star = 0;
			if(drawReverse){
				if (go.goChartVector.size() == 1) {
					for (int i = labelList.size() - 1; i >= 0; i--) {
						if (gochart.gocSeriesVector != null && i >= 0 && i < gochart.gocSeriesVector.size()) {
							gochart.currentSeries = gochart.gocSeriesVector.get(i);
						}
						if (gochart.gocType.chartType == GOType.ChartType.SURFACE ||
								gochart.gocType.chartType == GOType.ChartType.SURFACE3D) {
							sendLegend(labelList.get(i), i, true, labelList.size() - 1); //not support multiple surface chart rt
						} else {
							sendLegend(labelList.get(i), i, true, i);
						}
					}
				} else {
					// For one chart among several, star moves to that chart's last label: with
					// stcount 3 and lsize 2, i runs 4 then 3 while sind runs 1 then 0. The whole
					// block must lie inside labelList or nothing is drawn.
					star = star + lsize-1;
					int sind = lsize-1;
					if(star<labelList.size()){
						if(star - lsize+1<labelList.size() && star - lsize+1>=0){
							for (int i = star; i > star-lsize; i--) {
								if(sind>=0 && sind<gochart.gocSeriesVector.size()){ //series count may not match the label count
									gochart.currentSeries = gochart.gocSeriesVector.get(sind);
									if(gochart.gocType.chartType==GOType.ChartType.SURFACE||gochart.gocType.chartType==GOType.ChartType.SURFACE3D){
										// Surface entries count bands from the other end, passing
										// labelList.size()-i-1 as the index.
										sendLegend(labelList.get(i), labelList.size()-i-1, false, labelList.size()-1); //not support multiple surface chart rt
									}
									else
										sendLegend(labelList.get(i), i, false, sind);
									notsendcount -= 1;
									sind--;
								}
							}
						}
					}
			    }
			}
			else {
				if (go.goChartVector.size() == 1) {
					for (int i = 0; i < notsendcount; i++) {
						if (gochart.gocSeriesVector != null && i>=0 && i < gochart.gocSeriesVector.size()) {
							gochart.currentSeries = gochart.gocSeriesVector.get(i);
							int count = gochart.gocSeriesVector.size();
							// Charts with several series, other than the pie family, get
							// per-series keys; a single series or a pie-family chart gets
							// per-point keys (oneseries true).
							if (count > 1 && (gochart.gocType.chartType != GOType.ChartType.PIE
											&& gochart.gocType.chartType != GOType.ChartType.PIE3D
											&& gochart.gocType.chartType != GOType.ChartType.DOUGHNUT
											&& gochart.gocType.chartType != GOType.ChartType.PIEOFPIE
											&& gochart.gocType.chartType != GOType.ChartType.BAROFPIE)) {
								sendLegend(labelList.get(i), i, false, i);
							}
							else {
								sendLegend(labelList.get(i), i, true, i);
							}
						}else{
							// Labels past the series count are the trend line names appended by
							// initLegend, so they get trend keys when any trend line exists.
							if(ftrendline){
								sendTrendLegend( labelList.get(i));
							}
							else
								sendLegend(labelList.get(i), i, true, i);
						}

					}
				} else {
					int sind = 0;
					// Forward multi-chart drawing requires the whole block star to star+lsize-1 to
					// lie inside labelList; otherwise the chart draws nothing but stcount still
					// advances.
					if (star < labelList.size() && star + lsize <= labelList.size()) {
						for (int i = star; i < star + lsize; i++) {
							if(sind>=0 && sind<gochart.gocSeriesVector.size()){ //series count may not match the label count
								gochart.currentSeries = gochart.gocSeriesVector.get(sind);
								sendLegend(labelList.get(i), i, false, sind);
								notsendcount -= 1;
								sind++;
							}
						}
					}
				}
			}
			stcount+=lsize;
		}
	}

	/**
	 * Set by initLegend for a manually placed and sized, wrapped, non-overlay legend whose rows
	 * are under 1.5 lines tall; sendLegend and setLengedText then drop entries wider than the
	 * legend instead of squeezing them.
	 */
	private boolean fmayremovelegend = false;
	/**
	 * Prepares all layout state for drawLegend: counts entries, collects and measures labels,
	 * scales metrics, and sizes and places originPos. It returns true only when the final box has
	 * positive width and height and a non-negative top. A null object, a missing plot frame or
	 * zero entries return false early with little state set.
	 */
	public boolean initLegend(GraphicObject obj){
	    boolean rvalue = false;
	    if(obj==null){
	    	return rvalue;
	    }
	    if(obj.plotFrame==null)
	    	return rvalue;
	    this.go = obj;
	    this.gochart = obj.currentChart;
	    pos = new GOPos();
	    int count = 0;
	    for(int  ind =0; ind<go.goChartVector.size();ind++){
	    	GOChart achart = go.goChartVector.get(ind);
	    	count += achart.svCount;
	    	for(int i = 0; i<achart.gocSeriesVector.size();i++){
	    		GOSeries series = achart.gocSeriesVector.get(i);
	    		if(series.trendLine!=null){
	    			ftrendline=true;
	    			tlCount++;
	    		}
	    		// Only the first series of the first chart can override count, and the test uses
	    		// the current chart's type.
	    		if(gochart.gocType.chartType == GOType.ChartType.DOUGHNUT && ind==0 && i ==0 && series.cValx>0){//for dougnut rotation, count doesn't add up
	    			count = series.cValx;
	    			useSerialName=false;
	    		}
	    	}
	    }
	    // Pivot charts label data points, not series.
	    if(gochart.gocPChart!=null)
	    	useSerialName = false;
	    if(count<=0) return rvalue;
	    lScale = go.scaleX;
	    if(labelList==null) {
			labelList = new ArrayList<>(count + tlCount);
		}
	    // With no stored position the legend is fully automatic; a stored position is scaled into
	    // output coordinates instead.
	    if(originPos == null){
	    	originPos = new GOPos();
	    	this.fAutoPosition = true;
	    	this.fAutoPosX = true;
	    	this.fAutoPosY = true;
	    	this.fAutoSizing = true;
	    }
		else{
			updateOriPos(go.scaleX,go.scaleY);
		}
	    TextProperties tp;
	    if(lt!=null){
			if(lt.textProps!=null) {
				tp = lt.textProps;
			}
	    	else {
				tp = go.getFont(lt.ifnt);
			}
	    }
	    else {
			tp = go.getFont(0);
		}
	    // Waterfall legends always show three fixed entries regardless of the series.
	    if (gochart.gocType.chartType == GOType.ChartType.WATERFALL) {
	        String[] waterfalllegend = {"Increase","Decrease","Total"};
	        for(int i = 0; i< 3;i++){
	            String legendName = waterfalllegend[i];
	            setMaxStringWidth(i, tp, legendName);
	        }
	    }
	    else if(!useSerialName){
	        // Sunburst and treemap keep only the first occurrence of each label, compared without
	        // case; count becomes the number of distinct labels.
	        if(gochart.gocType.chartType == GOType.ChartType.SUNBURST ||
	        		gochart.gocType.chartType == GOType.ChartType.TREEMAP){
	        	GOSeries series = gochart.gocSeriesVector.get(0);
	        	if(series.labelArray != null && series.labelArrayDim != null){
	        		count = 0;
	        		ArrayList <String> uniqueLegendLabels = new ArrayList<String>();
	        		for(int i = 0; i<series.labelArrayDim[0]; i++){
	        			String legendName = series.labelArray[i];
	        			boolean unique = true;
	        			for(int l=0; l<uniqueLegendLabels.size(); l++){
	        				if(legendName!=null && uniqueLegendLabels.get(l).equalsIgnoreCase(legendName)){
	        					unique = false;
	        				}
	        			}
	        			if(unique && legendName !=null){
	        				uniqueLegendLabels.add(legendName);
	        				setMaxStringWidth(i, tp, legendName);
	        				count++;
	        			}
	        		}
	        	}
	        }
	        else{
		    	// Other per-point charts use the first series' category labels; pivot charts
		    	// without labels are numbered from 1 up to the category count.
		    	GOSeries series = gochart.gocSeriesVector.get(0);
		    	if(series.labelArray !=null){
		            for(int i = 0; i<series.labelArray.length;i++){
		                String legendName = series.labelArray[i];
		                setMaxStringWidth(i, tp, legendName);
		            }
		            count = series.labelArray.length;
		        }
		        else if(gochart.gocPChart != null){
		        	for(int i = 0; i<series.cValx;i++){
		        		String legendName =  Integer.toString(i+1);
		        		setMaxStringWidth(i, tp, legendName);
		        	}
		        }
	        }
	    }
	    else{
	    	// Deleted series are skipped. Unnamed ones become "Series n" unless the chart set
	    	// names explicitly, surface charts use a sample value range, and series without data
	    	// get a blank label. Only the first count+1 are measured.
	    	int tcount = 0;
	        for(int  ind =0; ind<go.goChartVector.size();ind++){
		    	GOChart achart = go.goChartVector.get(ind);
		        for(int i = 0; i<achart.gocSeriesVector.size();i++){
		        	GOSeries series = achart.gocSeriesVector.get(i);
		        	if(!series.fLEdeleted){
				        String legendName = series.seriesName;
				        if(TextProperties.containsCSGlyph(legendName))
				        	tp.setRtl(true);
				        if(series.seriesName.length()<=0 && !achart.fSeriesNameSet){
				        	legendName = "Series "+Integer.toString(i+1);
				        }
				        if(gochart.gocType.chartType ==GOType.ChartType.SURFACE||
								gochart.gocType.chartType ==GOType.ChartType.SURFACE3D){
				        	legendName = initSurfaceChartLegendText(gochart);
				        }
				        if(series.fnodata){
							legendName = " ";
						}
						if(tcount <= count) {
						    setMaxStringWidth(i,tp,legendName);
                        }
				        tcount++;
		        	}
		        }
	        }
	    }
	    // Trend line names follow the series labels, each measured with index count. Except on
	    // line charts and scatter charts with markers, keys are tripled in width so the line is
	    // visible.
	    if(ftrendline){
	    	int tcount = 1;
	    	if ((gochart.gocType.chartType != GOType.ChartType.SCATTER || gochart.currentSeries.goData.dMarker == null)
	    			&& gochart.gocType.chartType != GOType.ChartType.LINE){
	    		keyWidth*=3;
	    	}
		    for(int  ind =0; ind<go.goChartVector.size();ind++){
		    	GOChart achart = go.goChartVector.get(ind);
		    	for(int i = 0; i<achart.gocSeriesVector.size();i++){
		        	GOSeries series = achart.gocSeriesVector.get(i);
		        	if(series.trendLine!=null){
		        		if(count+tcount <= count+tlCount) {
						    setMaxStringWidth(count, tp, series.trendLine.getTrendlineName(series.seriesName));
						    tcount++;
                        }
		        	}
		        }
			}
	    }

	    // With a measurer, the line height and one space width come from the font; without one,
	    // spaceS falls back to the default xSpace of 40. Both are then scaled like the label
	    // widths.
	    if(go.cc!=null) {
	    	charHeight = (int) go.cc.getStringHeight(tp);
	    	spaceS = (int) go.cc.getACharWidth(tp, ' ');
	    }
	    else {
			spaceS = xSpace;
		 }
	    spaceS = (int) ((double)spaceS * lScale);
	    charHeight = (int) ((double)charHeight * lScale);
	    tolStringWidth = tolStringWidth * lScale;
	    maxStringWidth = maxStringWidth * lScale;
	    if(tp!=null && tp.halfPoints!=0){
	    	fontscale = (double) tp.halfPoints/20;
	    }
	    // Waterfall and box-and-whisker keys are 1.5 times larger before font scaling; for example
	    // a 100 key becomes 150, then 180 with a 12-point font at lScale 1.
	    if(gochart.gocType.chartType==GOType.ChartType.WATERFALL ||
	    		gochart.gocType.chartType==GOType.ChartType.BOX_WHISKER){
	    	keyWidth = (int) ((double)keyWidth * 1.5);
	    	keyHeight = (int) ((double)keyHeight * 1.5);
	    }
	    keyWidth = (int) ((double)keyWidth * (lScale*fontscale));
	    keyHeight = (int) ((double)keyHeight * (lScale*fontscale));
	    maxCharWidth = maxCharWidth * (lScale*fontscale);
	    defaultkeyWidth = (int) ((double)defaultkeyWidth * (lScale*fontscale));

	    ySpace = xSpace = spaceS * 3;
	    // Deleted entries never reach labelList, so its size is the real entry count and replaces
	    // the series count.
	    if(labelList.size()>0)
	    	count = labelList.size();
	    rowNumber  = count;
	    colCount = count;

	    // An entry row is the key plus six spaces high, and an entry is the key, the widest label
	    // and four spaces wide.
	    itemHeight = keyHeight +spaceS*6;
	    itemWidth = (int) ((double)keyWidth+maxStringWidth+spaceS*4);

	    if(fAutoPosition){
	    	if (fAutoSizing) {
                switch (placement) {
                    case TOP: setLegOnTop(); break;
                    case BOTTOM: setLegOnBottom(); break;
                    case LEFT: setLegOnLeft(); break;
                    case RIGHT: setLegOnRight(); break;
                    case CORNER: setLegCorner(); break;
					// CUSTOMIZE is laid out like UNKNOWN.
					case CUSTOMIZE:
                    case UNKNOWN: setLegUnknown(); break;
                }
                // Unwrapped legends treat the whole row height as the text height, so texts are
                // centered in the row.
                if(!wraped)
                	charHeight = itemHeight;

            } else {
				if(originPos.y1 <= 0)
					originPos.y1 = go.chartFrame.pos.y1 + marginOffset;
                // An automatically placed legend of fixed width puts every entry on one row when
                // all texts, keys and spaces fit; otherwise the column count comes from the widest
                // entry.
                if((double)originPos.x2 - (double)originPos.x1 >
                        tolStringWidth + (keyWidth + spaceS) * count + spaceS * 2){
                    colCount = count;
                }
				else{
                    colCount = (int) Math.floor((double) (originPos.x2 - originPos.x1) /
                            (maxStringWidth + (double) keyWidth + (double) spaceS*4));
					// When not even one column fits, a single column wraps each label. For
					// example, widest 2500 with 1000 twips for text gives ceil(2.5) = 3 lines, so
					// rows become three charHeights tall.
					if(colCount <=0){
						itemWidth = originPos.x2 - originPos.x1;
						int textw = itemWidth - keyWidth - spaceS;
						int wrapl = 0;
						if(textw>0) {
							wrapl = (int) Math.ceil(maxStringWidth / textw);
						}
						if(wrapl>1) {
							wraped = true;
						}
						itemHeight = charHeight * wrapl;
						colCount = 1;
					}
                    rowNumber = (int)Math.ceil((double)count/(double)colCount);
                }
				if(count < colCount)
				{
					colCount = count;
				}
                // Rounds up again after colCount may have been limited to count, e.g. 5 labels
                // over 2 columns gives 3 rows.
                rowNumber = (int)Math.ceil((double)count/(double)colCount);
                // Columns share the box width equally; updatePos steps by this amount.
                if(colCount>=1)
                	columsWidth = (double)(originPos.x2 - originPos.x1)/(double)colCount;
                if(!wraped){
	                // A single row fills the whole box height.
	                if(rowNumber==1){
	                	itemHeight = originPos.y2 - originPos.y1;
	                }
	                charHeight = itemHeight;
                }

            }
	    }
	    else{
			if(fAutoSizing){
				// A manually placed, auto-sized legend starts at least one margin inside the
				// chart. It may grow to the chart's right edge, or to the plot's left edge when
				// placed LEFT. Columns are the number of whole entry widths that fit, capped at
				// count.
				originPos.x1 = Math.max(originPos.x1, marginOffset);
				originPos.y1 = Math.max(originPos.y1, marginOffset);
				int spacetemp = go.chartFrame.pos.x2 - originPos.x1;
				if(placement == LegendPlacement.LEFT)
					spacetemp = go.plotFrame.pos.x1 - originPos.x1;
				int countt = spacetemp / itemWidth;
				if(countt<=0) countt = 1;
				colCount = Math.min(countt, count);
				itemHeight = (int) ((double)keyHeight+(double)spaceS*4);
				// If all entries fit side by side, the legend becomes one row exactly wide enough;
				// otherwise it becomes a grid of rows clipped one margin inside the chart frame.
				if((double)itemWidth*(double)count+spaceS < spacetemp){
					rowNumber = 1;
					legendWidth = (int) (tolStringWidth + (keyWidth+spaceS*4)*count + spaceS);
					originPos.x2 = originPos.x1 + legendWidth;
					legendHeight = itemHeight;
					originPos.y2 = originPos.y1 + legendHeight;
				}
				else{
					if(itemWidth> spacetemp){
						itemWidth = spacetemp;
						int textw = itemWidth - keyWidth - spaceS;
						int wrapl = 0;
						if(textw>0) {
							wrapl = (int) Math.ceil(maxStringWidth / textw);
						}
						if(wrapl>1) {
							wraped = true;
						}
						itemHeight = charHeight * wrapl;
						colCount = 1;
					}
					rowNumber = (int) Math.ceil((double)count/(double)colCount);
					legendHeight = itemHeight * rowNumber;
					originPos.x2 = Math.min(originPos.x1 + itemWidth + spaceS, go.chartFrame.pos.x2 - marginOffset);
					originPos.y2 = Math.min(originPos.y1 + legendHeight, go.chartFrame.pos.y2 - marginOffset);
				}
				// A right legend is stretched to the right margin and kept above the bottom
				// margin.
				if(placement == LegendPlacement.RIGHT){
					originPos.x2 = Math.max(originPos.x2, go.chartFrame.pos.x2 - marginOffset);
					originPos.y2 = Math.min(originPos.y2, go.chartFrame.pos.y2 - marginOffset);
				}
				charHeight = itemHeight;
			}
	    	else{
	    		// For a legend fixed in both position and size, extrawidth reserves room for the
	    		// longer line keys of line charts, plus two more key widths for xlsx line charts
	    		// whose marker size is 100.
	    		double extrawidth = 0;
				if(gochart.gocType.chartType==GOType.ChartType.LINE) {
					extrawidth = keyWidth*2;
				}
				if(go.xlsx && gochart.currentSeries.goData.dMarker!=null && 
						(gochart.gocType.chartType == GOType.ChartType.LINE || gochart.gocType.chartType == GOType.ChartType.LINE3D) && 
						gochart.currentSeries.goData.dMarker.miSize==100){
					extrawidth = extrawidth+2*keyWidth;
				}
				// An entry wider than the box forces one wrapped column, with the line count
				// computed as in the auto-position case.
				if(itemWidth >= originPos.x2 - originPos.x1){
					itemWidth = originPos.x2 - originPos.x1;
					int textw = itemWidth - keyWidth - spaceS;
					int wrapl = 0;
					if(textw>0) {
						wrapl = (int) Math.ceil(maxStringWidth / textw);
					}
					if(wrapl>1) {
						wraped = true;
					}
					itemHeight = charHeight * wrapl;
					colCount = 1;
					rowNumber = (int)Math.ceil((double)count/(double)colCount);
				}
				else{
					// Here 100 is the unscaled key width; when everything fits, all entries go on
					// one row (count/count is 1).
					if((double)originPos.x2 - (double)originPos.x1 >
						extrawidth + tolStringWidth + (100+spaceS) * count + spaceS*2){
						colCount = count;
						rowNumber = (count/colCount);
					}
					else{
						// mgt adds the extra line-key width, the same amount setLegendIcon later
						// extends line keys by, so the column estimate matches the drawn widths.
						int mgt = 0;
						if(gochart.gocType.chartType == GOType.ChartType.SCATTER
								&& gochart.currentSeries.goData.dMarker != null || gochart.gocType.chartType==GOType.ChartType.LINE){
							mgt = keyWidth*2;
							if(go.xlsx && gochart.currentSeries.goData.dMarker!=null && 
									(gochart.gocType.chartType == GOType.ChartType.LINE || gochart.gocType.chartType == GOType.ChartType.LINE3D) && 
									gochart.currentSeries.goData.dMarker.miSize==100){
								mgt = mgt+keyWidth*2;
							}
						}
						colCount = (int) Math.floor(((double)originPos.x2 - (double)originPos.x1-spaceS)/
								(maxStringWidth + (double)keyWidth + (double)mgt+(double)spaceS));
						// When the plot is positioned and sized manually and every entry fits by
						// total width, the legend keeps a single row; fColNotE records that the
						// width estimate had disagreed.
						if(!go.plotFrame.fAutoPosition && !go.plotFrame.fAutoSize){
							if((double)originPos.x2 - (double)originPos.x1 > tolStringWidth + (keyWidth+mgt) * count + spaceS){
								if(colCount!=count)
									fColNotE = true;
								colCount = count;
							}
						}

						if(colCount<=0)
							colCount = 1;
						rowNumber = (int)Math.ceil((double)count/(double)colCount);
					}
					if(colCount>=1)
						columsWidth = (double)(originPos.x2 - originPos.x1)/(double)colCount;
					charHeight = itemHeight;
					itemWidth = (int)columsWidth;
				}
				// Rows share the box height equally with integer division; for example 1000 twips
				// over 3 rows gives 333.
				double ydiff = (double)originPos.y2 - (double)originPos.y1;
				itemHeight= (int)ydiff / rowNumber;
				if(!wraped)
					charHeight = itemHeight;
            }
        }

	    /* For line chart, the legend icon might be too long, then set limit so the right part can be shown */
	    if(fAutoPosition && gochart.gocType.chartType==GOType.ChartType.LINE&&!gochart.gocType.is3D){
	    	double ttwidth = originPos.x1+maxStringWidth+keyWidth+spaceS*5;
	    	if(ttwidth>obj.chartFrame.pos.x2)
	    		originPos.x1 = (int) (obj.chartFrame.pos.x2 - (maxStringWidth+keyWidth+spaceS*5));
	    }
	    // Guards both values so later divisions by colCount and column stepping always have at
	    // least one column.
	    if(colCount<1)
	    	colCount = 1;
	    if(columsWidth<=0)
	    	columsWidth = (double)(originPos.x2 - originPos.x1)/(double)colCount;
	    // A scale of 1 leaves the coordinates unchanged but refreshes legendWidth, legendHeight
	    // and the relative cursor from the final box, which centerPosition and setwSpaceTwip then
	    // rely on.
	    updateOriPos(1,1);
	    centerPosition();
	    numCount = count;
	    setwSpaceTwip();
	    if(originPos.x2>originPos.x1 && originPos.y1>=0 &&originPos.y2>originPos.y1){
	    	rvalue = true;
	    }

	    if(!fOverlay&&!fAutoPosition&&!fAutoSizing&&wraped&&(double)itemHeight/charHeight<1.5){
	    	fmayremovelegend = true;
	    }
	    return rvalue;
	}

	/**
	 * Sizes the legend for a side layout (onRL) or a top/bottom layout (onTB) and returns the
	 * width needed. onRL wins when both are true, so UNKNOWN uses the side layout. Neither flag
	 * returns 0. It sets itemWidth, legendWidth, legendHeight and possibly itemHeight, rowNumber,
	 * colCount, wraped and originPos.
	 */
	private int setItemSize(boolean onRL, boolean onTB) {
		int whiteSpace = spaceS*4;
		int tkey = keyWidth;
		// Line charts and scatter charts with markers need triple-width keys for their line, so
		// layout widths use tkey.
		if (gochart.gocType.chartType == GOType.ChartType.SCATTER && 
				gochart.currentSeries.goData.dMarker != null || gochart.gocType.chartType==GOType.ChartType.LINE){
            tkey = tkey*3;
        }
		// Side legends use one column. In the non-auto case the returned width is the gap between
		// the plot and chart right edges.
		if (onRL) { //left and right
				int twidth = go.chartFrame.pos.x2 - go.plotFrame.pos.x2;
				int theight = go.chartFrame.pos.y2 - go.chartFrame.pos.y1 - marginOffset * 2;
				colCount = 1;
				itemWidth = (int) (maxStringWidth + (double) tkey + whiteSpace);//only one column
				int wrapl = 1;
				if (fAutoPosition || fAutoSizing) {
					twidth = (int) (maxStringWidth + (double) tkey  + whiteSpace);//the width
					if(ftrendline && tkey == keyWidth) {
						twidth = twidth + keyWidth*2;
					}
					// A side legend may use at most a third of the chart width less two margins;
					// for example a 9000-twip chart gives 3000-240 = 2760, and labels wrap to fit
					// the text space left in it.
					if (twidth >= (go.chartFrame.pos.x2 - go.chartFrame.pos.x1) / 3) { //is it going off beyond the chart frame
						twidth = (go.chartFrame.pos.x2 - go.chartFrame.pos.x1) / 3 - marginOffset * 2;
						int textw = twidth - tkey - whiteSpace;
						if(textw>0) {
							wrapl = (int) Math.ceil(maxStringWidth / textw);
						}
						if(wrapl>1) {
							wraped = true;
						}
						itemHeight = charHeight * wrapl;
						itemWidth = twidth;
					}
					// If the rows exceed the chart height less two margins, rows are shrunk to
					// fit. When that would make a row no taller than one text line, the legend
					// instead spans the whole chart height between margins with one-line rows.
					if (itemHeight * rowNumber > theight) {//is it going off beyond the chart frame
						double temph = theight / rowNumber;
						if (temph > charHeight) {
							itemHeight = (int) temph;
							originPos.y2 = originPos.y1 + theight;
							legendHeight = theight;
						} else {
							itemHeight = charHeight;
							originPos.y1 = go.chartFrame.pos.y1 + marginOffset;
							originPos.y2 = go.chartFrame.pos.y2 - marginOffset;
							legendHeight = originPos.y2 - originPos.y1;
						}
						legendWidth = itemWidth;
						return twidth;
					}
				}
				legendHeight = ((keyHeight + spaceS * 6) * rowNumber * wrapl);
				legendWidth = itemWidth;
				return twidth;
		} else if (onTB) {
				// A top or bottom legend first tries a single row of all texts and keys, plus two
				// spaces and 288 twips of padding.
				int twidth = (int) tolStringWidth + (tkey + whiteSpace) * colCount + spaceS + spaceS + 288;
				rowNumber = 1;
				int widthLim = go.chartFrame.pos.x2 - go.chartFrame.pos.x1;
				itemWidth = (int) maxStringWidth + tkey + whiteSpace + spaceS;
				if (fAutoPosition || fAutoSizing) {
					if(ftrendline && tkey == keyWidth) {
						twidth = twidth + keyWidth*2*tlCount;
					}
					// Too wide for the chart: per-row columns come from the widest entry. For
					// example 6 labels with room for 4 give 2 rows; pivot charts rebalance to
					// round(6/2) = 3 columns, others keep 4.
					if (twidth >= widthLim) {//if you go off beyond the chartframe
						int newcount = (int) Math.floor(widthLim / (maxStringWidth + tkey + whiteSpace));
						if (newcount <= 0){
							newcount = 1;
						}
						rowNumber = (int) Math.ceil((double) colCount / newcount);
						if(gochart.gocPChart!=null){
							colCount = ZMath.round(((double) colCount / rowNumber));
						}else {
							colCount = newcount;
						}
						twidth = ((int) (maxStringWidth + tkey + whiteSpace)) * colCount;
					}
				}
				legendHeight = (keyHeight + spaceS * 6) * rowNumber;
				legendWidth = twidth;
				return twidth;
		}
		return 0;
	}

	/**
	 * Anchors the legend one margin inside the chart's right edge; the left edge is derived from
	 * the width only when unset and X is automatic.
	 */
	private void setLegOnRight(){
		int twidth = setItemSize(true, false);
		if(fAutoPosX||fAutoSizing)
			originPos.x2 = go.chartFrame.pos.x2-marginOffset;
		if(originPos.x1<=0 && fAutoPosX)
			originPos.x1 = originPos.x2 - twidth;
		// With automatic position, a negative top is mirrored to its absolute value.
		if(fAutoPosition && originPos.y1 < 0){
			originPos.y1 = Math.abs(originPos.y1);
		}
		if(fAutoPosY||fAutoSizing)
			originPos.y2 = originPos.y1 + legendHeight;
	}
	/**
	 * Puts the left edge one margin inside the chart when it lies within the margin; the width is
	 * applied only when auto-sizing.
	 */
	private void setLegOnLeft(){
		int twidth = setItemSize(true, false);
		if(fAutoPosX||fAutoSizing){
			if(originPos.x1<marginOffset&&fAutoPosX)
				originPos.x1=go.chartFrame.pos.x1+marginOffset;
			if (fAutoSizing){
				originPos.x2 = originPos.x1 + twidth;
			}
		}
		if(fAutoPosY||fAutoSizing)
			originPos.y2 = originPos.y1 + legendHeight;
	}
	/**
	 * A top legend is pushed below the chart title's height plus a margin when its top lies inside
	 * the top margin.
	 */
	private void setLegOnTop(){
		setItemSize(false, true);
		int adjust = 0;
		if(go.chartTitle!=null && go.chartTitle.tf!=null&& go.chartTitle.tf.pos!=null){
			adjust  = go.chartTitle.tf.pos.y2-go.chartTitle.tf.pos.y1+marginOffset;
			if(adjust<0) {
				adjust = 0;
			}
		}
		if(fAutoPosY||fAutoSizing){
			if(originPos.y1<marginOffset)
				originPos.y1=go.chartFrame.pos.y1+marginOffset+adjust; //prevent off the chart EDGE
			originPos.y2 = originPos.y1 + legendHeight;
		}
		if(fAutoPosX|fAutoSizing){
				originPos.x2 = originPos.x1 + legendWidth;
		}
	}
	/**
	 * Anchors the legend one margin above the chart's bottom edge. For real perspective 3D charts
	 * the plot frame's bottom is moved to 240 twips above the legend when the two overlap.
	 */
	private void setLegOnBottom(){
		setItemSize(false, true);
		if(fAutoPosY||fAutoSizing)
			originPos.y2 = go.chartFrame.pos.y2-marginOffset;
		if(originPos.y1<=0 && fAutoPosY){
			originPos.y1 = originPos.y2 - legendHeight;
			if(originPos.y1 < go.plotFrame.pos.y2&&gochart.gocType.is3D&&gochart.chart3d!=null&&gochart.chart3d.fPerspective&&gochart.chart3d.fReal3D)
				go.plotFrame.pos.y2 = originPos.y1 - 240;
		}
		if(fAutoPosX||fAutoSizing){
				originPos.x2 = originPos.x1 + legendWidth;
		}
	}
	/**
	 * Corner legends are sized like side legends; an unplaced one sits against the right margin,
	 * and width is capped at the chart's right edge.
	 */
	private void setLegCorner(){
		int twidth = setItemSize(true, false);
		if(!fAutoPosX && !fAutoSizing)
			legendWidth = originPos.x2 - originPos.x1;
		else{
			legendWidth = twidth;
			if(originPos.x1>0){
				originPos.x2 = originPos.x1 + legendWidth;
			}
			else{
				originPos.x2 = go.chartFrame.pos.x2 - marginOffset;
				originPos.x1 = originPos.x2 - legendWidth;
			}
			if(originPos.x2 > go.chartFrame.pos.x2){
				originPos.x2 = go.chartFrame.pos.x2 - marginOffset;
				legendWidth = originPos.x2 - originPos.x1;
			}
		}
		if(!fAutoPosY && !fAutoSizing)
			legendHeight = originPos.y2 - originPos.y1;
		else{
			// Auto height allows one text line plus one gap per row.
			legendHeight = (charHeight + ySpace)*rowNumber;
			if(originPos.y1 > 0){
				originPos.y2 = originPos.y1 + legendHeight;
			}
			else{
				originPos.y1 = go.chartFrame.pos.y1 + marginOffset;
				originPos.y2 = originPos.y1 + legendHeight;
			}
		}
	}
	/**
	 * UNKNOWN and CUSTOMIZE placements keep the current left edge, grow rightward up to the chart
	 * edge, and take one text line plus one gap per row.
	 */
	private void setLegUnknown(){
		int twidth = setItemSize(true, true);
		if(!fAutoPosX && !fAutoSizing)
			legendWidth = originPos.x2 - originPos.x1;
		else{

			legendWidth = twidth;
			originPos.x2 = originPos.x1 + legendWidth;
			if(originPos.x2 > go.chartFrame.pos.x2){
				originPos.x2 = go.chartFrame.pos.x2 - marginOffset;
				legendWidth = originPos.x2 - originPos.x1;
			}
		}
		if(!fAutoPosY && !fAutoSizing)
			legendHeight = originPos.y2 - originPos.y1;
		else{
			legendHeight = (charHeight + ySpace)*rowNumber;
			originPos.y2 = originPos.y1 + legendHeight;
		}
	}
	/**
	 * Appends a label unless any legend entry with the same index is marked deleted; every
	 * matching entry is checked, not just the first.
	 */
	private void addLabel(String ss, int ind){   
		if(legendEntryList!=null){ //skip labels whose legend entry is deleted
        	int tid = ind;
        	for(int ii = 0; ii<legendEntryList.size();ii++){
        		GOLegendEntry temp = legendEntryList.get(ii);
        		if(temp !=null){
        			if(temp.leIdx==tid){
        				if(temp.fDeleted)
        					return;
            		}
        		}
        	}
        	
        }  
		labelList.add(ss);
	}
	/**
	 * Registers one label and grows the width totals. A null name becomes its 1-based number for
	 * doughnut charts and "Series" plus the number otherwise, for example "Series1" for index 0.
	 * Empty names are neither added nor measured.
	 */
	public void setMaxStringWidth(int ind, TextProperties textProps, String lName) {
		if(lName==null){
			if (gochart.gocType.chartType == GOType.ChartType.DOUGHNUT){
				lName = Integer.toString(ind+1);
			}else{
				lName = "Series" + Integer.toString(ind + 1);
			}
		}
		if (lName != null && lName.length() > 0) {
			addLabel(lName, ind);
			double totalS = go.getStringWidthWithSpace(textProps, lName);
			tolStringWidth += totalS;
			maxStringWidth = Math.max(maxStringWidth, totalS);
		}
	}
	/**
	 * Negative sizes, from an inverted box, are stored and reported as 0.
	 */
	public int getLegendWidth(){
		if(legendWidth<0)
			legendWidth = 0;
		return legendWidth;
	}
	public int getLegendHeight(){
		if(legendHeight<0)
			legendHeight = 0;
		return legendHeight;
	}
	void addDrawingItem(DrawingProperties dp, ShapeProperties sp){
		if(itemList==null){
			itemList = new Vector<GODrawingItem>();
		}
		GODrawingItem gi = new GODrawingItem();
		gi.gdp = new DrawingProperties(dp);
		if(sp!=null)
			gi.gsp = new ShapeProperties(sp);
		itemList.add(gi);
	}
	/**
	 * An index outside the current list, including -1 for an empty list, appends the item at the
	 * end instead.
	 */
	void insertDrawingItem(DrawingProperties dp, ShapeProperties sp, int ind){
		if(itemList==null){
			itemList = new Vector<GODrawingItem>();
		}
		GODrawingItem gi = new GODrawingItem();
		gi.gdp = new DrawingProperties(dp);
		if(sp!=null)
			gi.gsp = new ShapeProperties(sp);
		if(ind>=0 && ind<itemList.size())
			itemList.insertElementAt(gi,ind);
		else
			itemList.add(gi);
	}
	/**
	 * Multiplies each edge by its scale and rounds, for example x1 1000 at 0.5 gives 500. It then
	 * rebuilds the legend size and a fresh cursor at the legend's top-left, so any layout position
	 * is discarded.
	 */
	public void updateOriPos(double xscale, double yscale) {
		this.originPos.y1 = ZMath.round(originPos.y1* yscale);
		this.originPos.y2 = ZMath.round(originPos.y2* yscale);
		this.originPos.x1 = ZMath.round(originPos.x1* xscale);
		this.originPos.x2 = ZMath.round(originPos.x2* xscale);
		legendWidth = originPos.x2 - originPos.x1;
		legendHeight = originPos.y2 - originPos.y1;
		pos = new GOPos(); //set the pos so that can draw the legend in the correct position,
		pos.x1 = 0; //position relative to the legend box
		pos.y1 = 0;
		pos.x2 = legendWidth;
		pos.y2 = legendHeight;
	}
	/*
	 * For Surface Chart: set the legend height, so that the location can be known
	 * set the wanted number of rows
	 */
	public void updateSurLegendSize(){
		// Makes room for one row per Y axis tick of a surface chart. For example max 100, min 0
		// and major unit 20 give ceil(5+1) = 6 ticks.
		double dbValMax = gochart.gocYAxis.maximum;
		double dbValMin = gochart.gocYAxis.minimum;
		double dbValUnitMajor = gochart.gocYAxis.majorUnit;
		int count = (int) Math.ceil((dbValMax-dbValMin)/dbValUnitMajor+1);
		// Only side legends grow. The height scales by (count-1)/rowNumber, so 600 twips with one
		// row and 6 ticks becomes 3000, and the legend is re-centered when Y is automatic.
		if ((placement==LegendPlacement.LEFT||placement==LegendPlacement.RIGHT) && count > rowNumber ){
			legendHeight = (int) ((double)legendHeight * ((double)(count-1)/(double)rowNumber));
			if(fAutoPosY){
				int offset = (go.goHeight - legendHeight)/2;
				originPos.y1 = go.chartFrame.pos.y1 + offset;
				originPos.y2 = originPos.y1 + legendHeight;
			}
			rowNumber = count;
		}
	}
	/**
	 * Produces a sample label only for width measurement, not the band text itself. The maximum is
	 * rounded up to a multiple of ten: 37 gives 40, while 40 and 5 stay. A non-negative minimum
	 * snaps to 0 when the span exceeds about a sixth of the maximum, and likewise for all-negative
	 * values. The longer of the two numbers is then doubled with a dash, so vMax 37 and vMin 5
	 * give "40-40".
	 */
	private String initSurfaceChartLegendText(GOChart achart){
		String ll;
		double dbValMax = achart.vMax;
		double tmp = Math.floor(dbValMax/10)*10;
		if(tmp>1&&(dbValMax/tmp)>1){
			dbValMax = (Math.floor(dbValMax/10)+1)*10;
		}
		double dbValMin = achart.vMin;
		if(dbValMax >=0 && dbValMin >= 0){
			if(Math.abs(dbValMax-dbValMin)>Math.abs(0.16667*dbValMax))
				dbValMin = 0;
		}
		else if (dbValMax <=0 && dbValMin <= 0){
			if(Math.abs(dbValMax-dbValMin)>Math.abs(0.16667*dbValMin))
				dbValMax = 0;
		}
		String oneStr,twoStr;
		// Whole values are printed without a decimal part so their width matches integer labels.
		if (dbValMax - (int)dbValMax  == 0)
			oneStr = String.valueOf((int)dbValMax);
		else
			oneStr = String.valueOf(dbValMax);

		if (dbValMin - (int)dbValMin == 0)
			twoStr = String.valueOf((int)dbValMin);
		else
			twoStr = String.valueOf(dbValMin);

		if (oneStr.length()>twoStr.length()){
			ll = oneStr+"-"+oneStr;
		}
		else
			ll = twoStr+"-"+twoStr;
		return ll;
	}
}
