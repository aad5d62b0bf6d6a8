package com.syvinex.zmps.conversion.parserx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDPt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMarker;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTitle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRegularTextRun;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Color;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOData;
import com.syvinex.zmps.conversion.excelchart.GODataMarker;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOStyle;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ParseChartX extends ParseChart {
	private int chartStyleId;
	private int serMaxIdx = 0;
	private boolean _is3DChart = false;

	/**
	 * Sets Title text for the chart X
	 * 
	 * @param title CTTitle the title which will be set into the chart
	 * @param titleType kind of title (chart title or one of the axis titles)
	 * @param axisind axis index
	 * @return GOText go chart text object, or null if it can't be set
	 */
	GOText setTitle(CTTitle title, int titleType, int axisind) {
		GOText currentText = null;
		double stringWidth = 0, stringHeight = 0;
		GOStyle gostyle = null;
		if (go.goChartStyle != null) {
			if (titleType == 1) {
				gostyle = go.goChartStyle.getGoTitle();
			}
			else if (titleType == 2 || titleType == 4) {
				gostyle = go.goChartStyle.getGoCategoryAxis();
			}
			else if (titleType == 3) {
				gostyle = go.goChartStyle.getGoValueAxis();
			}
			else if (titleType == 5) {
				gostyle = go.goChartStyle.getGoDataLabel();
			}
		}		
		if (title.tx != null && title.tx.rich != null) {
			CTTextBody rich = title.tx.rich;
			currentText = setTitleTXRich(rich, titleType, axisind, title.layout, gostyle);
		}
		else if (title.tx != null && title.tx.strRef != null && title.tx.strRef.strCache != null) {
			ArrayList pt = (ArrayList)title.tx.strRef.strCache.pt;
			if (pt != null) {
				CTStrVal catName = (CTStrVal)pt.get(0);
				currentText = new GOText();
				if (currentchart.gocSeriesVector != null && currentchart.gocSeriesVector.size() > 0) {
					currentText.tf = new GOFrame();
					currentText.textString = catName.v;	
					currentText.textProps = setCTText(null, currentText.textProps, titleType, true, false);
					stringWidth = go.cc.getStringWidth(currentText.textProps, currentText.textString);
					stringHeight = go.cc.getStringHeight(currentText.textProps);
				}
				currentText.tf = new GOFrame();
				setTitleLayout(title.layout, stringWidth, stringHeight, currentText, titleType, 0, 0);
			}
		}
		else if (title.tx == null && title.txPr != null) {//use txPr information
			if (title.txPr.p != null && title.txPr.p.size()>0) {
				currentText = setTitleTxPrP(title.txPr.p, titleType, axisind);
				CTTextParagraph p = title.txPr.p.get(0);
				if (p.egTextRun != null && p.egTextRun.size() >0) {
					CTRegularTextRun r = (CTRegularTextRun)p.egTextRun.get(0);
					String t = r.t;
					if (t != null) {
						stringWidth = go.cc.getStringWidth(currentText.textProps, currentText.textString);
						stringHeight = go.cc.getStringHeight(currentText.textProps);
					}
				}
				else {
					stringWidth = go.cc.getStringWidth(currentText.textProps, currentText.textString);
					stringHeight = go.cc.getStringHeight(currentText.textProps);
				}
				setTitleLayout(title.layout, stringWidth, stringHeight, currentText, titleType, 0, 0);
			}
		}
		else if (title.tx == null && title.txPr == null) {
			currentText = setTitleDefault(titleType, axisind);
			stringWidth = go.cc.getStringWidth(currentText.textProps, currentText.textString);
			stringHeight = go.cc.getStringHeight(currentText.textProps);
			setTitleLayout(title.layout, stringWidth, stringHeight, currentText, titleType, 0, 0);
		}		
		//set frame for the title
		if (title.spPr != null && currentText != null && currentText.tf != null) {
			Ct2Go.CTShapeProps2GOArea(title.spPr, currentText.tf, null, currentText.tf.area, themeData, go.goColorStyle);
			if (title.spPr.ln != null) {
				CTShapeProperties2GOLine(title.spPr, currentText.tf.line, 0, false);
			}
			currentText.tf.noLine = currentText.tf.line.noLine;
		}			
		if (currentText != null && currentText.tf == null) {
			currentText.tf = new GOFrame();
			currentText.tf.fAutoPosition = true; 
			currentText.tf.fAutoSize = true;
		}
		return currentText;
	}
	
    /**
     * format plot area
     * @param iChartStyleId
     * @param spPr
     * @param goFrame
     * @param bIsRoundedCorners
     */
	private void formatPlotArea(int iChartStyleId, CTShapeProperties spPr, GOFrame goFrame, boolean bIsRoundedCorners) {
		int iPlotAreaFillColor = defaultChartStyle.getFloorAndWallsAndPlotAreaFillColor(iChartStyleId);
		int iPlotAreaLineColor = defaultChartStyle.getChartAreaAndDataTableAndFloorLineColor(iChartStyleId);

		goFrame.area = new GOArea();
		goFrame.line = new GOLine();

		// if PPT
		if (ApplicationInfo.isPowerPoint()) {
			CTShapeProperties2GOArea(spPr, goFrame.area, iPlotAreaFillColor, bIsRoundedCorners, goFrame);			
			//if gcsId < 33 and plot area is auto, change it to no fill
			if (iChartStyleId < 33 && goFrame.area.isAuto) {
				goFrame.area.fls = 0;
				goFrame.area.fillEnabled = false;
				goFrame.area.transparency = 0;
			}

			CTShapeProperties2GOLine(spPr, goFrame.line, iPlotAreaLineColor, false);
			if (spPr == null || spPr.ln == null) {
				goFrame.line.noLine = true;
				goFrame.noLine = true;
			}

			// if noFill or noColor of line format, set noLine to true
			if (spPr != null && spPr.ln != null && spPr.ln.solidFill == null && spPr.ln.gradFill == null) {
				goFrame.line.noLine = true;
			}

			goFrame.noLine = goFrame.line.noLine;
		}
		// other applications
		else {
			CTShapeProperties2GOArea(spPr, goFrame.area, iPlotAreaFillColor, bIsRoundedCorners, goFrame);
			if(_is3DChart){
				//if plot area of a 3D chart is auto, change it to no fill
				if (iChartStyleId < 33 && goFrame.area.isAuto) {
					goFrame.area.fls = 0;
					goFrame.area.fillEnabled = false;
					goFrame.area.transparency = 0;
				}
			}
				// if no line format is given, set noline to true
			if (spPr == null || spPr.ln == null) {
				goFrame.line.noLine = true;
				goFrame.noLine = true;
				return;
			}

			CTShapeProperties2GOLine(spPr, goFrame.line, iPlotAreaLineColor, false);
			goFrame.noLine = goFrame.line.noLine;	
		}

		goFrame.area.roundedCorners = bIsRoundedCorners;
	}
	
    /**
     * format chart area
     * @param iChartStyleId
     * @param spPr
     * @param goFrame
     * @param bIsRoundedCorners
     */
	private void formatChartArea(int iChartStyleId, CTShapeProperties spPr, GOFrame goFrame, boolean bIsRoundedCorners) {				
		int iChartAreaFillColor = defaultChartStyle.getChartAreaFillColor(iChartStyleId);
		int iChartAreaLineColor = defaultChartStyle.getChartAreaAndDataTableAndFloorLineColor(iChartStyleId);		
		goFrame.area = new GOArea();
		goFrame.line = new GOLine(true);
		
		// if PPT
		if (ApplicationInfo.isPowerPoint()) {
			CTShapeProperties2GOArea(spPr, goFrame.area, iChartAreaFillColor, bIsRoundedCorners, goFrame);			
			//if gcsId < 33 and chart area is auto, change it to no fill
			if (iChartStyleId < 33 && goFrame.area.isAuto) {
				goFrame.area.fls = 0;
				goFrame.area.fillEnabled = false;
				goFrame.area.transparency = 0;
			}
			
			CTShapeProperties2GOLine(spPr, goFrame.line, iChartAreaLineColor, false);
			// if gcsId is not between 33 and 40 and no line format is given, chart area has no line
			if ((iChartStyleId < 33 || iChartStyleId > 40) && (spPr == null || spPr.ln == null)) {
				goFrame.line.noLine = true;
				goFrame.noLine = true;
			}

			// if noFill or noColor of line format, set noLine to true
			if (spPr != null && spPr.ln != null && spPr.ln.solidFill == null && spPr.ln.gradFill == null) {
				goFrame.line.noLine = true;
			}

			goFrame.noLine = goFrame.line.noLine;
		}
		// other applications
		else {
			CTShapeProperties2GOArea(spPr, goFrame.area, iChartAreaFillColor, bIsRoundedCorners, goFrame);

			CTShapeProperties2GOLine(spPr, goFrame.line, iChartAreaLineColor, false);
			goFrame.noLine = goFrame.line.noLine;
		}

		goFrame.area.roundedCorners = bIsRoundedCorners;
	}

	private void parseDataMarker(CTMarker _ctMarker, GOData _goData, int serIdx, boolean varyColors, boolean marker, GOType.ChartType chartType){
		if (_ctMarker != null || marker) {
			_goData.dMarker = new GODataMarker();
			
			if(_ctMarker != null && _ctMarker.symbol != null){
				if(_ctMarker.symbol.val.value().equals("none")){
					_goData.dMarker = null;
					_goData.marker = false;

					//Write data marker flag to the root data object.
					if(currentchart.gocGeneralData == null){
						currentchart.gocGeneralData = new GOData();
					}
					currentchart.gocGeneralData.marker = false;

					return;
				}else{
					_goData.dMarker = new GODataMarker();
				}
				
				if (_ctMarker.symbol.val.value().equals("diamond")){
					_goData.dMarker.imk = 2;					
				}
				if (_ctMarker.symbol.val.value().equals("square")){
					_goData.dMarker.imk = 1;					
				}
				if (_ctMarker.symbol.val.value().equals("triangle")){
					_goData.dMarker.imk = 3;					
				}
				if (_ctMarker.symbol.val.value().equals("x")){
					_goData.dMarker.imk = 4;					
				}
				if (_ctMarker.symbol.val.value().equals("dash")){
					_goData.dMarker.imk = 10;					
				}
				if (_ctMarker.symbol.val.value().equals("plus")){
					_goData.dMarker.imk = 13;					
				}
				if (_ctMarker.symbol.val.value().equals("circle")){
					_goData.dMarker.imk = 11;					
				}
				if(_ctMarker.symbol.val.value().equals("star")){
					_goData.dMarker.imk = 14;
				}
				if (_ctMarker.symbol.val.value().equals("dot")){
					_goData.dMarker.imk = 12;
				}					
			}
			else{
				//Set as default data marker.
				int[] autoDataMarkerShape = new int[] { 
						2, 1 ,3, 4, 14,
						11, 13, 12, 10};
				//series with no information (like default values in chart styles)
				_goData.dMarker.imk  = autoDataMarkerShape[serIdx%9];	
			}
			if(_ctMarker != null && _ctMarker.size!=null){	
				_goData.dMarker.miSize = _ctMarker.size.val.intValue()*20;
				
			}
			else{
				if (chartStyleId <= 8){
					_goData.dMarker.miSize = 0x8c;
				}
				else if (chartStyleId >= 25 && chartStyleId <= 32){
					_goData.dMarker.miSize = 0x104;
				}
				else{
					_goData.dMarker.miSize =  0xb4;
				}
			}
				
			int iDataMarkerFillColor = defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, varyColors);

			_goData.dMarker.m_goArea = new GOArea();
			if(_ctMarker != null){
				CTShapeProperties2GOArea(_ctMarker.spPr, _goData.dMarker.m_goArea, iDataMarkerFillColor, false, null);
			}
			else{
				CTShapeProperties2GOArea(null, _goData.dMarker.m_goArea, iDataMarkerFillColor, false, null);
			}
			
			int iDataMarkerLineColor = defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, varyColors);							
			_goData.dMarker.m_goLine = new GOLine(true);
			if(_ctMarker != null){
				CTShapeProperties2GOLine(_ctMarker.spPr, _goData.dMarker.m_goLine, iDataMarkerLineColor, false);
			}
			else{ 
				CTShapeProperties2GOLine(null, _goData.dMarker.m_goLine, iDataMarkerLineColor, false);
			}
			
			if (_ctMarker != null && _ctMarker.spPr != null && _ctMarker.spPr.noFill != null) {
				_goData.dMarker.fillEnabled = false;
			}
			if(marker){
				_goData.marker = true;
			}
		}
		
		if (_ctMarker == null && marker) {
			if (chartType == GOType.ChartType.STOCK) {
				_goData.dMarker = new GODataMarker();
				
				int iDataMarkerFillColor = defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, varyColors);
				_goData.dMarker.m_goArea = new GOArea();
				CTShapeProperties2GOArea(null, _goData.dMarker.m_goArea, iDataMarkerFillColor, false, null);
				
				int iDataMarkerLineColor = defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, varyColors);						
				_goData.dMarker.m_goLine = new GOLine(true);					
				CTShapeProperties2GOLine(null, _goData.dMarker.m_goLine, iDataMarkerLineColor, false);
				
				if (serIdx == 2) {
					_goData.dMarker.imk = 3;
				} 
				if (serIdx == 3) {
					_goData.dMarker.imk = 4;
				}
				
				if (chartStyleId <= 8){
					_goData.dMarker.miSize = 0x8c;
				}
				else if (chartStyleId >= 25 && chartStyleId <= 32){
					_goData.dMarker.miSize = 0x104;
				}
				else{
					_goData.dMarker.miSize =  0xb4;
				}
			}
		}
		return;
	}
	
	private Vector parseDataPoints(List<CTDPt> dPt, GOData god, boolean varyColors, GOType.ChartType chartType, int totalPieColorInd, int serIdx){
		Vector dataList = new Vector();
		int colorind = 0;
		if(dPt != null){
			for(int i = 0 ; i < dPt.size(); i++){
				if (dPt.get(i) instanceof CTDPt) {
					CTDPt dpt = dPt.get(i);
					GOData adata = new GOData(god);
					int ind = 0;
					if (dpt.idx != null) {//idx is set with value
						ind = (int) dpt.idx.val ;
					}
					adata.id = ind;
					//For Exploded point
					if(dpt.explosion != null){
						adata.explosionPercent = (int)dpt.explosion.val;
						currentchart.gocPcExploded = Math.max(adata.explosionPercent, currentchart.gocPcExploded);
					}

					//parse data marker
					if(dpt.marker != null){
						parseDataMarker(dpt.marker, adata, serIdx,  varyColors, true, chartType);
					}
				
					if (dpt.spPr != null) {//frame is set
						int iDataPointFillColor = 0;
						if(adata.area != null){
							Ct2Go.CTShapeProps2GOArea(dpt.spPr, null, new Color(iDataPointFillColor), adata.area, themeData, go.goColorStyle);
						}
						
						if (dpt.spPr.ln != null) {
							Color c = Ct2Go.CTSolidColorFillProperties2RGB(dpt.spPr.ln.solidFill, themeData, null, go.goColorStyle);

							int iDataPointLineColor = c.getColor();
							CTShapeProperties2GOLine(dpt.spPr, adata.line, iDataPointLineColor, false);
						}

						// Handle effect list
						if (dpt.spPr.effectLst != null) {
							CTEffectList el = dpt.spPr.effectLst;
							if (el.outerShdw != null && adata.area != null) {
								adata.area.shadowEffect = el.outerShdw;
							}
						}
					} else if (varyColors && serMaxIdx == 1 && i != 0 && (chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.PIE3D)) {// varyColors						
						if (god != null && god.area != null && !god.area.isAuto && god.area.fls == 1) {
							adata.area = new GOArea(god.area);						
						} else {
							adata.area = new GOArea();						
							setVaryColorData(adata, colorind, totalPieColorInd, varyColors);
						}					
					}	
									
					while (ind > dataList.size()) {						
						if (god != null && god.area != null && !god.area.isAuto) {
							dataList.add(god);
							colorind++;
						} else {
							GOData tempdata = setPieColorByInd(colorind, varyColors, chartType, totalPieColorInd, god);
							dataList.add(tempdata);
							colorind++;
						}
					}
					dataList.add(adata);					
					colorind++;
				}
				if (i+1 == dPt.size() && colorind < Math.max(serMaxIdx, totalPieColorInd)) {//add remaining ones						
					while (colorind < Math.max(serMaxIdx, totalPieColorInd)) {
						if (god!=null && god.area != null && !god.area.isAuto) {
							dataList.add(god);
							colorind++;
						} else {
							GOData tempdata = setPieColorByInd(colorind, varyColors, chartType, totalPieColorInd, god);
							dataList.add(tempdata);
							colorind++;
						}
					}
				}
			}
		}
		return dataList;
	}
	
	private GOData setPieColorByInd(int colorind, boolean varyColors, GOType.ChartType chartType, int totalInd, GOData goData) {
		GOData tempdata = new GOData();
		if (goData != null) {//reuse data frame setting in the series
			tempdata = new GOData(goData);	
		} else {							
			if (chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.PIE3D) {
				//intialize varyColors if dpt frame is null
			} else {
				return null;
			}
		}
		if (varyColors && (chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.PIE3D)) {
		    tempdata.area = new GOArea();
			setVaryColorData(tempdata, colorind, totalInd, varyColors);										
		} else {
			return null;
		}

	    return tempdata;
	}
}
