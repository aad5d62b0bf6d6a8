/*
 * Converts Office Open XML and VML attribute values into the integer codes, booleans, strings and
 * byte arrays that the rest of the converter uses. Most of the code is a set of static getValue
 * overloads, one per schema enum type. Each is a switch that returns a fixed code, with its own
 * fallback for null or unlisted input. A second group parses raw attribute text: fixed-point crop
 * and color levels, dash patterns matched against a small table, integer lists, hex strings, field
 * instructions and language tags. The color helpers read a CTColor's sRGB or system color and run
 * its transform list through ParseDrawingsX and ParseThemeX; the only shared state is the constant
 * dash table.
 */
package com.syvinex.zmps.conversion.xmlCommon;

import com.qualcomm.com.microsoft.schemas.office.office.STConnectorType;
import com.qualcomm.com.microsoft.schemas.office.word.STBorderType;
import com.qualcomm.com.microsoft.schemas.office.word.STHorizontalAnchor;
import com.qualcomm.com.microsoft.schemas.office.word.STVerticalAnchor;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing.STSizeRelFromH;
import com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingdrawing.STSizeRelFromV;
import com.qualcomm.com.microsoft.schemas.vml.STFillType;
import com.qualcomm.com.microsoft.schemas.vml.STShadowType;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeArrowLength;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeArrowType;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeArrowWidth;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeEndCap;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeJoinStyle;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeLineStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedPercentage;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.STAlignH;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.STAlignV;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.STRelFromH;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing.STRelFromV;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STVerticalAlignRun;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STXAlign;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STYAlign;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STBorder;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STCharacterSpacing;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STDropCap;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STHAnchor;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STHighlightColor;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STJc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STJcTable;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STNumberFormat;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STSectionMark;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STShd;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTabJc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTabTlc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTblLayoutType;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTextAlignment;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTextDirection;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STUnderline;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STVAnchor;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STVerticalJc;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STWrap;
import com.syvinex.java.util.Conversions;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;

import java.util.ArrayList;

/**
 * Every member is static and no instance fields exist, so the methods can be called in any order
 * without setup.
 */
public class ST_Parsers {

	// These are mapped into x-span and translation and can cause math overflow.
	// So, requires doubles for calculations then convert back to int, or use fOffset
	public static int getCropValue(String cropAmount, boolean isVml) {
		// Three input forms are accepted. A trailing f means the number is already in 1/65536
		// units and is parsed as an int, so the text before the f must be an integer. A trailing %
		// is scaled by 655.36, which is 65536/100, so "25%" gives 16384. A bare number is
		// multiplied by 65536 for VML, so "0.5" gives 32768. Otherwise it is multiplied by
		// 0.65536, so "50000" also gives 32768.
		if (cropAmount.endsWith("f")) {
			return Integer.parseInt(cropAmount.substring(0, cropAmount.length() - 1));
		} else {
			if (cropAmount.endsWith("%")) {
				// The cast truncates toward zero, so "33.3%" gives 21823.488 and returns 21823.
				return (int) (Double.parseDouble(cropAmount.substring(0, cropAmount.length() - 1)) * 655.36);
			} else {
				// The caller's isVml flag alone picks the scale for a suffix-free number; the same
				// text "1" yields 65536 in VML mode and 0 otherwise after truncation.
				if (isVml)
					return (int) (Double.parseDouble(cropAmount) * 65536);
				else
					return (int) (Double.parseDouble(cropAmount) * 0.65536);
			}
		}
	}

	// blacklevel is divided by 2^16
	// returns 0 <= integer <= 2^16
	public static int getBlackLevelValue(String reColor) {
		// An f suffix returns the raw integer unchanged, for example "32768f" gives 32768. Any
		// other text is read as a decimal fraction, multiplied by 65536 and truncated, so "0.25"
		// gives 16384.
		if (reColor.endsWith("f")) {
			return Integer.parseInt(reColor.substring(0, reColor.length() - 1));
		} else {
			// Percentage not allowed in VML
			return (int) (Double.parseDouble(reColor)*65536);
		}
	}

	/**
	 * Uses the same two-way parse as getBlackLevelValue: "65536f" gives 65536, and "1.5" gives 1.5
	 * × 65536 = 98304. A % sign is not stripped, so it reaches Double.parseDouble and throws
	 * NumberFormatException.
	 */
	public static int getGainValue(String reColor) {
		if (reColor.endsWith("f")) {
			return Integer.parseInt(reColor.substring(0, reColor.length() - 1));
		} else {
			// Percentage is not allowed in VML
			return (int) (Double.parseDouble(reColor)*65536);
		}
	}

	// The last parameter of this object is the value of this enum
	//
	// VML allows for SVG D3 notion where "dash length", "gap length", ... are
	// coded as a comma or space delimited list of numbers
	//
	private static class Dashing {
		int components; // number of numbers in the VML linedash
		int weight; // formed by accumulating the VML dash weights
		int style; // drawingML equivalent of the dash style

		/**
		 * Arguments are stored in declaration order: component count, summed weight, then the
		 * output style code.
		 */
		public Dashing(int c, int w, int s) {
			components = c;
			weight = w;
			style = s;
		}
	}

	/**
	 * Searched only by getDashStyleNumeric. Entries are grouped by component count (1, 2, 4, 6 or
	 * 8 numbers), and the weight breaks ties within a count. A pattern with any other count
	 * matches no entry and falls back to entry 0, style 0.
	 */
	private static final Dashing[] dashingTable = { new Dashing(1, 1, 0), // solid
			new Dashing(2, 4, 1), // shortdash
			new Dashing(2, 2, 2), // shortdot
			new Dashing(4, 6, 3), // shortdashdot
			new Dashing(4, 10, 7), // longdash
			new Dashing(6, 8, 4), // shortdashdotdot
			new Dashing(6, 12, 9), // longdashdot
			new Dashing(8, 14, 10) // longdashdotdot
	};

	// Match the inbound style with one of the current table, and map into the
	// drawingML equivalent
	private static int getDashStyleNumeric(String dashStyle) {
		// First unravels it into of array of integers
		String[] tkn = dashStyle.split(",\\s*|\\s+");
		// Weight is the plain sum of all dash and gap lengths. For example "4 3 1 3" splits into
		// four tokens that sum to 11. The split pattern accepts a comma with optional spaces or a
		// run of whitespace, so "4,3, 1 3" splits the same way.
		int weight = 0;
		for (int i = 0; i < tkn.length; i++) {
			weight += Integer.parseInt(tkn[i]);
		}

		// Starting at index 0 means a token count found in no table entry still returns a valid
		// style, the solid entry's 0.
		int bestMatch = 0;

		// Only entries with the same component count take part, and an exact weight match stops
		// the search at once.
		for (int i = 0; i < dashingTable.length; i++) {
			// if the size of the table entry matches, compare its
			// accumulated weight with ours
			if (dashingTable[i].components == tkn.length) {
				if (dashingTable[i].weight == weight) {
					bestMatch = i;
					break;
				}
				// Otherwise, see if it's closer than the best dash found
				// so far
				else if (Math.abs(dashingTable[i].weight - weight) <= Math.abs(dashingTable[bestMatch].weight - weight)) {
					// The <= lets a tie go to the later entry. Trace for "4 3 1 3" (4 tokens,
					// weight 11): the start entry has weight 1, which is 10 away. shortdashdot
					// (weight 6) is 5 away and becomes best. longdash (weight 10) is 1 away and
					// replaces it, so the result is style 7.
					bestMatch = i;
				}
			}
		}
		// Only the style column leaves this method; components and weight are used just for
		// matching.
		return dashingTable[bestMatch].style;
	}

