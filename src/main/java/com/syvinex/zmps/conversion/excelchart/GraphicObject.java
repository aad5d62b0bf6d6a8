/*
 * Turns a parsed chart into positioned drawing items in coordinates relative to the chart: chart
 * frame, plot frame and border, 3D backdrop, texts and a legend group. The constructor takes the
 * content buffer and a ChartCommon measuring and colour helper from an Excel parser or a
 * PowerPoint buffer. setLocation must then fix the chart size, because checkChart rejects any
 * chart without it. convert keeps its state in currentChart, dc and the scale factors: it picks
 * the first drawable chart, chooses its drawer with setDC, computes the value range, lays out
 * labels, title, legend and plot in checkChartInitial and adjustAxisTitle, then lets the drawer
 * add grid, ticks and data and overlays any later charts. The remaining helpers turn chart line,
 * fill, dash and marker codes into drawing properties and append items to drawingObjectList.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTDrawing;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Color;
import com.syvinex.java.util.Point3D;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.excelchart.GOLegend.LegendPlacement;
import com.syvinex.zmps.conversion.excelchart.GOType.ChartType;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.Drawing3D;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.layout.LineProperties;
import com.syvinex.zmps.conversion.layout.RecolorProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ShapeProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelColor;
import com.syvinex.zmps.conversion.parser.excel.ExcelCommon;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Create GraphicObject Read the GOStructure from Excel Parser
 * Each GraphicObject has a DrawChart
 * The DrawChart dc is created depending on the user set type of Chart.
 */
public class GraphicObject {
	/**
	 * Bit mask tested by debug(); with the default 0, every debug() call yields log level 0.
	 */
	private int	debugFlags = 0;
	public	int	goType = 0;
	/**
	 * Set only by a successful setLocation call; checkChart refuses to draw any chart while it is
	 * false, so setLocation must run before convert.
	 */
	public boolean	locationSet = false;
	public boolean valueSet = false;
	public int	size = 0;
	/**
	 * Multiplier applied to every entry of the font table at the end of a successful convert; a
	 * value of 0 skips the scaling.
	 */
	public double fontScale = 1.0;
	/**
	 * Selects the xlsx branches in text rotation, line and fill conversion, marker styling and the
	 * 3D rotation centre; setLocation builds goGroup only when it is false.
	 */
	public boolean xlsx = false;
	/**
	 * Group wrapping the whole chart, created by setLocation for non-xlsx input; getDE reads its
	 * effects, and the 3D set-up in convert writes the final effect into it.
	 */
	public GroupProperties goGroup;
	/**
	 * Set by checkChart from the chart type through GOType.needZorder.
	 */
	public boolean fNeedZorder = false;

	//position info
	public int	goLeft = 0;
	/**
	 * goLeft, goTop, goRight and goBottom are chart-relative bounds: setLocation puts left and top
	 * at 0 and right and bottom at goWidth and goHeight.
	 */
	public int	goTop = 0;
	public int	goRight = 0;
	public int	goBottom = 0;
	public int	goWidth = 0;
	public int	goHeight = 0;

	public boolean fPlotVisOnly = false;
	public boolean fNotSizeWith = false;
	public boolean fManPlotArea = false;
	public boolean fAlwaysAutoPlotArea = false;

	public int	disBlanksAs = 0;

	/**
	 * Charts of this graphic; convert draws the first one that passes checkChart as the main chart
	 * and overlays the later ones on its plot frame.
	 */
	public Vector<GOChart> goChartVector = null;
	/**
	 * Chart being processed; most helpers dereference it, so it must be set before they run.
	 * convert and its overlay loop reassign it, and the legend step may reset it to the first
	 * chart.
	 */
	public GOChart currentChart = null;
	/**
	 * checkChartInitial sets it to null when the legend cannot be initialised, and drawing then
	 * continues without a legend.
	 */
	public GOLegend	goLegend;			// can only have one legend
	/**
	 * Dropped in convert when the main chart has a pie part; otherwise placed under the plot frame
	 * or along the bottom of the chart.
	 */
	public GODataTable goTable = null;
	public boolean fChartTitleOverlay = false;
	public boolean autoTitleDeleted = false;

	/**
	 * Positioned by checkChartInitial and added to textList there.
	 */
	public GOText chartTitle = null;
	/**
	 * Rectangle of the whole chart; checkChartInitial resets its position to 0..goWidth by
	 * 0..goHeight.
	 */
	public GOFrame chartFrame;
	/**
	 * Plot area; scaled and possibly auto-placed in checkChartInitial, and for 3D charts replaced
	 * by the projected back wall position.
	 */
	public GOFrame plotFrame;

	public boolean notSupported = false;

	/**
	 * Texts drawn with the chart; entries present when convert reaches its scaling step have their
	 * positions multiplied by scaleX and scaleY.
	 */
	public Vector<GOText> textList = null;	

	/**
	 * Shared measurement and colour helper; it stays null only when the constructor got neither an
	 * Excel parser nor a content buffer.
	 */
	public ChartCommon cc;

	/**
	 * Output items; GOID marks their role: 1 chart frame, 2 plot frame or 3D backdrop, 4
	 * outline-only plot border, 5 items from GOAddDrawingItem. Created lazily by whichever method
	 * appends first.
	 */
	public Vector<GODrawingItem> drawingObjectList = null;

	public CTDrawing	userShapeEH = null;
	public IOpcPart userShapeOpc;
	/**
	 * theme, clrMap and colorMap are handed to ParseDrawingsX.use so scheme colours in gradient,
	 * pattern and picture fills can be resolved.
	 */
	public CTOfficeStyleSheet theme;	//Theme data for xlsx
	public CTColorMapping clrMap = null;
	public CTColorSchemeMapping colorMap = null;

	// used to indicate src of color  & do not change the value
	public final int DEFAULTCOLOR = 0;
	public final int SERIESCOLOR = 1;
	public final int AUTOCOLOR = 2;

	public	DocLayout dl;

	private GOType.ChartLayout layoutId;
	/**
	 * One eighth of the shorter plot frame side times the first series' bubble size percentage;
	 * set in convert.
	 */
	double defBubbleRadius = 0;
	/**
	 * Size the chart was laid out at. setLocation takes it from a chart frame that is not
	 * auto-sized, checkChart otherwise uses the current size, and scaleX and scaleY are the ratios
	 * of current size to this one.
	 */
	int origGOWidth = 0;
	int origGOHeight = 0;
	/**
	 * goWidth divided by origGOWidth; stretches text boxes, the plot frame, a manual title, X
	 * ticks and marker widths, while scaleY does the same vertically.
	 */
	double scaleX = 1.0;
	double scaleY = 1.0;
	/**
	 * The tscale given to setLocation; multiplies the xlsx 3D rotation centre.
	 */
	double scale3D = 1.0;
	/**
	 * Content buffer from the Excel parser, replaced by the PowerPoint buffer when the constructor
	 * gets both; used to build ParseDrawingsX instances.
	 */
	ContentBuffer cb;
	/**
	 * Type-specific drawer chosen by setDC; checkChart replaces it for each chart it examines,
	 * overlay charts included.
	 */
	DrawChart dc;
	/**
	 * Package part stored by convert so picture fills can resolve their image data.
	 */
	private IOpcPart part;
	/**
	 * Font table indexed by font id; getFont reads it, setFont extends it and scaleFont rescales
	 * every entry.
	 */
	private Vector<TextProperties> textPropsList = new Vector<TextProperties>();
	/**
	 * Offsets added to an item index when picking automatic palette colours: autoFillColor for
	 * fills and non-line chart units, autoLineColor for line charts and automatic markers.
	 */
	private int autoFillColor = 24;
	private int autoLineColor = 32;
	public GOColorStyle goColorStyle=null;
	public GODefaultStyle goChartStyle=null;
	/**
	 * Initialization the GraphicObject.
	 * @param excel - ExcelCommon.
	 * @param cbPPT - Content Buffer for PowerpointParser. 
	 * @param ec - ExcelColor.
	 */
	public GraphicObject(ExcelCommon excel, ContentBuffer cbPPT, ExcelColor ec) {
		locationSet = false;
		notSupported = false;
		
		// When both sources are given, cb ends up as the PowerPoint buffer while cc below is still
		// built from the Excel buffer.
		if(excel != null)
			cb = excel.cb;
		if(cbPPT != null)
			cb = cbPPT;
		
		// ChartCommon gets the layout of whichever buffer is present, plus excel.getPifmt() only
		// for Excel input; with neither source, cc stays null.
		if ( excel != null) {
			cc = new ChartCommon(excel.cb.dl, excel.getPifmt(), ec);
			cc.setCB(excel.cb);
		} else if(cbPPT!=null){
			cc = new ChartCommon(cbPPT.dl, null, ec);
			cc.setCB(cbPPT);
		}
		
		//move font props from excel parser to chart
		if (excel != null && excel.textPropsList != null) {
			// Each font is rebuilt through the TextProperties constructor from the parser's entry,
			// so scaleFont works on this chart's own list.
			textPropsList = new Vector<TextProperties>();
			for(int i=0; i < excel.textPropsList.size(); i++) {
				TextProperties textProps = new TextProperties( excel.textPropsList.get(i));
				textPropsList.add(textProps);
			}
			// With four or more fonts, font 0 is inserted again at index 4 and later fonts move up
			// one: [A,B,C,D,E] becomes [A,B,C,D,A,E], both A slots holding the same object.
			if(textPropsList.size()>=4) {
				textPropsList.insertElementAt(textPropsList.get(0),4);
			}
		}

		// Both lists start empty so convert, GOAddText and the legend code can append to them.
		textList = new Vector<GOText>();
		goChartVector  = new Vector<GOChart>();

	}
	/**
	 * Copy the GraphicObject.
	 * @param copy - GraphicObject.
	 */
	public GraphicObject(GraphicObject copy) {
		
		//position info
		goLeft = copy.goLeft;
		// Shallow copy: text list, frames, font table, chart list, legend, drawer and ChartCommon
		// are shared with the source, so changes made through either object show in both. xlsx,
		// goGroup, the scale factors, theme and drawingObjectList are not copied and keep their
		// defaults.
		goTop = copy.goTop;
		goRight = copy.goRight;
		goBottom = copy.goBottom;
		goWidth = copy.goWidth;
		goHeight = copy.goHeight;

		locationSet = copy.locationSet;
		goType = copy.goType;
		notSupported = copy.notSupported;
		valueSet = copy.valueSet;

		textList = copy.textList;
		chartFrame = copy.chartFrame;
		plotFrame = copy.plotFrame;

		textPropsList = copy.textPropsList;
		goChartVector  = copy.goChartVector;
		currentChart = copy.currentChart;

		goLegend = copy.goLegend;
		dc = copy.dc;
		cc = copy.cc;

		goTable = copy.goTable;
		fChartTitleOverlay = copy.fChartTitleOverlay;
		autoTitleDeleted = copy.autoTitleDeleted;
		chartTitle = copy.chartTitle;
		userShapeEH = copy.userShapeEH;
		userShapeOpc = copy.userShapeOpc;
		disBlanksAs=copy.disBlanksAs;
		fNeedZorder = copy.fNeedZorder;
		dl=copy.dl;
		scale3D = copy.scale3D;
	}

	/** @return The default TextProperties */
	public TextProperties getDefaultFont() {	// return default font
		// Font id 0 is the default; with an empty table the Arial fallback from getFont is
		// returned.
		return getFont(0);
	}

	/**
	 * @param ind - The ID wanted to be read.
	 * @return	The font information by the ID.
	 */
	public TextProperties getFont(int ind) {	// return font 
		// The fallback is built against cc's layout when cc exists, else against dl.
		TextProperties myTextProps = new TextProperties(dl);
		if ( cc != null)
			myTextProps = new TextProperties(cc.dl);

		// A valid id returns the stored object itself, so edits by the caller change the table;
		// negative or out-of-range ids get a new fallback that is not stored.
		if(ind >= 0 && textPropsList != null && ind < textPropsList.size())
			myTextProps = textPropsList.get(ind);
		else {
			// Arial at 20 half points, i.e. 10 pt, which is 200 twips at 20 twips per point.
			myTextProps.setRequestedTargetFontName( "Arial");
			myTextProps.halfPoints = 20;
			myTextProps.pointSizeTwips = 10 * myTextProps.halfPoints;
		}
		return myTextProps;
	}
	/**
	 * @param dp - DrawingProperties
	 * @return If the DrawingProperties dp inside chart frame.
	 */
	public boolean insideChartFrame(DrawingProperties dp) {

		// Tolerance beyond the chart bounds: 150 left and right, 200 top and bottom.
		int marginTB = 200;
		int marginRL = 150;

		// Accepts a box whose edges are in order and which lies inside the widened bounds; a
		// drawing with a 3D effect is accepted wherever it lies.
		if( dp.getLeft() <= dp.getRight() && dp.getTop() <= dp.getBottom() 
				&& dp.getLeft() >= goLeft - marginRL && dp.getTop() >= goTop - marginTB 
				&& dp.getBottom() <= goBottom + marginTB && dp.getRight() <= goRight + marginRL) {
			return true;
		} else if(dp.effect != null && dp.effect.is3D) {
			return true;
		}
		else {
			// Other boxes are clamped and false is returned even though dp was changed: goRight
			// 5000 with a dp right edge of 5400 gives 5150. The bottom edge is not clamped to the
			// widened bound, and an inverted box gets a width or height of 1.
			if( dp.getLeft() < goLeft - marginRL)
				dp.setLeft( goLeft - marginRL);
			if( dp.getTop() < goTop - marginTB)
				dp.setTop( goTop - marginTB);
			if( dp.getRight() > goRight + marginRL)
				dp.setRight( goRight + marginRL);
			if( dp.getLeft() > dp.getRight())
				dp.setRight( dp.getLeft() + 1);
			if( dp.getTop() >= dp.getBottom())
				dp.setBottom( dp.getTop() + 1);

			return false;
		}
	}


	/**
	 * Set inside textProps as font information by the ID ind.
	 * @param textProps - The TextProperties to be saved to textPropList.
	 * @param ind - The text info ID.
	 * @param scl - Scale, not used.
	 */
	public void setFont(TextProperties textProps, int ind, int scl) {
		// A null font is ignored.
		if(textProps == null)
			return;
		TextProperties newTextProps = null;
		// Only ids past the end of the table have an effect: copies of font 0 fill indexes from
		// the current size up to ind, then textProps is appended after them. With size 3 and ind
		// 5, copies go to 3, 4 and 5 and textProps to 6. Font 0 must exist.
		int indS = textPropsList.size();
		if(ind >= indS) {
			for(int i=indS;i <= ind;i++){
				newTextProps = new TextProperties( textPropsList.get(0));
				textPropsList.add(newTextProps);
			}
			textPropsList.add(textProps);
		}
	}

