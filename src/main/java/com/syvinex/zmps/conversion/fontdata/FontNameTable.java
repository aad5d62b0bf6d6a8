/*
 * Builds a fixed catalogue of font families: 361 static MultiMaster constants and one instance
 * array of PSTargetFontFamily rows. Each constant is built from a hyphenated name, five short
 * values, a matching ...FBBox field from MultiMasterData, four booleans and two ints. Each row
 * pairs a family name with up to four file names and either one of those constants or a real null.
 * Nothing here computes; the code only constructs objects. The static constants are created while
 * the class initializes, before any constructor runs, so the array initializer always sees built
 * objects. Every FontNameTable instance shares those constants but gets its own array.
 */
package com.syvinex.zmps.conversion.fontdata;

import com.syvinex.zmps.conversion.emitter.MultiMaster;
import com.syvinex.zmps.conversion.emitter.MultiMasterData;
import com.syvinex.zmps.conversion.emitter.PSTargetFontFamily;

/**
 * Has no explicit constructor, so the default one runs the array initializer below. Each new
 * instance therefore allocates a fresh array and fresh PSTargetFontFamily objects, while the
 * MultiMaster objects inside them are the shared static ones. The array field is public and not
 * final, so any caller can read, replace or change its slots.
 */
public class FontNameTable {

