/*
 * Holds fixed shape-geometry tables and no methods; they are grouped into blocks by the number
 * after sid. Each block has a command list with a parallel step count per command, and a Params
 * array that the commands read in order. Each step of command 2 or 0 reads two Params entries,
 * each step of 100 reads four, each step of 1 reads six, and 3, 4, 30, 31 and 52 to 55 read none.
 * Guides, Value, Parameter1 and Parameter2 are parallel columns, so index i across the four is one
 * row. The arrays are package-private, and final fixes only the references, so any class in the
 * package can change their contents.
 */
package com.syvinex.zmps.conversion.autoshapes;

/**
 * The block numbers are not contiguous. After sid13 comes sid15, after sid16 comes sid19, after
 * sid23 comes sid32, and after sid74 comes sid76, so nothing here can be indexed by a plain
 * counter.
 */
public class AutoShapesX1Data {

	/**
	 * Steps 1, 3, 1, 1 under commands 2, 0, 3, 4 read 2 + 6 = 8 Params entries, and sid1Params
	 * holds exactly 8. Adding a step to the 0 without adding two Params entries would break that
	 * match.
	 */
	static final short[]	sid1Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid1Steps			= {
		1, 3, 1, 1
	};
	/**
	 * The four pairs are (0,0), (134218050,0), (134218050,134218051) and (0,134218051). The same
	 * two large values return as the second entries of sid1InscribeX and sid1InscribeY.
	 */
	static final int[]		sid1Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051
	};
	/**
	 * All four guide columns of this block are empty. sid20, sid32 and sid33 are the other blocks
	 * with no guide rows.
	 */
	static final int[]		sid1Guides			= {};
	static final int[]		sid1Value			= {};
	static final int[]		sid1Parameter1		= {};
	static final int[]		sid1Parameter2		= {};
	/**
	 * Both inscribe arrays start at 0 and end on a value that also occurs in sid1Params. For X
	 * that value is 134218050, Params entry 2, and for Y it is 134218051, Params entry 5.
	 */
	static final int[]		sid1InscribeX		= {
		0, 134218050
	};
	static final int[]		sid1InscribeY		= {
		0, 134218051
	};
	/**
	 * Ten commands with one step each. Four 100 commands alternate with three 0 commands after the
	 * opening 2, so the read is 2 + 4×4 + 3×2 = 24, which is the length of sid2Params.
	 */
	static final short[]	sid2Commands		= {
		2, 100, 0, 100, 0, 100, 0, 100, 3, 4
	};
	static final short[]	sid2Steps			= {
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1
	};
	/**
	 * Each four-entry 100 group starts with 134217730, 134217730 and ends in two plain literals.
	 * These are 10800000, 5400000 for the first group, then 16200000, 5400000, then 0, 5400000,
	 * and last 5400000, 5400000. The two-entry groups between them use the large values seen in
	 * the guide and inscribe arrays.
	 */
	static final int[]		sid2Params			= {
		0, 134217730, 134217730, 134217730, 10800000, 5400000, 134217731, 0, 134217730,
		134217730, 16200000, 5400000, 134218050, 134217732, 134217730, 134217730, 0, 5400000, 134217730, 134218051,
		134217730, 134217730, 5400000, 5400000
	};
	/**
	 * Eight rows. sid21 has the same guide, Value and Parameter2 columns and differs only in row 5
	 * of Parameter1, where it holds 70711 instead of 29289. sid10 differs only in row 5 of both
	 * Parameter columns, with 1 and 2 instead of 29289 and 100000.
	 */
	static final int[]		sid2Guides			= {
		536870931, 805306372, 805306369, 1342177280, 1342177280, 268435457, 1342177280, 1342177280
	};
	static final int[]		sid2Value			= {
		0, 322, 1, 322, 323, 2, 322, 323
	};
	static final int[]		sid2Parameter1		= {
		327, 323, 0, 0, 0, 29289, 0, 0
	};
	static final int[]		sid2Parameter2		= {
		50000, 0, 100000, 2, 2, 100000, 5, 5
	};
	/**
	 * The pair (134217733,134217734) and the Y pair (134217733,134217735) appear unchanged in
	 * sid10 and sid21 as well, matching their shared guide rows.
	 */
	static final int[]		sid2InscribeX		= {
		134217733, 134217734
	};
	static final int[]		sid2InscribeY		= {
		134217733, 134217735
	};
	/**
	 * One 100 command with four steps reads 16 entries after the opening pair, giving the 18 in
	 * sid3Params. Each group again starts with 134217728, 134217730 and ends with two literals,
	 * such as 10800000, 5400000.
	 */
	static final short[]	sid3Commands		= {
		2, 100, 3, 4
	};
	static final short[]	sid3Steps			= {
		1, 4, 1, 1
	};
	static final int[]		sid3Params			= {
		0, 134217735, 134217728, 134217730, 10800000, 5400000, 134217728, 134217730,
		16200000, 5400000, 134217728, 134217730, 0, 5400000, 134217728, 134217730, 5400000, 5400000
	};
	/**
	 * Ten rows. Rows 0 and 4 are identical: guide 268435457, Value 322, Parameter1 1, Parameter2
	 * 2. Removing either would renumber every row after it in all four columns.
	 */
	static final int[]		sid3Guides			= {
		268435457, 268435466, 268435457, 268435465, 268435457, 1342177280, 805306368,
		268435457, 1342177280, 805306368
	};
	static final int[]		sid3Value			= {
		322, 0, 323, 2, 322, 4, 4, 323, 7, 7
	};
	static final int[]		sid3Parameter1		= {
		1, 2700000, 1, 2700000, 1, 0, 1, 1, 0, 3
	};
	static final int[]		sid3Parameter2		= {
		2, 0, 2, 0, 2, 1, 0, 2, 3, 0
	};
	static final int[]		sid3InscribeX		= {
		134217733, 134217734
	};
	static final int[]		sid3InscribeY		= {
		134217736, 134217737
	};
	/**
	 * Same command and step layout as sid1, one pair and then three, so sid4Params also has 8
	 * entries. The two blocks differ only in the values used.
	 */
	static final short[]	sid4Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid4Steps			= {
		1, 3, 1, 1
	};
	static final int[]		sid4Params			= {
		0, 134217732, 134217733, 0, 134218050, 134217732, 134217733, 134218051
	};
	/**
	 * Six rows, all using guide 268435457. They vary only in Value (322 or 323) and the Parameter
	 * pair. For example, row 0 is 322 with 3 and 4, and row 4 is 323 with 1 and 2.
	 */
	static final int[]		sid4Guides			= {
		268435457, 268435457, 268435457, 268435457, 268435457, 268435457
	};
	static final int[]		sid4Value			= {
		322, 323, 322, 323, 323, 322
	};
	static final int[]		sid4Parameter1		= {
		3, 3, 1, 1, 1, 1
	};
	static final int[]		sid4Parameter2		= {
		4, 4, 4, 4, 2, 2
	};
	static final int[]		sid4InscribeX		= {
		134217730, 134217728
	};
	static final int[]		sid4InscribeY		= {
		134217731, 134217729
	};
	/**
	 * Steps 1 and 2 read 2 + 4 = 6 entries, one 0 pair fewer than sid1's layout.
	 */
	static final short[]	sid5Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid5Steps			= {
		1, 2, 1, 1
	};
	static final int[]		sid5Params			= {
		0, 134218051, 134217730, 0, 134218050, 134218051
	};
	/**
	 * Row 0 is guide 536870931 with Value 0, Parameter1 327 and Parameter2 100000. sid2, sid10,
	 * sid11 and sid21 open with the same guide, Value and Parameter1 but with 50000 as Parameter2.
	 */
	static final int[]		sid5Guides			= {
		536870931, 805306369, 805306369, 268435457, 805306368, 268435457
	};
	static final int[]		sid5Value			= {
		0, 322, 322, 322, 1, 323
	};
	static final int[]		sid5Parameter1		= {
		327, 0, 0, 1, 3, 1
	};
	static final int[]		sid5Parameter2		= {
		100000, 200000, 100000, 2, 0, 2
	};
	static final int[]		sid5InscribeX		= {
		134217729, 134217732
	};
	static final int[]		sid5InscribeY		= {
		134217733, 134218051
	};
	/**
	 * Same commands and steps as sid5, so its 6-entry Params line up the same way. Only the second
	 * pair differs, (0,0) here against (134217730,0).
	 */
	static final short[]	sid6Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid6Steps			= {
		1, 2, 1, 1
	};
	static final int[]		sid6Params			= {
		0, 134218051, 0, 0, 134218050, 134218051
	};
	/**
	 * Four rows, each with guide 268435457 and Parameter2 12. Parameter1 runs 7, 7, 11, 1 while
	 * Value alternates 323 and 322.
	 */
	static final int[]		sid6Guides			= {
		268435457, 268435457, 268435457, 268435457
	};
	static final int[]		sid6Value			= {
		323, 322, 323, 322
	};
	static final int[]		sid6Parameter1		= {
		7, 7, 11, 1
	};
	static final int[]		sid6Parameter2		= {
		12, 12, 12, 12
	};
	static final int[]		sid6InscribeX		= {
		134217731, 134217729
	};
	static final int[]		sid6InscribeY		= {
		134217728, 134217730
	};
	/**
	 * The 1-then-3 layout again reads 8 entries. The guide columns, however, hold 21 rows each,
	 * against sid4's six.
	 */
	static final short[]	sid7Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid7Steps			= {
		1, 3, 1, 1
	};
	static final int[]		sid7Params			= {
		0, 134218051, 134217732, 0, 134218050, 0, 134217734, 134218051
	};
	/**
	 * 21 rows, and Value, Parameter1 and Parameter2 also hold 21 entries each. A row must
	 * therefore be inserted or removed at the same index in all four arrays, or every later row
	 * pairs with the wrong values.
	 */
	static final int[]		sid7Guides			= {
		805306372, 1610612737, 1610612755, 805306369, 805306369, 1342177280, 1342177280,
		268435457, 1342177280, 268435457, 1879048193, 1610612737, 536870930, 805306369, 805306369, 1342177280,
		1342177280, 268435457, 1879048193, 1610612755, 1342177280
	};
	static final int[]		sid7Value			= {
		322, 100000, 0, 0, 0, 322, 322, 6, 322, 322, 9, 5, 1, 12, 12, 322, 323, 322, 323, 0,
		323
	};
	static final int[]		sid7Parameter1		= {
		323, 322, 327, 2, 2, 0, 0, 1, 0, 1, 2, 2, 11, 322, 323, 0, 0, 1, 17, 18, 0
	};
	static final int[]		sid7Parameter2		= {
		0, 0, 1, 200000, 100000, 3, 4, 2, 7, 2, 1, 1, 12, 1, 1, 13, 14, 2, 4, 323, 19
	};
	static final int[]		sid7InscribeX		= {
		134217741, 134217743
	};
	static final int[]		sid7InscribeY		= {
		134217742, 134217744
	};
	/**
	 * Same 1-then-3 layout and 8 entries as sid7. The first five guide rows of sid7 and sid8 agree
	 * in all four columns except row 1's Value, which is 100000 in sid7 and 50000 here.
	 */
	static final short[]	sid8Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid8Steps			= {
		1, 3, 1, 1
	};
	static final int[]		sid8Params			= {
		0, 134218051, 134217732, 0, 134217733, 0, 134218050, 134218051
	};
	static final int[]		sid8Guides			= {
		805306372, 1610612737, 1610612755, 805306369, 805306369, 1342177280, 1342177280,
		268435457, 1879048193, 268435457, 1879048193, 1342177280
	};
	static final int[]		sid8Value			= {
		322, 50000, 0, 0, 0, 322, 322, 322, 7, 323, 9, 322
	};
	static final int[]		sid8Parameter1		= {
		323, 322, 327, 2, 2, 0, 0, 1, 2, 1, 2, 0
	};
	static final int[]		sid8Parameter2		= {
		0, 0, 1, 200000, 100000, 4, 3, 3, 1, 3, 1, 8
	};
	static final int[]		sid8InscribeX		= {
		134217736, 134217739
	};
	static final int[]		sid8InscribeY		= {
		134217738, 134218051
	};
	/**
	 * One pair and five more give the 12 entries of sid9Params. Its opening pair is (0,134217737)
	 * rather than (0,0).
	 */
	static final short[]	sid9Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid9Steps			= {
		1, 5, 1, 1
	};
	static final int[]		sid9Params			= {
		0, 134217737, 134217734, 134217738, 134217735, 134217738, 134218050, 134217737,
		134217735, 134217739, 134217734, 134217739
	};
	/**
	 * 24 rows. Row 0 is guide 17 with Value 115470 and zero in both Parameter columns. This row
	 * form also opens sid12 and sid56, each with two such rows.
	 */
	static final int[]		sid9Guides			= {
		17, 805306372, 1610612737, 1610612755, 268435457, 805306369, 805306369, 1342177280,
		268435465, 268435457, 1342177280, 805306368, 268435457, 805306368, 268435462, 268435462, 805306374,
		1879048210, 805306369, 805306368, 805306369, 805306369, 1342177280, 1342177280
	};
	static final int[]		sid9Value			= {
		115470, 322, 50000, 0, 323, 4, 1, 322, 5, 323, 9, 9, 2, 3, 13, 13, 13, 3, 17, 14,
		322, 323, 322, 323
	};
	/**
	 * Row 12 holds -1 here, and row 18 of sid9Parameter2 holds -1. These are the only negative
	 * entries in this block's four guide columns.
	 */
	static final int[]		sid9Parameter1		= {
		0, 323, 322, 327, 1, 0, 3, 0, 3600000, 1, 0, 8, -1, 12, 4, 3, 12, 16, 15, 18,
		19, 19, 0, 0
	};
	static final int[]		sid9Parameter2		= {
		0, 0, 1, 2, 2, 100000, 100000, 6, 0, 2, 8, 0, 2, 0, 2, 2, 0, 12, -1, 0, 24, 24,
		20, 21
	};
	static final int[]		sid9InscribeX		= {
		134217748, 134217750
	};
	static final int[]		sid9InscribeY		= {
		134217749, 134217751
	};
	/**
	 * One pair and seven more read 16 entries, and no 100 command is used. The guide columns are
	 * those of sid2 except row 5's Parameters, which are 1 and 2.
	 */
	static final short[]	sid10Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid10Steps			= {
		1, 7, 1, 1
	};
	static final int[]		sid10Params			= {
		0, 134217730, 134217730, 0, 134217731, 0, 134218050, 134217730, 134218050,
		134217732, 134217731, 134218051, 134217730, 134218051, 0, 134217732
	};
	static final int[]		sid10Guides			= {
		536870931, 805306372, 805306369, 1342177280, 1342177280, 268435457, 1342177280,
		1342177280
	};
	static final int[]		sid10Value			= {
		0, 322, 1, 322, 323, 2, 322, 323
	};
	static final int[]		sid10Parameter1		= {
		327, 323, 0, 0, 0, 1, 0, 0
	};
	static final int[]		sid10Parameter2		= {
		50000, 0, 100000, 2, 2, 2, 5, 5
	};
	static final int[]		sid10InscribeX		= {
		134217733, 134217734
	};
	static final int[]		sid10InscribeY		= {
		134217733, 134217735
	};
	/**
	 * One pair and eleven more read 24 entries, the length of sid11Params. Its first five guide
	 * rows equal sid2's in all four columns; the next five rows are its own.
	 */
	static final short[]	sid11Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid11Steps			= {
		1, 11, 1, 1
	};
	static final int[]		sid11Params			= {
		0, 134217730, 134217730, 134217730, 134217730, 0, 134217731, 0, 134217731,
		134217730, 134218050, 134217730, 134218050, 134217732, 134217731, 134217732, 134217731, 134218051,
		134217730, 134218051, 134217730, 134217732, 0, 134217732
	};
	static final int[]		sid11Guides			= {
		536870931, 805306372, 805306369, 1342177280, 1342177280, 1342177280, 1342177286,
		1879048198, 805306374, 1879048198
	};
	static final int[]		sid11Value			= {
		0, 322, 1, 322, 323, 322, 5, 5, 5, 5
	};
	static final int[]		sid11Parameter1		= {
		327, 323, 0, 0, 0, 0, 0, 322, 2, 4
	};
	static final int[]		sid11Parameter2		= {
		50000, 0, 100000, 2, 2, 323, 2, 3, 0, 323
	};
	static final int[]		sid11InscribeX		= {
		134217734, 134217735
	};
	static final int[]		sid11InscribeY		= {
		134217736, 134217737
	};
	/**
	 * Nine steps after the opening pair read 20 entries. Unlike most blocks, the opening pair is
	 * two large values, (134217742,134217746), rather than starting at 0.
	 */
	static final short[]	sid12Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid12Steps			= {
		1, 9, 1, 1
	};
	static final int[]		sid12Params			= {
		134217742, 134217746, 134217755, 134217758, 134217741, 0, 134217756, 134217758,
		134217745, 134217746, 134217757, 134217759, 134217744, 134217747, 134217741, 134217760, 134217743,
		134217747, 134217754, 134217759
	};
	/**
	 * 34 rows, and the Value and Parameter columns hold 34 entries each. That makes it the widest
	 * guide table before sid19.
	 */
	static final int[]		sid12Guides			= {
		17, 17, 536870931, 268435457, 805306369, 268435457, 805306369, 268435457,
		805306369, 268435466, 268435466, 268435465, 268435465, 268435457, 1342177280, 1342177280, 805306368,
		805306368, 1342177280, 1342177280, 805306369, 805306369, 268435466, 268435466, 268435465, 268435465,
		1342177280, 1342177280, 805306368, 805306368, 1342177280, 1342177280, 805306368, 1342177280
	};
	static final int[]		sid12Value			= {
		105146, 110557, 0, 322, 3, 323, 5, 323, 7, 4, 4, 6, 6, 322, 13, 13, 13, 13, 8, 8,
		4, 6, 20, 20, 21, 21, 13, 13, 13, 13, 8, 8, 8, 8
	};
	/**
	 * Rows 9 to 12 hold 1080000, 18360000, 1080000, 18360000. Rows 22 to 25 hold 20520000,
	 * 3240000, 3240000, 20520000. All eight of these rows have 0 as Parameter2.
	 */
	static final int[]		sid12Parameter1		= {
		0, 0, 327, 1, 0, 1, 1, 1, 1, 1080000, 18360000, 1080000, 18360000, 1, 0, 0,
		10, 9, 0, 0, 2, 2, 20520000, 3240000, 3240000, 20520000, 0, 0, 23, 22, 0, 0, 21, 0
	};
	static final int[]		sid12Parameter2		= {
		0, 0, 50000, 2, 100000, 2, 100000, 2, 100000, 0, 0, 0, 0, 2, 9, 10, 0, 0, 11,
		12, 50000, 50000, 0, 0, 0, 0, 22, 23, 0, 0, 24, 25, 0, 21
	};
	static final int[]		sid12InscribeX		= {
		134217754, 134217757
	};
	static final int[]		sid12InscribeY		= {
		134217758, 134217760
	};
	/**
	 * Steps 1 and 6 read 14 entries. sid13 and sid67 share this guide column. sid66 differs from
	 * it only at row 5 (536870912) and row 12 (1342177280).
	 */
	static final short[]	sid13Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid13Steps			= {
		1, 6, 1, 1
	};
	static final int[]		sid13Params			= {
		0, 134217736, 134217733, 134217736, 134217733, 0, 134218050, 134217735, 134217733,
		134218051, 134217733, 134217737, 0, 134217737
	};
	static final int[]		sid13Guides			= {
		805306372, 1610612737, 536870931, 1610612755, 805306369, 1342177280, 805306369,
		268435457, 1342177280, 805306368, 268435457, 1879048193, 805306368
	};
	static final int[]		sid13Value			= {
		322, 100000, 0, 0, 0, 322, 323, 323, 7, 7, 323, 8, 5
	};
	static final int[]		sid13Parameter1		= {
		323, 322, 327, 328, 3, 0, 2, 1, 0, 6, 1, 4, 11
	};
	static final int[]		sid13Parameter2		= {
		0, 0, 100000, 1, 100000, 4, 200000, 2, 6, 0, 2, 10, 0
	};
	/**
	 * Starts at 0 and ends at 134217740, a value that occurs nowhere in sid13Params.
	 */
	static final int[]		sid13InscribeX		= {
		0, 134217740
	};
	static final int[]		sid13InscribeY		= {
		134217736, 134217737
	};
	/**
	 * Steps 1 and 4 read the 10 entries of sid15Params. Its first pair (0,0) and last pair
	 * (0,134218051) equal sid1's first and last pairs.
	 */
	static final short[]	sid15Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid15Steps			= {
		1, 4, 1, 1
	};
	static final int[]		sid15Params			= {
		0, 0, 134217732, 0, 134218050, 134217735, 134217732, 134218051, 0, 134218051
	};
	static final int[]		sid15Guides			= {
		805306372, 1610612737, 1610612755, 805306369, 1342177280, 805306386, 268435457,
		268435457
	};
	static final int[]		sid15Value			= {
		322, 100000, 0, 0, 322, 4, 4, 323
	};
	static final int[]		sid15Parameter1		= {
		323, 322, 327, 2, 0, 322, 1, 1
	};
	static final int[]		sid15Parameter2		= {
		0, 0, 1, 100000, 3, 2, 2, 2
	};
	static final int[]		sid15InscribeX		= {
		0, 134217733
	};
	static final int[]		sid15InscribeY		= {
		0, 134218051
	};
	/**
	 * Four runs, each opened by 2 and closed by 4. The first three run 2, 0, 3 before the closing
	 * commands (31; 55, 31; 53, 31). The last runs 2, 0, 3, 2, 0, 2, 0, 30. Only 2 and 0 read
	 * entries, so the runs read 8, 8, 8 and 2 + 10 + 2 + 4 + 2 + 2 = 22, totalling the 46 in
	 * sid16Params.
	 */
	static final short[]	sid16Commands		= {
		2, 0, 3, 31, 4, 2, 0, 3, 55, 31, 4, 2, 0, 3, 53, 31, 4, 2, 0, 3, 2, 0, 2, 0,
		30, 4
	};
	/**
	 * 26 entries, one per command. The commands that read nothing still carry a step of 1 here, so
	 * this array stays aligned index for index with sid16Commands.
	 */
	static final short[]	sid16Steps			= {
		1, 3, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1, 5, 1, 1, 2, 1, 1, 1, 1
	};
	static final int[]		sid16Params			= {
		0, 134217730, 134217734, 134217730, 134217734, 134218051, 0, 134218051, 134217734,
		134217730, 134218050, 0, 134218050, 134217731, 134217734, 134218051, 0, 134217730, 134217730, 0, 134218050,
		0, 134217734, 134217730, 0, 134217730, 134217730, 0, 134218050, 0, 134218050, 134217731, 134217734,
		134218051, 0, 134218051, 0, 134217730, 134217734, 134217730, 134218050, 0, 134217734, 134217730, 134217734,
		134218051
	};
	/**
	 * Nine rows. Rows 5 and 8 both use guide 805306386 with Parameter2 2, with Parameter1 323 in
	 * row 5 and 322 in row 8.
	 */
	static final int[]		sid16Guides			= {
		536870931, 805306372, 805306369, 1342177280, 268435457, 805306386, 1342177280,
		268435457, 805306386
	};
	static final int[]		sid16Value			= {
		0, 322, 1, 323, 3, 2, 322, 6, 2
	};
	static final int[]		sid16Parameter1		= {
		327, 323, 0, 0, 1, 323, 0, 1, 322
	};
	static final int[]		sid16Parameter2		= {
		100000, 0, 100000, 2, 2, 2, 2, 2, 2
	};
	static final int[]		sid16InscribeX		= {
		0, 134217734
	};
	static final int[]		sid16InscribeY		= {
		134217730, 134218051
	};
	/**
	 * Only one pair and one 100 group are read, 6 entries, yet the guide columns hold 46 rows
	 * each. The path closes with 30 rather than 3.
	 */
	static final short[]	sid19Commands		= {
		2, 100, 30, 4
	};
	static final short[]	sid19Steps			= {
		1, 1, 1, 1
	};
	static final int[]		sid19Params			= {
		134217744, 134217746, 134217733, 134217735, 134217728, 134217732
	};
	/**
	 * 46 rows. The first two are both guide 536870931, matching the two rows at the start of sid53
	 * and sid54.
	 */
	static final int[]		sid19Guides			= {
		536870931, 536870931, 1342177280, 268435456, 1879048198, 268435457, 805306377,
		268435457, 805306378, 1879048203, 1879048204, 805306377, 805306378, 1879048203, 1879048204, 268435457,
		805306368, 268435457, 805306368, 805306368, 805306368, 1073741824, 1342177280, 805306373, 1879048198,
		1073741824, 1073741824, 1879048198, 1342177280, 805306373, 1879048198, 1073741824, 1073741824, 1879048198,
		1342177280, 805306372, 1342177286, 1073741824, 1073741824, 1879048198, 1342177280, 805306372, 1342177286,
		268435456, 268435456, 805306386
	};
	static final int[]		sid19Value			= {
		0, 0, 1, 2, 2, 322, 5, 323, 7, 5, 7, 5, 7, 5, 7, 322, 15, 323, 17, 15, 17,
		21600000, 4, 16, 22, 5400000, 27000000, 25, 4, 18, 28, 10800000, 32400000, 31, 4, 16, 34, 16200000,
		37800000, 37, 4, 18, 40, 0, 1, 43
	};
	static final int[]		sid19Parameter1		= {
		327, 328, 0, 21600000, 2, 1, 0, 1, 0, 8, 8, 1, 1, 12, 12, 1, 9, 1, 10, 13, 14,
		0, 0, 19, 322, 0, 0, 25, 0, 20, 323, 0, 0, 31, 0, 19, 0, 0, 0, 37, 0, 20, 0, 0, 5400000, 44
	};
	/**
	 * The first two rows carry 21599999 here, beside Value 0 and Parameter1 327 and 328.
	 */
	static final int[]		sid19Parameter2		= {
		21599999, 21599999, 0, 0, 3, 2, 0, 2, 0, 6, 6, 0, 0, 11, 11, 2, 0, 2, 0, 0, 0,
		0, 21, 0, 23, 0, 0, 26, 27, 0, 29, 0, 0, 32, 33, 0, 35, 0, 0, 38, 39, 0, 41, 5400000, 0, 2
	};
	static final int[]		sid19InscribeX		= {
		134217764, 134217752
	};
	static final int[]		sid19InscribeY		= {
		134217770, 134217758
	};
	/**
	 * The shortest path here: 2 and a single 0 step, then 4 with no 3, reading 4 entries. Every
	 * other array of this block is empty, including both inscribe arrays, so sid20 is the only
	 * block without inscribe entries.
	 */
	static final short[]	sid20Commands		= {
		2, 0, 4
	};
	static final short[]	sid20Steps			= {
		1, 1, 1
	};
	static final int[]		sid20Params			= {
		0, 0, 134218050, 134218051
	};
	static final int[]		sid20Guides			= {};
	static final int[]		sid20Value			= {};
	static final int[]		sid20Parameter1		= {};
	static final int[]		sid20Parameter2		= {};
	static final int[]		sid20InscribeX		= {};
	static final int[]		sid20InscribeY		= {};
	/**
	 * Same commands and steps as sid2. sid21Params differs from sid2Params only in the literals of
	 * each 100 group. Here the third literals run 5400000, 10800000, 16200000, 0, where sid2 has
	 * 10800000, 16200000, 0, 5400000. Each fourth literal is -5400000 where sid2 has 5400000.
	 */
	static final short[]	sid21Commands		= {
		2, 100, 0, 100, 0, 100, 0, 100, 3, 4
	};
	static final short[]	sid21Steps			= {
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1
	};
	static final int[]		sid21Params			= {
		0, 134217730, 134217730, 134217730, 5400000, -5400000, 134217731, 0, 134217730,
		134217730, 10800000, -5400000, 134218050, 134217732, 134217730, 134217730, 16200000, -5400000, 134217730,
		134218051, 134217730, 134217730, 0, -5400000
	};
	static final int[]		sid21Guides			= {
		536870931, 805306372, 805306369, 1342177280, 1342177280, 268435457, 1342177280,
		1342177280
	};
	static final int[]		sid21Value			= {
		0, 322, 1, 322, 323, 2, 322, 323
	};
	static final int[]		sid21Parameter1		= {
		327, 323, 0, 0, 0, 70711, 0, 0
	};
	static final int[]		sid21Parameter2		= {
		50000, 0, 100000, 2, 2, 100000, 5, 5
	};
	static final int[]		sid21InscribeX		= {
		134217733, 134217734
	};
	static final int[]		sid21InscribeY		= {
		134217733, 134217735
	};
	/**
	 * Three runs, each opened by 2. The first is 2, 100, 0, 100 closed by 3, 31, 4. The second is
	 * 2 and a two-step 100, closed by 3, 52, 31, 4. The third is 2, a two-step 100, 0, 100, 0,
	 * closed by 30, 4. They read 12 + 10 + 18 = 40 entries.
	 */
	static final short[]	sid22Commands		= {
		2, 100, 0, 100, 3, 31, 4, 2, 100, 3, 52, 31, 4, 2, 100, 0, 100, 0, 30, 4
	};
	static final short[]	sid22Steps			= {
		1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1
	};
	/**
	 * Each 100 group starts with 134217734, 134217731. The first group ends in 10800000,
	 * -10800000; every later group ends in 0, 10800000 or 10800000, 10800000.
	 */
	static final int[]		sid22Params			= {
		0, 134217731, 134217734, 134217731, 10800000, -10800000, 134218050, 134217733,
		134217734, 134217731, 0, 10800000, 0, 134217731, 134217734, 134217731, 10800000, 10800000, 134217734,
		134217731, 0, 10800000, 134218050, 134217731, 134217734, 134217731, 0, 10800000, 134217734, 134217731,
		10800000, 10800000, 134218050, 134217733, 134217734, 134217731, 0, 10800000, 0, 134217731
	};
	static final int[]		sid22Guides			= {
		805306372, 1610612737, 1610612755, 805306369, 805306368, 1342177280, 268435457
	};
	static final int[]		sid22Value			= {
		322, 50000, 0, 0, 3, 323, 322
	};
	static final int[]		sid22Parameter1		= {
		323, 323, 327, 2, 3, 0, 1
	};
	static final int[]		sid22Parameter2		= {
		0, 0, 1, 200000, 0, 3, 2
	};
	static final int[]		sid22InscribeX		= {
		0, 134218050
	};
	static final int[]		sid22InscribeY		= {
		134217732, 134217733
	};
	/**
	 * Two runs of 2 and a four-step 100, each closed by 3, then a final 4. That reads (2 + 16)
	 * twice, the 36 entries in sid23Params.
	 */
	static final short[]	sid23Commands		= {
		2, 100, 3, 2, 100, 3, 4
	};
	static final short[]	sid23Steps			= {
		1, 4, 1, 1, 4, 1, 1
	};
	/**
	 * The first run's four 100 groups begin with 134217731, 134217733 and end in 5400000. The
	 * second run's groups begin with 134217732, 134217734 and end in -5400000.
	 */
	static final int[]		sid23Params			= {
		0, 134217740, 134217731, 134217733, 10800000, 5400000, 134217731, 134217733,
		16200000, 5400000, 134217731, 134217733, 0, 5400000, 134217731, 134217733, 5400000, 5400000, 134217730,
		134217740, 134217732, 134217734, 10800000, -5400000, 134217732, 134217734, 5400000, -5400000, 134217732,
		134217734, 0, -5400000, 134217732, 134217734, 16200000, -5400000
	};
	/**
	 * 15 rows. Rows 7 and 8 take Parameter1 2700000 with Parameter2 0, as rows 1 and 3 of sid3 do.
	 */
	static final int[]		sid23Guides			= {
		536870931, 805306372, 805306369, 268435457, 1342177280, 268435457, 1342177280,
		268435466, 268435465, 268435457, 1342177280, 805306368, 268435457, 1342177280, 805306368
	};
	static final int[]		sid23Value			= {
		0, 322, 1, 322, 3, 323, 5, 3, 5, 322, 9, 9, 323, 12, 12
	};
	static final int[]		sid23Parameter1		= {
		327, 323, 0, 1, 0, 1, 0, 2700000, 2700000, 1, 0, 7, 1, 0, 8
	};
	static final int[]		sid23Parameter2		= {
		50000, 0, 100000, 2, 2, 2, 2, 0, 0, 2, 7, 0, 2, 8, 0
	};
	static final int[]		sid23InscribeX		= {
		134217738, 134217739
	};
	static final int[]		sid23InscribeY		= {
		134217741, 134217742
	};
	/**
	 * From sid32 to sid40 the path closes with 30 and then 4 instead of 3. sid32 reads one pair
	 * and one 0 pair, 4 entries, the same four values as sid20.
	 */
	static final short[]	sid32Commands		= {
		2, 0, 30, 4
	};
	static final short[]	sid32Steps			= {
		1, 1, 1, 1
	};
	static final int[]		sid32Params			= {
		0, 0, 134218050, 134218051
	};
	static final int[]		sid32Guides			= {};
	static final int[]		sid32Value			= {};
	static final int[]		sid32Parameter1		= {};
	static final int[]		sid32Parameter2		= {};
	/**
	 * sid32 to sid52 all use these inscribe pairs, 0 and 134218050 for X and 0 and 134218051 for
	 * Y, which sid1 uses as well.
	 */
	static final int[]		sid32InscribeX		= {
		0, 134218050
	};
	static final int[]		sid32InscribeY		= {
		0, 134218051
	};
	/**
	 * sid32 to sid36 give the 0 command 1, 2, 3, 4 and 5 steps. Params grows by two entries per
	 * block: 4, 6, 8, 10 and 12.
	 */
	static final short[]	sid33Commands		= {
		2, 0, 30, 4
	};
	static final short[]	sid33Steps			= {
		1, 2, 1, 1
	};
	static final int[]		sid33Params			= {
		0, 0, 134218050, 0, 134218050, 134218051
	};
	static final int[]		sid33Guides			= {};
	static final int[]		sid33Value			= {};
	static final int[]		sid33Parameter1		= {};
	static final int[]		sid33Parameter2		= {};
	static final int[]		sid33InscribeX		= {
		0, 134218050
	};
	static final int[]		sid33InscribeY		= {
		0, 134218051
	};
	/**
	 * Three 0 steps read 8 entries. Its single guide row, guide 805306369 with Value 322,
	 * Parameter1 327 and Parameter2 100000, also opens the guide columns of sid35 and sid36.
	 */
	static final short[]	sid34Commands		= {
		2, 0, 30, 4
	};
	static final short[]	sid34Steps			= {
		1, 3, 1, 1
	};
	static final int[]		sid34Params			= {
		0, 0, 134217728, 0, 134217728, 134218051, 134218050, 134218051
	};
	static final int[]		sid34Guides			= {
		805306369
	};
	static final int[]		sid34Value			= {
		322
	};
	static final int[]		sid34Parameter1		= {
		327
	};
	static final int[]		sid34Parameter2		= {
		100000
	};
	static final int[]		sid34InscribeX		= {
		0, 134218050
	};
	static final int[]		sid34InscribeY		= {
		0, 134218051
	};
	/**
	 * Four 0 steps read 10 entries. In its four guide rows, Parameter2 is 100000 where Parameter1
	 * is 327 or 328 and 2 where Parameter1 is 322 or 2.
	 */
	static final short[]	sid35Commands		= {
		2, 0, 30, 4
	};
	static final short[]	sid35Steps			= {
		1, 4, 1, 1
	};
	static final int[]		sid35Params			= {
		0, 0, 134217728, 0, 134217728, 134217730, 134218050, 134217730, 134218050,
		134218051
	};
	static final int[]		sid35Guides			= {
		805306369, 805306386, 805306369, 536870930
	};
	static final int[]		sid35Value			= {
		322, 0, 323, 0
	};
	static final int[]		sid35Parameter1		= {
		327, 322, 328, 2
	};
	static final int[]		sid35Parameter2		= {
		100000, 2, 100000, 2
	};
	static final int[]		sid35InscribeX		= {
		0, 134218050
	};
	static final int[]		sid35InscribeY		= {
		0, 134218051
	};
	/**
	 * Five 0 steps read 12 entries. Parameter1 brings 327, 329 and 328 into rows 0, 1 and 3, each
	 * with Parameter2 100000.
	 */
	static final short[]	sid36Commands		= {
		2, 0, 30, 4
	};
	static final short[]	sid36Steps			= {
		1, 5, 1, 1
	};
	static final int[]		sid36Params			= {
		0, 0, 134217728, 0, 134217728, 134217731, 134217729, 134217731, 134217729,
		134218051, 134218050, 134218051
	};
	static final int[]		sid36Guides			= {
		805306369, 805306369, 805306386, 805306369, 536870930, 805306386
	};
	static final int[]		sid36Value			= {
		322, 322, 0, 323, 0, 323
	};
	static final int[]		sid36Parameter1		= {
		327, 329, 1, 328, 3, 3
	};
	static final int[]		sid36Parameter2		= {
		100000, 100000, 2, 100000, 2, 2
	};
	static final int[]		sid36InscribeX		= {
		0, 134218050
	};
	static final int[]		sid36InscribeY		= {
		0, 134218051
	};
	/**
	 * sid37 to sid40 replace the 0 with a 1, which reads six entries per step. With 1, 2, 3 and 4
	 * steps these blocks read 8, 14, 20 and 26 entries.
	 */
	static final short[]	sid37Commands		= {
		2, 1, 30, 4
	};
	static final short[]	sid37Steps			= {
		1, 1, 1, 1
	};
	static final int[]		sid37Params			= {
		0, 0, 134217728, 0, 134218050, 134217729, 134218050, 134218051
	};
	/**
	 * Two rows with the same guide and Parameters 1 and 2, differing only in Value: 322 then 323.
	 */
	static final int[]		sid37Guides			= {
		268435457, 268435457
	};
	static final int[]		sid37Value			= {
		322, 323
	};
	static final int[]		sid37Parameter1		= {
		1, 1
	};
	static final int[]		sid37Parameter2		= {
		2, 2
	};
	static final int[]		sid37InscribeX		= {
		0, 134218050
	};
	static final int[]		sid37InscribeY		= {
		0, 134218051
	};
	static final short[]	sid38Commands		= {
		2, 1, 30, 4
	};
	static final short[]	sid38Steps			= {
		1, 2, 1, 1
	};
	/**
	 * One pair then two six-entry groups, 2 + 12 = 14 entries. The last pair,
	 * (134218050,134218051), matches sid37's.
	 */
	static final int[]		sid38Params			= {
		0, 0, 134217729, 0, 134217728, 134217732, 134217728, 134217733, 134217728,
		134217731, 134217730, 134218051, 134218050, 134218051
	};
	static final int[]		sid38Guides			= {
		805306369, 536870930, 805306386, 268435457, 268435457, 268435457
	};
	static final int[]		sid38Value			= {
		322, 0, 322, 323, 323, 323
	};
	static final int[]		sid38Parameter1		= {
		327, 0, 0, 3, 1, 1
	};
	static final int[]		sid38Parameter2		= {
		100000, 2, 2, 4, 4, 2
	};
	static final int[]		sid38InscribeX		= {
		0, 134218050
	};
	static final int[]		sid38InscribeY		= {
		0, 134218051
	};
	static final short[]	sid39Commands		= {
		2, 1, 30, 4
	};
	static final short[]	sid39Steps			= {
		1, 3, 1, 1
	};
	static final int[]		sid39Params			= {
		0, 0, 134217729, 0, 134217728, 134217735, 134217728, 134217734, 134217728,
		134217736, 134217731, 134217733, 134217730, 134217733, 134217732, 134217733, 134218050, 134217737,
		134218050, 134218051
	};
	/**
	 * Ten rows. Guide 536870930 occurs at rows 1, 6 and 7, each with Value 0 and Parameter2 2.
	 */
	static final int[]		sid39Guides			= {
		805306369, 536870930, 805306386, 805306386, 805306386, 805306369, 536870930,
		536870930, 805306386, 805306386
	};
	static final int[]		sid39Value			= {
		322, 0, 322, 0, 2, 323, 0, 0, 6, 323
	};
	static final int[]		sid39Parameter1		= {
		327, 0, 0, 2, 322, 328, 5, 6, 5, 5
	};
	static final int[]		sid39Parameter2		= {
		100000, 2, 2, 2, 2, 100000, 2, 2, 2, 2
	};
	static final int[]		sid39InscribeX		= {
		0, 134218050
	};
	static final int[]		sid39InscribeY		= {
		0, 134218051
	};
	static final short[]	sid40Commands		= {
		2, 1, 30, 4
	};
	static final short[]	sid40Steps			= {
		1, 4, 1, 1
	};
	/**
	 * Four six-entry groups after the pair read 2 + 24 = 26 entries. This array has the longest
	 * 1-command path in the sid37 to sid40 run.
	 */
	static final int[]		sid40Params			= {
		0, 0, 134217731, 0, 134217728, 134217737, 134217728, 134217736, 134217728,
		134217738, 134217732, 134217735, 134217730, 134217735, 134217733, 134217735, 134217729, 134217740,
		134217729, 134217739, 134217729, 134217741, 134217734, 134218051, 134218050, 134218051
	};
	static final int[]		sid40Guides			= {
		805306369, 805306369, 805306386, 536870930, 805306386, 805306386, 805306386,
		805306369, 536870930, 536870930, 805306386, 805306386, 805306386, 805306386
	};
	static final int[]		sid40Value			= {
		322, 322, 0, 0, 0, 1, 1, 323, 0, 0, 8, 323, 11, 11
	};
	static final int[]		sid40Parameter1		= {
		327, 329, 1, 0, 2, 2, 322, 328, 7, 8, 7, 7, 7, 323
	};
	static final int[]		sid40Parameter2		= {
		100000, 100000, 2, 2, 2, 2, 2, 100000, 2, 2, 2, 2, 2, 2
	};
	static final int[]		sid40InscribeX		= {
		0, 134218050
	};
	static final int[]		sid40InscribeY		= {
		0, 134218051
	};
	/**
	 * sid41 to sid52 open with the same 1-then-3 run over the same first eight Params entries,
	 * then add shorter runs. Here the first run closes with 3, 31, 4, and a second run of 2 and
	 * one 0 step closes with 30, 4, reading 8 + 4 = 12 entries.
	 */
	static final short[]	sid41Commands		= {
		2, 0, 3, 31, 4, 2, 0, 30, 4
	};
	static final short[]	sid41Steps			= {
		1, 3, 1, 1, 1, 1, 1, 1, 1
	};
	static final int[]		sid41Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 134217728,
		134217731, 134217730
	};
	/**
	 * Four rows sharing one guide and Parameter2 100000. Value alternates 323, 322, and Parameter1
	 * counts up 327, 328, 329, 330. sid42 and sid43 extend the same pattern to six and eight rows,
	 * continuing to 332 and 334.
	 */
	static final int[]		sid41Guides			= {
		805306369, 805306369, 805306369, 805306369
	};
	static final int[]		sid41Value			= {
		323, 322, 323, 322
	};
	static final int[]		sid41Parameter1		= {
		327, 328, 329, 330
	};
	static final int[]		sid41Parameter2		= {
		100000, 100000, 100000, 100000
	};
	static final int[]		sid41InscribeX		= {
		0, 134218050
	};
	static final int[]		sid41InscribeY		= {
		0, 134218051
	};
	static final short[]	sid42Commands		= {
		2, 0, 3, 31, 4, 2, 0, 30, 4
	};
	/**
	 * Only the seventh step differs from sid41, 2 instead of 1. sid42Params has two more entries,
	 * and sid42Guides has two more rows.
	 */
	static final short[]	sid42Steps			= {
		1, 3, 1, 1, 1, 1, 2, 1, 1
	};
	static final int[]		sid42Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 134217728,
		134217731, 134217730, 134217733, 134217732
	};
	static final int[]		sid42Guides			= {
		805306369, 805306369, 805306369, 805306369, 805306369, 805306369
	};
	static final int[]		sid42Value			= {
		323, 322, 323, 322, 323, 322
	};
	static final int[]		sid42Parameter1		= {
		327, 328, 329, 330, 331, 332
	};
	static final int[]		sid42Parameter2		= {
		100000, 100000, 100000, 100000, 100000, 100000
	};
	static final int[]		sid42InscribeX		= {
		0, 134218050
	};
	static final int[]		sid42InscribeY		= {
		0, 134218051
	};
	/**
	 * Three steps on the final 0 read 8 + 8 = 16 entries, and the guide columns hold eight rows.
	 */
	static final short[]	sid43Commands		= {
		2, 0, 3, 31, 4, 2, 0, 30, 4
	};
	static final short[]	sid43Steps			= {
		1, 3, 1, 1, 1, 1, 3, 1, 1
	};
	static final int[]		sid43Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 134217728,
		134217731, 134217730, 134217733, 134217732, 134217735, 134217734
	};
	static final int[]		sid43Guides			= {
		805306369, 805306369, 805306369, 805306369, 805306369, 805306369, 805306369,
		805306369
	};
	static final int[]		sid43Value			= {
		323, 322, 323, 322, 323, 322, 323, 322
	};
	static final int[]		sid43Parameter1		= {
		327, 328, 329, 330, 331, 332, 333, 334
	};
	static final int[]		sid43Parameter2		= {
		100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000
	};
	static final int[]		sid43InscribeX		= {
		0, 134218050
	};
	static final int[]		sid43InscribeY		= {
		0, 134218051
	};
	/**
	 * Three runs. The first is the 1-then-3 run closed by 3, 31, 4. The second is 2, 3, 0, 30, 4,
	 * where 3 comes straight after the opening pair. The third is 2, 0, 30, 4. They read 8 + 4 + 4
	 * = 16 entries.
	 */
	static final short[]	sid44Commands		= {
		2, 0, 3, 31, 4, 2, 3, 0, 30, 4, 2, 0, 30, 4
	};
	static final short[]	sid44Steps			= {
		1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
	};
	static final int[]		sid44Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 0, 134217729,
		134218051, 134217729, 134217728, 134217731, 134217730
	};
	static final int[]		sid44Guides			= {
		805306369, 805306369, 805306369, 805306369
	};
	static final int[]		sid44Value			= {
		323, 322, 323, 322
	};
	static final int[]		sid44Parameter1		= {
		327, 328, 329, 330
	};
	static final int[]		sid44Parameter2		= {
		100000, 100000, 100000, 100000
	};
	static final int[]		sid44InscribeX		= {
		0, 134218050
	};
	static final int[]		sid44InscribeY		= {
		0, 134218051
	};
	/**
	 * Differs from sid44 only in giving the last 0 two steps, so it reads 18 entries and has six
	 * guide rows.
	 */
	static final short[]	sid45Commands		= {
		2, 0, 3, 31, 4, 2, 3, 0, 30, 4, 2, 0, 30, 4
	};
	static final short[]	sid45Steps			= {
		1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1
	};
	static final int[]		sid45Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 0, 134217729,
		134218051, 134217729, 134217728, 134217731, 134217730, 134217733, 134217732
	};
	static final int[]		sid45Guides			= {
		805306369, 805306369, 805306369, 805306369, 805306369, 805306369
	};
	static final int[]		sid45Value			= {
		323, 322, 323, 322, 323, 322
	};
	static final int[]		sid45Parameter1		= {
		327, 328, 329, 330, 331, 332
	};
	static final int[]		sid45Parameter2		= {
		100000, 100000, 100000, 100000, 100000, 100000
	};
	static final int[]		sid45InscribeX		= {
		0, 134218050
	};
	static final int[]		sid45InscribeY		= {
		0, 134218051
	};
	/**
	 * Three steps on the last 0 read 20 entries, with eight guide rows counting Parameter1 up to
	 * 334.
	 */
	static final short[]	sid46Commands		= {
		2, 0, 3, 31, 4, 2, 3, 0, 30, 4, 2, 0, 30, 4
	};
	static final short[]	sid46Steps			= {
		1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1
	};
	static final int[]		sid46Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 0, 134217729,
		134218051, 134217729, 134217728, 134217731, 134217730, 134217733, 134217732, 134217735, 134217734
	};
	static final int[]		sid46Guides			= {
		805306369, 805306369, 805306369, 805306369, 805306369, 805306369, 805306369,
		805306369
	};
	static final int[]		sid46Value			= {
		323, 322, 323, 322, 323, 322, 323, 322
	};
	static final int[]		sid46Parameter1		= {
		327, 328, 329, 330, 331, 332, 333, 334
	};
	static final int[]		sid46Parameter2		= {
		100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000
	};
	static final int[]		sid46InscribeX		= {
		0, 134218050
	};
	static final int[]		sid46InscribeY		= {
		0, 134218051
	};
	/**
	 * Same as sid41 except that the first run closes with 3, 4 and no 31. Params, all four guide
	 * columns and both inscribe arrays are equal to sid41's.
	 */
	static final short[]	sid47Commands		= {
		2, 0, 3, 4, 2, 0, 30, 4
	};
	static final short[]	sid47Steps			= {
		1, 3, 1, 1, 1, 1, 1, 1
	};
	static final int[]		sid47Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 134217728,
		134217731, 134217730
	};
	static final int[]		sid47Guides			= {
		805306369, 805306369, 805306369, 805306369
	};
	static final int[]		sid47Value			= {
		323, 322, 323, 322
	};
	static final int[]		sid47Parameter1		= {
		327, 328, 329, 330
	};
	static final int[]		sid47Parameter2		= {
		100000, 100000, 100000, 100000
	};
	static final int[]		sid47InscribeX		= {
		0, 134218050
	};
	static final int[]		sid47InscribeY		= {
		0, 134218051
	};
	/**
	 * Matches sid42 in steps, Params and guide columns; its commands simply have no 31.
	 */
	static final short[]	sid48Commands		= {
		2, 0, 3, 4, 2, 0, 30, 4
	};
	static final short[]	sid48Steps			= {
		1, 3, 1, 1, 1, 2, 1, 1
	};
	static final int[]		sid48Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 134217728,
		134217731, 134217730, 134217733, 134217732
	};
	static final int[]		sid48Guides			= {
		805306369, 805306369, 805306369, 805306369, 805306369, 805306369
	};
	static final int[]		sid48Value			= {
		323, 322, 323, 322, 323, 322
	};
	static final int[]		sid48Parameter1		= {
		327, 328, 329, 330, 331, 332
	};
	static final int[]		sid48Parameter2		= {
		100000, 100000, 100000, 100000, 100000, 100000
	};
	static final int[]		sid48InscribeX		= {
		0, 134218050
	};
	static final int[]		sid48InscribeY		= {
		0, 134218051
	};
	/**
	 * Matches sid43 in steps, Params and guide columns; its commands simply have no 31.
	 */
	static final short[]	sid49Commands		= {
		2, 0, 3, 4, 2, 0, 30, 4
	};
	static final short[]	sid49Steps			= {
		1, 3, 1, 1, 1, 3, 1, 1
	};
	static final int[]		sid49Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 134217728,
		134217731, 134217730, 134217733, 134217732, 134217735, 134217734
	};
	static final int[]		sid49Guides			= {
		805306369, 805306369, 805306369, 805306369, 805306369, 805306369, 805306369,
		805306369
	};
	static final int[]		sid49Value			= {
		323, 322, 323, 322, 323, 322, 323, 322
	};
	static final int[]		sid49Parameter1		= {
		327, 328, 329, 330, 331, 332, 333, 334
	};
	static final int[]		sid49Parameter2		= {
		100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000
	};
	static final int[]		sid49InscribeX		= {
		0, 134218050
	};
	static final int[]		sid49InscribeY		= {
		0, 134218051
	};
	/**
	 * Matches sid44 except that no 31 follows the first 3, so Commands and Steps have 13 entries
	 * instead of 14 while Params stays at 16.
	 */
	static final short[]	sid50Commands		= {
		2, 0, 3, 4, 2, 3, 0, 30, 4, 2, 0, 30, 4
	};
	static final short[]	sid50Steps			= {
		1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
	};
	static final int[]		sid50Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 0, 134217729,
		134218051, 134217729, 134217728, 134217731, 134217730
	};
	static final int[]		sid50Guides			= {
		805306369, 805306369, 805306369, 805306369
	};
	static final int[]		sid50Value			= {
		323, 322, 323, 322
	};
	static final int[]		sid50Parameter1		= {
		327, 328, 329, 330
	};
	static final int[]		sid50Parameter2		= {
		100000, 100000, 100000, 100000
	};
	static final int[]		sid50InscribeX		= {
		0, 134218050
	};
	static final int[]		sid50InscribeY		= {
		0, 134218051
	};
	/**
	 * Matches sid45 except that its commands have no 31, reading the same 18 entries.
	 */
	static final short[]	sid51Commands		= {
		2, 0, 3, 4, 2, 3, 0, 30, 4, 2, 0, 30, 4
	};
	static final short[]	sid51Steps			= {
		1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1
	};
	static final int[]		sid51Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 0, 134217729,
		134218051, 134217729, 134217728, 134217731, 134217730, 134217733, 134217732
	};
	static final int[]		sid51Guides			= {
		805306369, 805306369, 805306369, 805306369, 805306369, 805306369
	};
	static final int[]		sid51Value			= {
		323, 322, 323, 322, 323, 322
	};
	static final int[]		sid51Parameter1		= {
		327, 328, 329, 330, 331, 332
	};
	static final int[]		sid51Parameter2		= {
		100000, 100000, 100000, 100000, 100000, 100000
	};
	static final int[]		sid51InscribeX		= {
		0, 134218050
	};
	static final int[]		sid51InscribeY		= {
		0, 134218051
	};
	/**
	 * Matches sid46 except that its commands have no 31. It is the last of the twelve blocks from
	 * sid41 that share the first eight Params entries and the Parameter1 column counting up from
	 * 327.
	 */
	static final short[]	sid52Commands		= {
		2, 0, 3, 4, 2, 3, 0, 30, 4, 2, 0, 30, 4
	};
	static final short[]	sid52Steps			= {
		1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1
	};
	static final int[]		sid52Params			= {
		0, 0, 134218050, 0, 134218050, 134218051, 0, 134218051, 134217729, 0, 134217729,
		134218051, 134217729, 134217728, 134217731, 134217730, 134217733, 134217732, 134217735, 134217734
	};
	static final int[]		sid52Guides			= {
		805306369, 805306369, 805306369, 805306369, 805306369, 805306369, 805306369,
		805306369
	};
	static final int[]		sid52Value			= {
		323, 322, 323, 322, 323, 322, 323, 322
	};
	static final int[]		sid52Parameter1		= {
		327, 328, 329, 330, 331, 332, 333, 334
	};
	static final int[]		sid52Parameter2		= {
		100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000
	};
	static final int[]		sid52InscribeX		= {
		0, 134218050
	};
	static final int[]		sid52InscribeY		= {
		0, 134218051
	};
	/**
	 * 57 commands in five runs opened by 2. The first and fourth runs share the same command and
	 * step pattern and read 52 entries each. The second and third read 14 each, and the last,
	 * alternating 2 and 0, reads 16, giving the 148 in sid53Params.
	 */
	static final short[]	sid53Commands		= {
		2, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 3, 31, 4, 2, 100, 0,
		100, 0, 3, 2, 100, 0, 100, 0, 3, 55, 31, 4, 2, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 3, 2, 0,
		2, 0, 2, 0, 2, 0, 30, 4
	};
	/**
	 * Entries 9 and 41 are 5 and entries 13 and 45 are 3, one pair for each of the two matching
	 * runs. All other steps are 1.
	 */
	static final short[]	sid53Steps			= {
		1, 1, 1, 1, 1, 1, 1, 1, 1, 5, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 5, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
	};
	/**
	 * Entries 80 to 131 repeat entries 0 to 51 exactly, since the first and fourth runs share
	 * their commands. Each 100 group ends in a signed literal pair such as 16200000, -10800000.
	 */
	static final int[]		sid53Params			= {
		0, 0, 134217741, 0, 134217736, 134217747, 16200000, 10800000, 134217737,
		134217743, 134217736, 134217747, 16200000, -10800000, 134217738, 134217744, 134217736, 134217747, 5400000,
		-10800000, 134217742, 134217743, 134217736, 134217747, 5400000, 10800000, 134218050, 0, 134217731,
		134217746, 134218050, 134217745, 134217735, 134217745, 134217735, 134217748, 134217736, 134217747, 0,
		5400000, 134217737, 134218051, 134217736, 134217747, 5400000, 5400000, 134217734, 134217745, 0, 134217745,
		134217730, 134217746, 134217739, 134217747, 134217736, 134217747, 0, 5400000, 134217737, 134217743,
		134217736, 134217747, 16200000, -10800000, 134217739, 134217744, 134217740, 134217747, 134217736, 134217747,
		10800000, -5400000, 134217738, 134217743, 134217736, 134217747, 16200000, 10800000, 134217740, 134217744, 0,
		0, 134217741, 0, 134217736, 134217747, 16200000, 10800000, 134217737, 134217743, 134217736, 134217747,
		16200000, -10800000, 134217738, 134217744, 134217736, 134217747, 5400000, -10800000, 134217742, 134217743,
		134217736, 134217747, 5400000, 10800000, 134218050, 0, 134217731, 134217746, 134218050, 134217745,
		134217735, 134217745, 134217735, 134217748, 134217736, 134217747, 0, 5400000, 134217737, 134218051,
		134217736, 134217747, 5400000, 5400000, 134217734, 134217745, 0, 134217745, 134217730, 134217746, 134217739,
		134217747, 134217739, 134217744, 134217740, 134217744, 134217740, 134217747, 134217734, 134217745,
		134217734, 134217749, 134217735, 134217749, 134217735, 134217745
	};
	/**
	 * 22 rows. The first 16 rows equal sid54's first 16 in all four columns, opening with two
	 * guide 536870931 rows whose Parameter2 values are 33333 and 75000.
	 */
	static final int[]		sid53Guides			= {
		536870931, 536870931, 268435457, 1342177280, 805306369, 268435457, 1342177280,
		805306368, 268435457, 805306368, 1342177280, 805306368, 1342177280, 1342177280, 805306368, 805306369,
		805306369, 1342177280, 268435457, 805306369, 1342177280, 1342177280
	};
	static final int[]		sid53Value			= {
		0, 25000, 322, 322, 322, 322, 5, 5, 322, 6, 7, 6, 7, 11, 12, 323, 323, 323, 17,
		323, 323, 16
	};
	static final int[]		sid53Parameter1		= {
		327, 328, 1, 0, 1, 1, 0, 4, 1, 8, 0, 2, 0, 0, 8, 0, 0, 0, 1, 0, 0, 0
	};
	static final int[]		sid53Parameter2		= {
		33333, 75000, 8, 2, 200000, 2, 4, 0, 32, 0, 8, 0, 2, 8, 0, 200000, 100000, 16,
		2, 400000, 19, 19
	};
	static final int[]		sid53InscribeX		= {
		134217734, 134217735
	};
	static final int[]		sid53InscribeY		= {
		134217744, 134218051
	};
	/**
	 * The first 45 commands equal sid53's, but the steps differ from index 33 on. Here the 0
	 * commands at 33 and 37 take 4 and 6 steps, where sid53's at 41 and 45 take 5 and 3. The runs
	 * read 52, 14, 14, 54 and 16 entries, the 150 in sid54Params.
	 */
	static final short[]	sid54Commands		= {
		2, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 3, 31, 4, 2, 100, 0,
		100, 0, 3, 2, 100, 0, 100, 0, 3, 55, 31, 4, 2, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 0, 100, 3, 2, 0, 2,
		0, 2, 0, 2, 0, 30, 4
	};
	static final short[]	sid54Steps			= {
		1, 1, 1, 1, 1, 1, 1, 1, 1, 5, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 4, 1, 1, 1, 6, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
	};
	static final int[]		sid54Params			= {
		0, 134218051, 134217741, 134218051, 134217736, 134217749, 5400000, -10800000,
		134217737, 134217744, 134217736, 134217749, 5400000, 10800000, 134217738, 134217746, 134217736, 134217749,
		16200000, 10800000, 134217742, 134217744, 134217736, 134217749, 16200000, -10800000, 134218050, 134218051,
		134217731, 134217748, 134218050, 134217747, 134217735, 134217747, 134217735, 134217749, 134217736,
		134217749, 0, -5400000, 134217737, 0, 134217736, 134217749, 16200000, -5400000, 134217734, 134217747, 0,
		134217747, 134217730, 134217748, 134217739, 134217750, 134217736, 134217749, 0, -5400000, 134217737,
		134217744, 134217736, 134217749, 5400000, 10800000, 134217739, 134217746, 134217740, 134217750, 134217736,
		134217749, 10800000, 5400000, 134217738, 134217744, 134217736, 134217749, 5400000, -10800000, 134217740,
		134217746, 0, 134218051, 134217730, 134217748, 0, 134217747, 134217734, 134217747, 134217734, 134217749,
		134217736, 134217749, 10800000, 5400000, 134217738, 0, 134217736, 134217749, 16200000, 5400000, 134217735,
		134217747, 134217735, 134217747, 134218050, 134217747, 134217731, 134217748, 134218050, 134218051,
		134217742, 134218051, 134217736, 134217749, 5400000, 10800000, 134217738, 134217744, 134217736, 134217749,
		5400000, -10800000, 134217737, 134217746, 134217736, 134217749, 16200000, -10800000, 134217741, 134217744,
		134217736, 134217749, 16200000, 10800000, 134217739, 134217746, 134217739, 134217750, 134217740, 134217750,
		134217740, 134217746, 134217734, 134217751, 134217734, 134217747, 134217735, 134217747, 134217735,
		134217751
	};
	static final int[]		sid54Guides			= {
		536870931, 536870931, 268435457, 1342177280, 805306369, 268435457, 1342177280,
		805306368, 268435457, 805306368, 1342177280, 805306368, 1342177280, 1342177280, 805306368, 805306369,
		1342177280, 805306369, 1342177280, 536870912, 805306386, 805306369, 1342177280, 1342177280
	};
	static final int[]		sid54Value			= {
		0, 25000, 322, 322, 322, 322, 5, 5, 322, 6, 7, 6, 7, 11, 12, 323, 323, 323, 323, 0,
		19, 323, 323, 16
	};
	static final int[]		sid54Parameter1		= {
		327, 328, 1, 0, 1, 1, 0, 4, 1, 8, 0, 2, 0, 0, 8, 0, 0, 0, 0, 17, 323, 0, 0, 0
	};
	static final int[]		sid54Parameter2		= {
		33333, 75000, 8, 2, 200000, 2, 4, 0, 32, 0, 8, 0, 2, 8, 0, 200000, 15, 100000,
		17, 0, 2, 400000, 21, 21
	};
	static final int[]		sid54InscribeX		= {
		134217734, 134217735
	};
	static final int[]		sid54InscribeY		= {
		0, 134217746
	};
	/**
	 * Steps 1 and 5 read 12 entries. The first five guide rows equal sid15's in all four columns,
	 * and the block then adds five rows of its own.
	 */
	static final short[]	sid55Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid55Steps			= {
		1, 5, 1, 1
	};
	static final int[]		sid55Params			= {
		0, 0, 134217732, 0, 134218050, 134217737, 134217732, 134218051, 0, 134218051,
		134217731, 134217737
	};
	static final int[]		sid55Guides			= {
		805306372, 1610612737, 1610612755, 805306369, 1342177280, 268435457, 1342177280,
		805306374, 1879048198, 268435457
	};
	static final int[]		sid55Value			= {
		322, 100000, 0, 0, 322, 4, 4, 6, 6, 323
	};
	static final int[]		sid55Parameter1		= {
		323, 322, 327, 2, 0, 1, 0, 3, 4, 1
	};
	static final int[]		sid55Parameter2		= {
		0, 0, 1, 100000, 3, 2, 3, 0, 322, 2
	};
	static final int[]		sid55InscribeX		= {
		134217735, 134217736
	};
	static final int[]		sid55InscribeY		= {
		0, 134218051
	};
	/**
	 * Four steps after the pair read 10 entries. As in sid12, the opening pair is two large
	 * values, (134217741,134217745).
	 */
	static final short[]	sid56Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid56Steps			= {
		1, 4, 1, 1
	};
	static final int[]		sid56Params			= {
		134217741, 134217745, 134217740, 0, 134217744, 134217745, 134217743, 134217746,
		134217742, 134217746
	};
	/**
	 * 20 rows, opening with two guide 17 rows whose Values are 105146 and 110557, as sid12's do.
	 * Rows 8 to 11 repeat the Parameter1 literals 1080000 and 18360000 found in sid12.
	 */
	static final int[]		sid56Guides			= {
		17, 17, 268435457, 805306369, 268435457, 805306369, 268435457, 805306369,
		268435466, 268435466, 268435465, 268435465, 268435457, 1342177280, 1342177280, 805306368, 805306368,
		1342177280, 1342177280, 1879048193
	};
	static final int[]		sid56Value			= {
		105146, 110557, 322, 2, 323, 4, 323, 6, 3, 3, 5, 5, 322, 12, 12, 12, 12, 7, 7, 17
	};
	static final int[]		sid56Parameter1		= {
		0, 0, 1, 0, 1, 1, 1, 1, 1080000, 18360000, 1080000, 18360000, 1, 0, 0, 9, 8,
		0, 0, 9
	};
	static final int[]		sid56Parameter2		= {
		0, 0, 2, 100000, 2, 100000, 2, 100000, 0, 0, 0, 0, 2, 8, 9, 0, 0, 10, 11, 8
	};
	static final int[]		sid56InscribeX		= {
		134217742, 134217743
	};
	static final int[]		sid56InscribeY		= {
		134217747, 134217746
	};
	/**
	 * Three runs of 2 and a 100 closed by 3, with 4, 1 and 1 steps on the 100s, then a final 4.
	 * They read 18 + 6 + 6 = 30 entries. The later 100 groups use four large values and no
	 * literal.
	 */
	static final short[]	sid57Commands		= {
		2, 100, 3, 2, 100, 3, 2, 100, 3, 4
	};
	static final short[]	sid57Steps			= {
		1, 4, 1, 1, 1, 1, 1, 1, 1, 1
	};
	static final int[]		sid57Params			= {
		0, 134217755, 134217731, 134217733, 10800000, 5400000, 134217731, 134217733,
		16200000, 5400000, 134217731, 134217733, 0, 5400000, 134217731, 134217733, 5400000, 5400000, 134217754,
		134217756, 134217732, 134217734, 134217745, 134217743, 134217757, 134217758, 134217732, 134217734,
		134217746, 134217743
	};
	static final int[]		sid57Guides			= {
		536870931, 805306372, 805306369, 268435457, 1342177280, 268435457, 1342177280,
		805306376, 805306378, 805306377, 805306375, 1879048193, 268435457, 805306376, 268435457, 536870912,
		805306376, 1342177280, 268435456, 805306378, 805306377, 805306375, 1879048193, 805306378, 805306377,
		268435457, 805306368, 268435457, 805306368, 1342177280, 1342177280, 268435466, 268435465, 1342177280,
		805306368, 1342177280, 805306368
	};
	/**
	 * Row 15 holds -10800000, the only negative Value in this block, and row 18's Parameter2 is
	 * 10800000.
	 */
	static final int[]		sid57Value			= {
		0, 322, 1, 322, 3, 323, 5, 322, 6, 4, 8, 4, 2, 11, 13, -10800000, 322, 16, 17, 6,
		4, 19, 4, 22, 22, 322, 25, 323, 27, 25, 27, 3, 5, 25, 25, 27, 27
	};
	static final int[]		sid57Parameter1		= {
		327, 323, 0, 1, 0, 1, 0, 323, 7, 7, 9, 6, 1, 12, 2, 14, 323, 0, 0, 17, 17, 20,
		6, 17, 17, 1, 23, 1, 24, 0, 0, 2700000, 2700000, 0, 31, 0, 32
	};
	static final int[]		sid57Parameter2		= {
		50000, 0, 100000, 2, 2, 2, 2, 0, 0, 0, 0, 10, 2, 0, 1, 0, 0, 13, 10800000, 0,
		0, 0, 21, 0, 0, 2, 0, 2, 0, 23, 24, 0, 0, 31, 0, 32, 0
	};
	static final int[]		sid57InscribeX		= {
		134217761, 134217762
	};
	static final int[]		sid57InscribeY		= {
		134217763, 134217764
	};
	/**
	 * One pair then fifteen read 32 entries. Its guide columns hold 26 rows each.
	 */
	static final short[]	sid58Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid58Steps			= {
		1, 15, 1, 1
	};
	static final int[]		sid58Params			= {
		0, 134217736, 134217745, 134217750, 134217732, 134217737, 134217746, 134217749,
		134217731, 0, 134217747, 134217749, 134217733, 134217737, 134217748, 134217750, 134218050, 134217736,
		134217748, 134217751, 134217733, 134217738, 134217747, 134217752, 134217731, 134218051, 134217746,
		134217752, 134217732, 134217738, 134217745, 134217751
	};
	static final int[]		sid58Guides			= {
		536870931, 268435457, 268435466, 268435457, 1342177280, 805306368, 268435457,
		268435465, 268435457, 1342177280, 805306368, 805306369, 805306369, 268435457, 268435457, 268435457,
		268435457, 1342177280, 1342177280, 805306368, 805306368, 1342177280, 1342177280, 805306368, 805306368,
		1342177280
	};
	static final int[]		sid58Value			= {
		0, 322, 1, 322, 3, 3, 323, 6, 323, 8, 8, 1, 6, 11, 11, 12, 12, 3, 3, 3, 3, 8, 8, 8,
		8, 8
	};
	/**
	 * Rows 13 to 16 hold 92388, 38268, 92388, 38268, each with Parameter2 100000.
	 */
	static final int[]		sid58Parameter1		= {
		327, 1, 2700000, 1, 0, 2, 1, 2700000, 1, 0, 7, 0, 0, 92388, 38268, 92388,
		38268, 0, 0, 14, 13, 0, 0, 16, 15, 0
	};
	static final int[]		sid58Parameter2		= {
		50000, 2, 0, 2, 2, 0, 2, 0, 2, 7, 0, 50000, 50000, 100000, 100000, 100000,
		100000, 13, 14, 0, 0, 15, 16, 0, 0, 12
	};
	static final int[]		sid58InscribeX		= {
		134217745, 134217748
	};
	static final int[]		sid58InscribeY		= {
		134217749, 134217752
	};
	/**
	 * One pair and 31 more read 64 entries, while the guide columns hold 56 rows each.
	 */
	static final short[]	sid59Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid59Steps			= {
		1, 31, 1, 1
	};
	static final int[]		sid59Params			= {
		0, 134217744, 134217761, 134217772, 134217738, 134217747, 134217762, 134217771,
		134217739, 134217746, 134217763, 134217770, 134217740, 134217745, 134217764, 134217769, 134217737, 0,
		134217765, 134217769, 134217741, 134217745, 134217766, 134217770, 134217742, 134217746, 134217767,
		134217771, 134217743, 134217747, 134217768, 134217772, 134218050, 134217744, 134217768, 134217773,
		134217743, 134217748, 134217767, 134217774, 134217742, 134217749, 134217766, 134217775, 134217741,
		134217750, 134217765, 134217776, 134217737, 134218051, 134217764, 134217776, 134217740, 134217750,
		134217763, 134217775, 134217739, 134217749, 134217762, 134217774, 134217738, 134217748, 134217761,
		134217773
	};
	static final int[]		sid59Guides			= {
		536870931, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457,
		268435457, 268435457, 268435457, 1342177280, 1342177280, 1342177280, 805306368, 805306368, 805306368,
		268435457, 1342177280, 1342177280, 1342177280, 805306368, 805306368, 805306368, 805306369, 805306369,
		268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 1342177280,
		1342177280, 1342177280, 1342177280, 805306368, 805306368, 805306368, 805306368, 1342177280, 1342177280,
		1342177280, 1342177280, 805306368, 805306368, 805306368, 805306368, 268435466, 268435465, 1342177280,
		1342177280, 805306368, 805306368, 1342177280
	};
	static final int[]		sid59Value			= {
		0, 322, 1, 1, 1, 323, 5, 5, 5, 322, 9, 9, 9, 9, 9, 9, 323, 16, 16, 16, 16, 16, 16,
		1, 5, 23, 23, 23, 23, 24, 24, 24, 24, 9, 9, 9, 9, 9, 9, 9, 9, 16, 16, 16, 16, 16, 16, 16, 16, 23, 24, 9, 16,
		9, 16, 16
	};
	/**
	 * Rows 25 to 32 hold two copies of 98079, 83147, 55557, 19509, each with Parameter2 100000.
	 * Rows 2 to 4 and 6 to 8 hold 92388, 70711, 38268 twice.
	 */
	static final int[]		sid59Parameter1		= {
		327, 1, 92388, 70711, 38268, 1, 92388, 70711, 38268, 1, 0, 0, 0, 4, 3, 2, 1,
		0, 0, 0, 8, 7, 6, 0, 0, 98079, 83147, 55557, 19509, 98079, 83147, 55557, 19509, 0, 0, 0, 0, 28, 27, 26, 25,
		0, 0, 0, 0, 32, 31, 30, 29, 2700000, 2700000, 0, 0, 49, 50, 0
	};
	static final int[]		sid59Parameter2		= {
		50000, 2, 100000, 100000, 100000, 2, 100000, 100000, 100000, 2, 2, 3, 4, 0, 0,
		0, 2, 6, 7, 8, 0, 0, 0, 50000, 50000, 100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000, 25,
		26, 27, 28, 0, 0, 0, 0, 29, 30, 31, 32, 0, 0, 0, 0, 0, 0, 49, 50, 0, 0, 24
	};
	static final int[]		sid59InscribeX		= {
		134217779, 134217781
	};
	static final int[]		sid59InscribeY		= {
		134217780, 134217782
	};
	/**
	 * One pair and 63 more read 128 entries, the longest single 0 run here. The guide columns hold
	 * 104 rows each.
	 */
	static final short[]	sid60Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid60Steps			= {
		1, 63, 1, 1
	};
	static final int[]		sid60Params			= {
		0, 134217760, 134217793, 134217816, 134217746, 134217767, 134217794, 134217815,
		134217747, 134217766, 134217795, 134217814, 134217748, 134217765, 134217796, 134217813, 134217749,
		134217764, 134217797, 134217812, 134217750, 134217763, 134217798, 134217811, 134217751, 134217762,
		134217799, 134217810, 134217752, 134217761, 134217800, 134217809, 134217745, 0, 134217801, 134217809,
		134217753, 134217761, 134217802, 134217810, 134217754, 134217762, 134217803, 134217811, 134217755,
		134217763, 134217804, 134217812, 134217756, 134217764, 134217805, 134217813, 134217757, 134217765,
		134217806, 134217814, 134217758, 134217766, 134217807, 134217815, 134217759, 134217767, 134217808,
		134217816, 134218050, 134217760, 134217808, 134217817, 134217759, 134217768, 134217807, 134217818,
		134217758, 134217769, 134217806, 134217819, 134217757, 134217770, 134217805, 134217820, 134217756,
		134217771, 134217804, 134217821, 134217755, 134217772, 134217803, 134217822, 134217754, 134217773,
		134217802, 134217823, 134217753, 134217774, 134217801, 134217824, 134217745, 134218051, 134217800,
		134217824, 134217752, 134217774, 134217799, 134217823, 134217751, 134217773, 134217798, 134217822,
		134217750, 134217772, 134217797, 134217821, 134217749, 134217771, 134217796, 134217820, 134217748,
		134217770, 134217795, 134217819, 134217747, 134217769, 134217794, 134217818, 134217746, 134217768,
		134217793, 134217817
	};
	static final int[]		sid60Guides			= {
		536870931, 268435457, 268435457, 268435457, 268435457, 268435466, 268435457,
		268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435465, 268435457, 268435457,
		268435457, 268435457, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280,
		805306368, 805306368, 805306368, 805306368, 805306368, 805306368, 805306368, 268435457, 1342177280,
		1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 805306368, 805306368, 805306368,
		805306368, 805306368, 805306368, 805306368, 805306369, 805306369, 268435457, 268435457, 268435457,
		268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457,
		268435457, 268435457, 268435457, 268435457, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280,
		1342177280, 1342177280, 1342177280, 805306368, 805306368, 805306368, 805306368, 805306368, 805306368,
		805306368, 805306368, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280,
		1342177280, 805306368, 805306368, 805306368, 805306368, 805306368, 805306368, 805306368, 805306368,
		268435466, 268435465, 1342177280, 1342177280, 805306368, 805306368, 1342177280
	};
	static final int[]		sid60Value			= {
		0, 322, 1, 1, 1, 1, 1, 1, 1, 323, 9, 9, 9, 9, 9, 9, 9, 322, 17, 17, 17, 17, 17, 17,
		17, 17, 17, 17, 17, 17, 17, 17, 323, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 1, 9, 47, 47,
		47, 47, 47, 47, 47, 47, 48, 48, 48, 48, 48, 48, 48, 48, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17,
		17, 17, 17, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 47, 48, 17, 32, 17, 32, 32
	};
	/**
	 * Rows 49 to 64 hold two runs of 99518 down to 9802 beside Parameter2 100000. This follows the
	 * two-copy form of sid59 with eight values per copy instead of four.
	 */
	static final int[]		sid60Parameter1		= {
		327, 1, 98079, 92388, 83147, 2700000, 55557, 38268, 19509, 1, 98079, 92388,
		83147, 2700000, 55557, 38268, 19509, 1, 0, 0, 0, 0, 0, 0, 0, 8, 7, 6, 5, 4, 3, 2, 1, 0, 0, 0, 0, 0, 0, 0,
		16, 15, 14, 13, 12, 11, 10, 0, 0, 99518, 95694, 88192, 77301, 63439, 47140, 29028, 9802, 99518, 95694,
		88192, 77301, 63439, 47140, 29028, 9802, 0, 0, 0, 0, 0, 0, 0, 0, 56, 55, 54, 53, 52, 51, 50, 49, 0, 0, 0, 0,
		0, 0, 0, 0, 64, 63, 62, 61, 60, 59, 58, 57, 2700000, 2700000, 0, 0, 97, 98, 0
	};
	static final int[]		sid60Parameter2		= {
		50000, 2, 100000, 100000, 100000, 0, 100000, 100000, 100000, 2, 100000,
		100000, 100000, 0, 100000, 100000, 100000, 2, 2, 3, 4, 5, 6, 7, 8, 0, 0, 0, 0, 0, 0, 0, 2, 10, 11, 12, 13,
		14, 15, 16, 0, 0, 0, 0, 0, 0, 0, 50000, 50000, 100000, 100000, 100000, 100000, 100000, 100000, 100000,
		100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000, 100000, 49, 50, 51, 52, 53, 54, 55, 56, 0,
		0, 0, 0, 0, 0, 0, 0, 57, 58, 59, 60, 61, 62, 63, 64, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 97, 98, 0, 0, 48
	};
	static final int[]		sid60InscribeX		= {
		134217827, 134217829
	};
	static final int[]		sid60InscribeY		= {
		134217828, 134217830
	};
	/**
	 * One pair then 15 read 32 entries, but the guide columns hold 63 rows each. That is about
	 * twice as many rows as Params has entries.
	 */
	static final short[]	sid61Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid61Steps			= {
		1, 15, 1, 1
	};
	static final int[]		sid61Params			= {
		0, 0, 134217769, 0, 134217778, 134217786, 134217770, 0, 134218050, 0, 134218050,
		134217773, 134217780, 134217788, 134218050, 134217774, 134218050, 134218051, 134217770, 134218051,
		134217782, 134217790, 134217769, 134218051, 0, 134218051, 0, 134217774, 134217776, 134217784, 0, 134217773
	};
	static final int[]		sid61Guides			= {
		805306369, 805306369, 268435457, 1073741824, 268435457, 1073741824, 1342177280,
		1879048198, 1879048198, 805306368, 1879048198, 1879048198, 1342177280, 1342177280, 268435462, 268435462,
		805306368, 268435462, 1342177280, 1879048198, 1879048198, 805306368, 1879048198, 1879048198, 1342177280,
		1342177280, 268435462, 268435462, 805306368, 268435462, 805306368, 1879048198, 1879048198, 805306368,
		805306368, 1879048193, 268435459, 268435459, 1342177280, 268435462, 268435462, 805306369, 805306369,
		268435462, 268435462, 805306369, 805306369, 1342177286, 1342177286, 1879048198, 1879048198, 1879048198,
		1879048198, 1879048198, 1879048198, 1879048198, 1879048198, 1342177286, 805306374, 1879048198, 1879048198,
		1879048198, 1879048198
	};
	static final int[]		sid61Value			= {
		322, 323, 322, 0, 323, 0, 0, 6, 0, 8, 9, 0, 0, 3, 12, 13, 14, 16, 1, 18, 1, 20, 21,
		1, 1, 5, 24, 25, 26, 28, 17, 30, 30, 2, 4, 31, 32, 35, 36, 31, 31, 322, 322, 32, 32, 323, 323, 31, 38, 32,
		38, 31, 38, 32, 38, 31, 38, 32, 38, 31, 38, 32, 38
	};
	static final int[]		sid61Parameter1		= {
		327, 328, 1, 0, 1, 0, 0, 0, 7, 2, 3, 7, 0, 0, 1, 1, 15, 1, 0, 1, 19, 4, 5, 19,
		0, 0, 1, 1, 27, 1, 29, 0, 1, 31, 32, 323, 0, 0, 0, 7, 10, 39, 40, 7, 10, 43, 44, 0, 0, 41, 49, 33, 322, 33,
		53, 45, 45, 0, 57, 34, 45, 34, 61
	};
	static final int[]		sid61Parameter2		= {
		100000, 100000, 2, 2, 2, 4, 2, 2, 0, 0, 0, 10, 2, 0, 0, 0, 0, 0, 4, 4, 1, 0,
		1, 22, 4, 1, 0, 0, 0, 0, 0, 11, 23, 0, 0, 322, 0, 0, 37, 2, 5, 12, 12, 2, 5, 12, 12, 33, 47, 33, 41, 322,
		51, 41, 41, 34, 55, 34, 0, 45, 59, 323, 323
	};
	static final int[]		sid61InscribeX		= {
		0, 134218050
	};
	static final int[]		sid61InscribeY		= {
		0, 134218051
	};
	/**
	 * Four 100 groups alternate with 0 commands of 4, 4, 4 and 3 steps. They read 2 + 4×4 + 2×(4 +
	 * 4 + 4 + 3) = 48 entries.
	 */
	static final short[]	sid62Commands		= {
		2, 100, 0, 100, 0, 100, 0, 100, 0, 3, 4
	};
	static final short[]	sid62Steps			= {
		1, 1, 4, 1, 4, 1, 4, 1, 3, 1, 1
	};
	static final int[]		sid62Params			= {
		0, 134217763, 134217763, 134217763, 10800000, 5400000, 134217740, 0, 134217749,
		134217757, 134217741, 0, 134217764, 0, 134217763, 134217763, 16200000, 5400000, 134218050, 134217744,
		134217751, 134217759, 134218050, 134217745, 134218050, 134217765, 134217763, 134217763, 0, 5400000,
		134217741, 134218051, 134217753, 134217761, 134217740, 134218051, 134217763, 134218051, 134217763,
		134217763, 5400000, 5400000, 0, 134217745, 134217747, 134217755, 0, 134217744
	};
	static final int[]		sid62Guides			= {
		805306369, 805306369, 268435457, 805306368, 268435457, 805306368, 1879048193,
		268435459, 268435459, 1342177280, 268435462, 268435462, 805306369, 805306369, 268435462, 268435462,
		805306369, 805306369, 1342177286, 1342177286, 1879048198, 1879048198, 1879048198, 1879048198, 1879048198,
		1879048198, 1879048198, 1879048198, 1342177286, 805306374, 1879048198, 1879048198, 1879048198, 1879048198,
		805306372, 805306369, 1342177280, 1342177280, 268435457, 1342177280, 1342177280
	};
	static final int[]		sid62Value			= {
		322, 323, 322, 2, 323, 4, 0, 1, 6, 7, 0, 0, 322, 322, 1, 1, 323, 323, 0, 9, 1, 9,
		0, 9, 1, 9, 0, 9, 1, 9, 0, 9, 1, 9, 322, 34, 322, 323, 35, 322, 323
	};
	/**
	 * Row 38 holds 29289 with Parameter2 100000, the same pair as row 5 of sid2's columns.
	 */
	static final int[]		sid62Parameter1		= {
		327, 328, 1, 0, 1, 1, 323, 0, 0, 0, 7, 10, 10, 11, 7, 10, 14, 15, 0, 0, 12,
		20, 3, 322, 3, 24, 16, 16, 0, 28, 5, 16, 5, 32, 323, 329, 0, 0, 29289, 0, 0
	};
	static final int[]		sid62Parameter2		= {
		100000, 100000, 2, 0, 2, 0, 322, 0, 0, 8, 2, 5, 12, 12, 2, 5, 12, 12, 3, 18,
		3, 12, 322, 22, 12, 12, 5, 26, 5, 0, 16, 30, 323, 323, 0, 100000, 35, 35, 100000, 38, 38
	};
	static final int[]		sid62InscribeX		= {
		134217766, 134217767
	};
	static final int[]		sid62InscribeY		= {
		134217766, 134217768
	};
	/**
	 * 2, 0 and 100 with one step each read 2 + 2 + 4 = 8 entries, and none of them is 0. The 100
	 * group has four large values and no literal, as in sid57's later groups.
	 */
	static final short[]	sid63Commands		= {
		2, 0, 100, 3, 4
	};
	static final short[]	sid63Steps			= {
		1, 1, 1, 1, 1
	};
	static final int[]		sid63Params			= {
		134217731, 134217733, 134217743, 134217744, 134217739, 134217741, 134217749,
		134217753
	};
	static final int[]		sid63Guides			= {
		805306369, 805306369, 268435457, 805306368, 268435457, 805306368, 805306369,
		805306369, 805306376, 268435456, 268435456, 268435457, 805306378, 268435457, 805306377, 805306368,
		805306368, 805306378, 805306377, 805306368, 805306368, 805306376, 805306376, 1342177280, 268435456,
		1879048198, 268435466, 268435465, 1342177280, 805306368, 1342177280, 805306368
	};
	static final int[]		sid63Value			= {
		322, 323, 322, 2, 323, 4, 0, 1, 6, 8, 8, 322, 11, 323, 13, 2, 4, 11, 13, 2, 4, 12,
		17, 22, 23, 23, 11, 13, 2, 2, 4, 4
	};
	/**
	 * Row 9 has Parameter1 660000 and row 10 has Parameter2 660000. Row 24 has Parameter1
	 * 21600000.
	 */
	static final int[]		sid63Parameter1		= {
		327, 328, 1, 0, 1, 1, 323, 322, 7, 660000, 0, 1, 9, 1, 9, 12, 14, 10, 10, 17,
		18, 14, 18, 0, 21600000, 23, 2700000, 2700000, 0, 26, 0, 27
	};
	static final int[]		sid63Parameter2		= {
		100000, 100000, 2, 0, 2, 0, 1, 1, 0, 0, 660000, 2, 0, 2, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 21, 0, 24, 0, 0, 26, 0, 27, 0
	};
	static final int[]		sid63InscribeX		= {
		134217756, 134217757
	};
	static final int[]		sid63InscribeY		= {
		134217758, 134217759
	};
	/**
	 * Two 1 commands with one step each read six entries apiece. Around them, 2 and 0 read a pair
	 * each, so the total is 2 + 6 + 2 + 6 = 16.
	 */
	static final short[]	sid64Commands		= {
		2, 1, 0, 1, 3, 4
	};
	static final short[]	sid64Steps			= {
		1, 1, 1, 1, 1, 1
	};
	static final int[]		sid64Params			= {
		134217741, 134217730, 134217745, 134217732, 134217746, 134217733, 134217743,
		134217730, 134217748, 134217734, 134217750, 134217736, 134217749, 134217735, 134217747, 134217734
	};
	static final int[]		sid64Guides			= {
		536870931, 536870931, 805306369, 268435457, 1342177280, 805306368, 1342177280,
		1342177280, 805306368, 805306369, 805306369, 268435459, 1342177286, 1073741824, 805306374, 1342177280,
		805306386, 805306368, 805306386, 536870912, 805306368, 805306368, 805306386, 1342177280, 268435457,
		805306368, 1342177280, 805306373, 805306372, 805306369, 1342177280
	};
	/**
	 * Row 1 holds -10000 with Parameter1 328 and Parameter2 10000, next to row 0's 327 and 20000.
	 */
	static final int[]		sid64Value			= {
		0, -10000, 323, 2, 2, 2, 323, 6, 6, 322, 322, 9, 10, 0, 10, 322, 12, 13, 17, 0,
		322, 19, 21, 322, 322, 24, 24, 13, 15, 323, 323
	};
	static final int[]		sid64Parameter1		= {
		327, 328, 0, 10, 0, 3, 0, 0, 3, 1, 1, 0, 0, 0, 10, 0, 15, 16, 15, 14, 12, 16,
		20, 0, 1, 9, 0, 19, 20, 0, 0
	};
	static final int[]		sid64Parameter2		= {
		20000, 10000, 100000, 3, 3, 0, 2, 3, 0, 100000, 50000, 0, 10, 12, 0, 14, 3, 0,
		2, 0, 0, 0, 2, 11, 2, 0, 9, 0, 0, 50000, 29
	};
	static final int[]		sid64InscribeX		= {
		134217755, 134217756
	};
	static final int[]		sid64InscribeY		= {
		134217757, 134217758
	};
	/**
	 * Three runs. The first is 2 and a four-step 0 closed by 3, 31, 4. The second is 2 and a
	 * two-step 0 closed by 3, 55, 31, 4. The third is 2 and a seven-step 0 closed by 30, 4. They
	 * read 10 + 6 + 16 = 32 entries.
	 */
	static final short[]	sid65Commands		= {
		2, 0, 3, 31, 4, 2, 0, 3, 55, 31, 4, 2, 0, 30, 4
	};
	static final short[]	sid65Steps			= {
		1, 4, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 7, 1, 1
	};
	static final int[]		sid65Params			= {
		0, 0, 134218050, 0, 134218050, 134217734, 134217732, 134218051, 0, 134218051,
		134217732, 134218051, 134217733, 134217735, 134218050, 134217734, 134217732, 134218051, 134217733,
		134217735, 134218050, 134217734, 134217732, 134218051, 0, 134218051, 0, 0, 134218050, 0, 134218050,
		134217734
	};
	static final int[]		sid65Guides			= {
		536870931, 805306372, 805306369, 268435457, 1342177280, 805306368, 1342177280,
		805306368
	};
	static final int[]		sid65Value			= {
		0, 322, 1, 2, 322, 4, 323, 6
	};
	static final int[]		sid65Parameter1		= {
		327, 323, 0, 1, 0, 3, 0, 3
	};
	static final int[]		sid65Parameter2		= {
		50000, 0, 100000, 5, 2, 0, 2, 0
	};
	static final int[]		sid65InscribeX		= {
		0, 134218050
	};
	static final int[]		sid65InscribeY		= {
		0, 134217734
	};
	/**
	 * Steps 1 and 6 read 14 entries. The guide column equals sid13's except rows 5 and 12, and
	 * Value and Parameter2 differ at the same row 5.
	 */
	static final short[]	sid66Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid66Steps			= {
		1, 6, 1, 1
	};
	static final int[]		sid66Params			= {
		0, 134217735, 134217733, 0, 134217733, 134217736, 134218050, 134217736, 134218050,
		134217737, 134217733, 134217737, 134217733, 134218051
	};
	static final int[]		sid66Guides			= {
		805306372, 1610612737, 536870931, 1610612755, 805306369, 536870912, 805306369,
		268435457, 1342177280, 805306368, 268435457, 1879048193, 1342177280
	};
	static final int[]		sid66Value			= {
		322, 100000, 0, 0, 0, 0, 323, 323, 7, 7, 323, 8, 5
	};
	static final int[]		sid66Parameter1		= {
		323, 322, 327, 328, 3, 4, 2, 1, 0, 6, 1, 4, 0
	};
	static final int[]		sid66Parameter2		= {
		0, 0, 100000, 1, 100000, 0, 200000, 2, 6, 0, 2, 10, 11
	};
	static final int[]		sid66InscribeX		= {
		134217740, 134218050
	};
	static final int[]		sid66InscribeY		= {
		134217736, 134217737
	};
	/**
	 * Same guide column and Parameter2 as sid13. Value swaps 322 and 323 at rows 5, 6, 7 and 10,
	 * and Parameter1 row 1 is 323 instead of 322.
	 */
	static final short[]	sid67Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid67Steps			= {
		1, 6, 1, 1
	};
	static final int[]		sid67Params			= {
		0, 134217733, 134217736, 134217733, 134217736, 0, 134217737, 0, 134217737,
		134217733, 134218050, 134217733, 134217735, 134218051
	};
	static final int[]		sid67Guides			= {
		805306372, 1610612737, 536870931, 1610612755, 805306369, 1342177280, 805306369,
		268435457, 1342177280, 805306368, 268435457, 1879048193, 805306368
	};
	static final int[]		sid67Value			= {
		322, 100000, 0, 0, 0, 323, 322, 322, 7, 7, 322, 8, 5
	};
	static final int[]		sid67Parameter1		= {
		323, 323, 327, 328, 3, 0, 2, 1, 0, 6, 1, 4, 11
	};
	static final int[]		sid67Parameter2		= {
		0, 0, 100000, 1, 100000, 4, 200000, 2, 6, 0, 2, 10, 0
	};
	static final int[]		sid67InscribeX		= {
		134217736, 134217737
	};
	static final int[]		sid67InscribeY		= {
		0, 134217740
	};
	/**
	 * Steps 1 and 6 read 14 entries with 12 guide rows. The first five rows match sid13's except
	 * that Value row 1 is 50000 instead of 100000.
	 */
	static final short[]	sid68Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid68Steps			= {
		1, 6, 1, 1
	};
	static final int[]		sid68Params			= {
		0, 134217732, 134217734, 0, 134218050, 134217732, 134217736, 134217732, 134217736,
		134218051, 134217735, 134218051, 134217735, 134217732
	};
	static final int[]		sid68Guides			= {
		805306372, 1610612737, 536870931, 1610612755, 805306369, 805306369, 268435457,
		1342177280, 805306368, 268435457, 1879048193, 1342177280
	};
	static final int[]		sid68Value			= {
		322, 50000, 0, 0, 0, 322, 322, 6, 6, 322, 7, 4
	};
	static final int[]		sid68Parameter1		= {
		323, 323, 327, 328, 3, 2, 1, 0, 5, 1, 4, 0
	};
	static final int[]		sid68Parameter2		= {
		0, 0, 100000, 1, 100000, 200000, 2, 5, 0, 2, 9, 10
	};
	static final int[]		sid68InscribeX		= {
		134217735, 134217736
	};
	static final int[]		sid68InscribeY		= {
		134217739, 134218051
	};
	/**
	 * One pair and nine more read 20 entries. sid69 and sid70 share the guide column and
	 * Parameter2.
	 */
	static final short[]	sid69Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid69Steps			= {
		1, 9, 1, 1
	};
	static final int[]		sid69Params			= {
		0, 134217735, 134217732, 0, 134217732, 134217736, 134217733, 134217736, 134217733,
		0, 134218050, 134217735, 134217733, 134218051, 134217733, 134217737, 134217732, 134217737, 134217732,
		134218051
	};
	static final int[]		sid69Guides			= {
		805306372, 1610612737, 536870931, 1610612755, 805306369, 1342177280, 805306369,
		268435457, 1342177280, 805306368, 268435457, 1879048193, 1342177280, 805306368
	};
	static final int[]		sid69Value			= {
		322, 50000, 0, 0, 0, 322, 323, 323, 7, 7, 323, 8, 4, 5
	};
	static final int[]		sid69Parameter1		= {
		323, 322, 327, 328, 3, 0, 2, 1, 0, 6, 1, 4, 0, 11
	};
	static final int[]		sid69Parameter2		= {
		0, 0, 100000, 1, 100000, 4, 200000, 2, 6, 0, 2, 10, 11, 0
	};
	static final int[]		sid69InscribeX		= {
		134217740, 134217741
	};
	static final int[]		sid69InscribeY		= {
		134217736, 134217737
	};
	/**
	 * Same 20-entry layout as sid69. Value swaps 322 and 323 at rows 5, 6, 7 and 10, and
	 * Parameter1 row 1 is 323 instead of 322.
	 */
	static final short[]	sid70Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid70Steps			= {
		1, 9, 1, 1
	};
	static final int[]		sid70Params			= {
		0, 134217732, 134217735, 0, 134218050, 134217732, 134217737, 134217732, 134217737,
		134217733, 134218050, 134217733, 134217735, 134218051, 0, 134217733, 134217736, 134217733, 134217736,
		134217732
	};
	static final int[]		sid70Guides			= {
		805306372, 1610612737, 536870931, 1610612755, 805306369, 1342177280, 805306369,
		268435457, 1342177280, 805306368, 268435457, 1879048193, 1342177280, 805306368
	};
	static final int[]		sid70Value			= {
		322, 50000, 0, 0, 0, 323, 322, 322, 7, 7, 322, 8, 4, 5
	};
	static final int[]		sid70Parameter1		= {
		323, 323, 327, 328, 3, 0, 2, 1, 0, 6, 1, 4, 0, 11
	};
	static final int[]		sid70Parameter2		= {
		0, 0, 100000, 1, 100000, 4, 200000, 2, 6, 0, 2, 10, 11, 0
	};
	static final int[]		sid70InscribeX		= {
		134217736, 134217737
	};
	static final int[]		sid70InscribeY		= {
		134217740, 134217741
	};
	/**
	 * One pair and 23 more read 48 entries, the full length of sid71Params.
	 */
	static final short[]	sid71Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid71Steps			= {
		1, 23, 1, 1
	};
	/**
	 * Every entry is a plain number from 0 to 21600 rather than a large value. The 24 pairs run
	 * from (10800,5800) to (8352,2295).
	 */
	static final int[]		sid71Params			= {
		10800, 5800, 14522, 0, 14155, 5325, 18380, 4457, 16702, 7315, 21097, 8137, 17607,
		10475, 21600, 13290, 16837, 12942, 18145, 18095, 14020, 14457, 13247, 19737, 10532, 14935, 8485, 21600,
		7715, 15627, 4762, 17617, 5667, 13937, 135, 14587, 3722, 11775, 0, 8615, 4627, 7617, 370, 2295, 7312, 6320,
		8352, 2295
	};
	static final int[]		sid71Guides			= {
		268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457,
		268435457
	};
	/**
	 * Rows with Value 322 take a Parameter1 found in the first slot of a Params pair, such as 4627
	 * from (4627,7617). Rows with Value 323 take one from the second slot, such as 6320 from
	 * (7312,6320). Parameter2 is 21600 in each row.
	 */
	static final int[]		sid71Value			= {
		322, 322, 322, 322, 323, 323, 323, 323
	};
	static final int[]		sid71Parameter1		= {
		4627, 8485, 16702, 14522, 6320, 8615, 13937, 13290
	};
	static final int[]		sid71Parameter2		= {
		21600, 21600, 21600, 21600, 21600, 21600, 21600, 21600
	};
	static final int[]		sid71InscribeX		= {
		134217728, 134217730
	};
	static final int[]		sid71InscribeY		= {
		134217732, 134217734
	};
	/**
	 * One pair and 27 more read 56 entries, again plain numbers from 0 to 21600.
	 */
	static final short[]	sid72Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid72Steps			= {
		1, 27, 1, 1
	};
	static final int[]		sid72Params			= {
		11462, 4342, 14790, 0, 14525, 5777, 18007, 3172, 16380, 6532, 21600, 6645, 16985,
		9402, 18270, 11290, 16380, 12310, 18877, 15632, 14640, 14350, 14942, 17370, 12180, 15935, 11612, 18842,
		9872, 17370, 8700, 19712, 7527, 18125, 4917, 21600, 4805, 18240, 1285, 17825, 3330, 15370, 0, 12877, 3935,
		11592, 1172, 8270, 5372, 7817, 4502, 3625, 8550, 6382, 9722, 1887
	};
	static final int[]		sid72Guides			= {
		268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457,
		268435457, 268435457, 268435457, 268435457
	};
	/**
	 * Four 322 rows then seven 323 rows. As in sid71, each 322 row's Parameter1 is a first-slot
	 * Params value, such as 9722 from (9722,1887), and each 323 row's is a second-slot value, such
	 * as 1887.
	 */
	static final int[]		sid72Value			= {
		322, 322, 322, 322, 323, 323, 323, 323, 323, 323, 323
	};
	static final int[]		sid72Parameter1		= {
		9722, 5372, 11612, 14640, 1887, 6382, 12877, 19712, 18842, 15935, 6645
	};
	static final int[]		sid72Parameter2		= {
		21600, 21600, 21600, 21600, 21600, 21600, 21600, 21600, 21600, 21600, 21600
	};
	static final int[]		sid72InscribeX		= {
		134217729, 134217731
	};
	static final int[]		sid72InscribeY		= {
		134217733, 134217737
	};
	/**
	 * One pair and ten more read 22 entries. The pair (21600,21600) is the sixth of eleven.
	 */
	static final short[]	sid73Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid73Steps			= {
		1, 10, 1, 1
	};
	static final int[]		sid73Params			= {
		8472, 0, 12860, 6080, 11050, 6797, 16577, 12007, 14767, 12877, 21600, 21600,
		10012, 14915, 12222, 13987, 5022, 9705, 7602, 8382, 0, 3890
	};
	static final int[]		sid73Guides			= {
		268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457,
		268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457
	};
	static final int[]		sid73Value			= {
		322, 322, 322, 322, 322, 322, 322, 323, 323, 323, 323, 323, 323, 323
	};
	/**
	 * Seven rows with Value 322 then seven with 323. Each group is in ascending order, 5022 to
	 * 16577 and 3890 to 14915, and each row has Parameter2 21600.
	 */
	static final int[]		sid73Parameter1		= {
		5022, 8472, 8757, 10012, 12860, 13917, 16577, 3890, 6080, 7437, 9705, 12007,
		14277, 14915
	};
	static final int[]		sid73Parameter2		= {
		21600, 21600, 21600, 21600, 21600, 21600, 21600, 21600, 21600, 21600, 21600,
		21600, 21600, 21600
	};
	static final int[]		sid73InscribeX		= {
		134217730, 134217733
	};
	static final int[]		sid73InscribeY		= {
		134217737, 134217740
	};
	/**
	 * Two six-entry 1 steps after the pair read 14 entries. sid74Params starts and ends on the
	 * same pair, (134217730,134217740).
	 */
	static final short[]	sid74Commands		= {
		2, 1, 3, 4
	};
	static final short[]	sid74Steps			= {
		1, 2, 1, 1
	};
	static final int[]		sid74Params			= {
		134217730, 134217740, 134217733, 134217736, 134217734, 134217740, 134217730,
		134218051, 134217731, 134217740, 134217732, 134217736, 134217730, 134217740
	};
	static final int[]		sid74Guides			= {
		268435457, 268435457, 268435457, 1342177280, 1342177280, 805306368, 805306368,
		268435457, 1073741824, 268435457, 268435457, 268435457, 268435457
	};
	static final int[]		sid74Value			= {
		322, 322, 322, 2, 2, 2, 2, 323, 0, 322, 322, 323, 323
	};
	static final int[]		sid74Parameter1		= {
		49, 10, 1, 0, 0, 1, 0, 1, 0, 1, 5, 2, 1
	};
	static final int[]		sid74Parameter2		= {
		48, 48, 2, 0, 1, 0, 0, 3, 7, 6, 6, 3, 4
	};
	static final int[]		sid74InscribeX		= {
		134217737, 134217738
	};
	static final int[]		sid74InscribeY		= {
		134217740, 134217739
	};
	/**
	 * One pair and 23 more read 48 entries. The guide columns hold 24 rows each.
	 */
	static final short[]	sid76Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid76Steps			= {
		1, 23, 1, 1
	};
	static final int[]		sid76Params			= {
		0, 134217744, 134217735, 134217745, 134217735, 134217747, 134217741, 134217747,
		134217741, 134217735, 134217738, 134217735, 134217737, 0, 134217739, 134217735, 134217742, 134217735,
		134217742, 134217747, 134217743, 134217747, 134217743, 134217745, 134218050, 134217744, 134217743,
		134217746, 134217743, 134217748, 134217742, 134217748, 134217742, 134217749, 134217739, 134217749,
		134217737, 134218051, 134217738, 134217749, 134217741, 134217749, 134217741, 134217748, 134217735,
		134217748, 134217735, 134217746
	};
	static final int[]		sid76Guides			= {
		536870931, 268435457, 1610612755, 1073741824, 268435457, 1610612755, 805306372,
		805306369, 805306369, 268435457, 1342177280, 805306368, 805306369, 1342177280, 805306368, 1342177280,
		268435457, 1342177280, 805306368, 1342177280, 805306368, 1342177280, 1879048193, 1342177280
	};
	static final int[]		sid76Value			= {
		0, 0, 0, 100000, 3, 0, 322, 6, 6, 322, 9, 9, 6, 9, 9, 322, 323, 16, 16, 16, 16,
		323, 12, 322
	};
	static final int[]		sid76Parameter1		= {
		328, 2, 327, 0, 1, 329, 323, 5, 0, 1, 0, 8, 2, 0, 12, 0, 1, 0, 8, 0, 12, 0, 7,
		0
	};
	static final int[]		sid76Parameter2		= {
		50000, 1, 1, 1, 2, 4, 0, 100000, 100000, 2, 8, 0, 200000, 12, 0, 7, 2, 8, 0,
		12, 0, 7, 8, 22
	};
	static final int[]		sid76InscribeX		= {
		134217750, 134217751
	};
	static final int[]		sid76InscribeY		= {
		134217747, 134217748
	};
	/**
	 * One pair and ten more read 22 entries, as do sid78 to sid80. sid77 and sid79 share one guide
	 * column and sid78 and sid80 another, and all four agree in rows 0 to 17.
	 */
	static final short[]	sid77Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid77Steps			= {
		1, 10, 1, 1
	};
	static final int[]		sid77Params			= {
		0, 134217740, 134217745, 134217741, 134217745, 134217742, 134217747, 134217742,
		134217747, 0, 134218050, 0, 134218050, 134218051, 134217747, 134218051, 134217747, 134217743, 134217745,
		134217743, 134217745, 134217744
	};
	/**
	 * Rows 18 to 20 are 805306369, 1342177280, 805306386 here and in sid79. In sid78 and sid80
	 * they are 1342177280, 805306369, 268435457.
	 */
	static final int[]		sid77Guides			= {
		805306372, 1610612737, 1610612755, 268435457, 1610612755, 1610612737, 1610612755,
		1879048193, 1073741824, 1610612755, 805306369, 805306369, 268435457, 1342177280, 1342177280, 805306368,
		805306368, 805306369, 805306369, 1342177280, 805306386
	};
	static final int[]		sid77Value			= {
		322, 50000, 0, 2, 0, 100000, 0, 6, 100000, 0, 0, 0, 323, 12, 12, 12, 12, 0, 322,
		322, 19
	};
	/**
	 * Rows 2, 4, 6 and 9 hold 328, 327, 329 and 330, each next to a small Parameter2 of 1, 3, 5
	 * and 8.
	 */
	static final int[]		sid77Parameter1		= {
		323, 323, 328, 2, 327, 322, 329, 0, 0, 330, 2, 4, 1, 0, 0, 11, 10, 6, 9, 0,
		322
	};
	static final int[]		sid77Parameter2		= {
		0, 0, 1, 1, 3, 0, 5, 322, 7, 8, 100000, 200000, 2, 10, 11, 0, 0, 100000,
		100000, 18, 2
	};
	static final int[]		sid77InscribeX		= {
		134217747, 134218050
	};
	static final int[]		sid77InscribeY		= {
		0, 134218051
	};
	/**
	 * Same step layout and 22 entries as sid77, with the other guide column noted at sid77Guides.
	 * Its Value column equals sid77's.
	 */
	static final short[]	sid78Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid78Steps			= {
		1, 10, 1, 1
	};
	static final int[]		sid78Params			= {
		0, 0, 134217747, 0, 134217747, 134217742, 134217746, 134217742, 134217746,
		134217741, 134218050, 134217740, 134217746, 134217744, 134217746, 134217743, 134217747, 134217743,
		134217747, 134218051, 0, 134218051
	};
	static final int[]		sid78Guides			= {
		805306372, 1610612737, 1610612755, 268435457, 1610612755, 1610612737, 1610612755,
		1879048193, 1073741824, 1610612755, 805306369, 805306369, 268435457, 1342177280, 1342177280, 805306368,
		805306368, 805306369, 1342177280, 805306369, 268435457
	};
	static final int[]		sid78Value			= {
		322, 50000, 0, 2, 0, 100000, 0, 6, 100000, 0, 0, 0, 323, 12, 12, 12, 12, 0, 322,
		322, 19
	};
	static final int[]		sid78Parameter1		= {
		323, 323, 328, 2, 327, 322, 329, 0, 0, 330, 2, 4, 1, 0, 0, 11, 10, 6, 0, 9, 1
	};
	static final int[]		sid78Parameter2		= {
		0, 0, 1, 1, 3, 0, 5, 322, 7, 8, 100000, 200000, 2, 10, 11, 0, 0, 100000, 17,
		100000, 2
	};
	static final int[]		sid78InscribeX		= {
		0, 134217747
	};
	static final int[]		sid78InscribeY		= {
		0, 134218051
	};
	/**
	 * Same guide column as sid77. Value and Parameter1 swap 322 and 323 in several rows, such as
	 * row 12's Value (322 here, 323 in sid77).
	 */
	static final short[]	sid79Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid79Steps			= {
		1, 10, 1, 1
	};
	static final int[]		sid79Params			= {
		0, 134217747, 134217742, 134217747, 134217742, 134217745, 134217741, 134217745,
		134217740, 0, 134217744, 134217745, 134217743, 134217745, 134217743, 134217747, 134218050, 134217747,
		134218050, 134218051, 0, 134218051
	};
	static final int[]		sid79Guides			= {
		805306372, 1610612737, 1610612755, 268435457, 1610612755, 1610612737, 1610612755,
		1879048193, 1073741824, 1610612755, 805306369, 805306369, 268435457, 1342177280, 1342177280, 805306368,
		805306368, 805306369, 805306369, 1342177280, 805306386
	};
	static final int[]		sid79Value			= {
		322, 50000, 0, 2, 0, 100000, 0, 6, 100000, 0, 0, 0, 322, 12, 12, 12, 12, 0, 323,
		323, 19
	};
	static final int[]		sid79Parameter1		= {
		323, 322, 328, 2, 327, 323, 329, 0, 0, 330, 2, 4, 1, 0, 0, 11, 10, 6, 9, 0,
		323
	};
	static final int[]		sid79Parameter2		= {
		0, 0, 1, 1, 3, 0, 5, 323, 7, 8, 100000, 200000, 2, 10, 11, 0, 0, 100000,
		100000, 18, 2
	};
	static final int[]		sid79InscribeX		= {
		0, 134218050
	};
	static final int[]		sid79InscribeY		= {
		134217747, 134218051
	};
	/**
	 * Same guide column as sid78, and its Value column equals sid79's. Its Params run from (0,0)
	 * to (0,134217747).
	 */
	static final short[]	sid80Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid80Steps			= {
		1, 10, 1, 1
	};
	static final int[]		sid80Params			= {
		0, 0, 134218050, 0, 134218050, 134217747, 134217743, 134217747, 134217743,
		134217746, 134217744, 134217746, 134217740, 134218051, 134217741, 134217746, 134217742, 134217746,
		134217742, 134217747, 0, 134217747
	};
	static final int[]		sid80Guides			= {
		805306372, 1610612737, 1610612755, 268435457, 1610612755, 1610612737, 1610612755,
		1879048193, 1073741824, 1610612755, 805306369, 805306369, 268435457, 1342177280, 1342177280, 805306368,
		805306368, 805306369, 1342177280, 805306369, 268435457
	};
	static final int[]		sid80Value			= {
		322, 50000, 0, 2, 0, 100000, 0, 6, 100000, 0, 0, 0, 322, 12, 12, 12, 12, 0, 323,
		323, 19
	};
	static final int[]		sid80Parameter1		= {
		323, 322, 328, 2, 327, 323, 329, 0, 0, 330, 2, 4, 1, 0, 0, 11, 10, 6, 0, 9, 1
	};
	static final int[]		sid80Parameter2		= {
		0, 0, 1, 1, 3, 0, 5, 323, 7, 8, 100000, 200000, 2, 10, 11, 0, 0, 100000, 17,
		100000, 2
	};
	static final int[]		sid80InscribeX		= {
		0, 134218050
	};
	static final int[]		sid80InscribeY		= {
		0, 134217747
	};
	/**
	 * One pair and 17 more read 36 entries. sid81 and sid82 share the 24-row guide column and
	 * Parameter2.
	 */
	static final short[]	sid81Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid81Steps			= {
		1, 17, 1, 1
	};
	static final int[]		sid81Params			= {
		0, 134217741, 134217746, 134217742, 134217746, 134217743, 134217750, 134217743,
		134217750, 0, 134217751, 0, 134217751, 134217743, 134217747, 134217743, 134217747, 134217742, 134218050,
		134217741, 134217747, 134217745, 134217747, 134217744, 134217751, 134217744, 134217751, 134218051,
		134217750, 134218051, 134217750, 134217744, 134217746, 134217744, 134217746, 134217745
	};
	static final int[]		sid81Guides			= {
		805306372, 1610612737, 1610612755, 268435457, 1610612755, 1610612737, 1610612755,
		268435457, 1879048193, 1073741824, 1610612755, 805306369, 805306369, 268435457, 1342177280, 1342177280,
		805306368, 805306368, 805306369, 1342177280, 805306369, 268435457, 1342177280, 805306368
	};
	static final int[]		sid81Value			= {
		322, 50000, 0, 2, 0, 50000, 0, 322, 6, 100000, 0, 0, 0, 323, 13, 13, 13, 13, 0,
		322, 322, 322, 21, 21
	};
	static final int[]		sid81Parameter1		= {
		323, 323, 328, 2, 327, 322, 329, 1, 0, 0, 330, 2, 4, 1, 0, 0, 12, 11, 6, 0,
		10, 1, 0, 20
	};
	static final int[]		sid81Parameter2		= {
		0, 0, 1, 1, 3, 0, 5, 2, 7, 8, 9, 100000, 200000, 2, 11, 12, 0, 0, 100000, 18,
		200000, 2, 20, 0
	};
	static final int[]		sid81InscribeX		= {
		134217750, 134217751
	};
	static final int[]		sid81InscribeY		= {
		0, 134218051
	};
	/**
	 * Same 36-entry layout as sid81. Value swaps 322 and 323 at rows 7, 13, 19, 20 and 21, and
	 * Parameter1 swaps them at rows 1 and 5.
	 */
	static final short[]	sid82Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid82Steps			= {
		1, 17, 1, 1
	};
	static final int[]		sid82Params			= {
		0, 134217750, 134217743, 134217750, 134217743, 134217746, 134217742, 134217746,
		134217741, 0, 134217745, 134217746, 134217744, 134217746, 134217744, 134217750, 134218050, 134217750,
		134218050, 134217751, 134217744, 134217751, 134217744, 134217747, 134217745, 134217747, 134217741,
		134218051, 134217742, 134217747, 134217743, 134217747, 134217743, 134217751, 0, 134217751
	};
	static final int[]		sid82Guides			= {
		805306372, 1610612737, 1610612755, 268435457, 1610612755, 1610612737, 1610612755,
		268435457, 1879048193, 1073741824, 1610612755, 805306369, 805306369, 268435457, 1342177280, 1342177280,
		805306368, 805306368, 805306369, 1342177280, 805306369, 268435457, 1342177280, 805306368
	};
	static final int[]		sid82Value			= {
		322, 50000, 0, 2, 0, 50000, 0, 323, 6, 100000, 0, 0, 0, 322, 13, 13, 13, 13, 0,
		323, 323, 323, 21, 21
	};
	static final int[]		sid82Parameter1		= {
		323, 322, 328, 2, 327, 323, 329, 1, 0, 0, 330, 2, 4, 1, 0, 0, 12, 11, 6, 0,
		10, 1, 0, 20
	};
	static final int[]		sid82Parameter2		= {
		0, 0, 1, 1, 3, 0, 5, 2, 7, 8, 9, 100000, 200000, 2, 11, 12, 0, 0, 100000, 18,
		200000, 2, 20, 0
	};
	static final int[]		sid82InscribeX		= {
		0, 134218050
	};
	static final int[]		sid82InscribeY		= {
		134217750, 134217751
	};
	/**
	 * One pair and 31 more read 64 entries. The guide columns hold 30 rows each.
	 */
	static final short[]	sid83Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid83Steps			= {
		1, 31, 1, 1
	};
	static final int[]		sid83Params			= {
		0, 134217751, 134217739, 134217754, 134217739, 134217756, 134217744, 134217756,
		134217744, 134217752, 134217748, 134217752, 134217748, 134217739, 134217746, 134217739, 134217743, 0,
		134217747, 134217739, 134217749, 134217739, 134217749, 134217752, 134217745, 134217752, 134217745,
		134217756, 134217742, 134217756, 134217742, 134217754, 134218050, 134217751, 134217742, 134217755,
		134217742, 134217757, 134217745, 134217757, 134217745, 134217753, 134217749, 134217753, 134217749,
		134217750, 134217747, 134217750, 134217743, 134218051, 134217746, 134217750, 134217748, 134217750,
		134217748, 134217753, 134217744, 134217753, 134217744, 134217757, 134217739, 134217757, 134217739,
		134217755
	};
	static final int[]		sid83Guides			= {
		536870931, 268435457, 1610612755, 1073741824, 1610612755, 268435457, 1073741824,
		1879048211, 805306372, 805306369, 805306369, 805306369, 805306369, 805306369, 1342177280, 268435457,
		1342177280, 805306368, 1342177280, 805306368, 1342177280, 805306368, 1342177280, 268435457, 1342177280,
		805306368, 1342177280, 805306368, 1342177280, 805306368
	};
	static final int[]		sid83Value			= {
		0, 0, 0, 50000, 0, 4, 100000, 2, 322, 8, 8, 8, 322, 323, 322, 322, 15, 15, 15, 15,
		15, 15, 323, 323, 23, 23, 23, 23, 23, 23
	};
	static final int[]		sid83Parameter1		= {
		328, 2, 327, 0, 329, 2, 0, 330, 323, 0, 2, 4, 7, 7, 0, 1, 0, 12, 0, 9, 0, 10,
		0, 1, 0, 13, 0, 9, 0, 10
	};
	static final int[]		sid83Parameter2		= {
		50000, 1, 1, 0, 3, 1, 5, 6, 0, 100000, 200000, 100000, 200000, 200000, 11, 2,
		12, 0, 9, 0, 10, 0, 11, 2, 13, 0, 9, 0, 10, 0
	};
	static final int[]		sid83InscribeX		= {
		134217744, 134217745
	};
	static final int[]		sid83InscribeY		= {
		134217752, 134217753
	};
	/**
	 * 45 commands in seven runs opened by 2. Five runs of a pair and a three-step 0 read 8 entries
	 * each, closed by 31, 53, 55, 52 and 54 combinations before 4. The last two runs read 8 and
	 * 24, totalling the 72 in sid84Params.
	 */
	static final short[]	sid84Commands		= {
		2, 0, 3, 31, 4, 2, 0, 3, 53, 31, 4, 2, 0, 3, 55, 31, 4, 2, 0, 3, 52, 31, 4, 2,
		0, 3, 54, 31, 4, 2, 0, 3, 2, 0, 3, 2, 0, 2, 0, 2, 0, 2, 0, 30, 4
	};
	static final short[]	sid84Steps			= {
		1, 3, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1, 3, 1, 1,
		1, 1, 1, 3, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
	};
	static final int[]		sid84Params			= {
		134217730, 134217730, 134217731, 134217730, 134217731, 134217732, 134217730,
		134217732, 0, 0, 134218050, 0, 134217731, 134217730, 134217730, 134217730, 0, 134218051, 134217730,
		134217732, 134217731, 134217732, 134218050, 134218051, 0, 0, 134217730, 134217730, 134217730, 134217732, 0,
		134218051, 134218050, 0, 134218050, 134218051, 134217731, 134217732, 134217731, 134217730, 0, 0, 134218050,
		0, 134218050, 134218051, 0, 134218051, 134217730, 134217730, 134217731, 134217730, 134217731, 134217732,
		134217730, 134217732, 0, 0, 134217730, 134217730, 0, 134218051, 134217730, 134217732, 134218050, 0,
		134217731, 134217730, 134218050, 134218051, 134217731, 134217732
	};
	/**
	 * Five rows, equal in all four columns to the first five rows of sid2.
	 */
	static final int[]		sid84Guides			= {
		536870931, 805306372, 805306369, 1342177280, 1342177280
	};
	static final int[]		sid84Value			= {
		0, 322, 1, 322, 323
	};
	static final int[]		sid84Parameter1		= {
		327, 323, 0, 0, 0
	};
	static final int[]		sid84Parameter2		= {
		50000, 0, 100000, 2, 2
	};
	static final int[]		sid84InscribeX		= {
		134217730, 134217731
	};
	static final int[]		sid84InscribeY		= {
		134217730, 134217732
	};
	/**
	 * 2, 100, 0, 100 and then 4 with no 3, reading 12 entries. sid86 uses the same commands and
	 * steps.
	 */
	static final short[]	sid85Commands		= {
		2, 100, 0, 100, 4
	};
	static final short[]	sid85Steps			= {
		1, 1, 1, 1, 1
	};
	static final int[]		sid85Params			= {
		134218050, 134218051, 134218050, 134217731, 5400000, 5400000, 0, 134217731,
		134218050, 134217731, 10800000, 5400000
	};
	static final int[]		sid85Guides			= {
		805306372, 1610612737, 1610612755, 805306369, 1342177280, 268435466, 268435465,
		1342177280, 1342177280, 1879048192
	};
	static final int[]		sid85Value			= {
		322, 50000, 0, 0, 323, 322, 3, 322, 3, 323
	};
	static final int[]		sid85Parameter1		= {
		323, 323, 327, 2, 0, 2700000, 2700000, 0, 0, 6
	};
	static final int[]		sid85Parameter2		= {
		0, 0, 1, 100000, 3, 0, 0, 5, 6, 3
	};
	static final int[]		sid85InscribeX		= {
		134217735, 134218050
	};
	static final int[]		sid85InscribeY		= {
		134217736, 134217737
	};
	static final short[]	sid86Commands		= {
		2, 100, 0, 100, 4
	};
	static final short[]	sid86Steps			= {
		1, 1, 1, 1, 1
	};
	static final int[]		sid86Params			= {
		0, 0, 134218050, 134217731, 16200000, 5400000, 134218050, 134217732, 134218050,
		134217731, 0, 5400000
	};
	/**
	 * Ten rows equal to sid85's except row 7. That row is guide 536870912, Value 0, Parameter1 5
	 * and Parameter2 0, where sid85 has 1342177280, 322, 0 and 5.
	 */
	static final int[]		sid86Guides			= {
		805306372, 1610612737, 1610612755, 805306369, 1342177280, 268435466, 268435465,
		536870912, 1342177280, 1879048192
	};
	static final int[]		sid86Value			= {
		322, 50000, 0, 0, 323, 322, 3, 0, 3, 323
	};
	static final int[]		sid86Parameter1		= {
		323, 323, 327, 2, 0, 2700000, 2700000, 5, 0, 6
	};
	static final int[]		sid86Parameter2		= {
		0, 0, 1, 100000, 3, 0, 0, 0, 6, 3
	};
	static final int[]		sid86InscribeX		= {
		0, 134217735
	};
	static final int[]		sid86InscribeY		= {
		134217736, 134217737
	};
	/**
	 * Steps 1, 1, 1, 2, 1, 1 on 2, 100, 0, 100, 0, 100 read 2 + 4 + 2 + 8 + 2 + 4 = 22 entries.
	 * The 4 reads none.
	 */
	static final short[]	sid87Commands		= {
		2, 100, 0, 100, 0, 100, 4
	};
	static final short[]	sid87Steps			= {
		1, 1, 1, 2, 1, 1, 1
	};
	static final int[]		sid87Params			= {
		134218050, 134218051, 134217738, 134217735, 5400000, 5400000, 134217744,
		134217737, 134217738, 134217735, 0, -5400000, 134217738, 134217735, 5400000, -5400000, 134217744, 134217735,
		134217738, 134217735, 10800000, 5400000
	};
	static final int[]		sid87Guides			= {
		536870931, 1073741824, 805306372, 268435457, 805306372, 1879048193, 1610612755,
		805306369, 805306369, 805306368, 268435457, 268435466, 268435465, 1342177280, 1342177280, 1879048192,
		268435457
	};
	static final int[]		sid87Value			= {
		0, 100000, 1, 2, 322, 3, 0, 4, 323, 8, 322, 10, 7, 322, 7, 323, 322
	};
	static final int[]		sid87Parameter1		= {
		328, 0, 0, 1, 323, 323, 327, 6, 0, 7, 1, 2700000, 2700000, 0, 0, 12, 1
	};
	static final int[]		sid87Parameter2		= {
		100000, 0, 0, 2, 0, 4, 5, 100000, 100000, 0, 2, 0, 0, 11, 12, 7, 2
	};
	static final int[]		sid87InscribeX		= {
		134217741, 134218050
	};
	static final int[]		sid87InscribeY		= {
		134217742, 134217743
	};
	/**
	 * Same 22-entry layout as sid87, with 18 guide rows against sid87's 17.
	 */
	static final short[]	sid88Commands		= {
		2, 100, 0, 100, 0, 100, 4
	};
	static final short[]	sid88Steps			= {
		1, 1, 1, 2, 1, 1, 1
	};
	static final int[]		sid88Params			= {
		0, 0, 134217739, 134217735, 16200000, 5400000, 134217745, 134217737, 134217739,
		134217735, 10800000, -5400000, 134217739, 134217735, 16200000, -5400000, 134217745, 134217738, 134217739,
		134217735, 0, 5400000
	};
	static final int[]		sid88Guides			= {
		536870931, 1073741824, 805306372, 268435457, 805306372, 1879048193, 1610612755,
		805306369, 805306369, 1342177280, 1342177280, 268435457, 268435466, 268435465, 536870912, 1342177280,
		1879048192, 268435457
	};
	static final int[]		sid88Value			= {
		0, 100000, 1, 2, 322, 3, 0, 4, 323, 8, 323, 322, 11, 7, 0, 7, 323, 322
	};
	static final int[]		sid88Parameter1		= {
		328, 0, 0, 1, 323, 323, 327, 6, 0, 0, 0, 1, 2700000, 2700000, 12, 0, 13, 1
	};
	static final int[]		sid88Parameter2		= {
		100000, 0, 0, 2, 0, 4, 5, 100000, 100000, 7, 7, 2, 0, 0, 0, 13, 7, 2
	};
	static final int[]		sid88InscribeX		= {
		0, 134217742
	};
	static final int[]		sid88InscribeY		= {
		134217743, 134217744
	};
	/**
	 * One pair and eleven more read 24 entries. The guide columns hold 21 rows each.
	 */
	static final short[]	sid89Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid89Steps			= {
		1, 11, 1, 1
	};
	static final int[]		sid89Params			= {
		0, 134217740, 134217734, 134217737, 134217734, 134217744, 134217742, 134217744,
		134217742, 134217734, 134217736, 134217734, 134217739, 0, 134218050, 134217734, 134217743, 134217734,
		134217743, 134217745, 134217734, 134217745, 134217734, 134218051
	};
	static final int[]		sid89Guides			= {
		536870931, 268435457, 1610612755, 1073741824, 1610612755, 805306372, 805306369,
		805306369, 1342177280, 1342177280, 805306369, 1342177280, 1342177280, 805306369, 1342177280, 805306368,
		1342177280, 805306368, 1879048193, 805306386, 805306386
	};
	static final int[]		sid89Value			= {
		0, 0, 0, 100000, 0, 322, 5, 5, 322, 323, 5, 322, 323, 5, 11, 11, 12, 12, 13, 6, 6
	};
	static final int[]		sid89Parameter1		= {
		328, 2, 327, 0, 329, 323, 4, 0, 0, 0, 0, 0, 0, 2, 0, 13, 0, 13, 6, 15, 17
	};
	static final int[]		sid89Parameter2		= {
		50000, 1, 1, 1, 3, 0, 100000, 50000, 7, 7, 100000, 10, 10, 200000, 13, 0, 13,
		0, 10, 2, 2
	};
	static final int[]		sid89InscribeX		= {
		134217746, 134217739
	};
	static final int[]		sid89InscribeY		= {
		134217744, 134217745
	};
	/**
	 * One pair and eight more read 18 entries. Rows 0 to 2 use guide 536870931 with Parameter1
	 * 327, 328, 329 and Parameter2 50000.
	 */
	static final short[]	sid90Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid90Steps			= {
		1, 8, 1, 1
	};
	static final int[]		sid90Params			= {
		0, 134217741, 134217738, 134217741, 134217738, 134217732, 134217734, 134217732,
		134217736, 0, 134218050, 134217732, 134217739, 134217732, 134217739, 134218051, 0, 134218051
	};
	static final int[]		sid90Guides			= {
		536870931, 536870931, 536870931, 805306372, 805306369, 805306369, 1342177280,
		805306369, 1342177280, 805306369, 1342177280, 805306368, 805306369, 1342177280, 268435457, 805306386,
		805306386
	};
	static final int[]		sid90Value			= {
		0, 0, 0, 322, 3, 3, 322, 3, 322, 3, 8, 8, 3, 323, 11, 13, 4
	};
	static final int[]		sid90Parameter1		= {
		327, 328, 329, 323, 2, 1, 0, 1, 0, 0, 0, 9, 0, 0, 1, 323, 323
	};
	static final int[]		sid90Parameter2		= {
		50000, 50000, 50000, 0, 100000, 50000, 5, 100000, 7, 200000, 9, 0, 100000, 12,
		2, 2, 2
	};
	static final int[]		sid90InscribeX		= {
		0, 134217739
	};
	static final int[]		sid90InscribeY		= {
		134217741, 134218051
	};
	/**
	 * 2, 0 and 100, then a six-step 0, 100 and 0, read 2 + 2 + 4 + 12 + 4 + 2 = 26 entries. The
	 * guide columns hold 24 rows each.
	 */
	static final short[]	sid91Commands		= {
		2, 0, 100, 0, 100, 0, 3, 4
	};
	static final short[]	sid91Steps			= {
		1, 1, 1, 6, 1, 1, 1, 1
	};
	static final int[]		sid91Params			= {
		0, 134218051, 0, 134217750, 134217743, 134217743, 10800000, 5400000, 134217747,
		134217736, 134217747, 0, 134218050, 134217734, 134217747, 134217749, 134217747, 134217748, 134217746,
		134217748, 134217745, 134217745, 16200000, -5400000, 134217733, 134218051
	};
	static final int[]		sid91Guides			= {
		536870931, 268435457, 1610612755, 536870931, 805306372, 805306369, 805306369,
		268435457, 1342177280, 805306369, 1342177280, 1342177280, 805306372, 1610612737, 1610612755, 805306369,
		1342177280, 268435461, 805306368, 1342177280, 805306368, 805306368, 805306368, 805306368
	};
	static final int[]		sid91Value			= {
		0, 0, 0, 0, 322, 4, 4, 5, 6, 4, 322, 323, 10, 100000, 0, 4, 15, 16, 5, 322, 8, 20,
		8, 20
	};
	static final int[]		sid91Parameter1		= {
		328, 2, 327, 329, 323, 2, 0, 1, 0, 3, 0, 0, 11, 12, 330, 14, 0, 0, 17, 0, 5,
		8, 15, 17
	};
	static final int[]		sid91Parameter2		= {
		50000, 1, 1, 50000, 0, 100000, 100000, 2, 7, 100000, 9, 8, 0, 4, 13, 100000,
		5, 0, 0, 9, 0, 0, 0, 0
	};
	static final int[]		sid91InscribeX		= {
		0, 134218050
	};
	static final int[]		sid91InscribeY		= {
		0, 134218051
	};
	/**
	 * One pair and 47 more read 96 entries. The guide columns hold 82 rows each.
	 */
	static final short[]	sid92Commands		= {
		2, 0, 3, 4
	};
	static final short[]	sid92Steps			= {
		1, 47, 1, 1
	};
	static final int[]		sid92Params			= {
		0, 134217754, 134217779, 134217796, 134217744, 134217759, 134217780, 134217795,
		134217745, 134217758, 134217781, 134217794, 134217746, 134217757, 134217782, 134217793, 134217747,
		134217756, 134217783, 134217792, 134217748, 134217755, 134217784, 134217791, 134217743, 0, 134217785,
		134217791, 134217749, 134217755, 134217786, 134217792, 134217750, 134217756, 134217787, 134217793,
		134217751, 134217757, 134217788, 134217794, 134217752, 134217758, 134217789, 134217795, 134217753,
		134217759, 134217790, 134217796, 134218050, 134217754, 134217790, 134217797, 134217753, 134217760,
		134217789, 134217798, 134217752, 134217761, 134217788, 134217799, 134217751, 134217762, 134217787,
		134217800, 134217750, 134217763, 134217786, 134217801, 134217749, 134217764, 134217785, 134217802,
		134217743, 134218051, 134217784, 134217802, 134217748, 134217764, 134217783, 134217801, 134217747,
		134217763, 134217782, 134217800, 134217746, 134217762, 134217781, 134217799, 134217745, 134217761,
		134217780, 134217798, 134217744, 134217760, 134217779, 134217797
	};
	static final int[]		sid92Guides			= {
		536870931, 268435457, 268435466, 268435466, 268435466, 268435457, 268435473,
		268435466, 268435457, 268435465, 268435465, 268435465, 268435457, 268435473, 268435465, 268435457,
		1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 805306368, 805306368, 805306368, 805306368,
		805306368, 268435457, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 805306368, 805306368,
		805306368, 805306368, 805306368, 805306369, 805306369, 268435457, 268435457, 268435457, 268435457,
		268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 268435457, 1342177280,
		1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 805306368, 805306368, 805306368, 805306368,
		805306368, 805306368, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 1342177280, 805306368,
		805306368, 805306368, 805306368, 805306368, 805306368, 268435466, 268435465, 1342177280, 1342177280,
		805306368, 805306368, 1342177280
	};
	static final int[]		sid92Value			= {
		0, 322, 1, 1, 1, 322, 5, 1, 323, 8, 8, 8, 323, 12, 8, 322, 15, 15, 15, 15, 15, 15,
		15, 15, 15, 15, 323, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 1, 8, 37, 37, 37, 37, 37, 37, 38, 38, 38, 38,
		38, 38, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 37,
		38, 15, 26, 15, 26, 26
	};
	/**
	 * Rows 39 to 50 hold two runs of 99144 down to 13053 beside Parameter2 100000. Rows 2, 3, 4,
	 * 7, 9, 10, 11 and 14 hold multiples of 900000.
	 */
	static final int[]		sid92Parameter1		= {
		327, 1, 900000, 1800000, 2700000, 1, 0, 4500000, 1, 4500000, 3600000, 2700000,
		1, 0, 900000, 1, 0, 0, 0, 0, 0, 7, 6, 4, 3, 2, 1, 0, 0, 0, 0, 0, 14, 13, 11, 10, 9, 0, 0, 99144, 92388,
		79335, 60876, 38268, 13053, 99144, 92388, 79335, 60876, 38268, 13053, 0, 0, 0, 0, 0, 0, 44, 43, 42, 41, 40,
		39, 0, 0, 0, 0, 0, 0, 50, 49, 48, 47, 46, 45, 2700000, 2700000, 0, 0, 75, 76, 0
	};
	static final int[]		sid92Parameter2		= {
		50000, 2, 0, 0, 0, 4, 0, 0, 2, 0, 0, 0, 4, 0, 0, 2, 2, 3, 4, 6, 7, 0, 0, 0, 0,
		0, 2, 9, 10, 11, 13, 14, 0, 0, 0, 0, 0, 50000, 50000, 100000, 100000, 100000, 100000, 100000, 100000,
		100000, 100000, 100000, 100000, 100000, 100000, 39, 40, 41, 42, 43, 44, 0, 0, 0, 0, 0, 0, 45, 46, 47, 48,
		49, 50, 0, 0, 0, 0, 0, 0, 0, 0, 75, 76, 0, 0, 38
	};
	static final int[]		sid92InscribeX		= {
		134217805, 134217807
	};
	static final int[]		sid92InscribeY		= {
		134217806, 134217808
	};

}
