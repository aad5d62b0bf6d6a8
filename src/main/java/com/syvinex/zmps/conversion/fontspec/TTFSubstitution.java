/*
 * Builds, on first lookup, two static tables that map font names to replacement font file names,
 * and answers lookups against them. getSub and getCustomSub each call init while their table is
 * still null. init fills subList from a fixed list of registrations and then, only if
 * DOSettings.enableCustomFonts is set, fills customSubList from a text resource of "from:to"
 * lines. The registration helpers form each key from the family name plus a style suffix, and when
 * DOSettings.draftQuality is set they store blanked file names instead of the given ones. Both
 * settings are read only during init, and neither table is set back to null afterwards, so later
 * changes to the settings do not alter tables already built.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Provide a provisory way to make font substitution the naive way.
 * Will not be complete! 
 *
 */

public class TTFSubstitution {
	
	/**
	 * Result of a getSub lookup: two file-name strings and a resolution type from the N, G and R
	 * constants. Values are stored exactly as passed, with no checks, so either name may be the
	 * empty string; a "#n" suffix in a name is kept as part of the string and is not parsed here.
	 */
	public static class Sub{
		public String premium;  /** TTF file name */
		public String publicfont;   	/** TTF file name */
		public int resType;   /** Ressource type G,R,N */
		/**
		 * Package-private, so instances can only be made inside this package; in the shown code
		 * they are made only by the registration helpers, one new instance per call.
		 */
		Sub(String aPremium, String aPublic, int aResType){
			premium = aPremium;
			publicfont = aPublic;
			resType = aResType;
		}

	}
	
	
	/*
	 * name_r
	 * name_i
	 * name_b
	 * name_bi
	 */
	private static Hashtable<String, Sub> subList = null;
	
	/**
	 * Maps a name read from the custom substitution file to the text after its first colon.
	 * Lookups are exact and case-sensitive, with no fallback to subList.
	 */
	private static Hashtable<String, String> customSubList = null;
	
	/**
	 * Resolution types stored in Sub.resType. Every registration passes one of these three, and
	 * the value is kept unchanged in draft mode.
	 */
	private static final int N = 0;  // Normal resolution
	private static final int G = 1; // Gothic resolution
	private static final int R = 2;  // Mincho Resolution
	
	
	
