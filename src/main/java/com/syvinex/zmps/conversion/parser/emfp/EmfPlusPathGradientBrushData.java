/*
 * Reads a path gradient brush sequentially from the given offset, advancing a local cursor past
 * each part, so where each optional part lies depends on the flags and counts read before it. The
 * boundary is either an EmfPlusPath (flag 0x01, preceded by its byte size) or a counted list of
 * float points. The optional transform, blend colours or horizontal blend factors and focus scales
 * follow it. transform, blendColors, blendFactorsH and gammaCorrected are inherited fields.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

import java.util.ArrayList;

// [MS-EMFPLUS] 2.2.2.29 EmfPlusPathGradientBrushData Object
public class EmfPlusPathGradientBrushData extends EmfPlusBrushData {
	int flags;
	int wrapMode;
	public EmfPlusARGB centerColor;
	public EmfPlusPointF centerPoint;
	public int surroundingColorCount;
	public ArrayList<EmfPlusARGB> surroundingColors = new ArrayList<EmfPlusARGB>();
	public EmfPlusPath boundaryPath;
	public EmfPlusPointF[] boundaryPoints;
	public float focusScaleX = 0, focusScaleY = 0;

	EmfPlusPathGradientBrushData(WBFStream stream, int offset) {
		flags = stream.getInt(offset);
		offset += 4;
		wrapMode = stream.getInt(offset);
		offset += 4;
		centerColor = new EmfPlusARGB(stream, offset);
		offset += 4;
		centerPoint = new EmfPlusPointF(stream, offset);
		offset += 8;
		surroundingColorCount = stream.getInt(offset);
		offset += 4;
		for (int i = 0; i < surroundingColorCount; i++) {
			surroundingColors.add(new EmfPlusARGB(stream, offset));
			offset += 4;
		}
		// The path's size field, not its point count, moves the cursor, so the path's
		// variable-length encoding need not be measured here; a size of 40 puts the next part at
		// offset + 44.
		if ((flags & 0x01) != 0) { // boundary is a path
			int pathSize = stream.getInt(offset);
			boundaryPath = new EmfPlusPath(stream, offset + 4);
			offset += 4 + pathSize;
		} else { // boundary is a list of points
			int count = stream.getInt(offset);
			offset += 4;
			boundaryPoints = new EmfPlusPointF[count];
			for (int i = 0; i < count; i++) {
				boundaryPoints[i] = new EmfPlusPointF(stream, offset);
				offset += 8;
			}
		}
		if ((flags & 0x02) != 0) {
			transform = new EmfPlusTransformMatrix(stream, offset);
			offset += 24;
		}
		// Blend colours take precedence: when bit 0x04 is set the blend factors are not read, even
		// if bit 0x08 is also set.
		if ((flags & 0x04) != 0) {
			blendColors = new EmfPlusBlendColors(stream, offset);
			offset += blendColors.sizeOf();
		} else if ((flags & 0x08) != 0) {
			blendFactorsH = new EmfPlusBlendFactors(stream, offset);
			offset += blendFactorsH.sizeOf();
		}
		// The leading count is skipped rather than read: the two floats come from +4 and +8, and
		// 12 bytes are consumed in all.
		if ((flags & 0x40) != 0) { // focus scales: count (2), x, y
			focusScaleX = stream.getFloat(offset + 4);
			focusScaleY = stream.getFloat(offset + 8);
			offset += 12;
		}
		gammaCorrected = (flags & 0x80) != 0;
	}
}
