package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

/**
 * Draws one cell's borders, shading and data bar inside the bounds x, y, Width and Height.
 */
public class TableGrid {
	public double x, y, Height, Width;

	// Draws the borders and shading of a cell within the bounds x, y, Width and Height.
	public void drawGrid(DocLayout dLayout, int nRows, int nCells, CellProperties cell){

		if(cell == null) return;
		// The page save position is restored at the end because border drawing can change it.
		double xSave = dLayout.page.saveX;
		double ySave = dLayout.page.saveY;
		int pattern = -1;
		BorderListCell borders = cell.borders;
		CellProperties leftCell = cell.leftCell;
	    CellProperties rightCell = cell.rightCell;

		// A border can only belong to 1 cell. Find out if another cell might have the border instead
		if ((borders.getType(0) <= 0) &&
				(cell.mergePosition != 3) && //Not the bottom part of a cell
				( cell.topCell != null)){ //has top cell
			borders.copyBorderProperties(0, cell.topCell.borders, 2);
		}

		//Now the left cell.
        if ((borders.getType(1) <= 0) &&
        		(cell.mergePosition != 2) && //Not the top part of a cell
        		(cell.leftCell != null && cell.checkLeftCell )){ //has a leftCell
        		borders.copyBorderProperties(1, cell.leftCell.borders, 3);
        }
        // Drop the left border when the left cell has rotated vertical text.
        if (leftCell!= null && !ZMath.isOrthogonal(leftCell.rotation) && cell.rotation == 0){
        	if (leftCell.textDirection(leftCell.rotation) == TextFlow.TB_RTL
        			|| leftCell.textDirection(leftCell.rotation) == TextFlow.BT_LTR){
        		borders.setType(1, -1);
        	}
        }

        // Drop the right border when the right cell has rotated bottom-to-top text
        // and already draws its left border.
        if (rightCell != null && rightCell.textDirection(rightCell.rotation) == TextFlow.BT_LTR
        																	 && !ZMath.isOrthogonal(rightCell.rotation)){
	            // The right border is dropped only when both this cell and the neighbour have one,
	            // so one line is still drawn.
	            if (rightCell.borders.getType(1) > 0 && borders.getType(3) > 0)
	                borders.setType(3, -1);
	     }
       pattern = cell.shadingPattern;

       // A merged cell has a single shading pattern and color,
       // so the top part of a non-continued merge gets no fill.
       FillProperties fProps = cell.fillProps;
		// The fill colors are set to -1 on a fresh object so the shared cell fill is left
		// unchanged.
		if (cell.mergePosition == 2 && !cell.continued){
			fProps = new FillProperties();
			fProps.foregroundColor = -1;
			fProps.backgroundColor = -1;
		}
		//For rotated text,draw vertical line when text-flow is vertical
		if(applyRotationEffectToGrid(cell)){
			double xDisp = calcGridDisplacement(cell.rotation);
			borders.drawBorderBox(x, y, Width, Height, pattern, DocLayout.emitter,
				fProps, cell.imageDProps,dLayout, xDisp, cell.drawingEffects);
		}
		else{
			borders.drawBorderBox(x, y, Width, Height, pattern, DocLayout.emitter,
					fProps, cell.imageDProps, dLayout,0, cell.drawingEffects);
		}

		 if (cell.dataBarLength > 0)
			    drawDataBar(dLayout, cell);

		dLayout.page.saveX = xSave;
		dLayout.page.saveY = ySave;
	}

	/** Whether the grid of a rotated text cell should be drawn with the rotation effect.
	 * */
	private boolean applyRotationEffectToGrid(CellProperties cell){

		// Rotated gridlines apply only outside merges, when table grid lines are off, and when the
		// cell or a neighbour's shared side has a border.
		if(!ZMath.isOrthogonal(cell.rotation) && cell.textList != null &&
				cell.mergeID == -1 && //Gridlines is not rotated  in merge cell
				(cell.tableRef != null && !cell.tableRef.drawTableGridLines)){
			if(cell.hasBorders()){
				return true;
			}

			if(cell.leftCell != null && cell.leftCell.hasBorder(3))
				return true;

			if(cell.topCell != null && cell.topCell.hasBorder(2))
				return true;

			if(cell.rightCell != null && cell.rightCell.hasBorder(1))
				return true;

			if(cell.bottomCell != null && cell.bottomCell.hasBorder(0))
				return true;
		}//End Rotated gridline
		return false;
	}

	/**
	 * If there is rotated text, shift the gridline by certain displacement.
	 * Gridline displacement required to avoid gridline clash with text.
	 */

	private double calcGridDisplacement(double rotation){

		double angle = rotation;
		double compAngle;
		// Angles past 90 are folded back; at 135 the angle becomes 45.
		if(rotation > 90)
			angle = java.lang.Math.abs(90 - angle);

		compAngle = 90- angle;
		compAngle = java.lang.Math.toRadians(compAngle);
		// Shift equals Height times tan(90 - angle); at 45 degrees it equals Height, and past 90
		// it is negated.
		double xDisp = Height * java.lang.Math.tan(compAngle);
		if(rotation >90)
			xDisp = -xDisp;

		return xDisp;
	}

	private void drawDataBar(DocLayout layout,CellProperties cell){
		// The bar is inset by 32 on top and bottom, and on the right only when it spans the full
		// cell width.
		double border = 32.0;
		double width = cell.dataBarLength;
    	double startpoint = cell.dataBarStartPoint;
		double height = Height ;
 	   Coords point = new Coords(x, y);
	    height = height - border*2;
		if (cell.dataBarLength >= cell.width)
		    width -= border ;
		point.x = cell.point.x + border + startpoint;
		point.y = cell.point.y + border;

		if (cell.conditionalFills == null) {
		      DocLayout.emitter.gsave();
		      DocLayout.emitter.setRGBColor(cell.dataBarColor);
			  DocLayout.emitter.rectFill(point.x, point.y, width, height);
			  DocLayout.emitter.grestore();

		    } else {
		      DrawingProperties dProps = new DrawingProperties();

		      dProps.setLeft((int)point.x);
			  dProps.setTop((int)point.y);
			  dProps.setRight((int)(point.x + width));
			  dProps.setBottom((int)(point.y + height));

			  dProps.nonRotatedScaledLeft  = point.x;
			  dProps.nonRotatedScaledTop    = point.y;
			  dProps.nonRotatedScaledRight  = point.x + width;
			  dProps.nonRotatedScaledBottom = point.y + height;

			  if (!cell.conditionalFillBorder){
		        dProps.line.noLine = true;
			  }
			  dProps.line.lineColor = cell.condFillBorderColor;
			  dProps.fillProps = cell.conditionalFills;
			  dProps.extendedFillX = 0.1;

		      // Draw the data bar rectangle with the conditional fill
		      int ox = (int)point.x+(int)width/2;
			  int oy = (int)point.y+(int)height/2;
			  int rx = (int)width/2;
			  int ry = (int)height/2;
		      dProps.drawRectangle(ox,oy,rx,ry,0.0,layout, width, height);
		    }

	}
}