	// Map the VML string into the drawingML equivalent
	public static int getDashStyle(String dashStyle) {
		// Null skips every test and lands on the final 0, the same code as a solid line.
		if (dashStyle != null) {
			// A leading digit sends the text to the numeric pattern matcher. Otherwise the keyword
			// is compared case-insensitively, so "LongDash" returns 7 and "SHORTDOT" returns 2.
			// Keyword codes use the same numbering as the style column of dashingTable, so
			// "shortdash" and the pattern "2 2" both give 1.
			if (Character.isDigit(dashStyle.charAt(0)))
				return getDashStyleNumeric(dashStyle);
			else if (dashStyle.equalsIgnoreCase("dash"))
				return 6;
			else if (dashStyle.equalsIgnoreCase("dashdot"))
				return 8;
			else if (dashStyle.equalsIgnoreCase("dot"))
				return 5;
			else if (dashStyle.equalsIgnoreCase("longdash"))
				return 7;
			else if (dashStyle.equalsIgnoreCase("longdashdot"))
				return 9;
			else if (dashStyle.equalsIgnoreCase("longdashdotdot"))
				return 10;
			else if (dashStyle.equalsIgnoreCase("shortdash"))
				return 1;
			else if (dashStyle.equalsIgnoreCase("shortdashdot"))
				return 3;
			else if (dashStyle.equalsIgnoreCase("shortdashdotdot"))
				return 4;
			else if (dashStyle.equalsIgnoreCase("shortdot"))
				return 2;
		}
		// Solid if version is borked.
		return 0;
	}

	// Packs up to the first four bytes, big-endian, into an int
	public static int getIntValue(byte[] bytes) {
		// Starts at 0, so null or an empty array returns 0.
		int val = 0;
		if (bytes != null) {
			// Bytes past the fourth are ignored, so a longer array gives the same result as its
			// first four bytes.
			int limit = Math.min(bytes.length, 4);

			for (int i = 0; i < limit; i++) {
				// The & 0xff stops a negative byte from sign-extending into the upper bits. For
				// example {0x01, 0xFF} gives 0x01FF = 511, not -1.
				val = (val << 8) | (bytes[i] & 0xff);
			}
		}
		return val;
	}

	// Splits a comma or space separated list; empty tokens take the omitted value
	public static int[] getIntegers(String integers, int omitted) {
		// Null input returns null rather than an empty array, so callers can tell an absent
		// attribute from an empty one.
		if (integers == null)
			return null;
		// The trim stops leading blanks from producing an empty first token. Two commas in a row
		// still leave an empty middle token, so "1,,3" gives {1, omitted, 3}. String.split drops
		// trailing empty tokens, so "1,2," gives just {1, 2}. An empty string gives the
		// one-element array {omitted}.
		String[] token = integers.trim().split(",\\s*|\\s+");

		int[] intArray = new int[token.length];
		for (int i = 0; i < intArray.length; i++) {
			if (token[i].length() == 0) {
				intArray[i] = omitted;
			} else {
				// Non-empty tokens must be plain integers; "1.5" or "5f" throws
				// NumberFormatException from Integer.parseInt.
				intArray[i] = Integer.parseInt(token[i]);
			}
		}
		return intArray;
	}

	/**
	 * Null and any unlisted constant give 0; the listed alignments are numbered 1 to 5 starting
	 * from LEFT.
	 */
	public static int getValue(STAlignH stAlignH) {
		int val = 0;
		if (stAlignH != null) {
			switch (stAlignH) {
			case LEFT:
				val = 1;
				break;
			case CENTER:
				val = 2;
				break;
			case RIGHT:
				val = 3;
				break;
			case INSIDE:
				val = 4;
				break;
			case OUTSIDE:
				val = 5;
				break;
			}
		}

		return val;
	}

	/**
	 * Same scheme as the STAlignH overload: TOP through OUTSIDE map to 1 to 5, and null or an
	 * unlisted constant gives 0 by either return.
	 */
	public static int getValue(STAlignV stAlignV) {
		int val = 0;
		if (stAlignV != null) {
			switch (stAlignV) {
			case TOP:
				val = 1;
				break;
			case CENTER:
				val = 2;
				break;
			case BOTTOM:
				val = 3;
				break;
			case INSIDE:
				val = 4;
				break;
			case OUTSIDE:
				val = 5;
				break;
			}

			return val;
		}
		return val;
	}

