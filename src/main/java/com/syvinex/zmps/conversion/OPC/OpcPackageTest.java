/*
 * Opens a zip package whose name is typed on standard input, then prints its content types,
 * relationships and parts. It next lists each part's uncompressed and compressed sizes and writes
 * the raw bytes of one part the user names to standard output. Any IOException while opening or
 * reading is reported as a missing file.
 */
package com.syvinex.zmps.conversion.OPC;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.Enumeration;

/**
 * Class OpcPackageTest; test the OPC Package reifications a little for
 * an MS OOXML package part.
 *
 */
public class OpcPackageTest {

    /**
     *
     * @param args
     * @throws IOException
     * @throws URISyntaxException
     */
    public static void main(String[] args) throws IOException, URISyntaxException {
	String fileName;
	OpcPackage opcPackage;
	IOpcPart opcPart;

	BufferedReader stdIn = new BufferedReader( new InputStreamReader( System.in ) );

	System.out.print( "Zip file name : " );
	System.out.flush();
	fileName = stdIn.readLine(); // blocking call

	opcPackage = null;
	try {
	    // The constructor reads every zip entry and fills the parts table, so getParts is already
	    // populated here.
	    opcPackage = new OpcPackage(fileName);
	    OpcParts opcParts = opcPackage.getParts();

	    System.out.println("\n\n--- Begin parts dump ---");
	    opcPackage.print();
	    System.out.println("\n\n---- End parts dump ----");
	    System.out.println( "Parts list is as follows: " );
	    Enumeration partsEnumerator = opcParts.elements();
	    while (partsEnumerator.hasMoreElements()) {
		OpcPart opcPart1 = (OpcPart)partsEnumerator.nextElement();
		String partName1
                        = opcPart1.getName();
		long compressedSize = opcPart1.getCompressedSize();
		long uncompressedSize = opcPart1.getSize();
		// Each line prints the uncompressed size, then the compressed size, then the part name.
		System.out.println( "" + uncompressedSize + " " + compressedSize + " " + partName1 );
	    }

	    System.out.print( "\nPlease select a part : " );
	    String partName = stdIn.readLine();
	    if (partName != null) {
		opcPart = opcPackage.getPart( partName );
		if (opcPart != null) {
		    InputStream partIn = opcPart.getPartInputStream();
		    System.out.println( "Contents of " + partName + " follows:" );
		    byte[] buffer = new byte[1024];
		    int cnt;
		    // read returns -1 at end of stream, which ends the loop.
		    while ((cnt = partIn.read( buffer, 0, buffer.length )) > 0) {
			System.out.write( buffer, 0, cnt );
		    }
		    System.out.println( "\n--- <The End> ---" );
		} else {
		    System.out.println( "\nNo such part" );
		}
	    }

	} catch (IOException ex) {
	    System.out.println( "No file named \"" + fileName + "\" .. skipping." );
	}
	// opcPackage stays null if the constructor threw, so close runs only for a package that
	// opened, and close failures are ignored.
	if (opcPackage != null) {
                try {
                    opcPackage.close();
                } catch (IOException ex) {
                }
        }

    }

}
