/*
 * Supplies image bytes from a package part, taking the length from the part's declared size and
 * reading the part's stream into a buffer of exactly that length on each get() call.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.OPC.IOpcPart;

import java.io.IOException;
import java.io.InputStream;

public class ImageDataReaderImagePart implements IImageDataReader {
    private int size;
    private IOpcPart imagePart = null;
    
    public String getImageName() {
        if (imagePart != null) {
            return imagePart.getName();
        } 
            
        return null;
    }
    
    public ImageDataReaderImagePart(IOpcPart part) {
        super();
        imagePart = part;
        // The long size is narrowed to int, which sets the buffer length used by get().
        size = (int) part.getSize();
    }

    @Override
    public byte[] get() {

        InputStream is = null;
        
        if (imagePart == null) {
            return null;
        }
        
        byte[] buf = new byte[size];
        is = imagePart.getPartInputStream();
        int rdsz = 0;
        int rdtotal = 0;
        try {
            do {
                // Reads continue until end of stream or until the buffer is full.
                rdsz = is.read(buf, rdtotal, size - rdtotal);
                if (rdsz < 0) {
                    break;
                }

                rdtotal += rdsz;
                if (rdtotal >= size) {
                    break;
                }
            } while (true);
            is.close();
        } catch (IOException e) {
            try {
                is.close();
            } catch (IOException e1) {
                // too bad we cannot close. 
            }
            
            throw new ConversionException(e.toString(), e);
        }
        
        // A part that delivers fewer bytes than its declared size yields null instead of a partly
        // filled buffer; a declared size of 0 gives an empty array.
        if (rdtotal < size) {
            return null;
        }
        
        return buf;
    }

    @Override
    public int getLength() {
        return size;
    }

}
