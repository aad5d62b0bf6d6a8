/*
 * Holds one GOStyle for each part of a chart, plus one GODataMarker for data point markers. Each
 * field is null until its setter is called. Each getter returns the stored reference itself, so
 * changes made through it are seen by every holder of this object. Setters accept any value, null
 * included, and nothing here fills in defaults or checks one style against another.
 */
package com.syvinex.zmps.conversion.excelchart;

public class GODefaultStyle {

	private GOStyle goAxisTitle;
	private GOStyle goCategoryAxis;
	private GOStyle goChartArea;
	private GOStyle goDataLabel;
	private GOStyle goDataLabelCallout;
	private GOStyle goDataPoint;
	private GOStyle goDataPoint3D;
	private GOStyle goDataPointLine;
	private GOStyle goDataPointMarker;
	private GOStyle goDataPointWireframe;
	private GOStyle goDataTable;
	private GOStyle goDownBar;
	private GOStyle goDropLine;
	private GOStyle goErrorBar;
	private GOStyle goExtLst;
	private GOStyle goFloor;
	private GOStyle goGridlineMajor;
	private GOStyle goGridlineMinor;
	private GOStyle goHiLoLine;
	private GOStyle goLeaderLine;
	private GOStyle goLegend;
	private GOStyle goPlotArea;
	private GOStyle goPlotArea3D;
	private GOStyle goSeriesAxis;
	private GOStyle goSeriesLine;
	private GOStyle goTitle;
	private GOStyle goTrendline;
	private GOStyle goTrendlineLabel;
	private GOStyle goUpBar;
	private GOStyle goValueAxis;
	private GOStyle goWall;
	/**
	 * This is the only field that is not a GOStyle. It carries a GODataMarker next to the
	 * goDataPointMarker style.
	 */
	private GODataMarker goDataPointMarkerLayout;
	
	public GOStyle getGoAxisTitle() {
		return goAxisTitle;
	}

	public void setGoAxisTitle(GOStyle goAxisTitle) {
		this.goAxisTitle = goAxisTitle;
	}

	public GOStyle getGoCategoryAxis() {
		return goCategoryAxis;
	}

	public void setGoCategoryAxis(GOStyle goCategoryAxis) {
		this.goCategoryAxis = goCategoryAxis;
	}

	public GOStyle getGoChartArea() {
		return goChartArea;
	}

	public void setGoChartArea(GOStyle goChartArea) {
		this.goChartArea = goChartArea;
	}

	public GOStyle getGoDataLabel() {
		return goDataLabel;
	}

	public void setGoDataLabel(GOStyle goDataLabel) {
		this.goDataLabel = goDataLabel;
	}

	public GOStyle getGoDataLabelCallout() {
		return goDataLabelCallout;
	}

	public void setGoDataLabelCallout(GOStyle goDataLabelCallout) {
		this.goDataLabelCallout = goDataLabelCallout;
	}

	public GOStyle getGoDataPoint() {
		return goDataPoint;
	}

	public void setGoDataPoint(GOStyle goDataPoint) {
		this.goDataPoint = goDataPoint;
	}

	public GOStyle getGoDataPoint3D() {
		return goDataPoint3D;
	}

	public void setGoDataPoint3D(GOStyle goDataPoint3D) {
		this.goDataPoint3D = goDataPoint3D;
	}

	public GOStyle getGoDataPointLine() {
		return goDataPointLine;
	}

	public void setGoDataPointLine(GOStyle goDataPointLine) {
		this.goDataPointLine = goDataPointLine;
	}

	public GOStyle getGoDataPointMarker() {
		return goDataPointMarker;
	}

	public void setGoDataPointMarker(GOStyle goDataPointMarker) {
		this.goDataPointMarker = goDataPointMarker;
	}

	public GOStyle getGoDataPointWireframe() {
		return goDataPointWireframe;
	}

	public void setGoDataPointWireframe(GOStyle goDataPointWireframe) {
		this.goDataPointWireframe = goDataPointWireframe;
	}

	public GOStyle getGoDataTable() {
		return goDataTable;
	}

	public void setGoDataTable(GOStyle goDataTable) {
		this.goDataTable = goDataTable;
	}

	public GOStyle getGoDownBar() {
		return goDownBar;
	}

