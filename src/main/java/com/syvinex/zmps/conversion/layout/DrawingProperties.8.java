package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.DORect;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.IFillProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

public class DrawingProperties implements IDrawingProperties {
	
	public boolean flipH = false;
	public boolean flipV = false;

	public int posrelh = -1;
	public int posrelv = -1;
	
	public FixedPoint cropFromTop = new FixedPoint(0,0);
	public FixedPoint cropFromBottom = new FixedPoint(0,0);
	public FixedPoint cropFromLeft = new FixedPoint(0,0);
	public FixedPoint cropFromRight = new FixedPoint(0,0);
	
	public BoxProperties parentBox;

	public GeometryProperties geo = new GeometryProperties();

	public FillProperties fillProps = new FillProperties();
	public boolean blipSecondaryFill = false;

	public LineProperties line = new LineProperties();

	public int flags;
	public int shapeType;

	public DrawingEffects effect = null;
	public DocLayout dLayout;
	private Coords extent;       // internal points modeled for the size of pictures and shapes after being cropped
	private int effectExtentLeft;  // additional extra empty space added to the extent at the left
	private int effectExtentTop;   // additional extra empty space added to the extent at the top
	private int effectExtentRight; // additional extra empty space added to the extent at the right
	private int effectExtentBottom; // additional extra empty space added to the extent at the bottom

	private int topPercent;
	private int heightPercent;
	private int heightRelative = -1;
	private int widthPercent;
	private int widthRelative = -1;

	public int parentGroupRotation;
	public boolean groupFlipV = false;
	public boolean groupFlipH = false;

	public void getCropParams(int width, int height, Coords cropSpanLeftTop,
			Coords cropSpanRightBot, Coords cropStartEndRatio,
			boolean flipCropParams) {
		double cropLeft = 0;
		double cropRight = 0;
		double cropTop = 0;
		double cropBottom = 0;
		
		// These locals refer to the same objects as the crop fields, so the swaps below copy
		// values into the fields themselves, not into copies.
		FixedPoint leftCrop =cropFromLeft, topCrop = cropFromTop, rightCrop = cropFromRight, bottomCrop = cropFromBottom;

		// The saved copy is needed because FixedPoint.copy overwrites leftCrop before its old
		// value is written into rightCrop.
		if(isFlippedH() && flipCropParams) {
			FixedPoint saveLeft = leftCrop.copy();
			FixedPoint.copy(rightCrop, leftCrop);
			FixedPoint.copy(saveLeft, rightCrop);
		}
		
		if(isFlippedV() && flipCropParams) {
			FixedPoint saveTop = topCrop.copy();
			FixedPoint.copy(bottomCrop, topCrop);
			FixedPoint.copy(saveTop, bottomCrop);
		}
		
		/* an integer part of 65535 marks a negative crop fraction */
		if (leftCrop.intValue == 65535)
			cropLeft = -((65535 - leftCrop.fraction) / 65536.0);
		else
			cropLeft = leftCrop.fraction / 65536.0;

		if (rightCrop.intValue == 65535)
			cropRight = -((65535 - rightCrop.fraction) / 65536.0);
		else
			cropRight = rightCrop.fraction / 65536.0;

		if (topCrop.intValue == 65535)
			cropTop = -((65535 - topCrop.fraction) / 65536.0);
		else
			cropTop = topCrop.fraction / 65536.0;

		if (bottomCrop.intValue == 65535)
			cropBottom = -((65535 - bottomCrop.fraction) / 65536.0);
		else
			cropBottom = bottomCrop.fraction / 65536.0;

		// Ratios for the output are clamped to [0, 0.9999], so a full crop never reaches 1.0.
		if (cropTop < 0.0)
			cropStartEndRatio.x = 0.0;
		else if (cropTop > 1.0)
			cropStartEndRatio.x = 0.9999;
		else
			cropStartEndRatio.x = cropTop;

		if (cropBottom < 0.0)
			cropStartEndRatio.y = 0.0;
		else if (cropBottom > 1.0)
			cropStartEndRatio.y = 0.9999;
		else
			cropStartEndRatio.y = cropBottom;

		// get the picture extent after cropping, shrink cropped amount to 0
		double addFrac = cropLeft + cropRight;
		// When left plus right is about 1.0, the divisor below would be near zero, so the sum is
		// nudged to 1.0001 or 0.9999 to keep the division finite. The top and bottom sum gets no
		// such nudge.
		if (ZMath.compareDouble(addFrac,1.0))
			if (addFrac > 1.0)
				addFrac = 1.0001;
			else
				addFrac = 0.9999;
		// The cropped fractions are applied to the size after cropping, so dividing by the kept
		// share (1 - addFrac) scales each span back to the uncropped picture. For example, width
		// 500 with 0.25 cut from each side gives 500 * 0.25 / 0.5 = 250 per side.
		cropSpanLeftTop.x = (int) ((width * cropLeft) / (1.0 - addFrac));
		cropSpanRightBot.x = (int) ((width * cropRight) / (1.0 - addFrac));

		addFrac = cropTop + cropBottom;
		cropSpanLeftTop.y = (int) ((height * cropTop) / (1.0 - addFrac));
		cropSpanRightBot.y = (int) (height * cropBottom / (1.0 - addFrac));

	}

