/*
 * Supplies image bytes from a file path by reading the file twice: once in the constructor only to
 * count its length, then again in full on each call to get(). No stream is held open between
 * calls; each read opens and closes its own FileInputStream, so the file must still exist and be
 * unchanged when get() runs.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageDataReaderAbsolutePath implements IImageDataReader {

    private String absolutePath;
    private InputStream stream;
    private int size = 0;
    
    /**
     * Returns the absolute path of this image data.
     */
    public String getAbsolutePath() {
        return absolutePath;
    }

    /**
     * The byte count comes from draining the file, not from file metadata, so the whole file is
     * read once here.
     */
    public ImageDataReaderAbsolutePath(String absP) {
        super();
        this.absolutePath = absP;
        absolutePath.replace('\\', '/');
        
        try {
            stream = new FileInputStream(absolutePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        
        int imageSize = 0;
        
        try {
            byte[] tempBuf = new byte[32];
            int readCnt;
            // Chunks of 32 bytes are summed until read reports end of file; a 100-byte file gives
            // 32+32+32+4 = 100.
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

            // Any read failure closes the stream, then surfaces as ConversionException with the
            // cause attached.
            throw new ConversionException(ex.getMessage(), ex);
        }
        
        size = imageSize;
    }

    @Override
    public byte[] get() {
        // A zero-length file yields null rather than an empty array.
        if (size <= 0)
            return null;
        
        try {
            stream = new FileInputStream(absolutePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The buffer is sized from the constructor's count, so a file that has since grown is cut
        // to that length and one that has shrunk leaves trailing zero bytes.
        byte[] imageBuffer = new byte[size];
       
        try {

            int readCnt;
            int totalRead = 0;
            // Once totalRead reaches size the requested length is 0, read returns 0 and the loop
            // stops.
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