	/*
	 * String border ST_Border border typically applied to paragraph
	 * whereas pgBorders applies to pages in a section
	 */
	public static int getValue(STBorder border) {
		// There is no null check, and a switch on a null enum throws NullPointerException. Codes
		// 1027 to 1196 are the art borders in the order listed, and getBorderValue maps exactly
		// that block back, so getValue(APPLES) is 1027 and getBorderValue(1027) is APPLES. Line
		// styles use codes below 30; NONE gives -1 and NIL gives 0.
		switch (border) {
		case APPLES:
			return 1027;
		case ARCHED_SCALLOPS:
			return 1028;
		case BABY_PACIFIER:
			return 1029;
		case BABY_RATTLE:
			return 1030;
		case BALLOONS_3_COLORS:
			return 1031;
		case BALLOONS_HOT_AIR:
			return 1032;
		case BASIC_BLACK_DASHES:
			return 1033;
		case BASIC_BLACK_DOTS:
			return 1034;
		case BASIC_BLACK_SQUARES:
			return 1035;
		case BASIC_THIN_LINES:
			return 1036;
		case BASIC_WHITE_DASHES:
			return 1037;
		case BASIC_WHITE_DOTS:
			return 1038;
		case BASIC_WHITE_SQUARES:
			return 1039;
		case BASIC_WIDE_INLINE:
			return 1040;
		case BASIC_WIDE_MIDLINE:
			return 1041;
		case BASIC_WIDE_OUTLINE:
			return 1042;
		case BATS:
			return 1043;
		case BIRDS:
			return 1044;
		case BIRDS_FLIGHT:
			return 1045;
		case CABINS:
			return 1046;
		case CAKE_SLICE:
			return 1047;
		case CANDY_CORN:
			return 1048;
		case CELTIC_KNOTWORK:
			return 1049;
		case CERTIFICATE_BANNER:
			return 1050;
		case CHAIN_LINK:
			return 1051;
		case CHAMPAGNE_BOTTLE:
			return 1052;
		case CHECKED_BAR_BLACK:
			return 1053;
		case CHECKED_BAR_COLOR:
			return 1054;
		case CHECKERED:
			return 1055;
		case CHRISTMAS_TREE:
			return 1056;
		case CIRCLES_LINES:
			return 1057;
		case CIRCLES_RECTANGLES:
			return 1058;
		case CLASSICAL_WAVE:
			return 1059;
		case CLOCKS:
			return 1060;
		case COMPASS:
			return 1061;
		case CONFETTI:
			return 1062;
		case CONFETTI_GRAYS:
			return 1063;
		case CONFETTI_OUTLINE:
			return 1064;
		case CONFETTI_STREAMERS:
			return 1065;
		case CONFETTI_WHITE:
			return 1066;
		case CORNER_TRIANGLES:
			return 1067;
		case COUPON_CUTOUT_DASHES:
			return 1068;
		case COUPON_CUTOUT_DOTS:
			return 1069;
		case CRAZY_MAZE:
			return 1070;
		case CREATURES_BUTTERFLY:
			return 1071;
		case CREATURES_FISH:
			return 1072;
		case CREATURES_INSECTS:
			return 1073;
		case CREATURES_LADY_BUG:
			return 1074;
		case CROSS_STITCH:
			return 1075;
		case CUP:
			return 1076;
		case DECO_ARCH:
			return 1077;
		case DECO_ARCH_COLOR:
			return 1078;
		case DECO_BLOCKS:
			return 1079;
		case DIAMONDS_GRAY:
			return 1080;
		case DOUBLE_D:
			return 1081;
		case DOUBLE_DIAMONDS:
			return 1082;
		case EARTH_1:
			return 1083;
		case EARTH_2:
			return 1084;
		case ECLIPSING_SQUARES_1:
			return 1085;
		case ECLIPSING_SQUARES_2:
			return 1086;
		case EGGS_BLACK:
			return 1087;
		case FANS:
			return 1088;
		case FILM:
			return 1089;
		case FIRECRACKERS:
			return 1090;
		case FLOWERS_BLOCK_PRINT:
			return 1091;
		case FLOWERS_DAISIES:
			return 1092;
		case FLOWERS_MODERN_1:
			return 1093;
		case FLOWERS_MODERN_2:
			return 1094;
		case FLOWERS_PANSY:
			return 1095;
		case FLOWERS_RED_ROSE:
			return 1096;
		case FLOWERS_ROSES:
			return 1097;
		case FLOWERS_TEACUP:
			return 1098;
		case FLOWERS_TINY:
			return 1099;
		case GEMS:
			return 1100;
		case GINGERBREAD_MAN:
			return 1101;
		case GRADIENT:
			return 1102;
		case HANDMADE_1:
			return 1103;
		case HANDMADE_2:
			return 1104;
		case HEART_BALLOON:
			return 1105;
		case HEART_GRAY:
			return 1106;
		case HEARTS:
			return 1107;
		case HEEBIE_JEEBIES:
			return 1108;
		case HOLLY:
			return 1109;
		case HOUSE_FUNKY:
			return 1110;
		case HYPNOTIC:
			return 1111;
		case ICE_CREAM_CONES:
			return 1112;
		case LIGHT_BULB:
			return 1113;
		case LIGHTNING_1:
			return 1114;
		case LIGHTNING_2:
			return 1115;
		case MAP_PINS:
			return 1116;
		case MAPLE_LEAF:
			return 1117;
		case MAPLE_MUFFINS:
			return 1118;
		case MARQUEE:
			return 1119;
		case MARQUEE_TOOTHED:
			return 1120;
		case MOONS:
			return 1121;
		case MOSAIC:
			return 1122;
		case MUSIC_NOTES:
			return 1123;
		case NORTHWEST:
			return 1124;
		case OVALS:
			return 1125;
		case PACKAGES:
			return 1126;
		case PALMS_BLACK:
			return 1127;
		case PALMS_COLOR:
			return 1128;
		case PAPER_CLIPS:
			return 1129;
		case PAPYRUS:
			return 1130;
		case PARTY_FAVOR:
			return 1131;
		case PARTY_GLASS:
			return 1132;
		case PENCILS:
			return 1133;
		case PEOPLE:
			return 1134;
		case PEOPLE_WAVING:
			return 1135;
		case PEOPLE_HATS:
			return 1136;
		case POINSETTIAS:
			return 1137;
		case POSTAGE_STAMP:
			return 1138;
		case PUMPKIN_1:
			return 1139;
		case PUSH_PIN_NOTE_2:
			return 1140;
		case PUSH_PIN_NOTE_1:
			return 1141;
		case PYRAMIDS:
			return 1142;
		case PYRAMIDS_ABOVE:
			return 1143;
		case QUADRANTS:
			return 1144;
		case RINGS:
			return 1145;
		case SAFARI:
			return 1146;
		case SAWTOOTH:
			return 1147;
		case SAWTOOTH_GRAY:
			return 1148;
		case SCARED_CAT:
			return 1149;
		case SEATTLE:
			return 1150;
		case SHADOWED_SQUARES:
			return 1151;
		case SHARKS_TEETH:
			return 1152;
		case SHOREBIRD_TRACKS:
			return 1153;
		case SKYROCKET:
			return 1154;
		case SNOWFLAKE_FANCY:
			return 1155;
		case SNOWFLAKES:
			return 1156;
		case SOMBRERO:
			return 1157;
		case SOUTHWEST:
			return 1158;
		case STARS:
			return 1159;
		case STARS_TOP:
			return 1160;
		case STARS_3_D:
			return 1161;
		case STARS_BLACK:
			return 1162;
		case STARS_SHADOWED:
			return 1163;
		case SUN:
			return 1164;
		case SWIRLIGIG:
			return 1165;
		case TORN_PAPER:
			return 1166;
		case TORN_PAPER_BLACK:
			return 1167;
		case TREES:
			return 1168;
		case TRIANGLE_PARTY:
			return 1169;
		case TRIANGLES:
			return 1170;
		case TRIBAL_1:
			return 1171;
		case TRIBAL_2:
			return 1172;
		case TRIBAL_3:
			return 1173;
		case TRIBAL_4:
			return 1174;
		case TRIBAL_5:
			return 1175;
		case TRIBAL_6:
			return 1176;
		case TRIANGLE_1:
			return 1177;
		case TRIANGLE_2:
			return 1178;
		case TRIANGLE_CIRCLE_1:
			return 1179;
		case TRIANGLE_CIRCLE_2:
			return 1180;
		case SHAPES_1:
			return 1181;
		case SHAPES_2:
			return 1182;
		case TWISTED_LINES_1:
			return 1183;
		case TWISTED_LINES_2:
			return 1184;
		case VINE:
			return 1185;
		case WAVELINE:
			return 1186;
		case WEAVING_ANGLES:
			return 1187;
		case WEAVING_BRAID:
			return 1188;
		case WEAVING_RIBBON:
			return 1189;
		case WEAVING_STRIPS:
			return 1190;
		case WHITE_FLOWERS:
			return 1191;
		case WOODWORK:
			return 1192;
		case X_ILLUSIONS:
			return 1193;
		case ZANY_TRIANGLES:
			return 1194;
		case ZIG_ZAG:
			return 1195;
		case ZIG_ZAG_STITCH:
			return 1196;
		case DASH_DOT_STROKED:
			return 23;
		case DASH_SMALL_GAP:
			return 22;
		case DASHED:
			return 7;
		case DOT_DASH:
			return 8;
		case DOT_DOT_DASH:
			return 9;
		case DOTTED:
			return 6;
		case DOUBLE:
			return 3;
		case DOUBLE_WAVE:
			return 21;
		case INSET:
			return 29;
		case NIL:
			return 0;
		case NONE:
			return -1;
		case OUTSET:
			return 28;
		case SINGLE:
			return 1;
		case THICK:
			return 2;
		case THICK_THIN_LARGE_GAP:
			return 18;
		case THICK_THIN_MEDIUM_GAP:
			return 15;
		case THICK_THIN_SMALL_GAP:
			return 12;
		case THIN_THICK_LARGE_GAP:
			return 17;
		case THIN_THICK_MEDIUM_GAP:
			return 14;
		case THIN_THICK_SMALL_GAP:
			return 11;
		case THIN_THICK_THIN_LARGE_GAP:
			return 19;
		case THIN_THICK_THIN_MEDIUM_GAP:
			return 16;
		case THIN_THICK_THIN_SMALL_GAP:
			return 13;
		case THREE_D_EMBOSS:
			return 24;
		case THREE_D_ENGRAVE:
			return 25;
		case TRIPLE:
			return 10;
		case WAVE:
			return 20;
		}
		// Any constant not matched above also gets -1, the same code as NONE.
		return -1;// value for none or nil
	}

