/*
 * Supplies image bytes from a named resource obtained through DOSettings. The constructor opens
 * the resource once only to count its bytes and closes it; each get() reopens it by name and reads
 * that many bytes. The resource name is the only state kept between calls, besides the counted
 * size.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;

import java.io.IOException;
import java.io.InputStream;

public class ImageDataReaderResource implements IImageDataReader {
    private String resourceName;
    private InputStream stream;
    private int size = 0;

    /** @return The resource path */
    public String getResourceName() {
        return resourceName;
    }

    public ImageDataReaderResource(String rName) {
        // The resource is opened here only to measure it; its stream is closed before the
        // constructor ends.
        stream = DOSettings.getResourceAsStream(rName, true);

        resourceName = rName;
        
        int imageSize = 0;
        
        try {
            byte[] tempBuf = new byte[32];
            int readCnt;
            // The size is the sum of 32-byte chunk reads up to end of stream, so the count is
            // known without any length metadata.
            while ((readCnt = stream.read(tempBuf, 0, tempBuf.length)) > 0) {
                imageSize += readCnt;
            }

            stream.close();
            stream = null;
        } catch (Exception ex) {
            if (stream != null) {
                try {
                    stream.close();
                    stream = null;
                } catch (Exception ioex) {
                }
            }

            // A failure while counting closes the stream and is rethrown as ConversionException.
            throw new ConversionException(ex.getMessage(), ex);
        }
        
        size = imageSize;
    }

    @Override
    public byte[] get() {
        // An empty resource gives null from get().
        if (size <= 0)
            return null;
        
        // The resource is opened afresh by name, since the constructor's stream is already closed.
        stream = DOSettings.getResourceAsStream(resourceName, true);

        byte[] imageBuffer = new byte[size];
       
        try {

            int readCnt;
            int totalRead = 0;
            // Reads fill the buffer until end of stream or until the remaining length is 0, where
            // read returns 0 and ends the loop.
            while ( (readCnt = stream.read(imageBuffer, totalRead, size - totalRead)) > 0) {
                totalRead += readCnt;
            }

        } catch (IOException ex) {
            if (stream != null) {
                try {
                    stream.close();
                    stream = null;
                } catch (Exception ioex) {
                }
            }

            throw new ConversionException(ex.getMessage(), ex);
        } catch (Exception ex) {
            if (stream != null) {
                try {
                    stream.close();
                    stream = null;
                } catch (Exception ioex) {
                }
            }

            throw new ConversionException(ex.getMessage(), ex);
        }
        
        try {
            stream.close();
            stream = null;
        } catch (Exception ioex) {
        }

        if (stream != null) {
            try {
                stream.close();
                stream = null;
            } catch (IOException e) {
            }
        }
        return imageBuffer;
    }

    @Override
    public int getLength() {
        return size;
    }
}
