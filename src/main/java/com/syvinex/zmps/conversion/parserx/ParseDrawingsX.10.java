package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTCameraTool;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtension;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTPicture;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTShape;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.autoshapes.ShapeNamesX;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.TransparentRGB;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.pptx.PlaceholderProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ParseDrawingsX implements ISAXEventListener {

	private boolean noFillForWordArt = false;

	// shape ids of images already handled through a camera tool extension
	ArrayList<String> processedImageIds = new ArrayList<String>();

	private IOpcPart part;
	ContentBuffer cb;

	public ShapePropertiesX myShape;

	CTBaseStylesOverride clrSchemeOverride;

	XParseSheet sheet;

	int groupLevel = 0;

	boolean override = false;

	private boolean metafileBlip = false;

	/*
	 * Routines to parse shapes and consolidate the the definitions
	 */
	private void checkParseSpXLSX(CTShape sp, String anchoringType) {

		boolean line = false;
		boolean fill = false;
		
		if(sp == null) {
			return;
		}

		if(sp.nvSpPr != null) {

			if(sp.nvSpPr.cNvPr != null) {

				myShape.name = sp.nvSpPr.cNvPr.name;

			}

		}

		checkParseStyle(sp.style);

		if((sp.style != null) && (sp.style.lnRef != null)) {

			// there is a reference on for a line
			line = true;
		}

		if((sp.style != null) && (sp.style.fillRef != null)) {
			fill = true;
		}

		checkParseSpPr(sp.spPr, part, sheet, true,
			anchoringType, null, null,
			line, false, fill, null
		);

	}

	// XSLX logic and spreasheet bounding rectangles
	private void checkParsePicXLSX(CTPicture pic, String anchoringType) {

		boolean line = false;
		boolean fill = false;


		if(pic == null) {
			return;
		}

		checkParseStyle(pic.style);

		if((pic.style != null) && (pic.style.lnRef != null)) {

			// there is a reference on for a line
			line = true;
		}

		if((pic.style != null) && (pic.style.fillRef != null)) {
			fill = true;
		}

		checkParseSpPr(pic.spPr, part, sheet, true,
			anchoringType, null, null,
			line, false,
			fill, null
		);

		if (pic.blipFill != null) {

			// Camera-tool extensions record their shape id in processedImageIds. This happens only
			// when the picture has a blip fill.
			if (pic.nvPicPr != null && pic.nvPicPr.cNvPicPr != null &&
				pic.nvPicPr.cNvPicPr.extLst != null) {

				List extLst = pic.nvPicPr.cNvPicPr.extLst.ext;

				Iterator extLstItr = extLst.iterator();

				while (extLstItr.hasNext()) {

					Object get = extLstItr.next();

					if (get instanceof CTOfficeArtExtension) {

						CTOfficeArtExtension officeArtExtension =
							(CTOfficeArtExtension) get;

						ElementHandlerDefault officeArtExtObj =
							officeArtExtension.any;

						if (officeArtExtObj instanceof CTCameraTool) {
							CTCameraTool cameraTool =
								(CTCameraTool) officeArtExtObj;

							String spId = cameraTool.spid;

							processedImageIds.add(spId);
						}

					}

				}

			}

			// An spPr blip fill gets its own DrawingProperties copy with no image properties, so
			// that image settings inherited from the shape are not reused.
			if (pic.spPr != null && pic.spPr.blipFill != null) {

					// create new DrawingProperties object
					// so that we do not use the drawing object inherited
					// from the shape

					DrawingProperties newDp = new DrawingProperties(myShape.drawing);

					if(newDp != null) {

						myShape.drawing = newDp;

						myShape.drawing.iProps = null;

					}

			}

			IImageDataReader dataReader = checkParseBlipFill(pic.blipFill, part,
				false, true, true, null, myShape.drawing.fillProps, myShape.drawing
			);

			// A null reader means the image could not be loaded. A bounding rectangle with the
			// error text is drawn in its place.
			if(dataReader != null) {

				Blip myBlip = new Blip(dataReader, cb);

				myBlip.convert(myShape.drawing, null, null);

			} else {

				// the image failed to load

				// output a placeholder rectangle with an error message

				Log.logPrintf(1, "!!! Skipping missing linked image\n");

				String eMss = "The linked image cannot be displayed. The file may have been moved, renamed, or deleted, Verify that the link points to the correct file and location.";

				drawBoundingRectangle(null, null, eMss, false);

			}

		}

	}


	//
	// Parse the shape properties into the current shape's drawing
	//
	public boolean checkParseSpPr(CTShapeProperties spPr, IOpcPart part,
		XParseSheet sheet, boolean xlsx, String anchoringType,
		FillProperties groupFill, DrawingEffects groupEff,
		boolean line, boolean diagram, boolean fill,
		PlaceholderProperties ph
		) {

			boolean ignoreInscribed = false;

			// The sheet is stored even when spPr is null, so later helpers see the current sheet.
			this.sheet = sheet;

			if(spPr == null) {
				return(ignoreInscribed);
			}

			// preset geometry
			if((spPr.prstGeom != null) && (spPr.prstGeom.prst != null)) {

				myShape.drawing.shapeType = ShapeNamesX.getTypeX(spPr.prstGeom.prst.value());

				myShape.drawing.isXML = true;

			}

			// get the group fill
			if((spPr.grpFill != null) && (groupFill != null)) {
				// exchange true group fill properties
				myShape.drawing.fillProps = groupFill;
			}

			// Group effects are copied, so changes made to this shape do not alter the group's
			// shared object.
			if(groupEff != null) {
				myShape.drawing.effect = groupEff.copy();
			}

			if(spPr.xfrm != null) {

				int x = 0;
				int y = 0;
				int cx = 0;
				int cy = 0;

				if(spPr.xfrm.off != null) {
					long lVal = 0;
					// The offsets are strings, so a value that is not numeric throws
					// NumberFormatException. The long is cast to int, which would wrap values
					// outside int range.
					lVal = Long.parseLong(spPr.xfrm.off.x.trim());
					x = (int) lVal;
					lVal = Long.parseLong(spPr.xfrm.off.y.trim());
					y = (int) lVal;
				}

				if(spPr.xfrm.ext != null) {
					cx = (int) spPr.xfrm.ext.cx;
					cy = (int) spPr.xfrm.ext.cy;
				}


				// cx: <a:ext cx="4762500" cy="2305050"/>

				if (xlsx) {

					// This flag is reset for every xlsx shape so that a value set by an earlier
					// twoCell shape cannot carry over to this one.
					cb.dl.exchangeRotatedOffsets = false;

					if (anchoringType != null) {

						//
						// each anchoring type has a different interpretation
						// of what the cell size and positions are.
						//

						if (anchoringType.equalsIgnoreCase("absolute")) {

							// prevent exchange of offsets for outside rotated
							// shapes for 'absolute'
							cb.dl.exchangeRotatedOffsets = false;

							// Nested group members (groupLevel above 1) keep the raw xfrm values
							// unscaled and without margins. Right and bottom are derived from the
							// left and top that were just set.
							if (groupLevel > 1) {

								myShape.drawing.setLeft(x);
								myShape.drawing.setTop(y);
								myShape.drawing.setRight(myShape.drawing.getLeft() + cx);
								myShape.drawing.setBottom(myShape.drawing.getTop() + cy);

							} else {


								// Top-level absolute anchors map offsets by multiplying by
								// sheet.iscale and dividing by 635, then adding the page margin.
								// Example: x=635000 with iscale 1.0 gives 1000 plus the left
								// margin. The divide comes after the multiply, so small offsets
								// keep their fraction until the final cast.
								myShape.drawing.setLeft((int) (x * sheet.iscale / 635) +
									sheet.pl.getLeftMargin(TextFlow.HOR_LTR));
								myShape.drawing.setTop((int) (y * sheet.iscale / 635) +
									sheet.pl.getTopMargin(TextFlow.HOR_LTR));
								myShape.drawing.setRight((int) (myShape.drawing.getLeft() +
									cx * sheet.iscale / 635));
								myShape.drawing.setBottom((int) (myShape.drawing.getTop() +
									cy * sheet.iscale / 635));


							}

						} else if (anchoringType.equalsIgnoreCase("onecell")) {

							if (groupLevel <= 1) {

								// top and left may already be set for
								// top-level shapes
								if (myShape.drawing.getLeft() == 0) {

									myShape.drawing.setLeft((int) (x * sheet.iscale / 635) +
										sheet.pl.getLeftMargin(TextFlow.HOR_LTR));

								}

								if (myShape.drawing.getTop() == 0) {

									myShape.drawing.setTop((int) (y * sheet.iscale / 635) +
										sheet.pl.getTopMargin(TextFlow.HOR_LTR));

								}

								myShape.drawing.setRight((int) (myShape.drawing.getLeft() +
									cx * sheet.iscale / 635));
								myShape.drawing.setBottom((int) (myShape.drawing.getTop() +
									cy * sheet.iscale / 635));

							} else {

								// shapes in a group

								// apply sheet.iscale
								if(sheet != null) {

									double myScale = sheet.iscale;

									x *= myScale;
									y *= myScale;

									cx *= myScale;
									cy *= myScale;

								}

								myShape.drawing.setLeft(x);
								myShape.drawing.setTop(y);
								myShape.drawing.setRight(myShape.drawing.getLeft() + cx);
								myShape.drawing.setBottom(myShape.drawing.getTop() + cy);

							}

						} else if (anchoringType.equalsIgnoreCase("twoCell")) {

							// Only twoCell shapes that are directly at group level 1 set
							// exchangeRotatedOffsets. Top-level twoCell shapes (level 0) leave the
							// bounds untouched here.
							if (groupLevel > 1) {

								myShape.drawing.setLeft(x);
								myShape.drawing.setTop(y);
								myShape.drawing.setRight(myShape.drawing.getLeft() + cx);
								myShape.drawing.setBottom(myShape.drawing.getTop() + cy);

							} else if (groupLevel == 1) {

								// rotation handled by offset
								cb.dl.exchangeRotatedOffsets = true;

							}

						}

					}

					// no-fill override for xslx

					if((spPr.noFill == null) &&
						((spPr.effectLst == null) ||
							(spPr.effectLst.reflection != null)) && (fill == false)) {

						myShape.drawing.fillProps.setFillEnabled(false);

					}

				} else {
					// not a spreadsheet - set offsets and apply the
					// sheet.iscale if a sheet was given

					if(sheet != null) {

						x *= sheet.iscale;
						y *= sheet.iscale;

						cx *= sheet.iscale;
						cy *= sheet.iscale;

					}

					myShape.drawing.setLeft(x);
					myShape.drawing.setTop(y);
					myShape.drawing.setRight(x + cx);
					myShape.drawing.setBottom(y + cy);

				}

				// parse rotation

				if(spPr.xfrm.rot != null) {

					// OOXML has 60000th of a degree rotations
					int degrees = ZMath.roundFirstDigit(
						(double) spPr.xfrm.rot.doubleValue() / 60000
					);

					myShape.drawing.setRotation(degrees << 16);

				}

				//
				// handle flipping
				//

				if(spPr.xfrm.flipH != null) {
					boolean flipH = spPr.xfrm.flipH.booleanValue();
					myShape.drawing.flipH = flipH;
				}

				if(spPr.xfrm.flipV != null) {

					boolean flipV = spPr.xfrm.flipV.booleanValue();
					myShape.drawing.flipV = flipV;

				}

			}

			// fill colors

			// no-fill case
			if(spPr.noFill != null) {

				myShape.drawing.fillProps.setFillEnabled(false);

			}

			if(spPr.solidFill != null) {

				// use a transparent fill
				TransparentRGB aRgb = parseColors(
					spPr.solidFill.srgbClr,
					spPr.solidFill.scrgbClr,
					spPr.solidFill.prstClr,
					spPr.solidFill.sysClr,
					spPr.solidFill.schemeClr,
					null, -1, true,
					override,
					clrSchemeOverride,
					null, null
				);

				int rgb = aRgb.getRgb();

				int alpha = aRgb.getOpacity();



				// A color that resolves to -1 is treated as unresolved, and the previous fill is
				// kept unchanged.
				if(rgb != -1) {

					myShape.drawing.fillProps.foregroundColor = rgb;

					myShape.drawing.fillProps.foregroundOpacity = alpha;

					myShape.drawing.fillProps.fillType = 0;

					// enable the fill
					myShape.drawing.fillProps.setFillEnabled(true);

					// indicate that we have a blip fill so that simplified
					// exporters of shape types that do not do transparency
					// can omit the fill

					myShape.drawing.blipSecondaryFill = true;

				}

			} // solid fill

			// adjust values of the preset geometry
			if((spPr.prstGeom != null) && (spPr.prstGeom.prst != null) &&
				(spPr.xfrm != null) && (spPr.xfrm.ext != null)) {

				ignoreInscribed = checkParseAvLst(spPr.prstGeom.avLst, null);

			}

			if (spPr.scene3D != null) {

				// make sure we have a valid effect object
				if(myShape.drawing.effect == null) {

					myShape.drawing.effect = new DrawingEffects();

				}

				set3DEffect(spPr.scene3D, myShape.drawing.effect, false, diagram);

			} else {

				// check for source in the placeholder - propagate the
				// scene3D properties

				if(ph != null && ph.styleScene3D != null) {

					// make sure we have a valid effect object
					if(myShape.drawing.effect == null) {

						myShape.drawing.effect = new DrawingEffects();

					}

					set3DEffect(ph.styleScene3D, myShape.drawing.effect, false, diagram);

				}

			}

			if (spPr.sp3D != null) {

				// make sure we have a valid effect object
				if(myShape.drawing.effect == null) {

					myShape.drawing.effect = new DrawingEffects();

				}

				setSP3D(spPr.sp3D, myShape.drawing.effect, false);

			} else {

				// check for source in the placeholder - propagate the
				// sp3D properties

				if(ph != null && ph.styleSp3D != null) {

					// make sure we have a valid effect object
					if(myShape.drawing.effect == null) {

						myShape.drawing.effect = new DrawingEffects();

					}

					setSP3D(ph.styleSp3D, myShape.drawing.effect, false);

				}

			}

			// parse the lines for this drawable object
			checkParseLine(spPr.ln, xlsx, line,
				null, -1, myShape.drawing.line);

			// fallback to image for blip fills
			if(spPr.blipFill != null) {
				myShape.drawing.iProps = new ImageProperties(myShape.drawing);

				IImageDataReader dataReader = checkParseBlipFill(spPr.blipFill,
					part, true, false, xlsx, null, myShape.drawing.fillProps, myShape.drawing);

				if(dataReader != null) {

					// For diagrams, the shape bounds are converted from EMU to pixels in place
					// before the blip is converted.
					if (diagram && (myShape.drawing.iProps != null)) {

						// scale coordinates from EMUs to pixels

						myShape.drawing.setLeft(myShape.drawing.getLeft() / 635);

						myShape.drawing.setTop(myShape.drawing.getTop() / 635);

						myShape.drawing.setRight(myShape.drawing.getRight() / 635);

						myShape.drawing.setBottom(myShape.drawing.getBottom() / 635);

						Blip myBlip = new Blip(dataReader, cb);

						myBlip.convert(myShape.drawing, null, null);

					}

					if(xlsx && !diagram) {
						Blip myBlip = new Blip(dataReader, cb);

						myBlip.convert(myShape.drawing, null, null);

						// A metafile picture in xlsx forces output image type 104 after
						// conversion.
						if(metafileBlip &&
							(myShape.drawing.iProps != null)) {

							myShape.drawing.iProps.outputImageType =
								104;

						}

					}

					// This renders metafile blips separately from the xlsx path, using a copy so
					// the shape's own bounds stay in EMU. Only group level 0 is divided by 635 to
					// get pixels. The copy keeps the z-order of the original.
					if(metafileBlip &&
						(!diagram || (myShape.drawing.iProps == null)) &&
						(!xlsx || diagram)) {

						DrawingProperties tmpDp = new DrawingProperties(myShape.drawing);

						int grpLevel = myShape.drawing.getGroupLevel();

						if (grpLevel == 0) {

							tmpDp.setLeft(tmpDp.getLeft() / 635);

							tmpDp.setTop(tmpDp.getTop() / 635);

							tmpDp.setRight(tmpDp.getRight() / 635);

							tmpDp.setBottom(tmpDp.getBottom() / 635);

						}

						tmpDp.setZOrder(myShape.drawing.getZOrder());
						Blip myBlip = new Blip(dataReader, cb);
						myBlip.convert(tmpDp, null, null);
						myShape.drawing.iProps.outputImageType =
							104;
					}

					// The metafile flag is cleared after each converted blip so it does not apply
					// to the next image. It is not cleared when no reader is returned.
					metafileBlip = false;
				}

			}

			if(spPr.gradFill != null) {

				checkParseGradFill(spPr.gradFill, override, clrSchemeOverride, null,
					-1, myShape.drawing.fillProps, null);

				// Shape type 16 is left out of the gradient image setup. For every other shape
				// type, an image properties object is created if needed so the gradient can be
				// rendered as an image.
				if((myShape.drawing.fillProps.gradFillProps != null)
					&& (myShape.drawing.shapeType != 16)) {

					// force the color space for the gradient image

					if(myShape.drawing.iProps == null) {

						myShape.drawing.iProps = new ImageProperties(myShape.drawing);

					}

					myShape.drawing.iProps.doImage.colorSpace =
						101;

					myShape.drawing.iProps.hasGradientFill = true;

					myShape.drawing.fillProps.fillType =
						3;

				}

			}

			if(spPr.pattFill != null) {

				IImageDataReader dataReader = checkParsePattFill(spPr.pattFill,
					false, null, null, -1);

				if (dataReader != null) {

					if(myShape.drawing.iProps == null) {

						myShape.drawing.iProps = new ImageProperties(myShape.drawing);

					}

					myShape.drawing.iProps.dataReader = dataReader;

				}

			}

			// The spPr null check here always passes, because the method already returned earlier
			// when spPr was null.
			if((spPr != null) && (spPr.custGeom != null)) {

				if(spPr.custGeom.gdLst != null) {

					parseGdLst(spPr.custGeom.gdLst);

				}

				if(spPr.custGeom.avLst != null) {
					parseGdLst(spPr.custGeom.avLst);

				}

				if(spPr.custGeom.ahLst != null) {
					parseAhLst(spPr.custGeom.ahLst);

				}

				if(spPr.custGeom.cxnLst != null) {
					parseCxnLst(spPr.custGeom.cxnLst);

				}

				if(spPr.custGeom.pathLst != null) {
					parsePathLst(spPr.custGeom.pathLst);

				}

				if(spPr.custGeom.rect != null) {

					parseRect(spPr.custGeom.rect);

				}

			}

			// extLst
			if(spPr.extLst != null) {

				checkExtLst(spPr.extLst, xlsx, line, -1, null, diagram);

			}

			// Effects are taken from the first available source: the shape's own effect list, then
			// the placeholder's style, then the effect list inherited from the shape style.
			if (spPr.effectLst != null) {

				parseEffectLst(spPr.effectLst);

			} else {

				if((ph != null) && (ph.styleEffectList != null)) {

					parseEffectLst(ph.styleEffectList);

				} else if(myShape.styleEffectList != null) {

					// inherit effects from parent list
					parseEffectLst(myShape.styleEffectList);

				}

			}

			// handle the case of the dummy no-fill
			if((spPr.noFill == null) && (spPr.grpFill == null) &&
				(spPr.gradFill == null) && (spPr.solidFill == null) &&
				(spPr.blipFill == null) && (spPr.pattFill == null) && (fill == false)) {

					noFillForWordArt = true;

			}

			return(ignoreInscribed);

	}


	private void checkExtLst(CTOfficeArtExtensionList extList, boolean xlsx,
		boolean line, int myRgb, CTSchemeColor mySchemeClr, boolean diagram) {

			int i;

			if((extList == null) || (extList.ext == null)) {
				return;
			}

			for(i = 0; i < extList.ext.size(); i++) {

				CTOfficeArtExtension artExt = extList.ext.get(i);

				checkParseOfficeArtExt(artExt, xlsx, line, myRgb, mySchemeClr, diagram);

			}

	}

	//
	// check the list of attributes
	//
	private void checkParseOfficeArtExt(CTOfficeArtExtension artExt,
		boolean xlsx, boolean line, int myRgb, CTSchemeColor mySchemeClr,
		boolean diagram) {

			if((artExt == null) || (artExt.any == null)) {
				return;
			}

			// check for line or fill properties

			if (artExt.any instanceof CTLineProperties) {

				CTLineProperties ln = (CTLineProperties) artExt.any;

				checkParseLine(ln, xlsx, line, mySchemeClr, myRgb, myShape.drawing.line);

			}

			if (artExt.any instanceof CTFillProperties) {

				CTFillProperties fill = (CTFillProperties) artExt.any;

				checkParseFill(fill, xlsx, diagram);

			}

	}

	//
	// Apply the shape style references
	//
	public void checkParseStyle(CTShapeStyle style) {

		if(style == null) {
			return;
		}

		if(style.lnRef != null) {

			// Style indexes are 1-based, so an idx of 0 becomes -1 and means no line. An index of
			// 1 selects theme entry 0.
			int idx = (int) style.lnRef.idx - 1;

			if(idx < 0) {
				myShape.drawing.line.noLine = true;
			} else {

				// override the default line
				if(style.lnRef.schemeClr != null) {

					parseLineStyle(idx, style.lnRef.schemeClr);

				}

			}

		}

		if(style.fillRef != null) {

			int idx = (int) style.fillRef.idx - 1;

			if(idx < 0) {

				myShape.drawing.fillProps.setFillEnabled(false);

			} else {

				// override the default fill
				if(style.fillRef.schemeClr != null) {

					parseFillStyle(idx, style.fillRef.schemeClr,
						myShape.drawing.fillProps);

					myShape.drawing.blipSecondaryFill = true;

				}

			}

		}

		if(style.effectRef != null) {

			int idx = (int) style.effectRef.idx - 1;

			// override the default effect
			if(style.effectRef.schemeClr != null) {

				if(idx >= 0) {

					parseEffectStyle(idx);

				}

			}

			// An effectRef with index 0 clears every inherited effect, scene3D and sp3D setting,
			// whether or not a scheme color is present.
			if(idx < 0) {

				myShape.styleEffectList = null;
				myShape.styleScene3D	  = null;
				myShape.styleSp3D		  = null;

			}

		}

		if(style.fontRef != null) {

			// The font color is recorded even when it resolves to -1.
			int n = parseColors(style.fontRef.srgbClr,
				style.fontRef.scrgbClr,
				style.fontRef.prstClr,
				style.fontRef.sysClr,
				style.fontRef.schemeClr, null, -1, false,
				override, clrSchemeOverride, null, null
			).getRgb();

			myShape.fontColor = n;

			if (style.fontRef.idx != null) {

				myShape.fontRef = style.fontRef.idx.value();

			}

		}

	}

	//
	// Get the alpha value for a gradient stop
	//
	public int parseAlpha(CTGradientStop gs2006, com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop gs2010) {

		// default to non-transparent
		int alpha = 0x10000;

		// old version
		if(gs2006 != null) {

			if(gs2006.srgbClr != null) {

				if(gs2006.srgbClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2006.srgbClr.egColorTransform);

				}

			}

			if(gs2006.scrgbClr != null) {

				if(gs2006.scrgbClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2006.scrgbClr.egColorTransform);

				}

			}

			if(gs2006.prstClr != null) {

				if(gs2006.prstClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2006.prstClr.egColorTransform);

				}

			}

			if(gs2006.sysClr != null) {

				if(gs2006.sysClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2006.sysClr.egColorTransform);

				}

			}

			if (gs2006.schemeClr != null) {

				if (gs2006.schemeClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2006.schemeClr.egColorTransform);

				}

			}

		} else if(gs2010 != null) {
		// new version

			if(gs2010.srgbClr != null) {

				if(gs2010.srgbClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2010.srgbClr.egColorTransform);

				}

			}

			if(gs2010.schemeClr != null) {

				if(gs2010.schemeClr.egColorTransform != null) {

					alpha = getOpacityValue(gs2010.schemeClr.egColorTransform);

				}

			}

		}

		return(alpha);

	}

}