	// Assigned enumerated values according to strDoc ID values, by grouping all
	// artistic values in 1000+ block.
	// Since these are looked up only when outputting pgBorder, enum values need
	// not be so syncronized
	//
	public static STBorder getBorderValue(int border) {
		// Only the art-border block 1027 to 1196 is reversed. Every other code returns null,
		// including the line-style codes such as 1 or 7 that getValue(STBorder) produces, so this
		// is not a full inverse of that method.
		switch (border) {
		case 1027:
			return STBorder.APPLES;
		case 1028:
			return STBorder.ARCHED_SCALLOPS;
		case 1029:
			return STBorder.BABY_PACIFIER;
		case 1030:
			return STBorder.BABY_RATTLE;
		case 1031:
			return STBorder.BALLOONS_3_COLORS;
		case 1032:
			return STBorder.BALLOONS_HOT_AIR;
		case 1033:
			return STBorder.BASIC_BLACK_DASHES;
		case 1034:
			return STBorder.BASIC_BLACK_DOTS;
		case 1035:
			return STBorder.BASIC_BLACK_SQUARES;
		case 1036:
			return STBorder.BASIC_THIN_LINES;
		case 1037:
			return STBorder.BASIC_WHITE_DASHES;
		case 1038:
			return STBorder.BASIC_WHITE_DOTS;
		case 1039:
			return STBorder.BASIC_WHITE_SQUARES;
		case 1040:
			return STBorder.BASIC_WIDE_INLINE;
		case 1041:
			return STBorder.BASIC_WIDE_MIDLINE;
		case 1042:
			return STBorder.BASIC_WIDE_OUTLINE;
		case 1043:
			return STBorder.BATS;
		case 1044:
			return STBorder.BIRDS;
		case 1045:
			return STBorder.BIRDS_FLIGHT;
		case 1046:
			return STBorder.CABINS;
		case 1047:
			return STBorder.CAKE_SLICE;
		case 1048:
			return STBorder.CANDY_CORN;
		case 1049:
			return STBorder.CELTIC_KNOTWORK;
		case 1050:
			return STBorder.CERTIFICATE_BANNER;
		case 1051:
			return STBorder.CHAIN_LINK;
		case 1052:
			return STBorder.CHAMPAGNE_BOTTLE;
		case 1053:
			return STBorder.CHECKED_BAR_BLACK;
		case 1054:
			return STBorder.CHECKED_BAR_COLOR;
		case 1055:
			return STBorder.CHECKERED;
		case 1056:
			return STBorder.CHRISTMAS_TREE;
		case 1057:
			return STBorder.CIRCLES_LINES;
		case 1058:
			return STBorder.CIRCLES_RECTANGLES;
		case 1059:
			return STBorder.CLASSICAL_WAVE;
		case 1060:
			return STBorder.CLOCKS;
		case 1061:
			return STBorder.COMPASS;
		case 1062:
			return STBorder.CONFETTI;
		case 1063:
			return STBorder.CONFETTI_GRAYS;
		case 1064:
			return STBorder.CONFETTI_OUTLINE;
		case 1065:
			return STBorder.CONFETTI_STREAMERS;
		case 1066:
			return STBorder.CONFETTI_WHITE;
		case 1067:
			return STBorder.CORNER_TRIANGLES;
		case 1068:
			return STBorder.COUPON_CUTOUT_DASHES;
		case 1069:
			return STBorder.COUPON_CUTOUT_DOTS;
		case 1070:
			return STBorder.CRAZY_MAZE;
		case 1071:
			return STBorder.CREATURES_BUTTERFLY;
		case 1072:
			return STBorder.CREATURES_FISH;
		case 1073:
			return STBorder.CREATURES_INSECTS;
		case 1074:
			return STBorder.CREATURES_LADY_BUG;
		case 1075:
			return STBorder.CROSS_STITCH;
		case 1076:
			return STBorder.CUP;
		case 1077:
			return STBorder.DECO_ARCH;
		case 1078:
			return STBorder.DECO_ARCH_COLOR;
		case 1079:
			return STBorder.DECO_BLOCKS;
		case 1080:
			return STBorder.DIAMONDS_GRAY;
		case 1081:
			return STBorder.DOUBLE_D;
		case 1082:
			return STBorder.DOUBLE_DIAMONDS;
		case 1083:
			return STBorder.EARTH_1;
		case 1084:
			return STBorder.EARTH_2;
		case 1085:
			return STBorder.ECLIPSING_SQUARES_1;
		case 1086:
			return STBorder.ECLIPSING_SQUARES_2;
		case 1087:
			return STBorder.EGGS_BLACK;
		case 1088:
			return STBorder.FANS;
		case 1089:
			return STBorder.FILM;
		case 1090:
			return STBorder.FIRECRACKERS;
		case 1091:
			return STBorder.FLOWERS_BLOCK_PRINT;
		case 1092:
			return STBorder.FLOWERS_DAISIES;
		case 1093:
			return STBorder.FLOWERS_MODERN_1;
		case 1094:
			return STBorder.FLOWERS_MODERN_2;
		case 1095:
			return STBorder.FLOWERS_PANSY;
		case 1096:
			return STBorder.FLOWERS_RED_ROSE;
		case 1097:
			return STBorder.FLOWERS_ROSES;
		case 1098:
			return STBorder.FLOWERS_TEACUP;
		case 1099:
			return STBorder.FLOWERS_TINY;
		case 1100:
			return STBorder.GEMS;
		case 1101:
			return STBorder.GINGERBREAD_MAN;
		case 1102:
			return STBorder.GRADIENT;
		case 1103:
			return STBorder.HANDMADE_1;
		case 1104:
			return STBorder.HANDMADE_2;
		case 1105:
			return STBorder.HEART_BALLOON;
		case 1106:
			return STBorder.HEART_GRAY;
		case 1107:
			return STBorder.HEARTS;
		case 1108:
			return STBorder.HEEBIE_JEEBIES;
		case 1109:
			return STBorder.HOLLY;
		case 1110:
			return STBorder.HOUSE_FUNKY;
		case 1111:
			return STBorder.HYPNOTIC;
		case 1112:
			return STBorder.ICE_CREAM_CONES;
		case 1113:
			return STBorder.LIGHT_BULB;
		case 1114:
			return STBorder.LIGHTNING_1;
		case 1115:
			return STBorder.LIGHTNING_2;
		case 1116:
			return STBorder.MAP_PINS;
		case 1117:
			return STBorder.MAPLE_LEAF;
		case 1118:
			return STBorder.MAPLE_MUFFINS;
		case 1119:
			return STBorder.MARQUEE;
		case 1120:
			return STBorder.MARQUEE_TOOTHED;
		case 1121:
			return STBorder.MOONS;
		case 1122:
			return STBorder.MOSAIC;
		case 1123:
			return STBorder.MUSIC_NOTES;
		case 1124:
			return STBorder.NORTHWEST;
		case 1125:
			return STBorder.OVALS;
		case 1126:
			return STBorder.PACKAGES;
		case 1127:
			return STBorder.PALMS_BLACK;
		case 1128:
			return STBorder.PALMS_COLOR;
		case 1129:
			return STBorder.PAPER_CLIPS;
		case 1130:
			return STBorder.PAPYRUS;
		case 1131:
			return STBorder.PARTY_FAVOR;
		case 1132:
			return STBorder.PARTY_GLASS;
		case 1133:
			return STBorder.PENCILS;
		case 1134:
			return STBorder.PEOPLE;
		case 1135:
			return STBorder.PEOPLE_WAVING;
		case 1136:
			return STBorder.PEOPLE_HATS;
		case 1137:
			return STBorder.POINSETTIAS;
		case 1138:
			return STBorder.POSTAGE_STAMP;
		case 1139:
			return STBorder.PUMPKIN_1;
		case 1140:
			return STBorder.PUSH_PIN_NOTE_2;
		case 1141:
			return STBorder.PUSH_PIN_NOTE_1;
		case 1142:
			return STBorder.PYRAMIDS;
		case 1143:
			return STBorder.PYRAMIDS_ABOVE;
		case 1144:
			return STBorder.QUADRANTS;
		case 1145:
			return STBorder.RINGS;
		case 1146:
			return STBorder.SAFARI;
		case 1147:
			return STBorder.SAWTOOTH;
		case 1148:
			return STBorder.SAWTOOTH_GRAY;
		case 1149:
			return STBorder.SCARED_CAT;
		case 1150:
			return STBorder.SEATTLE;
		case 1151:
			return STBorder.SHADOWED_SQUARES;
		case 1152:
			return STBorder.SHARKS_TEETH;
		case 1153:
			return STBorder.SHOREBIRD_TRACKS;
		case 1154:
			return STBorder.SKYROCKET;
		case 1155:
			return STBorder.SNOWFLAKE_FANCY;
		case 1156:
			return STBorder.SNOWFLAKES;
		case 1157:
			return STBorder.SOMBRERO;
		case 1158:
			return STBorder.SOUTHWEST;
		case 1159:
			return STBorder.STARS;
		case 1160:
			return STBorder.STARS_TOP;
		case 1161:
			return STBorder.STARS_3_D;
		case 1162:
			return STBorder.STARS_BLACK;
		case 1163:
			return STBorder.STARS_SHADOWED;
		case 1164:
			return STBorder.SUN;
		case 1165:
			return STBorder.SWIRLIGIG;
		case 1166:
			return STBorder.TORN_PAPER;
		case 1167:
			return STBorder.TORN_PAPER_BLACK;
		case 1168:
			return STBorder.TREES;
		case 1169:
			return STBorder.TRIANGLE_PARTY;
		case 1170:
			return STBorder.TRIANGLES;
		case 1171:
			return STBorder.TRIBAL_1;
		case 1172:
			return STBorder.TRIBAL_2;
		case 1173:
			return STBorder.TRIBAL_3;
		case 1174:
			return STBorder.TRIBAL_4;
		case 1175:
			return STBorder.TRIBAL_5;
		case 1176:
			return STBorder.TRIBAL_6;
		case 1177:
			return STBorder.TRIANGLE_1;
		case 1178:
			return STBorder.TRIANGLE_2;
		case 1179:
			return STBorder.TRIANGLE_CIRCLE_1;
		case 1180:
			return STBorder.TRIANGLE_CIRCLE_2;
		case 1181:
			return STBorder.SHAPES_1;
		case 1182:
			return STBorder.SHAPES_2;
		case 1183:
			return STBorder.TWISTED_LINES_1;
		case 1184:
			return STBorder.TWISTED_LINES_2;
		case 1185:
			return STBorder.VINE;
		case 1186:
			return STBorder.WAVELINE;
		case 1187:
			return STBorder.WEAVING_ANGLES;
		case 1188:
			return STBorder.WEAVING_BRAID;
		case 1189:
			return STBorder.WEAVING_RIBBON;
		case 1190:
			return STBorder.WEAVING_STRIPS;
		case 1191:
			return STBorder.WHITE_FLOWERS;
		case 1192:
			return STBorder.WOODWORK;
		case 1193:
			return STBorder.X_ILLUSIONS;
		case 1194:
			return STBorder.ZANY_TRIANGLES;
		case 1195:
			return STBorder.ZIG_ZAG;
		case 1196:
			return STBorder.ZIG_ZAG_STITCH;
		}
		return null;
	}

