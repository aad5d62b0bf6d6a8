/*
 * Builds the back, side and floor walls of a 3D chart plot area and adds them to the owning
 * GraphicObject's drawing list. Wall width, height and depth come from the plot position, the
 * height and gap percentages and the series and value counts. They are then shrunk so the rotated
 * walls fit inside that position, and each wall is placed around its center. Call setDemension
 * before Draw3DWalls, because the drawing shifts are computed from wallwidth, wallheight and
 * walldepth, which stay zero until then.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.Drawing3D;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingPoly3D;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.Shape3D;

public class GO3DChart {
	/**
	 * Owning chart object. Its plotFrame, drawingObjectList, scale3D, effects and currentChart
	 * drive both sizing and drawing.
	 */
	GraphicObject go;
	public boolean fReal3D = false;
	/**
	 * Wall sizes after the fit scaling in getDemnAfterRot, kept as doubles before they are
	 * truncated into the int sizes.
	 */
	public double wallWidthAfterR = 0.0;
	public double wallHeightAfterR = 0.0;
	public double wallDepthAfterR = 0.0;

	/**
	 * Width of one category slot, derived in setDemension from wallwidth and the gap and count
	 * settings, then truncated to a whole number by the fit scaling.
	 */
	public double baseUnit = 1.0;
	public boolean frightAngAx = false;
	public int anRot = 0;
	public int anElev = 0;
	public int pcDist = 0;
	public int pcHeight = 100;
	public int pcDepth = 100;
	public int pcGapWidth = 150;
	public int pcGapDepth = 150;
	public boolean fPerspective = false;
	public boolean f3DScaling  = false;
	public boolean fNotPieChart = false;
	public boolean fWalls2D = false;
	
	/**
	 * Wall sizes in plot units, set by setDemension. Until then they are zero, so every rotation
	 * shift and depth base in the draw methods is zero.
	 */
	int wallwidth = 0;
	int wallheight = 0;
	int walldepth = 0;

	/**
	 * A wall left null is skipped by Draw3DWalls.
	 */
	public GOFrame backWall = null;
	public GOFrame sideWall = null;
	public GOFrame floorWall = null;
	
	/**
	 * Walls are seeded only when the plot frame has a position; otherwise they stay null until
	 * setDemension creates them.
	 */
	public GO3DChart(GraphicObject theGo) {
		go = theGo;
		if(go.plotFrame != null && go.plotFrame.pos != null) {
			set3DSize(go.plotFrame.pos.x1, go.plotFrame.pos.x2, go.plotFrame.pos.y1, go.plotFrame.pos.y2);
		}
	}

	/**
	 * Each wall is built from the plot frame when there is one and given a position if it lacks
	 * one. All three get the same rectangle for now, and setDemension later moves them to their
	 * own places.
	 */
	private void set3DSize(int x1, int x2, int y1, int y2)
	{
		if(backWall == null) {
			if(go.plotFrame != null) {
				backWall = new GOFrame(go.plotFrame);
			}
			else {
				backWall = new GOFrame();
			}
		}
		if(backWall.pos == null) {
			backWall.pos = new GOPos();
		}
		backWall.pos.setPos(x1, x2, y1, y2);

		if(sideWall == null) {
			if(go.plotFrame != null) {
				sideWall = new GOFrame(go.plotFrame);
			}
			else {
				sideWall = new GOFrame();
			}
		}
		if(sideWall.pos == null) {
			sideWall.pos = new GOPos();
		}
		sideWall.pos.setPos(x1, x2, y1, y2);

		if(floorWall == null) {
			if(go.plotFrame != null) {
				floorWall = new GOFrame(go.plotFrame);
			}
			else {
				floorWall = new GOFrame();
			}
		}
		if(floorWall.pos == null) {
			floorWall.pos = new GOPos();
		}
		floorWall.pos.setPos(x1, x2, y1, y2);
	}

	/**
	 * A null copy leaves the defaults, with go unset. The walls are rebuilt through GOFrame's copy
	 * constructor, while wallwidth, wallheight, walldepth, baseUnit and the AfterR sizes keep
	 * their defaults.
	 */
	public GO3DChart(GO3DChart copy) {
		if(copy == null) {
			return;
		}
		anRot = copy.anRot;
		anElev = copy.anElev;
		pcDist = copy.pcDist;
		pcHeight = copy.pcHeight;
		pcDepth = copy.pcDepth;
		pcGapWidth = copy.pcGapWidth;
		pcGapDepth = copy.pcGapDepth;
		fPerspective = copy.fPerspective;
		f3DScaling  = copy.f3DScaling;
		fNotPieChart = copy.fNotPieChart;
		fWalls2D = copy.fWalls2D;
		frightAngAx = copy.frightAngAx;
		fReal3D = copy.fReal3D;
		go = copy.go;
		backWall = new GOFrame(copy.backWall);
		sideWall = new GOFrame(copy.sideWall);
		floorWall = new GOFrame(copy.floorWall);
	}
	
	/**
	 * Walls are appended in back, side, floor order, so later items come after earlier ones in the
	 * drawing list.
	 */
	public void Draw3DWalls()
	{
		if(backWall != null) {
			Draw3DBackWall();
		}
		if(sideWall != null) {
			Draw3DSideWall();
		}
		if(floorWall != null) {
			Draw3DFloorWall();
		}
	 }

	/**
	 * Appends to go.drawingObjectList a new item whose properties are built from props with
	 * isChart set, and returns those properties.
	 */
	private DrawingProperties Draw3DWalls(GOFrame frame, DrawingProperties props)
	{
		GODrawingItem bplot = new GODrawingItem();
	     DrawingProperties dp = new DrawingProperties(props);
	     dp.isChart = true;
	     bplot.gdp = dp;
	     go.drawingObjectList.add(bplot);	    
		return dp;
	}
	
	private void Draw3DSideWall()
	{
		// Reads go.plotFrame without a null check, so the plot frame must exist here.
		if(go.plotFrame.pos != null) {
			GODrawingItem wallItem = null;
			
			// A wall line color of 0 is handled the same as a missing line: both pass 0 to
			// addFrame.
			if(sideWall.line != null && sideWall.line.rgb != 0)
				wallItem = go.addFrame(sideWall, sideWall.line.rgb);
			else
				wallItem = go.addFrame(sideWall, 0);
			
		     // For non-pie charts the wall item shows no outline and no fill.
		     if(fNotPieChart)
		     {
		    	 wallItem.gdp.line.noLine = true;
		    	 wallItem.gdp.fillProps.setFillEnabled(false);
		     }
			
			DrawingEffects de = new DrawingEffects(go.getDE());
			de.c3DExtrudeBackward = 0;
			wallItem.gdp.setPoint(new Coords(sideWall.pos.x1,sideWall.pos.y1));				
			de.c3DChartItemRotationAngleY = -5898240; // -90 degrees in 16.16 fixed point
			// The side wall is turned about Y and moved left by half the scaled wall width, e.g.
			// scale3D 1 and wallwidth 400 give a shift of -200.
			de.c3DChartItemShiftX = (int) -(go.scale3D * wallwidth / 2);
			wallItem.gdp.setEffect(de);			
			wallItem.gdp.shapeType = 1;
			wallItem.gdp.setLeft(sideWall.pos.x1);
			wallItem.gdp.setRight(sideWall.pos.x2);
			wallItem.gdp.setTop(sideWall.pos.y1);
			wallItem.gdp.setBottom(sideWall.pos.y2);				
			
			Draw3DWalls(sideWall, wallItem.gdp);
		}
	}
	
	private void Draw3DBackWall()
	{
		if(go.plotFrame.pos != null) {
			GODrawingItem wallItem = null;
			
			if(backWall.line != null && backWall.line.rgb != 0)
				wallItem = go.addFrame(backWall, backWall.line.rgb);
			else
				wallItem = go.addFrame(backWall, 0);
			
		     if(fNotPieChart)
		     {
		    	 wallItem.gdp.line.noLine = true;
		    	 wallItem.gdp.fillProps.setFillEnabled(false);
		     }
			
			DrawingEffects de = new DrawingEffects(go.getDE());
			de.c3DExtrudeBackward = 0;	
			// The back wall is not rotated. Instead it is pushed back by half the scaled depth,
			// e.g. walldepth 120 with scale3D 1 gives a base of 60.
			de.c3DBase = (int)(go.scale3D * walldepth / 2);
			wallItem.gdp.setPoint(new Coords(backWall.pos.x1,backWall.pos.y1));				
			wallItem.gdp.setEffect(de);			
			wallItem.gdp.shapeType = 1;
			wallItem.gdp.setBottom(backWall.pos.y2);	
			wallItem.gdp.setLeft(backWall.pos.x1);	
			wallItem.gdp.setRight(backWall.pos.x2);	
			wallItem.gdp.setTop(backWall.pos.y1);	
			
			Draw3DWalls(backWall,wallItem.gdp);
		}
	}
	
	private void Draw3DFloorWall()
	{
		if(go.plotFrame.pos != null) {
			GODrawingItem wallItem = null;
			
			if(floorWall.line != null && floorWall.line.rgb != 0)
				wallItem = go.addFrame(floorWall, floorWall.line.rgb);
			else
				wallItem = go.addFrame(floorWall, 0);
			
		     if(fNotPieChart)
		     {
		    	 wallItem.gdp.line.noLine = true;
		    	 wallItem.gdp.fillProps.setFillEnabled(false);
		     }
		     
			DrawingEffects de = new DrawingEffects(go.getDE());
			de.c3DExtrudeBackward = 0;	
			wallItem.gdp.setPoint(new Coords(floorWall.pos.x1,floorWall.pos.y1));				
			de.c3DChartItemRotationAngleX = -5898240; // -90 degrees in 16.16 fixed point
			// The floor is turned about X and moved down by half the scaled height, e.g.
			// wallheight 300 gives a shift of 150.
			de.c3DChartItemShiftY = (int) (go.scale3D * wallheight / 2);
			wallItem.gdp.setEffect(de);			
			wallItem.gdp.shapeType = 1;
			
			wallItem.gdp.setBottom(floorWall.pos.y2);	
			wallItem.gdp.setLeft(floorWall.pos.x1);	
			wallItem.gdp.setRight(floorWall.pos.x2);	
			wallItem.gdp.setTop(floorWall.pos.y1);	
			
			Draw3DWalls(floorWall,wallItem.gdp);
		}
	}
	
	public void setDemension(GOPos pos, DrawingEffects de)
	{
		wallwidth = pos.x2 - pos.x1;
		// With right-angle axes, no 3D scaling and a non-pie chart, height follows pcHeight. Bar
		// charts invert the ratio: with wallwidth 400 and pcHeight 200, a bar chart gets 200 and
		// others get 800.
		if(!f3DScaling && frightAngAx && !fNotPieChart)
		{
			if(go.currentChart.gocType.isBar)
	 			wallheight = wallwidth * 100/pcHeight;
			else
				wallheight = (int) (wallwidth * pcHeight/100.0);
		}
		else
			wallheight = pos.y2 - pos.y1;
		// With no series, baseUnit and walldepth keep their earlier values.
		if((go.currentChart.gocSeriesVector != null) && (go.currentChart.gocSeriesVector.size() > 0))
		{
			GOSeries ago = go.currentChart.gocSeriesVector.get(0);
			int scount = go.currentChart.gocSeriesVector.size();
			int wcount = ago.cValx;
			if(wcount <= 0) {
				wcount = 1;
			}
			if(scount <= 0) {
				scount = 1;
			}
			// Example: wallwidth 400, 4 values, pcGapWidth 150, pcDepth 100, pcGapDepth 150. Real
			// 3D with 3 series gives baseUnit 40 and walldepth 300. Stacked gives 40 and 100.
			// Clustered gives 400/(4*4.5)=22.2 and (int)55.5=55.
			if(fReal3D)
			{
			     baseUnit =  wallwidth/(wcount* (1.0 + pcGapWidth / 100.0));
			     walldepth =  (int)((pcDepth / 100.0 + pcGapDepth / 100.0) *  baseUnit * scount);
			} else if (go.currentChart.gocType.isStacked) {
			     baseUnit =  wallwidth/(wcount* (1.0 + pcGapWidth / 100.0));
			     walldepth =  (int)((pcDepth / 100.0 + pcGapDepth / 100.0) *  baseUnit);
			}
			else
			{
			     baseUnit =  wallwidth/(wcount* (scount + pcGapWidth / 100.0));
			     walldepth =  (int)((pcDepth / 100.0 + pcGapDepth / 100.0) *  baseUnit);
		    }
		}
 	
		// The center comes from pos before shrinking, so the fitted walls stay centered on the
		// original area.
		int centerY = pos.y1 + ((pos.y2 - pos.y1)/2);
		int centerX = pos.x1 + ((pos.x2 - pos.x1)/2);
		if(backWall == null) {
			if(go.plotFrame != null) {
				backWall = new GOFrame(go.plotFrame);
			}
			else {
				backWall = new GOFrame();
			}
		}
		if(backWall.pos == null) {
			backWall.pos = new GOPos();
		}

		if(sideWall == null) {
			if(go.plotFrame != null) {
				sideWall = new GOFrame(go.plotFrame);
			}
			else {
				sideWall = new GOFrame();
			}
		}
		if(sideWall.pos == null) {
			sideWall.pos = new GOPos();
		}

		if(floorWall == null) {
			if(go.plotFrame != null) {
				floorWall = new GOFrame(go.plotFrame);
			}
			else {
				floorWall = new GOFrame();
			}
		}
		if(floorWall.pos == null) {
			floorWall.pos = new GOPos();
		}
		if(de == null){
			 de = new DrawingEffects(go.getDE());
		}
		
		// Must run before the setPos calls below, since the positions use the shrunk sizes.
		getDemnAfterRot(pos, de);

		backWall.pos.setPos(centerX - wallwidth/2, centerX + wallwidth/2,	centerY - wallheight/2, centerY + wallheight/2);
		// The side wall straddles the back wall's left edge, using depth as its width. The floor
		// straddles the bottom edge, using depth as its height.
		sideWall.pos.setPos(centerX - wallwidth/2 - walldepth/2, centerX - wallwidth/2 + walldepth/2,centerY - wallheight/2, centerY + wallheight/2);
		floorWall.pos.setPos(centerX - wallwidth/2, centerX + wallwidth/2,centerY + wallheight/2 - walldepth/2, centerY + wallheight/2 + walldepth/2);
	}
	
	/**
	 * Transforms the three walls with the given effects and takes the union of the bounding boxes
	 * of the first back, side and front polygons. Because the bounds start at 0, the box always
	 * includes the origin.
	 */
	private void getDemnAfterRot(GOPos pos, DrawingEffects de)
	{
		DrawingProperties dp = new DrawingProperties();
		dp.setEffect(de);
		Drawing3D drawing3D = new Drawing3D();
		// One-element arrays let transform3DWalls write the projection scales back.
		double[] projScale_X = {drawing3D.projScaleX};
		double[] projScale_Y = {drawing3D.projScaleY};
		Shape3D shape3D =  Shape3D.transform3DWalls(dp, wallwidth, wallheight, walldepth, projScale_X, projScale_Y);
		drawing3D.projScaleX = projScale_X[0];
		drawing3D.projScaleY = projScale_Y[0];
		DrawingPoly3D temp;
		double zma = 0.0, zmi = 0.0, xma = 0.0, xmi = 0.0, yma = 0.0, ymi = 0.0;
		if(shape3D != null){
			if(shape3D.back != null && shape3D.back.plist3 != null && shape3D.back.plist3.size() > 0){
				temp = shape3D.back.plist3.get(0);
				xma = temp.xmax;
				xmi = temp.xmin;
				yma = temp.ymax;
				ymi = temp.ymin;
				zma = temp.zmax;
				zmi = temp.zmin;
			}
			if(shape3D.side != null && shape3D.side.plist3 != null && shape3D.side.plist3.size() > 0){
				temp = shape3D.side.plist3.get(0);
				
				if(temp.xmin < xmi) xmi = temp.xmin;
				if(temp.xmax > xma) xma = temp.xmax;
				
				if(temp.ymin < ymi) ymi = temp.ymin;
				if(temp.ymax > yma) yma = temp.ymax;

				if(temp.zmin < zmi) zmi = temp.zmin;
				if(temp.zmax > zma) zma = temp.zmax;
			}
			if(shape3D.front != null && shape3D.front.plist3 != null && shape3D.front.plist3.size() > 0){
				temp = shape3D.front.plist3.get(0);
				wallDepthAfterR = temp.zmax - temp.zmin;
				if(temp.xmin < xmi) xmi = temp.xmin;
				if(temp.xmax > xma) xma = temp.xmax;
				
				if(temp.ymin < ymi) ymi = temp.ymin;
				if(temp.ymax > yma) yma = temp.ymax;

				if(temp.zmin < zmi) zmi = temp.zmin;
				if(temp.zmax > zma) zma = temp.zmax;
			}

		}
		// Scales stay at 1 unless the box exceeds pos, so fitting only shrinks. A box 600 high in
		// a pos 400 high gives scaleY 1.5.
		double scaleY = 1.0;
		double scaleX = 1.0;
		if((yma - ymi) > (pos.y2 - pos.y1)){
			scaleY = (yma - ymi)/(pos.y2 - pos.y1);
		}
		if((xma - xmi) > (pos.x2 - pos.x1)){
			scaleX = (xma - xmi)/(pos.x2 - pos.x1);
		}
		double scale;
		scale = Math.max(scaleX, scaleY);
		// Depth more than twice the width doubles the shrink.
		if(walldepth > wallwidth*2)
		{
			scale *= 2; 
		}
		// Per-axis scaling applies only to a non-auto-sized plot, real 3D, rotation or elevation
		// other than 20 and 15, zero pcDist and application version above 2007. Depth follows
		// scaleX.
		if((go.plotFrame == null || !go.plotFrame.fAutoSize) && fReal3D && ((anRot != 20 || anElev != 15) && pcDist == 0) && (ApplicationInfo.version > 2007 )) {
			// scale each axis separately
			wallWidthAfterR = wallwidth/scaleX; 

					wallHeightAfterR = wallheight/scaleY;	  
					wallwidth = (int)(wallwidth/scaleX);
					wallheight = (int)(wallheight/scaleY);
					wallDepthAfterR = walldepth/scaleX;	 
					walldepth = (int)(walldepth/scaleX);

					baseUnit = (int)(baseUnit/scaleX); 
		}else{             
			// Uniform scaling by the larger factor keeps proportions, e.g. scaleX 1.2 and scaleY
			// 1.5 turn wallwidth 600 into 400.
			wallWidthAfterR = wallwidth/scale;
			wallHeightAfterR = wallheight/scale;
			wallDepthAfterR = walldepth/scale;
			wallwidth = (int)(wallwidth/scale);
			wallheight = (int)(wallheight/scale);
			walldepth = (int)(walldepth/scale);
			baseUnit = (int)(baseUnit/scale);
		} 
	}
	/**
	 * backWall must exist, created either by the constructor or by setDemension.
	 */
	public GOPos get3DBackWallPos ()
	{
		return backWall.pos;
	}
}
