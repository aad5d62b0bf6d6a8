/*
 * Holds the position, size, wrap settings and wrap polygon of one anchored or inline drawing
 * during text layout. boxPosition turns an anchor point plus the drawing's alignment (posh/posv)
 * and relative-to codes into a page point. updateObjectPosition then moves the box, its wrap
 * points and its drawing there, and refills the cached obstruction extents through setObsMinMax.
 * nextPoint, intersects, getAdvanceX and advanceY read those cached extents, so each needs a
 * drawing, a DocLayout in dl and a setObsMinMax run after the last move. storeState and
 * restoreState snapshot and roll back DocLayout cursor, tab and obstruction state around a
 * tentative pass.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Implements InlineDrawingObject so a drawing can sit on a text line; the text-metric members of
 * that interface near the end of the class return fixed neutral values (0, false, null).
 */
public class BoxProperties implements InlineDrawingObject 
{
	/**
	 * Several position codes share a value: COLUMN and PARAGRAPH are 2, CHARACTER and LINE are 3,
	 * LEFTMARGIN and TOPMARGIN are 4, RIGHTMARGIN and BOTTOMMARGIN are 5. Which meaning applies
	 * depends on whether an X method (getRefStartX, getRefEndX, getHorOffset) or a Y method reads
	 * the code, and a switch can use only one name per value because Java rejects duplicate case
	 * labels.
	 */
	public static final int POSRELTO_MARGIN			= 		0;
	public static final int POSRELTO_PAGE			= 		1;
	public static final int POSRELTO_COLUMN			=		2;	//Parent paragraph
	public static final int POSRELTO_PARAGRAPH		=		2;	//Parent paragraph
	public static final int POSRELTO_CHARACTER		=		3;	//Parent line
	public static final int POSRELTO_LINE			=		3;	//Parent line
	public static final int POSRELTO_LEFTMARGIN		=		4;
	public static final int POSRELTO_RIGHTMARGIN	=		5;
	public static final int POSRELTO_TOPMARGIN		=		4;
	public static final int POSRELTO_BOTTOMMARGIN	=		5;
	public static final int POSRELTO_INSIDEMARGIN	=		6;
	public static final int POSRELTO_OUTSIDEMARGIN	=		7;
	
	/**
	 * Compared with waterMarkOrder in checkOrder; any order below zero, including the default -1,
	 * means the box is not a watermark.
	 */
	public static final int DRAW_WATERMARK_UNDER	=		0;
	public static final int DRAW_WATERMARK_OVER		=		1;
	
	/**
	 * Identifies the box across lists: remove and both listHasThisBox overloads match DrawingBox
	 * entries by this id, not by reference.
	 */
	public int contentID;
	/**
	 * Raw offsets of the box; the getters add horOffset or vertOffset, use extentH/extentV when
	 * those are positive, or return a swapped raw field when swapBoxSz is set.
	 */
	private int leftOffset, topOffset, rightOffset, bottomOffset;
	private double pctPosHOffset; //pctPosHOffset and pctPosVoffset are the relative offsets as a fraction of the xRelativeTo/yRelativeTo reference
	private double pctPosVoffset;
	/**
	 * -1 means unset; getxRelativeTo and getyRelativeTo prefer the drawing's posrelh/posrelv when
	 * its posh/posv is 0 and that value is not -1, and fall back to these fields otherwise.
	 */
	public int xRelativeTo = -1; 	//horizontal relative to
	public int yRelativeTo = -1; 	//vertical relative to
	/**
	 * wrap1 selects the wrap family and wrap2 the side, as mapped in setboxLayoutType; a wrap1 of
	 * 4 or 5 makes isTightOrThrough true and enables the wrap-polygon tests in nextPoint and
	 * intersects.
	 */
	public int wrap1, wrap2;
	/**
	 * Text wrap distances around the box; textWrapLeftMargin and its siblings rotate them on
	 * vertical pages, and the obstruction extents, checkForNoTextArea and the per-line margin
	 * helpers add or subtract them.
	 */
	public int topMargin = 72, bottomMargin = 72, leftMargin = 184, rightMargin = 184;
	public boolean belowText, anchorLocked, inlineBox;
	boolean active;
	/**
	 * Top-left of the box in page coordinates; setPoint copies into this one instance, so a
	 * reference obtained from getPoint follows later moves.
	 */
	private Coords point;
	/**
	 * Most geometry methods dereference drawing.drawProps without a null check, so this must be
	 * set before width, height, boxPosition or the obstruction helpers run; resetState clears it.
	 */
	DrawingObject drawing;
	protected BoxLayoutType boxLayoutType = BoxLayoutType.UNKNOWN;
	double saveX, saveY;
	float savePrevMaxDescender;
	boolean saveTabPending;
	private double saveLastTabStop;
	private int saveTabCount;
	
	/**
	 * draw returns early for a printed box unless it belongs to a story or is a watermark.
	 */
	boolean printed = false;
	
	/**
	 * isPosLocked treats 0 and 1 as locked and 4 as locked only with tmpPosLock; remove can put it
	 * back to 4.
	 */
	int refType = 4;
	//diagram name; included here for processing of unprocessed SmartArt drawings
	String diagramName = null;
	
	/**
	 * When true, the offset getters return the opposite raw field (left gives topOffset, top gives
	 * leftOffset, right gives bottomOffset, bottom gives rightOffset) without horOffset,
	 * vertOffset or extents.
	 */
	private boolean swapBoxSz = false;
	/**
	 * -1 for an ordinary box; zero or above marks a watermark, which draw may repaint and
	 * addToAptList may hand to the layout.
	 */
	private int waterMarkOrder = -1;
	public int paracontentID = -1;
	int textlayoutID = -1;
	private boolean anchoredAtEndOfText = false;
	
	boolean anchoredToNonPrintableChar = false;
	
	/**
	 * Copied from the drawing by setBoxZOrder, which also sets useZOrder from
	 * drawProps.isZOrderChild.
	 */
	protected long z_order = 0;		//	z_order added to help in setting correct printing z_order
	protected boolean useZOrder = true;
	private boolean fitShapeToText = false;
	/**
	 * Wrap polygon in page coordinates, built by setWrapPoints and shifted by updateWrapPoints;
	 * the X and Y arrays are index-paired and of equal length, and isWrapPoints says whether they
	 * exist.
	 */
	boolean isWrapPoints = false;
	protected float[] wrapPointsX;
	protected float[] wrapPointsY;
	
	/**
	 * Scratch output of the polygon tests: isInterSectsPoly resets it, isPointInsidePoly and
	 * isSegmentIntersectsPoly raise it to the rightmost crossing, and getAdvanceX passes it to
	 * boxLayoutType.advanceX.
	 */
	private double advanceX;
	boolean fLayoutInCell = true;
	StoryProperties story;
	/**
	 * origin returns the minima instance itself, and drawnWidth/drawnHeight round maxima minus
	 * minima.
	 */
	Coords minima = new Coords(Integer.MAX_VALUE,Integer.MAX_VALUE);
	Coords maxima = new Coords(-1,-1);	
	
	//Flag to set the exhangeRotatedOffsets flag in PageLayout class.
	boolean exchangeRotatedOffset;
	
	/**
	 * With refType 4, makes isPosLocked report true.
	 */
	boolean tmpPosLock = false;
	//Storage for previous references
	ParagraphProperties savePrevPara;
	
	/**
	 * Layout the box belongs to; many helpers read dl.page and dl.paragraph instead of the layout
	 * argument they receive, so it must be set before positioning or intersection tests.
	 */
	DocLayout dl = null;
	
	/**
	 * Leftmost polygon crossing found during the current isInterSectsPoly call; reset to null at
	 * its start.
	 */
	private Coords minXAtCurrentLine = null;
	
	public LayoutBox parentLayoutBox = null;
	
	/**
	 * Slots written by storeState and read back by restoreState; one set per box, so a second
	 * storeState before restoreState overwrites the first snapshot.
	 */
	private LayoutBox saveObstruction, saveNextPointObstruction;
	private ParagraphProperties saveDropCapPara;
	private double saveCompression;
	private PageContent saveLineState;
	private boolean saveUndoCompression;
	boolean reSized;
	private boolean fitted;
	
	/**
	 * Minimum gap, in the same units as the margins, between a margin and the box's wrap edge for
	 * text to be placed there; narrower gaps count as no text area in checkForNoTextArea and
	 * getAdvanceX. TIGHT_NOTEXTAREAWIDTH replaces it for tight and through wraps.
	 */
	final static int SQUARE_NOTEXTAREAWIDTH = 360;
	private static final int TIGHT_NOTEXTAREAWIDTH = 173;
	
	private boolean saveBoxInTheList  = true;
	public boolean isExcelCellIcon = false;
	
	private boolean commentBox;

	boolean moveWithInline = false;
	boolean moveWithInlineIsSet = false;
	
	/**
	 * horOffset and vertOffset come from the percentage positions in setPosOffsets and are added
	 * by the offset getters; a positive extentH or extentV makes the right or bottom getter return
	 * start plus extent instead of the stored edge.
	 */
	private double horOffset, vertOffset, extentH, extentV;
	private TextLayout saveLatinRunfirstTextLayout;
	private double saveCurrentLatinRunTextWidth;
	/**
	 * Reference codes for relative size, set from names in setSizeRelHParams/setSizeRelVParams and
	 * resolved by getHorOffset/getVertOffset.
	 */
	private int sizeHRelativeTo, sizeVRelativeTo;
	private double sizeRelHMargin, sizeRelVMargin; //sizeRelHMargin represents the percentage of margin space that size
														     //should be relative to
															//if set to 1.0, doc assumed valid size relative to margins, if set to 1.5, size is
															//relative to margins + 0.5 of a margin
	private Coords obsMinXY;	//Get the min and max for the obstruction when told to
	/**
	 * The with-margin pair includes effect extents and text wrap distances, the NoMargin pair only
	 * effect extents. setObsMinMax fills all four; updateObjectPosition nulls them first, so they
	 * stay null after a move when the box has no drawing.
	 */
	private Coords obsMaxXY;
	private Coords obsMinXYNoMargin;	//Get the min and max for the obstruction when told to
	private Coords obsMaxXYNoMargin;	//Get the min and max for the obstruction without bounds
	
	/**
	 * Cursor position and descender recorded by setParamsPostInlineImageProcessing and applied by
	 * updateParamsPostInlineImageProcessing; null means nothing to apply.
	 */
	private Coords nextPosBeyondThisInlineBox = null;
	private float newDescAfterInlineImgDump;
	/**
	 * When true, dumpInlineObject clips the drawing at the horizontal obstruction, unless the
	 * column clip applies first.
	 */
	private boolean clipToObstruction = false;
	public int vertPositionAdjustment = 0;
	
	/**
	 * Only point is created here; drawing, dl and story start null, so the caller must assign at
	 * least drawing and dl before any sizing, positioning or intersection method is used.
	 */
	public BoxProperties()
	{
		point = new Coords(0.0, 0.0);
	}
	
	/**
	 * Recomputes boxLayoutType from inlineBox, wrap1, wrap2 and belowText; inlineBox wins over the
	 * wrap codes. Combinations without a case stay UNKNOWN, for example wrap1 5 with wrap2 3
	 * (through has no largest-side case) or wrap1 0. Example: wrap1 4 with wrap2 1 gives
	 * TIGHT_WRAPLEFT.
	 */
	public void setboxLayoutType()
	{
		boxLayoutType = BoxLayoutType.UNKNOWN;
		
		if(this.inlineBox)
		{
			boxLayoutType = BoxLayoutType.IN_LINE;
			return;
		}
		
		switch (wrap1) 
		{
		case 1: //Top and Bottom
			boxLayoutType = BoxLayoutType.TOPBOTTOM;
			break;
		case 2:	//Square
			switch (wrap2) 
			{
				case 0: //both sided
					boxLayoutType = BoxLayoutType.SQUARE_WRAPBOTH;					
					break;
				case 1: //left side
					boxLayoutType = BoxLayoutType.SQUARE_WRAPLEFT;
					break;
				case 2: //right side
					boxLayoutType = BoxLayoutType.SQUARE_WRAPRIGHT;
					break;
				case 3: //largest side
					boxLayoutType = BoxLayoutType.SQUARE_WRAPLARGEST;
					break;
				default:
					break;
				}
			break;
		// wrap1 3 has no side code; belowText alone picks behind or in front of text.
		case 3: //Infront of text
			if(!belowText)
				boxLayoutType = BoxLayoutType.INFRONTOFTEXT;
			else
				boxLayoutType = BoxLayoutType.BEHINDTEXT;
			break;
		case 4:	//Tight
			switch (wrap2) 
			{
				case 0: //both sided
					boxLayoutType = BoxLayoutType.TIGHT_WRAPBOTH;					
					break;
				case 1: //left side
					boxLayoutType = BoxLayoutType.TIGHT_WRAPLEFT;
					break;
				case 2: //right side
					boxLayoutType = BoxLayoutType.TIGHT_WRAPRIGHT;
					break;
				case 3: //largest side
					boxLayoutType = BoxLayoutType.TIGHT_WRAPLARGEST;
					break;
				default:
					break;
				}
			break;
		case 5:	//Through/ Tight
			switch (wrap2) 
			{
				case 0: //both sided
					boxLayoutType = BoxLayoutType.THROUGH_WRAPBOTH;					
					break;
				case 1: //left side
					boxLayoutType = BoxLayoutType.THROUGH_WRAPLEFT;
					break;
				case 2: //right side
					boxLayoutType = BoxLayoutType.THROUGH_WRAPRIGHT;
					break;
				default:
					break;
				}
			break;
		default:
			break;
		}
	}

	boolean isCommentBox() 
	{
		return commentBox;
	}

	public void setCommentBox(boolean commentBox) 
	{
		this.commentBox = commentBox;
	}

	public BoxLayoutType getboxLayoutType()
	{
		return this.boxLayoutType;
	}
	
	/**
	 * Effect extents count toward size and obstruction only on horizontal pages and for wraps
	 * other than tight and through (wrap1 4 or 5).
	 */
	private boolean applyEffectsExtent()
	{
		boolean apply = true;
		if(dl.page.getTextFlow().isVertical()) return false;
		if(isTightOrThrough(this.dl)) apply = false;
		return apply;
	}
	/**
	 * Layout width of the box. Starts from widthNoEffects; when the drawing has no percentage
	 * width and effects apply, a rotated drawing without parsed extents first takes its rotated
	 * bounding width, then left and right effect extents are added. Example: offsets 1000..3000
	 * give 2000, and a right shadow extent of 40 gives 2040. Inline boxes on a snap-to-grid line
	 * are then widened by getCharGridWidth.
	 */
	@Override
	public int width()
	{
		int boxWidth = widthNoEffects();
		
		double effectExtent = 0;
		if(drawing.drawProps.getWidthPercent() <= 0)
		{
			if(applyEffectsExtent())
			{
				// The right extent is measured at the unrotated right edge, before any
				// rotated-bounds replacement below.
				double effectExtentRight = getEffectExtentRight(new Coords(getPoint().x + boxWidth, getPoint().y));
				double effectExtentLeft = getEffectExtentLeft(new Coords(getPoint().x, getPoint().y));
				if(effectExtentRight != 0)
					effectExtent += effectExtentRight;
				if(effectExtentLeft != 0)
					effectExtent += effectExtentLeft;
				
				if((drawing.drawProps.getRotation(dl.page.getTextFlow()) > 0) && !useParsedEffect())
				{
					Coords size = drawing.drawProps.calcRotatedShapeBounds(new Coords(0.0, 0.0), new Coords(0.0, 0.0), true, true);
					boxWidth = (int)size.x;
				}
			}
			boxWidth = (int)(boxWidth + effectExtent);
		}
		
		// Grid snapping applies only to inline boxes and happens after the effect extents, so the
		// snapped width includes them.
		if(this.inlineBox && dl.page.snapToGrid(this.parentLayoutBox, this.dl.paragraph, null))
			boxWidth = (int) dl.page.getCharGridWidth(boxWidth, parentLayoutBox, false);
		
		return boxWidth;
	}
	

	/** height() -- Returns the full drawn height of the (inline) drawing.
	 * For a box anchored behind document, we do not want to layout text over the drawn box,
	 * so our obstruction area will match the drawn size.
	 * On the other hand, for a box anchored in front of text (i.e., a non-inline box), we do
	 * not want any text to wrap around the size of the drawn portion of the box, but instead 
	 * want to use the size of the coordinate space.
	 */
	@Override
	public int height() 
	{	
		// Same steps as width on the vertical axis: heightNoEffects, rotated bounds height when
		// rotated without parsed extents, then bottom and top extents; no grid snapping.
		int height = heightNoEffects();
		double effectExtent = 0;
		if(drawing.drawProps.getHeightPercent() <= 0)
		{
			if(applyEffectsExtent())
			{
				double effectExtBot = getEffectExtentBottom(new Coords(getPoint().x, getPoint().y + height));
				double effectExtentTop = getEffectExtentTop(new Coords(getPoint().x, getPoint().y));
				if(effectExtBot != 0)
					effectExtent += effectExtBot;
				if(effectExtentTop != 0)
					effectExtent += effectExtentTop;
				
				if((drawing.drawProps.getRotation(dl.page.getTextFlow()) > 0) && !useParsedEffect())
				{
					Coords size = drawing.drawProps.calcRotatedShapeBounds(new Coords(0.0, 0.0), new Coords(0.0, 0.0), true, true);
					height = (int)size.y;
				}
			}		
			height = (int)(height + effectExtent);
		}
		return height;
	}
	
	/** heightNoEffects() -- Returns the full height of the drawing coordinates. 
	*/
	private int heightNoEffects()
	{
		// When the drawing reports rotated coordinates and offsets were not exchanged, height
		// comes from the horizontal offsets. Example: left 0, right 2000, top 0, bottom 500 gives
		// 500 normally and 2000 for rotated coordinates. widthNoEffects mirrors this, while
		// zeroDegWidth and zeroDegHeight swap only when exchangeRotatedOffset is true.
		int h = getBottomOffset() - getTopOffset();
		if(drawing.drawProps.isRotatedCoords() && !exchangeRotatedOffset)
		{
			h = getRightOffset() - getLeftOffset();
		}
		return  h;
	}
	/** widthNoEffects() -- Returns the full width of the drawing coordinates.
	*/
	private int widthNoEffects()
	{
		int w = getRightOffset() - getLeftOffset();
		if(drawing.drawProps.isRotatedCoords() && !exchangeRotatedOffset)
		{
			w = getBottomOffset() - getTopOffset();
		}
		return  w;
	}
	
	/**
	 * Reads the rotation for left-to-right horizontal flow regardless of the page's text flow.
	 */
	private boolean hasOrthogonalRot()
	{
		return ZMath.isOrthogonal(this.drawing.drawProps.getRotation(TextFlow.HOR_LTR));
	}
	
// Get the Max X for the box.
// If the box is rotated, get the min for both, and then calculate the effect extent for the rectangle formed. 
	double obstructionMaxX(boolean addMargin) 
	{
		int w = widthNoEffects();
		double maxX = getPoint().x + w;
		if(applyEffectsExtent())
		{
			if(!useParsedEffect())
			{
				Coords lt = new Coords(0.0, 0.0);
				Coords rb = new Coords(maxX, 0.0);	
				drawing.calcRotatedShapeBounds(lt, rb, true, true);	//Find the bounding box
				if (rb.x > maxX)
					maxX = rb.x;
			}
			double effMaxX = maxX + getEffectExtentRight(new Coords(maxX, getPoint().y));
			if (effMaxX > maxX)
				maxX = effMaxX;
		}
		if(addMargin)
			maxX =  maxX + (double)textWrapRightMargin(this.dl);
		return maxX;
	}

// Get the Max Y for the box.
// If the box is rotated, get the min for both, and then calculate the effect extent for the rectangle formed.
	double obstructionMaxY(boolean addMargin)
	{
		// Mirrors obstructionMaxX downward; the bottom extent is measured at the unrotated bottom
		// edge y+h even when rotated bounds already moved maxY lower.
		int h = heightNoEffects();
		double maxY = getPoint().y + h;
		if(applyEffectsExtent()) 
		{
			if(!useParsedEffect())
			{
				Coords lt  = new Coords(0.0, 0.0);
				Coords rb = new Coords(0.0, maxY);
				drawing.calcRotatedShapeBounds(lt, rb, true, true);	//Find the bounding box
				if (rb.y > maxY)
					maxY = rb.y;
			}
			
			double effMaxY = maxY + getEffectExtentBottom(new Coords(getPoint().x, getPoint().y + h));
			if(effMaxY > maxY)
				maxY = effMaxY;
		}
		if(addMargin)
			maxY =  maxY + (double)textWrapBottomMargin(this.dl);
		return maxY;
	}
	