	public static int getValue(STConnectorType connectorType) {

		// NONE breaks out of the switch and joins null and unlisted input at the final 3, which
		// lies past the three real connector codes 0 to 2.
		if (connectorType != null) {
			switch (connectorType) {
			case STRAIGHT:
				return 0;
			case ELBOW:
				return 1;
			case CURVED:
				return 2;
			case NONE:
				break;
			}
		}
		// none, nil, no attr.
		return 3;
	}

	public static int getValue(STDropCap stDropCap) {
		// NONE and null both give 0, so a missing drop-cap attribute reads the same as an explicit
		// none.
		if (stDropCap != null) {
			switch (stDropCap) {
			case DROP:
				return 1;
			case NONE:
				return 0;
			case MARGIN:
				return 2;
			}
		}
		return 0;
	}

	public static int getValue(STHAnchor hAnchor) {
		// Null and unlisted constants fall back to 2, the same code as PAGE, not to 0.
		if (hAnchor != null) {
			switch (hAnchor) {
			case TEXT:
				return 0;
			case MARGIN:
				return 1;
			case PAGE:
				return 2;
			}
		}
		return 2;
	}

	public static int getValue(STHorizontalAnchor stHorzAnchor) {

		int val = 0;
		// No null guard here, unlike the STHAnchor overload; MARGIN and any unlisted constant both
		// give 0.
		switch (stHorzAnchor) {
		case MARGIN:
			val = 0;
			break;
		case PAGE:
			val = 1;
			break;
		case TEXT:
			val = 2;
			break;
		case CHAR:
			val = 3;
			break;
		}
		return val;
	}

	public static int getValue(STJc jc) {

		// Several inputs share a code: START and LEFT give 0, END and RIGHT give 2, and BOTH plus
		// the three KASHIDA values give 3. Null throws NullPointerException, and unlisted
		// constants get 7, the same as NUM_TAB.
		switch (jc) {
		case BOTH:
			return 3;
		case CENTER:
			return 1;
		case DISTRIBUTE:
			return 4;
		case END:
			return 2;
		case HIGH_KASHIDA:
			return 3;
		case LEFT:
			return 0;
		case LOW_KASHIDA:
			return 3;
		case MEDIUM_KASHIDA:
			return 3;
		case NUM_TAB:
			return 7;
		case RIGHT:
			return 2;
		case START:
			return 0;
		case THAI_DISTRIBUTE:
			return 5;

		}
		return 7;// none as default
	}

	public static int getValue(STJcTable jc) {
		// START and LEFT share 0, and END and RIGHT share 2, so logical and physical names give
		// the same result. Null throws NullPointerException.
		switch (jc) {
		case START:
			return 0;
		case LEFT:
			return 0;
		case CENTER:
			return 1;
		case END:
			return 2;
		case RIGHT:
			return 2;
		}
		// the JC values shall only be START, CENTER, END
		// not even testing
		return 0;
	}

	public static int getValue(STHighlightColor stHightlightColor) {
		// Null throws NullPointerException. The codes are not in enum order, and any unlisted
		// constant returns -1.
		switch (stHightlightColor) {
		case BLACK:
			return 1;
		case BLUE:
			return 2;
		case CYAN:
			return 3;
		case DARK_BLUE:
			return 9;
		case DARK_CYAN:
			return 10;
		case DARK_GRAY:
			return 15;
		case DARK_GREEN:
			return 11;
		case DARK_MAGENTA:
			return 12;
		case DARK_RED:
			return 13;
		case DARK_YELLOW:
			return 14;
		case GREEN:
			return 4;
		case LIGHT_GRAY:
			return 16;
		case MAGENTA:
			return 5;
		case RED:
			return 6;
		case WHITE:
			return 8;
		case YELLOW:
			return 7;
		}
		return -1; // enum none
	}

	/**
	 * NIL and CLEAR both give 0. There is no null guard.
	 */
	public static int getValue(STShd shd) {
		// Codes do not follow the percentage order. The basic percentages PCT_5 through PCT_90 in
		// steps of 5 or 10 use 2 to 13, while in-between ones use higher codes, for example PCT_12
		// gives 37 and PCT_95 gives 60.
		switch (shd) {
		case NIL:
			return 0;
		case CLEAR:
			return 0;
		case SOLID:
			return 1;
		case HORZ_STRIPE:
			return 14;
		case VERT_STRIPE:
			return 15;
		case REVERSE_DIAG_STRIPE:
			return 16;
		case DIAG_STRIPE:
			return 17;
		case HORZ_CROSS:
			return 18;
		case DIAG_CROSS:
			return 19;
		case THIN_HORZ_STRIPE:
			return 20;
		case THIN_VERT_STRIPE:
			return 21;
		case THIN_REVERSE_DIAG_STRIPE:
			return 22;
		case THIN_DIAG_STRIPE:
			return 23;
		case THIN_HORZ_CROSS:
			return 24;
		case THIN_DIAG_CROSS:
			return 25;
		case PCT_5:
			return 2;
		case PCT_10:
			return 3;
		case PCT_12:
			return 37;
		case PCT_15:
			return 38;
		case PCT_20:
			return 4;
		case PCT_25:
			return 5;
		case PCT_30:
			return 6;
		case PCT_35:
			return 35;
		case PCT_37:
			return 44;
		case PCT_40:
			return 7;
		case PCT_45:
			return 46;
		case PCT_50:
			return 8;
		case PCT_55:
			return 49;
		case PCT_60:
			return 9;
		case PCT_62:
			return 51;
		case PCT_65:
			return 52;
		case PCT_70:
			return 10;
		case PCT_75:
			return 11;
		case PCT_80:
			return 12;
		case PCT_85:
			return 57;
		case PCT_87:
			return 58;
		case PCT_90:
			return 13;
		case PCT_95:
			return 60;
		}
		return 0;// CLEAR as default
	}

	// value of sectBreaks
	public static int getValue(STSectionMark sectionMark) {
		// Null throws NullPointerException; CONTINUOUS and any unlisted constant both leave
		// breakCode at 0.
		int breakCode = 0;
		switch (sectionMark) {
		case EVEN_PAGE:
			breakCode = 3;
			break;
		case NEXT_COLUMN:
			breakCode = 1;
			break;
		case NEXT_PAGE:
			breakCode = 2;
			break;
		case ODD_PAGE:
			breakCode = 4;
			break;
		case CONTINUOUS:
			breakCode = 0;
			break;
		}
		return breakCode;
	}

	public static int getValue(STFillType fillType) {
		// Null and unlisted constants give 0, the same as SOLID. The two gradient kinds get
		// separate codes, 7 and 6.
		if (fillType != null) {
			switch (fillType) {
			case SOLID:
				return 0;
			case GRADIENT:
				return 7;
			case GRADIENT_RADIAL:
				return 6;
			case TILE:
				return 2;
			case PATTERN:
				return 1;
			case FRAME:
				return 3;
			}
		}

		return 0;// solid
	}

