package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

/**
   This abstract base class is a helper class for rendering drawings, meant to 
   hide host application from rendering.  Host is told how to interpret data, i.e.
   where there is text and where is just data.  In the first invocations of report
   methods, host should do nothing, just remember data cursors, and in the second
   invocation, when all parsing is done, it can actually do something with that
   information.
<p>
   Host can change drawing property flags and there (so far) only two host-dependent
   values in the drawing property class: override of fontsize and text ID.  
*/
public abstract class DrawingHost
{
    /**
     * Default leaves dp unchanged.
     */
    void initDrawingProperties(DrawingProperties dp) {}

    /**
       Host text in subchild object.
    */
    abstract void hostText(WBFStream es, int pos, int type,
                           ShapeProperties props);

    /**
       Host data in a text box.  Host must finalize necessary blip id, etc, so 
       that recursive call to ContentBuff.convertTextBox  can correctly get 
       the data and parse it.
    */
    abstract void hostData(WBFStream es, int pos, int size, 
                           ShapeProperties props);

    /**
       Reports the location data of a shape to the host.
    */
    abstract void hostLocation(WBFStream es, int pos, int size, 
                               ShapeProperties props);

    abstract void convertTextBox(ShapeProperties props);

    abstract boolean convertBlip(WBFStream s_table, ShapeProperties props);

    abstract Rect getPageSize();

    abstract int convertHostControl(ShapeProperties props);
    
    void childLocation(ShapeProperties props) {}

    /**
     * Default returns val as is.
     */
    int getTextBoxNum(int val) {
        return val;
    }
    
    public void setHostChildPos(ShapeProperties p) {}

    /**
     * Defaults pass colors through unchanged.
     */
    public int getDrawingColor(int color) { return color; }
    public void modifyFontColors(TextProperties tp) {}

    /**
      Specifies whether the slide master background is used for this drawing host;
      one and only one host returns true, the rest returns false.
    */
    public boolean useMasterBG() { return false; }
   /**
      Specifies whether the object master is used for this drawing host;
      one and only one host returns true,
      the rest returns false.
    */
    boolean useMasterObjects() { return false; }
    /**
     * The page background hooks store nothing by default. getPageBG returns a new empty
     * DrawingProperties on each call, and printedPageBG always reports false.
     */
    void savePageBG(DrawingProperties p) {}
    public DrawingProperties getPageBG() { return new DrawingProperties(); }
    public boolean printedPageBG() { return false; }
    public void emitPageBG() { }

    /**
       Flag to indicate that all drawings are being replayed as a group,
       instead of individually.  This is true only while replaying
       master objects (during master processing).  Otherwise, it's false.
    */
    boolean replayingMasterObjects() { return false; }
    /**
       Flag to indicate that all drawings of a given master slide are
       being replayed as a group, instead of individually.  This is true
       only while replaying master slides (during master processing). 
       Otherwise, it's false.
    */
    boolean replayingMasterSlides()  { return false; }
    boolean collectPlaceholders()    { return false; }
    /**
     * By default every shape counts as printed.
     */
    boolean inPrinting(ShapeProperties props)        { return true; }

    /**
     * The master and placeholder hooks are no-ops by default. getMasterShape and getPlaceholder
     * return null, and getActivePlaceholder returns -1.
     */
    void addMasterShape(int shapeId, DrawingProperties p) {}
    DrawingProperties getMasterShape(int shapeId) { return null; }
    void includeMasterShape() {}
    void replayMasterObjects() {}
    void sendDummyParagraph(int fontId, String label) {}
    int getActivePlaceholder()    { return -1; }
    void setActivePlaceholder(int placeHolder) {}
    ShapeProperties getPlaceholder(int childIndex) { return null; }

    /**
     * Default returns true without touching cb or props.
     */
    boolean prepareActivePlaceholder(ContentBuffer cb, ShapeProperties props)
    { return true; }
}