    /**
     * Every constant below takes its arguments in this order: family name, five shorts, the
     * ...FBBox field named after the constant, four booleans, two ints. All literals lie between
     * -1000 and 1450, so the (short) casts never change a value. Here the first and third shorts
     * are both 800, the second and fourth are both 1000, the fifth is zero and only the last flag
     * is set.
     */
    private static final MultiMaster MM_AbadiMTCondensedExtraBold = new MultiMaster("Abadi-MT-Condensed-Extra-Bold", (short)800, (short)1000, (short)800, (short)1000, (short)0, MultiMasterData.AbadiMTCondensedExtraBoldFBBox, false, false, false, true, 0, 0);
    /**
     * Same shape as the constant above, shifted down: 100 and 300 sit in both pairs. That gives a
     * span of 300 − 100 = 200, the same as the previous constant's 1000 − 800 = 200.
     */
    private static final MultiMaster MM_AbadiMTCondensedLight = new MultiMaster("Abadi-MT-Condensed-Light", (short)100, (short)300, (short)100, (short)300, (short)0, MultiMasterData.AbadiMTCondensedLightFBBox, false, false, false, true, 0, 0);
    /**
     * First and third are 500, second and fourth are 800. Unlike the two constants above, all four
     * flags are false and both trailing ints are zero.
     */
    private static final MultiMaster MM_AgencyFB = new MultiMaster("Agency-FB", (short)500, (short)800, (short)500, (short)800, (short)0, MultiMasterData.AgencyFBFBBox, false, false, false, false, 0, 0);
    /**
     * The pair 600/800 repeats in slots one/three and two/four. Flags and trailing ints are all
     * off and the fifth short is zero, as on the line above.
     */
    private static final MultiMaster MM_AlbertusMTStd = new MultiMaster("Albertus-MT-Std", (short)600, (short)800, (short)600, (short)800, (short)0, MultiMasterData.AlbertusMTStdFBBox, false, false, false, false, 0, 0);
    /**
     * One of the constants with a nonzero fifth short, here 1000. Its second and third flags are
     * both true; on every constant in this class where the third flag is set, the second flag is
     * set as well.
     */
    private static final MultiMaster MM_Algerian = new MultiMaster("Algerian", (short)500, (short)700, (short)500, (short)700, (short)1000, MultiMasterData.AlgerianFBBox, false, true, true, false, 0, 0);
    /**
     * A wide spread between first and second: 900 − 450 = 450. The second and fourth flags are
     * set, a pairing that many later constants repeat.
     */
    private static final MultiMaster MM_AmericanTypewriter = new MultiMaster("American-Typewriter", (short)450, (short)900, (short)450, (short)900, (short)0, MultiMasterData.AmericanTypewriterFBBox, false, true, false, true, 0, 0);
    /**
     * The values 320 and 520 repeat across the pairs, and the flags match the constant above. Its
     * table row names two files, where the row for the next constant names one.
     */
    private static final MultiMaster MM_AmericanTypewriterCondensed = new MultiMaster("American-Typewriter-Condensed", (short)320, (short)520, (short)320, (short)520, (short)0, MultiMasterData.AmericanTypewriterCondensedFBBox, false, true, false, true, 0, 0);
    /**
     * The numbers 50 and 200 match the constant two lines below, though that one clears the second
     * flag that is set here.
     */
    private static final MultiMaster MM_AmericanTypewriterCondensedL = new MultiMaster("American-Typewriter-Condensed-L", (short)50, (short)200, (short)50, (short)200, (short)0, MultiMasterData.AmericanTypewriterCondensedLFBBox, false, true, false, true, 0, 0);
    /**
     * The first of the three constants with a negative short, here -500. All three also set the
     * first flag, which is set on only nine other constants. (short)-500 casts the negated
     * literal, so the stored value stays -500.
     */
    private static final MultiMaster MM_AndaleMono = new MultiMaster("Andale-Mono", (short)-500, (short)100, (short)-500, (short)100, (short)0, MultiMasterData.AndaleMonoFBBox, true, false, false, false, 0, 0);
    /**
     * Its five shorts (50, 200, 50, 200, 0) are identical to those two lines up, but only the
     * fourth flag is set here.
     */
    private static final MultiMaster MM_AndroidClockLarge = new MultiMaster("AndroidClock-Large", (short)50, (short)200, (short)50, (short)200, (short)0, MultiMasterData.AndroidClockLargeFBBox, false, false, false, true, 0, 0);
    /**
     * The first constant whose first trailing int is 3. In this class a nonzero second trailing
     * int appears only together with a 3, though here it is 0. Every constant with 3 in that slot
     * also leaves all four flags false.
     */
    private static final MultiMaster MM_AppleCasual = new MultiMaster("Apple-Casual", (short)400, (short)800, (short)400, (short)800, (short)0, MultiMasterData.AppleCasualFBBox, false, false, false, false, 3, 0);
    /**
     * All four leading shorts are zero and only the fifth carries a value, 573. Every constant
     * with four zero leading shorts has a first trailing int of 1 or 2. When that int is 1 the
     * second flag is set, as here; when it is 2 the flag is clear.
     */
    private static final MultiMaster MM_AppleChancery = new MultiMaster("Apple-Chancery", (short)0, (short)0, (short)0, (short)0, (short)573, MultiMasterData.AppleChanceryFBBox, false, true, false, false, 1, 0);
    /**
     * 500/750 in both pairs, with all flags clear. Its table row names a single file and leaves
     * the other three slots as empty strings.
     */
    private static final MultiMaster MM_ArialUnicodeMS = new MultiMaster("Arial-Unicode-MS", (short)500, (short)750, (short)500, (short)750, (short)0, MultiMasterData.ArialUnicodeMSFBBox, false, false, false, false, 0, 0);
    /**
     * Only the first short is nonzero (1053); the other four are zero. Its table row repeats the
     * same file name in the first two slots.
     */
    private static final MultiMaster MM_ArialBlack = new MultiMaster("Arial-Black", (short)1053, (short)0, (short)0, (short)0, (short)0, MultiMasterData.ArialBlackFBBox, false, false, false, false, 0, 0);
    /**
     * Here the first and third differ, 379 against 725, while second, third and fourth all equal
     * 725. The table row fills all four file slots.
     */
    private static final MultiMaster MM_ArialNarrow = new MultiMaster("Arial-Narrow", (short)379, (short)725, (short)725, (short)725, (short)0, MultiMasterData.ArialNarrowFBBox, false, false, false, false, 0, 0);
    /**
     * Like the constant two lines up, a single nonzero first short (695) followed by four zeros,
     * with all flags clear.
     */
    private static final MultiMaster MM_ArialRoundedMTBold = new MultiMaster("Arial-Rounded-MT-Bold", (short)695, (short)0, (short)0, (short)0, (short)0, MultiMasterData.ArialRoundedMTBoldFBBox, false, false, false, false, 0, 0);
    /**
     * Small values 1, 21, 11, 21, so the third sits exactly halfway between first and second: (1 +
     * 21) / 2 = 11. Trailing ints are 3 and 0.
     */
    private static final MultiMaster MM_Balker = new MultiMaster("Balker", (short)1, (short)21, (short)11, (short)21, (short)0, MultiMasterData.BalkerFBBox, false, false, false, false, 3, 0);
    /**
     * The third short (275) is lower than the first (300), while second and fourth agree at 700.
     * The table row supplies four file names.
     */
    private static final MultiMaster MM_Baskerville = new MultiMaster("Baskerville", (short)300, (short)700, (short)275, (short)700, (short)0, MultiMasterData.BaskervilleFBBox, false, true, false, true, 0, 0);
    /**
     * Declared here rather than near the constants next to it in the table. Declaration order does
     * not matter to the table, since every static constant exists before any instance builds the
     * array. 723/1000 in both pairs; the extra parentheses around the literals change nothing.
     */
    private static final MultiMaster MM_RockwellExtraBold = new MultiMaster("Rockwell-Extra-Bold", (short) 723, (short) (1000), (short) (723), (short) (1000), (short) 0, MultiMasterData.RockwellExtraBoldFBBox, false, true, false, true, 0, 0);
    /**
     * 00 has a leading zero, which Java reads as an octal literal. For zero the value is the same,
     * but 010 would mean eight and 08 would not compile, so keep decimals when editing. Fifth
     * short 200, first trailing int 2.
     */
    private static final MultiMaster MM_ScriptMTBold = new MultiMaster("Script-MT-Bold", (short) 00, (short) 00, (short) 00, (short) 00, (short) (200), MultiMasterData.ScriptMTBoldFBBox, false, false, false, false, 2, 0);
    /**
     * (short) (400) yields the same value as (short)400. 400/600 in both pairs with no flags; the
     * table row lists two file names.
     */
    private static final MultiMaster MM_SegoeCondensed = new MultiMaster("Segoe-Condensed", (short) (400), (short) (600), (short) (400), (short) (600), (short) 0, MultiMasterData.SegoeCondensedFBBox, false, false, false, false, 0, 0);
    /**
     * The first short is zero but the second is 700, so this is not the all-zero shape and the
     * fifth stays 0. Trailing ints 3 and 500 make this one of the constants with a nonzero second
     * int.
     */
    private static final MultiMaster MM_SegoePrint = new MultiMaster("Segoe-Print", (short) 0, (short) (700), (short) 0, (short) (700), (short) 0, MultiMasterData.SegoePrintFBBox, false, false, false, false, 3, 500);
    /**
     * Same five shorts as the line above, but the second trailing int is 1000 instead of 500. 1000
     * is the largest value that slot takes anywhere in this class.
     */
    private static final MultiMaster MM_SegoeScript = new MultiMaster("Segoe-Script", (short) 0, (short) (700), (short) 0, (short) (700), (short) 0, MultiMasterData.SegoeScriptFBBox, false, false, false, false, 3, 1000);
    /**
     * The first (479) and third (484) differ by 5, while second and fourth agree at 875. The table
     * row fills all four file slots.
     */
    private static final MultiMaster MM_SegoeUI = new MultiMaster("Segoe-UI", (short) (479), (short) (875), (short) (484), (short) (875), (short) 0, MultiMasterData.SegoeUIFBBox, false, false, false, false, 0, 0);
    /**
     * A narrow span of 300 − 200 = 100 in each pair, with all flags off and a single file in its
     * row.
     */
    private static final MultiMaster MM_SegoeUILight = new MultiMaster("Segoe-UI-Light", (short) (200), (short) (300), (short) (200), (short) (300), (short) 0, MultiMasterData.SegoeUILightFBBox, false, false, false, false, 0, 0);
    /**
     * 600/700 in both pairs, flags off; its table row names one file.
     */
    private static final MultiMaster MM_SegoeUISemibold = new MultiMaster("Segoe-UI-Semibold", (short) (600), (short) (700), (short) (600), (short) (700), (short) 0, MultiMasterData.SegoeUISemiboldFBBox, false, false, false, false, 0, 0);
    /**
     * 950/1000 with a fifth short of 1000 and the second and third flags set. The constant three
     * lines below has the same flags and fifth value.
     */
    private static final MultiMaster MM_ShowcardGothic = new MultiMaster("Showcard-Gothic", (short) (950), (short) (1000), (short) (950), (short) (1000), (short) (1000), MultiMasterData.ShowcardGothicFBBox, false, true, true, false, 0, 0);
    /**
     * A close pair, 700/750, a span of 50; only the second flag is set.
     */
    private static final MultiMaster MM_SnapITC = new MultiMaster("Snap-ITC", (short) (700), (short) (750), (short) (700), (short) (750), (short) 0, MultiMasterData.SnapITCFBBox, false, true, false, false, 0, 0);
    /**
     * Spans widely from 50 to 500 in both pairs. Its trailing ints, 3 and 1000, match those of the
     * constant six lines up.
     */
    private static final MultiMaster MM_Staccato222BT = new MultiMaster("Staccato222-BT", (short) (50), (short) (500), (short) (50), (short) (500), (short) 0, MultiMasterData.Staccato222BTFBBox, false, false, false, false, 3, 1000);
    /**
     * 750/900 with fifth 1000 and the second and third flags on, the same pattern as three lines
     * up.
     */
    private static final MultiMaster MM_Stencil = new MultiMaster("Stencil", (short) (750), (short) (900), (short) (750), (short) (900), (short) (1000), MultiMasterData.StencilFBBox, false, true, true, false, 0, 0);
    /**
     * 700/800 with all flags and ints cleared; its table row names one file.
     */
    private static final MultiMaster MM_Swis721BT = new MultiMaster("Swis721-BT", (short) (700), (short) (800), (short) (700), (short) (800), (short) 0, MultiMasterData.Swis721BTFBBox, false, false, false, false, 0, 0);
    /**
     * 250/400, a span of 150; the first short sits between its neighbours' 700 and 100.
     */
    private static final MultiMaster MM_Swis721GreekLtBT = new MultiMaster("Swis721Greek-Lt-BT", (short) (250), (short) (400), (short) (250), (short) (400), (short) 0, MultiMasterData.Swis721GreekLtBTFBBox, false, false, false, false, 0, 0);
    /**
     * 100/250, giving the same 150 span as the line above, with flags off.
     */
    private static final MultiMaster MM_Swis721ThBT = new MultiMaster("Swis721-Th-BT", (short) (100), (short) (250), (short) (100), (short) (250), (short) 0, MultiMasterData.Swis721ThBTFBBox, false, false, false, false, 0, 0);
    /**
     * 285/485, a span of 200. The second and fourth flags are set and the table row has a single
     * file.
     */
    private static final MultiMaster MM_Sylfaen = new MultiMaster("Sylfaen", (short) (285), (short) (485), (short) (285), (short) (485), (short) 0, MultiMasterData.SylfaenFBBox, false, true, false, true, 0, 0);
    /**
     * A wide pair, 600/1100, a span of 500; its table row names two files.
     */
    private static final MultiMaster MM_Tahoma = new MultiMaster("Tahoma", (short) (600), (short) (1100), (short) (600), (short) (1100), (short) 0, MultiMasterData.TahomaFBBox, false, false, false, false, 0, 0);
    /**
     * 200/300, a span of 100, with all flags clear and one file in its row.
     */
    private static final MultiMaster MM_TempusSansITC = new MultiMaster("Tempus-Sans-ITC", (short) (200), (short) (300), (short) (200), (short) (300), (short) 0, MultiMasterData.TempusSansITCFBBox, false, false, false, false, 0, 0);
    /**
     * The fourth and fifth are written with the octal-looking literal 00, and both are zero. The
     * first is 484, the second 642 and the third 628, so the third sits 14 below the second.
     */
    private static final MultiMaster MM_TrebuchetMS = new MultiMaster("Trebuchet-MS", (short) (484), (short) (642), (short) (628), (short) 00, (short) 00, MultiMasterData.TrebuchetMSFBBox, false, false, false, false, 0, 0);
    /**
     * 192/600 in both pairs with only the fourth flag set; the table row fills all four file
     * slots.
     */
    private static final MultiMaster MM_TwCenMT = new MultiMaster("Tw-Cen-MT", (short) (192), (short) (600), (short) (192), (short) (600), (short) 0, MultiMasterData.TwCenMTFBBox, false, false, false, true, 0, 0);
    /**
     * Second and third are both 632 and the last two shorts are zero; the first is 421. Its table
     * row names two files.
     */
    private static final MultiMaster MM_TwCenMTCondensed = new MultiMaster("Tw-Cen-MT-Condensed", (short) (421), (short) (632), (short) (632), (short) 00, (short) 00, MultiMasterData.TwCenMTCondensedFBBox, false, false, false, true, 0, 0);
    /**
     * Only the first short is nonzero (748); the other four are written as 00. The fourth flag is
     * set, as on the two constants above.
     */
    private static final MultiMaster MM_TwCenMTCondensedExtraBold = new MultiMaster("Tw-Cen-MT-Condensed-Extra-Bold", (short) (748), (short) 00, (short) 00, (short) 00, (short) 00, MultiMasterData.TwCenMTCondensedExtraBoldFBBox, false, false, false, true, 0, 0);
    /**
     * 400/800, a 400 span, with flags off; the table row lists four files.
     */
    private static final MultiMaster MM_Ubuntu = new MultiMaster("Ubuntu", (short) (400), (short) (800), (short) (400), (short) (800), (short) 0, MultiMasterData.UbuntuFBBox, false, false, false, false, 0, 0);
    /**
     * 500/700 in both pairs; its row names one file.
     */
    private static final MultiMaster MM_UbuntuCondensed = new MultiMaster("Ubuntu-Condensed", (short) (500), (short) (700), (short) (500), (short) (700), (short) 0, MultiMasterData.UbuntuCondensedFBBox, false, false, false, false, 0, 0);
    /**
     * 300/700, a span of 400; the row fills all four file slots.
     */
    private static final MultiMaster MM_UbuntuLight = new MultiMaster("Ubuntu-Light", (short) (300), (short) (700), (short) (300), (short) (700), (short) 0, MultiMasterData.UbuntuLightFBBox, false, false, false, false, 0, 0);
    /**
     * 300/400 with only the second flag set; one file in its row.
     */
    private static final MultiMaster MM_URWBookmanL = new MultiMaster("URW-Bookman-L", (short) (300), (short) (400), (short) (300), (short) (400), (short) 0, MultiMasterData.URWBookmanLFBBox, false, true, false, false, 0, 0);
    /**
     * Four zero leading shorts with fifth 200 and first trailing int 1. The second flag is set, as
     * on every constant with that int.
     */
    private static final MultiMaster MM_URWChanceryL = new MultiMaster("URW-Chancery-L", (short) 0, (short) 0, (short) 0, (short) 0, (short) (200), MultiMasterData.URWChanceryLFBBox, false, true, false, false, 1, 0);
    /**
     * 400/500 in both pairs with no flags; one file.
     */
    private static final MultiMaster MM_URWGothicL = new MultiMaster("URW-Gothic-L", (short) (400), (short) (500), (short) (400), (short) (500), (short) 0, MultiMasterData.URWGothicLFBBox, false, false, false, false, 0, 0);
    /**
     * 250/350 with only the second flag set.
     */
    private static final MultiMaster MM_URWPalladioL = new MultiMaster("URW-Palladio-L", (short) (250), (short) (350), (short) (250), (short) (350), (short) 0, MultiMasterData.URWPalladioLFBBox, false, true, false, false, 0, 0);
    /**
     * 250/450 with only the second flag; the row fills four slots.
     */
    private static final MultiMaster MM_Utopia = new MultiMaster("Utopia", (short) (250), (short) (450), (short) (250), (short) (450), (short) 0, MultiMasterData.UtopiaFBBox, false, true, false, false, 0, 0);
    /**
     * The third (911) is much closer to the second (927) than to the first (484). The same five
     * shorts recur on two constants declared further down.
     */
    private static final MultiMaster MM_Verdana = new MultiMaster("Verdana", (short) (484), (short) (927), (short) (911), (short) (927), (short) 0, MultiMasterData.VerdanaFBBox, false, false, false, false, 0, 0);
    /**
     * Four zero leading shorts, fifth 300, first trailing int 2. The second flag is clear, the
     * counterpart to the int-1 pattern where it is set.
     */
    private static final MultiMaster MM_Vivaldi = new MultiMaster("Vivaldi", (short) 0, (short) 0, (short) 0, (short) 0, (short) (300), MultiMasterData.VivaldiFBBox, false, false, false, false, 2, 0);
    /**
     * Same shape as the line above with fifth short 100, the smallest fifth value among the
     * constants whose first trailing int is 2.
     */
    private static final MultiMaster MM_VladimirScript = new MultiMaster("Vladimir-Script", (short) 0, (short) 0, (short) 0, (short) 0, (short) (100), MultiMasterData.VladimirScriptFBBox, false, false, false, false, 2, 0);
    /**
     * First zero, second 400, so both pairs start at zero. Trailing ints 3 and 300.
     */
    private static final MultiMaster MM_VinerHandITC = new MultiMaster("Viner-Hand-ITC", (short) 0, (short) (400), (short) 0, (short) (400), (short) 0, MultiMasterData.VinerHandITCFBBox, false, false, false, false, 3, 300);
    /**
     * 200/500 with only the fourth flag; its row names two files.
     */
    private static final MultiMaster MM_Vrinda = new MultiMaster("Vrinda", (short) (200), (short) (500), (short) (200), (short) (500), (short) 0, MultiMasterData.VrindaFBBox, false, false, false, true, 0, 0);
    /**
     * All four leading shorts equal 790, so there is no spread at all; only the second flag is
     * set.
     */
    private static final MultiMaster MM_WideLatin = new MultiMaster("Wide-Latin", (short) (790), (short) (790), (short) (790), (short) (790), (short) 0, MultiMasterData.WideLatinFBBox, false, true, false, false, 0, 0);
    /**
     * 200/400 with the second flag. Its table row sits after the language-heading groups near the
     * end of the table, not among the rows near it alphabetically.
     */
    private static final MultiMaster MM_AcademyEngravedLET = new MultiMaster("Academy-Engraved-LET", (short) (200), (short) (400), (short) (200), (short) (400), (short) 0, MultiMasterData.AcademyEngravedLETFBBox, false, true, false, false, 0, 0);
    /**
     * 500/800 with flags off; the row fills four slots.
     */
    private static final MultiMaster MM_ArialNova = new MultiMaster("Arial-Nova", (short) (500), (short) (800), (short) (500), (short) (800), (short) 0, MultiMasterData.ArialNovaFBBox, false, false, false, false, 0, 0);
    /**
     * 500/750, all flags and ints zero; the row fills four slots.
     */
    private static final MultiMaster MM_ArialNovaCond = new MultiMaster("Arial-Nova-Cond", (short) (500), (short) (750), (short) (500), (short) (750), (short) 0, MultiMasterData.ArialNovaCondFBBox, false, false, false, false, 0, 0);
    /**
     * 300/500, the same numbers as the constant below.
     */
    private static final MultiMaster MM_ArialNovaCondLight = new MultiMaster("Arial-Nova-Cond-Light", (short) (300), (short) (500), (short) (300), (short) (500), (short) 0, MultiMasterData.ArialNovaCondLightFBBox, false, false, false, false, 0, 0);
    /**
     * Same five shorts as the line above. The rows for both fill only slots one and three.
     */
    private static final MultiMaster MM_ArialNovaLight = new MultiMaster("Arial-Nova-Light", (short) (300), (short) (500), (short) (300), (short) (500), (short) 0, MultiMasterData.ArialNovaLightFBBox, false, false, false, false, 0, 0);
    /**
     * 200/400 with the second and fourth flags set; one file in its row.
     */
    private static final MultiMaster MM_Blackletter686BT = new MultiMaster("Blackletter686-BT", (short) (200), (short) (400), (short) (200), (short) (400), (short) 0, MultiMasterData.Blackletter686BTFBBox, false, true, false, true, 0, 0);
    /**
     * 150/350, a span of 200, with the same flags as the line above.
     */
    private static final MultiMaster MM_Calligraph421BT = new MultiMaster("Calligraph421-BT", (short) (150), (short) (350), (short) (150), (short) (350), (short) 0, MultiMasterData.Calligraph421BTFBBox, false, true, false, true, 0, 0);
    /**
     * Four zero leading shorts with fifth 1000, the largest fifth among the constants whose first
     * trailing int is 1.
     */
    private static final MultiMaster MM_CataneoBT = new MultiMaster("Cataneo-BT", (short) 0, (short) 0, (short) 0, (short) 0, (short) (1000), MultiMasterData.CataneoBTFBBox, false, true, false, false, 1, 0);
    /**
     * 270/570 with the second flag; the row fills four slots.
     */
    private static final MultiMaster MM_GeorgiaPro = new MultiMaster("Georgia-Pro", (short) (270), (short) (570), (short) (270), (short) (570), (short) 0, MultiMasterData.GeorgiaProFBBox, false, true, false, false, 0, 0);
    /**
     * All four leading shorts are 820, so there is no spread.
     */
    private static final MultiMaster MM_GeorgiaProBlack = new MultiMaster("Georgia-Pro-Black", (short) (820), (short) (820), (short) (820), (short) (820), (short) 0, MultiMasterData.GeorgiaProBlackFBBox, false, true, false, false, 0, 0);
    /**
     * 220/420, a span of 200; the row fills four slots.
     */
    private static final MultiMaster MM_GeorgiaProCond = new MultiMaster("Georgia-Pro-Cond", (short) (220), (short) (420), (short) (220), (short) (420), (short) 0, MultiMasterData.GeorgiaProCondFBBox, false, true, false, false, 0, 0);
    /**
     * All four leading shorts are 770, which is 50 below the flat value two constants up.
     */
    private static final MultiMaster MM_GeorgiaProCondBlack = new MultiMaster("Georgia-Pro-Cond-Black", (short) (770), (short) (770), (short) (770), (short) (770), (short) 0, MultiMasterData.GeorgiaProCondBlackFBBox, false, true, false, false, 0, 0);
    /**
     * 120/340, a span of 220; its row fills slots one and three.
     */
    private static final MultiMaster MM_GeorgiaProCondLight = new MultiMaster("Georgia-Pro-Cond-Light", (short) (120), (short) (340), (short) (120), (short) (340), (short) 0, MultiMasterData.GeorgiaProCondLightFBBox, false, true, false, false, 0, 0);
    /**
     * A flat 470 in all four leading shorts. The constant two lines below carries the identical
     * five shorts and flags.
     */
    private static final MultiMaster MM_GeorgiaProCondSemiBold = new MultiMaster("Georgia-Pro-Cond-SemiBold", (short) (470), (short) (470), (short) (470), (short) (470), (short) 0, MultiMasterData.GeorgiaProCondSemiBoldFBBox, false, true, false, false, 0, 0);
    /**
     * 140/270, a span of 130; slots one and three in its row.
     */
    private static final MultiMaster MM_GeorgiaProLight = new MultiMaster("Georgia-Pro-Light", (short) (140), (short) (270), (short) (140), (short) (270), (short) 0, MultiMasterData.GeorgiaProLightFBBox, false, true, false, false, 0, 0);
    /**
     * Same values and flags as two lines up; only the family name and the ...FBBox field differ.
     */
    private static final MultiMaster MM_GeorgiaProSemiBold = new MultiMaster("Georgia-Pro-SemiBold", (short) (470), (short) (470), (short) (470), (short) (470), (short) 0, MultiMasterData.GeorgiaProSemiBoldFBBox, false, true, false, false, 0, 0);
    /**
     * The first is 325 and the third 320, a gap of 5, while second and fourth are 650. The next
     * constant repeats these numbers.
     */
    private static final MultiMaster MM_GillSansNova = new MultiMaster("Gill-Sans-Nova", (short) (325), (short) (650), (short) (320), (short) (650), (short) 0, MultiMasterData.GillSansNovaFBBox, false, false, false, true, 0, 0);
    /**
     * Identical shorts and flags to the line above; its row also fills four slots.
     */
    private static final MultiMaster MM_GillSansNovaCond = new MultiMaster("Gill-Sans-Nova-Cond", (short) (325), (short) (650), (short) (320), (short) (650), (short) 0, MultiMasterData.GillSansNovaCondFBBox, false, false, false, true, 0, 0);
    /**
     * The second (250) and fourth (450) differ here, unlike most constants, where they agree;
     * first and third are both 75.
     */
    private static final MultiMaster MM_GillSansNovaCondLt = new MultiMaster("Gill-Sans-Nova-Cond-Lt", (short) (75), (short) (250), (short) (75), (short) (450), (short) 0, MultiMasterData.GillSansNovaCondLtFBBox, false, false, false, true, 0, 0);
    /**
     * A flat 1100 in the four leading shorts, with the fourth flag set.
     */
    private static final MultiMaster MM_GillSansNovaCondUltraBold = new MultiMaster("Gill-Sans-Nova-Cond-Ultra-Bold", (short) (1100), (short) (1100), (short) (1100), (short) (1100), (short) 0, MultiMasterData.GillSansNovaCondUltraBoldFBBox, false, false, false, true, 0, 0);
    /**
     * A flat 950, 150 below the line above.
     */
    private static final MultiMaster MM_GillSansNovaCondXBd = new MultiMaster("Gill-Sans-Nova-Cond-XBd", (short) (950), (short) (950), (short) (950), (short) (950), (short) 0, MultiMasterData.GillSansNovaCondXBdFBBox, false, false, false, true, 0, 0);
    /**
     * 75/250 in both pairs, where the constant three lines up had 250 and 450.
     */
    private static final MultiMaster MM_GillSansNovaLight = new MultiMaster("Gill-Sans-Nova-Light", (short) (75), (short) (250), (short) (75), (short) (250), (short) 0, MultiMasterData.GillSansNovaLightFBBox, false, false, false, true, 0, 0);
    /**
     * A flat 1200, 100 above the flat value three lines up.
     */
    private static final MultiMaster MM_GillSansNovaUltraBold = new MultiMaster("Gill-Sans-Nova-Ultra-Bold", (short) (1200), (short) (1200), (short) (1200), (short) (1200), (short) 0, MultiMasterData.GillSansNovaUltraBoldFBBox, false, false, false, true, 0, 0);
    /**
     * 200/350 with the second and fourth flags set; the row fills four slots.
     */
    private static final MultiMaster MM_HorleyOldStyleMT = new MultiMaster("Horley-Old-Style-MT", (short) (200), (short) (350), (short) (200), (short) (350), (short) 0, MultiMasterData.HorleyOldStyleMTFBBox, false, true, false, true, 0, 0);
    /**
     * 500/700 with flags off; one file.
     */
    private static final MultiMaster MM_NeueHaasGroteskTextPro = new MultiMaster("NeueHaasGroteskText-Pro", (short) (500), (short) (700), (short) (500), (short) (700), (short) 0, MultiMasterData.NeueHaasGroteskTextProFBBox, false, false, false, false, 0, 0);
    /**
     * 100/275 with only the fourth flag set.
     */
    private static final MultiMaster MM_Oxalis = new MultiMaster("Oxalis", (short) (100), (short) (275), (short) (100), (short) (275), (short) 0, MultiMasterData.OxalisFBBox, false, false, false, true, 0, 0);
    /**
     * The first pair is 75 rather than the 100 above; the second pair stays at 275.
     */
    private static final MultiMaster MM_OxalisAlternate = new MultiMaster("OxalisAlternate", (short) (75), (short) (275), (short) (75), (short) (275), (short) 0, MultiMasterData.OxalisAlternateFBBox, false, false, false, true, 0, 0);
    /**
     * A flat 725 in all four leading shorts.
     */
    private static final MultiMaster MM_QualcommOfficeBold = new MultiMaster("Qualcomm-Office-Bold", (short) (725), (short) (725), (short) (725), (short) (725), (short) 0, MultiMasterData.QualcommOfficeBoldFBBox, false, false, false, true, 0, 0);
    /**
     * 50/200 in both pairs, fourth flag only.
     */
    private static final MultiMaster MM_QualcommOfficeLight = new MultiMaster("Qualcomm-Office-Light", (short) (50), (short) (200), (short) (50), (short) (200), (short) 0, MultiMasterData.QualcommOfficeLightFBBox, false, false, false, true, 0, 0);
    /**
     * 175/375. Its table row fills all four slots, while the other rows around it using these
     * neighbouring constants fill two.
     */
    private static final MultiMaster MM_QualcommOfficeRegular = new MultiMaster("Qualcomm-Office-Regular", (short) (175), (short) (375), (short) (175), (short) (375), (short) 0, MultiMasterData.QualcommOfficeRegularFBBox, false, false, false, true, 0, 0);
    /**
     * A flat 575, fourth flag only.
     */
    private static final MultiMaster MM_QualcommOfficeSemibold = new MultiMaster("Qualcomm-Office-Semibold", (short) (575), (short) (575), (short) (575), (short) (575), (short) 0, MultiMasterData.QualcommOfficeSemiboldFBBox, false, false, false, true, 0, 0);
    /**
     * First zero, second 35, with both trailing ints zero, so a zero first short does not bring a
     * trailing int of 3 with it.
     */
    private static final MultiMaster MM_QualcommOfficeThin = new MultiMaster("Qualcomm-Office-Thin", (short) 0, (short) (35), (short) 0, (short) (35), (short) 0, MultiMasterData.QualcommOfficeThinFBBox, false, false, false, true, 0, 0);
    /**
     * 400/600 with the second and fourth flags; four files.
     */
    private static final MultiMaster MM_RockwellNova = new MultiMaster("Rockwell-Nova", (short) (400), (short) (600), (short) (400), (short) (600), (short) 0, MultiMasterData.RockwellNovaFBBox, false, true, false, true, 0, 0);
    /**
     * 500/700 with the second and fourth flags; four files.
     */
    private static final MultiMaster MM_RockwellNovaCond = new MultiMaster("Rockwell-Nova-Cond", (short) (500), (short) (700), (short) (500), (short) (700), (short) 0, MultiMasterData.RockwellNovaCondFBBox, false, true, false, true, 0, 0);
    /**
     * 200/500; its row fills slots one and three.
     */
    private static final MultiMaster MM_RockwellNovaCondLight = new MultiMaster("Rockwell-Nova-Cond-Light", (short) (200), (short) (500), (short) (200), (short) (500), (short) 0, MultiMasterData.RockwellNovaCondLightFBBox, false, true, false, true, 0, 0);
    /**
     * A flat 1200, the same flat value as an earlier constant.
     */
    private static final MultiMaster MM_RockwellNovaExtraBold = new MultiMaster("Rockwell-Nova-Extra-Bold", (short) (1200), (short) (1200), (short) (1200), (short) (1200), (short) 0, MultiMasterData.RockwellNovaExtraBoldFBBox, false, true, false, true, 0, 0);
    /**
     * The same 300 and 275 split appears on an earlier constant, where second and fourth were 700;
     * here they are 600.
     */
    private static final MultiMaster MM_BaskervilleOldFace = new MultiMaster("Baskerville-Old-Face", (short)300, (short)600, (short)275, (short)600, (short)0, MultiMasterData.BaskervilleOldFaceFBBox, false, true, false, true, 0, 0);
    /**
     * A flat 600; its row fills only the first and third slots.
     */
    private static final MultiMaster MM_BaskervilleSemibold = new MultiMaster("Baskerville-Semibold", (short)600, (short)600, (short)600, (short)600, (short)0, MultiMasterData.BaskervilleSemiboldFBBox, false, true, false, true, 0, 0);
    /**
     * A flat 1100 with no flags; one file.
     */
    private static final MultiMaster MM_Bauhaus93 = new MultiMaster("Bauhaus-93", (short)1100, (short)1100, (short)1100, (short)1100, (short)0, MultiMasterData.Bauhaus93FBBox, false, false, false, false, 0, 0);
    /**
     * 1200/1400 with the second and third flags set but a zero fifth short, so a set third flag
     * does not force a nonzero fifth.
     */
    private static final MultiMaster MM_BeeskneesITC = new MultiMaster("Beesknees-ITC", (short)1200, (short)1400, (short)1200, (short)1400, (short)0, MultiMasterData.BeeskneesITCFBBox, false, true, true, false, 0, 0);
    /**
     * All four leading shorts differ: 175, 450, 159, 430. The third sits 16 below the first and
     * the fourth 20 below the second.
     */
    private static final MultiMaster MM_BellMT = new MultiMaster("Bell-MT", (short)175, (short)450, (short)159, (short)430, (short)0, MultiMasterData.BellMTFBBox, false, true, false, true, 0, 0);
    /**
     * The third short is 0, while the first is 400 and second and fourth agree at 950.
     */
    private static final MultiMaster MM_BerlinSansFB = new MultiMaster("Berlin-Sans-FB", (short)400, (short)950, (short)0, (short)950, (short)0, MultiMasterData.BerlinSansFBFBBox, false, false, false, true, 0, 0);
    /**
     * A flat 750, fourth flag set.
     */
    private static final MultiMaster MM_BerlinSansFBDemi = new MultiMaster("Berlin-Sans-FB-Demi", (short)750, (short)750, (short)750, (short)750, (short)0, MultiMasterData.BerlinSansFBDemiFBBox, false, false, false, true, 0, 0);
    /**
     * The third (500) is below the first (700); second and fourth are both 750.
     */
    private static final MultiMaster MM_BernardMTCondensed = new MultiMaster("Bernard-MT-Condensed", (short)700, (short)750, (short)500, (short)750, (short)0, MultiMasterData.BernardMTCondensedFBBox, false, true, false, false, 0, 0);
    /**
     * 240/360 with the second flag set.
     */
    private static final MultiMaster MM_BigCaslon = new MultiMaster("Big-Caslon", (short)240, (short)360, (short)240, (short)360, (short)0, MultiMasterData.BigCaslonFBBox, false, true, false, false, 0, 0);
    /**
     * 400/500 with the second and third flags set and a zero fifth short.
     */
    private static final MultiMaster MM_Biondi = new MultiMaster("Biondi", (short)400, (short)500, (short)400, (short)500, (short)0, MultiMasterData.BiondiFBBox, false, true, true, false, 0, 0);
    /**
     * 250/450 with the second and fourth flags.
     */
    private static final MultiMaster MM_BitstreamCharter = new MultiMaster("Bitstream-Charter", (short)250, (short)450, (short)250, (short)450, (short)0, MultiMasterData.BitstreamCharterFBBox, false, true, false, true, 0, 0);
    /**
     * 500/950 with no flags; the row fills four slots.
     */
    private static final MultiMaster MM_BitstreamVeraSans = new MultiMaster("Bitstream-Vera-Sans", (short)500, (short)950, (short)500, (short)950, (short)0, MultiMasterData.BitstreamVeraSansFBBox, false, false, false, false, 0, 0);
    /**
     * 100/1000, one of the widest spans at 900. The first flag is set and its row fills all four
     * slots.
     */
    private static final MultiMaster MM_BitstreamVeraSansMono = new MultiMaster("Bitstream-Vera-Sans-Mono", (short)100, (short)1000, (short)100, (short)1000, (short)0, MultiMasterData.BitstreamVeraSansMonoFBBox, true, false, false, false, 0, 0);
    /**
     * 300/600 with the second flag; its row fills two slots.
     */
    private static final MultiMaster MM_BitstreamVeraSerif = new MultiMaster("Bitstream-Vera-Serif", (short)300, (short)600, (short)300, (short)600, (short)0, MultiMasterData.BitstreamVeraSerifFBBox, false, true, false, false, 0, 0);
    /**
     * Four zero leading shorts with fifth 900 and first trailing int 1.
     */
    private static final MultiMaster MM_BlackadderITC = new MultiMaster("Blackadder-ITC", (short)0, (short)0, (short)0, (short)0, (short)900, MultiMasterData.BlackadderITCFBBox, false, true, false, false, 1, 0);
    /**
     * 450/750 with the second and fourth flags; four files.
     */
    private static final MultiMaster MM_BodoniMT = new MultiMaster("Bodoni-MT", (short)450, (short)750, (short)450, (short)750, (short)0, MultiMasterData.BodoniMTFBBox, false, true, false, true, 0, 0);
    /**
     * A single nonzero first short, 850. Its row repeats one file name in the first two slots and
     * another in the last two.
     */
    private static final MultiMaster MM_BodoniMTBlack = new MultiMaster("Bodoni-MT-Black", (short)850, (short)0, (short)0, (short)0, (short)0, MultiMasterData.BodoniMTBlackFBBox, false, true, false, true, 0, 0);
    /**
     * 340/640, a span of 300; four files.
     */
    private static final MultiMaster MM_BodoniMTCondensed = new MultiMaster("Bodoni-MT-Condensed", (short)340, (short)640, (short)340, (short)640, (short)0, MultiMasterData.BodoniMTCondensedFBBox, false, true, false, true, 0, 0);
    /**
     * 750/900; one file.
     */
    private static final MultiMaster MM_BodoniMTPosterCompressed = new MultiMaster("Bodoni-MT-Poster-Compressed", (short)750, (short)900, (short)750, (short)900, (short)0, MultiMasterData.BodoniMTPosterCompressedFBBox, false, true, false, true, 0, 0);
    /**
     * Four distinct values: 300, 416, 270, 357. The fourth is 59 below the second.
     */
    private static final MultiMaster MM_BookAntiqua = new MultiMaster("Book-Antiqua", (short)300, (short)416, (short)270, (short)357, (short)0, MultiMasterData.BookAntiquaFBBox, false, true, false, false, 0, 0);
    /**
     * 300/550 with the second flag; four files.
     */
    private static final MultiMaster MM_BookmanOldStyle = new MultiMaster("Bookman-Old-Style", (short)300, (short)550, (short)300, (short)550, (short)0, MultiMasterData.BookmanOldStyleFBBox, false, true, false, false, 0, 0);
    /**
     * Identical shorts, flags and ints to the constant seven lines up.
     */
    private static final MultiMaster MM_BradleyHandITC = new MultiMaster("Bradley-Hand-ITC", (short)0, (short)0, (short)0, (short)0, (short)900, MultiMasterData.BradleyHandITCFBBox, false, true, false, false, 1, 0);
    /**
     * 1300/1400 with no flags.
     */
    private static final MultiMaster MM_Braggadocio = new MultiMaster("Braggadocio", (short)1300, (short)1400, (short)1300, (short)1400, (short)0, MultiMasterData.BraggadocioFBBox, false, false, false, false, 0, 0);
    /**
     * The third and fourth are each 50 below the first and second: 825/925 against 775/875.
     */
    private static final MultiMaster MM_BritannicBold = new MultiMaster("Britannic-Bold", (short)825, (short)925, (short)775, (short)875, (short)0, MultiMasterData.BritannicBoldFBBox, false, false, false, false, 0, 0);
    /**
     * 900/1000 with the fourth flag set.
     */
    private static final MultiMaster MM_Broadway = new MultiMaster("Broadway", (short)900, (short)1000, (short)900, (short)1000, (short)0, MultiMasterData.BroadwayFBBox, false, false, false, true, 0, 0);
    /**
     * 950/990, a span of only 40.
     */
    private static final MultiMaster MM_BroadwayBT = new MultiMaster("Broadway-BT", (short)950, (short)990, (short)950, (short)990, (short)0, MultiMasterData.BroadwayBTFBBox, false, false, false, true, 0, 0);
    /**
     * 400/900 with trailing ints 3 and 800. Its row names the same file in slots one and three.
     */
    private static final MultiMaster MM_BrushScriptMT = new MultiMaster("Brush-Script-MT", (short)400, (short)900, (short)400, (short)900, (short)0, MultiMasterData.BrushScriptMTFBBox, false, false, false, false, 3, 800);
    /**
     * First 210, third 630, second and fourth 653; the row fills four slots.
     */
    private static final MultiMaster MM_Calibri = new MultiMaster("Calibri", (short)210, (short)653, (short)630, (short)653, (short)0, MultiMasterData.CalibriFBBox, false, false, false, true, 0, 0);
    /**
     * 75/250 with the fourth flag; its row fills slots one and three.
     */
    private static final MultiMaster MM_CalibriLight = new MultiMaster("Calibri-Light", (short)75, (short)250, (short)75, (short)250, (short)0, MultiMasterData.CalibriLightFBBox, false, false, false, true, 0, 0);
    /**
     * The third short is 0 while the first is 197 and second and fourth are 297, the same
     * zero-third shape as an earlier constant.
     */
    private static final MultiMaster MM_CalifornianFB = new MultiMaster("Californian-FB", (short)197, (short)297, (short)0, (short)297, (short)0, MultiMasterData.CalifornianFBFBBox, false, true, false, false, 0, 0);
    /**
     * Four distinct values, 271, 425, 244, 375. The third and fourth sit 27 and 50 below the first
     * and second.
     */
    private static final MultiMaster MM_CalistoMT = new MultiMaster("Calisto-MT", (short)271, (short)425, (short)244, (short)375, (short)0, MultiMasterData.CalistoMTFBBox, false, true, false, false, 0, 0);
    /**
     * The first (230) and third (398) differ widely, and second and fourth are 667. Its row's
     * first file is a .ttc name followed by '#1', while the other slots name plain .ttf files.
     */
    private static final MultiMaster MM_Cambria = new MultiMaster("Cambria", (short)230, (short)667, (short)398, (short)667, (short)0, MultiMasterData.CambriaFBBox, false, true, false, true, 0, 0);
    /**
     * A single nonzero first short, 260. Its row points at the same .ttc file as the row above,
     * but with '#2' after it.
     */
    private static final MultiMaster MM_CambriaMath = new MultiMaster("Cambria-Math", (short)260, (short)0, (short)0, (short)0, (short)0, MultiMasterData.CambriaMathFBBox, false, true, false, true, 0, 0);
    /**
     * 600/800 with fifth 500 and the second and third flags set.
     */
    private static final MultiMaster MM_Capitals = new MultiMaster("Capitals", (short)600, (short)800, (short)600, (short)800, (short)500, MultiMasterData.CapitalsFBBox, false, true, true, false, 0, 0);
    /**
     * First 140, then 623 three times; four files.
     */
    private static final MultiMaster MM_Candara = new MultiMaster("Candara", (short)140, (short)623, (short)623, (short)623, (short)0, MultiMasterData.CandaraFBBox, false, false, false, true, 0, 0);
    /**
     * 300/400 with fifth 1000 and the second and third flags.
     */
    private static final MultiMaster MM_Castellar = new MultiMaster("Castellar", (short)300, (short)400, (short)300, (short)400, (short)1000, MultiMasterData.CastellarFBBox, false, true, true, false, 0, 0);
    /**
     * Four distinct values: 100, 400, 50, 375.
     */
    private static final MultiMaster MM_Centaur = new MultiMaster("Centaur", (short)100, (short)400, (short)50, (short)375, (short)0, MultiMasterData.CentaurFBBox, false, true, false, true, 0, 0);
    /**
     * 300/400 with only the second flag.
     */
    private static final MultiMaster MM_Century = new MultiMaster("Century", (short)300, (short)400, (short)300, (short)400, (short)0, MultiMasterData.CenturyFBBox, false, true, false, false, 0, 0);
    /**
     * 350/750 with flags off; four files.
     */
    private static final MultiMaster MM_CenturyGothic = new MultiMaster("Century-Gothic", (short)350, (short)750, (short)350, (short)750, (short)0, MultiMasterData.CenturyGothicFBBox, false, false, false, false, 0, 0);
    /**
     * 300/500 with the second flag; four files.
     */
    private static final MultiMaster MM_CenturySchoolbook = new MultiMaster("Century-Schoolbook", (short)300, (short)500, (short)300, (short)500, (short)0, MultiMasterData.CenturySchoolbookFBBox, false, true, false, false, 0, 0);
    /**
     * Same numbers and flags as three lines up; one file.
     */
    private static final MultiMaster MM_CenturySchoolbookL = new MultiMaster("Century-Schoolbook-L", (short)300, (short)400, (short)300, (short)400, (short)0, MultiMasterData.CenturySchoolbookLFBBox, false, true, false, false, 0, 0);
    /**
     * First 310, third 100, second and fourth 900; first trailing int 3 with a zero second int.
     */
    private static final MultiMaster MM_Chalkboard = new MultiMaster("Chalkboard", (short)310, (short)900, (short)100, (short)900, (short)0, MultiMasterData.ChalkboardFBBox, false, false, false, false, 3, 0);
    /**
     * 700/1000 with first trailing int 3.
     */
    private static final MultiMaster MM_ChalkDust = new MultiMaster("ChalkDust", (short)700, (short)1000, (short)700, (short)1000, (short)0, MultiMasterData.ChalkDustFBBox, false, false, false, false, 3, 0);
    /**
     * 500/1000 with trailing ints 3 and 250.
     */
    private static final MultiMaster MM_Chalkduster = new MultiMaster("Chalkduster", (short)500, (short)1000, (short)500, (short)1000, (short)0, MultiMasterData.ChalkdusterFBBox, false, false, false, false, 3, 250);
    /**
     * First zero, second 500, first trailing int 3.
     */
    private static final MultiMaster MM_Chiller = new MultiMaster("Chiller", (short)0, (short)500, (short)0, (short)500, (short)0, MultiMasterData.ChillerFBBox, false, false, false, false, 3, 0);
    /**
     * The third (500) is above the first (400); second and fourth are 650.
     */
    private static final MultiMaster MM_Clockopia = new MultiMaster("Clockopia", (short)400, (short)650, (short)500, (short)650, (short)0, MultiMasterData.ClockopiaFBBox, false, false, false, false, 0, 0);
    /**
     * 250/400 with the second flag; its row fills three slots.
     */
    private static final MultiMaster MM_Cochin = new MultiMaster("Cochin", (short)250, (short)400, (short)250, (short)400, (short)0, MultiMasterData.CochinFBBox, false, true, false, false, 0, 0);
    /**
     * 200/300 with the second and fourth flags.
     */
    private static final MultiMaster MM_ColonnaMT = new MultiMaster("Colonna-MT", (short)200, (short)300, (short)200, (short)300, (short)0, MultiMasterData.ColonnaMTFBBox, false, true, false, true, 0, 0);
    /**
     * 0 to 1000 in both pairs with first trailing int 3; two files.
     */
    private static final MultiMaster MM_ComicSansMS = new MultiMaster("Comic-Sans-MS", (short)0, (short)1000, (short)0, (short)1000, (short)0, MultiMasterData.ComicSansMSFBBox, false, false, false, false, 3, 0);
    /**
     * 150/850 with the first flag set; four files.
     */
    private static final MultiMaster MM_Consolas = new MultiMaster("Consolas", (short)150, (short)850, (short)150, (short)850, (short)0, MultiMasterData.ConsolasFBBox, true, false, false, false, 0, 0);
    /**
     * Second and third are both 405, fourth and fifth are zero, and the first is 264.
     */
    private static final MultiMaster MM_Constantia = new MultiMaster("Constantia", (short)264, (short)405, (short)405, (short)0, (short)0, MultiMasterData.ConstantiaFBBox, false, true, false, true, 0, 0);
    /**
     * 730/780, a span of 50; second flag.
     */
    private static final MultiMaster MM_CooperBlack = new MultiMaster("Cooper-Black", (short)730, (short)780, (short)730, (short)780, (short)0, MultiMasterData.CooperBlackFBBox, false, true, false, false, 0, 0);
    /**
     * 300/500 with fifth 500 and the second and third flags. The next two constants share that
     * fifth value and those flags.
     */
    private static final MultiMaster MM_Copperplate = new MultiMaster("Copperplate", (short)300, (short)500, (short)300, (short)500, (short)500, MultiMasterData.CopperplateFBBox, false, true, true, false, 0, 0);
    /**
     * The fourth (650) is below the second (700), while first and third agree at 500.
     */
    private static final MultiMaster MM_CopperplateGothicBold = new MultiMaster("Copperplate-Gothic-Bold", (short)500, (short)700, (short)500, (short)650, (short)500, MultiMasterData.CopperplateGothicBoldFBBox, false, true, true, false, 0, 0);
    /**
     * Same shape as the line above, shifted down by 300: 200, 400, 200, 350.
     */
    private static final MultiMaster MM_CopperplateGothicLight = new MultiMaster("Copperplate-Gothic-Light", (short)200, (short)400, (short)200, (short)350, (short)500, MultiMasterData.CopperplateGothicLightFBBox, false, true, true, false, 0, 0);
    /**
     * 200/350 with the fourth flag; four files.
     */
    private static final MultiMaster MM_Corbel = new MultiMaster("Corbel", (short)200, (short)350, (short)200, (short)350, (short)0, MultiMasterData.CorbelFBBox, false, false, false, true, 0, 0);
    /**
     * 500/950, the same numbers as an earlier constant whose row also fills all four slots.
     */
    private static final MultiMaster MM_DejaVuSansCondensed = new MultiMaster("DejaVu-Sans-Condensed", (short)500, (short)950, (short)500, (short)950, (short)0, MultiMasterData.DejaVuSansCondensedFBBox, false, false, false, false, 0, 0);
    /**
     * 100/1000 with the first flag set, the same values as an earlier constant with the first
     * flag.
     */
    private static final MultiMaster MM_DejaVuSansMono = new MultiMaster("DejaVu-Sans-Mono", (short)100, (short)1000, (short)100, (short)1000, (short)0, MultiMasterData.DejaVuSansMonoFBBox, true, false, false, false, 0, 0);
    /**
     * 300/600 with the second flag; the next constant repeats it exactly.
     */
    private static final MultiMaster MM_DejaVuSerif = new MultiMaster("DejaVu-Serif", (short)300, (short)600, (short)300, (short)600, (short)0, MultiMasterData.DejaVuSerifFBBox, false, true, false, false, 0, 0);
    /**
     * Identical shorts and flags to the line above; four files.
     */
    private static final MultiMaster MM_DejaVuSerifCondensed = new MultiMaster("DejaVu-Serif-Condensed", (short)300, (short)600, (short)300, (short)600, (short)0, MultiMasterData.DejaVuSerifCondensedFBBox, false, true, false, false, 0, 0);
    /**
     * 200/300 with fifth 1000 and the second and third flags.
     */
    private static final MultiMaster MM_Desdemona = new MultiMaster("Desdemona", (short)200, (short)300, (short)200, (short)300, (short)1000, MultiMasterData.DesdemonaFBBox, false, true, true, false, 0, 0);
    /**
     * 400/600 with the fourth flag; one file.
     */
    private static final MultiMaster MM_Dialog = new MultiMaster("Dialog", (short)400, (short)600, (short)400, (short)600, (short)0, MultiMasterData.DialogFBBox, false, false, false, true, 0, 0);
    /**
     * 250/500 with the second and fourth flags; three files.
     */
    private static final MultiMaster MM_Didot = new MultiMaster("Didot", (short)250, (short)500, (short)250, (short)500, (short)0, MultiMasterData.DidotFBBox, false, true, false, true, 0, 0);
    /**
     * First zero, second 50; trailing ints 3 and 300.
     */
    private static final MultiMaster MM_DomesticManners = new MultiMaster("Domestic-Manners", (short)0, (short)50, (short)0, (short)50, (short)0, MultiMasterData.DomesticMannersFBBox, false, false, false, false, 3, 300);
    /**
     * 500/800 with flags off; two files.
     */
    private static final MultiMaster MM_DroidSans = new MultiMaster("Droid-Sans", (short)500, (short)800, (short)500, (short)800, (short)0, MultiMasterData.DroidSansFBBox, false, false, false, false, 0, 0);
    /**
     * 1/400 with the first flag set; one file.
     */
    private static final MultiMaster MM_DroidSansMono = new MultiMaster("Droid-Sans-Mono", (short)1, (short)400, (short)1, (short)400, (short)0, MultiMasterData.DroidSansMonoFBBox, true, false, false, false, 0, 0);
    /**
     * 250/500 with the second flag; four files.
     */
    private static final MultiMaster MM_DroidSerif = new MultiMaster("Droid-Serif", (short)250, (short)500, (short)250, (short)500, (short)0, MultiMasterData.DroidSerifFBBox, false, true, false, false, 0, 0);
    /**
     * 100/200 with the fourth flag; four files.
     */
    private static final MultiMaster MM_Dustismo = new MultiMaster("Dustismo", (short)100, (short)200, (short)100, (short)200, (short)0, MultiMasterData.DustismoFBBox, false, false, false, true, 0, 0);
    /**
     * Four zero leading shorts with fifth 300 and first trailing int 2; the second flag is clear,
     * as on every constant with that int.
     */
    private static final MultiMaster MM_EdwardianScriptITC = new MultiMaster("Edwardian-Script-ITC", (short)0, (short)0, (short)0, (short)0, (short)300, MultiMasterData.EdwardianScriptITCFBBox, false, false, false, false, 2, 0);
    /**
     * The third (400) is below the first (600); second and fourth are 750. The row fills slots one
     * and three.
     */
    private static final MultiMaster MM_Elephant = new MultiMaster("Elephant", (short)600, (short)750, (short)400, (short)750, (short)0, MultiMasterData.ElephantFBBox, false, true, false, false, 0, 0);
    /**
     * Same leading shorts, fifth value and trailing ints as two lines up.
     */
    private static final MultiMaster MM_English111VivaceBT = new MultiMaster("English111-Vivace-BT", (short)0, (short)0, (short)0, (short)0, (short)300, MultiMasterData.English111VivaceBTFBBox, false, false, false, false, 2, 0);
    /**
     * 416 followed by three zeros, then a fifth of 1000; the second and third flags are set.
     */
    private static final MultiMaster MM_EngraversMT = new MultiMaster("Engravers-MT", (short)416, (short)0, (short)0, (short)0, (short)1000, MultiMasterData.EngraversMTFBBox, false, true, true, false, 0, 0);
    /**
     * 800/900 with the fourth flag.
     */
    private static final MultiMaster MM_ErasBoldITC = new MultiMaster("Eras-Bold-ITC", (short)800, (short)900, (short)800, (short)900, (short)0, MultiMasterData.ErasBoldITCFBBox, false, false, false, true, 0, 0);
    /**
     * 500/700 with the fourth flag.
     */
    private static final MultiMaster MM_ErasDemiITC = new MultiMaster("Eras-Demi-ITC", (short)500, (short)700, (short)500, (short)700, (short)0, MultiMasterData.ErasDemiITCFBBox, false, false, false, true, 0, 0);
    /**
     * 100/200 with the fourth flag.
     */
    private static final MultiMaster MM_ErasLightITC = new MultiMaster("Eras-Light-ITC", (short)100, (short)200, (short)100, (short)200, (short)0, MultiMasterData.ErasLightITCFBBox, false, false, false, true, 0, 0);
    /**
     * 300/450 with the fourth flag.
     */
    private static final MultiMaster MM_ErasMediumITC = new MultiMaster("Eras-Medium-ITC", (short)300, (short)450, (short)300, (short)450, (short)0, MultiMasterData.ErasMediumITCFBBox, false, false, false, true, 0, 0);
    /**
     * 950/1000, the highest pair among the five adjacent constants sharing this flag pattern.
     */
    private static final MultiMaster MM_ErasUltraITC = new MultiMaster("Eras-Ultra-ITC", (short)950, (short)1000, (short)950, (short)1000, (short)0, MultiMasterData.ErasUltraITCFBBox, false, false, false, true, 0, 0);
    /**
     * 400/500 with no flags.
     */
    private static final MultiMaster MM_Eurostile = new MultiMaster("Eurostile", (short)400, (short)500, (short)400, (short)500, (short)0, MultiMasterData.EurostileFBBox, false, false, false, false, 0, 0);
    /**
     * 150/300 with fifth 1000 and the second and third flags.
     */
    private static final MultiMaster MM_FelixTitling = new MultiMaster("Felix-Titling", (short)150, (short)300, (short)150, (short)300, (short)1000, MultiMasterData.FelixTitlingFBBox, false, true, true, false, 0, 0);
    /**
     * 300/500 with the second and fourth flags.
     */
    private static final MultiMaster MM_FootlightMTLight = new MultiMaster("Footlight-MT-Light", (short)300, (short)500, (short)300, (short)500, (short)0, MultiMasterData.FootlightMTLightFBBox, false, true, false, true, 0, 0);
    /**
     * 800/1000 with trailing ints 3 and 600.
     */
    private static final MultiMaster MM_Forte = new MultiMaster("Forte", (short)800, (short)1000, (short)800, (short)1000, (short)0, MultiMasterData.ForteFBBox, false, false, false, false, 3, 600);
    /**
     * 200/500; its row fills slots one and three.
     */
    private static final MultiMaster MM_FranklinGothicBook = new MultiMaster("Franklin-Gothic-Book", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.FranklinGothicBookFBBox, false, false, false, true, 0, 0);
    /**
     * 650/850; slots one and three filled.
     */
    private static final MultiMaster MM_FranklinGothicDemi = new MultiMaster("Franklin-Gothic-Demi", (short)650, (short)850, (short)650, (short)850, (short)0, MultiMasterData.FranklinGothicDemiFBBox, false, false, false, true, 0, 0);
    /**
     * 800/950; one file.
     */
    private static final MultiMaster MM_FranklinGothicDemiCond = new MultiMaster("Franklin-Gothic-Demi-Cond", (short)800, (short)950, (short)800, (short)950, (short)0, MultiMasterData.FranklinGothicDemiCondFBBox, false, false, false, true, 0, 0);
    /**
     * 850/950; slots one and three filled.
     */
    private static final MultiMaster MM_FranklinGothicHeavy = new MultiMaster("Franklin-Gothic-Heavy", (short)850, (short)950, (short)850, (short)950, (short)0, MultiMasterData.FranklinGothicHeavyFBBox, false, false, false, true, 0, 0);
    /**
     * 440 followed by zeros. The constant after it also starts at 440 but carries 540 in the
     * second and fourth.
     */
    private static final MultiMaster MM_FranklinGothicMedium = new MultiMaster("Franklin-Gothic-Medium", (short)440, (short)0, (short)0, (short)0, (short)0, MultiMasterData.FranklinGothicMediumFBBox, false, false, false, true, 0, 0);
    /**
     * 440/540 in both pairs; one file.
     */
    private static final MultiMaster MM_FranklinGothicMediumCond = new MultiMaster("Franklin-Gothic-Medium-Cond", (short)440, (short)540, (short)440, (short)540, (short)0, MultiMasterData.FranklinGothicMediumCondFBBox, false, false, false, true, 0, 0);
    /**
     * Holds the most negative short in this class, -1000, with a second of 500. The first and
     * second flags are set and the row has four files.
     */
    private static final MultiMaster MM_FreeMono = new MultiMaster("FreeMono", (short)-1000, (short)500, (short)-1000, (short)500, (short)0, MultiMasterData.FreeMonoFBBox, true, true, false, false, 0, 0);
    /**
     * 400/800 with flags off; four files.
     */
    private static final MultiMaster MM_FreeSans = new MultiMaster("FreeSans", (short)400, (short)800, (short)400, (short)800, (short)0, MultiMasterData.FreeSansFBBox, false, false, false, false, 0, 0);
    /**
     * Four zero leading shorts with fifth 500 and first trailing int 2.
     */
    private static final MultiMaster MM_FrenchScriptMT = new MultiMaster("French-Script-MT", (short)0, (short)0, (short)0, (short)0, (short)500, MultiMasterData.FrenchScriptMTFBBox, false, false, false, false, 2, 0);
    /**
     * First zero, second 200; trailing ints 3 and 300.
     */
    private static final MultiMaster MM_FreestyleScript = new MultiMaster("Freestyle-Script", (short)0, (short)200, (short)0, (short)200, (short)0, MultiMasterData.FreestyleScriptFBBox, false, false, false, false, 3, 300);
    /**
     * 550/950; its row fills only the first and fourth slots.
     */
    private static final MultiMaster MM_Futura = new MultiMaster("Futura", (short)550, (short)950, (short)550, (short)950, (short)0, MultiMasterData.FuturaFBBox, false, false, false, false, 0, 0);
    /**
     * Same leading shorts as the line above; its row fills slots one and two.
     */
    private static final MultiMaster MM_FuturaCondensed = new MultiMaster("Futura-Condensed", (short)550, (short)950, (short)550, (short)950, (short)0, MultiMasterData.FuturaCondensedFBBox, false, false, false, false, 0, 0);
    /**
     * Four zero leading shorts with fifth 900, first trailing int 1 and the second flag.
     */
    private static final MultiMaster MM_Gabriola = new MultiMaster("Gabriola", (short)0, (short)0, (short)0, (short)0, (short)900, MultiMasterData.GabriolaFBBox, false, true, false, false, 1, 0);
    /**
     * 140/440, a span of 300; three files.
     */
    private static final MultiMaster MM_Garamond = new MultiMaster("Garamond", (short)140, (short)440, (short)140, (short)440, (short)0, MultiMasterData.GaramondFBBox, false, true, false, true, 0, 0);
    /**
     * Same shorts and flags as the line above; one file.
     */
    private static final MultiMaster MM_GaramondMTStdItalicAlt = new MultiMaster("Garamond-MT-Std-Italic-Alt", (short)140, (short)440, (short)140, (short)440, (short)0, MultiMasterData.GaramondMTStdItalicAltFBBox, false, true, false, true, 0, 0);
    /**
     * 250/450 with the second flag; four files.
     */
    private static final MultiMaster MM_GarthGraphicPro = new MultiMaster("Garth-Graphic-Pro", (short)250, (short)450, (short)250, (short)450, (short)0, MultiMasterData.GarthGraphicProFBBox, false, true, false, false, 0, 0);
    /**
     * 650/700 with the second flag; one file.
     */
    private static final MultiMaster MM_GarthGraphicProBlack = new MultiMaster("Garth-Graphic-Pro-Black", (short)650, (short)700, (short)650, (short)700, (short)0, MultiMasterData.GarthGraphicProBlackFBBox, false, true, false, false, 0, 0);
    /**
     * 250/400; its row fills two slots.
     */
    private static final MultiMaster MM_GarthGraphicProCond = new MultiMaster("Garth-Graphic-Pro-Cond", (short)250, (short)400, (short)250, (short)400, (short)0, MultiMasterData.GarthGraphicProCondFBBox, false, true, false, false, 0, 0);
    /**
     * 550/600, a span of 50; one file.
     */
    private static final MultiMaster MM_GarthGraphicProExtraBold = new MultiMaster("Garth-Graphic-Pro-Extra-Bold", (short)550, (short)600, (short)550, (short)600, (short)0, MultiMasterData.GarthGraphicProExtraBoldFBBox, false, true, false, false, 0, 0);
    /**
     * 450/600 with no flags.
     */
    private static final MultiMaster MM_Geneva = new MultiMaster("Geneva", (short)450, (short)600, (short)450, (short)600, (short)0, MultiMasterData.GenevaFBBox, false, false, false, false, 0, 0);
    /**
     * 200/400 with the second and fourth flags; slots one and three filled.
     */
    private static final MultiMaster MM_Gentium = new MultiMaster("Gentium", (short)200, (short)400, (short)200, (short)400, (short)0, MultiMasterData.GentiumFBBox, false, true, false, true, 0, 0);
    /**
     * 270/470 with the second flag; four files.
     */
    private static final MultiMaster MM_Georgia = new MultiMaster("Georgia", (short)270, (short)470, (short)270, (short)470, (short)0, MultiMasterData.GeorgiaFBBox, false, true, false, false, 0, 0);
    /**
     * First zero, second 300; trailing ints 3 and 800.
     */
    private static final MultiMaster MM_Gigi = new MultiMaster("Gigi", (short)0, (short)300, (short)0, (short)300, (short)0, MultiMasterData.GigiFBBox, false, false, false, false, 3, 800);
    /**
     * 150/350; slots one and three filled.
     */
    private static final MultiMaster MM_GillFaciaMTStd = new MultiMaster("Gill-Facia-MT-Std", (short)150, (short)350, (short)150, (short)350, (short)0, MultiMasterData.GillFaciaMTStdFBBox, false, true, false, true, 0, 0);
    /**
     * 325/650 in both pairs. A later constant has the same first and second, but a third of 320.
     */
    private static final MultiMaster MM_GillSansMT = new MultiMaster("Gill-Sans-MT", (short)325, (short)650, (short)325, (short)650, (short)0, MultiMasterData.GillSansMTFBBox, false, false, false, true, 0, 0);
    /**
     * 410 followed by four zeros; the next constant has the same five shorts.
     */
    private static final MultiMaster MM_GillSansMTCondensed = new MultiMaster("Gill-Sans-MT-Condensed", (short)410, (short)0, (short)0, (short)0, (short)0, MultiMasterData.GillSansMTCondensedFBBox, false, false, false, false, 0, 0);
    /**
     * Identical shorts and flags to the line above.
     */
    private static final MultiMaster MM_GillSansMTExtCondensed = new MultiMaster("Gill-Sans-MT-Ext-Condensed", (short)410, (short)0, (short)0, (short)0, (short)0, MultiMasterData.GillSansMTExtCondensedFBBox, false, false, false, false, 0, 0);
    /**
     * A first short of 610, 200 above the 410 of the two preceding constants.
     */
    private static final MultiMaster MM_GillSansMTExtCondensedBold = new MultiMaster("Gill-Sans-MT-Ext-Condensed-Bold", (short)610, (short)0, (short)0, (short)0, (short)0, MultiMasterData.GillSansMTExtCondensedBoldFBBox, false, false, false, false, 0, 0);
    /**
     * A first short of 1450, the largest short in this class, followed by zeros.
     */
    private static final MultiMaster MM_GillSansUltraBold = new MultiMaster("Gill-Sans-Ultra-Bold", (short)1450, (short)0, (short)0, (short)0, (short)0, MultiMasterData.GillSansUltraBoldFBBox, false, false, false, false, 0, 0);
    /**
     * The fourth (442) is 50 below the second (492); first and third are 392.
     */
    private static final MultiMaster MM_GloucesterMTExtraCondensed = new MultiMaster("Gloucester-MT-Extra-Condensed", (short)392, (short)492, (short)392, (short)442, (short)0, MultiMasterData.GloucesterMTExtraCondensedFBBox, false, true, false, false, 0, 0);
    /**
     * 175/350 with the second and fourth flags; three files.
     */
    private static final MultiMaster MM_GoudyOldStyle = new MultiMaster("Goudy-Old-Style", (short)175, (short)350, (short)175, (short)350, (short)0, MultiMasterData.GoudyOldStyleFBBox, false, true, false, true, 0, 0);
    /**
     * 950/1000 with fifth 1000 and the second and third flags.
     */
    private static final MultiMaster MM_GoudyStout = new MultiMaster("Goudy-Stout", (short)950, (short)1000, (short)950, (short)1000, (short)1000, MultiMasterData.GoudyStoutFBBox, false, true, true, false, 0, 0);
    /**
     * The third and fourth are each 50 below the first and second: 800/1000 against 750/950.
     */
    private static final MultiMaster MM_Haettenschweiler = new MultiMaster("Haettenschweiler", (short)800, (short)1000, (short)750, (short)950, (short)0, MultiMasterData.HaettenschweilerFBBox, false, false, false, false, 0, 0);
    /**
     * 700/1000 with trailing ints 3 and 800.
     */
    private static final MultiMaster MM_HarlowSolidItalic = new MultiMaster("Harlow-Solid-Italic", (short)700, (short)1000, (short)700, (short)1000, (short)0, MultiMasterData.HarlowSolidItalicFBBox, false, false, false, false, 3, 800);
    /**
     * Four zero leading shorts, fifth 300, first trailing int 1 with the second flag.
     */
    private static final MultiMaster MM_Harrington = new MultiMaster("Harrington", (short)0, (short)0, (short)0, (short)0, (short)300, MultiMasterData.HarringtonFBBox, false, true, false, false, 1, 0);
    /**
     * 950/1000 with the fourth flag.
     */
    private static final MultiMaster MM_HeadLineA = new MultiMaster("HeadLineA", (short)950, (short)1000, (short)950, (short)1000, (short)0, MultiMasterData.HeadLineAFBBox, false, false, false, true, 0, 0);
    /**
     * 600/800 with flags off; the constant four lines down repeats these values.
     */
    private static final MultiMaster MM_HelveticaNeue = new MultiMaster("Helvetica-Neue", (short)600, (short)800, (short)600, (short)800, (short)0, MultiMasterData.HelveticaNeueFBBox, false, false, false, false, 0, 0);
    /**
     * 900/1100; one file.
     */
    private static final MultiMaster MM_HelveticaNeueBlackCondensed = new MultiMaster("Helvetica-Neue-Black-Condensed", (short)900, (short)1100, (short)900, (short)1100, (short)0, MultiMasterData.HelveticaNeueBlackCondensedFBBox, false, false, false, false, 0, 0);
    /**
     * 750/950; one file.
     */
    private static final MultiMaster MM_HelveticaNeueBoldCondensed = new MultiMaster("Helvetica-Neue-Bold-Condensed", (short)750, (short)950, (short)750, (short)950, (short)0, MultiMasterData.HelveticaNeueBoldCondensedFBBox, false, false, false, false, 0, 0);
    /**
     * 300/400; slots one and three filled.
     */
    private static final MultiMaster MM_HelveticaNeueLight = new MultiMaster("Helvetica-Neue-Light", (short)300, (short)400, (short)300, (short)400, (short)0, MultiMasterData.HelveticaNeueLightFBBox, false, false, false, false, 0, 0);
    /**
     * Same values and flags as four lines up; one file.
     */
    private static final MultiMaster MM_HelveticaNeueMedium = new MultiMaster("Helvetica-Neue-Medium", (short)600, (short)800, (short)600, (short)800, (short)0, MultiMasterData.HelveticaNeueMediumFBBox, false, false, false, false, 0, 0);
    /**
     * 100/200; slots one and three filled.
     */
    private static final MultiMaster MM_HelveticaNeueUltraLight = new MultiMaster("Helvetica-Neue-UltraLight", (short)100, (short)200, (short)100, (short)200, (short)0, MultiMasterData.HelveticaNeueUltraLightFBBox, false, false, false, false, 0, 0);
    /**
     * 0 to 1000 with first trailing int 3, the same range as an earlier constant.
     */
    private static final MultiMaster MM_Herculanum = new MultiMaster("Herculanum", (short)0, (short)1000, (short)0, (short)1000, (short)0, MultiMasterData.HerculanumFBBox, false, false, false, false, 3, 0);
    /**
     * 200/350 with the second flag; slots one and three filled.
     */
    private static final MultiMaster MM_HighTowerText = new MultiMaster("High-Tower-Text", (short)200, (short)350, (short)200, (short)350, (short)0, MultiMasterData.HighTowerTextFBBox, false, true, false, false, 0, 0);
    /**
     * 300/500. Its row's second and fourth file names reappear in the first and third slots of the
     * next constant's row.
     */
    private static final MultiMaster MM_HoeflerText = new MultiMaster("Hoefler-Text", (short)300, (short)500, (short)300, (short)500, (short)0, MultiMasterData.HoeflerTextFBBox, false, true, false, false, 0, 0);
    /**
     * The fourth (800) is above the second (500). The only other constant where the fourth exceeds
     * the second has 450 over 250.
     */
    private static final MultiMaster MM_HoeflerTextBlack = new MultiMaster("Hoefler-Text-Black", (short)500, (short)500, (short)500, (short)800, (short)0, MultiMasterData.HoeflerTextBlackFBBox, false, true, false, false, 0, 0);
    /**
     * 350/800 with the fourth flag; four files.
     */
    private static final MultiMaster MM_HPSimplified = new MultiMaster("HP-Simplified", (short)350, (short)800, (short)350, (short)800, (short)0, MultiMasterData.HPSimplifiedFBBox, false, false, false, true, 0, 0);
    /**
     * First zero, second 250, with both trailing ints zero.
     */
    private static final MultiMaster MM_HPSimplifiedLight = new MultiMaster("HP-Simplified-Light", (short)0, (short)250, (short)0, (short)250, (short)0, MultiMasterData.HPSimplifiedLightFBBox, false, false, false, true, 0, 0);
    /**
     * The third (350) is above the first (300); second and fourth are 400.
     */
    private static final MultiMaster MM_ImprintMTShadow = new MultiMaster("Imprint-MT-Shadow", (short)300, (short)400, (short)350, (short)400, (short)0, MultiMasterData.ImprintMTShadowFBBox, false, true, false, false, 0, 0);
    /**
     * 1300/1400, the same pair as an earlier constant.
     */
    private static final MultiMaster MM_Impact = new MultiMaster("Impact", (short)1300, (short)1400, (short)1300, (short)1400, (short)0, MultiMasterData.ImpactFBBox, false, false, false, false, 0, 0);
    /**
     * 200/300 with the second and fourth flags.
     */
    private static final MultiMaster MM_InformalRoman = new MultiMaster("Informal-Roman", (short)200, (short)300, (short)200, (short)300, (short)0, MultiMasterData.InformalRomanFBBox, false, true, false, true, 0, 0);
    /**
     * 700/800 with no flags.
     */
    private static final MultiMaster MM_Jokerman = new MultiMaster("Jokerman", (short)700, (short)800, (short)700, (short)800, (short)0, MultiMasterData.JokermanFBBox, false, false, false, false, 0, 0);
    /**
     * 150/250 with the second flag.
     */
    private static final MultiMaster MM_JuiceITC = new MultiMaster("Juice-ITC", (short)150, (short)250, (short)150, (short)250, (short)0, MultiMasterData.JuiceITCFBBox, false, true, false, false, 0, 0);
    /**
     * First zero, second 600, first trailing int 3.
     */
    private static final MultiMaster MM_KristenITC = new MultiMaster("Kristen-ITC", (short)0, (short)600, (short)0, (short)600, (short)0, MultiMasterData.KristenITCFBBox, false, false, false, false, 3, 0);
    /**
     * Four zero leading shorts, fifth 500, first trailing int 2.
     */
    private static final MultiMaster MM_KunstlerScript = new MultiMaster("Kunstler-Script", (short)0, (short)0, (short)0, (short)0, (short)500, MultiMasterData.KunstlerScriptFBBox, false, false, false, false, 2, 0);
    /**
     * First zero, second 800, first flag set, both trailing ints zero: a zero first short here
     * comes with the first flag rather than a trailing int of 3.
     */
    private static final MultiMaster MM_LiberationMono = new MultiMaster("Liberation-Mono", (short)0, (short)800, (short)0, (short)800, (short)0, MultiMasterData.LiberationMonoFBBox, true, false, false, false, 0, 0);
    /**
     * 500/800 with flags off; four files.
     */
    private static final MultiMaster MM_LiberationSans = new MultiMaster("Liberation-Sans", (short)500, (short)800, (short)500, (short)800, (short)0, MultiMasterData.LiberationSansFBBox, false, false, false, false, 0, 0);
    /**
     * 400/700; four files.
     */
    private static final MultiMaster MM_LiberationSansNarrow = new MultiMaster("Liberation-Sans-Narrow", (short)400, (short)700, (short)400, (short)700, (short)0, MultiMasterData.LiberationSansNarrowFBBox, false, false, false, false, 0, 0);
    /**
     * 325/500 with the second and fourth flags; four files.
     */
    private static final MultiMaster MM_LiberationSerif = new MultiMaster("Liberation-Serif", (short)325, (short)500, (short)325, (short)500, (short)0, MultiMasterData.LiberationSerifFBBox, false, true, false, true, 0, 0);
    /**
     * 400/500 with the second flag.
     */
    private static final MultiMaster MM_LucidaBlackletter = new MultiMaster("Lucida-Blackletter", (short)400, (short)500, (short)400, (short)500, (short)0, MultiMasterData.LucidaBlackletterFBBox, false, true, false, false, 0, 0);
    /**
     * Four distinct values, 282, 423, 275, 416: the third and fourth are each 7 below the first
     * and second.
     */
    private static final MultiMaster MM_LucidaBright = new MultiMaster("Lucida-Bright", (short)282, (short)423, (short)275, (short)416, (short)0, MultiMasterData.LucidaBrightFBBox, false, true, false, false, 0, 0);
    /**
     * Four zero leading shorts with fifth 500 and first trailing int 1. Its row names one file in
     * both slot one and slot three.
     */
    private static final MultiMaster MM_LucidaCalligraphy = new MultiMaster("Lucida-Calligraphy", (short)0, (short)0, (short)0, (short)0, (short)500, MultiMasterData.LucidaCalligraphyFBBox, false, true, false, false, 1, 0);
    /**
     * 100/450 with the first flag.
     */
    private static final MultiMaster MM_LucidaConsole = new MultiMaster("Lucida-Console", (short)100, (short)450, (short)100, (short)450, (short)0, MultiMasterData.LucidaConsoleFBBox, true, false, false, false, 0, 0);
    /**
     * First 268 and third 263, a gap of 5; second and fourth 725.
     */
    private static final MultiMaster MM_LucidaFax = new MultiMaster("Lucida-Fax", (short)268, (short)725, (short)263, (short)725, (short)0, MultiMasterData.LucidaFaxFBBox, false, true, false, false, 0, 0);
    /**
     * The first three shorts are all 758 and the last two zero. Its row repeats one file name in
     * the first two slots.
     */
    private static final MultiMaster MM_LucidaGrande = new MultiMaster("Lucida-Grande", (short)758, (short)758, (short)758, (short)0, (short)0, MultiMasterData.LucidaGrandeFBBox, false, false, false, true, 0, 0);
    /**
     * First zero, second 500; trailing ints 3 and 900.
     */
    private static final MultiMaster MM_LucidaHandwriting = new MultiMaster("Lucida-Handwriting", (short)0, (short)500, (short)0, (short)500, (short)0, MultiMasterData.LucidaHandwritingFBBox, false, false, false, false, 3, 900);
    /**
     * The fourth (745) is 13 below the second (758).
     */
    private static final MultiMaster MM_LucidaSans = new MultiMaster("Lucida-Sans", (short)505, (short)758, (short)505, (short)745, (short)0, MultiMasterData.LucidaSansFBBox, false, false, false, false, 0, 0);
    /**
     * 150/1000 with the first flag; four files.
     */
    private static final MultiMaster MM_LucidaSansTypewriter = new MultiMaster("Lucida-Sans-Typewriter", (short)150, (short)1000, (short)150, (short)1000, (short)0, MultiMasterData.LucidaSansTypewriterFBBox, true, false, false, false, 0, 0);
    /**
     * 505 followed by zeros; the same 505 starts the constant two lines up.
     */
    private static final MultiMaster MM_LucidaSansUnicode = new MultiMaster("Lucida-Sans-Unicode", (short)505, (short)0, (short)0, (short)0, (short)0, MultiMasterData.LucidaSansUnicodeFBBox, false, false, false, false, 0, 0);
    /**
     * 700/1000 with trailing ints 3 and 1000.
     */
    private static final MultiMaster MM_Magneto = new MultiMaster("Magneto", (short)700, (short)1000, (short)700, (short)1000, (short)0, MultiMasterData.MagnetoFBBox, false, false, false, false, 3, 1000);
    /**
     * 300/600 with the fourth flag; three files.
     */
    private static final MultiMaster MM_MaiandraGD = new MultiMaster("Maiandra-GD", (short)300, (short)600, (short)300, (short)600, (short)0, MultiMasterData.MaiandraGDFBBox, false, false, false, true, 0, 0);
    /**
     * Four zero leading shorts, fifth 300, first trailing int 2.
     */
    private static final MultiMaster MM_MahoganyScriptStd = new MultiMaster("Mahogany-Script-Std", (short)0, (short)0, (short)0, (short)0, (short)300, MultiMasterData.MahoganyScriptStdFBBox, false, false, false, false, 2, 0);
    /**
     * 800/1000 with no flags.
     */
    private static final MultiMaster MM_MarkerFeltThin = new MultiMaster("Marker-Felt-Thin", (short)800, (short)1000, (short)800, (short)1000, (short)0, MultiMasterData.MarkerFeltThinFBBox, false, false, false, false, 0, 0);
    /**
     * 1000/1200, 200 above the line above in each slot.
     */
    private static final MultiMaster MM_MarkerFeltWide = new MultiMaster("Marker-Felt-Wide", (short)1000, (short)1200, (short)1000, (short)1200, (short)0, MultiMasterData.MarkerFeltWideFBBox, false, false, false, false, 0, 0);
    /**
     * 200/1000 with first trailing int 3 and a zero second int.
     */
    private static final MultiMaster MM_MatisseITC = new MultiMaster("Matisse-ITC", (short)200, (short)1000, (short)200, (short)1000, (short)0, MultiMasterData.MatisseITCFBBox, false, false, false, false, 3, 0);
    /**
     * Four zero leading shorts with fifth 1, the smallest nonzero fifth short here; first trailing
     * int 1.
     */
    private static final MultiMaster MM_MaturaMTScriptCapitals = new MultiMaster("Matura-MT-Script-Capitals", (short)0, (short)0, (short)0, (short)0, (short)1, MultiMasterData.MaturaMTScriptCapitalsFBBox, false, true, false, false, 1, 0);
    /**
     * First zero, second 400, first trailing int 3.
     */
    private static final MultiMaster MM_MeadBold = new MultiMaster("Mead-Bold", (short)0, (short)400, (short)0, (short)400, (short)0, MultiMasterData.MeadBoldFBBox, false, false, false, false, 3, 0);
    /**
     * 50/950 with the first flag; four files.
     */
    private static final MultiMaster MM_Menlo = new MultiMaster("Menlo", (short)50, (short)950, (short)50, (short)950, (short)0, MultiMasterData.MenloFBBox, true, false, false, false, 0, 0);
    /**
     * 700/1000 with trailing ints 3 and 500.
     */
    private static final MultiMaster MM_MercuriusScriptMTBold = new MultiMaster("Mercurius-Script-MT-Bold", (short)700, (short)1000, (short)700, (short)1000, (short)0, MultiMasterData.MercuriusScriptMTBoldFBBox, false, false, false, false, 3, 500);
    /**
     * A flat 1300 with the fourth flag.
     */
    private static final MultiMaster MM_MetalFont = new MultiMaster("Metal-Font", (short)1300, (short)1300, (short)1300, (short)1300, (short)0, MultiMasterData.MetalFontFBBox, false, false, false, true, 0, 0);
    /**
     * 250/450 with the second and fourth flags; four files.
     */
    private static final MultiMaster MM_MgOpenCanonica = new MultiMaster("MgOpen-Canonica", (short)250, (short)450, (short)250, (short)450, (short)0, MultiMasterData.MgOpenCanonicaFBBox, false, true, false, true, 0, 0);
    /**
     * 400/900 with the fourth flag.
     */
    private static final MultiMaster MM_MgOpenCosmetica = new MultiMaster("MgOpen-Cosmetica", (short)400, (short)900, (short)400, (short)900, (short)0, MultiMasterData.MgOpenCosmeticaFBBox, false, false, false, true, 0, 0);
    /**
     * 1/1000 with first trailing int 3.
     */
    private static final MultiMaster MM_MgOpenModata = new MultiMaster("MgOpen-Modata", (short)1, (short)1000, (short)1, (short)1000, (short)0, MultiMasterData.MgOpenModataFBBox, false, false, false, false, 3, 0);
    /**
     * 400/800 with no flags. Its row and the three rows before it each fill four slots.
     */
    private static final MultiMaster MM_MgOpenModerna = new MultiMaster("MgOpen-Moderna", (short)400, (short)800, (short)400, (short)800, (short)0, MultiMasterData.MgOpenModernaFBBox, false, false, false, false, 0, 0);
    /**
     * Four zero leading shorts, fifth 300, first trailing int 2.
     */
    private static final MultiMaster MM_Mistral = new MultiMaster("Mistral", (short)0, (short)0, (short)0, (short)0, (short)300, MultiMasterData.MistralFBBox, false, false, false, false, 2, 0);
    /**
     * 100/450 with the first flag, the same shorts as an earlier constant with that flag.
     */
    private static final MultiMaster MM_Monaco = new MultiMaster("Monaco", (short)100, (short)450, (short)100, (short)450, (short)0, MultiMasterData.MonacoFBBox, true, false, false, false, 0, 0);
    /**
     * 276 followed by zeros, with the second flag set.
     */
    private static final MultiMaster MM_ModernNo20 = new MultiMaster("Modern-No.-20", (short)276, (short)0, (short)0, (short)0, (short)0, MultiMasterData.ModernNo20FBBox, false, true, false, false, 0, 0);
    /**
     * Four zero leading shorts with fifth 600 and first trailing int 1.
     */
    private static final MultiMaster MM_MonotypeCorsiva = new MultiMaster("Monotype-Corsiva", (short)0, (short)0, (short)0, (short)0, (short)600, MultiMasterData.MonotypeCorsivaFBBox, false, true, false, false, 1, 0);
    /**
     * 300/450 with the fourth flag.
     */
    private static final MultiMaster MM_MSReferenceSansSerif = new MultiMaster("MS-Reference-Sans-Serif", (short)300, (short)450, (short)300, (short)450, (short)0, MultiMasterData.MSReferenceSansSerifFBBox, false, false, false, true, 0, 0);
    /**
     * First zero, second 500; trailing ints 3 and 500.
     */
    private static final MultiMaster MM_MVBoli = new MultiMaster("MV-Boli", (short)0, (short)500, (short)0, (short)500, (short)0, MultiMasterData.MVBoliFBBox, false, false, false, false, 3, 500);
    /**
     * 300/400 with the second flag; three files.
     */
    private static final MultiMaster MM_NewsGothicMT = new MultiMaster("News-Gothic-MT", (short)300, (short)400, (short)300, (short)400, (short)0, MultiMasterData.NewsGothicMTFBBox, false, true, false, false, 0, 0);
    /**
     * 150/700 with the second and fourth flags.
     */
    private static final MultiMaster MM_NiagaraEngraved = new MultiMaster("Niagara-Engraved", (short)150, (short)700, (short)150, (short)700, (short)0, MultiMasterData.NiagaraEngravedFBBox, false, true, false, true, 0, 0);
    /**
     * 350/700; the second short matches the line above.
     */
    private static final MultiMaster MM_NiagaraSolid = new MultiMaster("Niagara-Solid", (short)350, (short)700, (short)350, (short)700, (short)0, MultiMasterData.NiagaraSolidFBBox, false, true, false, true, 0, 0);
    /**
     * A first of -500 with a second of 0, so the first pair runs from a negative value up to zero;
     * the first and second flags are set.
     */
    private static final MultiMaster MM_NimbusMonoL = new MultiMaster("Nimbus-Mono-L", (short)-500, (short)0, (short)-500, (short)0, (short)0, MultiMasterData.NimbusMonoLFBBox, true, true, false, false, 0, 0);
    /**
     * 300/500 with the second and fourth flags.
     */
    private static final MultiMaster MM_NimbusRomanNo9L = new MultiMaster("Nimbus-Roman-No9-L", (short)300, (short)500, (short)300, (short)500, (short)0, MultiMasterData.NimbusRomanNo9LFBBox, false, true, false, true, 0, 0);
    /**
     * 200/300 with the fourth flag.
     */
    private static final MultiMaster MM_NimbusSansL = new MultiMaster("Nimbus-Sans-L", (short)200, (short)300, (short)200, (short)300, (short)0, MultiMasterData.NimbusSansLFBBox, false, false, false, true, 0, 0);
    /**
     * 526 followed by zeros, with the second and fourth flags.
     */
    private static final MultiMaster MM_OldEnglishTextMT = new MultiMaster("Old-English-Text-MT", (short)526, (short)0, (short)0, (short)0, (short)0, MultiMasterData.OldEnglishTextMTFBBox, false, true, false, true, 0, 0);
    /**
     * 600/650, a span of 50.
     */
    private static final MultiMaster MM_Optima = new MultiMaster("Optima", (short)600, (short)650, (short)600, (short)650, (short)0, MultiMasterData.OptimaFBBox, false, false, false, true, 0, 0);
    /**
     * Four zero leading shorts, fifth 600, first trailing int 2.
     */
    private static final MultiMaster MM_PalaceScriptMT = new MultiMaster("Palace-Script-MT", (short)0, (short)0, (short)0, (short)0, (short)600, MultiMasterData.PalaceScriptMTFBBox, false, false, false, false, 2, 0);
    /**
     * 250/400 with the second flag and four files; the next constant repeats these values exactly.
     */
    private static final MultiMaster MM_Palatino = new MultiMaster("Palatino", (short)250, (short)400, (short)250, (short)400, (short)0, MultiMasterData.PalatinoFBBox, false, true, false, false, 0, 0);
    /**
     * Identical to the line above apart from the name and the ...FBBox field.
     */
    private static final MultiMaster MM_PalatinoLinotype = new MultiMaster("Palatino-Linotype", (short)250, (short)400, (short)250, (short)400, (short)0, MultiMasterData.PalatinoLinotypeFBBox, false, true, false, false, 0, 0);
    /**
     * 1/200 with the fourth flag.
     */
    private static final MultiMaster MM_Papyrus = new MultiMaster("Papyrus", (short)1, (short)200, (short)1, (short)200, (short)0, MultiMasterData.PapyrusFBBox, false, false, false, true, 0, 0);
    /**
     * Four zero leading shorts with fifth 900, the largest fifth among the constants whose first
     * trailing int is 2.
     */
    private static final MultiMaster MM_Parchment = new MultiMaster("Parchment", (short)0, (short)0, (short)0, (short)0, (short)900, MultiMasterData.ParchmentFBBox, false, false, false, false, 2, 0);
    /**
     * First zero, second 300; trailing ints 3 and 200.
     */
    private static final MultiMaster MM_PenguinAttack = new MultiMaster("Penguin-Attack", (short)0, (short)300, (short)0, (short)300, (short)0, MultiMasterData.PenguinAttackFBBox, false, false, false, false, 3, 200);
    /**
     * First 189 and third 163, second and fourth 725; four files.
     */
    private static final MultiMaster MM_Perpetua = new MultiMaster("Perpetua", (short)189, (short)725, (short)163, (short)725, (short)0, MultiMasterData.PerpetuaFBBox, false, true, false, true, 0, 0);
    /**
     * 200/600 with fifth 1000 and the second and third flags. Its row's first file is also the
     * only file in the next row.
     */
    private static final MultiMaster MM_PerpetuaTitlingMT = new MultiMaster("Perpetua-Titling-MT", (short)200, (short)600, (short)200, (short)600, (short)1000, MultiMasterData.PerpetuaTitlingMTFBBox, false, true, true, false, 0, 0);
    /**
     * 150/300 with the same fifth value and flags as the line above.
     */
    private static final MultiMaster MM_PerpetuaTitlingMTLight = new MultiMaster("Perpetua-Titling-MT-Light", (short)150, (short)300, (short)150, (short)300, (short)1000, MultiMasterData.PerpetuaTitlingMTLightFBBox, false, true, true, false, 0, 0);
    /**
     * 650/750 with no flags.
     */
    private static final MultiMaster MM_PlacardMTCondensed = new MultiMaster("Placard-MT-Condensed", (short)650, (short)750, (short)650, (short)750, (short)0, MultiMasterData.PlacardMTCondensedFBBox, false, false, false, false, 0, 0);
    /**
     * The third is 0, while the first is 231 and second and fourth are 431.
     */
    private static final MultiMaster MM_PlantagenetCherokee = new MultiMaster("Plantagenet-Cherokee", (short)231, (short)431, (short)0, (short)431, (short)0, MultiMasterData.PlantagenetCherokeeFBBox, false, true, false, false, 0, 0);
    /**
     * 376/676, a span of 300.
     */
    private static final MultiMaster MM_Playbill = new MultiMaster("Playbill", (short)376, (short)676, (short)376, (short)676, (short)0, MultiMasterData.PlaybillFBBox, false, true, false, false, 0, 0);
    /**
     * 300/400 with the second and fourth flags.
     */
    private static final MultiMaster MM_PoorRichard = new MultiMaster("Poor-Richard", (short)300, (short)400, (short)300, (short)400, (short)0, MultiMasterData.PoorRichardFBBox, false, true, false, true, 0, 0);
    /**
     * Four zero leading shorts, fifth 500, first trailing int 1.
     */
    private static final MultiMaster MM_Pristina = new MultiMaster("Pristina", (short)0, (short)0, (short)0, (short)0, (short)500, MultiMasterData.PristinaFBBox, false, true, false, false, 1, 0);
    /**
     * First zero, second 600; trailing ints 3 and 900.
     */
    private static final MultiMaster MM_RageItalic = new MultiMaster("Rage-Italic", (short)0, (short)600, (short)0, (short)600, (short)0, MultiMasterData.RageItalicFBBox, false, false, false, false, 3, 900);
    /**
     * 400/600 with the fourth flag; four files.
     */
    private static final MultiMaster MM_Ransom = new MultiMaster("Ransom", (short)400, (short)600, (short)400, (short)600, (short)0, MultiMasterData.RansomFBBox, false, false, false, true, 0, 0);
    /**
     * 700/750 with the second flag.
     */
    private static final MultiMaster MM_Ravie = new MultiMaster("Ravie", (short)700, (short)750, (short)700, (short)750, (short)0, MultiMasterData.RavieFBBox, false, true, false, false, 0, 0);
    /**
     * 375/750; the next constant is identical.
     */
    private static final MultiMaster MM_Roboto = new MultiMaster("Roboto", (short)375, (short)750, (short)375, (short)750, (short)0, MultiMasterData.RobotoFBBox, false, false, false, true, 0, 0);
    /**
     * Same as the line above; its row also fills four slots.
     */
    private static final MultiMaster MM_RobotoCondensed = new MultiMaster("Roboto-Condensed", (short)375, (short)750, (short)375, (short)750, (short)0, MultiMasterData.RobotoCondensedFBBox, false, false, false, true, 0, 0);
    /**
     * 400/600 with the second and fourth flags; the next constant repeats them.
     */
    private static final MultiMaster MM_Rockwell = new MultiMaster("Rockwell", (short)400, (short)600, (short)400, (short)600, (short)0, MultiMasterData.RockwellFBBox, false, true, false, true, 0, 0);
    /**
     * Same as above; its row fills two slots.
     */
    private static final MultiMaster MM_RockwellCondensed = new MultiMaster("Rockwell-Condensed", (short)400, (short)600, (short)400, (short)600, (short)0, MultiMasterData.RockwellCondensedFBBox, false, true, false, true, 0, 0);
    /**
     * 200/400, declared apart from the constants that sit near it in the table, which has no
     * effect because every static here is ready first.
     */
    private static final MultiMaster MM_RockwellNovaLight = new MultiMaster("Rockwell-Nova-Light", (short)200, (short)400, (short)200, (short)400, (short)0, MultiMasterData.RockwellNovaLightFBBox, false, true, false, true, 0, 0);
    /**
     * 325/525 with no flags; one file.
     */
    private static final MultiMaster MM_SegoeUISemilight = new MultiMaster("Segoe-UI-Semilight", (short)325, (short)525, (short)325, (short)525, (short)0, MultiMasterData.SegoeUISemilightFBBox, false, false, false, false, 0, 0);
    /**
     * 200/500 with the second flag. Its row uses '#6' after each of four .ttc names, and the next
     * five constants use the same shorts with other numbers.
     */
    private static final MultiMaster MM_SitkaBanner = new MultiMaster("Sitka-Banner", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.SitkaBannerFBBox, false, true, false, false, 0, 0);
    /**
     * Same shorts as the line above; its row uses '#5'.
     */
    private static final MultiMaster MM_SitkaDisplay = new MultiMaster("Sitka-Display", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.SitkaDisplayFBBox, false, true, false, false, 0, 0);
    /**
     * Same shorts again; its row uses '#4'.
     */
    private static final MultiMaster MM_SitkaHeading = new MultiMaster("Sitka-Heading", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.SitkaHeadingFBBox, false, true, false, false, 0, 0);
    /**
     * Same shorts again; its row uses '#1'.
     */
    private static final MultiMaster MM_SitkaSmall = new MultiMaster("Sitka-Small", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.SitkaSmallFBBox, false, true, false, false, 0, 0);
    /**
     * Same shorts again; its row uses '#3'.
     */
    private static final MultiMaster MM_SitkaSubheading = new MultiMaster("Sitka-Subheading", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.SitkaSubheadingFBBox, false, true, false, false, 0, 0);
    /**
     * Same shorts again; its row uses '#2', so the six rows together cover 1 to 6.
     */
    private static final MultiMaster MM_SitkaText = new MultiMaster("Sitka-Text", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.SitkaTextFBBox, false, true, false, false, 0, 0);
    /**
     * The same five shorts as an earlier constant: 484, 927, 911, 927.
     */
    private static final MultiMaster MM_VerdanaPro = new MultiMaster("Verdana-Pro", (short)484, (short)927, (short)911, (short)927, (short)0, MultiMasterData.VerdanaProFBBox, false, false, false, false, 0, 0);
    /**
     * A flat 1150 with no flags.
     */
    private static final MultiMaster MM_VerdanaProBlack = new MultiMaster("Verdana-Pro-Black", (short)1150, (short)1150, (short)1150, (short)1150, (short)0, MultiMasterData.VerdanaProBlackFBBox, false, false, false, false, 0, 0);
    /**
     * Identical to two lines up.
     */
    private static final MultiMaster MM_VerdanaProCond = new MultiMaster("Verdana-Pro-Cond", (short)484, (short)927, (short)911, (short)927, (short)0, MultiMasterData.VerdanaProCondFBBox, false, false, false, false, 0, 0);
    /**
     * A flat 1150, the same as two lines up.
     */
    private static final MultiMaster MM_VerdanaProCondBlack = new MultiMaster("Verdana-Pro-Cond-Black", (short)1150, (short)1150, (short)1150, (short)1150, (short)0, MultiMasterData.VerdanaProCondBlackFBBox, false, false, false, false, 0, 0);
    /**
     * The third (711) is larger than both the first (284) and the fourth (427). The constant two
     * lines down repeats these numbers.
     */
    private static final MultiMaster MM_VerdanaProCondLight = new MultiMaster("Verdana-Pro-Cond-Light", (short)284, (short)427, (short)711, (short)427, (short)0, MultiMasterData.VerdanaProCondLightFBBox, false, false, false, false, 0, 0);
    /**
     * A flat 800.
     */
    private static final MultiMaster MM_VerdanaProCondSemiBold = new MultiMaster("Verdana-Pro-Cond-SemiBold", (short)800, (short)800, (short)800, (short)800, (short)0, MultiMasterData.VerdanaProCondSemiBoldFBBox, false, false, false, false, 0, 0);
    /**
     * Same shorts as two lines up.
     */
    private static final MultiMaster MM_VerdanaProLight = new MultiMaster("Verdana-Pro-Light", (short)284, (short)427, (short)711, (short)427, (short)0, MultiMasterData.VerdanaProLightFBBox, false, false, false, false, 0, 0);
    /**
     * A flat 800, the same as two lines up.
     */
    private static final MultiMaster MM_VerdanaProSemibold = new MultiMaster("Verdana-Pro-Semibold", (short)800, (short)800, (short)800, (short)800, (short)0, MultiMasterData.VerdanaProSemiboldFBBox, false, false, false, false, 0, 0);
    /**
     * 150/300 with the fourth flag; one file.
     */
    private static final MultiMaster MM_AbadiExtraLight = new MultiMaster("Abadi-Extra-Light", (short)150, (short)300, (short)150, (short)300, (short)0, MultiMasterData.AbadiExtraLightFBBox, false, false, false, true, 0, 0);
    /**
     * 100/500. Its row lists the same two file names as the next constant's row.
     */
    private static final MultiMaster MM_AvenirNextLTPro = new MultiMaster("Avenir-Next-LT-Pro", (short)100, (short)500, (short)100, (short)500, (short)0, MultiMasterData.AvenirNextLTProFBBox, false, false, false, false, 0, 0);
    /**
     * The fourth (450) is 50 below the second (500).
     */
    private static final MultiMaster MM_AvenirNextLTProLight = new MultiMaster("Avenir-Next-LT-Pro-Light", (short)100, (short)500, (short)100, (short)450, (short)0, MultiMasterData.AvenirNextLTProLightFBBox, false, false, false, false, 0, 0);
    /**
     * 100/300 with the second and fourth flags; its row fills slots one and four.
     */
    private static final MultiMaster MM_Bembo = new MultiMaster("Bembo", (short)100, (short)300, (short)100, (short)300, (short)0, MultiMasterData.BemboFBBox, false, true, false, true, 0, 0);
    /**
     * The fourth (450) sits below the second (500), as two lines up.
     */
    private static final MultiMaster MM_Biome = new MultiMaster("Biome", (short)200, (short)500, (short)200, (short)450, (short)0, MultiMasterData.BiomeFBBox, false, false, false, false, 0, 0);
    /**
     * 0 to 1000 with first trailing int 3; four files.
     */
    private static final MultiMaster MM_Cavolini = new MultiMaster("Cavolini", (short)0, (short)1000, (short)0, (short)1000, (short)0, MultiMasterData.CavoliniFBBox, false, false, false, false, 3, 0);
    /**
     * 100/300 with the second and fourth flags; one file.
     */
    private static final MultiMaster MM_Dante = new MultiMaster("Dante", (short)100, (short)300, (short)100, (short)300, (short)0, MultiMasterData.DanteFBBox, false, true, false, true, 0, 0);
    /**
     * 200/500; four files.
     */
    private static final MultiMaster MM_Daytona = new MultiMaster("Daytona", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.DaytonaFBBox, false, false, false, false, 0, 0);
    /**
     * 150/450; one file.
     */
    private static final MultiMaster MM_DaytonaProCondensed = new MultiMaster("Daytona-Pro-Condensed", (short)150, (short)450, (short)150, (short)450, (short)0, MultiMasterData.DaytonaProCondensedFBBox, false, false, false, false, 0, 0);
    /**
     * 50/150; the next constant is identical.
     */
    private static final MultiMaster MM_DaytonaProCondensedLight = new MultiMaster("Daytona-Pro-Condensed-Light", (short)50, (short)150, (short)50, (short)150, (short)0, MultiMasterData.DaytonaProCondensedLightFBBox, false, false, false, false, 0, 0);
    /**
     * Same as the line above; slots one and three filled.
     */
    private static final MultiMaster MM_DaytonaProLight = new MultiMaster("Daytona-Pro-Light", (short)50, (short)150, (short)50, (short)150, (short)0, MultiMasterData.DaytonaProLightFBBox, false, false, false, false, 0, 0);
    /**
     * 200/500; two files.
     */
    private static final MultiMaster MM_Grotesque = new MultiMaster("Grotesque", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.GrotesqueFBBox, false, false, false, false, 0, 0);
    /**
     * 100/400; one file.
     */
    private static final MultiMaster MM_GrotesqueLight = new MultiMaster("Grotesque-Light", (short)100, (short)400, (short)100, (short)400, (short)0, MultiMasterData.GrotesqueLightFBBox, false, false, false, false, 0, 0);
    /**
     * Four zero leading shorts, fifth 500, first trailing int 1.
     */
    private static final MultiMaster MM_ModernLove = new MultiMaster("Modern-Love", (short)0, (short)0, (short)0, (short)0, (short)500, MultiMasterData.ModernLoveFBBox, false, true, false, false, 1, 0);
    /**
     * 200/500 with fifth 1000 and the second and third flags.
     */
    private static final MultiMaster MM_ModernLoveCaps = new MultiMaster("Modern-Love-Caps", (short)200, (short)500, (short)200, (short)500, (short)1000, MultiMasterData.ModernLoveCapsFBBox, false, true, true, false, 0, 0);
    /**
     * Same as two lines up.
     */
    private static final MultiMaster MM_ModernLoveGrunge = new MultiMaster("Modern-Love-Grunge", (short)0, (short)0, (short)0, (short)0, (short)500, MultiMasterData.ModernLoveGrungeFBBox, false, true, false, false, 1, 0);
    /**
     * 200/500; four files.
     */
    private static final MultiMaster MM_Posterama = new MultiMaster("Posterama", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.PosteramaFBBox, false, false, false, false, 0, 0);
    /**
     * 200/500 again; four files.
     */
    private static final MultiMaster MM_QuireSans = new MultiMaster("Quire-Sans", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.QuireSansFBBox, false, false, false, false, 0, 0);
    /**
     * 100/200; slots one and three filled.
     */
    private static final MultiMaster MM_QuireSansProLight = new MultiMaster("Quire-Sans-Pro-Light", (short)100, (short)200, (short)100, (short)200, (short)0, MultiMasterData.QuireSansProLightFBBox, false, false, false, false, 0, 0);
    /**
     * 200/400 with the second and fourth flags.
     */
    private static final MultiMaster MM_SabonNextLT = new MultiMaster("Sabon-Next-LT", (short)200, (short)400, (short)200, (short)400, (short)0, MultiMasterData.SabonNextLTFBBox, false, true, false, true, 0, 0);
    /**
     * 150/450 with the second flag; four files.
     */
    private static final MultiMaster MM_SagonaBook = new MultiMaster("Sagona-Book", (short)150, (short)450, (short)150, (short)450, (short)0, MultiMasterData.SagonaBookFBBox, false, true, false, false, 0, 0);
    /**
     * 100/200 with the second flag; slots one and three filled.
     */
    private static final MultiMaster MM_SagonaExtraLight = new MultiMaster("Sagona-ExtraLight", (short)100, (short)200, (short)100, (short)200, (short)0, MultiMasterData.SagonaExtraLightFBBox, false, true, false, false, 0, 0);
    /**
     * 200/500; two files.
     */
    private static final MultiMaster MM_Selawik = new MultiMaster("Selawik", (short)200, (short)500, (short)200, (short)500, (short)0, MultiMasterData.SelawikFBBox, false, false, false, false, 0, 0);
    /**
     * 400/600; one file.
     */
    private static final MultiMaster MM_SelawikSemibold = new MultiMaster("Selawik-Semibold", (short)400, (short)600, (short)400, (short)600, (short)0, MultiMasterData.SelawikSemiboldFBBox, false, false, false, false, 0, 0);
    /**
     * 100/200; one file.
     */
    private static final MultiMaster MM_SelawikLight = new MultiMaster("Selawik-Light", (short)100, (short)200, (short)100, (short)200, (short)0, MultiMasterData.SelawikLightFBBox, false, false, false, false, 0, 0);
    /**
     * 150/450 with the fourth flag; four files.
     */
    private static final MultiMaster MM_SourceSansPro = new MultiMaster("Source-Sans-Pro", (short)150, (short)450, (short)150, (short)450, (short)0, MultiMasterData.SourceSansProFBBox, false, false, false, true, 0, 0);
    /**
     * 50/250 with the fourth flag.
     */
    private static final MultiMaster MM_SourceSansProExtraLight = new MultiMaster("Source-Sans-Pro-ExtraLight", (short)50, (short)250, (short)50, (short)250, (short)0, MultiMasterData.SourceSansProExtraLightFBBox, false, false, false, true, 0, 0);
    /**
     * 100/350 with the fourth flag.
     */
    private static final MultiMaster MM_SourceSansProLight = new MultiMaster("Source-Sans-Pro-Light", (short)100, (short)350, (short)100, (short)350, (short)0, MultiMasterData.SourceSansProLightFBBox, false, false, false, true, 0, 0);
    /**
     * 500/700 with the fourth flag.
     */
    private static final MultiMaster MM_SourceSansProBlack = new MultiMaster("Source-Sans-Pro-Black", (short)500, (short)700, (short)500, (short)700, (short)0, MultiMasterData.SourceSansProBlackFBBox, false, false, false, true, 0, 0);
    /**
     * 400/600, the last of five adjacent constants that set only the fourth flag.
     */
    private static final MultiMaster MM_SourceSansProSemibold = new MultiMaster("Source-Sans-Pro-Semibold", (short)400, (short)600, (short)400, (short)600, (short)0, MultiMasterData.SourceSansProSemiboldFBBox, false, false, false, true, 0, 0);
    /**
     * First zero, second 100, first trailing int 3. The three constants after it also use 3 with a
     * zero second int.
     */
    private static final MultiMaster MM_TheHand = new MultiMaster("The-Hand", (short)0, (short)100, (short)0, (short)100, (short)0, MultiMasterData.TheHandFBBox, false, false, false, false, 3, 0);
    /**
     * 100/150 with first trailing int 3.
     */
    private static final MultiMaster MM_TheHandBlack = new MultiMaster("The-Hand-Black", (short)100, (short)150, (short)100, (short)150, (short)0, MultiMasterData.TheHandBlackFBBox, false, false, false, false, 3, 0);
    /**
     * 200/250 with first trailing int 3.
     */
    private static final MultiMaster MM_TheHandExtrablack = new MultiMaster("The-Hand-Extrablack", (short)200, (short)250, (short)200, (short)250, (short)0, MultiMasterData.TheHandExtrablackFBBox, false, false, false, false, 3, 0);
    /**
     * First zero, second 50, first trailing int 3.
     */
    private static final MultiMaster MM_TheHandLight = new MultiMaster("The-Hand-Light", (short)0, (short)50, (short)0, (short)50, (short)0, MultiMasterData.TheHandLightFBBox, false, false, false, false, 3, 0);
    /**
     * 100/300 with the second and third flags set but a zero fifth short.
     */
    private static final MultiMaster MM_TheSerifHand = new MultiMaster("The-Serif-Hand", (short)100, (short)300, (short)100, (short)300, (short)0, MultiMasterData.TheSerifHandFBBox, false, true, true, false, 0, 0);
    /**
     * 200/400, 100 above the line above in each slot.
     */
    private static final MultiMaster MM_TheSerifHandBlack = new MultiMaster("The-Serif-Hand-Black", (short)200, (short)400, (short)200, (short)400, (short)0, MultiMasterData.TheSerifHandBlackFBBox, false, true, true, false, 0, 0);
    /**
     * 300/500, another 100 step up.
     */
    private static final MultiMaster MM_TheSerifHandExtrablack = new MultiMaster("The-Serif-Hand-Extrablack", (short)300, (short)500, (short)300, (short)500, (short)0, MultiMasterData.TheSerifHandExtrablackFBBox, false, true, true, false, 0, 0);
    /**
     * 0/200, below the three constants above it.
     */
    private static final MultiMaster MM_TheSerifHandLight = new MultiMaster("The-Serif-Hand-Light", (short)0, (short)200, (short)0, (short)200, (short)0, MultiMasterData.TheSerifHandLightFBBox, false, true, true, false, 0, 0);
    /**
     * 50/200 with the second flag; one file. The table row just before its own passes null.
     */
    private static final MultiMaster MM_TisaOffcSerifProThin = new MultiMaster("Tisa-Offc-Serif-Pro-Thin", (short)50, (short)200, (short)50, (short)200, (short)0, MultiMasterData.TisaOffcSerifProThinFBBox, false, true, false, false, 0, 0);
    /**
     * 100/500 with the second flag; four files.
     */
    private static final MultiMaster MM_WalbaumDisplay = new MultiMaster("Walbaum-Display", (short)100, (short)500, (short)100, (short)500, (short)0, MultiMasterData.WalbaumDisplayFBBox, false, true, false, false, 0, 0);
    /**
     * 600/900; slots one and three filled.
     */
    private static final MultiMaster MM_WalbaumDisplayHeavy = new MultiMaster("Walbaum-Display-Heavy", (short)600, (short)900, (short)600, (short)900, (short)0, MultiMasterData.WalbaumDisplayHeavyFBBox, false, true, false, false, 0, 0);
    /**
     * 50/200; slots one and three filled.
     */
    private static final MultiMaster MM_WalbaumDisplayLight = new MultiMaster("Walbaum-Display-Light", (short)50, (short)200, (short)50, (short)200, (short)0, MultiMasterData.WalbaumDisplayLightFBBox, false, true, false, false, 0, 0);
    /**
     * 200/600; slots one and three filled.
     */
    private static final MultiMaster MM_WalbaumDisplaySemibold = new MultiMaster("Walbaum-Display-Semibold", (short)200, (short)600, (short)200, (short)600, (short)0, MultiMasterData.WalbaumDisplaySemiboldFBBox, false, true, false, false, 0, 0);
    /**
     * 150/550; four files.
     */
    private static final MultiMaster MM_WalbaumHeading = new MultiMaster("Walbaum-Heading", (short)150, (short)550, (short)150, (short)550, (short)0, MultiMasterData.WalbaumHeadingFBBox, false, true, false, false, 0, 0);
    /**
     * 100/400; four files.
     */
    private static final MultiMaster MM_WalbaumText = new MultiMaster("Walbaum-Text", (short)100, (short)400, (short)100, (short)400, (short)0, MultiMasterData.WalbaumTextFBBox, false, true, false, false, 0, 0);
    /**
     * 150/350 with the fourth flag. Its row's file names are long digit strings, so the family
     * string is the only readable link to this constant.
     */
    private static final MultiMaster MM_Bierstadt = new MultiMaster("Bierstadt", (short)150, (short)350, (short)150, (short)350, (short)0, MultiMasterData.BierstadtFBBox, false, false, false, true, 0, 0);
    /**
     * 125/325; two files.
     */
    private static final MultiMaster MM_BierstadtDisplay = new MultiMaster("Bierstadt-Display", (short)125, (short)325, (short)125, (short)325, (short)0, MultiMasterData.BierstadtDisplayFBBox, false, false, false, true, 0, 0);
    /**
     * 100/300 with no flags; four files.
     */
    private static final MultiMaster MM_Grandview = new MultiMaster("Grandview", (short)100, (short)300, (short)100, (short)300, (short)0, MultiMasterData.GrandviewFBBox, false, false, false, false, 0, 0);
    /**
     * 80/280; slots one and three filled.
     */
    private static final MultiMaster MM_GrandviewDisplay = new MultiMaster("Grandview-Display", (short)80, (short)280, (short)80, (short)280, (short)0, MultiMasterData.GrandviewDisplayFBBox, false, false, false, false, 0, 0);
    /**
     * 110/375 with the fourth flag; four files.
     */
    private static final MultiMaster MM_Seaford = new MultiMaster("Seaford", (short)110, (short)375, (short)110, (short)375, (short)0, MultiMasterData.SeafordFBBox, false, false, false, true, 0, 0);
    /**
     * 100/250; slots one and three filled.
     */
    private static final MultiMaster MM_SeafordDisplay = new MultiMaster("Seaford-Display", (short)100, (short)250, (short)100, (short)250, (short)0, MultiMasterData.SeafordDisplayFBBox, false, false, false, true, 0, 0);
    /**
     * 200/450; the next constant is identical.
     */
    private static final MultiMaster MM_Skeena = new MultiMaster("Skeena", (short)200, (short)450, (short)200, (short)450, (short)0, MultiMasterData.SkeenaFBBox, false, false, false, true, 0, 0);
    /**
     * Same as the line above; four files.
     */
    private static final MultiMaster MM_SkeenaDisplay = new MultiMaster("Skeena-Display", (short)200, (short)450, (short)200, (short)450, (short)0, MultiMasterData.SkeenaDisplayFBBox, false, false, false, true, 0, 0);
    /**
     * 120/275; the next constant is identical.
     */
    private static final MultiMaster MM_Tenorite = new MultiMaster("Tenorite", (short)120, (short)275, (short)120, (short)275, (short)0, MultiMasterData.TenoriteFBBox, false, false, false, true, 0, 0);
    /**
     * The last constant, matching the one above. Like every static here, it is built before the
     * instance array below reads it.
     */
    private static final MultiMaster MM_TenoriteDisplay = new MultiMaster("Tenorite-Display", (short)120, (short)275, (short)120, (short)275, (short)0, MultiMasterData.TenoriteDisplayFBBox, false, false, false, true, 0, 0);

