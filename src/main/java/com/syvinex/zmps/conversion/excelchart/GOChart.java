/*
 * Holds one chart plot: its type, series, category, value and series axes, gap and overlap, pie
 * and 3D settings, analysis lines and up/down bars. setAxis copies an incoming axis and files it
 * under X, Y or the series slot when its id is in axIdList, with bar charts swapping the X and Y
 * roles, and returns whether the id was found. setAxis2016 files axes by id alone without copying,
 * and checkXAxis fills missing X and Y axes with defaults. The copy constructor shares every
 * object it copies rather than cloning it.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUnsignedInt;

import java.util.ArrayList;
import java.util.Vector;

public class GOChart {
	public GOType gocType;
	public Vector<GOSeries> gocSeriesVector;

	public GOAxis gocXAxis = null;
	public GOAxis gocYAxis = null;
	boolean xlsx = false;
	int chartID = -1;

	public GOAxis gocSAxis = null;
	/**
	 * Ids that setAxis matches against; while null, setAxis stores nothing and returns false.
	 */
	public ArrayList<CTUnsignedInt> axIdList = null;

	public int gocPcGapWidth = 150;
	public int gocPcOverlap = 0;
	public GOPieChart gocPChart = null;
	public int gocPcExploded = -1;
    public boolean fSeriesNameSet = false;
    public int secondPieSize;
    public int splitType;
    public double splitPosition;
    public int iChartStyleId = 2;
	public GO3DChart chart3d = null;
	public GOData gocGeneralData = null;
	public GOSeries currentSeries = null;

	public Vector<GOData> surfaceBandfmtsVector = null;
	public int svCount = 0;

	public double vMin = 0;
	public double vMax = 0;

	public double xUnit = 1.0;
	public double yUnit = 1.0;
	public double ySUnit = 1.0;
	public double unit = 1.0;

	public int fAnalysis = 0;
	public GOLine aDropLines = null;
	public GOLine aHighLowLines = null;
	public GOLine aSeriesLines = null;

	public GOArea upBarArea = null;
	public GOLine upBarLine = null;
	public GOGelFrame upBarFill = null;

	public GOArea downBarArea = null;
	public GOLine downBarLine = null;
	public GOGelFrame downBarFill = null;

	public Vector<GODataMarker> markerList = null;

    public boolean[] customSplit = null;
    public boolean isWireFrame = false;
    public GOPivotChart pivotChart = null;
	public GOChart() {
		gocType = new GOType();
		gocSeriesVector = new Vector<GOSeries>();
	}
	
public GOChart(GOChart copy) {
	// References are shared, so changing an axis, series or type through the copy also changes the
	// source; fields not assigned here, such as ySUnit and markerList, keep their initializers.
	gocType = copy.gocType;
	gocXAxis  = copy.gocXAxis;
	gocYAxis = copy.gocYAxis;
	gocSAxis = copy.gocSAxis;
	gocSeriesVector = copy.gocSeriesVector;
	axIdList = copy.axIdList;
	gocPChart = copy.gocPChart;
	gocPcExploded = copy.gocPcExploded;
	gocPcGapWidth  = copy.gocPcGapWidth;
	gocPcOverlap = copy.gocPcOverlap;
	gocGeneralData = copy.gocGeneralData;
	svCount = copy.svCount;
	vMin = copy.vMin;
	vMax = copy.vMax;
	chart3d = copy.chart3d;
	currentSeries = copy.currentSeries;
	xUnit = copy.xUnit;
	yUnit = copy.yUnit;
	unit= copy.unit;
	fSeriesNameSet = copy.fSeriesNameSet;
	fAnalysis = copy.fAnalysis;
	aDropLines = copy.aDropLines;
	aHighLowLines= copy.aHighLowLines;
	aSeriesLines  = copy.aSeriesLines ;
	upBarArea  = copy.upBarArea ;
	upBarLine= copy.upBarLine;
	upBarFill= copy.upBarFill;
	downBarArea= copy.downBarArea;
	downBarLine= copy.downBarLine;
	downBarFill= copy.downBarFill;
	surfaceBandfmtsVector= copy.surfaceBandfmtsVector;
	splitPosition = copy.splitPosition;
	splitType = copy.splitType;
	pivotChart = copy.pivotChart;
	xlsx = copy.xlsx;
	chartID = copy.chartID;
	 
}
public void setAxis2016(GOAxis aaxis){
	
	// A funnel chart puts any axis in the Y slot and marks it as a value axis, whatever its id.
	if ( gocType.chartType == GOType.ChartType.FUNNEL){
		gocYAxis = aaxis;
		gocYAxis.wType = 1;
	}
	else if ( aaxis.axId == 0){
		if ( gocType.chartType == GOType.ChartType.WATERFALL){
			// Waterfall categories are placed between tick marks.
			aaxis.fBetween = true;
		}
		gocXAxis = aaxis;
	}
	else if ( aaxis.axId ==1){
		gocYAxis = aaxis;
	}
	else if ( aaxis.axId ==2){
		gocSAxis = aaxis;
	}
}