	public static int getValue(STRelFromH relFromH) {
		// Each case assigns a one-based number and the return subtracts 1. COLUMN gives 2 and
		// MARGIN gives 0. An unlisted constant keeps the starting 1 and also yields 0. Null throws
		// NullPointerException.
		int val = 1;
		switch (relFromH) {
		case COLUMN:
			val = 3;
			break;
		case MARGIN:
			val = 1;
			break;
		case PAGE:
			val = 2;
			break;
		case CHARACTER:
			val = 4;
			break;
		case LEFT_MARGIN:
			val = 5;
			break;
		case RIGHT_MARGIN:
			val = 6;
			break;
		case INSIDE_MARGIN:
			val = 7;
			break;
		case OUTSIDE_MARGIN:
			val = 8;
			break;
		}
		return val - 1; // zero-based
	}

	public static int getValue(STRelFromV relFromV) {
		// Same one-based-then-shift pattern as the STRelFromH overload: PARAGRAPH gives 2,
		// OUTSIDE_MARGIN gives 7, and an unlisted constant gives 0.
		int val = 1;
		switch (relFromV) {
		case MARGIN:
			val = 1;
			break;
		case PAGE:
			val = 2;
			break;
		case PARAGRAPH:
			val = 3;
			break;
		case LINE:
			val = 4;
			break;
		case TOP_MARGIN:
			val = 5;
			break;
		case BOTTOM_MARGIN:
			val = 6;
			break;
		case INSIDE_MARGIN:
			val = 7;
			break;
		case OUTSIDE_MARGIN:
			val = 8;
			break;
		}
		return val - 1; // zero-based

	}

	public static int getValue(STSizeRelFromH relFromH) {
		// The one-based values shift down by 1, so PAGE gives 1 and OUTSIDE_MARGIN gives 5. Null
		// throws NullPointerException.
		int val = 1;
		switch (relFromH) {
		case MARGIN:
			val = 1;
			break;
		case PAGE:
			val = 2;
			break;
		case LEFT_MARGIN:
			val = 3;
			break;
		case RIGHT_MARGIN:
			val = 4;
			break;
		case INSIDE_MARGIN:
			val = 5;
			break;
		case OUTSIDE_MARGIN:
			val = 6;
			break;
		}
		return val - 1;
	}

	public static int getValue(STSizeRelFromV relFromV) {
		// Mirrors the horizontal size overload with TOP_MARGIN and BOTTOM_MARGIN in place of left
		// and right, so TOP_MARGIN gives 2.
		int val = 1;
		switch (relFromV) {
		case MARGIN:
			val = 1;
			break;
		case PAGE:
			val = 2;
			break;
		case TOP_MARGIN:
			val = 3;
			break;
		case BOTTOM_MARGIN:
			val = 4;
			break;
		case INSIDE_MARGIN:
			val = 5;
			break;
		case OUTSIDE_MARGIN:
			val = 6;
			break;
		}
		return val - 1;
	}

	/*
	 * missing DOUBLE_SEPARATE, though only used in VML
	 */
	public static int getValue(STStrokeLineStyle lineStyle) {
		// Null and unlisted constants give 0, the same as SINGLE.
		if (lineStyle != null) {
			switch (lineStyle) {
			case SINGLE:
				return 0;
			case THIN_THIN:
				return 1;
			case THIN_THICK:
				return 3;
			case THICK_THIN:
				return 2;
			case THICK_BETWEEN_THIN:
				return 4;
			}
		}

		return 0;
	}

	public static int getValue(STStrokeArrowLength arrowLength) {
		// Null and unlisted constants give 1, the same as MEDIUM, not the lowest code.
		if (arrowLength != null) {
			switch (arrowLength) {
			case SHORT:
				return 0;
			case MEDIUM:
				return 1;
			case LONG:
				return 2;
			}
		}
		return 1;
	}

	public static int getValue(STStrokeArrowType arrowType) {
		// Null and unlisted constants give 0, the same as NONE, so a missing arrow attribute draws
		// no arrowhead code.
		if (arrowType != null) {
			switch (arrowType) {
			case NONE:
				return 0;
			case BLOCK:
				return 1;
			case CLASSIC:
				return 2;
			case OVAL:
				return 4;
			case DIAMOND:
				return 3;
			case OPEN:
				return 5;
			}
		}
		return 0;

	}

	public static int getValue(STStrokeArrowWidth arrowWidth) {

		// Null and unlisted constants give 1, the same as MEDIUM, matching the arrow-length
		// default.
		if (arrowWidth != null) {
			switch (arrowWidth) {
			case NARROW:
				return 0;
			case MEDIUM:
				return 1;
			case WIDE:
				return 2;
			}
		}
		return 1;
	}

	/*
	 * this enum is used in VML, so other missing values are not necessary
	 */
	public static int getValue(STStrokeEndCap endCap) {
		// Null and unlisted constants give 2, the same as FLAT; ROUND is the one that gives 0.
		if (endCap != null) {
			switch (endCap) {
			case FLAT:
				return 2;
			case SQUARE:
				return 1;
			case ROUND:
				return 0;

			}
		}
		return 2;
	}

	public static int getValue(STStrokeJoinStyle joinStyle) {
		// Null and unlisted constants give 0, the same as BEVEL.
		if (joinStyle != null) {
			switch (joinStyle) {
			case BEVEL:
				return 0;
			case MITER:
				return 1;
			case ROUND:
				return 2;
			}
		}
		return 0; // missing NONE
	}

	public static int getValue(STTabJc tabJc) {
		// CLEAR is the only input that returns a negative code. START and LEFT share 0, END and
		// RIGHT share 2, and null gives 0.
		if (tabJc != null) {
			switch (tabJc) {
			case BAR:
				return 4;
			case CENTER:
				return 1;
			case CLEAR:
				return -1;
			case DECIMAL:
				return 3;
			case END:
				return 2;
			case LEFT:
				return 0;
			case NUM:
				return 5;
			case RIGHT:
				return 2;
			case START:
				return 0;
			}
		}
		return 0;
	}

	public static int getValue(STTabTlc tabTlc) {
		// Null throws NullPointerException; NONE and unlisted constants give 0.
		switch (tabTlc) {
		case DOT:
			return 1;
		case HEAVY:
			return 4;
		case HYPHEN:
			return 2;
		case MIDDLE_DOT:
			return 5;
		case UNDERSCORE:
			return 3;
		case NONE:
			return 0;
		}
		return 0;
	}

	public static boolean getValue(STTrueFalse trueFalse) {
		// Null returns true, so an absent attribute reads as on. Only F returns false, and any
		// constant not listed also falls through to true.
		if (trueFalse != null) {
			switch (trueFalse) {
			case T:
				return true;
			case _TRUE_:
				return true;
			case F:
				return false;
			}
		}
		return true;
	}

	public static int getValue(STUnderline stUnderline) {
		// Null throws NullPointerException; NONE and any unlisted constant give 0.
		switch (stUnderline) {
		case DASH:
			return 7;
		case DASH_DOT_DOT_HEAVY:
			return 26;
		case DASH_DOT_HEAVY:
			return 25;
		case DASH_LONG:
			return 39;
		case DASH_LONG_HEAVY:
			return 55;
		case DASHED_HEAVY:
			return 23;
		case DOT_DASH:
			return 9;
		case DOT_DOT_DASH:
			return 10;
		case DOTTED:
			return 4;
		case DOTTED_HEAVY:
			return 20;
		case DOUBLE:
			return 3;
		case SINGLE:
			return 1;
		case THICK:
			return 6;
		case WAVE:
			return 11;
		case WAVY_DOUBLE:
			return 43;
		case WAVY_HEAVY:
			return 27;
		case WORDS:
			return 2;
		case NONE:
			return 0;
		}
		return 0; // value matches none
	}

	public static int getValue(STVAnchor vAnchor) {
		// Null and unlisted constants give 1, the same as PAGE.
		if (vAnchor != null) {
			switch (vAnchor) {
			case MARGIN:
				return 0;
			case PAGE:
				return 1;
			case TEXT:
				return 2;
			}
		}
		return 1; // says page
	}