	/**
	 * Get the DrawingProperties for the GOText got
	 * @param got - GOText
	 * @return The DrawingProperties for the GraphicObject.
	 */
	public DrawingProperties getTextDP(GOText got) {

		// Builds the text-box drawing for one chart text from its frame position, margins, wrap
		// flag, alignment and vertical text type; fill stays off until the fill step below.
		DrawingProperties tdp = new DrawingProperties();
		
		tdp.setLeft( got.tf.pos.x1 );
		tdp.setTop( got.tf.pos.y1 );
		tdp.setRight( got.tf.pos.x2 );
		tdp.setBottom( got.tf.pos.y2 );
		tdp.shapeType = 202;

		tdp.enableTextOverflow = true;
		tdp.wrapText = got.tf.wrapText;
		tdp.fillProps.setFillEnabled( false);

		tdp.textAlign = got.vat;

		tdp.setTextVerticalType( got.textFlow);
		tdp.dxTextLeft = got.tf.dxTextLeft;
		tdp.dxTextRight = got.tf.dxTextRight;
		tdp.dyTextTop= got.tf.dyTextTop;
		tdp.dyTextBottom = got.tf.dyTextBottom;
		tdp.isChart= true;
		
		// Reads currentChart, so a chart must be selected; treemap labels are clipped instead of
		// being allowed to overflow.
		if(currentChart.gocType.chartType == ChartType.TREEMAP) {
			tdp.enableTextOverflow=false;
			tdp.disableTextAlignmentOnOverflow = true; 
		}
		
		// Rotation is stored as degrees shifted left by 16, i.e. times 65536; xlsx angles are used
		// as given.
		if ( xlsx ) {
			tdp.setRotation( got.textRotation << 16);
		} else {
			// Other input maps as follows: 1..90 becomes 360 minus the angle (45 gives 315), 255
			// becomes 90, 91..360 becomes the angle minus 90 (135 gives 45), negatives stay
			// negative and 0 stays 0.
			if ( got.textRotation <= 90 && got.textRotation > 0)
				tdp.setRotation( (360 - got.textRotation) << 16) ;
			else if ( got.textRotation == 255)
				tdp.setRotation( 90 << 16);
			else if ( 90 < got.textRotation && got.textRotation <= 360)
				tdp.setRotation( (got.textRotation - 90) << 16) ;
			else if ( got.textRotation < 0) { 
				//excel text rotation [-90 , -1]
				int rotation = (-1 * Math.abs(got.textRotation) << 16);	
				tdp.setRotation(rotation) ;
			}
			else
				tdp.setRotation( (got.textRotation) << 16);
		}

		//XLSX: No line or color
		if ( got.tf.noLine ) {
			// noLine only flags the default line; otherwise the frame line goes through GOSetLine
			// with flag -1, which takes neither its flag-0 nor its flag-2 handling.
			tdp.line.noLine = true;
		} else {		
			tdp.line = GOSetLine( -1, got.tf.line,0);
		}
		
		// With noFill the fill properties stay null, so users of the returned drawing must allow
		// for that.
		if ( got.tf.noFill)	{
			tdp.fillProps = null;
		} 
		else {
			// Flag 1 with index -1: when the frame has no area, the fill comes from the series
			// data, or from the series colour if that has no area either.
			tdp.fillProps = GOSetFillWithFill(1, got.tf.area, -1, got.tf.fillFrame, tdp);			 
		}

		return tdp;
	}

	/**
	 * Set size and position to the GraphicObject
	 * @param x1 - position
	 * @param x2 - position 
	 * @param y1 - position
	 * @param y2 - position
	 * @param xlsx - If this file is xlsx file.
	 * @param chartOnly - If this is only a chart.
	 * @param tscale - 1-D scale rate
	 * @return True if the location was set.
	 */
	public boolean setLocation(int x1, int x2, int y1, int y2, boolean xlsx, boolean chartOnly, double tscale) {
		// set plot area
		if(tscale>0){
			// A positive tscale divides all four coordinates with truncation (10000 at tscale 2
			// gives 5000) and is kept as scale3D.
			x1=(int)(x1/tscale);
			x2=(int)(x2/tscale);
			y1=(int)(y1/tscale);
			y2=(int)(y2/tscale);
		
			scale3D = tscale;
		}	

		// A zero right or bottom edge rejects the call before any state changes.
		if( x2 == 0 || y2 == 0) {
			Log.logPrintf(2, "!!!GO setLocation: Not a valid value.\n");
			return false;
		}

		locationSet = true;

		// A chart frame with a fixed size records the authored size; only x2 and y2 are read, so
		// that frame is taken to start at 0.
		if(chartFrame != null && chartFrame.pos != null && !chartFrame.fAutoSize) {
			origGOHeight = chartFrame.pos.y2;
			origGOWidth = chartFrame.pos.x2;
		}

		// x1 1000 and x2 6000 give goWidth 5000.
		goWidth = x2 - x1;
		goHeight = y2 - y1;
		
		//positions are relative to the chart itself
		goLeft = 0;
		goTop = 0;
		goRight = goWidth;
		goBottom = goHeight;

		// The group maps the chart-relative space 0..goWidth by 0..goHeight onto the caller's page
		// rectangle, so chart items can keep relative coordinates.
		if(!xlsx){
			DrawingProperties dpg = new DrawingProperties();
			dpg.shapeType = 1;

			dpg.setLeft(x1);
			dpg.setTop(y1);
			dpg.setRight(x2);
			dpg.setBottom(y2);

			goGroup = new GroupProperties(dpg);
			goGroup.groupOriginLeft = 0;
			goGroup.groupOriginTop = 0;
			goGroup.groupOriginRight = goWidth;
			goGroup.groupOriginBottom = goHeight;
		}
		return true;
	}

	/**
	 * Effects of the chart group's drawing, or a fresh DrawingEffects when there is no group or it
	 * has no drawing.
	 */
	public DrawingEffects getDE() {
		DrawingEffects de = new DrawingEffects();
		if(goGroup != null) {
			DrawingProperties dp = goGroup.drawProps;
			if(dp != null)
				de = dp.getEffect(true);
		}
		return de;
	}

