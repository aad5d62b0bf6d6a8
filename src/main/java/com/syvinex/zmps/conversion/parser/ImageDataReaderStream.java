/*
 * Supplies image bytes that lie inside a WBFStream, copying size bytes starting at offset base on
 * every get() call.
 */
package com.syvinex.zmps.conversion.parser;

public class ImageDataReaderStream implements IImageDataReader {

    private WBFStream stream;
    private int base;
    private int size;

    public ImageDataReaderStream(WBFStream stream, int base, int size) {
        super();
        this.stream = stream;
        this.base = base;
        this.size = size;
    }

    @Override
    public byte[] get() {
        byte[] buf = new byte[size];
        for (int i = 0; i < size; i++) {
            // Each byte is fetched one at a time at base + i and narrowed to byte.
            buf[i] = (byte) stream.getByte(base + i);
        }

        return buf;
    }

    @Override
    public int getLength() {
        return size;
    }

}