	// baseline as unspecified
	public static int getValue(STVerticalAlignRun stVerticalAlignRun) {
		// Null and unlisted constants leave vAlign at 0, the BASELINE code.
		int vAlign = 0;
		if (stVerticalAlignRun != null) {
			switch (stVerticalAlignRun) {
			case BASELINE:
				vAlign = 0;
				break;
			case SUPERSCRIPT:
				vAlign = 1;
				break;
			case SUBSCRIPT:
				vAlign = 2;
				break;
			}
		}
		return vAlign;
	}

	public static int getValue(STVerticalAnchor stVertAnchor) {

		int val = 0;
		// Null throws NullPointerException; MARGIN and unlisted constants give 0.
		switch (stVertAnchor) {
		case MARGIN:
			val = 0;
			break;
		case PAGE:
			val = 1;
			break;
		case TEXT:
			val = 2;
			break;
		case LINE:
			val = 3;
			break;
		}
		return val;
	}

	public static int getValue(STVerticalJc stVerticalJc) {
		// Null and unlisted constants give 0, the same as TOP.
		int vertJc = 0;
		if (stVerticalJc != null) {
			switch (stVerticalJc) {
			case TOP:
				vertJc = 0;
				break;
			case CENTER:
				vertJc = 1;
				break;
			case BOTTOM:
				vertJc = 2;
				break;
			}
		}
		return vertJc;
	}

	public static int getValue(STTextDirection stTextDirection) {
		// TB, LR_TB and TB_RL share 3. Null and unlisted constants leave 0.
		int textVertType = 0;
		if (stTextDirection != null) {
			switch (stTextDirection) {
			case BT_LR:
				textVertType = 2;
				break;
			case TB:
			case LR_TB:
			case TB_RL:
				textVertType = 3;
				break;
			case TB_RL_V:
				textVertType = 1;
				break;
			case TB_LR_V:
				textVertType = 6;
				break;
			}
		}
		// default, shall be default rotation, therefore same as page or from
		// style
		return textVertType;
	}

	public static boolean getValue(STTblLayoutType stTblLayout) {
		// FIXED is the only input that returns false; null and unlisted constants give true, the
		// same as AUTOFIT.
		if (stTblLayout != null) {
			switch (stTblLayout) {
			case FIXED:
				return false;
			case AUTOFIT:
				return true;
			}
		}
		// Automatically class shall be in autofit mode
		// (will always apply autofit algorithm)
		return true;
	}

	public static int getValue(STWrap stWrap) {
		// Null and unlisted constants give 0, the same as AUTO.
		if (stWrap != null) {
			switch (stWrap) {
			case AROUND:
				return 2;
			case AUTO:
				return 0;
			case NONE:
				return 3;
			case NOT_BESIDE:
				return 1;
			case THROUGH:
				return 5;
			case TIGHT:
				return 4;
			}
		}
		return 0;
	}

	public static int getValue(STXAlign stXAlign) {
		// Null and unlisted constants give 0, the same as LEFT.
		if (stXAlign != null) {
			switch (stXAlign) {
			case LEFT:
				return 0;
			case CENTER:
				return 1;
			case RIGHT:
				return 2;
			case INSIDE:
				return 3;
			case OUTSIDE:
				return 4;

			}
		}
		return 0;
	}

	public static int getValue(STYAlign stYAlign) {
		if (stYAlign != null) {
			// BOT and BOTTOM share 2. Null and unlisted constants give 0, the same as TOP.
			switch (stYAlign) {
			case TOP:
				return 0;
			case CENTER:
				return 1;
			case BOT:
			case BOTTOM:
				return 2;
			case INSIDE:
				return 3;
			case OUTSIDE:
				return 4;
			case INLINE:
				return 5;
			}
		}
		return 0;
	}

	public static int getValue(STTextAlignment stTextAlignment) {
		// Each code is a distinct power of two (1, 2, 4, 8, 16). Null and unlisted constants give
		// 1, the same as AUTO.
		if (stTextAlignment != null) {
			switch (stTextAlignment) {
			case TOP:
				return 2;
			case CENTER:
				return 4;// vrange
			case BASELINE:
				return 8;
			case BOTTOM:
				return 16;
			case AUTO:
				return 1;
			}
		}
		return 1;// Automatic
	}

	public static int getValue(STCharacterSpacing stCharacterSpacing) {
		// Null and unlisted constants give 0, the same as DO_NOT_COMPRESS.
		if (stCharacterSpacing != null) {
			switch (stCharacterSpacing) {
			case COMPRESS_PUNCTUATION:
				return 1;
			case COMPRESS_PUNCTUATION_AND_JAPANESE_KANA:
				return 2;
			case DO_NOT_COMPRESS:
				return 0;
			}
		}
		return 0;
	}

	public static int getValue(STShadowType stShadowType) {
		// Null and unlisted constants give 0, the same as SINGLE.
		if (stShadowType != null) {
			switch (stShadowType) {
			case SINGLE:
				return 0;
			case DOUBLE:
				return 1;
			case EMBOSS:
				return 5;
			case PERSPECTIVE:
				return 2;
			}
		}

		return 0;// single default
	}

	// Decodes a hex string into bytes, two digits per byte
	public static byte[] hexBinary(String val) {
		// The array size rounds up, so "1F2" needs 2 bytes. An even index starts a new byte with
		// the high digit, and an odd index completes it. So "1F" gives {0x1F}, and with an odd
		// length the last byte holds a single digit: "ABC" gives {0xAB, 0x0C}.
		byte[] hexBytes = new byte[(val.length() + 1) / 2];
		int i, hexIndex = -1, ch;
		for (i = 0; i < val.length(); i++) {
			ch = Character.digit(val.charAt(i), 16);
			if ((i & 1) == 0) {
				hexBytes[++hexIndex] = (byte) ch;
			} else {
				// For a valid hex digit the stored high half is 0 to 15, so shifting it left 4 and
				// adding the low digit gives 0 to 255. The byte cast then wraps values above 127,
				// so 0xAB is stored as -85.
				hexBytes[hexIndex] = (byte) ((hexBytes[hexIndex] << 4) + ch);
			}
		}
		return hexBytes;
	}

	public static int getColorValue(CTColor color) {
		// Returns -1 when neither an sRGB nor a system color is set. The system-color block runs
		// second, so if both are present its value replaces the sRGB result.
		int ans = -1;
		// check if RGB color is got
		if (color.srgbClr != null) {
			ST_HexColor cval = color.srgbClr.val;
			// The r, g and b fields are packed by ParseDrawingsX.rgb2i, and any transform list is
			// then applied to that packed value through ParseThemeX.transform.
			ans = ParseDrawingsX.rgb2i(cval.r, cval.g, cval.b);
			if (color.srgbClr.egColorTransform != null) {
				ArrayList transforms = (ArrayList) color.srgbClr.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans, null).getRgb();

			}
		}

