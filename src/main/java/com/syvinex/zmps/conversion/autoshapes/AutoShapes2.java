// Built from the tables in this package: ShapeDefs.txt, the input of ShapeGenerator.java, is not
// available, so each legacy shape 101..202 takes the DrawingML preset geometry of the same shape
// number (the numbering of ShapeNamesX), and is null where no preset exists. DrawingProperties
// therefore draws shapes 101..202 as DrawingML shapes.
package	com.syvinex.zmps.conversion.autoshapes;

import	com.syvinex.zmps.conversion.layout.GeometryProperties;

/**
 * The entry for shape n is shapes2[n - 101], and a non-null entry is AutoShapesX2.shapesX2[n -
 * 93]. For example, shape 176 is shapes2[75], which is shapesX2[83]. The entries are references to
 * the same GeometryProperties objects as in AutoShapesX2, not copies, so changing one affects both
 * tables. A null entry means no geometry, and readers have to test for it. Keep the order:
 * removing a line shifts every later shape number.
 */
public class AutoShapes2 {
	// This is the array with the precompiled geometries
	public static final GeometryProperties shapes2[] = {
		AutoShapesX2.shapesX2[8], // SID=101
		AutoShapesX2.shapesX2[9], // SID=102
		AutoShapesX2.shapesX2[10], // SID=103
		AutoShapesX2.shapesX2[11], // SID=104
		AutoShapesX2.shapesX2[12], // SID=105
		AutoShapesX2.shapesX2[13], // SID=106
		AutoShapesX2.shapesX2[14], // SID=107
		AutoShapesX2.shapesX2[15], // SID=108
		AutoShapesX2.shapesX2[16], // SID=109
		AutoShapesX2.shapesX2[17], // SID=110
		AutoShapesX2.shapesX2[18], // SID=111
		AutoShapesX2.shapesX2[19], // SID=112
		AutoShapesX2.shapesX2[20], // SID=113
		AutoShapesX2.shapesX2[21], // SID=114
		AutoShapesX2.shapesX2[22], // SID=115
		AutoShapesX2.shapesX2[23], // SID=116
		AutoShapesX2.shapesX2[24], // SID=117
		AutoShapesX2.shapesX2[25], // SID=118
		AutoShapesX2.shapesX2[26], // SID=119
		AutoShapesX2.shapesX2[27], // SID=120
		AutoShapesX2.shapesX2[28], // SID=121
		AutoShapesX2.shapesX2[29], // SID=122
		AutoShapesX2.shapesX2[30], // SID=123
		AutoShapesX2.shapesX2[31], // SID=124
		AutoShapesX2.shapesX2[32], // SID=125
		AutoShapesX2.shapesX2[33], // SID=126
		AutoShapesX2.shapesX2[34], // SID=127
		AutoShapesX2.shapesX2[35], // SID=128
		AutoShapesX2.shapesX2[36], // SID=129
		AutoShapesX2.shapesX2[37], // SID=130
		AutoShapesX2.shapesX2[38], // SID=131
		AutoShapesX2.shapesX2[39], // SID=132
		AutoShapesX2.shapesX2[40], // SID=133
		AutoShapesX2.shapesX2[41], // SID=134
		AutoShapesX2.shapesX2[42], // SID=135
		null, // SID=136
		null, // SID=137
		null, // SID=138
		null, // SID=139
		null, // SID=140
		null, // SID=141
		null, // SID=142
		null, // SID=143
		null, // SID=144
		null, // SID=145
		null, // SID=146
		null, // SID=147
		null, // SID=148
		null, // SID=149
		null, // SID=150
		null, // SID=151
		null, // SID=152
		null, // SID=153
		null, // SID=154
		null, // SID=155
		null, // SID=156
		null, // SID=157
		null, // SID=158
		null, // SID=159
		null, // SID=160
		null, // SID=161
		null, // SID=162
		null, // SID=163
		null, // SID=164
		null, // SID=165
		null, // SID=166
		null, // SID=167
		null, // SID=168
		null, // SID=169
		null, // SID=170
		null, // SID=171
		null, // SID=172
		null, // SID=173
		null, // SID=174
		null, // SID=175
		AutoShapesX2.shapesX2[83], // SID=176
		AutoShapesX2.shapesX2[84], // SID=177
		null, // SID=178
		null, // SID=179
		null, // SID=180
		null, // SID=181
		AutoShapesX2.shapesX2[89], // SID=182
		AutoShapesX2.shapesX2[90], // SID=183
		AutoShapesX2.shapesX2[91], // SID=184
		AutoShapesX2.shapesX2[92], // SID=185
		AutoShapesX2.shapesX2[93], // SID=186
		AutoShapesX2.shapesX2[94], // SID=187
		AutoShapesX2.shapesX2[95], // SID=188
		AutoShapesX2.shapesX2[96], // SID=189
		AutoShapesX2.shapesX2[97], // SID=190
		AutoShapesX2.shapesX2[98], // SID=191
		AutoShapesX2.shapesX2[99], // SID=192
		AutoShapesX2.shapesX2[100], // SID=193
		AutoShapesX2.shapesX2[101], // SID=194
		AutoShapesX2.shapesX2[102], // SID=195
		AutoShapesX2.shapesX2[103], // SID=196
		AutoShapesX2.shapesX2[104], // SID=197
		AutoShapesX2.shapesX2[105], // SID=198
		AutoShapesX2.shapesX2[106], // SID=199
		AutoShapesX2.shapesX2[107], // SID=200
		null, // SID=201
		null, // SID=202
	};
}
