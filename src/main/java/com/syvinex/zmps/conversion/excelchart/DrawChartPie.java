/*
 * Lays out and draws a pie chart from the first series of the current chart. addingGrid must run
 * first: it fits a circle to the plot frame, or for 3D charts a flattened, extruded disc, and
 * stores the center, radius and start angle in gochart.gocPChart. It also sets the extrusion
 * fields that addingPie reads. addingPie turns each value into a slice and adds one drawing item
 * per slice, advancing gochart.gocPChart.angleDrawnSoFar as it goes. It then adds the data labels
 * in an order that depends on slice size and hands them over with sendDataLabels.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Array;
import com.syvinex.java.util.DORect;
import com.syvinex.java.util.Ellipse;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartPie extends DrawChart{
  // extrusion for the 'split' wall
  private int backExtrusionTwips = 0; // twips
  /**
   * Set by addingGrid as backExtrusionTwips times 635, the number of EMU in one twip, and used as
   * the backward extrusion of each 3D slice.
   */
  private int backExtrusionEMU = 0;
  /**
   * Set by addingGrid as the back extrusion scaled by sin(90 - anRot). It stays 0 for 2D charts
   * and feeds both the 3D base depth and label placement.
   */
  private double extrusionDepth = 0;
  
  DrawChartPie(GraphicObject aGO){
    go = aGO;
    gochart = aGO.currentChart;
    dpShapeType = 0;

    drawDataLabel = new DrawDataLabels(go, gochart);
  }
  
  @Override
  boolean setUnit(){
    return true;
  }
  
  @Override
  public void addingDrawData() {
    addingPie();
  }

  /**
   * Reads the center and radius that addingGrid stored, so it relies on addingGrid having run.
   */
  private void addingPie(){
    int yInd = 0;
    // Only the first series is drawn; its values hold all pie points
    for(yInd = 0; yInd < gochart.svCount; yInd++) {
      // Only the first series is drawn, so the loop body runs at most once.
      if (yInd > 0)
        break;
      double[] va = null;
      gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
      if (gochart.currentSeries != null) {
        va = gochart.currentSeries.valueArray;
      }
      if (va != null){
        // Holds -1 when no explosion percent is found; it is a one-element array so it can be
        // filled inside the branches below.
        int[] seriesExplosion = { -1 };
        // For xlsx input only the series' own value counts. Otherwise the general chart value is
        // the default, and the series value overrides it unless that value is -1.
        if (go.xlsx){
          if(gochart.currentSeries != null && gochart.currentSeries.goData != null )
            seriesExplosion[0] = gochart.currentSeries.goData.explosionPercent;
        }else{
          if (gochart.gocGeneralData != null)
            seriesExplosion[0] = gochart.gocGeneralData.explosionPercent;
          if(gochart.currentSeries.goData != null && 
              gochart.currentSeries.goData.explosionPercent != -1)
            seriesExplosion[0] = gochart.currentSeries.goData.explosionPercent;
        }
        Coords originalSliceCenter = new Coords(gochart.gocPChart.Ox, gochart.gocPChart.Oy);
        double originalSliceRadius = gochart.gocPChart.Or;
        
        // Because in many cases number of points is less than number of data
        int count = Math.min(va.length, gochart.currentSeries.cValx);
        double pieTotal = 0.0;
        for (int i = 0; i < count; i++)
          pieTotal += va[i];
        
        // An all-zero series draws nothing; returning here also keeps the division by pieTotal in
        // the slice loop from dividing by zero.
        if (pieTotal == 0.0) {
          return;
        }
        // in case of pie charts, we place the value into data-label
        if (gochart.currentSeries != null && gochart.currentSeries.dataLabelList != null &&
            0 < gochart.currentSeries.dataLabelList.size()){
          GOText templabelText = gochart.currentSeries.dataLabelList.get(0);
          if(templabelText != null && templabelText.fShowPercent){  // If true, format of excel will be incl %.
            // Now we have to check the number of digits after decimal point
            // by valueFormat - e.g. 0.00%
            int decPlaces = 0;  // default
            // The decimal places come from the text after the last dot of a format ending in %.
            // For example, "0.00%" becomes "0.00", the dot is at 1, so 2 places; "0%" has no dot
            // and gives 0 places.
            String decStr = templabelText.valueFormatCode;
            if (decStr != null && decStr.endsWith("%")) {
              decStr = decStr.substring(0, decStr.length() - 1);  // remove last %
              int dotPos = decStr.lastIndexOf(".");
              if (dotPos > 0) {  // cannot be 1st position
                decStr = decStr.substring(dotPos + 1, decStr.length());
                decPlaces = decStr.length();
              }
            }
            // One percentage slot per drawn point, filled from va and pieTotal and rounded to
            // decPlaces.
            gochart.currentSeries.percentValue = new double[count];
            if(va != null)
              getPercentForLabels(va, gochart.currentSeries.percentValue, count, 
                                                                 pieTotal, decPlaces);
          }
        }
        
        // indexArr starts as 0..count-1 and is reordered later to decide the order in which labels
        // are placed.
        int[] indexArr = new int[count]; 
        
        double[] vRadiusArr = new double[count];
        double[] labelRadiusArr = new double[count];
        double[] startAngleArr = new double[count];
        double[] sectorAngleArr = new double[count];
        double[] sliceCenterAngleArr = new double[count];
        double[] ellipseStartAngleArr = new double[count];
        double[] ellipseSectorAngleArr = new double[count];
        Coords[] explodedSliceCenterArr = new Coords[count];
        double[] explodedSliceRadiusArr = new double[count];
        double[] ellipseCenterAngleArr = new double[count];
        
        // Other text in the chart is registered with the label helper, which is also given the
        // chart frame as the label limits.
        if (go != null && go.textList != null ) {
          drawDataLabel.chartLimits = ZMath.goPos2Rect(go.chartFrame.pos);
          // Get bounding boxes of the chart's text labels
          drawDataLabel.numAdditionalLabels = go.textList.size();
          
          for(int idx = 0; idx < go.textList.size(); idx++){
            GOText goText = go.textList.get(idx);
            DORect r = ZMath.goPos2Rect(goText.tf.pos);
            drawDataLabel.addRectsInCharts(r.modifyRect(-72.0));
          }
        }
        
        // Must come before the slice loop, which writes labelCenterAngles[idx].
        drawDataLabel.initLabelArrays(count);
        
        // Final loop over remaining data (Pie slices) itself
        for (int idx = 0; idx < count; idx++) {  // for each pie slice
          
          //vRadius is used for painting 3D effects.
          double vRadius = originalSliceRadius;
          
          // For example, values 1, 1, 2 give a total of 4 and slices of 90, 90 and 180 degrees. A
          // lone slice of 360 degrees is cut to 359.
          double sectorAngle = va[idx] / pieTotal * 360.0; // in degrees
          if (sectorAngle > 359.0)
            sectorAngle = 359.0;
          
          ShapeProperties sp = null;
          DrawingProperties dp = new DrawingProperties();
          
          double startAngle, ellipseStartAngle, ellipseSectorAngle;
          
          dp.shapeType = dpShapeType;
          
          int[] pointExplosion = { -1 };
          
          // setStyles fills dp's styles, may set pointExplosion[0] for this point, and returns the
          // fill, or null when there is none.
          GOGelFrame aFill = setStyles(dp, sp, idx, yInd, count, pointExplosion);
          
          //Actual start angle of the slice drawn so far.
          startAngle = 90.0 - gochart.gocPChart.angleDrawnSoFar;
          
          if (gochart.gocPChart.angleDrawnSoFar > 90.0)
            startAngle =  450.0 - gochart.gocPChart.angleDrawnSoFar;
          
          // Returns the exploded center x and y, the exploded radius, and the explosion ratio that
          // the 3D branch uses later.
          double[] iExpOut = explosionCalcPie(seriesExplosion[0], pointExplosion[0], 
                          startAngle, sectorAngle, originalSliceCenter, originalSliceRadius);
          
          Coords explodedSliceCenter = new Coords(iExpOut[0], iExpOut[1]);
          double explodedSliceRadius = iExpOut[2];
          
          double explodedRatio  = iExpOut[3];
          
          //Prepare fields for pie slice.
          dp.geo = setupGeodrawPieSlice(startAngle + .5, -(sectorAngle + .5), 0.0,
                                                    (int) explodedSliceRadius, explodedSliceCenter);
          
          // In 2D, both fill centers are set and the slice's extent is stored relative to the
          // exploded center. The half plot-frame origin added to both sides cancels out: the box x
          // ends up as the exploded center x minus the extent x.
          if (gochart.chart3d == null) {  // 2D
            dp.fillCenter = originalSliceCenter.copy();
            
            dp.fillPieCenter = explodedSliceCenter.copy();
            
            dp.fillPieCenter = dp.fillPieCenter.move((go.plotFrame.pos.x1)/2, (go.plotFrame.pos.y1)/2);

            DORect sliceExtent = findExtendPieSlice(startAngle, -sectorAngle, explodedSliceRadius, 
                                                                           explodedSliceCenter);
            
            sliceExtent.x += go.plotFrame.pos.x1/2;
            sliceExtent.y += go.plotFrame.pos.y1/2;
            sliceExtent.x = dp.fillPieCenter.x - sliceExtent.x;
            sliceExtent.y = dp.fillPieCenter.y - sliceExtent.y;
            
            dp.setPieSliceBoundingBox(sliceExtent);
          }
          
          // Every slice item spans from 0 to the plot frame's right and bottom, and the geometry
          // gets the same right and bottom.
          dp.setLeft(0);
          dp.setTop(0);
          dp.setRight(dp.geo.geoRight = go.plotFrame.pos.x2);
          dp.setBottom(dp.geo.geoBottom = go.plotFrame.pos.y2);
          
          // Wrapping past 360 keeps the next start angle inside the range handled by the
          // conversion above.
          gochart.gocPChart.angleDrawnSoFar += sectorAngle;
          if (gochart.gocPChart.angleDrawnSoFar > 360.0 ) {
            gochart.gocPChart.angleDrawnSoFar = ZMath.getMod(gochart.gocPChart.angleDrawnSoFar, 360.0);
          }
          
          Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
              dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
          
          GOPos pos = new GOPos();
          pos.x1 = dp.getLeft();
          pos.x2 = dp.getRight();
          pos.y1 = dp.getTop();
          pos.y2 = dp.getBottom();
          
          if (aFill != null) {
            sp = go.getShapd(aFill, pos, dpShapeType);
            if (sp != null) {
              sp.drawing.geo = new GeometryProperties(dp.geo);
            }
          }

          double ellipseCenterAngle;
          double sliceCenterAngle;
          ellipseStartAngle = ellipseSectorAngle = ellipseCenterAngle = 0.0;
          
          // The middle of the slice, because slices run clockwise from their start. For example,
          // start 90 and sector 90 give 45.
          sliceCenterAngle = ZMath.correctAngle(startAngle - sectorAngle * 0.5);
          
          //Set the next label angle for minimum radial label interval space by initializing
          //labelCenterAngles
          drawDataLabel.labelCenterAngles[idx] = sliceCenterAngle;
          double labelRadius = originalSliceRadius;
          // The 3D effects start from the chart's shared effects and take the extrusion that
          // addingGrid computed.
          if (gochart.chart3d != null) { // Is 3D?
            // Painting 3D effect.
            DrawingEffects de = new DrawingEffects(go.getDE());
            
            de.c3DExtrudeBackward = backExtrusionEMU;
            de.c3DPrimaryX       = -50000;
            de.c3DSecondaryX       = -50000;
            de.c3DPrimaryY       = -50000;
            de.c3DSecondaryY       = -50000;
            
            // Now painting in 3D ...
            de.c3DBase = (int) (-extrusionDepth*0.28);
            
            // The 3D contour copies the slice outline only when an outline is drawn.
            if(dp.line.noLine == false){
              de.c3DContourColor = dp.line.lineColor;
              de.c3DContourW     = dp.line.lineWidth;
            }
            
            dp.setEffect(de);
            
            // With a rotation, the circle is flattened into an ellipse. For example, anRot 30
            // gives a vertical radius of r * 0.5. Slice angles are mapped onto that ellipse.
            if (gochart.chart3d.anRot != 0) {
              double ang = gochart.chart3d.anRot;
              
              vRadius = vRadius*Math.sin(Math.toRadians(ang));
              
              // Elevation angle different from 90 will create an ellipse plot.
              Ellipse orgEllipse = new Ellipse(originalSliceCenter, originalSliceRadius, vRadius);
              
              //The ellipsed angle of  the pie slice on the plane of drawing.
              ellipseStartAngle = orgEllipse.getCircle2EllipseAngle(startAngle);
              
              //The angle to put the data label on.
              ellipseCenterAngle = orgEllipse.getCircle2EllipseAngle(sliceCenterAngle);
              
              // The ellipse sweep is the ellipse start angle minus the clockwise ellipse angle of
              // the slice's end, start - sector.
              ellipseSectorAngle = ZMath.correctAngle(
                ellipseStartAngle - ZMath.getAngleClockwise(orgEllipse.getCircle2EllipseAngle(
                  ZMath.correctAngle(startAngle - sectorAngle))));
              
              //Exploded point on the drawn ellipse plane.
              explodedSliceCenter = orgEllipse.getPointOnEllipse(sliceCenterAngle, explodedRatio);
              
              // Both ellipse radii shrink by the explosion ratio, and the label radius is read
              // from the exploded ellipse at the label angle.
              explodedSliceRadius = originalSliceRadius*(1.0 - explodedRatio);
              
              vRadius = vRadius*(1.0 - explodedRatio);
              
              Ellipse explodedSliceEllipse = new Ellipse(explodedSliceCenter, explodedSliceRadius, vRadius);
              labelRadius = explodedSliceEllipse.getRadius(ellipseCenterAngle);
              
              //Set the next label angle for minimum radial label interval space by initializing
              //labelCenterAngles
              drawDataLabel.labelCenterAngles[idx] = ellipseCenterAngle;
            } else {
              // Without rotation the ellipse is the circle, so the labels take the circle's angles.
              ellipseStartAngle = startAngle;
              ellipseSectorAngle = sectorAngle;
              ellipseCenterAngle = sliceCenterAngle;
            }
          }  // 3D end
          
          // The per-slice geometry is kept in arrays because the labels are placed in a separate
          // pass, in a different order.
          go.GOAddDrawingItem(dp, sp);
          indexArr[idx] = idx;
          vRadiusArr[idx] = vRadius;
          labelRadiusArr[idx] = labelRadius;
          explodedSliceCenterArr[idx] = explodedSliceCenter;
          explodedSliceRadiusArr[idx] = explodedSliceRadius;
          startAngleArr[idx] = startAngle;
          sectorAngleArr[idx] = sectorAngle;
          sliceCenterAngleArr[idx] = sliceCenterAngle;
          ellipseStartAngleArr[idx] = ellipseStartAngle;
          ellipseSectorAngleArr[idx] = ellipseSectorAngle;
          ellipseCenterAngleArr[idx] = ellipseCenterAngle;
        } // all 'idx' slices end
        
        // Calculate the order of label paint.
        // quickSortWIndices modifies sectorAngle array, so we need copy of array values
        ZMath.quickSortWIndices(Array.copy(sectorAngleArr), indexArr);
        
        // While the front entry is a slice of over 0 and at most 4 degrees, it is rotated to
        // position bottomLoc and the tail shrinks by one. For example, sorted angles [2, 3, 10,
        // 20] become [3, 10, 20, 2] and then [10, 20, 3, 2], and the loop stops at 10. topLoc
        // never moves.
        boolean pushUpLessThanOne = true;
        int topLoc = 0;
        int bottomLoc = count - 1;
        // Moving slices of at most 4 degrees to the end of the order
        while(pushUpLessThanOne && topLoc < bottomLoc){
          if (!(sectorAngleArr[indexArr[topLoc]] <= 4.0 && sectorAngleArr[indexArr[topLoc]] > 0.0)) {
            pushUpLessThanOne = false;
            break;
          }
          for (int inMove = topLoc + 1; inMove <= bottomLoc; inMove++) {
            int tmpIdx = indexArr[inMove - 1];
            indexArr[inMove - 1] = indexArr[inMove];
            indexArr[inMove] = tmpIdx;
          }
          bottomLoc--;
        }
        
        // For non-xlsx input, the first label is the default for points without their own entry.
        // Because labelText is not reset inside the loop, a point beyond the list keeps the
        // previous point's label.
        GOText labelText = null;
        
        if(go != null && go.xlsx == false &&
            gochart.currentSeries != null && 
            gochart.currentSeries.dataLabelList != null &&
            0 < gochart.currentSeries.dataLabelList.size())
          labelText = gochart.currentSeries.dataLabelList.get(0);
        
        // currentSeries is non-null here since va came from it, so this only checks that a label
        // list exists.
        if (gochart.currentSeries == null || gochart.currentSeries.dataLabelList != null){
          // Add labels in the computed order.
          for (int xInd = count - 1; xInd > -1; xInd--) {
            if (gochart.currentSeries != null && gochart.currentSeries.dataLabelList != null &&
                indexArr[xInd] < gochart.currentSeries.dataLabelList.size())
              labelText = gochart.currentSeries.dataLabelList.get(indexArr[xInd]);
            // A missing or deleted label clears that point's slot in the label list.
            if(labelText == null){  // deleting any previous
              drawDataLabel.dataLabels.set(indexArr[xInd], null);
              continue;
            }
            if (labelText.deleteMe){
              drawDataLabel.dataLabels.set(indexArr[xInd], null);
              continue;
            }
            // 3D labels use the flattened, exploded ellipse and the ellipse angles; 2D labels use
            // a circle of the exploded radius and the plain slice angles.
            if (gochart.chart3d != null) { // 3D?
              Ellipse pieEllipse = new Ellipse(explodedSliceCenterArr[indexArr[xInd]], 
                    explodedSliceRadiusArr[indexArr[xInd]], vRadiusArr[indexArr[xInd]]);
              drawDataLabel.pieEllipse = new Ellipse(pieEllipse);
              
              addLabelsPieVariantsNCircular(gochart.currentSeries, labelText, indexArr[xInd], 
                  pieEllipse, labelRadiusArr[indexArr[xInd]], ellipseCenterAngleArr[indexArr[xInd]],
                  ellipseStartAngleArr[indexArr[xInd]], ellipseSectorAngleArr[indexArr[xInd]], 
                  extrusionDepth);
            } else { // 2D
              Ellipse pieEllipse = new Ellipse(explodedSliceCenterArr[indexArr[xInd]], 
                   explodedSliceRadiusArr[indexArr[xInd]], explodedSliceRadiusArr[indexArr[xInd]]);
              drawDataLabel.pieEllipse = new Ellipse(pieEllipse);
              
              addLabelsPieVariantsNCircular(gochart.currentSeries, labelText, indexArr[xInd], 
                 pieEllipse, explodedSliceRadiusArr[indexArr[xInd]], sliceCenterAngleArr[indexArr[xInd]],
                 startAngleArr[indexArr[xInd]], sectorAngleArr[indexArr[xInd]], extrusionDepth);
            }
          } // xInd end
          
          // Called once, after every label has been added or cleared.
          sendDataLabels();
        }
      } // end of 'if there is a pie'
    } // end for ind
  }  // private addingPie ended
  
  @Override
  public void addingGrid(){
    int vLength = go.plotFrame.pos.y2 - go.plotFrame.pos.y1;
    int hLength = go.plotFrame.pos.x2 - go.plotFrame.pos.x1;
    int rx = hLength/2;
    int ry = vLength/2;
    int cx = go.plotFrame.pos.x1 + rx;
    int cy = go.plotFrame.pos.y1 + ry;
    
    if(gochart.gocType.is3D == false || gochart.chart3d == null){
      // do nothing
    }else{
      // Integer arithmetic: the wall width is scaled by pcHeight per thousand and truncated.
      backExtrusionTwips = gochart.chart3d.wallwidth*gochart.chart3d.pcHeight/1000; // 3D
      
      backExtrusionEMU = backExtrusionTwips*635;
      
      extrusionDepth = backExtrusionTwips;
      if(gochart.chart3d != null)
        extrusionDepth = backExtrusionTwips*Math.sin(Math.toRadians(90 - gochart.chart3d.anRot));
      
      // The height left after the extrusion is divided by sin(anRot) and halved to get the
      // vertical half-size, and the center is raised by half the depth.
      int vertDistanceAfterRotation = (int)(vLength - extrusionDepth );

      ry = (int)Math.abs(vertDistanceAfterRotation/Math.sin(Math.toRadians(gochart.chart3d.anRot)));
      
      ry = ry/2;
      cy = (int)(cy - extrusionDepth*0.5);
      
      // In 3D, the first slice starts at anElev instead of the default angle.
      gochart.gocPChart.firstSliceAng = gochart.chart3d.anElev;
    }
    
    gochart.gocPChart.setOX(cx);
    gochart.gocPChart.setOY(cy);
    gochart.gocPChart.setOR(Math.min( rx, ry ));
    
    // Both 2D and 3D end here, so the center, radius and start angle are always written.
    gochart.gocPChart.updateStartAngle(gochart.gocPChart.firstSliceAng);
  }
  
}