	/**
	 * Moves left from point.x only: the rotated bounds' left and the left effect extent are taken
	 * only if further left, and the left wrap distance is subtracted when useMargin is set.
	 * Example: x 1000, shadow extent 30 and leftMargin 184 give 786. If calcRotatedShapeBounds
	 * returns false its lt is ignored.
	 */
	double obstructionMinX(boolean useMargin)
	{
		double minX = getPoint().x;
		if(applyEffectsExtent())
		{
			if (!useParsedEffect())
			{
				Coords lt  = new Coords(0.0, 0.0);
				Coords rb = new Coords(0.0, 0.0);
				
				if(drawing.calcRotatedShapeBounds(lt, rb, true, true))	//Find the bounding box
					if(lt.x < minX)
						minX = lt.x;
			}
			double effMinX = minX - this.getEffectExtentLeft(new Coords(getPoint().x, getPoint().y));
			if(effMinX < minX)
				minX = effMinX;
		}
		if(useMargin)
			minX =  minX - (double)textWrapLeftMargin(this.dl);
		return minX;
	}
	
	/**
	 * Same as obstructionMinX on the vertical axis; lt starts at the current top, so rotated
	 * bounds can only move it up.
	 */
	private double obstructionMinY(boolean subMargin)
	{
		double minY = getPoint().y;
		if(applyEffectsExtent())
		{
			if(!useParsedEffect())
			{
				Coords lt  = new Coords(0.0, minY);
				Coords rb = new Coords(0.0, 0.0);
				
				if(drawing.calcRotatedShapeBounds(lt, rb, true, true))	//Find the bounding box
					if(lt.y < minY)
						minY = lt.y;
			}
			
			double effMinY = minY - getEffectExtentTop(new Coords(getPoint().x, getPoint().y));
			if(effMinY < minY)
				minY = effMinY;
		}
		if(subMargin)
			minY =  minY - (double)textWrapTopMargin(this.dl);
		return minY;
	}
//	This code needs to be adjusted for XML/Binary
	private double getEffectExtentLeft(Coords left)
	{
		// Parsed extents are returned as they are when any of the four is nonzero. Otherwise the
		// extent is how far the shadow point lies left of the given edge, and zero without a
		// shadow; in XML mode a drawing with no effect at all uses at least borderWidth. Example:
		// edge 1000 and shadow at 960 give 40, and a border of 10 leaves 40.
		double extent = 0;
		if(useParsedEffect()) return drawing.drawProps.getEffectExtentLeft();
		else
		{
			Coords shadowLeftTop = getShadowPoint(left);
			if ((shadowLeftTop != null) && (shadowLeftTop.x < left.x))
				extent = left.x - shadowLeftTop.x;
			
			if(ApplicationInfo.isXml) 
			{
				if(drawing.drawProps.effect == null) //No shadow or 3DFormat
				{
					extent = Math.max(extent,this.borderWidth());
				}	
			}
			
		}
	return extent;
	}
	//	This code needs to be adjusted for XML/Binary
	private double getEffectExtentRight(Coords right)
	{
		// Right-side counterpart of getEffectExtentLeft: only a shadow point beyond the edge
		// counts, with the same XML border floor.
		double extent = 0;
		if(useParsedEffect()) 
			return drawing.drawProps.getEffectExtentRight();
		else 
		{
			Coords shadowRightTop = getShadowPoint(right);
			if ((shadowRightTop != null) && (shadowRightTop.x > right.x))
				extent = shadowRightTop.x - right.x;
			if(ApplicationInfo.isXml) 
			{
				if(drawing.drawProps.effect == null) //No shadow or 3DFormat	
				{
					extent = Math.max(extent,this.borderWidth());
				}	
			}
			
		}
	return extent;
	}
	
	
	/**
	 * A single nonzero parsed side switches all four getEffectExtent methods, and the rotation
	 * handling in width, height and the obstruction bounds, over to the parsed values.
	 */
	private boolean useParsedEffect()
	{
		if(drawing.drawProps.getEffectExtentRight() == 0 &&
				drawing.drawProps.getEffectExtentLeft() == 0 &&
				drawing.drawProps.getEffectExtentTop() == 0 &&
				drawing.drawProps.getEffectExtentBottom() == 0)
			return false;
		return true;
	}
	
	/**
	 * Adds the 3D y offset after the shadow overhang; the border floor applies only when no effect
	 * exists and the 3D offset only when one does, so the two never combine.
	 */
	private double getEffectExtentTop(Coords top) 
	{
		double extent = 0;
		if(useParsedEffect()) 
			return drawing.drawProps.getEffectExtentTop();
		else
		{
			Coords shadowLeftTop = getShadowPoint(top);
			if ((shadowLeftTop != null) && (shadowLeftTop.y < top.y))
				extent =top.y - shadowLeftTop.y;
			
			if(ApplicationInfo.isXml) 
			{
				if(drawing.drawProps.effect == null) //No shadow or 3DFormat
				{
					extent = Math.max(extent,this.borderWidth());
				}	
			}

			if(drawing.drawProps.effect != null && drawing.drawProps.effect.is3D)
			{
				Coords off = drawing.drawProps.effect.get3DExtentOffsets(drawing.drawProps);
				extent += off.y;
			} 
		}
		return extent;
	}

	/**
	 * Sums the shadow overhang, a reflection (its size fraction times the unrotated height plus
	 * its distance) and the 3D y offset. Example: height 1000 with reflection size 0.5 and
	 * distance 50 adds 550. The XML border floor is checked last and only without any effect.
	 */
	private double getEffectExtentBottom(Coords bottom)
	{
		double extent = 0;
		if(useParsedEffect()) 
			return drawing.drawProps.getEffectExtentBottom();
		else
		{
			Coords shadowLeftBottom = getShadowPoint(bottom);
			if ((shadowLeftBottom != null) && (shadowLeftBottom.y > bottom.y))
				extent = shadowLeftBottom.y - bottom.y;
			
			if(drawing.drawProps.effect != null && drawing.drawProps.effect.isRefl)
			{
				extent += this.heightNoEffects() * drawing.drawProps.effect.reflProps.size;
				extent += drawing.drawProps.effect.reflProps.distance;
			}
			
			if(drawing.drawProps.effect != null && drawing.drawProps.effect.is3D)
			{
				Coords off = drawing.drawProps.effect.get3DExtentOffsets(drawing.drawProps);
				extent += off.y;
			}
			
			if(ApplicationInfo.isXml) 
			{
				if(drawing.drawProps.effect == null) //No shadow or 3DFormat
				{
					extent = Math.max(extent,this.borderWidth());
				}	
			}
		}
		return extent;
	}
	
	/**
	 * Returns pt unchanged when there is no shadow, so every shadow comparison in the extent
	 * methods yields zero.
	 */
	private Coords getShadowPoint(Coords pt)
	{
		DrawingProperties shape = drawing.drawProps;
		DrawingEffects dEffects = shape.getEffect();
		if(this.hasShadow())
		{
			pt = dEffects.getShadowPoint(pt, drawing.drawProps, this.getPoint());
		}
		return pt;
	}
	
	private boolean hasShadow()
	{
		DrawingProperties shape = drawing.drawProps;
		DrawingEffects dEffects = shape.getEffect();
		if(dEffects != null && dEffects.isShadow)
			return true;
		return false;
	}
	
	
	
	/**
	 * null unless the drawing is a GroupProperties, in which case that group's currentGroup
	 * decides.
	 */
	public GroupProperties currentGroup()
	{
		GroupProperties returnGroup = null;
		if(this.drawing instanceof GroupProperties)
  		{
  			GroupProperties group = (GroupProperties)this.drawing;
  			returnGroup = group.currentGroup();
  		}
		return returnGroup;
	}
	
	public DrawingProperties currentItem()
	{
		DrawingProperties item = null;
		item = drawing.currentItem();
		return item;
	}

	/**
	 * When the emitter is disabled, drawing proceeds only if the caller passes suppress true, and
	 * that flag is handed on to the drawing. Printed boxes are skipped unless they belong to a
	 * story or are watermarks.
	 */
	public void draw(DocLayout layout, boolean suppress)
	{	
		boolean eSuppress = DocLayout.emitter.outputDisabled();
		if (eSuppress && !suppress) 
			return; //Do not draw anything
		if(this.printed && story == null && waterMarkOrder < 0) //Story boxes are drawn multiple times
			return;
		
		if(this.drawing != null)
			this.drawing.draw(layout, suppress);		
	}
	/**
	 * Translates the emitter only for a nonzero offset and does not translate back, so the caller
	 * owns undoing it.
	 */
	public void draw(DocLayout layout, int tX, int tY)
	{
		if(tX != 0 || tY != 0)
			DocLayout.emitter.translate(tX,tY);
		this.draw(layout, false); 
	}
	
	public int getWatermarkOrder()
	{
		return this.waterMarkOrder;
	}
	
	/**
	 * -1 when there is no drawing; otherwise the drawing's yMax truncated to int.
	 */
	public int yMax()
	{
		int maxY = -1;
		if(this.drawing != null) 
			maxY = (int)this.drawing.yMax();
		return maxY;
	}
	
	/**
	 * Top-left of the box on the page for an anchor point. setPosOffsets runs first so the offset
	 * getters include percentage offsets and relative sizes; posh and posv then pick an explicit
	 * offset or an alignment helper per axis; edge-aligned rotated shapes shift by
	 * centerTranslation; vertical pages swap axes; boxes anchored in a table cell are clamped to
	 * the cell. Returns a new Coords and leaves point untouched.
	 */
	public Coords boxPosition(Coords point, DocLayout layout)
	{
		DrawingProperties dProps = this.drawing.drawProps;
		setPosOffsets();
		Coords newPoint = new Coords(point.x, point.y);
		boolean translate = false;
		boolean moveLeft  = false;
		boolean moveUp = false;

		int xRelTo = this.getxRelativeTo();
		int yRelTo = this.getyRelativeTo();
		// posh 0 places the box at the reference start plus its left offset; nonzero posh aligns
		// against dProps.getPosRelh. Center alignment leaves translate false, so only edge and
		// book alignment get rotation compensation.
		switch (dProps.posh) 
		{
		case 0:	//invalid PnsH
			newPoint.x = getRefStartX(xRelTo, point) + this.getLeftOffset();
			break;
		case 1:	//left
			newPoint.x = leftAlign(point, layout , dProps.getPosRelh());
			translate = true;
			break;
		case 2:	//center
			newPoint.x= centerXAlign(point, layout , dProps.getPosRelh());
			break;
		case 3:	//right
			newPoint.x= rightAlign(point, layout , dProps.getPosRelh());
			translate = true;
			moveLeft = true;
			break;
		case 4:	//inside
			newPoint.x = bookLayoutInside(point, layout , dProps.getPosRelh());
			translate = true;
			break;
		case 5: //outside
			newPoint.x = bookLayoutOutside(point, layout , dProps.getPosRelh());
			translate = true;
			break;
		default:
			break;
		}
		
		switch (dProps.posv)
		{
		case 0:	//invalid PnsV
			newPoint.y = getRefStartY(yRelTo, point) + this.getTopOffset();
			break;
		case 1: //top
			newPoint.y = topAlign(point, layout , dProps.getPosRelv());
			translate = true;
			break;
		case 2: //center
			newPoint.y = centerYAlign(point, layout , dProps.getPosRelv());
			break;
		case 3: //bottom
			newPoint.y = bottomAlign(point, layout , dProps.getPosRelv());
			translate = true;
			moveUp = true;
			break;
		case 4: //inside
			newPoint.y = insideYAlign(point, layout , dProps.getPosRelv());
			translate = true;
			break;
		case 5: //outside
			newPoint.y = outsideYAlign(point, layout , dProps.getPosRelv());
			translate = true;
			break;
		default:
			break;
		}
		
		// moveLeft and moveUp flip the sign of the compensation for right and bottom alignment.
		if(translate && this.drawing.drawProps.getRotation(TextFlow.HOR_LTR) > 0)
		{
			Coords translation = this.centerTranslation(layout);
			
			if(moveLeft)
				newPoint.x -= translation.x;
			else
				newPoint.x += translation.x;
			
			if(moveUp)
				newPoint.y -= translation.y;
			else
				newPoint.y += translation.y;
		}
			
		// On vertical pages the position is rebuilt around the box center and then turned a
		// quarter: the new x is the old y and the new y is minus the old x, with binary input
		// taking the absolute value.
		if(layout.page.getTextFlow().isVertical())
		{
			int right = getRightOffset();
			// Under this version and XML condition the right edge used for the center is mirrored
			// to the other side of leftOffset, e.g. left 100 and right 300 become right -100.
			if(ApplicationInfo.version < 2013 && ApplicationInfo.isXml && xRelTo == 3 && dProps.posh == 0)// Different than binary
				right = getLeftOffset()-(getRightOffset() -getLeftOffset());
				
			Coords center = DrawingProperties.centerPoint(this.getLeftOffset(), getTopOffset(), right, getBottomOffset(), new Coords(newPoint.x, newPoint.y));
			
			
			// A positive center x becomes its negative distance from the parsed page width, e.g.
			// 3000 on a 12240 wide page becomes -9240.
			if(center.x > 0)
				center.x = -(layout.page.getParsedPageWidth() - center.x);
			if(layout.exchangeRotatedOffsets)
			{
				if(this.drawing.drawProps.isRotatedCoords())
				{
					newPoint.x =  center.x + Math.abs(rightOffset-leftOffset) / 2.0; 
					newPoint.y =  center.y - Math.abs(bottomOffset-topOffset) / 2.0;
				}
				else
				{
					newPoint.y =  center.y - Math.abs(bottomOffset-topOffset) / 2.0;
					newPoint.x =  center.x + Math.abs(rightOffset-leftOffset) / 2.0;
				}
			}
			else
			{
				newPoint.x =  center.x + Math.abs(getBottomOffset() - getTopOffset()) / 2.0;
				newPoint.y =  center.y - Math.abs(getRightOffset() - getLeftOffset()) / 2.0;
			}
			// May set swapBoxSz, so offset getters called after boxPosition on a vertical page
			// with exchanged offsets return swapped fields.
			swapSzForBinary(layout);
			double x = -newPoint.x;
			newPoint.x =  newPoint.y; 
			newPoint.y = x;
			
			if(!ApplicationInfo.isXml)	// This is ONLY for Binary
				newPoint.y = Math.abs(x);
		}
		
		// Clamping into the parent cell is skipped for position-locked boxes, frame tables and
		// boxes in front of or behind text.
		TableProperties currentTable = layout.currentTable();
		if(currentTable != null && isAnchoredInTableCell() && !isPosLocked(layout) && !currentTable.isFrame
				&& boxLayoutType != BoxLayoutType.INFRONTOFTEXT 
				&& boxLayoutType != BoxLayoutType.BEHINDTEXT)
		{
			LayoutBox parent = layout.currentLayoutBox();
			boxXInParentBounds(newPoint, layout, parent);	
			boxYInParentBounds(newPoint, layout, parent);
		}
		Log.logPrintf(3,"Box: contentID = %d, box position x/y = %.3f,%.3f\n", this.contentID, newPoint.x, newPoint.y);
		return newPoint;
	}
	
	/**
	 * Start of the horizontal reference area. Inside and outside codes first become left or right
	 * margin by page parity. useParentMargin takes the parent layout box's margins when it does
	 * not use page margins, except for frame tables or when fLayoutInCell is off. PAGE and
	 * LEFTMARGIN both start at 0 (or the parent's origin), and unlisted codes also return 0.
	 * Vertical pages read character and column starts from negated y.
	 */
	private double getRefStartX(int refPoint, Coords curPoint)
	{
		double lBoxStartX = 0;
		boolean useParentMargin = false;
		refPoint = getInsideOutSideRefX(refPoint);
		
		if(parentLayoutBox != null && !parentLayoutBox.usePageMargins())
			useParentMargin = true;
		
		if(parentLayoutBox instanceof TableCellBox)
		{
			TableCellBox parent = (TableCellBox)(parentLayoutBox);
			if(parent != null && parent.table.isFrame)
				useParentMargin = false;
			if(!fLayoutInCell) useParentMargin = false;
		}
		
		switch(refPoint)
		{
			case POSRELTO_MARGIN:
				lBoxStartX = this.dl.page.getLeftMargin(TextFlow.HOR_LTR);
				if(useParentMargin)
					lBoxStartX = parentLayoutBox.leftMargin(TextFlow.HOR_LTR);
				break;
			case POSRELTO_PAGE: 
			case POSRELTO_LEFTMARGIN:
				lBoxStartX = 0;
				if(useParentMargin)
					lBoxStartX = parentLayoutBox.origin().x;
				break;
			case POSRELTO_CHARACTER:
				lBoxStartX = curPoint.x;
				if(this.dl.page.getTextFlow().isVertical())
					lBoxStartX = -curPoint.y;
				break;
			case POSRELTO_COLUMN:
				// Under this version condition with posh 0, the column start is the paragraph
				// origin rather than the multipass left margin.
				if(ApplicationInfo.version != 2013 && drawing.drawProps.posh == 0)// Different than binary
				{
					lBoxStartX = dl.paragraph.paraOrigin.x;
				}
				else
				{
					lBoxStartX = this.dl.page.multipassLeftMargin(dl, true, TextFlow.HOR_LTR);
				}
				if(this.dl.page.getTextFlow().isVertical())
					lBoxStartX = -dl.paragraph.paraOrigin.y;
				break;
			case POSRELTO_RIGHTMARGIN:
				lBoxStartX = this.dl.page.getParsedPageWidth() - this.dl.page.getRightMargin(TextFlow.HOR_LTR);
				if(useParentMargin)
					lBoxStartX = parentLayoutBox.rightMargin(TextFlow.HOR_LTR);
				break;
		}
		return lBoxStartX;
	}
	
	/**
	 * Even pageCount maps inside to the left margin and outside to the right; odd does the
	 * reverse. Example: pageCount 3 with OUTSIDEMARGIN gives LEFTMARGIN. bookLayoutInside and
	 * bookLayoutOutside use the same parity.
	 */
	private int getInsideOutSideRefX(int refPoint)
	{
		if (refPoint == POSRELTO_INSIDEMARGIN)
		{
			if ( (this.dl.page.pageCount) % 2 == 0)
				return POSRELTO_LEFTMARGIN;
			else
				return POSRELTO_RIGHTMARGIN;
		}
		else if (refPoint == POSRELTO_OUTSIDEMARGIN)
		{
			if ( (this.dl.page.pageCount) % 2 == 0)
				return POSRELTO_RIGHTMARGIN;
			else
				return POSRELTO_LEFTMARGIN;
		}
		return refPoint;
	}

	/**
	 * Vertical counterpart: even pageCount maps inside to the top margin (4) and outside to the
	 * bottom margin (5); getVertOffset reaches the same choice through its oddPage flag.
	 */
	private int getInsideOutSideRefY(int refPoint)
	{
		if (refPoint == POSRELTO_INSIDEMARGIN)
		{
			if ( (this.dl.page.pageCount) % 2 == 0)
				return POSRELTO_TOPMARGIN;
			else
				return POSRELTO_BOTTOMMARGIN;
		}
		else if (refPoint == POSRELTO_OUTSIDEMARGIN)
		{
			if ( (this.dl.page.pageCount) % 2 == 0)
				return POSRELTO_BOTTOMMARGIN;
			else
				return POSRELTO_TOPMARGIN;
		}
		return refPoint;
	}