	/**
	 * Returns the part of the image kept after cropping, as fractions of the whole: x and y are
	 * the left and top cuts, w and h the remaining share. Negative crops can make w or h greater
	 * than 1. The flipCropParams swap has the same effect on the fields as in the other overload.
	 */
	public DORect getCropParams(boolean binaryZeroDeg,
			boolean flipCropParams) {
		double cropLeft = 0;
		double cropRight = 0;
		double cropTop = 0;
		double cropBottom = 0;
		
		FixedPoint leftCrop =cropFromLeft, topCrop = cropFromTop, rightCrop = cropFromRight, bottomCrop = cropFromBottom;

		if(isFlippedH() && flipCropParams) {
			FixedPoint saveLeft = leftCrop.copy();
			FixedPoint.copy(rightCrop, leftCrop);
			FixedPoint.copy(saveLeft, rightCrop);
		}

		if(isFlippedV() && flipCropParams) {
			FixedPoint saveTop = topCrop.copy();
			FixedPoint.copy(bottomCrop, topCrop);
			FixedPoint.copy(saveTop, bottomCrop);
		}

		if (leftCrop.intValue == 65535)
			cropLeft = -((65535 - leftCrop.fraction) / 65536.0);
		else
			cropLeft = leftCrop.fraction / 65536.0;

		if (rightCrop.intValue == 65535)
			cropRight = -((65535 - rightCrop.fraction) / 65536.0);
		else
			cropRight = rightCrop.fraction / 65536.0;

		if (topCrop.intValue == 65535)
			cropTop = -((65535 - topCrop.fraction) / 65536.0);
		else
			cropTop = topCrop.fraction / 65536.0;

		if (bottomCrop.intValue == 65535)
			cropBottom = -((65535 - bottomCrop.fraction) / 65536.0);
		else
			cropBottom = bottomCrop.fraction / 65536.0;

		DORect cropImageRatio = new DORect();
		cropImageRatio.x = cropLeft;
		cropImageRatio.w = 1.0 - (cropLeft + cropRight);
		cropImageRatio.y = cropTop;
		cropImageRatio.h = 1.0 - (cropTop + cropBottom);
		return cropImageRatio;
	}

	public boolean isFlippedH() {
		boolean spFlipH = flipH;
		if (groupFlipH)
			spFlipH = !spFlipH;
		// A group flip inverts the shape's own flip. Flag bit 0x0040 forces a horizontal flip
		// whatever the other two say.
		return spFlipH || ((flags & 0x0040) != 0);
	}

	public boolean isFlippedV() {
		boolean spFlipV = flipV;
		if (groupFlipV)
			spFlipV = !spFlipV;

		// Same rule as isFlippedH, with bit 0x0080 for vertical.
		return (spFlipV || ((flags & 0x0080) != 0));
	}
	
	/**
	 * Only the fraction parts are checked, so a crop whose fraction is zero counts as uncropped
	 * whatever its integer part.
	 */
	public boolean isCropped() {
		if ((cropFromLeft.fraction == 0) && (cropFromRight.fraction == 0) 
				&& (cropFromBottom.fraction == 0) && (cropFromTop.fraction == 0))
			return false;
		return true;
	}

	/**
	 * -1 means unset and falls back to 2.
	 */
	public int getPosRelv() {
		if (posrelv == -1)
			return 2;
		return posrelv;
	}

	public int getPosRelh() {
		if (posrelh == -1)
			return 2;
		return posrelh;
	}