	/**
	 * Convert the chart into drawing items.
	 * @param part - IOpcPart
	 */
	public void convert(IOpcPart part) {
		
		// Kept for the picture and pattern fill conversion in GOSetFillWithFill.
		this.part = part;
		// get the number of chart object in this Chart
		if (goChartVector != null && goChartVector.size() > 0) {
			// Charts failing checkChart are skipped and set notSupported, which is only logged
			// here and cleared at the end when drawing succeeds.
			for (int ichart = 0; ichart < goChartVector.size(); ichart++) {	//find a plotable chart
 			
				currentChart = goChartVector.get(ichart);
				currentChart.xlsx = xlsx;
				currentChart.chartID=ichart;
				currentChart.checkXAxis();
				
				if ( checkChart()) //can have real data
					break;
				else{
					notSupported = true;
					currentChart = null;
				}
			}
			
			if (notSupported)
				Log.logPrintf(2, "!!! GO convert find not supported chart.\n");
			// No drawable chart: give up with notSupported set.
			if ( currentChart == null) {
				notSupported = true;
				return;
			}
			
			//this is the main chart type
			GOType mainChartType = currentChart.gocType;

			// The value range (series values, widened by overlay charts that share the Y axis and
			// by error bars) is settled before setdccu initialises the chart unit.
			setMaxMin();

			// Pie-like types need no chart unit; for the other types a missing unit stops the
			// conversion.
			if(!setdccu()) {					//check chart type, give it a plotable chart-unit
				notSupported = true;		
				return;
			}

			// Texts are scaled to the current size: at scaleX 0.5 an x1 of 800 becomes 400. Titles
			// that checkChartInitial and adjustAxisTitle add later are not in the list yet and are
			// placed separately.
			if(textList != null){
				for(int i1=0;i1<textList.size();i1++){
					GOText text =  textList.elementAt(i1);
					text.tf.pos.x1=ZMath.round(text.tf.pos.x1*scaleX);
					text.tf.pos.y1=ZMath.round(text.tf.pos.y1*scaleY);
					text.tf.pos.x2=ZMath.round(text.tf.pos.x2*scaleX);
					text.tf.pos.y2=ZMath.round(text.tf.pos.y2*scaleY);
				}
			}

			// A chart with a pie part drops the data table; otherwise the table takes this
			// graphic's settings and sets its font size and scale.
			if ( goTable != null ){	// XLSX: add data table
				if(currentChart.gocPChart!=null){
					goTable = null;	
				}else {
					goTable.updateGO(this);
					goTable.preSetTableFontAndScale();// set scale factor and font size	
				}
			}
			
			// Each series is prepared and its trend line initialised from its values and numeric
			// labels before anything is drawn.
			if(currentChart.gocSeriesVector!=null&&!currentChart.gocSeriesVector.isEmpty()){		
				for(int ii=0; ii<currentChart.gocSeriesVector.size(); ii++) {
					GOSeries ts = currentChart.gocSeriesVector.get(ii);
					if(ts!=null){
						ts.setNonRepeatList();
						if (ts.trendLine != null && ts.valueArray != null){
							ts.trendLine.initialTrendline(currentChart,ts.valueArray,ts.labelArrayDouble);
						}
					}
				}
			}
			// For 3D charts with a group, a first effect centred on the chart frame is built for
			// the automatic plot layout in checkChartInitial; otherwise it stays null.
			DrawingEffects tempde = null;
			if(mainChartType.is3D && currentChart.chart3d != null && goGroup != null) {
				//initial drawing effect
				tempde = initialDrawingEffect();			
			}

			// Lays out chart frame, labels, title, legend and plot frame, and sets axis positions
			// and reverse flags.
			checkChartInitial(tempde);

			GODrawingItem go3DPlotItem = null;

			//finally apply set draw effect
			if(mainChartType.is3D && currentChart.chart3d != null) {
				// Backdrop of the 3D plot; the frame's line rgb is passed as addFrame's flag, or 0
				// when there is no coloured line.
				if ( plotFrame.line != null && plotFrame.line.rgb != 0)		//XLSX: add 3D plot frame lines
					go3DPlotItem = addFrame(plotFrame, plotFrame.line.rgb);
				else  
					go3DPlotItem = addFrame(plotFrame, 0);	//don't add lines

				// For xlsx the backdrop returns to the plot rectangle recorded before automatic
				// layout.
				if(xlsx && go3DPlotItem != null) {
					//set original location
					go3DPlotItem.gdp.setLeft(plotFrame.orgPos.x1);
					go3DPlotItem.gdp.setRight(plotFrame.orgPos.x2);
					go3DPlotItem.gdp.setTop(plotFrame.orgPos.y1);
					go3DPlotItem.gdp.setBottom(plotFrame.orgPos.y2);
				}

				// The final effect turns around the plot frame centre rather than the chart frame
				// centre: a plot spanning 1000..5000 turns around x 3000, plus the group's page
				// left for non-xlsx.
				if(goGroup != null) {
					DrawingProperties dp = goGroup.drawProps;
					if(dp != null) {
						DrawingEffects de=null;

						de = initialDrawingEffect();

						if(!xlsx) {
							de.c3DRotationCenterX = de.c3DRotationCenterXOrg = 
								(plotFrame.pos.x2 + plotFrame.pos.x1) / 2 + goGroup.getdPropsLeft();
							de.c3DRotationCenterY = de.c3DRotationCenterYOrg =
								(plotFrame.pos.y2 + plotFrame.pos.y1) / 2 + goGroup.getdPropsTop();
						}
						else {
							// For xlsx the centre is scaled by scale3D and offset by the group's
							// page coordinates.
							goGroup.resetChart3DRotationCenter();
							//get group coords in page and put them into fake group
							double[] fakeGroupCoords=goGroup.getFakeGroupPageCoords();
						
							de.c3DRotationCenterX = de.c3DRotationCenterXOrg =
									(int)(scale3D * (plotFrame.pos.x2 + plotFrame.pos.x1) / 2.0 + fakeGroupCoords[0]);
							de.c3DRotationCenterY = de.c3DRotationCenterYOrg =
									(int)(scale3D * (plotFrame.pos.y2 + plotFrame.pos.y1) / 2.0 + fakeGroupCoords[1]);
						
						}

						// Stored on the group drawing so getDE hands it to the wall computation
						// below.
						dp.setEffect(de);
					}
				}

				currentChart.chart3d.setDemension(plotFrame.pos, getDE());
				
				// Wall sizes come from the plot frame and that effect; for every type except
				// PIE3D, the plot frame and both axes are then moved onto the back wall so the
				// axes follow the walls.
				double ww = currentChart.chart3d.wallwidth;
				double wh = currentChart.chart3d.wallheight;
				double wd = currentChart.chart3d.walldepth;
				Log.logPrintf(13,"Dimensions ww=%.2f wh=%.2f wd=%.2f\n",ww,wh, wd);
				
				// pie3d won't include back wall pos.
				if ( mainChartType.chartType != ChartType.PIE3D) {

					//reset plot frame pos to ensure right axis position
					plotFrame.pos.setPos(currentChart.chart3d.backWall.pos.x1, currentChart.chart3d.backWall.pos.x2
							, currentChart.chart3d.backWall.pos.y1, currentChart.chart3d.backWall.pos.y2);

					//set x and y axis pos
					currentChart.gocXAxis.setAxisPos(currentChart.chart3d.backWall.pos);
					currentChart.gocYAxis.setAxisPos(currentChart.chart3d.backWall.pos);
				}
			}

			// A 4000 by 2400 plot gives 300, and a bubble size of 50 percent halves that to 150.
			defBubbleRadius = Math.min(plotFrame.pos.x2 - plotFrame.pos.x1, plotFrame.pos.y2 - plotFrame.pos.y1) / 8.0;
			defBubbleRadius = ZMath.round( defBubbleRadius * currentChart.currentSeries.sdtBSize / 100.0);

			// Positions the chart unit and scales the axis ticks; a failure ends the conversion.
			if(!setdccu2()){
				notSupported = true;		
				return;
			}

			// Runs once the plot frame is final; it also appends the axis titles to textList.
			adjustAxisTitle();
			//check font
			if(textList != null) {
				for(int i=0;i < textList.size();i++) {
					GOText tgot = textList.get(i);
					if(tgot.textProps == null)
						getFont(tgot.ifnt);
				}
			}

			if(drawingObjectList == null)
				drawingObjectList = new Vector<GODrawingItem>();

			GODrawingItem godi;
			// A chart frame with a coloured or gradient border has the gradient parsed into the
			// line's fill against the theme, and a gradient border also gets lineStyle 0.
			if(chartFrame.line != null && (chartFrame.line.rgb != 0 || chartFrame.line.gradLineFill!=null)) {
				godi = addFrame( chartFrame, chartFrame.line.rgb);
				ParseDrawingsX pdx = new ParseDrawingsX(cb);
				pdx.use(null,godi.gdp,theme,clrMap,null,false,colorMap);
				pdx.checkParseGradFill(chartFrame.line.gradLineFill, false, null, null, -1, godi.gdp.line.lineFillProps, null);
				if(chartFrame.line.gradLineFill!=null){
					godi.gdp.line.lineStyle=0;
				}
			}
			else
				godi = addFrame( chartFrame, 0);
			// The chart frame item gets GOID 1.
			godi.GOID = 1;
			godi.gdp.isChart= true;
			drawingObjectList.add(godi);			//add Chart frame item

			GODrawingItem plotItem = null;
			// The plot frame border is handled like the chart frame border.
			if(plotFrame.line != null && (plotFrame.line.rgb != 0 || plotFrame.line.gradLineFill!=null)) {
				plotItem = addFrame( plotFrame, plotFrame.line.rgb);
				ParseDrawingsX pdx = new ParseDrawingsX(cb);
				pdx.use(null,plotItem.gdp,theme,clrMap,null,false,colorMap);
				pdx.checkParseGradFill(plotFrame.line.gradLineFill, false, null, null, -1, plotItem.gdp.line.lineFillProps, null);
			}
			else {
				plotItem = addFrame(plotFrame, 0);
			}
			// Pie charts flagged 3D lose the plot outline, and also the plot fill when the pie is
			// exploded.
			if(mainChartType.chartType == ChartType.PIE && mainChartType.is3D) {
				plotItem.gdp.line.noLine = true;
				if(currentChart.gocPChart != null && currentChart.gocPChart.fExplodedPie)
					plotItem.gdp.fillProps.setFillEnabled(false);
			}
			if ( plotItem.gdp != null) {
				plotItem.GOID = 2;
				plotItem.gdp.isChart= true;
				drawingObjectList.add( plotItem);	//add plot frame item
			}
			// add 3d wall's item
			if(mainChartType.is3D && currentChart.chart3d != null && mainChartType.chartType != ChartType.PIE3D) {

				// For 3D charts other than PIE3D the backdrop is appended with GOID 2, plus an
				// outline-only copy with GOID 4 when it has a line; then the walls are drawn and
				// the plot frame takes the projected back wall rectangle.
				if(go3DPlotItem != null && go3DPlotItem.gdp != null) {
					go3DPlotItem.GOID = 2;
					go3DPlotItem.gdp.isChart= true;
					drawingObjectList.add(go3DPlotItem);

					if(!go3DPlotItem.gdp.line.noLine) {
						GODrawingItem plotBorder = new GODrawingItem();
						plotBorder.gdp = new DrawingProperties(go3DPlotItem.gdp);
						plotBorder.gdp.fillProps = new FillProperties();
						plotBorder.gdp.fillProps.fillEnabled = false;
						plotBorder.GOID = 4;
						plotBorder.gdp.isChart= true;
						drawingObjectList.add(plotBorder);
					}

				}
				currentChart.chart3d.Draw3DWalls();

				//reset plot frame pos
				plotFrame.pos = currentChart.chart3d.get3DBackWallPos();
			}
			
			// add data table position
			if(goTable != null){
				// Perspective 3D charts get a flat table along the chart bottom, inset by 240: a
				// 6000 by 4000 chart with a 600-high table gives x 240..5760 and y 3160..3760.
				goTable.setoffset1Pos(plotFrame.pos);

				if ( currentChart.gocType.is3D && currentChart.chart3d != null && !currentChart.chart3d.frightAngAx) {
					//XLSX: show 2D Datatable under 3D
					goTable.offset1Pos.x1 = chartFrame.pos.x1 + 240;
					goTable.offset1Pos.x2 = chartFrame.pos.x2 - 240;
					goTable.offset1Pos.y2 = chartFrame.pos.y2 - 240;
					goTable.offset1Pos.y1 = (int) (goTable.offset1Pos.y2 - goTable.getTableHeight());
				} 
				else {
					// Otherwise the table starts under the plot and is widened to the left by its
					// key width; right-angle 3D charts start it half a base unit below the back
					// wall.
					goTable.offset1Pos.x1 = plotFrame.pos.x1 - (int)goTable.getKeyWidth();
					goTable.offset1Pos.x2 = plotFrame.pos.x2;
					
					//put table on X Axis pos
					goTable.offset1Pos.y1 = plotFrame.pos.y2;
					if ( currentChart.gocType.is3D && currentChart.chart3d != null
							&& currentChart.chart3d.backWall != null && currentChart.chart3d.backWall.pos != null) {
						goTable.offset1Pos.y1 = (int) (currentChart.chart3d.backWall.pos.y2
								+ currentChart.chart3d.baseUnit / 2.0);
					}
					goTable.offset1Pos.y2 = (int) (goTable.offset1Pos.y1 + goTable.getTableHeight());	
				}

			}

			// The grid is requested before the plot border below is appended, so any items it adds
			// to the list come first.
			dc.addingGrid();

			//drawing plot border
			if ( plotItem.gdp != null && !plotItem.gdp.line.noLine 
					&& (xlsx || 
						(!xlsx && !mainChartType.is3D)))
			{
				// Outline-only copy of the plot frame; non-xlsx 3D charts are excluded here, and
				// for types other than PIE3D the 3D branch above adds its own border.
				GODrawingItem plotBorder = new GODrawingItem();
				plotBorder.gdp = new DrawingProperties(plotItem.gdp);
				plotBorder.gdp.fillProps = new FillProperties();
				plotBorder.gdp.fillProps.fillEnabled = false;
				plotBorder.GOID = 4;
				plotBorder.gdp.isChart= true;
				drawingObjectList.add(plotBorder);
			}

			if(textList == null)
				textList = new Vector<GOText>();

			// Pivot charts draw their own texts.
			if(currentChart.pivotChart != null)
				currentChart.pivotChart.drawtext(this);

			// 3D charts add data before ticks, 2D charts ticks before data.
			if ( currentChart.gocType.is3D) {
				dc.addingDrawData();
				dc.addingTick();
			} else {
				dc.addingTick();
				dc.addingDrawData();
			}
			
			// Each later chart is overlaid: it must pass checkChart, which also swaps in its own
			// drawer, and then uses the main plot frame for its axes; a chart failing any step is
			// skipped.
			if(goChartVector != null && goChartVector.size() > 1) {
				for(int iid=1; iid < goChartVector.size(); iid++) {
 			
					currentChart = goChartVector.get(iid);
					currentChart.chartID=iid;

					currentChart.checkXAxis();
					if(checkChart()) {
						setMaxMin();	
						if(setdccu()) {
							// set axis position
							currentChart.gocXAxis.setAxisPos(plotFrame.pos);
							currentChart.gocYAxis.setAxisPos(plotFrame.pos);
							dc.reverseX = currentChart.gocXAxis.fReverse;
							dc.reverseY = currentChart.gocYAxis.fReverse;
							// Bar charts run the value axis horizontally, so their reverse flags
							// come from the swapped axes.
							if(currentChart.gocType.chartType == ChartType.BAR) {
								dc.reverseX = currentChart.gocYAxis.fReverse;
								dc.reverseY = currentChart.gocXAxis.fReverse;
							}

							if(setdccu2()) {
								dc.addingTick();

								if(currentChart.gocYAxis.axisTitle != null) {
									if(currentChart.gocYAxis.axisTitle != null 
											&& currentChart.gocYAxis.axisTitle.tf != null
											&& ( currentChart.gocYAxis.axisTitle.tf.fAutoPosition
												|| currentChart.gocYAxis.axisTitle.tf.fAutoSize
												)
										) {

										TextProperties tp;
										if(currentChart.gocYAxis.axisTitle.textProps != null)
											tp = currentChart.gocYAxis.axisTitle.textProps;
										else
											tp = getFont(currentChart.gocYAxis.axisTitle.ifnt);
										// An auto-placed secondary Y title sits at the right edge,
										// 240 in from the chart frame, one line height wide and
										// centred on the plot: a 1000-wide title on a plot from
										// 500 to 3500 spans 1500..2500.
										int swidth = (int)getStringWidthWithSpace( tp, currentChart.gocYAxis.axisTitle.textString);
										int sheight = 200;
										if(cc != null)
											sheight = (int)cc.getStringHeight( tp);

										currentChart.gocYAxis.axisTitle.tf.pos.x1 = chartFrame.pos.x2 - 240;
										currentChart.gocYAxis.axisTitle.tf.pos.x2 = currentChart.gocYAxis.axisTitle.tf.pos.x1 + sheight;

										int center = (plotFrame.pos.y2 + plotFrame.pos.y1) / 2;
										currentChart.gocYAxis.axisTitle.tf.pos.y1 = center - swidth / 2;
										currentChart.gocYAxis.axisTitle.tf.pos.y2 = center + swidth / 2;
									}

									if ( textList == null )
										textList = new Vector<GOText>();
									textList.add(currentChart.gocYAxis.axisTitle);
								}
								dc.addingDrawData();
								//keep the marker pictures of user defined markers
								if(currentChart.markerList!=null) 
									goChartVector.set(iid, currentChart);
							}
						}
					}

				}
			}

			//show legend for series name or category name
			if ( goLegend != null){
				// Without a legend frame a plain rectangle is used, with the width GOsetLineWidth
				// returns for an unknown code, and with no border for xlsx.
				GODrawingItem dp = new GODrawingItem();
				if ( goLegend.lf == null) {
					dp.gdp = new DrawingProperties();
					dp.gdp.shapeType = 1;
					dp.gdp.line.lineWidth = GOsetLineWidth(65535, null);
					if ( xlsx) {
						dp.gdp.line.noLine = true;	// no line for xlsx default chart legend
					}
				}
				else if ( goLegend.lf.area == null && goLegend.lf.line == null) {
					// A frame with neither area nor line gets a drawing sized to the legend only
					// when a line is wanted; otherwise the item keeps a null drawing, and the
					// group is built from originPos below.
					if ( !goLegend.lf.noLine){
						goLegend.lf.pos = new GOPos(goLegend.originPos);
						goLegend.lf.pos.setPos( 0, goLegend.getLegendWidth(), 0, goLegend.getLegendHeight());
						dp = addFrame(goLegend.lf, 2);
					}
				}
				else {
					dp = addFrame(goLegend.lf, 2);
				}
				// Surface legends recompute their size first.
				if ( currentChart.gocType.chartType == ChartType.SURFACE || currentChart.gocType.chartType == ChartType.SURFACE3D)
					goLegend.updateSurLegendSize();
				
				if ( dp.gdp != null) {	
					
					// reset dp's left, top , right and bottom
					if ( goLegend.fWasDataTable ) {
						// A legend that replaced a data table fills the band between the plot
						// bottom and the chart bottom, 50 scaled units in from each.
						dp.gdp.setLeft(plotFrame.pos.x1);
						dp.gdp.setRight(plotFrame.pos.x2);
						dp.gdp.setTop(plotFrame.pos.y2 + (int)(50* scaleY));
						dp.gdp.setBottom(goBottom - (int)(50 * scaleY));
					} else {
						dp.gdp.setLeft(goLegend.originPos.x1);
						dp.gdp.setTop(goLegend.originPos.y1);
						dp.gdp.setRight(goLegend.originPos.x2);
						dp.gdp.setBottom(goLegend.originPos.y2);
					}

					// An explicit legend fill is enabled and any gradient parsed against the
					// theme.
					if ( goLegend.lf!=null && goLegend.lf.area != null && goLegend.lf.area.fillEnabled) { //XLSX: add fill frame props for Legend
						dp.gdp.fillProps.setFillEnabled(true);
						if(goLegend.lf.area.gradFill != null){
							ParseDrawingsX pdx = new ParseDrawingsX(cb);
							pdx.use(null,dp.gdp,theme,clrMap,null,false,colorMap);
							pdx.checkParseGradFill(goLegend.lf.area.gradFill, false, null, null, -1, dp.gdp.fillProps, null);
						}
					}
					else if ( (goLegend.lf == null || goLegend.lf.fillFrame == null) && xlsx) {						
						dp.gdp.fillProps.setFillEnabled(false);	//NO fill property for default legend
					}
						
					// The legend group uses the legend frame as its page rectangle, while the
					// legend box is drawn in the legend's own 0..width by 0..height space.
					goLegend.legendGroup = new GroupProperties(dp.gdp);

					//for shape in legend
					DrawingProperties boxDP = new DrawingProperties(dp.gdp);
					boxDP.setLeft(0);
					boxDP.setTop(0);
					boxDP.setRight(goLegend.getLegendWidth());
					boxDP.setBottom(goLegend.getLegendHeight());
					goLegend.addDrawingItem(boxDP, dp.gsp);
				}
				else if(goLegend.originPos != null){

					DrawingProperties dpg = new DrawingProperties();
					dpg.shapeType = 1;

					dpg.setLeft(goLegend.originPos.x1);
					dpg.setTop(goLegend.originPos.y1);
					dpg.setRight(goLegend.originPos.x2);
					dpg.setBottom(goLegend.originPos.y2);

					goLegend.legendGroup = new GroupProperties(dpg);
				}
				
				// The group's inner coordinate space is the legend size, so legend items are
				// placed relative to the legend.
				if(goLegend.legendGroup!=null){ 
					goLegend.legendGroup.groupOriginLeft = 0;
					goLegend.legendGroup.groupOriginTop = 0;		
					goLegend.legendGroup.groupOriginRight = goLegend.getLegendWidth();
					goLegend.legendGroup.groupOriginBottom = goLegend.getLegendHeight();	
				}
				// Non-xlsx legends are drawn for the first chart; xlsx keeps currentChart, which
				// the overlay loop leaves at the last chart in the list.
				if ( !xlsx)
					currentChart = goChartVector.get(0);

				goLegend.drawLegend();
			}

			// Applied once, after everything above was measured with the unscaled fonts.
			if (fontScale != 0.0)
				scaleFont(fontScale);

			// Success clears any notSupported set while undrawable charts were being skipped.
			notSupported = false;
		} 
		else {
			Log.logPrintf(2, "!!! GO convert: No chart in list.\n");
			notSupported = true;
		}



	}

	/**
	 * Needs goGroup and currentChart.chart3d. The rotation centre is the chart frame centre plus
	 * the group's page left and top, or, for xlsx, that centre scaled by scale3D plus the group's
	 * page coordinates.
	 */
	private DrawingEffects initialDrawingEffect() {
		DrawingEffects de = new DrawingEffects();
		de.is3D = true;

		if(!xlsx) {
			de.c3DRotationCenterX = de.c3DRotationCenterXOrg = 
				(chartFrame.pos.x2 + chartFrame.pos.x1) / 2 + goGroup.getdPropsLeft();
			de.c3DRotationCenterY = de.c3DRotationCenterYOrg =
				(chartFrame.pos.y2 + chartFrame.pos.y1) / 2 + goGroup.getdPropsTop();
		}
		else {
			goGroup.resetChart3DRotationCenter();
			// get group coords in page and put them into fake group
			double[] fakeGroupCoords=goGroup.getFakeGroupPageCoords();
		
			de.c3DRotationCenterX = de.c3DRotationCenterXOrg = (int)(scale3D * (chartFrame.pos.x2 + chartFrame.pos.x1) / 2.0 + fakeGroupCoords[0]);
			de.c3DRotationCenterY = de.c3DRotationCenterYOrg = (int)(scale3D * (chartFrame.pos.y2 + chartFrame.pos.y1) / 2.0 + fakeGroupCoords[1]);
		
		}

		// Primary and secondary offsets start at zero and are changed only in the perspective
		// branch.
		de.c3DPrimaryX=0;
		de.c3DPrimaryY=0;
		de.c3DSecondaryX=0;
		de.c3DSecondaryY=0;

		// Always 1.
		int fsign=1;
	
		// Right-angle axes use a parallel projection skewed by atan2 of the sines of rotation and
		// elevation: rotation 20 and elevation 15 give atan2(0.342, 0.259) = 52.9 degrees and a
		// skew of (52.9 - 180) * 65536.
		if(currentChart.chart3d.frightAngAx && currentChart.gocType.chartType != ChartType.PIE3D) {		
				
			de.is3DProjParallel=true;
			
			double rotAngleX = -1 * (currentChart.chart3d.anRot << 16);	
			double rotAngleY = (currentChart.chart3d.anElev << 16);
			
			double sinRotX=Math.sin(Math.toRadians(-rotAngleX/65536D));
			double sinRotY=Math.sin(Math.toRadians(rotAngleY/65536D));
			
			double realAngle=Math.toDegrees(Math.atan2(sinRotX,sinRotY));
			
			// pcDepth and pcHeight are only logged here.
			double pcd=currentChart.chart3d.pcDepth;
			double pch=currentChart.chart3d.pcHeight;

			Log.logPrintf(13,"RealAngle=%.2f pcd=%.2f pch=%.2f\n",realAngle,pcd,pch);
			
			de.c3DSkewAngle =(int)((realAngle-180)*65536);
		}		
		else {
			// Perspective: PIE3D tilts about X by 90 minus the rotation (30 gives 60 degrees);
			// other types rotate about X by minus the rotation and about Y by the elevation.
			de.is3DProjParallel=false;
			if ( currentChart.gocType.chartType == ChartType.PIE3D) {
				de.c3DRotationAngleX=(90-currentChart.chart3d.anRot) << 16;
				de.c3DRotationAngleY=0;
				de.c3DRotationAngleZ=0;
			} else {
				de.c3DRotationAngleX = -1 * (currentChart.chart3d.anRot << 16);
				de.c3DRotationAngleY = (currentChart.chart3d.anElev << 16);
			}

			// Elevation 91..160 or 271..340 sets both X offsets to 50000, elevation 21..90 or
			// 201..270 to -50000; any other value leaves them at 0.
			if ( (currentChart.chart3d.anElev > 90 && currentChart.chart3d.anElev <= 160) 
					|| (currentChart.chart3d.anElev > 270 && currentChart.chart3d.anElev <= 340) ) {
				de.c3DPrimaryX = 50000 * fsign;
				de.c3DSecondaryX = 50000 * fsign;
			}

			if ( (currentChart.chart3d.anElev > 20 && currentChart.chart3d.anElev <= 90) 
					|| (currentChart.chart3d.anElev > 200 && currentChart.chart3d.anElev <= 270) ) {
				de.c3DPrimaryX = -50000 * fsign;
				de.c3DSecondaryX = -50000 * fsign;
			}

			// Rotation below -30 sets both Y offsets to -50000 and rotation of 30 or more to
			// 50000; -30 itself leaves them at 0.
			if ( currentChart.chart3d.anRot < -30 ) {
				de.c3DPrimaryY = -50000 * fsign;
				de.c3DSecondaryY = -50000 * fsign;
			}

			if ( currentChart.chart3d.anRot >= 30 ) {
				de.c3DPrimaryY = 50000 * fsign;
				de.c3DSecondaryY = 50000 * fsign;
			}

			de.c3DOriginX = 0;
		
			de.c3DOriginY = 0;
			
			de.c3DViewpointX = 0;
			
			de.c3DViewpointY = 0;
			
			// Origin at 0, 0 with the viewpoint on the Z axis at Integer.MAX_VALUE.
			de.c3DViewpointZ = Integer.MAX_VALUE;
		}
		
		return de;
	}

