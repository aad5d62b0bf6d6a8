package com.syvinex.zmps.conversion.contentbuffer;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.memory.Util;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.CompatibilityReport;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.EquationElement;
import com.syvinex.zmps.conversion.layout.EquationItemProperties;
import com.syvinex.zmps.conversion.layout.EquationPhonetic;
import com.syvinex.zmps.conversion.layout.EquationProperties;
import com.syvinex.zmps.conversion.layout.EquationTextRun;
import com.syvinex.zmps.conversion.layout.FootnoteProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.layout.HorizontalinVertical;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.RowProperties;
import com.syvinex.zmps.conversion.layout.TableProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.layout.TwoLinesInOne;

import java.math.BigInteger;
import java.util.Stack;
import java.util.Vector;

/**
 * Buffers content from a parsed input document so that content items can be replayed
 * from a requested content ID (seek); otherwise the buffering acts as a pass through.
 * Passes content to the DocLayout methods.
 */
public class ContentBuffer
    {
    private int  debugFlags = 0;
    private boolean  combineParas = false;
    private boolean deferredParaEnd = false;
    private Vector deferredTextTwoLinesInOne = null;
    private Vector deferredTextHorizontalInVertical = null;

    private Vector deferredTexTPhoneticGuide = null;

    private static int lastSeek = -1;
    private static int sameSeeks = 0;
    private static int totalSeeks = 0;
    private static int tableLevel = 0;
    private static boolean strictTables = false;
    private static boolean replayParser = false;
    private static int rangeReplayEndIds[];
    private static int rangeReplayStartIds[];
    public static int nextStart[];

    private static boolean updateNextStart = false;
    private static boolean seekRangeFlag = false;
    private boolean suppress = false;

    

    private static boolean glyphStatsOnly = false;

    private static int[] typeStack = new int[100];
    private static int typeIndex = 0;

    private String combineBracket;
    private int bracketPoints;

    private static final int TYPE_BOX = 101;
    private static final int TYPE_CELL = 102;
    private static final int TYPE_DRAWINGGROUP = 103;
    private static final int TYPE_DRAWINGITEM = 104;
    private static final int TYPE_EQUATIONITEM = 105;
    private static final int TYPE_EQUATION = 106;
    private static final int TYPE_PARA = 107;
    private static final int TYPE_ROW = 108;
    private static final int TYPE_SECTION = 109;
    private static final int TYPE_TABLE = 110;
    private static final int TYPE_TWOLINES = 111;
    private static final int TYPE_HORINVERTICAL = 112;
    private static final int TYPE_PHONETICGUIDE = 113;


    private class DeferredText
        {
        TextProperties textProps;
        String text;

        private DeferredText(TextProperties txtProps, String txtStr)
            {
            textProps = txtProps;
            text = txtStr;
            }
        }

    /**
     * Called from a filter to request that playback continue from the content item with the
     * given ID. While a story is being processed the search is made in the story lists.
     *
     * @param seekID the content ID to replay from
     */
    public static void seek( int seekID )
        {
        seekRequest = seekID;
        Log.logPrintf( 6, "CB seek to id %d\n", seekID );
        totalSeeks++;

        if( totalSeeks > 10000 )
            {
             throw new  ConversionException("Too many total retries");
             }

        if( seekID == lastSeek )
            {
            sameSeeks++;
            if( sameSeeks > 200 )
                {
                throw new  ConversionException("Too many retries to same point");
            }
            }
        else
            {
            lastSeek = seekID;
            sameSeeks = 0;
            }
        int rangeStartID = getReplayStartID();
        int rangeEndID = getReplayEndID();
        if( rangeStartID != -1 && rangeEndID != -1 && !seekRangeFlag ) //if not -1 we are in a range case i.e. a linked box and the seek is happening within the range
            {
            if( seekRequest != -1 && seekRequest >= rangeStartID && seekRequest < rangeEndID ) //only when seek is within range no need to initialise the range 
                {
                popReplayStartID();
                pushReplayStartID( seekRequest);
                updateNextStart = false; //we are within the range now do not update the nextstart present replay range
                }
             else
                {
                //initialize the entire replay range; nested ranges are not supported
                initNextStart();
                initReplayEndIds();
                }
            }
        FootnoteProperties.discardAfter(seekID);
        }


    public static void seekTable( int seekID, TableProperties table )
        {
        if( sameSeeks > 100 )
            {
            Log.logPrintf(1,"Turning off header rows to reduce seeking\n");
            if( table != null )
                {
                table.disableHeaderRepeat = true;
                }
            }
        seek( seekID );
        }

    //clear the replay end ids of the content ranges
    private static void initReplayEndIds()
        {
        if( rangeReplayEndIds != null )
            {
            for( int i = 0; i < rangeReplayEndIds.length; i++ )
                {
                rangeReplayEndIds[i] = -1;
                }
            }
        }

    //clear the replay start ids of the content ranges
    private static void initReplayStartIds()
        {
        if( rangeReplayStartIds != null )
            {
            for( int i = 0; i < rangeReplayStartIds.length; i++ )
                {
                rangeReplayStartIds[i] = -1;
                }
            }
        }
        
    private static void initNextStart()
        {
        if( nextStart != null )
            {
            for( int i = 0; i < nextStart.length; i++ )
                {
                nextStart[i] = -1;
                }
            }
        }    
        
    public static void seekRange( int startID, int endID )
        {
        pushReplayStartID(startID);
        pushReplayEndID( endID );
        seekRangeFlag = true ;
        seek( startID );
        seekRangeFlag = false;
        updateNextStart = true;
        }

    private static void pushReplayEndID( int endID )
        {
        int i = 0;
        for( i = 0; i < rangeReplayEndIds.length; i++ )
            {
            if( rangeReplayEndIds[i] == -1 )
                {
                rangeReplayEndIds[i] = endID;
                break;
                }
            }

        if( i > 1 )
            {
            Log.logPrintf(6, "WARNING: Seek for nested content range ..not tested\n" );
            }
        }

    private static void pushReplayStartID( int startID )
        {
        int i = 0;
        for( i = 0; i < rangeReplayStartIds.length; i++ )
            {
            if( rangeReplayStartIds[i] == -1 )
                {
                rangeReplayStartIds[i] = startID;
                break;
                }
             }
        if( i > 1 )
            {
            Log.logPrintf(6, "WARNING: Seek for nested content range ..not tested\n" );
            }
        }
        
    private static void pushNextStartID( int ID )
        {
        for( int i = 0; i < nextStart.length; i++ )
            {
            if( nextStart[i] == -1 )
                {
                nextStart[i] = ID;
                break;
                }
             }
        }

    private static int getReplayEndID()
        {
        for( int i = 5; i >= 0; i-- )
            {
            if( rangeReplayEndIds[i] != -1 )
                {
                int endID = rangeReplayEndIds[i];
                return endID;
                }
            }
        return -1;
        }


    private static int getReplayStartID()
        {
        for( int i = 5; i >= 0; i-- )
            {
            if( rangeReplayStartIds[i] != -1 )
                {
                int startID = rangeReplayStartIds[i];
                return startID;
                }
            }
        return -1;
        }

    private static void popReplayEndID()
        {
        for( int i = rangeReplayEndIds.length-1; i >= 0; i-- )
            {
            if( rangeReplayEndIds[i] != -1 )
                {
                rangeReplayEndIds[i] =  -1;
                }
            }
        }

    private static void popReplayStartID()
        {
        for( int i = rangeReplayStartIds.length-1; i >= 0; i-- )
            {
            if( rangeReplayStartIds[i] != -1 )
                {
                rangeReplayStartIds[i] = -1;
                }
            }
        }

    private static int getNextStartID()
        {
        for( int i = nextStart.length-1; i >= 0; i-- )
            {
            if( nextStart[i] != -1 )
                {
                int nextID = nextStart[i];
                return nextID;
                }
            }
        return -1;
        }

    private static void popNextStartID()
        {
        for( int i = nextStart.length-1; i >= 0; i-- )
            {
            if( nextStart[i] != -1 )
                {
                nextStart[i] = -1;
                }
            }
        }
        
    public static void replayStories( int section )
        {
        sectionStories storyList = null;
        int originalSeekRequest = seekRequest;
        seekRequest = -1;  //the original seek is restored once the story list is finished.
        for( int i = 0; i < stories.size(); i++ )
            {
            storyList = (sectionStories) stories.get( i );
            if( storyList.sectionNum == section )
                {
                break;
                }
            else
                {
                storyList = null;
                }
            }
        if( storyList != null )
            {
            replayingStories = true;
            
            ContentItem ci = storyList.firstStoryItem;
            //if we encounter a PPT file with comments overridePara which is always the
            //last story item will be formatted differently for combining 
            //the comments with the respective slides
            if( (ApplicationInfo.isPowerPoint() && PageLayout.commentsPresent) )
                {    
                int index = stories.size()-1;
                sectionStories st = (sectionStories) stories.get( index );
                ci = st.firstStoryItem;
                }
        
            while( ci != null )
                {
                ContentItem saveci;
                //setting the formatID of the content item to overridePara if the content item is a textProcessItem
                if( (ApplicationInfo.isPowerPoint() && PageLayout.commentsPresent) && ci instanceof ContentItemProcessText)
                    {
                    ContentItemProcessText pText = (ContentItemProcessText) ci;
                    pText.textprops.formatID = 5;
                    pText.process();
                    }
                else
                    {
                    ci.process();
                    }
                saveci = ci.next;
                if( seekRequest != -1)
                    {
                    //disconnect the list. we are within the story list
                    //and we do not want the seeks to be processed in the list.
                    ci.next = null;   
                    }
                playback();
                ci.next = saveci;
                ci = saveci;
                }
            }       
        replayingStories = false;
        seekRequest = originalSeekRequest;
        }

    public static void replayRangeContent( int contentType, String rangeItemID, int startContentID )
        {
        RangeContent rangeItem = getRangeContent( contentType, rangeItemID );

        if( rangeItem != null )
            {
            replayingRangeItem = true;
            ContentItem ci = rangeItem.firstItem;
            while( ci.ID <= rangeItem.lastItem.ID )
                {        
                if( startContentID == -1 || (startContentID != -1 && ci.ID >= startContentID) ) // -1 replays the whole range, otherwise replay from startContentID onward
                    {
                    ci.process();
                    //when a seek is requested within the range
                    //the ci pointer is moved to the item sought.
                    if( (seekRequest != -1) && (seekRequest > rangeItem.firstItem.ID && seekRequest < rangeItem.lastItem.ID) )
                        {
                        ci = search( seekRequest, rangeItem.firstItem, false );
                        }
                    }
                //if the seek happened we continue from the position found
                if( seekRequest == -1 )
                    {
                    ci = ci.next;
                    }
                seekRequest = -1;
                }
            }
        replayingRangeItem = false;
        }

    private static RangeContent getRangeContent( int contentType, String rangeItemID )
        {
        if( rangeContentList != null )
            {
            for( int i = 0; i < rangeContentList.size(); i++ )
                {
                RangeContent rangeItem = rangeContentList.elementAt( i );
                if( rangeItem.type == contentType && rangeItem.idMatches( rangeItemID ) )
                    {
                    return rangeItem;
                    }
                }
            }
        return null;
        }

    public static void discardBefore( int contentID )
        {
        if( contentID <= first.ID )
            {
            return;
            }

        if(rangeContentList != null)
            {

            //range content items may still be replayed later, so never discard
            //past the first item of any range content
            int i = rangeContentList.size();
            while(--i >= 0)
                {
                RangeContent rContent = rangeContentList.get(i);
                if(rContent.firstItem != null && rContent.firstItem.ID < contentID)
                    {
                    contentID = rContent.firstItem.ID;
                    }
                }
            }


        ContentItem ci = search( contentID, null,false );
        Log.logPrintf( 6, "CB discarding before id %d\n", contentID );
        if( ci != null )
            {
            while( first != ci )
                {
                ContentItem ciNext = first.next;
                Util.nullify( first );    // zap the ContentItem we are dropping
                first = ciNext;
                }
            }
        }

    public static void setGlyphStatsOnly( boolean gso )
        {
        glyphStatsOnly = gso;
        }

    public void setCombineBracket( String bracket, int pSize )
        {
        if( bracket != null && !bracket.equalsIgnoreCase( "none" ) )
            {
            combineBracket = bracket;
            }
        bracketPoints = pSize;
        }

    //*******************************************************************************************
    // Dumps the buffered playback list to the log
    //*******************************************************************************************

    public static void dump( int startID )
        {
        ContentItem ci = first;
        
        Log.logPrintf(6, "Dumping the ContentBuffer playback list...\n");
        while( ci != null )
            {
            Log.logPrintf(6, "Playback item " + ci.getClass().getName() + " id=%d\n", ci.ID );
            // in case of processText dump the text to the log too
            if( ci instanceof ContentItemProcessText )
                {
                ContentItemProcessText pText = (ContentItemProcessText) ci;
                Log.logPrintf(6, "       Text:%s|\n", pText.text );
                }
            ci = ci.next;
            }
        }

    private boolean enabled = true;
    private boolean test = false;
    public DocLayout dl; // link to the downstream module to be called from the contentItems' meth calls

    private static ContentItem first;
    private static ContentItem last;
    private static boolean processingStory = false;
    private boolean sendStories = true;

    public static boolean replayingStories = false; //to know whether in replay stories case or not..to handle story case
    private static int currentSection;
    private static Vector stories;
    
    private static sectionStories currentStoryList = null;
    // Linked box contents are part of the order sensitive parts of the document, which get parsed twice.
    public static final int LINKED_TEXT = 1;
    
    private static Vector<RangeContent> rangeContentList;
    private static RangeContent currentRangeItem = null;
    private boolean rangeContentInProgress = false;
    
    static boolean replayingRangeItem = true;

    //******************************************************************
    //
    // Inner ContentItem classes
    //
    //******************************************************************
    private class sectionStories
        {
        int sectionNum;
        ContentItem firstStoryItem = null;
        ContentItem lastStoryItem = null;
        }

    private class RangeContent
        {
        int type = -1;         // an enumeration indicating what type of range content e.g. linked boxes

        Object rangeID = null; //an Id unique to the Range content list item - e.g. Box ID for linked text

        ContentItem firstItem = null; // first item in the range
        ContentItem lastItem = null; // last item in the range

        //the base range content matches no id
        public boolean idMatches( Object rangeItemID )
            {
            return false;
            }
        }

    private class LinkedBoxText extends RangeContent
        {
        public LinkedBoxText( String startID, int ctype )
            {
            rangeID = startID;
            this.type = ctype;
            }

        @Override
        public boolean idMatches( Object rangeItemID )
            {
            if( rangeItemID instanceof String )
                {
                String thisID = (String) rangeItemID;
                String startID = (String) this.rangeID;
                if( startID.equalsIgnoreCase( thisID ) )
                    {
                    return true;
                    }
                }
            return false;
            }
        }
    private int contentID = 1;  //this is for processing a sequence of content items for delete/replace seek
    private static int seekRequest = -1; //-1 when no seek is pending
    // a seek request from anywhere within the replay of the contentLine stops the player at the contentLine whose contentID == seekID
    private static boolean playingBack = false;


    //Base class of all the inner content item classes. process() passes the item on to the DocLayout.

    private abstract class ContentItem
        {
        ContentBuffer contentBuffer; //the ContentBuffer to which this ContentLine instance belongs
        ContentItem next;             // link to next in list
        int ID;


        //simply captures the enclosing class reference
        ContentItem( ContentBuffer aBuffer )
            {
            contentBuffer = aBuffer;
            }

        void process()
            {

            }
        }   


    private class ContentItemDoc extends ContentItem
        {
        ContentItemDoc( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }
        }

    private static void playback()
        {
        ContentItem ci = null;
        if( seekRequest != -1 && !replayingRangeItem ) //setting the seek on a particular sequence of content items. stop at seekRequest
            {
            playingBack = true;
            while( true )
                {
                if( seekRequest != -1 )
                    {
                    //a seek arriving while a range is being replayed: remember the current position
                    //so that replay can resume there once the range is finished
                    if( ci != null && getReplayEndID() != -1 && updateNextStart )
                        {
                        pushNextStartID( ci.ID );
                        updateNextStart = false;
                        }
                    
                    ci = search( seekRequest, null, processingStory || replayingStories );//use the story lists while processing or replaying stories
                    seekRequest = -1;
                    }

                //seek for an Id which is not found in the list
                if( ci == null )
                    {
                    playingBack = false;
                    return;
                    }

                ci.process();
                ci = ci.next;

                //when the end of the replayed range is passed, pop the range
                //and resume at the position remembered before the range was replayed
                if( seekRequest == -1 )
                    {
                    int replayEndID = getReplayEndID();
                    int nextStartID = getNextStartID();
                    if( replayEndID != -1 && ci != null &&  ci.ID > replayEndID )
                        {
                        popReplayEndID();
                        popReplayStartID();
                        if( nextStartID != -1 )
                            {
                            ci = search( nextStartID, null, false );
                            popNextStartID();
                            }
                        else
                            {
                            return;
                            }
                        }
                    }
                }
            }
        }


    public void hideNextParagraph()
        {
        combineParas = true; //if immediately before the paragraphStart()
        }


    static ContentItem search( int searchID, ContentItem rangeFirst, boolean useStoryList )
        {
        ContentItem ci = first;
        if( useStoryList )   // set true if story item is being processed or replayStories() invoked
            {
            return searchInStoryContent( searchID );
            }

        //the search is on the range content list
        if( rangeFirst != null )
            {
            ci = rangeFirst;
            }

        if( ci.ID > searchID )
            {
            throw new ConversionException( "Attempt to search prior to CB release point" );    // this should never happen
            }

        while( ci.next != null && ci.next.ID <= searchID )
            {
            ci = ci.next;
            }
        return ci;
        }

    private static ContentItem searchInStoryContent( int searchID )
        {
        sectionStories storyList = null;
        ContentItem ci = null;
        for( int i = 0; i < stories.size(); i++ )
            {
            storyList = (sectionStories) stories.get( i );
            ContentItem firstItem = storyList.firstStoryItem;
            ContentItem lastItem = storyList.lastStoryItem;

            if( firstItem.ID == searchID )
                {
                return firstItem;
                }

            if( lastItem.ID == searchID )
                {
                return lastItem;
                }

            if( searchID <= lastItem.ID
                && searchID < storyList.lastStoryItem.ID && searchID > storyList.firstStoryItem.ID )
                {
                break;
                }
            }
        if( storyList != null )
            {
            ci = storyList.firstStoryItem;
            if( ci.ID > searchID )
                {
                throw new ConversionException( "Attempt to search prior to CB release point" );    // this should never happen
                }
            while( ci.next != null && ci.next.ID <= searchID )
                {
                ci = ci.next;
                }
            }
        return ci;
        }

    /**
     * all content items "add" themselves to the playback list
     * @param ci the content item to add
     */
    private void add( ContentItem ci )
        {
        if( glyphStatsOnly )
            {
            return;    //we are just stripping down the text for the glyph stats here
            }
        combineParas = false;
        if( deferredParaEnd )
            {
            deferredParaEnd = false;
            paragraphEnd( true, null );
            }

        ci.ID = contentID++;


        //story items are only passed on directly when the layout asked for them
        //(sendStories); they are buffered and sent again by replayStories.
        if( !suppress && (!processingStory
                          || (processingStory && sendStories)) )
            {
            ci.process();
            }

                  if( enabled ) //if not enabled things are not collected into the list
                        {
                        if( processingStory )
                            {
                            //buffer the story contents.
                            //keep a list for each section
                            if( currentStoryList == null )
                                {
                                currentStoryList = new sectionStories();
                                currentStoryList.sectionNum = currentSection;
                                currentStoryList.firstStoryItem = ci;
                                currentStoryList.lastStoryItem = ci;
                                stories.add( currentStoryList );
                                }
                            else
                                {
                                currentStoryList.lastStoryItem.next = ci;
                                currentStoryList.lastStoryItem = ci;
                                }
                        currentStoryList.lastStoryItem.next = null;
                        playback();
            }
        else
            {
                //make sure all content items get buffered
                setRangeContent( ci );
                last.next = ci;
                last = ci;

                // if a seek has been requested then this will traverse the
                // contentItem list from the seekID, processing the items again.
                playback();
                }
            }
        }

    private void setRangeContent( ContentItem ci )
        {
        if( rangeContentInProgress && currentRangeItem != null )
            {
            if( currentRangeItem.firstItem == null )
                {
                currentRangeItem.firstItem = ci;
                currentRangeItem.lastItem = ci;
                if( rangeContentList == null )
                    {
                    rangeContentList = new Vector<RangeContent>();
                    }
                rangeContentList.add( currentRangeItem );
                }
            else
                {
                currentRangeItem.lastItem.next = ci;
                currentRangeItem.lastItem = ci;
                }
            currentRangeItem.lastItem.next = null;
            }
        }

    private class ContentItemSectionStart extends ContentItem
        {
        PageLayout layout;
        int nSections;
        int section;
        ParagraphProperties sectionPara;
        boolean hardBreakPending;

        ContentItemSectionStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>Section id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.sectionStart( layout, nSections, section, sectionPara, hardBreakPending );
            }
        }

    private class ContentItemSectionEnd extends ContentItem
        {
        int nSections;
        int section;

        ContentItemSectionEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/Section id=%d\n", this.ID );
            this.contentBuffer.dl.sectionEnd( nSections, section, this.ID );
            }
        }

    private class ContentItemSectionHide extends ContentItem
        {
        boolean isHidden;

        ContentItemSectionHide( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/Section id=%d\n", this.ID );
            this.contentBuffer.dl.sectionHide( isHidden );
            }
        }

    private class ContentItemTableStart extends ContentItem
        {
        TableProperties props;

        ContentItemTableStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>Table id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.tableStart( props );
            }
        }

    private class ContentItemTableEnd extends ContentItem
        {
        int cID;

        ContentItemTableEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/Table id=%d\n", this.ID );
            this.contentBuffer.dl.tableEnd( cID );
            }
        }

    private class ContentItemRowStart extends ContentItem
        {
        RowProperties props;

        ContentItemRowStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>TableRow id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.rowStart( props );
            }
        }

    private class ContentItemRowEnd extends ContentItem
        {
        public int cID;

        ContentItemRowEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/TableRow id=%d\n", this.ID );
            this.contentBuffer.dl.rowEnd( cID );
            }
        }

    private class ContentItemCellStart extends ContentItem
        {
        CellProperties props;

        ContentItemCellStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>TableCell id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.cellStart( props );
            }
        }

    private class ContentItemCellEnd extends ContentItem
        {
        int cID;

        ContentItemCellEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/TableCell id=%d\n", this.ID );
            this.contentBuffer.dl.cellEnd( cID );
            }
        }

    private class ContentItemTwoLinesStart extends ContentItem
        {
        TwoLinesInOne props;

        ContentItemTwoLinesStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>/Two Lines id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.twoLinesStart( props);
            }
        }

    private class ContentItemTwoLinesEnd extends ContentItem
        {
        int cID;

        ContentItemTwoLinesEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/Two Lines id=%d\n", this.ID );
            this.contentBuffer.dl.twoLinesEnd();
            }
        }

    private class ContentItemHorInVertStart extends ContentItem
        {
        HorizontalinVertical props;

        ContentItemHorInVertStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>/Horizontal in Vertical id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.horInVertStart( props );
            }
        }

    private class ContentItemHorInVertEnd extends ContentItem
        {
        int cID;

        ContentItemHorInVertEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/Horizontal in Vertical id=%d\n", this.ID );
            this.contentBuffer.dl.horInVertEnd();
            }
        }

    private class ContentItemBoxStart extends ContentItem
        {
        BoxProperties props;

        ContentItemBoxStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>Box id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.boxStart( props );
            }
        }

    private class ContentItemBoxEnd extends ContentItem
        {
        ContentItemBoxEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/Box id=%d\n", this.ID );
            this.contentBuffer.dl.boxEnd();
            }
        }

    private class ContentItemDrawingGroupStart extends ContentItem
        {
        GroupProperties props;

        ContentItemDrawingGroupStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>DrawingGroup id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.drawingGroupStart( props );
            }
        }

    private class ContentItemDrawingGroupEnd extends ContentItem
        {
        ContentItemDrawingGroupEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/DrawingGroup id=%d\n", this.ID );
            this.contentBuffer.dl.drawingGroupEnd();
            }
        }

    private class ContentItemParagraphStart extends ContentItem
        {
        ParagraphProperties props;
        public boolean startHidden;

        ContentItemParagraphStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>Paragraph id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.paragraphStart( props, startHidden );
            }
        }

    private class ContentItemParagraphEnd extends ContentItem
        {
        ContentItemParagraphEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        boolean endHidden = false;
        public TextProperties endCharTxtProps;

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/Paragraph id=%d\n", this.ID );
            this.contentBuffer.dl.paragraphEnd( endHidden, endCharTxtProps );
            }
        }

    private class ContentItemSectionStoryStart extends ContentItem
        {

        int index;
        int cID;

        ContentItemSectionStoryStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>SectionStory id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.sendStories = this.contentBuffer.dl.sectionStoryStart( index, cID );
            }
        }

    private class ContentItemSectionStoryEnd extends ContentItem
        {
        ContentItemSectionStoryEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/SectionStory id=%d\n", this.ID );
            this.contentBuffer.dl.sectionStoryEnd();
            }
        }

    private class ContentItemSectionFootNoteEndNoteStart extends ContentItem
        {
        int cID;
        int type;

        ContentItemSectionFootNoteEndNoteStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>FootNoteEndNote id=%d type=%d\n", this.ID, type );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.suppress = this.contentBuffer.dl.sectionEndNotesStart( cID, type );      

            }
        }

    private class ContentItemSectionFootNoteEndNoteEnd extends ContentItem
        {
        int cID;
        int type;

        ContentItemSectionFootNoteEndNoteEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/FootNoteEndNote id=%d\n", this.ID );
            this.contentBuffer.suppress = this.contentBuffer.dl.sectionEndNotesEnd( cID, type );  
            }
        }

    private class ContentItemCommentLine extends ContentItem
        {
        int cID;

        ContentItemCommentLine( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>CommentLine in Ppt" );
            this.contentBuffer.suppress = this.contentBuffer.dl.commentLine();
            }
        }

    private class ContentItemSectionCommentStart extends ContentItem
        {
        int cID;
        int type;

        ContentItemSectionCommentStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>FootNoteEndNote id=%d type=%d\n", this.ID, type );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.suppress = this.contentBuffer.dl.sectionCommentStart( cID, type );      

            }
        }

    private class ContentItemSectionCommentEnd extends ContentItem
        {
        int cID;
        int type;

        ContentItemSectionCommentEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/FootNoteEndNote id=%d\n", this.ID );
            this.contentBuffer.suppress = this.contentBuffer.dl.sectioncommentsEnd( cID, type );  
            }
        }

    private class ContentItemProcessText extends ContentItem
        {
        String text;
        TextProperties textprops;

        ContentItemProcessText( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( text.length() > 64 )
                {
                String t2 = text.substring( 0, 64 );
                Log.logPrintf( 6, "[[%s TRUNCATED]] ", t2 );
                }
            else
                {
                Log.logPrintf( 6, "[[%s]] ", text );
                }
            Log.logPrintf( 6, "id=%d\n", this.ID );
            this.contentBuffer.dl.processText( text, textprops );
            }
        }

    private class ContentItemDrawingItemStart extends ContentItem
        {
        ContentBuffer parentBuffer;
        DrawingItem props;

        ContentItemDrawingItemStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            parentBuffer = aBuffer;
            }

        @Override
        void process()
            {
            if(parentBuffer.deferredTextTwoLinesInOne != null)
                parentBuffer.dispatchDeferredTextTLIO();            

            Log.logPrintf( 6, ">>DrawingItem id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.drawingItemStart( props );
            }
        }

    private class ContentItemDrawingItemEnd extends ContentItem
        {
        ContentItemDrawingItemEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/DrawingItem id=%d\n", this.ID );
            this.contentBuffer.dl.drawingItemEnd();
            }
        }


    //*************************************
    //
    // public constructors/methods
    //
    //*************************************
    // creates the buffer in front of the given DocLayout; resets all the static buffer state

    public ContentBuffer( DocLayout dl)
        {
        this.dl = dl;
        init();
        // put a marker item at the head of the list
        first = new ContentItemDoc( this );
        last = first;  // Id=0 ContentItemDoc
        rangeContentInProgress = false;
        initNextStart();
        initReplayEndIds();
        initReplayStartIds();
        }

    public DocLayout getDocLayout()
        {
        return dl;
        }

    public void documentEnd()
        {
        if( DOSettings.reportCompatibility )
            {
            CompatibilityReport.reportFeatures( this );
            }
        dl.documentEnd();
        }

    public void sectionStart( PageLayout layout, int nSections, int section, ParagraphProperties sectPara, boolean pendingHardBreak )
        {
        ContentItemSectionStart i = new ContentItemSectionStart( this );
        i.layout = layout;
        i.nSections = nSections;
        i.section = section;
        i.sectionPara = sectPara;
        i.hardBreakPending = pendingHardBreak;
        layout.contentID = this.contentID;
        currentSection = section;
        sendStories = true;
        pushType( TYPE_SECTION );
        this.add( i );
        }

    public void sectionHide( boolean b )
        {
        ContentItemSectionHide i = new ContentItemSectionHide( this );
        i.isHidden = b;

        if( test )
            {
            seek( 0 );
            test = false;
            }
        this.add( i );
        }

    public void sectionEnd( int nSections, int section )
        {
        ContentItemSectionEnd i = new ContentItemSectionEnd( this );
        i.nSections = nSections;
        i.section = section;

        if( test )
            {
            seek( 0 );
            test = false;
            }
        this.add( i );
        popType( TYPE_SECTION );
        currentStoryList = null;    //force a new story list for each section
        }

    public void drawingGroupStart( GroupProperties groupProps )
        {
        ContentItemDrawingGroupStart i = new ContentItemDrawingGroupStart( this );
        i.props = groupProps;
        i.props.drawProps.contentID = this.contentID;
        pushType( TYPE_DRAWINGGROUP );
        this.add( i );
        }

    public void drawingGroupEnd()
        {
        ContentItemDrawingGroupEnd i = new ContentItemDrawingGroupEnd( this );
        popType( TYPE_DRAWINGGROUP );
        this.add( i );
        }

    public void drawingItemStart( DrawingItem item )
        {
        ContentItemDrawingItemStart i = new ContentItemDrawingItemStart( this );
        i.props = item;
        i.props.drawProps.contentID = this.contentID;
        pushType( TYPE_DRAWINGITEM );
        this.add( i );
        }

    public void drawingItemEnd()
        {
        ContentItemDrawingItemEnd i = new ContentItemDrawingItemEnd( this );
        popType( TYPE_DRAWINGITEM );
        this.add( i );
        }

    public void sectionStoryStart( int index )
        {
        ContentItemSectionStoryStart i = new ContentItemSectionStoryStart( this );
        i.index = index;
        i.cID = this.contentID;
        processingStory = true;
        this.add( i );

        }

    public void sectionStoryEnd()
        {
        ContentItemSectionStoryEnd i = new ContentItemSectionStoryEnd( this );
        this.add( i );
        processingStory = false;
        }

    public void sectionEndNtFootNtStart( int type )
        {
        ContentItemSectionFootNoteEndNoteStart i = new ContentItemSectionFootNoteEndNoteStart( this );
        i.cID = this.contentID;
        i.type = type;
        this.add( i );
        }

    public void sectionEndNtFootNtEnd( int type )
        {
        ContentItemSectionFootNoteEndNoteEnd i = new ContentItemSectionFootNoteEndNoteEnd( this );
        i.cID = this.contentID;
        i.type = type;
        suppress = false;// set false whenever encountering end Note / footnote
        this.add( i );
        }

    public void commentLine()
        {
        ContentItemCommentLine i = new ContentItemCommentLine( this );
        i.cID = this.contentID;
        this.add( i );
        }

    public void sectionCommentStart()
        {
        ContentItemSectionCommentStart i = new ContentItemSectionCommentStart( this );
        i.cID = this.contentID;
        this.add( i );
        }

    public void sectionCommentEnd()
        {
        ContentItemSectionCommentEnd i = new ContentItemSectionCommentEnd( this );
        i.cID = this.contentID;
        suppress = false;// set false whenever encountering the end of the comments
        this.add( i );
        }

    public void paragraphStart( ParagraphProperties props )
        {
        ContentItemParagraphStart i = new ContentItemParagraphStart( this );
        i.startHidden = combineParas;
        i.props = props;
        props.contentID = this.contentID;
        pushType( TYPE_PARA );
        combineParas = false;
        this.add( i );
        }

    public void paragraphEnd()
        {
        paragraphEnd( false, null );
        }

    private void paragraphEnd( boolean endHidden, TextProperties paraEndCharProps )
        {
        if(deferredTextTwoLinesInOne != null)
            dispatchDeferredTextTLIO();

        ContentItemParagraphEnd i = new ContentItemParagraphEnd( this );
        i.endHidden = combineParas;
        i.endCharTxtProps = paraEndCharProps;
        popType( TYPE_PARA );
        this.add( i );
        combineParas = i.endHidden;
        }

    public void dispatchPhoneticGuide()
        {
        //Phonetic Guide text items are sent as an equation with a ruby line above the base text line

        if(deferredTexTPhoneticGuide == null)
            return;

        if(deferredTextTwoLinesInOne != null)
            dispatchDeferredTextTLIO();

        Stack<EquationItemProperties> eqItemStack = new Stack<EquationItemProperties>();
        EquationProperties eq = new EquationProperties();
        equationStart( eq );

        //PhoneticGuide item 
        EquationPhonetic phoneticguide = new EquationPhonetic();
        phoneticguide.type = 19;
        DeferredText t1 = (DeferredText) deferredTexTPhoneticGuide.firstElement();
        TextProperties t2 = t1.textProps;
        phoneticguide.gapHeight = t2.rubyRaiseHeight;
        phoneticguide.rubyAlign = t2.rubyAlign;
        phoneticguide.rubyRaise = t2.rubyRaise;
        this.equationItemStart( phoneticguide );   
        Log.logPrintf( 2, "phoneticguide Item Start" );
        StringBuffer rubytext = new StringBuffer();
        StringBuffer basetext = new StringBuffer();

        int baseid = -1;
        for(int ind = 0; ind < deferredTexTPhoneticGuide.size(); ind++)
            {
            DeferredText defTextfirst = (DeferredText) deferredTexTPhoneticGuide.get( ind );
            // Get strings from deferred text
            TextProperties textProps = defTextfirst.textProps;

            if( defTextfirst.text != null )
                {
                if( textProps.isRuby == true )
                    rubytext.append( defTextfirst.text );
                else
                    {
                    if( baseid == -1 )
                        baseid = ind;
                    basetext.append( defTextfirst.text );
                    }
                }
            }

        //Phonetic guide first line start
        for(int ind = 0; ind < deferredTexTPhoneticGuide.size(); ind++)
            {
            DeferredText defTextfirst = (DeferredText) deferredTexTPhoneticGuide.get( ind );

            // Get strings from deferred text
            TextProperties textProps = defTextfirst.textProps;

            if(textProps.isRuby == true && ind == 0 )
                {
                EquationElement firstline = new EquationElement();
                firstline.type = 18;
                firstline.isRuby = true;
                this.equationItemStart( firstline );

                Log.logPrintf( 2, "Phoneticguide first line Start\n" );

                EquationTextRun eqtxtItem1 = new EquationTextRun();
                eqtxtItem1.type = 0;
                eqtxtItem1.isRuby = true;
                this.equationItemStart( eqtxtItem1 );

                eqItemStack.push( phoneticguide );

                sendText( rubytext.toString(), textProps );

                this.equationItemEnd( eqtxtItem1 );

                this.equationItemEnd( firstline );
                }
            else if(ind == baseid)
                {
                //Phonetic guide second line start
                EquationElement secondline = new EquationElement();
                secondline.type = 18;
                this.equationItemStart( secondline );

                Log.logPrintf( 2, "Phoneticguide second line Start\n" );

                EquationTextRun eqtxtItem2 = new EquationTextRun();
                eqtxtItem2.type = 0;
                this.equationItemStart( eqtxtItem2 );

                eqItemStack.push( phoneticguide );

                sendText( basetext.toString(), textProps );

                this.equationItemEnd( eqtxtItem2 );

                this.equationItemEnd( secondline );
                }
            }

        //end of Phonetic Guide Item
        this.equationItemEnd( phoneticguide );

        Log.logPrintf( 2, "phoneticguide Item End\n" );
        // end of equation
        equationEnd();
        
        deferredTexTPhoneticGuide = null;
    }

    public void processText( String text, TextProperties textProps )
        {
        if( textProps.twoLinesInOne )
            {                                               
            if( deferredTextTwoLinesInOne != null )
                {
                boolean fdispatch= false;
                /////check if each item in the current twolinesinone have same twolineinone id before
                /////sending deferredText. if id changes send whatever is present
                /////in deferredText before further processing

                DeferredText defTexttemp = (DeferredText) deferredTextTwoLinesInOne.get( 0 );
                BigInteger tempid = null;
                if( defTexttemp != null && defTexttemp.textProps != null)
                    {
                    tempid = defTexttemp.textProps.twoLinesInOneId;
                    }

                if(fdispatch || textProps.twoLinesInOneId != null && tempid != null && (textProps.twoLinesInOneId.longValue() != tempid.longValue()))
                    {
                    dispatchDeferredTextTLIO();                
                    }
                }
           
            //Do not directly keep the TextProperties object
            //because the caller may change it afterwards
            TextProperties textp = new TextProperties(textProps);;
           
            DeferredText defText = new DeferredText( textp, text );
            if( deferredTextTwoLinesInOne == null )
                {
                deferredTextTwoLinesInOne = new Vector<DeferredText>();
                }
            deferredTextTwoLinesInOne.addElement( defText );
            return;

            }
        else if ( textProps.phoneticGuide )
            {
            TextProperties textp = new TextProperties(textProps);;           
            DeferredText defText = new DeferredText( textp, text );
            if( deferredTexTPhoneticGuide == null )
                {
                deferredTexTPhoneticGuide = new Vector<DeferredText>();
                }

            deferredTexTPhoneticGuide.addElement( defText );
            return;
            }
        else if( textProps.horInVert)
            {
            DeferredText defText = new DeferredText( textProps, text );
            if(deferredTextHorizontalInVertical == null)
                {
                deferredTextHorizontalInVertical = new Vector<DeferredText>();
                }
            deferredTextHorizontalInVertical.addElement( defText );
            if( deferredTextTwoLinesInOne != null )
                {
                dispatchDeferredTextTLIO();
                }
            dispatchDeferredTextHIV();
            }
        else
            {
            //not twoLinesInOne and we have deferred it.
            if( deferredTextTwoLinesInOne != null )
                {
                dispatchDeferredTextTLIO();
                }

        sendText( text, textProps ); //cant set drawingItemXXX for text as it can be in or outside drawing item
        }
    }


    private void dispatchDeferredTextHIV()
        {
        if( deferredTextHorizontalInVertical == null )
            return;
        for( int i = 0; i < deferredTextHorizontalInVertical.size(); i++ )
            {
            DeferredText defText = (DeferredText) deferredTextHorizontalInVertical.elementAt( i );
            sendText( defText.text, defText.textProps );
            }
        deferredTextHorizontalInVertical = null;
        }

    private void dispatchDeferredTextTLIO()
        {
        String endBracket = "";
        if( deferredTextTwoLinesInOne == null )
            return;

        TwoLinesInOne tlProps = new TwoLinesInOne();

        TextProperties bracketProps = null;

        DeferredText defTextfirst = (DeferredText) deferredTextTwoLinesInOne.firstElement();
        if( combineBracket != null )
            {
            if( defTextfirst.textProps != null )
                {
                bracketProps = (TextProperties) defTextfirst.textProps.copy();
                }
            if( bracketProps != null )
                {
                bracketProps.halfPoints = bracketPoints;
                bracketProps.twoLinesInOneBracket = true;
                tlProps.hasBrackets = true;

                if( combineBracket.equalsIgnoreCase( "square" ) )
                    {
                    char bracketL[] = { '[' };
                    String bString = new String( bracketL );
                    sendText( bString, bracketProps );
                    tlProps.bracketUnicode = bracketL[0];

                    char bracketR[] = { ']' };
                    endBracket = new String( bracketR );
                    }
                else if( combineBracket.equalsIgnoreCase( "angle" ) )
                    {
                    sendText( "<", bracketProps );
                    tlProps.bracketUnicode = '<';
                    endBracket = ">";
                    }
                else if( combineBracket.equalsIgnoreCase( "curly" ) )
                    {
                    sendText( "{", bracketProps );
                    tlProps.bracketUnicode = '{';
                    endBracket = "}";
                    }
                else if( combineBracket.equalsIgnoreCase( "round" ) )
                    {
                    sendText( "(", bracketProps );
                    tlProps.bracketUnicode = '(';
                    endBracket = ")";
                    }
                }
            }

        for( int i = 0; i < deferredTextTwoLinesInOne.size(); i++ )
            {
            DeferredText defText = (DeferredText) deferredTextTwoLinesInOne.elementAt( i );
            tlProps.totalGlyphCount += defText.text.length();
            }

        tlProps.halfPoints = bracketPoints;
        twoLinesStart( tlProps );
        for( int i = 0; i < deferredTextTwoLinesInOne.size(); i++ )
            {
            DeferredText defText = (DeferredText) deferredTextTwoLinesInOne.elementAt( i );
            sendText( defText.text, defText.textProps );
            }
        twoLinesEnd();
        deferredTextTwoLinesInOne = null;

        if( bracketProps != null )
            {
            sendText( endBracket, bracketProps );
            combineBracket = null;
            bracketPoints = 0;
            }

        }


    public void sendText( String text, TextProperties textProps )
        {
        //each newline in the text is sent as a separate vertical tab item
        textProps.doc = dl;        
        String[] fmts = text.split("\n", -1);

        int ind = 0;
        if( fmts.length > 1) 
            {
            for( ; ind < fmts.length-1; ind++ )
               {
               ContentItemProcessText it = new ContentItemProcessText( this );
               it.text = fmts[ind];
               textProps.contentID = this.contentID;
               it.textprops = (TextProperties) textProps.copy();
               this.add( it );
               
               it = new ContentItemProcessText( this );
               char bb = '\u000B';
               it.text = Character.toString( bb );
               textProps.contentID = this.contentID;
               it.textprops = (TextProperties) textProps.copy();
               this.add( it );
               }          
            }
        
        ContentItemProcessText it = new ContentItemProcessText( this );
        it.text = fmts[ind];
        textProps.contentID = this.contentID;
        it.textprops = (TextProperties) textProps.copy();

        if( glyphStatsOnly )
            {
            DocLayout.emitter.textScan( text, textProps, false, 0.0 );
            }
        else
            {
            this.add( it );
            }        
        
        }

    public void tableStart( TableProperties props )
        {
        

        ContentItemTableStart i = new ContentItemTableStart( this );
        i.props = props;
        props.contentID = this.contentID;
        this.add( i );
        pushType( TYPE_TABLE );
        tableLevel++;
        
        
        }

    public void tableEnd()
        {
        tableLevel--;

        ContentItemTableEnd i = new ContentItemTableEnd( this );
        i.cID = contentID;
        popType( TYPE_TABLE );
        this.add( i );
        
        }

    public void rowStart( RowProperties props )
        {
        if( strictTables && tableLevel > 1 )
            {
             throw new  ConversionException("Attempt to process nested table");
            }
        if( tableLevel == 0 )
            {
             throw new  ConversionException("Attempt to process row outside of table");
            }
        ContentItemRowStart i = new ContentItemRowStart( this );
        i.props = props;
        props.contentID = this.contentID;
        pushType( TYPE_ROW );
        this.add( i );

        }

    public void rowEnd()
        {
        if( strictTables && tableLevel > 1 )
            {
            throw new  ConversionException("Attempt to process nested table");
            }

        ContentItemRowEnd i = new ContentItemRowEnd( this );
        i.cID = contentID;
        popType( TYPE_ROW );
        this.add( i );

        }

    public void cellStart( CellProperties props )
        {
        if( strictTables && tableLevel > 1 )
            {
            throw new  ConversionException("Attempt to process nested table");
            }

        ContentItemCellStart i = new ContentItemCellStart( this );
        props.contentID = this.contentID;
        i.props = props;
        pushType( TYPE_CELL );
        this.add( i );

        }

    public void cellEnd()
        {
        if( strictTables && tableLevel > 1 )
            {
            throw new  ConversionException("Attempt to process nested table");
            }

        ContentItemCellEnd i = new ContentItemCellEnd( this );
        i.cID = contentID;
        this.add( i );
        popType( TYPE_CELL );
        }

    public void twoLinesStart( TwoLinesInOne props )
        {
        ContentItemTwoLinesStart i = new ContentItemTwoLinesStart( this );
        props.contentID = this.contentID;
        i.props = props;
        pushType( TYPE_TWOLINES );
        this.add( i );

        }

    public void twoLinesEnd()
        {

        ContentItemTwoLinesEnd i = new ContentItemTwoLinesEnd( this );
        i.cID = contentID;
        this.add( i );
        popType( TYPE_TWOLINES );
        }

    public void horInVertStart( HorizontalinVertical props )
        {
        ContentItemHorInVertStart i = new ContentItemHorInVertStart( this );
        props.contentID = this.contentID;
        i.props = props;
        pushType( TYPE_HORINVERTICAL );
        this.add( i );

        }

    public void horInVertEnd()
        {

        ContentItemHorInVertEnd i = new ContentItemHorInVertEnd( this );
        i.cID = contentID;
        this.add( i );
        popType( TYPE_HORINVERTICAL );
        }

    public void boxStart( BoxProperties props )
        {
        ContentItemBoxStart i = new ContentItemBoxStart( this );
        i.props = props;
        props.contentID = this.contentID;
        pushType( TYPE_BOX );
        this.add( i );

        }

    public void boxEnd()
        {

        ContentItemBoxEnd i = new ContentItemBoxEnd( this );
        popType( TYPE_BOX );
        this.add( i );
        }

    private int debug( int f )
        {
        if( (f&debugFlags) != 0 )
            {
            return 6;
            }
        else
            {
            return 0;
            }
        }

    //*******************************************************************************************************************************************
    //
    // Methods NOT contentItem.process() invoked to support emitter via DocLayout
    //
    //*******************************************************************************************************************************************

    /* ---------------------------------- General text handling methods ---------------------------------------------------------------------------*/

    public double textWidth( String textString )
        {
        double width = dl.textProps.textWidth( textString, false );
        return width;
        }

    public void setFont( TextProperties textProps )
        {
        textProps.initFontProperties();
        }

    private static void init()
        {
        first = null;
        last = null;
        stories = new Vector();
        nextStart = new int[6];
        rangeReplayEndIds = new int[6];
        rangeReplayStartIds = new int[6];
        replayingRangeItem = false;
        lastSeek = -1;
        sameSeeks = 0;
        totalSeeks = 0;
        tableLevel = 0;
        strictTables = false;
        replayParser = false;
        updateNextStart = false;
        seekRangeFlag = false;
        seekRequest = -1;
        glyphStatsOnly = false;
        typeStack = new int[100];
        typeIndex = 0;
        processingStory = false;
        rangeContentList = null;
        currentRangeItem = null;
        seekRequest = -1;
        playingBack = false;
        }

    public static void jobEnd()
        {
        init();
        }

    /* ---------------------------------------------------------------------------------------------------------*/

    public boolean isBinaryApp()
        {
        if( dl.exchangeRotatedOffsets )
            {
            return true;
            }
        else
            {
            return false;
            }
        }

    public static void setReplayParser( boolean b )
        {
        replayParser = b;
        }

    public static boolean isReplayParser()
        {
        return replayParser;
        }

    private void pushType( int t )
        {
        typeStack[typeIndex] = t;
        typeIndex++;
        }

    private void popType( int t )
        {
        if( typeIndex <= 0 )
            {
            throw new ConversionException( "Start/End type mismatch" );
            }
        typeIndex--;
        if( typeStack[typeIndex] != t )
            {
            if( t == TYPE_DRAWINGITEM )
                {
                typeIndex++;
                return;
                }
            else
                {
                throw new ConversionException( "Start/End type mismatch" );
                }
            }

        }

    public void equationStart( EquationProperties props )
        {
        ContentItemEquationStart i = new ContentItemEquationStart( this );
        i.props = props;
        props.contentID = this.contentID;
        pushType( TYPE_EQUATION );

        this.add( i );
        }

    public void equationEnd()
        {

        ContentItemEquationEnd i = new ContentItemEquationEnd( this );
        popType( TYPE_EQUATION );
        this.add( i );
        }

    public void linkedBoxContentStart( String startID )
        {
        currentRangeItem = new LinkedBoxText( startID, LINKED_TEXT );
        rangeContentInProgress = true;
        }

    public void linkedBoxContentEnd()
        {
        rangeContentInProgress = false;
        currentRangeItem = null;
        }


    public void equationItemStart( EquationItemProperties props )
        {

        ContentItemEquationItemStart i = new ContentItemEquationItemStart( this );
        i.props = props;
        props.contentID = this.contentID;
        pushType( TYPE_EQUATIONITEM );
        this.add( i );
        }

    public void equationItemEnd( EquationItemProperties props )
        {

        ContentItemEquationItemEnd i = new ContentItemEquationItemEnd( this );
        i.props = props;
        popType( TYPE_EQUATIONITEM );
        this.add( i );
        }

    private class ContentItemEquationStart extends ContentItem
        {
        EquationProperties props;

        ContentItemEquationStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>DrawingItem id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.equationStart( props );
            }
        }

    private class ContentItemEquationEnd extends ContentItem
        {
        ContentItemEquationEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/DrawingItem id=%d\n", this.ID );
            this.contentBuffer.dl.equationEnd();
            }
        }


    private class ContentItemEquationItemStart extends ContentItem
        {
        EquationItemProperties props;

        ContentItemEquationItemStart( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            Log.logPrintf( 6, ">>EquationItem id=%d\n", this.ID );
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, 4 );
                }
            this.contentBuffer.dl.equationItemStart( props );
            }
        }

    private class ContentItemEquationItemEnd extends ContentItem
        {
        EquationItemProperties props;

        ContentItemEquationItemEnd( ContentBuffer aBuffer )
            {
            super( aBuffer );
            }

        @Override
        void process()
            {
            if( !ContentBuffer.playingBack )
                {
                Log.shiftIndent( 6, -4 );
                }
            Log.logPrintf( debug( 2 ), ">>/EquationItem id=%d\n", this.ID );
            this.contentBuffer.dl.equationItemEnd( props );
            }
        }

    public int getActiveTableContentID()
        {
        return this.dl.getActiveTableContentID();
        }

    public void paragraphEnd( TextProperties tpLayout )
        {
        paragraphEnd( false, tpLayout );
        }

    public void requestResetTabList()
        {
        this.dl.requestResetTabList();
        }


    }