		if (color.sysClr != null) {
			// A system color starts from its lastClr value, then goes through the same transform
			// step as sRGB.
			ST_HexColor cval = color.sysClr.lastClr;
			ans = ParseDrawingsX.rgb2i(cval.r, cval.g, cval.b);
			if (color.sysClr.egColorTransform != null) {
				ArrayList transforms = (ArrayList) color.sysClr.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans, null).getRgb();
			}
		}

		return ans;
	}

	// retrive the alpha value from the RGB color
	public static int getAlpha(CTColor color) {
		// -1 means no matching transform was found, so it is distinct from any value in 0 to 255.
		int alphaVal = -1;
		ArrayList transforms = null;

		if (color.srgbClr != null && color.srgbClr.egColorTransform != null) {
			transforms = (ArrayList) color.srgbClr.egColorTransform;
		}
		// As in getColorValue, the system color's transforms replace the sRGB ones when both are
		// present.
		if (color.sysClr != null && color.sysClr.egColorTransform != null) {
			transforms = (ArrayList) color.sysClr.egColorTransform;
		}

		if (transforms != null) {
			for (int index = 0; index < transforms.size(); index++) {
				// Each entry is cast to ElementHandlerDefault. Percentage entries from either of
				// two CTPositiveFixedPercentage classes are accepted; both expose elementId and
				// val, so the ternaries below pick the matching field.
				ElementHandlerDefault get = (ElementHandlerDefault) transforms.get(index);
				int elementID = -1;
				if (get instanceof CTPositiveFixedPercentage
						|| get instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) {

					elementID = (get instanceof CTPositiveFixedPercentage ? ((CTPositiveFixedPercentage) get).elementId
							.ordinal()
							: ((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) get).elementId
									.ordinal());

					// Only an element whose id ordinal is 392 is read. The loop does not break, so
					// when several entries match, the last one in list order sets the result.
					if (elementID == 392) {
						// Worked example: val "50000" gives 50000 / 100000 × 255 = 127.5,
						// truncated to 127; "100000" gives 255.
						String alphaValString = (get instanceof CTPositiveFixedPercentage ? ((CTPositiveFixedPercentage) get).val
								: ((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) get).val);

						// value is in thousandths of a percent, scaled to 0..255
						alphaVal = (int) (Float.parseFloat(alphaValString) / 100000 * 255);
					}
				}
			}
		}
		return alphaVal;
	}

	// The input text is expected to be in the format of "PAGEREF _TOCxxxx n h"
	// and returns the _TOCxxxx token
	public static String getBookMarkName(String text) {

		String bookMark = null;

		// The substring test is case-sensitive, so "PAGEREF _Toc123 \h" is rejected and returns
		// null. For "PAGEREF _TOC123 \h", token 1 is "_TOC123".
		if (text != null && text.contains("PAGEREF _TOC")) {
			// The split is on single whitespace characters, so two spaces after PAGEREF leave an
			// empty token 1 and the result is an empty string.
			String[] token = text.trim().split("\\s");
			if (token.length >= 1) {
				bookMark = token[1];
			}
		}
		return bookMark;
	}

	// The input text is expected to be in the format of
	// "PAGEREF bookmark [\p] [\h] [\s] [\n] [\t] [\w]"
	// This method returns the whitespace separated token selected by type (0, 1 or 2)
	public static String getField(String instrText, int type) {
		String[] token;
		String field = null;

		// Null text returns null, and so does any type other than 0, 1 or 2. For "PAGEREF bm \h",
		// type 1 gives "bm" and type 2 gives "\h". The text must have more tokens than the index
		// asked for, or the array access throws ArrayIndexOutOfBoundsException.
		if (instrText != null) {
			// Splitting on single whitespace characters means runs of spaces inside the
			// instruction produce empty tokens that count toward the index.
			token = instrText.trim().split("\\s");
			switch (type) {
			case 0:
				field = token[0];
				break;
			case 1:
				field = token[1];
				break;
			case 2:
				field = token[2];
				break;
			}
		}
		return field;
	}

	// Not implemented; always returns null
	public static String getFieldArg(String instrText) {
		return null;
	}

	// Not implemented; always returns null
	public static String getFieldSwitches(String instrText) {
		return null;
	}

	public static String lang2script(String lang) {
		// Checks run in order and the first hit wins. The ja- and ko- tags must start the string;
		// the rest match anywhere and case-sensitively. So "zh-cn" returns null while "x-zh-CN"
		// gives "Hans". Results are four-letter ISO 15924 script codes.
		if (lang == null)
			return null;

		if (lang.startsWith("ja-"))
			return "Jpan";
		if (lang.startsWith("ko-"))
			return "Hang";

		if (lang.contains("zh-CN"))
			return "Hans";
		if (lang.contains("zh-TW"))
			return "Hant";
		// Any tag containing "ar-", whatever the region, maps to Arab; Hebrew and Thai need the
		// exact region forms he-IL and th-TH.
		if (lang.contains("ar-"))
			return "Arab";
		if (lang.contains("he-IL"))
			return "Hebr";
		if (lang.contains("th-TH"))
			return "Thai";

		return null;
	}

	public static boolean isEastAsianLang(String lang) {
		// Only these four full tags match, ignoring case, so "JA-jp" is true but "ja" or "ja-Latn"
		// is false. lang2script still gives "Jpan" for "ja-Latn".
		if (lang != null && (lang.equalsIgnoreCase("ja-JP") || lang.equalsIgnoreCase("ko-KR")
				|| lang.equalsIgnoreCase("zh-CN") || lang.equalsIgnoreCase("zh-TW")))
			return true;
		return false;
	}

	// COMPLEX SCRIPT LANGS - AR, HE, FA, TH
	public static boolean isComplexScriptLang(String lang) {
		// ar- and fa- match anywhere and case-sensitively, while he-IL and th-TH must match the
		// whole tag ignoring case. So "fa-IR" is true and "he" alone is false.
		if (lang != null && (lang.contains("ar-") || lang.equalsIgnoreCase("he-IL") || lang.contains("fa-")
				|| lang.equalsIgnoreCase("th-TH")))
			return true;
		return false;
	}

	// RIGHT TO LEFT LANGS - AR, HE, FA
	public static boolean isRTLLang(String lang) {
		// Same tests as isComplexScriptLang without th-TH, so "th-TH" counts as complex script but
		// not right-to-left.
		if (lang != null && (lang.contains("ar-") || lang.equalsIgnoreCase("he-IL") || lang.contains("fa-")))
			return true;
		return false;
	}

	// LATIN LANG - EN
	public static boolean isLatinLang(String lang) {
		// Only the whole tag en-US matches, ignoring case; "en-GB" or "en" returns false.
		if (lang != null && lang.equalsIgnoreCase("en-US"))
			return true;
		return false;
	}

	/**
	 * This method returns a formatted string representation of a list number
	 * per STNumberFormat
	 * 
	 * @param numFormat
	 *            STNumberFormat defines number format
	 * @param intgr
	 *            Integer to be represented
	 * 
	 * @return Formatted representation of an integer
	 * 
	 */
	public static String getFormattedString(STNumberFormat numFormat, int intgr) {

		// Null throws NullPointerException, since the switch runs before any check.
		switch (numFormat) {

		case DECIMAL:
			return Integer.toString(intgr);
		case DECIMAL_ZERO:
			// Pads only values below 10, so 7 gives "07" and 12 gives "12".
			return intgr < 10 ? "0" + Integer.toString(intgr) : Integer.toString(intgr);
		case HEX:
			// Lowercase hex with no padding: 255 gives "ff".
			return Integer.toHexString(intgr);
		case LOWER_LETTER:
			// Plain character arithmetic: 1 gives "a" and 26 gives "z", with no wrap-around for
			// larger values.
			return Character.toString((char) (intgr + (int) 'a' - 1));
		case LOWER_ROMAN:
			// Lowercases whatever Conversions.toRoman returns, so LOWER_ROMAN and UPPER_ROMAN
			// always differ only in case.
			return Conversions.toRoman(intgr).toLowerCase();
		case UPPER_LETTER:
			return Character.toString((char) (intgr + (int) 'A' - 1));
		case UPPER_ROMAN:
			return Conversions.toRoman(intgr);
		default:
			// Every other format is logged through Log.logPrintf at level 2 and falls back to
			// plain decimal, so the caller still gets a usable label.
			Log.logPrintf(2, "Unsupporting STNumberFormat \"" + numFormat.value()
					+ "\" for numbering representation" + "\n");
			return Integer.toString(intgr);
		}
	}

	public static int getSTBorderType(STBorderType type) {
		// Codes are written in hex, and most match getValue(STBorder) for the same style name.
		// DOUBLE 0x3 = 3, TRIPLE 0xa = 10, THICK_THIN_LARGE 0x12 = 18 and THREE_D_EMBOSS 0x18 = 24
		// all agree. NONE differs: 0 here against -1 there.
		switch (type) {
		case NONE:
			return 0x0;
		case SINGLE:
			return 0x1;
		case DOUBLE:
			return 0x3;
		case TRIPLE:
			return 0xa;
		case THICK:
			return 0x2;
		case THICK_THIN_LARGE:
			return 0x12;
		case THICK_THIN_SMALL:
			return 0xc;
		case THIN_THICK_LARGE:
			return 0x11;
		case THIN_THICK_SMALL:
			return 0xb;
		case THREE_D_EMBOSS:
			return 0x18;
		case THREE_D_ENGRAVE:
			return 0x19;
		case DASH_DOT_STROKED:
			return 0x17;
		case DOT_DASH:
			return 0x8;
		case DOUBLE_WAVE:
			return 0x15;
		case WAVE:
			return 0x14;
		}

		// Unlisted constants give 0x1, the same as SINGLE. Null throws NullPointerException, since
		// the switch runs before any check.
		return 0x1;
	}

}
