/*
 * Draws a pie-of-pie chart from the first series: a main pie on the left and a smaller second pie
 * on the right. initOfPie decides which points stay in the main pie and returns both totals and
 * the main start angle. Slot count is an extra "other" slice in the main pie that stands for the
 * second pie's total. Series lines then join that slice to the second pie, and labels are added in
 * point order and sent once.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Ellipse;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartPieOfPie extends DrawChartOfPie{
  DrawChartPieOfPie(GraphicObject aGO){
    go = aGO;
    gochart = aGO.currentChart;
    cu = new ChartUnitClustered(go);
    dpShapeType = 0;

    drawDataLabel = new DrawDataLabels(go, gochart);
  }
  
  @Override
  boolean setUnit(){
    return true;
  }
  @Override
  public void addingDrawData() {
    addingPieOfPie();
  }
  
  private void addingPieOfPie(){
    double plotAreaW = go.plotFrame.pos.x2-go.plotFrame.pos.x1;
    double plotAreaH = go.plotFrame.pos.y2-go.plotFrame.pos.y1;
    
    double secondPieSizeRatio = gochart.secondPieSize/100.0;
    double gapWidthRatio = gochart.gocPcGapWidth/100.0;
    
    // The main radius R is chosen so that 2R + gap*R + 2*ratio*R fills the width. For example,
    // width 1000, gap 1.0 and ratio 0.75 give R = 222.2 and a right radius of 166; the offset is
    // (1000 - 998.7) / 2, truncated to 0.
    double pieLeftRadius = plotAreaW/(2 + gapWidthRatio + 2*secondPieSizeRatio);
    // When the height is too small, R becomes half the height, and the offset then centers the two
    // pies horizontally.
    if(plotAreaH < 2*pieLeftRadius){
      pieLeftRadius = plotAreaH/2;
    }
    double pieRightRadius = (int)(pieLeftRadius*(gochart.secondPieSize/100.0));
    double offset = (int)((plotAreaW-(2*pieLeftRadius + 2*pieRightRadius + 
                                   pieLeftRadius*gapWidthRatio))/2);
    
    // Both pies are centered vertically: the left one from the left edge and the right one from
    // the right edge, each inset by the offset.
    Coords pieLeftCenter = new Coords(go.plotFrame.pos.x1 + pieLeftRadius + offset, 
                                     go.plotFrame.pos.y1 + plotAreaH/2);
    Coords pieRightCenter = new Coords(go.plotFrame.pos.x2 - pieRightRadius - offset, 
                                     go.plotFrame.pos.y1 + plotAreaH/2);
    
    int yInd = 0;  // only the first series is drawn
    gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
    if (gochart.currentSeries == null || gochart.currentSeries.valueArray == null)
      return;
    
    int[] seriesExplosion = { -1 };
    if(gochart.currentSeries.goData != null )
      seriesExplosion[0] = gochart.currentSeries.goData.explosionPercent;
    
    double[] va = gochart.currentSeries.valueArray;
    
    int count = Math.min(va.length, gochart.currentSeries.cValx);
    
    // Index count stands for the "other" slice, so these arrays hold count + 1 entries.
    boolean[] sliceInMain = new boolean[count + 1];
    
    // Totals of the main pie and of the second pie
    double[] pieLeftTotal    = new double[1];
    double[] pieRightTotal    = new double[1];
    
    double[] mainStartAngle = new double[1];
    
    initOfPie(count, pieLeftCenter, pieLeftRadius, va, pieLeftTotal, 
                             sliceInMain, pieRightTotal, mainStartAngle);
    
    // Start angle of the second pie
    double secondStartAngle = mainStartAngle[0];
    
    Coords[] explodedCenter = new Coords[count+1];
    double[] explodedRadius  = new double[count+1];
    
    double[] sectorAngle     = new double[count+1];
    double[] startAngle        = new double[count+1];
    
    for(int idx = 0; idx <= count; idx++){
      DrawingProperties dp = new DrawingProperties();
      ShapeProperties sp   = null;
      dp.shapeType = dpShapeType;
      
      int[] pointExplosion = { -1 };
      GOGelFrame aFill = setStyles(dp, sp, idx, yInd, count, pointExplosion);
      Coords pieCenter = null;
      double pieRadius = 0.0;
      
      // The "other" slice is the second total over the main total; for example, 20 of 100 gives 72
      // degrees. Its value is also written into the last slot of valueArray, which is the same
      // array as va.
      if(idx == count){ // other
        pieCenter = pieLeftCenter.copy();
        pieRadius = pieLeftRadius;
        
        sectorAngle[idx] = pieRightTotal[0]/pieLeftTotal[0] * 360.0;
        startAngle[idx] = mainStartAngle[0];
        mainStartAngle[0] =  ZMath.correctAngle(mainStartAngle[0] - sectorAngle[idx]);
        if(gochart.currentSeries.valueArray != null)
            gochart.currentSeries.valueArray[gochart.currentSeries.valueArray.length-1] =
                  pieRightTotal[0];
      }else if(sliceInMain[idx] == true){
        pieCenter = pieLeftCenter.copy();
        pieRadius = pieLeftRadius;
        
        sectorAngle[idx] = va[idx]/pieLeftTotal[0] * 360.0;
        startAngle[idx] = mainStartAngle[0];
        mainStartAngle[0] =  ZMath.correctAngle(mainStartAngle[0] - sectorAngle[idx]);
      }else{
        pieCenter = pieRightCenter.copy();
        pieRadius = pieRightRadius;
        
        // When the second total is 0, the slice uses the raw value times 360 instead of dividing
        // by zero.
        sectorAngle[idx] = va[idx]/pieRightTotal[0] * 360.0;
        if(pieRightTotal[0] == 0)
          sectorAngle[idx] = va[idx]/1 * 360.0;
        
        startAngle[idx] = secondStartAngle;
        secondStartAngle =  ZMath.correctAngle(secondStartAngle - sectorAngle[idx]);
      }
      if (sectorAngle[idx] > 359.0)
        sectorAngle[idx] = 359.0;
      
      explodedCenter[idx] = pieCenter.copy();
      explodedRadius[idx]  = pieRadius;
      
      // Explosion is applied only when a percent is positive, and the exploded center and radius
      // are truncated to whole numbers.
      if(seriesExplosion[0] > 0 || pointExplosion[0] > 0){
        double[] iExpOut = explosionCalcPie(seriesExplosion[0], pointExplosion[0],
                                 startAngle[idx], sectorAngle[idx], 
                       explodedCenter[idx], explodedRadius[idx]);
        
        explodedCenter[idx].x = (int)iExpOut[0];
        explodedCenter[idx].y = (int)iExpOut[1];
        
        explodedRadius[idx] = (int)iExpOut[2];
      }

      // Not wrapped into range here; the label pass wraps it when it uses it.
      drawDataLabel.labelCenterAngles[idx] = startAngle[idx] - sectorAngle[idx] * 0.5;
      //Prepare fields for pie slice.
      dp.geo = setupGeodrawPieSlice(startAngle[idx] + .5, -(sectorAngle[idx] + .5), 
            0.0, explodedRadius[idx], explodedCenter[idx]);
      dp.setPieSliceBoundingBox(findExtendPieSlice(startAngle[idx] + .5, -(sectorAngle[idx] + .5), 
                                                 0.0, explodedRadius[idx], explodedCenter[idx]));
      
      dp.setLeft(0);
      dp.setTop(0);
      dp.setRight(dp.geo.geoRight = go.plotFrame.pos.x2);
      dp.setBottom(dp.geo.geoBottom = go.plotFrame.pos.y2);
      
      Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                    dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
      
      GOPos pos = new GOPos();
      pos.x1 = dp.getLeft();
      pos.x2 = dp.getRight();
      pos.y1 = dp.getTop();
      pos.y2 = dp.getBottom();
      if (aFill != null) {
        sp = go.getShapd(aFill, pos, dpShapeType);
        if (sp != null)
          sp.drawing.geo = new GeometryProperties(dp.geo);
      }
      
      go.GOAddDrawingItem(dp, sp);
    }
    
    // Series lines are drawn only when the second pie has a positive total, linking the "other"
    // slice to the right pie.
    if(pieRightTotal[0] > 0){
      drawSeriesLinesOfPie(gochart.aSeriesLines, startAngle[count], sectorAngle[count], 
                           (int)explodedRadius[count], explodedCenter[count], 
                           pieRightRadius, pieRightCenter);
    }
    
    // Without a label list, nothing is sent to the label helper.
    if (gochart.currentSeries.dataLabelList == null)
      return;
    
    GOText labelText;
    
    for(int idx = 0; idx <=count; idx++){
      labelText = null;
      
      if(gochart.currentSeries.dataLabelList != null &&
          idx < gochart.currentSeries.dataLabelList.size())
        labelText = gochart.currentSeries.dataLabelList.get(idx);
      // The "other" slice has no label entry of its own and falls back to the first label.
      if(labelText == null){
        if(idx == count && gochart.currentSeries.dataLabelList != null &&
            gochart.currentSeries.dataLabelList.size() > 0)
          labelText = gochart.currentSeries.dataLabelList.get(0); // the 'other' slice uses the first label
      }
      
      if(labelText == null){
        drawDataLabel.dataLabels.set(idx, null);
        continue;
      }
      
      if (labelText.deleteMe){
        drawDataLabel.dataLabels.set(idx, null);
        continue;
      }
      
      // Every label, in either pie, is placed on a circle of its exploded radius with no
      // extrusion.
      Ellipse pieEllipse = new Ellipse(explodedCenter[idx], 
           explodedRadius[idx], explodedRadius[idx]);
      addLabelsPieVariantsNCircular(gochart.currentSeries, labelText, idx, 
                                      pieEllipse, explodedRadius[idx], 
            ZMath.correctAngle(startAngle[idx] - sectorAngle[idx] * 0.5), 
            startAngle[idx], sectorAngle[idx], 0.0);
    }  // Drawing labels till here.
    sendDataLabels();
  }
}
