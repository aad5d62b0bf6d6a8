package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;

public class ParseBlips {
	int debugFlags=0;  // Control debugging out put for BLIPs
	public static int [] missingCounts = null;
	private static final String[] missingNames = {
		"Metafile other", "Metafile polygon", "Metafile polyline",
		"Metafile lineto", "Metafile text", "Metafile bitmap", "Metafile EMF+"
	};
	public static final int missingOther = 0, missingPolygon = 1,
		missingPolyline = 2, missingLineto = 3, missingText = 4,
		missingBitmap = 5, missingEmfPlus = 6;

	private ContentBuffer cb;
	WBFStream delayStream;
	/**
	 * Slot 0 is unused because BLIPs are numbered from 1, so at most 1999 can be registered.
	 */
	private int BLIPCT = 2000;
	WBFStream[] fbse_streams = new WBFStream[BLIPCT];
	int[] fbse_bases = new int[BLIPCT];
	private int blipCt=1;

	public ParseBlips(ContentBuffer cb, WBFStream delayStream) {

		this.cb = cb;
		this.delayStream = delayStream;
		// BLIP numbers start again with each store, and a cached Blip draws into the content
		// buffer it was made with: pictures cached by an earlier pass must not be reused.
		Blip.jobEnd();
		init();
	}

	private void init() {
		for (int i = 0; i < BLIPCT; ++i) {
			fbse_streams[i] = null;
			fbse_bases[i] = -1;
		}

		if (missingCounts == null)
			missingCounts = MissingFeatures.registerUnimplemented(missingNames);
	}

	/* Scan the records from pos to lim, looking for the FBSE's.
	* Accumulates BLIPs, numbered from 1.
	*/
	void registerFBSEs(WBFStream stream, int pos, int lim) {
		while (pos < lim) {
			// Each record starts with an 8-byte header: flags with the record type in the high 16
			// bits, then the body size.
			int flags = stream.getInt(pos); pos+=4;
			int sz = stream.getInt(pos); pos+=4;
			int fbt = (flags >> 16)&0xffff;
			if (fbt != 0xf007)
				throw new ConversionException("Non-FBSE record");
			if (blipCt >= BLIPCT)
				throw new ConversionException("Too many FBSE records");
			// The base is read only for logging; the stored position is the record header start.
			int blip_base = stream.getInt(pos+28);
			Log.logPrintf(debug(1), "Scanned FBSE %d base=%d\n", blipCt, blip_base);
			fbse_streams[blipCt] = stream;
			fbse_bases[blipCt] = pos - 8;
			++blipCt;
			pos += sz;
		}
		// A record body that runs past lim means the sizes are inconsistent.
		if (pos > lim)
			throw new ConversionException("BLIP scan length error");
	}

	/** Convert this BLIP.
	 * @return true if converted ok.
	 */
	boolean convertFBSE(ShapeProperties shapeProps) {
		
		if (shapeProps.blipNum < 1 || shapeProps.blipNum >= blipCt
				|| fbse_streams[shapeProps.blipNum] == null)
			return false;
		WBFStream fbse_stream = fbse_streams[shapeProps.blipNum];
		int fbse_p = fbse_bases[shapeProps.blipNum];
		int flags = fbse_stream.getInt(fbse_p); fbse_p+=4;
		int sz = fbse_stream.getInt(fbse_p); fbse_p+=4;
		int fbt = (flags >> 16)&0xffff;
		if (fbt != 0xf007)
			throw new ConversionException("convertFBSE expected 0xf007");
		WBFStream blip_stream;
		int blip_p;
		// An FBSE body longer than 36 bytes holds the BLIP inline; otherwise the offset at body+28
		// points into the delay stream.
		if (sz > 36) {
			// Blip data follows the FBSE record
			blip_stream = fbse_stream;
			blip_p = fbse_p + 36;
		} else {
			// Delayed blip data
			blip_stream = delayStream;
			blip_p = fbse_stream.getInt(fbse_p + 28);
		}

		
		// BLIPs are cached by number, so later shapes reuse the parsed Blip.
		Blip blip = Blip.copyFromCache(new Integer(shapeProps.blipNum));
		if (blip == null) {
			blip = new Blip(blip_stream, cb, blip_p);
			Blip.addToCache(new Integer(shapeProps.blipNum), blip);
		}
		

		return blip.convert(shapeProps.drawing, false, null, null);
		
	}

	/** Log level for debug output: 2 if any of flags f are set, else 0.
	 */
	private int debug(int f) {
		if ((f & debugFlags) != 0)
			return 2;
		return 0;

	}
	/** reset some static vars.
	 *
	 */
	public static void resetStatics() {
		// Throws if no ParseBlips was constructed yet, since missingCounts is set in init.
		for (int i = 0; i < missingCounts.length; ++i)
			missingCounts[i] = 0;
	}
}
