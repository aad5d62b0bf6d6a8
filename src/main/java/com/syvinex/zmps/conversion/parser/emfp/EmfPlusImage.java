/*
 * Reads an image object header, a version and an image type, and keeps the image bytes in blob.
 * Bitmaps go to the bitmap reader, which fills blob only for compressed data; metafile bytes are
 * copied directly after a size check. On an unhandled type or a bad size blob stays null, so
 * callers have to test it.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.RecolorProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.WBFStream;

public class EmfPlusImage {
	int version;
	int imageType;
	public byte[] blob;
	
	EmfPlusImage() {
	}

	public EmfPlusImage(WBFStream stream, int offset, int size, RecolorProperties recolor ) {
		version = stream.getInt(offset);
		imageType = stream.getInt(offset + 4 );
		switch ( imageType ) {
		case 1: // bitmap
			{
				Log.logPrintf(Blip.debug(1), "Got EMF+ Image data\n");
				EmfPlusImageBitmap bitmapData = new EmfPlusImageBitmap(stream,offset+8,size-8); // sub 8 for version and imageType
				blob = bitmapData.blob;
			}
			break;
		case 2: // metafile
			{
				Log.logPrintf(Blip.debug(1), "Got EMF+ Metafile data\n");
				int type = stream.getInt(offset+8);
				// Metafile layout after the header: type at byte 8, data size at 12, data normally
				// from byte 16.
				int metaFileDataSize = stream.getInt(offset+12);
				int metaFileDataOffset = 16;
				switch (type) {
					case 1:
						Log.logPrintf(Blip.debug(4), "Got %d bytes of EMF+ WMF data (experimental)\n", metaFileDataSize );
						break;
					case 2:
						// Type 2 skips 24 more bytes, so its data starts at byte 40; types outside
						// 1 to 5 keep offset 16.
						metaFileDataOffset += 24;
						Log.logPrintf(2, "Got %d bytes of EMF+ WMF Placeable data (experimental)\n", metaFileDataSize );
						break;
					case 3:
						Log.logPrintf(Blip.debug(1), "Got %d bytes of EMF+ EMF data\n", metaFileDataSize );
						break;
					case 4:
						Log.logPrintf(Blip.debug(1), "Got %d bytes of EMF+ Only data\n", metaFileDataSize );
						break;
					case 5:
						Log.logPrintf(Blip.debug(1), "Got %d bytes of EMF+ Dual data\n", metaFileDataSize );
						break;
				}
				// The data has to fit in what remains of the object: with size 100, type 3 allows
				// up to 84 bytes and type 2 up to 60. Failing the check breaks out of the outer
				// switch with blob null.
				if ( metaFileDataSize < 0 || metaFileDataSize > size - metaFileDataOffset ) {
					Log.logPrintf(1, "Invalid EMF+ Metafile data size: %d\n", metaFileDataSize );
					break;
				}
				this.blob = new byte[ metaFileDataSize ];
				stream.getBytes(offset+metaFileDataOffset, blob, 0, metaFileDataSize );
			}
			break;
		default:
			Log.logPrintf(1,"Unable to process EMF+ Image type 0x%2x\n", imageType);
			break;
		}
	}
}
