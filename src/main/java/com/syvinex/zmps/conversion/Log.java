/*
 * Routes diagnostic text to one of two sinks chosen by DOSettings.logMode: mode 1 hands each
 * message to CallbackManager.call_LOG_INFO, and mode 2 writes it as bytes to the stream given to
 * setStream. Each message carries a category number, and the logPrintf overloads drop it unless
 * that category's flag in enabled is set; otherwise they format it and pass it to sendit. sendit
 * adds the category's indentation, wraps long lines in mode 2 and escapes characters above 255.
 * The column counter col is shared by all categories, so wrapping and indentation follow whatever
 * any category wrote last.
 */
package com.syvinex.zmps.conversion;

import com.syvinex.zmps.conversion.sdkglue.CallbackManager;

import java.io.IOException;
import java.io.OutputStream;

public class Log {
   /**
    * col counts characters written since the last newline, across all categories; line_width is
    * the column at which mode 2 output wraps.
    */
   static int col=0, line_width=104;
   public static String warnings="";

   /**
    * Turns off every category from PARSER through PNG (indices 2 to 17); MESSAGE keeps whatever
    * state it had.
    */
   static void reset() {
      for( int i=PARSER; i<LAST; i++ ) {
         enabled[i] = false;
      }
   }

   /**
    * Prints straight to System.out rather than through the log sinks; System.gc is requested
    * first, and used is total minus free, e.g. total 64000000 and free 40000000 print
    * used=24000000.
    */
   public static void showHeap() {
      Runtime rt = Runtime.getRuntime ();
      System.gc();
      long fm = rt.freeMemory ();
      long tm = rt.totalMemory ();
      System.out.printf("Memory free=%d total=%d used=%d\n", fm, tm, tm-fm);
   }

   /**
    * Destination for mode 2 output; while it is null, mode 2 output is dropped.
    */
   private static OutputStream stream;
   public static void setStream(OutputStream stream) {
      Log.stream = stream;
   }

   // Log mode 1 goes to the callback manager, log mode 2 to the stream
   private static void sendit(int logger, String s) {

      // Nothing can be delivered when the mode is not the callback mode and no stream is set. With
      // a stream set but a mode other than 1 or 2, the text is still built, but the switch below
      // sends it nowhere.
      if (DOSettings.logMode != 1 && stream == null) return;

      String send = "";

      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         // A newline is copied through and restarts the column, so the next character gets
         // indentation again.
         if( c == '\n' ) {
            send = send + '\n';
            col = 0;
         } else {
            // Wrapping applies only to stream output: once 104 characters sit on a line, a newline
            // is inserted before the next one.
            if( DOSettings.logMode == 2 && col >= line_width ) {
               send = send + '\n';
               col = 0;
            }
            // Indent spaces are added at each line start but are not counted in col, so an indent
            // of 4 still allows 104 characters before a wrap.
            if (col == 0)
               for (int j = 0; j < indents[logger]; j++)
                  send = send + ' ';

            // Characters up to 255 pass unchanged; any other becomes a backslash, the letter u and
            // four lowercase hex digits taken nibble by nibble, e.g. U+20AC gives the digits 2, 0,
            // a, c.
            if (c <= 255) {
               send = send + c;
            } else {
               String digits = "0123456789abcdef";
               send = send + "\\u";
               send = send + digits.charAt((c >> 12) & 0xf);
               send = send + digits.charAt((c >> 8) & 0xf);
               send = send + digits.charAt((c >> 4) & 0xf);
               send = send + digits.charAt((c >> 0) & 0xf);
            }
            // col grows by one per source character, so an escaped character counts as one column
            // even though it emits six.
            col++;
         }
      }

