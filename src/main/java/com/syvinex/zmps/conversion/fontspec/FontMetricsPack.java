/*
 * Compacts a code-to-destination map into a byte blob and expands it back into range tables on a
 * FontCodings. packMap1 turns each run of consecutive destinations into a triple of source gap,
 * first destination and length, written as variable-length integers after a two-byte header;
 * unpackMap1 reads the triples back and cross-checks the 16-bit and 32-bit lookups. unpackInt
 * reads through the static readData and readIndex, which unpackMap1 sets first, and report logs
 * the static totals and maxima.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.FontCodeConversion;
import com.syvinex.zmps.conversion.emitter.FontCodings;

public class FontMetricsPack {
		
	static int tot_mapCt=0;
	static int tot_rangeCt=0;
	static int tot_lb_sz=0;
	static int max_source = 0;
	static int max_dest = 0;
	static int max_count = 0;

	
	private static byte []readData;
	private static int readIndex;
	
	/**
	 * Entries of -1 have no destination and are skipped. Example: {-1,-1,5,6,7,-1,9} gives the
	 * triples (2,5,3) and (1,9,1), six one-byte values, so with the header the blob is 8 bytes. An
	 * empty map still yields the 2-byte header.
	 */
	static byte[] packMap1(int map32[]) {
		byte[]lb = null;
		int lbIndex = 0;
		// first pass measures the size, second pass fills the buffer
		for (;;) {
			int currentSource = 0;
			int s = 0;
			while (s < map32.length) {
				while(s < map32.length && map32[s] == -1) s++;
				if (s==map32.length)
					break;
				int rangeSource = s;
				int skip = rangeSource - currentSource;
				int rangeDest = map32[s];
				int rangeCount = 0;
				int d = rangeDest;
				while (s < map32.length && map32[s] == d) {
					s++;
					d++;
					rangeCount++;
				}
				lbIndex = appendPackedInt(lb,lbIndex, skip);
				lbIndex = appendPackedInt(lb,lbIndex, rangeDest);
				lbIndex = appendPackedInt(lb,lbIndex, rangeCount);
				tot_rangeCt++;
				tot_mapCt += rangeCount;
				currentSource = rangeSource + rangeCount;
				if (rangeSource > max_source)
					max_source = rangeSource;
				if (rangeDest > max_dest)
					max_dest = rangeDest;
				if (rangeCount > max_count)
					max_count = rangeCount;	
			}
			if (lb != null)
				break;
			// The measuring pass ran with lb null, so lbIndex is the packed size; two extra bytes
			// hold the header, and the loop repeats to write into this buffer.
			lb = new byte[lbIndex + 2];
			lbIndex = 0;
			lb[lbIndex++] = 'M';
			lb[lbIndex++] = '1';
		}
		if (lb != null)
			tot_lb_sz += lb.length;
		return lb;
	}
	
	public static void unpackMap1(FontCodings fontCodings, byte[] lb) {
		if (lb[0] != 'M' || lb[1] != '1')
			throw new ConversionException("mismatched pack type");
		readData = lb;
		readIndex = 2;
		int rangeCt = 0;
		// This first pass only counts triples so the arrays can be sized exactly.
		while (readIndex < lb.length) {
			unpackInt(); // source skip
			unpackInt(); // destination start
			unpackInt(); // range count
			rangeCt++;
		}
		if (readIndex != lb.length)
			throw new ConversionException("unpack length mismatch");
		int sources[] = new int[rangeCt];
		short dests[] = new short[rangeCt];
		short counts[] = new short[rangeCt];
		readIndex = 2;
		rangeCt = 0;
		int currentSource = 0;
		while (readIndex < lb.length) {
			int k = unpackInt(); // source skip
			int d = unpackInt(); // destination start
			int c = unpackInt(); // range count
			// Skips are relative to the end of the previous range, so a running source rebuilds
			// absolute starts: for (2,5,3),(1,9,1) the starts are 2 and 6.
			currentSource += k;
			sources[rangeCt] = currentSource;
			dests[rangeCt] = (short)d;
			counts[rangeCt] = (short)c;
			rangeCt++;
			currentSource += c;
		}
		// That's a more compact table, now test against entire map
		  fontCodings.mapSources32 = sources;
		  fontCodings.mapDests32 = dests;
		  fontCodings.mapCounts32 = counts;
		  // Zero if the data held no ranges.
		  int sLimit = rangeCt == 0 ? 0 : sources[rangeCt - 1] + counts[rangeCt - 1];
		  if (sLimit > 0x10000)
			  sLimit = 0x10000;
		// Every code point below the end of the last range, capped at 0x10000, is looked up both
		// ways; only positive 16-bit results are compared, and a mismatch is only logged.
		for (int u = 0 ; u < sLimit; u++) {
			int glind16 = FontCodeConversion.uni2glind(fontCodings,(char)u);
			if (glind16 > 0) {
				int glind32 = FontCodeConversion.uni2glind32(fontCodings,u);
				if (glind16 != glind32) {
					Log.logPrintf(1,"Mismatch u=%d %d %d\n", u, glind16, glind32);
				}
			}
		}
	}
	
	private static int appendPackedByte(byte[] lb, int lbIndex, byte val) {
		if (lb != null)
			lb[lbIndex] = val;
		++lbIndex;
		return lbIndex;
	}
	
	private static int appendPackedInt(byte[] lb, int lbIndex, int val) {
		// Values must fit in 21 bits because at most three 7-bit groups are written, most
		// significant first, with the high bit set on every byte but the last. Example: 300
		// becomes 0x82 then 0x2C.
		if (val < 0 || val >= (1<<21))
			throw new ConversionException("pack value");
		if (val >= (1<<14)) {
			int v = (val >> 14) & 0x7f;
			lbIndex = appendPackedByte(lb, lbIndex, (byte)(v | 0x80));
			v = (val >> 7) & 0x7f;
			lbIndex = appendPackedByte(lb, lbIndex, (byte)(v | 0x80));
			v = val & 0x7f;
			lbIndex = appendPackedByte(lb, lbIndex, (byte)v);
		}
		else if (val >= (1<<7)) {
			int v = (val >> 7) & 0x7f;
			lbIndex = appendPackedByte(lb, lbIndex, (byte)(v | 0x80));
			v = val & 0x7f;
			lbIndex = appendPackedByte(lb, lbIndex, (byte)v);
		}
		else
			lbIndex = appendPackedByte(lb, lbIndex, (byte)val);
		return lbIndex;	
	}
	
	private static int unpackInt() {
		int ans = 0;
		int byteCt = 0;
		for (;;) {
			// Each byte adds seven bits until a byte without the high bit ends the value; a fifth
			// byte with the high bit set throws.
			byte b = readData[readIndex++];
			ans |= (b & 0x7f);
			if ((b & 0x80) == 0)
				break;		
			ans <<= 7;
			if (++byteCt > 4)
				throw new ConversionException("too many more bits");
		}
		return ans;
	}

	static void report() {
		Log.logPrintf(1,"Packing report\n");
		Log.logPrintf(1,"  mapCt %d\n", tot_mapCt);
		Log.logPrintf(1,"  rangeCt %d\n", tot_rangeCt);
		Log.logPrintf(1,"  lb_sz %d\n", tot_lb_sz);
		Log.logPrintf(1,"  max source %d\n", max_source);
		Log.logPrintf(1,"  max dest %d\n", max_dest);
		Log.logPrintf(1,"  max count %d\n", max_count);
	}
}
