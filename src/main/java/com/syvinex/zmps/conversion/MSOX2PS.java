/*
 * Converts an Office Open XML package into emitter output. The package is opened as an OpcPackage,
 * its document-property parts go to ParseDocProps to get a version number, and the name of the
 * officeDocument part selects Xlsx2PS, Pptx2PS or Docx2PS. Each failure path closes the package
 * before rethrowing, and the success path closes it after the parser returns. main opens the
 * input, emitter and log files named by its three arguments, runs the constructor, closes the
 * files and prints the unsupported-feature reports.
 */
package com.syvinex.zmps.conversion;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.EmptyDocumentException;
import com.syvinex.java.util.InvalidFormatException;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcContentType;
import com.syvinex.zmps.conversion.OPC.OpcContentTypeTarget;
import com.syvinex.zmps.conversion.OPC.OpcPackage;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.docx.Docx2PS;
import com.syvinex.zmps.conversion.emitter.MMglyphs;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.excel.Xlsx2PS;
import com.syvinex.zmps.conversion.pptx.Pptx2PS;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.zip.ZipException;

public class MSOX2PS {

   MSOX2PS(String in_name, InputStream in_stream, IEmitter mp, OutputStream log_stream) throws InvalidFormatException, ConversionException {

      if( log_stream != null ) {
         Log.setStream(log_stream);
      }

      // Start with MissingFeatures initialization
      MissingFeatures.init();

      ParseWatermarkJSON.parse();

      OpcPackage opcPackage = null;

      try {

         Log.logPrintf(Log.PARSER, "Opening package named \"%s\"\n", in_name);
         // Without a stream, the package is opened from in_name alone.
         if (in_stream != null) {
            opcPackage = new OpcPackage(in_name, in_stream);
         } else {
            opcPackage = new OpcPackage(in_name);
         }

         // A package without relationships is treated as an OpenDocument presentation and
         // rejected.
         if (opcPackage.getRelationships() == null) {
            Log.logPrintf(Log.MESSAGE, "Unsupported file format OpenDocument Presentation(.odp)\n");
            throw new InvalidFormatException("Unsupported file format: OpenDocument Presentation(.odp)");
         }

         String appProps = "", coreProps = "", customProps = "";

         IOpcPart appPropsPart = null;
         IOpcPart coreProPart = null;
         IOpcPart customPropPart = null;
       
         // Each properties part is found by its relationship type; when a name is null, that part
         // stays null and ParseDocProps receives null for it.
         appProps        = opcPackage.getRelatedPartName( "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties" );
         coreProps       = opcPackage.getRelatedPartName( "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties" );
         customProps     = opcPackage.getRelatedPartName( "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties" );


         // Get DOC Properties
         if (coreProps != null) {
            coreProPart = opcPackage.getPart(coreProps);
         }
         if (appProps != null) {
            appPropsPart = opcPackage.getPart(appProps);
         }
         
         if (customProps != null) {
            customPropPart = opcPackage.getPart(customProps);
         }

         ParseDocProps pa = new ParseDocProps(appPropsPart, coreProPart, customPropPart);
         // The version taken from the properties is passed to whichever parser is chosen below.
         int version = pa.getVersion();

         String doc = opcPackage.getRelatedPartName( "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument" );

         OpcContentType oft = null;
         String mainType = "";

         if( doc != null )
            oft = opcPackage.getContentType(doc);

         // A main-part target path containing "bin" is rejected as a binary Office file; this runs
         // before the null check on doc, and when doc is null, oft stays null and the check is
         // skipped.
         if( oft != null ) {
            mainType = oft.getContent().getId();
            OpcContentTypeTarget trg = oft.getTarget();
            if( trg != null ) {
               String targetPath = trg.getTarget();
               if( targetPath != null && targetPath.contains("bin") ) {
                  throw new InvalidFormatException( "Binary XML Office file" );
               }
            }
         }
         
         // Dispatch is by substring of the main part name, e.g. a name containing "xl/workbook"
         // selects the spreadsheet path; spreadsheets are processed even in sheet-names-only scan
         // mode, while presentations and documents are then skipped without error.
         if( doc == null ) {
            throw new InvalidFormatException("No officeDoc part");            
         }
         else if( doc.contains("xl/workbook") ) {
            Xlsx2PS.process( opcPackage, doc, mp, version );
         } else if( doc.contains("ppt/presentation") ) {
            if( !DOSettings.isScanModeSheetNamesOnly() )
               Pptx2PS.process( opcPackage, doc, mp, version );
         } else if( doc.contains("word/document") ) {
            if( !DOSettings.isScanModeSheetNamesOnly() )
               Docx2PS.process( opcPackage, doc, mp, version );
         } else {
            Log.logPrintf(Log.MESSAGE, "Unrecognizable file format " + "partName: " + doc);
            throw new InvalidFormatException("Unrecognized MSOX file partName="+doc );
         }
      } catch( ZipException e ) {
         // ZipException must be caught before its superclass IOException; a corrupt archive
         // becomes an InvalidFormatException rather than a ConversionException.
         closePackage(opcPackage);
         throw new InvalidFormatException("I/O error decoding ZIP file");
      } catch( IOException e ) {
         closePackage(opcPackage);
         // Any other I/O error is logged as a missing file and wrapped with its cause in a
         // ConversionException.
         Log.logPrintf(Log.MESSAGE, "No file named \"" + in_name + "\"");
         throw new ConversionException ( e.getMessage(), e);
      } catch( URISyntaxException e ) {
         closePackage(opcPackage);
         Log.logPrintf(Log.MESSAGE, e.toString());
         throw new InvalidFormatException ( e.getMessage());
      } catch( ConversionException e ) {
         // Exceptions of these conversion types are logged and rethrown unchanged after the
         // package is closed.
         closePackage(opcPackage);
         Log.logPrintf(Log.MESSAGE, e.toString());
         throw e;
      } catch( InvalidFormatException e ) {
         closePackage(opcPackage);
         Log.logPrintf(Log.MESSAGE, e.toString());
         throw e;
      } catch( EmptyDocumentException e ) {
          closePackage(opcPackage);
          Log.logPrintf(Log.MESSAGE, e.toString());
          throw e;
      } catch(Exception e) {
          // The catch-all closes the package inline and wraps anything else in a
          // ConversionException that keeps the original as its cause.
          if( opcPackage != null ) {
            try {
               opcPackage.close();
            } catch (IOException ex) {}
         }
         Log.logPrintf(Log.MESSAGE, e.toString());
         if( e instanceof ConversionException )
            throw (ConversionException)e;
         else
            throw new ConversionException ( e.toString(), e);

      }

      // Success path: the package is closed after the parser returns, and close errors are
      // ignored.
      if( opcPackage != null ) {
         try {
            opcPackage.close();
         } catch (IOException e) {}
      }
   }

