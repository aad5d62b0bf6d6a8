package com.syvinex.zmps.conversion.OPC;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An OPC part piece stream is designed to read a part which may have 
 * been split into pieces. Each piece is entered as a Zip entry.
 * 
 *   The piece name has the format: "pname/[N].nnnn.piece"
 *   
 *   For instance, "word/media/image1.png/[0].piece"
 *   
 *   
 *
 */
public class OpcPartInputStream extends InputStream {

  /**
   * The stream reads pieces in order, starting from piece 0, and reopens the next piece when one
   * is used up.
   */
  private int piece;

  private IOpcPart part;

  /**
   * This field is never assigned, so it is always 0 and reads fall back to the single zip entry of
   * the part.
   */
  private int pieces;

  BufferedInputStream inputStream;

  private long bytesRead = 0;
  
  public OpcPartInputStream(IOpcPart opcPart) {
    part = opcPart;
    piece = 0;
    inputStream = null;
  }

  /**
   * @return the number of bytes which may be read "right now"
   */
  public int available() {
    // The remaining size of the whole part is cast to int. A negative unknown size gives a
    // negative result.
    return (int)(part.getSize() - bytesRead);
  }

  public void close() throws IOException {
    if ( inputStream != null ) {
      inputStream.close();
      inputStream = null;
      // Closing resets to piece 0, so the next read starts from the beginning of the part again.
      piece = 0;
    }
  }

  /**
   * Reads up to len bytes of data from the input stream into an 
   *    array of bytes   
   */
  public int read( byte[] buf, int offset, int len ) throws IOException {
    int cnt = -1;

    // Are we open for business?
    if ( inputStream == null ) {
      // No; open the part input stream
      // Get the package
      IOpcPackage opcPkg = part.getPackage();
      IOpcPart opcPart = part;
      if ( pieces > 0 ) {
        // Set current piece
        String partName = part.getName(piece);
        opcPart = opcPkg.getPart(partName);
      }
      if ( opcPart != null ) {
        InputStream inStream = opcPart.getInputStream();
        inputStream = new BufferedInputStream(inStream);
      }
      else inputStream = null;
    }
    if ( inputStream != null ) {
      cnt = inputStream.read(buf,offset,len);
    }

    // EOP?
    if ( cnt < 0 ) {
      // yes. Handle zero-length case during the loop
      while ( cnt < 0 ) {
        // At the end of a piece the next piece is opened by a recursive read. An empty piece gives
        // -1 again and the loop moves on.
        if ( pieces > 0 && piece < pieces - 1 ) {
          // Pieced && not yet at last piece
          if (inputStream != null ) {
            inputStream.close();
            inputStream = null;
          }
          piece++;
          cnt = read(buf,offset,len);
        }
        else break; // All done
      }
    }
    else bytesRead += cnt;
    return cnt;
  }
  
  public int read( byte[] buf ) throws IOException {
    return read(buf,0,buf.length);
  }

  public int read() throws IOException {
    byte[] buffer = new byte[1];
    int cnt = read(buffer,0,1);
    // A count of 0 is also reported as end of stream.
    if ( cnt <= 0 ) return -1;
    return buffer[0] & 0xFF;
  }
  

  public long skip(long amount) throws IOException {
    byte[] buffer = new byte[1024];
    long cnt = 0;
    long skipped = 0;
    while ( amount > 0 ) {
      // Skipping reads through the data in blocks of at most 1024 bytes, because pieced streams
      // cannot seek.
      cnt = read(buffer,0,amount > buffer.length ? buffer.length : (int)amount);
      if ( cnt <= 0 ) break;
      skipped += cnt;
      amount -= cnt;
    }
    return skipped;
  }
}
