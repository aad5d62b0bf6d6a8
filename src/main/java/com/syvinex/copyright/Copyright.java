package com.syvinex.copyright;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Hashtable;

public class Copyright
{
   /**
    * When false, scan only reports and counts notices, and no file is read a second time.
    */
   static boolean update = false ;     // Set to make any changes
   /**
    * Takes effect only when update is also set; otherwise the planned changes are printed but no
    * file is written or replaced.
    */
   static boolean storeNew = false ;  // Actually create new file with modified info
   /**
    * Root prefixed to every relative path; main replaces it with the first argument.
    */
   private static String base = "C:\\Users\\user01\\Documents\\Perforce\\user01_direct_office\\depot\\direct_office\\com\\" ;
   /**
    * Usage: Copyright [baseDirectory [directoryUnderBase]]: scans baseDirectory itself, or the
    * directory under it; by default the old workstation's depot and "zoran\\zmps" under it.
    */
   public static void main(String[] args) throws IOException
   {
      if ( args.length > 0 )
      {
         // A trailing separator is added so that base + dirname forms a valid path; for example,
         // an argument "src" becomes "src" plus the separator.
         base = args[0].endsWith(File.separator) ? args[0] : args[0] + File.separator ;
      }
      // With no arguments the default subdirectory is scanned, and with only a root the empty name
      // makes dumpDir scan base itself; a second argument names the directory under base.
      dumpDir( args.length > 1 ? args[1] : args.length > 0 ? "" : "zoran\\zmps", "" );
   }
   private static void dumpDir( String dirname, String indent ) throws IOException
   {
      // Maps each distinct first notice line, or "NONE", to the number of files in this directory
      // that carry it; a fresh table per directory keeps the summaries separate.
      Hashtable ht = new Hashtable() ;
      File dir = new File(base + dirname) ;
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) 
      {
         String filename = children[i] ;
         File file = new File(base + dirname + File.separator + filename) ;
         // A null listing marks a plain file, so this first pass scans only non-directory entries
         // ending in .java.
         if ( file.list() == null )
         {
            if ( filename.endsWith(".java") )
            {
               scan( dirname + File.separator + filename, indent + "    ", ht ) ;
            }
         }
      }
      System.out.printf( "Summary for directory %s:\n", dirname ) ;
      // Hashtable key order is unspecified, so the summary lines may come out in any order.
      for ( Object key : ht.keySet() )
      {
         System.out.printf( "  %d: %s\n", (Integer)ht.get(key), key ) ;
      }
      // Subdirectories are visited only after this directory's summary, so each directory's report
      // precedes those of its children.
      for (int i = 0; i < children.length; i++) 
      {
         String filename = children[i] ;
         File file = new File(base + dirname + File.separator + filename) ;
         file.list();
         if ( file.list() != null )
         {
            dumpDir( dirname + File.separator + filename, indent + "    " ) ;
         } 
      }  
   }
   private static void scan( String filename, String indent, Hashtable ht ) throws IOException 
   {
      // Set only from the first line: hasCurrentNotice when that line names the current owner with
      // the newest year, or hasOldNotice plus one year flag when it names a known owner and an
      // earlier year, the earliest checked year winning.
      boolean hasOldNotice = false ;
      boolean hasCurrentNotice = false ;
      boolean has2011 = false ;
      boolean has2012 = false ;
      boolean has2013 = false ;
      boolean has2014 = false ;
      boolean has2015 = false ;
      

      FileInputStream fstream = new FileInputStream(base+filename);
      DataInputStream in = new DataInputStream(fstream);
      BufferedReader br = new BufferedReader(new InputStreamReader(in));
      String oldLine;
      int ct = 0 ;
      String firstNotice = "NONE" ;
      String multi = "" ;
      int lnNum = 0 ;
      while ((oldLine = br.readLine()) != null)   
      {
         if ( lnNum == 0 )
         {
            // A first line without any of the three owner names leaves every flag false, so the
            // file is treated as having no notice and gets one inserted in front.
            if (    oldLine.contains("Contoso Devices") 
                 || oldLine.contains("Fabrikam")
                 || oldLine.contains("Northwind Graphics") )
            {
               if ( (oldLine.contains("2016")) && (oldLine.contains("Northwind Graphics")) )
               {
                  hasCurrentNotice = true ;
               }
               else if ( oldLine.contains("2011") )
               {
                  hasOldNotice = true ;
                  has2011 = true ;
               }
               else if ( oldLine.contains("2012") )
               {
                  hasOldNotice = true ;
                  has2012 = true ;
               }
               else if ( oldLine.contains("2013") )
               {
                  hasOldNotice = true ;
                  has2013 = true ;
               }
               else if ( oldLine.contains("2014") )
               {
                  hasOldNotice = true ;
                  has2014 = true ;
               }
               else if ( oldLine.contains("2015") )
               {
                  hasOldNotice = true ;
                  has2015 = true ;
               }
            }
         }
         // Matching without the leading letter catches both the capitalised and the lower-case
         // spelling.
         if ( oldLine.contains("opyright") )
         {
            boolean hasNotice = true ;
            // These exclusions drop lines where the word appears in code, glyph names or prose
            // rather than as a file's own notice.
            if ( oldLine.contains("emitFile.print") )          hasNotice = false ;
            if ( oldLine.contains("emitDataFile.print") )      hasNotice = false ;
            if ( oldLine.contains("\"copyright\",") )          hasNotice = false ;
            if ( oldLine.contains("newGlyphName = \"copyright\"") )  hasNotice = false ;
            if ( oldLine.contains("add(0x00A9,\"copyright\"") )  hasNotice = false ;
            if ( oldLine.contains("// copyright") )               hasNotice = false ;
            if ( oldLine.contains("doNotEditWarning") )        hasNotice = false ;
            if ( oldLine.contains("because copyright reasons") )   hasNotice = false ;
            if ( oldLine.contains("used for copyright") )        hasNotice = false ;
            if ( oldLine.contains("private area copyright") )      hasNotice = false ;
            if ( oldLine.contains("use regular copyright") )       hasNotice = false ;
            if ( oldLine.contains("copyrightserif") )            hasNotice = false ;
            if ( oldLine.contains("copyrightsans") )             hasNotice = false ;
            if ( oldLine.contains("dateCopyrighted") )           hasNotice = false ;
            if ( hasNotice )        
            {
               // Only the first real notice in the file becomes its key in the summary table.
               if ( firstNotice.equals("NONE" ) ) firstNotice = oldLine ; // Save this for later analysis
               multi = multi + "    " + oldLine + "\n" ;
               ct++ ;
               if ( ct > 1 )
               {
                  int g = 7 ;
               }
            }
         }
         lnNum++ ;
      }
      in.close();
      // Increments the count for this notice, starting at 1 when the key is new; for example, a
      // second file with the same first notice stores 2.
      Integer noticeCount = (Integer) ht.get( firstNotice ) ;
      int previousCount = 0 ;
      if ( noticeCount != null )
      {
         previousCount = noticeCount.intValue() ;
      }
      ht.put( firstNotice, new Integer(previousCount+1) ) ;
      // A file with more than one notice line is reported together with every matching line.
      if ( ct > 1 )
      {
         System.out.printf( "  Multiple matches in file %s:\n", filename ) ;
         System.out.printf( "%s", multi ) ;
      }
      if ( update )
      {
         // Files already carrying the current notice are left untouched; all others are read a
         // second time to build the new text.
         if ( !hasCurrentNotice )
         {
            fstream = new FileInputStream(base + filename);
            // The temporary copy sits beside the original, so the final rename stays within the
            // same directory.
            String tempname = filename + "TEMP.java" ;
        
            in = new DataInputStream(fstream);
            br = new BufferedReader(new InputStreamReader(in));
            FileOutputStream out = null ;
            PrintWriter pw = null ;
            if ( storeNew )
            {
               out = new FileOutputStream(base + tempname);
               pw = new PrintWriter( new OutputStreamWriter( out ) );
            }
            
            lnNum = 0 ;
            while ((oldLine = br.readLine()) != null)   
            {
               if ( lnNum == 0 )
               {
                  // oldLine contains first line 
                  // Replace oldLine with the new string
                  String newLine = null ;
                  // The year flags pick the starting year of the range, and a first line with no
                  // recognised old notice gets a fixed default start.
                  if ( has2011 )
                  {
                     newLine = "/* Copyright (c) 2011-2016 Northwind Graphics Co. */\n" ;
                  }
                  else if ( has2012 )
                  {
                     newLine = "/* Copyright (c) 2012-2016 Northwind Graphics Co. */\n" ;
                  }
                  else if ( has2013 )
                  {
                     newLine = "/* Copyright (c) 2013-2016 Northwind Graphics Co. */\n" ;
                  }
                  else if ( has2014 )
                  {
                     newLine = "/* Copyright (c) 2014-2016 Northwind Graphics Co. */\n" ;
                  }
                  else if ( has2015 )
                  {
                     newLine = "/* Copyright (c) 2015-2016 Northwind Graphics Co. */\n" ;
                  }
                  else
                  {
                     newLine = "/* Copyright (c) 2014-2016 Northwind Graphics Co. */\n" ;
                  }
                  
                  if ( newLine != null )
                  {
                     if ( hasOldNotice )
                     {
                        System.out.printf("Changing %s: %s \n    => %s\n", filename, oldLine, newLine) ;
                     }
                     else
                     {
                        System.out.printf("Adding to %s: %s\n", filename, newLine ) ;
                     }
                     if ( storeNew )
                     {
                        pw.print(newLine) ;
                     }
                  }
                  // An old notice line is dropped in favour of the new one, while a first line
                  // without a notice is kept after the inserted notice, so such a file grows by
                  // one line.
                  if ( !hasOldNotice )
                  {
                     if ( storeNew )
                     {
                        pw.print(oldLine+"\n") ;
                     }
                  }
               }
               else
               {
                  if ( storeNew )
                  {
                     pw.print(oldLine+"\n") ;
                  }
               }
               lnNum++ ;
            }
            in.close();
            if ( storeNew )
            {
               pw.close();
               out.close();
            }
            if ( storeNew )
            {
               File filemain = new File(base + filename);
               File filetemp = new File(base + tempname);
               // The original is deleted first because renaming onto an existing file is platform
               // dependent with File.renameTo.
               boolean success = filemain.delete();
               success = filetemp.renameTo( filemain ) ;
            }
         }
      }
   }
}
