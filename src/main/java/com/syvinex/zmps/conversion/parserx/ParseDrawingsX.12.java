package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAdjustHandleList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAlphaModulateFixedEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBiLevelEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorChangeEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTConnectionSite;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTConnectionSiteList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTDuotoneEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuide;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGrayscaleEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLuminanceEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.layout.ColorChangeProperties;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.RecolorProperties;
import com.syvinex.zmps.conversion.layout.TileProperties;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderImagePart;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;
import java.util.HashMap;
import java.util.List;

public class ParseDrawingsX implements ISAXEventListener {
	CTOfficeStyleSheet theme;

	CTColorMapping clrMap;

	public ShapePropertiesX myShape;

	CTBaseStylesOverride clrSchemeOverride;

	HashMap<String, Integer> guideMapping;

	boolean override = false;
	private CTColorSchemeMapping colorMap;
	private boolean metafileBlip = false;

	/**
	 * Reads a blip fill (crop, tile, stretch, recolour effects and the embedded image) into fill
	 * and dProps. It returns a reader for the image part, or null when the blip or image is
	 * missing, a tiled metafile was dropped, or the image-properties conditions are not met.
	 */
	public IImageDataReader checkParseBlipFill(CTBlipFillProperties blipFill,
			IOpcPart part, boolean pp, boolean isPic, boolean xlsx,
			CTSchemeColor mySchemeColor, FillProperties fill,
			DrawingProperties dProps) {
		boolean tiled = false;
		IImageDataReader dataReader = null;
		metafileBlip = false;
		if (blipFill.blip != null) {
			float cropPercentageFromTop = 0, cropPercentageFromBottom = 0;
			float cropPercentageFromLeft = 0, cropPercentageFromRight = 0;

			if (blipFill.srcRect != null) {
				if (blipFill.srcRect.b != null)
					cropPercentageFromBottom = Float.parseFloat(blipFill.srcRect.b) / 1000f;
				if (blipFill.srcRect.t != null)
					cropPercentageFromTop = Float.parseFloat(blipFill.srcRect.t) / 1000f;
				if (blipFill.srcRect.l != null)
					cropPercentageFromLeft = Float.parseFloat(blipFill.srcRect.l) / 1000f;
				if (blipFill.srcRect.r != null)
					cropPercentageFromRight = Float.parseFloat(blipFill.srcRect.r) / 1000f;
			}
			// Rotation with the shape defaults to true when the attribute is absent.
			boolean rotateWithShape = true;
			
			if (blipFill.rotWithShape!=null)
				rotateWithShape = blipFill.rotWithShape;
			
			fill.rotWithShape = rotateWithShape;
			
			if (blipFill.tile != null) {
				
				tiled = true;
					
				// Fill type 2 marks a tiled fill, and the tiled flag keeps the later type-3
				// assignment from replacing it.
				fill.fillType = 2;
				fill.setFillEnabled(true);
				fill.tileProps = new TileProperties();
				if (blipFill.tile.tx != null)
					fill.tileProps.tx = Integer.parseInt(blipFill.tile.tx); // in
																			// EMU
				if (blipFill.tile.ty != null)
					fill.tileProps.ty = Integer.parseInt(blipFill.tile.ty); // in
																			// EMU
				if (blipFill.tile.sx != null)
					fill.tileProps.sx = (int) Float.parseFloat(blipFill.tile.sx)/1000; // ,
																					// Percentage
																					// in
																					// %
				if (blipFill.tile.sy != null)
					fill.tileProps.sy = (int) Float.parseFloat(blipFill.tile.sy)/1000; // ,
																					// Percentage
																					// in
																					// %
				if (blipFill.tile.algn != null)
					fill.tileProps.algn = blipFill.tile.algn.value();
				if (blipFill.tile.flip != null)
					fill.tileProps.flip = blipFill.tile.flip.value();
			}
			if (blipFill.stretch != null
					&& blipFill.stretch.fillRect != null) {

				if (blipFill.stretch.fillRect.b != null)
					dProps.fillProps.setStretchFromBottom(Integer
							.parseInt(blipFill.stretch.fillRect.b)/1000);
				if (blipFill.stretch.fillRect.t != null)
					dProps.fillProps.setStretchFromTop(Integer
							.parseInt(blipFill.stretch.fillRect.t)/1000);
				if (blipFill.stretch.fillRect.l != null)
					dProps.fillProps.setStretchFromLeft(Integer
							.parseInt(blipFill.stretch.fillRect.l)/1000);
				if (blipFill.stretch.fillRect.r != null)
					dProps.fillProps.setStretchFromRight(Integer
							.parseInt(blipFill.stretch.fillRect.r)/1000);
			}

			int fe;
			if (blipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor != null) {
				List<ElementHandlerDefault> fillEffects = blipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor;
				for (fe = 0; fe < fillEffects.size(); fe++) {
					if ((fillEffects.get(fe)) instanceof CTDuotoneEffect) {
						CTDuotoneEffect duotone = (CTDuotoneEffect) fillEffects
								.get(fe);
						if (duotone.egColorChoice != null) {
							CTSchemeColor schemeColor1 = null;
							CTSchemeColor schemeColor2 = null;
							int presetColor1 = -1;
							int presetColor2 = -1;
							int srgbColor1 = -1;
							int srgbColor2 = -1;
							
							int ec;
							for (ec = 0; ec < duotone.egColorChoice.size(); ec++) {
								if (duotone.egColorChoice.get(ec) instanceof CTSchemeColor) {
									// Only the first two colour choices count, as duotone colours
									// 1 and 2. Later entries are ignored.
									if (ec == 0) {
										schemeColor1 = (CTSchemeColor) duotone.egColorChoice
												.get(ec);
										// The placeholder colour phClr is replaced in place on the
										// parsed element by the caller's scheme colour, when one
										// is given.
										if (schemeColor1 != null
												&& schemeColor1.val.value()
														.equalsIgnoreCase(
																"phClr")) {
											if (mySchemeColor != null)
												schemeColor1.val = mySchemeColor.val;
										}
									}
									if (ec == 1) {
										schemeColor2 = (CTSchemeColor) duotone.egColorChoice
												.get(ec);
										if (schemeColor2 != null
												&& schemeColor2.val.value()
														.equalsIgnoreCase(
																"phClr")) {
											if (mySchemeColor != null)
												schemeColor2.val = mySchemeColor.val;
										}
									}
								}
								if (duotone.egColorChoice.get(ec) instanceof CTPresetColor) {
									if (ec == 0) {
										CTPresetColor presetCol1 = (CTPresetColor) duotone.egColorChoice
												.get(ec);
										if (presetCol1.val != null) {
											presetColor1 = PresetColorsX.getColor(presetCol1.val.value());
										}
									}
									if (ec == 1) {
										CTPresetColor presetCol2 = (CTPresetColor) duotone.egColorChoice
												.get(ec);
										if (presetCol2.val != null) {
											presetColor2 = PresetColorsX.getColor(presetCol2.val.value());
										}
									}
								}
								if (duotone.egColorChoice.get(ec) instanceof CTSRgbColor) {
									/** CTSRgbColor */
									if (ec == 0) {
										CTSRgbColor srgbCol1 = (CTSRgbColor) duotone.egColorChoice
												.get(ec);
										if (srgbCol1.val != null) {
											srgbColor1 = parseColors(
													srgbCol1, null, null, null,
													null, null, -1, false,
													override,
													clrSchemeOverride, null,
													null).getRgb();
										}
									}
									if (ec == 1) {
										CTSRgbColor srgbCol2 = (CTSRgbColor) duotone.egColorChoice
												.get(ec);
										if (srgbCol2.val != null) {
											srgbColor2 = parseColors(
													srgbCol2, null, null, null,
													null, null, -1, false,
													override,
													clrSchemeOverride, null,
													null).getRgb();
										}
									}
								}
							}

							// -1 means "not set". An sRGB or preset colour that is exactly
							// 0xFFFFFFFF would not be told apart from this.
							int color1 = -1;
							int color2 = -1;
							if (schemeColor1 != null) {
								color1 = ParseThemeX
										.getSchemeClr(schemeColor1, theme, clrMap,
												clrSchemeOverride, override,
												colorMap, null).getRgb();
								// swap the red and blue bytes
								color1 = ((color1 << 16) & 0xff0000)
										| (color1 & 0xff00) | ((color1 >> 16) & 0xFF);
								dProps.recolor.setDuotoneColor1(color1);
							}
							if (schemeColor2 != null) {
								color2 = ParseThemeX
										.getSchemeClr(schemeColor2, theme, clrMap,
												clrSchemeOverride, override,
												colorMap, null).getRgb();
								// swap the red and blue bytes
								color2 = ((color2 << 16) & 0xff0000)
										| (color2 & 0xff00) | ((color2 >> 16) & 0xFF);
								dProps.recolor.setDuotoneColor2(color2);
							}
							// Preset and sRGB colours are applied after scheme colours, so for the
							// same slot they replace a scheme colour that was set above.
							if (presetColor1 != -1)
								dProps.recolor.setDuotoneColor1(presetColor1);
							if (presetColor2 != -1)
								dProps.recolor.setDuotoneColor2(presetColor2);
							if (srgbColor1 != -1) {
								Log.logPrintf(2,"srgbColor1 = %06x\n",srgbColor1);
								dProps.recolor
										.setDuotoneColor1(((srgbColor1)));
							}
							if (srgbColor2 != -1) {
								Log.logPrintf(2,"srgbColor2 = %06x\n",srgbColor2);
								dProps.recolor
										.setDuotoneColor2(((srgbColor2)));
							}
						}
					}
					if ((fillEffects.get(fe)) instanceof CTColorChangeEffect) {
						CTColorChangeEffect colorChangeEff = (CTColorChangeEffect) (fillEffects
								.get(fe));
						setColorChangeEffect(colorChangeEff, dProps.recolor);
					}
				}
			}
			if (blipFill.blip.embed != null) {
				String relId = blipFill.blip.embed;

				OpcRelationshipId rid = new OpcRelationshipId(relId);
				IOpcPart image = part.getRelatedPart(rid);

				// Check slide layout, then slide master
				if (image == null && rid != null) {
					IOpcPart slidelayoutPart = part
							.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
					if (slidelayoutPart != null) {
						image = slidelayoutPart.getRelatedPart(rid);
						if (image == null) {
							IOpcPart slideMasterPart = slidelayoutPart
									.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
							if (slideMasterPart != null) {
								image = slideMasterPart.getRelatedPart(rid);
							}
						}
					}
				}

				if (image != null) {
					String imageName = image.getName().toLowerCase();
					// The extension is checked with contains on the lower-cased part name, so case
					// does not matter. The flag is cleared on every call before this point.
					if (imageName.contains(".wmf") || imageName.contains(".emf")) {
						metafileBlip = true;
					}
				}
				
				// A tiled metafile blip is dropped. The shape gets a new fill with foreground
				// opacity 0, and no data reader is returned for it.
				if(blipFill.tile!=null && image!=null && metafileBlip){
					image = null; // let the metafile fill go away.
					myShape.drawing.fillProps = new FillProperties();
					myShape.drawing.fillProps.foregroundOpacity = 0;
				}				
				
				if (image != null) {

					// A reader is made when there are no image properties yet, for presentations,
					// or for spreadsheets that already have image properties.
					if (dProps.iProps == null || pp
							|| (dProps.iProps != null && xlsx)) {
						
						dataReader = new ImageDataReaderImagePart(image); 
						
						if (xlsx && !isPic && !tiled)
						{
							fill.fillType = 3;
						}
						
						// In a presentation the reader is attached to the image properties only if
						// they have no reader yet, or if the fill is already type 3. A metafile
						// then sets the output image type to 0x68.
						if (dProps.iProps != null && pp && !xlsx
								&& (dProps.iProps.dataReader == null
								|| dProps.fillProps.fillType == 3)) {
							dProps.iProps.dataReader = dataReader;
							
							if(metafileBlip){
								dProps.iProps.outputImageType = 0x68;
							}
						}
						
						if (!isPic && !tiled) {
							fill.fillType = 3;
						}

						if (!isPic) {
							fill.setFillEnabled(true);
							dProps.blipSecondaryFill = false;
						}

						if (isPic)
						{
							// For a picture, shape type 1 is turned into 75. Any other shape keeps
							// its type and gets an enabled type-3 fill instead.
							if(dProps.shapeType==1 ||dProps.shapeType==75)
								dProps.shapeType=75;
							else{
								fill.fillEnabled = true;
								fill.fillType = 3;
							}
						}

						if (blipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor != null) {
							List<ElementHandlerDefault> get = blipFill.blip.alphaBiLevelOrAlphaCeilingOrAlphaFloor;
							for (int index = 0; index < get.size(); index++) {

								if ((get.get(index)) instanceof CTAlphaModulateFixedEffect) {
									CTAlphaModulateFixedEffect getAmount = (CTAlphaModulateFixedEffect) (get
											.get(index));
									int amount = 100000;
									if (getAmount.amt != null)
										amount = Integer
												.parseInt(getAmount.amt);

									// A picture frame (75), or a rectangle or shape 0 filled with
									// a picture, takes the alpha on its image properties when it
									// has them. Every other case puts it on the fill's foreground
									// opacity.
									if (dProps.shapeType == 75
											|| ((dProps.shapeType == 1 || dProps.shapeType == 0) && (fill.fillType == 3))) {
										if (dProps.iProps != null)
											dProps.iProps.opacity = ((amount / 1000) * 65536) / 100;
										else
											fill.foregroundOpacity = ((amount / 1000) * 65536) / 100;
									} else {
										fill.foregroundOpacity = ((amount / 1000) * 65536) / 100;
									}
								}
								if ((get.get(index)) instanceof CTLuminanceEffect) {
									CTLuminanceEffect getAmount = (CTLuminanceEffect) (get
											.get(index));
									if (getAmount.bright != null) {
										int amount = Integer
												.parseInt(getAmount.bright) / 1000;
										dProps.recolor
												.setBrightnessPercent(amount);
										}
									if (getAmount.contrast != null) {
										int amount = Integer
												.parseInt(getAmount.contrast) / 1000;
										dProps.recolor
												.setContrastPercent(amount);
										}
								}
								if ((get.get(index)) instanceof CTGrayscaleEffect) {
									dProps.recolor.setGray(true);
								}
								// Bi-level also turns on grayscale.
								if ((get.get(index)) instanceof CTBiLevelEffect) {
									dProps.recolor.setBiLevel(true);
									dProps.recolor.setGray(true);
								}

							}
						}
					}

					if (cropPercentageFromTop != 0) {
						// The crop is in percent and is scaled to a 65536-based fraction. For
						// example 25000 in srcRect gives 25.0, and 25.0 * 655.36 gives 16384. A
						// crop is stored only when an image part was found.
						dProps.cropFromTop
								.setFraction((int) (cropPercentageFromTop * 655.36));
					}

					if (cropPercentageFromBottom != 0) {
						dProps.cropFromBottom
								.setFraction((int) (cropPercentageFromBottom * 655.36));
					}

					if (cropPercentageFromLeft != 0) {
						dProps.cropFromLeft
								.setFraction((int) (cropPercentageFromLeft * 655.36));
					}

					if (cropPercentageFromRight != 0) {
						dProps.cropFromRight
								.setFraction((int) (cropPercentageFromRight * 655.36));
					}

				}
			}
		}
		return dataReader;
	}

