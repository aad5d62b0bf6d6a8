/*
 * Draws a treemap chart: the current series' label and value arrays are built into a Node tree,
 * each node gets a style, and the plot frame is split recursively so that each node's area follows
 * its value. calRect and splitBlock first lay out the rectangles and store them on the nodes. Only
 * after that does drawParentChildNodesTM draw a filled rectangle and data label for each leaf, and
 * drawBannerText add a name label, plus an optional colored banner strip, over each top-level
 * group. The series' data point style list is rebuilt from the top-level children before any
 * drawing.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Color;
import com.syvinex.java.util.DORect;
import com.syvinex.java.util.Node;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;

import java.util.ArrayList;

public class DrawChartTreemap extends DrawChartHierarchy {

	private boolean banner = false;

	/**
	 * Shape type 0x01 is used for every leaf rectangle and banner this class adds.
	 */
	DrawChartTreemap(GraphicObject aGO) {
		go = aGO;
		gochart = aGO.currentChart;
		cu = new ChartUnitClustered(go);
		dpShapeType = 0x01;
	}

	/**
	 * Reports success without computing any units, since all rectangles are sized directly from
	 * the plot frame in addTreemap.
	 */
	boolean setUnit() {
		return true;
	}

	public void addingDrawData() {
		addTreemap();
		
	}

	/**
	 * Depth-first walk that draws leaves only; the root and group nodes add no rectangle of their
	 * own, so a group shows as the union of its leaves plus any banner from drawBannerText. Every
	 * node must already have its rectangle from calRect. Each leaf's label is looked up by its own
	 * getLabelIndex, and the increment of labelIndex stays local to this call.
	 */
	private void drawParentChildNodesTM(Node parent, int level, int labelIndex) {

		boolean isLeafNode = false;

		if(parent.getNumOfChildren() == 0) {
			isLeafNode = true;
		}
		
		if(!parent.isRootNode() && isLeafNode) {
			
			int labelInd, valueInd;

			GOStyle styleNode = parent.getGoStyle();
			GOArea area = styleNode.goArea;
			GOLine line = styleNode.goLine;

			labelInd = parent.getLabelIndex();
			valueInd = parent.getValueIndex();

			DORect rect = parent.getRect();

			drawRectTreeMap(parent, labelInd, valueInd, area, line, rect, labelIndex);

			labelIndex++;
		}

		if(parent.hasChildren()) {
			int numOfChildren = parent.getNumOfChildren();

			for(int i = 0; i < numOfChildren; i++) {
				Node child = parent.getChild(i);

				if(child != null) {
					drawParentChildNodesTM(child, level + 1, labelIndex);
				}
			}
		}
	}

	/**
	 * Walks the whole tree but acts only on children of a node named "root" that have children of
	 * their own, that is, top-level groups. For each group it rewrites the group's data label to
	 * show the group's name and places it in the group's top-left corner. When the root has more
	 * than two children and the series banner flag is set, it also adds a header strip across the
	 * group.
	 */
	private void drawBannerText(Node parent, int level, int labelIndex) {
		if(parent.hasChildren()) {
			int numOfChildren = parent.getNumOfChildren();

			for(int i = 0; i < numOfChildren; i++) {
				Node child = parent.getChild(i);

				if(child != null) {
					
					if(parent.getName().equals("root") && child.getNumOfChildren() != 0) {
						GOText labelText = null;

						if(gochart.currentSeries.dataLabelList != null && child.getLabelIndex() < gochart.currentSeries.dataLabelList.size()) {
							labelText = gochart.currentSeries.dataLabelList.get(child.getLabelIndex());
						}

						if(labelText != null) {
							labelText.dataLabelPos = ExcelConstants.ChartLabelPos.INEND;
							labelText.tf.wrapText = true;

							// With series-name display and no text yet, a group named A gets
							// "Series1" + separator + "A"; any text already present is kept.
							if(labelText.fShowSerName) {
								if(labelText.textString.equals("")) {
									labelText.textString = "Series1" + labelText.separator + child.getName();	
								}
							} else {
								labelText.textString = child.getName();
							}

							DrawingProperties dp = new DrawingProperties();

							dp.shapeType = dpShapeType;

							DORect rectCord = new DORect();
							rectCord = child.getRect();

							// The label box is the group rectangle inset by 50 on the left and 100
							// on the top, with both alignments reset to 0, so the text starts in
							// the group's top-left corner.
							labelText.tf.pos.x1 = (int) rectCord.x + 50;
							labelText.tf.pos.x2 = (int) (rectCord.x + rectCord.w);
							labelText.tf.pos.y1 = (int) rectCord.y + 100;
							labelText.tf.pos.y2 = (int) (rectCord.y + rectCord.h);
							labelText.at = 0;
							labelText.vat = 0;

							go.GOAddText(labelText);
						}

						if(parent.getNumOfChildren() > 2 && gochart.currentSeries.banner) {
							DrawingProperties dp = new DrawingProperties();
							ShapeProperties sp = null;

							dp.shapeType = dpShapeType;

							DORect rectBan = new DORect();
							rectBan = child.getRect();

							dp.setLeft((int) rectBan.x);
							dp.setRight((int) (rectBan.x + rectBan.w));
							dp.setTop((int) rectBan.y);
							// The banner is a fixed 350-unit-high strip along the top edge of the
							// group, whatever the group's height.
							dp.setBottom((int) (rectBan.y + 350));

							int lineStyle = 0;

							// The banner color comes from slot 2 of the chart color style, and its
							// alpha is taken from the root's area fill, or set to 1.0 when that
							// fill is absent.
							Color c = go.goColorStyle.getColor(2, numOfChildren);

							// Edits go to a new GOStyle built from the root's style, not to the
							// root's own style object.
							GOStyle goStyle = new GOStyle(parent.getGoStyle());

							if(goStyle.goArea.getForegroundSolidFill() != null) {
								c.setAlpha(goStyle.goArea.getForegroundSolidFill().getAlpha());
							} else {
								c.setAlpha(1.0);
							}

							goStyle.goArea.setForegroundSolidFill(c);

							// An automatic outline color follows the banner fill color but keeps
							// the outline's own alpha.
							if(goStyle.goLine.getSolidFill().getColorState() == Color.ColorState.AUTO) {
								goStyle.goLine.setSolidFill(new Color(c.getColor(), goStyle.goLine.getSolidFill().getAlpha()));
							}

							// A user-defined style for the root's data point index replaces the
							// area and the line as a whole, overriding the computed banner color.
							GOStyle goStyleUserDef = GraphicObject.check4SeriesNDataPointStyle(parent.getDataPointIndex(), go.currentChart.currentSeries.dataSeriesStyle, null);

							if(goStyleUserDef != null) {
								if(goStyleUserDef.goArea != null) {
									goStyle.goArea = new GOArea(goStyleUserDef.goArea);
								}
								if(goStyleUserDef.goLine != null) {
									goStyle.goLine = new GOLine(goStyleUserDef.goLine);
								}
							} 

							dp.fillProps = go.GOSetFillWithFill(AUTOCOLOR, goStyle.goArea, lineStyle, null, dp);

							if(goStyle.goLine != null) {
								Color solidFill = goStyle.goLine.getSolidFill();

								if(solidFill != null) {
									dp.line.lineColor = solidFill.getColor();
								}

								dp.line.noLine = goStyle.goLine.noLine;

								dp.line.lineWidth = goStyle.goLine.lineWidth;
							}							

							go.GOAddDrawingItem(dp, sp);
						}

					}

					drawBannerText(child, level + 1, labelIndex);
				}
			}
		}
	}

	/**
	 * Adds the leaf's filled rectangle, then passes the same dp to addingDataLabels so the label
	 * is placed against the leaf's box.
	 */
	private void drawRectTreeMap(Node node, int labelIndex, int valueIndex, GOArea goArea, GOLine goLine, DORect pos, int index) {

		DrawingProperties dp = new DrawingProperties();
		ShapeProperties sp = null;

		dp.shapeType = dpShapeType;

		dp.setLeft((int) pos.x);
		dp.setRight((int) (pos.x + pos.w));
		dp.setTop((int) pos.y);
		dp.setBottom((int) (pos.y + pos.h));

		int lineStyle = 0;

		dp.fillProps = go.GOSetFillWithFill(AUTOCOLOR, goArea, lineStyle, null, dp);

		if(goLine != null) {
			Color solidFill = goLine.getSolidFill();

			// Without a solid outline fill the border falls back to 0xFFFFFF, and noLine is forced
			// false, so every leaf is drawn with a border.
			if(solidFill != null) {
				dp.line.lineColor = solidFill.getColor();
			} else {
				dp.line.lineColor = 0xFFFFFF;
			}

			dp.line.noLine = false;

			// A zero outline width is replaced by 9525, so the border width is never zero.
			if(goLine.lineWidth == 0) {
				dp.line.lineWidth = 9525;
			} else {
				dp.line.lineWidth = goLine.lineWidth;
			}
		}

		go.GOAddDrawingItem(dp, sp);

		GOText labelText = null;

		if(gochart.currentSeries.dataLabelList != null && labelIndex < gochart.currentSeries.dataLabelList.size()) {
			labelText = gochart.currentSeries.dataLabelList.get(labelIndex);
		}

		if(labelText != null) {

			// A label marked deleteMe keeps its position setting; every other label is set to
			// INEND.
			if(!labelText.deleteMe) {
				labelText.dataLabelPos = ExcelConstants.ChartLabelPos.INEND;
			}

			labelText.tf.wrapText = true;
			addingDataLabels(gochart.currentSeries, labelText, labelIndex, 0, dp, go);
		}
	}

	/**
	 * Order matters here: styles are assigned before the data point style list is rebuilt from
	 * them, and calRect sets every node's rectangle before either drawing pass reads getRect.
	 */
	private void addTreemap() {

		preprocess(gochart.currentSeries.labelArray, gochart.currentSeries.labelArrayDim[1], gochart.currentSeries.labelArrayDim[0], true);

		Node treeData = createTreeData(gochart.currentSeries.labelArray, gochart.currentSeries.labelArrayDim, gochart.currentSeries.valueArray);
		treeData.setGoStyle(go.goChartStyle.getGoDataPoint()); //GoStyle for root is same as data point

		setGOStyles4Nodes(treeData);

		gochart.currentSeries.dataPointStyle = null; //delete existing data point styles for the series

		int numOfChildren = treeData.getNumOfChildren();

		// valArray holds each top-level child's data point index as a sort key, and indArray
		// starts as 0..n-1. Once quickSortWIndices has reordered indArray along with valArray,
		// indArray[i] names the child whose style goes into slot i.
		double[] valArray = new double[numOfChildren];
		int[] indArray = new int[numOfChildren];

		//sorting indices and creating dataPoint styles for the series
		for(int i = 0; i < numOfChildren; i++) {
			valArray[i] = treeData.getChild(i).getDataPointIndex();
			indArray[i] = i;
		}

		ZMath.quickSortWIndices(valArray, indArray);

		// With ascending keys, children with data point indices 2, 0 and 1 end up with indArray 1,
		// 2, 0, so the list holds the styles of child 1, child 2 and child 0.
		gochart.currentSeries.dataPointStyle = new ArrayList<GOStyle>(numOfChildren);

		for(int i = 0; i < numOfChildren; i++) {
			Node child = treeData.getChild(indArray[i]);
			gochart.currentSeries.dataPointStyle.add(i, child.getGoStyle());
		}//end coloring treemap

		DORect rect = new DORect();

		// The root rectangle is the whole plot frame, and every other rectangle is carved out of
		// it.
		rect.x = go.plotFrame.pos.x1;
		rect.w = go.plotFrame.pos.x2 - go.plotFrame.pos.x1;

		rect.y = go.plotFrame.pos.y1;
		rect.h = go.plotFrame.pos.y2 - go.plotFrame.pos.y1;

		treeData.setRect(rect);

		int a = 0;

		calRect(treeData, a);
		drawParentChildNodesTM(treeData, -1, a);

		drawBannerText(treeData, -1, a);
	}

	/**
	 * Squarified layout of parent's children inside parent's rectangle. divisor always equals the
	 * total value of the children not yet placed: splitBlock subtracts each extra child it adds to
	 * a row, and the loop subtracts the row's first child. rectParent is the free area still left,
	 * and it shrinks after each row.
	 */
	private void calRect(Node parent, int index) {
		DORect pos = new DORect();
		pos = parent.getRect();
		double divisor = parent.getChildValTotal();

		DORect rectParent = new DORect(pos.x, pos.y, pos.w, pos.h);

		int[] indices = {0, 0}; // Start and end indices

		int numOfChildren = parent.getNumOfChildren();

		// First pass: calculate all rectangles for children
		int i = 0;//start index
		// Each pass builds one row starting at child i; splitBlock leaves the row's last index in
		// indices[0], so i resumes just after it. Example: a 400x200 rectangle with values 6 and 2
		// gives child 0 a 300x200 column, because adding child 1 would make a 400x50 tile with
		// ratio 8, worse than 1.5. Child 1 then fills the remaining 100x200.
		while(i < numOfChildren) {

			Node child = parent.getChild(i);

			if(numOfChildren != 1) {
				indices[0] = i;//start index
				indices[1] = i;//end index

				// Call splitBlock to calculate the dimensions of the child rectangle
				if(rectParent.w > rectParent.h) {
					divisor = splitBlock(rectParent, true, parent, indices, divisor);
					//width is greater than the height - split it across the width
				} else {
					divisor = splitBlock(rectParent, false, parent, indices, divisor);
					//height is greater than the width - split it across the height
				}

				i = indices[0];
			} else {
				// A single child takes the parent's whole rectangle and shares the same DORect
				// object.
				child.setRect(pos);//if there is only one sibling,
			}
			divisor = divisor - child.getValue();
			i = i + 1;
		}

		// Second pass: lay out the children of each child
		for(i = 0; i < numOfChildren; i++) {
			Node child = parent.getChild(i);

			if(child != null) {
				// Recursion waits until all siblings are placed, because each child's rectangle is
				// the area its own children are laid out in.
				calRect(child, index);
			}
		}
	}

	/*
	 * min aspect ratio formula:
	 *
	 * 					rest side			   larger side
	 * 			MAX( ___________, 	___________	  )
	 * 		    	 larger side            rest side
	 */
	private double splitBlock(DORect rectParent, boolean width, Node parent, int[] indices, double divisor) {
		//start indiex
		int i = indices[0];
		//end indiex
		int j = indices[1];

		// Builds one row. Child i first gets value/divisor of the free rectangle, as a full-height
		// column when width is true or as a full-width strip otherwise. Later children join the
		// same row while the newest tile is closer to square than the previous one, and earlier
		// members are resized to share the thicker row. Each placed rectangle is stored on its
		// node, rectParent moves past the row, indices[0] receives the row's last index, and the
		// return value is divisor minus the values of the added children only.
		Node child = parent.getChild(i);

		// divisor is the value of all unplaced children, so a value of 6 with a divisor of 8 gives
		// this row 3/4 of the free width.
		double multiplier = child.getValue() / divisor;

		// totalLocalVal is the value sum of the row built so far.
		double totalLocalVal = child.getValue();

		//related to calculating the dimension of rectChildi
		int numOfChildren = parent.getNumOfChildren();//number of child nodes in parent node

		DORect pos = new DORect();
		pos = parent.getRect();

		DORect rectChildi = new DORect(); //new rectangle for the ith child

		rectChildi.x = rectParent.x;
		rectChildi.y = rectParent.y;

		if(width) {
			rectChildi.h = rectParent.h;
			rectChildi.w = rectParent.w * multiplier;
		} else {
			rectChildi.w = rectParent.w;
			rectChildi.h = rectParent.h * multiplier;
		}
		//end calculating the dimension of rectChildi

		//related to calculating the dimension of rectChildj
		DORect rectChildj = new DORect();//new rectangle for the jth child
		DORect prevRect = new DORect(); //rectangle corresponds previous element

		DORect duprectTemp = new DORect(); // rectChildi

		prevRect.w = rectChildi.w;
		prevRect.h = rectChildi.h;

		duprectTemp.w = rectChildi.w;
		duprectTemp.h = rectChildi.h;
		//end calculating the dimension of rectChildj

		while(numOfChildren - j - 1 > 0) {

			rectChildj = new DORect();

			// With the candidate added, the row total is T = totalLocalVal + v(j+1), and the
			// candidate's share of the row length is v(j+1)/T.
			double tempMultiplier = parent.getChild(j + 1).getValue() / (totalLocalVal + parent.getChild(j + 1).getValue());

			if(width) {
				rectChildj.h = rectParent.h * tempMultiplier;
				// Dividing child i's first thickness by v(i)/T gives the free size times
				// T/divisor, which is the row's new thickness; e.g. 300/(6/8) = 400.
				rectChildj.w = duprectTemp.w / (parent.getChild(i).getValue() / (totalLocalVal + parent.getChild(j + 1).getValue()));
			} else {
				rectChildj.w = rectParent.w * (tempMultiplier);
				rectChildj.h = duprectTemp.h / (parent.getChild(i).getValue() / (totalLocalVal + parent.getChild(j + 1).getValue()));
			}

			// aspectRatio is at least 1, and 1 means a square; the row grows only while the new
			// tile is strictly closer to square, so a tie stops it.
			double currentRatio = aspectRatio(rectChildj);

			double prevRatio = aspectRatio(prevRect);

			if(currentRatio < prevRatio) {

				if(width) {
					rectChildi.w = rectChildj.w;
					rectChildi.h = rectParent.h * (parent.getChild(i).getValue() / (totalLocalVal + parent.getChild(j + 1).getValue()));
				} else {
					rectChildi.h = rectChildj.h;
					rectChildi.w = rectParent.w * (parent.getChild(i).getValue() / (totalLocalVal + parent.getChild(j + 1).getValue()));
				}

				//height sizable has to be corrected
				for(int a = i + 1; a <= j; a++) {

					DORect oldRect = new DORect();

					if(width) {
						oldRect.x = rectChildi.x;

						//link to width, h is calculated
						oldRect.h = rectParent.h * (parent.getChild(a).getValue() / (totalLocalVal + parent.getChild(j + 1).getValue()));
						oldRect.w = rectChildj.w;

						if(a == i + 1) {
							oldRect.y = rectChildi.y + rectChildi.h;
						} else {
							oldRect.y = prevRect.y + prevRect.h;
						}

						prevRect.y = oldRect.y;
					} else {
						oldRect.y = rectChildi.y;
						oldRect.w = rectParent.w * (parent.getChild(a).getValue() / (totalLocalVal + parent.getChild(j + 1).getValue()));
						oldRect.h = rectChildj.h;

						if(a == i + 1) {
							oldRect.x = rectChildi.x + rectChildi.w;
						} else {
							oldRect.x = prevRect.x + prevRect.w;
						}

						prevRect.x = oldRect.x;
					}

					Node adjustNode = parent.getChild(a);
					adjustNode.setRect(oldRect);
					prevRect.w = oldRect.w;
					prevRect.h = oldRect.h;
				}

				// With only child i in the row, the candidate goes directly after child i;
				// otherwise it goes after the last re-stacked member, held in prevRect.
				if(i == j) {
					prevRect.w = rectChildj.w;
					prevRect.h = rectChildj.h;

					if(width) {
						//initial insertion, rectChildi's y is at same position as parent
						rectChildj.x = rectChildi.x;
						rectChildj.y = rectChildi.y + rectChildi.h;
					} else {
						rectChildj.y = rectChildi.y;
						rectChildj.x = rectChildi.x + rectChildi.w;
					}
				} else {

					//link to width, rectChildi's y (INITIAL) is at same position as parent
					if(width) {
						rectChildj.x = rectChildi.x;
						rectChildj.y = prevRect.y + prevRect.h;
					} else {
						rectChildj.y = rectChildi.y;
						rectChildj.x = prevRect.x + prevRect.w;
					}
				}

				parent.getChild(j + 1).setRect(rectChildj);

				divisor = divisor - parent.getChild(j + 1).getValue();

				totalLocalVal = totalLocalVal + parent.getChild(j + 1).getValue();

				j = j + 1;
				indices[1] = j;
			} else {
				break;
			}
		}

		child.setRect(rectChildi);

		// The free area moves past the row, and its size is recomputed from the parent's full
		// rectangle pos, so it covers exactly what is left of the parent.
		if(width) {
			rectParent.x = rectChildi.x + rectChildi.w;
			rectParent.w = pos.w - (rectParent.x - pos.x);
		} else {
			rectParent.y = rectChildi.y + rectChildi.h;
			rectParent.h = pos.h - (rectParent.y - pos.y);
		}

		indices[0] = j;
		return divisor;
	}

	private double aspectRatio(DORect rect) {

		// Longer side over shorter side: 400x50 gives 8 and 300x200 gives 1.5.
		return (rect.w > rect.h)? rect.w / rect.h : rect.h / rect.w;
	}

	/**
	 * Treemaps draw no grid.
	 */
	@Override
	public void addingGrid() {
	}

}