	/**
	 * End of the horizontal reference area, defaulting to the page Width for unlisted codes.
	 * LEFTMARGIN ends at the left margin and RIGHTMARGIN at the parsed page width, so those areas
	 * are the margin strips. With a parent layout box in use, PAGE, MARGIN, COLUMN and RIGHTMARGIN
	 * all end at the parent's right margin.
	 */
	private double getRefEndX(int refPoint, Coords curPoint)
	{
		double lBoxEndX = dl.page.Width;
		boolean useParentMargin = false;
		refPoint = getInsideOutSideRefX(refPoint);
		
		if(parentLayoutBox != null && !parentLayoutBox.usePageMargins())
			useParentMargin = true;
		
		if(parentLayoutBox instanceof TableCellBox)
		{
			TableCellBox parent = (TableCellBox)(parentLayoutBox);
			if(parent != null && parent.table.isFrame)
				useParentMargin = false;
			if(!fLayoutInCell) useParentMargin = false;
		}
		
		switch (refPoint)
		{
			case POSRELTO_MARGIN:
				lBoxEndX = this.dl.page.getParsedPageWidth() - this.dl.page.getRightMargin(TextFlow.HOR_LTR);
				if(useParentMargin)
					lBoxEndX = parentLayoutBox.rightMargin(TextFlow.HOR_LTR);
				break;
			case POSRELTO_PAGE:
				lBoxEndX = this.dl.page.getParsedPageWidth();
				if(useParentMargin)
					lBoxEndX = parentLayoutBox.rightMargin(TextFlow.HOR_LTR);
				break;
			case POSRELTO_CHARACTER:
				lBoxEndX = curPoint.x;
				if(this.dl.page.getTextFlow().isVertical())
					lBoxEndX = curPoint.y;
				break;
			case POSRELTO_COLUMN:
				if(this.dl.page.getTextFlow().isHorizontal())
				{
					lBoxEndX = this.dl.page.pageColumnRightMargin(this.dl);
					if(useParentMargin)
						lBoxEndX = parentLayoutBox.rightMargin(TextFlow.HOR_LTR);
				}
				else
				{
					lBoxEndX = this.dl.page.getParsedPageWidth() - this.dl.page.getRightMargin(TextFlow.HOR_LTR);
					if(useParentMargin)
						lBoxEndX = parentLayoutBox.rightMargin(TextFlow.HOR_LTR);
				}
				
				break;
			case POSRELTO_RIGHTMARGIN:
				lBoxEndX = this.dl.page.getParsedPageWidth();
				if(useParentMargin)
					lBoxEndX = parentLayoutBox.rightMargin(TextFlow.HOR_LTR);
				break;
			case POSRELTO_LEFTMARGIN:
				lBoxEndX = this.dl.page.getLeftMargin(TextFlow.HOR_LTR);
				if(useParentMargin)
					lBoxEndX = parentLayoutBox.leftMargin(TextFlow.HOR_LTR);
				break;
		}
		
		return lBoxEndX;
	}
	
	/**
	 * Start of the vertical reference area. For the line code (3) on a paragraph's first line, the
	 * paragraph's effective space before is subtracted unless both the previous paragraph's
	 * autoAfter and this paragraph's autoBefore are set; e.g. y 2000 with 240 space before gives
	 * 1760. Vertical pages replace several cases with the x of the relevant point.
	 */
	private double getRefStartY(int refPoint, Coords curPoint)
	{
		double lBoxStartY = 0.0;
		boolean useParentMargin = false;
		
		refPoint = getInsideOutSideRefY(refPoint);
		
		if(parentLayoutBox != null && !parentLayoutBox.usePageMargins())
			useParentMargin = true;
		
		if(parentLayoutBox instanceof TableCellBox)
		{
			TableCellBox parent = (TableCellBox)(parentLayoutBox);
			if(parent != null && parent.table.isFrame)
				useParentMargin = false;
			if(!fLayoutInCell) useParentMargin = false;
		}
		
		switch(refPoint)
		{
			case POSRELTO_MARGIN:
				lBoxStartY = this.dl.page.pageTopMargin(this.dl);
				if(this.dl.page.getTextFlow().isVertical())
					lBoxStartY = this.dl.page.getTopMargin(TextFlow.HOR_LTR);
				if(useParentMargin)
					lBoxStartY = parentLayoutBox.topMargin();
				break;
			case POSRELTO_PAGE:
			case POSRELTO_TOPMARGIN:
				lBoxStartY = 0.0;
				if(useParentMargin) 
					lBoxStartY = parentLayoutBox.origin().y;
				break;
			case POSRELTO_CHARACTER:
				lBoxStartY = curPoint.y;
				if(this.dl.paragraph.lineCount == 0 
						&& (this.dl.prevParagraph == null || !this.dl.prevParagraph.autoAfter || !this.dl.paragraph.autoBefore))
					lBoxStartY -= this.dl.paragraph.effectiveSpaceBefore;
				if( this.dl.page.getTextFlow().isVertical())
					lBoxStartY = curPoint.x;
				break;
			case POSRELTO_PARAGRAPH:
				lBoxStartY = dl.paragraph.paraOrigin.y;
				if( this.dl.page.getTextFlow().isVertical())
					lBoxStartY = dl.paragraph.paraOrigin.x;
				break;
			case POSRELTO_BOTTOMMARGIN:  
				lBoxStartY = this.dl.page.pageBottomMargin(this.dl, true);
				if(this.dl.page.getTextFlow().isVertical())
					lBoxStartY = this.dl.page.getParsedPageHeight() - dl.page.getBottomMargin(TextFlow.HOR_LTR);
				if(useParentMargin)
					lBoxStartY = parentLayoutBox.bottomMargin();
				break;
			default:
				break;
		}
		return lBoxStartY;
	}
	
	/**
	 * End of the vertical reference area, defaulting to the page Height. The paragraph code (2)
	 * ends at the paragraph's endPoint; TOPMARGIN ends at the top margin and BOTTOMMARGIN at the
	 * parsed page height, framing the margin strips.
	 */
	private double getRefEndY(int refPoint, Coords curPoint)
	{
		double lBoxEndY = this.dl.page.Height;
		boolean useParentMargin = false;
		refPoint = getInsideOutSideRefY(refPoint);
		if(parentLayoutBox != null && !parentLayoutBox.usePageMargins())
			useParentMargin = true;
		if(parentLayoutBox instanceof TableCellBox)
		{
			TableCellBox parent = (TableCellBox)(parentLayoutBox);
			if(parent != null && parent.table.isFrame)
				useParentMargin = false;
			if(!fLayoutInCell) useParentMargin = false;
		}
		switch(refPoint)
		{
		case POSRELTO_MARGIN:
			lBoxEndY = this.dl.page.pageBottomMargin(this.dl, true);
			if(this.dl.page.getTextFlow().isVertical())
				lBoxEndY = this.dl.page.getParsedPageHeight() - this.dl.page.getBottomMargin(TextFlow.HOR_LTR);
			if(useParentMargin)
				lBoxEndY = parentLayoutBox.bottomMargin();
			break;
		case POSRELTO_PAGE:
			lBoxEndY = this.dl.page.getParsedPageHeight();
			if(useParentMargin)
				lBoxEndY = parentLayoutBox.bottomMargin();
			break;
		case POSRELTO_COLUMN:
			lBoxEndY = this.dl.paragraph.endPoint.y;
			if(this.dl.page.getTextFlow().isVertical())
				lBoxEndY = dl.paragraph.endPoint.x;
			break;
		case POSRELTO_CHARACTER:
			lBoxEndY = curPoint.y;
			if(this.dl.page.getTextFlow().isVertical())
				lBoxEndY = curPoint.x;
			break;
		case POSRELTO_TOPMARGIN:
			lBoxEndY = this.dl.page.pageTopMargin(this.dl);
			if(this.dl.page.getTextFlow().isVertical())
				lBoxEndY = this.dl.page.getTopMargin(TextFlow.HOR_LTR);
			if(useParentMargin)
				lBoxEndY = parentLayoutBox.topMargin();
			break;
		case POSRELTO_BOTTOMMARGIN:
			lBoxEndY = this.dl.page.getParsedPageHeight();
			if(useParentMargin)
				lBoxEndY = parentLayoutBox.bottomMargin();
			break;
		}
		return lBoxEndY;
	}

	boolean isAnchoredInTableCell()
	{
		if(parentLayoutBox instanceof TableCellBox)
			return true;
		
		return false;
	}
	

	
	/**
	 * Clamps newPoint.x in place between the parent's left and right margins, or 0 and the page
	 * Width without a parent; story and frame parents are left alone. The left clamp wins when the
	 * box is wider than the area. Example: area 1440..10000, width 2000 and x 9000 give 8000; a
	 * result below 0 becomes 0.
	 */
	Coords boxXInParentBounds(Coords newPoint, DocLayout layout, LayoutBox parent)
	{	
		int lWidth = this.width();
		
		if(parent != null && (parent instanceof StoryBox || parent.isFrame()))
			return newPoint; //Header boxes are anchored to margin and can wrap around those limits
		
		double parentLeft = 0.0;
		double parentRight = layout.page.Width;
		if(parent != null)
		{
			parentLeft = parent.leftMargin(TextFlow.HOR_LTR);
			parentRight = parent.rightMargin(TextFlow.HOR_LTR);
		}
		
		if(newPoint.x < parentLeft)
		{
			newPoint.x = parentLeft;
		}
		else if((newPoint.x + lWidth) > parentRight)
		{
			
			newPoint.x = parentRight - lWidth;
			if(newPoint.x < 0) 
				newPoint.x = 0.0;
		}
		return newPoint;
	}
	
	/**
	 * Clamps newPoint.y in place. A table cell parent supplies the cell's top and bottom, but only
	 * the top clamp applies to it; any other non-null parent leaves parentTop at -1, which
	 * disables the top clamp. Without a parent, the page or the margins and section start bound
	 * the box. Example: bottom 15840, height 3000 and y 14000 give 12840.
	 */
	Coords boxYInParentBounds(Coords newPoint, DocLayout layout, LayoutBox parent)
	{
		int lHeight = this.height();
		double parentTop = -1.0;
		double parentBottom = layout.page.Height;
		if(parent != null && (parent instanceof StoryBox || parent.isFrame()))
			return newPoint;		
		if(parent != null)
		{
			if(parent instanceof TableCellBox)
			{
				TableCellBox cBox = (TableCellBox)parent;
				parentTop = cBox.cell.point.y;
				parentBottom = cBox.cell.point.y + cBox.cell.height;
			}
		}
		else
		{
			parentTop = 0.0;
			parentBottom = layout.page.Height;
			if(layout.useMarginBoundsforBoxFitting())
			{
				parentTop = layout.page.getTopMargin(layout, false);
				if(layout.page.getSectionStartPos() != null)
					parentTop = layout.page.getSectionStartPos().y;
				parentBottom = layout.page.getBottomMargin(layout, false);
			}
		}
		if(newPoint.y < parentTop && parentTop != -1.0)
		{
			newPoint.y = parentTop;		
		}
		else if((newPoint.y + lHeight) > parentBottom && !(parent instanceof TableCellBox)) //Tables have their own way of positionic boxes
		{ 
			newPoint.y = parentBottom - lHeight;
			if(newPoint.y < parentTop)
				newPoint.y = parentTop;
		}
		return newPoint;
	}
	
	/**
	 * Clamps only the axes whose position is column- or paragraph-relative, against the anchored
	 * parent box.
	 */
	Coords fitObjectOnPage(Coords newPoint, DocLayout layout)
	{	
		if(isXColumnRelative())
			boxXInParentBounds(newPoint, layout, parentLayoutBox);
		if(isYParaRelative())
			boxYInParentBounds(newPoint, layout, parentLayoutBox);
		return newPoint;
	}
	
	/**nextPoint --- This function is intercepted to determine if we should move to the next Y position (NextPoint)
	*/
	public boolean nextPoint(DocLayout layout, BoxProperties newBox, Coords newPointIn, double baseLineHt, LineMetrics curLMetrics, boolean ignorePrevDesc)
	{
		// Decides whether a line starting at newPointIn must move down past this obstruction. The
		// line runs from its top, lowered by the previous descender, to top plus distToBottom,
		// compared with the cached obstruction Y range. Top-and-bottom and wrap-break boxes need
		// only that overlap and to lie within the margins; other wraps also need an X overlap from
		// boxLayoutType.isXintersect or a too-narrow leftover gap. Tight and through boxes with
		// wrap points use the polygon test instead.
		boolean yIntersect = false;
		double distToBottom = baseLineHt;
		// distToBottom is the baseline height plus either the full max descender (tight/through,
		// no line bottom, or version 2013 on) or the baseline-to-bottom distance when positive.
		if(curLMetrics != null) 
		{
			//Line Gaps at Square,TopBottom and BehindText we don't care if it overlaps the GAP or not only the Text
			if(isTightOrThrough(layout) || curLMetrics.getLineBottom() <= 0 || ApplicationInfo.version >= 2013)
				distToBottom += curLMetrics.maxLineDescender;
			else
			{
				float bottomAdjust = curLMetrics.getBaselineToBottomDist();
				if(bottomAdjust > 0)
					distToBottom += bottomAdjust;
			}
		}
		double lineTopY = newPointIn.y;
		double lineTopX = newPointIn.x;
		double maxX = obsMaxXY.x;
		double maxY = obsMaxXY.y;
		double minX = obsMinXY.x;
		double minY = obsMinXY.y;
		double minYNoMargin = this.obsMinXYNoMargin.y;	// We are going to use NoMargin to check if it is greater than lineTopY

		//TXA doc has a huge obstruction. Prevent overlapping of big shape on margin / sectional properties changes
		if(layout.page.isRectBeyondCurrentMargins(obsMinXYNoMargin.x, this.obsMinXYNoMargin.y, obsMaxXYNoMargin.x, obsMaxXYNoMargin.y, layout))
			return false;
		// A box whose parent layout box keeps its own margins is ignored outside that box: in the
		// main flow with fLayoutInCell, or when the current layout box has a different contentID.
		if(layout.currentLayoutBox() == null && parentLayoutBox != null && !parentLayoutBox.usePageMargins() && fLayoutInCell)
			return false;
		if(layout.currentLayoutBox() != null && parentLayoutBox != null && !parentLayoutBox.usePageMargins() && parentLayoutBox.contentID() != layout.currentLayoutBox().contentID())
			return false;
		// We move the line top down based on the previous descender so that the next point will be greater than the objects top.
		if(layout.page.lineCount > 0)
		{
			if(!ignorePrevDesc)
			{
				lineTopY = newPointIn.y + layout.getPrevMaxDescender();	//MaxLineDescender
			}
			// Square both-sides boxes with no bottom wrap distance also drop the line top by the
			// current line gap when that gap is positive and smaller than the previous descender.
			if(curLMetrics != null && curLMetrics.lineGap > 0 &&  curLMetrics.lineGap < layout.getPrevMaxDescender() && boxLayoutType == BoxLayoutType.SQUARE_WRAPBOTH && this.drawing.drawProps.dyWrapDistBottom == 0)
				lineTopY += curLMetrics.lineGap;
		}
		if(this.story != null && !story.isCurrentPageContent(layout.page.sectionPageNum, layout))	return false; //This is a safeguard condition for Points to be invalid for anchor header boxes.
		
		//This is the condition for self
		if(newBox != null && this.getPoint().x == newBox.getPoint().x && this.getPoint().y == newBox.getPoint().y)
			return false;
		
		// Returns the polygon result directly, with yOnly taken from applyTextWrapBreak on the box
		// point.
		if(this.isWrapPoints && (this.wrap1 == 4 || this.wrap1 == 5))		//Tight and Through
			return this.isInterSectsPoly(null, newPointIn, distToBottom, layout, null,null, this.dl.applyTextWrapBreak(this.point));

		/**Next check to see if newPoint is within obstruction box*/
		
		if(lineTopY >= minY && lineTopY < maxY)
			yIntersect = true;
		
		//Next check to see if bottom of line will impact on obstruction even if top does not
		double lineBottomY = newPointIn.y + distToBottom;
		// Example: line top 1000 with minY 1100, maxY 2000 and distToBottom 200 puts the bottom at
		// 1200 inside the range, so it intersects although its top does not.
		if(!yIntersect)
		{
			if( (distToBottom != 0) &&	(lineBottomY >= minY) && 
				(lineBottomY < maxY))
				yIntersect = true;
		}
		
		// The last Y test uses the box top without wrap distance: a line that starts above the
		// bare box and reaches it also counts.
		if(!yIntersect)
		{
			if(minYNoMargin > lineTopY && minYNoMargin <= lineBottomY)
				yIntersect = true;
		}
		
		// Top-and-bottom and wrap-break boxes push the line down on Y overlap alone, but only when
		// newBox is null and the box overlaps the current margins.
		if(yIntersect && newBox == null && (this.boxLayoutType == BoxLayoutType.TOPBOTTOM || this.dl.applyTextWrapBreak(point)))
		{
			if(this.boxInsideCurrentMargins(layout))
				return true;
			else
				return false;
		}
		
		if(yIntersect)
		{
			// Y overlap without X overlap still counts when checkForNoTextArea finds the gap
			// beside the box too narrow for text.
			boolean xIntersect = this.boxLayoutType.isXintersect(newPointIn.x, minX, maxX);
			if(!xIntersect)
				if(checkForNoTextArea(new Coords(lineTopX, lineTopY), layout, -1))
					return true;
			//Also if X intersects then we return true
			if(xIntersect)
				return true;		
		}
		return false;
			
	}
	
	/**
	 * True when the box's left edge lies within the margins, its right edge plus right wrap
	 * distance does, or the box spans both margins; a box wholly left of the left margin or right
	 * of the right margin gives false.
	 */
	private boolean boxInsideCurrentMargins(DocLayout layout)
	{
		double maxX = getPoint().x + this.width() + this.rightMargin;
		if((getPoint().x >= layout.page.currentLeftMargin(layout) && getPoint().x < layout.page.currentRightMargin(layout) )  // if x then within
			|| (maxX >= layout.page.currentLeftMargin(layout) && maxX <= layout.page.currentRightMargin(layout)) // if right then within
			|| (getPoint().x <= layout.page.currentLeftMargin(layout) && maxX >= layout.page.currentRightMargin(layout))) // if left s smaller than LMargin AND right is larger than RMargin then within
			return true;
		return false;
	}
	