      if (send.length() > 0) {
         switch (DOSettings.logMode) {

            case 1:
               CallbackManager.call_LOG_INFO(send);
               break;

            case 2:
               try {
                  // getBytes uses the platform default charset; an IOException is swallowed so a
                  // failing stream does not abort the caller.
                  byte buf[] = send.getBytes();
                  stream.write(buf,0,buf.length);
                  stream.flush();
               } catch (IOException ex) {
               }
               break;
         }
      }
   }

   /**
    * Category numbers index the enabled and indents arrays; no category is numbered 0.
    */
   public static final int
           MESSAGE    = 1,
           PARSER     = 2,
           LAYOUT     = 3,
           EMITTER    = 4,
           DRAW       = 5,
           CONTENT    = 6,
           EMITTERAPI = 7,
           PARSELAYERS= 8,
           ABSCOORDS  = 9,
           TIMING     =10,
           DIAGRAM    =11,
           XMLINFO    =12,
           DRAW3D     =13,
           DRAWPOLY   =14,
           // Log PhoneticGuide Extraction info
           PHONETICGUIDE = 15,
           // Log Font mapping information
           FONT = 16,
           // Log PNG Image like for CF Drawings info
           PNG = 17;

   /**
    * Size of the category tables, one past the highest category number; a number outside 0 to 17
    * makes the array lookups throw.
    */
   public final static int LAST = 18;

   private static boolean enabled[] = new boolean[LAST];

   /**
    * Count of spaces that sendit prepends at each line start, per category; set by indent and
    * shiftIndent.
    */
   public static int indents[] = new int[LAST];

   static {
      enabled[MESSAGE] = true; // start MESSAGE enabled
   }

   /**
    * Passes s through unformatted, so a literal percent sign is fine here but not in the overloads
    * below, which run s through String.format.
    */
   public static void logPrintf(int l, String s) {

      // The flag is checked before any formatting, so a disabled category costs only an array
      // lookup.
      if( !enabled[l] ) return;

      sendit(l, s);
   }

   public static void logPrintf(int l, String s, int arg1 ) {

      if( !enabled[l] ) return;

      // With s "%d items" and arg1 7, the text sent is "7 items".
      String send = String.format( s, new Integer(arg1) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, int arg1, int arg2) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Integer(arg1), new Integer(arg2) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, int arg1, int arg2, int arg3) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Integer(arg1), new Integer(arg2), new Integer(arg3) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, int arg1, int arg2, int arg3, int arg4) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Integer(arg1), new Integer(arg2), new Integer(arg3), new Integer(arg4) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, long arg1) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Long(arg1) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, double arg1 ) {

      if( !enabled[l] ) return;

      // String.format uses the default locale, so %.2f of 1.5 yields 1.50 or 1,50 depending on it.
      String send = String.format( s, new Double(arg1) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, int arg1, float arg2) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Integer(arg1), new Float(arg2) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, int arg1, double arg2) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Integer(arg1), new Double(arg2) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, double arg1, int arg2) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Double(arg1), new Integer(arg2) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, float arg1, float arg2) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Float(arg1), new Float(arg2) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, float arg1, double arg2) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Float(arg1), new Double(arg2) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, double arg1, float arg2) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Double(arg1), new Float(arg2) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, double arg1, double arg2) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Double(arg1), new Double(arg2) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, double arg1, int arg2, double arg3) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Double(arg1), new Integer(arg2), new Double(arg3) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, double arg1, double arg2, double arg3) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Double(arg1), new Double(arg2), new Double(arg3) );
      sendit(l, send);
   }


   public static void logPrintf(int l, String s, int arg1, double arg2, double arg3) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Integer(arg1), new Double(arg2), new Double(arg3) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, int arg1, int arg2, double arg3, double arg4) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Integer(arg1), new Integer(arg2), new Double(arg3), new Double(arg4) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, double arg1, double arg2, double arg3, double arg4) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Double(arg1), new Double(arg2), new Double(arg3), new Double(arg4) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, double arg1, double arg2,int arg3) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Double(arg1), new Double(arg2), new Integer(arg3) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, double arg1,int arg2,int arg3,int arg4) {

      if( !enabled[l] ) return;

      String send = String.format( s, new Double(arg1), new Integer(arg2), new Integer(arg3), new Integer(arg4) );
      sendit(l, send);
   }

   public static void logPrintf(int l, String s, String s2 ) {

      if( !enabled[l] ) return;

      // s2 is a format argument, so s needs a %s to show it; MSOX2PS uses this overload to quote
      // the package name.
      String send = String.format( s, s2 );
      sendit(l, send);
   }

   /**
    * Sends s as is, bypassing sendit: no indentation, wrapping or escaping, and col is not
    * updated. Unlike sendit, the null-stream check applies only in mode 2.
    */
   public static void logPrintfUnicode(int l, String s) {
      if( !enabled[l] ) return;

      switch (DOSettings.logMode) {

         case 1:
            CallbackManager.call_LOG_INFO(s);
            break;

         case 2:
            if( stream == null ) return;
            try {
               byte buf[] = s.getBytes();
               stream.write(buf, 0, buf.length);
               stream.flush();
            } catch (IOException ex) {
            }
            break;
      }
   }


   /**
    * Goes through sendit, so col is also reset to zero.
    */
   public static void println(int l) {
      logPrintf(l, "\n");
   }

   /**
    * Sets the absolute indent for category l; shiftIndent adds to it, e.g. indent 4 followed by
    * shiftIndent of -2 leaves 2.
    */
   public static void indent(int l, int i) {
      indents[l] = i;
      if (indents[l] == 8) {
      }
   }

   public static void shiftIndent(int l, int i) {
      indents[l] += i;
      if (indents[l] == 8) {
      }
   }

   public static void epilogue() {
      // Logged under PARSER, so the summary appears only when that category is enabled; warnings
      // is concatenated, not formatted.
      logPrintf(Log.PARSER, "Warnings: " + warnings + "\n");
   }

   /**
    * Only the listed categories can be toggled; DRAW3D, DRAWPOLY, FONT, PNG and numbers out of
    * range hit the empty default and leave every flag as it was.
    */
   public static void enableLoggingOption(int option, boolean enabled){

      switch(option){

         case Log.MESSAGE:
         case Log.PARSER:
         case Log.LAYOUT:
         case Log.EMITTER:
         case Log.DRAW:
         case Log.CONTENT:
         case Log.EMITTERAPI:
         case Log.PARSELAYERS:
         case Log.ABSCOORDS:
         case Log.TIMING:
         case Log.DIAGRAM:
         case Log.XMLINFO:
         case Log.PHONETICGUIDE:
            Log.enabled[option] = enabled;
            break;
         default:

      }
   }

   /**
    * Flushes only the mode 2 stream and ignores any error.
    */
   public static void flush(){
      if( stream == null ) return;
      try {
         stream.flush();
      } catch (IOException ex) {
      }
   }

}
