/*
 * Reads a bitmap image body: width, height, stride, pixel format and a data type at offsets 0 to
 * 16, with the data from byte 20. Only compressed data is copied into the inherited blob; pixel
 * data is logged and left unread.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.WBFStream;

class EmfPlusImageBitmap extends EmfPlusImage {
	int width;
	int height;
	int stride;
	int pixelFormat;
	int type;
	/**
	 * size counts bytes from offset and excludes the parent image header, which the caller has
	 * already subtracted.
	 */
	EmfPlusImageBitmap(WBFStream stream, int offset,int size) {
		width = stream.getInt(offset);
		height = stream.getInt(offset+4);
		stride = stream.getInt(offset+8);
		pixelFormat = stream.getInt(offset+12);
		type = stream.getInt(offset+16);
		final int bitmapDataOffset = 20;
		switch ( type ) {
		case 0: // pixel data
			Log.logPrintf(Blip.debug(1), "Processing EMF+ \"Pixel\" image: %dx%d; stride: %d\n", width, height, stride );
			break;
		case 1: // compressed data
			Log.logPrintf(Blip.debug(1), "Handling EMF+ compressed image data\n");
			// A size under 20 would otherwise give a negative array length.
			if ( size < bitmapDataOffset ) {
				Log.logPrintf(1, "Invalid EMF+ Image Bitmap size: %d\n", size );
				break;
			}
			// A size of 120 copies the 100 bytes that follow the fixed fields.
			this.blob = new byte[ size - bitmapDataOffset];
			stream.getBytes(offset+bitmapDataOffset, this.blob, 0, size-bitmapDataOffset);
			Log.logPrintf(Blip.debug(1), "Image data contains %d bytes\n", blob.length);
			break;
		default:
			Log.logPrintf(1, "Invalid EMF+ Image Bitmap type encountered: 0x%02x\n", type );
		}
	}
}
