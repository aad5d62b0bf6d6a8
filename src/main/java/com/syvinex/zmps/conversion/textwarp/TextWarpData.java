/*
 * Holds constant tables only: forty numbered sets, sid0 to sid39, each made of nine static final
 * arrays named Commands, Steps, Params, Guides, Value, Parameter1, Parameter2, InscribeX and
 * InscribeY, read by name from elsewhere in the package. Within a set, Commands and Steps have
 * equal length, and the length of Params equals the sum over positions of Steps times a per-code
 * width: codes 0 and 2 count two entries, 29 and 100 count four, 1 counts six and 4 counts none.
 * Every set here satisfies that count. Guides, Value, Parameter1 and Parameter2 share one length
 * per set, and InscribeX and InscribeY are always empty.
 */
package com.syvinex.zmps.conversion.textwarp;

/**
 * Declares fields only. Every field is static, so an instance would carry no state. The final
 * modifier fixes only the array references; the elements stay writable by any class in the
 * package, and every reader shares the same arrays.
 */
public class TextWarpData
{

	/**
	 * With every step at 1, the count rule gives 2 + 4 + 0 = 6 Params entries, which matches the
	 * six entries in sid0Params.
	 */
	static final short sid0Commands[] = {2, 100, 4};
	/**
	 * Parallel to sid0Commands. A step count multiplies the width of its position, so a 2 beside a
	 * code-0 entry would call for four Params entries instead of two (sid10 shows this).
	 */
	static final short sid0Steps[] = {1, 1, 1};
	/**
	 * Each entry is 134217728 (0x08000000) plus an offset. The offsets here are 28, 29, 14, 16, 4
	 * and 13, all below 30, the length of sid0Guides and its three companion arrays.
	 */
	static final int sid0Params[] = {134217756, 134217757, 134217742, 134217744, 134217732, 134217741};
	/**
	 * Has thirty entries, the same count as sid0Value, sid0Parameter1 and sid0Parameter2. The
	 * leading 536870931 is 0x20000013, which has the same high-digit-plus-low-bits shape as the
	 * hex entries after it. Every Guides array in this class opens with that value.
	 */
	static final int sid0Guides[] = {
		536870931, 0x40000000, 0x40000000, 0x40000000, 0x70000006, 0x40000000, 0x40000000, 0x50000000, 0x10000000, 0, 0x70000006, 0x70000006, 0x70000006, 0x70000006, 
		0x10000001, 0x30000009, 0x10000001, 0x3000000a, 0x7000000b, 0x7000000c, 0x10000001, 0x30000000, 0x10000001, 0x30000000, 0x30000009, 0x3000000a, 
		0x7000000b, 0x7000000c, 0x30000000, 0x30000000
	};
	/**
	 * The large entries are multiples of 5400000 (1, 2, 3 and 6 times it). From index 15 on, the
	 * small entries sit below their own index; for example, index 18 holds 14 and index 23 holds
	 * 22. The exceptions are the 322 and 323 at indices 14, 16, 20 and 22.
	 */
	static final int sid0Value[] = {
		0, 10800000, 32400000, 0, 3, 5400000, 16200000, 0, 7, 0, 
		6, 1, 5, 4, 322, 14, 323, 16, 14, 16, 
		322, 20, 323, 22, 14, 16, 14, 16, 20, 22
	};
	/**
	 * Index 0 holds 327, as it does in every Parameter1 array in this class. Indices 14 to 17
	 * alternate 1 and 327, and sid1 puts 4 in the places of both 327s.
	 */
	static final int sid0Parameter1[] = {
		327, 0, 0, 0, 2, 0, 0, 0, 0, 0, 
		7, 8, 7, 12, 1, 327, 1, 327, 17, 17, 
		1, 18, 1, 19, 4, 4, 25, 25, 26, 27
	};
	/**
	 * The 21599999 at index 0 is one less than the 21600000 stored at index 8 of this same array.
	 */
	static final int sid0Parameter2[] = {
		21599999, 0, 0, 1, 1, 0, 0, 4, 21600000, 10800000, 
		8, 10, 11, 9, 2, 0, 2, 0, 15, 15, 
		2, 0, 2, 0, 0, 0, 24, 24, 0, 0
	};
	/**
	 * Zero-length, like every Inscribe array here, so a loop over it runs no iterations. Each such
	 * field holds its own separate empty array.
	 */
	static final int sid0InscribeX[] = new int[0];
	static final int sid0InscribeY[] = new int[0];
	/**
	 * Repeats sid0's three-code sequence twice, so the count rule asks for 6 + 6 = 12 Params
	 * entries.
	 */
	static final short sid1Commands[] = {
		2, 100, 4, 2, 100, 4
	};
	static final short sid1Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * The offsets above 0x08000000 are 38, 39, 26, 27, 4, 13, 21, 23, 14, 16, 4 and 13, all below
	 * the forty entries of sid1Guides. The pair 4, 13 occurs in both halves.
	 */
	static final int sid1Params[] = {
		134217766, 134217767, 134217754, 134217755, 134217732, 134217741, 134217749, 134217751, 134217742, 134217744, 
		134217732, 134217741
	};
	/**
	 * Its first 24 entries equal the first 24 of sid0Guides, and the same holds for sid1Value
	 * against sid0Value. A second 536870931 opens a further block at index 24, where
	 * sid1Parameter1 holds 328 and sid1Parameter2 holds 99000.
	 */
	static final int sid1Guides[] = {
		536870931, 0x40000000, 0x40000000, 0x40000000, 0x70000006, 0x40000000, 0x40000000, 0x50000000, 0x10000000, 0, 
		0x70000006, 0x70000006, 0x70000006, 0x70000006, 0x10000001, 0x30000009, 0x10000001, 0x3000000a, 0x7000000b, 0x7000000c, 
		0x10000001, 0x30000000, 0x10000001, 0x30000000, 536870931, 0x10000001, 0x30000001, 0x30000001, 0x30000009, 0x3000000a, 
		0x7000000b, 0x7000000c, 0x30000000, 0x30000000, 0x30000009, 0x3000000a, 0x7000000b, 0x7000000c, 0x30000000, 0x30000000
	};
	static final int sid1Value[] = {
		0, 10800000, 32400000, 0, 3, 5400000, 16200000, 0, 7, 0, 
		6, 1, 5, 4, 322, 14, 323, 16, 14, 16, 
		322, 20, 323, 22, 0, 24, 14, 16, 26, 27, 
		26, 27, 20, 22, 26, 27, 26, 27, 20, 22
	};
	/**
	 * Index 24 holds 328 beside the repeated 536870931. Wherever that value repeats in a Guides
	 * array in this class, the matching Parameter1 entry is 328.
	 */
	static final int sid1Parameter1[] = {
		327, 0, 0, 0, 2, 0, 0, 0, 0, 0, 
		7, 8, 7, 12, 1, 4, 1, 4, 17, 17, 
		1, 18, 1, 19, 328, 1, 25, 25, 0, 0, 
		29, 29, 30, 31, 4, 4, 35, 35, 36, 37
	};
	/**
	 * 0x186a0 is 100000, so indices 24 and 25 hold 99000 and 100000 side by side.
	 */
	static final int sid1Parameter2[] = {
		21599999, 0, 0, 1, 1, 0, 0, 4, 21600000, 10800000, 
		8, 10, 11, 9, 2, 0, 2, 0, 15, 15, 
		2, 0, 2, 0, 99000, 0x186a0, 1, 1, 0, 0, 
		28, 28, 0, 0, 0, 0, 34, 34, 0, 0
	};
	static final int sid1InscribeX[] = new int[0];
	static final int sid1InscribeY[] = new int[0];
	/**
	 * Uses the same codes as sid0, so six Params entries.
	 */
	static final short sid2Commands[] = {
		2, 100, 4
	};
	static final short sid2Steps[] = {
		1, 1, 1
	};
	/**
	 * The offsets are 18, 20, 11, 13, 0 and 10, all below the 21 entries of sid2Guides.
	 */
	static final int sid2Params[] = {
		134217746, 134217748, 134217739, 134217741, 134217728, 134217738
	};
	/**
	 * Has 21 entries, matching sid2Value, sid2Parameter1 and sid2Parameter2.
	 */
	static final int sid2Guides[] = {
		536870931, 0x40000000, 0x40000000, 0x70000006, 0x40000000, 0x40000000, 0x50000000, 0x20000000, 0x70000006, 0x70000006, 
		0x70000006, 0x10000001, 0x30000009, 0x10000001, 0x3000000a, 0x7000000b, 0x7000000c, 0x10000001, 0x30000000, 0x10000001, 
		0x30000000
	};
	/**
	 * The large entries are multiples of 5400000, up to 21600000 at index 7.
	 */
	static final int sid2Value[] = {
		0, 10800000, 32400000, 1, 5400000, 16200000, 3, 21600000, 5, 1, 
		4, 322, 11, 323, 13, 11, 13, 322, 17, 323, 
		19
	};
	static final int sid2Parameter1[] = {
		327, 0, 0, 1, 0, 0, 0, 6, 6, 7, 
		6, 1, 327, 1, 327, 14, 14, 1, 15, 1, 
		16
	};
	static final int sid2Parameter2[] = {
		21599999, 0, 0, 2, 0, 0, 0, 0, 7, 8, 
		9, 2, 0, 2, 0, 12, 12, 2, 0, 2, 
		0
	};
	static final int sid2InscribeX[] = new int[0];
	static final int sid2InscribeY[] = new int[0];
	/**
	 * Two copies of sid2's sequence, so twelve Params entries.
	 */
	static final short sid3Commands[] = {
		2, 100, 4, 2, 100, 4
	};
	static final short sid3Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * The last two entries repeat the fifth and sixth (offset 0 and offset 10), so both halves end
	 * on the same pair.
	 */
	static final int sid3Params[] = {
		134217746, 134217748, 134217739, 134217741, 134217728, 134217738, 134217757, 134217758, 134217751, 134217752, 
		134217728, 134217738
	};
	/**
	 * The first 21 entries equal sid2Guides, and sid3Value begins the same way. The block starting
	 * at index 21 opens with 536870931, as sid1's does at 24.
	 */
	static final int sid3Guides[] = {
		536870931, 0x40000000, 0x40000000, 0x70000006, 0x40000000, 0x40000000, 0x50000000, 0x20000000, 0x70000006, 0x70000006, 
		0x70000006, 0x10000001, 0x30000009, 0x10000001, 0x3000000a, 0x7000000b, 0x7000000c, 0x10000001, 0x30000000, 0x10000001, 
		0x30000000, 536870931, 0x10000001, 0x30000001, 0x30000001, 0x30000009, 0x3000000a, 0x7000000b, 0x7000000c, 0x30000000, 
		0x30000000
	};
	static final int sid3Value[] = {
		0, 10800000, 32400000, 1, 5400000, 16200000, 3, 21600000, 5, 1, 
		4, 322, 11, 323, 13, 11, 13, 322, 17, 323, 
		19, 0, 21, 11, 13, 23, 24, 23, 24, 17, 
		19
	};
	static final int sid3Parameter1[] = {
		327, 0, 0, 1, 0, 0, 0, 6, 6, 7, 
		6, 1, 0, 1, 0, 14, 14, 1, 15, 1, 
		16, 328, 1, 22, 22, 0, 0, 26, 26, 27, 
		28
	};
	/**
	 * 99000 and 0x186a0 (100000) sit at indices 21 and 22, beside the repeated 536870931.
	 */
	static final int sid3Parameter2[] = {
		21599999, 0, 0, 2, 0, 0, 0, 0, 7, 8, 
		9, 2, 0, 2, 0, 12, 12, 2, 0, 2, 
		0, 99000, 0x186a0, 1, 1, 0, 0, 25, 25, 0, 
		0
	};
	static final int sid3InscribeX[] = new int[0];
	static final int sid3InscribeY[] = new int[0];
	/**
	 * The codes 2, 100, 4, then 2, 0, 4, then 2, 100, 4 give 6 + 4 + 6 = 16 Params entries.
	 */
	static final short sid4Commands[] = {
		2, 100, 4, 2, 0, 4, 2, 100, 4
	};
	static final short sid4Steps[] = {
		1, 1, 1, 1, 1, 1, 1, 1, 1
	};
	/**
	 * Index 6 is a plain 0 rather than an offset entry. Index 8 is 134218050, which is 0x08000000
	 * plus 322; the number 322 also recurs in the Value arrays.
	 */
	static final int sid4Params[] = {
		134217759, 134217761, 134217752, 134217754, 134217748, 134217750, 0, 134217760, 134218050, 134217760, 
		134217766, 134217767, 134217752, 134217754, 134217749, 134217751
	};
	/**
	 * Has 46 entries, shared in count by sid4Value, sid4Parameter1 and sid4Parameter2. Index 14
	 * holds a bare 0.
	 */
	static final int sid4Guides[] = {
		536870931, 0x40000000, 0x40000000, 0x40000000, 0x40000000, 0x30000006, 0x50000006, 0x70000006, 0x30000006, 0x40000000, 
		0x30000006, 0x10000001, 0x10000001, 0x40000000, 0, 0x70000006, 0x50000006, 0x70000006, 0x30000006, 0x40000000, 
		0x70000006, 0x70000006, 0x70000006, 0x70000006, 0x10000001, 0x30000009, 0x10000001, 0x3000000a, 0x7000000b, 0x7000000c, 
		0x10000001, 0x30000000, 0x10000001, 0x30000000, 0x30000009, 0x3000000a, 0x7000000b, 0x7000000c, 0x30000000, 0x30000000, 
		0x30000009, 0x3000000a, 0x7000000b, 0x7000000c, 0x30000000, 0x30000000
	};
	/**
	 * Entries 0 to 4 step by 5400000, from 0 up to 21600000.
	 */
	static final int sid4Value[] = {
		0, 5400000, 10800000, 16200000, 21600000, 3, 2, 1, 0, 21600000, 
		8, 1, 3, 0, 0, 3, 2, 1, 0, 0, 
		2, 2, 2, 2, 322, 24, 323, 26, 24, 26, 
		322, 30, 323, 32, 24, 26, 24, 26, 30, 32, 
		24, 26, 24, 26, 30, 32
	};
	/**
	 * 10800000 appears here at indices 6 and 16, not only in Value. Index 40 and 41 hold 327.
	 */
	static final int sid4Parameter1[] = {
		327, 0, 0, 0, 0, 0, 10800000, 4, 7, 0, 
		9, 2, 2, 0, 0, 13, 10800000, 11, 17, 0, 
		10, 8, 18, 19, 1, 20, 1, 20, 27, 27, 
		1, 28, 1, 29, 21, 21, 35, 35, 36, 37, 
		327, 327, 41, 41, 42, 43
	};
	static final int sid4Parameter2[] = {
		21599999, 0, 0, 0, 0, 0, 5, 6, 0, 8, 
		0, 1, 1, 12, 10800000, 14, 15, 16, 10800000, 18, 
		8, 10, 19, 18, 2, 0, 2, 0, 25, 25, 
		2, 0, 2, 0, 0, 0, 34, 34, 0, 0, 
		0, 0, 40, 40, 0, 0
	};
	static final int sid4InscribeX[] = new int[0];
	static final int sid4InscribeY[] = new int[0];
	/**
	 * Eighteen codes: two sid0-style triples, then two 2, 0, 4 triples, then two more sid0-style
	 * triples. That gives 12 + 8 + 12 = 32 Params entries.
	 */
	static final short sid5Commands[] = {
		2, 100, 4, 2, 100, 4, 2, 0, 4, 2, 
		0, 4, 2, 100, 4, 2, 100, 4
	};
	static final short sid5Steps[] = {
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
		1, 1, 1, 1, 1, 1, 1, 1
	};
	/**
	 * Exactly 32 entries, matching the count rule. The offsets are drawn from the same range as
	 * the 75 Guides entries.
	 */
	static final int sid5Params[] = {
		134217759, 134217761, 134217752, 134217754, 134217748, 134217750, 134217776, 134217777, 134217770, 134217771, 
		134217748, 134217750, 134217795, 134217786, 134217796, 134217786, 134217795, 134217787, 134217796, 134217787, 
		134217782, 134217783, 134217770, 134217771, 134217749, 134217751, 134217766, 134217767, 134217752, 134217754, 
		134217749, 134217751
	};
	/**
	 * The first 40 entries equal the first 40 of sid4Guides, and the same is true of sid5Value,
	 * sid5Parameter1 and sid5Parameter2 against their sid4 counterparts. A second block starts at
	 * index 40 with 536870931 and runs to 75 entries.
	 */
	static final int sid5Guides[] = {
		536870931, 0x40000000, 0x40000000, 0x40000000, 0x40000000, 0x30000006, 0x50000006, 0x70000006, 0x30000006, 0x40000000, 
		0x30000006, 0x10000001, 0x10000001, 0x40000000, 0, 0x70000006, 0x50000006, 0x70000006, 0x30000006, 0x40000000, 
		0x70000006, 0x70000006, 0x70000006, 0x70000006, 0x10000001, 0x30000009, 0x10000001, 0x3000000a, 0x7000000b, 0x7000000c, 
		0x10000001, 0x30000000, 0x10000001, 0x30000000, 0x30000009, 0x3000000a, 0x7000000b, 0x7000000c, 0x30000000, 0x30000000, 
		536870931, 0x10000001, 0x30000001, 0x30000001, 0x30000009, 0x3000000a, 0x7000000b, 0x7000000c, 0x30000000, 0x30000000, 
		0x30000009, 0x3000000a, 0x7000000b, 0x7000000c, 0x30000000, 0x30000000, 0x50000000, 0x10000001, 0x50000000, 0x30000000, 
		0x30000001, 0x30000001, 0x50000001, 0x40000000, 0x30000001, 0x30000001, 0x1000000d, 0x50000000, 0x30000000, 0x30000009, 
		0x3000000a, 0x7000000b, 0x7000000c, 0x30000000, 0x30000000
	};
	/**
	 * 0x9c40 at index 40 is 40000. It is the only non-zero Value entry at a repeated 536870931 in
	 * this class.
	 */
	static final int sid5Value[] = {
		0, 5400000, 10800000, 16200000, 21600000, 3, 2, 1, 0, 21600000, 
		8, 1, 3, 0, 0, 3, 2, 1, 0, 0, 
		2, 2, 2, 2, 322, 24, 323, 26, 24, 26, 
		322, 30, 323, 32, 24, 26, 24, 26, 30, 32, 
		0x9c40, 40, 24, 26, 42, 43, 42, 43, 30, 32, 
		42, 43, 42, 43, 30, 32, 26, 56, 32, 32, 
		57, 43, 60, 1, 42, 63, 65, 30, 30, 42, 
		43, 42, 43, 30, 32
	};
	static final int sid5Parameter1[] = {
		327, 0, 0, 0, 0, 0, 10800000, 4, 7, 0, 
		9, 2, 2, 0, 0, 13, 10800000, 11, 17, 0, 
		10, 8, 18, 19, 1, 20, 1, 20, 27, 27, 
		1, 28, 1, 29, 21, 21, 35, 35, 36, 37, 
		328, 1, 41, 41, 20, 20, 45, 45, 46, 47, 
		21, 21, 51, 51, 52, 53, 0, 1, 0, 57, 
		57, 43, 1, 0, 42, 64, 0, 0, 66, 327, 
		327, 70, 70, 71, 72
	};
	/**
	 * Indices 40 and 41 again hold 99000 and 100000 (0x186a0).
	 */
	static final int sid5Parameter2[] = {
		21599999, 0, 0, 0, 0, 0, 5, 6, 0, 8, 
		0, 1, 1, 12, 10800000, 14, 15, 16, 10800000, 18, 
		8, 10, 19, 18, 2, 0, 2, 0, 25, 25, 
		2, 0, 2, 0, 0, 0, 34, 34, 0, 0, 
		99000, 0x186a0, 1, 1, 0, 0, 44, 44, 0, 0, 
		0, 0, 50, 50, 0, 0, 43, 2, 57, 0, 
		1, 1, 61, 62, 1, 1, 0, 66, 0, 0, 
		0, 69, 69, 0, 0
	};
	static final int sid5InscribeX[] = new int[0];
	static final int sid5InscribeY[] = new int[0];
	/**
	 * Two sid0-style triples, so twelve Params entries.
	 */
	static final short sid6Commands[] = {
		2, 100, 4, 2, 100, 4
	};
	static final short sid6Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * Mixes plain literals (0 and 10800000) with offset entries. The four entries for each
	 * code-100 position are 134217733, 134217729, 10800000 and 134217732, identical in both
	 * halves.
	 */
	static final int sid6Params[] = {
		0, 0, 134217733, 134217729, 10800000, 134217732, 0, 134217731, 134217733, 134217729, 
		10800000, 134217732
	};
	/**
	 * Has only six entries. The bare 1 at index 4 has no high digit, unlike its neighbours.
	 */
	static final int sid6Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x50000000, 1, 0x10000001
	};
	static final int sid6Value[] = {
		0, 0, 0, 323, 10800000, 322
	};
	/**
	 * The -1 at index 4 is the only negative entry in any Parameter1 array here.
	 */
	static final int sid6Parameter1[] = {
		327, 323, 1, 0, -1, 1
	};
	/**
	 * 33333 at index 0 pairs with the 327 in sid6Parameter1.
	 */
	static final int sid6Parameter2[] = {
		33333, 100000, 0, 1, 1, 2
	};
	static final int sid6InscribeX[] = new int[0];
	static final int sid6InscribeY[] = new int[0];
	static final short sid7Commands[] = {
		2, 100, 4, 2, 100, 4
	};
	static final short sid7Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * 134218051 is 0x08000000 plus 323, the neighbour of the 322 offset used elsewhere.
	 */
	static final int sid7Params[] = {
		0, 134217732, 134217733, 134217730, 10800000, 10800000, 0, 134218051, 134217733, 134217730, 
		10800000, 10800000
	};
	static final int sid7Guides[] = {
		536870931, 0x30000001, 0x50000000, 0x20000000, 0x20000000, 0x10000001
	};
	/**
	 * Unlike most sets, index 0 is non-zero (66667).
	 */
	static final int sid7Value[] = {
		66667, 0, 323, 0, 0, 322
	};
	static final int sid7Parameter1[] = {
		327, 323, 0, 1, 2, 1
	};
	static final int sid7Parameter2[] = {
		0x186a0, 0x186a0, 1, 0, 0, 2
	};
	static final int sid7InscribeX[] = new int[0];
	static final int sid7InscribeY[] = new int[0];
	/**
	 * Codes 2, 0, 4 twice, at two entries per code-0 step, give 8 Params entries.
	 */
	static final short sid8Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	static final short sid8Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * 134218050 and 134218051 are 0x08000000 plus 322 and plus 323.
	 */
	static final int sid8Params[] = {
		0, 0, 134218050, 134217733, 0, 134217730, 134218050, 134218051
	};
	/**
	 * Identical to sid9Guides, and sid8Value, sid8Parameter1 and sid8Parameter2 equal their sid9
	 * counterparts too. Only the Params arrays tell the two sets apart.
	 */
	static final int sid8Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x50000000, 0x10000001, 0x20000000
	};
	static final int sid8Value[] = {
		28570, 0, 0, 323, 3, 0
	};
	static final int sid8Parameter1[] = {
		327, 323, 1, 0, 1, 4
	};
	static final int sid8Parameter2[] = {
		0x186a0, 0x186a0, 0, 1, 4, 0
	};
	static final int sid8InscribeX[] = new int[0];
	static final int sid8InscribeY[] = new int[0];
	static final short sid9Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	static final short sid9Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * Holds the same eight values as sid8Params, including three plain zeros, in a different
	 * order.
	 */
	static final int sid9Params[] = {
		0, 134217733, 134218050, 0, 0, 134218051, 134218050, 134217730
	};
	static final int sid9Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x50000000, 0x10000001, 0x20000000
	};
	static final int sid9Value[] = {
		28570, 0, 0, 323, 3, 0
	};
	static final int sid9Parameter1[] = {
		327, 323, 1, 0, 1, 4
	};
	static final int sid9Parameter2[] = {
		0x186a0, 0x186a0, 0, 1, 4, 0
	};
	static final int sid9InscribeX[] = new int[0];
	static final int sid9InscribeY[] = new int[0];
	/**
	 * Same codes as sid8, but sid10Steps doubles the code-0 positions.
	 */
	static final short sid10Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	/**
	 * A step of 2 at each code-0 position makes each half 2 + 2×2 + 0 = 6 entries, for 12 in
	 * total.
	 */
	static final short sid10Steps[] = {
		1, 2, 1, 1, 2, 1
	};
	static final int sid10Params[] = {
		0, 134217729, 134217731, 0, 134218050, 134217729, 0, 134218051, 134217731, 134217730, 
		134218050, 134218051
	};
	/**
	 * Only four entries, even though Params has twelve.
	 */
	static final int sid10Guides[] = {
		536870931, 0x30000001, 0x60000000, 0x10000001
	};
	static final int sid10Value[] = {
		0, 0, 0, 322
	};
	static final int sid10Parameter1[] = {
		327, 323, 323, 1
	};
	/**
	 * 0xc350 is 50000 and 0x186a0 is 100000.
	 */
	static final int sid10Parameter2[] = {
		0xc350, 0x186a0, 1, 2
	};
	static final int sid10InscribeX[] = new int[0];
	static final int sid10InscribeY[] = new int[0];
	/**
	 * Commands and Steps are the same as in sid10, so again twelve Params entries.
	 */
	static final short sid11Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	static final short sid11Steps[] = {
		1, 2, 1, 1, 2, 1
	};
	/**
	 * Plain zeros fill several positions, including both entries right after the first pair.
	 */
	static final int sid11Params[] = {
		0, 0, 134217731, 134217730, 134218050, 0, 0, 134217729, 134217731, 134218051, 
		134218050, 134217729
	};
	static final int sid11Guides[] = {
		536870931, 0x30000001, 0x50000000, 0x10000001
	};
	/**
	 * 0xc350 (50000) sits in Value here, whereas sid10 keeps it in Parameter2.
	 */
	static final int sid11Value[] = {
		0xc350, 0, 323, 322
	};
	static final int sid11Parameter1[] = {
		327, 323, 0, 1
	};
	static final int sid11Parameter2[] = {
		0x186a0, 0x186a0, 1, 2
	};
	static final int sid11InscribeX[] = new int[0];
	static final int sid11InscribeY[] = new int[0];
	/**
	 * Three codes as in sid0, so six Params entries. Their offsets are 14, 16, 7, 9, 0 and 6, all
	 * below the 17 entries of sid12Guides.
	 */
	static final short sid12Commands[] = {
		2, 100, 4
	};
	static final short sid12Steps[] = {
		1, 1, 1
	};
	static final int sid12Params[] = {
		134217742, 134217744, 134217735, 134217737, 134217728, 134217734
	};
	static final int sid12Guides[] = {
		536870931, 0x10000000, 0x40000000, 0x40000000, 0x30000006, 0x70000006, 0x10000001, 0x10000001, 0x30000009, 0x10000001, 
		0x3000000a, 0x7000000b, 0x7000000c, 0x10000001, 0x30000000, 0x10000001, 0x30000000
	};
	/**
	 * 0xa4cb80 is 10800000, so index 2 holds the same number the decimal tables write out.
	 */
	static final int sid12Value[] = {
		0, 0, 0xa4cb80, 21600000, 2, 1, 5, 322, 7, 323, 
		9, 7, 9, 322, 13, 323, 15
	};
	static final int sid12Parameter1[] = {
		327, 0, 0, 0, 2, 3, 2, 1, 327, 1, 
		327, 10, 10, 1, 11, 1, 12
	};
	/**
	 * 0xa4cb80 (10800000) again at index 1. The 10799999 at index 4 is one less than that value,
	 * and the 21599999 at index 0 is one less than 21600000.
	 */
	static final int sid12Parameter2[] = {
		21599999, 0xa4cb80, 0, 0, 10799999, 4, 1, 2, 0, 2, 
		0, 8, 8, 2, 0, 2, 0
	};
	static final int sid12InscribeX[] = new int[0];
	static final int sid12InscribeY[] = new int[0];
	/**
	 * Two copies of sid12's sequence. The first 17 entries of sid13Guides and sid13Value equal
	 * sid12's, and a 536870931 block starts at index 17.
	 */
	static final short sid13Commands[] = {
		2, 100, 4, 2, 100, 4
	};
	static final short sid13Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid13Params[] = {
		134217742, 134217744, 134217735, 134217737, 134217728, 134217734, 134217753, 134217754, 134217747, 134217748, 
		134217728, 134217734
	};
	static final int sid13Guides[] = {
		536870931, 0x10000000, 0x40000000, 0x40000000, 0x30000006, 0x70000006, 0x10000001, 0x10000001, 0x30000009, 0x10000001, 
		0x3000000a, 0x7000000b, 0x7000000c, 0x10000001, 0x30000000, 0x10000001, 0x30000000, 536870931, 0x10000001, 0x30000001, 
		0x30000001, 0x30000009, 0x3000000a, 0x7000000b, 0x7000000c, 0x30000000, 0x30000000
	};
	static final int sid13Value[] = {
		0, 0, 0xa4cb80, 21600000, 2, 1, 5, 322, 7, 323, 
		9, 7, 9, 322, 13, 323, 15, 0, 17, 7, 
		9, 19, 20, 19, 20, 13, 15
	};
	static final int sid13Parameter1[] = {
		327, 0, 0, 0, 2, 3, 2, 1, 0, 1, 
		0, 10, 10, 1, 11, 1, 12, 328, 1, 18, 
		18, 0, 0, 22, 22, 23, 24
	};
	/**
	 * 99000 and 0x186a0 (100000) appear at indices 17 and 18, beside the repeated 536870931.
	 */
	static final int sid13Parameter2[] = {
		21599999, 0xa4cb80, 0, 0, 10799999, 4, 1, 2, 0, 2, 
		0, 8, 8, 2, 0, 2, 0, 99000, 0x186a0, 1, 
		1, 0, 0, 21, 21, 0, 0
	};
	static final int sid13InscribeX[] = new int[0];
	static final int sid13InscribeY[] = new int[0];
	/**
	 * Code 1 counts six Params entries, so each half needs 2 + 6 + 0 = 8, for 16 in total.
	 */
	static final short sid14Commands[] = {
		2, 1, 4, 2, 1, 4
	};
	static final short sid14Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid14Params[] = {
		0, 0, 134217744, 134217737, 134217745, 134217738, 134218050, 134217736, 0, 134217741, 
		134217744, 134217742, 134217745, 134217742, 134218050, 134217741
	};
	/**
	 * Equal to sid15Guides, and sid14Value, sid14Parameter1 and sid14Parameter2 equal their sid15
	 * counterparts as well.
	 */
	static final int sid14Guides[] = {
		536870931, 0x30000001, 0x10000001, 0x10000001, 0x10000001, 0x10000001, 0x50000000, 0x30000000, 0x20000000, 0x20000000, 
		0x20000000, 0x20000000, 0x20000000, 0x20000000, 0x20000000, 0x10000001, 0x20000000, 0x50000000
	};
	static final int sid14Value[] = {
		0, 0, 1, 1, 1, 1, 323, 5, 0, 0, 
		0, 0, 0, 0, 0, 322, 0, 322
	};
	static final int sid14Parameter1[] = {
		327, 323, 3, 5, 3, 1, 0, 323, 1, 2, 
		3, 4, 5, 6, 7, 1, 15, 0
	};
	/**
	 * 0xdc12 is 56338.
	 */
	static final int sid14Parameter2[] = {
		0xdc12, 0x186a0, 4, 4, 8, 8, 4, 0, 0, 0, 
		0, 0, 0, 0, 0, 3, 0, 15
	};
	static final int sid14InscribeX[] = new int[0];
	static final int sid14InscribeY[] = new int[0];
	static final short sid15Commands[] = {
		2, 1, 4, 2, 1, 4
	};
	static final short sid15Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * The second eight entries equal those of sid14Params. Only the first half differs, where
	 * 134217736 and a plain 0 trade places and 134217737 and 134217738 swap.
	 */
	static final int sid15Params[] = {
		0, 134217736, 134217744, 134217738, 134217745, 134217737, 134218050, 0, 0, 134217741, 
		134217744, 134217742, 134217745, 134217742, 134218050, 134217741
	};
	static final int sid15Guides[] = {
		536870931, 0x30000001, 0x10000001, 0x10000001, 0x10000001, 0x10000001, 0x50000000, 0x30000000, 0x20000000, 0x20000000, 
		0x20000000, 0x20000000, 0x20000000, 0x20000000, 0x20000000, 0x10000001, 0x20000000, 0x50000000
	};
	static final int sid15Value[] = {
		0, 0, 1, 1, 1, 1, 323, 5, 0, 0, 
		0, 0, 0, 0, 0, 322, 0, 322
	};
	static final int sid15Parameter1[] = {
		327, 323, 3, 5, 3, 1, 0, 323, 1, 2, 
		3, 4, 5, 6, 7, 1, 15, 0
	};
	static final int sid15Parameter2[] = {
		0xdc12, 0x186a0, 4, 4, 8, 8, 4, 0, 0, 0, 
		0, 0, 0, 0, 0, 3, 0, 15
	};
	static final int sid15InscribeX[] = new int[0];
	static final int sid15InscribeY[] = new int[0];
	/**
	 * Codes 2, 1, 4 twice, so sixteen Params entries.
	 */
	static final short sid16Commands[] = {
		2, 1, 4, 2, 1, 4
	};
	static final short sid16Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid16Params[] = {
		0, 0, 134217737, 134217734, 134217738, 134217734, 134218050, 0, 0, 134218051, 
		134217737, 134217735, 134217738, 134217735, 134218050, 134218051
	};
	/**
	 * Has eleven entries. Index 1 is 0x30000004, a form sid17 also uses.
	 */
	static final int sid16Guides[] = {
		536870931, 0x30000004, 0x30000001, 0x10000001, 0x50000000, 0x20000000, 0x20000000, 0x20000000, 0x10000001, 0x20000000, 
		0x50000000
	};
	static final int sid16Value[] = {
		0, 322, 0, 2, 323, 0, 0, 0, 322, 0, 
		322
	};
	static final int sid16Parameter1[] = {
		327, 323, 1, 4, 0, 2, 3, 4, 1, 8, 
		0
	};
	/**
	 * 0x927c is 37500.
	 */
	static final int sid16Parameter2[] = {
		0x927c, 0, 0x186a0, 3, 3, 0, 0, 0, 3, 0, 
		8
	};
	static final int sid16InscribeX[] = new int[0];
	static final int sid16InscribeY[] = new int[0];
	/**
	 * Code 29 counts four Params entries, so 2 + 2 + 0 + 2 + 4 + 0 = 10.
	 */
	static final short sid17Commands[] = {
		2, 0, 4, 2, 29, 4
	};
	static final short sid17Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid17Params[] = {
		0, 0, 134218050, 0, 0, 134218051, 134217734, 134217733, 134218050, 134218051
	};
	static final int sid17Guides[] = {
		536870931, 0x30000004, 0x30000001, 0x50000000, 0x20000000, 0x50000000, 0x10000001
	};
	/**
	 * 0x186a is 6250, not 0x186a0 (100000); the two literals differ by one hex digit.
	 */
	static final int sid17Value[] = {
		0x186a, 322, 0, 323, 0, 4, 322
	};
	static final int sid17Parameter1[] = {
		327, 323, 1, 0, 2, 0, 1
	};
	static final int sid17Parameter2[] = {
		0x186a0, 0, 0x186a0, 2, 0, 3, 2
	};
	static final int sid17InscribeX[] = new int[0];
	static final int sid17InscribeY[] = new int[0];
	/**
	 * Codes 0, 29, 29, 0 inside 2…4 groups give 4 + 6 + 6 + 4 = 20 Params entries.
	 */
	static final short sid18Commands[] = {
		2, 0, 4, 2, 29, 4, 2, 29, 4, 2, 
		0, 4
	};
	static final short sid18Steps[] = {
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
		1, 1
	};
	static final int sid18Params[] = {
		0, 0, 134218050, 0, 0, 134217731, 134217737, 134217735, 134218050, 134217731, 
		0, 134217732, 134217737, 134217736, 134218050, 134217732, 0, 134218051, 134218050, 134218051
	};
	static final int sid18Guides[] = {
		536870931, 0x30000001, 0x10000001, 0x10000001, 0x10000001, 0x50000000, 0x30000000, 0x70000000, 0x70000000, 0x10000001
	};
	static final int sid18Value[] = {
		0x1388, 0, 323, 323, 323, 1, 1, 5, 6, 322
	};
	/**
	 * Indices 2 to 4 hold 5, 45 and 55, each paired with 100 in sid18Parameter2.
	 */
	static final int sid18Parameter1[] = {
		327, 323, 5, 45, 55, 0, 2, 5, 6, 1
	};
	/**
	 * 0x17318 is 95000.
	 */
	static final int sid18Parameter2[] = {
		0x17318, 0x186a0, 100, 100, 100, 2, 0, 3, 4, 2
	};
	static final int sid18InscribeX[] = new int[0];
	static final int sid18InscribeY[] = new int[0];
	/**
	 * One code-0 triple, four code-29 triples, then another code-0 triple: 4 + 24 + 4 = 32 Params
	 * entries.
	 */
	static final short sid19Commands[] = {
		2, 0, 4, 2, 29, 4, 2, 29, 4, 2, 
		29, 4, 2, 29, 4, 2, 0, 4
	};
	static final short sid19Steps[] = {
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
		1, 1, 1, 1, 1, 1, 1, 1
	};
	/**
	 * Each code-29 group of four ends with 134218050 followed by the offset entry that closed the
	 * code-2 pair before it. For example, 134217731 appears at indices 5 and 9, and 134217732 at
	 * 11 and 15.
	 */
	static final int sid19Params[] = {
		0, 0, 134218050, 0, 0, 134217731, 134217744, 134217740, 134218050, 134217731, 
		0, 134217732, 134217744, 134217741, 134218050, 134217732, 0, 134217733, 134217744, 134217742, 
		134218050, 134217733, 0, 134217734, 134217744, 134217743, 134218050, 134217734, 0, 134218051, 
		134218050, 134218051
	};
	static final int sid19Guides[] = {
		536870931, 0x30000001, 0x10000001, 0x10000001, 0x10000001, 0x10000001, 0x10000001, 0x50000000, 0x50000000, 0x30000000, 
		0x50000000, 0x30000000, 0x70000000, 0x70000000, 0x70000000, 0x70000000, 0x10000001
	};
	static final int sid19Value[] = {
		0xbb8, 0, 323, 323, 323, 323, 323, 323, 1, 1, 
		7, 7, 8, 9, 10, 11, 322
	};
	/**
	 * Indices 2 to 6 hold 3, 30, 36, 63 and 70, each paired with 100 in sid19Parameter2.
	 */
	static final int sid19Parameter1[] = {
		327, 323, 3, 30, 36, 63, 70, 0, 0, 2, 
		0, 2, 8, 9, 10, 11, 1
	};
	static final int sid19Parameter2[] = {
		47000, 0x186a0, 100, 100, 100, 100, 100, 1, 2, 0, 
		2, 0, 3, 4, 5, 6, 2
	};
	static final int sid19InscribeX[] = new int[0];
	static final int sid19InscribeY[] = new int[0];
	/**
	 * The code-29 triple comes first and the code-0 triple second: 6 + 4 = 10 Params entries.
	 */
	static final short sid20Commands[] = {
		2, 29, 4, 2, 0, 4
	};
	static final short sid20Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid20Params[] = {
		0, 0, 134217732, 134217731, 134218050, 0, 0, 134218051, 134218050, 134218051
	};
	static final int sid20Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x30000000, 0x10000001
	};
	static final int sid20Value[] = {
		0, 0, 0, 2, 322
	};
	static final int sid20Parameter1[] = {
		327, 323, 1, 1, 1
	};
	/**
	 * 93750 at index 0 pairs with the 327 in sid20Parameter1.
	 */
	static final int sid20Parameter2[] = {
		93750, 0x186a0, 0, 0, 2
	};
	static final int sid20InscribeX[] = new int[0];
	static final int sid20InscribeY[] = new int[0];
	/**
	 * Codes 2, 1, 4 twice, with sid21Steps doubling each code-1 position.
	 */
	static final short sid21Commands[] = {
		2, 1, 4, 2, 1, 4
	};
	/**
	 * A step of 2 on code 1 makes each half 2 + 12 + 0 = 14 entries, for 28 in total.
	 */
	static final short sid21Steps[] = {
		1, 2, 1, 1, 2, 1
	};
	static final int sid21Params[] = {
		134217741, 134217730, 134217745, 134217732, 134217747, 134217733, 134217748, 134217730, 134217749, 134217732, 
		134217750, 134217733, 134217743, 134217730, 134217751, 134217734, 134217753, 134217735, 134217754, 134217736, 
		134217755, 134217734, 134217756, 134217735, 134217757, 134217736, 134217752, 134217734
	};
	/**
	 * Opens with two 536870931 entries. This array and sid21Value, sid21Parameter1 and
	 * sid21Parameter2 equal their sid39 counterparts.
	 */
	static final int sid21Guides[] = {
		536870931, 536870931, 0x30000001, 0x10000001, 0x50000000, 0x30000000, 0x50000000, 0x50000000, 0x30000000, 0x30000001, 
		0x30000001, 0x10000003, 0x50000006, 0x40000000, 0x30000006, 0x50000000, 0x30000012, 0x30000000, 0x30000012, 0x30000000, 
		0x30000012, 0x30000000, 0x30000012, 0x20000000, 0x30000000, 0x30000000, 0x30000000, 0x30000012, 0x30000000, 0x30000012, 
		0x50000000, 0x10000001, 0x30000000
	};
	/**
	 * As a Java int literal, 0xffffd8f0 is -10000. It sits at the same index as 0x2710 (10000) in
	 * sid21Parameter2.
	 */
	static final int sid21Value[] = {
		0, 0xffffd8f0, 323, 2, 2, 2, 323, 6, 6, 322, 
		322, 9, 10, 0, 10, 322, 12, 13, 12, 13, 
		13, 20, 21, 0, 322, 23, 23, 23, 27, 28, 
		322, 322, 31
	};
	static final int sid21Parameter1[] = {
		327, 328, 0, 10, 0, 3, 0, 0, 3, 1, 
		1, 0, 0, 0, 10, 0, 15, 16, 15, 18, 
		15, 16, 15, 14, 12, 16, 18, 24, 16, 24, 
		0, 1, 9
	};
	/**
	 * 0x30d4 is 12500 and 0x2710 is 10000.
	 */
	static final int sid21Parameter2[] = {
		0x30d4, 0x2710, 0x186a0, 3, 3, 0, 2, 3, 0, 0x186a0, 
		0xc350, 0, 10, 12, 0, 14, 6, 0, 3, 0, 
		2, 0, 2, 0, 0, 0, 0, 2, 0, 2, 
		11, 2, 0
	};
	static final int sid21InscribeX[] = new int[0];
	static final int sid21InscribeY[] = new int[0];
	/**
	 * The sets sid22 to sid25 share these codes, so each has eight Params entries.
	 */
	static final short sid22Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	static final short sid22Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid22Params[] = {
		0, 0, 134218050, 0, 134217730, 134218051, 134217731, 134218051
	};
	/**
	 * The same four entries as in sid23, sid24 and sid25.
	 */
	static final int sid22Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x50000000
	};
	/**
	 * Index 3 is 322 here and in sid25, but 323 in sid23 and sid24.
	 */
	static final int sid22Value[] = {
		0, 0, 0, 322
	};
	static final int sid22Parameter1[] = {
		327, 322, 1, 0
	};
	/**
	 * 0xc34f is 49999, one less than 0xc350 (50000).
	 */
	static final int sid22Parameter2[] = {
		0xc34f, 0x186a0, 0, 1
	};
	static final int sid22InscribeX[] = new int[0];
	static final int sid22InscribeY[] = new int[0];
	static final short sid23Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	static final short sid23Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * Holds the same kinds of entries as sid22Params in a different arrangement.
	 */
	static final int sid23Params[] = {
		0, 134217730, 134218050, 0, 0, 134217731, 134218050, 134218051
	};
	static final int sid23Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x50000000
	};
	static final int sid23Value[] = {
		0, 0, 0, 323
	};
	/**
	 * 323 at index 1 matches the 323 in sid23Value at index 3.
	 */
	static final int sid23Parameter1[] = {
		327, 323, 1, 0
	};
	static final int sid23Parameter2[] = {
		0xc34f, 0x186a0, 0, 1
	};
	static final int sid23InscribeX[] = new int[0];
	static final int sid23InscribeY[] = new int[0];
	static final short sid24Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	static final short sid24Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * Another arrangement of the plain zeros and offset entries.
	 */
	static final int sid24Params[] = {
		0, 0, 134218050, 134217730, 0, 134218051, 134218050, 134217731
	};
	static final int sid24Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x50000000
	};
	static final int sid24Value[] = {
		0, 0, 0, 323
	};
	static final int sid24Parameter1[] = {
		327, 323, 1, 0
	};
	static final int sid24Parameter2[] = {
		0xc34f, 0x186a0, 0, 1
	};
	static final int sid24InscribeX[] = new int[0];
	static final int sid24InscribeY[] = new int[0];
	static final short sid25Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	static final short sid25Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * Starts with an offset entry rather than a plain 0.
	 */
	static final int sid25Params[] = {
		134217730, 0, 134217731, 0, 0, 134218051, 134218050, 134218051
	};
	static final int sid25Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x50000000
	};
	static final int sid25Value[] = {
		0, 0, 0, 322
	};
	static final int sid25Parameter1[] = {
		327, 322, 1, 0
	};
	static final int sid25Parameter2[] = {
		0xc34f, 0x186a0, 0, 1
	};
	static final int sid25InscribeX[] = new int[0];
	static final int sid25InscribeY[] = new int[0];
	/**
	 * Codes 2, 1, 4 twice, so sixteen Params entries.
	 */
	static final short sid26Commands[] = {
		2, 1, 4, 2, 1, 4
	};
	static final short sid26Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid26Params[] = {
		0, 134217733, 134217738, 134217735, 134217739, 134217735, 134218050, 134217733, 0, 134217734, 
		134217738, 134217736, 134217739, 134217736, 134218050, 134217734
	};
	static final int sid26Guides[] = {
		536870931, 0x30000001, 0x10000001, 0x40000000, 0x50000000, 0x20000000, 0x50000000, 0x20000000, 0x20000000, 0x10000001, 
		0x20000000, 0x50000000
	};
	static final int sid26Value[] = {
		0, 0, 1, 0, 323, 0, 323, 0, 0, 322, 
		0, 322
	};
	static final int sid26Parameter1[] = {
		327, 323, 1, 0, 0, 1, 0, 3, 4, 1, 
		9, 0
	};
	/**
	 * 0x4e20 is 20000.
	 */
	static final int sid26Parameter2[] = {
		0x4e20, 0x186a0, 3, 2, 3, 0, 1, 0, 0, 3, 
		0, 9
	};
	static final int sid26InscribeX[] = new int[0];
	static final int sid26InscribeY[] = new int[0];
	/**
	 * A code-0 triple, then a code-29 triple: 4 + 6 = 10 Params entries.
	 */
	static final short sid27Commands[] = {
		2, 0, 4, 2, 29, 4
	};
	static final short sid27Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid27Params[] = {
		0, 0, 134218050, 0, 0, 134217730, 134217731, 134218051, 134218050, 134217730
	};
	static final int sid27Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x10000001
	};
	/**
	 * 0xea60 is 60000, a non-zero entry at index 0.
	 */
	static final int sid27Value[] = {
		0xea60, 0, 0, 322
	};
	static final int sid27Parameter1[] = {
		327, 323, 1, 1
	};
	static final int sid27Parameter2[] = {
		0x186a0, 0x186a0, 0, 2
	};
	static final int sid27InscribeX[] = new int[0];
	static final int sid27InscribeY[] = new int[0];
	/**
	 * The same codes as sid27 in the reverse order, 6 + 4 = 10 entries.
	 */
	static final short sid28Commands[] = {
		2, 29, 4, 2, 0, 4
	};
	static final short sid28Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid28Params[] = {
		0, 134217730, 134217731, 0, 134218050, 134217730, 0, 134218051, 134218050, 134218051
	};
	static final int sid28Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x10000001
	};
	static final int sid28Value[] = {
		0, 0, 0, 322
	};
	static final int sid28Parameter1[] = {
		327, 323, 1, 1
	};
	/**
	 * 0xc350 is 50000.
	 */
	static final int sid28Parameter2[] = {
		0xc350, 0x186a0, 0, 2
	};
	static final int sid28InscribeX[] = new int[0];
	static final int sid28InscribeY[] = new int[0];
	/**
	 * Code-0 triples only, so eight Params entries, against fifteen Guides entries.
	 */
	static final short sid29Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	static final short sid29Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid29Params[] = {
		134217739, 0, 134217740, 0, 134217741, 134218051, 134217742, 134218051
	};
	static final int sid29Guides[] = {
		536870931, 0x30000001, 0x10000001, 0x50000000, 0x10000000, 0x50000000, 0x10000001, 0x10000001, 0x70000006, 0x20000000, 
		0x50000000, 0x50000006, 0x70000006, 0x30000006, 0x70000006
	};
	/**
	 * 0x7530 is 30000.
	 */
	static final int sid29Value[] = {
		0x7530, 0, 322, 1, 1, 322, 4, 5, 3, 0, 
		322, 3, 3, 3, 3
	};
	static final int sid29Parameter1[] = {
		327, 322, 1, 0, 0, 0, 2, 2, 7, 8, 
		0, 0, 9, 10, 322
	};
	/**
	 * 70000 at index 0. The 322 at index 12 also appears in sid29Parameter1.
	 */
	static final int sid29Parameter2[] = {
		70000, 0x186a0, 2, 2, 0, 1, 1, 1, 6, 0, 
		8, 10, 322, 0, 9
	};
	static final int sid29InscribeX[] = new int[0];
	static final int sid29InscribeY[] = new int[0];
	/**
	 * Two sid0-style triples, so twelve Params entries.
	 */
	static final short sid30Commands[] = {
		2, 100, 4, 2, 100, 4
	};
	static final short sid30Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * Entries 5 and 11 are 21599999. That sign is the only difference from sid31Params.
	 */
	static final int sid30Params[] = {
		0, 134217732, 134217734, 134217731, 10800000, 21599999, 0, 134217733, 134217734, 134217731, 
		10800000, 21599999
	};
	/**
	 * Equal to sid31Guides, and sid30Value, sid30Parameter1 and sid30Parameter2 equal their sid31
	 * counterparts as well.
	 */
	static final int sid30Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x10000001, 0x20000000, 0x50000000, 0x10000001
	};
	static final int sid30Value[] = {
		0xc350, 0, 0, 1, 0, 323, 322
	};
	static final int sid30Parameter1[] = {
		327, 323, 1, 1, 3, 0, 1
	};
	static final int sid30Parameter2[] = {
		99000, 0x186a0, 0, 2, 0, 3, 2
	};
	static final int sid30InscribeX[] = new int[0];
	static final int sid30InscribeY[] = new int[0];
	static final short sid31Commands[] = {
		2, 100, 4, 2, 100, 4
	};
	static final short sid31Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * Entries 5 and 11 are -21599999, the negatives of sid30's.
	 */
	static final int sid31Params[] = {
		0, 134217732, 134217734, 134217731, 10800000, -21599999, 0, 134217733, 134217734, 134217731, 
		10800000, -21599999
	};
	static final int sid31Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x10000001, 0x20000000, 0x50000000, 0x10000001
	};
	static final int sid31Value[] = {
		0xc350, 0, 0, 1, 0, 323, 322
	};
	static final int sid31Parameter1[] = {
		327, 323, 1, 1, 3, 0, 1
	};
	static final int sid31Parameter2[] = {
		99000, 0x186a0, 0, 2, 0, 3, 2
	};
	static final int sid31InscribeX[] = new int[0];
	static final int sid31InscribeY[] = new int[0];
	static final short sid32Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	static final short sid32Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid32Params[] = {
		0, 0, 134218050, 134217731, 0, 134217730, 134218050, 134218051
	};
	static final int sid32Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x50000000
	};
	/**
	 * 28569 here is one below sid8's 28570.
	 */
	static final int sid32Value[] = {
		28569, 0, 0, 323
	};
	static final int sid32Parameter1[] = {
		327, 323, 1, 0
	};
	static final int sid32Parameter2[] = {
		0x186a0, 0x186a0, 0, 1
	};
	static final int sid32InscribeX[] = new int[0];
	static final int sid32InscribeY[] = new int[0];
	static final short sid33Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	static final short sid33Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid33Params[] = {
		0, 134217730, 134218050, 0, 0, 134218051, 134218050, 134217731
	};
	static final int sid33Guides[] = {
		536870931, 0x30000001, 0x20000000, 0x50000000
	};
	static final int sid33Value[] = {
		0, 0, 0, 323
	};
	static final int sid33Parameter1[] = {
		327, 323, 1, 0
	};
	/**
	 * 71431 and sid32's 28569 add up to 100000 (0x186a0).
	 */
	static final int sid33Parameter2[] = {
		71431, 0x186a0, 0, 1
	};
	static final int sid33InscribeX[] = new int[0];
	static final int sid33InscribeY[] = new int[0];
	/**
	 * Codes 2, 0, 4 twice, with sid34Steps tripling the code-0 positions.
	 */
	static final short sid34Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	/**
	 * A step of 3 makes each half 2 + 3×2 = 8 entries, for 16 in total.
	 */
	static final short sid34Steps[] = {
		1, 3, 1, 1, 3, 1
	};
	static final int sid34Params[] = {
		0, 134217733, 134217731, 0, 134217732, 0, 134218050, 134217733, 0, 134217734, 
		134217731, 134218051, 134217732, 134218051, 134218050, 134217734
	};
	static final int sid34Guides[] = {
		536870931, 0x10000001, 0x30000001, 0x20000000, 0x50000000, 0x20000000, 0x50000000
	};
	/**
	 * 14286 at index 0.
	 */
	static final int sid34Value[] = {
		14286, 322, 0, 0, 322, 0, 323
	};
	static final int sid34Parameter1[] = {
		327, 1, 323, 1, 0, 2, 0
	};
	static final int sid34Parameter2[] = {
		0xc350, 3, 0x186a0, 0, 1, 0, 2
	};
	static final int sid34InscribeX[] = new int[0];
	static final int sid34InscribeY[] = new int[0];
	/**
	 * Same codes as sid8, but with uneven steps.
	 */
	static final short sid35Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	/**
	 * Only the first code-0 position is doubled, so the halves need 6 and 4 entries, for 10 in
	 * total.
	 */
	static final short sid35Steps[] = {
		1, 2, 1, 1, 1, 1
	};
	static final int sid35Params[] = {
		0, 134217729, 134217730, 0, 134218050, 134217729, 0, 134218051, 134218050, 134218051
	};
	/**
	 * Only three entries.
	 */
	static final int sid35Guides[] = {
		536870931, 0x30000001, 0x10000001
	};
	static final int sid35Value[] = {
		0, 0, 322
	};
	static final int sid35Parameter1[] = {
		327, 323, 1
	};
	static final int sid35Parameter2[] = {
		0x186a0, 0x186a0, 2
	};
	static final int sid35InscribeX[] = new int[0];
	static final int sid35InscribeY[] = new int[0];
	static final short sid36Commands[] = {
		2, 0, 4, 2, 0, 4
	};
	/**
	 * Here only the second code-0 position is doubled, so the count is 4 + 6 = 10.
	 */
	static final short sid36Steps[] = {
		1, 1, 1, 1, 2, 1
	};
	static final int sid36Params[] = {
		0, 0, 134218050, 0, 0, 134217729, 134217730, 134218051, 134218050, 134217729
	};
	static final int sid36Guides[] = {
		536870931, 0x30000001, 0x10000001
	};
	static final int sid36Value[] = {
		0, 0, 322
	};
	static final int sid36Parameter1[] = {
		327, 323, 1
	};
	static final int sid36Parameter2[] = {
		0x186a0, 0x186a0, 2
	};
	static final int sid36InscribeX[] = new int[0];
	static final int sid36InscribeY[] = new int[0];
	/**
	 * Codes 2, 1, 4 twice with single steps, so sixteen Params entries.
	 */
	static final short sid37Commands[] = {
		2, 1, 4, 2, 1, 4
	};
	static final short sid37Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	static final int sid37Params[] = {
		134217741, 134217730, 134217745, 134217732, 134217746, 134217733, 134217743, 134217730, 134217747, 134217734, 
		134217749, 134217735, 134217750, 134217736, 134217748, 134217734
	};
	/**
	 * Its first seventeen entries equal sid21Guides'. It is equal in full to sid38Guides, and
	 * sid37Value, sid37Parameter1 and sid37Parameter2 equal their sid38 counterparts as well.
	 */
	static final int sid37Guides[] = {
		536870931, 536870931, 0x30000001, 0x10000001, 0x50000000, 0x30000000, 0x50000000, 0x50000000, 0x30000000, 0x30000001, 
		0x30000001, 0x10000003, 0x50000006, 0x40000000, 0x30000006, 0x50000000, 0x30000012, 0x30000000, 0x30000012, 0x20000000, 
		0x30000000, 0x30000000, 0x30000012, 0x50000000, 0x10000001, 0x30000000
	};
	static final int sid37Value[] = {
		0, 0xffffd8f0, 323, 2, 2, 2, 323, 6, 6, 322, 
		322, 9, 10, 0, 10, 322, 12, 13, 17, 0, 
		322, 19, 21, 322, 322, 24
	};
	static final int sid37Parameter1[] = {
		327, 328, 0, 10, 0, 3, 0, 0, 3, 1, 
		1, 0, 0, 0, 10, 0, 15, 16, 15, 14, 
		12, 16, 20, 0, 1, 9
	};
	/**
	 * 0x4e20 is 20000, where sid21 has 0x30d4 (12500).
	 */
	static final int sid37Parameter2[] = {
		0x4e20, 0x2710, 0x186a0, 3, 3, 0, 2, 3, 0, 0x186a0, 
		0xc350, 0, 10, 12, 0, 14, 3, 0, 2, 0, 
		0, 0, 2, 11, 2, 0
	};
	static final int sid37InscribeX[] = new int[0];
	static final int sid37InscribeY[] = new int[0];
	static final short sid38Commands[] = {
		2, 1, 4, 2, 1, 4
	};
	static final short sid38Steps[] = {
		1, 1, 1, 1, 1, 1
	};
	/**
	 * Differs from sid37Params only in the order of some offset entries, such as 134217733 and
	 * 134217732 at indices 3 and 5.
	 */
	static final int sid38Params[] = {
		134217741, 134217730, 134217745, 134217733, 134217746, 134217732, 134217743, 134217730, 134217747, 134217734, 
		134217749, 134217736, 134217750, 134217735, 134217748, 134217734
	};
	static final int sid38Guides[] = {
		536870931, 536870931, 0x30000001, 0x10000001, 0x50000000, 0x30000000, 0x50000000, 0x50000000, 0x30000000, 0x30000001, 
		0x30000001, 0x10000003, 0x50000006, 0x40000000, 0x30000006, 0x50000000, 0x30000012, 0x30000000, 0x30000012, 0x20000000, 
		0x30000000, 0x30000000, 0x30000012, 0x50000000, 0x10000001, 0x30000000
	};
	static final int sid38Value[] = {
		0, 0xffffd8f0, 323, 2, 2, 2, 323, 6, 6, 322, 
		322, 9, 10, 0, 10, 322, 12, 13, 17, 0, 
		322, 19, 21, 322, 322, 24
	};
	static final int sid38Parameter1[] = {
		327, 328, 0, 10, 0, 3, 0, 0, 3, 1, 
		1, 0, 0, 0, 10, 0, 15, 16, 15, 14, 
		12, 16, 20, 0, 1, 9
	};
	static final int sid38Parameter2[] = {
		0x4e20, 0x2710, 0x186a0, 3, 3, 0, 2, 3, 0, 0x186a0, 
		0xc350, 0, 10, 12, 0, 14, 3, 0, 2, 0, 
		0, 0, 2, 11, 2, 0
	};
	static final int sid38InscribeX[] = new int[0];
	static final int sid38InscribeY[] = new int[0];
	static final short sid39Commands[] = {
		2, 1, 4, 2, 1, 4
	};
	/**
	 * The same steps as sid21, so 28 Params entries.
	 */
	static final short sid39Steps[] = {
		1, 2, 1, 1, 2, 1
	};
	/**
	 * Shares its layout with sid21Params, but uses other offsets at several indices, such as
	 * 134217733 at index 3.
	 */
	static final int sid39Params[] = {
		134217741, 134217730, 134217745, 134217733, 134217747, 134217732, 134217748, 134217730, 134217749, 134217733, 
		134217750, 134217732, 134217743, 134217730, 134217751, 134217734, 134217753, 134217736, 134217754, 134217735, 
		134217755, 134217734, 134217756, 134217736, 134217757, 134217735, 134217752, 134217734
	};
	static final int sid39Guides[] = {
		536870931, 536870931, 0x30000001, 0x10000001, 0x50000000, 0x30000000, 0x50000000, 0x50000000, 0x30000000, 0x30000001, 
		0x30000001, 0x10000003, 0x50000006, 0x40000000, 0x30000006, 0x50000000, 0x30000012, 0x30000000, 0x30000012, 0x30000000, 
		0x30000012, 0x30000000, 0x30000012, 0x20000000, 0x30000000, 0x30000000, 0x30000000, 0x30000012, 0x30000000, 0x30000012, 
		0x50000000, 0x10000001, 0x30000000
	};
	static final int sid39Value[] = {
		0, 0xffffd8f0, 323, 2, 2, 2, 323, 6, 6, 322, 
		322, 9, 10, 0, 10, 322, 12, 13, 12, 13, 
		13, 20, 21, 0, 322, 23, 23, 23, 27, 28, 
		322, 322, 31
	};
	static final int sid39Parameter1[] = {
		327, 328, 0, 10, 0, 3, 0, 0, 3, 1, 
		1, 0, 0, 0, 10, 0, 15, 16, 15, 18, 
		15, 16, 15, 14, 12, 16, 18, 24, 16, 24, 
		0, 1, 9
	};
	static final int sid39Parameter2[] = {
		0x30d4, 0x2710, 0x186a0, 3, 3, 0, 2, 3, 0, 0x186a0, 
		0xc350, 0, 10, 12, 0, 14, 6, 0, 3, 0, 
		2, 0, 2, 0, 0, 0, 0, 2, 0, 2, 
		11, 2, 0
	};
	/**
	 * Stays empty like every other Inscribe array in this class.
	 */
	static final int sid39InscribeX[] = new int[0];
	static final int sid39InscribeY[] = new int[0];
}
