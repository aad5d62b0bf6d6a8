/*
 * Holds static, process-wide metadata about the document being converted: the application code,
 * XML flag, version year, title, creator, date arrays, a Mac flag and the heading-pairs text.
 * setApplicationInfo and the setters fill it in, and the is* and get* methods read it back. jobEnd
 * clears most of it between jobs. Since every field is static, all callers share one set of
 * values.
 */
package com.syvinex.java.util;

public class
ApplicationInfo 
  {
  
  public static final int WORD       = 0;
  public static final int POWERPOINT = 1;
  public static final int EXCEL      = 2;
  
  public static boolean isXml = false;
  private static boolean mac = false;
  /**
   * -1 means no application has been set, so isWord, isPowerPoint and isExcel all return false
   * until setApplicationInfo runs.
   */
  public static int appName = -1;
  /**
   * Holds a year such as 2010, which the is2007 to is2016 checks compare for equality; -1 means
   * unset.
   */
  public static int version = -1;
  public static String headingPairs_lpstr = "";  // used to detect the document language
  
  private static String title   = null;
  private static String creator = null;
  /**
   * The date setters keep the caller's array reference and the getters hand back that same array.
   */
  private static int created[] = null;
  private static int lastPrinted [] = null;
  private static int lastSaved [] = null;
  
  public static void 
  setApplicationInfo
    (boolean isXml, int appName, int version)
    {
    ApplicationInfo.isXml = isXml;
    ApplicationInfo.appName = appName;
    ApplicationInfo.version = version;
    }
  
  /**
   * After this, every is* query returns false until setApplicationInfo is called again.
   * headingPairs_lpstr is not touched here, so the language checks still see the last stored text.
   */
  public static void
  jobEnd ()
    {
    ApplicationInfo.appName = -1;
    ApplicationInfo.isXml = false;
    ApplicationInfo.version = -1;
    lastPrinted = null;
    created     = null;
    lastSaved   = null;
    title    = null;
    creator  = null;
    
    mac = false;
    }
  
  public static boolean 
  isWord
    ()
    { 
    if (appName != -1 && appName == WORD)
      return true; 
    else
      return false;
    }
  
  public static boolean
  isPowerPoint
    ()
    {
    if (appName != -1 && appName == POWERPOINT)
      return true; 
    else
      return false;
    }

  public static boolean
  isExcel
    ()
    {
    if (appName != -1 && appName == EXCEL)
      return true; 
    else
      return false;
    }

  public static boolean
  is2007
    ()
    {
    // The version check also needs an application code: version 2007 with appName still -1 gives
    // false.
    if (appName != -1 && version == 2007)
      return true; 
    else
      return false;
    }
  
  public static boolean
  is2010
    ()
    {
    if (appName != -1 && version == 2010)
      return true; 
    else
      return false;
    }
  
  public static boolean
  is2013
    ()
    {
    if (appName != -1 && version == 2013)
      return true; 
    else
      return false;
    }
  
  public static boolean
  is2016
    ()
    {
    if (appName != -1 && version == 2016)
      return true; 
    else
      return false;
    }
  
  public static boolean
  getIsMac
    ()
    {
    if (mac)
      return true;
    else
      return false;
    }

  public static String 
  getTitle 
    ()
    {
    return title;
    }

  public static void 
  setTitle
    (String title)
    {
    ApplicationInfo.title = title;
    }

  public static String 
  getCreator
    ()
    {
    return creator;
    }

  public static void 
  setCreator
    (String creator)
    {
    ApplicationInfo.creator = creator;
    }

  public static int [] 
  getCreated
    ()
    {
    return created;
    }

  public static void 
  setCreated
    (int[] created)
    {
    ApplicationInfo.created = created;
    }

  public static int[] 
  getLastPrinted
    () 
    {
    return lastPrinted;
    }

  public static void 
  setLastPrinted
    (int[] lastPrinted)
    {
    ApplicationInfo.lastPrinted = lastPrinted;
    }

  public static int[] 
  getLastSaved
    ()
    {
    return lastSaved;
    }

  public static void 
  setLastSaved
    (int[] lastSaved)
    {
    ApplicationInfo.lastSaved = lastSaved;
    }

  public static void 
  setIsMac
    (boolean b)
    {
    mac = b;
    }
  
  /** Store the heading pairs text, from which the language is detected.
   */
  public static void 
  setHeadingPairs_lpstr
    (String lpstr)
    {
    ApplicationInfo.headingPairs_lpstr = lpstr;
    }
  
  /** True if the heading pairs text is the Japanese word for worksheets.
   */
  public static boolean
  isLanguageJapanese
    ()
    {
    // contentEquals is case-sensitive and needs the whole text to match exactly.
    return headingPairs_lpstr.contentEquals ("ワークシート");
    }

  /** True if the heading pairs text is the English word for worksheets.
   */
  public static boolean
  isLanguageEnglish
    ()
    {
    // Unlike the Japanese check, case is ignored here, so "worksheets" also matches.
    return headingPairs_lpstr.equalsIgnoreCase ("WorkSheets");
    }

  }