/**
 * Files a copy of aaxis, so later edits to aaxis do not reach the chart; a count above 0 marks the
 * stored copy for deletion. Returns true as soon as the axis id matches an entry, even for an
 * aType not handled below.
 */
public boolean setAxis(GOAxis aaxis, int count){	
	boolean rvalue = false;
	 GOAxis  axis = new GOAxis(aaxis);
	
	if ( count > 0 ){
		axis.deleteMe = true;
	}
	
	if (axIdList != null){	
		
	for ( int idd = 0; idd < axIdList.size(); idd++){
		CTUnsignedInt idnum = axIdList.get(idd);
		
		if ( idnum.val == aaxis.axId){

			rvalue = true;
			// wType 0 goes to Y on bar charts and X otherwise; any other wType goes to X on bar
			// charts and Y otherwise. Example: bar chart, aType 1, wType 1 ends in gocXAxis.
			if ( aaxis.aType == 0){ //Axis is Y or X depending on bar or column
				if (aaxis.wType == 0){
					if ( gocType.isBar){
						gocYAxis = axis;
					}
					else {
						gocXAxis = axis;
					}
				}
				else {
					if ( gocType.isBar){
						gocXAxis = axis;
					}	
					else {
						gocYAxis = axis;
					}	
				}
				break;
			}
			else if ( aaxis.aType == 1){ //Y value
				if (aaxis.wType == 0){ // both bar and column chart
					if ( gocType.isBar){
						gocYAxis = axis;
					}
					else {
						gocXAxis = axis;
					}				
				}
				else {
					if ( gocType.isBar){
						gocXAxis = axis;
					}					
					else {
						gocYAxis = axis;
					}						
				}
				// for column chart, cat axis could be date, so crossesBetween is taken from this axis
				if ( gocType.isColumn  &&gocXAxis != null && gocXAxis .aType == 3 ){
				
					gocXAxis.fBetween = axis.fBetween;
				}
				break;
			}
			else if ( axis.aType == 3){ //Axis is Y or X depending on bar or column
				if (aaxis.wType == 0){
					if ( gocType.isBar){
						gocYAxis = axis;
					}					
					else {
						gocXAxis = axis;		
						/* This might be a bug  because the excel output shows that if no yAxis it could be 
						 * is category axis without between just like line case.
						 * keep it for now
						 */	
						if ( gocYAxis != null && !(gocXAxis.deleteMe && gocType.chartType == GOType.ChartType.LINE) ){
							gocXAxis.fBetween = gocYAxis.fBetween;
						}
					}
				}
				else {
					if ( gocType.isBar){
						gocXAxis = axis;
					}							
					else {
						gocYAxis = axis;
					
					}	
				}
				break;
			}
			else if ( aaxis.aType == 2 ){// series
				gocSAxis = axis;
				break;
			}
		}
	}
	}	

	return rvalue;
}
	
	
	/**
	 * Ensures both X and Y axes exist; a default Y axis is made a value axis (wType 1) only for
	 * non-xlsx charts.
	 */
	public void checkXAxis(){
		if ( gocXAxis == null){
			gocXAxis = new GOAxis();
		}
		if ( gocYAxis == null){
			gocYAxis = new GOAxis();
			if (xlsx == false){
				gocYAxis.wType = 1;
			}
		}
		
		// Only a true setting is passed to X, and never to a date axis, so this can set X's
		// fBetween but never clear it.
		if(gocYAxis.fBetween && !gocXAxis.fDateAxis){
			gocXAxis.fBetween = gocYAxis.fBetween;
		}
	}
	
	
	
}
