/*
 * Holds the preset geometry tables for a numbered set of auto-shapes as package-private static
 * final arrays; the class has no methods. Each shape id has nine arrays. Commands and Steps are
 * short arrays that line up entry by entry. Params holds int values that are mostly written two
 * per line. Guides lines up entry by entry with Value, Parameter1 and Parameter2, and InscribeX
 * lines up with InscribeY. Params and the Inscribe arrays mix plain coordinates with large
 * constants such as 134217728. final fixes only each array reference, so a write to an element
 * from anywhere in the package changes it for every later reader.
 */
package com.syvinex.zmps.conversion.autoshapes;

/**
 * Preset auto-shape geometry tables, one set of arrays per shape id.
 */
public class AutoShapes1Data {

  /**
   * Six codes for shape 1: an opening 2, then 0, 10 and 0, then 3 and 4. sid1Steps must keep the
   * same length, because the two arrays pair up position by position.
   */
  static final short[] sid1Commands = new short[]{
        2,0,10,0,3,4};
  /**
   * Each count is 1. The counts beside 2, 0, 10 and 0 sum to four, which is the number of
   * coordinate pairs in sid1Params.
   */
  static final short[] sid1Steps = new short[]{
        1,1,1,1,1,1};
  /**
   * Four pairs, each coordinate either 0 or 21600. There are no large constants, which matches the
   * empty formula tables below.
   */
  static final int[] sid1Params = new int[]{
        0,0,
        0,21600,
        21600,0,
        21600,0};
  /**
   * A zero-length guide table, like sid1Value, sid1Parameter1 and sid1Parameter2, so shape 1 has
   * no formula entries at all.
   */
  static final int[] sid1Guides = new int[]{
        };
  /**
   * Empty to match the zero length of sid1Guides.
   */
  static final int[] sid1Value = new int[]{
        };
  /**
   * Empty; its length must equal that of sid1Guides.
   */
  static final int[] sid1Parameter1 = new int[]{
        };
  /**
   * Empty; its length must equal that of sid1Guides.
   */
  static final int[] sid1Parameter2 = new int[]{
        };
  /**
   * Zero-length, as is sid1InscribeY, so a loop over shape 1's inscribe entries runs no
   * iterations.
   */
  static final int[] sid1InscribeX = new int[]{
        };
  /**
   * Empty, matching sid1InscribeX.
   */
  static final int[] sid1InscribeY = new int[]{
        };
  
  /**
   * Ten codes: after the opening 2, the run 27, 0, 28, 0 repeats before the closing 3 and 4.
   * sid21Commands has the same layout with 27 and 28 swapped at every position.
   */
  static final short[] sid2Commands = new short[]{
        2,27,0,28,0,27,0,28,3,4};
  /**
   * Ten ones, one per code. The counts beside codes other than 3 and 4 sum to eight, the pair
   * count of sid2Params.
   */
  static final short[] sid2Steps = new short[]{
        1,1,1,1,1,1,1,1,1,1};
  /**
   * Eight pairs that mix 0 and 21600 with the large constants 134217729 through 134217732.
   * sid10Params and sid21Params repeat these sixteen numbers exactly.
   */
  static final int[] sid2Params = new int[]{
        134217729,0,
        0,134217730,
        0,134217732,
        134217729,21600,
        134217731,21600,
        21600,134217732,
        21600,134217730,
        134217731,0};
  /**
   * Eight guide codes, written two per line. The three tables after it each hold eight entries
   * aligned with these by position. The first five rows of the four tables match all five rows of
   * shape 26's tables.
   */
  static final int[] sid2Guides = new int[]{
        268435473,1879048192,
        1879048192,1342177280,
        1342177280,268435457,
        1342177280,1342177280};
  /**
   * Eight values aligned with sid2Guides. 322, 323 and 327 also appear as operands in
   * sid2Parameter1 and sid2Parameter2.
   */
  static final int[] sid2Value = new int[]{
        327,322,
        323,322,
        323,0,
        322,323};
  /**
   * The sixth entry, 2929, sits opposite 10000 in sid2Parameter2. Shapes 9, 10, 11 and 23 use the
   * same 2929 and 10000 pair.
   */
  static final int[] sid2Parameter1 = new int[]{
        0,327,
        327,0,
        0,2929,
        0,0};
  /**
   * Eight second operands. The last two are both 5, and 10000 sits at the same position as 2929 in
   * sid2Parameter1.
   */
  static final int[] sid2Parameter2 = new int[]{
        0,322,
        323,327,
        327,10000,
        5,5};
  /**
   * Two large constants rather than plain coordinates. The first is also the first entry of
   * sid2InscribeY.
   */
  static final int[] sid2InscribeX = new int[]{
        134217733,
        134217734};
  /**
   * Same length as sid2InscribeX. Only its second entry, 134217735, differs from that array.
   */
  static final int[] sid2InscribeY = new int[]{
        134217733,
        134217735};
  
  /**
   * Four codes: 2, a single 28 entry, then 3 and 4. sid3Steps gives the 28 entry a count of 4.
   */
  static final short[] sid3Commands = new short[]{
        2,28,3,4};
  /**
   * The leading 1 plus the 4 beside code 28 gives five, the number of pairs in sid3Params.
   */
  static final short[] sid3Steps = new short[]{
        1,4,1,1};
  /**
   * Five plain pairs. The first and last are both 0,10800, and every coordinate is 0, 10800 or
   * 21600, where 10800 is half of 21600.
   */
  static final int[] sid3Params = new int[]{
        0,10800,
        10800,0,
        21600,10800,
        10800,21600,
        0,10800};
  /**
   * Empty, as are the three formula tables after it, since sid3Params holds no large constants.
   */
  static final int[] sid3Guides = new int[]{
        };
  static final int[] sid3Value = new int[]{
        };
  static final int[] sid3Parameter1 = new int[]{
        };
  static final int[] sid3Parameter2 = new int[]{
        };
  /**
   * 3163 and 18437 add up to 21600, so the two values lie the same distance in from 0 and from
   * 21600. sid3InscribeY repeats them, as do the Inscribe arrays of shapes 23, 57, 63, 96 and 99.
   */
  static final int[] sid3InscribeX = new int[]{
        3163,
        18437};
  /**
   * Identical to sid3InscribeX.
   */
  static final int[] sid3InscribeY = new int[]{
        3163,
        18437};
  
  /**
   * The four-code form 2, 0, 3, 4. Shapes 7, 8, 9, 10, 11 and many later ones use the same layout.
   */
  static final short[] sid4Commands = new short[]{
        2,0,3,4};
  /**
   * The 0 entry has a count of 3. With the leading 1 that gives four, matching the four pairs in
   * sid4Params.
   */
  static final short[] sid4Steps = new short[]{
        1,3,1,1};
  /**
   * Four plain pairs. Each has one coordinate at 10800 and the other at 0 or 21600.
   */
  static final int[] sid4Params = new int[]{
        10800,0,
        0,10800,
        10800,21600,
        21600,10800};
  /**
   * Empty, as are sid4Value, sid4Parameter1 and sid4Parameter2.
   */
  static final int[] sid4Guides = new int[]{
        };
  static final int[] sid4Value = new int[]{
        };
  static final int[] sid4Parameter1 = new int[]{
        };
  static final int[] sid4Parameter2 = new int[]{
        };
  /**
   * 5400 and 16200 are one quarter and three quarters of 21600 and sum to 21600. sid4InscribeY
   * holds the same two values.
   */
  static final int[] sid4InscribeX = new int[]{
        5400,
        16200};
  /**
   * Same two entries as sid4InscribeX.
   */
  static final int[] sid4InscribeY = new int[]{
        5400,
        16200};
  
  /**
   * Five codes with a single 10 between the 0 and the closing 3, 4. sid6Commands is identical.
   */
  static final short[] sid5Commands = new short[]{
        2,0,10,3,4};
  /**
   * Each count is 1. The counts beside 2, 0 and 10 sum to three, the pair count of sid5Params.
   */
  static final short[] sid5Steps = new short[]{
        1,1,1,1,1};
  /**
   * Three pairs. Only the first x value is a large constant, 134217728; the rest are 0 or 21600.
   */
  static final int[] sid5Params = new int[]{
        134217728,0,
        0,21600,
        21600,0};
  /**
   * Three guide codes, aligned by position with sid5Value, sid5Parameter1 and sid5Parameter2.
   */
  static final int[] sid5Guides = new int[]{
        268435473,
        268435457,
        268435456};
  /**
   * Positions 0 and 1 both hold 327, and the third entry is 1.
   */
  static final int[] sid5Value = new int[]{
        327,
        327,
        1};
  /**
   * First operands 0, 1 and 10800, one per guide code.
   */
  static final int[] sid5Parameter1 = new int[]{
        0,
        1,
        10800};
  /**
   * Second operands 0, 2 and 0. Only the middle row has a nonzero second operand.
   */
  static final int[] sid5Parameter2 = new int[]{
        0,
        2,
        0};
  /**
   * Twelve entries, far more than the two used by most shapes. They line up position by position
   * with the twelve in sid5InscribeY, and every value lies between 0 and 21600.
   */
  static final int[] sid5InscribeX = new int[]{
        0,
        10800,
        5400,
        16200,
        10800,
        21600,
        0,
        7200,
        7200,
        14400,
        14400,
        21600};
  /**
   * Twelve entries. The first six alternate 10800 and 18000, and the last six alternate 7200 and
   * 21600.
   */
  static final int[] sid5InscribeY = new int[]{
        10800,
        18000,
        10800,
        18000,
        10800,
        18000,
        7200,
        21600,
        7200,
        21600,
        7200,
        21600};
  
  /**
   * Same five codes as sid5Commands.
   */
  static final short[] sid6Commands = new short[]{
        2,0,10,3,4};
  /**
   * Each count is 1, as in sid5Steps, and the sum beside 2, 0 and 10 is three pairs.
   */
  static final short[] sid6Steps = new short[]{
        1,1,1,1,1};
  /**
   * The same three pairs as sid5Params, except the first x value is 0 instead of a large constant.
   * With no large constants, shape 6's formula tables are empty.
   */
  static final int[] sid6Params = new int[]{
        0,0,
        0,21600,
        21600,0};
  /**
   * Empty, along with sid6Value, sid6Parameter1 and sid6Parameter2.
   */
  static final int[] sid6Guides = new int[]{
        };
  static final int[] sid6Value = new int[]{
        };
  static final int[] sid6Parameter1 = new int[]{
        };
  static final int[] sid6Parameter2 = new int[]{
        };
  /**
   * 1800 and 12600 are 10800 apart, the same gap as between the two entries of sid6InscribeY.
   */
  static final int[] sid6InscribeX = new int[]{
        1800,
        12600};
  /**
   * 12600 and 19800 are 10800 apart, the same gap as in sid6InscribeX.
   */
  static final int[] sid6InscribeY = new int[]{
        12600,
        19800};
  
  /**
   * Same 2, 0, 3, 4 form as sid4Commands.
   */
  static final short[] sid7Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 3 = 4, the number of pairs in sid7Params.
   */
  static final short[] sid7Steps = new short[]{
        1,3,1,1};
  /**
   * Four pairs. sid8Params uses the same two large constants but moves 134217728 from the first
   * pair into the second.
   */
  static final int[] sid7Params = new int[]{
        134217728,0,
        0,21600,
        134217729,21600,
        21600,0};
  /**
   * Thirteen guide codes in one column. This table and the three that follow are identical to
   * shape 8's, so a change to one shape's tables leaves the other unchanged unless both are
   * edited.
   */
  static final int[] sid7Guides = new int[]{
        268435473,
        1342177280,
        268435457,
        1342177280,
        805306370,
        268435458,
        1879048193,
        268435457,
        1342177280,
        268435457,
        1342177280,
        805306374,
        1879048198};
  /**
   * Thirteen values aligned with sid7Guides. The last two are both 10.
   */
  static final int[] sid7Value = new int[]{
        327,
        322,
        327,
        322,
        327,
        1,
        323,
        6,
        323,
        322,
        327,
        10,
        10};
  /**
   * First operands. 322 appears at positions 4 and 6, and 322 is also a value in sid7Value.
   */
  static final int[] sid7Parameter1 = new int[]{
        0,
        0,
        1,
        0,
        322,
        0,
        322,
        1,
        0,
        1,
        0,
        8,
        7};
  /**
   * Second operands, also thirteen. The last entry, 323, is one of the recurring values in
   * sid7Value.
   */
  static final int[] sid7Parameter2 = new int[]{
        0,
        327,
        2,
        2,
        0,
        0,
        327,
        2,
        7,
        2,
        9,
        0,
        323};
  /**
   * Six values that form three pairs, each summing to 21600: 1800 and 19800, 8100 and 13500, 10800
   * and 10800.
   */
  static final int[] sid7InscribeX = new int[]{
        1800,
        19800,
        8100,
        13500,
        10800,
        10800};
  /**
   * Identical to sid7InscribeX.
   */
  static final int[] sid7InscribeY = new int[]{
        1800,
        19800,
        8100,
        13500,
        10800,
        10800};
  
  /**
   * Same codes as sid7Commands.
   */
  static final short[] sid8Commands = new short[]{
        2,0,3,4};
  /**
   * Same counts as sid7Steps, giving four pairs.
   */
  static final short[] sid8Steps = new short[]{
        1,3,1,1};
  /**
   * Four pairs. It differs from sid7Params in the first two pairs, where 134217728 moves from the
   * first x to the second x.
   */
  static final int[] sid8Params = new int[]{
        0,0,
        134217728,21600,
        134217729,21600,
        21600,0};
  /**
   * Thirteen codes, identical to sid7Guides.
   */
  static final int[] sid8Guides = new int[]{
        268435473,
        1342177280,
        268435457,
        1342177280,
        805306370,
        268435458,
        1879048193,
        268435457,
        1342177280,
        268435457,
        1342177280,
        805306374,
        1879048198};
  /**
   * Identical to sid7Value.
   */
  static final int[] sid8Value = new int[]{
        327,
        322,
        327,
        322,
        327,
        1,
        323,
        6,
        323,
        322,
        327,
        10,
        10};
  /**
   * Identical to sid7Parameter1.
   */
  static final int[] sid8Parameter1 = new int[]{
        0,
        0,
        1,
        0,
        322,
        0,
        322,
        1,
        0,
        1,
        0,
        8,
        7};
  /**
   * Identical to sid7Parameter2.
   */
  static final int[] sid8Parameter2 = new int[]{
        0,
        327,
        2,
        2,
        0,
        0,
        327,
        2,
        7,
        2,
        9,
        0,
        323};
  /**
   * Three pairs that each sum to 21600: 1800 and 19800, 4500 and 17100, 7200 and 14400. Only the
   * second and third pairs differ from shape 7.
   */
  static final int[] sid8InscribeX = new int[]{
        1800,
        19800,
        4500,
        17100,
        7200,
        14400};
  /**
   * Identical to sid8InscribeX.
   */
  static final int[] sid8InscribeY = new int[]{
        1800,
        19800,
        4500,
        17100,
        7200,
        14400};
  
  /**
   * The 2, 0, 3, 4 form with a longer run beside 0.
   */
  static final short[] sid9Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 5 = 6, the number of pairs in sid9Params.
   */
  static final short[] sid9Steps = new short[]{
        1,5,1,1};
  /**
   * Six pairs. x alternates between plain values and the constants 134217728 and 134217729, and y
   * is 0, 10800 or 21600.
   */
  static final int[] sid9Params = new int[]{
        134217728,0,
        0,10800,
        134217728,21600,
        134217729,21600,
        21600,10800,
        134217729,0};
  /**
   * Six guide codes. This table and the three that follow are the same as shape 23's.
   */
  static final int[] sid9Guides = new int[]{
        268435473,
        1342177280,
        1342177280,
        268435457,
        1342177280,
        1342177280};
  /**
   * Six values. The fourth is 0, where sid9Parameter1 and sid9Parameter2 hold 2929 and 10000.
   */
  static final int[] sid9Value = new int[]{
        327,
        322,
        323,
        0,
        322,
        323};
  /**
   * Apart from the fourth entry, 2929, every operand here is 0.
   */
  static final int[] sid9Parameter1 = new int[]{
        0,
        0,
        0,
        2929,
        0,
        0};
  /**
   * Second operands. 10000 sits opposite 2929, and the last two rows both use 3.
   */
  static final int[] sid9Parameter2 = new int[]{
        0,
        327,
        327,
        10000,
        3,
        3};
  /**
   * Three pairs that each sum to 21600: 1800 and 19800, 3600 and 18000, 6300 and 15300.
   */
  static final int[] sid9InscribeX = new int[]{
        1800,
        19800,
        3600,
        18000,
        6300,
        15300};
  /**
   * Identical to sid9InscribeX.
   */
  static final int[] sid9InscribeY = new int[]{
        1800,
        19800,
        3600,
        18000,
        6300,
        15300};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid10Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 7 = 8, matching the eight pairs in sid10Params.
   */
  static final short[] sid10Steps = new short[]{
        1,7,1,1};
  /**
   * The same sixteen numbers as sid2Params.
   */
  static final int[] sid10Params = new int[]{
        134217729,0,
        0,134217730,
        0,134217732,
        134217729,21600,
        134217731,21600,
        21600,134217732,
        21600,134217730,
        134217731,0};
  /**
   * Twelve codes. The first eight equal all of sid2Guides; the four extra rows add two 268435473
   * and two 268435457 entries. Shape 11 has identical tables.
   */
  static final int[] sid10Guides = new int[]{
        268435473,
        1879048192,
        1879048192,
        1342177280,
        1342177280,
        268435457,
        1342177280,
        1342177280,
        268435473,
        268435473,
        268435457,
        268435457};
  /**
   * Twelve values. The first eight equal sid2Value, and the four added rows alternate 322 and 323.
   */
  static final int[] sid10Value = new int[]{
        327,
        322,
        323,
        322,
        323,
        0,
        322,
        323,
        322,
        323,
        322,
        323};
  /**
   * The first eight equal sid2Parameter1, including 2929 at the sixth position; the added rows are
   * 0, 0, 1, 1.
   */
  static final int[] sid10Parameter1 = new int[]{
        0,
        327,
        327,
        0,
        0,
        2929,
        0,
        0,
        0,
        0,
        1,
        1};
  /**
   * The first eight equal sid2Parameter2; the added rows are 0, 0, 2, 2.
   */
  static final int[] sid10Parameter2 = new int[]{
        0,
        322,
        323,
        327,
        327,
        10000,
        5,
        5,
        0,
        0,
        2,
        2};
  /**
   * Three pairs summing to 21600: 0 and 21600, 2700 and 18900, 5400 and 16200.
   */
  static final int[] sid10InscribeX = new int[]{
        0,
        21600,
        2700,
        18900,
        5400,
        16200};
  /**
   * Identical to sid10InscribeX.
   */
  static final int[] sid10InscribeY = new int[]{
        0,
        21600,
        2700,
        18900,
        5400,
        16200};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid11Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 11 = 12, the number of pairs in sid11Params.
   */
  static final short[] sid11Steps = new short[]{
        1,11,1,1};
  /**
   * Twelve pairs built only from 0, 21600 and the constants 134217729 through 134217732. Each
   * coordinate alternates between these across consecutive points.
   */
  static final int[] sid11Params = new int[]{
        134217729,0,
        134217729,134217730,
        0,134217730,
        0,134217732,
        134217729,134217732,
        134217729,21600,
        134217731,21600,
        134217731,134217732,
        21600,134217732,
        21600,134217730,
        134217731,134217730,
        134217731,0};
  /**
   * Identical to sid10Guides.
   */
  static final int[] sid11Guides = new int[]{
        268435473,
        1879048192,
        1879048192,
        1342177280,
        1342177280,
        268435457,
        1342177280,
        1342177280,
        268435473,
        268435473,
        268435457,
        268435457};
  /**
   * Identical to sid10Value.
   */
  static final int[] sid11Value = new int[]{
        327,
        322,
        323,
        322,
        323,
        0,
        322,
        323,
        322,
        323,
        322,
        323};
  /**
   * Identical to sid10Parameter1.
   */
  static final int[] sid11Parameter1 = new int[]{
        0,
        327,
        327,
        0,
        0,
        2929,
        0,
        0,
        0,
        0,
        1,
        1};
  /**
   * Identical to sid10Parameter2.
   */
  static final int[] sid11Parameter2 = new int[]{
        0,
        322,
        323,
        327,
        327,
        10000,
        5,
        5,
        0,
        0,
        2,
        2};
  /**
   * Three pairs summing to 21600: 0 and 21600, 5400 and 16200, 10800 and 10800.
   */
  static final int[] sid11InscribeX = new int[]{
        0,
        21600,
        5400,
        16200,
        10800,
        10800};
  /**
   * Identical to sid11InscribeX.
   */
  static final int[] sid11InscribeY = new int[]{
        0,
        21600,
        5400,
        16200,
        10800,
        10800};
  
