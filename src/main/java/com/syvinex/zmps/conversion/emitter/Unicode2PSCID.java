package com.syvinex.zmps.conversion.emitter;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

/**
 * Unicode2PSCID provides mapping between unicode values and PostScript CID values given a particular
 * PostScript based font we are using with Japanese-based output.
 */

public class Unicode2PSCID {
    
    /**
     * Maps a Unicode code point to a PostScript CID, both stored as Integer.
     */
    Hashtable hTable = new Hashtable();

    /**
     * Create table entries based on input string.
     * @param unicode: Used as the key in the hash.
     * @param cid: pointed to by the hashtable for the given unicode value.
     * 
     * @return void
     */
     
    private void define( Integer unicode, Integer cid ) {
        Integer key = new Integer( unicode.intValue() );
        hTable.put( key, cid );
    }
    
    /**
     * Returns the corresponding cid for the given unicode value.
     * 
     * @param unicode: used to determine the cidval associated with it.
     * @return int (cid value).
     */

    public int convert( int unicode ) {
        Integer key = new Integer( unicode );
        Integer cid = (Integer) hTable.get( key );

        // A code point with no entry maps to CID 0.
        if ( cid == null ) {
            cid = new Integer(0);
        }
        return cid;
    }
    
    
    /**
     * Resources needs to be closed always.
     *
     * @param inputFile   The file we are using to build the unicode <-> postscript cid table.
     * @param reader      reader object.
     * @param inStream    InputStream object.
     *
     * @return void
     */

    private void Unicode2PSCID_finally( BufferedReader inputFile, Reader reader, InputStream inStream ) {
        // Each resource is closed separately and close errors are ignored, so one failure does not
        // stop the others from closing.
        if (inputFile != null)
            try { inputFile.close(); } catch ( IOException ex ) { }
        if (reader != null)
            try { reader.close(); } catch ( IOException ex ) { }
        if (inStream != null)
            try { inStream.close(); } catch ( IOException ex ) { }
    }   

    /**
     * Builds the class table of conversions between unicode input values to PS cid values.
     */

    Unicode2PSCID() throws Exception {
        String   fileName  = "";
        InputStream inStream = null;
        Reader reader = null;
        BufferedReader inputFile = null;
        try {
            boolean eof = false;
            String buffer = null;
    
            inStream     = DOSettings.getResourceAsStream("fonts/Metrics/unicode2cid.txt", true);
            reader       = new InputStreamReader( inStream );
            inputFile    = new BufferedReader(reader);
            Integer unicode;
            Integer cid;
            // Reading stops at the first empty line as well as at end of file, so any lines after
            // a blank one are never loaded.
            while ( !eof ) {
                String  codeText = "";
                buffer = inputFile.readLine();
                if ( ( buffer == null ) || ( buffer.length() == 0 ) ) {
                    eof = true;
                }
                if ( ( buffer != null ) && ( buffer.length() > 0 ) ) {
                    // Each line needs a 6-character code that Integer.decode accepts, such as
                    // "0x3042", then a separator and then a decimal CID from column 7 on. A
                    // shorter line throws StringIndexOutOfBoundsException, which is not caught
                    // here.
                    codeText = buffer.substring( 0, 6 );  // extract unicode value.  Must be in hex.
                    unicode  = Integer.decode( codeText );
                    codeText = buffer.substring(  7 );    // extract cid value for unicode value.
                    cid      = new Integer( codeText );
                    define( unicode, cid );               // create a pair-wise entry in the table.
                }        
            }
            Unicode2PSCID_finally( inputFile, reader, inStream );
        }
        catch ( NumberFormatException ex ) {
            Log.logPrintf( 4, "Integer.decode(str1) failed.\n" );
            Unicode2PSCID_finally( inputFile, reader,  inStream );
        }
        catch ( IOException ex ) {
            // fileName is never assigned, so this message names an empty file.
            Log.logPrintf( 4, "Unable to process file: " + fileName + "\n" );
            Unicode2PSCID_finally( inputFile, reader,  inStream );
        }
    }

    /**
     * Centers fullwidth characters of width 500 by shifting the left side bearing.
     * 
     * @param unicode
     * @param width
     * @return left side bearing adjustment, or -1 if none applies.
     */
    public int adjustLSB( int unicode, int width ) {
        int adjust = -1;
        
        // Only code points strictly between 0xFF00 and 0xFF5E with a width of exactly 500 are
        // adjusted, and they get an adjustment of 250.
        if (    ( unicode > 0xff00) && ( unicode < 0xff5f ) // this range determines if the character is
                                                            // a fullwidth character.
             && ( width == 500 ) ) {
            adjust = width/2;
        }
        return adjust;
    }

}
