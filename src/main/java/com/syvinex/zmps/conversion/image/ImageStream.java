/*
 * Wraps an image byte array in a DataInputStream so callers can read unsigned bytes and shorts,
 * skip ahead, and mark and reset back to an earlier position. The bytes come from the array passed
 * in or, when that is null, from the reader.
 */
package com.syvinex.zmps.conversion.image;

import com.syvinex.zmps.conversion.parser.IImageDataReader;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/** Use a ByteArrayInputStream to read image data */

public class ImageStream 
{
      private DataInputStream stream = null;
      private byte[] dataBuffer = null;

   /** 
    * A ByteArrayInputStream is used, where the image data is a byte[], so stream can be reset 
    */
   public ImageStream(byte[] data, IImageDataReader dataReader) throws IOException
   {
      // The reader is consulted only when no array is given, so a non-null array always wins.
      if (data == null && dataReader != null)
         data = dataReader.get();

      // Thrown when both inputs are null or the reader itself returns null.
      if (data == null)
         throw new IOException("No image data[] or dataReader");
      // The same array the stream reads is kept, so getBuff returns it directly rather than a
      // copy.
      dataBuffer = data;
      ByteArrayInputStream input = new ByteArrayInputStream(data);
       stream = new DataInputStream(input);
   }

   public byte[] getBuff(){ return dataBuffer;}
   public DataInputStream getStream(){ return stream;}

   public synchronized void mark (int readLimit)  { stream.mark(readLimit); }

   /**
    * Returns to the last mark, or to the start of the array if mark was never called.
    */
   public synchronized void reset () throws IOException { stream.reset(); }

   public final int read (byte b[]) throws IOException { return stream.read(b); }

   public final int read (byte b[], int off, int len) throws IOException  {return stream.read(b,off,len); }

   public final int readUnsignedByte () throws IOException { return stream.readUnsignedByte(); }

   /**
    * Reads two bytes big-endian, so bytes 0x01 0x02 give 258.
    */
   public final int readUnsignedShort () throws IOException  { return stream.readUnsignedShort(); }

   public void skipBytes (int n) throws IOException { stream.skipBytes(n); }
}