	public DrawingEffects getEffect() {
		return effect;
	}

	public Coords getExtent() {
		return extent;
	}

	/**
	 * The first call stores a copy of e, and later calls overwrite that copy's x and y, so the
	 * caller's object is never held.
	 */
	public void setExtent(Coords e) {
		if (extent == null)
			extent = e.copy();
		else {
			extent.x = e.x;
			extent.y = e.y;
		}
	}

	public int getEffectExtentLeft() {
		return effectExtentLeft;
	}

	public void setEffectExtentLeft(int eel) {
		effectExtentLeft = eel;
	}

	public int getEffectExtentTop() {
		return effectExtentTop;
	}

	public void setEffectExtentTop(int eel) {
		effectExtentTop = eel;
	}

	public int getEffectExtentRight() {
		return effectExtentRight;
	}

	public void setEffectExtentRight(int eer) {
		effectExtentRight = eer;
	}

	public int getEffectExtentBottom() {
		return effectExtentBottom;
	}

	public void setEffectExtentBottom(int eeb) {
		effectExtentBottom = eeb;
	}

	@Override
	public IFillProperties getFill() {
		return fillProps;
	}

	@Override
	public boolean getIgnoreLineWidth() {
		return ignoreLineWidth ;
	}

	@Override
	public void setIgnoreLineWidth(boolean ilw) {
		ignoreLineWidth = ilw;
	}

	@Override
	public boolean getBlipSecondaryFill() {
		return blipSecondaryFill;
	}

	/* Ad-hoc method of aligning points (via translate, not other transforms)
	 * not thought out for all transformed shapes
	 */
	public double rotatedTextLeft(TextFlow textFlow){
		
		double leftOffset = 0;
		// Rotation is 16.16 fixed-point degrees. The (int) casts below truncate, so 89.9 becomes
		// 89 and only exact 90, 180 or 270 reach their cases. Group rotation is added without
		// wrapping, so totals of 360 or more fall to the default.
		double rotate = getRotation(textFlow)/65536.0;
		double grot =  parentGroupRotation/65536.0;
		rotate += grot;
		double rLeft = textLeft(true);
		
		switch (shapeType) {
		case 13:
			switch ((int)rotate){
			case 90:
			case 180:
				leftOffset = 3* rLeft;
				break;
			case 270:

				break;
			default:
				/* 0  and others */
			break;
			}
			break;
		case 67:{
			switch ((int)rotate){
			case 90:
			case 180:
				leftOffset = geo.inscribeX[0];
				break;
			case 270:
				leftOffset = geo.inscribeY[0];
				break;
			default:
				/* 0  and others */
			break;
			}
			} break;
		case 231:
		case 68:{
			switch ((int)rotate){
			case 270:
				leftOffset = geo.inscribeY[0];
				break;
			case 90:
			case 180:
				leftOffset = 0.0;
				break;
			default:
				/* 0  and others */
			break;
			}
			} break;
		default:
			break;
		}  
		
		return leftOffset;
	}
	
	public double rotatedTextTop(TextFlow textFlow){
		
		// -1 is returned when no shape or angle case sets an offset, which tells callers apart
		// from a real offset of 0.
		double topOffset = -1;
		double rotate = getRotation(textFlow)/65536.0;
		double grot =  parentGroupRotation/65536.0;

		rotate += grot;
		
		double top = textTop(false);
		
		switch (shapeType) {
		case 5:
		case 8:
		case 231:{
			switch ((int)rotate){
			case 270:
			case 180:
				topOffset = 0;
				break;
			case 90:
				topOffset = geo.inscribeY[0];
				break;
			default:
				/* 0  and others */
			break;
			}
			} break;		
		case 13:{
			switch ((int)rotate){
			case 90:
				topOffset = 0;
				break;
			case 270:
				topOffset = top;
				break;
			case 180:{
				topOffset = top;
				} break;  
			default:
				/* 0  and others */
			break;
			}
			} break;
		default:
			break;
		}
		
		
		return topOffset;
	}
	
	/* swap shape coords when rotated */
	public boolean rotatedShapeVariantWidth(int sType){
		boolean  variant = false;
		if(sType < 0) sType = shapeType;
		
		switch(sType){
			case 231:
			case 67:

				variant= true;
				break;
			default:
				variant= false;
				break;
		}
		 
		return variant;
	}