	public void setGoDownBar(GOStyle goDownBar) {
		this.goDownBar = goDownBar;
	}

	public GOStyle getGoDropLine() {
		return goDropLine;
	}

	public void setGoDropLine(GOStyle goDropLine) {
		this.goDropLine = goDropLine;
	}

	public GOStyle getGoErrorBar() {
		return goErrorBar;
	}

	public void setGoErrorBar(GOStyle goErrorBar) {
		this.goErrorBar = goErrorBar;
	}

	public GOStyle getGoExtLst() {
		return goExtLst;
	}

	public void setGoExtLst(GOStyle goExtLst) {
		this.goExtLst = goExtLst;
	}

	public GOStyle getGoFloor() {
		return goFloor;
	}

	public void setGoFloor(GOStyle goFloor) {
		this.goFloor = goFloor;
	}

	public GOStyle getGoGridlineMajor() {
		return goGridlineMajor;
	}

	public void setGoGridlineMajor(GOStyle goGridlineMajor) {
		this.goGridlineMajor = goGridlineMajor;
	}

	public GOStyle getGoGridlineMinor() {
		return goGridlineMinor;
	}

	public void setGoGridlineMinor(GOStyle goGridlineMinor) {
		this.goGridlineMinor = goGridlineMinor;
	}

	public GOStyle getGoHiLoLine() {
		return goHiLoLine;
	}

	public void setGoHiLoLine(GOStyle goHiLoLine) {
		this.goHiLoLine = goHiLoLine;
	}

	public GOStyle getGoLeaderLine() {
		return goLeaderLine;
	}

	public void setGoLeaderLine(GOStyle goLeaderLine) {
		this.goLeaderLine = goLeaderLine;
	}

	public GOStyle getGoLegend() {
		return goLegend;
	}

	public void setGoLegend(GOStyle goLegend) {
		this.goLegend = goLegend;
	}

	public GOStyle getGoPlotArea() {
		return goPlotArea;
	}

	public void setGoPlotArea(GOStyle goPlotArea) {
		this.goPlotArea = goPlotArea;
	}

	public GOStyle getGoPlotArea3D() {
		return goPlotArea3D;
	}

	public void setGoPlotArea3D(GOStyle goPlotArea3D) {
		this.goPlotArea3D = goPlotArea3D;
	}

	public GOStyle getGoSeriesAxis() {
		return goSeriesAxis;
	}

	public void setGoSeriesAxis(GOStyle goSeriesAxis) {
		this.goSeriesAxis = goSeriesAxis;
	}

	public GOStyle getGoSeriesLine() {
		return goSeriesLine;
	}

	public void setGoSeriesLine(GOStyle goSeriesLine) {
		this.goSeriesLine = goSeriesLine;
	}

	public GOStyle getGoTitle() {
		return goTitle;
	}

	public void setGoTitle(GOStyle goTitle) {
		this.goTitle = goTitle;
	}

	public GOStyle getGoTrendline() {
		return goTrendline;
	}

	public void setGoTrendline(GOStyle goTrendline) {
		this.goTrendline = goTrendline;
	}

	public GOStyle getGoTrendlineLabel() {
		return goTrendlineLabel;
	}

	public void setGoTrendlineLabel(GOStyle goTrendlineLabel) {
		this.goTrendlineLabel = goTrendlineLabel;
	}

	public GOStyle getGoUpBar() {
		return goUpBar;
	}

	public void setGoUpBar(GOStyle goUpBar) {
		this.goUpBar = goUpBar;
	}

	public GOStyle getGoValueAxis() {
		return goValueAxis;
	}

	public void setGoValueAxis(GOStyle goValueAxis) {
		this.goValueAxis = goValueAxis;
	}

	public GOStyle getGoWall() {
		return goWall;
	}

	public void setGoWall(GOStyle goWall) {
		this.goWall = goWall;
	}

	/**
	 * Returns the marker object as it was set, or null if it was never set.
	 */
	public GODataMarker getGoDataPointMarkerLayout() {
		return goDataPointMarkerLayout;
	}

	public void setGoDataPointMarkerLayout(
			GODataMarker goDataPointMarkerLayout) {
		this.goDataPointMarkerLayout = goDataPointMarkerLayout;
	}

}