	/**
	 * Gate for drawing a chart, with side effects even when it fails: currentSeries becomes series
	 * 0, fNeedZorder and dc are set, and the scale factors are computed before the location check.
	 */
	private boolean checkChart() {
		/*
		* Check that the current chart can be drawn
		*/
		if ( currentChart == null || currentChart.gocSeriesVector == null ||
				currentChart.gocSeriesVector.size() <= 0) {
			Log.logPrintf(2, "!!! GO convert: Chart is null.\n");
			return false;
		}

			currentChart.currentSeries = currentChart.gocSeriesVector.get(0);
		
		if(currentChart.currentSeries == null) {
			Log.logPrintf(2, "!!! GO convert: No data in chart.\n");
			return false;
		}

		if(!currentChart.gocType.isChartSupported(currentChart.gocType.chartType)) {
			Log.logPrintf(2, "!!! GO convert: chart type didn't support.\n");
			return false;
		}
		
		fNeedZorder = currentChart.gocType.needZorder(currentChart.gocType.chartType);

		if(!setDC(currentChart.gocType)) {
			Log.logPrintf(2, "!!! GO convert: cannot get DrawChart type.\n");
			return false;
		}

		if(goWidth == 0 || goHeight == 0) {
			Log.logPrintf(2, "!!! GO convert: Unknown char width and height.\n");
			return false;
		}

		// The authored size is set only while it is 0, so later calls keep the first value and the
		// scale stays relative to it.
		if(origGOWidth == 0)
			origGOWidth = goWidth;
		
		if(origGOHeight == 0)
			origGOHeight = goHeight;

		// Authored width 8000 and current width 6000 give scaleX 0.75.
		scaleX = (double)goWidth / (double)origGOWidth;
		scaleY = (double)goHeight / (double)origGOHeight;

		if(!locationSet) {
			Log.logPrintf(2, "!!! GO convert: Need to set location.\n");
			return false;
		}

		if(currentChart.svCount == 0) {
			Log.logPrintf(2, "!!!GO convert: Chart didn't have any series data.\n");
			return false;
		}
		
		return true;
	}

	/**
	 * Pie, PIE3D, bar-of-pie, doughnut, sunburst and treemap draw without a chart unit and always
	 * pass; other types need dc.cu.
	 */
	private boolean setdccu() {
		if ( currentChart.gocType.chartType == ChartType.PIE
				|| currentChart.gocType.chartType == ChartType.PIE3D
				|| currentChart.gocType.chartType == ChartType.BAROFPIE				
				|| currentChart.gocType.chartType == ChartType.DOUGHNUT
				|| currentChart.gocType.chartType == ChartType.SUNBURST
				|| currentChart.gocType.chartType == ChartType.TREEMAP
			) {

		} else {
			if ( dc == null || dc.cu == null) {
				Log.logPrintf(2, "!!! GO convert: chart unit is NULL.\n");
				return false;
			}
			
			// Line charts start their colours at autoLineColor (32), other types at autoFillColor
			// (24).
			if ( currentChart.gocType.chartType == ChartType.LINE)	//NO FILL
				dc.cu.initUnit(autoLineColor, currentChart);
			else	//SHOW FILL
				dc.cu.initUnit(autoFillColor, currentChart);
		}
		return true;
	}
	
	/**
	 * Same pie-like exemption. Other types position the unit, call dc.setUnit, require both
	 * frames, then scale the X ticks by scaleX and the Y ticks by scaleY and convert axis units to
	 * twips.
	 */
	private boolean setdccu2() {		
		if ( currentChart.gocType.chartType == ChartType.PIE
			|| currentChart.gocType.chartType == ChartType.PIE3D
			|| currentChart.gocType.chartType == ChartType.BAROFPIE				
			|| currentChart.gocType.chartType == ChartType.DOUGHNUT
			|| currentChart.gocType.chartType == ChartType.SUNBURST
			|| currentChart.gocType.chartType == ChartType.TREEMAP
				) {

		} else {
			dc.cu.setCUpos();

			if(!dc.setUnit()) {
				Log.logPrintf(2, "!!! GO convert: cannot get chart unit set.\n");
				return false;
			}

			if(chartFrame == null||plotFrame==null) {
				return false;
			}
			
			currentChart.gocXAxis.scaleTick(scaleX);
			
			currentChart.gocXAxis.setAxisUnitInTwips(cc);

			currentChart.gocYAxis.scaleTick(scaleY);

			currentChart.gocYAxis.setAxisUnitInTwips(cc);
			
			// Pareto types also scale their secondary axis vertically.
			if(currentChart.gocType.chartType == ChartType.PARETO 
					|| currentChart.gocType.chartType == ChartType.PARETO_COLUMN) {
				currentChart.gocSAxis.scaleTick(scaleY);
				currentChart.gocSAxis.setAxisUnitInTwips(cc);
			}
		}
		
		return true;
	}

	/**
	 * When the chart unit exists it computes the range itself; otherwise the range is scanned here
	 * from the series values.
	 */
	private void setMaxMin() {
		if ( currentChart.gocSeriesVector != null && currentChart.gocSeriesVector.size() > 0) {
			if( dc != null && dc.cu != null)
				dc.cu.setMaxMin();
			else {
				for(int ii=0; ii<currentChart.gocSeriesVector.size(); ii++) {
					GOSeries gs = currentChart.gocSeriesVector.get(ii);
	
					if(gs == null || gs.valueArray == null || gs.valueArray.length <= 0 ) {
						continue;
					} else {
						for(int j=0; j<gs.valueArray.length; j++) {
							double v = gs.valueArray[j];
							// The first value of the first series seeds vMin and vMax; if that
							// series is null or empty nothing is seeded and the previous values
							// are the starting point.
							if ( j==0 && ii==0) {
								currentChart.vMin = currentChart.vMax = v;
							}
							if ( currentChart.vMax < v)
								currentChart.vMax = v;
							if ( currentChart.vMin > v)
								currentChart.vMin = v;
						}
					}
			
				}	// for
			}
		}
		
		// Overlay charts with the same Y axis id widen the range; for non-xlsx only those whose Y
		// axis has noLabel are considered, and checkXAxis is called on each one considered.
		for(int chartind=1; chartind<goChartVector.size();chartind++){
			GOChart thechart = goChartVector.get(chartind); 
			if(!xlsx&&!thechart.gocYAxis.noLabel) //secondary axis
				continue;
			else
				thechart.checkXAxis(); 
			
			 if(currentChart!=thechart&&thechart.gocYAxis.axId==currentChart.gocYAxis.axId) {	//charts sharing the same axis
				for(int ii=0; ii<thechart.gocSeriesVector.size(); ii++) {
					GOSeries gs = thechart.gocSeriesVector.get(ii);
	
					if(gs == null || gs.valueArray == null || gs.valueArray.length <= 0 ) {
						continue;
					} else {
						for(int j=0; j < gs.valueArray.length; j++) {
								double v = gs.valueArray[j];
							if ( currentChart.vMax < v)
								currentChart.vMax = v;
							if ( currentChart.vMin > v)
								currentChart.vMin = v;			
						}
					}
				}	// for
			 }
		} 
		// error bar 
		if(currentChart.gocSeriesVector != null) {
			// Error bar limits stretch the range, tc.x as the low end and tc.y as the high end;
			// every series in the list must be non-null here.
			for(int ii=0; ii<currentChart.gocSeriesVector.size(); ii++) {
				GOSeries gs = currentChart.gocSeriesVector.get(ii);
				if(gs.errorBar != null) {
					Coords tc = gs.errorBar.errorBarLimits(gs.valueArray);
					if(tc.x < currentChart.vMin)
						currentChart.vMin = tc.x;
					if(tc.y > currentChart.vMax)
						currentChart.vMax = tc.y;
				}
			}
		}
	}

	/**
	 * Sums per-character widths from cc plus the width of one space; returns 0 without cc and
	 * needs a non-null string.
	 */
	public double getStringWidthWithSpace(TextProperties textProps, String lt) {
		double width = 0;
		if(cc != null) {
			for( int j=0; j<lt.length(); j++) {
				char ch = lt.charAt(j);
				double tempwidth = cc.getACharWidth( textProps, ch);
				//Asian glyphs may not be found by the char width table
				if(tempwidth == 0 && TextProperties.containsCSGlyph( lt)) {
					// A zero width, in a string for which TextProperties.containsCSGlyph is true,
					// falls back to the font's glyph width after cc.setFont.
					cc.setFont( textProps);
					tempwidth = textProps.glyphWidthTwips( ch);
				}
				width += tempwidth;
			}
			char ws = ' ';
			width += cc.getACharWidth( textProps, ws);
		}
		return width;
	}

	// map the chart dash type to the drawing line dashing
	public byte setLineDashingGO2DP(int val){
		// Codes 0 and 1 map to 0, 2 through 6 to 6 through 10, 7 to 1, 8 to 2, and anything else
		// to 0.
		byte returnByte = 0;
		switch (val) {
			case 0 :
				returnByte = 0; 
			break;
			case 1 :
				returnByte = 0; 
				break;
			case 2:
				returnByte = 6; 
				break;
			case 3:
				returnByte = 7; 
				break;
			case 4:
				returnByte = 8; 
				break;
			case 5:
				returnByte = 9; 
				break;
			case 6:
				returnByte = 10; 
				break;
			case 7:
				returnByte = 1; 
				break;
			case 8:
				returnByte = 2; 
				break;
			default :
				returnByte = 0;
		}
		return returnByte;
	}
	// map the chart compound line type to the drawing line style
	public byte setLineCmpdGO2DP(int val){
		// Codes 0 to 4 pass through unchanged; any other code becomes 0.
		byte returnByte = 0;
		switch (val) {
			case 0 :
				returnByte = 0; 
				break;
			case 1:
				returnByte = 1;
				break;
			case 2:
				returnByte = 2;
				break;

			case 3:
				returnByte = 3;
				break;
			case 4:
				returnByte = 4; 
				break;

			default :
				returnByte = 0;
		}
		return returnByte;
	}
	
	/**
	 * Codes 1 to 4 pass through, 6 to 8 become 1, and 5, 0 or any other code becomes 0.
	 */
	public byte GOsetLineType(int lns) {
		byte returnLine;
		switch (lns) {
			case 1 :
				returnLine = 1;
				break;
			case 2 :
				returnLine = 2;
				break;
			case 3 :
				returnLine = 3;
				break;
			case 4 :
				returnLine = 4;
				break;
			case 6 :
			case 7 :
			case 8:
				returnLine = 1;
				break;
			default :
				returnLine = 0;
		}		
		return returnLine;
	}

	/**
	 * Returns 0 for every code.
	 */
	public byte GOsetLineStyle(int we) {
		return 0;
	}

	/**
	 * A line with its own non-zero width keeps it; otherwise codes 0, 1 and 2 give 12700, 25400
	 * and 38100, one to three times 12700.
	 */
	public int GOsetLineWidth(int we, GOLine al) {
		if ( al != null && al.lineWidth != 0)
			return al.lineWidth;

		int returnLine;
		switch (we) {
				//0: 12700 1: 25400 2: 38100, default 1587.5
			case 0 :
				returnLine = 12700;
				break;
			case 1 :
				returnLine = 25400;
				break;
			case 2:
				returnLine= 38100;
				break;
			default :
					// Any other code, including the 65535 and -1 passed by callers, gives 1587.5
					// rounded by ZMath.round.
					double tmp = 1587.5;
					returnLine = ZMath.round(tmp);
			}		
		return returnLine;
	}


