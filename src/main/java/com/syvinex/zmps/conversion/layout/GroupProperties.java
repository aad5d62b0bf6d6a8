/*
 * Holds a group of drawing objects (items or nested groups) and maps each child from the group's
 * own coordinate space, bounded by groupOrigin*, onto the page rectangle groupPage* using
 * childScaleX/childScaleY. The top-most group is placed first by setAsTopMostParent, which sets
 * its page rectangle and child scales. Then processDrawingObject hands each finished object to the
 * innermost open group, whose addDrawingObject positions it, applies group flips and rotation, and
 * gives a child group its own page rectangle and scales. The scales start at zero, so they must be
 * set before any child is added. draw walks the children, with a second z-ordered pass for 3D
 * chart items. getMaxSize caches bounds that updatePosition clears.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

public class GroupProperties extends DrawingObject {

	/**
	 * Bounds of the group's own child coordinate space; child coordinates are read relative to
	 * these, and page size divided by their extent gives the child scales, e.g. a box 2880 wide
	 * over origin 0..1440 gives 2.0.
	 */
	public int groupOriginLeft, groupOriginTop, groupOriginRight, groupOriginBottom;
	/* extra scaling applied to child groups */
	public double appScale = 1.0;
	/**
	 * When true, draw() draws 3D DrawingItem children a second time, sorted by z-order, with 3D
	 * output enabled.
	 */
	public boolean isChartZorder = false;
	/**
	 * When set, a 3D effect on this group is copied to children that have no effect, and child
	 * groups get their 3D rotation center at the middle of this group's bounds.
	 */
	private boolean isMetaFile = false;

	/* coords of group on page */
	private double groupPageLeft, groupPageTop, groupPageRight, groupPageBottom;
	/**
	 * Smallest child x and y seen so far, starting at Integer.MAX_VALUE so the first child
	 * replaces it; with maxima it gives width() and height(), and origin() returns this same
	 * object, so changes made by a caller show up here.
	 */
	Coords minima = new Coords(Integer.MAX_VALUE,Integer.MAX_VALUE); // used to
											// find origin of group content
											// coordinates
	Coords maxima = new Coords(-1,-1); // used to find max x & y of group

	/**
	 * Direct children in insertion order; the last element is the one that currentItem and
	 * getParentDrawingObject descend into.
	 */
	Vector drawingObjectList ; // of DrawingObject (DrawingItem or GroupProperties)
	BoxProperties box;
	int offset = 240;

	/* true once this group no longer accepts children */
	boolean endGroup;
	
	/* scales for child drawings */
	private double childScaleX; // for child drawings
	private double childScaleY; // for child drawings
	/**
	 * Snapshot of the page rectangle taken by getFakeGroupPageCoords; addDrawingObject compares
	 * the rectangle computed later against it to shift the 3D rotation center.
	 */
	private double[] fakeCoords;
	/**
	 * Set by resetChart3DRotationCenter; a child group that has not set it takes this group's
	 * value in addDrawingObject.
	 */
	private boolean chartReset3DRotaionCenter;
	/**
	 * Results of the last getMaxSize run; updatePosition sets all four back to null so the bounds
	 * are recomputed.
	 */
	private Coords leftTop_sav=null;
	private Coords rightBot_sav=null;
	private Coords lt_sav=null;
	private Coords rb_sav=null;
	
	/**
	 * Page rectangle and child scales stay zero until setAsTopMostParent or a parent's
	 * addDrawingObject sets them.
	 */
	public GroupProperties(DrawingProperties dProps) {
		super();
		drawProps = dProps;
	}
	
	public int getdPropsLeft() {
		return drawProps.getLeft();
	}

	public int getdPropsTop() {
		return drawProps.getTop();
	}

	/**
	 * Builds a new group on a copy of drawProps with its origin moved to 0,0 and the same extent,
	 * e.g. origin 100,50 to 400,250 becomes 0,0 to 300,200, and the copied bounds are set the same
	 * way; the new group is not added to any list.
	 */
	public GroupProperties createFakeChartGroup(boolean ischart) {
		DrawingProperties dp = new DrawingProperties(this.drawProps);
		GroupProperties newGroup = new GroupProperties(dp);
		newGroup.groupOriginLeft = 0;
		newGroup.groupOriginTop = 0;
		newGroup.groupOriginRight = this.groupOriginRight - this.groupOriginLeft;
		newGroup.groupOriginBottom = this.groupOriginBottom - this.groupOriginTop; 
		
		newGroup.drawProps.setLeft(0);
		newGroup.drawProps.setTop(0);
		newGroup.drawProps.setRight(newGroup.groupOriginRight);
		newGroup.drawProps.setBottom(newGroup.groupOriginBottom);
		newGroup.isChartZorder = ischart;
		return newGroup;
	}
	
	/**
	 * Delegates to the last child's currentItem, which for a nested group descends again; returns
	 * null when there is no list or the list is empty.
	 */
	public DrawingProperties currentItem() {
		int pos = -1;			/* pretend no list */
		DrawingProperties item = null;
		if (drawingObjectList != null) 
			pos = drawingObjectList.size();
		if (pos > 0) {		/* if we have a saved DrawingItem */
			DrawingObject object = null;
			object = (DrawingObject) drawingObjectList.get(pos - 1);
			/* fetch the item's properties */
			item = object.currentItem();
		}
		return item;			/* return current drawing item properties */
	}

	public int numberOfElements() {
		int nElements = 0;
		if (drawingObjectList != null) 
			nElements = drawingObjectList.size();
		return nElements;
	}
	
	/**
	* Calls draw() for each drawing object in a connected list for this
	* group of drawing objects. Drawing objects are either DrawingItem
	* or GroupProperties objects, the latter being recursively
	* drawn here, and the former drawn by DrawingItem's draw();
	* For chart groups, 3D items are drawn once without 3D and then
	* again in sorted z-order with 3D enabled.
	* @param layout reference to the LayoutDocument object
	* @param suppress passed on to each child's draw()
	*/
	public void draw(DocLayout layout, boolean suppress ) {
		// 3D chart items collected during the first pass for the z-ordered second pass.
		Vector collectChartItem = new Vector();

		if (drawingObjectList != null)
			for (int i = 0; i < drawingObjectList.size(); i++) {
				DrawingObject object = (DrawingObject)drawingObjectList.elementAt(i);
				// The first pass draws every child in list order; 3D chart items are drawn here
				// with emit3D off and kept for the second pass.
				if (isChartZorder && object instanceof DrawingItem) {
					DrawingItem di = (DrawingItem)object;
					if (di.drawProps.effect != null && di.drawProps.effect.is3D) {
						di.drawProps.effect.emit3D = false;
						collectChartItem.add(object);
					}
				}
				object.draw(layout, suppress);
			}
		// The second pass sorts with ZOrderComparatorTwo and walks the sorted list from its end to
		// its start, turning emit3D on before each redraw; the flag stays on afterwards.
		if (collectChartItem.size() > 0) {
			Collections.sort(collectChartItem, new ZOrderComparatorTwo());
			for (int i=collectChartItem.size()-1;i>=0;i--) {
				DrawingObject tempO = (DrawingObject)collectChartItem.elementAt(i);
				if (tempO instanceof DrawingItem) {
					DrawingItem di = (DrawingItem)tempO;
					if (di.drawProps.effect != null && di.drawProps.effect.is3D) {
						di.drawProps.effect.emit3D = true;
					}
				} 
				tempO.draw(layout, suppress);
			}
		}
	}
 
	/**
	* Return a child object in the current group
	* @return childobject
	*/
	public DrawingObject getChild(int ind) {
		// Returns null only when there is no list; an index out of range makes Vector.elementAt
		// throw ArrayIndexOutOfBoundsException.
		DrawingObject object = null;
		if (drawingObjectList != null) 
			object = (DrawingObject)drawingObjectList.elementAt(ind);
		return object;
	}
	/**
	* @return childScaleX.
	*/
	public double getChildScaleX() {
		return childScaleX;
	}

	/**
	* @param childScaleX The childScaleX to set.
	*/
	public void setChildScaleX(double childScaleX) {
		this.childScaleX = childScaleX;
	}

	/**
	* @return Returns the childScaleY.
	*/
	public double getChildScaleY() {
		return childScaleY;
	}

	/**
	* @param childScaleY The childScaleY to set.
	*/
	public void setChildScaleY(double childScaleY) {
		this.childScaleY = childScaleY;
	}
	
	public double yMax() {
		// Largest yMax over all children; stays -1 when the list is empty.
		double maxY = -1; // bad cooords
		for (int i = 0; i < drawingObjectList.size(); i++) {
			DrawingObject object = (DrawingObject)drawingObjectList.elementAt(i);
			double gMaxY = object.yMax();
			maxY = Math.max(maxY, gMaxY);
		} // for all items
		return maxY;
	}

	/**
	 * Passes the position update on to every child and clears the
	 * cached bounds used by getMaxSize().
	 */
	public void updatePosition(Coords newPoint, Coords oldPosition, 
																	DocLayout layout) {
		// The cached bounds are cleared before the children move so that the next getMaxSize works
		// from the new positions.
		leftTop_sav=null;
		rightBot_sav=null;
		lt_sav=null;
		rb_sav=null;
		if (drawingObjectList != null) 
			for (int i = 0; i < drawingObjectList.size(); i++) {
				DrawingObject item = (DrawingObject)drawingObjectList.elementAt(i);
				item.updatePosition(newPoint, oldPosition, layout);
			} // for all items

	} // updatePosition()