	/**
	 * True when the point lies beside the box and the gap to the nearby margin is narrower than
	 * the no-text width. Tight/through boxes with a shapeType other than 75 before version 2013
	 * return false at once. boxPositionX may be a polygon crossing for tight and through;
	 * otherwise the box x is used, and those wraps check only the left side. Example: left margin
	 * 1440, box at 1900 and leftMargin 184 leave 276 < 360, so a point left of the box is in a
	 * no-text area.
	 */
	private boolean checkForNoTextArea(Coords newPoint, DocLayout dl, double boxPositionX)
	{
		if(this.drawing.drawProps.shapeType != 75 && this.isTightOrThrough(dl) && ApplicationInfo.version < 2013)
			return false;
		int txtWrapLeftM = this.leftMargin;
		int txtWrapRightM = this.rightMargin;
		// On vertical pages the top and bottom wrap distances stand in for left and right.
		if(dl.page.isVertical())
		{
			txtWrapLeftM = this.topMargin;
			txtWrapRightM = this.bottomMargin;
		}
		
		int noTextAreaWidth = SQUARE_NOTEXTAREAWIDTH;
		if(boxPositionX == -1 || !isTightOrThrough(dl))
			boxPositionX = this.getPoint().x;
		
		double boxMaxX = this.getPoint().x + this.width();
		if(isTightOrThrough(dl))
			noTextAreaWidth = TIGHT_NOTEXTAREAWIDTH;
		
		double boxLMargin = boxPositionX - txtWrapLeftM;
		double boxRMargin = boxPositionX + this.width() + txtWrapRightM;
		//Here we have to determine the current right and left margins.
		double lMargin = dl.page.currentLeftMargin(dl);
		double rMargin = dl.page.currentRightMargin(dl);
		
		// Inverted margins leave no measurable gap, so no no-text area is reported.
		if(lMargin > rMargin) return false;
		
		// When the point is already past a horizontal obstruction's advance, that advance replaces
		// the left margin as the start of the gap.
		if(dl.getHorObstruction() != null && newPoint.x >= dl.getHorObstruction().advanceX(this.dl)) //dl.horobstruction can be a box without margins
			lMargin = dl.getHorObstruction().advanceX(this.dl);
		
		if(newPoint.x < boxPositionX && (boxLMargin - lMargin) < noTextAreaWidth)
			return true;
		
		//If it is tight/through no need to check . Check everything else
		if(!isTightOrThrough(dl) && newPoint.x > boxMaxX && rMargin - boxRMargin < noTextAreaWidth)
			return true;
		
		return false;
	}
	
	/**
	 * Polygon test for a line band running from right.y plus the previous descender to right.y
	 * plus lineHeight (plus the descender again when lineHeight is 0), with corners at left.x and
	 * right.x. Corners go through isPointInsidePoly and, when needed, edges through
	 * isSegmentIntersectsPoly; both update advanceX and minXAtCurrentLine, which are reset first.
	 * minXAtY and maxXAtY, when given, receive the leftmost crossing and advanceX. With yOnly a
	 * nonzero advanceX alone means intersection.
	 */
	private boolean isInterSectsPoly(Coords left, Coords right, double lineHeight, DocLayout dLayout, Coords minXAtY, Coords maxXAtY, boolean yOnly)
	{
		advanceX = 0;
		minXAtCurrentLine = null;
		Coords leftTop = null, leftBottom = null, rightTop = null, rightBottom = null;
		if(right != null)
		{
			double endY = right.y + lineHeight;
			if(lineHeight == 0)
				endY += dLayout.getPrevMaxDescender();	//MaxLineDescender
			
			double startY = right.y + dLayout.getPrevMaxDescender();

			if(left != null)
			{
				leftTop = new Coords(left.x, startY);
				leftBottom = new Coords(left.x, endY);
			}

			rightTop = new Coords(right.x, startY);
			rightBottom = new Coords(right.x, endY);

		}

		boolean ptInside1 = false;
		boolean ptInside2 = false;
		
		boolean testForNoTextArea = true;
		if(lineHeight == 0)
			testForNoTextArea = false;
		
		if(rightTop != null)
			ptInside1 = this.isPointInsidePoly(leftTop, rightTop, yOnly, testForNoTextArea);

		
		if(rightBottom != null)
			ptInside2 = this.isPointInsidePoly(leftBottom, rightBottom, yOnly, testForNoTextArea);

		boolean segmentIntersects = false;
		boolean checkForSegment = false;
		
		// Without yOnly, edges are tested only when neither right corner is inside; with yOnly,
		// only when the corner tests found no crossing.
		if(!yOnly)
			checkForSegment = (right != null && !ptInside1 && !ptInside2); //checkForSegment is set if one of the edges of the box crosses the obstruction, e.g. point might be from outside to inside polygon.
		else if(advanceX == 0)
			checkForSegment = true;
		
		
		
		if(checkForSegment)
		{
			boolean rightEdgeIntersects = false, leftEdgeIntersects = false, topEdgeIntersects = false, botEdgeIntersects = false;
			if(right != null)
			{
				if(!rightTop.isEqual(rightBottom))
					rightEdgeIntersects = this.isSegmentIntersectsPoly(new Coords(rightTop.x, rightTop.y), new Coords(rightBottom.x, rightBottom.y),yOnly);
			}
			if(right != null && left != null)
			{
				if(!leftTop.isEqual(rightTop))
					topEdgeIntersects = this.isSegmentIntersectsPoly(new Coords(leftTop.x, leftTop.y), new Coords(rightTop.x, rightTop.y),yOnly);
				if(!leftBottom.isEqual(rightBottom))
					botEdgeIntersects = this.isSegmentIntersectsPoly(new Coords(leftBottom.x, leftBottom.y), new Coords(rightBottom.x, rightBottom.y),yOnly);
				if(!leftTop.isEqual(leftBottom))
					leftEdgeIntersects = this.isSegmentIntersectsPoly(new Coords(leftTop.x, leftTop.y), new Coords(rightBottom.x, rightBottom.y),yOnly);
			}
			segmentIntersects = rightEdgeIntersects || leftEdgeIntersects || topEdgeIntersects || botEdgeIntersects;
		}
		
		if(this.minXAtCurrentLine != null && (right != null))
			this.minXAtCurrentLine.y = right.y;
		
		if(minXAtY != null && minXAtCurrentLine != null)
			minXAtY.x = this.minXAtCurrentLine.x;
		
		if(maxXAtY != null)
			maxXAtY.x = advanceX;
		
		// For right-to-left flow advanceX becomes the leftmost crossing, which getAdvanceX then
		// uses as the position after the obstruction.
		if(dLayout.currentTextFlow(false).isTxtFlowRightToLeft() && this.minXAtCurrentLine != null && !yOnly)
			this.advanceX = this.minXAtCurrentLine.x;
		
		
		// On a snap-to-grid line the advance also considers the widest crossing scanned row by row
		// across the band by getMaxGridPos.
		if((ptInside1 || ptInside2 || segmentIntersects) && !yOnly && dl.page.snapToGrid(dl.currentLayoutBox(), dl.paragraph, dl.textProps) && rightTop != null && rightBottom != null)
			advanceX = Math.max(getMaxGridPos(rightTop.y, rightBottom.y), advanceX);

		double heightBelowMaxY = 0;
		double rot = this.drawing.drawProps.getRotation(dl.page.getTextFlow())/65536d;
		// In grid mode 2, for an unrotated tight/through shape where only the top corner is
		// inside: a line taller than the line pitch whose band reaches below the drawing's yMax,
		// or any yOnly call, reports no intersection.
		if(ptInside1 && !ptInside2 && dl.page.grid == 2 && isTightOrThrough(dl) && rightBottom != null && rot == 0)
		{
			heightBelowMaxY = rightBottom.y - this.yMax();
			if(dl.maxLineHeight > dl.page.linePitch && heightBelowMaxY > 0)
				return false;
			if(yOnly)
				return false;
			
		}
		if(advanceX != 0 && yOnly) return true;
		
		return ptInside1 || ptInside2 || segmentIntersects;
		
	}
	
	/**
	 * Widest polygon crossing for each y step from top to bottom. Each row tests every edge from
	 * the previous vertex to the current one.
	 */
	private double getMaxGridPos(double top, double bottom)
	{
		double xAdvance = 0;
		double maxX = 0;
		int i=0,j=wrapPointsX.length-1;
		// Each pass advances top by one unit, so the loop runs bottom minus top times over all
		// vertices; xAdvance keeps the last computed crossing between rows.
		while(top < bottom)
		{
			for (i=0; i < wrapPointsX.length; i++) 
			{
				if (( wrapPointsY[i]< top &&  wrapPointsY[j]>=top) || (wrapPointsY[j]<top&& wrapPointsY[i]>=top)) 
				{
					xAdvance = wrapPointsX[i] + (top- wrapPointsY[i]) * (wrapPointsX[j]- wrapPointsX[i])/  (wrapPointsY[j]- wrapPointsY[i]);
			    }			  
			    maxX = Math.max(maxX, xAdvance);
				j=i;
			}
			top++;
	  }
		return maxX;
	}
	
	/**
	 * Ray-casting test at the line's y. Each edge crossing that y, found by linear interpolation,
	 * raises advanceX and lowers minX; crossings left of right.x plus the left wrap distance
	 * toggle ptInside1, so an odd count means inside. Example: an edge from (100,0) to (300,200)
	 * crosses y 50 at x 150. Side rules and checkForNoTextArea can mark the point as in a no-text
	 * area, and the leftmost crossing is merged into minXAtCurrentLine.
	 */
	private boolean isPointInsidePoly(Coords left, Coords right, boolean yOnly, boolean testForNoTextArea)
	{
		double pointY = right.y ;
		int i=0;
		int j=wrapPointsX.length-1;
		double xVal = 0, minX = 0;
		boolean setMin = true; 
		boolean pointInNoTextArea = false, lineIntersects = false, ptInside1 = false;
		int textWrapLMargin = this.textWrapLeftMargin(this.dl);
		for (i=0; i<wrapPointsX.length; i++) 
		{
			if (( wrapPointsY[i]<pointY && wrapPointsY[j]>=pointY) || (wrapPointsY[j]<pointY && wrapPointsY[i]>=pointY)) 
			{
				 xVal = wrapPointsX[i]+(pointY-wrapPointsY[i])*(wrapPointsX[j]-wrapPointsX[i])/(wrapPointsY[j]-wrapPointsY[i]);
				 if(xVal > advanceX)
					 advanceX = xVal;
				 if(setMin)
				 {
					 minX = xVal;
					 setMin = false;
				 }
				 else
					 minX = Math.min(xVal, minX);
				 // wrap2 2 marks a point left of a crossing as no-text area; wrap2 1 does so for a
				 // point right of a crossing under the version and horizontal-obstruction
				 // condition.
				 if(right.x < xVal && this.wrap2 == 2)	/** Text in Right */
					 pointInNoTextArea = true;
				 if(this.checkForNoTextArea(right, this.dl, xVal) && testForNoTextArea)
					 pointInNoTextArea = true;
				 if(right.x > xVal && this.wrap2 == 1 && (this.dl.horObstruction == null && ApplicationInfo.version < 2013 || ApplicationInfo.version > 2010) )	/** Text in left */
					 pointInNoTextArea = true;
				 if((xVal) - textWrapLMargin< right.x)
				 {
					 ptInside1 = !ptInside1;
					 if(xVal > advanceX)
						 advanceX = xVal;
					 // Set when a crossing, widened by the wrap distance, lies right of the band's
					 // left end, so the band spans that edge.
					 if(left != null && (xVal) + textWrapLMargin > left.x)
						 lineIntersects = true;
				 }
			 }
			j=i;
		}
		if(xVal > advanceX)
			 advanceX = xVal;
		
		if(!setMin)
		{
			if(minXAtCurrentLine == null)
				minXAtCurrentLine = new Coords(minX, right.y);
			else
				minXAtCurrentLine.x = Math.min(minX, minXAtCurrentLine.x);
		}
		
		return ptInside1 || lineIntersects || pointInNoTextArea;
	}
	
	
	/**
	 * On vertical pages the wrap distances rotate: left uses top, right uses bottom, top uses
	 * left, bottom uses right. Tight and through wraps at version 2010 or older keep the
	 * horizontal meaning; the four helpers differ only in which pair they return.
	 */
	private int textWrapLeftMargin(DocLayout doc)
	{
		boolean doNotSwapMargin = isTightOrThrough(this.dl) && ApplicationInfo.version <= 2010;
		if(doc != null && doc.page.isVertical() && !doNotSwapMargin) return topMargin;
		return leftMargin;
	}
	
	private int textWrapRightMargin(DocLayout doc)
	{
		boolean doNotSwapMargin = isTightOrThrough(this.dl) && ApplicationInfo.version <= 2010;
		if(doc != null && doc.page.isVertical() && !doNotSwapMargin) return bottomMargin;
		return rightMargin;
	}
	
	private int textWrapTopMargin(DocLayout doc)
	{
		boolean doNotSwapMargin = isTightOrThrough(this.dl) && ApplicationInfo.version <= 2010;
		if(doc != null && doc.page.isVertical() && !doNotSwapMargin) return leftMargin;
		return topMargin;
	}
	
	private int textWrapBottomMargin(DocLayout doc)
	{
		boolean doNotSwapMargin = isTightOrThrough(this.dl) && ApplicationInfo.version <= 2010;
		if(doc != null && doc.page.isVertical() && !doNotSwapMargin) return rightMargin;
		return bottomMargin;
	}
	
	/**
	 * Tests each edge between consecutive wrap points against pt1-pt2, both as stored and shifted
	 * left by leftMargin minus 1; each crossing edge is clipped to the segment's y range and the
	 * larger interpolated x kept. advanceX and the edge minimum are updated and the minimum merged
	 * into minXAtCurrentLine. With yOnly, pt1.x and pt2.x are overwritten with the shifted edge's
	 * x, so only y ranges matter and the caller's Coords change.
	 */
	private boolean isSegmentIntersectsPoly(Coords pt1, Coords pt2, boolean yOnly) 
	{ 	
		boolean intersection = false;
		double minX = 0, xValTop = 0, xValBot = 0, xVal = 0;
		boolean setMin = true;
		for (int i = 0; i <wrapPointsX.length-1; i++)
		{
			Coords polyPt1 = new Coords(wrapPointsX[i]- this.leftMargin +1, wrapPointsY[i]);
			Coords polyPt2 = new Coords(wrapPointsX[i+1] - this.leftMargin +1, wrapPointsY[i+1]);
			Coords polyPt3 = new Coords(wrapPointsX[i], wrapPointsY[i]);
			Coords polyPt4 = new Coords(wrapPointsX[i+1], wrapPointsY[i+1]);
			
			if(yOnly)
			{
				pt1.x = polyPt1.x;
				pt2.x = polyPt2.x;
			}
			
			boolean intersect1 = this.isSegmentsIntersect(polyPt1, polyPt2, pt1, pt2);
			
			boolean intersect2 = this.isSegmentsIntersect(polyPt3, polyPt4, pt1, pt2);
			
			boolean intersects = intersect1 || intersect2;
			//Find the intersection point and then update advanceX accordingly
			if(intersects)
			{
				if(wrapPointsY[i] != wrapPointsY[i+1])
				{
					// Example: edge y 0..400 and segment y 100..300 clip to 100..300; for an edge
					// from x 500 to 900 that gives 600 and 800, so xVal is 800.
					double top = pt1.y >= Math.min(wrapPointsY[i], wrapPointsY[i + 1])? pt1.y : Math.min(wrapPointsY[i], wrapPointsY[i + 1]);
					double bot = pt2.y > Math.max(wrapPointsY[i], wrapPointsY[i + 1])? Math.max(wrapPointsY[i], wrapPointsY[i + 1]) : pt2.y;
					
					xValTop = wrapPointsX[i] + (top - wrapPointsY[i]) * (wrapPointsX[i + 1] - wrapPointsX[i])
							/ (wrapPointsY[i + 1] - wrapPointsY[i]);
					xValBot = wrapPointsX[i] + (bot - wrapPointsY[i]) * (wrapPointsX[i + 1] - wrapPointsX[i])
							/ (wrapPointsY[i + 1] - wrapPointsY[i]);
					xVal = Math.max(xValTop, xValBot);
				}
				else
				{
					// A horizontal edge has no single crossing x, so its larger endpoint x is
					// used.
					xValTop = wrapPointsX[i];
					xValBot = wrapPointsX[i+1];
					xVal = Math.max(xValTop, xValBot);
				}
				
			}
			// Only a crossing edge updates advanceX and minX.
			if(intersects)
			{
				advanceX = Math.max(xVal,advanceX);
				if(setMin)
				{
					minX = xVal;
					setMin = false;
				}
				else
					minX = Math.min(xVal, minX);
			}
			
			if(intersects)
				intersection = intersects;
		}//end for loop
		
		if(!setMin)
		{
			if(minXAtCurrentLine == null)
				minXAtCurrentLine = new Coords(minX, pt1.y);
			else
				minXAtCurrentLine.x = Math.min(minX, minXAtCurrentLine.x);
		}
		return intersection;
	}
	
