package com.syvinex.zmps.conversion.parser;

/**
 * Extracts the image as a single byte array.  
 * Allows extraction of an image more than once or 
 * at a later time than the original creation of this class.
 */
public interface IImageDataReader {
  public byte[] get();
  public int getLength();
}