	/**
	 * Adds a colour-change pair only when clrFrom exists. A missing clrTo leaves the "to" side at
	 * the defaults of ColorChangeProperties.
	 */
	private void setColorChangeEffect(CTColorChangeEffect colorChangeEff,
			RecolorProperties recolor) {
		ColorChangeProperties colorChangeInstance = new ColorChangeProperties();
		if (colorChangeEff.clrFrom != null) {
			CTColor colorFrom = colorChangeEff.clrFrom;
			colorChangeInstance.setApplyColorChange(true);
			colorChangeInstance.setRgbFrom(ST_Parsers.getColorValue(colorFrom));
			colorChangeInstance.setAlphaFrom(ST_Parsers.getAlpha(colorFrom));
			if (colorChangeEff.clrTo != null) {
				CTColor colorTo = colorChangeEff.clrTo;
				colorChangeInstance.setRgbTo(ST_Parsers.getColorValue(colorTo));
				colorChangeInstance.setAlphaTo(ST_Parsers.getAlpha(colorTo));
			}
			recolor.addColorChangePair(colorChangeInstance);
		}
	}

	private void parseCxnLst(CTConnectionSiteList cxnLst) {
		List<CTConnectionSite> connection = cxnLst.cxn;

		if (connection != null) {
			for (int conn = 0; conn < connection.size(); conn++) {
				// do nothing
			}
		}
	}