	/**
	 * Orientation test: the segments cross properly when each one's endpoints lie on opposite
	 * sides of the other; a zero orientation falls back to checking that the collinear point lies
	 * within the other segment's bounding box, so touching endpoints count as intersecting.
	 */
	private boolean isSegmentsIntersect(Coords polyPt1, Coords polyPt2, Coords pt1, Coords pt2)
	{
		int d1 = direction(pt1, pt2, polyPt1);
		int d2 = direction(pt1, pt2, polyPt2);
		int d3 = direction(polyPt1, polyPt2, pt1);
		int d4 = direction(polyPt1, polyPt2, pt2);

		if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) &&
		    ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0)))
		{
		    return true;
		}
		else if (d1 == 0 && onSegment(pt1, pt2, polyPt1))
		{
		    return true;
		}
		else if (d2 == 0 && onSegment(pt1, pt2, polyPt2))
		{
		    return true;
		}
		else if (d3 == 0 && onSegment(polyPt1, polyPt2, pt1))
		{
		    return true;
		}
		else if (d4 == 0 && onSegment(polyPt1, polyPt2, pt2))
		{
		    return true;
		}
		else
		    return false;
	}

	/**
	 * A bounding-box check; it implies the point lies on the segment only when the caller already
	 * knows the three points are collinear.
	 */
	private boolean onSegment(Coords pt1, Coords pt2, Coords pt3)
	{
		
	    if (Math.min(pt1.x, pt2.x) <= pt3.x && pt3.x <= Math.max( pt1.x, pt2.x)
	           && Math.min( pt1.y, pt2.y) <= pt3.y && pt3.y <= Math.max( pt1.y, pt2.y))
	    {
	        return true;
	    }
	    else
	    {
	        return false;
	    }
	}

	/**
	 * Sign of the cross product of pt1→pt3 and pt1→pt2; the int cast truncates, so magnitudes
	 * below 1 become 0 and are handled as collinear. Example: pt1 (0,0), pt2 (10,0), pt3 (5,5)
	 * gives 5*0 - 10*5 = -50.
	 */
	private int direction(Coords pt1, Coords pt2, Coords pt3)
	{
		return (int) ((pt3.x - pt1.x) * (pt2.y - pt1.y) - (pt2.x - pt1.x) * (pt3.y - pt1.y));
	}
	
	/**intersects  Checks if the obstructionbox overlaps the text above the current pont  (right)
	*and/or text on the current line (left).
	*Whether or not nextpoint is called, depends on the content and paragraph section layout.
	*But intersects needs to be called in order to see if obstruction will be hit, 
	*or have to run over paragraph multiple times to determine optimum page layout.
	*/	
	public boolean intersects(Coords left, Coords right, double distFromPrevBaseToCurBot, boolean yOnly, DocLayout dLayout)
	{
		// Rectangle counterpart of nextPoint for a segment from left to right at right.y, with the
		// same parent-box guards and Y-band tests. A box at exactly (0,0) never intersects, nor
		// does a story box off the current page or with a tight/through wrap; tight/through boxes
		// with wrap points go to isInterSectsPoly. With yOnly or a wrap break only Y overlap
		// counts; otherwise Y overlap also needs right.x inside the obstruction, the segment
		// spanning it, or a no-text gap, and a null left returns false.
		boolean intersect = false;
		
		double distToBottom = distFromPrevBaseToCurBot;
		
		double lineTopY = right.y;
		
		double maxX = obsMaxXY.x;
		double maxY = obsMaxXY.y;
		
		double minY = obsMinXY.y;
		double minYNoMargin = this.obsMinXYNoMargin.y;
		double minX = obsMinXY.x;
		
		if(dLayout.page.isRectBeyondCurrentMargins(obsMinXYNoMargin.x, this.obsMinXYNoMargin.y, obsMaxXYNoMargin.x, obsMaxXYNoMargin.y, dLayout))
			return false;
		if(dLayout.currentLayoutBox() == null && parentLayoutBox != null && !parentLayoutBox.usePageMargins() && fLayoutInCell)
			return false;
		if(dLayout.currentLayoutBox() != null && parentLayoutBox != null && !parentLayoutBox.usePageMargins() && parentLayoutBox.contentID() != dLayout.currentLayoutBox().contentID())
			return false;
		if(dLayout.page.lineCount > 0)
		{
			lineTopY += dLayout.getPrevMaxDescender();
			if(this.boxLayoutType == BoxLayoutType.SQUARE_WRAPBOTH && this.drawing.drawProps.dyWrapDistBottom == 0)
				lineTopY += dLayout.maxLineGap;	//Also move the next line by gap
		}
		if(this.getPoint().x == 0 && this.getPoint().y == 0) return false;   //Happens when a group contains an item with no information, which sets the position for the whole group to 0,0
		if(this.story != null && (!this.story.isCurrentPageContent(dLayout.page.sectionPageNum, dLayout) || isTightOrThrough(dLayout))) return false; //This is a safeguard condition for Points to be invalid for anchor header boxes.
		
		if((lineTopY >= minY) && (lineTopY < maxY))
			intersect = true;
		
		//Next check to see if bottom of line will impact on obstruction even if top does not
		double lineBottomY = right.y + distToBottom;
		if(!intersect)
		{
			if( (distToBottom != 0) &&	(lineBottomY >= minY) && 
				(lineBottomY < maxY))
				intersect = true;
		}
		if(!intersect)
		{
			if(minYNoMargin > lineTopY && minYNoMargin <= lineBottomY)
				intersect = true;
		}
		
		if(this.isWrapPoints && (this.wrap1 == 4 || this.wrap1 == 5))		//Tight and Through
			return this.isInterSectsPoly(left, right, distToBottom, dLayout, null, null, yOnly || this.dl.applyTextWrapBreak(this.point));
		
		if(yOnly || this.dl.applyTextWrapBreak(this.point))
			return intersect;
		else
		{
			if(intersect)
			{
				if(left == null)
					return false;
				// Example: obstruction X 3000..5000; right.x 4000 intersects; left 2000 with right
				// 6000 spans it and intersects; left 1000 with right 2500 goes on to the no-text
				// check.
				if(right.x > minX && right.x < maxX)
					return true;
				if(left.x <= minX && right.x >= maxX)
					return true;
			//Also check obstruction box as well
			
			if(this.checkForNoTextArea(new Coords(right.x, lineTopY), dLayout, -1))
				return true;
			}
		}
		return false;
	}

	public boolean isSwapBoxSz() 
	{
		return swapBoxSz;
	}

	public void setSwapBoxSz(boolean swapBoxSz) 
	{
		this.swapBoxSz = swapBoxSz;
	}
	/**
	 * x where text may continue past this obstruction, or -1 for top-and-bottom and wrap-break
	 * boxes, whose computed x is discarded. The start is the obstruction's right edge without
	 * margin (left edge for right-to-left flow) plus the matching wrap distance, passed with
	 * advanceX to boxLayoutType.advanceX. Off-grid the margin gets 1 more unit; on a grid the
	 * result snaps to the grid end and tight/through add the grid-width margin afterwards. A line
	 * without printable content adds the paragraph's after-obstruction indent.
	 */
	public double getAdvanceX(DocLayout layout)
	{
		double rMargin = layout.page.currentRightMargin(this.dl);
		double lMargin = layout.page.currentLeftMargin(this.dl);
		boolean ignoreLeftOnly = false;	
		TextFlow tFlow = layout.currentTextFlow(false);
		int txtWrapLeftMargin = this.textWrapLeftMargin(layout), txtWrapRightMargin = this.textWrapRightMargin(layout);
		// A box less than SQUARE_NOTEXTAREAWIDTH from the left margin, after its wrap distance,
		// lets boxLayoutType.advanceX ignore the left side; e.g. margin 1440, box x 1900 and wrap
		// 184 leave 276.
		if(point.x - txtWrapLeftMargin - lMargin < SQUARE_NOTEXTAREAWIDTH && lMargin < rMargin) // If box is too close to left MaRGIN IGNORE LEFTMARGIN
			ignoreLeftOnly = true;
		double posAfterObs = this.obsMaxXYNoMargin.x;
		int margin  = txtWrapRightMargin; 
		if(tFlow.isTxtFlowRightToLeft())
		{
			posAfterObs = this.obsMinXYNoMargin.x;
			margin = txtWrapLeftMargin;
		}
		
		if(!this.dl.page.snapToGrid(this.dl.currentLayoutBox(), this.dl.paragraph, dl.textProps))
			margin = margin + 1;
		else
			if(this.isTightOrThrough(this.dl))
				margin = 0;// margin is included in case of grid

		double x = this.boxLayoutType.advanceX(layout, posAfterObs, margin, isWrapPoints, this.advanceX, ignoreLeftOnly);
		if(this.dl.page.snapToGrid(this.dl.currentLayoutBox(), this.dl.paragraph, dl.textProps))
		{
			x = dl.page.getCharGridEnd(x, this.dl.currentLayoutBox(), false);
			if(this.isTightOrThrough(this.dl))
				x += dl.page.getCharGridWidth(margin, this.dl.currentLayoutBox(), false);// margin is included in case of grid
		}
		
		Vector textList = layout.currentTextList();
		if(!layout.hasPrintableContents(textList))
			x = Coords.advanceInTxtAxis(x, layout.paragraph.indentAfterObstruction(false), tFlow);
		
      // If the space left before the right margin is narrower than the no-text width the position
      // jumps to the margin, e.g. x 9700 with margin 10000 becomes 10000.
      if(lMargin < rMargin && !this.isTightOrThrough(this.dl) && (rMargin - x < SQUARE_NOTEXTAREAWIDTH))// If box is too close to right MaRGIN IGNORE RIGHT Margin
		  x = rMargin;
		  
		if(this.boxLayoutType == BoxLayoutType.TOPBOTTOM || this.dl.applyTextWrapBreak(point))
			return -1;
		else
			return x;
	}
	/**
	 * Next y below the obstruction from boxLayoutType.advanceY, using the bottom without margin
	 * and the bottom wrap distance; tight and through boxes with wrap points go at least to the
	 * lowest wrap point.
	 */
	public double advanceY(DocLayout layout)
	{
		boolean tightOrThrough = false;
		tightOrThrough = this.isWrapPoints && (this.wrap1 == 4 || this.wrap1 == 5);
		double y = this.boxLayoutType.advanceY(layout, this.obsMaxXYNoMargin.y, this.textWrapBottomMargin(layout));
		if(tightOrThrough)
			y = Math.max(this.maxWrapY(), y);
		return y;
	}
	
	/**
	 * -1 when there are no wrap points, otherwise the largest y among them.
	 */
	private double maxWrapY()
	{
		float maxY = -1;
		if(this.wrapPointsY != null && this.wrapPointsY.length > 0)
		{
			maxY = this.wrapPointsY[0];
			for(int i = 0; i < this.wrapPointsY.length; i++)
				maxY = Math.max(maxY, this.wrapPointsY[i]);
		}
		return maxY;
	}

	/**
	 * isTextBox() is considered to be a box object if it contains any text within it.
	 * @return true if a TextBox, false if it contains no text
	 */
	public boolean isTextBox()
	{
		return this.drawing.isTextBox();
	}

	/**
	 * Left-aligned x: the reference start, plus the paragraph's left indent for horizontal column
	 * alignment. On vertical pages column alignment places the box's far edge at the reference
	 * end, and character alignment uses minus the anchor y less the box width.
	 */
	public double leftAlign(Coords point, DocLayout layout, int posrelh)
	{
		Coords newPoint = new Coords(point.x,point.y);
		newPoint.x = getRefStartX(posrelh, point);
	   	
		switch(posrelh)
		{
		case POSRELTO_COLUMN:
			{
				if(this.dl.page.getTextFlow().isHorizontal())
					newPoint.x += layout.paragraph.getLeftIndent();
				if(this.dl.page.getTextFlow().isVertical())
				{
					Coords curPoint = new Coords(point.x,point.y);
					newPoint.x = getRefEndX(posrelh, curPoint) - (getRightOffset() - getLeftOffset());
				}
				break; 
			}
		case POSRELTO_CHARACTER:
			newPoint.x = newPoint.x; 
			if(this.dl.page.getTextFlow().isVertical())
				newPoint.x = -point.y - (getRightOffset() - getLeftOffset());
			break;
		}
		return newPoint.x;
	}	
	
	public double topAlign(Coords point, DocLayout layout, int posrelv)
	{	
		return getRefStartY(posrelv, point);
	}
	
	/**
	 * Example: reference end 15000 and height 2000 give a top of 13000.
	 */
	public double bottomAlign(Coords point, DocLayout layout, int posrelv)
	{
		return getRefEndY(posrelv, point) - (getBottomOffset()-getTopOffset());
	}
	
	/**
	 * Puts the box's right edge at the reference end, e.g. end 10800 and width 2000 give 8800,
	 * less the paragraph right indent for horizontal column alignment; vertical character
	 * alignment uses minus the anchor y without subtracting the width.
	 */
	public double rightAlign(Coords point, DocLayout layout, int posrelh)
	{	
		Coords newPoint = new Coords(point.x,point.y);
		
		TextFlow textFlow = layout.page.getTextFlow();
		newPoint.x = getRefEndX(posrelh, point) - (getRightOffset() - getLeftOffset());
		switch(posrelh)
		{
		case POSRELTO_COLUMN:
			{
				if(textFlow.isHorizontal())
                 newPoint.x -= this.dl.paragraph.getRightIndent();
			break;
			}
		case POSRELTO_CHARACTER:
			{
			newPoint.x = newPoint.x; 
			if(this.dl.page.getTextFlow().isVertical())
			newPoint.x = -point.y;
			break;
			}
		}
		return newPoint.x;
	}
	
	/**
	 * Even pageCount aligns outside boxes right and inside boxes left (bookLayoutInside below);
	 * odd pageCount does the reverse.
	 */
	private double bookLayoutOutside(Coords newPoint, DocLayout layout, int posrelh)
	{
		if( (layout.page.pageCount) % 2 == 0)
			return rightAlign(newPoint, layout , posrelh);
		else
			return leftAlign(newPoint, layout , posrelh);
	}
	private double bookLayoutInside(Coords newPoint, DocLayout layout, int posrelh)
	{
		if( (layout.page.pageCount) % 2 == 0)
			return leftAlign(newPoint, layout , posrelh);
		else
			return rightAlign(newPoint, layout , posrelh);
	}	
