/*
 * Carries the attributes of one metafile font (size, face name, character set, weight and style
 * flags, spacing), and selecting it makes it the active font.
 */
package com.syvinex.zmps.conversion.parser;

class Font extends MetaGraphicObject {
        
    float textSize = 32.f;
    String fontName;
    int charSet;
    
    boolean stateActive = true;
    
    Font() {};

    public Font(int tSize, String fName) {
        super();
        textSize = tSize;
        fontName = fName;
    }
    public boolean bold;
    public int orientation;
    public boolean italic;
    public boolean strikeOut;
    public boolean underline;
    public int[] charSpacing;

    @Override
    public void setCurrentGraphicObject(MetaFile mf) {
        // The metafile's current font and its current context's font are both set here, so the two
        // stay in step.
        mf.currentFont = this;
        // Update context
        mf.getCurrentContext().font = this;
    }

}
