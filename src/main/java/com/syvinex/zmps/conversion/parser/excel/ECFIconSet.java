/*
 * Renders spreadsheet icon-set conditional formatting as a small picture in each matching cell.
 * Each constructor copies the rule's threshold types and values. For an in-range cell,
 * setCellMembers compares the cell value with those thresholds to pick an icon file, then loads
 * and decodes the image and sizes a picture drawing. process, called afterwards, wraps that
 * drawing in a box offset past the cell's borders and emits it through the sheet's output. The
 * reader, drawing and transparency mask stay in fields between the two calls, so process only
 * draws what the latest setCellMembers prepared.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfRule;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfvo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.image.ImageStream;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ImageDataReaderResource;

import java.io.IOException;
import java.util.List;

public class ECFIconSet extends ConditionalFormat {

	/**
	 * One named icon set: up to five image file names ordered from the highest threshold bucket
	 * down, with empty strings for unused slots, plus the transparency mask passed to the recolor
	 * step.
	 */
	private static class IconSet
	{
		String iconSetName;
		String iconName1;
		String iconName2;
		String iconName3;
		String iconName4;
		String iconName5;
		int iconMask;

		private IconSet (String iName, int iMask, String ic1, String ic2, String ic3, String ic4, String ic5)
		{
			iconSetName = iName;
			iconMask=iMask;
			iconName1 = ic1;
			iconName2 = ic2;
			iconName3 = ic3;
			iconName4 = ic4;
			iconName5 = ic5;
		}
	}

	/**
	 * Lookup table searched by name in imageFileName. Entry order matters only for index 2, the
	 * fallback when the rule names no set. Several sets reuse image files belonging to another
	 * set.
	 */
	private static final IconSet[] iconSets =
	{
		new IconSet("_3ARROWS_", 0xFAFAFAFA, "_5ARROWS_GREEN.png", "_5ARROWS_YELLOW2.png", "_5ARROWS_RED.png", "", ""),
		new IconSet("_3ARROWSGRAY_", 0xFAFAFAFA, "_3ARROWSGRAY_3.png", "_3ARROWSGRAY_2.png", "_3ARROWSGRAY_1.png", "", ""),
		new IconSet("_3TRAFFICLIGHTS1", 0xFAFAFAFA, "_3TRAFFICLIGHTS1_GREEN.png", "_3TRAFFICLIGHTS1_YELLOW.png", "_3TRAFFICLIGHTS1_RED.png", "", ""),
		new IconSet("_3TRAFFICLIGHTS2", 0xFAFAFAFA, "_3TRAFFICLIGHTS2_GREEN.bmp", "_3TRAFFICLIGHTS2_YELLOW.bmp", "_3TRAFFICLIGHTS2_RED.bmp", "", ""),
		new IconSet("_3FLAGS_", 0xFAFAFAFA, "_3FLAGS_GREEN.png", "_3FLAGS_YELLOW.png", "_3FLAGS_RED.png", "", ""),
		new IconSet("_3SIGNS_", 0xFAFAFAFA, "_3SIGNS_GREEN.png", "_3SIGNS_YELLOW.png", "_3SIGNS_RED.png", "", ""),
		new IconSet("_3STARS", 0xFAFAFAFA, "_3STARS_1.png", "_3STARS_2.png", "_3STARS_3.png", "", ""),
		new IconSet("_3SYMBOLS_", 0xFAFAFAFA, "_3SYMBOLS_GREEN.png", "_3SYMBOLS_YELLOW.png", "_3SYMBOLS_RED.png", "", ""),
		new IconSet("_3SYMBOLS2_", 0xFAFAFAFA, "_3SYMBOLS2_GREEN.png", "_3SYMBOLS2_YELLOW.png", "_3SYMBOLS2_RED.png", "", ""),
		new IconSet("_3TRIANGLES", 0xFAFAFAFA, "_3TRIANGLES_GREEN.png", "_3TRIANGLES_YELLOW.png", "_3TRIANGLES_RED.png", "", ""),
		new IconSet("_4ARROWS_", 0xFAFAFAFA, "_5ARROWS_GREEN.png", "_5ARROWS_YELLOW1.png", "_5ARROWS_YELLOW3.png", "_5ARROWS_RED.png", ""),
		new IconSet("_4ARROWSGRAY_", 0xFAFAFAFA, "_3ARROWSGRAY_3.png", "_4ARROWSGRAY_1.png", "_4ARROWSGRAY_2.png", "_3ARROWSGRAY_1.png", ""),
		new IconSet("_4RATING_", 0xFAFAFAFA, "_4RATING_4.png", "_4RATING_3.png", "_4RATING_2.png", "_4RATING_1.png", ""),
		new IconSet("_4REDTOBLACK_", 0xFAFAFAFA, "_4REDTOBLACK_RED.png", "_4REDTOBLACK_PINK.png", "_4REDTOBLACK_GRAY.png", "_4REDTOBLACK_BLACK.png", ""),
		new IconSet("_4TRAFFICLIGHTS_", 0xFAFAFAFA, "_4TRAFFICLIGHTS_GREEN.png", "_4TRAFFICLIGHTS_YELLOW.png", "_4TRAFFICLIGHTS_RED.png", "_4TRAFFICLIGHTS_BLACK.png", ""),
		new IconSet("_5ARROWS_", 0xFAFAFAFA, "_5ARROWS_GREEN.png", "_5ARROWS_YELLOW1.png", "_5ARROWS_YELLOW2.png", "_5ARROWS_YELLOW3.png", "_5ARROWS_RED.png"),
		new IconSet("_5ARROWSGRAY_", 0xFAFAFAFA, "_3ARROWSGRAY_3.png", "_4ARROWSGRAY_1.png", "_3ARROWSGRAY_2.png", "_4ARROWSGRAY_2.png", "_3ARROWSGRAY_1.png"),
		new IconSet("_5BOXES", 0xFAFAFAFA, "_5BOXES_1.png", "_5BOXES_2.png", "_5BOXES_3.png", "_5BOXES_4.png", "_5BOXES_5.png"),
		new IconSet("_5RATING_", 0xFAFAFAFA, "_5RATING_5.png", "_5RATING_4.png", "_5RATING_3.png", "_5RATING_2.png", "_5RATING_1.png"),
		new IconSet("_5QUARTERS_", 0xFF, "_5QUARTERS_1.png", "_5QUARTERS_2.png", "_5QUARTERS_3.png", "_5QUARTERS_4.png", "_5QUARTERS_5.png")
	};

	/**
	 * Threshold types and values, as parallel arrays in the rule's cfvo order; getImageIndex
	 * treats type 1 as a number and type 2 as a percentage.
	 */
	private int[] valuesType;
	private double[] values;
	/**
	 * Image reader, drawing and raw bytes built by setCellMembers and read later by process.
	 */
	private ImageDataReaderResource dataReader = null;
	private DrawingProperties drawProps = null;
	private byte[] dataBuff;
	/**
	 * Transparency mask of the last matched icon set; while it is -1 no recolor is applied.
	 */
	private int imask=-1;

	public ECFIconSet(CTCfRule ruleIn, List<String> sqRef, XParseSheet sheetIn) {
		rule = ruleIn;
		sheet = sheetIn;
		if (sqRef != null) {
			defineRangeList(sqRef);
		}
		// Both arrays stay null when the list is empty, and a threshold with a missing type or
		// value leaves that slot at 0.
		if (ruleIn.iconSet.cfvo != null) {
			int size = ruleIn.iconSet.cfvo.size();
			if (size > 0) {
				valuesType = new int[size];
				values = new double[size];
			}
			List<CTCfvo>cfvo = rule.iconSet.cfvo;
			for (int i=0; i<size; i++) {
				CTCfvo ctc = cfvo.get(i);
				if(ctc.type != null)
					valuesType[i] = stringTypeToInt(ctc);
				if(ctc.val != null)
					values[i] = Double.parseDouble(ctc.val);
			}					
		}
	}
	
	/**
	 * Works like the other constructor, but for the extension rule, whose threshold is read from f
	 * instead of val. rule is set to null so that imageFileName reads the set name from x14Rule.
	 */
	public ECFIconSet(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfRule ruleIn, List<String> sqRef, XParseSheet sheetIn) {
		rule = null;
		x14Rule = ruleIn;
		sheet = sheetIn;
		if (sqRef != null) {
			defineRangeList(sqRef);
		}
		if (ruleIn.iconSet.cfvo != null) {
			int size = ruleIn.iconSet.cfvo.size();
			if (size > 0) {
				valuesType = new int[size];
				values = new double[size];
			}
			List<com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfvo>cfvo = x14Rule.iconSet.cfvo;
			for (int i=0; i<size; i++) {
				com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfvo ctc = cfvo.get(i);
				if(ctc.type != null)
					valuesType[i] = stringTypeToInt(ctc);
				if(ctc.f != null)
					values[i] = Double.parseDouble(ctc.f);
			}					
		}
	}

	@Override
	protected boolean setCellMembers(int row, int column, CellProperties cell,  CTCell ctCell) {
		boolean inRange = false;
		String cellValue = "";
		if (ctCell != null)
			cellValue = ctCell.v;
		if (cellValue != null) {
			if (ctCell != null && checkRange(column, row)) {
				targetCell = cell;
				String fileName = "";
				String pathName = "images/Excel/";
				// An empty name, from an unmatched set or an index outside 0 to 4, creates no new
				// reader.
				fileName = imageFileName(cellValue);
				if(fileName.length() > 0){
					fileName  = pathName + fileName;
					dataReader = new ImageDataReaderResource(fileName);
				}
				if (dataReader != null) {
					drawProps = new DrawingProperties();
					if (drawProps.iProps == null ) { 
						drawProps.iProps = new ImageProperties(drawProps);
					}
					drawProps.shapeType = 75; // picture frame shape
					drawProps.iProps.dataReader = dataReader;
					// The bytes are also kept on iProps. If decoding fails, iProps is dropped so
					// process draws nothing for this cell.
					dataBuff = drawProps.iProps.dataReader.get();
					drawProps.iProps.data = dataBuff;
					boolean imageOkay = true;
					ImageStream input = null;
					try {
						input = new ImageStream(dataBuff, null);
					} catch (IOException e) {
						Log.logPrintf(1,("Error decoding icon data: " + e.getMessage()) );					
						imageOkay = false;
					}
					if (imageOkay) {
						if (drawProps.iProps.setupImageHandler(input)) {
							// 240/15 is integer arithmetic and equals 16, so a 16 by 16 source
							// icon becomes 256 by 256. The same sizes also set the drawing's right
							// and bottom edges.
							drawProps.iProps.Height = (drawProps.iProps.getSrcHeight() * (240/15));
							drawProps.iProps.Width = ( drawProps.iProps.getSrcWidth() * (240/15));
							drawProps.setRight(drawProps.iProps.Width);
							drawProps.setBottom(drawProps.iProps.Height);
							drawProps.scaleX = sheet.iscale;
							drawProps.scaleY = sheet.iscale;
							drawProps.line.noLine = true;
							if (imask != -1)
								drawProps.recolor.setPictureTransparent(imask);
						}
					} else
						drawProps.iProps = null;
				}
				// Any in-range cell with a value reports true, even when no icon could be loaded.
				inRange = true;
			}					
		}
		return inRange;
	}

	@Override
	protected boolean process(int row, int column, String cellValue) {
		boolean inRange = false;
		if (checkRange(column, row)) {
			// Draws only when setCellMembers left a decoded image behind.
			if (dataReader != null && drawProps != null && drawProps.iProps != null) {
				int leftBorderWidth = 0;
				int topBorderWidth = 0;
				if (targetCell != null) {
					// Border pattern widths at indices 0 and 1 give the top and left offsets, so
					// the icon starts inside the cell's border; the top also gets 8 more.
					topBorderWidth = (int)targetCell.borders.getPatternWidthTwips(0);
					leftBorderWidth = (int)targetCell.borders.getPatternWidthTwips(1);
				}

				BoxProperties boxProps = new BoxProperties();
				boxProps.isExcelCellIcon = true;
				boxProps.setLeftOffset(leftBorderWidth);
				boxProps.setRightOffset(drawProps.iProps.Width);
				boxProps.setTopOffset(topBorderWidth + 8);
				boxProps.setBottomOffset(drawProps.iProps.Height);

				boxProps.xRelativeTo = 4;
				boxProps.yRelativeTo = 4;
				boxProps.topMargin = 0;
				boxProps.bottomMargin = 0;
				boxProps.leftMargin = 0;
				boxProps.rightMargin = 0;
				boxProps.wrap1 = 3;

				// Below a sheet scale of 0.3 the icon is skipped, but the cell still counts as
				// handled. The box must open before the drawing item starts and close after it
				// ends.
				if (sheet.iscale >= .3) {
					sheet.cb.boxStart(boxProps);
					DrawingItem drawItem = new DrawingItem(drawProps);
					sheet.cb.drawingItemStart(drawItem);
					sheet.cb.drawingItemEnd();
					sheet.cb.boxEnd();
				}
				inRange = true;
			}
		}
		return inRange;
	}

	@Override
	protected int getColor() {
		// no color for icon sets
		return -1;
	}

	/**
	 * Returns a 1-based bucket counted from the lowest threshold up, by walking the thresholds
	 * from last to first and stopping at the first one the value meets. Percentages are compared
	 * with the value's position between the range minimum and maximum. If no threshold is met, the
	 * loop ends at 1. Example: thresholds 0%, 33% and 67% over 0 to 100 with a value of 50 give a
	 * factor of 0.5, which fails 67% and meets 33%, so the result is 2.
	 */
	private int getImageIndex(String cellValue) {
		int index = 0; 
		double length = cellMaxValue - cellMinValue;
		double cValue = Double.parseDouble(cellValue);
		double factor = 0.0d;
		// With equal minimum and maximum the factor stays 0, so only percentage thresholds of 0 or
		// less are met.
		if (length != 0.0)
			factor = (cValue - cellMinValue)/length;
		// Types other than 1 and 2 never stop the walk, so such a threshold is passed over.
		for (int i = values.length; i > 0; i--){
			index = i;
			if (valuesType[i - 1] == 2) {	// percentage
				double pct = values[i - 1] / 100d;
				if (factor >= pct) {
					break;
				}
			}
			if (valuesType[i - 1] == 1) { // number
				if (cValue >= values[i - 1])
					break;
			}

		}
		return index;
	}
	private String imageFileName(String cellValue) {
		int imageIndex = getImageIndex(cellValue);
		String matchName = "";
		String fileName = "";
		if (rule != null) {
			if (rule.iconSet != null && rule.iconSet.iconSet != null)
				matchName = rule.iconSet.iconSet.toString();
		} else {
			if (x14Rule != null && x14Rule.iconSet != null && x14Rule.iconSet.iconSet != null)
				matchName = x14Rule.iconSet.iconSet.toString();
		}
		if (matchName.length() == 0)	// if no set specified it defaults to 3 traffic lights #1
			matchName = iconSets[2].iconSetName;
		// Flips the bucket so that 0 is the top icon. With three thresholds, bucket 3 gives 0 (the
		// first file), bucket 2 gives 1 and bucket 1 gives 2.
		imageIndex = values.length - imageIndex; // 0-based order, 0=greenest
		for (int i = 0; i < iconSets.length; i++) {
			String iconName = iconSets[i].iconSetName;
			// names compared without underscores, whichever way the set's enum spells them
			if(iconName.replace("_", "").equalsIgnoreCase(matchName.replace("_", ""))) {
				// The mask is recorded on a match before the file is chosen. With no match,
				// fileName stays empty and imask keeps its earlier value.
				imask = iconSets[i].iconMask;
				switch (imageIndex) {
				case 0:
					fileName = iconSets[i].iconName1;
					break;
				case 1:
					fileName = iconSets[i].iconName2;
					break;
				case 2:
					fileName = iconSets[i].iconName3;
					break;
				case 3:
					fileName = iconSets[i].iconName4;
					break;
				case 4:
					fileName = iconSets[i].iconName5;
					break;
				}
				break;
			}
		}

		return fileName;
	}
}
