/*
 * Holds the settings of each document watermark and turns them into layout properties for a
 * content buffer. Static setters parse text values into the most recently added watermark, so
 * addWaterMark must run before them and jobEnd clears the list between jobs. Positions are
 * computed in twips from page size, edge margin, box size and rotation, then written into
 * BoxProperties and DrawingProperties. dispatchWatermarks walks the list in insertion order and
 * calls each instance's dispatch, which subclasses override; dispatchAuto instead draws one
 * centred, rotated text watermark built from DOSettings.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

import java.util.ArrayList;

public class Watermark {

	/**
	 * Degrees; the rotation field and dispatchAuto use it shifted left by 16 into 1/65536-degree
	 * units.
	 */
	private static final int DEFAULT_ROTATION = 315;
	protected String type = "text"; // default value, text or image
	/**
	 * Scale where 65536 is 100%, matching setOpacity, which maps 50 to 65536*50/100 = 32768.
	 */
	protected double opacity = 32768L; // 50%
	protected int rotation = DEFAULT_ROTATION << 16; // 315 << 16 == 20643840
	protected Position position = Position.MID_CENTER; // default value
	protected DrawOrder layout_order = DrawOrder.UNDER; // default value
	protected Pages apply_to_pages = Pages.ALL; // default value
	protected ContentBuffer cb = null;
	private Coords customPos = null;
	protected Alignment alignment = Alignment.CENTER; // default value
	/**
	 * Edge distance in twips; 720 is half an inch at 1440 twips per inch, and setDistanceFromEdge
	 * overwrites it from millimetres.
	 */
	protected int position_edge_margin = 720; // default value
	/**
	 * Used as a plain zero for the drawing origin, fill opacity and horizontal text insets.
	 */
	protected static final int STRETCHWATERMARK = 0;
	// watermarks of the current document; the last one added is the current one
	private static ArrayList<Watermark> docWatermarks = null;

	// names are matched against the upper-cased setting value
	public enum Position {
		UPPER_LEFT, UPPER_RIGHT, // top
		UPPER_CENTER, MID_CENTER,
		MID_LEFT, MID_RIGHT, // middle
		LOWER_LEFT, LOWER_RIGHT, // bottom
		LOWER_CENTER,
		CUSTOM_POSITION
	}

	/**
	 * setWaterMarkOrder writes UNDER as order 0 and OVER as 1 into the box.
	 */
	public enum DrawOrder {
		OVER,
		UNDER // default
	}

	/**
	 * getDrawingProperties maps these to codes ALL 0, FIRST 1, ODD 2, EVEN 3, ODD_EXCEPT_FIRST 4,
	 * ALL_EXCEPT_FIRST 5.
	 */
	public enum Pages {
		ALL, // default
		EVEN,
		ODD,
		ODD_EXCEPT_FIRST,
		ALL_EXCEPT_FIRST,
		FIRST
	}

	/**
	 * getParaProperties maps these to justification LEFT 0, CENTER 1, RIGHT 2.
	 */
	public enum Alignment {
		CENTER,
		LEFT,
		RIGHT
	}

	String getType() {
		return type;
	}

	double getOpacity() {
		return opacity;
	}

	int getRotation() {
		return rotation;
	}

	Position getPosition() {
		return position;
	}

	DrawOrder getLayoutOrder() {
		return layout_order;
	}

	Pages getApplyToPages() {
		return apply_to_pages;
	}

	/**
	 * Builds a borderless shape for the box from getBoxProperties; with needBox the shape spans
	 * 0..width and 0..height inside the box, otherwise it takes the box's absolute page offsets.
	 */
	protected DrawingProperties getDrawingProperties(BoxProperties box, boolean needBox) {

		DrawingProperties dp = new DrawingProperties();
		int leftOffset = box.getLeftOffset();
		int topOffset = box.getTopOffset();
		int rightOffset = box.getRightOffset();
		int bottomOffset = box.getBottomOffset();
		int boxWidth = rightOffset - leftOffset;
		int boxHeight = bottomOffset - topOffset;
		int boxRight = leftOffset + boxWidth;

		dp.rotation = getRotation();

		dp.line.lineColor = 0;
		dp.line.lineWidth = 10;
		dp.line.noLine = true;

		dp.wrapText = false;
		dp.dyTextTop = 0;
		dp.dyTextBottom = 0;
		dp.setTextUpright(false);
		dp.dxTextLeft = 0;
		dp.dxTextRight = 0;
		dp.enableTextOverflow = true;
		dp.setUseDocumnetGrid(false);
		dp.setLeft(STRETCHWATERMARK);
		dp.setTop(STRETCHWATERMARK);
		dp.setRight(boxWidth);
		dp.setBottom(boxHeight);

		// Page selection becomes a numeric code; the enum order and the code order differ, so edit
		// both together.
		switch (apply_to_pages) {
			case ALL:
				dp.setApplyToPages(0);
				break;
			case EVEN:
				dp.setApplyToPages(3);
				break;
			case ODD:
				dp.setApplyToPages(2);
				break;
			case ODD_EXCEPT_FIRST:
				dp.setApplyToPages(4);
				break;
			case ALL_EXCEPT_FIRST:
				dp.setApplyToPages(5);
				break;
			case FIRST:
				dp.setApplyToPages(1);
				break;
		}
		dp.fillProps.foregroundOpacity = STRETCHWATERMARK;
		// Without a surrounding box there is no local origin, so the shape is placed at page
		// coordinates.
		if (!needBox) {
			dp.setLeft(leftOffset);
			dp.setTop(topOffset);
			dp.setRight(boxRight);
			dp.setBottom(topOffset + boxHeight);
		}
		dp.shapeType = 1;
		dp.dxTextLeft = STRETCHWATERMARK;
		dp.dxTextRight = STRETCHWATERMARK;
		return dp;
	}

	/**
	 * Reads the page size through cb, so cb must be assigned before this is called; the box is
	 * placed relative to the page and sits below text.
	 */
	protected BoxProperties getBoxProperties(Coords boxSize) {
		BoxProperties box = new BoxProperties();
		box.wrap1 = 0x3;
		box.belowText = true;

		setWaterMarkOrder(box);

		box.inlineBox = false;
		box.xRelativeTo = 1;
		box.yRelativeTo = 1;
		int pageWidth = cb.dl.page.getParsedPageWidth();
		int pageHeight = cb.dl.page.getParsedPageHeight();
		int boxWidth = (int) boxSize.x;
		int boxHeight = (int) boxSize.y;

		Coords leftTopOffset = getPosition(pageWidth, pageHeight, getPosition(), boxSize);

		// For rotations that binarySwapDimsAngles selects, the stored box swaps width and height,
		// e.g. 6000x2000 becomes 2000 wide and 6000 tall, while getPosition already shifted the
		// top-left to keep the centre.
		if (!ApplicationInfo.isXml && DrawingProperties.binarySwapDimsAngles(DrawingProperties.normalizeRotation(getRotation() >> 16))) {
			boxWidth = (int) boxSize.y;
			boxHeight = (int) boxSize.x;
		}

		int leftOffset = (int) leftTopOffset.x;
		box.setLeftOffset(leftOffset);
		int boxRight = leftOffset + boxWidth;
		box.setRightOffset(boxRight);
		int topOffset = (int) leftTopOffset.y;
		box.setTopOffset(topOffset);
		box.setBottomOffset(topOffset + boxHeight);
		return box;
	}

	/**
	 * Alignment drives paragraph justification; line height is left variable so the text sets its
	 * own size.
	 */
	protected ParagraphProperties getParaProperties() {
		ParagraphProperties pp = new ParagraphProperties();
		pp.variableLineHeight = true;
		switch (alignment) {
			case CENTER:
				pp.justification = 1;
				break;
			case LEFT:
				pp.justification = 0;
				break;
			case RIGHT:
				pp.justification = 2;
				break;
			default:
				pp.justification = 1;
				break;
		}
		return pp;
	}

	/**
	 * Returns the box's top-left in twips; offset is position_edge_margin by the time the switch
	 * runs.
	 */
	private Coords getPosition(int pageWidth, int pageHeight, Position pos, Coords boxSize) {
		double minDim = Math.min(pageWidth, pageHeight);
		double offset = minDim / 10.0;
		offset = position_edge_margin;
		double yPos = offset;
		double xPos = offset;

		Coords leftTop = new Coords(offset, offset); // default
		Coords rightTop = null;
		// Centre positions use integer halves of the page, e.g. MID_CENTER on a 12240x15840 page
		// with a 6000x2000 box gives (6120-3000, 7920-1000) = (3120, 6920).
		switch (pos) {
			case LOWER_LEFT:
				yPos = pageHeight - offset - boxSize.y;
				xPos = offset;
				leftTop = new Coords(xPos, yPos);
				// Lower corners are rotated only for a positive stored rotation, while upper and
				// middle edge positions are rotated unconditionally and centred ones never.
				if (getRotation() > 0) {
					Coords bottomLeft = new Coords(leftTop.x, leftTop.y + boxSize.y);
					leftTop = rotateThePoint(bottomLeft, leftTop, boxSize);
				}
				break;
			case LOWER_RIGHT:
				yPos = pageHeight - offset - boxSize.y;
				xPos = pageWidth - offset - boxSize.x;
				leftTop = new Coords(xPos, yPos);
				if (getRotation() > 0) {
					Coords bottomRight = new Coords(leftTop.x + boxSize.x, leftTop.y + boxSize.y);
					leftTop = rotateThePoint(bottomRight, leftTop, boxSize);
				}
				break;
			case LOWER_CENTER:
				yPos = pageHeight - offset - boxSize.y;
				xPos = (pageWidth / 2 - boxSize.x / 2.0);
				leftTop = new Coords(xPos, yPos);
				break;
			case UPPER_LEFT:
				yPos = offset;
				xPos = offset;
				leftTop = new Coords(xPos, yPos);
				// For a left position the pivot is the top-left corner itself.
				leftTop = rotateThePoint(leftTop, leftTop, boxSize);
				break;
			case UPPER_RIGHT:
				yPos = offset;
				xPos = pageWidth - offset - boxSize.x;
				leftTop = new Coords(xPos, yPos);
				rightTop = new Coords(xPos + boxSize.x, yPos);
				// Right-side positions pivot on the top-right corner so the box turns about the
				// edge nearest the margin.
				leftTop = rotateThePoint(rightTop, leftTop, boxSize);
				break;
			case UPPER_CENTER:
				yPos = offset;
				xPos = (pageWidth / 2 - boxSize.x / 2.0);
				leftTop = new Coords(xPos, yPos);
				break;
			case MID_CENTER:
				yPos = (pageHeight / 2 - boxSize.y / 2.0);
				xPos = (pageWidth / 2 - boxSize.x / 2.0);
				leftTop = new Coords(xPos, yPos);
				break;
			case MID_LEFT:
				yPos = (pageHeight / 2 - boxSize.y / 2.0);
				xPos = offset;
				leftTop = new Coords(xPos, yPos);
				leftTop = rotateThePoint(leftTop, leftTop, boxSize);
				break;
			case MID_RIGHT:
				yPos = (pageHeight / 2 - boxSize.y / 2.0);
				xPos = pageWidth - offset - boxSize.x;
				leftTop = new Coords(xPos, yPos);
				rightTop = new Coords(xPos + boxSize.x, yPos);
				leftTop = rotateThePoint(rightTop, leftTop, boxSize);
				break;
			case CUSTOM_POSITION:
				// customPos comes from setCustomCoords, so a custom position needs its coordinates
				// set first.
				leftTop = Coords.copy(customPos);
				break;
			default:
				yPos = (pageHeight / 2 - boxSize.y / 2.0);
				xPos = (pageWidth / 2 - boxSize.x / 2.0);
				leftTop = new Coords(xPos, yPos);
				break;
		}

		if (!ApplicationInfo.isXml) {
			double rot = getRotation() / 65536.0; // rotation is stored in 1/65536 degree units
			rot = DrawingProperties.normalizeRotation(rot);
			// When width and height swap, the top-left moves so the centre stays put, e.g. (3120,
			// 6920) with 6000x2000 has centre (6120, 7920) and becomes (5120, 4920).
			if (DrawingProperties.binarySwapDimsAngles(rot)) {
				double xCenter = leftTop.x + boxSize.x / 2.0;
				double yCenter = leftTop.y + boxSize.y / 2.0;
				Coords pivot = new Coords(xCenter, yCenter);
				double htHalf = boxSize.y / 2.0;
				double widthHalf = boxSize.x / 2.0;
				leftTop = new Coords(pivot.x - htHalf, pivot.y - widthHalf);
			}
		}

		return leftTop;
	}

	/**
	 * Passes the box centre and pivot to DrawingProperties.calcRotatedPos with the rotation in
	 * whole degrees, then returns the top-left of a same-sized box around the resulting centre.
	 */
	private Coords rotateThePoint(Coords pivot, Coords leftTop, Coords boxSize) {
		Coords center = new Coords(leftTop.x + boxSize.x / 2.0, leftTop.y + boxSize.y / 2.0);
		Coords rotatedCenter = DrawingProperties.calcRotatedPos(getRotation() >> 16, pivot, center, null);
		Coords rotLeftTop = new Coords(rotatedCenter.x - boxSize.x / 2.0, rotatedCenter.y - boxSize.y / 2.0);
		return rotLeftTop;
	}

	/**
	 * A null order dispatches every watermark; otherwise only those whose layout order matches, so
	 * callers can draw the under and over sets in separate passes.
	 */
	public static void dispatchWatermarks(boolean needBox, ContentBuffer cbuffer, DrawOrder order) {
		if (docWatermarks != null) {
			boolean dispatch = true;
			for (int i = 0; i < docWatermarks.size(); i++) {
				Watermark wm = docWatermarks.get(i);
				if (order != null) {
					if (wm.getLayoutOrder() != order) {
						dispatch = false;
					} else {
						dispatch = true;
					}
				}
				if (dispatch)
					wm.dispatch(needBox, cbuffer);
			}
		}
	}

	/**
	 * Base version draws nothing; dispatchWatermarks relies on subclasses overriding it.
	 */
	public void dispatch(boolean needBox, ContentBuffer cbuffer) {
		// Implement me in the subclass!
	}

	/**
	 * Expects "x,y" in millimetres; a value without a comma throws ArrayIndexOutOfBoundsException
	 * and a non-number throws NumberFormatException. "10,20" gives (566, 1133) after truncation.
	 */
	void setCustomCoords(String customCoords) {
		if (customCoords != null) {
			String[] splitStr = customCoords.split(",");
			// millimetres to twips
			int xPos = (int) (Double.parseDouble(splitStr[0]) * 56.69291338582678);
			int yPos = (int) (Double.parseDouble(splitStr[1]) * 56.69291338582678);
			customPos = new Coords(xPos, yPos);
		}
	}

	/**
	 * Packs red into the low byte and blue into the high byte, e.g. rgb2i(255,0,0) is 255 and
	 * rgb2i(0,0,255) is 16711680.
	 */
	public static int  rgb2i (int r, int g, int b) {
		return ((0xff&b)<<16)+((0xff&g)<<8) + (0xff&r);
	}

	/**
	 * Creates the shared list on first use; the added watermark becomes the current one for the
	 * static setters.
	 */
	public static void addWaterMark(TextWatermark wm){
		if (docWatermarks==null) {
            ArrayList<Watermark> watermarks = new ArrayList<>();
            docWatermarks = watermarks;
        }
        docWatermarks.add(wm);
	}

	   /**
	    * Draws a single text watermark from DOSettings centred on the page, independent of this
	    * instance's position, rotation and page settings; it returns early when disabled or the
	    * text is empty.
	    */
	   public void dispatchAuto (boolean needBox, boolean waterMarkBox) {
		    if (!DOSettings.isWaterMarkEnabled())
		        return;

		    String waterMarkText = DOSettings.getWatermark();
		    if (waterMarkText.isEmpty())
		        return;
		    
		    int textRotation = 20643840; // - 45degrees
		    // Empty watermark text draws nothing, so the divisions below never go by zero.
		    int txtStrLength = waterMarkText.length();
		    ParagraphProperties pp = new ParagraphProperties();
		    BoxProperties box = new BoxProperties();
		    box.wrap1 = 0x3;
		    box.belowText = true;

		    setWaterMarkOrder(box);

		    box.inlineBox = false;
		    box.xRelativeTo = 1;
		    box.yRelativeTo = 1;
		    int pageWidth = cb.dl.page.getParsedPageWidth();
		    int pageHeight = cb.dl.page.getParsedPageHeight();
		    int pgLeftmargin = cb.dl.page.getLeftMargin();
		    int pgRightMargin = cb.dl.page.getRightMargin();
		    int totalMarginWidth = pgLeftmargin+pgRightMargin;
		    int smallDimension = pageWidth;
		    if (pageWidth > pageHeight)
		    	smallDimension = pageHeight;
		    int boxWidth = smallDimension - totalMarginWidth;
		    // With a 12240-twip short side, 1440+1440 margins and 10 characters: squareSize 9360,
		    // numerator 93600, denom 10*0.7071+2.1213 = 9.192, so boxWidth is about 10182.
		    if (textRotation>0) {
		    	// widen the box so the rotated text spans the page
		    	int squareSize = smallDimension - totalMarginWidth;
		    	double numerator = squareSize*txtStrLength;
		    	double cosTheta = Math.cos(Math.toRadians(DEFAULT_ROTATION));
		    	double sineTheta = Math.sin(Math.toRadians(DEFAULT_ROTATION));
		    	sineTheta = 3*sineTheta;
		    	double denom = txtStrLength*cosTheta - sineTheta;
		    	boxWidth = (int)(numerator/denom);
		    }
		    
		    // Continuing the example, 10182/10 is integer division giving 1018, height 3054, left
		    // 6120-5091 = 1029 and top 7920-1527 = 6393.
		    double eachCharSizeX = boxWidth/(txtStrLength);
			int boxHeight = (int) (eachCharSizeX*3);
			int leftOffset = (pageWidth / 2 - boxWidth / 2);
		    box.setLeftOffset(leftOffset);
		    int boxRight = leftOffset + boxWidth;
		    box.setRightOffset(boxRight);
		    int topOffset = pageHeight/2 - boxHeight/2;
		    box.setTopOffset(topOffset);
		    box.setBottomOffset(topOffset+boxHeight);

		    DrawingProperties dp = new DrawingProperties();
		    dp.line.lineColor = 0;
		    dp.line.lineWidth = 10;
		    dp.line.noLine = true;

		    dp.wrapText = false;
		    dp.dyTextTop = 0;
		    dp.dyTextBottom = 0;
		    dp.dxTextLeft = 0;
		    dp.dxTextRight = 0;
		    dp.setLeft(STRETCHWATERMARK);
		    dp.setTop(STRETCHWATERMARK);
		    dp.setRight(boxWidth);
		    dp.setBottom(boxHeight);

		    dp.fillProps.foregroundOpacity = STRETCHWATERMARK; // transparent
		    // As in getDrawingProperties, page coordinates are used when no box wraps the shape.
		    if (!needBox) {
		        dp.setLeft(leftOffset);
		        dp.setTop(topOffset);
		        dp.setRight(boxRight);
		        dp.setBottom(topOffset+boxHeight);
		    }
		    dp.shapeType = 1;
		    dp.dxTextLeft = STRETCHWATERMARK;
		    dp.dxTextRight = STRETCHWATERMARK;
		    dp.rotation = textRotation;   // -45degrees * 65536
		    // Calls must nest: paragraph, box, drawing item, inner paragraph, then closed in
		    // reverse below; an unmatched start or end breaks the buffer's structure.
		    if (needBox)  {
		        cb.paragraphStart(pp);
		        cb.boxStart(box);
		    }
		    cb.drawingItemStart(new DrawingItem(dp));
		    // Now the Paragraph for the text
		    TextProperties waTextProps = new TextProperties(cb.dl);
		    waTextProps.halfPoints = 2;
		    waTextProps.setRequestedTargetFontName("Arial");
		    // The font is set on the buffer before the fill and warp settings are added to the
		    // same TextProperties object.
		    cb.setFont(waTextProps);
		    waTextProps.wordArtCompatibility = true;
		    waTextProps.textFillProps = new FillProperties();
		    waTextProps.textFillProps.fillType = 0;
		    waTextProps.textFillProps.setFillEnabled(true);
		    waTextProps.textFillProps.foregroundOpacity = 35768;
		    waTextProps.textFillProps.foregroundColor = 12632256;
		    waTextProps.prstTextWarpType = 29;
		    waTextProps.rgb = -1;
		    ParagraphProperties para = new ParagraphProperties();
		    para.variableLineHeight = true;

		    cb.paragraphStart(pp);

		    cb.processText(waterMarkText, waTextProps);
		    cb.paragraphEnd();
		    cb.drawingItemEnd();
		    if (needBox) {
		        cb.boxEnd();
		        cb.paragraphEnd();
		    }
		}

		/**
		 * Only UNDER gives order 0; OVER gives 1.
		 */
		private void setWaterMarkOrder(BoxProperties box) {
			if (layout_order.equals(DrawOrder.UNDER)){
				box.setWaterMarkOrder(0);
			}else{
				box.setWaterMarkOrder(1);
			}
		}


	/**
	 * Drops every watermark so settings do not carry into the next job; later setters log and do
	 * nothing until a watermark is added again.
	 */
	public static void jobEnd() {		
		// reset watermark  info for next job
		docWatermarks = null;
	}

    /**
     * A null type defaults to text; type names are matched case-insensitively, and any other name
     * creates the list but adds no watermark.
     */
    public static void addWaterMark(String watermarkType) {
        if (watermarkType == null)
            watermarkType = "text";
        if (docWatermarks == null) {
            ArrayList<Watermark> watermarks = new ArrayList<>();
            docWatermarks = watermarks;
        }
        if (watermarkType.equalsIgnoreCase("text")) {
            TextWatermark txtWM = new TextWatermark();
            docWatermarks.add(txtWM);
        } else if (watermarkType.equalsIgnoreCase("image")){
            ImageWatermark imgWM = new ImageWatermark();
            imgWM.type = "image";
            docWatermarks.add(imgWM);
        }
    }


    /**
     * Converts a percentage to the 65536 scale with long arithmetic; a null value keeps the
     * current opacity.
     */
    public static void setOpacity(Long opacityVal){      
        Watermark wm = getCurrentWaterMark();
        if (wm != null){
            if(opacityVal!=null)
                wm.opacity = 65536L*opacityVal/100L;
            //else default
        }else
            Log.logPrintf(1,"Watermark opacity is not defined, using default\n");
    }

    /**
     * The last element is current, so setters always edit the most recently added watermark.
     */
    public static Watermark getCurrentWaterMark(){
        if (docWatermarks != null && docWatermarks.size() > 0){
            int size = docWatermarks.size();
            return docWatermarks.get(size - 1);
        }else
            return null;
    }

    /**
     * Whole degrees are shifted into 1/65536-degree units, e.g. 45 becomes 2949120.
     */
    public static void setRotation(Long rotDegree){
        Watermark wm = getCurrentWaterMark();
        if (wm != null){
            if (rotDegree != null){
                int rot = rotDegree.intValue();
                wm.rotation = rot << 16;
            }
            //else nothing to set,
        }else
            Log.logPrintf(1,"Watermark rotation is not defined, using default\n");
    }
	
	/**
	 * A comma marks "x,y" millimetre coordinates; other values must match a Position name after
	 * upper-casing, or valueOf throws IllegalArgumentException.
	 */
	public static void setPosition(String pos){
        Watermark wm = getCurrentWaterMark();
        if (wm != null){
            if (pos != null){
                if (pos.contains(",")){
                    setCustomPosition(pos, "CUSTOM_POSITION");
                }else{
                    String position = pos.toUpperCase();
                    wm.position = Position.valueOf(position);
                }
            }//else nothing to set
        }else
            Log.logPrintf(1,"Watermark position is not defined, using default\n");
	}
	
	/**
	 * Unlike the other setters this logs nothing when no watermark exists; custPos must name a
	 * Position constant.
	 */
	public static void setCustomPosition(String cus_coords, String custPos){
        Watermark wm = getCurrentWaterMark();
        if (wm != null){
            if (cus_coords != null){
                String pos = custPos.toUpperCase();
                wm.position = Position.valueOf(pos);
                wm.setCustomCoords(cus_coords);
            }//else nothing to set
        }
    }

    /**
     * Value must be OVER or UNDER in any case, otherwise valueOf throws IllegalArgumentException.
     */
    public static void setLayoutOrder(String order){
        Watermark wm = getCurrentWaterMark();
        if (wm != null){
            if (order != null){
                wm.layout_order = DrawOrder.valueOf(order.toUpperCase());
            }//else nothing to set
        }else
            Log.logPrintf(1,"Watermark layout_order is not defined, using default\n");
    }

    /**
     * Value must name a Pages constant after upper-casing, e.g. "odd_except_first".
     */
    public static void setApplyToPages(String applyToPg){
        Watermark wm = getCurrentWaterMark();
        if (wm != null){
            if (applyToPg != null){
                wm.apply_to_pages = Pages.valueOf(applyToPg.toUpperCase());
            }//else nothing to set
        }else
            Log.logPrintf(1,"Watermark apply_to_pages is not defined, using default\n");
    }

    /**
     * Value must name an Alignment constant after upper-casing; it reaches output through
     * getParaProperties.
     */
    public static void setAlignment(String align){
        Watermark wm = getCurrentWaterMark();
        if (wm != null){
            if (align != null) {
                wm.alignment = Alignment.valueOf(align.toUpperCase());
            }//else nothing to set
        }else
            Log.logPrintf(1,"Watermark alignment is not defined, using default\n");
    }

    /**
     * Millimetres are converted and truncated to twips, e.g. "10" gives 566; a non-number throws
     * NumberFormatException.
     */
    public static void setDistanceFromEdge(String margin){
        Watermark wm = getCurrentWaterMark();
        if (wm != null){
            if (margin != null) {
            	// millimetres to twips
            	wm.position_edge_margin = (int) (Double.valueOf(margin) * 56.69291338582678);
            }//else nothing to set
        }else
            Log.logPrintf(1,"Watermark distance_from_edge is not defined, using default\n");
    }

}
