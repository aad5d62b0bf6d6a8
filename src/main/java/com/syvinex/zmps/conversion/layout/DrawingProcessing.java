/*
 * Renders one drawing item from its DrawingProperties through the item's emitter. drawItem grows
 * the parent bounding box, drops items that fall outside the printed page, and works out rotation,
 * flips and any reflection offset. It then dispatches by shape type to geometry path drawing, 3D
 * effect drawing, connectors, images or plain rectangles, and prints any attached text, tables and
 * equations. drawShape walks the geometry's command and parameter arrays, scaling them into the
 * shape's box and filling and stroking each sub path, with setArrowIndexes marking the commands
 * that carry arrowheads. A static reference to an EMF clip item is shared by every instance: while
 * it is set, that item's bounds stand in for the current item's own in parent box growth and page
 * checks.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.DORect;
import com.syvinex.java.util.Point3D;
import com.syvinex.java.util.RotatedRect;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.image.GradientProcessing;
import com.syvinex.zmps.conversion.pptx.AnimationX;

import java.util.Vector;

public class DrawingProcessing {

	/**
	 * Static, so it is shared across all instances and calls. It is set by items whose fill type
	 * is 14 and cleared by fill type 15 items or by resetEMFClipDprops, so the order in which
	 * items are drawn decides which clip item bounds the later items.
	 */
	private static DrawingProperties emf_clip_dProps = null;

	/**
	 * Draws one item. Items without a point or rotated point are skipped entirely. With
	 * suppressPrint true, only the parent box is grown. Otherwise the emitter receives a shape
	 * start, a saved graphics and clip state, the geometry or image, the text, and then the
	 * matching restores and shape end. Items drawn outside a shadow are marked printed, so a
	 * second call does not reapply text alignment rotation.
	 */
	void drawItem(DrawingProperties dProps, DocLayout dLayout, boolean suppressPrint) {
		int hlw;
		RotatedRect cropImg = null;
		double rot = 0, grot;
		double textRot = 0;
		Coords origPoint;
		boolean spFlipH, spFlipV, fhor, fver, binaryApp;

		if ((dProps.getPoint() == null) || (dProps.getRotatedPoint() == null)) {
			return;
		}

		// Grow the parent box by this drawing (or by the enclosing EMF clip shape)
		if (dProps.parentBox != null) {
			DrawingProperties curdProps = dProps;
			// Only the first fill type 14 item is captured here, and only while no clip item is
			// held; the fill switch further down replaces it with the newest one when the fill is
			// enabled.
			if (emf_clip_dProps == null && dProps.fillProps != null && dProps.fillProps.fillType == 14) {
				emf_clip_dProps = dProps;
			}
			// Clearing happens before the box is grown, so the item that closes the clip is
			// measured by its own bounds rather than by the clip item's.
			if (dProps.fillProps != null && dProps.fillProps.fillType == 15) {
				resetEMFClipDprops();
			}

			if (emf_clip_dProps != null) {
				curdProps = emf_clip_dProps;
			}
			// Example: a parent box of (100,100)-(500,500) and a rotated point of (50,200) with a
			// rotated width of 100 and height of 400 give minima.x 50, minima.y 100, maxima.x 500
			// and maxima.y 600.
			dProps.parentBox.minima.x = Math.min(dProps.parentBox.minima.x, curdProps.getRotatedPoint().x);
			dProps.parentBox.minima.y = Math.min(dProps.parentBox.minima.y, curdProps.getRotatedPoint().y);
			dProps.parentBox.maxima.x = Math.max(dProps.parentBox.maxima.x, curdProps.getRotatedPoint().x + curdProps.rotatedScaledWidth());
			dProps.parentBox.maxima.y = Math.max(dProps.parentBox.maxima.y, curdProps.getRotatedPoint().y + curdProps.rotatedScaledHeight());
		}

		// The return comes after the box growth, so measuring passes still enlarge the parent box
		// even though nothing is emitted.
		if (suppressPrint)
			return;

		/*
		 * Parallel 3D projection: no backward extrusion when the shape lies fully inside a square parent box.
		 */
		if (dProps.effect != null && dProps.parentBox != null) {
			if (dProps.effect.is3D && dProps.effect.is3DProjParallel) {
				double parentBoxWidth = dProps.parentBox.maxima.x - dProps.parentBox.minima.x;
				double parentBoxHeight = dProps.parentBox.maxima.y - dProps.parentBox.minima.y;
				// Parent box minima are made relative to the parent box point, so that shifts
				// caused by rotated children are taken out before the shape's left edge is
				// compared with them.
				double parentBoxStartX = dProps.parentBox.minima.x - dProps.parentBox.getPoint().x; // difference in box starting point due to rotations
				double boxWidth = dProps.getRight() - dProps.getLeft();
				double nextBoxOffsetX = dProps.getLeft() - parentBoxStartX;
				// Example: a 1000 by 1000 parent box, a start offset of 0 and a shape from left
				// 200 to right 700 give an offset of 200 and 200 + 500 < 1000, so the backward
				// extrusion is set to zero. A non-square box keeps the extrusion.
				if (parentBoxWidth == parentBoxHeight && 
						nextBoxOffsetX > 0f && 
						(nextBoxOffsetX + boxWidth < parentBoxWidth)) {
						dProps.effect.c3DExtrudeBackward = 0;
				}
			}
		}

		// The rotation value is divided by 65536 and the group rotation is added. For example,
		// 1966080 gives 30.0, and a group value of 655360 brings the total to 40.0.
		rot = dProps.getRotation(dLayout.page.getTextFlow()) / 65536.0;

		grot = dProps.parentGroupRotation / 65536.0;
		rot += grot;

		// The untouched point is kept because several branches below shift the point by the half
		// size r and must put it back afterwards.
		origPoint = Coords.copy(dProps.getPoint());
		spFlipH = dProps.flipH;
		spFlipV = dProps.flipV;
		// Group flips toggle the shape's own flips rather than being ORed in, so a shape flipped
		// inside a flipped group ends up unflipped for text and image purposes.
		if (dProps.groupFlipH) {
			spFlipH = !spFlipH;
		}
		if (dProps.groupFlipV) {
			spFlipV = !spFlipV;
		}
		// Flag bits 0x40 and 0x80 also force a horizontal or vertical flip. These values feed text
		// rotation and image flipping, while drawShape applies shape and group flips separately.
		fhor = spFlipH | (dProps.flags & 0x40) != 0;
		fver = spFlipV | (dProps.flags & 0x80) != 0;
		// binaryApp selects the binary handling for text rotation under a horizontal flip and for
		// shadow inheritance.
		binaryApp =  dLayout.exchangeRotatedOffsets;

		// skip drawings that are not on the currently printed page
		if (dLayout.isCheckDrawingIsinCurrentPage()) {

			// draw only if the drawing item is inside the printed page or is a watermark
			if (dLayout.page.drawingAreaPrinted != null && dProps.doesExcelDrawingNeedsShifting()) {
				boolean draw = false;
				// The page test uses the EMF clip item's bounds when one is held. A watermark
				// parent box lets the item through even when the test fails; parentBox is
				// dereferenced here without a null check.
				draw = isCurrentPageDrawingItem(dProps, dLayout);

				if (!dProps.parentBox.isWaterMark() && !draw) {
					return;
				}
			}
		}

		// The four corners of the non-rotated scaled bounds form the base rectangle, which is used
		// for reflection geometry and for the half size r below.
		cropImg = new RotatedRect();
		cropImg.TL = new Coords(dProps.nonRotatedScaledLeft, dProps.nonRotatedScaledTop);
		cropImg.TR = new Coords(dProps.nonRotatedScaledRight, dProps.nonRotatedScaledTop);
		cropImg.BR = new Coords(dProps.nonRotatedScaledRight, dProps.nonRotatedScaledBottom);
		cropImg.BL = new Coords(dProps.nonRotatedScaledLeft, dProps.nonRotatedScaledBottom);

		double reflOffsetX = 0.0, reflOffsetY = 0.0;

		if (dProps.isReflection) {
			// By default the reflection sits one full shape height below the original, so its top
			// meets the shape's bottom.
			reflOffsetY = cropImg.BR.y - cropImg.TL.y;
			double rot2D = rot;
			// check for 3D rotation
			if (dProps.effect.has3DRotation()) {
				// The 3D angles are divided by 65536 like the 2D rotation, and the Y angle has its
				// sign flipped.
				double rotx3D = dProps.effect.c3DRotationAngleX / 65536.0;
				double roty3D = -dProps.effect.c3DRotationAngleY / 65536.0;
				double rotz3D = dProps.effect.c3DRotationAngleZ / 65536.0;

				// An X angle between -270 and -90 turns the shape over, so 180 is taken off the Z
				// angle to keep the reflection the right way round.
				if (rotx3D >= -270f && rotx3D <= -90f) {
					rotz3D -= 180f;
				}

				boolean drawReflection = false;
				// A reflection is drawn when both X and Y lie outside the -270 to -90 band, or
				// both lie inside it. Mixed cases return without drawing anything. For example, X
				// -100 with Y 0 fails both tests.
				if (!drawReflection && (rotx3D <= -270f || rotx3D >= -90f) && (roty3D <= -270f || roty3D >= -90f)) {
					drawReflection = true;
				}
				if (!drawReflection && rotx3D >= -270f && rotx3D <= -90f && roty3D >= -270f && roty3D <= -90f) {
					drawReflection = true;
				}

				if (!drawReflection) {
					return;
				}

				// get the rotated image
				RotatedRect cropRotImg = cropImg.copy();

				if (rotx3D != 0.0) {
					double effRotX = Math.abs(rotx3D);
					// The X angle is reduced modulo 90, and in some bands it is mirrored. For
					// example, -300 gives 300 - 270 = 30, and since -300 <= -270 it becomes 60.
					// The effective height is then the height times sin(30), which is half the
					// height.
					effRotX = effRotX - (90.0 * Math.floor((effRotX / 90.0)));
					if (rotx3D <= -270.0 || rotx3D >= -180.0 && rotx3D <= -90.0) {
						effRotX = 90.0 - effRotX;
					}
					double effHeight = Math.abs((cropRotImg.TL.y - cropRotImg.BL.y) * Math.sin(Math.toRadians(90.0 - effRotX)));
					cropRotImg.scaleHeightTo(effHeight);
				}

				if (rotz3D != 0.0) {
					// The Z rotation turns the height-scaled rectangle about its own center before
					// the offsets are read from its corners.
					cropRotImg.rotateCoords(rotz3D, cropRotImg.getCenter());
				}

				// The horizontal offset is the slant between the top-left and bottom-left corners,
				// and the vertical offset is the rotated height, so the reflection follows the
				// tilted shape.
				reflOffsetX = cropRotImg.TL.x - cropRotImg.BL.x;
				reflOffsetY = cropRotImg.BL.y - cropRotImg.TL.y;

				if (rot2D != 0.0) {
					// get the 2D rotated image
					RotatedRect cropRotImg1 = cropImg.copy();
					cropRotImg1.rotateCoords(rot2D, cropRotImg1.getCenter());
					// work out 2D rotated extent and distance from top
					DORect cropRotExt = cropRotImg1.getExtent();
					// The bottom of the rotated extent is matched against each corner. The
					// vertical distance from the matching corner to its opposite corner becomes
					// the highest-point distance, and when several corners match, the last test
					// wins.
					double bottom = cropRotExt.y + cropRotExt.h;
					double dist = 0; // distance from bottom to highest point
					if (ZMath.compareDouble(bottom, cropRotImg1.TL.y)) {
						dist = Math.abs(cropRotImg1.TL.y - cropRotImg1.BR.y);
					}
					if (ZMath.compareDouble(bottom, cropRotImg1.BL.y)) {
						dist = Math.abs(cropRotImg1.BL.y - cropRotImg1.TR.y);
					}
					if (ZMath.compareDouble(bottom, cropRotImg1.TR.y)) {
						dist = Math.abs(cropRotImg1.BL.y - cropRotImg1.TR.y);
					}
					if (ZMath.compareDouble(bottom, cropRotImg1.BR.y)) {
						// The scale stored after this is that distance over the unrotated height.
						// For example, a distance of 1200 over a height of 1000 gives 1.2.
						dist = Math.abs(cropRotImg1.TL.y - cropRotImg1.BR.y);
					}
					// calc the MaxHeight2DRotatedImgScale
					dProps.maxHeight2DRotatedImgScale = (dist / (cropImg.BR.y - cropImg.TL.y));
				}
			} else if (rot2D != 0.0) {
				// get the rotated image
				RotatedRect cropRotImg = cropImg.copy();
				// Without 3D rotation, a 2D rotated shape uses the same corner matching, but the
				// distance replaces the reflection offset itself as well as setting the height
				// scale.
				cropRotImg.rotateCoords(rot2D, cropRotImg.getCenter());
				// work out 2D rotated extent and distance from top

				DORect cropRotExt = cropRotImg.getExtent();
				double bottom = cropRotExt.y + cropRotExt.h;

				if (ZMath.compareDouble(bottom, cropRotImg.TL.y)) {
					reflOffsetY = Math.abs(cropRotImg.TL.y - cropRotImg.BR.y);
				}
				if (ZMath.compareDouble(bottom, cropRotImg.BL.y)) {
					reflOffsetY = Math.abs(cropRotImg.BL.y - cropRotImg.TR.y);
				}
				if (ZMath.compareDouble(bottom, cropRotImg.TR.y)) {
					reflOffsetY = Math.abs(cropRotImg.BL.y - cropRotImg.TR.y);
				}
				if (ZMath.compareDouble(bottom, cropRotImg.BR.y)) {
					reflOffsetY = Math.abs(cropRotImg.TL.y - cropRotImg.BR.y);
				}

				// calc the MaxHeight2DRotatedImgScale
				dProps.maxHeight2DRotatedImgScale = (reflOffsetY / (cropImg.BR.y - cropImg.TL.y));
			}

			// add reflection distance
			reflOffsetY += dProps.effect.reflProps.distance;
			// The reflection distance is added and the point is moved. origPoint is then reset, so
			// later restores return to the shifted position rather than the original one.
			Coords newpt = new Coords(reflOffsetX, reflOffsetY);
			dProps.setPoint(Coords.add(dProps.getPoint(), newpt));
			origPoint = Coords.copy(dProps.getPoint());
		}

		// half the non rotated size
		Coords r = new Coords((cropImg.BR.x - cropImg.TL.x) / 2.0, (cropImg.BR.y - cropImg.TL.y) / 2.0);

		// The corner opposite the point, which is used as the end of straight connectors.
		Coords oppPoint = new Coords(dProps.getPoint().x + (2 * r.x), dProps.getPoint().y + (2 * r.y));

		// Integer division, so a 15 twip line gives a half width of 7.
		hlw = dProps.line.getLineWidthTwips() / 2;

		Log.logPrintf(dProps.debug(1), "Shape=%d (%d commands) from LT(%d,%d)", dProps.shapeType, dProps.geo.nPathCommands, (int) cropImg.TL.x, (int) cropImg.TL.y);
		Log.logPrintf(dProps.debug(1), " to RB(%d,%d)", (int) cropImg.BR.x, (int) cropImg.BR.y);
		if (dProps.flipH) {
			Log.logPrintf(dProps.debug(1), " flipH");
		}
		if (dProps.flipV) {
			Log.logPrintf(dProps.debug(1), " flipV");
		}
		if (dProps.groupFlipH) {
			Log.logPrintf(dProps.debug(1), " groupFlipH");
		}
		if (dProps.groupFlipV) {
			Log.logPrintf(dProps.debug(1), " groupFlipV");
		}
		Log.logPrintf(dProps.debug(1), " with rot=%.2f (rotation=%.2f, grot=%.2f)\n", rot, dProps.rotation / 65536., grot);

		// A missing fill is replaced by a default one, because everything below dereferences
		// fillProps.
		if (dProps.fillProps == null)
			dProps.fillProps = new FillProperties();

		// Line and fill share the item's emitter and a freshly created DrawingPrimitives, so path
		// positions recorded while drawing are seen by both.
		dProps.line.emitter = dProps.fillProps.emitter = dProps.emitter;

		dProps.drp = new DrawingPrimitives(dProps.emitter);
		dProps.line.drp = dProps.drp;
		dProps.fillProps.drp = dProps.drp;

		if (!dProps.inShadow)
			dProps.evaluateDrawingColors();

		// Some parsed fill type 6 values are remapped before any fill decision; see
		// modifiedFillType.
		dProps.fillProps.fillType = modifiedFillType(dProps, dProps.fillProps.fillType, dProps.isXML);

		// A shape shadow passes to its text only for unfilled shapes with text, shadow type 0 and
		// the inheritable flag set.
		if ((dProps.effect != null) && (dProps.effect.isShadow) && ((dProps.fillProps == null) || (!dProps.fillProps.fillEnabled)) && (dProps.textList != null)
				&& !dProps.textList.isEmpty() && (dProps.effect.shadowType == 0) && (dProps.effect.shadowInheritable)) {
			inheritShadow(dProps, dProps.effect, dProps.textList, binaryApp);
		}

		if ((dProps.shapeType != 20) || (dProps.shapeType == 32)) {
			if ((dProps.width() == 0) || (dProps.height() == 0)) {
				Log.logPrintf(dProps.debug(1), "Zero sized shape!\n");
			}
		}

		dProps.emitter.comment("Shape=" + (new Integer(dProps.shapeType)).toString());

		// Geometry shapes (types 0 and 100) and auto shapes count as shapes for the empty-path
		// early returns in the fill switch.
		boolean isShape = dProps.shapeType == 0 || dProps.shapeType == 100 || dProps.isAutoShape();

		// Fill types 12 to 15 save or restore named graphics states. A 12 or 14 item with no path
		// commands that counts as a shape only records the state and returns, before the shape
		// start is emitted.
		if (dProps.fillProps.isFillEnabled()) {
			switch (dProps.fillProps.fillType) {
			case 12:
				dProps.emitter.saveGS("UnclippedGS");
				if (dProps.geo.nPathCommands == 0 && isShape) {
					return;
				}
				break;
			case 13:
				dProps.emitter.restoreGS("UnclippedGS");
				// A fill type 13 item that is not a background restores the state, reapplies its
				// foreground colour when it has no opacity set, and stops there. Background items
				// go on to be drawn.
				if (!dProps.bg) {
					if (dProps.fillProps.foregroundColor != -1 && dProps.fillProps.foregroundOpacity == -1) {
						dProps.emitter.setRGBColor(dProps.fillProps.foregroundColor);
					}
				}
				if (!dProps.bg) {
					return;
				}
				break;
			case 14:
				emf_clip_dProps = dProps; // the top level EMF clip shape
				dProps.emitter.saveGS("UnclippedEMFGS");
				if (dProps.geo.nPathCommands == 0 && isShape) {
					return;
				}
				break;
			case 15:
				// leaving the EMF clip, so the next drawing is not bounded by it
				resetEMFClipDprops();
				dProps.emitter.restoreGS("UnclippedEMFGS");
				if (!dProps.bg) {
					return;
				}
				break;
			default:
				break;
			}
		}

		if (dProps.animationSpid > -1) {
			// Animated shapes take the layout's paragraph list, replacing whatever list the item
			// held.
			dProps.paragraphList = new Vector();
			dProps.paragraphList = dProps.dLayout.paragraphList;
		}

		// Every path from here reaches the matching emitShapeEnd at the end of this method,
		// because the branches below use break rather than return.
		AnimationX.emitShapeStart(dProps, dProps.emitter);

		// This gsave pairs with the grestore after the shape switch, and clipSave pairs with
		// clipRestore, so clips set while drawing text end with this item.
		dProps.emitter.gsave();

		if (dProps.ropCode.getOpcode() != -1) {
			if (dProps.debug(1) != 0)
				dProps.emitter.comment("want ROP of 0x" + Integer.toHexString(dProps.ropCode.getOpcode()));
			boolean isRopSet = false;
			// Only a ROP of type 0 with binary value 9 is attempted. Any other ROP, or a refused
			// one, is logged and drawing continues without it.
			if ((dProps.ropCode.getType() == 0) && (dProps.ropCode.getBinary() == 9)) {
				isRopSet = dProps.emitter.setRop(8913094);
			}
			if (!isRopSet)
				Log.logPrintf(dProps.debug(1), "Didn't get ROP of 0x" + Integer.toHexString(dProps.ropCode.getOpcode()) + "\n");
		}

		dProps.emitter.newPath();

		dProps.emitter.clipSave();

		// Now set the drawing parameters (e.g. style is part of the
		// graphics state).
		// Since we might be drawing a group of shapes, this must be done
		// for each shape.
		dProps.line.setLineType(dProps);

		if (!dProps.inShadow) {
			// a vertically flipped shape gets its text turned by 180 degrees
			if (fver && !dProps.textFlowsInRotatedDims) {
				// This changes textDir on the item itself, and the modulo-4 arithmetic below reads
				// it.
				dProps.textDir += 2;
			}
			if (dProps.isTextFlowsInRotatedDims() && dProps.isRotatedCoords(dProps.rotation)) {
				// Text flowing in rotated dimensions uses only the quarter-turn direction. For
				// example, textDir 3 gives 270, or 180 in a vertical page text flow.
				textRot = 90 * (dProps.textDir % 4);
				if (dLayout.page.getTextFlow().isVertical()) {
					textRot -= 90;
				}
			} else {
				if (!dProps.isTextUpright()) {
					// Text that is not upright adds the shape rotation. For example, rot 30 with
					// textDir 1 gives 120.
					textRot = rot + 90 * (dProps.textDir % 4);
				} else {
					if (dLayout.page.getTextFlow().isVertical()) {
						textRot = rot;
					}
				}
			}

			// binary apps with horizontal flip rotate the text the other way
			if (binaryApp && fhor) {
				// Example: 90 becomes 270, and 0 becomes 360.
				textRot = 360 - textRot;
			}

			if (dProps.textList != null && dProps.textList.size() > 0) {
				// The printed flag, which is set at the end of this method, keeps the alignment
				// rotation from being applied to the same text list twice.
				if (!dProps.printed) {
					dProps.textAlignmentRotation(dLayout, dProps.textList, textRot, r);
				}
			}

			if (dProps.textList != null && dProps.textList.size() > 0)
				dLayout.page.formatLayouts(dLayout, dProps.textList, true);
		}

		if (dProps.shapeType == 0) {
			// The point is moved to the shape center because drawShape translates to the point and
			// offsets the geometry by minus its own center. It is restored right after drawing.
			dProps.setPoint(Coords.add(dProps.getPoint(), r));
			if (dProps.effect != null && dProps.effect.is3D) {
				dProps.in3D = true;
				dProps.effect.draw3DShape(dLayout, dProps);
				dProps.in3D = false;
			} else {
				drawShape(dProps, dLayout.page.getTextFlow());
			}
			dProps.setPoint(origPoint);
		} else if (dProps.shapeType == 100) {
			dProps.setPoint(Coords.add(dProps.getPoint(), r));

			// Limited-geometry shapes stretch the geometry to the box's aspect ratio. For example,
			// a 2000 by 1000 box gives ss 1000, propWidth 2 and propHeight 1, which doubles
			// geoRight. With both limits zero, or a shorter side of 1 or less, the proportions
			// stay 1.
			double ss = Math.min(dProps.nonRotatedScaledWidth(), dProps.nonRotatedScaledHeight());
			if (ss > 1. && (dProps.geo.xLimo != 0 || dProps.geo.yLimo != 0)) {
				dProps.geo.propHeight = dProps.nonRotatedScaledHeight() / ss;
				dProps.geo.propWidth = dProps.nonRotatedScaledWidth() / ss;
			} else {
				dProps.geo.propHeight = 1.;
				dProps.geo.propWidth = 1.;
			}
			dProps.geo.geoRight *= dProps.geo.propWidth;
			dProps.geo.geoBottom *= dProps.geo.propHeight;
			// Guides are evaluated only after geoRight and geoBottom are stretched, so their
			// results use the stretched extent.
			dProps.geo.evaluateGuides(dProps.isXML);
			dProps.geo.resolveGuides(dProps.isXML);

			if (dProps.effect != null && dProps.effect.is3D) {
				dProps.in3D = true;
				dProps.effect.draw3DShape(dLayout, dProps);
				dProps.in3D = false;
			} else {
				drawShape(dProps, dLayout.page.getTextFlow());
			}
			dProps.setPoint(origPoint);
			if (!dProps.inShadow && dProps.textList != null && !(dProps.textList.isEmpty())) {
				evaluateFontColors(dProps, dProps.textList);

				// maxY is the bottom limit for fitted text. Shapes with rotated coordinates
				// measure it from the rotated point with rotated text metrics.
				double maxY = dProps.getPoint().y + dProps.textTop(false) + dProps.textHeight(false);
				if (dProps.isRotatedCoords()) {
					maxY = dProps.getRotatedPoint().y + dProps.textTop(true) + dProps.textHeight(true);
				}

				// This branch passes the text rotation negated, while the auto shape and rectangle
				// branches pass it unchanged.
				dLayout.dumpFittedText(dProps.textList, maxY, dProps.enableTextOverflow, false, false, -textRot, dProps.getPoint(), dProps.nonRotatedScaledWidth(),
						dProps.nonRotatedScaledHeight(), dProps);
			}
		} else if (dProps.isAutoShape()) {
			dProps.setPoint(Coords.add(dProps.getPoint(), r));
			if (dProps.effect != null && dProps.effect.is3D) {
				dProps.in3D = true;
				dProps.effect.draw3DShape(dLayout, dProps);
				dProps.in3D = false;
			} else {
				// The emitter gets the first chance to draw an auto shape natively; geometry path
				// drawing is used only when it returns false.
				if (!dProps.emitter.drawShape(dProps)) {
					drawShape(dProps, dLayout.page.getTextFlow());
				}
			}
			dProps.setPoint(origPoint);

			if (!dProps.inShadow && dProps.textList != null && !(dProps.textList.isEmpty())) {
				evaluateFontColors(dProps, dProps.textList);

				double maxY = dProps.getPoint().y + dProps.textTop(false) + dProps.textHeight(false);

				// clip the text to the shape when text overflow is disabled
				if (!dProps.enableTextOverflow && (ApplicationInfo.isExcel() || ApplicationInfo.isWord())) {
					// set the overflow height for the fitted image if necessary
					double extra = getExtraSpaceWithItalicEOL(dProps);
					// Overflowing inline images are measured before the clip is set, and that call
					// may restore the emitter clip.
					setOverFlowHtForFittedImage(dProps, dProps.textList);

					// Java's && binds tighter than ||, so this holds when rot is zero, or when in
					// Word with a non-orthogonal rot and text that does not flow in rotated
					// dimensions.
					if ((rot == 0) || (ApplicationInfo.isWord() && !ZMath.isOrthogonal(rot)) && !dProps.isTextFlowsInRotatedDims()) {
						if (extra > 0) {
							emitClipRectangle(dProps, dProps.getPoint(), r, hlw, rot, extra, textRot);
						} else {
							emitClipRectangle(dProps, dProps.getPoint(), r, hlw, rot, 0.0, textRot);
						}
					}
				}

				// rotated text uses the rotated position for its bottom limit
				if (textRot > 0.0) {
					// Rotated text measures its bottom limit from the rotated point with rotated
					// text metrics.
					maxY = dProps.getRotatedPoint().y + dProps.textTop(true) + dProps.textHeight(true);
				}

				if (dProps.isTextFlowsInRotatedDims() && dProps.isRotatedCoords() && dProps.isInscribedAutoShape()) {
					// Inscribed auto shapes whose text flows in rotated dimensions let text run to
					// the bottom of the rotated box.
					maxY = dProps.getRotatedPoint().y + dProps.rotatedScaledHeight();
				}

				// The clip path is cleared so that the text drawing starts a new path.
				dProps.emitter.newPath();

				dLayout.dumpFittedText(dProps.textList, maxY, dProps.enableTextOverflow, false, false, textRot, dProps.getPoint(), dProps.nonRotatedScaledWidth(),
						dProps.nonRotatedScaledHeight(), dProps);
			}

			if (!dProps.inShadow) {
				// Tables are printed for every auto shape that is not in a shadow, and the second
				// argument is true only for shape type 202.
				dLayout.printTables(dProps.tableList, dProps.shapeType == 202);
				if (dProps.equationList != null) {
					dLayout.printEquations(dProps.equationList);
				}
			}
		} else {
			switch (dProps.shapeType) {
			case 20:
			case 32:
				// Types 20 and 32 draw a straight connector from the point to the opposite corner,
				// applying the combined rotation.
				dProps.line.drawLineConnector(dProps.getPoint(), oppPoint, rot, dProps);
				break;
			case 33:
			case 34:
			case 35:
			case 36:
				dProps.line.drawBentLineConnector(dProps);
				break;
			case 37:
			case 38:
			case 39:
			case 40:
				dProps.line.drawCurvedLineConnector(dProps);
				break;
			case 75: {
				// For XML, the border reference point grows by half the line width divided by 635.
				// For example, a line width of 12700 adds 10 to each half size.
				Coords pointForPictureBorder = r.copy(); // r is already the offset for the current rectangle

				if (ApplicationInfo.isXml) {
					pointForPictureBorder.x = r.x + (dProps.line.lineWidth / 2.0) / 635.0;
					pointForPictureBorder.y = r.y + (dProps.line.lineWidth / 2.0) / 635.0;
				}

				// Draw the image
				if ((dProps.iProps != null) && (!dProps.inShadow) && (!dProps.isDiagram || (dProps.fillProps.fillType != 2 && dProps.fillProps.fillType != 1))) {
					// Reached when image properties exist, the item is not in a shadow, and it is
					// either not a diagram or its fill type is neither 1 nor 2. The image size is
					// rounded from the scaled bounds.
					dProps.iProps.Width = ZMath.round(dProps.nonRotatedScaledWidth());
					dProps.iProps.Height = ZMath.round(dProps.nonRotatedScaledHeight());

					dProps.iProps.setUnCroppedImgParams(dProps.getPoint().roundToIntX(), dProps.getPoint().roundToIntY(), dProps, true);

					dProps.iProps.setFlipHorizontal(fhor);
					dProps.iProps.setFlipVertical(fver);
					
					// the drawn image excludes the overflow height
					if (dProps.isRotatedCoords()) {
						// With rotated coordinates the overflow is taken off the width, measured
						// from the rotated height. Otherwise it is taken off the height.
						dProps.iProps.Width = ZMath.round(dProps.rotatedScaledHeight() - dProps.iProps.overFlowHeight);
					} else {
						dProps.iProps.Height = ZMath.round(dProps.nonRotatedScaledHeight() - dProps.iProps.overFlowHeight);
					}

					// images are never drawn with a zero size
					if (dProps.iProps.Width == 0) {
						// A zero size becomes 1, and the uncropped twips size is seeded with it
						// only when the item is unrotated and that size is still zero.
						dProps.iProps.Width = 1;
						if ((rot == 0) && (Double.compare(dProps.iProps.unCropImgTwips.w, 0) == 0)) {
							dProps.iProps.setUnCropImgTwipsWidth(dProps.iProps.Width);
						}
					}
					if (dProps.iProps.Height == 0) {
						dProps.iProps.Height = 1;
						if ((rot == 0) && (Double.compare(dProps.iProps.unCropImgTwips.h, 0) == 0)) {
							dProps.iProps.setUnCropImgTwipsHeight(dProps.iProps.Height);
						}
					}

					Log.logPrintf(dProps.debug(1), "Image width = %d height = %d (%d,%d)\n", dProps.iProps.Width, dProps.iProps.Height,
							(int) dProps.getPoint().x, (int) dProps.getPoint().y);

					if (rot != 0) {
						if (dProps.isReflection) {
							// Reflections use the opposite rotation. The cast truncates, so 45.7
							// becomes 45.
							dProps.iProps.setRotation(-(int) rot);
						} else {
							dProps.iProps.setRotation((int) rot);
						}

						// Builds a rectangle from the four corners of the uncropped twips box.
						RotatedRect tmpRotatedRect = new RotatedRect(new Coords(dProps.iProps.unCropImgTwips.x, dProps.iProps.unCropImgTwips.y),
								new Coords(dProps.iProps.unCropImgTwips.x + dProps.iProps.unCropImgTwips.w, dProps.iProps.unCropImgTwips.y), new Coords(dProps.iProps.unCropImgTwips.x,
										dProps.iProps.unCropImgTwips.y + dProps.iProps.unCropImgTwips.h), new Coords(dProps.iProps.unCropImgTwips.x + dProps.iProps.unCropImgTwips.w,
										dProps.iProps.unCropImgTwips.y + dProps.iProps.unCropImgTwips.h));

						dProps.iProps.setUnCropImg(tmpRotatedRect);

						if (dProps.iProps.cropImageTwips != null) {
							// The cropped rectangle comes from the crop twips when they exist, and
							// otherwise from a copy of the uncropped one. Both are then rotated by
							// the negated image rotation about the cropped center.
							dProps.iProps.setCropImg(new RotatedRect(dProps.iProps.cropImageTwips));
						} else {
							dProps.iProps.setCropImg(dProps.iProps.getUnCropImg().copy());
						}

						dProps.iProps.setUnCropRotImg(dProps.iProps.getUnCropImg().copy());
						dProps.iProps.getUnCropRotImg().rotateCoords(-dProps.iProps.getRotation(), dProps.iProps.getCropImg().getCenter());

						dProps.iProps.setCropRotImg(dProps.iProps.getCropImg().copy());
						dProps.iProps.getCropRotImg().rotateCoords(-dProps.iProps.getRotation(), dProps.iProps.getCropImg().getCenter());
					}

					// The point moves to the center for 3D drawing and is put back in both
					// branches before the break.
					dProps.setPoint(Coords.add(dProps.getPoint(), r));

					if (dProps.effect != null && dProps.effect.is3D) {
						// 3D pictures are drawn as an enabled fill of type 3 through the 3D
						// rectangle path, not through the image dispatch.
						dProps.fillProps.fillType = 3;
						dProps.fillProps.fillEnabled = true;
						dProps.in3D = true;
						dProps.effect.draw3DRect(dLayout, pointForPictureBorder, rot, dProps);
						dProps.in3D = false;
						dProps.setPoint(origPoint);
						break;
					} else {
						dProps.setPoint(origPoint);
						// 2010 Excel pictures are not filled
						if (ApplicationInfo.is2010() && ApplicationInfo.isExcel()) {
							dProps.fillProps.setFillEnabled(false);
						}

						dProps.iProps.setPicEffects(dProps);

						// glow: draw the image once without glow, then with glow unless drawn by colour change
						if (dProps.effect != null && (dProps.shapeType == 1 || dProps.shapeType == 75) && dProps.effect.isGlow) {
							// Glowing pictures are dispatched once with glow turned off, then
							// again with it on unless the colour change alpha flag is set. After
							// that the image size is reset to the uncropped dimensions and the
							// scale-down factor is set to 1.
							dProps.iProps.hasGlow = false;
							dProps.effect.isGlow = false;
							readDispatchImage(dProps);
							dProps.iProps.hasGlow = true;
							dProps.effect.isGlow = true;

							if (!dProps.iProps.getColorChangeAlpha()) {
								readDispatchImage(dProps);
							}

							if (dProps.iProps.doImage.unCroppedDimensions != null) {
								dProps.iProps.doImage.width = (int) dProps.iProps.doImage.unCroppedDimensions.x;
								dProps.iProps.doImage.height = (int) dProps.iProps.doImage.unCroppedDimensions.y;
							}

							dProps.iProps.doImage.scaleDown = 1;
						} else {
							readDispatchImage(dProps);
						}

						if (ApplicationInfo.isXml) {
							// XML pictures with a line draw an unfilled rectangle around the
							// image. Without a line, a border list is drawn instead when one
							// exists.
							if (!dProps.line.noLine) {
								dProps.fillProps.setFillEnabled(false);
								dProps.setPoint(Coords.add(dProps.getPoint(), r));

								dProps.drawRectangle(dProps.getPoint().roundToIntX(), dProps.getPoint().roundToIntY(), pointForPictureBorder.roundToIntX(), pointForPictureBorder.roundToIntY(), rot, dLayout,
										dProps.nonRotatedScaledWidth(), dProps.nonRotatedScaledHeight());

								dProps.setPoint(origPoint);
							} else if (dProps.bordersList != null) {
								drawBorderList(dProps, rot, r, dLayout);
							}
						}

						if (!dProps.inShadow && (dProps.textList != null) && !(dProps.textList.isEmpty())) {
							evaluateFontColors(dProps, dProps.textList);

							// A true result from fitting the text counts one more entry in the
							// first slot of the shared missingCounts array.
							if (dLayout.dumpFittedText(dProps.textList, ZMath.round(dProps.getPoint().y + (2 * r.y)), dProps.enableTextOverflow, false, false, textRot, dProps.getPoint(),
									dProps.nonRotatedScaledWidth(), dProps.nonRotatedScaledHeight(), dProps)) {
								DrawingProperties.missingCounts[0]++;
							}
						}
						break;
					}
				} else if (dProps.fillProps.fillType != 9) {

					// Pictures without image data and with a fill type other than 9 draw only
					// their frame: a 3D rectangle, the border list, or a plain rectangle.
					if (dProps.effect != null && dProps.effect.is3D) {
						dProps.setPoint(Coords.add(dProps.getPoint(), r));
						dProps.in3D = true;
						dProps.effect.draw3DRect(dLayout, pointForPictureBorder, rot, dProps);
						dProps.in3D = false;
						dProps.setPoint(origPoint);
						break;
					}


					if (dProps.bordersList != null) {

						drawBorderList(dProps, rot, r, dLayout);

					} else {
						// Reflections skip the plain rectangle frame.
						if (!dProps.isReflection) {
							dProps.setPoint(Coords.add(dProps.getPoint(), r));
							dProps.drawRectangle(dProps.getPoint().roundToIntX(), dProps.getPoint().roundToIntY(), pointForPictureBorder.roundToIntX(), pointForPictureBorder.roundToIntY(), rot, dLayout,
									dProps.nonRotatedScaledWidth(), dProps.nonRotatedScaledHeight());
							dProps.setPoint(origPoint);
						}
					}
				}
				break;
			}
			case 302: {
				// Type 302 needs exactly six parameters, read as two 3D points; any other count
				// draws nothing.
				if (dProps.geo.pathParams.length != 6)
					break;

				Drawing3D d3d = new Drawing3D();
				Point3D p1 = new Point3D(dProps.geo.pathParams[0], dProps.geo.pathParams[1], dProps.geo.pathParams[2]);
				Point3D p2 = new Point3D(dProps.geo.pathParams[3], dProps.geo.pathParams[4], dProps.geo.pathParams[5]);
				d3d.draw3DLine(dProps, p1, p2);
			}
				break;
			case 303:
				// Type 303 needs exactly nine parameters, read as three 3D points of a plane.
				if (dProps.geo.pathParams.length != 9)
					break;

				Drawing3D d3d = new Drawing3D();
				Point3D p1 = new Point3D(dProps.geo.pathParams[0], dProps.geo.pathParams[1], dProps.geo.pathParams[2]);
				Point3D p2 = new Point3D(dProps.geo.pathParams[3], dProps.geo.pathParams[4], dProps.geo.pathParams[5]);
				Point3D p3 = new Point3D(dProps.geo.pathParams[6], dProps.geo.pathParams[7], dProps.geo.pathParams[8]);
				d3d.draw3DPlane(dProps, p1, p2, p3);
				break;
			default:
				// For items with bwart and shape types 25 to 31, the fill is enabled exactly when
				// the line is drawn.
				if (dProps.bwart != null && (dProps.shapeType >= 25 && dProps.shapeType <= 31))
					dProps.fillProps.setFillEnabled(!dProps.line.noLine);
				dProps.setPoint(Coords.add(dProps.getPoint(), r));

				// Here r, the rounded half size, is passed as the rectangle's second coordinate
				// pair, and the rectangle is drawn only when there is a line or an enabled fill.
				if (!dProps.line.noLine || dProps.fillProps.isFillEnabled())
					dProps.drawRectangle(dProps.getPoint().roundToIntX(), dProps.getPoint().roundToIntY(), r.roundToIntX(), r.roundToIntY(), rot, dLayout, dProps.nonRotatedScaledWidth(),
							dProps.nonRotatedScaledHeight());
				dProps.setPoint(origPoint);
				if (!dProps.inShadow && (dProps.textList != null) && (!dProps.textList.isEmpty())) {
					evaluateFontColors(dProps, dProps.textList);

					dLayout.dumpFittedText(dProps.textList, ZMath.round(dProps.getPoint().y + (2 * r.y)), dProps.enableTextOverflow, false, false, textRot, dProps.getPoint(),
							dProps.nonRotatedScaledWidth(), dProps.nonRotatedScaledHeight(), dProps);
				}
				break;
			}
		}

		// Restores are done in reverse order of the saves: clip first, then graphics state.
		dProps.emitter.clipRestore();
		dProps.emitter.grestore();

		// The shared current text colour is set again after the restore, so following text keeps
		// its colour.
		if (TextProperties.currentColor != -1) {
				dProps.emitter.setRGBColor(TextProperties.currentColor);
		}

		String restoreName = null;
		// Filled clip items of type 14 or 12 restore their clipped named state. The matrix is
		// saved and restored around it so the current transformation survives the state swap.
		if (dProps.isFilled()) {
			if (dProps.fillProps.fillType == 14) {
				restoreName = "ClippedEMFGS";
			} else if (dProps.fillProps.fillType == 12) {
				restoreName = "ClippedGS";
			} 

			if (restoreName != null) {
				dProps.emitter.saveMatrix("CTM");
				dProps.emitter.restoreGS(restoreName);
				dProps.emitter.restoreMatrix("CTM");
			}
		}

		AnimationX.emitShapeEnd(dProps, dProps.emitter);

		if (!dProps.inShadow) {
			// Shadow passes leave the flag unset, so the real drawing still performs text
			// alignment.
			dProps.printed = true;
		}
	}

	/**
	 * Marks a box with an outline of width 1 and both diagonals; a colour of -1 is passed through
	 * to the emitter.
	 */
	private static void drawCrossInBox(DORect r, int color, IEmitter emitter) {
		emitter.drawSimpleBox(r.x, r.y, r.w, r.h, 1.0, color, -1);
		emitter.setLineWidth(1.0);
		emitter.drawLine(r.TL, r.BR, true);
		emitter.drawLine(r.TR, r.BL, true);
	}

	/**
	 * Reads, effects and dispatches an item's image. When output is disabled, the internal image
	 * data is released and true is returned. Otherwise the result is true only when both the read
	 * and the dispatch succeed. Image channels and emitter data are deleted on every path that
	 * reads.
	 */
	static boolean readDispatchImage(DrawingProperties dProps) {
		boolean dispatchOutput = false;

		if (dProps.emitter.outputDisabled()) {
			dProps.iProps.releaseInternal();
			return (true);
		}

		boolean imageReadSuccess = dProps.iProps.readImageIntoBuffer(dProps);

		if (dProps.iProps.hasGradientFill) {
			// The gradient is rendered into the image buffer whether or not the read succeeded.
			GradientProcessing.renderGradient(dProps.fillProps.gradFillProps, dProps.iProps.doImage);
		}

		if (imageReadSuccess) {
			// WordArt text is flushed with mode 4 before the image and with mode 8 after it, so
			// text queued around the image is emitted on the correct side of it.
			dProps.emitter.flushWordArtText(false, 4, null);
			// Effects rotate with the shape only when the shape is not vertically flipped and the
			// fill's rotWithShape flag is set.
			dProps.iProps.applyEffects(!dProps.flipV && dProps.fillProps.rotWithShape);
			dispatchOutput = dProps.iProps.dispatchFullImage(dProps);

			dProps.emitter.flushWordArtText(false, 8, null);
		} else if (!dProps.iProps.fillShape && dProps.iProps.inputImageType != null && !dProps.iProps.inputImageTypeIsMetaFile()) {
			// Crossed box marks images of an invalid type
			drawCrossInBox(new DORect(dProps.getPoint().roundToIntX(), dProps.getPoint().roundToIntY(), dProps.iProps.Width, dProps.iProps.Height), -1, dProps.emitter);
		}

		dProps.iProps.deleteImageChannels();
		dProps.iProps.deleteEmitterData();

		return(dispatchOutput && imageReadSuccess);
	}

	/**
	 * Remaps fill type 6 for geometry shapes and for auto shapes without a gradient fill. Word
	 * gives 5; in other applications, versions before 2007 give 5 unless the shape type is 61, 62,
	 * 63 or 106, and everything else gives 8. Other fill types are returned unchanged.
	 */
	private int modifiedFillType(DrawingProperties dProps, int parsedFill, boolean isXML) {
		boolean modify = dProps.shapeType == 100 || (dProps.isAutoShape() && dProps.geo.shapeGradFill == 0);
		int ans = parsedFill;
		if (modify && parsedFill == 6) {
			boolean fillableCallout = dProps.shapeType == 61 || dProps.shapeType == 62
					|| dProps.shapeType == 63 || dProps.shapeType == 106;
			if (ApplicationInfo.isWord()) {
				ans = 5;
			} else {
				if ((ApplicationInfo.version < 2007) && !fillableCallout){
					ans = 5;
				} else {
					ans = 8;
				}
			}
		}
		return ans;
	}

	/**
	 * Clips to the shape's text area. The rot argument is the half size r from drawItem, not an
	 * angle. For example, r of (1000,500), hlw 10 and extra 30 give a width of 2020 and a height
	 * of 990, with the left edge moved in by hlw.
	 */
	private void emitClipRectangle(DrawingProperties dprops, Coords pos, Coords rot, double hlw, double rotAngle, double extra, double textRot) {
		double width = ((2 * rot.x) - hlw) + extra;
		double height = (2 * rot.y) - hlw;
		boolean rotatedDimensions = dprops.isRotatedCoords();

		// non orthogonal rotation: clip to the rotated rectangle
		if (rotAngle != 0 && !ZMath.isOrthogonal(rotAngle)) {

			// For a non-orthogonal angle the inset rectangle's four corners are rotated about its
			// center and clipped as a closed path; the extra italic width is not used on this
			// path.
			Coords leftTop = pos.copy();
			leftTop.x += hlw;
			leftTop.y += hlw;
			Coords rightBot = new Coords(leftTop.x + ((2 * rot.x) - hlw), leftTop.y + ((2 * rot.y) - hlw));
			Coords rightTop = new Coords(rightBot.x, leftTop.y);
			Coords leftBot = new Coords(leftTop.x, rightBot.y);
			Coords center = new Coords(leftTop.x + rot.x, leftTop.y + rot.y);
			Coords rotLeftTop = DrawingProperties.calcRotatedPos(rotAngle, center, leftTop, dprops.dLayout);
			Coords rotLeftBot = DrawingProperties.calcRotatedPos(rotAngle, center, leftBot, dprops.dLayout);
			Coords rotRightTop = DrawingProperties.calcRotatedPos(rotAngle, center, rightTop, dprops.dLayout);
			Coords rotRightBot = DrawingProperties.calcRotatedPos(rotAngle, center, rightBot, dprops.dLayout);

			dprops.emitter.newPath();
			dprops.emitter.moveTo(rotLeftTop.x, rotLeftTop.y);
			dprops.emitter.lineTo(rotRightTop.x, rotRightTop.y);
			dprops.emitter.lineTo(rotRightBot.x, rotRightBot.y);
			dprops.emitter.lineTo(rotLeftBot.x, rotLeftBot.y);
			dprops.emitter.lineTo(rotLeftTop.x, rotLeftTop.y);
			dprops.emitter.clip();
		} else {
			if (rotatedDimensions && dprops.dLayout.page.getTextFlow().isVertical()) {
				// Rotated coordinates in a vertical page text flow clip at the rotated point with
				// width and height swapped.
				dprops.emitter.rectClip(dprops.getRotatedPoint().x + hlw, dprops.getRotatedPoint().y + hlw, height, width);
			} else {
				dprops.emitter.rectClip(pos.x + hlw, pos.y + hlw, width, height);
			}
		}

	}

	/**
	 * Updates each text entry's colour information before fitted text is printed. A recolor match
	 * stores the new value in valueC and leaves rgb unchanged. The drawing handler may then modify
	 * the colours. fcDark is set when all three rgb bytes are below 16.
	 */
	private void evaluateFontColors(DrawingProperties dprops, Vector textList) {
		if (textList == null)
			return;
		for (int i = 0; i < textList.size(); i++) {
			TextLayout tLayout = (TextLayout) textList.elementAt(i);
			if (tLayout.textProps != null) {
				if (dprops.recolorTable != null) {
					Integer textPropsRGB = new Integer(tLayout.textProps.rgb);
					Integer recolorRGB = dprops.recolorTable.get(textPropsRGB);
					if (recolorRGB != null) {
						tLayout.textProps.valueC = recolorRGB;
					}
				}
				if (dprops.dh != null) {
					dprops.dh.modifyFontColors(tLayout.textProps);
				}
				// The low byte is read as red, then green and then blue. For example, 0x0A0B0C
				// gives 12, 11 and 10, all below 16, so the text counts as dark.
				int fcr = tLayout.textProps.rgb & 255;
				int fcg = (tLayout.textProps.rgb >> 8) & 255;
				int fcb = (tLayout.textProps.rgb >> 16) & 255;
				tLayout.textProps.fcDark = ((fcr < 16) && (fcg < 16) && (fcb < 16));
			}
		}
	}

	/**
	 * Returns the largest horizontal lean of italic text in paragraphs with justification 2, and 0
	 * when text overflow is enabled or there is no text.
	 */
	private double getExtraSpaceWithItalicEOL(DrawingProperties dProps) {
		double extra = 0;
		if (!dProps.enableTextOverflow && dProps.textList != null && dProps.textList.size() > 0) {
			for (int i = 0; i < dProps.textList.size(); i++) {
				TextLayout tLayout = (TextLayout) dProps.textList.elementAt(i);
				if (tLayout.paragraph.justification == 2 && tLayout.textProps != null && tLayout.textProps.italic == true) {
					double angleC = 180 - (90 + tLayout.textProps.italicAngle);
					angleC = Math.toRadians(angleC);
					double sineC = Math.sin(angleC);

					// angleC is 90 minus the italic angle, so this works out to tan(angle) times
					// the baseline height. For example, 12 and 240 give about 51.
					double italicExtra = (Math.sin(Math.toRadians(tLayout.textProps.italicAngle)) * tLayout.baselineHeight) / sineC;
					extra = Math.max(extra, italicExtra);
				}
			}
		}
		return extra;
	}

	/**
	 * Decides whether an item touches the printed page, using the EMF clip item's rotated bounds
	 * unless the item is itself a fill type 14 clip. The bounds are shifted by the printed drawing
	 * area's origin before being compared with the page size.
	 */
	private boolean isCurrentPageDrawingItem(DrawingProperties dProps, DocLayout dLayout) {

		DrawingProperties curdProps = dProps;

		boolean emfClip = dProps.fillProps == null ? false : dProps.fillProps.fillType == 14;
		if (emf_clip_dProps != null && !emfClip) {
			curdProps = emf_clip_dProps;
		}

		double tX = dLayout.page.drawingAreaPrinted.x;
		double tY = dLayout.page.drawingAreaPrinted.y;

		double height = curdProps.rotatedScaledHeight();
		double width = curdProps.rotatedScaledWidth();

		Coords translatedStart = new Coords(curdProps.getRotatedPoint().x + tX, curdProps.getRotatedPoint().y + tY);
		Coords translatedEnd = new Coords(translatedStart.x + width, translatedStart.y + height);


		// True when a top or bottom edge lies within the page height and a left or right edge lies
		// within the page width.
		if (((translatedStart.y >= 0 && translatedStart.y <= dLayout.page.Height) ||
				(translatedEnd.y >= 0 && translatedEnd.y <= dLayout.page.Height)) 
				&&
				((translatedStart.x >= 0 && translatedStart.x <= dLayout.page.Width) ||
						(translatedEnd.x >= 0 && translatedEnd.x <= dLayout.page.Width))) {
			return true;
		} else if (translatedStart.y < 0 &&  (translatedStart.y + height)  > 0) {  // top is above the page, but it extends into the page
			return true;
		}
		return false;
	}

	/**
	 * Passes a shape's shadow to its text entries. Binary input copies only the colour and offset,
	 * and only into text that has no shadow yet. XML input gives text without its own shadow or 3D
	 * effect a copy of the shape effects with soft edge, glow, reflection and 3D turned off,
	 * marked as inherited.
	 */
	private void inheritShadow(DrawingProperties dProps, DrawingEffects eff, Vector tlList, boolean binary) {
		for (int i = 0; i < tlList.size(); i++) {
			TextLayout tLayout = (TextLayout) tlList.elementAt(i);
			TextProperties tProps = tLayout.textProps;

			if (tProps == null)
				continue;

			if (binary) {
				if (!tProps.shadow) {
					if (eff.shadowColorDefined) {
						// Without a drawing handler the shadow colour reference is converted
						// directly; with one, it is first mapped through the handler's drawing
						// colour.
						tProps.shadowColor = (dProps.dh == null) ? dProps.colorRef2rgb(eff.shadowColor) : dProps.colorRef2rgb(dProps.dh.getDrawingColor(eff.shadowColor));
					}
					if (eff.shadowOffsetDefined) {
						// Both offsets are divided by 635 before being stored on the text.
						tProps.shadowOffsetX = eff.getShadowOffsetX() / 635;
						tProps.shadowOffsetY = eff.getShadowOffsetY() / 635;
					}
					tProps.shadow = true;
				}
			} else {
				DrawingEffects te = tProps.textEffectsProps;
				if (te == null || (!te.isShadow && !te.is3D)) // do not inherit if shadow or 3d is already specified
				{
					te = new DrawingEffects();
					te = eff.copy();
					te.isSoftEdge = false;
					te.isGlow = false;
					te.isRefl = false;
					te.is3D = false; // inherited so is not 3d
					te.isShadowInherited = true;
					tProps.textEffectsProps = te;
				}
			}
		}
	}

	/**
	 * For inline boxes holding images whose text line runs past the shape's bottom limit, sets an
	 * overflow height on the box's image. maxY is the bottom of the non-rotated box less the
	 * bottom text inset divided by 635 and half the line width. The emitter clip is restored once
	 * for each box that is adjusted.
	 */
	private void setOverFlowHtForFittedImage(DrawingProperties dProps, Vector tList) {
		int hlw = dProps.line.getLineWidthTwips() / 2;
		Coords tl = new Coords(dProps.nonRotatedScaledLeft, dProps.nonRotatedScaledTop);
		Coords br = new Coords(dProps.nonRotatedScaledRight, dProps.nonRotatedScaledBottom);
		Coords r = new Coords((br.x - tl.x) / 2.0, (br.y - tl.y) / 2.0);

		for (int i = 0; i < tList.size(); i++) {
			TextLayout tLayout = (TextLayout) tList.elementAt(i);
			if (tLayout.inlineProps != null) {
				int maxY = (int) (dProps.getPoint().y + (2 * r.y) - ((dProps.dyTextBottom / 635) + hlw));

				if ((tLayout.point.y + tLayout.height() > maxY)) {
					if (tLayout.inlineProps instanceof BoxProperties) {
						BoxProperties box = (BoxProperties) tLayout.inlineProps;
						if (box != null && box.drawing.drawProps.iProps != null) {
							box.drawing.drawProps.iProps.setOverFlowHt(tLayout.point.y - maxY);
							dProps.emitter.clipRestore();
						}
					}
				}
			}
		}
	}

	/**
	 * Draws the geometry path into the shape's box. The path is translated to the point, rotated
	 * and flipped, then scaled from geometry units to drawing size. The caller must first move the
	 * point to the shape center, because the path is offset by minus the geometry center. Each end
	 * command fills and strokes the sub path built so far.
	 */
	private void drawShape(DrawingProperties dProps, TextFlow textFlow) {
		int cnr;
		int cns;
		int p = 0;
		int ps;
		int centerX, centerY;
		int offsetX, offsetY;
		int width, height;
		int newCommandStart = 0;
		int newParamStart = 0;
		int prevCommand = 4;
		double irot, grot;
		boolean iflipH, iflipV;
		boolean gflipH, gflipV;
		boolean fill = true;
		boolean stroke = true;
		boolean finished;
		StringBuffer sname;

		dProps.fillProps.accent = 0;

		// The geometry center becomes the origin, so a geometry spanning 0 to 21600 is drawn from
		// -10800 to 10800 around the translated point.
		centerX = (dProps.geo.geoLeft + dProps.geo.geoRight) / 2; // Origin for
		// drawing
		// geometry
		centerY = (dProps.geo.geoTop + dProps.geo.geoBottom) / 2;

		offsetX = -centerX;
		offsetY = -centerY;

		width = dProps.geo.width();
		height = dProps.geo.height();

		dProps.startArrowInd = 0;
		// An end index of -1 matches no command until setArrowIndexes finds the arrowable sub
		// path.
		dProps.endArrowInd = -1;
		dProps.arrowsPrinted = false;

		sname = new StringBuffer(dProps.geo.name == null ? "(undefined)" : dProps.geo.name);
		sname.append(dProps.isXML ? " (XML)" : " (BIN)");
		Log.logPrintf(dProps.debug(1), "Shape " + sname.toString() + " from origin=(%d,%d)\n", centerX, centerY);

		if (dProps.geo.nPathCommands == 0) {
			// With no commands and fewer than 3 parameters, only an enabled fill of type 3 gets a
			// substitute rectangle path, with stroking turned off. Anything else returns before
			// any graphics state is saved.
			if (dProps.geo.nPathParams < 3) {
				if (dProps.fillProps.isFillEnabled() && dProps.fillProps.fillType == 3) {
					dProps.geo.nPathParams = 8;
					dProps.geo.pathParams = new int[dProps.geo.nPathParams];
					dProps.geo.pathParams[0] = 0;
					dProps.geo.pathParams[1] = 0;
					dProps.geo.pathParams[2] = 0;
					dProps.geo.pathParams[3] = height;
					dProps.geo.pathParams[4] = width;
					dProps.geo.pathParams[5] = height;
					dProps.geo.pathParams[6] = width;
					dProps.geo.pathParams[7] = 0;
					Log.logPrintf(dProps.debug(1), "No path to draw! - will use enclosing rectangle.\n");
					stroke = false;
				} else {
					Log.logPrintf(dProps.debug(1), "!!! No path to draw!\n");
					return;
				}
			}
			// Example: 8 parameters give 8 / 2 - 1 = 3 lines, so the commands become a move of 1
			// step, lines of 3 steps, a close and an end. This covers the four corners (0,0),
			// (0,h), (w,h) and (w,0).
			int lines = (dProps.geo.nPathParams / 2) - 1;

			Log.logPrintf(dProps.debug(1), "Adding path with %d lines\n", lines);
			dProps.emitter.comment("Autogenerated shape commands");

			// move, lines, close, end
			dProps.geo.pathCommands = new short[4];
			dProps.geo.pathSteps = new short[4];
			dProps.geo.nPathCommands = 4;
			dProps.geo.pathCommands[0] = 2;
			dProps.geo.pathSteps[0] = 1;
			dProps.geo.pathCommands[1] = 0;
			dProps.geo.pathSteps[1] = (short) lines;
			dProps.geo.pathCommands[2] = 3;
			dProps.geo.pathSteps[2] = 0;
			dProps.geo.pathCommands[3] = 4;
			dProps.geo.pathSteps[3] = 0;
		}

		// Whether the last command is an end; if it is not, the shape is filled and stroked after
		// the loop.
		finished = dProps.geo.pathCommands[dProps.geo.nPathCommands - 1] == 4;

		if (dProps.geo.nGuides > 0) {
			Log.logPrintf(dProps.debug(1), "Evaluated guides:");
			for (int i = 0; i < dProps.geo.nGuides; i++) {
				if (dProps.geo.guidesResult[i] < Integer.MAX_VALUE)
					Log.logPrintf(dProps.debug(1), " @%d=%d", i, (int) dProps.geo.guidesResult[i]);
				else
					Log.logPrintf(dProps.debug(1), " @%d=%.0f", i, (float) dProps.geo.guidesResult[i]);
			}
			Log.logPrintf(dProps.debug(1), "\n");

			Log.logPrintf(dProps.debug(1), "Evaluated params:");
			for (int i = 0; i < dProps.geo.nPathParams; i++) {
				Log.logPrintf(dProps.debug(1), " %d", dProps.geo.pathParams[i]);
			}
			Log.logPrintf(dProps.debug(1), "\n");
		}

		// Zero sizes are widened to 1 so the scale below is never zero from the drawing side.
		if (dProps.nonRotatedScaledWidth() == 0)
			dProps.nonRotatedScaledRight = dProps.nonRotatedScaledLeft + 1;

		if (dProps.nonRotatedScaledHeight() == 0)
			dProps.nonRotatedScaledBottom = dProps.nonRotatedScaledTop + 1;

		// scaling is drawing width / geometry width
		dProps.geoScaleX = dProps.nonRotatedScaledWidth() / (double) width;
		// The scale is the drawing size over the geometry size. For example, a box 2000 wide with
		// a geometry 1000 wide gives 2.0. A geometry width of zero makes the scale infinite, and
		// the method returns before drawing.
		dProps.geoScaleY = dProps.nonRotatedScaledHeight() / (double) height;


		Log.logPrintf(dProps.debug(1), "geoScaleX (dw=%.2f / gw=%d) = %.5f\n",dProps.nonRotatedScaledWidth(), width, dProps.geoScaleX);
		Log.logPrintf(dProps.debug(1), "geoScaleY (dh=%.2f / gh=%d) = %.5f\n",dProps.nonRotatedScaledHeight(), height, dProps.geoScaleY);


		if (dProps.geoScaleX == 0 || dProps.geoScaleY == 0) {
			Log.logPrintf(dProps.debug(1), "Warning: geoScaling is ZERO!\n");
			return;
		}
		if (Double.isInfinite(dProps.geoScaleX) || Double.isInfinite(dProps.geoScaleY)) {
			Log.logPrintf(dProps.debug(1), "Warning: geoScaling is INFINITE!\n");
			return;
		}

		dProps.defaultInscribe();

		if (dProps.geo.nInscribe > 0) {
			// The first two inscribe points give the text box; for XML input with a limit below
			// 635, the box coordinates are divided by 21600.
			dProps.geo.boxLeft = dProps.geo.inscribeX[0];
			dProps.geo.boxTop = dProps.geo.inscribeY[0];
			dProps.geo.boxRight = dProps.geo.inscribeX[1];
			dProps.geo.boxBottom = dProps.geo.inscribeY[1];
		}

		if (dProps.geo.nInscribe > 0) {
			if (dProps.isXML) {
				if (dProps.geo.xLimo < 635) {
					dProps.geo.boxLeft /= 21600.0;
					dProps.geo.boxRight /= 21600.0;
				}
				if (dProps.geo.yLimo < 635) {
					dProps.geo.boxTop /= 21600.0;
					dProps.geo.boxBottom /= 21600.0;
				}
			}
		}

		if (dProps.isXML) {
			// For XML, the geometry takes the line's join and cap styles. For binary input, only
			// shapes other than types 0 and 100 copy the geometry join back onto the line.
			dProps.geo.joins = dProps.line.lineJoinStyle;
			dProps.geo.caps = dProps.line.lineEndCapStyle;
		}

		if (!ApplicationInfo.isXml) {
			if (dProps.shapeType != 0 && dProps.shapeType != 100) {
				dProps.line.lineJoinStyle = dProps.geo.joins;
			}
		} else {
			dProps.line.lineJoinStyle = dProps.geo.joins;
		}

		dProps.line.setLineType(dProps);

		dProps.emitter.gsave();

		// The translation is rounded to whole units at the point, which drawItem has already moved
		// to the center.
		dProps.emitter.translate(dProps.getPoint().roundToIntX(), dProps.getPoint().roundToIntY());

		irot = dProps.getRotation(textFlow) / 65536.0;
		dProps.rotationDeg = irot;


		grot = dProps.parentGroupRotation / 65536.0;

		iflipH = dProps.flipH | ((dProps.flags & 0x40) != 0);
		iflipV = dProps.flipV | ((dProps.flags & 0x80) != 0);
		gflipH = dProps.groupFlipH;
		gflipV = dProps.groupFlipV;

		// Reflections mirror the shape rotation as well as the offset.
		if (dProps.isReflection) {
			irot = -irot;
		}

		// XML rotates before flipping, binary flips before rotating

		if (ApplicationInfo.isXml) {
			// XML applies group rotation, group flips, shape rotation and then shape flips. Binary
			// applies group flips, group rotation, shape flips and then shape rotation. Each flip
			// also updates the 3D effect's flip state.
			if (grot != 0.0) {
				dProps.emitter.rotate(grot);
			}
		}

		if (gflipH) {
			dProps.emitter.concat(-1., 0., 0., 1., 0., 0.);
			if (dProps.effect != null) {
				dProps.effect.flip3DIncHor();
			}
		}
		if (gflipV) {
			dProps.emitter.concat(1., 0., 0., -1., 0., 0.);
			if (dProps.effect != null) {
				dProps.effect.flip3DIncVer();
			}
		}

		if (!ApplicationInfo.isXml) {
			if (grot != 0.0) {
				dProps.emitter.rotate(grot);
			}
		}

		if (ApplicationInfo.isXml) {
			if (irot != 0.) {
				dProps.emitter.rotate(irot);
			}
		}

		if (iflipH) {
			dProps.emitter.concat(-1., 0., 0., 1., 0., 0.);
			if (dProps.effect != null) {
				dProps.effect.flip3DIncHor();
			}
		}
		if (iflipV) {
			dProps.emitter.concat(1., 0., 0., -1., 0., 0.);
			if (dProps.effect != null) {
				dProps.effect.flip3DIncVer();
			}
		}

		if (!ApplicationInfo.isXml) {
			if (irot != 0.) {
				dProps.emitter.rotate(irot);
			}
		}


		/* Now scale the geometry coordinates to the actual size */

		// Make the path matrix exactly same as CTM
		dProps.emitter.matrixSaveRestoreOn(true);
		// The matrix before geometry scaling is saved under the name UnscaledCTM, and the shadow
		// and 3D transforms run before the scale is applied.
		dProps.emitter.saveMatrix("UnscaledCTM");

		if (dProps.effect != null) {
			dProps.effect.transformShadow(dProps);
			dProps.effect.transform3D(dProps);
		}

		// The scale is applied last, so the path coordinates below are in geometry units offset by
		// the center.
		dProps.emitter.scale(dProps.geoScaleX, dProps.geoScaleY);
		dProps.emitter.moveTo(0, 0);

		// The emitter may draw a type 202 shape itself, and in that case the path loop is skipped.
		if (dProps.shapeType == 202 && dProps.emitter.drawShape(dProps)) {
			return;
		}

		for (cnr = 0; cnr < dProps.geo.nPathCommands; cnr++) {
			int command = dProps.geo.pathCommands[cnr];
			cns = dProps.geo.pathSteps[cnr];
			// A step count of zero means one step.
			if (cns == 0) {
				cns = 1;
			}

			// An arc starting right after an end command strokes any pending delayed stroke and
			// starts a new path.
			if (prevCommand == 4 && (command == 23 || command == 25)) {
				if (!dProps.line.noLine && dProps.fillProps.delayedStroke && stroke) {
					dProps.strokeShape();
				}
				dProps.emitter.newPath();
			}
			// inside an open path the non-connecting forms become the connecting ones
			if (prevCommand != 4 && prevCommand != 3) {
				// The non-connecting ellipse and arc forms become their connecting versions when
				// the path is already open.
				if (command == 22) {
					command = 21;
				}
				if (command == 24) {
					command = 23;
				}
				if (command == 26) {
					command = 25;
				}
			}
			for (ps = 0; ps < cns; ps++) {
				// Just before the last step of the arrow's end command, the parameter index and
				// pen position are recorded as the arrowhead anchor.
				if (cnr == dProps.endArrowInd && ps == cns - 1) {
					dProps.lastParam = p;
					dProps.lastPos = dProps.drp.getDrawPosition();
				}

				switch (command) {
				case 0:
					if (dProps.startArrowInd == 0) {
						// The first drawing command seen while no arrowable sub path is set
						// records the arrow's start and end.
						setArrowIndexes(dProps, cnr, p);
					}
					// Absolute commands add the center offset to each point, and relative ones
					// pass their deltas unchanged. When parameters run out, the step draws nothing
					// and p stays where it was.
					if (dProps.haveParams(p, 2)) {
						dProps.drp.lineTo(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY);
						p += 2;
					}
					break;
				case 1:
					if (dProps.startArrowInd == 0) {
						setArrowIndexes(dProps, cnr, p);
					}
					if (dProps.haveParams(p, 6)) {
						dProps.drp.curveTo(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 2])
								+ offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 3]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 4]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 5])
								+ offsetY);
						p += 6;
					}
					break;
				case 2:
					if (dProps.haveParams(p, 2)) {
						dProps.drp.moveTo(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY);
						p += 2;
					}
					break;
				case 3:
					dProps.emitter.closePath();
					break;
				case 4:
					Log.logPrintf(dProps.debug(1), "End of sub shape\n");
					// Records the finished sub path's command and parameter ranges for fill and
					// stroke, then fills it unless a no-fill command came first, and strokes it
					// unless stroking is off, delayed or fully transparent. The no-fill and
					// no-stroke settings reset for the next sub path.
					dProps.subCommandStart = newCommandStart;
					dProps.subCommandEnd = cnr;
					newCommandStart = cnr + 1;
					dProps.subParamStart = newParamStart;
					newParamStart = p;
					// When stroking is off, a sub path that is not the last one clears the arrow
					// start so that a later sub path can claim the arrows.
					if ((cnr != dProps.geo.nPathCommands - 1) && (!stroke)) {
						dProps.startArrowInd = 0;
					}

					// fill each sub shape
					if (dProps.fillProps.isFillEnabled()) {
						if (fill) {
							dProps.fillShape(offsetX, offsetY, width, height, dProps.emitter);
						}
					}
					fill = true;

					if (!dProps.line.noLine && !dProps.fillProps.delayedStroke) {
						if (stroke && dProps.line.lineOpacity != 0) {
							dProps.strokeShape();
						}
					}
					stroke = true;

					if (!dProps.fillProps.delayedStroke)
						dProps.emitter.newPath();
					dProps.fillProps.accent = 0;
					break;
				case 10:
					if (dProps.startArrowInd == 0) {
						setArrowIndexes(dProps, cnr, p);
					}
					if (dProps.haveParams(p, 2)) {
						dProps.drp.rLineTo(dProps.getCoordX(dProps.geo.pathParams[p]), dProps.getCoordY(dProps.geo.pathParams[p + 1]));
						p += 2;
					}
					break;
				case 11:
					if (dProps.startArrowInd == 0) {
						setArrowIndexes(dProps, cnr, p);
					}
					if (dProps.haveParams(p, 6)) {
						dProps.drp.rCurveTo(dProps.getCoordX(dProps.geo.pathParams[p]), dProps.getCoordY(dProps.geo.pathParams[p + 1]), dProps.getCoordX(dProps.geo.pathParams[p + 2]),
								dProps.getCoordY(dProps.geo.pathParams[p + 3]), dProps.getCoordX(dProps.geo.pathParams[p + 4]), dProps.getCoordY(dProps.geo.pathParams[p + 5]));
						p += 6;
					}
					break;
				case 12:
					if (dProps.haveParams(p, 2)) {
						dProps.drp.rMoveTo(dProps.getCoordX(dProps.geo.pathParams[p]), dProps.getCoordY(dProps.geo.pathParams[p + 1]));
						p += 2;
					}
					break;
				case 21:
					if (dProps.haveParams(p, 6)) {
						dProps.drp.angleEllipseTo(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY, dProps
								.getCoordX(dProps.geo.pathParams[p + 2]), dProps.getCoordY(dProps.geo.pathParams[p + 3]), dProps.getAngle(dProps.geo.pathParams[p + 4]), dProps
								.getAngle(dProps.geo.pathParams[p + 5]));
						p += 6;
					}
					break;
				case 22:
					if (dProps.haveParams(p, 6)) {
						dProps.drp.angleEllipse(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY, dProps
								.getCoordX(dProps.geo.pathParams[p + 2]), dProps.getCoordY(dProps.geo.pathParams[p + 3]), dProps.getAngle(dProps.geo.pathParams[p + 4]), dProps
								.getAngle(dProps.geo.pathParams[p + 5]));
						p += 6;
						// After the first step, the loop's command becomes the connecting form, so
						// further steps continue from the current point.
						command = 21;
					}
					break;
				case 23:
					if (dProps.haveParams(p, 8)) {
						dProps.drp.arcTo(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 2])
								+ offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 3]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 4]) + offsetX, dProps
								.getCoordY(dProps.geo.pathParams[p + 5])
								+ offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 6]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 7]) + offsetY);
						p += 8;
					}
					break;
				case 24:
					if (dProps.haveParams(p, 8)) {
						dProps.drp.arc(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 2])
								+ offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 3]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 4]) + offsetX, dProps
								.getCoordY(dProps.geo.pathParams[p + 5])
								+ offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 6]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 7]) + offsetY);
						p += 8;
						command = 23;
					}
					break;
				case 25:
					if (dProps.haveParams(p, 8)) {
						dProps.drp.clockwiseArcTo(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 2])
								+ offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 3]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 4]) + offsetX, dProps
								.getCoordY(dProps.geo.pathParams[p + 5])
								+ offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 6]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 7]) + offsetY);
						p += 8;
					}
					break;
				case 26:
					if (dProps.startArrowInd == 0) {
						setArrowIndexes(dProps, cnr, p);
					}
					if (dProps.haveParams(p, 8)) {
						dProps.drp.clockwiseArc(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 2])
								+ offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 3]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 4]) + offsetX, dProps
								.getCoordY(dProps.geo.pathParams[p + 5])
								+ offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 6]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 7]) + offsetY);
						p += 8;
						command = 25;
					}
					break;
				case 27:
					if (dProps.haveParams(p, 2)) {
						dProps.drp.ellipticalQuadrantX(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY);
						p += 2;
						// Quadrant commands 27 and 28 alternate on each step. For example, command
						// 27 with 3 steps draws X, Y and then X quadrants.
						command = 28;
					}
					break;
				case 28:
					if (dProps.haveParams(p, 2)) {
						dProps.drp.ellipticalQuadrantY(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY);
						p += 2;
						command = 27;
					}
					break;
				case 29:
					if (dProps.haveParams(p, 4)) {
						dProps.drp.quadBezierTo(dProps.getCoordX(dProps.geo.pathParams[p]) + offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 1]) + offsetY, dProps.getCoordX(dProps.geo.pathParams[p + 2])
								+ offsetX, dProps.getCoordY(dProps.geo.pathParams[p + 3]) + offsetY);
						p += 4;
					}
					break;
				case 30:
					// A no-fill command flushes any pending delayed stroke first and turns delayed
					// stroking off for the rest of the shape.
					if (dProps.fillProps.delayedStroke) {
						if (!dProps.line.noLine && stroke) {
							dProps.strokeShape();
						}
						dProps.fillProps.delayedStroke = false;
					}
					fill = false;
					Log.logPrintf(dProps.debug(1), "No fill\n");
					break;
				case 31:
					stroke = false;
					Log.logPrintf(dProps.debug(1), "No stroke\n");
					break;
				case 52:
					dProps.fillProps.accent = 1;
					break;
				case 53:
					dProps.fillProps.accent = 2;
					break;
				case 54:
					dProps.fillProps.accent = 3;
					break;
				case 55:
					dProps.fillProps.accent = 4;
					break;
				case 100: {
					if (dProps.startArrowInd == 0) {
						setArrowIndexes(dProps, cnr, p);
					}
					// Angles are divided by 60000, adjusted by modifyAngles, quantized, and passed
					// on scaled by 65536. For example, 5400000 becomes 90.0.
					double startAngleScaled = dProps.geo.pathParams[p + 2] / 60000.0;
					double swingAngleScaled = dProps.geo.pathParams[p + 3] / 60000.0;
					Coords modAngle = dProps.modifyAngles(startAngleScaled, swingAngleScaled);
					startAngleScaled = ZMath.quantize2(modAngle.x, 16);
					swingAngleScaled = ZMath.quantize2(modAngle.y, 16);

					if (dProps.haveParams(p, 4)) {
						dProps.drp.angleXArcTo(dProps.getCoordX(dProps.geo.pathParams[p]), dProps.getCoordY(dProps.geo.pathParams[p + 1]), (int) (startAngleScaled * 65536.0),
								(int) (swingAngleScaled * 65536.0));
						p += 4;
					}
					break;
				}
				case 101: {
					double oldScaleX = (double) dProps.geo.xLimo;
					double oldScaleY = (double) dProps.geo.yLimo;
					dProps.geo.xLimo = dProps.geo.pathParams[p];
					dProps.geo.yLimo = (dProps.geo.pathParams[p + 1]);
					// When both limits change to non-zero values, the scales are multiplied by the
					// new limit over the old one. For example, limits going from 100 to 200 turn a
					// scale of 2 into 4.
					if ((oldScaleX != (double) dProps.geo.xLimo) && (oldScaleY != (double) dProps.geo.yLimo)
							&& (dProps.geo.xLimo != 0 && dProps.geo.yLimo != 0)) {

						double reScaleX = oldScaleX / dProps.geo.xLimo;
						double reScaleY = oldScaleY / dProps.geo.yLimo;
						dProps.geoScaleX = dProps.geoScaleX / reScaleX;
						dProps.geoScaleY = dProps.geoScaleY / reScaleY;
					}
					p += 2;
					break;
				}
				default:
					// Unknown commands run a single step that draws nothing.
					cns = 1;
					break;
				}
			}
			// The command stored here may be the converted connecting form, which affects the next
			// command's conversion.
			prevCommand = command;
		}

		// shapes without an end command at the end of the path still get filled and stroked
		if (!finished) {
			Log.logPrintf(dProps.debug(1), "End of shape\n");
			// Here a delayed stroke also forces the fill call, as long as no no-fill command was
			// seen.
			if (((dProps.fillProps.isFillEnabled()) || dProps.fillProps.delayedStroke) && fill) {
				dProps.fillShape(offsetX, offsetY, width, height, dProps.emitter);
			}
			if (!dProps.line.noLine && !dProps.fillProps.delayedStroke) {
				if (stroke) {
					dProps.strokeShape();
				}
			}
		}
		/*
		 * Delayed stroke is done after all the sub shapes.
		 */
		if (!dProps.line.noLine && dProps.fillProps.delayedStroke) {
			if (stroke) {
				dProps.strokeShape();
			}
		}

		dProps.emitter.matrixSaveRestoreOn(false);

		dProps.emitter.grestore();
	}

	/**
	 * Draws the border list around the item without a fill. For XML, the box starts half a border
	 * width up and to the left and is one border width larger. For example, a border of 20 shifts
	 * it by 10 and enlarges it by 20.
	 */
	private void drawBorderList(DrawingProperties dProps, double rot, Coords r, DocLayout dLayout) {
		Coords borderAdjust = new Coords(0, 0);

		if (ApplicationInfo.isXml) {
			borderAdjust = new Coords(dProps.getBorderWidthTwips() / 2.0, dProps.getBorderWidthTwips() / 2.0);
		}

		if (dProps.bordersList != null) {
			FillProperties fProps = new FillProperties();
			fProps.setFillEnabled(false);
			dProps.bordersList.drawBorderBox(Coords.sub(dProps.getPoint(), borderAdjust).roundToIntX(), Coords.sub(dProps.getPoint(), borderAdjust).roundToIntY(), dProps.nonRotatedScaledWidth()
					+ dProps.getBorderWidthTwips(), dProps.nonRotatedScaledHeight() + dProps.getBorderWidthTwips(), -1, DocLayout.emitter, fProps, null, dLayout, 0.0, null);
		}
	}

	/**
	 * Marks the arrowable sub path that starts at comInd. The end index is the last line, curve,
	 * clockwise arc or angle arc command before the next end command, or comInd itself if none is
	 * found. The first parameter index steps back 2 to take in the preceding move's point, except
	 * for command 26.
	 */
	private void setArrowIndexes(DrawingProperties dProps, int comInd, int parInd) {
		int ind = comInd;

		if (ind < 0 || ind >= dProps.geo.nPathCommands) {
			return;
		}

		// find the end of the sub path
		while ((ind < dProps.geo.nPathCommands) && (dProps.geo.pathCommands[ind] != 4))
			ind++;
		ind--;

		// walk back to the last drawing command
		while (ind != comInd) {
			int comm = dProps.geo.pathCommands[ind];
			if ((comm == 0) || (comm == 10) || (comm == 1) || (comm == 11)
					|| (comm == 26) || (comm == 100)) {
				break;
			}
			ind--;
		}
		dProps.startArrowInd = comInd;
		dProps.endArrowInd = ind;
		dProps.firstParam = (dProps.geo.pathCommands[comInd] == 26) ? parInd : parInd - 2;
		if (ind == comInd) {
			// When the start command is also the end, its anchor is recorded now, because the loop
			// only records it for later commands.
			dProps.lastParam = parInd;
			dProps.lastPos = dProps.drp.getDrawPosition();
		}

		Log.logPrintf(5, "Arrowable subpath start=%d end=%d\n", dProps.startArrowInd, dProps.endArrowInd);
	}

	/**
	 * Builds a type 20 line item whose box runs from the smaller to the larger coordinate.
	 * Reversed ends are expressed as flips: (100,50) to (20,80) gives left 20, right 100 and
	 * flipH, with top 50, bottom 80 and no flipV.
	 */
	public static DrawingProperties drawLine(int x1, int y1, int x2, int y2, boolean noline, int lineColor, int lineWidth) {
		DrawingProperties new_dp = new DrawingProperties();

		new_dp.shapeType = 20;
		if (x1 <= x2) {
			new_dp.setLeft(x1);
			new_dp.setRight(x2);
		} else {
			new_dp.setLeft(x2);
			new_dp.setRight(x1);
			new_dp.flipH = true;
		}
		if (y1 <= y2) {
			new_dp.setTop(y1);
			new_dp.setBottom(y2);
		} else {
			new_dp.setTop(y2);
			new_dp.setBottom(y1);
			new_dp.flipV = true;
		}
		new_dp.line.noLine = noline;
		new_dp.line.lineWidth = lineWidth;
		new_dp.line.lineColor = lineColor;

		return (new_dp);
	}

	/**
	 * Clears the shared clip item for every instance, so the next items are measured and
	 * page-checked by their own bounds.
	 */
	public void resetEMFClipDprops() {
		emf_clip_dProps = null;
	}
	
}
