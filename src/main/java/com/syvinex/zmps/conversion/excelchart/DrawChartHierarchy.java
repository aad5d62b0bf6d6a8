/*
 * Builds the data model for hierarchical charts and draws nothing itself, since addingDrawData and
 * addingGrid are empty. preprocess fills gaps in a flattened label grid. createTreeData turns
 * labels and values into a Node tree with per-level totals, and setGOStyles4Nodes colours the
 * top-level nodes and passes styles down to every descendant. createTreeData must run before
 * setGOStyles4Nodes, because it stores in childIndex the sort permutation used to map each
 * top-level node back to its input position.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Color;
import com.syvinex.java.util.Node;
import com.syvinex.java.util.ZMath;

import java.util.ArrayList;

public class DrawChartHierarchy extends DrawChart{
	/**
	 * Sort permutation of the root's children from the last createTreeData call. Read from the
	 * end, it gives each child's original index in descending order of value.
	 */
	private int[] childIndex=null;
	@Override
	public void addingDrawData() {
	}
	@Override
	public void addingGrid() {
	}
	
	/**
	 * ss holds branchLevels rows of maxBranches labels, with row i at offset i*maxBranches. In
	 * every row but the last, a null that follows a label is filled with that label when some
	 * deeper row has a label in the same column. Filling left to right carries one label across a
	 * run of nulls, so rows [A,null,B] over [x,y,z] become [A,A,B].
	 */
	public void preprocess(String[] ss, int branchLevels, int maxBranches, boolean treemap){
		boolean fill=true;
		for(int i=0;i<branchLevels-1;i++) {
			for(int j=1;j<maxBranches;j++) {
				if(ss[i*maxBranches+j]==null && ss[i*maxBranches+j-1]!=null) {
					fill=false;
					for(int p=i+1;p<branchLevels;p++) {
						if(ss[p*maxBranches+j]!=null) {
							fill=true;
							break;
						}
					}
					if(fill)
						ss[i*maxBranches+j]=ss[i*maxBranches+j-1];
				}
			}//for j-> branch level
		}
		// Treemaps clear the upper labels of a column that has no leaf label when its parent label
		// is the same reference as the next column's. The == test therefore matches copies made
		// above, and this step needs branchLevels of at least 2.
		if(treemap) { //remove empty y labels without x label
			for(int i=0;i<maxBranches-1;i++) {
				if(ss[(branchLevels-1)*maxBranches+i]==null
						&& ss[(branchLevels-2)*maxBranches+i]==ss[(branchLevels-2)*maxBranches+i+1]) {
					for(int j=0;j<branchLevels-1;j++)
						ss[j*maxBranches+i]=null;
				}
			}
		}
	}
	/*
	 * create and expend a Tree: n children (n= W of the DR), each child's children is H of the DR and so on
	 */
	public Node createTreeData(String[] labels,int []dim, double[] value) {
		if(dim[0]==0 && dim[1]==0) 
			return null;
		// Values without labels get labels 1 to n in a single column, and because dim is changed
		// in place the caller sees the new size.
		if(labels==null && value!=null) {
			labels = new String[value.length];
			for(int i=0;i<value.length;i++)
				labels[i] = String.valueOf(i+1);
			dim[0] = value.length;
			dim[1] = 1;
		}
		// A single row is transposed into a single column.
		if(dim[0]==1) {
			dim[0] =dim[1];
			dim[1] = 1;
		}
		// labels are column-major, so row r at level c sits at index c*H+r.
		int H = dim[0], W = dim[1],index = -1;
		boolean isLeafNode = false;
		Node tree = new Node("root",0.0);
		int dataPointIndex = 0;
		for (int r =0;r< H;r++) {
			Node currentParent = tree;
			int childLoc = -1;
			if(value !=null && (value[r]<0))
				continue;
			for (int c=0;c<W;c++) {
				isLeafNode=false;
				if(c==W-1)
					isLeafNode = true;
				index=c*H+r;
				childLoc = -1;
				// Each row walks down one level per column. A null label keeps the current parent,
				// so the next level attaches higher up, and every step adds the row's value to
				// that parent's total.
				if(labels!=null && labels[index] !=null && value!=null) {
					int before = currentParent.getNumOfChildren();
					childLoc = currentParent.addChild(new Node(labels[index], value[r],dataPointIndex ,index, r), isLeafNode);
					int after = currentParent.getNumOfChildren();
					currentParent.addChildValTotal(value[r]);
					// dataPointIndex advances only when the child count actually grows, which
					// numbers the nodes in creation order.
					if(after > before)
						dataPointIndex += 1;
				}
				if(childLoc != -1) {
					currentParent = currentParent.getChild(childLoc);
				}
			} //end for 1-> width -> Y
		} //end for 1-> height -> X
		// Legend labels are taken before sorting, so they follow input order, and
		// setGOStyles4Nodes maps the colours back to that order through childIndex.
		setLegendText(tree);
		childIndex = sortChildrenDescending(tree);
		tree.setRootNode(true);
		return tree;
	}
	
	private void setLegendText(Node root) {
		ArrayList<String> ll = new ArrayList<String>();
		int count = root.getNumOfChildren();
		Node child;
		for(int i=0;i<count;i++) {
			child = root.getChild(i);
			ll.add(child.getName());
		}
		if(go!=null && go.goLegend!=null)
			go.goLegend.labelList=ll;
	}
	/**
	 * Sorts every level post-order by node value, largest first, and rebuilds each child list. It
	 * returns the permutation for the given parent only, or null when that parent has no children.
	 */
	private int[] sortChildrenDescending(Node parent) {
		if(parent == null)
			return null;
		Node child;
		int[]childIdx = null;
		int totalChildren = parent.getNumOfChildren();
		if(totalChildren > 0) {
			double[]childTotal = new double[totalChildren];
			childIdx = new int[totalChildren];
			for(int i=0;i<totalChildren;i++) {
				child = parent.getChild(i);
				sortChildrenDescending(child);
				childTotal[i] = child.getValue();
				childIdx[i] = i;
			}
			ZMath.quickSortWIndices(childTotal,childIdx);
			ArrayList<Node> sortedChildren = new ArrayList<>();
			for(int i =0;i<totalChildren;i++) {
				sortedChildren.add(parent.getChild(childIdx[totalChildren-1-i])); // sort values descending
			}
			parent.deleteChildren();
			parent.addChildren(sortedChildren);
		}
		return childIdx;
	}
	/**
	 * Gives each child a copy of its parent's style, lets a user-defined style for the child's
	 * data point index replace the area or line, and then recurses, so the parent must already
	 * have a style.
	 */
	public void setGOSTyles4children(Node parent){
		for(int i=0;i<parent.getNumOfChildren();i++) {
			GOStyle goStyle = new GOStyle(parent.getGoStyle()); 
			Node child= parent.getChild(i);
			if(child==null)
				continue;
			GOStyle goStyleUserDef=GraphicObject.check4SeriesNDataPointStyle(child.getDataPointIndex(), go.currentChart.currentSeries.dataSeriesStyle,go.currentChart.currentSeries.dataPointStyle);
			if(goStyleUserDef!=null) {
				if(goStyleUserDef.goArea!=null)
					goStyle.goArea=new GOArea(goStyleUserDef.goArea);
				if(goStyleUserDef.goLine!=null) 
					goStyle.goLine=new GOLine(goStyleUserDef.goLine);
			} 
			if(goStyle != null) {
				child.setGoStyle(goStyle);
			}
			setGOSTyles4children(child);
		}
	}

	public void setGOStyles4Nodes(Node tree) {
		int totalSeries=tree.getNumOfChildren();
		Node child,currentParent = tree;
		for(int i=0;i<totalSeries;i++) {
			// childIndex[totalSeries-1-i] is the input position of the child now at i, so each
			// top-level node keeps the colour of its input order, matching the legend.
			Color c = go.goColorStyle.getColor(childIndex[totalSeries-1-i],totalSeries);
			child= tree.getChild(i);
			GOStyle goStyle = new GOStyle(currentParent.getGoStyle()); 
			// The inherited fill's alpha is kept, and a colour with no existing fill is made
			// opaque.
			if(goStyle.goArea.getForegroundSolidFill()!=null)
				c.setAlpha(goStyle.goArea.getForegroundSolidFill().getAlpha());
			else
				c.setAlpha(1.0);
			goStyle.goArea.setForegroundSolidFill(c);
			// An automatic outline takes the fill colour but keeps its own alpha.
			if(goStyle.goLine.getSolidFill().getColorState()==Color.ColorState.AUTO)
				goStyle.goLine.setSolidFill( new Color(c.getColor(),goStyle.goLine.getSolidFill().getAlpha()) );
			GOStyle goStyleUserDef=GraphicObject.check4SeriesNDataPointStyle(child.getDataPointIndex(), go.currentChart.currentSeries.dataSeriesStyle,go.currentChart.currentSeries.dataPointStyle);
			if(goStyleUserDef!=null) {
				if(goStyleUserDef.goArea!=null)
					goStyle.goArea=new GOArea(goStyleUserDef.goArea);
				if(goStyleUserDef.goLine!=null) 
					goStyle.goLine=new GOLine(goStyleUserDef.goLine);
			} 
			if(goStyle != null) {
				child.setGoStyle(goStyle);
			}
			setGOSTyles4children(child);
		}
	}
}
