/*
 * Maps a numeric border style code to the eight image names used to draw that border, built from a
 * base name the caller supplies. getList picks a comma-separated suffix pattern for the style in a
 * switch, then joins each suffix to the base name with an underscore. If the style has no pattern,
 * or an empty one, it repeats the bare base name eight times instead. Every pattern in the switch
 * has eight entries, so the list always has eight names, in the slot order bottomLeft, bottom,
 * bottomRight, left, right, topLeft, top, topRight.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.ArrayList;

/**
 * Holds only constants and a static method, so nothing here keeps state between calls.
 */
public class BorderFillImages {
	
	/**
	 * Style codes run one after another from 1027 to 1196. The switch in getList uses them as case
	 * labels, so each value must stay distinct. A repeated value would be a compile error in the
	 * switch.
	 */
	public static final int APPLES = 1027;
	public static final int ARCHED_SCALLOPS = 1028;
	public static final int BABY_PACIFIER = 1029;
	public static final int BABY_RATTLE = 1030;
	public static final int BALLOONS_3_COLORS = 1031;
	public static final int BALLOONS_HOT_AIR = 1032;
	public static final int BASIC_BLACK_DASHES = 1033;
	public static final int BASIC_BLACK_DOTS = 1034;
	public static final int BASIC_BLACK_SQUARES = 1035;
	public static final int BASIC_THIN_LINES = 1036;
	public static final int BASIC_WHITE_DASHES = 1037;
	public static final int BASIC_WHITE_DOTS = 1038;
	public static final int BASIC_WHITE_SQUARES = 1039;
	public static final int BASIC_WIDE_INLINE = 1040;
	public static final int BASIC_WIDE_MIDLINE = 1041;
	public static final int BASIC_WIDE_OUTLINE = 1042;
	public static final int BATS = 1043;
	public static final int BIRDS = 1044;
	public static final int BIRDS_FLIGHT = 1045;
	public static final int CABINS = 1046;
	public static final int CAKE_SLICE = 1047;
	public static final int CANDY_CORN = 1048;
	public static final int CELTIC_KNOTWORK = 1049;
	public static final int CERTIFICATE_BANNER = 1050;
	public static final int CHAIN_LINK = 1051;
	public static final int CHAMPAGNE_BOTTLE = 1052;
	public static final int CHECKED_BAR_BLACK = 1053;
	public static final int CHECKED_BAR_COLOR = 1054;
	public static final int CHECKERED = 1055;
	public static final int CHRISTMAS_TREE = 1056;
	public static final int CIRCLES_LINES = 1057;
	public static final int CIRCLES_RECTANGLES = 1058;
	public static final int CLASSICAL_WAVE = 1059;
	public static final int CLOCKS = 1060;
	public static final int COMPASS = 1061;
	public static final int CONFETTI = 1062;
	public static final int CONFETTI_GRAYS = 1063;
	public static final int CONFETTI_OUTLINE = 1064;
	public static final int CONFETTI_STREAMERS = 1065;
	public static final int CONFETTI_WHITE = 1066;
	public static final int CORNER_TRIANGLES = 1067;
	public static final int COUPON_CUTOUT_DASHES = 1068;
	public static final int COUPON_CUTOUT_DOTS = 1069;
	public static final int CRAZY_MAZE = 1070;
	public static final int CREATURES_BUTTERFLY = 1071;
	public static final int CREATURES_FISH = 1072;
	public static final int CREATURES_INSECTS = 1073;
	public static final int CREATURES_LADY_BUG = 1074;
	public static final int CROSS_STITCH = 1075;
	public static final int CUP = 1076;
	public static final int DECO_ARCH = 1077;
	public static final int DECO_ARCH_COLOR = 1078;
	public static final int DECO_BLOCKS = 1079;
	public static final int DIAMONDS_GRAY = 1080;
	public static final int DOUBLE_D = 1081;
	public static final int DOUBLE_DIAMONDS = 1082;
	public static final int EARTH_1 = 1083;
	public static final int EARTH_2 = 1084;
	public static final int ECLIPSING_SQUARES_1 = 1085;
	public static final int ECLIPSING_SQUARES_2 = 1086;
	public static final int EGGS_BLACK = 1087;
	public static final int FANS = 1088;
	public static final int FILM = 1089;
	public static final int FIRECRACKERS = 1090;
	public static final int FLOWERS_BLOCK_PRINT = 1091;
	public static final int FLOWERS_DAISIES = 1092;
	public static final int FLOWERS_MODERN_1 = 1093;
	public static final int FLOWERS_MODERN_2 = 1094;
	public static final int FLOWERS_PANSY = 1095;
	public static final int FLOWERS_RED_ROSE = 1096;
	public static final int FLOWERS_ROSES = 1097;
	public static final int FLOWERS_TEACUP = 1098;
	public static final int FLOWERS_TINY = 1099;
	public static final int GEMS = 1100;
	public static final int GINGERBREAD_MAN = 1101;
	public static final int GRADIENT = 1102;
	public static final int HANDMADE_1 = 1103;
	public static final int HANDMADE_2 = 1104;
	public static final int HEART_BALLOON = 1105;
	public static final int HEART_GRAY = 1106;
	public static final int HEARTS = 1107;
	public static final int HEEBIE_JEEBIES = 1108;
	public static final int HOLLY = 1109;
	public static final int HOUSE_FUNKY = 1110;
	public static final int HYPNOTIC = 1111;
	public static final int ICE_CREAM_CONES = 1112;
	public static final int LIGHT_BULB = 1113;
	public static final int LIGHTNING_1 = 1114;
	public static final int LIGHTNING_2 = 1115;
	public static final int MAP_PINS = 1116;
	public static final int MAPLE_LEAF = 1117;
	public static final int MAPLE_MUFFINS = 1118;
	public static final int MARQUEE = 1119;
	public static final int MARQUEE_TOOTHED = 1120;
	public static final int MOONS = 1121;
	public static final int MOSAIC = 1122;
	public static final int MUSIC_NOTES = 1123;
	public static final int NORTHWEST = 1124;
	public static final int OVALS = 1125;
	public static final int PACKAGES = 1126;
	public static final int PALMS_BLACK = 1127;
	public static final int PALMS_COLOR = 1128;
	public static final int PAPER_CLIPS = 1129;
	public static final int PAPYRUS = 1130;
	public static final int PARTY_FAVOR = 1131;
	public static final int PARTY_GLASS = 1132;
	public static final int PENCILS = 1133;
	public static final int PEOPLE = 1134;
	public static final int PEOPLE_WAVING = 1135;
	public static final int PEOPLE_HATS = 1136;
	public static final int POINSETTIAS = 1137;
	public static final int POSTAGE_STAMP = 1138;
	public static final int PUMPKIN_1 = 1139;
	public static final int PUSH_PIN_NOTE_2 = 1140;
	public static final int PUSH_PIN_NOTE_1 = 1141;
	public static final int PYRAMIDS = 1142;
	public static final int PYRAMIDS_ABOVE = 1143;
	public static final int QUADRANTS = 1144;
	public static final int RINGS = 1145;
	public static final int SAFARI = 1146;
	public static final int SAWTOOTH = 1147;
	public static final int SAWTOOTH_GRAY = 1148;
	public static final int SCARED_CAT = 1149;
	public static final int SEATTLE = 1150;
	public static final int SHADOWED_SQUARES = 1151;
	public static final int SHARKS_TEETH = 1152;
	public static final int SHOREBIRD_TRACKS = 1153;
	public static final int SKYROCKET = 1154;
	public static final int SNOWFLAKE_FANCY = 1155;
	public static final int SNOWFLAKES = 1156;
	public static final int SOMBRERO = 1157;
	public static final int SOUTHWEST = 1158;
	public static final int STARS = 1159;
	public static final int STARS_TOP = 1160;
	public static final int STARS_3_D = 1161;
	public static final int STARS_BLACK = 1162;
	public static final int STARS_SHADOWED = 1163;
	public static final int SUN = 1164;
	public static final int SWIRLIGIG = 1165;
	public static final int TORN_PAPER = 1166;
	public static final int TORN_PAPER_BLACK = 1167;
	public static final int TREES = 1168;
	public static final int TRIANGLE_PARTY = 1169;
	public static final int TRIANGLES = 1170;
	public static final int TRIBAL_1 = 1171;
	public static final int TRIBAL_2 = 1172;
	public static final int TRIBAL_3 = 1173;
	public static final int TRIBAL_4 = 1174;
	public static final int TRIBAL_5 = 1175;
	public static final int TRIBAL_6 = 1176;
	public static final int TRIANGLE_1 = 1177;
	public static final int TRIANGLE_2 = 1178;
	public static final int TRIANGLE_CIRCLE_1 = 1179;
	public static final int TRIANGLE_CIRCLE_2 = 1180;
	public static final int SHAPES_1 = 1181;
	public static final int SHAPES_2 = 1182;
	public static final int TWISTED_LINES_1 = 1183;
	public static final int TWISTED_LINES_2 = 1184;
	public static final int VINE = 1185;
	public static final int WAVELINE = 1186;
	public static final int WEAVING_ANGLES = 1187;
	public static final int WEAVING_BRAID = 1188;
	public static final int WEAVING_RIBBON = 1189;
	public static final int WEAVING_STRIPS = 1190;
	public static final int WHITE_FLOWERS = 1191;
	public static final int WOODWORK = 1192;
	public static final int X_ILLUSIONS = 1193;
	public static final int ZANY_TRIANGLES = 1194;
	public static final int ZIG_ZAG = 1195;
	public static final int ZIG_ZAG_STITCH = 1196;
	
