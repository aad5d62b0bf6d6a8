/*
 * Gathers a drawing record that arrives in fragments from a WBFStream into one byte array, then
 * hands the whole record to ParseDrawings. The first fragment reads the record's declared length
 * from its 8-byte header and fixes the operation, and later fragments are appended until that
 * length is reached. If a content buffer is present, scanBuffer then dispatches the record by its
 * operation. Otherwise the caller can emit a held slide container inside a box with flush, or
 * parse a properties record with scanChartBuffer. A totalBytes of -1 means no record is in
 * progress, so the next fragment starts a new one.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.BoxProperties;

// Collects the fragments of a drawing record into one buffer. When the
// last fragment has arrived, the buffer is scanned with a stream that
// is on the buffer.

public class BufferedDrawing {

    int debugFlags = 0;
    // Operations
    public static final int CONTINUE = 1;
    public static final int NOOP = 2;
    public static final int SCANDOCUMENTCONTAINER = 3;
    public static final int SCANSLIDECONTAINER = 4;
    public static final int CONVERTSLIDECONTAINER = 5;
    /**
     * Declared size of the record including its 8-byte header, or -1 when no record is being
     * collected; active() and flush test this value.
     */
    private int totalBytes = -1;
    private int bytesSoFar = -1;
    private int operation; //NOOP, SCANDOCUMENTCONTAINER, SCANSLIDECONTAINER, ...
    private ShapeProperties myShape;
    private ContentBuffer cb;
    byte[] buf;
    ParseDrawings parseDrawings = null;

    // Constructor
    public BufferedDrawing() {
        cb = null;
    }
// constructor

    public BufferedDrawing(ParseDrawings parseDrawings, ContentBuffer cb) {
        this.parseDrawings = parseDrawings;
        this.cb = cb;
    }
//end constructor

    public void fragment(
            WBFStream stream, int p, int sz, int op, ShapeProperties myShape) {
        Log.logPrintf(debug(1),
                "Processing fragment sz=%d op=%d "
                + "current buffer bytesSoFar=%d totalBytes=%d\n",
                sz, op, bytesSoFar, totalBytes);
        if (totalBytes < 0) {
            // start
            totalBytes = 8 + stream.getInt(p + 4); // plus fbt plus length
            bytesSoFar = 0;
            operation = op;
            this.myShape = myShape;
            if (totalBytes < 8) {
                throw new ConversionException("Bad buffered drawing length");
            }
            buf = new byte[0];
        } else if (op != CONTINUE
                && // means don't change it from what's there
                op != operation) {
            throw new ConversionException("Operation mismatch in buffered drawing");
        }

        // do buffer expansion if necessary; the buffer grows with the
        // fragments that actually arrive, up to the declared length
            int needed = bytesSoFar + sz;
            // The array grows by doubling but never past the declared size. For example, with
            // totalBytes 108, a first fragment of 40 bytes allocates 40 bytes, and a second
            // fragment of 30 needs 70, so the array grows to min(108, max(70, 80)) = 80.
            if (needed > totalBytes) {
                throw new ConversionException("Buffered drawing fragment exceeds declared length");
            }
            if (needed > buf.length) {
                int newLen = Math.min(totalBytes,
                        Math.max(needed, buf.length * 2));
                byte[] ns = new byte[newLen];
                System.arraycopy(buf, 0, ns, 0, bytesSoFar);
                buf = ns;
            }
        
        // add fragment to buffer (and increment bytesSoFAr)
        for (int i = 0; i < sz; i++) {
            buf[bytesSoFar++] = (byte) stream.getByte(p);
            p++;
        }
        // Without a content buffer, the complete record stays held here, where flush or
        // scanChartBuffer can use it.
        if (bytesSoFar == totalBytes && cb != null) {
            scanBuffer();
        }
    }