/**If the anchor is on an even page, new y point is Bottom. re def anchor pt */	
	private double outsideYAlign(Coords newPoint, DocLayout layout, int posrelv)
	{
		if( (layout.page.pageCount) % 2 == 0)
			return bottomAlign(newPoint, layout , posrelv);
		else
			return topAlign(newPoint, layout , posrelv);
	}
	/**
	 * Even pageCount puts inside at the top and outside at the bottom, matching
	 * getInsideOutSideRefY.
	 */
	private double insideYAlign(Coords newPoint, DocLayout layout, int posrelv)
	{
		if( (layout.page.pageCount) % 2 == 0)
			return topAlign(newPoint, layout , posrelv);
		else
			return bottomAlign(newPoint, layout , posrelv);
	}
	
	/**
	 * Centers between reference start and end minus half the width, using integer halves. Example:
	 * 1440..10800 has midpoint 6120; a width of 2001 gives xHalf 1000 and x 5120. Character
	 * alignment centers on the anchor x instead, and vertical column alignment uses the reference
	 * end minus the full width.
	 */
	public double centerXAlign(Coords point, DocLayout layout, int posrelh)
	{
		Coords newPoint = new Coords(point.x,point.y);
		int xHalf = 0;
		xHalf = (getRightOffset() - getLeftOffset())/2;
		newPoint.x = (getRefEndX(posrelh, point) + getRefStartX(posrelh, point))/2 - xHalf;
		switch(posrelh)
		{
		case POSRELTO_CHARACTER:
			{
				newPoint.x = point.x - xHalf;
				if(layout.page.isVertical())
					newPoint.x = -newPoint.y - xHalf;
				break;
			}
		case POSRELTO_COLUMN:
			{
				if(this.dl.page.getTextFlow().isVertical())
				{
					Coords curPoint = new Coords(point.x,point.y);
					newPoint.x = getRefEndX(posrelh, curPoint) - (getRightOffset() - getLeftOffset());
				}
				break;
			}
		}
		return newPoint.x;
		
	}
	
	/**
	 * Centers between reference start and end. When a header overflows the top margin, the half
	 * height is bottom offset minus headerSpaceAbove instead of the box height, and TOPMARGIN
	 * centers within headerSpaceAbove; otherwise TOPMARGIN centers within the top margin, e.g.
	 * margin 1440 and height 400 give 720 - 200 = 520. Vertical pages center character alignment
	 * on the anchor x.
	 */
	public double centerYAlign(Coords point, DocLayout layout, int posrelv)
	{
		
		Coords newPoint = new Coords(point.x, point.y);
		int yHalf = 0;
		int yHalfHSA = 0;
		boolean useHeaderSpaceAbove  = false;
		if(useHeaderSpaceAboveAsTopOffset(layout))
		{
			useHeaderSpaceAbove = true;
			yHalfHSA = (getBottomOffset()-layout.page.headerSpaceAbove)/2;
			newPoint.y = (getRefEndY(posrelv, point) + getRefStartY(posrelv, point))/2 - yHalfHSA;
		}
		else
		{
			yHalf = (getBottomOffset()-getTopOffset())/2;
			newPoint.y = (getRefEndY(posrelv, point) + getRefStartY(posrelv, point))/2 - yHalf;
		}
		switch(posrelv)
		{
		case POSRELTO_CHARACTER:
			{
				// newPoint.y already holds the centered position on horizontal pages.
				if(layout.page.isVertical())
					newPoint.y = newPoint.x - yHalf;
				break;
			}
		case POSRELTO_TOPMARGIN:
			if(useHeaderSpaceAbove)
				newPoint.y = layout.page.headerSpaceAbove/2 - yHalfHSA;
			else
				newPoint.y = layout.page.getTopMargin(layout, false)/2.0 - yHalf;
			break;
		}	
		return newPoint.y;
	}
	
	/**
	 * True only while laying out a StoryBox, when the first story in storiesList is a header that
	 * overflows the top margin, the layout's top margin is positive and the page top margin is
	 * smaller than headerSpaceAbove.
	 */
	private boolean useHeaderSpaceAboveAsTopOffset(DocLayout layout)
	{
		boolean useHSAasTopMargin = false;
		LayoutBox object = layout.currentLayoutBox();
		StoryProperties story = null;
		if(object != null && object instanceof StoryBox)
		{
			story = (StoryProperties)layout.storiesList.elementAt(0);
			if(story != null && story.isHeader() && story.overflowsTopMargin(layout.page) && layout.page.getTopMargin(layout, false) > 0 && layout.page.getTopMargin(layout.page.getTextFlow()) < layout.page.headerSpaceAbove)
				useHSAasTopMargin = true;
		}
		return useHSAasTopMargin;
	}

	/**
	 * Draws an inline box whose baseline point is (x, y): the box is moved so its top sits
	 * height() above the baseline, and with overflow the drawing records how far y passes maxY. A
	 * box without a parent in a column after the first and before numColumns is clipped at that
	 * column's right edge and at maxY; otherwise clipToObstruction may clip to the horizontal
	 * obstruction. Each gsave is matched by the grestore after draw.
	 */
	@Override
	public void dumpInlineObject(double x, double y, boolean overflow, double maxY, DocLayout layout, TextLayout textLayout)
	{
		boolean suppress = DocLayout.emitter.outputDisabled();
		if (suppress) 
			return; //Do not draw anything
		//Basically the same as Draw(Page) is called but with increments taken into account.
		double offTheBoxHt = 0; 
		if(overflow)
			offTheBoxHt = y - maxY;
		/**textY position refers to Baseline, so we have to adjust downwards */
		y -= this.height();
		Coords newPoint = new Coords(x,y); //box y will always be Top
		updateObjectPosition(newPoint, layout);
		 if(overflow && this.drawing.drawProps.iProps != null)
			 this.drawing.drawProps.iProps.setOverFlowHt(offTheBoxHt);
		 boolean clipped = false;
		 
		if(this.parentLayoutBox == null && textLayout.columnNumber > 0 && textLayout.columnNumber < layout.page.numColumns)
		{
			//We have to find the max range of the Y
			double lMargin = textLayout.paragraph.section.getLeftMargin(layout.page.getTextFlow());
			double columnMaxX = lMargin;
			// Evenly spaced columns: left margin plus columnNumber times (column width plus
			// separation times columnNumber over 2), e.g. margin 1440, column 1, width 4000 and
			// separation 720 give 5800. Otherwise the widths and separations of all earlier
			// columns are summed.
			if(layout.page.fEvenlySpaced)
				columnMaxX += (textLayout.columnNumber * (layout.page.columnWidth + (layout.page.columnSeparation * textLayout.columnNumber /2)));
			else
			{
				for(int i = 0; i < textLayout.columnNumber; i++)
				{
					columnMaxX += layout.page.columnWidthArray[i];
					columnMaxX += layout.page.columnSeparationArray[i];
				}
			}
			
			double clippedWidth = columnMaxX - newPoint.x;
			double clippedHeight = maxY - newPoint.y;
			
			//I need to add the extentOffsets to the left/Right
			double extentX = 0;
			// Only column 1 widens the clip leftward, by half the 3D x offset.
			if(this.drawing.drawProps.effect != null && this.drawing.drawProps.effect.is3D && textLayout.columnNumber == 1)
			{
				Coords off = drawing.drawProps.effect.get3DExtentOffsets(this.drawing.drawProps);
				extentX = off.x/2;
			}
			clipped = true;
			DocLayout.emitter.gsave();
			DocLayout.emitter.rectClip(newPoint.x - extentX,newPoint.y, clippedWidth, clippedHeight);
		}
			
		else if(this.clipToObstruction == true)
		{
			//Here we have to determine whether the Obstruction box is larger then the textLayout Obstruction
			LayoutBox horObstruction = textLayout.getHorObstruction();
			if(horObstruction != null && horObstruction.isDrawingBox())
			{
				DrawingBox dBox = (DrawingBox) horObstruction;
				Coords origin = horObstruction.origin();
				// The clip runs from this box's x to the obstruction's origin less its left wrap
				// distance.
				double clippedWidth = (origin.x - dBox.box.leftMargin) - this.point.x;
				clipped = true;
				DocLayout.emitter.gsave();
				DocLayout.emitter.rectClip(newPoint.x, newPoint.y, clippedWidth, this.height());
			}
		}
		this.draw(layout, false);
		if(clipped)
			DocLayout.emitter.grestore();
	}
	
	/**setInlineObjectPosition
	*We set the inline drawing object position and then adjust median coordinate as well.
	*/
	@Override
	public void setInlineObjectPosition(Coords newpoint)
	{
		// Moves the box, then passes the center of the drawing's bounds relative to the new point
		// to setZeroDegreeScaledGeometry with the layout's exchangeRotatedOffsets. Unlike
		// updateObjectPosition, wrap points and obstruction caches are not updated.
		setPoint(newpoint);
		Coords sp_center = DrawingProperties.centerPoint(this.drawing.drawProps.getLeft(), this.drawing.drawProps.getTop(), this.drawing.drawProps.getRight(), this.drawing.drawProps.getBottom(), newpoint);
		this.drawing.drawProps.setZeroDegreeScaledGeometry(dl.exchangeRotatedOffsets,sp_center);
	}
	
	/**
	 * Offset from the box point to where the shape's geometry starts. Unrotated: the left and top
	 * effect extents. Rotated: half the growth of the rotated bounding box over the zero-degree
	 * size, e.g. 1000 wide rotating to 1400 gives 200. With parsed extents a rotated inline box
	 * uses half the growth of its full effect size (top extent for y with a reflection), and other
	 * boxes take the plain extents. Story boxes read rotation in left-to-right flow.
	 */
	Coords centerTranslation(DocLayout docLayout)
	{
		Coords trans = new Coords(0.0,0.0);
		double rot = this.drawing.drawProps.getRotation(dl.page.getTextFlow())/65536d;
		if(docLayout.currentLayoutBox() instanceof StoryBox)
			 rot = this.drawing.drawProps.getRotation(TextFlow.HOR_LTR)/65536d;
		double left = getEffectExtentLeft(this.getPoint());
		double top = getEffectExtentTop(this.getPoint());
		
		if(rot == 0)
			return new Coords(left, top);
		
		if(rot > 0)
		{
			Coords size = new Coords(0.0, 0.0);
			if(docLayout.currentLayoutBox() != null && docLayout.currentLayoutBox() instanceof StoryBox)
				size = this.drawing.drawProps.calcRotatedShapeBounds(new Coords(0.0, 0.0), new Coords(0.0, 0.0), false,false);
			else
				size = this.drawing.drawProps.calcRotatedShapeBounds(new Coords(0.0, 0.0), new Coords(0.0, 0.0), false, true);
			trans = new Coords((size.x - this.zeroDegWidth())/2, (size.y - this.zeroDegHeight())/2);
		}
		
		if(this.useParsedEffect())
		{
			if(rot != 0 && this.inlineBox)
			{
				
				double width = this.widthNoEffects() + left + this.getEffectExtentRight(new Coords(0.0,0.0));
				double ht = this.heightNoEffects() + top + this.getEffectExtentBottom(new Coords(0.0,0.0));
				trans = new Coords((width- this.zeroDegWidth())/2, (ht - this.zeroDegHeight())/2);
				
				if(this.drawing.drawProps.effect != null && this.drawing.drawProps.effect.isRefl)
					trans = new Coords((width- this.zeroDegWidth())/2,top);
			}
			else
			{
				trans = new Coords(left, top);
			}
		}
		return trans;
	}
	
	@Override
	public void updateObjectPosition(Coords newPoint, DocLayout layout)
	{
		// Clearing first means a box without a drawing keeps null caches after the move.
		this.obsMaxXY = null;
		this.obsMinXY = null;
		this.obsMinXYNoMargin = null;
		this.obsMaxXYNoMargin = null;
		
		// The old point is copied because setPoint overwrites point in place and the move delta is
		// needed for the wrap points and the drawing.
		Coords oldBoxPosition = this.getPoint().copy();
		setPoint(newPoint);
		
		this.updateWrapPoints(oldBoxPosition, newPoint);
		Log.logPrintf(3,"Updating boxPosition: contentID = %d, new position x/y = %f,%f\n", this.contentID,newPoint.x, newPoint.y);
	
		if(this.drawing != null)
		{
			this.drawing.updatePosition(newPoint, oldBoxPosition, layout);
			this.setObsMinMax();
		}
		
	}
	/**
	 * Shifts every wrap point by the move delta, e.g. a move from (1000,2000) to (1500,1800) adds
	 * 500 to each x and -200 to each y.
	 */
	private void updateWrapPoints(Coords oldBoxPosition, Coords newPoint)
	{
		double offsetX =  newPoint.x - oldBoxPosition.x;
		double offsetY = newPoint.y - oldBoxPosition.y;
		
		if(this.wrapPointsX != null)
		{
			int size = this.wrapPointsX.length;
			for(int i =0; i < size; i++)
			{
				this.wrapPointsX[i] = (float)(this.wrapPointsX[i] + offsetX);
				this.wrapPointsY[i] = (float)(this.wrapPointsY[i] + offsetY);
			}
		}
	}
	/**
	 * When ApplicationInfo.isExcel is true a watermark is kept on the layout; every other box goes
	 * where boxLayoutType.addToAptList puts it.
	 */
	public void addToAptList(DocLayout layout)
	{
		this.isWaterMark();
		
		if(ApplicationInfo.isExcel() && this.isWaterMark())
		{ 
			layout.setWaterMarkBox(this);	//Keep the watermark box in the layout
		}
		else
		{
			this.boxLayoutType.addToAptList(layout, this);
		}
	}
	/**
	 * Detaches the drawing and clears per-pass flags; the swap flag is cleared only while a
	 * drawing is attached, and position, offsets and wrap data are left as they are.
	 */
	public void resetState()
	{
		if(this.drawing != null)
		{
			this.setSwapBoxSz(false);
		}
		this.drawing = null;
		textlayoutID = -1;		//We don't have to do this as we are resetting in the layout class
		this.anchoredAtEndOfText = false;
		
		this.setFitted(false);
	}
	/**
	 * Removes the first DrawingBox in obList with this box's contentID and reports whether it did.
	 * With resetRefType, refType goes back to 4 even when a story box is then kept because
	 * removeStoryBox is false. A null list returns false.
	 */
	public boolean remove(Vector obList, boolean resetRefType, boolean removeStoryBox)
	{
		int i = -1;
		boolean remove = false;
		if(obList != null)
		{
			for(i =0; i < obList.size(); i++)
			{
				Object ob = obList.elementAt(i);
				if(ob instanceof DrawingBox)
				{
					int id = ((DrawingBox)ob).box.contentID;
					if(id == this.contentID) 
					{
						remove = true;
						if(resetRefType)
							this.refType = 4;	//Setting the refType back to the paragraph link type means the inline box can be processed again.
						if(this.story != null && !removeStoryBox)
							remove = false;
						break;
					}
				}
			}
			if(i >= 0 && remove)
				obList.removeElementAt(i);
			return remove;
		}
		else
			return remove;
	}
	/**
	 * Column-relative (code 2) through the effective xRelativeTo or, for aligned boxes, through
	 * posRelh.
	 */
	public boolean isXColumnRelative()
	{
		if(this.drawing == null || this.drawing.drawProps == null) return false;
		if(this.getxRelativeTo() == 2) 
			return true;
		if(this.drawing.drawProps.posh != 0 && this.drawing.drawProps.getPosRelh() == 2)
			return true;
		return false;
	}
	
	public boolean isYParaRelative()
	{
		if(this.drawing == null || this.drawing.drawProps == null) return false;
		// The relativeTo route requires posv 0; aligned boxes (posv nonzero) are
		// paragraph-relative through posRelv.
		if(this.getyRelativeTo() == 2 && this.drawing.drawProps.posv == 0) //posv == 0 needed for text box to anchor to paragraph.
			return true;
		if(this.drawing.drawProps.posv != 0  && this.drawing.drawProps.getPosRelv() == 2)
			return true;
		return false;
	}
	
	/**
	 * Only posh 1 to 3 (left, center and right in boxPosition) count; inside and outside alignment
	 * do not. isYAligned applies the same range to posv.
	 */
	public boolean isXAligned()
	{
		if(this.drawing == null || this.drawing.drawProps == null) return false;
		if(this.drawing.drawProps.posh != 0 && this.drawing.drawProps.posh >= 1 && this.drawing.drawProps.posh <= 3)
			return true;
		return false;
	}
	
	public boolean isYAligned()
	{
		if(this.drawing == null || this.drawing.drawProps == null) return false;
		if(this.drawing.drawProps.posv != 0 && this.drawing.drawProps.posv >= 1 && this.drawing.drawProps.posv <= 3)
			return true;
		return false;
	}
	
	void setBoxZOrder()
	{
		if(this.drawing != null)
		{
			this.z_order = this.drawing.drawProps.getZOrder();
			this.setZOrderPosition();
		}
			
	}
	
	private void setZOrderPosition()
	{
		if(this.drawing == null) return;
		this.useZOrder = this.drawing.drawProps.isZOrderChild;
	}
	
	
	/**
	 * Tight and through boxes are never behind the document when ApplicationInfo.is2016 is true;
	 * otherwise both bits of the mask must be set in groupFlags.
	 */
	boolean isfBehindDocument()
	{
		if(this.drawing == null) return false;
		if(ApplicationInfo.is2016() && this.isTightOrThrough(null))
			return false;//Text within through/Tight section doesn't overlap these boxes.
		int behindDocumentMask = 0x00200020;	//Check this constant against the flag for Z Order etc for the group Flag
		return ((this.drawing.drawProps.groupFlags & behindDocumentMask) == behindDocumentMask);
	}
	
	/**
	 * IN_LINE is kept once set. Otherwise both inline mask bits make it IN_LINE, and for wrap1 3
	 * with the higher group flag bit set the lower bit picks behind or in front of text,
	 * overriding belowText.
	 */
	void updateBoxLayoutType()
	{		
		if(this.boxLayoutType == BoxLayoutType.IN_LINE) return;
		
		//If the document flag is set then it is an inline object.
		int inlineMask = 0x00010001;	// fReallyHidden = bit 16 && fOneD  = bit1
		if((this.drawing.drawProps.diagramFlags & inlineMask) == inlineMask)
		{
			this.boxLayoutType = BoxLayoutType.IN_LINE;
			return;
		}
		
		if(this.wrap1 == 3 && (this.drawing.drawProps.groupFlags & 0x00200000) != 0 )	/** Set the wrap to Behind/InFront of based on behind document flag*/
		{
			if((this.drawing.drawProps.groupFlags & 0x0000020) != 0 )
				this.boxLayoutType = BoxLayoutType.BEHINDTEXT;
			else
				this.boxLayoutType = BoxLayoutType.INFRONTOFTEXT;
		}
	}
	/**
	 * Can only turn a wrap1 3 box into BEHINDTEXT; false leaves the type as it is.
	 */
	void setboxLayoutType(boolean behindText)
	{
		if(behindText && wrap1 == 3)
		{
			this.boxLayoutType = BoxLayoutType.BEHINDTEXT;
		}
	}
	
	/**
	 * When bit 31 of groupFlags is set, bit 15 decides fLayoutInCell; otherwise it stays true.
	 * Example: bit 31 set and bit 15 clear give false. The arithmetic shift of a negative int is
	 * masked with 1, so bit 31 still reads as 1.
	 */
	void setIfLayoutInCell()
	{
		this.fLayoutInCell = true;	//if it is not set in binary
		int fUseLayoutInCell = (this.drawing.drawProps.groupFlags >> 31 ) & 0x01;
		if(fUseLayoutInCell == 1)
			this.fLayoutInCell = ((this.drawing.drawProps.groupFlags >> 15 ) & 0x01) == 1; 
	}
	
	/**
	 * Returns the minima instance itself, so a caller that changes it changes the box's extents.
	 */
	public Coords origin() 
	{
		
		return this.minima;
	}
	public int drawnHeight() 
	{
		int h = ZMath.round(maxima.y - minima.y);
		return h;
	}
	public int drawnWidth() 
	{
		int w = ZMath.round(maxima.x - minima.x);
		return w;
	}
	
	/**
	 * Leftmost x where the wrap polygon crosses y, interpolated along each edge; 0 means no
	 * crossing, and a crossing exactly at 0 is treated the same.
	 */
	public double leftMarginAtCurrentY(double y)
	{
		int i=0, j= this.wrapPointsX.length-1;
		double minX = 0;
		for (i=0; i< this.wrapPointsX.length; i++)
		{ 
			if((this.wrapPointsY[i] < y && this.wrapPointsY[j] >= y) || (this.wrapPointsY[j] < y && this.wrapPointsY[i] >= y))
			{
				double currentX = this.wrapPointsX[i]+(y- this.wrapPointsY[i])*(this.wrapPointsX[j]- this.wrapPointsX[i])/  (this.wrapPointsY[j]- this.wrapPointsY[i]);
				if(minX == 0)
					minX = currentX;
				else
					minX = Math.min(minX,  currentX);
			}
			j=i;
		}
		return minX;
	}
	
	/**
	 * Rightmost crossing at y, with the same 0-means-none rule.
	 */
	public double rightMarginAtCurrentY(double y)
	{
		int i=0, j= this.wrapPointsX.length-1;
		double maxX = 0;
		for (i=0; i< this.wrapPointsX.length; i++)
		{ 
			if((this.wrapPointsY[i] < y && this.wrapPointsY[j] >= y) || (this.wrapPointsY[j] < y && this.wrapPointsY[i] >= y))
			{
				double currentX = this.wrapPointsX[i]+(y- this.wrapPointsY[i])*(this.wrapPointsX[j]- this.wrapPointsX[i])/  (this.wrapPointsY[j]- this.wrapPointsY[i]);
				if(maxX == 0)
					maxX = currentX;
				else
					maxX = Math.max(maxX,  currentX);
			}
			j=i;
		}
		return maxX;
	}
	
	/**
	 * Uses whichever of the start and end crossings are positive, the smaller when both are, minus
	 * the left wrap distance; no crossing falls back to the box x. Example: none at the start and
	 * 1500 at the end with leftMargin 184 give 1316.
	 */
	public double leftMarginAtCurrentLine(double startY, double endY)
	{
		double xStartY = leftMarginAtCurrentY(startY);
		double xEndY = leftMarginAtCurrentY(endY);
		double leftM = xStartY;
		if(xStartY <= 0 && xEndY > 0)
			leftM = xEndY;
		else if (xEndY <= 0 && xStartY > 0)
			leftM = xStartY;
		else if (xStartY > 0 && xEndY > 0)
			leftM = Math.min(xStartY, xEndY);
		if(leftM <= 0)
			return this.getPoint().x - this.leftMargin;
		return leftM - this.leftMargin;
	}
	/**
	 * Right-side counterpart: the larger positive crossing plus the right wrap distance, or box x
	 * plus width plus that distance when there is no crossing.
	 */
	public double rightMarginAtCurrentLine(double startY, double endY)
	{
		double xStartY = rightMarginAtCurrentY(startY);
		double xEndY = rightMarginAtCurrentY(endY);
		double rightM = xStartY;
		if(xStartY <= 0 && xEndY > 0)
			rightM = xEndY;
		else if (xEndY <= 0 && xStartY > 0)
			rightM = xStartY;
		else if (xStartY > 0 && xEndY > 0)
			rightM = Math.max(xStartY, xEndY);
		if(rightM <= 0)
			return this.getPoint().x + this.width() + this.rightMargin;
		return rightM + this.rightMargin;
	}
	
	/**
	 * refType 0 or 1 is always locked, 4 only with tmpPosLock, and other values never; the layout
	 * argument is not read.
	 */
	public boolean isPosLocked(DocLayout dLayout)//txbxPosLock
	{
		if(refType == 1 || refType == 0)
			return true;
		if(refType == 4 && this.tmpPosLock)
			return true;
		return false;
	}
	
	public  int setLeftOffset(int leftOffset)
	{
		this.leftOffset = leftOffset;
		return leftOffset;
	}
	/**
	 * Swapped boxes return the raw topOffset without horOffset; otherwise leftOffset plus
	 * horOffset, truncated to int.
	 */
	public int getLeftOffset()
	{
//		the xml will return fully calculated offsets
		if(swapBoxSz) return topOffset;
		return (int) (leftOffset + horOffset);
	}
	/***
	 * Calculates the left offset from the shape bounds, using the swapped top when rotated offsets are exchanged.
	 */
	public int calcLeftOffset(int s_left, int s_top, int s_right, int s_bottom)
	{
		// With exchanged rotated offsets the shape's top becomes the left offset directly;
		// otherwise it is centerPoint's y minus half the shape's horizontal span, the same center
		// rule calcRightOffset uses with a plus.
		if(dl.exchangeRotatedOffsets) return s_top;
		Coords center = DrawingProperties.centerPoint(s_left, s_top, s_right, s_bottom, new Coords(s_left,s_top));
		
		int left = (int) (center.y - Math.abs(s_right - s_left) / 2.0);
		return left;
	}
	public  int setTopOffset(int topOffset) 
	{
		this.topOffset = topOffset;
		return topOffset;
	}
	public int getTopOffset()
	{
		if(swapBoxSz)
			return leftOffset;
		return (int) (topOffset + vertOffset);
	}	
	/**
	 * Top offset measured back from the far edge of the x reference: with exchanged offsets from
	 * the shape's right, otherwise from centerPoint's x plus half the vertical span. MARGIN
	 * subtracts from the printable page height, PAGE from page Height, COLUMN and CHARACTER
	 * negate, and any other reference gives -1. Example: Height 15840 and s_right 3000 relative to
	 * PAGE give 12840.
	 */
	public int calcTopOffset(int s_left, int s_top, int s_right, int s_bottom)	
	{
		if(dl.exchangeRotatedOffsets)
		{
			if(xRelativeTo == POSRELTO_MARGIN)
				return (dl.page.getPrintablePageHeight()-s_right);
			else if(xRelativeTo == POSRELTO_PAGE)
				return (dl.page.Height-s_right);
			else if(xRelativeTo == POSRELTO_COLUMN || xRelativeTo == POSRELTO_CHARACTER)
				return (-s_right);
			return -1;
		}
					 
		Coords center = DrawingProperties.centerPoint(s_left, s_top, s_right, s_bottom, new Coords(s_left,s_top));
		
		int top =  (int) (center.x + Math.abs(s_bottom - s_top) / 2.0);
		if(xRelativeTo == POSRELTO_MARGIN)
			return (dl.page.getPrintablePageHeight()-top);
		else if(xRelativeTo == POSRELTO_PAGE)
			return (dl.page.Height-top);
		else if(xRelativeTo == POSRELTO_COLUMN || xRelativeTo == POSRELTO_CHARACTER)
			return (-top);
		return -1;
	}

	/**
	 * Stores the edge minus horOffset so getRightOffset, which adds it back, returns the value
	 * passed in while extentH is not positive and swapBoxSz is off; e.g. horOffset 500 and 3000
	 * store 2500.
	 */
	public void setRightOffset(int rightOffset)
	{
		this.rightOffset = (int)(rightOffset - horOffset);
		
	}
	/**
	 * A positive extentH wins over the stored right edge: left offset plus horOffset plus extentH.
	 */
	public int getRightOffset()
	{
		if(swapBoxSz)
			return bottomOffset;
		//Rect extents in XML are drawn using the width and height of the shape.
		//rather than using the left/Right
		if(extentH > 0)
			return (int)(leftOffset + horOffset + extentH);
		return (int) (rightOffset + horOffset);
	}
	/**
	 * Exchanged offsets take the shape's bottom directly; otherwise centerPoint's y plus half the
	 * horizontal span.
	 */
	public int calcRightOffset(int s_left, int s_top, int s_right, int s_bottom)
	{
		if(dl.exchangeRotatedOffsets) return s_bottom;
		Coords center = DrawingProperties.centerPoint(s_left, s_top, s_right, s_bottom, new Coords(s_left,s_top));
		
		return (int) (center.y + Math.abs(s_right - s_left) / 2.0);
	}
	
	/**
	 * Mirrors setRightOffset with vertOffset; a positive extentV or swapBoxSz makes
	 * getBottomOffset ignore what is stored here.
	 */
	public void setBottomOffset(int bottomOffset)
	{
		this.bottomOffset = (int)(bottomOffset - vertOffset);
	}
	public int getBottomOffset()
	{
		if(swapBoxSz)
			return rightOffset;
		if(extentV > 0)
			return (int)(topOffset + vertOffset + extentV);
		return (int) (bottomOffset + vertOffset);
	}
	/**
	 * Like calcTopOffset but from the shape's left edge, or centerPoint's x minus half the
	 * vertical span; e.g. Height 15840 and s_left 1000 relative to PAGE give 14840.
	 */
	public int calcBottomOffset(int s_left, int s_top, int s_right, int s_bottom)
	{
		if(dl.exchangeRotatedOffsets)
		{
			if(xRelativeTo == POSRELTO_MARGIN)
				return (dl.page.getPrintablePageHeight()-s_left);
			else if(xRelativeTo == POSRELTO_PAGE)
				return (dl.page.Height-s_left);
			else if(xRelativeTo == POSRELTO_COLUMN || xRelativeTo == POSRELTO_CHARACTER)
				return (-s_left);
			return -1;
		}
		Coords center = DrawingProperties.centerPoint(s_left, s_top, s_right, s_bottom, new Coords(s_left,s_top));
		
		int bottom = (int) (center.x - Math.abs(s_bottom - s_top) / 2.0);
		if(xRelativeTo == POSRELTO_MARGIN)
			return (dl.page.getPrintablePageHeight()-bottom);
		else if(xRelativeTo == POSRELTO_PAGE)
			return (dl.page.Height-bottom);
		else if(xRelativeTo == POSRELTO_COLUMN || xRelativeTo == POSRELTO_CHARACTER)
			return (-bottom);
		return -1;
	}
	
	
	public Coords getPoint()
	{
		return this.point;
	}
	/**
	 * Copies the fields into the existing point so references from getPoint stay valid; the
	 * argument itself is not kept.
	 */
	public void setPoint(Coords point)
	{
		this.point.x = point.x;
		this.point.y = point.y;
	}	
	
	/**
	 * Unlike widthNoEffects, the axes swap only when exchangeRotatedOffset is set;
	 * centerTranslation compares rotated bounds against these sizes.
	 */
	private int zeroDegWidth()
	{
		int boxWidth = getRightOffset() - getLeftOffset();
		if(drawing.drawProps.isRotatedCoords() && exchangeRotatedOffset)
		{
			boxWidth = getBottomOffset() - getTopOffset();
		}
		return boxWidth;
	}
	
	private int zeroDegHeight()
	{
		int height = getBottomOffset() - getTopOffset();
		if(drawing.drawProps.isRotatedCoords() && exchangeRotatedOffset)
		{
			height =  getRightOffset() - getLeftOffset();
		}
		return height;
	}

	/**
	 * Leftmost polygon crossing for the line at the page's current y: line metrics are built for
	 * the current text list, line height plus descender forms the band, and isInterSectsPoly runs
	 * in yOnly mode to collect the minimum. 0 falls back to the box x. Calling this resets
	 * advanceX.
	 */
	public double leftMarginAtCurrentLine()
	{
		double startY = this.dl.page.CurrentY;
		LineMetrics lMetrics = new LineMetrics(this.dl.page);
		lMetrics.setLineMetrics(this.dl.currentTextList(), this.dl.page.CurrentY,null,this.dl);
		float lHeight = lMetrics.getLineHeight(this.dl);
		lHeight += lMetrics.maxLineDescender;
		Coords right = new Coords(this.getPoint().x,startY);
		Coords minXAtY = new Coords(0,startY);
		this.isInterSectsPoly(null, right, lHeight, this.dl, minXAtY , null, true);
		if(minXAtY.x != 0)
			return minXAtY.x;
		else
			return this.getPoint().x; 
	}
	
	/**
	 * Right-side counterpart: maxXAtY receives advanceX, and 0 falls back to the box's right edge.
	 */
	public double rightMarginAtCurrentLine()
	{
		double startY = this.dl.page.CurrentY;
		LineMetrics lMetrics = new LineMetrics(this.dl.page);
		lMetrics.setLineMetrics(this.dl.currentTextList(), this.dl.page.CurrentY,null,this.dl);
		float lHeight = lMetrics.getLineHeight(this.dl);
		lHeight += lMetrics.maxLineDescender;
		Coords right = new Coords(this.getPoint().x,startY);
		Coords maxXAtY = new Coords(0,startY);
		this.isInterSectsPoly(null, right, lHeight, this.dl, null, maxXAtY , true);
		if(maxXAtY.x != 0)
			return maxXAtY.x;
		else
			return this.getPoint().x + this.width(); 
	}
	
	/**
	 * 0 for word art and for shape types 0 and 100; shape type 75 keeps the full line width and
	 * other shapes use half.
	 */
	private double borderWidth()
	{
		double lineWidth = 0;
		DrawingProperties dProps = this.drawing.drawProps;
		
		if(dProps.isWordArt()) return 0;	//Ignore the border for wordArt
		
		if(dProps.shapeType != 0 && dProps.shapeType != 100) //This is for Draw
		{
			lineWidth =  dProps.getBorderWidthTwips();
			if(dProps.shapeType != 75)	//This is for PICToutside the center
				lineWidth = lineWidth/2;	//lineWidth/2 on each side
		}
		else
			return 0;
		return lineWidth;
	}
	
	/**
	 * Decided from wrap1 alone (4 or 5); the layout argument is not consulted, so null is
	 * accepted, as isfBehindDocument passes.
	 */
	public boolean isTightOrThrough(DocLayout layout)
	{
		if(this.wrap1 == 4 || this.wrap1 == 5)
			return true;
		return false;
	}
	
	public boolean isSquareWrap()
	{
		if(this.wrap1 == 2)
			return true;
		return false;
	}
	
	public boolean isTopBottom()
	{
		if(this.boxLayoutType == BoxLayoutType.TOPBOTTOM)
			return true;
		return false;
	}

	/**
	 * posh 0 with a set posrelh lets the drawing's own reference override the field; aligned boxes
	 * keep the field, and boxPosition reads their reference through getPosRelh.
	 */
	private int getxRelativeTo()
	{
		if(this.drawing.drawProps.posh == 0 && this.drawing.drawProps.posrelh != -1)
			return this.drawing.drawProps.posrelh;
		return this.xRelativeTo;
			
	}
	
	private int getyRelativeTo()
	{
		if(this.drawing.drawProps.posv == 0 && this.drawing.drawProps.posrelv != -1)
			return this.drawing.drawProps.posrelv;
		return this.yRelativeTo;
	}

	/**
	 * Index of the first DrawingBox with this contentID, or -1. Every element is cast to LayoutBox
	 * first, so the list must hold only LayoutBox instances; the ArrayList overload checks
	 * instanceof instead.
	 */
	public int listHasThisBox(Vector list)
	{
		if(list != null)
		{
			for(int i=0; i < list.size(); i++)
			{
				LayoutBox lBox = (LayoutBox)(list.elementAt(i));
				if(lBox instanceof DrawingBox)
				{
					BoxProperties box = ((DrawingBox)lBox).box;
					if(this.contentID == box.contentID)
						return i;
				}
			}
		}
		return -1;
	}
	public boolean listHasThisBox(ArrayList list)
	{
		if(list != null)
		{
			for(int i=0; i < list.size(); i++)
			{
				Object lBox = (list.get(i));
				if(lBox instanceof DrawingBox)
				{
					BoxProperties box = ((DrawingBox)lBox).box;
					if(this.contentID == box.contentID)
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Character-relative (code 3) through the effective xRelativeTo or, for aligned boxes, through
	 * posRelh; isYLineRelative applies the same rule vertically.
	 */
	public boolean isXCharRelative()
	{
		if(this.drawing == null || this.drawing.drawProps == null) return false;
		if(this.getxRelativeTo() == 3)
			return true;
		if(this.drawing.drawProps.posh != 0 && this.drawing.drawProps.getPosRelh() == 3)
			return true;
		return false;
	}
	
	public boolean isYLineRelative()
	{
		if(this.drawing == null || this.drawing.drawProps == null) return false;
		if(this.getyRelativeTo() == 3)
			return true;
		if(this.drawing.drawProps.posv != 0  && this.drawing.drawProps.getPosRelv() == 3)
			return true;
		return false;
	}
	
	/**
	 * Snapshot of cursor, descender, tab, obstruction, drop cap, Asian compression, line start and
	 * Latin run state for restoreState after a tentative pass; one snapshot is kept per box.
	 */
	public void storeState(DocLayout dLayout)
	{
		PageLayout page = dLayout.page;
		saveX = page.CurrentX;
		saveY = page.CurrentY;
		savePrevMaxDescender = dLayout.prevMaxDescender;
		saveTabPending= dLayout.tabPending;
		savePrevPara = dLayout.prevParagraph;
		saveLastTabStop = dLayout.lastTabStop;
		saveTabCount = dLayout.tabCount;
		saveObstruction = dLayout.horObstruction;
		saveNextPointObstruction = dLayout.vertObstruction;
		saveDropCapPara = dLayout.dropCapPara;
		saveCompression = dLayout.getAsianCompressionAdjust();
		saveLineState = dLayout.getLineStartState();
		saveUndoCompression = dLayout.undoCompression;
		saveLatinRunfirstTextLayout = dLayout.getLatinRunfirstTextLayout();
		saveCurrentLatinRunTextWidth = dLayout.getCurrentLatinRunTextWidth();
	}
	
	/**
	 * Cursor, descender, previous paragraph, drop cap, line start and compression are restored
	 * every time; tab, obstruction and Latin run state are restored for inline boxes only when
	 * restoreAll is set.
	 */
	public void restoreState(DocLayout dLayout, boolean restoreAll)
	{	
		dLayout.page.setCurrentPoint(dLayout,new Coords(saveX,saveY));
		dLayout.prevMaxDescender = savePrevMaxDescender;
		dLayout.prevParagraph = savePrevPara;
		dLayout.dropCapPara = saveDropCapPara;
		//If box is inline, we do not want to reset I think the tab related stuff.
		if(this.boxLayoutType != BoxLayoutType.IN_LINE || restoreAll)
		{
			dLayout.tabPending = saveTabPending;
			dLayout.lastTabStop = saveLastTabStop;
			dLayout.tabCount = saveTabCount;
			dLayout.horObstruction = saveObstruction;
			dLayout.vertObstruction = saveNextPointObstruction;
			dLayout.setLatinRunfirstTextLayout(saveLatinRunfirstTextLayout);
			dLayout.setCurrentLatinRunTextWidth(saveCurrentLatinRunTextWidth);
		}
		dLayout.setLineStartState(saveLineState);
		dLayout.setAsianCompressionAdjust(saveCompression);
		dLayout.undoCompression = saveUndoCompression;
		
	}
	
	/**
	 * Margin- or page-relative (codes 0 or 1) vertically, through yRelativeTo for unaligned boxes
	 * or posRelv for aligned ones.
	 */
	public boolean isYMarginRelative()
	{
		if(this.drawing == null || this.drawing.drawProps == null) return false;
		if((this.getyRelativeTo() == 0 || this.getyRelativeTo() == 1) && this.drawing.drawProps.posv == 0) //posv == 0 needed for text box to anchor to paragraph.
			return true;
		if(this.drawing.drawProps.posv != 0  && (this.drawing.drawProps.getPosRelv() == 0 || this.drawing.drawProps.getPosRelv() == 1))
			return true;
		return false;
	}
	
	/**
	 * The box flag or the drawing's spAutoFit, whichever is set.
	 */
	public boolean isFitShapeToText()
	{
		boolean autoFit = this.fitShapeToText;
		if(drawing != null && !autoFit) 
			autoFit = this.drawing.drawProps.isSpAutoFit();
		return autoFit;
	}
	
	public void setFitShapeToText(boolean fitShapeToText)
	{
		this.fitShapeToText = fitShapeToText;
		
	}
	
	/**
	 * Grows a fit-to-text box to its laid-out text and returns true when a size changed and layout
	 * must replay; only boxes with a non-empty text list qualify. Height runs from the drawing's
	 * top to the last text layout's y plus its descender, plus space after (140 more with auto
	 * spacing), the line width and dyTextBottom divided by 635; width comes from maxLineWidth or,
	 * for vertical flow, the text extrema. Both the drawing bounds and this box's offsets change,
	 * and a new height clears extentV.
	 */
	public boolean resetSize(DocLayout docLayout)
	{
		if(isFitShapeToText())
		{
			double height = 0;
			double width = 0;
			if(drawing != null) 
			{
				TextLayout last = null;
				if(drawing.drawProps != null && drawing.drawProps.textList != null && drawing.drawProps.textList.size() > 0)
				{
					last = (TextLayout)drawing.drawProps.textList.lastElement();
					
					if(this.drawing.drawProps.isTextFlowsInRotatedDims() && drawing.drawProps.isRotatedCoords())
					{
					}
				}
				else return false; //This is only valid for Text Boxes.
				double verticalHeight = 0;
				boolean relativeToMargin = false;
				boolean vFlow = false;
				if(last != null)
				{
					double originY = drawing.drawProps.getPoint().y;	
					verticalHeight = last.point.y - originY + last.maxLineDescender;
					
					TextFlow txtFlow = drawing.drawProps.getTextFlow();
					if(last.textProps != null)
						vFlow = txtFlow.isVertical() && last.textProps.textFlow.isVertical();
						
					if(vFlow)
					{
						Coords vHeight = docLayout.page.extrema(drawing.drawProps.textList, 3, 2);
						verticalHeight = vHeight.y - originY;
						// Vertical flow with a relative size takes that fraction of the printable
						// page width less twice the line width, and skips the line width and
						// bottom inset added below.
						if(sizeRelVMargin > 0)
						{
							double w = docLayout.page.getPrintablePageWidth();
							relativeToMargin = true;
							verticalHeight = w * sizeRelVMargin;
							if(this.drawing.drawProps.line != null)
								verticalHeight -= this.drawing.drawProps.line.getLineWidthTwips() * 2;
						}
					}
					height = verticalHeight;
					if(last.paragraph != null && !vFlow)
					{
						height += last.paragraph.currentSpaceAfter(false);
						if(last.paragraph.autoAfter)
							height += 140.0;
					}
					if(!relativeToMargin)
					{
						if(this.drawing.drawProps.line != null)
							height += this.drawing.drawProps.line.getLineWidthTwips();
						height += (this.drawing.drawProps.dyTextBottom/635.0);
					}
				}
				width = maxLineWidth(docLayout);
				
				if(vFlow) {
					Coords vMin = docLayout.page.extrema(drawing.drawProps.textList, 3, 2);
					Coords vMax = docLayout.page.extrema(drawing.drawProps.textList, 1, 2);
					width = vMax.x - vMin.x;
					if(last.paragraph != null)
					{
						width += last.paragraph.currentSpaceAfter(false);
						if(last.paragraph.autoAfter)
							width += 140.0;
					}
					
					drawing.drawProps.updateRight((int) (drawing.drawProps.getLeft() + width));
					setRightOffset((int)(getLeftOffset() + width));
				}
				
				
				boolean replay = false;
				
				if(height != 0)
				{
					drawing.drawProps.updateBottom((int) (drawing.drawProps.getTop() + height));
					setBottomOffset((int)(getTopOffset() + height));
					this.extentV = 0;
					replay = true;
				}
				
				// By operator precedence the width is applied when text is not wrapped and exceeds
				// the current width, or when a relative width is set and the box is not in front
				// of text.
				if(width != 0 && (!drawing.drawProps.wrapText && width > drawing.drawProps.nonRotatedScaledWidth() || this.sizeRelHMargin > 0 && boxLayoutType != BoxLayoutType.INFRONTOFTEXT))
				{
					drawing.drawProps.updateRight((int) (drawing.drawProps.getLeft() + width));
					setRightOffset((int)(getLeftOffset() + width));
					replay = true;
				}
				
				return replay;
			}
		}
		return false;
	}
	
	/**
	 * Widest line in the text list: consecutive layouts with the same lineNo and paragraph
	 * contentID are summed, two-lines-in-one runs adding their total width; e.g. a line of 300 and
	 * 200 then one of 600 give 600. The result is capped at the margin span, raised to the span
	 * when any layout has a hard break, and replaced by the relative width (less twice the line
	 * width) when sizeRelHMargin is set, which also clears extentH.
	 */
	private double maxLineWidth(DocLayout doc)
	{
		if(drawing.drawProps.textList == null || drawing.drawProps.textList.size() <= 0) return 0;
		
		double lineWidth = -1;
		double maxLineWidth = -1;
		int sz = this.drawing.drawProps.textList.size();
		boolean hasBreakChar = false;
		int lineNum = -1;
		int paraID = -1;
		for(int i = 0; i < sz; i++)
		{
			TextLayout layout = (TextLayout)this.drawing.drawProps.textList.elementAt(i);
			if(!hasBreakChar) hasBreakChar = layout.hasHardBreakChar();
			
			if(lineNum == -1) lineNum = layout.lineNo;
			
			if(layout.lineNo != lineNum || paraID != layout.paragraph.contentID)
			{
				if(maxLineWidth == -1) maxLineWidth = lineWidth;
				maxLineWidth = Math.max(maxLineWidth, lineWidth);
				lineWidth = -1;
			}
			
			if(lineWidth == -1)
				lineWidth = layout.width();
			else
			{
				if(layout.isTwoLines(false))
				{
					TwoLinesInOne tl = layout.lBox.twoLinesRef();
					lineWidth += tl.totalTextWidth;
				}
				else
					lineWidth += layout.width();
			}
			paraID = layout.paragraph.contentID;
		}
		
		double width = Math.max(maxLineWidth, lineWidth);
		double span = doc.page.currentRightMargin(doc) - doc.page.currentLeftMargin(doc);
		if(width < span && hasBreakChar)
			width = span;
		
		if(width > span)
			width = span;
		
		if(sizeRelHMargin > 0)
		{
			width = this.getHorOffset(this.sizeHRelativeTo, sizeRelHMargin);
			if(this.drawing.drawProps.line != null)
				width -= this.drawing.drawProps.line.getLineWidthTwips() * 2;
			this.extentH = 0;
		}
		
		return width;
		
	}
	
	/**
	 * Only vertically margin-relative boxes move. Groups get their position from
	 * setAsTopMostParent and shift the drawing by the change; single drawings are reprocessed and
	 * their fitted text list shifted by how far the drawing's point moved.
	 */
	public void repositionIfMarginRel(DocLayout doc, boolean setSz)
	{
		if(isYMarginRelative()) 
		{
			if(this.drawing instanceof GroupProperties)
			{
				Coords oldPos = this.getPoint().copy();
				GroupProperties group = (GroupProperties)this.drawing;
				group.setAsTopMostParent(this, doc);
				if(this.drawing != null)
					this.drawing.updatePosition(this.getPoint().copy(), oldPos, doc);
			}
			else 
			{
				Coords adjust = new Coords(this.drawing.drawProps.getPoint().x, this.drawing.drawProps.getPoint().y);
				drawing.processDrawingObject(this.drawing,this.dl, setSz);
				if(drawing.drawProps.textList != null)
				{
					adjust.x = this.drawing.drawProps.getPoint().x - adjust.x;
					adjust.y = this.drawing.drawProps.getPoint().y - adjust.y;
					this.dl.page.updateFittedTextList(drawing.drawProps.textList, adjust);
				}
			}
		}
	}

	/**
	 * Accepts the new origin when the box fits vertically on the page below y 0, when the box's
	 * current y is negative, or when it moved right and still fits within the page width; offsetY
	 * is not read.
	 */
	public boolean useBoxNewOrigin(Coords newPoint, BoxProperties box, double offsetX, double offsetY)
	{
		boolean useBoxNewOrigin = false;
		if(newPoint.y < this.dl.page.Height && newPoint.y + box.height() < this.dl.page.Height && newPoint.y > 0)
		{
			useBoxNewOrigin= true;
		}
		else if(box.getPoint().y < 0)
		{
			useBoxNewOrigin = true;
		}
		else if(offsetX > 0 && newPoint.x + box.width() < this.dl.page.Width)
		{
			useBoxNewOrigin = true;
		}
		
		return useBoxNewOrigin;
	}
	
	/**
	 * A null name keeps the previous diagramName.
	 */
	public void setDiagramName(String name)
	{
		if(name != null)
			this.diagramName = name;
	}
	
	
	/**
	 * Only boxes inside a DrawItemBox rotate with their parent, about the center of the parent's
	 * unrotated scaled bounds.
	 */
	@Override
	public void adjustForParentRotation(double rotate)
	{
		if(parentLayoutBox instanceof DrawItemBox && this.drawing != null)
			applyParentRotation(rotate);
	}
	
	private void applyParentRotation(double rotate)
	{
		if(parentLayoutBox instanceof DrawItemBox)
		{ 
			DrawingProperties parentdProps= ((DrawItemBox)parentLayoutBox).itemBox.drawProps;
			Coords parentLT = new Coords(parentdProps.nonRotatedScaledLeft,parentdProps.nonRotatedScaledTop);
			Coords pivot = DrawingProperties.centerPoint(parentdProps.nonRotatedScaledLeft, parentdProps.nonRotatedScaledTop,parentdProps.nonRotatedScaledRight, parentdProps.nonRotatedScaledBottom, parentLT);
			this.drawing.adjustForRotation(pivot,rotate);
		}
	}

	/**
	 * Boxes never request an object replay here; shift does nothing, and textOrigin returns a
	 * fresh (-1,-1).
	 */
	@Override
	public boolean setupObjectReplay(DocLayout layout, Coords curPoint, Coords newPoint)
	{
		return false;
	}

	@Override
	public void shift(Coords adjust)
	{
	}

	@Override
	public Coords textOrigin()
	{
		Coords nullPoint = new Coords(-1.0,-1.0);
		return nullPoint;
	}
	public boolean isFitted() 
	{
		return fitted;
	}

	public void setFitted(boolean fitted)
	{
		this.fitted = fitted;
	}

	public boolean saveInTheList() 
	{
		return this.saveBoxInTheList ;
	}
	
	public void setSaveInTheList(boolean put)
	{
		this.saveBoxInTheList = put;
	}
	
	/**
	 * Applies only on vertical pages with exchanged rotated offsets; marks both the box and the
	 * drawing as size-swapped, which changes every offset getter.
	 */
	public void swapSzForBinary(DocLayout layout)
	{
		if(this.drawing != null  && layout.page.getTextFlow().isVertical() && layout.exchangeRotatedOffsets)
		{
			this.setSwapBoxSz(true);
			this.drawing.drawProps.setSwapShapeSz(true);
		}
	}
	/**
	 * Builds the page-space wrap polygon from the drawing's wrap points, each scaled from the
	 * geometry box (21600 by 21600 without geo) into the box: x = point.x + wx × widthNoEffects /
	 * wrapWidth. Example: wx 10800 in a 21600 space on a 2000 wide box at x 1000 gives 2000.
	 * Without exchanged offsets, rotated drawings then rotate each point about the drawing's
	 * center.
	 */
	public void setWrapPoints(DocLayout docLayout)
	{
		this.isWrapPoints = true;
		this.wrapPointsX = new float[this.drawing.drawProps.wrapPointsX.length];
	
		this.wrapPointsY = new float[this.drawing.drawProps.wrapPointsY.length];
		double wrapWidth = 21600.0;
		double wrapHeight = 21600.0;
		DrawingProperties dProps = this.drawing.drawProps;
		if(this.drawing.drawProps.geo != null)
		{
			wrapWidth = dProps.geo.geoRight - dProps.geo.geoLeft;
			wrapHeight = dProps.geo.geoBottom - dProps.geo.geoTop;
		}
			
		for(int i = 0; i < dProps.wrapPointsX.length; i++)
		{
			int wrapPtX = dProps.wrapPointsX[i];
			int wrapPtY = dProps.wrapPointsY[i];
			
			// With exchanged offsets on a vertical page, rotated coordinates are rotated before
			// scaling with swapBoxSz briefly off, and the flag is left set afterwards.
			if(docLayout.page.getTextFlow().isVertical() && docLayout.exchangeRotatedOffsets && dProps.isRotatedCoords())
			{
				this.setSwapBoxSz(false);
				Coords oldPoint = new Coords(wrapPtX, wrapPtY);
				Coords rotCenter = DrawingProperties.centerPoint(dProps.getLeft(), dProps.getTop(), dProps.getRight(), dProps.getBottom(), new Coords(dProps.getLeft(), dProps.getTop()));
				Coords rotPoint = DrawingProperties.calcRotatedPos(dProps.getRotation(TextFlow.HOR_LTR) >> 16, rotCenter, oldPoint, docLayout); 
				wrapPtX = (int)rotPoint.x;
				wrapPtY = (int)rotPoint.y;
				this.setSwapBoxSz(true);
			}
			
			this.wrapPointsX[i] =  (float)(this.getPoint().x + (wrapPtX * this.widthNoEffects())/wrapWidth); //swapsz
			// Y scaling uses bottom minus top offsets directly, whereas X goes through
			// widthNoEffects.
			this.wrapPointsY[i] = (float)(this.getPoint().y + (wrapPtY * (this.getBottomOffset() - this.getTopOffset()))/wrapHeight);//SWAPSz
			 
			if(!docLayout.exchangeRotatedOffsets && dProps.getRotation(docLayout.page.getTextFlow()) != 0)
			{
				Coords oldPoint = new Coords(wrapPointsX[i], wrapPointsY[i]);
				Coords rotCenter = DrawingProperties.centerPoint(dProps.getLeft(), dProps.getTop(), dProps.getRight(), dProps.getBottom(), dProps.getPoint());
				Coords rotPoint = DrawingProperties.calcRotatedPos(dProps.getRotation(docLayout.page.getTextFlow()) >> 16, rotCenter, oldPoint, docLayout); 
				this.wrapPointsX[i] = (float)rotPoint.x;
				this.wrapPointsY[i] = (float)rotPoint.y;
			}
			
		}
		
	}

	/**
	 * Resolves a largest-side wrap by where the box starts: right of the margins' midpoint it
	 * wraps on the left, otherwise on the right. Example: margins 1440 and 10800 have midpoint
	 * 6120, so a box at 7000 becomes WRAPLEFT. Other types are only logged.
	 */
	public void adjustBoxLayoutType(DocLayout doc)
	{
		if(doc != null)
		{
			double center = (doc.page.currentRightMargin(doc) + doc.page.currentLeftMargin(doc))/2;
			if(this.point.x > center)
			{
				switch (this.boxLayoutType) 
				{
				case SQUARE_WRAPLARGEST:
					this.boxLayoutType = BoxLayoutType.SQUARE_WRAPLEFT;
					break;
				case TIGHT_WRAPLARGEST:
					this.boxLayoutType = BoxLayoutType.TIGHT_WRAPLEFT;
					break;
				default:
					Log.logPrintf(3,"Box: Unexpected boxLayouttype\n");
					break;
				}
			}
			else
			{
				switch (this.boxLayoutType) 
				{
				case SQUARE_WRAPLARGEST:
					this.boxLayoutType = BoxLayoutType.SQUARE_WRAPRIGHT;
					break;
				case TIGHT_WRAPLARGEST:
					this.boxLayoutType = BoxLayoutType.TIGHT_WRAPRIGHT;
					break;
				default:
					Log.logPrintf(3,"Box: Unexpected boxLayouttype\n");
					break;
				}
			}
		}
	}

	
	
	void setAnchoredAtEndOfText()
	{
		this.anchoredAtEndOfText = true;
	}
	
	boolean isAnchoredAtEndOfText()
	{
		return this.anchoredAtEndOfText ;
	}
	
	public double getPctPosHOffset() 
	{
		return pctPosHOffset;
	}

	/**
	 * Stores hundredths as a fraction, e.g. 50 becomes 0.5, which getHorOffset turns into 4680 on
	 * a 9360 wide printable area.
	 */
	public void setPctPosHOffset(int pctPosHOffset) 
	{
		this.pctPosHOffset = pctPosHOffset/100.0;
	}

	public double getPctPosVOffset() 
	{
		return pctPosVoffset;
	}

	public void setPctPosVoffset(int pctPosVoffset)
	{
		this.pctPosVoffset = pctPosVoffset/100.0;
	}
	
	/**
	 * Turns percentage positions and relative sizes into absolute offsets; a zero percentage
	 * leaves the previous offset in place. Relative sizes apply only until reSized is set and
	 * where applyRelativeSize allows. Reads the xRelativeTo and yRelativeTo fields directly, not
	 * the drawing's posrelh/posrelv override.
	 */
	public void setPosOffsets()
	{
		if(getPctPosHOffset() != 0)
			this.horOffset = this.getHorOffset(this.xRelativeTo, getPctPosHOffset());
		
		if(getPctPosVOffset() != 0)
			this.vertOffset = this.getVertOffset(this.yRelativeTo, getPctPosVOffset());
		
		if(!this.reSized)
		{
			if(this.applyRelativeSize(true))
				this.extentH = this.getHorOffset(this.sizeHRelativeTo, this.sizeRelHMargin);
			if(this.applyRelativeSize(false))
				this.extentV = this.getVertOffset(this.sizeVRelativeTo,this.sizeRelVMargin);
		}
	}
	
	/**
	 * Only horizontal drawings, unaligned boxes (posh or posv 0) and fractions strictly between 0
	 * and 1 qualify, so a fraction of 1.0 or more keeps the parsed size.
	 */
	private boolean applyRelativeSize(boolean hor)
	{
		if(this.drawing != null && this.drawing.drawProps.getTextFlow().isHorizontal())
		{
			if(hor)
			{
				if(this.drawing.drawProps.posh == 0 && this.sizeRelHMargin > 0 && this.sizeRelHMargin < 1.0)
					return true;
			}
			else
			{
				if(this.drawing.drawProps.posv == 0 && this.sizeRelVMargin > 0 && this.sizeRelVMargin < 1.0)
					return true;
			}
			
		}
		return false;
	}

	/**
	 * percent of the chosen reference height. oddPage is true for an even pageCount, e.g.
	 * pageCount 2 gives 3 % 2 != 0, so inside uses the top margin as getInsideOutSideRefY does.
	 * Unlisted codes, including paragraph and line, give 0. Example: 0.25 of a printable height of
	 * 12960 gives 3240.
	 */
	private double getVertOffset(int rel, double percent)
	{
		double offset = 0;
		PageLayout curPage = dl.page;
		boolean oddPage = ((curPage.pageCount + 1 ) % 2) != 0;
		
		// Printable height runs from the page top margin to the page's max y; vertical pages use
		// the parsed height minus both margins.
		int printablePageHt =  curPage.getPageMaxY() - curPage.pageTopMargin(dl);
		
		if(dl.page.getTextFlow().isVertical())
			printablePageHt = curPage.getParsedPageHeight() - curPage.getTopMargin(TextFlow.HOR_LTR) - curPage.getBottomMargin(TextFlow.HOR_LTR);
		
		int innerMargin, outerMargin;
		switch(rel)
		{
		case POSRELTO_MARGIN:
			offset = percent * printablePageHt;
			break;
		case POSRELTO_PAGE:
			offset = percent * curPage.getParsedPageHeight();
			break;
		case POSRELTO_TOPMARGIN:
			offset = percent * curPage.getTopMargin(TextFlow.HOR_LTR);
			break;
		case POSRELTO_BOTTOMMARGIN:
			offset = percent * curPage.getBottomMargin(TextFlow.HOR_LTR);
			break;
		case POSRELTO_INSIDEMARGIN:
			 innerMargin = (oddPage ? curPage.getTopMargin(TextFlow.HOR_LTR) : curPage.getBottomMargin(TextFlow.HOR_LTR));
			offset = percent * innerMargin;
			break;
		case POSRELTO_OUTSIDEMARGIN:
			 outerMargin = (oddPage ? curPage.getBottomMargin(TextFlow.HOR_LTR) : curPage.getTopMargin(TextFlow.HOR_LTR));		
			offset = percent * outerMargin;
			break;
		}
		return offset;
	}
	
	/**
	 * Horizontal counterpart over the printable width, page width or one margin; inside uses the
	 * left margin when pageCount is even. Example: 0.5 of a 12240 page relative to PAGE gives
	 * 6120.
	 */
	private double getHorOffset(int rel, double percent)
	{
		double offset = 0;
		PageLayout curPage = dl.page;
		boolean oddPage = ((curPage.pageCount+ 1) % 2) != 0;
		int printablePageWidth = curPage.getParsedPageWidth() - (curPage.getLeftMargin(TextFlow.HOR_LTR) + curPage.getRightMargin(TextFlow.HOR_LTR));
		
		int innerMargin, outerMargin;
		switch(rel)
		{
		case POSRELTO_MARGIN:
			offset = percent * printablePageWidth;
			break;
		case POSRELTO_PAGE:
			offset = percent * curPage.getParsedPageWidth();
			break;
		case POSRELTO_LEFTMARGIN:
			offset = percent * curPage.getLeftMargin(TextFlow.HOR_LTR);
			break;
		case POSRELTO_RIGHTMARGIN:
			offset = percent * curPage.getRightMargin();
			break;
		case POSRELTO_INSIDEMARGIN:
			 innerMargin = (oddPage ? curPage.getLeftMargin(TextFlow.HOR_LTR) : curPage.getRightMargin());
			offset = percent * innerMargin;
			break;
		case POSRELTO_OUTSIDEMARGIN:
		 outerMargin = (oddPage ? curPage.getRightMargin(TextFlow.HOR_LTR) : curPage.getLeftMargin());	
			offset = percent * outerMargin;
			break;
		}
		return offset;
	}

	double getSizeRelHToMargin()
	{
		return this.sizeRelHMargin;
	}

	double getSizeRelVToMargin()
	{
		return this.sizeRelVMargin;
	}
	public void setSizeRelHToMargin(int val)
	{
		this.sizeRelHMargin = val/100.0;
	}
	
	public void setSizeRelVToMargin(int val)
	{
		this.sizeRelVMargin = val/100.0;
	}
	/**
	 * Matches the reference name ignoring case; an unknown name keeps the previous reference while
	 * the value is still stored as a fraction, e.g. 40 becomes 0.4. A null name throws
	 * NullPointerException.
	 */
	protected void setSizeRelHParams(String from, double val)
	{
		if(from.equalsIgnoreCase("margin"))
			this.sizeHRelativeTo = POSRELTO_MARGIN;
		else if(from.equalsIgnoreCase("inside_margin"))
			this.sizeHRelativeTo = POSRELTO_INSIDEMARGIN;
		else if(from.equalsIgnoreCase("outside_margin"))
			this.sizeHRelativeTo = POSRELTO_OUTSIDEMARGIN;
		else if(from.equalsIgnoreCase("page"))
			this.sizeHRelativeTo = POSRELTO_PAGE;
		else if(from.equalsIgnoreCase("left_margin"))
			this.sizeHRelativeTo = POSRELTO_LEFTMARGIN;
		else if(from.equalsIgnoreCase("right_margin"))
			this.sizeHRelativeTo = POSRELTO_RIGHTMARGIN;
		
		this.sizeRelHMargin = val/100.0;
	}
	protected void setSizeRelVParams(String from, double val)
	{
		if(from.equalsIgnoreCase("margin"))
			this.sizeVRelativeTo = POSRELTO_MARGIN;
		else if(from.equalsIgnoreCase("inside_margin"))
			this.sizeVRelativeTo = POSRELTO_INSIDEMARGIN;
		else if(from.equalsIgnoreCase("outside_margin"))
			this.sizeVRelativeTo = POSRELTO_OUTSIDEMARGIN;
		else if(from.equalsIgnoreCase("page"))
			this.sizeVRelativeTo = POSRELTO_PAGE;
		else if(from.equalsIgnoreCase("top_margin"))
			this.sizeVRelativeTo = POSRELTO_TOPMARGIN;
		else if(from.equalsIgnoreCase("bottom_margin"))
			this.sizeVRelativeTo = POSRELTO_BOTTOMMARGIN;
		
		this.sizeRelVMargin = val/100.0;
	}
	
	/**
	 * Recomputes all four cached extents from the current point, reusing existing Coords; must run
	 * after any move and before nextPoint, intersects, getAdvanceX or advanceY.
	 */
	public void setObsMinMax()
	{
		if(this.obsMaxXY == null)
			this.obsMaxXY = new Coords(0,0);

		this.obsMaxXY.x = this.obstructionMaxX(true);
		this.obsMaxXY.y = this.obstructionMaxY(true);
		
		if(this.obsMinXY == null)
			this.obsMinXY = new Coords(0,0);
		
		this.obsMinXY.x = this.obstructionMinX(true);
		this.obsMinXY.y = this.obstructionMinY(true);
		
		if(this.obsMaxXYNoMargin == null)
			this.obsMaxXYNoMargin = new Coords(0,0);
		
		this.obsMaxXYNoMargin.x = this.obstructionMaxX(false);
		this.obsMaxXYNoMargin.y = this.obstructionMaxY(false);
		
		if(this.obsMinXYNoMargin == null)
			this.obsMinXYNoMargin = new Coords(0,0);
		
		this.obsMinXYNoMargin.x = this.obstructionMinX(false);
		this.obsMinXYNoMargin.y = this.obstructionMinY(false);
	}
	
	public boolean isWaterMark()
	{
		return waterMarkOrder >= 0;
	}
	
	public void setWaterMarkOrder(int order)
	{
		this.waterMarkOrder = order ;
	}
	
	/**
	 * A box marked for one layer is skipped when the other layer is drawn, e.g. UNDER with order
	 * OVER gives false; every other combination, including non-watermarks at -1, prints.
	 */
	public boolean checkOrder(int order)
	{
		boolean print = true;
		if(this.getWatermarkOrder() == DRAW_WATERMARK_UNDER && order == DRAW_WATERMARK_OVER)
			print = false;
		if(this.getWatermarkOrder() == DRAW_WATERMARK_OVER && order == DRAW_WATERMARK_UNDER)
			print = false;
		return print;
	}
	void setParamsPostInlineImageProcessing(double x, double y, float desc)
	{
		nextPosBeyondThisInlineBox = new Coords(x,y);
		this.newDescAfterInlineImgDump = desc;
	}
	
	/**
	 * tabPending is cleared even when no position was recorded; otherwise the cursor moves beyond
	 * the inline box and the descender recorded after its dump is applied.
	 */
	void updateParamsPostInlineImageProcessing(DocLayout dLayout)
	{
		dLayout.tabPending = false; // We reset the tab Pending as one of the characters might have a tab associated with it
		if(this.nextPosBeyondThisInlineBox != null)
		{
			dLayout.page.setCurrentPoint(dLayout, this.nextPosBeyondThisInlineBox);
			dLayout.prevMaxDescender = this.newDescAfterInlineImgDump;
		}
	}

	/**
	 * The inline text queries from here on return fixed values: no equation origin, zero metrics,
	 * no text layout or properties, and no overlay, combined, emphasis, phonetic, border or
	 * underline.
	 */
	@Override
	public Coords equationOrigin()
	{
		return null;
	}

	@Override
	public double balancePoint(TextLayout txtLayout) 
	{
		return 0;
	}

	@Override
	public float maxDescender() 
	{
		return 0;
	}

	@Override
	public float maxAscender() 
	{
		return 0;
	}

	@Override
	public float maxLineGap() 
	{
		return 0;
	}

	@Override
	public boolean isOverLay() 
	{
		return false;
	}

	@Override
	public boolean isCombined() 
	{
		return false;
	}

	@Override
	public boolean isEmphasis() 
	{
		return false;
	}

	@Override
	public boolean isPhonetic() 
	{
		return false;
	}

	@Override
	public TextLayout getInlineTextLayout() 
	{
		return null;
	}

	@Override
	public TextProperties getInlineTextProps() 
	{
		return null;
	}

	@Override
	public boolean getClipToObstruction() 
	{
		return this.clipToObstruction;
	}
	
	@Override
	public void setClipToObstruction(boolean clip) 
	{
		this.clipToObstruction = clip;
	}
	public void setVertPositionAdjustment(int value)
	{
		this.vertPositionAdjustment = value;
	}
	
	public int getVertPositionAdjustment()
	{
		return this.vertPositionAdjustment;
	}
	
	@Override
	public int getVerticalAdjustment()
	{
		return this.getVertPositionAdjustment();
	}
	
	@Override
	public int getContentID() 
	{
		return this.contentID;
	}
	
	@Override
	public boolean drawCharacterBorder()
	{
		return false;
	}
	
	@Override
	public boolean drawUnderLine()
	{
		return false;
	}
	
	/**
	 * Registers this box with the layout's linked-box references.
	 */
	@Override
	public void saveRefForLinkedBoxes(DocLayout docLayout)
	{		
		docLayout.addRefForLinkedBoxes(this);
	} 
}