	/**
	 * @param flag - 0/1/2
	 * @param theArea - The region of this shape. 
	 * @param ind - The shape index. 
	 * @param fill - GOGelFrame
	 * @param dp - DrawingProperties
	 * @return fill property
	 */
	FillProperties GOSetFillWithFill(int flag, GOArea theArea, int ind, GOGelFrame fill, DrawingProperties dp) {
		// Flag 0 uses theArea as given; other flags with no area look up the current series' area.
		// A frame shape's fill, if there is one, is the starting point, and the area's fill style
		// then decides the result; with no area at all the colour comes from the series or the
		// palette.
		FillProperties myfill = new FillProperties();
		int i;
		myfill.setFillEnabled(true);
		GOData td = null;
		Color goSolid;
		// ind is reduced modulo cValx when that is positive: ind 7 with cValx 5 gives 2. Java
		// keeps the sign, so -1 stays -1.
		int iind=0;
		if ( currentChart.currentSeries != null && currentChart.currentSeries.cValx > 0)
			iind = ind % currentChart.currentSeries.cValx;

		if(flag == 0 || theArea != null){
		}
		else {
			// Looks for the data point whose id equals the reduced index; without one, the series
			// default area is used.
			if ( currentChart.currentSeries != null && currentChart.currentSeries.dataList != null) {
				for(i=0; i<currentChart.currentSeries.dataList.size(); i++) {
					td = currentChart.currentSeries.dataList.get(i);
					if(td != null && iind == td.id)
						break;

					td = null;
				}
			}
		
			if(td != null)
				theArea = td.area;
			else if ( currentChart.currentSeries != null && currentChart.currentSeries.goData != null)
				theArea = currentChart.currentSeries.goData.area;
		}

		// A frame carrying a shape starts from that shape's fill, returning null when it has none,
		// and then takes the area's colour indexes.
		if(fill != null && fill.goBD != null && fill.goBD.HasShape()) {			
			ShapeProperties goShape = new ShapeProperties(fill.goBD.getShape());
			if ( goShape != null && goShape.drawing != null) {
				DrawingProperties adp = new DrawingProperties(goShape.drawing);
				myfill = adp.fillProps;
				if ( myfill == null)
					return null;
			}

			if (theArea != null){
				myfill.foregroundColor = theArea.icvF;	// foregroundColor
				myfill.backgroundColor = theArea.icvB;
			}
		}
		else if ( fill == null) {
			// No frame: an enabled fill with fillType 0.
			myfill.setFillEnabled(true);
			myfill.fillType = 0;
		}


		// fls 0 turns the fill off, 1 is solid and 2 is gradient, pattern or picture; other values
		// keep the fill built so far.
		if(theArea != null) {
			switch(theArea.fls) {
				case 0 : //No color
					myfill.setFillEnabled(false);
					break;
				case 1 : 
					// A solid colour carries its alpha as a 16.16 fixed value (0.5 becomes 32768);
					// otherwise setForegroundColor picks the colour and the area's transparency is
					// kept.
					goSolid = theArea.getForegroundSolidFill();
					if ( goSolid != null) {
						myfill.foregroundColor = goSolid.getColor();
						myfill.foregroundOpacity = (int)(goSolid.getAlpha() * 65536);
					} else {
						myfill.foregroundColor = setForegroundColor(flag,theArea, iind, td, ind);						
						myfill.foregroundOpacity = theArea.transparency;
					}
					break;
				// ParseDrawingsX writes gradients into dp.fillProps, and for fls 2 the returned
				// fill is pdx.getFillProps(), which replaces what was built above.
				case 2 : myfill.setFillEnabled(true);
					myfill.fillType = 1;
					ParseDrawingsX pdx = new ParseDrawingsX(cb);
					pdx.use(part,dp,theme,clrMap,null,false,colorMap);
					// A first gradient stop using the placeholder colour phClr takes the area's
					// solid colour, or rgbF when there is none.
					if ( theArea.gradFill != null) {
						int phClr = -1;
						//check if the first stop uses phClr
						if (theArea.gradFill.gsLst!=null && theArea.gradFill.gsLst.gs!=null
								&&theArea.gradFill.gsLst.gs.size()>=1) {
									CTGradientStop gs=theArea.gradFill.gsLst.gs.get(0);
									if(gs!=null&&gs.schemeClr!=null){
										if (gs.schemeClr.val.value().equalsIgnoreCase("phClr")){
											goSolid = theArea.getForegroundSolidFill();
											if(goSolid!=null) {
												phClr=goSolid.getColor();
											}
											else
												phClr=theArea.rgbF;
										}
									} 
						}	
						pdx.checkParseGradFill(theArea.gradFill, false, null, null, phClr, dp.fillProps, null);
					}

					// Pattern fills use the solid colour as foreground when present, else -1; an
					// image reader from the pattern goes into dp's image properties.
					if(theArea.patternFill != null){
						int foregrdfill = -1;
						goSolid = theArea.getForegroundSolidFill();
						if ( goSolid != null) {
							foregrdfill = goSolid.getColor();
						}
						
						IImageDataReader dataReader = pdx.checkParsePattFill(theArea.patternFill, false, myfill, null, foregrdfill);
						dp.fillProps=myfill;
						if(dataReader != null) {
							
							if(dp.iProps == null)
								dp.iProps = new ImageProperties(dp);
							
							dp.iProps.dataReader = dataReader;
						}
					}

					// Picture fills do not rotate with the shape.
					if( theArea.blipFill != null) {
						IImageDataReader dataReader = pdx.checkParseBlipFill(theArea.blipFill,part, false, false, true, null, myfill, dp);
						myfill.rotWithShape=false;
						dp.fillProps=myfill;
						if ( dataReader != null ) {
							if(dp.iProps == null)
								dp.iProps = new ImageProperties(dp);
							
							dp.iProps.dataReader = dataReader;
						}
					}
					// A direct image reader sets fillType 3, and a non-zero rgbF recolours the
					// image in duotone with both tones in that colour.
					if(theArea.imageReader != null){
						myfill.fillType = 3;
						dp.fillProps = myfill;					
						
						if(theArea.imageReader != null && dp.iProps == null) {
							dp.iProps = new ImageProperties(dp);
							dp.iProps.dataReader = theArea.imageReader;
						}
						
						//duotone recolor of the image
						if ( dp.recolor == null)
							dp.recolor = new RecolorProperties();
						
						if (theArea.rgbF != 0){						
							dp.recolor.setDuotoneColor1(DrawChartBubble.abgr(theArea.rgbF));
							dp.recolor.setDuotoneColor2(DrawChartBubble.abgr(theArea.rgbF));
						}
					}
					myfill=pdx.getFillProps();
					break;
				default: 
					break;
			}
		}
		else {
			// Without any area: flag 1 takes the series colour, flag 2 the palette entry at ind +
			// autoFillColor, and any other flag the entry at ind.
			if ( currentChart.currentSeries != null && flag == 1)
				myfill.foregroundColor = currentChart.currentSeries.colorInt;
			else if ( flag == 2)//use auto color
				myfill.foregroundColor = cc.chartCommonColor.colorIndex(ind + autoFillColor,-1);
			else
				myfill.foregroundColor = cc.chartCommonColor.colorIndex(ind,-1);
		}


		return myfill;
	}

	/**
	 * Starts from the area's colour index icvF and overrides it only for flag 1, or for flag 2
	 * without a data point, on an automatic non-xlsx area.
	 */
	public int setForegroundColor(int flag, GOArea theArea,int iind, GOData td, int ind){
		int returnColor = theArea.icvF;
		if ( flag == 1 || (flag == 2 && td == null)) {	//fill color of series
			if ( theArea.isAuto && !xlsx) {
				// A solid area whose rgbF is not white keeps rgbF, except in pie and surface
				// charts, which fall back to the palette entry at ind + autoFillColor like the
				// other cases.
				if ( theArea.fls == 1 && theArea.rgbF!=0x00FFFFFF &&
						currentChart.gocType.chartType != ChartType.PIE && 
						currentChart.gocType.chartType != ChartType.PIE3D &&
						currentChart.gocType.chartType != ChartType.SURFACE && 
						currentChart.gocType.chartType != ChartType.SURFACE3D ) 
				{
					returnColor = theArea.rgbF;	//RGB Not ColorIndex					
				} else
					returnColor = cc.chartCommonColor.colorIndex(ind + autoFillColor,-1);
				
			}
		}
		return returnColor;
	}

	//Set line
	public LineProperties GOSetLine(int flag, GOLine theLine, int rgb) {
		// xlsx lines return early: a copy of theLine with its solid colour (else rgb) and mapped
		// compound and dash types, or, for a null line, the rgb argument as colour.
		LineProperties myline = new LineProperties();
		
		//ADD FOR XLSX
		if ( xlsx) {

			if ( theLine != null) {
				myline = theLine.copy();
				Color goSolid = theLine.getSolidFill();
				if ( goSolid != null)
					myline.lineColor = goSolid.getColor();
				else
					myline.lineColor = theLine.rgb;
				
				myline.lineStyle = setLineCmpdGO2DP(theLine.iLineCompType);	//compound type
				myline.lineDashing= setLineDashingGO2DP(theLine.iLineDashType);//dash type
				
			} else {				
				// noLine is set false only for flag 0; other flags keep the default of a new
				// LineProperties.
				if ( flag == 0)
					myline.noLine = false;
				myline.lineColor = rgb;
			}
			
			return myline;
		}

		//FOR PPT
		if(theLine != null) {
			// Bit 0 of lineflag1 takes an automatic-style path: type and style 0, the line's
			// colour and caps, and a width from the line or a default (the rounded 1587.5 for flag
			// 0, 12700 otherwise); flag 2 takes the rgb argument as colour.
			if(((theLine.lineflag1&1)==1)) {
				myline.lineType = GOsetLineType( 0);
				myline.lineStyle = GOsetLineStyle( 0);
				myline.lineColor = theLine.rgb;
				myline.lineEndCapStyle= theLine.lineEndCapStyle;
				myline.lineJoinStyle= theLine.lineJoinStyle;
				if ( flag == 0 ) {
					myline.lineWidth = GOsetLineWidth(-1, theLine);
				}
				else {
					myline.lineWidth = GOsetLineWidth(0, theLine);

					if ( flag == 2)
						myline.lineColor = rgb;
				}
				return myline;
			}


			// Code 5 or noLine removes the line; the dash code is copied without the mapping used
			// for xlsx.
			if ( theLine.lns == 5 || theLine.noLine)
				myline.noLine = true;
			else
				myline.lineType = GOsetLineType( theLine.lns);
			myline.lineDashing = (byte)theLine.iLineDashType;
			myline.lineStyle = GOsetLineStyle( theLine.we);
			myline.lineWidth = GOsetLineWidth( theLine.we, theLine);
			myline.lineEndCapStyle= theLine.lineEndCapStyle;
			myline.lineJoinStyle= theLine.lineJoinStyle;
			// Flag 0 colours the line with the rgb argument, other flags with the line's own rgb.
			if ( flag==0) {
				myline.lineColor = rgb;
			}
			else {
				myline.lineColor = theLine.rgb;
			}
		}
		else {
			if ( flag == 0)
				myline.noLine = false;
			myline.lineColor = rgb;
		}
		return myline;
	}
	/**
	 * Set line and fill for the line.
	 * @param theLine - Line information.
	 * @param dp - DrawingProperties.
	 * @return The new DrawingProperties.
	 */
	DrawingProperties GOSetLineFill(GOLine theLine, DrawingProperties dp) {
		
		// Sets dp's line colour, visibility and any explicit width from theLine, a solid fill
		// colour taking precedence over rgb.
		Color solidFill=theLine.getSolidFill();
		if(solidFill!=null) {
			dp.line.lineColor = solidFill.getColor();
		}
		else {
			dp.line.lineColor=theLine.rgb;
		}
		dp.line.noLine = theLine.noLine;
		if(theLine.lineWidth != 0)
			dp.line.lineWidth = theLine.lineWidth;
		


		FillProperties myfill = new FillProperties();
		myfill.setFillEnabled(true);
		// A gradient line is parsed into dp.fillProps, with a phClr first stop resolved to the
		// line's rgb; dp itself is returned.
		if ( theLine.gradLineFill != null) {
			 myfill.fillType = 1;
				 
			 ParseDrawingsX pdx = new ParseDrawingsX(cb);
			 pdx.use(part,dp,theme,clrMap,null,false,colorMap);
			 int phClr = -1;
			 if (theLine.gradLineFill.gsLst!=null && theLine.gradLineFill.gsLst.gs!=null
					 &&theLine.gradLineFill.gsLst.gs.size()>=1) {
							CTGradientStop gs=theLine.gradLineFill.gsLst.gs.get(0);
							if(gs!=null&&gs.schemeClr!=null){		
								if (gs.schemeClr.val.value().equalsIgnoreCase("phClr")){
									phClr = theLine.rgb;
								}
							} 
			 }
			 
			 pdx.checkParseGradFill(theLine.gradLineFill, false, null, null, phClr, dp.fillProps, null);
			 myfill = pdx.getFillProps();
		}

		return dp;
	}
	
	/**
	 * Add a new GOText.
	 * @param aText - GOText.
	 */
	void GOAddText(GOText aText) {
		// The list is created even when the text is then ignored.
		if(textList == null)
			textList  = new Vector<GOText>();

		// add text to the text list.
		if(aText.textString == null || aText.textString.length() <= 0) {
			// Null or empty texts are dropped.
			return;
		}
		// Negative coordinates are clamped to 0 and the text object itself is stored.
		if(aText.tf.pos.x1 < 0)
			aText.tf.pos.x1 = 0;
		
		if(aText.tf.pos.x2 < 0)
			aText.tf.pos.x2 = 0;
		
		if(aText.tf.pos.y1 < 0)
			aText.tf.pos.y1 = 0;
		
		if(aText.tf.pos.y2 < 0)
			aText.tf.pos.y2 = 0;

		textList.add(aText);
	}

	void  GOAddDrawingItemWithCheck(DrawingProperties dp, GOPos pos,ShapeProperties sp) {


		// Clamps the caller's dp into pos, changing it, before it is added.
		if( dp.getLeft() < pos.x1 )
			dp.setLeft( pos.x1);
		if( dp.getRight() > pos.x2 )
			dp.setRight( pos.x2);
		if( dp.getTop() < pos.y1 )
			dp.setTop( pos.y1);
		if( dp.getBottom() > pos.y2 )
			dp.setBottom( pos.y2);


		GOAddDrawingItem(dp,sp);
	}
	/**
	 * Add the DrawingProperties dp to drawingObjectList.
	 * @param dp - DrawingProperties.
	 * @param sp - ShapeProperties.
	 */
	void GOAddDrawingItem(DrawingProperties dp, ShapeProperties sp) {
		if(drawingObjectList == null)
			drawingObjectList = new Vector<GODrawingItem>();

		GODrawingItem gi = new GODrawingItem();
		// The caller's dp is marked as a chart item and a new DrawingProperties built from it is
		// stored with GOID 5; a shape is stored the same way.
		dp.isChart = true;
		gi.gdp = new DrawingProperties(dp);
		gi.GOID = 5;
		if ( sp != null) {
			gi.gsp = new ShapeProperties(sp);
		}

		drawingObjectList.add(gi);
	}

	void GOAddLabelIcon(DrawingProperties dp,ShapeProperties sp) {

		if(drawingObjectList == null)
			drawingObjectList = new Vector<GODrawingItem>();

		// Same as GOAddDrawingItem but GOID keeps the GODrawingItem default.
		GODrawingItem	gi = new GODrawingItem();
		dp.isChart = true;
		gi.gdp = new DrawingProperties(dp);
		if ( sp != null) {
			gi.gsp = new ShapeProperties(sp);
		}

		drawingObjectList.add(gi);

	}
	/**
	 * Same as GOAddDrawingItem with a caller-chosen GOID.
	 */
	void GOAddDrawingItemWithID(DrawingProperties dp, ShapeProperties sp, int id) {
		if(drawingObjectList == null)
			drawingObjectList = new Vector<GODrawingItem>();

		GODrawingItem	gi = new GODrawingItem();
		dp.isChart= true;
		gi.gdp = new DrawingProperties(dp);
		gi.GOID = id;
		if ( sp != null) {
			gi.gsp = new ShapeProperties(sp);
		}

		drawingObjectList.add(gi);
	}

	// map the marker type to the shape type
	int GOgetDrawType(int imk) {
		// Marker types 1 to 14 map to shape types, several sharing one; 0 and other values give 1.
		int returnType = 1;
		switch (imk) {
			case 1 :		return  returnType = 1;
			case 2 :		return  returnType = 4;
			case 3 :		return  returnType = 5;
			case 4 :		return  returnType = 61441;
			case 5 :		return  returnType = 61442;
			case 6 :		return  returnType = 57349;
			case 7 :		return  returnType = 57348;
			case 8 :		return  returnType = 3;
			case 9 :		return  returnType = 61443;
			case 10 :		return  returnType = 57351;
			case 11 :		return  returnType = 3;
			case 12 :		return  returnType = 57350;
			case 13 :		return  returnType = 61443;
			case 14 :		return  returnType = 61442;
		}

		return returnType;
	}

