/*
 * Holds bubble scaling settings for a series; the copy constructor takes bubbleSize and seriesInd
 * from its source.
 */
package com.syvinex.zmps.conversion.excelchart;

public class GOBubbleChart {
	public double bubbleSize =1.0;
	public int sizeType = 0; // 0: bubbleSize, 1: area, 2: width
	public int seriesInd = 0;
	public int ptgType = 0;
	
	public GOBubbleChart() {}
	public GOBubbleChart(GOBubbleChart copy){
		bubbleSize = copy.bubbleSize;
		seriesInd = copy.seriesInd;		
	}
}