	/**
	 * Passing any int that is not a case label below yields eight copies of borderBaseName.
	 * borderBaseName is not checked: a null base gives "null_..." names through string
	 * concatenation, or eight null entries when no pattern applies.
	 */
	public static ArrayList<String> getList(int borderType, String borderBaseName) {
		// Null means the style matched no case. It is handled the same way as an explicitly empty
		// pattern.
		String commaSeparateList = null;

		// There is no default branch, so an unlisted style code leaves the list null rather than
		// throwing.
		switch (borderType) {
		case BASIC_BLACK_DASHES:
		case BASIC_THIN_LINES:
		case BASIC_WHITE_DASHES:
		case BASIC_WIDE_MIDLINE:
		case FLOWERS_MODERN_2:
		case QUADRANTS: {
			// One image serves both horizontal edges (t_b) and one serves both vertical edges
			// (l_r), while each corner keeps its own image. For base "b" this gives b_bottomLeft,
			// b_t_b, b_bottomRight, b_l_r, b_l_r, b_topLeft, b_t_b, b_topRight.
			commaSeparateList = "bottomLeft,t_b,bottomRight,l_r,l_r,topLeft,t_b,topRight";
			break;
		}
		case BASIC_WIDE_INLINE:
	    case BASIC_WIDE_OUTLINE:
		case CANDY_CORN:
	    case CELTIC_KNOTWORK:
	    case CHAIN_LINK:
		case CHECKED_BAR_BLACK:
		case CHECKED_BAR_COLOR:
	    case CIRCLES_LINES:
	    case CIRCLES_RECTANGLES:
	    case CLASSICAL_WAVE:
	    case CONFETTI:
	    case CORNER_TRIANGLES:
		case COUPON_CUTOUT_DASHES:
		case COUPON_CUTOUT_DOTS:
		case DECO_BLOCKS:
		case DOUBLE_D:
		case FLOWERS_TINY:
		case HANDMADE_1:
		case HANDMADE_2:
		case HYPNOTIC:
		case LIGHTNING_2:
	    case MARQUEE_TOOTHED:
		case MOONS:
		case NORTHWEST:
		case POSTAGE_STAMP:
		case PUSH_PIN_NOTE_2:
		case SAWTOOTH:
		case SAWTOOTH_GRAY:
		case SNOWFLAKE_FANCY:
		case SOUTHWEST:
		case STARS_TOP:
		case SWIRLIGIG:
		case TORN_PAPER_BLACK:
		case TRIANGLES:
		case TRIANGLE_2:
		case TRIANGLE_CIRCLE_1:
		case TRIANGLE_CIRCLE_2:
		case TWISTED_LINES_1:
		case TWISTED_LINES_2:
	    case WAVELINE:
		case WEAVING_ANGLES:
	    case WEAVING_RIBBON:
	    case WEAVING_STRIPS:
		case WHITE_FLOWERS:
		case ZANY_TRIANGLES:
	    case ZIG_ZAG:
			 // Gives each of the eight slots its own image, one suffix per position.
			 commaSeparateList = "bottomLeft,bottom,bottomRight,left,right,topLeft,top,topRight";
			break;
		// Has no corner images: the bottom corners reuse the bottom edge image and the top corners
		// reuse the top edge image.
		case BIRDS: {
			commaSeparateList = "bottom,bottom,bottom,l_r,l_r,top,top,top";
			break;
		}
		case CERTIFICATE_BANNER:
			// Like the per-position pattern, but both side slots share one l_r image.
			commaSeparateList = "bottomLeft,bottom,bottomRight,l_r,l_r,topLeft,top,topRight";
			break;
		case COMPASS:
		case CRAZY_MAZE:
		case MARQUEE:
		case OVALS:
		case SHAPES_1:
		case WOODWORK:
			// One "corners" image fills all four corner slots, alongside shared horizontal and
			// vertical edge images.
			commaSeparateList = "corners,t_b,corners,l_r,l_r,corners,t_b,corners";
			break;
		// An empty pattern makes these styles use the bare base name for all eight slots, the same
		// result as an unlisted style.
		case CREATURES_INSECTS:
		case TORN_PAPER:
			commaSeparateList = "";
			break;
		case DECO_ARCH:
			commaSeparateList = "";
			break;
		case DECO_ARCH_COLOR:
			// Both bottom corners share one bl_br image, while the top corners stay separate.
			commaSeparateList = "bl_br,bottom,bl_br,left,right,topLeft,top,topRight";
			break;
		case FILM:
			commaSeparateList = "";
			break;
		case GEMS:
			commaSeparateList = "";
			break;
		case PAPER_CLIPS:
			// A single corners_l_r image covers the four corners and both sides; only the top and
			// bottom edges differ.
			commaSeparateList = "corners_l_r,t_b,corners_l_r,corners_l_r,corners_l_r,corners_l_r,t_b,corners_l_r";
			break;
		case PAPYRUS:
			commaSeparateList = "";
			break;
		case PUSH_PIN_NOTE_1: {
			// The top edge and both sides share t_l_r, while the bottom edge and the four corners
			// keep their own images.
			commaSeparateList = "bottomLeft,bottom,bottomRight,t_l_r,t_l_r,topLeft,t_l_r,topRight";
			break;
		}
		case PYRAMIDS:
		case SHOREBIRD_TRACKS:
		case TRIANGLE_1:
		case WEAVING_BRAID:
			// The four corners share one image, but each edge has its own.
			commaSeparateList = "corners,bottom,corners,left,right,corners,top,corners";
			break;
		case SHAPES_2:
			// All four edges share one t_b_l_r image and all four corners share "corners", so only
			// two distinct names result.
			commaSeparateList = "corners,t_b_l_r,corners,t_b_l_r,t_b_l_r,corners,t_b_l_r,corners";
			break;
		case ZIG_ZAG_STITCH:
			commaSeparateList = "";
			break;
		}
		
		ArrayList<String> borderList = new ArrayList<String>();
		
		// The isEmpty check matters because "".split(",") returns one empty string. Without it the
		// result would be a single entry "base_" instead of eight bare names.
		if (commaSeparateList == null || commaSeparateList.isEmpty()) {			
			for (int i = 0; i < 8; i++) {
				borderList.add(borderBaseName);
			}
			
		} else {
			// The split does not trim, so any space placed in a pattern would end up inside the
			// image name.
			String[] csl = commaSeparateList.split(",");
			for (int i = 0; i < csl.length; i++) {
				// Keeps the pattern's order. With base "border" and suffix "corners", the entry is
				// "border_corners", and repeated suffixes give repeated entries.
				borderList.add(borderBaseName + "_" + csl[i]);
			}
			
		}
		
		// The list is created inside this call, so each caller gets its own list and can change it
		// without affecting later calls.
		return borderList;
	}

}