	GODataMarker getAutoMarker(int index) {
		GODataMarker dm = new GODataMarker();
		dm.fAutoGen = true;
		dm.miSize = 100;
		// Cycles nine marker types by index and swaps 1 with 2, 6 with 8 and 7 with 9: index 0
		// gives 2, index 1 gives 1, index 5 gives 8, and index 9 repeats index 0.
		dm.imk = (index % 9) + 1;

		if(dm.imk == 1)
			dm.imk = 2;
		else if(dm.imk == 2)
			dm.imk = 1;

		if(dm.imk == 8)
			dm.imk = 6;
		else if(dm.imk == 6)
			dm.imk = 8;
		if(dm.imk == 7)
			dm.imk = 9;
		else if(dm.imk == 9)
			dm.imk = 7;

		// Colour is the palette entry at index + autoLineColor; types 1, 2, 3 and 8 are filled
		// with it, the rest get a white background.
		dm.rgbB = dm.rgbF = cc.chartCommonColor.colorIndex(index + autoLineColor,-1);
		switch (dm.imk) {
		case 1:
		case 2:
		case 3:
		case 8:
			dm.rgbB = dm.rgbF;
			break;
		default:
			dm.rgbB = 0x00FFFFFF;
			break;
		}

		return dm;
	}

	/**
	 * Create the drawing properties of a data marker.
	 * @param ind - The number of marker.
	 * @param aDP - DrawingProperties.
	 * @param dMarker - GODataMarker.
	 * @param fColor - foreground color.
	 * @param bColor - background color.
	 * @return DrawingProperties of this new marker.
	 */
	DrawingProperties addingDataMarker(int ind, DrawingProperties aDP, GODataMarker dMarker, int fColor, int bColor) {
		// No marker, or type 0, means nothing to draw.
		if(dMarker == null)	return null;
		if(dMarker.imk == 0) return null;

		// Half sizes scaled per axis: size 100 at scaleX 0.8 gives 40.
		int mxSize = ZMath.round(dMarker.miSize * scaleX / 2.0);
		int mySize = ZMath.round(dMarker.miSize * scaleY / 2.0);

		DrawingProperties dm = new DrawingProperties();
		// The marker is centred on a corner of aDP: bottom-right normally, top when flipped
		// vertically, left when flipped horizontally. A right edge at 3000 with half-width 40
		// gives 2960..3040.
		if(aDP.flipV) {
			dm.setTop(aDP.getTop() - mySize);
			dm.setBottom(aDP.getTop() + mySize);
		}
		else {
			dm.setTop(aDP.getBottom() - mySize);
			dm.setBottom(aDP.getBottom() + mySize);
		}
		if(aDP.flipH) {
			dm.setLeft(aDP.getLeft() - mxSize);
			dm.setRight(aDP.getLeft() + mxSize);
		}
		else {
			dm.setLeft(aDP.getRight() - mxSize);
			dm.setRight(aDP.getRight() + mxSize);
		}

		if ( xlsx) {
			
			GOData aData = null;
			GOArea	aArea = null;
			// xlsx takes area and line from the data point's marker, else the series default
			// marker, else the chart's general marker, else the marker passed in; the first level
			// that has a marker object decides, even when its area or line is null.
			if ( currentChart.currentSeries.dataList != null && ind < currentChart.currentSeries.dataList.size()) {
				aData = currentChart.currentSeries.dataList.get(ind);
				if ( aData != null && aData.dMarker != null && aData.dMarker.m_goArea != null)
					aArea = aData.dMarker.m_goArea;
			}
			
			if ( aArea == null) {
				if ( currentChart.currentSeries.goData != null && currentChart.currentSeries.goData.dMarker != null)
					aArea = currentChart.currentSeries.goData.dMarker.m_goArea;
				else if ( currentChart.gocGeneralData != null && currentChart.gocGeneralData.dMarker != null)
					aArea = currentChart.gocGeneralData.dMarker.m_goArea;
				else if ( dMarker != null)
					aArea = dMarker.m_goArea;
			}
			
			GOLine	aLine = null;
			if ( currentChart.currentSeries.dataList != null && ind < currentChart.currentSeries.dataList.size()) {
				aData = currentChart.currentSeries.dataList.get(ind);
				if ( aData != null && aData.dMarker != null && aData.dMarker.m_goLine != null)
					aLine = aData.dMarker.m_goLine;
			}
			
			if ( aLine == null) {
				if ( currentChart.currentSeries.goData != null && currentChart.currentSeries.goData.dMarker != null)
					aLine = currentChart.currentSeries.goData.dMarker.m_goLine;
				else if ( currentChart.gocGeneralData != null && currentChart.gocGeneralData.dMarker != null)
					aLine = currentChart.gocGeneralData.dMarker.m_goLine;
				else if ( dMarker != null)
					aLine = dMarker.m_goLine;
			}
			
			// Flag 2 means an absent area takes the palette entry at ind + autoFillColor; the
			// marker's own fillEnabled then overrides.
			dm.fillProps = GOSetFillWithFill(2, aArea, ind, null, dm);
			dm.line = GOSetLine(2, aLine, 0);

			dm.fillProps.fillEnabled = dMarker.fillEnabled;
			
			dm.shapeType = GOgetDrawType(dMarker.imk);

			return dm;
		}

		dm.fillProps.setFillEnabled( false);
		if(dMarker.fAutoGen) {
			if(dMarker.fShowInt) {
				switch(dMarker.imk) {
				case 1:
				case 2:
				case 3:
				case 8:
					dm.fillProps.backgroundColor = dMarker.rgbB;
					dm.fillProps.foregroundColor = dMarker.rgbB;
					dm.fillProps.setFillEnabled( true);
					break;
				default:
					dm.fillProps.setFillEnabled( false);
				}
			}
		}
		else {
			if(dMarker.fAuto && dMarker.fShowInt) {
				dm.fillProps.backgroundColor = dMarker.rgbB;
				dm.fillProps.foregroundColor = dMarker.rgbB;
				dm.fillProps.setFillEnabled( true);
			}
			else if(dMarker.fShowInt) {
				dm.fillProps.backgroundColor = dMarker.rgbB;
				dm.fillProps.foregroundColor = dMarker.rgbB;
				dm.fillProps.setFillEnabled( true);
			}
		}

		// Without fShowBrd the marker has no line; otherwise its line colour is rgbF.
		if(dMarker.fShowBrd == false) {
			dm.line.noLine = true;
		}
		else {
			if(aDP.line != null && xlsx)
				dm.line = aDP.line;
			else
				dm.line.lineColor = dMarker.rgbF;
		}
		if ( xlsx) {
			dm.fillProps.fillEnabled = dMarker.fillEnabled;
		}

		dm.shapeType = GOgetDrawType(dMarker.imk);

		return dm;
	}

	/**
	 * Chooses the drawer; the 2D and 3D variants of a type share one class.
	 */
	private boolean setDC(GOType theType) {
		boolean success = true;
		switch(theType.chartType) {
				case COLUMN : case COLUMN3D:
					dc = new DrawChartColumn(this);
					break;
				case BAR : case BAR3D: 
					dc = new DrawChartBar(this);
					break;
				case LINE : case LINE3D:
					dc = new DrawChartLine(this);
					break;
				case PIE : case PIE3D:
					dc = new DrawChartPie(this);
					break;
				case DOUGHNUT:
					dc = new DrawChartDoughnut(this);
					break;
				case SCATTER:
					dc = new DrawChartScatter(this);
					break;
				case AREA : case AREA3D:
					dc = new DrawChartArea(this);
					break;
				case BUBBLE:
					dc = new DrawChartBubble(this);
					break;
				case STOCK:
					dc = new DrawChartStock(this);
					break;
				case RADAR:
					dc = new DrawChartRadar(this);
					break;
				case PIEOFPIE:
					dc = new DrawChartPieOfPie(this);
					break;
				case BAROFPIE:
					dc = new DrawChartBarOfPie(this);
					break;
				case SURFACE: case SURFACE3D:
					dc = new DrawChartSurface(this);
					break;
				case HISTOGRAM:
					dc = new DrawChartHistogram(this);
					break;
				case PARETO:
					dc = new DrawChartPareto(this);
					break;
				case PARETO_COLUMN:
					dc = new DrawChartParetoCol(this);
					break;
				case SUNBURST:
					dc = new DrawChartSunburst(this);
					break;
				case WATERFALL:
					dc = new DrawChartWaterfall(this);
					break;
				case BOX_WHISKER:
					dc = new DrawChartBoxWhisker(this);
					break;
				case FUNNEL:
					dc = new DrawChartFunnel(this);
					break;
				case TREEMAP:
					dc = new DrawChartTreemap(this);
					break;
				// Any other type leaves dc unchanged and fails.
				default:
					success = false;
					break;
			}

			// Missing axes are created so later code can dereference them.
			if ( success && currentChart != null) {
				if ( currentChart.gocXAxis == null)
					currentChart.gocXAxis = new GOAxis();
				if ( currentChart.gocYAxis == null)
					currentChart.gocYAxis = new GOAxis();
			}
			return success;
	}

