/*
 * Reads the page-range text and the sheet-name list from DOSettings into static state, lazily on
 * the first query of a job. The state then answers whether a page number or a named sheet is
 * selected. Page text is scanned twice: once to count ranges and size the arrays, then again to
 * fill them. Sheet queries record which names were matched so that unmatched names can be reported
 * as warnings. jobEnd clears both the settings and the parsed state so that the next job parses
 * afresh.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.sdkapi.IIPSProcess;
import com.syvinex.zmps.conversion.sdkglue.CallbackManager;

public class PageSelection
{


   /**
    * True once init has parsed the current settings; clearing it makes the next query parse them
    * again.
    */
   private static boolean inited = false;

   private static int rangeCount;

   /**
    * Highest inclusive upper bound over all ranges, or -1 while none have been parsed.
    */
   private static int maxSelected = -1;

   /**
    * rangeFrom and rangeTo are parallel arrays of inclusive bounds, one pair per range; they are
    * null when there is no page selection.
    */
   private static int rangeFrom[] = null;

   private static int rangeTo[] = null;

   private static int sheetCount;

   private static String sheetNames[] = null;

   /**
    * Parallel to sheetNames; an entry is set once isSelected(String) has matched that name.
    */
   private static boolean sheetUsed[] = null;

   /**
    * True if the page text contains 'l' or 'L' anywhere, which the scanner reads as a page counted
    * back from the last page.
    */
   public static boolean usingLast()
   {
      String selection = DOSettings.selectedPages;
      if (selection != null)
      {
         if (selection.indexOf('l') >= 0)
            return true;

         if (selection.indexOf('L') >= 0)
            return true;
      }

      return false;
   }

   static void reset()
   {
      inited = false;
   }

   /**
    * Guarded by inited, so repeated queries parse only once until reset or jobEnd clears the flag.
    */
   private static void init()
   {
      if (inited)
         return;

      sheetCount = 0;

      String selection = DOSettings.selectedPages;
      if (selection != null)
      {
         // The first pass uses null arrays, so it only counts; that count sizes the arrays the
         // second pass fills.
         rangeCount = scanPages(selection, null, null);
         if (rangeCount > 0)
         {
            rangeFrom = new int[rangeCount];
            rangeTo = new int[rangeCount];
            scanPages(selection, rangeFrom, rangeTo);
            for (int i = 0; i < rangeTo.length; i++)
               if (rangeTo[i] > maxSelected)
                  maxSelected = rangeTo[i];
         }
      }

      sheetCount = 0;
      selection = DOSettings.getSelectedSheets();
      if (selection != null && selection.length() > 0)
      {
         sheetCount = scanSheets(selection, null);
         if (sheetCount > 0)
         {
            sheetNames = new String[sheetCount];
            sheetUsed = new boolean[sheetCount];
            scanSheets(selection, sheetNames);
         }
      }

      inited = true;
   }

   /**
    * Any character other than a digit, '-', 'l' or 'L' acts as a separator; for example "2-4,7"
    * traces to ranges [2,4] and [7,7], with a count of 2.
    */
   private static int scanPages(String s, int[] from, int to[])
   {
      int ct = 0;
      int index = 0;
      char c;
      int sLength = s.length();
      boolean pendingRange = false;
      for(;;)
      {
         c = '\0';

         for (; index < sLength; index++)
         {
            c = s.charAt(index);
            if (c == '-' || c == 'L' || c == 'l' || (c >= '0' && c <= '9'))
               break;
         }
         if (index >= sLength)
            break;

         if (c == '-')
         {
            pendingRange = true;
            index++;
            continue;
         }

         int val = 0;
         // 'L' gives the total page count, and a following number counts back from it, so "L2"
         // with 10 pages gives 10+1-2=9; "L" or "L0" gives 10.
         if (c == 'l' || c == 'L')
         {
            if (ApplicationInfo.isExcel())
               throw new ConversionException("Can't select last page in Excel document");

            val = PageNumbering.getTotalPages();
            index++;

            if (index < sLength)
            {
               int val2 = 0;
               for (; index < sLength; index++)
               {
                  c = s.charAt(index);
                  if (c < '0' || c > '9')
                     break;
                  val2 = val2 * 10 + (c - '0');
               }
               if (val2 > 0)
                  val = val + 1 - val2;
            }
         }
         else
         {
            for (; index < sLength; index++)
            {
               c = s.charAt(index);
               if (c < '0' || c > '9')
                  break;
               val = val * 10 + (c - '0');
            }
         }
         if (pendingRange)
         {
            // A dash with no number before it starts the range at page 1, so "-3" becomes [1,3].
            if (ct == 0)
            {
               if (from != null)
                  from[0] = 1;
               ct++;
            }

            if (from != null)
               to[ct - 1] = val;
            pendingRange = false;
            continue;
         }
         if (from != null)
         {
            from[ct] = val;
            to[ct] = val;
         }
         ct++;
      }

      // an open-ended trailing range runs to the end of the document
      if (pendingRange && from != null)
         to[ct - 1] = 1000000;
      if (from != null)
      {
         for (index = 0; index < ct; index++)
            Log.logPrintf(1, "  Selection from %d to %d\n",
                          from[index], to[index]);
      }

      return ct;
   }

   /**
    * Splits on '/' and trims each piece, so "Sales / Costs" gives two names; zero-length pieces
    * such as the one in "A//B" are not counted.
    */
   private static int scanSheets(String s, String[] names)
   {
      int ct = 0;
      int i = 0;
      int start = 0;

      for(;;)
      {
         boolean done = (i == s.length());
         if (done)
         {
            if (start < i)
            {
               if (names != null)
               {
                  String sheetName = s.substring(start, i);
                  names[ct] = sheetName.trim();
               }
               ct++;
            }

            break;
         }

         char c = s.charAt(i);
         if (c == '/')
         {
            if (start < i)
            {
               if (names != null)
               {
                  String sheetName = s.substring(start, i);
                  names[ct] = sheetName.trim();
               }
               ct++;
            }
            start = i + 1;
         }
         i++;
      }

      return ct;
   }

   /**
    * With no page selection, every page counts as selected; otherwise pgNum must fall inside some
    * inclusive range.
    */
   static boolean isSelected(int pgNum)
   {
      init();

      if (rangeFrom == null)
         return true;

      for (int i = 0; i < rangeCount; i++)
      {
         if (pgNum < rangeFrom[i] || pgNum > rangeTo[i])
            continue;

         return true;
      }

      return false;
   }

   /**
    * Returns true once pgNum is past the highest selected page, so the caller can stop early; with
    * no ranges it returns false.
    */
   public static boolean allDone(int pgNum)
   {
      if (rangeFrom == null || rangeCount == 0)
         return false;

      if (pgNum > maxSelected) return true;
      else return false;
   }

   public static boolean hasSheetSelection()
   {
      init();
      if (sheetNames == null)
         return false;
      else
         return true;
   }

   public static int getActiveSheetCount()
   {
      return sheetCount;
   }

   /**
    * Both sides are trimmed and compared case-insensitively; unlike page selection, having no
    * sheet list means no sheet counts as selected.
    */
   public static boolean isSelected(String name)
   {
      init();
      if (sheetNames == null) return false;

      name = name.trim();
      for (int i = 0; i < sheetCount; i++)
      {
         if (name.equalsIgnoreCase(sheetNames[i]))
         {
            sheetUsed[i] = true;
            return true;
         }
      }

      return false;
   }

   /**
    * Warns once for each listed sheet name that no earlier isSelected(String) call matched.
    */
   public static void reportUnusedSheets()
   {
      if (sheetNames == null)
         return;

      for (int i = 0; i < sheetCount; i++)
      {
         if (!sheetUsed[i])
            CallbackManager.call_WARNING(IIPSProcess.WARNING_INVALID_SHEET_NAME, "Invalid sheet name",
                                      sheetNames[i], null);
      }
   }

   /**
    * Clears the selection settings as well as the parsed state, so nothing carries over into the
    * next job.
    */
   public static void jobEnd()
   {
      DOSettings.selectedPages = null;
      DOSettings.setSelectedSheets(null);
      rangeFrom = null;
      rangeTo = null;
      sheetNames = null;
      maxSelected = -1;
      inited = false;
   }
}