	/**
	 * Percentages are stored as thousandths, so each product is divided by 1000. For example,
	 * widthPercent 500 on a 12240-wide page gives 12240 * 500 / 1000 = 6120. The product is taken
	 * before dividing, so it must fit in an int.
	 */
	public void setSize() {

		PageLayout curPage = dLayout.page;

		/* odd/even page selects inside/outside margins */
		boolean oddPage = ((curPage.pageCount + 1)%2) !=0 ;
		
		if(widthPercent > 0){
			// The full page width is the fallback whenever widthRelative is -1.
			int width = widthPercent * dLayout.page.getParsedPageWidth();
			int printablePageWidth = curPage.getParsedPageWidth() - (curPage.getLeftMargin(TextFlow.HOR_LTR) + curPage.getRightMargin(TextFlow.HOR_LTR));

			if (widthRelative != -1){
				switch (widthRelative) {
				case 0:
					  width =  widthPercent * printablePageWidth;
					break;
				case 1:
					width =  widthPercent * curPage.getParsedPageWidth();
					break;
				case 2:
					width =  widthPercent * curPage.getLeftMargin(TextFlow.HOR_LTR);
					break;
				case 3:
					width =  widthPercent * curPage.getRightMargin();
					break;
				case 4:{
					/* inside margin : right for DSC even positions; otherwise left */
					int innerMargin = (oddPage)? curPage.getRightMargin(TextFlow.HOR_LTR): curPage.getLeftMargin();
					width = widthPercent * innerMargin;
				}  break;
				case 5:{
					/* outside margin : left for DSC even positions; otherwise right */
					int outerMargin = (oddPage)? curPage.getLeftMargin(TextFlow.HOR_LTR): curPage.getRightMargin();
					width = widthPercent * outerMargin;
				}break;
				default:
					width =  widthPercent * curPage.getParsedPageWidth();
					break;
				}
			}
			/* widthPercent is x/1000 of 100 percent */
			width /= 1000;
			// The line width is taken off so that the stroked outline stays inside the requested
			// width.
			width -= line.getLineWidthTwips();
			
			setRight (getLeft() + width);
			// The drawing and its parent box are resized together so both keep the same width.
			parentBox.setRightOffset (parentBox.getLeftOffset() + width);
		}
		
		if (heightPercent > 0){
			int height = heightPercent * curPage.getParsedPageHeight();
			// For horizontal text, printable height runs from the top margin to the page's maximum
			// y. Vertical text uses the page height minus both margins instead.
			int printablePageHt = curPage.getPageMaxY() - curPage.pageTopMargin(dLayout);
			
			if(dLayout.page.getTextFlow().isVertical())
				printablePageHt = curPage.getParsedPageHeight() - curPage.getTopMargin(TextFlow.HOR_LTR) - curPage.getBottomMargin(TextFlow.HOR_LTR);

			if (heightRelative != -1){
				switch (heightRelative) {
					case 0:
						height =  heightPercent * printablePageHt;
						break;
					case 1:
						height =  heightPercent * curPage.getParsedPageHeight();
						break;
					case 2:
						height =  heightPercent * curPage.getTopMargin(TextFlow.HOR_LTR);
						break;
					case 3:
						height =  heightPercent * curPage.getBottomMargin(TextFlow.HOR_LTR);
						break;
					case 4:{
						/* inside margin : bottom for DSC even positions; otherwise top margin */
						int innerMargin = (oddPage)? curPage.getBottomMargin(TextFlow.HOR_LTR): curPage.getTopMargin(TextFlow.HOR_LTR);
						height = heightPercent * innerMargin;
					}  break;
					case 5:{
						/* outside margin : top for DSC even positions; otherwise bottom margin */
						int outerMargin = (oddPage)? curPage.getTopMargin(TextFlow.HOR_LTR): curPage.getBottomMargin(TextFlow.HOR_LTR);
						height = heightPercent * outerMargin;
					}break;
					default:
						height =  heightPercent * curPage.getHeight();
						break;
				}
			}
			height /= 1000;
			setBottom(getTop() + height);
			parentBox.setBottomOffset(parentBox.getTopOffset() + height);

		}
		
		/* the top coord is only moved down, never up */
		if (topPercent > 0){
			
			int printablePageHt = curPage.getPageMaxY() - curPage.pageTopMargin(dLayout);
			
			if(dLayout.page.getTextFlow().isVertical())
				printablePageHt = curPage.getParsedPageHeight() - curPage.getTopMargin(TextFlow.HOR_LTR) - curPage.getBottomMargin(TextFlow.HOR_LTR);

			// If posrelv is -1, setTop keeps the box's current top and is still divided by 1000,
			// which only lowers it, so the check below leaves the box where it is.
			int setTop = parentBox.getTopOffset();
			
			if (posrelv != -1){
				switch (posrelv) {
					case 0:
					setTop =  topPercent * printablePageHt;
						break;
					case 1:
						setTop =  topPercent * curPage.getParsedPageHeight();
						break;
					case 4:
						setTop =  topPercent * curPage.getTopMargin(TextFlow.HOR_LTR);
						break;
					case 5:
						setTop =  topPercent * curPage.getBottomMargin(TextFlow.HOR_LTR);
						break;
					case 6:{
						/* inside margin : bottom for DSC even positions; otherwise top margin */
						int innerMargin = (oddPage)? curPage.getBottomMargin(TextFlow.HOR_LTR): curPage.getTopMargin(TextFlow.HOR_LTR);
						setTop = topPercent * innerMargin;
					}  break;
					case 7:{
						/* outside margin : top for DSC even positions; otherwise bottom margin */
						int outerMargin = (oddPage)? curPage.getTopMargin(TextFlow.HOR_LTR): curPage.getBottomMargin(TextFlow.HOR_LTR);
						setTop = topPercent * outerMargin;
					}break;
					default:
						setTop =  topPercent * curPage.getHeight();
						break;
				}
			}
			setTop /= 1000;
			
			// The top is only moved down, never up.
			if(parentBox.getTopOffset() <setTop ) parentBox.setTopOffset(setTop );
		}
	}