	/**
	 * Lays out everything before drawing: frame, measured label sizes, title, legend, plot frame
	 * and axis positions. de is the preliminary 3D effect or null.
	 */
	private void checkChartInitial(DrawingEffects de) {
		//set chart frame position, relative to the chart
		if(chartFrame == null)
			chartFrame = new GOFrame();
		// The chart frame always covers the whole chart in chart-relative coordinates.
		chartFrame.pos = new GOPos();
		chartFrame.pos.x1 = 0;
		chartFrame.pos.x2 = goWidth;
		chartFrame.pos.y1 = 0;
		chartFrame.pos.y2 = goHeight;
		Log.logPrintf(debug(1),"Host update location\n");

		currentChart.gocXAxis.scaleAxisTitle(this);
		currentChart.gocYAxis.scaleAxisTitle(this);

		if(plotFrame != null) {			
			// The plot frame is scaled to the current size, and that position is kept in orgPos
			// before any automatic adjustment.
			plotFrame.pos.x1 = ZMath.round(plotFrame.pos.x1 * scaleX);
			plotFrame.pos.x2 = ZMath.round(plotFrame.pos.x2 * scaleX);
			plotFrame.pos.y1 = ZMath.round(plotFrame.pos.y1 * scaleY);
			plotFrame.pos.y2 = ZMath.round(plotFrame.pos.y2 * scaleY);
			
			//keep the original plot frame layout pos
			plotFrame.orgPos = new GOPos(plotFrame.pos);	
		}

		//calc axis max height and width
		DrawTick tempdt = new DrawTick(this);
		// A DrawTick in scan mode is used to compute the axes' labelMaxWidth and labelMaxHeight.
		tempdt.setScanMode( true);

		tempdt.drawFirstAxisLine();
		
		// Bar charts use the bar routines with the axes swapped: the Y axis goes to the X routine
		// and the X axis to the Y routine.
		if(currentChart.gocType.isBar) {
			tempdt.drawLabelXBar(currentChart.gocYAxis);
			tempdt.drawLabelYBar(currentChart.gocXAxis);

			if(xlsx && currentChart.gocXAxis.isString 
					&& (currentChart.gocXAxis.autoAxis || 
							(plotFrame != null && plotFrame.fAutoPosition && plotFrame.fAutoSize)))
			{
				TextProperties tp = currentChart.gocXAxis.textProps;
				if(tp == null)
					tp = getFont(currentChart.gocXAxis.fontx);
				int sheight = 200;

				// Two-level category labels widen by one line height per extra level plus 72 and
				// the 288 gap: at height 240 with two levels, by 600.
				sheight = (int)cc.getStringHeight(tp);
				if ( currentChart.currentSeries != null && currentChart.currentSeries.intSecondLvl >= 2)	//two level Axis
					currentChart.gocXAxis.labelMaxWidth += sheight * (currentChart.currentSeries.intSecondLvl - 1) + 72 + 288;	//288 twip Gap between two level.
			}
		}
		else if ( currentChart.gocType.chartType == ChartType.FUNNEL ) {
			// Funnel charts use the bar routines without swapping the axes.
			tempdt.drawLabelXBar(currentChart.gocXAxis);
			tempdt.drawLabelYBar(currentChart.gocYAxis);
		}
		else if(currentChart.gocType.chartType != ChartType.PIE && currentChart.gocType.chartType != ChartType.PIE3D) {
			tempdt.drawLabel();
			if(currentChart.gocXAxis.isString && 
					(currentChart.gocXAxis.autoAxis || !xlsx|| (plotFrame != null && plotFrame.fAutoPosition && plotFrame.fAutoSize))) {
				TextProperties tp = currentChart.gocXAxis.textProps;
				if(tp == null)
					tp = getFont(currentChart.gocXAxis.fontx);
				int sheight = 200;

				sheight = (int)cc.getStringHeight(tp);
				
				// Two-level labels are as tall as one line per level plus 200.
				if ( currentChart.currentSeries != null && currentChart.currentSeries.intSecondLvl >= 2)	//two level Axis
				currentChart.gocXAxis.labelMaxHeight = sheight * currentChart.currentSeries.intSecondLvl + 200;
				
				// Width per category across the chart minus 480: width 6000 with 10 categories
				// gives 552. count must be non-zero.
				int labelw = (chartFrame.pos.x2 - chartFrame.pos.x1 - 480) / currentChart.gocXAxis.count;

				// Rotated xlsx labels take the diagonal times the cosine of the angle as height:
				// 200 by 1000 at 45 degrees gives 1019.8 * 0.707 = 721.
				if (currentChart.gocXAxis.trot % 90 != 0 && xlsx){
					double dv=Math.hypot(currentChart.gocXAxis.labelMaxHeight, currentChart.gocXAxis.labelMaxWidth);
					sheight=(int)Math.abs(dv*(Math.cos(Math.toRadians(currentChart.gocXAxis.trot))));
					currentChart.gocXAxis.labelMaxHeight=sheight;
				}
				else{
					// A manual plot frame divides its own width instead.
					if ( plotFrame != null && !plotFrame.fAutoPosition && !plotFrame.fAutoSize)
						labelw = (plotFrame.pos.x2 - plotFrame.pos.x1) / currentChart.gocXAxis.count;

					// With a major unit there are range / unit + 1 ticks, so 0..10 by 2 gives 6;
					// between-category axes spread the width over tcount - 1 slots.
					if(currentChart.gocXAxis.majorUnit != 0 && (currentChart.gocXAxis.maximum - currentChart.gocXAxis.minimum) != 0) {
						int tcount = (int) ((currentChart.gocXAxis.maximum - currentChart.gocXAxis.minimum) / currentChart.gocXAxis.majorUnit + 1) ;
						if(currentChart.gocXAxis.fBetween) {
							if (tcount != 1)
								labelw =  labelw *currentChart.gocXAxis.count/( tcount -1);
						}
						else
							labelw = labelw *currentChart.gocXAxis.count/ tcount;
					}

					// Labels wider than their slot wrap into ll = 1 + floor(labelMaxWidth /
					// (labelw + 100)) lines: 1500 over 552 gives 3 lines and a height of three
					// line heights.
					if(labelw > 0 && labelw < currentChart.gocXAxis.labelMaxWidth) {	//labels need more than one line
						int ll = 1+ (int)Math.floor((currentChart.gocXAxis.labelMaxWidth/(labelw+100)));
						if(ll > 1) {
							currentChart.gocXAxis.labelMaxHeight = sheight * ll;
							
							// That combination on a 3D chart turns the labels to 270 degrees.
							if ( currentChart.gocXAxis.tckLabel == 3 &&
									currentChart.gocXAxis.labelPos == 1 &&
									currentChart.gocType.is3D)
								currentChart.gocXAxis.trot = 270;
							
						}
					}
					
				}

			}
		}
		//just to calculate the height and width of the other charts' labels
		if(goChartVector.size() > 1) {
			// Label sizes of overlay charts are measured on new GOChart objects built from them;
			// wType 0 uses the X routine.
			for(int iid=1; iid < goChartVector.size(); iid++) {
				GOChart achart = new GOChart( goChartVector.get(iid)); 

				if(achart == null)
					continue;
				if(achart.gocXAxis != null) {
					if(achart.gocXAxis.wType == 0)
						tempdt.drawLabelX( achart.gocXAxis);
					else
						tempdt.drawLabelY( achart.gocXAxis);
				}

				if(achart.gocYAxis != null) {
					if(achart.gocYAxis.wType == 0)
						tempdt.drawLabelX( achart.gocYAxis);
					else
						tempdt.drawLabelY( achart.gocYAxis);
				}
			}
		}

		//chartTitle position
		if(chartTitle != null && chartTitle.tf != null) {			
			TextProperties tp;

			if(chartTitle.textProps != null) {				
				tp = chartTitle.textProps;
			}
			else
				tp = getFont(chartTitle.ifnt);

			// Lines are the explicit line breaks plus one per full usable width, the chart width
			// minus a tenth on each side: 6000 wide leaves 4800, so a 7000-wide line counts as 2.
			double swidth = getStringWidthWithSpace( tp, chartTitle.textString);
			
			int linecount = 0;
			String[] sft = chartTitle.textString.split("\n");

			int offsettitle = (chartFrame.pos.x2 -chartFrame.pos.x1)/10;

			double maxw = chartFrame.pos.x2 -chartFrame.pos.x1;
			maxw = maxw - offsettitle*2;
			// count lines, including wrapped ones
			for(int ind=0; ind < sft.length; ind++) {
				linecount++;
				double tempw = getStringWidthWithSpace( tp, sft[ind]);
				linecount += (int)(tempw/maxw);
			}
			
			double sheight = cc.getStringHeight( tp) * linecount;
			int offset = 120;
						
			if(chartTitle.tf.fAutoPosition) {
				// An auto title on one line is centred on the chart; a longer one spans the 10
				// percent insets and wraps. Its top is 120 below the frame and its height is the
				// line count times the line height.
				if(linecount == 1) {
					chartTitle.tf.pos.x1 = (int)(chartFrame.pos.x2 + chartFrame.pos.x1 - swidth) / 2;
					chartTitle.tf.pos.x2 = (int)(chartFrame.pos.x2 + chartFrame.pos.x1 + swidth) / 2;
				}
				else {
					chartTitle.tf.pos.x1 = chartFrame.pos.x1 + offsettitle;
					chartTitle.tf.pos.x2 = chartFrame.pos.x2 - offsettitle;
					chartTitle.tf.wrapText=true;
				}


				chartTitle.tf.pos.y1 = chartFrame.pos.y1 + offset;
				chartTitle.tf.pos.y2 = chartTitle.tf.pos.y1 + (int)sheight;

			}
			else if ( chartTitle.tf.pos != null ) {	//manual chart title layout
				// A manual title is scaled, and an auto-size multi-line one is widened to at least
				// swidth plus 120 divided by the line count.
				chartTitle.tf.pos.x1 = ZMath.round(chartTitle.tf.pos.x1 * scaleX);
				chartTitle.tf.pos.x2 = ZMath.round(chartTitle.tf.pos.x2 * scaleX);
				chartTitle.tf.pos.y1 = ZMath.round(chartTitle.tf.pos.y1 * scaleY);
				chartTitle.tf.pos.y2 = ZMath.round(chartTitle.tf.pos.y2 * scaleY);
				
				if ( chartTitle.tf.fAutoSize && linecount > 1) {
					if(sft!=null&&sft.length>=linecount&&chartTitle.textString.contains("\n")){
						chartTitle.tf.pos.x2 = Math.max(chartTitle.tf.pos.x2,
								chartTitle.tf.pos.x1 + (int)((swidth + offset)/linecount ));
					}
					else{
						chartTitle.tf.pos.x2 = Math.max(chartTitle.tf.pos.x2 - offsettitle,
								chartTitle.tf.pos.x1 + (int)((swidth + offset)/linecount ));
							chartTitle.tf.wrapText=true;
					}
				}
			}

		}

		if ( chartTitle != null){
			if ( textList == null )
				textList = new Vector<GOText>();
			textList.add(chartTitle);
		}

		if(goLegend != null){	// show legend by inital calculate
			// Pie, sunburst and treemap legends, and those of single-series charts with data
			// points, list categories instead of series names.
			currentChart.currentSeries = currentChart.gocSeriesVector.get(0);
			if ( currentChart.gocType.chartType == ChartType.PIE || currentChart.gocType.chartType == ChartType.PIE3D
					|| currentChart.gocType.chartType == ChartType.SUNBURST ||currentChart.gocType.chartType == ChartType.TREEMAP){
				goLegend.useSerialName = false;
			} else {
				if ( currentChart.gocSeriesVector.size() == 1 && 
						currentChart.currentSeries.dataList != null && currentChart.currentSeries.dataList.size() > 0) {
					goLegend.useSerialName = false;
				}				
			}				
			
			// A legend that cannot be placed is dropped and the chart is still drawn.
			if(!goLegend.initLegend(this)) {
				Log.logPrintf(2, "!!!GO legend: not valid position, but we could continue print without legend.\n");
				goLegend = null;
			}
		}

		// On Mac a manual plot with less room below it than the X labels need is switched to auto
		// size, pies excepted.
		if ( ApplicationInfo.getIsMac() && plotFrame != null && !plotFrame.fAutoSize && 
				chartFrame.pos.y2 - plotFrame.pos.y2 < currentChart.gocXAxis.labelMaxHeight
				&& currentChart.gocType.chartType != ChartType.PIE && currentChart.gocType.chartType != ChartType.PIE3D) {
			plotFrame.fAutoSize = true;
		}
		
		currentChart.currentSeries = currentChart.gocSeriesVector.get(0);
		
			// Automatic plot layout through GOAutoPlotPosition with the preliminary effect; a
			// missing frame is created, but its position is replaced only when it already had one.
			if ( plotFrame==null||plotFrame.fAutoPosition || plotFrame.fAutoSize) { 	
					GOAutoPlotPosition cap = new GOAutoPlotPosition(this, de);
					
					if ( plotFrame == null)
						plotFrame = new GOFrame();
					
					if ( plotFrame.pos != null) {
						plotFrame.pos = new GOPos(cap.adjustPlot(xlsx));
					}
			}
			else {
				// Manual layout leaves pies and frames without a position as they are.
				if(currentChart.gocType.chartType == ChartType.PIE || currentChart.gocType.chartType == ChartType.PIE3D || plotFrame == null || plotFrame.pos == null){
				} else if(currentChart.gocType.isBar) {

					// Bar category labels wider than the left margin wrap once they reach half the
					// chart width; otherwise the plot's left edge moves to the label width.
					if(currentChart.gocXAxis.labelMaxWidth > plotFrame.pos.x1 && !currentChart.gocXAxis.deleteMe) {
						if(currentChart.gocXAxis.labelMaxWidth >= goWidth/2) {
							currentChart.gocXAxis.fwrapText = true;
						}
						else
							plotFrame.pos.x1 = (int)currentChart.gocXAxis.labelMaxWidth;
					}
				}
				else if(plotFrame != null && plotFrame.pos != null) {
						// Other charts move the plot's left edge to the Y label width when the
						// labels are wider.
						if(currentChart.gocYAxis.labelMaxWidth > plotFrame.pos.x1 && !currentChart.gocYAxis.deleteMe)
							plotFrame.pos.x1 = (int)currentChart.gocYAxis.labelMaxWidth;

						// This label setting mirrors a plot that sits in the upper half: chart
						// height 4000 with a plot at 500..2500 gives 1500..3500.
						if ( currentChart.gocXAxis.labelPos == 1 && currentChart.gocXAxis.tckLabel == 3) {
							int chartcenter = goHeight/2;
							int plotcenter = (plotFrame.pos.y1+plotFrame.pos.y2)/2;
							if(plotcenter <= chartcenter){
								int plotheight =  plotFrame.pos.y2 - plotFrame.pos.y1;
								plotFrame.pos.y2 = chartFrame.pos.y2 - plotFrame.pos.y1;
								plotFrame.pos.y1 =  plotFrame.pos.y2 - plotheight;
							}
						}
						else if ( currentChart.gocXAxis.autoAxis && currentChart.currentSeries.intSecondLvl <= 1
								&& currentChart.gocType.chartType != ChartType.RADAR) {//radar doesn't rotate labels
							
							// Axis titles are placed before the automatic rotation check; a false
							// result from AdjustAutoPosition07WithXAxisLabel turns automatic
							// rotation off.
							adjustAxisTitle();
														
							GOAutoPlotPosition cap1 = new GOAutoPlotPosition(this, de);
							if(!cap1.AdjustAutoPosition07WithXAxisLabel(currentChart.gocXAxis, false, false))
								currentChart.gocXAxis.fAutoRot =false;
						}
				}
		}
		
		// legend with some plot adjustment
		if(currentChart.gocType.chartType == ChartType.PIE && 
				goLegend!=null&&goLegend.fAutoPosition && goLegend.fAutoSizing &&
				goLegend.placement == LegendPlacement.RIGHT && plotFrame.pos!=null &&
				plotFrame.pos.y2 - plotFrame.pos.y1 < goLegend.pos.y2 - goLegend.pos.y1) {
			// An auto pie legend on the right that is taller than the plot is fitted to the plot's
			// vertical span and made manual; the row gap is (span - rows * item height) / rows,
			// e.g. (2000 - 5 * 240) / 5 = 160.
			goLegend.originPos.y1 = plotFrame.pos.y1;
			goLegend.originPos.y2 = plotFrame.pos.y2;

			goLegend.fAutoPosition = false;
			goLegend.fAutoPosY = false;
			goLegend.fAutoSizing = false;
			
			goLegend.setySpace( (goLegend.originPos.y2 - goLegend.originPos.y1 - goLegend.getItemHeight() * goLegend.getRowNumber()) / goLegend.getRowNumber());
			// A negative gap becomes 0 below ten rows and 120 otherwise.
			if ( goLegend.getySpace() < 0) {
				if ( goLegend.getRowNumber() < 10)
					goLegend.setySpace(0);
				else
					goLegend.setySpace(120);
			}
		} else if(goLegend!=null&&goLegend.fAutoPosition && goLegend.fAutoSizing &&
				goLegend.placement == LegendPlacement.RIGHT && goLegend.lgAlign >= 0 && plotFrame.pos!=null ) {
			// lgAlign 0 aligns the legend top with the plot top; 2 aligns its bottom with the plot
			// bottom.
			if(goLegend.lgAlign == 0) {// top
				goLegend.originPos.y1 = plotFrame.pos.y1;
				goLegend.originPos.y2 = goLegend.originPos.y1 + goLegend.getLegendHeight();
			}
			else if(goLegend.lgAlign == 2) {
				goLegend.originPos.y2 = plotFrame.pos.y2;
				goLegend.originPos.y1 = goLegend.originPos.y2 - goLegend.getLegendHeight();
			}
		}
		
		if ( goTable != null && currentChart.gocType.is3D && currentChart.chart3d != null && !currentChart.chart3d.frightAngAx
				&& plotFrame.pos != null) {
			// Perspective 3D charts with a data table raise the plot bottom by the table's
			// adjustY2, in place.
			GOPos pos = plotFrame.pos;
			pos.y2 -= goTable.adjustY2;
		}		
		//reset x,y axis position
		if(plotFrame.pos!=null){
		// The axes follow the final plot frame.
		currentChart.gocXAxis.setAxisPos(plotFrame.pos);
		currentChart.gocYAxis.setAxisPos(plotFrame.pos);
		}
		// secondary axis position
		if(currentChart.gocType.chartType == ChartType.PARETO 
			|| currentChart.gocType.chartType == ChartType.PARETO_COLUMN) {
			// The Pareto secondary axis gets labelPos 4 and the secondary flag.
			currentChart.gocSAxis.labelPos = 4;
			currentChart.gocSAxis.isSecondaryAxis = true;
			if(plotFrame.pos!=null)
				currentChart.gocSAxis.setAxisPos(plotFrame.pos);
		}

		// Same reverse-flag rule as for overlay charts.
		dc.reverseX = currentChart.gocXAxis.fReverse;
		dc.reverseY = currentChart.gocYAxis.fReverse;
		if(currentChart.gocType.chartType == ChartType.BAR) {
			dc.reverseX = currentChart.gocYAxis.fReverse;
			dc.reverseY = currentChart.gocXAxis.fReverse;
		}
	}