	/**
	 * Registrations run in order, and Hashtable.put replaces an existing value, so a later call
	 * with the same key wins over an earlier one. Keys are exact, case-sensitive strings of the
	 * form name_r, name_b, name_i or name_bi, matching the suffixes listed above subList.
	 */
	private static void init(){
		// 400 is only the initial capacity; the Hashtable grows if more entries are added.
		subList = new Hashtable<String, Sub>(400);

		// Registered through regularD, so with draftQuality on this key still gets its given
		// public name, while entries made by the other helpers are blanked.
		regularD("Wingdings",									"" 			, "WinBats.ttf", G);
		// Passes an empty premium name even outside draft mode; regular stores it as given.
		regular("Cambria-Math",									""			, "ASANA.TTC#2", R);
		
		// Entries registered with regularJ keep their resType in draft mode but have both names
		// replaced, the public one by ipaexg.ttf, so G and R families then all point to the same
		// file.
		regularJ("HGGothicE",									"DF-KaKouGothic-W5.ttc#1"	, "ipag.ttc#1", G);
		regularJ("HGPGothicE",									"DF-KaKouGothic-W5.ttc#2"	, "ipag.ttc#2", G);
		regularJ("HGSGothicE",									"DF-KaKouGothic-W5.ttc#3"	, "ipaexg.ttf", G);
		regularJ("HGSoeiPresenceEB",						"DF-KaKouMinCho-W3.ttc#1"	, "ipam.ttc#1", R);
		regularJ("HGPSoeiPresenceEB",						"DF-KaKouMinCho-W3.ttc#2"	, "ipam.ttc#2", R);
		regularJ("HGSSoeiPresenceEB",						"DF-KaKouMinCho-W3.ttc#3"		, "ipaexm.ttf", R);
		regularJ("HGGyoshotai",									"DF-GyouSho-W5.ttc#1"	, "ipam.ttc#1", R);
		regularJ("HGPGyoshotai",								"DF-GyouSho-W5.ttc#2"	, "ipam.ttc#2", R);
		regularJ("HGSGyoshotai",								"DF-GyouSho-W5.ttc#3"	, "ipaexm.ttf", R);
		regularJ("HGKyokashotai",								"DF-KyouKaSho-W3.ttc#1"	, "ipam.ttc#1", R);
		regularJ("HGPKyokashotai",							"DF-KyouKaSho-W3.ttc#2"	, "ipam.ttc#2", R);
		regularJ("HGSKyokashotai",							"DF-KyouKaSho-W3.ttc#3"	, "ipaexm.ttf", R);
		regularJ("HGMinchoB",										"DF-KaKouMinCho-W3.ttc#1"	, "ipam.ttc#1", R);
		regularJ("HGPMinchoB",									"DF-KaKouMinCho-W3.ttc#2"	, "ipam.ttc#2", R);
		regularJ("HGSMinchoB",									"DF-KaKouMinCho-W3.ttc#3"	, "ipaexm.ttf", R);
		regularJ("HGSoeiKakupoptai",						"DF-Pop1-W12.ttc#1"	, "MTLmr3m.ttf", G);
		regularJ("HGPSoeiKakupoptai",						"DF-Pop1-W12.ttc#2"	, "MTLmr3m.ttf", G);
		regularJ("HGSSoeiKakupoptai",						"DF-Pop1-W12.ttc#3"	, "MTLmr3m.ttf", G);
		regularJ("HGMinchoE",										"DF-KaKouMinCho-W3.ttc#1"	, "ipam.ttc#1", R);
		regularJ("HGPMinchoE",									"DF-KaKouMinCho-W3.ttc#2"	, "ipam.ttc#2", R);
		regularJ("HGSMinchoE",									"DF-KaKouMinCho-W3.ttc#3"	, "ipaexm.ttf", R);
		regularJ("HGGothicM",										"DF-KaKouGothic-W5.ttc#1"	, "ipag.ttc#1", G);
		regularJ("HGPGothicM",									"DF-KaKouGothic-W5.ttc#2"	, "ipag.ttc#2", G);
		regularJ("HGSGothicM",									"DF-KaKouGothic-W5.ttc#3"	, "ipaexg.ttf", G);
		regularJ("HGSoeiKakugothicUB",					"DF-KaKouGothic-W5.ttc#1"	, "ipag.ttc#1", G);
		regularJ("HGPSoeiKakugothicUB",					"DF-KaKouGothic-W5.ttc#2"	, "ipag.ttc#2", G);
		regularJ("HGSSoeiKakugothicUB",					"DF-KaKouGothic-W5.ttc#3"	, "ipaexg.ttf", G);
		regularJ("HGSeikaishotaiPRO",						"DF-KyouKaSho-W3.ttc#1"	, "ipam.ttc#1", R);
		regularJ("HGMaruGothicMPRO",						"DF-NakaMaruGothic-W5.ttc#1"	, "MTLmr3m.ttf", G);

		// Further names registered through regularJ; many keys share one premium and public pair,
		// and each still gets its own Sub instance.
		regularJ("Hiragino-Kaku-Gothic-Std-W8", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Hiragino-Kaku-Gothic-StdN-W8", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#2", G);
		regularJ("Hiragino-Kaku-Gothic-ProN-W3", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#2", G);
		regularJ("Hiragino-Kaku-Gothic-ProN-W6", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#2", G);
		regularJ("Hiragino-Maru-Gothic-Pro-W4", "DF-NakaMaruGothic-W5.ttc#1"			, "MTLmr3m.ttf", G);
		regularJ("Hiragino-Maru-Gothic-ProN-W4", "DF-NakaMaruGothic-W5.ttc#2"			, "MTLmr3m.ttf", G);
		regularJ("Hiragino-Mincho-Pro-W3", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Hiragino-Mincho-ProN-W3", "DF-KaKouMinCho-W3.ttc#2"			, "ipam.ttc#2", R);
		regularJ("Hiragino-Mincho-Pro-W6", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Hiragino-Mincho-ProN-W6", "DF-KaKouMinCho-W3.ttc#2"			, "ipam.ttc#2", R);
		regularJ("Hiragino-Sans-GB-W3", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Hiragino-Sans-GB-W6", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("IPAGothic", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("IPAPGothic", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#2", G);
		regularJ("IPAexGothic", "DF-KaKouGothic-W5.ttc#3"			, "ipaexg.ttf", G);
		regularJ("IPAMincho", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("IPAPMincho", "DF-KaKouMinCho-W3.ttc#2"			, "ipam.ttc#2", R);
		regularJ("IPAexMincho", "DF-KaKouMinCho-W3.ttc#3"			, "ipaexm.ttf", R);
		regularJ("IPAMonaGothic", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("IPAMonaPGothic", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#2", G);
		regularJ("IPAMonaUIGothic", "DF-KaKouGothic-W5.ttc#3"			, "ipaexg.ttf", G);
		regularJ("IPAMonaMincho", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("IPAMonaPMincho", "DF-KaKouMinCho-W3.ttc#2"			, "ipam.ttc#2", R);
		regularJ("Kochi-Mincho", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Gothic-Pr6N-B", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Gothic-Pr6N-EL", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Gothic-Pr6N-H", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Gothic-Pr6N-L", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Gothic-Pr6N-M", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Gothic-Pro-B", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Gothic-Pro-EL", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Gothic-Pro-H", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Gothic-Pro-L", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Gothic-Pro-M", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Gothic-Pro-R", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Kozuka-Mincho-Pr6N-B", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pr6N-EL", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pr6N-H", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pr6N-L", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pr6N-M", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pr6N-R", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pro-B", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pro-EL", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pro-H", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pro-L", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pro-M", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Kozuka-Mincho-Pro-R", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Meiryo", "DFPScHei-W4-JP.ttf"			, "MTLc3m.ttf", G);
		regularJ("Meiryo-UI", "DFPScHei-W4-JP.ttf"			, "ipag.ttc#2", G);
		regularJ("Mona", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#2", G);
		regularJ("MotoyaLCedar", "DF-NakaMaruGothic-W5.ttc#1"			, "MTLc3m.ttf", G);
		regularJ("MotoyaLMaru", "DF-NakaMaruGothic-W5.ttc#1"			, "MTLmr3m.ttf", G);
		regularJ("MS-Gothic", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("MS-Mincho", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("MS-PGothic", "DF-KaKouGothic-W5.ttc#2"			, "ipaexg.ttf", G);
		regularJ("MS-PMincho", "DF-KaKouMinCho-W3.ttc#2"			, "ipaexm.ttf", R);
		regularJ("MS-UI-Gothic", "DF-KaKouGothic-W5.ttc#3"			, "ipaexg.ttf", G);
		regularJ("Osaka", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Osaka-UI", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Osaka-B", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Sazanami-Gothic", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("Sazanami-Mincho", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("UD-Digi-Kyokasho-N-R", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("UD-Digi-Kyokasho-N-B", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("UD-Digi-Kyokasho-NK-R", "DF-KaKouGothic-W5.ttc#1"			, "ipaexg.ttf", G);
		regularJ("UD-Digi-Kyokasho-NK-B", "DF-KaKouGothic-W5.ttc#1"			, "ipaexg.ttf", G);
		regularJ("UD-Digi-Kyokasho-NP-R", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#2", G);
		regularJ("UD-Digi-Kyokasho-NP-B", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#2", G);
		regularJ("VL-Gothic", "DF-KaKouGothic-W5.ttc#1"			, "ipag.ttc#1", G);
		regularJ("VL-PGothic", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#2", G);
		regularJ("Yu-Gothic", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#1", G);
		regularJ("Yu-Gothic-Light", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#1", G);
		regularJ("Yu-Gothic-Medium", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#1", G);
		regularJ("Yu-Gothic-UI", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#1", G);
		regularJ("Yu-Gothic-UI-Light", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#1", G);
		regularJ("Yu-Gothic-UI-Semibold", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#1", G);
		regularJ("Yu-Gothic-UI-Semilight", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#1", G);
		regularJ("Yu-Mincho", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Yu-Mincho-Demibold", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);
		regularJ("Yu-Mincho-Light", "DF-KaKouMinCho-W3.ttc#1"			, "ipam.ttc#1", R);

		// From here on regular is used, so in draft mode these entries get empty strings for both
		// names rather than the ipaexg.ttf name that regularJ stores.
		regular("Adobe-Fan-Heiti-Std-B", "DFGB_H7.ttc#2", "", N);
		regular("Adobe-Heiti-Std-R", "DFGB_H7.ttc#2", "", N);
		regular("Adobe-Ming-Std-L", "DFT_M3.ttc#2", "uming.ttc#1", N);
		regular("Adobe-Song-Std-L", "DFGB_S5.ttc#2", "uming.ttc#1", N);
		regular("Apple-LiGothic", "DFPingLi-A-W5.otf", "", N);

		regular("DengXian", "DFT_C3.ttc#1", "", N);
		regular("DengXian-Light", "DFT_C3.ttc#1", "", N);
		regular("DFKai-SB", "DFGB_K5.ttc#1", "ukai.ttc#1", N);
		regular("FangSong", "DFFANG3A.ttf", "uming.ttc#1", N);
		regular("FZShuTi", "DFGB_K5.ttc#2", "ukai.ttc#1", N);
		regular("FZYaoTi", "DFFANG3A.ttf", "uming.ttc#1", N);
		regular("Kai", "DFGB_K5.ttc#1", "ukai.ttc#1", N);
		regular("KaiTi", "DFGB_K5.ttc#1", "ukai.ttc#1", N);
		regular("LiSu", "DFT_K5.ttc#1", "ukai.ttc#1", N);
		regular("Microsoft-JhengHei", "DFT_C3.ttc#1", "", N);
		regular("Microsoft-JhengHei-Light", "DFT_C3.ttc#1", "", N);
		regular("Microsoft-JhengHei-UI", "DFT_C3.ttc#1", "", N);
		regular("Microsoft-JhengHei-UI-Light", "DFT_C3.ttc#1", "", N);
		regular("Microsoft-YaHei", "DFPingLi-A-W5.otf", "", N);
		regular("Microsoft-YaHei-Light", "DFPingLi-A-W5.otf", "", N);
		regular("Microsoft-YaHei-UI", "DFPingLi-A-W5.otf", "", N);
		regular("Microsoft-YaHei-UI-Light", "DFPingLi-A-W5.otf", "", N);
		regular("MingLiU", "DFT_M3.ttc#1", "uming.ttc#1", N);
		regular("MingLiU-ExtB", "DFT_M3.ttc#1", "uming.ttc#1", N);
		regular("MingLiU_KHSCS", "DFT_M3.ttc#1", "uming.ttc#1", N);
		regular("MingLiU_KHSCS-ExtB", "DFT_M3.ttc#1", "uming.ttc#1", N);
		regular("MS-Hei", "DFGB_H5.ttc#1", "", N);
		regular("MS-Song", "DFGB_S5.ttc#1", "uming.ttc#1", N);
		regular("NSimSun", "DFGB_S5.ttc#2", "uming.ttc#1", N);
		regular("PMingLiU", "DFT_M3.ttc#2", "uming.ttc#1", N);
		regular("PMingLiU-ExtB", "DFT_M3.ttc#2", "uming.ttc#1", N);
		regular("SimHei", "DFGB_H5.ttc#1", "", N);
		regular("SimSun", "DFGB_S5.ttc#1", "uming.ttc#1", N);
		regular("SimSun-ExtB", "DFGB_S5.ttc#1", "uming.ttc#1", N);
		regular("STCaiyun", "DFGB_H7.ttc#1", "uming.ttc#1", N);
		regular("STFangsong", "DFFANG3A.ttf", "uming.ttc#1", N);
		regular("STHupo", "DFGB_H7.ttc#1", "uming.ttc#1", N);
		regular("STLiti", "DFGB_K5.ttc#2", "ukai.ttc#1", N);
		regular("STXihei", "DFPingLi-A-W5.otf", "", N);
		regular("STXingkai", "DFT_K5.ttc#2", "ukai.ttc#1", N);
		regular("STXinwei", "DFT_K5.ttc#2", "ukai.ttc#1", N);
		regular("STZhongsong", "DFT_M5.ttc#1", "uming.ttc#1", N);
		regular("WenQuanYi-Micro-Hei", "DFGB_H7.ttc#1", "", N);
		regular("WenQuanYi-Micro-Hei-Mono", "DFGB_H7.ttc#1", "", N);
		regular("WenQuanYi-Zen-Hei", "DFGB_H5.ttc#1", "", N);
		regular("WenQuanYi-Zen-Hei-Mono", "DFGB_H5.ttc#1", "", N);
		regular("WenQuanYi-Zen-Hei-Sharp", "DFGB_H5.ttc#1", "", N);
		regular("YouYuan", "DFT_B5.ttc#1", "", N);

		// Each family in this group registers only the _r key, so a lookup such as name_b or
		// name_i for them returns null.
		regular("Adobe-Myungjo-Std-M", "DFMINMD.ttf"				, "NanumMyeongjoBold.ttf", N);
		regular("Baekmuk-Batang", "DFMINMD.ttf"				, "batang.ttf", N);
		regular("Baekmuk-Dotum", "DFHEIMD.ttf"				, "dotum.ttf", N);
		regular("Baekmuk-Gulim", "DFHEIMD.ttf"				, "gulim.ttf", N);
		regular("Baekmuk-Headline", "DFHEIMD.ttf"				, "dotum.ttf", N);
		regular("Batang", "DFMINMD.ttf"				, "batang.ttf", N);
		regular("BatangChe", "DFMINMD.ttf"				, "batang.ttf", N);
		regular("Dotum", "DFHEIMD.ttf"				, "dotum.ttf", N);
		regular("DotumChe", "DFHEIMD.ttf"				, "dotum.ttf", N);
		regular("Gulim", "DFHEIMD.ttf"				, "gulim.ttf", N);
		regular("GulimChe", "DFHEIMD.ttf"				, "gulim.ttf", N);
		regular("Gungsuh", "DFMINMD.ttf"				, "NanumMyeongjoBold.ttf", N);
		regular("GungsuhChe", "DFMINMD.ttf"				, "NanumMyeongjoBold.ttf", N);
		regular("Malgun-Gothic", "DFHEIMD.ttf"				, "dotum.ttf", N);
		regular("NanumGothic", "DFHEIMD.ttf"				, "dotum.ttf", N);
		regular("NanumMyeongjo", "DFMINMD.ttf"				, "batang.ttf", N);
		regular("Nanum-Brush-Script", "DFMINBD.ttf"				, "batang.ttf", N);
		regular("Nanum-Pen-Script", "DFMINBD.ttf"				, "batang.ttf", N);
		regular("PilGi", "DFMINMD.ttf"				, "NanumMyeongjoBold.ttf", N);
		regular("UnBatang", "DFMINBD.ttf"				, "batang.ttf", N);
		regular("UnBom", "DFMINBD.ttf"				, "batang.ttf", N);
		regular("UnDinaru", "DFHEIMD.ttf"				, "dotum.ttf", N);
		regular("UnDotum", "DFHEIMD.ttf"				, "gulim.ttf", N);
		regular("UnGraphic", "DFHEIMD.ttf"				, "gulim.ttf", N);
		regular("UnGungseo", "DFMINMD.ttf"				, "NanumMyeongjoBold.ttf", N);
		regular("UnJamoBatang", "DFMINMD.ttf"				, "batang.ttf", N);
		regular("UnJamoDotum", "DFHEIMD.ttf"				, "dotum.ttf", N);
		regular("UnJamoNovel", "DFHEIMD.ttf"				, "dotum.ttf", N);
		regular("UnJamoSora", "DFHEIMD.ttf"				, "dotum.ttf", N);
		regular("UnPen", "DFMINMD.ttf"				, "batang.ttf", N);
		regular("UnPenheulim", "DFMINBD.ttf"				, "batang.ttf", N);
		regular("UnPilgi", "DFMINBD.ttf"				, "batang.ttf", N);
		regular("UnShinmun", "DFMINBD.ttf"				, "batang.ttf", N);
		regular("UnYetgul", "DFHEIMD.ttf"				, "dotum.ttf", N);
		
		
		// Thai
		regular("Angsana-New", 		"", "THSarabun.ttf", N);
		// Families in this group register all four style keys, so a lookup such as name_bi finds
		// an entry; families registered through regular alone answer only the _r key.
		bold("Angsana-New", 			"", "THSarabunBold.ttf", N);
		italic("Angsana-New", 		"", "THSarabunItalic.ttf", N);
		boldIta("Angsana-New", 		"", "THSarabunBoldItalic.ttf", N);
		regular("AngsanaUPC", 		"", "THSarabun.ttf", N);
		bold("AngsanaUPC", 			"", "THSarabunBold.ttf", N);
		italic("AngsanaUPC", 		"", "THSarabunItalic.ttf", N);
		boldIta("AngsanaUPC", 		"", "THSarabunBoldItalic.ttf", N);
		regular("BrowalliaUPC", 	"", "THSarabun.ttf", N);
		bold("BrowalliaUPC", 			"", "THSarabunBold.ttf", N);
		italic("BrowalliaUPC", 		"", "THSarabunItalic.ttf", N);
		boldIta("BrowalliaUPC", 	"", "THSarabunBoldItalic.ttf", N);
		regular("Browallia-New", 	"", "THSarabun.ttf", N);
		bold("Browallia-New", 		"", "THSarabunBold.ttf", N);
		italic("Browallia-New", 	"", "THSarabunItalic.ttf", N);
		boldIta("Browallia-New", 	"", "THSarabunBoldItalic.ttf", N);
		regular("Cordia-New", 		"", "THSarabun.ttf", N);
		bold("Cordia-New", 			"", "THSarabunBold.ttf", N);
		italic("Cordia-New", 		"", "THSarabunItalic.ttf", N);
		boldIta("Cordia-New", 		"", "THSarabunBoldItalic.ttf", N);
		regular("CordiaUPC", 			"", "THSarabun.ttf", N);
		bold("CordiaUPC", 				"", "THSarabunBold.ttf", N);
		italic("CordiaUPC", 		"", "THSarabunItalic.ttf", N);
		boldIta("CordiaUPC", 			"", "THSarabunBoldItalic.ttf", N);
		regular("DilleniaUPC", 		"", "THSarabun.ttf", N);
		bold("DilleniaUPC", 			"", "THSarabunBold.ttf", N);
		italic("DilleniaUPC", 		"", "THSarabunItalic.ttf", N);
		boldIta("DilleniaUPC", 		"", "THSarabunBoldItalic.ttf", N);
		regular("EucrosiaUPC", 		"", "THSarabun.ttf", N);
		bold("EucrosiaUPC", 			"", "THSarabunBold.ttf", N);
		italic("EucrosiaUPC", 		"", "THSarabunItalic.ttf", N);
		boldIta("EucrosiaUPC", 		"", "THSarabunBoldItalic.ttf", N);
		regular("FreesiaUPC", 		"", "THSarabun.ttf", N);
		bold("FreesiaUPC", 				"", "THSarabunBold.ttf", N);
		italic("FreesiaUPC", 			"", "THSarabunItalic.ttf", N);
		boldIta("FreesiaUPC", 		"", "THSarabunBoldItalic.ttf", N);
		regular("IrisUPC", 				"", "THSarabun.ttf", N);
		bold("IrisUPC", 				"", "THSarabunBold.ttf", N);
		italic("IrisUPC", 				"", "THSarabunItalic.ttf", N);
		boldIta("IrisUPC", 				"", "THSarabunBoldItalic.ttf", N);
		regular("JasmineUPC", 				"", "THSarabun.ttf", N);
		bold("JasmineUPC", 				"", "THSarabunBold.ttf", N);
		italic("JasmineUPC", 				"", "THSarabunItalic.ttf", N);
		boldIta("JasmineUPC", 				"", "THSarabunBoldItalic.ttf", N);
		regular("KodchiangUPC", 				"", "THSarabun.ttf", N);
		bold("KodchiangUPC", 				"", "THSarabunBold.ttf", N);
		italic("KodchiangUPC", 				"", "THSarabunItalic.ttf", N);
		boldIta("KodchiangUPC", 				"", "THSarabunBoldItalic.ttf", N);
		regular("LilyUPC", 				"", "THSarabun.ttf", N);
		bold("LilyUPC", 				"", "THSarabunBold.ttf", N);
		italic("LilyUPC", 				"", "THSarabunItalic.ttf", N);
		boldIta("LilyUPC", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-SarabunPSK", 				"", "THSarabun.ttf", N);
		bold("TH-SarabunPSK", 				"", "THSarabunBold.ttf", N);
		italic("TH-SarabunPSK", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-SarabunPSK", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-Baijam", 				"", "THSarabun.ttf", N);
		bold("TH-Baijam", 				"", "THSarabunBold.ttf", N);
		italic("TH-Baijam", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-Baijam", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-Chakra-Petch", 				"", "THSarabun.ttf", N);
		bold("TH-Chakra-Petch", 				"", "THSarabunBold.ttf", N);
		italic("TH-Chakra-Petch", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-Chakra-Petch", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-Charm-of-AU", 				"", "THSarabun.ttf", N);
		bold("TH-Charm-of-AU", 				"", "THSarabunBold.ttf", N);
		italic("TH-Charm-of-AU", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-Charm-of-AU", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-Charmonman", 				"", "THSarabun.ttf", N);
		bold("TH-Charmonman", 				"", "THSarabunBold.ttf", N);
		italic("TH-Charmonman", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-Charmonman", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-K2D-July8", 				"", "THSarabun.ttf", N);
		bold("TH-K2D-July8", 				"", "THSarabunBold.ttf", N);
		italic("TH-K2D-July8", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-K2D-July8", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-Kodchasal", 				"", "THSarabun.ttf", N);
		bold("TH-Kodchasal", 				"", "THSarabunBold.ttf", N);
		italic("TH-Kodchasal", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-Kodchasal", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-KoHo", 				"", "THSarabun.ttf", N);
		bold("TH-KoHo", 				"", "THSarabunBold.ttf", N);
		italic("TH-KoHo", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-KoHo", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-Krub", 				"", "THSarabun.ttf", N);
		bold("TH-Krub", 				"", "THSarabunBold.ttf", N);
		italic("TH-Krub", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-Krub", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-Mali-Grade-6", 				"", "THSarabun.ttf", N);
		bold("TH-Mali-Grade-6", 				"", "THSarabunBold.ttf", N);
		italic("TH-Mali-Grade-6", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-Mali-Grade-6", 				"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-Niramit-AS", 				"", "THSarabun.ttf", N);
		bold("TH-Niramit-AS", 				"", "THSarabunBold.ttf", N);
		italic("TH-Niramit-AS", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-Niramit-AS", 				"", "THSarabunBoldItalic.ttf", N);
		
		// Repeats the four keys registered for this family above, with identical arguments;
		// Hashtable.put overwrites, so the table still holds one entry per key and the result is
		// unchanged.
		regular("TH-SarabunPSK", 			"", "THSarabun.ttf", N);
		bold("TH-SarabunPSK", 			"", "THSarabunBold.ttf", N);
		italic("TH-SarabunPSK", 			"", "THSarabunItalic.ttf", N);
		boldIta("TH-SarabunPSK", 		"", "THSarabunBoldItalic.ttf", N);
		
		regular("TH-Srisakdi", 				"", "THSarabun.ttf", N);
		bold("TH-Srisakdi", 				"", "THSarabunBold.ttf", N);
		italic("TH-Srisakdi", 				"", "THSarabunItalic.ttf", N);
		boldIta("TH-Srisakdi", 				"", "THSarabunBoldItalic.ttf", N);

		
		// These four families register only _r, unlike the four-style group above.
		regular("DokChampa", 			"", "DroidSansThai.ttf", N);
		regular("Droid-Sans-Thai", "", "DroidSansThai.ttf", N);
		regular("Leelawadee", "", "DroidSansThai.ttf", N);
		regular("TH-Fah-kwang", 	"", "DroidSansThai.ttf", N);
		
		regular("DroidSansThaiExtension", "", "DroidSansThaiExtension.ttf", N);
	
		// Arabic
		regular("Aldhabi", 												"", "LateefRegOT.ttf", N);
		// From here to the end of the table most families register _r only; the few that also call
		// bold get a separate name_b entry, and italic is never called, so name_i and name_bi
		// lookups for them return null.
		regular("Andalus", 												"", "LateefRegOT.ttf", N);
		regular("Amiri", 													"", "Amiri-Regular.ttf", N);
		regular("Arabic-Typesetting", 					"", "LateefRegOT.ttf", N);
		regular("Droid-Arabic-Kufi", 						"", "DroidKufi-Regular.ttf", N);
		bold("Droid-Arabic-Kufi", 							"", "DroidKufi-Bold.ttf", N);
		regular("Droid-Arabic-Naskh", 					"", "DroidNaskh-Regular.ttf", N);
		bold("Droid-Arabic-Naskh", 							"", "DroidNaskh-Bold.ttf", N);
		regular("Droid-Sans-Arabic", 						"", "DroidSansArabic.ttf", N);
		regular("Estrangelo-Edessa", 					"", "DroidNaskh-Regular.ttf", N);
		regular("Lateef", 												"", "LateefRegOT.ttf", N);
		regular("Microsoft-Uighur", 							"", "LateefRegOT.ttf", N);
		regular("Sakkal-Majalla", 								"", "LateefRegOT.ttf", N);
		regular("Scheherazade", 									"", "Scheherazade-Regular.ttf", N);
		regular("Simplified-Arabic", 							"", "Amiri-Regular.ttf", N);
		regular("Simplified-Arabic-Fixed", 				"", "DroidNaskh-Regular.ttf", N);
		regular("Traditional-Arabic", 						"", "Scheherazade-Regular.ttf", N);
		regular("Urdu-Typesetting", 							"", "DroidNaskh-Regular.ttf", N);
		regular("Dubai", 													"", "DroidNaskh-Regular.ttf", N);
		regular("Dubai-Light", 										"", "DroidNaskh-Regular.ttf", N);
		regular("Dubai-Medium", 									"", "DroidNaskh-Regular.ttf", N);
	
		// Hebrew
		regular("Aharoni", 		"", "Alef-Bold.ttf", N);
		regular("Alef", 				"", "Alef-Regular.ttf", N);
		regular("Arimo", 				"", "Arimo-Regular.ttf", N);
		regular("Cousine", 				"", "Cousine-Regular.ttf", N);
		regular("David", 				"", "Tinos-Regular.ttf", N);
		regular("Droid-Sans-Hebrew", "", "DroidSansHebrew-Regular.ttf", N);
		bold("Droid-Sans-Hebrew", "", "DroidSansHebrew-Bold.ttf", N);
		regular("FrankRuehl", 	"", "Tinos-Bold.ttf", N);
		regular("Gisha", 				"", "Arimo-Regular.ttf", N);
		regular("Levenim-MT", 	"", "Arimo-Regular.ttf", N);
		regular("Miriam-Fixed", "", "Cousine-Regular.ttf", N);
		regular("Miriam", 			"", "Alef-Regular.ttf", N);
		regular("Narkisim", 		"", "Alef-Regular.ttf", N);
		regular("Rod", 					"", "Tinos-Regular.ttf", N);
		regular("Tinos", 				"", "Tinos-Regular.ttf", N);
	
		// Indian
		regular("Aparajita", 	"", "Sumana-Regular.ttf", N);
		regular("Kokila", 		"", "Sumana-Regular.ttf", N);
		regular("Mangal", "", "Hind-Medium.ttf", N);
		regular("Utsaah", "", "Hind-Light.ttf", N);

	
		// Armenian
		regular("Droid-Sans-Armenian", "", "DroidSansArmenian.ttf", N);
	
		// Ethiopic
		regular("Droid-Sans-Ethiopic", "", "DroidSansEthiopic-Regular.ttf", N);
		bold("Droid-Sans-Ethiopic", "", "DroidSansEthiopic-Bold.ttf", N);
	
		// Georgian
		regular("Droid-Sans-Georgian", "", "DroidSansGeorgian.ttf", N);

		// PRO Hebrew
		regular("Hadassah-Friedlaender", "", "Alef-Regular.ttf", N);

		// THAI
		regular("Leelawadee-UI", "", "DroidSansThai.ttf", N);
		regular("Leelawadee-UI-Semilight", "", "DroidSansThai.ttf", N);
		
		// KOREAN
		regular("Malgun-Gothic-Semilight", "", "dotum.ttf", N);
	
		// GOTHIC
		regular("Microsoft-GothicNeo", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#2", N);
		// These two entries carry premium and public names like the regularJ group, but go through
		// regular with N, so draft mode blanks both names instead of using the regularJ fallback.
		regular("Microsoft-GothicNeo-Light", "DF-KaKouGothic-W5.ttc#2"			, "ipag.ttc#2", N);


		// Custom substitution
		customSubList = new Hashtable<String, String>();
		
		// customSubList was already assigned an empty table, so without enableCustomFonts it stays
		// empty rather than null: getCustomSub returns null for every name and does not run init
		// again.
		if (DOSettings.enableCustomFonts){
			
			// Relative name resolved by DOSettings.getResourceAsStream; a null return leads to the
			// not-found log below and leaves the custom table empty.
			String fst = "fonts/CustomFontSubstitution.txt";
		
			// Declared outside try so the stream opened there can be closed after the try, whether
			// reading ended normally or through an IOException.
			InputStream inStream = null;
			
			try {
				inStream = DOSettings.getResourceAsStream(fst, false);
				if (inStream != null){
					// Logged at level 1 before reading, so the log shows the file was found even
					// if reading fails later.
					Log.logPrintf(1, "Loading font substition table %s\n", fst);
					// With US-ASCII, bytes above 0x7F decode to the replacement character, so a
					// non-ASCII name in the file yields a key that a lookup with the real name
					// will not match.
					BufferedReader br = new BufferedReader(new InputStreamReader(inStream, "US-ASCII"));
					String ln;
					// Each line is "from:to"
					while ((ln=br.readLine()) != null){
						// indexOf finds the first colon, so for the line A:B:C the key is A and
						// the value is B:C. Spaces are not trimmed on either side and become part
						// of key and value.
						int i = ln.indexOf(':');
						// i > 0 skips lines with no colon (i = -1) and lines starting with one (i
						// = 0), so no empty key is stored; a line ending in a colon, such as A:,
						// stores an empty value.
						if (i > 0){
							String from = ln.substring(0, i);
							String to = ln.substring(i+1);
							// A key repeated later in the file replaces the earlier value.
							customSubList.put(from, to);
						}
					}
				}
				else{
					// With no resource found, the custom table stays empty and lookups in it
					// return null.
					Log.logPrintf(1, "Did not find font substitution table %s\n", fst);
				}

			} catch (IOException e) {
				// Also reached when a read fails partway; pairs stored before the failure stay in
				// the table, and the logged message is the same as for a missing file.
				Log.logPrintf(1, "Did not find font substitution table %s\n", fst);
			}
			
			// Closes the underlying stream once, after the try; an IOException from close is
			// ignored, so a close failure does not stop init or lose the pairs already read.
			if (inStream != null)
				try {
					inStream.close();
				} catch (IOException e) {
				}
		}
	}
	
	/**
	 * Adds the _r key for winName, replacing any entry already stored under it.
	 */
	private static void regularD(String winName, String premium, String publicfont, int resType){
		// Entry is kept as given, regardless of draft quality
		subList.put(winName + "_r", new Sub(premium, publicfont,  resType));
	}
	
	
	/**
	 * Stores winName plus _r. In draft mode the given names are dropped in favour of an empty
	 * premium and ipaexg.ttf as public name, with resType kept; a G entry, for example, becomes
	 * ("", "ipaexg.ttf", 1).
	 */
	private static void regularJ(String winName, String premium, String publicfont, int resType){
		if (DOSettings.draftQuality)
			// Do not load premium for japanese, empty files
			subList.put(winName + "_r", new Sub("", "ipaexg.ttf",  resType));
		else
			subList.put(winName + "_r", new Sub(premium, publicfont,  resType));
	}

	/**
	 * Stores winName plus _r, or with draftQuality both names as empty strings while resType is
	 * kept; any earlier value under that key is replaced.
	 */
	private static void regular(String winName, String premium, String publicfont, int resType){
		if (DOSettings.draftQuality)
			subList.put(winName + "_r", new Sub("", "",  resType));
		else
			subList.put(winName + "_r", new Sub(premium, publicfont,  resType));
	}
	
	/**
	 * Same as regular, but for the _b key.
	 */
	private static void bold(String winName, String premium, String publicfont, int resType){
		if (DOSettings.draftQuality)
			subList.put(winName + "_b", new Sub("", "",  resType));
		else
			subList.put(winName + "_b", new Sub(premium, publicfont,  resType));
	}
	
	/**
	 * Same as regular, but for the _bi key.
	 */
	private static void boldIta(String winName, String premium, String publicfont, int resType){
		if (DOSettings.draftQuality)
			subList.put(winName + "_bi", new Sub("", "",  resType));
		else
			subList.put(winName + "_bi", new Sub(premium, publicfont,  resType));		
	}
	
	/**
	 * Same as regular, but for the _i key; regular, bold, italic and boldIta differ only in the
	 * suffix they append.
	 */
	private static void italic(String winName, String premium, String publicfont, int resType){
		if (DOSettings.draftQuality)
			subList.put(winName + "_i", new Sub("", "",  resType));
		else
			subList.put(winName + "_i", new Sub(premium, publicfont,  resType));		
	}
	
	/**
	 * Returns the text after the first colon of the matching line in the custom file, or null when
	 * no line had this exact name or custom fonts are disabled. A null name throws
	 * NullPointerException, as Hashtable rejects null keys.
	 */
	public static String getCustomSub(String requestedTargetName){
		// Tests customSubList rather than subList; since init assigns both, the first call to
		// either getter builds both tables.
		if (customSubList == null)
			init();
		return customSubList.get(requestedTargetName);
	}

	
	/**
	 * Expects the full key, family name plus style suffix such as name_r; a bare family name finds
	 * nothing. Returns the same Sub instance held in the table on every call, or null when that
	 * style was not registered; a null argument throws NullPointerException.
	 */
	public static Sub getSub(String requestedTargetName){
		// Tests subList only; it is assigned at the start of init, so once init has run this check
		// no longer calls it.
		if (subList == null)
			init();
		return subList.get(requestedTargetName);
	}
}
