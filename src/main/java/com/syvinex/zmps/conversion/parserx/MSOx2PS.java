package com.syvinex.zmps.conversion.parserx;

import com.syvinex.zmps.conversion.Log;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Command-line entry point that parses one WordprocessingML part with DocumentHandler.
 */
public class MSOx2PS
    {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args)
        throws ParserConfigurationException, SAXException, IOException
        {
        Log.setStream( System.out );

        SAXParserFactory pf = SAXParserFactory.newInstance();
        pf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
        pf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
        pf.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
        SAXParser parser = pf.newSAXParser();
        DefaultHandler dh = new DocumentHandler();
        // The path (first argument, default document.xml) is resolved against the current working
        // directory; a missing file makes parse() throw IOException.
        File f = new File( args.length > 0 ? args[0] : "document.xml" );
        parser.parse( f, dh );
        }    // main()
    }    // class MSOx2PS