   /**
    * A null package means it was never opened; close errors are ignored so the exception being
    * handled is the one thrown.
    */
   private static void closePackage( OpcPackage pkg ) {
      if( pkg != null ) {
         try { pkg.close(); } catch (IOException ex) { }
      }
   }

   /**
    * Closes the three streams in log, emitter, input order, ignoring close errors.
    */
   private static void main_finally( InputStream docIS, OutputStream emitOS, OutputStream logOS ) {

      if( logOS != null ) {
         try { logOS.close(); } catch (IOException ex) { }
      }

      if( emitOS != null ) {
         try { emitOS.close(); } catch (IOException ex) { }
      }

      if( docIS != null ) {
         try { docIS.close(); } catch (IOException ex) { }
      }
   }

   /**
    * Same argument layout as MSO2PS.main; the failure message is printed after the streams are
    * closed, and the reports run on both paths.
    */
   public static void main(String []args) {

      InputStream docIS=null;
      OutputStream emitOS=null;
      OutputStream logOS=null;

      try {

         docIS = new FileInputStream(args[0]);
         emitOS = new FileOutputStream(args[1]);
         logOS = new FileOutputStream(args[2]);

         IEmitter emitter = DOSettings.getEmitter( emitOS );

         new MSOX2PS( args[0], docIS, emitter, logOS );

         main_finally( docIS, emitOS, logOS );

      } catch( Exception e ) {

         main_finally(docIS, emitOS, logOS );
         System.out.println("Conversion Failed: " + e.toString());
      }

      // Report unsupported features; do no more conversion work
      // after this point.
      MissingFeatures.reportAll();
      TextProperties.reportUnsupported();
      MMglyphs.reportUnsupported();
   }
}
