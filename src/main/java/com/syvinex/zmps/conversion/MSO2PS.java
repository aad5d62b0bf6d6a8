/*
 * Converts a binary Office file into emitter output by opening it as a WBFDoc and choosing a
 * parser from the named streams it contains. Encrypted input is decrypted in getDecryptedStream
 * with the password from DOSettings, and the clear text goes back to the caller inside an
 * EncryptedDocumentFoundException instead of being converted here. Otherwise the first stream
 * found among WordDocument, PowerPoint Document and Workbook selects Doc2PS, Ppt2PS or Xls2PS.
 * main connects three files (input, emitter output, log) to the constructor, closes them, and then
 * prints the unsupported-feature reports.
 */
package com.syvinex.zmps.conversion;

import com.syvinex.java.util.InvalidFormatException;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.emitter.MMglyphs;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.Doc2PS;
import com.syvinex.zmps.conversion.parser.Ppt2PS;
import com.syvinex.zmps.conversion.parser.WBFDoc;
import com.syvinex.zmps.conversion.parser.WBFStream;
import com.syvinex.zmps.conversion.parser.excel.Xls2PS;
import com.syvinex.zmps.conversion.parserx.Encryption;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class MSO2PS {

   /**
    * The log stream is replaced only when one is supplied; MissingFeatures and the watermark
    * settings are set up before any stream of the document is opened.
    */
   MSO2PS(String in_name, InputStream in_stream, IEmitter mp, OutputStream log_stream) throws InvalidFormatException {
      if (log_stream != null) {
         Log.setStream(log_stream);
      }
      // Start with MissingFeatures initialization
      MissingFeatures.init();

      ParseWatermarkJSON.parse();

      WBFDoc wbfd;

      wbfd = new WBFDoc(in_stream);
      wbfd.in_name = in_name;
      WBFStream es;
      boolean docHandedOff = false;

      // A document with an EncryptedSummary stream is rejected before the EncryptionInfo check
      // runs.
      if ((es = wbfd.openStream("EncryptedSummary")) != null) {
          throw new InvalidFormatException("File is RC4 encrypted");
      }

      // Each outcome of this branch ends in an exception, so no parser below runs for a file that
      // has EncryptionInfo.
      if ((es = wbfd.openStream("EncryptionInfo")) != null) {
          WBFStream eb = wbfd.openStream("EncryptedPackage");
          InputStream decryptedIS = getDecryptedStream(es, eb);
          if (decryptedIS != null) {
            // mark(8) and the later reset let Sniffer inspect the first eight bytes while the
            // consumer of the stream still reads from the start; a short read is reported as an
            // encrypted-file error.
            decryptedIS.mark(8);
            byte [] sniffBuffer = new byte[8];
            try {
              if (decryptedIS.read(sniffBuffer,0,8) != 8) {
                throw new IOException("Read of sniffBuffer failed");
              }
            } catch (IOException ex) {
                throw new InvalidFormatException("File is encrypted");
            }
            int type = Sniffer.sniff(sniffBuffer, 8);
            try {
                decryptedIS.reset();
            } catch (IOException ex) {
                throw new InvalidFormatException("File is encrypted; failed to reset input stream");
            }
            // Instead of processing the content here we will throw
            // exception with enough info for client application to
            // start a new instance of IPS DO to do the work on the
            // decrypted file under the covers.
            if (type == 2) {
                // Only Sniffer type 2 is handed on, with the rewound clear-text stream and the
                // type inside the exception; any other type is rejected.
                docHandedOff = true;
                Log.logPrintf(Log.MESSAGE, "IPS Direct Office found an encrypted document\n");
                throw new EncryptedDocumentFoundException("IPS Direct Office found an encrypted document",
                                                          in_name, decryptedIS, type);
            }
            else {
              throw new InvalidFormatException("File is encrypted, contents not a ZIP file");
            }
          } else {
              // A null stream results from a missing EncryptedPackage, streams that are too small,
              // a rejected password or empty clear text; the exception then carries type -1.
              throw new EncryptedDocumentFoundException("Unable to decrypt an encrypted file", 
                                                        in_name, decryptedIS, -1);
          }
      }
      if (docHandedOff) {
        Log.logPrintf(Log.MESSAGE, "Done with encrypted document handling\n");
      }
      else if ((es = wbfd.openStream("WordDocument")) != null) {
         Log.logPrintf(Log.MESSAGE, "IPS Direct Office processing a Word file\n");
         new Doc2PS(wbfd, es, mp);

      } else if ((es = wbfd.openStream("PowerPoint Document")) != null) {
         Log.logPrintf(Log.MESSAGE, "IPS Direct Office processing a PowerPoint file\n");
         new Ppt2PS(wbfd, es, mp);
      } else if ((es = wbfd.openStream("Workbook")) != null) { //Workbook
         Log.logPrintf(Log.MESSAGE, "IPS Direct Office processing an Excel file\n");
         double conversionFactor = 0.0;
         // The workbook may be parsed twice over the same stream with a zero conversion factor:
         // first with scanning on when prescan is enabled, then with scanning off when rendering
         // is enabled; with both off, nothing is parsed.
         if( DOSettings.isPreScanEnabled( false ) )
         {
            DOSettings.setScanning( true );
            new Xls2PS(wbfd, es, mp, conversionFactor);
         }

         if( DOSettings.enableRender )
         {
            DOSettings.setScanning( false );
            new Xls2PS(wbfd, es, mp, conversionFactor);
         }

      } else if ((es = wbfd.openStream("EncryptionInfo")) != null) {
         Log.logPrintf(Log.MESSAGE, "Unsupported MSO file: Password or encryption protected\n");
         throw new InvalidFormatException("Unsupported MSO file: Password or encryption protected");
      } else if ((es = wbfd.openStream("Book")) != null) {
         // Excel 95 files end up here.
         Log.logPrintf(Log.MESSAGE, "Don't recognize file \n");
         throw new InvalidFormatException("Unsupported MSO file: Probably Excel 95");
      } else {
         Log.logPrintf(Log.MESSAGE, "Don't recognize file \n");
         throw new InvalidFormatException("Unrecognized MSO file");
      }
   }

   /**
    * Closes the log, emitter and input streams in that order, ignoring close errors so each close
    * is still attempted.
    */
   private static void main_finally(boolean failed, InputStream docIS, OutputStream emitOS, OutputStream logOS) {
      if( failed ) System.out.println("Conversion Failed.");

      if (logOS != null) {
         try {
            logOS.close();
         } catch (IOException ex) {
         }
      }

      if (emitOS != null) {
         try {
            emitOS.close();
         } catch (IOException ex) {
         }
      }

      if (docIS != null) {
         try {
            docIS.close();
         } catch (IOException ex) {
         }
      }
   }

   /**
    * args[0] is the input path, args[1] the emitter output and args[2] the log file; missing
    * arguments throw an exception that lands in the catch like any conversion failure.
    */
   public static void main(String[] args) {

      FileInputStream docIS = null;
      FileOutputStream emitOS = null;
      FileOutputStream logOS = null;

      try {
         docIS = new FileInputStream(args[0]);
         emitOS = new FileOutputStream(args[1]);
         logOS = new FileOutputStream(args[2]);

         IEmitter emitter = DOSettings.getEmitter(emitOS);

         new MSO2PS(args[0], docIS, emitter, logOS);

         main_finally(false, docIS, emitOS, logOS);

      } catch (Exception e) {

         // Streams opened before the failure are closed; those not yet opened are still null and
         // are skipped.
         main_finally(true, docIS, emitOS, logOS);
         System.out.println("Conversion failure detail: " + e.toString());
      }

      // Report unsupported features; do no more conversion work
      // after this point.
      MissingFeatures.reportAll();
      TextProperties.reportUnsupported();
      MMglyphs.reportUnsupported();
   }

  /**
   * Returns the decrypted package as a stream, or null when the streams are missing or too small,
   * the password is rejected, or decryption yields nothing; an unsupported cipher or hash throws
   * instead.
   */
  private InputStream getDecryptedStream(WBFStream encryptionInfo, WBFStream encryptedData) {
    InputStream clearTextStream = null;

    if (encryptionInfo != null && encryptionInfo.size > 8 &&
        encryptedData != null && encryptedData.size > 0) {
      // The first eight bytes of the package are read as a long and passed to decryptStream as its
      // length; the cipher text starts after them, so a 4104-byte stream gives a 4096-byte buffer.
      long unsignedSize = encryptedData.getLong(0);
          
      Encryption enc = new Encryption( encryptionInfo, 0);

      Log.logPrintf(Log.MESSAGE, "Got an Encryption object: " + enc + "\n");

      // Only AES with SHA1 or SHA512 is accepted; matches requires the whole name to fit the
      // pattern, so a name such as AES128 is rejected.
      if (!enc.isValid() ||
          !enc.getKeyData().getCipherAlgorithm().matches("AES") ||
         (!enc.getKeyData().getHashAlgorithm().matches("SHA1") &&
            !enc.getKeyData().getHashAlgorithm().matches("SHA512"))) {
        String encInfo = enc.toString();
        String message = String.format(Locale.US, "%s (%s)\n","Unsupported file format", encInfo);
        // The detailed text with the encryption parameters goes only to the log; the exception
        // carries just the generic message.
        String messageApp = String.format(Locale.US, "%s\n","Unsupported file format");
        enc.cleanup();
        Log.logPrintf(Log.MESSAGE, message);
        throw new InvalidFormatException(messageApp);
      }

      String pw = DOSettings.getDocumentPassword();
      // A false result skips decryption and leaves the return value null.
      if (enc.setPassword(pw)) {
        Log.logPrintf(Log.PARSER, "Yay! Password works!\n");

        byte[] encryptedDataBuf = new byte[encryptedData.size-8];
        encryptedData.getBytes(8,encryptedDataBuf,0,encryptedDataBuf.length);
        ByteArrayInputStream encryptedStream =
          new ByteArrayInputStream(encryptedDataBuf);
        byte[] clearText = enc.decryptStream(encryptedStream,unsignedSize);
        if (clearText != null && clearText.length > 0) {
          Log.logPrintf(Log.PARSER, "First bytes of " +
            "clear text are: " +  Character.toString((char)clearText[0]) +
              Character.toString((char)clearText[1]) + "\n");
          clearTextStream = new ByteArrayInputStream(clearText);
        } else {
          Log.logPrintf(Log.PARSER, "BOGUS!\n");
        }
      }
      // cleanup runs after both a rejected password and a decryption attempt.
      enc.cleanup();
    }

    return clearTextStream;
  }

}