	/**
	 * Adjust the axis title position.
	 */
	private void adjustAxisTitle() {

		//use the last chart that has an x axis title
		GOChart tempChart = currentChart;
		// With several charts the X title comes from the last chart that has one; the Y title
		// always comes from currentChart.
		if(goChartVector != null && goChartVector.size() > 1) {
			for(int i=0;i < goChartVector.size();i++) {
				GOChart temp = goChartVector.get(i);
				if(temp.gocXAxis != null && temp.gocXAxis.axisTitle != null)
					tempChart = temp;
			}
		}
		// Only titles with automatic position or size are moved.
		if(tempChart.gocXAxis.axisTitle != null && tempChart.gocXAxis.axisTitle.tf != null
				&& (tempChart.gocXAxis.axisTitle.tf.fAutoPosition
					|| tempChart.gocXAxis.axisTitle.tf.fAutoSize
					)
			) {	

			TextProperties tp;
			if(tempChart.gocXAxis.axisTitle.textProps != null)
				tp = tempChart.gocXAxis.axisTitle.textProps;
			else
				tp = getFont(tempChart.gocXAxis.axisTitle.ifnt);
			int swidth = (int)getStringWidthWithSpace( tp, tempChart.gocXAxis.axisTitle.textString);
			int sheight = 200;
			if(cc != null)
				sheight = (int)cc.getStringHeight( tp);

			int adjusttitleheight = 0;
			// Slot width per category, refined by the major unit as in checkChartInitial; box and
			// whisker charts use count + 1 ticks.
			int labelw = plotFrame.pos.x2 - plotFrame.pos.x1;
			
				if ( tempChart.gocXAxis.count != 0)
					labelw /= tempChart.gocXAxis.count;
				
				if(tempChart.gocXAxis.majorUnit != 0 && (tempChart.gocXAxis.maximum - tempChart.gocXAxis.minimum) != 0) {
					int tcount = (int) ((tempChart.gocXAxis.maximum - tempChart.gocXAxis.minimum) / tempChart.gocXAxis.majorUnit + 1) ;
					if ( tempChart.gocType.chartType == ChartType.BOX_WHISKER)
						tcount = tempChart.gocXAxis.count+1;
					
					if(tempChart.gocXAxis.fBetween) {
						labelw = (plotFrame.pos.x2 - plotFrame.pos.x1);
						if (tcount != 1)
							labelw /= (tcount - 1);
					}
					else {
						labelw = (plotFrame.pos.x2 - plotFrame.pos.x1 + labelw) / tcount;
					}
				}

				// Wrapped labels push the title down by their line count times the label line
				// height; numeric X axes get no extra height.
				if(labelw > 0 && labelw < tempChart.gocXAxis.labelMaxWidth) {	//labels need more than one line
					int ll = 1+ (int) Math.floor((tempChart.gocXAxis.labelMaxWidth / (labelw + 100) ) );
					if(ll > 1) {
						TextProperties ltp = tempChart.gocXAxis.textProps;
						if(ltp == null)
							ltp = getFont(tempChart.gocXAxis.fontx);
						int lh = 200;
						if(cc != null)
							lh = (int)cc.getStringHeight( ltp);
						adjusttitleheight = lh * ll;
					}
				}

			if(!tempChart.gocXAxis.isString&&tempChart.gocXAxis.isNumber)
				adjusttitleheight = 0;

			if(tempChart.gocType.isBar) {
				
				// A bar X title is vertical, left of the labels, h wide: its right edge is the
				// larger of frame left + 150 + h and plot left - label width - 150 - h, so plot
				// left 2000, labels 800 and h 240 give 810.
				int	tempx1=chartFrame.pos.x1 + 150 + sheight;
				int	tempx2= plotFrame.pos.x1 - (int)tempChart.gocXAxis.labelMaxWidth - 150 - sheight;
				tempChart.gocXAxis.axisTitle.tf.pos.x2=Math.max(tempx1,tempx2);
				tempChart.gocXAxis.axisTitle.tf.pos.x1 = tempChart.gocXAxis.axisTitle.tf.pos.x2 - sheight;
					int center = (plotFrame.pos.y2 + plotFrame.pos.y1) / 2;
				tempChart.gocXAxis.axisTitle.tf.pos.y1 = center - swidth / 2;
				tempChart.gocXAxis.axisTitle.tf.pos.y2 = center + swidth / 2;
					
				if(tempChart.gocXAxis.axisTitle.textRotation == 0)
					tempChart.gocXAxis.axisTitle.textRotation = 270;
			} else {
					// Other X titles are centred under the plot, 480 below it plus any wrapped
					// label height; surface charts, and runs where ApplicationInfo reports both
					// Excel and 2016, keep their vertical position.
					tempChart.gocXAxis.axisTitle.tf.pos.x1 = (plotFrame.pos.x2 + plotFrame.pos.x1 - swidth) / 2 ;
					tempChart.gocXAxis.axisTitle.tf.pos.x2 = (plotFrame.pos.x2 + plotFrame.pos.x1 + swidth) / 2;

				if(tempChart.gocType.chartType != ChartType.SURFACE &&
						(!ApplicationInfo.is2016()||!ApplicationInfo.isExcel())){
					tempChart.gocXAxis.axisTitle.tf.pos.y1 =  plotFrame.pos.y2 + 480 + adjusttitleheight;
					tempChart.gocXAxis.axisTitle.tf.pos.y2 = tempChart.gocXAxis.axisTitle.tf.pos.y1 + sheight;
				}
			}

			// 3D charts other than surface project both corners at half the wall depth through the
			// group's effect.
			if(tempChart.chart3d!=null&&tempChart.gocType.chartType != ChartType.SURFACE) {
				//3D data need to adjust position by drawEffects

				DrawingEffects de = new DrawingEffects(getDE());
				Drawing3D drawing3D = new Drawing3D();
										
				double z = -tempChart.chart3d.walldepth / 2;			
			
				Point3D apos=new Point3D(tempChart.gocXAxis.axisTitle.tf.pos.x1, tempChart.gocXAxis.axisTitle.tf.pos.y1, z);
				Coords rpos = drawing3D.transform3DPoint(apos, de, goWidth, goHeight);
		
				tempChart.gocXAxis.axisTitle.tf.pos.x1 = rpos.roundToIntX();
				tempChart.gocXAxis.axisTitle.tf.pos.y1 = rpos.roundToIntY();
				
				
				apos=new Point3D(tempChart.gocXAxis.axisTitle.tf.pos.x2, tempChart.gocXAxis.axisTitle.tf.pos.y2, z);
				rpos = drawing3D.transform3DPoint(apos, de, goWidth, goHeight);
						
				tempChart.gocXAxis.axisTitle.tf.pos.x2 = rpos.roundToIntX();
				tempChart.gocXAxis.axisTitle.tf.pos.y2 = rpos.roundToIntY();
			}

		}		

		if(currentChart.gocYAxis.axisTitle != null && currentChart.gocYAxis.axisTitle.tf != null
				&& (currentChart.gocYAxis.axisTitle.tf.fAutoPosition
					|| currentChart.gocYAxis.axisTitle.tf.fAutoSize
					)
			) {
			// Gradients in the Y title's area do not rotate with the shape.
			if(currentChart.gocYAxis.axisTitle.tf.area!=null&&currentChart.gocYAxis.axisTitle.tf.area.gradFill!=null)
				currentChart.gocYAxis.axisTitle.tf.area.gradFill.rotWithShape=false;

			TextProperties tp;
			if(currentChart.gocYAxis.axisTitle.textProps != null)
				tp = currentChart.gocYAxis.axisTitle.textProps;
			else
				tp = getFont(currentChart.gocYAxis.axisTitle.ifnt);
			int swidth = (int)getStringWidthWithSpace( tp, currentChart.gocYAxis.axisTitle.textString);
			int sheight = 200;
			if(cc != null)
				sheight = (int)cc.getStringHeight( tp);
			// A bar Y title is horizontal and centred on the plot: above it when labelPos is 1,
			// otherwise below the labels. Its rotation is forced to 0.
			if(currentChart.gocType.isBar) {
				int center = (plotFrame.pos.x2 + plotFrame.pos.x1) / 2;
				currentChart.gocYAxis.axisTitle.tf.pos.x1 = center - swidth / 2;
				currentChart.gocYAxis.axisTitle.tf.pos.x2 = center + swidth / 2;


				if(currentChart.gocYAxis.labelPos == 1) {
					int	tempx1=chartFrame.pos.y1 + 240 + sheight;
					int	tempx2= plotFrame.pos.y1 - (int)currentChart.gocYAxis.labelMaxHeight - 200;
					currentChart.gocYAxis.axisTitle.tf.pos.y2=Math.max(tempx1,tempx2);
					currentChart.gocYAxis.axisTitle.tf.pos.y1 = currentChart.gocYAxis.axisTitle.tf.pos.y2 - sheight;
				}
				else {
					currentChart.gocYAxis.axisTitle.tf.pos.y1 = 
							plotFrame.pos.y2 + (int)currentChart.gocYAxis.labelMaxHeight  + 200;
					
					// 3D charts with visible labels and no data table measure from the scaled plot
					// bottom kept in orgPos.
					if(currentChart.gocType.is3D && !currentChart.gocYAxis.noLabel && !currentChart.gocYAxis.deleteMe
							&& goTable == null){
						currentChart.gocYAxis.axisTitle.tf.pos.y1=plotFrame.orgPos.y2 + 150;
					}
											
					currentChart.gocYAxis.axisTitle.tf.pos.y2 = currentChart.gocYAxis.axisTitle.tf.pos.y1 + sheight;	
				}
				if(currentChart.gocYAxis.axisTitle.textRotation != 0)
					currentChart.gocYAxis.axisTitle.textRotation = 0;
			} else {

				// Other Y titles are vertical, left of the labels, one line height wide and
				// centred vertically; 3D charts with labels measure from orgPos, or from the table
				// key when a table exists. Excel 2016 keeps the horizontal position.
				int	tempx1=chartFrame.pos.x1 + 240 + sheight;		//chart frame's surrounded border pos.x1
				int	tempx2= plotFrame.pos.x1 - (int)currentChart.gocYAxis.labelMaxWidth - 150;
				if(currentChart.gocType.is3D && !currentChart.gocYAxis.noLabel && !currentChart.gocYAxis.deleteMe ){
					if(goTable!=null)
						tempx2= (int)(plotFrame.orgPos.x1 + goTable.keyLength);
					else
						tempx2=plotFrame.orgPos.x1 - (int)currentChart.gocYAxis.labelMaxWidth - 150;
				}
				// Excel 2016 does not move the Y axis title
				if((!ApplicationInfo.is2016()||!ApplicationInfo.isExcel())) {
					currentChart.gocYAxis.axisTitle.tf.pos.x2=Math.max(tempx1,tempx2);
					currentChart.gocYAxis.axisTitle.tf.pos.x1 = currentChart.gocYAxis.axisTitle.tf.pos.x2 - sheight;
				}

				
				int center = (plotFrame.pos.y2 + plotFrame.pos.y1) / 2;
				currentChart.gocYAxis.axisTitle.tf.pos.y1 = center - swidth / 2;
				currentChart.gocYAxis.axisTitle.tf.pos.y2 = center + swidth / 2;
			}
		}

		if(tempChart.gocXAxis.axisTitle != null) {
			if(textList == null)
				textList  = new Vector<GOText>();

			// With the auto flags cleared, later calls leave this placement alone; each call
			// appends the title to textList again.
			tempChart.gocXAxis.axisTitle.tf.fAutoPosition=false;
			tempChart.gocXAxis.axisTitle.tf.fAutoSize=false;
			textList.add(tempChart.gocXAxis.axisTitle);
		}
		if(currentChart.gocYAxis.axisTitle != null) {
			if(textList == null)
				textList  = new Vector<GOText>();
			
			currentChart.gocYAxis.axisTitle.tf.fAutoPosition=false;
			currentChart.gocYAxis.axisTitle.tf.fAutoSize=false;
			textList.add(currentChart.gocYAxis.axisTitle);
		}
	}

	/**
	 * Returns a shape built from the frame's shape, resized to pos and given the shape type, or
	 * null when the frame has no shape.
	 */
	ShapeProperties getShapd(GOGelFrame fillFrame, GOPos pos, int type) {
		ShapeProperties goShape = null;
		if(fillFrame != null && fillFrame.goBD != null && fillFrame.goBD.HasShape()) {			

			goShape = new ShapeProperties(fillFrame.goBD.getShape());
			if ( goShape != null && goShape.drawing != null) {
				goShape.drawing.setLeft(pos.x1);
				goShape.drawing.setTop(pos.y1);
				goShape.drawing.setRight(pos.x2);
				goShape.drawing.setBottom(pos.y2);
				goShape.drawing.shapeType = type;
			}
		}
		return goShape;
	}

	/**
	 * A frame backed by a shape keeps that shape's fill and line; otherwise the fill comes from
	 * GOSetFillWithFill and the line from GOSetLine, with the line's transparency as opacity.
	 */
	GODrawingItem addFrame(GOFrame goFrame, int flag) {
		GODrawingItem godi = new GODrawingItem();
		
		DrawingProperties dp = null;
		boolean	notFilled = true;
		if ( goFrame.fillFrame != null && goFrame.fillFrame.goBD != null) {
			ShapeProperties sp = getShapd(goFrame.fillFrame, goFrame.pos, 1);
			if ( sp != null) {
				dp = new DrawingProperties(sp.drawing);
				godi.gsp = sp;
				notFilled = false;
			}
		} 
		if ( dp == null )
			dp = new DrawingProperties();
		// shapeType 1 is set even on the shape-based drawing.
		dp.shapeType = 1;

		dp.setLeft(goFrame.pos.x1);
		dp.setTop(goFrame.pos.y1);
		dp.setRight(goFrame.pos.x2);
		dp.setBottom(goFrame.pos.y2);
		
		if ( notFilled) {	// no fill from goFrame.fillFrame
			dp.fillProps = GOSetFillWithFill( flag, goFrame.area, 16777215, goFrame.fillFrame, dp);
			if ( goFrame.noLine && goFrame.line == null) {
				dp.line.noLine = true;
			} else {		
				dp.line = GOSetLine( flag, goFrame.line,0);
				if ( goFrame.line != null)
					dp.line.lineOpacity=goFrame.line.transparency;
			}
		}
	
		godi.gdp = dp;
		return godi;
	}
	/**
	 * Each halfPoints value is scaled and rounded: 22 at 0.9 gives 19.8 before ZMath.round.
	 */
	private void scaleFont(double fscale) {
		if(textPropsList == null)
			return;
		for(int i=0; i<textPropsList.size(); i++) {
			TextProperties textProps = textPropsList.get(i);
			textProps.halfPoints = ZMath.round(textProps.halfPoints * fscale);
		}
	}
	/**
	 * Log level 2 when any requested bit is set in debugFlags, else 0.
	 */
	private int debug(int f) {
		if (0 != (f & debugFlags))
			return 2;
		return 0;
	} 			
	/**
	 * @return this chart layout id
	 */
	public GOType.ChartLayout getLayoutId() {
		return layoutId;
	}
	
	/**
	 * Set layoutId for this graph.
	 * @param layoutId - ChartLayout, eg. LAYOUT1, LAYOUT2
	 */
	public void setLayoutId(GOType.ChartLayout layoutId) {
		this.layoutId = layoutId;
	}

	/**
	 * Data label flags map to layouts: none gives DEFAULT, category and percent LAYOUT1, percent
	 * only LAYOUT2, deleted title only LAYOUT3, category, value and deleted title LAYOUT4,
	 * category only LAYOUT5; other combinations stay DEFAULT.
	 */
	public void setLayoutId(boolean showCategoryName, boolean showPercent, boolean showValue, boolean autoTitleDeleted) {
		layoutId =GOType.ChartLayout.DEFAULT;
		if(!showCategoryName&&!showPercent&&!showValue&&!autoTitleDeleted) {
			layoutId = GOType.ChartLayout.DEFAULT;
			return;
		}

		if(showCategoryName&&showPercent&&!showValue&&!autoTitleDeleted) {
			layoutId = GOType.ChartLayout.LAYOUT1;
			return;
		}
		if(!showCategoryName&&showPercent&&!showValue&&!autoTitleDeleted) {
			layoutId = GOType.ChartLayout.LAYOUT2;
			return;
		}
		if(!showCategoryName&&!showPercent&&!showValue&&autoTitleDeleted) {
			layoutId = GOType.ChartLayout.LAYOUT3;
			return;
		}

		if(showCategoryName&&!showPercent&&showValue&&autoTitleDeleted) {
			layoutId = GOType.ChartLayout.LAYOUT4;
			return;
		}

		if(showCategoryName&&!showPercent&&!showValue&&!autoTitleDeleted) {
			layoutId = GOType.ChartLayout.LAYOUT5;
			return;
		}
		if(!showCategoryName&&showPercent&&!showValue&&!autoTitleDeleted) {
			layoutId = GOType.ChartLayout.LAYOUT6;
			return;
		}

		if(!showCategoryName&&!showPercent&&!showValue&&autoTitleDeleted) {
			layoutId = GOType.ChartLayout.LAYOUT7;
			return;
		}
	}

	/**
	 * @param index - The category ID.
	 * @param series - GOStyle
	 * @param listDataPtStyle - ArrayList
	 * @return - GOStyle
	 */
	public static GOStyle check4SeriesNDataPointStyle(int index, GOStyle series, ArrayList<GOStyle> listDataPtStyle) {
		// The series style comes first, then the data point style at index overrides area and line
		// separately, each result being a new GOArea or GOLine built from its source; an index
		// past the end of the list uses the series style alone.
		GOStyle goStyle = new GOStyle();
		if(series != null) {
			if(series.goArea != null)
				goStyle.goArea = new GOArea(series.goArea);
			if(series.goLine != null)
				goStyle.goLine = new GOLine(series.goLine);
		}
		if(listDataPtStyle != null) {
			GOStyle dataPtStyle = null;
			if(index < listDataPtStyle.size())
				dataPtStyle = listDataPtStyle.get(index);
			if(dataPtStyle != null) {
				if(dataPtStyle.goArea != null)
					goStyle.goArea = new GOArea(dataPtStyle.goArea);
				if(dataPtStyle.goLine != null)
					goStyle.goLine = new GOLine(dataPtStyle.goLine);
			}
		}
		return goStyle;
	}
		
}
