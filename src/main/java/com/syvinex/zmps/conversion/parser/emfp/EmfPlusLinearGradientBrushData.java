/*
 * Reads linear gradient brush data in order: flags, wrap mode, a bounding rectangle, start and end
 * colors and 8 reserved bytes, then optional parts chosen by flag bits. The offset moves forward
 * after each part, so each optional block's position depends on the blocks before it.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

public class EmfPlusLinearGradientBrushData extends EmfPlusBrushData {
	int flags;
	int wrapMode;
	EmfPlusRectF rectF;
	public EmfPlusARGB startColor;
	public EmfPlusARGB endColor;
	

	EmfPlusLinearGradientBrushData( WBFStream stream, int offset ) {
		flags = stream.getInt(offset);
		offset += 4;
		wrapMode = stream.getInt(offset);
		offset += 4;
		rectF = new EmfPlusRectF(stream, offset );
		offset += rectF.sizeOf();
		startColor = new EmfPlusARGB(stream,offset);
		offset += 4;
		endColor = new EmfPlusARGB(stream,offset);
		offset += 4;
		offset += 8; //skip reserved fields
		// Flag 0x02 adds a 24-byte transform matrix.
		if ( (flags&0x02) != 0 ) {
			transform = new EmfPlusTransformMatrix( stream, offset );
			offset += 24;
		}
		// Flag 0x04 reads a blend color table and then no factor tables; otherwise 0x08 and 0x10
		// choose horizontal, vertical or both factor tables, horizontal first. Flags 0x1A read the
		// matrix, then the horizontal table, then the vertical table.
		if ( (flags&0x04) != 0 ) {
			blendColors = new EmfPlusBlendColors( stream, offset );
			offset += blendColors.sizeOf();
		} else if ( (flags&0x18) == 0x18 ) { // both horizontal and vertical factors
			blendFactorsH = new EmfPlusBlendFactors( stream, offset );
			offset += blendFactorsH.sizeOf();
			blendFactorsV = new EmfPlusBlendFactors( stream, offset );
			offset += blendFactorsV.sizeOf();
		} else if ( (flags&0x08) != 0 ) {
			blendFactorsH = new EmfPlusBlendFactors( stream, offset);
			offset += blendFactorsH.sizeOf();
		} else if ( (flags&0x10) != 0 ) {
			blendFactorsV = new EmfPlusBlendFactors( stream, offset);
			offset += blendFactorsV.sizeOf();
		}
		// Bit 0x80 marks gamma correction.
		gammaCorrected = (flags&0x80) != 0;
	}
}