	/**
	 * These flags are read during drawing, so nested calls can tell whether they are drawing a
	 * shadow, reflection or 3D pass.
	 */
	boolean inShadow = false;
	boolean inReflection = false;
	boolean in3D = false;
	boolean ignoreLineWidth = false;

	public void drawTextWithProperties(TextLayout textLayout, Coords boxPoint, Coords r, DocLayout layout) {	
		
		IEmitter emitter = DocLayout.emitter;
		// Every drawing pass moves textLayout.point, so it is saved here and restored after the
		// shadow pass and after the main text.
		Coords savePos = Coords.copy(textLayout.point);
		
		emitter.newPath();
		
		if (effect != null && (effect.isShadow || effect.isRefl)) {
			if (effect.isShadow && effect.shadowBlurRad != 0)
				effect.setOpacityForTextShadowBlur(textLayout);
			if (effect.isRefl)
				inReflection = true;
			
			inShadow = true;
			
			// The shadow pass runs only when the effect shifts for the shadow or reports another
			// shadow. restoreAfterShadow and the colour reset undo its changes before the main
			// text is drawn.
			if ((effect.shiftForShadow(this, true))
					|| (effect.otherShadow())) {
				Log.logPrintf(5, "Printing text shadow\n");
				emitter.comment("Text shadow");
				boolean drawn3D = false;

				if (effect.is3D) {
					in3D = true;
					drawn3D = effect.draw3DText(layout, textLayout, this);
					textLayout.textProps.setDoneShading(true);
				}

				// Plain text is the fallback when there is no 3D effect or the 3D drawing did not
				// succeed.
				if (!drawn3D) {
					drawSimpleText(layout, textLayout, boxPoint, r);
					textLayout.textProps.setDoneShading(true);
				}
				in3D = false;

				effect.restoreAfterShadow(this);
				emitter.setRGBColor(fillProps.foregroundColor);
			}
			textLayout.point = Coords.copy(savePos);
			inShadow = false;
		}
		
		Log.logPrintf(5, "Printing main text\n");
		emitter.comment("Main Text");
		
		boolean drawn3D = false;
		
		if (effect != null && effect.is3D) {
			in3D = true;
			drawn3D = effect.draw3DText(layout, textLayout, this);
			textLayout.textProps.setDoneShading(true);
		}

		if (!drawn3D) {
			drawSimpleText(layout, textLayout, boxPoint, r);
			textLayout.textProps.setDoneShading(true);
		}
		in3D = false;
		
		// Shading is marked done during each pass and cleared at the end, so the next text run
		// starts unshaded.
		textLayout.textProps.setDoneShading(false);
		textLayout.point = Coords.copy(savePos);
	}
}