  /**
   * Nine codes: 2, then three rounds of 0 and 10, then 3 and 4.
   */
  static final short[] sid12Commands = new short[]{
        2,0,10,0,10,0,10,3,4};
  /**
   * The counts beside the codes before 3 and 4 sum to 1 + 2 + 1 + 1 + 1 + 3 + 1 = 10, the pair
   * count of sid12Params.
   */
  static final short[] sid12Steps = new short[]{
        1,2,1,1,1,3,1,1,1};
  /**
   * Ten plain pairs, two of which hold negative numbers (-5019 and -8280). Coordinates here are
   * not limited to 0 through 21600.
   */
  static final int[] sid12Params = new int[]{
        10800,0,
        8280,8259,
        0,8259,
        6720,5146,
        4200,21600,
        6600,-5019,
        17400,21600,
        14880,13405,
        21600,8259,
        -8280,0};
  /**
   * Empty, as are the three formula tables after it, because sid12Params has no large constants.
   */
  static final int[] sid12Guides = new int[]{
        };
  static final int[] sid12Value = new int[]{
        };
  static final int[] sid12Parameter1 = new int[]{
        };
  static final int[] sid12Parameter2 = new int[]{
        };
  /**
   * 6720 and 14880 sum to 21600.
   */
  static final int[] sid12InscribeX = new int[]{
        6720,
        14880};
  /**
   * 8259 also appears as a y value in sid12Params.
   */
  static final int[] sid12InscribeY = new int[]{
        8259,
        15628};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid13Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 6 = 7, the pair count of sid13Params.
   */
  static final short[] sid13Steps = new short[]{
        1,6,1,1};
  /**
   * Seven pairs. Only the last, 21600,10800, is fully plain; the others use 134217728 through
   * 134217730 beside 0 or 21600.
   */
  static final int[] sid13Params = new int[]{
        134217728,0,
        134217728,134217729,
        0,134217729,
        0,134217730,
        134217728,134217730,
        134217728,21600,
        21600,10800};
  /**
   * Seven codes. This table and the three after it are identical to those of shapes 67, 93 and 94.
   */
  static final int[] sid13Guides = new int[]{
        268435473,
        268435473,
        1342177280,
        1073741824,
        1342177280,
        805306369,
        1342177280};
  /**
   * Seven values; the fourth is 10800, opposite 0 and 328 in the operand tables.
   */
  static final int[] sid13Value = new int[]{
        327,
        328,
        323,
        10800,
        322,
        4,
        322};
  /**
   * Every first operand is 0 except the sixth, which is 3.
   */
  static final int[] sid13Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        3,
        0};
  /**
   * Second operands. 10800 sits at the sixth position, opposite the 3 in sid13Parameter1.
   */
  static final int[] sid13Parameter2 = new int[]{
        0,
        0,
        328,
        328,
        327,
        10800,
        5};
  /**
   * A plain 0 followed by a large constant.
   */
  static final int[] sid13InscribeX = new int[]{
        0,
        134217734};
  /**
   * Two consecutive large constants, 134217729 and 134217730, which also appear in sid13Params.
   */
  static final int[] sid13InscribeY = new int[]{
        134217729,
        134217730};
  
  /**
   * Twenty-three codes in four groups, each ending in 3 and 4. The first group opens with 22
   * instead of 2, and the last two groups hold the same codes, 2, 10, 0, 10, 55.
   */
  static final short[] sid14Commands = new short[]{
        22,21,55,3,4,2,21,3,4,2,10,0,10,55,3,4,2,10,0,10,55,3,4};
  /**
   * Each of the twenty-three counts is 1.
   */
  static final short[] sid14Steps = new short[]{
        1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
  /**
   * Thirty-six numbers written in lines of two or three. The total is still even, so they form
   * eighteen pairs, which need not follow the line breaks.
   */
  static final int[] sid14Params = new int[]{
        10800,134217730,
        10800,134217728,
        134217805,134217807,
        10800,134217728,
        10800,134217728,134217798,
        134217806,10800,
        134217728,10800,134217728,
        10800,134217728,134217776,
        134217784,134217754,134217763,
        0,134217762,10800,
        134217728,0,134217761,
        134217758,134217767,0,
        134217766,10800,134217728,
        0,134217765};
  /**
   * Eighty guide codes, the longest formula table here. It includes one plain small code, 17, at
   * position 7 among the larger ones, a code also used by shapes 95 and 99.
   */
  static final int[] sid14Guides = new int[]{
        268435473,
        268435457,
        1342177280,
        1342177280,
        268435473,
        268435473,
        805306368,
        17,
        268435457,
        268435457,
        268435457,
        1073741824,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        805306374,
        1879048198,
        1879048198,
        1342177280,
        536870922,
        536870912,
        805306377,
        1342177280,
        536870922,
        536870912,
        805306377,
        1342177280,
        805306374,
        1073741824,
        805306368,
        1342177286,
        1879048198,
        1073741824,
        805306368,
        268435462,
        268435462,
        805306376,
        1342177280,
        805306368,
        1879048198,
        268435462,
        805306369,
        1879048198,
        805306376,
        1342177280,
        805306368,
        1879048198,
        268435462,
        805306369,
        1879048198,
        1342177280,
        1073741824,
        536870922,
        805306377,
        536870922,
        805306377,
        268435462,
        268435462,
        805306376,
        1342177280,
        805306368,
        1879048198,
        268435462,
        805306369,
        1879048198,
        805306376,
        1342177280,
        805306368,
        1879048198,
        268435462,
        805306369,
        1879048198,
        1342177280,
        1073741824};
  /**
   * Eighty values aligned with sid14Guides. The eighth, 5898240, sits opposite the plain code 17.
   */
  static final int[] sid14Value = new int[]{
        329,
        0,
        323,
        323,
        327,
        328,
        327,
        5898240,
        7,
        7,
        7,
        0,
        4,
        4,
        4,
        6,
        6,
        6,
        6,
        7,
        7,
        12,
        17,
        14,
        23,
        10800,
        10800,
        0,
        0,
        10800,
        10800,
        0,
        0,
        13,
        0,
        28,
        16,
        18,
        0,
        32,
        19,
        20,
        25,
        42,
        42,
        42,
        42,
        40,
        47,
        29,
        49,
        49,
        49,
        49,
        41,
        54,
        55,
        0,
        10800,
        0,
        10800,
        0,
        21,
        23,
        58,
        64,
        64,
        64,
        64,
        68,
        69,
        60,
        71,
        71,
        71,
        71,
        75,
        76,
        77,
        0};
  /**
   * Eighty first operands, mostly 0 or small numbers, with 328 at position 6.
   */
  static final int[] sid14Parameter1 = new int[]{
        0,
        2,
        0,
        0,
        0,
        0,
        328,
        0,
        2,
        3,
        4,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        19,
        11,
        20,
        0,
        19,
        25,
        19,
        0,
        20,
        29,
        20,
        0,
        3,
        0,
        33,
        0,
        3,
        0,
        37,
        1,
        1,
        27,
        0,
        10,
        43,
        1,
        46,
        42,
        31,
        0,
        10,
        50,
        1,
        53,
        49,
        0,
        0,
        21,
        21,
        23,
        23,
        1,
        1,
        59,
        0,
        10,
        65,
        1,
        62,
        64,
        61,
        0,
        10,
        72,
        1,
        63,
        71,
        0,
        0};
  /**
   * Eighty second operands. Several are -1, so operand tables can hold negative numbers.
   */
  static final int[] sid14Parameter2 = new int[]{
        0,
        1,
        0,
        1,
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        8,
        7,
        8,
        9,
        7,
        8,
        9,
        10,
        4,
        6,
        0,
        20,
        22,
        21,
        0,
        0,
        0,
        27,
        0,
        0,
        0,
        31,
        0,
        33,
        0,
        3,
        36,
        37,
        0,
        -1,
        -1,
        0,
        10,
        0,
        44,
        -1,
        1,
        45,
        0,
        10,
        0,
        51,
        -1,
        1,
        52,
        48,
        56,
        0,
        0,
        0,
        0,
        -1,
        -1,
        0,
        10,
        0,
        66,
        -1,
        1,
        67,
        0,
        10,
        0,
        73,
        -1,
        1,
        74,
        70,
        78};
  /**
   * Empty, as is sid14InscribeY.
   */
  static final int[] sid14InscribeX = new int[]{
        };
  static final int[] sid14InscribeY = new int[]{
        };
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid15Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 4 = 5, matching the five pairs in sid15Params.
   */
  static final short[] sid15Steps = new short[]{
        1,4,1,1};
  /**
   * Five pairs. The first and fourth x values are the large constant 134217728, and the rest are
   * plain.
   */
  static final int[] sid15Params = new int[]{
        134217728,0,
        0,0,
        0,21600,
        134217728,21600,
        21600,10800};
  /**
   * Two guide codes; all three aligned tables hold two entries each.
   */
  static final int[] sid15Guides = new int[]{
        268435473,
        268435457};
  /**
   * Both values are 327.
   */
  static final int[] sid15Value = new int[]{
        327,
        327};
  /**
   * First operands 0 and 1.
   */
  static final int[] sid15Parameter1 = new int[]{
        0,
        1};
  /**
   * Second operands 0 and 2.
   */
  static final int[] sid15Parameter2 = new int[]{
        0,
        2};
  /**
   * Six entries, identical to sid55InscribeX.
   */
  static final int[] sid15InscribeX = new int[]{
        0,
        10800,
        0,
        16200,
        0,
        21600};
  /**
   * Six entries alternating 0 and 21600, identical to sid55InscribeY.
   */
  static final int[] sid15InscribeY = new int[]{
        0,
        21600,
        0,
        21600,
        0,
        21600};
  
  /**
   * Fourteen codes in three groups, each opening with 2 and closing with 3, 4. The second group
   * adds 53 and the third adds 55. sid28Commands is identical.
   */
  static final short[] sid16Commands = new short[]{
        2,0,3,4,2,53,0,3,4,2,55,0,3,4};
  /**
   * The counts beside codes 2 and 0 give 1 + 3 + 1 + 3 + 1 + 3 = 12, the pair count of
   * sid16Params; the 53 and 55 entries add none to that total.
   */
  static final short[] sid16Steps = new short[]{
        1,3,1,1,1,1,3,1,1,1,1,3,1,1};
  /**
   * Twelve pairs that combine 0 and 21600 with the constants 134217729 through 134217732.
   */
  static final int[] sid16Params = new int[]{
        0,134217730,
        0,21600,
        134217731,21600,
        134217731,134217730,
        0,134217730,
        134217731,134217730,
        21600,0,
        134217729,0,
        21600,0,
        134217731,134217730,
        134217731,21600,
        21600,134217732};
  /**
   * Nine codes. The first five match shape 26's tables row for row.
   */
  static final int[] sid16Guides = new int[]{
        268435473,
        1879048192,
        1879048192,
        1342177280,
        1342177280,
        805306370,
        268435457,
        268435457,
        805306370};
  /**
   * Nine values. The last is 322, and it appears again in the first and last second-operand
   * positions.
   */
  static final int[] sid16Value = new int[]{
        327,
        322,
        323,
        322,
        323,
        323,
        3,
        4,
        322};
  /**
   * First operands, with 327 at positions 1, 2, 5 and 8.
   */
  static final int[] sid16Parameter1 = new int[]{
        0,
        327,
        327,
        0,
        0,
        327,
        1,
        1,
        327};
  /**
   * Second operands. The two entries of 2 sit opposite the two 1s in sid16Parameter1.
   */
  static final int[] sid16Parameter2 = new int[]{
        0,
        322,
        323,
        327,
        327,
        0,
        2,
        2,
        0};
  /**
   * A plain 0 followed by 134217731.
   */
  static final int[] sid16InscribeX = new int[]{
        0,
        134217731};
  /**
   * 134217730 followed by the plain 21600.
   */
  static final int[] sid16InscribeY = new int[]{
        134217730,
        21600};
  
  /**
   * Same codes as sid2Commands: 2, then 27, 0, 28, 0 twice, then 3 and 4.
   */
  static final short[] sid17Commands = new short[]{
        2,27,0,28,0,27,0,28,3,4};
  /**
   * Unlike sid2Steps, the fifth count is 3. The sum before 3 and 4 becomes 10, the pair count of
   * sid17Params.
   */
  static final short[] sid17Steps = new short[]{
        1,1,1,1,3,1,1,1,1,1};
  /**
   * Ten pairs. Only the fifth holds a large constant (134217728); the rest are plain values from
   * 0, 3600, 5400, 14400, 18000 and 21600.
   */
  static final int[] sid17Params = new int[]{
        3600,0,
        0,3600,
        0,14400,
        3600,18000,
        134217728,21600,
        5400,18000,
        18000,18000,
        21600,14400,
        21600,3600,
        18000,0};
  /**
   * A single guide code, so shape 17's formula tables hold one row each.
   */
  static final int[] sid17Guides = new int[]{
        268435473};
  /**
   * One value, 327.
   */
  static final int[] sid17Value = new int[]{
        327};
  /**
   * One first operand, 0.
   */
  static final int[] sid17Parameter1 = new int[]{
        0};
  /**
   * One second operand, 0.
   */
  static final int[] sid17Parameter2 = new int[]{
        0};
  /**
   * 791 and 20809 sum to 21600.
   */
  static final int[] sid17InscribeX = new int[]{
        791,
        20809};
  /**
   * 791 and 17209 sum to 18000, the largest y value in sid17Params below 21600.
   */
  static final int[] sid17InscribeY = new int[]{
        791,
        17209};
  
  /**
   * Eight codes. They open with 26 rather than 2, and only the second group ends with 3 before 4.
   */
  static final short[] sid19Commands = new short[]{
        26,30,4,26,0,31,3,4};
  /**
   * Each of the eight counts is 1.
   */
  static final short[] sid19Steps = new short[]{
        1,1,1,1,1,1,1,1};
  /**
   * Nine plain pairs. The first four repeat as the next four, and values run from -21600 to 43200,
   * which is twice 21600.
   */
  static final int[] sid19Params = new int[]{
        -21600,0,
        21600,43200,
        0,0,
        21600,21600,
        -21600,0,
        21600,43200,
        0,0,
        21600,21600,
        0,21600};
  /**
   * Three codes, all 268435473.
   */
  static final int[] sid19Guides = new int[]{
        268435473,
        268435473,
        268435473};
  /**
   * Three consecutive values, 329 through 331.
   */
  static final int[] sid19Value = new int[]{
        329,
        330,
        331};
  /**
   * All three first operands are 0.
   */
  static final int[] sid19Parameter1 = new int[]{
        0,
        0,
        0};
  /**
   * All three second operands are 0.
   */
  static final int[] sid19Parameter2 = new int[]{
        0,
        0,
        0};
  /**
   * Empty, as is sid19InscribeY.
   */
  static final int[] sid19InscribeX = new int[]{
        };
  static final int[] sid19InscribeY = new int[]{
        };
  
  /**
   * Same layout as sid2Commands, with 27 and 28 swapped at every position.
   */
  static final short[] sid21Commands = new short[]{
        2,28,0,27,0,28,0,27,3,4};
  /**
   * Ten ones. The sum before 3 and 4 is eight, the pair count of sid21Params.
   */
  static final short[] sid21Steps = new short[]{
        1,1,1,1,1,1,1,1,1,1};
  /**
   * The same sixteen numbers as sid2Params and sid10Params.
   */
  static final int[] sid21Params = new int[]{
        134217729,0,
        0,134217730,
        0,134217732,
        134217729,21600,
        134217731,21600,
        21600,134217732,
        21600,134217730,
        134217731,0};
  /**
   * Twelve codes, identical to sid10Guides.
   */
  static final int[] sid21Guides = new int[]{
        268435473,
        1879048192,
        1879048192,
        1342177280,
        1342177280,
        268435457,
        1342177280,
        1342177280,
        268435473,
        268435473,
        268435457,
        268435457};
  /**
   * Identical to sid10Value.
   */
  static final int[] sid21Value = new int[]{
        327,
        322,
        323,
        322,
        323,
        0,
        322,
        323,
        322,
        323,
        322,
        323};
  /**
   * Matches sid10Parameter1 except at position 5, where 7071 replaces 2929. 7071 and 2929 sum to
   * 10000, the second operand at that position.
   */
  static final int[] sid21Parameter1 = new int[]{
        0,
        327,
        327,
        0,
        0,
        7071,
        0,
        0,
        0,
        0,
        1,
        1};
  /**
   * Identical to sid10Parameter2, including 10000 at position 5.
   */
  static final int[] sid21Parameter2 = new int[]{
        0,
        322,
        323,
        327,
        327,
        10000,
        5,
        5,
        0,
        0,
        2,
        2};
  /**
   * Same two constants as sid2InscribeX.
   */
  static final int[] sid21InscribeX = new int[]{
        134217733,
        134217734};
  /**
   * Same two constants as sid2InscribeY.
   */
  static final int[] sid21InscribeY = new int[]{
        134217733,
        134217735};
  
  /**
   * Twelve codes in two groups. The first is 2, 0, 28, 0, 28, 3, 4; the second is 2, 53, 27, 3, 4.
   */
  static final short[] sid22Commands = new short[]{
        2,0,28,0,28,3,4,2,53,27,3,4};
  /**
   * Counts for the first group give 1 + 1 + 2 + 1 + 2 = 7 pairs, and the second group's 2 and 27
   * give 1 + 4 = 5. The total, twelve, matches sid22Params.
   */
  static final short[] sid22Steps = new short[]{
        1,1,2,1,2,1,1,1,1,4,1,1};
  /**
   * Twelve pairs. x stays within 0, 10800 and 21600, while y uses 0, 21600 or the constants
   * 134217728 through 134217730.
   */
  static final int[] sid22Params = new int[]{
        0,134217729,
        0,134217730,
        10800,21600,
        21600,134217730,
        21600,134217729,
        10800,134217728,
        0,134217729,
        10800,0,
        0,134217729,
        10800,134217728,
        21600,134217729,
        10800,0};
  /**
   * Three codes.
   */
  static final int[] sid22Guides = new int[]{
        268435473,
        268435457,
        1342177280};
  /**
   * Values 327, 327 and 323.
   */
  static final int[] sid22Value = new int[]{
        327,
        327,
        323};
  /**
   * First operands 0, 1 and 0.
   */
  static final int[] sid22Parameter1 = new int[]{
        0,
        1,
        0};
  /**
   * Second operands 0, 2 and 1.
   */
  static final int[] sid22Parameter2 = new int[]{
        0,
        2,
        1};
  /**
   * Spans the full x range from 0 to 21600.
   */
  static final int[] sid22InscribeX = new int[]{
        0,
        21600};
  /**
   * Two large constants, the same ones that bound the y values of sid22Params.
   */
  static final int[] sid22InscribeY = new int[]{
        134217728,
        134217730};
  
  /**
   * Two groups that each close with 3: 2, 28, 3 and 2, 28, 3. A single 4 ends the array.
   */
  static final short[] sid23Commands = new short[]{
        2,28,3,2,28,3,4};
  /**
   * 1 + 4 + 1 + 4 = 10, the number of pairs in sid23Params.
   */
  static final short[] sid23Steps = new short[]{
        1,4,1,1,4,1,1};
  /**
   * Ten pairs. The first five equal sid3Params exactly, and the second five use the constants
   * 134217728 through 134217730 around 10800.
   */
  static final int[] sid23Params = new int[]{
        0,10800,
        10800,0,
        21600,10800,
        10800,21600,
        0,10800,
        134217728,10800,
        10800,134217730,
        134217729,10800,
        10800,134217728,
        134217728,10800};
  /**
   * Identical to sid9Guides.
   */
  static final int[] sid23Guides = new int[]{
        268435473,
        1342177280,
        1342177280,
        268435457,
        1342177280,
        1342177280};
  /**
   * Identical to sid9Value.
   */
  static final int[] sid23Value = new int[]{
        327,
        322,
        323,
        0,
        322,
        323};
  /**
   * Identical to sid9Parameter1, including 2929.
   */
  static final int[] sid23Parameter1 = new int[]{
        0,
        0,
        0,
        2929,
        0,
        0};
  /**
   * Identical to sid9Parameter2, including 10000.
   */
  static final int[] sid23Parameter2 = new int[]{
        0,
        327,
        327,
        10000,
        3,
        3};
  /**
   * Same entries as sid3InscribeX.
   */
  static final int[] sid23InscribeX = new int[]{
        3163,
        18437};
  /**
   * Same entries as sid3InscribeY.
   */
  static final int[] sid23InscribeY = new int[]{
        3163,
        18437};
  
  /**
   * Five codes: 2, 0, 28, 3, 4.
   */
  static final short[] sid25Commands = new short[]{
        2,0,28,3,4};
  /**
   * 1 + 1 + 2 = 4, matching the four pairs in sid25Params.
   */
  static final short[] sid25Steps = new short[]{
        1,1,2,1,1};
  /**
   * Four pairs. x is plain (0, 10800 or 21600), and the second and fourth y values are 134217730.
   */
  static final int[] sid25Params = new int[]{
        10800,0,
        0,134217730,
        10800,21600,
        21600,134217730};
  /**
   * Four codes.
   */
  static final int[] sid25Guides = new int[]{
        268435473,
        268435457,
        1342177280,
        268435457};
  /**
   * The last value is the plain 2.
   */
  static final int[] sid25Value = new int[]{
        327,
        327,
        323,
        2};
  /**
   * First operands 0, 1, 0, 1.
   */
  static final int[] sid25Parameter1 = new int[]{
        0,
        1,
        0,
        1};
  /**
   * Second operands 0, 2, 1, 2.
   */
  static final int[] sid25Parameter2 = new int[]{
        0,
        2,
        1,
        2};
  /**
   * Empty, as is sid25InscribeY.
   */
  static final int[] sid25InscribeX = new int[]{
        };
  static final int[] sid25InscribeY = new int[]{
        };
  
  /**
   * Nine codes in two groups; the second adds 55 after its opening 2. sid29Commands is identical.
   */
  static final short[] sid26Commands = new short[]{
        2,0,3,4,2,55,0,3,4};
  /**
   * Counts beside 2 and 0 sum to 1 + 2 + 1 + 2 = 6, matching sid26Params; the 55 entry adds none.
   */
  static final short[] sid26Steps = new short[]{
        1,2,1,1,1,1,2,1,1};
  /**
   * Six pairs. 10800,0 is both the first and fourth pair, so each group starts from the same
   * point.
   */
  static final int[] sid26Params = new int[]{
        10800,0,
        0,21600,
        134217731,21600,
        10800,0,
        134217731,21600,
        21600,134217732};
  /**
   * Five codes, identical to the first five rows of the Guides tables of shapes 2, 10, 11, 16, 21
   * and 84.
   */
  static final int[] sid26Guides = new int[]{
        268435473,
        1879048192,
        1879048192,
        1342177280,
        1342177280};
  /**
   * Alternates 322 and 323 after the opening 327.
   */
  static final int[] sid26Value = new int[]{
        327,
        322,
        323,
        322,
        323};
  /**
   * First operands, 327 at positions 1 and 2.
   */
  static final int[] sid26Parameter1 = new int[]{
        0,
        327,
        327,
        0,
        0};
  /**
   * Second operands, 327 at positions 3 and 4.
   */
  static final int[] sid26Parameter2 = new int[]{
        0,
        322,
        323,
        327,
        327};
  /**
   * Empty, as is sid26InscribeY.
   */
  static final int[] sid26InscribeX = new int[]{
        };
  static final int[] sid26InscribeY = new int[]{
        };
  
  /**
   * Fourteen codes in three groups. The first holds 53 and the third holds 55. sid30Commands is
   * identical.
   */
  static final short[] sid27Commands = new short[]{
        2,53,0,3,4,2,0,3,4,2,55,0,3,4};
  /**
   * Each group's counts beside 2 and 0 give 1 + 3 = 4, for twelve pairs in total; the 53 and 55
   * entries add none.
   */
  static final short[] sid27Steps = new short[]{
        1,1,3,1,1,1,3,1,1,1,1,3,1,1};
  /**
   * Twelve pairs that mix 0 and 21600 with the constants 134217730 through 134217735.
   */
  static final int[] sid27Params = new int[]{
        0,134217735,
        134217730,134217732,
        21600,134217733,
        134217731,0,
        0,134217735,
        0,21600,
        134217733,21600,
        134217733,134217731,
        21600,0,
        134217733,134217731,
        134217733,21600,
        21600,134217734};
  /**
   * Eight codes ending in the only 805306368 row.
   */
  static final int[] sid27Guides = new int[]{
        268435473,
        268435473,
        1879048192,
        1879048192,
        1879048192,
        1342177280,
        1342177280,
        805306368};
  /**
   * The final value, 3, is plain, and it sits opposite 4 in sid27Parameter1.
   */
  static final int[] sid27Value = new int[]{
        327,
        328,
        322,
        323,
        323,
        322,
        323,
        3};
  /**
   * First operands. 328 appears only at position 4.
   */
  static final int[] sid27Parameter1 = new int[]{
        0,
        0,
        327,
        327,
        328,
        0,
        0,
        4};
  /**
   * Second operands, with 327 at positions 5 and 6.
   */
  static final int[] sid27Parameter2 = new int[]{
        0,
        0,
        322,
        323,
        323,
        327,
        327,
        0};
  /**
   * Empty, as is sid27InscribeY.
   */
  static final int[] sid27InscribeX = new int[]{
        };
  static final int[] sid27InscribeY = new int[]{
        };
  
  /**
   * Identical to sid16Commands.
   */
  static final short[] sid28Commands = new short[]{
        2,0,3,4,2,53,0,3,4,2,55,0,3,4};
  /**
   * Identical to sid16Steps, giving twelve pairs.
   */
  static final short[] sid28Steps = new short[]{
        1,3,1,1,1,1,3,1,1,1,1,3,1,1};
  /**
   * Twelve pairs built from 0, 21600 and the constants 134217730 through 134217736.
   */
  static final int[] sid28Params = new int[]{
        0,134217731,
        0,134217735,
        134217733,21600,
        134217733,134217736,
        0,134217731,
        134217733,134217736,
        21600,134217732,
        134217730,0,
        21600,134217732,
        134217733,134217736,
        134217733,21600,
        21600,134217734};
  /**
   * Nine codes: sid27Guides with one extra 1342177280 row inserted before the last.
   */
  static final int[] sid28Guides = new int[]{
        268435473,
        268435473,
        1879048192,
        1879048192,
        1879048192,
        1342177280,
        1342177280,
        1342177280,
        805306368};
  /**
   * sid27Value with an extra 323 before the final 3.
   */
  static final int[] sid28Value = new int[]{
        327,
        328,
        322,
        323,
        323,
        322,
        323,
        323,
        3};
  /**
   * sid27Parameter1 with an extra 0 before the final 4.
   */
  static final int[] sid28Parameter1 = new int[]{
        0,
        0,
        327,
        327,
        328,
        0,
        0,
        0,
        4};
  /**
   * sid27Parameter2 with an extra 328 before the final 0.
   */
  static final int[] sid28Parameter2 = new int[]{
        0,
        0,
        322,
        323,
        323,
        327,
        327,
        328,
        0};
  /**
   * Empty, as is sid28InscribeY.
   */
  static final int[] sid28InscribeX = new int[]{
        };
  static final int[] sid28InscribeY = new int[]{
        };
  
  /**
   * Identical to sid26Commands.
   */
  static final short[] sid29Commands = new short[]{
        2,0,3,4,2,55,0,3,4};
  /**
   * Identical to sid26Steps, giving six pairs.
   */
  static final short[] sid29Steps = new short[]{
        1,2,1,1,1,1,2,1,1};
  /**
   * Six pairs. As in sid26Params, 10800,0 starts both groups.
   */
  static final int[] sid29Params = new int[]{
        10800,0,
        0,134217734,
        134217732,21600,
        10800,0,
        134217732,21600,
        21600,134217733};
  /**
   * Eight codes, ending in a 268435457 row.
   */
  static final int[] sid29Guides = new int[]{
        268435473,
        268435473,
        1879048192,
        1879048192,
        1342177280,
        1342177280,
        1342177280,
        268435457};
  /**
   * Values. The last is the plain 6, opposite operands 1 and 2.
   */
  static final int[] sid29Value = new int[]{
        327,
        328,
        322,
        323,
        322,
        323,
        323,
        6};
  /**
   * First operands, 327 at positions 2 and 3.
   */
  static final int[] sid29Parameter1 = new int[]{
        0,
        0,
        327,
        327,
        0,
        0,
        0,
        1};
  /**
   * Second operands. The 328 at position 6 and the final 2 differ from shape 26's pattern.
   */
  static final int[] sid29Parameter2 = new int[]{
        0,
        0,
        322,
        323,
        327,
        327,
        328,
        2};
  /**
   * Empty, as is sid29InscribeY.
   */
  static final int[] sid29InscribeX = new int[]{
        };
  static final int[] sid29InscribeY = new int[]{
        };
  
  /**
   * Identical to sid27Commands.
   */
  static final short[] sid30Commands = new short[]{
        2,53,0,3,4,2,0,3,4,2,55,0,3,4};
  /**
   * Identical to sid27Steps.
   */
  static final short[] sid30Steps = new short[]{
        1,1,3,1,1,1,3,1,1,1,1,3,1,1};
  /**
   * Twelve pairs that use the constants 134217731 through 134217737 with 0 and 21600.
   */
  static final int[] sid30Params = new int[]{
        0,134217737,
        134217731,134217733,
        21600,134217734,
        134217732,0,
        0,134217737,
        0,134217736,
        134217734,21600,
        134217734,134217732,
        21600,0,
        134217734,134217732,
        134217734,21600,
        21600,134217735};
  /**
   * Ten codes: three 268435473, three 1879048192, three 1342177280, then 805306368.
   */
  static final int[] sid30Guides = new int[]{
        268435473,
        268435473,
        268435473,
        1879048192,
        1879048192,
        1879048192,
        1342177280,
        1342177280,
        1342177280,
        805306368};
  /**
   * Opens with 327, 328 and 329 and ends with the plain 4.
   */
  static final int[] sid30Value = new int[]{
        327,
        328,
        329,
        322,
        323,
        323,
        322,
        323,
        323,
        4};
  /**
   * First operands. The last, 5, sits opposite the value 4.
   */
  static final int[] sid30Parameter1 = new int[]{
        0,
        0,
        0,
        327,
        327,
        328,
        0,
        0,
        0,
        5};
  /**
   * Second operands. 329 at position 8 is the only use of 329 among the operands.
   */
  static final int[] sid30Parameter2 = new int[]{
        0,
        0,
        0,
        322,
        323,
        323,
        327,
        327,
        329,
        0};
  /**
   * Empty, as is sid30InscribeY.
   */
  static final int[] sid30InscribeX = new int[]{
        };
  static final int[] sid30InscribeY = new int[]{
        };
  
  /**
   * Eleven codes in two groups. The first is 2, 0, 30, 4 with no 3, and the second closes with 31,
   * 3, 4. sid47Commands lacks that 31.
   */
  static final short[] sid41Commands = new short[]{
        2,0,30,4,2,0,10,0,31,3,4};
  /**
   * Each count is 1. The counts beside 2, 0, 2, 0, 10 and 0 sum to six, the pair count of
   * sid41Params.
   */
  static final short[] sid41Steps = new short[]{
        1,1,1,1,1,1,1,1,1,1,1};
  /**
   * The first two pairs are all large constants, 134217728 through 134217731, and the last four
   * are plain.
   */
  static final int[] sid41Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Four identical codes.
   */
  static final int[] sid41Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 330, one per guide row.
   */
  static final int[] sid41Value = new int[]{
        327,
        328,
        329,
        330};
  /**
   * Every first operand is 0.
   */
  static final int[] sid41Parameter1 = new int[]{
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid41Parameter2 = new int[]{
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid41InscribeY.
   */
  static final int[] sid41InscribeX = new int[]{
        };
  static final int[] sid41InscribeY = new int[]{
        };
  
  /**
   * Same codes as sid41Commands.
   */
  static final short[] sid42Commands = new short[]{
        2,0,30,4,2,0,10,0,31,3,4};
  /**
   * The 0 in the first group has a count of 2 instead of 1, which adds one pair over shape 41 for
   * seven in total.
   */
  static final short[] sid42Steps = new short[]{
        1,2,1,1,1,1,1,1,1,1,1};
  /**
   * Seven pairs. The first three use the constants 134217728 through 134217733, and the rest match
   * the plain tail of sid41Params.
   */
  static final int[] sid42Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        134217732,134217733,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Six identical codes.
   */
  static final int[] sid42Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 332.
   */
  static final int[] sid42Value = new int[]{
        327,
        328,
        329,
        330,
        331,
        332};
  /**
   * Every first operand is 0.
   */
  static final int[] sid42Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid42Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid42InscribeY.
   */
  static final int[] sid42InscribeX = new int[]{
        };
  static final int[] sid42InscribeY = new int[]{
        };
  
  /**
   * Same codes as sid41Commands.
   */
  static final short[] sid43Commands = new short[]{
        2,0,30,4,2,0,10,0,31,3,4};
  /**
   * The first group's 0 has a count of 3, for eight pairs in total.
   */
  static final short[] sid43Steps = new short[]{
        1,3,1,1,1,1,1,1,1,1,1};
  /**
   * Eight pairs. The first four hold the constants 134217728 through 134217735.
   */
  static final int[] sid43Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        134217732,134217733,
        134217734,134217735,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Eight identical codes.
   */
  static final int[] sid43Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 334.
   */
  static final int[] sid43Value = new int[]{
        327,
        328,
        329,
        330,
        331,
        332,
        333,
        334};
  /**
   * Every first operand is 0.
   */
  static final int[] sid43Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid43Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid43InscribeY.
   */
  static final int[] sid43InscribeX = new int[]{
        };
  static final int[] sid43InscribeY = new int[]{
        };
  
  /**
   * Fifteen codes. Two open groups of 2, 0, 30, 4 come before the group that ends with 31, 3, 4.
   */
  static final short[] sid44Commands = new short[]{
        2,0,30,4,2,0,30,4,2,0,10,0,31,3,4};
  /**
   * Each of the fifteen counts is 1, giving eight pairs.
   */
  static final short[] sid44Steps = new short[]{
        1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
  /**
   * Eight pairs. The second open group reuses 134217730 as its x value at both y = 0 and y =
   * 21600.
   */
  static final int[] sid44Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        134217730,0,
        134217730,21600,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Four identical codes, the same as sid41Guides.
   */
  static final int[] sid44Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 330.
   */
  static final int[] sid44Value = new int[]{
        327,
        328,
        329,
        330};
  /**
   * Every first operand is 0.
   */
  static final int[] sid44Parameter1 = new int[]{
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid44Parameter2 = new int[]{
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid44InscribeY.
   */
  static final int[] sid44InscribeX = new int[]{
        };
  static final int[] sid44InscribeY = new int[]{
        };
  
  /**
   * Same codes as sid44Commands.
   */
  static final short[] sid45Commands = new short[]{
        2,0,30,4,2,0,30,4,2,0,10,0,31,3,4};
  /**
   * The first 0 has a count of 2, for nine pairs in total.
   */
  static final short[] sid45Steps = new short[]{
        1,2,1,1,1,1,1,1,1,1,1,1,1,1,1};
  /**
   * Nine pairs. The second open group runs along x = 134217732.
   */
  static final int[] sid45Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        134217732,134217733,
        134217732,0,
        134217732,21600,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Six identical codes.
   */
  static final int[] sid45Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 332.
   */
  static final int[] sid45Value = new int[]{
        327,
        328,
        329,
        330,
        331,
        332};
  /**
   * Every first operand is 0.
   */
  static final int[] sid45Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid45Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid45InscribeY.
   */
  static final int[] sid45InscribeX = new int[]{
        };
  static final int[] sid45InscribeY = new int[]{
        };
  
  /**
   * Same codes as sid44Commands.
   */
  static final short[] sid46Commands = new short[]{
        2,0,30,4,2,0,30,4,2,0,10,0,31,3,4};
  /**
   * The first 0 has a count of 3, for ten pairs in total.
   */
  static final short[] sid46Steps = new short[]{
        1,3,1,1,1,1,1,1,1,1,1,1,1,1,1};
  /**
   * Ten pairs. The second open group runs along x = 134217734.
   */
  static final int[] sid46Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        134217732,134217733,
        134217734,134217735,
        134217734,0,
        134217734,21600,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Eight identical codes.
   */
  static final int[] sid46Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 334.
   */
  static final int[] sid46Value = new int[]{
        327,
        328,
        329,
        330,
        331,
        332,
        333,
        334};
  /**
   * Every first operand is 0.
   */
  static final int[] sid46Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid46Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid46InscribeY.
   */
  static final int[] sid46InscribeX = new int[]{
        };
  static final int[] sid46InscribeY = new int[]{
        };
  
  /**
   * sid41Commands without the 31 before the closing 3, 4.
   */
  static final short[] sid47Commands = new short[]{
        2,0,30,4,2,0,10,0,3,4};
  /**
   * Each of the ten counts is 1, giving six pairs as in shape 41.
   */
  static final short[] sid47Steps = new short[]{
        1,1,1,1,1,1,1,1,1,1};
  /**
   * Identical to sid41Params.
   */
  static final int[] sid47Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Identical to sid41Guides.
   */
  static final int[] sid47Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 330.
   */
  static final int[] sid47Value = new int[]{
        327,
        328,
        329,
        330};
  /**
   * Every first operand is 0.
   */
  static final int[] sid47Parameter1 = new int[]{
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid47Parameter2 = new int[]{
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid47InscribeY.
   */
  static final int[] sid47InscribeX = new int[]{
        };
  static final int[] sid47InscribeY = new int[]{
        };
  
  /**
   * Same codes as sid47Commands.
   */
  static final short[] sid48Commands = new short[]{
        2,0,30,4,2,0,10,0,3,4};
  /**
   * The first 0 has a count of 2, giving seven pairs.
   */
  static final short[] sid48Steps = new short[]{
        1,2,1,1,1,1,1,1,1,1};
  /**
   * Identical to sid42Params.
   */
  static final int[] sid48Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        134217732,134217733,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Six identical codes.
   */
  static final int[] sid48Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 332.
   */
  static final int[] sid48Value = new int[]{
        327,
        328,
        329,
        330,
        331,
        332};
  /**
   * Every first operand is 0.
   */
  static final int[] sid48Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid48Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid48InscribeY.
   */
  static final int[] sid48InscribeX = new int[]{
        };
  static final int[] sid48InscribeY = new int[]{
        };
  
  /**
   * Same codes as sid47Commands.
   */
  static final short[] sid49Commands = new short[]{
        2,0,30,4,2,0,10,0,3,4};
  /**
   * The first 0 has a count of 3, giving eight pairs.
   */
  static final short[] sid49Steps = new short[]{
        1,3,1,1,1,1,1,1,1,1};
  /**
   * Identical to sid43Params.
   */
  static final int[] sid49Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        134217732,134217733,
        134217734,134217735,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Eight identical codes.
   */
  static final int[] sid49Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 334.
   */
  static final int[] sid49Value = new int[]{
        327,
        328,
        329,
        330,
        331,
        332,
        333,
        334};
  /**
   * Every first operand is 0.
   */
  static final int[] sid49Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid49Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid49InscribeY.
   */
  static final int[] sid49InscribeX = new int[]{
        };
  static final int[] sid49InscribeY = new int[]{
        };
  
  /**
   * sid44Commands without the 31 before the closing 3, 4.
   */
  static final short[] sid50Commands = new short[]{
        2,0,30,4,2,0,30,4,2,0,10,0,3,4};
  /**
   * Each of the fourteen counts is 1, giving eight pairs.
   */
  static final short[] sid50Steps = new short[]{
        1,1,1,1,1,1,1,1,1,1,1,1,1,1};
  /**
   * Identical to sid44Params.
   */
  static final int[] sid50Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        134217730,0,
        134217730,21600,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Four identical codes.
   */
  static final int[] sid50Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 330.
   */
  static final int[] sid50Value = new int[]{
        327,
        328,
        329,
        330};
  /**
   * Every first operand is 0.
   */
  static final int[] sid50Parameter1 = new int[]{
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid50Parameter2 = new int[]{
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid50InscribeY.
   */
  static final int[] sid50InscribeX = new int[]{
        };
  static final int[] sid50InscribeY = new int[]{
        };
  
  /**
   * Same codes as sid50Commands.
   */
  static final short[] sid51Commands = new short[]{
        2,0,30,4,2,0,30,4,2,0,10,0,3,4};
  /**
   * The first 0 has a count of 2, giving nine pairs.
   */
  static final short[] sid51Steps = new short[]{
        1,2,1,1,1,1,1,1,1,1,1,1,1,1};
  /**
   * Identical to sid45Params.
   */
  static final int[] sid51Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        134217732,134217733,
        134217732,0,
        134217732,21600,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Six identical codes.
   */
  static final int[] sid51Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 332.
   */
  static final int[] sid51Value = new int[]{
        327,
        328,
        329,
        330,
        331,
        332};
  /**
   * Every first operand is 0.
   */
  static final int[] sid51Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid51Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid51InscribeY.
   */
  static final int[] sid51InscribeX = new int[]{
        };
  static final int[] sid51InscribeY = new int[]{
        };
  
  /**
   * Same codes as sid50Commands.
   */
  static final short[] sid52Commands = new short[]{
        2,0,30,4,2,0,30,4,2,0,10,0,3,4};
  /**
   * The first 0 has a count of 3, giving ten pairs.
   */
  static final short[] sid52Steps = new short[]{
        1,3,1,1,1,1,1,1,1,1,1,1,1,1};
  /**
   * Identical to sid46Params.
   */
  static final int[] sid52Params = new int[]{
        134217728,134217729,
        134217730,134217731,
        134217732,134217733,
        134217734,134217735,
        134217734,0,
        134217734,21600,
        0,0,
        21600,0,
        0,21600,
        0,21600};
  /**
   * Eight identical codes.
   */
  static final int[] sid52Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473,
        268435473};
  /**
   * Consecutive values 327 through 334.
   */
  static final int[] sid52Value = new int[]{
        327,
        328,
        329,
        330,
        331,
        332,
        333,
        334};
  /**
   * Every first operand is 0.
   */
  static final int[] sid52Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Every second operand is 0.
   */
  static final int[] sid52Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Empty, as is sid52InscribeY.
   */
  static final int[] sid52InscribeX = new int[]{
        };
  static final int[] sid52InscribeY = new int[]{
        };
  
  /**
   * Thirty-four codes in five groups. The first, 2, 0, 27, 0, 28, 0, 28, 0, 27, 0, 3, 4, is the
   * only one with a 3; each later group opens with 2, 30. sid54Commands is identical.
   */
  static final short[] sid53Commands = new short[]{
        2,0,27,0,28,0,28,0,27,0,3,4,2,30,28,0,27,0,4,2,30,28,0,27,0,4,2,30,0,4,2,30,0,4};
  /**
   * Identical to sid54Steps. Each count lines up with the code at the same position in
   * sid53Commands.
   */
  static final short[] sid53Steps = new short[]{
        1,1,1,3,1,5,1,1,1,3,1,1,1,1,1,1,2,1,1,1,1,1,1,2,1,1,1,1,1,1,1,1,1,1};
  /**
   * Thirty-four pairs, almost all large constants. The plain values are 0 and a single 2700.
   */
  static final int[] sid53Params = new int[]{
        0,0,
        134217731,0,
        134217732,134217739,
        134217732,134217738,
        134217733,134217738,
        134217733,134217739,
        134217734,0,
        134217749,0,
        134217747,134217743,
        134217749,134217744,
        134217737,134217744,
        134217737,134217745,
        134217736,134217750,
        134217729,134217750,
        134217728,134217745,
        134217728,134217744,
        0,134217744,
        2700,134217743,
        134217732,134217739,
        134217731,134217740,
        134217729,134217740,
        134217728,134217741,
        134217729,134217738,
        134217732,134217738,
        134217733,134217739,
        134217734,134217740,
        134217736,134217740,
        134217737,134217741,
        134217736,134217738,
        134217733,134217738,
        134217728,134217741,
        134217728,134217744,
        134217737,134217741,
        134217737,134217744};
  /**
   * Twenty-three codes. The first eleven are identical to the first eleven of sid54Guides.
   */
  static final int[] sid53Guides = new int[]{
        268435473,
        268435456,
        268435456,
        268435456,
        268435456,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        268435473,
        268435457,
        268435457,
        268435457,
        268435457,
        1342177280,
        1342177280,
        1342177280,
        268435457,
        268435456,
        268435456,
        268435473,
        268435473};
  /**
   * Values. Positions 1 through 4 hold 0, 1, 2 and 3, and five 322 entries follow.
   */
  static final int[] sid53Value = new int[]{
        327,
        0,
        1,
        2,
        3,
        322,
        322,
        322,
        322,
        322,
        328,
        10,
        11,
        11,
        323,
        14,
        323,
        323,
        322,
        322,
        18,
        322,
        323};
  /**
   * First operands. 675 appears four times, and 4 × 675 = 2700, the plain value used in
   * sid53Params and sid53Parameter2.
   */
  static final int[] sid53Parameter1 = new int[]{
        0,
        675,
        675,
        675,
        675,
        0,
        0,
        0,
        0,
        0,
        0,
        1,
        2,
        3,
        1,
        0,
        0,
        0,
        1,
        0,
        0,
        0,
        0};
  /**
   * Second operands. Positions 5 through 9 count down 4, 3, 2, 1, 0, and 2700 appears twice.
   */
  static final int[] sid53Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        0,
        4,
        3,
        2,
        1,
        0,
        0,
        4,
        1,
        1,
        2,
        12,
        10,
        11,
        2,
        2700,
        2700,
        0,
        0};
  /**
   * Two large constants.
   */
  static final int[] sid53InscribeX = new int[]{
        134217728,
        134217737};
  /**
   * A large constant followed by the plain 21600.
   */
  static final int[] sid53InscribeY = new int[]{
        134217738,
        21600};
  
  /**
   * Identical to sid53Commands.
   */
  static final short[] sid54Commands = new short[]{
        2,0,27,0,28,0,28,0,27,0,3,4,2,30,28,0,27,0,4,2,30,28,0,27,0,4,2,30,0,4,2,30,0,4};
  /**
   * Identical to sid53Steps.
   */
  static final short[] sid54Steps = new short[]{
        1,1,1,3,1,5,1,1,1,3,1,1,1,1,1,1,2,1,1,1,1,1,1,2,1,1,1,1,1,1,1,1,1,1};
  /**
   * Thirty-four pairs. Like sid53Params they are mostly large constants, with plain 0 and 2700
   * entries.
   */
  static final int[] sid54Params = new int[]{
        0,134217757,
        134217731,134217757,
        134217732,134217747,
        134217732,134217738,
        134217733,134217738,
        134217733,134217747,
        134217734,134217757,
        134217756,134217757,
        134217754,134217750,
        134217756,134217751,
        134217737,134217751,
        134217737,134217752,
        134217736,0,
        134217729,0,
        134217728,134217752,
        134217728,134217751,
        0,134217751,
        2700,134217750,
        134217732,134217747,
        134217731,134217748,
        134217729,134217748,
        134217728,134217749,
        134217729,134217738,
        134217732,134217738,
        134217733,134217747,
        134217734,134217748,
        134217736,134217748,
        134217737,134217749,
        134217736,134217738,
        134217733,134217738,
        134217728,134217749,
        134217728,134217751,
        134217737,134217749,
        134217737,134217751};
  /**
   * Thirty codes. The first eleven match sid53Guides, and it has seven more rows than that table.
   */
  static final int[] sid54Guides = new int[]{
        268435473,
        268435456,
        268435456,
        268435456,
        268435456,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        268435473,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        805306368,
        805306368,
        805306368,
        1342177280,
        1342177280,
        1342177280,
        268435457,
        268435456,
        268435456,
        268435473,
        268435473};
  /**
   * Thirty values; the first eleven match sid53Value.
   */
  static final int[] sid54Value = new int[]{
        327,
        0,
        1,
        2,
        3,
        322,
        322,
        322,
        322,
        322,
        328,
        10,
        10,
        10,
        323,
        323,
        323,
        323,
        323,
        11,
        12,
        13,
        17,
        323,
        323,
        322,
        322,
        25,
        322,
        323};
  /**
   * The first eleven match sid53Parameter1, including the four 675 entries.
   */
  static final int[] sid54Parameter1 = new int[]{
        0,
        675,
        675,
        675,
        675,
        0,
        0,
        0,
        0,
        0,
        0,
        1,
        1,
        3,
        3,
        1,
        1,
        3,
        2,
        14,
        15,
        16,
        0,
        0,
        0,
        1,
        0,
        0,
        0,
        0};
  /**
   * The first eleven match sid53Parameter2, and 2700 appears twice near the end.
   */
  static final int[] sid54Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        0,
        4,
        3,
        2,
        1,
        0,
        0,
        4,
        2,
        4,
        4,
        2,
        4,
        2,
        3,
        0,
        0,
        0,
        20,
        10,
        19,
        2,
        2700,
        2700,
        0,
        0};
  /**
   * Same two constants as sid53InscribeX.
   */
  static final int[] sid54InscribeX = new int[]{
        134217728,
        134217737};
  /**
   * A plain 0 followed by a large constant.
   */
  static final int[] sid54InscribeY = new int[]{
        0,
        134217738};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid55Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 5 = 6, matching the six pairs in sid55Params.
   */
  static final short[] sid55Steps = new short[]{
        1,5,1,1};
  /**
   * Six pairs. The first and fifth x values are 134217728, and the third x value is 134217729.
   */
  static final int[] sid55Params = new int[]{
        134217728,0,
        0,0,
        134217729,10800,
        0,21600,
        134217728,21600,
        21600,10800};
  /**
   * Three codes.
   */
  static final int[] sid55Guides = new int[]{
        268435473,
        1073741824,
        268435457};
  /**
   * The middle value is the plain 21600.
   */
  static final int[] sid55Value = new int[]{
        327,
        21600,
        327};
  /**
   * First operands 0, 0, 1.
   */
  static final int[] sid55Parameter1 = new int[]{
        0,
        0,
        1};
  /**
   * Second operands 0, 0, 2.
   */
  static final int[] sid55Parameter2 = new int[]{
        0,
        0,
        2};
  /**
   * Identical to sid15InscribeX.
   */
  static final int[] sid55InscribeX = new int[]{
        0,
        10800,
        0,
        16200,
        0,
        21600};
  /**
   * Identical to sid15InscribeY.
   */
  static final int[] sid55InscribeY = new int[]{
        0,
        21600,
        0,
        21600,
        0,
        21600};
  
  /**
   * Six codes: 2, 0, 10, 0, 3, 4.
   */
  static final short[] sid56Commands = new short[]{
        2,0,10,0,3,4};
  /**
   * 1 + 2 + 1 + 1 = 5, matching the five pairs in sid56Params.
   */
  static final short[] sid56Steps = new short[]{
        1,2,1,1,1,1};
  /**
   * Five plain pairs. 0,8259, 4200,21600 and 21600,8259 also appear in sid12Params.
   */
  static final int[] sid56Params = new int[]{
        10800,0,
        0,8259,
        4200,21600,
        13200,0,
        21600,8259};
  /**
   * Empty, as are sid56Value, sid56Parameter1 and sid56Parameter2.
   */
  static final int[] sid56Guides = new int[]{
        };
  static final int[] sid56Value = new int[]{
        };
  static final int[] sid56Parameter1 = new int[]{
        };
  static final int[] sid56Parameter2 = new int[]{
        };
  /**
   * 4200 and 17400 sum to 21600.
   */
  static final int[] sid56InscribeX = new int[]{
        4200,
        17400};
  /**
   * 5077 followed by 21600.
   */
  static final int[] sid56InscribeY = new int[]{
        5077,
        21600};
  
  /**
   * Eight codes. A first group of 2, 28, 3 is followed by two groups of 24, 3, then 4.
   */
  static final short[] sid57Commands = new short[]{
        2,28,3,24,3,24,3,4};
  /**
   * The first group's counts are 1 and 4; each remaining count is 1.
   */
  static final short[] sid57Steps = new short[]{
        1,4,1,1,1,1,1,1};
  /**
   * Thirteen pairs. The first five equal sid3Params, and the last eight are built from the
   * constants 134217728 through 134217744.
   */
  static final int[] sid57Params = new int[]{
        0,10800,
        10800,0,
        21600,10800,
        10800,21600,
        0,10800,
        134217728,134217728,
        134217744,134217744,
        134217740,134217742,
        134217743,134217741,
        134217728,134217728,
        134217744,134217744,
        134217741,134217743,
        134217742,134217740};
  /**
   * Seventeen codes.
   */
  static final int[] sid57Guides = new int[]{
        268435473,
        268435457,
        1073741824,
        805306369,
        805306369,
        1342177280,
        268435457,
        268435469,
        268435457,
        268435469,
        805306368,
        1342177280,
        268435456,
        1073741824,
        268435456,
        1073741824,
        1073741824};
  /**
   * Seventeen values, including 21600 twice and 10800 twice.
   */
  static final int[] sid57Value = new int[]{
        327,
        0,
        21600,
        2,
        0,
        3,
        5,
        6,
        4,
        8,
        7,
        7,
        10,
        10800,
        11,
        10800,
        21600};
  /**
   * First operands, with 10800 at positions 12 and 14.
   */
  static final int[] sid57Parameter1 = new int[]{
        0,
        2,
        0,
        2,
        0,
        0,
        1,
        0,
        1,
        0,
        9,
        0,
        10800,
        0,
        10800,
        0,
        0};
  /**
   * Second operands.
   */
  static final int[] sid57Parameter2 = new int[]{
        0,
        1,
        1,
        1,
        1,
        4,
        8,
        0,
        8,
        0,
        0,
        9,
        0,
        10,
        0,
        11,
        0};
  /**
   * Same entries as sid3InscribeX.
   */
  static final int[] sid57InscribeX = new int[]{
        3163,
        18437};
  /**
   * Same entries as sid3InscribeY.
   */
  static final int[] sid57InscribeY = new int[]{
        3163,
        18437};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid58Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 15 = 16, matching the sixteen pairs in sid58Params.
   */
  static final short[] sid58Steps = new short[]{
        1,15,1,1};
  /**
   * Sixteen pairs. Plain pairs alternate with pairs of large constants, and the plain ones use 0,
   * 3163, 10800, 18436 and 21600.
   */
  static final int[] sid58Params = new int[]{
        21600,10800,
        134217731,134217734,
        18436,3163,
        134217732,134217733,
        10800,0,
        134217734,134217733,
        3163,3163,
        134217733,134217734,
        0,10800,
        134217733,134217732,
        3163,18436,
        134217734,134217731,
        10800,21600,
        134217732,134217731,
        18436,18436,
        134217731,134217732};
  /**
   * Ten codes that open and close with 1073741824.
   */
  static final int[] sid58Guides = new int[]{
        1073741824,
        268435457,
        268435457,
        268435456,
        268435456,
        1073741824,
        1073741824,
        268435457,
        268435456,
        1073741824};
  /**
   * Values. The first and last three are 10800, and positions 3 and 4 are 1 and 2.
   */
  static final int[] sid58Value = new int[]{
        10800,
        0,
        0,
        1,
        2,
        10800,
        10800,
        0,
        7,
        10800};
  /**
   * First operands. 30274, 12540 and 23170 each sit opposite 32768 in sid58Parameter2.
   */
  static final int[] sid58Parameter1 = new int[]{
        0,
        30274,
        12540,
        10800,
        10800,
        0,
        0,
        23170,
        10800,
        0};
  /**
   * Second operands. The first is 327, and 32768 appears three times.
   */
  static final int[] sid58Parameter2 = new int[]{
        327,
        32768,
        32768,
        0,
        0,
        1,
        2,
        32768,
        0,
        7};
  /**
   * Two large constants in descending order.
   */
  static final int[] sid58InscribeX = new int[]{
        134217737,
        134217736};
  /**
   * Identical to sid58InscribeX.
   */
  static final int[] sid58InscribeY = new int[]{
        134217737,
        134217736};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid59Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 31 = 32, matching the thirty-two pairs in sid59Params.
   */
  static final short[] sid59Steps = new short[]{
        1,31,1,1};
  /**
   * Thirty-two pairs alternating plain and large-constant pairs. 20777 and 822 sum to 21599, as do
   * 6667 and 14932.
   */
  static final int[] sid59Params = new int[]{
        21600,10800,
        134217733,134217738,
        20777,6667,
        134217735,134217740,
        18436,3163,
        134217736,134217739,
        14932,822,
        134217734,134217737,
        10800,0,
        134217738,134217737,
        6667,822,
        134217740,134217739,
        3163,3163,
        134217739,134217740,
        822,6667,
        134217737,134217738,
        0,10800,
        134217737,134217734,
        822,14932,
        134217739,134217736,
        3163,18436,
        134217740,134217735,
        6667,20777,
        134217738,134217733,
        10800,21600,
        134217734,134217733,
        14932,20777,
        134217736,134217735,
        18436,18436,
        134217735,134217736,
        20777,14932,
        134217733,134217734};
  /**
   * Sixteen codes, opening and closing with 1073741824.
   */
  static final int[] sid59Guides = new int[]{
        1073741824,
        268435457,
        268435457,
        268435457,
        268435457,
        268435456,
        268435456,
        268435456,
        268435456,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        268435457,
        268435456,
        1073741824};
  /**
   * Values. Positions 5 through 8 count 1 to 4, and four 10800 entries follow.
   */
  static final int[] sid59Value = new int[]{
        10800,
        0,
        0,
        0,
        0,
        1,
        2,
        3,
        4,
        10800,
        10800,
        10800,
        10800,
        0,
        13,
        10800};
  /**
   * First operands. 32138, 6393, 27246, 18205 and 23170 each sit opposite 32768.
   */
  static final int[] sid59Parameter1 = new int[]{
        0,
        32138,
        6393,
        27246,
        18205,
        10800,
        10800,
        10800,
        10800,
        0,
        0,
        0,
        0,
        23170,
        10800,
        0};
  /**
   * Second operands. Positions 9 through 12 count 1 to 4, and the last is 13.
   */
  static final int[] sid59Parameter2 = new int[]{
        327,
        32768,
        32768,
        32768,
        32768,
        0,
        0,
        0,
        0,
        1,
        2,
        3,
        4,
        32768,
        0,
        13};
  /**
   * Two large constants in descending order.
   */
  static final int[] sid59InscribeX = new int[]{
        134217743,
        134217742};
  /**
   * Identical to sid59InscribeX.
   */
  static final int[] sid59InscribeY = new int[]{
        134217743,
        134217742};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid60Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 63 = 64, matching the sixty-four pairs in sid60Params.
   */
  static final short[] sid60Steps = new short[]{
        1,63,1,1};
  /**
   * Sixty-four pairs, the longest Params array here, alternating plain and large-constant pairs.
   * Plain x values such as 21392 and 208 sum to 21600.
   */
  static final int[] sid60Params = new int[]{
        21600,10800,
        134217737,134217746,
        21392,8693,
        134217739,134217748,
        20777,6667,
        134217741,134217750,
        19780,4800,
        134217743,134217752,
        18436,3163,
        134217744,134217751,
        16800,1820,
        134217742,134217749,
        14932,822,
        134217740,134217747,
        12907,208,
        134217738,134217745,
        10800,0,
        134217746,134217745,
        8693,208,
        134217748,134217747,
        6667,822,
        134217750,134217749,
        4800,1820,
        134217752,134217751,
        3163,3163,
        134217751,134217752,
        1820,4800,
        134217749,134217750,
        822,6667,
        134217747,134217748,
        208,8693,
        134217745,134217746,
        0,10800,
        134217745,134217738,
        208,12907,
        134217747,134217740,
        822,14932,
        134217749,134217742,
        1820,16800,
        134217751,134217744,
        3163,18436,
        134217752,134217743,
        4800,19780,
        134217750,134217741,
        6667,20777,
        134217748,134217739,
        8693,21392,
        134217746,134217737,
        10800,21600,
        134217738,134217737,
        12907,21392,
        134217740,134217739,
        14932,20777,
        134217742,134217741,
        16800,19780,
        134217744,134217743,
        18436,18436,
        134217743,134217744,
        19780,16800,
        134217741,134217742,
        20777,14932,
        134217739,134217740,
        21392,12907,
        134217737,134217738};
  /**
   * Twenty-eight codes, opening and closing with 1073741824.
   */
  static final int[] sid60Guides = new int[]{
        1073741824,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        268435456,
        268435456,
        268435456,
        268435456,
        268435456,
        268435456,
        268435456,
        268435456,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        268435457,
        268435456,
        1073741824};
  /**
   * Values. Positions 9 through 16 count 1 to 8, and eight 10800 entries follow.
   */
  static final int[] sid60Value = new int[]{
        10800,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        1,
        2,
        3,
        4,
        5,
        6,
        7,
        8,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        0,
        25,
        10800};
  /**
   * First operands. Eight values sit opposite 32768 in sid60Parameter2, and 23170 reappears near
   * the end.
   */
  static final int[] sid60Parameter1 = new int[]{
        0,
        32610,
        3212,
        31357,
        9512,
        28899,
        15447,
        25330,
        20788,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        23170,
        10800,
        0};
  /**
   * Second operands. Positions 17 through 24 count 1 to 8, and the last is 25.
   */
  static final int[] sid60Parameter2 = new int[]{
        327,
        32768,
        32768,
        32768,
        32768,
        32768,
        32768,
        32768,
        32768,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        1,
        2,
        3,
        4,
        5,
        6,
        7,
        8,
        32768,
        0,
        25};
  /**
   * Two large constants in descending order.
   */
  static final int[] sid60InscribeX = new int[]{
        134217755,
        134217754};
  /**
   * Identical to sid60InscribeX.
   */
  static final int[] sid60InscribeY = new int[]{
        134217755,
        134217754};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid61Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 15 = 16, matching the sixteen pairs in sid61Params.
   */
  static final short[] sid61Steps = new short[]{
        1,15,1,1};
  /**
   * Sixteen pairs. The corner points are plain 0 or 21600 values, and the others use large
   * constants.
   */
  static final int[] sid61Params = new int[]{
        0,0,
        0,134217736,
        134217740,134217752,
        0,134217737,
        0,21600,
        134217734,21600,
        134217743,134217755,
        134217735,21600,
        21600,21600,
        21600,134217737,
        134217746,134217758,
        21600,134217736,
        21600,0,
        134217735,0,
        134217749,134217761,
        134217734,0};
  /**
   * Thirty-six codes. This table and the three that follow are identical to shape 62's.
   */
  static final int[] sid61Guides = new int[]{
        1073741824,
        1073741824,
        1342177280,
        805306368,
        1073741824,
        1073741824,
        268435462,
        268435462,
        268435462,
        268435462,
        1342177286,
        805306374,
        1342177286,
        1879048198,
        1879048198,
        1879048198,
        805306374,
        1342177286,
        1342177286,
        1879048198,
        1879048198,
        1879048198,
        1879048198,
        1879048198,
        1879048198,
        1342177286,
        1342177286,
        1342177286,
        1879048198,
        1879048198,
        1879048198,
        805306374,
        805306374,
        1342177286,
        268435473,
        268435473};
  /**
   * Thirty-six values aligned with sid61Guides, with 327 and 328 recurring among the small
   * entries.
   */
  static final int[] sid61Value = new int[]{
        10800,
        10800,
        327,
        0,
        21600,
        21600,
        0,
        0,
        1,
        1,
        2,
        3,
        327,
        2,
        3,
        5,
        2,
        3,
        4,
        2,
        3,
        328,
        2,
        3,
        327,
        2,
        3,
        5,
        2,
        3,
        4,
        2,
        3,
        328,
        327,
        328};
  /**
   * First operands. 3600 and 9000 each appear twice, opposite 12600 and 18000 in sid61Parameter2;
   * 3600 + 18000 and 9000 + 12600 both equal 21600.
   */
  static final int[] sid61Parameter1 = new int[]{
        0,
        0,
        0,
        1,
        0,
        0,
        3600,
        9000,
        3600,
        9000,
        0,
        10,
        0,
        6,
        6,
        6,
        327,
        21600,
        21600,
        327,
        19,
        6,
        8,
        22,
        8,
        21600,
        21600,
        21600,
        328,
        8,
        8,
        328,
        31,
        0,
        0,
        0};
  /**
   * Second operands aligned with sid61Parameter1.
   */
  static final int[] sid61Parameter2 = new int[]{
        327,
        328,
        328,
        0,
        327,
        328,
        12600,
        18000,
        12600,
        18000,
        327,
        0,
        11,
        327,
        13,
        14,
        21600,
        16,
        17,
        6,
        6,
        20,
        328,
        8,
        23,
        328,
        25,
        26,
        8,
        28,
        29,
        0,
        0,
        32,
        0,
        0};
  /**
   * Empty, as is sid61InscribeY.
   */
  static final int[] sid61InscribeX = new int[]{
        };
  static final int[] sid61InscribeY = new int[]{
        };
  
  /**
   * Eleven codes: 2 followed by four runs of 27 or 28 with 0, then 3 and 4.
   */
  static final short[] sid62Commands = new short[]{
        2,27,0,28,0,27,0,28,0,3,4};
  /**
   * The counts before 3 and 4 sum to 1 + 1 + 4 + 1 + 4 + 1 + 4 + 1 + 3 = 20, the pair count of
   * sid62Params.
   */
  static final short[] sid62Steps = new short[]{
        1,1,4,1,4,1,4,1,3,1,1};
  /**
   * Twenty pairs. They include the sixteen point pattern of sid61Params with extra plain corner
   * pairs at 3600 and 18000.
   */
  static final int[] sid62Params = new int[]{
        3600,0,
        0,3600,
        0,134217736,
        134217740,134217752,
        0,134217737,
        0,18000,
        3600,21600,
        134217734,21600,
        134217743,134217755,
        134217735,21600,
        18000,21600,
        21600,18000,
        21600,134217737,
        134217746,134217758,
        21600,134217736,
        21600,3600,
        18000,0,
        134217735,0,
        134217749,134217761,
        134217734,0};
  /**
   * Identical to sid61Guides.
   */
  static final int[] sid62Guides = new int[]{
        1073741824,
        1073741824,
        1342177280,
        805306368,
        1073741824,
        1073741824,
        268435462,
        268435462,
        268435462,
        268435462,
        1342177286,
        805306374,
        1342177286,
        1879048198,
        1879048198,
        1879048198,
        805306374,
        1342177286,
        1342177286,
        1879048198,
        1879048198,
        1879048198,
        1879048198,
        1879048198,
        1879048198,
        1342177286,
        1342177286,
        1342177286,
        1879048198,
        1879048198,
        1879048198,
        805306374,
        805306374,
        1342177286,
        268435473,
        268435473};
  /**
   * Identical to sid61Value.
   */
  static final int[] sid62Value = new int[]{
        10800,
        10800,
        327,
        0,
        21600,
        21600,
        0,
        0,
        1,
        1,
        2,
        3,
        327,
        2,
        3,
        5,
        2,
        3,
        4,
        2,
        3,
        328,
        2,
        3,
        327,
        2,
        3,
        5,
        2,
        3,
        4,
        2,
        3,
        328,
        327,
        328};
  /**
   * Identical to sid61Parameter1.
   */
  static final int[] sid62Parameter1 = new int[]{
        0,
        0,
        0,
        1,
        0,
        0,
        3600,
        9000,
        3600,
        9000,
        0,
        10,
        0,
        6,
        6,
        6,
        327,
        21600,
        21600,
        327,
        19,
        6,
        8,
        22,
        8,
        21600,
        21600,
        21600,
        328,
        8,
        8,
        328,
        31,
        0,
        0,
        0};
  /**
   * Identical to sid61Parameter2.
   */
  static final int[] sid62Parameter2 = new int[]{
        327,
        328,
        328,
        0,
        327,
        328,
        12600,
        18000,
        12600,
        18000,
        327,
        0,
        11,
        327,
        13,
        14,
        21600,
        16,
        17,
        6,
        6,
        20,
        328,
        8,
        23,
        328,
        25,
        26,
        8,
        28,
        29,
        0,
        0,
        32,
        0,
        0};
  /**
   * 791 and 20809 sum to 21600, as in sid17InscribeX.
   */
  static final int[] sid62InscribeX = new int[]{
        791,
        20809};
  /**
   * Identical to sid62InscribeX.
   */
  static final int[] sid62InscribeY = new int[]{
        791,
        20809};
  
  /**
   * Four codes. The array opens with 26 rather than 2.
   */
  static final short[] sid63Commands = new short[]{
        26,0,3,4};
  /**
   * Each of the four counts is 1.
   */
  static final short[] sid63Steps = new short[]{
        1,1,1,1};
  /**
   * Five pairs: 0,0 and 21600,21600 first, then six large constants.
   */
  static final int[] sid63Params = new int[]{
        0,0,
        21600,21600,
        134217743,134217744,
        134217745,134217746,
        134217749,134217750};
  /**
   * Twenty-three codes.
   */
  static final int[] sid63Guides = new int[]{
        268435473,
        268435473,
        1073741824,
        1073741824,
        805306376,
        268435470,
        268435470,
        536870922,
        536870921,
        536870922,
        536870921,
        536870922,
        536870921,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        805306375,
        268435456,
        1879048198,
        1879048198};
  /**
   * Fourteen of the twenty-three values are 10800.
   */
  static final int[] sid63Value = new int[]{
        327,
        328,
        10800,
        10800,
        2,
        4,
        4,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        2,
        19,
        20,
        20};
  /**
   * First operands, including 327 and 328 in the last two rows.
   */
  static final int[] sid63Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        3,
        11,
        0,
        4,
        4,
        5,
        5,
        6,
        6,
        0,
        0,
        0,
        0,
        0,
        0,
        3,
        0,
        327,
        328};
  /**
   * Second operands. Positions 13 through 18 count 7 to 12.
   */
  static final int[] sid63Parameter2 = new int[]{
        0,
        0,
        327,
        328,
        0,
        0,
        11,
        0,
        0,
        0,
        0,
        0,
        0,
        7,
        8,
        9,
        10,
        11,
        12,
        0,
        10800,
        13,
        14};
  /**
   * Same entries as sid3InscribeX.
   */
  static final int[] sid63InscribeX = new int[]{
        3163,
        18437};
  /**
   * Same entries as sid3InscribeY.
   */
  static final int[] sid63InscribeY = new int[]{
        3163,
        18437};
  
  /**
   * Six codes: 2, 1, 0, 1, then 3 and 4.
   */
  static final short[] sid64Commands = new short[]{
        2,1,0,1,3,4};
  /**
   * Each of the six counts is 1.
   */
  static final short[] sid64Steps = new short[]{
        1,1,1,1,1,1};
  /**
   * Eight pairs, every one of the sixteen numbers a large constant.
   */
  static final int[] sid64Params = new int[]{
        134217756,134217728,
        134217755,134217729,
        134217754,134217731,
        134217753,134217728,
        134217749,134217732,
        134217750,134217733,
        134217751,134217734,
        134217752,134217732};
  /**
   * Thirty-nine codes.
   */
  static final int[] sid64Guides = new int[]{
        268435473,
        268435457,
        268435457,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        268435456,
        1073741824,
        268435457,
        268435457,
        268435457,
        1073741824,
        1073741824,
        1073741824,
        268435457,
        268435457,
        268435457,
        1073741824,
        1073741824,
        1073741824,
        805306374,
        1879048198,
        1879048198,
        1342177286,
        1342177286,
        1879048198,
        1879048198,
        805306374,
        1342177280,
        1342177280,
        805306373,
        805306372,
        268435457,
        1073741824,
        805306370,
        805306370,
        805306370,
        805306370};
  /**
   * Thirty-nine values. 21600 recurs throughout, and positions 21 through 28 are all 7.
   */
  static final int[] sid64Value = new int[]{
        327,
        0,
        0,
        0,
        21600,
        21600,
        21600,
        328,
        21600,
        8,
        8,
        8,
        21600,
        21600,
        21600,
        328,
        328,
        328,
        21600,
        21600,
        21600,
        7,
        7,
        7,
        7,
        7,
        7,
        7,
        7,
        24,
        4,
        21,
        24,
        0,
        21600,
        26,
        24,
        22,
        21};
  /**
   * First operands, including 21600 at position 24.
   */
  static final int[] sid64Parameter1 = new int[]{
        0,
        41,
        23,
        0,
        0,
        0,
        0,
        0,
        0,
        2,
        4,
        2,
        0,
        0,
        0,
        2,
        4,
        2,
        0,
        0,
        0,
        14,
        13,
        12,
        21600,
        0,
        9,
        10,
        11,
        0,
        0,
        25,
        28,
        2,
        0,
        27,
        28,
        23,
        25};
  /**
   * Second operands. 10800 is at position 7 and 21600 at position 28.
   */
  static final int[] sid64Parameter2 = new int[]{
        0,
        9,
        9,
        2,
        327,
        1,
        3,
        10800,
        328,
        3,
        3,
        1,
        9,
        10,
        11,
        3,
        3,
        1,
        15,
        16,
        17,
        0,
        15,
        16,
        17,
        20,
        19,
        18,
        21600,
        21,
        0,
        0,
        0,
        1,
        33,
        0,
        0,
        0,
        0};
  /**
   * Two consecutive large constants.
   */
  static final int[] sid64InscribeX = new int[]{
        134217759,
        134217760};
  /**
   * The next two constants after those in sid64InscribeX.
   */
  static final int[] sid64InscribeY = new int[]{
        134217761,
        134217762};
  
  /**
   * Nine codes in two groups. The first, 2, 0, 3, 4, is closed; the second, 2, 30, 0, 1, 4, has no
   * 3.
   */
  static final short[] sid65Commands = new short[]{
        2,0,3,4,2,30,0,1,4};
  /**
   * The first group's counts are 1 and 4, and each later count is 1.
   */
  static final short[] sid65Steps = new short[]{
        1,4,1,1,1,1,1,1,1};
  /**
   * Ten pairs. The first five are mostly plain, and the second group draws on constants up to
   * 134217741.
   */
  static final int[] sid65Params = new int[]{
        0,0,
        0,21600,
        134217728,21600,
        21600,134217728,
        21600,0,
        134217728,21600,
        134217731,134217733,
        134217735,134217737,
        134217739,134217741,
        21600,134217728};
  /**
   * Fourteen codes. After the first two rows they alternate 268435457 and 805306368.
   */
  static final int[] sid65Guides = new int[]{
        268435473,
        1073741824,
        268435457,
        805306368,
        268435457,
        805306368,
        268435457,
        805306368,
        268435457,
        805306368,
        268435457,
        805306368,
        268435457,
        805306368};
  /**
   * Values. Odd positions from 3 on hold the plain 1, and even positions from 4 on count 2 through
   * 12.
   */
  static final int[] sid65Value = new int[]{
        327,
        21600,
        1,
        2,
        1,
        4,
        1,
        6,
        1,
        8,
        1,
        10,
        1,
        12};
  /**
   * First operands. 8481, 1117, 11764, 6144, 20480 and 6144 each sit opposite 32768.
   */
  static final int[] sid65Parameter1 = new int[]{
        0,
        0,
        8481,
        0,
        1117,
        0,
        11764,
        0,
        6144,
        0,
        20480,
        0,
        6144,
        0};
  /**
   * Second operands; every nonzero entry is 32768.
   */
  static final int[] sid65Parameter2 = new int[]{
        0,
        0,
        32768,
        0,
        32768,
        0,
        32768,
        0,
        32768,
        0,
        32768,
        0,
        32768,
        0};
  /**
   * Spans 0 to 21600.
   */
  static final int[] sid65InscribeX = new int[]{
        0,
        21600};
  /**
   * A plain 0 followed by 134217741, the highest constant in sid65Params.
   */
  static final int[] sid65InscribeY = new int[]{
        0,
        134217741};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid66Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 6 = 7, the pair count of sid66Params.
   */
  static final short[] sid66Steps = new short[]{
        1,6,1,1};
  /**
   * Seven pairs. The last, 0,10800, is plain, and x is otherwise 134217728 or 21600.
   */
  static final int[] sid66Params = new int[]{
        134217728,0,
        134217728,134217729,
        21600,134217729,
        21600,134217730,
        134217728,134217730,
        134217728,21600,
        0,10800};
  /**
   * Five codes. This table and the three that follow are identical to shape 68's.
   */
  static final int[] sid66Guides = new int[]{
        268435473,
        268435473,
        1073741824,
        805306369,
        1342177280};
  /**
   * Values 327, 328, 21600, 327, 327.
   */
  static final int[] sid66Value = new int[]{
        327,
        328,
        21600,
        327,
        327};
  /**
   * First operands. 328 appears only at position 3.
   */
  static final int[] sid66Parameter1 = new int[]{
        0,
        0,
        0,
        328,
        0};
  /**
   * Second operands, including 10800 opposite that 328.
   */
  static final int[] sid66Parameter2 = new int[]{
        0,
        0,
        328,
        10800,
        3};
  /**
   * A large constant followed by 21600.
   */
  static final int[] sid66InscribeX = new int[]{
        134217732,
        21600};
  /**
   * Two consecutive large constants.
   */
  static final int[] sid66InscribeY = new int[]{
        134217729,
        134217730};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid67Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 6 = 7 pairs, as in sid13.
   */
  static final short[] sid67Steps = new short[]{
        1,6,1,1};
  /**
   * Seven pairs arranged like sid13Params with x and y traded, ending at 10800,21600.
   */
  static final int[] sid67Params = new int[]{
        0,134217728,
        134217729,134217728,
        134217729,0,
        134217730,0,
        134217730,134217728,
        21600,134217728,
        10800,21600};
  /**
   * Identical to sid13Guides.
   */
  static final int[] sid67Guides = new int[]{
        268435473,
        268435473,
        1342177280,
        1073741824,
        1342177280,
        805306369,
        1342177280};
  /**
   * Identical to sid13Value.
   */
  static final int[] sid67Value = new int[]{
        327,
        328,
        323,
        10800,
        322,
        4,
        322};
  /**
   * Identical to sid13Parameter1.
   */
  static final int[] sid67Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        3,
        0};
  /**
   * Identical to sid13Parameter2.
   */
  static final int[] sid67Parameter2 = new int[]{
        0,
        0,
        328,
        328,
        327,
        10800,
        5};
  /**
   * Two consecutive large constants.
   */
  static final int[] sid67InscribeX = new int[]{
        134217729,
        134217730};
  /**
   * A plain 0 followed by 134217734.
   */
  static final int[] sid67InscribeY = new int[]{
        0,
        134217734};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid68Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 6 = 7 pairs.
   */
  static final short[] sid68Steps = new short[]{
        1,6,1,1};
  /**
   * Seven pairs like sid67Params, but mirrored in y: the tip is 10800,0 and the other y values are
   * 21600 or 134217728.
   */
  static final int[] sid68Params = new int[]{
        0,134217728,
        134217729,134217728,
        134217729,21600,
        134217730,21600,
        134217730,134217728,
        21600,134217728,
        10800,0};
  /**
   * Identical to sid66Guides.
   */
  static final int[] sid68Guides = new int[]{
        268435473,
        268435473,
        1073741824,
        805306369,
        1342177280};
  /**
   * Identical to sid66Value.
   */
  static final int[] sid68Value = new int[]{
        327,
        328,
        21600,
        327,
        327};
  /**
   * Identical to sid66Parameter1.
   */
  static final int[] sid68Parameter1 = new int[]{
        0,
        0,
        0,
        328,
        0};
  /**
   * Identical to sid66Parameter2.
   */
  static final int[] sid68Parameter2 = new int[]{
        0,
        0,
        328,
        10800,
        3};
  /**
   * The same two constants as sid67InscribeX.
   */
  static final int[] sid68InscribeX = new int[]{
        134217729,
        134217730};
  /**
   * A large constant followed by 21600.
   */
  static final int[] sid68InscribeY = new int[]{
        134217732,
        21600};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid69Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 9 = 10, matching the ten pairs in sid69Params.
   */
  static final short[] sid69Steps = new short[]{
        1,9,1,1};
  /**
   * Ten pairs. The two plain endpoints are 0,10800 and 21600,10800, and the rest use the constants
   * 134217728 through 134217731.
   */
  static final int[] sid69Params = new int[]{
        0,10800,
        134217728,21600,
        134217728,134217731,
        134217730,134217731,
        134217730,21600,
        21600,10800,
        134217730,0,
        134217730,134217729,
        134217728,134217729,
        134217728,0};
  /**
   * Seven codes. shape 70 uses the same table.
   */
  static final int[] sid69Guides = new int[]{
        268435473,
        268435473,
        1073741824,
        1073741824,
        805306369,
        1342177280,
        1073741824};
  /**
   * Values. They differ from sid70Value in that 327 and 328 trade places at positions 0, 1, 4 and
   * 5.
   */
  static final int[] sid69Value = new int[]{
        327,
        328,
        21600,
        21600,
        327,
        327,
        21600};
  /**
   * First operands. 328 sits at position 4, where sid70Parameter1 has 327.
   */
  static final int[] sid69Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        328,
        0,
        0};
  /**
   * Second operands. Positions 2 and 3 hold 327 and 328, the reverse of sid70Parameter2.
   */
  static final int[] sid69Parameter2 = new int[]{
        0,
        0,
        327,
        328,
        10800,
        4,
        5};
  /**
   * Two large constants.
   */
  static final int[] sid69InscribeX = new int[]{
        134217733,
        134217734};
  /**
   * Two large constants, also used as y values in sid69Params.
   */
  static final int[] sid69InscribeY = new int[]{
        134217729,
        134217731};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid70Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 9 = 10 pairs.
   */
  static final short[] sid70Steps = new short[]{
        1,9,1,1};
  /**
   * Ten pairs. The plain endpoints 10800,0 and 10800,21600 turn the pattern of sid69Params from
   * horizontal to vertical.
   */
  static final int[] sid70Params = new int[]{
        10800,0,
        21600,134217728,
        134217731,134217728,
        134217731,134217730,
        21600,134217730,
        10800,21600,
        0,134217730,
        134217729,134217730,
        134217729,134217728,
        0,134217728};
  /**
   * Identical to sid69Guides.
   */
  static final int[] sid70Guides = new int[]{
        268435473,
        268435473,
        1073741824,
        1073741824,
        805306369,
        1342177280,
        1073741824};
  /**
   * Values, with 327 and 328 swapped relative to sid69Value.
   */
  static final int[] sid70Value = new int[]{
        328,
        327,
        21600,
        21600,
        328,
        328,
        21600};
  /**
   * First operands, with 327 at position 4.
   */
  static final int[] sid70Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        327,
        0,
        0};
  /**
   * Second operands, with 328 and 327 at positions 2 and 3.
   */
  static final int[] sid70Parameter2 = new int[]{
        0,
        0,
        328,
        327,
        10800,
        4,
        5};
  /**
   * Two large constants.
   */
  static final int[] sid70InscribeX = new int[]{
        134217729,
        134217731};
  /**
   * Two large constants.
   */
  static final int[] sid70InscribeY = new int[]{
        134217733,
        134217734};
  
  /**
   * Eighteen codes: 2, then eight rounds of 0 and 10 around a final 0, then 3 and 4.
   */
  static final short[] sid71Commands = new short[]{
        2,0,10,0,10,0,10,0,10,0,10,0,10,0,10,0,3,4};
  /**
   * The counts before 3 and 4 sum to twenty-four, the pair count of sid71Params.
   */
  static final short[] sid71Steps = new short[]{
        1,5,1,1,1,2,1,1,1,1,1,1,1,4,1,1,1,1};
  /**
   * Twenty-four plain pairs, including the negative values -650 and -4225.
   */
  static final int[] sid71Params = new int[]{
        10800,5800,
        8352,2295,
        7312,6320,
        370,2295,
        4627,7617,
        0,8615,
        3722,3160,
        135,14587,
        5532,-650,
        4762,17617,
        7715,15627,
        770,5973,
        10532,14935,
        2715,4802,
        14020,14457,
        4125,3638,
        16837,12942,
        4763,348,
        17607,10475,
        21097,8137,
        16700,7315,
        18380,4457,
        -4225,868,
        14522,0};
  /**
   * Empty, as are the three formula tables after it.
   */
  static final int[] sid71Guides = new int[]{
        };
  static final int[] sid71Value = new int[]{
        };
  static final int[] sid71Parameter1 = new int[]{
        };
  static final int[] sid71Parameter2 = new int[]{
        };
  /**
   * 4627 and 16702.
   */
  static final int[] sid71InscribeX = new int[]{
        4627,
        16702};
  /**
   * 6320 and 13937; 6320 is also the y value of the third pair in sid71Params.
   */
  static final int[] sid71InscribeY = new int[]{
        6320,
        13937};
  
  /**
   * Twenty-two codes: 2, then rounds of 0 and 10, then a final 0, 3 and 4.
   */
  static final short[] sid72Commands = new short[]{
        2,0,10,0,10,0,10,0,10,0,10,0,10,0,10,0,10,0,10,0,3,4};
  /**
   * The counts before 3 and 4 sum to twenty-eight, the pair count of sid72Params.
   */
  static final short[] sid72Steps = new short[]{
        1,3,1,1,1,1,1,1,1,2,1,1,1,1,1,1,1,1,1,6,1,1};
  /**
   * Twenty-eight plain pairs, with one negative value, -1020.
   */
  static final int[] sid72Params = new int[]{
        11462,4342,
        9722,1887,
        8550,6382,
        4502,3625,
        870,4192,
        1172,8270,
        2763,3322,
        0,12877,
        3330,2493,
        1285,17825,
        3520,415,
        4917,21600,
        7527,18125,
        1173,1587,
        9872,17370,
        1740,1472,
        12180,15935,
        2762,1435,
        14640,14350,
        4237,1282,
        16380,12310,
        1890,-1020,
        16985,9402,
        21600,6645,
        16380,6532,
        18007,3172,
        14525,5777,
        14790,0};
  /**
   * Empty, as are the three formula tables after it.
   */
  static final int[] sid72Guides = new int[]{
        };
  static final int[] sid72Value = new int[]{
        };
  static final int[] sid72Parameter1 = new int[]{
        };
  static final int[] sid72Parameter2 = new int[]{
        };
  /**
   * 5372 and 14640.
   */
  static final int[] sid72InscribeX = new int[]{
        5372,
        14640};
  /**
   * 6382 and 15935, both of which also appear as y values in sid72Params.
   */
  static final int[] sid72InscribeY = new int[]{
        6382,
        15935};
  
  /**
   * Eleven codes: 2, then four rounds of 0 and 10, then 3 and 4.
   */
  static final short[] sid73Commands = new short[]{
        2,0,10,0,10,0,10,0,10,3,4};
  /**
   * The counts before 3 and 4 sum to eleven, the pair count of sid73Params.
   */
  static final short[] sid73Steps = new short[]{
        1,3,1,1,1,1,1,1,1,1,1};
  /**
   * Eleven plain pairs. -870 and -717 appear as y values.
   */
  static final int[] sid73Params = new int[]{
        8472,0,
        0,3890,
        7602,8382,
        5022,9705,
        7200,4192,
        10012,14915,
        11588,6685,
        14767,12877,
        1810,-870,
        11050,6797,
        1810,-717};
  /**
   * Empty, as are the three formula tables after it.
   */
  static final int[] sid73Guides = new int[]{
        };
  static final int[] sid73Value = new int[]{
        };
  static final int[] sid73Parameter1 = new int[]{
        };
  static final int[] sid73Parameter2 = new int[]{
        };
  /**
   * 8757 and 13917.
   */
  static final int[] sid73InscribeX = new int[]{
        8757,
        13917};
  /**
   * 7437 and 14277.
   */
  static final int[] sid73InscribeY = new int[]{
        7437,
        14277};
  
  /**
   * Eight codes: 2, 1, 0, 11, 1, 11, then 3 and 4.
   */
  static final short[] sid74Commands = new short[]{
        2,1,0,11,1,11,3,4};
  /**
   * Counts 1, 5, 2, 1, 3, 1 for the codes before 3 and 4.
   */
  static final short[] sid74Steps = new short[]{
        1,5,2,1,3,1,1,1};
  /**
   * Thirty-three plain pairs. Several hold negative values down to -3377.
   */
  static final int[] sid74Params = new int[]{
        10860,2187,
        10451,1746,
        9529,1018,
        9015,730,
        7865,152,
        6685,0,
        5415,0,
        4175,152,
        2995,575,
        1967,1305,
        1150,2187,
        575,3222,
        242,4220,
        0,5410,
        242,6560,
        575,7597,
        10860,21600,
        20995,7597,
        485,-1037,
        605,-2187,
        485,-3377,
        21115,3222,
        20420,2187,
        19632,1305,
        18575,575,
        17425,152,
        16275,0,
        15005,0,
        13735,152,
        12705,730,
        -529,288,
        -1451,1016,
        -1845,1457};
  /**
   * Empty, as are the three formula tables after it.
   */
  static final int[] sid74Guides = new int[]{
        };
  static final int[] sid74Value = new int[]{
        };
  static final int[] sid74Parameter1 = new int[]{
        };
  static final int[] sid74Parameter2 = new int[]{
        };
  /**
   * 5037 and 16557.
   */
  static final int[] sid74InscribeX = new int[]{
        5037,
        16557};
  /**
   * 2277 and 13677.
   */
  static final int[] sid74InscribeY = new int[]{
        2277,
        13677};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid76Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 23 = 24, the pair count of sid76Params.
   */
  static final short[] sid76Steps = new short[]{
        1,23,1,1};
  /**
   * Twenty-four pairs. Four are plain, one on each side: 10800,0, 0,10800, 10800,21600 and
   * 21600,10800. The others use the constants 134217728 through 134217733.
   */
  static final int[] sid76Params = new int[]{
        10800,0,
        134217728,134217730,
        134217729,134217730,
        134217729,134217729,
        134217730,134217729,
        134217730,134217728,
        0,10800,
        134217730,134217731,
        134217730,134217732,
        134217729,134217732,
        134217729,134217733,
        134217728,134217733,
        10800,21600,
        134217731,134217733,
        134217732,134217733,
        134217732,134217732,
        134217733,134217732,
        134217733,134217731,
        21600,10800,
        134217733,134217728,
        134217733,134217729,
        134217732,134217729,
        134217732,134217730,
        134217731,134217730};
  /**
   * Ten codes.
   */
  static final int[] sid76Guides = new int[]{
        268435473,
        268435473,
        268435473,
        1073741824,
        1073741824,
        1073741824,
        268435456,
        268435456,
        1879048193,
        1073741824};
  /**
   * Values. 327, 328 and 329 open the table, and three 21600 entries follow.
   */
  static final int[] sid76Value = new int[]{
        327,
        328,
        329,
        21600,
        21600,
        21600,
        327,
        328,
        7,
        21600};
  /**
   * First operands. 329 appears at position 8 only.
   */
  static final int[] sid76Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        329,
        0};
  /**
   * Second operands, including 10800 twice.
   */
  static final int[] sid76Parameter2 = new int[]{
        0,
        0,
        0,
        327,
        328,
        329,
        10800,
        10800,
        6,
        8};
  /**
   * Four large constants, twice the usual inscribe count.
   */
  static final int[] sid76InscribeX = new int[]{
        134217736,
        134217737,
        134217729,
        134217732};
  /**
   * The same four constants as sid76InscribeX with the first two and last two swapped.
   */
  static final int[] sid76InscribeY = new int[]{
        134217729,
        134217732,
        134217736,
        134217737};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid77Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 10 = 11, matching the eleven pairs in sid77Params.
   */
  static final short[] sid77Steps = new short[]{
        1,10,1,1};
  /**
   * Eleven pairs, with 0,10800 as the only plain middle point.
   */
  static final int[] sid77Params = new int[]{
        134217728,0,
        134217728,134217731,
        134217730,134217731,
        134217730,134217729,
        0,10800,
        134217730,134217732,
        134217730,134217733,
        134217728,134217733,
        134217728,21600,
        21600,21600,
        21600,0};
  /**
   * Seven codes. The last is 268435456, where shapes 78 and 80 use 268435457.
   */
  static final int[] sid77Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        1073741824,
        1073741824,
        268435456};
  /**
   * Values. The first four count 327 to 330.
   */
  static final int[] sid77Value = new int[]{
        327,
        328,
        329,
        330,
        21600,
        21600,
        327};
  /**
   * First operands. The last is 21600.
   */
  static final int[] sid77Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        21600};
  /**
   * Second operands. 328 and 330 are at positions 4 and 5.
   */
  static final int[] sid77Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        328,
        330,
        0};
  /**
   * A large constant followed by 21600.
   */
  static final int[] sid77InscribeX = new int[]{
        134217728,
        21600};
  /**
   * Spans 0 to 21600.
   */
  static final int[] sid77InscribeY = new int[]{
        0,
        21600};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid78Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 10 = 11 pairs.
   */
  static final short[] sid78Steps = new short[]{
        1,10,1,1};
  /**
   * Eleven pairs, with 21600,10800 as the only plain middle point.
   */
  static final int[] sid78Params = new int[]{
        0,0,
        0,21600,
        134217728,21600,
        134217728,134217733,
        134217730,134217733,
        134217730,134217732,
        21600,10800,
        134217730,134217729,
        134217730,134217731,
        134217728,134217731,
        134217728,0};
  /**
   * Seven codes. This table and the three that follow are identical to shape 80's.
   */
  static final int[] sid78Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        1073741824,
        1073741824,
        268435457};
  /**
   * Values. The first four count 327 to 330.
   */
  static final int[] sid78Value = new int[]{
        327,
        328,
        329,
        330,
        21600,
        21600,
        327};
  /**
   * First operands, ending in 1.
   */
  static final int[] sid78Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        1};
  /**
   * Second operands, ending in 2.
   */
  static final int[] sid78Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        328,
        330,
        2};
  /**
   * A plain 0 followed by 134217728.
   */
  static final int[] sid78InscribeX = new int[]{
        0,
        134217728};
  /**
   * Spans 0 to 21600.
   */
  static final int[] sid78InscribeY = new int[]{
        0,
        21600};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid79Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 10 = 11 pairs.
   */
  static final short[] sid79Steps = new short[]{
        1,10,1,1};
  /**
   * Eleven pairs, with 10800,0 as the only plain middle point.
   */
  static final int[] sid79Params = new int[]{
        0,134217728,
        134217731,134217728,
        134217731,134217730,
        134217729,134217730,
        10800,0,
        134217732,134217730,
        134217733,134217730,
        134217733,134217728,
        21600,134217728,
        21600,21600,
        0,21600};
  /**
   * Eight codes: sid77Guides with an extra 268435457 row.
   */
  static final int[] sid79Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        1073741824,
        1073741824,
        268435456,
        268435457};
  /**
   * Values, ending with the plain 6.
   */
  static final int[] sid79Value = new int[]{
        327,
        328,
        329,
        330,
        21600,
        21600,
        327,
        6};
  /**
   * First operands, including 21600 at position 6.
   */
  static final int[] sid79Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        21600,
        1};
  /**
   * Second operands, ending with 2.
   */
  static final int[] sid79Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        328,
        330,
        0,
        2};
  /**
   * Spans 0 to 21600.
   */
  static final int[] sid79InscribeX = new int[]{
        0,
        21600};
  /**
   * A large constant followed by 21600.
   */
  static final int[] sid79InscribeY = new int[]{
        134217728,
        21600};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid80Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 10 = 11 pairs.
   */
  static final short[] sid80Steps = new short[]{
        1,10,1,1};
  /**
   * Eleven pairs, with 10800,21600 as the only plain middle point.
   */
  static final int[] sid80Params = new int[]{
        0,0,
        21600,0,
        21600,134217728,
        134217733,134217728,
        134217733,134217730,
        134217732,134217730,
        10800,21600,
        134217729,134217730,
        134217731,134217730,
        134217731,134217728,
        0,134217728};
  /**
   * Identical to sid78Guides.
   */
  static final int[] sid80Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        1073741824,
        1073741824,
        268435457};
  /**
   * Identical to sid78Value.
   */
  static final int[] sid80Value = new int[]{
        327,
        328,
        329,
        330,
        21600,
        21600,
        327};
  /**
   * Identical to sid78Parameter1.
   */
  static final int[] sid80Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        1};
  /**
   * Identical to sid78Parameter2.
   */
  static final int[] sid80Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        328,
        330,
        2};
  /**
   * Spans 0 to 21600.
   */
  static final int[] sid80InscribeX = new int[]{
        0,
        21600};
  /**
   * A plain 0 followed by 134217728.
   */
  static final int[] sid80InscribeY = new int[]{
        0,
        134217728};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid81Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 17 = 18, matching the eighteen pairs in sid81Params.
   */
  static final short[] sid81Steps = new short[]{
        1,17,1,1};
  /**
   * Eighteen pairs with two plain middle points, 0,10800 and 21600,10800, one at each end.
   */
  static final int[] sid81Params = new int[]{
        134217728,0,
        134217728,134217731,
        134217730,134217731,
        134217730,134217729,
        0,10800,
        134217730,134217732,
        134217730,134217733,
        134217728,134217733,
        134217728,21600,
        134217736,21600,
        134217736,134217733,
        134217737,134217733,
        134217737,134217732,
        21600,10800,
        134217737,134217729,
        134217737,134217731,
        134217736,134217731,
        134217736,0};
  /**
   * Ten codes. This table and the three that follow are identical to those of shapes 82 and 83.
   */
  static final int[] sid81Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        1073741824,
        1073741824,
        268435456,
        268435457,
        1073741824,
        1073741824};
  /**
   * Values. The first four count 327 to 330, and 6 sits at position 7.
   */
  static final int[] sid81Value = new int[]{
        327,
        328,
        329,
        330,
        21600,
        21600,
        327,
        6,
        21600,
        21600};
  /**
   * First operands, with 21600 at position 6.
   */
  static final int[] sid81Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        21600,
        1,
        0,
        0};
  /**
   * Second operands. The last two are 327 and 329.
   */
  static final int[] sid81Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        328,
        330,
        0,
        2,
        327,
        329};
  /**
   * Two large constants.
   */
  static final int[] sid81InscribeX = new int[]{
        134217728,
        134217736};
  /**
   * Spans 0 to 21600.
   */
  static final int[] sid81InscribeY = new int[]{
        0,
        21600};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid82Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 17 = 18 pairs.
   */
  static final short[] sid82Steps = new short[]{
        1,17,1,1};
  /**
   * Eighteen pairs with plain middle points 10800,0 and 10800,21600.
   */
  static final int[] sid82Params = new int[]{
        0,134217728,
        134217731,134217728,
        134217731,134217730,
        134217729,134217730,
        10800,0,
        134217732,134217730,
        134217733,134217730,
        134217733,134217728,
        21600,134217728,
        21600,134217736,
        134217733,134217736,
        134217733,134217737,
        134217732,134217737,
        10800,21600,
        134217729,134217737,
        134217731,134217737,
        134217731,134217736,
        0,134217736};
  /**
   * Identical to sid81Guides.
   */
  static final int[] sid82Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        1073741824,
        1073741824,
        268435456,
        268435457,
        1073741824,
        1073741824};
  /**
   * Identical to sid81Value.
   */
  static final int[] sid82Value = new int[]{
        327,
        328,
        329,
        330,
        21600,
        21600,
        327,
        6,
        21600,
        21600};
  /**
   * Identical to sid81Parameter1.
   */
  static final int[] sid82Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        21600,
        1,
        0,
        0};
  /**
   * Identical to sid81Parameter2.
   */
  static final int[] sid82Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        328,
        330,
        0,
        2,
        327,
        329};
  /**
   * Spans 0 to 21600.
   */
  static final int[] sid82InscribeX = new int[]{
        0,
        21600};
  /**
   * Two large constants.
   */
  static final int[] sid82InscribeY = new int[]{
        134217728,
        134217736};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid83Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 31 = 32, matching the thirty-two pairs in sid83Params.
   */
  static final short[] sid83Steps = new short[]{
        1,31,1,1};
  /**
   * Thirty-two pairs with four plain middle points: 10800,0, 21600,10800, 10800,21600 and 0,10800.
   */
  static final int[] sid83Params = new int[]{
        134217728,134217728,
        134217731,134217728,
        134217731,134217730,
        134217729,134217730,
        10800,0,
        134217732,134217730,
        134217733,134217730,
        134217733,134217728,
        134217736,134217728,
        134217736,134217731,
        134217737,134217731,
        134217737,134217729,
        21600,10800,
        134217737,134217732,
        134217737,134217733,
        134217736,134217733,
        134217736,134217736,
        134217733,134217736,
        134217733,134217737,
        134217732,134217737,
        10800,21600,
        134217729,134217737,
        134217731,134217737,
        134217731,134217736,
        134217728,134217736,
        134217728,134217733,
        134217730,134217733,
        134217730,134217732,
        0,10800,
        134217730,134217729,
        134217730,134217731,
        134217728,134217731};
  /**
   * Identical to sid81Guides.
   */
  static final int[] sid83Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435473,
        1073741824,
        1073741824,
        268435456,
        268435457,
        1073741824,
        1073741824};
  /**
   * Identical to sid81Value.
   */
  static final int[] sid83Value = new int[]{
        327,
        328,
        329,
        330,
        21600,
        21600,
        327,
        6,
        21600,
        21600};
  /**
   * Identical to sid81Parameter1.
   */
  static final int[] sid83Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        0,
        21600,
        1,
        0,
        0};
  /**
   * Identical to sid81Parameter2.
   */
  static final int[] sid83Parameter2 = new int[]{
        0,
        0,
        0,
        0,
        328,
        330,
        0,
        2,
        327,
        329};
  /**
   * Two large constants.
   */
  static final int[] sid83InscribeX = new int[]{
        134217728,
        134217736};
  /**
   * Identical to sid83InscribeX.
   */
  static final int[] sid83InscribeY = new int[]{
        134217728,
        134217736};
  
  /**
   * Twenty-six codes in five groups. The first is 2, 0, 10, 0, 3, 4, and each of the others adds
   * one of 52, 53, 54 or 55 before its 0.
   */
  static final short[] sid84Commands = new short[]{
        2,0,10,0,3,4,2,52,0,3,4,2,53,0,3,4,2,54,0,3,4,2,55,0,3,4};
  /**
   * The first group gives four pairs and each later group gives 1 + 3 = 4, for twenty in total;
   * the 52 to 55 entries add none.
   */
  static final short[] sid84Steps = new short[]{
        1,1,1,1,1,1,1,1,3,1,1,1,1,3,1,1,1,1,3,1,1,1,1,3,1,1};
  /**
   * Twenty pairs. The first four are the plain pairs of sid1Params, and the later groups mix
   * corners with the constants 134217729 through 134217732.
   */
  static final int[] sid84Params = new int[]{
        0,0,
        0,21600,
        21600,0,
        21600,0,
        0,0,
        134217729,134217730,
        134217729,134217732,
        0,21600,
        0,0,
        134217729,134217730,
        134217731,134217730,
        21600,0,
        21600,0,
        134217731,134217730,
        134217731,134217732,
        21600,21600,
        21600,21600,
        134217731,134217732,
        134217729,134217732,
        0,21600};
  /**
   * Eleven codes. The first five match shape 26's tables.
   */
  static final int[] sid84Guides = new int[]{
        268435473,
        1879048192,
        1879048192,
        1342177280,
        1342177280,
        268435457,
        268435457,
        268435457,
        268435457,
        805306368,
        805306368};
  /**
   * Eleven values, ending with the plain 3 and 4.
   */
  static final int[] sid84Value = new int[]{
        327,
        322,
        323,
        322,
        323,
        322,
        323,
        327,
        327,
        3,
        4};
  /**
   * First operands. The last two are 7 and 6.
   */
  static final int[] sid84Parameter1 = new int[]{
        0,
        327,
        327,
        0,
        0,
        1,
        1,
        1,
        3,
        7,
        6};
  /**
   * Second operands, with 2 at positions 5 through 8.
   */
  static final int[] sid84Parameter2 = new int[]{
        0,
        322,
        323,
        327,
        327,
        2,
        2,
        2,
        2,
        0,
        0};
  /**
   * Two large constants.
   */
  static final int[] sid84InscribeX = new int[]{
        134217729,
        134217731};
  /**
   * Two large constants.
   */
  static final int[] sid84InscribeY = new int[]{
        134217730,
        134217732};
  
  /**
   * Five codes: 2, 27, 0, 28, 4, with no 3 before the 4.
   */
  static final short[] sid85Commands = new short[]{
        2,27,0,28,4};
  /**
   * Each of the five counts is 1.
   */
  static final short[] sid85Steps = new short[]{
        1,1,1,1,1};
  /**
   * Four pairs. They start at 21600,0 and end at 21600,21600, and the two middle y values are
   * large constants.
   */
  static final int[] sid85Params = new int[]{
        21600,0,
        0,134217728,
        0,134217729,
        21600,21600};
  /**
   * Four codes. This table and the three that follow are identical to shape 86's.
   */
  static final int[] sid85Guides = new int[]{
        268435473,
        1073741824,
        268435457,
        1073741824};
  /**
   * Values alternating 327 and 21600.
   */
  static final int[] sid85Value = new int[]{
        327,
        21600,
        327,
        21600};
  /**
   * First operands. 9598 sits opposite 32768.
   */
  static final int[] sid85Parameter1 = new int[]{
        0,
        0,
        9598,
        0};
  /**
   * Second operands: 327, 32768 and 2 after the leading 0.
   */
  static final int[] sid85Parameter2 = new int[]{
        0,
        327,
        32768,
        2};
  /**
   * 6326 and 21600. 6326 mirrors the 15274 of sid86InscribeX, since the two sum to 21600.
   */
  static final int[] sid85InscribeX = new int[]{
        6326,
        21600};
  /**
   * Two consecutive large constants.
   */
  static final int[] sid85InscribeY = new int[]{
        134217730,
        134217731};
  
  /**
   * Same codes as sid85Commands.
   */
  static final short[] sid86Commands = new short[]{
        2,27,0,28,4};
  /**
   * Same counts as sid85Steps.
   */
  static final short[] sid86Steps = new short[]{
        1,1,1,1,1};
  /**
   * The four pairs of sid85Params mirrored in x: they start at 0,0 and end at 0,21600.
   */
  static final int[] sid86Params = new int[]{
        0,0,
        21600,134217728,
        21600,134217729,
        0,21600};
  /**
   * Identical to sid85Guides.
   */
  static final int[] sid86Guides = new int[]{
        268435473,
        1073741824,
        268435457,
        1073741824};
  /**
   * Identical to sid85Value.
   */
  static final int[] sid86Value = new int[]{
        327,
        21600,
        327,
        21600};
  /**
   * Identical to sid85Parameter1.
   */
  static final int[] sid86Parameter1 = new int[]{
        0,
        0,
        9598,
        0};
  /**
   * Identical to sid85Parameter2.
   */
  static final int[] sid86Parameter2 = new int[]{
        0,
        327,
        32768,
        2};
  /**
   * 0 and 15274.
   */
  static final int[] sid86InscribeX = new int[]{
        0,
        15274};
  /**
   * The same two constants as sid85InscribeY.
   */
  static final int[] sid86InscribeY = new int[]{
        134217730,
        134217731};
  
  /**
   * Seven codes: 2, 27, 0, 28, 0, 28, 4, with no 3.
   */
  static final short[] sid87Commands = new short[]{
        2,27,0,28,0,28,4};
  /**
   * Counts 1, 1, 1, 2, 1, 1 before the 4, which sum to seven, the pair count of sid87Params.
   */
  static final short[] sid87Steps = new short[]{
        1,1,1,2,1,1,1};
  /**
   * Seven pairs. x is plain at 21600, 10800 or 0, and the middle y values are large constants.
   */
  static final int[] sid87Params = new int[]{
        21600,0,
        10800,134217728,
        10800,134217730,
        0,134217739,
        10800,134217731,
        10800,134217729,
        21600,21600};
  /**
   * Twelve codes. This table and the three that follow are identical to shape 88's.
   */
  static final int[] sid87Guides = new int[]{
        268435473,
        1073741824,
        1342177280,
        805306368,
        268435457,
        1073741824,
        1073741824,
        805306372,
        268435457,
        268435457,
        1073741824,
        268435473};
  /**
   * Values mixing 327, 328 and 21600, with the plain 7 at position 8.
   */
  static final int[] sid87Value = new int[]{
        327,
        21600,
        328,
        328,
        327,
        21600,
        21600,
        328,
        7,
        327,
        21600,
        328};
  /**
   * First operands, with 9598 at position 4.
   */
  static final int[] sid87Parameter1 = new int[]{
        0,
        0,
        0,
        327,
        9598,
        0,
        0,
        6,
        1,
        2,
        0,
        0};
  /**
   * Second operands, with 32768 at position 4, opposite 9598.
   */
  static final int[] sid87Parameter2 = new int[]{
        0,
        327,
        327,
        0,
        32768,
        4,
        328,
        0,
        2,
        1,
        9,
        0};
  /**
   * 13963 and 21600. 13963 mirrors the 7637 of sid88InscribeX, since the two sum to 21600.
   */
  static final int[] sid87InscribeX = new int[]{
        13963,
        21600};
  /**
   * Two consecutive large constants.
   */
  static final int[] sid87InscribeY = new int[]{
        134217732,
        134217733};
  
  /**
   * Same codes as sid87Commands.
   */
  static final short[] sid88Commands = new short[]{
        2,27,0,28,0,28,4};
  /**
   * Same counts as sid87Steps.
   */
  static final short[] sid88Steps = new short[]{
        1,1,1,2,1,1,1};
  /**
   * The seven pairs of sid87Params mirrored in x, with 0 and 21600 swapped.
   */
  static final int[] sid88Params = new int[]{
        0,0,
        10800,134217728,
        10800,134217730,
        21600,134217739,
        10800,134217731,
        10800,134217729,
        0,21600};
  /**
   * Identical to sid87Guides.
   */
  static final int[] sid88Guides = new int[]{
        268435473,
        1073741824,
        1342177280,
        805306368,
        268435457,
        1073741824,
        1073741824,
        805306372,
        268435457,
        268435457,
        1073741824,
        268435473};
  /**
   * Identical to sid87Value.
   */
  static final int[] sid88Value = new int[]{
        327,
        21600,
        328,
        328,
        327,
        21600,
        21600,
        328,
        7,
        327,
        21600,
        328};
  /**
   * Identical to sid87Parameter1.
   */
  static final int[] sid88Parameter1 = new int[]{
        0,
        0,
        0,
        327,
        9598,
        0,
        0,
        6,
        1,
        2,
        0,
        0};
  /**
   * Identical to sid87Parameter2.
   */
  static final int[] sid88Parameter2 = new int[]{
        0,
        327,
        327,
        0,
        32768,
        4,
        328,
        0,
        2,
        1,
        9,
        0};
  /**
   * 0 and 7637.
   */
  static final int[] sid88InscribeX = new int[]{
        0,
        7637};
  /**
   * The same two constants as sid87InscribeY.
   */
  static final int[] sid88InscribeY = new int[]{
        134217732,
        134217733};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid89Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 11 = 12, the pair count of sid89Params.
   */
  static final short[] sid89Steps = new short[]{
        1,11,1,1};
  /**
   * Twelve pairs. Only 0 and 21600 appear as plain values, each once.
   */
  static final int[] sid89Params = new int[]{
        134217732,0,
        134217728,134217730,
        134217733,134217730,
        134217733,134217733,
        134217730,134217733,
        134217730,134217728,
        0,134217732,
        134217730,21600,
        134217730,134217729,
        134217729,134217729,
        134217729,134217730,
        21600,134217730};
  /**
   * Thirteen codes. The first ten match sid90Guides.
   */
  static final int[] sid89Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435457,
        268435456,
        1610612736,
        805306368,
        268435457,
        268435457,
        268435456,
        1342177280,
        1342177280,
        1879048193};
  /**
   * Values. The first ten match sid90Value, including 21600 at position 5.
   */
  static final int[] sid89Value = new int[]{
        327,
        328,
        329,
        327,
        3,
        21600,
        328,
        6,
        328,
        8,
        5,
        327,
        2};
  /**
   * First operands. The first ten match sid90Parameter1, including 10800 at position 4.
   */
  static final int[] sid89Parameter1 = new int[]{
        0,
        0,
        0,
        1,
        10800,
        327,
        329,
        1,
        2,
        0,
        0,
        0,
        10};
  /**
   * Second operands. The first ten match sid90Parameter2, including 21600 at position 9.
   */
  static final int[] sid89Parameter2 = new int[]{
        0,
        0,
        0,
        2,
        0,
        328,
        0,
        2,
        1,
        21600,
        4,
        4,
        11};
  /**
   * Four large constants; 134217729 appears twice.
   */
  static final int[] sid89InscribeX = new int[]{
        134217740,
        134217729,
        134217733,
        134217729};
  /**
   * sid89InscribeX with its first and third entries swapped.
   */
  static final int[] sid89InscribeY = new int[]{
        134217733,
        134217729,
        134217740,
        134217729};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid90Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 8 = 9, the pair count of sid90Params.
   */
  static final short[] sid90Steps = new short[]{
        1,8,1,1};
  /**
   * Nine pairs, with plain 0 and 21600 at the outer edges.
   */
  static final int[] sid90Params = new int[]{
        134217732,0,
        134217728,134217730,
        134217733,134217730,
        134217733,134217740,
        0,134217740,
        0,21600,
        134217729,21600,
        134217729,134217730,
        21600,134217730};
  /**
   * Eighteen codes. The first ten match sid89Guides, and four 1610612737 rows follow.
   */
  static final int[] sid90Guides = new int[]{
        268435473,
        268435473,
        268435473,
        268435457,
        268435456,
        1610612736,
        805306368,
        268435457,
        268435457,
        268435456,
        1610612737,
        1610612737,
        1610612737,
        1610612737,
        268435457,
        1342177280,
        1342177280,
        1879048193};
  /**
   * Values, with 21600 at positions 10 through 13.
   */
  static final int[] sid90Value = new int[]{
        327,
        328,
        329,
        327,
        3,
        21600,
        328,
        6,
        328,
        8,
        21600,
        21600,
        21600,
        21600,
        328,
        5,
        0,
        2};
  /**
   * First operands, with 15 in the last row.
   */
  static final int[] sid90Parameter1 = new int[]{
        0,
        0,
        0,
        1,
        10800,
        327,
        329,
        1,
        2,
        0,
        0,
        4,
        5,
        7,
        1,
        0,
        0,
        15};
  /**
   * Second operands, with 1 at positions 10 through 13.
   */
  static final int[] sid90Parameter2 = new int[]{
        0,
        0,
        0,
        2,
        0,
        328,
        0,
        2,
        1,
        21600,
        1,
        1,
        1,
        1,
        2,
        4,
        4,
        16};
  /**
   * A plain 0, then three large constants.
   */
  static final int[] sid90InscribeX = new int[]{
        0,
        134217729,
        134217733,
        134217729};
  /**
   * Large constants alternating with 21600.
   */
  static final int[] sid90InscribeY = new int[]{
        134217740,
        21600,
        134217745,
        21600};
  
  /**
   * Eight codes: 2, 0, 27, 0, 28, 0, then 3 and 4.
   */
  static final short[] sid91Commands = new short[]{
        2,0,27,0,28,0,3,4};
  /**
   * Counts before 3 and 4 sum to 1 + 3 + 1 + 3 + 1 + 2 = 11, the pair count of sid91Params.
   */
  static final short[] sid91Steps = new short[]{
        1,3,1,3,1,2,1,1};
  /**
   * Eleven pairs mixing plain values such as 12427, 12158 and 6079 with the constants 134217728
   * through 134217732.
   */
  static final int[] sid91Params = new int[]{
        21600,6079,
        134217728,0,
        134217728,134217729,
        12427,134217729,
        0,12158,
        0,21600,
        134217732,21600,
        134217732,12158,
        12427,134217730,
        134217728,134217730,
        134217728,12158};
  /**
   * Nine codes.
   */
  static final int[] sid91Guides = new int[]{
        268435473,
        268435473,
        1073741824,
        1342177280,
        268435457,
        268435457,
        1073741824,
        805306369,
        805306368};
  /**
   * Values. 12158 at position 2 also appears as a plain coordinate in sid91Params.
   */
  static final int[] sid91Value = new int[]{
        327,
        328,
        12158,
        2,
        3,
        4,
        21600,
        6,
        7};
  /**
   * First operands. 32768 sits at position 4.
   */
  static final int[] sid91Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        32768,
        1,
        0,
        328,
        327};
  /**
   * Second operands. 32059 and 6079 are at positions 4 and 7.
   */
  static final int[] sid91Parameter2 = new int[]{
        0,
        0,
        328,
        328,
        32059,
        2,
        327,
        6079,
        0};
  /**
   * Four entries: 12427, a constant, 0, and another constant.
   */
  static final int[] sid91InscribeX = new int[]{
        12427,
        134217736,
        0,
        134217732};
  /**
   * Four entries: two constants, then 12158 and 21600.
   */
  static final int[] sid91InscribeY = new int[]{
        134217729,
        134217730,
        12158,
        21600};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid92Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 47 = 48, matching the forty-eight pairs in sid92Params.
   */
  static final short[] sid92Steps = new short[]{
        1,47,1,1};
  /**
   * Forty-eight pairs alternating plain and large-constant pairs. Unlike sid58Params, the plain
   * values use 18437 rather than 18436.
   */
  static final int[] sid92Params = new int[]{
        21600,10800,
        134217735,134217742,
        21232,8005,
        134217737,134217744,
        20153,5400,
        134217739,134217746,
        18437,3163,
        134217740,134217745,
        16200,1447,
        134217738,134217743,
        13595,368,
        134217736,134217741,
        10800,0,
        134217742,134217741,
        8005,368,
        134217744,134217743,
        5400,1447,
        134217746,134217745,
        3163,3163,
        134217745,134217746,
        1447,5400,
        134217743,134217744,
        368,8005,
        134217741,134217742,
        0,10800,
        134217741,134217736,
        368,13595,
        134217743,134217738,
        1447,16200,
        134217745,134217740,
        3163,18437,
        134217746,134217739,
        5400,20153,
        134217744,134217737,
        8005,21232,
        134217742,134217735,
        10800,21600,
        134217736,134217735,
        13595,21232,
        134217738,134217737,
        16200,20153,
        134217740,134217739,
        18437,18437,
        134217739,134217740,
        20153,16200,
        134217737,134217738,
        21232,13595,
        134217735,134217736};
  /**
   * Twenty-two codes, opening and closing with 1073741824.
   */
  static final int[] sid92Guides = new int[]{
        1073741824,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        268435456,
        268435456,
        268435456,
        268435456,
        268435456,
        268435456,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        1073741824,
        268435457,
        268435456,
        1073741824};
  /**
   * Values. Positions 7 through 12 count 1 to 6, and six 10800 entries follow.
   */
  static final int[] sid92Value = new int[]{
        10800,
        0,
        0,
        0,
        0,
        0,
        0,
        1,
        2,
        3,
        4,
        5,
        6,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        0,
        19,
        10800};
  /**
   * First operands. 30274 and 12540 appear as in sid58Parameter1, and 23170 appears near the end.
   */
  static final int[] sid92Parameter1 = new int[]{
        0,
        32488,
        4277,
        30274,
        12540,
        25997,
        19948,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800,
        0,
        0,
        0,
        0,
        0,
        0,
        23170,
        10800,
        0};
  /**
   * Second operands. Positions 13 through 18 count 1 to 6, and the last is 19.
   */
  static final int[] sid92Parameter2 = new int[]{
        327,
        32768,
        32768,
        32768,
        32768,
        32768,
        32768,
        0,
        0,
        0,
        0,
        0,
        0,
        1,
        2,
        3,
        4,
        5,
        6,
        32768,
        0,
        19};
  /**
   * Two large constants in descending order.
   */
  static final int[] sid92InscribeX = new int[]{
        134217749,
        134217748};
  /**
   * Identical to sid92InscribeX.
   */
  static final int[] sid92InscribeY = new int[]{
        134217749,
        134217748};
  
  /**
   * Twelve codes: three groups of 2, 0, 3, 4.
   */
  static final short[] sid93Commands = new short[]{
        2,0,3,4,2,0,3,4,2,0,3,4};
  /**
   * Counts beside 2 and 0 sum to 1 + 6 + 1 + 3 + 1 + 3 = 15, the pair count of sid93Params.
   */
  static final short[] sid93Steps = new short[]{
        1,6,1,1,1,3,1,1,1,3,1,1};
  /**
   * Fifteen pairs. The plain x values 675, 1350, 2700 and 3375 are 1, 2, 4 and 5 times 675.
   */
  static final int[] sid93Params = new int[]{
        134217728,0,
        134217728,134217729,
        3375,134217729,
        3375,134217730,
        134217728,134217730,
        134217728,21600,
        21600,10800,
        1350,134217729,
        1350,134217730,
        2700,134217730,
        2700,134217729,
        0,134217729,
        0,134217730,
        675,134217730,
        675,134217729};
  /**
   * Identical to sid13Guides.
   */
  static final int[] sid93Guides = new int[]{
        268435473,
        268435473,
        1342177280,
        1073741824,
        1342177280,
        805306369,
        1342177280};
  /**
   * Identical to sid13Value.
   */
  static final int[] sid93Value = new int[]{
        327,
        328,
        323,
        10800,
        322,
        4,
        322};
  /**
   * Identical to sid13Parameter1.
   */
  static final int[] sid93Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        3,
        0};
  /**
   * Identical to sid13Parameter2.
   */
  static final int[] sid93Parameter2 = new int[]{
        0,
        0,
        328,
        328,
        327,
        10800,
        5};
  /**
   * 3375 followed by a large constant.
   */
  static final int[] sid93InscribeX = new int[]{
        3375,
        134217734};
  /**
   * The same two constants as sid13InscribeY.
   */
  static final int[] sid93InscribeY = new int[]{
        134217729,
        134217730};
  
  /**
   * Same 2, 0, 3, 4 form.
   */
  static final short[] sid94Commands = new short[]{
        2,0,3,4};
  /**
   * 1 + 7 = 8, matching the eight pairs in sid94Params.
   */
  static final short[] sid94Steps = new short[]{
        1,7,1,1};
  /**
   * Eight pairs. Compared with sid13Params, they add a point whose x is 134217733.
   */
  static final int[] sid94Params = new int[]{
        134217728,0,
        134217728,134217729,
        0,134217729,
        134217733,10800,
        0,134217730,
        134217728,134217730,
        134217728,21600,
        21600,10800};
  /**
   * Identical to sid13Guides.
   */
  static final int[] sid94Guides = new int[]{
        268435473,
        268435473,
        1342177280,
        1073741824,
        1342177280,
        805306369,
        1342177280};
  /**
   * Identical to sid13Value.
   */
  static final int[] sid94Value = new int[]{
        327,
        328,
        323,
        10800,
        322,
        4,
        322};
  /**
   * Identical to sid13Parameter1.
   */
  static final int[] sid94Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        3,
        0};
  /**
   * Identical to sid13Parameter2.
   */
  static final int[] sid94Parameter2 = new int[]{
        0,
        0,
        328,
        328,
        327,
        10800,
        5};
  /**
   * Two consecutive large constants.
   */
  static final int[] sid94InscribeX = new int[]{
        134217733,
        134217734};
  /**
   * The same two constants as sid13InscribeY.
   */
  static final int[] sid94InscribeY = new int[]{
        134217729,
        134217730};
  
  /**
   * Three codes. The array opens with 22 rather than 2.
   */
  static final short[] sid95Commands = new short[]{
        22,3,4};
  /**
   * The 22 entry has a count of 2, and the closing 3 and 4 have 1.
   */
  static final short[] sid95Steps = new short[]{
        2,1,1};
  /**
   * Six pairs. 10800,10800 appears three times, and the rest are large constants.
   */
  static final int[] sid95Params = new int[]{
        10800,10800,
        134217728,134217728,
        134217730,134217742,
        10800,10800,
        10800,10800,
        134217731,134217743};
  /**
   * Forty-three codes, including the plain 17 also found in sid14Guides and sid99Guides.
   */
  static final int[] sid95Guides = new int[]{
        268435473,
        268435473,
        1073741824,
        268435470,
        268435470,
        268435457,
        268435470,
        268435457,
        268435459,
        268435470,
        1879048198,
        268435470,
        1879048198,
        268435470,
        1879048198,
        1073741824,
        17,
        1073741824,
        268435457,
        268435456,
        805306378,
        805306377,
        268435456,
        268435456,
        1073741824,
        268435456,
        1879048198,
        268435462,
        536870922,
        536870921,
        805306377,
        268435456,
        268435456,
        268435456,
        1342177286,
        805306374,
        1879048198,
        1073741824,
        1342177286,
        1879048198,
        805306374,
        805306374,
        1879048198};
  /**
   * Forty-three values. 21600 sits at position 37, and 10800 recurs.
   */
  static final int[] sid95Value = new int[]{
        328,
        327,
        0,
        327,
        327,
        4,
        327,
        6,
        327,
        8,
        9,
        10,
        10,
        12,
        12,
        0,
        10800,
        10800,
        328,
        18,
        19,
        19,
        20,
        21,
        10800,
        328,
        9,
        9,
        10800,
        10800,
        328,
        28,
        29,
        30,
        4,
        327,
        6,
        21600,
        4,
        327,
        6,
        4,
        6};
  /**
   * First operands. They include 90 and 5400.
   */
  static final int[] sid95Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        2,
        90,
        2,
        0,
        0,
        7,
        0,
        11,
        0,
        13,
        0,
        0,
        0,
        1,
        5400,
        327,
        327,
        10800,
        10800,
        0,
        10800,
        17,
        0,
        327,
        327,
        327,
        10800,
        10800,
        10800,
        0,
        34,
        35,
        0,
        0,
        38,
        39,
        32,
        41};
  /**
   * Second operands. They include 90, 180, two 360 entries and 21600.
   */
  static final int[] sid95Parameter2 = new int[]{
        0,
        0,
        327,
        180,
        90,
        1,
        0,
        1,
        0,
        90,
        5,
        360,
        10,
        360,
        12,
        14,
        0,
        328,
        2,
        0,
        0,
        0,
        0,
        0,
        20,
        0,
        25,
        21600,
        0,
        0,
        0,
        0,
        0,
        0,
        31,
        0,
        31,
        36,
        33,
        32,
        0,
        21600,
        33};
  /**
   * Two consecutive large constants.
   */
  static final int[] sid95InscribeX = new int[]{
        134217764,
        134217765};
  /**
   * Two large constants.
   */
  static final int[] sid95InscribeY = new int[]{
        134217768,
        134217770};
  
  /**
   * Eighteen codes in four groups. The first three each use 27 and 3; the last, 2, 1, 30, 4, has
   * no 3.
   */
  static final short[] sid96Commands = new short[]{
        2,27,3,4,2,27,3,55,4,2,27,3,55,4,2,1,30,4};
  /**
   * Counts of 4 beside each 27, and 1 elsewhere.
   */
  static final short[] sid96Steps = new short[]{
        1,4,1,1,1,4,1,1,1,1,4,1,1,1,1,1,1,1};
  /**
   * Nineteen pairs. The middle groups trace two five-point runs whose x values differ by 6920, for
   * example 7340 and 14260.
   */
  static final int[] sid96Params = new int[]{
        10800,0,
        0,10800,
        10800,21600,
        21600,10800,
        10800,0,
        7340,6445,
        6215,7570,
        7340,8695,
        8465,7570,
        7340,6445,
        14260,6445,
        13135,7570,
        14260,8695,
        15385,7570,
        14260,6445,
        4960,134217728,
        8853,134217731,
        12747,134217731,
        16640,134217728};
  /**
   * Four codes.
   */
  static final int[] sid96Guides = new int[]{
        1073741824,
        268435457,
        268435457,
        1342177280};
  /**
   * Values. The first, 33030, is the only value above 21600 here.
   */
  static final int[] sid96Value = new int[]{
        33030,
        327,
        0,
        1};
  /**
   * First operands 0, 4, 1 and 0.
   */
  static final int[] sid96Parameter1 = new int[]{
        0,
        4,
        1,
        0};
  /**
   * Second operands 327, 3, 3 and 2.
   */
  static final int[] sid96Parameter2 = new int[]{
        327,
        3,
        3,
        2};
  /**
   * Same entries as sid3InscribeX.
   */
  static final int[] sid96InscribeX = new int[]{
        3163,
        18437};
  /**
   * Same entries as sid3InscribeY.
   */
  static final int[] sid96InscribeY = new int[]{
        3163,
        18437};
  
  /**
   * Twenty-nine codes in five groups. The first alternates 27 and 0 and closes with 3, 4, and each
   * later group opens with 2, 30. sid98Commands has the same layout with 28 in place of 27.
   */
  static final short[] sid97Commands = new short[]{
        2,27,0,27,0,27,0,27,3,4,2,30,27,0,4,2,30,0,4,2,30,27,0,4,2,30,27,0,4};
  /**
   * Identical to sid98Steps.
   */
  static final short[] sid97Steps = new short[]{
        1,1,2,2,1,1,2,2,1,1,1,1,4,1,1,1,1,1,1,1,1,1,1,1,1,1,2,1,1};
  /**
   * Twenty-seven pairs, almost all large constants with 0 or 21600 at the edges.
   */
  static final int[] sid97Params = new int[]{
        134217747,0,
        134217743,134217750,
        134217743,134217728,
        134217744,134217728,
        0,134217735,
        134217750,21600,
        134217737,21600,
        134217738,134217735,
        134217738,134217749,
        134217739,134217749,
        21600,134217750,
        134217739,0,
        134217747,0,
        134217748,134217750,
        134217747,134217749,
        134217746,134217751,
        134217747,134217750,
        134217748,134217750,
        134217747,134217749,
        134217738,134217749,
        134217744,21600,
        134217743,134217735,
        134217743,134217728,
        134217744,134217728,
        134217745,134217736,
        134217744,134217735,
        134217743,134217735};
  /**
   * Twenty-seven codes, identical to sid98Guides.
   */
  static final int[] sid97Guides = new int[]{
        1342177280,
        268435473,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        268435473,
        268435457,
        268435457,
        1879048192,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        1879048192,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457};
  /**
   * Values. Several 322 and 323 entries trade places relative to sid98Value, and the 1, 15 and 21
   * entries match.
   */
  static final int[] sid97Value = new int[]{
        323,
        327,
        1,
        1,
        1,
        1,
        1,
        323,
        323,
        322,
        322,
        322,
        323,
        323,
        322,
        322,
        15,
        15,
        15,
        15,
        15,
        323,
        21,
        21,
        21,
        21,
        21};
  /**
   * First operands, identical to sid98Parameter1.
   */
  static final int[] sid97Parameter1 = new int[]{
        0,
        0,
        1,
        3,
        5,
        3,
        2,
        0,
        0,
        0,
        0,
        0,
        0,
        1,
        1,
        327,
        1,
        3,
        5,
        3,
        2,
        327,
        1,
        3,
        5,
        3,
        2};
  /**
   * Second operands, identical to sid98Parameter2.
   */
  static final int[] sid97Parameter2 = new int[]{
        327,
        0,
        2,
        4,
        4,
        2,
        1,
        2,
        3,
        5,
        1,
        2,
        0,
        2,
        2,
        322,
        2,
        4,
        4,
        2,
        1,
        323,
        2,
        4,
        4,
        2,
        1};
  /**
   * Two large constants.
   */
  static final int[] sid97InscribeX = new int[]{
        134217743,
        134217738};
  /**
   * Two large constants.
   */
  static final int[] sid97InscribeY = new int[]{
        134217749,
        134217735};
  
  /**
   * sid97Commands with 28 in every position that holds 27 there.
   */
  static final short[] sid98Commands = new short[]{
        2,28,0,28,0,28,0,28,3,4,2,30,28,0,4,2,30,0,4,2,30,28,0,4,2,30,28,0,4};
  /**
   * Identical to sid97Steps.
   */
  static final short[] sid98Steps = new short[]{
        1,1,2,2,1,1,2,2,1,1,1,1,4,1,1,1,1,1,1,1,1,1,1,1,1,1,2,1,1};
  /**
   * Twenty-seven pairs. They use the same constants as sid97Params, with x and y roles exchanged
   * in many pairs.
   */
  static final int[] sid98Params = new int[]{
        0,134217753,
        134217744,134217749,
        134217728,134217749,
        134217728,134217750,
        134217735,0,
        21600,134217750,
        21600,134217737,
        134217735,134217738,
        134217743,134217738,
        134217743,134217739,
        134217744,21600,
        0,134217739,
        0,134217753,
        134217744,134217754,
        134217743,134217753,
        134217745,134217752,
        134217744,134217753,
        134217744,134217754,
        134217743,134217753,
        134217743,134217738,
        21600,134217750,
        134217735,134217749,
        134217728,134217749,
        134217728,134217750,
        134217736,134217751,
        134217735,134217750,
        134217735,134217749};
  /**
   * Identical to sid97Guides.
   */
  static final int[] sid98Guides = new int[]{
        1342177280,
        268435473,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        1342177280,
        268435473,
        268435457,
        268435457,
        1879048192,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457,
        1879048192,
        268435457,
        268435457,
        268435457,
        268435457,
        268435457};
  /**
   * Values. They differ from sid97Value only where 322 and 323 trade places.
   */
  static final int[] sid98Value = new int[]{
        322,
        327,
        1,
        1,
        1,
        1,
        1,
        322,
        322,
        323,
        323,
        323,
        322,
        322,
        323,
        322,
        15,
        15,
        15,
        15,
        15,
        323,
        21,
        21,
        21,
        21,
        21};
  /**
   * Identical to sid97Parameter1.
   */
  static final int[] sid98Parameter1 = new int[]{
        0,
        0,
        1,
        3,
        5,
        3,
        2,
        0,
        0,
        0,
        0,
        0,
        0,
        1,
        1,
        327,
        1,
        3,
        5,
        3,
        2,
        327,
        1,
        3,
        5,
        3,
        2};
  /**
   * Identical to sid97Parameter2.
   */
  static final int[] sid98Parameter2 = new int[]{
        327,
        0,
        2,
        4,
        4,
        2,
        1,
        2,
        3,
        5,
        1,
        2,
        0,
        2,
        2,
        322,
        2,
        4,
        4,
        2,
        1,
        323,
        2,
        4,
        4,
        2,
        1};
  /**
   * Two large constants.
   */
  static final int[] sid98InscribeX = new int[]{
        134217743,
        134217735};
  /**
   * Two large constants.
   */
  static final int[] sid98InscribeY = new int[]{
        134217749,
        134217738};
  
  /**
   * Four codes: 22, 0, 3, 4.
   */
  static final short[] sid99Commands = new short[]{
        22,0,3,4};
  /**
   * Counts 2 and 5 before the closing 3 and 4.
   */
  static final short[] sid99Steps = new short[]{
        2,5,1,1};
  /**
   * Eleven pairs. 10800,10800 appears three times, and the rest are large constants.
   */
  static final int[] sid99Params = new int[]{
        10800,10800,
        134217736,134217736,
        134217732,134217734,
        10800,10800,
        10800,10800,
        134217737,134217735,
        134217758,134217759,
        134217745,134217746,
        134217752,134217753,
        134217743,134217744,
        134217760,134217761};
  /**
   * Fifty codes, the second-longest formula table here. It includes the plain 17 at position 3.
   */
  static final int[] sid99Guides = new int[]{
        268435473,
        268435473,
        1342177280,
        17,
        1073741824,
        268435470,
        1879048198,
        1073741824,
        268435473,
        1073741824,
        268435456,
        805306378,
        805306377,
        536870922,
        536870921,
        268435456,
        268435456,
        268435456,
        268435456,
        268435457,
        268435456,
        805306378,
        805306377,
        268435456,
        1879048192,
        1879048192,
        536870922,
        536870921,
        805306378,
        805306377,
        268435456,
        268435456,
        268435456,
        268435456,
        268435456,
        805306378,
        805306377,
        805306370,
        268435470,
        1879048198,
        536870922,
        536870921,
        805306378,
        805306377,
        268435456,
        268435456,
        268435456,
        268435456,
        268435456,
        268435456};
  /**
   * Fifty values. 13500 appears twice, at positions 13 and 14.
   */
  static final int[] sid99Value = new int[]{
        328,
        327,
        328,
        10800,
        0,
        2,
        2,
        0,
        329,
        0,
        329,
        10,
        10,
        13500,
        13500,
        11,
        12,
        13,
        14,
        329,
        19,
        20,
        20,
        21,
        12,
        22,
        10800,
        10800,
        329,
        329,
        26,
        27,
        28,
        29,
        19,
        34,
        34,
        327,
        37,
        2,
        10800,
        10800,
        329,
        329,
        40,
        41,
        42,
        43,
        35,
        36};
  /**
   * First operands, including 360, 5400 and 180.
   */
  static final int[] sid99Parameter1 = new int[]{
        0,
        0,
        0,
        0,
        0,
        360,
        2,
        0,
        0,
        0,
        0,
        328,
        328,
        328,
        328,
        10800,
        10800,
        10800,
        10800,
        1,
        5400,
        328,
        328,
        10800,
        23,
        23,
        328,
        328,
        328,
        328,
        10800,
        10800,
        10800,
        10800,
        5400,
        327,
        327,
        328,
        180,
        37,
        39,
        39,
        39,
        39,
        10800,
        10800,
        10800,
        10800,
        10800,
        10800};
  /**
   * Second operands. Most are 0, with 2700 at position 10.
   */
  static final int[] sid99Parameter2 = new int[]{
        0,
        0,
        327,
        0,
        328,
        0,
        5,
        6,
        0,
        327,
        2700,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        2,
        0,
        0,
        0,
        0,
        22,
        11,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        38,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0};
  /**
   * Same entries as sid3InscribeX.
   */
  static final int[] sid99InscribeX = new int[]{
        3163,
        18437};
  /**
   * Same entries as sid3InscribeY.
   */
  static final int[] sid99InscribeY = new int[]{
        3163,
        18437};
  
}