	private void parseAhLst(CTAdjustHandleList ahLst) {
	}

	/**
	 * Fills the geometry guide arrays, one slot per guide, and maps each guide name to its index.
	 */
	private void parseGdLst(CTGeomGuideList gdLst) {
		List<CTGeomGuide> geom = gdLst.gd;

		// These parts are declared outside the loop, so a formula with fewer parameters keeps par2
		// and par3 from an earlier guide. A formula that does not have 2 to 4 tokens reuses all of
		// the previous values.
		String formulaCommand = null;
		String par1 = null;
		String par2 = null;
		String par3 = null;

		if (geom != null) {

			guideMapping = new HashMap<String, Integer>();

			myShape.drawing.geo.nGuides = geom.size();

			myShape.drawing.geo.guidesSG = new int[geom.size()];
			myShape.drawing.geo.guidesValue = new int[geom.size()];
			myShape.drawing.geo.guidesPar1 = new int[geom.size()];
			myShape.drawing.geo.guidesPar2 = new int[geom.size()];
			myShape.drawing.geo.guidesResult = new double[geom.size()];

			for (int geo = 0; geo < geom.size(); geo++) {
				CTGeomGuide get = geom.get(geo);
				String formula = get.fmla;
				String name = get.name;
				String[] split = formula.split(" ");

				if (split != null && split.length == 2) {
					formulaCommand = split[0];
					par1 = split[1];
				} else if (split != null && split.length == 3) {
					formulaCommand = split[0];
					par1 = split[1];
					par2 = split[2];
				} else if (split != null && split.length == 4) {
					formulaCommand = split[0];
					par1 = split[1];
					par2 = split[2];
					par3 = split[3];
				}
				// A duplicate name is remapped to the later index.
				guideMapping.put(name, geo);
				setGuide(guideMapping, formulaCommand, par1, par2, par3, geo);
			}
		}
	}

	
}