/** 
 * Adds a drawing item or a child group to this group, placing it on the
 * page using the group's page coordinates, scales, flips and rotation.
 * For a child group, its own page coordinates and child scales are set.
 * 
 * @param newChildGrpOrItem DrawingGroup or DrawingItem in this group or subgroup.
 * @param layout the DocLayout instance
 */
	private void addDrawingObject(DrawingObject newChildGrpOrItem, DocLayout layout) {
		TextFlow textFlow = layout.page.getTextFlow();
		boolean exchangeRotatedOffsets = layout.exchangeRotatedOffsets;
		
		// Alias of the child's properties, so every change below goes straight to the child.
		DrawingProperties childDProps = newChildGrpOrItem.drawProps; // convenience
		
		// Keep the 3D rotation center consistent within one chart: a child
		// with its own center takes the center of this group.
		
		if (childDProps.effect != null && drawProps.effect != null && chartReset3DRotaionCenter){
			// Only a child whose own center X is non-zero gets both coordinates replaced; Y is not
			// checked on its own.
			if (childDProps.effect.c3DRotationCenterX != 0) {
				childDProps.effect.c3DRotationCenterX = drawProps.effect.c3DRotationCenterX;
				childDProps.effect.c3DRotationCenterY = drawProps.effect.c3DRotationCenterY;
			}

		}
		// Rotations keep their integer part in the bits above 16; the parts are shifted down,
		// added and shifted back, e.g. 30<<16 plus 15<<16 gives 45, then rotation = 45<<16, and
		// any lower bits are dropped.
		int groupRot = drawProps.getRotation(textFlow)>>16;
		int parentGroupRotation = drawProps.getParentGroupRotation()>>16;
		int rotation = groupRot + parentGroupRotation;
		rotation <<=16;

		// Each child gets its own HashMap copy of the recolor table, so later changes to a child's
		// table leave this group's table unchanged; dh is shared by reference.
		if (drawProps.recolorTable != null) {
			newChildGrpOrItem.drawProps.recolorTable = new HashMap();
			newChildGrpOrItem.drawProps.recolorTable.putAll(drawProps.recolorTable);
			if (drawProps.dh != null)
				newChildGrpOrItem.drawProps.dh = drawProps.dh;
		}

		
		// In a 3D metafile group, a child without an effect gets a copy of the group effect unless
		// its fill type is 12 to 15 (the clip fills named in the log below).
		if (drawProps.effect != null && drawProps.effect.is3D && this.isMetafile() && newChildGrpOrItem.drawProps.effect == null) {
			if (newChildGrpOrItem.drawProps.fillProps.fillType != 12 && newChildGrpOrItem.drawProps.fillProps.fillType != 13 
					&& newChildGrpOrItem.drawProps.fillProps.fillType != 14 && newChildGrpOrItem.drawProps.fillProps.fillType != 15 )
				newChildGrpOrItem.drawProps.effect = drawProps.effect.copy();
			// For copied effects on any shape type but 75, extrusion, contour, bevels, soft edge,
			// shadow, glow and reflection are switched off, leaving the rest of the 3D effect.
			if (newChildGrpOrItem.drawProps.effect != null && newChildGrpOrItem.drawProps.shapeType != 75) {
				newChildGrpOrItem.drawProps.effect.c3DExtrudeBackward = 0;
				newChildGrpOrItem.drawProps.effect.c3DContourW = 0;
				newChildGrpOrItem.drawProps.effect.bevelBh = 0;
				newChildGrpOrItem.drawProps.effect.bevelTh = 0;
				newChildGrpOrItem.drawProps.effect.isSoftEdge = false;
				newChildGrpOrItem.drawProps.effect.isShadow = false;
				newChildGrpOrItem.drawProps.effect.isGlow = false;
				newChildGrpOrItem.drawProps.effect.isRefl = false;
			}
		}

		// Child bounds multiplied by this group's scales without subtracting the origin, truncated
		// to int; they give the child's size and the center used for group rotation.
		int rotatedScaledLeft = (int)(childDProps.getLeft() * childScaleX);
		int rotatedScaledTop = (int)(childDProps.getTop() * childScaleY);
		int rotatedScaledRight = (int)(childDProps.getRight() * childScaleX);
		int rotatedScaledBottom = (int)(childDProps.getBottom() * childScaleY);
		double rotatedLeft = childDProps.getLeft();// local varibale, to avoid
											// trouble caused by rotation, keep
											// the childProps' bounding box
											// unchanged.
		double rotatedTop = childDProps.getTop();
		double rotatedRight = childDProps.getRight();
		double rotatedBottom = childDProps.getBottom();

		// Top-left corner of the child's bounding box is its position:
		childDProps.setPoint(new Coords((int)(groupPageLeft 
											   + (childDProps.getLeft() - groupOriginLeft)*childScaleX),
									(int)(groupPageTop
												+ (childDProps.getTop() - groupOriginTop)*childScaleY)));
		// The point set just above is groupPage + (child - groupOrigin) * scale, e.g. page left
		// 1000, origin left 0, child left 200, scale 0.5 gives x = 1100.
		childDProps.scaleX = childScaleX; // will be altered for group, though,
													// in case this current group child is a group
		childDProps.scaleY = childScaleY; // will be altered for group, though,
													// in case this current group child is a group

		boolean grSpFlipH = drawProps.flipH || (drawProps.flags&(1<<6)) != 0;
		boolean grSpFlipV = drawProps.flipV || (drawProps.flags&(1<<7)) != 0;
		if (this.drawProps.getGroupFlipH())
			grSpFlipH = !grSpFlipH;
		if (this.drawProps.getGroupFlipV())
			grSpFlipV = !grSpFlipV;
		// For XML input, the group flip is applied here, before rotation, unless the group flips
		// after rotating; in that case, or for non-XML input, it is applied after rotation further
		// down.
		if (!drawProps.isVMLFlipAfterRotate() && ApplicationInfo.isXml)
			childDProps.setPoint(getPointAfterGroupFlip(childDProps));

		// For a child stored in rotated form, the bounds are rebuilt by swapping width and height
		// about its center, e.g. center 500,300 with width 200 and height 100 gives left 450, top
		// 200, right 550, bottom 400; the scales are swapped too and swap is set.
		if (childDProps.isRotatedCoords() && !exchangeRotatedOffsets) {
				// -1 means no clamp; a margin is read only for an inline group in a table cell box
				// when more than two boxes are active and activeGet returns a drawing box.
				double leftMargin = -1.0;
				LayoutBox lBox = layout.currentLayoutBox();
				Coords center = childDProps.centerPoint(true);
				if ((lBox!=null) && lBox.isTableCellBox()
										&& (layout.activeSize()>2)) {
						LayoutBox dBox = layout.activeGet ();
						if (dBox.isDrawingBox () && this.box.inlineBox) 
								leftMargin = lBox.leftMargin(lBox.getTextFlow());
				}
				// swap width and height around the center for the rotated bounds
			rotatedLeft = center.x - childDProps.height() / 2.0;
			rotatedTop = center.y - childDProps.width() / 2.0;
			rotatedRight = rotatedLeft + childDProps.height();
			rotatedBottom = rotatedTop + childDProps.width();
			rotatedScaledLeft = (int)(rotatedLeft * childScaleX);
			rotatedScaledTop = (int)(rotatedTop * childScaleY);
			rotatedScaledRight = (int)(rotatedRight * childScaleX);
			rotatedScaledBottom = (int)(rotatedBottom * childScaleY);

			double x = (int) (groupPageLeft + (rotatedLeft - groupOriginLeft)
					* childScaleX);
			// With a cell margin found, the child's x is not allowed left of that margin.
			if (leftMargin >= 0) {
				if (x < leftMargin)
					x = leftMargin;
			}
			childDProps.setPoint(new Coords(x, (int) (groupPageTop + (rotatedTop - groupOriginTop)
					* childScaleY)));
			childDProps.scaleX = childScaleY;
			childDProps.scaleY = childScaleX;
			childDProps.swap = true;
		}
		
		// The child's center is rotated about the center of this group's page rectangle;
		// calcRotatedPos gets the summed integer rotation, while the child stores the shifted
		// value as its parent group rotation.
		if (rotation != 0) {
			childDProps.setPoint  (getPointAfterGroupRotation(childDProps,layout,groupRot + parentGroupRotation,
					rotatedScaledLeft,rotatedScaledTop,rotatedScaledRight,rotatedScaledBottom));
			childDProps.setparentGroupRotation (rotation);
		} 
		
		if (ApplicationInfo.isXml && drawProps.isVMLFlipAfterRotate() || !ApplicationInfo.isXml)
				childDProps.setPoint(getPointAfterGroupFlip(childDProps));

		// The final point becomes the rotated point, and the center of the scaled bounds at that
		// point drives the zero-degree geometry.
		childDProps.setRotatedPoint(childDProps.getPoint());
			Coords s_center = DrawingProperties.centerPoint(rotatedScaledLeft,rotatedScaledTop,rotatedScaledRight,rotatedScaledBottom,
				                                                 childDProps.getPoint());
			childDProps.setZeroDegreeScaledGeometry(exchangeRotatedOffsets,s_center);

		// Log info:
		if (childDProps.fillProps != null) {
			// Labels fill types 12 to 15 for the level-3 log lines.
			String cl = "";
			if (childDProps.fillProps.fillType==12 ) cl = "CLIP";
			if (childDProps.fillProps.fillType==13 ) cl = "UNCLIP";
			if (childDProps.fillProps.fillType==14 ) cl = "EMFCLIP";
			if (childDProps.fillProps.fillType==15 ) cl = "EMFUNCLIP";
		    Log.logPrintf(3, "addDrawingItem: l/t/r/b = %d,%d,%d,%d\n",
								   childDProps.getLeft(), childDProps.getTop(),
								   childDProps.getRight(), childDProps.getBottom());
		    Log.logPrintf(3, "                "+cl+" fill=%d stroke=%d\n",
								   (childDProps.fillProps.isFillEnabled()?1:0),
								   (childDProps.line.noLine?0:1));
		    Log.logPrintf(3, "DrawingItem position on Page: x/y = %.3f,%.3f\n", childDProps.getRotatedPoint().x, childDProps.getRotatedPoint().y);
		}

		// For a child group, the page rectangle starts at its rotated point with the scaled size,
		// and each scale is the child's extent here times appScale over its origin extent times
		// this group's scale, rounded to two places, e.g. 400 * 1 / 800 * 0.5 = 0.25.
		if (newChildGrpOrItem instanceof GroupProperties) {
			// a child group gets its own page coordinates and child scales
			GroupProperties newgroup = (GroupProperties)newChildGrpOrItem;
				 // The chart reset flag is inherited only when the child group has not set it.
				 if (!newgroup.chartReset3DRotaionCenter)
			 newgroup.chartReset3DRotaionCenter = this.chartReset3DRotaionCenter;
			int rotScaledWidth = rotatedScaledRight - rotatedScaledLeft;
			int rotScaledHeight = rotatedScaledBottom - rotatedScaledTop;

			newgroup.groupPageLeft = childDProps.getRotatedPoint().x;
			newgroup.groupPageTop = childDProps.getRotatedPoint().y;
			newgroup.groupPageRight = newgroup.groupPageLeft + rotScaledWidth;
			newgroup.groupPageBottom = newgroup.groupPageTop + rotScaledHeight;
			newgroup.childScaleX = ZMath.round2((rotatedRight - rotatedLeft) * appScale
					/ (newgroup.groupOriginRight - newgroup.groupOriginLeft) * childScaleX, 2);
			newgroup.childScaleY = ZMath.round2((rotatedBottom - rotatedTop) * appScale
					/ (newgroup.groupOriginBottom - newgroup.groupOriginTop) * childScaleY, 2);
			// A child with zero width or height in this group's units gets scale 1 on that axis.
			if ((childDProps.getRight() - childDProps.getLeft()) == 0) {
					newgroup.childScaleX = 1;
			}
			if ((childDProps.getBottom() - childDProps.getTop()) == 0) {
 				newgroup.childScaleY = 1;			
			}
			// An empty effect is created so the 3D rotation center steps below always have an
			// object to write to.
			if (newgroup.drawProps.effect == null) {
				newgroup.drawProps.effect = new DrawingEffects();
			}
			// In a metafile, the child group's center is the middle of this group's bounds, in
			// this group's own units.
			if (newgroup.drawProps.effect != null && this.isMetafile()) {
				newgroup.drawProps.effect.c3DRotationCenterX = (drawProps.getLeft() + drawProps.getRight()) / 2;
				newgroup.drawProps.effect.c3DRotationCenterY = (drawProps.getTop() + drawProps.getBottom()) / 2;
			}
			// A rotated child group gets its page rectangle rebuilt about its center at the
			// zero-degree size, and its scales come from the swapped extents: X from the vertical
			// extent and Y from the horizontal one.
			if (newgroup.drawProps.isRotatedCoords()) {
				int zeroDegScaledWidth =(int)(newgroup.drawProps.width() * childScaleY);
				int zeroDegScaledHeight = (int)(newgroup.drawProps.height() * childScaleX);
				if (exchangeRotatedOffsets){
					zeroDegScaledWidth = (int)(newgroup.drawProps.nonRotatedWidth() * childScaleY);
					zeroDegScaledHeight = (int)(newgroup.drawProps.nonRotatedHeight() * childScaleX);
				}
				Coords center = DrawingProperties.centerPoint(newgroup.groupPageLeft, newgroup.groupPageTop, newgroup.groupPageRight, newgroup.groupPageBottom, newgroup.drawProps.getRotatedPoint());
				newgroup.groupPageLeft = (int)(center.x-zeroDegScaledWidth/2.0);
				newgroup.groupPageTop = (int)(center.y-zeroDegScaledHeight/2.0);
				newgroup.groupPageRight = (int)(newgroup.groupPageLeft+zeroDegScaledWidth);
				newgroup.groupPageBottom = (int)(newgroup.groupPageTop+zeroDegScaledHeight);
				newgroup.childScaleX= ZMath.round2((rotatedBottom-rotatedTop)*appScale/(newgroup.groupOriginRight-newgroup.groupOriginLeft)*childScaleY,2);
				newgroup.childScaleY= ZMath.round2((rotatedRight-rotatedLeft)*appScale/(newgroup.groupOriginBottom-newgroup.groupOriginTop)*childScaleX,2);
				if (rotatedBottom - rotatedTop == 0) {
					newgroup.childScaleX = 1;
				}
				if (rotatedRight - rotatedLeft == 0) {
					newgroup.childScaleY = 1;
				}
			}
			// If the page rectangle has moved since getFakeGroupPageCoords took its snapshot,
			// non-zero rotation centers move by the same amount, e.g. snapshot left 1000 and new
			// left 1040 gives center X + 40.
			if (newgroup.drawProps.effect!=null && newgroup.fakeCoords != null && newgroup.chartReset3DRotaionCenter ) {
				
					if (newgroup.drawProps.effect.c3DRotationCenterX != 0 && newgroup.fakeCoords[0] != newgroup.groupPageLeft) {
						newgroup.drawProps.effect.c3DRotationCenterX += (newgroup.groupPageLeft - newgroup.fakeCoords[0]);
					}
					if (newgroup.drawProps.effect.c3DRotationCenterY != 0 && newgroup.fakeCoords[1] != newgroup.groupPageTop) {
						newgroup.drawProps.effect.c3DRotationCenterY += (newgroup.groupPageTop - newgroup.fakeCoords[1]);
					}

			}
			newgroup.drawProps.setPoint(new Coords(newgroup.groupPageLeft,newgroup.groupPageTop));

			Log.logPrintf(3, "addDrawingGroup: l/t/r/b = %d,%d,%d,%d\n",
										   childDProps.getLeft(), childDProps.getTop(),
										   childDProps.getRight(), childDProps.getBottom());
			Log.logPrintf(3, "addDrawingGroup: gl/gt/gr/gb = %d,%d,%d,%d\n",
										  newgroup.groupOriginLeft,
										  newgroup.groupOriginTop,
										  newgroup.groupOriginRight,
										  newgroup.groupOriginBottom);
			
		} // if group contains a child that is a group

		// Only top-left points are tracked, so width() and height() give the spread of the
		// children's top-left corners, not their full extent.
		minima.x = Math.min(minima.x, childDProps.getPoint().x);
		minima.y = Math.min(minima.y, childDProps.getPoint().y);
		maxima.x = Math.max(maxima.x, childDProps.getPoint().x);
		maxima.y = Math.max(maxima.y, childDProps.getPoint().y);

		childDProps.setAutoShapeGeometry(); // after scale settings

		// Inverted bounds are only logged; the child is still added.
		if (childDProps.getLeft() > childDProps.getRight() ||
				childDProps.getTop() > childDProps.getBottom())
			Log.logPrintf(1, "addDrawingObject: bad object geometry");
		
		// Appended last, so a child group added here becomes the next target of
		// getParentDrawingObject while it stays open.
		drawingObjectList.addElement(newChildGrpOrItem);
	} // addDrawingObject()

	/**
	 * The group's flip flags toggle the flip bits, like an XOR. A horizontal flip mirrors the
	 * child's center about the center of the group's page rectangle, e.g. group center x 500 and
	 * child center 420 give 580, and x becomes 580 minus half the scaled width. The child is
	 * marked as flipped on that axis.
	 */
	private Coords getPointAfterGroupFlip(DrawingProperties dProps) {
		Coords flippedPoint = dProps.getPoint().copy();
		boolean grSpFlipH = drawProps.flipH || (drawProps.flags&(1<<6)) != 0;
		boolean grSpFlipV = drawProps.flipV || (drawProps.flags&(1<<7)) != 0;
		if (this.drawProps.getGroupFlipH())
			grSpFlipH = !grSpFlipH;
		if (this.drawProps.getGroupFlipV())
			grSpFlipV = !grSpFlipV;
		if (grSpFlipH) {
			Coords grpCenter = DrawingProperties.centerPoint(groupPageLeft, groupPageTop, groupPageRight, groupPageBottom, drawProps.getPoint());
			Coords center = dProps.centerPoint(false);
			Coords flippedCenter = new Coords(grpCenter.x + (grpCenter.x- center.x), center.y);
			flippedPoint.x = flippedCenter.x - dProps.width()*childScaleX/2.0;
			dProps.setGroupFlipH(true);
		}
		if (grSpFlipV) {
			Coords grpCenter = DrawingProperties.centerPoint(groupPageLeft, groupPageTop, groupPageRight, groupPageBottom, drawProps.getPoint());
			Coords center = dProps.centerPoint(false);
			Coords flippedCenter = new Coords(center.x, grpCenter.y + (grpCenter.y- center.y));
			flippedPoint.y = flippedCenter.y - dProps.height()*childScaleY/2.0;
			dProps.setGroupFlipV(true);
		}
		return flippedPoint;
	}

	/**
	 * Rotates the center of the child's scaled bounds about the center of this group's page
	 * rectangle. The returned point is the rotated center minus half the scaled width and height,
	 * truncated to int, plus 1.
	 */
	private Coords getPointAfterGroupRotation(DrawingProperties dProps,  DocLayout layout, int rot, double rotatedScaledLeft, double rotatedScaledTop, double rotatedScaledRight, double rotatedScaledBottom) {
		Coords newPoint = dProps.getPoint().copy();
		Coords rotatedCenter = null;
		Coords origCenter = DrawingProperties.centerPoint(rotatedScaledLeft, rotatedScaledTop, rotatedScaledRight, rotatedScaledBottom, dProps.getPoint());
		Coords rotPivot = DrawingProperties.centerPoint(groupPageLeft, groupPageTop, groupPageRight, groupPageBottom, this.drawProps.getPoint());
		DrawingProperties drawProps = this.drawProps;
		rotatedCenter = DrawingProperties.calcRotatedPos(rot, rotPivot,origCenter, layout);
		newPoint.x = (int) (rotatedCenter.x - childScaleX * (rotatedScaledRight - rotatedScaledLeft) / 2.0)+1;
		newPoint.y = (int) (rotatedCenter.y - childScaleY * (rotatedScaledBottom - rotatedScaledTop) / 2.0)+1;
		newPoint.x = (int) (rotatedCenter.x - (rotatedScaledRight - rotatedScaledLeft) / 2.0)+1;
		newPoint.y = (int) (rotatedCenter.y - (rotatedScaledBottom - rotatedScaledTop) / 2.0)+1;
		return newPoint;
	}

	/**
	 * Finds the innermost open group by descending through last children while they are groups. A
	 * group that is not closed returns itself unless an open group lies deeper, and a closed one
	 * returns null when none does. E.g. A open, last child B open, B's last child C closed with no
	 * open groups below it: C gives null, so both B and A give B.
	 */
	private DrawingObject getParentDrawingObject() { // uses recursion
		DrawingObject newobject;
		DrawingObject returnObject = null;
		if (!endGroup) 
			returnObject = this;		
		int pos = -1;			/* pretend no list */
		if (drawingObjectList != null) 
			pos = drawingObjectList.size();
		if (pos > 0) {		/* if we have a saved DrawingItem */
			newobject = (DrawingObject) drawingObjectList.get(pos - 1);
			if (newobject instanceof GroupProperties) {
				GroupProperties group = (GroupProperties) newobject;
				DrawingObject output = group.getParentDrawingObject();
				if (output != null)
					returnObject = output;
			}
		}
		return returnObject;
	}
	
	/**
	* Adds a finished drawing object to the innermost open group.
	* @param newObject the newly finished object
	* @param dLayout the page layout object
	* @param setSz not used here
	*/
	public void processDrawingObject(DrawingObject newObject, DocLayout dLayout, boolean setSz ) {

		// The cast holds because getParentDrawingObject returns only this, a nested group, or
		// null; when every group is closed nothing is added.
		GroupProperties parent = (GroupProperties)getParentDrawingObject ();
		
		if (parent != null)
			parent.addDrawingObject(newObject,dLayout);


	} // processDrawinObject()

	
	public GroupProperties currentGroup() {
		// May be null when this group and all groups on its last-child chain are closed.
		GroupProperties currentOpenGroup = (GroupProperties)getParentDrawingObject ();		
		return currentOpenGroup;
	}

	
	public boolean isTextBox() {return false;}

	/**
	* Reopens this group for new children.
	*/
	public void resetState() {
		// Makes getParentDrawingObject treat this group as open again.
		endGroup = false;
	}

	public int height() { 
		// With no children, minima is still MAX_VALUE and maxima is -1, so the difference is
		// negative and the origin height is used; a zero spread also falls back.
		int h = ZMath.round(maxima.y-minima.y);
		if (h <= 0) h = groupOriginBottom - groupOriginTop;
		return h;
	}
	
	public int width() { 
		int w = ZMath.round(maxima.x-minima.x);
		if (w <= 0) w = groupOriginRight - groupOriginLeft;
		return w;
	}
	public Coords origin() { return minima; }


	/**
	 * Positions this group as the top-most parent on the page, either
	 * inline or as a positioned box, and sets the scales for its children.
	 * @param box the box properties of the group
	 * @param layout required for processInlineObject()
	*/
	void setAsTopMostParent(BoxProperties box,  DocLayout layout) {
		// The group is a root shape unless its parent layout box is a TableCellBox or DrawItemBox.
		boolean rootShape = (box.parentLayoutBox == null ? true 
			: (box.parentLayoutBox instanceof TableCellBox 
				|| box.parentLayoutBox instanceof DrawItemBox ) ? false : true);	
		
		if (rootShape) this.drawProps.setRootParentShape (true);
		// Wrap distances become box margins; wrap1 values 4 and 5 zero the top and bottom ones.
		box.leftMargin = drawProps.dxWrapDistLeft;
	    box.rightMargin = drawProps.dxWrapDistRight;
		box.topMargin = drawProps.dyWrapDistTop;
	    box.bottomMargin = drawProps.dyWrapDistBottom;
	    if (box.wrap1 == 4 || box.wrap1 == 5) {
	    	box.topMargin = 0;
	    	box.bottomMargin = 0;

	    }

		box.drawing = this;     // the group drawing we use to emit the text frame
		drawProps.setSize();
		box.setIfLayoutInCell();
		box.updateBoxLayoutType();

		Coords translation;
		double prevLineAdjust = 0.0;
		// if no line of the paragraph has been laid out yet (lineCount == 0), 
		// take the adjustment from the saved previous paragraph.
		
		if (layout.paragraph.lineCount == 0) {
			if (box.savePrevPara != null) prevLineAdjust = box.savePrevPara.lastLineSpacingAdjustment(false, false);
		} else
			prevLineAdjust = layout.paragraph.lastLineSpacingAdjustment(false, false);
		Coords curPoint = new Coords(layout.page.CurrentX,layout.page.CurrentY+prevLineAdjust);
		Coords boxOrigin = curPoint;
		// Positioned boxes are placed by boxPosition; inline ones go through processInlineObject,
		// and if the layout then discards text, the method returns before the page rectangle and
		// child scales are set.
		if (box.getboxLayoutType() != BoxLayoutType.IN_LINE) {
			boxOrigin = box.boxPosition(curPoint, layout);
			box.setPoint (boxOrigin);
			drawProps.setPoint (box.getPoint());
		} else {
			translation = layout.processInlineObject(box, true);
			drawProps.setPoint (box.getPoint().copy());
			if (layout.discardTextInProgress) return;
			if (translation != null)
				drawProps.setPoint(Coords.add(translation,drawProps.getPoint())); // set origin to image origin
			box.swapSzForBinary (layout);
			// For an inline rotated group with exchanged offsets, the center is taken with swapped
			// half sizes and the point is re-derived, e.g. point 100,100, width 200, height 50
			// gives center 125,200 and a new point 25,175.
			if (layout.exchangeRotatedOffsets && drawProps.isRotatedCoords()) {
				Coords centerOff = new Coords(drawProps.height()/2, drawProps.width()/2);
		        Coords  sp_center = new Coords(drawProps.getPoint().x+centerOff.x, drawProps.getPoint().y+ centerOff.y);
				double x = (int)(sp_center.x-drawProps.width()/2.0);
		        double y = (int)(sp_center.y-drawProps.height()/2.0);
		        drawProps.setPoint (new Coords(x,y));
			} 
			box.setParamsPostInlineImageProcessing (layout.page.CurrentX, layout.page.CurrentY, layout.prevMaxDescender);			
		}
		// set wrap points if the shape has them
		if (this.drawProps.wrapPointsX != null)
  			box.setWrapPoints (layout);

		// The page rectangle is the point plus the box size.
		groupPageLeft = drawProps.getPoint().x;
		groupPageTop = drawProps.getPoint().y;
		groupPageRight = drawProps.getPoint().x + (box.getRightOffset() - box.getLeftOffset());
		groupPageBottom = drawProps.getPoint().y + (box.getBottomOffset() - box.getTopOffset());
		drawProps.setPoint(new Coords(groupPageLeft,groupPageTop)); // compute transforms
		drawProps.scaleX = 1.0;
		drawProps.scaleY = 1.0;
		
		// Scale = box extent over origin extent; a zero box extent gives scale 1.
		double scaleX = (double)(box.getRightOffset() - box.getLeftOffset()) / (groupOriginRight - groupOriginLeft);
		double scaleY = (double)(box.getBottomOffset() - box.getTopOffset())/ (groupOriginBottom - groupOriginTop);
		drawProps.setGroupFlipH(false);
		drawProps.setGroupFlipV(false);
		if ((box.getRightOffset() - box.getLeftOffset()) == 0) {
			scaleX = 1;
		}
		if ((box.getBottomOffset() - box.getTopOffset()) == 0) {
			scaleY = 1;
		}
		// With exchanged offsets on a rotated group, the rectangle is rebuilt about the center
		// from the non-rotated size (scaleX and scaleY were just set to 1.0), and each scale uses
		// the other box extent.
		if (layout.exchangeRotatedOffsets && drawProps.isRotatedCoords()) {
			Coords center = drawProps.centerPoint(false);
			groupPageLeft =(int)(center.x-drawProps.nonRotatedWidth()/(2*drawProps.scaleY));
			groupPageTop =(int)(center.y-drawProps.nonRotatedHeight()/(2*drawProps.scaleX));
			groupPageRight =(int)(groupPageLeft+drawProps.nonRotatedWidth()*drawProps.scaleY);
			groupPageBottom =(int)(groupPageTop+drawProps.nonRotatedHeight()*drawProps.scaleX);
			scaleX = (double)(box.getBottomOffset() - box.getTopOffset()) / (groupOriginRight - groupOriginLeft);
			scaleY = (double)(box.getRightOffset() - box.getLeftOffset())/ (groupOriginBottom - groupOriginTop);
			if ((box.getBottomOffset() - box.getTopOffset()) == 0) {scaleX = 1;}
			if ((box.getRightOffset() - box.getLeftOffset()) == 0) {scaleY = 1;}
		}
		drawProps.setPoint(new Coords(groupPageLeft,groupPageTop));	// compute transforms

		// Rotated dimensions are set for horizontal flow when offsets are not exchanged and the
		// group is rotated, and for vertical flow when offsets are not exchanged or the group's
		// rotation counts as rotated.
		boolean setRotDims = false;
	
		if (!layout.exchangeRotatedOffsets && layout.page.getTextFlow().isHorizontal () && drawProps.isRotatedCoords ()) {
			setRotDims = true;
		}
		if (layout.page.getTextFlow().isVertical ()) {
			if (!layout.exchangeRotatedOffsets)
				setRotDims = true;
			else if (drawProps.isRotatedCoords (drawProps.rotation))
				setRotDims = true;
		}
		if (setRotDims) {
			Coords center = drawProps.centerPoint(false); // position in rotated frame
			drawProps.setRotatedPoint(new Coords(center.x - drawProps.height() / 2.0, // rotated frame top-left
											center.y - drawProps.width() / 2.0));
		}

		// positioned boxes use the top-left of the rotated bounding box
		if (box.boxLayoutType != BoxLayoutType.IN_LINE && drawProps.isRotatedCoords() && !layout.exchangeRotatedOffsets) {
			box.setPoint (drawProps.getRotatedPoint().copy()); // top-left of bounding box (rotated coordinates)
		}

			// Zero-degree geometry is set here only when offsets are not exchanged.
			if (!layout.exchangeRotatedOffsets) {  
			 Coords  sp_center = DrawingProperties.centerPoint(drawProps.getLeft(),drawProps.getTop(),drawProps.getRight(),drawProps.getBottom(),
						                                                 drawProps.getPoint());
			 drawProps.setZeroDegreeScaledGeometry(layout.exchangeRotatedOffsets,sp_center);
		}
		
		// Log info:
 	    Log.logPrintf(3, "ParentDrawingGroup: l/t/r/b = %d,%d,%d,%d\n",
									   drawProps.getLeft(), drawProps.getTop(),
									   drawProps.getRight(), drawProps.getBottom());
 	    Log.logPrintf(3, "ParentDrawingGroup: gl/gt/gr/gb = %d,%d,%d,%d\n",
									  groupOriginLeft, groupOriginTop,groupOriginRight,groupOriginBottom);
		// Scales outside 0.0001 to 1000 throw before being stored, so the child scales keep their
		// previous values.
		if (scaleX < 0.0001 || scaleX > 1000) 
			throw new ConversionException("Bad X scaling in group");
		if (scaleY < 0.0001 || scaleY > 1000) 
			throw new ConversionException("Bad Y scaling in group");
		setChildScaleX(scaleX);
		setChildScaleY(scaleY);
	} // setAsTopMostParent()

	public double[] getFakeGroupPageCoords() {
		// Stores the snapshot in fakeCoords and returns that same array; addDrawingObject uses it
		// to shift 3D rotation centers when the chart reset flag is set.
		fakeCoords = new double[4];
		fakeCoords[0] = this.groupPageLeft;
		fakeCoords[1] = this.groupPageTop;
		fakeCoords[2] = this.groupPageRight;
		fakeCoords[3] = this.groupPageBottom;
		return fakeCoords;
	}
	
	public void resetChart3DRotationCenter() {
		this.chartReset3DRotaionCenter = true;
	}
	
	// Pass the rotation on to every child
	public void adjustForRotation(Coords pivot, double rotate) {

		for (int i=0; i< drawingObjectList.size();i++) {
			DrawingObject dOb = (DrawingObject)(drawingObjectList.elementAt(i));
			dOb.adjustForRotation(pivot, rotate);
		}
	}

	/**
	 * Works on copies of lt and rb while getMaxSize widens lt and rb in place; always returns
	 * false.
	 */
	public boolean calcRotatedShapeBounds(Coords lt, Coords rb, boolean absCoords, boolean useRotBasedOnPgTextFlow) {
		// Use the whole area occupied by children
		Coords leftTop = lt.copy();
		Coords rightBot = rb.copy();
		
		getMaxSize(leftTop,rightBot,absCoords,useRotBasedOnPgTextFlow,lt,rb);
		return false;

	}
	
	public void getMaxSize(Coords leftTop, Coords rightBot, boolean absCoords, boolean useRotBasedOnPgTextFlow, Coords lt, Coords rb) {
		// Until updatePosition clears the cache, later calls copy the saved values back without
		// recursing, regardless of the arguments passed.
		if(leftTop_sav!=null){
			leftTop.x=leftTop_sav.x;
			leftTop.y=leftTop_sav.y;
			rightBot.x=rightBot_sav.x;
			rightBot.y=rightBot_sav.y;
			lt.x=lt_sav.x;
			lt.y=lt_sav.y;
			rb.x=rb_sav.x;
			rb.y=rb_sav.y;
			return;
		}
		// A group whose rotation is not orthogonal adds its own rotated bounds; with an orthogonal
		// rotation only the children widen lt and rb.
		if (!drawProps.hasOrthogonalRot()) {
			drawProps.calcRotatedShapeBounds(leftTop, rightBot, absCoords, useRotBasedOnPgTextFlow);
			// Incorporate whole area of this group
			if (leftTop.x<lt.x) lt.x = leftTop.x;
			if (leftTop.y<lt.y) lt.y = leftTop.y;
			if (rightBot.x>rb.x) rb.x = rightBot.x;
			if (rightBot.y>rb.y) rb.y = rightBot.y;

		}

		
		// Recurse for every child = drawingObjectList elements
		for (int i=0; i< drawingObjectList.size();i++) {
			// Each child widens the same accumulators, and nested groups fill their own caches on
			// the way.
			DrawingObject dObj = (DrawingObject)(drawingObjectList.elementAt(i));
			dObj.getMaxSize(leftTop, rightBot, absCoords, useRotBasedOnPgTextFlow, lt, rb);
		}
		// The cache is saved after all children have contributed.
		leftTop_sav=leftTop.copy();
		rightBot_sav=rightBot.copy();
		lt_sav=lt.copy();
		rb_sav=rb.copy();
		
		return;
		
	}
	
	public void setMetafile(boolean val){
		// Read through isMetafile in addDrawingObject for effect copying and child rotation
		// centers.
		this.isMetaFile = val;
	}
	
	public boolean isMetafile(){
		return isMetaFile;
	}

} // GroupProperties
