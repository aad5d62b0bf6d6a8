/*
 * Presents a sequence of segments from another WBFStream as one contiguous stream: extend appends
 * a segment, and getByte turns a logical offset into the source offset inside the segment that
 * holds it.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.syvinex.zmps.conversion.parser.WBFStream;

/**
 * Maps segments of another stream into one contiguous stream.
 *
 */
public class WBFStreamMapped extends WBFStream {

	public int type;

    private WBFStream stream;

    public int SEGCT = 10;

    /**
     * offsets[i] is the logical start of segment i (offsets[0] is 0) and segPtrs[i] is its start
     * in the source. After extend(100, 8) and extend(300, 4), offsets are 0, 8, 12, so logical 9
     * reads source byte 301.
     */
    private int offsets[] = new int[SEGCT+1];
    private int segPtrs[] = new int[SEGCT+1];
    int segsUsed = 0;
   
    WBFStreamMapped(WBFStream stream) {
    	this.stream = stream;
	}

    void extend(int segPtr, int size) {
    	if(segsUsed >= SEGCT) {
    		extendstream();
    	}
    	segPtrs[segsUsed] = segPtr;
    	offsets[segsUsed+1] = offsets[segsUsed] + size;
    	this.size += size;
        segsUsed++;
    }

	@Override
	public int getByte(int offset) {

		// Offsets outside the mapped size are passed to the source as -1, leaving the result to
		// how the source handles that offset.
		if(offset < 0 || offset >= this.size) {
			return this.stream.getByte(-1);
		}
		for(int i=0; i<segsUsed; i++) {
			if(offset < offsets[i+1]) {
				return this.stream.getByte(segPtrs[i] + offset - offsets[i]);
			}
		}
		return this.stream.getByte(-1);
	}
	@Override
	public int getOffset(int i) {
		return offsets[i];
	}

	/**
	 * Returns the segment capacity, not a byte count.
	 */
	public int getStreamSize() {
		return SEGCT;
	}

	/**
	 * Doubles the capacity and copies the existing entries.
	 */
	private void extendstream() {
		SEGCT *= 2;
		int newoffsets[] = new int[SEGCT+1];
		int newsegPtrs[] = new int[SEGCT+1];
		System.arraycopy(offsets, 0, newoffsets, 0, offsets.length);
		System.arraycopy(segPtrs, 0, newsegPtrs, 0, segPtrs.length);
		offsets = newoffsets;
		segPtrs = newsegPtrs;
	}
}
