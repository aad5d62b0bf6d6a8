package com.syvinex.zmps.conversion.excelchart;

/**
 * An object that contains the properties of a pie chart.
 * 
 */
public class GOPieChart {
	public GOPieChart(){
		
	}

	/**
	 * A null source leaves all defaults; totalPieValue and angleDrawnSoFar are copied too, so
	 * drawing resumes at the same angle.
	 */
	public GOPieChart(GOPieChart pieChart){
		if (pieChart == null){
			return;
		}
		
		this.firstSliceAng = pieChart.firstSliceAng;
		this.pcDonut = pieChart.pcDonut;
		this.Ox  = pieChart.Ox;
		this.Oy = pieChart.Oy;
		this.Or = pieChart.Or;
		this.fHasShadow = pieChart.fHasShadow;
		this.fShowLdrLine = pieChart.fShowLdrLine;
		this.totalPieValue = pieChart.totalPieValue;
		this.angleDrawnSoFar = pieChart.angleDrawnSoFar ;
		this.fExplodedPie = pieChart.fExplodedPie;
		
	}
	
	public int firstSliceAng = 0; // First slice in the pie chart position
	public int pcDonut = 0; // Donut hole size, in percent value. 0 is usually
	// a normal pie chart.
	public int Ox = 0; // Position of pie chart, x-axis
	public int Oy = 0; // Position of pie chart, y-axis
	public int Or = 0; // Radius of pie chart
	public boolean fHasShadow = false; // Pie chart has shadow
	public boolean fShowLdrLine = false; // Pie chart shows leader lines
	public boolean fExplodedPie = false; // The Pie Chart is exploded
	public void setOR(int r) {
		Or = r;
	}
	public void setOX(int x) {
		Ox = x;
	}
	public void setOY(int y) {
		Oy = y;
	}

	double totalPieValue = 0.0; //sum of all values
	double angleDrawnSoFar = 0.0; // Angle of start of current slice
	public void updateStartAngle(double sa) {
		angleDrawnSoFar = sa;
	}
	public void setTotalPieValue(double val) {
		totalPieValue = val;
	}
}