    /**
     * Written with an L suffix because 2357436262 is larger than the int maximum of 2147483647;
     * without the suffix the literal would not compile. The field is public, static and not final,
     * so any code can reassign it.
     */
    public static long specChecksum = 2357436262L;

    /**
     * Each row passes a family name, then four pairs of the four-character String "null" (a
     * literal, not a null reference) each followed by a file name, then 0.0125, false, and a
     * MultiMaster constant or a real null. Every row in the groups under the Japanese, Chinese,
     * Korean and Thai headings passes null. Collection file names carry '#' and a number. Several
     * rows share one .ttc file with different numbers, and a few rows repeat the exact same file
     * string.
     */
    public PSTargetFontFamily[] fontNameTable = {
        new PSTargetFontFamily("Abadi-MT-Condensed-Extra-Bold", "null", "AbadiMTCondensedExtraBold.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_AbadiMTCondensedExtraBold),
        new PSTargetFontFamily("Abadi-MT-Condensed-Light", "null", "AbadiMTCondensedLight.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_AbadiMTCondensedLight),
        new PSTargetFontFamily("Agency-FB", "null", "AGENCYR.ttf", "null", "AGENCYB.ttf", "null", "", "null", "", 0.0125, false, MM_AgencyFB),
        new PSTargetFontFamily("Albertus-MT-Std", "null", "AlbertusMTStd.otf", "null", "", "null", "", "null", "", 0.0125, false, MM_AlbertusMTStd),
        new PSTargetFontFamily("Algerian", "null", "ALGER.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Algerian),
        new PSTargetFontFamily("American-Typewriter", "null", "AmericanTypewriter.ttf", "null", "AmericanTypewriter-Bold.ttf", "null", "", "null", "", 0.0125, false, MM_AmericanTypewriter),
        new PSTargetFontFamily("American-Typewriter-Condensed", "null", "AmericanTypewriter-Condensed.ttf", "null", "AmericanTypewriter-CondensedBold.ttf", "null", "", "null", "", 0.0125, false, MM_AmericanTypewriterCondensed),
        new PSTargetFontFamily("American-Typewriter-Condensed-L", "null", "AmericanTypewriter-CondensedLight.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_AmericanTypewriterCondensedL),
        new PSTargetFontFamily("Andale-Mono", "null", "andalemo.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_AndaleMono),
        new PSTargetFontFamily("Andalus", "null", "andlso_0.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("AndroidClock-Large", "null", "AndroidClock_Solid.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_AndroidClockLarge),
        new PSTargetFontFamily("Apple-Casual", "null", "AppleCasual.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_AppleCasual),
        new PSTargetFontFamily("Apple-Chancery", "null", "PS_24516.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_AppleChancery),
        new PSTargetFontFamily("Arial", "null", "arial.ttf", "null", "arialbd.ttf", "null", "ariali.ttf", "null", "arialbi.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Arial-Unicode-MS", "null", "ARIALUNI.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ArialUnicodeMS),
        new PSTargetFontFamily("Arial-Black", "null", "ariblk.ttf", "null", "ariblk.ttf", "null", "", "null", "", 0.0125, false, MM_ArialBlack),
        new PSTargetFontFamily("Arial-Narrow", "null", "arialn.ttf", "null", "arialnb.ttf", "null", "arialni.ttf", "null", "arialnbi.ttf", 0.0125, false, MM_ArialNarrow),
        new PSTargetFontFamily("Arial-Rounded-MT-Bold", "null", "arlrdbd.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ArialRoundedMTBold),
        new PSTargetFontFamily("Balker", "null", "BALKER__.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Balker),
        new PSTargetFontFamily("Baskerville", "null", "Baskerville.ttf", "null", "Baskerville-Bold.ttf", "null", "Baskerville-Italic.ttf", "null", "Baskerville-BoldItalic.ttf", 0.0125, false, MM_Baskerville),
        new PSTargetFontFamily("Baskerville-Old-Face", "null", "BASKVILL.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_BaskervilleOldFace),
        new PSTargetFontFamily("Baskerville-Semibold", "null", "Baskerville-Semibold.ttf", "null", "", "null", "Baskerville-SemiboldItalic.ttf", "null", "", 0.0125, false, MM_BaskervilleSemibold),
        new PSTargetFontFamily("Bauhaus-93", "null", "bauhs93.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Bauhaus93),
        new PSTargetFontFamily("Beesknees-ITC", "null", "beesknees-itc-2.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_BeeskneesITC),
        new PSTargetFontFamily("Bell-MT", "null", "BELL.TTF", "null", "BELLB.TTF", "null", "BELLI.TTF", "null", "", 0.0125, false, MM_BellMT),
        new PSTargetFontFamily("Berlin-Sans-FB", "null", "brlnsr.ttf", "null", "brlnsb.ttf", "null", "", "null", "", 0.0125, false, MM_BerlinSansFB),
        new PSTargetFontFamily("Berlin-Sans-FB-Demi", "null", "brlnsdb.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_BerlinSansFBDemi),
        new PSTargetFontFamily("Bernard-MT-Condensed", "null", "BERNHC.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_BernardMTCondensed),
        new PSTargetFontFamily("Big-Caslon", "null", "BigCaslon-Medium.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_BigCaslon),
        new PSTargetFontFamily("Biondi", "null", "biondi.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Biondi),
        new PSTargetFontFamily("Bitstream-Charter", "null", "Bitstream Charter.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_BitstreamCharter),
        new PSTargetFontFamily("Bitstream-Vera-Sans", "null", "Vera_0.ttf", "null", "VeraBd_0.ttf", "null", "VeraIt_0.ttf", "null", "VeraBI_0.ttf", 0.0125, false, MM_BitstreamVeraSans),
        new PSTargetFontFamily("Bitstream-Vera-Sans-Mono", "null", "VeraMono.ttf", "null", "VeraMoBd.ttf", "null", "VeraMoIt.ttf", "null", "VeraMoBI.ttf", 0.0125, false, MM_BitstreamVeraSansMono),
        new PSTargetFontFamily("Bitstream-Vera-Serif", "null", "VeraSe.ttf", "null", "VeraSeBd.ttf", "null", "", "null", "", 0.0125, false, MM_BitstreamVeraSerif),
        new PSTargetFontFamily("Blackadder-ITC", "null", "ITCBLKAD.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_BlackadderITC),
        new PSTargetFontFamily("Bodoni-MT", "null", "bod_r.ttf", "null", "bod_b.ttf", "null", "bod_i.ttf", "null", "bod_bi.ttf", 0.0125, false, MM_BodoniMT),
        new PSTargetFontFamily("Bodoni-MT-Black", "null", "bod_blar.ttf", "null", "bod_blar.ttf", "null", "bod_blai.ttf", "null", "bod_blai.ttf", 0.0125, false, MM_BodoniMTBlack),
        new PSTargetFontFamily("Bodoni-MT-Condensed", "null", "bod_cr.ttf", "null", "bod_cb.ttf", "null", "bod_ci.ttf", "null", "bod_cbi.ttf", 0.0125, false, MM_BodoniMTCondensed),
        new PSTargetFontFamily("Bodoni-MT-Poster-Compressed", "null", "bod_pstc.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_BodoniMTPosterCompressed),
        new PSTargetFontFamily("Book-Antiqua", "null", "BKANT.TTF", "null", "ANTQUAB.TTF", "null", "ANTQUAI.TTF", "null", "ANTQUABI.TTF", 0.0125, false, MM_BookAntiqua),
        new PSTargetFontFamily("Bookman-Old-Style", "null", "BOOKOS.ttf", "null", "BOOKOSB.ttf", "null", "BOOKOSI.ttf", "null", "BOOKOSBI.ttf", 0.0125, false, MM_BookmanOldStyle),
        new PSTargetFontFamily("Bradley-Hand-ITC", "null", "BRADHITC.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_BradleyHandITC),
        new PSTargetFontFamily("Braggadocio", "null", "Braggadocio.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Braggadocio),
        new PSTargetFontFamily("Britannic-Bold", "null", "BRITANIC.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_BritannicBold),
        new PSTargetFontFamily("Broadway", "null", "BROADW.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Broadway),
        new PSTargetFontFamily("Broadway-BT", "null", "TT0131M_.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_BroadwayBT),
        new PSTargetFontFamily("Brush-Script-MT", "null", "brushsci.ttf", "null", "", "null", "brushsci.ttf", "null", "", 0.0125, false, MM_BrushScriptMT),
        new PSTargetFontFamily("Calibri", "null", "calibri.ttf", "null", "calibrib.ttf", "null", "calibrii.ttf", "null", "calibriz.ttf", 0.0125, false, MM_Calibri),
        new PSTargetFontFamily("Calibri-Light", "null", "CalibriL.ttf", "null", "", "null", "CalibriLI.ttf", "null", "", 0.0125, false, MM_CalibriLight),
        new PSTargetFontFamily("Californian-FB", "null", "califr.ttf", "null", "califb.ttf", "null", "califi.ttf", "null", "", 0.0125, false, MM_CalifornianFB),
        new PSTargetFontFamily("Calisto-MT", "null", "CALIST.TTF", "null", "CALISTB.TTF", "null", "CALISTI.TTF", "null", "CALISTBI.TTF", 0.0125, false, MM_CalistoMT),
        new PSTargetFontFamily("Cambria", "null", "cambria.ttc#1", "null", "cambriab.ttf", "null", "cambriai.ttf", "null", "cambriaz.ttf", 0.0125, false, MM_Cambria),
        new PSTargetFontFamily("Cambria-Math", "null", "cambria.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, MM_CambriaMath),
        new PSTargetFontFamily("Capitals", "null", "CapitalsRegular.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Capitals),
        new PSTargetFontFamily("Candara", "null", "candara.ttf", "null", "candarab.ttf", "null", "candarai.ttf", "null", "candaraz.ttf", 0.0125, false, MM_Candara),
        new PSTargetFontFamily("Castellar", "null", "CASTELAR.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_Castellar),
        new PSTargetFontFamily("Centaur", "null", "CENTAUR.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_Centaur),
        new PSTargetFontFamily("Century", "null", "CENTURY.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Century),
        new PSTargetFontFamily("Century-Gothic", "null", "gothic.ttf", "null", "gothicb.ttf", "null", "gothici.ttf", "null", "gothicbi.ttf", 0.0125, false, MM_CenturyGothic),
        new PSTargetFontFamily("Century-Schoolbook", "null", "censcbk.ttf", "null", "schlbkb.ttf", "null", "schlbki.ttf", "null", "schlbkbi.ttf", 0.0125, false, MM_CenturySchoolbook),
        new PSTargetFontFamily("Century-Schoolbook-L", "null", "century-schoolbook-l-roman.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_CenturySchoolbookL),
        new PSTargetFontFamily("Chalkboard", "null", "Chalkboard.ttf", "null", "Chalkboard-Bold.ttf", "null", "", "null", "", 0.0125, false, MM_Chalkboard),
        new PSTargetFontFamily("ChalkDust", "null", "chalkdust.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ChalkDust),
        new PSTargetFontFamily("Chalkduster", "null", "Chalkduster.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Chalkduster),
        new PSTargetFontFamily("Chiller", "null", "CHILLER.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Chiller),
        new PSTargetFontFamily("Clockopia", "null", "Clockopia.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Clockopia),
        new PSTargetFontFamily("Cochin", "null", "Cochin.ttf", "null", "Cochin-Bold.ttf", "null", "Cochin-Italic.ttf", "null", "", 0.0125, false, MM_Cochin),
        new PSTargetFontFamily("Colonna-MT", "null", "colonna.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ColonnaMT),
        new PSTargetFontFamily("Comic-Sans-MS", "null", "comic.ttf", "null", "comicbd.ttf", "null", "", "null", "", 0.0125, false, MM_ComicSansMS),
        new PSTargetFontFamily("Consolas", "null", "consola.ttf", "null", "consolab.ttf", "null", "consolai.ttf", "null", "consolaz.ttf", 0.0125, false, MM_Consolas),
        new PSTargetFontFamily("Constantia", "null", "constan.ttf", "null", "constanb.ttf", "null", "constani.ttf", "null", "constanz.ttf", 0.0125, false, MM_Constantia),
        new PSTargetFontFamily("Cooper-Black", "null", "coopbl.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_CooperBlack),
        new PSTargetFontFamily("Copperplate", "null", "Copperplate.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Copperplate),
        new PSTargetFontFamily("Copperplate-Gothic-Bold", "null", "coprgtb.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_CopperplateGothicBold),
        new PSTargetFontFamily("Copperplate-Gothic-Light", "null", "coprgtl.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_CopperplateGothicLight),
        new PSTargetFontFamily("Corbel", "null", "corbel.ttf", "null", "corbelb.ttf", "null", "corbeli.ttf", "null", "corbelz.ttf", 0.0125, false, MM_Corbel),
        new PSTargetFontFamily("Courier-New", "null", "cour.ttf", "null", "courbd.ttf", "null", "couri.ttf", "null", "courbi.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Curlz-MT", "null", "curlz___.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("DejaVu-Sans", "null", "DejaVuSans_0.ttf", "null", "DejaVuSans-Bold_0.ttf", "null", "DejaVuSans-Oblique_0.ttf", "null", "DejaVuSans-BoldOblique_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("DejaVu-Sans-Condensed", "null", "DejaVuSansCondensed_0.ttf", "null", "DejaVuSansCondensed-Bold_0.ttf", "null", "DejaVuSansCondensed-Oblique_0.ttf", "null", "DejaVuSansCondensed-BoldOblique_0.ttf", 0.0125, false, MM_DejaVuSansCondensed),
        new PSTargetFontFamily("DejaVu-Sans-Mono", "null", "DejaVuSansMono_0.ttf", "null", "DejaVuSansMono-Bold_0.ttf", "null", "DejaVuSansMono-Oblique_0.ttf", "null", "DejaVuSansMono-BoldOblique_0.ttf", 0.0125, false, MM_DejaVuSansMono),
        new PSTargetFontFamily("DejaVu-Serif", "null", "DejaVuSerif_0.ttf", "null", "DejaVuSerif-Bold_0.ttf", "null", "DejaVuSerif-Italic_0.ttf", "null", "DejaVuSerif-BoldItalic_0.ttf", 0.0125, false, MM_DejaVuSerif),
        new PSTargetFontFamily("DejaVu-Serif-Condensed", "null", "DejaVuSerifCondensed_0.ttf", "null", "DejaVuSerifCondensed-Bold_0.ttf", "null", "DejaVuSerifCondensed-Italic_0.ttf", "null", "DejaVuSerifCondensed-BoldItalic_0.ttf", 0.0125, false, MM_DejaVuSerifCondensed),
        new PSTargetFontFamily("Desdemona", "null", "Desdemona.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Desdemona),
        new PSTargetFontFamily("Dialog", "null", "ufonts.com_dialog.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Dialog),
        new PSTargetFontFamily("Didot", "null", "Didot.ttf", "null", "Didot-Bold.ttf", "null", "Didot-Italic.ttf", "null", "", 0.0125, false, MM_Didot),
        new PSTargetFontFamily("Domestic-Manners", "null", "Domestic_Manners.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_DomesticManners),
        new PSTargetFontFamily("Droid-Sans", "null", "DroidSans.ttf", "null", "DroidSans-Bold.ttf", "null", "", "null", "", 0.0125, false, MM_DroidSans),
        new PSTargetFontFamily("Droid-Sans-Mono", "null", "DroidSansMono.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_DroidSansMono),
        new PSTargetFontFamily("Droid-Serif", "null", "DroidSerif-Regular.ttf", "null", "DroidSerif-Bold.ttf", "null", "DroidSerif-Italic.ttf", "null", "DroidSerif-BoldItalic.ttf", 0.0125, false, MM_DroidSerif),
        new PSTargetFontFamily("Dustismo", "null", "Dustismo.ttf", "null", "dustismo_bold.ttf", "null", "dustismo_italic.ttf", "null", "dustismo_bold_italic.ttf", 0.0125, false, MM_Dustismo),
        new PSTargetFontFamily("Edwardian-Script-ITC", "null", "362.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_EdwardianScriptITC),
        new PSTargetFontFamily("Elephant", "null", "ELEPHNT.ttf", "null", "", "null", "ELEPHNTI.ttf", "null", "", 0.0125, false, MM_Elephant),
        new PSTargetFontFamily("English111-Vivace-BT", "null", "english-111-vivace-bt-3714.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_English111VivaceBT),
        new PSTargetFontFamily("Engravers-MT", "null", "ENGR.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_EngraversMT),
        new PSTargetFontFamily("Eras-Bold-ITC", "null", "ERASBD.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ErasBoldITC),
        new PSTargetFontFamily("Eras-Demi-ITC", "null", "ERASDEMI.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ErasDemiITC),
        new PSTargetFontFamily("Eras-Light-ITC", "null", "ERASLGHT.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ErasLightITC),
        new PSTargetFontFamily("Eras-Medium-ITC", "null", "ERASMD.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ErasMediumITC),
        new PSTargetFontFamily("Eras-Ultra-ITC", "null", "Eras-Ultra-Itc.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ErasUltraITC),
        new PSTargetFontFamily("Estrangelo-Edessa", "null", "estre.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Eurostile", "null", "Eurosti.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Eurostile),
        new PSTargetFontFamily("Felix-Titling", "null", "FELIXTI.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_FelixTitling),
        new PSTargetFontFamily("Footlight-MT-Light", "null", "FTLTLT.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_FootlightMTLight),
        new PSTargetFontFamily("Forte", "null", "FORTE.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Forte),
        new PSTargetFontFamily("Franklin-Gothic-Book", "null", "frabk.ttf", "null", "", "null", "frabkit.ttf", "null", "", 0.0125, false, MM_FranklinGothicBook),
        new PSTargetFontFamily("Franklin-Gothic-Demi", "null", "FRADM.ttf", "null", "", "null", "FRADMIT.ttf", "null", "", 0.0125, false, MM_FranklinGothicDemi),
        new PSTargetFontFamily("Franklin-Gothic-Demi-Cond", "null", "FRADMCN.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_FranklinGothicDemiCond),
        new PSTargetFontFamily("Franklin-Gothic-Heavy", "null", "FRAHV.ttf", "null", "", "null", "FRAHVIT.ttf", "null", "", 0.0125, false, MM_FranklinGothicHeavy),
        new PSTargetFontFamily("Franklin-Gothic-Medium", "null", "framd.ttf", "null", "", "null", "framdit.ttf", "null", "", 0.0125, false, MM_FranklinGothicMedium),
        new PSTargetFontFamily("Franklin-Gothic-Medium-Cond", "null", "FRAMDCN.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_FranklinGothicMediumCond),
        new PSTargetFontFamily("FreeMono", "null", "FreeMono.ttf", "null", "FreeMonoBold.ttf", "null", "FreeMonoOblique.ttf", "null", "FreeMonoBoldOblique.ttf", 0.0125, false, MM_FreeMono),
        new PSTargetFontFamily("FreeSans", "null", "FreeSans.ttf", "null", "FreeSansBold.ttf", "null", "FreeSansOblique.ttf", "null", "FreeSansBoldOblique.ttf", 0.0125, false, MM_FreeSans),
        new PSTargetFontFamily("French-Script-MT", "null", "FRSCRIPT.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_FrenchScriptMT),
        new PSTargetFontFamily("Freestyle-Script", "null", "FREESCPT.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_FreestyleScript),
        new PSTargetFontFamily("Futura", "null", "Futura-Medium.ttf", "null", "", "null", "", "null", "Futura-MediumItalic.ttf", 0.0125, false, MM_Futura),
        new PSTargetFontFamily("Futura-Condensed", "null", "Futura-CondensedMedium.ttf", "null", "Futura-CondensedExtraBold.ttf", "null", "", "null", "", 0.0125, false, MM_FuturaCondensed),
        new PSTargetFontFamily("Gabriola", "null", "Gabriola.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Gabriola),
        new PSTargetFontFamily("Garamond", "null", "gara.ttf", "null", "garabd.ttf", "null", "garait.ttf", "null", "", 0.0125, false, MM_Garamond),
        new PSTargetFontFamily("Garamond-MT-Std-Italic-Alt", "null", "GaramondMTStd-ItalicAlt.otf", "null", "", "null", "", "null", "", 0.0125, false, MM_GaramondMTStdItalicAlt),
        new PSTargetFontFamily("Garth-Graphic-Pro", "null", "GarthGraphicPro-Regular.otf", "null", "GarthGraphicPro-Bold.otf", "null", "GarthGraphicPro-Italic.otf", "null", "GarthGraphicPro-BoldIt.otf", 0.0125, false, MM_GarthGraphicPro),
        new PSTargetFontFamily("Garth-Graphic-Pro-Black", "null", "GarthGraphicPro-Black.otf", "null", "", "null", "", "null", "", 0.0125, false, MM_GarthGraphicProBlack),
        new PSTargetFontFamily("Garth-Graphic-Pro-Cond", "null", "GarthGraphicPro-Cond.otf", "null", "GarthGraphicPro-BoldCn.otf", "null", "", "null", "", 0.0125, false, MM_GarthGraphicProCond),
        new PSTargetFontFamily("Garth-Graphic-Pro-Extra-Bold", "null", "GarthGraphicPro-ExtraBold.otf", "null", "", "null", "", "null", "", 0.0125, false, MM_GarthGraphicProExtraBold),
        new PSTargetFontFamily("Geneva", "null", "Geneva.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Geneva),
        new PSTargetFontFamily("Gentium", "null", "Gentium-R.ttf", "null", "", "null", "Gentium-I.ttf", "null", "", 0.0125, false, MM_Gentium),
        new PSTargetFontFamily("Georgia", "null", "georgia.ttf", "null", "georgiab.ttf", "null", "georgiai.ttf", "null", "georgiaz.ttf", 0.0125, false, MM_Georgia),
        new PSTargetFontFamily("Gigi", "null", "GIGI.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Gigi),
        new PSTargetFontFamily("Gill-Facia-MT-Std", "null", "GillFaciaMTStd-Regular.otf", "null", "", "null", "GillFaciaMTStd-Italic.otf", "null", "", 0.0125, false, MM_GillFaciaMTStd),
        new PSTargetFontFamily("Gill-Sans-MT", "null", "gil_____.ttf", "null", "gilb____.ttf", "null", "gili____.ttf", "null", "gilbi___.ttf", 0.0125, false, MM_GillSansMT),
        new PSTargetFontFamily("Gill-Sans-MT-Condensed", "null", "gilc____.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_GillSansMTCondensed),
        new PSTargetFontFamily("Gill-Sans-MT-Ext-Condensed", "null", "glecb.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_GillSansMTExtCondensed),
        new PSTargetFontFamily("Gill-Sans-MT-Ext-Condensed-Bold", "null", "glsnecb.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_GillSansMTExtCondensedBold),
        new PSTargetFontFamily("Gill-Sans-Ultra-Bold", "null", "gilsanub.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_GillSansUltraBold),
        new PSTargetFontFamily("Gloucester-MT-Extra-Condensed", "null", "GLECB.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_GloucesterMTExtraCondensed),
        new PSTargetFontFamily("Goudy-Old-Style", "null", "goudos.ttf", "null", "goudosb.ttf", "null", "goudosi.ttf", "null", "", 0.0125, false, MM_GoudyOldStyle),
        new PSTargetFontFamily("Goudy-Stout", "null", "GOUDYSTO.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_GoudyStout),
        new PSTargetFontFamily("Haettenschweiler", "null", "HATTEN.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_Haettenschweiler),
        new PSTargetFontFamily("Harlow-Solid-Italic", "null", "HARLOWSI.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_HarlowSolidItalic),
        new PSTargetFontFamily("Harrington", "null", "HARNGTON.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_Harrington),
        new PSTargetFontFamily("HeadLineA", "null", "JCHEadA.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_HeadLineA),
        new PSTargetFontFamily("Helvetica", "null", "Helvetica.ttf", "null", "Helvetica-Bold.ttf", "null", "Helvetica-Oblique.ttf", "null", "Helvetica-BoldOblique.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Helvetica-Neue", "null", "HelveticaNeue.ttf", "null", "HelveticaNeue-Bold.ttf", "null", "HelveticaNeue-Italic.ttf", "null", "HelveticaNeue-BoldItalic.ttf", 0.0125, false, MM_HelveticaNeue),
        new PSTargetFontFamily("Helvetica-Neue-Black-Condensed", "null", "HelveticaNeue-CondensedBlack.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_HelveticaNeueBlackCondensed),
        new PSTargetFontFamily("Helvetica-Neue-Bold-Condensed", "null", "HelveticaNeue-CondensedBold.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_HelveticaNeueBoldCondensed),
        new PSTargetFontFamily("Helvetica-Neue-Light", "null", "HelveticaNeue-Light.ttf", "null", "", "null", "HelveticaNeue-LightItalic.ttf", "null", "", 0.0125, false, MM_HelveticaNeueLight),
        new PSTargetFontFamily("Helvetica-Neue-Medium", "null", "HelveticaNeue-Medium.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_HelveticaNeueMedium),
        new PSTargetFontFamily("Helvetica-Neue-UltraLight", "null", "HelveticaNeue-UltraLight.ttf", "null", "", "null", "HelveticaNeue-UltraLightItalic.ttf", "null", "", 0.0125, false, MM_HelveticaNeueUltraLight),
        new PSTargetFontFamily("Herculanum", "null", "Herculanum_0.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Herculanum),
        new PSTargetFontFamily("High-Tower-Text", "null", "HTOWERT.ttf", "null", "", "null", "HTOWERTI.ttf", "null", "", 0.0125, false, MM_HighTowerText),
        new PSTargetFontFamily("Hoefler-Text", "null", "HoeflerText-Regular.ttf", "null", "HoeflerText-Black.ttf", "null", "HoeflerText-Italic.ttf", "null", "HoeflerText-BlackItalic.ttf", 0.0125, false, MM_HoeflerText),
        new PSTargetFontFamily("Hoefler-Text-Black", "null", "HoeflerText-Black.ttf", "null", "", "null", "HoeflerText-BlackItalic.ttf", "null", "", 0.0125, false, MM_HoeflerTextBlack),
        new PSTargetFontFamily("HP-Simplified", "null", "HPSimplified_Rg.ttf", "null", "HPSimplified.ttf", "null", "HPSimplified_It.ttf", "null", "HPSimplified_BdIt.ttf", 0.0125, false, MM_HPSimplified),
        new PSTargetFontFamily("HP-Simplified-Light", "null", "HPSimplified_Lt.ttf", "null", "", "null", "HPSimplified_LtIt.ttf", "null", "", 0.0125, false, MM_HPSimplifiedLight),
        new PSTargetFontFamily("Imprint-MT-Shadow", "null", "IMPRISHA.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_ImprintMTShadow),
        new PSTargetFontFamily("Impact", "null", "impact.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Impact),
        new PSTargetFontFamily("Informal-Roman", "null", "INFROMAN.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_InformalRoman),
        new PSTargetFontFamily("Jokerman", "null", "JOKERMAN.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Jokerman),
        new PSTargetFontFamily("Juice-ITC", "null", "JUICE___.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_JuiceITC),
        new PSTargetFontFamily("Kristen-ITC", "null", "ITCKRIST.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_KristenITC),
        new PSTargetFontFamily("Kunstler-Script", "null", "KUNSTLER.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_KunstlerScript),
        new PSTargetFontFamily("Liberation-Mono", "null", "LiberationMono-Regular.ttf", "null", "LiberationMono-Bold.ttf", "null", "LiberationMono-Italic.ttf", "null", "LiberationMono-BoldItalic.ttf", 0.0125, false, MM_LiberationMono),
        new PSTargetFontFamily("Liberation-Sans", "null", "LiberationSans-Regular.ttf", "null", "LiberationSans-Bold.ttf", "null", "LiberationSans-Italic.ttf", "null", "LiberationSans-BoldItalic.ttf", 0.0125, false, MM_LiberationSans),
        new PSTargetFontFamily("Liberation-Sans-Narrow", "null", "LiberationSansNarrow-Regular.ttf", "null", "LiberationSansNarrow-Bold.ttf", "null", "LiberationSansNarrow-Italic.ttf", "null", "LiberationSansNarrow-BoldItalic.ttf", 0.0125, false, MM_LiberationSansNarrow),
        new PSTargetFontFamily("Liberation-Serif", "null", "LiberationSerif-Regular.ttf", "null", "LiberationSerif-Bold.ttf", "null", "LiberationSerif-Italic.ttf", "null", "LiberationSerif-BoldItalic.ttf", 0.0125, false, MM_LiberationSerif),
        new PSTargetFontFamily("Lucida-Blackletter", "null", "LucidaBlackletter.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_LucidaBlackletter),
        new PSTargetFontFamily("Lucida-Bright", "null", "LBRITE.TTF", "null", "LBRITED.TTF", "null", "LBRITEI.TTF", "null", "LBRITEDI.TTF", 0.0125, false, MM_LucidaBright),
        new PSTargetFontFamily("Lucida-Calligraphy", "null", "lcallig.ttf", "null", "", "null", "lcallig.ttf", "null", "", 0.0125, false, MM_LucidaCalligraphy),
        new PSTargetFontFamily("Lucida-Console", "null", "lucon.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_LucidaConsole),
        new PSTargetFontFamily("Lucida-Fax", "null", "LFAX.TTF", "null", "LFAXD.TTF", "null", "LFAXI.TTF", "null", "LFAXDI.TTF", 0.0125, false, MM_LucidaFax),
        new PSTargetFontFamily("Lucida-Grande", "null", "lucida grande bold.ttf", "null", "lucida grande bold.ttf", "null", "", "null", "", 0.0125, false, MM_LucidaGrande),
        new PSTargetFontFamily("Lucida-Handwriting", "null", "lhandw.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_LucidaHandwriting),
        new PSTargetFontFamily("Lucida-Sans", "null", "lsans.ttf", "null", "lsansd.ttf", "null", "lsansi.ttf", "null", "lsansdi.ttf", 0.0125, false, MM_LucidaSans),
        new PSTargetFontFamily("Lucida-Sans-Typewriter", "null", "LTYPE.TTF", "null", "LTYPEB.TTF", "null", "LTYPEO.TTF", "null", "LTYPEBO.TTF", 0.0125, false, MM_LucidaSansTypewriter),
        new PSTargetFontFamily("Lucida-Sans-Unicode", "null", "l_10646.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_LucidaSansUnicode),
        new PSTargetFontFamily("Luxi-Mono", "null", "luximr.ttf", "null", "luximb.ttf", "null", "luximri.ttf", "null", "luximbi.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Luxi-Sans", "null", "luxisr.ttf", "null", "luxisb.ttf", "null", "luxisri.ttf", "null", "luxisbi.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Luxi-Serif", "null", "luxirr.ttf", "null", "luxirb.ttf", "null", "luxirri.ttf", "null", "luxirbi.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Magneto", "null", "MAGNETOB.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Magneto),
        new PSTargetFontFamily("Maiandra-GD", "null", "MAIAN.ttf", "null", "Maiandra_GD_Demi_Bold.ttf", "null", "Maiandra_GD_Italic.ttf", "null", "", 0.0125, false, MM_MaiandraGD),
        new PSTargetFontFamily("Mahogany-Script-Std", "null", "MahoganyScriptStd.otf", "null", "", "null", "", "null", "", 0.0125, false, MM_MahoganyScriptStd),
        new PSTargetFontFamily("Marker-Felt-Thin", "null", "MarkerFelt-Thin.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_MarkerFeltThin),
        new PSTargetFontFamily("Marker-Felt-Wide", "null", "MarkerFelt-Wide.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_MarkerFeltWide),
        new PSTargetFontFamily("Marlett", "null", "marlett.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Matisse-ITC", "null", "Matisse-ITC-Regular.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_MatisseITC),
        new PSTargetFontFamily("Matura-MT-Script-Capitals", "null", "MATURASC.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_MaturaMTScriptCapitals),
        new PSTargetFontFamily("Mead-Bold", "null", "mead-bold.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_MeadBold),
        new PSTargetFontFamily("Menlo", "null", "Menlo-Regular.ttf", "null", "Menlo-Bold.ttf", "null", "Menlo-Italic.ttf", "null", "Menlo-BoldItalic.ttf", 0.0125, false, MM_Menlo),
        new PSTargetFontFamily("Mercurius-Script-MT-Bold", "null", "mercurius-script-mt-bold.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_MercuriusScriptMTBold),
        new PSTargetFontFamily("Metal-Font", "null", "METAL.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_MetalFont),
        new PSTargetFontFamily("MgOpen-Canonica", "null", "MgOpenCanonicaRegular.ttf", "null", "MgOpenCanonicaBold.ttf", "null", "MgOpenCanonicaItalic.ttf", "null", "MgOpenCanonicaBoldItalic.ttf", 0.0125, false, MM_MgOpenCanonica),
        new PSTargetFontFamily("MgOpen-Cosmetica", "null", "MgOpenCosmeticaRegular.ttf", "null", "MgOpenCosmeticaBold.ttf", "null", "MgOpenCosmeticaOblique.ttf", "null", "MgOpenCosmeticaBoldOblique.ttf", 0.0125, false, MM_MgOpenCosmetica),
        new PSTargetFontFamily("MgOpen-Modata", "null", "MgOpenModataRegular.ttf", "null", "MgOpenModataBold.ttf", "null", "MgOpenModataOblique.ttf", "null", "MgOpenModataBoldOblique.ttf", 0.0125, false, MM_MgOpenModata),
        new PSTargetFontFamily("MgOpen-Moderna", "null", "MgOpenModernaRegular.ttf", "null", "MgOpenModernaBold.ttf", "null", "MgOpenModernaOblique.ttf", "null", "MgOpenModernaBoldOblique.ttf", 0.0125, false, MM_MgOpenModerna),
        new PSTargetFontFamily("Microsoft-Sans-Serif", "null", "micross.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Mistral", "null", "MISTRAL.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_Mistral),
        new PSTargetFontFamily("Monaco", "null", "Monaco.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Monaco),
        new PSTargetFontFamily("Modern-No.-20", "null", "mod20.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ModernNo20),
        new PSTargetFontFamily("Monotype-Corsiva", "null", "MTCORSVA.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_MonotypeCorsiva),
        new PSTargetFontFamily("Monotype-Sorts", "null", "mtsorts.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MS-Reference-Sans-Serif", "null", "REFSAN.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_MSReferenceSansSerif),
        new PSTargetFontFamily("MV-Boli", "null", "mvboli_0.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_MVBoli),
        new PSTargetFontFamily("News-Gothic-MT", "null", "nwgthc.ttf", "null", "nwgthcb.ttf", "null", "nwgthci.ttf", "null", "", 0.0125, false, MM_NewsGothicMT),
        new PSTargetFontFamily("Niagara-Engraved", "null", "NIAGENG.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_NiagaraEngraved),
        new PSTargetFontFamily("Niagara-Solid", "null", "NIAGSOL.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_NiagaraSolid),
        new PSTargetFontFamily("Nimbus-Mono-L", "null", "nimbus-mono-l-regular.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_NimbusMonoL),
        new PSTargetFontFamily("Nimbus-Roman-No9-L", "null", "nimbus-roman-no9-l-regular.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_NimbusRomanNo9L),
        new PSTargetFontFamily("Nimbus-Sans-L", "null", "nimbus-sans-l-regular.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_NimbusSansL),
        new PSTargetFontFamily("Old-English-Text-MT", "null", "oldengl.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_OldEnglishTextMT),
        new PSTargetFontFamily("Onyx", "null", "ONYX.TTF", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Optima", "null", "Optima-ExtraBlack.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Optima),
        new PSTargetFontFamily("Palace-Script-MT", "null", "palscri.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_PalaceScriptMT),
        new PSTargetFontFamily("Palatino", "null", "Palatino-Roman.ttf", "null", "Palatino-Bold.ttf", "null", "Palatino-Italic.ttf", "null", "Palatino-BoldItalic.ttf", 0.0125, false, MM_Palatino),
        new PSTargetFontFamily("Palatino-Linotype", "null", "pala.ttf", "null", "palab.ttf", "null", "palai.ttf", "null", "palabi.ttf", 0.0125, false, MM_PalatinoLinotype),
        new PSTargetFontFamily("Papyrus", "null", "Papyrus-Condensed.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Papyrus),
        new PSTargetFontFamily("Parchment", "null", "PARCHM.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Parchment),
        new PSTargetFontFamily("Penguin-Attack", "null", "PenguinAttack.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_PenguinAttack),
        new PSTargetFontFamily("Pepita-MT-Std", "null", "PepitaMTStd.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Perpetua", "null", "PER_____.TTF", "null", "PERB____.TTF", "null", "PERI____.TTF", "null", "PERBI___.TTF", 0.0125, false, MM_Perpetua),
        new PSTargetFontFamily("Perpetua-Titling-MT", "null", "PERTILI.TTF", "null", "PERTIBD.TTF", "null", "", "null", "", 0.0125, false, MM_PerpetuaTitlingMT),
        new PSTargetFontFamily("Perpetua-Titling-MT-Light", "null", "PERTILI.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_PerpetuaTitlingMTLight),
        new PSTargetFontFamily("Placard-MT-Condensed", "null", "Placard_MT_Condensed.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_PlacardMTCondensed),
        new PSTargetFontFamily("Plantagenet-Cherokee", "null", "plantc.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_PlantagenetCherokee),
        new PSTargetFontFamily("Playbill", "null", "PLAYBILL.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_Playbill),
        new PSTargetFontFamily("Poor-Richard", "null", "POORICH.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_PoorRichard),
        new PSTargetFontFamily("Pristina", "null", "PRISTINA.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Pristina),
        new PSTargetFontFamily("Rage-Italic", "null", "Rage.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_RageItalic),
        new PSTargetFontFamily("Ransom", "null", "ransom.ttf", "null", "ransom-bold.ttf", "null", "ransom-italic.ttf", "null", "ransom-bold-italic.ttf", 0.0125, false, MM_Ransom),
        new PSTargetFontFamily("Ravie", "null", "RAVIE.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Ravie),
        new PSTargetFontFamily("Roboto", "null", "Roboto-Regular.ttf", "null", "Roboto-Bold.ttf", "null", "Roboto-Italic.ttf", "null", "Roboto-BoldItalic.ttf", 0.0125, false, MM_Roboto),
        new PSTargetFontFamily("Roboto-Condensed", "null", "Roboto-Condensed.ttf", "null", "Roboto-BoldCondensed.ttf", "null", "Roboto-CondensedItalic.ttf", "null", "Roboto-BoldCondensedItalic.ttf", 0.0125, false, MM_RobotoCondensed),
        new PSTargetFontFamily("Rockwell", "null", "rock.ttf", "null", "rockb.ttf", "null", "rocki.ttf", "null", "rockbi.ttf", 0.0125, false, MM_Rockwell),
        new PSTargetFontFamily("Rockwell-Condensed", "null", "ROCC____.ttf", "null", "ROCCB___.ttf", "null", "", "null", "", 0.0125, false, MM_RockwellCondensed),
        new PSTargetFontFamily("Rockwell-Extra-Bold", "null", "rockeb.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_RockwellExtraBold),
        new PSTargetFontFamily("Script-MT-Bold", "null", "scriptbl.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ScriptMTBold),
        new PSTargetFontFamily("Segoe-Condensed", "null", "segoe.ttf", "null", "segoeb.ttf", "null", "", "null", "", 0.0125, false, MM_SegoeCondensed),
        new PSTargetFontFamily("Segoe-Print", "null", "segoepr.ttf", "null", "segoeprb.ttf", "null", "", "null", "", 0.0125, false, MM_SegoePrint),
        new PSTargetFontFamily("Segoe-Script", "null", "segoesc.ttf", "null", "segoescb.ttf", "null", "", "null", "", 0.0125, false, MM_SegoeScript),
        new PSTargetFontFamily("Segoe-UI", "null", "segoeui.ttf", "null", "segoeuib.ttf", "null", "segoeuii.ttf", "null", "segoeuiz.ttf", 0.0125, false, MM_SegoeUI),
        new PSTargetFontFamily("Segoe-UI-Light", "null", "segoeuil.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_SegoeUILight),
        new PSTargetFontFamily("Segoe-UI-Semibold", "null", "seguisb.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_SegoeUISemibold),
        new PSTargetFontFamily("Showcard-Gothic", "null", "SHOWG.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ShowcardGothic),
        new PSTargetFontFamily("Snap-ITC", "null", "SNAP____.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_SnapITC),
        new PSTargetFontFamily("Staccato222-BT", "null", "TT0610M.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Staccato222BT),
        new PSTargetFontFamily("Stencil", "null", "Stencil.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Stencil),
        new PSTargetFontFamily("Swis721-BT", "null", "swiss721bt-tt0005m.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Swis721BT),
        new PSTargetFontFamily("Swis721Greek-Lt-BT", "null", "swiss721greekltbt-tt6460m.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Swis721GreekLtBT),
        new PSTargetFontFamily("Swis721-Th-BT", "null", "swiss721thbt-tt0100m.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Swis721ThBT),
        new PSTargetFontFamily("Sylfaen", "null", "sylfaen.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Sylfaen),
        new PSTargetFontFamily("Symbol", "null", "symbol.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Tahoma", "null", "tahoma.ttf", "null", "tahomabd.ttf", "null", "", "null", "", 0.0125, false, MM_Tahoma),
        new PSTargetFontFamily("Tempus-Sans-ITC", "null", "TEMPSITC.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_TempusSansITC),
        new PSTargetFontFamily("Times-New-Roman", "null", "times.ttf", "null", "timesbd.ttf", "null", "timesi.ttf", "null", "timesbi.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Trebuchet-MS", "null", "trebuc.ttf", "null", "trebucbd.ttf", "null", "trebucit.ttf", "null", "trebucbi.ttf", 0.0125, false, MM_TrebuchetMS),
        new PSTargetFontFamily("Tw-Cen-MT", "null", "tcm_____.ttf", "null", "tcb_____.ttf", "null", "tcmi____.ttf", "null", "tcbi____.ttf", 0.0125, false, MM_TwCenMT),
        new PSTargetFontFamily("Tw-Cen-MT-Condensed", "null", "tccm____.ttf", "null", "tccb____.ttf", "null", "", "null", "", 0.0125, false, MM_TwCenMTCondensed),
        new PSTargetFontFamily("Tw-Cen-MT-Condensed-Extra-Bold", "null", "tcceb.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_TwCenMTCondensedExtraBold),
        new PSTargetFontFamily("Ubuntu", "null", "Ubuntu-R.ttf", "null", "Ubuntu-B.ttf", "null", "Ubuntu-RI.ttf", "null", "Ubuntu-BI.ttf", 0.0125, false, MM_Ubuntu),
        new PSTargetFontFamily("Ubuntu-Condensed", "null", "Ubuntu-C.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_UbuntuCondensed),
        new PSTargetFontFamily("Ubuntu-Light", "null", "Ubuntu-L.ttf", "null", "Ubuntu-M.ttf", "null", "Ubuntu-LI.ttf", "null", "Ubuntu-MI.ttf", 0.0125, false, MM_UbuntuLight),
        new PSTargetFontFamily("URW-Bookman-L", "null", "urw-bookman-l-light.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_URWBookmanL),
        new PSTargetFontFamily("URW-Chancery-L", "null", "urw-chancery-l-medium-italic.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_URWChanceryL),
        new PSTargetFontFamily("URW-Gothic-L", "null", "urw-gothic-l-book.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_URWGothicL),
        new PSTargetFontFamily("URW-Palladio-L", "null", "urw-palladio-l-roman.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_URWPalladioL),
        new PSTargetFontFamily("Utopia", "null", "Utopia-Regular.ttf", "null", "Utopia-Bold.ttf", "null", "Utopia-Italic.ttf", "null", "Utopia-BoldItalic.ttf", 0.0125, false, MM_Utopia),
        new PSTargetFontFamily("Verdana", "null", "verdana.ttf", "null", "verdanab.ttf", "null", "verdanai.ttf", "null", "verdanaz.ttf", 0.0125, false, MM_Verdana),
        new PSTargetFontFamily("Vivaldi", "null", "VIVALDII.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Vivaldi),
        new PSTargetFontFamily("Vladimir-Script", "null", "VLADIMIR.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_VladimirScript),
        new PSTargetFontFamily("Viner-Hand-ITC", "null", "VINERITC.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_VinerHandITC),
        new PSTargetFontFamily("Vrinda", "null", "vrinda.ttf", "null", "vrindab.ttf", "null", "", "null", "", 0.0125, false, MM_Vrinda),
        new PSTargetFontFamily("Webdings", "null", "WebPics.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Wide-Latin", "null", "LATINWD.TTF", "null", "", "null", "", "null", "", 0.0125, false, MM_WideLatin),
        new PSTargetFontFamily("Wingdings", "null", "wingding.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Wingdings-2", "null", "wingdng2.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Wingdings-3", "null", "wingdng3.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("ZapfDingbats-BT", "null", "ufonts.com_zapf-dingbats-bt-2.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),

        // Japanese
        new PSTargetFontFamily("Droid-Sans-Fallback", "null", "DroidSansFull.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGGothicE", "null", "HGRGE.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGPGothicE", "null", "HGRGE.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSGothicE", "null", "HGRGE.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSoeiPresenceEB", "null", "HGRPRE.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGPSoeiPresenceEB", "null", "HGRPRE.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSSoeiPresenceEB", "null", "HGRPRE.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGGyoshotai", "null", "HGRGY.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGPGyoshotai", "null", "HGRGY.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSGyoshotai", "null", "HGRGY.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGKyokashotai", "null", "HGRKK.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGPKyokashotai", "null", "HGRKK.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSKyokashotai", "null", "HGRKK.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGMinchoB", "null", "HGRMB.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGPMinchoB", "null", "HGRMB.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSMinchoB", "null", "HGRMB.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSoeiKakupoptai", "null", "HGRPP1.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGPSoeiKakupoptai", "null", "HGRPP1.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSSoeiKakupoptai", "null", "HGRPP1.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGMinchoE", "null", "HGRME.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGPMinchoE", "null", "HGRME.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSMinchoE", "null", "HGRME.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGGothicM", "null", "HGRGM.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGPGothicM", "null", "HGRGM.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSGothicM", "null", "HGRGM.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSoeiKakugothicUB", "null", "HGRSGU.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGPSoeiKakugothicUB", "null", "HGRSGU.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSSoeiKakugothicUB", "null", "HGRSGU.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGSeikaishotaiPRO", "null", "HGRSKP.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("HGMaruGothicMPRO", "null", "HGRSMP.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Kaku-Gothic-Std-W8", "null", "Hiragino Kaku Gothic Std W8.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Kaku-Gothic-StdN-W8", "null", "Hiragino Kaku Gothic StdN W8.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Kaku-Gothic-ProN-W3", "null", "Hiragino Kaku Gothic ProN W3.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Kaku-Gothic-ProN-W6", "null", "Hiragino Kaku Gothic ProN W6.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Maru-Gothic-Pro-W4", "null", "Hiragino Maru Gothic Pro W4.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Maru-Gothic-ProN-W4", "null", "Hiragino Maru Gothic ProN W4.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Mincho-Pro-W3", "null", "Hiragino Mincho Pro W3.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Mincho-ProN-W3", "null", "Hiragino Mincho ProN W3.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Mincho-Pro-W6", "null", "Hiragino Mincho Pro W6.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Mincho-ProN-W6", "null", "Hiragino Mincho ProN W6.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Sans-GB-W3", "null", "Hiragino Sans GB W3.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Hiragino-Sans-GB-W6", "null", "Hiragino Sans GB W6.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAGothic", "null", "ipag.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAPGothic", "null", "ipag.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAexGothic", "null", "ipaexg.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAMincho", "null", "ipam.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAPMincho", "null", "ipam.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAexMincho", "null", "ipaexm.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAMonaGothic", "null", "ipag-mona.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAMonaPGothic", "null", "ipagp-mona.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAMonaUIGothic", "null", "ipagui-mona.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAMonaMincho", "null", "ipam-mona.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("IPAMonaPMincho", "null", "ipamp-mona.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kochi-Mincho", "null", "kochi-mincho-subst.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pr6N-B", "null", "KozGoPr6N-Bold.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pr6N-EL", "null", "KozGoPr6N-ExtraLight.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pr6N-H", "null", "KozGoPr6N-Heavy.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pr6N-L", "null", "KozGoPr6N-Light.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pr6N-M", "null", "KozGoPr6N-Medium.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pro-B", "null", "kozgopro-bold.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pro-EL", "null", "kozgopro-extralight.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pro-H", "null", "kozgopro-heavy.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pro-L", "null", "kozgopro-light.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pro-M", "null", "kozgopro-medium.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Gothic-Pro-R", "null", "kozgopro-regular.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pr6N-B", "null", "KozMinPr6N-Bold.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pr6N-EL", "null", "KozMinPr6N-ExtraLight.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pr6N-H", "null", "KozMinPr6N-Heavy.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pr6N-L", "null", "KozMinPr6N-Light.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pr6N-M", "null", "KozMinPr6N-Medium.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pr6N-R", "null", "KozMinPr6N-Regular.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pro-B", "null", "kozminpro-bold.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pro-EL", "null", "kozminpro-extralight.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pro-H", "null", "kozminpro-heavy.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pro-L", "null", "kozminpro-light.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pro-M", "null", "kozminpro-medium.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kozuka-Mincho-Pro-R", "null", "kozminpro-regular.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Meiryo", "null", "meiryo_0.ttc#1", "null", "meiryob_0.ttc#1", "null", "meiryo_0.ttc#2", "null", "meiryob.ttc#2", 0.0125, false, null),
        new PSTargetFontFamily("Meiryo-UI", "null", "meiryo_0.ttc#3", "null", "meiryob_0.ttc#3", "null", "meiryo_0.ttc#4", "null", "meiryob.ttc#4", 0.0125, false, null),
        new PSTargetFontFamily("Mona", "null", "mona.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MotoyaLCedar", "null", "MTLc3m.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MotoyaLMaru", "null", "MTLmr3m.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MS-Gothic", "null", "msgothic.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MS-Mincho", "null", "msmincho.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MS-PGothic", "null", "msgothic.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MS-PMincho", "null", "msmincho.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MS-UI-Gothic", "null", "msgothic.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Osaka", "null", "Osaka.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Osaka-UI", "null", "Osaka.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Osaka-B", "null", "Osaka.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Sazanami-Gothic", "null", "sazanami-gothic.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Sazanami-Mincho", "null", "sazanami-mincho_0.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("VL-Gothic", "null", "VL-Gothic-Regular.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("VL-PGothic", "null", "VL-PGothic-Regular.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Yu-Gothic", "null", "yugothic.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Yu-Gothic-Light", "null", "yugothil.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Yu-Gothic-Medium", "null", "YuGothM.ttc#1", "null", "YuGothB.ttc#1", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Yu-Gothic-UI", "null", "YuGothM.ttc#2", "null", "YuGothB.ttc#2", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Yu-Gothic-UI-Light", "null", "YuGothL.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Yu-Gothic-UI-Semibold", "null", "YuGothB.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Yu-Gothic-UI-Semilight", "null", "YuGothR.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Yu-Mincho", "null", "yumin.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Yu-Mincho-Demibold", "null", "yumindb.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Yu-Mincho-Light", "null", "yuminl.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),

        // Chinese
        new PSTargetFontFamily("Adobe-Fan-Heiti-Std-B", "null", "AdobeFanHeitiStd-Bold.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Adobe-Heiti-Std-R", "null", "AdobeHeitiStd-Regular.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Adobe-Ming-Std-L", "null", "AdobeMingStd-Light.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Adobe-Song-Std-L", "null", "AdobeSongStd-Light.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Apple-LiGothic", "null", "LiGothicMed.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("DengXian", "null", "Deng.ttf", "null", "Dengb.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("DengXian-Light", "null", "Dengl.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("DFKai-SB", "null", "kaiu.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("FangSong", "null", "simfang.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("FZShuTi", "null", "fzstk.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("FZYaoTi", "null", "fzytk.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Kai", "null", "SIL-Kai-Reg-Jian.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("KaiTi", "null", "simkai.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("LiSu", "null", "simli.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-JhengHei", "null", "msjh.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-JhengHei-Light", "null", "msjhl.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-JhengHei-UI", "null", "msjh.ttc#2", "null", "msjhbd.ttc#2", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-JhengHei-UI-Light", "null", "msjhl.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-YaHei", "null", "msyh.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-YaHei-Light", "null", "msyhl.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-YaHei-UI", "null", "msyh.ttc#2", "null", "msyhbd.ttc#2", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-YaHei-UI-Light", "null", "msyhl.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MingLiU", "null", "mingliu.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MingLiU-ExtB", "null", "mingliub.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MingLiU_HKSCS", "null", "mingliu.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MingLiU_KHSCS-ExtB", "null", "mingliub.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MS-Hei", "null", "MS Hei.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("MS-Song", "null", "mssong.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("NSimSun", "null", "simsun.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("PMingLiU", "null", "PMINGLIU.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("PMingLiU-ExtB", "null", "mingliub.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("SimHei", "null", "simhei.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("SimSun", "null", "simsun.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("SimSun-ExtB", "null", "simsunb.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("STCaiyun", "null", "stcaiyun.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("STFangsong", "null", "stfangso.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("STHupo", "null", "sthupo.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("STLiti", "null", "stliti.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("STXihei", "null", "stxihei.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("STXingkai", "null", "stxingka.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("STXinwei", "null", "stxinwei.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("STZhongsong", "null", "stzhongs.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("WenQuanYi-Micro-Hei", "null", "wqy-microhei.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("WenQuanYi-Micro-Hei-Mono", "null", "wqy-microhei.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("WenQuanYi-Zen-Hei", "null", "wqy-zenhei.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("WenQuanYi-Zen-Hei-Mono", "null", "wqy-zenhei.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("WenQuanYi-Zen-Hei-Sharp", "null", "wqy-zenhei.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("YouYuan", "null", "simyou.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),

        // Korean
        new PSTargetFontFamily("Adobe-Myungjo-Std-M", "null", "AdobeMyungjoStd-Medium.otf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Baekmuk-Batang", "null", "baek_batang.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Baekmuk-Dotum", "null", "baek_dotum.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Baekmuk-Gulim", "null", "baek_gulim.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Baekmuk-Headline", "null", "baek_hline.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Batang", "null", "batang.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("BatangChe", "null", "batang.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Dotum", "null", "gulim.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("DotumChe", "null", "gulim.ttc#4", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Gulim", "null", "gulim.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("GulimChe", "null", "gulim.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Gungsuh", "null", "batang.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("GungsuhChe", "null", "batang.ttc#4", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Malgun-Gothic", "null", "malgun.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("NanumGothic", "null", "NanumGothic.ttc#1", "null", "NanumGothic.ttc#2", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("NanumMyeongjo", "null", "NanumMyeongjo.ttc#1", "null", "NanumMyeongjo.ttc#2", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Nanum-Brush-Script", "null", "NanumScript.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Nanum-Pen-Script", "null", "NanumScript.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("PilGi", "null", "JCfg.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnBatang", "null", "Unbatang.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnBom", "null", "UnBom.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnDinaru", "null", "UnDinaru.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnDotum", "null", "UnDotum.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnGraphic", "null", "UnGraphic.ttf", "null", "UnGraphicBold.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnGungseo", "null", "UnGungseo.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnJamoBatang", "null", "UnJamoBatang.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnJamoDotum", "null", "UnJamoDotum.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnJamoNovel", "null", "UnJamoNovel.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnJamoSora", "null", "UnJamoSora.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnPen", "null", "UnPen.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnPenheulim", "null", "UnPenheulim.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnPilgi", "null", "UnPilgi.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnShinmun", "null", "UnShinmun.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UnYetgul", "null", "UnYetgul.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),

        // Thai
        new PSTargetFontFamily("Angsana-New", "null", "angsa_0.ttf", "null", "angsab_0.ttf", "null", "angsai_0.ttf", "null", "angsaz_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("AngsanaUPC", "null", "angsau_0.ttf", "null", "angsaub_0.ttf", "null", "angsaui_0.ttf", "null", "angsauz_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Browallia-New", "null", "browa_0.ttf", "null", "browab_0.ttf", "null", "browai_0.ttf", "null", "browaz_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("BrowalliaUPC", "null", "browau_0.ttf", "null", "browaub_0.ttf", "null", "browaui_0.ttf", "null", "browauz_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Cordia-New", "null", "cordia_0.ttf", "null", "cordiab_0.ttf", "null", "cordiai_0.ttf", "null", "cordiaz_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("CordiaUPC", "null", "cordiau_0.ttf", "null", "cordiaub_0.ttf", "null", "cordiaui_0.ttf", "null", "cordiauz_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("DilleniaUPC", "null", "upcdl_0.ttf", "null", "upcdb_0.ttf", "null", "upcdi_0.ttf", "null", "upcdbi_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("DokChampa", "null", "dokchamp_0.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Droid-Sans-Thai", "null", "DroidSansThai.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("EucrosiaUPC", "null", "upcel_0.ttf", "null", "upceb_0.ttf", "null", "upcei_0.ttf", "null", "upcebi_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("FreesiaUPC", "null", "upcfl_0.ttf", "null", "upcfb_0.ttf", "null", "upcfi_0.ttf", "null", "upcfbi_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("IrisUPC", "null", "upcil_0.ttf", "null", "upcib_0.ttf", "null", "upcii_0.ttf", "null", "upcibi_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("JasmineUPC", "null", "upcjl_0.ttf", "null", "upcjb_0.ttf", "null", "upcji_0.ttf", "null", "upcjbi_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("KodchiangUPC", "null", "upckl_0.ttf", "null", "upckb_0.ttf", "null", "upcki_0.ttf", "null", "upckbi_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Leelawadee", "null", "leelawad_0.ttf", "null", "leelawdb_0.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("LilyUPC", "null", "upcll_0.ttf", "null", "upclb_0.ttf", "null", "upcli_0.ttf", "null", "upclbi_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-Baijam", "null", "THBaijam.ttf", "null", "THBaijamBold.ttf", "null", "THBaijamItalic.ttf", "null", "THBaijamBoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-Chakra-Petch", "null", "THChakraPetch.ttf", "null", "THChakraPetchBold.ttf", "null", "THChakraPetchItalic.ttf", "null", "THChakraPetchBoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-Charm-of-AU", "null", "THCharmofAU.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("TH-Charmonman", "null", "THCharmonman.ttf", "null", "THCharmonmanBold.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("TH-Fah-kwang", "null", "THFahkwang.ttf", "null", "THFahkwangBold.ttf", "null", "THFahkwangItalic.ttf", "null", "THFahkwangBoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-K2D-July8", "null", "THK2DJuly8.ttf", "null", "THK2DJuly8Bold.ttf", "null", "THK2DJuly8Italic.ttf", "null", "THK2DJuly8BoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-Kodchasal", "null", "THKodchasal.ttf", "null", "THKodchasalBold.ttf", "null", "THKodchasalItalic.ttf", "null", "THKodchasalBoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-KoHo", "null", "THKoHo.ttf", "null", "THKoHoBold.ttf", "null", "THKoHoItalic.ttf", "null", "THKoHoBoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-Krub", "null", "THKrub.ttf", "null", "THKrubBold.ttf", "null", "THKrubItalic.ttf", "null", "THKrubBoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-Mali-Grade-6", "null", "THMaliGrade6.ttf", "null", "THMaliGrade6Bold.ttf", "null", "THMaliGrade6Italic.ttf", "null", "THMaliGrade6BoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-Niramit-AS", "null", "THNiramitAS.ttf", "null", "THNiramitASBold.ttf", "null", "THNiramitASItalic.ttf", "null", "THNiramitASBoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-SarabunPSK", "null", "THSarabun.ttf", "null", "THSarabunBold.ttf", "null", "THSarabunItalic.ttf", "null", "THSarabunBoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("TH-Srisakdi", "null", "THSrisakdi.ttf", "null", "THSrisakdiBold.ttf", "null", "", "null", "", 0.0125, false, null),

        // Arabic
        new PSTargetFontFamily("Droid-Arabic-Kufi", "null", "DroidKufi-Regular.ttf", "null", "DroidKufi-Bold.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Droid-Arabic-Naskh", "null", "DroidNaskh-Regular.ttf", "null", "DroidNaskh-Bold.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Droid-Sans-Arabic", "null", "DroidSansArabic.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),

        new PSTargetFontFamily("Droid-Sans-Armenian", "null", "DroidSansArmenian.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Droid-Sans-Ethiopic", "null", "DroidSansEthiopic-Regular.ttf", "null", "DroidSansEthiopic-Bold.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Droid-Sans-Georgian", "null", "DroidSansGeorgian.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Droid-Sans-Hebrew", "null", "DroidSansHebrew-Regular.ttf", "null", "DroidSansHebrew-Bold.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Academy-Engraved-LET", "null", "46152__.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_AcademyEngravedLET),
        new PSTargetFontFamily("Arial-Nova", "null", "ArialNova.ttf", "null", "ArialNova-Bold.ttf", "null", "ArialNova-Italic.ttf", "null", "ArialNova-BoldItalic.ttf", 0.0125, false, MM_ArialNova),
        new PSTargetFontFamily("Arial-Nova-Cond", "null", "ArialNovaCond.ttf", "null", "ArialNovaCond-Bold.ttf", "null", "ArialNovaCond-Italic.ttf", "null", "ArialNovaCond-BoldItalic.ttf", 0.0125, false, MM_ArialNovaCond),
        new PSTargetFontFamily("Arial-Nova-Cond-Light", "null", "ArialNovaCond-Light.ttf", "null", "", "null", "ArialNovaCond-LightItalic.ttf", "null", "", 0.0125, false, MM_ArialNovaCondLight),
        new PSTargetFontFamily("Arial-Nova-Light", "null", "ArialNova-Light.ttf", "null", "", "null", "ArialNova-LightItalic.ttf", "null", "", 0.0125, false, MM_ArialNovaLight),
        new PSTargetFontFamily("Blackletter686-BT", "null", "TT1044M.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Blackletter686BT),
        new PSTargetFontFamily("Calligraph421-BT", "null", "TT1139M.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Calligraph421BT),
        new PSTargetFontFamily("Cataneo-BT", "null", "TT0952M.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_CataneoBT),
        new PSTargetFontFamily("Dubai", "null", "DUBAI-REGULAR.TTF", "null", "DUBAI-BOLD.TTF", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Dubai-Light", "null", "DUBAI-LIGHT.TTF", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Dubai-Medium", "null", "DUBAI-MEDIUM.TTF", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Georgia-Pro", "null", "GeorgiaPro-Regular.ttf", "null", "GeorgiaPro-Bold.ttf", "null", "GeorgiaPro-Italic.ttf", "null", "GeorgiaPro-BoldItalic.ttf", 0.0125, false, MM_GeorgiaPro),
        new PSTargetFontFamily("Georgia-Pro-Black", "null", "GeorgiaPro-Black.ttf", "null", "", "null", "GeorgiaPro-BlackItalic.ttf", "null", "", 0.0125, false, MM_GeorgiaProBlack),
        new PSTargetFontFamily("Georgia-Pro-Cond", "null", "GeorgiaPro-CondRegular.ttf", "null", "GeorgiaPro-CondBold.ttf", "null", "GeorgiaPro-CondItalic.ttf", "null", "GeorgiaPro-CondBoldItalic.ttf", 0.0125, false, MM_GeorgiaProCond),
        new PSTargetFontFamily("Georgia-Pro-Cond-Black", "null", "GeorgiaPro-CondBlack.ttf", "null", "", "null", "GeorgiaPro-CondBlackItalic.ttf", "null", "", 0.0125, false, MM_GeorgiaProCondBlack),
        new PSTargetFontFamily("Georgia-Pro-Cond-Light", "null", "GeorgiaPro-CondLight.ttf", "null", "", "null", "GeorgiaPro-CondLightItalic.ttf", "null", "", 0.0125, false, MM_GeorgiaProCondLight),
        new PSTargetFontFamily("Georgia-Pro-Cond-SemiBold", "null", "GeorgiaPro-CondSemiBold.ttf", "null", "", "null", "GeorgiaPro-CondSemiBoldItalic.ttf", "null", "", 0.0125, false, MM_GeorgiaProCondSemiBold),
        new PSTargetFontFamily("Georgia-Pro-Light", "null", "GeorgiaPro-Light.ttf", "null", "", "null", "GeorgiaPro-LightItalic.ttf", "null", "", 0.0125, false, MM_GeorgiaProLight),
        new PSTargetFontFamily("Georgia-Pro-SemiBold", "null", "GeorgiaPro-SemiBold.ttf", "null", "", "null", "GeorgiaPro-SemiboldItalic.ttf", "null", "", 0.0125, false, MM_GeorgiaProSemiBold),
        new PSTargetFontFamily("Gill-Sans-Nova", "null", "GillSansNova.ttf", "null", "GillSansBoNova.ttf", "null", "GillSansItNova.ttf", "null", "GillSansBoItNova.ttf", 0.0125, false, MM_GillSansNova),
        new PSTargetFontFamily("Gill-Sans-Nova-Cond", "null", "GillSansCondNova.ttf", "null", "GillSansCondBoNova.ttf", "null", "GillSansCondItNova.ttf", "null", "GillSansCondBoItNova.ttf", 0.0125, false, MM_GillSansNovaCond),
        new PSTargetFontFamily("Gill-Sans-Nova-Cond-Lt", "null", "GillSansCondLightNova.ttf", "null", "", "null", "GillSansCondLightItNova.ttf", "null", "", 0.0125, false, MM_GillSansNovaCondLt),
        new PSTargetFontFamily("Gill-Sans-Nova-Cond-Ultra-Bold", "null", "GillSansCondUltraBoNova.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_GillSansNovaCondUltraBold),
        new PSTargetFontFamily("Gill-Sans-Nova-Cond-XBd", "null", "GillSansCondExtraNova.ttf", "null", "", "null", "GillSansCondExtraItNova.ttf", "null", "", 0.0125, false, MM_GillSansNovaCondXBd),
        new PSTargetFontFamily("Gill-Sans-Nova-Light", "null", "GillSansLightNova.ttf", "null", "", "null", "GillSansLightItNova.ttf", "null", "", 0.0125, false, MM_GillSansNovaLight),
        new PSTargetFontFamily("Gill-Sans-Nova-Ultra-Bold", "null", "GillSansUltraBoNova.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_GillSansNovaUltraBold),
        new PSTargetFontFamily("Horley-Old-Style-MT", "null", "hsrg___.ttf", "null", "hsb____.ttf", "null", "hsi____.ttf", "null", "hsbi___.ttf", 0.0125, false, MM_HorleyOldStyleMT),
        new PSTargetFontFamily("NeueHaasGroteskText-Pro", "null", "NHaasGroteskTXPro-55Rg.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_NeueHaasGroteskTextPro),
        new PSTargetFontFamily("Oxalis", "null", "at378__.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Oxalis),
        new PSTargetFontFamily("OxalisAlternate", "null", "at379__.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_OxalisAlternate),
        new PSTargetFontFamily("Qualcomm-Office-Bold", "null", "QualcommOffice-bold.ttf", "null", "", "null", "QualcommOffice-BoldItalic.ttf", "null", "", 0.0125, false, MM_QualcommOfficeBold),
        new PSTargetFontFamily("Qualcomm-Office-Light", "null", "QualcommOffice-Light.ttf", "null", "", "null", "QualcommOffice-LightItalic.ttf", "null", "", 0.0125, false, MM_QualcommOfficeLight),
        new PSTargetFontFamily("Qualcomm-Office-Regular", "null", "QualcommOffice-Regular.ttf", "null", "QualcommOffice-Bold.ttf", "null", "QualcommOffice-RegularItalic.ttf", "null", "QualcommOffice-BoldItalic.ttf", 0.0125, false, MM_QualcommOfficeRegular),
        new PSTargetFontFamily("Qualcomm-Office-Semibold", "null", "QualcommOffice-Semibold.ttf", "null", "", "null", "QualcommOffice-SemiboldItalic.ttf", "null", "", 0.0125, false, MM_QualcommOfficeSemibold),
        new PSTargetFontFamily("Qualcomm-Office-Thin", "null", "QualcommOffice-Thin.ttf", "null", "", "null", "QualcommOffice-ThinItalic.ttf", "null", "", 0.0125, false, MM_QualcommOfficeThin),
        new PSTargetFontFamily("Rockwell-Nova", "null", "RockwellNova.ttf", "null", "RockwellNova-Bold.ttf", "null", "RockwellNova-Italic.ttf", "null", "RockwellNova-BoldItalic.ttf", 0.0125, false, MM_RockwellNova),
        new PSTargetFontFamily("Rockwell-Nova-Cond", "null", "RockwellNovaCond.ttf", "null", "RockwellNovaCond-Bold.ttf", "null", "RockwellNovaCond-Italic.ttf", "null", "RockwellNovaCond-BoldItalic.ttf", 0.0125, false, MM_RockwellNovaCond),
        new PSTargetFontFamily("Rockwell-Nova-Cond-Light", "null", "RockwellNovaCond-Light.ttf", "null", "", "null", "RockwellNovaCond-LightItalic.ttf", "null", "", 0.0125, false, MM_RockwellNovaCondLight),
        new PSTargetFontFamily("Rockwell-Nova-Extra-Bold", "null", "RockwellNova-ExtraBold.ttf", "null", "", "null", "RockwellNova-ExtraBoldItalic.ttf", "null", "", 0.0125, false, MM_RockwellNovaExtraBold),
        new PSTargetFontFamily("Rockwell-Nova-Light", "null", "RockwellNova-Light.ttf", "null", "", "null", "RockwellNova-LightItalic.ttf", "null", "", 0.0125, false, MM_RockwellNovaLight),
        new PSTargetFontFamily("Segoe-UI-Semilight", "null", "segoeuisl.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_SegoeUISemilight),
        new PSTargetFontFamily("Sitka-Banner", "null", "Sitka.ttc#6", "null", "SitkaB.ttc#6", "null", "SitkaI.ttc#6", "null", "SitkaZ.ttc#6", 0.0125, false, MM_SitkaBanner),
        new PSTargetFontFamily("Sitka-Display", "null", "Sitka.ttc#5", "null", "SitkaB.ttc#5", "null", "SitkaI.ttc#5", "null", "SitkaZ.ttc#5", 0.0125, false, MM_SitkaDisplay),
        new PSTargetFontFamily("Sitka-Heading", "null", "Sitka.ttc#4", "null", "SitkaB.ttc#4", "null", "SitkaI.ttc#4", "null", "SitkaZ.ttc#4", 0.0125, false, MM_SitkaHeading),
        new PSTargetFontFamily("Sitka-Small", "null", "Sitka.ttc#1", "null", "SitkaB.ttc#1", "null", "SitkaI.ttc#1", "null", "SitkaZ.ttc#1", 0.0125, false, MM_SitkaSmall),
        new PSTargetFontFamily("Sitka-Subheading", "null", "Sitka.ttc#3", "null", "SitkaB.ttc#3", "null", "SitkaI.ttc#3", "null", "SitkaZ.ttc#3", 0.0125, false, MM_SitkaSubheading),
        new PSTargetFontFamily("Sitka-Text", "null", "Sitka.ttc#2", "null", "SitkaB.ttc#2", "null", "SitkaI.ttc#2", "null", "SitkaZ.ttc#2", 0.0125, false, MM_SitkaText),
        new PSTargetFontFamily("Verdana-Pro", "null", "VerdanaPro-Regular.ttf", "null", "VerdanaPro-Bold.ttf", "null", "VerdanaPro-Italic.ttf", "null", "VerdanaPro-BoldItalic.ttf", 0.0125, false, MM_VerdanaPro),
        new PSTargetFontFamily("Verdana-Pro-Black", "null", "VerdanaPro-Black.ttf", "null", "", "null", "VerdanaPro-BlackItalic.ttf", "null", "", 0.0125, false, MM_VerdanaProBlack),
        new PSTargetFontFamily("Verdana-Pro-Cond", "null", "VerdanaPro-CondRegular.ttf", "null", "VerdanaPro-CondBold.ttf", "null", "VerdanaPro-CondItalic.ttf", "null", "VerdanaPro-CondBoldItalic.ttf", 0.0125, false, MM_VerdanaProCond),
        new PSTargetFontFamily("Verdana-Pro-Cond-Black", "null", "VerdanaPro-CondBlack.ttf", "null", "", "null", "VerdanaPro-CondBlackItalic.ttf", "null", "", 0.0125, false, MM_VerdanaProCondBlack),
        new PSTargetFontFamily("Verdana-Pro-Cond-Light", "null", "VerdanaPro-CondLight.ttf", "null", "", "null", "VerdanaPro-CondLightItalic.ttf", "null", "", 0.0125, false, MM_VerdanaProCondLight),
        new PSTargetFontFamily("Verdana-Pro-Cond-SemiBold", "null", "VerdanaPro-CondSemiBold.ttf", "null", "", "null", "VerdanaPro-CondSemiBoldItalic.ttf", "null", "", 0.0125, false, MM_VerdanaProCondSemiBold),
        new PSTargetFontFamily("Verdana-Pro-Light", "null", "VerdanaPro-Light.ttf", "null", "", "null", "VerdanaPro-LightItalic.ttf", "null", "", 0.0125, false, MM_VerdanaProLight),
        new PSTargetFontFamily("Verdana-Pro-Semibold", "null", "VerdanaPro-SemiBold.ttf", "null", "", "null", "VerdanaPro-SemiBoldItalic.ttf", "null", "", 0.0125, false, MM_VerdanaProSemibold),
        new PSTargetFontFamily("Asana-Math", "null", "ASANA.TTC#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UD-Digi-Kyokasho-N-R", "null", "UDDigiKyokashoN-R.ttc#1", "null", "UDDigiKyokashoN-B.ttc#1", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UD-Digi-Kyokasho-N-B", "null", "UDDigiKyokashoN-B.ttc#1", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UD-Digi-Kyokasho-NK-R", "null", "UDDigiKyokashoN-R.ttc#3", "null", "UDDigiKyokashoN-B.ttc#3", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UD-Digi-Kyokasho-NK-B", "null", "UDDigiKyokashoN-B.ttc#3", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UD-Digi-Kyokasho-NP-R", "null", "UDDigiKyokashoN-R.ttc#2", "null", "UDDigiKyokashoN-B.ttc#2", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("UD-Digi-Kyokasho-NP-B", "null", "UDDigiKyokashoN-B.ttc#2", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Aldhabi", "null", "aldhabi.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Amiri", "null", "Amiri-Regular.ttf", "null", "Amiri-Bold.ttf", "null", "Amiri-Slanted.ttf", "null", "Amiri-BoldSlanted.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Arabic-Typesetting", "null", "arabtype_1.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Lateef", "null", "LateefRegOT.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-Uighur", "null", "msuighur_0.ttf", "null", "MSUIGHUB.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Sakkal-Majalla", "null", "majalla_1.ttf", "null", "majallab_1.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Scheherazade", "null", "Scheherazade-Regular.ttf", "null", "Scheherazade-Bold.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Simplified-Arabic", "null", "simpo_1.ttf", "null", "simpbdo_1.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Simplified-Arabic-Fixed", "null", "simpfxo_1.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Traditional-Arabic", "null", "trado_1.ttf", "null", "tradbdo_1.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Urdu-Typesetting", "null", "UrdType.ttf", "null", "UrdTypeb.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Aharoni", "null", "ahronbd_1.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Alef", "null", "Alef-Regular.ttf", "null", "Alef-Bold.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Arimo", "null", "Arimo-Regular.ttf", "null", "Arimo-Bold.ttf", "null", "Arimo-Italic.ttf", "null", "Arimo-BoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Cousine", "null", "Cousine-Regular.ttf", "null", "Cousine-Bold.ttf", "null", "Cousine-Italic.ttf", "null", "Cousine-BoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("David", "null", "david_1.ttf", "null", "davidbd_1.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("FrankRuehl", "null", "frank_1.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Gisha", "null", "gisha_1.ttf", "null", "gishabd_1.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Levenim-MT", "null", "lvnm_1.ttf", "null", "lvnmbd_1.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Miriam-Fixed", "null", "mriamc_1.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Miriam", "null", "mriam_1.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Narkisim", "null", "nrkis_1.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Rod", "null", "rod_1.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Tinos", "null", "Tinos-Regular.ttf", "null", "Tinos-Bold.ttf", "null", "Tinos-Italic.ttf", "null", "Tinos-BoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("DroidSansThaiExtension", "null", "DroidSansThaiExtension.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Aparajita", "null", "aparaj.ttf", "null", "aparajb.ttf", "null", "aparaji.ttf", "null", "aparajbi.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Kokila", "null", "kokila.ttf", "null", "kokilab.ttf", "null", "kokilai.ttf", "null", "kokilabi.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Mangal", "null", "mangal.ttf", "null", "mangalb.ttf", "null", "mangal_0.ttf", "null", "mangalb_0.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Utsaah", "null", "utsaah.ttf", "null", "utsaahb.ttf", "null", "utsaahi.ttf", "null", "utsaahbi.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Abadi-Extra-Light", "null", "AbadiExtraLight.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_AbadiExtraLight),
        new PSTargetFontFamily("Avenir-Next-LT-Pro", "null", "AvenirNextLtPro-Light.ttf", "null", "", "null", "AvenirNextLtPro-LightIt.ttf", "null", "", 0.0125, false, MM_AvenirNextLTPro),
        new PSTargetFontFamily("Avenir-Next-LT-Pro-Light", "null", "AvenirNextLtPro-Light.ttf", "null", "", "null", "AvenirNextLtPro-LightIt.ttf", "null", "", 0.0125, false, MM_AvenirNextLTProLight),
        new PSTargetFontFamily("Bembo", "null", "BemboRegular.ttf", "null", "", "null", "", "null", "BemboBoldItalic.ttf", 0.0125, false, MM_Bembo),
        new PSTargetFontFamily("Biome", "null", "BiomeRegular.ttf", "null", "", "null", "BiomeItalic.ttf", "null", "", 0.0125, false, MM_Biome),
        new PSTargetFontFamily("Cavolini", "null", "CavoliniRegular.ttf", "null", "CavoliniBold.ttf", "null", "CavoliniItalic.ttf", "null", "CavoliniBoldItalic.ttf", 0.0125, false, MM_Cavolini),
        new PSTargetFontFamily("Dante", "null", "DanteRegular.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_Dante),
        new PSTargetFontFamily("Daytona", "null", "DaytonaRegular.ttf", "null", "DaytonaBold.ttf", "null", "DaytonaItalic.ttf", "null", "DaytonaBoldItalic.ttf", 0.0125, false, MM_Daytona),
        new PSTargetFontFamily("Daytona-Pro-Condensed", "null", "DaytonaProCondensed.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_DaytonaProCondensed),
        new PSTargetFontFamily("Daytona-Pro-Condensed-Light", "null", "DaytonaProCondensedLight.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_DaytonaProCondensedLight),
        new PSTargetFontFamily("Daytona-Pro-Light", "null", "DaytonaProLight.ttf", "null", "", "null", "DaytonaProLightItalic.ttf", "null", "", 0.0125, false, MM_DaytonaProLight),
        new PSTargetFontFamily("Grotesque", "null", "GrotesqueRegular.ttf", "null", "GrotesqueBold.ttf", "null", "", "null", "", 0.0125, false, MM_Grotesque),
        new PSTargetFontFamily("Grotesque-Light", "null", "GrotesqueLight.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_GrotesqueLight),
        new PSTargetFontFamily("Hadassah-Friedlaender", "null", "HadassahFriedlaender.ttf", "null", "", "null", "HadassahFriedlaenderBold.ttf", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Ink-Free", "null", "Inkfree.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Leelawadee-UI", "null", "LeelawUI.ttf", "null", "LeelaUIb.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Leelawadee-UI-Semilight", "null", "LeelUIsl.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Malgun-Gothic-Semilight", "null", "malgunsl.ttf", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-GothicNeo", "null", "MicrosoftGothicNeo.ttf", "null", "MicrosoftGothicNeoBold.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Microsoft-GothicNeo-Light", "null", "MicrosoftGothicNeo.ttf", "null", "MicrosoftGothicNeoBold.ttf", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Modern-Love", "null", "ModernLoveRegular.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ModernLove),
        new PSTargetFontFamily("Modern-Love-Caps", "null", "ModernLoveCaps.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ModernLoveCaps),
        new PSTargetFontFamily("Modern-Love-Grunge", "null", "ModernLoveGrunge.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_ModernLoveGrunge),
        new PSTargetFontFamily("OCRB", "null", "OCRB.TTF", "null", "", "null", "", "null", "", 0.0125, false, null),
        new PSTargetFontFamily("Posterama", "null", "PosteramaRegular.ttf", "null", "PosteramaBold.ttf", "null", "PosteramaItalic.ttf", "null", "PosteramaBoldItalic.ttf", 0.0125, false, MM_Posterama),
        new PSTargetFontFamily("Quire-Sans", "null", "QuireSansRegular.ttf", "null", "QuireSansBold.ttf", "null", "QuireSansItalic.ttf", "null", "QuireSansBoldItalic.ttf", 0.0125, false, MM_QuireSans),
        new PSTargetFontFamily("Quire-Sans-Pro-Light", "null", "QuireSansProLight.ttf", "null", "", "null", "QuireSansProLightItalic.ttf", "null", "", 0.0125, false, MM_QuireSansProLight),
        new PSTargetFontFamily("Sabon-Next-LT", "null", "SabonNextLtRegular.ttf", "null", "SabonNextLtBold.ttf", "null", "SabonNextLtItalic.ttf", "null", "SabonNextLtBoldItalic.ttf", 0.0125, false, MM_SabonNextLT),
        new PSTargetFontFamily("Sagona-Book", "null", "SagonaBookRegular.ttf", "null", "SagonaBookBold.ttf", "null", "SagonaBookItalic.ttf", "null", "SagonaBookBoldItalic.ttf", 0.0125, false, MM_SagonaBook),
        new PSTargetFontFamily("Sagona-ExtraLight", "null", "SagonaExtraLight.ttf", "null", "", "null", "SagonaExtraLightItalic.ttf", "null", "", 0.0125, false, MM_SagonaExtraLight),
        new PSTargetFontFamily("Selawik", "null", "SelawikRegular.ttf", "null", "SelawikBold.ttf", "null", "", "null", "", 0.0125, false, MM_Selawik),
        new PSTargetFontFamily("Selawik-Semibold", "null", "SelawikSemibold.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_SelawikSemibold),
        new PSTargetFontFamily("Selawik-Light", "null", "SelawikLight.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_SelawikLight),
        new PSTargetFontFamily("Source-Sans-Pro", "null", "SourceSansPro-Regular.ttf", "null", "SourceSansPro-Bold.ttf", "null", "SourceSansPro-Italic.ttf", "null", "SourceSansPro-BoldItalic.ttf", 0.0125, false, MM_SourceSansPro),
        new PSTargetFontFamily("Source-Sans-Pro-ExtraLight", "null", "SourceSansPro-ExtraLight.ttf", "null", "", "null", "SourceSansPro-ExtraLightItalic.ttf", "null", "", 0.0125, false, MM_SourceSansProExtraLight),
        new PSTargetFontFamily("Source-Sans-Pro-Light", "null", "SourceSansPro-Light.ttf", "null", "", "null", "SourceSansPro-LightItalic.ttf", "null", "", 0.0125, false, MM_SourceSansProLight),
        new PSTargetFontFamily("Source-Sans-Pro-Black", "null", "SourceSansPro-Black.ttf", "null", "", "null", "SourceSansPro-BlackItalic.ttf", "null", "", 0.0125, false, MM_SourceSansProBlack),
        new PSTargetFontFamily("Source-Sans-Pro-Semibold", "null", "SourceSansPro-SemiBold.ttf", "null", "", "null", "SourceSansPro-SemiBoldItalic.ttf", "null", "", 0.0125, false, MM_SourceSansProSemibold),
        new PSTargetFontFamily("The-Hand", "null", "TheHandRegular.ttf", "null", "TheHandBold.ttf", "null", "", "null", "", 0.0125, false, MM_TheHand),
        new PSTargetFontFamily("The-Hand-Black", "null", "TheHandBlack.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_TheHandBlack),
        new PSTargetFontFamily("The-Hand-Extrablack", "null", "TheHandExtrablack.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_TheHandExtrablack),
        new PSTargetFontFamily("The-Hand-Light", "null", "TheHandLight.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_TheHandLight),
        new PSTargetFontFamily("The-Serif-Hand", "null", "TheSerifHandRegular.ttf", "null", "TheSerifHandBold.ttf", "null", "", "null", "", 0.0125, false, MM_TheSerifHand),
        new PSTargetFontFamily("The-Serif-Hand-Black", "null", "TheSerifHandBlack.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_TheSerifHandBlack),
        new PSTargetFontFamily("The-Serif-Hand-Extrablack", "null", "TheSerifHandExtrablack.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_TheSerifHandExtrablack),
        new PSTargetFontFamily("The-Serif-Hand-Light", "null", "TheSerifHandLight.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_TheSerifHandLight),
        new PSTargetFontFamily("Tisa-Offc-Serif-Pro", "null", "TisaOffcSerifProRegular.ttf", "null", "TisaOffcSerifProBold.ttf", "null", "TisaOffcSerifProItalic.ttf", "null", "TisaOffcSerifProBoldItalic.ttf", 0.0125, false, null),
        new PSTargetFontFamily("Tisa-Offc-Serif-Pro-Thin", "null", "TisaOffcSerifProThin.ttf", "null", "", "null", "", "null", "", 0.0125, false, MM_TisaOffcSerifProThin),
        new PSTargetFontFamily("Walbaum-Display", "null", "WalbaumDisplayRegular.ttf", "null", "WalbaumDisplayBold.ttf", "null", "WalbaumDisplayItalic.ttf", "null", "WalbaumDisplayBoldItalic.ttf", 0.0125, false, MM_WalbaumDisplay),
        new PSTargetFontFamily("Walbaum-Display-Heavy", "null", "WalbaumDisplayHeavy.ttf", "null", "", "null", "WalbaumDisplayHeavyItalic.ttf", "null", "", 0.0125, false, MM_WalbaumDisplayHeavy),
        new PSTargetFontFamily("Walbaum-Display-Light", "null", "WalbaumDisplayLight.ttf", "null", "", "null", "WalbaumDisplayLightItalic.ttf", "null", "", 0.0125, false, MM_WalbaumDisplayLight),
        new PSTargetFontFamily("Walbaum-Display-Semibold", "null", "WalbaumDisplaySemibold.ttf", "null", "", "null", "WalbaumDisplaySemiboldItalic.ttf", "null", "", 0.0125, false, MM_WalbaumDisplaySemibold),
        new PSTargetFontFamily("Walbaum-Heading", "null", "WalbaumHeadingRegular.ttf", "null", "WalbaumHeadingBold.ttf", "null", "WalbaumHeadingItalic.ttf", "null", "WalbaumHeadingBoldItalic.ttf", 0.0125, false, MM_WalbaumHeading),
        new PSTargetFontFamily("Walbaum-Text", "null", "WalbaumTextRegular.ttf", "null", "WalbaumTextBold.ttf", "null", "WalbaumTextItalic.ttf", "null", "WalbaumtextBoldItalic.ttf", 0.0125, false, MM_WalbaumText),
        new PSTargetFontFamily("Bierstadt", "null", "23415859250.ttf", "null", "27717487859.ttf", "null", "23441696475.ttf", "null", "27009089159.ttf", 0.0125, false, MM_Bierstadt),
        new PSTargetFontFamily("Bierstadt-Display", "null", "28634863052.ttf", "null", "27369840104.ttf", "null", "", "null", "", 0.0125, false, MM_BierstadtDisplay),
        new PSTargetFontFamily("Grandview", "null", "27715730053.ttf", "null", "29672450301.ttf", "null", "33613616667.ttf", "null", "26023024660.ttf", 0.0125, false, MM_Grandview),
        new PSTargetFontFamily("Grandview-Display", "null", "23698762969.ttf", "null", "", "null", "31988896137.ttf", "null", "", 0.0125, false, MM_GrandviewDisplay),
        new PSTargetFontFamily("Seaford", "null", "16097092615.ttf", "null", "26530675679.ttf", "null", "26645511859.ttf", "null", "27644630305.ttf", 0.0125, false, MM_Seaford),
        new PSTargetFontFamily("Seaford-Display", "null", "26252872872.ttf", "null", "", "null", "31739090575.ttf", "null", "", 0.0125, false, MM_SeafordDisplay),
        new PSTargetFontFamily("Skeena", "null", "26114485575.ttf", "null", "23787893299.ttf", "null", "19073723591.ttf", "null", "25731724558.ttf", 0.0125, false, MM_Skeena),
        new PSTargetFontFamily("Skeena-Display", "null", "25094841602.ttf", "null", "23764934393.ttf", "null", "17810177105.ttf", "null", "23418612204.ttf", 0.0125, false, MM_SkeenaDisplay),
        new PSTargetFontFamily("Tenorite", "null", "29595851800.ttf", "null", "27733932592.ttf", "null", "26622973498.ttf", "null", "26512206606.ttf", 0.0125, false, MM_Tenorite),
        new PSTargetFontFamily("Tenorite-Display", "null", "31045984405.ttf", "null", "25927415848.ttf", "null", "20989657805.ttf", "null", "28345932550.ttf", 0.0125, false, MM_TenoriteDisplay),
    };

}