// fragment

    public void setParseDrawing(ParseDrawings ps){
        parseDrawings = ps;
    }    
    
    /**
     * Reports whether a ShapeProperties has been set by the first fragment or replaced by a scan.
     */
    public boolean HasShape(){
         if(myShape==null)
             return false;
         else
             return true;
    }
    
    public ShapeProperties getShape(){
        return myShape;
    }
    
    /**
     * Parses a complete record as a properties record. If parseDrawings is null, it returns early
     * and the buffer is left in place. The flags word holds the instance in bits 4–15 and the
     * record type in bits 16–31; for example, 0xF00B0030 gives instance 3 and type 0xf00b. The
     * body after the 8-byte header is passed to convertProperties with length totalBytes - 8, and
     * results go into a new ShapeProperties that getShape returns. The buffer is cleared in every
     * case except the early return.
     */
    public void scanChartBuffer(){
        WBFStream full_stream = new WBFStreamBuffer(buf);
        int p = 0;
        if(parseDrawings==null)
            return;
        myShape = new ShapeProperties ();
        int flags = full_stream.getInt(p);
        p+=8;
        int inst = (flags>>4) & 0xfff;
        int fbt = (flags>>16) & 0xffff; 
        Log.logPrintf(debug(1), "DRAWRecord %x: ", fbt);
        if (fbt == 0xf00b) {
            Log.logPrintf(debug(1), "Properties\n");
            parseDrawings.convertProperties(full_stream, p, inst, totalBytes - 8, myShape, true);
        }     
        totalBytes = -1;
        buf = null;
    }
    
    /**
     * The record type read at offset 0 must suit the operation, or the method throws. The document
     * and slide container scans consume the buffer and reset it. NOOP and CONVERTSLIDECONTAINER
     * leave the buffer and totalBytes untouched, so a converted slide container stays available
     * for flush.
     */
    private void scanBuffer() {
        WBFStream full_stream = new WBFStreamBuffer(buf);
        int p = 0; //current pointer
        int fbt = parseDrawings.getFbt(full_stream, p);
        myShape = new ShapeProperties();
        Log.logPrintf(debug(1),
                "Sending buffered drawing size=%d " 
                + "fbt=0x%x op=%d\n", totalBytes, fbt, operation);

        boolean OK = false;
        switch (operation) {
            case NOOP:
                OK = true;
                break;
            case SCANDOCUMENTCONTAINER:
                if (fbt == 0xf000) {
                    parseDrawings.scanDocumentContainer(full_stream, p, p + totalBytes, myShape, cb);
                    totalBytes = -1;
                    buf = null;
                    OK = true;
                }   break;
            case SCANSLIDECONTAINER:
                if (fbt == 0xf002) {
                    parseDrawings.scanSlideContainer(full_stream, p, p + totalBytes, myShape, cb);
                    totalBytes = -1;
                    buf = null;
                    OK = true;
                }   break;
            case CONVERTSLIDECONTAINER:
                // When the type is not 0xf002, this case falls through to default with OK still
                // false, so the mismatch throws.
                if (fbt == 0xf002) {
                    OK = true;
                    break;
                }
            default:break;
        }
        if (OK != true) {
            throw new ConversionException("Invalid operation in buffered drawing");
        }
    }
//end scanBuffer

    public boolean active() {
        return totalBytes >= 0;
    }

    /**
     * Opens a box at the origin with the given width and height, with both relative-to values set
     * to 1, and indents the log by 4. It must be paired with end(), which closes the box and
     * undoes the indent.
     */
    private void start(int width, int height) {
        BoxProperties bp = new BoxProperties();
        bp.getPoint().x = bp.setLeftOffset(0);
        bp.getPoint().y = bp.setTopOffset(0);
        bp.setRightOffset(width);
        bp.setBottomOffset(height);

        bp.xRelativeTo = 1;
        bp.yRelativeTo = 1;
        Log.logPrintf(2, ">Box [BufferedDrawing] "
                + "LTRB=%d/%d/%d/%d ",
                bp.getLeftOffset(), bp.getTopOffset(),
                bp.getRightOffset(), bp.getBottomOffset());
        Log.logPrintf(2, "rel=%d/%d\n",
                bp.xRelativeTo, bp.yRelativeTo);
        Log.shiftIndent(2, 4);
        cb.boxStart(bp);
    }
// end start

    private void end() {
        cb.boxEnd();
        Log.shiftIndent(2, -4);
    }
// end end

    public boolean flush(int width, int height) {
        boolean rvalue = false; //flush successful
        if (totalBytes > 0) {
            if (bytesSoFar != totalBytes) {
                throw new ConversionException("Partial drawing buffer can't be flushed");
            }
            // check for f002
            WBFStream full_stream = new WBFStreamBuffer(buf);
            int p = 0; //current pointer
            int fbt = parseDrawings.getFbt(full_stream, p);

            if (fbt != 0xf002) {
                throw new ConversionException("Non-f002 drawing buffer can't be flushed");
            }

            start(width, height);
            parseDrawings.convertSlideContainer(
                    full_stream, p, totalBytes, myShape, cb);
            end();

            // The buffer is now used, so clear it for reuse, and we're done
            totalBytes = -1;
            buf = null;
            rvalue = true;
        }
        return rvalue;
    }
// end flush
    private int debug(int f) {
        if ((f & debugFlags) != 0) {
            return 2;
        } else {
            return 0;
        }
    }
// end debug
}
//end BufferedDrawing
