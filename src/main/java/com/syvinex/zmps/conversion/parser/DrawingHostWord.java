/*
 * Adapts the shared drawing parser to Word input through a Doc2PS converter. Text is not read from
 * the drawing records: hostText only stores a text box number, which convertTextBox later passes
 * to the converter's text box parser. When the shape chains to another, that output is wrapped in
 * linked-box markers. Location and data records are ignored, and blips are resolved through the
 * converter's table of blip entries.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.Log;

public class DrawingHostWord
        extends DrawingHost {
    private Doc2PS doc;
    
    DrawingHostWord(Doc2PS doc){this.doc=doc;}
    
    void convertTextBox(ShapeProperties prop){
        // Nothing is emitted when no text box parser is present.
        if (doc.parseTextBoxes!=null){
            // Start and end markers are both tied to the same next-shape test, so they stay
            // paired.
            if (prop.drawing.hasNextShape())doc.cb.linkedBoxContentStart(prop.drawing.getSpID());
            doc.parseTextBoxes.convert(prop.textBoxNum);
            if (prop.drawing.hasNextShape())doc.cb.linkedBoxContentEnd();
        }
    }
    void hostText(WBFStream stream, int p, int lim,ShapeProperties props){
        int boxRef=stream.getShort(p+2);
        // Turns the 1-based reference into a 0-based box number, so 3 becomes 2.
        props.textBoxNum=boxRef-1;
    }
    int convertHostControl(ShapeProperties sp){
    	return(sp.drawing.shapeType);
    }
    void hostLocation(WBFStream stream, int p, int lim,ShapeProperties props){
    	// Not used for Word
    }
    void hostData(WBFStream stream, int p, int lim,ShapeProperties props){
    	// Not used for Word
    }
	Rect getPageSize(){
		Rect r=new Rect();
		r.top=0;
		r.left=0;
		r.right=doc.dl.page.Width;
		r.bottom=doc.dl.page.Height;
		return(r);
	}
	boolean convertBlip(WBFStream stream, ShapeProperties sp) {
		// Blip number 0 and numbers past the table end are rejected before indexing, so a bad
		// reference is logged and skipped.
		if (sp.blipNum < 1 || sp.blipNum >= doc.parseDrawings.BLIP_FBSEs.length) {
			Log.logPrintf(1,"Skipping bad blip number: %d\n",sp.blipNum);
			return false;
		}
		int base=doc.parseDrawings.BLIP_FBSEs[sp.blipNum];
		return (doc.parseDrawings.convertFBSE(stream, base, 
				sp.drawing.getLeft(), sp.drawing.getTop(), sp.drawing.getRight(), sp.drawing.getBottom(), sp, doc.cb, false));
	}
    /**
     * Emits a paragraph with empty properties apart from the given space before. Its text uses the
     * default text properties with the font named by ftcWestern.
     */
    void sendDummyParagraph(int spaceAbove,String text){
        ParseParas.ParaProperties pp=doc.parseParas.getEmptyProperties();
        pp.layout.spaceBefore=spaceAbove;
        Log.logPrintf(2,"    >Para [dummy]\n");
        doc.cb.paragraphStart(pp.layout);
        ParseTexts.ParseTextsProperties tp=doc.parseTexts.getProperties();
        Log.logPrintf(2,"        >[%s]\n",text);
        tp.layout.setRequestedTargetFontName(doc.parseFonts.getName(tp.ftcWestern));
        doc.cb.processText(text,tp.layout);
    }
}
