/*
 * Draws a sunburst chart as concentric rings of arc segments. addingGrid stores the plot frame's
 * centre and inscribed radius in the chart's pie settings. addSunburst builds a node tree from the
 * current series' labels and values, reorders the top-level data point styles, and walks the tree
 * recursively. Each node's ring depends on its depth, and its angular share is its fraction of the
 * parent's sector. Each segment gets a fill, an outline and a centred label.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Color;
import com.syvinex.java.util.Ellipse;
import com.syvinex.java.util.Node;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;

import java.util.ArrayList;

public class DrawChartSunburst extends DrawChartHierarchy
{
		
	DrawChartSunburst(GraphicObject aGO)
	{
		this.go = aGO;
		this.gochart = this.go.currentChart;

		this.dpShapeType = 0;

		this.drawDataLabel = new DrawDataLabels(this.go, this.gochart);
		this.drawDataLabel.chartLimits = ZMath.goPos2Rect(this.go.chartFrame.pos);
		
	}

	/**
	 * No axis units are needed; geometry comes from the centre and radius stored by addingGrid.
	 */
	@Override
	boolean setUnit()
	{
			return true;
	}

	@Override
	public void addingDrawData()
	{
		addSunburst();
	}
	
	/**
	 * The root is passed at level -1 and not drawn, so its children form ring 0, from
	 * innermostRadius to innermostRadius + sliceRadius.
	 */
	private void drawParentChildNodes(Node parent, int level, Coords center, double innermostRadius, double sliceRadius, double startAngle, double sectorAngle)
	{

		boolean isLeafNode = false;

		
		if(parent.getNumOfChildren() == 0){
			isLeafNode = true;
		}
		
		if(!parent.isRootNode())
		{
			drawArcs(parent.getLabelIndex(), parent.getValueIndex(), center, innermostRadius + (level*sliceRadius), innermostRadius + (level+1)*sliceRadius, startAngle, sectorAngle, parent.getGoStyle().goArea, parent.getGoStyle().goLine, isLeafNode);
		}
		if(parent.hasChildren())
		{
			double angleDrawnSoFar = startAngle;

			//each child gets its share of the parent's sector
			for(int i=0; i<parent.getNumOfChildren(); ++i)
			{
				Node child = parent.getChild(i);
				if(child != null){

					// Each child's sweep is the parent's sweep times its share of the children's
					// total: children of 30 and 10 under a -360 parent get -270 and -90, and the
					// second starts at 90 - 270 = -180.
					double childSectorAngle = sectorAngle * (child.getValue() / parent.getChildValTotal());
					// Clamping to -359.99 keeps a single child with the full share from forming a
					// zero-length closed arc.
					if(childSectorAngle <= -360){ //keep a single slice from spanning the entire circle
						childSectorAngle = -359.99; 
					}
					drawParentChildNodes(child, level+1, center, innermostRadius, sliceRadius, angleDrawnSoFar, childSectorAngle);
					
					angleDrawnSoFar += childSectorAngle;
				}
			}
		}
	}
	

	private void drawArcs(int labelIndex, int valueIndex, Coords center, double inRadius, double outRadius, double startAngle, double sectorAngle, GOArea goArea, GOLine goLine, boolean isLeafNode)
	{
		DrawingProperties dp = new DrawingProperties();
		ShapeProperties sp = null;
		
		dp.shapeType = this.dpShapeType;
		// Fill comes from the node's area style with automatic colour; the outline colour is
		// overridden only when the line has a solid fill.
		dp.fillProps = this.go.GOSetFillWithFill(AUTOCOLOR, goArea, 0, null, dp);
		
		if(goLine != null)
		{
			Color solidFill = goLine.getSolidFill();
			if(solidFill != null)
			{
				dp.line.lineColor = solidFill.getColor();
			}
			dp.line.noLine = goLine.noLine;
			dp.line.lineWidth = goLine.lineWidth;
		}


		dp.geo = setupGeodrawArc(startAngle, sectorAngle, inRadius, outRadius, center);


		// The item's box spans from the origin to the plot frame's bottom-right corner, because
		// the arc geometry uses absolute plot coordinates.
		dp.setLeft(0); //drawing top left is set to the origin [0, 0]
		dp.setTop(0);	
		dp.setRight(dp.geo.geoRight = this.go.plotFrame.pos.x2);
		dp.setBottom(dp.geo.geoBottom = this.go.plotFrame.pos.y2);


			

		Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
		GOPos pos = new GOPos();
		pos.x1 = dp.getLeft();
		pos.x2 = dp.getRight();
		pos.y1 = dp.getTop();
		pos.y2 = dp.getBottom();

		this.go.GOAddDrawingItem(dp, sp);
		
		GOText labelText = null;
		if (this.gochart.currentSeries.dataLabelList != null)
		{
			if ((labelIndex) < this.gochart.currentSeries.dataLabelList.size())
			{
				labelText = this.gochart.currentSeries.dataLabelList.get(labelIndex);
			}
		}

		if (labelText != null)
		{
			if (!labelText.deleteMe)
			{
				labelText.dataLabelPos = ExcelConstants.ChartLabelPos.CENTER;
			}
			// Only leaf segments keep the value in their label; inner rings show the label text
			// alone.
			if(!isLeafNode && labelText.fShowValue)
			{
				labelText.fShowValue = false;
			}


			// The label sits on the mid-radius circle at the middle of the sector: a ring from 50
			// to 100 starting at 90 with sweep -90 places it at radius 75, angle 45.
			double radius = inRadius + (outRadius - inRadius) * 0.50;
			Ellipse circle = new Ellipse(center, radius, radius);
			addLabelsPieVariantsNCircular(this.gochart.currentSeries, labelText, labelIndex, valueIndex, circle, radius, startAngle + (sectorAngle / 2), startAngle, sectorAngle, 0.0);
		}
	}
	


	//The tree gets created here, then the drawParentChildNode function is called for each node starting from the root node, thus drawing the sunburst
	private void addSunburst()
	{
		preprocess(this.gochart.currentSeries.labelArray, this.gochart.currentSeries.labelArrayDim[1], this.gochart.currentSeries.labelArrayDim[0], false);
		
		Node treeData = createTreeData(this.gochart.currentSeries.labelArray, this.gochart.currentSeries.labelArrayDim, this.gochart.currentSeries.valueArray);
		
		// Nothing is drawn when the labels cannot form a tree.
		if(treeData == null){
			return;
		}
		
		treeData.setGoStyle(this.go.goChartStyle.getGoDataPoint());
		setGOStyles4Nodes(treeData);
		this.gochart.currentSeries.dataPointStyle = null;
		// indArray starts as the identity permutation and is handed to quickSortWIndices with the
		// children's data point indices. The list below is then filled in the order indArray holds
		// after that call, so it is keyed by data point order rather than tree order.
		int numOfChildren = treeData.getNumOfChildren();
		double[] valArray = new double[numOfChildren];
		int[] indArray = new int[numOfChildren];
		for(int i=0; i<numOfChildren; ++i)
		{
			valArray[i] = treeData.getChild(i).getDataPointIndex();
			indArray[i] = i;
		}
		ZMath.quickSortWIndices(valArray, indArray);
		this.gochart.currentSeries.dataPointStyle = new ArrayList<>(numOfChildren);
		for(int i=0; i<numOfChildren; ++i)
		{
			Node child = treeData.getChild(indArray[i]);
			this.gochart.currentSeries.dataPointStyle.add(i, child.getGoStyle());
		}
		
		int totalLevels = this.gochart.currentSeries.labelArrayDim[1];
		double outermostRadius = this.gochart.gocPChart.Or;
		// Ring width is Or / (levels + 1), and the hole takes one ring width: with Or 200 and 3
		// levels, rings run 50-100, 100-150 and 150-200, so the outer edge equals Or.
		double secRadius = outermostRadius / (totalLevels + 1);
		
		double innermostRadius = secRadius;
		
		
		Coords center = new Coords(gochart.gocPChart.Ox, gochart.gocPChart.Oy);
		// Drawing starts at 90 degrees with a full -360 sweep shared among the top-level nodes.
		drawParentChildNodes(treeData, -1, center, innermostRadius, secRadius, 90, -360);		
	}

	@Override
	public void addingGrid()
	{
		
		// Integer halves of the plot frame give the centre; the smaller half becomes the radius so
		// the circle fits inside the frame.
		int rx = (this.go.plotFrame.pos.x2 - this.go.plotFrame.pos.x1) / 2;	//half width
		int ry = (this.go.plotFrame.pos.y2 - this.go.plotFrame.pos.y1) / 2;
		int cx = this.go.plotFrame.pos.x1 + rx;
		int cy = this.go.plotFrame.pos.y1 + ry;

		if (this.gochart.gocPChart == null)
		{
			this.gochart.gocPChart = new GOPieChart();
		}
		this.gochart.gocPChart.setOX(cx);
		this.gochart.gocPChart.setOY(cy);
		this.gochart.gocPChart.setOR(Math.min(rx, ry));

	}
}
