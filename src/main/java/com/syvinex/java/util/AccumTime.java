package com.syvinex.java.util;

import com.syvinex.zmps.conversion.Log;

/** This class provides a means to accumulate execution time from multiple points in a program,
    and then show all these times in an easy-to-read list so that the abnormally slow parts can 
    be identified.
    <p>
    To use: simply decide where the times are to be accumulated, choose an ID constant for each, 
    and bracket the code with calls to AccumTime.start() and AccumTime.end(). Mismatched 
    start and end calls are reported, so you can check that they are in the right places.
    <p>
    Turn on the time accumulation by calling AccumTime.enable() with the id of the region 
    studied. AccumTime.disable() will turn it off, calling AccumTime.end() for you.
    The report will show, for each id, the number of times started, the total time, 
    and the total time outside an overlapping period.
    <p>
    The counters are not reset by enable() or disable().
 */

public class
AccumTime
  {
  public static final int ACCUM_TOAFORMAT           = 1;

  public static final int ACCUM_SAXCH_PARSE         = 2;
  public static final int ACCUM_SAXCH_START         = 3;
  public static final int ACCUM_SAXCH_END           = 4;
  public static final int ACCUM_SAXCH_END2          = 5;
  public static final int ACCUM_SAXCH_END3          = 6;
  public static final int ACCUM_SAXCH_END4          = 7;
  
  public static final int ACCUM_THEME               = 10;
  public static final int ACCUM_SECTION             = 11;
  public static final int ACCUM_STORIES             = 12;
  public static final int ACCUM_DOCPARSE            = 13;
  public static final int ACCUM_PARTPARSER          = 14;
  public static final int ACCUM_BODYENDSECTION      = 15;
  
  public static final int ACCUM_MAINLISTENER_END    = 30;
  public static final int ACCUM_MAINLISTENER_END2   = 31;
  public static final int ACCUM_MAINLISTENER_END3   = 32;
  
  public static final int ACCUM_PARSESLIDE          = 33;
  public static final int ACCUM_PARSESLIDE2         = 34;
  public static final int ACCUM_PARSESLIDE3         = 35;
  public static final int ACCUM_PARSESLIDE4         = 36;

  public static final int ACCUM_CBADD               = 50;
  public static final int ACCUM_CBADD_PT            = 51;
  public static final int ACCUM_CBADD_PE            = 52;
  public static final int ACCUM_CBADD_SE            = 53;

  public static final int ACCUM_PLAYBACK            = 59;
  public static final int ACCUM_SECTIONSTART        = 60;

  public static final int ACCUM_DOCPT               = 61;
  public static final int ACCUM_DOCPE               = 62;
  public static final int ACCUM_DOCSE               = 63;
   
  public static final int ACCUM_PAGELAYOUT_PRINT    = 64;
  public static final int ACCUM_PAGELAYOUT_PRINT2   = 65;
  public static final int ACCUM_PAGELAYOUT_PRINT3   = 66;
  public static final int ACCUM_PAGELAYOUT_PRINT4   = 67;
  
  public static final int ACCUM_DPDRAW              = 68;
  public static final int ACCUM_DPDRAWITEM          = 70;
  public static final int ACCUM_DPDRAWITEM2         = 71;
  public static final int ACCUM_DPDRAWITEM2_1       = 72;
  public static final int ACCUM_DPDRAWITEM3         = 73;
  public static final int ACCUM_DPDRAWITEM3_1       = 74;
  public static final int ACCUM_DPDRAWITEM4         = 75;
  public static final int ACCUM_DPDRAWITEM4_1       = 76;
  public static final int ACCUM_DPDRAWITEM4_2       = 77;
  public static final int ACCUM_DPDRAWITEM5         = 78;
  public static final int ACCUM_DPDRAWITEM5_1       = 79;

  public static final int ACCUM_DPDRAWSHAPE         = 80;
  public static final int ACCUM_DPDRAWSHAPE2        = 81;
  public static final int ACCUM_DPDRAWSHAPE3        = 82;
  public static final int ACCUM_DPDRAWSHAPE_E       = 83;
  public static final int ACCUM_DPDRAWSHAPE_C       = 84;
  public static final int ACCUM_DPDRAWSHAPE_L       = 85;
  
  public static final int ACCUM_IMAGE               = 90;
  public static final int ACCUM_IMAGEREAD           = 91;
  public static final int ACCUM_IMAGEWRITE          = 92;
  public static final int ACCUM_IMAGEEFFECT         = 93;
   
  public static final int ACCUM_TSFIT               = 101;
  public static final int ACCUM_TSFIT_2             = 102;
  public static final int ACCUM_TSFIT_3             = 103;
  public static final int ACCUM_TSFIT_4             = 104;
  public static final int ACCUM_TSFIT_5             = 105;
  public static final int ACCUM_TSFIT_6             = 106;
 
  public static final int ACCUM_PDFFONT             = 111;
  
  public static final int ACCUM_SEEK                = 112;
  
  public static final int ACCUM_TEXTOUT             = 121;
  public static final int ACCUM_TEXTOUTEXPRESS      = 131;
  public static final int ACCUM_TEXTOUTEXPRESS2     = 132;
  public static final int ACCUM_TEXTOUTEXPRESS3     = 133;
  public static final int ACCUM_TEXTOUTEXPRESS4     = 134;
  public static final int ACCUM_TEXTOUTEXPRESS5     = 135;
  public static final int ACCUM_TEXTOUTEXPRESS6     = 136;
  public static final int ACCUM_TEXTOUTEXPRESS7     = 137;
  public static final int ACCUM_TEXTOUTEXPRESS8     = 138;
  public static final int ACCUM_TEXTOUTEXPRESS9     = 139;

  /**
   * Every id constant must stay below this size; the arrays below are indexed directly by id, so
   * an id of 200 or more throws ArrayIndexOutOfBoundsException in start(), end(), or tag().
   */
  private static final int ID_COUNT = 200;
  
  private static final int TICKSperSEC = 1000;
    // the number of ticks returned by System.currentTimeMillis in a second.

  private static boolean enabled = false;
  private static int masterId;  // set by enable(), used by report();
  /**
   * Per id nesting depth. Zero means idle, 1 to 10 means active, and -1 means counting was
   * abandoned after nesting went too deep. Only the outermost start/end pair is timed.
   */
  private static long levels[] = new long [ ID_COUNT];
  private static long starts[] = new long [ ID_COUNT];
  private static int counts [] = new int  [ ID_COUNT];
  private static long ticks [] = new long [ ID_COUNT];
  private static long ticks_overlap [] = new long [ ID_COUNT];
    // accumulation of ticks counted while other periods were also active.
    // Approximate only, but still helps to understand what is taking so much time
    
  private static String tags[];
  /**
   * Counts ids at nesting level above zero, including the master id started by enable(). A period
   * is counted as overlapping when another id is still active at its end.
   */
  private static int activeCt = 0;  // number of ids currently being timed
  
  /**
   * Not every id constant gets a tag. Untagged ids print as "???" in the report.
   */
  static
    {
    tag (ACCUM_TOAFORMAT,         "Convert.toAFormat()");

    tag (ACCUM_THEME,             "Theme parse()");
    tag (ACCUM_SECTION,           "SectionListener.parse()");
    tag (ACCUM_STORIES,           "Story parses");
    tag (ACCUM_DOCPARSE,          "Main doc parse");
    tag (ACCUM_PARTPARSER,        "misc PartParser.parse()");

    
    tag (ACCUM_CBADD,             "ContentBuffer.add()");
    tag (ACCUM_CBADD_PT,          "ContentBuffer.add() processText()");
    tag (ACCUM_CBADD_PE,          "ContentBuffer.add() paragraphEnd()");
    tag (ACCUM_CBADD_SE,          "ContentBuffer.add() sectionEnd()");
    
    tag (ACCUM_BODYENDSECTION,      "DocumentListener body end -> sectionEnd");

    tag (ACCUM_DOCPT,             "DocLayout.processText()");
    tag (ACCUM_DOCPE,             "DocLayout.paragraphEnd()");
    tag (ACCUM_DOCSE,             "DocLayout.sectionEnd()");
    
    tag (ACCUM_IMAGE,             "DrawingProcessing.readDispatchImage()");
    tag (ACCUM_IMAGEREAD,          "ImageProperties.readImageIntoBuffer()");
    tag (ACCUM_IMAGEWRITE,        "ImageProperties.dispatchFullImage()");
    tag (ACCUM_IMAGEEFFECT,       "ImageProperties.applyEffects()");
    
    tag (ACCUM_TSFIT,             "TextString.fitText()");
    tag (ACCUM_PDFFONT,           "PDF Font");

    tag (ACCUM_PAGELAYOUT_PRINT,       "PageLayout.print()");
    tag (ACCUM_PAGELAYOUT_PRINT2,      "PageLayout.print() 2");
    tag (ACCUM_PAGELAYOUT_PRINT3,      "PageLayout.print() 3 => printDrawingBoxes()");
    tag (ACCUM_PAGELAYOUT_PRINT4,      "PageLayout.print() 4");
    
    tag (ACCUM_SAXCH_PARSE,       "SAXContentHandler parse");
    tag (ACCUM_SAXCH_START,       "SAXContentHandler start()");
    tag (ACCUM_SAXCH_END,         "SAXContentHandler end()");
    tag (ACCUM_SEEK,              "input seek()");
    tag (ACCUM_PLAYBACK,          "playback");
    tag (ACCUM_SAXCH_END2,        "SAXContentHandler end() 2 => listener.endElement()");
    tag (ACCUM_SAXCH_END3,        "SAXContentHandler end() 3");
    tag (ACCUM_SAXCH_END4,        "SAXContentHandler end() 4");
    
    tag (ACCUM_MAINLISTENER_END,  "MainListener.endElement()");
    tag (ACCUM_MAINLISTENER_END2, "MainListener.endElement() 2 themes, comments, notes");
    tag (ACCUM_MAINLISTENER_END3, "MainListener.endElement() 3 => ParseSlide()");


    tag (ACCUM_PARSESLIDE,                "ParseSlide");
    tag (ACCUM_PARSESLIDE2,               "ParseSlide 2 => new ParseSlideLayout");
    tag (ACCUM_PARSESLIDE3,               "ParseSlide 3 => sectionStart");
    tag (ACCUM_PARSESLIDE4,               "ParseSlide 4 => parse");
    tag (ACCUM_SECTIONSTART,              "DocLayout.sectionStart()");
    tag (ACCUM_DPDRAW,                    "DrawingProperties.draw()");
    tag (ACCUM_DPDRAWITEM,                "DrawingProperties.drawItem()");
    tag (ACCUM_DPDRAWITEM2,               "DrawingProperties.drawItem() 2 type 0");
    tag (ACCUM_DPDRAWITEM2_1,             "DrawingProperties.drawItem() 2_1 => drawShape()");
    tag (ACCUM_DPDRAWITEM3,               "DrawingProperties.drawItem() 3 type 100");
    tag (ACCUM_DPDRAWITEM3_1,             "DrawingProperties.drawItem() 3_1 => drawShape()");
    tag (ACCUM_DPDRAWITEM4,               "DrawingProperties.drawItem() 4 autoShape");
    tag (ACCUM_DPDRAWITEM4_1,             "DrawingProperties.drawItem() 4_1 => drawShape()");
    tag (ACCUM_DPDRAWITEM4_2,             "DrawingProperties.drawItem() 4_2 => dumpFittedText()");
    tag (ACCUM_DPDRAWITEM5,               "DrawingProperties.drawItem() 5 other, incl lines");
    tag (ACCUM_DPDRAWSHAPE,               "DrawingProperties.drawShape()");
    tag (ACCUM_DPDRAWSHAPE2,              "DrawingProperties.drawShape() cmd loop");
    tag (ACCUM_DPDRAWSHAPE3,              "DrawingProperties.drawShape() 3 misc cmd");
    tag (ACCUM_DPDRAWSHAPE_E,             "DrawingProperties.drawShape() E");
    tag (ACCUM_DPDRAWSHAPE_C,             "DrawingProperties.drawShape() C");
    tag (ACCUM_DPDRAWSHAPE_L,             "DrawingProperties.drawShape() L");
    tag (ACCUM_TEXTOUT,                   "emitter textOut()");
    tag (ACCUM_DPDRAWITEM5_1,             "DrawingProperties.drawItem() 5_1 => dispatchImage()");
    tag (ACCUM_TEXTOUTEXPRESS,            "PDFEmitter.textOutExpress()");
    }

  /**
   * Creates the tag array on first use, because the static initializer calls this before any other
   * setup. A later call for the same id replaces the earlier tag.
   */
  private static void
  tag
    (int id, String pTag)
    {
    if (tags == null)
      tags = new String [ ID_COUNT];
    tags [id] = pTag;
    }
    
  /** Enable the accumulation of times and start timing the region studied.
      Only has an effect if AccumTime.start()s are seen.
   */
  public static void
  enable
    (int id)
    {
    // The flag must be set before start(), because start() ignores calls while disabled.
    enabled = true;
    AccumTime.masterId = id;
    AccumTime.start (id);
    }
    
  /**
   * Ends the master region first and only then clears the flag, since end() ignores calls while
   * disabled. The id should match the one given to enable().
   */
  public static void
  disable
    (int id) 
    { 
    AccumTime.end (id);
    enabled = false;
    }
  
  /** Identifies the start of a period to be accounted for.
   */
  public static void
  start
    (int id)
    { 
    if (enabled == false)
      return;
    // Once an id reaches -1, it stays there for the life of the class, because neither enable()
    // nor disable() resets levels.
    if (levels [id] < 0) // nesting went too deep earlier; no longer counted
      return;
    // Only the transition from 0 to 1 records a start time. Nested starts only deepen the level,
    // so recursion is timed once.
    if (levels [id]++ == 0)
      {
      starts [id] = System.currentTimeMillis ();
      ++activeCt;
      }
    else if (levels [id] > 10)
      {
      Log.logPrintf ( 1, "Too many levels: %d\n", id);
          // this is to catch errors in the use of the levels.
      levels [id] = -1;  // stop counting this id
      }
    }
    
  public static void
  end
    (int id) 
    {
    if (enabled == false)
      return;
    // An end at level zero is logged as unmatched. An end on an abandoned id (negative level) is
    // ignored without a message.
    if (levels [id] <= 0)
      {
      // a negative level means counting was abandoned for this id.
      if (levels [id] == 0)
        Log.logPrintf ( 1, "!!! End without start %d\n", id);
      return;
      }
    // Only the outermost end adds elapsed time and a hit. For example, start(5), start(5), end(5),
    // end(5) gives counts[5]=1.
    if (-- levels [id] == 0)
      {
      --activeCt;
      long rangeTicks = System.currentTimeMillis () - starts [id];
      ticks [id] += rangeTicks;
      ++counts [id];
      starts [id] = 0;
      
      // activeCt has already been decremented for this id, so activeCt > 1 means at least two
      // other ids are still open. The master region is usually one of them, so an id with only the
      // master open is not counted as overlapping.
      if (activeCt > 1)
        ticks_overlap [id] += rangeTicks;
      }
    }
    
  public static long
  getLevel
    (int id)
    { return levels [id]; }
  
  /** Write the accumulated timing data to the log, followed by the region studied.
   */
  public static void
  report
    ()
    {
    if (tags == null)
      return;
      
    Log.logPrintf (1, "Timing statistics:\n");
    Log.logPrintf (1, "\tId:\tHits\tTicks\t   Secs\t\tTag\n");
    Log.logPrintf (1, "\tId:\tHits\tTicks\tAll\tUnq\tTag\n");
    Log.logPrintf (1, "\t--\t----\t-----\t-----\t----\t---\n");
    int totalTicks = 0;
    // The master is printed separately after the loop, so it is skipped in the main table.
    String masterTag = tags [ masterId];
    if (masterTag == null)
      masterTag = "???";
    for (int id = 0; id < ID_COUNT; id ++)
      {
      if (id == masterId)
        continue;
      String tag = tags [id];
      if (tag == null)
        tag = "???";

      // A non-zero level at report time means this id is still open or was abandoned (-1).
      if (levels [id] != 0)
        {
        Log.logPrintf (1, "  %02d: !!! start/end mismatch:", id);
        Log.logPrintf (1, " %s\n", tag);
        }
        
      if (counts [id] > 0)  
        {
        Log.logPrintf (1, "\t%02d:\t%5d\t%5d", id, counts [id], (int) ticks [id]);
        // Ticks are milliseconds, so 2500 ticks print as 2.50 seconds.
        Log.logPrintf (1, "\t%5.2f", ticks [id] / (double) TICKSperSEC);
        // The "Unq" column is total minus overlap. For example, 3000 total with 1000 overlapping
        // prints 2.00.
        Log.logPrintf (1, "\t%5.2f", (ticks [id] - ticks_overlap [id])/(double) TICKSperSEC);
        Log.logPrintf (1, "\t%s", tag);
        if (ticks_overlap [id] > 0)
          Log.logPrintf (1, " (+ overlap %.2f sec)", ticks_overlap [id] / (double) TICKSperSEC);
        Log.logPrintf (1, "\n");
        // Sums only the non-overlapping time across ids. The value is not printed.
        totalTicks += ticks [id] - ticks_overlap [id];
        } 
      }
    Log.logPrintf (1, "Region studied:\n");
    Log.logPrintf (1, "\t%02d:\t%5d\t%5d",  masterId, counts [masterId], (int) ticks [masterId]);
    Log.logPrintf (1, "\t%5.2f", ticks [masterId] / (double) TICKSperSEC);
    Log.logPrintf (1, "\t%s", masterTag);
    Log.logPrintf (1, "\n");
  } }
